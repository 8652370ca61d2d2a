/*
 * Shows a paged list of training videos or articles, chosen by an integer argument, and opens a
 * detail screen for a tapped item. Setup sets the toolbar title, binds one list to the adapter,
 * starts the first request and attaches a scroll listener, and pull-to-refresh restarts at page 1.
 * Each request posts the access token and page number as JSON. Its reply either replaces the list
 * (first load or refresh) or appends to it (load-more). Load-more runs on mPage, mCurrentCount and
 * isLoadMore, plus a trailing null placeholder row that the reply handlers remove.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminTraining.ListVideoResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminTraining.TrainingRequest;
import com.jalrolix.vtrackingv2.model.vos.GetArticles.GetListArticleRequest;
import com.jalrolix.vtrackingv2.model.vos.GetArticles.ListArticleResponse;
import com.jalrolix.vtrackingv2.presenter.activities.ArticleDetailActivity;
import com.jalrolix.vtrackingv2.presenter.activities.VideoDetailActivity;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.ListTrainingAdapter;
import com.jalrolix.vtrackingv2.view.views.ListVideoView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ListTrainingFragment extends BaseFragment {
    private ListVideoView mListVideoView;
    public static final String KEY_TYPE = "key_type";
    /**
     * Passed to the adapter at setup; every change made here is followed by a notify call on the
     * adapter. Entries are video or article objects, plus a null placeholder while a load-more
     * request is pending.
     */
    private ArrayList<Object> mTrainingList = new ArrayList<>();
    private ListTrainingAdapter mAdapter;
    /**
     * 1-based page number sent with each request; raised just before a load-more request and
     * lowered again if that request fails.
     */
    private int mPage = 1;
    private int mType = 0;// type = 0 video; 1 = article
    /**
     * Item count of the most recent page; onLoadMore only proceeds when it equals 5, so a shorter
     * page ends paging. Failures set it to 0.
     */
    private int mCurrentCount = 0;
    /**
     * True while a load-more request is in flight; it makes the reply append instead of replace
     * and suppresses the blocking progress indicator.
     */
    private boolean isLoadMore;
    /**
     * The scroll listener currently attached to the list, replaced on each refresh.
     */
    private EndlessRecyclerViewScrollListener mScrollListener;

    @Override
    public View getFragmentView() {
        mListVideoView = new ListVideoView(getActivity());
        return mListVideoView;
    }

    /**
     * Stores the type in the arguments for configureDataIfNeed to read back; 1 means articles and
     * 0 videos.
     */
    public static ListTrainingFragment newInstance(int type) {
        ListTrainingFragment fragment = new ListTrainingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The first request is enqueued before the adapter is attached, but its reply arrives
     * asynchronously, and mAdapter is assigned before the call, so the handlers find it set.
     */
    @Override
    public void configureDataIfNeed() {
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_TYPE);
        }
        // Only 1 selects articles; any other value starts with videos.
        if (mType == 1) {
            mListVideoView.getmToolbar().setTitleText(getActivity().getResources().getString(R.string.article));
            mAdapter = new ListTrainingAdapter(getActivity(), mTrainingList, 1, "", "");
            apiLoadArticle();
        } else {
            mListVideoView.getmToolbar().setTitleText(getActivity().getResources().getString(R.string.video));
            mAdapter = new ListTrainingAdapter(getActivity(), mTrainingList, 0, "", "");
            apiLoadVideo();
        }
        mListVideoView.getmListTraining().setAdapter(mAdapter);
        loadMore();
        mListVideoView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                getFragmentManager().popBackStack();
            }

            @Override
            public void onRightClick() {

            }
        });
        mListVideoView.getmSwipeRefresh().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        mListVideoView.getmSwipeRefresh().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restart at page 1 and clear the load-more flag so the reply replaces the list
                // instead of appending to it.
                mPage = 1;
                isLoadMore = false;
                if (mType == 0) {
                    apiLoadVideo();
                } else {
                    apiLoadArticle();
                }
                // Installs a new scroll listener so paging starts over together with the list.
                loadMore();
            }
        });
        mAdapter.setmOnItemClickListener(new ListTrainingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mType == 0) {
                    Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                    // The tapped element is serialized to JSON and passed as an extra for the
                    // detail screen.
                    intent.putExtra("key_video", new Gson().toJson(mTrainingList.get(position)));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                    intent.putExtra("key_article", new Gson().toJson(mTrainingList.get(position)));
                    startActivity(intent);
                }
            }

            @Override
            public void onLastItemReach() {
                // Only acts when offline, by showing a network alert; nothing is loaded here.
                if (!NetworkUtil.isNetworkConnected(getContext())) {
                    ViewUtil.showNetWorkAlertDialog(getContext());
                }
            }
        });
    }

    private void apiLoadVideo() {
        TrainingRequest requestBody = new TrainingRequest(mType, mPage, AccountManager.getAccessToken());
        Gson gson = new Gson();
        String json = gson.toJson(requestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Load-more shows its own placeholder row, so the blocking progress indicator is shown
        // only for the first page and refreshes.
        if (!isLoadMore)
            ViewUtil.showProgressLoading(this, true);
        BaseRequest.primaryEndPointVTracking().getListVideoTraining(body).enqueue(new AppCallback<ListVideoResponse>(getActivity()) {
            @Override
            public void onResponse(Call<ListVideoResponse> call, Response<ListVideoResponse> response) {
                super.onResponse(call, response);
                // The reply can arrive after the fragment is detached; returning early avoids
                // touching views or resources that are gone.
                if (!isAdded()) {
                    return;
                }
                // Cleared before handling, so a reply without a video list leaves paging stopped;
                // a returned page sets it again.
                mCurrentCount = 0;
                callApiSuccessVideo(response);
            }

            @Override
            public void onFailure(Call<ListVideoResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                callApiFailed();
            }
        });
    }

    private void apiLoadArticle() {
        GetListArticleRequest requestBody = new GetListArticleRequest(AccountManager.getAccessToken(), mPage);
        Gson gson = new Gson();
        String json = gson.toJson(requestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        if (!isLoadMore)
            ViewUtil.showProgressLoading(this, true);
        BaseRequest.primaryEndPointVTracking().getListArticles(body).enqueue(new AppCallback<ListArticleResponse>(getActivity()) {
            @Override
            public void onResponse(Call<ListArticleResponse> call, Response<ListArticleResponse> response) {
                super.onResponse(call, response);
                if (!isAdded()) {
                    return;
                }
                callApiSuccessArticle(response);
            }

            @Override
            public void onFailure(Call<ListArticleResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                callApiFailed();
            }
        });
    }


    /**
     * Handles a video reply. On load-more it drops the placeholder and appends; otherwise it stops
     * the refresh spinner and clears the list so the page replaces it. A null video list keeps any
     * remaining items and only shows the empty message when none are left. An unsuccessful reply
     * or a null body goes to callApiFailed.
     */
    public void callApiSuccessVideo(Response<ListVideoResponse> response) {
        if (!isAdded()) return;
        ViewUtil.showProgressLoading(this, false);
        if (response.isSuccessful() && response.body() != null) {
            if (isLoadMore) {
                isLoadMore = false;
                mListVideoView.getmSwipeRefresh().setEnabled(true);
                // The placeholder is the last element; after removal the size equals its old
                // index, e.g. 6 entries with null at 5 become 5 and notifyItemRemoved(5) is sent.
                mTrainingList.remove(mTrainingList.size() - 1);
                mAdapter.notifyItemRemoved(mTrainingList.size());
            } else {
                // Stopping the spinner here also lets the isRefreshing check below pass for a
                // refresh reply.
                if (mListVideoView.getmSwipeRefresh().isRefreshing()) {
                    mListVideoView.getmSwipeRefresh().setRefreshing(false);
                }
                mTrainingList.clear();
            }
            if (response.body().getListVideos() == null) {
                if (mTrainingList.size() == 0) {
                    mListVideoView.getmTxtNoData().setVisibility(View.VISIBLE);
                    mListVideoView.getmListTraining().setVisibility(View.GONE);
                }
            } else {
                // Items are added only when no pull-to-refresh is still running, so a reply is not
                // merged into a list that a running refresh will replace.
                if (!mListVideoView.getmSwipeRefresh().isRefreshing()) {
                    mTrainingList.addAll(response.body().getListVideos().getLstVideo());
                    // Read by onLoadMore: a page of exactly 5 allows another load, fewer ends
                    // paging.
                    mCurrentCount = response.body().getListVideos().getLstVideo().size();
                    if (mTrainingList.size() == 0) {
                        mListVideoView.getmTxtNoData().setVisibility(View.VISIBLE);
                        mListVideoView.getmListTraining().setVisibility(View.GONE);
                    } else {
                        mListVideoView.getmTxtNoData().setVisibility(View.GONE);
                        mListVideoView.getmListTraining().setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            callApiFailed();
        }
    }

    /**
     * Same flow as callApiSuccessVideo, but reads the tip list of an article reply.
     */
    public void callApiSuccessArticle(Response<ListArticleResponse> response) {
        if (!isAdded()) return;
        ViewUtil.showProgressLoading(this, false);
        if (response.isSuccessful() && response.body() != null) {
            if (isLoadMore) {
                isLoadMore = false;
                mListVideoView.getmSwipeRefresh().setEnabled(true);
                mTrainingList.remove(mTrainingList.size() - 1);
                mAdapter.notifyItemRemoved(mTrainingList.size());
            } else {
                if (mListVideoView.getmSwipeRefresh().isRefreshing()) {
                    mListVideoView.getmSwipeRefresh().setRefreshing(false);
                }
                mTrainingList.clear();
            }
            if (response.body().getListTip() == null) {
                if (mTrainingList.size() == 0) {
                    mListVideoView.getmTxtNoData().setVisibility(View.VISIBLE);
                    mListVideoView.getmListTraining().setVisibility(View.GONE);
                }
            } else {
                if (!mListVideoView.getmSwipeRefresh().isRefreshing()) {
                    mTrainingList.addAll(response.body().getListTip().getLstTip());
                    mCurrentCount = response.body().getListTip().getLstTip().size();
                    if (mTrainingList.size() == 0) {
                        mListVideoView.getmTxtNoData().setVisibility(View.VISIBLE);
                        mListVideoView.getmListTraining().setVisibility(View.GONE);
                    } else {
                        mListVideoView.getmTxtNoData().setVisibility(View.GONE);
                        mListVideoView.getmListTraining().setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            callApiFailed();
        }
    }

    /**
     * Serves both transport failures and unsuccessful replies. Setting the count to 0 stops
     * onLoadMore after a failed first page or refresh. A failed load-more instead undoes the page
     * increment so the next scroll retries the same page, removes the placeholder and re-enables
     * pull-to-refresh.
     */
    public void callApiFailed() {
        if (!isAdded()) return;
        mCurrentCount = 0;
        if (mListVideoView.getmSwipeRefresh().isRefreshing()) {
            mListVideoView.getmSwipeRefresh().setRefreshing(false);
        }
        if (isLoadMore && mTrainingList.size() > 0) {
            mPage--;
            // onLoadMore only runs after a full page, so the count of that last good page is 5.
            mCurrentCount = 5;
            mListVideoView.getmSwipeRefresh().setEnabled(true);
            isLoadMore = false;
            mTrainingList.remove(mTrainingList.size() - 1);
            mAdapter.notifyItemRemoved(mTrainingList.size());
        }
        // Shows the empty message whenever nothing is left, including after a failed first load.
        if (mTrainingList == null || mTrainingList.size() == 0) {
            mListVideoView.getmTxtNoData().setVisibility(View.VISIBLE);
            mListVideoView.getmListTraining().setVisibility(View.GONE);
        }
        // Hidden last, after the list and views are settled, on every failure path.
        ViewUtil.showProgressLoading(this, false);
    }

    /**
     * Detaches the previous listener before attaching a new one, so refreshes do not stack
     * listeners that would each trigger load-more.
     */
    public void loadMore() {
        if (mScrollListener != null) {
            mListVideoView.getmListTraining().removeOnScrollListener(mScrollListener);
        }
        mScrollListener =
                new EndlessRecyclerViewScrollListener((LinearLayoutManager) mListVideoView.getmListTraining().getLayoutManager()) {

                    @Override
                    public void onLoadMore(int page, int totalItemsCount) {
                        // Proceeds only when the last page was full and enough rows are loaded for
                        // the current page. With mPage 1 it needs at least 4 items, so 5 items
                        // pass: a null row is appended, mPage becomes 2 and page 2 is requested.
                        // With mPage 2 it needs 9.
                        if (totalItemsCount >= mPage * 5 - 1 && mCurrentCount == 5) {
                            isLoadMore = true;
                            // A null entry marks the loading row at the end; the reply handlers
                            // remove it.
                            mTrainingList.add(null);
                            mAdapter.notifyItemInserted(mTrainingList.size() - 1);
                            // Pull-to-refresh stays disabled until the load-more reply, so a
                            // refresh cannot clear the list while the placeholder is pending.
                            mListVideoView.getmSwipeRefresh().setEnabled(false);
                            mPage++;
                            if (mType == 0) {
                                apiLoadVideo();
                            } else {
                                apiLoadArticle();
                            }
                        }
                    }

                    @Override
                    public boolean isPullToRefresh() {
                        return mListVideoView.getmSwipeRefresh().isRefreshing();
                    }

                    @Override
                    public boolean isNetworkConected() {
                        // Reports current connectivity to the listener.
                        return NetworkUtil.isNetworkConnected(getContext());
                    }
                };
        mListVideoView.getmListTraining().addOnScrollListener(mScrollListener);
    }
}
