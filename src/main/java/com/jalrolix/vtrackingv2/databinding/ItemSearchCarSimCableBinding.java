/*
 * Gives typed access to the item_search_car_sim_cable layout: a clear ImageView, a TextViewFont
 * used as a button and an EditTextFont for a number, all inside a LinearLayout root. inflate
 * produces the view tree and bind resolves the three children by id. bind either returns a binding
 * with all three children set or throws, naming the first child it could not find. None of the
 * public fields refers to the root.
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
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemSearchCarSimCableBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSearchCarInforClear;

  @NonNull
  public final TextViewFont itemSearchCarInforSimButton;

  @NonNull
  public final EditTextFont itemSearchCarInforSimNumber;

  private ItemSearchCarSimCableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSearchCarInforClear,
      @NonNull TextViewFont itemSearchCarInforSimButton,
      @NonNull EditTextFont itemSearchCarInforSimNumber) {
    this.rootView = rootView;
    this.itemSearchCarInforClear = itemSearchCarInforClear;
    this.itemSearchCarInforSimButton = itemSearchCarInforSimButton;
    this.itemSearchCarInforSimNumber = itemSearchCarInforSimNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCarSimCableBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached; the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCarSimCableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. With attachToParent true and parent null, addView
    // throws.
    View root = inflater.inflate(R.layout.item_search_car_sim_cable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCarSimCableBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // Lookup order is clear, sim button, sim number. For example, with the button and the number
    // both missing, the loop breaks at the button and the message names
    // item_search_car_infor_sim_button.
    missingId: {
      id = R.id.item_search_car_infor_clear;
      ImageView itemSearchCarInforClear = ViewBindings.findChildViewById(rootView, R.id.item_search_car_infor_clear);
      if (itemSearchCarInforClear == null) {
        break missingId;
      }

      id = R.id.item_search_car_infor_sim_button;
      TextViewFont itemSearchCarInforSimButton = ViewBindings.findChildViewById(rootView, R.id.item_search_car_infor_sim_button);
      if (itemSearchCarInforSimButton == null) {
        break missingId;
      }

      id = R.id.item_search_car_infor_sim_number;
      EditTextFont itemSearchCarInforSimNumber = ViewBindings.findChildViewById(rootView, R.id.item_search_car_infor_sim_number);
      if (itemSearchCarInforSimNumber == null) {
        break missingId;
      }

      // The root cast is only checked here, after all three lookups. A root of another type throws
      // ClassCastException, not the missing-view error.
      return new ItemSearchCarSimCableBinding((LinearLayout) rootView, itemSearchCarInforClear,
          itemSearchCarInforSimButton, itemSearchCarInforSimNumber);
    }
    // Resolves id to its full resource name for the error text; it is reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
