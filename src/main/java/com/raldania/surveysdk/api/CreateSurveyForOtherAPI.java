/*
 * Posts a create-survey request on a background thread, sending to UtilsSurvey.URL an XML body
 * that UtilsSurvey.xmlCreateSurveyForOther builds from the number, survey name, channel, attribute
 * list and business id. doInBackground reads the full reply, keeps what lies between the first
 * <return> and </return> tags, converts that XML to JSON and binds it to
 * ResponseCreateSurveyForOther with Gson. onPostExecute delivers the result to the GetResponse
 * callback on the main thread; the result is null after any handled failure.
 */
package com.raldania.surveysdk.api;

import android.os.AsyncTask;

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

public class CreateSurveyForOtherAPI extends AsyncTask<Void, Void, ResponseCreateSurveyForOther> {
    /**
     * The empty-string defaults hold only until the constructor overwrites them, with null if null
     * is passed; businessId has no default.
     */
    private String isdn = "", surveyName = "", channelSurvey = "", businessId;
    private GetResponse getResponse;
    private ArrayList<SurveyAtt> surveyAtts = new ArrayList<>();

    public CreateSurveyForOtherAPI(String isdn, String surveyName, String channelSurvey, ArrayList<SurveyAtt> surveyAtts, String businessId, GetResponse getResponse) {
        this.isdn = isdn;
        this.surveyName = surveyName;
        this.channelSurvey = channelSurvey;
        this.surveyAtts = surveyAtts;
        this.businessId = businessId;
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
            // 60 * 1000 = 60000 ms for the connect and for each read.
            connection.setConnectTimeout(60 * 1000);
            connection.setReadTimeout(60 * 1000);

            Set<Map.Entry<String, String>> headerSet = headers.entrySet();

            for (Map.Entry<String, String> stringStringEntry : headerSet) {
                connection.setRequestProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
            }

            connection.setRequestMethod("POST");
            connection.setDoInput(true);

            // Getting this stream opens the connection, which is why the request method and header
            // loop come first; connect() afterwards is ignored.
            OutputStream os = connection.getOutputStream();
            // UTF-8 bytes match the charset declared in the Content-Type header.
            os.write(UtilsSurvey.xmlCreateSurveyForOther(isdn, surveyName, channelSurvey, surveyAtts, businessId).getBytes("UTF-8"));
            os.close();

            connection.connect();

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                String cards = "";
                while ((line = reader.readLine()) != null) {//**read response from server line by line
                    // Lines lose their terminators in readLine and are concatenated directly, so
                    // the tags are found in one flat string.
                    cards = cards + line;
                }
                reader.close();

                int start = cards.indexOf("<return>");
                int end = cards.indexOf("</return>");
                ResponseCreateSurveyForOther cardInfo = null;
                if (start != -1 && end != -1) {
                    // Adding 8, the length of "<return>", drops the opening tag: in
                    // "<a><return>1</return>", start is 3 and the result is "1".
                    String xmlDataGiId = cards.substring(start + 8, end);
                    XmlToJson xmlToJson = new XmlToJson.Builder(xmlDataGiId).build();
                    cardInfo = new Gson().fromJson(xmlToJson.toString(), ResponseCreateSurveyForOther.class);
                }
                // Null if the 200 reply lacked either tag.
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

        // Non-200 status or a caught exception; disconnect has already run in the finally.
        return null;
    }

    @Override
    protected void onPostExecute(ResponseCreateSurveyForOther responseData) {
        super.onPostExecute(responseData);
        // Called on the main thread with the parsed response or null.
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

    public void setSurveyAtts(ArrayList<SurveyAtt> surveyAtts) {
        this.surveyAtts = surveyAtts;
    }

    public String getBusinessId() {
        return businessId;
    }

    /**
     * Setting fields after execute does not change a request that doInBackground has already
     * built.
     */
    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
