/*
 * Binds the R.layout.item_layout_camera views: a checkbox, two inner LinearLayouts and a
 * RecyclerView, all under a LinearLayout root. inflate creates the tree and delegates to bind,
 * which looks up the four children by ID in a fixed order and uses the root itself as
 * llLayoutCamera. An instance is built only when all four are found.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

/**
 * A view binding for the item layout camera
 */
public final class ItemLayoutCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOnCam;

  @NonNull
  public final LinearLayout llCam;

  @NonNull
  public final LinearLayout llCbCam;

  /**
   * Always the same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout llLayoutCamera;

  @NonNull
  public final RecyclerView rcvCameraV1;

  private ItemLayoutCameraBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOnCam,
      @NonNull LinearLayout llCam, @NonNull LinearLayout llCbCam,
      @NonNull LinearLayout llLayoutCamera, @NonNull RecyclerView rcvCameraV1) {
    this.rootView = rootView;
    this.cbOnCam = cbOnCam;
    this.llCam = llCam;
    this.llCbCam = llCbCam;
    this.llLayoutCamera = llLayoutCamera;
    this.rcvCameraV1 = rcvCameraV1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens in the next step and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress so the error path can name it: if cb_on_cam is found but
    // ll_cam is not, id is R.id.ll_cam at the break.
    missingId: {
      id = R.id.cb_on_cam;
      CheckBox cbOnCam = ViewBindings.findChildViewById(rootView, id);
      if (cbOnCam == null) {
        break missingId;
      }

      id = R.id.ll_cam;
      LinearLayout llCam = ViewBindings.findChildViewById(rootView, id);
      if (llCam == null) {
        break missingId;
      }

      id = R.id.ll_cb_cam;
      LinearLayout llCbCam = ViewBindings.findChildViewById(rootView, id);
      if (llCbCam == null) {
        break missingId;
      }

      // Taken from the root by cast, so this one can't be reported missing.
      LinearLayout llLayoutCamera = (LinearLayout) rootView;

      id = R.id.rcv_camera_v1;
      RecyclerView rcvCameraV1 = ViewBindings.findChildViewById(rootView, id);
      if (rcvCameraV1 == null) {
        break missingId;
      }

      return new ItemLayoutCameraBinding((LinearLayout) rootView, cbOnCam, llCam, llCbCam,
          llLayoutCamera, rcvCameraV1);
    }
    // The message carries the full resource name, package and type included, of the first missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
