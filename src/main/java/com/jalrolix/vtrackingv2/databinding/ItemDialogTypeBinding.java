/*
 * Binds the item_dialog_type layout: a LinearLayout root holding a RadioButton
 * item_dialog_choosen_radio_button and a TextViewFont item_dialog_report_text. inflate creates the
 * view detached, adds it to the parent only when asked, and calls bind. bind finds the radio
 * button and then the text, and reuses the root as itemDialogReportLn. The first child not found
 * ends binding with a NullPointerException carrying that child's resource name.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemDialogTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton itemDialogChoosenRadioButton;

  /**
   * The same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout itemDialogReportLn;

  @NonNull
  public final TextViewFont itemDialogReportText;

  private ItemDialogTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton itemDialogChoosenRadioButton,
      @NonNull LinearLayout itemDialogReportLn, @NonNull TextViewFont itemDialogReportText) {
    this.rootView = rootView;
    this.itemDialogChoosenRadioButton = itemDialogChoosenRadioButton;
    this.itemDialogReportLn = itemDialogReportLn;
    this.itemDialogReportText = itemDialogReportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_type, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_dialog_choosen_radio_button;
      // A view with this id that is not a RadioButton fails with ClassCastException instead of the
      // missing-view message.
      RadioButton itemDialogChoosenRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogChoosenRadioButton == null) {
        break missingId;
      }

      LinearLayout itemDialogReportLn = (LinearLayout) rootView;

      id = R.id.item_dialog_report_text;
      TextViewFont itemDialogReportText = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogReportText == null) {
        break missingId;
      }

      return new ItemDialogTypeBinding((LinearLayout) rootView, itemDialogChoosenRadioButton,
          itemDialogReportLn, itemDialogReportText);
    }
    // For example, with the radio button present and the text absent, id holds
    // item_dialog_report_text when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
