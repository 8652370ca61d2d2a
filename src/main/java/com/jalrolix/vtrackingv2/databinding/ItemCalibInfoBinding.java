/*
 * Wraps an inflated item_calib_info layout, holding its RelativeLayout root and three typed child
 * views as public final fields so callers need no repeated lookups. Both inflate overloads build
 * the layout without attaching it, may add it to a parent, then pass the root to bind. bind
 * resolves each required child in a fixed order and fails fast on the first one it cannot find.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemCalibInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same instance, so adding it to a container
   * shows all three bound children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextFont itemCalibEditHex;

  @NonNull
  public final EditTextFont itemCalibEditLevel;

  @NonNull
  public final TextViewFont itemCalibTxtLevel;

  private ItemCalibInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextFont itemCalibEditHex, @NonNull EditTextFont itemCalibEditLevel,
      @NonNull TextViewFont itemCalibTxtLevel) {
    this.rootView = rootView;
    this.itemCalibEditHex = itemCalibEditHex;
    this.itemCalibEditLevel = itemCalibEditLevel;
    this.itemCalibTxtLevel = itemCalibTxtLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemCalibInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalibInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while attachToRoot
    // stays false so the root is attached at most once, by the addView below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calib_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalibInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the first
    // view not found, e.g. item_calib_edit_level when only the hex field exists.
    missingId: {
      id = R.id.item_calib_edit_hex;
      EditTextFont itemCalibEditHex = ViewBindings.findChildViewById(rootView, id);
      if (itemCalibEditHex == null) {
        break missingId;
      }

      id = R.id.item_calib_edit_level;
      EditTextFont itemCalibEditLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemCalibEditLevel == null) {
        break missingId;
      }

      id = R.id.item_calib_txt_level;
      TextViewFont itemCalibTxtLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemCalibTxtLevel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout, even when
      // all children were found.
      return new ItemCalibInfoBinding((RelativeLayout) rootView, itemCalibEditHex,
          itemCalibEditLevel, itemCalibTxtLevel);
    }
    // getResourceName turns the numeric id into a readable name such as
    // <package>:id/item_calib_txt_level for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
