/*
 * Binds the view_edittext_just_clear layout: a RelativeLayout root with three required children,
 * an EditTextFont, an ImageView and the LinearLayout ln. Inflate, optional attach and bind run in
 * that order, and bind builds the binding only when all three lookups succeed. It checks a subset
 * of ViewEdittextClearBinding's ids, leaving out edittext_allow_image_visible_password, so any
 * tree that ViewEdittextClearBinding.bind accepts, this bind accepts too.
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

public final class ViewEdittextJustClearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextFont edittextAllowClearEdittext;

  @NonNull
  public final ImageView edittextAllowClearImageClear;

  @NonNull
  public final LinearLayout ln;

  private ViewEdittextJustClearBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextFont edittextAllowClearEdittext,
      @NonNull ImageView edittextAllowClearImageClear, @NonNull LinearLayout ln) {
    this.rootView = rootView;
    this.edittextAllowClearEdittext = edittextAllowClearEdittext;
    this.edittextAllowClearImageClear = edittextAllowClearImageClear;
    this.ln = ln;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEdittextJustClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEdittextJustClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the layout root; with attachToParent true a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_edittext_just_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEdittextJustClearBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Three checks in order; if edittext and ln are both absent, the message names
      // edittext_allow_clear_edittext.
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

      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      // Cast after the lookups: a root that is not a RelativeLayout passes them and then throws
      // ClassCastException here.
      return new ViewEdittextJustClearBinding((RelativeLayout) rootView, edittextAllowClearEdittext,
          edittextAllowClearImageClear, ln);
    }
    // Name resolution runs only on failure, so the success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
