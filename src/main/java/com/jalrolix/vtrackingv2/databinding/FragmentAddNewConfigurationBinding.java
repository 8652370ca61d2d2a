/*
 * Gives typed access to the fragment_add_new_configuration screen, with its toolbar, content and
 * frequency sections, hour and minute NumberPickers from the shawnlin library, and a confirm
 * button. Both inflate overloads inflate the layout and hand its root to bind. bind finds ten
 * children by ID and throws on the first one missing. It also casts the root to FrameLayout and
 * exposes it a second time as fragmentDetailSetupNotification. That ID is never searched for,
 * since the lookup helper scans only the root's descendants.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public final class FragmentAddNewConfigurationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnEstablishSetupNotification;

  @NonNull
  public final CustomToolbar fragmentChangeNotificationToolbar;

  /**
   * Holds the same object as rootView; bind assigns the root here instead of searching for it
   * among the children.
   */
  @NonNull
  public final FrameLayout fragmentDetailSetupNotification;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout lnChooseFrequency;

  @NonNull
  public final ConstraintLayout lnSelectContent;

  /**
   * Both pickers are required, so a layout variant without one of them fails in bind rather than
   * at first use.
   */
  @NonNull
  public final NumberPicker numberPickerHour;

  @NonNull
  public final NumberPicker numberPickerMinute;

  @NonNull
  public final TextView tvNoiDungHienThi;

  @NonNull
  public final TextView tvTanXuat;

  private FragmentAddNewConfigurationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnEstablishSetupNotification,
      @NonNull CustomToolbar fragmentChangeNotificationToolbar,
      @NonNull FrameLayout fragmentDetailSetupNotification, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull LinearLayout lnChooseFrequency,
      @NonNull ConstraintLayout lnSelectContent, @NonNull NumberPicker numberPickerHour,
      @NonNull NumberPicker numberPickerMinute, @NonNull TextView tvNoiDungHienThi,
      @NonNull TextView tvTanXuat) {
    this.rootView = rootView;
    this.btnEstablishSetupNotification = btnEstablishSetupNotification;
    this.fragmentChangeNotificationToolbar = fragmentChangeNotificationToolbar;
    this.fragmentDetailSetupNotification = fragmentDetailSetupNotification;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.lnChooseFrequency = lnChooseFrequency;
    this.lnSelectContent = lnSelectContent;
    this.numberPickerHour = numberPickerHour;
    this.numberPickerMinute = numberPickerMinute;
    this.tvNoiDungHienThi = tvNoiDungHienThi;
    this.tvTanXuat = tvTanXuat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to place getRoot() into the fragment's
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching, when requested,
    // happens below.
    View root = inflater.inflate(R.layout.fragment_add_new_configuration, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewConfigurationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error after a break names the first view that
    // was absent.
    int id;
    // Lookups stop at the first null, so if both imageView3 and tv_tan_xuat are absent, only
    // imageView3 is reported.
    missingId: {
      id = R.id.btn_establish_setup_notification;
      TextView btnEstablishSetupNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnEstablishSetupNotification == null) {
        break missingId;
      }

      id = R.id.fragment_change_notification_toolbar;
      CustomToolbar fragmentChangeNotificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangeNotificationToolbar == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants but not the root itself, so
      // the root, which carries this ID, is taken directly by casting.
      FrameLayout fragmentDetailSetupNotification = (FrameLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ln_choose_frequency;
      LinearLayout lnChooseFrequency = ViewBindings.findChildViewById(rootView, id);
      if (lnChooseFrequency == null) {
        break missingId;
      }

      id = R.id.ln_select_content;
      ConstraintLayout lnSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (lnSelectContent == null) {
        break missingId;
      }

      id = R.id.number_picker_hour;
      NumberPicker numberPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHour == null) {
        break missingId;
      }

      id = R.id.number_picker_minute;
      NumberPicker numberPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinute == null) {
        break missingId;
      }

      id = R.id.tv_noi_dung_hien_thi;
      TextView tvNoiDungHienThi = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiDungHienThi == null) {
        break missingId;
      }

      id = R.id.tv_tan_xuat;
      TextView tvTanXuat = ViewBindings.findChildViewById(rootView, id);
      if (tvTanXuat == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as fragmentDetailSetupNotification, so both fields
      // refer to one view.
      return new FragmentAddNewConfigurationBinding((FrameLayout) rootView,
          btnEstablishSetupNotification, fragmentChangeNotificationToolbar,
          fragmentDetailSetupNotification, imageView2, imageView3, lnChooseFrequency,
          lnSelectContent, numberPickerHour, numberPickerMinute, tvNoiDungHienThi, tvTanXuat);
    }
    // The resource name gives a readable message instead of a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
