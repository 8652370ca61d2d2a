/*
 * Binds R.layout.fragment_history, a LinearLayout tree that mixes plain views with two included
 * layouts. bind looks up the six children by ID in field order. For each include it finds the view
 * as a plain View, hands it to the nested binding's own bind, and stores that binding instead of
 * the view. The returned object therefore exposes ViewDetailJourneyBinding and
 * ViewJourneyUpdateTimeBinding fields, through which the caller reaches views one level deeper.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.HistoryProgress;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avPr;

  /**
   * Holds a nested binding, not a view, built from the view found under ID
   * fragment_history_layout_list_detail_journey.
   */
  @NonNull
  public final ViewDetailJourneyBinding fragmentHistoryLayoutListDetailJourney;

  @NonNull
  public final FrameLayout fragmentHistoryLayoutMap;

  @NonNull
  public final ViewJourneyUpdateTimeBinding fragmentHistoryLayoutUpdateJourney;

  @NonNull
  public final HistoryProgress fragmentHistoryProgress;

  @NonNull
  public final RecyclerView fragmentHistoryRecyclerview;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avPr,
      @NonNull ViewDetailJourneyBinding fragmentHistoryLayoutListDetailJourney,
      @NonNull FrameLayout fragmentHistoryLayoutMap,
      @NonNull ViewJourneyUpdateTimeBinding fragmentHistoryLayoutUpdateJourney,
      @NonNull HistoryProgress fragmentHistoryProgress,
      @NonNull RecyclerView fragmentHistoryRecyclerview) {
    this.rootView = rootView;
    this.avPr = avPr;
    this.fragmentHistoryLayoutListDetailJourney = fragmentHistoryLayoutListDetailJourney;
    this.fragmentHistoryLayoutMap = fragmentHistoryLayoutMap;
    this.fragmentHistoryLayoutUpdateJourney = fragmentHistoryLayoutUpdateJourney;
    this.fragmentHistoryProgress = fragmentHistoryProgress;
    this.fragmentHistoryRecyclerview = fragmentHistoryRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Order matters for error reporting. av_pr is checked first, and each include is bound right
    // after it is found, so an exception from a nested bind surfaces before later IDs such as
    // fragment_history_progress are looked up.
    missingId: {
      id = R.id.av_pr;
      AVLoadingIndicatorView avPr = ViewBindings.findChildViewById(rootView, id);
      if (avPr == null) {
        break missingId;
      }

      id = R.id.fragment_history_layout_list_detail_journey;
      // Typed as View because only its presence is checked here; the nested bind that follows
      // receives it.
      View fragmentHistoryLayoutListDetailJourney = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryLayoutListDetailJourney == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Anything it
      // throws leaves this method without reaching the missing-view message below.
      ViewDetailJourneyBinding binding_fragmentHistoryLayoutListDetailJourney = ViewDetailJourneyBinding.bind(fragmentHistoryLayoutListDetailJourney);

      id = R.id.fragment_history_layout_map;
      FrameLayout fragmentHistoryLayoutMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryLayoutMap == null) {
        break missingId;
      }

      id = R.id.fragment_history_layout_update_journey;
      View fragmentHistoryLayoutUpdateJourney = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryLayoutUpdateJourney == null) {
        break missingId;
      }
      ViewJourneyUpdateTimeBinding binding_fragmentHistoryLayoutUpdateJourney = ViewJourneyUpdateTimeBinding.bind(fragmentHistoryLayoutUpdateJourney);

      id = R.id.fragment_history_progress;
      HistoryProgress fragmentHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryProgress == null) {
        break missingId;
      }

      id = R.id.fragment_history_recyclerview;
      RecyclerView fragmentHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryRecyclerview == null) {
        break missingId;
      }

      // Requires a LinearLayout root. The two nested bindings are passed in place of their views.
      return new FragmentHistoryBinding((LinearLayout) rootView, avPr,
          binding_fragmentHistoryLayoutListDetailJourney, fragmentHistoryLayoutMap,
          binding_fragmentHistoryLayoutUpdateJourney, fragmentHistoryProgress,
          fragmentHistoryRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
