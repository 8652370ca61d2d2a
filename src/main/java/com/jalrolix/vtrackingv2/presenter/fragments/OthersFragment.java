/*
 * Builds a four-entry menu (account information, fast SMS, support, notice) in a recycler view.
 * Tapping an entry opens the matching screen in fragment_others_container. Notification counts
 * from updateNoti events on the Otto bus, or from the countNoti API call, switch the fourth
 * entry's icon between its normal and "new" drawables. Bus registration runs from onCreate to
 * onDestroy.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.model.vos.Notification.CountNotiRequest;
import com.jalrolix.vtrackingv2.model.vos.Notification.CountNotiResponse;
import com.jalrolix.vtrackingv2.view.adapters.MenuAdapter;
import com.jalrolix.vtrackingv2.view.views.OthersView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class OthersFragment extends BaseFragment {
    public static final String TAG = OthersFragment.class.getName();
    /**
     * Menu order is fixed; index 3 is the notice entry, whose icon both notification paths change
     * by position.
     */
    private ArrayList<Menu> mListMenu;
    private MenuAdapter mMenuAdapter;
    private OthersView mOThersView;

    public OthersFragment() {
    }

    @Override
    public View getFragmentView() {
        mOThersView = new OthersView(getActivity());
        return mOThersView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void configureDataIfNeed() {
        mListMenu = new ArrayList<>();
        // Only the account entry passes a third constructor argument, 0.
        mListMenu.add(new Menu(R.drawable.ic_customer_big, getResources().getString(R.string.account_information), 0));
        mListMenu.add(new Menu(R.drawable.ic_fast_sms, getResources().getString(R.string.fast_sms)));
        mListMenu.add(new Menu(R.drawable.ic_support, getResources().getString(R.string.support)));
        mListMenu.add(new Menu(R.drawable.ic_notifiation_big, getResources().getString(R.string.notice)));
        mMenuAdapter = new MenuAdapter(getContext(), mListMenu);
        mOThersView.getmRecyclerOthers().setAdapter(mMenuAdapter);
        mMenuAdapter.setmOnMenuItemClickListener(new MenuAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuClick(int position) {
                // Positions follow the menu order built above; any position other than 0 to 3 does
                // nothing.
                switch (position) {
                    case 0:
                        addFragment(R.id.fragment_others_container, ProfileFragment.newInstance(1), true);
                        break;
                    case 1:
                        addFragment(R.id.fragment_others_container, QuickMessageFragment.newInstance(), true);
                        break;
                    case 2:
                        addFragment(R.id.fragment_others_container, HeaderSupportFragment.newInstance(), true);
                        break;
                    case 3:
                        addFragment(R.id.fragment_others_container, NotificationFragment.newInstance(), true);
                        break;
                }
            }
        });
    }

    @Subscribe
    public void getMessage(Events.updateNoti event) {
        // A count of 0 or below restores the plain icon and any positive count, such as 3, shows
        // the "new" icon. notifyDataSetChanged is needed because the Menu object is changed in
        // place.
        if (event.getCount() <= 0) {
            mListMenu.get(3).setImage(R.drawable.ic_notifiation_big);
        } else {
            mListMenu.get(3).setImage(R.drawable.ic_notifiation_big_new);
        }
        mMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Public so code outside this class can push a screen into the same container the menu uses.
     */
    public void gotoProfileDetailPage(Fragment fragment) {
        addFragment(R.id.fragment_others_container, fragment, true);
    }

    private void apiCountNoti() {
        // Built from the stored access token, the current user's tenant and group IDs, 0 and the
        // stored notification type, then serialized with Gson into a JSON request body.
        CountNotiRequest request = new CountNotiRequest(AccountManager.getAccessToken(), AccountManager.getCurrentUser(getContext()).getTenantId(), 0, AccountManager.getTypeNoti(), AccountManager.getCurrentUser(getContext()).getGroupID());
        Gson mGson = new Gson();
        String json = mGson.toJson(request);
        RequestBody jsons = RequestBody.create(MediaType.parse("application/json"), json);
        BaseRequest.primaryEndPointVTracking().countNoti(jsons).enqueue(new AppCallback<CountNotiResponse>(getActivity()) {
            @Override
            public void onResponse(Call<CountNotiResponse> call, Response<CountNotiResponse> response) {
                super.onResponse(call, response);
                // The response can arrive after the fragment is detached; returning early keeps it
                // from touching the menu or adapter then.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    // Only a positive count changes the icon here; a zero count leaves the current
                    // icon as it is, unlike the updateNoti handler, which resets it.
                    if (response.body().getCount() > 0) {
                        mListMenu.get(3).setImage(R.drawable.ic_notifiation_big_new);
                        mMenuAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<CountNotiResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) {

                }
            }
        });
    }

}
