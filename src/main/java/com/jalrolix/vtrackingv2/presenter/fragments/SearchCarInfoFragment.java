/*
 * Shows a vehicle search screen. The entered keyword is posted with the access token, the current
 * search type and a page number to the car-info endpoint, and the returned vehicles are listed in
 * a RecyclerView, or a no-data label is shown instead. A new search, or a search-type change
 * arriving on the event bus, resets the paging state and runs apiGetCarInforAtFirst, which chains
 * itself for up to three full pages. It also calls loadMore, which installs a scroll listener that
 * fetches further pages through apiGetCarInfor. All paths share mListVehicles, mPage, isLoadMore
 * and mCurrentItems, and a null entry at the end of the list marks a page request in progress.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.VehicleInfor;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.VehicleInforRequest;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.VehicleInforResponse;
import com.jalrolix.vtrackingv2.presenter.activities.SearchCarInfoDetailActivity;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.SearchCarAdapter;
import com.jalrolix.vtrackingv2.view.views.SearchCarInforView;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class SearchCarInfoFragment extends BaseFragment {

    private SearchCarInforView mSearchCarInforView;
    private SearchCarAdapter mAdapter;
    /**
     * Backing list handed to the adapter itself, so every change here must be followed by a notify
     * call; a trailing null is the loading placeholder row.
     */
    private ArrayList<VehicleInfor> mListVehicles = new ArrayList<>();
    /**
     * One-based number of the last page requested; page size is taken as 5 throughout, so mPage*5
     * is the item count expected after that page.
     */
    private int mPage = 1;
    /**
     * True while a placeholder null sits at the end of mListVehicles and a page request is
     * pending; responses use it to know they must remove that entry.
     */
    private boolean isLoadMore;
    /**
     * Counts full pages received in the first-search chain; auto-fetching stops once it reaches 3.
     */
    private int mFirst = 0;
    /**
     * Size of the last page received; 5 means more may follow and allows scroll loading, and it is
     * zeroed when each request starts so no extra load fires meanwhile.
     */
    private int mCurrentItems = 0;
    /**
     * Kept so loadMore can detach the previous listener before adding a new one.
     */
    private EndlessRecyclerViewScrollListener mScrollListener;
    private boolean isDisconnect;

    @Override
    public View getFragmentView() {
        mSearchCarInforView = new SearchCarInforView(getActivity());
        return mSearchCarInforView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration lets the bus deliver UpdateSearchCar events to updateSearch; onDestroy
        // undoes it so a destroyed fragment receives no events.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void configureDataIfNeed() {
        // Uses mSearchCarInforView, so it relies on getFragmentView having built the view first.
        mAdapter = new SearchCarAdapter(getActivity(), mListVehicles);
        mSearchCarInforView.getmRecyclerView().setAdapter(mAdapter);

        mSearchCarInforView.getmSearchView().setupButtonSelectType();

        //lang nghe khi clear search
        mSearchCarInforView.getmSearchView().setSearchClearListener(new CarSearchAutocompletedView.OnSearchClearListener() {
            @Override
            public void onClearSearch() {
                // Clearing the keyword drops all results and paging state and shows the no-data
                // label.
                mPage = 1;
                isLoadMore=false;
                mListVehicles.clear();
                mAdapter.notifyDataSetChanged();
                mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
                mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
            }
        });

        //lang nghe khi search
        mSearchCarInforView.getmSearchView().setListener(new CarSearchAutocompletedView.OnCarSearchListener() {
            @Override
            public void onItemClick(String keyword) {
                ViewUtil.hideKeyboard(getActivity());
                // A picked keyword restarts from page 1 with an empty list, then fetches and
                // attaches a fresh scroll listener.
                mPage = 1;
                isLoadMore=false;
                mFirst=0;
                mListVehicles.clear();
                mAdapter.notifyDataSetChanged();
                apiGetCarInforAtFirst(keyword.trim());
                loadMore();
            }

            @Override
            public void onExitClick() {

            }
        });

        //adapter lang nghe khi click item va khi cuon toi item cuoi
        mAdapter.setListener(new SearchCarAdapter.OnVehicleItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), SearchCarInfoDetailActivity.class);
                // The chosen vehicle is passed to the detail screen as JSON under "vehicle_info".
                intent.putExtra("vehicle_info", new Gson().toJson(mListVehicles.get(position)));
                startActivity(intent);
            }

            @Override
            public void onLastItemReach() {
                // Only warns when offline; page loading itself is driven by the scroll listener in
                // loadMore.
                if (!NetworkUtil.isNetworkConnected(getContext())){
                    ViewUtil.showNetWorkAlertDialog(getContext());
                }
            }
        });

        //lang nghe khi bam vao back toolbar
        mSearchCarInforView.getmCustomToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // Pops this fragment off the back stack, then hides the keyboard.
                getFragmentManager().popBackStack();
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onRightClick() {

            }
        });
    }


    //lang nghe thay doi loai tim kiem
    @Subscribe
    public void updateSearch(Events.UpdateSearchCar events) {
        // Same reset as a keyword search, but the keyword is reread from the search field because
        // the event carries none.
        mPage = 1;
        isLoadMore=false;
        mFirst=0;
        mListVehicles.clear();
        mAdapter.notifyDataSetChanged();
        apiGetCarInforAtFirst(mSearchCarInforView.getmSearchView().getmEdtSearch().getText().toString().trim());
        loadMore();

    }

    //api khi search xe, tu dong tai tiep toi da 3 trang day du dau tien
    private void apiGetCarInforAtFirst(String key) {
        // Zeroed so the scroll listener cannot start a parallel load while this request runs.
        mCurrentItems = 0;
        // An empty or blank keyword only shows the require_search alert and sends nothing.
        if (key != null && !"".equals(key)) {
            if (!isLoadMore) {
                // The progress overlay is shown only for the first page; chained pages show the
                // placeholder row instead.
                ViewUtil.showProgressLoading(SearchCarInfoFragment.this, true);
            }
            // The request carries the access token, the keyword, Common.CURRENT_SEARCH_TYPE and
            // mPage, serialized with Gson as a JSON body.
            VehicleInforRequest carInforRequest = new VehicleInforRequest(
                    AccountManager.getAccessToken(),
                    key,
                    Common.CURRENT_SEARCH_TYPE,
                    mPage);
            String json = new Gson().toJson(carInforRequest);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            // The field stays disabled until a response or failure arrives, so the keyword cannot
            // change mid-chain.
            mSearchCarInforView.getmSearchView().getmEdtSearch().setEnabled(false);
            BaseRequest.primaryEndPointVTracking()
                    .getCarInfor(body)
                    .enqueue(new AppCallback<VehicleInforResponse>(getActivity()) {
                        @Override
                        public void onResponse(Call<VehicleInforResponse> call, Response<VehicleInforResponse> response) {
                            super.onResponse(call, response);
                            // The callback may arrive after the fragment is detached; touching its
                            // views or resources then would fail, so it returns early.
                            if (!isAdded()) {
                                return;
                            }
                            mSearchCarInforView.getmSearchView().getmEdtSearch().setEnabled(true);
                            ViewUtil.showProgressLoading(SearchCarInfoFragment.this, false);
                            if (response.isSuccessful()) {
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    // The placeholder is the last element; after removal, size()
                                    // equals its old index, which is what notifyItemRemoved needs.
                                    mListVehicles.remove(mListVehicles.size() - 1);
                                    mAdapter.notifyItemRemoved(mListVehicles.size());
                                }
                                if (response.body() != null && response.body().getListCar() != null && response.body().getListCar().getListCar().size() > 0) {
                                    mCurrentItems = response.body().getListCar().getListCar().size();
                                    // A page of exactly 5 is treated as full, meaning more results
                                    // may exist.
                                    if (response.body().getListCar().getListCar().size() == 5) {
                                        mFirst ++;
                                        mSearchCarInforView.getmRecyclerView().setVisibility(View.VISIBLE);
                                        mSearchCarInforView.getmTextNodata().setVisibility(View.GONE);
                                        // Example: a full page 1 gives mFirst 1, so mPage becomes
                                        // 2 and page 2 is fetched; page 2 gives mFirst 2 and
                                        // fetches page 3; page 3 gives mFirst 3 and stops, leaving
                                        // mPage at 3 and 15 items.
                                        if (mFirst<3){
                                            mPage++;
                                            mListVehicles.addAll(response.body().getListCar().getListCar());
                                            mAdapter.notifyDataSetChanged();
                                            isLoadMore = true;
                                            // The placeholder is added before the recursive call
                                            // so the next response removes it under isLoadMore.
                                            mListVehicles.add(null);
                                            mAdapter.notifyItemInserted(mListVehicles.size() - 1);
                                            apiGetCarInforAtFirst(key);
                                        }else{
                                            mListVehicles.addAll(response.body().getListCar().getListCar());
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }else {
                                        // A short page ends the results; mCurrentItems below 5
                                        // keeps the scroll listener from asking for more.
                                        mSearchCarInforView.getmRecyclerView().setVisibility(View.VISIBLE);
                                        mSearchCarInforView.getmTextNodata().setVisibility(View.GONE);
                                        mListVehicles.addAll(response.body().getListCar().getListCar());
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Empty body or list: the no-data label appears only if
                                    // earlier pages of the chain loaded nothing.
                                    if (mListVehicles.size() == 0) {
                                        mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
                                        mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
                                    }else {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }else{
                                if (mListVehicles.size() == 0) {
                                    mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
                                    mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
                                }else {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<VehicleInforResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            if (!isAdded()) {
                                return;
                            }
                            mSearchCarInforView.getmSearchView().getmEdtSearch().setEnabled(true);
                            // Rolls back the page that failed and sets mCurrentItems to 5 so a
                            // later scroll retries that same page.
                            if (isLoadMore) {
                                mPage--;
                                mCurrentItems = 5;
                                isLoadMore = false;
                                mListVehicles.remove(mListVehicles.size() - 1);
                                mAdapter.notifyItemRemoved(mListVehicles.size());
                            }
                            ViewUtil.showProgressLoading(SearchCarInfoFragment.this, false);
                            if (mListVehicles.size() == 0) {
                                mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
                                mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }else {
            ViewUtil.showAlertDialog(getActivity(),getResources().getString(R.string.require_search));
        }
    }

    //api tai them khi cuon xuong
    private void apiGetCarInfor(String key) {
        // Same request setup as apiGetCarInforAtFirst, but each response adds one page and never
        // chains.
        mCurrentItems = 0;
        if (key != null && !"".equals(key)) {
            if (!isLoadMore) {
                ViewUtil.showProgressLoading(SearchCarInfoFragment.this, true);
            }
            mSearchCarInforView.getmSearchView().getmEdtSearch().setEnabled(false);
            VehicleInforRequest carInforRequest = new VehicleInforRequest(
                    AccountManager.getAccessToken(),
                    key,
                    Common.CURRENT_SEARCH_TYPE,
                    mPage);
            String json = new Gson().toJson(carInforRequest);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            BaseRequest.primaryEndPointVTracking()
                    .getCarInfor(body)
                    .enqueue(new AppCallback<VehicleInforResponse>(getActivity()) {
                        @Override
                        public void onResponse(Call<VehicleInforResponse> call, Response<VehicleInforResponse> response) {
                            super.onResponse(call, response);
                            if (!isAdded()) {
                                return;
                            }
                            mSearchCarInforView.getmSearchView().getmEdtSearch().setEnabled(true);
                            ViewUtil.showProgressLoading(SearchCarInfoFragment.this, false);
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().getListCar() != null && response.body().getListCar().getListCar().size() > 0) {
                                    mCurrentItems = response.body().getListCar().getListCar().size();

                                    // With a placeholder pending, the page is appended; without
                                    // one, the response replaces the whole list.
                                    if (isLoadMore) {
                                        isLoadMore = false;
                                        mListVehicles.remove(mListVehicles.size() - 1);
                                        mAdapter.notifyItemRemoved(mListVehicles.size());
                                    }else {
                                        mListVehicles.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }

                                    mSearchCarInforView.getmRecyclerView().setVisibility(View.VISIBLE);
                                    mSearchCarInforView.getmTextNodata().setVisibility(View.GONE);
                                    mListVehicles.addAll(response.body().getListCar().getListCar());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty page means no more results: mPage is rolled back
                                    // and mCurrentItems stays 0, so no further scroll load fires.
                                    if (isLoadMore) {
                                        mPage--;
                                        isLoadMore = false;
                                        mListVehicles.remove(mListVehicles.size() - 1);
                                        mAdapter.notifyItemRemoved(mListVehicles.size());
                                    }
                                    if (mListVehicles.size() == 0) {
                                        mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
                                        mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
                                    }
                                }

                            }else{
                                // An unsuccessful status rolls back the page the same way, and
                                // with mCurrentItems left at 0, scrolling does not retry until a
                                // new search resets the state.
                                if (isLoadMore) {
                                    mPage--;
                                    isLoadMore = false;
                                    mListVehicles.remove(mListVehicles.size() - 1);
                                    mAdapter.notifyItemRemoved(mListVehicles.size());
                                }
                                if (mListVehicles.size() == 0) {
                                    mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
                                    mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<VehicleInforResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            if (!isAdded()) {
                                return;
                            }
                            mSearchCarInforView.getmSearchView().getmEdtSearch().setEnabled(true);
                            // Unlike an unsuccessful response, a network failure restores
                            // mCurrentItems to 5 so the next scroll retries the page.
                            if (isLoadMore) {
                                mPage--;
                                mCurrentItems = 5;
                                isLoadMore = false;
                                mListVehicles.remove(mListVehicles.size() - 1);
                                mAdapter.notifyItemRemoved(mListVehicles.size());
                            }
                            ViewUtil.showProgressLoading(SearchCarInfoFragment.this, false);
                            if (mListVehicles.size() == 0) {
                                mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
                                mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }else {
            ViewUtil.showAlertDialog(getActivity(),getResources().getString(R.string.require_search));
        }
    }

    //load more
    public void loadMore() {
        // Removing the old listener keeps a single listener on the RecyclerView, so one scroll
        // does not start several loads.
        if (mScrollListener != null) {
            mSearchCarInforView.getmRecyclerView().removeOnScrollListener(mScrollListener);
        }
        mSearchCarInforView.getmRecyclerView().addOnScrollListener(mScrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mSearchCarInforView.getmRecyclerView().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Loads only when the last page was full and the list has reached the expected
                // size; for example, after the first chain mPage is 3, so 14 or more items with
                // mCurrentItems 5 fetches page 4.
                if ( totalItemsCount >= ((mPage*5) -1) && mCurrentItems == 5) {
                    // The placeholder is added and the page number advanced before the request; an
                    // empty or failed page reverses both.
                    isLoadMore = true;
                    mListVehicles.add(null);
                    mAdapter.notifyItemInserted(mListVehicles.size() - 1);
                    mPage++;
                    apiGetCarInfor(mSearchCarInforView.getmSearchView().getmEdtSearch().getText().toString().trim());
                }
            }

            @Override
            public boolean isPullToRefresh() {
                // Tells the listener this list has no pull-to-refresh.
                return false;
            }

            @Override
            public boolean isNetworkConected() {
                // Gives the listener the current connectivity state from NetworkUtil.
                return NetworkUtil.isNetworkConnected(getContext());
            }
        });

    }

}
