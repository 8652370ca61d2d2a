/*
 * Binds the unblock request detail layout, rooted at a FrameLayout, to its RecyclerView, toolbar
 * and two TextViewFont buttons. Either inflate overload inflates
 * R.layout.fragment_request_to_unblock_detail and passes the root to bind; bind resolves the four
 * children by id in order, throws naming the first missing one, and otherwise builds the binding
 * through the private constructor.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentRequestToUnblockDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentRequestToUnblockDetailRecyclerview;

  @NonNull
  public final CustomToolbar fragmentRequestToUnblockDetailToolbar;

  /**
   * Looked up under this screen's root like the other fields, so
   * R.layout.fragment_request_to_unblock_detail must contain this id.
   */
  @NonNull
  public final TextViewFont itemRequestToUnblockDetailButtonRecharge;

  @NonNull
  public final TextViewFont itemRequestToUnblockDetailButtonRequest;

  /**
   * Only bind calls this, and only once all four lookups succeeded.
   */
  private FragmentRequestToUnblockDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentRequestToUnblockDetailRecyclerview,
      @NonNull CustomToolbar fragmentRequestToUnblockDetailToolbar,
      @NonNull TextViewFont itemRequestToUnblockDetailButtonRecharge,
      @NonNull TextViewFont itemRequestToUnblockDetailButtonRequest) {
    this.rootView = rootView;
    this.fragmentRequestToUnblockDetailRecyclerview = fragmentRequestToUnblockDetailRecyclerview;
    this.fragmentRequestToUnblockDetailToolbar = fragmentRequestToUnblockDetailToolbar;
    this.itemRequestToUnblockDetailButtonRecharge = itemRequestToUnblockDetailButtonRecharge;
    this.itemRequestToUnblockDetailButtonRequest = itemRequestToUnblockDetailButtonRequest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestToUnblockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller owns adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestToUnblockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs; the parent,
    // if any, only supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.fragment_request_to_unblock_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestToUnblockDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break here carries the failing id to the code after the block; the first null in lookup
    // order decides which id is reported.
    missingId: {
      id = R.id.fragment_request_to_unblock_detail_recyclerview;
      // findChildViewById is generic, so the result is cast to RecyclerView on assignment and a
      // differently typed view under this id throws ClassCastException.
      RecyclerView fragmentRequestToUnblockDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRequestToUnblockDetailRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_request_to_unblock_detail_toolbar;
      CustomToolbar fragmentRequestToUnblockDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRequestToUnblockDetailToolbar == null) {
        break missingId;
      }

      id = R.id.item_request_to_unblock_detail_button_recharge;
      TextViewFont itemRequestToUnblockDetailButtonRecharge = ViewBindings.findChildViewById(rootView, id);
      if (itemRequestToUnblockDetailButtonRecharge == null) {
        break missingId;
      }

      id = R.id.item_request_to_unblock_detail_button_request;
      TextViewFont itemRequestToUnblockDetailButtonRequest = ViewBindings.findChildViewById(rootView, id);
      if (itemRequestToUnblockDetailButtonRequest == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, after all lookups.
      return new FragmentRequestToUnblockDetailBinding((FrameLayout) rootView,
          fragmentRequestToUnblockDetailRecyclerview, fragmentRequestToUnblockDetailToolbar,
          itemRequestToUnblockDetailButtonRecharge, itemRequestToUnblockDetailButtonRequest);
    }
    // Converts the int id back to its resource name so the message reads like Missing required
    // view with ID: <package>:id/item_request_to_unblock_detail_button_request.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
