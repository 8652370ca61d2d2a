/*
 * Static helpers that read, write and remove typed values in the context's default
 * SharedPreferences, alongside a set of key-name constants. Every method reaches the store through
 * getPreferences. Every write takes a fresh editor from getEditor and saves that one change at
 * once, so no two writes share a transaction. Most readers and writers first check the context:
 * with a null context a write does nothing, and a read returns the type's zero value (false, 0,
 * "", 0f, 0L) instead of the caller's default.
 */
package com.jalrolix.vtrackingv2.model.preferenceshelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

public class PreferencesHelper {

    public static final String PREF_NAME = "VTRACKING_APPLICATION";
    public static final int MODE = Context.MODE_PRIVATE;
    public static final String LOGIN = "SAVELOGIN";
    public static final String DATE_LOGIN = "DATE_LOGIN";
    public static final String DOMAIN_SERVER = "DOMAIN_SERVER";
    public static final String CONTACT_TREE_DATA = "CONTACT_DATA";
    public static final String ROLE_ADMIN = "IS_ADMIN";
    public static final String ROLE_DATA = "ROLE_DATA";
    public static final String USERNAMELOGIN = "USERNAMELOGIN";
    public static final String SERVER = "server";
    public static final String CHANGE_PASS = "CHANGE_PASS";
    public static final String USER_DATA = "USER_DATA";
    public static final String ACCESS_TOKEN_V1 = "ACCESS_TOKEN_V1";
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String FIRST_LAUNCH = "FIRST_LAUNCH";
    public static final String SHOW_POPUP = "SHOW_POPUP";
    public static final String SHOW_SURVEY = "SHOW_SURVEY";


    /**
     * Returns the default preferences for the context's package, so every helper here shares one
     * store whatever key names are used.
     */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Unlike removeHoiThoai, this has no null check, so the context must not be null.
     */
    public static void removeKey(Context context, String key) {
        getEditor(context).remove(key).commit();
    }

    /**
     * Each call returns a new editor, and changes made on it are lost unless they are committed or
     * applied.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        if (context != null) {
            getEditor(context).putBoolean(key, value).commit();
        }
    }

    /**
     * Example: readBoolean(null, key, true) returns false, not true, because the null branch
     * ignores defValue.
     */
    public static boolean readBoolean(Context context, String key, boolean defValue) {
        if (context == null) {
            return false;
        }
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        if (context != null) {
            getEditor(context).putInt(key, value).commit();
        }
    }

    public static int readInteger(Context context, String key, int value) {
        if (context == null) {
            return 0;
        }
        return getPreferences(context).getInt(key, value);
    }

    /**
     * commit writes to disk synchronously on the calling thread; its success flag is discarded
     * here.
     */
    public static void writeString(Context context, String key, String value) {
        if (context != null) {
            getEditor(context).putString(key, value).commit();
        }
    }

    /**
     * Same as writeString but uses apply, which updates the in-memory values at once and writes to
     * disk in the background without blocking.
     */
    public static void writeStringV2(Context context, String key, String value) {
        if (context != null) {
            getEditor(context).putString(key, value).apply();
        }
    }

    /**
     * A null context yields "" even when defValue is null.
     */
    public static String readString(Context context, String key, String defValue) {
        if (context == null) {
            return "";
        }
        return getPreferences(context).getString(key, defValue);
    }

    public static void writeFloat(Context context, String key, float value) {
        if (context != null) {
            getEditor(context).putFloat(key, value).commit();
        }
    }

    public static float readFloat(Context context, String key, float value) {
        if (context == null) {
            return 0f;
        }
        return getPreferences(context).getFloat(key, value);
    }

    public static void writeLong(Context context, String key, long value) {
        if (context != null) {
            getEditor(context).putLong(key, value).commit();
        }
    }

    public static long readLong(Context context, String key, long value) {
        if (context == null) {
            return 0L;
        }
        return getPreferences(context).getLong(key, value);
    }

    /**
     * Same removal as removeKey, but skipped when the context is null.
     */
    public static void removeHoiThoai(Context context, String key) {
        if (context != null) {
            getEditor(context).remove(key).commit();
        }
    }

    public static void writeStringSet(Context context, String key, Set<String> value) {
        if (context != null) {
            getEditor(context).putStringSet(key, value).commit();
        }
    }

    /**
     * There is no null check here, unlike the other readers, so a null context is not turned into
     * a default.
     */
    public static Set<String> readStringSet(Context context, String key, Set<String> value) {
        return getPreferences(context).getStringSet(key, value);
    }

    /**
     * Removes every key in the default store, not just those named by the constants above.
     */
    public static void clearAll(Context context) {
        getEditor(context).clear().commit();
    }

}
