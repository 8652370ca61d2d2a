/*
 * Shows one vehicle's details as a single flat, expandable list and lets the user link a SIM
 * number to the vehicle's device. configureDataIfNeed parses the vehicle JSON from the arguments,
 * picks a lookup key by Common.CURRENT_SEARCH_TYPE and calls apiGetCarInfor. A successful reply
 * goes to addData, which rebuilds every row group and opens one section by default. Expand and
 * collapse clicks edit mMainList in place, driven by the titles kept in mExpandedMainList and
 * mExpandedChildList, with getMenuPosition finding where rows go. A valid SIM entry goes through
 * apiSimCable, which on success reloads the details through apiGetCarInfor; outcomes are shown
 * with showPopupResult.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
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

/**
 * configureDataIfNeed must run after getFragmentView because it uses mSearchCarInforView. addData
 * and every click handler rely on the section titles it loads.
 */
public class SearchCarInforDetailFragment extends BaseFragment {
    private VehicleInfor mVehicleInfor;
    /**
     * Flat list the adapter is built on. It starts as the header entries and grows or shrinks as
     * row groups are inserted after their header and removed again.
     */
    private ArrayList<Menu> mMainList = new ArrayList<>();
    /**
     * Fixed order of top-level entries before anything is expanded: car header at 0, device at 2,
     * SIM at 4 and SIM cable at 6, each followed by a Menu(1) entry.
     */
    private ArrayList<Menu> mListHeader = new ArrayList<>();
    /**
     * The three car child headers (common, fuel, sensor). They are in mMainList only while the car
     * header is expanded.
     */
    private ArrayList<Menu> mListChildHeader = new ArrayList<>();
    /**
     * Row groups are kept apart from mMainList so they can be taken out with removeAll and
     * inserted again after their header. addData refills each of them.
     */
    private ArrayList<Menu> mListCommonInformation = new ArrayList<>();
    private ArrayList<Menu> mListFuel = new ArrayList<>();
    private ArrayList<Menu> mListSensor = new ArrayList<>();
    private ArrayList<Menu> mListDeviceInfor = new ArrayList<>();
    private ArrayList<Menu> mListSimInformation = new ArrayList<>();
    private ArrayList<Menu> mListSimCable = new ArrayList<>();
    private SearchCarInforDetailAdapter mSearchCarInforAdapter;
    private SearchCarInforView mSearchCarInforView;
    // list header
    String carInformation;
    /**
     * Localized section titles, set in configureDataIfNeed. They double as keys for the expansion
     * state, so two sections with the same title text would be confused by getMenuPosition and the
     * equals checks.
     */
    String deviceInformation;
    String simInformation;
    String simcable;
    // list child header
    String commonInformation;
    String fuel;
    String sensor;
    /**
     * Overwritten on every showPopupResult call.
     */
    private ConfirmRequestUnblockDialogFragment mConfirmRequestUnblockDialogFragment;
    private int mPage =1;
    /**
     * Titles of the expanded top-level sections, in the order they were opened. Each expand click
     * replays them in that order to rebuild the list. A title is added once per expand and removed
     * by its first occurrence on collapse.
     */
    private ArrayList<String> mExpandedMainList = new ArrayList<>();
    /**
     * Titles of the expanded car child sections. They are kept while the car section is collapsed,
     * so reopening it restores the same open children.
     */
    private ArrayList<String> mExpandedChildList = new ArrayList<>();

    private int currentChildExpand = 0;

    /**
     * Argument key holding the vehicle as a JSON string, read back with Gson in
     * configureDataIfNeed.
     */
    public static final String KEY_VEHICLE_INFO = "vehicle_info";
    /**
     * SIM input field last read by onSimcableClick. It stays null until the SIM cable button is
     * first tapped, which is why the reload path checks it before clearing.
     */
    private EditTextFont mEditTextSim;

    /**
     * Expects the VehicleInfor serialized to JSON. The string is only parsed later, in
     * configureDataIfNeed, so a malformed value throws there rather than here.
     */
    public static SearchCarInforDetailFragment newInstance(String vehicleInfor) {
        SearchCarInforDetailFragment fragment = new SearchCarInforDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_VEHICLE_INFO, vehicleInfor);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View getFragmentView() {
        // Creates a new view on each call. mSearchCarInforView always points at the latest one,
        // which configureDataIfNeed and the network callbacks then use.
        mSearchCarInforView = new SearchCarInforView(getContext());
        return mSearchCarInforView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime, not just while visible; the matching
        // unregister is in onDestroy.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void configureDataIfNeed() {
        // The search widget is hidden here but is still configured below.
        mSearchCarInforView.hideSearchView();

        carInformation = getResources().getString(R.string.car_information);
        commonInformation = getResources().getString(R.string.common_information);
        fuel = getResources().getString(R.string.fuel);
        sensor = getResources().getString(R.string.sensor);
        deviceInformation = getResources().getString(R.string.device_information);
        simInformation = getResources().getString(R.string.sim_information);
        simcable = getResources().getString(R.string.sim_cable);

        // Built on mMainList; every change made to that list below is followed by
        // notifyDataSetChanged.
        mSearchCarInforAdapter = new SearchCarInforDetailAdapter(getContext(), mMainList);

        mSearchCarInforView.getmRecyclerView().setAdapter(mSearchCarInforAdapter);
        mSearchCarInforView.getmCustomToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // Leaves this screen and closes any keyboard left open by the SIM input.
                getFragmentManager().popBackStack();
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onRightClick() {

            }
        });
        mSearchCarInforView.getmSearchView().setupButtonSelectType();
        mSearchCarInforView.getmSearchView().setListener(new CarSearchAutocompletedView.OnCarSearchListener() {
            @Override
            public void onItemClick(String query) {
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onExitClick() {

            }
        });
        mSearchCarInforAdapter.setOnItemClickListener(new SearchCarInforDetailAdapter.OnSearchCarInforClickListener() {
            @Override
            public void onExpandClick(int position) {
                // Collapse removes only the clicked section's rows; for the car header that means
                // its child headers and all three child row groups. Child titles stay in
                // mExpandedChildList.
                if (mMainList.get(position).isExpand()) {
                    mMainList.get(position).setExpand(false);
                    // remove from the list of expanded headers
                    mExpandedMainList.remove(mMainList.get(position).getText());
                    if (mMainList.get(position).getText().equals(carInformation)){
                        mMainList.removeAll(mListChildHeader);
                        mMainList.removeAll(mListCommonInformation);
                        mMainList.removeAll(mListFuel);
                        mMainList.removeAll(mListSensor);
                    } else if (mMainList.get(position).getText().equals(deviceInformation)){
                        mMainList.removeAll(mListDeviceInfor);
                    } else if (mMainList.get(position).getText().equals(simInformation)){
                        mMainList.removeAll(mListSimInformation);
                    } else if (mMainList.get(position).getText().equals(simcable)){
                        mMainList.removeAll(mListSimCable);
                    }

                } else {
                    // Expand does not insert just one group. Every group is removed, then
                    // re-inserted for each title in mExpandedMainList, taking indices from the
                    // current list each time. Example: with car and device open, the car header is
                    // at 0 and the child headers at 1 to 3, followed by any open child rows. The
                    // device rows then go after whatever index the device header has reached by
                    // then.
                    mMainList.get(position).setExpand(true);
                    // add vao danh sach da duoc mo ra
                    mExpandedMainList.add(mMainList.get(position).getText());
                    // Removing first keeps a group from appearing twice when the replay below
                    // inserts it again.
                    mMainList.removeAll(mListChildHeader);
                    mMainList.removeAll(mListCommonInformation);
                    mMainList.removeAll(mListFuel);
                    mMainList.removeAll(mListSensor);
                    mMainList.removeAll(mListDeviceInfor);
                    mMainList.removeAll(mListSimInformation);
                    mMainList.removeAll(mListSimCable);
                    for (int i = 0 ; i< mExpandedMainList.size(); i++){
                        String tempExpand = mExpandedMainList.get(i);
                        // Looked up before this iteration inserts anything, so the index reflects
                        // rows added by earlier iterations only.
                        int position2 = getMenuPosition(tempExpand);
                        if (tempExpand.equals(carInformation)){
                            // The car header is always first, so its child headers go straight to
                            // index 1.
                            mMainList.addAll(1, mListChildHeader);
                            for (int j = 0 ; j< mExpandedChildList.size(); j++) {
                                String tempExpandedChild = mExpandedChildList.get(j);
                                // Searched after the child headers were inserted, so the index
                                // includes them; the rows go right below the matching child
                                // header.
                                int position3 = getMenuPosition(tempExpandedChild);

                                if (tempExpandedChild.equals(commonInformation)){
                                    mMainList.addAll(position3 + 1, mListCommonInformation);
                                    mMainList.get(position3 + 1).setExpand(true);
                                } else if (tempExpandedChild.equals(fuel)){
                                    currentChildExpand = 1;
                                    mMainList.addAll(position3 + 1, mListFuel);
                                    mMainList.get(position3 + 1).setExpand(true);
                                } else if (tempExpandedChild.equals(sensor)){
                                    currentChildExpand = 2;
                                    mMainList.addAll(position3 + 1, mListSensor);
                                    mMainList.get(position3 + 1).setExpand(true);
                                }
                            }
                        } else if (tempExpand.equals(deviceInformation)){
                            mMainList.addAll(position2 + 1, mListDeviceInfor);
                        }else if (tempExpand.equals(simInformation)){
                            mMainList.addAll(position2 + 1, mListSimInformation);
                        }else{
                            mMainList.addAll(position2 + 1, mListSimCable);
                        }

                    }
                }
                // A full refresh is used because several groups may have moved.
                mSearchCarInforAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChildExpandClick(int position) {
                // Collapsing a car child removes only that child's rows. Any title other than
                // common or fuel is treated as sensor.
                if (mMainList.get(position).isExpand()) {
                    mMainList.get(position).setExpand(false);
                    // remove from the list of expanded child headers
                    mExpandedChildList.remove(mMainList.get(position).getText());

                    if (mMainList.get(position).getText().equals(commonInformation)){
                        mMainList.removeAll(mListCommonInformation);
                    }
                    else if (mMainList.get(position).getText().equals(fuel)){
                        mMainList.removeAll(mListFuel);
                    } else{
                        mMainList.removeAll(mListSensor);
                    }
                    currentChildExpand = -1;
                } else {
                    // Expanding a car child clears the three child row groups and rebuilds them
                    // from mExpandedChildList, the same remove-then-replay pattern as the
                    // top-level click.
                    mMainList.get(position).setExpand(true);
                    mExpandedChildList.add(mMainList.get(position).getText());

                    mMainList.removeAll(mListCommonInformation);
                    mMainList.removeAll(mListFuel);
                    mMainList.removeAll(mListSensor);
                    for (int i = 0 ; i< mExpandedChildList.size(); i++){
                        String tempExpandedChild = mExpandedChildList.get(i);
                        int position3 = getMenuPosition(tempExpandedChild);
                        // Skips a title whose header is not in the list; otherwise -1 + 1 would
                        // insert the rows at index 0.
                        if (position3 == -1){
                            continue;
                        }
                        if (tempExpandedChild.equals(commonInformation)){
                            mMainList.addAll(position3 + 1, mListCommonInformation);
                            mMainList.get(position3 + 1).setExpand(true);
                        } else if (tempExpandedChild.equals(fuel)){
                            currentChildExpand = 1;
                            mMainList.addAll(position3 + 1, mListFuel);
                            mMainList.get(position3 + 1).setExpand(true);
                        } else if (tempExpandedChild.equals(sensor)){
                            currentChildExpand = 2;
                            mMainList.addAll(position3 + 1, mListSensor);
                            mMainList.get(position3 + 1).setExpand(true);
                        }
                    }
                }
                mSearchCarInforAdapter.notifyDataSetChanged();

            }

            @Override
            public void onSimcableClick(int position) {
                // Reads the input through the row's current view holder, so the row at this
                // position has to be laid out on screen when tapped.
                mEditTextSim = (EditTextFont) mSearchCarInforView.getmRecyclerView().findViewHolderForAdapterPosition(position)
                        .itemView.findViewById(R.id.item_search_car_infor_sim_number);
                String simNumber = mEditTextSim.getText().toString().trim();

                // Only the trimmed length is checked: 10 or more characters calls the server, 0
                // asks for input, and 1 to 9 reports a bad format. Example: "0912345" has 7
                // characters and gets the format message.
                if (simNumber.length() >= 10) {
                    apiSimCable(simNumber);
                } else if (simNumber.length() == 0) {
                    showPopupResult(getResources().getString(R.string.announcement),getResources().getString(R.string.sim_cable_require),0);
                } else {
                    showPopupResult(getResources().getString(R.string.announcement),getResources().getString(R.string.sim_is_not_format_correct),0);
                }
            }

            @Override
            public void onScrollUp() {
                // Both scroll handlers move to the last entry of mMainList.
                mSearchCarInforView.getmRecyclerView().smoothScrollToPosition(mMainList.size() - 1);

            }

            @Override
            public void onScrollDown() {
                mSearchCarInforView.getmRecyclerView().smoothScrollToPosition(mMainList.size() - 1);

            }
        });

        // Without arguments nothing is requested and the list stays empty. The lookup key follows
        // Common.CURRENT_SEARCH_TYPE: 0 uses the registration number, 1 the device code and any
        // other value the user phone.
        if (getArguments() != null) {
            mVehicleInfor = new Gson().fromJson(getArguments().getString(KEY_VEHICLE_INFO), VehicleInfor.class);
            mSearchCarInforView.getmRecyclerView().setVisibility(View.VISIBLE);
            mSearchCarInforView.getmTextNodata().setVisibility(View.GONE);
            // Progress stays up until one of the apiGetCarInfor callbacks hides it.
            ViewUtil.showProgressLoading(SearchCarInforDetailFragment.this, true);
            if (Common.CURRENT_SEARCH_TYPE == 0) {
                this.apiGetCarInfor(mVehicleInfor.getRegisterNo());
            } else if (Common.CURRENT_SEARCH_TYPE == 1){
                this.apiGetCarInfor(mVehicleInfor.getDeviceCode());
            } else {
                this.apiGetCarInfor(mVehicleInfor.getUserPhone());
            }
        }
    }

    /**
     * Scans mMainList linearly for the first entry whose trimmed text equals the trimmed argument.
     * Entries with null text are skipped, and -1 means not found. Callers add 1 to get the insert
     * index right below the header. text must not be null.
     */
    private int getMenuPosition(String text){
        for (int i =0 ; i< mMainList.size(); i++){
            if (mMainList.get(i).getText() != null && mMainList.get(i).getText().trim().equals(text.trim())){
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds everything from one vehicle. All groups and both expansion lists are cleared first,
     * so a reload drops whatever the user had opened and returns to the default for the search
     * type. Type 1 opens device info, type 2 opens SIM info, and any other value opens car info
     * with its common child.
     */
    public void addData(VehicleInfor vehicleInfor) {
        boolean isVisibleCarInfor;
        boolean isVisibleDeviceInfor;
        boolean isVisibleSimInfor;
        if (Common.CURRENT_SEARCH_TYPE == 1){
            isVisibleCarInfor = false;
            isVisibleDeviceInfor = true;
            isVisibleSimInfor = false;
        }else if (Common.CURRENT_SEARCH_TYPE == 2){
            isVisibleCarInfor = false;
            isVisibleDeviceInfor = false;
            isVisibleSimInfor = true;
        }else{
            isVisibleCarInfor = true;
            isVisibleDeviceInfor = false;
            isVisibleSimInfor = false;
        }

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
        // list header
        mListHeader.add(new Menu(carInformation,isVisibleCarInfor, 0));
        mListHeader.add(new Menu(1));
        // list child header
        mListChildHeader.add(new Menu(commonInformation, false, 3, carInformation));
        // Each row names its child title and the car title. In every group, the last row is the
        // only one built with true as the fourth argument: vehicle type here, min fuel, the door
        // signal, off capture or access password on the device side, and SMS free for SIM.
        mListCommonInformation.add(new Menu(R.drawable.ic_car_license, R.string.car_license, vehicleInfor.getRegisterNo(), false, 2, commonInformation, carInformation));
        mListCommonInformation.add(new Menu(R.drawable.ic_driver, R.string.driver, vehicleInfor.getDriverName(), false, 2, commonInformation, carInformation));
        mListCommonInformation.add(new Menu(R.drawable.ic_vehicle_status, R.string.car_status, vehicleInfor.getVehicleState(), false, 2, commonInformation, carInformation));
        // The speed gets a space and the km/h unit text appended, e.g. 80 becomes "80 " followed
        // by the unit.
        mListCommonInformation.add(new Menu(R.drawable.ic_max_speed, R.string.max_speed_in_system, String.valueOf(vehicleInfor.getMaxSpeed()) + " " + getResources().getString(R.string.kmh), false, 2, commonInformation, carInformation));
        // These getters return string resource ids, which are resolved to text here; the same
        // holds for the other getResources().getString calls on vehicle getters.
        mListCommonInformation.add(new Menu(R.drawable.ic_camera_purple, R.string.camera, getResources().getString(vehicleInfor.getHasCamera()), false, 2, commonInformation, carInformation));
        mListCommonInformation.add(new Menu(R.drawable.ic_change_password, R.string.electric_lock, getResources().getString(vehicleInfor.getHasSpeedDoMeter()), false, 2, commonInformation, carInformation));
        mListCommonInformation.add(new Menu(R.drawable.ic_purpose_use, R.string.purpose_use, vehicleInfor.getUseType(), false, 2, commonInformation, carInformation));
        mListCommonInformation.add(new Menu(R.drawable.ic_pulses, R.string.pulses, "" + vehicleInfor.getPulsesPerKm(), false, 2, commonInformation, carInformation));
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

        mListHeader.add(new Menu(deviceInformation, isVisibleDeviceInfor, 0));
        mListHeader.add(new Menu(1));
        mListDeviceInfor.add(new Menu(R.drawable.ic_imei, R.string.imei, vehicleInfor.getDeviceCode(), false, 2, deviceInformation, true));
        mListDeviceInfor.add(new Menu(R.drawable.ic_firmware, R.string.firmware, vehicleInfor.getFirmware(), false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_sd_card, R.string.sd_card_status, vehicleInfor.getSDCardState() + "", false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_sd_card, R.string.sd_card_memory, vehicleInfor.getSDCardCapacity() + "", false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_driver, R.string.current_driver, vehicleInfor.getCurrentDriver(), false, 2, deviceInformation));
        // IP and port are joined by a slash and a line break.
        mListDeviceInfor.add(new Menu(R.drawable.ic_ip_port, R.string.ip_port, vehicleInfor.getIPServer() + "/\n" + vehicleInfor.getPortServer(), false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_car_license, R.string.device_license, vehicleInfor.getDRegisterNo(), false, 2, deviceInformation));
        // A null or empty device speed shows as an empty value, so the unit never appears on its
        // own.
        if (vehicleInfor.getDMaxSpeedString() == null || "".equals(vehicleInfor.getDMaxSpeedString())){
            mListDeviceInfor.add(new Menu(R.drawable.ic_max_speed, R.string.device_max_speed, "", false, 2, deviceInformation));

        }else{
            mListDeviceInfor.add(new Menu(R.drawable.ic_max_speed, R.string.device_max_speed, vehicleInfor.getDMaxSpeedString() + " " + getResources().getString(R.string.kmh), false, 2, deviceInformation));

        }
        mListDeviceInfor.add(new Menu(R.drawable.ic_frequency, R.string.frequency_when_running, vehicleInfor.getRunningCycle(), false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_frequency, R.string.frequency_when_stop, vehicleInfor.getStopCycle(), false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_warning_no_background, R.string.warning, getResources().getString(vehicleInfor.getAlarm()), false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_max_speed, R.string.speed_type, vehicleInfor.getSpeedMode()  + "", false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_pulses, R.string.pulses, "" + vehicleInfor.getPulseKm(), false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_clock_blue, R.string.time_driving_continous, vehicleInfor.getMaxContiDrivingTime() + "", false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_clock_blue, R.string.time_driving_in_a_day, vehicleInfor.getMaxDailyDrivingTime() + "", false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_sensor_fuel_reveser, R.string.reveser_electric_signal, getResources().getString(vehicleInfor.getPositiveIgnition()) , false, 2, deviceInformation));
        mListDeviceInfor.add(new Menu(R.drawable.ic_door, R.string.reveser_door_signal, getResources().getString(vehicleInfor.getPositiveDoor())+ "", false, 2, deviceInformation));
        // With a camera, two capture rows follow and the last one closes the group with true.
        // Without one, the access password row is last and takes the true flag.
        if (vehicleInfor.isHasCamera()) {
            mListDeviceInfor.add(new Menu(R.drawable.ic_change_password, R.string.access_pass, vehicleInfor.getAdminPass(), false, 2, deviceInformation));
            mListDeviceInfor.add(new Menu(R.drawable.ic_frequency, R.string.on_capture, vehicleInfor.getOnCaptureCycle(), false, 2, deviceInformation));
            mListDeviceInfor.add(new Menu(R.drawable.ic_frequency, R.string.off_capture, vehicleInfor.getOffCaptureCycle(), true, 2, deviceInformation));
        }else{
            mListDeviceInfor.add(new Menu(R.drawable.ic_change_password, R.string.access_pass, vehicleInfor.getAdminPass(), true, 2, deviceInformation));

        }

        // list sim information
        mListHeader.add(new Menu(simInformation, isVisibleSimInfor, 0));
        mListHeader.add(new Menu(1));
        mListSimInformation.add(new Menu(R.drawable.ic_sim_green, R.string.sim, vehicleInfor.getSim()  + "", false, 2, simInformation, true));
        mListSimInformation.add(new Menu(R.drawable.ic_package, R.string.pack_of_data, vehicleInfor.getSimService()  + "", false, 2, simInformation));
        mListSimInformation.add(new Menu(R.drawable.ic_block_status, R.string.block_status, getResources().getString(vehicleInfor.getSimActStatus()), false, 2, simInformation));
        mListSimInformation.add(new Menu(R.drawable.ic_activation_date, R.string.activation_date, vehicleInfor.getActiveDate()  + "", false, 2, simInformation));
        mListSimInformation.add(new Menu(R.drawable.ic_account_money, R.string.account_money, vehicleInfor.getSimAccountMoney()  + "", false, 2, simInformation));
        mListSimInformation.add(new Menu(R.drawable.ic_account_data, R.string.account_data, vehicleInfor.getSimAccountData() + "", false, 2, simInformation));
        mListSimInformation.add(new Menu(R.drawable.ic_sms, R.string.sms_free, vehicleInfor.getSimSMSFree() + "", true, 2, simInformation));

        // sim cable
        mListHeader.add(new Menu(simcable, false, 0));
        // The SIM cable group is a single input entry titled like its header.
        mListSimCable.add(new Menu(simcable, 4));

        mListHeader.add(new Menu(1));

        // At this point mMainList is exactly mListHeader, so the fixed indices below are valid.
        mMainList.addAll(mListHeader);

        // Car: the child headers go to 1 to 3, the common child at index 1 is opened, and its rows
        // start at 2, just under it.
        if (isVisibleCarInfor) {
            mMainList.addAll(1, mListChildHeader);
            mMainList.get(1).setExpand(true);
            mExpandedMainList.add(carInformation);
            mExpandedChildList.add(commonInformation);
            mMainList.addAll(2, mListCommonInformation);
        } else if (isVisibleDeviceInfor) {
            mExpandedMainList.add(deviceInformation);
            mMainList.addAll(3, mListDeviceInfor);
        } else {
            mExpandedMainList.add(simInformation);
            mMainList.addAll(5, mListSimInformation);
        }
        mSearchCarInforAdapter.notifyDataSetChanged();
    }

    private void apiGetCarInfor(String text) {
        // The request carries the access token, the lookup key and the current search type. It is
        // serialized to JSON and sent as the raw body, and enqueue runs it asynchronously.
        VehicleInforDetailRequest request = new VehicleInforDetailRequest(AccountManager.getAccessToken(), text, Common.CURRENT_SEARCH_TYPE);
        String s = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        BaseRequest.primaryEndPointVTracking().getCarInforDetail(body).enqueue(new AppCallback<VehicleInfoDetailResponse>(getActivity()) {
            @Override
            public void onResponse(Call<VehicleInfoDetailResponse> call, Response<VehicleInfoDetailResponse> response) {
                super.onResponse(call, response);
                // Stops if the fragment was detached while the call ran, before touching views or
                // resources.
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(SearchCarInforDetailFragment.this, false);
                if (response.isSuccessful()){
                    // A successful call without a body or transport details is treated as no data.
                    if (response.body() == null || response.body().getTransportDetails() == null){
                        mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
                        mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
                    }else{
                        // Clears any SIM number typed before this reload, if the field was ever
                        // read.
                        if (mEditTextSim != null) {
                            mEditTextSim.setText("");
                        }
                        // The reply replaces mVehicleInfor, so a later SIM cable call uses the
                        // device code from the newest data.
                        mVehicleInfor = response.body().getTransportDetails();
                        addData(mVehicleInfor);
                        mSearchCarInforView.getmTextNodata().setVisibility(View.GONE);
                        mSearchCarInforView.getmRecyclerView().setVisibility(View.VISIBLE);

                    }
                }else{
                    mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
                    mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<VehicleInfoDetailResponse> call, Throwable t) {
                super.onFailure(call, t);
                ViewUtil.showProgressLoading(SearchCarInforDetailFragment.this, false);
                if (!isAdded()) return;
                // A failed call shows the no-data text in place of the list.
                mSearchCarInforView.getmTextNodata().setVisibility(View.VISIBLE);
                mSearchCarInforView.getmRecyclerView().setVisibility(View.GONE);
            }
        });
    }


    private void apiSimCable(String text) {
        // Progress is shown here and, on success, left up for the reload, which apiGetCarInfor
        // then ends.
        ViewUtil.showProgressLoading(SearchCarInforDetailFragment.this,true);
        // Links the entered SIM number to the device code of the vehicle currently shown.
        ImeiConnectionRequest request = new ImeiConnectionRequest(mVehicleInfor.getDeviceCode(), text, AccountManager.getAccessToken());
        String s = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        BaseRequest.primaryEndPointVTracking().createConnectionByImei(body).enqueue(new AppCallback<CreateConnectionResponse>(getActivity()) {
            @Override
            public void onResponse(Call<CreateConnectionResponse> call, Response<CreateConnectionResponse> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                if (response.isSuccessful()){
                    // Success needs both errorCode 200 and resultCode 0 in the body. Anything else
                    // shows the server message or a generic failure.
                    if (response.body().getErrorCode() == 200 && response.body().getResultCode() == 0){
                        showPopupResult(getResources().getString(R.string.announcement), response.body().getMessage(),200);
                        mEditTextSim.setText("");
                        // Reloads with the same key rule as configureDataIfNeed, except that any
                        // other search type reloads by the newly entered SIM number rather than
                        // the user phone.
                        if (Common.CURRENT_SEARCH_TYPE == 0) {
                            apiGetCarInfor(mVehicleInfor.getRegisterNo());
                        } else if (Common.CURRENT_SEARCH_TYPE == 1){
                            apiGetCarInfor(mVehicleInfor.getDeviceCode());
                        } else {
                            apiGetCarInfor(text);
                        }
                    }else {
                        ViewUtil.showProgressLoading(SearchCarInforDetailFragment.this,false);
                        // An empty server message falls back to the generic failure text.
                        if (response.body().getMessage().length() > 0) {
                            showPopupResult(getResources().getString(R.string.announcement), response.body().getMessage(), 0);
                        }else{
                            showPopupResult(getResources().getString(R.string.announcement),getResources().getString(R.string.sim_cable_fail),0);
                        }
                    }
                }else{
                    ViewUtil.showProgressLoading(SearchCarInforDetailFragment.this, false);
                    showPopupResult(getResources().getString(R.string.announcement), getResources().getString(R.string.sim_cable_fail), 0);
                }
            }

            @Override
            public void onFailure(Call<CreateConnectionResponse> call, Throwable t) {
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(SearchCarInforDetailFragment.this, false);
                // Lost connectivity gets the network alert; any other failure gets the generic
                // failure popup.
                if (!NetworkUtil.isNetworkConnected(getActivity())) {
                    ViewUtil.showNetWorkAlertDialog(getActivity());
                }else {
                    showPopupResult(getResources().getString(R.string.announcement), getResources().getString(R.string.sim_cable_fail), 0);
                }
            }
        });
    }

    /**
     * Shows a dialog that closes itself after 2000 ms. Both branches do the same, so updateFilter
     * (200 on success, 0 otherwise) does not change the outcome. Each delayed task dismisses the
     * dialog it was posted for.
     */
    public void showPopupResult(String title, String msg, int updateFilter) {
        // The dialog is shown through the activity's framework FragmentManager.
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        final ConfirmRequestUnblockDialogFragment dialog = ConfirmRequestUnblockDialogFragment.newInstance(title, msg);
        mConfirmRequestUnblockDialogFragment = dialog;
        mConfirmRequestUnblockDialogFragment.show(fragmentManager, ConfirmRequestUnblockDialogFragment.TAG);
        if(updateFilter == 200){
            // The Handler binds to the calling thread's looper; the callers here run on the main
            // thread, from UI clicks and Retrofit callbacks.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 1000*2);
        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 1000*2);
        }
    }
}
