/*
 * Shows a dialog where the user enters a card ID and a captcha to recharge, either in general or
 * for one vehicle, and hands both values to a caller-supplied listener. newInstance stores the
 * listener in a static field and puts the mode and register number into the arguments.
 * onCreateView finds the views, and onViewCreated reads the arguments, loads the captcha image and
 * wires the buttons, text watchers and keyboard handling. After submitting, a loading indicator
 * stays on until hideProgressBar is called. reloadCapcha and setFocus are public so code holding
 * the fragment can reset the captcha or move focus after a failed attempt.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.ApiUrl;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class RechareAndRequestUnblockDialogFragment extends DialogFragment {

    /**
     * Tag derived from the fully qualified class name, usable when showing the fragment through a
     * FragmentManager.
     */
    public static final String TAG = RechareAndRequestUnblockDialogFragment.class.getName();
    public static final String KEY_TYPE_REQUEST = "type_request";
    /**
     * Static, so it is shared by every instance and replaced each time newInstance runs; the
     * submit paths call it without a null check.
     */
    public static DialogClickListener mDialogClickListener;
    private TextViewFont mTextCancel;
    private TextViewFont mTextRequest;
    private TextViewFont mTextTitle;
    private TextViewFont mTextDescription;
    /**
     * Mode read from the arguments: 1 selects the general recharge wording, and any other value
     * selects the per-vehicle wording, which includes mRegisterNo.
     */
    private int mType;
    private String mRegisterNo;
    /**
     * Only initialised here; no shown method reads or changes it.
     */
    private boolean isShowing = false;
    private EditTextFont editTextCaptcha;
    private EditTextFont editTextCardId;
    private ImageView imgCaptcha, imgReload, imgClear, imgCardClear;
    private LinearLayout lnBackground;

    /**
     * Build the fragment through this factory: the constructor alone leaves the static listener
     * unset and the arguments empty, so the title and all handlers inside the arguments check are
     * never wired.
     */
    public static RechareAndRequestUnblockDialogFragment newInstance(DialogClickListener mListener, int type, String registerNo) {

        Bundle args = new Bundle();
        RechareAndRequestUnblockDialogFragment fragment = new RechareAndRequestUnblockDialogFragment();
        mDialogClickListener = mListener;
        args.putInt(KEY_TYPE_REQUEST, type);
        // The register number is stored under the key "type", not under KEY_TYPE_REQUEST, and
        // onViewCreated reads it back with that same literal.
        args.putString("type", registerNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_request_and_recharge_unblock, container, false);
        mTextTitle = (TextViewFont) v.findViewById(R.id.dialog_request_and_recharge_unblock_text_title);
        mTextDescription = (TextViewFont) v.findViewById(R.id.dialog_request_and_recharge_unblock_text_desc);
        mTextCancel = (TextViewFont) v.findViewById(R.id.dialog_request_unblock_cancel);
        mTextRequest = (TextViewFont) v.findViewById(R.id.dialog_request_unblock_recharge);
        editTextCardId = (EditTextFont) v.findViewById(R.id.item_sim_infor_card_id_text);
        editTextCaptcha = (EditTextFont) v.findViewById(R.id.item_sim_infor_captcha_text);
        imgCaptcha = (ImageView) v.findViewById(R.id.item_sim_infor_captcha_image);
        imgReload = (ImageView) v.findViewById(R.id.item_sim_infor_captcha_reload);
        imgClear = (ImageView) v.findViewById(R.id.item_sim_infor_captcha_button_clear);
        imgCardClear = (ImageView) v.findViewById(R.id.item_sim_infor_card_id_button_clear);
        lnBackground = (LinearLayout) v.findViewById(R.id.dialog_request_and_recharge_unblock_background);

        // Only finds and keeps the views here; their content and listeners are set in
        // onViewCreated, once arguments are available.
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Both back-press and outside-touch cancelling are off, so the Cancel text and the
        // dismiss() call in its handler are the only close path in this class.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // With no arguments the title, captcha and every click and text handler are skipped; only
        // the two focus listeners after this block get attached.
        if (getArguments() != null) {
            mRegisterNo = getArguments().getString("type");
            mType = getArguments().getInt(KEY_TYPE_REQUEST);
            if (mType == 1) {
                mTextTitle.setText(getResources().getString(R.string.recharge));
                mTextDescription.setText(getResources().getString(R.string.enter_card_id_and_captcha_to_recharge_and_request));
            } else {
                // Example: with register number "AB123", the title becomes the recharge_for_car
                // string, a space, then "AB123".
                mTextTitle.setText(getResources().getString(R.string.recharge_for_car) + " " + mRegisterNo);
                mTextDescription.setText(getResources().getString(R.string.enter_card_id_and_captcha_to_recharge));
            }

            // The captcha image URL is ApiUrl.HOST_CAPTCHA with the current access token appended,
            // so a new token yields a different captcha address.
            ViewUtil.loadImageIntoImageView(getActivity(), ApiUrl.HOST_CAPTCHA + AccountManager.getAccessToken(), imgCaptcha);
            imgReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the old image before the new load so a stale captcha is not shown
                    // while the reload runs.
                    imgCaptcha.setImageDrawable(null);
                    ViewUtil.loadImageIntoImageView(getActivity(), ApiUrl.HOST_CAPTCHA + AccountManager.getAccessToken(), imgCaptcha);
                }
            });

            mTextCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editTextCardId.setInputType(InputType.TYPE_CLASS_NUMBER);
                    ViewUtil.hideKeyboard(getActivity());
                    dismiss();
                }
            });

            mTextRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.disableMultipleClick(v);
                    editTextCaptcha.clearFocus();
                    editTextCardId.clearFocus();
                    // Validation trims, so a field of only spaces counts as empty, but the values
                    // passed to onPositiveClick below are the untrimmed text.
                    if ("".equals(editTextCardId.getText().toString().trim()) || "".equals(editTextCaptcha.getText().toString().trim())) {
                        ViewUtil.showAlertDialogWithAction(getActivity(), getResources().getString(R.string.required_information), new OnConfirmationListener() {
                            @Override
                            public void onConfirmClick() {
                                // After the alert is confirmed, focus goes to the first empty
                                // field: the card ID if it is blank, otherwise the captcha.
                                if ("".equals(editTextCardId.getText().toString().trim())) {
                                    setFocus(false);
                                } else {
                                    setFocus(true);
                                }
                            }
                        });
                    } else {
                        // The loading indicator is turned on before the callback and is not turned
                        // off here; hideProgressBar must be called later to remove it.
                        ViewUtil.showProgressLoading(RechareAndRequestUnblockDialogFragment.this, true);
                        mDialogClickListener.onPositiveClick(editTextCardId.getText().toString(), editTextCaptcha.getText().toString());
                    }
                }
            });

            editTextCaptcha.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This check does not trim, so a captcha made only of spaces still shows its
                    // clear button, unlike the card-ID watcher below, which trims.
                    if (!("".equals(editTextCaptcha.getText().toString()))) {
                        imgClear.setVisibility(View.VISIBLE);
                    } else {
                        imgClear.setVisibility(View.INVISIBLE);
                    }
                }
            });
            editTextCardId.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!("".equals(editTextCardId.getText().toString().trim()))) {
                        imgCardClear.setVisibility(View.VISIBLE);
                    } else {
                        imgCardClear.setVisibility(View.INVISIBLE);
                    }
                }
            });
            imgClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editTextCaptcha.setText("");
                }
            });
            imgCardClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editTextCardId.setText("");
                }
            });
            editTextCaptcha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Same validation and submission as the Request button, but a missing field
                    // shows a plain alert with no focus follow-up.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideKeyboards();
                        if ("".equals(editTextCardId.getText().toString().trim()) || "".equals(editTextCaptcha.getText().toString().trim())) {
                            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.required_information));
                        } else {
                            ViewUtil.showProgressLoading(RechareAndRequestUnblockDialogFragment.this, true);
                            mDialogClickListener.onPositiveClick(editTextCardId.getText().toString(), editTextCaptcha.getText().toString());
                        }
                        // Returning true marks the Done action as handled; other actions return
                        // false and keep the IME's default behaviour.
                        return true;
                    }
                    return false;
                }
            });
        }
        // Attached even when arguments are missing, so keyboard behaviour follows focus in every
        // case.
        editTextCardId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The keyboard is hidden only when the field loses focus while the input
                    // method is active; every other case, including gaining focus, asks to show it
                    // for this field.
                    if (!hasFocus && imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        imm.showSoftInput(editTextCardId, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        });
        editTextCaptcha.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (!hasFocus && imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        imm.showSoftInput(editTextCaptcha, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        });
    }

    /**
     * Used by the captcha Done action before validation. Hides the keyboard for both fields.
     */
    private void hideKeyboards() {
        // Each field's own window token is used, so the keyboard is released whichever of the two
        // fields currently holds it.
        InputMethodManager imm = (InputMethodManager) editTextCardId.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editTextCardId.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        InputMethodManager imm1 = (InputMethodManager) editTextCaptcha.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm1.isActive()) {
            imm1.hideSoftInputFromWindow(editTextCaptcha.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showKeyboards(EditText editText) {
        InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm1.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * onPositiveClick receives the raw card ID and captcha text after both have passed the
     * non-blank check.
     */
    public interface DialogClickListener {
        void onPositiveClick(String cardId, String captcha);
    }

    /**
     * Clears the typed captcha and loads a fresh image from the same token-based URL, so the
     * cleared field matches a new captcha.
     */
    public void reloadCapcha() {
        editTextCaptcha.setText("");
        ViewUtil.loadImageIntoImageView(getActivity(), ApiUrl.HOST_CAPTCHA + AccountManager.getAccessToken(), imgCaptcha);
    }

    /**
     * true moves focus to the captcha field and false to the card-ID field, which also triggers
     * the focus listeners' keyboard handling.
     */
    public void setFocus(boolean type) {
        if (type) {
            editTextCaptcha.requestFocus();
        } else {
            editTextCardId.requestFocus();
        }
    }

    /**
     * Counterpart to the showProgressLoading(..., true) calls in the submit handlers; passing
     * false turns the indicator off.
     */
    public void hideProgressBar() {
        ViewUtil.showProgressLoading(RechareAndRequestUnblockDialogFragment.this, false);
    }
}
