/*
 * Abstract RecyclerView holder; each subclass fills its item view for a given adapter position in
 * bind.
 */
package com.jalrolix.vtrackingv2.presenter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base ViewHolder
 */

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position);
}
