/*
 * Fetches a survey form on a background thread by posting to UtilsSurvey.URL an XML body built
 * from the survey id, form id and number. It then cuts out the text between the first <return> and
 * </return> tags, converts it to JSON and binds it to ResponseSurveyFormForOther with Gson. The
 * class is also Parcelable, but only the three strings travel through a Parcel, so an instance
 * rebuilt from one, or made with the three-argument constructor, has no callback. onPostExecute
 * checks for that and drops the result when the callback is null.
 */
package com.raldania.surveysdk.api;

import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.raldania.surveysdk.Utils.UtilsSurvey;
import com.raldania.surveysdk.inter.GetResponse;
import com.raldania.surveysdk.model.SurveyFormForOther.ResponseSurveyFormForOther;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GetSurveyFormForOtherAPI extends AsyncTask<Void, Void, ResponseSurveyFormForOther> implements Parcelable {
    private String surveyId = "", surveyFormId = "", isdn = "";
    private GetResponse getResponse;

    /**
     * Reads the strings in the same order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    protected GetSurveyFormForOtherAPI(Parcel in) {
        surveyId = in.readString();
        surveyFormId = in.readString();
        isdn = in.readString();
    }

    public static final Creator<GetSurveyFormForOtherAPI> CREATOR = new Creator<GetSurveyFormForOtherAPI>() {
        @Override
        public GetSurveyFormForOtherAPI createFromParcel(Parcel in) {
            return new GetSurveyFormForOtherAPI(in);
        }

        @Override
        public GetSurveyFormForOtherAPI[] newArray(int size) {
            return new GetSurveyFormForOtherAPI[size];
        }
    };

    public GetSurveyFormForOtherAPI(String surveyId, String surveyFormId, String isdn, GetResponse getResponse) {
        this.surveyId = surveyId;
        this.surveyFormId = surveyFormId;
        this.isdn = isdn;
        this.getResponse = getResponse;
    }

    /**
     * Leaves getResponse null, so a run from this instance delivers nothing; onPostExecute skips
     * the call.
     */
    public GetSurveyFormForOtherAPI(String surveyId, String surveyFormId, String isdn) {
        this.surveyId = surveyId;
        this.surveyFormId = surveyFormId;
        this.isdn = isdn;
    }

    @Override
    protected ResponseSurveyFormForOther doInBackground(Void... voids) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "text/xml; charset=utf-8");
        HttpURLConnection connection = null;
        try {
            URL urlObject = new URL(UtilsSurvey.URL);
            connection = (HttpURLConnection) urlObject.openConnection();
            // Both limits are 60 * 1000 = 60000 ms.
            connection.setConnectTimeout(60 * 1000);
            connection.setReadTimeout(60 * 1000);

            Set<Map.Entry<String, String>> headerSet = headers.entrySet();

            for (Map.Entry<String, String> stringStringEntry : headerSet) {
                connection.setRequestProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
            }

            connection.setRequestMethod("POST");
            connection.setDoInput(true);

            // Obtaining the stream opens the connection, so method and headers are set first and
            // connect() below has no effect.
            OutputStream os = connection.getOutputStream();
            os.write(UtilsSurvey.xmlGetSurveyFormForOther(surveyId, surveyFormId, isdn).getBytes("UTF-8"));
            // Rebuilds the same request XML to log it under the tag xmlResponse2, which the reply
            // log also uses.
            Log.d("xmlResponse2", UtilsSurvey.xmlGetSurveyFormForOther(surveyId, surveyFormId, isdn));
            os.close();

            connection.connect();

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                String cards = "";
                // readLine removes line breaks, so all lines are glued together before searching
                // for the tags.
                while ((line = reader.readLine()) != null) {//**read response from server line by line
                    cards = cards + line;
                }
                reader.close();
                Log.d("xmlResponse2", cards);
                int start = cards.indexOf("<return>");
                int end = cards.indexOf("</return>");

                ResponseSurveyFormForOther cardInfo = null;
                if (start != -1 && end != -1) {
                    // + 8 skips "<return>" itself: for "<b><return>f</return>", start is 3 and the
                    // substring is "f".
                    String xmlDataGiId = cards.substring(start + 8, end);
                    XmlToJson xmlToJson = new XmlToJson.Builder(xmlDataGiId).build();
                    cardInfo = new Gson().fromJson(xmlToJson.toString(), ResponseSurveyFormForOther.class);
                }

                return cardInfo;
            }
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Non-200 status or a caught exception, after disconnect in the finally.
        return null;
    }

    @Override
    protected void onPostExecute(ResponseSurveyFormForOther responseData) {
        super.onPostExecute(responseData);
        // Needed because instances from the Parcel constructor or the three-argument constructor
        // carry no callback.
        if (getResponse != null) {
            getResponse.getResponse(responseData);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order surveyId, surveyFormId, isdn must match the Parcel constructor; the callback
        // is not written.
        dest.writeString(surveyId);
        dest.writeString(surveyFormId);
        dest.writeString(isdn);
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getSurveyFormId() {
        return surveyFormId;
    }

    public void setSurveyFormId(String surveyFormId) {
        this.surveyFormId = surveyFormId;
    }

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }
}
