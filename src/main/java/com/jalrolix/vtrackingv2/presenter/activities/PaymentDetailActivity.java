/*
 * Shows one payment record. setValue parses the JSON string in the KEY_PAYMENT_DETAIL intent extra
 * with Gson into a PaymentHistoryToAdapter, hands it to PaymentDetailView, and the toolbar back
 * action finishes the activity.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.view.View;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.model.vos.Payment.PaymentHistoryToAdapter;
import com.jalrolix.vtrackingv2.view.views.PaymentDetailView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public class PaymentDetailActivity extends BaseActivity {
    /**
     * The caller must store a Gson-serialized PaymentHistoryToAdapter as a string under this key.
     */
    public static final String KEY_PAYMENT_DETAIL = "payment_detail";
    private PaymentDetailView mPaymentDetailView;
    /**
     * Starts as an empty record. Gson returns null for a null string, so a missing extra replaces
     * this default with null before setData.
     */
    private PaymentHistoryToAdapter mPaymentHistory = new PaymentHistoryToAdapter();

    @Override
    public View getActivityView() {
        mPaymentDetailView = new PaymentDetailView(this);
        return mPaymentDetailView;
    }

    @Override
    public void setValue() {
        if (getIntent() != null) {
            mPaymentHistory = new Gson().fromJson(getIntent().getStringExtra(KEY_PAYMENT_DETAIL), PaymentHistoryToAdapter.class);
        }

        mPaymentDetailView.setData(mPaymentHistory);
        mPaymentDetailView.getmCustomToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }
}
