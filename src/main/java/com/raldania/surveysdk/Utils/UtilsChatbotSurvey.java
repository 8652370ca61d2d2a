/*
 * Runs a chat-style survey against a SOAP web service and provides the view and scoring helpers
 * that render it. createSurvey stores display settings and the endpoint in static fields, then
 * starts one of two request chains: campaign surveys check the subscriber number, create the
 * survey and fetch its form, while other surveys skip the check. Each reply is read as text, and
 * the payload between the return tags goes from XML to JSON to a Gson model. The first section of
 * the form is then handed back through CallbackCreateChatBotAdapter, together with a new instance
 * that keeps the survey ids and collected answers.
 */
package com.raldania.surveysdk.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.gson.Gson;
import com.raldania.surveysdk.R;
import com.raldania.surveysdk.api.BaseRequest;
import com.raldania.surveysdk.inter.CallbackCreateChatBotAdapter;
import com.raldania.surveysdk.model.CheckIsdnSurveyCampaign.ResponseCheckIsdnSurveyCampaign;
import com.raldania.surveysdk.model.CreateSurveyForOther.ResponseCreateSurveyForOther;
import com.raldania.surveysdk.model.ItemState;
import com.raldania.surveysdk.model.SectionAnswerDTO;
import com.raldania.surveysdk.model.SurveyAtt;
import com.raldania.surveysdk.model.SurveyFormForOther.Answerdto;
import com.raldania.surveysdk.model.SurveyFormForOther.Questiondtos;
import com.raldania.surveysdk.model.SurveyFormForOther.ResponseSurveyFormForOther;
import com.raldania.surveysdk.model.SurveyFormForOther.Sectiondto;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static members hold settings shared by the whole process and run the requests and view building.
 * Each instance carries one survey's number, ids, answer list and item states; the request chains
 * create one once a form has been fetched.
 */
public class UtilsChatbotSurvey {

    /**
     * Color int stored by createSurvey and applied by setImgview to the spinner tint and by
     * setChangeSolidColorXml to shape fills. Both methods unbox it, so it must be set before they
     * run.
     */
    public static Integer mColor;
    /**
     * Holds createSurvey's layoutProgressBar argument; mIdProgressBar below holds idProgressBar in
     * the same way.
     */
    public static Integer mLayoutProgressBar;
    public static Integer mIdProgressBar;
    /**
     * Copy of the fallback error text given to createSurvey, exposed through getmSystemError. The
     * request chains pass their own systemError argument to onError, not this field.
     */
    public static String mSystemError = "";
    /**
     * Same value that apiRestChatbot compares with 1 to choose the campaign chain; read back
     * through getmTypeSurvey.
     */
    public static int mTypeSurvey;
    /**
     * 1 when createSurvey received isNumber true, otherwise 0, so getNumber can return a plain
     * int.
     */
    public static int mNumber;
    public static Drawable mDrawableSurveyMain;
    public static Drawable mDrawableBtn;
    public static Integer mResourceSurvey;
    public static Integer mResourceBtn;
    public static Integer mResourceBoderItemWhy;
    /**
     * Image address read by setImgview; while it is the empty string, setImgview returns without
     * touching its views.
     */
    public static String mUrlImage = "";
    /**
     * The opening tag is 8 characters long, which is why every parser starts the payload at the
     * tag's index plus 8.
     */
    public static final String RETURN_START = "<return>";
    public static final String RETURN_END = "</return>";
    /**
     * Base part of the service address, up to and including its last slash; ENDURL holds the rest.
     * Every request passes URL to BaseRequest.getSurvey and ENDURL to survey().
     */
    public static String URL = "";
    public static String ENDURL = "";

    public static final String RED = "red";
    public static final String ORANGE = "orange";
    public static final String GREEN = "green";

    public static String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><description>Thanh cong</description><errorCode>00</errorCode><isdn>900000000</isdn><sectionDTOs><description>Phan 1 cua khao sat cho he thong ipcc</description><id>206</id><questionDTOs><answerDTOs><content>7-8</content><description>B\u00ecnh th\u01b0\u1eddng</description><id>1000303</id><sectionNextId>1806</sectionNextId></answerDTOs><answerDTOs><content>1-6</content><description>Kh\u00f4ng h\u00e0i l\u00f2ng</description><id>1000302</id><sectionNextId>207</sectionNextId></answerDTOs><answerDTOs><content>9-10</content><description>H\u00e0i l\u00f2ng</description><id>1000304</id><sectionNextId>208</sectionNextId></answerDTOs><content>C\u1ea3m \u01a1n Qu\u00fd kh\u00e1ch \u0111\u00e3 tin d\u00f9ng s\u1ea3n ph\u1ea9m d\u1ecbch v\u1ee5 c\u1ee7a Acme. M\u1eddi Qu\u00fd kh\u00e1ch \u0111\u00e1nh gi\u00e1 ch\u1ea5t l\u01b0\u1ee3ng ph\u1ee5c v\u1ee5 c\u1ee7a Acme theo thang \u0111i\u1ec3m t\u1eeb 1-10 (1 \u0111\u1ebfn 6 l\u00e0 kh\u00f4ng h\u00e0i l\u00f2ng; 7-8 l\u00e0 b\u00ecnh th\u01b0\u1eddng; 9-10 l\u00e0 h\u00e0i l\u00f2ng).</content><id>1000224</id><require>1</require><type>4</type></questionDTOs><title>Phan 1</title></sectionDTOs><sectionDTOs><description>Phan 2 cua khao sat cho he thong ipcc</description><id>207</id><questionDTOs><answerDTOs><content>1. Th\u1eddi gian ph\u1ea3n h\u1ed3i ch\u1eadm</content><id>1000305</id><sectionNextId>1804</sectionNextId></answerDTOs><answerDTOs><content>2. Y\u00eau c\u1ea7u ch\u01b0a \u0111\u01b0\u1ee3c x\u1eed l\u00fd</content><id>1002520</id><sectionNextId>1804</sectionNextId></answerDTOs><answerDTOs><content>3. Th\u00e1i \u0111\u1ed9 nh\u00e2n vi\u00ean kh\u00f4ng t\u1ed1t</content><id>1002521</id><sectionNextId>1804</sectionNextId></answerDTOs><answerDTOs><content>4. \u00dd ki\u1ebfn kh\u00e1c</content><id>1002522</id><sectionNextId>1805</sectionNextId></answerDTOs><content>\u0110i\u1ec1u g\u00ec l\u00e0m Qu\u00fd kh\u00e1ch ch\u01b0a h\u00e0i l\u00f2ng?</content><id>1000225</id><require>0</require><type>2</type></questionDTOs><title>Phan 2</title></sectionDTOs><sectionDTOs><description>Phan 3 cua khao sat cho he thong ipcc</description><id>208</id><questionDTOs><content>Theo Qu\u00fd kh\u00e1ch, Acme c\u1ea7n c\u1ea3i thi\u1ec7n \u0111i\u1ec1u g\u00ec \u0111\u1ec3 ph\u1ee5c v\u1ee5 kh\u00e1ch h\u00e0ng t\u1ed1t h\u01a1n?</content><id>1000226</id><require>0</require><type>3</type></questionDTOs><title>Phan 3</title></sectionDTOs><sectionDTOs><description>Ph\u1ea7n 4</description><id>1804</id><questionDTOs><content>Ngo\u00e0i nh\u1eefng \u0111i\u1ec1u tr\u00ean, Qu\u00fd kh\u00e1ch mu\u1ed1n g\u00f3p \u00fd th\u00eam \u0111\u1ec3 Acme ho\u00e0n thi\u1ec7n ch\u1ea5t l\u01b0\u1ee3ng ph\u1ee5c v\u1ee5. Vui l\u00f2ng nh\u1eadp th\u00f4ng tin chi ti\u1ebft.</content><id>1002003</id><require>0</require><type>3</type></questionDTOs><title>Ph\u1ea7n 4</title></sectionDTOs><sectionDTOs><description>Ph\u1ea7n 5</description><id>1805</id><questionDTOs><content>Qu\u00fd kh\u00e1ch vui l\u00f2ng nh\u1eadp chi ti\u1ebft n\u1ed9i dung l\u00e0m Qu\u00fd kh\u00e1ch ch\u01b0a h\u00e0i l\u00f2ng.</content><id>1002004</id><require>0</require><type>3</type></questionDTOs><title>Ph\u1ea7n 5</title></sectionDTOs><sectionDTOs><description>Ph\u1ea7n 6</description><id>1806</id><questionDTOs><answerDTOs><content>1.Th\u1eddi gian ph\u1ea3n h\u1ed3i</content><id>1002508</id></answerDTOs><answerDTOs><content>2.Nghi\u1ec7p v\u1ee5 nh\u00e2n vi\u00ean</content><id>1002509</id></answerDTOs><answerDTOs><content>3.Th\u00e1i \u0111\u1ed9 nh\u00e2n vi\u00ean</content><id>1002510</id></answerDTOs><answerDTOs><content>4.\u00dd ki\u1ebfn kh\u00e1c</content><id>1002511</id><sectionNextId>1805</sectionNextId></answerDTOs><content>\u0110\u1ec3 ph\u1ee5c v\u1ee5 Qu\u00fd kh\u00e1ch t\u1ed1t h\u01a1n, Acme c\u1ea7n c\u1ea3i thi\u1ec7n \u0111i\u1ec1u g\u00ec?</content><id>1002005</id><require>0</require><type>2</type></questionDTOs><title>Ph\u1ea7n 6</title></sectionDTOs><surveyFormId>141</surveyFormId><surveyFormName>Mau khao sat danh gia do hai long tren kenh CHAT IPCC</surveyFormName><surveyId>2517430</surveyId><surveyName>survey tesst</surveyName>";

    // biến de luu lai de goi lai api
    private String mIsdn = "";
    /**
     * Set together with mIsdn and mSurveyFormId only after the caller's onSuccess has returned, so
     * they are filled for later requests but still empty while onSuccess itself runs.
     */
    private String mSurveyId = "";
    private String mSurveyFormId = "";
    /**
     * Starts false and is changed only through setmIsRecallUpdateSurvey.
     */
    private boolean mIsRecallUpdateSurvey = false;
    /**
     * Ordered answers gathered for this survey. removeSectionAnswerDTOS trims its tail, and
     * convertToXMLUpdateSurveyCustomerAnswerForOther turns such a list into sectionAnswerDTOs
     * elements. The field is public, so callers may also edit it directly.
     */
    public ArrayList<SectionAnswerDTO> sectionAnswerDTOS = new ArrayList<>();
    /**
     * Live list handed out by getItemState; this class never fills it, so the caller owns its
     * contents.
     */
    public ArrayList<ItemState> mItemState = new ArrayList<>();

    /**
     * Stores the settings in the static fields, splits url at its last slash into URL and ENDURL,
     * then starts the request chain and relays its result unchanged. For example x/y/Svc gives URL
     * x/y/ and ENDURL Svc. The replies arrive asynchronously, after this method has returned.
     */
    public static void createSurvey(AppCompatActivity activity, String systemError, Integer color, Integer layoutProgressBar, Integer idProgressBar, String url,
                                    String isdn, String surveyName, String channelSurvey, String bussinessId,
                                    ArrayList<SurveyAtt> surveyAtts, boolean isNumber, Integer surveyType, CallbackCreateChatBotAdapter iCreateChatBotAdapter) {
        mColor = color;
        mLayoutProgressBar = layoutProgressBar;
        mIdProgressBar = idProgressBar;
        mSystemError = systemError;
        mTypeSurvey = surveyType;
        // Kept as an int so getNumber can hand it out without a boolean.
        mNumber = isNumber ? 1 : 0;

        // The request start sits inside the try. If splitting throws
        // StringIndexOutOfBoundsException, no request is sent, neither callback runs, and only a
        // debug log line records it.
        try {
            // lastIndexOf gives -1 when url has no slash, so index becomes 0, URL is empty and
            // ENDURL holds the whole string.
            int index = url.lastIndexOf("/") + 1;
            String firstPart = url.substring(0, index);
            String secondPart = url.substring(index);
            URL = firstPart;
            ENDURL = secondPart;

            // The wrapping callback forwards success and error exactly as received; it adds no
            // handling of its own.
            apiRestChatbot(activity, systemError, layoutProgressBar, idProgressBar, isdn, surveyName, channelSurvey,
                    bussinessId, surveyAtts, surveyType, new CallbackCreateChatBotAdapter() {
                        @Override
                        public void onSuccess(UtilsChatbotSurvey utilsChatbotSurvey, Context mContext, ArrayList<Sectiondto> sectiondtos, Sectiondto sectiondto, Questiondtos questiondtos) {
                            iCreateChatBotAdapter.onSuccess(utilsChatbotSurvey, mContext, sectiondtos, sectiondto, questiondtos);
                        }

                        @Override
                        public void onError(String message) {
                            iCreateChatBotAdapter.onError(message);
                        }
                    });
        } catch (StringIndexOutOfBoundsException exception) {
            Log.d("EX", exception.getMessage());
        }

    }

    /**
     * Routes on surveyType. Exactly 1 runs the campaign chain (number check, create, fetch form),
     * and any other value runs the shorter chain (create, fetch form). surveyType is unboxed for
     * the comparison, so it must not be null.
     */
    public static void apiRestChatbot(AppCompatActivity activity, String systemError, Integer layoutProgressBar, Integer idProgressBar, String isdn, String surveyName,
                                      String channelSurvey, String bussinessId, ArrayList<SurveyAtt> surveyAtts, Integer surveyType, CallbackCreateChatBotAdapter iCreateChatBotAdapter) {
            // Both branches pass the same arguments in the same order; only the first request
            // differs.
            if (surveyType == 1) {
                apiSurveyForCampaignRest(activity, systemError, layoutProgressBar, idProgressBar, isdn, surveyName,
                        channelSurvey, surveyAtts, bussinessId, new CallbackCreateChatBotAdapter() {
                            @Override
                            public void onSuccess(UtilsChatbotSurvey utilsChatbotSurvey, Context mContext, ArrayList<Sectiondto> sectiondtos, Sectiondto sectiondto, Questiondtos questiondtos) {
                                iCreateChatBotAdapter.onSuccess(utilsChatbotSurvey, mContext, sectiondtos, sectiondto, questiondtos);
                            }

                            @Override
                            public void onError(String message) {
                                iCreateChatBotAdapter.onError(message);
                            }
                        });
            } else {
                apiSurveyForOther(activity, systemError, layoutProgressBar, idProgressBar, isdn, surveyName,
                        channelSurvey, surveyAtts, bussinessId, new CallbackCreateChatBotAdapter() {
                            @Override
                            public void onSuccess(UtilsChatbotSurvey utilsChatbotSurvey, Context mContext, ArrayList<Sectiondto> sectiondtos, Sectiondto sectiondto, Questiondtos questiondtos) {
                                iCreateChatBotAdapter.onSuccess(utilsChatbotSurvey, mContext, sectiondtos, sectiondto, questiondtos);
                            }

                            @Override
                            public void onError(String message) {
                                iCreateChatBotAdapter.onError(message);
                            }
                        });
            }

    }

    /**
     * Sends three requests in a row, each started from the success branch of the previous one:
     * checkIsdnSurveyCampaign, then createSurveyForCampaign, then getSurveyFormForOther after one
     * second. Every exit calls exactly one of onError or onSuccess, and every error exit stops the
     * chain.
     */
    private static void apiSurveyForCampaignRest(AppCompatActivity activity, String systemError, Integer layoutProgressBar, Integer idProgressBar, String isdn, String surveyName, String channelSurvey, ArrayList<SurveyAtt> surveyAtts, String bussinessId, CallbackCreateChatBotAdapter iCreateChatBotAdapter) {
        // bussinessId fills the surveyType element of the check request, and the attribute list is
        // added as listSurveyAtt elements.
        String xmlCheckIsdn = xmlCheckIsdnSurveyCampaign(isdn, bussinessId, surveyAtts);
        // Sent as a raw text/xml body. The SOAP reply is read below as plain text, not through a
        // Retrofit converter.
        RequestBody bodyCheckIsdn = RequestBody.create(MediaType.parse("text/xml"), xmlCheckIsdn);
        BaseRequest.getSurvey(URL).survey(ENDURL, bodyCheckIsdn).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                // A non-2xx status goes straight to onError(systemError) without reading the body.
                if (response.isSuccessful()) {
                    InputStream inputStream = response.body().byteStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line2 = "";
                    String line1 = "";
                    // readLine drops line breaks, so line2 becomes the whole reply joined on one
                    // line. An IOException stops the loop, and whatever was read so far is still
                    // parsed.
                    while (true) {
                        try {
                            if (!((line1 = bufferedReader.readLine()) != null)) break;
                        } catch (IOException e) {
                            e.printStackTrace();
                            break;
                        }
                        line2 += line1;
                    }
                    // The body's text is already in line2, so closing here only releases the
                    // connection.
                    response.body().close();
                    // The full joined reply is written to the debug log before it is parsed.
                    Log.d("ResponseBody", line2);
                    // Only the first opening tag and the first closing tag are used. If either one
                    // is missing, the reply is reported as systemError.
                    int mIndex = line2.indexOf(RETURN_START);
                    int mEndex = line2.indexOf(RETURN_END);
                    if (mIndex != -1 && mEndex != -1) {
                        // Skips the 8 characters of the opening tag. For example, a reply holding
                        // <return><errorCode>00</errorCode></return> leaves
                        // <errorCode>00</errorCode>.
                        line2 = line2.substring(mIndex + 8, mEndex);
                        // XmlToJson turns the payload into JSON and Gson maps it onto the model
                        // class, so the model classes decide which elements are picked up.
                        XmlToJson xmlToJson = new XmlToJson.Builder(line2).build();
                        Gson gson = new Gson();
                        ResponseCheckIsdnSurveyCampaign responseCheckIsdnSurveyCampaign = gson.fromJson(xmlToJson.toString(), ResponseCheckIsdnSurveyCampaign.class);
                        // Error code 00 means the number may be surveyed; any other code sends
                        // errorDetail from the reply to onError.
                        if (responseCheckIsdnSurveyCampaign.getErrorCode().equals("00")) {
                            // bussinessId is passed in the last slot, which
                            // xmlCreateSurveyForCampaign writes into its surveyType element.
                            String xmlCreateSurvey = xmlCreateSurveyForCampaign(isdn, surveyName,
                                    channelSurvey, surveyAtts, bussinessId);
                            RequestBody bodyCreateSurvey = RequestBody.create(MediaType.parse("text/xml"), xmlCreateSurvey);
                            // Second request. Its reply is read and unwrapped exactly like the
                            // first but mapped to ResponseCreateSurveyForOther.
                            BaseRequest.getSurvey(URL).survey(ENDURL, bodyCreateSurvey).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response.isSuccessful()) {
                                        InputStream inputStream = response.body().byteStream();
                                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                                        String line2 = "";
                                        String line1 = "";
                                        while (true) {
                                            try {
                                                if (!((line1 = bufferedReader.readLine()) != null)) {
                                                    break;
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                break;
                                            }
                                            line2 += line1;
                                        }
                                        response.body().close();
                                        int mIndex = line2.indexOf(RETURN_START);
                                        int mEndex = line2.indexOf(RETURN_END);
                                        if (mIndex != -1 && mEndex != -1) {
                                            line2 = line2.substring(mIndex + 8, mEndex);
                                            XmlToJson xmlToJson = new XmlToJson.Builder(line2).build();
                                            Gson gson = new Gson();
                                            ResponseCreateSurveyForOther responseCreateSurveyForOther = gson.fromJson(xmlToJson.toString(), ResponseCreateSurveyForOther.class);
                                            // On 00 the new survey id and form id are kept in
                                            // effectively final locals, so the delayed task and
                                            // the later callback can capture them.
                                            if (responseCreateSurveyForOther.getErrorCode().equals("00")) {
                                                String surveyIdFinal = responseCreateSurveyForOther.getSurveyId();
                                                String surveyFormIdFinal = responseCreateSurveyForOther.getSurveyFormId();
                                                // The form request is posted with a 1000 ms delay on
                                                // a Handler tied to the looper of the thread running
                                                // this callback.
                                                new Handler().postDelayed(() -> {
                                                    String xmlGetSurvey = xmlGetSurveyFormForOther(surveyIdFinal, surveyFormIdFinal, isdn);
                                                    RequestBody bodyGetSurvey = RequestBody.create(MediaType.parse("text/xml"), xmlGetSurvey);
                                                // Third request: fetches the form for the new survey
                                                // id and form id and for the caller's number.
                                                BaseRequest.getSurvey(URL).survey(ENDURL, bodyGetSurvey).enqueue(new Callback<ResponseBody>() {
                                                    @Override
                                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                        if (response.isSuccessful()) {
                                                            InputStream inputStream = response.body().byteStream();
                                                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                                                            String line2 = "";
                                                            String line1 = "";
                                                            while (true) {
                                                                try {
                                                                    if (!((line1 = bufferedReader.readLine()) != null)) {
                                                                        break;
                                                                    }
                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                    break;
                                                                }
                                                                line2 += line1;
                                                            }
                                                            response.body().close();
                                                            int mIndex = line2.indexOf(RETURN_START);
                                                            int mEndex = line2.indexOf(RETURN_END);
                                                            if (mIndex != -1 && mEndex != -1) {
                                                                line2 = line2.substring(mIndex + 8, mEndex);
                                                                XmlToJson xmlToJson = new XmlToJson.Builder(line2).build();
                                                                Gson gson = new Gson();
                                                                // The form reply's model spells its accessor
                                                                // getErrorcode; the success code is still 00.
                                                                ResponseSurveyFormForOther responseSurveyFormForOther = gson.fromJson(xmlToJson.toString(), ResponseSurveyFormForOther.class);
                                                                if (responseSurveyFormForOther.getErrorcode().equals("00")) {
                                                                    // A fresh instance per fetched form keeps this
                                                                    // survey's answers and ids apart from any other
                                                                    // survey.
                                                                    UtilsChatbotSurvey utilsChatbotSurvey = new UtilsChatbotSurvey();
                                                                    // createChatbotSuveyAdapter checks that the form has
                                                                    // a first section with a question block before
                                                                    // calling onSuccess.
                                                                    createChatbotSuveyAdapter(activity, systemError, responseSurveyFormForOther, utilsChatbotSurvey, new CallbackCreateChatBotAdapter() {
                                                                        @Override
                                                                        public void onSuccess(UtilsChatbotSurvey utilsChatbotSurvey,
                                                                                              Context mContext,
                                                                                              ArrayList<Sectiondto> sectiondtos,
                                                                                              Sectiondto sectiondto,
                                                                                              Questiondtos questiondtos) {
                                                                            // The caller is notified first. The number and ids
                                                                            // are stored on the instance after onSuccess
                                                                            // returns, so code running inside onSuccess still
                                                                            // sees empty strings.
                                                                            iCreateChatBotAdapter.onSuccess(utilsChatbotSurvey, mContext, sectiondtos, sectiondto, questiondtos);
                                                                            // luu lai de goi lai api
                                                                            utilsChatbotSurvey.setmIsdn(isdn);
                                                                            utilsChatbotSurvey.setmSurveyId(surveyIdFinal);
                                                                            utilsChatbotSurvey.setmSurveyFormId(surveyFormIdFinal);
                                                                        }

                                                                        @Override
                                                                        public void onError(String message) {
                                                                            iCreateChatBotAdapter.onError(message);
                                                                        }
                                                                    });
                                                                } else {
                                                                    // A form-level error reports the description from
                                                                    // the reply.
                                                                    iCreateChatBotAdapter.onError(responseSurveyFormForOther.getDescription());
                                                                }
                                                            } else {
                                                                // The form reply lacked the return tags.
                                                                iCreateChatBotAdapter.onError(systemError);
                                                            }
                                                        } else {
                                                            iCreateChatBotAdapter.onError(systemError);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                        // Network errors and any other call failure end up
                                                        // here; the Throwable is dropped and only
                                                        // systemError is reported.
                                                        iCreateChatBotAdapter.onError(systemError);
                                                    }
                                                });
                                                }, 1000);
                                            } else {
                                                // The create step reports its description, while the
                                                // check step further down reports errorDetail.
                                                iCreateChatBotAdapter.onError(responseCreateSurveyForOther.getDescription());
                                            }
                                        } else {
                                            // The create reply lacked the return tags.
                                            iCreateChatBotAdapter.onError(systemError);
                                        }
                                    } else {
                                        // The create request answered with a non-2xx status.
                                        iCreateChatBotAdapter.onError(systemError);
                                    }

                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // The create request failed before any reply arrived, so no
                                    // survey id exists and no form is requested.
                                    iCreateChatBotAdapter.onError(systemError);
                                }
                            });
                        } else {
                            // The service refused the number; its errorDetail text goes to the
                            // caller and nothing is created.
                            iCreateChatBotAdapter.onError(responseCheckIsdnSurveyCampaign.getErrorDetail());
                        }

                    } else {
                        // The check reply lacked the return tags.
                        iCreateChatBotAdapter.onError(systemError);
                    }
                } else {
                    // The check request answered with a non-2xx status.
                    iCreateChatBotAdapter.onError(systemError);
                }

            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                // A failure of the first request ends the chain before anything is created.
                iCreateChatBotAdapter.onError(systemError);
            }
        });
    }

    /**
     * Same chain as apiSurveyForCampaignRest without the number check: createSurveyForOther, then
     * getSurveyFormForOther after one second, then createChatbotSuveyAdapter. Here bussinessId
     * goes into a bussinessId element instead of surveyType.
     */
    private static void apiSurveyForOther(AppCompatActivity activity, String systemError, Integer layoutProgressBar, Integer idProgressBar, String isdn, String surveyName, String channelSurvey, ArrayList<SurveyAtt> surveyAtts, String bussinessId, CallbackCreateChatBotAdapter iCreateChatBotAdapter) {
        String xmlCreateSurvey = xmlCreateSurveyForOther(isdn, surveyName,
                channelSurvey, surveyAtts, bussinessId);
        RequestBody bodyCreateSurvey = RequestBody.create(MediaType.parse("text/xml"), xmlCreateSurvey);
        // Replies are unwrapped here in the same steps as the campaign chain: join the lines, cut
        // between the return tags, then XmlToJson and Gson.
        BaseRequest.getSurvey(URL).survey(ENDURL, bodyCreateSurvey).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                if (response.isSuccessful()) {
                    InputStream inputStream = response.body().byteStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line2 = "";
                    String line1 = "";
                    while (true) {
                        try {
                            if (!((line1 = bufferedReader.readLine()) != null)) break;
                        } catch (IOException e) {
                            e.printStackTrace();
                            break;
                        }
                        line2 += line1;
                    }
                    response.body().close();
                    // The raw create reply is written to the debug log under LOGLOG, and the form
                    // reply below under LOGLOG1.
                    Log.d("LOGLOG", line2);
                    int mIndex = line2.indexOf(RETURN_START);
                    int mEndex = line2.indexOf(RETURN_END);
                    // Missing return tags are treated like a transport error and reported as
                    // systemError.
                    if (mIndex != -1 && mEndex != -1) {
                        line2 = line2.substring(mIndex + 8, mEndex);
                        XmlToJson xmlToJson = new XmlToJson.Builder(line2).build();
                        Gson gson = new Gson();
                        // Mapped to ResponseCreateSurveyForOther; its surveyId and surveyFormId
                        // feed the delayed form request.
                        ResponseCreateSurveyForOther responseCheckIsdnSurveyCampaign = gson.fromJson(xmlToJson.toString(), ResponseCreateSurveyForOther.class);
                        if (responseCheckIsdnSurveyCampaign.getErrorCode().equals("00")) {
                            String surveyIdFinal = responseCheckIsdnSurveyCampaign.getSurveyId();
                            String surveyFormIdFinal = responseCheckIsdnSurveyCampaign.getSurveyFormId();
                            // As in the campaign chain, the form request waits 1000 ms on a
                            // Handler bound to the current thread's looper.
                            new Handler().postDelayed(() -> {
                                String xmlGetSurvey = xmlGetSurveyFormForOther(surveyIdFinal, surveyFormIdFinal, isdn);
                                RequestBody bodyGetSurvey = RequestBody.create(MediaType.parse("text/xml"), xmlGetSurvey);
                                BaseRequest.getSurvey(URL).survey(ENDURL, bodyGetSurvey).enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        if (response.isSuccessful()) {
                                            InputStream inputStream = response.body().byteStream();
                                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                                            String line2 = "";
                                            String line1 = "";
                                            while (true) {
                                                try {
                                                    if (!((line1 = bufferedReader.readLine()) != null)) {
                                                        break;
                                                    }
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    break;
                                                }
                                                line2 += line1;
                                            }
                                            response.body().close();
                                            Log.d("LOGLOG1", line2);
                                            int mIndex = line2.indexOf(RETURN_START);
                                            int mEndex = line2.indexOf(RETURN_END);
                                            if (mIndex != -1 && mEndex != -1) {
                                                line2 = line2.substring(mIndex + 8, mEndex);
                                                XmlToJson xmlToJson = new XmlToJson.Builder(line2).build();
                                                Gson gson = new Gson();
                                                ResponseSurveyFormForOther responseSurveyFormForOther = gson.fromJson(xmlToJson.toString(), ResponseSurveyFormForOther.class);
                                                // Only error code 00 leads to a new instance; any
                                                // other code sends the form's description to
                                                // onError.
                                                if (responseSurveyFormForOther.getErrorcode().equals("00")) {
                                                    UtilsChatbotSurvey utilsChatbotSurvey = new UtilsChatbotSurvey();
                                                    createChatbotSuveyAdapter(activity, systemError, responseSurveyFormForOther, utilsChatbotSurvey, new CallbackCreateChatBotAdapter() {
                                                        @Override
                                                        public void onSuccess(UtilsChatbotSurvey utilsChatbotSurvey,
                                                                              Context mContext,
                                                                              ArrayList<Sectiondto> sectiondtos,
                                                                              Sectiondto sectiondto,
                                                                              Questiondtos questiondtos) {
                                                            // As in the campaign chain, the number and ids are
                                                            // written after the caller's onSuccess returns.
                                                            iCreateChatBotAdapter.onSuccess(utilsChatbotSurvey, mContext, sectiondtos, sectiondto, questiondtos);
                                                            // luu lai de goi lai api
                                                            utilsChatbotSurvey.setmIsdn(isdn);
                                                            utilsChatbotSurvey.setmSurveyId(surveyIdFinal);
                                                            utilsChatbotSurvey.setmSurveyFormId(surveyFormIdFinal);
                                                        }


                                                        @Override
                                                        public void onError(String message) {
                                                            iCreateChatBotAdapter.onError(message);
                                                        }
                                                    });
                                                } else {
                                                    // A form-level error from the service is reported
                                                    // with its description.
                                                    iCreateChatBotAdapter.onError(responseSurveyFormForOther.getDescription());
                                                }
                                            } else {
                                                iCreateChatBotAdapter.onError(systemError);
                                            }
                                        } else {
                                            iCreateChatBotAdapter.onError(systemError);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // The form request failed in transport; the survey was
                                        // already created, but the caller only receives
                                        // systemError.
                                        iCreateChatBotAdapter.onError(systemError);
                                    }
                                });
                            }, 1000);
                        } else {
                            // A refused create reports the description of the create reply.
                            iCreateChatBotAdapter.onError(responseCheckIsdnSurveyCampaign.getDescription());
                        }

                    } else {
                        // Reply without return tags.
                        iCreateChatBotAdapter.onError(systemError);
                    }
                } else {
                    // The create request answered with a non-2xx status.
                    iCreateChatBotAdapter.onError(systemError);
                }

            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                // Transport failure of the create request; nothing was created.
                iCreateChatBotAdapter.onError(systemError);
            }
        });
    }

    /**
     * Takes the first section of the form and its question block and passes them to onSuccess,
     * along with the whole section list and the activity as Context. A null list, a null first
     * section or a null question block calls onError(systemError) instead. The section list is
     * expected to hold at least one entry.
     */
    public static void createChatbotSuveyAdapter(AppCompatActivity activity, String systemError, ResponseSurveyFormForOther responseSurveyFormForOther,
                                                 UtilsChatbotSurvey utilsChatbotSurvey, CallbackCreateChatBotAdapter iCreateChatBotAdapter) {
        if (responseSurveyFormForOther.getSectiondtos() != null && responseSurveyFormForOther.getSectiondtos().get(0) != null) {
            Sectiondto sectiondto = responseSurveyFormForOther.getSectiondtos().get(0);
            if (sectiondto.getQuestiondtos() != null) {
                Questiondtos questiondtos = sectiondto.getQuestiondtos();
                // Only the first section is delivered here; sectionNextId and the caller decide
                // where to go from there.
                iCreateChatBotAdapter.onSuccess(utilsChatbotSurvey, activity, responseSurveyFormForOther.getSectiondtos(), sectiondto, questiondtos);
            } else {
                iCreateChatBotAdapter.onError(systemError);
            }
        } else {
            iCreateChatBotAdapter.onError(systemError);
        }
    }

    /**
     * Hides the soft keyboard using the window token of view, or of the focused view when view is
     * null. Any exception, for example when no view has focus, is caught and logged, so callers
     * never see it.
     */
    public static void hideKeyboard(View view, Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (view != null) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
    }

    /**
     * Loads mUrlImage into img with Glide while a spinner tinted with mColor is visible. The
     * spinner is hidden on both success and failure, and img_survey replaces the image if loading
     * fails.
     */
    public static void setImgview(ImageView img, CircularProgressIndicator prLoadImg) {
        if (mUrlImage.isEmpty()) {
            return;
        }
        prLoadImg.setVisibility(View.VISIBLE);
        // SRC_IN keeps the spinner's shape and paints it entirely in mColor.
        prLoadImg.getIndeterminateDrawable().setColorFilter(mColor, PorterDuff.Mode.SRC_IN);
        Glide.with(img.getContext()).load(mUrlImage).listener(new RequestListener<Drawable>() {
            // Returning false from both listener methods keeps Glide's normal handling, so the
            // loaded image or the error drawable is still set on img.
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                prLoadImg.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                prLoadImg.setVisibility(View.GONE);
                return false;
            }
        }).error(R.drawable.img_survey).into(img);
    }

    /**
     * Recolors the fill of a view's shape background with mColor. A null view is ignored, and
     * backgrounds that are not a GradientDrawable keep their look.
     */
    public static void setChangeSolidColorXml(final View view) {
        if (view != null) {
            // mutate() gives this view its own drawable state, so other views inflated from the
            // same resource keep their color.
            Drawable unwrappedDrawable = view.getBackground().mutate();
            if (unwrappedDrawable instanceof GradientDrawable) {
                ((GradientDrawable) unwrappedDrawable).setColor(mColor);
            }
        }
    }

    /**
     * Converts dp to whole pixels as dp × densityDpi / 160, dropping the fraction. For example, 40
     * dp at 480 dpi gives 120 px, and at 420 dpi 40 × 2.625 = 105 px. A null context returns 0.
     */
    public static int convertDpToPixel(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Returns new Answerdto copies for answers whose content is a low-high pair, each carrying the
     * two bounds as a list: 1-6 gives [1, 6]. Content with no dash or with two dashes is left out.
     * The input list is first sorted in place by numeric id, so the caller's list and the result
     * both end up in id order.
     */
    public static ArrayList<Answerdto> checkColorPoint(List<Answerdto> answerdtos) {
        // Ids are trimmed and parsed as ints for the order, so a non-numeric id throws
        // NumberFormatException.
        Collections.sort(answerdtos, (o1, o2) -> Integer.parseInt(o1.getId().trim()) - Integer.parseInt(o2.getId().trim()));
        ArrayList<Answerdto> answerdtos1 = new ArrayList<>();
        for (int i = 0; i < answerdtos.size(); i++) {
            Answerdto answerdto = answerdtos.get(i);
            // split drops trailing empty parts, so 5- yields one part and is skipped. A part that
            // is not a number, such as the empty first part of -5, throws NumberFormatException
            // when parsed.
            String[] separated = answerdto.getContent().split("-");
            if (separated.length == 2) {
                String a = separated[0];
                String b = separated[1];
                int color1 = Integer.parseInt(a);
                int color2 = Integer.parseInt(b);
                ArrayList<Integer> numbers = new ArrayList<>();
                numbers.add(color1);
                numbers.add(color2);
                answerdtos1.add(new Answerdto(answerdto.getContent(),answerdto.getDescription(),answerdto.getId(),numbers));
            }
        }
        return answerdtos1;
    }

    /**
     * Builds seekPoint square score buttons over two rows, the first in linearLayout and the rest
     * in linearLayout2, and returns them in display order. The top row gets seekPoint / 2 buttons
     * and the bottom row the remainder, so 11 gives 5 and 6. Each button's id equals the number
     * shown on it, so click can read the score with getId.
     */
    public static ArrayList<View> addView(Context context, View.OnClickListener click, LinearLayout linearLayout, LinearLayout linearLayout2, int sdkVersion, int seekPoint) {
        ArrayList<View> views = new ArrayList<>();
        int count1 = seekPoint / 2;
        int count2 = seekPoint - count1;
        int height = 0;
        // Eleven or more buttons use 35 dp squares with 15 dp gaps in the 0-based branches. Fewer
        // buttons use 40 dp squares with 20 dp gaps.
        if (seekPoint >= 11) {
            height = convertDpToPixel(context, 35);
        } else {
            height = convertDpToPixel(context, 40);
        }
        // sdkVersion 0 numbers from 0, so 11 buttons show 0-4 on top and 5-10 below. Any other
        // value numbers from 1, so 10 buttons show 1-5 and 6-10.
        if (sdkVersion == 0) {
            for (int i = 0; i < count1; i++) {
                // add textview
                TextView textView = new TextView(context);
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                textView.setText(String.valueOf(i));
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.fs_pf_beau_sans_pro_bold));
                RelativeLayout.LayoutParams layoutParamsTxtView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // -1 is RelativeLayout.TRUE, which centers the number inside its square.
                layoutParamsTxtView.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                RelativeLayout relativeLayout = new RelativeLayout(context);
                relativeLayout.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_item_default));
                // The id carries the score that click reads back.
                relativeLayout.setId(i);
                relativeLayout.setOnClickListener(click);
                // add relativelayout
                LinearLayout.LayoutParams parambtnFirst =
                        new LinearLayout.LayoutParams(
                                height, height
                        );
                // The last button of the row gets no right margin, so only the gaps between
                // buttons are spaced.
                if (i != count1 - 1) {
                    if (seekPoint >= 11) {
                        parambtnFirst.rightMargin =
                                convertDpToPixel(context, 15);
                    } else {
                        parambtnFirst.rightMargin =
                                convertDpToPixel(context, 20);
                    }
                }
                relativeLayout.addView(textView, layoutParamsTxtView);
                linearLayout.addView(relativeLayout, parambtnFirst);
                views.add(relativeLayout);
            }
        } else {
            // The 1-based branches always use 20 dp gaps; only the button size follows the
            // seekPoint rule.
            for (int i = 1; i < count1 + 1; i++) {
                // add textview
                TextView textView = new TextView(context);
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                textView.setText(String.valueOf(i));
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.fs_pf_beau_sans_pro_bold));
                RelativeLayout.LayoutParams layoutParamsTxtView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsTxtView.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                RelativeLayout relativeLayout = new RelativeLayout(context);
                relativeLayout.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_item_default));
                relativeLayout.setId(i);
                relativeLayout.setOnClickListener(click);
                // add relativelayout
                LinearLayout.LayoutParams parambtnFirst =
                        new LinearLayout.LayoutParams(
                                height, height
                        );
                // i ends at count1 here, so that is the last button of the row.
                if (i != count1) {
                    parambtnFirst.rightMargin =
                            convertDpToPixel(context, 20);
                }
                relativeLayout.addView(textView, layoutParamsTxtView);
                linearLayout.addView(relativeLayout, parambtnFirst);
                views.add(relativeLayout);
            }
        }

        if (sdkVersion == 0) {
            for (int i = 0; i < count2; i++) {
                // add textview
                TextView textView1 = new TextView(context);
                textView1.setTextColor(ContextCompat.getColor(context, R.color.white));
                // Numbering continues after the top row, so with 11 buttons this row shows and
                // uses ids 5 through 10.
                int m1 = count1 + i;
                textView1.setText(String.valueOf(m1));
                textView1.setTypeface(ResourcesCompat.getFont(context, R.font.fs_pf_beau_sans_pro_bold));
                RelativeLayout.LayoutParams layoutParamsTxtView1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsTxtView1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                // add relativelayout
                RelativeLayout relativeLayout1 = new RelativeLayout(context);
                relativeLayout1.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_item_default));
                relativeLayout1.setId(m1);
                relativeLayout1.setOnClickListener(click);
                // add layout main
                LinearLayout.LayoutParams parambtnSecond =
                        new LinearLayout.LayoutParams(
                                height, height
                        );
                if (i != count2 - 1) {
                    if (seekPoint >= 11) {
                        parambtnSecond.rightMargin =
                                convertDpToPixel(context, 15);
                    } else {
                        parambtnSecond.rightMargin =
                                convertDpToPixel(context, 20);
                    }
                }
                relativeLayout1.addView(textView1, layoutParamsTxtView1);
                linearLayout2.addView(relativeLayout1, parambtnSecond);
                views.add(relativeLayout1);
            }
        } else {
            for (int i = 1; i < count2 + 1; i++) {
                // add textview
                TextView textView1 = new TextView(context);
                textView1.setTextColor(ContextCompat.getColor(context, R.color.white));
                // count1 + i runs from count1 + 1 to seekPoint, for example 6 to 10 when seekPoint
                // is 10.
                int m1 = count1 + i;
                textView1.setText(String.valueOf(m1));
                textView1.setTypeface(ResourcesCompat.getFont(context, R.font.fs_pf_beau_sans_pro_bold));
                RelativeLayout.LayoutParams layoutParamsTxtView1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsTxtView1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                // add relativelayout
                RelativeLayout relativeLayout1 = new RelativeLayout(context);
                relativeLayout1.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_item_default));
                relativeLayout1.setId(m1);
                relativeLayout1.setOnClickListener(click);
                // add layout main
                LinearLayout.LayoutParams parambtnSecond =
                        new LinearLayout.LayoutParams(
                                height, height
                        );
                if (i != count2) {
                    parambtnSecond.rightMargin =
                            convertDpToPixel(context, 20);
                }

                relativeLayout1.addView(textView1, layoutParamsTxtView1);
                linearLayout2.addView(relativeLayout1, parambtnSecond);
                views.add(relativeLayout1);
            }
        }
        return views;
    }

    /**
     * Places star buttons in two rows, split like addView with seekPoint / 2 on top and the rest
     * below. Ids run from 1 to seekPoint in display order, so 5 stars give 1-2 on top and 3-5
     * below. Every star starts disabled and has a 12 dp left margin, including the first in each
     * row.
     */
    public static ArrayList<ImageView> addImgViewTwoRows(Context context, View.OnClickListener click, LinearLayout linearLayout, LinearLayout linearLayout2, int seekPoint) {
        ArrayList<ImageView> imageViews = new ArrayList<>();
        int count1 = seekPoint / 2;
        int count2 = seekPoint - count1;
        int width = convertDpToPixel(context, 12);

        for (int i = 1; i < count1 + 1; i++) {
            // add imageview
            ImageView imageView = new ImageView(context);
            imageView.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.ic_star_disable));
            imageView.setId(i);
            imageView.setOnClickListener(click);
            // add layout main
            LinearLayout.LayoutParams parambtnFirst =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            parambtnFirst.leftMargin =
                    width;
            linearLayout.addView(imageView, parambtnFirst);
            imageViews.add(imageView);
        }

        for (int i = 1; i < count2 + 1; i++) {
            // add imageview
            ImageView imageView1 = new ImageView(context);
            imageView1.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.ic_star_disable));
            // Offsetting by count1 keeps ids unique across both rows, so click can tell the rows
            // apart.
            imageView1.setId(count1 + i);
            imageView1.setOnClickListener(click);
            // add layout main
            LinearLayout.LayoutParams parambtnFirst =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            parambtnFirst.leftMargin =
                    width;
            linearLayout2.addView(imageView1, parambtnFirst);
            imageViews.add(imageView1);
        }

        return imageViews;
    }

    /**
     * Places seekPoint disabled stars in one row with ids 1 to seekPoint and a 12 dp left margin
     * each. Zero or a negative seekPoint adds nothing and returns an empty list.
     */
    public static ArrayList<ImageView> addImgViewOneRow(Context context, View.OnClickListener click, LinearLayout linearLayout, int seekPoint) {
        ArrayList<ImageView> imageViews = new ArrayList<>();
        int width = convertDpToPixel(context, 12);

        for (int i = 1; i < seekPoint + 1; i++) {
            // add imageview
            ImageView imageView = new ImageView(context);
            imageView.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.ic_star_disable));
            imageView.setId(i);
            imageView.setOnClickListener(click);
            // add layout main
            LinearLayout.LayoutParams parambtnFirst =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            parambtnFirst.leftMargin =
                    width;
            linearLayout.addView(imageView, parambtnFirst);
            imageViews.add(imageView);
        }

        return imageViews;
    }

    /**
     * Places seekPoint 40 dp score buttons in one row with 20 dp gaps. seekTextView 0 numbers them
     * from 0 to seekPoint - 1, and any other value from 1 to seekPoint. Ids match the numbers
     * shown.
     */
    public static ArrayList<View> addViewOneRow(Context context, View.OnClickListener click, LinearLayout linearLayout, int seekTextView, int seekPoint) {
        ArrayList<View> views = new ArrayList<>();
        int height = convertDpToPixel(context, 40);
        if (seekTextView == 0) {
            for (int i = 0; i < seekPoint; i++) {
                // add textview
                TextView textView = new TextView(context);
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                textView.setText(String.valueOf(i));
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.fs_pf_beau_sans_pro_bold));
                RelativeLayout.LayoutParams layoutParamsTxtView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsTxtView.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                RelativeLayout relativeLayout = new RelativeLayout(context);
                relativeLayout.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_item_default));
                relativeLayout.setId(i);
                relativeLayout.setOnClickListener(click);
                // add relativelayout
                LinearLayout.LayoutParams parambtnFirst =
                        new LinearLayout.LayoutParams(
                                height, height
                        );
                // In both branches the last button gets no right margin.
                if (i != seekPoint - 1) {
                    parambtnFirst.rightMargin =
                            convertDpToPixel(context, 20);
                }
                relativeLayout.addView(textView, layoutParamsTxtView);
                linearLayout.addView(relativeLayout, parambtnFirst);
                views.add(relativeLayout);
            }
        } else {
            for (int i = 1; i < seekPoint + 1; i++) {
                // add textview
                TextView textView = new TextView(context);
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                textView.setText(String.valueOf(i));
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.fs_pf_beau_sans_pro_bold));
                RelativeLayout.LayoutParams layoutParamsTxtView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsTxtView.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                RelativeLayout relativeLayout = new RelativeLayout(context);
                relativeLayout.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_item_default));
                relativeLayout.setId(i);
                relativeLayout.setOnClickListener(click);
                // add relativelayout
                LinearLayout.LayoutParams parambtnFirst =
                        new LinearLayout.LayoutParams(
                                height, height
                        );
                if (i != seekPoint) {
                    parambtnFirst.rightMargin =
                            convertDpToPixel(context, 20);
                }
                relativeLayout.addView(textView, layoutParamsTxtView);
                linearLayout.addView(relativeLayout, parambtnFirst);
                views.add(relativeLayout);
            }
        }
        return views;
    }



    /**
     * Returns the answer whose low-high content range holds color, counting both ends. With
     * answers 1-6, 7-8 and 9-10, a color of 8 returns the 7-8 answer and 11 returns null. Answers
     * are checked in list order, so with overlapping ranges the first match wins.
     */
    public static Answerdto sectionNextId(Sectiondto sectiondtos, int color) {
        for (int i = 0; i < sectiondtos.getQuestiondtos().getAnswerdtos().size(); i++) {
            Answerdto answerdto = sectiondtos.getQuestiondtos().getAnswerdtos().get(i);
            String[] separated = answerdto.getContent().split("-");
            // Content that is not a single a-b pair is skipped, so free-text answers never match a
            // score.
            if (separated.length == 2) {
                String a = separated[0];
                String b = separated[1];
                int color1 = Integer.parseInt(a);
                int color2 = Integer.parseInt(b);
                if (color>=color1 && color<=color2) {
                    return answerdto;
                }
            }
        }
        // No range contained color, for example a 0 with ranges starting at 1.
        return null;
    }

    // drops the saved answers from the given position onward
    public void removeSectionAnswerDTOS(int position) {
        // With five saved answers and position 2, remove(2) runs three times and the first two
        // answers remain. Each removal shifts the tail left, which is why the same index is
        // removed again. A position at or beyond the size changes nothing, and position must not
        // be negative.
        while (getSectionAnswerDTOS().size() > position) {
            getSectionAnswerDTOS().remove(position);
        }
    }

    /**
     * Returns the current time as hh:mm on the 12-hour clock with no AM/PM marker, using the
     * device's default locale, so 14:05 shows as 02:05. Any exception yields an empty string.
     */
    public String getFormatTime() {
        try {
            Date currentTime = new Date();
            // Create an instance of SimpleDateFormat used for formatting
            // the string representation of date according to the chosen pattern
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm");
            // Using DateFormat format method we can create a string
            // representation of a date with the defined format.
            return formatter.format(currentTime);
        }catch (Exception e){return "";} }

    //-------------------------------------Xml ---------------------------------------
    public static String xmlCreateSurveyForCampaign(String isdn, String surveyName,
                                                    String channelSurvey, ArrayList<SurveyAtt> surveyAtts, String surveyType) {

        // Builds the createSurveyForCampaign SOAP envelope with a WS-Security UsernameToken
        // header; mustUnderstand is 0 here, while the other envelopes send 1. isdn, surveyName,
        // channelSurvey and surveyType are inserted as given, and the attribute elements sit
        // between channelSurvey and surveyType.
        String root =
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                        "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://service.survey.bccs.acme.example/\">\n" +
                        "   <soapenv:Header>\n" +
                        "      <wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\" soapenv:mustUnderstand=\"0\">\n" +
                        "         <wsse:UsernameToken>\n" +
                        "            <wsse:Username>admin</wsse:Username>\n" +
                        "            <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">PASSWORD_PLACEHOLDER</wsse:Password>\n" +
                        "         </wsse:UsernameToken>\n" +
                        "      </wsse:Security>\n" +
                        "   </soapenv:Header>\n" +
                        "   <soapenv:Body>\n" +
                        "      <ser:createSurveyForCampaign>\n" +
                        "         <isdn>" + isdn + "</isdn>\n" +
                        "         <surveyName>" + surveyName + "</surveyName>\n" +
                        "         <channelSurvey>" + channelSurvey + "</channelSurvey>\n" +
                        convertToXMLSurveyAtts(surveyAtts) +
                        "         <surveyType>" + surveyType + "</surveyType>\n" +
                        "      </ser:createSurveyForCampaign>\n" +
                        "   </soapenv:Body>\n" +
                        "</soapenv:Envelope>";
        return root;
    }


    /**
     * Builds the createSurveyForOther envelope; business fills the bussinessId element. With no
     * attributes the body holds only isdn, surveyName, channelSurvey and bussinessId. Otherwise
     * the listSurveyAtt elements and a line break come between channelSurvey and bussinessId.
     */
    public static String xmlCreateSurveyForOther(String isdn, String surveyName,
                                                 String channelSurvey, ArrayList<SurveyAtt> surveyAtts, String business) {
        // surveyAtts must not be null, because isEmpty is called on it directly.
        if (surveyAtts.isEmpty())
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                    "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://service.survey.bccs.acme.example/\">\n" +
                    "   <soapenv:Header>\n" +
                    "      <wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\" soapenv:mustUnderstand=\"1\">\n" +
                    "         <wsse:UsernameToken>\n" +
                    "            <wsse:Username>admin</wsse:Username>\n" +
                    "            <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">PASSWORD_PLACEHOLDER</wsse:Password>\n" +
                    "         </wsse:UsernameToken>\n" +
                    "      </wsse:Security>\n" +
                    "   </soapenv:Header>\n" +
                    "   <soapenv:Body>\n" +
                    "      <ser:createSurveyForOther>\n" +
                    "         <isdn>" + isdn + "</isdn>\n" +
                    "         <surveyName>" + surveyName + "</surveyName>\n" +
                    "         <channelSurvey>" + channelSurvey + "</channelSurvey>\n" +
                    "         <bussinessId>" + business + "</bussinessId>\n" +

                    "      </ser:createSurveyForOther>\n" +
                    "   </soapenv:Body>\n" +
                    "</soapenv:Envelope>";
        else
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                    "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://service.survey.bccs.acme.example/\">\n" +
                    "   <soapenv:Header>\n" +
                    "      <wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\" soapenv:mustUnderstand=\"1\">\n" +
                    "         <wsse:UsernameToken>\n" +
                    "            <wsse:Username>admin</wsse:Username>\n" +
                    "            <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">PASSWORD_PLACEHOLDER</wsse:Password>\n" +
                    "         </wsse:UsernameToken>\n" +
                    "      </wsse:Security>\n" +
                    "   </soapenv:Header>\n" +
                    "   <soapenv:Body>\n" +
                    "      <ser:createSurveyForOther>\n" +
                    "         <isdn>" + isdn + "</isdn>\n" +
                    "         <surveyName>" + surveyName + "</surveyName>\n" +
                    "         <channelSurvey>" + channelSurvey + "</channelSurvey>\n" +
                    convertToXMLSurveyAtts(surveyAtts) + "\n" +
                    "         <bussinessId>" + business + "</bussinessId>\n" +

                    "      </ser:createSurveyForOther>\n" +
                    "   </soapenv:Body>\n" +
                    "</soapenv:Envelope>";
    }

    /**
     * Writes one listSurveyAtt element per entry, holding isdn, surveyAtt and surveyAttValue in
     * that order with no line breaks. An empty list gives an empty string, so the envelopes then
     * carry no attribute elements. Values are appended as they are, not escaped.
     */
    private static String convertToXMLSurveyAtts(ArrayList<SurveyAtt> surveyAttsArr) {
        StringBuilder xml = new StringBuilder();
        for (int i = 0; i < surveyAttsArr.size(); i++) {
            xml.append("<listSurveyAtt><isdn>");
            xml.append(surveyAttsArr.get(i).getIsdn());
            xml.append("</isdn><surveyAtt>");
            xml.append(surveyAttsArr.get(i).getSurveyAtt());
            xml.append("</surveyAtt><surveyAttValue>");
            xml.append(surveyAttsArr.get(i).getSurveyAttValue());
            xml.append("</surveyAttValue></listSurveyAtt>");
        }
        return xml.toString();
    }

    /**
     * Builds the getSurveyFormForOther envelope with surveyId, surveyFormId and isdn. The request
     * chains fill it from the create reply and the caller's number.
     */
    public static String xmlGetSurveyFormForOther(String surveyId, String surveyFormId, String isdn) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://service.survey.bccs.acme.example/\">\n" +
                "   <soapenv:Header>\n" +
                "      <wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\" soapenv:mustUnderstand=\"1\">\n" +
                "         <wsse:UsernameToken wsu:Id=\"UsernameToken-32ce50e8-4a5d-4040-af71-c3428d92daa7\">\n" +
                "            <wsse:Username>admin</wsse:Username>\n" +
                "            <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">PASSWORD_PLACEHOLDER</wsse:Password>\n" +
                "         </wsse:UsernameToken>\n" +
                "      </wsse:Security>\n" +
                "   </soapenv:Header>\n" +
                "   <soapenv:Body>\n" +
                "      <ser:getSurveyFormForOther>\n" +
                "         <surveyId>" + surveyId + "</surveyId>\n" +
                "         <surveyFormId>" + surveyFormId + "</surveyFormId>\n" +
                "         <isdn>" + isdn + "</isdn>\n" +
                "      </ser:getSurveyFormForOther>\n" +
                "   </soapenv:Body>\n" +
                "</soapenv:Envelope>";
        return xml;
    }

    /**
     * Wraps the answer list in an updateSurveyCustomerAnswerForOther envelope after surveyId,
     * surveyFormId and isdn. The generated answer XML is written to the debug log first.
     */
    public static String xmlUpdateSurveyCustomerAnswerForOther(String surveyId, String surveyFormId, String isdn, ArrayList<SectionAnswerDTO> arrSectionAnswerDTOS) {

        String answer = convertToXMLUpdateSurveyCustomerAnswerForOther(arrSectionAnswerDTOS);
        Log.d("xmlsectionAnswerDTOS", answer);
        String root =
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                        "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://service.survey.bccs.acme.example/\">\n" +
                        "   <soapenv:Header>\n" +
                        "      <wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\" soapenv:mustUnderstand=\"1\">\n" +
                        "         <wsse:UsernameToken wsu:Id=\"UsernameToken-32ce50e8-4a5d-4040-af71-c3428d92daa7\">\n" +
                        "            <wsse:Username>admin</wsse:Username>\n" +
                        "            <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">PASSWORD_PLACEHOLDER</wsse:Password>\n" +
                        "         </wsse:UsernameToken>\n" +
                        "      </wsse:Security>\n" +
                        "   </soapenv:Header>\n" +
                        "   <soapenv:Body>\n" +
                        "      <ser:updateSurveyCustomerAnswerForOther>\n" +
                        "         <surveyId>" + surveyId + "</surveyId>\n" +
                        "         <surveyFormId>" + surveyFormId + "</surveyFormId>\n" +
                        "         <isdn>" + isdn + "</isdn>\n" +
                        answer + "" +
                        "      </ser:updateSurveyCustomerAnswerForOther>\n" +
                        "   </soapenv:Body>\n" +
                        "</soapenv:Envelope>";
        return root;
    }

    /**
     * Builds the checkIsdnSurveyCampaign envelope. Its surveyType element gets whatever the caller
     * passes, which apiSurveyForCampaignRest fills with bussinessId. The attribute elements and a
     * line break follow it.
     */
    public static String xmlCheckIsdnSurveyCampaign(String isdn, String surveyType, ArrayList<SurveyAtt> surveyAtts) {
        String root = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://service.survey.bccs.acme.example/\">\n" +
                "   <soapenv:Header>\n" +
                "      <wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\" soapenv:mustUnderstand=\"1\">\n" +
                "         <wsse:UsernameToken wsu:Id=\"UsernameToken-32ce50e8-4a5d-4040-af71-c3428d92daa7\">\n" +
                "            <wsse:Username>admin</wsse:Username>\n" +
                "            <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">PASSWORD_PLACEHOLDER</wsse:Password>\n" +
                "         </wsse:UsernameToken>\n" +
                "      </wsse:Security>\n" +
                "   </soapenv:Header>\n" +
                "   <soapenv:Body>\n" +
                "      <ser:checkIsdnSurveyCampaign>\n" +
                "         <isdn>" + isdn + "</isdn>\n" +
                "         <surveyType>" + surveyType + "</surveyType>\n" +
                convertToXMLSurveyAtts(surveyAtts) + "\n" +

                "      </ser:checkIsdnSurveyCampaign>\n" +
                "   </soapenv:Body>\n" +
                "</soapenv:Envelope>";
        return root;
    }

    /**
     * Builds the addIsdnToSurveyIsdnBlacklistCampaign envelope with isdn and expireDate inserted
     * as given, so the date must already be in the form the service expects.
     */
    public static String xmlAddIsdnToSurveyIsdnBlacklistCampaign(String isdn, String expireDate) {
        String root = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://service.survey.bccs.acme.example/\">\n" +
                "   <soapenv:Header>\n" +
                "      <wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\" soapenv:mustUnderstand=\"1\">\n" +
                "         <wsse:UsernameToken wsu:Id=\"UsernameToken-32ce50e8-4a5d-4040-af71-c3428d92daa7\">\n" +
                "            <wsse:Username>admin</wsse:Username>\n" +
                "            <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">PASSWORD_PLACEHOLDER</wsse:Password>\n" +
                "         </wsse:UsernameToken>\n" +
                "      </wsse:Security>\n" +
                "   </soapenv:Header>\n" +
                "   <soapenv:Body>\n" +
                "      <ser:addIsdnToSurveyIsdnBlacklistCampaign>\n" +
                "         <isdn>" + isdn + "</isdn>\n" +
                "         <expireDate>" + expireDate + "</expireDate>\n" +


                "      </ser:addIsdnToSurveyIsdnBlacklistCampaign>\n" +
                "   </soapenv:Body>\n" +
                "</soapenv:Envelope>";
        return root;
    }


    /**
     * Emits one sectionAnswerDTOs element per answer, with answer, answerId, question, questionId
     * and type in that order. Only the answer and question text go through escapeXml; ids and type
     * are appended as they are. For example, an answer a<b with no answerId is written as
     * <answer>a&lt;b</answer><answerId></answerId>.
     */
    private static String convertToXMLUpdateSurveyCustomerAnswerForOther(ArrayList<SectionAnswerDTO> sectionAnswerDTOS) {

        StringBuilder xml = new StringBuilder();
        for (int i = 0; i < sectionAnswerDTOS.size(); i++) {
            xml.append("<sectionAnswerDTOs><answer>");
            xml.append(escapeXml(sectionAnswerDTOS.get(i).getAnswer()));
            xml.append("</answer>");
            // answerId must not be null, because isEmpty is called on it directly.
            if (sectionAnswerDTOS.get(i).getAnswerId().isEmpty())
                xml.append("<answerId></answerId>");
            else {
                xml.append("<answerId>");
                xml.append(sectionAnswerDTOS.get(i).getAnswerId());
                xml.append("</answerId>");
            }
            xml.append("<question>");
            xml.append(escapeXml(sectionAnswerDTOS.get(i).getQuestion()));
            xml.append("</question><questionId>");
            xml.append(sectionAnswerDTOS.get(i).getQuestionId());
            xml.append("</questionId><type>");
            xml.append(sectionAnswerDTOS.get(i).getType());
            xml.append("</type></sectionAnswerDTOs>");
        }

        return xml.toString();
    }

    // escapes free text so it cannot break out of the surrounding xml element
    private static String escapeXml(String value) {
        // A null value is returned as null, and StringBuilder.append then writes the word null
        // into the request. Other text has the five XML special characters replaced, so Tom's <b>
        // & "x" becomes Tom&apos;s &lt;b&gt; &amp; &quot;x&quot;.
        if (value == null) {
            return null;
        }
        // "&" is replaced first. Otherwise the ampersands produced by the later replacements would
        // be escaped again, and "<" would end up as "&amp;lt;" instead of "&lt;".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    public String getmIsdn() {
        return mIsdn;
    }

    /**
     * Called by the request chains right after the caller's onSuccess, together with setmSurveyId
     * and setmSurveyFormId.
     */
    public void setmIsdn(String mIsdn) {
        this.mIsdn = mIsdn;
    }

    public String getmSurveyId() {
        return mSurveyId;
    }

    public void setmSurveyId(String mSurveyId) {
        this.mSurveyId = mSurveyId;
    }

    public String getmSurveyFormId() {
        return mSurveyFormId;
    }

    public void setmSurveyFormId(String mSurveyFormId) {
        this.mSurveyFormId = mSurveyFormId;
    }

    /**
     * The static getters return the values createSurvey stored, or their initial values if it has
     * not run yet: the empty string for text and 0 for ints.
     */
    public static String getmSystemError() {
        return mSystemError;
    }

    public static int getmTypeSurvey() {
        return mTypeSurvey;
    }

    /**
     * Empty until createSurvey splits its url argument.
     */
    public static String getURL() {
        return URL;
    }

    public static String getENDURL() {
        return ENDURL;
    }

    public boolean ismIsRecallUpdateSurvey() {
        return mIsRecallUpdateSurvey;
    }

    public void setmIsRecallUpdateSurvey(boolean mIsRecallUpdateSurvey) {
        this.mIsRecallUpdateSurvey = mIsRecallUpdateSurvey;
    }

    /**
     * Returns the live list itself, so removeSectionAnswerDTOS and any caller change the same
     * object.
     */
    public ArrayList<SectionAnswerDTO> getSectionAnswerDTOS() {
        return sectionAnswerDTOS;
    }

    /**
     * Replaces the list; later calls to getSectionAnswerDTOS and removeSectionAnswerDTOS work on
     * the new one.
     */
    public void setSectionAnswerDTOS(ArrayList<SectionAnswerDTO> sectionAnswerDTOS) {
        this.sectionAnswerDTOS = sectionAnswerDTOS;
    }

    /**
     * 1 or 0, taken from createSurvey's isNumber.
     */
    public static int getNumber() {
        return mNumber;
    }

    /**
     * Live list, so changes made by a caller stay on this instance.
     */
    public ArrayList<ItemState> getItemState() {
        return mItemState;
    }
}
