package com.raldania.surveysdk.inter;

/**
 * Receives the parsed reply of one of the AsyncTask requests in the api package, or null when the
 * request failed.
 */
public interface GetResponse<T> {
    void getResponse(T response);
}
