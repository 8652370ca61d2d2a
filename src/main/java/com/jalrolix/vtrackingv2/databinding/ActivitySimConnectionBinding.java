/*
 * Binds the activity_sim_connection layout. The two inflate overloads create the tree and delegate
 * to bind, which resolves the two text views, the custom toolbar, the custom view pager, the
 * divider, the tab row and the ln container by id before building the binding. Lookup stops at the
 * first absent id and throws an exception naming that resource. A layout edit that drops or
 * renames any of these ids therefore surfaces on the first bind rather than later as a null field.
 * The root FrameLayout is exposed both through getRoot and as fragmentCommonContainer.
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
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ActivitySimConnectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewFont activitySimConnectionImeiDevice;

  @NonNull
  public final TextViewFont activitySimConnectionRegistrationNumber;

  @NonNull
  public final CustomToolbar activitySimConnectionToolbar;

  @NonNull
  public final CustomViewPager activitySimConnectionViewpager;

  /**
   * Typed as a plain View, so any kind of widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Refers to the same FrameLayout that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final FrameLayout fragmentCommonContainer;

  @NonNull
  public final LinearLayout llTablayout;

  @NonNull
  public final LinearLayout ln;

  private ActivitySimConnectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewFont activitySimConnectionImeiDevice,
      @NonNull TextViewFont activitySimConnectionRegistrationNumber,
      @NonNull CustomToolbar activitySimConnectionToolbar,
      @NonNull CustomViewPager activitySimConnectionViewpager, @NonNull View divider,
      @NonNull FrameLayout fragmentCommonContainer, @NonNull LinearLayout llTablayout,
      @NonNull LinearLayout ln) {
    this.rootView = rootView;
    this.activitySimConnectionImeiDevice = activitySimConnectionImeiDevice;
    this.activitySimConnectionRegistrationNumber = activitySimConnectionRegistrationNumber;
    this.activitySimConnectionToolbar = activitySimConnectionToolbar;
    this.activitySimConnectionViewpager = activitySimConnectionViewpager;
    this.divider = divider;
    this.fragmentCommonContainer = fragmentCommonContainer;
    this.llTablayout = llTablayout;
    this.ln = ln;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The false flag keeps the inflater from
    // attaching, and the explicit addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_sim_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimConnectionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the one that is missing.
    int id;
    missingId: {
      // Checks run in declaration order. If both the IMEI text and the toolbar are missing, the
      // message names activity_sim_connection_imei_device, and the toolbar is not looked up at
      // all.
      id = R.id.activity_sim_connection_imei_device;
      TextViewFont activitySimConnectionImeiDevice = ViewBindings.findChildViewById(rootView, id);
      if (activitySimConnectionImeiDevice == null) {
        break missingId;
      }

      id = R.id.activity_sim_connection_registration_number;
      TextViewFont activitySimConnectionRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (activitySimConnectionRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.activity_sim_connection_toolbar;
      CustomToolbar activitySimConnectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySimConnectionToolbar == null) {
        break missingId;
      }

      id = R.id.activity_sim_connection_viewpager;
      CustomViewPager activitySimConnectionViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activitySimConnectionViewpager == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup is done for this field; the root itself is cast. If the layout root changes
      // type, this throws ClassCastException instead of reaching the missing-id path.
      FrameLayout fragmentCommonContainer = (FrameLayout) rootView;

      id = R.id.ll_tablayout;
      LinearLayout llTablayout = ViewBindings.findChildViewById(rootView, id);
      if (llTablayout == null) {
        break missingId;
      }

      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      return new ActivitySimConnectionBinding((FrameLayout) rootView,
          activitySimConnectionImeiDevice, activitySimConnectionRegistrationNumber,
          activitySimConnectionToolbar, activitySimConnectionViewpager, divider,
          fragmentCommonContainer, llTablayout, ln);
    }
    // getResourceName turns the int id back into a package:type/entry string, such as
    // package:id/ln, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
