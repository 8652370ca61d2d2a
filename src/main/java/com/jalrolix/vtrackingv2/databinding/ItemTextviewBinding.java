/*
 * Binds the item_textview layout, a LinearLayout root with one TextViewFont child, so callers
 * reach that text view through a typed field. inflate builds the layout and passes its root to
 * bind, which throws naming the id if the child is not found.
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

public final class ItemTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.item_tab_text, the same id name that ItemTabBinding looks up in the item_tab
   * layout.
   */
  @NonNull
  public final TextViewFont itemTabText;

  private ItemTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextViewFont itemTabText) {
    this.rootView = rootView;
    this.itemTabText = itemTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added by hand after inflation
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_tab_text;
      TextViewFont itemTabText = ViewBindings.findChildViewById(rootView, id);
      if (itemTabText == null) {
        break missingId;
      }

      // The cast expects the root of item_textview to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new ItemTextviewBinding((LinearLayout) rootView, itemTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
