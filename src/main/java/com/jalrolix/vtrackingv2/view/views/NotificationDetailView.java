/*
 * Holds a notification detail screen made of a toolbar and a content text. initElementLayouts
 * finds both by id, and callers set the title and text through the getters; the setters swap only
 * the stored references and leave the layout unchanged.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class NotificationDetailView extends BaseView {
    private CustomToolbar mCustomToolbar;
    private TextViewFont mTextContent;

    public NotificationDetailView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        // Both lookups must match ids in the layout returned by getViewLayout, or the getters
        // return null.
        mCustomToolbar = findViewById(R.id.fragment_notification_detail_toolbar);
        mTextContent = findViewById(R.id.fragment_notification_detail_content);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_notification_detail;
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

    public CustomToolbar getmCustomToolbar() {
        return mCustomToolbar;
    }

    public void setmCustomToolbar(CustomToolbar mCustomToolbar) {
        this.mCustomToolbar = mCustomToolbar;
    }

    public TextViewFont getmTextContent() {
        return mTextContent;
    }

    public void setmTextContent(TextViewFont mTextContent) {
        // A view passed here is not added to the layout, so callers that read the getter
        // afterwards write to that view instead of the one on screen.
        this.mTextContent = mTextContent;
    }
}
