package com.jalrolix.vtrackingv2;

import android.app.Application;

import com.downloader.PRDownloader;
import com.jalrolix.vtrackingv2.model.vos.SaveInstanceState;

/**
 * Application class: keeps which tab and child screens are open across the main screen's
 * re-creation, and sets up the downloader the video screens use.
 */
public class VTrackingApplication extends Application {
    private static SaveInstanceState sSaveInstanceState = new SaveInstanceState();

    public static SaveInstanceState getSaveInstanceState() {
        return sSaveInstanceState;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PRDownloader.initialize(getApplicationContext());
    }
}
