/*
 * Binds the view_edittext_clear layout: a RelativeLayout root and four required children, an
 * EditTextFont, two ImageViews and the LinearLayout ln. Either inflate overload inflates detached,
 * attaches on request, and calls bind, which finds each child by id and calls the constructor only
 * once all four are found. The first absent child ends bind with a NullPointerException naming its
 * resource. ViewEdittextClearF7f9faBinding declares the same fields and looks up the same ids,
 * differing only in the layout it inflates.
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

public final class ViewEdittextClearBinding implements ViewBinding {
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

  private ViewEdittextClearBinding(@NonNull RelativeLayout rootView,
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
  public static ViewEdittextClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEdittextClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; attaching with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_edittext_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEdittextClearBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go edittext, clear image, edittext_allow_image_visible_password, then ln; with
      // both images absent the message names edittext_allow_clear_image_clear.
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

      // The RelativeLayout cast comes after all lookups, so a root of another type fails here with
      // ClassCastException, not with the missing-view message.
      return new ViewEdittextClearBinding((RelativeLayout) rootView, edittextAllowClearEdittext,
          edittextAllowClearImageClear, edittextAllowImageVisiblePassword, ln);
    }
    // Resolves the int id, for example to com.jalrolix.vtrackingv2:id/ln when ln is the one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
