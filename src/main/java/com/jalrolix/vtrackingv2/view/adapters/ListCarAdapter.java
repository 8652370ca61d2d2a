/*
 * Shows the monitored vehicles as list rows. Each row shows registration number, time and address,
 * plus a status icon and speed text whose content and colour depend on the vehicle's status code
 * and on its vehicle state. Taps on the row or on its detail icon go to the OnListCarItemListener
 * set through setCarItemListener. That listener must be in place before rows can be tapped, since
 * both click handlers call it directly. The constructor keeps the caller's list, so changes to it
 * appear after the adapter is notified.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class ListCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the list reference passed to the constructor, not a copy.
     */
    private ArrayList<Vehicle> mListVehicles = new ArrayList<>();
    private Context mContext;
    private OnListCarItemListener mCarListener;

    public ListCarAdapter(Context mContext, ArrayList<Vehicle > list) {
        this.mContext = mContext;
        mListVehicles = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_car, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Keeps holders out of the recycle pool, so views styled for one vehicle are not handed to
        // another row with stale icons or colours.
        holder.setIsRecyclable(false);

        // Vehicles in this state share one icon and one text colour for every status
        if (mListVehicles.get(position).getVehicleState() != null && mListVehicles.get(position).getVehicleState().equals("Đã cắt chuyển 2.0")) {
            ((ItemHolder) holder).imgvCarStatus.setImageResource(R.drawable.ic_da_cat_chuyen_new);
            // Same split as the normal branch: statuses 1–4 show a duration and statuses 0 and 5
            // show speed, but every status uses one colour and the state icon set above; other
            // status values leave the speed text untouched.
            int status = mListVehicles.get(position).getStatus();
            switch (status) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        ((ItemHolder) holder).txtSpeed.setText(DateTimeUtil.convertDurationToTime(mContext, mListVehicles.get(position).getDuration()));
                        ((ItemHolder) holder).txtSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.colorcatchuyen));
                        break;
                    case 0:
                    case 5:
                        ((ItemHolder) holder).txtSpeed.setText(mListVehicles.get(position).getVelocity() + " Km/h");
                        ((ItemHolder) holder).txtSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.colorcatchuyen));
                        break;
                }
        } else {
            // Statuses 0 and 5 show speed, e.g. velocity 45 gives "45 Km/h"; statuses 1–4 show the
            // duration formatted by DateTimeUtil.convertDurationToTime. Each status has its own
            // icon and colour, and a value outside 0–5 sets neither icon nor speed text.
            int status = mListVehicles.get(position).getStatus();
            switch (status) {
                case 0:
                    ((ItemHolder) holder).imgvCarStatus.setImageResource(R.drawable.ic_status_drivings);
                    ((ItemHolder) holder).txtSpeed.setText(mListVehicles.get(position).getVelocity() + " Km/h");
                    ((ItemHolder) holder).txtSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.color_138ED3));
                    break;
                case 1:
                    ((ItemHolder) holder).imgvCarStatus.setImageResource(R.drawable.ic_status_stops);
                    ((ItemHolder) holder).txtSpeed.setText(DateTimeUtil.convertDurationToTime(mContext, mListVehicles.get(position).getDuration()));
                    ((ItemHolder) holder).txtSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.color_EAA726));
                    break;
                case 2:
                    ((ItemHolder) holder).imgvCarStatus.setImageResource(R.drawable.ic_status_parks);
                    ((ItemHolder) holder).txtSpeed.setText(DateTimeUtil.convertDurationToTime(mContext, mListVehicles.get(position).getDuration()));
                    ((ItemHolder) holder).txtSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.color_989BA3));
                    break;
                case 3:
                    ((ItemHolder) holder).imgvCarStatus.setImageResource(R.drawable.ic_status_lost_gprss);
                    ((ItemHolder) holder).txtSpeed.setText(DateTimeUtil.convertDurationToTime(mContext, mListVehicles.get(position).getDuration()));
                    ((ItemHolder) holder).txtSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentv1));
                    break;
                case 4:
                    ((ItemHolder) holder).imgvCarStatus.setImageResource(R.drawable.ic_status_lost_gpss);
                    ((ItemHolder) holder).txtSpeed.setText(DateTimeUtil.convertDurationToTime(mContext, mListVehicles.get(position).getDuration()));
                    ((ItemHolder) holder).txtSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.color_6557BC));
                    break;
                case 5:
                    ((ItemHolder) holder).imgvCarStatus.setImageResource(R.drawable.ic_status_overspeeds);
                    ((ItemHolder) holder).txtSpeed.setText(mListVehicles.get(position).getVelocity() + " Km/h");
                    ((ItemHolder) holder).txtSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.color_E85434));
                    break;
            }
        }

        ((ItemHolder) holder).txtName.setText(mListVehicles.get(position).getRegistrationNo());
        ((ItemHolder) holder).txtTime.setText(DateTimeUtil.convertVTrackingTimeV1(mListVehicles.get(position).getTime()));
        ((ItemHolder) holder).txtAddress.setText(mListVehicles.get(position).getAddress());

        ((ItemHolder) holder).imgvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail icon and the row body send the same vehicle, chosen by the position
                // captured at bind time, to two different listener methods.
                mCarListener.onCarItemDetailClick(mListVehicles.get(position));
            }
        });

        ((ItemHolder) holder).lnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCarListener.onCarItemClick(mListVehicles.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListVehicles.size();
    }

    public void setCarItemListener(OnListCarItemListener carListener) {
        // Replaces any earlier listener; rows already bound reach the new one because their
        // handlers read mCarListener at tap time.
        this.mCarListener = carListener;
    }

    public interface OnListCarItemListener {
        void onCarItemClick(Vehicle response);
        void onCarItemDetailClick(Vehicle response);
    }

    /**
     * Caches the row's views once per holder so binding does not repeat the findViewById lookups.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private ImageView imgvCarType, imgvCarStatus, imgvDetail;
        private TextViewFont txtName, txtTime, txtAddress, txtSpeed;
        private LinearLayout lnView;

        public ItemHolder(View view) {
            super(view);
            imgvCarType = (ImageView) view.findViewById(R.id.item_list_car_type);
            imgvCarStatus = (ImageView) view.findViewById(R.id.item_list_car_status);
            txtName = (TextViewFont) view.findViewById(R.id.item_list_car_txt_name);
            txtSpeed = (TextViewFont) view.findViewById(R.id.item_list_car_speed);
            txtTime = (TextViewFont) view.findViewById(R.id.item_list_car_time);
            txtAddress = (TextViewFont) view.findViewById(R.id.item_list_car_address);
            lnView = view.findViewById(R.id.item_list_car_ln);
            imgvDetail = view.findViewById(R.id.item_list_car_detail);
        }
    }
}
