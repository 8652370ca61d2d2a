/*
 * Edit form for one customer, passed in as JSON in the KEY_CUSTOMER extra. The form needs at least
 * one of phone, e-mail or password, and each field that is filled must pass its format check
 * before the user is asked to confirm. On confirmation, apiUpdateCustomer posts the fields and the
 * current access token as a JSON body and maps the server's result code to a message. On success
 * it posts UpdateData on the event bus and closes. The activity registers on GlobalBus in onCreate
 * and unregisters in onDestroy. The password field has show/hide and clear controls that appear
 * only while it holds text.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSupport.CustomerItem;
import com.jalrolix.vtrackingv2.model.vos.AdminSupport.UpdateCustomerRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSupport.UpdateUserResponse;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.StringUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.views.UpdateCustomerView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateCustomerActivity extends BaseActivity {

    private UpdateCustomerView mUpdateCustomerView;
    /**
     * Parsed from the KEY_CUSTOMER extra; stays null when the extra is missing, and the form is
     * then not pre-filled.
     */
    private CustomerItem mCustomerItem;
    /**
     * Passed through to the view together with the customer; defaults to 0 when absent.
     */
    private int total = 0;
    /**
     * Extra keys that callers must use: the customer as a JSON string and the total as an int.
     */
    public static final String KEY_CUSTOMER = "key_customer";
    public static final String KEY_CUSTOMER_TOTAL = "key_customer_total";
    /**
     * True while the password is shown as plain text; flipped by the eye icon.
     */
    private boolean isShownPass = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so events stop once the screen
        // is gone.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public View getActivityView() {
        mUpdateCustomerView = new UpdateCustomerView(this);
        return mUpdateCustomerView;
    }

    @Override
    public void setValue() {
        if (getIntent() != null) {
            // Gson returns null for a null string, so a missing extra leaves mCustomerItem null
            // and skips setData.
            mCustomerItem = new Gson().fromJson(getIntent().getStringExtra(KEY_CUSTOMER), CustomerItem.class);
            total = getIntent().getIntExtra(KEY_CUSTOMER_TOTAL, 0);
            if (mCustomerItem != null) {
                mUpdateCustomerView.setData(mCustomerItem, total);
            }
        }

        mUpdateCustomerView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
                ViewUtil.hideKeyboard(UpdateCustomerActivity.this);
            }

            @Override
            public void onRightClick() {

            }
        });

        mUpdateCustomerView.getmTxtSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.disableMultipleClick(v);
                ViewUtil.hideKeyboard(UpdateCustomerActivity.this);
                // Only valid input reaches the confirmation dialog, and the request is sent only
                // when the user confirms.
                if (validateInputs())
                    ViewUtil.showAlertDialogConfirmation(UpdateCustomerActivity.this, getResources().getString(R.string.confirm), getResources().getString(R.string.confirm_update_customer_info), new OnConfirmationListener() {
                        @Override
                        public void onConfirmClick() {
                            apiUpdateCustomer();
                        }
                    });
            }
        });

        mUpdateCustomerView.getmEditPass().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key repeats the submit flow. It returns true to consume only
                // that action and leaves other actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtil.hideKeyboard(UpdateCustomerActivity.this);
                    if (validateInputs())
                        ViewUtil.showAlertDialogConfirmation(UpdateCustomerActivity.this, getResources().getString(R.string.confirm), getResources().getString(R.string.confirm_update_customer_info), new OnConfirmationListener() {
                            @Override
                            public void onConfirmClick() {
                                apiUpdateCustomer();
                            }
                        });
                    return true;
                }
                return false;
            }
        });

        // The phone field takes digits only, up to 11 characters; e-mail is capped at 100.
        mUpdateCustomerView.getmEditPhone().setInputType(InputType.TYPE_CLASS_NUMBER);
        mUpdateCustomerView.getmEditPhone().setMaxLength(11);
        mUpdateCustomerView.getmEditEmail().setMaxLength(100);

        mUpdateCustomerView.getmImgEye().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShownPass = !isShownPass;
                // Plain TYPE_CLASS_TEXT shows the characters, and adding the PASSWORD variation
                // masks them. The cursor is put back at the end of the text after each change of
                // input type.
                if (isShownPass) {
                    mUpdateCustomerView.getmEditPass().setInputType(InputType.TYPE_CLASS_TEXT);
                    mUpdateCustomerView.getmImgEye().setImageDrawable(getResources().getDrawable(R.drawable.ic_invisible_pass_login));
                    mUpdateCustomerView.getmEditPass().setSelection(mUpdateCustomerView.getmEditPass().getText().length());
                } else {
                    mUpdateCustomerView.getmEditPass().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mUpdateCustomerView.getmImgEye().setImageDrawable(getResources().getDrawable(R.drawable.ic_visible_pass_login));
                    mUpdateCustomerView.getmEditPass().setSelection(mUpdateCustomerView.getmEditPass().getText().length());
                }
            }
        });
        mUpdateCustomerView.getmEditPass().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The eye and clear icons show only while there is text. Clearing with mClear
                // empties the field, which comes back here and hides both.
                if (mUpdateCustomerView.getmEditPass().getText().toString().length() > 0) {
                    mUpdateCustomerView.getmImgEye().setVisibility(View.VISIBLE);
                    mUpdateCustomerView.getmClear().setVisibility(View.VISIBLE);
                } else {
                    mUpdateCustomerView.getmImgEye().setVisibility(View.GONE);
                    mUpdateCustomerView.getmClear().setVisibility(View.GONE);
                }
            }
        });
        mUpdateCustomerView.getmClear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpdateCustomerView.getmEditPass().setText("");
            }
        });
    }

    /**
     * Checks the phone number, e-mail and password inputs.
     *
     * @return true if the inputs can be submitted
     */
    private boolean validateInputs() {
        // All three fields empty, after trimming, is rejected. The trimmed values are written
        // back, so fields holding only spaces show as empty.
        if ("".equals(mUpdateCustomerView.getmEditEmail().getmEditText().getText().toString().trim())
                && "".equals(mUpdateCustomerView.getmEditPhone().getmEditText().getText().toString().trim())
                && "".equals(mUpdateCustomerView.getmEditPass().getText().toString().trim())) {
            ViewUtil.showAlertDialog(this, getResources().getString(R.string.update_customer_validate));
            mUpdateCustomerView.getmEditEmail().getmEditText().setText(mUpdateCustomerView.getmEditEmail().getmEditText().getText().toString().trim());
            mUpdateCustomerView.getmEditPhone().getmEditText().setText(mUpdateCustomerView.getmEditPhone().getmEditText().getText().toString().trim());
            mUpdateCustomerView.getmEditPass().setText(mUpdateCustomerView.getmEditPass().getText().toString().trim());
            return false;
        } else if (!"".equals(mUpdateCustomerView.getmEditPhone().getmEditText().getText().toString().trim())
                && !StringUtil.isPhoneValid(mUpdateCustomerView.getmEditPhone().getmEditText().getText().toString().trim())) {
            ViewUtil.showAlertDialog(this, getResources().getString(R.string.validate_phonenumber));
            mUpdateCustomerView.getmEditPhone().getmEditText().focusError(true);
            return false;
        } else if (!"".equals(mUpdateCustomerView.getmEditEmail().getmEditText().getText().toString().trim())
                && !StringUtil.isValidEmail(mUpdateCustomerView.getmEditEmail().getmEditText().getText().toString().trim())) {
            ViewUtil.showAlertDialog(this, getResources().getString(R.string.email_invalid));
            mUpdateCustomerView.getmEditEmail().getmEditText().focusError(true);
            return false;
        } else if (!"".equals(mUpdateCustomerView.getmEditPass().getText().toString().trim())
                && !StringUtil.isStrongPassword(mUpdateCustomerView.getmEditPass().getText().toString().trim())) {
            ViewUtil.showAlertDialog(this, getResources().getString(R.string.password_invalid));
            mUpdateCustomerView.getmEditPass().focusError(true);
            return false;
        } else {
            return true;
        }
    }

    private void apiUpdateCustomer() {
        ViewUtil.showProgressLoading(this, true);
        // Username, phone, e-mail and password are trimmed and sent with the current access token.
        // Empty fields are sent as "".
        UpdateCustomerRequest updateCustomerRequest = new UpdateCustomerRequest(
                mUpdateCustomerView.getmEditUsername().getText().toString().trim(),
                mUpdateCustomerView.getmEditPhone().getmEditText().getText().toString().trim(),
                mUpdateCustomerView.getmEditEmail().getmEditText().getText().toString().trim(),
                mUpdateCustomerView.getmEditPass().getText().toString().trim(),
                AccountManager.getAccessToken());
        String jsonData = new Gson().toJson(updateCustomerRequest);

        // The request object is serialised by Gson and sent as an application/json body.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonData);
        BaseRequest.primaryEndPointVTracking().updateUserInfo(requestBody).enqueue(new AppCallback<UpdateUserResponse>(this) {
            @Override
            public void onResponse(Call<UpdateUserResponse> call, Response<UpdateUserResponse> response) {
                super.onResponse(call, response);
                // When the activity is closing, the response is ignored and no dialogs are shown.
                if (isFinishing())
                    return;
                ViewUtil.showProgressLoading(UpdateCustomerActivity.this, false);
                if (response.isSuccessful() && response.body() != null) {
                    // The HTTP call can succeed while the body reports a failure, so errorCode
                    // must be 200 before the result code is read. Result 0 is success; 3, 4 and 5
                    // have their own messages; any other code shows the generic message.
                    if (response.body().getErrorCode() == 200) {
                        switch (response.body().getResultCode()) {
                            case 0:
                                String content = getResources().getString(R.string.update_customer_0);
                                ViewUtil.showAlertDialogWithAction(UpdateCustomerActivity.this, content, new OnConfirmationListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        // The event is posted, and the screen closes, only after
                                        // the user dismisses the success dialog.
                                        GlobalBus.getBus().post(new Events.UpdateData());
                                        finish();
                                    }
                                });
                                break;
                            case 3:
                                content = getResources().getString(R.string.update_customer_3);
                                ViewUtil.showAlertDialog(UpdateCustomerActivity.this, content);
                                break;
                            case 4:
                                content = getResources().getString(R.string.update_customer_4);
                                ViewUtil.showAlertDialog(UpdateCustomerActivity.this, content);
                                break;
                            case 5:
                                content = getResources().getString(R.string.update_customer_5);
                                ViewUtil.showAlertDialog(UpdateCustomerActivity.this, content);
                                break;
                            default:
                                content = getResources().getString(R.string.connect_device_negative);
                                ViewUtil.showAlertDialog(UpdateCustomerActivity.this, content);
                                break;
                        }
                    } else {
                        // An errorCode other than 200 gives a brief notice instead of a dialog.
                        ViewUtil.showNotice(UpdateCustomerActivity.this, getResources().getString(R.string.connect_device_negative));
                    }
                } else {
                    // A non-2xx status or an empty body shows the update-failed dialog.
                    ViewUtil.showAlertDialog(UpdateCustomerActivity.this, getResources().getString(R.string.update_customer_info_failed));
                }
            }

            @Override
            public void onFailure(Call<UpdateUserResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (isFinishing())
                    return;
                // A network failure only hides the loader here; no message is shown by this
                // method.
                ViewUtil.showProgressLoading(UpdateCustomerActivity.this, false);
            }
        });
    }
}
