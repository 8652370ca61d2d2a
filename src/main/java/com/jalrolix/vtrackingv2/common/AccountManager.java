/*
 * Holds the signed-in session as static state: an access token cached in memory and mirrored to
 * preferences under "ACCESS_TOKEN", the current user stored there as JSON, and an admin flag kept
 * only in memory. The other saved values (user data, contact tree, login username, remember-login
 * flag) are plain preference reads and writes that default to an empty string or false. removeData
 * blanks the token and user entry and also resets CarManager's static vehicle lists, its dashboard
 * and Common's search type. signOut relies on that to drop cached fleet data before reopening
 * LoginActivity.
 */
package com.jalrolix.vtrackingv2.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.GetDashboardInfo.DashboardResponse;
import com.jalrolix.vtrackingv2.model.vos.UserInfo;
import com.jalrolix.vtrackingv2.presenter.activities.LoginActivity;

public class AccountManager {

    /**
     * Exists only in memory and starts false in each process; setAdmin writes it, and isAdmin and
     * getTypeNoti read it.
     */
    private static boolean ROLE_ADMIN = false;

    /**
     * Overwritten by each getCurrentUser call, which always re-reads preferences instead of
     * returning this cached value.
     */
    private static UserInfo currentUser ;

    /**
     * Starts empty in every process, so the persisted token is only seen after
     * getAccessToken(context) or one of the setters has run.
     */
    private static String sAccessToken = "";


    /**
     * Returns the in-memory cache only, with no preference lookup, so it is "" until a token has
     * been loaded or set.
     */
    public static String getAccessToken() {
        return sAccessToken;
    }

    public static String getAccessToken(Context context) {
        // Loads lazily on the first call with an empty cache; if nothing is stored either, the
        // cache stays "" and later calls read preferences again.
        if (sAccessToken == null || sAccessToken.isEmpty()) {
            sAccessToken = PreferencesHelper.readString(context, "ACCESS_TOKEN",
                "");
        }
        return sAccessToken;
    }

    public static void setAccess_tokenV2(Context context, String access_token) {
        // The old key is removed only when a token is already cached; the write below then stores
        // the new one either way.
        if (sAccessToken != null && !sAccessToken.isEmpty()) {
            PreferencesHelper.removeKey(context, "ACCESS_TOKEN");
        }
        PreferencesHelper.writeString(context, "ACCESS_TOKEN", access_token);
        sAccessToken = access_token;
    }

    public static void setAccess_token(Context context, String access_token) {
        PreferencesHelper.writeString(context, "ACCESS_TOKEN", access_token);
        sAccessToken = access_token;
    }

    public static void saveAccessTokenLogin(Context context, String access_token) {
        PreferencesHelper.writeString(context, "ACCESS_TOKEN", access_token);
        sAccessToken = access_token;
    }

    public static void rememberLogin(Context context) {
        PreferencesHelper.writeString(context, "ACCESS_TOKEN", sAccessToken);
    }

    public static void saveUserData(Context context, String data) {
        PreferencesHelper.writeString(context, "USER_DATA", data);
    }

    public static String getSavedUserData(Context context) {
        return PreferencesHelper.readString(context, "USER_DATA", "");
    }

    public static String getSavedUserRoles(Context context) {
        return PreferencesHelper.readString(context, "ROLE_DATA", "");
    }

    public static void saveContactTree(Context context, String data) {
        PreferencesHelper.writeString(context, "CONTACT_DATA", data);
    }

    public static String getSavedContactTree(Context context) {
        return PreferencesHelper.readString(context, "CONTACT_DATA", "");
    }


    public static void saveUsernameLogin(Context context, String username) {
        PreferencesHelper.writeString(context, "USERNAMELOGIN", username);
    }

    public static String getUsernameLogin(Context context) {
        return PreferencesHelper.readString(context, "USERNAMELOGIN", "");
    }

    public static void saveLogin(Context context, boolean saveLogin) {

        PreferencesHelper.writeBoolean(context, "SAVELOGIN", saveLogin);
    }

    public static boolean checkIsSaveLogin(Context context) {

        return PreferencesHelper.readBoolean(context, "SAVELOGIN", false);
    }


    public static void removeData(Context context) {
        PreferencesHelper.writeString(context, Common.USER_INFOR, "");
        PreferencesHelper.writeString(context, "ACCESS_TOKEN", "");
        sAccessToken = "";
        Common.CURRENT_SEARCH_TYPE = 0;
        CarManager.sListCarRegistrationNumber.clear();
        CarManager.sListVehicles.clear();
        CarManager.cars.clear();
        CarManager.sDashboardResponse = new DashboardResponse();
        PreferencesHelper.writeBoolean(context, "IS_ADMIN", false);
    }

    public static void signOut(Context context) {
        // The username is read before removeData blanks the stored user, then handed to the login
        // screen under Common.USER_NAME.
        String username = AccountManager.getCurrentUser(context).getUsername();
        removeData(context);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(Common.USER_NAME, username);
        Log.e("logout", "signOut:  run");
        // The context must be an Activity or the casts throw; finishAffinity closes this task's
        // activities before the login screen starts in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Activity) context).finishAffinity();
        ((Activity) context).startActivity(intent);
    }

    public static UserInfo getCurrentUser(Context context) {
        Gson gson = new Gson();
        String userJson = PreferencesHelper.readString(context, Common.USER_INFOR, "");
        // Gson gives null for an empty string, so a missing stored user yields a default UserInfo
        // marked with isNewTenant 1.
        currentUser = gson.fromJson(userJson, UserInfo.class);
        if (currentUser == null) {
            currentUser = new UserInfo();
            currentUser.setIsNewTenant(1);
        }
        return currentUser;
    }

    public static void setCurrentUser(Context context, UserInfo currentUser) {
        AccountManager.currentUser = currentUser;
        // Stored under the same USER_INFOR key that getCurrentUser parses and removeData blanks.
        PreferencesHelper
            .writeString(context, Common.USER_INFOR, new Gson().toJson(currentUser));
    }

    public static void setAdmin(boolean isAdmin) {
        ROLE_ADMIN = isAdmin;
    }

    public static boolean isAdmin() {
        return ROLE_ADMIN;
    }

    /**
     * Maps the admin flag to 1 and everyone else to 0.
     */
    public static int getTypeNoti(){
        if (isAdmin()){
            return 1;
        } else {
            return 0;
        }
    }
}
