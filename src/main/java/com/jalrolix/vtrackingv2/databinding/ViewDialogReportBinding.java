/*
 * Wraps the view_dialog_report layout, exposing only its ConstraintLayout root through getRoot();
 * no child views are looked up. Both inflate overloads inflate detached, attach on request, and
 * end in bind.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrolix.vtrackingv2.R;

public final class ViewDialogReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewDialogReportBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogReportBinding bind(@NonNull View rootView) {
    // Explicit check since no lookup touches rootView here; without it a null would pass the cast
    // and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDialogReportBinding((ConstraintLayout) rootView);
  }
}
