/*
 * Drives a change-password form: three fields (current, new, confirm), a submit button, a clear
 * button and an eye button on the confirm field, and a toolbar. configureDataIfNeed wires every
 * listener. Text watchers keep error styling and the submit button's enabled state in step with
 * the fields. The submit click runs verifyChangePassword and, only if it returns true,
 * apiChangePassword, whose callback shows a result dialog or signs the user out. push and
 * adjustLayoutParameters shift the layout while the confirm field is being edited, and the fields
 * isShownPass and touchedEdittext carry state between the confirm field's listeners.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.RequestUnblockBySimResponse;
import com.jalrolix.vtrackingv2.model.vos.UpdateProfile.UpdateProfileRequest;
import com.jalrolix.vtrackingv2.presenter.fragments.BaseFragment;
import com.jalrolix.vtrackingv2.presenter.listeners.OnBackPressListener;
import com.jalrolix.vtrackingv2.utils.StringUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.views.ChangePasswordView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordFragment extends BaseFragment implements OnBackPressListener {
    private ChangePasswordView mChangePasswordView;
    /**
     * True while the confirm field is masked, so the next eye click reveals it; each eye click
     * flips it.
     */
    boolean isShownPass = true;
    /**
     * Set on any touch of the root view, then recomputed from whether the root view or a child
     * holds focus; it decides whether the clear button shows.
     */
    boolean touchedEdittext = false;
    /**
     * Builds the fragment with an empty argument Bundle rather than null arguments.
     */
    public static ChangePasswordFragment newInstance() {
        ChangePasswordFragment f = new ChangePasswordFragment();
        f.setArguments(new Bundle());
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the fragment stays registered on the bus for
        // its whole created lifetime.
        GlobalBus.getBus().register(this);
    }

    @Override
    public View getFragmentView() {
        // configureDataIfNeed reads mChangePasswordView, so this must have run before it.
        mChangePasswordView = new ChangePasswordView(getActivity());
        return mChangePasswordView;
    }

    @Override
    public void configureDataIfNeed() {
        // Current and new password are wrapper widgets whose inner EditText gets the input type,
        // while the confirm field is set directly; all three are masked text fields.
        mChangePasswordView.getmEditTextCurrentPass().getmEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        mChangePasswordView.getmEditTextNewPass().getmEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        mChangePasswordView.getmEditTextNewPass().getmEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mChangePasswordView.getmEditTextConfirmPass().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        // IME "done" on the confirm field drops the shifted layout; returning false leaves the
        // event unconsumed, so the default done handling still runs.
        mChangePasswordView.getmEditTextConfirmPass().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                push(false);
            }
            return false;
        });
        // A touch on the container hides the keyboard and resets the layout shift; returning false
        // lets the touch keep propagating.
        mChangePasswordView.getmLayoutContainer().setOnTouchListener((v, event) -> {
            ViewUtil.hideKeyboard(getActivity());
            push(false);
            return false;
        });
        mChangePasswordView.getmEditTextCurrentPass().setOnTouchListener((v, event) -> {
            push(false);
            return false;
        });

        mChangePasswordView.getmEditTextConfirmPass().setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                push(true);
            } else {
                push(false);
            }
        });
        // Watches the current password field.
        mChangePasswordView.getmEditTextCurrentPass().getmEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit here hides both the new- and confirm-password error labels left by an
                // earlier submit.
                mChangePasswordView.getmTextViewErrorNewPass().setVisibility(View.GONE);
                mChangePasswordView.getmTextViewErrorNewPass().setError(null);
                mChangePasswordView.getmTextViewErrorConfirmPass().setVisibility(View.GONE);
                mChangePasswordView.getmTextViewErrorConfirmPass().setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only whitespace counts as empty, so "  " keeps the field in error styling.
                if (mChangePasswordView.getmEditTextCurrentPass().getmEditText().getText().toString().trim().length() == 0) {
                    mChangePasswordView.getmEditTextCurrentPass().getmEditText().focusError(true);
                } else {
                    mChangePasswordView.getmEditTextCurrentPass().getmEditText().focusError(false);
                }
                // Refreshed after each edit so the button follows the latest contents of all three
                // fields.
                changeSigninButtonState();
            }
        });

        mChangePasswordView.getmEditTextNewPass().setOnTouchListener((v, event) -> {
            push(false);
            return false;
        });
        // Watches the new password field with the same rules as the current field.
        mChangePasswordView.getmEditTextNewPass().getmEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mChangePasswordView.getmTextViewErrorNewPass().setVisibility(View.GONE);
                mChangePasswordView.getmTextViewErrorNewPass().setError(null);
                mChangePasswordView.getmTextViewErrorConfirmPass().setVisibility(View.GONE);
                mChangePasswordView.getmTextViewErrorConfirmPass().setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mChangePasswordView.getmEditTextCurrentPass().getmEditText().getText().toString().trim().length() == 0) {
                    mChangePasswordView.getmEditTextCurrentPass().getmEditText().focusError(true);
                } else {
                    mChangePasswordView.getmEditTextCurrentPass().getmEditText().focusError(false);
                }
                // Also hides the new-password error label after the edit completes.
                mChangePasswordView.getmTextViewErrorNewPass().setVisibility(View.GONE);
                mChangePasswordView.getmTextViewErrorNewPass().setError(null);
                changeSigninButtonState();
            }
        });

        // Watches the confirm field; error styling stays on until it is non-empty and exactly
        // equal to the new password, with no trimming.
        mChangePasswordView.getmEditTextConfirmPass().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mChangePasswordView.getmEditTextConfirmPass().getText().toString().length() == 0) {
                    mChangePasswordView.getmEditTextConfirmPass().focusError(true);
                } else if (mChangePasswordView.getmEditTextConfirmPass().getText().toString().equals(mChangePasswordView.getmEditTextNewPass().getmEditText().getText().toString())) {
                    mChangePasswordView.getmEditTextConfirmPass().focusError(false);
                } else {
                    mChangePasswordView.getmEditTextConfirmPass().focusError(true);
                }
                changeSigninButtonState();
            }
        });

        // Clearing the confirm field fires its text watchers, which hide the clear and eye buttons
        // and disable submit.
        mChangePasswordView.getmImageclear().setOnClickListener(v -> {
            mChangePasswordView.getmEditTextConfirmPass().setText("");
        });

        mChangePasswordView.getmCustomToolbar().setOnTextClickListener(() -> {
            getFragmentManager().popBackStack();
        });
        mChangePasswordView.getFl_bgr().setOnTouchListener((v, event) -> {
            push(false);
            return false;
        });

        // Submit handler: hides the keyboard and resets the layout shift before validating, so any
        // error label appears in the unshifted layout.
        mChangePasswordView.getmButtonChangePass().setOnClickListener(v -> {
            Common.disableMultipleClick(v);
            ViewUtil.hideKeyboard(getActivity());
            push(false);
            // The values are read unchanged here; only the button-state and empty-field styling
            // checks trim the current password.
            String oldPass = mChangePasswordView.getmEditTextCurrentPass().getmEditText().getText().toString();
            String newPass = mChangePasswordView.getmEditTextNewPass().getmEditText().getText().toString();
            String confPass = mChangePasswordView.getmEditTextConfirmPass().getText().toString();
            // The network call is made only when every validation rule passes.
            if (verifyChangePassword(oldPass, newPass, confPass)) {
                apiChangePassword(newPass);
            }
        });

        mChangePasswordView.getmCustomToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // While the confirm field has focus, back only hides the keyboard; a second press
                // after focus leaves pops the back stack.
                if (mChangePasswordView.getmEditTextConfirmPass().isFocused()) {
                    ViewUtil.hideKeyboard(getActivity());
                } else {
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onRightClick() {

            }
        });
        // Touching the confirm field opens the keyboard and shifts the layout up; returning false
        // lets the field still take focus and place the cursor.
        mChangePasswordView.getmEditTextConfirmPass().setOnTouchListener((v, event) -> {

            ViewUtil.showKeyboard(getActivity(), mChangePasswordView.getmEditTextConfirmPass());
            push(true);
            return false;
        });
        mChangePasswordView.getRl_push().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                push(false);
            }
        });

        // Returning false keeps the touch flowing to child views while recording that the form was
        // touched.
        mChangePasswordView.setOnTouchListener((v, event) -> {
            touchedEdittext = true;
            return false;
        });

        // Decides clear/eye visibility from focus and content: focused with text shows both,
        // unfocused with text shows only the eye, and an empty field shows neither.
        mChangePasswordView.getmEditTextConfirmPass().setOnFocusChangeListener((v, hasFocus) -> {
            push(hasFocus);
            String confPass = mChangePasswordView.getmEditTextConfirmPass().getText().toString();
            // hasFocus on the root view is true when any descendant has focus, not only the
            // confirm field.
            if (mChangePasswordView.hasFocus()) {
                touchedEdittext = true;
            } else {
                touchedEdittext = false;
            }
            if (!mChangePasswordView.getmEditTextConfirmPass().hasFocus() && confPass.length() > 0) {
                mChangePasswordView.getmImageclear().setVisibility(View.GONE);
                mChangePasswordView.getmImageEye().setVisibility(View.VISIBLE);
            } else if (!mChangePasswordView.getmEditTextConfirmPass().hasFocus() && confPass.isEmpty()) {
                mChangePasswordView.getmImageclear().setVisibility(View.GONE);
                mChangePasswordView.getmImageEye().setVisibility(View.GONE);
            } else if (mChangePasswordView.getmEditTextConfirmPass().hasFocus() && confPass.length() > 0) {
                mChangePasswordView.getmImageclear().setVisibility(View.VISIBLE);
                mChangePasswordView.getmImageEye().setVisibility(View.VISIBLE);
            } else {
                mChangePasswordView.getmImageclear().setVisibility(View.GONE);
                mChangePasswordView.getmImageEye().setVisibility(View.GONE);
            }
        });
        // A second watcher on the confirm field; both this one and the one added earlier run on
        // every edit.
        mChangePasswordView.getmEditTextConfirmPass().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the confirm-password mismatch label as soon as the user edits the field
                // again.
                mChangePasswordView.getmTextViewErrorConfirmPass().setVisibility(View.GONE);
                mChangePasswordView.getmTextViewErrorConfirmPass().setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String confPass = mChangePasswordView.getmEditTextConfirmPass().getText().toString();
                if (mChangePasswordView.hasFocus()) {
                    touchedEdittext = true;
                } else {
                    touchedEdittext = false;
                }
                // Example: typing "a" while a field in the form has focus shows both buttons; text
                // set while nothing has focus shows only the eye.
                if (confPass.length() > 0 && touchedEdittext == true) {
                    mChangePasswordView.getmImageclear().setVisibility(View.VISIBLE);
                    mChangePasswordView.getmImageEye().setVisibility(View.VISIBLE);
                } else if (confPass.length() > 0 && touchedEdittext == false) {
                    mChangePasswordView.getmImageclear().setVisibility(View.GONE);
                    mChangePasswordView.getmImageEye().setVisibility(View.VISIBLE);
                } else {
                    mChangePasswordView.getmImageclear().setVisibility(View.GONE);
                    mChangePasswordView.getmImageEye().setVisibility(View.GONE);
                }

            }
        });
        // Eye toggle for the confirm field only.
        mChangePasswordView.getmImageEye().setOnClickListener(v -> {
            if (isShownPass) {
                // Plain TYPE_CLASS_TEXT shows the characters; switching the type would otherwise
                // lose the caret position, so the selection is moved back to the end of the text.
                mChangePasswordView.getmEditTextConfirmPass().setInputType(InputType.TYPE_CLASS_TEXT);
                mChangePasswordView.getmEditTextConfirmPass().setSelection(mChangePasswordView.getmEditTextConfirmPass().getText().length());
                mChangePasswordView.getmImageEye().setBackground(getResources().getDrawable(R.drawable.ic_invisible_pass_login));
            } else {
                // Re-masks the field; this type leaves out the multi-line flag set in
                // configureDataIfNeed.
                mChangePasswordView.getmEditTextConfirmPass().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mChangePasswordView.getmEditTextConfirmPass().setSelection(mChangePasswordView.getmEditTextConfirmPass().getText().length());
                mChangePasswordView.getmImageEye().setBackground(getResources().getDrawable(R.drawable.ic_visible_pass_login));
            }
            // Flipped after the branch so the next click takes the other path.
            isShownPass = !isShownPass;
        });

    }


    private void backToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("key", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    // Shifts the form up while the confirm field is edited, and back down otherwise.
    private void push(boolean isPush) {
        // Each call posts a fresh Runnable to a Handler on the calling thread's looper; earlier
        // posts are not cancelled. A shift-up runs after 250 ms and a reset after 150 ms, so when
        // both are posted back to back the reset runs first and the shift-up ends as the final
        // state.
        if (isPush) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Animates Rl_push to the margin values 0, -200, 0, 200, then adds matching
                    // bottom space under the confirm field.
                    ViewUtil.animationChangeMargins(mChangePasswordView.getRl_push(), getContext(), 0, -200, 0, 200);
                    adjustLayoutParameters(true);
                }
            }, 250);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Animates all of Rl_push's margins back to zero, then removes the extra
                    // bottom space.
                    ViewUtil.animationChangeMargins(mChangePasswordView.getRl_push(), getContext(), 0, 0, 0, 0);
                    adjustLayoutParameters(false);
                }
            }, 150);
        }
    }

    /**
     * Casts the confirm field's layout params to MarginLayoutParams, so its parent must supply
     * margin-capable params or this throws ClassCastException.
     */
    private void adjustLayoutParameters(boolean isPush) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mChangePasswordView.getmEditTextConfirmPass().getLayoutParams();
        // The value is in pixels: 200 while shifted, 0 otherwise.
        params.bottomMargin = isPush ? 200 : 0;
        mChangePasswordView.getmEditTextConfirmPass().setLayoutParams(params);
        // Asks the root view to re-measure so the new margin takes effect.
        mChangePasswordView.requestLayout();
    }

    /**
     * Wires an external field and button as a show/hide pair, choosing the branch from the field's
     * current input type.
     */
    public void showPassword(EditTextFont editTextFont, ImageButton showPass) {
        showPass.setOnClickListener(v -> {
            // Compares the whole input type, so a field carrying any extra flag, such as the
            // multi-line one, counts as shown and the first click masks it.
            if (editTextFont.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                showPass.setBackground(getResources().getDrawable(R.drawable.ic_invisible_pass));
                editTextFont.setInputType(InputType.TYPE_CLASS_TEXT);


            } else {
                showPass.setBackground(getResources().getDrawable(R.drawable.ic_visible_pass));
                editTextFont.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            }
        });
    }

    private boolean validateEmpty() {
        if ("".equals(mChangePasswordView.getmEditTextCurrentPass().getmEditText().getText().toString().trim())) {
            mChangePasswordView.getmEditTextCurrentPass().getmEditText().focusError(true);
            return false;
        }
        if ("".equals(mChangePasswordView.getmEditTextNewPass().getmEditText().getText().toString())) {
            mChangePasswordView.getmEditTextNewPass().getmEditText().focusError(true);
            return false;
        }
        if ("".equals(mChangePasswordView.getmEditTextConfirmPass().getText().toString())) {
            mChangePasswordView.getmEditTextConfirmPass().focusError(true);
            return false;
        }
        return true;
    }

    /**
     * Checks run in order and the first failure returns false; empty fields fail silently with no
     * message.
     */
    public boolean verifyChangePassword(String oldPass, String newPass, String confPass) {
        if (oldPass.equals("")) {
            return false;
        }
        if (newPass.equals("")) {
            return false;
        }
        if (confPass.equals("")) {
            return false;
        }

        // Reusing the current password as the new one shows the same-password error.
        if (oldPass.equals(newPass)) {
            mChangePasswordView.getmTextViewErrorNewPass().setText(getResources().getString(R.string.text_error_change_new_password));
            mChangePasswordView.getmTextViewErrorNewPass().setVisibility(View.VISIBLE);
            return false;
        }
        // A mismatched confirmation is reported through checkConfirmPasswordState, which sets the
        // confirm-field label.
        if (!confPass.equals(newPass)) {
            checkConfirmPasswordState();
            return false;
        }

        // Length must be 8 to 20 characters inclusive: "Abc1!xyz" (8) passes, "Abc1!xy" (7) fails.
        if (newPass.length() < 8 || newPass.length() > 20) {
            mChangePasswordView.getmTextViewErrorNewPass().setText(getResources().getString(R.string.password_need_to_be_greater_than_6_charecters));
            mChangePasswordView.getmTextViewErrorNewPass().setVisibility(View.VISIBLE);
            return false;
        }

        // Rejected when StringUtil.isVietNamese returns true for the new password.
        if (StringUtil.isVietNamese(newPass)) {
            mChangePasswordView.getmTextViewErrorNewPass().setText(getResources().getString(R.string.password_need_to_be_greater_than_6_charecters));
            mChangePasswordView.getmTextViewErrorNewPass().setVisibility(View.VISIBLE);
            return false;
        }

        // matches needs the whole string to fit, so the .* on each side turns these patterns into
        // "contains at least one" tests for an uppercase, lowercase, digit and non-alphanumeric
        // character, all in ASCII ranges. '.' does not match line terminators, so a value
        // containing a newline fails them.
        if (!newPass.matches(".*([A-Z]).*")) {
            mChangePasswordView.getmTextViewErrorNewPass().setText(getResources().getString(R.string.password_need_to_be_greater_than_6_charecters));
            mChangePasswordView.getmTextViewErrorNewPass().setVisibility(View.VISIBLE);
            return false;

        }


        if (!newPass.matches(".*([a-z]).*")) {
            mChangePasswordView.getmTextViewErrorNewPass().setText(getResources().getString(R.string.password_need_to_be_greater_than_6_charecters));
            mChangePasswordView.getmTextViewErrorNewPass().setVisibility(View.VISIBLE);
            return false;

        }
        if (!newPass.matches(".*([\\d]).*")) {
            mChangePasswordView.getmTextViewErrorNewPass().setText(getResources().getString(R.string.password_need_to_be_greater_than_6_charecters));
            mChangePasswordView.getmTextViewErrorNewPass().setVisibility(View.VISIBLE);
            return false;
        }
        // Example: "Abcdefg1" fails here for lacking a symbol, while "Abcdef1!" passes every rule.
        if (!newPass.matches(".*([^a-zA-Z0-9]).*")) {
            mChangePasswordView.getmTextViewErrorNewPass().setText(getResources().getString(R.string.password_need_to_be_greater_than_6_charecters));
            mChangePasswordView.getmTextViewErrorNewPass().setVisibility(View.VISIBLE);
            return false;
        }


        if (oldPass.equals(newPass)) {

        } else {
            // On success the new-password error label is hidden before returning true.
            mChangePasswordView.getmTextViewErrorNewPass().setVisibility(View.GONE);
            mChangePasswordView.getmTextViewErrorNewPass().setError(null);
            return true;
        }


        if (newPass.equals(confPass)) {
            mChangePasswordView.getmTextViewErrorConfirmPass().setVisibility(View.GONE);
            mChangePasswordView.getmTextViewErrorConfirmPass().setError(null);
            return true;

        }

        if (confPass.equals(newPass)) {
            mChangePasswordView.getmTextViewErrorConfirmPass().setVisibility(View.GONE);
            mChangePasswordView.getmTextViewErrorConfirmPass().setError(null);
        }
        return true;

    }


    public void apiChangePassword(final String newpass) {
        // The loading indicator is shown here and hidden in both onResponse and onFailure.
        ViewUtil.showProgressLoading(this, true);
        // The current password is read again from its field rather than taken as a parameter, so
        // it must not change between validation and this call.
        String oldPass = mChangePasswordView.getmEditTextCurrentPass().getmEditText().getText().toString();
        // The access token comes from preferences and falls back to an empty string when none is
        // stored.
        String token = PreferencesHelper.readString(getContext(), "ACCESS_TOKEN", "");
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest(token, AccountManager.getCurrentUser(getContext()).getUsername(), oldPass, newpass);
        // The request object is serialized with Gson and sent as an application/json body.
        String json = new Gson().toJson(updateProfileRequest);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                json);
        Call<RequestUnblockBySimResponse> loginResponseCall = BaseRequest.primaryEndPointVTracking().changePassword(body);
        // enqueue runs the call asynchronously, and Retrofit delivers the callbacks on the Android
        // main thread, so the view updates inside them run on the UI thread.
        loginResponseCall.enqueue(new AppCallback<RequestUnblockBySimResponse>(getActivity()) {
            @Override
            public void onResponse(Call<RequestUnblockBySimResponse> call, Response<RequestUnblockBySimResponse> response) {
                ViewUtil.showProgressLoading(ChangePasswordFragment.this, false);
                if (response.isSuccessful()) {
                    // errorCode is checked before resultCode, so errorCode 215 shows the failure
                    // dialog even when resultCode is 1.
                    if(response.body().getErrorCode()==215){
                        ViewUtil.showAlertDialog(ChangePasswordFragment.this.getActivity(), getResources().getString(R.string.change_password_fail));
                    }else {
                        switch (response.body().getResultCode()) {
                            // resultCode 1 sets the CHANGE_PASS preference to true and signs the
                            // user out; this case shows no dialog.
                            case 1:
                                String mess1 = getResources().getString(R.string.change_password_1);
                                PreferencesHelper.writeBoolean(getActivity(), "CHANGE_PASS", true);
                                AccountManager.signOut(getActivity());
                                break;
                            case 2:
                                String mess2 = getResources().getString(R.string.change_password_2);
                                ViewUtil.showAlertDialog(ChangePasswordFragment.this.getActivity(), mess2);

                                break;
                            case 3:
                                String mess3 = getResources().getString(R.string.change_password_3);
                                ViewUtil.showAlertDialog(ChangePasswordFragment.this.getActivity(), mess3);
                                break;

                            case 99:
                                String mess99 = getString(R.string.change_password_99);
                                ViewUtil.showAlertDialog(ChangePasswordFragment.this.getActivity(), mess99);
                                break;

                            // Any resultCode other than 1, 2, 3 or 99 gets the generic failure
                            // dialog, as does a non-2xx HTTP status below.
                            default:
                                ViewUtil.showAlertDialog(ChangePasswordFragment.this.getActivity(), getResources().getString(R.string.change_password_fail));
                                break;
                        }
                    }

                } else {
                    ViewUtil.showAlertDialog(ChangePasswordFragment.this.getActivity(), getResources().getString(R.string.change_password_fail));
                }
            }

            @Override
            public void onFailure(Call<RequestUnblockBySimResponse> call, Throwable t) {
                // AppCallback's own failure handling runs first, then the loading indicator is
                // hidden.
                super.onFailure(call, t);
                ViewUtil.showProgressLoading(ChangePasswordFragment.this, false);
            }
        });

    }

    /**
     * Enables submit only when all three fields are non-empty; only the current password is
     * trimmed, so a space-only new or confirm value still counts as filled.
     */
    void changeSigninButtonState() {
        if (mChangePasswordView.getmEditTextCurrentPass().getmEditText().getText().toString().trim().length() != 0 && mChangePasswordView.getmEditTextNewPass().getmEditText().getText().toString().length() != 0 && mChangePasswordView.getmEditTextConfirmPass().getText().toString().length() != 0) {
            mChangePasswordView.getmButtonChangePass().setBackgroundResource(R.drawable.button_submit);
            mChangePasswordView.getmButtonChangePass().setEnabled(true);
        } else {
            mChangePasswordView.getmButtonChangePass().setBackgroundResource(R.drawable.button_submit_unenable);
            mChangePasswordView.getmButtonChangePass().setEnabled(false);
        }
    }

    void checkConfirmPasswordState() {
        String newpass = mChangePasswordView.getmEditTextNewPass().getmEditText().getText().toString();
        // Shows the mismatch label when the confirm field differs from the new password and hides
        // it otherwise.
        if (!mChangePasswordView.getmEditTextConfirmPass().getText().toString().equals(newpass)) {
            mChangePasswordView.getmTextViewErrorConfirmPass().setText(getResources().getString(R.string.text_error_change_confirm_password));
            mChangePasswordView.getmTextViewErrorConfirmPass().setVisibility(View.VISIBLE);
        } else {
            mChangePasswordView.getmTextViewErrorConfirmPass().setVisibility(View.GONE);
            mChangePasswordView.getmTextViewErrorConfirmPass().setError(null);
        }

        // Runs after the mismatch check and overrides it: an empty confirm field never shows the
        // label, e.g. new "Abc" with an empty confirm field ends hidden.
        if ("".equals(mChangePasswordView.getmEditTextConfirmPass().getText().toString())) {
            mChangePasswordView.getmTextViewErrorConfirmPass().setVisibility(View.GONE);
            mChangePasswordView.getmTextViewErrorConfirmPass().setError(null);
        }
    }

    /*-------------------------------------- end api change password --------------------------------------*/
    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard when the fragment stops so it does not stay open over the next
        // screen.
        ViewUtil.hideKeyboard(getActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        GlobalBus.getBus().unregister(this);
    }

}
