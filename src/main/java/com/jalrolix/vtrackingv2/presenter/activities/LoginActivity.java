/*
 * Runs the sign-in screen. onCreate fills in the username from an intent extra, the saved login or
 * the static Common values, then wires listeners on the two fields. Those listeners keep two 0/1
 * flags whose sum decides whether sign-in is enabled, and they toggle the clear and show-password
 * icons. login posts the credentials as JSON through Retrofit and stores the returned token. It
 * then opens the change-password fragment or calls apiCheckAdmin, which records the admin flag and
 * hands off to saveLogin. saveLogin stores the user and decides whether to show a review dialog
 * before goToMain. pushLayout shifts the form while a field is being edited and restores it
 * afterwards.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.ApiUrl;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.model.vos.GetTokenRequest;
import com.jalrolix.vtrackingv2.model.vos.IsAdminResponse;
import com.jalrolix.vtrackingv2.model.vos.RequestModels.LoginRequest;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.LoginResponse;
import com.jalrolix.vtrackingv2.model.vos.UserInfo;
import com.jalrolix.vtrackingv2.presenter.listeners.OnChosenDialogListener;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.utils.SystemUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.views.LoginView;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers itself as the down-keyboard listener on both fields in onCreate, so EditTextFont can
 * call changeLayout, which drops the pushed-up form back into place.
 */
public class LoginActivity extends BaseActivity implements EditTextFont.OnDownKeyboardListener {
    /**
     * Each flag is 1 when its field holds text and 0 otherwise, and the two text watchers keep
     * them current. onCreate also sets the username flag by hand when it prefills the field.
     * Sign-in is allowed only when the two flags sum to 2.
     */
    private int mTenDangNhapState = 0;
    private int mMatKhauState = 0;
    /**
     * These hold the values last submitted by the login button; the keyboard Done handler reads
     * the fields into its own locals instead.
     */
    private String username = "";
    private String psswd = "";
    private int num = 0;

    /**
     * Records whether the form is currently pushed up, so pushLayout posts an animation only on a
     * real change of state.
     */
    private boolean isColapse = false;
    /**
     * Set by the password touch handler and recomputed from focus on every password edit. It
     * decides whether the clear-password icon shows alongside the eye icon.
     */
    private boolean touchedEdittext = false;
    /**
     * True while the password is hidden; the eye icon handler flips it after each switch.
     */
    private boolean isShow = true;
    LoginView mLoginView;

    @Override
    public View getActivityView() {
        // onCreate reads mLoginView right after super.onCreate returns, so the view must already
        // be built and stored by this method at that point.
        mLoginView = new LoginView(this);
        return mLoginView;
    }

    @Override
    public void setValue() {
        initView();
        loadLoginInformation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void isShowPopUp() {
        // The flag is cleared before the alert is shown, so the success message appears once for
        // each time the flag is set.
        boolean isChangePass = PreferencesHelper.readBoolean(this, "CHANGE_PASS", false);
        if (isChangePass) {
            PreferencesHelper.writeBoolean(LoginActivity.this, "CHANGE_PASS", false);
            ViewUtil.showAlertDialog(this, getResources().getString(R.string.change_password_successful));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefill order: the "userName" extra is used first, and the saved login only when there
        // are no extras. The text watchers are attached later in this method, so these setText
        // calls do not update the flags, which are set here by hand.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String username = bundle.getString("userName", "");
            if (!"".equals(username)) mLoginView.getmEdittextUsername().setText(username);

            mTenDangNhapState = 1;
            changeSigninButtonState();
        } else if (AccountManager.checkIsSaveLogin(this)) {
            mLoginView.getmEdittextUsername().setText(AccountManager.getUsernameLogin(this));
            mTenDangNhapState = 1;
            changeSigninButtonState();
        }
        // Checked after both earlier sources, so when the static flag is set its username replaces
        // whichever one was filled in above.
        if (Common.isRememberPassword) {
            mLoginView.getmEdittextUsername().setText(Common.isRememberUsername);
            mTenDangNhapState = 1;
        }

        mLoginView.getTextVersion().setText(getString(R.string.verion_app, "6.8.17"));
        /**
         * Lắng nghe sự kiện quên mật khẩu
         */
        mLoginView.getmTextForgetPassword().setOnClickListener((view) -> getPassword());

        // Tapping the background hides the keyboard and makes both fields unfocusable. The touch
        // handlers below make them focusable again with setFocusableInTouchMode.
        mLoginView.getmLinerlayout().setOnClickListener((view) -> {
            ViewUtil.hideKeyboard(LoginActivity.this);
            mLoginView.getmEdittextUsername().setFocusable(false);
            mLoginView.getmEdittextPassword().setFocusable(false);
            mLoginView.getmImageClearUsername().setVisibility(View.GONE);
            pushLayout(false);
        });

        /**
         * Lắng nghe nút đăng nhập
         */
        mLoginView.getmButtonLogin().setOnClickListener((view) -> {

            ViewUtil.hideKeyboard(mLoginView.getmEdittextUsername(), LoginActivity.this);
            pushLayout(false);
            // Submits only when both flags are set. The username is trimmed and the password is
            // sent exactly as typed.
            if (mTenDangNhapState + mMatKhauState == 2) {
                username = mLoginView.getmEdittextUsername().getText().toString().trim();
                psswd = mLoginView.getmEdittextPassword().getText().toString();
                Common.disableMultipleClick(view,1000);
                login(username, psswd);
            }
        });
        /*
         * lắng nghe nút xem mật khẩu
         * */
        mLoginView.getmImageVisiblePass().setOnClickListener((view) -> {
            // isShow true means the password is hidden, so plain text input reveals it; otherwise
            // the password variation masks it again. setSelection puts the cursor back at the end
            // after each input type change.
            if (isShow) {
                mLoginView.getmEdittextPassword().setInputType(InputType.TYPE_CLASS_TEXT);
                mLoginView.getmEdittextPassword().setSelection(mLoginView.getmEdittextPassword().getText().length());
                mLoginView.getmImageVisiblePass().setBackground(getResources().getDrawable(R.drawable.ic_invisible_pass_login));

            } else {
                mLoginView.getmEdittextPassword().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mLoginView.getmEdittextPassword().setSelection(mLoginView.getmEdittextPassword().getText().length());
                mLoginView.getmImageVisiblePass().setBackground(getResources().getDrawable(R.drawable.ic_visible_pass_login));
            }
            isShow = !isShow;
        });
        /**
         * Lắng nghe sự kiện edittext Ten Dang Nhap
         */

        mLoginView.getmEdittextUsername().setOnTouchListener((view, motionEvent) -> {
            // Returns false so the EditText still handles the touch itself, gaining focus and
            // placing the cursor. The clear-username icon appears only when there is text, while
            // the password clear icon is hidden so only one clear icon shows at a time.
            ViewUtil.showKeyboard(mLoginView.getmEdittextUsername(), LoginActivity.this,mLoginView.getmKeyListener());
            pushLayout(true);
            mLoginView.getmEdittextUsername().setFocusableInTouchMode(true);
            mLoginView.getmImageClearPassword().setVisibility(View.GONE);
            if (mLoginView.getmEdittextUsername().getText().toString().length() > 0)
                mLoginView.getmImageClearUsername().setVisibility(View.VISIBLE);
            return false;
        });

        /**
         * Lắng nghe sự kiện edittext Mat Kahu
         */
        mLoginView.getmEdittextPassword().setOnTouchListener((view, motionEvent) -> {
            // Unlike the username handler, this one does not call showKeyboard. It marks the field
            // as touched before the focus change and the text watcher run.
            pushLayout(true);
            touchedEdittext = true;
            mLoginView.getmEdittextPassword().setFocusableInTouchMode(true);
            mLoginView.getmImageClearUsername().setVisibility(View.GONE);
            if (mLoginView.getmEdittextPassword().getText().toString().length() > 0) {
                mLoginView.getmImageClearPassword().setVisibility(View.VISIBLE);
                mLoginView.getmImageVisiblePass().setVisibility(View.VISIBLE);
            }
            return false;
        });

        mLoginView.getmEdittextUsername().setOnFocusChangeListener((view, b) -> {
            // Only loss of focus is handled here; the touch handler decides when the clear icon
            // reappears.
            if (!b) {
                mLoginView.getmImageClearUsername().setVisibility(View.GONE);
            }
        });
        /**
         * Lắng nghe focus edittext password
         */
        mLoginView.getmEdittextPassword().setOnFocusChangeListener((view, b) -> {
            //Nếu người dùng đang nhập mật khẩu
            if (b && mLoginView.getmEdittextPassword().getText().toString().length() > 0) {
                mLoginView.getmImageClearPassword().setVisibility(View.VISIBLE);
                mLoginView.getmImageVisiblePass().setVisibility(View.VISIBLE);
            }
            //Nếu rời ô mật khẩu khi đã nhập mật khẩu
            else if (!b && mLoginView.getmEdittextPassword().getText().toString().length() > 0) {
                mLoginView.getmImageClearPassword().setVisibility(View.GONE);
                mLoginView.getmImageVisiblePass().setVisibility(View.VISIBLE);
            } else {
                mLoginView.getmImageClearPassword().setVisibility(View.GONE);
                mLoginView.getmImageVisiblePass().setVisibility(View.GONE);
            }
        });

        /**
         * Lắng nghe button xoá được nhấn khi nhập tên đăng nhập
         */
        mLoginView.getmImageClearUsername().setOnClickListener((view) -> {
            // Clearing the text fires afterTextChanged, which sets the username flag to 0 and
            // disables the sign-in button.
            mLoginView.getmEdittextUsername().setText("");
            mLoginView.getmImageClearUsername().setVisibility(View.GONE);
        });

        /**
         * Lắng nghe button xoá được nhấn khi nhập mật khẩu
         */
        mLoginView.getmImageClearPassword().setOnClickListener((view) -> {
            // The password watcher also runs on this clear and sets mMatKhauState to 0, so the
            // button is disabled again.
            mLoginView.getmEdittextPassword().setText("");
            mLoginView.getmImageClearPassword().setVisibility(View.GONE);
            mLoginView.getmImageVisiblePass().setVisibility(View.GONE);

        });

        /**
         * Lắng nghe edittext tên đăng nhập thay đổi
         */
        mLoginView.getmEdittextUsername().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every non-empty edit calls saveLoginInformation. That stores the live text in
                // both Common and AccountManager.
                if (mLoginView.getmEdittextUsername().getText().toString().length() > 0) {
                    mTenDangNhapState = 1;
                    mLoginView.getmImageClearUsername().setVisibility(View.VISIBLE);
                    saveLoginInformation();
                } else {
                    mTenDangNhapState = 0;
                    mLoginView.getmImageClearUsername().setVisibility(View.GONE);
                }
                // Refreshed on every edit. For example, typing "a" with a password present gives 1
                // + 1 = 2 and enables the button. Deleting that "a" gives 0 + 1 and disables it
                // again.
                changeSigninButtonState();
            }
        });

        /**
         * Lắng nghe sự kiện ấn nút done trên ban phím
         */
        mLoginView.getmEdittextPassword().setOnEditorActionListener((view, i, keyEvent) -> {
            // Done skips the flag check used by the button and calls login directly. login itself
            // rejects blank fields with an alert. Returning true consumes the action.
            if (i == EditorInfo.IME_ACTION_DONE) {
                String username = mLoginView.getmEdittextUsername().getText().toString().trim();
                String psswd = mLoginView.getmEdittextPassword().getText().toString();
                login(username, psswd);
                ViewUtil.hideKeyboard(mLoginView.getmEdittextUsername(), LoginActivity.this);
                pushLayout(false);
                return true;
            }
            return false;
        });

        /**
         * Lắng nghe sự kiện edittext Mat Khau thay đổi
         */

        mLoginView.getmEdittextPassword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = mLoginView.getmEdittextPassword().getText().toString();
                // Focus is re-read on every edit, so a change made while the field is unfocused
                // counts as untouched and leaves only the eye icon visible.
                if (mLoginView.getmEdittextPassword().hasFocus()) {
                    touchedEdittext = true;
                } else touchedEdittext = false;
                if (input.length() > 0 && touchedEdittext) {
                    mMatKhauState = 1;
                    mLoginView.getmImageClearPassword().setVisibility(View.VISIBLE);
                    mLoginView.getmImageVisiblePass().setVisibility(View.VISIBLE);
                } else if (input.length() > 0 && !touchedEdittext) {
                    mMatKhauState = 1;
                    mLoginView.getmImageClearPassword().setVisibility(View.GONE);
                    mLoginView.getmImageVisiblePass().setVisibility(View.VISIBLE);
                } else {
                    mMatKhauState = 0;
                    mLoginView.getmImageClearPassword().setVisibility(View.GONE);
                    mLoginView.getmImageVisiblePass().setVisibility(View.GONE);
                }
                // Runs after every password edit so the button always reflects the current sum of
                // the two flags.
                changeSigninButtonState();
            }
        });
        mLoginView.getmEdittextUsername().setOnDownKeyboardListener(LoginActivity.this);
        mLoginView.getmEdittextPassword().setOnDownKeyboardListener(LoginActivity.this);
        // Runs once the listeners are wired, so the change-password success alert appears over a
        // fully set-up screen.
        isShowPopUp();
    }

    /**
     * true posts a shift of the form with margins 0, -200, 0, 200 after 250 ms, and false posts a
     * reset to all zeros after 150 ms. isColapse changes at once rather than when the animation
     * runs, so repeated calls within the delay post nothing further.
     */
    private void pushLayout(boolean b) {
        if (b) {
            if (!isColapse) {
                isColapse = true;
                new Handler().postDelayed(() -> ViewUtil.animationChangeMargins(mLoginView.getmLinerlayout(), LoginActivity.this, 0, -200, 0, 200), 250);
            }
        } else {
            if (isColapse) {
                isColapse = false;
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ViewUtil.animationChangeMargins(mLoginView.getmLinerlayout(), LoginActivity.this, 0, 0, 0, 0);
                    }
                }, 150);
            }

        }
    }

    private void initView() {
    }

    private void loadLoginInformation() {
    }

    /**
     * Hàm lưu thông tin đăng nhạp của người dùng
     */
    private void saveLoginInformation() {
        // Called from the username watcher on every non-empty edit, so the stored name follows the
        // typing: entering "ab" stores "a" and then "ab". The static Common values are what
        // onCreate reads when the next instance of this screen is created.
        AccountManager.saveLogin(LoginActivity.this, true);
        AccountManager.saveUsernameLogin(LoginActivity.this, mLoginView.getmEdittextUsername().getText().toString());
        AccountManager.rememberLogin(LoginActivity.this);
        Common.isRememberPassword = true;
        Common.isRememberUsername = mLoginView.getmEdittextUsername().getText().toString();
    }

    /**
     * Hàm quên thông tin đăng nhập
     */
    private void forgetLoginInformation() {
        AccountManager.saveLogin(LoginActivity.this, false);
        AccountManager.saveUsernameLogin(LoginActivity.this, "");
        Common.isRememberPassword = false;
        Common.isRememberUsername = "";
    }


    void changeSigninButtonState() {
        // The button is enabled and styled as active only when both flags are 1. Any other sum, 0
        // or 1, disables it and greys its text.
        if (mTenDangNhapState + mMatKhauState == 2) {
            mLoginView.getmButtonLogin().setBackgroundResource(R.drawable.button_submit);
            mLoginView.getmButtonLogin().setEnabled(true);
            mLoginView.getmButtonLogin().setTextColor(getResources().getColor(R.color.white));
        } else {
            mLoginView.getmButtonLogin().setBackgroundResource(R.drawable.button_submit_unenable);
            mLoginView.getmButtonLogin().setEnabled(false);
            mLoginView.getmButtonLogin().setTextColor(getResources().getColor(R.color.color_8E8E8E));

        }
    }

    @Override
    public void onBackPress() {
        finish();
    }

    /**
     * Entry point for both the button and keyboard Done. Validation runs first, and the network
     * call is made only when both values are non-blank after trimming.
     */
    private void login(String mTenDangNhap, String mMatKhau) {

        // A blank username such as "   " shows an alert and writes back the trimmed value "". That
        // fires the watcher, which clears the flag and the clear icon.
        if ("".equals(mTenDangNhap.trim())) {
            ViewUtil.showAlertDialog(LoginActivity.this, getResources().getString(R.string.require_username));
            mLoginView.getmEdittextUsername().setText(mTenDangNhap.trim());
        } else if ("".equals(mMatKhau.trim())) {
            ViewUtil.showAlertDialog(LoginActivity.this, getResources().getString(R.string.require_password));
            mLoginView.getmEdittextPassword().setText(mMatKhau.trim());
        } else {
            // The progress indicator stays visible until a failure branch, the change-password
            // path or onDestroy hides it.
            ViewUtil.showProgressLoading(this,true);
            String device = SystemUtil.getDeviceId(this);
            LoginRequest loginRequest = new LoginRequest(mTenDangNhap, mMatKhau, 1,"4.0",device);
            // request upload data lên server
            Gson gsonSend = new Gson();
            String jsonSend = gsonSend.toJson(loginRequest);
            // The request is serialised with Gson and sent as an application/json body, together
            // with the device id from SystemUtil.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"),(jsonSend));
            //call api
            Call<LoginResponse> update = BaseRequest.primaryEndPointVTracking().login(body);
            update.enqueue(new AppCallback<LoginResponse>(LoginActivity.this){
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // Stops any UI work once the activity is finishing, for example after the user
                    // has left the screen.
                    if (isFinishing()) return;
                    if (response.isSuccessful()){
                        LoginResponse loginResponse = response.body();
                        // A successful HTTP response can still be a rejected login: any result
                        // code other than 1 shows the wrong-credentials alert.
                        if (loginResponse.getResultCode() != 1){
                            ViewUtil.showProgressLoading(LoginActivity.this,false);
                            ViewUtil.showAlertDialog(LoginActivity.this,getResources().getString(R.string.auth_wrong));
                        }else{
                            // The token is stored before the branches below, so it is saved on the
                            // change-password paths as well as on the normal path.
                            PreferencesHelper.writeString(LoginActivity.this,"ACCESS_TOKEN",loginResponse.getToken());
                            // Error code 216 is checked before the first-login flag. The
                            // change-password fragment opens, and the progress is hidden, only
                            // after the user agrees in the dialog.
                            if(loginResponse.getErrorCode()==216){
                                ViewUtil.showAlertDialogWithMessageButtonAgree(LoginActivity.this,getResources().getString(R.string.login_failed_password_weak),()->{
                                    goToChangePass();
                                    ViewUtil.showProgressLoading(LoginActivity.this,false);
                                });
                            }
                            else if(loginResponse.isFirstLogin()) {
                                goToChangePass();
                                ViewUtil.showProgressLoading(LoginActivity.this,false);
                            } else {
                                // The normal path keeps the progress visible and continues in
                                // apiCheckAdmin with the token and user info.
                                apiCheckAdmin(loginResponse.getToken(), loginResponse.getUserInfo());
                            }
                        }
                    }else {
                        // A non-2xx HTTP status gets the generic login-failed alert rather than
                        // the wrong-credentials one.
                        ViewUtil.showProgressLoading(LoginActivity.this,false);
                        ViewUtil.showAlertDialog(LoginActivity.this,getResources().getString(R.string.login_failed));
                    }
                }
                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    if (isFinishing()) return;
                    super.onFailure(call, t);
                    ViewUtil.showProgressLoading(LoginActivity.this,false);
                }
            });
        }
    }

    /**
     * Attaches the token to userInfo and stores both through AccountManager. With isCheckShowPopup
     * false nothing else happens and the caller navigates. With true it keeps two preferences:
     * DATE_LOGIN holds the last login day, and SHOW_POPUP holds a JSON map from username to the
     * day the review dialog was shown. It then decides whether to show that dialog before
     * goToMain.
     */
    private void saveLogin(String token, UserInfo userInfo, boolean isCheckShowPopup) {
        userInfo.setAccessToken(token);
        AccountManager.saveAccessTokenLogin(this, token);
        AccountManager.setCurrentUser(this, userInfo);
        if (isCheckShowPopup) {
            HashMap<String, String> mapDate = new HashMap<>();
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            String dateSaved = PreferencesHelper.readString(LoginActivity.this, "DATE_LOGIN", "");
            String lstPref = PreferencesHelper.readString(LoginActivity.this, "SHOW_POPUP", "");
            // Keeps only the text before the first space, so the day comparisons below ignore the
            // time of day.
            String curDate = DateTimeUtil.getDateTimeCamera(false).split(" ")[0];
            // With no saved day, or a saved day that differs from today, the dialog appears
            // whenever checkShowPopupReview allows it. Its confirm button leads to goToMain, and
            // today is recorded for this user. Otherwise the user goes straight to main.
            // DATE_LOGIN is set to today in both cases.
            if (dateSaved.isEmpty()) {//Lần đầu tiên đăng nhập, chưa đánh giá
                if (DateTimeUtil.checkShowPopupReview()) {
                    ViewUtil.showAlertDialogReview(this, new OnConfirmationListener() {
                        @Override
                        public void onConfirmClick() {
                            goToMain();
                        }
                    });
                    if (!lstPref.isEmpty()) {
                        mapDate = gson.fromJson(lstPref, type);
                    }
                    // The key is the trimmed text in the username field at this moment, not a
                    // value taken from userInfo.
                    mapDate.put(mLoginView.getmEdittextUsername().getText().toString().trim(), curDate);
                    PreferencesHelper.writeString(LoginActivity.this, "SHOW_POPUP", gson.toJson(mapDate));
                } else {
                    goToMain();
                }
                PreferencesHelper.writeString(LoginActivity.this, "DATE_LOGIN", curDate);
            } else if (!(dateSaved.equals(curDate))) {//đăng nhập ở các ngày khác chưa đánh giá
                if (DateTimeUtil.checkShowPopupReview()) {
                    ViewUtil.showAlertDialogReview(LoginActivity.this, new OnConfirmationListener() {
                        @Override
                        public void onConfirmClick() {
                            goToMain();
                        }
                    });
                    if (!lstPref.isEmpty()) {
                        mapDate = gson.fromJson(lstPref, type);
                    }
                    mapDate.put(mLoginView.getmEdittextUsername().getText().toString().trim(), curDate);
                    PreferencesHelper.writeString(LoginActivity.this, "SHOW_POPUP", gson.toJson(mapDate));
                } else {
                    goToMain();
                }

                PreferencesHelper.writeString(LoginActivity.this, "DATE_LOGIN", curDate);
            } else {
                // Same day as the last login: the map is searched for this user with today's date.
                // For example, with SHOW_POPUP {"u1":today}, user u1 goes straight to main, while
                // u2 goes through the usual dialog check.
                if (!lstPref.isEmpty()) {
                    mapDate = gson.fromJson(lstPref, type);
                    // This local Boolean shadows the password-visibility field of the same name;
                    // setting it here does not affect the eye toggle.
                    Boolean isShow = true;
                    for (Map.Entry entry : mapDate.entrySet()) {
                        if (entry.getKey().equals(mLoginView.getmEdittextUsername().getText().toString().trim()) && entry.getValue().equals(curDate)) {
                            isShow = false;
                        }
                    }
                    if (isShow) {
                        if (DateTimeUtil.checkShowPopupReview()) {
                            ViewUtil.showAlertDialogReview(LoginActivity.this, new OnConfirmationListener() {
                                @Override
                                public void onConfirmClick() {
                                    goToMain();
                                }
                            });
                            if (!mapDate.isEmpty()) {
                                mapDate = gson.fromJson(lstPref, type);
                            }
                            mapDate.put(mLoginView.getmEdittextUsername().getText().toString().trim(), curDate);
                            PreferencesHelper.writeString(LoginActivity.this, "SHOW_POPUP", gson.toJson(mapDate));
                        } else {
                            goToMain();
                        }
                        PreferencesHelper.writeString(LoginActivity.this, "DATE_LOGIN", curDate);
                    } else {
                        goToMain();
                    }
                } else {
                    // Same day but no map stored yet: only checkShowPopupReview decides, and the
                    // first entry is written when the dialog is shown.
                    if (DateTimeUtil.checkShowPopupReview()) {
                        ViewUtil.showAlertDialogReview(LoginActivity.this, () -> goToMain());
                        if (!mapDate.isEmpty()) {
                            mapDate = gson.fromJson(lstPref, type);
                        }
                        mapDate.put(mLoginView.getmEdittextUsername().getText().toString().trim(), curDate);
                        PreferencesHelper.writeString(LoginActivity.this, "SHOW_POPUP", gson.toJson(mapDate));
                    } else {
                        goToMain();
                    }
                }
            }
        }
    }

    /**
     * Posts the token as JSON. The user counts as admin when isAdmin and isManagement are both 1,
     * or when isSupper is 1. For example, 1, 0, 0 gives false, and 0, 0, 1 gives true. The result
     * goes both to AccountManager and to the IS_ADMIN preference.
     */
    private void apiCheckAdmin(String token, UserInfo userInfo) {
        /**
         *Call api kiểm tra quyền Admin
         */
        GetTokenRequest getTokenRequest =new GetTokenRequest(token);
        String jsonSend = new Gson().toJson(getTokenRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonSend);
        Call<IsAdminResponse> checkAdminResponseCall = BaseRequest.primaryEndPointVTracking().checkAdmin(body);
        checkAdminResponseCall.enqueue(new AppCallback<IsAdminResponse>(LoginActivity.this) {
            @Override
            public void onResponse(Call<IsAdminResponse> call, Response<IsAdminResponse> response) {
                super.onResponse(call, response);
                if (isFinishing()) return;
                if (response.isSuccessful() && response.body() != null) {
                    IsAdminResponse isAdminResponse = response.body();
                    if ((isAdminResponse.getIsAdmin() == 1 && isAdminResponse.getIsManagement() == 1) || isAdminResponse.getIsSupper() == 1) {
                        AccountManager.setAdmin(true);
                        PreferencesHelper.writeBoolean(LoginActivity.this, "IS_ADMIN", true);
                    } else {
                        AccountManager.setAdmin(false);
                        PreferencesHelper.writeBoolean(LoginActivity.this, "IS_ADMIN", false);
                    }
                } else {
                    // An unsuccessful status or an empty body is treated as not admin rather than
                    // as an error, and login still continues.
                    AccountManager.setAdmin(false);
                    PreferencesHelper.writeBoolean(LoginActivity.this, "IS_ADMIN", false);
                }
                // The progress is not hidden on this path; onDestroy hides it once goToMain
                // finishes this activity.
                saveLogin(token, userInfo, true);
            }

            @Override
            public void onFailure(Call<IsAdminResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (isFinishing()) return;
                ViewUtil.showProgressLoading(LoginActivity.this,false);
                PreferencesHelper.writeBoolean(LoginActivity.this, "IS_ADMIN", false);
                AccountManager.setAdmin(false);
                saveLogin(token, userInfo, false);
                goToMain();
            }
        });
    }

    /**
     * Starts MainActivity with FLAG_ACTIVITY_NEW_TASK and finishes this screen, so back from main
     * does not return to login.
     */
    private void goToMain() {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        LoginActivity.this.finish();
    }

    /**
     * Adds the fragment over R.id.content instead of replacing it, so the login form stays
     * underneath. The back stack entry lets onBackPressed pop it.
     */
    private void goToChangePass() {
        ChangePasswordFragment newFragment = ChangePasswordFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.stay, R.anim.stay, R.anim.exit_to_right);
        transaction.add(R.id.content, newFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // An open change-password fragment is popped first; only with an empty back stack does
        // back reach the default handling.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    private void getPassword() {
        // The login screen is not finished here, so returning from that screen comes back to
        // login.
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        intent.putExtra("type_activity", 10);
        startActivity(intent);
    }

    private void setChangeServer() {
        // Chạm logo 5 lần để chọn server
        mLoginView.getmImgLogo().setOnClickListener((view) -> {
            num++;
            if (num == 5) {
                int value;
                String currentHost = PreferencesHelper.readString(this, "server", "");
                if ("".equals(currentHost) || currentHost.equals("LIVE")) value = 2;
                else value = 1;
                DialogItem item1 = new DialogItem(1, "TEST");
                DialogItem item2 = new DialogItem(2, "LIVE");
                ArrayList<DialogItem> dialogItems = new ArrayList<>();
                dialogItems.add(item1);
                dialogItems.add(item2);
                ViewUtil.showDialogChosenItems(LoginActivity.this, "choose server", dialogItems, value, new OnChosenDialogListener() {
                    @Override
                    public void onItemChosen(int position, String content) {
                        num = 0;
                        if (position == 1) ApiUrl.SET_HOST("TEST", LoginActivity.this);
                        else ApiUrl.SET_HOST("LIVE", LoginActivity.this);
                    }
                });
                num = 0;
            }
        });
    }

    @Override
    public void changeLayout() {
        // Callback from EditTextFont; it returns the form to its resting position.
        pushLayout(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the layout and isColapse so the form is not left shifted when the screen returns.
        pushLayout(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Follows the platform's default dispatch order: onUserInteraction on ACTION_DOWN, then
        // the window, and onTouchEvent only if the window does not consume the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any progress indicator left from the login calls, because the success paths leave
        // it visible until this activity is destroyed.
        ViewUtil.showProgressLoading(this,false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
