/*
 * Binds the view_map_title layout: a LinearLayout root holding a status ImageView and a
 * TextViewFont. inflate builds the views and passes the root to bind. bind resolves both children
 * by ID and wraps them with the root in the binding. If either child is missing, it throws a
 * NullPointerException naming that ID instead of returning.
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

public final class ViewMapTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by R.id.view_map_title_imgv_status, the same ID used in the map-marker layout.
   */
  @NonNull
  public final ImageView viewMapTitleImgvStatus;

  @NonNull
  public final TextViewFont viewMapTitleTxtCar;

  private ViewMapTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewMapTitleImgvStatus, @NonNull TextViewFont viewMapTitleTxtCar) {
    this.rootView = rootView;
    this.viewMapTitleImgvStatus = viewMapTitleImgvStatus;
    this.viewMapTitleTxtCar = viewMapTitleTxtCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false at inflation, so the inflater returns the layout's own root; the
    // root is added to the parent below only on request.
    View root = inflater.inflate(R.layout.view_map_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // With two lookups, a missing status image leaves id at view_map_title_imgv_status. If only
      // the text view is missing, id holds view_map_title_txt_car.
      id = R.id.view_map_title_imgv_status;
      ImageView viewMapTitleImgvStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewMapTitleImgvStatus == null) {
        break missingId;
      }

      id = R.id.view_map_title_txt_car;
      TextViewFont viewMapTitleTxtCar = ViewBindings.findChildViewById(rootView, id);
      if (viewMapTitleTxtCar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewMapTitleBinding((LinearLayout) rootView, viewMapTitleImgvStatus,
          viewMapTitleTxtCar);
    }
    // Reached only through a break, so id is one of the two IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
