/*
 * Inflates or wraps the view_edittext_password layout and exposes its four required children as
 * typed final fields, with a RelativeLayout as the root. Both inflate overloads end in bind. bind
 * searches below the root for each id in a fixed order and throws at the first one it cannot find.
 * If every view is found, bind passes them all to the private constructor, so inflate and bind are
 * the only ways to get an instance.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;

public final class ViewEdittextPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextFont edittextAllowClearEdittext;

  @NonNull
  public final ImageView edittextAllowClearImageClear;

  @NonNull
  public final ImageView edittextAllowImageVisiblePassword;

  @NonNull
  public final LinearLayout ln;

  private ViewEdittextPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextFont edittextAllowClearEdittext,
      @NonNull ImageView edittextAllowClearImageClear,
      @NonNull ImageView edittextAllowImageVisiblePassword, @NonNull LinearLayout ln) {
    this.rootView = rootView;
    this.edittextAllowClearEdittext = edittextAllowClearEdittext;
    this.edittextAllowClearImageClear = edittextAllowClearImageClear;
    this.edittextAllowImageVisiblePassword = edittextAllowImageVisiblePassword;
    this.ln = ln;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEdittextPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEdittextPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching is the explicit addView below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_edittext_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEdittextPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.edittext_allow_clear_edittext;
      EditTextFont edittextAllowClearEdittext = ViewBindings.findChildViewById(rootView, id);
      if (edittextAllowClearEdittext == null) {
        break missingId;
      }

      id = R.id.edittext_allow_clear_image_clear;
      ImageView edittextAllowClearImageClear = ViewBindings.findChildViewById(rootView, id);
      if (edittextAllowClearImageClear == null) {
        break missingId;
      }

      id = R.id.edittext_allow_image_visible_password;
      ImageView edittextAllowImageVisiblePassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextAllowImageVisiblePassword == null) {
        break missingId;
      }

      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than with the missing-view error.
      return new ViewEdittextPasswordBinding((RelativeLayout) rootView,
          edittextAllowClearEdittext, edittextAllowClearImageClear,
          edittextAllowImageVisiblePassword, ln);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName renders it as package:type/entry, so a missing ln view gives a name ending
    // in id/ln.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
