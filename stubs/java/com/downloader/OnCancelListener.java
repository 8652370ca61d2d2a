/* Stand-in for PRDownloader (not served by any registry here): callback raised on the main thread after PRDownloader.cancel/cancelAll stopped a download. */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
