/*
 * Binds the item_dialog_quick_mes_new layout: a RelativeLayout root plus a TextViewFont
 * item_dialog_report_text and a plain View viewdevi. bind exposes the root twice, as rootView and
 * as itemDialogReportLn. It then looks up the text view and viewdevi in that order and stops at
 * the first one that is absent. Both inflate overloads end in bind, so a layout missing either
 * child fails at inflation time.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemDialogQuickMesNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemDialogReportLn;

  @NonNull
  public final TextViewFont itemDialogReportText;

  @NonNull
  public final View viewdevi;

  private ItemDialogQuickMesNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemDialogReportLn, @NonNull TextViewFont itemDialogReportText,
      @NonNull View viewdevi) {
    this.rootView = rootView;
    this.itemDialogReportLn = itemDialogReportLn;
    this.itemDialogReportText = itemDialogReportText;
    this.viewdevi = viewdevi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogQuickMesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogQuickMesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_quick_mes_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogQuickMesNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This runs before id is first set, which is allowed because this step never breaks out;
      // every break comes after id holds the id just searched for.
      RelativeLayout itemDialogReportLn = (RelativeLayout) rootView;

      id = R.id.item_dialog_report_text;
      TextViewFont itemDialogReportText = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogReportText == null) {
        break missingId;
      }

      id = R.id.viewdevi;
      // viewdevi is typed as a plain View, so any widget class with this id satisfies the lookup.
      View viewdevi = ViewBindings.findChildViewById(rootView, id);
      if (viewdevi == null) {
        break missingId;
      }

      return new ItemDialogQuickMesNewBinding((RelativeLayout) rootView, itemDialogReportLn,
          itemDialogReportText, viewdevi);
    }
    // If both children are absent, the message names item_dialog_report_text because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
