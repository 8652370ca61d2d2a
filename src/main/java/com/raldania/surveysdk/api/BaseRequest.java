package com.raldania.surveysdk.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Retrofit set-up of the survey SDK. The survey service takes SOAP envelopes as raw text/xml and
 * answers raw XML, so no converter is added: OnApiRequest works on RequestBody and ResponseBody.
 */
public class BaseRequest {

    public static Retrofit surveyRetrofit;

    /**
     * url is the part of the survey URL up to and including its last "/" (UtilsSurvey.URL); the
     * rest is passed to OnApiRequest.survey as the path. Retrofit rejects a url that does not end
     * with "/".
     */
    public static OnApiRequest getSurvey(String url) {
        surveyRetrofit = new Retrofit.Builder().baseUrl(url)
                .client(getOkHttpClientSurvey())
                .build();
        return surveyRetrofit.create(OnApiRequest.class);
    }

    private static OkHttpClient getOkHttpClientSurvey() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // BASIC keeps the envelopes, which carry the service password, out of the log
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.addInterceptor(interceptor);
        return builder.build();
    }
}
