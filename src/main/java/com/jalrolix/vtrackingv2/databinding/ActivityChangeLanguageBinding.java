/*
 * Holds the language-selection layout, a LinearLayout root with one RecyclerView. Either inflate
 * overload builds the tree and passes it to bind, which looks up the list by id and throws rather
 * than return a binding without it.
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

public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLanguage;

  private ActivityChangeLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewLanguage) {
    this.rootView = rootView;
    this.recyclerViewLanguage = recyclerViewLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so bind receives this new root. A true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Only one lookup can fail, so any exception from this method names recycler_view_language.
    missingId: {
      id = R.id.recycler_view_language;
      RecyclerView recyclerViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityChangeLanguageBinding((LinearLayout) rootView, recyclerViewLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
