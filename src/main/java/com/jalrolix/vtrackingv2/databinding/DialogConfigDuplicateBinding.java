/*
 * Declares the data-binding entry points for the dialog_config_duplicate layout and exposes its
 * close button, content and title as TextViewFont fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in the
 * inherited bind with the same id; the data-binding library then builds the concrete binding. The
 * overloads that take no component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public abstract class DialogConfigDuplicateBinding extends ViewDataBinding {
  @NonNull
  public final TextViewFont btnClose;

  @NonNull
  public final TextViewFont dialogAlertContent;

  @NonNull
  public final TextViewFont dialogAlertTitle;

  /**
   * Protected, because instances come from a concrete subclass that has already located the three
   * child views and passes them in here.
   */
  protected DialogConfigDuplicateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewFont btnClose, TextViewFont dialogAlertContent, TextViewFont dialogAlertTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.dialogAlertContent = dialogAlertContent;
    this.dialogAlertTitle = dialogAlertTitle;
  }

  @NonNull
  public static DialogConfigDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands off to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfigDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfigDuplicateBinding>inflateInternal(inflater, R.layout.dialog_config_duplicate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfigDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfigDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfigDuplicateBinding>inflateInternal(inflater, R.layout.dialog_config_duplicate, null, false, component);
  }

  @NonNull
  public static DialogConfigDuplicateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfigDuplicateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is then cast
    // to this abstract type.
    return (DialogConfigDuplicateBinding)bind(component, view, R.layout.dialog_config_duplicate);
  }
}
