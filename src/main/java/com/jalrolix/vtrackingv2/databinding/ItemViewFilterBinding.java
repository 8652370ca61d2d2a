/*
 * Binds the item_view_filter layout, whose root is a RelativeLayout. inflate inflates it detached,
 * optionally adds it to parent, and hands the root to bind. bind fetches six children by id in
 * declaration order and, once all are non-null, passes them and the root to the private
 * constructor. The root is stored twice, as rootView and as itemViewFilterRlt, while rlt is a
 * separate child found by lookup.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemViewFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under item_view_filter_divider is accepted.
   */
  @NonNull
  public final View itemViewFilterDivider;

  @NonNull
  public final ImageView itemViewFilterImgCheck;

  @NonNull
  public final ImageView itemViewFilterImgType;

  @NonNull
  public final RelativeLayout itemViewFilterRlt;

  @NonNull
  public final TextViewFont itemViewFilterTextNumber;

  @NonNull
  public final TextViewFont itemViewFilterTextStatus;

  /**
   * Found below the root by id, so it is a different object from itemViewFilterRlt and from what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlt;

  private ItemViewFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemViewFilterDivider, @NonNull ImageView itemViewFilterImgCheck,
      @NonNull ImageView itemViewFilterImgType, @NonNull RelativeLayout itemViewFilterRlt,
      @NonNull TextViewFont itemViewFilterTextNumber,
      @NonNull TextViewFont itemViewFilterTextStatus, @NonNull RelativeLayout rlt) {
    this.rootView = rootView;
    this.itemViewFilterDivider = itemViewFilterDivider;
    this.itemViewFilterImgCheck = itemViewFilterImgCheck;
    this.itemViewFilterImgType = itemViewFilterImgType;
    this.itemViewFilterRlt = itemViewFilterRlt;
    this.itemViewFilterTextNumber = itemViewFilterTextNumber;
    this.itemViewFilterTextStatus = itemViewFilterTextStatus;
    this.rlt = rlt;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed check jumps past the constructor call and leaves id at the missing view; for
    // example, if item_view_filter_img_check is absent, the img_type, text and rlt lookups never
    // run.
    missingId: {
      id = R.id.item_view_filter_divider;
      View itemViewFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFilterDivider == null) {
        break missingId;
      }

      id = R.id.item_view_filter_img_check;
      ImageView itemViewFilterImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFilterImgCheck == null) {
        break missingId;
      }

      id = R.id.item_view_filter_img_type;
      ImageView itemViewFilterImgType = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFilterImgType == null) {
        break missingId;
      }

      // The root cast to RelativeLayout; it needs no null check because it is the argument itself.
      RelativeLayout itemViewFilterRlt = (RelativeLayout) rootView;

      id = R.id.item_view_filter_text_number;
      TextViewFont itemViewFilterTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFilterTextNumber == null) {
        break missingId;
      }

      id = R.id.item_view_filter_text_status;
      TextViewFont itemViewFilterTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFilterTextStatus == null) {
        break missingId;
      }

      id = R.id.rlt;
      RelativeLayout rlt = ViewBindings.findChildViewById(rootView, id);
      if (rlt == null) {
        break missingId;
      }

      return new ItemViewFilterBinding((RelativeLayout) rootView, itemViewFilterDivider,
          itemViewFilterImgCheck, itemViewFilterImgType, itemViewFilterRlt,
          itemViewFilterTextNumber, itemViewFilterTextStatus, rlt);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
