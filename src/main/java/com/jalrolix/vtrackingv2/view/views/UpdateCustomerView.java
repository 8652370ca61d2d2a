/*
 * Binds the update-customer form: username, password, phone and email inputs, an eye image, a
 * clear image, a submit text and a toolbar. setData prefills three of the inputs from a
 * CustomerItem. Phone and email are wrapper widgets whose inner edit text is reached through
 * getmEditText, while username is set directly on its EditTextFont. All fields are null until
 * initElementLayouts runs, so setData must be called after it.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.ImageView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.AdminSupport.CustomerItem;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.EdittextAllowClearF7F9FA;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class UpdateCustomerView extends BaseView{
    private EditTextFont mEditUsername;
    EditTextFont mEditPass;
    /**
     * Phone and email use the wrapper type, so callers read their values through getmEditText,
     * unlike the username and password fields.
     */
    private EdittextAllowClearF7F9FA mEditPhone, mEditEmail;
    private ImageView mImgEye, mClear;
    private TextViewFont mTxtSubmit;
    private CustomToolbar mToolbar;
    public UpdateCustomerView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_update_customer;
    }

    @Override
    public void initElementLayouts() {
        mEditEmail = (EdittextAllowClearF7F9FA) findViewById(R.id.fragment_update_customer_email_edit);
        mEditUsername = (EditTextFont) findViewById(R.id.fragment_update_customer_username_edit);
        mEditPhone = (EdittextAllowClearF7F9FA) findViewById(R.id.fragment_update_customer_phone_edit);
        mEditPass = (EditTextFont) findViewById(R.id.fragment_update_customer_pass_edit);
        mTxtSubmit = (TextViewFont) findViewById(R.id.fragment_update_customer_submit);
        mToolbar = (CustomToolbar) findViewById(R.id.fragment_update_customer_toolbar);
        mImgEye = (ImageView) findViewById(R.id.fragment_update_customer_eye_img);
        mClear = (ImageView) findViewById(R.id.fragment_update_customer_image_clear);
    }

    @Override
    public void setValue() {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void configHeaderBar() {

    }

    public void setData(CustomerItem customerItem, int actionCrud){
        // The item's email, phone and username are copied into the form, and the password input is
        // left untouched. customerItem must not be null, because each line calls a getter on it.
        mEditEmail.getmEditText().setText(customerItem.getEmail());
        mEditPhone.getmEditText().setText(customerItem.getUserPhone());
        mEditUsername.setText(customerItem.getUserName());
    }

    /**
     * Getters expose the bound inputs and icons so the caller can read the entered values, toggle
     * the eye image and handle the submit tap.
     */
    public EditTextFont getmEditUsername() {
        return mEditUsername;
    }

    public EdittextAllowClearF7F9FA getmEditPhone() {
        return mEditPhone;
    }

    public EdittextAllowClearF7F9FA getmEditEmail() {
        return mEditEmail;
    }

    public EditTextFont getmEditPass() {
        return mEditPass;
    }

    public TextViewFont getmTxtSubmit() {
        return mTxtSubmit;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public ImageView getmImgEye() {
        return mImgEye;
    }

    public ImageView getmClear() {
        return mClear;
    }
}
