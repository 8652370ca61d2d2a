/*
 * Inflates or wraps the view_edittext_search layout and exposes two looked-up children plus the
 * root itself as typed fields. Both inflate overloads delegate to bind, which checks the two ids
 * in order, throws on the first absent one and builds the binding otherwise.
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
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;

public final class ViewEdittextSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewSearchCarButtonClear;

  @NonNull
  public final EditTextFont viewSearchCarEdittextSearch;

  /**
   * Holds the same object as rootView, so it is the view getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout viewSearchCarRlt;

  private ViewEdittextSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewSearchCarButtonClear,
      @NonNull EditTextFont viewSearchCarEdittextSearch,
      @NonNull RelativeLayout viewSearchCarRlt) {
    this.rootView = rootView;
    this.viewSearchCarButtonClear = viewSearchCarButtonClear;
    this.viewSearchCarEdittextSearch = viewSearchCarEdittextSearch;
    this.viewSearchCarRlt = viewSearchCarRlt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEdittextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEdittextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand; with attachToParent true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_edittext_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEdittextSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.view_search_car_button_clear;
      ImageView viewSearchCarButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchCarButtonClear == null) {
        break missingId;
      }

      id = R.id.view_search_car_edittext_search;
      EditTextFont viewSearchCarEdittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchCarEdittextSearch == null) {
        break missingId;
      }

      // No search happens here: the root is cast directly, so this field can never trigger the
      // missing-view error, and a root that is not a RelativeLayout throws ClassCastException at
      // this point.
      RelativeLayout viewSearchCarRlt = (RelativeLayout) rootView;

      return new ViewEdittextSearchBinding((RelativeLayout) rootView, viewSearchCarButtonClear,
          viewSearchCarEdittextSearch, viewSearchCarRlt);
    }
    // id still holds whichever of the two ids returned null. For example, if the ImageView is
    // absent the message ends with id/view_search_car_button_clear, and the second lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
