/*
 * Loads a list of support contacts from the server and shows it in a RecyclerView.
 * configureDataIfNeed wires the toolbar back button and then calls apiGetSupportInformation. That
 * method posts the stored access token as JSON and shows a progress indicator until a callback
 * runs. A non-empty list is shown through a new SupportUnitAdapter, while an empty or failed
 * response shows the no-data label and hides the list.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.GetTokenRequest;
import com.jalrolix.vtrackingv2.model.vos.Others.SupportInfo;
import com.jalrolix.vtrackingv2.model.vos.Others.SupportInforResponse;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.SupportUnitAdapter;
import com.jalrolix.vtrackingv2.view.views.HeaderSupportView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class HeaderSupportFragment extends BaseFragment {
    private HeaderSupportView mHeaderSupportView;
    private SupportUnitAdapter mSupportUnitAdapter;
    /**
     * Replaced by the list from each successful, non-empty response. It stays null until the first
     * one arrives.
     */
    private ArrayList<SupportInfo> mListSupports;

    @Override
    public View getFragmentView() {
        mHeaderSupportView = new HeaderSupportView(getContext());
        return mHeaderSupportView;
    }

    public static HeaderSupportFragment newInstance() {
        HeaderSupportFragment headerSupportFragment = new HeaderSupportFragment();
        Bundle args = new Bundle();
        headerSupportFragment.setArguments(args);
        return headerSupportFragment;
    }

    @Override
    public void configureDataIfNeed() {
        mHeaderSupportView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // Back pops the fragment manager's back stack instead of finishing the activity.
                getFragmentManager().popBackStack();
            }

            @Override
            public void onRightClick() {

            }
        });

        //call api
        apiGetSupportInformation();
    }

    /**
     * The request body is the JSON form of a GetTokenRequest built from AccountManager's current
     * access token. This overload of the progress call takes the fragment rather than the
     * activity.
     */
    private void apiGetSupportInformation() {
        ViewUtil.showProgressLoading(this, true);

        GetTokenRequest data = new GetTokenRequest(AccountManager.getAccessToken());
        Gson mGson = new Gson();
        String json = mGson.toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<SupportInforResponse> mCall = BaseRequest.primaryEndPointVTracking().getSupportInformation(body);
        mCall.enqueue(new AppCallback<SupportInforResponse>(getContext()) {
            @Override
            public void onResponse(Call<SupportInforResponse> call, Response<SupportInforResponse> response) {
                // A detached fragment skips all view updates, including hiding the progress
                // indicator.
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(HeaderSupportFragment.this, false);
                // The list is shown only for an HTTP success with a non-null body and a non-null,
                // non-empty list. Every other outcome falls through to the no-data state.
                if (response.isSuccessful() && response.body() != null && response.body().getSupportInfos() != null && response.body().getSupportInfos().size() > 0) {
                    mHeaderSupportView.getmTextNoData().setVisibility(View.GONE);
                    mHeaderSupportView.getmRecyclerSupportUnit().setVisibility(View.VISIBLE);
                    mListSupports = response.body().getSupportInfos();
                    // Each success builds a new adapter and layout manager and attaches them. The
                    // notify calls then run on the adapter that was just attached.
                    mSupportUnitAdapter = new SupportUnitAdapter(getContext(), mListSupports);
                    mHeaderSupportView.getmRecyclerSupportUnit().setLayoutManager(new LinearLayoutManager(getContext()));
                    mHeaderSupportView.getmRecyclerSupportUnit().setAdapter(mSupportUnitAdapter);
                    mSupportUnitAdapter.notifyDataSetChanged();
                    mSupportUnitAdapter.notifiDataSupportChange();
                } else {
                    mHeaderSupportView.getmTextNoData().setVisibility(View.VISIBLE);
                    mHeaderSupportView.getmRecyclerSupportUnit().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SupportInforResponse> call, Throwable t) {
                // super.onFailure runs before the isAdded check. After the check, a network
                // failure gives the same no-data state as an empty response.
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(HeaderSupportFragment.this, false);
                mHeaderSupportView.getmTextNoData().setVisibility(View.VISIBLE);
                mHeaderSupportView.getmRecyclerSupportUnit().setVisibility(View.GONE);
            }
        });
    }
}
