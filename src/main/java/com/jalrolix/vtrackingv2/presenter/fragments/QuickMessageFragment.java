/*
 * Lists predefined SMS messages fetched from the server and grouped by device type, with a type
 * picker and a title search. configureDataIfNeed wires the toolbar, the picker and the search box,
 * then calls apiGetSupportMessage. The response is kept in mAdminMessageResponse. addData rebuilds
 * the picker items and copies the messages of mTypeDevice into mOriginalList and mSmslists.
 * searchLocal then filters mOriginalList by title into mSmslists, the list the adapter displays.
 * Sending a message shows a confirmation, then hands the text to an SMS app through ACTION_SEND.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminOtherMessage.AdminMessageResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminOtherMessage.SMSInfo;
import com.jalrolix.vtrackingv2.model.vos.AdminOtherMessage.SmsList;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.model.vos.GetTokenRequest;
import com.jalrolix.vtrackingv2.presenter.dialogs.ChoseStyleQuickMesDialog;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.DialogQuickMesAdapter;
import com.jalrolix.vtrackingv2.view.adapters.QuickMessageAdapter;
import com.jalrolix.vtrackingv2.view.views.QuickMessageView;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class QuickMessageFragment extends BaseFragment implements QuickMessageAdapter.OnSendMessageClickListener {
    QuickMessageView mQuickMessageView;

    AdminMessageResponse mAdminMessageResponse;

    QuickMessageAdapter mQuickMessageAdapter;
    /**
     * This exact list instance is given to the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    ArrayList<SmsList> mSmslists = new ArrayList<>();
    /**
     * All messages of the current device type. It is the unfiltered source that searchLocal
     * filters from.
     */
    ArrayList<SmsList> mOriginalList = new ArrayList<>();
    /**
     * One picker entry per SMSInfo, with the id equal to its index in getSMSInfos.
     */
    ArrayList<DialogItem> dialogItems = new ArrayList<>();
    private ConfirmRequestUnblockDialogFragment mConfirmRequestUnblockDialogFragment;
    /**
     * Stays empty until a response arrives, and then holds the selected device type.
     */
    private String mTypeDevice = "";

    public static QuickMessageFragment newInstance() {

        Bundle args = new Bundle();

        QuickMessageFragment fragment = new QuickMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View getFragmentView() {
        mQuickMessageView = new QuickMessageView(getContext());
        return mQuickMessageView;
    }

    @Override
    public void configureDataIfNeed() {
        mQuickMessageView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                getFragmentManager().popBackStack();
            }

            @Override
            public void onRightClick() {

            }
        });
        // The picker is opened with the index of the current type. When a type is picked, addData
        // reloads that type's full list and searchLocal reapplies whatever search text is already
        // typed.
        mQuickMessageView.getmTextDevice().setOnClickListener(view -> {
            ChoseStyleQuickMesDialog choseStyleQuickMesDialog = new ChoseStyleQuickMesDialog(getContext(), dialogItems, gemTypeDeviceId(), new DialogQuickMesAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String text) {
                    mTypeDevice = text;
                    addData();
                    searchLocal();
                }
            });
            // Window size, a transparent background and top gravity are set before show() so the
            // dialog opens as a full-width panel at the top of the screen.
            Window window = choseStyleQuickMesDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            choseStyleQuickMesDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams wmlp = choseStyleQuickMesDialog.getWindow().getAttributes();
            wmlp.gravity = Gravity.TOP;
            window.setAttributes(wmlp);
            choseStyleQuickMesDialog.show();
        });
        mQuickMessageView.getmEditTextSearch().setListener(new CarSearchAutocompletedView.OnCarSearchListener() {
            @Override
            public void onItemClick(String carNumber) {
                // A chosen suggestion closes the keyboard and drops focus, then filters by the
                // text now in the box.
                ViewUtil.hideKeyboard(getActivity());
                mQuickMessageView.getmEditTextSearch().clearFocus();
                searchLocal();
            }

            @Override
            public void onExitClick() {

            }
        });
        mQuickMessageView.getmEditTextSearch().getmEdtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters after every edit, so the list always matches the current search text.
                searchLocal();
            }
        });
        apiGetSupportMessage();
    }

    /**
     * Linear search for the entry whose text equals mTypeDevice. It returns 0 when nothing matches
     * or the list is empty, so before data loads the type "" gives 0.
     */
    private int gemTypeDeviceId() {
        if (dialogItems != null) {
            for (int i = 0; i < dialogItems.size(); i++) {
                if (dialogItems.get(i).getmText() != null && dialogItems.get(i).getmText().equals(mTypeDevice)) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void apiGetSupportMessage() {
        ViewUtil.showProgressLoading(this, true);
        GetTokenRequest getTokenRequest = new GetTokenRequest(AccountManager.getAccessToken());
        String tokenJson = new Gson().toJson(getTokenRequest);
        // The access token is wrapped in GetTokenRequest and serialised with Gson into a JSON
        // request body for getSupportSms.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), tokenJson);
        Call<AdminMessageResponse> getToken = BaseRequest.primaryEndPointVTracking().getSupportSms(requestBody);
        getToken.enqueue(new AppCallback<AdminMessageResponse>(getContext()) {
            @Override
            public void onResponse(Call<AdminMessageResponse> call, Response<AdminMessageResponse> response) {
                // The callback can arrive after the fragment has left its activity. Skipping here
                // avoids touching views and context that are no longer attached.
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(QuickMessageFragment.this, false);
                // Only a successful response with at least one SMSInfo counts as data; anything
                // else shows the no-data text.
                if (response.isSuccessful() && response.body() != null && response.body().getSMSInfos() != null
                        && response.body().getSMSInfos().size() > 0) {

                    mQuickMessageView.getmLayoutContainer().setVisibility(View.VISIBLE);
                    mAdminMessageResponse = response.body();
                    if (mAdminMessageResponse.getSMSInfos().size() > 0) {
                        // prefer the "VTR" device type, else fall back to the first one
                        for (int i = 0; i < mAdminMessageResponse.getSMSInfos().size(); i++) {
                            if ("VTR".equals(mAdminMessageResponse.getSMSInfos().get(i).getType())) {
                                mTypeDevice = mAdminMessageResponse.getSMSInfos().get(i).getType();
                            }
                        }
                        // Example: types ["A","VTR"] select "VTR", while ["A","B"] leave
                        // mTypeDevice empty, so "A", the first type, is used.
                        if ("".equals(mTypeDevice.trim())) {
                            mTypeDevice = mAdminMessageResponse.getSMSInfos().get(0).getType();
                        }
                    }
                    addData();


                } else {
                    mQuickMessageView.getmTextNodata().setVisibility(View.VISIBLE);
                    mQuickMessageView.getmLayoutContainer().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AdminMessageResponse> call, Throwable throwable) {
                if (!isAdded()) {
                    return;
                }
                // AppCallback's own failure handling runs before the screen switches to the
                // no-data state.
                super.onFailure(call, throwable);
                ViewUtil.showProgressLoading(QuickMessageFragment.this, false);
                mQuickMessageView.getmTextNodata().setVisibility(View.VISIBLE);
                mQuickMessageView.getmLayoutContainer().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Without a response, the lists are left unchanged, but the adapter is still created on the
     * first call. The lists are always refilled with the full list of the current type; a filtered
     * view needs a following searchLocal.
     */
    private void addData() {
        if (mAdminMessageResponse != null) {
            mQuickMessageView.getmTextDevice().setText(mTypeDevice);
            mSmslists.clear();
            mOriginalList.clear();
            dialogItems.clear();
            for (int i = 0; i < mAdminMessageResponse.getSMSInfos().size(); i++) {
                DialogItem dialogItem = new DialogItem(i, mAdminMessageResponse.getSMSInfos().get(i).getType());
                dialogItems.add(dialogItem);
            }
            for (SMSInfo smsInfo :
                    mAdminMessageResponse.getSMSInfos()) {
                // Types are matched exactly and null types are skipped. Several SMSInfos with the
                // same type have their messages joined in order.
                if (smsInfo.getType() != null && smsInfo.getType().equals(mTypeDevice)) {
                    if (smsInfo.getSmsList() != null && smsInfo.getSmsList().size() > 0) {
                        mSmslists.addAll(smsInfo.getSmsList());
                        mOriginalList.addAll(smsInfo.getSmsList());
                    }
                }
            }
        }


        // The adapter is built once around mSmslists. Later calls only notify, because the same
        // list was changed in place.
        if (mQuickMessageAdapter == null) {
            mQuickMessageAdapter = new QuickMessageAdapter(getContext(), mSmslists, this);
            mQuickMessageView.getmRecyclerViewMessage().setLayoutManager(new LinearLayoutManager(getContext()));
            mQuickMessageView.getmRecyclerViewMessage().setAdapter(mQuickMessageAdapter);
        } else {
            mQuickMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSendMesage(String body) {
        String sBody = getResources().getString(R.string.quick_message_confirm);
        String bBody = " " + body + " ";
        String textBoddy = sBody + bBody + getResources().getString(R.string.quick_message_confirm_end);
        FragmentManager fm = getActivity().getFragmentManager();
        // The highlighted range covers the padded body. Example: a 10-character sBody and body
        // "ABC" give bBody " ABC " and a range from 10 to 15.
        mConfirmRequestUnblockDialogFragment = ConfirmRequestUnblockDialogFragment.newInstance(2, textBoddy, 1, sBody.length(), sBody.length() + bBody.length(),
                new ConfirmRequestUnblockDialogFragment.DialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        mConfirmRequestUnblockDialogFragment.dismiss();
                        String defaultSmsApp = null;
                        defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(getContext());

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");


                        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
                        // With no default SMS app, no package is set, so any app that handles
                        // ACTION_SEND with text/plain can take the message.
                        if (defaultSmsApp != null) {
                            sendIntent.setPackage(defaultSmsApp);
                        }
                        startActivity(sendIntent);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
        mConfirmRequestUnblockDialogFragment.show(fm, ConfirmRequestUnblockDialogFragment.TAG);
    }

    private void searchLocal() {
        // Matching ignores case and surrounding spaces. Example: "Lock" becomes "lock", which
        // matches the title "Unlock door".
        String text = mQuickMessageView.getmEditTextSearch().getText().toString().trim().toLowerCase();
        // Empty search text restores every message of the current type.
        if ("".equals(text)) {

            mSmslists.clear();
            mSmslists.addAll(mOriginalList);
            if (mQuickMessageAdapter != null) {
                mQuickMessageAdapter.notifyDataSetChanged();
            }

        } else {
            mSmslists.clear();
            for (int i = 0; i < mOriginalList.size(); i++) {
                if (mOriginalList.get(i).getTitle().toLowerCase().contains(text)) {
                    mSmslists.add(mOriginalList.get(i));
                }

            }
            if (mQuickMessageAdapter != null) {
                mQuickMessageAdapter.notifyDataSetChanged();
            }
        }

        // Either outcome hides the general no-data text. A non-empty result shows the list
        // scrolled to the top; an empty one shows the search no-data text instead.
        if (mSmslists.size() > 0) {
            mQuickMessageView.getmTextNodataSearch().setVisibility(View.GONE);
            mQuickMessageView.getmRecyclerViewMessage().setVisibility(View.VISIBLE);
            mQuickMessageView.getmTextNodata().setVisibility(View.GONE);
            mQuickMessageView.getmRecyclerViewMessage().scrollToPosition(0);
        } else {
            mQuickMessageView.getmTextNodataSearch().setVisibility(View.VISIBLE);
            mQuickMessageView.getmRecyclerViewMessage().setVisibility(View.GONE);
            mQuickMessageView.getmTextNodata().setVisibility(View.GONE);
        }
    }
}
