/*
 * Holds typed references to the views of one detail row layout, so callers can set text on them
 * without finding each view by id. The inflate overloads create the view tree from the layout
 * resource and pass it to bind, which looks up nine required children and hands them with the root
 * to the private constructor. bind may also be used alone on a view inflated elsewhere. If any
 * child is absent, bind throws instead of returning, so a binding that exists always has every
 * field set.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemOpenSuperviseDetailCustomerBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is reachable only through getRoot and is the exact view that was
   * given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public view fields are assigned once by the constructor from bind's lookups
   * and cannot be reassigned, being final.
   */
  @NonNull
  public final TextViewFont itemOpenSuperviseDetailCustomerList;

  @NonNull
  public final TextViewFont itemOpenSuperviseDetailCustomerName;

  @NonNull
  public final TextViewFont itemOpenSuperviseDetailCustomerTotalCar;

  @NonNull
  public final TextViewFont itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoney;

  @NonNull
  public final TextViewFont itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoneyText;

  @NonNull
  public final LinearLayout itemOpenSuperviseDetailLayoutList;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  private ItemOpenSuperviseDetailCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont itemOpenSuperviseDetailCustomerList,
      @NonNull TextViewFont itemOpenSuperviseDetailCustomerName,
      @NonNull TextViewFont itemOpenSuperviseDetailCustomerTotalCar,
      @NonNull TextViewFont itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoney,
      @NonNull TextViewFont itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoneyText,
      @NonNull LinearLayout itemOpenSuperviseDetailLayoutList, @NonNull LinearLayout layout,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.itemOpenSuperviseDetailCustomerList = itemOpenSuperviseDetailCustomerList;
    this.itemOpenSuperviseDetailCustomerName = itemOpenSuperviseDetailCustomerName;
    this.itemOpenSuperviseDetailCustomerTotalCar = itemOpenSuperviseDetailCustomerTotalCar;
    this.itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoney = itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoney;
    this.itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoneyText = itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoneyText;
    this.itemOpenSuperviseDetailLayoutList = itemOpenSuperviseDetailLayoutList;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenSuperviseDetailCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenSuperviseDetailCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent is used only to build layout
    // params, and attaching is done separately below so that bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.item_open_supervise_detail_customer, parent, false);
    // This path calls addView on parent without a null check, so it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root passed to bind must be the layout's own root, because bind searches for the
    // required ids among its children.
    return bind(root);
  }

  @NonNull
  public static ItemOpenSuperviseDetailCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the same order as the constructor parameters. Each one writes id first,
    // so leaving the block early keeps the failing id. For example, if the first six views exist
    // but layout does not, id equals R.id.layout when the message is built.
    missingId: {
      id = R.id.item_open_supervise_detail_customer_list;
      TextViewFont itemOpenSuperviseDetailCustomerList = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenSuperviseDetailCustomerList == null) {
        break missingId;
      }

      id = R.id.item_open_supervise_detail_customer_name;
      TextViewFont itemOpenSuperviseDetailCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenSuperviseDetailCustomerName == null) {
        break missingId;
      }

      id = R.id.item_open_supervise_detail_customer_total_car;
      TextViewFont itemOpenSuperviseDetailCustomerTotalCar = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenSuperviseDetailCustomerTotalCar == null) {
        break missingId;
      }

      id = R.id.item_open_supervise_detail_customer_total_car_run_out_of_money;
      TextViewFont itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoney == null) {
        break missingId;
      }

      id = R.id.item_open_supervise_detail_customer_total_car_run_out_of_money_text;
      TextViewFont itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoneyText == null) {
        break missingId;
      }

      id = R.id.item_open_supervise_detail_layout_list;
      LinearLayout itemOpenSuperviseDetailLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenSuperviseDetailLayoutList == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of any other view type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ItemOpenSuperviseDetailCustomerBinding((LinearLayout) rootView,
          itemOpenSuperviseDetailCustomerList, itemOpenSuperviseDetailCustomerName,
          itemOpenSuperviseDetailCustomerTotalCar, itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoney,
          itemOpenSuperviseDetailCustomerTotalCarRunOutOfMoneyText, itemOpenSuperviseDetailLayoutList,
          layout, layout1, layout2);
    }
    // Turns the stored id into its resource name for the message. Only the first missing view is
    // named, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
