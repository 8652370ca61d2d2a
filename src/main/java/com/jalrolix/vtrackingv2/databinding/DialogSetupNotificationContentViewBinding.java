/*
 * Declares the data-binding holder for the dialog_setup_notification_content_view layout, with a
 * close button, a RecyclerView and a content text view. Each static inflate and bind overload ends
 * in ViewDataBinding, which builds the concrete binding for that layout ID and casts it to this
 * type. The overloads without a component parameter fill in DataBindingUtil's default component.
 * The view fields are final and are set only through the protected constructor that the concrete
 * subclass calls.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;

public abstract class DialogSetupNotificationContentViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCloseDialog;

  @NonNull
  public final RecyclerView rcvSetupNotification;

  @NonNull
  public final TextView tvDialogContentView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected DialogSetupNotificationContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCloseDialog, RecyclerView rcvSetupNotification,
      TextView tvDialogContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseDialog = btnCloseDialog;
    this.rcvSetupNotification = rcvSetupNotification;
    this.tvDialogContentView = tvDialogContentView;
  }

  @NonNull
  public static DialogSetupNotificationContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, so callers with no custom binding component
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetupNotificationContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Unlike the ViewBinding classes, this passes attachToRoot straight through, so when it is
    // true the inflater itself adds the tree to root.
    return ViewDataBinding.<DialogSetupNotificationContentViewBinding>inflateInternal(inflater, R.layout.dialog_setup_notification_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetupNotificationContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetupNotificationContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSetupNotificationContentViewBinding>inflateInternal(inflater, R.layout.dialog_setup_notification_content_view, null, false, component);
  }

  public static DialogSetupNotificationContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetupNotificationContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to build for an already inflated view; the
    // result is cast to this abstract type.
    return (DialogSetupNotificationContentViewBinding)bind(component, view, R.layout.dialog_setup_notification_content_view);
  }
}
