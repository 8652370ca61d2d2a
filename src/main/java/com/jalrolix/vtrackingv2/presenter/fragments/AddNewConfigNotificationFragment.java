/*
 * Lets the user build or edit one notification schedule: an hour and minute from two number
 * pickers, and a set of weekdays and a set of car statuses chosen in SetupNotificationDialog. Each
 * picker change and dialog close writes into the shared itemSetupNotification. Each dialog close
 * also calls validateData, which enables the confirm button only when both the day and content
 * labels are filled. On confirm, the item is checked against the list read from
 * SharedPreferencesUtils for the same hour and minute on a shared day. A clash opens
 * DialogConfigDuplicate; otherwise the item gets a fresh id, is sent back as a fragment result and
 * the fragment pops itself. configureDataIfNeed wires add or edit mode from the KEY_SCREEN
 * argument.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.VTrackingApplication;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.ItemDialogSetupNotification;
import com.jalrolix.vtrackingv2.model.ItemSetupNotification;
import com.jalrolix.vtrackingv2.presenter.dialogs.DialogConfigDuplicate;
import com.jalrolix.vtrackingv2.presenter.fragments.dialog.SetupNotificationDialog;
import com.jalrolix.vtrackingv2.utils.IdGenerator;
import com.jalrolix.vtrackingv2.utils.SharedPreferencesUtils;
import com.jalrolix.vtrackingv2.view.views.AddNewConfigNotificationFragmentView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class AddNewConfigNotificationFragment extends BaseFragment {

    /**
     * Built in getFragmentView, which every other method depends on, so that method must run
     * before configureDataIfNeed.
     */
    private AddNewConfigNotificationFragmentView view;

    private String titleToolbar;
    /**
     * Last lists returned by the day and content dialogs, handed back when a dialog is reopened so
     * earlier checks show again; null until the first close.
     */
    private ArrayList<ItemDialogSetupNotification> listDay;
    private ArrayList<ItemDialogSetupNotification> listContent;

    /**
     * Argument and fragment-result keys: KEY_SETUP with KEY_SETUP_ITEM carries a new item, and
     * KEY_SETUP_EDIT_ITEM_POS with KEY_EDIT_ITEM_POS and KEY_POSITION_ITEM carries an edited one
     * and its list position.
     */
    public final static String KEY_SCREE_ADD_NEW = "key_screen_add_view_config_notify";
    public final static String KEY_SCREE_EDIT = "key_screen_edit_config_notify";
    public final static String KEY_SETUP = "key_setup";
    public final static String KEY_SCREEN = "key_screen_screen";
    public final static String KEY_POSITION_ITEM = "key_position_item";
    public final static String KEY_SETUP_EDIT_ITEM_POS = "key_setup_edit_item_pos";
    public final static String KEY_EDIT_ITEM_POS = "key_eddit_position_item";
    public final static String KEY_SETUP_ITEM_EDIT = "key_setup_item_edit";
    public final static String KEY_SETUP_TITLE_TOOlBAR = "key_setup_title_toolbar";
    public final static String KEY_SETTING = "key_setting";
    public final static String KEY_DAY = "key_day";
    public final static String KEY_CONTENT = "key_content";
    public final static String KEY_SETUP_ITEM = "key_setup_item";
    public final static String KEY_CONTENT_DIALOG = "key_content_dialog";
    private String dataDay = "";
    private String dataContentNotification = "";
    /**
     * The item being built, filled by the picker listeners and dialog callbacks; in edit mode it
     * is replaced by the item passed in the arguments.
     */
    private ItemSetupNotification itemSetupNotification = new ItemSetupNotification();
    private String contentItemDialog = "";
    private String dayItemDialog = "";
    private String listCarStatus = "";
    private int sumListCheck = 0;
    private String idCheckContent = "";
    private String listDays = "";


    /**
     * Packs the mode, toolbar title, list position and item to edit into the arguments; the
     * position and item are read only in edit mode, where the position indexes the saved list in
     * onClickEstablishEdit.
     */
    public static AddNewConfigNotificationFragment newInstance(String screen, String titleToolbar, int posItem, ItemSetupNotification itemSetupNotificationInput) {
        AddNewConfigNotificationFragment fragment = new AddNewConfigNotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SETUP_ITEM_EDIT, itemSetupNotificationInput);
        bundle.putString(KEY_SCREEN, screen);
        bundle.putInt(KEY_POSITION_ITEM, posItem);
        bundle.putString(KEY_SETUP_TITLE_TOOlBAR, titleToolbar);
        fragment.setArguments(bundle);
        return fragment;
    }

    public AddNewConfigNotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared load-screen flag each time this screen comes back to the foreground.
        VTrackingApplication.getSaveInstanceState().setLoadScreen(false);

    }

    @Override
    public View getFragmentView() {
        // The confirm button starts disabled with the off style; validateData or edit mode turns
        // it on.
        view = new AddNewConfigNotificationFragmentView(getActivity());
        view.getBtnEstablish().setBackground(getResources().getDrawable(R.drawable.bg_button_setup_notification_off));
        view.getBtnEstablish().setTextColor(getResources().getColor(R.color.clorBtn));
        view.getBtnEstablish().setEnabled(false);
        return view;
    }

    @Override
    public void configureDataIfNeed() {

        // Runs before the mode switch so both pickers and their listeners exist; in edit mode the
        // stored item is swapped in afterwards and the pickers are moved to its time. The
        // listeners reach the item through the field, so they write to the swapped-in item.
        setUpTimePicker(Calendar.getInstance());

        // Back clears the current child screen marker and pops without sending any result.
        view.getCustomToolbar().getmImageButtonBack().setOnClickListener(v -> {
            VTrackingApplication.getSaveInstanceState().setCurrentScreenChildLv2("");
            getParentFragmentManager().popBackStack();
        });

        if (getArguments() != null && getArguments().getString(KEY_SCREEN) != null) {
            String screen = getArguments().getString(KEY_SCREEN);

            // An unknown screen value wires no click listeners, so the button stays disabled.
            switch (screen) {
                case KEY_SCREE_ADD_NEW:

                    view.getLnChooseFrequency().setOnClickListener(v -> {
                        gotoSetDay(true, listDay, "");
                    });
                    view.getLnSelectContent().setOnClickListener(v -> {
                        gotoSetContent(false, listContent, "");
                    });
                    view.getBtnEstablish().setOnClickListener(v -> {
                        onClickEstablish();
                    });
                    break;
                case KEY_SCREE_EDIT:
                    startEditSetupTimeNotificationWithItem();
                    break;
            }
        }
    }

    /**
     * Opens the dialog in content mode (blShowCbDay is not used). On close, the checked items
     * become a label joined with ", " and a status list joined with ","; two checked items with
     * statuses 3 and 5 build "3,5," and the substring leaves "3,5". The trim removes the label's
     * trailing space, so the same substring also removes its last comma.
     */
    private void gotoSetContent(boolean blShowCbDay, ArrayList<ItemDialogSetupNotification> listContent, String idChoose) {
        SetupNotificationDialog dialogShowDialogConfigNotification = SetupNotificationDialog.getInstance(false, listContent, idChoose);
        dialogShowDialogConfigNotification.setOnClosemActionListener((screen, data) -> {
            this.listContent = data;
            if (data != null) {
                contentItemDialog = "";
                idCheckContent = "";
                listCarStatus = "";
                for (ItemDialogSetupNotification item : data) {
                    if (item.getBlcheck() == true) {
                        // The label takes each item's string resource; the ids are joined with no
                        // separator.
                        contentItemDialog += (requireActivity().getResources().getString(item.getTextItemDialog()) + ", ");
                        listCarStatus += (item.getCarStatus() + ",");
                        idCheckContent = (idCheckContent + item.getIdContent());
                    }
                }
                if (!contentItemDialog.isEmpty()) {
                    contentItemDialog = contentItemDialog.trim();
                    contentItemDialog = contentItemDialog.substring(0, contentItemDialog.length() - 1);
                    listCarStatus = listCarStatus.trim();
                    listCarStatus = listCarStatus.substring(0, listCarStatus.length() - 1);

                    view.getTvContentView().setText(contentItemDialog);
                    view.getTvContentView().setTextColor(Color.BLACK);
                    itemSetupNotification.setContents(contentItemDialog);
                    itemSetupNotification.setListCarStatus(listCarStatus);
                    Log.d("NotifyConfig", "initTimeAndContentAndFrequency: " + itemSetupNotification.getListCarStatus());

                } else {
                    view.getTvContentView().setText("");
                }
            }
            // Runs even when the dialog returns null, so the button state follows the labels after
            // every close.
            validateData();
        });
        dialogShowDialogConfigNotification.show(getParentFragmentManager(), "ShowDialog");
    }

    /**
     * Opens the dialog in day mode. Checked days build a display label from getDayOfWeekNum and an
     * id list from getIdDay. The id list keeps its trailing comma, as in "2,3,", which
     * String.split ignores when the list is split later.
     */
    private void gotoSetDay(boolean blShowCbDay, ArrayList<ItemDialogSetupNotification> listDay, String idChoose) {
        SetupNotificationDialog dialogShowDialogConfigNotification = SetupNotificationDialog.getInstance(true, listDay, idChoose);
        dialogShowDialogConfigNotification.setOnClosemActionListener((screen, data) -> {
            this.listDay = data;
            if (data != null) {
                dayItemDialog = "";
                // Reset on each close so the totals reflect only the latest checks.
                sumListCheck = 0;
                listDays = "";
                for (ItemDialogSetupNotification item : data) {
                    if (item.getBlcheck() == true) {
                        dayItemDialog += (item.getDayOfWeekNum() + ", ");
                        listDays += (item.getIdDay() + ",");
                        sumListCheck++;
                    }
                }
                if (!dayItemDialog.isEmpty()) {
                    // With all seven checked, the daily text is shown and stored instead of the
                    // day label; listDayNum and sumDay are stored the same way in both branches.
                    if (sumListCheck == 7) {
                        view.getTvTanXuat().setText(getResources().getString(R.string.text_daily));
                        view.getTvTanXuat().setTextColor(Color.BLACK);
                        itemSetupNotification.setDays(getResources().getString(R.string.text_daily));
                        itemSetupNotification.setListDayNum(listDays);
                        itemSetupNotification.setSumDay(sumListCheck);
                        Log.d("NotifyConfig", "gotoSetDay: vào đây" + listDays);
                    } else {
                        dayItemDialog = dayItemDialog.trim();
                        dayItemDialog = dayItemDialog.substring(0, dayItemDialog.length() - 1);
                        view.getTvTanXuat().setText(dayItemDialog);
                        view.getTvTanXuat().setTextColor(Color.BLACK);
                        itemSetupNotification.setDays(dayItemDialog);
                        itemSetupNotification.setListDayNum(listDays);
                        itemSetupNotification.setSumDay(sumListCheck);
                        Log.d("NotifyConfig", "gotoSetDay: vào đây2" + listDays);
                    }
                } else {
                    view.getTvTanXuat().setText("");
                }
            }
            validateData();
        });
        dialogShowDialogConfigNotification.show(getParentFragmentManager(), "ShowDialog");
    }

    /**
     * Judges the shown label text rather than the item's fields, so a label cleared by a dialog
     * disables confirm even if the item still holds old values.
     */
    private void validateData() {
        if (!view.getTvTanXuat().getText().toString().isEmpty() && !view.getTvContentView().getText().toString().isEmpty()) {
            view.getBtnEstablish().setBackground(getResources().getDrawable(R.drawable.bg_button_setup_notification));
            view.getBtnEstablish().setTextColor(getResources().getColor(R.color.white));
            view.getBtnEstablish().setEnabled(true);
        } else {
            view.getBtnEstablish().setBackground(getResources().getDrawable(R.drawable.bg_button_setup_notification_off));
            view.getBtnEstablish().setTextColor(getResources().getColor(R.color.clorBtn));
            view.getBtnEstablish().setEnabled(false);
        }
    }

    /**
     * Confirms in edit mode. posItemCurrent must be a valid index into the saved list read here,
     * or get throws. If the time, day ids and car statuses are all unchanged, the fragment just
     * pops with no result. Otherwise a change that clashes with no other entry is sent with a new
     * id, switched on, together with its position so the receiver can replace that entry.
     */
    private void onClickEstablishEdit() {
        int posItemCurrent = getArguments().getInt(KEY_POSITION_ITEM);
        ArrayList<ItemSetupNotification> listItemSetup = SharedPreferencesUtils.getValueSettingTime(requireActivity());
        if (itemSetupNotification.getTimeHour().equals(listItemSetup.get(posItemCurrent).getTimeHour()) &&

                itemSetupNotification.getTimeMin().equals(listItemSetup.get(posItemCurrent).getTimeMin()) &&

                itemSetupNotification.getListDayNum().equals(listItemSetup.get(posItemCurrent).getListDayNum()) &&

                itemSetupNotification.getListCarStatus().equals(listItemSetup.get(posItemCurrent).getListCarStatus())) {

            getParentFragmentManager().popBackStack();
        } else {
            // The item's own saved entry is skipped, so keeping its old time or days never counts
            // as a clash.
            if (!checkSameHour(listItemSetup, posItemCurrent)) {
                Bundle ortherData = new Bundle();
                itemSetupNotification.setId(IdGenerator.generateUniqueId());
                itemSetupNotification.setBlOnOff(true);
                ortherData.putParcelable(KEY_EDIT_ITEM_POS, itemSetupNotification);
                ortherData.putInt(KEY_POSITION_ITEM, posItemCurrent);
                getParentFragmentManager().setFragmentResult(KEY_SETUP_EDIT_ITEM_POS, ortherData);
                getParentFragmentManager().popBackStack();
            } else {
                // On a clash, this collects the union of the day ids of every other entry at the
                // same hour and minute. It then keeps the edited item's ids found in that union;
                // others "2,3," and "4," with the edit "3,4,5," give "3,4,".
                ArrayList<String> listDay = new ArrayList<>();
                for (int i = 0; i < listItemSetup.size(); i++) {
                    if (listItemSetup.get(i).getTimeHour().equals(itemSetupNotification.getTimeHour())
                            && listItemSetup.get(i).getTimeMin().equals(itemSetupNotification.getTimeMin())
                            && i != posItemCurrent) {
                        listDay = slistDulicateDay(listDay, listItemSetup.get(i).getListDayNum().split(","));
                    }
                }
                String[] listNumDay = itemSetupNotification.getListDayNum().split(",");

                String showDay = "";
                String requestShowdialog = "";
                for (int i = 0; i < listNumDay.length; i++) {
                    for (int a = 0; a < listDay.size(); a++) {
                        if (listNumDay[i].equals(listDay.get(a))) {
                            requestShowdialog += (listNumDay[i] + ",");
                        }
                    }
                }
                if (!requestShowdialog.isEmpty()) {
                    // Every "1" character is rewritten to "8" before each id is parsed and turned
                    // into a day name by Common.showTextDay.
                    requestShowdialog = requestShowdialog.replace("1", "8");
                    String requestShowdialogArr[] = requestShowdialog.split(",");
                    for (String s : requestShowdialogArr) {
                        showDay += (Common.showTextDay(requireActivity(), Integer.parseInt(s)) + ", ");
                    }
                    if (showDay == itemSetupNotification.getDays()){
                        getParentFragmentManager().popBackStack();
                    }
                    // Seven clashing days show the fixed message, and fewer days list their names;
                    // both return before any result is sent.
                    if (requestShowdialogArr.length == 7) {

                        DialogConfigDuplicate dialogConfigDuplicate = DialogConfigDuplicate.getInstance(getContext().getResources().getString(R.string.tv_dialog_content1));

                        dialogConfigDuplicate.show(getParentFragmentManager(), "ShowDilog");
                        return;
                    } else {
                        if (!showDay.isEmpty()) {
                            showDay = showDay.trim();
                            // The trim drops the trailing space and the substring drops the last
                            // comma of the names joined with ", ".
                            showDay = showDay.substring(0, showDay.length() - 1);
                            DialogConfigDuplicate dialogConfigDuplicate = DialogConfigDuplicate.getInstance(getContext().getResources().getString(R.string.tv_dialog_content2) + " "
                                    + showDay + " " + getContext().getResources().getString(R.string.tv_dialog_content3));

                            dialogConfigDuplicate.show(getParentFragmentManager(), "ShowDilog");
                            return;
                        }
                    }
                }
                // Reached when no day id matched exactly above; the item is then sent the same way
                // as in the no-clash branch.
                Bundle ortherData = new Bundle();
                itemSetupNotification.setId(IdGenerator.generateUniqueId());
                itemSetupNotification.setBlOnOff(true);
                ortherData.putParcelable(KEY_EDIT_ITEM_POS, itemSetupNotification);
                ortherData.putInt(KEY_POSITION_ITEM, posItemCurrent);
                getParentFragmentManager().setFragmentResult(KEY_SETUP_EDIT_ITEM_POS, ortherData);
                getParentFragmentManager().popBackStack();


            }
        }

    }

    /**
     * Adds each id not already present to listDay in place and returns the same list sorted as
     * strings, so "10" sorts before "2"; callers reassign the result, though the list is already
     * changed.
     */
    private ArrayList<String> slistDulicateDay(ArrayList<String> listDay, String[] split) {

        for (int i = 0; i < split.length; i++) {
            if (!listDay.contains(split[i])) {
                listDay.add(split[i]);
            }
        }
        Collections.sort(listDay, (s, t1) -> s.compareTo(t1));
        return listDay;
    }

    /**
     * True when any entry other than posItemCurrent has the same hour and minute strings and
     * shares at least one day id. Times are compared as strings, so "9" and "09" differ; the
     * pickers here pad to two digits.
     */
    private boolean checkSameHour(ArrayList<ItemSetupNotification> listItemSetup, int posItemCurrent) {
        for (int i = 0; i < listItemSetup.size(); i++) {
            if (i != posItemCurrent) {
                if (itemSetupNotification.getTimeHour().equals(listItemSetup.get(i).getTimeHour()) &&
                        itemSetupNotification.getTimeMin().equals(listItemSetup.get(i).getTimeMin())) {

                    if (checkSameDay(listItemSetup.get(i).getListDayNum(), itemSetupNotification.getListDayNum())) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    /**
     * Splits both comma lists and returns true on the first trimmed id found in both. A trailing
     * comma adds no empty token, but an empty string splits to one empty token, so two empty lists
     * count as sharing a day.
     */
    private boolean checkSameDay(String temp1, String temp2) {
        String temp1Arr[] = temp1.split(",");
        String temp2Arr[] = temp2.split(",");

        ArrayList<String> ld1 = new ArrayList<String>();
        Collections.addAll(ld1, temp1Arr);

        ArrayList<String> ld2 = new ArrayList<String>();
        Collections.addAll(ld2, temp2Arr);


        for (int i = 0; i < ld2.size(); i++) {
            for (int a = 0; a < ld1.size(); a++) {
                if (ld2.get(i).trim().equals(ld1.get(a).trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Confirms in add mode with the same overlap check as the clash branch of
     * onClickEstablishEdit, but against every saved entry, since a new item has no position of its
     * own. With no overlap, the item gets a new id and is sent under KEY_SETUP; unlike the edit
     * path, blOnOff is not set here.
     */
    private void onClickEstablish() {
        ArrayList<String> listDay = new ArrayList<>();
        ArrayList<ItemSetupNotification> listItemSetup = SharedPreferencesUtils.getValueSettingTime(requireActivity());
        for (int i = 0; i < listItemSetup.size(); i++) {
            if (listItemSetup.get(i).getTimeHour().equals(itemSetupNotification.getTimeHour())
                    && listItemSetup.get(i).getTimeMin().equals(itemSetupNotification.getTimeMin())) {
                // A saved entry at the same time with "2,3," against a new item with "3,4," leaves
                // "3," as the overlap, which opens the dialog naming that one day.
                listDay = slistDulicateDay(listDay, listItemSetup.get(i).getListDayNum().split(","));
            }
        }
        String[] listNumDay = itemSetupNotification.getListDayNum().split(",");

        String showDay = "";
        String requestShowdialog = "";
        for (int i = 0; i < listNumDay.length; i++) {
            for (int a = 0; a < listDay.size(); a++) {
                if (listNumDay[i].equals(listDay.get(a))) {
                    requestShowdialog += (listNumDay[i] + ",");
                }
            }
        }
        if (!requestShowdialog.isEmpty()) {
            requestShowdialog = requestShowdialog.replace("1", "8");
            String requestShowdialogArr[] = requestShowdialog.split(",");
            for (String s : requestShowdialogArr) {
                showDay += (Common.showTextDay(requireActivity(), Integer.parseInt(s)) + ", ");
            }
            Log.d("NotifyConfig", "onClickEstablish2: " + showDay);
            if (requestShowdialogArr.length == 7) {

                DialogConfigDuplicate dialogConfigDuplicate = DialogConfigDuplicate.getInstance(getContext().getResources().getString(R.string.tv_dialog_content1));

                dialogConfigDuplicate.show(getParentFragmentManager(), "ShowDilog");
                return;
            } else {
                if (!showDay.isEmpty()) {
                    showDay = showDay.trim();
                    showDay = showDay.substring(0, showDay.length() - 1);
                    DialogConfigDuplicate dialogConfigDuplicate = DialogConfigDuplicate.getInstance(getContext().getResources().getString(R.string.tv_dialog_content2) + " "
                            + showDay + " " + getContext().getResources().getString(R.string.tv_dialog_content3));

                    dialogConfigDuplicate.show(getParentFragmentManager(), "ShowDilog");
                    return;
                }
            }
        }
        Bundle ortherData = new Bundle();
        itemSetupNotification.setId(IdGenerator.generateUniqueId());
        ortherData.putParcelable(KEY_SETUP_ITEM, itemSetupNotification);
        getParentFragmentManager().setFragmentResult(KEY_SETUP, ortherData);
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the hour picker with "00" to "23" and the minute picker with "00" to "59", and writes
     * the given time into the item as two-digit strings. Picker values are one above the shown
     * number: 09:05 sets the hour picker to 10 and the minute picker to 6.
     */
    private void setUpTimePicker(Calendar currentDate) {
        Typeface tf = Typeface.createFromAsset(requireContext().getAssets(), "font/Roboto-Bold.ttf");

        String[] dataValues = new String[24];
        for (int j = 0; j < dataValues.length; j++) {
            if (j < 10) {
                dataValues[j] = "0" + j;
            } else {
                dataValues[j] = j + "";
            }
        }
        // With values offset by one, the maximum equal to the array length selects the last label.
        view.getNpHour().setMaxValue(dataValues.length);
        view.getNpHour().setDisplayedValues(dataValues);
        view.getNpHour().setSelectedTypeface(tf);
        view.getNpHour().setValue(currentDate.get(Calendar.HOUR_OF_DAY) + 1);
        if (currentDate.get(Calendar.HOUR_OF_DAY) < 10) {
            itemSetupNotification.setTimeHour("0" + currentDate.get(Calendar.HOUR_OF_DAY));
        } else {
            itemSetupNotification.setTimeHour(currentDate.get(Calendar.HOUR_OF_DAY) + "");
        }
        view.getNpHour().setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Undoes the +1 offset and pads: newVal 10 stores "09" and newVal 11 stores "10".
            if (newVal < 11) {

                itemSetupNotification.setTimeHour("0" + (newVal - 1));
            } else {

                itemSetupNotification.setTimeHour((newVal - 1) + "");
            }
        });

        String[] formateMinutes = new String[60];

        for (int j = 0; j < formateMinutes.length; j++) {
            if (j < 10) {
                formateMinutes[j] = "0" + j;
            } else {
                formateMinutes[j] = j + "";
            }
        }
        view.getNpMinute().setMaxValue(formateMinutes.length);
        view.getNpMinute().setDisplayedValues(formateMinutes);
        view.getNpMinute().setSelectedTypeface(tf);
        view.getNpMinute().setValue(currentDate.get(Calendar.MINUTE) + 1);
        if (currentDate.get(Calendar.MINUTE) < 10) {
            itemSetupNotification.setTimeMin("0" + currentDate.get(Calendar.MINUTE));
        } else {
            itemSetupNotification.setTimeMin(currentDate.get(Calendar.MINUTE) + "");
        }
        view.getNpMinute().setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Same offset and padding as the hour: newVal 6 stores "05".
                if (newVal < 11) {
                    itemSetupNotification.setTimeMin("0" + (newVal - 1));
                } else {
                    itemSetupNotification.setTimeMin((newVal - 1) + "");
                }

            }
        });
    }

    /**
     * Loads the item to edit from the arguments; if the item or the title is missing, nothing
     * happens, no listeners are set and the button stays disabled. Otherwise it builds the content
     * label from each stored car status through Common.showTextWithCarStatus, enables the button
     * and wires the dialogs and onClickEstablishEdit. The dialogs get the stored day label or
     * status list as their preselection, because listDay and listContent are still null at this
     * point.
     */
    private void startEditSetupTimeNotificationWithItem() {
        if (getArguments().getParcelable(KEY_SETUP_ITEM_EDIT) != null && getArguments().getString(KEY_SETUP_TITLE_TOOlBAR) != null) {
            itemSetupNotification = getArguments().getParcelable(KEY_SETUP_ITEM_EDIT);

            String listCarStatus = itemSetupNotification.getListCarStatus();
            String dataContent = "";
            String dataDay = "";
            String dataContent2 = "";
            String[] temp = listCarStatus.split(",");

            for (String item : temp) {
                dataContent += (Common.showTextWithCarStatus(requireActivity(), Integer.parseInt(item)) + ", ");
            }
            dataContent = dataContent.trim();
            dataContent2 = dataContent.substring(0, dataContent.length() - 1);
            view.getTvContentView().setText(dataContent2);
            if (itemSetupNotification.getSumDay() == 7) {
                String dailyText = Common.showTextDaily(requireActivity(), 0);
                view.getTvTanXuat().setText(dailyText);
            } else {
                String listDays = itemSetupNotification.getListDayNum();
                String[] tempD = listDays.split(",");
                // Empty tokens are skipped because the stored id list may end with a comma.
                for (String item : tempD) {
                    if (!item.isEmpty()) {

                        dataDay += (Common.showTextDayStatus(requireActivity(), Integer.parseInt(item)) + ", ");
                    }

                }
                dataDay = dataDay.trim();
                view.getTvTanXuat().setText(dataDay.substring(0, dataDay.length() - 1));
            }


            titleToolbar = getArguments().getString(KEY_SETUP_TITLE_TOOlBAR);

            // Stored times are raised by one to match the picker offset set in setUpTimePicker.
            view.getNpMinute().setValue(Integer.parseInt(itemSetupNotification.getTimeMin()) + 1);
            view.getNpHour().setValue(Integer.parseInt(itemSetupNotification.getTimeHour()) + 1);

            view.getCustomToolbar().setTitleText(titleToolbar);
            view.getBtnEstablish().setBackground(getResources().getDrawable(R.drawable.bg_button_setup_notification));
            view.getBtnEstablish().setTextColor(getResources().getColor(R.color.white));
            view.getBtnEstablish().setEnabled(true);
            // Replaces the frequency label set above: a 14-character id list, such as seven
            // one-digit ids each followed by a comma, shows the daily text, and any other length
            // shows the stored day label.
            if (itemSetupNotification.getListDayNum().length() == 14) {
                view.getTvTanXuat().setText(requireActivity().getResources().getString(R.string.text_daily));
            } else {
                view.getTvTanXuat().setText(itemSetupNotification.getDays());
            }
            view.getTvContentView().setText(view.getTvContentView().getText().toString());
            view.getLnChooseFrequency().setOnClickListener(v -> {
                gotoSetDay(true, listDay, itemSetupNotification.getDays());
            });
            view.getLnSelectContent().setOnClickListener(v -> {
                gotoSetContent(false, listContent, itemSetupNotification.getListCarStatus());
            });
            view.getBtnEstablish().setOnClickListener(v -> {
                onClickEstablishEdit();
            });


        }
    }

}
