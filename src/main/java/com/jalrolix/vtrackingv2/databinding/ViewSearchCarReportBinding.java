/*
 * Gives typed access to the search-car layout: a clear button, a type selector, an autocomplete
 * search field, a type label and the RelativeLayout root. Both inflate overloads create the view
 * tree and pass it to bind, which can also wrap a tree inflated elsewhere. bind finds each child
 * by ID once and stores it in a final field. A missing child stops it with a NullPointerException
 * naming that ID, so a returned binding never holds a null view.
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

public final class ViewSearchCarReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewSearchCarButtonClear;

  @NonNull
  public final LinearLayout viewSearchCarButtonSelectType;

  @NonNull
  public final CustomAutoCompleteView viewSearchCarEdittextSearch;

  @NonNull
  public final RelativeLayout viewSearchCarRlt;

  @NonNull
  public final TextViewFont viewSearchCarTextType;

  private ViewSearchCarReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewSearchCarButtonClear,
      @NonNull LinearLayout viewSearchCarButtonSelectType,
      @NonNull CustomAutoCompleteView viewSearchCarEdittextSearch,
      @NonNull RelativeLayout viewSearchCarRlt, @NonNull TextViewFont viewSearchCarTextType) {
    this.rootView = rootView;
    this.viewSearchCarButtonClear = viewSearchCarButtonClear;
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
  public static ViewSearchCarReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchCarReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root rather than the
    // parent, while a given parent still supplies layout params. Attaching is done by hand
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_car_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchCarReportBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID being sought, so the code below
    // reports the first missing view in lookup order. For example, when only the label is absent,
    // three lookups pass and the message names view_search_car_text_type.
    missingId: {
      id = R.id.view_search_car_button_clear;
      ImageView viewSearchCarButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchCarButtonClear == null) {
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

      // Cast rather than looked up, because the ID search covers only descendants of the root; a
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout viewSearchCarRlt = (RelativeLayout) rootView;

      id = R.id.view_search_car_text_type;
      TextViewFont viewSearchCarTextType = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchCarTextType == null) {
        break missingId;
      }

      return new ViewSearchCarReportBinding((RelativeLayout) rootView, viewSearchCarButtonClear,
          viewSearchCarButtonSelectType, viewSearchCarEdittextSearch, viewSearchCarRlt,
          viewSearchCarTextType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
