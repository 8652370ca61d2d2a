/*
 * Binds the view_edittext_clear_f7f9fa layout to a RelativeLayout root and four required children:
 * an EditTextFont, two ImageViews and the LinearLayout ln. Control passes from inflate through an
 * optional addView to bind, which checks the children in order and builds the binding only when
 * none is absent. Its ids and root cast match ViewEdittextClearBinding's exactly, so bind here
 * accepts any tree that one accepts; only the inflated layout differs.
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

public final class ViewEdittextClearF7f9faBinding implements ViewBinding {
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

  private ViewEdittextClearF7f9faBinding(@NonNull RelativeLayout rootView,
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
  public static ViewEdittextClearF7f9faBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEdittextClearF7f9faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the inflated root is returned and bound, and
    // attaching it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edittext_clear_f7f9fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEdittextClearF7f9faBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // First check; reordering these blocks changes which id the exception reports when several
      // children are absent, e.g. with all four gone it names edittext_allow_clear_edittext.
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

      // Only reached with all four children found; the root cast can still throw
      // ClassCastException if the tree's root is not a RelativeLayout.
      return new ViewEdittextClearF7f9faBinding((RelativeLayout) rootView,
          edittextAllowClearEdittext, edittextAllowClearImageClear, edittextAllowImageVisiblePassword, ln);
    }
    // getResourceName gives the full form, such as
    // com.jalrolix.vtrackingv2:id/edittext_allow_clear_image_clear, for the message on the next
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
