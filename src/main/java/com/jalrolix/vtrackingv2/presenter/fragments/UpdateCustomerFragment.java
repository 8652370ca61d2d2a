/*
 * Shows an edit form for one customer, passed in as JSON, and sends the new phone, email and
 * password to the server. newInstance packs the JSON and a total into the arguments.
 * getFragmentView creates mUpdateCustomerView, which configureDataIfNeed then fills and wires up,
 * so the view must exist before configureDataIfNeed runs. Both the submit button and the keyboard
 * Done action follow the same path: hide the keyboard, run validateInputs, ask for confirmation,
 * then call apiUpdateCustomer. On success the fragment posts Events.UpdateData on GlobalBus and
 * pops itself off the back stack.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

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

public class UpdateCustomerFragment extends BaseFragment {
    /**
     * Argument key for the customer serialized as JSON text; configureDataIfNeed parses it back
     * into a CustomerItem with Gson.
     */
    public static final String KEY_CUSTOMER = "key_customer";
    /**
     * Argument key for the integer that configureDataIfNeed passes to setData together with the
     * customer.
     */
    public static final String KEY_CUSTOMER_TOTAL = "key_customer_total";

    /**
     * Created in getFragmentView and dereferenced by every listener and by the network callback,
     * so getFragmentView has to run before configureDataIfNeed.
     */
    private UpdateCustomerView mUpdateCustomerView;
    private CustomerItem mCustomerItem;
    private int total = 0;
    /**
     * Whether the password is currently shown as plain text; the eye icon flips it, and it starts
     * false, so the first tap reveals the text.
     */
    private boolean isShownPass = false;
    /**
     * Copy of whether the password field had focus at the last text change; it is recomputed and
     * read only inside afterTextChanged.
     */
    private boolean isTouch = false;

    /**
     * The caller must serialize the customer to JSON first; the same total is handed back to the
     * view in configureDataIfNeed.
     */
    public static UpdateCustomerFragment newInstance(String customerItem, int total) {
        Bundle args = new Bundle();
        args.putString(KEY_CUSTOMER, customerItem);
        args.putInt(KEY_CUSTOMER_TOTAL, total);
        UpdateCustomerFragment fragment = new UpdateCustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getFragmentView() {
        mUpdateCustomerView = new UpdateCustomerView(getActivity());
        return mUpdateCustomerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus holds this fragment only between
        // onCreate and onDestroy.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void configureDataIfNeed() {
        if (getArguments() != null) {
            // If the key is missing, getString returns null and Gson returns null for null input,
            // so setData is skipped.
            mCustomerItem = new Gson().fromJson(getArguments().getString(KEY_CUSTOMER), CustomerItem.class);
            total = getArguments().getInt(KEY_CUSTOMER_TOTAL);
            if (mCustomerItem != null) {
                mUpdateCustomerView.setData(mCustomerItem, total);
            }
        }

        mUpdateCustomerView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                getFragmentManager().popBackStack();
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onRightClick() {

            }
        });

        mUpdateCustomerView.getmTxtSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.disableMultipleClick(view);
                ViewUtil.hideKeyboard(getActivity());
                // The update is sent only after validation passes and the user confirms the
                // dialog; cancelling the dialog sends nothing.
                if (validateInputs()) {
                    ViewUtil.showAlertDialogConfirmation(getActivity(), getResources().getString(R.string.confirm),
                            getResources().getString(R.string.confirm_update_customer_info),
                            new OnConfirmationListener() {
                                @Override
                                public void onConfirmClick() {
                                    apiUpdateCustomer();
                                }
                            });
                }
            }
        });

        mUpdateCustomerView.getmEditPass().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // Only the Done action is handled here. Returning true consumes it even when
                // validation fails, while any other action returns false and keeps its default
                // handling.
                if (action == EditorInfo.IME_ACTION_DONE) {
                    ViewUtil.hideKeyboard(getActivity());
                    if (validateInputs()) {
                        ViewUtil.showAlertDialogConfirmation(getActivity(), getResources().getString(R.string.confirm),
                                getResources().getString(R.string.confirm_update_customer_info),
                                new OnConfirmationListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        apiUpdateCustomer();
                                    }
                                });
                    }
                    return true;
                }
                return false;
            }
        });

        // The phone field gets a numeric keyboard and at most 11 characters; the email field
        // allows up to 100.
        mUpdateCustomerView.getmEditPhone().setInputType(InputType.TYPE_CLASS_NUMBER);
        mUpdateCustomerView.getmEditPhone().setMaxLength(11);
        mUpdateCustomerView.getmEditEmail().setMaxLength(100);

        mUpdateCustomerView.getmImgEye().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When shown, the type is plain text; when hidden, the password variation is added
                // back. After each switch the selection is put at the end of the text, so the
                // cursor stays after the last character.
                isShownPass = !isShownPass;
                if (isShownPass) {
                    mUpdateCustomerView.getmEditPass().setInputType(InputType.TYPE_CLASS_TEXT);
                    mUpdateCustomerView.getmImgEye().setImageDrawable(getResources().getDrawable(R.drawable.ic_invisible_pass_login));
                    mUpdateCustomerView.getmEditPass().setSelection(mUpdateCustomerView.getmEditPass().getText().length());
                } else {
                    mUpdateCustomerView.getmEditPass().setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mUpdateCustomerView.getmImgEye().setImageDrawable(getResources().getDrawable(R.drawable.ic_visible_pass_login));
                    mUpdateCustomerView.getmEditPass().setSelection(mUpdateCustomerView.getmEditPass().getText().length());
                }
            }
        });

        mUpdateCustomerView.getmEditPass().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Icon rules on focus change: focused with text shows both the clear and eye
                // icons, and unfocused with text shows the eye only. Text that is empty after
                // trimming hides both, so a field holding just "  " shows no icons here.
                if (b && mUpdateCustomerView.getmEditPass().getText().toString().trim().length() > 0) {
                    mUpdateCustomerView.getmClear().setVisibility(View.VISIBLE);
                    mUpdateCustomerView.getmImgEye().setVisibility(View.VISIBLE);
                } else if (!b && mUpdateCustomerView.getmEditPass().getText().toString().trim().length() > 0) {
                    mUpdateCustomerView.getmClear().setVisibility(View.GONE);
                    mUpdateCustomerView.getmImgEye().setVisibility(View.VISIBLE);
                } else {
                    mUpdateCustomerView.getmClear().setVisibility(View.GONE);
                    mUpdateCustomerView.getmImgEye().setVisibility(View.GONE);
                }
            }
        });

        mUpdateCustomerView.getmEditPass().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // These are the same icon rules as on focus change, but they use the untrimmed
                // length. So "  " typed while the field is focused shows both icons, and text set
                // while the field is unfocused shows the eye only.
                String sEditPass = mUpdateCustomerView.getmEditPass().getText().toString();
                if (mUpdateCustomerView.getmEditPass().hasFocus()) {
                    isTouch = true;
                } else {
                    isTouch = false;
                }

                if (sEditPass.length() > 0 && isTouch) {
                    mUpdateCustomerView.getmImgEye().setVisibility(View.VISIBLE);
                    mUpdateCustomerView.getmClear().setVisibility(View.VISIBLE);
                } else if (sEditPass.length() > 0 && !isTouch) {
                    mUpdateCustomerView.getmImgEye().setVisibility(View.VISIBLE);
                    mUpdateCustomerView.getmClear().setVisibility(View.GONE);
                } else {
                    mUpdateCustomerView.getmImgEye().setVisibility(View.GONE);
                    mUpdateCustomerView.getmClear().setVisibility(View.GONE);
                }
            }
        });

        mUpdateCustomerView.getmClear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged with length 0, which hides both icons.
                mUpdateCustomerView.getmEditPass().setText("");
            }
        });
    }

    /**
     * At least one of email, phone or password must be non-empty after trimming, and each filled
     * field must pass its StringUtil check; empty fields are skipped. Checks run in the order
     * phone, email, password, and the first failure shows a dialog and returns false. For example,
     * with a blank email, phone "abc" and a blank password, the first check passes and the phone
     * check fails.
     */
    private boolean validateInputs() {
        if ("".equals(mUpdateCustomerView.getmEditEmail().getmEditText().getText().toString().trim()) &&
                "".equals(mUpdateCustomerView.getmEditPhone().getmEditText().getText().toString().trim()) &&
                "".equals(mUpdateCustomerView.getmEditPass().getText().toString().trim())) {
            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.update_customer_validate));
            // Writes the trimmed text back, so fields that held only whitespace become truly
            // empty.
            mUpdateCustomerView.getmEditEmail().getmEditText().setText(mUpdateCustomerView.getmEditEmail().getmEditText().getText().toString().trim());
            mUpdateCustomerView.getmEditPhone().getmEditText().setText(mUpdateCustomerView.getmEditPhone().getmEditText().getText().toString().trim());
            mUpdateCustomerView.getmEditPass().setText(mUpdateCustomerView.getmEditPass().getText().toString().trim());
            return false;
        }

        if (!"".equals(mUpdateCustomerView.getmEditPhone().getmEditText().getText().toString().trim()) &&
                !StringUtil.isPhoneValid(mUpdateCustomerView.getmEditPhone().getmEditText().getText().toString().trim())) {
            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.validate_phonenumber));
            mUpdateCustomerView.getmEditPhone().getmEditText().focusError(true);
            return false;
        }

        if (!"".equals(mUpdateCustomerView.getmEditEmail().getmEditText().getText().toString().trim()) &&
                !StringUtil.isValidEmail(mUpdateCustomerView.getmEditEmail().getmEditText().getText().toString().trim())) {
            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.email_invalid));
            mUpdateCustomerView.getmEditEmail().getmEditText().focusError(true);
            return false;
        }

        if (!"".equals(mUpdateCustomerView.getmEditPass().getText().toString().trim()) &&
                !StringUtil.isStrongPassword(mUpdateCustomerView.getmEditPass().getText().toString().trim())) {
            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.password_invalid));
            mUpdateCustomerView.getmEditPass().focusError(true);
            return false;
        }
        return true;
    }

    private void apiUpdateCustomer() {
        // The request is built from the trimmed username, phone, email and password plus the
        // stored access token. Fields the user left empty are sent as empty strings.
        ViewUtil.showProgressLoading(this, true);

        UpdateCustomerRequest request = new UpdateCustomerRequest(mUpdateCustomerView.getmEditUsername().getText().toString().trim(),
                mUpdateCustomerView.getmEditPhone().getmEditText().getText().toString().trim(),
                mUpdateCustomerView.getmEditEmail().getmEditText().getText().toString().trim(),
                mUpdateCustomerView.getmEditPass().getText().toString().trim(),
                AccountManager.getAccessToken());

        String gsonRequest = new Gson().toJson(request);

        // The Gson output is sent as a raw JSON body rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gsonRequest);

        BaseRequest.primaryEndPointVTracking().updateUserInfo(body).enqueue(new AppCallback<UpdateUserResponse>(getActivity()) {
            @Override
            public void onResponse(Call<UpdateUserResponse> call, Response<UpdateUserResponse> response) {
                super.onResponse(call, response);
                // The response can arrive after the fragment has been removed. Returning here
                // avoids getResources and getFragmentManager on a detached fragment, which also
                // means the loading indicator is not hidden in that case.
                if (!UpdateCustomerFragment.this.isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(UpdateCustomerFragment.this, false);
                if (response.isSuccessful() && response.body() != null) {
                    // The call counts as a success only when errorCode is 200 and resultCode is 0.
                    // Any other body shows the server's message and keeps the form open, while a
                    // non-2xx response or a null body shows the generic failure dialog.
                    if (response.body().getErrorCode() == 200 && response.body().getResultCode() == 0) {
                        ViewUtil.showNotice(UpdateCustomerFragment.this.getActivity(), response.body().getMessage());
                        GlobalBus.getBus().post(new Events.UpdateData());
                        UpdateCustomerFragment.this.getFragmentManager().popBackStack();
                    } else {
                        ViewUtil.showNotice(UpdateCustomerFragment.this.getActivity(), response.body().getMessage());
                    }
                } else {
                    ViewUtil.showAlertDialog(UpdateCustomerFragment.this.getActivity(),
                            UpdateCustomerFragment.this.getResources().getString(R.string.update_customer_info_failed));
                }
            }

            @Override
            public void onFailure(Call<UpdateUserResponse> call, Throwable t) {
                // Beyond the base handling, this only hides the progress indicator, which leaves
                // the form open for another try.
                super.onFailure(call, t);
                if (!UpdateCustomerFragment.this.isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(UpdateCustomerFragment.this, false);
            }
        });
    }

}
