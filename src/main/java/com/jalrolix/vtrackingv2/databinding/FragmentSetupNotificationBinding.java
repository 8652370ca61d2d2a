/*
 * Holds typed references to the views of the fragment_setup_notification layout, so callers do not
 * repeat id lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * resolves each required child by id and builds a binding whose public fields and getRoot never
 * change afterwards. If any child is missing, bind throws a NullPointerException that names the
 * first missing id, so a binding never exists with an unset field.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

/**
 * The constructor is private, so instances come only from bind or from the inflate methods that
 * call it.
 */
public final class FragmentSetupNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolbar fragmentChangeNotificationToolbar;

  /**
   * This field is not found by id: bind sets it to the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout fragmentProfileSetupNotification;

  @NonNull
  public final ImageView imgPlusAddItemSetting;

  @NonNull
  public final NestedScrollView netedScroll;

  @NonNull
  public final RecyclerView rcvListItemNotification;

  @NonNull
  public final TextView tvTamThoi;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private FragmentSetupNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull CustomToolbar fragmentChangeNotificationToolbar,
      @NonNull FrameLayout fragmentProfileSetupNotification, @NonNull ImageView imgPlusAddItemSetting,
      @NonNull NestedScrollView netedScroll, @NonNull RecyclerView rcvListItemNotification,
      @NonNull TextView tvTamThoi) {
    this.rootView = rootView;
    this.fragmentChangeNotificationToolbar = fragmentChangeNotificationToolbar;
    this.fragmentProfileSetupNotification = fragmentProfileSetupNotification;
    this.imgPlusAddItemSetting = imgPlusAddItemSetting;
    this.netedScroll = netedScroll;
    this.rcvListItemNotification = rcvListItemNotification;
    this.tvTamThoi = tvTamThoi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent. The
    // parent is still passed so the root gets layout params suited to it; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_setup_notification, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned before each lookup, so a failed lookup leaves that id in place for the
      // code after the block to report.
      id = R.id.fragment_change_notification_toolbar;
      CustomToolbar fragmentChangeNotificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangeNotificationToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
      // here with a ClassCastException instead of the missing-view error.
      FrameLayout fragmentProfileSetupNotification = (FrameLayout) rootView;

      id = R.id.img_plus_add_item_setting;
      ImageView imgPlusAddItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgPlusAddItemSetting == null) {
        break missingId;
      }

      id = R.id.netedScroll;
      NestedScrollView netedScroll = ViewBindings.findChildViewById(rootView, id);
      if (netedScroll == null) {
        break missingId;
      }

      id = R.id.rcv_list_item_notification;
      RecyclerView rcvListItemNotification = ViewBindings.findChildViewById(rootView, id);
      if (rcvListItemNotification == null) {
        break missingId;
      }

      id = R.id.tv_tam_thoi;
      TextView tvTamThoi = ViewBindings.findChildViewById(rootView, id);
      if (tvTamThoi == null) {
        break missingId;
      }

      return new FragmentSetupNotificationBinding((FrameLayout) rootView,
          fragmentChangeNotificationToolbar, fragmentProfileSetupNotification,
          imgPlusAddItemSetting, netedScroll, rcvListItemNotification, tvTamThoi);
    }
    // This runs only after a break and turns the numeric id into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
