/*
 * A RecyclerView adapter for a camera table. Row 0 is a header showing the X, Y and Z labels with
 * no checkboxes. Each later row N shows "cam N" with three checkboxes, restored from the list
 * entry whose id equals N as a string. When any box in a row changes, the whole row's state is
 * sent as a new CameraModel to ISendChecked. The enableCheckbox flag decides whether the user can
 * change the boxes at all.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.CameraModel;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class CameraAdapter extends RecyclerView.Adapter<CameraAdapter.ViewHolder> {

    /**
     * The item count equals the list size, and position 0 is the header. Entries are found by id
     * rather than by index.
     */
    private ArrayList<CameraModel> arrayList;
    private Context context;
    private ISendChecked iSendChecked;
    private Boolean enableCheckbox;

    public CameraAdapter(ArrayList<CameraModel> arrayList, Context context, Boolean enableCheckbox, ISendChecked iSendChecked) {
        this.arrayList = arrayList;
        this.context = context;
        this.iSendChecked = iSendChecked;
        this.enableCheckbox = enableCheckbox;
    }

    /**
     * This constructor leaves iSendChecked null, so checkbox changes are not reported. Only a
     * change on X logs that the callback is missing.
     */
    public CameraAdapter(ArrayList<CameraModel> arrayList, Context context, Boolean enableCheckbox) {
        this.arrayList = arrayList;
        this.context = context;
        this.enableCheckbox = enableCheckbox;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_camera_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setEnableCheckbox(enableCheckbox, holder);
        // Listeners are cleared before setChecked below, so restoring a recycled holder's state
        // does not report a change.
        holder.cbX.setOnCheckedChangeListener(null);
        holder.cbY.setOnCheckedChangeListener(null);
        holder.cbZ.setOnCheckedChangeListener(null);
        if (position > 0) {
            holder.cbX.setVisibility(View.VISIBLE);
            holder.cbY.setVisibility(View.VISIBLE);
            holder.cbZ.setVisibility(View.VISIBLE);
            // Scans from index 1 for the entry whose id matches the position; position 3 matches
            // id "3". If no entry matches, the title and check states keep whatever the recycled
            // holder showed before.
            for (int i = 1; i < arrayList.size(); i++) {
                if (arrayList.get(i).getId().equals("" + position)) {
                    CameraModel cameraModel = arrayList.get(i);
                    holder.txtTitle.setText(context.getString(R.string.cam) + " " + position);
                    holder.cbX.setChecked(cameraModel.getX());
                    holder.cbY.setChecked(cameraModel.getY());
                    holder.cbZ.setChecked(cameraModel.getZ());
                }
            }
        } else {
            holder.txtTitle.setText(context.getString(R.string.camera));
            holder.txtX.setText("X");
            holder.txtY.setText("Y");
            holder.txtZ.setText("Z");
            // GONE hides the header row's checkboxes and frees their space.
            holder.cbX.setVisibility(View.GONE);
            holder.cbY.setVisibility(View.GONE);
            holder.cbZ.setVisibility(View.GONE);
        }

        // Each box sends all three states. For example, at row 2 with X and Z checked, the
        // callback gets id "2" with X "1", Y "0" and Z "1".
        holder.cbX.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (iSendChecked != null) {
                iSendChecked.dataCheck(new CameraModel("" + position, isCheckedX(holder), isCheckedY(holder), isCheckedZ(holder)));
            } else {
                Log.e("TAGiSend", "iSendChecked is null");
            }
        });
        holder.cbY.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (iSendChecked != null) {
                iSendChecked.dataCheck(new CameraModel("" + position, isCheckedX(holder), isCheckedY(holder), isCheckedZ(holder)));
            }
        });
        holder.cbZ.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (iSendChecked != null) {
                iSendChecked.dataCheck(new CameraModel("" + position, isCheckedX(holder), isCheckedY(holder), isCheckedZ(holder)));
            }
        });
    }

    private void setEnableCheckbox(Boolean enableCheckbox, ViewHolder holder) {
        holder.cbX.setEnabled(enableCheckbox);
        holder.cbY.setEnabled(enableCheckbox);
        holder.cbZ.setEnabled(enableCheckbox);
    }

    /**
     * Encodes a checked box as "1" and an unchecked box as "0", the string form that the
     * CameraModel constructor takes here.
     */
    private String isCheckedX(ViewHolder holder) {
        if (holder.cbX.isChecked()) {
            return "1";
        } else {
            return "0";
        }
    }

    private String isCheckedY(ViewHolder holder) {
        if (holder.cbY.isChecked()) {
            return "1";
        } else {
            return "0";
        }
    }

    private String isCheckedZ(ViewHolder holder) {
        if (holder.cbZ.isChecked()) {
            return "1";
        } else {
            return "0";
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty table.
        if (arrayList != null) {
            return arrayList.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtTitle, txtX, txtY, txtZ;
        private CheckBox cbX, cbY, cbZ;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtX = itemView.findViewById(R.id.txt_x);
            txtY = itemView.findViewById(R.id.txt_y);
            txtZ = itemView.findViewById(R.id.txt_z);
            cbX = itemView.findViewById(R.id.cb_x);
            cbY = itemView.findViewById(R.id.cb_y);
            cbZ = itemView.findViewById(R.id.cb_z);
        }
    }

    //interface send data on change Checkbox X, Y, Z
    public interface ISendChecked {
        void dataCheck(CameraModel cameraModel);
    }
}
