/*
 * Builds a fixed-length detail list for one vehicle. getItemViewType maps each position to a
 * header, info row, bottom info row, spacer or recharge button; onCreateViewHolder inflates the
 * matching layout; onBindViewHolder fills each row from the first Vehicle plus SIM or package
 * data. The layout depends on mIsNewCustomer: new customers get 22 rows ending in package dates,
 * others get 25 rows with SIM account fields and a final recharge button. The bind helpers reset
 * each recycled holder's background, click listener, text color or camera panel before the code
 * for a position adjusts them.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.vos.CameraModel;
import com.jalrolix.vtrackingv2.model.vos.PackageDetail.PackageDetailResponse;
import com.jalrolix.vtrackingv2.model.vos.SimInformation.SimInformationResponse;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; the recharge button uses the literal type 6 instead of a constant.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_SPACE = 1;
    public static final int TYPE_INFOR = 2;
    public static final int TYPE_INFOR_BOTTOM = 3;
    /**
     * Only index 0 is ever read, so this list must not be empty when rows are bound.
     */
    private ArrayList<Vehicle> ListVehicle;
    private Context mContext;
    private SimInformationResponse mSimInformation;
    private PackageDetailResponse mPackageDetailResponse;
    private boolean mIsNewCustomer;
    /**
     * Replaced by a new instance each time position 6 is bound with camera data.
     */
    private CameraAdapter cameraAdapter;
    private OnRechargeClickListener mOnRechargeClickListener;
    /**
     * Shared by the nested camera lists so their item views can be reused across rebinds of the
     * bottom row.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    /**
     * When null, the camera panel in the IMEI row stays hidden; when non-null, even if empty, it
     * is shown.
     */
    private ArrayList<CameraModel> arrayListTCDB;

    public DetailAdapter(Context mContext, ArrayList<Vehicle> ListVehicle, SimInformationResponse information,
                         PackageDetailResponse packageDetailResponse, boolean isNewCustomer, ArrayList<CameraModel> arrayListTCDB) {
        this.mContext = mContext;
        this.ListVehicle = ListVehicle;
        this.mSimInformation = information;
        this.mPackageDetailResponse = packageDetailResponse;
        this.mIsNewCustomer = isNewCustomer;
        this.arrayListTCDB = arrayListTCDB;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.item_detail_header, parent, false);
            viewHolder = new HeaderHolder(view);
        } else if (viewType == TYPE_SPACE) {
            view = inflater.inflate(R.layout.item_detail_space, parent, false);
            viewHolder = new SpaceHolder(view);
        } else if (viewType == TYPE_INFOR) {
            view = inflater.inflate(R.layout.item_detail_infor, parent, false);
            viewHolder = new InforHolder(view);
        } else if (viewType == 6) {
            view = inflater.inflate(R.layout.item_sim_infor_button, parent, false);
            viewHolder = new ButtonHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_detail_infor_bottom, parent, false);
            viewHolder = new InforBottomHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // get(0) throws on an empty list, so at least one vehicle is required; every row describes
        // this first vehicle.
        Vehicle item = ListVehicle.get(0);
        int holderID = holder.getItemViewType();
        switch (holderID) {
            case TYPE_HEADER:
                // Headers sit at positions 0, 8 and 18 in both layouts, so the final branch
                // handles position 18, whose title depends on the customer type.
                if (position == 0) {
                    ((HeaderHolder) holder).txtName.setText(mContext.getResources().getString(R.string.transport_info));
                } else if (position == 8) {
                    ((HeaderHolder) holder).txtName.setText(mContext.getResources().getString(R.string.vehical_status));
                } else {
                    if (mIsNewCustomer) {
                        ((HeaderHolder) holder).txtName.setText(mContext.getResources().getString(R.string.information_of_package));
                    } else {
                        ((HeaderHolder) holder).txtName.setText(mContext.getResources().getString(R.string.account_information));
                    }
                }
                break;
            case TYPE_INFOR:
                // Info rows are positions 1-5 and 9-15 in both layouts, plus 19-20 for new
                // customers and 19-21 for others.
                switch (position) {
                    case 1:
                        // Tên xe
                        setTextforItemInfor(holder, R.drawable.ic_code_car,
                                R.string.tv_name_car, item.getIdentifyCode(), false, false);
                        break;
                    case 2:
                        // Tài xế
                        setTextforItemInfor(holder, R.drawable.ic_driver,
                                R.string.driver, item.getDriverName(), false, false);
                        break;
                    case 3:
                        // Biển số xe
                        setTextforItemInfor(holder, R.drawable.ic_car_license,
                                R.string.transport_number_required, item.getRegistrationNo(), false, false);
                        break;
                    case 4:
                        // SĐT
                        setTextforItemInfor(holder, R.drawable.ic_phone_number,
                                R.string.phone_number, item.getPhoneNo(), false,
                                false);
                        // The helper above has just reset the background and cleared the listener,
                        // so only a non-blank number makes the row tappable; null or
                        // whitespace-only text such as "  " trims to "" and leaves it plain.
                        if (!(item.getPhoneNo() == null || "".equals(item.getPhoneNo().trim()))) {
                            ((InforHolder)holder).txtInfor.setBackground(mContext.getResources().getDrawable(R.drawable.bg_textview_select));
                            ((InforHolder) holder).txtInfor.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Builds a tel: URI from the number and lets the user pick the
                                    // dialer through a chooser.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", item.getPhoneNo(), null));
                                    mContext.startActivity(Intent.createChooser(intent, ""));
                                }
                            });
                        }
                        break;
                    case 5:
                        // Loại thiết bị
                        setTextforItemInfor(holder, R.drawable.ic_device_type_72px,
                                R.string.device_type, item.getDeviceType(), false,
                                false);
                        break;
                    case 9:
                        // Trạng thái xe
                        if (item.getVehicleState() != null && item.getVehicleState().equals("Đã cắt chuyển 2.0")) {
                            setTextforItemInfor(holder, R.drawable.ic_da_cat_chuyen,
                                    R.string.status, mContext.getResources().getString(R.string.switch_vehicle), false, true);
                        } else {
                            setTextforItemInfor(holder, item.getStatusImage(),
                                    R.string.status, mContext.getResources().getString(item.getStatusString()), false, true);
                        }
                        break;
                    case 10:
                        // Vị trí
                        setTextforItemInfor(holder, R.drawable.ic_location,
                                R.string.position, item.getAddress(), false, false);
                        break;
                    case 11:
                        // Vận tốc hoặc thời gian
                        if (item.getStatus() == 0 || item.getStatus() == 5) {
                            setTextforItemInfor(holder, R.drawable.ic_speed,
                                    R.string.speed, item.getVelocityString(), false, false);
                        } else {
                            setTextforItemInfor(holder, R.drawable.ic_watch_green,
                                    R.string.time, DateTimeUtil.convertDurationToTime(mContext, item.getDuration()), false, false);
                        }
                        break;
                    case 12:
                        // Động cơ
                        setTextforItemInfor(holder, R.drawable.ic_engine,
                                R.string.engine, mContext.getResources().getString(item.getEngineStatusText()), false, false);
                        break;
                    case 13:
                        // Điều hòa
                        setTextforItemInfor(holder, R.drawable.ic_air_condition,
                                R.string.air_condition, mContext.getResources().getString(item.getAirConditionerStatusText()), false, false);
                        break;
                    case 14:
                        // Cửa
                        setTextforItemInfor(holder, R.drawable.ic_door,
                                R.string.door, mContext.getResources().getString(item.getDoorStatusText()), false, false);
                        break;
                    case 15:
                        // Xăng
                        setTextforItemInfor(holder, R.drawable.ic_fuel,
                                R.string.fuel, item.getFuelLevelText() + mContext.getResources().getString(R.string.liter), false, false);
                        break;
                    case 19:
                        // Position 19 shows the package name for new customers or the SIM device
                        // number otherwise; a missing package or SIM record gives empty text.
                        if (mIsNewCustomer) {
                            // Gói cước
                            setTextforItemInfor(holder, R.drawable.ic_pack_data_v1,
                                    R.string.pack_of_data, mPackageDetailResponse.getPackage() != null ? mPackageDetailResponse.getPackage().getPackageName() : "", false, false);
                        } else {
                            // Số điện thoại
                            setTextforItemInfor(holder, R.drawable.ic_phone_number,
                                    R.string.phone_number, mSimInformation != null ? mSimInformation.getDeviceNumber() : "", false, false);
                        }
                        break;
                    case 20:
                        if (mIsNewCustomer) {
                            // Ngày mở gói cước
                            String registration_date = mPackageDetailResponse.getPackage() != null ? DateTimeUtil.convertPackageDateString(mPackageDetailResponse.getPackage().getStartDate()) : "";
                            setTextforItemInfor(holder, R.drawable.ic_calendar_purple,
                                    R.string.registration_date, registration_date.replace(" - ", "/"), false, false);
                        } else {
                            // Tài khoản chính
                            setTextforItemInfor(holder, R.drawable.ic_main_account,
                                    R.string.main_account, mSimInformation != null ? mSimInformation.getMainAcount() : "", false, false);
                        }
                        break;
                    case 21:
                        if (mIsNewCustomer) {
                            // Hạn sử dụng
                            String expiration_date = mPackageDetailResponse.getPackage() != null ? DateTimeUtil.convertPackageDateString(mPackageDetailResponse.getPackage().getEndDate()) : "";
                            setTextforItemInfor(holder, R.drawable.ic_calendar_purple,
                                    R.string.expiration_date, expiration_date.replace(" - ", "/"), true, false);
                        } else {
                            // Số SMS
                            setTextforItemInfor(holder, R.drawable.ic_sms,
                                    R.string.sms_number, mSimInformation != null ? mSimInformation.getSMS() : "", false, false);
                        }
                        break;
                }
                break;
            case TYPE_INFOR_BOTTOM:
                // Bottom rows are positions 6 and 16 in both layouts, plus 21 for new customers
                // and 22 for others.
                if (position == 6) {
                    // Số IMEI
                    setTextforItemBottomInfor(holder, R.drawable.ic_device_id,
                            R.string.device_id, item.getDeviceImei(), true);

                    // setTextforItemBottomInfor has just hidden the camera panel, so it is shown
                    // again here only when camera data exists.
                    if (arrayListTCDB != null) {
                        InforBottomHolder holderCam = (InforBottomHolder) holder;
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holderCam.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
                        // Prefetching as many items as there are cameras lets the nested list lay
                        // out all of them in one pass.
                        linearLayoutManager.setInitialPrefetchItemCount(arrayListTCDB.size());

                        // A fresh CameraAdapter is built over the same list on every bind of this
                        // row.
                        cameraAdapter = new CameraAdapter(arrayListTCDB, mContext, false);

                        holderCam.recyclerView.setLayoutManager(linearLayoutManager);
                        holderCam.recyclerView.setAdapter(cameraAdapter);
                        holderCam.recyclerView.setRecycledViewPool(viewPool);


                        holderCam.llLayoutCamera.setVisibility(View.VISIBLE);
                    }
                } else if (position == 16) {
                    // Tổng quãng đường
                    setTextforItemBottomInfor(holder, R.drawable.ic_kilometer,
                            R.string.kilometer, item.getTotalDistanceText(), true);
                } else if (position == 21) {
                    // Hạn sử dụng
                    if (mIsNewCustomer) {
                        // Position 21 is a bottom row only for new customers, so this branch shows
                        // their package end date formatted the same way as the start date.
                        String expiration_date = mPackageDetailResponse.getPackage() != null ? DateTimeUtil.convertPackageDateString(mPackageDetailResponse.getPackage().getEndDate()) : "";
                        setTextforItemBottomInfor(holder, R.drawable.ic_calendar_purple,
                                R.string.expiration_date, expiration_date.replace(" - ", "/"), true);
                    }
                } else if (position == 22) {
                    // GPRS
                    if (!mIsNewCustomer) {
                        // Position 22 exists only in the 25-row layout, so this shows the SIM GPRS
                        // value, or empty text when no SIM record is present.
                        setTextforItemBottomInfor(holder, R.drawable.ic_gprs,
                                R.string.GPRS_number, mSimInformation != null ? mSimInformation.getGPRS() : "", true);
                    }
                }
                break;
            case 6:
                // The listener is set again on each bind; on click, disableMultipleClick is called
                // on the button and the recharge callback runs only if one has been registered.
                ButtonHolder buttonHolder = (ButtonHolder) holder;
                buttonHolder.btnRecharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Common.disableMultipleClick(v);
                        if (mOnRechargeClickListener != null) {
                            mOnRechargeClickListener.onRechargeClick();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Logs the customer flag on every call, and RecyclerView calls this often.
        Log.d("MNEW", "" + mIsNewCustomer);
        // 22 rows (positions 0-21) for new customers, 25 rows (positions 0-24) otherwise; every
        // position rule below assumes these counts.
        return mIsNewCustomer ? 22 : 25;
    }

    @Override
    public int getItemViewType(int position) {

        if (mIsNewCustomer) {
            // New-customer layout: headers 0, 8, 18; bottom rows 6, 16 and the last position 21;
            // spacers 7, 17; info rows 1-5, 9-15, 19-20.
            if (position == 0 || position == 8 || position == 18) {
                return TYPE_HEADER;
            } else if (position == 6 || position == 16) {
                return TYPE_INFOR_BOTTOM;
            } else {
                if (position == 7 || position == 17) {
                    return TYPE_SPACE;
                } else {
                    // Here getItemCount() - 1 is 21, the package end date row.
                    if (position == getItemCount() - 1) {
                        return TYPE_INFOR_BOTTOM;
                    } else {
                        return TYPE_INFOR;
                    }
                }
            }
        } else {
            // Other customers: headers 0, 8, 18; bottom rows 6, 16, 22; spacers 7, 17, 23; the
            // recharge button at 24; info rows 1-5, 9-15, 19-21.
            if (position == 0 || position == 8 || position == 18) {
                return TYPE_HEADER;
            } else if (position == 6 || position == 16 || position == 22) {
                return TYPE_INFOR_BOTTOM;
            } else {
                if (position == 7 || position == 17 || position == 23) {
                    return TYPE_SPACE;
                } else {
                    // Here getItemCount() - 1 is 24, after the spacer at 23.
                    if (position == getItemCount() - 1) {
                        // Nút nạp tiền
                        return 6;
                    } else {
                        return TYPE_INFOR;
                    }
                }
            }
        }


    }

    /**
     * Holds the single title text that onBindViewHolder picks by position.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        private TextViewFont txtName;

        public HeaderHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.item_detail_header_text_name);
        }
    }

    public class InforHolder extends RecyclerView.ViewHolder {

        private TextViewFont txtName, txtInfor;
        private ImageView image;
        private LinearLayout divider, lnContainer;
        private Drawable defaultInforBackground;

        public InforHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.item_detail_infor_text_name);
            txtInfor = itemView.findViewById(R.id.item_detail_infor_text_infor);
            // Captured when the holder is created so setTextforItemInfor can restore it after the
            // phone row has replaced it with the selectable background.
            defaultInforBackground = txtInfor.getBackground();
            image = itemView.findViewById(R.id.item_detail_infor_image);
            divider = itemView.findViewById(R.id.divider);
            lnContainer = itemView.findViewById(R.id.item_detail_infor_container);
        }
    }

    /**
     * Besides icon and texts, carries the nested camera list and its container, which only the
     * IMEI row at position 6 makes visible.
     */
    public class InforBottomHolder extends RecyclerView.ViewHolder {

        private TextViewFont txtName, txtInfor;
        private ImageView image;
        private LinearLayout divider, lnContainer, llLayoutCamera;
        private RecyclerView recyclerView;

        public InforBottomHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.item_detail_infor_bottom_text_name);
            txtInfor = itemView.findViewById(R.id.item_detail_infor_bottom_text_infor);
            image = itemView.findViewById(R.id.item_detail_infor_bottom_image);
            divider = itemView.findViewById(R.id.divider);
            lnContainer = itemView.findViewById(R.id.item_detail_infor_bottom_container);
            llLayoutCamera = itemView.findViewById(R.id.ll_layout_camera);
            recyclerView = itemView.findViewById(R.id.rcv_camera_v1);

        }
    }

    /**
     * Binds nothing; its layout only adds a gap between sections.
     */
    public class SpaceHolder extends RecyclerView.ViewHolder {

        public SpaceHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the recharge control whose click onBindViewHolder forwards to OnRechargeClickListener.
     */
    public class ButtonHolder extends RecyclerView.ViewHolder {
        private TextViewFont btnRecharge;

        public ButtonHolder(View itemView) {
            super(itemView);
            btnRecharge = itemView.findViewById(R.id.item_sim_infor_button_recharge);
        }
    }


    /**
     * The holder must be an InforHolder, or the cast throws; background and click listener are
     * reset on every call so a recycled holder never keeps the phone row's tap action, and
     * isStatus chooses one text color for the status row and another for all others.
     */
    public void setTextforItemInfor(RecyclerView.ViewHolder holder, int imageFromId, int nameFrom,
                                    String infor, boolean hasDivider, boolean isStatus) {
        ((InforHolder) holder).image.setBackgroundResource(imageFromId);
        ((InforHolder) holder).txtName.setText(mContext.getResources().getString(nameFrom));
        ((InforHolder) holder).txtInfor.setText(infor);
        ((InforHolder) holder).txtInfor.setBackground(((InforHolder) holder).defaultInforBackground);
        ((InforHolder) holder).txtInfor.setOnClickListener(null);
        if (isStatus)
            ((InforHolder) holder).txtInfor.setTextColor(mContext.getResources().getColor(R.color.color_989BA3));
        else
            ((InforHolder) holder).txtInfor.setTextColor(mContext.getResources().getColor(R.color.color_172B47));
    }

    /**
     * The holder must be an InforBottomHolder; hiding the camera panel on every call means only
     * the IMEI row, which re-shows it after this call, ever displays it.
     */
    public void setTextforItemBottomInfor(RecyclerView.ViewHolder holder, int imageFromId, int nameFrom,
                                          String infor, boolean hasDivider) {
        ((InforBottomHolder) holder).image.setBackgroundResource(imageFromId);
        ((InforBottomHolder) holder).txtName.setText(mContext.getResources().getString(nameFrom));
        ((InforBottomHolder) holder).txtInfor.setText(infor);
        ((InforBottomHolder) holder).llLayoutCamera.setVisibility(View.GONE);
    }

    /**
     * May be set after the adapter is created, since the listener is read only when the button is
     * clicked.
     */
    public void setmOnRechargeClickListener(OnRechargeClickListener onRechargeClickListener) {
        this.mOnRechargeClickListener = onRechargeClickListener;
    }

    /**
     * Callback fired by the recharge button row at the last position of the 25-row layout.
     */
    public interface OnRechargeClickListener {
        void onRechargeClick();
    }
}
