/*
 * Declares the typed base class for the data-binding form of item_setting_notification: a switch,
 * a remove ImageView and three TextViews. The static inflate and bind overloads forward to the
 * ViewDataBinding helpers with this layout id. When a caller gives no component, they use
 * DataBindingUtil's default component. The object returned is an instance of a concrete subclass
 * cast to this type; that subclass passes the mapped child views into the protected constructor.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrolix.vtrackingv2.R;

public abstract class ItemSettingNotificationBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat btnOnSetting;

  @NonNull
  public final ImageView btnRemoveItemSetting;

  @NonNull
  public final TextView tvContentSetting;

  @NonNull
  public final TextView tvFrequencySetting;

  @NonNull
  public final TextView tvTimeSetting;

  /**
   * _localFieldCount is the number of observable objects the subclass watches; it is passed
   * straight to ViewDataBinding.
   */
  protected ItemSettingNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat btnOnSetting, ImageView btnRemoveItemSetting, TextView tvContentSetting,
      TextView tvFrequencySetting, TextView tvTimeSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOnSetting = btnOnSetting;
    this.btnRemoveItemSetting = btnRemoveItemSetting;
    this.tvContentSetting = tvContentSetting;
    this.tvFrequencySetting = tvFrequencySetting;
    this.tvTimeSetting = tvTimeSetting;
  }

  @NonNull
  public static ItemSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, honoring attachToRoot, and returns the
    // binding created for it.
    return ViewDataBinding.<ItemSettingNotificationBinding>inflateInternal(inflater, R.layout.item_setting_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the component is the default one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<ItemSettingNotificationBinding>inflateInternal(inflater, R.layout.item_setting_notification, null, false, component);
  }

  public static ItemSettingNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the returned binding to
    // this type.
    return (ItemSettingNotificationBinding)bind(component, view, R.layout.item_setting_notification);
  }
}
