/*
 * Binds the view_nodata_2 layout, whose whole content is one TextViewFont. bind makes no child
 * lookups: it checks that the root is non-null and exposes the root itself both through getRoot
 * and as viewNodataText.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ViewNodata2Binding implements ViewBinding {
  @NonNull
  private final TextViewFont rootView;

  /**
   * The same object as rootView, because the layout's root is the text view.
   */
  @NonNull
  public final TextViewFont viewNodataText;

  private ViewNodata2Binding(@NonNull TextViewFont rootView,
      @NonNull TextViewFont viewNodataText) {
    this.rootView = rootView;
    this.viewNodataText = viewNodataText;
  }

  @Override
  @NonNull
  public TextViewFont getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNodata2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNodata2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The single text view is added to the parent below if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_nodata_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNodata2Binding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this guard a null root would produce a binding whose
    // fields are null; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextViewFont, or this cast throws ClassCastException.
    TextViewFont viewNodataText = (TextViewFont) rootView;

    return new ViewNodata2Binding((TextViewFont) rootView, viewNodataText);
  }
}
