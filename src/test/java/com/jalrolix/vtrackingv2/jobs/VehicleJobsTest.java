/*
 * Exercises the supervision map and the live and recorded camera screens, each opened from the
 * quick panel after sign-in through VehicleScreens. The tests watch the app through the GoogleMap,
 * the shadow WebView, toasts, dialogs and the intents it starts. Some also call the backend over
 * HTTP, to fetch the live player page and to ask for the state of an FTP upload task. The playback
 * test turns on video serving before sign-in, then follows the clip list, playback and two
 * downloads, one of them cancelled, until a file lands in Downloads.
 */
package com.jalrolix.vtrackingv2.jobs;

import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.agree;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.distance;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.find;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.findPlatform;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.http;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.latestDialogText;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.openFromPanel;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.pickDate;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.pickTime;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.row;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.signIn;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.texts;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.waitFor;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.yesterday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrolix.vtrackingv2.AppRunner;
import com.jalrolix.vtrackingv2.AppTestRunner;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.networkservices.ApiUrl;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DownloadVideoManager;
import com.jalrolix.vtrackingv2.presenter.dialogs.ChoseTimeJourneyDialogv2;
import com.jalrolix.vtrackingv2.presenter.dialogs.DialogPlayVideoFrament;
import com.jalrolix.vtrackingv2.presenter.fragments.MapFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SupervisorFragment;
import com.potyvideo.library.AndExoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * The vehicle's live and recorded camera: from sign-in through the quick panel's buttons, against the
 * stand-in backend.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class VehicleJobsTest {
    /**
     * Car with a camera package.
     */
    private static final String CAMERA_CAR = "29C-123.45";
    /**
     * The car's device id, which the player URL, the file names and the upload status requests
     * carry.
     */
    private static final String CAMERA_IMEI = "860000000000001";

    @Test
    public void superviseFollowsTheVehicleAndTheCallButtonDials() throws Exception {
        FragmentActivity main = signIn("customer1");
        // Each moving car of the stand-in stops 10 minutes an hour (29C at :50-:60, 29B at :30-:40): take one that drives now.
        long minute = System.currentTimeMillis() / 60000 % 60;
        // Minute of the hour from epoch milliseconds; the window 28 to 41 covers 29B's stop with a
        // two-minute margin, so 29C is taken then, e.g. 29C at minute 35 and 29B at minute 45.
        String plate = minute >= 28 && minute < 42 ? CAMERA_CAR : "29B-246.80";
        Activity detail = openFromPanel(main, plate, R.id.iv_giam_sat);

        SupervisorFragment supervisor = find(((FragmentActivity) detail).getSupportFragmentManager(), SupervisorFragment.class);
        MapFragment mapFragment = find(supervisor.getChildFragmentManager(), MapFragment.class);
        // Ready once the map exists and shows exactly one marker, the followed car.
        assertTrue(waitFor(() -> mapFragment.getMap() != null && mapFragment.getMap().getMarkers().size() == 1, 10));
        GoogleMap map = mapFragment.getMap();
        Marker car = map.getMarkers().get(0);
        LatLng first = car.getPosition();
        // The camera starts centred on the car, within 1e-6 in distance()'s measure.
        assertTrue(distance(first, map.getCameraPosition().target) < 1e-6);
        assertFalse(((TextView) detail.findViewById(R.id.fragment_supervisor_text_address)).getText().toString().isEmpty());

        Thread.sleep(3000); // the car drives on; the screen asks again every 10 s
        // Waiting up to 15 s covers the next 10 s poll; the marker must move more than 1e-5 from
        // its first position.
        assertTrue("the marker moves", waitFor(() -> distance(car.getPosition(), first) > 1e-5, 15));
        AppRunner.idle(Duration.ofSeconds(10)); // the 10 s move animation ends
        // Still one marker, so the same marker object moved rather than a new one being added.
        assertEquals(1, map.getMarkers().size());
        assertTrue("the map follows the car", distance(car.getPosition(), map.getCameraPosition().target) < 1e-6);

        // The right toolbar button starts a chooser with the dial intent wrapped inside it as
        // EXTRA_INTENT.
        detail.findViewById(R.id.toolbar_button_right).performClick();
        Intent chooser = AppRunner.nextStarted();
        Intent dial = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected number comes from the Vehicle JSON in the detail screen's vehicle_infor
        // extra.
        String phone = new Gson().fromJson(detail.getIntent().getStringExtra("vehicle_infor"), Vehicle.class).getPhoneNo();
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void liveCameraLoadsThePlayerOfTheOnlineDevice() throws Exception {
        FragmentActivity main = signIn("customer1");
        Activity detail = openFromPanel(main, CAMERA_CAR, R.id.iv_live);
        WebView web = detail.findViewById(R.id.wv_stream);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 10));
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must point at the player host, name the device by IMEI and carry a jsession made
        // of word characters; the URL itself is the failure message.
        assertTrue(url, url.startsWith(ApiUrl.HOST_PLAYER) && url.contains("devIdno=" + CAMERA_IMEI) && url.matches(".*jsession=\\w+.*"));

        // What the web view fetches: the stand-in's live player for that device and session.
        String page = http(url, null);
        assertTrue(page, page.contains(CAMERA_CAR) && page.contains("<canvas"));
        // Reports full load progress to the chrome client by hand, after which the stream, the
        // video frame and the close control must all become visible.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(waitFor(() -> web.getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.rl_video).getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.ll_close).getVisibility() == View.VISIBLE, 6));
    }

    /** The licence check (no camera package: nothing plays), an offline device, and refused time ranges. */
    @Test
    public void cameraNeedsThePackageAndAnOnlineDeviceAndAValidRange() throws Exception {
        FragmentActivity main = signIn("customer1");
        // The upgrade message expected for a car without a camera package.
        String upgrade = main.getString(R.string.upgrade_package);

        // 29H has no camera package, so both live view and playback show the upgrade message.
        Activity live = openFromPanel(main, "29H-111.22", R.id.iv_live);
        assertTrue(waitFor(() -> latestDialogText().contains(upgrade), 3));
        agree();
        Activity playback = openFromPanel(main, "29H-111.22", R.id.iv_video);
        assertTrue(waitFor(() -> latestDialogText().contains(upgrade), 3));
        agree();
        // Tapping the stream view again shows the message again, and afterwards no URL has been
        // loaded.
        live.findViewById(R.id.view_video_stream).performClick();
        assertTrue(latestDialogText().contains(upgrade));
        agree();
        AppRunner.idle(Duration.ofSeconds(3));
        assertNull(shadowOf((WebView) live.findViewById(R.id.wv_stream)).getLastLoadedUrl());
        // Playback never offers its time dialog for this car.
        assertNull(findPlatform(playback, ChoseTimeJourneyDialogv2.class));

        Activity offline = openFromPanel(main, "29B-246.80", R.id.iv_live);
        String notWorking = main.getString(R.string.device_not_wroking);
        // 29B is offline: a toast reports that the device is not working, and no stream URL is
        // loaded.
        assertTrue(waitFor(() -> notWorking.equals(ShadowToast.getTextOfLatestToast()), 10));
        assertNull(shadowOf((WebView) offline.findViewById(R.id.wv_stream)).getLastLoadedUrl());

        // Recorded video: a start after the end is refused in place, and nothing is asked of the server.
        Activity video = openFromPanel(main, CAMERA_CAR, R.id.iv_video);
        assertTrue(waitFor(() -> findPlatform(video, ChoseTimeJourneyDialogv2.class) != null, 3));
        View times = findPlatform(video, ChoseTimeJourneyDialogv2.class).getView();
        assertEquals(main.getString(R.string.history_filter_time_title),
                ((TextView) times.findViewById(R.id.view_history_time_filter_text_title)).getText().toString());
        pickDate(times, R.id.view_history_time_filter_text_from_date, yesterday());
        pickTime(times, R.id.view_history_time_filter_text_from_time, 11, 0);
        // The range runs from 11:00 to 10:00 on the same day, so its end comes before its start.
        pickTime(times, R.id.view_history_time_filter_text_to_time, 10, 0);
        times.findViewById(R.id.view_history_time_filter_button_agree).performClick();
        AppRunner.idle(Duration.ofSeconds(2));
        TextView error = times.findViewById(R.id.view_history_time_filter_text_error);
        assertTrue(error.isShown());
        assertEquals(main.getString(R.string.time_range_invalid), error.getText().toString());
        // The time dialog stays open, and no player fragment tagged "dialog" is added.
        assertNotNull(findPlatform(video, ChoseTimeJourneyDialogv2.class));
        assertNull(((FragmentActivity) video).getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void videoPlaybackListsClipsByChannelPlaysAndDownloads() throws Exception {
        // Set before sign-in so that playable clips are available when the player loads them.
        VehicleScreens.playVideosServedByTheStandIn();
        FragmentActivity main = signIn("customer1");
        FragmentActivity detail = (FragmentActivity) openFromPanel(main, CAMERA_CAR, R.id.iv_video);
        assertTrue(waitFor(() -> findPlatform(detail, ChoseTimeJourneyDialogv2.class) != null, 3));
        View times = findPlatform(detail, ChoseTimeJourneyDialogv2.class).getView();
        pickDate(times, R.id.view_history_time_filter_text_from_date, yesterday());
        pickTime(times, R.id.view_history_time_filter_text_from_time, 9, 0);
        pickTime(times, R.id.view_history_time_filter_text_to_time, 10, 0);
        times.findViewById(R.id.view_history_time_filter_button_agree).performClick();

        // After a valid range from 09:00 to 10:00 yesterday, the player opens as a fragment tagged
        // "dialog".
        assertTrue(waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("dialog") != null, 10));
        DialogPlayVideoFrament player = (DialogPlayVideoFrament) detail.getSupportFragmentManager().findFragmentByTag("dialog");
        View screen = player.getView();
        RecyclerView all = screen.findViewById(R.id.rv_all);
        assertTrue(waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() > 0, 5));

        // The tabs All, CH1..CH4 split the clips by channel.
        TabLayout tabs = screen.findViewById(R.id.pv_tab_layout);
        assertEquals(5, tabs.getTabCount());
        // Tab ch (1 to 4) maps to lists[ch - 1] and titles[ch - 1]; tab 0 is All.
        int[] lists = {R.id.rv_ch1, R.id.rv_ch2, R.id.rv_ch3, R.id.rv_ch4};
        int[] titles = {R.string.ch1, R.string.ch2, R.string.ch3, R.string.ch4};
        int sum = 0;
        for (int ch = 1; ch <= 4; ch++) {
            assertEquals(main.getString(titles[ch - 1]), tabs.getTabAt(ch).getText().toString());
            tabs.getTabAt(ch).select();
            AppRunner.idle(Duration.ofMillis(300));
            RecyclerView list = screen.findViewById(lists[ch - 1]);
            int count = list.getAdapter().getItemCount();
            assertTrue(count > 0);
            for (int i = 0; i < count; i++) {
                // Every row on a channel tab must show that channel's label, e.g. CH2 on tab 2.
                assertEquals("CH" + ch, ((TextView) row(list, i).findViewById(R.id.chn)).getText().toString());
            }
            sum += count;
        }
        // The four channel lists split All exactly: their counts add up to its count.
        assertEquals(all.getAdapter().getItemCount(), sum);
        tabs.getTabAt(0).select();
        AppRunner.idle(Duration.ofMillis(300));

        // A tapped clip plays.
        View clip = row(all, 1);
        // Row 1 is played, while rows 0 and 2 are used for the downloads below.
        String chn = ((TextView) clip.findViewById(R.id.chn)).getText().toString();
        clip.performClick();
        AndExoPlayerView video = screen.findViewById(R.id.andExoPlayerView);
        AppRunner.idle(Duration.ofMillis(300));
        // The player's texts must include the clip's channel label followed by a space.
        assertTrue(texts(video, new StringBuilder()).contains(chn + " "));
        // The player view's third child holds the controls, and their first child starts playback.
        ViewGroup controls = (ViewGroup) video.getChildAt(2);
        controls.getChildAt(0).performClick(); // play
        assertTrue("the clip plays", waitFor(() -> video.getPlayerView().getPlayer().isPlaying(), 5));

        // Download: the stand-in prepares the file, the app follows it and saves it under Downloads ...
        File downloads = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        row(all, 0).findViewById(R.id.pr_bar).performClick();
        // ... and a second one is cancelled while the stand-in prepares it.
        row(all, 2).findViewById(R.id.pr_bar).performClick();
        // Download managers are read from the static holder on SupervisorFragment.
        List<DownloadVideoManager> downloading = SupervisorFragment.getDataVideoPlay().getDownloadVideoManagers();
        // Waits until both downloads are listed and the second has a sequence id, which the cancel
        // check below needs.
        assertTrue(waitFor(() -> downloading.size() == 2 && !downloading.get(1).getSeqUpload().isEmpty(), 5));
        String cancelled = downloading.get(1).getSeqUpload();
        // Yesterday as year-month-day with dashes, the begintime that the status request names.
        String day = String.format("%1$tY-%1$tm-%1$td", yesterday());
        screen.findViewById(R.id.ic_download).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        // The progress list sits in the latest platform dialog, with one row per download.
        RecyclerView progress = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_download);
        assertEquals(2, progress.getAdapter().getItemCount());
        // Tapping the second row must ask whether to stop that download.
        row(progress, 1).performClick();
        assertTrue(latestDialogText().contains(main.getString(R.string.stop_download_video_dialog)));
        agree();
        // The status request names the device and the cancelled sequence for yesterday.
        String status = "{\"param\":{\"devIdno\":\"" + CAMERA_IMEI + "\",\"lstSeq\":[{\"seq\":\"" + cancelled + "\",\"begintime\":\"" + day + "\"}]}}";
        // taskStatus gives -1 on any failure, so the wait simply polls again until the backend
        // reports 3 for the cancelled task.
        assertTrue("the stand-in hears of the cancel", waitFor(() -> taskStatus(status) == 3, 5));

        String done = main.getString(R.string.download_success);
        // Up to 40 s covers the 15 s preparation plus the transfer itself.
        assertTrue("the file is ready after 15 s and downloaded", waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()), 40));
        // File names start with "video" plus the IMEI and end in .mp4; finding exactly one means
        // the cancelled clip saved nothing.
        File[] files = downloads.listFiles((dir, name) -> name.startsWith("video" + CAMERA_IMEI) && name.endsWith(".mp4"));
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 1000);
        // The first row shows its done mark.
        assertEquals(View.VISIBLE, row(all, 0).findViewById(R.id.imgDoneDownLoad).getVisibility());
    }

    /** The stand-in's state of an FTP upload task, as UpdateStatusUploadFTP reports it. */
    private static int taskStatus(String request) {
        try {
            // Posts the request JSON to the replay host and reads
            // d.FTPUploadFile.infos[0].taskStatus from the reply.
            JsonObject answer = new Gson().fromJson(http(ApiUrl.HOST_REPLAY_VIDEO + "UpdateStatusUploadFTP", request), JsonObject.class);
            return answer.getAsJsonObject("d").getAsJsonObject("FTPUploadFile").getAsJsonArray("infos").get(0)
                    .getAsJsonObject().get("taskStatus").getAsInt();
        } catch (Exception e) {
            // Any network failure, parse failure or missing field gives -1, which lets a polling
            // caller simply try again.
            return -1;
        }
    }
}
