/*
 * Binds the item_dialog_am_new layout, a RelativeLayout root that contains an ImageView
 * item_dialog_image_check and a TextViewFont item_dialog_report_text. bind checks the two children
 * in that order and also exposes the root itself as itemDialogReportLn, so rootView and
 * itemDialogReportLn refer to one object. Any failed lookup aborts binding with a
 * NullPointerException naming the missing id.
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

public final class ItemDialogAmNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemDialogImageCheck;

  /**
   * Set to the root view itself in bind, not found by an id lookup.
   */
  @NonNull
  public final RelativeLayout itemDialogReportLn;

  @NonNull
  public final TextViewFont itemDialogReportText;

  private ItemDialogAmNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemDialogImageCheck, @NonNull RelativeLayout itemDialogReportLn,
      @NonNull TextViewFont itemDialogReportText) {
    this.rootView = rootView;
    this.itemDialogImageCheck = itemDialogImageCheck;
    this.itemDialogReportLn = itemDialogReportLn;
    this.itemDialogReportText = itemDialogReportText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAmNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_am_new, parent, false);
    // When attachToParent is true, parent must not be null, since the view is added with an
    // explicit addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAmNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_dialog_image_check;
      ImageView itemDialogImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogImageCheck == null) {
        break missingId;
      }

      // No lookup is done for this value, so this step can never take the missing-id exit.
      RelativeLayout itemDialogReportLn = (RelativeLayout) rootView;

      id = R.id.item_dialog_report_text;
      TextViewFont itemDialogReportText = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogReportText == null) {
        break missingId;
      }

      return new ItemDialogAmNewBinding((RelativeLayout) rootView, itemDialogImageCheck,
          itemDialogReportLn, itemDialogReportText);
    }
    // Reached only through a break; for example, if the image is present but the text view is
    // missing, id holds item_dialog_report_text and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
