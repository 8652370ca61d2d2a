/*
 * Shows the signed-in user's notifications, loads them and the unread count from the VTracking
 * endpoint, and marks them read one at a time or all at once. Each call builds a request from
 * AccountManager values, serializes it with Gson into a JSON RequestBody and enqueues it with an
 * AppCallback. The fields mListNoti and count are shared between these callbacks, the adapter and
 * the toolbar's right button. Count changes go out on GlobalBus as Events.updateNoti, and the
 * fragment registers with that bus in onCreate and unregisters in onDestroy.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.BaseResponse;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.Notification.CountNotiRequest;
import com.jalrolix.vtrackingv2.model.vos.Notification.CountNotiResponse;
import com.jalrolix.vtrackingv2.model.vos.Notification.ListNotificationRequest;
import com.jalrolix.vtrackingv2.model.vos.Notification.ListNotificationResponse;
import com.jalrolix.vtrackingv2.model.vos.Notification.Notification;
import com.jalrolix.vtrackingv2.model.vos.Notification.ReadNotiRequest;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.NotificationAdapter;
import com.jalrolix.vtrackingv2.view.views.NotificationView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationFragment extends BaseFragment {
    public static final String TAG =
            "com.jalrolix.vtrackingv2.presenter.fragments.NotificationFragment";
    /**
     * Created in getFragmentView, so configureDataIfNeed and every callback assume that method has
     * already run.
     */
    private NotificationView mNotificationView;
    private NotificationAdapter mNotificationAdapter;
    /**
     * The adapter is handed this same list instance, so it is cleared and refilled in place rather
     * than replaced; a new list would leave the adapter showing stale data.
     */
    private ArrayList<Notification> mListNoti = new ArrayList<>();
    /**
     * When true, the list load shows the full-screen progress indicator on top of the swipe
     * spinner.
     */
    private boolean isFirstLoad = true;
    /**
     * Unread count from the server, then decremented locally after each successful mark-as-read so
     * the toolbar button and bus event stay in step without a recount.
     */
    private int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration is paired with unregister in onDestroy, so the bus holds this fragment only
        // between those two lifecycle calls.
        GlobalBus.getBus().register(this);
    }

    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getFragmentView() {
        mNotificationView = new NotificationView(getActivity());
        return mNotificationView;
    }

    @Override
    public void configureDataIfNeed() {
        // Binds the adapter to mListNoti before the first load starts, so the list response only
        // has to call notifyDataSetChanged.
        mNotificationAdapter = new NotificationAdapter(getContext(), mListNoti);
        mNotificationView.getmListItem().setAdapter(mNotificationAdapter);
        mNotificationAdapter.setOnItemClickListener(new NotificationAdapter.OnItemClickListener() {
            @Override
            public void onMenuClick(int position) {
                // Only unread items (isRead 0) trigger a server call; opening an already read item
                // just navigates.
                if (mListNoti.get(position).getIsRead() == 0) {
                    ArrayList<Integer> listNotiIds = new ArrayList<>();
                    listNotiIds.add(mListNoti.get(position).getNotificationId());
                    apiMarkAsReadNoti(listNotiIds);
                }
                // The detail page receives the whole notification as a Gson JSON string; this
                // assumes any parent fragment is a VTrackingFragment, or the cast throws.
                if (getParentFragment() != null) {
                    ((VTrackingFragment) getParentFragment())
                            .gotoProfileDetailPage(NotificationDetailFragment.newInstance(new Gson().toJson(mListNoti.get(position))));
                }

            }
        });
        mNotificationView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                getFragmentManager().popBackStack();
            }

            @Override
            public void onRightClick() {

            }
        });

        // List and count are requested in parallel and finish in any order; each callback touches
        // only its own part of the view and state.
        apiGetListNoti();
        apiCountNoti();
        mNotificationView.getmSwipeLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        // A pull-to-refresh reloads both the list and the count, and the list callback stops the
        // spinner.
        mNotificationView.getmSwipeLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                apiGetListNoti();
                apiCountNoti();

            }
        });
        mNotificationView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // Lets the parent refresh its own notification state before this page is popped.
                if (getParentFragment() != null) {
                    ((VTrackingFragment) getParentFragment()).refreshNoti();
                }
                getFragmentManager().popBackStack();
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onRightClick() {
                // Right button marks every loaded unread item read; it is hidden when count drops
                // to zero or below.
                apiReadAllNoti();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Replaces the shown list with the server's list; any outcome other than a non-empty list
     * shows the no-data text instead.
     */
    private void apiGetListNoti() {
        if (isFirstLoad) {
            ViewUtil.showProgressLoading(this, true);
        }
        ListNotificationRequest listNotificationRequest = new ListNotificationRequest(AccountManager.getAccessToken(), AccountManager.getCurrentUser(getContext()).getTenantId(), AccountManager.getTypeNoti(), AccountManager.getCurrentUser(getContext()).getGroupID());
        String dataExt = new Gson().toJson(listNotificationRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), dataExt);
        Call<ListNotificationResponse> call = BaseRequest.primaryEndPointVTracking().getListNoti(body);
        call.enqueue(new AppCallback<ListNotificationResponse>(getActivity()) {
            @Override
            public void onResponse(Call<ListNotificationResponse> call, Response<ListNotificationResponse> response) {
                super.onResponse(call, response);
                // The response can arrive after the fragment is detached, and touching its views
                // or resources then would fail, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(NotificationFragment.this, false);
                mNotificationView.getmSwipeLayout().setRefreshing(false);
                if (response.isSuccessful()) {
                    // Cleared only on success, so after an HTTP error the old items stay in
                    // mListNoti while the list view is hidden.
                    mListNoti.clear();
                    // A null list and an empty list are handled the same way, showing the no-data
                    // text.
                    if (response.body().getListNotice() != null) {
                        if (response.body().getListNotice().size() != 0) {
                            mListNoti.addAll(response.body().getListNotice());
                            mNotificationView.getmListItem().setVisibility(View.VISIBLE);
                            mNotificationView.getmTextNodata().setVisibility(View.GONE);
                        } else {
                            mNotificationView.getmListItem().setVisibility(View.GONE);
                            mNotificationView.getmTextNodata().setVisibility(View.VISIBLE);
                        }
                    } else {
                        mNotificationView.getmListItem().setVisibility(View.GONE);
                        mNotificationView.getmTextNodata().setVisibility(View.VISIBLE);
                    }
                } else {
                    mNotificationView.getmListItem().setVisibility(View.GONE);
                    mNotificationView.getmTextNodata().setVisibility(View.VISIBLE);
                }
                // Runs on every response path, including errors, so the adapter always matches
                // mListNoti.
                mNotificationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ListNotificationResponse> call, Throwable t) {
                // Unlike onResponse, the detached check comes before the superclass call here.
                if (!isAdded()) {
                    return;
                }
                super.onFailure(call, t);
                ViewUtil.showProgressLoading(NotificationFragment.this, false);
                mNotificationView.getmSwipeLayout().setRefreshing(false);
                mNotificationView.getmListItem().setVisibility(View.GONE);
                mNotificationView.getmTextNodata().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches the unread count; on success it stores the count and updates the right button, and
     * failures are ignored.
     */
    private void apiCountNoti() {
        CountNotiRequest countNotiRequest = new CountNotiRequest(AccountManager.getAccessToken(), AccountManager.getCurrentUser(getContext()).getTenantId(), 0, AccountManager.getTypeNoti(), AccountManager.getCurrentUser(getContext()).getGroupID());
        String dataExt = new Gson().toJson(countNotiRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), dataExt);

        Call<CountNotiResponse> call = BaseRequest.primaryEndPointVTracking().countNoti(body);
        call.enqueue(new AppCallback<CountNotiResponse>(getActivity()) {
            @Override
            public void onResponse(Call<CountNotiResponse> call, Response<CountNotiResponse> response) {
                super.onResponse(call, response);
                if (!isAdded()) {
                    return;
                }
                // A null body is skipped, which leaves count and the button as they were.
                if (response.isSuccessful() && response.body() != null) {
                    count = response.body().getCount();
                    if (response.body().getCount() <= 0) {
                        //ẩn đọc no
                        mNotificationView.getmToolbar().getmImageButtonRight().setVisibility(View.GONE);
                        mNotificationView.getmToolbar().getmImageButtonRight().setEnabled(false);
                    } else {
                        mNotificationView.getmToolbar().getmImageButtonRight().setVisibility(View.VISIBLE);
                        mNotificationView.getmToolbar().setButtonRightIcon(getResources().getDrawable(R.drawable.ic_read_all_new));
                        // The update event is posted only for a positive count, so a zero result
                        // from the server is not broadcast from here.
                        GlobalBus.getBus().post(new Events.updateNoti(count));
                    }
                }
            }

            @Override
            public void onFailure(Call<CountNotiResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Gathers the ids of loaded items with isRead 0; for example items [read, unread #7, unread
     * #9] give [7, 9]. With none unread, no request is sent.
     */
    private void apiReadAllNoti() {
        ArrayList<Integer> listNotiIds = new ArrayList<>();
        for (int i = 0; i < mListNoti.size(); i++) {
            if (mListNoti.get(i).getIsRead() == 0) {
                listNotiIds.add(mListNoti.get(i).getNotificationId());
            }
        }
        if (listNotiIds.size() > 0) {
            apiMarkAsReadNoti(listNotiIds);
        }
    }

    private void apiMarkAsReadNoti(final ArrayList<Integer> listNotiIds) {
        // A single-item mark from a tap runs without the progress overlay; batches show it and the
        // response hides it.
        if (listNotiIds.size() > 1) {
            ViewUtil.showProgressLoading(this, true);
        }
        // The request carries the whole id list, so one call covers the single tap and read-all.
        ReadNotiRequest readNotiRequest = new ReadNotiRequest(AccountManager.getAccessToken(), AccountManager.getCurrentUser(getContext()).getTenantId(), listNotiIds, 3, AccountManager.getCurrentUser(getContext()).getGroupID());
        String dataExt = new Gson().toJson(readNotiRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), dataExt);
        Call<BaseResponse> call = BaseRequest.primaryEndPointVTracking().readNoti(body);
        call.enqueue(new AppCallback<BaseResponse>(getActivity()) {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(NotificationFragment.this, false);
                // Single id: only the matching item flips to read and count drops by one, e.g. 4
                // becomes 3; the loop stops at the first match.
                if (listNotiIds.size() == 1) {
                    for (Notification noti : mListNoti) {
                        if (noti.getNotificationId() == listNotiIds.get(0)) {
                            noti.setIsRead(1);
                            count--;
                            updateRightIcon();
                            break;
                        }
                    }
                } else {
                    // More than one id only comes from read-all, so every loaded item is marked
                    // read. Count drops once per item that was still unread.
                    for (Notification noti : mListNoti) {
                        // Example: count 5 with three unread items loaded gives count 2 after this
                        // loop.
                        if (noti.getIsRead() == 0) {
                            count--;
                        }
                        noti.setIsRead(1);
                        updateRightIcon();
                    }
                }
                // The adapter is refreshed and the new count is broadcast after either branch,
                // even if no loaded item matched.
                mNotificationAdapter.notifyDataSetChanged();
                GlobalBus.getBus().post(new Events.updateNoti(count));
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // The overlay is hidden before the detached check, which drops the rest of the
                // handling.
                super.onFailure(call, t);
                ViewUtil.showProgressLoading(NotificationFragment.this, false);
                if (!isAdded()) {
                    return;
                }
            }
        });
    }

    /**
     * Shows the read-all button while count is positive and hides it otherwise; it changes only
     * visibility, not the icon or enabled state.
     */
    private void updateRightIcon() {
        mNotificationView.getmToolbar().getmImageButtonRight().setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
