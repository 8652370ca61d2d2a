/*
 * Binds the item_dialog_report layout, whose LinearLayout root holds an ImageView
 * item_dialog_image_check and a TextViewFont item_dialog_report_text. The inflate overloads
 * inflate the view detached, optionally add it to the given parent, and then call bind. bind looks
 * up the image first and the text second, and reuses the root as itemDialogReportLn. It throws a
 * NullPointerException naming the first absent id.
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

public final class ItemDialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDialogImageCheck;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout itemDialogReportLn;

  @NonNull
  public final TextViewFont itemDialogReportText;

  private ItemDialogReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemDialogImageCheck, @NonNull LinearLayout itemDialogReportLn,
      @NonNull TextViewFont itemDialogReportText) {
    this.rootView = rootView;
    this.itemDialogImageCheck = itemDialogImageCheck;
    this.itemDialogReportLn = itemDialogReportLn;
    this.itemDialogReportText = itemDialogReportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_report, parent, false);
    // If attachToParent is true and parent is null, addView throws; the one-argument overload
    // passes a null parent with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_dialog_image_check;
      // If a view with this id exists but is not an ImageView, this fails with ClassCastException
      // rather than with the missing-view message.
      ImageView itemDialogImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogImageCheck == null) {
        break missingId;
      }

      LinearLayout itemDialogReportLn = (LinearLayout) rootView;

      id = R.id.item_dialog_report_text;
      TextViewFont itemDialogReportText = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogReportText == null) {
        break missingId;
      }

      return new ItemDialogReportBinding((LinearLayout) rootView, itemDialogImageCheck,
          itemDialogReportLn, itemDialogReportText);
    }
    // With both children missing, only the image id is reported, since the first break leaves id
    // at item_dialog_image_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
