/*
 * Wraps the article detail screen: it binds a toolbar, a content text view and an image from the
 * article layout, and gives them to the caller through getters. Fields stay null until
 * initElementLayouts runs.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;
import com.wang.avi.AVLoadingIndicatorView;

public class ArticleDetailView extends BaseView {
    private CustomToolbar mToolbar;
    private TextViewFont mTxtContent;
    private ImageView mImage;
    private AVLoadingIndicatorView mAviLoading;


    public ArticleDetailView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initElementLayouts() {
        mToolbar = findViewById(R.id.activity_article_detail_toolbar);
        mTxtContent = findViewById(R.id.activity_article_detail_content);
        mImage = findViewById(R.id.activity_article_detail_image);
        // A ScrollingMovementMethod lets the content text scroll inside its own bounds when the
        // article is longer than the view.
        mTxtContent.setMovementMethod(new ScrollingMovementMethod());
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public TextViewFont getmTxtContent() {
        return mTxtContent;
    }

    public ImageView getmImage() {
        return mImage;
    }

    public AVLoadingIndicatorView getmAviLoading() {
        return mAviLoading;
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {

    }
}
