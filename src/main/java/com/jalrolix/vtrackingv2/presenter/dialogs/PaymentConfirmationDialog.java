/*
 * Shows a dialog for renewing the service package of one car, in one of two flows chosen by the
 * type argument. On creation it parses the car payment JSON from its arguments and starts loading
 * the package list. The first package returned becomes the default choice, and the user can change
 * it through a picker. On submit, extendPackage checks the network and the chosen package. The
 * admin flow then verifies the staff code with the server before calling the renewal endpoint. The
 * other flow requests a payment transaction, hands the order to an external payment app, and reads
 * that app's result in onActivityResult.
 */
package com.jalrolix.vtrackingv2.presenter.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.Payment.CarPayment;
import com.jalrolix.vtrackingv2.model.vos.Payment.CheckAmCodeRequest;
import com.jalrolix.vtrackingv2.model.vos.Payment.CheckAmcodeResponse;
import com.jalrolix.vtrackingv2.model.vos.Payment.GetPackageRequest;
import com.jalrolix.vtrackingv2.model.vos.Payment.ListPackageNewResponse;
import com.jalrolix.vtrackingv2.model.vos.Payment.PaymentPackage;
import com.jalrolix.vtrackingv2.model.vos.Payment.RenewServiceRequest;
import com.jalrolix.vtrackingv2.model.vos.Payment.RenewalRespnse;
import com.jalrolix.vtrackingv2.model.vos.Payment.ViettelPayTransactionRequest;
import com.jalrolix.vtrackingv2.model.vos.Payment.ViettelPayTransactionResponse;
import com.jalrolix.vtrackingv2.presenter.listeners.OnChosenDialogListener;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.widgets.EdittextAllowClear;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A DialogFragment whose state lives in instance fields: mCarPayment and mDialogType come from the
 * arguments, and mListPackages and mChosenPackage are filled by the package request. Each network
 * call shows the progress overlay and hides it in its callback. The one exception is a successful
 * staff check, which leaves the overlay up while it chains straight into the renewal call.
 */
public class PaymentConfirmationDialog extends DialogFragment {
    /**
     * Admin flow: the staff row stays visible, a staff code is required and checked, and the
     * renewal is sent directly with that code.
     */
    public static final int TYPE_PAYMENT_CONFIRM_EXTEND_PACKAGE_ADMIN = 1;
    /**
     * Customer flow: the staff row is hidden, and submitting opens an external payment app instead
     * of renewing directly.
     */
    public static final int TYPE_PAYMENT_CONFIRM_EXTEND_PACKAGE = 2;
    private static final String KEY_TYPE = "type";
    private static final String KEY_PAYMENT = "payment_package";
    private static final String KEY_CAR_NUMBER = "car_number";
    private LinearLayout mLnOption;
    private LinearLayout mLnOptionExtend;
    private LinearLayout mLnOptionExchange;
    private LinearLayout mLnInstruction;
    private LinearLayout mLnStaff;
    private RadioButton mRadioExchange;
    private RadioButton mRadioExtend;
    private TextViewFont mTxtChoose;
    private TextViewFont mTxtInstruction;
    private TextViewFont mTxtChoosePackage;
    private TextViewFont mTxtCarNumber;
    private TextViewFont mTxtSubmit;
    private TextViewFont mTxtCancel;
    private EdittextAllowClear mEdittextRecommend;
    /**
     * Stays 0 when no arguments are set. 0 matches neither type, so no layout case applies and
     * extendPackage stops after its validation without sending anything.
     */
    private int mDialogType = 0;
    private ArrayList<PaymentPackage> mListPackages = new ArrayList<>();
    private String mCarNumber = "";
    /**
     * Starts as an empty package so that the picker can read its id and extendPackage can test its
     * name before any load finishes. An empty package fails the name check in extendPackage, so
     * submitting is refused until a named package is set.
     */
    private PaymentPackage mChosenPackage = new PaymentPackage();
    public static final String VIETTEL_APP_URL =
            "https://play.google.com/store/apps/details?id=com.bplus.vtpay";
    /**
     * Set only in onCreate from the arguments, and later read with no null check. The dialog
     * therefore expects to be built through newInstance with a JSON string that parses to a car
     * payment.
     */
    private CarPayment mCarPayment;

    /**
     * Stores the flow type and the car payment, already serialized to JSON, in the argument
     * bundle. The fragment can then rebuild both from its arguments in onCreate.
     */
    public static PaymentConfirmationDialog newInstance(int type, String carPayment) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_PAYMENT, carPayment);
        PaymentConfirmationDialog frag = new PaymentConfirmationDialog();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDialogType = getArguments().getInt(KEY_TYPE);
            String strPayment = getArguments().getString(KEY_PAYMENT);
            // Gson turns the JSON text back into a CarPayment. The rest of the dialog reads the
            // car's registration number, customer id, SIM, transport id and expiry date from this
            // object.
            mCarPayment = new Gson().fromJson(strPayment, CarPayment.class);
        }
        // The bus registration lasts from here until onDestroy. Both calls must stay paired in
        // these two callbacks.
        GlobalBus.getBus().register(this);
        // The package request starts before any view exists, so it is already in flight while the
        // layout inflates.
        apiLoadPackages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_payment, container, false);
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape, instead of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        mLnOption = (LinearLayout) view.findViewById(R.id.dialog_payment_ln_option);
        mLnOptionExtend = (LinearLayout) view.findViewById(R.id.dialog_payment_ln_option_extend);
        mLnOptionExchange = (LinearLayout) view.findViewById(R.id.diag_payment_ln_option_exchange);
        mLnInstruction = (LinearLayout) view.findViewById(R.id.dialog_payment_ln_instr);
        mLnStaff = (LinearLayout) view.findViewById(R.id.dialog_payment_ln_staff);

        mTxtCarNumber = (TextViewFont) view.findViewById(R.id.dialog_payment_text_car_registration);
        mTxtChoosePackage = (TextViewFont) view.findViewById(R.id.dialog_payment_choose_package);

        mTxtSubmit = (TextViewFont) view.findViewById(R.id.dialog_payment_button_submit);
        mTxtCancel = (TextViewFont) view.findViewById(R.id.dialog_payment_button_cancel);

        mRadioExchange = (RadioButton) view.findViewById(R.id.dialog_payment_exchange);
        mRadioExtend = (RadioButton) view.findViewById(R.id.dialog_payment_extend);

        mTxtChoose = (TextViewFont) view.findViewById(R.id.dialog_payment_text);
        mTxtInstruction = (TextViewFont) view.findViewById(R.id.dialog_payment_text_instruction);

        mEdittextRecommend = (EdittextAllowClear) view.findViewById(R.id.dialog_payment_edittext_recommendation);

        // Keeps the soft keyboard closed when the dialog opens, even though the staff code field
        // is present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Attaches the hide-keyboard touch handler to the whole view tree before any click
        // listeners are set below.
        setupUI(view);

        //set UI
        switch (mDialogType) {
        case TYPE_PAYMENT_CONFIRM_EXTEND_PACKAGE_ADMIN: {
            mLnOption.setVisibility(View.GONE);
            mTxtInstruction.setText(getActivity().getResources().getString(R.string.payment_do_extend));
            break;
        }
        case TYPE_PAYMENT_CONFIRM_EXTEND_PACKAGE: {
            mLnStaff.setVisibility(View.GONE);
            mLnOption.setVisibility(View.GONE);
            mTxtInstruction.setText(getActivity().getResources().getString(R.string.payment_do_extend));
            break;
        }
        }
        mTxtCarNumber.setText(mCarPayment.getRegisterNo());

        // Selecting "exchange" checks its radio button and unchecks the other by hand. This is
        // needed because the two buttons sit in separate layouts, not in one RadioGroup. It also
        // reveals the package picker.
        mLnOptionExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRadioExchange.setChecked(true);
                mRadioExtend.setChecked(false);
                mTxtChoosePackage.setVisibility(View.VISIBLE);
                mTxtChoose.setVisibility(View.VISIBLE);
                mTxtInstruction.setText(getActivity().getResources().getString(R.string.payment_do_exchange));
            }
        });

        // Selecting "extend" mirrors the exchange case. It hides the package picker and its label,
        // so the package chosen earlier (by default the first one loaded) is the one submitted.
        mLnOptionExtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRadioExchange.setChecked(false);
                mRadioExtend.setChecked(true);
                mTxtChoosePackage.setVisibility(View.GONE);
                mTxtChoose.setVisibility(View.GONE);
                mTxtInstruction.setText(getActivity().getResources().getString(R.string.payment_do_extend));
            }
        });

        mTxtChoosePackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the picker does nothing until the load has produced at least one
                // package. This also covers a null list, which happens when the response holds no
                // list.
                if (mListPackages == null || mListPackages.size() == 0) {
                    return;
                }
                // The picker gets id/name items built from mListPackages, with the current
                // package's id passed in to mark the existing choice.
                ViewUtil.showDialogReportTypes(getActivity(),
                                               getResources().getString(R.string.payment_choose_package),
                                               setDialogPaymentType(),
                                               mChosenPackage.getPackageNewId(),
                                               new OnChosenDialogListener() {
                                                   @Override
                                                   public void onItemChosen(int id, String name) {
                                                       // The label takes the chosen name at once. The list
                                                       // is then scanned for the matching id, and the last
                                                       // match wins if ids repeat. If no id matches,
                                                       // mChosenPackage keeps its previous value even
                                                       // though the label has changed.
                                                       mTxtChoosePackage.setText(name);
                                                       for (int i = 0; i < mListPackages.size(); i++) {
                                                           if (mListPackages.get(i).getPackageNewId() == id) {
                                                               mChosenPackage = mListPackages.get(i);
                                                           }
                                                       }
                                                   }
                                               });
            }
        });

        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        mTxtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped button to Common.disableMultipleClick before starting the
                // submit path.
                Common.disableMultipleClick(v);
                extendPackage();
            }
        });

        mEdittextRecommend.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action submits like the button, after hiding the keyboard.
                // Returning true consumes the action, and any other action id is left to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboards();
                    extendPackage();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shared submit path for the button and the keyboard's Done action. Each check runs in order
     * and stops at the first failure: network, then package name, then (admin only) a non-blank
     * staff code.
     */
    private void extendPackage() {
        // Dropping focus from the staff field first means a failed check does not leave the field
        // focused, except where a check below focuses it on purpose.
        mEdittextRecommend.clearFocus();
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            ViewUtil.showNetWorkAlertDialog(getActivity());
            return;
        }
        // The package counts as missing when it is null, has a null name, or has a name that trims
        // to nothing. For example, a package named "   " trims to "", so the alert is shown and no
        // request is sent.
        if (mChosenPackage == null || mChosenPackage.getName() == null ||
                "".equals(mChosenPackage.getName().trim())) {
            ViewUtil.showAlertDialog(getActivity(), getString(R.string.please_enter_package));
        } else {
            switch (mDialogType) {
            case TYPE_PAYMENT_CONFIRM_EXTEND_PACKAGE_ADMIN: {
                // A staff code that is blank after trimming is rejected before any request is
                // sent, and focus moves to the field so the user can type it.
                if ("".equals(mEdittextRecommend.getmEditText().getText().toString().trim())) {
                    mEdittextRecommend.getmEditText().requestFocus();
                    ViewUtil.showAlertDialog(getActivity(),
                                             getResources().getString(R.string.staff_not_empty));
                    return;
                }
                apiCheckAmCode();
                break;
            }
            case TYPE_PAYMENT_CONFIRM_EXTEND_PACKAGE: {
                // Argument 2 selects the payment-transaction branch of apiExtendPackage. Any value
                // other than 1 takes that branch.
                apiExtendPackage(2);
                break;
            }
            }
        }
    }

    /**
     * Maps each loaded package to a picker item of (package id, name) in list order. It returns an
     * empty list when mListPackages is null.
     */
    private ArrayList<DialogItem> setDialogPaymentType() {
        ArrayList<DialogItem> listItemTypes = new ArrayList<>();
        if (mListPackages != null) {
            for (int i = 0; i < mListPackages.size(); i++) {
                listItemTypes.add(new DialogItem(mListPackages.get(i).getPackageNewId(), mListPackages.get(i).getName()));
            }
        }
        return listItemTypes;
    }

    private void hideKeyboards() {
        // The input service is looked up through the staff field's context, so this works wherever
        // that view is attached.
        Context context = mEdittextRecommend.getContext();

        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden through the staff field's window, which never shows it. This is
        // called only while the IME is active and accepting text.
        if (inputManager.isActive() && inputManager.isAcceptingText()) {
            inputManager.hideSoftInputFromWindow(mEdittextRecommend.getmEditText().getWindowToken(), 0);
        }
    }

    /**
     * Sizing is done in onStart because the dialog window exists by then. The width is 90% of the
     * screen and the cast truncates: a 1080 px wide screen gives 972 px. The height wraps the
     * content.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog d = getDialog();
        // getDialog() can be null, for example when the fragment is not shown as a dialog, so the
        // layout call is skipped in that case.
        if (d != null) {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            d.getWindow().setLayout(width, height);
        }
    }

    private void apiLoadPackages() {
        ViewUtil.showProgressLoading(this, true);
        // Requests the package list using the stored access token and the fixed value 1, sent as a
        // JSON body built by Gson.
        GetPackageRequest request = new GetPackageRequest(AccountManager.getAccessToken(), 1);
        String json = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        BaseRequest.primaryEndPointVTracking()
                   .getListPackageNew(body)
                   .enqueue(new AppCallback<ListPackageNewResponse>(getActivity()) {
                       @Override
                       public void onResponse(Call<ListPackageNewResponse> call,
                                              Response<ListPackageNewResponse> response) {
                           // Callbacks can arrive after the dialog is gone. Returning early when
                           // the fragment is no longer added avoids touching resources or views of
                           // a detached fragment.
                           if (!isAdded()) {
                               return;
                           }
                           ViewUtil.showProgressLoading(PaymentConfirmationDialog.this, false);
                           if (response.isSuccessful() && response.body() != null) {
                               //update list packages
                               mListPackages = response.body().getListOfPackageNew();
                               if (mListPackages != null && mListPackages.size() > 0) {
                                   // The first package becomes the default only when the list is
                                   // non-empty. Otherwise mChosenPackage keeps its earlier value,
                                   // which is the empty package on a first load, and its name
                                   // (possibly null) is written to the label.
                                   mChosenPackage = mListPackages.get(0);
                               }
                               mTxtChoosePackage.setText(mChosenPackage.getName());
                           } else {
                               ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.load_error));
                           }
                       }

                       @Override
                       public void onFailure(Call<ListPackageNewResponse> call, Throwable t) {
                           if (!isAdded()) {
                               return;
                           }
                           // The shared failure handling in AppCallback runs first, then the
                           // overlay is hidden.
                           super.onFailure(call, t);
                           ViewUtil.showProgressLoading(PaymentConfirmationDialog.this, false);
                       }
                   });
    }

    private void apiCheckAmCode() {
        ViewUtil.showProgressLoading(this, true);
        // Sends the trimmed staff code with the access token so the server can check that the code
        // belongs to a staff member.
        CheckAmCodeRequest request =
                new CheckAmCodeRequest(AccountManager.getAccessToken(),
                                       mEdittextRecommend.getmEditText().getText().toString().trim());
        String json = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        BaseRequest.primaryEndPointVTracking()
                   .checkAmCode(body)
                   .enqueue(new AppCallback<CheckAmcodeResponse>(getActivity()) {
                       @Override
                       public void onResponse(Call<CheckAmcodeResponse> call,
                                              Response<CheckAmcodeResponse> response) {
                           if (!isAdded()) {
                               return;
                           }
                           // Unlike the package and renewal callbacks, this one also runs the base
                           // class's onResponse handling.
                           super.onResponse(call, response);
                           if (response.isSuccessful()) {
                               // The staff code is accepted only when the HTTP call succeeds, the
                               // body reports error code 200, and a staff name comes back. Each
                               // other outcome shows the same staff-not-exists alert, hides the
                               // overlay and refocuses the field.
                               if (response.body() != null && response.body().getErrorCode() == 200) {
                                   if (response.body().getName() != null) {
                                       // The overlay is left showing here because apiExtendPackage
                                       // shows it again and its own callback hides it. This keeps
                                       // the screen blocked across both requests.
                                       apiExtendPackage(1);
                                   } else {
                                       ViewUtil.showProgressLoading(PaymentConfirmationDialog.this, false);
                                       ViewUtil.showAlertDialog(getActivity(),
                                                                getResources().getString(R.string.staff_not_exists));
                                       mEdittextRecommend.getmEditText().requestFocus();
                                   }
                               } else {
                                   ViewUtil.showProgressLoading(PaymentConfirmationDialog.this, false);
                                   ViewUtil.showAlertDialog(getActivity(),
                                                            getResources().getString(R.string.staff_not_exists));
                                   mEdittextRecommend.getmEditText().requestFocus();
                               }
                           } else {
                               ViewUtil.showProgressLoading(PaymentConfirmationDialog.this, false);
                               ViewUtil.showAlertDialog(getActivity(),
                                                        getResources().getString(R.string.staff_not_exists));
                               mEdittextRecommend.getmEditText().requestFocus();
                           }
                       }

                       @Override
                       public void onFailure(Call<CheckAmcodeResponse> call, Throwable t) {
                           if (!isAdded()) {
                               return;
                           }
                           super.onFailure(call, t);
                           ViewUtil.showProgressLoading(PaymentConfirmationDialog.this, false);
                           // The load-error alert is shown only while the device still reports a
                           // connection. When offline, only the base class's failure handling
                           // runs.
                           if (NetworkUtil.isNetworkConnected(getActivity())) {
                               ViewUtil.showAlertDialog(getActivity(),
                                                        getResources().getString(R.string.load_error));
                           }
                       }
                   });
    }

    /**
     * The type selects the endpoint. 1 sends a direct renewal that carries the staff code, and any
     * other value creates a payment transaction for the external app. Both read the chosen package
     * and the car payment, so both must be set before this is called.
     */
    private void apiExtendPackage(int type) {
        ViewUtil.showProgressLoading(this, true);
        if (type == 1) {
            // Numeric package fields are turned into strings by concatenating with "". For
            // example, a package id of 7 is sent as "7". The literal "2" is passed through as
            // given.
            RenewServiceRequest request = new RenewServiceRequest(AccountManager.getAccessToken(),
                                                                  mEdittextRecommend.getmEditText().getText().toString().trim(),
                                                                  "2",
                                                                  mCarPayment.getCustId(),
                                                                  mChosenPackage.getDuration(),
                                                                  mChosenPackage.getFee(),
                                                                  mChosenPackage.getCode() + "",
                                                                  mChosenPackage.getPackageNewId() + "",
                                                                  mCarPayment.getSim(),
                                                                  mChosenPackage.getType() + "",
                                                                  mCarPayment.getExpirationDate());
            String json = new Gson().toJson(request);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            BaseRequest.primaryEndPointVTracking()
                       .renewService(body)
                       .enqueue(new AppCallback<RenewalRespnse>(getActivity()) {
                           @Override
                           public void onResponse(Call<RenewalRespnse> call,
                                                  Response<RenewalRespnse> response) {
                               if (!isAdded()) {
                                   return;
                               }
                               ViewUtil.showProgressLoading(PaymentConfirmationDialog.this, false);
                               if (response.isSuccessful() && response.body() != null) {
                                   // Only error code 200 leads to the inner result code. Under it,
                                   // code 1 shows the server's own message, code 0 is success, and
                                   // code 2 shows the renew_service text. Any other code, or any
                                   // non-200 or empty response, shows extend_failed.
                                   if (response.body().getErrorCode() == 200) {
                                       if (response.body().getCode() == 1) {
                                           ViewUtil.showAlertDialog(getActivity(),
                                                                    response.body().getMessage());
                                       } else if (response.body().getCode() == 0) {
                                           // The refresh event is posted before the success alert,
                                           // so listeners update even if the user never confirms.
                                           // The dialog dismisses itself only once the alert is
                                           // confirmed.
                                           GlobalBus.getBus().post(new Events.RefreshPayment());
                                           ViewUtil.showAlertDialogWithAction(
                                                   getActivity(),
                                                   getResources().getString(R.string.extend_succeed),
                                                   new OnConfirmationListener() {
                                                       @Override
                                                       public void onConfirmClick() {
                                                           dismiss();
                                                       }
                                                   });
                                       } else if (response.body().getCode() == 2) {
                                           ViewUtil.showAlertDialog(getActivity(),
                                                                    getResources().getString(R.string.renew_service));
                                       } else {
                                           ViewUtil.showAlertDialog(getActivity(),
                                                                    getResources().getString(R.string.extend_failed));
                                       }
                                   } else {
                                       ViewUtil.showAlertDialog(getActivity(),
                                                                getResources().getString(R.string.extend_failed));
                                   }
                               } else {
                                   ViewUtil.showAlertDialog(getActivity(),
                                                            getResources().getString(R.string.extend_failed));
                               }
                           }

                           @Override
                           public void onFailure(Call<RenewalRespnse> call, Throwable t) {
                               if (!isAdded()) {
                                   return;
                               }
                               super.onFailure(call, t);
                               ViewUtil.showProgressLoading(PaymentConfirmationDialog.this, false);
                           }
                       });
        } else {
            // The staff code is sent empty in this branch. The user and tenant ids come from the
            // current account, not the car payment, and the reason text comes from a string
            // resource.
            ViettelPayTransactionRequest request =
                    new ViettelPayTransactionRequest(AccountManager.getAccessToken(),
                                                     "",
                                                     "2",
                                                     mChosenPackage.getDuration(),
                                                     mChosenPackage.getName(),
                                                     mChosenPackage.getPackageNewId() + "",
                                                     mCarPayment.getSim(),
                                                     AccountManager.getCurrentUser(getActivity())
                                                                   .getTenantId() + "",
                                                     mChosenPackage.getFee(),
                                                     mCarPayment.getTransportId() + "",
                                                     AccountManager.getCurrentUser(getActivity())
                                                                   .getUserID() + "",
                                                     mChosenPackage.getProductCode(),
                                                     "0",
                                                     "2", mCarPayment.getCustId() + "",
                                                     getResources().getString(R.string.reason_extend),
                                                     mCarPayment.getExpirationDate());
            String json = new Gson().toJson(request);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            BaseRequest.primaryEndPointVTracking()
                       .getViettelPayTransaction(body)
                       .enqueue(new AppCallback<ViettelPayTransactionResponse>(getActivity()) {
                           @Override
                           public void onResponse(Call<ViettelPayTransactionResponse> call,
                                                  Response<ViettelPayTransactionResponse> response) {
                               if (!isAdded()) {
                                   return;
                               }
                               ViewUtil.showProgressLoading(PaymentConfirmationDialog.this, false);
                               if (response.isSuccessful() && response.body() != null) {
                                   // Common.handleViettelPayment builds the launch intent from the
                                   // server's order id together with the package name, a label
                                   // resource and the fee as text.
                                   Intent intent =
                                           Common.handleViettelPayment(
                                                   response.body().getOrderId(),
                                                   mChosenPackage.getName(),
                                                   getActivity().getResources()
                                                                .getString(R.string.payment_extend),
                                                   mChosenPackage.getFee() + "");
                                   try {
                                       // Request code 2040 is the only code onActivityResult
                                       // handles, so the two values must stay equal.
                                       startActivityForResult(intent, 2040);
                                   } catch (
                                           ActivityNotFoundException e) { //ViettelPay Activity not found.
                                       Log.e("MYAPP", "exception", e);
                                       Intent vinaCardIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(VIETTEL_APP_URL));
                                       startActivity(vinaCardIntent);
                                   }
                               } else {
                                   ViewUtil.showAlertDialog(getActivity(),
                                                            getResources().getString(R.string.load_error));
                               }
                           }

                           @Override
                           public void onFailure(Call<ViettelPayTransactionResponse> call, Throwable t) {
                               if (!isAdded()) {
                                   return;
                               }
                               super.onFailure(call, t);
                               ViewUtil.showProgressLoading(PaymentConfirmationDialog.this, false);
                           }
                       });
        }
    }

    /**
     * Turns the payment app's result into a message. RESULT_OK (-1) means success and posts the
     * refresh event. RESULT_CANCELED (0) means failure. Result code 1 uses a fixed message. Any
     * other code leaves the message empty. In every case for request 2040 the alert is shown and
     * the dialog is dismissed.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2040) {
            String message = "";
            if (resultCode == Activity.RESULT_OK) {
                message = getActivity().getResources().getString(R.string.payment_succeed);
                GlobalBus.getBus().post(new Events.RefreshPayment());
            } else {
                if (resultCode == Activity.RESULT_CANCELED) {
                    message = getActivity().getResources().getString(R.string.payment_failed);
                } else if (resultCode == 1) {
                    message = "Giao di\u0323ch chu\u031ba \u0111u\u031b\u01a1\u0323c thanh toa\u0301n";
                }
            }
            ViewUtil.showAlertDialog(getActivity(), message);
            dismiss();
        }
    }

    /**
     * Walks the view tree depth first, starting from the root. Every view that is not an EditText,
     * containers included, gets a listener that hides the keyboard and clears the staff field's
     * focus. Returning false lets each touch continue to the view's normal handling, such as
     * clicks. Any touch listener a view already had is replaced.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboards();
                    mEdittextRecommend.clearFocus();
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recursion goes through each child of every ViewGroup, so views nested at any depth
            // also get the listener.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    private void setCurrentPackage() {
    }
}
