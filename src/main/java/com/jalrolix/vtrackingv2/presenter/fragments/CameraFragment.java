/*
 * Shows a vehicle's camera pictures for a chosen time window as a paged, endlessly scrolling list.
 * configureDataIfNeed reads the vehicle JSON from the arguments, sets the default window through
 * getTimeforJourney, which fires the first apiGetCameraJourney, and then loadMore attaches the
 * scroll listener. Scrolling near the end appends a null placeholder, bumps mPage and requests the
 * next page, while swipe-refresh and the time dialog reset to page 1 and reload. mJourneyCamera,
 * mPage, isLoadMore and mCurrentItems are shared between the scroll listener and the network
 * callback. mRequestId lets only the newest request's callback change the list.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.Picture;
import com.jalrolix.vtrackingv2.model.vos.RequestModels.CameraRequest;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.CameraResponse;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.presenter.activities.ShowFullImageActivity;
import com.jalrolix.vtrackingv2.presenter.dialogs.ChoseTimeJourneyDialogv2;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.CameraImageAdapter;
import com.jalrolix.vtrackingv2.view.adapters.ListCameraJourneyAdapter;
import com.jalrolix.vtrackingv2.view.views.CameraFragmentView;
import com.jalrolix.vtrackingv2.view.widgets.EndlessRecyclerViewScrollListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives item clicks from both adapters: a picture in the journey list, or a position in the
 * full-image list.
 */
public class CameraFragment extends BaseFragment implements ListCameraJourneyAdapter.OnItemListener, CameraImageAdapter.ItemClickListener {
    private CameraFragmentView mCameraFragmentView;
    /**
     * Backing list of mListJourneyAdapter, changed in place and then notified; while a next page
     * loads, its last element is a null placeholder.
     */
    private ArrayList<Picture> mJourneyCamera = new ArrayList<>();
    private ListCameraJourneyAdapter mListJourneyAdapter;
    private String mDate = "";
    /**
     * One-based page number sent with each request; onLoadMore raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int mPage = 1;
    private Vehicle mVehicle;
    private int mCameraNumber = 1;
    /**
     * One-picture list handed to showCameraImage, so the viewer opens on just that picture.
     */
    private ArrayList<Picture> picturesAtMoment = new ArrayList<>();
    /**
     * Window start as "day time"; apiGetCameraJourney parses it with sdf, so it must match the
     * pattern "dd/MM/yyyy HH:mm".
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * URLs last sent to the full-image screen, kept so onClickItem can reopen them at another
     * position.
     */
    private ArrayList<String> mListUrl = new ArrayList<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    private boolean isLoadMore;
    /**
     * Number of pictures in the last page received; onLoadMore asks for another page only when
     * this is at least 8.
     */
    private int mCurrentItems = 0;
    /**
     * Raised by each request; a callback whose captured id differs from this value is ignored.
     */
    private int mRequestId = 0;
    private EndlessRecyclerViewScrollListener mScrollListener;

    /**
     * vehicle is a Vehicle serialised as JSON; configureDataIfNeed turns it back into an object
     * with Gson.
     */
    public static CameraFragment newInstance(String vehicle) {
        CameraFragment mCameraFragment = new CameraFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("vehicle_infor", vehicle);
        mCameraFragment.setArguments(mBundle);
        return mCameraFragment;
    }

    @Override
    public View getFragmentView() {
        mCameraFragmentView = new CameraFragmentView(getContext());
        return mCameraFragmentView;
    }

    @Override
    public void configureDataIfNeed() {
        // The adapter wraps mJourneyCamera itself, so later list changes appear once the adapter
        // is notified.
        mListJourneyAdapter = new ListCameraJourneyAdapter(getContext(), mJourneyCamera, this);
        mCameraFragmentView.getmRecyclerImage().setAdapter(mListJourneyAdapter);
        if (getArguments() != null) {
            String mVehicleInfo = getArguments().getString("vehicle_infor", "");
            mVehicle = new Gson().fromJson(mVehicleInfo, Vehicle.class);
            // A vehicle without a camera only shows the no-data text; no request is sent and no
            // scroll listener is attached.
            if (mVehicle.getHasCamera() == 0) {
                mCameraFragmentView.getmTextNodata().setVisibility(View.VISIBLE);
            } else {
                // Sets the default window and sends the first request; the 24 is not used by
                // getTimeforJourney.
                getTimeforJourney(24, true);
                loadMore();
            }
        }
        mCameraFragmentView.getmSwipeLayout().setColorSchemeColors(getResources().getColor(R.color.colorAccentv1));
        mCameraFragmentView.getmSwipeLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 with load-more off, so the callback replaces the list rather than
                // dropping a placeholder; the chosen window is kept, and loadMore gives the scroll
                // listener a fresh state.
                mPage = 1;
                isLoadMore = false;
                CameraFragment.this.apiGetCameraJourney();
                loadMore();
            }
        });

        mCameraFragmentView.getmTxtChoseDateTime().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTimeDialog(v);
            }
        });

        mCameraFragmentView.getmImgDatetime().setOnClickListener(this::openTimeDialog);


    }

    /**
     * Open dialog time picker
     */
    private void openTimeDialog(View view) {
        // The dialog is always prefilled with the default window from DateTimeUtil, not the window
        // chosen last; each "day time" string is split into date [0] and time [1].
        Common.disableMultipleClick(view, 500);
        String start_time = DateTimeUtil.getDateTimeCamera(true).split(" ")[1];
        String end_time = DateTimeUtil.getDateTimeCamera(false).split(" ")[1];
        String mStartDay = DateTimeUtil.getDateTimeCamera(true).split(" ")[0];
        String mEndDay = DateTimeUtil.getDateTimeCamera(false).split(" ")[0];

        ChoseTimeJourneyDialogv2 dialog = ChoseTimeJourneyDialogv2.newInstance(getActivity(), mStartDay, mEndDay, start_time, end_time);
        dialog.show(getActivity().getFragmentManager(), "");
        dialog.setCamera(true);
        dialog.setChooseTimeListener(new ChoseTimeJourneyDialogv2.OnChooseDateListenerV2() {
            @Override
            public void onFinishChooseDate(String startTime, String startDay, String endTime, String endDay) {
                // Stored as "day time" so sdf can parse them in apiGetCameraJourney.
                mStartTime = startDay + " " + startTime;
                mEndTime = endDay + " " + endTime;
                mPage = 1;
                isLoadMore = false;
                updateDateTime(startDay + " " + startTime, endDay + " " + endTime);
                // Old pictures are cleared right away so they do not stay on screen while the new
                // window loads.
                mJourneyCamera.clear();
                mListJourneyAdapter.notifyDataSetChanged();
                apiGetCameraJourney();
                loadMore();

            }
        });
    }

    /**
     * Splits both "day time" strings and fills R.string.from_to_camera with the from/to labels,
     * then renders it as HTML, using the flags overload on API 24 and up. Each string needs a
     * space, or index 1 is out of bounds.
     */
    private void updateDateTime(String start, String end) {
        String start_time = start.split(" ")[1];
        String end_time = end.split(" ")[1];
        String mStartDay = start.split(" ")[0];
        String mEndDay = end.split(" ")[0];
        String time_1 = getActivity().getResources().getString(R.string.from);
        String time_2 = getActivity().getResources().getString(R.string.to);
        String timetxt = getString(R.string.from_to_camera, time_1, mStartDay + " " + start_time, time_2, mEndDay + " " + end_time);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mCameraFragmentView.getmTxtChoseDateTime().setText(Html.fromHtml(timetxt, Html.FROM_HTML_MODE_COMPACT));
        } else {
            mCameraFragmentView.getmTxtChoseDateTime().setText(Html.fromHtml(timetxt));
        }
    }

    /**
     * Copies the pictures' URLs into mListUrl and opens the full-image screen at the first one.
     */
    private void showCameraImage(ArrayList<Picture> pictures) {
        mListUrl.clear();
        for (Picture p : pictures) {
            mListUrl.add(p.getUrl());
        }
        Intent nextScreen = new Intent(getContext(), ShowFullImageActivity.class);
        nextScreen.putExtra("camera_url", mListUrl);
        nextScreen.putExtra("current_image_pos", 0);
        startActivity(nextScreen);
    }

    private void apiGetCameraJourney() {
        // Zero here blocks onLoadMore from firing again while this request is in flight.
        mCurrentItems = 0;
        final int requestId = ++mRequestId;
        // The progress overlay is shown only for a fresh load that is not already showing the
        // swipe spinner.
        if (!isLoadMore && !mCameraFragmentView.getmSwipeLayout().isRefreshing()) {
            ViewUtil.showProgressLoading(this, true);
            mCameraFragmentView.getmTextNodata().setVisibility(View.GONE);
        }
        CameraRequest cameraRequest = new CameraRequest();
        cameraRequest.setToken(AccountManager.getAccessToken(getContext()));
        cameraRequest.setVehicleID(mVehicle.getVehicleID());
        cameraRequest.setRequestPage(mPage);
        try {
            Date start = sdf.parse(mStartTime);
            Date end = sdf.parse(mEndTime);
            String fromDate = DateTimeUtil.convertCameraDateTimeToString(start, true);
            String toDate = DateTimeUtil.convertCameraDateTimeToString(end, true);
            cameraRequest.setFromDate(fromDate);
            cameraRequest.setToDate(toDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String json = new Gson().toJson(cameraRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        BaseRequest.primaryEndPointVTracking().getCameraJourney(body).enqueue(new AppCallback<CameraResponse>(getContext()) {

            @Override
            public void onResponse(Call<CameraResponse> call, Response<CameraResponse> response) {
                // A response that arrives after the fragment is detached is dropped, so no view or
                // resource is touched. A response superseded by a newer request is dropped too.
                if (!isAdded() || requestId != mRequestId) {
                    return;
                }
                ViewUtil.showProgressLoading(CameraFragment.this, false);
                if (mCameraFragmentView.getmSwipeLayout().isRefreshing()) {
                    mCameraFragmentView.getmSwipeLayout().setRefreshing(false);
                }
                if (response.isSuccessful()) {
                    // A successful load-more first drops the trailing null placeholder and
                    // re-enables swipe; any other load replaces the whole list.
                    if (isLoadMore) {
                        isLoadMore = false;
                        mCameraFragmentView.getmSwipeLayout().setEnabled(true);
                        mJourneyCamera.remove(mJourneyCamera.size() - 1);
                        mListJourneyAdapter.notifyItemRemoved(mJourneyCamera.size());
                    } else {
                        mJourneyCamera.clear();
                    }
                    if (response.body() != null && response.body().getListOfPicture() != null && response.body().getListOfPicture().size() != 0) {
                        // A full page re-arms paging: for example, 8 pictures let the next scroll
                        // request mPage+1, while 5 pictures stop paging.
                        mCurrentItems = response.body().getListOfPicture().size();
                        mJourneyCamera.addAll(response.body().getListOfPicture());
                        mListJourneyAdapter.notifyDataSetChanged();
                        if (mJourneyCamera.size() == 0) {
                            mCameraFragmentView.getmRecyclerImage().setVisibility(View.GONE);
                            mCameraFragmentView.getmTextNodata().setVisibility(View.VISIBLE);
                        } else {
                            mCameraFragmentView.getmRecyclerImage().setVisibility(View.VISIBLE);
                            mCameraFragmentView.getmTextNodata().setVisibility(View.GONE);
                            // Only a first page jumps back to the top; appended pages keep the
                            // scroll position.
                            if (mPage == 1)
                                mCameraFragmentView.getmRecyclerImage().scrollToPosition(0);
                        }

                    } else {
                        if (mJourneyCamera.size() == 0) {
                            mCameraFragmentView.getmRecyclerImage().setVisibility(View.GONE);
                            mCameraFragmentView.getmTextNodata().setVisibility(View.VISIBLE);
                        } else {
                            mCameraFragmentView.getmRecyclerImage().setVisibility(View.VISIBLE);
                            mCameraFragmentView.getmTextNodata().setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A failed load-more undoes the page bump so the same page is asked for again,
                    // and setting mCurrentItems to 8 lets scrolling retry it.
                    if (isLoadMore) {
                        mPage--;
                        mCurrentItems = 8;
                        mCameraFragmentView.getmSwipeLayout().setEnabled(true);
                        isLoadMore = false;
                        mJourneyCamera.remove(mJourneyCamera.size() - 1);
                        mListJourneyAdapter.notifyItemRemoved(mJourneyCamera.size());
                    }
                    mCameraFragmentView.getmRecyclerImage().setVisibility(View.GONE);
                    mCameraFragmentView.getmTextNodata().setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onFailure(Call<CameraResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded() || requestId != mRequestId) {
                    return;
                }
                ViewUtil.showProgressLoading(CameraFragment.this, false);
                if (mCameraFragmentView.getmSwipeLayout().isRefreshing()) {
                    mCameraFragmentView.getmSwipeLayout().setRefreshing(false);
                }
                // The placeholder is removed only when the list is not empty; otherwise load-more
                // state is left as it was.
                if (isLoadMore) {
                    if (mJourneyCamera.size() > 0) {
                        mPage--;
                        mCurrentItems = 8;
                        mCameraFragmentView.getmSwipeLayout().setEnabled(true);
                        isLoadMore = false;
                        mJourneyCamera.remove(mJourneyCamera.size() - 1);
                        mListJourneyAdapter.notifyItemRemoved(mJourneyCamera.size());
                    }
                }
                // Existing pictures stay visible after a failure; the no-data text replaces the
                // list only when it is empty.
                if (mJourneyCamera == null || mJourneyCamera.size() == 0) {
                    mCameraFragmentView.getmTextNodata().setVisibility(View.VISIBLE);
                    mCameraFragmentView.getmRecyclerImage().setVisibility(View.GONE);
                }

            }

        });
    }

    /**
     * Set Start time and End Time
     * After get default, auto load Camera Journey when isFirst is set
     *
     * @param hours not used
     * @param isFirst the first is initial
     */
    private void getTimeforJourney(int hours, boolean isFirst){
        String start;
        String end;
        mDate = DateTimeUtil.convertDateToString(new Date(), true);
        end = DateTimeUtil.getDateTimeCamera(false);
        start = DateTimeUtil.getDateTimeCamera(true);

        // The window must be in these fields before apiGetCameraJourney runs, since it parses
        // them.
        mEndTime = end;
        mStartTime = start;
        updateDateTime(start, end);
        if (isFirst) {
            apiGetCameraJourney();
        }
    }

    /**
     * Page 1 replaces the list, a load-more drops its placeholder, and the new pictures are
     * appended, creating the adapter if needed. On page 1 it also opens the first picture, which
     * needs a non-empty list, resets Common.CURRENT_CAM_POS, and re-attaches the scroll listener.
     */
    private void updateViewDetailJourney(CameraResponse cameraResponse) {
        if (mPage == 1) {
            mJourneyCamera.clear();
        }
        if (isLoadMore) {
            isLoadMore = false;
            mJourneyCamera.remove(mJourneyCamera.size() - 1);
            mListJourneyAdapter.notifyItemRemoved(mJourneyCamera.size());
        }
        mJourneyCamera.addAll(cameraResponse.getListOfPicture());
        if (mListJourneyAdapter == null) {
            mListJourneyAdapter = new ListCameraJourneyAdapter(getContext(), mJourneyCamera, CameraFragment.this);
            mCameraFragmentView.getmRecyclerImage().setAdapter(mListJourneyAdapter);
        }
        mListJourneyAdapter.notifyDataSetChanged();
        if (mPage == 1) {
            picturesAtMoment.clear();
            picturesAtMoment.add(mJourneyCamera.get(0));
            Common.CURRENT_CAM_POS = 0;
            showCameraImage(picturesAtMoment);
        }
        loadMore();
    }


    @Override
    public void onCameraItemClick(Picture picture) {
        picturesAtMoment.clear();
        picturesAtMoment.add(picture);
        showCameraImage(picturesAtMoment);
    }

    @Override
    public void onLastItemReach() {
        if (!NetworkUtil.isNetworkConnected(getContext())) {
            ViewUtil.showNetWorkAlertDialog(getContext());
        }
    }

    public void loadMore() {
        // The previous listener is removed so only one listener pages the list, and the new one
        // starts with fresh scroll state.
        if (mScrollListener != null) {
            mCameraFragmentView.getmRecyclerImage().removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mCameraFragmentView.getmRecyclerImage().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The page size is taken as 8. With mPage 1, a list of 8 and a last page of 8, 8 ≥
                // 7 holds and page 2 is requested. A last page of 3 stops paging.
                if (totalItemsCount >= mPage * 8 - 1 && mCurrentItems >= 8) {
                    isLoadMore = true;
                    // The null item shows the loading row; the callback removes it on success or
                    // failure.
                    mJourneyCamera.add(null);
                    mListJourneyAdapter.notifyItemInserted(mJourneyCamera.size() - 1);

                    // Raised before the request so it asks for the next page; apiGetCameraJourney
                    // then zeroes mCurrentItems, which blocks repeat triggers.
                    mPage++;
                    apiGetCameraJourney();
                }
            }

            @Override
            public boolean isNetworkConected() {
                return NetworkUtil.isNetworkConnected(CameraFragment.this.getContext());
            }

            @Override
            public boolean isPullToRefresh() {
                return false;
            }
        };
        mCameraFragmentView.getmRecyclerImage().addOnScrollListener(mScrollListener);
    }

    @Override
    public void onClickItem(int position) {
        Intent nextScreen = new Intent(getContext(), ShowFullImageActivity.class);
        nextScreen.putExtra("camera_url", mListUrl);
        nextScreen.putExtra("current_image_pos", position);
        startActivity(nextScreen);
    }
}
