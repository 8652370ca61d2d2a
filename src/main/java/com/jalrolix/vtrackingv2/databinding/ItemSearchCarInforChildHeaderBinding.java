/*
 * Wraps the item_search_car_infor_child_header layout, a LinearLayout root with a RelativeLayout
 * container, an image and a TextViewFont label, in an object with typed fields. The inflate
 * overloads build the layout and pass it to bind. bind checks the three children in a fixed order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id.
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

public final class ItemSearchCarInforChildHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is not looked up by id but cast from the view
   * handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView itemSearchCarInforChildHeaderImage;

  @NonNull
  public final TextViewFont itemSearchCarInforChildHeaderText;

  private ItemSearchCarInforChildHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView itemSearchCarInforChildHeaderImage,
      @NonNull TextViewFont itemSearchCarInforChildHeaderText) {
    this.rootView = rootView;
    this.container = container;
    this.itemSearchCarInforChildHeaderImage = itemSearchCarInforChildHeaderImage;
    this.itemSearchCarInforChildHeaderText = itemSearchCarInforChildHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCarInforChildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCarInforChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. If attachToParent is true the root is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_car_infor_child_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCarInforChildHeaderBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // Order matters only for the error: if both the image and the text were absent, the exception
    // names the image, since it is checked first.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_search_car_infor_child_header_image;
      ImageView itemSearchCarInforChildHeaderImage = ViewBindings.findChildViewById(rootView, R.id.item_search_car_infor_child_header_image);
      if (itemSearchCarInforChildHeaderImage == null) {
        break missingId;
      }

      id = R.id.item_search_car_infor_child_header_text;
      TextViewFont itemSearchCarInforChildHeaderText = ViewBindings.findChildViewById(rootView, R.id.item_search_car_infor_child_header_text);
      if (itemSearchCarInforChildHeaderText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new ItemSearchCarInforChildHeaderBinding((LinearLayout) rootView, container,
          itemSearchCarInforChildHeaderImage, itemSearchCarInforChildHeaderText);
    }
    // Runs only after a break, with id holding the last id assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
