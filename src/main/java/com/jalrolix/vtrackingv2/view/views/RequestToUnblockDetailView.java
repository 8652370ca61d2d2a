/*
 * Detail screen for an unblock request: a toolbar, a vertical item list, two action texts
 * (request, and request with recharge) and a loading panel, all taken from
 * fragment_request_to_unblock_detail. initElementLayouts finds them by id and sets up the list.
 * The other lifecycle hooks are empty, so outside code fills the list and wires the buttons
 * through the getters.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class RequestToUnblockDetailView extends BaseView {
    private RecyclerView mListItem;

    private CustomToolbar mToolbar;
    private TextViewFont mButtonRequest, mButtonRequestAndRecharge;
    private LinearLayout mLayoutLoading;

    public RequestToUnblockDetailView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_request_to_unblock_detail;
    }

    @Override
    public void initElementLayouts() {
        mToolbar = (CustomToolbar) findViewById(R.id.fragment_request_to_unblock_detail_toolbar);
        mListItem = (RecyclerView) findViewById(R.id.fragment_request_to_unblock_detail_recyclerview);
        // A RecyclerView lays out nothing without a layout manager; a LinearLayoutManager built
        // from just a context gives a single vertical column.
        mListItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mButtonRequest = (TextViewFont) findViewById(R.id.item_request_to_unblock_detail_button_request);
        mButtonRequestAndRecharge = (TextViewFont) findViewById(R.id.item_request_to_unblock_detail_button_recharge);
        // The loading panel uses the shared view_loading id, so it is whatever included loading
        // view sits in this layout.
        mLayoutLoading = (LinearLayout) findViewById(R.id.view_loading);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public void setValue() {

    }

    @Override
    public void setEvent() {

    }

    public RecyclerView getmListItem() {
        return mListItem;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public TextViewFont getmButtonRequest() {
        return mButtonRequest;
    }

    public TextViewFont getmButtonRequestAndRecharge() {
        return mButtonRequestAndRecharge;
    }

    public LinearLayout getmLayoutLoading() {
        return mLayoutLoading;
    }
}
