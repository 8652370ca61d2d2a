/*
 * Holds typed references to the views of the activity_login layout, whose root is a FrameLayout.
 * The two inflate methods inflate that layout and then call bind, while bind also accepts a tree
 * inflated elsewhere. bind resolves fourteen ids beneath the root in a fixed order and takes the
 * root itself by cast as content. It then builds the binding through the private constructor. A
 * missing view aborts with a NullPointerException naming the first absent id, so every public
 * field of a built binding is non-null.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the tree; content holds this same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewFont activityLoginBuildName;

  @NonNull
  public final Button activityLoginButton;

  @NonNull
  public final LinearLayout activityLoginContainer;

  /**
   * Password and username inputs use EditTextFont, so the layout's views under these ids must be
   * that class or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final EditTextFont activityLoginEdittextPassword;

  @NonNull
  public final EditTextFont activityLoginEdittextUsername;

  @NonNull
  public final ImageView activityLoginImageClearPassword;

  @NonNull
  public final ImageView activityLoginImageClearUsername;

  @NonNull
  public final ImageView activityLoginImageVisible;

  @NonNull
  public final LinearLayout activityLoginLayoutRememberPassword;

  @NonNull
  public final TextViewFont activityLoginTextForgetPassword;

  /**
   * Filled by casting the root, not by id lookup, because findChildViewById only searches the
   * root's descendants.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout llMainLogin;

  @NonNull
  public final LinearLayout ln;

  /**
   * Declared as an ImageView, and the lookup in bind casts to that type.
   */
  @NonNull
  public final ImageView textViewFontLogo;

  /**
   * A plain TextView, unlike the other labels, which are TextViewFont; the layout's view must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView versionApp;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewFont activityLoginBuildName, @NonNull Button activityLoginButton,
      @NonNull LinearLayout activityLoginContainer,
      @NonNull EditTextFont activityLoginEdittextPassword,
      @NonNull EditTextFont activityLoginEdittextUsername,
      @NonNull ImageView activityLoginImageClearPassword,
      @NonNull ImageView activityLoginImageClearUsername, @NonNull ImageView activityLoginImageVisible,
      @NonNull LinearLayout activityLoginLayoutRememberPassword,
      @NonNull TextViewFont activityLoginTextForgetPassword, @NonNull FrameLayout content,
      @NonNull LinearLayout llMainLogin, @NonNull LinearLayout ln,
      @NonNull ImageView textViewFontLogo, @NonNull TextView versionApp) {
    this.rootView = rootView;
    this.activityLoginBuildName = activityLoginBuildName;
    this.activityLoginButton = activityLoginButton;
    this.activityLoginContainer = activityLoginContainer;
    this.activityLoginEdittextPassword = activityLoginEdittextPassword;
    this.activityLoginEdittextUsername = activityLoginEdittextUsername;
    this.activityLoginImageClearPassword = activityLoginImageClearPassword;
    this.activityLoginImageClearUsername = activityLoginImageClearUsername;
    this.activityLoginImageVisible = activityLoginImageVisible;
    this.activityLoginLayoutRememberPassword = activityLoginLayoutRememberPassword;
    this.activityLoginTextForgetPassword = activityLoginTextForgetPassword;
    this.content = content;
    this.llMainLogin = llMainLogin;
    this.ln = ln;
    this.textViewFontLogo = textViewFontLogo;
    this.versionApp = versionApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that the parent is only used to build the root's
    // layout params; the addView call below attaches it. When attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup sets id first, and a null result breaks out of this block to the throw after it.
    // Lookups run in this order, so only the earliest missing view is reported; for example, with
    // both the password field and version_app absent, the message names
    // activity_login_edittext_password.
    missingId: {
      id = R.id.activity_login_build_name;
      TextViewFont activityLoginBuildName = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBuildName == null) {
        break missingId;
      }

      id = R.id.activity_login_button;
      Button activityLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginButton == null) {
        break missingId;
      }

      id = R.id.activity_login_container;
      LinearLayout activityLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginContainer == null) {
        break missingId;
      }

      id = R.id.activity_login_edittext_password;
      EditTextFont activityLoginEdittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEdittextPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_edittext_username;
      EditTextFont activityLoginEdittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEdittextUsername == null) {
        break missingId;
      }

      id = R.id.activity_login_image_clear_password;
      ImageView activityLoginImageClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginImageClearPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_image_clear_username;
      ImageView activityLoginImageClearUsername = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginImageClearUsername == null) {
        break missingId;
      }

      id = R.id.activity_login_image_visible;
      ImageView activityLoginImageVisible = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginImageVisible == null) {
        break missingId;
      }

      id = R.id.activity_login_layout_remember_password;
      LinearLayout activityLoginLayoutRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLayoutRememberPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_text_forget_password;
      TextViewFont activityLoginTextForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTextForgetPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a FrameLayout.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.ll_main_login;
      LinearLayout llMainLogin = ViewBindings.findChildViewById(rootView, id);
      if (llMainLogin == null) {
        break missingId;
      }

      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      id = R.id.textViewFont_logo;
      ImageView textViewFontLogo = ViewBindings.findChildViewById(rootView, id);
      if (textViewFontLogo == null) {
        break missingId;
      }

      id = R.id.version_app;
      TextView versionApp = ViewBindings.findChildViewById(rootView, id);
      if (versionApp == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root is passed twice, as rootView
      // and as content.
      return new ActivityLoginBinding((FrameLayout) rootView, activityLoginBuildName,
          activityLoginButton, activityLoginContainer, activityLoginEdittextPassword,
          activityLoginEdittextUsername, activityLoginImageClearPassword,
          activityLoginImageClearUsername, activityLoginImageVisible,
          activityLoginLayoutRememberPassword, activityLoginTextForgetPassword, content,
          llMainLogin, ln, textViewFontLogo, versionApp);
    }
    // The resource name has the package:id/entry form, so a missing login button gives "Missing
    // required view with ID: ...:id/activity_login_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
