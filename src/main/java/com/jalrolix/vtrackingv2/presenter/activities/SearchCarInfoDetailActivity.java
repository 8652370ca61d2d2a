/*
 * Shows the full record of one vehicle as an expandable list and lets the user bind a sim number
 * to its device. The vehicle arrives as JSON in the launching intent and is fetched again from the
 * server using the field that matches the current search type. addData then flattens headers, car
 * sub-headers and detail rows into one list that the adapter displays. The expand handlers remove
 * row groups from that list and put them back, using two lists of open titles to remember which
 * sections stay open. A successful sim binding triggers a fresh fetch, which rebuilds every row.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.CreateConnectionResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.ImeiConnectionRequest;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.VehicleInfoDetailResponse;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.VehicleInfor;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.VehicleInforDetailRequest;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.presenter.fragments.ConfirmRequestUnblockDialogFragment;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.SearchCarInforDetailAdapter;
import com.jalrolix.vtrackingv2.view.views.SearchCarInforView;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

//Class hiển thị thông tin chi tiết 1 xe tìm kiếm được
public class SearchCarInfoDetailActivity extends BaseActivity {
    /**
     * Created in getActivityView; setValue and every callback reach the toolbar, the list and the
     * no-data text through it, so it must exist before setValue runs.
     */
    private SearchCarInforView mSearchCarInforView;
    /**
     * Built over mMainList itself rather than a copy, so each change to mMainList followed by
     * notifyDataSetChanged is what redraws the screen.
     */
    private SearchCarInforDetailAdapter mSearchCarInforAdapter;
    /**
     * Flat list of every visible row, in display order; the group lists below are spliced into it
     * and removed from it as sections open and close.
     */
    private ArrayList<Menu> mMainList = new ArrayList<>();
    /**
     * Section headers with their separator entries, in fixed order: car 0, device 2, sim 4, sim
     * cable 6. Each header is followed by an entry built only from the value 1.
     */
    private ArrayList<Menu> mListHeader = new ArrayList<>();
    /**
     * The three car sub-headers (common information, fuel, sensor); they sit in mMainList only
     * while the car section is open.
     */
    private ArrayList<Menu> mListChildHeader = new ArrayList<>();
    private ArrayList<Menu> mListCommonInformation = new ArrayList<>();
    private ArrayList<Menu> mListFuel = new ArrayList<>();
    private ArrayList<Menu> mListSensor = new ArrayList<>();
    private ArrayList<Menu> mListDeviceInfor = new ArrayList<>();
    private ArrayList<Menu> mListSimInformation = new ArrayList<>();
    private ArrayList<Menu> mListSimCable = new ArrayList<>();
    private ArrayList<String> mExpandedMainList = new ArrayList<>();//Lưu lại các mụ parent đã mở
    private ArrayList<String> mExpandedChildList = new ArrayList<>();//Lưu lại các mụ child đã mở
    private int currentChildExpand = 0;
    /**
     * Localized section titles loaded in setValue. Rows are matched to sections by comparing their
     * text with these, so they must be loaded before addData or any click handler runs.
     */
    String carInformation, commonInformation, fuel, sensor, deviceInformation, simInformation, simcable;
    private int mPage = 1;
    private VehicleInfor mVehicleInfor;
    private ConfirmRequestUnblockDialogFragment mConfirmRequestUnblockDialogFragment;
    private EditTextFont mEditTextSim;//Field để nhập sim bó cáp

    /**
     * Intent extra key; its value is a VehicleInfor serialized with Gson.
     */
    public static final String KEY_VEHICLE_INFO = "vehicle_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration on the global bus is paired with the unregister in onDestroy, so the bus
        // keeps no reference to this activity once it is destroyed.
        super.onCreate(savedInstanceState);
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public View getActivityView() {
        // Keeps the view in a field as well as returning it, because the other methods use the
        // field.
        mSearchCarInforView = new SearchCarInforView(this);
        return mSearchCarInforView;
    }

    @Override
    public void setValue() {
        // The detail screen shows one fixed vehicle, so the search bar is hidden even though its
        // listeners are still set up below.
        mSearchCarInforView.hideSearchView();
        carInformation = getResources().getString(R.string.car_information);
        commonInformation = getResources().getString(R.string.common_information);
        fuel = getResources().getString(R.string.fuel);
        sensor = getResources().getString(R.string.sensor);
        deviceInformation = getResources().getString(R.string.device_information);
        simInformation = getResources().getString(R.string.sim_information);
        simcable = getResources().getString(R.string.sim_cable);

        // The adapter gets mMainList while it is still empty; rows appear only after addData fills
        // the list and calls notifyDataSetChanged.
        mSearchCarInforAdapter = new SearchCarInforDetailAdapter(SearchCarInfoDetailActivity.this, mMainList);
        mSearchCarInforView.getmRecyclerView().setAdapter(mSearchCarInforAdapter);
        mSearchCarInforView.getmCustomToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // Closes the screen and then dismisses any soft keyboard left open by the sim
                // cable input.
                SearchCarInfoDetailActivity.this.finish();
                ViewUtil.hideKeyboard(SearchCarInfoDetailActivity.this);
            }

            @Override
            public void onRightClick() {

            }
        });

        mSearchCarInforView.getmSearchView().setupButtonSelectType();
        mSearchCarInforView.getmSearchView().setListener(new CarSearchAutocompletedView.OnCarSearchListener() {
            @Override
            public void onItemClick(String numberSelected) {
                ViewUtil.hideKeyboard(SearchCarInfoDetailActivity.this);
            }

            @Override
            public void onExitClick() {

            }
        });

        // Handlers for taps on section headers, car sub-headers, the sim cable button and the
        // scroll requests; all of them change mMainList in place.
        mSearchCarInforAdapter.setOnItemClickListener(new SearchCarInforDetailAdapter.OnSearchCarInforClickListener() {
            @Override
            public void onExpandClick(int position) {
                // Collapsing removes only the tapped section's rows. Expanding removes every group
                // and rebuilds the open ones, because inserting at fixed offsets would land in the
                // wrong place once other groups have shifted the indices.
                if (mMainList.get(position).isExpand()) {
                    mMainList.get(position).setExpand(false);
                    // The car section also drops its sub-headers, but mExpandedChildList is kept,
                    // so reopening the car section brings back the sub-groups that were open
                    // before.
                    mExpandedMainList.remove(mMainList.get(position).getText());
                    if (mMainList.get(position).getText().equals(carInformation)) {
                        mMainList.removeAll(mListChildHeader);
                        mMainList.removeAll(mListCommonInformation);
                        mMainList.removeAll(mListFuel);
                        mMainList.removeAll(mListSensor);
                    } else if (mMainList.get(position).getText().equals(deviceInformation)) {
                        mMainList.removeAll(mListDeviceInfor);
                    } else if (mMainList.get(position).getText().equals(simInformation)) {
                        mMainList.removeAll(mListSimInformation);
                    } else if (mMainList.get(position).getText().equals(simcable)) {
                        mMainList.removeAll(mListSimCable);
                    }
                } else {
                    mMainList.get(position).setExpand(true);
                    mExpandedMainList.add(mMainList.get(position).getText());
                    // Clears every group first, leaving only the eight entries of mListHeader, so
                    // that rows are never inserted twice.
                    mMainList.removeAll(mListChildHeader);
                    mMainList.removeAll(mListCommonInformation);
                    mMainList.removeAll(mListFuel);
                    mMainList.removeAll(mListSensor);
                    mMainList.removeAll(mListDeviceInfor);
                    mMainList.removeAll(mListSimInformation);
                    mMainList.removeAll(mListSimCable);
                    // Walks the open titles in the order they were opened and looks up each
                    // header's current index inside the loop. Example after a car search: with car
                    // already open and device tapped, car reinserts its 3 sub-headers at 1 and the
                    // 9 common rows at 2, which moves the device header from 2 to 14, so its rows
                    // go in at 15.
                    for (int i = 0; i < mExpandedMainList.size(); i++) {
                        String string = mExpandedMainList.get(i);
                        int stringPosition = getMenuPosition(string);
                        if (string.equals(carInformation)) {
                            // The car header is always at index 0, so its sub-headers go straight
                            // in at 1 and need no position lookup.
                            mMainList.addAll(1, mListChildHeader);
                            for (int j = 0; j < mExpandedChildList.size(); j++) {
                                String childString = mExpandedChildList.get(j);
                                // Looked up again after each insertion, because the sub-group
                                // inserted before this one has shifted the later sub-headers down.
                                int childStringPosition = getMenuPosition(childString);
                                if (childString.equals(commonInformation)) {
                                    mMainList.addAll(childStringPosition + 1, mListCommonInformation);
                                    mMainList.get(childStringPosition + 1).setExpand(true);
                                } else if (childString.equals(fuel)) {
                                    currentChildExpand = 1;
                                    mMainList.addAll(childStringPosition + 1, mListFuel);
                                    mMainList.get(childStringPosition + 1).setExpand(true);
                                } else if (childString.equals(sensor)) {
                                    currentChildExpand = 2;
                                    mMainList.addAll(childStringPosition + 1, mListSensor);
                                    mMainList.get(childStringPosition + 1).setExpand(true);
                                }
                            }
                        } else if (string.equals(deviceInformation)) {
                            mMainList.addAll(stringPosition + 1, mListDeviceInfor);
                        } else if (string.equals(simInformation)) {
                            mMainList.addAll(stringPosition + 1, mListSimInformation);
                        } else {
                            mMainList.addAll(stringPosition + 1, mListSimCable);
                        }
                    }
                    // When the row now at the tapped index is the sim cable header, the list
                    // scrolls to the final entry, which comes right after the sim cable input row.
                    if (mMainList.get(position).getText().equals(simcable)) {
                        mSearchCarInforView.getmRecyclerView().smoothScrollToPosition(mMainList.size() - 1);
                    }
                }
                mSearchCarInforAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChildExpandClick(int position) {
                // Works like onExpandClick but only for the three car sub-groups; the top-level
                // sections are left where they are.
                if (mMainList.get(position).isExpand()) {
                    mMainList.get(position).setExpand(false);
                    mExpandedChildList.remove(mMainList.get(position).getText());
                    if (mMainList.get(position).getText().equals(commonInformation)) {
                        mMainList.removeAll(mListCommonInformation);
                    } else if (mMainList.get(position).getText().equals(fuel)) {
                        mMainList.removeAll(mListFuel);
                    } else {
                        mMainList.removeAll(mListSensor);
                    }
                    currentChildExpand = -1;
                } else {
                    mMainList.get(position).setExpand(true);
                    mExpandedChildList.add(mMainList.get(position).getText());
                    // Removes all three sub-groups, then reinserts each open one after looking up
                    // its header's current index, because an earlier sub-group shifts the ones
                    // below it.
                    mMainList.removeAll(mListCommonInformation);
                    mMainList.removeAll(mListFuel);
                    mMainList.removeAll(mListSensor);
                    for (int i = 0; i < mExpandedChildList.size(); i++) {
                        String string = mExpandedChildList.get(i);
                        int stringPosition = getMenuPosition(string);
                        // Skips titles whose sub-header row is not in the list, so no group is
                        // inserted at index 0.
                        if (stringPosition == -1) {
                            continue;
                        }
                        if (string.equals(commonInformation)) {
                            mMainList.addAll(stringPosition + 1, mListCommonInformation);
                            mMainList.get(stringPosition + 1).setExpand(true);
                        } else if (string.equals(fuel)) {
                            currentChildExpand = 1;
                            mMainList.addAll(stringPosition + 1, mListFuel);
                            mMainList.get(stringPosition + 1).setExpand(true);
                        } else if (string.equals(sensor)) {
                            currentChildExpand = 2;
                            mMainList.addAll(stringPosition + 1, mListSensor);
                            mMainList.get(stringPosition + 1).setExpand(true);
                        }
                    }
                }
                mSearchCarInforAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSimcableClick(int position) {
                // Reads the number straight from the input row's view holder at this adapter
                // position and keeps that field so it can be cleared once binding or reloading
                // succeeds.
                mEditTextSim = (EditTextFont) mSearchCarInforView.getmRecyclerView().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_search_car_infor_sim_number);
                String sim = mEditTextSim.getText().toString().trim();
                ViewUtil.hideKeyboard(SearchCarInfoDetailActivity.this);
                // After trimming: 10 or more characters are sent, none shows the required-field
                // alert, and 1 to 9 show the format alert. For example, "0901234" has 7 characters
                // and gets the format alert.
                if (sim.length() >= 10) {
                    apiSimCable(sim);
                } else if (sim.length() == 0){
                    ViewUtil.showAlertDialog(SearchCarInfoDetailActivity.this, getResources().getString(R.string.sim_cable_require));
                } else {
                    ViewUtil.showAlertDialog(SearchCarInfoDetailActivity.this, getResources().getString(R.string.sim_is_not_format_correct));
                }
            }

            @Override
            public void onScrollUp() {
                // Both scroll requests move to the final entry of the list.
                mSearchCarInforView.getmRecyclerView().smoothScrollToPosition(mMainList.size() - 1);
            }

            @Override
            public void onScrollDown() {
                mSearchCarInforView.getmRecyclerView().smoothScrollToPosition(mMainList.size() - 1);
            }
        });

        // With no extras, nothing is loaded and the list stays empty.
        if (getIntent().getExtras() != null) {
            // The vehicle from the intent supplies the search key for the fetch below. The fetch
            // result replaces it, and apiSimCable later reads the device code from that result.
            mVehicleInfor = new Gson().fromJson(getIntent().getStringExtra(KEY_VEHICLE_INFO), VehicleInfor.class);
            mSearchCarInforView.getmRecyclerView().setVisibility(View.VISIBLE);
            mSearchCarInforView.getmTextNodata().setVisibility(View.GONE);
            // The loader stays up until a callback of apiGetCarInfor hides it.
            ViewUtil.showProgressLoading(this, true);
            // Search type 0 searches by registration number and 1 by device code; any other value
            // searches by sim number.
            if (Common.CURRENT_SEARCH_TYPE == 0) {
                apiGetCarInfor(mVehicleInfor.getRegisterNo());
            } else if (Common.CURRENT_SEARCH_TYPE == 1) {
                apiGetCarInfor(mVehicleInfor.getDeviceCode());
            } else {
                apiGetCarInfor(mVehicleInfor.getSim());
            }
        }
    }

    /**
     * Returns the index of the first row whose trimmed text equals the trimmed title, skipping
     * rows with null text, or -1 when none matches. Headers are found by text, not by stored
     * indices, because their indices change whenever a group is inserted.
     */
    private int getMenuPosition(String childString) {
        for (int i = 0; i < mMainList.size(); i++) {
            if (mMainList.get(i).getText() != null && mMainList.get(i).getText().trim().equals(childString.trim())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @param vehicleInfor Dữ liệu data xe hiển thị ở các view
     */
    public void addData(VehicleInfor vehicleInfor) {
        // Exactly one of these flags ends up true, picking the section that opens first: device
        // for search type 1, sim for type 2, car for anything else.
        boolean carInfor = false;
        boolean deviceInfor = false;
        boolean simInfor = false;
        if (Common.CURRENT_SEARCH_TYPE == 1) {
            carInfor = false;
            deviceInfor = true;
            simInfor = false;
        } else if (Common.CURRENT_SEARCH_TYPE == 2) {
            carInfor = false;
            deviceInfor = false;
            simInfor = true;
        } else {
            carInfor = true;
            deviceInfor = false;
            simInfor = false;
        }
        // Clears every group list and both open-title lists, so each reload starts from a fresh
        // layout and forgets which sections the user had opened.
        mMainList.clear();
        mListHeader.clear();
        mListChildHeader.clear();
        mListCommonInformation.clear();
        mListFuel.clear();
        mListSensor.clear();
        mListDeviceInfor.clear();
        mListSimInformation.clear();
        mListSimCable.clear();
        mExpandedMainList.clear();
        mExpandedChildList.clear();
        //Mảng data của view
        //Header

        mListHeader.add(new Menu(carInformation, carInfor, 0));
        mListHeader.add(new Menu(1));
        mListChildHeader.add(new Menu(commonInformation, false, 3, carInformation));
        // Detail rows carry an icon, a label resource, a value, a flag that is true only on the
        // last row of each group, and the titles of the group they belong to.
        mListCommonInformation.add(new Menu(R.drawable.ic_car_license, R.string.car_license, vehicleInfor.getRegisterNo(), false, 2, commonInformation, carInformation));
        mListCommonInformation.add(new Menu(R.drawable.ic_driver, R.string.driver, vehicleInfor.getDriverName(), false, 2, commonInformation, carInformation));
        mListCommonInformation.add(new Menu(R.drawable.ic_vehicle_status, R.string.car_status, vehicleInfor.getVehicleState(), false, 2, commonInformation, carInformation));
        // The number is followed by a space and the localized speed unit; a max speed of 80
        // becomes "80" plus the unit text.
        mListCommonInformation.add(new Menu(R.drawable.ic_max_speed, R.string.max_speed_in_system, vehicleInfor.getMaxSpeed() + " " + getResources().getString(R.string.kmh), false, 2, commonInformation, carInformation));
        // These getters return string resource ids, so the shown value is a localized text looked
        // up through getResources.
        mListCommonInformation.add(new Menu(R.drawable.ic_camera_purple, R.string.camera, getResources().getString(vehicleInfor.getHasCamera()), false, 2, commonInformation, carInformation));
        mListCommonInformation.add(new Menu(R.drawable.ic_change_password, R.string.electric_lock, getResources().getString(vehicleInfor.getHasSpeedDoMeter()), false, 2, commonInformation, carInformation));
        mListCommonInformation.add(new Menu(R.drawable.ic_purpose_use, R.string.purpose_use, vehicleInfor.getUseType(), false, 2, commonInformation, carInformation));
        mListCommonInformation.add(new Menu(R.drawable.ic_pulses, R.string.pulses, vehicleInfor.getPulsesPerKm() + "", false, 2, commonInformation, carInformation));
        mListCommonInformation.add(new Menu(R.drawable.ic_transport_type, R.string.vehicle_type, vehicleInfor.getTransportTypeName(), true, 2, commonInformation, carInformation));
        mListChildHeader.add(new Menu(fuel, false, 3, carInformation));
        mListFuel.add(new Menu(R.drawable.ic_fuel_calib_red, R.string.max_fuel, vehicleInfor.getMaxFuel() + "", false, 2, fuel, carInformation));
        mListFuel.add(new Menu(R.drawable.ic_fuel_calib_green, R.string.normal_fuel, vehicleInfor.getNormFuel() + "", false, 2, fuel, carInformation));
        mListFuel.add(new Menu(R.drawable.ic_fuel_calib_blue, R.string.min_fuel, vehicleInfor.getMinFuel() + "", true, 2, fuel, carInformation));
        mListChildHeader.add(new Menu(sensor, false, 3, carInformation));
        mListSensor.add(new Menu(R.drawable.ic_fuel_calib, R.string.sensor_fuel, "" + getResources().getString(vehicleInfor.getHasSensorFuel()), false, 2, sensor, carInformation));
        mListSensor.add(new Menu(R.drawable.ic_sensor_air, R.string.sensor_air, getResources().getString(vehicleInfor.getHasSensorAir()), false, 2, sensor, carInformation));
        mListSensor.add(new Menu(R.drawable.ic_sensor_sos, R.string.sensor_sos, getResources().getString(vehicleInfor.getHasSosWarning()), false, 2, sensor, carInformation));
        mListSensor.add(new Menu(R.drawable.ic_sensor_fuel_type, R.string.sensor_fuel_type, getResources().getString(vehicleInfor.getFuelSensorType()), false, 2, sensor, carInformation));
        mListSensor.add(new Menu(R.drawable.ic_sensor_fuel_reveser, R.string.reveser_fuel_signal, "" + getResources().getString(vehicleInfor.getOppositeFuel()), false, 2, sensor, carInformation));
        mListSensor.add(new Menu(R.drawable.ic_door, R.string.reveser_door_signal, getResources().getString(vehicleInfor.getOppositeDoor()), true, 2, sensor, carInformation));
        mListHeader.add(new Menu(deviceInformation, deviceInfor, 0));
        mListHeader.add(new Menu(1));
        mListDeviceInfor.add(new Menu(R.drawable.ic_imei, R.string.imei, vehicleInfor.getDeviceCode(), false, 2, deviceInformation, true));
        mListDeviceInfor.add(new Menu(R.drawable.ic_firmware, R.string.firmware, vehicleInfor.getFirmware(), false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_sd_card, R.string.sd_card_status, vehicleInfor.getSDCardState() + "", false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_sd_card, R.string.sd_card_memory, vehicleInfor.getSDCardCapacity() + "", false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_driver, R.string.current_driver, vehicleInfor.getCurrentDriver(), false, 2, deviceInformation));
        // The server IP and the port are shown on two lines, split by a slash and a line break.
        mListDeviceInfor.add(new Menu(R.drawable.ic_ip_port, R.string.ip_port, vehicleInfor.getIPServer() + "/\n" + vehicleInfor.getPortServer(), false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_car_license, R.string.device_license, vehicleInfor.getDRegisterNo(), false, 2, deviceInformation));
        // The speed unit is added only when the device speed text is neither null nor empty;
        // otherwise the value is left blank, so the unit never appears without a number.
        if (vehicleInfor.getDMaxSpeedString() != null && !"".equals(vehicleInfor.getDMaxSpeedString())) {
            mListDeviceInfor.add(new Menu(R.drawable.ic_max_speed, R.string.device_max_speed, vehicleInfor.getDMaxSpeedString() + " " + getResources().getString(R.string.kmh), false, 2, deviceInformation));
        } else {
            mListDeviceInfor.add(new Menu(R.drawable.ic_max_speed, R.string.device_max_speed, "", false, 2, deviceInformation));
        }
        mListDeviceInfor.add(new Menu(R.drawable.ic_frequency, R.string.frequency_when_running, vehicleInfor.getRunningCycle(), false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_frequency, R.string.frequency_when_stop, vehicleInfor.getStopCycle(), false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_warning_no_background, R.string.warning, getResources().getString(vehicleInfor.getAlarm()), false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_max_speed, R.string.speed_type, vehicleInfor.getSpeedMode() + "", false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_pulses, R.string.pulses, vehicleInfor.getPulseKm() + "", false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_clock_blue, R.string.time_driving_continous, vehicleInfor.getMaxContiDrivingTime() + "", false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_clock_blue, R.string.time_driving_in_a_day, vehicleInfor.getMaxDailyDrivingTime() + "", false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_sensor_fuel_reveser, R.string.reveser_electric_signal, getResources().getString(vehicleInfor.getPositiveIgnition()), false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_door, R.string.reveser_door_signal, getResources().getString(vehicleInfor.getPositiveDoor()) + "", false, 2, deviceInformation));
        // Vehicles with a camera get two extra capture-cycle rows, so the flag marking the last
        // row moves from the access password to the off-capture row.
        if (vehicleInfor.isHasCamera()) {
            mListDeviceInfor.add(new Menu(R.drawable.ic_change_password, R.string.access_pass, vehicleInfor.getAdminPass(), false, 2, deviceInformation));
            mListDeviceInfor.add(new Menu(R.drawable.ic_frequency, R.string.on_capture, vehicleInfor.getOnCaptureCycle(), false, 2, deviceInformation));
            mListDeviceInfor.add(new Menu(R.drawable.ic_frequency, R.string.off_capture, vehicleInfor.getOffCaptureCycle(), true, 2, deviceInformation));
        } else {
            mListDeviceInfor.add(new Menu(R.drawable.ic_change_password, R.string.access_pass, vehicleInfor.getAdminPass(), true, 2, deviceInformation));
        }
        mListHeader.add(new Menu(simInformation, simInfor, 0));
        mListHeader.add(new Menu(1));
        mListSimInformation.add(new Menu(R.drawable.ic_sim_green, R.string.sim, vehicleInfor.getSim() + "", false, 2, simInformation, true));
        mListSimInformation.add(new Menu(R.drawable.ic_package, R.string.pack_of_data, vehicleInfor.getSimService() + "", false, 2, simInformation));
        mListSimInformation.add(new Menu(R.drawable.ic_block_status, R.string.block_status, getResources().getString(vehicleInfor.getSimActStatus()), false, 2, simInformation));
        mListSimInformation.add(new Menu(R.drawable.ic_activation_date, R.string.activation_date, vehicleInfor.getActiveDate() + "", false, 2, simInformation));
        mListSimInformation.add(new Menu(R.drawable.ic_activation_date, R.string.expiration_date, vehicleInfor.getExpirationDate() + "", false, 2, simInformation));
        mListSimInformation.add(new Menu(R.drawable.ic_account_money, R.string.account_money, vehicleInfor.getSimAccountMoney() + "", false, 2, simInformation));
        mListSimInformation.add(new Menu(R.drawable.ic_account_data, R.string.account_data, vehicleInfor.getSimAccountData() + "", false, 2, simInformation));
        mListSimInformation.add(new Menu(R.drawable.ic_sms, R.string.sms_free, vehicleInfor.getSimSMSFree() + "", true, 2, simInformation));
        mListHeader.add(new Menu(simcable, false, 0));
        // The sim cable group holds just the input row, built from its title and the integer 4.
        mListSimCable.add(new Menu(simcable, 4));
        mListHeader.add(new Menu(1));

        // Starts with only the headers and then opens one section. For a car search, the
        // sub-headers go in at 1, common information is marked open and its 9 rows go in at 2.
        // Device rows go in at 3 and sim rows at 5, which in each case is right after the header
        // at 2 or 4.
        mMainList.addAll(mListHeader);
        if (carInfor) {
            mMainList.addAll(1, mListChildHeader);
            // Index 1 now holds the common information sub-header, whose open state matches the
            // rows inserted beneath it.
            mMainList.get(1).setExpand(true);
            mExpandedMainList.add(carInformation);
            mExpandedChildList.add(commonInformation);
            mMainList.addAll(2, mListCommonInformation);
        } else if (deviceInfor) {
            mExpandedMainList.add(deviceInformation);
            mMainList.addAll(3, mListDeviceInfor);
        } else {
            mExpandedMainList.add(simInformation);
            mMainList.addAll(5, mListSimInformation);
        }
        mSearchCarInforAdapter.notifyDataSetChanged();
    }

    /**
     * API Lấy thông tin chi tiết của xe theo RegisterNumber, Imei, hoặc số điện thoại sim
     **/
    private void apiGetCarInfor(String searchValue) {
        // The request carries the access token, the search value and Common.CURRENT_SEARCH_TYPE,
        // which tells the server which field the value belongs to.
        VehicleInforDetailRequest searchCarInforRequest = new VehicleInforDetailRequest(AccountManager.getAccessToken(), searchValue, Common.CURRENT_SEARCH_TYPE);
        String requestString = new Gson().toJson(searchCarInforRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestString);
        Call<VehicleInfoDetailResponse> apiGetCarInfor = BaseRequest.primaryEndPointVTracking().getCarInforDetail(requestBody);

        // Retrofit on Android delivers these callbacks on the main thread, so views can be updated
        // in them directly.
        apiGetCarInfor.enqueue(new AppCallback<VehicleInfoDetailResponse>(SearchCarInfoDetailActivity.this) {
            @Override
            public void onResponse(Call<VehicleInfoDetailResponse> call, Response<VehicleInfoDetailResponse> response) {
                super.onResponse(call, response);
                // The screen is left alone once the activity is closing.
                if (SearchCarInfoDetailActivity.this.isFinishing()) {
                    return;
                }
                ViewUtil.showProgressLoading(SearchCarInfoDetailActivity.this, false);

                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getTransportDetails() != null) {
                        // Clears the sim input after a reload, such as the one that follows a
                        // successful binding.
                        if (mEditTextSim != null)
                            mEditTextSim.setText("");
                        // The fresh record replaces the intent's copy, so later sim bindings and
                        // reloads use the server's current values.
                        mVehicleInfor = response.body().getTransportDetails();
                        addData(mVehicleInfor);
                        mSearchCarInforView.getmTextNodata().setVisibility(View.GONE);
                        mSearchCarInforView.getmRecyclerView().setVisibility(View.VISIBLE);
                    } else {
                        mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
                        mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
                    }
                }else {
                    mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
                    mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<VehicleInfoDetailResponse> call, Throwable t) {
                super.onFailure(call,t);
                ViewUtil.showProgressLoading(SearchCarInfoDetailActivity.this, false);
                if (SearchCarInfoDetailActivity.this.isFinishing()) {
                    return;
                }
                mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
                mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Binds the entered sim number to the device code of the vehicle currently shown, then
     * refreshes the details.
     */
    private void apiSimCable(String simNumber) {
        ViewUtil.showProgressLoading(this, true);
        ImeiConnectionRequest imeiConnectionRequest = new ImeiConnectionRequest(mVehicleInfor.getDeviceCode(), simNumber, AccountManager.getAccessToken());
        String requestString = new Gson().toJson(imeiConnectionRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestString);
        Call<CreateConnectionResponse> createConnectionByImeiApi = BaseRequest.primaryEndPointVTracking().createConnectionByImei(requestBody);
        createConnectionByImeiApi.enqueue(new AppCallback<CreateConnectionResponse>(SearchCarInfoDetailActivity.this) {
            @Override
            public void onResponse(Call<CreateConnectionResponse> call, Response<CreateConnectionResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Counts as success only when the error code is 200 and the result code is 0;
                    // anything else shows the server's message, or a generic failure text when
                    // that message is empty.
                    if (response.body().getErrorCode() == 200 && response.body().getResultCode() == 0) {
                        ViewUtil.showAlertDialog(SearchCarInfoDetailActivity.this, response.body().getMessage());
                        // The loader is not hidden here; it stays up through the follow-up fetch,
                        // and that fetch's callback hides it.
                        mEditTextSim.setText("");
                        if (Common.CURRENT_SEARCH_TYPE == 0) {
                            apiGetCarInfor(mVehicleInfor.getRegisterNo());
                        } else if (Common.CURRENT_SEARCH_TYPE == 1) {
                            apiGetCarInfor(mVehicleInfor.getDeviceCode());
                        } else {
                            // For sim searches the reload uses the newly entered number rather
                            // than the sim from the earlier record.
                            apiGetCarInfor(simNumber);
                        }
                    } else {
                        ViewUtil.showProgressLoading(SearchCarInfoDetailActivity.this, false);
                        if (response.body().getMessage().length() > 0) {
                            ViewUtil.showAlertDialog(SearchCarInfoDetailActivity.this, response.body().getMessage());
                        } else {
                            ViewUtil.showAlertDialog(SearchCarInfoDetailActivity.this, getResources().getString(R.string.sim_cable_fail));
                        }
                    }
                } else {
                    ViewUtil.showProgressLoading(SearchCarInfoDetailActivity.this, false);
                    ViewUtil.showAlertDialog(SearchCarInfoDetailActivity.this, getResources().getString(R.string.sim_cable_fail));
                }
            }

            @Override
            public void onFailure(Call<CreateConnectionResponse> call, Throwable t) {
                if (SearchCarInfoDetailActivity.this.isFinishing()) {
                    return;
                }
                ViewUtil.showProgressLoading(SearchCarInfoDetailActivity.this, false);
                // A failed call shows the no-network dialog when the device is offline and the
                // generic binding failure alert otherwise.
                if (!NetworkUtil.isNetworkConnected(SearchCarInfoDetailActivity.this)) {
                    ViewUtil.showNetWorkAlertDialog(SearchCarInfoDetailActivity.this);
                } else {
                    ViewUtil.showAlertDialog(SearchCarInfoDetailActivity.this, getResources().getString(R.string.sim_cable_fail));
                }
            }
        });
    }
}
