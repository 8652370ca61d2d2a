/*
 * Looks up the widgets of the activity_video_detail layout named by getViewLayout and hands each
 * out through a getter so outside code can fill and wire them. configHeaderBar, setEvent and
 * setValue do nothing here. Each field is assigned only in initElementLayouts, so every getter
 * returns null until that method has run.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class VideoDetailView extends BaseView {
    private FrameLayout mVideoFrame;
    private RecyclerView mListVideos;
    private SwipeRefreshLayout mSwipeLayout;
    private TextViewFont mTxtVideoName;
    private TextViewFont mTxtVideoDescription;
    private CustomToolbar mToolbar;
    private TextViewFont mTxtNoData;

    public VideoDetailView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        // Each cast must match the widget type declared in the layout for that id, or a
        // ClassCastException is thrown at this line.
        mVideoFrame = (FrameLayout) findViewById(R.id.activity_video_detail_framelayout);
        mListVideos = (RecyclerView) findViewById(R.id.activity_video_detail_recyclerview);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.activity_video_detail_swipe_layout);
        mTxtVideoName = (TextViewFont) findViewById(R.id.activity_video_detail_video_name);
        mTxtVideoDescription = (TextViewFont) findViewById(R.id.activity_video_detail_description);
        mToolbar = (CustomToolbar) findViewById(R.id.activity_video_detail_toolbar);
        // The no-data text is found by the shared view_nodata_text id, not by an id with this
        // layout's activity_video_detail prefix.
        mTxtNoData = (TextViewFont) findViewById(R.id.view_nodata_text);
        // A RecyclerView lays out no rows without a layout manager; this one stacks them
        // vertically, using the context field inherited from the base class.
        mListVideos.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {

    }

    public FrameLayout getmVideoFrame() {
        return mVideoFrame;
    }

    public RecyclerView getmListVideos() {
        return mListVideos;
    }

    public SwipeRefreshLayout getmSwipeLayout() {
        return mSwipeLayout;
    }

    public TextViewFont getmTxtVideoName() {
        return mTxtVideoName;
    }

    public TextViewFont getmTxtVideoDescription() {
        return mTxtVideoDescription;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public TextViewFont getmTxtNoData() {
        return mTxtNoData;
    }
}
