/*
 * Shows one notification's title and content, passed in as a JSON string in the fragment
 * arguments. newInstance stores the string under the "notification" key, and configureDataIfNeed
 * parses it with Gson into a Notification. It fills the toolbar title and the text from the view
 * that getFragmentView creates, so it must run after that view exists. The toolbar's back button
 * pops the back stack. The fragment stays registered on GlobalBus from onCreate to onDestroy, and
 * its subscriber for the periodic update event does nothing.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.Notification.Notification;
import com.jalrolix.vtrackingv2.view.views.NotificationDetailView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public class NotificationDetailFragment extends BaseFragment {
    private NotificationDetailView mNotificationDetailView;
    private String mNotificationInfor;
    private Notification mNotification;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus does not keep hold of a destroyed
        // fragment.
        GlobalBus.getBus().register(this);
    }

    public static NotificationDetailFragment newInstance(String notificationInfo){
        NotificationDetailFragment notificationDetailFragment = new NotificationDetailFragment();
        Bundle args = new Bundle();
        args.putString("notification",notificationInfo);
        notificationDetailFragment.setArguments(args);
        return notificationDetailFragment;
    }

    @Override
    public View getFragmentView() {
        mNotificationDetailView = new NotificationDetailView(getActivity());
        return mNotificationDetailView;
    }

    @Override
    public void configureDataIfNeed() {
        if(getArguments() != null){
            mNotificationInfor = getArguments().getString("notification","");
            Gson gson = new Gson();
            mNotification = gson.fromJson(mNotificationInfor, Notification.class);
            mNotificationDetailView.getmCustomToolbar().setTitleText(mNotification.getTitle());
            mNotificationDetailView.getmCustomToolbar().setMarqTitle();
            mNotificationDetailView.getmTextContent().setText(mNotification.getContent());
        }
        // Back handling is installed even when no arguments were given; the right button has no
        // action.
        mNotificationDetailView.getmCustomToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                getFragmentManager().popBackStack();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.updateDataEveryTenSeconds update){

    }
}
