/*
 * Binds the view_map_marker layout: a LinearLayout root with two TextViewFont views, two
 * ImageViews, a nested LinearLayout and a plain View. inflate creates the layout and hands it to
 * bind. bind looks up the six children in a fixed order and constructs the binding; the first
 * absent child triggers a NullPointerException carrying its resource name. Two of the IDs,
 * view_map_title_imgv_status and view_map_title_txt_car, are also the ones the map-title binding
 * resolves, so code setting those views works the same on either layout.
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

public final class ViewMapMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind by R.id.code_car.
   */
  @NonNull
  public final TextViewFont codeCar;

  @NonNull
  public final LinearLayout llCodeCar;

  @NonNull
  public final ImageView viewMapMarkerImg;

  @NonNull
  public final ImageView viewMapTitleImgvStatus;

  @NonNull
  public final TextViewFont viewMapTitleTxtCar;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSpace;

  private ViewMapMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextViewFont codeCar,
      @NonNull LinearLayout llCodeCar, @NonNull ImageView viewMapMarkerImg,
      @NonNull ImageView viewMapTitleImgvStatus, @NonNull TextViewFont viewMapTitleTxtCar,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.codeCar = codeCar;
    this.llCodeCar = llCodeCar;
    this.viewMapMarkerImg = viewMapMarkerImg;
    this.viewMapTitleImgvStatus = viewMapTitleImgvStatus;
    this.viewMapTitleTxtCar = viewMapTitleTxtCar;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; attachment happens only through the addView call below.
    View root = inflater.inflate(R.layout.view_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMarkerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in the listed order. If several views are absent, the exception names only the
      // earliest one, for example code_car before ll_code_car.
      id = R.id.code_car;
      TextViewFont codeCar = ViewBindings.findChildViewById(rootView, id);
      if (codeCar == null) {
        break missingId;
      }

      id = R.id.ll_code_car;
      LinearLayout llCodeCar = ViewBindings.findChildViewById(rootView, id);
      if (llCodeCar == null) {
        break missingId;
      }

      id = R.id.view_map_marker_img;
      ImageView viewMapMarkerImg = ViewBindings.findChildViewById(rootView, id);
      if (viewMapMarkerImg == null) {
        break missingId;
      }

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

      id = R.id.view_space;
      // Even a plain View goes through findChildViewById, so the only requirement is that some
      // view with this ID exists beneath the root.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ViewMapMarkerBinding((LinearLayout) rootView, codeCar, llCodeCar, viewMapMarkerImg,
          viewMapTitleImgvStatus, viewMapTitleTxtCar, viewSpace);
    }
    // Converts the ID left in id by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
