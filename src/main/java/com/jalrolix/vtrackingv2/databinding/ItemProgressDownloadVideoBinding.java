/*
 * Holds final references to the five required children of the item_progress_download_video layout,
 * under its RelativeLayout root. inflate builds the tree and passes the root to bind. bind
 * resolves each child by id and calls the private constructor only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemProgressDownloadVideoBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts it to RelativeLayout only when constructing, so another
   * root type gives a ClassCastException after all five lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewFont chn;

  @NonNull
  public final TextViewFont date;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final TextViewFont percentDownload;

  @NonNull
  public final TextViewFont time;

  private ItemProgressDownloadVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewFont chn, @NonNull TextViewFont date, @NonNull LinearLayout llTxt,
      @NonNull TextViewFont percentDownload, @NonNull TextViewFont time) {
    this.rootView = rootView;
    this.chn = chn;
    this.date = date;
    this.llTxt = llTxt;
    this.percentDownload = percentDownload;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards, so bind always receives the layout
   * root. Passing attachToParent true with a null parent fails in addView.
   */
  @NonNull
  public static ItemProgressDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progress_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order chn, date, ll_txt, percent_download, time decides which id appears in the error.
   * With percent_download and time both absent, only percent_download is named.
   */
  @NonNull
  public static ItemProgressDownloadVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chn;
      TextViewFont chn = ViewBindings.findChildViewById(rootView, id);
      if (chn == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewFont date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      LinearLayout llTxt = ViewBindings.findChildViewById(rootView, id);
      if (llTxt == null) {
        break missingId;
      }

      id = R.id.percent_download;
      TextViewFont percentDownload = ViewBindings.findChildViewById(rootView, id);
      if (percentDownload == null) {
        break missingId;
      }

      id = R.id.time;
      TextViewFont time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemProgressDownloadVideoBinding((RelativeLayout) rootView, chn, date, llTxt,
          percentDownload, time);
    }
    // id holds the id of the failed lookup, and its resource name is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
