/*
 * Exercises the vehicle screens reached from the quick panel on the main map. These are the
 * information sheet for two kinds of account, the top-up form with its captcha, journey replay
 * with playback and a point list, and the camera snapshot grid with a full-screen view. Shared
 * steps come from VehicleScreens: signing in, opening a screen from the panel, picking dates and
 * times, and polling. This class adds helpers that read row text, count route points and status
 * markers on the GoogleMap, run the replay clock task by task, and send synthetic touch events.
 * Some checks read the backend directly, such as the captcha it currently holds for the session's
 * access token.
 */
package com.jalrolix.vtrackingv2.jobs;

import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.agree;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.find;
import static com.jalrolix.vtrackingv2.jobs.VehicleScreens.findPlatform;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.tabs.TabLayout;
import com.jalrolix.vtrackingv2.AppRunner;
import com.jalrolix.vtrackingv2.AppTestRunner;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.presenter.activities.DetailJourneyActivity;
import com.jalrolix.vtrackingv2.presenter.activities.ShowFullImageActivity;
import com.jalrolix.vtrackingv2.presenter.dialogs.ChoseTimeJourneyDialogv2;
import com.jalrolix.vtrackingv2.presenter.fragments.HistoryFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.MapFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.RechareAndRequestUnblockDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.util.Calendar;

/**
 * The vehicle's detail screen: info sheet with SIM or package, top-up, journey replay and camera
 * snapshots, from sign-in through the quick panel's buttons, against the stand-in backend.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class VehicleJobsDetailTest {
    /**
     * Plate of the first customer's car; the sheet, replay and camera tests all open it.
     */
    private static final String CAR = "29C-123.45";

    @Test
    public void detailShowsSimBalancesAndTopUpEndsUnpaid() throws Exception {
        FragmentActivity main = signIn("customer1"); // an old tenant's customer
        Activity detail = openFromPanel(main, CAR, R.id.iv_chi_tiet);
        RecyclerView sheet = detail.findViewById(R.id.fragment_detail_recyclerview);
        // The sheet is ready when its adapter reports exactly 25 rows for this account, and the
        // fixed positions read below index into that layout.
        assertTrue(waitFor(() -> sheet.getAdapter() != null && sheet.getAdapter().getItemCount() == 25, 5));
        assertTrue(text(sheet, 2).contains("Nguyễn Văn An"));
        assertTrue(text(sheet, 3).contains(CAR));
        assertTrue(text(sheet, 6).contains("860000000000001"));
        assertTrue(text(sheet, 18).contains(main.getString(R.string.account_information)));
        // Row 19 is polled rather than read at once, because the SIM number can arrive after the
        // row count has already reached 25.
        assertTrue(waitFor(() -> text(sheet, 19).contains("0981000001"), 5));
        assertTrue(text(sheet, 20).contains("đ"));
        assertTrue(text(sheet, 21).contains("SMS"));
        assertTrue(text(sheet, 22).contains("MB"));

        // Row 24 holds the recharge button, and its form is found by type as
        // RechareAndRequestUnblockDialogFragment.
        row(sheet, 24).findViewById(R.id.item_sim_infor_button_recharge).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        View form = findPlatform(detail, RechareAndRequestUnblockDialogFragment.class).getView();
        ImageView captcha = form.findViewById(R.id.item_sim_infor_captcha_image);
        EditText card = form.findViewById(R.id.item_sim_infor_card_id_text);
        EditText code = form.findViewById(R.id.item_sim_infor_captcha_text);
        assertEquals(main.getString(R.string.enter_captcha), code.getHint().toString());
        View send = form.findViewById(R.id.dialog_request_unblock_recharge);
        assertTrue("a captcha shows", waitFor(() -> captcha.getDrawable() != null, 5));

        send.performClick();
        // Sending with both fields empty must be refused with the required-information message.
        assertTrue(latestDialogText().contains(main.getString(R.string.required_information)));
        agree();

        String token = AccountManager.getAccessToken();
        // Reads the captcha the backend issued for this session's token, so the test can enter a
        // wrong code first and the right one later.
        String shown = AppRunner.backend().currentCaptcha(token);
        card.setText("123456789012");
        // Picks a code that surely differs from the shown one: 22222 if the shown code is 11111,
        // otherwise 11111.
        code.setText(shown.equals("11111") ? "22222" : "11111");
        // The first drawable is kept so that the next wait can prove, by identity, that a new
        // captcha image replaced it.
        Object firstImage = captcha.getDrawable();
        send.performClick();
        assertTrue(waitFor(() -> latestDialogText().contains(main.getString(R.string.capcha_incorrect)), 5));
        assertTrue("a new captcha", waitFor(() -> captcha.getDrawable() != null && captcha.getDrawable() != firstImage, 5));
        agree();

        // A wrong code makes a new captcha appear, so the current code is read from the backend
        // again rather than reused.
        code.setText(AppRunner.backend().currentCaptcha(token));
        send.performClick();
        // With a valid card number and captcha, the only expected outcome is the recharge-failure
        // text, because billing reports the account unpaid.
        assertTrue("billing answers unpaid", waitFor(() -> latestDialogText().contains(main.getString(R.string.recharge_fail)), 5));
    }

    @Test
    public void detailOfANewTenantsCarShowsItsPackageAndEndDate() throws Exception {
        FragmentActivity main = signIn("customer2");
        Activity detail = openFromPanel(main, "51C-888.01", R.id.iv_chi_tiet);
        RecyclerView sheet = detail.findViewById(R.id.fragment_detail_recyclerview);
        // This account's car has a shorter sheet of 22 rows, with package information where the
        // first account shows SIM balances.
        assertTrue(waitFor(() -> sheet.getAdapter() != null && sheet.getAdapter().getItemCount() == 22, 5));
        assertTrue(text(sheet, 18).contains(main.getString(R.string.information_of_package)));
        assertTrue(waitFor(() -> text(sheet, 19).contains("Camera"), 5));
        Calendar end = Calendar.getInstance();
        // The expected end date is the current day moved 245 days forward and formatted as
        // dd/MM/yyyy, so the check depends on the day the test runs.
        end.add(Calendar.DAY_OF_MONTH, 245);
        // The row text doubles as the failure message, so a mismatch shows the date that was
        // actually displayed.
        assertTrue(text(sheet, 21), text(sheet, 21).contains(new SimpleDateFormat("dd/MM/yyyy").format(end.getTime())));
    }

    @Test
    public void journeyReplayDrawsTheRoutePlaysItAndListsItsPoints() throws Exception {
        FragmentActivity main = signIn("customer1");
        FragmentActivity detail = (FragmentActivity) openFromPanel(main, CAR, R.id.iv_lo_trinh);
        // The route is drawn in a MapFragment nested in HistoryFragment's child fragment manager,
        // so both are found by type.
        HistoryFragment history = find(detail.getSupportFragmentManager(), HistoryFragment.class);
        View screen = history.getView();
        GoogleMap map = find(history.getChildFragmentManager(), MapFragment.class).getMap();
        RecyclerView periods = screen.findViewById(R.id.fragment_history_recyclerview);

        // 1 h at first, then 8 h and 24 h: each draws a longer route with the stand-in's stops on it.
        int[] points = new int[3];
        for (int i = 0; i < 3; i++) {
            // Period 0 is already in effect when the screen opens, so only rows 1 and 2 are
            // tapped; each wait records the new point count and requires it to exceed the previous
            // one.
            if (i > 0) {
                row(periods, i).findViewById(R.id.item_history_layout_period).performClick();
            }
            int before = i == 0 ? 0 : points[i - 1];
            // An effectively final copy of i, for use inside the lambda.
            int n = i;
            assertTrue(waitFor(() -> (points[n] = routePoints(map)) > before, 10));
        }
        // The 24-hour route must show more than 10 status markers.
        assertTrue(stopMarkers(map) > 10);

        // A chosen range: yesterday 08:00 to 10:00.
        row(periods, 3).findViewById(R.id.item_history_layout_period).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        View times = findPlatform(detail, ChoseTimeJourneyDialogv2.class).getView();
        assertEquals(main.getString(R.string.history_filter_time_title), text(times, R.id.view_history_time_filter_text_title));
        pickDate(times, R.id.view_history_time_filter_text_from_date, yesterday());
        pickTime(times, R.id.view_history_time_filter_text_from_time, 8, 0);
        pickTime(times, R.id.view_history_time_filter_text_to_time, 10, 0);
        times.findViewById(R.id.view_history_time_filter_button_agree).performClick();
        // The replay clock showing the range start is taken as the sign that the chosen route has
        // loaded.
        assertTrue(waitFor(() -> "08:00:00".equals(text(screen, R.id.view_journey_update_time_text_time)), 10));
        int chosen = routePoints(map);
        // The two-hour route must be a real one of more than 100 points, yet shorter than the
        // 24-hour route.
        assertTrue(chosen > 100 && chosen < points[2]);
        assertTrue(stopMarkers(map) >= 1);

        // Play, pause and speed move the car along the route: a step a point (30 s of the route), 700 ms each at 1x.
        View play = screen.findViewById(R.id.view_history_layout_play);
        TextView clock = screen.findViewById(R.id.view_journey_update_time_text_time);
        play.performClick();
        // At 1x, 3500 ms gives 5 steps of 700 ms, or 150 s of route; the accepted 120 to 180
        // allows one step either way.
        int atNormalSpeed = routeSecondsPlayedIn(clock, 3500);
        assertTrue(atNormalSpeed >= 120 && atNormalSpeed <= 180);
        play.performClick(); // pause
        // While paused, no task moves the clock, so zero route seconds pass.
        assertEquals(0, routeSecondsPlayedIn(clock, 3500));
        View speed = screen.findViewById(R.id.view_history_seekbar_layout_speed);
        // Two taps step the speed to 4x, which is checked through its label.
        speed.performClick();
        speed.performClick();
        assertEquals("4x", text(screen, R.id.view_history_seekbar_text_speed).trim().toLowerCase());
        play.performClick();
        // At 4x the same 3500 ms should cover about four times as much route; requiring at least
        // three times leaves room for step boundaries.
        assertTrue("four times as fast", routeSecondsPlayedIn(clock, 3500) >= 3 * atNormalSpeed);
        assertTrue(((SeekBar) screen.findViewById(R.id.view_history_seekbar_progress)).getProgress() > 10);

        // The detail list: every point, each with its address on a tap.
        screen.findViewById(R.id.fragment_history_layout_detail_journey).performClick();
        // Takes the next intent the app asked to start and starts it explicitly, so the list
        // activity can be checked.
        Intent open = AppRunner.nextStarted();
        assertEquals(DetailJourneyActivity.class.getName(), open.getComponent().getClassName());
        Activity list = AppRunner.start(open);
        RecyclerView rows = list.findViewById(R.id.view_detail_journey_recyclerview);
        // The list has one row per drawn point, matching the polyline count of the chosen range.
        assertEquals(chosen, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        TextView address = first.findViewById(R.id.item_detail_journey_text_address);
        // The placeholder shown before a tap; the wait below requires it to be replaced by a
        // non-empty address.
        String prompt = address.getText().toString();
        first.findViewById(R.id.item_detail_journey_layout_address).performClick();
        assertTrue(waitFor(() -> !address.getText().toString().isEmpty() && !address.getText().toString().equals(prompt), 5));
        assertTrue(address.getText().toString(), address.getText().toString().contains("Hà Nội"));
    }

    @Test
    public void cameraSnapshotsPageOnScrollAndOpenFullScreen() throws Exception {
        FragmentActivity main = signIn("customer1");
        FragmentActivity detail = (FragmentActivity) openFromPanel(main, CAR, R.id.iv_chi_tiet);
        TabLayout tabs = detail.findViewById(R.id.activity_detail_tablayout);
        // Tab index 3 opens the camera grid.
        tabs.getTabAt(3).select();
        AppRunner.idle(Duration.ofMillis(300));
        RecyclerView grid = detail.findViewById(R.id.fragment_camera_recyclerview_camera);

        // Yesterday 08:00 to 12:00: 16 moments of 4 cameras, 8 pictures a page.
        detail.findViewById(R.id.fragment_camera_txt_datetime).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        ChoseTimeJourneyDialogv2 shown = findPlatform(detail, ChoseTimeJourneyDialogv2.class);
        View times = shown.getView();
        assertEquals(main.getString(R.string.history_filter_time_camera_title), text(times, R.id.view_history_time_filter_text_title));
        // re-created from its saved state (as after a rotation), it keeps the camera title
        ChoseTimeJourneyDialogv2 again = new ChoseTimeJourneyDialogv2();
        again.setArguments(shown.getArguments());
        again.setInitialSavedState(detail.getFragmentManager().saveFragmentInstanceState(shown));
        again.show(detail.getFragmentManager(), "");
        AppRunner.idle(Duration.ofMillis(300));
        assertEquals(main.getString(R.string.history_filter_time_camera_title), text(again.getView(), R.id.view_history_time_filter_text_title));
        // The copy is dismissed so that the later steps act on the first dialog's views.
        again.dismiss();
        pickDate(times, R.id.view_history_time_filter_text_from_date, yesterday());
        pickTime(times, R.id.view_history_time_filter_text_from_time, 8, 0);
        pickTime(times, R.id.view_history_time_filter_text_to_time, 12, 0);
        times.findViewById(R.id.view_history_time_filter_button_agree).performClick();
        // The first page has 8 items, and the first row shows 12:00, the end of the range, so the
        // newest moment comes first.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 8 && texts(row(grid, 0), new StringBuilder()).contains("12:00"), 10));
        // More content must lie below the visible rows before the scroll to the end can ask for
        // the next page.
        assertTrue(waitFor(() -> grid.canScrollVertically(1), 10));
        for (int i = 0; i < 8; i++) {
            assertFalse(texts(row(grid, i), new StringBuilder()).isEmpty());
        }
        // Scrolling to the top first makes the 5000 px drag start from a known position.
        grid.scrollToPosition(0);
        AppRunner.idle(Duration.ofMillis(100));
        grid.scrollBy(0, 5000); // a swipe up to the end
        // The second page brings the total to 8 + 8 = 16.
        assertTrue("the next page", waitFor(() -> grid.getAdapter().getItemCount() == 16, 10));

        // Position 9 lies on the second page, which shows that its pictures load too.
        View picture = row(grid, 9);
        ImageView image = picture.findViewById(R.id.item_detail_journey_image_camera1);
        assertTrue(waitFor(() -> image.getDrawable() != null, 10));
        picture.findViewById(R.id.item_detail_journey_layout_container1).performClick();
        Intent open = AppRunner.nextStarted();
        assertEquals(ShowFullImageActivity.class.getName(), open.getComponent().getClassName());
        // Tapping the first camera slot passes exactly one picture URL.
        assertEquals(1, open.getStringArrayListExtra("camera_url").size());
        Activity full = AppRunner.start(open);
        ViewPager pager = full.findViewById(R.id.activity_show_full_viewpager);
        ImageView photo = pager.findViewById(R.id.item_sliding_image);
        assertTrue(waitFor(() -> photo.getDrawable() != null, 10));

        tap(photo);
        tap(photo); // a double tap turns the picture
        // The double tap asks for landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, full.getRequestedOrientation());
        swipeDown(photo); // a swipe closes it
        // The downward swipe finishes the activity.
        assertTrue(full.isFinishing());
    }

    /**
     * Runs the phone's clock for the given time, task by task (a running animation moves the clock by itself, so an
     * idle of a fixed length can run much longer), and returns how far the replay's clock moved meanwhile, in seconds.
     */
    private static int routeSecondsPlayedIn(TextView clock, long ms) {
        // The replay clock shows HH:mm:ss, which parses directly as a LocalTime.
        LocalTime from = LocalTime.parse(clock.getText());
        long end = SystemClock.uptimeMillis() + ms;
        // Tasks run one at a time while the next task has a nonzero scheduled time at or before
        // the deadline, so a self-rescheduling animation moves the clock only to each task's due
        // time.
        while (SystemClock.uptimeMillis() < end && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() != 0
                && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() <= end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // For example, 08:00:00 before and 08:02:30 after gives 150.
        return (int) java.time.Duration.between(from, LocalTime.parse(clock.getText())).getSeconds();
    }

    /** The texts of the list's row at the position. */
    private static String text(RecyclerView list, int position) {
        View row = row(list, position);
        // texts() appends every text inside the row to the builder and returns the result.
        return row == null ? "" : texts(row, new StringBuilder());
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The points of the whole route the replay drew (its widest polyline). */
    private static int routePoints(GoogleMap map) {
        int most = 0;
        for (Polyline line : map.getPolylines()) {
            // Takes the largest point count among all polylines on the map.
            most = Math.max(most, line.getState().getPoints().size());
        }
        return most;
    }

    /** The status markers (stop, park, signal, GPS, speed) on the replayed route. */
    private static int stopMarkers(GoogleMap map) {
        int n = 0;
        for (Marker marker : map.getMarkers()) {
            // Only markers with a z-index below 100 are counted; any marker drawn at 100 or higher
            // is left out.
            if (marker.getState().getZIndex() < 100) {
                n++;
            }
        }
        return n;
    }

    private static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        // A down and an up at the view's centre, 30 ms apart, make one tap; two calls in a row
        // make a double tap.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, x, y, 0));
        AppRunner.idle(Duration.ofMillis(150));
    }

    private static void swipeDown(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The swipe starts 100 px from the top and moves 100 px every 10 ms, ending at 600 after
        // 60 ms, a fast downward fling.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, 100 + i * 100, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, 600, 0));
        AppRunner.idle(Duration.ofMillis(300));
    }
}
