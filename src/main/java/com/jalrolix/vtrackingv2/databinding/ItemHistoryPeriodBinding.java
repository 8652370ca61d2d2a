/*
 * Binds the item_history_period layout, a LinearLayout root containing a TextViewFont
 * item_history_text_name and a View with id line. bind exposes the root as both rootView and
 * itemHistoryLayoutPeriod, then looks up the text and the line in that order. Either inflate
 * overload leads to bind, so a layout lacking either child fails as soon as it is inflated.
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

public final class ItemHistoryPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemHistoryLayoutPeriod;

  @NonNull
  public final TextViewFont itemHistoryTextName;

  /**
   * Plain View type, so any view class with the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  private ItemHistoryPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemHistoryLayoutPeriod,
      @NonNull TextViewFont itemHistoryTextName, @NonNull View line) {
    this.rootView = rootView;
    this.itemHistoryLayoutPeriod = itemHistoryLayoutPeriod;
    this.itemHistoryTextName = itemHistoryTextName;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment, if requested, is done below.
    View root = inflater.inflate(R.layout.item_history_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPeriodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This runs before id is first assigned, which is allowed because no break comes before the
      // first id assignment.
      LinearLayout itemHistoryLayoutPeriod = (LinearLayout) rootView;

      id = R.id.item_history_text_name;
      TextViewFont itemHistoryTextName = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryTextName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ItemHistoryPeriodBinding((LinearLayout) rootView, itemHistoryLayoutPeriod,
          itemHistoryTextName, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both children are missing, the message names item_history_text_name, the first one
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
