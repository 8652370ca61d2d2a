package com.jalrolix.vtrackingv2;

import android.app.Application;

import com.downloader.PRDownloader;
import com.jalrolix.vtrackingv2.model.vos.SaveInstanceState;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Application class: keeps which tab and child screens are open across the main screen's
 * re-creation, and sets up the downloader the video screens use and the image loader the
 * picture lists use.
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
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
    }
}
