/*
 * Binds the item_warning layout. inflate inflates the layout without attaching it, adds the root
 * to parent only when asked, and calls bind. bind collects the image, two TextViewFont texts and
 * the rlInMain and rlMain layouts by id, and constructs the binding only when none of them is
 * null. itemWarningLn is the RelativeLayout root itself, so it and getRoot return the same object.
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

public final class ItemWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemWarningImage;

  @NonNull
  public final RelativeLayout itemWarningLn;

  @NonNull
  public final TextViewFont itemWarningNumber;

  @NonNull
  public final TextViewFont itemWarningText;

  @NonNull
  public final RelativeLayout rlInMain;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Takes every view already resolved; nothing here checks for null, which bind ensures before
   * calling.
   */
  private ItemWarningBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemWarningImage,
      @NonNull RelativeLayout itemWarningLn, @NonNull TextViewFont itemWarningNumber,
      @NonNull TextViewFont itemWarningText, @NonNull RelativeLayout rlInMain,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.itemWarningImage = itemWarningImage;
    this.itemWarningLn = itemWarningLn;
    this.itemWarningNumber = itemWarningNumber;
    this.itemWarningText = itemWarningText;
    this.rlInMain = rlInMain;
    this.rlMain = rlMain;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so the root's layout params come from it, but attachToRoot false so
    // that the layout root, not parent, is returned to bind.
    View root = inflater.inflate(R.layout.item_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_warning_image;
      ImageView itemWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningImage == null) {
        break missingId;
      }

      // No lookup and no check: this is the root cast to RelativeLayout, and a root of another
      // type fails here with ClassCastException before the later views are searched.
      RelativeLayout itemWarningLn = (RelativeLayout) rootView;

      id = R.id.item_warning_number;
      TextViewFont itemWarningNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningNumber == null) {
        break missingId;
      }

      id = R.id.item_warning_text;
      TextViewFont itemWarningText = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningText == null) {
        break missingId;
      }

      // rlInMain and rlMain are children found by id, distinct from the root held in
      // itemWarningLn.
      id = R.id.rl_in_main;
      RelativeLayout rlInMain = ViewBindings.findChildViewById(rootView, id);
      if (rlInMain == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      return new ItemWarningBinding((RelativeLayout) rootView, itemWarningImage, itemWarningLn,
          itemWarningNumber, itemWarningText, rlInMain, rlMain);
    }
    // Reached only through a break, so id names the first view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
