/*
 * Runs the forgot-password screen, where the user recovers an account by email or by phone number.
 * mTypeMethod holds the chosen mode (1 email, 2 phone) and is shared by every handler. The two tab
 * clicks switch the mode and input type, while a text watcher validates input while the field has
 * focus. validateValue enables or disables the send button. The send button, or the keyboard's
 * Done action after validateInfo passes, calls apiRecoverPassword. That method posts the value as
 * JSON through Retrofit and shows a result dialog chosen by getAnnoucement. On success the
 * dialog's confirm button finishes the activity.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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

public class ForgetPasswordFragment extends BaseFragment {
    public static final String TAG = ForgetPasswordFragment.class.getName();
    ForgetPasswordView mForgetPasswordView;
    RecoveryPasswordRequest recoveryPasswordRequest;
    /**
     * 1 means email mode and 2 means phone mode. The value decides the input type, the validation
     * rule, which request argument carries the value, and which message getAnnoucement picks.
     */
    private int mTypeMethod;
    private SelectionDialogFragment mSelectionDialogFragment;
    /**
     * Set by the touch listener and overwritten in afterTextChanged with the field's current focus
     * state.
     */
    private boolean touchedEdittext = false;

    public static ForgetPasswordFragment newInstance() {
        ForgetPasswordFragment forgetPasswordFragment = new ForgetPasswordFragment();
        Bundle args = new Bundle();
        forgetPasswordFragment.setArguments(args);
        return forgetPasswordFragment;
    }

    @Override
    public View getFragmentView() {
        mForgetPasswordView = new ForgetPasswordView(getContext());
        return mForgetPasswordView;
    }

    @Override
    public void configureDataIfNeed() {
        // Every configuration starts in email mode. Only the tab click handlers below change the
        // tab styling.
        mTypeMethod = 1;

        // Both fonts are loaded from the app's assets folder each time this method runs.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/Roboto-Regular.ttf");
        mForgetPasswordView.getmEditTextValue().setTypeface(typeface);
        Typeface typefaceBold = Typeface.createFromAsset(getActivity().getAssets(), "font/Roboto-Bold.ttf");
        mForgetPasswordView.getmButtonSend().setTypeface(typefaceBold);

        mForgetPasswordView.getmCustomToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // Back closes the whole activity instead of popping this fragment.
                getActivity().finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Before the keyboard opens, this reapplies the input type for the current mode. Returning
        // false leaves the touch to the EditText's normal handling, such as focus and cursor
        // placement.
        mForgetPasswordView.getmEditTextValue().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                touchedEdittext = true;
                if (mTypeMethod == 1) {
                    mForgetPasswordView.getmEditTextValue().setFocusableInTouchMode(true);
                    mForgetPasswordView.getmEditTextValue().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                } else {
                    mForgetPasswordView.getmEditTextValue().setFocusableInTouchMode(true);
                    mForgetPasswordView.getmEditTextValue().setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                return false;
            }
        });


        mForgetPasswordView.getmTxtEmail().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is cleared only when the mode actually changes, so a phone number is
                // never checked as an email. setText("") also fires afterTextChanged, which sees
                // empty text.
                if (mTypeMethod == 2) {
                    mForgetPasswordView.getmEditTextValue().setText("");
                    changeSigninButtonState(false);
                }
                mTypeMethod = 1;
                mForgetPasswordView.getmTxtEmail().setBackground(getResources().getDrawable(R.drawable.bg_corner_primary));
                mForgetPasswordView.getmTxtEmail().setTextColor(getResources().getColor(R.color.colorPrimary));
                mForgetPasswordView.getmTxtPhone().setBackground(getResources().getDrawable(R.drawable.bg_button_disable));
                mForgetPasswordView.getmTxtPhone().setTextColor(getResources().getColor(R.color.colorText));
                mForgetPasswordView.getmTextEnterValue().setText(getResources().getString(R.string.text_method_email_title));
                mForgetPasswordView.getmEditTextValue().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                // Re-checks the field under the new rule. After a clear the text is empty,
                // validateValue does nothing, and the button stays disabled.
                validateValue(mForgetPasswordView.getmEditTextValue().getText().toString().trim());
            }
        });

        mForgetPasswordView.getmTxtPhone().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the email tab: the text is cleared only when leaving email mode.
                if (mTypeMethod == 1) {
                    mForgetPasswordView.getmEditTextValue().setText("");
                    changeSigninButtonState(false);
                }
                mTypeMethod = 2;
                mForgetPasswordView.getmTxtPhone().setBackground(getResources().getDrawable(R.drawable.bg_corner_primary));
                mForgetPasswordView.getmTxtPhone().setTextColor(getResources().getColor(R.color.colorPrimary));
                mForgetPasswordView.getmTxtEmail().setBackground(getResources().getDrawable(R.drawable.bg_button_disable));
                mForgetPasswordView.getmTxtEmail().setTextColor(getResources().getColor(R.color.colorText));
                mForgetPasswordView.getmTextEnterValue().setText(getResources().getString(R.string.text_method_phone_title));
                mForgetPasswordView.getmEditTextValue().setInputType(InputType.TYPE_CLASS_NUMBER);
                validateValue(mForgetPasswordView.getmEditTextValue().getText().toString().trim());
            }
        });

        mForgetPasswordView.getmEditTextValue().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = mForgetPasswordView.getmEditTextValue().getText().toString().trim();
                // Because the flag follows focus, text changed while the field is unfocused never
                // shows the clear icon or triggers validation. This covers setText from the tab
                // and clear handlers.
                if (mForgetPasswordView.getmEditTextValue().hasFocus()) {
                    touchedEdittext = true;
                } else {
                    touchedEdittext = false;
                }
                // Empty text resets the icon and the error highlight, and disables the send
                // button.
                if (value.length() > 0 && touchedEdittext) {
                    mForgetPasswordView.getmImageClear().setVisibility(View.VISIBLE);
                    validateValue(value);
                } else {
                    mForgetPasswordView.getmImageClear().setVisibility(View.GONE);
                    mForgetPasswordView.getmEditTextValue().focusError(false);
                    // Non-empty text without focus leaves the button state as it was.
                    if (value.length() == 0) {
                        changeSigninButtonState(false);
                    }
                }
            }
        });

        mForgetPasswordView.getmButtonSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The send button is enabled only after validateValue accepted the text, so this
                // path skips validateInfo. Lowercasing applies in both modes and leaves digits
                // unchanged.
                Common.disableMultipleClick(view);
                apiRecoverPassword(mForgetPasswordView.getmEditTextValue().getText().toString().trim().toLowerCase());
            }
        });

        mForgetPasswordView.getmImageClear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mForgetPasswordView.getmEditTextValue().setText("");
            }
        });

        mForgetPasswordView.getmEditTextValue().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done can fire while the send button is disabled, so this path validates with
                // alert dialogs first. Returning true consumes the Done action, and other actions
                // return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtil.hideKeyboard(getActivity());
                    if (validateInfo(mForgetPasswordView.getmEditTextValue().getText().toString().trim())) {
                        apiRecoverPassword(mForgetPasswordView.getmEditTextValue().getText().toString().trim().toLowerCase());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The checks run in order: empty, then the current mode's format. The first failure shows a
     * single alert and returns false. Example: "abc" in phone mode fails isPhoneValid and shows
     * phonenumber_invalid.
     */
    private boolean validateInfo(String strValue) {

        if ("".equals(strValue.trim())) {
            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.required_information));
            return false;
        } else if (mTypeMethod == 1 && !StringUtil.isEmailValid(strValue)) {
            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.email_invalid));
            return false;
        } else if (mTypeMethod == 2 && !StringUtil.isPhoneValid(strValue)) {
            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.phonenumber_invalid));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Silent counterpart of validateInfo: it sets only the error highlight and the button state.
     * For empty input it changes neither, and callers such as the watcher's else branch handle
     * that case.
     */
    private void validateValue(String str) {
        if (str.length() > 0) {
            // && binds tighter than ||, so this reads as (email mode and valid email) or (phone
            // mode and valid phone).
            if (mTypeMethod == 1 && StringUtil.isEmailValid(str) || mTypeMethod == 2 && StringUtil.isPhoneValid(str)) {
                mForgetPasswordView.getmEditTextValue().focusError(false);
                changeSigninButtonState(true);
            } else {
                mForgetPasswordView.getmEditTextValue().focusError(true);
                changeSigninButtonState(false);
            }
        }
    }

    private void apiRecoverPassword(String str) {
        // The progress indicator shown here is hidden in both callbacks, but only after their
        // isAdded check passes.
        ViewUtil.showProgressLoading(getActivity(), true);
        if (mTypeMethod == 1) {
            // In email mode the value goes into the first constructor argument, and in phone mode
            // into the second; the other argument is null.
            recoveryPasswordRequest = new RecoveryPasswordRequest(str, null);
        } else {
            recoveryPasswordRequest = new RecoveryPasswordRequest(null, str);
        }
        Gson gson = new Gson();
        String json = gson.toJson(recoveryPasswordRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<GeneralResponse> mCall = BaseRequest.primaryEndPointVTracking().recoverPassword(body);
        mCall.enqueue(new AppCallback<GeneralResponse>(getContext()) {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // The response can arrive after the fragment is detached. Returning here skips all
                // UI work, including hiding the progress indicator.
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(getActivity(), false);
                if (response.isSuccessful() && response.body() != null) {
                    GeneralResponse mResponse = response.body();
                    // Result 1 shows a confirmation whose confirm button finishes the activity.
                    // Any other result shows a plain alert and keeps the screen open.
                    if (mResponse.getResult() == 1) {
                        ViewUtil.showAlertDialogConfirmation(getActivity(), getAnnoucement(mResponse), new OnConfirmationListener() {
                            @Override
                            public void onConfirmClick() {
                                getActivity().finish();
                            }
                        });
                    } else {
                        ViewUtil.showAlertDialog(getActivity(), getAnnoucement(mResponse));
                    }

                } else {
                    // An HTTP error or empty body also shows a message for the current mode.
                    // getAnnoucement returns success text only when getResult() is 1.
                    ViewUtil.showAlertDialog(getActivity(), getAnnoucement(new GeneralResponse(201, -1)));
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // super.onFailure runs before the isAdded check, so AppCallback's own handling
                // happens even when the fragment is detached.
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(getActivity(), false);
            }
        });
    }

    /**
     * The background and the enabled flag change together so the button's look always matches
     * whether it can be clicked.
     */
    private void changeSigninButtonState(boolean isActive) {
        if (isActive) {
            mForgetPasswordView.getmButtonSend().setBackgroundResource(R.drawable.button_submit);
            mForgetPasswordView.getmButtonSend().setEnabled(true);
        } else {
            mForgetPasswordView.getmButtonSend().setBackgroundResource(R.drawable.button_submit_unenable);
            mForgetPasswordView.getmButtonSend().setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Picks one of four strings from the result and mTypeMethod. The mode is read when the
     * response arrives, so switching tabs mid-request selects the other mode's text. Example:
     * result 1 in phone mode gives recovery_password_phone_success.
     */
    private String getAnnoucement(GeneralResponse mResponse) {
        if (mResponse.getResult() == 1) {
            if (mTypeMethod == 1) {
                return getResources().getString(R.string.recovery_password_email_success);
            } else {
                return getResources().getString(R.string.recovery_password_phone_success);
            }
        } else {
            if (mTypeMethod == 1) {
                return getResources().getString(R.string.recover_password_email_failed);
            } else {
                return getResources().getString(R.string.recover_password_phone_failed);
            }
        }
    }

}
