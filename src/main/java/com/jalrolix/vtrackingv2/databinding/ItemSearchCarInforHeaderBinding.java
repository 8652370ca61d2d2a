/*
 * Binds the item_search_car_infor_header layout: a LinearLayout root holding an expand ImageView
 * and a TextViewFont. inflate creates the view hierarchy and delegates to bind. bind finds the two
 * children by id and throws a NullPointerException naming the first one absent. The root is stored
 * both as rootView and as the public container field.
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

public final class ItemSearchCarInforHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so changes made through container affect getRoot as well.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView itemSearchCarInforHeaderExpand;

  @NonNull
  public final TextViewFont itemSearchCarInforHeaderText;

  private ItemSearchCarInforHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView itemSearchCarInforHeaderExpand,
      @NonNull TextViewFont itemSearchCarInforHeaderText) {
    this.rootView = rootView;
    this.container = container;
    this.itemSearchCarInforHeaderExpand = itemSearchCarInforHeaderExpand;
    this.itemSearchCarInforHeaderText = itemSearchCarInforHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCarInforHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCarInforHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and then calling addView gives the same result as attaching during
    // inflation, but always returns the layout root. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_search_car_infor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCarInforHeaderBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    missingId: {
      // The cast happens before any lookup and is not guarded by the labeled block, so a
      // non-LinearLayout root fails with ClassCastException instead of the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.item_search_car_infor_header_expand;
      // If this returns null, id already holds the expand id, so the message after the block names
      // that view.
      ImageView itemSearchCarInforHeaderExpand = ViewBindings.findChildViewById(rootView, R.id.item_search_car_infor_header_expand);
      if (itemSearchCarInforHeaderExpand == null) {
        break missingId;
      }

      id = R.id.item_search_car_infor_header_text;
      TextViewFont itemSearchCarInforHeaderText = ViewBindings.findChildViewById(rootView, R.id.item_search_car_infor_header_text);
      if (itemSearchCarInforHeaderText == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once as the container field, because both
      // refer to the bound view.
      return new ItemSearchCarInforHeaderBinding(container, container, itemSearchCarInforHeaderExpand,
          itemSearchCarInforHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
