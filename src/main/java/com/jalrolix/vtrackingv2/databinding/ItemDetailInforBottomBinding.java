/*
 * Binds an item_detail_infor_bottom layout: a LinearLayout root that doubles as the container
 * field, plus an image, two text views and a nested LinearLayout with id layout. inflate builds
 * the root detached, may attach it to a parent, and hands it to bind. bind casts the root first,
 * then looks up the four children in a fixed order and throws a NullPointerException naming the
 * first one not found.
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

public final class ItemDetailInforBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, cast in bind, not a separate child view.
   */
  @NonNull
  public final LinearLayout itemDetailInforBottomContainer;

  @NonNull
  public final ImageView itemDetailInforBottomImage;

  @NonNull
  public final TextViewFont itemDetailInforBottomTextInfor;

  @NonNull
  public final TextViewFont itemDetailInforBottomTextName;

  /**
   * Found beneath the root by the id layout, so it is a different view from the container.
   */
  @NonNull
  public final LinearLayout layout;

  private ItemDetailInforBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemDetailInforBottomContainer,
      @NonNull ImageView itemDetailInforBottomImage,
      @NonNull TextViewFont itemDetailInforBottomTextInfor,
      @NonNull TextViewFont itemDetailInforBottomTextName, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.itemDetailInforBottomContainer = itemDetailInforBottomContainer;
    this.itemDetailInforBottomImage = itemDetailInforBottomImage;
    this.itemDetailInforBottomTextInfor = itemDetailInforBottomTextInfor;
    this.itemDetailInforBottomTextName = itemDetailInforBottomTextName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view with no container layout parameters.
   */
  @NonNull
  public static ItemDetailInforBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailInforBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the item root itself, which addView
    // then attaches once; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_detail_infor_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailInforBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast ahead of the lookups, so a wrongly typed root throws ClassCastException and never
      // reaches the missing-id message.
      LinearLayout itemDetailInforBottomContainer = (LinearLayout) rootView;

      // Children are looked up as image, text_infor, text_name, then layout; each id is stored
      // first so a break leaves it naming the missing view.
      id = R.id.item_detail_infor_bottom_image;
      ImageView itemDetailInforBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailInforBottomImage == null) {
        break missingId;
      }

      id = R.id.item_detail_infor_bottom_text_infor;
      TextViewFont itemDetailInforBottomTextInfor = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailInforBottomTextInfor == null) {
        break missingId;
      }

      id = R.id.item_detail_infor_bottom_text_name;
      TextViewFont itemDetailInforBottomTextName = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailInforBottomTextName == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // All four lookups succeeded; the root goes in twice, as rootView and as the container.
      return new ItemDetailInforBottomBinding((LinearLayout) rootView, itemDetailInforBottomContainer,
          itemDetailInforBottomImage, itemDetailInforBottomTextInfor, itemDetailInforBottomTextName,
          layout);
    }
    // Example: if only the bottom text_name view is absent, id equals
    // R.id.item_detail_infor_bottom_text_name here and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
