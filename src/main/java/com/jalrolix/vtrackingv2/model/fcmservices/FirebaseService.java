/*
 * Receives Firebase Cloud Messaging messages and shows each notification payload as a system
 * notification. Tapping the notification opens a link taken from the message body, or a link from
 * a string resource when that entry is empty. On Android O and later it first registers the
 * channel the notification is posted to. Every notification uses the same id, so a new message
 * replaces the one already shown.
 */
package com.jalrolix.vtrackingv2.model.fcmservices;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;

import java.util.List;

public class FirebaseService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // getNotification returns null for data-only messages. sendNotification then builds the
        // notification with an empty title and body.
        sendNotification(remoteMessage.getNotification());
    }

    private void sendNotification(RemoteMessage.Notification notification) {
        String content = "";
        String title = "";
        String url;

        // Title and body are copied only when both are present. If either is missing, both stay
        // empty strings.
        if (notification != null && notification.getBody() != null && notification.getTitle() != null) {
            content = notification.getBody();
            title = notification.getTitle();
        }
        List<String> list = NetworkUtil.pullLinks(content);
        // Uses only the first entry of the list that NetworkUtil.pullLinks returns for the body.
        url = list.get(0);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An empty entry makes the tap open the link stored in the content_link string resource.
        if (url.isEmpty()) {
            intent.setData(Uri.parse(getString(R.string.content_link)));
        } else {
            intent.setData(Uri.parse(url));
        }

        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0, so a tap opens
        // the newest link. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0 /* Request code */, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This id must match the one given to the builder below, or the notification is not shown
        // on Android O and later.
        String channelId = "NOTIFICATION_CHANNEL_ID";
        // Channels exist only from API 26. Creating one that already exists updates only its name
        // and description, so this runs safely on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManagerCompat;
            notificationManagerCompat = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId, "Survey", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("vtracking survey");
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManagerCompat.createNotificationChannel(channel);
        }

        // On Android O and later the channel settings decide sound and importance. setSound and
        // setLights take effect only on earlier versions.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(content))
                        .setSound(defaultSoundUri)
                        .setLights(Color.GREEN, 1500, 1000)
                        .setContentIntent(pendingIntent);


        // The fixed id 38 makes each message replace the previous notification instead of
        // stacking.
        notificationManager.notify(38 /* ID of notification */, notificationBuilder.build());

    }


    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        // Logs the send error's message under the "MAPMAP" tag.
        Log.d("MAPMAP", e.getMessage());
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }


    private void wakeUpScreen() {
        // If the screen is off, a full wake lock with ACQUIRE_CAUSES_WAKEUP turns it on, and a
        // separate partial lock keeps the CPU running.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();

        Log.e("screen on......", "" + isScreenOn);
        if (!isScreenOn) {
            @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
            // Both locks are taken with a 10000 ms timeout, so they release themselves after ten
            // seconds without an explicit release call.
            wl.acquire(10000);
            @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
            wl_cpu.acquire(10000);
        }
    }
}
