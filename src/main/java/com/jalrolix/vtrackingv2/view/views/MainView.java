/*
 * Holds the main screen's content container and a filter popup made of a bubble-shaped panel with
 * a list, a dimming view behind it and an image layer. showFilterView fades the dimming view in
 * and shows the panel and image layer, and hideFilterView hides all three again;
 * minimizeDetailScreen makes the content container visible. Each of these relies on the fields
 * that initElementLayouts caches, so it must run first.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.bl.BubbleLayout;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.utils.SystemUtil;

public class MainView extends BaseView {
    private FrameLayout frameLayout;
    private RecyclerView mRecycleListFilter;
    private FrameLayout layoutContainerFilter;
    private RelativeLayout mRlvtrackingFilterImg;

    private View mTransparentView;
    private BubbleLayout mFilterView;

    public MainView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void initElementLayouts() {
        frameLayout = findViewById(R.id.container);
        mFilterView = (BubbleLayout) findViewById(R.id.view_filter_ln);
        mRecycleListFilter = findViewById(R.id.view_filter_list);
        mTransparentView = findViewById(R.id.view_filter_transparent);
        mRlvtrackingFilterImg = findViewById(R.id.rl_vtracking_filter_img);

        // The filter list gets a vertical layout manager here so that an adapter set later by a
        // caller can lay out its rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecycleListFilter.setLayoutManager(layoutManager);
    }

    public void showFilterView() {
        // Alpha is reset to 0 before the 300 ms animation towards 1, so the dimming view fades in
        // from transparent on every show.
        mTransparentView.setAlpha(0);
        // The 80% black background is applied on every show, so any colour set elsewhere on this
        // view is replaced when the filter opens.
        mTransparentView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_80));
        mTransparentView.animate().alpha(1.0f).setDuration(300L);
        mTransparentView.setVisibility(View.VISIBLE);
        this.mRlvtrackingFilterImg.setVisibility(View.VISIBLE);
        // On API 19 and below the panel gets fresh layout params on each show: wrap content, right
        // gravity, a 40 dp top margin and a 7 dp right margin, converted to pixels by
        // SystemUtil.dpToPx; newer versions keep the params from the layout.
        // FrameLayout.LayoutParams take effect only if the panel's parent is a FrameLayout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT){
            FrameLayout.LayoutParams campaignLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            campaignLayout.setMargins(0,SystemUtil.dpToPx(getContext(),40),SystemUtil.dpToPx(getContext(),7),0);
            campaignLayout.gravity = Gravity.RIGHT;
            mFilterView.setLayoutParams(campaignLayout);
        }
        mFilterView.setVisibility(View.VISIBLE);
    }

    public void hideFilterView() {
        mFilterView.setVisibility(View.GONE);
        // Visibility becomes GONE straight after the fade starts, so the view disappears at once;
        // the animation leaves alpha at 0, and the next show resets it anyway.
        mTransparentView.animate().alpha(0f).setDuration(300L);
        mTransparentView.setVisibility(View.GONE);
        this.mRlvtrackingFilterImg.setVisibility(View.GONE);
    }

    public void minimizeDetailScreen() {
        // Looks up the same container id that initElementLayouts stored in frameLayout and only
        // makes it visible; no other view is changed.
        FrameLayout frameDetailLayout = (FrameLayout) findViewById(R.id.container);
        frameDetailLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_main;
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

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    /**
     * The setters replace stored references only; showFilterView and hideFilterView then act on
     * the new views, and the layout is not changed.
     */
    public void setFrameLayout(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }



    public RecyclerView getmRecycleListFilter() {
        return mRecycleListFilter;
    }

    public void setmRecycleListFilter(RecyclerView mRecycleListFilter) {
        this.mRecycleListFilter = mRecycleListFilter;
    }

    public View getmTransparentView() {
        return mTransparentView;
    }

    public void setmTransparentView(View mTransparentView) {
        this.mTransparentView = mTransparentView;
    }

    public BubbleLayout getmFilterView() {
        return mFilterView;
    }

    public void setmFilterView(BubbleLayout mFilterView) {
        this.mFilterView = mFilterView;
    }
}
