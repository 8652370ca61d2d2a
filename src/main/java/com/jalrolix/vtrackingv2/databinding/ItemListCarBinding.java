/*
 * Binds the R.layout.item_list_car row, whose root is a CardView, and exposes twelve child views
 * as typed final fields. inflate produces the tree and calls bind, which looks each child up by ID
 * in field order. No public field aliases the root, so rootView is reachable only through getRoot.
 * Any missing ID stops bind before construction with a NullPointerException naming it, so an
 * existing instance never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * A view binding for the item list car
 */
public final class ItemListCarBinding implements ViewBinding {
  /**
   * The CardView root; no public field refers to it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so whatever view class the layout uses for R.id.divider is accepted here
   * without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icPlace;

  @NonNull
  public final TextViewFont itemListCarAddress;

  @NonNull
  public final ImageView itemListCarDetail;

  @NonNull
  public final LinearLayout itemListCarLn;

  @NonNull
  public final RelativeLayout itemListCarRltLeft;

  @NonNull
  public final RelativeLayout itemListCarRltName;

  @NonNull
  public final TextViewFont itemListCarSpeed;

  @NonNull
  public final ImageView itemListCarStatus;

  @NonNull
  public final TextViewFont itemListCarTime;

  @NonNull
  public final TextViewFont itemListCarTxtName;

  @NonNull
  public final ImageView itemListCarType;

  /**
   * Private: bind is the only caller and has already null-checked all twelve child views, with the
   * root cast to CardView.
   */
  private ItemListCarBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull ImageView icPlace, @NonNull TextViewFont itemListCarAddress,
      @NonNull ImageView itemListCarDetail, @NonNull LinearLayout itemListCarLn,
      @NonNull RelativeLayout itemListCarRltLeft, @NonNull RelativeLayout itemListCarRltName,
      @NonNull TextViewFont itemListCarSpeed, @NonNull ImageView itemListCarStatus,
      @NonNull TextViewFont itemListCarTime, @NonNull TextViewFont itemListCarTxtName,
      @NonNull ImageView itemListCarType) {
    this.rootView = rootView;
    this.divider = divider;
    this.icPlace = icPlace;
    this.itemListCarAddress = itemListCarAddress;
    this.itemListCarDetail = itemListCarDetail;
    this.itemListCarLn = itemListCarLn;
    this.itemListCarRltLeft = itemListCarRltLeft;
    this.itemListCarRltName = itemListCarRltName;
    this.itemListCarSpeed = itemListCarSpeed;
    this.itemListCarStatus = itemListCarStatus;
    this.itemListCarTime = itemListCarTime;
    this.itemListCarTxtName = itemListCarTxtName;
    this.itemListCarType = itemListCarType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the card gets layout params from it; the
    // explicit addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView containing all twelve IDs; the checks test presence only, and a
   * view of the wrong class under a typed ID shows up as a ClassCastException at its assignment.
   */
  @NonNull
  public static ItemListCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below skips the return and lands on the error code after the block,
    // with id still naming the failed lookup.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_place;
      ImageView icPlace = ViewBindings.findChildViewById(rootView, id);
      if (icPlace == null) {
        break missingId;
      }

      id = R.id.item_list_car_address;
      TextViewFont itemListCarAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemListCarAddress == null) {
        break missingId;
      }

      id = R.id.item_list_car_detail;
      ImageView itemListCarDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemListCarDetail == null) {
        break missingId;
      }

      id = R.id.item_list_car_ln;
      LinearLayout itemListCarLn = ViewBindings.findChildViewById(rootView, id);
      if (itemListCarLn == null) {
        break missingId;
      }

      id = R.id.item_list_car_rlt_left;
      RelativeLayout itemListCarRltLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemListCarRltLeft == null) {
        break missingId;
      }

      id = R.id.item_list_car_rlt_name;
      RelativeLayout itemListCarRltName = ViewBindings.findChildViewById(rootView, id);
      if (itemListCarRltName == null) {
        break missingId;
      }

      id = R.id.item_list_car_speed;
      TextViewFont itemListCarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemListCarSpeed == null) {
        break missingId;
      }

      id = R.id.item_list_car_status;
      ImageView itemListCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemListCarStatus == null) {
        break missingId;
      }

      id = R.id.item_list_car_time;
      TextViewFont itemListCarTime = ViewBindings.findChildViewById(rootView, id);
      if (itemListCarTime == null) {
        break missingId;
      }

      id = R.id.item_list_car_txt_name;
      TextViewFont itemListCarTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemListCarTxtName == null) {
        break missingId;
      }

      id = R.id.item_list_car_type;
      ImageView itemListCarType = ViewBindings.findChildViewById(rootView, id);
      if (itemListCarType == null) {
        break missingId;
      }

      // Only reached with every lookup non-null; the root is cast to CardView here, after the
      // lookups, so a wrong root type is only detected once all children exist.
      return new ItemListCarBinding((CardView) rootView, divider, icPlace, itemListCarAddress,
          itemListCarDetail, itemListCarLn, itemListCarRltLeft, itemListCarRltName,
          itemListCarSpeed, itemListCarStatus, itemListCarTime, itemListCarTxtName,
          itemListCarType);
    }
    // Checks run in field order, so a row missing both ic_place and item_list_car_type reports
    // ic_place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
