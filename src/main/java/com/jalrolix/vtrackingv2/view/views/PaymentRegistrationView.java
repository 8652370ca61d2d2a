/*
 * Collects the widgets of the car payment-registration list screen: a search box, a toolbar, total
 * and right-hand texts, a swipe-to-refresh list, a no-data text, and a start/end time row with a
 * delete icon. initElementLayouts looks them all up and gives the list a vertical
 * LinearLayoutManager. setValue then fills the toolbar title and the search hint from string
 * resources, so it needs the fields already assigned. Every widget has a getter and a setter. The
 * setters only replace the stored reference; they do not add the widget to the view hierarchy or
 * remove it.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class PaymentRegistrationView extends BaseView {

    private CarSearchAutocompletedView mSearchView;
    private CustomToolbar mCustomToolbar;
    private TextViewFont mTxtTotal,mTxtRight;
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mListCarRegistrion;
    private TextViewFont mTxtNoData;
    /**
     * The time texts, their row and the delete icon use fragment_payment_* ids, apart from the
     * fragment_payment_car_registration_* ids of the other widgets. The no-data text uses the
     * shared view_nodata_text id.
     */
    private TextViewFont mStartTime, mEndTime;
    private LinearLayout mLnChosenTime;
    private ImageView mImgvDelete;

    public PaymentRegistrationView(Context context) {
        super(context);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_payment_car_registration;
    }

    @Override
    public void initElementLayouts() {
        mSearchView = (CarSearchAutocompletedView) findViewById(R.id.fragment_payment_car_registration_search);
        mCustomToolbar = (CustomToolbar) findViewById(R.id.fragment_payment_car_registration_toolbar);
        mTxtTotal = (TextViewFont) findViewById(R.id.fragment_payment_car_registration_text_total);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.fragment_payment_car_registration_swipe_layout);
        mListCarRegistrion = (RecyclerView) findViewById(R.id.fragment_payment_car_registration_recyclerview);
        // These lookups use the generic findViewById, whose return type is inferred from the
        // field. A mismatched widget class still fails with ClassCastException at the assignment.
        mTxtNoData = findViewById(R.id.view_nodata_text);
        mTxtRight = findViewById(R.id.fragment_payment_car_registration_text_right);
        mStartTime = findViewById(R.id.fragment_payment_txt_start_time);
        mEndTime = findViewById(R.id.fragment_payment_txt_end_time);
        mLnChosenTime = findViewById(R.id.fragment_payment_ln_time);
        mImgvDelete = findViewById(R.id.fragment_payment_delete);
        // The layout manager is attached last; until then the RecyclerView has none and cannot lay
        // out items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mListCarRegistrion.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void setValue() {
        // Both calls dereference fields set in initElementLayouts, so calling setValue first would
        // throw NullPointerException.
        mCustomToolbar.setTitleText(context.getResources().getString(R.string.payment_activated_title));
        mSearchView.setHint(context.getResources().getString(R.string.enter_license));
    }

    @Override
    public void setEvent() {

    }

    public TextViewFont getmTxtRight() {
        return mTxtRight;
    }

    public CarSearchAutocompletedView getmSearchView() {
        return mSearchView;
    }

    /**
     * Replacing a widget through a setter changes what later getters and setValue use, but the
     * original widget stays on screen.
     */
    public void setmSearchView(CarSearchAutocompletedView mSearchView) {
        this.mSearchView = mSearchView;
    }

    public CustomToolbar getmCustomToolbar() {
        return mCustomToolbar;
    }

    public void setmCustomToolbar(CustomToolbar mCustomToolbar) {
        this.mCustomToolbar = mCustomToolbar;
    }

    public TextViewFont getmTxtTotal() {
        return mTxtTotal;
    }

    public void setmTxtTotal(TextViewFont mTxtTotal) {
        this.mTxtTotal = mTxtTotal;
    }

    public SwipeRefreshLayout getmSwipeLayout() {
        return mSwipeLayout;
    }

    public void setmSwipeLayout(SwipeRefreshLayout mSwipeLayout) {
        this.mSwipeLayout = mSwipeLayout;
    }

    public RecyclerView getmListCarRegistrion() {
        return mListCarRegistrion;
    }

    public void setmListCarRegistrion(RecyclerView mListCarRegistrion) {
        this.mListCarRegistrion = mListCarRegistrion;
    }

    public TextViewFont getmTxtNoData() {
        return mTxtNoData;
    }

    public void setmTxtNoData(TextViewFont mTxtNoData) {
        this.mTxtNoData = mTxtNoData;
    }

    public TextViewFont getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(TextViewFont mStartTime) {
        this.mStartTime = mStartTime;
    }

    public TextViewFont getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(TextViewFont mEndTime) {
        this.mEndTime = mEndTime;
    }

    public LinearLayout getmLnChosenTime() {
        return mLnChosenTime;
    }

    public void setmLnChosenTime(LinearLayout mLnChosenTime) {
        this.mLnChosenTime = mLnChosenTime;
    }

    public ImageView getmImgvDelete() {
        return mImgvDelete;
    }

    public void setmImgvDelete(ImageView mImgvDelete) {
        this.mImgvDelete = mImgvDelete;
    }
}
