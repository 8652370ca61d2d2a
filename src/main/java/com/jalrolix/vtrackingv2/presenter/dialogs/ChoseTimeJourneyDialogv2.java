/*
 * Shows a dialog where the user picks a start and end date and time, checks that the range is
 * valid, and hands the four strings to a registered listener. Start values come from the fragment
 * arguments, or from DateTimeUtil when any of them is empty. Tapping one of the four text fields
 * opens a platform date or time picker seeded from that field's text, and the picker callbacks
 * write zero-padded text back and re-run validation. Validation has two modes chosen by
 * mTypeVideoPlayback: both need an ordered range no later than the current minute, and the default
 * mode also caps the span at 24 hours.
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
import android.util.DisplayMetrics;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This fragment is the callback for every date and time picker it opens, so mChosenTimeType is
 * what tells the callbacks which field the result belongs to.
 */
public class ChoseTimeJourneyDialogv2 extends DialogFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    public static final int TYPE_REPORT_TIME = 1;
    public static final int TYPE_PAYMENT_TIME = 2;
    /**
     * Bundle keys; the date and time keys go into the arguments, the three flag keys into the
     * saved instance state.
     */
    private final static String KEY_TYPE = "type_dialog";
    private final static String KEY_START_TIME = "start_time";
    private final static String KEY_END_TIME = "end_time";
    private final static String KEY_START_DATE = "start_date";
    private final static String KEY_END_DATE = "end_date";
    private final static String KEY_IS_CAMERA = "is_camera";
    private final static String KEY_IS_VIDEO_PLAYBACK = "is_video_playback";
    private final static String KEY_TYPE_VIDEO_PLAYBACK = "type_video_playback";
    private TextViewFont mTxtFromDate;
    private TextViewFont mTxtToDate;
    private TextViewFont mTxtFromTime;
    private TextViewFont mTxtToTime;
    private TextViewFont mTxtSubmit;
    private TextViewFont mTxtCancel;
    private TextViewFont mTxtError;
    private TextViewFont mTxtTitle;
    private TextViewFont mTxtGuide;
    private OnChooseDateListenerV2 mListener;
    private int mChosenTimeType = 1; // field being chosen: 1 from date, 2 to date, 3 from time, 4 to time
    /**
     * Set when the user taps the from-time field and never reset, even if the picker is cancelled;
     * once set, picking a date no longer overwrites the from time with 00:00.
     */
    private boolean mIsChooseFromTime = false;
    private boolean mIsChooseToTime = false;
    private boolean mIsCamera;
    private boolean mIsVideoPlayback;
    /**
     * Midnight of the current day, built in onCreateView; onDateSet compares picked dates against
     * it by millisecond value.
     */
    private Date today;

    /** bien` tham chieu toi contex dung chung */
    private static Context mContext;


    private int mType = 0;
    private String mFromTime = "";
    private String mFromDate = "";
    private String mToTime = "";
    private String mToDate = "";
    DateFormat mFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    /**
     * Date-only pattern, used both to build today and to parse the picker's result, so the two
     * values line up at midnight and can be compared exactly.
     */
    private DateFormat sdfTime = new SimpleDateFormat("dd/MM/yyyy");
    private Date mCurrentDateTime;

    /**
     * The four strings go into the fragment arguments, so they survive re-creation. The flags set
     * through setters are kept in the saved state; the listener is a plain field and is not saved.
     */
    public static ChoseTimeJourneyDialogv2 newInstance(Context context, String fromDate, String toDate,
                                                       String fromTime, String toTime) {

        /** gan lai mContext */
        mContext = context != null ? context.getApplicationContext() : null;
        Bundle args = new Bundle();

        args.putString(KEY_START_DATE, fromDate);
        args.putString(KEY_END_DATE, toDate);
        args.putString(KEY_START_TIME, fromTime);
        args.putString(KEY_END_TIME, toTime);


        ChoseTimeJourneyDialogv2 fragment = new ChoseTimeJourneyDialogv2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any key missing from the arguments leaves the matching field as whatever getString
        // returns, replacing its empty-string default.
        if (getArguments() != null) {
            mFromDate = getArguments().getString(KEY_START_DATE);
            mToDate = getArguments().getString(KEY_END_DATE);
            mFromTime = getArguments().getString(KEY_START_TIME);
            mToTime = getArguments().getString(KEY_END_TIME);

        }
        // Only the three flags are restored here; the dates come back through the arguments and
        // the texts through setInitTime.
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

    public void setChooseTimeListener(OnChooseDateListenerV2 listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_history_time_filter, container, false);
        try {
            // Formatting and re-parsing with a date-only pattern drops the time of day, e.g. the
            // current moment at 14:37 becomes 00:00 of the same day.
            today = sdfTime.parse(sdfTime.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTxtFromDate = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_from_date);
        mTxtToDate = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_to_date);
        mTxtFromTime = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_from_time);
        mTxtToTime = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_to_time);
        mTxtSubmit = (TextViewFont) view.findViewById(R.id.view_history_time_filter_button_agree);
        mTxtCancel = (TextViewFont) view.findViewById(R.id.view_history_time_filter_button_cancel);
        mTxtError = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_error);
        mTxtTitle = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_title);
        // The flags must be set through their setters before the view is built, or the layout's
        // default title and guide text stay.
        if (mIsCamera) {
            mTxtTitle.setText(getResources().getString(R.string.history_filter_time_camera_title));
        }
        mTxtGuide = (TextViewFont) view.findViewById(R.id.view_history_time_filter_text_guide);
        if (mIsVideoPlayback) {
            mTxtGuide.setText(getResources().getString(R.string.history_time_filter_text_guide));
        }
        // A transparent window background lets only the inflated layout's own drawing show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    public void setCamera(boolean isCamera) {
        mIsCamera = isCamera;
    }

    public void setIsVideoPlayback(boolean isVideoPlayback) {
        mIsVideoPlayback = isVideoPlayback;
    }

    /**
     * Selects the validation mode in validateTime: true drops the 24-hour span limit. Kept across
     * re-creation through the saved state.
     */
    private boolean mTypeVideoPlayback;

    public void setTypeVideoPlayback(boolean typeVideoPlayback) {
        mTypeVideoPlayback = typeVideoPlayback;
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Fills the four fields before the listeners are attached, so every picker opened later is
        // seeded from real text.
        setInitTime();

        mTxtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the picker opens because onDateSet and onTimeSet only learn
                // which field to fill from this value.
                mChosenTimeType = 1;
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                if (!"".equals(mTxtFromDate.getText().toString())) {

                    try {
                        day = Integer.parseInt(mTxtFromDate.getText().toString().split("/")[0]);
                        // The text is in dd/MM/yyyy order, and DatePickerDialog counts months from
                        // zero, so "05/03/…" opens on month index 2. If any part fails to parse,
                        // the values already parsed stay and the rest remain today's.
                        month = Integer.parseInt(mTxtFromDate.getText().toString().split("/")[1]) - 1;
                        year = Integer.parseInt(mTxtFromDate.getText().toString().split("/")[2]);
                    } catch (Exception e) {
                        Log.e("MYAPP", "exception", e);
                    }
                }
                // Passing this fragment as the listener routes the chosen date to onDateSet.
                DatePickerDialog pickerDateStart = new DatePickerDialog(getActivity(),
                        ChoseTimeJourneyDialogv2.this, year, month, day);
                pickerDateStart.show();
            }
        });
        mTxtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChosenTimeType = 2;
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                if (!"".equals(mTxtToDate.getText().toString())) {

                    try {
                        day = Integer.parseInt(mTxtToDate.getText().toString().split("/")[0]);
                        month = Integer.parseInt(mTxtToDate.getText().toString().split("/")[1]) - 1;
                        year = Integer.parseInt(mTxtToDate.getText().toString().split("/")[2]);
                    } catch (Exception e) {
                        Log.e("MYAPP", "exception", e);
                    }
                }
                DatePickerDialog pickerDateStart = new DatePickerDialog(getActivity(),
                        ChoseTimeJourneyDialogv2.this, year, month, day);
                pickerDateStart.show();
            }
        });

        mTxtFromTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChosenTimeType = 3;
                // Marks the from time as chosen by the user so a later date pick keeps it instead
                // of resetting it to 00:00.
                mIsChooseFromTime = true;
                Calendar cal = Calendar.getInstance();
                int current_hour = cal.get(Calendar.HOUR_OF_DAY);
                int current_minute = cal.get(Calendar.MINUTE);
                if (!"".equals(mTxtFromTime.getText().toString())) {
                    try {
                        // Text is HH:mm, so "09:05" seeds the picker at hour 9, minute 5; the last
                        // true argument opens it in 24-hour mode.
                        current_hour = Integer.parseInt(mTxtFromTime.getText().toString().split(":")[0]);
                        current_minute = Integer.parseInt(mTxtFromTime.getText().toString().split(":")[1]);
                    } catch (Exception e) {
                        Log.e("MYAPP", "exception", e);
                    }
                }
                TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(),
                        ChoseTimeJourneyDialogv2.this, current_hour, current_minute, true);

                mTimePicker.show();
            }
        });

        mTxtToTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChosenTimeType = 4;
                // Marks the to time as chosen; onDateSet then replaces it only when the picked day
                // is today.
                mIsChooseToTime = true;
                Calendar cal = Calendar.getInstance();
                int current_hour = cal.get(Calendar.HOUR_OF_DAY);
                int current_minute = cal.get(Calendar.MINUTE);
                if (!"".equals(mTxtToTime.getText().toString())) {
                    try {
                        current_hour = Integer.parseInt(mTxtToTime.getText().toString().split(":")[0]);
                        current_minute = Integer.parseInt(mTxtToTime.getText().toString().split(":")[1]);
                    } catch (Exception e) {
                        Log.e("MYAPP", "exception", e);
                    }
                }
                TimePickerDialog pickTimeEnd = new TimePickerDialog(getActivity(),
                        ChoseTimeJourneyDialogv2.this, current_hour, current_minute, true);
                pickTimeEnd.show();
            }
        });

        mTxtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs again here because the fields can hold values that were never
                // checked, e.g. the initial ones from setInitTime.
                if (validateTime()) {
                    mTxtError.setVisibility(View.GONE);
                    if (mListener != null) {
                        // The callback takes time before date for each end, which differs from the
                        // order of the newInstance parameters.
                        mListener.onFinishChooseDate(mTxtFromTime.getText().toString(), mTxtFromDate.getText().toString(),
                                mTxtToTime.getText().toString(), mTxtToDate.getText().toString());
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
     * Joins each date with its time into "dd/MM/yyyy HH:mm" and compares the parsed instants
     * against the current minute. Any parse failure makes the range invalid in both modes.
     */
    private boolean validateTime() {
        // Video playback mode: both ends must not be after now and from must not be after to, with
        // no limit on the span.
        if (mTypeVideoPlayback) {
            DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date dateFrom;
            try {
                String fromTime = mTxtFromDate.getText().toString() + " " + mTxtFromTime.getText().toString();

                String toTime = mTxtToDate.getText().toString() + " " + mTxtToTime.getText().toString();
                dateFrom = format.parse(fromTime);
                Date dateTo = format.parse(toTime);
                // Round-tripping now through the same pattern drops seconds, so a range ending at
                // the current minute still passes.
                Date date = format.parse(format.format(new Date()));
                if (dateFrom.compareTo(date) <= 0 && dateTo.compareTo(date) <= 0) {
                   return  dateFrom.compareTo(dateTo) <= 0;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
            // Reached when either end lies after now.
            return false;

        } else {
            // Default mode: same ordering and not-in-the-future rules, plus a span of at most 24 *
            // 3600000 = 86,400,000 ms. From 08:00 one day to 09:00 the next is 25 hours and fails;
            // to 08:00 the next day is exactly 24 hours and passes.
            DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date dateFrom;
            boolean isValidate = false;
            try {
                String fromTime = mTxtFromDate.getText().toString() + " " + mTxtFromTime.getText().toString();

                String toTime = mTxtToDate.getText().toString() + " " + mTxtToTime.getText().toString();

                dateFrom = format.parse(fromTime);
                Date dateTo = format.parse(toTime);
                Date date = format.parse(format.format(new Date()));
                // range must lie in the past, be ordered and span at most 24 hours
                if (date.getTime() < dateFrom.getTime() || date.getTime() < dateTo.getTime() || (dateTo.getTime() - dateFrom.getTime()) < 0 ||
                        (dateTo.getTime() - dateFrom.getTime()) > (24 * 3600000)) {
                    isValidate = false;
                } else {
                    isValidate = true;
                }

            } catch (Exception e) {
                // A failed parse leaves isValidate at false, so the range counts as invalid.
                Log.e("MYAPP", "exception", e);
            }
            return isValidate;
        }

    }

    private void setInitTime() {
        String time;

        // The given values are used only when all four are non-empty; otherwise all four are
        // replaced, so a partial set from the caller is dropped.
        if (!"".equals(mFromDate) && !"".equals(mToDate) && !"".equals(mFromTime) && !"".equals(mToTime)) {

            mTxtFromDate.setText(mFromDate);
            mTxtToDate.setText(mToDate);
            mTxtFromTime.setText(mFromTime);
            mTxtToTime.setText(mToTime);

        } else {

            // The result is split on a space into a date part and a time part, and both ends get
            // the same values, giving a zero-length range.
            time = DateTimeUtil.getTimeBackJourney(0);
            String dateNow = time.split(" ")[0];
            String timeNow = time.split(" ")[1];
            mTxtFromDate.setText(dateNow);
            mTxtToDate.setText(dateNow);
            mTxtFromTime.setText(timeNow);
            mTxtToTime.setText(timeNow);
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The dialog takes 90% of the screen width, e.g. 972 px on a 1080 px wide screen; the
            // height wraps the content.
            int dialogWidth = (int) (metrics.widthPixels * 0.90d);
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDateSet(DatePicker picker, int yearFinal, int monthOfYearFinal, int dayOfMonthFinal) {
        // The picker reports months from zero, so 2 becomes "03"; day and month are padded to two
        // digits to match the dd/MM/yyyy pattern.
        monthOfYearFinal = monthOfYearFinal + 1;
        String month_x = "";
        if (monthOfYearFinal < 10) {
            month_x = "0" + monthOfYearFinal;
        } else {
            month_x = monthOfYearFinal + "";
        }
        String day_x = "";
        if (dayOfMonthFinal < 10) {
            day_x = "0" + dayOfMonthFinal;
        } else {
            day_x = dayOfMonthFinal + "";
        }

        try {
            // Parsed with the same date-only pattern as today, so the picked day is equal to today
            // exactly when both fall on the same calendar day.
            Date currentDate = sdfTime.parse(day_x + "/" + month_x + "/" + yearFinal);
            // Picking a date resets the from time to the start of the day unless the user already
            // picked a from time.
            if (!mIsChooseFromTime) {
                mTxtFromTime.setText("00:00");
            }

            // For today the end time is taken from the second space-separated part of
            // DateTimeUtil's value, keeping the range from ending later than now; for another day
            // it becomes 23:59, the last minute of that day.
            if (!mIsChooseToTime) {
                if (currentDate.getTime() == today.getTime()) {

                    mTxtToTime.setText(DateTimeUtil.getDateTimeCamera(false).split(" ")[1]);
                } else {
                    mTxtToTime.setText("23:59");
                }
            } else {
                // A to time the user chose is still replaced with the current time when the day is
                // today.
                if (currentDate.getTime() == today.getTime()) {
                    mTxtToTime.setText(DateTimeUtil.getDateTimeCamera(false).split(" ")[1]);
                }
            }

            // Both dates are set to the picked day whichever date field was tapped, so the range
            // always starts and ends on the same day after a date pick.
            mTxtFromDate.setText(day_x + "/" + month_x + "/" + yearFinal);
            mTxtToDate.setText(day_x + "/" + month_x + "/" + yearFinal);
            // Validation re-runs on every pick so the error line tracks the current fields without
            // waiting for submit.
            if (validateTime()) {
                mTxtError.setVisibility(View.GONE);
            } else {
                mTxtError.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Hours and minutes are padded to two digits to match HH:mm, e.g. 9 and 5 become "09:05".
        String hour = "";
        if (hourOfDay < 10) {
            hour = "0" + hourOfDay;
        } else {
            hour = hourOfDay + "";
        }

        String minuteStr = "";
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = minute + "";
        }

        // Only the from-time click sets type 3; every other value, including a date type left over
        // from an earlier pick, writes the to time.
        if (mChosenTimeType == 3) {
            mTxtFromTime.setText(hour + ":" + minuteStr);
        } else {
            mTxtToTime.setText(hour + ":" + minuteStr);
        }

        if (validateTime()) {
            mTxtError.setVisibility(View.GONE);
        } else {
            mTxtError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gets the four strings as shown in the fields, each end split into its HH:mm time and its
     * dd/MM/yyyy date; it is called only after validation passes.
     */
    public interface OnChooseDateListenerV2 {
        void onFinishChooseDate(String fromTime, String fromDate, String toTime, String toDate);
    }
}
