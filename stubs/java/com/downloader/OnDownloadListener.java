/* Stand-in for PRDownloader (not served by any registry here): completion / failure callback, raised on the main thread. */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
