/*
 * Wraps the view_autocomplete_textview layout, a LinearLayout root holding a TextViewFont and an
 * ImageView, in a typed holder. inflate loads the layout and passes its root to bind, which
 * resolves both children and builds the binding, or throws on the first one that is missing.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ViewAutocompleteTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont autoCompleteItem;

  @NonNull
  public final ImageView imgData;

  private ViewAutocompleteTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont autoCompleteItem, @NonNull ImageView imgData) {
    this.rootView = rootView;
    this.autoCompleteItem = autoCompleteItem;
    this.imgData = imgData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutocompleteTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutocompleteTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching happens on the next line and
    // only when asked, so a null parent is accepted unless attachToParent is true.
    View root = inflater.inflate(R.layout.view_autocomplete_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * autoCompleteItem is checked before img_data, so when both are missing the message names
   * autoCompleteItem. A root that is not a LinearLayout passes both lookups and then fails with
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static ViewAutocompleteTextviewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.autoCompleteItem;
      TextViewFont autoCompleteItem = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteItem == null) {
        break missingId;
      }

      id = R.id.img_data;
      ImageView imgData = ViewBindings.findChildViewById(rootView, id);
      if (imgData == null) {
        break missingId;
      }

      return new ViewAutocompleteTextviewBinding((LinearLayout) rootView, autoCompleteItem,
          imgData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
