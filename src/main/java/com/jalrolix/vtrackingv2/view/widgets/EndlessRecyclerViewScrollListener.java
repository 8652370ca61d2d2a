package com.jalrolix.vtrackingv2.view.widgets;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener for a {@link RecyclerView} that requests the next page when the
 * user scrolls near the end of the list.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    // The minimum number of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 2;
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // The starting page index
    private int startingPageIndex = 0;

    /**
     * Held as the base type; loadmore picks the last-visible lookup by checking the concrete
     * class.
     */
    RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // The threshold counts items, so it scales by span: with 3 spans, 2 × 3 = 6 items, which
        // is two rows.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    /**
     * Returns the largest position across spans; an empty array gives 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Catches a fling that settles at the bottom, where the list cannot scroll further down.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_SETTLING) {
            loadmore();
        }

    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Upward scrolls never trigger a load.
        if (dy > 0) { // check for scroll down
            loadmore();
        }
    }

    public void loadmore() {
        if (isPullToRefresh() || !isNetworkConected()) {
            return;
        }
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = 0;

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the layout manager allocate an array with one entry per span.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If the item count shrank, the list was invalidated: reset to the starting page.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // With an empty list, loading stays true until items arrive, so no page is requested
            // against an empty dataset.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it's still loading and the dataset count has grown, the load has finished.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // If it isn't loading and we have breached the visibleThreshold, load the next page.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            // Stays true until the item count grows, which stops repeated requests for the same
            // page while it is still loading.
            loading = true;
        }
    }

    // Loading is only attempted while the network is connected
    public abstract boolean isNetworkConected();

    // Loading is skipped while a pull-to-refresh is in progress
    public abstract boolean isPullToRefresh();

    // Append more data into the adapter
    public abstract void onLoadMore(int page, int totalItemsCount);
}
