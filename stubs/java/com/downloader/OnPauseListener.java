/* Stand-in for PRDownloader (not served by any registry here): pause callback; the app only registers it (it never pauses a download). */
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
