/*
 * Binds the item_search_car layout: its LinearLayout root, exposed both by getRoot and as
 * itemSearchCarLn, plus one TextViewFont found by id. bind creates the binding only when that
 * child exists. Otherwise it throws a NullPointerException that names the missing id.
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

public final class ItemSearchCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemSearchCarLn;

  @NonNull
  public final TextViewFont itemSearchCarRegistrationNumber;

  private ItemSearchCarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemSearchCarLn,
      @NonNull TextViewFont itemSearchCarRegistrationNumber) {
    this.rootView = rootView;
    this.itemSearchCarLn = itemSearchCarLn;
    this.itemSearchCarRegistrationNumber = itemSearchCarRegistrationNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind receives the layout root; attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ItemSearchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCarBinding bind(@NonNull View rootView) {
    // Only one lookup can fail, so whenever the block is left by break, id is the registration
    // number id.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout fails with a
      // ClassCastException before the child lookup runs.
      LinearLayout itemSearchCarLn = (LinearLayout) rootView;

      id = R.id.item_search_car_registration_number;
      TextViewFont itemSearchCarRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchCarRegistrationNumber == null) {
        break missingId;
      }

      return new ItemSearchCarBinding((LinearLayout) rootView, itemSearchCarLn,
          itemSearchCarRegistrationNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
