/*
 * Plays one training video in an embedded YouTube player and lists more training videos below it,
 * fetched page by page from a network endpoint. setValue reads the selected video from the intent
 * as JSON, swaps in the player fragment and starts it, then wires the list: adapter, first
 * request, endless scrolling, pull-to-refresh and item clicks. Fullscreen state moves from player
 * callbacks and orientation changes through doLayout, which resizes the player container and locks
 * the orientation. mPage, isLoadMore and a trailing null placeholder in mVideoList are shared by
 * the scroll listener, the request and its success and failure handlers.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminTraining.ListVideoResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminTraining.TrainingRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminTraining.VideoItem;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.StringUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.ListTrainingAdapter;
import com.jalrolix.vtrackingv2.view.views.VideoDetailView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class VideoDetailActivity extends BaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener {
    public static final String KEY_VIDEO = "key_video";
    /**
     * Passed to the player fragment's initialize call in setValue.
     */
    public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private VideoDetailView mVideoDetailView;
    private YouTubePlayerSupportFragment mYoutubeView;
    private VideoItem mVideoItem;
    private ListTrainingAdapter mAdapter;
    private String TAG = "SERVICE_YT";
    private YouTubePlayer mPlayer = null;
    /**
     * Mirrors the player's fullscreen state and is the only input doLayout uses to pick a layout.
     */
    public boolean fullscreen = false;
    /**
     * True while a next-page request is pending; it decides whether a response appends to the list
     * or replaces it, and whether the blocking progress dialog is shown.
     */
    private boolean isLoadMore;
    /**
     * Holds VideoItem entries, plus one trailing null while a page loads. Adapter positions are
     * one higher than indexes here because position 0 is the header row, so list index 2 is
     * adapter position 3.
     */
    private ArrayList<Object> mVideoList = new ArrayList<>();
    /**
     * One-based page number sent with each request; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int mPage = 1;
    private int mCurrentCount = 0;
    private EndlessRecyclerViewScrollListener mScrollListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
    @Override
    public void onFullscreen(boolean isFullscreen) {
        // Fired by the player when the user toggles its fullscreen control, which the
        // custom-layout flag routes here.
        fullscreen = isFullscreen;
        doLayout();
    }

    /**
     * Fullscreen locks landscape and lets the container fill the parent; otherwise it locks
     * portrait with a fixed height. The container's parent must be a LinearLayout, or the cast
     * fails.
     */
    private void doLayout() {
        LinearLayout.LayoutParams playerParams =
                (LinearLayout.LayoutParams) findViewById(R.id.activity_video_detail_framelayout).getLayoutParams();
        if (fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // When fullscreen, let player fill the entire screen
            playerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playerParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // back to normal screen size
            playerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // LayoutParams sizes are raw pixels, so this height does not scale with screen
            // density.
            playerParams.height = 400;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Orientation changes that arrive before the player is ready are ignored, including the
        // layout update.
        if (mPlayer != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mPlayer.setFullscreen(true);
                fullscreen = true;
            }

            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlayer.setFullscreen(false);
                fullscreen = false;
            }
            // Runs after both orientation checks so the container matches whichever state was just
            // set.
            doLayout();
        }
    }
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // A restored player keeps its own state, so the style, listener and video are set only on
        // a fresh start.
        if (!wasRestored) {
            mPlayer = youTubePlayer;
            mPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            // With this flag the player leaves fullscreen layout to the app, which handles it in
            // onFullscreen and doLayout.
            mPlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
            mPlayer.setOnFullscreenListener(this);
            if (mVideoItem != null) {
                // The player needs a bare video ID, so it is taken from the stored link before
                // loading.
                String videoId = StringUtil.getYoutubeVideoId(mVideoItem.getLink());
                mPlayer.loadVideo(videoId);
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Failures are only logged; the list below still loads.
        Log.e(TAG, result.toString());
    }

    @Override
    public View getActivityView() {
        // Must run before setValue, which reads its toolbar, list and swipe layout through
        // mVideoDetailView.
        mVideoDetailView = new VideoDetailView(this);
        return mVideoDetailView;
    }

    @Override
    public void setValue() {
        if (getIntent() != null && getIntent().getExtras() != null)
            mVideoItem = new Gson().fromJson(getIntent().getStringExtra(KEY_VIDEO), VideoItem.class);
        mVideoDetailView.getmToolbar().setTitleText(mVideoItem.getVideoName());
        mVideoDetailView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        mYoutubeView = new YouTubePlayerSupportFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replacing rather than adding keeps a single player fragment in the container.
        transaction.replace(R.id.activity_video_detail_framelayout, mYoutubeView);

        transaction.commit();

        // Starts asynchronous setup; the result comes back in onInitializationSuccess or
        // onInitializationFailure.
        mYoutubeView.initialize(DEVELOPER_KEY, this);
        setListVideoData();
    }

    private void setListVideoData() {
        // The current video's name and description feed the adapter's header row at position 0.
        mAdapter = new ListTrainingAdapter(VideoDetailActivity.this, mVideoList, 2, mVideoItem.getVideoName(), mVideoItem.getDescription());
        mVideoDetailView.getmListVideos().setAdapter(mAdapter);
        apiLoadData();
        // Registers the endless-scroll listener after the first request is sent.
        loadMore();

        mVideoDetailView.getmSwipeLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));

        mVideoDetailView.getmSwipeLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 1 and clears isLoadMore so the response replaces the
                // list, and it registers a fresh scroll listener.
                mPage = 1;
                isLoadMore = false;
                apiLoadData();
                loadMore();

            }
        });

        mAdapter.setmOnItemClickListener(new ListTrainingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int pos) {
                try {
                    // Subtracting one skips the header row. Any exception here, such as a null
                    // player or a null placeholder row, is caught and only logged.
                    mVideoItem = (VideoItem) mVideoList.get(pos - 1);
                    String videoId = StringUtil.getYoutubeVideoId(mVideoItem.getLink());

                    mVideoDetailView.getmToolbar().setTitleText(mVideoItem.getVideoName());
                    mAdapter.setNameAndDescription(mVideoItem.getVideoName(), mVideoItem.getDescription());
                    // Only the header row is redrawn, to show the new name and description.
                    mAdapter.notifyItemChanged(0);
                    mPlayer.loadVideo(videoId);
                } catch (Exception e) {
                    Log.e(TAG, "SERVICE_MISSING_API");
                }

            }

            @Override
            public void onLastItemReach() {
                // Reaching the last item offline only shows a network alert.
                if (!NetworkUtil.isNetworkConnected(VideoDetailActivity.this)) {
                    ViewUtil.showNetWorkAlertDialog(VideoDetailActivity.this);
                }
            }
        });
    }

    private void apiLoadData() {
        // The page sent is whatever mPage holds when this runs, so callers set mPage first.
        TrainingRequest param = new TrainingRequest(0, mPage, AccountManager.getAccessToken());
        Gson gson = new Gson();
        String dataString = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), dataString);
        // Load-more shows a placeholder row instead of the blocking progress dialog.
        if (!isLoadMore) {
            ViewUtil.showProgressLoading(this, true);
        }
        BaseRequest.primaryEndPointVTracking().getListVideoTraining(body).enqueue(new AppCallback<ListVideoResponse>(this) {

            @Override
            public void onResponse(Call<ListVideoResponse> call, Response<ListVideoResponse> response) {
                super.onResponse(call, response);
                // Responses that arrive after the activity is destroyed are dropped so no views
                // are touched.
                if (isDestroyed()) return;
                mCurrentCount = 0;
                callApiSuccessVideo(response);
            }

            @Override
            public void onFailure(Call<ListVideoResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (isDestroyed()) return;
                callApiFailed();
            }
        });
    }

    public void callApiSuccessVideo(Response<ListVideoResponse> response) {
        if (isDestroyed()) return;
        ViewUtil.showProgressLoading(this, false);
        if (response.isSuccessful() && response.body() != null) {
            // For load-more, the trailing null placeholder is removed and pull-to-refresh is
            // enabled again; any other response first clears the list so it replaces the old data.
            if (isLoadMore) {
                isLoadMore = false;
                mVideoDetailView.getmSwipeLayout().setEnabled(true);
                mVideoList.remove(mVideoList.size() - 1);
                mAdapter.notifyItemRemoved(mVideoList.size() + 1);
            } else {
                if (mVideoDetailView.getmSwipeLayout().isRefreshing()) {
                    mVideoDetailView.getmSwipeLayout().setRefreshing(false);
                }
                mVideoList.clear();
            }
            // A missing list shows the no-data text only when nothing is displayed, so a load-more
            // page that returns no list keeps the rows already shown.
            if (response.body().getListVideos() == null) {
                if (mVideoList.size() == 0) {
                    mVideoDetailView.getmTxtNoData().setVisibility(View.VISIBLE);
                    mVideoDetailView.getmListVideos().setVisibility(View.GONE);
                }
            } else if (!mVideoDetailView.getmSwipeLayout().isRefreshing()) {
                mVideoList.addAll(response.body().getListVideos().getLstVideo());
                mCurrentCount = response.body().getListVideos().getLstVideo().size();
                if (mVideoList.size() == 0) {
                    mVideoDetailView.getmTxtNoData().setVisibility(View.VISIBLE);
                    mVideoDetailView.getmListVideos().setVisibility(View.GONE);
                } else {
                    mVideoDetailView.getmTxtNoData().setVisibility(View.GONE);
                    mVideoDetailView.getmListVideos().setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // An unsuccessful HTTP status or an empty body takes the same path as a network
            // failure.
            callApiFailed();
        }
    }
    public void callApiFailed () {
        if (isDestroyed()) return;
        mCurrentCount = 0;
        if (mVideoDetailView.getmSwipeLayout().isRefreshing()) {
            mVideoDetailView.getmSwipeLayout().setRefreshing(false);
        }
        // A failed load-more undoes its page step and removes its placeholder. Example: a request
        // for page 3 fails, mPage goes back to 2, and the next scroll asks for page 3 again.
        if (isLoadMore && mVideoList.size() > 0) {
            mPage--;
            mVideoDetailView.getmSwipeLayout().setEnabled(true);
            isLoadMore = false;
            mVideoList.remove(mVideoList.size() - 1);
            mAdapter.notifyItemRemoved(mVideoList.size() + 1);
        }
        if (mVideoList == null || mVideoList.size() == 0) {
            mVideoDetailView.getmTxtNoData().setVisibility(View.VISIBLE);
            mVideoDetailView.getmListVideos().setVisibility(View.GONE);
        }
        ViewUtil.showProgressLoading(this, false);
    }

    public void loadMore() {
        // Removing the old listener keeps only one endless-scroll listener on the list after a
        // refresh.
        if (mScrollListener != null) {
            mVideoDetailView.getmListVideos().removeOnScrollListener(mScrollListener);
        }
        mVideoDetailView.getmListVideos().addOnScrollListener(mScrollListener = new EndlessRecyclerViewScrollListener(
                (LinearLayoutManager) mVideoDetailView.getmListVideos().getLayoutManager()) {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Loads more only when enough items are present for the pages fetched so far:
                // mPage 1 needs at least 4 items, mPage 2 at least 9. A short page therefore stops
                // further loading.
                if (totalItemsCount >= mPage * 5 - 1) {
                    isLoadMore = true;
                    // Pull-to-refresh is disabled until this page's response or failure enables it
                    // again.
                    mVideoDetailView.getmSwipeLayout().setEnabled(false);
                    // The null entry is drawn as a loading row at adapter position size, counting
                    // the header.
                    mVideoList.add(null);
                    mAdapter.notifyItemInserted(mVideoList.size());
                    // Raised before the request so apiLoadData asks for the next page.
                    mPage++;
                    apiLoadData();
                }

            }

            @Override
            public boolean isPullToRefresh() {
                // Lets the scroll listener skip loading while a pull-to-refresh is active.
                return mVideoDetailView.getmSwipeLayout().isRefreshing();
            }

            @Override
            public boolean isNetworkConected() {
                return NetworkUtil.isNetworkConnected(VideoDetailActivity.this);


            }
        });
    }
}
