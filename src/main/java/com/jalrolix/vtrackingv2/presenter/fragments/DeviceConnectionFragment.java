/*
 * Collects customer, vehicle, device and location details on one form and posts them to create a
 * transport record. The record is made either for a new customer account or for an existing
 * customer group picked from server name suggestions. configureDataIfNeed wires the listeners
 * through setupSignalcheckboxes and setViewValues, then loads the package, transport-type and
 * province/district lists behind the pick dialogs. Choices live in fields that hold -101 until
 * something is picked, and each signal checkbox has a 0/1 flag; doConnection validates all of
 * these, asks for confirmation, and apiCreateTransport copies them into the request. Typing a
 * device code starts an MDVR check that shows or hides a camera panel, whose rows are serialised
 * into cameraInfoTCDB.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.CreateTransportResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.GetGroupNameRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.GroupName;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.ListGroupNameResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.ListSellPackageResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.ListTransportTypeResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.PostCreateTransportRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.SellPackage;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.TransportType;
import com.jalrolix.vtrackingv2.model.vos.CameraModel;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.model.vos.GetProvinceDistrict.ProvinceDistrictItem;
import com.jalrolix.vtrackingv2.model.vos.GetProvinceDistrict.ProvinceDistrictResponse;
import com.jalrolix.vtrackingv2.model.vos.GetTokenRequest;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.CheckMDVR;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.CheckMDVRRequest;
import com.jalrolix.vtrackingv2.presenter.listeners.OnChosenDialogListener;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.NumberUtil;
import com.jalrolix.vtrackingv2.utils.StringUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.CameraAdapter;
import com.jalrolix.vtrackingv2.view.views.DeviceConnectionFragmentView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The form runs in one of two modes fixed at creation by KEY_CUSTOMER_NEW: a new customer, with a
 * typed name and an open package choice, or an old customer, picked from suggestions that also
 * supply phone, package and group. The fields below are shared by the click handlers, the text
 * watchers and the network callbacks. They are cleared only by resetData after a successful
 * create.
 */
public class DeviceConnectionFragment extends BaseFragment {

    /**
     * Every setup, validation and callback method reads widgets through this view. It is created
     * in getFragmentView, so it must exist before configureDataIfNeed runs any of them.
     */
    private DeviceConnectionFragmentView mDeviceConnectionView;
    /**
     * Holds only the newest debounce Timer for the name lookup. Each edit of the customer-name
     * field cancels the previous one, and onDestroyView cancels whatever is left.
     */
    Timer timer;
    /**
     * Rebuilt from mListCustomerOldIDs on every successful suggestion reply and attached to the
     * autocomplete name field.
     */
    private ArrayAdapter mListCustomerOldAdapter;
    private ArrayList<Vehicle> vehiclesResponseArrayList;
    /**
     * Packages from apiGetListPackages, appended in server order. Picking a suggestion uses it to
     * turn a group's package id into a label, and resetData uses its first entry as the default
     * label.
     */
    private ArrayList<SellPackage> mListPackages = new ArrayList<>();
    private List<String> mListSignals = new ArrayList<>();
    private List<String> mListTimePackages = new ArrayList<>();
    /**
     * Transport types from apiGetListTransportType. resetData uses the first entry's name as the
     * default label.
     */
    private ArrayList<TransportType> mListTransportTypes = new ArrayList<>();

    private ArrayList<DialogItem> mSignalsDialogItem = new ArrayList<>();
    private ArrayList<DialogItem> mTransportTypesDialogItem = new ArrayList<>();
    /**
     * Dialog rows for the package picker, one per mListPackages entry, built with the package id
     * and name.
     */
    private ArrayList<DialogItem> mPackagesDialogItem = new ArrayList<>();
    /**
     * Filled only by getListPackages, with four rows taken from the arrPackage resource.
     */
    private ArrayList<DialogItem> mTimePackageDialogItem = new ArrayList<>();
    /**
     * Dialog rows for the province picker, built once from mProvinceArray when the province list
     * arrives. The picker will not open while this is empty.
     */
    private ArrayList<DialogItem> mProvinceDialogItem = new ArrayList<>();
    /**
     * Rebuilt on each province pick from that province's entries in mProvinceDistrictArray. The
     * district picker will not open while this is empty.
     */
    private ArrayList<DialogItem> mDistrictDialogItem = new ArrayList<>();
    /**
     * Parallel to mListCustomerOld: the name at index i belongs to the group at index i. The
     * adapter shows these names as suggestions.
     */
    public ArrayList<String> mListCustomerOldIDs = new ArrayList<>();
    /**
     * Groups from the last suggestion reply. A picked name is matched back to one of these to fill
     * phone, package and group id.
     */
    public ArrayList<GroupName> mListCustomerOld = new ArrayList<>();
    /**
     * Maps a value string to every non-province entry that carries it. A province handler looks up
     * the province's own getValue() here to find its districts. LinkedHashMap keeps server order
     * within and across keys.
     */
    private LinkedHashMap<String, ArrayList<ProvinceDistrictItem>> mProvinceDistrictArray = new LinkedHashMap<>();
    /**
     * Only entries whose code is "PROVINCE", in server order.
     */
    private ArrayList<ProvinceDistrictItem> mProvinceArray = new ArrayList<>();

    /**
     * Overwritten from the arguments in configureDataIfNeed before any view setup reads it.
     */
    private boolean mIsCustomerNew = true;
    /**
     * -101 means nothing chosen, and both validators reject it. Otherwise it holds the value from
     * the package dialog or, for an old customer, the picked group's package id, and is sent as
     * packageId.
     */
    private int mSelectedCustomerPackage = -101;
    /**
     * -101 until a transport type is picked in the dialog. The stored value is sent as
     * transportationType.
     */
    private int mSelectedTransportType = -101;
    /**
     * Set to 12 by getListPackages and to 0 by resetData.
     */
    private int mSelectedTimePackage = 0;
    /**
     * Each of the four signal flags is 0 or 1 and mirrors its checkbox. Row clicks, presses on the
     * box itself, resetData and, for camera, the MDVR reply keep it in line. All four are sent in
     * the create request.
     */
    private int mSignalAir = 0;
    private int mSignalDoor = 0;
    private int mSignalFuel = 0;
    private int mSignalCamera = 0;
    /**
     * -101 until a province is picked. The chosen value is also compared with province category
     * ids to find the district list.
     */
    private int mSelectedProvince = -101;
    /**
     * Reset to -101 on every province pick, so a district from another province cannot be sent.
     */
    private int mSelectedDistrict = -101;
    /**
     * Display texts of the choices, passed to the details fragment after a successful create. They
     * are not cleared by resetData.
     */
    private String mSelectedCustomerPackageText = "";
    private String mSelectedTransportTypeText = "";
    private String mSelectedProvinceText = "";
    private String mSelectedDistrictText = "";
    /**
     * 0 until an old customer is picked from the suggestions. It is sent as groupId only in
     * old-customer mode.
     */
    private int mSelectedGroupId = 0;

    /* New customer = true
     * Old customer = false
     */
    public static final String KEY_CUSTOMER_NEW = "type_customer";

    /**
     * Stores the mode flag in the fragment arguments, which Android keeps across fragment
     * recreation. configureDataIfNeed reads it back rather than taking it from a field.
     */
    public static DeviceConnectionFragment newInstance(boolean isCustomerNew) {
        DeviceConnectionFragment fragment = new DeviceConnectionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_CUSTOMER_NEW, isCustomerNew);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getFragmentView() {
        // The view is built from the activity context, with no layout inflation here. The
        // reference is kept for all later setup.
        mDeviceConnectionView = new DeviceConnectionFragmentView(getActivity());
        return mDeviceConnectionView;
    }

    @Override
    public void onDestroyView() {
        // Stops a pending 600 ms name lookup so it does not run after the view is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void configureDataIfNeed() {
        // Precondition: the fragment was made through newInstance. Without arguments,
        // getArguments() returns null and this call throws.
        mIsCustomerNew = getArguments().getBoolean(KEY_CUSTOMER_NEW);
        // Setup view values

        setupSignalcheckboxes();
        // Must follow the mode read above, because setViewValues shows and hides the new- or
        // old-customer widgets from mIsCustomerNew.
        setViewValues();

        // When offline, only the alert is shown and no list is fetched. The package,
        // transport-type and province lists stay empty, so the province picker refuses to open
        // until the fragment is set up again.
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            ViewUtil.showNetWorkAlertDialog(getActivity());
        } else {
            // Three independent requests. Each shows the loading indicator and hides it in its own
            // reply, and the replies may arrive in any order.
            apiGetListPackages();
            apiGetListTransportType();
            apiGetAllProvinceDistrict();
        }
    }

    /**
     * Each signal has a clickable row and its own checkbox, and both paths keep the 0/1 flag equal
     * to the box state. The text watcher and on-cam row added at the end link the device-code
     * field to the camera panel.
     */
    private void setupSignalcheckboxes() {

        mDeviceConnectionView.getmRltSignalAir().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row click flips the box and sets the flag here. The box's own listener ignores
                // this change because the box is not being pressed.
                if (mDeviceConnectionView.getmCheckboxSignalAir().isChecked()) {
                    mDeviceConnectionView.getmCheckboxSignalAir().setChecked(false);
                    mSignalAir = 0;
                } else {
                    mDeviceConnectionView.getmCheckboxSignalAir().setChecked(true);
                    mSignalAir = 1;
                }
            }
        });
        mDeviceConnectionView.getmRltSignalDoor().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeviceConnectionView.getmCheckboxSignalDoor().isChecked()) {
                    mDeviceConnectionView.getmCheckboxSignalDoor().setChecked(false);
                    mSignalDoor = 0;
                } else {
                    mDeviceConnectionView.getmCheckboxSignalDoor().setChecked(true);
                    mSignalDoor = 1;
                }
            }
        });
        mDeviceConnectionView.getmRltSignalFuel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeviceConnectionView.getmCheckboxSignalFuel().isChecked()) {
                    mDeviceConnectionView.getmCheckboxSignalFuel().setChecked(false);
                    mSignalFuel = 0;
                } else {
                    mDeviceConnectionView.getmCheckboxSignalFuel().setChecked(true);
                    mSignalFuel = 1;
                }
            }
        });
        mDeviceConnectionView.getmRltSignalCamera().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeviceConnectionView.getmCheckboxSignalCamera().isChecked()) {
                    mDeviceConnectionView.getmCheckboxSignalCamera().setChecked(false);
                    mSignalCamera = 0;
                } else {
                    mDeviceConnectionView.getmCheckboxSignalCamera().setChecked(true);
                    mSignalCamera = 1;
                }
            }
        });

        // The isPressed guard lets only a tap on the box itself change the flag. Code calls to
        // setChecked, from a row click, resetData or the MDVR reply, run while the box is not
        // pressed and so leave the flag to their caller.
        mDeviceConnectionView.getmCheckboxSignalDoor().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (compoundButton.isPressed()) {
                    if (check) {
                        mSignalDoor = 1;
                    } else {
                        mSignalDoor = 0;
                    }
                }
            }
        });
        mDeviceConnectionView.getmCheckboxSignalCamera().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (compoundButton.isPressed()) {
                    if (check) {
                        mSignalCamera = 1;
                    } else {
                        mSignalCamera = 0;
                    }
                }
            }
        });
        mDeviceConnectionView.getmCheckboxSignalAir().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (compoundButton.isPressed()) {
                    if (check) {
                        mSignalAir = 1;
                    } else {
                        mSignalAir = 0;
                    }
                }
            }
        });
        mDeviceConnectionView.getmCheckboxSignalFuel().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (compoundButton.isPressed()) {
                    if (check) {
                        mSignalFuel = 1;
                    } else {
                        mSignalFuel = 0;
                    }
                }
            }
        });
        // Every non-empty change of the device code sends its own MDVR check. The camera section
        // then reflects only the response for the code currently entered.
        mDeviceConnectionView.getmEditTransportDevice().getmEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty code hides the on-cam row and the camera list and unticks the on-cam
                // box, without a request. The camera signal box and mSignalCamera keep whatever
                // state they had.
                if (s.toString().equals("")) {
                    mDeviceConnectionView.getmCbOnCam().setChecked(false);
                    mDeviceConnectionView.getmLnOnCam().setVisibility(View.GONE);
                    mDeviceConnectionView.getmLnCam().setVisibility(View.GONE);
                } else {
                    // One request per non-empty edit. Typing "123" sends checks for "1", "12" and
                    // "123", and only the reply whose code still matches the field changes the UI.
                    apiGetCheckMDVR();
                }


            }
        });
        // Toggles the camera panel. It relies on arrayListTCDB and cameraAdapter having been set
        // by a successful MDVR reply.
        mDeviceConnectionView.getmLnOnCam().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching on re-serialises the current rows into cameraInfoTCDB and shows the
                // list.
                if (!mDeviceConnectionView.getmCbOnCam().isChecked()) {
                    Log.d("TAG", "onClick: ma thiet bi");
                    mDeviceConnectionView.getmCbOnCam().setChecked(true);
                    cameraInfoTCDB = convertArrayToString(arrayListTCDB);
                    mDeviceConnectionView.getmLnCam().setVisibility(View.VISIBLE);
                } else if (mDeviceConnectionView.getmCbOnCam().isChecked()) {
                    // Switching off clears cameraInfoTCDB and resets rows 1 to n-1 to the default
                    // layout: row 1 all "1", later rows all "0". This matches what
                    // convertStringToCamera builds for empty input. Index 0 is left untouched.
                    Log.d("TAG", "onClick: ma thiet bi else");
                    cameraInfoTCDB = "";
                    for (int i = 1; i < arrayListTCDB.size(); i++) {
                        if (i == 1) {
                            arrayListTCDB.set(i, new CameraModel("" + i, "1", "1", "1"));
                        } else {
                            arrayListTCDB.set(i, new CameraModel("" + i, "0", "0", "0"));
                        }
                    }
                    mDeviceConnectionView.getmCbOnCam().setChecked(false);
                    // The adapter holds this list and its rows were replaced in place, so a full
                    // refresh redraws them.
                    cameraAdapter.notifyDataSetChanged();
                    mDeviceConnectionView.getmLnCam().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Replaced on every successful MDVR reply. Its callback writes edited rows back into
     * arrayListTCDB.
     */
    private CameraAdapter cameraAdapter;
    /**
     * Pipe-separated camera rows, rebuilt from arrayListTCDB. apiCreateTransport sends it only
     * while the on-cam box is ticked.
     */
    private String cameraInfoTCDB = "";

    /**
     * Skips index 0 and writes each later row as id,x,y,z, with rows joined by "|". For the
     * default list the result is "1,1,1,1|2,0,0,0|3,0,0,0|4,0,0,0". A list with one entry or none
     * gives "".
     */
    private String convertArrayToString(ArrayList<CameraModel> arrayList) {
        StringBuilder data = new StringBuilder("");
        for (int i = 1; i < arrayList.size(); i++) {
            // The last row gets no trailing "|", so the string ends on a z value.
            if (i == (arrayList.size() - 1)) {
                data.append(arrayList.get(i).getId()).append(",").append(arrayList.get(i).getStringX()).append(",").append(arrayList.get(i).getStringY()).append(",").append(arrayList.get(i).getStringZ());
            } else {
                data.append(arrayList.get(i).getId()).append(",").append(arrayList.get(i).getStringX()).append(",").append(arrayList.get(i).getStringY()).append(",").append(arrayList.get(i).getStringZ()).append("|");
            }
        }
        return data.toString();
    }

    /**
     * Index 0 holds the leading entry that both conversions skip, and index i holds camera row i.
     * It stays null until the first successful MDVR reply.
     */
    private ArrayList<CameraModel> arrayListTCDB;

    /**
     * For empty input, builds a leading entry plus four default rows. Otherwise it builds a
     * leading entry, reads four characters per row and pads to four rows. The result always starts
     * with the leading entry, so real rows begin at index 1.
     */
    private ArrayList<CameraModel> convertStringToCamera(String data) {
        ArrayList<CameraModel> data2 = new ArrayList<>();
        try {
            if (data.isEmpty()) {
                // The default layout is the leading entry, row 1 with every value "1", and rows 2
                // to 4 with every value "0".
                data2.add(new CameraModel("976543210", "0", "0", "0"));
                data2.add(new CameraModel("1", "1", "1", "1"));
                data2.add(new CameraModel("2", "0", "0", "0"));
                data2.add(new CameraModel("3", "0", "0", "0"));
                data2.add(new CameraModel("4", "0", "0", "0"));
            } else {
                data2.add(new CameraModel("976543211", "0", "0", "0"));
                char[] charArray = new char[data.length()];
                //copy the characters in the passed String
                //starting from index zero
                data.getChars(0, data.length(), charArray, 0);

                // Each group of four characters becomes id, x, y and z. "1101" gives row id "1", x
                // "1", y "0", z "1". With a length that is not a multiple of four, such as 6, the
                // second group reads past the end, and the exception below ends parsing.
                for (int k = 0; k < data.length(); k += 4) {
                    data2.add(new CameraModel("" + charArray[k], "" + charArray[k + 1], "" + charArray[k + 2], "" + charArray[k + 3]));
                }
                // The size counts the leading entry, so 2 means one row was read and rows 2 to 4
                // are added. More than four parsed rows are kept as they are, without trimming.
                if (data2.size() == 2) {
                    data2.add(new CameraModel("2", "0", "0", "0"));
                    data2.add(new CameraModel("3", "0", "0", "0"));
                    data2.add(new CameraModel("4", "0", "0", "0"));
                } else if (data2.size() == 3) {
                    data2.add(new CameraModel("3", "0", "0", "0"));
                    data2.add(new CameraModel("4", "0", "0", "0"));
                } else if (data2.size() == 4) {
                    data2.add(new CameraModel("4", "0", "0", "0"));
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // The list built so far is still returned, without the padding step. Callers can then
            // get fewer than five entries.
            e.printStackTrace();
        }
        return data2;
    }

    /**
     * Keeps only the ASCII digits '0' to '9' (codes 48 to 57), in order. "A1-2b3" gives "123", and
     * other digit scripts are dropped. A null input throws at input.length().
     */
    public static String stripNonDigits(final CharSequence input) {

        final StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            final char c = input.charAt(i);
            if (c > 47 && c < 58)
                sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Checks whether the device code in the field belongs to an MDVR unit and sets up or hides the
     * camera panel from the answer.
     */
    private void apiGetCheckMDVR() {
        // The code is captured at send time, so both callbacks can tell whether the field still
        // holds the code this reply is about.
        final String deviceCode = mDeviceConnectionView.getmEditTransportDevice().getmEditText().getText().toString();
        CheckMDVRRequest checkMDVRRequest = new CheckMDVRRequest(
                AccountManager.getAccessToken(),
                deviceCode
        );

        // The request is sent as a JSON body serialised by Gson, as with every request in this
        // class.
        String data = new Gson().toJson(checkMDVRRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        BaseRequest.primaryEndPointVTracking().checkMDVR(body).enqueue(new AppCallback<CheckMDVR>(getActivity()) {
            @Override
            public void onResponse(Call<CheckMDVR> call, Response<CheckMDVR> response) {
                super.onResponse(call, response);
                // Drops the reply if the fragment is detached or the code was edited since
                // sending. Only the check for the current text touches the panel.
                if (!isAdded() || !deviceCode.equals(mDeviceConnectionView.getmEditTransportDevice().getmEditText().getText().toString())) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Both the MDVR flag and errorCode 200 are needed. Any other body takes the
                    // else branch and hides the panel.
                    if (response.body().getIsMDVR() && response.body().getErrorCode() == 200) {
                        mDeviceConnectionView.getmLnOnCam().setVisibility(View.VISIBLE);
                        // The camera box is ticked from code, which its listener ignores, so the
                        // flag is set by hand on the next line.
                        mDeviceConnectionView.getmCheckboxSignalCamera().setChecked(true);
                        mSignalCamera = 1;
                        mDeviceConnectionView.getmCbOnCam().setChecked(true);
                        mDeviceConnectionView.getmLnCam().setVisibility(View.VISIBLE);
                        // stripNonDigits("") is "", so every successful reply starts from the
                        // default five-entry list and replaces any rows edited earlier.
                        arrayListTCDB = convertStringToCamera(stripNonDigits(""));
                        cameraInfoTCDB = convertArrayToString(arrayListTCDB);
                        // The adapter reports each edited row through dataCheck. The callback
                        // writes the row back into arrayListTCDB and rebuilds the string.
                        cameraAdapter = new CameraAdapter(arrayListTCDB, getContext(), true, new CameraAdapter.ISendChecked() {
                            @Override
                            public void dataCheck(CameraModel cameraModel) {
                                // The row id is parsed as the list index, which holds only while
                                // row i sits at index i behind the placeholder. cameraInfoTCDB is
                                // rebuilt from the rows shown, here and when the panel is shown.
                                arrayListTCDB.set(Integer.parseInt(cameraModel.getId()), cameraModel);
                                cameraInfoTCDB = convertArrayToString(arrayListTCDB);
                            }
                        });
                        // A new vertical layout manager and adapter are attached for each
                        // successful reply.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        mDeviceConnectionView.getRcvCamera().setLayoutManager(layoutManager);
                        mDeviceConnectionView.getRcvCamera().setAdapter(cameraAdapter);
                    } else {
                        // Not an MDVR unit, or a non-200 error code: untick both camera boxes,
                        // zero the flag and hide both camera sections.
                        mDeviceConnectionView.getmCbOnCam().setChecked(false);
                        mDeviceConnectionView.getmCheckboxSignalCamera().setChecked(false);
                        mSignalCamera = 0;
                        mDeviceConnectionView.getmLnOnCam().setVisibility(View.GONE);
                        mDeviceConnectionView.getmLnCam().setVisibility(View.GONE);
                    }
                } else {
                    // An unsuccessful HTTP status gets the same reset as a non-MDVR answer.
                    mDeviceConnectionView.getmCbOnCam().setChecked(false);
                    mDeviceConnectionView.getmCheckboxSignalCamera().setChecked(false);
                    mSignalCamera = 0;
                    mDeviceConnectionView.getmLnOnCam().setVisibility(View.GONE);
                    mDeviceConnectionView.getmLnCam().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CheckMDVR> call, Throwable t) {
                // Same staleness check as in onResponse, so a failure for an old code does not
                // hide the panel opened for the current one.
                if (!deviceCode.equals(mDeviceConnectionView.getmEditTransportDevice().getmEditText().getText().toString())) {
                    return;
                }
                mDeviceConnectionView.getmCbOnCam().setChecked(false);
                mDeviceConnectionView.getmCheckboxSignalCamera().setChecked(false);
                mSignalCamera = 0;
                mDeviceConnectionView.getmLnOnCam().setVisibility(View.GONE);
                mDeviceConnectionView.getmLnCam().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sets field limits and input types, shows the widgets for the current mode and wires the
     * dialogs, name suggestions, submit and SIM-field scrolling.
     */
    private void setViewValues() {

        // Set ... length
        mDeviceConnectionView.getmEditTransportDriver().setMaxLength(150);
        // Caps the field lengths in characters.
        mDeviceConnectionView.getmEditCustomerUsername().setMaxLength(20);
        mDeviceConnectionView.getmEditCustomerEmail().setMaxLength(100);
        mDeviceConnectionView.getmRecommendation().setMaxLength(30);
        mDeviceConnectionView.getmEditTransportNumber().setMaxLength(50);
        // The driver field was given 150 above. This later call leaves 50 in place.
        mDeviceConnectionView.getmEditTransportDriver().setMaxLength(50);
        mDeviceConnectionView.getmEditTransportDriverLicense().setMaxLength(30);
        mDeviceConnectionView.getmEditTransportDevice().setMaxLength(20);
        // SIM and customer phone are capped at 11 characters, and together with the device code
        // they use a numeric keypad.
        mDeviceConnectionView.getmEditTransportSim().setMaxLength(11);
        mDeviceConnectionView.getmEditCustomerPhone().setMaxLength(11);
        mDeviceConnectionView.getmEditCustomerName().setMaxLength(150);

        // Set ... input type
        mDeviceConnectionView.getmEditCustomerPhone().setInputType(InputType.TYPE_CLASS_NUMBER);
        mDeviceConnectionView.getmEditTransportSim().setInputType(InputType.TYPE_CLASS_NUMBER);
        mDeviceConnectionView.getmEditTransportDevice().setInputType(InputType.TYPE_CLASS_NUMBER);
        // A text variation only takes effect when combined with TYPE_CLASS_TEXT, which is why the
        // class bit is OR-ed in.
        mDeviceConnectionView.getmEditCustomerPass().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        mDeviceConnectionView.getmEditCustomerEmail().setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);

        // The SIM field shows a Done action on the keyboard.
        mDeviceConnectionView.getmEditTransportSim().getmEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);

        // In new-customer mode, the name is typed freely and the package comes from its own
        // dialog. In old-customer mode, the name uses the autocomplete field, and phone and
        // package are disabled because a suggestion pick fills them.
        if (mIsCustomerNew) {

            mDeviceConnectionView.getmWarningNameOld().setVisibility(View.GONE);
            mDeviceConnectionView.getmLnNewCustomer().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmLnCustomerPhone().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmAutoCustomerName().setVisibility(View.GONE);
            mDeviceConnectionView.getmEditCustomerName().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmEditCustomerPhone().getmEditText().setText("");

            mDeviceConnectionView.getmTxtCustomerPackage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen value becomes mSelectedCustomerPackage and the label text is kept
                    // for the details screen.
                    ViewUtil.showDialogCheckedCorner(getActivity(), getResources().getString(R.string.software_package), mPackagesDialogItem, mSelectedCustomerPackage, new OnChosenDialogListener() {
                        @Override
                        public void onItemChosen(int position, String itemName) {
                            mSelectedCustomerPackage = position;
                            mSelectedCustomerPackageText = itemName;
                            mDeviceConnectionView.getmTxtCustomerPackage().setText(itemName);
                        }
                    });
                }
            });

        } else {

            // Old customers do not get the recommendation field.
            mDeviceConnectionView.getmTxtRecommendation().setVisibility(View.GONE);
            mDeviceConnectionView.getmRecommendation().setVisibility(View.GONE);

            mDeviceConnectionView.getmWarningName().setVisibility(View.GONE);
            mDeviceConnectionView.getmLnNewCustomer().setVisibility(View.GONE);
            mDeviceConnectionView.getmLnCustomerPhone().setVisibility(View.GONE);
            mDeviceConnectionView.getmAutoCustomerName().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmEditCustomerName().setVisibility(View.GONE);
            mDeviceConnectionView.getmEditCustomerPhone().getmEditText().setText("");
            mDeviceConnectionView.getmAutoCustomerName().setText("");
            // Disabled because onItemClick below fills phone and package from the picked group.
            mDeviceConnectionView.getmEditCustomerPhone().setEnabled(false);
            mDeviceConnectionView.getmTxtCustomerPackage().setEnabled(false);
        }

        // The transport-type dialog is wired in both modes.
        mDeviceConnectionView.getmTxtTransportType().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.showDialogCheckedCorner(getActivity(), getResources().getString(R.string.transport_type), mTransportTypesDialogItem, mSelectedTransportType, new OnChosenDialogListener() {
                    @Override
                    public void onItemChosen(int position, String itemName) {
                        mSelectedTransportType = position;
                        mSelectedTransportTypeText = itemName;
                        mDeviceConnectionView.getmTxtTransportType().setText(itemName);
                    }
                });
            }
        });

        mDeviceConnectionView.getmEdtProvince().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.disableMultipleClick(view);
                // The province list is empty until apiGetAllProvinceDistrict has answered, or for
                // good when offline, and the dialog is not shown then.
                if (mProvinceDialogItem.size() == 0) {
                    return;
                }
                ViewUtil.showDialogCheckedCorner(getActivity(), getResources().getString(R.string.select_transport_province),
                        mProvinceDialogItem, mSelectedProvince, new OnChosenDialogListener() {
                            @Override
                            public void onItemChosen(int position, String itemName) {
                                mSelectedProvince = position;
                                mSelectedProvinceText = itemName;
                                mDeviceConnectionView.getmEdtProvince().setText(itemName);
                                // The district choices are rebuilt for each province pick.
                                mDistrictDialogItem.clear();
                                String stringKey = "";
                                // Finds the province whose category id equals the chosen value and
                                // takes its getValue() as the map key. With several matches the
                                // last one wins. With none, the key stays "".
                                for (int k = 0; k < mProvinceArray.size(); k++) {
                                    if (mProvinceArray.get(k).getCategoryId() == mSelectedProvince) {
                                        stringKey = mProvinceArray.get(k).getValue();
                                    }
                                }
                                // With no district list under the key, mDistrictDialogItem stays
                                // empty, the district picker will not open and validation stops at
                                // the district step.
                                if (mProvinceDistrictArray.get(stringKey) == null
                                        || mProvinceDistrictArray.get(stringKey).size() == 0) {
                                } else {
                                    for (int i = 0; i < mProvinceDistrictArray.get(stringKey).size(); i++) {
                                        DialogItem dialogItem = new DialogItem(mProvinceDistrictArray.get(stringKey).
                                                get(i).getCategoryId(), mProvinceDistrictArray.get(stringKey).get(i).getName());
                                        mDistrictDialogItem.add(dialogItem);
                                    }
                                }
                                // Any earlier district choice is cleared, and the label goes back
                                // to the choose prompt.
                                mSelectedDistrict = -101;
                                mSelectedDistrictText = "";
                                mDeviceConnectionView.getmEdtDistrict().setText(getResources().getString(R.string.transport_choose));
                            }
                        });
            }
        });
        mDeviceConnectionView.getmEdtDistrict().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.disableMultipleClick(view);
                // Nothing to pick until a province with districts has been chosen.
                if (mDistrictDialogItem.size() == 0) {
                    return;
                }
                ViewUtil.showDialogCheckedCorner(getActivity(), getResources().getString(R.string.select_transport_district),
                        mDistrictDialogItem, mSelectedDistrict, new OnChosenDialogListener() {
                            @Override
                            public void onItemChosen(int position, String itemName) {
                                // The chosen value is sent as districtId.
                                mSelectedDistrict = position;
                                mSelectedDistrictText = itemName;
                                mDeviceConnectionView.getmEdtDistrict().setText(itemName);
                            }
                        });
            }
        });

        // Debounces the old-customer name field into suggestion lookups.
        mDeviceConnectionView.getmAutoCustomerName().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A new edit drops any earlier pick, so the name has to be picked again.
                if (!mIsCustomerNew) {
                    mDeviceConnectionView.getmLnCustomerPhone().setVisibility(View.GONE);
                }
                // Each edit starts a new Timer that runs the lookup after 600 ms. An earlier
                // pending timer is cancelled first, so a burst of edits leads to one request. The
                // field keeps only the newest Timer.
                if (timer != null) {
                    timer.cancel();
                }
                // java.util.Timer runs its task on its own background thread, so
                // apiGetNameSuggestion starts there and not on the UI thread.
                timer = new Timer();
                timer.schedule(new TimerTask() {         // Tạo Task mới
                    @Override
                    public void run() {
                        // Lấy dữ liệu, chú ý TimerTask không thể Update UI
                        apiGetNameSuggestion();
                    }
                }, 600);        // Task sẽ chạy sau 600ms
            }
        });

        mDeviceConnectionView.getmAutoCustomerName().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                // Showing the phone row marks the name as picked. validateInputsCustomerOld checks
                // this before anything else.
                mDeviceConnectionView.getmLnCustomerPhone().setVisibility(View.VISIBLE);

                Object item = av.getItemAtPosition(pos);
                for (int i = 0; i < mListCustomerOld.size(); i++) {
                    // Matches on trimmed, lower-cased names, so "ABC " matches "abc". If several
                    // groups share a name, the last match's phone, package and group id are kept.
                    if (mListCustomerOld.get(i).getGroupName().toLowerCase().trim().equals(item.toString().trim().toLowerCase())) {
                        mDeviceConnectionView.getmEditCustomerPhone().getmEditText().setText(mListCustomerOld.get(i).getPhone());
                        // Copying the group's package id lets validation pass even though the
                        // package field is disabled in this mode.
                        mSelectedCustomerPackage = mListCustomerOld.get(i).getPackageId();
                        mSelectedGroupId = mListCustomerOld.get(i).getGroupID();
                        // Looks up the package name for the label. If the package list has not
                        // arrived yet, the id is still set but the label stays unchanged.
                        for (int k = 0; k < mListPackages.size(); k++) {
                            if (mListPackages.get(k).getPackageId() == mSelectedCustomerPackage) {
                                mDeviceConnectionView.getmTxtCustomerPackage().setText(mListPackages.get(k).getName());
                                mSelectedCustomerPackageText = mListPackages.get(k).getName();
                            }
                        }
                    }
                }
            }
        });

        mDeviceConnectionView.getmTxtSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation, confirmation and the create request all run from here.
                doConnection();
            }
        });

        mDeviceConnectionView.getmEditTransportSim().getmEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // On focus, scrolls so the SIM field sits at the top, above the keyboard.
                    mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmEditTransportSim().getTop());
                }
            }
        });

        mDeviceConnectionView.getmEditTransportSim().getmEditText().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Shows the keyboard, then scrolls after 700 ms, once the keyboard has appeared.
                ViewUtil.showKeyboard(getActivity(), mDeviceConnectionView.getmEditTransportSim().getmEditText());
                mDeviceConnectionView.getmScrollView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmEditTransportSim().getTop());
                    }
                }, 700);
                // Returning false lets the EditText handle the touch as usual, placing the cursor
                // and taking focus.
                return false;
            }
        });
    }

    /**
     * Puts the form back to its empty state after a successful create. The display texts of the
     * choices are not cleared here.
     */
    private void resetData() {

        // Info
        mDeviceConnectionView.getmEditCustomerName().getmEditText().setText("");
        mDeviceConnectionView.getmEditCustomerPhone().getmEditText().setText("");
        mDeviceConnectionView.getmEditCustomerUsername().getmEditText().setText("");
        mDeviceConnectionView.getmEditCustomerPass().getmEditText().setText("");
        mDeviceConnectionView.getmEditCustomerEmail().getmEditText().setText("");

        // Transport
        mDeviceConnectionView.getmRecommendation().getmEditText().setText("");
        mDeviceConnectionView.getmEditTransportNumber().getmEditText().setText("");
        // These boxes are unticked from code, which their listeners ignore, so the flags are
        // zeroed by hand below.
        mDeviceConnectionView.getmCheckboxSignalDoor().setChecked(false);
        mDeviceConnectionView.getmCheckboxSignalFuel().setChecked(false);
        mDeviceConnectionView.getmCheckboxSignalAir().setChecked(false);
        mDeviceConnectionView.getmCheckboxSignalCamera().setChecked(false);

        mDeviceConnectionView.getmEditTransportDriver().getmEditText().setText("");
        mDeviceConnectionView.getmEditTransportDriverLicense().getmEditText().setText("");
        // Clearing the device code fires its watcher, which hides the camera panel.
        mDeviceConnectionView.getmEditTransportDevice().getmEditText().setText("");
        mDeviceConnectionView.getmEditTransportSim().getmEditText().setText("");
        // Clearing the autocomplete name fires its watcher, which hides the phone row and
        // schedules a lookup for the empty text.
        mDeviceConnectionView.getmAutoCustomerName().setText("");

        mDeviceConnectionView.getmEdtProvince().setText(getResources().getString(R.string.transport_choose));
        mDeviceConnectionView.getmEdtDistrict().setText(getResources().getString(R.string.transport_choose));

        // The labels show the first package and transport type, but the selections below go back
        // to -101, so validation still asks for a pick.
        if (mListPackages != null && mListPackages.size() > 0) {
            mDeviceConnectionView.getmTxtCustomerPackage().setText(mListPackages.get(0).getName());
        }
        if (mListTransportTypes != null && mListTransportTypes.size() > 0) {
            mDeviceConnectionView.getmTxtTransportType().setText(mListTransportTypes.get(0).getName());
        }

        // Every selection goes back to its "nothing chosen" value, so the next submit needs fresh
        // picks.
        mSelectedCustomerPackage = -101;
        mSelectedTransportType = -101;
        mSelectedTimePackage = 0;
        mSelectedProvince = -101;
        mSelectedDistrict = -101;
        mSignalAir = 0;
        mSignalDoor = 0;
        mSignalFuel = 0;
        mSignalCamera = 0;

        // Drops the picked group, so an old customer must be picked again.
        mSelectedGroupId = 0;
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. The create request is only
     * sent after the user confirms.
     */
    private void doConnection() {

        // Clears the previous attempt's marks first, so only this attempt's failures are shown.
        clearError();

        if (mIsCustomerNew) {
            if (!validateInputsCustomerNew()) {
                return;
            }
            // Format checks run only after every required field is non-empty, and each failure
            // shows an alert and stops.
            if (!StringUtil.isStrongPassword(mDeviceConnectionView.getmEditCustomerPass().getmEditText().getText().toString().trim())) {
                ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.password_invalid));
                return;
            }
            if (!StringUtil.isValidEmail(mDeviceConnectionView.getmEditCustomerEmail().getmEditText().getText().toString().trim())) {
                ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.email_invalid));
                return;
            }
            if (!NumberUtil.validatePhoneNumber(mDeviceConnectionView.getmEditCustomerPhone().getmEditText().getText().toString().trim())) {
                ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.validate_phonenumber));
                return;
            }
            // The SIM number goes through the same validator as the phone number.
            if (!NumberUtil.validatePhoneNumber(mDeviceConnectionView.getmEditTransportSim().getmEditText().getText().toString().trim())) {
                ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.validate_simnumber));
                return;
            }
        } else {
            // Old customers skip the password, email and phone format checks. Their phone comes
            // from the picked group, and only the SIM is checked.
            if (!validateInputsCustomerOld()) {
                return;
            }

            if (!NumberUtil.validatePhoneNumber(mDeviceConnectionView.getmEditTransportSim().getmEditText().getText().toString().trim())) {
                ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.validate_simnumber));
                return;
            }
        }
        // The keyboard is hidden before the dialog, and apiCreateTransport runs only on confirm.
        ViewUtil.hideKeyboard(getActivity());
        ViewUtil.showAlertDialogConfirmation(getActivity(),
                getResources().getString(R.string.sell_cable_title),
                getResources().getString(R.string.connect_transport_confirmation),
                new OnConfirmationListener() {
                    @Override
                    public void onConfirmClick() {
                        apiCreateTransport();
                    }
                });
    }

    /**
     * Builds the create request from the form and the selection fields and reports the server's
     * result.
     */
    private void apiCreateTransport() {
        ViewUtil.showProgressLoading(getActivity(), true);

        PostCreateTransportRequest sendRequest = new PostCreateTransportRequest();
        // A new customer sends isFull 1 with the signed-in user's group id. An old customer sends
        // isFull 0 with the picked group's id.
        if (mIsCustomerNew) {
            sendRequest.setIsFull(1);
            sendRequest.setTenantName(mDeviceConnectionView.getmEditCustomerName().getmEditText().getText().toString().trim());
            sendRequest.setGroupId(AccountManager.getCurrentUser(getContext()).getGroupID());

        } else {
            sendRequest.setIsFull(0);
            sendRequest.setTenantName(mDeviceConnectionView.getmAutoCustomerName().getText().toString().trim());
            sendRequest.setGroupId(mSelectedGroupId);

        }
        sendRequest.setTenantPhone(mDeviceConnectionView.getmEditCustomerPhone().getmEditText().getText().toString().trim());
        // The selection values are sent as they stand. The validators have already ensured that
        // none of them is -101.
        sendRequest.setPackageId(mSelectedCustomerPackage);
        sendRequest.setDriverName(mDeviceConnectionView.getmEditTransportDriver().getmEditText().getText().toString().trim());
        sendRequest.setDriverLicense(mDeviceConnectionView.getmEditTransportDriverLicense().getmEditText().getText().toString().trim());
        sendRequest.setUserName(mDeviceConnectionView.getmEditCustomerUsername().getmEditText().getText().toString().trim());
        sendRequest.setEmail(mDeviceConnectionView.getmEditCustomerEmail().getmEditText().getText().toString().trim());
        sendRequest.setPassword(mDeviceConnectionView.getmEditCustomerPass().getmEditText().getText().toString().trim());
        sendRequest.setDeviceCode(mDeviceConnectionView.getmEditTransportDevice().getmEditText().getText().toString().trim());
        sendRequest.setSim(mDeviceConnectionView.getmEditTransportSim().getmEditText().getText().toString().trim());
        sendRequest.setRegisterNo(mDeviceConnectionView.getmEditTransportNumber().getmEditText().getText().toString().trim());
        sendRequest.setTransportationType(mSelectedTransportType);
        sendRequest.setAMcode(mDeviceConnectionView.getmRecommendation().getmEditText().getText().toString().trim());
        sendRequest.setProvinceId(mSelectedProvince);
        sendRequest.setDistrictId(mSelectedDistrict);
        // The 0/1 signal flags are sent as-is, with the door flag going out as isMotor.
        sendRequest.setIsCamera(mSignalCamera);
        sendRequest.setIsAir(mSignalAir);
        sendRequest.setIsFuel(mSignalFuel);
        sendRequest.setIsMotor(mSignalDoor);
        sendRequest.setToken(AccountManager.getAccessToken());

        // Camera info is attached only while the on-cam box is ticked. Otherwise the request
        // leaves that field unset.
        if(mDeviceConnectionView.getmCbOnCam().isChecked()) {
            sendRequest.setCAMERA_INFO_TCDB(cameraInfoTCDB);
        }

        // The same JSON string is passed to the details screen on success.
        String data = new Gson().toJson(sendRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        BaseRequest.primaryEndPointVTracking().createTransport(body).enqueue(new AppCallback<CreateTransportResponse>(getActivity()) {
            @Override
            public void onResponse(Call<CreateTransportResponse> call, Response<CreateTransportResponse> response) {
                super.onResponse(call, response);
                // If the fragment is detached, it returns before touching the loader or dialogs.
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(getActivity(), false);
                if (response.isSuccessful()) {
                    // Success needs errorCode 200 and resultCode 0. The dialog action hides the
                    // camera panel and moves on to the details screen.
                    if (response.body().getErrorCode() == 200) {
                        if (response.body().getResultCode() == 0) {
                            ViewUtil.showAlertDialogWithAction(getActivity(),
                                    getResources().getString(R.string.connect_device_0),
                                    new OnConfirmationListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            mDeviceConnectionView.getmCbOnCam().setChecked(false);
                                            mDeviceConnectionView.getmLnOnCam().setVisibility(View.GONE);
                                            mDeviceConnectionView.getmLnCam().setVisibility(View.GONE);
                                            gotoDeviceConnectionDetail(data);
                                        }
                                    });
                        } else {
                            // Maps each listed result code to its message. A code with no case,
                            // such as 1 or 29, leaves the string empty, and the alert shows no
                            // text.
                            String strResultCode = "";
                            switch (response.body().getResultCode()) {
                                case -1:
                                    strResultCode = getResources().getString(R.string.connect_device_negative);
                                    break;
                                case 2:
                                    strResultCode = getResources().getString(R.string.connect_device_2);
                                    break;
                                case 3:
                                    strResultCode = getResources().getString(R.string.connect_device_3);
                                    break;
                                case 4:
                                    strResultCode = getResources().getString(R.string.connect_device_4);
                                    break;
                                case 5:
                                    strResultCode = getResources().getString(R.string.connect_device_5);
                                    break;
                                case 6:
                                    strResultCode = getResources().getString(R.string.connect_device_6);
                                    break;
                                case 7:
                                    strResultCode = getResources().getString(R.string.connect_device_7);
                                    break;
                                case 8:
                                    strResultCode = getResources().getString(R.string.connect_device_8);
                                    break;
                                case 9:
                                    strResultCode = getResources().getString(R.string.connect_device_9);
                                    break;
                                case 10:
                                    strResultCode = getResources().getString(R.string.connect_device_10);
                                    break;
                                case 11:
                                    strResultCode = getResources().getString(R.string.connect_device_11);
                                    break;
                                case 12:
                                    strResultCode = getResources().getString(R.string.connect_device_12);
                                    break;
                                case 13:
                                    strResultCode = getResources().getString(R.string.connect_device_13);
                                    break;
                                case 14:
                                    strResultCode = getResources().getString(R.string.connect_device_14);
                                    break;
                                case 15:
                                    strResultCode = getResources().getString(R.string.connect_device_15);
                                    break;
                                case 16:
                                    strResultCode = getResources().getString(R.string.connect_device_16);
                                    break;
                                case 17:
                                    strResultCode = getResources().getString(R.string.connect_device_17);
                                    break;
                                case 18:
                                    strResultCode = getResources().getString(R.string.connect_device_18);
                                    break;
                                case 19:
                                    strResultCode = getResources().getString(R.string.connect_device_19);
                                    break;
                                case 20:
                                    strResultCode = getResources().getString(R.string.connect_device_20);
                                    break;
                                case 21:
                                    strResultCode = getResources().getString(R.string.connect_device_21);
                                    break;
                                case 22:
                                    strResultCode = getResources().getString(R.string.connect_device_22);
                                    break;
                                case 23:
                                    strResultCode = getResources().getString(R.string.connect_device_23);
                                    break;
                                case 24:
                                    strResultCode = getResources().getString(R.string.connect_device_24);
                                    break;
                                case 25:
                                    strResultCode = getResources().getString(R.string.connect_device_25);
                                    break;
                                case 26:
                                    strResultCode = getResources().getString(R.string.connect_device_26);
                                    break;
                                case 27:
                                    strResultCode = getResources().getString(R.string.connect_device_27);
                                    break;
                                case 28:
                                    strResultCode = getResources().getString(R.string.connect_device_28);
                                    break;
                            }

                            ViewUtil.showAlertDialog(getActivity(), strResultCode);
                        }
                    } else {
                        // A body with an errorCode other than 200 gets the general failure
                        // message.
                        ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.connect_device_negative));
                    }
                } else {
                    // An unsuccessful HTTP status gets the connection-failure message.
                    ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.connect_transport_fail));
                }
            }

            @Override
            public void onFailure(Call<CreateTransportResponse> call, Throwable t) {
                super.onFailure(call, t);
                // On a failed call the loader is hidden after the shared callback handling.
                ViewUtil.showProgressLoading(getActivity(), false);
            }
        });
    }

    /**
     * Resets the form and opens the details screen with the sent JSON and the choice labels.
     */
    private void gotoDeviceConnectionDetail(String requestInfo) {
        resetData();
        // resetData does not clear the label fields, so the labels chosen for this request still
        // reach the details fragment.
        DeviceConnectionDetailsFragment deviceConnectionDetailsFragment = DeviceConnectionDetailsFragment.newInstance(requestInfo, mSelectedCustomerPackageText, mSelectedTransportTypeText,mSelectedProvinceText, mSelectedDistrictText);
        mOnActivityListener.onReplaceFragment(deviceConnectionDetailsFragment, true);
        // Only the package and transport-type labels are cleared afterwards. Province and district
        // labels are replaced on the next pick.
        mSelectedCustomerPackageText = "";
        mSelectedTransportTypeText = "";
    }

    /**
     * Sends the name as it stands when the debounce Timer fires and fills the suggestion lists
     * from the reply.
     */
    private void apiGetNameSuggestion() {
        GetGroupNameRequest sendRequest = new GetGroupNameRequest(AccountManager.getAccessToken(),
                mDeviceConnectionView.getmAutoCustomerName().getText().toString().trim());

        String data = new Gson().toJson(sendRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        BaseRequest.primaryEndPointVTracking().getListGroupByName(body).enqueue(new AppCallback<ListGroupNameResponse>((getActivity())) {
            @Override
            public void onResponse(Call<ListGroupNameResponse> call, Response<ListGroupNameResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getListGroup() != null) {
                            // Both lists are cleared and refilled together, so index i stays
                            // aligned between names and groups.
                            mListCustomerOldIDs.clear();
                            mListCustomerOld.clear();
                            for (int i = 0; i < response.body().getListGroup().size(); i++) {
                                mListCustomerOldIDs.add(response.body().getListGroup().get(i).getGroupName());
                                mListCustomerOld.add(response.body().getListGroup().get(i));
                            }
                            // A new adapter per reply replaces the old suggestions.
                            mListCustomerOldAdapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_list_item_1, mListCustomerOldIDs);

                            mDeviceConnectionView.getmAutoCustomerName().setAdapter(mListCustomerOldAdapter);
                            // Threshold 1 shows suggestions once a single character is typed.
                            mDeviceConnectionView.getmAutoCustomerName().setThreshold(1);
                            mListCustomerOldAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // A failed lookup changes nothing, so the earlier suggestions stay.
            @Override
            public void onFailure(Call<ListGroupNameResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Undoes every error mark from a previous validation run.
     */
    private void clearError() {
        // Puts back the default warning text, because validateInputsCustomerOld may have switched
        // it to customer_not_exist.
        mDeviceConnectionView.getmWarningNameOld().setText(getResources().getString(R.string.required_information));

        // edittext
        mDeviceConnectionView.getmEditCustomerName().getmEditText().focusError(false);
        // The autocomplete field is reset through its background drawable rather than focusError.
        mDeviceConnectionView.getmAutoCustomerName().setBackground(getResources().getDrawable(R.drawable.bg_corner_edittext));
        mDeviceConnectionView.getmEditCustomerPhone().getmEditText().focusError(false);
        mDeviceConnectionView.getmEditCustomerEmail().getmEditText().focusError(false);
        mDeviceConnectionView.getmEditCustomerPass().getmEditText().focusError(false);
        mDeviceConnectionView.getmEditCustomerUsername().getmEditText().focusError(false);
        mDeviceConnectionView.getmEditTransportNumber().getmEditText().focusError(false);
        mDeviceConnectionView.getmEditTransportDriver().getmEditText().focusError(false);
        mDeviceConnectionView.getmEditTransportDriverLicense().getmEditText().focusError(false);
        mDeviceConnectionView.getmEditTransportSim().getmEditText().focusError(false);
        mDeviceConnectionView.getmEditTransportDevice().getmEditText().focusError(false);

        // textview
        mDeviceConnectionView.getmTxtCustomerPackage().setBackground(getResources().getDrawable(R.drawable.bg_corner_edittext));
        mDeviceConnectionView.getmTxtTransportType().setBackground(getResources().getDrawable(R.drawable.bg_corner_edittext));
        mDeviceConnectionView.getmEdtProvince().setBackground(getResources().getDrawable(R.drawable.bg_corner_edittext));
        mDeviceConnectionView.getmEdtDistrict().setBackground(getResources().getDrawable(R.drawable.bg_corner_edittext));

        // textview show error
        mDeviceConnectionView.getmWarningName().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningNameOld().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningPhone().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningUsername().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningPass().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningEmail().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningTransportNumber().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningDriver().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningDevice().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningSim().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningLicense().setVisibility(View.GONE);

        mDeviceConnectionView.getmWarningCustomerPackage().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningTransportType().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningProvince().setVisibility(View.GONE);
        mDeviceConnectionView.getmWarningDistrict().setVisibility(View.GONE);

        mDeviceConnectionView.getmTxtTransportType().setBackground(getResources().getDrawable(R.drawable.bg_corner_edittext));
        mDeviceConnectionView.getmTxtCustomerPackage().setBackground(getResources().getDrawable(R.drawable.bg_corner_edittext));
    }

    //Validate New Customer
    private boolean validateInputsCustomerNew() {
        // Checks fields top to bottom and marks only the first empty or unpicked one: error style,
        // warning label, scroll to its label. With the name filled and the phone empty, only the
        // phone is marked. Text fields count as empty after trimming, so spaces alone fail.
        if ("".equals(mDeviceConnectionView.getmEditCustomerName().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditCustomerName().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningName().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelFullName().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditCustomerPhone().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditCustomerPhone().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningPhone().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelPhone().getTop());
            return false;

        } else if (mSelectedCustomerPackage == -101) {
            // -101 means no package was picked in the dialog.
            mDeviceConnectionView.getmTxtCustomerPackage().setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            mDeviceConnectionView.getmWarningCustomerPackage().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelCustomerPackage().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditCustomerUsername().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditCustomerUsername().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningUsername().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelUsername().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditCustomerPass().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditCustomerPass().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningPass().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelPass().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditCustomerEmail().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditCustomerEmail().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningEmail().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelEmail().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditTransportNumber().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditTransportNumber().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningTransportNumber().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelTransportNumber().getTop());
            return false;

        } else if (mSelectedTransportType == -101) {
            // -101 means no transport type was picked.
            mDeviceConnectionView.getmTxtTransportType().setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            mDeviceConnectionView.getmWarningTransportType().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelTransportType().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditTransportDriver().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditTransportDriver().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningDriver().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelDriver().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditTransportDriverLicense().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditTransportDriverLicense().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningLicense().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelLicense().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditTransportDevice().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditTransportDevice().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningDevice().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelTransportCode().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditTransportSim().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditTransportSim().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningSim().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelSim().getTop());
            return false;

        } else if (mSelectedProvince == -101) {
            // Province is checked before district, so with neither picked only the province is
            // marked.
            mDeviceConnectionView.getmEdtProvince().setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            mDeviceConnectionView.getmWarningProvince().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelProvince().getTop());
            return false;

        } else if (mSelectedDistrict == -101) {
            mDeviceConnectionView.getmEdtDistrict().setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            mDeviceConnectionView.getmWarningDistrict().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelDistrict().getTop());
            return false;

        }

        // True only means every required field is filled. doConnection runs the format checks
        // afterwards.
        return true;
    }

    // Validate Old Customer
    private boolean validateInputsCustomerOld() {
        // The phone row is made visible only when a name is picked from the suggestions. While it
        // is still hidden, the typed name counts as unknown and the warning text switches to
        // customer_not_exist, whatever was typed. Typing again after a pick hides the row.
        if (mDeviceConnectionView.getmLnCustomerPhone().getVisibility() == View.GONE) {
            // Here the warning text switches to customer_not_exist, and clearError restores it on
            // the next attempt.
            mDeviceConnectionView.getmAutoCustomerName().setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            mDeviceConnectionView.getmWarningNameOld().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmWarningNameOld().setText(getResources().getString(R.string.customer_not_exist));
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmAutoCustomerName().getTop());
            return false;
        } else if ("".equals(mDeviceConnectionView.getmAutoCustomerName().getText().toString().trim())) {
            mDeviceConnectionView.getmAutoCustomerName().setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            mDeviceConnectionView.getmWarningNameOld().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmAutoCustomerName().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditCustomerPhone().getmEditText().getText().toString().trim())) {
            // The phone comes from the picked group, so this fires when that group carries an
            // empty phone.
            mDeviceConnectionView.getmEditCustomerPhone().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningPhone().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelPhone().getTop());
            return false;

        } else if (mSelectedCustomerPackage == -101) {
            // Normally set by the pick. It stays -101 only when no suggestion was taken since the
            // last reset.
            mDeviceConnectionView.getmTxtCustomerPackage().setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            mDeviceConnectionView.getmWarningCustomerPackage().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelCustomerPackage().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditTransportNumber().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditTransportNumber().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningTransportNumber().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelTransportNumber().getTop());
            return false;

        } else if (mSelectedTransportType == -101) {
            mDeviceConnectionView.getmTxtTransportType().setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            mDeviceConnectionView.getmWarningTransportType().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelTransportType().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditTransportDriver().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditTransportDriver().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningDriver().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelDriver().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditTransportDriverLicense().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditTransportDriverLicense().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningLicense().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelLicense().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditTransportDevice().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditTransportDevice().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningDevice().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelTransportCode().getTop());
            return false;

        } else if ("".equals(mDeviceConnectionView.getmEditTransportSim().getmEditText().getText().toString().trim())) {
            mDeviceConnectionView.getmEditTransportSim().getmEditText().focusError(true);
            mDeviceConnectionView.getmWarningSim().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelSim().getTop());
            return false;

        } else if (mSelectedProvince == -101) {
            mDeviceConnectionView.getmEdtProvince().setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            mDeviceConnectionView.getmWarningProvince().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelProvince().getTop());
            return false;

        } else if (mSelectedDistrict == -101) {
            mDeviceConnectionView.getmEdtDistrict().setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            mDeviceConnectionView.getmWarningDistrict().setVisibility(View.VISIBLE);
            mDeviceConnectionView.getmScrollView().scrollTo(0, mDeviceConnectionView.getmLabelDistrict().getTop());
            return false;

        }

        // Same meaning as the new-customer check: required fields are filled, and doConnection
        // still checks the SIM format.
        return true;
    }

    /**
     * Builds four time-package rows with values 12, 24, 36 and -1 from the first four entries of
     * arrPackage. The array needs at least four entries, or get throws. Rows are appended, so a
     * second call would duplicate them.
     */
    private void getListPackages() {
        // Package time
        mListTimePackages = Arrays.asList(getResources().getStringArray(R.array.arrPackage));
        mSelectedTimePackage = 12;
        // The recommendation field is set to the first entry's text, matching mSelectedTimePackage
        // 12.
        mDeviceConnectionView.getmRecommendation().getmEditText().setText(mListTimePackages.get(0));

        DialogItem faulty = new DialogItem(12, mListTimePackages.get(0));
        mTimePackageDialogItem.add(faulty);
        DialogItem commonSituation = new DialogItem(24, mListTimePackages.get(1));
        mTimePackageDialogItem.add(commonSituation);
        DialogItem lighting = new DialogItem(36, mListTimePackages.get(2));
        mTimePackageDialogItem.add(lighting);
        DialogItem disconnectionTime = new DialogItem(-1, mListTimePackages.get(3));
        mTimePackageDialogItem.add(disconnectionTime);
    }

    /**
     * Fetches the sellable packages and builds the package dialog rows.
     */
    private void apiGetListPackages() {
        GetTokenRequest sendRequest = new GetTokenRequest(AccountManager.getAccessToken());

        String data = new Gson().toJson(sendRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        // The loader is shown before sending and hidden in either callback, unless the fragment
        // has been detached by then.
        ViewUtil.showProgressLoading(getActivity(), true);
        BaseRequest.primaryEndPointVTracking().getListPackagesAdmin(body).enqueue(new AppCallback<ListSellPackageResponse>(getActivity()) {
            @Override
            public void onResponse(Call<ListSellPackageResponse> call, Response<ListSellPackageResponse> response) {
                super.onResponse(call, response);
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(getActivity(), false);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getLstPackage() != null) {
                            // New packages are appended, and the loop then walks the whole list,
                            // not just the new entries.
                            mListPackages.addAll(response.body().getLstPackage());
                            for (int i = 0; i < mListPackages.size(); i++) {
                                DialogItem dialogItem = new DialogItem(mListPackages.get(i).getPackageId(), mListPackages.get(i).getName());
                                mPackagesDialogItem.add(dialogItem);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListSellPackageResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(getActivity(), false);
            }
        });
    }

    /**
     * Fetches the transport types and builds their dialog rows the same way as packages, keyed by
     * category id.
     */
    private void apiGetListTransportType() {
        GetTokenRequest sendRequest = new GetTokenRequest(AccountManager.getAccessToken());

        String data = new Gson().toJson(sendRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        ViewUtil.showProgressLoading(getActivity(), true);
        BaseRequest.primaryEndPointVTracking().getListTransportType(body).enqueue(new AppCallback<ListTransportTypeResponse>(getActivity()) {
            @Override
            public void onResponse(Call<ListTransportTypeResponse> call, Response<ListTransportTypeResponse> response) {
                super.onResponse(call, response);
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(getActivity(), false);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getListTransportType() != null) {
                            // Appended to the list, and the loop walks the whole list afterwards.
                            mListTransportTypes.addAll(response.body().getListTransportType());
                            for (int i = 0; i < mListTransportTypes.size(); i++) {
                                DialogItem dialogItem = new DialogItem(mListTransportTypes.get(i).getCategoryId(), mListTransportTypes.get(i).getName());
                                mTransportTypesDialogItem.add(dialogItem);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListTransportTypeResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(getActivity(), false);
            }
        });
    }

    /**
     * Fetches one mixed list of provinces and districts and splits it into the province list and
     * the value-keyed district map.
     */
    private void apiGetAllProvinceDistrict() {
        GetTokenRequest sendRequest = new GetTokenRequest(AccountManager.getAccessToken());

        String data = new Gson().toJson(sendRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        ViewUtil.showProgressLoading(getActivity(), true);
        BaseRequest.primaryEndPointVTracking().getAllProvinceDistrict(body).enqueue(new AppCallback<ProvinceDistrictResponse>(getActivity()) {
            @Override
            public void onResponse(Call<ProvinceDistrictResponse> call, Response<ProvinceDistrictResponse> response) {
                super.onResponse(call, response);
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(getActivity(), false);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getListProvinceDistrict() != null) {
                            for (int i = 0; i < response.body().getListProvinceDistrict().size(); i++) {
                                // Entries coded "PROVINCE" go to the province list, and every
                                // other entry is grouped by getValue(). A province with value "X"
                                // and two other entries with value "X" gives the map entry "X"
                                // holding both, which the province handler later finds through
                                // that province's value.
                                if ("PROVINCE".equals(response.body().getListProvinceDistrict().get(i).getCode())) {
                                    mProvinceArray.add(response.body().getListProvinceDistrict().get(i));
                                } else {
                                    // The first entry for a value creates its list. Later ones
                                    // append to it, keeping server order.
                                    if (mProvinceDistrictArray.get(response.body().getListProvinceDistrict().get(i).getValue()) == null) {
                                        ArrayList<ProvinceDistrictItem> localArray = new ArrayList<>();
                                        localArray.add(response.body().getListProvinceDistrict().get(i));
                                        mProvinceDistrictArray.put(response.body().getListProvinceDistrict().get(i).getValue(),
                                                localArray);
                                    } else {
                                        ArrayList<ProvinceDistrictItem> localArray = mProvinceDistrictArray.
                                                get(response.body().getListProvinceDistrict().get(i).getValue());
                                        localArray.add(response.body().getListProvinceDistrict().get(i));
                                    }
                                }
                            }
                            // Province dialog rows are built only after the whole list is split,
                            // so the picker sees every province at once.
                            for (int i = 0; i < mProvinceArray.size(); i++) {
                                DialogItem dialogItem = new DialogItem(mProvinceArray.get(i).getCategoryId(), mProvinceArray.get(i).getName());
                                mProvinceDialogItem.add(dialogItem);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProvinceDistrictResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(getActivity(), false);
            }
        });
    }
}
