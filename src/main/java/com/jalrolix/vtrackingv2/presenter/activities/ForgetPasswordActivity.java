/*
 * Runs a password-recovery screen where the user picks email or phone number and asks the server
 * to send recovery details. The mTypeMethod field (1 email, 2 phone) is the shared state: it sets
 * the edit text's input type, which validator runs, which request field is filled and which result
 * message is shown. Text changes go through validateValue, which enables or disables the send
 * button via changeSigninButtonState. The send button or the keyboard's Done action calls
 * apiRecoverPassword, whose callback shows a dialog worded by getAnnoucement. setValue
 * dereferences mForgetPasswordView, so getActivityView must have built the view before setValue
 * runs.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.RequestModels.RecoveryPasswordRequest;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.GeneralResponse;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.StringUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.views.ForgetPasswordView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActivity {
    public static final String TAG = "com.jalrolix.vtrackingv2.presenter.activities.ForgetPasswordActivity";

    ForgetPasswordView mForgetPasswordView;
    RecoveryPasswordRequest recoveryPasswordRequest;

    /**
     * Tracks whether the edit text is being edited by the user; afterTextChanged resets it from
     * the current focus on every change.
     */
    private boolean touchedEdittext = false;

    /**
     * 1 là email , 2 là phone number
     */
    private int mTypeMethod;

    @Override
    public View getActivityView() {
        // Keeps the view in a field because every listener and helper below reaches its widgets
        // through it.
        mForgetPasswordView = new ForgetPasswordView(this);
        return mForgetPasswordView;
    }

    @Override
    public void setValue() {
        // Starts in email mode before any listener can fire.
        mTypeMethod = 1;
        // Back closes the screen; the right toolbar action does nothing here.
        mForgetPasswordView.getmCustomToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });



        // Tapping the background hides the clear icon without touching the text or the button.
        mForgetPasswordView.getRlMainForget().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mForgetPasswordView.getmImageClear().setVisibility(View.GONE);
            }
        });


        mForgetPasswordView.getmEditTextValue().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchedEdittext = true;
                if (mTypeMethod == 1){
                    //setFocus khi bat dau nhap
                    mForgetPasswordView.getmEditTextValue().setFocusableInTouchMode(true);

                    //chuyen sang nhap email
                    mForgetPasswordView.getmEditTextValue().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }else{
                    //setFocus khi bat dau nhap
                    mForgetPasswordView.getmEditTextValue().setFocusableInTouchMode(true);

                    //chuyen sang nhap so
                    mForgetPasswordView.getmEditTextValue().setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                return false;
            }
        });

        // Switching from phone to email clears the text and disables send, so a number is never
        // judged as an email. setText("") fires afterTextChanged, which disables the button too.
        // In either case the trailing validateValue re-checks what is left; on empty text it does
        // nothing.
        mForgetPasswordView.getmTxtEmail().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTypeMethod == 2){
                    mForgetPasswordView.getmEditTextValue().setText("");
                    changeSigninButtonState(false);
                }
                mTypeMethod = 1;
                mForgetPasswordView.getLlViewCheckEmalPhone().setGravity(Gravity.START);
                mForgetPasswordView.getmTxtEmail().setTextColor(getResources().getColor(R.color.color_EA0D34));
                mForgetPasswordView.getmTxtPhone().setTextColor(getResources().getColor(R.color.color_172B47));
                mForgetPasswordView.getmTextEnterValue().setText(getResources().getString(R.string.text_method_email_title));
                mForgetPasswordView.getmEditTextValue().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                validateValue(mForgetPasswordView.getmEditTextValue().getText().toString().trim());
            }
        });


        // Mirror of the email tab: leaving email mode clears the text, then the tab is styled as
        // selected and the keyboard switches to numbers.
        mForgetPasswordView.getmTxtPhone().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTypeMethod == 1){
                    mForgetPasswordView.getmEditTextValue().setText("");
                    changeSigninButtonState(false);
                }
                mTypeMethod = 2;
                mForgetPasswordView.getLlViewCheckEmalPhone().setGravity(Gravity.END);
                mForgetPasswordView.getmTxtPhone().setTextColor(getResources().getColor(R.color.color_EE0011));
                mForgetPasswordView.getmTxtEmail().setTextColor(getResources().getColor(R.color.color_172B47));
                mForgetPasswordView.getmTextEnterValue().setText(getResources().getString(R.string.text_method_phone_title));
                mForgetPasswordView.getmEditTextValue().setInputType(InputType.TYPE_CLASS_NUMBER);

                validateValue(mForgetPasswordView.getmEditTextValue().getText().toString().trim());
            }
        });


        mForgetPasswordView.getmEditTextValue().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the widget's text rather than the Editable argument; both hold the same
                // content at this point.
                String value = mForgetPasswordView.getmEditTextValue().getText().toString();

                // Text set in code while the field has no focus, such as the clear icon's
                // setText(""), takes the else branch and is not validated.
                if (mForgetPasswordView.getmEditTextValue().hasFocus()) {
                    touchedEdittext = true;
                } else {
                    touchedEdittext = false;
                }

                // An empty value never goes to validateValue, so the send button is disabled here.
                if (value.length() > 0 && touchedEdittext) {
                    validateValue(value);
                    mForgetPasswordView.getmImageClear().setVisibility(View.VISIBLE);
                } else {
                    // Non-empty text without focus only hides the clear icon and the error state;
                    // the button keeps whatever state it had.
                    mForgetPasswordView.getmImageClear().setVisibility(View.GONE);
                    mForgetPasswordView.getmEditTextValue().focusError(false);
                    if (value.length() == 0) {
                        changeSigninButtonState(false);
                    }
                }
            }
        });

        // The button path skips validateInfo and relies on the button being enabled only after
        // validateValue passed for the current mode.
        mForgetPasswordView.getmButtonSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.disableMultipleClick(v);
                apiRecoverPassword(mForgetPasswordView.getmEditTextValue().getText().toString().trim().toLowerCase());
            }
        });

        // Clears the field and applies the same disabled styling that
        // changeSigninButtonState(false) sets.
        mForgetPasswordView.getmImageClear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mForgetPasswordView.getmEditTextValue().setText("");
                mForgetPasswordView.getmButtonSend().setBackgroundResource(R.drawable.button_submit_unenable);
                mForgetPasswordView.getmButtonSend().setEnabled(false);
                mForgetPasswordView.getmButtonSend().setTextColor(getResources().getColor(R.color.color_8E8E8E));

            }
        });

        // Done runs the stricter validateInfo, which shows a dialog on failure instead of silently
        // blocking; returning true consumes the action.
        mForgetPasswordView.getmEditTextValue().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtil.hideKeyboard(ForgetPasswordActivity.this);
                    if (validateInfo(mForgetPasswordView.getmEditTextValue().getText().toString().trim())) {
                        apiRecoverPassword(mForgetPasswordView.getmEditTextValue().getText().toString().trim().toLowerCase());
                    }
                    return true;
                }
                return false;
            }
        });

        // Shows the keyboard, then after 200 ms scrolls so the scroll view's last child ends at
        // the visible bottom. Example: child bottom 1400 plus padding 100 gives 1500; with scrollY
        // 200 and height 1000, delta is 300 and the view scrolls down 300. A negative delta
        // scrolls up. Returning false lets the edit text still handle the touch.
        mForgetPasswordView.getmEditTextValue().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtil.showKeyboard(ForgetPasswordActivity.this, mForgetPasswordView.getmEditTextValue());
                mForgetPasswordView.getmScrollView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View lastChild = mForgetPasswordView.getmScrollView().getChildAt(mForgetPasswordView.getmScrollView().getChildCount() - 1);
                        int bottom = lastChild.getBottom() + mForgetPasswordView.getmScrollView().getPaddingBottom();
                        int sy = mForgetPasswordView.getmScrollView().getScrollY();
                        int sh = mForgetPasswordView.getmScrollView().getHeight();
                        int delta = bottom - (sy + sh);

                        mForgetPasswordView.getmScrollView().smoothScrollBy(0, delta);
                    }
                }, 200);

                return false;
            }
        });
    }

    /**
     * Valdiate phone number and email
     *
     * @param info : phone number or email
     * @return : true if info is valdiate otherwise return false
     */
    private boolean validateInfo(String info) {

        // Checks emptiness first so an empty value gets the required-information message rather
        // than an invalid-format one; the format check then depends on the current mode.
        if ("".equals(info.trim())) {

            ViewUtil.showAlertDialog(this, getResources().getString(R.string.required_information));
            return false;

        }else if (mTypeMethod == 1 && !StringUtil.isEmailValid(info)){

            ViewUtil.showAlertDialog(this, getResources().getString(R.string.email_invalid));
            return false;

        }else if(mTypeMethod == 2 && !StringUtil.isPhoneValid(info)){

            ViewUtil.showAlertDialog(this, getResources().getString(R.string.phonenumber_invalid));
            return false;

        }else{
            return true;
        }

    }

    /**
     * Enable/disable
     *
     * @param s : phone number or email
     */
    private void validateValue(String s) {

        // Empty input is ignored here, leaving the error mark and button as they were;
        // afterTextChanged handles the empty case itself.
        if (s.length() > 0){
            // A valid value for the current mode clears the error mark and enables send; anything
            // else marks the error and disables it.
            if ((mTypeMethod == 1 && StringUtil.isEmailValid(s)) || (mTypeMethod == 2 && StringUtil.isPhoneValid(s))) {

                mForgetPasswordView.getmEditTextValue().focusError(false);
                changeSigninButtonState(true);

            } else {

                mForgetPasswordView.getmEditTextValue().focusError(true);
                changeSigninButtonState(false);

            }
        }
    }

    /**
     * Api recover password
     * @param value : phone number or email
     */
    private void apiRecoverPassword(String value) {

        // The loading indicator is hidden again in both callbacks, unless the activity is
        // finishing.
        ViewUtil.showProgressLoading(ForgetPasswordActivity.this, true);

        // Only one of the two request fields is set, the other stays null. Gson's default settings
        // leave out null fields, so the JSON carries only the chosen identifier.
        if (mTypeMethod == 1) {
            recoveryPasswordRequest = new RecoveryPasswordRequest(value, null);
        }else{
            recoveryPasswordRequest = new RecoveryPasswordRequest(null, value);
        }
        Gson gson = new Gson();
        String json = gson.toJson(recoveryPasswordRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        BaseRequest.primaryEndPointVTracking().recoverPassword(body).enqueue(new AppCallback<GeneralResponse>(ForgetPasswordActivity.this) {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // A finishing activity gets no dialogs or progress changes.
                if (isFinishing()) {
                    return;
                }

                ViewUtil.showProgressLoading(ForgetPasswordActivity.this, false);

                if (response.isSuccessful() && response.body() != null) {
                    GeneralResponse generalResponse = response.body();
                    // A result of 1 counts as success: the confirmation dialog closes the screen
                    // when confirmed. Any other result shows a plain dialog and keeps the user
                    // here.
                    if (generalResponse.getResult() == 1) {
                        ViewUtil.showAlertDialogConfirmation(ForgetPasswordActivity.this, getAnnoucement(generalResponse), new OnConfirmationListener() {
                            @Override
                            public void onConfirmClick() {
                                finish();
                            }
                        });

                    } else {
                        ViewUtil.showAlertDialog(ForgetPasswordActivity.this, getAnnoucement(generalResponse));
                    }
                } else {
                    // An HTTP error or an empty body still gets a dialog: a GeneralResponse is
                    // built locally so getAnnoucement can choose the text from its result and the
                    // current mode.
                    ViewUtil.showAlertDialog(ForgetPasswordActivity.this, getAnnoucement(new GeneralResponse(201,-1)));
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // The base callback's failure handling runs before the finishing check, so it runs
                // even when the screen is closing.
                super.onFailure(call, t);
                if (isFinishing()) {
                    return;
                }
                ViewUtil.showProgressLoading(ForgetPasswordActivity.this, false);
            }
        });
    }


    /**
     * Chuyen trang thai funciton button
     * @param isEnable : state button
     */
    private void changeSigninButtonState(boolean isEnable) {
        // Background, enabled flag and text colour are always set together, so the button's look
        // matches whether it accepts taps.
        if (isEnable) {
            mForgetPasswordView.getmButtonSend().setBackgroundResource(R.drawable.button_submit);
            mForgetPasswordView.getmButtonSend().setEnabled(true);
            mForgetPasswordView.getmButtonSend().setTextColor(getResources().getColor(R.color.white));
        } else {
            mForgetPasswordView.getmButtonSend().setBackgroundResource(R.drawable.button_submit_unenable);
            mForgetPasswordView.getmButtonSend().setEnabled(false);
            mForgetPasswordView.getmButtonSend().setTextColor(getResources().getColor(R.color.color_8E8E8E));
        }
    }

    /**
     * Get announcement for the reset password result
     * @param generalResponse : response from server
     * @return : message to show
     */
    private String getAnnoucement(GeneralResponse generalResponse) {
        // Picks one of four messages from the response result and mTypeMethod as it is when the
        // response arrives; any result other than 1 yields the failure text for that mode.
        if (generalResponse.getResult() == 1) {
            if (mTypeMethod == 1){
                return getResources().getString(R.string.recovery_password_email_success);
            }else {
                return getResources().getString(R.string.recovery_password_phone_success);
            }

        } else {
            if (mTypeMethod == 1) {
                return getResources().getString(R.string.recover_password_email_failed);
            }else{
                return getResources().getString(R.string.recover_password_phone_failed);
            }
        }
    }
}
