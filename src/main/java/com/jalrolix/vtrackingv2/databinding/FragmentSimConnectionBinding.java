/*
 * Binds the fragment_sim_connection layout: two EdittextAllowClearF7F9FA inputs, five TextViewFont
 * views and two LinearLayouts under a FrameLayout root. The two-argument inflate is the main
 * entry. It inflates without attaching, optionally adds the root to the given parent, then calls
 * bind. bind checks nine ids in a fixed order and either returns a fully populated binding or
 * throws a NullPointerException naming the first id that could not be found. The fields are final
 * and public, and callers read them directly after construction.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.EdittextAllowClearF7F9FA;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * Instances come only through bind, because the constructor is private. Each one keeps the views
 * it was bound to for as long as it lives.
 */
public final class FragmentSimConnectionBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot, which narrows the return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EdittextAllowClearF7F9FA fragmentSimConnectionEditPhone;

  @NonNull
  public final TextViewFont fragmentSimConnectionEditPhoneWarning;

  @NonNull
  public final EdittextAllowClearF7F9FA fragmentSimConnectionNumberEdit;

  @NonNull
  public final TextViewFont fragmentSimConnectionNumberEditWarning;

  @NonNull
  public final TextViewFont fragmentSimConnectionSubmit;

  @NonNull
  public final TextViewFont fragmentSimConnectionTextRegistrationNumberImei;

  @NonNull
  public final TextViewFont fragmentSimConnectionTxtPhone;

  @NonNull
  public final LinearLayout llBienso;

  @NonNull
  public final LinearLayout llStb;

  /**
   * Argument order must match the call in bind exactly, because several parameters share the same
   * type. Swapping two TextViewFont arguments would compile but bind the wrong views.
   */
  private FragmentSimConnectionBinding(@NonNull FrameLayout rootView,
      @NonNull EdittextAllowClearF7F9FA fragmentSimConnectionEditPhone,
      @NonNull TextViewFont fragmentSimConnectionEditPhoneWarning,
      @NonNull EdittextAllowClearF7F9FA fragmentSimConnectionNumberEdit,
      @NonNull TextViewFont fragmentSimConnectionNumberEditWarning,
      @NonNull TextViewFont fragmentSimConnectionSubmit,
      @NonNull TextViewFont fragmentSimConnectionTextRegistrationNumberImei,
      @NonNull TextViewFont fragmentSimConnectionTxtPhone, @NonNull LinearLayout llBienso,
      @NonNull LinearLayout llStb) {
    this.rootView = rootView;
    this.fragmentSimConnectionEditPhone = fragmentSimConnectionEditPhone;
    this.fragmentSimConnectionEditPhoneWarning = fragmentSimConnectionEditPhoneWarning;
    this.fragmentSimConnectionNumberEdit = fragmentSimConnectionNumberEdit;
    this.fragmentSimConnectionNumberEditWarning = fragmentSimConnectionNumberEditWarning;
    this.fragmentSimConnectionSubmit = fragmentSimConnectionSubmit;
    this.fragmentSimConnectionTextRegistrationNumberImei = fragmentSimConnectionTextRegistrationNumberImei;
    this.fragmentSimConnectionTxtPhone = fragmentSimConnectionTxtPhone;
    this.llBienso = llBienso;
    this.llStb = llStb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and the
    // root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the returned View is the layout
    // root and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_sim_connection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimConnectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_sim_connection_edit_phone;
      // findChildViewById is generic, so a view that has this id but a different class fails at
      // this assignment with a ClassCastException, not with the missing-view error.
      EdittextAllowClearF7F9FA fragmentSimConnectionEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSimConnectionEditPhone == null) {
        break missingId;
      }

      id = R.id.fragment_sim_connection_edit_phone_warning;
      TextViewFont fragmentSimConnectionEditPhoneWarning = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSimConnectionEditPhoneWarning == null) {
        break missingId;
      }

      id = R.id.fragment_sim_connection_number_edit;
      EdittextAllowClearF7F9FA fragmentSimConnectionNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSimConnectionNumberEdit == null) {
        break missingId;
      }

      id = R.id.fragment_sim_connection_number_edit_warning;
      TextViewFont fragmentSimConnectionNumberEditWarning = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSimConnectionNumberEditWarning == null) {
        break missingId;
      }

      id = R.id.fragment_sim_connection_submit;
      TextViewFont fragmentSimConnectionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSimConnectionSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_sim_connection_text_registration_number_imei;
      TextViewFont fragmentSimConnectionTextRegistrationNumberImei = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSimConnectionTextRegistrationNumberImei == null) {
        break missingId;
      }

      // Checks run in declaration order. If both fragment_sim_connection_txt_phone and ll_stb are
      // absent, the error names fragment_sim_connection_txt_phone, because its check runs first
      // and the block exits.
      id = R.id.fragment_sim_connection_txt_phone;
      TextViewFont fragmentSimConnectionTxtPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSimConnectionTxtPhone == null) {
        break missingId;
      }

      id = R.id.ll_bienso;
      LinearLayout llBienso = ViewBindings.findChildViewById(rootView, id);
      if (llBienso == null) {
        break missingId;
      }

      id = R.id.ll_stb;
      LinearLayout llStb = ViewBindings.findChildViewById(rootView, id);
      if (llStb == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null. The root cast then requires
      // the layout root to be a FrameLayout.
      return new FragmentSimConnectionBinding((FrameLayout) rootView,
          fragmentSimConnectionEditPhone, fragmentSimConnectionEditPhoneWarning,
          fragmentSimConnectionNumberEdit, fragmentSimConnectionNumberEditWarning,
          fragmentSimConnectionSubmit, fragmentSimConnectionTextRegistrationNumberImei,
          fragmentSimConnectionTxtPhone, llBienso, llStb);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
