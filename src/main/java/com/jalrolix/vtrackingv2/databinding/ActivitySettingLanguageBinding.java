/*
 * Binds the activity_setting_language layout: a LinearLayout root and a required Button found by
 * id. The inflate methods inflate the layout and pass it to bind, which builds the binding or
 * throws if the button is missing.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

public final class ActivitySettingLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonChangeLanguage;

  /**
   * Called only from bind, once the button was found.
   */
  private ActivitySettingLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonChangeLanguage) {
    this.rootView = rootView;
    this.buttonChangeLanguage = buttonChangeLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLanguageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // A null lookup breaks to the throw below with id still holding button_change_language.
    missingId: {
      id = R.id.button_change_language;
      Button buttonChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeLanguage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivitySettingLanguageBinding((LinearLayout) rootView, buttonChangeLanguage);
    }
    // The message ends with the id's package:id/entry name, here ...:id/button_change_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
