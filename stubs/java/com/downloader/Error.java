/* Stand-in for PRDownloader (not served by any registry here): why a download failed, either an HTTP status
   other than 2xx from the server or an I/O problem (connection, file). The app only logs toString(). */
package com.downloader;

public class Error {
    private final boolean mServerError;
    private final int mResponseCode;
    private final String mMessage;

    Error(boolean serverError, int responseCode, String message) {
        mServerError = serverError;
        mResponseCode = responseCode;
        mMessage = message;
    }

    @Override
    public String toString() {
        if (mServerError) {
            return "Error{serverError, responseCode=" + mResponseCode + ", message=" + mMessage + "}";
        }
        return "Error{connectionError, message=" + mMessage + "}";
    }
}
