/*
 * Binds an item_detail_header layout: a LinearLayout root containing a LinearLayout named divider
 * and a text view. inflate builds the view detached, may add it to a parent, and calls bind, which
 * finds divider then the text view and throws a NullPointerException naming the first id not
 * found.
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

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextViewFont itemDetailHeaderTextName;

  private ItemDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divider,
      @NonNull TextViewFont itemDetailHeaderTextName) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemDetailHeaderTextName = itemDetailHeaderTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; the explicit addView is the sole
    // attachment and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // The generic lookup is cast to LinearLayout on assignment, so a view with this id of
      // another type throws ClassCastException rather than reaching the missing-id path.
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_detail_header_text_name;
      TextViewFont itemDetailHeaderTextName = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailHeaderTextName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must itself be a LinearLayout.
      return new ItemDetailHeaderBinding((LinearLayout) rootView, divider, itemDetailHeaderTextName);
    }
    // id still holds divider or item_detail_header_text_name, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
