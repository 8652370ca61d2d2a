/*
 * Binds the view_loading_survey layout, which has the same shape as the plain loading layout: a
 * LinearLayout root holding a DotProgressBar. inflate creates the views and hands the root to
 * bind. bind looks up the spinner, reuses the root as viewLoading, and builds the binding, or
 * throws a NullPointerException naming the spinner's ID when it is absent.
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

public final class ViewLoadingSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by R.id.loading_spinner, the same ID the plain loading layout uses.
   */
  @NonNull
  public final DotProgressBar loadingSpinner;

  /**
   * The root view again under a second name; it and rootView refer to one object.
   */
  @NonNull
  public final LinearLayout viewLoading;

  private ViewLoadingSurveyBinding(@NonNull LinearLayout rootView,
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
  public static ViewLoadingSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never auto-attached; addView below handles
    // attachment.
    View root = inflater.inflate(R.layout.view_loading_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingSurveyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // This is the only ID lookup, so on failure id holds R.id.loading_spinner.
      id = R.id.loading_spinner;
      DotProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // Cast straight from the root without a lookup; a root of any other class throws
      // ClassCastException.
      LinearLayout viewLoading = (LinearLayout) rootView;

      return new ViewLoadingSurveyBinding((LinearLayout) rootView, loadingSpinner, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
