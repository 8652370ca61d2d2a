/*
 * Wraps the forget-password layout so callers reach its views through typed final fields instead
 * of repeated lookups. A caller either inflates R.layout.fragment_forget_password through one of
 * the inflate overloads or passes an already inflated tree to bind. Both paths end in bind, which
 * looks up the eighteen child views by ID in field order and only then calls the private
 * constructor. Because bind either returns a fully filled binding or throws, every public field of
 * a returned instance refers to a view found in the tree. getRoot returns the top FrameLayout that
 * the whole tree hangs from.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentForgetPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding contract to
   * FrameLayout. bind casts the passed root to this type, so a layout whose top element is not a
   * FrameLayout fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView activityForgetpassScrollview;

  @NonNull
  public final TextViewFont activityLoginBuildName;

  @NonNull
  public final FrameLayout bgLogo;

  @NonNull
  public final Button fragmentForgetPasswordButtonSend;

  @NonNull
  public final EditTextFont fragmentForgetPasswordEdittextEnterValue;

  @NonNull
  public final ImageView fragmentForgetPasswordImageClear;

  @NonNull
  public final LinearLayout fragmentForgetPasswordLayoutMethod;

  @NonNull
  public final TextViewFont fragmentForgetPasswordTextEmail;

  @NonNull
  public final TextViewFont fragmentForgetPasswordTextEnterValue;

  @NonNull
  public final TextViewFont fragmentForgetPasswordTextPhone;

  @NonNull
  public final CustomToolbar fragmentForgetPasswordToolbar;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout itemUnprocessedLetterItem;

  @NonNull
  public final LinearLayout llViewCheckEmalPhone;

  @NonNull
  public final RelativeLayout rlEdt;

  @NonNull
  public final RelativeLayout rlMainForget;

  @NonNull
  public final RelativeLayout rlViewCheckEmalPhone;

  @NonNull
  public final TextViewFont txtDescription;

  /**
   * Private so that bind is the only way in. It receives views that were already checked for null
   * and just stores them, with no lookups or checks of its own.
   */
  private FragmentForgetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView activityForgetpassScrollview,
      @NonNull TextViewFont activityLoginBuildName, @NonNull FrameLayout bgLogo,
      @NonNull Button fragmentForgetPasswordButtonSend,
      @NonNull EditTextFont fragmentForgetPasswordEdittextEnterValue,
      @NonNull ImageView fragmentForgetPasswordImageClear,
      @NonNull LinearLayout fragmentForgetPasswordLayoutMethod,
      @NonNull TextViewFont fragmentForgetPasswordTextEmail,
      @NonNull TextViewFont fragmentForgetPasswordTextEnterValue,
      @NonNull TextViewFont fragmentForgetPasswordTextPhone,
      @NonNull CustomToolbar fragmentForgetPasswordToolbar, @NonNull ImageView imageLogo,
      @NonNull LinearLayout itemUnprocessedLetterItem,
      @NonNull LinearLayout llViewCheckEmalPhone, @NonNull RelativeLayout rlEdt,
      @NonNull RelativeLayout rlMainForget, @NonNull RelativeLayout rlViewCheckEmalPhone,
      @NonNull TextViewFont txtDescription) {
    this.rootView = rootView;
    this.activityForgetpassScrollview = activityForgetpassScrollview;
    this.activityLoginBuildName = activityLoginBuildName;
    this.bgLogo = bgLogo;
    this.fragmentForgetPasswordButtonSend = fragmentForgetPasswordButtonSend;
    this.fragmentForgetPasswordEdittextEnterValue = fragmentForgetPasswordEdittextEnterValue;
    this.fragmentForgetPasswordImageClear = fragmentForgetPasswordImageClear;
    this.fragmentForgetPasswordLayoutMethod = fragmentForgetPasswordLayoutMethod;
    this.fragmentForgetPasswordTextEmail = fragmentForgetPasswordTextEmail;
    this.fragmentForgetPasswordTextEnterValue = fragmentForgetPasswordTextEnterValue;
    this.fragmentForgetPasswordTextPhone = fragmentForgetPasswordTextPhone;
    this.fragmentForgetPasswordToolbar = fragmentForgetPasswordToolbar;
    this.imageLogo = imageLogo;
    this.itemUnprocessedLetterItem = itemUnprocessedLetterItem;
    this.llViewCheckEmalPhone = llViewCheckEmalPhone;
    this.rlEdt = rlEdt;
    this.rlMainForget = rlMainForget;
    this.rlViewCheckEmalPhone = rlViewCheckEmalPhone;
    this.txtDescription = txtDescription;
  }

  /**
   * Returns the same instance on every call: the view passed to bind, or the one inflate created.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to build LayoutParams
   * against, and the caller supplies them when adding the view.
   */
  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attach false. The inflater can then build LayoutParams from
    // the root's layout_* attributes, and attaching is done by hand below, so root stays the
    // inflated view rather than parent.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    // With attachToParent true a parent is required. A null parent throws NullPointerException
    // from addView before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, not just one made by inflate. It never returns
   * null: it either yields a complete binding or throws.
   */
  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is reassigned before each lookup, so when a lookup fails it still holds that view's ID.
    // Lookups stop at the first miss, so if several views are absent only the earliest one in this
    // order is reported.
    missingId: {
      id = R.id.activity_forgetpass_scrollview;
      // findChildViewById searches the views beneath rootView, not rootView itself, and its result
      // is cast to the variable's declared type. A view of a different class therefore fails with
      // ClassCastException instead of taking the missing-view path.
      ScrollView activityForgetpassScrollview = ViewBindings.findChildViewById(rootView, id);
      if (activityForgetpassScrollview == null) {
        break missingId;
      }

      id = R.id.activity_login_build_name;
      TextViewFont activityLoginBuildName = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBuildName == null) {
        break missingId;
      }

      id = R.id.bg_logo;
      FrameLayout bgLogo = ViewBindings.findChildViewById(rootView, id);
      if (bgLogo == null) {
        break missingId;
      }

      id = R.id.fragment_forget_password_button_send;
      Button fragmentForgetPasswordButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgetPasswordButtonSend == null) {
        break missingId;
      }

      id = R.id.fragment_forget_password_edittext_enter_value;
      EditTextFont fragmentForgetPasswordEdittextEnterValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgetPasswordEdittextEnterValue == null) {
        break missingId;
      }

      id = R.id.fragment_forget_password_image_clear;
      ImageView fragmentForgetPasswordImageClear = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgetPasswordImageClear == null) {
        break missingId;
      }

      id = R.id.fragment_forget_password_layout_method;
      LinearLayout fragmentForgetPasswordLayoutMethod = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgetPasswordLayoutMethod == null) {
        break missingId;
      }

      id = R.id.fragment_forget_password_text_email;
      TextViewFont fragmentForgetPasswordTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgetPasswordTextEmail == null) {
        break missingId;
      }

      id = R.id.fragment_forget_password_text_enter_value;
      TextViewFont fragmentForgetPasswordTextEnterValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgetPasswordTextEnterValue == null) {
        break missingId;
      }

      id = R.id.fragment_forget_password_text_phone;
      TextViewFont fragmentForgetPasswordTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgetPasswordTextPhone == null) {
        break missingId;
      }

      id = R.id.fragment_forget_password_toolbar;
      CustomToolbar fragmentForgetPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgetPasswordToolbar == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.item_unprocessed_letter_item;
      LinearLayout itemUnprocessedLetterItem = ViewBindings.findChildViewById(rootView, id);
      if (itemUnprocessedLetterItem == null) {
        break missingId;
      }

      id = R.id.ll_view_check_emal_phone;
      LinearLayout llViewCheckEmalPhone = ViewBindings.findChildViewById(rootView, id);
      if (llViewCheckEmalPhone == null) {
        break missingId;
      }

      id = R.id.rl_edt;
      RelativeLayout rlEdt = ViewBindings.findChildViewById(rootView, id);
      if (rlEdt == null) {
        break missingId;
      }

      id = R.id.rl_main_forget;
      RelativeLayout rlMainForget = ViewBindings.findChildViewById(rootView, id);
      if (rlMainForget == null) {
        break missingId;
      }

      id = R.id.rl_view_check_emal_phone;
      RelativeLayout rlViewCheckEmalPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlViewCheckEmalPhone == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextViewFont txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root's type is first checked by this
      // cast, so a wrong root type fails here even after every child was found.
      return new FragmentForgetPasswordBinding((FrameLayout) rootView,
          activityForgetpassScrollview, activityLoginBuildName, bgLogo,
          fragmentForgetPasswordButtonSend, fragmentForgetPasswordEdittextEnterValue,
          fragmentForgetPasswordImageClear, fragmentForgetPasswordLayoutMethod,
          fragmentForgetPasswordTextEmail, fragmentForgetPasswordTextEnterValue,
          fragmentForgetPasswordTextPhone, fragmentForgetPasswordToolbar, imageLogo,
          itemUnprocessedLetterItem, llViewCheckEmalPhone, rlEdt, rlMainForget,
          rlViewCheckEmalPhone, txtDescription);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name. For example, if
    // fragment_forget_password_toolbar were the first view not found, the message would name that
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers are not forced to handle it. A missing view
    // means the layout and this class disagree, which calling again cannot change.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
