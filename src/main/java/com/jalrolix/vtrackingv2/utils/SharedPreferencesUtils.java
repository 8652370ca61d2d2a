/*
 * Stores notification settings and login values in one private SharedPreferences file. Lists are
 * saved as Gson JSON strings and read back through a TypeToken. A missing key reads as the empty
 * string, which every list getter turns into a new empty list. Keys for the time list and the two
 * default flags end in the current user's username, so each account keeps its own. The day list,
 * id lists, username and password are shared by all accounts.
 */
package com.jalrolix.vtrackingv2.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.ItemDialogSetupNotification;
import com.jalrolix.vtrackingv2.model.ItemSetupNotification;
import com.jalrolix.vtrackingv2.model.vos.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPreferencesUtils {
  /**
   * Every key lives in this one file, so keys must stay distinct; reading a boolean from a key
   * that holds a string throws ClassCastException.
   */
  private static final String SHARE_NAME = "Setup_Time";

  /**
   * User "u1" saves under "KEY_VALUE_LIST_TIME_u1", so the getter sees this list only while the
   * same user is current.
   */
  public static void setValueSettingTime(Context context, ArrayList<ItemSetupNotification> itemSetupNotifications) {
    UserInfo userInfo = AccountManager.getCurrentUser(context);
    Gson gson = new Gson();
    String json = gson.toJson(itemSetupNotifications);
    setStringValue(context, "KEY_VALUE_LIST_TIME_" + userInfo.getUsername(), json);
  }

  public static ArrayList<ItemSetupNotification> getValueSettingTime(Context context) {
    UserInfo userInfo = AccountManager.getCurrentUser(context);
    Gson gson = new Gson();
    String beanListString = getStringValue(context, "KEY_VALUE_LIST_TIME_" + userInfo.getUsername());
    // Nothing saved yet reads as "", so callers get an empty list rather than null.
    if (beanListString.isEmpty()) {
      return new ArrayList<>();
    } else {
      Type type = new TypeToken<ArrayList<ItemSetupNotification>>() {
      }.getType();
      // Gson builds an ArrayList for a declared ArrayList type, so the cast holds. A null list
      // saved earlier is stored as JSON "null", and reading it back returns null here.
      List<ItemSetupNotification> setupNotifications = gson.fromJson(beanListString, type);
      return (ArrayList<ItemSetupNotification>) setupNotifications;
    }
  }

  /**
   * This key has no username, so every account shares one day list.
   */
  public static void setValueListDayEdit(Context context, ArrayList<ItemDialogSetupNotification> itemDialogSetupNotification) {
    Gson gson = new Gson();
    String json = gson.toJson(itemDialogSetupNotification);
    setStringValue(context, "KEY_VALUE_LIST_DAY", json);
  }

  public static ArrayList<ItemDialogSetupNotification> getValueListDayEdit(Context context) {
    Gson gson = new Gson();
    String beanListString = getStringValue(context, "KEY_VALUE_LIST_DAY");
    if (beanListString.isEmpty()) {
      return new ArrayList<>();
    } else {
      Type type = new TypeToken<ArrayList<ItemDialogSetupNotification>>() {
      }.getType();
      List<ItemDialogSetupNotification> setupNotifications = gson.fromJson(beanListString, type);
      return (ArrayList<ItemDialogSetupNotification>) setupNotifications;
    }
  }

  public static void setValueListIdDay(Context context, ArrayList<String> idDay) {
    Gson gson = new Gson();
    String json = gson.toJson(idDay);
    setStringValue(context, "KEY_VALUE_ID_DAY", json);
  }

  /**
   * Reads the list written by the method of the same name above; the two differ only in their
   * parameters.
   */
  public static ArrayList<String> setValueListIdDay(Context context) {
    Gson gson = new Gson();
    String beanListString = getStringValue(context, "KEY_VALUE_ID_DAY");
    if (beanListString.isEmpty()) {
      return new ArrayList<>();
    } else {
      Type type = new TypeToken<ArrayList<String>>() {
      }.getType();
      List<String> setupNotifications = gson.fromJson(beanListString, type);
      return (ArrayList<String>) setupNotifications;
    }
  }

  public static void setValueListIdContent(Context context, ArrayList<String> idContent) {
    Gson gson = new Gson();
    String json = gson.toJson(idContent);
    setStringValue(context, "KEY_VALUE_ID_CONTENT", json);
  }

  /**
   * Same pairing as the id-day methods, under its own key.
   */
  public static ArrayList<String> setValueListIdContent(Context context) {
    Gson gson = new Gson();
    String beanListString = getStringValue(context, "KEY_VALUE_ID_CONTENT");
    if (beanListString.isEmpty()) {
      return new ArrayList<>();
    } else {
      Type type = new TypeToken<ArrayList<String>>() {
      }.getType();
      List<String> setupNotifications = gson.fromJson(beanListString, type);
      return (ArrayList<String>) setupNotifications;
    }
  }

  public static void setValueUserName(Context context, String username) {
    setStringValue(context, "KEY_VALUE_USER_NAME", username);
  }

  public static String getValueUserName(Context context) {
    return getStringValue(context, "KEY_VALUE_USER_NAME");
  }

  /**
   * Kept as the plain string given, under a key shared by all accounts.
   */
  public static void setValuePass(Context context, String pass) {
    setStringValue(context, "KEY_VALUE_PASS", pass);
  }

  public static String getValuePass(Context context) {
    return getStringValue(context, "KEY_VALUE_PASS");
  }


  private static String getStringValue(Context pContext, String key) {
    return pContext.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE).getString(key, "");
  }

  /**
   * apply() updates the in-memory values at once, so a read right after sees the new value. It
   * writes the file in the background and reports no failure.
   */
  private static void setStringValue(Context pContext, String key, String value) {
    SharedPreferences settings = pContext.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
    Editor editor = settings.edit();
    editor.putString(key, value);
    editor.apply();
  }


  /**
   * Reads a second default time list under a fixed key not tied to any user; an absent key gives
   * an empty list.
   */
  public static ArrayList<ItemSetupNotification> getTwoDefaultValueSettingTime(Context context) {
    Gson gson = new Gson();
    String beanListString = getStringValue(context, "KEY_TWO_VALUE_DEFAULT_LIST_TIME");
    if (beanListString.isEmpty()) {
      return new ArrayList<>();
    } else {
      Type type = new TypeToken<ArrayList<ItemSetupNotification>>() {
      }.getType();
      List<ItemSetupNotification> setupNotifications = gson.fromJson(beanListString, type);
      return (ArrayList<ItemSetupNotification>) setupNotifications;
    }
  }

  /**
   * Prefix of a per-user flag key; for user "u1" the key is "setting_push_11_u1".
   */
  private static final String SETTING_PUSH_11 = "setting_push_11_";

  public static boolean getSettingDefault11h(Context context) {
    UserInfo userInfo = AccountManager.getCurrentUser(context);
    return getBooleanValue(context, SETTING_PUSH_11 + userInfo.getUsername(), false);
  }

  /**
   * Only ever stores true; nothing in this class sets the flag back to false, so once set it stays
   * set for that user.
   */
  public static void setSettingDefault11h(Context context) {
    UserInfo userInfo = AccountManager.getCurrentUser(context);
    setBooleanValue(context, SETTING_PUSH_11 + userInfo.getUsername(), true);
  }

  private static final String SETTING_PUSH_17 = "setting_push_17_";

  /**
   * Follows the 11h flag's pattern and reads false until its setter has run for the current user.
   */
  public static boolean getSettingDefault17h(Context context) {
    UserInfo userInfo = AccountManager.getCurrentUser(context);
    return getBooleanValue(context, SETTING_PUSH_17 + userInfo.getUsername(), false);
  }

  public static void setSettingDefault17h(Context context) {
    UserInfo userInfo = AccountManager.getCurrentUser(context);
    setBooleanValue(context, SETTING_PUSH_17 + userInfo.getUsername(), true);
  }

  /**
   * Returns defaultValue when the key has never been written.
   */
  private static boolean getBooleanValue(Context pContext, String key, boolean defaultValue) {
    return pContext.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);

  }

  private static void setBooleanValue(Context pContext, String key, boolean value) {
    SharedPreferences settings = pContext.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
    Editor editor = settings.edit();
    editor.putBoolean(key, value);
    editor.apply();

  }
}
