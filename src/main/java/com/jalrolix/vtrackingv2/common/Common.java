/*
 * Gathers app-wide constants (intent extra and preference keys, request codes, timeouts in
 * milliseconds, vehicle status and search codes), a few mutable static settings, and small UI and
 * payment helpers. The status codes here are the values CarManager's tally switches on and
 * showTextWithCarStatus turns into labels. handleViettelPayment signs a fixed string with
 * calculateRFC2104HMAC, packs the order into a deep-link Intent and leaves starting it to the
 * caller. The disableMultipleClick overloads block repeated taps by disabling a view and
 * re-enabling it later through a Handler.
 */
package com.jalrolix.vtrackingv2.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Payment.Merchant;

import java.security.SignatureException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Common {

    public static final String CAMERA_URLS = "camera_url";

    public static final String CAMERA_NUMBER = "camera_number";

    public static final String CURRENT_IMAGE_POS  = "current_image_pos";

    public static String isRememberUsername = "";

    public static boolean isRememberPassword = false;

    public static int CURRENTPOS;

    /**
     * Values are 2000, 1000 and 1500 ms; ON_CLICK_TIME_OUT is the delay used by the one-argument
     * disableMultipleClick.
     */
    public static final int ON_BACK_PRESS_TIME_OUT = 2 * 1000;
    public static final int SHORT_CLICK_TIME_OUT = 1 * 1000;
    public static final int ON_CLICK_TIME_OUT = (int) (1.5 * 1000);

    public static final int REQUEST_PERMISSON_WRITE_STORAGE = 500;

    public static final int CHANGE_LANGUAGE = 100;

    public static final int REGISTER_PACKAGE = 1;
    public static final int EXTEND_PACKAGE = 2;
    public static final int CHANGE_PACKAGE = 3;

    public static final int CUSTOMER_OLD = 0;
    public static final int CUSTOMER_NEW = 1;

    public static final String TYPE_PROFILE= "type_profile";
    public final static int ADMIN_PROFILE = 1;
    public final static int ALL = 6;

    public static final int INPUT_TYPE_PASSWORD = 129;

    public static final int VIDEO_DETAIL = 2;

    public static boolean isGetNetworkUnavailable = false;

    public static final int ANDROID_CLIENT = 2;

    public static final String TYPE_ACTIVITY = "type_activity";
    public static final int TYPE_ACTIVITY_FORGET_PASWORD = 10;

    /**
     * Vehicle status codes; CarManager.countCarsByStatuses and showTextWithCarStatus both switch
     * on these numbers, so changing one changes both the tally and the label.
     */
    public static final int PAUSE = -1;
    public static final int STOP = 1;
    public static final int RUN = 0;
    public static final int PARK = 2;
    public static final int LOSS_GPRS = 3;
    public static final int LOSS_GPS = 4;
    public static final int OVER_SPEED = 5;
    public static final int TRANSFER = 7;
    public static final int VIETTEL_PAY_REQUEST_COD = 2040;
    public static final int ERROR_CAPCHA = 202;

    public final static int PAGE_LIMIT = 5;
    public final static int PAGE_LIMIT_8 = 8;
    public final static String API_VERSION = "1.0";

    /**
     * Both network timeouts are 90000 ms.
     */
    public final static int CONNECT_TIMEOUT_MILLIS = 90 * 1000;
    public final static int READ_TIMEOUT_MILLIS = 90 * 1000;
    public final static int UPDATE_MAP_TIMEOUT = 10 * 1000;

    public static final String GOOGLE_DIRECTION_API_KEY =
            "YOUR_GOOGLE_DIRECTION_API_KEY";


    public static final int TYPE_SEARCH_BY_REGISTER_NO = 0;
    public static final int TYPE_SEARCH_BY_IMEI = 1;
    public static final int TYPE_SEARCH_BY_PHONE = 2;
    /**
     * Mutable; AccountManager.removeData resets it to 0, which is TYPE_SEARCH_BY_REGISTER_NO.
     */
    public static int CURRENT_SEARCH_TYPE = 0;

    /**
     * USER_NAME is the extra key that signOut passes to the login screen; USER_INFOR is the
     * preference key holding the current user as JSON.
     */
    public static final String USER_NAME = "userName";
    public static final String USER_INFOR = "userInfor";
    public static final String KEY_NOTIFICATION = "notification";
    public static final String KEY_TITLE = "title";
    public static final String KEY_VEHICLE_INFOR = "vehicle_infor";

    /**
     * Mutable strings read by handleViettelPayment: MERCHANT_CODE goes into the request and the
     * signed text, ACCESS_CODE is prefixed to that text, and MERCHANT_KEY is the HMAC key.
     */
    public static String MERCHANT_CODE = "YOUR_MERCHANT_CODE";
    public static String MERCHANT_KEY = "YOUR_MERCHANT_KEY";
    public static String ACCESS_CODE  = "YOUR_ACCESS_CODE";

    /**
     * The same name goes to both SecretKeySpec and Mac.getInstance, so the key and the MAC
     * algorithm agree.
     */
    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";
    public static final String KEY_POSITION = "position";
    public static final String KEY_VEHICLE_ID = "vehicleId";

    public static final String KEY_TYPE = "type";
    public static final int TYPE_VEHICLE = 1;
    public static final String KEY_REGISTER_NO = "type";
    public static final String KEY_DESCRIPTION = "description";
    public static  final  String KEY_CUSTOMER="key_customer";
    public static final String KEY_TYPE_LANGUAGE = "language";
    public static final int DEFAULT_LANGUAGE_ID = 0;
    public static final String LANGUAGE_VIETNAMESE = "vi";
    public static final String LANGUAGE_ENGLISH = "en";

    public static final int FILE_TYPE_WORD = 100;
    public static final int FILE_TYPE_EXCEL = 101;
    public static final int FILE_TYPE_PPT = 102;
    public static final int FILE_TYPE_PDF = 103;
    public static final int FILE_TYPE_MP3 = 104;
    public static final int FILE_TYPE_VIDEO = 105;
    public static final int FILE_TYPE_ZIP = 106;
    public static final int FILE_TYPE_IMAGE = 107;

    public static String KEY_PUSH_NOTIFICATION = "KEY_PUSH_NOTIFICATION";
    public static int CURRENT_CAM_POS = 0;

    public static final String KEY_SELECTION_NUMBER = "selection_number";
    public static final int TYPE_SELECT_CAMERA = 2;
    public static final int TYPE_SELECT_SEARCH = 4;
    public static final String KEY_MAX_REPORT_NUMBER = "KEY_MAX_REPORT_NUMBER";

    public static final int ROLE_SERVICE = 0;
    public static final int ROLE_PAYMENT = 1;

    public static final int TYPE_SELECT_LANGUAGE = 0;
    public static final int TYPE_SELECT_MAP = 1;
    public static final int TYPE_SELECT_SEND_PASSWORD = 3;
    public static final int TYPE_SEND_PASSWORD_BY_EMAIL = 1;
    public static final int TYPE_SEND_PASSWORD_BY_PHONE = 2;

    public static final int TYPE_QUICK_SMS = 2;
    public static final int TYPE_RUN_OUT_OF_MONEY = 2;
    public static final int TYPE_LOST_SIGNALS = 4;
    public static final int TYPE_BLOCKED = 1;
    public static final int TYPE_LOGOUT = 1;
    public static final int TYPE_CUSTOMER = 2;
    public static final int TYPE_DOWLOAD = 3;
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;
    public static final String KEY_TYPE_MAP = "map";

    public static final int LIST_VIDEO = 0;
    public static final int LIST_ARTICLE = 1;

    /**
     * new Handler() binds to the calling thread's Looper, so call this from a thread that has one
     * (usually the main thread); the view is re-enabled on that thread after timeOut ms.
     */
    public static void disableMultipleClick(final View viewButton, int timeOut) {
        viewButton.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                viewButton.setEnabled(true);
            }
        }, timeOut);
    }

    /**
     * Same as the overload above with ON_CLICK_TIME_OUT, 1500 ms.
     */
    public static void disableMultipleClick(final View viewButton) {
        viewButton.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                viewButton.setEnabled(true);
            }
        }, ON_CLICK_TIME_OUT);
    }

    public static String showTextWithCarStatus(Context mContext,int status) {
        // Cases 0 to 6 match RUN, STOP, PARK, LOSS_GPRS, LOSS_GPS, OVER_SPEED and ALL; any other
        // value falls through to the running label.
        switch (status) {
            case 0:
                return mContext.getString(R.string.text_running);
            case 1:
                return mContext.getString(R.string.text_stopped);
            case 2:
                return mContext.getString(R.string.text_parked);
            case 3:
                return mContext.getString(R.string.text_lost_gprs);
            case 4:
                return mContext.getString(R.string.text_lost_gps);
            case 5:
                return mContext.getString(R.string.text_over_speed);
            case 6:
                return mContext.getString(R.string.text_all_vehicles);
        }
        return mContext.getString(R.string.text_running);
    }

    public static String showTextDay(Context mContext,int day) {
        // Accepts 2 to 8, with 8 giving Sunday; other values reach the fallback after the switch.
        switch (day) {
            case 2:
                return mContext.getResources().getString(R.string.text_monday);
            case 3:
                return mContext.getResources().getString(R.string.text_tuesday);
            case 4:
                return mContext.getResources().getString(R.string.text_wednesday);
            case 5:
                return mContext.getResources().getString(R.string.text_thursday);
            case 6:
                return mContext.getResources().getString(R.string.text_friday);
            case 7:
                return mContext.getResources().getString(R.string.text_saturday);
            case 8:
                return mContext.getResources().getString(R.string.text_sunday);
        }
        return mContext.getString(R.string.text_running);
    }

    public static String showTextDayStatus(Context mContext,int day) {
        // 1 gives the localized Sunday label and 2 to 7 echo the number as text.
        switch (day) {
            case 1:
                return mContext.getResources().getString(R.string.text_sun);
            case 2:
                return "2";
            case 3:
                return "3";
            case 4:
                return "4";
            case 5:
                return "5";
            case 6:
                return "6";
            case 7:
                return "7";
        }
        return mContext.getString(R.string.text_running);
    }

    public static String showTextDaily(Context mContext,int day) {
        return mContext.getString(R.string.text_daily);
    }

    /**
     * Computes HMAC-SHA1 over the data bytes with the key bytes, both in the default charset, then
     * Base64-encodes it. Base64.DEFAULT ends the output with a newline, which is why the caller
     * trims it. Any failure, including a null input, is logged and yields "" instead of throwing.
     */
    public static String calculateRFC2104HMAC(String data, String key) throws java.security.SignatureException {
        String result;
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), HMAC_SHA1_ALGORITHM);
            Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(signingKey);
            result = new String(Base64.encode(mac.doFinal(data.getBytes()), Base64.DEFAULT));
        } catch (Exception e) {
            Log.e("Vtracking", "exception", e);
            return "";
        }
        return result;
    }

    public static Intent handleViettelPayment(String orderNo, String billName, String billContent, String money) {

        Merchant merchant = new Merchant();
        merchant.setMerchantCode(MERCHANT_CODE);
        merchant.setMerchantOrderId(orderNo);
        String hmac = null;
        try {
            // The signature covers only ACCESS_CODE + MERCHANT_CODE, not the order id or amount.
            // calculateRFC2104HMAC returns "" rather than throwing, so on failure the encrypt
            // field is set to "", and this catch is there only for the declared exception.
            hmac = calculateRFC2104HMAC(ACCESS_CODE + MERCHANT_CODE, MERCHANT_KEY).trim();
            merchant.setMerchantEncrypt(hmac);
        } catch (SignatureException e) {
            Log.e("Vtracking", "exception", e);
        }
        merchant.setBillName(billName);
        merchant.setBillContent(billContent);
        merchant.setBillAmount(money);
        Gson gson = new Gson();
        String merchantJson = gson.toJson(merchant);

        // The merchant JSON is Base64-encoded and appended as the deep link's path after the
        // scheme prefix.
        byte[] data = Base64.encode(merchantJson.getBytes(), Base64.DEFAULT);

        String deepLink = "viettelpay://payment/";

        deepLink += new String(data);

        // The caller must start this Intent; if no installed app handles the action, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent("com.bplus.vtpay.action.BILLING");
        intent.setData(Uri.parse(deepLink));

        return intent;
    }

    /**
     * Rounds to two decimals, with halves rounding up: 3.14159 becomes 314.159, rounds to 314,
     * giving 3.14; 0.125 becomes 12.5, rounds to 13, giving 0.13.
     */
    public static double getTotalDistances(double input) {
        input = (double) Math.round(input * 100);
        return input / 100;
    }

}
