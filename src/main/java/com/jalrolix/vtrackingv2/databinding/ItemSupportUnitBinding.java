/*
 * Binds the item_support_unit layout to typed references for its root container, a RecyclerView
 * and a TextViewFont. The inflate overloads build the layout and pass its root to bind, which
 * checks the two child ids in order and throws, naming the first one missing. The container field
 * is not looked up by id; it is the root view itself.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemSupportUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind fills it by casting the root rather than searching for
   * a child.
   */
  @NonNull
  public final LinearLayout itemSupportUnitLayoutContainer;

  @NonNull
  public final RecyclerView itemSupportUnitRecyclerviewStaff;

  @NonNull
  public final TextViewFont itemSupportUnitTextUnitName;

  private ItemSupportUnitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSupportUnitLayoutContainer,
      @NonNull RecyclerView itemSupportUnitRecyclerviewStaff,
      @NonNull TextViewFont itemSupportUnitTextUnitName) {
    this.rootView = rootView;
    this.itemSupportUnitLayoutContainer = itemSupportUnitLayoutContainer;
    this.itemSupportUnitRecyclerviewStaff = itemSupportUnitRecyclerviewStaff;
    this.itemSupportUnitTextUnitName = itemSupportUnitTextUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent while keeping
    // the returned view the layout's root. The root is added below only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_support_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportUnitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Done before any lookup and outside any null check, because the root is always present; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemSupportUnitLayoutContainer = (LinearLayout) rootView;

      id = R.id.item_support_unit_recyclerview_staff;
      RecyclerView itemSupportUnitRecyclerviewStaff = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportUnitRecyclerviewStaff == null) {
        break missingId;
      }

      id = R.id.item_support_unit_text_unit_name;
      TextViewFont itemSupportUnitTextUnitName = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportUnitTextUnitName == null) {
        break missingId;
      }

      return new ItemSupportUnitBinding((LinearLayout) rootView, itemSupportUnitLayoutContainer,
          itemSupportUnitRecyclerviewStaff, itemSupportUnitTextUnitName);
    }
    // id names the lookup that failed; for example, if the RecyclerView was found but the name
    // text was not, it resolves to item_support_unit_text_unit_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
