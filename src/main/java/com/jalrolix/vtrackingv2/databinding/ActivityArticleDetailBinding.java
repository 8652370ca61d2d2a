/*
 * Holds the article-detail layout's LinearLayout root and four required children (content text,
 * image, toolbar and video container) so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind either returns a fully populated
 * instance or throws when a child id is absent, and getRoot hands back the tree itself.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont activityArticleDetailContent;

  @NonNull
  public final ImageView activityArticleDetailImage;

  @NonNull
  public final CustomToolbar activityArticleDetailToolbar;

  @NonNull
  public final FrameLayout itemVideoContainer;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling this.
   */
  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont activityArticleDetailContent,
      @NonNull ImageView activityArticleDetailImage,
      @NonNull CustomToolbar activityArticleDetailToolbar,
      @NonNull FrameLayout itemVideoContainer) {
    this.rootView = rootView;
    this.activityArticleDetailContent = activityArticleDetailContent;
    this.activityArticleDetailImage = activityArticleDetailImage;
    this.activityArticleDetailToolbar = activityArticleDetailToolbar;
    this.itemVideoContainer = itemVideoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent still supplies layout params while bind
    // receives the new root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves this block, skips the return and keeps id at the lookup that failed. For
    // example, if the image is absent, id stays R.id.activity_article_detail_image even when the
    // toolbar and video container are missing too.
    missingId: {
      id = R.id.activity_article_detail_content;
      TextViewFont activityArticleDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (activityArticleDetailContent == null) {
        break missingId;
      }

      id = R.id.activity_article_detail_image;
      ImageView activityArticleDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (activityArticleDetailImage == null) {
        break missingId;
      }

      id = R.id.activity_article_detail_toolbar;
      CustomToolbar activityArticleDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityArticleDetailToolbar == null) {
        break missingId;
      }

      id = R.id.item_video_container;
      FrameLayout itemVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityArticleDetailBinding((LinearLayout) rootView,
          activityArticleDetailContent, activityArticleDetailImage, activityArticleDetailToolbar,
          itemVideoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
