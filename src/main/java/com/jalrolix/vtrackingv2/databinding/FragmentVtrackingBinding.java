/*
 * Wraps the fragment_vtracking layout in typed references to its views, including a nested binding
 * for the bottom view. inflate builds the tree and passes it to bind. bind looks up each required
 * descendant in a fixed order, wraps the bottom view with ViewVtrackingFragmentBinding.bind, and
 * hands everything to the private constructor. The root FrameLayout is held twice, as rootView and
 * as fragmentVtracking, because bind takes fragmentVtracking from the root itself instead of
 * searching for it. The first absent view stops binding with a NullPointerException that names its
 * id.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomAutoCompleteView;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * Built only through bind because the constructor is private; the fields are final and never
 * reassigned after construction.
 */
public final class FragmentVtrackingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; see bind for why it is not looked up.
   */
  @NonNull
  public final FrameLayout fragmentVtracking;

  @NonNull
  public final RelativeLayout fragmentVtrackingBackground;

  @NonNull
  public final ImageView fragmentVtrackingButtonClear;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; the same holds
   * for lineHor.
   */
  @NonNull
  public final View fragmentVtrackingDevider;

  @NonNull
  public final CustomAutoCompleteView fragmentVtrackingEdittextSearch;

  @NonNull
  public final ImageView fragmentVtrackingFilterImg;

  @NonNull
  public final FrameLayout fragmentVtrackingFrame;

  @NonNull
  public final ImageView fragmentVtrackingImageBack;

  @NonNull
  public final ImageView fragmentVtrackingImageSearch;

  @NonNull
  public final RelativeLayout fragmentVtrackingRltSearch;

  @NonNull
  public final RelativeLayout fragmentVtrackingToolbar;

  @NonNull
  public final TextViewFont fragmentVtrackingToolbarTitle;

  @NonNull
  public final ImageView fragmentVtrackingUpImg;

  @NonNull
  public final CustomViewPager fragmentVtrackingViewpager;

  @NonNull
  public final ImageView imgNoti;

  @NonNull
  public final ImageView ivCloseViewVtracking;

  @NonNull
  public final View lineHor;

  @NonNull
  public final TextViewFont tvCountNoti;

  /**
   * A nested binding rather than a view. The bottom view's own children are reached through its
   * fields, and the bottom view itself through its getRoot.
   */
  @NonNull
  public final ViewVtrackingFragmentBinding viewVtrackingBottom;

  /**
   * Only assigns; every argument has been checked or produced by bind before this runs.
   */
  private FragmentVtrackingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentVtracking,
      @NonNull RelativeLayout fragmentVtrackingBackground,
      @NonNull ImageView fragmentVtrackingButtonClear, @NonNull View fragmentVtrackingDevider,
      @NonNull CustomAutoCompleteView fragmentVtrackingEdittextSearch,
      @NonNull ImageView fragmentVtrackingFilterImg, @NonNull FrameLayout fragmentVtrackingFrame,
      @NonNull ImageView fragmentVtrackingImageBack,
      @NonNull ImageView fragmentVtrackingImageSearch,
      @NonNull RelativeLayout fragmentVtrackingRltSearch,
      @NonNull RelativeLayout fragmentVtrackingToolbar,
      @NonNull TextViewFont fragmentVtrackingToolbarTitle, @NonNull ImageView fragmentVtrackingUpImg,
      @NonNull CustomViewPager fragmentVtrackingViewpager, @NonNull ImageView imgNoti,
      @NonNull ImageView ivCloseViewVtracking, @NonNull View lineHor,
      @NonNull TextViewFont tvCountNoti, @NonNull ViewVtrackingFragmentBinding viewVtrackingBottom) {
    this.rootView = rootView;
    this.fragmentVtracking = fragmentVtracking;
    this.fragmentVtrackingBackground = fragmentVtrackingBackground;
    this.fragmentVtrackingButtonClear = fragmentVtrackingButtonClear;
    this.fragmentVtrackingDevider = fragmentVtrackingDevider;
    this.fragmentVtrackingEdittextSearch = fragmentVtrackingEdittextSearch;
    this.fragmentVtrackingFilterImg = fragmentVtrackingFilterImg;
    this.fragmentVtrackingFrame = fragmentVtrackingFrame;
    this.fragmentVtrackingImageBack = fragmentVtrackingImageBack;
    this.fragmentVtrackingImageSearch = fragmentVtrackingImageSearch;
    this.fragmentVtrackingRltSearch = fragmentVtrackingRltSearch;
    this.fragmentVtrackingToolbar = fragmentVtrackingToolbar;
    this.fragmentVtrackingToolbarTitle = fragmentVtrackingToolbarTitle;
    this.fragmentVtrackingUpImg = fragmentVtrackingUpImg;
    this.fragmentVtrackingViewpager = fragmentVtrackingViewpager;
    this.imgNoti = imgNoti;
    this.ivCloseViewVtracking = ivCloseViewVtracking;
    this.lineHor = lineHor;
    this.tvCountNoti = tvCountNoti;
    this.viewVtrackingBottom = viewVtrackingBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree with no parent, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentVtrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVtrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned root is the layout's own FrameLayout; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_vtracking, parent, false);
    // With attachToParent true, parent must be non-null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVtrackingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the failing view, so the code
    // after it can report it.
    missingId: {
      // Taken from rootView directly rather than looked up, because findChildViewById searches
      // only below the root and would not find an id on the root itself. This cast runs before any
      // lookup, so a root that is not a FrameLayout fails here before any id is checked.
      FrameLayout fragmentVtracking = (FrameLayout) rootView;

      id = R.id.fragment_vtracking_background;
      // Each lookup assigns id first, so a break leaves the error path pointing at exactly this
      // view.
      RelativeLayout fragmentVtrackingBackground = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingBackground == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_button_clear;
      ImageView fragmentVtrackingButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingButtonClear == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_devider;
      View fragmentVtrackingDevider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingDevider == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_edittext_search;
      CustomAutoCompleteView fragmentVtrackingEdittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingEdittextSearch == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_filter_img;
      ImageView fragmentVtrackingFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingFilterImg == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_frame;
      FrameLayout fragmentVtrackingFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingFrame == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_image_back;
      ImageView fragmentVtrackingImageBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingImageBack == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_image_search;
      ImageView fragmentVtrackingImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingImageSearch == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_rlt_search;
      RelativeLayout fragmentVtrackingRltSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingRltSearch == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_toolbar;
      RelativeLayout fragmentVtrackingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_toolbar_title;
      TextViewFont fragmentVtrackingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingToolbarTitle == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_up_img;
      ImageView fragmentVtrackingUpImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingUpImg == null) {
        break missingId;
      }

      id = R.id.fragment_vtracking_viewpager;
      CustomViewPager fragmentVtrackingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVtrackingViewpager == null) {
        break missingId;
      }

      id = R.id.img_noti;
      ImageView imgNoti = ViewBindings.findChildViewById(rootView, id);
      if (imgNoti == null) {
        break missingId;
      }

      id = R.id.iv_close_view_vtracking;
      ImageView ivCloseViewVtracking = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseViewVtracking == null) {
        break missingId;
      }

      id = R.id.lineHor;
      View lineHor = ViewBindings.findChildViewById(rootView, id);
      if (lineHor == null) {
        break missingId;
      }

      id = R.id.tv_count_noti;
      TextViewFont tvCountNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvCountNoti == null) {
        break missingId;
      }

      id = R.id.view_vtracking_bottom;
      // Found as a plain View because only its presence is checked here; the typed wrapping
      // happens on the next step.
      View viewVtrackingBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewVtrackingBottom == null) {
        break missingId;
      }
      // Passes only the found subtree to the nested bind, so the nested binding's lookups are
      // rooted at the bottom view rather than at this fragment's root.
      ViewVtrackingFragmentBinding binding_viewVtrackingBottom = ViewVtrackingFragmentBinding.bind(viewVtrackingBottom);

      // rootView is cast again here and is the same object already cast into fragmentVtracking.
      return new FragmentVtrackingBinding((FrameLayout) rootView, fragmentVtracking,
          fragmentVtrackingBackground, fragmentVtrackingButtonClear, fragmentVtrackingDevider,
          fragmentVtrackingEdittextSearch, fragmentVtrackingFilterImg, fragmentVtrackingFrame,
          fragmentVtrackingImageBack, fragmentVtrackingImageSearch, fragmentVtrackingRltSearch,
          fragmentVtrackingToolbar, fragmentVtrackingToolbarTitle, fragmentVtrackingUpImg,
          fragmentVtrackingViewpager, imgNoti, ivCloseViewVtracking, lineHor, tvCountNoti,
          binding_viewVtrackingBottom);
    }
    // Converts the failing int id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller either gets a binding with all nineteen views
    // or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
