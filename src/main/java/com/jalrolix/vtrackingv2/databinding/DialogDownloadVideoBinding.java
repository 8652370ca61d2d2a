/*
 * Binds the dialog_download_video layout, whose LinearLayout root holds a RecyclerView. bind looks
 * up only recycler_download. The root itself is cast rather than searched for, so rootView_, which
 * getRoot returns, and the public rootView field end up as the same LinearLayout instance.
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

public final class DialogDownloadVideoBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; this one backs getRoot.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RecyclerView recyclerDownload;

  @NonNull
  public final LinearLayout rootView;

  private DialogDownloadVideoBinding(@NonNull LinearLayout rootView_,
      @NonNull RecyclerView recyclerDownload, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.recyclerDownload = recyclerDownload;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_download_video, parent, false);
    // A null parent with attachToParent true throws, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadVideoBinding bind(@NonNull View rootView) {
    // The root layout itself is exposed both as the binding root and as the rootView field.
    int id;
    // recycler_download is the only required lookup. If it is missing, id still holds it and the
    // exception names it, and the cast of the root below never runs.
    missingId: {
      id = R.id.recycler_download;
      RecyclerView recyclerDownload = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDownload == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new DialogDownloadVideoBinding((LinearLayout) rootView, recyclerDownload, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
