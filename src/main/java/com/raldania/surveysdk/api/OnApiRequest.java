/*
 * Retrofit endpoint that POSTs the given body to a relative path chosen per call and returns the
 * raw response body.
 */
package com.raldania.surveysdk.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OnApiRequest
{
    @POST("{ss}")
    Call<ResponseBody> survey(@Path("ss") String ss, @Body RequestBody submissionForm);


}
