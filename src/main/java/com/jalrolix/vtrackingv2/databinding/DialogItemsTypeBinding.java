/*
 * Binds the dialog_items_type layout, a LinearLayout root holding a RecyclerView and a
 * TextViewFont, into one object with a field for each. The inflate overloads create the tree and
 * pass its root to bind. bind looks up both children before construction and throws a
 * NullPointerException that names the first id it cannot find.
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

public final class DialogItemsTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogListChoosenRecyclerview;

  @NonNull
  public final TextViewFont dialogListChoosenText;

  private DialogItemsTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogListChoosenRecyclerview,
      @NonNull TextViewFont dialogListChoosenText) {
    this.rootView = rootView;
    this.dialogListChoosenRecyclerview = dialogListChoosenRecyclerview;
    this.dialogListChoosenText = dialogListChoosenText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.dialog_items_type, parent, false);
    // attachToParent true with a null parent throws, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemsTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    // The recycler is checked first, then the text. If both are missing, the break happens at the
    // recycler and only dialog_list_choosen_recyclerview appears in the message.
    missingId: {
      id = R.id.dialog_list_choosen_recyclerview;
      RecyclerView dialogListChoosenRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dialogListChoosenRecyclerview == null) {
        break missingId;
      }

      id = R.id.dialog_list_choosen_text;
      TextViewFont dialogListChoosenText = ViewBindings.findChildViewById(rootView, id);
      if (dialogListChoosenText == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new DialogItemsTypeBinding((LinearLayout) rootView, dialogListChoosenRecyclerview,
          dialogListChoosenText);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
