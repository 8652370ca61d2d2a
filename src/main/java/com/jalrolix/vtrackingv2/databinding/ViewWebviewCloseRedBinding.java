/*
 * Gives typed access to a layout holding a close button and its LinearLayout container under a
 * RelativeLayout root, exposed as final fields. bind finds the button and the container by ID and
 * reuses the root as customWebview. It throws a NullPointerException naming the first ID not
 * found, so a returned binding never holds a null view.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

public final class ViewWebviewCloseRedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnImgCloseFull;

  /**
   * The root view itself, not a separate child; it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout customWebview;

  @NonNull
  public final LinearLayout llClose;

  private ViewWebviewCloseRedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnImgCloseFull, @NonNull RelativeLayout customWebview,
      @NonNull LinearLayout llClose) {
    this.rootView = rootView;
    this.btnImgCloseFull = btnImgCloseFull;
    this.customWebview = customWebview;
    this.llClose = llClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebviewCloseRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewCloseRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned View is the layout root rather than the parent.
    // Attaching is done by hand, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_webview_close_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewCloseRedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_img_close_full;
      Button btnImgCloseFull = ViewBindings.findChildViewById(rootView, id);
      if (btnImgCloseFull == null) {
        break missingId;
      }

      // Cast instead of looked up, since the ID search only covers descendants; a root of another
      // type raises ClassCastException.
      RelativeLayout customWebview = (RelativeLayout) rootView;

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      return new ViewWebviewCloseRedBinding((RelativeLayout) rootView, btnImgCloseFull,
          customWebview, llClose);
    }
    // Reached only via break, when id holds btn_img_close_full or ll_close, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
