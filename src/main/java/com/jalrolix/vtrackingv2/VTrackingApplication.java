package com.jalrolix.vtrackingv2;

import android.app.Application;

import com.downloader.PRDownloader;
import com.jalrolix.vtrackingv2.model.networkservices.ApiUrl;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.SaveInstanceState;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Application class: keeps which tab and child screens are open across the main screen's
 * re-creation, and sets up the downloader the video screens use and the image loader the
 * picture lists use. A process started without the splash screen (an alarm, a push) reaches the
 * API host that the settings gave at the last start.
 */
public class VTrackingApplication extends Application {
    private static SaveInstanceState sSaveInstanceState = new SaveInstanceState();

    public static SaveInstanceState getSaveInstanceState() {
        return sSaveInstanceState;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String domain = PreferencesHelper.readString(this, PreferencesHelper.DOMAIN_SERVER, "");
        if (!domain.isEmpty()) ApiUrl.getInstance().setDomain(domain);
        PRDownloader.initialize(getApplicationContext());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
    }
}
