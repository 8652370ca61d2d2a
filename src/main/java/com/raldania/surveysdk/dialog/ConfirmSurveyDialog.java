/*
 * Runs a survey prompt as an Android DialogFragment. When the user confirms, it posts XML requests
 * through Retrofit, takes the text between the first <return> and </return> tags, converts it to
 * JSON with XmlToJson and maps it with Gson. It then opens SurverDialog on the first section of
 * the survey form. Type 1 first creates a campaign survey and then fetches its form; any other
 * type fetches the form directly with the ids passed in the arguments. Each shown instance adds
 * itself to the static UtilsSurvey dialog list, and the URL, progress-bar and styling values also
 * live in static UtilsSurvey fields. Call setActivity and setListener before show: the dialog is
 * built on that activity, and every button does nothing without a listener.
 */
package com.raldania.surveysdk.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.raldania.surveysdk.R;
import com.raldania.surveysdk.Utils.UtilsSurvey;
import com.raldania.surveysdk.api.BaseRequest;
import com.raldania.surveysdk.api.CreateSurveyForCampaignAPI;
import com.raldania.surveysdk.api.GetSurveyFormForOtherAPI;
import com.raldania.surveysdk.dialogUtils.DialogUtils;
import com.raldania.surveysdk.inter.onBackDialog;
import com.raldania.surveysdk.inter.onClick;
import com.raldania.surveysdk.inter.onClickDialog;
import com.raldania.surveysdk.model.CreateSurveyForOther.ResponseCreateSurveyForOther;
import com.raldania.surveysdk.model.SurveyAtt;
import com.raldania.surveysdk.model.SurveyFormForOther.Questiondtos;
import com.raldania.surveysdk.model.SurveyFormForOther.ResponseSurveyFormForOther;
import com.raldania.surveysdk.model.SurveyFormForOther.Sectiondto;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own button clicks as a View.OnClickListener. SurverDialog calls the no-argument
 * onClick() of onClickDialog when the survey ends, which turns this dialog into a thank-you
 * screen.
 */
public class ConfirmSurveyDialog extends DialogFragment implements View.OnClickListener, onClickDialog {
    /**
     * Keys for the argument Bundle, written by the newInstance factories and read back in
     * onCreate.
     */
    public static final String BUSINESSID = "businessId";
    public static final String CHANNELSURVEY = "channelSurvey";
    public static final String ISDN = "Isdn";
    public static final String SURVEYATTS = "surveyAtts";
    public static final String SURVEYNAME = "surveyName";
    public static final String SURVEYTYPE = "surveyType";
    public static final String SURVEYTYPEORBUSINESSID = "surveyTypeOrBusinessId";
    public static final String URL = "URL";
    public static final String TYPESURVEY = "typeSurvey";
    /**
     * Has the same text as the literal that onViewCreated compares flagOnOff with; a match shows
     * the dismiss button, and any other value, including null, hides it.
     */
    public static final String FLAG_ON_OFF_VALUE = "on";
    /**
     * These private keys are read in onCreate; SURVEYID and SURVEYFORMID are read only when the
     * type is 2.
     */
    private static final String SURVEYFORMID = "surveyFormId";
    private static final String SURVEYID = "surveyId";
    private static final String FLAG_ON_OFF = "flag_on_off";
    private TextView btnConfirm, txtContent, btnDimiss;
    private ImageView imgClose, imgSurvey;
    private String mIsdn = "";
    private String mSurveyName = "";
    private String mChannelSurvey = "";
    /**
     * onCreate replaces this list with the one from the arguments, which is null when the Bundle
     * has no such key.
     */
    private ArrayList<SurveyAtt> mSurveyAtts = new ArrayList<>();
    /**
     * Every branch of onClick(View) first checks this field, so the buttons stay inert until
     * setListener is called.
     */
    private onClick mListener;
    private String mSurveyType = "";
    private String mBussinessId = "";
    private Drawable mDrawableSurvey, mDrawableSurveyMain;
    /**
     * The title and button styles are boxed, so they stay null until a setter assigns them, and
     * they are passed unchanged to UtilsSurvey.setTextview.
     */
    private int mColor;
    private String mContentTitle, mContentBtn;
    private Typeface mTypefaceTitle, mTypefaceBtn;
    private Float mTextSizeTitle, mTextSizeBtn;
    private Integer mColorBtn, mColorTitle;
    private CreateSurveyForCampaignAPI createSurveyForCampaignAPI;
    private GetSurveyFormForOtherAPI getSurveyFormForOtherAPI;
    /**
     * Takes the business id from the arguments, or "" when it is absent, and is sent only in the
     * campaign-creation XML.
     */
    private String mSurveyTypeOrBussinessId = "";
    /**
     * Value 1 chooses the create-then-fetch campaign flow; any other value chooses the direct form
     * fetch. It defaults to 1 and is overwritten by callApis.
     */
    private int mTypeSurvey = 1;
    private Drawable mDrawableBtn;
    /**
     * When true, onViewCreated draws the thank-you layout once and then sets the flag back to
     * false.
     */
    private boolean isConfigDialog;
    /**
     * Both ids stay "" unless the type is 2, because onCreate reads them only in that case.
     */
    private String mSurveyId = "";
    private String mSurveyFormId = "";
    /**
     * The host activity supplies the Dialog context, the fragment manager, the toasts and the
     * progress dialog. onCreateDialog needs it, so setActivity must come before show.
     */
    private AppCompatActivity activityDialog;
    private String flagOnOff = "";
    private boolean readyCreate = false;
    /**
     * Set when the user backs out of the progress dialog and cleared at the start of each
     * callApis. Requests already sent keep running, and only goToSurVeyDialog reads the flag, so a
     * cancelled flow never opens the survey dialog.
     */
    private boolean cancelledByBack = false;

    /**
     * Creates an instance without arguments, so onCreate keeps the field defaults (type 1, empty
     * strings). onClick() uses it to build a standalone thank-you dialog.
     */
    public static ConfirmSurveyDialog newInstance() {
        return new ConfirmSurveyDialog();
    }

    public void setActivity(AppCompatActivity fragmentActivity) {
        activityDialog = fragmentActivity;
    }

    public AppCompatActivity getActivityDialog() {
        return activityDialog;
    }

    /**
     * Builds the campaign-flow instance. The business id goes under SURVEYTYPEORBUSINESSID, and
     * typeSurvey is unboxed by putInt, so passing null throws a NullPointerException.
     */
    public static ConfirmSurveyDialog newInstance(String url, String isdn, String surveyName, String channelSurvey, String businessId, ArrayList<SurveyAtt> surveyAtts, Integer typeSurvey, String flagOnOff) {
        ConfirmSurveyDialog fragment = new ConfirmSurveyDialog();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(ISDN, isdn);
        args.putString(SURVEYNAME, surveyName);
        args.putString(SURVEYTYPEORBUSINESSID, businessId);
        args.putString(CHANNELSURVEY, channelSurvey);
        args.putParcelableArrayList(SURVEYATTS, surveyAtts);
        args.putInt(TYPESURVEY, typeSurvey);
        args.putString(FLAG_ON_OFF, flagOnOff);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds surveyId and surveyFormId for the direct form flow. onCreate reads them only when
     * typeSurvey is 2, so with type 1 they are dropped.
     */
    public static ConfirmSurveyDialog newInstance(String url, String isdn, String surveyName, String channelSurvey, String businessId, ArrayList<SurveyAtt> surveyAtts, Integer typeSurvey, String surveyId, String surveyFormId, String flagOnOff) {
        ConfirmSurveyDialog fragment = new ConfirmSurveyDialog();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(ISDN, isdn);
        args.putString(SURVEYNAME, surveyName);
        args.putString(SURVEYTYPEORBUSINESSID, businessId);
        args.putString(CHANNELSURVEY, channelSurvey);
        args.putParcelableArrayList(SURVEYATTS, surveyAtts);
        args.putInt(TYPESURVEY, typeSurvey);
        args.putString(SURVEYID, surveyId);
        args.putString(SURVEYFORMID, surveyFormId);
        args.putString(FLAG_ON_OFF, flagOnOff);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Writes into the static UtilsSurvey.URL, which the requests of every instance read,
            // so the instance created last decides the endpoint.
            UtilsSurvey.URL = getArguments().getString(URL);
            mIsdn = getArguments().getString(ISDN);
            mSurveyName = getArguments().getString(SURVEYNAME);
            mChannelSurvey = getArguments().getString(CHANNELSURVEY);
            mSurveyAtts = getArguments().getParcelableArrayList(SURVEYATTS);
            mSurveyTypeOrBussinessId = getArguments().getString(SURVEYTYPEORBUSINESSID, "");
            mTypeSurvey = getArguments().getInt(TYPESURVEY, 1);

            // May be null when the caller passed null; the check against "on" in onViewCreated
            // still works, because it calls equals on the literal.
            flagOnOff = getArguments().getString(FLAG_ON_OFF);
            if (mTypeSurvey == 2) {
                mSurveyId = getArguments().getString(SURVEYID);
                mSurveyFormId = getArguments().getString(SURVEYFORMID);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taps outside the dialog no longer close it, so it closes only through its buttons, the
        // back key or code.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);

        // Replaces the StrictMode policy of the calling thread with one that permits every
        // operation. The policy stays in effect on that thread after this dialog closes.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        return inflater.inflate(R.layout.fragment_intro_survey_dialog, container, false);
    }

    /**
     * Dismisses every non-null fragment in the shared UtilsSurvey list and logs an
     * IllegalStateException instead of letting it propagate. Entries are not removed here, so the
     * list still holds the dismissed fragments.
     */
    public static void dimissAllDialog() {
        for (DialogFragment dF : UtilsSurvey.getDialogFragments()) {
            if (dF != null) {
                try {
                    dF.dismiss();
                } catch (IllegalStateException ex) {
                    Log.e("TAG_SURVEY", ex.getMessage());
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        String str = "";
        // A non-empty UtilsSurvey.cauKhaoSat template wins: its "{1}" is replaced by the title, so
        // "Join {1}" with title "Abc" gives "Join Abc". String.replace throws on a null
        // replacement, so setContentTitle must be called first.
        if (UtilsSurvey.cauKhaoSat != null && !UtilsSurvey.cauKhaoSat.isEmpty()) {
            str = UtilsSurvey.cauKhaoSat.replace("{1}", mContentTitle);
        } else {
            if (mTypeSurvey == 1) {
                str = this.getString(com.raldania.surveysdk.R.string.sv_appname_survey_campain, mContentTitle);
                // Runs after layout so that the button's layout params exist. The margins of 20,
                // 24, 20 and 32 dp are converted to pixels, and they apply only to type 1 without
                // a custom template.
                btnConfirm.post(() -> {
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) btnConfirm.getLayoutParams();
                    p.setMargins(UtilsSurvey.dpiToPx(getContext(), 20), UtilsSurvey.dpiToPx(getContext(), 24), UtilsSurvey.dpiToPx(getContext(), 20), UtilsSurvey.dpiToPx(getContext(), 32));
                    btnConfirm.requestLayout();
                });
            } else {
                str = this.getString(com.raldania.surveysdk.R.string.sv_appname_survey, mContentTitle);
            }

        }

        if ("on".equals(flagOnOff)) {
            btnDimiss.setVisibility(View.VISIBLE);
        } else {
            btnDimiss.setVisibility(View.GONE);
        }
        // Image, text and button styling come from UtilsSurvey, so they follow whatever its static
        // setters last received.
        UtilsSurvey.setImgview(imgSurvey);
        UtilsSurvey.setTextview(txtContent, str, mColorTitle, mTextSizeTitle, mTypefaceTitle);
        UtilsSurvey.setTextview(btnConfirm, mContentBtn, mColorBtn, mTextSizeBtn, mTypefaceBtn);
        UtilsSurvey.setChangeSolidColorXml(btnConfirm);
        setOnClick();
        // Registers this fragment so that dimissAllDialog, onResume and the back handler can reach
        // it. This runs on each onViewCreated, so a recreated view adds the same fragment again.
        UtilsSurvey.getDialogFragments().add(this);

        // Thank-you mode: hides the close and dismiss controls, shows the thank image and sets the
        // button to sv_close. onClick(View) then reads that text as the close action.
        if (isConfigDialog) {
            imgClose.setVisibility(View.GONE);
            if (mTypeSurvey == 2) {
                btnDimiss.setVisibility(View.GONE);
            }

            UtilsSurvey.setImgviewThank(imgSurvey);
            btnConfirm.setEnabled(true);
            btnDimiss.setVisibility(View.GONE);

            // Uses the same "{1}" substitution rule as cauKhaoSat, falling back to the
            // sv_thank_survey resource when the template is null or empty.
            if (UtilsSurvey.cauCamOn != null && !UtilsSurvey.cauCamOn.isEmpty()) {
                String cau = UtilsSurvey.cauCamOn.replace("{1}", mContentTitle);
                txtContent.setText(cau);
            } else {
                txtContent.setText(getString(com.raldania.surveysdk.R.string.sv_thank_survey));
            }
            btnConfirm.setText(getString(com.raldania.surveysdk.R.string.sv_close));
            // Resets the flag so that a later onViewCreated on this instance draws the normal
            // prompt again.
            isConfigDialog = false;
        }
    }

    /**
     * Binds the views of fragment_intro_survey_dialog; the other methods expect these fields to be
     * non-null once the view exists.
     */
    private void initView(View view) {
        imgSurvey = view.findViewById(R.id.imgSurvey);
        imgClose = view.findViewById(R.id.imgClose);
        txtContent = view.findViewById(R.id.txtContent);
        btnDimiss = view.findViewById(R.id.btnDimiss);
        btnConfirm = view.findViewById(R.id.btnConfirm);
    }

    private void setOnClick() {
        imgClose.setOnClickListener(this);
        btnDimiss.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the Dialog on the activity given to setActivity, not on getActivity(), so that
        // activity must be set before the fragment is shown.
        return new Dialog(getActivityDialog(), getTheme()) {
            @Override
            public void onBackPressed() {
                // When the button text equals the sv_home string, back dismisses every registered
                // fragment and then this Dialog. Otherwise it dismisses only this Dialog and
                // continues with the default back handling.
                if (btnConfirm.getText().toString().equals(getString(com.raldania.surveysdk.R.string.sv_home))) {
                    for (DialogFragment dF : UtilsSurvey.dialogFragments) {
                        dF.dismiss();
                    }
                    try {
                        this.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        this.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    super.onBackPressed();
                }


            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // A transparent window background leaves only the shape drawn by the layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Decides which registered dialog stays visible. With the sv_home button text, index 0
        // stays visible; otherwise only the last entry does. Example: with three entries and
        // normal text, indices 0 and 1 are hidden and 2 stays. hide keeps them alive, so they can
        // be shown again.
        for (int i = 0; i < UtilsSurvey.dialogFragments.size(); i++) {
            if (btnConfirm.getText().toString().equals(getString(com.raldania.surveysdk.R.string.sv_home))) {
                if (i != 0) {
                    if (UtilsSurvey.dialogFragments.get(i) != null && UtilsSurvey.dialogFragments.get(i).getDialog() != null) {
                        UtilsSurvey.dialogFragments.get(i).getDialog().hide();
                    }
                }
            } else {
                if (i != UtilsSurvey.dialogFragments.size() - 1) {
                    if (UtilsSurvey.dialogFragments.get(i) != null && UtilsSurvey.dialogFragments.get(i).getDialog() != null) {
                        UtilsSurvey.dialogFragments.get(i).getDialog().hide();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close and dismiss act only with a listener set. They dismiss this dialog and all
        // registered ones, then report onClose with this fragment's Dialog. For type 1 they also
        // call the campaign blacklist API on the host activity.
        if (id == R.id.imgClose || id == R.id.btnDimiss) {
            if (mListener != null) {
                try {
                    this.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                dimissAllDialog();
                mListener.onClose(getDialog());
                if (mTypeSurvey == 1) {
                    UtilsSurvey.apiAddIsdnToSurveyIsdnBlacklistCampaign(getActivityDialog());
                }
            }
        } else if (id == R.id.btnConfirm) {
            if (mListener != null) {
                // Any text other than sv_close means the first stage. The button is disabled until
                // a failure path enables it again, so repeated taps cannot send duplicate
                // requests. In the sv_close stage the same button dismisses everything and reports
                // onDone.
                if (!btnConfirm.getText().toString().equals(getString(com.raldania.surveysdk.R.string.sv_close))) {
                    btnConfirm.setEnabled(false);
                    mListener.onConfim();
                    callApis(mIsdn, mSurveyName, mChannelSurvey, mSurveyTypeOrBussinessId, mSurveyAtts, mTypeSurvey, mSurveyId, mSurveyFormId);
                } else {
                    try {
                        this.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    dimissAllDialog();
                    mListener.onDone();
                }
            }
        }
    }

    /**
     * Stores the type, clears the cancel flag and shows the shared progress dialog, then routes to
     * one of the two request flows. Backing out of the progress dialog only dismisses this dialog
     * and sets the flag; it does not cancel the call.
     */
    public void callApis(String isdn, String surveyName, String channelSurvey, String surveyTypeOrBusinessId, ArrayList<SurveyAtt> surveyAtts, Integer typeSurvey, String surveyId, String surveyFormId) {
        this.mTypeSurvey = typeSurvey;
        cancelledByBack = false;

        DialogUtils.showProgressDialog(getActivityDialog(), UtilsSurvey.mLayoutProgressBar, UtilsSurvey.mIdProgressBar, new onBackDialog() {
            @Override
            public void onBack(Dialog dialog) {
                cancelledByBack = true;
                try {
                    dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        if (mTypeSurvey == 1) {
            apiSurveyForCampaignRest(isdn, surveyName, channelSurvey, surveyTypeOrBusinessId, surveyAtts, typeSurvey, surveyId, surveyFormId);
        } else {
            apiSurveyForOther(isdn, surveyId, surveyFormId);
        }
    }

    /**
     * Sends two chained requests: one creates the campaign survey, and one fetches its form with
     * the ids the server returned. Both post a text/xml body to UtilsSurvey.URL plus ENDURL.
     */
    private void apiSurveyForCampaignRest(String mIsdn, String surveyName, String channelSurvey, String surveyTypeOrBusinessId, ArrayList<SurveyAtt> surveyAtts, Integer typeSurvey, String surveyId, String surveyFormId) {
        this.mIsdn = mIsdn;
        String text = UtilsSurvey.xmlCreateSurveyForCampaign(mIsdn, surveyName, channelSurvey, surveyAtts, surveyTypeOrBusinessId);
        RequestBody upFilePart = RequestBody.create(MediaType.parse("text/xml"), text);
        Log.d("response1", text);
        Call<ResponseBody> call = BaseRequest.getSurvey(UtilsSurvey.URL).survey(UtilsSurvey.ENDURL, upFilePart);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Reads the body line by line. readLine strips line breaks, so lines are
                    // joined without them, and an IOException ends the read with what has been
                    // read so far.
                    InputStream input = response.body().byteStream();
                    BufferedReader r = new BufferedReader(new InputStreamReader(input));
                    StringBuilder total = new StringBuilder();
                    String line = "";
                    while (true) {
                        try {
                            if (!((line = r.readLine()) != null)) break;
                        } catch (IOException e) {
                            e.printStackTrace();
                            break;
                        }
                        total.append(line);
                    }
                    response.body().close();
                    String page = total.toString();
                    // Takes the text between the first <return> and the first </return>; 8 is the
                    // length of "<return>". For "<a><return>X</return></a>", startIndex is 3 and
                    // endIndex is 12, so substring(11, 12) gives "X". If either tag is missing,
                    // the system-error path runs.
                    int startIndex = page.indexOf("<return>");
                    int endIndex = page.indexOf("</return>");
                    if (startIndex != -1 && endIndex != -1) {
                        page = page.substring(startIndex + 8, endIndex);
                        // The extracted fragment becomes JSON and then the response model. An
                        // error code of "00" leads to the success branch; any other code shows the
                        // server's description.
                        XmlToJson xmlToJson = new XmlToJson.Builder(page).build();
                        String a = xmlToJson.toString();
                        Gson gson = new Gson();
                        ResponseCreateSurveyForOther responseCreateSurveyForOther = gson.fromJson(a, ResponseCreateSurveyForOther.class);
                        if (responseCreateSurveyForOther.getErrorCode().equals("00")) {
                            String surveyIdString = responseCreateSurveyForOther.getSurveyId();
                            String surveyFormIdString = responseCreateSurveyForOther.getSurveyFormId();
                            String isdn = mIsdn;
                            // The ids are captured in local variables for the lambda. new
                            // Handler() binds to the looper of the current callback thread, and
                            // the form request is posted 1000 ms later.
                            new Handler().postDelayed(() -> {
                                String text1 = UtilsSurvey.xmlGetSurveyFormForOther(surveyIdString, surveyFormIdString, isdn);
                                RequestBody upFilePart1 = RequestBody.create(MediaType.parse("text/xml"), text1);
                                Call<ResponseBody> call1 = BaseRequest.getSurvey(UtilsSurvey.URL).survey(UtilsSurvey.ENDURL, upFilePart1);
                                call1.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        if (response.isSuccessful()) {
                                            InputStream input = response.body().byteStream();
                                            BufferedReader r = new BufferedReader(new InputStreamReader(input));
                                            StringBuilder total = new StringBuilder();
                                            String line = "";
                                            while (true) {
                                                try {
                                                    if (!((line = r.readLine()) != null)) break;
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    break;
                                                }
                                                total.append(line);
                                            }
                                            response.body().close();
                                            String page = total.toString();
                                            int startIndex = page.indexOf("<return>");
                                            int endIndex = page.indexOf("</return>");
                                            if (startIndex != -1 && endIndex != -1) {
                                                page = page.substring(startIndex + 8, endIndex);
                                                XmlToJson xmlToJson = new XmlToJson.Builder(page).build();
                                                String a = xmlToJson.toString();
                                                Gson gson = new Gson();
                                                ResponseSurveyFormForOther responseSurveyFormForOther = gson.fromJson(a, ResponseSurveyFormForOther.class);
                                                if (responseSurveyFormForOther.getErrorcode().equals("00")) {
                                                    // Keeps the request parameters so that
                                                    // goToSurVeyDialog can pass them to SurverDialog in
                                                    // its Bundle.
                                                    getSurveyFormForOtherAPI = new GetSurveyFormForOtherAPI(surveyIdString, surveyFormIdString, isdn);
                                                    goToSurVeyDialog(responseSurveyFormForOther);
                                                } else {
                                                    // Each failure path follows the same order: enable
                                                    // the button again, show a toast, close the progress
                                                    // dialog, then dismiss this dialog. dismiss is
                                                    // wrapped so that an exception it throws, such as
                                                    // after the state is saved, is only printed.
                                                    if (btnConfirm != null) {
                                                        btnConfirm.setEnabled(true);
                                                    }
                                                    Toast.makeText(getActivityDialog(), responseSurveyFormForOther.getDescription(), Toast.LENGTH_SHORT).show();
                                                    DialogUtils.dismissProgressDialog();
                                                    try {
                                                        dismiss();
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                if (btnConfirm != null) {
                                                    btnConfirm.setEnabled(true);
                                                }
                                                Toast.makeText(getActivityDialog(), UtilsSurvey.getmSystemError(), Toast.LENGTH_SHORT).show();
                                                DialogUtils.dismissProgressDialog();
                                                try {
                                                    dismiss();
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }

                                        } else {
                                            // A response outside the 2xx range shows the generic
                                            // system error from UtilsSurvey.
                                            Toast.makeText(getActivityDialog(), UtilsSurvey.getmSystemError(), Toast.LENGTH_SHORT).show();
                                            DialogUtils.dismissProgressDialog();
                                            try {
                                                dismiss();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        if (btnConfirm != null) {
                                            btnConfirm.setEnabled(true);
                                        }
                                        Toast.makeText(getActivityDialog(), UtilsSurvey.getmSystemError(), Toast.LENGTH_SHORT).show();
                                        DialogUtils.dismissProgressDialog();
                                        try {
                                            dismiss();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                            }, 1000);
                        } else {
                            if (btnConfirm != null) {
                                btnConfirm.setEnabled(true);
                            }
                            Toast.makeText(getActivityDialog(), responseCreateSurveyForOther.getDescription(), Toast.LENGTH_SHORT).show();
                            DialogUtils.dismissProgressDialog();
                            try {
                                dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        if (btnConfirm != null) {
                            btnConfirm.setEnabled(true);
                        }
                        Toast.makeText(getActivityDialog(), UtilsSurvey.getmSystemError(), Toast.LENGTH_SHORT).show();
                        DialogUtils.dismissProgressDialog();
                        try {
                            dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(getActivityDialog(), UtilsSurvey.getmSystemError(), Toast.LENGTH_SHORT).show();
                    DialogUtils.dismissProgressDialog();
                    try {
                        dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (btnConfirm != null) {
                    btnConfirm.setEnabled(true);
                }
                Toast.makeText(getActivityDialog(), UtilsSurvey.getmSystemError(), Toast.LENGTH_SHORT).show();
                DialogUtils.dismissProgressDialog();
                try {
                    dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Waits 1000 ms on the current thread's Handler and then sends one form request with the ids
     * from the arguments. Unlike the campaign flow, it reads the endpoint through the getURL and
     * getENDURL getters; the parsing and error handling match the second campaign request.
     */
    private void apiSurveyForOther(String isdn, String surveyId, String surveyFormId) {
        new Handler().postDelayed(() -> {
            String text2 = UtilsSurvey.xmlGetSurveyFormForOther(surveyId, surveyFormId, isdn);
            RequestBody upFilePart2 = RequestBody.create(MediaType.parse("text/xml"), text2);
            Call<ResponseBody> call2 = BaseRequest.getSurvey(UtilsSurvey.getURL()).survey(UtilsSurvey.getENDURL(), upFilePart2);
            call2.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        InputStream input = response.body().byteStream();
                        BufferedReader r = new BufferedReader(new InputStreamReader(input));
                        StringBuilder total = new StringBuilder();
                        String line = "";
                        while (true) {
                            try {
                                if (!((line = r.readLine()) != null)) break;
                            } catch (IOException e) {
                                e.printStackTrace();
                                break;
                            }
                            total.append(line);
                        }
                        response.body().close();
                        String page = total.toString();
                        int startIndex = page.indexOf("<return>");
                        int endIndex = page.indexOf("</return>");
                        if (startIndex != -1 && endIndex != -1) {
                            page = page.substring(startIndex + 8, endIndex);
                            XmlToJson xmlToJson = new XmlToJson.Builder(page).build();
                            String a = xmlToJson.toString();
                            Gson gson = new Gson();
                            ResponseSurveyFormForOther responseSurveyFormForOther = gson.fromJson(a, ResponseSurveyFormForOther.class);
                            if (responseSurveyFormForOther.getErrorcode().equals("00")) {
                                // Uses the ids from the arguments here, where the campaign flow
                                // uses the ids returned by the server.
                                getSurveyFormForOtherAPI = new GetSurveyFormForOtherAPI(surveyId, surveyFormId, isdn);
                                goToSurVeyDialog(responseSurveyFormForOther);
                            } else {
                                Toast.makeText(getActivityDialog(), responseSurveyFormForOther.getDescription(), Toast.LENGTH_SHORT).show();
                                DialogUtils.dismissProgressDialog();
                                try {
                                    dismiss();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            Toast.makeText(getActivityDialog(), UtilsSurvey.getmSystemError(), Toast.LENGTH_SHORT).show();
                            DialogUtils.dismissProgressDialog();
                            try {
                                dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    } else {
                        Toast.makeText(getActivityDialog(), UtilsSurvey.getmSystemError(), Toast.LENGTH_SHORT).show();
                        DialogUtils.dismissProgressDialog();
                        try {
                            dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(getActivityDialog(), UtilsSurvey.getmSystemError(), Toast.LENGTH_SHORT).show();
                    DialogUtils.dismissProgressDialog();
                    try {
                        dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            });
        }, 1000);

    }

    /**
     * Returns at once after a back-cancel, so a response that arrives late cannot reopen the flow.
     */
    private void goToSurVeyDialog(ResponseSurveyFormForOther responseSurveyFormForOther) {
        if (cancelledByBack) {
            return;
        }
        // Every guard must pass, including a non-null first section, or this method shows the
        // system error and closes this dialog.
        if (getActivityDialog() != null && getActivityDialog().getSupportFragmentManager() != null && responseSurveyFormForOther != null && responseSurveyFormForOther.getSectiondtos() != null && !responseSurveyFormForOther.getSectiondtos().isEmpty() && responseSurveyFormForOther.getSectiondtos().get(0) != null) {
            Sectiondto sectionDTO = responseSurveyFormForOther.getSectiondtos().get(0);
            if (sectionDTO.getQuestiondtos() != null) {
                Questiondtos questiondtos = sectionDTO.getQuestiondtos();
                Bundle bundle = new Bundle();
                // The Bundle carries both the full section list and the first section with its
                // question fields. The key "surveyTypeOrBusinessId" holds mTypeSurvey as an int,
                // not the business id.
                bundle.putParcelableArrayList("sectionDTOs", responseSurveyFormForOther.getSectiondtos());
                bundle.putParcelable("sectionDTO", sectionDTO);
                bundle.putParcelable("getSurveyFormForOtherAPI", getSurveyFormForOtherAPI);
                bundle.putString("type", questiondtos.getType());
                bundle.putString("require", questiondtos.getRequire());
                bundle.putInt("surveyTypeOrBusinessId", mTypeSurvey);
                bundle.putString("description", questiondtos.getContent());

                // The listener is this fragment, so SurverDialog ends up calling onClick(). This
                // dialog is hidden rather than dismissed, so that callback can show it again as
                // the thank-you screen. The return skips the error path below.
                SurverDialog mSurveyDialog = SurverDialog.newInstance(bundle).setContentDescription(questiondtos.getContent()).setListener(this);
                mSurveyDialog.show(getActivityDialog().getSupportFragmentManager(), "12");
                UtilsSurvey.getDialogFragments().add(mSurveyDialog);
                DialogUtils.dismissProgressDialog();
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().hide();
                }
                return;
            }
        }
        // Reached when a guard fails or the first section has no question object; it ends the flow
        // like the request failures.
        if (btnConfirm != null) {
            btnConfirm.setEnabled(true);
        }
        if (getActivityDialog() != null) {
            Toast.makeText(getActivityDialog(), UtilsSurvey.getmSystemError(), Toast.LENGTH_SHORT).show();
        }
        DialogUtils.dismissProgressDialog();
        try {
            dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Setters return this for chaining; this one only takes effect if it is called before
     * onViewCreated runs.
     */
    public ConfirmSurveyDialog setConfigDialog(boolean isConfigDialog) {
        this.isConfigDialog = isConfigDialog;
        return this;
    }

    /**
     * The title fills "{1}" in the templates and the resource strings. Leave it non-null whenever
     * a UtilsSurvey template is non-empty.
     */
    public ConfirmSurveyDialog setContentTitle(String contentTitle) {
        mContentTitle = contentTitle;
        return this;
    }

    public ConfirmSurveyDialog setContentTitleBtn(String contentBtn) {
        mContentBtn = contentBtn;
        return this;
    }

    public ConfirmSurveyDialog setTextColorTitle(int color) {
        mColorTitle = color;
        return this;
    }

    /**
     * This setter and the other background, color and progress-bar setters write static
     * UtilsSurvey fields, so they change every survey dialog shown afterwards, not just this
     * instance.
     */
    public ConfirmSurveyDialog setBackgroundBtn(int resource) {
        UtilsSurvey.mResourceBtn = resource;
        return this;
    }

    public ConfirmSurveyDialog setBackgroundSurveyMain(Drawable resource) {
        UtilsSurvey.mDrawableSurveyMain = resource;
        return this;
    }

    public ConfirmSurveyDialog setBackgroundSurvey(int resource) {
        UtilsSurvey.mResourceSurvey = resource;
        return this;
    }

    public ConfirmSurveyDialog setBackgroundBoderItemWhy(int resource) {
        UtilsSurvey.mResourceBoderItemWhy = resource;
        return this;
    }

    public ConfirmSurveyDialog setColor(int resource) {
        UtilsSurvey.mColor = resource;
        return this;
    }

    public ConfirmSurveyDialog setListener(onClick listener) {
        mListener = listener;
        return this;
    }

    /**
     * The layout and view id given here are passed to DialogUtils.showProgressDialog in callApis.
     */
    public ConfirmSurveyDialog setLayoutProgressBar(int mLayoutProgressBar) {
        UtilsSurvey.mLayoutProgressBar = mLayoutProgressBar;
        return this;
    }

    public ConfirmSurveyDialog setIdProgressBar(int mIdProgressBar) {
        UtilsSurvey.mIdProgressBar = mIdProgressBar;
        return this;
    }

    /**
     * Called back when the survey ends. If this fragment still has its Dialog, the Dialog is shown
     * again and switched to thank-you mode in place, with the same substitution rule as
     * onViewCreated. Otherwise a fresh instance is shown in config mode.
     */
    @Override
    public void onClick() {
        if (getDialog() != null) {
            getDialog().show();
            imgClose.setVisibility(View.GONE);
            if (mTypeSurvey == 2) {
                btnDimiss.setVisibility(View.GONE);
            }
            UtilsSurvey.setImgviewThank(imgSurvey);
            btnConfirm.setEnabled(true);
            btnDimiss.setVisibility(View.GONE);

            if (UtilsSurvey.cauCamOn != null && !UtilsSurvey.cauCamOn.isEmpty()) {
                String cau = UtilsSurvey.cauCamOn.replace("{1}", mContentTitle);
                txtContent.setText(cau);
            } else {
                txtContent.setText(getString(com.raldania.surveysdk.R.string.sv_thank_survey));
            }
            btnConfirm.setText(getString(com.raldania.surveysdk.R.string.sv_close));
        } else {
            // The fallback instance has no arguments, an empty title (so "{1}" becomes ""),
            // listeners that do nothing and the tag "1". Its sv_close button still dismisses every
            // registered dialog.
            ConfirmSurveyDialog confirmSurveyDialog = ConfirmSurveyDialog.newInstance();
            confirmSurveyDialog.setActivity(getActivityDialog());
            confirmSurveyDialog.setContentTitle("");
            confirmSurveyDialog.setListener(new onClick() {
                @Override
                public void onConfim() {

                }

                @Override
                public void onClose(Dialog dialog) {

                }

                @Override
                public void onDone() {

                }
            });
            confirmSurveyDialog.setConfigDialog(true);
            confirmSurveyDialog.show(getActivityDialog().getSupportFragmentManager(), "1");
        }
    }
}
