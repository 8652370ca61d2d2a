/*
 * Collects the views of the fragment_payment_detail layout into one object with a typed field for
 * each required child. The inflate overloads create the tree and pass its root to bind, which
 * looks up twelve children by ID in a fixed order. The first absent child aborts the bind with a
 * NullPointerException naming its resource. Only after every lookup succeeds does bind call the
 * private constructor, which stores the references unchanged.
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
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentPaymentDetailBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind, so the layout must keep a LinearLayout at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields here are all TextViewFont except the toolbar and the two ImageView fields at the
   * end. Each field is bound to the ID of the same name, written in snake case.
   */
  @NonNull
  public final TextViewFont fragmentPaymentDetailAmountMoney;

  @NonNull
  public final TextViewFont fragmentPaymentDetailTime;

  @NonNull
  public final CustomToolbar fragmentPaymentDetailToolbar;

  @NonNull
  public final TextViewFont fragmentPaymentDetailTxtMan;

  @NonNull
  public final TextViewFont fragmentPaymentDetailTxtPackageName;

  @NonNull
  public final TextViewFont fragmentPaymentDetailTxtPaymentType;

  /**
   * Bound from the ID iitem_payment_history_registration_no. Code that uses this field must spell
   * it exactly as it is written here.
   */
  @NonNull
  public final TextViewFont iitemPaymentHistoryRegistrationNo;

  @NonNull
  public final TextViewFont itemPaymentHistoryCarNumber;

  @NonNull
  public final TextViewFont itemPaymentHistoryTextTitle;

  @NonNull
  public final TextViewFont itemPaymentHistoryTextTitleTime;

  /**
   * One of only two ImageView children, looked up last because its ID sorts after all the others
   * except item_payment_image_time.
   */
  @NonNull
  public final ImageView itemPaymentImageMoney;

  @NonNull
  public final ImageView itemPaymentImageTime;

  /**
   * Private constructor that only bind calls. It assumes every argument is non-null, because bind
   * has already checked each one.
   */
  private FragmentPaymentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont fragmentPaymentDetailAmountMoney,
      @NonNull TextViewFont fragmentPaymentDetailTime,
      @NonNull CustomToolbar fragmentPaymentDetailToolbar,
      @NonNull TextViewFont fragmentPaymentDetailTxtMan,
      @NonNull TextViewFont fragmentPaymentDetailTxtPackageName,
      @NonNull TextViewFont fragmentPaymentDetailTxtPaymentType,
      @NonNull TextViewFont iitemPaymentHistoryRegistrationNo,
      @NonNull TextViewFont itemPaymentHistoryCarNumber,
      @NonNull TextViewFont itemPaymentHistoryTextTitle,
      @NonNull TextViewFont itemPaymentHistoryTextTitleTime,
      @NonNull ImageView itemPaymentImageMoney, @NonNull ImageView itemPaymentImageTime) {
    this.rootView = rootView;
    this.fragmentPaymentDetailAmountMoney = fragmentPaymentDetailAmountMoney;
    this.fragmentPaymentDetailTime = fragmentPaymentDetailTime;
    this.fragmentPaymentDetailToolbar = fragmentPaymentDetailToolbar;
    this.fragmentPaymentDetailTxtMan = fragmentPaymentDetailTxtMan;
    this.fragmentPaymentDetailTxtPackageName = fragmentPaymentDetailTxtPackageName;
    this.fragmentPaymentDetailTxtPaymentType = fragmentPaymentDetailTxtPaymentType;
    this.iitemPaymentHistoryRegistrationNo = iitemPaymentHistoryRegistrationNo;
    this.itemPaymentHistoryCarNumber = itemPaymentHistoryCarNumber;
    this.itemPaymentHistoryTextTitle = itemPaymentHistoryTextTitle;
    this.itemPaymentHistoryTextTitleTime = itemPaymentHistoryTextTitleTime;
    this.itemPaymentImageMoney = itemPaymentImageMoney;
    this.itemPaymentImageTime = itemPaymentImageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is not attached, and the inflater builds no layout
    // parameters for it from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when the caller asks to attach. This keeps the return value equal
    // to the layout's root, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_payment_detail, parent, false);
    // Attaching with a null parent throws a NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a bind failure leaves the new root already inside parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means, as long as it is a LinearLayout that holds all twelve
   * IDs.
   */
  @NonNull
  public static FragmentPaymentDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order is alphabetical by ID name, so the fragment_payment_detail_ IDs come first, then
    // iitem_, then item_. For example, if fragment_payment_detail_time and
    // item_payment_image_money are both absent, only fragment_payment_detail_time appears in the
    // message.
    missingId: {
      id = R.id.fragment_payment_detail_amount_money;
      TextViewFont fragmentPaymentDetailAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentDetailAmountMoney == null) {
        break missingId;
      }

      id = R.id.fragment_payment_detail_time;
      TextViewFont fragmentPaymentDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentDetailTime == null) {
        break missingId;
      }

      id = R.id.fragment_payment_detail_toolbar;
      CustomToolbar fragmentPaymentDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentDetailToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_payment_detail_txt_man;
      TextViewFont fragmentPaymentDetailTxtMan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentDetailTxtMan == null) {
        break missingId;
      }

      id = R.id.fragment_payment_detail_txt_package_name;
      TextViewFont fragmentPaymentDetailTxtPackageName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentDetailTxtPackageName == null) {
        break missingId;
      }

      id = R.id.fragment_payment_detail_txt_payment_type;
      TextViewFont fragmentPaymentDetailTxtPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentDetailTxtPaymentType == null) {
        break missingId;
      }

      // The ID starts with iitem, so it sorts ahead of every item_ ID and is checked before them.
      id = R.id.iitem_payment_history_registration_no;
      TextViewFont iitemPaymentHistoryRegistrationNo = ViewBindings.findChildViewById(rootView, id);
      if (iitemPaymentHistoryRegistrationNo == null) {
        break missingId;
      }

      id = R.id.item_payment_history_car_number;
      TextViewFont itemPaymentHistoryCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentHistoryCarNumber == null) {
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

      // Reached only after all twelve lookups succeed. The cast of rootView happens after them, so
      // a missing child is reported before a wrong root type.
      return new FragmentPaymentDetailBinding((LinearLayout) rootView,
          fragmentPaymentDetailAmountMoney, fragmentPaymentDetailTime, fragmentPaymentDetailToolbar,
          fragmentPaymentDetailTxtMan, fragmentPaymentDetailTxtPackageName,
          fragmentPaymentDetailTxtPaymentType, iitemPaymentHistoryRegistrationNo,
          itemPaymentHistoryCarNumber, itemPaymentHistoryTextTitle, itemPaymentHistoryTextTitleTime,
          itemPaymentImageMoney, itemPaymentImageTime);
    }
    // The message carries the full resource name, such as
    // "com.jalrolix.vtrackingv2:id/item_payment_image_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, because the block's normal path returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
