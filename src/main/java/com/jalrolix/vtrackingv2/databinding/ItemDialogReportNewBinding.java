/*
 * Binds the item_dialog_report_new layout: a RelativeLayout root containing an ImageView
 * item_dialog_image_check, a TextViewFont item_dialog_report_text and a View viewdiv. Both inflate
 * overloads route into bind, which checks the three children in that fixed order and reuses the
 * root as itemDialogReportLn. The binding is built only when all three children are found, and it
 * then holds direct references to them.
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

public final class ItemDialogReportNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemDialogImageCheck;

  @NonNull
  public final RelativeLayout itemDialogReportLn;

  @NonNull
  public final TextViewFont itemDialogReportText;

  /**
   * Typed as a plain View, so the lookup accepts any view class that carries the viewdiv id.
   */
  @NonNull
  public final View viewdiv;

  private ItemDialogReportNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemDialogImageCheck, @NonNull RelativeLayout itemDialogReportLn,
      @NonNull TextViewFont itemDialogReportText, @NonNull View viewdiv) {
    this.rootView = rootView;
    this.itemDialogImageCheck = itemDialogImageCheck;
    this.itemDialogReportLn = itemDialogReportLn;
    this.itemDialogReportText = itemDialogReportText;
    this.viewdiv = viewdiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, in which case it supplies no layout params and attachToParent must
    // be false.
    View root = inflater.inflate(R.layout.item_dialog_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogReportNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_dialog_image_check;
      ImageView itemDialogImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogImageCheck == null) {
        break missingId;
      }

      // No lookup happens for the root, so this step cannot break out; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemDialogReportLn = (RelativeLayout) rootView;

      id = R.id.item_dialog_report_text;
      TextViewFont itemDialogReportText = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogReportText == null) {
        break missingId;
      }

      // Checked last: if both the text view and viewdiv are missing, the error names
      // item_dialog_report_text.
      id = R.id.viewdiv;
      View viewdiv = ViewBindings.findChildViewById(rootView, id);
      if (viewdiv == null) {
        break missingId;
      }

      return new ItemDialogReportNewBinding((RelativeLayout) rootView, itemDialogImageCheck,
          itemDialogReportLn, itemDialogReportText, viewdiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
