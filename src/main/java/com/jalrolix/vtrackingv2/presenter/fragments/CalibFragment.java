/*
 * Looks up a device's fuel calibration by the IMEI typed into a search field, lets the user edit
 * twenty level/value pairs in a grid plus a maximum capacity field, and sends the result back to
 * the server. getFragmentView must run before configureDataIfNeed, because the listeners and the
 * first adapter are all attached to the mCalibView it creates. A search action on the IMEI field
 * calls apiLoadCalibInfo, which on success replaces mCalibInfo and swaps in a new CalibAdapter.
 * Both the submit button and the adapter's onConnect callback go through validateData, then a
 * confirmation dialog, then apiCreateCalib, which reads the values from the current adapter rather
 * than from mCalibInfo.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.CalibInfoRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.CalibInfoResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.CreateCalibFuelRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.CreateConnectionResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.ListCalib;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.CalibAdapter;
import com.jalrolix.vtrackingv2.view.views.CalibView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the adapter's listener so the grid can call back into onConnect to submit and
 * onLastFocus to scroll its last field into view.
 */
public class CalibFragment extends BaseFragment implements CalibAdapter.OnCalibListener {
    /**
     * Root view built in getFragmentView; every listener and request method reads its fields
     * through this reference.
     */
    private CalibView mCalibView;
    /**
     * Stays null until a lookup returns a non-null list, so the adapter built in
     * configureDataIfNeed starts with null data unless a lookup has already run.
     */
    private ListCalib mCalibInfo;
    /**
     * Replaced on every successful lookup; validation and submission read getmCalibInfo from
     * whichever instance is current, so edits made in the grid are what get checked and sent.
     */
    private CalibAdapter mCalibAdapter;

    /**
     * Public no-argument constructor, which Android needs to re-create the fragment from saved
     * state.
     */
    public CalibFragment(){

    }

    @Override
    public View getFragmentView() {
        // Builds a new view on each call and keeps it for the listeners attached later.
        mCalibView = new CalibView(getActivity());
        return mCalibView;
    }

    @Override
    public void configureDataIfNeed() {
        setSearchSetting();
        // Created with the fragment as listener so grid events reach onConnect and onLastFocus.
        mCalibAdapter = new CalibAdapter(getContext(), mCalibInfo, this);
        mCalibView.getmExpandableHeightGridView().setAdapter(mCalibAdapter);
        mCalibView.getmExpandableHeightGridView().setExpanded(true);

        mCalibView.getmTxtSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this returns false, validateData has already moved focus to the first empty
                // field, so the alert only has to say that information is required.
                boolean isLegal = validateData(mCalibAdapter.getmCalibInfo());
                if(!isLegal){
                    ViewUtil.showAlertDialog(getContext(), getResources().getString(R.string.required_information));
                } else {
                    // The request is sent only from the confirm callback; dismissing the dialog
                    // sends nothing.
                    ViewUtil.showAlertDialogConfirmation(getContext(), getResources().getString(R.string.connect_calib_fuel_des), getResources().getString(R.string.connect_calib_fuel_confirmation), new OnConfirmationListener() {
                        @Override
                        public void onConfirmClick() {
                            apiCreateCalib();
                        }
                    });
                }
            }
        });

        // Back pops this fragment off the back stack and hides the keyboard; the right button has
        // no action.
        mCalibView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                getFragmentManager().popBackStack();
                ViewUtil.hideKeyboard(getActivity());
            }
            @Override
            public void onRightClick() {
            }
        });

        // The Next action on the volume field hands focus to the adapter's fields instead of the
        // default next view; returning true consumes it, and other actions return false so normal
        // handling goes on.
        mCalibView.getmEdtVolume().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mCalibAdapter.setFocus();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Set search overlay view settings.
     * */
    private void setSearchSetting() {
        // Clearing the text fires afterTextChanged below, which then hides this button again.
        mCalibView.getmClearSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalibView.getmEdtImei().setText("");
            }
        });
        // On touch-down the cursor is shown and the keyboard is raised; returning false lets the
        // EditText still handle the touch itself, such as placing the cursor.
        mCalibView.getmEdtImei().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean x = (event.getAction() == MotionEvent.ACTION_DOWN);
                if(x) {
                    mCalibView.getmEdtImei().setCursorVisible(true);
                    ViewUtil.showKeyboard(getActivity(), mCalibView.getmEdtImei());
                }
                return false;
            }
        });
        // Only the Search action starts a lookup with the current text, after hiding the keyboard;
        // any other action returns false and is left to default handling.
        mCalibView.getmEdtImei().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ViewUtil.hideKeyboard(getActivity());
                    apiLoadCalibInfo();
                    return true;
                }
                return false;
            }
        });
        mCalibView.getmEdtImei().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only when the trimmed text is non-empty, so "  " hides
                // it; INVISIBLE keeps its space in the layout.
                if(!"".equals(mCalibView.getmEdtImei().getText().toString().trim())){
                    mCalibView.getmClearSearch().setVisibility(View.VISIBLE);
                } else {
                    mCalibView.getmClearSearch().setVisibility(View.INVISIBLE);
                }
            }
        });
        // Any touch on the background hides the keyboard; returning false lets the touch go on to
        // other handlers.
        mCalibView.getmBackground().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewUtil.hideKeyboard(getActivity());
                return false;
            }
        });
    }

    /**
     * Posts the access token and trimmed IMEI as a JSON body; the result only changes the screen
     * when the server returns a list.
     */
    private void apiLoadCalibInfo() {
        CalibInfoRequest calibInfoRequest = new CalibInfoRequest(AccountManager.getAccessToken(), mCalibView.getmEdtImei().getText().toString().trim());
        Gson gson = new Gson();
        String jsonParams = gson.toJson(calibInfoRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams);
        // The flag is passed as true when the call starts and negated to false in both callbacks,
        // so success and failure leave the loading call the same way.
        final Boolean isCancelable = true;
        ViewUtil.showProgressLoading(this, isCancelable);
        BaseRequest.primaryEndPointVTracking().getCalibInfoByDevice(body).enqueue(new AppCallback<CalibInfoResponse>(getContext()) {
            @Override
            public void onResponse(Call<CalibInfoResponse> call, Response<CalibInfoResponse> response) {
                super.onResponse(call, response);
                ViewUtil.showProgressLoading(getActivity(), !isCancelable);
                // A failed status, a null body or a null list leaves the screen unchanged, so the
                // submit button and scroll view keep their earlier visibility.
                if(response.isSuccessful() && response.body() != null){
                    if(response.body().getListCalib() != null){
                        mCalibInfo = response.body().getListCalib();
                        mCalibView.getmTxtSubmit().setVisibility(View.VISIBLE);
                        mCalibView.getmScrollView().setVisibility(View.VISIBLE);
                        // String concatenation turns the capacity into text for the volume field,
                        // whatever its type.
                        mCalibView.getmEdtVolume().setText(mCalibInfo.getMaxFuelCapacity() + "");
                        // A new adapter is built instead of updating the old one, so
                        // mCalibAdapter, which validation and submission read, now holds the
                        // loaded data.
                        mCalibAdapter = new CalibAdapter(getActivity(), mCalibInfo, CalibFragment.this);
                        mCalibView.getmExpandableHeightGridView().setAdapter(mCalibAdapter);
                    }
                }
            }
            @Override
            public void onFailure(Call<CalibInfoResponse> call, Throwable t) {
                super.onFailure(call, t);
                // On failure only the loading call is made; this method shows no message of its
                // own.
                ViewUtil.showProgressLoading(getActivity(), !isCancelable);
            }
        });
    }

    /**
     * Checks in a fixed order: IMEI, volume, then level 1, calib 1, level 2, calib 2 and so on to
     * level 20, calib 20, stopping at the first field that is null or blank after trim and
     * focusing it. Pair n maps to grid position n-1; for example, if levels 1 and 2 and calib 1
     * are filled but calib 2 is "  ", setFocusHexPosition(1) is called and false is returned. Only
     * presence is checked here; the values are not parsed.
     */
    private boolean validateData(ListCalib calibInfo) {
        // Focus is cleared first so that the setFocus call for the failing field, if any, is the
        // one that ends up with focus.
        mCalibAdapter.clearFocus();
        boolean isLegal = false;
        // The screen's own two fields are checked before any grid cell, so an empty IMEI is
        // reported even when the grid is also empty.
        if("".equals(mCalibView.getmEdtImei().getText().toString().trim())){
            mCalibView.getmEdtImei().requestFocus();
            return isLegal;
        }
        if("".equals(mCalibView.getmEdtVolume().getText().toString().trim())){
            mCalibView.getmEdtVolume().requestFocus();
            return isLegal;
        }
        // Level is checked before calib within each pair, so an empty level is focused ahead of an
        // empty value in the same row.
        if(calibInfo.getFuelLevel1() == null || "".equals(calibInfo.getFuelLevel1().trim())){
            mCalibAdapter.setFocusLevelPosition(0);
            return isLegal;
        }
        if(calibInfo.getFuelCalib1() == null || "".equals(calibInfo.getFuelCalib1().trim())){
            mCalibAdapter.setFocusHexPosition(0);
            return isLegal;
        }
        if(calibInfo.getFuelLevel2() == null || "".equals(calibInfo.getFuelLevel2().trim())){
            mCalibAdapter.setFocusLevelPosition(1);
            return isLegal;
        }
        if(calibInfo.getFuelCalib2() == null || "".equals(calibInfo.getFuelCalib2().trim())){
            mCalibAdapter.setFocusHexPosition(1);
            return isLegal;
        }
        if(calibInfo.getFuelLevel3() == null || "".equals(calibInfo.getFuelLevel3().trim())){
            mCalibAdapter.setFocusLevelPosition(2);
            return isLegal;
        }
        if(calibInfo.getFuelCalib3() == null || "".equals(calibInfo.getFuelCalib3().trim())){
            mCalibAdapter.setFocusHexPosition(2);
            return isLegal;
        }
        if(calibInfo.getFuelLevel4() == null || "".equals(calibInfo.getFuelLevel4().trim())){
            mCalibAdapter.setFocusLevelPosition(3);
            return isLegal;
        }
        if(calibInfo.getFuelCalib4() == null || "".equals(calibInfo.getFuelCalib4().trim())){
            mCalibAdapter.setFocusHexPosition(3);
            return isLegal;
        }
        if(calibInfo.getFuelLevel5() == null || "".equals(calibInfo.getFuelLevel5().trim())){
            mCalibAdapter.setFocusLevelPosition(4);
            return isLegal;
        }
        if(calibInfo.getFuelCalib5() == null || "".equals(calibInfo.getFuelCalib5().trim())){
            mCalibAdapter.setFocusHexPosition(4);
            return isLegal;
        }
        if(calibInfo.getFuelLevel6() == null || "".equals(calibInfo.getFuelLevel6().trim())){
            mCalibAdapter.setFocusLevelPosition(5);
            return isLegal;
        }
        if(calibInfo.getFuelCalib6() == null || "".equals(calibInfo.getFuelCalib6().trim())){
            mCalibAdapter.setFocusHexPosition(5);
            return isLegal;
        }
        if(calibInfo.getFuelLevel7() == null || "".equals(calibInfo.getFuelLevel7().trim())){
            mCalibAdapter.setFocusLevelPosition(6);
            return isLegal;
        }
        if(calibInfo.getFuelCalib7() == null || "".equals(calibInfo.getFuelCalib7().trim())){
            mCalibAdapter.setFocusHexPosition(6);
            return isLegal;
        }
        if(calibInfo.getFuelLevel8() == null || "".equals(calibInfo.getFuelLevel8().trim())){
            mCalibAdapter.setFocusLevelPosition(7);
            return isLegal;
        }
        if(calibInfo.getFuelCalib8() == null || "".equals(calibInfo.getFuelCalib8().trim())){
            mCalibAdapter.setFocusHexPosition(7);
            return isLegal;
        }
        if(calibInfo.getFuelLevel9() == null || "".equals(calibInfo.getFuelLevel9().trim())){
            mCalibAdapter.setFocusLevelPosition(8);
            return isLegal;
        }
        if(calibInfo.getFuelCalib9() == null || "".equals(calibInfo.getFuelCalib9().trim())){
            mCalibAdapter.setFocusHexPosition(8);
            return isLegal;
        }
        if(calibInfo.getFuelLevel10() == null || "".equals(calibInfo.getFuelLevel10().trim())){
            mCalibAdapter.setFocusLevelPosition(9);
            return isLegal;
        }
        if(calibInfo.getFuelCalib10() == null || "".equals(calibInfo.getFuelCalib10().trim())){
            mCalibAdapter.setFocusHexPosition(9);
            return isLegal;
        }
        if(calibInfo.getFuelLevel11() == null || "".equals(calibInfo.getFuelLevel11().trim())){
            mCalibAdapter.setFocusLevelPosition(10);
            return isLegal;
        }
        if(calibInfo.getFuelCalib11() == null || "".equals(calibInfo.getFuelCalib11().trim())){
            mCalibAdapter.setFocusHexPosition(10);
            return isLegal;
        }
        if(calibInfo.getFuelLevel12() == null || "".equals(calibInfo.getFuelLevel12().trim())){
            mCalibAdapter.setFocusLevelPosition(11);
            return isLegal;
        }
        if(calibInfo.getFuelCalib12() == null || "".equals(calibInfo.getFuelCalib12().trim())){
            mCalibAdapter.setFocusHexPosition(11);
            return isLegal;
        }
        if(calibInfo.getFuelLevel13() == null || "".equals(calibInfo.getFuelLevel13().trim())){
            mCalibAdapter.setFocusLevelPosition(12);
            return isLegal;
        }
        if(calibInfo.getFuelCalib13() == null || "".equals(calibInfo.getFuelCalib13().trim())){
            mCalibAdapter.setFocusHexPosition(12);
            return isLegal;
        }
        if(calibInfo.getFuelLevel14() == null || "".equals(calibInfo.getFuelLevel14().trim())){
            mCalibAdapter.setFocusLevelPosition(13);
            return isLegal;
        }
        if(calibInfo.getFuelCalib14() == null || "".equals(calibInfo.getFuelCalib14().trim())){
            mCalibAdapter.setFocusHexPosition(13);
            return isLegal;
        }
        if(calibInfo.getFuelLevel15() == null || "".equals(calibInfo.getFuelLevel15().trim())){
            mCalibAdapter.setFocusLevelPosition(14);
            return isLegal;
        }
        if(calibInfo.getFuelCalib15() == null || "".equals(calibInfo.getFuelCalib15().trim())){
            mCalibAdapter.setFocusHexPosition(14);
            return isLegal;
        }
        if(calibInfo.getFuelLevel16() == null || "".equals(calibInfo.getFuelLevel16().trim())){
            mCalibAdapter.setFocusLevelPosition(15);
            return isLegal;
        }
        if(calibInfo.getFuelCalib16() == null || "".equals(calibInfo.getFuelCalib16().trim())){
            mCalibAdapter.setFocusHexPosition(15);
            return isLegal;
        }
        if(calibInfo.getFuelLevel17() == null || "".equals(calibInfo.getFuelLevel17().trim())){
            mCalibAdapter.setFocusLevelPosition(16);
            return isLegal;
        }
        if(calibInfo.getFuelCalib17() == null || "".equals(calibInfo.getFuelCalib17().trim())){
            mCalibAdapter.setFocusHexPosition(16);
            return isLegal;
        }
        if(calibInfo.getFuelLevel18() == null || "".equals(calibInfo.getFuelLevel18().trim())){
            mCalibAdapter.setFocusLevelPosition(17);
            return isLegal;
        }
        if(calibInfo.getFuelCalib18() == null || "".equals(calibInfo.getFuelCalib18().trim())){
            mCalibAdapter.setFocusHexPosition(17);
            return isLegal;
        }
        if(calibInfo.getFuelLevel19() == null || "".equals(calibInfo.getFuelLevel19().trim())){
            mCalibAdapter.setFocusLevelPosition(18);
            return isLegal;
        }
        if(calibInfo.getFuelCalib19() == null || "".equals(calibInfo.getFuelCalib19().trim())){
            mCalibAdapter.setFocusHexPosition(18);
            return isLegal;
        }
        if(calibInfo.getFuelLevel20() == null || "".equals(calibInfo.getFuelLevel20().trim())){
            mCalibAdapter.setFocusLevelPosition(19);
            return isLegal;
        }
        if(calibInfo.getFuelCalib20() == null || "".equals(calibInfo.getFuelCalib20().trim())){
            mCalibAdapter.setFocusHexPosition(19);
            return isLegal;
        }
        // Reached only when the IMEI, the volume and all forty grid fields are non-blank.
        isLegal = true;
        return isLegal;
    }

    /**
     * Builds the create request from the adapter's current data, copying all twenty calib values
     * and all twenty levels one to one, then adds the IMEI, capacity and token.
     */
    private void apiCreateCalib() {
        CreateCalibFuelRequest calibInfoRequest = new CreateCalibFuelRequest();
        ListCalib calibInfo = mCalibAdapter.getmCalibInfo();
        calibInfoRequest.setFuelCalib1(calibInfo.getFuelCalib1());
        calibInfoRequest.setFuelCalib2(calibInfo.getFuelCalib2());
        calibInfoRequest.setFuelCalib3(calibInfo.getFuelCalib3());
        calibInfoRequest.setFuelCalib4(calibInfo.getFuelCalib4());
        calibInfoRequest.setFuelCalib5(calibInfo.getFuelCalib5());
        calibInfoRequest.setFuelCalib6(calibInfo.getFuelCalib6());
        calibInfoRequest.setFuelCalib7(calibInfo.getFuelCalib7());
        calibInfoRequest.setFuelCalib8(calibInfo.getFuelCalib8());
        calibInfoRequest.setFuelCalib9(calibInfo.getFuelCalib9());
        calibInfoRequest.setFuelCalib10(calibInfo.getFuelCalib10());
        calibInfoRequest.setFuelCalib11(calibInfo.getFuelCalib11());
        calibInfoRequest.setFuelCalib12(calibInfo.getFuelCalib12());
        calibInfoRequest.setFuelCalib13(calibInfo.getFuelCalib13());
        calibInfoRequest.setFuelCalib14(calibInfo.getFuelCalib14());
        calibInfoRequest.setFuelCalib15(calibInfo.getFuelCalib15());
        calibInfoRequest.setFuelCalib16(calibInfo.getFuelCalib16());
        calibInfoRequest.setFuelCalib17(calibInfo.getFuelCalib17());
        calibInfoRequest.setFuelCalib18(calibInfo.getFuelCalib18());
        calibInfoRequest.setFuelCalib19(calibInfo.getFuelCalib19());
        calibInfoRequest.setFuelCalib20(calibInfo.getFuelCalib20());

        calibInfoRequest.setFuelLevel1(calibInfo.getFuelLevel1());
        calibInfoRequest.setFuelLevel2(calibInfo.getFuelLevel2());
        calibInfoRequest.setFuelLevel3(calibInfo.getFuelLevel3());
        calibInfoRequest.setFuelLevel4(calibInfo.getFuelLevel4());
        calibInfoRequest.setFuelLevel5(calibInfo.getFuelLevel5());
        calibInfoRequest.setFuelLevel6(calibInfo.getFuelLevel6());
        calibInfoRequest.setFuelLevel7(calibInfo.getFuelLevel7());
        calibInfoRequest.setFuelLevel8(calibInfo.getFuelLevel8());
        calibInfoRequest.setFuelLevel9(calibInfo.getFuelLevel9());
        calibInfoRequest.setFuelLevel10(calibInfo.getFuelLevel10());
        calibInfoRequest.setFuelLevel11(calibInfo.getFuelLevel11());
        calibInfoRequest.setFuelLevel12(calibInfo.getFuelLevel12());
        calibInfoRequest.setFuelLevel13(calibInfo.getFuelLevel13());
        calibInfoRequest.setFuelLevel14(calibInfo.getFuelLevel14());
        calibInfoRequest.setFuelLevel15(calibInfo.getFuelLevel15());
        calibInfoRequest.setFuelLevel16(calibInfo.getFuelLevel16());
        calibInfoRequest.setFuelLevel17(calibInfo.getFuelLevel17());
        calibInfoRequest.setFuelLevel18(calibInfo.getFuelLevel18());
        calibInfoRequest.setFuelLevel19(calibInfo.getFuelLevel19());
        calibInfoRequest.setFuelLevel20(calibInfo.getFuelLevel20());

        // IMEI and capacity are sent as typed, without the trim that the lookup and validation
        // apply.
        calibInfoRequest.setImei(mCalibView.getmEdtImei().getText().toString());
        calibInfoRequest.setMaxFuelCapacity(mCalibView.getmEdtVolume().getText().toString());
        // The token is read from AccountManager when the request is sent, not when the data was
        // loaded.
        calibInfoRequest.setToken(AccountManager.getAccessToken());

        Gson gson = new Gson();
        String jsonParams = gson.toJson(calibInfoRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams);
        final Boolean isCancelable = true;
        // Same loading pattern as the lookup: true at the start, the negated flag in both
        // callbacks.
        ViewUtil.showProgressLoading(this, isCancelable);
        BaseRequest.primaryEndPointVTracking().createCalibFuel(body).enqueue(new AppCallback<CreateConnectionResponse>(getContext()) {
            @Override
            public void onResponse(Call<CreateConnectionResponse> call, Response<CreateConnectionResponse> response) {
                super.onResponse(call, response);
                ViewUtil.showProgressLoading(getActivity(), !isCancelable);
                // Only the HTTP status is checked before the result code is read from the body.
                if(response.isSuccessful()){
                    String msg = "";
                    // Codes 0, 1, 2 and 20 each pick their own message; any other code leaves msg
                    // empty and the alert is still shown with that empty text.
                    switch (response.body().getResultCode()) {
                        case 0:
                            msg = getResources().getString(R.string.calib_fuel_0);
                            break;
                        case 1:
                            msg = getResources().getString(R.string.calib_fuel_1);
                            break;
                        case 2:
                            msg = getResources().getString(R.string.calib_fuel_2);
                            break;
                        case 20:
                            msg = getResources().getString(R.string.calib_fuel_20);
                            break;
                    }
                    ViewUtil.showAlertDialog(getActivity(), msg);
                }
            }

            @Override
            public void onFailure(Call<CreateConnectionResponse> call, Throwable t) {
                super.onFailure(call, t);
                // On failure only the loading call is made, with no dialog from this method.
                ViewUtil.showProgressLoading(getActivity(), !isCancelable);
            }
        });
    }

    /**
     * Submission started from the grid: the same validation and confirmation flow as the submit
     * button, but the keyboard is hidden first and the confirmation dialog gets the activity as
     * its context.
     */
    @Override
    public void onConnect() {
        ViewUtil.hideKeyboard(getActivity());
        boolean isLegal = validateData(mCalibAdapter.getmCalibInfo());
        if(!isLegal){
            ViewUtil.showAlertDialog(getContext(), getResources().getString(R.string.required_information));
        } else {
            ViewUtil.showAlertDialogConfirmation(getActivity(), getResources().getString(R.string.connect_calib_fuel_des), getResources().getString(R.string.connect_calib_fuel_confirmation), new OnConfirmationListener() {
                @Override
                public void onConfirmClick() {
                    apiCreateCalib();
                }
            });
        }
    }

    /**
     * Called by the adapter when its last field gains focus; scrolls so the bottom of the scroll
     * view's content, plus its bottom padding, lines up with the bottom of the visible area.
     */
    @Override
    public void onLastFocus() {
        // Measures after 500 ms rather than at once, so layout changes queued before then are
        // counted in the sizes read.
        mCalibView.getmScrollView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Content bottom is the last child's bottom edge plus bottom padding, e.g. 1800 +
                // 20 = 1820.
                int measuredHeight =
                        mCalibView.getmScrollView().getChildAt(mCalibView.getmScrollView().getChildCount() - 1)
                                .getBottom() + mCalibView.getmScrollView().getPaddingBottom();
                // Visible bottom is the current scroll offset plus the view's height, e.g. 900 +
                // 700 = 1600.
                int currentScrollViewY =
                        mCalibView.getmScrollView().getScrollY() + mCalibView.getmScrollView().getHeight();
                // With those numbers diff is 220, so the view scrolls down 220 pixels; if the
                // content end is already above the visible bottom, diff is negative and the view
                // scrolls up.
                int diff = measuredHeight - currentScrollViewY;
                mCalibView.getmScrollView().smoothScrollBy(0, diff);
            }
        }, 500);
    }
}
