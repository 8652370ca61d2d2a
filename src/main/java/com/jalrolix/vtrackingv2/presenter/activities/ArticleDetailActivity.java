/*
 * Shows one article passed in the launching Intent as a JSON string: its content, its image or a
 * placeholder, and its name as the toolbar title, with a share button on the right. setValue
 * reaches every widget through the view that getActivityView creates, so that view must exist
 * first. The parsed item is kept in a field so the share handler can read it later. The image
 * loads asynchronously, and a progress indicator is shown while it loads and hidden on completion,
 * failure or cancel.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.GetArticles.ArticleItem;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.views.ArticleDetailView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public class ArticleDetailActivity extends BaseActivity {
    /**
     * Intent extra key; its value must be an ArticleItem serialized to a JSON string.
     */
    public static final String KEY_ARTICLE = "key_article";
    private ArticleDetailView mArticleDetailView;

    private ArticleItem mItem;

    @Override
    public View getActivityView() {
        mArticleDetailView = new ArticleDetailView(this);
        return mArticleDetailView;
    }

    @Override
    public void setValue() {
        // Without extras, the content, image and title keep the view's defaults, but the toolbar
        // button is still set up below.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String strItem = getIntent().getStringExtra(KEY_ARTICLE);
            Gson gson = new Gson();
            // The parsed item is also read later by the share handler.
            mItem = gson.fromJson(strItem, ArticleItem.class);
            mArticleDetailView.getmTxtContent().setText(mItem.getContent());

            // A null, empty or whitespace-only URL such as "  " shows the placeholder drawable and
            // starts no load.
            if (mItem.getURL_IMAGE() != null &&
                    !"".equals(mItem.getURL_IMAGE().trim())) {
                loadImageIntoImageViewArticle(this, mItem.getURL_IMAGE(), mArticleDetailView.getmImage());
            } else {
                mArticleDetailView.getmImage().setImageDrawable(getResources().getDrawable(R.drawable.ic_no_image_art));
            }
            mArticleDetailView.getmToolbar().setTitleText(mItem.getTipName());
        }
        // The right button gets the share icon whether or not an article was parsed.
        mArticleDetailView.getmToolbar().setButtonRightVisible(View.VISIBLE);
        mArticleDetailView.getmToolbar().setButtonRightIcon(getResources().getDrawable(R.drawable.ic_share_report));
        mArticleDetailView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                ArticleDetailActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                // Sharing needs a parsed item with a summary, although the shared subject and text
                // come from the name and content.
                if (mItem != null && mItem.getSummary() != null) {
                    // An ACTION_SEND intent with type text/plain lets any app that accepts shared
                    // text receive the subject and body.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, mItem.getTipName());
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mItem.getContent());
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                }
            }
        });
    }

    /**
     * Fetches the image by URL and sets the decoded bitmap on the given view in the completion
     * callback, while the progress indicator follows the load lifecycle.
     */
    public void loadImageIntoImageViewArticle(final Context context, final String imageUrl, final ImageView imageView) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Configures the shared loader with default settings from the context before each load.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // loadImage is not bound to the view, so the bitmap is assigned by hand when loading
        // completes.
        imageLoader.loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setImageBitmap(loadedImage);
                ViewUtil.showProgressLoading(context, false);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                // Failure hides the indicator but leaves the view's current image unchanged.
                ViewUtil.showProgressLoading(context, false);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                super.onLoadingCancelled(imageUri, view);
                // Cancel also hides the indicator, so the indicator cannot stay up after any of
                // the three ending callbacks.
                ViewUtil.showProgressLoading(context, false);
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
                // The indicator appears when loading begins and is hidden by the other three
                // callbacks.
                ViewUtil.showProgressLoading(context, true);
            }
        });
    }
}
