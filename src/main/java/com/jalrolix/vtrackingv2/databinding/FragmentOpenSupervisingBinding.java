/*
 * Binds the fragment_open_supervising layout to eight typed view fields under a LinearLayout root.
 * They are a container, a search field, three TextViewFont labels, a toolbar, a CustomViewPager
 * and a tab-strip LinearLayout. inflate creates the tree and passes it to bind, which resolves
 * seven children by id in a fixed order and throws a NullPointerException naming the first one
 * missing. The container field is not looked up; bind sets it to the root itself.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentOpenSupervisingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set in bind by casting the root; it is not a distinct child view.
   */
  @NonNull
  public final LinearLayout fragmentOpenSuperviseContainer;

  @NonNull
  public final TextViewFont fragmentOpenSuperviseCustomer;

  @NonNull
  public final CarSearchAutocompletedView fragmentOpenSuperviseSearch;

  @NonNull
  public final TextViewFont fragmentOpenSuperviseTextTotal;

  @NonNull
  public final CustomToolbar fragmentOpenSuperviseToolbar;

  @NonNull
  public final TextViewFont fragmentOpenSuperviseVehicle;

  /**
   * Looked up in bind by the id R.id.fragmnet_open_supervising_viewpager, which has the same
   * spelling.
   */
  @NonNull
  public final CustomViewPager fragmnetOpenSupervisingViewpager;

  @NonNull
  public final LinearLayout llTablayout;

  /**
   * Private: only bind creates instances, after all seven id lookups succeed, so every public
   * field is non-null.
   */
  private FragmentOpenSupervisingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentOpenSuperviseContainer,
      @NonNull TextViewFont fragmentOpenSuperviseCustomer,
      @NonNull CarSearchAutocompletedView fragmentOpenSuperviseSearch,
      @NonNull TextViewFont fragmentOpenSuperviseTextTotal,
      @NonNull CustomToolbar fragmentOpenSuperviseToolbar,
      @NonNull TextViewFont fragmentOpenSuperviseVehicle,
      @NonNull CustomViewPager fragmnetOpenSupervisingViewpager,
      @NonNull LinearLayout llTablayout) {
    this.rootView = rootView;
    this.fragmentOpenSuperviseContainer = fragmentOpenSuperviseContainer;
    this.fragmentOpenSuperviseCustomer = fragmentOpenSuperviseCustomer;
    this.fragmentOpenSuperviseSearch = fragmentOpenSuperviseSearch;
    this.fragmentOpenSuperviseTextTotal = fragmentOpenSuperviseTextTotal;
    this.fragmentOpenSuperviseToolbar = fragmentOpenSuperviseToolbar;
    this.fragmentOpenSuperviseVehicle = fragmentOpenSuperviseVehicle;
    this.fragmnetOpenSupervisingViewpager = fragmnetOpenSupervisingViewpager;
    this.llTablayout = llTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenSupervisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenSupervisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_open_supervising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenSupervisingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The seven lookups run in the order below, and the first null breaks out with id naming that
    // view. If the vehicle label and tab layout were both absent, the exception would name
    // fragment_open_supervise_vehicle, because it is checked fifth.
    missingId: {
      // Taken by cast, not by id, so it can never be missing; a root that is not a LinearLayout
      // throws ClassCastException here before any lookup.
      LinearLayout fragmentOpenSuperviseContainer = (LinearLayout) rootView;

      id = R.id.fragment_open_supervise_customer;
      TextViewFont fragmentOpenSuperviseCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOpenSuperviseCustomer == null) {
        break missingId;
      }

      id = R.id.fragment_open_supervise_search;
      CarSearchAutocompletedView fragmentOpenSuperviseSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOpenSuperviseSearch == null) {
        break missingId;
      }

      id = R.id.fragment_open_supervise_text_total;
      TextViewFont fragmentOpenSuperviseTextTotal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOpenSuperviseTextTotal == null) {
        break missingId;
      }

      id = R.id.fragment_open_supervise_toolbar;
      CustomToolbar fragmentOpenSuperviseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOpenSuperviseToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_open_supervise_vehicle;
      TextViewFont fragmentOpenSuperviseVehicle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOpenSuperviseVehicle == null) {
        break missingId;
      }

      id = R.id.fragmnet_open_supervising_viewpager;
      CustomViewPager fragmnetOpenSupervisingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmnetOpenSupervisingViewpager == null) {
        break missingId;
      }

      id = R.id.ll_tablayout;
      LinearLayout llTablayout = ViewBindings.findChildViewById(rootView, id);
      if (llTablayout == null) {
        break missingId;
      }

      // Root and container are passed as the same reference.
      return new FragmentOpenSupervisingBinding((LinearLayout) rootView,
          fragmentOpenSuperviseContainer, fragmentOpenSuperviseCustomer, fragmentOpenSuperviseSearch,
          fragmentOpenSuperviseTextTotal, fragmentOpenSuperviseToolbar, fragmentOpenSuperviseVehicle,
          fragmnetOpenSupervisingViewpager, llTablayout);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
