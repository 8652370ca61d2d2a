/*
 * Holds typed references to the views of the activity_device_connection layout so that callers can
 * reach them without repeated lookups. Both inflate methods end in bind, and callers can also pass
 * an already inflated tree to bind directly. bind resolves each required id beneath the root and
 * hands the results to the private constructor. A binding is only built when all seven lookups
 * succeed, so every public field is non-null, and getRoot returns the FrameLayout at the top of
 * the tree.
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

public final class ActivityDeviceConnectionBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and frameContainer holds this same object because bind
   * fills both from one cast of the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewFont activityDeviceConnectionCustomerNew;

  @NonNull
  public final TextViewFont activityDeviceConnectionCustomerOld;

  @NonNull
  public final CustomToolbar activityDeviceConnectionToolbar;

  @NonNull
  public final CustomViewPager activityDeviceConnectionViewpager;

  @NonNull
  public final View divider;

  /**
   * Not looked up by id: bind casts the root to fill it, because findChildViewById searches only
   * the root's descendants and would never match the root's own id.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout llTablayout;

  @NonNull
  public final LinearLayout ln;

  private ActivityDeviceConnectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewFont activityDeviceConnectionCustomerNew,
      @NonNull TextViewFont activityDeviceConnectionCustomerOld,
      @NonNull CustomToolbar activityDeviceConnectionToolbar,
      @NonNull CustomViewPager activityDeviceConnectionViewpager, @NonNull View divider,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout llTablayout,
      @NonNull LinearLayout ln) {
    this.rootView = rootView;
    this.activityDeviceConnectionCustomerNew = activityDeviceConnectionCustomerNew;
    this.activityDeviceConnectionCustomerOld = activityDeviceConnectionCustomerOld;
    this.activityDeviceConnectionToolbar = activityDeviceConnectionToolbar;
    this.activityDeviceConnectionViewpager = activityDeviceConnectionViewpager;
    this.divider = divider;
    this.frameContainer = frameContainer;
    this.llTablayout = llTablayout;
    this.ln = ln;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: a non-null parent still lets the
    // inflater build fitting layout params for the root, and the addView below does the attaching.
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConnectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step sets id before searching, and a null result breaks out of this block to the throw
    // below. Only the first missing view in this order is reported; for example, if both divider
    // and ll_tablayout are absent, the message names divider.
    missingId: {
      id = R.id.activity_device_connection_customer_new;
      TextViewFont activityDeviceConnectionCustomerNew = ViewBindings.findChildViewById(rootView, id);
      if (activityDeviceConnectionCustomerNew == null) {
        break missingId;
      }

      id = R.id.activity_device_connection_customer_old;
      TextViewFont activityDeviceConnectionCustomerOld = ViewBindings.findChildViewById(rootView, id);
      if (activityDeviceConnectionCustomerOld == null) {
        break missingId;
      }

      id = R.id.activity_device_connection_toolbar;
      CustomToolbar activityDeviceConnectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityDeviceConnectionToolbar == null) {
        break missingId;
      }

      id = R.id.activity_device_connection_viewpager;
      CustomViewPager activityDeviceConnectionViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activityDeviceConnectionViewpager == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout, so
      // bind expects the layout's own root.
      FrameLayout frameContainer = (FrameLayout) rootView;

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

      // Reached only when all seven lookups returned a view.
      return new ActivityDeviceConnectionBinding((FrameLayout) rootView,
          activityDeviceConnectionCustomerNew, activityDeviceConnectionCustomerOld,
          activityDeviceConnectionToolbar, activityDeviceConnectionViewpager, divider,
          frameContainer, llTablayout, ln);
    }
    // getResourceName gives the full package:id/entry name, so a missing toolbar shows up as
    // ...:id/activity_device_connection_toolbar in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
