/*
 * Binds the item_video layout to typed references for a card container, four TextViewFont labels,
 * a thumbnail ImageView and the RelativeLayout root. inflate builds the layout and passes its root
 * to bind. bind checks six child ids in a fixed order and throws on the first missing one, so a
 * partly valid layout never yields an instance. rltItemVideo is the root itself rather than a
 * looked-up child. The fields and ids match ItemVideoArticBinding; only the layout inflated
 * differs.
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

public final class ItemVideoBinding implements ViewBinding {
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
   * An alias of rootView, set from the root by a cast, so it carries no id of its own.
   */
  @NonNull
  public final RelativeLayout rltItemVideo;

  private ItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull CardView itemVideoContainer,
      @NonNull TextViewFont itemVideoContent, @NonNull TextViewFont itemVideoDateTxt,
      @NonNull TextViewFont itemVideoName, @NonNull ImageView itemVideoThumbnailImgv,
      @NonNull TextViewFont itemVideoTimeTxt, @NonNull RelativeLayout rltItemVideo) {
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
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns this item's root rather than parent; the manual
    // addView below then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If the container is found but the content text is not, the block exits at the next check,
      // and the message names item_video_content.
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

      // Performed after every child lookup succeeded; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout rltItemVideo = (RelativeLayout) rootView;

      return new ItemVideoBinding((RelativeLayout) rootView, itemVideoContainer, itemVideoContent,
          itemVideoDateTxt, itemVideoName, itemVideoThumbnailImgv, itemVideoTimeTxt, rltItemVideo);
    }
    // Resolves the id of the first failed lookup into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
