/*
 * Binds the item_video_artic layout to typed references for a card container, four TextViewFont
 * labels, a thumbnail ImageView and the RelativeLayout root. inflate builds the layout and hands
 * its root to bind, which looks up six child ids in order and throws, naming the first one it
 * cannot find. rltItemVideo is filled from the root itself, so it and getRoot return the same
 * view. ItemVideoBinding has the same fields and ids but inflates item_video instead.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemVideoArticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView itemVideoContainer;

  @NonNull
  public final TextViewFont itemVideoContent;

  @NonNull
  public final TextViewFont itemVideoDateTxt;

  @NonNull
  public final TextViewFont itemVideoName;

  @NonNull
  public final ImageView itemVideoThumbnailImgv;

  @NonNull
  public final TextViewFont itemVideoTimeTxt;

  /**
   * The same object as rootView; bind does not search for any child to fill it.
   */
  @NonNull
  public final RelativeLayout rltItemVideo;

  private ItemVideoArticBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView itemVideoContainer, @NonNull TextViewFont itemVideoContent,
      @NonNull TextViewFont itemVideoDateTxt, @NonNull TextViewFont itemVideoName,
      @NonNull ImageView itemVideoThumbnailImgv, @NonNull TextViewFont itemVideoTimeTxt,
      @NonNull RelativeLayout rltItemVideo) {
    this.rootView = rootView;
    this.itemVideoContainer = itemVideoContainer;
    this.itemVideoContent = itemVideoContent;
    this.itemVideoDateTxt = itemVideoDateTxt;
    this.itemVideoName = itemVideoName;
    this.itemVideoThumbnailImgv = itemVideoThumbnailImgv;
    this.itemVideoTimeTxt = itemVideoTimeTxt;
    this.rltItemVideo = rltItemVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoArticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoArticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this item's root while still taking
    // layout parameters from parent. Attachment happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_video_artic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoArticBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in the order container, content, date, name, thumbnail, time, so a layout
      // missing both the date and time text reports item_video_date_txt.
      id = R.id.item_video_container;
      CardView itemVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoContainer == null) {
        break missingId;
      }

      id = R.id.item_video_content;
      TextViewFont itemVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoContent == null) {
        break missingId;
      }

      id = R.id.item_video_date_txt;
      TextViewFont itemVideoDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDateTxt == null) {
        break missingId;
      }

      id = R.id.item_video_name;
      TextViewFont itemVideoName = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoName == null) {
        break missingId;
      }

      id = R.id.item_video_thumbnail_imgv;
      ImageView itemVideoThumbnailImgv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoThumbnailImgv == null) {
        break missingId;
      }

      id = R.id.item_video_time_txt;
      TextViewFont itemVideoTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTimeTxt == null) {
        break missingId;
      }

      // Cast only after all six lookups have passed; the root of item_video_artic must be a
      // RelativeLayout or a ClassCastException is thrown here.
      RelativeLayout rltItemVideo = (RelativeLayout) rootView;

      return new ItemVideoArticBinding((RelativeLayout) rootView, itemVideoContainer,
          itemVideoContent, itemVideoDateTxt, itemVideoName, itemVideoThumbnailImgv,
          itemVideoTimeTxt, rltItemVideo);
    }
    // id still holds the failed lookup's value, which getResourceName resolves into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
