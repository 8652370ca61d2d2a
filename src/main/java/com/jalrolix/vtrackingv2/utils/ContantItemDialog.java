/*
 * Builds the fixed option lists for the notification setup dialogs and two default notification
 * settings. Each list method returns a new ArrayList of ItemDialogSetupNotification entries in a
 * fixed display order. The last constructor argument carries the checked state. It is taken from a
 * selection string or forced to true. Day entries use ids 2 to 7 for Monday to Saturday and 1 for
 * Sunday, and content entries use ids 0 to 6. The default settings write the content ids as the
 * string "6,2,1,0,5,4,3", which checks every entry when passed to getItemSetupContentDialog.
 */
package com.jalrolix.vtrackingv2.utils;

import android.content.Context;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.ItemDialogSetupNotification;
import com.jalrolix.vtrackingv2.model.ItemSetupNotification;
import com.jalrolix.vtrackingv2.model.vos.UserInfo;

import java.util.ArrayList;

/**
 * Holds only static factories and keeps no state between calls, so each call hands back a list the
 * caller owns and may change.
 */
public class ContantItemDialog {
    /**
     * A weekday is checked when daySelected contains its id digit as a plain substring, so "2,4"
     * checks Monday and Wednesday and the separators play no part. A null daySelected throws
     * NullPointerException at the first contains call.
     */
    public static  ArrayList<ItemDialogSetupNotification> getItemSetupTimeDialog(Context application, String daySelected) {
        ArrayList<ItemDialogSetupNotification> dayOfWeekList = new ArrayList<>();
        dayOfWeekList.add(new ItemDialogSetupNotification(R.string.text_monday,"2", R.drawable.ic_check_setup_notification, false, 2,daySelected.contains("2")));
        dayOfWeekList.add(new ItemDialogSetupNotification(R.string.text_tuesday,"3", R.drawable.ic_check_setup_notification, false, 3,daySelected.contains("3")));
        dayOfWeekList.add(new ItemDialogSetupNotification(R.string.text_wednesday,"4", R.drawable.ic_check_setup_notification, false, 4,daySelected.contains("4")));
        dayOfWeekList.add(new ItemDialogSetupNotification(R.string.text_thursday,"5", R.drawable.ic_check_setup_notification, false, 5,daySelected.contains("5")));
        dayOfWeekList.add(new ItemDialogSetupNotification(R.string.text_friday,"6", R.drawable.ic_check_setup_notification, false, 6,daySelected.contains("6")));
        dayOfWeekList.add(new ItemDialogSetupNotification(R.string.text_saturday,"7", R.drawable.ic_check_setup_notification, false, 7,daySelected.contains("7")));
        // Sunday differs from the other days. Its second argument is the localized text_sun string
        // rather than a digit, and it is checked only when daySelected contains "CN", never by its
        // id 1.
        dayOfWeekList.add(new ItemDialogSetupNotification(R.string.text_sunday,application.getResources().getString(R.string.text_sun), R.drawable.ic_check_setup_notification, false, 1,daySelected.contains("CN")));
        return dayOfWeekList;
    }

    /**
     * Entries follow the order labelled text_all_vehicles, text_parked, text_stopped,
     * text_running, text_over_speed, text_lost_gps and text_lost_gprs, with ids 6, 2, 1, 0, 5, 4
     * and 3. Each is checked when idGroup contains that digit; for example "2,5" checks the parked
     * and over speed entries.
     */
    public static ArrayList<ItemDialogSetupNotification> getItemSetupContentDialog(Context application, String idGroup) {

        ArrayList<ItemDialogSetupNotification> itemContent = new ArrayList<>();
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_car_all, R.string.text_all_vehicles, 6, R.drawable.ic_check_setup_notification, true, idGroup.contains("6")));
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_parking_car, R.string.text_parked, 2, R.drawable.ic_check_setup_notification, true, idGroup.contains("2")));
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_stopped_setup_notification, R.string.text_stopped, 1, R.drawable.ic_check_setup_notification, true, idGroup.contains("1")));
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_car_running, R.string.text_running, 0, R.drawable.ic_check_setup_notification, true, idGroup.contains("0")));
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_speed_car, R.string.text_over_speed, 5, R.drawable.ic_check_setup_notification, true, idGroup.contains("5")));
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_gps_car, R.string.text_lost_gps, 4, R.drawable.ic_check_setup_notification, true, idGroup.contains("4")));
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_no_gps_car, R.string.text_lost_gprs, 3, R.drawable.ic_check_setup_notification, true, idGroup.contains("3")));
        return itemContent;
    }


    /**
     * Gives the same seven day entries as getItemSetupTimeDialog but with every one checked.
     * Sunday carries the literal "CN" instead of the localized text.
     */
    public static ArrayList<ItemDialogSetupNotification> getItemSetupContentDialogDaily(Context application, String idGroup) {

        ArrayList<ItemDialogSetupNotification> itemContent = new ArrayList<>();
        itemContent.add(new ItemDialogSetupNotification(R.string.text_monday,"2", R.drawable.ic_check_setup_notification, false, 2,true));
        itemContent.add(new ItemDialogSetupNotification(R.string.text_tuesday,"3", R.drawable.ic_check_setup_notification, false, 3,true));
        itemContent.add(new ItemDialogSetupNotification(R.string.text_wednesday,"4", R.drawable.ic_check_setup_notification, false, 4,true));
        itemContent.add(new ItemDialogSetupNotification(R.string.text_thursday,"5", R.drawable.ic_check_setup_notification, false, 5,true));
        itemContent.add(new ItemDialogSetupNotification(R.string.text_friday,"6", R.drawable.ic_check_setup_notification, false, 6,true));
        itemContent.add(new ItemDialogSetupNotification(R.string.text_saturday,"7", R.drawable.ic_check_setup_notification, false, 7,true));
        itemContent.add(new ItemDialogSetupNotification(R.string.text_sunday,"CN", R.drawable.ic_check_setup_notification, false, 1,true));
        return itemContent;
    }
    /**
     * Mirrors getItemSetupContentDialog entry for entry, with every item forced to checked. This
     * gives the all-selected state without needing an id string.
     */
    public static ArrayList<ItemDialogSetupNotification> getItemSetupContentDialogNull(Context application, String idGroup) {

        ArrayList<ItemDialogSetupNotification> itemContent = new ArrayList<>();
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_car_all, R.string.text_all_vehicles, 6, R.drawable.ic_check_setup_notification, true, true));
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_parking_car, R.string.text_parked, 2, R.drawable.ic_check_setup_notification, true, true));
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_stopped_setup_notification, R.string.text_stopped, 1, R.drawable.ic_check_setup_notification, true, true));
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_car_running, R.string.text_running, 0, R.drawable.ic_check_setup_notification, true, true));
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_speed_car, R.string.text_over_speed, 5, R.drawable.ic_check_setup_notification, true, true));
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_gps_car, R.string.text_lost_gps, 4, R.drawable.ic_check_setup_notification, true, true));
        itemContent.add(new ItemDialogSetupNotification(R.drawable.ic_no_gps_car, R.string.text_lost_gprs, 3, R.drawable.ic_check_setup_notification, true, true));
        return itemContent;
    }

    /**
     * Default daily setting whose first two strings are "11" and "00". "6,2,1,0,5,4,3" lists the
     * content ids in dialog order, and "2,3,4,5,6,7,1," lists the Monday-to-Sunday day ids with a
     * trailing comma. The label text names the same content types in the same order. Each call
     * takes a fresh id from IdGenerator.generateUniqueId.
     */
    public static ItemSetupNotification getSettingDefault11h(Context application) {
        UserInfo me = AccountManager.getCurrentUser(application);
        ItemSetupNotification settingByDevice = new ItemSetupNotification("11", "00", "Daily", "All, Parking, Stopped, Running, Overspeed, Lost GPS, Lost GPRS",
            false,
            IdGenerator.generateUniqueId(), "6,2,1,0,5,4,3", 7, "2,3,4,5,6,7,1,");
        // The user name comes from the account that AccountManager.getCurrentUser returns at the
        // moment of the call.
        settingByDevice.setUserName(me.getUsername());
        return settingByDevice;
    }


    /**
     * Same as getSettingDefault11h except the first string is "17". Keep the id, day and label
     * strings of both defaults in step when changing either.
     */
    public static ItemSetupNotification getSettingDefault17h(Context application) {
        UserInfo me = AccountManager.getCurrentUser(application);
        ItemSetupNotification settingByDevice = new ItemSetupNotification("17", "00", "Daily", "All, Parking, Stopped, Running, Overspeed, Lost GPS, Lost GPRS",
            false,
            IdGenerator.generateUniqueId(), "6,2,1,0,5,4,3", 7, "2,3,4,5,6,7,1,");
        settingByDevice.setUserName(me.getUsername());
        return settingByDevice;
    }
}
