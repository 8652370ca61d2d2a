/*
 * Binds the dialog_car_search_chosen_type layout, a LinearLayout holding a close icon, a recycler
 * view and two TextViewFont views, one of which has a close-button id. inflate produces the tree,
 * and bind resolves the four children in the order close icon, recycler view, chosen text, close
 * text. It returns a binding only when each of them is present. An absent id makes bind throw with
 * that id's resource name, so the layout and these field names must change together.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class DialogCarSearchChosenTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView close control, separate from the text close view below. bind requires both.
   */
  @NonNull
  public final ImageView btnCloseDialog;

  /**
   * Only the view reference is held here. No adapter or layout manager is set, so the caller must
   * supply them before any items appear.
   */
  @NonNull
  public final RecyclerView dialogReportChoosenRecyclerview;

  @NonNull
  public final TextViewFont dialogReportChoosenText;

  @NonNull
  public final TextViewFont dialogReportTypeButtonClose;

  private DialogCarSearchChosenTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseDialog,
      @NonNull RecyclerView dialogReportChoosenRecyclerview,
      @NonNull TextViewFont dialogReportChoosenText,
      @NonNull TextViewFont dialogReportTypeButtonClose) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.dialogReportChoosenRecyclerview = dialogReportChoosenRecyclerview;
    this.dialogReportChoosenText = dialogReportChoosenText;
    this.dialogReportTypeButtonClose = dialogReportTypeButtonClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarSearchChosenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarSearchChosenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root. With true it would return the
    // parent, and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.dialog_car_search_chosen_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarSearchChosenTypeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the one that is missing.
    int id;
    missingId: {
      id = R.id.btn_close_dialog;
      ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      // If the close icon exists but the recycler view is missing, the error reports
      // dialog_report_choosen_recyclerview, and the later ids are not looked up.
      id = R.id.dialog_report_choosen_recyclerview;
      RecyclerView dialogReportChoosenRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportChoosenRecyclerview == null) {
        break missingId;
      }

      id = R.id.dialog_report_choosen_text;
      TextViewFont dialogReportChoosenText = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportChoosenText == null) {
        break missingId;
      }

      id = R.id.dialog_report_type_button_close;
      TextViewFont dialogReportTypeButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportTypeButtonClose == null) {
        break missingId;
      }

      return new DialogCarSearchChosenTypeBinding((LinearLayout) rootView, btnCloseDialog,
          dialogReportChoosenRecyclerview, dialogReportChoosenText, dialogReportTypeButtonClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
