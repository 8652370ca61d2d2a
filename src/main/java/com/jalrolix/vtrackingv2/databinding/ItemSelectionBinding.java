/*
 * Binds the item_selection layout, whose LinearLayout root carries a TextViewFont name and a
 * RadioButton. Both inflate overloads end in bind. bind casts the root, then finds the two
 * children by id in order. A missing child leads to a NullPointerException that names its id;
 * otherwise a binding with all fields set is returned.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The bound root itself, exposed under this name. It is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLanguageLayoutContainer;

  @NonNull
  public final TextViewFont itemSelectionName;

  @NonNull
  public final RadioButton itemSelectionRadioButton;

  private ItemSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLanguageLayoutContainer, @NonNull TextViewFont itemSelectionName,
      @NonNull RadioButton itemSelectionRadioButton) {
    this.rootView = rootView;
    this.itemLanguageLayoutContainer = itemLanguageLayoutContainer;
    this.itemSelectionName = itemSelectionName;
    this.itemSelectionRadioButton = itemSelectionRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching, if requested, happens through addView on parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    missingId: {
      // Cast first and outside any check; a root that is not a LinearLayout throws
      // ClassCastException before either lookup runs.
      LinearLayout itemLanguageLayoutContainer = (LinearLayout) rootView;

      id = R.id.item_selection_name;
      // If the name view is missing, id still holds its id, so the exception names
      // item_selection_name and the radio button is never looked up.
      TextViewFont itemSelectionName = ViewBindings.findChildViewById(rootView, R.id.item_selection_name);
      if (itemSelectionName == null) {
        break missingId;
      }

      id = R.id.item_selection_radio_button;
      RadioButton itemSelectionRadioButton = ViewBindings.findChildViewById(rootView, R.id.item_selection_radio_button);
      if (itemSelectionRadioButton == null) {
        break missingId;
      }

      // The root appears twice, cast once more for rootView and already held as
      // itemLanguageLayoutContainer.
      return new ItemSelectionBinding((LinearLayout) rootView, itemLanguageLayoutContainer,
          itemSelectionName, itemSelectionRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
