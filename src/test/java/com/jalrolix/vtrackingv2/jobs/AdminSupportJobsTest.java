/*
 * Drives the admin's Support and Training tabs end to end under Robolectric: it taps real views
 * and checks what lists, dialogs and started intents show. Each test gets a tab through adminTab,
 * which signs in again and clears pending started intents. It then opens a menu tile with tile,
 * and current reads that tile's screen back from the tab's child fragment container. Loads that
 * finish later are awaited by polling a condition with AppRunner.waitUntil. Dialogs are told apart
 * by comparing ShadowDialog's latest dialog with one captured before the tap, so each `before`
 * must be captured ahead of the click that opens the next dialog. mMain is set by adminTab and
 * read by text, so text works only after a tab is open.
 */
package com.jalrolix.vtrackingv2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.AppRunner;
import com.jalrolix.vtrackingv2.AppTestRunner;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.presenter.activities.ArticleDetailActivity;
import com.jalrolix.vtrackingv2.presenter.activities.MainActivity;
import com.jalrolix.vtrackingv2.presenter.activities.SearchCarInfoDetailActivity;
import com.jalrolix.vtrackingv2.presenter.activities.VideoDetailActivity;
import com.jalrolix.vtrackingv2.presenter.fragments.HeaderSupportFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.HomeFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.ListTrainingFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.OpenSuperviseByCustomerFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.OpenSuperviseFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.QuickMessageFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.RequestToUnblockDetailFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SearchCarInfoFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.WarningRunOutOfMoneyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The admin's Support and Training tabs, signed in as the stand-in's admin. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AdminSupportJobsTest {
    /**
     * Tab indices passed to adminTab, which hands them to getTabAt and getTabWithIndex; index 0 is
     * never opened here.
     */
    private static final int SUPPORT = 1, TRAINING = 2;

    /**
     * Replaced on every adminTab call; text resolves strings through it, so it stays null until a
     * test opens a tab.
     */
    private MainActivity mMain;

    /** Android creates the content providers the manifest declares as the app's process starts (Picasso's among them); Robolectric does not. */
    @Before
    public void createProviders() throws Exception {
        // The application context supplies both the package manager and the package name to look
        // up.
        Context app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS makes getPackageInfo fill in providers with every provider the app's own
        // manifest declares.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is loaded by its declared name and created with its
            // ProviderInfo, so onCreate runs under the manifest's authority; a declared class that
            // is not a ContentProvider fails asSubclass and fails the setup.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Search by IMEI (three pages come in), open a vehicle's sheet, link a SIM: empty, too short, refused. */
    @Test
    public void vehicleTechnicalInfoSearchDetailAndSimLink() throws Exception {
        // Tile 0 of the Support tab opens the vehicle search screen.
        Fragment search = tile(adminTab(SUPPORT), 0);
        assertTrue(search instanceof SearchCarInfoFragment);
        View screen = search.getView();
        screen.findViewById(R.id.view_search_car_button_select_type).performClick();
        // Passing null accepts any showing dialog, because no dialog was shown before this tap.
        Dialog types = shownDialog(null);
        // Row 1 of the type chooser is the IMEI choice, as the label check below confirms once the
        // chooser is closed.
        row(types.findViewById(R.id.dialog_report_choosen_recyclerview), 1).findViewById(R.id.item_dialog_report_ln).performClick();
        types.findViewById(R.id.dialog_report_type_button_close).performClick();
        assertEquals(text(R.string.imei), ((TextView) screen.findViewById(R.id.view_search_car_text_type)).getText().toString());

        ((EditText) screen.findViewById(R.id.view_search_car_edittext_search)).setText("86000000000");
        // The search itself runs only on this tap; typing alone starts nothing.
        screen.findViewById(R.id.view_search_car_button_search).performClick();
        RecyclerView results = screen.findViewById(R.id.fragment_search_car_infor_recyclerview);
        // 12 vehicles carry such an IMEI: pages of 5, 5 and 2 are fetched one after the other.
        assertTrue(AppRunner.waitUntil(() -> count(results) == 12 && rowText(results, 11, R.id.item_search_car_registration_number) != null));
        // Position 11 is the last of the 12 rows, so this checks that the third page was bound in
        // order after the first two.
        assertEquals("860000000000022", rowText(results, 11, R.id.item_search_car_registration_number));

        // Captured before any tap so the first closeAlert below can wait for a dialog other than
        // this one.
        Dialog before = ShadowDialog.getLatestDialog();
        row(results, 2).findViewById(R.id.item_search_car_ln).performClick();
        // nextStarted hands back the intent the tap started; AppRunner.start launches it as an
        // activity, because Robolectric does not start it by itself.
        Intent open = AppRunner.nextStarted();
        assertEquals(SearchCarInfoDetailActivity.class.getName(), open.getComponent().getClassName());
        SearchCarInfoDetailActivity sheet = (SearchCarInfoDetailActivity) AppRunner.start(open);
        RecyclerView rows = sheet.findViewById(R.id.fragment_search_car_infor_recyclerview);
        // Searched by IMEI, the sheet opens on the device section, whose first row is the IMEI.
        assertTrue(AppRunner.waitUntil(() -> "860000000000003".equals(rowText(rows, 3, R.id.item_detail_infor_text_infor))));
        // The alarm row is found by its label, not by a fixed position, so adding rows to the
        // device section does not break the check.
        int alarm = positionOf(rows, R.id.item_detail_infor_text_name, text(R.string.warning));
        assertEquals(text(R.string.off), rowText(rows, alarm, R.id.item_detail_infor_text_infor));
        // its SIM (0981000003) is blocked both ways
        row(rows, positionOf(rows, R.id.item_search_car_infor_header_text, text(R.string.sim_information))).performClick();
        // Tapping the header expands the SIM section; the idle lets the new rows bind before
        // positionOf scans for the block status row.
        AppRunner.idle(Duration.ofMillis(300));
        int block = positionOf(rows, R.id.item_detail_infor_text_name, text(R.string.block_status));
        assertEquals(text(R.string.sim_act_two_way), rowText(rows, block, R.id.item_detail_infor_text_infor));

        // The SIM cable section is expanded the same way, and its input row sits right below the
        // header, hence header + 1.
        int header = positionOf(rows, R.id.item_search_car_infor_header_text, text(R.string.sim_cable));
        row(rows, header).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        View cable = row(rows, header + 1);
        EditText sim = cable.findViewById(R.id.item_search_car_infor_sim_number);
        cable.findViewById(R.id.item_search_car_infor_sim_button).performClick();
        // With the field empty the button answers with the required-field alert; `before` is still
        // the dialog from before the sheet opened, since no dialog has been shown since.
        assertEquals(text(R.string.sim_cable_require), closeAlert(before));
        // Re-captured so the next wait skips the alert just closed and takes only the new one.
        before = ShadowDialog.getLatestDialog();
        sim.setText("09840");
        AppRunner.idle(Duration.ofSeconds(2));
        cable.findViewById(R.id.item_search_car_infor_sim_button).performClick();
        // Five digits are too short for a SIM number, so the format alert shows instead of a
        // request.
        assertEquals(text(R.string.sim_is_not_format_correct), closeAlert(before));
        before = ShadowDialog.getLatestDialog();
        sim.setText("0981000001");
        AppRunner.idle(Duration.ofSeconds(2));
        cable.findViewById(R.id.item_search_car_infor_sim_button).performClick();
        // A well-formed number passes both local checks, and the refusal comes back as the
        // server's message naming the vehicle that holds that SIM.
        assertEquals("SIM đang được dùng cho xe 29C-123.45", closeAlert(before));
    }

    /** The harmless mistake: searching with nothing typed asks for a keyword and lists nothing. */
    @Test
    public void emptySearchAsksForAKeyword() throws Exception {
        View screen = tile(adminTab(SUPPORT), 0).getView();
        screen.findViewById(R.id.view_search_car_button_search).performClick();
        // No dialog was shown earlier in this test, so null lets any new dialog count as the
        // alert.
        assertEquals(text(R.string.require_search), closeAlert(null));
        // count gives 0 both when no adapter is set and when it is empty, so either state passes.
        assertEquals(0, count(screen.findViewById(R.id.fragment_search_car_infor_recyclerview)));
    }

    /**
     * Blocked vehicles by vehicle and by customer; a vehicle's detail; the unblock request is refused (no
     * balance), then another one is unblocked and the customer's list, refreshed, keeps its still blocked vehicle.
     */
    @Test
    public void blockedVehiclesByVehicleAndCustomerAndUnblockRequest() throws Exception {
        Fragment support = adminTab(SUPPORT);
        // Tile 1 opens a screen that holds a by-vehicle and a by-customer child screen; the
        // by-vehicle list is read first.
        OpenSuperviseFragment supervise = (OpenSuperviseFragment) tile(support, 1);
        // listOf picks the child fragment by class, so the check does not depend on the order of
        // the children.
        RecyclerView vehicles = listOf(supervise, WarningRunOutOfMoneyFragment.class,
                R.id.fragment_warning_run_out_of_money_recyclerview);
        assertTrue(AppRunner.waitUntil(() -> positionOf(vehicles, R.id.item_warning_run_out_of_money_text_register_no, "29H-111.22") >= 0));

        // Switches the screen to its by-customer child, whose list is then found the same way.
        supervise.getView().findViewById(R.id.fragment_open_supervise_customer).performClick();
        RecyclerView customers = listOf(supervise, OpenSuperviseByCustomerFragment.class,
                R.id.fragment_open_supervise_by_customer_recyclerview);
        assertTrue(AppRunner.waitUntil(() -> positionOf(customers, R.id.item_open_supervise_by_customer_name, "Công ty Vận tải Hà Thành") >= 0));
        row(customers, positionOf(customers, R.id.item_open_supervise_by_customer_name, "Công ty Vận tải Hà Thành")).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        // Tapping a customer replaces the tab's shown screen with that customer's blocked list.
        Fragment ofCustomer = current(support);
        assertTrue(ofCustomer instanceof WarningRunOutOfMoneyFragment);
        RecyclerView blocked = ofCustomer.getView().findViewById(R.id.fragment_warning_run_out_of_money_recyclerview);
        // Uses > 0 rather than >= 0, so at least one other vehicle must be listed above this one.
        assertTrue(AppRunner.waitUntil(() -> positionOf(blocked, R.id.item_warning_run_out_of_money_text_register_no, "29H-111.22") > 0));

        row(blocked, positionOf(blocked, R.id.item_warning_run_out_of_money_text_register_no, "29H-111.22")).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        Fragment detail = current(support);
        assertTrue(detail instanceof RequestToUnblockDetailFragment);
        RecyclerView info = detail.getView().findViewById(R.id.fragment_request_to_unblock_detail_recyclerview);
        // The detail list is ready once all eight information rows are bound.
        assertTrue(AppRunner.waitUntil(() -> count(info) == 8));
        Dialog before = ShadowDialog.getLatestDialog();
        detail.getView().findViewById(R.id.item_request_to_unblock_detail_button_request).performClick();
        // The request first asks for confirmation; the refusal alert that follows is awaited as a
        // dialog other than this one.
        Dialog confirm = shownDialog(before);
        confirm.findViewById(R.id.dialog_request_unblock_agree).performClick();
        assertTrue(closeAlert(confirm).contains("0981000003 không đủ để mở khóa"));

        // Going back returns to the customer's blocked list that `blocked` was read from.
        detail.getView().findViewById(R.id.toolbar_button_back).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        // The server-side record of the SIM used by the second vehicle is read before the unblock
        // changes it.
        Object sim = AppRunner.standInSim("0981000004");
        String[] keys = {"Status", "Reason", "ReasonStr", "blockedMinutesAgo"};
        String[] was = new String[keys.length];
        // The four fields that the unblock rewrites are saved, so the finally block can put the
        // SIM back to its blocked state for other tests.
        for (int i = 0; i < keys.length; i++) was[i] = AppRunner.simField(sim, keys[i]);
        try {
            row(blocked, positionOf(blocked, R.id.item_warning_run_out_of_money_text_register_no, "30E-555.66")).performClick();
            AppRunner.idle(Duration.ofMillis(300));
            Fragment other = current(support);
            RecyclerView otherInfo = other.getView().findViewById(R.id.fragment_request_to_unblock_detail_recyclerview);
            assertTrue(AppRunner.waitUntil(() -> count(otherInfo) == 8));
            before = ShadowDialog.getLatestDialog();
            other.getView().findViewById(R.id.item_request_to_unblock_detail_button_request).performClick();
            confirm = shownDialog(before);
            confirm.findViewById(R.id.dialog_request_unblock_agree).performClick();
            // This time the request goes through and the success alert is shown.
            assertEquals(text(R.string.request_unblock_only_success), closeAlert(confirm));
            AppRunner.idle(Duration.ofMillis(300));
            // After the refresh the unblocked vehicle is gone while the one still blocked stays at
            // a position above 0.
            assertTrue(AppRunner.waitUntil(() -> positionOf(blocked, R.id.item_warning_run_out_of_money_text_register_no, "29H-111.22") > 0
                    && positionOf(blocked, R.id.item_warning_run_out_of_money_text_register_no, "30E-555.66") < 0));
        } finally {
            // Runs even when an assertion above fails, so the record is restored whatever the
            // outcome.
            for (int i = 0; i < keys.length; i++) AppRunner.setSimField(sim, keys[i], was[i]);
        }
    }

    /** Out of money by vehicle and by customer; the top-up is refused while billing answers unpaid. */
    @Test
    public void outOfMoneyByVehicleAndCustomerWithTopUp() throws Exception {
        // Tile 2 opens the out-of-money screen, which has the same by-vehicle and by-customer
        // children as tile 1.
        OpenSuperviseFragment supervise = (OpenSuperviseFragment) tile(adminTab(SUPPORT), 2);
        RecyclerView vehicles = listOf(supervise, WarningRunOutOfMoneyFragment.class,
                R.id.fragment_warning_run_out_of_money_recyclerview);
        assertTrue(AppRunner.waitUntil(() -> positionOf(vehicles, R.id.item_warning_run_out_of_money_text_register_no, "30A-678.90") >= 0));

        Dialog before = ShadowDialog.getLatestDialog();
        // The recharge button inside the row is tapped, not the row itself, so the detail screen
        // does not open.
        row(vehicles, positionOf(vehicles, R.id.item_warning_run_out_of_money_text_register_no, "30A-678.90"))
                .findViewById(R.id.item_warning_run_out_of_money_text_button_recharge).performClick();
        Dialog topUp = shownDialog(before);
        ImageView captcha = topUp.findViewById(R.id.item_sim_infor_captcha_image);
        // The captcha is loaded as an image; the form is filled only once it has been drawn as a
        // bitmap.
        assertTrue(AppRunner.waitUntil(() -> captcha.getDrawable() instanceof BitmapDrawable));
        ((EditText) topUp.findViewById(R.id.item_sim_infor_card_id_text)).setText("123456789012");
        ((EditText) topUp.findViewById(R.id.item_sim_infor_captcha_text))
                .setText(AppRunner.backend().currentCaptcha(AccountManager.getAccessToken()));
        topUp.findViewById(R.id.dialog_request_unblock_recharge).performClick();
        // closeAlert(topUp) waits for the alert that replaces the top-up dialog and returns its
        // message.
        assertEquals(text(R.string.recharge_fail), closeAlert(topUp));

        supervise.getView().findViewById(R.id.fragment_open_supervise_customer).performClick();
        RecyclerView customers = listOf(supervise, OpenSuperviseByCustomerFragment.class,
                R.id.fragment_open_supervise_by_customer_recyclerview);
        // The by-customer list of this screen loads its own customers, checked here only by their
        // presence.
        assertTrue(AppRunner.waitUntil(() -> positionOf(customers, R.id.item_open_supervise_by_customer_name, "Hợp tác xã Taxi Long Biên") >= 0));
    }

    /** Quick SMS templates: choose the device type, search, and send after the confirmation. */
    @Test
    public void quickSmsTemplatesSearchAndSend() throws Exception {
        // Tile 3 opens the quick message screen.
        Fragment quick = tile(adminTab(SUPPORT), 3);
        assertTrue(quick instanceof QuickMessageFragment);
        View screen = quick.getView();
        TextView device = screen.findViewById(R.id.fragment_quick_message_text_device);
        RecyclerView templates = screen.findViewById(R.id.fragment_quick_message_recyclerview);
        // The default device type starts with three templates.
        assertTrue(AppRunner.waitUntil(() -> count(templates) == 3));
        assertEquals("GPS-BA01", device.getText().toString());
        assertEquals(text(R.string.device_type),
                ((TextView) screen.findViewById(R.id.fragment_quick_message_text_choose_device)).getText().toString());

        device.performClick();
        Dialog types = shownDialog(null);
        // This chooser uses a different list id from the search chooser's, but its rows have the
        // same clickable layout; row 1 is the second device type.
        row(types.findViewById(R.id.rcv_dialog), 1).findViewById(R.id.item_dialog_report_ln).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        assertEquals("GPS-BA02", device.getText().toString());
        ((EditText) screen.findViewById(R.id.view_search_car_edittext_search)).setText("apn");
        // Typing alone filters the templates, with no search tap; only one template matches.
        AppRunner.idle(Duration.ofMillis(300));
        assertEquals(1, count(templates));
        assertEquals("Đặt APN", rowText(templates, 0, R.id.item_support_quick_message_text_title));

        View template = row(templates, 0);
        // Tapping the title expands the template to show its send buttons.
        template.findViewById(R.id.item_support_quick_message_layout_title).performClick();
        // its row is bound where GPS-BA01's first template, which has no Set command, was
        assertTrue(template.findViewById(R.id.item_support_quick_message_text_send_set).isShown());
        Dialog before = ShadowDialog.getLatestDialog();
        template.findViewById(R.id.item_support_quick_message_text_send_set).performClick();
        // Nothing is started before the confirmation is agreed to.
        assertEquals(null, AppRunner.nextStarted());
        shownDialog(before).findViewById(R.id.dialog_request_unblock_agree).performClick();
        Intent send = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the template's Set command for the chosen device type.
        assertEquals("APN,m3-world#", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Training videos, paged; a video opens its player with its id, and the other videos play from there. */
    @Test
    public void trainingVideosPagedAndPlayed() throws Exception {
        // Tile 0 of the Training tab lists the videos.
        Fragment list = tile(adminTab(TRAINING), 0);
        assertTrue(list instanceof ListTrainingFragment);
        RecyclerView videos = list.getView().findViewById(R.id.fragment_listvideos_recyclerview);
        // The first page binds five rows.
        assertTrue(AppRunner.waitUntil(() -> count(videos) == 5));
        // Flinging to the end asks for the next page; the count grows by one more row.
        videos.fling(0, 8000);
        assertTrue(AppRunner.waitUntil(() -> count(videos) == 6));
        // the page's row replaces the loading row at the end once its answer is bound
        row(videos, 5);
        // Only a video row has item_video_name, so this waits until the loading row has been
        // replaced.
        assertTrue(AppRunner.waitUntil(() -> videos.findViewHolderForAdapterPosition(5) != null
                && videos.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.item_video_name) != null));
        assertEquals("Hướng dẫn đăng nhập và giám sát", ((TextView) row(videos, 5).findViewById(R.id.item_video_name)).getText().toString());

        row(videos, 0).findViewById(R.id.rlt_item_video).performClick();
        Intent open = AppRunner.nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), open.getComponent().getClassName());
        VideoDetailActivity player = (VideoDetailActivity) AppRunner.start(open);
        // The player's first text shows the video id of the first row.
        assertTrue(AppRunner.waitUntil(() -> playerText(player).equals("YouTube: aaaaaaaaaa6")));
        RecyclerView others = player.findViewById(R.id.activity_video_detail_recyclerview);
        // The player screen lists six videos of its own.
        assertTrue(AppRunner.waitUntil(() -> count(others) == 6));
        row(others, 2).findViewById(R.id.rlt_item_video).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        // Tapping another video changes the player inside the same activity, with no new start.
        assertEquals("YouTube: aaaaaaaaaa5", playerText(player));
    }

    /** Training articles, paged; an article shows its content and image, and share hands it on. */
    @Test
    public void trainingArticlesReadAndShared() throws Exception {
        Fragment list = tile(adminTab(TRAINING), 1);
        // The article list reuses the video list's RecyclerView id.
        RecyclerView articles = list.getView().findViewById(R.id.fragment_listvideos_recyclerview);
        assertTrue(AppRunner.waitUntil(() -> count(articles) == 5));
        articles.fling(0, 8000);
        assertTrue(AppRunner.waitUntil(() -> count(articles) == 6));

        row(articles, 0).findViewById(R.id.rlt_item_video).performClick();
        Intent open = AppRunner.nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        ArticleDetailActivity article = (ArticleDetailActivity) AppRunner.start(open);
        // The content is read at once after start, with no wait, so the activity sets it during
        // its own start.
        String content = ((TextView) article.findViewById(R.id.activity_article_detail_content)).getText().toString();
        assertTrue(content.startsWith("Xe cần thiết bị MDVR"));
        ImageView image = article.findViewById(R.id.activity_article_detail_image);
        // The image loads later, so its wait is separate.
        assertTrue(AppRunner.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable));

        article.findViewById(R.id.toolbar_button_right).performClick();
        Intent share = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Xem camera trực tuyến", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is exactly the content shown on screen.
        assertEquals(content, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Support units and their contacts; phone and mail each ask to confirm, then open the dialer or mail. */
    @Test
    public void supportContactsCallAndMail() throws Exception {
        Fragment contacts = tile(adminTab(TRAINING), 2);
        assertTrue(contacts instanceof HeaderSupportFragment);
        RecyclerView units = contacts.getView().findViewById(R.id.fragment_header_support_recyclerview);
        // Two support units are listed.
        assertTrue(AppRunner.waitUntil(() -> count(units) == 2));
        // endsWith allows a prefix before the unit name.
        assertTrue(rowText(units, 1, R.id.item_support_unit_text_unit_name).endsWith("Phòng Kỹ thuật"));
        // Each unit row holds a nested list of its staff.
        RecyclerView staff = row(units, 1).findViewById(R.id.item_support_unit_recyclerview_staff);
        assertTrue(AppRunner.waitUntil(() -> "Lê Thị Thuật".equals(rowText(staff, 1, R.id.item_support_text_agent))));

        Dialog before = ShadowDialog.getLatestDialog();
        row(staff, 1).findViewById(R.id.item_support_rlt_phone).performClick();
        Dialog ask = shownDialog(before);
        // The dialer is not started until the confirmation is agreed to.
        assertEquals(null, AppRunner.nextStarted());
        ask.findViewById(R.id.dialog_confirmation_agree).performClick();
        // The started intent carries the dial intent under EXTRA_INTENT, so the inner intent is
        // checked.
        Intent dial = AppRunner.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0988555666", dial.getData().toString());

        row(staff, 1).findViewById(R.id.item_support_rlt_email).performClick();
        // shownDialog(ask) makes sure this confirmation is a new dialog, not the one used for the
        // call.
        shownDialog(ask).findViewById(R.id.dialog_confirmation_agree).performClick();
        Intent mail = AppRunner.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:thuat.lt@company.example", mail.getData().toString());
    }

    // ------------------------------------------------------------------------------------------ helpers

    /** Signs in as the stand-in's admin and taps a tab of the home screen; returns the tab's fragment. */
    private Fragment adminTab(int index) throws Exception {
        // Signs in again on each call and replaces mMain with the new main activity.
        mMain = (MainActivity) AppRunner.signIn("admin", "Admin@12345");
        // Started intents are cleared until none are left, so later nextStarted calls see only
        // what the test itself causes.
        while (AppRunner.nextStarted() != null) {
            // the permission request of the start
        }
        // The home screen is the fragment hosted in R.id.container.
        HomeFragment home = (HomeFragment) mMain.getSupportFragmentManager().findFragmentById(R.id.container);
        // The tab is chosen by clicking its view, as a user would, not by selecting it in code.
        home.getmHomeView().getmTabLayout().getTabAt(index).view.performClick();
        AppRunner.idle(Duration.ofMillis(300));
        return home.getTabWithIndex(index);
    }

    /** Taps a tile of the tab's menu; returns the screen it opens inside the tab. */
    private Fragment tile(Fragment tab, int position) throws Exception {
        // Each tile is a row of the tab's common list, and its item_service_ln view takes the
        // click.
        row(tab.getView().findViewById(R.id.fragment_common_recyclerview), position).findViewById(R.id.item_service_ln).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        return current(tab);
    }

    private static Fragment current(Fragment tab) {
        // A tab hosts its screens in its child fragment manager's container, so this returns the
        // screen shown at the time of the call.
        return tab.getChildFragmentManager().findFragmentById(R.id.fragment_common_container);
    }

    private String text(int id) {
        // Resolves through mMain, so it must run after adminTab.
        return mMain.getString(id);
    }

    private static int count(RecyclerView list) {
        // Returns 0 while no adapter is set, so polling before a load finishes does not throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at the adapter position, brought into view. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // scrollToPosition only asks for the row; its holder appears after layout, which the wait
        // below polls for.
        list.scrollToPosition(position);
        View[] row = new View[1];
        // The lambda cannot assign a local variable, so the found view goes through a one-element
        // array; the assert message names the position that never appeared.
        assertTrue("row " + position, AppRunner.waitUntil(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (row[0] = holder == null ? null : holder.itemView) != null;
        }));
        return row[0];
    }

    /** The text of a view in a row that is laid out, or null. */
    private static String rowText(RecyclerView list, int position, int id) {
        // Does not scroll, so it returns null for a row that is not laid out; callers use it
        // inside waits or after row or positionOf.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Also null when the row has no view with that id, as a loading row does.
        TextView view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The position of the first row whose view shows the text (rows are brought into view one by one), or -1. */
    private static int positionOf(RecyclerView list, int id, String text) {
        // count is read again on every pass, so rows bound during the scan are included; with a
        // match at row 7, rows 0 to 7 are visited and 7 is returned.
        for (int i = 0; i < count(list); i++) {
            list.scrollToPosition(i);
            // A short idle after each scroll lets row i get a holder before its text is read.
            AppRunner.idle(Duration.ofMillis(20));
            if (text.equals(rowText(list, i, id))) return i;
        }
        return -1;
    }

    /** The list of the child screen of the given class inside a screen. */
    private static RecyclerView listOf(Fragment parent, Class<? extends Fragment> type, int id) {
        // Returns the list of the first child of that class; when no child matches, the test fails
        // with the class's name.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(id);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for a dialog other than the given one to show, and returns it. */
    private static Dialog shownDialog(Dialog before) throws InterruptedException {
        Dialog[] shown = new Dialog[1];
        assertTrue("dialog", AppRunner.waitUntil(() -> {
            // Only the latest dialog is looked at, so if two dialogs open together, only the
            // newest is returned.
            shown[0] = ShadowDialog.getLatestDialog();
            // A dialog must be new and still showing, so the dialog passed in or one already
            // dismissed never counts.
            return shown[0] != null && shown[0] != before && shown[0].isShowing();
        }));
        return shown[0];
    }

    /** Waits for the app's alert (other than the given dialog), reads its message and taps its button. */
    private static String closeAlert(Dialog before) throws InterruptedException {
        Dialog alert = shownDialog(before);
        // The dialog must be an alert with a content view, or the test fails with "alert".
        TextView content = alert.findViewById(R.id.dialog_alert_content);
        assertNotNull("alert", content);
        String message = content.getText().toString();
        // Taps the alert's button to close it before the message is returned.
        alert.findViewById(R.id.dialog_alert_agree).performClick();
        return message;
    }

    /** What the YouTube player of the screen shows. */
    private static String playerText(VideoDetailActivity activity) {
        List<View> found = new ArrayList<>();
        collectTexts(activity.findViewById(R.id.activity_video_detail_framelayout), found);
        // Returns the first TextView found in depth-first order, or an empty string, so calling
        // equals on it inside a wait never throws.
        return found.isEmpty() ? "" : ((TextView) found.get(0)).getText().toString();
    }

    private static void collectTexts(View view, List<View> found) {
        // A parent is added before its children, which keeps the order depth-first.
        if (view instanceof TextView) found.add(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), found);
        }
    }
}
