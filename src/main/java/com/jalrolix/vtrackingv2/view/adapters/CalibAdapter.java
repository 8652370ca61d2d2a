/*
 * A ListView adapter with a fixed 20 rows. Row p edits fuel level p+1 and its hex calibration
 * value in one ListCalib object. Each keystroke is written straight back into that model by
 * TextWatchers, so getmCalibInfo always returns the edited values. Focus requests are stored as
 * row positions and applied the next time the matching row is drawn. The last row's hex field
 * reports the keyboard Done action, touches and gaining focus through OnCalibListener.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.ListCalib;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * Adapter Calib info
 */
public class CalibAdapter extends BaseAdapter {
    Context mContext;
    private ListCalib mCalibInfo;
    /**
     * When set, only row 0's level field takes focus on redraw.
     */
    private boolean mFocus = false;
    /**
     * -1 means no row is asked to focus its level field; any other value is a row position from 0
     * to 19.
     */
    private int mFocusLevelPosition = -1;
    private int mFocusHexPosition = -1;
    private OnCalibListener listener;

    public CalibAdapter(Context mContext, ListCalib calibInfo, OnCalibListener listener) {
        this.mContext = mContext;
        this.mCalibInfo = calibInfo;
        this.listener = listener;
    }

    /**
     * Calls no notifyDataSetChanged, so the reset only shows on the next redraw.
     */
    public void clearFocus() {
        this.mFocus = false;
        mFocusHexPosition = -1;
        mFocusLevelPosition = -1;
    }

    /**
     * The redraw runs getView for the visible rows, and the row whose position matches requests
     * focus.
     */
    public void setFocusLevelPosition(int mFocusLevelPosition) {
        this.mFocusLevelPosition = mFocusLevelPosition;
        notifyDataSetChanged();
    }

    public void setFocusHexPosition(int mFocusHexPosition) {
        this.mFocusHexPosition = mFocusHexPosition;
        notifyDataSetChanged();
    }

    /**
     * Row layouts are recycled, so each call must reset every listener and setting that an earlier
     * position may have left on the holder.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_calib_info, null);
            convertView.setTag(viewHolder);
            viewHolder.txtLevel = (TextViewFont) convertView.findViewById(R.id.item_calib_txt_level);
            viewHolder.edtLevel = (EditTextFont) convertView.findViewById(R.id.item_calib_edit_level);
            viewHolder.edtHex = (EditTextFont) convertView.findViewById(R.id.item_calib_edit_hex);
            // Saved from the freshly inflated layout, so that rows reused after showing row 19 can
            // get back the layout's own IME options.
            viewHolder.hexImeOptions = viewHolder.edtHex.getImeOptions();
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        // The old watchers are removed before setText below. Otherwise loading this row's values
        // would fire watchers still bound to the previous position and overwrite that slot in the
        // model.
        viewHolder.edtLevel.removeTextChangedListener(viewHolder.levelWatcher);
        viewHolder.edtHex.removeTextChangedListener(viewHolder.hexWatcher);
        // Only row 19 switches its hex field to the Done action, so every other row is restored
        // here.
        viewHolder.edtHex.setImeOptions(viewHolder.hexImeOptions);
        viewHolder.edtHex.setOnEditorActionListener(null);

        // Pads single-digit row numbers with a zero. Position 0 is shown as 01, position 8 as 09
        // and position 9 as 10, after the level string and before " (*)".
        if (position < 9) {
            viewHolder.txtLevel.setText(mContext.getResources().getString(R.string.level) + " 0" + (position + 1) + " (*)");
        } else {
            viewHolder.txtLevel.setText(mContext.getResources().getString(R.string.level) + " " + (position + 1) + " (*)");
        }
        if (position == mFocusLevelPosition) {
            viewHolder.edtLevel.requestFocus();
        }
        if (position == mFocusHexPosition) {
            viewHolder.edtHex.requestFocus();
        }
        // Position p loads getter number p+1. Position 19 also turns its hex field's enter key
        // into Done.
        switch (position) {
            case 0:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel1());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib1());
                if (mFocus) viewHolder.edtLevel.requestFocus();
                break;
            case 1:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel2());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib2());
                break;
            case 2:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel3());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib3());
                break;
            case 3:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel4());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib4());
                break;
            case 4:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel5());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib5());
                break;
            case 5:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel6());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib6());
                break;
            case 6:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel7());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib7());
                break;
            case 7:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel8());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib8());
                break;
            case 8:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel9());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib9());
                break;
            case 9:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel10());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib10());
                break;
            case 10:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel11());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib11());
                break;
            case 11:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel12());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib12());
                break;
            case 12:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel13());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib13());
                break;
            case 13:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel14());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib14());
                break;
            case 14:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel15());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib15());
                break;
            case 15:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel16());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib16());
                break;
            case 16:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel17());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib17());
                break;
            case 17:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel18());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib18());
                break;
            case 18:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel19());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib19());
                break;
            case 19:
                viewHolder.edtLevel.setText(mCalibInfo.getFuelLevel20());
                viewHolder.edtHex.setText(mCalibInfo.getFuelCalib20());
                viewHolder.edtHex.setImeOptions(EditorInfo.IME_ACTION_DONE);
                viewHolder.edtHex.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                        // Consumes only the Done action. Other actions return false and get the
                        // default handling.
                        if (i == EditorInfo.IME_ACTION_DONE) {
                            if (CalibAdapter.this.listener != null) {
                                CalibAdapter.this.listener.onConnect();
                            }
                            return true;
                        }
                        return false;
                    }
                });
                break;
        }
        // The watcher is stored in the holder within the same statement, so the next bind can
        // remove it. It is added after setText above, so loading values never echoes back into the
        // model.
        viewHolder.edtLevel.addTextChangedListener(viewHolder.levelWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The position is the one captured when the row was bound. Each change stores the
                // field's full current text, including an empty string when the field is cleared.
                switch (position) {
                    case 0:
                        mCalibInfo.setFuelLevel1(charSequence.toString());
                        break;
                    case 1:
                        mCalibInfo.setFuelLevel2(charSequence.toString());
                        break;
                    case 2:
                        mCalibInfo.setFuelLevel3(charSequence.toString());
                        break;
                    case 3:
                        mCalibInfo.setFuelLevel4(charSequence.toString());
                        break;
                    case 4:
                        mCalibInfo.setFuelLevel5(charSequence.toString());
                        break;
                    case 5:
                        mCalibInfo.setFuelLevel6(charSequence.toString());
                        break;
                    case 6:
                        mCalibInfo.setFuelLevel7(charSequence.toString());
                        break;
                    case 7:
                        mCalibInfo.setFuelLevel8(charSequence.toString());
                        break;
                    case 8:
                        mCalibInfo.setFuelLevel9(charSequence.toString());
                        break;
                    case 9:
                        mCalibInfo.setFuelLevel10(charSequence.toString());
                        break;
                    case 10:
                        mCalibInfo.setFuelLevel11(charSequence.toString());
                        break;
                    case 11:
                        mCalibInfo.setFuelLevel12(charSequence.toString());
                        break;
                    case 12:
                        mCalibInfo.setFuelLevel13(charSequence.toString());
                        break;
                    case 13:
                        mCalibInfo.setFuelLevel14(charSequence.toString());
                        break;
                    case 14:
                        mCalibInfo.setFuelLevel15(charSequence.toString());
                        break;
                    case 15:
                        mCalibInfo.setFuelLevel16(charSequence.toString());
                        break;
                    case 16:
                        mCalibInfo.setFuelLevel17(charSequence.toString());
                        break;
                    case 17:
                        mCalibInfo.setFuelLevel18(charSequence.toString());
                        break;
                    case 18:
                        mCalibInfo.setFuelLevel19(charSequence.toString());
                        break;
                    case 19:
                        mCalibInfo.setFuelLevel20(charSequence.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        viewHolder.edtHex.addTextChangedListener(viewHolder.hexWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same mapping as the level watcher: position p writes calibration setter number
                // p+1.
                switch (position) {
                    case 0:
                        mCalibInfo.setFuelCalib1(charSequence.toString());
                        break;
                    case 1:
                        mCalibInfo.setFuelCalib2(charSequence.toString());
                        break;
                    case 2:
                        mCalibInfo.setFuelCalib3(charSequence.toString());
                        break;
                    case 3:
                        mCalibInfo.setFuelCalib4(charSequence.toString());
                        break;
                    case 4:
                        mCalibInfo.setFuelCalib5(charSequence.toString());
                        break;
                    case 5:
                        mCalibInfo.setFuelCalib6(charSequence.toString());
                        break;
                    case 6:
                        mCalibInfo.setFuelCalib7(charSequence.toString());
                        break;
                    case 7:
                        mCalibInfo.setFuelCalib8(charSequence.toString());
                        break;
                    case 8:
                        mCalibInfo.setFuelCalib9(charSequence.toString());
                        break;
                    case 9:
                        mCalibInfo.setFuelCalib10(charSequence.toString());
                        break;
                    case 10:
                        mCalibInfo.setFuelCalib11(charSequence.toString());
                        break;
                    case 11:
                        mCalibInfo.setFuelCalib12(charSequence.toString());
                        break;
                    case 12:
                        mCalibInfo.setFuelCalib13(charSequence.toString());
                        break;
                    case 13:
                        mCalibInfo.setFuelCalib14(charSequence.toString());
                        break;
                    case 14:
                        mCalibInfo.setFuelCalib15(charSequence.toString());
                        break;
                    case 15:
                        mCalibInfo.setFuelCalib16(charSequence.toString());
                        break;
                    case 16:
                        mCalibInfo.setFuelCalib17(charSequence.toString());
                        break;
                    case 17:
                        mCalibInfo.setFuelCalib18(charSequence.toString());
                        break;
                    case 18:
                        mCalibInfo.setFuelCalib19(charSequence.toString());
                        break;
                    case 19:
                        mCalibInfo.setFuelCalib20(charSequence.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A final copy is needed because the anonymous listener below captures the holder.
        final ViewHolderItem finalViewHolder = viewHolder;
        // On the last row, a touch shows the keyboard and notifies the listener. It returns false,
        // so normal touch handling such as placing the cursor still runs. mContext must be an
        // Activity for this cast.
        viewHolder.edtHex.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (position == 19) {
                    ViewUtil.showKeyboard((Activity) mContext, finalViewHolder.edtHex);
                    CalibAdapter.this.listener.onLastFocus();
                }
                return false;
            }
        });
        // Setting the listener replaces the one from the previous binding. Only the last row
        // reacts, and only when gaining focus.
        viewHolder.edtHex.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && position == 19) {
                    CalibAdapter.this.listener.onLastFocus();
                }
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        // Fixed to the 20 level and calibration slots that the switches cover.
        return 20;
    }

    /**
     * No per-row item exists; callers read the values through getmCalibInfo instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Returns the same object that the TextWatchers edit in place.
     */
    public ListCalib getmCalibInfo() {
        return mCalibInfo;
    }

    /**
     * Takes effect in getView, where only row 0 acts on it.
     */
    public void setFocus() {
        mFocus = true;
        notifyDataSetChanged();
    }

    public void setCalibListener(OnCalibListener listener) {
        this.listener = listener;
    }

    /**
     * Holds each row's views, its original hex IME options and the watchers currently attached, so
     * that they can be detached on rebinding.
     */
    static class ViewHolderItem {
        private TextViewFont txtLevel;
        private EditTextFont edtLevel;
        private TextViewFont txtHex;
        private EditTextFont edtHex;
        private int hexImeOptions;
        private TextWatcher levelWatcher;
        private TextWatcher hexWatcher;
    }

    public interface OnCalibListener {
        /**
         * Connect
         */
        void onConnect();

        /**
         * Last Focus
         */
        void onLastFocus();
    }
}
