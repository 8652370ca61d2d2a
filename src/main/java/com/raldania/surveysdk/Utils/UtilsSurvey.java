package com.raldania.surveysdk.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.raldania.surveysdk.R;
import com.raldania.surveysdk.api.BaseRequest;
import com.raldania.surveysdk.dialog.ConfirmSurveyDialog;
import com.raldania.surveysdk.inter.onClick;
import com.raldania.surveysdk.model.CheckIsdnSurveyCampaign.ResponseCheckIsdnSurveyCampaign;
import com.raldania.surveysdk.model.CreateSurveyForOther.ResponseCreateSurveyForOther;
import com.raldania.surveysdk.model.SurveyAtt;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's entry into the survey SDK: the popup flow (ConfirmSurveyDialog, then SurverDialog).
 * It shares the process-wide settings, the endpoint (URL / ENDURL) and the SOAP envelope builders
 * with the chat flow in UtilsChatbotSurvey, whose statics it inherits.
 */
public class UtilsSurvey extends UtilsChatbotSurvey {
    private static final String TAG = "TAG_SURVEY";
    private static final String SUCCESS = "00";
    public static final int TYPE_CAMPAIGN = 1;
    public static final int TYPE_OTHER = 2;
    private static final String FLAG_OFF = "off";
    private static final String TAG_CONFIRM_DIALOG = "ConfirmSurveyDialog";
    /**
     * "Don't remind me" keeps the subscriber off campaign surveys for this many days.
     */
    private static final int BLACKLIST_DAYS = 30;
    private static final String EXPIRE_DATE_FORMAT = "dd/MM/yyyy";

    /**
     * Every survey window of the running flow, in opening order (the prompt first).
     */
    public static ArrayList<DialogFragment> dialogFragments = new ArrayList<>();
    /**
     * Optional prompt and thank-you texts replacing sv_appname_survey* and sv_thank_survey; "{1}"
     * in them is replaced with the prompt's title.
     */
    public static String cauKhaoSat = "";
    public static String cauCamOn = "";
    /**
     * Image of the thank-you screen; mUrlImage is the prompt's banner.
     */
    public static String mUrlImageThank = "";
    private static String mIsdnSurvey = "";

    /**
     * Starts the popup survey for isdn. url is the survey service's address; it is split at its
     * last "/" into URL and ENDURL. typeSurvey 1 (campaign) first asks checkIsdnSurveyCampaign
     * whether isdn is in a running campaign and shows the prompt only then; any other type creates
     * the survey (createSurveyForOther) and shows the prompt for it. Nothing is shown when the
     * service says no or cannot be reached. businessId is the survey type / business id sent to
     * the service. isFlagOn shows the prompt's dismiss button; isStar asks score questions with
     * stars instead of numbered boxes. listener hears the prompt's confirm, close and done.
     */
    public static void createSurvey(AppCompatActivity activity, String systemError, String contentTitle, int color,
                                    int layoutProgressBar, int idProgressBar, String bannerImage, String finishImage,
                                    String url, String isdn, String surveyName, String channelSurvey, String businessId,
                                    boolean isFlagOn, ArrayList<SurveyAtt> surveyAtts, boolean isStar, int typeSurvey,
                                    onClick listener) {
        mSystemError = systemError;
        mColor = color;
        mLayoutProgressBar = layoutProgressBar;
        mIdProgressBar = idProgressBar;
        mUrlImage = bannerImage == null ? "" : bannerImage;
        mUrlImageThank = finishImage == null ? "" : finishImage;
        mNumber = isStar ? 1 : 0;
        mIsdnSurvey = isdn;
        // a new flow: windows of an earlier one are no longer tracked
        dialogFragments.clear();

        int index = url.lastIndexOf("/") + 1;
        URL = url.substring(0, index);
        ENDURL = url.substring(index);
        String flagOnOff = isFlagOn ? ConfirmSurveyDialog.FLAG_ON_OFF_VALUE : FLAG_OFF;

        try {
            if (typeSurvey == TYPE_CAMPAIGN) {
                mTypeSurvey = TYPE_CAMPAIGN;
                checkIsdnAndShow(activity, contentTitle, isdn, surveyName, channelSurvey, businessId, surveyAtts, flagOnOff, listener);
            } else {
                mTypeSurvey = TYPE_OTHER;
                createSurveyAndShow(activity, contentTitle, isdn, surveyName, channelSurvey, businessId, surveyAtts, flagOnOff, listener);
            }
        } catch (IllegalArgumentException ex) {
            // Retrofit refuses a survey url it cannot use as a base url
            Log.e(TAG, "" + ex.getMessage());
        }
    }

    private static void checkIsdnAndShow(AppCompatActivity activity, String contentTitle, String isdn, String surveyName,
                                         String channelSurvey, String businessId, ArrayList<SurveyAtt> surveyAtts,
                                         String flagOnOff, onClick listener) {
        String xml = xmlCheckIsdnSurveyCampaign(isdn, businessId, surveyAtts);
        RequestBody body = RequestBody.create(MediaType.parse("text/xml"), xml);
        BaseRequest.getSurvey(URL).survey(ENDURL, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseCheckIsdnSurveyCampaign check = parseReturn(response, ResponseCheckIsdnSurveyCampaign.class);
                if (check != null && SUCCESS.equals(check.getErrorCode())) {
                    showConfirmDialog(activity, ConfirmSurveyDialog.newInstance(URL, isdn, surveyName, channelSurvey,
                            businessId, surveyAtts, TYPE_CAMPAIGN, flagOnOff), contentTitle, listener);
                } else {
                    Log.d(TAG, "no campaign survey: " + (check == null ? "no reply" : check.getErrorDetail()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "" + t.getMessage());
            }
        });
    }

    private static void createSurveyAndShow(AppCompatActivity activity, String contentTitle, String isdn, String surveyName,
                                            String channelSurvey, String businessId, ArrayList<SurveyAtt> surveyAtts,
                                            String flagOnOff, onClick listener) {
        String xml = xmlCreateSurveyForOther(isdn, surveyName, channelSurvey, surveyAtts, businessId);
        RequestBody body = RequestBody.create(MediaType.parse("text/xml"), xml);
        BaseRequest.getSurvey(URL).survey(ENDURL, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseCreateSurveyForOther created = parseReturn(response, ResponseCreateSurveyForOther.class);
                if (created != null && SUCCESS.equals(created.getErrorCode())) {
                    showConfirmDialog(activity, ConfirmSurveyDialog.newInstance(URL, isdn, surveyName, channelSurvey,
                            businessId, surveyAtts, TYPE_OTHER, created.getSurveyId(), created.getSurveyFormId(), flagOnOff),
                            contentTitle, listener);
                } else {
                    Log.d(TAG, "no survey: " + (created == null ? "no reply" : created.getDescription()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "" + t.getMessage());
            }
        });
    }

    private static void showConfirmDialog(AppCompatActivity activity, ConfirmSurveyDialog dialog, String contentTitle, onClick listener) {
        // the reply may come after the screen has gone or saved its state
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        dialog.setActivity(activity);
        dialog.setContentTitle(contentTitle == null ? "" : contentTitle);
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), TAG_CONFIRM_DIALOG);
    }

    /**
     * "Don't remind me": asks the service to leave the subscriber of the running flow out of
     * campaign surveys for BLACKLIST_DAYS days. A refusal or failure is shown as a toast.
     */
    public static void apiAddIsdnToSurveyIsdnBlacklistCampaign(AppCompatActivity activity) {
        Calendar expire = Calendar.getInstance();
        expire.add(Calendar.DAY_OF_MONTH, BLACKLIST_DAYS);
        String expireDate = new SimpleDateFormat(EXPIRE_DATE_FORMAT, Locale.US).format(expire.getTime());
        String xml = xmlAddIsdnToSurveyIsdnBlacklistCampaign(mIsdnSurvey, expireDate);
        RequestBody body = RequestBody.create(MediaType.parse("text/xml"), xml);
        try {
            BaseRequest.getSurvey(URL).survey(ENDURL, body).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseCreateSurveyForOther result = parseReturn(response, ResponseCreateSurveyForOther.class);
                    if (result == null) {
                        showToast(activity, mSystemError);
                    } else if (!SUCCESS.equals(result.getErrorCode())) {
                        showToast(activity, result.getDescription());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    showToast(activity, mSystemError);
                }
            });
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, "" + ex.getMessage());
        }
    }

    private static void showToast(AppCompatActivity activity, String message) {
        if (activity != null && !activity.isFinishing() && message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text between the first "<return>" and "</return>" of a successful reply, its lines
     * joined without separators; null for an error status, an empty body or a body without both
     * tags.
     */
    public static String getReturnContent(Response<ResponseBody> response) {
        if (response == null || !response.isSuccessful() || response.body() == null) {
            return null;
        }
        StringBuilder total = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                total.append(line);
            }
        } catch (IOException e) {
            Log.e(TAG, "" + e.getMessage());
            return null;
        }
        String page = total.toString();
        int startIndex = page.indexOf(RETURN_START);
        int endIndex = page.indexOf(RETURN_END);
        if (startIndex == -1 || endIndex == -1 || endIndex < startIndex) {
            return null;
        }
        return page.substring(startIndex + RETURN_START.length(), endIndex);
    }

    /**
     * The reply's return content turned into JSON by XmlToJson and read by Gson into type, or null
     * when there is none or it does not fit type.
     */
    public static <T> T parseReturn(Response<ResponseBody> response, Class<T> type) {
        String content = getReturnContent(response);
        if (content == null) {
            return null;
        }
        XmlToJson xmlToJson = new XmlToJson.Builder(content).build();
        try {
            return new Gson().fromJson(xmlToJson.toString(), type);
        } catch (JsonSyntaxException ex) {
            Log.e(TAG, "" + ex.getMessage());
            return null;
        }
    }

    public static ArrayList<DialogFragment> getDialogFragments() {
        return dialogFragments;
    }

    /**
     * Shows the prompt's banner (mUrlImage), img_survey when there is none or it fails to load.
     */
    public static void setImgview(ImageView img) {
        loadImage(img, mUrlImage);
    }

    /**
     * Shows the thank-you image (mUrlImageThank), img_survey when there is none or it fails to load.
     */
    public static void setImgviewThank(ImageView img) {
        loadImage(img, mUrlImageThank);
    }

    private static void loadImage(ImageView img, String url) {
        if (img == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            img.setImageResource(R.drawable.img_survey);
            return;
        }
        Glide.with(img.getContext()).load(url).placeholder(R.drawable.img_survey).error(R.drawable.img_survey).into(img);
    }

    /**
     * Sets whichever of text, colour, size (sp) and typeface is given; a null one leaves the
     * layout's value.
     */
    public static void setTextview(TextView textView, String text, Integer color, Float textSize, Typeface typeface) {
        if (textView == null) {
            return;
        }
        if (text != null) {
            textView.setText(text);
        }
        if (color != null) {
            textView.setTextColor(color);
        }
        if (textSize != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    public static int dpiToPx(Context context, int dp) {
        return convertDpToPixel(context, dp);
    }
}
