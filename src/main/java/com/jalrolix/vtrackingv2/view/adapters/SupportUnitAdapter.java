/*
 * Lists agencies. Each row shows an agency name and a nested vertical list of that agency's
 * contacts, drawn by SupportAdapter. Every bind creates a new SupportAdapter for the row's
 * contacts and stores it in mSupportAdapter, replacing the previous one. notifiDataSupportChange
 * refreshes only that stored adapter.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Others.SupportInfo;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.List;

public class SupportUnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SupportInfo> mListSupports;
    /**
     * Holds only the adapter created by the latest bind, not one per row.
     */
    private SupportAdapter mSupportAdapter;

    public SupportUnitAdapter(Context context, List<SupportInfo> listSupports) {
        mContext = context;
        mListSupports = listSupports;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_support_unit, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The label is the agency string, a space and the agent name, for example "Agency" + " " +
        // name.
        itemHolder.txtAgent.setText(mContext.getResources().getString(R.string.agency) + " " + mListSupports.get(position).getAgentName());
        // A new adapter and layout manager on each bind make the nested list show this position's
        // contacts even when the holder was used before.
        mSupportAdapter = new SupportAdapter(mContext, mListSupports.get(position).getContacts());
        itemHolder.mRecyclerViewStaff.setLayoutManager(new LinearLayoutManager(mContext));
        itemHolder.mRecyclerViewStaff.setAdapter(mSupportAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type per position keeps each holder tied to one position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mListSupports.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtAgent;
        private RecyclerView mRecyclerViewStaff;

        public ItemHolder(View itemView) {
            super(itemView);
            txtAgent = (TextViewFont) itemView.findViewById(R.id.item_support_unit_text_unit_name);
            mRecyclerViewStaff = (RecyclerView) itemView.findViewById(R.id.item_support_unit_recyclerview_staff);
        }
    }

    /**
     * Refreshes only the nested adapter from the latest bind; other rows' nested lists change only
     * when they are bound again. Before any bind, mSupportAdapter is null and this does nothing.
     */
    public void notifiDataSupportChange() {
        if (mSupportAdapter != null) {
            mSupportAdapter.notifyDataSetChanged();
        }
    }
}
