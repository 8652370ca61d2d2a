/*
 * Gives typed access to the R.layout.item_language row: a FrameLayout root and one RadioButton
 * inside it. inflate builds the tree and calls bind, which takes the root by cast and looks up the
 * radio button by ID. bind then either constructs the binding or throws a NullPointerException
 * naming the missing resource.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

/**
 * A view binding for the item language
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameItemLanguage;

  @NonNull
  public final RadioButton radioItemLanguage;

  /**
   * frameItemLanguage and rootView receive the same FrameLayout from bind.
   */
  private ItemLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameItemLanguage, @NonNull RadioButton radioItemLanguage) {
    this.rootView = rootView;
    this.frameItemLanguage = frameItemLanguage;
    this.radioItemLanguage = radioItemLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as frameItemLanguage, so only the radio button can be missing; a root
      // that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout frameItemLanguage = (FrameLayout) rootView;

      id = R.id.radio_item_language;
      RadioButton radioItemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (radioItemLanguage == null) {
        break missingId;
      }

      return new ItemLanguageBinding((FrameLayout) rootView, frameItemLanguage,
          radioItemLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
