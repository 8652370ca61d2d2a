/*
 * Drives the app's monitoring screens end to end under Robolectric. Every test signs in through
 * AppRunner, and most then call open, which waits until the MapFragment's GoogleMap holds markers
 * and CarManager.sListVehicles is filled. The tests then click, type, tap markers or drag, and
 * check markers, lists, the quick panel, started intents, dialogs and bus events. The helpers
 * share the mMain and mMap fields, so open must run before any helper that reads them. Waiting
 * relies on AppRunner.idle and waitUntil, and markers are matched to vehicles by exact LatLng
 * equality.
 */
package com.jalrolix.vtrackingv2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.AppRunner;
import com.jalrolix.vtrackingv2.AppTestRunner;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.presenter.activities.DetailActivity;
import com.jalrolix.vtrackingv2.presenter.fragments.ListCarFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.MapFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.NotificationDetailFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.NotificationFragment;
import com.jalrolix.vtrackingv2.utils.ViewUtil;

import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Monitoring from the start, signed in as a customer of the stand-in. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MonitoringJobsTest {
    /**
     * Compared with Vehicle.getVehicleState in the icon check; a vehicle in this state must show
     * ic_da_cat_chuyen_new instead of the icon picked by getStatus.
     */
    private static final String SWITCHED = "Đã cắt chuyển 2.0";

    /**
     * Set by signIn, either in open or directly. Every view lookup and fragment search starts from
     * it.
     */
    private Activity mMain;
    /**
     * Taken from MapFragment in open only once it has markers. Helpers that read markers
     * dereference it, so they need open to have run first.
     */
    private GoogleMap mMap;

    // ---------------------------------------------------------------- map

    @Test
    public void vehiclesOnTheMapWithIconsFollowThePollAndSwitchMapType() throws Exception {
        open("customer1");
        // customer1 sees seven vehicles; the later counts (seven markers, eight filter rows
        // summing to seven) rest on this.
        assertEquals(7, CarManager.sListVehicles.size());
        // Zoom first so that each vehicle has its own marker before the one-marker-per-vehicle
        // check.
        zoomIn();
        assertOneMarkerPerVehicleWithItsIcons();

        // Snapshot of marker positions; moved compares the refreshed markers against it.
        List<LatLng> before = new ArrayList<>();
        for (Marker m : mMap.getMarkers()) before.add(m.getPosition());
        Thread.sleep(1100); // the stand-in's positions change every second of real time
        // Ten seconds of scheduler time let the app's periodic poll run. waitUntil then allows for
        // the reply arriving after that.
        AppRunner.idle(Duration.ofSeconds(10));
        assertTrue("a moving vehicle's marker moved", AppRunner.waitUntil(() -> moved(before)));
        // Repeated after the refresh so that redrawn markers must still carry both the type and
        // status colours.
        assertOneMarkerPerVehicleWithItsIcons();

        View toggle = mMain.findViewById(R.id.view_button_zoom_button_change_map);
        // Each click toggles the map type, so two clicks return to MAP_TYPE_NORMAL.
        toggle.performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, mMap.getMapType());
        toggle.performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, mMap.getMapType());
        // The latest dialog is null here because this user gets no notice, unlike customer4 in
        // transferNoticeShowsOnOpeningMonitoring.
        assertNull("no transfer notice for this tenant", ShadowDialog.getLatestDialog());
    }

    // ---------------------------------------------------------------- search and status filter

    @Test
    public void plateSearchShowsOneVehicleAndStatusFilterCountsAndKeepsTheChoice() throws Exception {
        open("customer1");
        mMain.findViewById(R.id.fragment_vtracking_image_search).performClick();
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.fragment_vtracking_rlt_search).getVisibility());

        // the status filter: counts per status, then "switched" unticked
        mMain.findViewById(R.id.fragment_vtracking_filter_img).performClick();
        AppRunner.idle(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.view_filter_ln).getVisibility());
        RecyclerView rows = mMain.findViewById(R.id.view_filter_list);
        // Eight rows: row 0 totals all seven vehicles with the plural string, and rows 1 to 7 hold
        // one status each. Row 7 holds exactly one vehicle, so it uses the singular string.
        assertEquals(8, rows.getChildCount());
        assertEquals("7 " + mMain.getString(R.string.vehicles), text(rows.getChildAt(0), R.id.item_view_filter_text_number));
        assertEquals("1 " + mMain.getString(R.string.vehicle), text(rows.getChildAt(7), R.id.item_view_filter_text_number));
        int sum = 0;
        // Rows 1 to 7 cover every vehicle once, so their leading numbers must add up to the total
        // of 7.
        for (int i = 1; i < 8; i++) {
            sum += Integer.parseInt(text(rows.getChildAt(i), R.id.item_view_filter_text_number).split(" ")[0]);
        }
        assertEquals(7, sum);
        // Unticks row 7, the "switched" status. The transparent backdrop clicked next closes the
        // panel.
        rows.getChildAt(7).findViewById(R.id.item_view_filter_rlt).performClick();
        AppRunner.idle(Duration.ofMillis(200));
        mMain.findViewById(R.id.view_filter_transparent).performClick();
        assertNotEquals(View.VISIBLE, mMain.findViewById(R.id.view_filter_ln).getVisibility());
        zoomIn();
        // 30F-999.88 is the one vehicle in that status, so the map keeps the other six.
        assertPlates(markedPlates(), allPlatesBut("30F-999.88"));

        // the 10 s poll keeps the choice, and so does the panel
        List<LatLng> before = new ArrayList<>();
        for (Marker m : mMap.getMarkers()) before.add(m.getPosition());
        Thread.sleep(1100);
        AppRunner.idle(Duration.ofSeconds(10));
        assertTrue(AppRunner.waitUntil(() -> moved(before)));
        // The filter must survive the poll's redraw, not just the first draw.
        assertPlates(markedPlates(), allPlatesBut("30F-999.88"));
        mMain.findViewById(R.id.fragment_vtracking_filter_img).performClick();
        AppRunner.idle(Duration.ofMillis(200));
        rows = mMain.findViewById(R.id.view_filter_list);
        // Reopening the panel shows row 1 still ticked and row 7 still unticked.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.item_view_filter_img_check).getVisibility());
        assertNotEquals(View.VISIBLE, rows.getChildAt(7).findViewById(R.id.item_view_filter_img_check).getVisibility());
        mMain.findViewById(R.id.view_filter_transparent).performClick();

        // the plate search: pick the suggestion, only that vehicle is shown
        mMain.findViewById(R.id.fragment_vtracking_image_search).performClick();
        // "123.4" is a substring of exactly one plate, 29C-123.45, so the popup offers one
        // suggestion.
        ListView suggestions = type("123.4");
        assertEquals(1, suggestions.getAdapter().getCount());
        assertEquals("29C-123.45", suggestions.getAdapter().getItem(0));
        // Clicks adapter position 0 with no row view, the same as tapping the first suggestion.
        suggestions.performItemClick(null, 0, 0);
        AppRunner.idle(Duration.ofMillis(200));
        Vehicle picked = vehicle("29C-123.45");
        // Picking the suggestion leaves one marker, at the picked vehicle's position. The camera
        // centres there, and the list page shows only that plate.
        assertEquals(1, mMap.getMarkers().size());
        assertEquals(position(picked), mMap.getMarkers().get(0).getPosition());
        assertEquals(position(picked), mMap.getCameraPosition().target);
        assertEquals(List.of("29C-123.45"), listedPlates());
    }

    @Test
    public void listPageRowCentresTheMapAndPullToRefreshReloads() throws Exception {
        open("customer1");
        // The list button switches the pager from page 0 (map) to page 1 (list).
        mMain.findViewById(R.id.view_button_zoom_button_change_list).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        ViewPager pager = mMain.findViewById(R.id.fragment_vtracking_viewpager);
        assertEquals(1, pager.getCurrentItem());
        // With no arguments, allPlatesBut returns every plate, so all seven vehicles are listed.
        assertPlates(listedPlates(), allPlatesBut());

        // a row centres the map on its vehicle
        RecyclerView list = listView();
        // Row 1 is the second visible row; listedPlates scrolls back to 0 so that this index
        // holds.
        View row = list.getChildAt(1);
        Vehicle chosen = vehicle(text(row, R.id.item_list_car_txt_name));
        row.findViewById(R.id.item_list_car_ln).performClick();
        AppRunner.idle(Duration.ofMillis(200));
        // Tapping a row returns the pager to the map, which then shows only that vehicle, centred.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1, mMap.getMarkers().size());
        assertEquals(position(chosen), mMap.getCameraPosition().target);

        // pull to refresh asks the stand-in again (the list's own request leaves out "switched" vehicles)
        mMain.findViewById(R.id.view_button_zoom_button_change_list).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        SwipeRefreshLayout swipe = mMain.findViewById(R.id.fragment_list_car_swipe_layout);
        pullDown(swipe);
        // Six rows after the refresh means seven vehicles minus the one in the "switched" state.
        assertTrue(AppRunner.waitUntil(() -> !swipe.isRefreshing() && listView().getAdapter().getItemCount() == 6));
        assertPlates(listedPlates(), allPlatesBut("30F-999.88"));
    }

    /** Harmless mistake: a plate that matches nothing. */
    @Test
    public void searchWithNoMatchShowsTheNoDataText() throws Exception {
        open("customer1");
        String noData = mMain.getString(R.string.no_data);
        mMain.findViewById(R.id.fragment_vtracking_image_search).performClick();

        // map page: the only suggestion is the no-data text; picking it empties the box and keeps every vehicle
        ListView suggestions = type("77Q");
        assertEquals(1, suggestions.getAdapter().getCount());
        assertEquals(noData, suggestions.getAdapter().getItem(0));
        suggestions.performItemClick(null, 0, 0);
        AppRunner.idle(Duration.ofMillis(200));
        // Picking the no-data item clears the box and applies no filter, so all seven markers
        // remain.
        assertEquals("", this.<TextView>view(R.id.fragment_vtracking_edittext_search).getText().toString());
        zoomIn();
        assertEquals(7, mMap.getMarkers().size());

        // list page: the keyboard's search key with no match shows the no-data text instead of rows
        mMain.findViewById(R.id.view_button_zoom_button_change_list).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        mMain.findViewById(R.id.fragment_vtracking_image_search).performClick();
        TextView box = view(R.id.fragment_vtracking_edittext_search);
        // setText followed by onEditorAction with IME_ACTION_SEARCH acts like the keyboard's
        // search key on the list page.
        box.setText("77Q");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.idle(Duration.ofMillis(200));
        TextView listNoData = listFragment().getView().findViewById(R.id.view_nodata_text);
        assertEquals(View.VISIBLE, listNoData.getVisibility());
        assertEquals(noData, listNoData.getText().toString());
        // The no-data text takes the RecyclerView's place, which becomes GONE rather than merely
        // empty.
        assertEquals(View.GONE, listView().getVisibility());
    }

    // ---------------------------------------------------------------- quick panel

    @Test
    public void markerTapShowsTheQuickPanelWhoseButtonsOpenTheDetailTabs() throws Exception {
        open("customer1");
        zoomIn();
        Vehicle car = vehicle("29C-123.45");
        mMap.clickMarker(markerOf(car));
        AppRunner.idle(Duration.ofMillis(300));
        // The quick panel shows and the tab layout hides; the panel's fields are filled from the
        // tapped vehicle.
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.view_vtracking_bottom).getVisibility());
        assertEquals(View.GONE, mMain.findViewById(R.id.fragment_home_tablayout).getVisibility());
        assertEquals("29C-123.45", text(mMain, R.id.tv_bien_so_xe));
        // The timestamp must read as two digits/two digits/four digits, then hh:mm:ss, for example
        // 05/03/2024 14:07:09.
        assertTrue(text(mMain, R.id.tv_ngay_gio).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(car.getAddress(), text(mMain, R.id.tv_dia_chi));
        assertFalse(text(mMain, R.id.tv_trang_thai).isEmpty());
        assertFalse(text(mMain, R.id.tv_velocity).isEmpty());

        // The order matches the tab index sent as DetailActivity.KEY_TAB: button 0 sends tab 0,
        // and so on up to 4.
        int[] buttons = {R.id.iv_giam_sat, R.id.iv_chi_tiet, R.id.iv_lo_trinh, R.id.iv_video, R.id.iv_live};
        Intent route = null;
        for (int tab = 0; tab < buttons.length; tab++) {
            // Visibility is checked on the parent, because the ln_ containers are what gets
            // hidden.
            assertEquals(View.VISIBLE, ((View) mMain.findViewById(buttons[tab]).getParent()).getVisibility());
            mMain.findViewById(buttons[tab]).performClick();
            Intent intent = AppRunner.nextStarted();
            assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tab, intent.getIntExtra(DetailActivity.KEY_TAB, -1));
            // The vehicle travels as Gson JSON in the "vehicle_infor" extra, and its plate must
            // survive the round trip.
            assertEquals("29C-123.45", new Gson().fromJson(intent.getStringExtra("vehicle_infor"), Vehicle.class).getRegistrationNo());
            // The route intent (tab 2) is kept and started to check that DetailActivity opens its
            // pager at page 2.
            if (tab == 2) route = intent;
        }
        Activity detail = AppRunner.start(route);
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.activity_detail_viewpager)).getCurrentItem());
        detail.finish();

        // a vehicle without a video recorder: no video or camera buttons
        mMap.clickMarker(markerOf(vehicle("30A-678.90")));
        AppRunner.idle(Duration.ofMillis(300));
        assertEquals("30A-678.90", text(mMain, R.id.tv_bien_so_xe));
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.ln_lo_trinh).getVisibility());
        assertEquals(View.GONE, mMain.findViewById(R.id.ln_video).getVisibility());
        assertEquals(View.GONE, mMain.findViewById(R.id.ln_live).getVisibility());
    }

    /** Rule check: a user without the route/video/camera permissions gets only supervise and detail. */
    @Test
    public void quickPanelHidesTheButtonsTheUserMayNotUse() throws Exception {
        // customer3 lacks the route, video and camera permissions, so its panel keeps only the
        // supervise and detail containers.
        open("customer3");
        zoomIn();
        mMap.clickMarker(markerOf(vehicle("29C-123.45")));
        AppRunner.idle(Duration.ofMillis(300));
        assertEquals("29C-123.45", text(mMain, R.id.tv_bien_so_xe));
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.ln_giam_sat).getVisibility());
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.ln_chi_tiet).getVisibility());
        assertEquals(View.GONE, mMain.findViewById(R.id.ln_lo_trinh).getVisibility());
        assertEquals(View.GONE, mMain.findViewById(R.id.ln_video).getVisibility());
        assertEquals(View.GONE, mMain.findViewById(R.id.ln_live).getVisibility());
    }

    // ---------------------------------------------------------------- notifications

    @Test
    public void bellCountsUnreadAndTheInboxMarksOneAndThenAllRead() throws Exception {
        open("customer3"); // its own read marks: no other test reads this user's inbox
        TextView count = view(R.id.tv_count_noti);
        // The bell's text is trimmed before comparing and shows the unread count, here 3.
        assertTrue(AppRunner.waitUntil(() -> count.getText().toString().trim().equals("3")));

        mMain.findViewById(R.id.img_noti).performClick();
        assertTrue(AppRunner.waitUntil(() -> inbox() != null && inboxRows().getChildCount() == 3));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) titles.add(text(inboxRows().getChildAt(i), R.id.item_notification_title));
        // Only membership is checked, because the inbox's row order is not asserted.
        assertTrue(titles.contains("Bảo trì hệ thống"));
        assertTrue(titles.contains("SIM thiết bị sắp hết tiền"));
        assertTrue(titles.contains("Tính năng mới: báo cáo nhiên liệu"));

        // opening one marks it read and shows it
        String content = text(inboxRows().getChildAt(0), R.id.item_notification_content);
        inboxRows().getChildAt(0).performClick();
        AppRunner.waitUntil(() -> find(NotificationDetailFragment.class) != null && find(NotificationDetailFragment.class).getView() != null);
        View detail = find(NotificationDetailFragment.class).getView();
        assertEquals(titles.get(0), text(detail, R.id.toolbar_title));
        assertEquals(content, text(detail, R.id.fragment_notification_detail_content));
        detail.findViewById(R.id.toolbar_button_back).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        // Leaving the inbox refreshes the bell; one message read drops the count from 3 to 2.
        inbox().getView().findViewById(R.id.toolbar_button_back).performClick();
        assertTrue(AppRunner.waitUntil(() -> count.getText().toString().trim().equals("2")));

        // "mark all read" (the toolbar's right button) clears the count
        mMain.findViewById(R.id.img_noti).performClick();
        assertTrue(AppRunner.waitUntil(() -> inbox() != null && inboxRows().getChildCount() == 3));
        View loading = inbox().getView().findViewById(R.id.view_loading);
        View readAll = inbox().getView().findViewById(R.id.toolbar_button_right);
        // The right toolbar button may appear only after loading, so the test waits for it.
        assertTrue(AppRunner.waitUntil(() -> readAll.getVisibility() == View.VISIBLE));
        // A one-element array lets the anonymous subscriber write a value the test can read.
        // MIN_VALUE stays put if no updateNoti event arrives.
        int[] posted = {Integer.MIN_VALUE};
        // The Otto subscriber is registered just before the click and unregistered after loading
        // ends, so it catches only the events from marking all read.
        Object badge = new Object() {
            @Subscribe
            public void on(Events.updateNoti event) {
                posted[0] = event.getCount();
            }
        };
        GlobalBus.getBus().register(badge);
        readAll.performClick();
        // The loading view shows at once on the click and goes GONE when the request finishes.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(AppRunner.waitUntil(() -> loading.getVisibility() == View.GONE));
        GlobalBus.getBus().unregister(badge);
        // After marking all read the posted count is 0; with no event at all it would stay
        // MIN_VALUE and fail.
        assertEquals("the one already read is not counted again", 0, posted[0]);
        inbox().getView().findViewById(R.id.toolbar_button_back).performClick();
        // With nothing unread, the bell's text is empty rather than "0".
        assertTrue(AppRunner.waitUntil(() -> count.getText().toString().trim().isEmpty()));
    }

    // ---------------------------------------------------------------- transfer notice

    @Test
    public void transferNoticeShowsOnOpeningMonitoring() throws Exception {
        // Signs in directly instead of calling open, because the notice dialog is expected right
        // away and no map is needed.
        mMain = AppRunner.signIn("customer4", "Abc@12345");
        assertTrue(AppRunner.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog notice = ShadowDialog.getLatestDialog();
        // An id of 0 makes text read the title view itself.
        assertEquals("Chuyển đổi hệ thống 2.0", text(notice.findViewById(R.id.dialog_alert_title), 0));
        TextView content = notice.findViewById(R.id.dialog_alert_content);
        assertTrue(content.getText().toString().startsWith("Xe của quý khách sẽ được chuyển sang nền tảng 2.0"));
        // The content must hold exactly one URLSpan, that is, one link.
        assertEquals(1, ((Spanned) content.getText()).getSpans(0, content.length(), URLSpan.class).length);
        // Not cancelable, so only the agree button closes the dialog.
        assertFalse(shadowOf(notice).isCancelable());
        notice.findViewById(R.id.dialog_alert_agree).performClick();
        assertFalse(notice.isShowing());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in and waits until the Monitoring tab shows the stand-in's vehicles. */
    private void open(String user) throws Exception {
        mMain = AppRunner.signIn(user, "Abc@12345");
        MapFragment mapFragment = find(MapFragment.class);
        // The markers and CarManager's list fill asynchronously, so both must be non-empty before
        // the test goes on.
        assertTrue(AppRunner.waitUntil(() -> mapFragment.getMap() != null && !mapFragment.getMap().getMarkers().isEmpty()
                && !CarManager.sListVehicles.isEmpty()));
        mMap = mapFragment.getMap();
    }

    /** As a person pinching: close enough that no vehicles are grouped. */
    private void zoomIn() {
        // moveCamera applies zoom 15 at once, and the short idle lets the markers redraw at that
        // zoom.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        AppRunner.idle(Duration.ofMillis(100));
    }

    private void assertOneMarkerPerVehicleWithItsIcons() {
        List<Marker> markers = mMap.getMarkers();
        assertEquals(CarManager.sListVehicles.size(), markers.size());
        for (Vehicle v : CarManager.sListVehicles) {
            // The marker's bitmap must contain the centre colour of the vehicle's use-type icon
            // and of its status icon.
            Bitmap icon = markerOf(v).getState().getIcon().getBitmap(mMain);
            // getStatus indexes the six status icons, for example 2 gives ic_status_park. A status
            // outside 0 to 5 throws ArrayIndexOutOfBoundsException, unless the vehicle is in the
            // SWITCHED state.
            int status = SWITCHED.equals(v.getVehicleState()) ? R.drawable.ic_da_cat_chuyen_new
                    : new int[]{R.drawable.ic_status_driving, R.drawable.ic_status_stop, R.drawable.ic_status_park,
                    R.drawable.ic_status_lost_gprs, R.drawable.ic_status_lost_gps, R.drawable.ic_status_overspeed}[v.getStatus()];
            assertTrue(v.getRegistrationNo() + " type", hasColour(icon, centreColour(ViewUtil.getIconCar(v.getUseType()))));
            assertTrue(v.getRegistrationNo() + " status", hasColour(icon, centreColour(status)));
        }
    }

    /**
     * True if any marker sits somewhere not in the snapshot. A marker that moved exactly onto
     * another snapshot position does not count.
     */
    private boolean moved(List<LatLng> before) {
        for (Marker m : mMap.getMarkers()) {
            if (!before.contains(m.getPosition())) return true;
        }
        return false;
    }

    /**
     * Returns the first marker whose position equals the vehicle's exactly. It fails with the
     * plate if there is none, so two vehicles at one spot share a marker.
     */
    private Marker markerOf(Vehicle v) {
        for (Marker m : mMap.getMarkers()) {
            if (m.getPosition().equals(position(v))) return m;
        }
        throw new AssertionError("no marker for " + v.getRegistrationNo());
    }

    /**
     * For each marker, every vehicle at that position is added, so co-located vehicles yield
     * repeated plates that assertPlates' size check notices.
     */
    private List<String> markedPlates() {
        List<String> plates = new ArrayList<>();
        for (Marker m : mMap.getMarkers()) {
            for (Vehicle v : CarManager.sListVehicles) {
                if (m.getPosition().equals(position(v))) plates.add(v.getRegistrationNo());
            }
        }
        return plates;
    }

    private List<String> listedPlates() {
        List<String> plates = new ArrayList<>();
        RecyclerView list = listView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only rows near the screen, and findViewHolderForAdapterPosition
            // returns null for unbound ones, hence the scroll to each row first.
            list.scrollToPosition(i); // as a person scrolls down the list
            AppRunner.idle(Duration.ofMillis(50));
            plates.add(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.item_list_car_txt_name));
        }
        // Scrolls back to the top so that getChildAt indexes used afterwards refer to the first
        // rows.
        list.scrollToPosition(0);
        AppRunner.idle(Duration.ofMillis(50));
        return plates;
    }

    /**
     * Reads CarManager.sListVehicles at call time, then removes every occurrence of each given
     * plate.
     */
    private static List<String> allPlatesBut(String... left) {
        List<String> plates = new ArrayList<>();
        for (Vehicle v : CarManager.sListVehicles) plates.add(v.getRegistrationNo());
        plates.removeAll(List.of(left));
        return plates;
    }

    private static void assertPlates(List<String> actual, List<String> expected) {
        // Sets compare regardless of order, and the size check catches duplicates. For example,
        // actual [A, A, B] against expected [A, B] passes the set check but fails on 3 against 2.
        assertEquals(new java.util.TreeSet<>(expected), new java.util.TreeSet<>(actual));
        assertEquals(expected.size(), actual.size());
    }

    private static Vehicle vehicle(String plate) {
        for (Vehicle v : CarManager.sListVehicles) {
            if (v.getRegistrationNo().equals(plate)) return v;
        }
        throw new AssertionError("no vehicle " + plate);
    }

    private static LatLng position(Vehicle v) {
        // Matches a marker only if the map placed it at exactly these coordinates.
        return new LatLng(v.getLatitude(), v.getLongitude());
    }

    /** Types into the search box as a person would (a touch, then the text) and returns the open suggestion list. */
    private ListView type(String text) {
        TextView box = view(R.id.fragment_vtracking_edittext_search);
        // The text goes in before the tap. The down and up events at (10, 10), 50 ms apart, form
        // one tap, and 700 ms of idling lets the suggestion popup open.
        box.setText(text);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        box.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0);
        box.dispatchTouchEvent(up);
        AppRunner.idle(Duration.ofMillis(700));
        // The latest popup window is asserted to be showing, so one left over from earlier cannot
        // pass.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return findListView(popup.getContentView());
    }

    /**
     * Depth-first search that returns the first ListView found, or null if the tree has none.
     */
    private static ListView findListView(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView found = findListView(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A finger dragging the list down from its top. On a phone the spinner's animation then ends in the layout's
     * refresh listener; Robolectric draws no frames, so the test hands on to that listener once the drag took.
     */
    private static void pullDown(SwipeRefreshLayout v) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // Down at y 20, then ten moves of 60 px every 20 ms, ending at y 620: a 600 px drag
        // released after 240 ms.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 20 + i * 60, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, 620, 0));
        assertTrue("the drag started a refresh", v.isRefreshing());
        // The private mListener field is read by reflection, and its onRefresh is called directly.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
    }

    private ListCarFragment listFragment() {
        return find(ListCarFragment.class);
    }

    private RecyclerView listView() {
        return listFragment().getView().findViewById(R.id.fragment_list_car_recycler_view);
    }

    private NotificationFragment inbox() {
        return find(NotificationFragment.class);
    }

    private RecyclerView inboxRows() {
        return inbox().getView().findViewById(R.id.fragment_notification_recyclerview);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // Unchecked cast; a mismatched type throws ClassCastException where the caller assigns it.
        return (T) mMain.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the view with the id inside the root (id 0: the root itself). */
    private static String text(View root, int id) {
        return ((TextView) (id == 0 ? root : root.findViewById(id))).getText().toString();
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Starts from the activity's support fragment manager and searches nested child fragments
        // too.
        return find(((FragmentActivity) mMain).getSupportFragmentManager().getFragments(), type);
    }

    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            // The type is checked before isAdded, so a matching fragment is returned even if not
            // added. Only added fragments are searched for children.
            if (type.isInstance(f)) return type.cast(f);
            if (!f.isAdded()) continue;
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The colour in the middle of a drawable (the placeholder art is one solid shape per meaning). */
    private int centreColour(int resId) {
        Drawable d = mMain.getResources().getDrawable(resId, mMain.getTheme());
        // Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap and reads the middle
        // pixel, for example (24, 24) in a 48 by 48 image.
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static boolean hasColour(Bitmap b, int colour) {
        // Scans row by row for an exact ARGB match and stops at the first one found.
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (b.getPixel(x, y) == colour) return true;
            }
        }
        return false;
    }
}
