/*
 * Holds the widgets of the quick-message screen: a message list, a CarSearchAutocompletedView
 * search box, a device text, a toolbar, a container, and two no-data texts. One no-data text is
 * the shared view_nodata_text and the other sits under a no-searching-data id. initElementLayouts
 * looks them up, setValue sets the search hint, and the getters let the controlling code fill and
 * toggle the widgets.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class QuickMessageView extends BaseView {

    private RecyclerView mRecyclerViewMessage;
    private CarSearchAutocompletedView mEditTextSearch;
    private TextViewFont mTextDevice;
    private CustomToolbar mToolbar;
    private TextViewFont mTextNodata, mTextNodataSearch;
    private LinearLayout mLayoutContainer;

    public QuickMessageView(Context context) {
        super(context);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_quick_message;
    }

    @Override
    public void initElementLayouts() {
        // Unlike the other list screens here, this pass attaches no layout manager to the
        // RecyclerView. The owning code has to set one, because a RecyclerView without a layout
        // manager lays out no items.
        mRecyclerViewMessage = findViewById(R.id.fragment_quick_message_recyclerview);
        mEditTextSearch = findViewById(R.id.fragment_quick_message_edittext_search);
        mTextDevice = findViewById(R.id.fragment_quick_message_text_device);
        mToolbar = findViewById(R.id.fragment_quick_message_toolbar);
        mTextNodata = findViewById(R.id.view_nodata_text);
        mTextNodataSearch = findViewById(R.id.fragment_quick_message_layout_no_searching_data);
        mLayoutContainer = findViewById(R.id.fragment_quick_message_layout_container);
    }

    @Override
    public void setValue() {
        // The hint is the localized search string plus three dots, so a resource of "Search" reads
        // "Search...". It needs mEditTextSearch from initElementLayouts.
        mEditTextSearch.setHint(getContext().getResources().getString(R.string.search)+"...");
    }

    @Override
    public void setEvent() {

    }

    public CarSearchAutocompletedView getmEditTextSearch() {
        return mEditTextSearch;
    }

    public TextViewFont getmTextDevice() {
        return mTextDevice;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public TextViewFont getmTextNodata() {
        return mTextNodata;
    }

    public RecyclerView getmRecyclerViewMessage() {
        return mRecyclerViewMessage;
    }

    public LinearLayout getmLayoutContainer() {
        return mLayoutContainer;
    }

    public TextViewFont getmTextNodataSearch() {
        return mTextNodataSearch;
    }
}
