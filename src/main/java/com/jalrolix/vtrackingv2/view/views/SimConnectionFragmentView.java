/*
 * Form page for a SIM connection request: a label, an input field with its warning text, a
 * phone-number field with its warning text, and a submit text, from fragment_sim_connection.
 * initElementLayouts finds them by id and the other hooks are empty. Outside code reads the
 * inputs, shows or hides the two warnings and handles submit through the getters.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.EdittextAllowClearF7F9FA;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class SimConnectionFragmentView extends BaseView {
    private TextViewFont mTypeRequired;
    private TextViewFont mTxtSubmit;
    private EdittextAllowClearF7F9FA mEditTypeRequired;
    private EdittextAllowClearF7F9FA mEditPhoneNumber;
    /**
     * Each warning text pairs with one input: mTxtWarningRequired with mEditTypeRequired and
     * mTxtWarningPhone with mEditPhoneNumber.
     */
    private TextViewFont mTxtWarningRequired, mTxtWarningPhone;

    public SimConnectionFragmentView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_sim_connection;
    }

    @Override
    public void initElementLayouts() {
        // A text label, not an input; its layout id names both registration number and IMEI.
        mTypeRequired = findViewById(R.id.fragment_sim_connection_text_registration_number_imei);
        mTxtSubmit = findViewById(R.id.fragment_sim_connection_submit);
        // The input field that goes with the mTypeRequired label above.
        mEditTypeRequired = findViewById(R.id.fragment_sim_connection_number_edit);
        mEditPhoneNumber = findViewById(R.id.fragment_sim_connection_edit_phone);
        mTxtWarningRequired = findViewById(R.id.fragment_sim_connection_number_edit_warning);
        mTxtWarningPhone = findViewById(R.id.fragment_sim_connection_edit_phone_warning);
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

    public TextViewFont getmTypeRequired() {
        return mTypeRequired;
    }

    public TextViewFont getmTxtSubmit() {
        return mTxtSubmit;
    }

    public EdittextAllowClearF7F9FA getmEditTypeRequired() {
        return mEditTypeRequired;
    }

    public EdittextAllowClearF7F9FA getmEditPhoneNumber() {
        return mEditPhoneNumber;
    }

    public TextViewFont getmTxtWarningRequired() {
        return mTxtWarningRequired;
    }

    public TextViewFont getmTxtWarningPhone() {
        return mTxtWarningPhone;
    }

}
