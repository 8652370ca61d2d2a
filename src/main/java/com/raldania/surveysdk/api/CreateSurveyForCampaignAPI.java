/*
 * Creates a survey for a campaign on a background thread by posting an XML body to
 * UtilsSurvey.URL. UtilsSurvey builds that body from the number, survey name, channel, attribute
 * list and survey type. doInBackground reads the reply, extracts the text between the first
 * <return> and </return> tags, converts it from XML to JSON and binds it to
 * ResponseCreateSurveyForOther with Gson. onPostExecute passes that result, or null on any handled
 * failure, to the GetResponse callback on the main thread, and the getters and setters expose the
 * same fields that doInBackground reads.
 */
package com.raldania.surveysdk.api;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.raldania.surveysdk.Utils.UtilsSurvey;
import com.raldania.surveysdk.inter.GetResponse;
import com.raldania.surveysdk.model.CreateSurveyForOther.ResponseCreateSurveyForOther;
import com.raldania.surveysdk.model.SurveyAtt;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CreateSurveyForCampaignAPI extends AsyncTask<Void, Void, ResponseCreateSurveyForOther> {
    /**
     * The empty-string defaults are replaced by whatever the constructor receives, null included;
     * surveyType starts as null.
     */
    private String isdn = "", surveyName = "", channelSurvey = "", surveyType;
    private GetResponse getResponse;
    private ArrayList<SurveyAtt> surveyAtts = new ArrayList<>();

    public CreateSurveyForCampaignAPI(String isdn, String surveyName, String channelSurvey, ArrayList<SurveyAtt> surveyAtts, String surveyType, GetResponse getResponse) {
        this.isdn = isdn;
        this.surveyName = surveyName;
        this.channelSurvey = channelSurvey;
        this.surveyAtts = surveyAtts;
        this.surveyType = surveyType;
        this.getResponse = getResponse;
    }

    @Override
    protected ResponseCreateSurveyForOther doInBackground(Void... voids) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "text/xml; charset=utf-8");
        HttpURLConnection connection = null;
        try {
            URL urlObject = new URL(UtilsSurvey.URL);
            connection = (HttpURLConnection) urlObject.openConnection();
            // Each timeout is 60 * 1000 = 60000 ms, applied separately to connecting and to each
            // read.
            connection.setConnectTimeout(60 * 1000);
            connection.setReadTimeout(60 * 1000);

            Set<Map.Entry<String, String>> headerSet = headers.entrySet();

            for (Map.Entry<String, String> stringStringEntry : headerSet) {
                connection.setRequestProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
            }

            connection.setRequestMethod("POST");
            connection.setDoInput(true);

            // The body is encoded as UTF-8 to match the charset named in the Content-Type header;
            // opening this stream also opens the connection, so the connect() below adds nothing.
            OutputStream os = connection.getOutputStream();
            os.write(UtilsSurvey.xmlCreateSurveyForCampaign(isdn, surveyName, channelSurvey, surveyAtts, surveyType).getBytes("UTF-8"));
            // Builds the request XML a second time for the debug log; the tag xmlResponse1 is
            // shared with the reply logged below.
            Log.d("xmlResponse1", UtilsSurvey.xmlCreateSurveyForCampaign(isdn, surveyName, channelSurvey, surveyAtts, surveyType));
            os.close();

            connection.connect();

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                String cards = "";
                // readLine strips line terminators, so lines are joined with nothing between them
                // before the tag search.
                while ((line = reader.readLine()) != null) {//**read response from server line by line
                    cards = cards + line;
                }
                reader.close();
                Log.d("xmlResponse1", cards);
                int start = cards.indexOf("<return>");
                int end = cards.indexOf("</return>");
                ResponseCreateSurveyForOther cardInfo = null;
                if (start != -1 && end != -1) {
                    // start + 8 skips the eight characters of "<return>"; with cards
                    // "<r><return>ok</return>", start is 3 and the substring is "ok".
                    String xmlDataGiId = cards.substring(start + 8, end);
                    XmlToJson xmlToJson = new XmlToJson.Builder(xmlDataGiId).build();
                    cardInfo = new Gson().fromJson(xmlToJson.toString(), ResponseCreateSurveyForOther.class);
                }
                // Null when the reply had status 200 but lacked either tag.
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

        // Reached on a non-200 status or a caught exception, after the finally has disconnected.
        return null;
    }

    @Override
    protected void onPostExecute(ResponseCreateSurveyForOther responseData) {
        super.onPostExecute(responseData);
        getResponse.getResponse(responseData);
    }

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public String getChannelSurvey() {
        return channelSurvey;
    }

    public void setChannelSurvey(String channelSurvey) {
        this.channelSurvey = channelSurvey;
    }

    public ArrayList<SurveyAtt> getSurveyAtts() {
        return surveyAtts;
    }

    /**
     * Setters only affect the request if called before execute, since doInBackground reads the
     * fields when it runs.
     */
    public void setSurveyAtts(ArrayList<SurveyAtt> surveyAtts) {
        this.surveyAtts = surveyAtts;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public void setSurveyType(String surveyType) {
        this.surveyType = surveyType;
    }
}
