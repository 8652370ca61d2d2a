/*
 * Gives typed access to the views of the fragment_quick_message layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and call bind, which finds each required
 * child by ID in a fixed order. One child is the root of an included layout; bind wraps it at once
 * in its own ViewNodataBinding and stores that object instead of a plain View. A missing ID stops
 * bind with a NullPointerException naming it, so the private constructor only ever receives
 * complete arguments.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentQuickMessageBinding implements ViewBinding {
  /**
   * Cast to RelativeLayout in bind, so the layout must keep a RelativeLayout at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CarSearchAutocompletedView fragmentQuickMessageEdittextSearch;

  /**
   * A LinearLayout found by its own ID, not the root.
   */
  @NonNull
  public final LinearLayout fragmentQuickMessageLayoutContainer;

  /**
   * Not a View but a nested binding built from the view at
   * fragment_quick_message_layout_no_searching_data. The children of that included layout are
   * reached through this object.
   */
  @NonNull
  public final ViewNodataBinding fragmentQuickMessageLayoutNoSearchingData;

  @NonNull
  public final RecyclerView fragmentQuickMessageRecyclerview;

  @NonNull
  public final TextViewFont fragmentQuickMessageTextChooseDevice;

  @NonNull
  public final TextViewFont fragmentQuickMessageTextDevice;

  @NonNull
  public final CustomToolbar fragmentQuickMessageToolbar;

  /**
   * Called only from bind with references that are already checked, including the finished nested
   * binding.
   */
  private FragmentQuickMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CarSearchAutocompletedView fragmentQuickMessageEdittextSearch,
      @NonNull LinearLayout fragmentQuickMessageLayoutContainer,
      @NonNull ViewNodataBinding fragmentQuickMessageLayoutNoSearchingData,
      @NonNull RecyclerView fragmentQuickMessageRecyclerview,
      @NonNull TextViewFont fragmentQuickMessageTextChooseDevice,
      @NonNull TextViewFont fragmentQuickMessageTextDevice,
      @NonNull CustomToolbar fragmentQuickMessageToolbar) {
    this.rootView = rootView;
    this.fragmentQuickMessageEdittextSearch = fragmentQuickMessageEdittextSearch;
    this.fragmentQuickMessageLayoutContainer = fragmentQuickMessageLayoutContainer;
    this.fragmentQuickMessageLayoutNoSearchingData = fragmentQuickMessageLayoutNoSearchingData;
    this.fragmentQuickMessageRecyclerview = fragmentQuickMessageRecyclerview;
    this.fragmentQuickMessageTextChooseDevice = fragmentQuickMessageTextChooseDevice;
    this.fragmentQuickMessageTextDevice = fragmentQuickMessageTextDevice;
    this.fragmentQuickMessageToolbar = fragmentQuickMessageToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored RelativeLayout, so callers get the subclass without casting.
    return rootView;
  }

  @NonNull
  public static FragmentQuickMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters, but the attach flag stays false here, so
    // the call returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_quick_message, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any add, so a bind failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentQuickMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run alphabetically by ID name. For example, if both
    // fragment_quick_message_recyclerview and fragment_quick_message_toolbar are absent, only the
    // recycler view is named.
    missingId: {
      id = R.id.fragment_quick_message_edittext_search;
      CarSearchAutocompletedView fragmentQuickMessageEdittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickMessageEdittextSearch == null) {
        break missingId;
      }

      id = R.id.fragment_quick_message_layout_container;
      LinearLayout fragmentQuickMessageLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickMessageLayoutContainer == null) {
        break missingId;
      }

      id = R.id.fragment_quick_message_layout_no_searching_data;
      // Typed as a plain View because only the included root is needed, to hand to the nested
      // binding.
      View fragmentQuickMessageLayoutNoSearchingData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickMessageLayoutNoSearchingData == null) {
        break missingId;
      }
      // Runs as soon as the included root is found, before the recycler view and later lookups.
      // Anything ViewNodataBinding.bind throws propagates out of this method unchanged.
      ViewNodataBinding binding_fragmentQuickMessageLayoutNoSearchingData = ViewNodataBinding.bind(fragmentQuickMessageLayoutNoSearchingData);

      id = R.id.fragment_quick_message_recyclerview;
      RecyclerView fragmentQuickMessageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickMessageRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_quick_message_text_choose_device;
      TextViewFont fragmentQuickMessageTextChooseDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickMessageTextChooseDevice == null) {
        break missingId;
      }

      id = R.id.fragment_quick_message_text_device;
      TextViewFont fragmentQuickMessageTextDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickMessageTextDevice == null) {
        break missingId;
      }

      id = R.id.fragment_quick_message_toolbar;
      CustomToolbar fragmentQuickMessageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickMessageToolbar == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw view found earlier, and the root is cast
      // only now, after every lookup has succeeded.
      return new FragmentQuickMessageBinding((RelativeLayout) rootView,
          fragmentQuickMessageEdittextSearch, fragmentQuickMessageLayoutContainer,
          binding_fragmentQuickMessageLayoutNoSearchingData, fragmentQuickMessageRecyclerview,
          fragmentQuickMessageTextChooseDevice, fragmentQuickMessageTextDevice,
          fragmentQuickMessageToolbar);
    }
    // For example, a missing toolbar is reported as
    // "com.jalrolix.vtrackingv2:id/fragment_quick_message_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, because the block's normal path returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
