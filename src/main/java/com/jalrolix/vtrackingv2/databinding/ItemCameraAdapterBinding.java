/*
 * Binds an item_camera_adapter layout: a LinearLayout root holding three checkboxes and four text
 * views, exposed as public final fields. Callers either inflate, which builds the layout detached
 * and may add it to a parent, or call bind on a view that is already inflated. Both paths end in
 * bind, which looks up the seven children in a fixed order and throws on the first one absent, so
 * a returned binding never holds a null field.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemCameraAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbX;

  @NonNull
  public final CheckBox cbY;

  @NonNull
  public final CheckBox cbZ;

  @NonNull
  public final TextViewFont txtTitle;

  @NonNull
  public final TextViewFont txtX;

  @NonNull
  public final TextViewFont txtY;

  @NonNull
  public final TextViewFont txtZ;

  private ItemCameraAdapterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbX,
      @NonNull CheckBox cbY, @NonNull CheckBox cbZ, @NonNull TextViewFont txtTitle,
      @NonNull TextViewFont txtX, @NonNull TextViewFont txtY, @NonNull TextViewFont txtZ) {
    this.rootView = rootView;
    this.cbX = cbX;
    this.cbY = cbY;
    this.cbZ = cbZ;
    this.txtTitle = txtTitle;
    this.txtX = txtX;
    this.txtY = txtY;
    this.txtZ = txtZ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root its layout parameters
    // without attaching it, so the explicit addView is the only attachment; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_camera_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cb_x, cb_y, cb_z, txt_title, txt_x, txt_y, txt_z; if both cb_y and txt_z are
    // missing, only cb_y is reported because the block exits at the first null.
    missingId: {
      id = R.id.cb_x;
      CheckBox cbX = ViewBindings.findChildViewById(rootView, id);
      if (cbX == null) {
        break missingId;
      }

      id = R.id.cb_y;
      CheckBox cbY = ViewBindings.findChildViewById(rootView, id);
      if (cbY == null) {
        break missingId;
      }

      id = R.id.cb_z;
      CheckBox cbZ = ViewBindings.findChildViewById(rootView, id);
      if (cbZ == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextViewFont txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_x;
      TextViewFont txtX = ViewBindings.findChildViewById(rootView, id);
      if (txtX == null) {
        break missingId;
      }

      id = R.id.txt_y;
      TextViewFont txtY = ViewBindings.findChildViewById(rootView, id);
      if (txtY == null) {
        break missingId;
      }

      id = R.id.txt_z;
      TextViewFont txtZ = ViewBindings.findChildViewById(rootView, id);
      if (txtZ == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException for
      // any root that is not a LinearLayout.
      return new ItemCameraAdapterBinding((LinearLayout) rootView, cbX, cbY, cbZ, txtTitle, txtX,
          txtY, txtZ);
    }
    // Converts the last id assigned before the break into its resource name, of the form
    // <package>:id/txt_x, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
