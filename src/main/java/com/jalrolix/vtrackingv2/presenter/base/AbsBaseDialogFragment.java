/*
 * Base dialog fragment that builds its dialog from a data-binding layout. onCreateDialog inflates
 * the getLayout() layout into binding and puts its root into an AlertDialog. It then calls
 * initView, so subclasses can use binding and mDialog there but not before. The binding is unbound
 * when the fragment is destroyed.
 */
package com.jalrolix.vtrackingv2.presenter.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseDialogFragment<V extends ViewDataBinding> extends DialogFragment {
    protected V binding;
    private AlertDialog.Builder builder;
    protected AlertDialog mDialog;


    public abstract int getLayout();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


        // Null parent with attachToRoot false, because the root is handed to the AlertDialog
        // through setView instead.
        binding = DataBindingUtil.inflate(getLayoutInflater(),getLayout(),null,false);
        binding.setLifecycleOwner(this);
        builder= new AlertDialog.Builder(requireActivity());
        builder.setView(binding.getRoot());
        mDialog= builder.create();
        mDialog.setCancelable(false);
        // The fragment-level flag is set too, since DialogFragment applies its own cancelable
        // setting to the dialog it shows.
        setCancelable(false);

        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCanceledOnTouchOutside(true);
        initView();

        return mDialog;
    }

    public abstract void initView();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment creates the dialog before the view, so mDialog is already set when this
        // runs.
        mDialog.setCanceledOnTouchOutside(true);

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }
}
