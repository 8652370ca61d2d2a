/*
 * Gives typed access to the fragment_camera layout: a date-time icon and text, a
 * SwipeRefreshLayout and a camera RecyclerView under a LinearLayout root. Both inflate overloads
 * inflate the layout and hand its root to bind. bind checks for all four children in a fixed order
 * and throws on the first one absent. The fields are final and public, so callers wire listeners
 * and adapters directly on them once bind has succeeded.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView fragmentCameraImgDatetime;

  @NonNull
  public final RecyclerView fragmentCameraRecyclerviewCamera;

  /**
   * Found by ID among the root's descendants, so it may sit at any depth, for example around the
   * RecyclerView, as long as it lies below the root.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentCameraSwipeLayout;

  @NonNull
  public final TextViewFont fragmentCameraTxtDatetime;

  private FragmentCameraBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView fragmentCameraImgDatetime,
      @NonNull RecyclerView fragmentCameraRecyclerviewCamera,
      @NonNull SwipeRefreshLayout fragmentCameraSwipeLayout,
      @NonNull TextViewFont fragmentCameraTxtDatetime) {
    this.rootView = rootView;
    this.fragmentCameraImgDatetime = fragmentCameraImgDatetime;
    this.fragmentCameraRecyclerviewCamera = fragmentCameraRecyclerviewCamera;
    this.fragmentCameraSwipeLayout = fragmentCameraSwipeLayout;
    this.fragmentCameraTxtDatetime = fragmentCameraTxtDatetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so root is the layout's own LinearLayout and can be handed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the return value a binding for the layout, not for the parent; a
      // null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the failing view, for example
    // fragment_camera_swipe_layout when only the refresh layout is absent.
    missingId: {
      id = R.id.fragment_camera_img_datetime;
      AppCompatImageView fragmentCameraImgDatetime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraImgDatetime == null) {
        break missingId;
      }

      id = R.id.fragment_camera_recyclerview_camera;
      RecyclerView fragmentCameraRecyclerviewCamera = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraRecyclerviewCamera == null) {
        break missingId;
      }

      id = R.id.fragment_camera_swipe_layout;
      SwipeRefreshLayout fragmentCameraSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraSwipeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_camera_txt_datetime;
      TextViewFont fragmentCameraTxtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraTxtDatetime == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout root of another type throws ClassCastException
      // here.
      return new FragmentCameraBinding((LinearLayout) rootView, fragmentCameraImgDatetime,
          fragmentCameraRecyclerviewCamera, fragmentCameraSwipeLayout, fragmentCameraTxtDatetime);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
