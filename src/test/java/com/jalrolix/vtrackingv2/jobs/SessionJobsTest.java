/*
 * Walks the session's lifecycle through real screens: start and restore through the splash screen,
 * sign-in and its refusals, forgot password by email and by phone, sign-out, and change password.
 * Screens are chained by pulling the next started intent and starting it with AppRunner.start.
 * State carried between steps lives in the app's SharedPreferences, read through prefs(), and in
 * AccountManager. Tests that change an account's password undo it in a finally block through
 * restorePassword, which talks to the backend over HTTP directly, not through the UI.
 */
package com.jalrolix.vtrackingv2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalrolix.vtrackingv2.AppRunner;
import com.jalrolix.vtrackingv2.AppTestRunner;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.ApiUrl;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.presenter.activities.ChangePasswordFragment;
import com.jalrolix.vtrackingv2.presenter.activities.ForgetPasswordActivity;
import com.jalrolix.vtrackingv2.presenter.activities.LoginActivity;
import com.jalrolix.vtrackingv2.presenter.activities.MainActivity;
import com.jalrolix.vtrackingv2.presenter.activities.SplashActivity;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Start and restore, sign in, forgot password, sign out, change password. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SessionJobsTest {

    // ------------------------------------------------------------------ start and restore

    @Test
    public void signedInStartGoesStraightToMainAndChangedDomainSignsOut() throws Exception {
        // A signed-in customer gets the four customer tabs, checked by their titles.
        Activity main = AppRunner.signIn("customer1", "Abc@12345");
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(List.of("Monitoring", "Report", text(R.string.warning), "Personal"), tabTitles(main));

        // With the session stored, a second start goes straight to MainActivity without the
        // sign-in screen.
        Activity next = startApp();
        assertEquals(MainActivity.class, next.getClass());

        // The remote config now names another API domain than the one stored at the last start.
        prefs().edit().putString("DOMAIN_SERVER", "http://127.0.0.2:18441/MobileService.svc/rest/").apply();
        assertEquals(LoginActivity.class, startApp().getClass());
        assertEquals("", prefs().getString("userInfor", ""));
        assertEquals("", prefs().getString("ACCESS_TOKEN", ""));
    }

    // ------------------------------------------------------------------ sign in

    @Test
    public void adminSignsInToSaleSupportTrainingPersonal() throws Exception {
        // An admin account gets a different set of tabs than a customer.
        Activity main = AppRunner.signIn("admin", "Admin@12345");
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(List.of("Sale", "Support", "Training", "Personal"), tabTitles(main));
        // After loginVTracking, vTrackingRetrofit must point at ApiUrl.HOST.
        BaseRequest.loginVTracking();
        assertEquals(ApiUrl.HOST, BaseRequest.vTrackingRetrofit.baseUrl().toString());
    }

    @Test
    public void signInMistakesShowTheirMessages() throws Exception {
        Activity login = openSignIn();
        username(login).setText("customer1");
        password(login).setText("Wrong@123");
        // tap first asserts the button is enabled, so the wrong password is sent the way a user
        // could send it.
        tap(login.findViewById(R.id.activity_login_button));
        assertEquals(text(R.string.auth_wrong), waitForAlert());
        closeAlert();

        // Blank username, sent with the keyboard's Done on the password field (the button stays off).
        username(login).setText("   ");
        password(login).setText("Abc@12345");
        // Done on the password field submits as the keyboard would, the only path while the button
        // is off.
        password(login).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // This refusal is shown at once, so alertText is read without waiting.
        assertEquals(text(R.string.require_username), alertText());
        // No screen was asked to start.
        assertNull(AppRunner.nextStarted());
    }

    @Test
    public void weakPasswordAndFirstSignInLeadToChangePasswordWhoseRulesHold() throws Exception {
        // The weak-password answer (216) says so, then opens the change-password screen over sign-in.
        Activity weak = openSignIn();
        typeAndSignIn(weak, "weakpass", "123456");
        assertEquals(text(R.string.login_failed_password_weak), waitForAlert());
        closeAlert();
        // The change-password fragment is added inside the sign-in activity, not started as a new
        // screen.
        assertNotNull(changePassword(weak));

        Activity login = openSignIn();
        typeAndSignIn(login, "firstlogin", "Abc@12345");
        // A first sign-in shows no alert, so the test waits for the fragment itself.
        assertTrue(AppRunner.waitUntil(() -> changePassword(login) != null));
        // The finally block runs the restore even if an assertion fails midway.
        try {
            // The rules, shown inline under the fields; nothing is sent while one fails.
            View screen = changePassword(login).getView();
            View button = screen.findViewById(R.id.fragment_change_password_button);
            // With new and confirm empty, the button stays disabled.
            fillChangePassword(screen, "Abc@12345", "", "");
            assertFalse(button.isEnabled());
            // A positive width shows the confirm field is laid out on screen.
            assertTrue(screen.findViewById(R.id.fragment_change_password_confirm_pass).getWidth() > 0);
            // A new password equal to the current one is refused inline under the new-password
            // field.
            fillChangePassword(screen, "Abc@12345", "Abc@12345", "Abc@12345");
            tapAndWait(button);
            assertEquals(text(R.string.text_error_change_new_password), shownText(screen, R.id.tv_error_change_new_password));
            // A confirm that differs by one character is refused under the confirm field.
            fillChangePassword(screen, "Abc@12345", "Xyz@12345", "Xyz@12346");
            tapAndWait(button);
            assertEquals(text(R.string.text_error_change_confirm_password), shownText(screen, R.id.tv_error_change_confirm_password));
            // "Abcdefgh1" has nine characters and no symbol, and is refused with this message.
            fillChangePassword(screen, "Abc@12345", "Abcdefgh1", "Abcdefgh1");
            tapAndWait(button);
            assertEquals(text(R.string.password_need_to_be_greater_than_6_charecters), shownText(screen, R.id.tv_error_change_new_password));
            // Every refusal above stayed inline: no alert and no screen started.
            assertNull(alertText());
            assertNull(AppRunner.nextStarted());

            // A strong one is taken although no user is stored yet: signed out, back at sign-in with the note.
            fillChangePassword(screen, "Abc@12345", "Moi@54321", "Moi@54321");
            tap(button);
            // Taking the change signs out, so the next screen started is the sign-in activity,
            // showing the success note.
            Activity back = AppRunner.start(nextScreen());
            assertEquals(LoginActivity.class, back.getClass());
            assertEquals(text(R.string.change_password_successful), alertText());
        } finally {
            // Signs in with the new password and sets the original back; if the change never
            // happened, that sign-in fails and nothing is done.
            restorePassword("firstlogin", "Moi@54321", "Abc@12345");
        }
    }

    // ------------------------------------------------------------------ forgot password

    @Test
    public void forgotPasswordByEmailSendsAndCloses() throws Exception {
        Activity forget = openForgotPassword();
        // type focuses the field before setting the text.
        type(forget, "hung.nv@hathanh.example");
        tap(forget.findViewById(R.id.fragment_forget_password_button_send));
        assertEquals(text(R.string.recovery_password_email_success), waitForAlert());
        closeAlert();
        // Closing the success alert finishes the forgot-password activity.
        assertTrue(forget.isFinishing());
    }

    @Test
    public void forgotPasswordByPhoneAndItsMistakes() throws Exception {
        Activity forget = openForgotPassword();
        View send = forget.findViewById(R.id.fragment_forget_password_button_send);
        // nothing entered: the button can't be tapped, and the keyboard's Done asks for the value
        assertFalse(send.isEnabled());
        ((TextView) forget.findViewById(R.id.fragment_forget_password_edittext_enter_value)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(text(R.string.required_information), alertText());
        closeAlert();
        // An incomplete email keeps the button disabled, and Done reports it as invalid.
        type(forget, "hung.nv@");
        assertFalse(send.isEnabled());
        ((TextView) forget.findViewById(R.id.fragment_forget_password_edittext_enter_value)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(text(R.string.email_invalid), alertText());
        closeAlert();

        // A well-formed email the backend does not know gets the email failure message.
        type(forget, "nobody@nowhere.example");
        tap(send);
        assertEquals(text(R.string.recover_password_email_failed), waitForAlert());
        closeAlert();

        // Tapping the phone option switches the same field to phone numbers.
        forget.findViewById(R.id.fragment_forget_password_text_phone).performClick();
        type(forget, "0912345099");
        tap(send);
        assertEquals(text(R.string.recover_password_phone_failed), waitForAlert());
        closeAlert();
        // Typing and then clearing the value turns the button off again.
        type(forget, "0912345001");
        type(forget, "");
        assertFalse(send.isEnabled());
        type(forget, "0912345001");
        tap(send);
        assertEquals(text(R.string.recovery_password_phone_success), waitForAlert());
        closeAlert();
        assertTrue(forget.isFinishing());
    }

    // ------------------------------------------------------------------ sign out

    @Test
    public void signOutFromPersonalReturnsToSignInWithUsername() throws Exception {
        Activity main = AppRunner.signIn("customer1", "Abc@12345");
        // clickRow finds the logout row by its displayed title.
        clickRow(openPersonal(main), text(R.string.logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation uses the agree button of the request-unblock dialog layout.
        confirm.findViewById(R.id.dialog_request_unblock_agree).performClick();
        Activity login = AppRunner.start(nextScreen());
        assertEquals(LoginActivity.class, login.getClass());
        // The username is kept in the sign-in field while the session is cleared.
        assertEquals("customer1", username(login).getText().toString());
        assertEquals("", prefs().getString("userInfor", ""));
        assertEquals("", AccountManager.getAccessToken());
        assertEquals("", prefs().getString("ACCESS_TOKEN", ""));

        // signing in again on a day the review prompt was already recorded for this user
        String today = DateTimeUtil.getDateTimeCamera(false).split(" ")[0];
        // SHOW_POPUP maps the username to the date recorded; with both entries set to today, this
        // sign-in must lead straight to MainActivity.
        prefs().edit().putString("DATE_LOGIN", today).putString("SHOW_POPUP", "{\"customer1\":\"" + today + "\"}").apply();
        typeAndSignIn(login, "customer1", "Abc@12345");
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void tokenTheServerNoLongerKnowsSignsOut() throws Exception {
        // The session a previous run stored, whose token the stand-in does not know (215).
        startApp();
        // The session is written after a first start, in the same JSON keys the app restores from.
        prefs().edit().putString("userInfor", "{\"Username\":\"customer1\",\"access_token\":\"no-such-token\",\"IsNewTenant\":0}").apply();
        // The restart restores the stored session and opens MainActivity first.
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
        // Ten seconds gives the app's request with the unknown token time to fail and sign out.
        AppRunner.idle(Duration.ofSeconds(10));
        Activity login = AppRunner.start(nextScreen());
        assertEquals(LoginActivity.class, login.getClass());
        // As with a manual sign-out, the username survives in the sign-in field.
        assertEquals("customer1", username(login).getText().toString());
        assertEquals("", prefs().getString("userInfor", ""));
    }

    // ------------------------------------------------------------------ change password

    @Test
    public void changePasswordSignsOutAndOnlyTheNewOneSignsIn() throws Exception {
        // The finally block puts the admin password back even when an assertion fails.
        try {
            // an admin: no screen of the customer's stores the token again after the sign-in
            Activity main = AppRunner.signIn("admin", "Admin@12345");
            assertEquals("Sale", tabTitles(main).get(0));
            clickRow(openPersonal(main), text(R.string.change_password));
            // getRootView of the button gives the window root, under which all three password
            // fields are found.
            View screen = main.findViewById(R.id.fragment_change_password_button).getRootView();
            fillChangePassword(screen, "Admin@12345", "Moi@54321", "Moi@54321");
            tap(screen.findViewById(R.id.fragment_change_password_button));
            Activity login = AppRunner.start(nextScreen());
            assertEquals(LoginActivity.class, login.getClass());
            assertEquals(text(R.string.change_password_successful), alertText());
            closeAlert();

            // The old password is now refused.
            typeAndSignIn(login, "admin", "Admin@12345");
            assertEquals(text(R.string.auth_wrong), waitForAlert());
            closeAlert();
            typeAndSignIn(login, "admin", "Moi@54321");
            assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        } finally {
            restorePassword("admin", "Moi@54321", "Admin@12345");
        }
    }

    // ------------------------------------------------------------------ helpers

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static android.content.SharedPreferences prefs() {
        return PreferencesHelper.getPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the app from the launcher again and returns the screen the splash screen opens. */
    private static Activity startApp() throws Exception {
        // The loop body is empty: each nextStarted call removes one pending intent, until none are
        // left.
        while (AppRunner.nextStarted() != null) {
            // Screens asked for before the app was started again are gone with it.
        }
        // The last activity in the list launch returns is the one compared by callers.
        List<Activity> screens = AppRunner.launch(SplashActivity.class, Duration.ofSeconds(3), 2);
        return screens.get(screens.size() - 1);
    }

    private static Activity openSignIn() throws Exception {
        // The backend is set up before the app is started.
        AppRunner.backend();
        Activity login = startApp();
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    private static Activity openForgotPassword() throws Exception {
        Activity login = openSignIn();
        login.findViewById(R.id.activity_login_text_forget_password).performClick();
        Activity forget = AppRunner.start(nextScreen());
        assertEquals(ForgetPasswordActivity.class, forget.getClass());
        return forget;
    }

    /** The next screen of the app asked to start, waiting for the backend; system screens (permission requests) are passed over. */
    private static Intent nextScreen() throws InterruptedException {
        // A one-element array lets the lambda hand back the found intent, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        AppRunner.waitUntil(() -> {
            // Drains the queued intents, dropping those without a component, such as implicit
            // system requests; the first explicit one is kept and ends the wait.
            for (Intent i = AppRunner.nextStarted(); i != null; i = AppRunner.nextStarted()) {
                if (i.getComponent() != null) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        // next[0] is still null if waitUntil ran out of time, and this fails with the message.
        assertNotNull("a screen was started", next[0]);
        return next[0];
    }

    private static EditText username(Activity login) {
        return login.findViewById(R.id.activity_login_edittext_username);
    }

    private static EditText password(Activity login) {
        return login.findViewById(R.id.activity_login_edittext_password);
    }

    private static void typeAndSignIn(Activity login, String user, String pass) {
        username(login).setText(user);
        password(login).setText(pass);
        tap(login.findViewById(R.id.activity_login_button));
    }

    /** Types into the forgot-password field as a person would: it has the focus. */
    private static void type(Activity forget, String value) {
        EditText field = forget.findViewById(R.id.fragment_forget_password_edittext_enter_value);
        // Focusable in touch mode lets requestFocus succeed, so the field has focus as a typed
        // field would.
        field.setFocusableInTouchMode(true);
        field.requestFocus();
        field.setText(value);
    }

    /** Taps a control as a person can: only while it is enabled. */
    private static void tap(View view) {
        // A disabled control fails the test instead of being clicked.
        assertTrue("enabled", view.isEnabled());
        view.performClick();
    }

    private static void tapAndWait(View view) {
        tap(view);
        // The 1.6 s idle gives the inline errors time to appear before they are read.
        AppRunner.idle(Duration.ofMillis(1600));
    }

    private static ChangePasswordFragment changePassword(Activity activity) {
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only fragments with a created view count, so one not laid out or already torn down
            // is skipped.
            if (f instanceof ChangePasswordFragment && f.getView() != null) return (ChangePasswordFragment) f;
        }
        return null;
    }

    private static void fillChangePassword(View screen, String current, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.fragment_change_password_current_pass).findViewById(R.id.edittext_allow_clear_edittext)).setText(current);
        ((EditText) screen.findViewById(R.id.fragment_change_password_new_pass).findViewById(R.id.edittext_allow_clear_edittext)).setText(fresh);
        ((EditText) screen.findViewById(R.id.fragment_change_password_confirm_pass)).setText(confirm);
    }

    private static String shownText(View screen, int id) {
        TextView view = screen.findViewById(id);
        // Returns null when the view is hidden, so a hidden error is told apart from an empty one.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private static List<String> tabTitles(Activity main) {
        TabLayout tabs = main.findViewById(R.id.fragment_home_tablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab uses a custom view, and its title is read from item_tab_text.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.item_tab_text)).getText().toString());
        }
        return titles;
    }

    /** Taps the Personal tab; returns its menu list. */
    private static RecyclerView openPersonal(Activity main) {
        TabLayout tabs = main.findViewById(R.id.fragment_home_tablayout);
        // Index 3 is the fourth tab, titled Personal in both the customer and admin tab lists.
        tabs.getTabAt(3).view.performClick();
        AppRunner.idle(Duration.ofMillis(500));
        return main.findViewById(R.id.fragment_profile_recyclerview);
    }

    private static void clickRow(RecyclerView list, String title) {
        // Only rows attached as children are searched; a title not among them ends in the
        // AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.item_profile_name)).getText().toString())) {
                row.findViewById(R.id.rl_main).performClick();
                AppRunner.idle(Duration.ofMillis(500));
                return;
            }
        }
        throw new AssertionError("No row " + title);
    }

    private static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Same rule as in the report tests: null unless a showing dialog has the alert content
        // view.
        if (dialog == null || !dialog.isShowing()) return null;
        TextView content = dialog.findViewById(R.id.dialog_alert_content);
        return content == null ? null : content.getText().toString();
    }

    private static String waitForAlert() throws InterruptedException {
        // Returns null if no alert appeared before waitUntil gave up.
        AppRunner.waitUntil(() -> alertText() != null);
        return alertText();
    }

    private static void closeAlert() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_agree).performClick();
        // The longer idle lets any action the alert's close sets off, such as finishing the
        // activity, take place.
        AppRunner.idle(Duration.ofMillis(1600));
    }

    /** Puts the account's password back on the stand-in, which all test classes share (they sign in with it). */
    private static void restorePassword(String user, String current, String original) throws Exception {
        // ResultCode 1 is taken as a successful sign-in; any other answer means the password was
        // not changed, so there is nothing to restore.
        String login = post("Login", "{\"Username\":\"" + user + "\",\"Password\":\"" + current + "\"}");
        if (!login.contains("\"ResultCode\":1")) return;
        // (?s) lets . cross line breaks, and the group captures the Token value. If there is no
        // Token key, the regex does not match and the whole response is left unchanged.
        String token = login.replaceAll("(?s).*\"Token\":\"([^\"]+)\".*", "$1");
        post("ChangePassword", "{\"token\":\"" + token + "\",\"Username\":\"" + user + "\",\"OldPassword\":\""
                + current + "\",\"NewPassword\":\"" + original + "\"}");
    }

    private static String post(String name, String json) throws Exception {
        // Posts the JSON to the named method under the backend's rest path, through
        // VehicleScreens.http.
        return VehicleScreens.http(VehicleScreens.HOST + "/MobileService.svc/rest/" + name, json);
    }
}
