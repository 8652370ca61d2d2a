/*
 * Submits a list of SectionAnswerDTO objects for a survey and form on a background thread.
 * UtilsSurvey.xmlUpdateSurveyCustomerAnswerForOther builds the XML body from the survey id, form
 * id, number and that list, and the body is posted to UtilsSurvey.URL. The reply text between the
 * first <return> and </return> tags is converted to JSON and bound to ResponseCreateSurveyForOther
 * with Gson. That result is handed to the GetResponse callback on the main thread; it is null
 * after a non-200 status, missing tags or a caught exception.
 */
package com.raldania.surveysdk.api;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.raldania.surveysdk.Utils.UtilsSurvey;
import com.raldania.surveysdk.inter.GetResponse;
import com.raldania.surveysdk.model.CreateSurveyForOther.ResponseCreateSurveyForOther;
import com.raldania.surveysdk.model.SectionAnswerDTO;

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

public class UpdateSurveyCustomerAnswerForOtherAPI extends AsyncTask<Void, Void, ResponseCreateSurveyForOther> {
    private String surveyId, surveyFormId, isdn;
    private GetResponse getResponse;
    /**
     * The constructor stores the caller's list itself, not a copy, so changes made to it before
     * doInBackground runs are included.
     */
    private ArrayList<SectionAnswerDTO> sectionAnswerDTOS;

    public UpdateSurveyCustomerAnswerForOtherAPI(String surveyId, String surveyFormId, String isdn, ArrayList<SectionAnswerDTO> sectionAnswerDTOS, GetResponse getResponse) {
        this.surveyId = surveyId;
        this.surveyFormId = surveyFormId;
        this.isdn = isdn;
        this.sectionAnswerDTOS = sectionAnswerDTOS;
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
            connection.setConnectTimeout(60 * 1000);
            // 60 * 1000 = 60000 ms for connecting and for each read.
            connection.setReadTimeout(60 * 1000);

            Set<Map.Entry<String, String>> headerSet = headers.entrySet();

            for (Map.Entry<String, String> stringStringEntry : headerSet) {
                connection.setRequestProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
            }

            connection.setRequestMethod("POST");
            connection.setDoInput(true);

            // Opening the output stream connects, so method and header setup must come before it;
            // the connect() below is then ignored.
            OutputStream os = connection.getOutputStream();
            // Encoded as UTF-8 to agree with the Content-Type header.
            os.write(UtilsSurvey.xmlUpdateSurveyCustomerAnswerForOther(surveyId, surveyFormId, isdn, sectionAnswerDTOS).getBytes("UTF-8"));
            os.close();

            connection.connect();

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                String cards = "";
                while ((line = reader.readLine()) != null) {//**read response from server line by line
                    // readLine drops line terminators, so the reply becomes one unbroken string.
                    cards = cards + line;
                }
                reader.close();
                int start = cards.indexOf("<return>");
                int end = cards.indexOf("</return>");
                ResponseCreateSurveyForOther cardInfo = null;
                if (start != -1 && end != -1) {
                    // 8 is the length of "<return>": "<x><return>y</return>" gives start 3 and
                    // substring "y".
                    String xmlDataGiId = cards.substring(start + 8, end);
                    XmlToJson xmlToJson = new XmlToJson.Builder(xmlDataGiId).build();
                    cardInfo = new Gson().fromJson(xmlToJson.toString(), ResponseCreateSurveyForOther.class);
                }
                // Null if the 200 reply had no complete <return> pair.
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

        // Non-200 status or a caught exception; the finally has already disconnected.
        return null;
    }

    @Override
    protected void onPostExecute(ResponseCreateSurveyForOther responseData) {
        super.onPostExecute(responseData);
        // Runs on the main thread with the parsed response or null.
        getResponse.getResponse(responseData);
    }
}
