/*
 * Lets the user pick a from and to date and time for a report, starting either from four strings
 * passed to newInstance or from the current moment. Each of the four text fields opens a platform
 * date or time picker. The fragment itself receives every picker result, and the field code stored
 * in mChosenTimeType just before a picker opens decides which field the result goes into. Each
 * picker result and each submit re-runs validateTime, which shows or hides the error text. A valid
 * submit hands the four field texts to the registered OnChooseDateListener and closes the dialog.
 */
package com.jalrolix.vtrackingv2.presenter.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChoseTimeReport extends DialogFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    public static final int TYPE_REPORT_TIME = 1;
    public static final int TYPE_PAYMENT_TIME = 2;

    private static final String KEY_START_DATE = "start_date";
    private static final String KEY_END_DATE = "end_date";
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_END_TIME = "end_time";
    private static final String KEY_TYPE = "type_dialog";

    private Date mCurrentDateTime;
    private TextViewFont mTxtFromTime;
    private TextViewFont mTxtFromDate;
    private TextViewFont mTxtToDate;
    private TextViewFont mTxtToTime;
    private TextViewFont mTxtTitle;
    private TextViewFont mTxtSubmit;
    private TextViewFont mTxtCancel;
    private TextViewFont mTxtError;
    private TextViewFont mTxtDescription;

    private OnChooseDateListener mListener;
    private static Context mContext;
    /**
     * Field code for the next picker result: 1 from date, 2 to date, 3 from time, 4 to time.
     * onDateSet treats any code other than 1 as the to date, and onTimeSet treats any code other
     * than 3 as the to time.
     */
    private int mChosenTimeType = 1;
    private int mType = 0;
    /**
     * Initial values that onCreate reads from the arguments. setInitTime uses them only when none
     * equals the empty string; otherwise both ends start at the current moment.
     */
    private String mFromTime = "";
    private String mFromDate = "";
    private String mToTime = "";
    private String mToDate = "";


    DateFormat mFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    public ChoseTimeReport() {
        // Required empty public constructor
    }

    /**
     * Puts the four initial strings into the arguments bundle that onCreate reads back, and stores
     * the context in the static mContext shared by every instance. Dates should be dd/MM/yyyy and
     * times HH:mm, because those are what validateTime parses.
     */
    public static ChoseTimeReport newInstance(Context context, String startDate, String endDate, String startTime, String endTime) {
        mContext = context;
        Bundle args = new Bundle();
        args.putString(KEY_START_DATE, startDate);
        args.putString(KEY_END_DATE, endDate);
        args.putString(KEY_START_TIME, startTime);
        args.putString(KEY_END_TIME, endTime);
        ChoseTimeReport fragment = new ChoseTimeReport();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the four field texts in the order from time, from date, to time, to date, which
     * differs from the date-first order of newInstance.
     */
    public interface OnChooseDateListener {
        public void onFinishChooseDate(String fromTime, String fromDate, String toTime, String toDate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFromDate = getArguments().getString(KEY_START_DATE);
            mToDate = getArguments().getString(KEY_END_DATE);
            mFromTime = getArguments().getString(KEY_START_TIME);
            mToTime = getArguments().getString(KEY_END_TIME);
        }
    }

    /**
     * Setting a listener is optional: without one, submit still validates and dismisses but
     * reports nothing.
     */
    public void setChooseTimeListener(OnChooseDateListener listener){
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks up the views here. onViewCreated fills in their content and click handlers
        // once these references exist.
        View view = inflater.inflate(R.layout.view_history_time_filter, container, false);
        mTxtFromDate = view.findViewById(R.id.view_history_time_filter_text_from_date);
        mTxtToDate = view.findViewById(R.id.view_history_time_filter_text_to_date);
        mTxtFromTime = view.findViewById(R.id.view_history_time_filter_text_from_time);
        mTxtToTime = view.findViewById(R.id.view_history_time_filter_text_to_time);
        mTxtSubmit = view.findViewById(R.id.view_history_time_filter_button_agree);
        mTxtCancel = view.findViewById(R.id.view_history_time_filter_button_cancel);
        mTxtError = view.findViewById(R.id.view_history_time_filter_text_error);
        mTxtDescription = view.findViewById(R.id.view_history_time_filter_text_guide);
        mTxtTitle = view.findViewById(R.id.view_history_time_filter_text_title);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the dialog's own title bar, so the title text in the layout is the only heading.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Must run before any validation, because validateTime reads the four field texts that
        // this fills.
        setInitTime();
        mTxtTitle.setText(getActivity().getResources().getString(R.string.dialog_report_time));
        mTxtDescription.setVisibility(View.GONE);

        mTxtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the from date as the target before the picker opens, so onDateSet writes
                // there. The picker opens on today's date, not on the date already shown in the
                // field.
                mChosenTimeType = 1;
                // Use the current date as the default date in the picker
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                // Create a new instance of DatePickerDialog and show it
                android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(getActivity(), ChoseTimeReport.this, year, month, day);
                datePickerDialog.show();
            }
        });

        mTxtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the from date handler, but code 2 sends the result to the to date field.
                mChosenTimeType = 2;
                // Use the current date as the default date in the picker
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                // Create a new instance of DatePickerDialog and show it
                android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(getActivity(), ChoseTimeReport.this, year, month, day);
                datePickerDialog.show();
            }
        });

        mTxtFromTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3 targets the from time. The picker is in 24-hour mode and opens at the
                // current hour and minute.
                mChosenTimeType = 3;
                // Use the current time as the default time in the picker
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                // Create a new instance of TimePickerDialog and show it
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), ChoseTimeReport.this, hour, minute, true);
                timePickerDialog.show();
            }
        });

        mTxtToTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 4 targets the to time. Like the other time picker, it opens at the current
                // time.
                mChosenTimeType = 4;
                // Use the current time as the default time in the picker
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                // Create a new instance of TimePickerDialog and show it
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), ChoseTimeReport.this, hour, minute, true);
                timePickerDialog.show();
            }
        });

        mTxtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a valid range reaches the listener and closes the dialog. Otherwise the
                // error text is shown and the dialog stays open for correction.
                if (validateTime()) {
                    mTxtError.setVisibility(View.GONE);
                    if (mListener!=null){
                        // Passes the texts as displayed, so the listener gets exactly the strings
                        // that validateTime has just parsed.
                        mListener.onFinishChooseDate(mTxtFromTime.getText().toString(),
                                mTxtFromDate.getText().toString(),
                                mTxtToTime.getText().toString(),
                                mTxtToDate.getText().toString());
                    }
                    ChoseTimeReport.this.dismiss();
                } else {
                    mTxtError.setVisibility(View.VISIBLE);
                }
            }
        });

        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoseTimeReport.this.dismiss();
            }
        });

    }

    /**
     * Accepts only when both ends are at or before the current minute and toDate is not before
     * fromDate and at most one day after it. Any parse failure, such as an empty or malformed field, is logged and
     * returns false.
     */
    private boolean validateTime() {
        boolean isValid = false;
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        try {
            // Each end joins its date and time fields with one space, so the string matches the
            // dd/MM/yyyy HH:mm pattern.
            final Date fromDate = dateFormat.parse(mTxtFromDate.getText().toString() + " " + mTxtFromTime.getText().toString());
            final Date toDate = dateFormat.parse(mTxtToDate.getText().toString() + " " + mTxtToTime.getText().toString());
            // Formatting now and parsing it back drops seconds and milliseconds, so an end set to
            // the current minute does not count as later than now.
            final Date currentDate = dateFormat.parse(dateFormat.format(new Date()));
            // Check now >= fromDate, now >= toDate and the range is from zero to one day
            long toDate_fromDate = toDate.getTime() - fromDate.getTime();
            // Example: from 10:00 one day to 10:00 the next gives exactly 86,400,000 ms and
            // passes. Moving the end to 10:01 adds 60,000 ms and fails. An end before the start
            // gives a negative difference and fails.
            if (currentDate.getTime() >= fromDate.getTime() && currentDate.getTime() >= toDate.getTime() && toDate_fromDate >= 0 && toDate_fromDate <= (long) 86400 * 1000) {
                isValid = true;
            }
        } catch (Exception e) {
            // The exception is logged here, so callers only see false and show the error text.
            Log.e("MYAPP", "exception", e);
        }
        return isValid;
    }

    private void setInitTime() {
        // All four initial strings must differ from the empty string. A single empty value makes
        // all four fields fall back to the current time.
        if (!"".equals(mFromDate) && !"".equals(mToDate) && !"".equals(mFromTime) && !"".equals(mToTime)) {
            mTxtFromDate.setText(mFromDate);
            mTxtToDate.setText(mToDate);
            mTxtFromTime.setText(mFromTime);
            mTxtToTime.setText(mToTime);
        } else {
            // Set Default InitTime Is Current Time
            String currentTime = DateTimeUtil.getTimeBackJourney(0);
            // The utility result is split on one space: the first part becomes the date and the
            // second the time, so both ends start at the same moment.
            String currentDate = currentTime.split(" ")[0];
            String initialTimeFromTime = currentTime.split(" ")[1];
            String initialTimeFromDate = currentDate;
            String initialTimeToTime = currentTime.split(" ")[1];
            String initialTimeToDate = currentDate;
            mTxtFromDate.setText(initialTimeFromDate);
            mTxtToDate.setText(initialTimeToDate);
            mTxtFromTime.setText(initialTimeFromTime);
            mTxtToTime.setText(initialTimeToTime);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after super.onStart, when the dialog window exists. The window spans the full
            // screen width, and its height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so one is added before padding. For example, month 8
        // and day 7 become "09" and "07".
        String mMonth = "", mDay = "";
        if ((month + 1) < 10) mMonth = "0" + (month + 1);
        else mMonth = "" + (month + 1);

        if (dayOfMonth < 10) mDay = "0" + dayOfMonth;
        else mDay = "" + dayOfMonth;


        // Any code other than 1 writes the to date, so this depends on the click handlers having
        // set 1 or 2.
        if (mChosenTimeType == 1) {
            mTxtFromDate.setText(mDay + "/" + mMonth + "/" + year);
        } else {
            mTxtToDate.setText(mDay + "/" + mMonth + "/" + year);
        }
        // Re-validates after each change, so the error text matches the current fields right away.
        if (validateTime()) {
            mTxtError.setVisibility(View.GONE);
        } else {
            mTxtError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String mHour = "", mMinute = "";
        // Pads hours and minutes to two digits: 9 and 5 from the picker show as "09:05", which
        // matches the HH:mm part of the validation pattern.
        if (hourOfDay < 10) mHour = "0" + hourOfDay;
        else mHour = "" + hourOfDay;

        if (minute < 10) mMinute = "0" + minute;
        else mMinute = "" + minute;

        if (mChosenTimeType == 3) {
            mTxtFromTime.setText(mHour + ":" + mMinute);
        } else {
            mTxtToTime.setText(mHour + ":" + mMinute);
        }
        if (validateTime()) {
            mTxtError.setVisibility(View.GONE);
        } else {
            mTxtError.setVisibility(View.VISIBLE);
        }
    }
}
