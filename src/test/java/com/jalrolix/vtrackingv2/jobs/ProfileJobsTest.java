/*
 * Robolectric tests that sign in through AppRunner and then drive the app's screens by their shown
 * text. They cover the profile's map and language choices, the customer-care dial, mail and web
 * intents, daily notification setups that schedule and cancel AlarmManager alarms, duplicate-setup
 * detection, and a push message whose tap opens a link. The helpers below find a shown TextView by
 * its text, climb to a clickable ancestor and idle the main looper for fixed durations so that
 * fragments and dialogs settle. Each test follows the same order: signIn, then openProfile, then
 * the child screens. The static SaveInstanceState is reset before each test, and the default
 * Locale is restored after it.
 */
package com.jalrolix.vtrackingv2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.jalrolix.vtrackingv2.AppRunner;
import com.jalrolix.vtrackingv2.AppTestRunner;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.VTrackingApplication;
import com.jalrolix.vtrackingv2.model.fcmservices.FirebaseService;
import com.jalrolix.vtrackingv2.model.networkservices.ApiUrl;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.SaveInstanceState;
import com.jalrolix.vtrackingv2.presenter.activities.MainActivity;
import com.jalrolix.vtrackingv2.presenter.activities.SplashActivity;
import com.jalrolix.vtrackingv2.presenter.fragments.AddNewConfigNotificationFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.CustomerServiceInfomationFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.HomeFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.ProfileFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SelectionDialogFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SetupNotificationFragment;
import com.jalrolix.vtrackingv2.utils.SharedPreferencesUtils;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** Profile and language, customer care, scheduled notifications, push messages. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ProfileJobsTest {
    /**
     * Default Locale captured before each test, so that a test switching the app language cannot
     * leave a different default for the tests that run after it.
     */
    private Locale mLocale;

    @Before
    public void freshProcess() {
        // the app keeps the open screens in a static, which a new process starts without
        SaveInstanceState state = VTrackingApplication.getSaveInstanceState();
        // Clears every field of the shared SaveInstanceState that the app reads on start, so each
        // test begins as a cold start and not on a screen left over from the previous test.
        state.setLoadScreen(false);
        state.setCurrentScreenRoot(-1);
        state.setCurrentScreenChildLv1("");
        state.setCurrentScreenChildLv2("");
        // Captured here and put back in restoreLocale, because the language test restarts the
        // activity in Vietnamese.
        mLocale = Locale.getDefault();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(mLocale);
    }

    @Test
    public void profileShowsAccountStoresMapAndRestartsInChosenLanguage() throws Exception {
        MainActivity main = signIn("customer1");
        ProfileFragment profile = openProfile(main);
        assertNotNull(text(profile.getView(), "customer1"));
        assertNotNull(text(profile.getView(), "hung.nv@hathanh.example"));

        // The map row opens the selection dialog; choose then picks the entry and taps done, which
        // should both store it under the "map" preference and update the row's label.
        tap(profile.getView(), main.getString(R.string.map));
        choose(main, main.getString(R.string.viettel_map));
        assertEquals(main.getString(R.string.viettel_map), PreferencesHelper.readString(main, "map", ""));
        assertNotNull(text(profile.getView(), main.getString(R.string.viettel_map)));

        // Picking Vietnamese stores the code "vi" and finishes MainActivity; the restart intent is
        // then taken from AppRunner and launched by hand to get the new activity.
        tap(profile.getView(), main.getString(R.string.language));
        choose(main, main.getString(R.string.vietnamese));
        assertEquals("vi", PreferencesHelper.readString(main, "language", ""));
        assertTrue(main.isFinishing());
        Intent restart = AppRunner.nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity vi = (MainActivity) AppRunner.start(restart);
        // back on the personal tab, its rows now in Vietnamese
        HomeFragment home = home(vi);
        // Tab index 3 is the same personal tab that openProfile taps, so the restart must restore
        // the tab that was open.
        assertEquals(3, home.getmHomeView().getmCustomViewPager().getCurrentItem());
        View rows = home.getTabWithIndex(3).getView();
        assertNotNull(text(rows, "Ngôn ngữ"));
        assertNotNull(text(rows, "Bản đồ"));
        assertNotNull(text(rows, "Tiếng Việt"));
    }

    @Test
    public void customerCareHandsCallMailAndWebToTheSystem() throws Exception {
        MainActivity main = signIn("customer1");
        ProfileFragment profile = openProfile(main);
        tap(profile.getView(), main.getString(R.string.customer_care_infor));
        // The care screen opens as a child of ProfileFragment, so it is looked up in the profile's
        // child fragment manager rather than the activity's manager.
        View care = child(profile, CustomerServiceInfomationFragment.class).getView();
        assertNotNull(text(care, "0123456789"));
        assertNotNull(text(care, "support@company.example"));
        assertNotNull(text(care, main.getString(R.string.web_infor)));

        // Each row click is expected to start exactly one activity, and nextStarted hands back
        // that intent so its action and data can be checked.
        care.findViewById(R.id.ll_call).performClick();
        Intent call = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0123456789", call.getDataString());

        care.findViewById(R.id.ll_mail).performClick();
        Intent mail = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@company.example", mail.getDataString());

        care.findViewById(R.id.ll_web).performClick();
        Intent web = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(main.getString(R.string.web_infor), web.getDataString());
    }

    @Test
    public void notificationSetupsAreAddedSwitchedDeletedAndTheAlarmPostsCounts() throws Exception {
        MainActivity main = signIn("customer1");
        ProfileFragment profile = openProfile(main);
        SetupNotificationFragment setup = openSetups(main, profile);
        // Two default setups, 11:00 and 17:00, exist before anything is added; the last block of
        // this test relies on that count staying at two.
        assertEquals(2, SharedPreferencesUtils.getValueSettingTime(main).size());
        assertNotNull(text(setup.getView(), "11:00"));
        assertNotNull(text(setup.getView(), "17:00"));

        // a new setup at 06:30 on every day, counting all vehicles, lost GPRS and lost GPS
        AddNewConfigNotificationFragment add = openAdd(setup);
        // Confirm stays disabled until both days and content are chosen.
        assertFalse(add.getView().findViewById(R.id.btn_establish_setup_notification).isEnabled());
        // Empty days leave every day ticked, and null statuses skip the content list, which is
        // opened separately below.
        fill(add, 6, 30, new String[0], null);
        // the days alone leave Confirm off: the content starts empty
        assertFalse(add.getView().findViewById(R.id.btn_establish_setup_notification).isEnabled());
        // Unticking the four movement statuses leaves only all vehicles, lost GPRS and lost GPS
        // ticked, which the notification text checks later.
        add.getView().findViewById(R.id.ln_select_content).performClick();
        untick(add, main.getString(R.string.text_parked), main.getString(R.string.text_stopped),
                main.getString(R.string.text_running), main.getString(R.string.text_over_speed));
        establish(add);
        assertEquals(3, SharedPreferencesUtils.getValueSettingTime(main).size());
        // The new setup sorts first at index 0, and its hour and minute are stored as two-digit
        // strings, so 6 becomes "06".
        assertEquals("06", SharedPreferencesUtils.getValueSettingTime(main).get(0).getTimeHour());
        assertEquals("30", SharedPreferencesUtils.getValueSettingTime(main).get(0).getTimeMin());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The trigger must fall in the future: if 06:30 has already passed today, the alarm is
        // expected on a later day at the same time.
        assertTrue(at.after(Calendar.getInstance()));

        // the switch cancels and sets it again
        CompoundButton sw = switchOf(setup, "06:30");
        // Switching the row off must leave no scheduled alarms at all, and switching it on again
        // must leave exactly one.
        sw.performClick();
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertFalse(SharedPreferencesUtils.getValueSettingTime(main).get(0).getBlOnOff());
        sw.performClick();
        assertEquals(1, alarms.getScheduledAlarms().size());

        // the alarm goes off, usually with the app's process gone: the new process starts with the Application
        // alone (the API host at its built-in value, the settings of the earlier start stored), then the host
        // delivers the broadcast to AlarmReceiver
        ApiUrl.getInstance().setDomain(ApiUrl.HOST_VTRACKING);
        RuntimeEnvironment.getApplication().onCreate();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted after fireAlarm returns, so the test polls until one appears
        // instead of checking at once.
        assertTrue(AppRunner.waitUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty()));
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        String counts = posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The counts come from the test backend's vehicle data: 7 in all, 1 with lost GPRS and 1
        // with lost GPS; "Running" was unticked, so its count must not appear.
        assertTrue(counts, counts.contains("All: 7"));
        assertTrue(counts, counts.contains("Lost GPRS: 1"));
        assertTrue(counts, counts.contains("Lost GPS: 1"));
        assertFalse(counts, counts.contains("Running"));
        // Tapping the notification is expected to launch SplashActivity rather than MainActivity
        // directly.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // and arms the next day
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertNotNull(next);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        at.setTimeInMillis(next.getTriggerAtMs());
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));

        // deleting removes it
        View row = rowOf(setup, "06:30");
        row.findViewById(R.id.btnRemoveItemSetting).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        assertEquals(2, SharedPreferencesUtils.getValueSettingTime(main).size());
        assertNull(text(setup.getView(), "06:30"));

        // the defaults are added once only: leaving and coming back keeps two
        setup.getView().findViewById(R.id.toolbar_button_back).performClick();
        AppRunner.idle(Duration.ofMillis(500));
        setup = openSetups(main, profile);
        assertEquals(2, SharedPreferencesUtils.getValueSettingTime(main).size());
    }

    @Test
    public void sameTimeAndDaysAgainShowsTheDuplicateMessage() throws Exception {
        MainActivity main = signIn("customer1");
        SetupNotificationFragment setup = openSetups(main, openProfile(main));
        AddNewConfigNotificationFragment add = openAdd(setup);
        // 11:00 with all days and all statuses ticked repeats the 11:00 default exactly, so the
        // generic duplicate message is expected.
        fill(add, 11, 0, new String[0], new String[0]);
        establish(add);
        assertEquals(main.getString(R.string.tv_dialog_content1), duplicateMessage(setup));

        // some days clashing with the daily 17:00 default: the message names them
        fill(add, 17, 0, new String[]{"Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}, null);
        establish(add);
        assertEquals("A setting already exists for Monday, Sunday at the same time", duplicateMessage(setup));
        // Neither attempt is saved, so the stored list keeps only the two defaults.
        assertEquals(2, SharedPreferencesUtils.getValueSettingTime(main).size());
    }

    /** The text of the duplicate message shown, which the user then closes. */
    private static String duplicateMessage(SetupNotificationFragment setup) {
        // The duplicate dialog is shown through the setup screen's parent manager under the tag
        // "ShowDilog".
        DialogFragment duplicate = (DialogFragment) setup.getParentFragmentManager().findFragmentByTag("ShowDilog");
        assertNotNull(duplicate);
        View root = duplicate.getDialog().getWindow().getDecorView();
        String message = ((TextView) root.findViewById(R.id.dialog_alert_content)).getText().toString();
        // The dialog is closed here so that the next establish call shows a fresh dialog instead
        // of finding this one.
        root.findViewById(R.id.btnClose).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        return message;
    }

    @Test
    public void pushMessageTapOpensTheLinkInItsText() {
        // The service is created on its own, without any activity, the way a push message arrives
        // in the background.
        FirebaseService service = Robolectric.buildService(FirebaseService.class).create().get();
        // The data keys make the payload a notification message with a title and a body; the body
        // holds a URL inside ordinary text, and the tap is expected to open only that URL.
        service.onMessageReceived(new RemoteMessage.Builder("vtracking@fcm.googleapis.com")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Khảo sát")
                .addData("gcm.n.body", "Mời quý khách đánh giá tại https://company.example/khao-sat?id=7 nhé")
                .build());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts the notification under id 38, so it is fetched by that id rather than
        // by position.
        Notification posted = shadowOf(nm).getNotification(38);
        assertNotNull(posted);
        assertEquals("Khảo sát", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Android 12+ refuses, for an app targeting it, a PendingIntent that is neither mutable nor immutable
        assertTrue(shadowOf(posted.contentIntent).isImmutable());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://company.example/khao-sat?id=7", tap.getDataString());
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity signIn(String user) throws Exception {
        // Every test signs in with the same password; the failure message names whichever activity
        // AppRunner ended on if it was not MainActivity.
        Activity a = AppRunner.signIn(user, "Abc@12345");
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        return (MainActivity) a;
    }

    private static HomeFragment home(MainActivity main) {
        // HomeFragment is found by its tag in the activity's support manager; this returns null if
        // it is not added.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }

    /** Taps the personal tab. */
    private static ProfileFragment openProfile(MainActivity main) {
        HomeFragment home = home(main);
        // Clicks the view of tab 3 as a user would, then idles 500 ms so the pager can move before
        // the page fragment is read.
        home.getmHomeView().getmTabLayout().getTabAt(3).view.performClick();
        AppRunner.idle(Duration.ofMillis(500));
        return (ProfileFragment) home.getTabWithIndex(3);
    }

    private static SetupNotificationFragment openSetups(MainActivity main, ProfileFragment profile) {
        tap(profile.getView(), main.getString(R.string.notification));
        return child(profile, SetupNotificationFragment.class);
    }

    /** Taps "add" on the list of setups. */
    private static AddNewConfigNotificationFragment openAdd(SetupNotificationFragment setup) {
        setup.getView().findViewById(R.id.img_plus_add_item_setting).performClick();
        AppRunner.idle(Duration.ofMillis(500));
        // The add screen is added to the same manager as the setup list, not to the list's child
        // manager, so it is searched for among its siblings.
        for (Fragment f : setup.getParentFragmentManager().getFragments()) {
            if (f instanceof AddNewConfigNotificationFragment) return (AddNewConfigNotificationFragment) f;
        }
        throw new AssertionError("add screen not open");
    }

    /**
     * Drags the pickers to the time, then in the days list (all start ticked) unticks the named days,
     * and when statuses is not null, in the statuses list (all start ticked) unticks the named ones.
     */
    private static void fill(AddNewConfigNotificationFragment add, int hour, int minute, String[] days, String[] statuses) {
        View v = add.getView();
        // Each wheel's value is one more than the number it stands for, so 06:30 drags the hour
        // wheel to 7 and the minute wheel to 31.
        drag(v.findViewById(R.id.number_picker_hour), hour + 1);
        drag(v.findViewById(R.id.number_picker_minute), minute + 1);
        // The frequency list is always opened and closed, even with no days given, so an empty
        // array keeps every day ticked.
        v.findViewById(R.id.ln_choose_frequency).performClick();
        untick(add, days);
        // Null and empty differ here: null never opens the content list, while an empty array
        // opens it and closes it with every status still ticked.
        if (statuses != null) {
            v.findViewById(R.id.ln_select_content).performClick();
            untick(add, statuses);
        }
    }

    private static void establish(AddNewConfigNotificationFragment add) {
        View button = add.getView().findViewById(R.id.btn_establish_setup_notification);
        // Asserting enabled first makes a disabled Confirm fail the test, instead of the click
        // silently doing nothing.
        assertTrue(button.isEnabled());
        button.performClick();
        AppRunner.idle(Duration.ofMillis(500));
    }

    /** Unticks the rows of the open choice list and closes it. */
    private static void untick(Fragment add, String... rows) {
        // Both choice lists are shown under the tag "ShowDialog" in the add screen's parent
        // manager; the idle lets the dialog attach before it is looked up.
        AppRunner.idle(Duration.ofMillis(300));
        DialogFragment d = (DialogFragment) add.getParentFragmentManager().findFragmentByTag("ShowDialog");
        assertNotNull(d);
        for (String row : rows) {
            tap(d.getDialog().getWindow().getDecorView(), row);
        }
        // The close button saves the ticks; the idle afterwards lets the add screen refresh, for
        // example its Confirm state.
        d.getDialog().findViewById(R.id.btnCloseDialog).performClick();
        AppRunner.idle(Duration.ofMillis(300));
    }

    /** Drags the wheel, as a finger would, until it shows the value. */
    private static void drag(View picker, int value) {
        NumberPicker np = (NumberPicker) picker;
        // Scrolls in 5 px steps, at most 20000 of them, and stops as soon as the wheel shows the
        // value; the assertion fails if the cap is reached first.
        for (int i = 0; i < 20000 && np.getValue() != value; i++) {
            np.scrollBy(0, 5);
        }
        assertEquals(value, np.getValue());
    }

    private static CompoundButton switchOf(SetupNotificationFragment setup, String time) {
        return rowOf(setup, time).findViewById(R.id.btn_on_setting);
    }

    private static View rowOf(SetupNotificationFragment setup, String time) {
        View v = text(setup.getView(), time);
        assertNotNull(time, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Picks the entry of the selection dialog and taps done. */
    private static void choose(MainActivity main, String entry) {
        AppRunner.idle(Duration.ofMillis(300));
        // The selection dialog is a platform android.app.DialogFragment, so it lives in
        // getFragmentManager and not in the support manager.
        android.app.DialogFragment d = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag(SelectionDialogFragment.TAG);
        assertNotNull(d);
        View root = d.getDialog().getWindow().getDecorView();
        tap(root, entry);
        // A short idle lets the tick register before done is pressed.
        AppRunner.idle(Duration.ofMillis(100));
        root.findViewById(R.id.dialog_selection_done).performClick();
        AppRunner.idle(Duration.ofMillis(300));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Idles first because the child screen is added by a transaction that has not yet run
        // right after the tap.
        AppRunner.idle(Duration.ofMillis(500));
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError(type.getSimpleName() + " not open");
    }

    /** Taps the clickable view that holds the shown text. */
    private static void tap(View root, String label) {
        View v = text(root, label);
        assertNotNull(label, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppRunner.idle(Duration.ofMillis(300));
    }

    /** The first shown TextView under root whose text is the given one. */
    private static TextView text(View root, String text) {
        // Matches the whole text exactly and only views that are shown; the search is depth-first
        // in child order, so the first match wins when a label appears more than once.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = text(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
