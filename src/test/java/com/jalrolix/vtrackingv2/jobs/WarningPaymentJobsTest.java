/*
 * Drives the app's warning, unblock, top-up, lost-signal, payment-history and renewal screens as a
 * user would, and checks each screen against what the backend's MobileService REST endpoints
 * answer for the same signed-in user. Each test signs in, opens a home tab, taps rows and dialogs,
 * and waits with await, which advances the looper clock in small steps until the screen reaches
 * the expected state. The standIn helper adds the current user's access token to every query, so
 * it only gives meaningful answers after signIn. Dialogs are located through ShadowDialog, either
 * the latest shown or the shown one that holds a given view id, so closeAlert must run before the
 * next alert is awaited.
 */
package com.jalrolix.vtrackingv2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrolix.vtrackingv2.AppRunner;
import com.jalrolix.vtrackingv2.AppTestRunner;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.presenter.activities.PaymentDetailActivity;
import com.jalrolix.vtrackingv2.presenter.fragments.HomeFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.LostSignalsCarsFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.PaymentFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.PaymentHistoryFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.PaymentRegistrationFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.RequestToUnblockDetailFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SellingFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.WarningFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.WarningRunOutOfMoneyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Warnings, unblock requests, out-of-money top-up, lost signal, payments and renewal, each from the
 * start against the stand-in backend (billing answers unpaid).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WarningPaymentJobsTest {

    /**
     * Shared by both customer accounts; the admin tests sign in with their own password literal
     * instead.
     */
    private static final String PASSWORD = "Abc@12345";

    @Test
    public void warningOverviewShowsTheStandInCountsAndFollowsThePoll() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("customer1", PASSWORD);
        HomeFragment home = home(main);
        // Tab index 2 holds the warning page for customer1 but the payment page for customer2, so
        // the cast depends on which account signed in.
        WarningFragment warning = (WarningFragment) openTab(home, 2);
        JsonObject dash = standIn("GetDashboardInfo", new JsonObject());
        // Only the first three ListInfo entries are read, and they are matched by position to rows
        // 0, 1 and 2 of the overview list.
        int[] counts = dashCounts(dash);
        RecyclerView rows = warning.getView().findViewById(R.id.fragment_service_recyclerview);
        // rowNumber gives -1 for a row that is not bound yet, so the condition stays false until
        // all three rows show the dashboard counts; with counts {2, 3, 1} the rows must read 2, 3
        // and 1.
        assertTrue(await(() -> counts[0] == rowNumber(rows, 0) && counts[1] == rowNumber(rows, 1) && counts[2] == rowNumber(rows, 2)));
        TextView badge = home.getmHomeView().getmTabLayout().getTabAt(2).getCustomView().findViewById(R.id.item_tab_notification);
        // The badge is the tab's custom view, and it must show the dashboard's Total as a plain
        // decimal.
        assertEquals(String.valueOf(dash.get("Total").getAsInt()), badge.getText().toString());

        // The stand-in's data changes (one more vehicle running out of money); the next 10 s poll brings it.
        Object sim = AppRunner.standInSim("0981000001");
        // The previous Status is kept so the finally block can put it back; every test talks to
        // the same backend data, so a left-over change would alter other tests' counts.
        String before = AppRunner.simField(sim, "Status");
        try {
            AppRunner.setSimField(sim, "Status", "1");
            // Advances the virtual clock by a full poll interval so the app's timed refresh runs
            // without waiting in real time.
            AppRunner.idle(Duration.ofSeconds(10));
            // Computed from the snapshot taken before the change, so a Total of 6 expects the
            // badge to read "7".
            int total = dash.get("Total").getAsInt() + 1;
            assertTrue(await(() -> String.valueOf(total).equals(badge.getText().toString())));
            // The rows are read only after selecting tab 0 and then tab 2 again, so the check sees
            // the warning page as shown on returning to it.
            openTab(home, 0);
            openTab(home, 2);
            // Row 1 is the row that opens the low-balance list in the top-up test, and it must
            // grow by exactly the one changed SIM.
            assertTrue(await(() -> rowNumber(rows, 1) == counts[1] + 1));
        } finally {
            // Runs even when an assertion above fails, so the SIM's Status is restored in every
            // case.
            AppRunner.setSimField(sim, "Status", before);
        }
    }

    @Test
    public void requestToUnblockSendsTheRequestAndRechargeGoesThroughUnpaidBilling() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("customer1", PASSWORD);
        WarningFragment warning = (WarningFragment) openTab(home(main), 2);
        // The blocked count comes from page 1 with an empty plate filter, the same query the list
        // screen is expected to show.
        int blocked = standIn("getLockVehicleList", page("", 1)).getAsJsonObject("ListSimStatus").get("Count").getAsInt();
        // Row 0 of the overview opens the blocked list, which reuses the run-out-of-money fragment
        // and its layout.
        clickRow(warning.getView().findViewById(R.id.fragment_service_recyclerview), 0, R.id.item_warning_ln);
        WarningRunOutOfMoneyFragment list = child(warning, WarningRunOutOfMoneyFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.fragment_warning_run_out_of_money_recyclerview);
        // The item count must equal the backend count, while on-screen children are capped at 5
        // for this screen size; 7 blocked vehicles give 7 items and 5 child views.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == blocked && rows.getChildCount() == Math.min(blocked, 5)));
        // texts reads only rows that are laid out, so the plate has to be among the first visible
        // rows.
        assertTrue(texts(rows, R.id.item_warning_run_out_of_money_text_register_no).contains("29H-111.22"));

        // plate search: only the matching vehicle stays
        search(list.getView(), R.id.fragment_warning_run_out_of_money_edittext_search, "29H");
        // Both the adapter and the visible rows must shrink to one, proving the filter changed the
        // data and not only the display.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1));
        assertEquals("29H-111.22", texts(rows, R.id.item_warning_run_out_of_money_text_register_no).get(0));

        // the detail shows the SIM and its state
        clickRow(rows, 0, 0);
        // The detail opens in the warning page's child stack, not under the list fragment, so it
        // is looked up from warning.
        RequestToUnblockDetailFragment detail = child(warning, RequestToUnblockDetailFragment.class);
        RecyclerView info = detail.getView().findViewById(R.id.fragment_request_to_unblock_detail_recyclerview);
        // The detail is complete once eight info rows are bound.
        assertTrue(await(() -> info.getChildCount() == 8));
        List<String> values = texts(info, R.id.item_detail_infor_text_infor);
        // The collected values are the failure message, so a mismatch shows what was actually
        // listed.
        assertTrue(values.toString(), values.contains("0981000003") && values.contains(main.getString(R.string.blocking)));

        // "request": after the confirmation the stand-in refuses (no balance) and the app shows its message
        detail.getView().findViewById(R.id.item_request_to_unblock_detail_button_request).performClick();
        // Gives the confirmation dialog time to appear before it is searched for.
        AppRunner.idle(Duration.ofMillis(300));
        // The confirmation is found by its agree button id, since it may not be the latest dialog.
        shownDialogWith(R.id.dialog_request_unblock_agree).findViewById(R.id.dialog_request_unblock_agree).performClick();
        // The backend's refusal text is expected on screen verbatim.
        awaitAlert("Tài khoản thuê bao 0981000003 không đủ để mở khóa, vui lòng nạp tiền.");
        // Closing the alert first matters because alertText only reads the latest dialog; an open
        // alert would hide the next one.
        closeAlert();

        // "recharge and request": the top-up comes first; billing answers unpaid, so no unblock is asked
        detail.getView().findViewById(R.id.item_request_to_unblock_detail_button_recharge).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        // Sends a card code together with the captcha the backend currently holds for this user.
        topUp("123456789012");
        // The unpaid billing answer surfaces as the app's recharge failure text.
        awaitAlert(main.getString(R.string.recharge_fail));
        // Reading the vehicle again, filtered to "29H", shows its Status is still "2" after the
        // failed top-up.
        assertEquals("2", standIn("getLockVehicleList", page("29H", 1)).getAsJsonObject("ListSimStatus")
                .getAsJsonArray("LstSimStatus").get(0).getAsJsonObject().get("Status").getAsString());
    }

    @Test
    public void outOfMoneyTopUpFromARowChecksItsFieldsAndIsUnpaid() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("customer1", PASSWORD);
        WarningFragment warning = (WarningFragment) openTab(home(main), 2);
        JsonObject warned = standIn("getWarningList", page("", 1)).getAsJsonObject("ListSimStatus");
        int low = warned.get("Count").getAsInt();
        // The plate of the first backend entry must also be the first row shown, so order is
        // checked as well as content.
        String plate = warned.getAsJsonArray("LstSimStatus").get(0).getAsJsonObject().get("RegisterNo").getAsString();
        clickRow(warning.getView().findViewById(R.id.fragment_service_recyclerview), 1, R.id.item_warning_ln);
        WarningRunOutOfMoneyFragment list = child(warning, WarningRunOutOfMoneyFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.fragment_warning_run_out_of_money_recyclerview);
        // Same count rule as the blocked list: all items in the adapter, at most five on screen.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == low && rows.getChildCount() == Math.min(low, 5)));
        assertEquals(plate, texts(rows, R.id.item_warning_run_out_of_money_text_register_no).get(0));
        // The reason column shows the remaining balance with its unit suffix for the first entry.
        assertEquals("1200 (vnd)", texts(rows, R.id.item_warning_run_out_of_money_text_reason).get(0));

        // Taps the recharge button inside row 0 rather than the row, which opens the top-up dialog
        // for that row's vehicle.
        clickRow(rows, 0, R.id.item_warning_run_out_of_money_text_button_recharge);
        // The top-up dialog is recognised by its card-code field.
        Dialog topUp = shownDialogWith(R.id.item_sim_infor_card_id_text);
        assertEquals(main.getString(R.string.enter_captcha),
                ((TextView) topUp.findViewById(R.id.item_sim_infor_captcha_text)).getHint().toString());
        // The title joins the recharge string, one space and the plate.
        assertEquals(main.getString(R.string.recharge_for_car) + " " + plate,
                ((TextView) topUp.findViewById(R.id.dialog_request_and_recharge_unblock_text_title)).getText().toString());
        // blank card code and captcha: the required-information message, nothing sent
        topUp.findViewById(R.id.dialog_request_unblock_recharge).performClick();
        // Submitting before topUp fills anything must raise the required-information alert.
        awaitAlert(main.getString(R.string.required_information));
        closeAlert();

        // topUp finds the same dialog again, since it stays open after the alert is closed.
        topUp("123456789012");
        awaitAlert(main.getString(R.string.recharge_fail));
        // The low-balance count is unchanged, so the unpaid top-up changed nothing on the backend
        // side.
        assertEquals(low, standIn("getWarningList", page("", 1)).getAsJsonObject("ListSimStatus").get("Count").getAsInt());
    }

    @Test
    public void lostSignalListFiltersByPlateAndPullsToRefresh() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("customer1", PASSWORD);
        WarningFragment warning = (WarningFragment) openTab(home(main), 2);
        // The whole lost-signal list is fetched at once, with no page or plate filter.
        JsonArray lost = standIn("GetListTransportLostGprsAndGps", new JsonObject()).getAsJsonArray("ListTransport");
        clickRow(warning.getView().findViewById(R.id.fragment_service_recyclerview), 2, R.id.item_warning_ln);
        LostSignalsCarsFragment list = child(warning, LostSignalsCarsFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.fragment_warning_run_out_of_money_recyclerview);
        // The child count is compared with the full list size, so every lost vehicle must fit on
        // screen.
        assertTrue(await(() -> rows.getChildCount() == lost.size()));
        // the app writes each plate as "XXX-...", so 29LD-333.44 shows as 29L-D333.44: compared without dashes
        List<String> plates = new ArrayList<>();
        // Dashes are stripped from every shown plate before comparing.
        for (String p : texts(rows, R.id.item_warning_run_out_of_money_text_register_no)) plates.add(p.replace("-", ""));
        for (int i = 0; i < lost.size(); i++) {
            assertTrue(plates.toString(), plates.contains(lost.get(i).getAsJsonObject().get("RegisterNo").getAsString().replace("-", "")));
        }

        // "333.4" is a part of a plate, so the filter is expected to match substrings.
        search(list.getView(), R.id.fragment_warning_run_out_of_money_edittext_search, "333.4");
        assertTrue(await(() -> rows.getChildCount() == 1));
        assertEquals("29LD333.44", texts(rows, R.id.item_warning_run_out_of_money_text_register_no).get(0).replace("-", ""));

        // pull to refresh reloads from the stand-in and keeps the filter
        SwipeRefreshLayout swipe = list.getView().findViewById(R.id.fragment_warning_run_out_of_money_swipe_layout);
        // pull also fires the refresh listener itself, so the reload starts here.
        pull(swipe);
        // Waits for the spinner to stop and for the reloaded list to still hold only the filtered
        // row.
        assertTrue(await(() -> !swipe.isRefreshing() && rows.getChildCount() == 1));
        assertEquals("29LD333.44", texts(rows, R.id.item_warning_run_out_of_money_text_register_no).get(0).replace("-", ""));
    }

    @Test
    public void paymentOverviewListsPaidVehiclesAndMarksTheExpired() throws Exception {
        // customer2's tab 2 is the payment page.
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("customer2", PASSWORD);
        PaymentFragment payment = (PaymentFragment) openTab(home(main), 2);
        JsonObject cars = standIn("GetListCarRegister", page("", 1)).getAsJsonObject("ListOfCars");
        RecyclerView grid = payment.getView().findViewById(R.id.fragment_common_recyclerview);
        // The payment page shows three tiles once its adapter is set.
        assertTrue(await(() -> grid.getAdapter() != null && grid.getChildCount() == 3));
        TextView count = grid.getChildAt(0).findViewById(R.id.item_service_notification);
        assertTrue(count.isShown());
        // The count is zero-padded to two digits: 4 shows as "04", 12 as "12".
        assertEquals(String.format("%02d", cars.get("count").getAsInt()), count.getText().toString());
        // the page built again and its tab tapped before that load answers (a slow network): the tiles still come
        RecyclerView.Adapter<?> first = grid.getAdapter();
        // Rebuilds the page and refreshes it before the first load has answered; the wait needs a
        // new adapter instance and three tiles again.
        payment.configureDataIfNeed();
        payment.refreshData();
        assertTrue(await(() -> grid.getAdapter() != first && grid.getChildCount() == 3));

        // Tile 0 opens the registered-car list.
        clickRow(grid, 0, R.id.item_service_ln);
        PaymentRegistrationFragment list = child(payment, PaymentRegistrationFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.fragment_payment_car_registration_recyclerview);
        JsonArray expected = cars.getAsJsonArray("ListCars");
        assertTrue(await(() -> rows.getChildCount() == expected.size()));
        // Expired deadlines are expected in this colour; any other colour counts as not expired.
        int red = main.getResources().getColor(R.color.color_EA0D34);
        for (int i = 0; i < expected.size(); i++) {
            JsonObject car = expected.get(i).getAsJsonObject();
            View row = rows.getChildAt(i);
            assertEquals(car.get("RegisterNo").getAsString(), text(row, R.id.item_payment_car_registration_no));
            assertEquals(car.get("Name").getAsString(), text(row, R.id.item_payment_car_registration_package));
            TextView end = row.findViewById(R.id.item_payment_car_registration_text_deadline_time);
            assertEquals(car.get("ExpirationDate").getAsString(), end.getText().toString());
            // Expired exactly when IsExpired is 1, so an unexpired row shown in red also fails;
            // the plate is the failure message.
            assertEquals(car.get("RegisterNo").getAsString(), car.get("IsExpired").getAsInt() == 1, end.getCurrentTextColor() == red);
        }
        // a customer's tap opens nothing (renewal is for admins)
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The same tap opens the renewal dialog for the admin in openRenewal.
        rows.getChildAt(0).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        // Comparing the count of shown dialogs proves no new dialog appeared.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void paymentHistoryByPlateAndDateRangeIsPagedAndOpensTheDetail() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("customer2", PASSWORD);
        PaymentFragment payment = (PaymentFragment) openTab(home(main), 2);
        RecyclerView grid = payment.getView().findViewById(R.id.fragment_common_recyclerview);
        assertTrue(await(() -> grid.getAdapter() != null && grid.getChildCount() == 3));
        clickRow(grid, 1, R.id.item_service_ln);
        PaymentHistoryFragment history = child(payment, PaymentHistoryFragment.class);
        RecyclerView rows = history.getView().findViewById(R.id.fragment_payment_car_registration_recyclerview);
        // The full count, used to check paging and that the date filter narrows the list.
        int all = standIn("GetPaymentHistory", page("", 1)).getAsJsonObject("ListPaymentHistory").get("count").getAsInt();
        // More than five entries are needed for the second page to exist.
        assertTrue(all > 5);
        // The first load fills one page of five entries.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 5 && rows.getChildCount() > 0));
        // scrolling to the end brings the next page
        rows.scrollBy(0, 5000);
        // The second page adds up to five more: 8 entries give 8 items, 14 give 10.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == Math.min(all, 10)));

        // by plate
        search(history.getView(), R.id.fragment_payment_car_registration_search, "51F");
        // Counted with the same plate filter the screen uses.
        int f = standIn("GetPaymentHistory", page("51F", 1)).getAsJsonObject("ListPaymentHistory").get("count").getAsInt();
        assertTrue(await(() -> rows.getAdapter().getItemCount() == f && rows.getChildCount() == f));
        // Every visible row must show the one matching plate, and all f rows must be on screen.
        assertEquals(Collections.nCopies(f, "51F-444.03"), texts(rows, R.id.item_payment_history_car_number));

        // by date range: a start after the end is refused with its message; a valid one filters
        search(history.getView(), R.id.fragment_payment_car_registration_search, "");
        // The toolbar's right button opens the date-range dialog.
        history.getView().findViewById(R.id.toolbar_button_right).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        Dialog range = shownDialogWith(R.id.dialog_choose_time_button_agree);
        LocalDate today = LocalDate.now();
        // A start date of tomorrow lies after the end date.
        pickDate(range, R.id.dialog_choose_time_from_date, today.plusDays(1));
        range.findViewById(R.id.dialog_choose_time_button_agree).performClick();
        // The invalid range is refused with its message.
        awaitAlert(main.getString(R.string.start_time_error));
        closeAlert();
        // 200 days back gives a valid range that ends today.
        pickDate(range, R.id.dialog_choose_time_from_date, today.minusDays(200));
        range.findViewById(R.id.dialog_choose_time_button_agree).performClick();
        // The query mirrors the dialog's range in dd/MM/yyyy; the end date is today because the
        // test never changes it in the dialog.
        JsonObject q = page("", 1);
        q.addProperty("FromDate", today.minusDays(200).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        q.addProperty("ToDate", today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        JsonArray inRange = standIn("GetPaymentHistory", q).getAsJsonObject("ListPaymentHistory").getAsJsonArray("lstHistory");
        // The range must drop some entries but keep at least one, or the filter would prove
        // nothing.
        assertTrue(inRange.size() > 0 && inRange.size() < all);
        assertTrue(await(() -> rows.getAdapter().getItemCount() == inRange.size() && rows.getChildCount() == inRange.size()));

        // a row opens the payment detail
        JsonObject first = inRange.get(0).getAsJsonObject();
        // The tap target is the item view inside the row.
        rows.getChildAt(0).findViewById(R.id.item_payment_history_item).performClick();
        // The detail screen is read from the intent the tap produced, which AppRunner then starts.
        Intent intent = AppRunner.nextStarted();
        assertEquals(PaymentDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = AppRunner.start(intent);
        assertEquals(first.get("RegisterNo").getAsString(), text(detail.getWindow().getDecorView(), R.id.item_payment_history_car_number));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.fragment_payment_detail_txt_package_name).contains(first.get("PackageName").getAsString()));
        // The amount is the fee followed by " VNĐ".
        assertEquals(first.get("Fee").getAsString() + " VNĐ", text(detail.getWindow().getDecorView(), R.id.fragment_payment_detail_amount_money));
    }

    @Test
    public void renewalByAnAdminReachesBillingWhichAnswersUnpaid() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("admin", "Admin@12345");
        // openRenewal leaves the renewal dialog for this plate open.
        Dialog dialog = openRenewal(main, "51D-222.02");
        // Packages are queried with type 1, the body typeOne builds.
        JsonArray packages = standIn("GetListPackageNew", typeOne()).getAsJsonArray("ListOfPackageNew");
        TextView chosen = dialog.findViewById(R.id.dialog_payment_choose_package);
        // The first package is preselected once the list arrives.
        assertTrue(await(() -> packages.get(0).getAsJsonObject().get("Name").getAsString().equals(chosen.getText().toString())));
        // the package list offered is the stand-in's; the second one is picked from the chooser on screen
        assertTrue(chosen.isShown());
        chosen.performClick();
        AppRunner.idle(Duration.ofMillis(300));
        // The chooser is found by its list id, and must offer every package the backend lists.
        RecyclerView offered = shownDialogWith(R.id.dialog_report_choosen_recyclerview).findViewById(R.id.dialog_report_choosen_recyclerview);
        assertTrue(await(() -> offered.getChildCount() == packages.size()));
        assertEquals(packages.get(1).getAsJsonObject().get("Name").getAsString(), text(offered.getChildAt(1), R.id.item_dialog_report_text));
        // Picks the second package by tapping its row.
        offered.getChildAt(1).findViewById(R.id.item_dialog_report_ln).performClick();
        AppRunner.idle(Duration.ofMillis(200));
        assertEquals(packages.get(1).getAsJsonObject().get("Name").getAsString(), chosen.getText().toString());

        ((EditText) dialog.findViewById(R.id.edittext_allow_clear_edittext)).setText("AM001");
        // Submits with the staff code entered just above.
        dialog.findViewById(R.id.dialog_payment_button_submit).performClick();
        // The billing refusal text is expected verbatim.
        awaitAlert("Giao dịch chưa được thanh toán");
        closeAlert();
        // Closing leaves no alert showing, so no second alert was stacked behind it.
        assertEquals(0, showingAlerts());
        // the expiry stays as the stand-in has it
        String end = expiry("51D-222.02");
        // The admin's Sale tab at index 0 still holds the registration list opened by openRenewal.
        PaymentRegistrationFragment list = child(home(main).getTabWithIndex(0), PaymentRegistrationFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.fragment_payment_car_registration_recyclerview);
        // The row's deadline must equal the backend's expiry, so the unpaid renewal did not move
        // it.
        assertEquals(end, text(rowOf(rows, "51D-222.02"), R.id.item_payment_car_registration_text_deadline_time));
    }

    @Test
    public void renewalRefusesAnEmptyOrUnknownStaffCode() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRunner.signIn("admin", "Admin@12345");
        Dialog dialog = openRenewal(main, "51F-444.03");
        TextView chosen = dialog.findViewById(R.id.dialog_payment_choose_package);
        assertTrue(await(() -> chosen.getText().length() > 0));
        EditText staff = dialog.findViewById(R.id.edittext_allow_clear_edittext);
        // Whitespace only counts as empty.
        staff.setText("  ");
        dialog.findViewById(R.id.dialog_payment_button_submit).performClick();
        awaitAlert(main.getString(R.string.staff_not_empty));
        closeAlert();
        // A code the backend does not know gives a different message from the empty case.
        staff.setText("AM999");
        dialog.findViewById(R.id.dialog_payment_button_submit).performClick();
        awaitAlert(main.getString(R.string.staff_not_exists));
    }

    // ------------------------------------------------------------------------------------------ helpers

    /**
     * Lets the phone's clock run in 20 ms steps (so screens lay out and draw) while the stand-in answers, until
     * the condition holds, for 10 s of real time at most.
     */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds advance the virtual clock 4 s in total; each idle is followed by a check, and
        // the 30 ms real sleep lets background network work progress.
        for (int i = 0; i < 200; i++) {
            AppRunner.idle(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(30);
        }
        // A final check, so a false result reflects the state after the last idle.
        return condition.getAsBoolean();
    }

    private static HomeFragment home(FragmentActivity main) {
        // Returns null when no fragment carries that tag, and callers then fail on first use.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }

    /** Taps the tab, as a person would, and returns its page once shown. */
    private static Fragment openTab(HomeFragment home, int index) throws InterruptedException {
        home.getmHomeView().getmTabLayout().getTabAt(index).select();
        // The wait's result is ignored; the page may still be null or viewless when returned.
        await(() -> home.getTabWithIndex(index) != null && home.getTabWithIndex(index).getView() != null);
        return home.getTabWithIndex(index);
    }

    /** The screen of that class opened inside the page (its child back stack), once its view exists. */
    private static <T extends Fragment> T child(Fragment parent, Class<T> cls) throws InterruptedException {
        // A one-slot array, because the lambda cannot assign a local variable.
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                // Keeps the last match, so with several instances the most recent in the manager's
                // list wins.
                if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        assertNotNull(cls.getSimpleName() + " not opened", found[0]);
        return cls.cast(found[0]);
    }

    /** Taps the row (or the view with that id in it, when not 0) as a person would. */
    private static void clickRow(RecyclerView rv, int position, int id) throws InterruptedException {
        // Waits until the row at that adapter position is bound.
        assertTrue(await(() -> rv.findViewHolderForAdapterPosition(position) != null));
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Lets the tap's effects, such as a fragment transaction, run before returning.
        AppRunner.idle(Duration.ofMillis(300));
    }

    /** The count shown on a warning row, or -1 while it is not laid out. */
    private static int rowNumber(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) return -1;
        // Throws if the number view holds non-numeric text.
        return Integer.parseInt(text(h.itemView, R.id.item_warning_number));
    }

    private static String text(View root, int id) {
        // Fails with a null pointer when the id is not in the tree.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the view with that id in each row on screen, in order. */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            // Rows without that view are skipped, so positions in the result can differ from row
            // positions.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * Waits until a laid-out row shows the plate; fails with the plate as message otherwise.
     */
    private static View rowOf(RecyclerView rv, String plate) throws InterruptedException {
        View[] row = new View[1];
        assertTrue(plate, await(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView t = rv.getChildAt(i).findViewById(R.id.item_payment_car_registration_no);
                // The last matching row on screen is kept.
                if (t != null && plate.equals(t.getText().toString())) row[0] = rv.getChildAt(i);
            }
            return row[0] != null;
        }));
        return row[0];
    }

    /** Types into the search box and presses the keyboard's search key. */
    private static void search(View root, int searchViewId, String text) {
        // The given id is the search container; the text box sits inside it under its own id.
        EditText box = root.findViewById(searchViewId).findViewById(R.id.view_search_car_edittext_search);
        box.setText(text);
        // Calls the box's action handling as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.idle(Duration.ofMillis(100));
    }

    /**
     * Drags the list down from its top and lets go, as a person pulls to refresh. The layout then shows its
     * spinner and, once the spinner's animation has moved it into place, calls its refresh listener; view
     * animations don't run here (nothing draws frames), so that last step is done by calling the listener.
     */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // The gesture runs at the horizontal centre, from y 100 down to 900 in 20-pixel steps.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int y = 120; y <= 900; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 900, 0));
        // isRefreshing is true once the layout accepted the pull, before the listener runs.
        assertTrue("the pull did not start a refresh", swipe.isRefreshing());
        // mListener is private, so it is read by reflection; renaming that field in the library
        // breaks this.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Taps the date field of the range dialog and sets the date in the picker it opens. */
    private static void pickDate(Dialog range, int fieldId, LocalDate date) {
        range.findViewById(fieldId).performClick();
        AppRunner.idle(Duration.ofMillis(200));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so March is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the field take the picked date before the caller continues.
        AppRunner.idle(Duration.ofMillis(200));
    }

    /** Admin: Sale → "payment activated" → the vehicle's row; returns the renewal dialog it opens. */
    private static Dialog openRenewal(FragmentActivity main, String plate) throws Exception {
        HomeFragment home = home(main);
        // For the admin, tab 0 must be the selling page before its tiles are used.
        assertTrue(await(() -> home.getTabWithIndex(0) instanceof SellingFragment && home.getTabWithIndex(0).getView() != null));
        Fragment sale = home.getTabWithIndex(0);
        // Tile 4 of the selling page opens the activated-payment list.
        clickRow(sale.getView().findViewById(R.id.fragment_common_recyclerview), 4, R.id.item_service_ln);
        PaymentRegistrationFragment list = child(sale, PaymentRegistrationFragment.class);
        // rowOf waits until that plate's row is laid out.
        rowOf(list.getView().findViewById(R.id.fragment_payment_car_registration_recyclerview), plate).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        return shownDialogWith(R.id.dialog_payment_button_submit);
    }

    /** Fills the top-up dialog with the card and the captcha a person reads off the image, and sends it. */
    private static void topUp(String card) throws InterruptedException {
        Dialog d = shownDialogWith(R.id.item_sim_infor_card_id_text);
        String token = AccountManager.getAccessToken();
        // The backend makes a captcha per access token once the dialog requests it, so the wait
        // ends when one exists.
        assertTrue(await(() -> AppRunner.backend().currentCaptcha(token) != null));
        ((EditText) d.findViewById(R.id.item_sim_infor_card_id_text)).setText(card);
        ((EditText) d.findViewById(R.id.item_sim_infor_captcha_text)).setText(AppRunner.backend().currentCaptcha(token));
        // The same button raises the required-information alert when the fields are blank.
        d.findViewById(R.id.dialog_request_unblock_recharge).performClick();
    }

    /** The dialog on screen that holds a view with that id. */
    private static Dialog shownDialogWith(int id) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The last matching dialog in shown order wins, typically the newest.
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            }
            return found[0] != null;
        });
        assertNotNull("no dialog on screen", found[0]);
        return found[0];
    }

    /** The text of the app's alert on top, or null. */
    private static String alertText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as no alert.
        if (d == null || !d.isShowing()) return null;
        TextView t = d.findViewById(R.id.dialog_alert_content);
        return t == null ? null : t.getText().toString();
    }

    private static void awaitAlert(String expected) throws InterruptedException {
        // The wait's result is ignored; assertEquals then reports the actual text on failure.
        await(() -> expected.equals(alertText()));
        assertEquals(expected, alertText());
    }

    private static void closeAlert() {
        // Assumes the latest dialog is the alert; it fails if another dialog opened on top.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_agree).performClick();
        AppRunner.idle(Duration.ofMillis(100));
    }

    private static int showingAlerts() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs that are showing and carry the alert content view count.
            if (d.isShowing() && d.findViewById(R.id.dialog_alert_content) != null) n++;
        }
        return n;
    }

    private static String expiry(String plate) throws Exception {
        // Takes the first row of the plate-filtered list, so the plate should match a single
        // vehicle.
        return standIn("GetListCarRegister", page(plate, 1)).getAsJsonObject("ListOfCars").getAsJsonArray("ListCars")
                .get(0).getAsJsonObject().get("ExpirationDate").getAsString();
    }

    private static JsonObject typeOne() {
        JsonObject o = new JsonObject();
        // The package query's type field.
        o.addProperty("type", 1);
        return o;
    }

    private static int[] dashCounts(JsonObject dash) {
        JsonArray items = dash.getAsJsonArray("ListInfo");
        // Throws if ListInfo has fewer than three entries.
        return new int[]{items.get(0).getAsJsonObject().get("Count").getAsInt(),
                items.get(1).getAsJsonObject().get("Count").getAsInt(), items.get(2).getAsJsonObject().get("Count").getAsInt()};
    }

    private static JsonObject page(String plate, int page) {
        JsonObject o = new JsonObject();
        // An empty plate means no filter in the queries here.
        o.addProperty("RegisterNo", plate);
        o.addProperty("Page", page);
        return o;
    }

    /** What the stand-in answers the signed-in user now (to compare the screen with). */
    private static JsonObject standIn(String name, JsonObject body) throws Exception {
        // Adds the token to the caller's own object, so a reused body keeps the token from its
        // first call.
        body.addProperty("token", AccountManager.getAccessToken());
        return JsonParser.parseString(VehicleScreens.http(VehicleScreens.HOST + "/MobileService.svc/rest/" + name, body.toString()))
                .getAsJsonObject();
    }
}
