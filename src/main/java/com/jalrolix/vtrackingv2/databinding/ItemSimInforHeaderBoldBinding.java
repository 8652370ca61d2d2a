/*
 * Gives typed access to the divider and name text of the item_sim_infor_header_bold layout.
 * inflate creates the view tree and passes its root to bind. bind looks up both children by ID in
 * order and throws if either is absent, naming it by its resource name.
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

public final class ItemSimInforHeaderBoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a child by ID, so it is a separate view from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextViewFont itemSimInforHeaderTextName;

  private ItemSimInforHeaderBoldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divider, @NonNull TextViewFont itemSimInforHeaderTextName) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemSimInforHeaderTextName = itemSimInforHeaderTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimInforHeaderBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimInforHeaderBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sim_infor_header_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimInforHeaderBoldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast only at construction. With a root of the wrong type, both lookups still
      // run and the cast then throws ClassCastException.
      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_sim_infor_header_text_name;
      TextViewFont itemSimInforHeaderTextName = ViewBindings.findChildViewById(rootView, id);
      if (itemSimInforHeaderTextName == null) {
        break missingId;
      }

      return new ItemSimInforHeaderBoldBinding((LinearLayout) rootView, divider, itemSimInforHeaderTextName);
    }
    // With divider missing, id is R.id.divider and the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
