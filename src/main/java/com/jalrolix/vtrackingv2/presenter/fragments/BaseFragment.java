/*
 * Base class for fragments that take their view from a subclass hook and run a data setup hook
 * once that view exists. When attached, it keeps the host as an OnActivityListener. Back presses
 * go to BackPressImpl. The helper methods add or swap fragments in this fragment's child manager
 * or its parent manager, all with the same slide animations.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.presenter.listeners.OnActivityListener;
import com.jalrolix.vtrackingv2.presenter.listeners.OnBackPressListener;

public abstract class BaseFragment extends Fragment implements OnBackPressListener {
    protected OnActivityListener mOnActivityListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement OnActivityListener, the error is only logged and the
            // field keeps its old value, which is null on first attach.
            mOnActivityListener = (OnActivityListener) context;
        } catch (ClassCastException e) {
            Log.e("MYAPP", "exception", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detach a previously created view so it can be reused
        if (getView() != null) ((ViewGroup) getView().getParent()).removeView(getView());
        // The inflater and container are not used, because the subclass supplies the whole view.
        return getFragmentView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, including when the fragment comes back from the back
        // stack.
        configureDataIfNeed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public abstract void configureDataIfNeed();

    public abstract View getFragmentView();

    @Override
    public boolean onBackPressed() {
        // A new BackPressImpl wraps this fragment on each press, so no state carries over between
        // presses.
        return new BackPressImpl(this).onBackPressed();
    }

    protected void replaceFragment(int res, Fragment mFragment, boolean isAddToBackStack) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The new fragment slides in from the right while the old one stays. On pop, the fragment
        // shown again stays and the leaving one slides out to the right.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.stay, R.anim.stay, R.anim.exit_to_right);
        transaction.replace(res, mFragment);
        // The entry has no name, so popChildFragment undoes the latest one.
        if (isAddToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }

    protected void addFragment(int res, Fragment mFragment, boolean isAddToBackStack) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.stay, R.anim.stay, R.anim.exit_to_right);
        // Unlike replace, this keeps the fragments already in the container and stacks the new one
        // on top.
        transaction.add(res, mFragment);
        if (isAddToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }

    protected void addFragment2(int res, Fragment mFragment, boolean isAddToBackStack) {
        // The parent manager targets a container owned by this fragment's host, not a container
        // inside this fragment.
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.stay, R.anim.stay, R.anim.exit_to_right);
        transaction.replace(res, mFragment, null);
        if (isAddToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }

    protected Fragment getCurrentChildFragment(int mID) {
        try {
            // This gives null when nothing is in the container. On an exception it gives a new,
            // unattached Fragment instead.
            return getChildFragmentManager().findFragmentById(mID);
        } catch (Exception e) {
            Log.e("MYAPP", "exception", e);
            return new Fragment();
        }
    }

    public void popChildFragment() {
        try {
            // If the child back stack is empty, this does nothing.
            getChildFragmentManager().popBackStack();
        } catch (Exception e) {
            Log.e("MYAPP", "exception", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
