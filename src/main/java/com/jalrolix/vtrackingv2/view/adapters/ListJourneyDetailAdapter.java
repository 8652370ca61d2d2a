/*
 * Shows a vehicle's journey points as rows, each with a status icon, date, time and speed, and
 * looks up a street address when the row's address area is tapped. onCreateViewHolder inflates
 * item_journey_detail into an ItemHolder, and onBindViewHolder fills it from the list entry at
 * that position. The address tap calls apiGetAddressByLatlng, which sends that point's coordinates
 * with the stored access token and later writes the reply into the same row's views. The
 * constructor's list is kept as the same object, not copied.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.RequestModels.AddressRequest;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.AddressResponse;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ListJourneyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Vehicle> mListVehicles = new ArrayList<>();
    private OnListCarItemListener mCarListener;

    public ListJourneyDetailAdapter(Context pContext, List<Vehicle> listVehicles) {
        mContext = pContext;
        mListVehicles = listVehicles;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(mContext);
        View dealsView = inflate.inflate(R.layout.item_journey_detail,parent,false);
        return new ItemHolder(dealsView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Marks the holder non-recyclable so each row keeps its own address text and click
        // listener, because the address lookup writes into this holder's views when the network
        // reply arrives, possibly long after binding.
        holder.setIsRecyclable(false);

        // Status codes 1 to 5 pick the stop, park, lost-GPRS, lost-GPS and overspeed icons; any
        // other code leaves the icon from the inflated layout untouched.
        switch (mListVehicles.get(position).getStatus()) {
            case 1:
                ((ItemHolder) holder).imgStatus.setImageResource(R.drawable.ic_status_stop);
                break;
            case 2:
                ((ItemHolder) holder).imgStatus.setImageResource(R.drawable.ic_status_park);
                break;
            case 3:
                ((ItemHolder) holder).imgStatus.setImageResource(R.drawable.ic_status_lost_gprs);
                break;
            case 4:
                ((ItemHolder) holder).imgStatus.setImageResource(R.drawable.ic_status_lost_gps);
                break;
            case 5:
                ((ItemHolder) holder).imgStatus.setImageResource(R.drawable.ic_status_overspeed);
                break;
            default:
                break;
        }

        ((ItemHolder) holder).txtDate.setText(DateTimeUtil.getDateJourney(mListVehicles.get(position).getTime(),"/"));
        ((ItemHolder) holder).txtTime.setText(DateTimeUtil.getTimeJourneyDetail(mListVehicles.get(position).getTime()));
        ((ItemHolder) holder).txtSpeed.setText(""+mListVehicles.get(position).getVelocity());


        // The tap-to-load listener is attached only while the address text still contains the
        // journey_address string resource; a row whose text already differs gets no new listener
        // on this bind.
        if (((ItemHolder) holder).txtAddress.getText().toString().contains(mContext.getResources().getString(R.string.journey_address))){
            ((ItemHolder) holder).layoutAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so the tap looks up whatever vehicle sits
                    // at that index in the current list.
                    apiGetAddressByLatlng(mListVehicles.get(position),((ItemHolder) holder).txtAddress,((ItemHolder) holder).loadingView);
                }
            });
        }

    }

    /**
     * Loads the address for one vehicle point into the given row views. It shows the spinner and
     * blanks the text first, then posts the token, latitude and longitude as a JSON body through
     * Retrofit's enqueue, so the call does not block and the callback updates the views later.
     */
    private void apiGetAddressByLatlng(Vehicle vehicle ,TextViewFont pTxtAddress,AVLoadingIndicatorView loadingIndicatorView) {
        loadingIndicatorView.setVisibility(View.VISIBLE);
        pTxtAddress.setText("");
        AddressRequest addressRequest = new AddressRequest(AccountManager.getAccessToken(), vehicle.getLatitude(), vehicle.getLongitude());
        String json = new Gson().toJson(addressRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        BaseRequest.primaryEndPointVTracking().getLocationAddress(body).
                enqueue(new AppCallback<AddressResponse>(mContext) {
                    @Override
                    public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                        // The spinner is hidden on every response, including unsuccessful ones,
                        // which leave the text blank as set before the call.
                        loadingIndicatorView.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null) {
                            AddressResponse addressResponse = response.body();
                            // A null address from the server is shown as empty text.
                            pTxtAddress.setText(addressResponse.getAddress() == null ? "" : addressResponse.getAddress());
                            pTxtAddress.setTextColor(mContext.getResources().getColor(R.color.colorText));
                        }
                    }

                    @Override
                    public void onFailure(Call<AddressResponse> call, Throwable t) {
                        // AppCallback runs its own failure handling first, then the spinner is
                        // hidden; the text stays blank.
                        super.onFailure(call, t);
                        loadingIndicatorView.setVisibility(View.GONE);
                    }
                });
    }

    public void setCarItemListener(OnListCarItemListener listener) {
        mCarListener = listener;
    }

    @Override
    public int getItemCount() {
        return mListVehicles.size();
    }

    /**
     * Looks up the row's views once per inflated row so binding does not search the view tree
     * again.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private ImageView imgStatus;
        private TextViewFont txtDate;
        private TextViewFont txtTime, txtSpeed, txtAddress;
        private LinearLayout layoutContainer;
        private AVLoadingIndicatorView loadingView;
        private FrameLayout layoutAddress;

        public ItemHolder(View view) {
            super(view);
            imgStatus = view.findViewById(R.id.item_detail_journey_image_status);
            txtTime = view.findViewById(R.id.item_detail_journey_text_time);
            txtDate = view.findViewById(R.id.item_detail_journey_text_date);
            txtSpeed = view.findViewById(R.id.item_detail_journey_text_speed);
            txtAddress = view.findViewById(R.id.item_detail_journey_text_address);
            layoutContainer = view.findViewById(R.id.item_detail_journey_layout_container);
            loadingView = view.findViewById(R.id.item_detail_journey_avi_loading);
            layoutAddress = view.findViewById(R.id.item_detail_journey_layout_address);
        }
    }

    /**
     * Registered through setCarItemListener and stored in mCarListener.
     */
    public interface OnListCarItemListener {
        void onCarItemClick(Vehicle vehicle);
    }
}
