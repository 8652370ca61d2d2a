/*
 * Gives typed access to the seventeen child views of the fragment_supervisor layout, whose root is
 * a FrameLayout. Controls include two RadioButtons in a RadioGroup, two RecyclerViews, a
 * CustomWebView and map, status, address and speed views. Callers either inflate, which inflates
 * the layout, optionally adds it to a parent and then calls bind, or call bind on a root they
 * already hold. bind looks up every child by id in a fixed order and returns a binding only when
 * all are present. Otherwise it throws a NullPointerException whose message carries the resource
 * name of the first missing view.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomWebView;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * The constructor is private, so the static inflate and bind methods are the only way to obtain an
 * instance. Every public field is final and set once.
 */
public final class FragmentSupervisorBinding implements ViewBinding {
  /**
   * The root is held privately and returned by getRoot. It is the same View that was passed to
   * bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCloseVideo;

  @NonNull
  public final RadioButton btnDown;

  @NonNull
  public final RadioButton btnPlayBack;

  /**
   * Unlike some other bindings with a FrameLayout root, this FrameLayout is found by its own id,
   * so it is a descendant of the root rather than the root itself.
   */
  @NonNull
  public final FrameLayout flWv;

  @NonNull
  public final ImageView fragmentSupervisorIconCarStatus;

  @NonNull
  public final ImageView fragmentSupervisorImageSpeed;

  @NonNull
  public final TextViewFont fragmentSupervisorTextAddress;

  @NonNull
  public final TextViewFont fragmentSupervisorTextCarStatus;

  @NonNull
  public final TextViewFont fragmentSupervisorTextSpeed;

  @NonNull
  public final FrameLayout fragmentVtrackingMap;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final LinearLayout rlVideo;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final RecyclerView rvVideoLive;

  @NonNull
  public final RadioGroup segmentedControlGroup;

  @NonNull
  public final CustomWebView wvStream;

  /**
   * The seventeen view arguments come in the same order as the field declarations. Many share a
   * type (ImageView, TextViewFont, RecyclerView, LinearLayout), so a reordering mistake would
   * still compile and silently swap views.
   */
  private FragmentSupervisorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseVideo, @NonNull RadioButton btnDown,
      @NonNull RadioButton btnPlayBack, @NonNull FrameLayout flWv,
      @NonNull ImageView fragmentSupervisorIconCarStatus,
      @NonNull ImageView fragmentSupervisorImageSpeed,
      @NonNull TextViewFont fragmentSupervisorTextAddress,
      @NonNull TextViewFont fragmentSupervisorTextCarStatus,
      @NonNull TextViewFont fragmentSupervisorTextSpeed, @NonNull FrameLayout fragmentVtrackingMap,
      @NonNull LinearLayout llClose, @NonNull RelativeLayout rlMain,
      @NonNull LinearLayout rlVideo, @NonNull RecyclerView rvVideo,
      @NonNull RecyclerView rvVideoLive, @NonNull RadioGroup segmentedControlGroup,
      @NonNull CustomWebView wvStream) {
    this.rootView = rootView;
    this.btnCloseVideo = btnCloseVideo;
    this.btnDown = btnDown;
    this.btnPlayBack = btnPlayBack;
    this.flWv = flWv;
    this.fragmentSupervisorIconCarStatus = fragmentSupervisorIconCarStatus;
    this.fragmentSupervisorImageSpeed = fragmentSupervisorImageSpeed;
    this.fragmentSupervisorTextAddress = fragmentSupervisorTextAddress;
    this.fragmentSupervisorTextCarStatus = fragmentSupervisorTextCarStatus;
    this.fragmentSupervisorTextSpeed = fragmentSupervisorTextSpeed;
    this.fragmentVtrackingMap = fragmentVtrackingMap;
    this.llClose = llClose;
    this.rlMain = rlMain;
    this.rlVideo = rlVideo;
    this.rvVideo = rvVideo;
    this.rvVideoLive = rvVideoLive;
    this.segmentedControlGroup = segmentedControlGroup;
    this.wvStream = wvStream;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type instead of View, narrowing ViewBinding's return type so no cast
    // is needed at call sites.
    return rootView;
  }

  @NonNull
  public static FragmentSupervisorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupervisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself. The parent only
    // supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_supervisor, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent is dereferenced, so a null parent throws a
      // NullPointerException here rather than in bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupervisorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each of the seventeen checks below breaks out of this block on the first null. The statement
    // after the block therefore runs only on failure, and the return inside runs only on success.
    missingId: {
      id = R.id.btn_close_video;
      // findChildViewById returns a generic type that is cast at this assignment. If a view has
      // this id but is not an ImageView, the result is a ClassCastException rather than the
      // missing-view error.
      ImageView btnCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseVideo == null) {
        break missingId;
      }

      id = R.id.btn_down;
      RadioButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_playBack;
      RadioButton btnPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayBack == null) {
        break missingId;
      }

      id = R.id.fl_wv;
      FrameLayout flWv = ViewBindings.findChildViewById(rootView, id);
      if (flWv == null) {
        break missingId;
      }

      id = R.id.fragment_supervisor_icon_car_status;
      ImageView fragmentSupervisorIconCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSupervisorIconCarStatus == null) {
        break missingId;
      }

      id = R.id.fragment_supervisor_image_speed;
      ImageView fragmentSupervisorImageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSupervisorImageSpeed == null) {
        break missingId;
      }

      id = R.id.fragment_supervisor_text_address;
      TextViewFont fragmentSupervisorTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSupervisorTextAddress == null) {
        break missingId;
      }

      id = R.id.fragment_supervisor_text_car_status;
      TextViewFont fragmentSupervisorTextCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSupervisorTextCarStatus == null) {
        break missingId;
      }

      id = R.id.fragment_supervisor_text_speed;
      TextViewFont fragmentSupervisorTextSpeed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSupervisorTextSpeed == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_map;
      FrameLayout fragmentVtrackingMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingMap == null) {
        break missingId;
      }

      // Order matters for diagnostics only. If a layout lacked both ll_close and wv_stream, the
      // exception would name ll_close, because this check runs first and the later ones never
      // execute.
      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_video;
      LinearLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.rv_video_live;
      RecyclerView rvVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoLive == null) {
        break missingId;
      }

      id = R.id.segmented_control_group;
      RadioGroup segmentedControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControlGroup == null) {
        break missingId;
      }

      id = R.id.wv_stream;
      // This is the last required lookup. Once it succeeds, every local holds a non-null view of
      // the declared type.
      CustomWebView wvStream = ViewBindings.findChildViewById(rootView, id);
      if (wvStream == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here. A layout whose root is another ViewGroup, with
      // all children present, fails with a ClassCastException at this point.
      return new FragmentSupervisorBinding((FrameLayout) rootView, btnCloseVideo, btnDown,
          btnPlayBack, flWv, fragmentSupervisorIconCarStatus, fragmentSupervisorImageSpeed,
          fragmentSupervisorTextAddress, fragmentSupervisorTextCarStatus, fragmentSupervisorTextSpeed,
          fragmentVtrackingMap, llClose, rlMain, rlVideo, rvVideo, rvVideoLive, segmentedControlGroup,
          wvStream);
    }
    // id is left at the value set just before the failed lookup, so the message names exactly the
    // view that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
