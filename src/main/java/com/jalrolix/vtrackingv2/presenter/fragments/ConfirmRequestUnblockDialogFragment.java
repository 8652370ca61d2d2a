/*
 * Confirmation dialog whose title, description and positive button label come from arguments set
 * by overloaded newInstance factories. In onViewCreated, type 1 asks to log out, type 2 shows a
 * notice with one styled span, and type 3 shows a notice with the report limit. A title plus a
 * description hides the buttons. Button clicks go to one static DialogClickListener shared by all
 * instances: each factory that takes a listener replaces it, and onDestroy clears it when the
 * activity is finishing or changing configuration.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class ConfirmRequestUnblockDialogFragment extends DialogFragment {
    private static final String KEY_START = "key_start";
    private static final String KEY_END = "key_end";
    private static final String KEY_TYPEFACE = "key_typeface";

    private TextViewFont mTextCancel;
    private TextViewFont mTextRequest;
    private TextViewFont mTextTile;
    private TextViewFont mTextDescription;
    private LinearLayout mLayoutButton;
    private String mTitle;
    private String mDesc;
    private int mType;
    private String maxReportNumber;

    public static final String TAG = ConfirmRequestUnblockDialogFragment.class.getName();

    private SpannableStringBuilder mbuilder;

    /**
     * No type is stored, so mType reads as 0 and the layout's own texts stay.
     */
    public static ConfirmRequestUnblockDialogFragment newInstance(DialogClickListener mDialogClickListener) {

        Bundle args = new Bundle();
        ConfirmRequestUnblockDialogFragment fragment = new ConfirmRequestUnblockDialogFragment();
        ConfirmRequestUnblockDialogFragment.mDialogClickListener = mDialogClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no listener; whatever listener an earlier factory stored stays in place.
     */
    public static ConfirmRequestUnblockDialogFragment newInstance(String title, String description) {

        Bundle args = new Bundle();
        ConfirmRequestUnblockDialogFragment fragment = new ConfirmRequestUnblockDialogFragment();
        args.putString("title", title);
        args.putString("description", description);
        fragment.setArguments(args);
        return fragment;
    }

    public static ConfirmRequestUnblockDialogFragment newInstance(int type, DialogClickListener mDialogClickListener) {

        Bundle args = new Bundle();
        ConfirmRequestUnblockDialogFragment fragment = new ConfirmRequestUnblockDialogFragment();
        args.putInt("type", type);
        ConfirmRequestUnblockDialogFragment.mDialogClickListener = mDialogClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    public static ConfirmRequestUnblockDialogFragment newInstance(String maxReportNumber, int type, DialogClickListener mDialogClickListener) {

        Bundle args = new Bundle();
        ConfirmRequestUnblockDialogFragment fragment = new ConfirmRequestUnblockDialogFragment();
        args.putInt("type", type);
        args.putString("KEY_MAX_REPORT_NUMBER", maxReportNumber);
        ConfirmRequestUnblockDialogFragment.mDialogClickListener = mDialogClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    public static ConfirmRequestUnblockDialogFragment newInstance(int type, String desc, DialogClickListener mDialogClickListener) {

        Bundle args = new Bundle();
        ConfirmRequestUnblockDialogFragment fragment = new ConfirmRequestUnblockDialogFragment();
        args.putInt("type", type);
        args.putString("description", desc);
        ConfirmRequestUnblockDialogFragment.mDialogClickListener = mDialogClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * typeface is a style passed to StyleSpan; start and end index into desc and must lie within
     * its length for setSpan to accept them.
     */
    public static ConfirmRequestUnblockDialogFragment newInstance(int type, String desc, int typeface, int start, int end, DialogClickListener mDialogClickListener) {

        Bundle args = new Bundle();
        ConfirmRequestUnblockDialogFragment fragment = new ConfirmRequestUnblockDialogFragment();
        args.putInt("type", type);
        args.putString("description", desc);
        args.putInt(KEY_TYPEFACE, typeface);
        args.putInt(KEY_START, start);
        args.putInt(KEY_END, end);
        ConfirmRequestUnblockDialogFragment.mDialogClickListener = mDialogClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    public interface DialogClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    /**
     * Static, so it outlives any one dialog, and the most recent factory call with a listener
     * decides who gets the clicks.
     */
    public static DialogClickListener mDialogClickListener;

    public ConfirmRequestUnblockDialogFragment() {
        super();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also cleared on a configuration change, so a recreated dialog has no listener and its
        // buttons then only dismiss.
        if (getActivity() != null && (getActivity().isFinishing() || getActivity().isChangingConfigurations())) {
            mDialogClickListener = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {

            // Not cancelable, so back and outside touches do not close it; only the two buttons
            // do.
            dialog.setCancelable(false);
            // dialog takes 90% of the screen width
            int width = (int) ((getResources().getDisplayMetrics().widthPixels) * 0.9);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_request_unblock, container, false);
        mTextCancel = view.findViewById(R.id.dialog_request_unblock_cancel);
        mTextRequest = view.findViewById(R.id.dialog_request_unblock_agree);
        mTextTile = view.findViewById(R.id.dialog_request_unblock_title);
        mTextDescription = view.findViewById(R.id.dialog_request_unblock_desc);
        mLayoutButton = view.findViewById(R.id.dialog_request_unblock_layout_submit);
        // The window's own background is made transparent so only the layout's background shows.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mDesc = getArguments().getString("description");
            mType = getArguments().getInt("type");
            maxReportNumber = getArguments().getString("KEY_MAX_REPORT_NUMBER");

            // Title plus description makes an information-only dialog; the type checks below still
            // run and can overwrite the texts.
            if (mTitle != null && mDesc != null) {
                mTextTile.setText(mTitle);
                mTextDescription.setText(mDesc);
                mLayoutButton.setVisibility(View.GONE);
            }

            if (mType == 1) {
                mTextTile.setText(getResources().getString(R.string.logout));
                mTextDescription.setText(getResources().getString(R.string.logout_confirm));
                mTextRequest.setText(getResources().getString(R.string.logout));
            } else if (mType == 2) {
                mTextTile.setText(getResources().getString(R.string.notice));
                // Type 2 uses the description passed to the factory and styles the range stored
                // under KEY_START and KEY_END.
                SpannableStringBuilder builder = new SpannableStringBuilder(mDesc);
                builder.setSpan(new StyleSpan(getArguments().getInt(KEY_TYPEFACE)),
                        getArguments().getInt(KEY_START),
                        getArguments().getInt(KEY_END),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTextDescription.setText(builder);
                mTextRequest.setText(getResources().getString(R.string.send_all_cap));
            } else if (mType == 3) {
                mTextTile.setText(getResources().getString(R.string.notice));
                // maxReportNumber is concatenated with an empty string, so a missing value is
                // shown as "null".
                mTextDescription.setText(getString(R.string.dowload_file, maxReportNumber + ""));
                mTextRequest.setText(getResources().getString(R.string.agree));
            }
        }

        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses first, then notifies the listener, then hides the keyboard.
                dismiss();
                DialogClickListener listener = ConfirmRequestUnblockDialogFragment.mDialogClickListener;
                if (listener != null) {
                    listener.onNegativeClick();
                }
                ViewUtil.hideKeyboard(getActivity());
            }
        });

        mTextRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive action notifies the listener before the dialog is dismissed.
                DialogClickListener listener = ConfirmRequestUnblockDialogFragment.mDialogClickListener;
                if (listener != null) {
                    listener.onPositiveClick();
                }
                dismiss();
            }
        });
    }
}
