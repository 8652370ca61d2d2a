/*
 * Drives the Report tab as a user would and checks what it does. Each test signs in, opens tab 1
 * and fills the form: a plate from the autocomplete suggestions, a type from a dialog, and a date
 * and time range. It then taps view and inspects the ReportDetailFragment that the Report fragment
 * adds as a child, which holds the PDF viewer. openReportTab sets mMain and mReport, and every
 * test calls it first, because all other helpers read mReport. Most helpers idle the main looper
 * through AppRunner after a tap, so that dialogs, toasts and fragment changes are present before
 * the next assertion reads them.
 */
package com.jalrolix.vtrackingv2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalrolix.vtrackingv2.AppRunner;
import com.jalrolix.vtrackingv2.AppTestRunner;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.presenter.fragments.HomeFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.ReportDetailFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.ReportFragment;
import com.jalrolix.vtrackingv2.view.widgets.CustomAutoCompleteView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** The Report tab — choose a vehicle, a type and a range, view the PDF, download and share it. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ReportJobsTest {

    /**
     * The signed-in activity returned by AppRunner.signIn. It supplies formatted strings, the
     * framework fragment manager and the content resolver.
     */
    private Activity mMain;
    /**
     * The fragment the home adapter registered for page 1. Its view holds every form field the
     * helpers click and read, and it is null until openReportTab runs.
     */
    private ReportFragment mReport;

    /** customer2 lacks permissions 42, 122, 123 and 144: only five types are offered. */
    @Test
    public void viewTwoReportTypesThenDownloadAndShare() throws Exception {
        // As on a phone, the public Download folder lies in the shared storage (the file provider's external-path).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider caches the roots it first resolved (in an earlier test's storage): forget them, as a new process would.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so access must be opened before get(null) can read the
        // static map.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // customer2's reduced permissions are what the five-type list below depends on.
        openReportTab("customer2");
        choosePlate("888", "51C-888.01");
        // chooseType returns the names listed in the dialog in display order, so this one call
        // checks which five types are offered and their order, and also selects speed.
        assertEquals(List.of(text(R.string.report_location_transport), text(R.string.report_speed),
                text(R.string.report_run_stop), text(R.string.report_speed_limit),
                text(R.string.report_general_transport)), chooseType(text(R.string.report_speed)));

        // From yesterday 12:00; the end follows to now.
        Calendar yesterday = Calendar.getInstance();
        // Yesterday at 12:00 up to now is a span of 12 to 36 hours, always in the past and under
        // the 48 h limit that dateRules checks.
        yesterday.add(Calendar.DATE, -1);
        click(R.id.fragment_report_text_from_date);
        // The click above opened the picker, so it is the latest dialog Robolectric recorded.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // updateDate only moves the picker; the positive button delivers the date to the app's
        // listener, which writes the field.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(R.id.fragment_report_text_from_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(12, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time field shows only HH:mm, so ":00" is added to build the seconds form that the
        // saved PDF heading is checked against later.
        String from = new SimpleDateFormat("dd/MM/yyyy").format(yesterday.getTime()) + " 12:00:00";
        assertEquals(from, field(R.id.fragment_report_text_from_date) + " " + field(R.id.fragment_report_text_from_time) + ":00");

        ReportDetailFragment speed = view();
        // The indicator reads "page / count", so a leading "1 / " shows the viewer opened at the
        // first page.
        assertTrue(pdfText(speed).startsWith("1 / "));
        speed.getView().findViewById(R.id.toolbar_button_back).performClick();
        // The idle lets the back navigation finish removing the detail fragment before detail()
        // looks for it.
        AppRunner.idle(Duration.ofMillis(500));
        assertNull(detail());

        chooseType(text(R.string.report_location_transport));
        ReportDetailFragment location = view();
        PDFView pdf = location.getView().findViewById(R.id.fragment_report_pdf_view);
        // The text is "1 / N" here, so substring(4) drops the four characters "1 / " and leaves N;
        // for example "1 / 7" gives 7.
        int pages = Integer.parseInt(pdfText(location).substring(4));
        // More than two pages makes the last-page indicator after the drag clearly differ from the
        // first and gives the drag real distance.
        assertTrue(pages > 2);

        // Dragging to the end offers the download; agreeing saves the full report.
        drag(pdf, pdf.getHeight() * pages);
        // Dragging up by the view height times the page count covers at least the whole document,
        // so the viewer stops on the last page; 7 pages gives "7 / 7".
        assertEquals(pages + " / " + pages, pdfText(location));
        // The offer is a framework android.app.DialogFragment, so it is looked up by TAG in the
        // framework fragment manager, not the support one.
        android.app.DialogFragment offer = (android.app.DialogFragment) mMain.getFragmentManager()
                .findFragmentByTag(com.jalrolix.vtrackingv2.presenter.fragments.ConfirmRequestUnblockDialogFragment.TAG);
        assertNotNull(offer);
        TextView desc = offer.getDialog().findViewById(R.id.dialog_request_unblock_desc);
        // The description is the dowload_file string formatted with "10" as its argument.
        assertEquals(mMain.getString(R.string.dowload_file, "10"), desc.getText().toString());
        offer.getDialog().findViewById(R.id.dialog_request_unblock_agree).performClick();
        // The toast appears as soon as the user agrees; waitUntil then polls until the success
        // alert is on screen, and the test fails if it times out.
        assertEquals(text(R.string.noti_download_camera_wait), ShadowToast.getTextOfLatestToast());
        assertTrue(AppRunner.waitUntil(() -> text(R.string.download_success2).equals(alertText())));
        closeAlert();

        // Share: offered to other apps as a PDF through the file provider.
        View share = location.getView().findViewById(R.id.toolbar_button_right);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // nextStarted yields the next intent the app asked to start. Sharing wraps the real SEND
        // intent inside a chooser under EXTRA_INTENT.
        Intent chooser = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority must be the one the app's FileProvider is declared with, or the resolver
        // query below cannot reach the provider.
        assertEquals("com.jalrolix.vtrackingv2.provider", uri.getAuthority());
        // The provider resolves it to the report saved in Download.
        File saved;
        // A null projection makes FileProvider return its display-name and size columns. The name
        // locates the file in the public Download folder, and the size must match that file on
        // disk.
        try (Cursor c = mMain.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(saved.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
        // PDFBox reads the saved file itself, proving it holds the plate, the chosen start and the
        // same page count the viewer showed.
        try (PDDocument doc = PDDocument.load(saved)) {
            String body = new PDFTextStripper().getText(doc);
            assertTrue(body.contains("51C-888.01"));
            assertTrue(body.contains("Từ " + from));
            assertEquals(pages, doc.getNumberOfPages());
        }
    }

    /** Viewing with no vehicle only explains; nothing is fetched, and the form still works after. */
    @Test
    public void missingVehicleIsExplained() throws Exception {
        // The first tap comes with the plate and type both empty, so the plate rule is the one
        // reported.
        openReportTab("customer1");
        click(R.id.fragment_report_txt_view_report);
        assertEquals(text(R.string.require_car_report), alertText());
        closeAlert();
        // No detail fragment was added, so nothing was fetched for the refused tap.
        assertNull(detail());
        // With a plate but still no type, the next rule is reported, which shows the checks run
        // plate first, then type.
        choosePlate("29C", "29C-123.45");
        click(R.id.fragment_report_txt_view_report);
        assertEquals(text(R.string.require_choose_report_type), alertText());
        closeAlert();
        // After two refused taps, choosing a type and tapping view still opens the report.
        chooseType(text(R.string.report_run_stop));
        assertNotNull(view());
    }

    /** Empty date, start or end in the future, start after end, span of 48 h or more: each refused with its message. */
    @Test
    public void dateRules() throws Exception {
        openReportTab("customer1");
        choosePlate("29B", "29B-246.80");
        chooseType(text(R.string.report_location_transport));
        Calendar now = Calendar.getInstance();
        // Each row holds the start offset in minutes from now (or "" for an empty start date), the
        // end offset in minutes, and the expected message. For example, {-60, -120} puts the start
        // an hour ago and the end two hours ago, so the start is after the end. The last row spans
        // exactly 48 h, from 48 h 1 min ago to 1 min ago.
        Object[][] cases = {
                {"", -60, R.string.require_date},
                {24 * 60, -60, R.string.start_time_today_error},
                {-60, 24 * 60, R.string.end_time_today_error},
                {-60, -120, R.string.start_time_error},
                {-48 * 60 - 1, -1, R.string.report_day_limit},
        };
        for (Object[] c : cases) {
            // c[0] is passed untouched because it may be the "" string or an Integer.
            setRange(now, c[0], (Integer) c[1]);
            click(R.id.fragment_report_txt_view_report);
            assertEquals(text((Integer) c[2]), alertText());
            closeAlert();
            // Each refusal leaves no detail fragment behind.
            assertNull(detail());
        }
        // A future start picked from the calendar is refused as it is picked.
        setRange(now, -60, -1);
        String before = field(R.id.fragment_report_text_from_date);
        click(R.id.fragment_report_text_from_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = (Calendar) now.clone();
        tomorrow.add(Calendar.DATE, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the alert raised after the pick appear before alertText reads it.
        AppRunner.idle(Duration.ofMillis(100));
        assertEquals(text(R.string.start_time_today_error), alertText());
        closeAlert();
        // The refused date is not written; the field keeps its earlier value.
        assertEquals(before, field(R.id.fragment_report_text_from_date));
        // Just under 48 h is accepted.
        setRange(now, -48 * 60 + 1, 0);
        assertNotNull(view());
    }

    // ------------------------------------------------------------------ helpers

    private void openReportTab(String user) throws Exception {
        // This must run before any other helper, because mMain and mReport are set here.
        mMain = AppRunner.signIn(user, "Abc@12345");
        // The window in front has the input focus, as on a phone (suggestions drop down only then).
        ((ShadowViewRootImpl) Shadow.extract(mMain.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        HomeFragment home = (HomeFragment) ((FragmentActivity) mMain).getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
        // The vehicles load on the monitoring tab first.
        AppRunner.waitUntil(() -> !com.jalrolix.vtrackingv2.common.CarManager.sListVehicles.isEmpty());
        // Tab index 1 is the Report tab, and its view is clicked as a tap would be.
        home.getmHomeView().getmTabLayout().getTabAt(1).view.performClick();
        AppRunner.idle(Duration.ofMillis(500));
        // The adapter returns the fragment instance it created for page 1, the one on screen.
        mReport = (ReportFragment) home.getmHomeAdapter().getRegisteredFragment(1);
        // The type picker first asks for the storage permission, which the user grants.
        click(R.id.fragment_report_txt_type);
        // 500 is the request code of the permission request the tap raised, which shows the type
        // tap asked before opening anything.
        assertEquals(500, shadowOf(mMain).getLastRequestedPermission().requestCode);
        // With the permission granted, later taps on the type field open the picker that
        // chooseType expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Types part of a plate and taps the matching suggestion. */
    private void choosePlate(String typed, String plate) throws InterruptedException {
        CustomAutoCompleteView edit = mReport.getView().findViewById(R.id.view_search_car_edittext_search);
        // The field needs focus, in addition to the window focus set in openReportTab, for the
        // suggestion popup to drop down.
        edit.requestFocus();
        edit.setText(typed);
        // waitUntil polls until the filtered suggestions are showing; the first suggestion must be
        // the full plate.
        assertTrue(AppRunner.waitUntil(edit::isPopupShowing));
        assertEquals(plate, edit.getAdapter().getItem(0));
        // The popup is a private field of AutoCompleteTextView, read by reflection;
        // performItemClick(0) selects the first suggestion as a tap would, which replaces the
        // typed text with the plate.
        ListPopupWindow popup = ReflectionHelpers.getField(edit, "mPopup");
        popup.performItemClick(0);
        AppRunner.idle(Duration.ofMillis(300));
        assertEquals(plate, edit.getText().toString());
    }

    /** Opens the type picker, taps the named type and agrees; returns the names offered. */
    private List<String> chooseType(String name) {
        click(R.id.fragment_report_txt_type);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.dialog_report_choosen_recyclerview);
        List<String> names = new ArrayList<>();
        View pick = null;
        // Only rows attached as RecyclerView children are read, so names holds the rows on screen
        // in display order.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.item_dialog_report_text);
            names.add(t.getText().toString());
            // The click target is the row's container, not its text.
            if (name.equals(t.getText().toString())) pick = list.getChildAt(i).findViewById(R.id.item_dialog_report_ln);
        }
        // If no listed row matches name, pick is still null and this throws, failing the test.
        pick.performClick();
        // The close button confirms the pick; the dialog must then be gone and the type field must
        // show the chosen name.
        dialog.findViewById(R.id.dialog_report_type_button_close).performClick();
        AppRunner.idle(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        assertEquals(name, field(R.id.fragment_report_txt_type));
        return names;
    }

    /** Taps "view" and waits for the report screen with its PDF loaded. */
    private ReportDetailFragment view() throws InterruptedException {
        click(R.id.fragment_report_txt_view_report);
        // The conditions short-circuit in order: the fragment exists, its view is created, and the
        // indicator holds " / ", which means the PDF has loaded. pdfText therefore only runs once
        // there is a view.
        assertTrue(AppRunner.waitUntil(() -> detail() != null && detail().getView() != null && pdfText(detail()).contains(" / ")));
        return detail();
    }

    /**
     * Returns the first ReportDetailFragment among the Report fragment's children, or null when
     * none is attached.
     */
    private ReportDetailFragment detail() {
        for (Fragment f : mReport.getChildFragmentManager().getFragments()) {
            if (f instanceof ReportDetailFragment) return (ReportDetailFragment) f;
        }
        return null;
    }

    /** The page indicator of the PDF viewer, "page / count". */
    private static String pdfText(ReportDetailFragment detail) {
        PDFView pdf = detail.getView().findViewById(R.id.fragment_report_pdf_view);
        // The indicator is read as the PDFView's first child, cast to TextView.
        return ((TextView) pdf.getChildAt(0)).getText().toString();
    }

    /** Fills the range fields with now plus the given minutes ("" leaves the start date empty). */
    private void setRange(Calendar now, Object startMinutes, int endMinutes) {
        // The patterns match the form's date and time fields, as the field comparison in the first
        // test shows.
        SimpleDateFormat d = new SimpleDateFormat("dd/MM/yyyy"), t = new SimpleDateFormat("HH:mm");
        // equals against "" matches only the String case, so Integer offsets go to the else
        // branch. An empty start clears only the date and leaves the from-time field as it was.
        if ("".equals(startMinutes)) {
            ((TextView) mReport.getView().findViewById(R.id.fragment_report_text_from_date)).setText("");
        } else {
            // Cloning keeps now unchanged across cases. Calendar.add rolls days over, so -60 at
            // 00:30 gives 23:30 of the previous date.
            Calendar s = (Calendar) now.clone();
            s.add(Calendar.MINUTE, (Integer) startMinutes);
            ((TextView) mReport.getView().findViewById(R.id.fragment_report_text_from_date)).setText(d.format(s.getTime()));
            ((TextView) mReport.getView().findViewById(R.id.fragment_report_text_from_time)).setText(t.format(s.getTime()));
        }
        // The end is built from its own clone of now, independent of the start.
        Calendar e = (Calendar) now.clone();
        e.add(Calendar.MINUTE, endMinutes);
        ((TextView) mReport.getView().findViewById(R.id.fragment_report_text_to_date)).setText(d.format(e.getTime()));
        ((TextView) mReport.getView().findViewById(R.id.fragment_report_text_to_time)).setText(t.format(e.getTime()));
    }

    /**
     * Sends a down, a move and an up event sharing the same down time, 100 ms apart, and then
     * idles.
     */
    private static void drag(View v, float distance) {
        long t = SystemClock.uptimeMillis();
        // The drag starts at mid-width, 10 px above the bottom, and moves up by distance. Upward
        // movement scrolls toward later pages, and the end point may lie far outside the view.
        float x = v.getWidth() / 2f, y = v.getHeight() - 10f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - distance, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - distance, 0));
        // The idle lets the scroll settle and the page indicator update.
        AppRunner.idle(Duration.ofMillis(300));
    }

    /**
     * Taps a form view and idles 200 ms, so a dialog, alert or fragment change it causes is
     * present afterwards.
     */
    private void click(int id) {
        mReport.getView().findViewById(id).performClick();
        AppRunner.idle(Duration.ofMillis(200));
    }

    /**
     * Reads a form field's current text.
     */
    private String field(int id) {
        return ((TextView) mReport.getView().findViewById(id)).getText().toString();
    }

    /**
     * Resolves a string resource from the application.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The message of the alert on screen, or null. */
    private static String alertText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView t = d.findViewById(R.id.dialog_alert_content);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Assumes the latest dialog is an alert with an agree button, and idles so it closes before
     * the next step.
     */
    private static void closeAlert() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_agree).performClick();
        AppRunner.idle(Duration.ofMillis(100));
    }
}
