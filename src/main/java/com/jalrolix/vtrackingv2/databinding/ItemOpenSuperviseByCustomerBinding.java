/*
 * Wraps one inflated row layout and keeps typed references to its child views, so callers do not
 * repeat id lookups. Either inflate overload turns the layout resource into a view tree and hands
 * it to bind, which finds each required child by id and passes them all to the private
 * constructor. bind can also be called directly on a view inflated elsewhere. Every field is final
 * and set once in that constructor, so a binding stays tied to the tree it was built from. A
 * missing child makes bind throw rather than return a partial binding.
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

public final class ItemOpenSuperviseByCustomerBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is kept private and exposed only through getRoot, which returns the
   * same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public child fields are filled by bind from the view with the matching id, so none is null
   * once the constructor has run.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextViewFont itemOpenSuperviseByCustomerName;

  @NonNull
  public final TextViewFont itemOpenSuperviseByCustomerTotalCar;

  @NonNull
  public final TextViewFont itemOpenSuperviseByCustomerTotalCarRunOutOfMoney;

  @NonNull
  public final TextViewFont itemOpenSuperviseByCustomerTotalCarRunOutOfMoneyText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  private ItemOpenSuperviseByCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextViewFont itemOpenSuperviseByCustomerName,
      @NonNull TextViewFont itemOpenSuperviseByCustomerTotalCar,
      @NonNull TextViewFont itemOpenSuperviseByCustomerTotalCarRunOutOfMoney,
      @NonNull TextViewFont itemOpenSuperviseByCustomerTotalCarRunOutOfMoneyText,
      @NonNull LinearLayout layout, @NonNull RelativeLayout layout1) {
    this.rootView = rootView;
    this.img = img;
    this.itemOpenSuperviseByCustomerName = itemOpenSuperviseByCustomerName;
    this.itemOpenSuperviseByCustomerTotalCar = itemOpenSuperviseByCustomerTotalCar;
    this.itemOpenSuperviseByCustomerTotalCarRunOutOfMoney = itemOpenSuperviseByCustomerTotalCarRunOutOfMoney;
    this.itemOpenSuperviseByCustomerTotalCarRunOutOfMoneyText = itemOpenSuperviseByCustomerTotalCarRunOutOfMoneyText;
    this.layout = layout;
    this.layout1 = layout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenSuperviseByCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view gets no parent layout params and is attached nowhere, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenSuperviseByCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent only
    // supplies layout params here, and the attach happens on the next lines through addView.
    View root = inflater.inflate(R.layout.item_open_supervise_by_customer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenSuperviseByCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left early, id still names the missing view. For example, if img is found but the name text
    // view is not, id holds the name view's id when the message is built.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_open_supervise_by_customer_name;
      TextViewFont itemOpenSuperviseByCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenSuperviseByCustomerName == null) {
        break missingId;
      }

      id = R.id.item_open_supervise_by_customer_total_car;
      TextViewFont itemOpenSuperviseByCustomerTotalCar = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenSuperviseByCustomerTotalCar == null) {
        break missingId;
      }

      id = R.id.item_open_supervise_by_customer_total_car_run_out_of_money;
      TextViewFont itemOpenSuperviseByCustomerTotalCarRunOutOfMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenSuperviseByCustomerTotalCarRunOutOfMoney == null) {
        break missingId;
      }

      id = R.id.item_open_supervise_by_customer_total_car_run_out_of_money_text;
      TextViewFont itemOpenSuperviseByCustomerTotalCarRunOutOfMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenSuperviseByCustomerTotalCarRunOutOfMoneyText == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type fails with
      // ClassCastException even when every child is found.
      return new ItemOpenSuperviseByCustomerBinding((LinearLayout) rootView, img,
          itemOpenSuperviseByCustomerName, itemOpenSuperviseByCustomerTotalCar,
          itemOpenSuperviseByCustomerTotalCarRunOutOfMoney,
          itemOpenSuperviseByCustomerTotalCarRunOutOfMoneyText, layout, layout1);
    }
    // Converts the numeric id into its resource name for a readable message. Only the first
    // missing view, in lookup order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
