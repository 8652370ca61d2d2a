/*
 * Binds the view_search_car layout: a RelativeLayout root containing two ImageViews, a
 * LinearLayout, a CustomAutoCompleteView and a TextViewFont. inflate builds the layout and passes
 * its root to bind. bind resolves the five children by ID, reuses the root itself as
 * viewSearchCarRlt, and builds the binding. If a child is absent, bind throws a
 * NullPointerException naming it, so no partly filled binding is ever returned.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomAutoCompleteView;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ViewSearchCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewSearchCarButtonClear;

  @NonNull
  public final ImageView viewSearchCarButtonSearch;

  @NonNull
  public final LinearLayout viewSearchCarButtonSelectType;

  /**
   * findChildViewById is generic, so the type check happens at the assignment in bind. A view of
   * another class under this ID fails there with ClassCastException.
   */
  @NonNull
  public final CustomAutoCompleteView viewSearchCarEdittextSearch;

  /**
   * The same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final RelativeLayout viewSearchCarRlt;

  @NonNull
  public final TextViewFont viewSearchCarTextType;

  private ViewSearchCarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewSearchCarButtonClear, @NonNull ImageView viewSearchCarButtonSearch,
      @NonNull LinearLayout viewSearchCarButtonSelectType,
      @NonNull CustomAutoCompleteView viewSearchCarEdittextSearch,
      @NonNull RelativeLayout viewSearchCarRlt, @NonNull TextViewFont viewSearchCarTextType) {
    this.rootView = rootView;
    this.viewSearchCarButtonClear = viewSearchCarButtonClear;
    this.viewSearchCarButtonSearch = viewSearchCarButtonSearch;
    this.viewSearchCarButtonSelectType = viewSearchCarButtonSelectType;
    this.viewSearchCarEdittextSearch = viewSearchCarEdittextSearch;
    this.viewSearchCarRlt = viewSearchCarRlt;
    this.viewSearchCarTextType = viewSearchCarTextType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachment is done by addView below.
    View root = inflater.inflate(R.layout.view_search_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchCarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run top to bottom, so with several children absent, the message names the first,
      // starting with the clear ImageView.
      id = R.id.view_search_car_button_clear;
      ImageView viewSearchCarButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchCarButtonClear == null) {
        break missingId;
      }

      id = R.id.view_search_car_button_search;
      ImageView viewSearchCarButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchCarButtonSearch == null) {
        break missingId;
      }

      id = R.id.view_search_car_button_select_type;
      LinearLayout viewSearchCarButtonSelectType = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchCarButtonSelectType == null) {
        break missingId;
      }

      id = R.id.view_search_car_edittext_search;
      CustomAutoCompleteView viewSearchCarEdittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchCarEdittextSearch == null) {
        break missingId;
      }

      // The root is taken between two lookups but needs no ID. id still holds the edit-text ID
      // here, and the next step overwrites it before any break, so a later failure still reports
      // the right view.
      RelativeLayout viewSearchCarRlt = (RelativeLayout) rootView;

      id = R.id.view_search_car_text_type;
      TextViewFont viewSearchCarTextType = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchCarTextType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the same root was already cast above for
      // viewSearchCarRlt, so a wrong type would have failed earlier.
      return new ViewSearchCarBinding((RelativeLayout) rootView, viewSearchCarButtonClear,
          viewSearchCarButtonSearch, viewSearchCarButtonSelectType, viewSearchCarEdittextSearch,
          viewSearchCarRlt, viewSearchCarTextType);
    }
    // Turns the ID of the first missing child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
