/*
 * Binds an item_detail_infor layout whose LinearLayout root also serves as the container field,
 * alongside an image, two text views and a nested LinearLayout with id layout. inflate builds the
 * root detached, optionally adds it to a parent, and delegates to bind. bind first casts the root,
 * then resolves the four children in order and throws on the first absent one.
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

public final class ItemDetailInforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself rather than a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemDetailInforContainer;

  @NonNull
  public final ImageView itemDetailInforImage;

  @NonNull
  public final TextViewFont itemDetailInforTextInfor;

  @NonNull
  public final TextViewFont itemDetailInforTextName;

  /**
   * A nested LinearLayout found by the id layout, a different view from the root container.
   */
  @NonNull
  public final LinearLayout layout;

  private ItemDetailInforBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemDetailInforContainer, @NonNull ImageView itemDetailInforImage,
      @NonNull TextViewFont itemDetailInforTextInfor,
      @NonNull TextViewFont itemDetailInforTextName, @NonNull LinearLayout layout) {
    this.rootView = rootView;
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

  /**
   * No parent is given, so the caller must attach getRoot itself.
   */
  @NonNull
  public static ItemDetailInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent contributes layout parameters, and attachment happens
    // only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailInforBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before a missing child could be reported.
      LinearLayout itemDetailInforContainer = (LinearLayout) rootView;

      // Lookup order is image, text_infor, text_name, layout; with text_infor and layout both
      // missing, the message names text_infor.
      id = R.id.item_detail_infor_image;
      ImageView itemDetailInforImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailInforImage == null) {
        break missingId;
      }

      id = R.id.item_detail_infor_text_infor;
      TextViewFont itemDetailInforTextInfor = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailInforTextInfor == null) {
        break missingId;
      }

      id = R.id.item_detail_infor_text_name;
      TextViewFont itemDetailInforTextName = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailInforTextName == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // rootView and itemDetailInforContainer are the same reference passed in two roles.
      return new ItemDetailInforBinding((LinearLayout) rootView, itemDetailInforContainer,
          itemDetailInforImage, itemDetailInforTextInfor, itemDetailInforTextName, layout);
    }
    // Resolves the id left by the last assignment before the break into a name such as
    // <package>:id/layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
