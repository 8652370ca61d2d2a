/*
 * Binds the item_sim_infor_button layout: a LinearLayout root holding one TextViewFont for
 * recharge. inflate creates the tree and calls bind. bind casts the root, looks up the one child
 * and either returns the binding or throws a NullPointerException naming the missing id. The root
 * is exposed both through getRoot and as itemDetailInforBottomContainer.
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

public final class ItemSimInforButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemDetailInforBottomContainer;

  @NonNull
  public final TextViewFont itemSimInforButtonRecharge;

  private ItemSimInforButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemDetailInforBottomContainer,
      @NonNull TextViewFont itemSimInforButtonRecharge) {
    this.rootView = rootView;
    this.itemDetailInforBottomContainer = itemDetailInforBottomContainer;
    this.itemSimInforButtonRecharge = itemSimInforButtonRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimInforButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimInforButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and calls addView only if attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sim_infor_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimInforButtonBinding bind(@NonNull View rootView) {
    // Cast before the lookup; a root that is not a LinearLayout throws ClassCastException here.
    LinearLayout itemDetailInforBottomContainer = (LinearLayout) rootView;

    // There is only one lookup, so the error is built inline with the known id instead of tracking
    // it in a variable.
    TextViewFont itemSimInforButtonRecharge = ViewBindings.findChildViewById(rootView, R.id.item_sim_infor_button_recharge);
    if (itemSimInforButtonRecharge == null) {
      // Converts the id to its package:id/entry resource name for the message.
      String missingId = rootView.getResources().getResourceName(R.id.item_sim_infor_button_recharge);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once for rootView and once as the container field.
    return new ItemSimInforButtonBinding((LinearLayout) rootView,
        itemDetailInforBottomContainer, itemSimInforButtonRecharge);
  }
}
