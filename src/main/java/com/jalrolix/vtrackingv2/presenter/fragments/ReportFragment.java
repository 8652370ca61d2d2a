/*
 * Drives a vehicle report screen. The user picks a vehicle by registration number, a report type
 * and a start and end date and time, and the screen checks that the range is complete, not in the
 * future and under two whole days long. Picker callbacks route through the mChosenTimeType flag,
 * validate the new value, and may shift the opposite end of the range. When the user asks to view
 * the report, loadReport selects one of three JSON request builders and one endpoint. A successful
 * response is streamed into a single report.pdf under getSavedFilePath, and the parameters are
 * then handed to ReportDetailFragment. The file is deleted in onDestroy.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.model.vos.GetReports.GetFuelReportRequest;
import com.jalrolix.vtrackingv2.model.vos.GetReports.GetReportHistoryRequest;
import com.jalrolix.vtrackingv2.model.vos.GetReports.GetReportRequest;
import com.jalrolix.vtrackingv2.presenter.dialogs.ChoseStyleReportDialog;
import com.jalrolix.vtrackingv2.presenter.listeners.OnChosenDialogListener;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.views.ReportView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the pdf viewer's load callback and both picker callbacks itself. Every date and time
 * dialog reports back here, and mChosenTimeType tells the callbacks which field was being edited.
 */
public class ReportFragment extends BaseFragment implements OnLoadCompleteListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    /**
     * Report type ids double as the dialog item ids and as the switch keys in loadReport. The
     * chosen id is also forwarded to ReportDetailFragment.
     */
    public static final int REPORT_TYPE_GENERAL_TRANSPORT = 6;
    public static final int REPORT_CHOOSE = 0;
    public static final int REPORT_TYPE_LOCATION_TRANSPORT = 1;
    public static final int REPORT_TYPE_SPEED = 2;
    public static final int REPORT_TYPE_SPEED_LIMIT = 4;
    public static final int REPORT_TYPE_DRIVER_CONTINOUS = 5;
    public static final int REPORT_TYPE_HISTORY_FUEL = 7;
    public static final int REPORT_TYPE_FUEL_WARNING = 8;
    public static final int REPORT_TYPE_DISTANCE_FUEL = 9;
    public static final int REPORT_TYPE_RUN_STOP = 3;
    /**
     * Only one file name is used, so each downloaded report overwrites the previous one in the
     * same directory.
     */
    private static final String REPORT_FILE_NAME = "report.pdf";
    private ReportView mReportView;
    /**
     * REPORT_CHOOSE (0) means no type has been picked yet. The view-report click rejects it before
     * any request is sent.
     */
    private int mSelectedReportType = REPORT_CHOOSE;
    /**
     * Pattern for the text of a date field and a time field joined by a space, e.g. "dd/MM/yyyy" +
     * " " + "HH:mm". The validation and adjustment methods all share it. SimpleDateFormat is
     * lenient by default, so an out-of-range day rolls over rather than failing.
     */
    private DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    /**
     * Each date or time click listener sets this before opening its picker. The single
     * onDateSet/onTimeSet pair uses it to decide which field the picked value belongs to.
     */
    private int mChosenTimeType = 1; //1 là ngày bắt đầu, 2 là ngày kết thúc, 3 là giờ bắt đầu, 4 là giờ kết thúc
    private int num;

    @Override
    public View getFragmentView() {
        // The view is created here and kept in mReportView. Every other method reaches its widgets
        // through the getters, so they assume getFragmentView ran first.
        mReportView = new ReportView(getActivity());
        return mReportView;
    }

    @Override
    public void configureDataIfNeed() {
        // Installs a VM policy built with no detections or penalties, so StrictMode reports no
        // VM-level violations for this process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        // The label starts with the "select" prompt. Once a type is chosen it is replaced by the
        // chosen type's name, while mSelectedReportType holds the id.
        mReportView.getmTxtReportType().setText(getActivity().getResources().getString(R.string.select_report_type));
        mReportView.getmTxtReportType().setOnClickListener(view -> {
            // The type dialog opens only if either storage permission is granted, since the report
            // is later written to a file. Otherwise the tap only triggers a permission request,
            // and the user must tap again after granting.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                // The dialog receives the permission-filtered item list and the current selection.
                // The listener stores both the id and the visible name, so the label and the field
                // stay in sync.
                ChoseStyleReportDialog choseStyleReportDialog = new ChoseStyleReportDialog(getActivity(), getActivity().getResources().getString(R.string.report_type), setDialogReportType(), mSelectedReportType, new OnChosenDialogListener() {
                    @Override
                    public void onItemChosen(int reportId, String reportName) {
                        mSelectedReportType = reportId;
                        mReportView.getmTxtReportType().setText(reportName);
                    }
                });
                // Full-width, content-height window with a transparent background and bottom
                // gravity. The dialog's own layout supplies the visible shape, anchored to the
                // bottom edge.
                Window window = choseStyleReportDialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams windowAttributes = window.getAttributes();
                windowAttributes.gravity = Gravity.BOTTOM;
                window.setAttributes(windowAttributes);
                choseStyleReportDialog.show();
            } else {
                // Reached when neither permission is held. The request is issued for the one
                // permission that fits the running API level.
                requestWriteStoragePermission();
            }
        });
        mReportView.getmSearchView().getmEdtSearch().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus == true) {
                ViewUtil.showKeyboard(getActivity(), mReportView.getmSearchView().getmEdtSearch());
                mReportView.getmSearchView().getmImgvClear().setVisibility(View.VISIBLE);
            } else {
                ViewUtil.hideKeyboard(getActivity());
                mReportView.getmSearchView().getmImgvClear().setVisibility(View.GONE);
            }
        });
        mReportView.getmSearchView().getmEdtSearch().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    ViewUtil.showKeyboard(getActivity(), mReportView.getmSearchView().getmEdtSearch());
                } else {
                    ViewUtil.hideKeyboard(getActivity());
                }
            }
        });
        // Wiring order: toolbar and search behaviour, then default times, then the click listeners
        // that read those times.
        setToolbarAction();
        setInitTime();
        setShareSetting();
    }

    private void setToolbarAction() {
        // Shows the toolbar's right button and sets the search box so the keyboard shows a Done
        // action and the search view's suggestion support is turned on.
        mReportView.getmToolbar().setButtonRightVisible(View.VISIBLE);

        mReportView.getmSearchView().getmEdtSearch().setImeOptions(EditorInfo.IME_ACTION_DONE);
        mReportView.getmSearchView().enableSuggestion();
    }

    private void setShareSetting() {
        // Only delegates to setChooseReportTime, which attaches all picker and view-report
        // listeners.
        setChooseReportTime();
    }

    private void setChooseReportTime() {
        // Opens a date picker seeded from the current start date text. Flag 1 routes the result to
        // the start-date branch of onDateSet.
        mReportView.getTxtChooseStartDate().setOnClickListener(v -> {
            mChosenTimeType = 1;
            // DateTimeUtil parses day, month and year back out of the field text. The three values
            // are passed straight to DatePickerDialog in year, month, day order.
            int day = DateTimeUtil.getDayFromString(mReportView.getTxtChooseStartDate().getText().toString().trim());
            int month = DateTimeUtil.getMonthFromString(mReportView.getTxtChooseStartDate().getText().toString().trim());
            int year = DateTimeUtil.getYearFromString(mReportView.getTxtChooseStartDate().getText().toString().trim());

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            datePickerDialog.show();
        });
        mReportView.getTxtChooseEndDate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag 2 is the end date. onDateSet treats any value other than 1 as the end date.
                mChosenTimeType = 2;
                int day = DateTimeUtil.getDayFromString(mReportView.getTxtChooseEndDate().getText().toString().trim());
                int month = DateTimeUtil.getMonthFromString(mReportView.getTxtChooseEndDate().getText().toString().trim());
                int year = DateTimeUtil.getYearFromString(mReportView.getTxtChooseEndDate().getText().toString().trim());

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), ReportFragment.this, year, month, day);
                datePickerDialog.show();
            }
        });
        // The local variables named day and month hold the hour and minute read from the start
        // time text. The dialog is opened in 24-hour mode with flag 3.
        mReportView.getmTxtChooseStartTime().setOnClickListener(v -> {
            mChosenTimeType = 3;
            int day = DateTimeUtil.getHourFromString(mReportView.getmTxtChooseStartTime().getText().toString().trim());
            int month = DateTimeUtil.getMinuteFromString(mReportView.getmTxtChooseStartTime().getText().toString().trim());
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), this, day, month, true);
            timePickerDialog.show();
        });
        // Same as the start time listener, but with flag 4 for the end time.
        mReportView.getmTxtChooseEndTime().setOnClickListener(v -> {
            mChosenTimeType = 4;
            int day = DateTimeUtil.getHourFromString(mReportView.getmTxtChooseEndTime().getText().toString().trim());
            int month = DateTimeUtil.getMinuteFromString(mReportView.getmTxtChooseEndTime().getText().toString().trim());
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), this, day, month, true);
            timePickerDialog.show();
        });
        // The checks run in a fixed order and stop at the first failure: vehicle text, report
        // type, start date, end date, then the full range check. Only after all of them pass is a
        // request sent.
        mReportView.getmTxtViewReport().setOnClickListener(v -> {
            ViewUtil.hideKeyboard(getActivity());
            if ("".equals(mReportView.getmSearchView().getmEdtSearch().getText().toString().trim())) {
                ViewUtil.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.require_car_report));
                // After the alert, the search text is replaced with its trimmed form, so
                // surrounding spaces are dropped from the field.
                mReportView.getmSearchView().getmEdtSearch().setText(mReportView.getmSearchView().getmEdtSearch().getText().toString().trim());
            } else if (mSelectedReportType == REPORT_CHOOSE) {
                ViewUtil.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.require_choose_report_type));
            } else if ("".equals(mReportView.getTxtChooseStartDate().getText().toString().trim())) {
                // An empty date field is marked with the error background before the alert. An
                // empty time field is not checked here, and then fails parsing inside
                // validateReportTime.
                mReportView.getTxtChooseStartDate().setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
                ViewUtil.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.require_date));
            } else if ("".equals(mReportView.getTxtChooseEndDate().getText().toString().trim())) {
                mReportView.getTxtChooseEndDate().setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
                ViewUtil.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.require_date));
            } else {
                // validateReportTime shows its own alert on rejection. On a parse error it only
                // logs, so nothing is loaded and no message appears.
                if (validateReportTime()) {
                    loadReport(mSelectedReportType);
                }
            }
        });

    }

    /**
     * Used while a start date or time is being picked. It parses both ends but only rejects a
     * start after the current moment. The span limit is applied afterwards by checkEndDate
     * adjusting the end. A parse failure logs and returns false, so the picked value is discarded.
     */
    private boolean validateReportStartTime(String startTime, String endTime) { //Kiểm tra thời gian bắt đầu báo cáo không được chọn trong tương lai (so với thôi gian hiện tại)
        try {
            Date d1 = sdf.parse(startTime);
            Date d2 = sdf.parse(endTime);
            // Example: if the current moment is 14:00 on the same day, a picked start of 14:01
            // compares greater than now and is refused, while 14:00 itself is accepted.
            if (d1.compareTo(new Date()) > 0) { //ngày bắt đầu ở tương lai
                ViewUtil.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.start_time_today_error));
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("MYAPP", "exception", e);
            return false;
        }
    }

    /**
     * Used while an end date or time is being picked. It rejects an end after the current moment,
     * and rejects a range whose end is two or more whole days after the start. An end before the
     * start passes here, and checkStartDate then moves the start back.
     */
    private boolean validateReportEndTime(String startTime, String endTime) { //Kiểm tra thời gian kết thúc báo cáo không được chọn trong tương lai (so với thôi gian hiện tại)
        try {
            Date d1 = sdf.parse(startTime);
            Date d2 = sdf.parse(endTime);
            if (d2.compareTo(new Date()) > 0) {
                ViewUtil.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.end_time_today_error));
                return false;
            } else { //check hai ngày không đc cách nhau từ 2 ngày trở lên
                // TimeUnit.DAYS.convert truncates, so 47 h 59 min gives 1 day and is allowed,
                // while exactly 48 h gives 2 and is refused.
                long diffBetweenDate = Math.abs(d2.getTime() - d1.getTime());
                long diffInMillies = TimeUnit.DAYS.convert(diffBetweenDate, TimeUnit.MILLISECONDS);
                Log.d("diffInMillies", "" + diffInMillies);

                // The limit applies only when the end is after the start. An end earlier than the
                // start is accepted regardless of the gap.
                if ((d2.compareTo(d1) > 0) && (diffInMillies >= 2)) { //d2 ở sau d1
                    ViewUtil.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.report_day_limit));
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e("MYAPP", "exception", e);
            return false;
        }
    }

    /**
     * Final check before loading. It joins each date field with its time field, parses both with
     * sdf, and checks in order: start not in the future, end not in the future, start not after
     * end, and gap under two whole days. Each rejection shows its own alert and returns false.
     */
    private boolean validateReportTime() { //Kiểm tra thời gian bắt đầu báo cáo không được chọn trong tương lai (so với thôi gian hiện tại)
        try {
            String startTime = mReportView.getTxtChooseStartDate().getText().toString().trim() + " " + mReportView.getmTxtChooseStartTime().getText().toString().trim();
            String endTime = mReportView.getTxtChooseEndDate().getText().toString().trim() + " " + mReportView.getmTxtChooseEndTime().getText().toString().trim();
            // Both parses must succeed. An empty or malformed field throws ParseException, which
            // the catch logs before the method falls through to return false.
            Date d1 = sdf.parse(startTime);
            Date d2 = sdf.parse(endTime);
            Date currentDate = new Date();
            if (d1.compareTo(currentDate) > 0) { //ngày bắt đầu ở tương lai
                ViewUtil.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.start_time_today_error));
                return false;
            } else if (d2.compareTo(currentDate) > 0) {
                ViewUtil.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.end_time_today_error));
                return false;
            } else if (d1.compareTo(d2) > 0) { //End date không được nhỏ hơn start date
                ViewUtil.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.start_time_error));
                return false;
            } else if (d1.compareTo(d2) < 0) { //check hai ngày không đc cách nhau từ 2 ngày trở lên
                long diffBetweenDate = Math.abs(d2.getTime() - d1.getTime());
                long diffInMillies = TimeUnit.DAYS.convert(diffBetweenDate, TimeUnit.MILLISECONDS);
                Log.d("diffInMillies", "" + diffInMillies);

                if (diffInMillies >= 2) {
                    ViewUtil.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.report_day_limit));
                    return false;
                } else {
                    return true;
                }
            } else if (d1.compareTo(d2) == 0) {
                return true;
            }
        } catch (Exception e) {
            Log.e("MYAPP", "exception", e);
        }
        // Reached only after an exception, since every comparison branch above returns.
        return false;
    }

    private void requestWriteStoragePermission() {
        // A request is made only when both permissions are missing. Holding either one counts as
        // enough, matching the check in the type click listener.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            // On TIRAMISU and later, READ_MEDIA_IMAGES is requested. Older versions ask for
            // WRITE_EXTERNAL_STORAGE. Both use request code 500 for the activity's result
            // callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 500);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 500);
            }
        }
    }

    /**
     * Maps the selected type id to its endpoint method. REPORT_CHOOSE or any unknown id matches no
     * case and sends nothing.
     */
    private void loadReport(int reportType) {
        switch (reportType) {
            case REPORT_TYPE_GENERAL_TRANSPORT:
                apiGeneralReport();
                break;
            case REPORT_TYPE_DRIVER_CONTINOUS:
                apiDrivercontinousReport();
                break;
            case REPORT_TYPE_LOCATION_TRANSPORT:
                apiLocationTransportReport();
                break;
            case REPORT_TYPE_SPEED:
                apiSpeedReport();
                break;
            case REPORT_TYPE_RUN_STOP:
                apiStopParkReport();
                break;
            case REPORT_TYPE_SPEED_LIMIT:
                apiOverSpeedReport();
                break;
            case REPORT_TYPE_HISTORY_FUEL:
                apiTransportHistoryReport();
                break;
            case REPORT_TYPE_FUEL_WARNING:
                apiFuelWarningReport();
                break;
            case REPORT_TYPE_DISTANCE_FUEL:
                apiDistanceFuelReport();
                break;
        }

    }

    /**
     * Default range runs from yesterday at 00:00 to the current date and time. That span is always
     * under 48 hours, so the defaults pass the two-day limit.
     */
    private void setInitTime() {
        Calendar calendar = Calendar.getInstance();

        // getDateTimeCamera(false) is expected to return a date and a time separated by a space.
        // The date part has dashes turned into slashes to match the field format used by sdf.
        String currentTime = DateTimeUtil.getDateTimeCamera(false);
        String mEndDate = currentTime.split(" ")[0].replace("-", "/");
        String mEndTime = currentTime.split(" ")[1];
        mReportView.getTxtChooseEndDate().setText(mEndDate);
        mReportView.getmTxtChooseEndTime().setText(mEndTime);

        // The calendar still holds the current moment from getInstance, so subtracting one DATE
        // gives yesterday, formatted as date only.
        calendar.add(Calendar.DATE, -1);
        SimpleDateFormat sfd = new SimpleDateFormat("dd/MM/yyyy");
        String mStartDate = sfd.format(calendar.getTime());
        mReportView.getTxtChooseStartDate().setText(mStartDate);
        mReportView.getmTxtChooseStartTime().setText("00:00");
    }

    /**
     * Builds the dialog items in a fixed order. The first three types are always offered. Each
     * later type is added only when the current user's isAcceptPermission returns true for the
     * code written next to it.
     */
    private ArrayList<DialogItem> setDialogReportType() {
        ArrayList<DialogItem> arrayList = new ArrayList<>();
        arrayList.add(new DialogItem(REPORT_TYPE_LOCATION_TRANSPORT, getActivity().getResources().getString(R.string.report_location_transport)));
        arrayList.add(new DialogItem(REPORT_TYPE_SPEED, getActivity().getResources().getString(R.string.report_speed)));
        arrayList.add(new DialogItem(REPORT_TYPE_RUN_STOP, getActivity().getResources().getString(R.string.report_run_stop)));
        // AccountManager.getCurrentUser is called once per check, with getContext. The item list
        // is rebuilt each time the dialog opens, so a change in the user's permissions takes
        // effect on the next open.
        if (AccountManager.getCurrentUser(getContext()).isAcceptPermission(143)) {
            arrayList.add(new DialogItem(REPORT_TYPE_SPEED_LIMIT, getActivity().getResources().getString(R.string.report_speed_limit)));
        }
        if (AccountManager.getCurrentUser(getContext()).isAcceptPermission(144)) {
            arrayList.add(new DialogItem(REPORT_TYPE_DRIVER_CONTINOUS, getActivity().getResources().getString(R.string.report_driver_continous)));
        }
        if (AccountManager.getCurrentUser(getContext()).isAcceptPermission(146)) {
            arrayList.add(new DialogItem(REPORT_TYPE_GENERAL_TRANSPORT, getActivity().getResources().getString(R.string.report_general_transport)));
        }
        if (AccountManager.getCurrentUser(getContext()).isAcceptPermission(42)) {
            arrayList.add(new DialogItem(REPORT_TYPE_HISTORY_FUEL, getActivity().getResources().getString(R.string.report_history_fuel)));
        }
        if (AccountManager.getCurrentUser(getContext()).isAcceptPermission(122)) {
            arrayList.add(new DialogItem(REPORT_TYPE_FUEL_WARNING, getActivity().getResources().getString(R.string.report_fuel_warning)));
        }
        if (AccountManager.getCurrentUser(getContext()).isAcceptPermission(123)) {
            arrayList.add(new DialogItem(REPORT_TYPE_DISTANCE_FUEL, getActivity().getResources().getString(R.string.report_distance_fuel)));
        }
        return arrayList;
    }

    /**
     * Called after the PDF has been written. It rebuilds the same start and end strings the
     * request used, looks up the vehicle id, and adds a ReportDetailFragment into the report
     * container with those values and the selected type.
     */
    private void displayFromSdcard() {
        // Guards against running after the fragment has been detached, since it uses views and the
        // fragment manager.
        if (!isAdded()) return;
        String startDate = DateTimeUtil.convertReportDateString(mReportView.getTxtChooseStartDate().getText().toString().replace("/", "-"));
        String endDate = DateTimeUtil.convertReportDateString(mReportView.getTxtChooseEndDate().getText().toString().replace("/", "-"));
        String startTime = mReportView.getmTxtChooseStartTime().getText().toString().trim();
        String endTime = mReportView.getmTxtChooseEndTime().getText().toString().trim();
        // Seconds are appended as ":00", so an "HH:mm" field becomes "HH:mm:00" after the
        // converted date.
        String fullStartTimeString = startDate + " " + startTime + ":00";
        String fullEndTimeString = endDate + " " + endTime + ":00";
        // The vehicle is found by the trimmed search text, the same lookup the request builders
        // use, so the detail screen gets the same vehicle as the request.
        int vehicleId = CarManager.getVehicleByRegistrationNo(mReportView.getmSearchView().getmEdtSearch().getText().toString().trim()).getVehicleID();
        addFragment(R.id.fragment_report_container, ReportDetailFragment.newInstance(fullStartTimeString, fullEndTimeString, mSelectedReportType, vehicleId), true);//add fragment report detail
    }

    /**
     * Pdf viewer callback. It keeps the page count in num and switches the layout from the "no
     * report" message to the time display.
     */
    @Override
    public void loadComplete(int nbPages) {
        num = nbPages;
        mReportView.getmTxtNoReport().setVisibility(View.GONE);
        mReportView.getmTxtTime().setVisibility(View.VISIBLE);
        mReportView.getmLnChooseTime().setVisibility(View.VISIBLE);
    }

    /**
     * Returns the app-specific external files directory on Android Q and later. On older versions
     * it returns a path under the shared external storage root built from "/vtracking/", the
     * package name and "/Files". A null context gives null.
     */
    public static String getSavedFilePath(Context context) {
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return context.getExternalFilesDir(null).getAbsolutePath();
            } else {
                return Environment.getExternalStorageDirectory() + "/vtracking/" + (context.getApplicationContext().getPackageName()) + "/Files";
            }
        } else {
            return null;
        }
    }

    /**
     * Deletes the single report.pdf in the saved-file directory. The boolean result of delete is
     * ignored, so a missing file is not an error.
     */
    private void removeReportFile() {
        File fileToRemove = new File(getSavedFilePath(getActivity()) + "/" + REPORT_FILE_NAME);
        fileToRemove.delete();
    }

    /**
     * Streams the response body into report.pdf in 1024-byte chunks until read returns -1. Each
     * chunk is written with its actual count, so a short final read writes no stale bytes. Returns
     * true on success. On IOException it shows a load-error alert and returns false, so the caller
     * skips the detail screen.
     */
    public boolean writeResponseBodyToDisk(ResponseBody body) {
        byte[] fileReader = new byte[1024];
        String filePath = getSavedFilePath(getActivity()) + "/" + REPORT_FILE_NAME;
        File localFile = new File(filePath);
        // Try-with-resources closes both the body stream and the file stream even when a write
        // fails. FileOutputStream truncates any earlier report.
        try (InputStream reader = body.byteStream(); OutputStream fileOuputStream = new FileOutputStream(localFile);) {
            while (true) {
                int count = reader.read(fileReader);
                if (count == -1) {
                    break;
                }
                fileOuputStream.write(fileReader, 0, count);
            }
            // Flushes explicitly before the streams close, so the whole file is on disk before the
            // caller opens the detail screen.
            fileOuputStream.flush();
        } catch (IOException e) {
            Log.e("VTRACKING", "exception", e);
            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.load_error));
            return false;
        }
        return true;
    }

    /**
     * Request body shared by most report types: a one-element vehicle id list plus full start and
     * end timestamps. The dates are converted from the field text with slashes turned to dashes,
     * and ":00" seconds are appended to each time.
     */
    private RequestBody prepareReportData() {

        ArrayList<String> list = new ArrayList<>();
        String registrationNo = mReportView.getmSearchView().getmEdtSearch().getText().toString().trim();
        // vehicle id is sent in its double form, e.g. "123.0"
        list.add("" + (double) CarManager.getVehicleByRegistrationNo(registrationNo).getVehicleID());
        String startDate = DateTimeUtil.convertReportDateString(mReportView.getTxtChooseStartDate().getText().toString().replace("/", "-"));
        String endDate = DateTimeUtil.convertReportDateString(mReportView.getTxtChooseEndDate().getText().toString().replace("/", "-"));
        String startTime = mReportView.getmTxtChooseStartTime().getText().toString().trim();
        String endTime = mReportView.getmTxtChooseEndTime().getText().toString().trim();
        String fullStartTimeString = startDate + " " + startTime + ":00";
        String fullEndTimeString = endDate + " " + endTime + ":00";

        // The empty string and false are fixed arguments of GetReportRequest. The access token
        // comes from AccountManager at the moment the request is built.
        GetReportRequest getReportRequest = new GetReportRequest(fullStartTimeString, fullEndTimeString, "", AccountManager.getAccessToken(), list, false);
        Gson gson = new Gson();
        String jsonReport = gson.toJson(getReportRequest);
        // Gson turns the request object into JSON, sent as an okhttp body with media type
        // application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReport);
        return requestBody;
    }

    /**
     * Variant for the transport history report. It sends the vehicle id as a single string instead
     * of a list. Because the id is stored in a double, the string has a decimal part, e.g. 123
     * becomes "123.0".
     */
    private RequestBody prepareReportHistoryData() {

        String registrationNo = mReportView.getmSearchView().getmEdtSearch().getText().toString().trim();
        double vehicleId = CarManager.getVehicleByRegistrationNo(registrationNo).getVehicleID();
        String startDate = DateTimeUtil.convertReportDateString(mReportView.getTxtChooseStartDate().getText().toString().replace("/", "-"));
        String endDate = DateTimeUtil.convertReportDateString(mReportView.getTxtChooseEndDate().getText().toString().replace("/", "-"));
        String startTime = mReportView.getmTxtChooseStartTime().getText().toString().trim();
        String endTime = mReportView.getmTxtChooseEndTime().getText().toString().trim();
        String fullStartTimeString = startDate + " " + startTime + ":00";
        String fullEndTimeString = endDate + " " + endTime + ":00";

        GetReportHistoryRequest getReportRequest = new GetReportHistoryRequest(fullStartTimeString, fullEndTimeString, "", AccountManager.getAccessToken(), vehicleId + "", false);
        Gson gson = new Gson();
        String jsonReport = gson.toJson(getReportRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReport);
        return requestBody;
    }

    /**
     * Variant for the distance-fuel report. It sends only the converted start and end dates, with
     * no times, so the time fields do not affect this request.
     */
    private RequestBody prepareFuelReportData() {

        ArrayList<String> list = new ArrayList<>();
        String registrationNo = mReportView.getmSearchView().getmEdtSearch().getText().toString().trim();
        // The id is concatenated as getVehicleID returns it, without the double conversion the
        // other two builders apply.
        list.add(CarManager.getVehicleByRegistrationNo(registrationNo).getVehicleID() + "");
        String startDate = DateTimeUtil.convertReportDateString(mReportView.getTxtChooseStartDate().getText().toString().replace("/", "-"));
        String endDate = DateTimeUtil.convertReportDateString(mReportView.getTxtChooseEndDate().getText().toString().replace("/", "-"));
        GetFuelReportRequest getReportRequest = new GetFuelReportRequest(startDate, endDate, AccountManager.getAccessToken(), list, false);
        Gson gson = new Gson();
        String jsonReport = gson.toJson(getReportRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReport);
        return requestBody;
    }

    /**
     * Every api method follows the same path: show progress, build the body, enqueue, and on
     * success write the PDF and open the detail screen. They differ only in the endpoint and the
     * builder used.
     */
    public void apiLocationTransportReport() {
        ViewUtil.showProgressLoading(ReportFragment.this, true);
        // enqueue runs the call asynchronously, and Retrofit delivers the callbacks on the Android
        // main thread, so the view calls inside them are made from that thread.
        BaseRequest.primaryEndPointVTracking().getLocationTransportReport(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                // The base callback runs first. If the fragment has been detached meanwhile, the
                // handler stops before touching views or resources.
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
                if (response.isSuccessful()) {
                    // The detail screen opens only if the whole body was written. A failed write
                    // has already shown its own alert.
                    if (writeResponseBodyToDisk(response.body())) {
                        displayFromSdcard();
                    }
                } else {
                    // For a non-2xx response, the HTTP status message is shown and no file is
                    // written.
                    ViewUtil.showAlertDialog(getActivity(), response.message());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
            }
        });
    }

    /**
     * Distance-fuel report, the only one built with prepareFuelReportData, so its request carries
     * dates without times.
     */
    public void apiDistanceFuelReport() {
        ViewUtil.showProgressLoading(ReportFragment.this, true);
        BaseRequest.primaryEndPointVTracking().getReportDistanceFuel(prepareFuelReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
                if (response.isSuccessful()) {

                    if (writeResponseBodyToDisk(response.body())) {
                        displayFromSdcard();
                    }
                } else {
                    ViewUtil.showAlertDialog(getActivity(), response.message());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
            }
        });
    }

    /**
     * Continuous-driving report, built with the shared prepareReportData body. The two debug logs
     * mark the start of the call and the failure path.
     */
    public void apiDrivercontinousReport() {
        ViewUtil.showProgressLoading(ReportFragment.this, true);
        Log.d("REPORT_LOG", "apiDrivercontinousReport1: ");

        BaseRequest.primaryEndPointVTracking().getReportDriverContinous(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
                if (response.isSuccessful()) {

                    if (writeResponseBodyToDisk(response.body())) {
                        displayFromSdcard();
                    }
                } else {
                    ViewUtil.showAlertDialog(getActivity(), response.message());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                Log.d("REPORT_LOG", "apiDrivercontinousReport2: ");
                ViewUtil.showProgressLoading(ReportFragment.this, false);
            }
        });
    }

    /**
     * The fuel-warning report uses the shared prepareReportData body, not the fuel-specific
     * builder.
     */
    public void apiFuelWarningReport() {
        ViewUtil.showProgressLoading(ReportFragment.this, true);

        BaseRequest.primaryEndPointVTracking().getReportFuelWarning(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
                if (response.isSuccessful()) {
                    if (writeResponseBodyToDisk(response.body())) {
                        displayFromSdcard();
                    }
                } else {
                    ViewUtil.showAlertDialog(getActivity(), response.message());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
            }
        });
    }

    /**
     * General transport report, using the shared prepareReportData body.
     */
    public void apiGeneralReport() {
        ViewUtil.showProgressLoading(ReportFragment.this, true);

        BaseRequest.primaryEndPointVTracking().getReportGeneral(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
                if (response.isSuccessful()) {
                    if (writeResponseBodyToDisk(response.body())) {
                        displayFromSdcard();
                    }
                } else {
                    ViewUtil.showAlertDialog(getActivity(), response.message());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
            }
        });
    }

    /**
     * Over-speed report, with the same body and response handling as the other shared-builder
     * reports.
     */
    public void apiOverSpeedReport() {
        ViewUtil.showProgressLoading(ReportFragment.this, true);

        BaseRequest.primaryEndPointVTracking().getReportOverSpeed(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
                if (response.isSuccessful()) {
                    if (writeResponseBodyToDisk(response.body())) {
                        displayFromSdcard();
                    }
                } else {
                    ViewUtil.showAlertDialog(getActivity(), response.message());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
            }
        });
    }

    /**
     * Stop and park report, selected by REPORT_TYPE_RUN_STOP in loadReport.
     */
    public void apiStopParkReport() {
        ViewUtil.showProgressLoading(ReportFragment.this, true);

        BaseRequest.primaryEndPointVTracking().getReportStopPark(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
                if (response.isSuccessful()) {

                    if (writeResponseBodyToDisk(response.body())) {
                        displayFromSdcard();
                    }
                } else {
                    ViewUtil.showAlertDialog(getActivity(), response.message());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
            }
        });
    }

    /**
     * Transport history report, the only caller of prepareReportHistoryData. It is selected by
     * REPORT_TYPE_HISTORY_FUEL.
     */
    public void apiTransportHistoryReport() {
        ViewUtil.showProgressLoading(ReportFragment.this, true);

        // The history body carries a single vehicle id string rather than a list. The endpoint and
        // builder must change together.
        BaseRequest.primaryEndPointVTracking().getReportTransportHistory(prepareReportHistoryData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
                if (response.isSuccessful()) {
                    if (writeResponseBodyToDisk(response.body())) {
                        displayFromSdcard();
                    }
                } else {
                    ViewUtil.showAlertDialog(getActivity(), response.message());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
            }
        });
    }

    //Báo cáo tốc độ
    public void apiSpeedReport() {
        // Speed report, with the same request and response flow as apiLocationTransportReport.
        ViewUtil.showProgressLoading(ReportFragment.this, true);
        BaseRequest.primaryEndPointVTracking().getReportSpeed(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                super.onResponse(call, response);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
                if (response.isSuccessful()) {
                    if (writeResponseBodyToDisk(response.body())) {
                        displayFromSdcard();
                    }
                } else {
                    ViewUtil.showAlertDialog(getActivity(), response.message());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportFragment.this, false);
            }
        });
    }

    /**
     * The downloaded PDF lives only as long as this fragment. It is removed after the base
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeReportFile();
    }

    /**
     * Picker result: i is the year, i1 the zero-based month and i2 the day. It is formatted as
     * "dd/MM/yyyy" to match the fields. For the start, it validates against the existing end and
     * then lets checkEndDate reset the end. For the end, it validates against the existing start
     * and lets checkStartDate adjust the start.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // The month is shifted from zero-based, then both parts are zero-padded. Month index 0
        // becomes "01", and day 7 becomes "07".
        String month = (i1 + 1) < 10 ? "0" + (i1 + 1) : "" + (i1 + 1);
        String day = (i2) < 10 ? "0" + (i2) : "" + (i2);
        String date = day + "/" + month + "/" + i;
        // Only the start date listener sets 1, so every other value is handled as the end date.
        if (mChosenTimeType == 1) {
            if (!validateReportStartTime(date + " " + mReportView.getmTxtChooseStartTime().getText().toString().trim(), mReportView.getTxtChooseEndDate().getText().toString().trim() + " " + mReportView.getmTxtChooseEndTime().getText().toString().trim())) {
                return;
            }
            // Reached only when the new start is not in the future. Both start fields are
            // rewritten, and the end is recomputed from the new start.
            checkEndDate(date, mReportView.getmTxtChooseStartTime().getText().toString().trim());

        } else {
            // The candidate end date is joined with the current end time and checked against the
            // stored start before any field changes. A rejected pick leaves all fields untouched.
            if (!validateReportEndTime(mReportView.getTxtChooseStartDate().getText().toString().trim() + " " + mReportView.getmTxtChooseStartTime().getText().toString().trim(), date + " " + mReportView.getmTxtChooseEndTime().getText().toString().trim())) {
                return;
            }
            // Passes the current end time unchanged, so only the date part moves.
            checkStartDate(date, mReportView.getmTxtChooseEndTime().getText().toString().trim());
        }
    }

    /**
     * i is the hour and i1 the minute from a 24-hour picker. Both are zero-padded into "HH:mm",
     * e.g. 9 and 5 become "09:05".
     */
    @Override
    public void onTimeSet(TimePicker timePicker, int i, int i1) {
        String hour = i < 10 ? "0" + i : "" + i;
        String minute = i1 < 10 ? "0" + i1 : "" + i1;
        String time = hour + ":" + minute;
        // Flag 3 edits the start time and flag 4 the end time. A leftover date flag (1 or 2)
        // matches neither branch, so the picked time is dropped.
        if (mChosenTimeType == 3) {
            if (!validateReportStartTime(mReportView.getTxtChooseStartDate().getText().toString().trim() + " " + time, mReportView.getTxtChooseEndDate().getText().toString().trim() + " " + mReportView.getmTxtChooseEndTime().getText().toString().trim())) {
                return;
            }
            checkEndDate(mReportView.getTxtChooseStartDate().getText().toString().trim(), time);

        } else if (mChosenTimeType == 4) {
            if (!validateReportEndTime(mReportView.getTxtChooseStartDate().getText().toString().trim() + " " + mReportView.getmTxtChooseStartTime().getText().toString().trim(), mReportView.getTxtChooseEndDate().getText().toString().trim() + " " + time)) {
                return;
            }
            checkStartDate(mReportView.getTxtChooseEndDate().getText().toString().trim(), time);
        }
    }

    /**
     * Applies a new end. If the stored start is later than the new end, the start date is moved to
     * one day before the end date. The start time text is kept. Then the end date and time fields
     * are set. A parse failure prints the stack trace and leaves the fields unchanged.
     */
    private void checkStartDate(String date, String time) {
        try {
            // Reads the stored start before any field is written, so the comparison uses the old
            // start against the new end.
            String comStartDate = mReportView.getTxtChooseStartDate().getText().toString().trim() + " " + mReportView.getmTxtChooseStartTime().getText().toString().trim();
            String comDateEnd = date + " " + time;

            Date startDate = sdf.parse(comStartDate);
            Date endDate = sdf.parse(comDateEnd);

            String currentTime = DateTimeUtil.getDateTimeCamera(false);
            String currentDate = currentTime.split(" ")[0].replace("-", "/");
            String currentHour = currentTime.split(" ")[1];

            if (date.equals(currentDate)) {
                mReportView.getTxtChooseEndDate().setText(currentDate);
            }

            // Example: the stored start is 10:00 on one day and the new end is 09:00 on the day
            // before. The start date becomes two days before its old one, with 10:00 kept, giving
            // a 23-hour range.
            if (startDate.compareTo(endDate) > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                calendar.add(Calendar.DATE, -1);
                String changedDate = sdf.format(calendar.getTime()).split(" ")[0];
                mReportView.getTxtChooseStartDate().setText(changedDate);
            }
            // The end fields are written last, after any start shift, so both ends reflect the
            // picked value.
            mReportView.getTxtChooseEndDate().setText(date);
            mReportView.getmTxtChooseEndTime().setText(time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a new start and moves the end to match. The candidate end is the start plus one day.
     * If that candidate is already in the past, the end becomes either the current moment
     * (candidate falls today) or 23:59 on the candidate's day. Otherwise the end is set to the
     * current moment. Finally the start fields are set.
     */
    private void checkEndDate(String date, String time) {
        try {
            String comStartDate = date + " " + time;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(comStartDate));

            // One day is added to the parsed start. This candidate is what keeps the resulting
            // range under the two-day limit.
            calendar.add(Calendar.DATE, 1);

            String currentTime = DateTimeUtil.getDateTimeCamera(false);
            String currentDate = currentTime.split(" ")[0].replace("-", "/");
            String currentHour = currentTime.split(" ")[1];

            // The current moment is re-parsed through sdf, so seconds are dropped and the
            // comparison is at minute precision, matching the fields.
            Date currentDateTime = sdf.parse(currentDate + " " + currentHour);
            String changedEndDateTime = sdf.format(calendar.getTime());
            String changedEndDate = changedEndDateTime.split(" ")[0];


            // Example: with a start two days ago at 10:00, the candidate is yesterday at 10:00,
            // which is past and not today, so the end becomes yesterday at 23:59. That range is 1
            // day 13 h 59 min, which truncates to 1 day.
            if (currentDateTime.compareTo(sdf.parse(changedEndDateTime)) > 0) {
                // A past candidate that still falls on today's date means the start was yesterday
                // and earlier than the current clock time. The end is then clamped to the current
                // date and hour.
                if (changedEndDate.equals(currentDate)) {
                    mReportView.getTxtChooseEndDate().setText(currentDate);
                    mReportView.getmTxtChooseEndTime().setText(currentHour);
                } else {
                    mReportView.getTxtChooseEndDate().setText(changedEndDate);
                    mReportView.getmTxtChooseEndTime().setText("23:59");
                }
            } else {
                // A candidate at or after the current moment cannot be used, because an end in the
                // future is rejected, so the end is set to now.
                mReportView.getTxtChooseEndDate().setText(currentDate);
                mReportView.getmTxtChooseEndTime().setText(currentHour);
            }
            // The start fields are written after the end, using the validated date and time passed
            // in.
            mReportView.getTxtChooseStartDate().setText(date);
            mReportView.getmTxtChooseStartTime().setText(time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
