/*
 * Binds the view_loading layout, whose root is a LinearLayout holding a DotProgressBar. inflate
 * builds the layout and passes its root to bind. bind finds the spinner by ID, reuses the root
 * itself as the viewLoading field, and stores both in a new binding; if the spinner is absent it
 * throws a NullPointerException that names it.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.jalrolix.vtrackingv2.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dot spinner found by R.id.loading_spinner beneath the root.
   */
  @NonNull
  public final DotProgressBar loadingSpinner;

  /**
   * The same object as rootView, exposed as a public field, so changing its visibility shows or
   * hides the whole layout.
   */
  @NonNull
  public final LinearLayout viewLoading;

  private ViewLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull DotProgressBar loadingSpinner, @NonNull LinearLayout viewLoading) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.loading_spinner;
      DotProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The root gets no ID lookup; it is cast directly, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout viewLoading = (LinearLayout) rootView;

      return new ViewLoadingBinding((LinearLayout) rootView, loadingSpinner, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
