/*
 * Builds Retrofit services for the OnApiRequest interface, one factory per server: the main
 * tracking host, the video hosts, the Google Maps API and fixed survey and mock hosts. Every call
 * builds a new Retrofit and OkHttp client and reads the host from ApiUrl at that moment, so host
 * changes reach services made afterwards but not ones already held. Each factory stores its
 * Retrofit in a shared static field, replacing the previous one. Every client adds a JSON content
 * type and an API key header, logs at BASIC level and waits up to 90 seconds to connect and to
 * read.
 */
package com.jalrolix.vtrackingv2.model.networkservices;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRequest {

    /**
     * Overwritten by every factory except primaryEndPointGoogle, so it holds the Retrofit built
     * most recently by one of them.
     */
    public static Retrofit vTrackingRetrofit;
    public static Retrofit mGoogleRetrofit;

    /**
     * Uses the default Gson and adds the RxJava2 adapter, so service methods reached here may
     * return RxJava2 types.
     */
    public static OnApiRequest getVideoInfo() {
        vTrackingRetrofit = new Retrofit.Builder().baseUrl(ApiUrl.HOST_VIDEO)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClientVTracking())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        return vTrackingRetrofit.create(OnApiRequest.class);

    }

    public static OnApiRequest getVideoInfov2() {
        vTrackingRetrofit = new Retrofit.Builder().baseUrl(ApiUrl.HOST_VIDEO)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClientVTracking())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        return vTrackingRetrofit.create(OnApiRequest.class);

    }
    /**
     * Fixed base URL, unaffected by ApiUrl host changes.
     */
    public static OnApiRequest getSurvey() {
        vTrackingRetrofit = new Retrofit.Builder().baseUrl("https://survey.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClientVTracking())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        return vTrackingRetrofit.create(OnApiRequest.class);

    }
    public static OnApiRequest getVideoInfoMock() {
        vTrackingRetrofit = new Retrofit.Builder().baseUrl("http://mock.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClientVTracking())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        return vTrackingRetrofit.create(OnApiRequest.class);

    }

    /**
     * Built without the RxJava2 adapter, so methods used through this service must return types
     * the default adapters handle, such as Call.
     */
    public static OnApiRequest getInforConfigMDVR() {
        vTrackingRetrofit = new Retrofit.Builder().baseUrl(ApiUrl.HOST_LIVE_VIDEO)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClientVTracking()).build();
        return vTrackingRetrofit.create(OnApiRequest.class);
    }

    public static OnApiRequest getReplayVideo() {
        vTrackingRetrofit = new Retrofit.Builder().baseUrl(ApiUrl.HOST_REPLAY_VIDEO)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClientVTracking()).build();
        return vTrackingRetrofit.create(OnApiRequest.class);
    }

    public static OnApiRequest primaryEndPointVTracking() {
        // Lenient parsing accepts loosely formed JSON in responses. Disabled HTML escaping keeps
        // characters such as "<", ">" and "=" literal in request bodies. Date fields are read with
        // DateDeserializer.
        Gson gson = new GsonBuilder()
                .setLenient()
                .disableHtmlEscaping()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .create();
        // No RxJava2 adapter here, unlike the video factories.
        vTrackingRetrofit = new Retrofit.Builder().baseUrl(ApiUrl.HOST)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getOkHttpClientVTracking())
                .build();
        return vTrackingRetrofit.create(OnApiRequest.class);
    }

    /**
     * Same configuration as primaryEndPointVTracking, built separately on each call.
     */
    public static OnApiRequest loginVTracking() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .disableHtmlEscaping()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .create();
        vTrackingRetrofit = new Retrofit.Builder().baseUrl(ApiUrl.HOST)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getOkHttpClientVTracking()).build();
        return vTrackingRetrofit.create(OnApiRequest.class);
    }

    public static OnApiRequest primaryEndPointGoogle() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .disableHtmlEscaping()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .create();
        // Stored in its own field, so building it leaves vTrackingRetrofit untouched.
        mGoogleRetrofit = new Retrofit.Builder().baseUrl(ApiUrl.HOST_GOOGLE_MAP)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getOkHttpClientVTracking()).build();
        return mGoogleRetrofit.create(OnApiRequest.class);
    }


    private static okhttp3.OkHttpClient getOkHttpClientVTracking() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

        // BASIC keeps the API key header and request bodies out of the log
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // 90000 ms is 90 seconds, for both the connect and the read timeout.
        builder.connectTimeout(90000,
                TimeUnit.MILLISECONDS
        );
        builder.readTimeout(90000, TimeUnit.MILLISECONDS);
        // Application interceptors run in the order added, so the logging interceptor sees the
        // request after the headers are set.
        builder.addInterceptor(getHeader());
        builder.addInterceptor(interceptor);

        return builder.build();
    }

    private static Interceptor getHeader() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // header replaces any Content-Type already on the request, while addHeader
                // appends, so a request that already carries the key header ends up with two
                // values. The method and body are passed through unchanged.
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Content-Type", "application/json")
                        .method(original.method(), original.body())
                        .addHeader("X-Gravitee-Api-Key", "YOUR_API_KEY");

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };
    }

}
