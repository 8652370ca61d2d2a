/*
 * Checks a subscriber number against a survey campaign on a background thread. doInBackground
 * posts an XML body built by UtilsSurvey to UtilsSurvey.URL and reads the whole reply. It keeps
 * the text between the first <return> and </return> tags, converts it to JSON with XmlToJson and
 * binds it with Gson. onPostExecute then hands the result to the GetResponse callback on the main
 * thread. A non-200 status, missing tags or a caught I/O or protocol error all end in null, and as
 * with any AsyncTask an instance can be executed only once.
 */
package com.raldania.surveysdk.api;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.raldania.surveysdk.Utils.UtilsSurvey;
import com.raldania.surveysdk.inter.GetResponse;
import com.raldania.surveysdk.model.CheckIsdnSurveyCampaign.ResponseCheckIsdnSurveyCampaign;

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

public class CheckIsdnSurveyCampaignAPI extends AsyncTask<Void, Void, ResponseCheckIsdnSurveyCampaign> {
    private String isdn, surveyType;
    private GetResponse getResponse;

    public CheckIsdnSurveyCampaignAPI(String isdn, String surveyType, GetResponse getResponse) {
        this.isdn = isdn;
        this.surveyType = surveyType;
        this.getResponse = getResponse;
    }
    @Override
    protected ResponseCheckIsdnSurveyCampaign doInBackground(Void... voids) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "text/xml; charset=utf-8");
        HttpURLConnection connection = null;
        try {
            URL urlObject = new URL(UtilsSurvey.URL);
            connection = (HttpURLConnection) urlObject.openConnection();
            // 60 * 1000 = 60000 ms, so each connect or read wait gives up with an IOException
            // after one minute.
            connection.setConnectTimeout(60 * 1000);
            connection.setReadTimeout(60 * 1000);

            Set<Map.Entry<String, String>> headerSet = headers.entrySet();

            for (Map.Entry<String, String> stringStringEntry : headerSet) {
                connection.setRequestProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
            }

            connection.setRequestMethod("POST");
            connection.setDoInput(true);

            // Opening the output stream connects, so the method and headers must already be set;
            // the later connect() call is then ignored.
            OutputStream os = connection.getOutputStream();
            os.write(UtilsSurvey.xmlCheckIsdnSurveyCampaign(isdn, surveyType, new ArrayList<>()).getBytes("UTF-8"));
            os.close();
            connection.connect();

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                String cards = "";
                // The finally closes the reader even if readLine throws; that IOException still
                // reaches the outer catch and the task returns null.
                try {
                    while ((line = reader.readLine()) != null) {//**read response from server line by line
                        cards = cards + line;
                    }
                } finally {
                    reader.close();
                }
                int start = cards.indexOf("<return>");
                int end = cards.indexOf("</return>");
                ResponseCheckIsdnSurveyCampaign cardInfo = null;
                if (start != -1 && end != -1) {
                    // 8 is the length of "<return>": for "<s><return>abc</return>" start is 3, the
                    // cut runs from 11 to the closing tag and yields "abc".
                    String xmlDataGiId = cards.substring(start + 8, end);
                    XmlToJson xmlToJson = new XmlToJson.Builder(xmlDataGiId).build();
                    cardInfo = new Gson().fromJson(xmlToJson.toString(), ResponseCheckIsdnSurveyCampaign.class);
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

        return null;
    }

    @Override
    protected void onPostExecute(ResponseCheckIsdnSurveyCampaign responseData) {
        super.onPostExecute(responseData);
        // Runs on the main thread; the callback receives null on every failure path.
        getResponse.getResponse(responseData);
    }
}
