/*
 * Holds the customer-service information layout: a LinearLayout root, a toolbar and three row
 * containers with their images and text views. inflate builds the tree and forwards it to bind.
 * bind looks up ten children in a fixed order and throws on the first one absent, so a returned
 * binding never has a null field. getRoot gives callers the whole tree for display.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ActivityCustomerServiceInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar fragmentForgetPasswordToolbar;

  @NonNull
  public final AppCompatImageView itemCallInforImage;

  @NonNull
  public final TextViewFont itemMailInfor;

  @NonNull
  public final AppCompatImageView itemMailInforImage;

  @NonNull
  public final TextViewFont itemNumberPhoneInfor;

  @NonNull
  public final TextViewFont itemWebInfor;

  @NonNull
  public final AppCompatImageView itemWebInforImage;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llMail;

  @NonNull
  public final LinearLayout llWeb;

  /**
   * Reached only through bind. Three parameters each are AppCompatImageView, TextViewFont and
   * LinearLayout, besides the root. A mix-up in the argument order at bind's return would compile
   * yet assign views to the wrong fields.
   */
  private ActivityCustomerServiceInformationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar fragmentForgetPasswordToolbar,
      @NonNull AppCompatImageView itemCallInforImage, @NonNull TextViewFont itemMailInfor,
      @NonNull AppCompatImageView itemMailInforImage,
      @NonNull TextViewFont itemNumberPhoneInfor, @NonNull TextViewFont itemWebInfor,
      @NonNull AppCompatImageView itemWebInforImage, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llMail, @NonNull LinearLayout llWeb) {
    this.rootView = rootView;
    this.fragmentForgetPasswordToolbar = fragmentForgetPasswordToolbar;
    this.itemCallInforImage = itemCallInforImage;
    this.itemMailInfor = itemMailInfor;
    this.itemMailInforImage = itemMailInforImage;
    this.itemNumberPhoneInfor = itemNumberPhoneInfor;
    this.itemWebInfor = itemWebInfor;
    this.itemWebInforImage = itemWebInforImage;
    this.llCall = llCall;
    this.llMail = llMail;
    this.llWeb = llWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the view stays detached until
    // a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately so the parent still shapes layout params while bind gets this
    // root. Asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_customer_service_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceInformationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break out of this labeled block skips the return and keeps id at the failed lookup. If
    // both ll_call and ll_web are absent, ll_call is reported because it is checked first.
    missingId: {
      id = R.id.fragment_forget_password_toolbar;
      CustomToolbar fragmentForgetPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgetPasswordToolbar == null) {
        break missingId;
      }

      id = R.id.item_call_infor_image;
      AppCompatImageView itemCallInforImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCallInforImage == null) {
        break missingId;
      }

      id = R.id.item_mail_infor;
      TextViewFont itemMailInfor = ViewBindings.findChildViewById(rootView, id);
      if (itemMailInfor == null) {
        break missingId;
      }

      id = R.id.item_mail_infor_image;
      AppCompatImageView itemMailInforImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMailInforImage == null) {
        break missingId;
      }

      id = R.id.item_number_phone_infor;
      TextViewFont itemNumberPhoneInfor = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberPhoneInfor == null) {
        break missingId;
      }

      id = R.id.item_web_infor;
      TextViewFont itemWebInfor = ViewBindings.findChildViewById(rootView, id);
      if (itemWebInfor == null) {
        break missingId;
      }

      id = R.id.item_web_infor_image;
      AppCompatImageView itemWebInforImage = ViewBindings.findChildViewById(rootView, id);
      if (itemWebInforImage == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_mail;
      LinearLayout llMail = ViewBindings.findChildViewById(rootView, id);
      if (llMail == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root throws
      // ClassCastException.
      return new ActivityCustomerServiceInformationBinding((LinearLayout) rootView,
          fragmentForgetPasswordToolbar, itemCallInforImage, itemMailInfor, itemMailInforImage,
          itemNumberPhoneInfor, itemWebInfor, itemWebInforImage, llCall, llMail, llWeb);
    }
    // getResourceName converts the numeric id left by the failed lookup into its full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
