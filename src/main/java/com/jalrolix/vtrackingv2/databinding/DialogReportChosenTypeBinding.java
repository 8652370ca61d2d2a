/*
 * Binds the dialog_report_chosen_type layout to typed fields: a LinearLayout root with an
 * ImageView, a RecyclerView and two TextViewFont children. inflate hands the new tree to bind.
 * bind looks up the four children in order and returns the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first absent id.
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

public final class DialogReportChosenTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate view from dialogReportTypeButtonClose, found by its own id. The other three ids
   * match those in DialogProvinceBinding, but here the root is a LinearLayout.
   */
  @NonNull
  public final ImageView btnCloseDialog;

  @NonNull
  public final RecyclerView dialogReportChoosenRecyclerview;

  @NonNull
  public final TextViewFont dialogReportChoosenText;

  @NonNull
  public final TextViewFont dialogReportTypeButtonClose;

  private DialogReportChosenTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseDialog, @NonNull RecyclerView dialogReportChoosenRecyclerview,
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
  public static DialogReportChosenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportChosenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; attaching follows only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_report_chosen_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportChosenTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_close_dialog is checked first, so it is the id reported whenever it is missing,
      // whatever the state of the other three.
      id = R.id.btn_close_dialog;
      ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new DialogReportChosenTypeBinding((LinearLayout) rootView, btnCloseDialog,
          dialogReportChoosenRecyclerview, dialogReportChoosenText, dialogReportTypeButtonClose);
    }
    // Reached only by a break, so id names the failed lookup in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
