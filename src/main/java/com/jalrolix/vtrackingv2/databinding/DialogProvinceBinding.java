/*
 * Binds the dialog_province layout's RelativeLayout root and four of its children to typed fields.
 * inflate creates the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first one missing; otherwise the private
 * constructor stores all the references.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class DialogProvinceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogReportChoosenRecyclerview;

  @NonNull
  public final TextViewFont dialogReportChoosenText;

  @NonNull
  public final TextViewFont dialogReportTypeButtonClose;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewitem;

  private DialogProvinceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogReportChoosenRecyclerview,
      @NonNull TextViewFont dialogReportChoosenText,
      @NonNull TextViewFont dialogReportTypeButtonClose, @NonNull View viewitem) {
    this.rootView = rootView;
    this.dialogReportChoosenRecyclerview = dialogReportChoosenRecyclerview;
    this.dialogReportChoosenText = dialogReportChoosenText;
    this.dialogReportTypeButtonClose = dialogReportTypeButtonClose;
    this.viewitem = viewitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params are resolved, but never attaches here.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvinceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from any check skips the return and falls through to the exception after the block.
    missingId: {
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

      id = R.id.viewitem;
      View viewitem = ViewBindings.findChildViewById(rootView, id);
      if (viewitem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups have already passed.
      return new DialogProvinceBinding((RelativeLayout) rootView, dialogReportChoosenRecyclerview,
          dialogReportChoosenText, dialogReportTypeButtonClose, viewitem);
    }
    // id still holds the lookup that failed; for example, it is dialog_report_choosen_text when
    // only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
