/*
 * Shows a support contact screen whose call, mail and web rows each hand off to another app
 * through an Android intent, while the toolbar back button leaves the screen. configureDataIfNeed
 * reads mCSIView, so it must run after getFragmentView has built the view.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.view.views.CustomerServiceInfomationView;

public class CustomerServiceInfomationFragment extends BaseFragment {


    /**
     * Assigned only in getFragmentView and null before that call.
     */
    CustomerServiceInfomationView mCSIView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalBus.getBus().register(this);
    }

    public static CustomerServiceInfomationFragment newInstance() {
        CustomerServiceInfomationFragment fragment = new CustomerServiceInfomationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getFragmentView() {
        mCSIView = new CustomerServiceInfomationView(getActivity());
        return mCSIView;
    }

    @Override
    public void configureDataIfNeed() {
        mCSIView.getLlCall().setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call, so no call permission is needed.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0123456789"));
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);
        });

        mCSIView.getLlMail().setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
            mailIntent.setData(Uri.parse("mailto:support@company.example"));
            startActivity(mailIntent);
        });

        mCSIView.getLlWeb().setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The web address comes from a string resource rather than being written inline.
            i.setData(Uri.parse(getString(R.string.web_infor)));
            startActivity(i);
        });

        mCSIView.getCustomToolbar().getmImageButtonBack().setOnClickListener(element -> {
            // Popping the back stack returns to whichever screen added this fragment.
            getFragmentManager().popBackStack();
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops holding this fragment once it is
        // destroyed.
        GlobalBus.getBus().unregister(this);
    }
}
