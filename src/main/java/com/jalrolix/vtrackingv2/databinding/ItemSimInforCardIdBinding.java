/*
 * Binds the item_sim_infor_card_id layout: a clear button and a text field inside a LinearLayout
 * root. The inflate overloads inflate the layout and hand the root to bind. bind finds the two
 * children by ID and throws a NullPointerException naming the first one it cannot find. The
 * container field refers to the root itself.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;

public final class ItemSimInforCardIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root in bind instead of from a child lookup.
   */
  @NonNull
  public final LinearLayout itemDetailInforContainer;

  @NonNull
  public final ImageView itemSimInforCardIdButtonClear;

  @NonNull
  public final EditTextFont itemSimInforCardIdText;

  private ItemSimInforCardIdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemDetailInforContainer,
      @NonNull ImageView itemSimInforCardIdButtonClear,
      @NonNull EditTextFont itemSimInforCardIdText) {
    this.rootView = rootView;
    this.itemDetailInforContainer = itemDetailInforContainer;
    this.itemSimInforCardIdButtonClear = itemSimInforCardIdButtonClear;
    this.itemSimInforCardIdText = itemSimInforCardIdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimInforCardIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimInforCardIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, not by the inflater. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_sim_infor_card_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimInforCardIdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // rather than with the missing-view error.
      LinearLayout itemDetailInforContainer = (LinearLayout) rootView;

      id = R.id.item_sim_infor_card_id_button_clear;
      ImageView itemSimInforCardIdButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (itemSimInforCardIdButtonClear == null) {
        break missingId;
      }

      id = R.id.item_sim_infor_card_id_text;
      EditTextFont itemSimInforCardIdText = ViewBindings.findChildViewById(rootView, id);
      if (itemSimInforCardIdText == null) {
        break missingId;
      }

      return new ItemSimInforCardIdBinding((LinearLayout) rootView, itemDetailInforContainer,
          itemSimInforCardIdButtonClear, itemSimInforCardIdText);
    }
    // id still holds the ID whose lookup returned null. For example, it is
    // R.id.item_sim_infor_card_id_text when only the clear button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
