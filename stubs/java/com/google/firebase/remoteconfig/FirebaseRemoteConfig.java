/* Stand-in for Firebase Remote Config (firebase-config, not served by any registry here). There is no Remote
   Config server: a fetch takes the in-app defaults (set from an XML resource in the standard
   <defaultsMap><entry><key/><value/></entry></defaultsMap> form) as the fetched values, and activate makes
   them the active values that getString reads. Tasks are play-services-tasks Tasks, already complete.
   The Context comes from FirebaseApp when one is initialised, otherwise from the running Application
   (ActivityThread.currentApplication(), which Robolectric also sets). */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig sInstance;

    private final Context mContext;
    private final Map<String, String> mDefaults = new HashMap<>();
    private Map<String, String> mFetched = null;
    private final Map<String, String> mActive = new HashMap<>();
    private long mLastFetchElapsed = -1;
    private FirebaseRemoteConfigSettings mSettings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        mContext = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig(findApplicationContext());
        }
        return sInstance;
    }

    private static Context findApplicationContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialised) {
            // No FirebaseApp: fall back to the process's Application below.
        }
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? null : ((Context) app).getApplicationContext();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Reads the defaults from the XML resource; keys already set are replaced. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        if (mContext == null) {
            return Tasks.forException(new IllegalStateException("No application context to read the defaults from"));
        }
        XmlResourceParser parser = mContext.getResources().getXml(resourceId);
        try {
            Map<String, String> defaults = readDefaults(parser);
            synchronized (this) {
                mDefaults.clear();
                mDefaults.putAll(defaults);
            }
            return Tasks.forResult(null);
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        } finally {
            parser.close();
        }
    }

    private static Map<String, String> readDefaults(XmlPullParser parser) throws XmlPullParserException, IOException {
        Map<String, String> defaults = new HashMap<>();
        String tag = null;
        String key = null;
        String value = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
                if ("entry".equals(tag)) {
                    key = null;
                    value = null;
                }
            } else if (event == XmlPullParser.END_TAG) {
                if ("entry".equals(parser.getName()) && key != null) {
                    defaults.put(key, value == null ? "" : value);
                }
                tag = null;
            } else if (event == XmlPullParser.TEXT && tag != null) {
                if ("key".equals(tag)) {
                    key = parser.getText().trim();
                } else if ("value".equals(tag)) {
                    value = parser.getText();
                }
            }
            event = parser.next();
        }
        return defaults;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            mSettings = settings;
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches (the defaults, there being no server; a fetch within the minimum interval reuses the last one)
     * and activates them. The result is true when the active values changed.
     */
    public Task<Boolean> fetchAndActivate() {
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            long interval = mSettings.getMinimumFetchIntervalInSeconds() * 1000L;
            if (mFetched == null || mLastFetchElapsed < 0 || now - mLastFetchElapsed >= interval) {
                mFetched = new HashMap<>(mDefaults);
                mLastFetchElapsed = now;
            }
            boolean changed = !mActive.equals(mFetched);
            if (changed) {
                mActive.clear();
                mActive.putAll(mFetched);
            }
            return Tasks.forResult(changed);
        }
    }

    /** The active value of the key, else its default, else "". */
    public synchronized String getString(String key) {
        String value = mActive.get(key);
        if (value == null) {
            value = mDefaults.get(key);
        }
        return value == null ? "" : value;
    }
}
