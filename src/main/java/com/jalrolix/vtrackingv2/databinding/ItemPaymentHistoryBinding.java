/*
 * Holds typed references to the views of the item_payment_history layout, so a caller can fill a
 * payment history row without repeating lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up each required child by id and calls the
 * private constructor only when all of them are found, so every field is non-null once a binding
 * exists. If a child is missing, bind throws a NullPointerException naming the first absent id.
 * The root must be a LinearLayout, and the same object is exposed both by getRoot() and as
 * itemPaymentHistoryItem.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemPaymentHistoryBinding implements ViewBinding {
  /**
   * This is the view passed to bind, and getRoot returns it; it is the same object as
   * itemPaymentHistoryItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont iitemPaymentHistoryRegistrationNo;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final TextViewFont itemPaymentHistoryCarNumber;

  /**
   * This field is not looked up by id; bind casts the root itself into it, so anything done to
   * this view also affects getRoot().
   */
  @NonNull
  public final LinearLayout itemPaymentHistoryItem;

  @NonNull
  public final LinearLayout itemPaymentHistoryLnDate;

  @NonNull
  public final TextViewFont itemPaymentHistoryTextAmountMoney;

  @NonNull
  public final TextViewFont itemPaymentHistoryTextTitle;

  @NonNull
  public final TextViewFont itemPaymentHistoryTextTitleTime;

  @NonNull
  public final TextViewFont itemPaymentHistoryTxtDay;

  @NonNull
  public final TextViewFont itemPaymentHistoryTxtTime;

  @NonNull
  public final TextViewFont itemPaymentHistoryTxtYear;

  @NonNull
  public final ImageView itemPaymentImageMoney;

  @NonNull
  public final ImageView itemPaymentImageTime;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Only bind calls this constructor, and it passes views that were all found non-null under the
   * same root.
   */
  private ItemPaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont iitemPaymentHistoryRegistrationNo, @NonNull ImageView imgCar,
      @NonNull TextViewFont itemPaymentHistoryCarNumber, @NonNull LinearLayout itemPaymentHistoryItem,
      @NonNull LinearLayout itemPaymentHistoryLnDate,
      @NonNull TextViewFont itemPaymentHistoryTextAmountMoney,
      @NonNull TextViewFont itemPaymentHistoryTextTitle,
      @NonNull TextViewFont itemPaymentHistoryTextTitleTime,
      @NonNull TextViewFont itemPaymentHistoryTxtDay, @NonNull TextViewFont itemPaymentHistoryTxtTime,
      @NonNull TextViewFont itemPaymentHistoryTxtYear, @NonNull ImageView itemPaymentImageMoney,
      @NonNull ImageView itemPaymentImageTime, @NonNull LinearLayout llInfo) {
    this.rootView = rootView;
    this.iitemPaymentHistoryRegistrationNo = iitemPaymentHistoryRegistrationNo;
    this.imgCar = imgCar;
    this.itemPaymentHistoryCarNumber = itemPaymentHistoryCarNumber;
    this.itemPaymentHistoryItem = itemPaymentHistoryItem;
    this.itemPaymentHistoryLnDate = itemPaymentHistoryLnDate;
    this.itemPaymentHistoryTextAmountMoney = itemPaymentHistoryTextAmountMoney;
    this.itemPaymentHistoryTextTitle = itemPaymentHistoryTextTitle;
    this.itemPaymentHistoryTextTitleTime = itemPaymentHistoryTextTitleTime;
    this.itemPaymentHistoryTxtDay = itemPaymentHistoryTxtDay;
    this.itemPaymentHistoryTxtTime = itemPaymentHistoryTxtTime;
    this.itemPaymentHistoryTxtYear = itemPaymentHistoryTxtYear;
    this.itemPaymentImageMoney = itemPaymentImageMoney;
    this.itemPaymentImageTime = itemPaymentImageTime;
    this.llInfo = llInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than the parent, while a non-null parent still supplies layout parameters. Attaching is
   * then done by hand. When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind must get the layout root, not the container, because every lookup and the LinearLayout
    // cast work on this view.
    return bind(root);
  }

  /**
   * Checks the children in a fixed order, from the registration number through ll_info, and stops
   * at the first one not found. For example, if both img_car and ll_info are absent, only img_car
   * is reported. A ClassCastException is thrown instead if rootView is not a LinearLayout or if a
   * found child's class does not match its variable.
   */
  @NonNull
  public static ItemPaymentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iitem_payment_history_registration_no;
      TextViewFont iitemPaymentHistoryRegistrationNo = ViewBindings.findChildViewById(rootView, id);
      if (iitemPaymentHistoryRegistrationNo == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.item_payment_history_car_number;
      TextViewFont itemPaymentHistoryCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentHistoryCarNumber == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root of another type fails here with a
      // ClassCastException after the car number lookup succeeds, rather than with a missing-id
      // error.
      LinearLayout itemPaymentHistoryItem = (LinearLayout) rootView;

      id = R.id.item_payment_history_ln_date;
      LinearLayout itemPaymentHistoryLnDate = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentHistoryLnDate == null) {
        break missingId;
      }

      id = R.id.item_payment_history_text_amount_money;
      TextViewFont itemPaymentHistoryTextAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentHistoryTextAmountMoney == null) {
        break missingId;
      }

      id = R.id.item_payment_history_text_title;
      TextViewFont itemPaymentHistoryTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentHistoryTextTitle == null) {
        break missingId;
      }

      id = R.id.item_payment_history_text_title_time;
      TextViewFont itemPaymentHistoryTextTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentHistoryTextTitleTime == null) {
        break missingId;
      }

      id = R.id.item_payment_history_txt_day;
      TextViewFont itemPaymentHistoryTxtDay = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentHistoryTxtDay == null) {
        break missingId;
      }

      id = R.id.item_payment_history_txt_time;
      TextViewFont itemPaymentHistoryTxtTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentHistoryTxtTime == null) {
        break missingId;
      }

      id = R.id.item_payment_history_txt_year;
      TextViewFont itemPaymentHistoryTxtYear = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentHistoryTxtYear == null) {
        break missingId;
      }

      id = R.id.item_payment_image_money;
      ImageView itemPaymentImageMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentImageMoney == null) {
        break missingId;
      }

      id = R.id.item_payment_image_time;
      ImageView itemPaymentImageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentImageTime == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      return new ItemPaymentHistoryBinding((LinearLayout) rootView,
          iitemPaymentHistoryRegistrationNo, imgCar, itemPaymentHistoryCarNumber,
          itemPaymentHistoryItem, itemPaymentHistoryLnDate, itemPaymentHistoryTextAmountMoney,
          itemPaymentHistoryTextTitle, itemPaymentHistoryTextTitleTime, itemPaymentHistoryTxtDay,
          itemPaymentHistoryTxtTime, itemPaymentHistoryTxtYear, itemPaymentImageMoney,
          itemPaymentImageTime, llInfo);
    }
    // This line is reached only through a break, so id still holds the id of the lookup that
    // returned null; getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
