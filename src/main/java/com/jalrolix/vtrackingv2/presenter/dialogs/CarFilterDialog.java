/*
 * Filter dialog built on the framework android.app.DialogFragment, listing car status counts in a
 * RecyclerView. newInstance stores a status list in the arguments, and onCreate reads it back into
 * mStatues. The adapter itself is filled from CarManager.countCarsByStatuses(). Item clicks arrive
 * from CarFilterAdapter through onCarFilterItemClick and go on to the listener given to
 * setFilterListener, which has to be set before the user taps.
 */
package com.jalrolix.vtrackingv2.presenter.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.utils.SystemUtil;
import com.jalrolix.vtrackingv2.view.adapters.CarFilterAdapter;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

/**
 * Dialog for filter car
 */

public class CarFilterDialog extends DialogFragment implements CarFilterAdapter.OnCarFilterItemListener {
    private static final String KEY_FILTER_DATA = "type_dialog";
    private CarFilterAdapter adapter;
    private RecyclerView mRecycleListFilter;
    private OnCarFilterDialogListener mListener;
    private ArrayList<Integer> mStatues = new ArrayList<>();
    private TextViewFont txtClose;

    /**
     * A null list is stored as null, and onCreate then replaces the initial empty mStatues with
     * null.
     */
    public static CarFilterDialog newInstance(ArrayList<Integer> statues) {
        Bundle args = new Bundle();
        args.putIntegerArrayList(KEY_FILTER_DATA, statues);
        CarFilterDialog dialog = new CarFilterDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatues = getArguments().getIntegerArrayList(KEY_FILTER_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_filter, container, false);
        mRecycleListFilter = view.findViewById(R.id.view_filter_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycleListFilter.setLayoutManager(layoutManager);
        // getDialog() is non-null here only while shown as a dialog, because DialogFragment
        // creates the dialog before inflating the view.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Feature requests must come before the dialog's content is set, which DialogFragment does
        // after onViewCreated returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        adapter = new CarFilterAdapter(getActivity(), CarManager.countCarsByStatuses(), this);
        mRecycleListFilter.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        // The window is sized after super.onStart, which shows the dialog: the width comes from
        // SystemUtil.dpToPx for 250, and the height wraps the content.
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            int width = SystemUtil.dpToPx(getActivity(), 250);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            d.getWindow().setLayout(width, height);
        }
    }

    public void setFilterListener(CarFilterDialog.OnCarFilterDialogListener listener) {
        mListener = listener;
    }

    @Override
    public void onCarFilterItemClick(ArrayList<Integer> carStatuses) {
        // Without a listener the chosen statuses are dropped.
        if (mListener != null) {
            mListener.onFilterClick(carStatuses);
        }
    }


    public interface OnCarFilterDialogListener {
        void onFilterClick(ArrayList<Integer> statuses);
    }

}
