/*
 * Gives typed access to the views of the play-video dialog layout. inflate loads the layout,
 * attaches it to the parent only when asked, and always finishes through bind. bind looks up each
 * required view by id and throws on the first one that is absent. Every field is final and set
 * once in the private constructor, so a binding stays tied to the single view tree it was built
 * from. The root RelativeLayout appears both as getRoot() and as rlMain.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.potyvideo.library.AndExoPlayerView;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class LayoutPlayVideoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AndExoPlayerView andExoPlayerView;

  @NonNull
  public final ImageButton icBack;

  @NonNull
  public final ImageButton icDownload;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TabLayout pvTabLayout;

  @NonNull
  public final CustomViewPager pvViewPager;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout txtFab;

  @NonNull
  public final TextViewFont txtTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private LayoutPlayVideoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AndExoPlayerView andExoPlayerView, @NonNull ImageButton icBack,
      @NonNull ImageButton icDownload, @NonNull LinearLayout llMain,
      @NonNull TabLayout pvTabLayout, @NonNull CustomViewPager pvViewPager,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlTitle,
      @NonNull LinearLayout txtFab, @NonNull TextViewFont txtTitle) {
    this.rootView = rootView;
    this.andExoPlayerView = andExoPlayerView;
    this.icBack = icBack;
    this.icDownload = icDownload;
    this.llMain = llMain;
    this.pvTabLayout = pvTabLayout;
    this.pvViewPager = pvViewPager;
    this.rlMain = rlMain;
    this.rlTitle = rlTitle;
    this.txtFab = txtFab;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When parent is given, it is used for the root's layout
    // parameters, and addView runs only when attachToParent is true. Passing true with a null
    // parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_play_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so the exception names the earliest missing view. If both
   * ic_back and txt_title are absent, the message ends with the ic_back resource name and
   * txt_title is never checked. A root that is not a RelativeLayout raises ClassCastException at
   * the rlMain cast, once the first six lookups have succeeded.
   */
  @NonNull
  public static LayoutPlayVideoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.andExoPlayerView;
      AndExoPlayerView andExoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (andExoPlayerView == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageButton icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_download;
      ImageButton icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.pv_tab_layout;
      TabLayout pvTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pvTabLayout == null) {
        break missingId;
      }

      id = R.id.pv_view_pager;
      CustomViewPager pvViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pvViewPager == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and cannot return the root, so
      // rlMain is taken from rootView by cast.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.txt_fab;
      LinearLayout txtFab = ViewBindings.findChildViewById(rootView, id);
      if (txtFab == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextViewFont txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutPlayVideoDialogBinding((RelativeLayout) rootView, andExoPlayerView, icBack,
          icDownload, llMain, pvTabLayout, pvViewPager, rlMain, rlTitle, txtFab, txtTitle);
    }
    // getResourceName yields the package-qualified name, such as package:id/ic_back, so the
    // message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
