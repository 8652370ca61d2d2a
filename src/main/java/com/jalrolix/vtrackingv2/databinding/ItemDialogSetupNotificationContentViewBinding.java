/*
 * Declares the data-binding type for item_dialog_setup_notification_content_view, holding two
 * ImageViews, a RelativeLayout and a TextView as final fields. The static inflate and bind methods
 * delegate to ViewDataBinding and pass this layout's resource id. The non-deprecated overloads
 * fill in DataBindingUtil's default component. ItemDialogSetupNotificationContentViewBindingImpl
 * extends this class and passes the looked-up views to the protected constructor.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrolix.vtrackingv2.R;

public abstract class ItemDialogSetupNotificationContentViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckItem;

  @NonNull
  public final ImageView ivItemNotification;

  @NonNull
  public final RelativeLayout lnItemDialogSetupNotification;

  @NonNull
  public final TextView tvDialogSettupNotification;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the subclass passes 0, so no observable
   * fields are tracked.
   */
  protected ItemDialogSetupNotificationContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheckItem, ImageView ivItemNotification,
      RelativeLayout lnItemDialogSetupNotification, TextView tvDialogSettupNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckItem = ivCheckItem;
    this.ivItemNotification = ivItemNotification;
    this.lnItemDialogSetupNotification = lnItemDialogSetupNotification;
    this.tvDialogSettupNotification = tvDialogSettupNotification;
  }

  @NonNull
  public static ItemDialogSetupNotificationContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, this overload hands both the parent and the attach flag to
    // the data-binding inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogSetupNotificationContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDialogSetupNotificationContentViewBinding>inflateInternal(inflater, R.layout.item_dialog_setup_notification_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogSetupNotificationContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogSetupNotificationContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, which matches the one-argument public overload.
    return ViewDataBinding.<ItemDialogSetupNotificationContentViewBinding>inflateInternal(inflater, R.layout.item_dialog_setup_notification_content_view, null, false, component);
  }

  @NonNull
  public static ItemDialogSetupNotificationContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogSetupNotificationContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view belongs to, and the result is cast
    // to this abstract type.
    return (ItemDialogSetupNotificationContentViewBinding)bind(component, view, R.layout.item_dialog_setup_notification_content_view);
  }
}
