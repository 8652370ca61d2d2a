/*
 * Handles a scheduled alarm broadcast for one saved notification setting. onReceive looks up the
 * setting by the id carried in the intent and re-arms the alarm for the same time on the next day.
 * When today is one of the setting's days and the intent's username matches the signed-in user, it
 * calls apiGetListVehicles. That method posts the user's token and ids to the vehicle-list
 * endpoint, counts the returned vehicles for each selected status, and shows a notification
 * listing each status label with its count.
 */
package com.jalrolix.vtrackingv2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.ItemSetupNotification;
import com.jalrolix.vtrackingv2.model.NotifiacationCarInfo;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.ListVehiclesRequest;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.ListVehiclesResponse;
import com.jalrolix.vtrackingv2.model.vos.UserInfo;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.presenter.activities.SplashActivity;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.SharedPreferencesUtils;
import com.jalrolix.vtrackingv2.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class AlarmReceiver extends BroadcastReceiver {

    private AlarmManager alarmManager;
    private Calendar calendar;
    private PendingIntent pendingIntent;
    /**
     * Setting found by onReceive, kept in a field and then handed to setNotificationMore for
     * re-arming.
     */
    private ItemSetupNotification itemSetupNotification;

    @Override
    public void onReceive(Context context, Intent intent) {


        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and it is matched as text against the
        // setting's day list below.
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_WEEK);
        String language = PreferencesHelper.readString(context, "language", Locale.getDefault().getLanguage());
        String statusCar = "";
        String statusDay = "";

        // Extra written by setNotificationMore; it is 0 when absent, which matches only a setting
        // whose id is 0.
        int id = intent.getIntExtra("key_id", 0);

        List<ItemSetupNotification> itemSetupNotifications = SharedPreferencesUtils.getValueSettingTime(context);
        // The first setting with this id wins; if none matches, statusDay and statusCar stay
        // empty, so no notification is built.
        for (int i = 0; i < itemSetupNotifications.size(); i++) {
            if (itemSetupNotifications.get(i).getId() == id) {
                itemSetupNotification = itemSetupNotifications.get(i);
                statusDay = itemSetupNotifications.get(i).getListDayNum();
                statusCar = itemSetupNotifications.get(i).getListCarStatus();
                break;
            }
        }

        String userName = "";
        // Defaults to empty when the extra is missing, so the later comparison with the current
        // user fails instead of throwing.
        if (intent.getStringExtra("key_username") != null) {
            userName = intent.getStringExtra("key_username");
        }
        UserInfo mUserInfo = AccountManager.getCurrentUser(context);

        // sét nhắc nhở cho lần sau nè
        if (itemSetupNotification != null) {
            // Re-arming runs before the day and user checks, so the daily chain continues even on
            // days the setting skips; only a missing setting stops it.
            setNotificationMore(context, itemSetupNotification);
        }


        if (!("".equals(statusDay)) && !("".equals(statusCar)) && userName.equals(mUserInfo.getUsername())) {
// kiểm tra xem cái ngày hiện tại
            if (statusDay.contains(String.valueOf(today))) {
                String[] strings;
                // Label order is fixed: each label's index is the status code used in statusCar,
                // and index 6 stands for all vehicles.
                if (language.equals("vi")) {
                    strings = new String[]{"Đang chạy", "Đã dừng", "Đang đỗ", "Mất GPRS", "Mất GPS", "Quá tốc độ", "Tất cả xe"};

                } else {
                    strings = new String[]{"Running", "Stopped", "Parking", "Lost GPRS", "Lost GPS", "Overspeed", "All"};
                }
                apiGetListVehicles(context, statusCar, id, strings);
            } else {
                Log.d("HUY", "onReceive: không đúng ngày");
            }
        } else {
            Log.d("HUY", "onReceive: null");
        }

    }

    /**
     * Schedules this setting's next exact alarm at its stored hour and minute, one day ahead.
     */
    private void setNotificationMore(Context context, ItemSetupNotification item) {

        calendar = Calendar.getInstance();
        // Moves to tomorrow; Calendar rolls the month and year over, so the 31st becomes the 1st
        // of the next month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);

        // parseInt throws NumberFormatException if the stored hour or minute is not numeric.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item.getTimeHour()));
        calendar.set(Calendar.MINUTE, Integer.parseInt(item.getTimeMin()));
        calendar.set(Calendar.SECOND, 0);

        alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        String status = item.getListCarStatus();
        String day = item.getListDayNum();
        int id = item.getId();

        Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
        intent.putExtra("data", status);
        intent.putExtra("list_day", day);
        intent.putExtra("key_id", id);
        intent.putExtra("key_username", item.getUserName());
        // Using the setting id as the request code keeps one PendingIntent per setting, so
        // re-arming replaces that setting's alarm rather than adding another.
        pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), item.getId(), intent, PendingIntent.FLAG_IMMUTABLE);
        // The date has already been advanced, so this normally does not trip; if the computed time
        // is still before now, it adds another day.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }


        // setExactAndAllowWhileIdle (API 23+) lets the alarm fire during Doze, while older
        // versions use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

    }

    /**
     * Fetches the user's vehicles and posts a summary notification; strings supplies the localized
     * labels, indexed by status code.
     */
    private void apiGetListVehicles(Context context, String finalStatusCar, int id, String[] strings) {
        UserInfo mUserInfo = AccountManager.getCurrentUser(context);
        Log.d("HUY", "onReceive mUserInfo = " + mUserInfo.toString());
        // No request is made without an access token, and nothing is shown in that case.
        if ("".equals(mUserInfo.getAccessToken())) {
            return;
        }
        ListVehiclesRequest vehiclesRequest = new ListVehiclesRequest(mUserInfo.getAccessToken(),
                mUserInfo.getGroupID(), mUserInfo.getUserID(), new ArrayList<>(), "");
        Gson gson = new Gson();
        String json = gson.toJson(vehiclesRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // enqueue runs asynchronously, so the notification appears after onReceive has returned.
        Call<ListVehiclesResponse> call = BaseRequest.primaryEndPointVTracking().getListVehicles(body);
        call.enqueue(new AppCallback<ListVehiclesResponse>(context) {
            @Override
            public void onResponse(Call<ListVehiclesResponse> call, Response<ListVehiclesResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    Log.d("HUY", "onResponse1: " + response.body().getErrorCode());
                    if (response.isSuccessful() && response.body() != null) {

                        // Any error code except 215 proceeds, and a null vehicle list is treated
                        // as empty, which gives zero counts.
                        if (response.body().getErrorCode() != 215) {
                            ArrayList<Vehicle> list = response.body().getListOfVehicle();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            StringBuilder stringBuilder = new StringBuilder();

                            int num;
                            String[] arrCarStatus = finalStatusCar.split(",");
                            List<NotifiacationCarInfo> notifiacationCarInfos = new ArrayList<>();
                            // First pass: each "6" code adds an "All" entry that counts every
                            // returned vehicle, so 5 vehicles give "All: 5".
                            for (String s : arrCarStatus) {
                                if (s.equals("6")) {
                                    NotifiacationCarInfo notifiacationCarInfo = new NotifiacationCarInfo(strings[6] + ": ", list.size());
                                    notifiacationCarInfos.add(notifiacationCarInfo);
                                }
                            }
                            // Second pass: for each other code, counts vehicles whose status as
                            // text equals the code. For example, codes "0,2" and statuses [0,2,0]
                            // give "Running: 2" and "Parking: 1". A non-numeric code or one
                            // outside 0 to 6 makes parseInt or the array lookup throw.
                            for (int j = 0; j < arrCarStatus.length; j++) {

                                NotifiacationCarInfo notifiacationCarInfo;
                                num = 0;
                                if (arrCarStatus[j].equals("6")) {
                                    continue;
                                }
                                for (Vehicle vehicle : list) {
                                    if (arrCarStatus[j].equals("" + vehicle.getStatus())) {
                                        num++;
                                    }
                                }
                                notifiacationCarInfo = new NotifiacationCarInfo(strings[Integer.parseInt(arrCarStatus[j])] + ": ", num);
                                notifiacationCarInfos.add(notifiacationCarInfo);
                            }

                            // The order comes from the comparator that NotifiacationCarInfo itself
                            // provides.
                            Collections.sort(notifiacationCarInfos, new NotifiacationCarInfo());
                            // Joins the entries with newlines, with no newline after the last one.
                            for (int k = 0; k < notifiacationCarInfos.size(); k++) {
                                if (k != notifiacationCarInfos.size() - 1) {
                                    stringBuilder.append(notifiacationCarInfos.get(k).getStatus() + notifiacationCarInfos.get(k).getAmount() + "\n");
                                } else {
                                    stringBuilder.append(notifiacationCarInfos.get(k).getStatus() + notifiacationCarInfos.get(k).getAmount());
                                }

                            }

                            String s = String.valueOf(stringBuilder);
                            Intent intent = new Intent(context, SplashActivity.class);
                            // Tapping the notification opens SplashActivity in a fresh task and
                            // clears any existing one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                            // Posted on channel id "foxandroid"; on Android 8 and later, that
                            // channel must already exist for the notification to appear.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "foxandroid");
                            builder.setSmallIcon(R.mipmap.ic_logo_notification)
                                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                                    .setContentTitle("VTracking")
                                    .setContentText(s)
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(stringBuilder))
                                    .setAutoCancel(true)
                                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                                    .setContentIntent(pendingIntent);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder.setColor(context.getResources().getColor(R.color.red));
                            }
                            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
                            // The notification id equals the setting id, so each setting's newest
                            // summary replaces its previous one.
                            notificationManagerCompat.notify(id, builder.build());
                        }
                    }
                } else {
                    Log.d("HUY", "onResponse: call api không thành công");
                }
            }

            @Override
            public void onFailure(Call<ListVehiclesResponse> call, Throwable t) {
                // Only a missing connection is reported to the user; other failures end silently.
                if (!NetworkUtil.isNetworkConnected(context)) {
                    ViewUtil.showNetWorkAlertDialog(context);
                }
            }
        });
    }
}
