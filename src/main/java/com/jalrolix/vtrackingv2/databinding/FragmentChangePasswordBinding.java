/*
 * Wraps the fragment_change_password layout, giving typed, non-null access to its toolbar, three
 * password inputs with their rows and containers, the submit view, and two error labels. Callers
 * inflate through either inflate overload or pass an existing view to bind. bind looks up each
 * child by ID in a fixed order and throws on the first one that is absent, so a wrapper exists
 * only when every view was found. The container field is not looked up: it is the root FrameLayout
 * itself, so the layout's outermost element must be a FrameLayout.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.EdittextPassword;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. fragmentChangePasswordLayoutContainer refers to this
   * same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout flBg;

  @NonNull
  public final FrameLayout flBgr;

  @NonNull
  public final TextViewFont fragmentChangePasswordButton;

  /**
   * The confirm input is typed as EditTextFont, while the current and new inputs are
   * EdittextPassword. Code handling the three alike must allow for the differing types.
   */
  @NonNull
  public final EditTextFont fragmentChangePasswordConfirmPass;

  @NonNull
  public final EdittextPassword fragmentChangePasswordCurrentPass;

  @NonNull
  public final LinearLayout fragmentChangePasswordLayoutConfirm;

  @NonNull
  public final ImageView fragmentChangePasswordLayoutConfirmClearImageClear;

  @NonNull
  public final ImageView fragmentChangePasswordLayoutConfirmVisiblePassword;

  /**
   * Assigned from the root view in bind rather than found by ID, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout fragmentChangePasswordLayoutContainer;

  @NonNull
  public final LinearLayout fragmentChangePasswordLayoutCurrent;

  @NonNull
  public final LinearLayout fragmentChangePasswordLayoutNew;

  @NonNull
  public final EdittextPassword fragmentChangePasswordNewPass;

  @NonNull
  public final CustomToolbar fragmentChangePasswordToolbar;

  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final RelativeLayout rltConfirmPass;

  @NonNull
  public final RelativeLayout rltCurrentpass;

  @NonNull
  public final RelativeLayout rltNewpass;

  @NonNull
  public final LinearLayout scroll1;

  /**
   * The confirm and new-password fields each have their own error label, found under separate IDs.
   */
  @NonNull
  public final TextView tvErrorChangeConfirmPassword;

  @NonNull
  public final TextView tvErrorChangeNewPassword;

  /**
   * Private, so bind is the only path that creates instances. Every argument has been null-checked
   * there before this runs.
   */
  private FragmentChangePasswordBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout flBg,
      @NonNull FrameLayout flBgr, @NonNull TextViewFont fragmentChangePasswordButton,
      @NonNull EditTextFont fragmentChangePasswordConfirmPass,
      @NonNull EdittextPassword fragmentChangePasswordCurrentPass,
      @NonNull LinearLayout fragmentChangePasswordLayoutConfirm,
      @NonNull ImageView fragmentChangePasswordLayoutConfirmClearImageClear,
      @NonNull ImageView fragmentChangePasswordLayoutConfirmVisiblePassword,
      @NonNull FrameLayout fragmentChangePasswordLayoutContainer,
      @NonNull LinearLayout fragmentChangePasswordLayoutCurrent,
      @NonNull LinearLayout fragmentChangePasswordLayoutNew,
      @NonNull EdittextPassword fragmentChangePasswordNewPass,
      @NonNull CustomToolbar fragmentChangePasswordToolbar, @NonNull LinearLayout ln,
      @NonNull RelativeLayout rlPush, @NonNull RelativeLayout rltConfirmPass,
      @NonNull RelativeLayout rltCurrentpass, @NonNull RelativeLayout rltNewpass,
      @NonNull LinearLayout scroll1, @NonNull TextView tvErrorChangeConfirmPassword,
      @NonNull TextView tvErrorChangeNewPassword) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.flBgr = flBgr;
    this.fragmentChangePasswordButton = fragmentChangePasswordButton;
    this.fragmentChangePasswordConfirmPass = fragmentChangePasswordConfirmPass;
    this.fragmentChangePasswordCurrentPass = fragmentChangePasswordCurrentPass;
    this.fragmentChangePasswordLayoutConfirm = fragmentChangePasswordLayoutConfirm;
    this.fragmentChangePasswordLayoutConfirmClearImageClear = fragmentChangePasswordLayoutConfirmClearImageClear;
    this.fragmentChangePasswordLayoutConfirmVisiblePassword = fragmentChangePasswordLayoutConfirmVisiblePassword;
    this.fragmentChangePasswordLayoutContainer = fragmentChangePasswordLayoutContainer;
    this.fragmentChangePasswordLayoutCurrent = fragmentChangePasswordLayoutCurrent;
    this.fragmentChangePasswordLayoutNew = fragmentChangePasswordLayoutNew;
    this.fragmentChangePasswordNewPass = fragmentChangePasswordNewPass;
    this.fragmentChangePasswordToolbar = fragmentChangePasswordToolbar;
    this.ln = ln;
    this.rlPush = rlPush;
    this.rltConfirmPass = rltConfirmPass;
    this.rltCurrentpass = rltCurrentpass;
    this.rltNewpass = rltNewpass;
    this.scroll1 = scroll1;
    this.tvErrorChangeConfirmPassword = tvErrorChangeConfirmPassword;
    this.tvErrorChangeNewPassword = tvErrorChangeNewPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the inflated view instead of parent, and parent
    // is still used for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // Attaching requires a non-null parent. A null parent with attachToParent set to true throws
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, and any null breaks here, so the failure path names the
    // first missing view in this order. For example, a layout missing both fl_bg and scroll_1
    // reports only fl_bg.
    missingId: {
      id = R.id.fl_bg;
      RelativeLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_bgr;
      FrameLayout flBgr = ViewBindings.findChildViewById(rootView, id);
      if (flBgr == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_button;
      TextViewFont fragmentChangePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordButton == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_confirm_pass;
      EditTextFont fragmentChangePasswordConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordConfirmPass == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_current_pass;
      EdittextPassword fragmentChangePasswordCurrentPass = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordCurrentPass == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_layout_confirm;
      LinearLayout fragmentChangePasswordLayoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordLayoutConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_layout_confirm_clear_image_clear;
      ImageView fragmentChangePasswordLayoutConfirmClearImageClear = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordLayoutConfirmClearImageClear == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_layout_confirm_visible_password;
      ImageView fragmentChangePasswordLayoutConfirmVisiblePassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordLayoutConfirmVisiblePassword == null) {
        break missingId;
      }

      // This step updates no id and breaks on nothing. A root that is not a FrameLayout throws
      // ClassCastException here, in the middle of the ID checks.
      FrameLayout fragmentChangePasswordLayoutContainer = (FrameLayout) rootView;

      id = R.id.fragment_change_password_layout_current;
      LinearLayout fragmentChangePasswordLayoutCurrent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordLayoutCurrent == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_layout_new;
      LinearLayout fragmentChangePasswordLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordLayoutNew == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_new_pass;
      EdittextPassword fragmentChangePasswordNewPass = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordNewPass == null) {
        break missingId;
      }

      id = R.id.fragment_change_password_toolbar;
      CustomToolbar fragmentChangePasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangePasswordToolbar == null) {
        break missingId;
      }

      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      id = R.id.rl_push;
      RelativeLayout rlPush = ViewBindings.findChildViewById(rootView, id);
      if (rlPush == null) {
        break missingId;
      }

      // IDs are matched exactly as declared, including the mixed case of rlt_confirmPass.
      id = R.id.rlt_confirmPass;
      RelativeLayout rltConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (rltConfirmPass == null) {
        break missingId;
      }

      id = R.id.rlt_currentpass;
      RelativeLayout rltCurrentpass = ViewBindings.findChildViewById(rootView, id);
      if (rltCurrentpass == null) {
        break missingId;
      }

      id = R.id.rlt_newpass;
      RelativeLayout rltNewpass = ViewBindings.findChildViewById(rootView, id);
      if (rltNewpass == null) {
        break missingId;
      }

      id = R.id.scroll_1;
      LinearLayout scroll1 = ViewBindings.findChildViewById(rootView, id);
      if (scroll1 == null) {
        break missingId;
      }

      id = R.id.tv_error_change_confirm_password;
      TextView tvErrorChangeConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorChangeConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_error_change_new_password;
      TextView tvErrorChangeNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorChangeNewPassword == null) {
        break missingId;
      }

      // The root was already cast successfully above, so this cast cannot fail. The first two
      // arguments name the same FrameLayout under different fields.
      return new FragmentChangePasswordBinding((FrameLayout) rootView, flBg, flBgr,
          fragmentChangePasswordButton, fragmentChangePasswordConfirmPass,
          fragmentChangePasswordCurrentPass, fragmentChangePasswordLayoutConfirm,
          fragmentChangePasswordLayoutConfirmClearImageClear,
          fragmentChangePasswordLayoutConfirmVisiblePassword, fragmentChangePasswordLayoutContainer,
          fragmentChangePasswordLayoutCurrent, fragmentChangePasswordLayoutNew,
          fragmentChangePasswordNewPass, fragmentChangePasswordToolbar, ln, rlPush,
          rltConfirmPass, rltCurrentpass, rltNewpass, scroll1, tvErrorChangeConfirmPassword,
          tvErrorChangeNewPassword);
    }
    // Reached only by a break. getResourceName gives the package:id/entry form, so a missing
    // new-password error label yields a message ending in ":id/tv_error_change_new_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
