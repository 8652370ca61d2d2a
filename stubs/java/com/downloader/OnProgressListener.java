/* Stand-in for PRDownloader (not served by any registry here): progress callback, raised on the main thread while bytes arrive. */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
