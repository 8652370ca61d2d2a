/*
 * Holds typed references to the views of the item_search_car_infor layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated view to bind. Both paths end in bind, which looks up each required child by
 * id and hands the results to the private constructor. If any lookup fails, bind throws instead of
 * returning a partly filled object, so a returned instance never has a null field. The root view
 * is exposed twice: through getRoot and as itemDetailInforContainer.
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

public final class ItemSearchCarInforBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns it, and it is the same object as
   * itemDetailInforContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Not a child lookup: bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout itemDetailInforContainer;

  @NonNull
  public final ImageView itemDetailInforImage;

  @NonNull
  public final TextViewFont itemDetailInforTextInfor;

  @NonNull
  public final TextViewFont itemDetailInforTextName;

  @NonNull
  public final RelativeLayout layout;

  private ItemSearchCarInforBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout container,
      @NonNull LinearLayout itemDetailInforContainer, @NonNull ImageView itemDetailInforImage,
      @NonNull TextViewFont itemDetailInforTextInfor, @NonNull TextViewFont itemDetailInforTextName,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.container = container;
    this.itemDetailInforContainer = itemDetailInforContainer;
    this.itemDetailInforImage = itemDetailInforImage;
    this.itemDetailInforTextInfor = itemDetailInforTextInfor;
    this.itemDetailInforTextName = itemDetailInforTextName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCarInforBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCarInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so root is
    // the inflated layout and not the parent. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_search_car_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCarInforBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // Each step stores its id before the lookup and breaks out on null. After the block, id
    // therefore names the first view that was missing. The normal return inside the block skips
    // the throw.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed view is not a LinearLayout.
      LinearLayout itemDetailInforContainer = (LinearLayout) rootView;

      id = R.id.item_detail_infor_image;
      ImageView itemDetailInforImage = ViewBindings.findChildViewById(rootView, R.id.item_detail_infor_image);
      if (itemDetailInforImage == null) {
        break missingId;
      }

      id = R.id.item_detail_infor_text_infor;
      TextViewFont itemDetailInforTextInfor = ViewBindings.findChildViewById(rootView, R.id.item_detail_infor_text_infor);
      if (itemDetailInforTextInfor == null) {
        break missingId;
      }

      id = R.id.item_detail_infor_text_name;
      TextViewFont itemDetailInforTextName = ViewBindings.findChildViewById(rootView, R.id.item_detail_infor_text_name);
      if (itemDetailInforTextName == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      // Reached only after the four child lookups, container, image, info text, name text and
      // layout, all succeeded.
      return new ItemSearchCarInforBinding((LinearLayout) rootView, container,
          itemDetailInforContainer, itemDetailInforImage, itemDetailInforTextInfor,
          itemDetailInforTextName, layout);
    }
    // Converts the numeric id into its resource name, in the package:id/entry form, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
