/*
 * Wraps the item_detail_space layout, whose root is a LinearLayout, and gives callers that root
 * through getRoot and through the divider field. Both inflate overloads end in bind, which checks
 * for null and casts the root.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrolix.vtrackingv2.R;

public final class ItemDetailSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divider;

  private ItemDetailSpaceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_detail_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here: divider and rootView are the same LinearLayout object.
    LinearLayout divider = (LinearLayout) rootView;

    return new ItemDetailSpaceBinding((LinearLayout) rootView, divider);
  }
}
