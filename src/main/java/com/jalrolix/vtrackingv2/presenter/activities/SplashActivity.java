/*
 * Runs two independent tasks on launch and opens the next screen once both are done. The first is
 * a Remote Config fetch that sets the API hosts and signs the stored session out when the fetched
 * domain differs from the saved one. The second is a fixed delay after which the login or main
 * screen opens, depending on the stored access token. mDomainChecked and mSplashTimedOut let
 * whichever task finishes second run mOpenNextScreen. A "link" extra in the launch intent is also
 * opened in a browser.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.ApiUrl;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.UserInfo;
import com.jalrolix.vtrackingv2.view.views.SplashView;

public class SplashActivity extends BaseActivity {

    /**
     * Splash delay in milliseconds before mOpenNextScreen first runs.
     */
    private static int SPLASH_TIME_OUT = 2000;
    private SplashView mSplashView;
    private FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Static and public, so it is read outside this class; the domain check clears it when it
     * signs out.
     */
    public static String mAccessToken = "";
    /**
     * Raw JSON of the stored user, parsed once for the token and again when restoring the session.
     */
    private String mUserInfor;
    /**
     * The next screen opens only after the domain check, which may sign the stored session out.
     * When the delay ends first, the check's callback opens it.
     */
    private boolean mDomainChecked = false;
    /**
     * Set by mOpenNextScreen when the delay ends before the domain check, so the check's callback
     * knows to run it.
     */
    private boolean mSplashTimedOut = false;
    /**
     * Built in handlerSplash. mSplashTimedOut only becomes true after this runnable has run, so
     * the callback never finds it unset.
     */
    private Runnable mOpenNextScreen;

    @Override
    public View getActivityView() {
        mSplashView = new SplashView(this);
        return mSplashView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetch is asynchronous; its callback may finish before or after the splash delay,
        // and the next screen waits for it.
        checkDomain();
    }

    @Override
    public void setValue() {
        handlerSplash();
    }

    private void checkDomain() {
        Log.d("Domain1", "run ");
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Bundled defaults let getString return values even when the fetch fails.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.url_config_default);
        // Fetches within 20 seconds of the previous one may be served from the cached values.
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(20)
                .build();

        firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings);
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    // The secondary hosts are set on both success and failure, from fetched or
                    // default values.
                    String domain = firebaseRemoteConfig.getString("apiLiveHostAndroid");
                    ApiUrl.getInstance().setOtherHosts(firebaseRemoteConfig.getString("captchaHostAndroid"),
                            firebaseRemoteConfig.getString("videoHostAndroid"), firebaseRemoteConfig.getString("liveVideoHostAndroid"),
                            firebaseRemoteConfig.getString("replayVideoHostAndroid"), firebaseRemoteConfig.getString("playerHostAndroid"));
                    Log.d("Domain1", "firebase " + domain);
                    if (task.isSuccessful()) {
                        new PreferencesHelper();
                        String oldDomain = PreferencesHelper.readString(getApplicationContext(), "DOMAIN_SERVER", "");
                        Log.d("MyActivity", "getApplicationContext(): " + getApplicationContext());
                        // The session is kept only when a non-blank domain was saved and it
                        // matches the fetched one. A first launch, with nothing saved, or a
                        // changed domain clears the token, signs out and saves the new domain.
                        if (!oldDomain.trim().equals("") && domain.equals(oldDomain)) {
                            ApiUrl.getInstance().setDomain(domain);
                            Log.d("Domain1", "Current " + oldDomain);
                        } else {
                            // mOpenNextScreen reads this field, so clearing it sends the user to
                            // sign-in unless handlerSplash reads a stored token again afterwards.
                            mAccessToken = "";
                            AccountManager.signOut(this);
                            PreferencesHelper.writeString(getApplicationContext(), "DOMAIN_SERVER", domain);
                            String test = PreferencesHelper.readString(getApplicationContext(), "DOMAIN_SERVER", "");
                            Log.d("Domain1", "Current2 " + test);
                            ApiUrl.getInstance().setDomain(domain);
                        }
                    } else {
                        // On a failed fetch the built-in host is used and the session is left
                        // alone.
                        ApiUrl.getInstance().setDomain(ApiUrl.HOST);
                        Log.d("Domain1", domain);
                    }
                    mDomainChecked = true;
                    // This runs the next screen only when the delay has already passed;
                    // isFinishing skips it if the activity is closing.
                    if (mSplashTimedOut && !isFinishing()) {
                        mOpenNextScreen.run();
                    }
                });
    }

    public void handlerSplash() {
        // Show the splash screen for a fixed delay, then open the login or main screen
        String first = PreferencesHelper.readString(this, "server", "");
        // With no server saved, the LIVE host is chosen.
        if ("".equals(first)) {
            first = "LIVE";
        }
        ApiUrl.SET_HOST(first, this);
        mUserInfor = PreferencesHelper.readString(this, "userInfor", "");
        // Gson returns null for an empty string, so with no stored user the token becomes "".
        UserInfo userInfo = new Gson().fromJson(mUserInfor, UserInfo.class);
        mAccessToken = (userInfo != null) ? userInfo.getAccessToken() : "";
        AccountManager.setAdmin(PreferencesHelper.readBoolean(this, "IS_ADMIN", false));
        mOpenNextScreen = () -> {
            // When the delay ends before the domain check, this only records the timeout; the
            // check's callback runs it again.
            if (!mDomainChecked) {
                mSplashTimedOut = true;
                return;
            }
            // An empty token opens sign-in and clears the remembered credentials. Otherwise the
            // session is restored from the same stored JSON.
            if ("".equals(mAccessToken)) {
                Common.isRememberPassword = false;
                Common.isRememberUsername = "";
                gotoSignIn();
            } else {
                Common.isRememberPassword = true;
                AccountManager.setAccess_token(this, mAccessToken);
                AccountManager.setCurrentUser(this, new Gson().fromJson(mUserInfor, UserInfo.class));
                Common.isRememberUsername = AccountManager.getCurrentUser(this).getUsername();
                gotoMain();
            }
            // Open the link passed in the launch extras, if any
            if (getIntent().getExtras() != null) {
                String link = getIntent().getExtras().getString("link");
                if (link != null && !link.isEmpty()) {
                    Intent openBrowser = new Intent(Intent.ACTION_VIEW);
                    // The BROWSABLE category limits the targets to activities that accept links
                    // from a browser.
                    openBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
                    openBrowser.setData(Uri.parse(link));
                    startActivity(openBrowser);
                }
            }
        };
        // If the domain check is already done when this fires, the next screen opens here.
        // Otherwise it opens from the check's callback.
        new Handler().postDelayed(mOpenNextScreen, SPLASH_TIME_OUT);
    }

    public void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP plus finish keeps the splash off the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void gotoSignIn() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
