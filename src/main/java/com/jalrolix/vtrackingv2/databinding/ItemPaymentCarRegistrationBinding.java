/*
 * Binds the payment row layout and exposes its images, four text views and three containers as
 * typed final fields. The inflate overloads create the view tree from the layout resource and hand
 * it to bind. bind looks up nine required children by id in a fixed order, then passes them with
 * the root to the private constructor. bind can also wrap a view inflated elsewhere, as long as
 * that view contains every id. A single missing child makes bind throw rather than return a
 * binding with empty fields.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemPaymentCarRegistrationBinding implements ViewBinding {
  /**
   * Root of the row, exposed through getRoot. It is the exact view that bind received, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the following public fields are assigned once in the constructor from bind's lookups,
   * and they are final, so they stay tied to one view tree.
   */
  @NonNull
  public final ImageView imgCalender;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextViewFont itemPaymentCarRegistrationNo;

  @NonNull
  public final TextViewFont itemPaymentCarRegistrationPackage;

  @NonNull
  public final TextViewFont itemPaymentCarRegistrationTextDeadlineTime;

  @NonNull
  public final TextViewFont itemPaymentCarRegistrationTextDeadlineTitle;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RelativeLayout rlItemPaymentCar;

  /**
   * Private, so a binding can only be made through bind, which guarantees that every argument was
   * found in the tree.
   */
  private ItemPaymentCarRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCalender, @NonNull ImageView imgNext,
      @NonNull TextViewFont itemPaymentCarRegistrationNo,
      @NonNull TextViewFont itemPaymentCarRegistrationPackage,
      @NonNull TextViewFont itemPaymentCarRegistrationTextDeadlineTime,
      @NonNull TextViewFont itemPaymentCarRegistrationTextDeadlineTitle,
      @NonNull LinearLayout layout, @NonNull LinearLayout llLeft,
      @NonNull RelativeLayout rlItemPaymentCar) {
    this.rootView = rootView;
    this.imgCalender = imgCalender;
    this.imgNext = imgNext;
    this.itemPaymentCarRegistrationNo = itemPaymentCarRegistrationNo;
    this.itemPaymentCarRegistrationPackage = itemPaymentCarRegistrationPackage;
    this.itemPaymentCarRegistrationTextDeadlineTime = itemPaymentCarRegistrationTextDeadlineTime;
    this.itemPaymentCarRegistrationTextDeadlineTitle = itemPaymentCarRegistrationTextDeadlineTitle;
    this.layout = layout;
    this.llLeft = llLeft;
    this.rlItemPaymentCar = rlItemPaymentCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCarRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCarRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, if given, only provides layout params, and the
    // attach is done below with addView so that bind gets the inflated root directly.
    View root = inflater.inflate(R.layout.item_payment_car_registration, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCarRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so leaving the block on a null result keeps the id of the
    // missing view. For example, if both images and the number view exist but the package view
    // does not, id is R.id.item_payment_car_registration_package when the message is built.
    missingId: {
      id = R.id.img_calender;
      ImageView imgCalender = ViewBindings.findChildViewById(rootView, id);
      if (imgCalender == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.item_payment_car_registration_no;
      TextViewFont itemPaymentCarRegistrationNo = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentCarRegistrationNo == null) {
        break missingId;
      }

      id = R.id.item_payment_car_registration_package;
      TextViewFont itemPaymentCarRegistrationPackage = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentCarRegistrationPackage == null) {
        break missingId;
      }

      id = R.id.item_payment_car_registration_text_deadline_time;
      TextViewFont itemPaymentCarRegistrationTextDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentCarRegistrationTextDeadlineTime == null) {
        break missingId;
      }

      id = R.id.item_payment_car_registration_text_deadline_title;
      TextViewFont itemPaymentCarRegistrationTextDeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentCarRegistrationTextDeadlineTitle == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.rl_item_payment_car;
      RelativeLayout rlItemPaymentCar = ViewBindings.findChildViewById(rootView, id);
      if (rlItemPaymentCar == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the root to be one. A root of another view type throws
      // ClassCastException here after all nine lookups succeed.
      return new ItemPaymentCarRegistrationBinding((LinearLayout) rootView, imgCalender, imgNext,
          itemPaymentCarRegistrationNo, itemPaymentCarRegistrationPackage,
          itemPaymentCarRegistrationTextDeadlineTime, itemPaymentCarRegistrationTextDeadlineTitle,
          layout, llLeft, rlItemPaymentCar);
    }
    // Converts the stored id into its resource name for the message. Views are checked in order,
    // so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
