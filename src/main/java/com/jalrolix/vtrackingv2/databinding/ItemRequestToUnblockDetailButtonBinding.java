/*
 * Gives typed access to the two TextViewFont children of the item_request_to_unblock_detail_button
 * layout, whose root is a LinearLayout. inflate builds the tree and hands its root to bind. bind
 * looks up both children by id and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException with the missing id's resource name.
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
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemRequestToUnblockDetailButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont itemRequestToUnblockDetailButtonRecharge;

  @NonNull
  public final TextViewFont itemRequestToUnblockDetailButtonRequest;

  private ItemRequestToUnblockDetailButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont itemRequestToUnblockDetailButtonRecharge,
      @NonNull TextViewFont itemRequestToUnblockDetailButtonRequest) {
    this.rootView = rootView;
    this.itemRequestToUnblockDetailButtonRecharge = itemRequestToUnblockDetailButtonRecharge;
    this.itemRequestToUnblockDetailButtonRequest = itemRequestToUnblockDetailButtonRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestToUnblockDetailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so the returned view is the layout root that bind expects. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ItemRequestToUnblockDetailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_request_to_unblock_detail_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The recharge view is checked before the request view, so if both are absent only the recharge
   * id is named. The root is cast to LinearLayout only after both lookups succeed.
   */
  @NonNull
  public static ItemRequestToUnblockDetailButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      return new ItemRequestToUnblockDetailButtonBinding((LinearLayout) rootView,
          itemRequestToUnblockDetailButtonRecharge, itemRequestToUnblockDetailButtonRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
