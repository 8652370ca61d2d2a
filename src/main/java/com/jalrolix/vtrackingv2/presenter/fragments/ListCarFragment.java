/*
 * Shows a list of vehicles that starts from JSON passed through newInstance and is reloaded from
 * the server on pull-to-refresh. The fetched list is narrowed to a fixed set of status codes and,
 * when the parent is a VTrackingFragment, by its search text. If the search matches nothing, the
 * list falls back to the unsearched one. mListCars is changed in place and the adapter is then
 * notified, so every refill path works on that one list. The fragment registers on the event bus
 * in onCreate and unregisters in onDestroy, and bus events toggle a view inside ListCarView.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.ListVehiclesRequest;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.ListVehiclesResponse;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.presenter.activities.DetailActivity;
import com.jalrolix.vtrackingv2.presenter.activities.LoginActivity;
import com.jalrolix.vtrackingv2.view.adapters.ListCarAdapter;
import com.jalrolix.vtrackingv2.view.views.ListCarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ListCarFragment extends BaseFragment {
    private ListCarView mListCarView;
    private ListCarAdapter mListCarAdapter;
    public static final String KEY_LIST_CAR = "key_list_car";
    /**
     * The list the adapter shows. It is replaced once from the arguments; after that it is only
     * cleared and refilled.
     */
    private ArrayList<Vehicle> mListCars = new ArrayList<>();
    /**
     * Status codes sent with the vehicle request and used by filterVehicleByStatuses. They are
     * filled in onCreate.
     */
    private ArrayList<Integer> mArrayStatuses = new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * The list travels as a JSON string in the arguments bundle, so configureDataIfNeed rebuilds
     * it as a new list instead of sharing the caller's list.
     */
    public static ListCarFragment newInstance(ArrayList<Vehicle> mListCars) {
        ListCarFragment listCarFragment = new ListCarFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString(KEY_LIST_CAR, gson.toJson(mListCars));
        listCarFragment.setArguments(bundle);
        return listCarFragment;
    }

    @Override
    public View getFragmentView() {
        mListCarView = new ListCarView(getActivity());
        return mListCarView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy, so the bus stops
        // delivering events to a destroyed fragment.
        GlobalBus.getBus().register(this);
        // Cleared before filling so that a repeated onCreate does not add the codes twice.
        // Duplicate codes would make filterVehicleByStatuses add a vehicle twice.
        mArrayStatuses.clear();
        mArrayStatuses.add(2);
        mArrayStatuses.add(0);
        mArrayStatuses.add(1);
        mArrayStatuses.add(5);
        mArrayStatuses.add(3);
        mArrayStatuses.add(4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void configureDataIfNeed() {
        if (getArguments() != null && getArguments().get(KEY_LIST_CAR) != null) {
            Gson gson = new Gson();
            // TypeToken keeps the generic element type, so Gson builds Vehicle objects rather than
            // untyped maps.
            Type type = new TypeToken<Collection<Vehicle>>() {
            }.getType();
            mListCars = gson.fromJson(getArguments().get(KEY_LIST_CAR).toString(), type);
            mListCarAdapter = new ListCarAdapter(getContext(), mListCars);
            mListCarView.getmRecyclerView().setAdapter(mListCarAdapter);
            // An empty list swaps the recycler for the no-data text. A non-empty list leaves both
            // views as they were.
            if (mListCars.size() == 0) {
                mListCarView.getmTxtNoData().setVisibility(View.VISIBLE);
                mListCarView.getmRecyclerView().setVisibility(View.GONE);
            }

        }
        mListCarAdapter.setCarItemListener(new ListCarAdapter.OnListCarItemListener() {
            @Override
            public void onCarItemClick(Vehicle carItem) {
                if (mListener != null) {
                    mListener.onVehicleItemClick(carItem);
                }
            }

            @Override
            public void onCarItemDetailClick(Vehicle carItem) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("vehicle_infor", new Gson().toJson(carItem));
                startActivity(intent);
            }
        });
        mListCarView.getmSwipeLayout().setColorSchemeColors(getResources().getColor(R.color.colorAccentv1));
        // Clearing before the request blanks the list while it reloads. The response handler
        // refills it and stops the spinner.
        mListCarView.getmSwipeLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mListCars.clear();
                mListCarAdapter.notifyDataSetChanged();
                apiGetListVehicles();
            }
        });

    }


    public void setListener(OnItemClickListener l) {
        mListener = l;
    }

    /**
     * Rebuilds the list from items. A null or blank key keeps every item. Otherwise a vehicle
     * matches when its registration, trimmed, lower-cased and stripped of underscores and spaces,
     * contains the trimmed, lower-cased key. For example, "51A 123" becomes "51a123" and matches
     * the key "A12". Nothing happens when mListCars is null.
     */
    public void refreshDataWithSearch(ArrayList<Vehicle> items, String key) {
        if (mListCars != null) {
            mListCars.clear();
            if (key == null || "".equals(key.trim())) {
                mListCars.addAll(items);
            } else {
                for (int i = 0; i < items.size(); i++) {
                   if (items.get(i).getRegistrationNo().trim().toLowerCase().replace("_","").replace(" ","").contains(key.trim().toLowerCase()))
                       mListCars.add(items.get(i));
                }
            }
            // The view may not exist yet, so visibility is toggled only when it does. The adapter
            // is notified either way.
            if (mListCarView != null) {
                if (mListCars.size() == 0) {
                    mListCarView.getmTxtNoData().setVisibility(View.VISIBLE);
                    mListCarView.getmRecyclerView().setVisibility(View.GONE);
                } else {
                    mListCarView.getmTxtNoData().setVisibility(View.GONE);
                    mListCarView.getmRecyclerView().setVisibility(View.VISIBLE);
                }
            }

            mListCarAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Clears the stored account data, starts LoginActivity with NEW_TASK and CLEAR_TOP, then
     * finishes the host activity. It is skipped when there is no host activity.
     */
    public void signOut() {
        if (getActivity() != null) {
            AccountManager.removeData(getContext());
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Requests vehicles for the current user's group and user ID, with the status codes and an
     * empty string as the last argument.
     */
    private void apiGetListVehicles() {
        ListVehiclesRequest listVehiclesRequest = new ListVehiclesRequest(AccountManager.getAccessToken(),
                AccountManager.getCurrentUser(getContext()).getGroupID(),
                AccountManager.getCurrentUser(getContext()).getUserID(),
                mArrayStatuses,
                "");
        Gson gson = new Gson();
        String json = gson.toJson(listVehiclesRequest);
        Log.d("ListCarFragment", "apiGetListVehicles");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                json);
        BaseRequest.primaryEndPointVTracking().getListVehicles(body).enqueue(new AppCallback<ListVehiclesResponse>(getActivity()) {
            @Override
            public void onResponse(Call<ListVehiclesResponse> call, Response<ListVehiclesResponse> response) {
                // A reply can arrive after the fragment is detached. Returning early keeps the
                // handler from touching the view or the activity in that case.
                if (!isAdded()) {
                    return;
                }
                super.onResponse(call, response);
                if (mListCarView.getmSwipeLayout().isRefreshing())
                    mListCarView.getmSwipeLayout().setRefreshing(false);
                mListCars.clear();
                // Error code 215 in the body signs the user out instead of filling the list. This
                // is checked before isSuccessful.
                if (response.body() != null && response.body().getErrorCode() == 215) {
                    signOut();
                } else {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getListOfVehicle() != null) {
                                // The status filter runs first, then the search. If the search
                                // keeps nothing, the status-filtered list is shown instead. An
                                // empty search text keeps every vehicle, because any string
                                // contains the empty string.
                                ArrayList<Vehicle> vehichs2 = getSearchingCar(filterVehicleByStatuses(response.body().getListOfVehicle()));
                                if (vehichs2.size() == 0) {
                                    mListCars.addAll(filterVehicleByStatuses(response.body().getListOfVehicle()));
                                } else {
                                    mListCars.addAll(vehichs2);
                                }
                                mListCarAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Runs on every reply that arrives while the fragment is added, including sign-out
                // and errors, so an empty mListCars ends with the no-data text shown.
                if (mListCars.size() == 0) {
                    mListCarView.getmTxtNoData().setVisibility(View.VISIBLE);
                    mListCarView.getmRecyclerView().setVisibility(View.GONE);
                } else {
                    mListCarView.getmTxtNoData().setVisibility(View.GONE);
                    mListCarView.getmRecyclerView().setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<ListVehiclesResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                // On failure only the refresh spinner is reset, and the list stays as onRefresh
                // cleared it.
                if (mListCarView.getmSwipeLayout().isRefreshing())
                    mListCarView.getmSwipeLayout().setRefreshing(false);
            }
        });

    }

    /**
     * Returns the vehicles whose registration, trimmed, lower-cased and without hyphens, contains
     * the parent's search text after the same treatment. For example, "51A-123" becomes "51a123"
     * and matches "a-12". The result is empty when the parent is not a VTrackingFragment.
     */
    private ArrayList<Vehicle> getSearchingCar(ArrayList<Vehicle> searchedItem) {
        ArrayList<Vehicle> vehicles = new ArrayList<>();
        if (getParentFragment() instanceof VTrackingFragment) {
            String textToSearch = ((VTrackingFragment) getParentFragment()).getSearchingCar();
            for (int i = 0; i < searchedItem.size(); i++) {
                if (searchedItem.get(i).getRegistrationNo().trim().toLowerCase().replace("-", "").contains(textToSearch.toLowerCase().trim().replace("-", ""))) {
                    vehicles.add(searchedItem.get(i));
                }
            }
        }
        return vehicles;
    }

    public interface OnItemClickListener {
        void onVehicleItemClick(Vehicle item);

    }

    /**
     * Only notifies the adapter again; the list contents do not change.
     */
    public void refreshListCars() {
        mListCarAdapter.notifyDataSetChanged();
    }

    private void refreshListWithSearchCars() {

    }

    /**
     * Keeps each vehicle whose status equals one of mArrayStatuses, in the order of listData. With
     * no codes set, it returns an empty list.
     */
    private ArrayList<Vehicle> filterVehicleByStatuses(ArrayList<Vehicle> listData) {
        ArrayList<Vehicle> vehicles = new ArrayList<>();
        if (mArrayStatuses.size() != 0) {
            for (int j = 0; j < listData.size(); j++) {
                for (int i = 0; i < mArrayStatuses.size(); i++) {
                    if (listData.get(j).getStatus() == mArrayStatuses.get(i)) {
                        vehicles.add(listData.get(j));
                    }
                }
            }
        }

        return vehicles;
    }

    /**
     * Otto delivers FilterShow events here. A true payload shows the view from getmView, and
     * anything else, including a null event, hides it.
     */
    @Subscribe
    public void filterClick(Events.FilterShow filterShow) {
        if (filterShow != null && filterShow.getData())
            mListCarView.getmView().setVisibility(View.VISIBLE);
        else
            mListCarView.getmView().setVisibility(View.GONE);

    }

}
