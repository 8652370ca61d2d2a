/*
 * Binds the car information search layout, rooted at a LinearLayout, to its autocomplete search
 * view, RecyclerView and toolbar. The inflate overloads inflate R.layout.fragment_search_car_infor
 * and hand the root to bind, which looks up the three children in order and throws naming the
 * first that is missing; getRoot returns the root bind was given.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public final class FragmentSearchCarInforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CarSearchAutocompletedView here, not the CarSearchAutocompletedViewReport used by the report
   * screen binding.
   */
  @NonNull
  public final CarSearchAutocompletedView fragmentSearchCarInforAutocompletedview;

  @NonNull
  public final RecyclerView fragmentSearchCarInforRecyclerview;

  @NonNull
  public final CustomToolbar fragmentSearchCarInforToolbar;

  private FragmentSearchCarInforBinding(@NonNull LinearLayout rootView,
      @NonNull CarSearchAutocompletedView fragmentSearchCarInforAutocompletedview,
      @NonNull RecyclerView fragmentSearchCarInforRecyclerview,
      @NonNull CustomToolbar fragmentSearchCarInforToolbar) {
    this.rootView = rootView;
    this.fragmentSearchCarInforAutocompletedview = fragmentSearchCarInforAutocompletedview;
    this.fragmentSearchCarInforRecyclerview = fragmentSearchCarInforRecyclerview;
    this.fragmentSearchCarInforToolbar = fragmentSearchCarInforToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCarInforBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCarInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root; parent only supplies layout
    // params, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_search_car_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCarInforBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips the return and reports the id of the lookup that just
    // failed.
    missingId: {
      id = R.id.fragment_search_car_infor_autocompletedview;
      CarSearchAutocompletedView fragmentSearchCarInforAutocompletedview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchCarInforAutocompletedview == null) {
        break missingId;
      }

      id = R.id.fragment_search_car_infor_recyclerview;
      RecyclerView fragmentSearchCarInforRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchCarInforRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_search_car_infor_toolbar;
      CustomToolbar fragmentSearchCarInforToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchCarInforToolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeeded.
      return new FragmentSearchCarInforBinding((LinearLayout) rootView,
          fragmentSearchCarInforAutocompletedview, fragmentSearchCarInforRecyclerview,
          fragmentSearchCarInforToolbar);
    }
    // Example: with no fragment_search_car_infor_toolbar in the layout, the message ends with
    // id/fragment_search_car_infor_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
