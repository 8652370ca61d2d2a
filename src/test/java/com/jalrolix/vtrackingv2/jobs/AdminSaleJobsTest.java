/*
 * Drives the admin's Sale tab end to end under Robolectric. Each test signs in through
 * AppRunner.signIn against the local backend, taps home tiles by their visible text, fills forms
 * through the app's own views, and reads results from dialogs, fields and backend records. The
 * helpers find views by text or id, reach into the app's wrapped edit fields, reopen pickers until
 * the backend's list arrives, and pair a confirmation dialog with the answer dialog that follows
 * it. Clicks are usually followed by a run of the main looper (AppRunner.idle or waitUntil), so
 * that fragment changes and network answers take effect before the next check. Some tests change
 * the backend's data and then write the old values back, because later tests expect them.
 */
package com.jalrolix.vtrackingv2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.jalrolix.vtrackingv2.AppRunner;
import com.jalrolix.vtrackingv2.AppTestRunner;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.presenter.activities.DeviceConnectionActivity;
import com.jalrolix.vtrackingv2.presenter.fragments.DeviceConnectionDetailsFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.CalibFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.DeviceConnectionFragment;
import com.jalrolix.vtrackingv2.presenter.activities.MainSimConnectionFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SimConnectionFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SupportCustomerListFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.UpdateCustomerFragment;
import com.jalrolix.vtrackingv2.view.widgets.EdittextAllowClearF7F9FA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Admin Sale tab: sell a device, fuel calibration, SIM connection, update a user. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AdminSaleJobsTest {

    /**
     * Sells a camera device to a new customer (the channel table shows for the stand-in's MDVR device), then a
     * plain device to that customer found by name on the existing-customer tab; each ends on the summary, and both
     * vehicles then show in the Support tab's vehicle search.
     */
    @Test
    public void sellDeviceToNewThenExistingCustomer() throws Exception {
        // The main screen returned here is where the sale tile is found by its label text.
        Activity main = AppRunner.signIn("admin", "Admin@12345");
        tap(main.getWindow().getDecorView(), main.getString(R.string.sell_cable));
        // Robolectric records the intent that the tile sends; the test then starts that activity
        // itself.
        Intent intent = AppRunner.nextStarted();
        assertEquals(DeviceConnectionActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity sale = (FragmentActivity) AppRunner.start(intent);

        // true selects the new-customer form among the sale activity's fragments.
        View form = saleForm(sale, true);
        type(form, R.id.fragment_device_connection_edit_customer_name, "Công ty Vận tải Thử Nghiệm");
        type(form, R.id.fragment_device_connection_edit_customer_phone, "0912000111");
        // pick keeps reopening the picker until the package list has arrived from the backend.
        pick(form.findViewById(R.id.fragment_device_connection_txt_package), "Gói Camera 12 tháng");
        type(form, R.id.fragment_device_connection_edit_customer_username, "thunghiem01");
        type(form, R.id.fragment_device_connection_edit_customer_pass, "Moi@12345");
        type(form, R.id.fragment_device_connection_edit_customer_email, "lienhe@thunghiem.example");
        fillVehicle(form, "29K-100.01", "868000000000101", "0984000201");
        // The channel table appears after the device number is entered; waitUntil keeps the looper
        // running while the answer arrives.
        assertTrue("camera channel table", AppRunner.waitUntil(form.findViewById(R.id.ll_cam)::isShown));
        type(form, R.id.fragment_device_connection_edit_choose_recommendation, "AM001");
        // submitSale confirms the sale, checks the success message and returns the summary
        // fragment's view.
        View summary = submitSale(sale, form);
        assertEquals("Công ty Vận tải Thử Nghiệm", text(summary, R.id.fragment_device_connection_text_customer_name));
        assertEquals("29K-100.01", text(summary, R.id.fragment_device_connection_text_registration_number));
        assertEquals("Gói Camera 12 tháng", text(summary, R.id.fragment_device_connection_text_customer_package));
        assertEquals("Cầu Giấy", text(summary, R.id.fragment_device_connection_text_transport_district));
        // Reads the stored vehicle from the backend's data by reflection; the expected value is
        // the camera field exactly as the form sent it.
        assertEquals("the channel rows shown are sent", "1,1,1,1|2,0,0,0|3,0,0,0|4,0,0,0",
                AppRunner.simField(AppRunner.standInVehicle("29K-100.01"), "CAMERA_INFO_TCDB"));

        // The toolbar's back button on the summary returns to the sale screen, where the
        // old-customer switch is tapped next.
        summary.findViewById(R.id.fragment_device_connection_detail_toolbar).findViewById(R.id.toolbar_button_back).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        sale.findViewById(R.id.activity_device_connection_customer_old).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        // false selects the existing-customer form. It is a different fragment, so it must be
        // looked up after the switch.
        form = saleForm(sale, false);
        AutoCompleteTextView name = form.findViewById(R.id.fragment_device_connection_autotxt_customer_old_name);
        // the window of the shown screen has the focus, as on the phone (the suggestions need it)
        ((ShadowViewRootImpl) Shadow.extract(sale.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        name.requestFocus();
        // A partial name is set first, and the test waits until the suggestion adapter holds
        // exactly one match before typing the rest.
        name.setText("Công ty Vận tải Thử");
        assertTrue("names found", AppRunner.waitUntil(() -> name.getAdapter() != null && name.getAdapter().getCount() == 1));
        name.append(" Nghiệm");
        // With the window focused, appending the rest of the name lets the suggestion popup open;
        // the wait runs the looper until it does.
        assertTrue("suggestions shown", AppRunner.waitUntil(name::isPopupShowing));
        // Row 0 is the single match counted above.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        AppRunner.idle(Duration.ofMillis(100));
        // Choosing the customer fills in and shows the phone field, which proves the record was
        // loaded from the suggestion.
        View phone = form.findViewById(R.id.fragment_device_connection_edit_customer_phone);
        assertTrue("the found customer's phone shows", phone.isShown());
        assertEquals("0912000111", editText(phone).getText().toString());
        fillVehicle(form, "29K-100.02", "868000000000103", "0984000202");
        summary = submitSale(sale, form);
        assertEquals("Công ty Vận tải Thử Nghiệm", text(summary, R.id.fragment_device_connection_text_customer_name));
        // No package was picked on this form, yet the summary still shows the one chosen in the
        // first sale.
        assertEquals("Gói Camera 12 tháng", text(summary, R.id.fragment_device_connection_text_customer_package));
        // Finishing the sale activity brings back the main screen's tabs for the search.
        sale.finish();

        TabLayout tabs = main.findViewById(R.id.fragment_home_tablayout);
        // Tab index 1 is the Support tab, whose vehicle-search tile is tapped next.
        tabs.getTabAt(1).view.performClick();
        AppRunner.idle(Duration.ofMillis(300));
        tap(main.getWindow().getDecorView(), main.getString(R.string.support_search_transport_info));
        TextView search = main.findViewById(R.id.fragment_search_car_infor_autocompletedview).findViewById(R.id.view_search_car_edittext_search);
        search.setText("29K-100");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View found = main.findViewById(R.id.fragment_search_car_infor_recyclerview);
        // The prefix "29K-100" matches both plates sold above, and both rows must appear in the
        // results.
        assertTrue("new vehicles listed", AppRunner.waitUntil(() -> find(found, "29K-100.01") != null && find(found, "29K-100.02") != null));
    }

    /** Sale checks: a required field left empty, a weak password, a bad email, a short phone and a short SIM each stop the sale with their message. */
    @Test
    public void sellFormChecksShowTheirMessages() throws Exception {
        Activity main = AppRunner.signIn("admin", "Admin@12345");
        tap(main.getWindow().getDecorView(), main.getString(R.string.sell_cable));
        FragmentActivity sale = (FragmentActivity) AppRunner.start(AppRunner.nextStarted());
        View form = saleForm(sale, true);
        // Submitting the empty form shows an inline warning under the name instead of a dialog, so
        // the warning is read straight from the view.
        form.findViewById(R.id.fragment_device_connection_submit).performClick();
        assertTrue(form.findViewById(R.id.fragment_device_connection_warning_name).isShown());
        assertEquals(main.getString(R.string.required_information), text(form, R.id.fragment_device_connection_warning_name));

        type(form, R.id.fragment_device_connection_edit_customer_name, "Công ty Kiểm Tra");
        // From here on, each value breaks one check: a 7-digit phone, a password with no capital
        // or symbol, an email with no domain, and a 6-digit SIM.
        type(form, R.id.fragment_device_connection_edit_customer_phone, "0912000");
        pick(form.findViewById(R.id.fragment_device_connection_txt_package), "Gói GPS cơ bản 6 tháng");
        type(form, R.id.fragment_device_connection_edit_customer_username, "kiemtra01");
        type(form, R.id.fragment_device_connection_edit_customer_pass, "abc12345");
        type(form, R.id.fragment_device_connection_edit_customer_email, "kiemtra@");
        fillVehicle(form, "29K-999.99", "868000000000102", "098400");
        // Each submitRefused reads the first failing message; the field is then fixed, so the next
        // check fails. The order asserted is therefore password, email, phone, SIM.
        assertEquals(main.getString(R.string.password_invalid), submitRefused(form));
        type(form, R.id.fragment_device_connection_edit_customer_pass, "Abc@12345");
        assertEquals(main.getString(R.string.email_invalid), submitRefused(form));
        type(form, R.id.fragment_device_connection_edit_customer_email, "kiemtra@kiemtra.example");
        assertEquals(main.getString(R.string.validate_phonenumber), submitRefused(form));
        type(form, R.id.fragment_device_connection_edit_customer_phone, "0912000999");
        // With the phone now 10 digits, only the 6-digit SIM "098400" is left to fail.
        assertEquals(main.getString(R.string.validate_simnumber), submitRefused(form));
    }

    /** The sale tile is hidden for an admin whose permission 228 is off; the other tiles shift up. */
    @Test
    public void sellTileHiddenWhenPermission228Off() throws Exception {
        // This account has permission 228 off, so the sale tile must be absent.
        Activity main = AppRunner.signIn("superadmin", "Admin@12345");
        View home = main.getWindow().getDecorView();
        // find matches only shown TextViews, so a hidden tile also counts as absent.
        assertNull(find(home, main.getString(R.string.sell_cable)));
        tap(home, main.getString(R.string.calib_fuel));
        // The calibration tile still opens the calibration fragment in the shifted grid.
        assertNotNull(fragment((FragmentActivity) main, CalibFragment.class));
    }

    /**
     * An IMEI loads the stand-in's calibration; the edited volume and pairs are stored and load back. A device
     * with a fuel sensor and no table yet gets an empty one, which is filled, stored and loads back.
     */
    @Test
    public void fuelCalibrationLoadsEditsAndStores() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("admin", "Admin@12345");
        tap(main.getWindow().getDecorView(), main.getString(R.string.calib_fuel));
        // fragment() also searches child fragment managers, wherever the calibration fragment is
        // hosted on the main screen.
        View calib = fragment(main, CalibFragment.class).getView();
        // This IMEI has an existing table. Row 19 is its 20th pair, the one saveCalibration edits.
        loadCalibration(calib, "860000000000001");
        assertEquals("120", text(calib, R.id.activity_calib_volume_edit));
        assertEquals("114", calibCell(calib, 19, R.id.item_calib_edit_level).getText().toString());
        assertEquals("3990", calibCell(calib, 19, R.id.item_calib_edit_hex).getText().toString());

        // Writes new values, then reloads the same IMEI to prove they were stored and not only
        // shown.
        saveCalibration(calib, "150", "140", "4900");
        loadCalibration(calib, "860000000000001");
        assertEquals("150", text(calib, R.id.activity_calib_volume_edit));
        assertEquals("140", calibCell(calib, 19, R.id.item_calib_edit_level).getText().toString());
        assertEquals("4900", calibCell(calib, 19, R.id.item_calib_edit_hex).getText().toString());
        saveCalibration(calib, "120", "114", "3990"); // the stand-in's table as it was, for the other jobs

        // This device has a fuel sensor but no table yet, so its first level cell loads blank.
        loadCalibration(calib, "860000000000011");
        assertEquals("150", text(calib, R.id.activity_calib_volume_edit));
        assertEquals("", calibCell(calib, 0, R.id.item_calib_edit_level).getText().toString());
        // Fills pairs 0 to 18 with level i*7 and value i*200; row 10, for example, gets 70 and
        // 2000. saveCalibration then sets row 19 to 133 and 3800.
        for (int i = 0; i < 19; i++) {
            calibCell(calib, i, R.id.item_calib_edit_level).setText(String.valueOf(i * 7));
            calibCell(calib, i, R.id.item_calib_edit_hex).setText(String.valueOf(i * 200));
        }
        saveCalibration(calib, "150", "133", "3800");
        loadCalibration(calib, "860000000000011");
        // Row 10's level of 70 is 10*7 from the loop above, read back after the reload.
        assertEquals("70", calibCell(calib, 10, R.id.item_calib_edit_level).getText().toString());
        assertEquals("3800", calibCell(calib, 19, R.id.item_calib_edit_hex).getText().toString());
    }

    /** Calibration check: the first blank field (the volume before the levels) takes the focus, with the required-information message. */
    @Test
    public void fuelCalibrationFirstBlankFieldTakesFocus() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("admin", "Admin@12345");
        tap(main.getWindow().getDecorView(), main.getString(R.string.calib_fuel));
        View calib = fragment(main, CalibFragment.class).getView();
        // Loads a full table first, so that only the two fields blanked next are empty.
        loadCalibration(calib, "860000000000001");
        // Both row 4's level and the volume are blanked, and the volume is expected to win as the
        // first blank field.
        calibCell(calib, 4, R.id.item_calib_edit_level).setText("");
        ((TextView) calib.findViewById(R.id.activity_calib_volume_edit)).setText("");
        calib.findViewById(R.id.activity_calib_submit).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        assertEquals(main.getString(R.string.required_information), message(ShadowDialog.getLatestDialog()));
        assertTrue(calib.findViewById(R.id.activity_calib_volume_edit).hasFocus());
        agree(ShadowDialog.getLatestDialog());

        ((TextView) calib.findViewById(R.id.activity_calib_volume_edit)).setText("120");
        // Once the volume is filled, the first blank field is row 4's level, which must then take
        // the focus.
        calib.findViewById(R.id.activity_calib_submit).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        assertEquals(main.getString(R.string.required_information), message(ShadowDialog.getLatestDialog()));
        assertTrue(calibCell(calib, 4, R.id.item_calib_edit_level).hasFocus());
    }

    /** A new SIM linked by plate, then the vehicle's own SIM linked back by IMEI; the app shows each answer. */
    @Test
    public void simConnectionByPlateAndByImei() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("admin", "Admin@12345");
        tap(main.getWindow().getDecorView(), main.getString(R.string.sim_cable));
        // true selects the by-plate SIM form among the SIM connection's child fragments.
        View byPlate = simForm(main, true);
        // Submitting with nothing entered shows the inline plate/IMEI warning instead of a dialog.
        byPlate.findViewById(R.id.fragment_sim_connection_submit).performClick();
        TextView warning = byPlate.findViewById(R.id.fragment_sim_connection_number_edit_warning);
        assertTrue(warning.isShown());
        assertEquals(main.getString(R.string.validate_plate_imei), warning.getText().toString());
        type(byPlate, R.id.fragment_sim_connection_number_edit, "30G-101.01");
        type(byPlate, R.id.fragment_sim_connection_edit_phone, "0984000123");
        // connectSim confirms the link and returns the message of the answer.
        assertEquals(main.getString(R.string.update_connection_0), connectSim(main, byPlate));

        // Switches to the by-IMEI form, a separate child fragment that is looked up again below.
        main.findViewById(R.id.activity_sim_connection_imei_device).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        View byImei = simForm(main, false);
        // A device IMEI and its SIM phone; the expected answer is the IMEI variant of the
        // connection message.
        type(byImei, R.id.fragment_sim_connection_number_edit, "860000000000021");
        type(byImei, R.id.fragment_sim_connection_edit_phone, "0983000021");
        assertEquals(main.getString(R.string.update_connection_imei_0), connectSim(main, byImei));
    }

    /** SIM connection, harmless mistake: a SIM phone of the wrong length shows its message instead of the confirmation. */
    @Test
    public void simConnectionWrongPhoneLengthShowsMessage() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("admin", "Admin@12345");
        tap(main.getWindow().getDecorView(), main.getString(R.string.sim_cable));
        View byPlate = simForm(main, true);
        type(byPlate, R.id.fragment_sim_connection_number_edit, "30G-101.01");
        // Nine digits, one short of the ten in "0984000123" above, so the phone check refuses
        // before any confirmation.
        type(byPlate, R.id.fragment_sim_connection_edit_phone, "098400012");
        byPlate.findViewById(R.id.fragment_sim_connection_submit).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        assertEquals(main.getString(R.string.validate_phonenumber), message(ShadowDialog.getLatestDialog()));
    }

    /**
     * The user list pages on scrolling, a username search finds the account, and its phone, email and password
     * are saved after the confirmation (then put back as they were, for the other jobs).
     */
    @Test
    public void updateUserFoundByUsername() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("admin", "Admin@12345");
        tap(main.getWindow().getDecorView(), main.getString(R.string.support_user_info));
        View list = fragment(main, SupportCustomerListFragment.class).getView();
        RecyclerView rows = list.findViewById(R.id.fragment_support_listcustomers_recyclerview);
        // The first page holds 5 users; waitUntil runs the looper while that page arrives.
        assertTrue("first page", AppRunner.waitUntil(() -> rows.getAdapter().getItemCount() == 5));
        // Flinging to the end of the list makes the app ask for the next page, so the list grows
        // to at least 8.
        rows.fling(0, 8000); // a swipe up on the list, which settles at its end
        assertTrue("next page", AppRunner.waitUntil(() -> rows.getAdapter().getItemCount() >= 8));

        // A username search narrows the list to the one account.
        searchUser(list, "staff1");
        assertTrue(AppRunner.waitUntil(() -> rows.getAdapter().getItemCount() == 1 && find(rows, "staff1") != null));
        // saveUser taps the row, edits the phone, email and password, and confirms; the answer
        // shown includes the username.
        assertTrue(saveUser(main, rows, "staff1", "0912345999", "khoa.moi@taxilb.example", "Moi@54321").contains("staff1"));
        // Once the list shows again after saving, its row carries the new email.
        assertTrue("saved email listed", AppRunner.waitUntil(() -> find(rows, "khoa.moi@taxilb.example") != null));
        // Writes back the account's earlier values for later tests; the answer is not checked.
        saveUser(main, rows, "staff1", "0912345005", "khoa.dm@taxilb.example", "Abc@12345");
    }

    /** User update checks: nothing entered, a bad phone, a bad email and a weak password each show their message. */
    @Test
    public void updateUserBadInputShowsMessages() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("admin", "Admin@12345");
        tap(main.getWindow().getDecorView(), main.getString(R.string.support_user_info));
        View list = fragment(main, SupportCustomerListFragment.class).getView();
        searchUser(list, "staff1");
        View rows = list.findViewById(R.id.fragment_support_listcustomers_recyclerview);
        assertTrue(AppRunner.waitUntil(() -> find(rows, "staff1") != null));
        tap(rows, "staff1");
        View edit = fragment(main, UpdateCustomerFragment.class).getView();
        // Blanking both phone and email gives the message for nothing entered.
        userField(edit, R.id.fragment_update_customer_phone_edit).setText("");
        userField(edit, R.id.fragment_update_customer_email_edit).setText("");
        assertEquals(main.getString(R.string.update_customer_validate), saveRefused(edit));
        // Four digits fail the phone check; each later step fixes one field before breaking the
        // next.
        userField(edit, R.id.fragment_update_customer_phone_edit).setText("0912");
        assertEquals(main.getString(R.string.validate_phonenumber), saveRefused(edit));
        userField(edit, R.id.fragment_update_customer_phone_edit).setText("0912345005");
        userField(edit, R.id.fragment_update_customer_email_edit).setText("khoa@");
        assertEquals(main.getString(R.string.email_invalid), saveRefused(edit));
        userField(edit, R.id.fragment_update_customer_email_edit).setText("khoa.dm@taxilb.example");
        ((TextView) edit.findViewById(R.id.fragment_update_customer_pass_edit)).setText("abc");
        // The password field is a plain TextView, not the clearable wrapper; with phone and email
        // valid, only "abc" is left to fail.
        assertEquals(main.getString(R.string.password_invalid), saveRefused(edit));
    }

    // ------------------------------------------------------------------ helpers

    /** The app's fragment of that class, wherever it is hosted. */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Walks breadth-first over the activity's fragments and every added fragment's children. A
        // match must be added and have a view, so removed or not-yet-created instances are
        // skipped. It throws AssertionError when nothing matches.
        List<Fragment> todo = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (cls.isInstance(f) && f.isAdded() && f.getView() != null) return cls.cast(f);
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void loadCalibration(View calib, String imei) throws InterruptedException {
        GridView grid = calib.findViewById(R.id.activity_calib_list);
        // The adapter in place before the search is kept, so the wait below can tell a new load
        // from the old table.
        Object before = grid.getAdapter();
        TextView field = calib.findViewById(R.id.activity_calib_autotxt_imei);
        field.setText(imei);
        // The IME search action on the IMEI field starts the load.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Relies on the app setting a fresh adapter object on each load, even when the same IMEI
        // is loaded again.
        assertTrue("calibration loaded", AppRunner.waitUntil(() -> grid.getAdapter() != before));
        // 300 ms more lets the grid lay out its rows before calibCell reads them.
        AppRunner.idle(Duration.ofMillis(300));
    }

    private static TextView calibCell(View calib, int position, int id) {
        GridView grid = calib.findViewById(R.id.activity_calib_list);
        // getChildAt takes an index among the laid-out rows, so the position is shifted by the
        // first visible one. With row 5 first on screen, position 19 is child 14; the row must be
        // on screen.
        return grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(id);
    }

    /** Types the volume and the 20th pair, submits, confirms and expects the saved message. */
    private static void saveCalibration(View calib, String volume, String level, String value) throws InterruptedException {
        ((TextView) calib.findViewById(R.id.activity_calib_volume_edit)).setText(volume);
        calibCell(calib, 19, R.id.item_calib_edit_level).setText(level);
        calibCell(calib, 19, R.id.item_calib_edit_hex).setText(value);
        calib.findViewById(R.id.activity_calib_submit).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        // The confirmation must carry the calibration question, and the answer must be the saved
        // message.
        assertEquals(calib.getContext().getString(R.string.calib_fuel_0),
                confirmAndAnswer(calib.getContext().getString(R.string.connect_calib_fuel_confirmation)));
    }

    /** Agrees to the confirmation on screen and returns the message of the answer that follows (closing it). */
    private static String confirmAndAnswer(String confirmation) throws InterruptedException {
        // The latest dialog must be the confirmation that the submit just opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(confirmation, message(confirm));
        agree(confirm);
        Dialog[] answer = new Dialog[1];
        // Waits until a dialog newer than the confirmation appears, which is the app's answer.
        assertTrue("answer shown", AppRunner.waitUntil(() -> (answer[0] = ShadowDialog.getLatestDialog()) != confirm));
        String text = message(answer[0]);
        // Alert and confirmation dialogs are closed with their agree button. A notice dialog is
        // left open, because agree looks only for the alert and confirmation buttons.
        if (answer[0].findViewById(R.id.view_notice_content) == null) agree(answer[0]);
        return text;
    }

    private static View simForm(FragmentActivity main, boolean byPlate) {
        // Searches only the children of the main SIM connection fragment; the argument is true for
        // the by-plate form and false for the by-IMEI one.
        for (Fragment f : fragment(main, MainSimConnectionFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof SimConnectionFragment
                    && f.getArguments().getBoolean(SimConnectionFragment.KEY_TYPE_SIM_CONNECTION) == byPlate) {
                return f.getView();
            }
        }
        throw new AssertionError("no SIM form");
    }

    private static String connectSim(Activity main, View form) throws InterruptedException {
        // The 300 ms lets the confirmation dialog open before confirmAndAnswer reads it.
        form.findViewById(R.id.fragment_sim_connection_submit).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        return confirmAndAnswer(main.getString(R.string.connect_sim_confirmation));
    }

    private static void searchUser(View list, String username) {
        TextView search = list.findViewById(R.id.fragment_support_listcustomers_searchview).findViewById(R.id.view_search_car_edittext_search);
        search.setText(username);
        // The search runs on the IME search action and the list updates asynchronously, so callers
        // wait on the rows.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static TextView userField(View edit, int id) {
        // The phone and email fields are the app's clearable wrapper, so text goes to its inner
        // EditText.
        return ((EdittextAllowClearF7F9FA) edit.findViewById(id)).getmEditText();
    }

    /** Opens the listed user, types the three values, saves, confirms; returns the answer shown (the list is back). */
    private static String saveUser(FragmentActivity main, View rows, String username, String phone, String email, String password)
            throws Exception {
        // Tapping the row by its username opens the edit fragment that is looked up next.
        tap(rows, username);
        View edit = fragment(main, UpdateCustomerFragment.class).getView();
        userField(edit, R.id.fragment_update_customer_phone_edit).setText(phone);
        userField(edit, R.id.fragment_update_customer_email_edit).setText(email);
        ((TextView) edit.findViewById(R.id.fragment_update_customer_pass_edit)).setText(password);
        edit.findViewById(R.id.fragment_update_customer_submit).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        String answer = confirmAndAnswer(main.getString(R.string.confirm_update_customer_info));
        // 2.5 s of looper time lets the app return to the list and reload it before the caller
        // checks the rows.
        AppRunner.idle(Duration.ofMillis(2500));
        return answer;
    }

    private static String saveRefused(View edit) {
        // Each attempt first runs the looper for 1.6 s, so consecutive taps are spaced apart on
        // the app's clock.
        AppRunner.idle(Duration.ofMillis(1600));
        edit.findViewById(R.id.fragment_update_customer_submit).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        // The refusal is the latest dialog; its message is read, then it is closed so the next
        // attempt starts with no dialog open.
        Dialog d = ShadowDialog.getLatestDialog();
        String text = message(d);
        agree(d);
        return text;
    }

    private static String submitRefused(View form) {
        // Unlike submitSale, no confirmation is expected here: the refusal dialog is read and then
        // closed.
        form.findViewById(R.id.fragment_device_connection_submit).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        Dialog d = ShadowDialog.getLatestDialog();
        String text = message(d);
        agree(d);
        return text;
    }

    private static void fillVehicle(View form, String plate, String device, String sim) throws InterruptedException {
        // Fills the vehicle fields in form order. The type, province and district pickers each
        // wait for their list, and the district is picked after the province.
        type(form, R.id.fragment_device_connection_edit_transport_number, plate);
        pick(form.findViewById(R.id.fragment_device_connection_edit_transport_type), "Xe tải");
        pick(form.findViewById(R.id.fragment_device_connection_edit_transport_province), "Hà Nội");
        pick(form.findViewById(R.id.fragment_device_connection_edit_transport_district), "Cầu Giấy");
        type(form, R.id.fragment_device_connection_edit_transport_driver, "Trần Văn Lái");
        type(form, R.id.fragment_device_connection_edit_transport_driver_license, "B2-012345");
        type(form, R.id.fragment_device_connection_edit_transport_device, device);
        type(form, R.id.fragment_device_connection_edit_transport_sim, sim);
    }

    /** Submits the sale form, confirms, expects the success message and returns the summary screen it opens. */
    private static View submitSale(FragmentActivity sale, View form) throws InterruptedException {
        form.findViewById(R.id.fragment_device_connection_submit).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        // The confirmation asks about connecting the vehicle, and the answer must be the success
        // message.
        assertEquals(sale.getString(R.string.connect_device_0), confirmAndAnswer(sale.getString(R.string.connect_transport_confirmation)));
        // Half a second more lets the summary fragment replace the form in frame_container.
        AppRunner.idle(Duration.ofMillis(500));
        Fragment summary = sale.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(summary instanceof DeviceConnectionDetailsFragment);
        return summary.getView();
    }

    private static View saleForm(FragmentActivity sale, boolean newCustomer) {
        // true marks the new-customer form and false the existing-customer one. Unlike fragment(),
        // only fragments directly in the activity's manager are searched.
        for (Fragment f : sale.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceConnectionFragment
                    && f.getArguments().getBoolean(DeviceConnectionFragment.KEY_CUSTOMER_NEW) == newCustomer) {
                return f.getView();
            }
        }
        throw new AssertionError("no sale form");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the app's alert, notice or confirmation dialog. */
    private static String message(Dialog d) {
        // Tries the three dialog layouts in this order and returns null when the dialog has none
        // of them.
        for (int id : new int[]{R.id.dialog_alert_content, R.id.dialog_confirmation_content, R.id.view_notice_content}) {
            View v = d.findViewById(id);
            if (v != null) return ((TextView) v).getText().toString();
        }
        return null;
    }

    private static void agree(Dialog d) {
        // Tries the alert's agree button first, then the confirmation's; the dialog must have one
        // of them.
        View b = d.findViewById(R.id.dialog_alert_agree);
        if (b == null) b = d.findViewById(R.id.dialog_confirmation_agree);
        b.performClick();
        // 100 ms lets the dialog close and the app react to the choice.
        AppRunner.idle(Duration.ofMillis(100));
    }

    /** Types into the field of that id (the app's clearable fields wrap an EditText). */
    private static void type(View root, int id, String text) {
        // editText descends into wrappers, so this works for plain EditTexts and for the app's
        // clearable fields.
        editText(root.findViewById(id)).setText(text);
    }

    private static EditText editText(View v) {
        // Depth-first: returns the view itself if it is an EditText, otherwise the first EditText
        // among its descendants in child order, otherwise null.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Opens the picker of the field (once the stand-in's list has arrived) and taps the item. */
    private static void pick(View field, String item) throws InterruptedException {
        // Makes up to 100 attempts, each opening the picker and looking for the item. When the
        // item is not there yet, the dialog is dismissed, and 100 ms of real time plus 1.6 s of
        // looper time pass so the backend's list can arrive.
        for (int i = 0; i < 100; i++) {
            field.performClick();
            AppRunner.idle(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // find matches only shown TextViews whose text equals the item exactly.
            View row = find(dialog.getWindow().getDecorView(), item);
            if (row != null) {
                // The row's text may sit in a child that is not clickable, so the click goes to
                // the nearest clickable ancestor.
                clickable(row).performClick();
                AppRunner.idle(Duration.ofMillis(100));
                return;
            }
            dialog.dismiss();
            Thread.sleep(100);
            AppRunner.idle(Duration.ofMillis(1600));
        }
        throw new AssertionError("no item " + item);
    }

    private static void tap(View root, String text) {
        // Fails the test when no shown view carries the text; after the click, the looper runs for
        // 300 ms.
        View v = find(root, text);
        assertNotNull("no view with text " + text, v);
        clickable(v).performClick();
        AppRunner.idle(Duration.ofMillis(300));
    }

    private static View clickable(View v) {
        // Climbs through the parents until it reaches a clickable view; when none is clickable, it
        // returns the topmost view reached.
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        return c;
    }

    private static View find(View root, String text) {
        // contentEquals compares only the characters, so styled text still matches; views that are
        // not shown are skipped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Depth-first in child order, so the first match wins.
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
