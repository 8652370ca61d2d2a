/*
 * Wraps the item_play_video layout, whose root is a RelativeLayout, with final references to its
 * eight required child views. inflate builds the tree from the layout and hands the root to bind.
 * bind finds each child by id in a fixed order and only then calls the private constructor, so
 * every field is non-null once a binding exists. A lookup that fails ends bind with a
 * NullPointerException naming that id.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemPlayVideoBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the inflated view to RelativeLayout only after all eight
   * lookups succeed, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewFont chn;

  @NonNull
  public final TextViewFont date;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgDoneDownLoad;

  @NonNull
  public final AppCompatImageView imgDownload;

  /**
   * The view with the loading_video id must be an AVLoadingIndicatorView; the assignment in bind
   * casts the found view to this type.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingVideo;

  @NonNull
  public final FrameLayout prBar;

  @NonNull
  public final TextViewFont time;

  private ItemPlayVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextViewFont chn,
      @NonNull TextViewFont date, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView imgDoneDownLoad, @NonNull AppCompatImageView imgDownload,
      @NonNull AVLoadingIndicatorView loadingVideo, @NonNull FrameLayout prBar,
      @NonNull TextViewFont time) {
    this.rootView = rootView;
    this.chn = chn;
    this.date = date;
    this.img = img;
    this.imgDoneDownLoad = imgDoneDownLoad;
    this.imgDownload = imgDownload;
    this.loadingVideo = loadingVideo;
    this.prBar = prBar;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root, not the parent, reaches bind; a given
   * parent still supplies layout parameters. Passing attachToParent true with a null parent makes
   * addView throw a NullPointerException.
   */
  @NonNull
  public static ItemPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported: chn, date, img, imgDoneDownLoad,
   * imgDownload, loading_video, pr_bar, then time. With date and time both absent, the message
   * names date.
   */
  @NonNull
  public static ItemPlayVideoBinding bind(@NonNull View rootView) {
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

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgDoneDownLoad;
      AppCompatImageView imgDoneDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneDownLoad == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.loading_video;
      AVLoadingIndicatorView loadingVideo = ViewBindings.findChildViewById(rootView, id);
      if (loadingVideo == null) {
        break missingId;
      }

      id = R.id.pr_bar;
      FrameLayout prBar = ViewBindings.findChildViewById(rootView, id);
      if (prBar == null) {
        break missingId;
      }

      id = R.id.time;
      TextViewFont time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemPlayVideoBinding((RelativeLayout) rootView, chn, date, img, imgDoneDownLoad,
          imgDownload, loadingVideo, prBar, time);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
