/*
 * Date-range dialog that keeps the start and end dates as dd-MM-yyyy text in two views; those
 * texts are the state every step shares. setInitTime fills them from the arguments or from the
 * current month. Tapping a row parses its text to seed a DatePickerDialog, and onDateSet writes
 * the pick back to the row recorded in mChosenTimeType. Agree runs validateTime; if start is not
 * after end, it hands both texts to the listener and dismisses, and otherwise it shows an alert.
 */
package com.jalrolix.vtrackingv2.presenter.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dialog choose time
 */

public class ChooseTimeDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public static final int TYPE_REPORT_TIME = 1;
    public static final int TYPE_PAYMENT_TIME = 2;
    private static final String KEY_TYPE = "type_dialog";
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_END_TIME = "end_time";
    private RelativeLayout mRltStartTime, mRltEndTime;
    private TextViewFont mTxtStartTime, mTxtEndTime, mTxtSubmit, mTxtCancel, mTxtTitle, mTxtInstruction;
    /**
     * Which row the open picker edits: 1 for start, 2 for end; onDateSet compares it with
     * TYPE_REPORT_TIME, whose value is also 1.
     */
    private int mChosenTimeType = 1;
    /**
     * Only TYPE_PAYMENT_TIME changes the layout; any other value, including the default 0, keeps
     * the report title and instruction.
     */
    private int mType = 0;
    private String mStartTime, mEndTime;
    private OnChooseTimeListener mListener;

    public static ChooseTimeDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        ChooseTimeDialog chooseTimeDialog = new ChooseTimeDialog();
        chooseTimeDialog.setArguments(args);
        return chooseTimeDialog;
    }

    /**
     * Both strings must be dd-MM-yyyy, since the row click handlers split them on '-' and parse
     * each part as an int.
     */
    public static ChooseTimeDialog newInstance(int type, String startTime, String endTime) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_START_TIME, startTime);
        args.putString(KEY_END_TIME, endTime);
        ChooseTimeDialog chooseTimeDialog = new ChooseTimeDialog();
        chooseTimeDialog.setArguments(args);
        return chooseTimeDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys give 0 for the type and null for the times, which setInitTime treats as no
        // times given.
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_TYPE);
            mStartTime = getArguments().getString(KEY_START_TIME);
            mEndTime = getArguments().getString(KEY_END_TIME);
        }
    }

    public void setChooseTimeListener(ChooseTimeDialog.OnChooseTimeListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chose_time, container, false);
        mRltStartTime = view.findViewById(R.id.dialog_choose_time_from_date);
        mRltEndTime = view.findViewById(R.id.dialog_choose_time_to_date);
        mTxtStartTime = view.findViewById(R.id.dialog_choose_time_text_from_date);
        mTxtEndTime = view.findViewById(R.id.dialog_choose_time_text_to_date);
        mTxtSubmit = view.findViewById(R.id.dialog_choose_time_button_agree);
        mTxtCancel = view.findViewById(R.id.dialog_choose_time_button_cancel);
        mTxtTitle = view.findViewById(R.id.dialog_choose_time_text_title);
        mTxtInstruction = view.findViewById(R.id.text_choose_time);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The no-title feature must be requested before DialogFragment sets the dialog content,
        // which happens after this method.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setInitTime();
        if (mType == TYPE_PAYMENT_TIME) {
            mTxtTitle.setText(getActivity().getResources().getText(R.string.choose_payment_time));
            mTxtInstruction.setVisibility(View.GONE);
        }

        mRltStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChosenTimeType = 1;
                // Fields are day, month and year in that order. DatePickerDialog counts months
                // from 0, so a middle field of 11 becomes 10. Text that is not three numeric parts
                // throws here, uncaught.
                int day = Integer.parseInt(mTxtStartTime.getText().toString().trim().split("-")[0]);
                int month = Integer.parseInt(mTxtStartTime.getText().toString().trim().split("-")[1]) - 1;
                int year = Integer.parseInt(mTxtStartTime.getText().toString().trim().split("-")[2]);
                // The result returns through onDateSet, which reads mChosenTimeType set just
                // above.
                new DatePickerDialog(getActivity(), ChooseTimeDialog.this, year, month, day).show();
            }
        });

        mRltEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2 marks the end row for onDateSet.
                mChosenTimeType = 2;
                int day = Integer.parseInt(mTxtEndTime.getText().toString().trim().split("-")[0]);
                int month = Integer.parseInt(mTxtEndTime.getText().toString().trim().split("-")[1]) - 1;
                int year = Integer.parseInt(mTxtEndTime.getText().toString().trim().split("-")[2]);
                new DatePickerDialog(getActivity(), ChooseTimeDialog.this, year, month, day).show();
            }
        });

        mTxtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateTime()) {
                    if (mListener != null) {
                        // Sends the displayed texts, not mStartTime and mEndTime, which onDateSet
                        // never updates.
                        mListener.onFinishChooseTime(mTxtStartTime.getText().toString(), mTxtEndTime.getText().toString());
                    }
                    dismiss();
                } else {
                    // Reached when start is later than end or either text fails to parse.
                    ViewUtil.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.start_time_error));
                }
            }
        });

        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Returns true when start is on or before end, and false when start is later or either date
     * fails to parse; the parse error is logged and swallowed. Equal texts give compareTo 0 and
     * pass.
     */
    private boolean validateTime() {
        // Pattern matches the text written by setInitTime and onDateSet; the parser is lenient by
        // default, so a day of 32 rolls into the next month.
        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        Date dateCompare = null;
        try {
            date = sdf.parse(mTxtStartTime.getText().toString());
            dateCompare = sdf.parse(mTxtEndTime.getText().toString());
            if (date.compareTo(dateCompare) > 0) {
                return false;
            } else if (date.compareTo(dateCompare) < 0) {
                return true;
            } else if (date.compareTo(dateCompare) == 0) {
                return true;
            }

        } catch (Exception e) {
            Log.e("MYAPP", "exception", e);
        }
        return false;
    }


    /**
     * When only one of the two times was given, both are shown as given, so the empty one fails to
     * parse when its row is tapped.
     */
    private void setInitTime() {
        // No times given: default to the first day of the current month up to today
        if ((mStartTime == null || "".equals(mStartTime)) && (mEndTime == null || "".equals(mEndTime))) {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            String mon = "";
            String d = "";
            // Calendar months count from 0, so one is added; month 3 becomes "03" and day 12 stays
            // "12" after padding to two digits.
            int m = month + 1;
            if (m < 10) {
                mon = "0" + m;
            } else {
                mon = "" + m;
            }

            if (day < 10) {
                d = "0" + day;
            } else {
                d = "" + day;
            }
            // On the first day of a month start and end are equal, which validateTime accepts.
            mTxtStartTime.setText("01-" + mon + "-" + year);
            mTxtEndTime.setText(d + "-" + mon + "-" + year);
            mStartTime = "01-" + mon + "-" + year;
            mEndTime = d + "-" + mon + "-" + year;
        } else {
            mTxtStartTime.setText(mStartTime);
            mTxtEndTime.setText(mEndTime);
        }
    }

    @Override
    public void onStart() {
        // Applied after super.onStart shows the dialog, so the dialog spans the screen width and
        // wraps its content.
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            d.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String mon = "";
        String d = "";
        int m = month + 1;
        if (m < 10) {
            mon = "0" + m;
        } else {
            mon = "" + m;
        }

        if (day < 10) {
            d = "0" + day;
        } else {
            d = "" + day;
        }
        // mChosenTimeType 1 writes the start row; any other value writes the end row.
        if (mChosenTimeType == TYPE_REPORT_TIME) {
            mTxtStartTime.setText(d + "-" + mon + "-" + year);
        } else {
            mTxtEndTime.setText(d + "-" + mon + "-" + year);
        }

    }

    /**
     * Both strings arrive in dd-MM-yyyy form with start not after end.
     */
    public interface OnChooseTimeListener {
        void onFinishChooseTime(String startTime, String endTime);
    }
}
