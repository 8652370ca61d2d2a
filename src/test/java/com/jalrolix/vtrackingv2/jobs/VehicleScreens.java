package com.jalrolix.vtrackingv2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.jalrolix.vtrackingv2.AppRunner;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.presenter.activities.DetailActivity;
import com.jalrolix.vtrackingv2.presenter.fragments.MapFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the vehicle job tests do on the app's screens: sign in, pick a vehicle in the quick panel, wait, read dialogs. */
final class VehicleScreens {
    static final String HOST = "http://127.0.0.1:18441";

    private VehicleScreens() {
    }

    /** Signs in and returns the main screen once its map shows the user's vehicles. */
    static FragmentActivity signIn(String user) throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn(user, "Abc@12345");
        MapFragment map = find(main.getSupportFragmentManager(), MapFragment.class);
        assertTrue("vehicles on the map", waitFor(() -> map.getMap() != null && !map.getMap().getMarkers().isEmpty(), 10));
        while (AppRunner.nextStarted() != null) {
            // the main screen's media permission request
        }
        return main;
    }

    /**
     * Zooms the map in on the vehicle (as one does to pick it out of a group), taps its marker, checks the quick
     * panel shows it, taps the panel's button and starts the detail screen that button opens.
     */
    static Activity openFromPanel(FragmentActivity main, String plate, int button) throws Exception {
        GoogleMap map = find(main.getSupportFragmentManager(), MapFragment.class).getMap();
        Vehicle vehicle = CarManager.getVehicleByRegistrationNo(plate);
        LatLng at = new LatLng(vehicle.getLatitude(), vehicle.getLongitude());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(at, 16));
        AppRunner.idle(Duration.ofMillis(200));
        Marker marker = null;
        for (Marker m : map.getMarkers()) {
            if (distance(m.getPosition(), at) < 1e-7) {
                marker = m;
            }
        }
        assertNotNull(plate + " has its marker", marker);
        map.clickMarker(marker);
        AppRunner.idle(Duration.ofMillis(300));
        assertEquals(plate, ((TextView) main.findViewById(R.id.tv_bien_so_xe)).getText().toString());
        main.findViewById(button).performClick();
        Intent intent = AppRunner.nextStarted();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        return AppRunner.start(intent);
    }

    /** Lets the phone's clock run (100 ms a step) while the stand-in answers, until the condition holds. */
    static boolean waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            AppRunner.idle(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(30);
        }
        return condition.getAsBoolean();
    }

    static double distance(LatLng a, LatLng b) {
        return Math.hypot(a.latitude - b.latitude, a.longitude - b.longitude);
    }

    /** The first fragment of the class under the manager, its children included. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> cls) {
        List<Fragment> todo = new ArrayList<>(manager.getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            if (f.isAdded()) {
                todo.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }

    /** A platform dialog fragment (the app's older pickers) shown on the activity. */
    static <T extends android.app.Fragment> T findPlatform(Activity activity, Class<T> cls) {
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** The texts of the dialog shown last, or "" when none is showing. */
    static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        texts(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** All texts under the view, one a line. */
    static String texts(View view, StringBuilder sb) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), sb);
            }
        }
        return sb.toString();
    }

    /** Taps the agree button of the app's alert or confirmation shown last. */
    static void agree() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View button = root.findViewById(R.id.dialog_alert_agree);
        if (button == null) {
            button = root.findViewById(R.id.dialog_confirmation_agree);
        }
        button.performClick();
        AppRunner.idle(Duration.ofMillis(100));
    }

    /** The row's view, after scrolling the list to it as a finger would. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRunner.idle(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps a date field of the app's time dialog and picks the day in the date picker it opens. */
    static void pickDate(View dialogView, int field, Calendar day) {
        dialogView.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle(Duration.ofMillis(100));
    }

    /** Taps a time field of the app's time dialog and sets the time in the time picker it opens. */
    static void pickTime(View dialogView, int field, int hour, int minute) {
        dialogView.findViewById(field).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle(Duration.ofMillis(100));
    }

    static Calendar yesterday() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        return day;
    }

    /**
     * The phone's media player plays what the stand-in serves as video: Robolectric's player needs to be told
     * which data sources it can play, so each one is checked against the stand-in first.
     */
    static void playVideosServedByTheStandIn() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String url = ReflectionHelpers.getField(source, "dataSource");
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                boolean video = c.getResponseCode() == 200 && String.valueOf(c.getContentType()).startsWith("video/");
                c.disconnect();
                return video ? new ShadowMediaPlayer.MediaInfo(600_000, 0) : null;
            } catch (Exception e) {
                return null;
            }
        });
    }

    /**
     * GET (body null) or POST of JSON on the stand-in, as any client would, with the gateway's key header that
     * the main API asks for; returns the answer's text.
     */
    static String http(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("X-Gravitee-Api-Key", "test");
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
