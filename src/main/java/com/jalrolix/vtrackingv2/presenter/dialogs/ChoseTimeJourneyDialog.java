/*
 * Shows a dialog where the user picks a start and an end date and time, checks that the range is
 * allowed, and hands the four chosen strings to a listener. Initial values come from fragment
 * arguments, or from DateTimeUtil when any of them is empty, while three mode flags come from
 * setters and survive re-creation through the saved state. Tapping one of the four fields opens a
 * platform date or time picker seeded from that field's text. mChosenTimeType records which field
 * asked, so the shared onDateSet and onTimeSet callbacks write the result back to it. Every pick
 * and every submit runs validateTime to show or hide the error text, and submit reaches the
 * listener and closes the dialog only when the range is valid.
 */
package com.jalrolix.vtrackingv2.presenter.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The fragment is itself the listener for every picker it opens, so one onDateSet and one
 * onTimeSet serve all four fields.
 */
@SuppressWarnings("all")
public class ChoseTimeJourneyDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {
    private static final String KEY_TYPE = "type_dialog";
    private static final String KEY_START_DATE = "start_date";
    private static final String KEY_END_DATE = "end_date";
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_END_TIME = "end_time";
    /**
     * These three keys hold setter-driven flags in the saved state; the four date and time strings
     * travel in the arguments instead.
     */
    private static final String KEY_IS_CAMERA = "is_camera";
    private static final String KEY_IS_VIDEO_PLAYBACK = "is_video_playback";
    private static final String KEY_TYPE_VIDEO_PLAYBACK = "type_video_playback";
    public final static int TYPE_REPORT_TIME = 1;
    public final static int TYPE_PAYMENT_TIME = 2;
    private TextViewFont mTxtTitle;
    private TextViewFont mTxtGuide;
    private TextViewFont mTxtFromDate;
    private TextViewFont mTxtToDate;
    private TextViewFont mTxtFromTime;
    private TextViewFont mTxtToTime;
    private TextViewFont mTxtSubmit;
    private TextViewFont mTxtCancel;
    private TextViewFont mTxtError;
    private OnChooseDateListener mListener;
    /**
     * Which field opened the latest picker: 1 from date, 2 to date, 3 from time, 4 to time. The
     * picker callbacks read it to pick the target field.
     */
    private int mChosenTimeType = 1;
    private Context mContext;
    private int mType = 0;

    /**
     * Empty means no value was supplied, which makes setInitTime fill all four fields with a
     * generated default instead.
     */
    private String mFromTime = "";
    private String mFromDate = "";
    private String mToTime = "";
    private String mToDate = "";
    private Date mCurrentDateTime;
    /**
     * Chooses which set of range rules validateTime applies.
     */
    private boolean mTypeVideoPlayback;
    private boolean mIsCamera;
    private boolean mIsVideoPlayback;
    DateFormat mFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    /**
     * The context is kept by the returned instance only. The four strings are stored
     * as arguments so they come back when the fragment is re-created.
     */
    public static ChoseTimeJourneyDialog newInstance(Context context, String startDate, String endDate, String startTime, String endTime) {
        Bundle args = new Bundle();
        args.putString(KEY_START_DATE, startDate);
        args.putString(KEY_END_DATE, endDate);
        args.putString(KEY_START_TIME, startTime);
        args.putString(KEY_END_TIME, endTime);
        ChoseTimeJourneyDialog fragment = new ChoseTimeJourneyDialog();
        fragment.mContext = context;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set by newInstance, so they are present both on first creation and after
        // re-creation.
        if (getArguments() != null) {
            mFromDate = getArguments().getString(KEY_START_DATE);
            mToDate = getArguments().getString(KEY_END_DATE);
            mFromTime = getArguments().getString(KEY_START_TIME);
            mToTime = getArguments().getString(KEY_END_TIME);
        }
        // A saved state exists only on re-creation; on first creation the flags keep whatever the
        // setters assigned before the fragment was shown.
        if (savedInstanceState != null) {
            mIsCamera = savedInstanceState.getBoolean(KEY_IS_CAMERA);
            mIsVideoPlayback = savedInstanceState.getBoolean(KEY_IS_VIDEO_PLAYBACK);
            mTypeVideoPlayback = savedInstanceState.getBoolean(KEY_TYPE_VIDEO_PLAYBACK);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_CAMERA, mIsCamera);
        outState.putBoolean(KEY_IS_VIDEO_PLAYBACK, mIsVideoPlayback);
        outState.putBoolean(KEY_TYPE_VIDEO_PLAYBACK, mTypeVideoPlayback);
    }

    public void setChooseTimeListener(OnChooseDateListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_history_time_filter, container, false);
        mTxtFromDate = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_from_date);
        mTxtToDate = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_to_date);
        mTxtFromTime = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_from_time);
        mTxtToTime = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_to_time);
        mTxtSubmit = (TextViewFont) view.findViewById(R.id.view_history_time_filter_button_agree);
        mTxtCancel = (TextViewFont) view.findViewById(R.id.view_history_time_filter_button_cancel);
        mTxtError = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_error);
        mTxtTitle = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_title);
        // setCamera and setIsVideoPlayback must be called before the view is created, because
        // their values are only read here. These flags are plain fields, kept in the saved state.
        if (mIsCamera) {
            mTxtTitle.setText(getResources().getString(R.string.history_filter_time_camera_title));
        }
        mTxtGuide = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_guide);
        if (mIsVideoPlayback) {
            mTxtGuide.setText(getResources().getString(R.string.history_time_filter_text_guide));
        }
        // A transparent window background leaves only the inflated layout's own background visible
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    public void setCamera(boolean camera) {
        mIsCamera = camera;
    }

    public void setIsVideoPlayback(boolean isVideoPlayback) {
        mIsVideoPlayback = isVideoPlayback;
    }

    public void setTypeVideoPlayback(boolean typeVideoPlayback) {
        mTypeVideoPlayback = typeVideoPlayback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Fills the four fields before any click handler runs, because those handlers seed their
        // pickers from the field text.
        setInitTime();
        //handle when click "date"
        mTxtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the picker opens so onDateSet knows to write into the start date
                // field.
                mChosenTimeType = 1;
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                // The text is expected as dd/MM/yyyy. For example, "05/03/2021" seeds day 5, month
                // index 2 and year 2021.
                if (!"".equals(mTxtFromDate.getText().toString())) {
                    try {
                        day = Integer.parseInt(mTxtFromDate.getText().toString().split("/")[0]);
                        // DatePickerDialog takes a zero-based month, so the text's month 03
                        // becomes 2 here.
                        month = Integer.parseInt(mTxtFromDate.getText().toString().split("/")[1]) - 1;
                        year = Integer.parseInt(mTxtFromDate.getText().toString().split("/")[2]);
                    } catch (Exception ex) {
                        Log.e("MYAPP", "exception", ex);
                    }
                }
                // The chosen date comes back through onDateSet.
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), ChoseTimeJourneyDialog.this, year, month, day);
                dialog.show();
            }
        });
        mTxtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChosenTimeType = 2;
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                if (!"".equals(mTxtToDate.getText().toString())) {
                    try {
                        day = Integer.parseInt(mTxtToDate.getText().toString().split("/")[0]);
                        month = Integer.parseInt(mTxtToDate.getText().toString().split("/")[1]) - 1;
                        year = Integer.parseInt(mTxtToDate.getText().toString().split("/")[2]);
                    } catch (Exception ex) {
                        Log.e("MYAPP", "exception", ex);
                    }
                }

                DatePickerDialog dialog = new DatePickerDialog(getActivity(), ChoseTimeJourneyDialog.this, year, month, day);
                dialog.show();
            }
        });

        // handle when click "time"
        mTxtFromTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChosenTimeType = 3;
                Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int mins = c.get(Calendar.MINUTE);
                // The text is expected as HH:mm. A missing or non-numeric part is logged, and the
                // current time is kept for that part.
                if (!"".equals(mTxtFromTime.getText().toString())) {
                    try {
                        hour = Integer.parseInt(mTxtFromTime.getText().toString().split(":")[0]);
                        mins = Integer.parseInt(mTxtFromTime.getText().toString().split(":")[1]);
                    } catch (Exception ex) {
                        Log.e("MYAPP", "exception", ex);
                    }
                }

                // The last argument selects a 24-hour picker, matching the HH:mm text that
                // onTimeSet writes.
                TimePickerDialog dialog = new TimePickerDialog(getActivity(), ChoseTimeJourneyDialog.this, hour, mins, true);
                dialog.show();
            }
        });
        mTxtToTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChosenTimeType = 4;
                Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int mins = c.get(Calendar.MINUTE);
                if (!"".equals(mTxtToTime.getText().toString())) {
                    try {
                        hour = Integer.parseInt(mTxtToTime.getText().toString().split(":")[0]);
                        mins = Integer.parseInt(mTxtToTime.getText().toString().split(":")[1]);
                    } catch (Exception ex) {
                        Log.e("MYAPP", "exception", ex);
                    }
                }

                TimePickerDialog dialog = new TimePickerDialog(getActivity(), ChoseTimeJourneyDialog.this, hour, mins, true);
                dialog.show();
            }
        });

        mTxtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an invalid range the dialog stays open with the error shown, and the listener
                // is not called.
                if (validateTime()) {
                    mTxtError.setVisibility(View.GONE);
                    if (mListener != null) {
                        // The listener receives time before date for each end: start time, start
                        // date, end time, end date.
                        mListener.onFinishChooseDate(mTxtFromTime.getText().toString(), mTxtFromDate.getText().toString(), mTxtToTime.getText().toString(), mTxtToDate.getText().toString());
                    }
                    dismiss();
                } else {
                    mTxtError.setVisibility(View.VISIBLE);
                }
            }
        });
        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Checks whether the chosen start and end date/time form a valid range.
     */
    private boolean validateTime() {
        // Stays false unless one branch reaches its valid case, so a parse failure in either mode
        // also reports invalid.
        boolean valid = false;
        // Video playback mode requires a range within a single day; the other mode allows up to 24
        // hours across days.
        if (mTypeVideoPlayback) {
            DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            try {
                Date fromTime = format.parse(mTxtFromDate.getText().toString() + " " + mTxtFromTime.getText().toString());
                Date toTime = format.parse(mTxtToDate.getText().toString() + " " + mTxtToTime.getText().toString());
                // Formatting and then re-parsing drops seconds and milliseconds. At 10:30:45,
                // nowDate is 10:30:00, so an end time of 10:30 still counts as not after now.
                Date nowDate = format.parse(format.format(new Date()));
                // getDate() returns only the day of the month, so the check against now compares day
                // numbers; start and end are compared as full dates. In this mode a valid range
                // must end today, start on the same
                // day, start strictly before the end, and not end after now.
                if (toTime.getDate() == nowDate.getDate()) {
                    if (isSameDay(fromTime, toTime)) {
                        // Empty branches mean invalid. For example, when today is the end day,
                        // 09:00 to 10:00 at 10:30 is valid, but 10:00 to 10:00 and 09:00 to 11:00
                        // are not.
                        if (fromTime.getTime() >= toTime.getTime() || toTime.getTime() > nowDate.getTime()) {

                        } else {
                            valid = true;
                        }
                    } else {

                    }
                } else {
                    // For an end day other than today, the start must fall on the same day
                    // and be strictly before the end.
                    if (toTime.getDate() == nowDate.getDate() || !isSameDay(fromTime, toTime)) {

                    } else {
                        if (fromTime.getTime() >= toTime.getTime()) {

                        } else {
                            valid = true;
                        }
                    }
                }
            } catch (ParseException e) {
                // A field text that does not match dd/MM/yyyy HH:mm lands here and leaves the
                // result invalid.
                e.printStackTrace();
            }
        } else {
            DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");

            try {
                Date fromTime = format.parse(mTxtFromDate.getText().toString() + " " + mTxtFromTime.getText().toString());
                Date toTime = format.parse(mTxtToDate.getText().toString() + " " + mTxtToTime.getText().toString());
                Date nowDate = format.parse(format.format(new Date()));
                // Each empty branch rejects one case, checked in order: a start after now, an end
                // after now, an end before the start, or a span longer than
                // DateUtils.DAY_IN_MILLIS. For example, 10:00 one day to 10:00 the next is exactly
                // 86,400,000 ms and passes, while 10:01 the next day fails. An equal start and end
                // gives a span of zero and passes.
                if (nowDate.getTime() < fromTime.getTime()) {

                } else if (nowDate.getTime() < toTime.getTime()) {

                } else if (toTime.getTime() - fromTime.getTime() < 0) {

                } else if (toTime.getTime() - fromTime.getTime() > DateUtils.DAY_IN_MILLIS) {

                } else {
                    valid = true;
                }
            } catch (Exception ex) {
                // Any failure, including a parse error, is logged and leaves the result invalid.
                Log.e("MYAPP", "exception", ex);
            }
        }
        return valid;
    }

    private static boolean isSameDay(Date a, Date b) {
        // Compares year, month and day of the month through the Date accessors, which read the
        // values in the default time zone, so two times on the same calendar day match whatever
        // their hours.
        return a.getDate() == b.getDate() && a.getMonth() == b.getMonth() && a.getYear() == b.getYear();
    }

    private void setInitTime() {
        // A single empty value among the four discards all supplied values and uses the default
        // for every field.
        if ("".equals(mFromDate) || "".equals(mToDate) || "".equals(mFromTime) || "".equals(mToTime)) {
            String time = DateTimeUtil.getTimeBackJourney(0);

            // The value is split on its first space: the left part goes to both date fields and
            // the right part to both time fields, so the initial range starts and ends at the same
            // moment.
            String date = time.split(" ")[0];
            time = time.split(" ")[1];
            mTxtFromDate.setText(date);
            mTxtToDate.setText(date);
            mTxtFromTime.setText(time);
            mTxtToTime.setText(time);
        } else {
            mTxtFromDate.setText(mFromDate);
            mTxtToDate.setText(mToDate);
            mTxtFromTime.setText(mFromTime);
            mTxtToTime.setText(mToTime);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog takes 90% of the screen width, for example 972 px on a 1080 px screen,
            // and wraps its content vertically. This runs in onStart, after the window exists.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


    //handle return time
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String stringMonth = "";
        String stringDay = "";
        // The picker's month is zero-based, so it is shifted and zero-padded. For example,
        // monthOfYear 0 and day 5 give "05/01/" followed by the year, which matches the dd/MM/yyyy
        // pattern that validateTime parses.
        int m = monthOfYear + 1;
        if (m < 10) {
            stringMonth = "0" + m;
        } else {
            stringMonth = m + "";
        }
        if (dayOfMonth < 10) {
            stringDay = "0" + dayOfMonth;
        } else {
            stringDay = dayOfMonth + "";
        }
        // Any value other than 1 writes the end date. The date fields set only 1 or 2 before
        // opening this picker.
        if (mChosenTimeType == 1) {
            mTxtFromDate.setText(stringDay + "/" + stringMonth + "/" + year);
        } else {
            mTxtToDate.setText(stringDay + "/" + stringMonth + "/" + year);
        }
        // The range is re-checked after every pick so the error text follows the current values
        // without waiting for submit.
        if (validateTime()) {
            mTxtError.setVisibility(View.GONE);
        } else {
            mTxtError.setVisibility(View.VISIBLE);
        }
    }

    public interface OnChooseDateListener {
        /**
         * Called only after validateTime passes, with the four field texts exactly as shown in the
         * dialog.
         */
        void onFinishChooseDate(String startTime, String startDate, String endTime, String endDate);
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        String stringHour = "";
        String stringMinute = "";
        // Zero-padding keeps the HH:mm shape. For example, hour 7 and minute 5 become "07:05".
        if (hour < 10) {
            stringHour = "0" + hour;
        } else {
            stringHour = hour + "";
        }
        if (minute < 10) {
            stringMinute = "0" + minute;
        } else {
            stringMinute = minute + "";
        }
        // Any value other than 3 writes the end time. The time fields set only 3 or 4 before
        // opening this picker.
        if (mChosenTimeType == 3) {
            mTxtFromTime.setText(stringHour + ":" + stringMinute);
        } else {
            mTxtToTime.setText(stringHour + ":" + stringMinute);
        }
        if (validateTime()) {
            mTxtError.setVisibility(View.GONE);
        } else {
            mTxtError.setVisibility(View.VISIBLE);
        }
    }
}
