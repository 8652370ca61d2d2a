/*
 * Shows a small pick-one list dialog whose rows, title and result depend on an integer type passed
 * in the arguments: 0 language, 1 map, 2 camera count, 3 password delivery channel, 4 search
 * field. A newInstance overload stores the type (plus an optional preselected number) in the
 * arguments and attaches one listener to the new instance. onCreateView inflates the layout and
 * onViewCreated builds the rows, marking the current choice as checked from preferences, arguments
 * or Common. When done is tapped, it scans the same list for the checked row, reports it through
 * the listener that matches the type, then dismisses.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.view.adapters.SelectionAdapter;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;
import java.util.Locale;

public class SelectionDialogFragment extends DialogFragment {
    public static final String TAG = SelectionDialogFragment.class.getName();
    /**
     * Rows built in onViewCreated and handed to the adapter; the done handler later reads the
     * check flags from these same objects.
     */
    private ArrayList<Menu> mListSelection = new ArrayList<>();
    private RecyclerView mRecyclerview;
    private TextViewFont mTextTile;
    private TextViewFont mTextDone;
    private SelectionAdapter mSelectionAdapter;
    /**
     * Each newInstance call sets one listener on the instance it creates. A dialog recreated by
     * the system has no listener and closes on done without reporting.
     */
    private DialogClickListener mDialogClickListener;
    /**
     * Only set by the camera overload of newInstance and only used when the type is 2.
     */
    private OnCameraClickListener mOnCameraClickListener;
    /**
     * Read from the arguments in onViewCreated; it stays 0 if there are no arguments, and done
     * then takes the language branch.
     */
    private int mType;
    /**
     * Camera count preselected in the list, taken from the camera_number argument.
     */
    private int mNumberCamera;

    /**
     * The String overload carries results for types 0 and 1 and for any unknown type; the int
     * overload carries types 3 and 4.
     */
    public interface DialogClickListener {
        void onDone(String number);

        void onDone(int a);
    }

    public interface OnCameraClickListener {
        void onDone(int numberCamera);
    }

    /**
     * Used for types 0, 1 and 4, whose preselection comes from preferences or Common rather than
     * from an argument.
     */
    public static SelectionDialogFragment newInstance(int type, DialogClickListener dialogClickListener) {
        Bundle args = new Bundle();
        SelectionDialogFragment fragment = new SelectionDialogFragment();
        args.putInt("type", type);
        fragment.mDialogClickListener = dialogClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for type 3; selection_number 1 checks the email row and 2 checks the phone row.
     */
    public static SelectionDialogFragment newInstance(int type, int selectionNumber, DialogClickListener dialogClickListener) {
        Bundle args = new Bundle();
        SelectionDialogFragment fragment = new SelectionDialogFragment();
        args.putInt("type", type);
        args.putInt("selection_number", selectionNumber);
        fragment.mDialogClickListener = dialogClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for type 2; camera_number picks which of the four camera rows starts checked.
     */
    public static SelectionDialogFragment newInstance(int type, int numberCamera, OnCameraClickListener onCameraClickListener) {
        Bundle args = new Bundle();
        SelectionDialogFragment fragment = new SelectionDialogFragment();
        args.putInt("type", type);
        args.putInt("camera_number", numberCamera);
        fragment.mOnCameraClickListener = onCameraClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_selection, container, false);
        mTextTile = rootView.findViewById(R.id.dialog_selection_title);
        mTextDone = rootView.findViewById(R.id.dialog_selection_done);
        mRecyclerview = rootView.findViewById(R.id.dialog_selection_recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Clearing the window background lets the inflated layout's own shape and corners show
        // instead of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return rootView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no rows are built and no adapter is set, so the list stays empty.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            switch (mType) {
                case 0:
                    // The device language is only the fallback when no language preference is
                    // stored, e.g. a device in French with nothing saved checks neither row.
                    String language = Locale.getDefault().getLanguage();
                    String lang =
                        PreferencesHelper.readString(getActivity(), "language", language);
                    mListSelection
                        .add(new Menu(getResources().getString(R.string.vietnamese), lang.equals("vi"), "vi"));
                    mListSelection
                        .add(new Menu(getResources().getString(R.string.english), lang.equals("en"), "en"));

                    mTextTile.setText(getResources().getString(R.string.language));

                    break;
                case 1:
                    // The saved map name is compared against the localized strings, so a value
                    // saved under another locale matches neither row.
                    String myMap =  PreferencesHelper.readString(getActivity(),"map",getResources().getString(R.string.google_map));
                    mListSelection.add(new Menu(getResources().getString(R.string.google_map), myMap.equals(
                        getResources().getString(R.string.google_map))));
                    mListSelection.add(new Menu(getResources().getString(R.string.viettel_map), myMap.equals(
                        getResources().getString(R.string.viettel_map))));

                    mTextTile.setText(getResources().getString(R.string.map));

                    break;
                case 2:
                    mNumberCamera = getArguments().getInt("camera_number");
                    // Builds rows labelled "1 ... 4" with number i; camera_number 3 checks only
                    // the third row, and a missing argument reads as 0 and checks none.
                    for (int i = 1; i <= 4; i++) {
                        mListSelection.add(new Menu(i + " " + getResources().getString(R.string.camera), i, (int) (
                            mNumberCamera) == i));
                    }
                    mTextTile.setText(getResources().getString(R.string.camera));
                    mTextDone.setText(getResources().getString(R.string.agree));
                    break;
                case 3:
                    int number = getArguments().getInt("selection_number");
                    mListSelection
                        .add(new Menu(getResources().getString(R.string.email), 1, number == 1));
                    mListSelection.add(
                        new Menu(getResources().getString(R.string.phone_number), 2, number == 2));

                    mTextTile.setText(getResources().getString(R.string.text_send_password_via));
                    break;
                case 4:
                    // Row order car license, IMEI, phone must stay aligned with search types 0, 1,
                    // 2, because done reports the row index as the type.
                    int type = Common.CURRENT_SEARCH_TYPE;
                    mListSelection
                        .add(new Menu(getResources().getString(R.string.car_license), type == 0));
                    mListSelection.add(new Menu(getResources().getString(R.string.imei), type == 1));
                    mListSelection.add(
                        new Menu(getResources().getString(R.string.phone_number), type == 2));

                    mTextTile.setText(getResources().getString(R.string.search_by));

                    break;
            }
            mSelectionAdapter = new SelectionAdapter(getActivity(), mListSelection);
            mRecyclerview.setAdapter(mSelectionAdapter);
        }

        mTextDone.setOnClickListener(v -> {
            // Type 2 needs the camera listener and every other type needs the dialog listener; if
            // the needed one is absent, the dialog closes without reporting.
            if (mType == 2 ? mOnCameraClickListener == null : mDialogClickListener == null) {
                dismiss();
                return;
            }
            // Fallbacks when no row is checked: the String result stays empty and the int result
            // stays 1, so type 4 with nothing checked reports search type 1.
            String number = "";
            int a = 1;
            switch (mType) {
                case 0:
                    // Each loop keeps the last checked row it finds, so if several rows were
                    // checked, the lowest one wins.
                    for (int i = 0; i < mListSelection.size(); i++) {
                        if (mListSelection.get(i).isCheck()) {
                            number = mListSelection.get(i).getId();
                        }
                    }
                    mDialogClickListener.onDone(number);
                    break;
                case 1:
                // Any type outside 0 to 4 shares the map branch and reports the checked row's
                // text.
                default:
                    for (int i = 0; i < mListSelection.size(); i++) {
                        if (mListSelection.get(i).isCheck()) {
                            number = mListSelection.get(i).getText();
                        }
                    }
                    mDialogClickListener.onDone(number);
                    break;
                case 2:
                    for (int i = 0; i < mListSelection.size(); i++) {
                        if (mListSelection.get(i).isCheck()) {
                            a = mListSelection.get(i).getNumber();
                        }
                    }
                    mOnCameraClickListener.onDone(a);
                    break;
                case 3:
                    for (Menu menu : mListSelection) {
                        if (menu.isCheck()) {
                            a = menu.getNumber();
                        }
                    }
                    mDialogClickListener.onDone(a);
                    break;
                case 4:

                    // Reports the list position rather than a stored number, e.g. checking the
                    // IMEI row sends 1.
                    for (int i = 0; i < mListSelection.size(); i++) {
                        if (mListSelection.get(i).isCheck()) {
                            a = i;
                        }
                    }
                    mDialogClickListener.onDone(a);

            }

            dismiss();

        });

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

}
