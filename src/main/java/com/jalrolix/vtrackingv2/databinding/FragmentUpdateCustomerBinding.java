/*
 * Holds typed references to the views of the fragment_update_customer layout, so callers do not
 * repeat id lookups. Either inflate overload builds the view tree and hands it to bind. bind can
 * also take a tree inflated elsewhere; it finds each required child by id and passes them all to
 * the private constructor. Every field is final and set once, so the binding reflects the tree as
 * it was at bind time.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.EdittextAllowClearF7F9FA;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once construction succeeds.
 */
public final class FragmentUpdateCustomerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EdittextAllowClearF7F9FA fragmentUpdateCustomerEmailEdit;

  @NonNull
  public final ImageView fragmentUpdateCustomerEyeImg;

  @NonNull
  public final ImageView fragmentUpdateCustomerImageClear;

  @NonNull
  public final EditTextFont fragmentUpdateCustomerPassEdit;

  @NonNull
  public final EdittextAllowClearF7F9FA fragmentUpdateCustomerPhoneEdit;

  @NonNull
  public final LinearLayout fragmentUpdateCustomerScrollview;

  @NonNull
  public final TextViewFont fragmentUpdateCustomerSubmit;

  @NonNull
  public final CustomToolbar fragmentUpdateCustomerToolbar;

  @NonNull
  public final EditTextFont fragmentUpdateCustomerUsernameEdit;

  /**
   * Only stores its arguments; bind has already checked that each one is non-null before this
   * runs.
   */
  private FragmentUpdateCustomerBinding(@NonNull FrameLayout rootView,
      @NonNull EdittextAllowClearF7F9FA fragmentUpdateCustomerEmailEdit,
      @NonNull ImageView fragmentUpdateCustomerEyeImg,
      @NonNull ImageView fragmentUpdateCustomerImageClear,
      @NonNull EditTextFont fragmentUpdateCustomerPassEdit,
      @NonNull EdittextAllowClearF7F9FA fragmentUpdateCustomerPhoneEdit,
      @NonNull LinearLayout fragmentUpdateCustomerScrollview,
      @NonNull TextViewFont fragmentUpdateCustomerSubmit,
      @NonNull CustomToolbar fragmentUpdateCustomerToolbar,
      @NonNull EditTextFont fragmentUpdateCustomerUsernameEdit) {
    this.rootView = rootView;
    this.fragmentUpdateCustomerEmailEdit = fragmentUpdateCustomerEmailEdit;
    this.fragmentUpdateCustomerEyeImg = fragmentUpdateCustomerEyeImg;
    this.fragmentUpdateCustomerImageClear = fragmentUpdateCustomerImageClear;
    this.fragmentUpdateCustomerPassEdit = fragmentUpdateCustomerPassEdit;
    this.fragmentUpdateCustomerPhoneEdit = fragmentUpdateCustomerPhoneEdit;
    this.fragmentUpdateCustomerScrollview = fragmentUpdateCustomerScrollview;
    this.fragmentUpdateCustomerSubmit = fragmentUpdateCustomerSubmit;
    this.fragmentUpdateCustomerToolbar = fragmentUpdateCustomerToolbar;
    this.fragmentUpdateCustomerUsernameEdit = fragmentUpdateCustomerUsernameEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent, the inflated root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentUpdateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the parent only
    // supplies the root's layout params; the addView below does the attaching. This keeps the
    // returned root equal to the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_update_customer, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateCustomerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the error path. Lookups run top to bottom, so only the first missing view is reported.
    missingId: {
      id = R.id.fragment_update_customer_email_edit;
      // findChildViewById searches the root's descendants for the id and yields null when no view
      // carries it.
      EdittextAllowClearF7F9FA fragmentUpdateCustomerEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateCustomerEmailEdit == null) {
        break missingId;
      }

      id = R.id.fragment_update_customer_eye_img;
      ImageView fragmentUpdateCustomerEyeImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateCustomerEyeImg == null) {
        break missingId;
      }

      id = R.id.fragment_update_customer_image_clear;
      ImageView fragmentUpdateCustomerImageClear = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateCustomerImageClear == null) {
        break missingId;
      }

      id = R.id.fragment_update_customer_pass_edit;
      EditTextFont fragmentUpdateCustomerPassEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateCustomerPassEdit == null) {
        break missingId;
      }

      id = R.id.fragment_update_customer_phone_edit;
      EdittextAllowClearF7F9FA fragmentUpdateCustomerPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateCustomerPhoneEdit == null) {
        break missingId;
      }

      id = R.id.fragment_update_customer_scrollview;
      LinearLayout fragmentUpdateCustomerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateCustomerScrollview == null) {
        break missingId;
      }

      id = R.id.fragment_update_customer_submit;
      TextViewFont fragmentUpdateCustomerSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateCustomerSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_update_customer_toolbar;
      CustomToolbar fragmentUpdateCustomerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateCustomerToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_update_customer_username_edit;
      EditTextFont fragmentUpdateCustomerUsernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateCustomerUsernameEdit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException, after all nine lookups have passed.
      return new FragmentUpdateCustomerBinding((FrameLayout) rootView,
          fragmentUpdateCustomerEmailEdit, fragmentUpdateCustomerEyeImg,
          fragmentUpdateCustomerImageClear, fragmentUpdateCustomerPassEdit,
          fragmentUpdateCustomerPhoneEdit, fragmentUpdateCustomerScrollview,
          fragmentUpdateCustomerSubmit, fragmentUpdateCustomerToolbar,
          fragmentUpdateCustomerUsernameEdit);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // view, e.g. a tree lacking the submit view reports an id ending in
    // id/fragment_update_customer_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
