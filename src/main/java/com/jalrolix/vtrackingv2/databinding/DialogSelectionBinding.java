/*
 * Gives typed access to the dialog_selection layout, which holds a title, a RecyclerView and a
 * done button. Both inflate overloads inflate that layout and hand its root to bind. bind resolves
 * each child by ID in order and throws on the first one it cannot find. The root is cast to
 * LinearLayout, so that layout must have a LinearLayout at its root.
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
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class DialogSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont dialogSelectionDone;

  @NonNull
  public final RecyclerView dialogSelectionRecyclerview;

  @NonNull
  public final TextViewFont dialogSelectionTitle;

  private DialogSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont dialogSelectionDone,
      @NonNull RecyclerView dialogSelectionRecyclerview, @NonNull TextViewFont dialogSelectionTitle) {
    this.rootView = rootView;
    this.dialogSelectionDone = dialogSelectionDone;
    this.dialogSelectionRecyclerview = dialogSelectionRecyclerview;
    this.dialogSelectionTitle = dialogSelectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, not the parent, because attachToRoot is false; attaching
    // is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so if the RecyclerView is absent the lookup stops there and the
    // title is never searched.
    missingId: {
      id = R.id.dialog_selection_done;
      TextViewFont dialogSelectionDone = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectionDone == null) {
        break missingId;
      }

      id = R.id.dialog_selection_recyclerview;
      RecyclerView dialogSelectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectionRecyclerview == null) {
        break missingId;
      }

      id = R.id.dialog_selection_title;
      TextViewFont dialogSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectionTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new DialogSelectionBinding((LinearLayout) rootView, dialogSelectionDone,
          dialogSelectionRecyclerview, dialogSelectionTitle);
    }
    // Converts the failing ID into its resource name for the message; a NullPointerException is
    // thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
