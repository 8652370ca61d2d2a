/*
 * Holds the base URLs and endpoint path names that the network layer uses, most of them static
 * fields that can be swapped at run time. SET_HOST picks a server profile by rewriting the main
 * host, the captcha host and some endpoint names, and saves the chosen profile in preferences
 * under "server". setDomain and setOtherHosts replace hosts with values supplied by the caller.
 * Because the fields are static, each change is seen by the next reader, such as the Retrofit
 * factories that read the hosts every time they build a client. The singleton instance carries no
 * state of its own.
 */
package com.jalrolix.vtrackingv2.model.networkservices;

import android.content.Context;

import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;

public class ApiUrl {
    /**
     * Profile names; SET_HOST acts only on LIVE and TEST.
     */
    public final static String LIVE = "LIVE";
    public final static String DEV = "DEV";
    public final static String TEST = "TEST";
    /**
     * Starts as DEV and, not being final, can be reassigned anywhere.
     */
    public static String DEFAULT = DEV;
    /**
     * Volatile so that a thread passing the unlocked check in getInstance sees a fully built
     * instance.
     */
    private static volatile ApiUrl instance;

    /**
     * Starts equal to HOST_VTRACKING, the host the LIVE profile selects. It must end in "/"
     * because Retrofit rejects a base URL without a trailing slash.
     */
    public static String HOST = "https://tracking.example:8441/MobileService.svc/rest/";
    /**
     * Ends in a query parameter, so a key value is appended directly to this string.
     */
    public static String HOST_CAPTCHA = "http://203.0.113.10:9005/Captcha.ashx?k=";
    public static final String HOST_VTRACKING = "https://tracking.example:8441/MobileService.svc/rest/";
    public static final String HOST_VTRACKING1 = "https://tracking.example:9060/MobileService.svc/rest/";
    public static final String HOST_VTRACKING2 = "https://fleet.example:8441/MobileService.svc/rest/";
    public static final String HOST_VTRACKING3 = "https://fleet.example:9060/MobileService.svc/rest/";
    public static final String HOST_TEST = "http://203.0.113.10:9005/MobileService.svc/rest/";

    public static final String HOST_GOOGLE_MAP = "https://maps.googleapis.com/maps/api/";
    /**
     * These four hosts and HOST_CAPTCHA are the ones setOtherHosts can replace.
     */
    public static String HOST_VIDEO = "http://203.0.113.30/";
    public static String HOST_LIVE_VIDEO = "https://tracking.example/LiveVideo.aspx/";
    public static String HOST_REPLAY_VIDEO = "http://tracking.example/ReplayVideo.aspx/";
    public static String HOST_PLAYER = "http://203.0.113.10//808gps/open/player/video.html";

    public final static String CREATE_CONNECTION_SIM_IMEI = "connectDevice";
    public final static String CREATE_CONNECTION_SIM_REG_NUMBER = "connectDeviceByRegisterNo";
    /**
     * Not final because SET_HOST reassigns it, though both profiles write the same value.
     */
    public static String GET_LIST_CUSTOMER = "GetListLockedTransportByTenant";
    public static final String GET_LIST_PACKAGE_PAYMENT_NEW = "GetListPackageNew";

    private ApiUrl() {
    }

    /**
     * Lazily creates the single instance with double-checked locking, so only the first callers
     * pay for the lock.
     */
    public static ApiUrl getInstance() {
        // Reads the volatile field once into a local, so the common path costs a single volatile
        // read.
        ApiUrl localInstance = instance;
        if (localInstance == null) {
            synchronized (ApiUrl.class) {
                // Re-reads under the lock because another thread may have created the instance
                // between the first check and taking the lock.
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new ApiUrl();
                }
            }
        }
        return localInstance;
    }

    /**
     * Persists the current HOST under "DOMAIN_SERVER" on every call as well as returning it, so
     * reading the domain also overwrites that saved value.
     */
    public String getDomain(Context context) {
        PreferencesHelper.writeString(context, "DOMAIN_SERVER", HOST);
        return HOST;
    }

    /**
     * No check is made; a value without a trailing "/" makes the Retrofit factories throw when
     * they next build a client, and services already created keep the old host.
     */
    public void setDomain(String host) {
        HOST = host;
    }

    /**
     * The captcha, video, live-video, replay and player hosts, as the remote config gives them. An
     * empty value keeps the built-in host.
     */
    public void setOtherHosts(String captcha, String video, String liveVideo, String replayVideo, String player) {
        if (!captcha.isEmpty()) HOST_CAPTCHA = captcha;
        if (!video.isEmpty()) HOST_VIDEO = video;
        if (!liveVideo.isEmpty()) HOST_LIVE_VIDEO = liveVideo;
        if (!replayVideo.isEmpty()) HOST_REPLAY_VIDEO = replayVideo;
        if (!player.isEmpty()) HOST_PLAYER = player;
    }

    /**
     * The String switch compares by equals, so a null state throws NullPointerException, and any
     * other value, DEV included, changes nothing and writes no preference.
     */
    public static void SET_HOST(String state, Context context) {
        switch (state) {
            case LIVE:
                GET_LIST_CAR_NOT_REGISTER = "GetListCarRegisterNotYet";
                GET_LIST_WARNING = "getWarningList";
                GET_LIST_CUSTOMER = "GetListLockedTransportByTenant";
                // The LIVE profile moves captcha to an HTTPS host.
                HOST_CAPTCHA = "https://203.0.113.20:9060/Captcha.ashx?k=";
                PreferencesHelper.writeString(context, "server", LIVE);
                // HOST is set last, after the preference write, so the saved profile and the host
                // agree once the method returns.
                HOST = HOST_VTRACKING;
                break;
            case TEST:
                PreferencesHelper.writeString(context, "server", TEST);
                HOST = HOST_TEST;
                GET_LIST_WARNING = "getWarningList";
                // The only endpoint name that differs between the two profiles.
                GET_LIST_CAR_NOT_REGISTER = "GetUnregisteredVehicleList";
                GET_LIST_CUSTOMER = "GetListLockedTransportByTenant";
                HOST_CAPTCHA = "http://203.0.113.10:9005/Captcha.ashx?k=";
                break;
        }
    }

    public final static String RENEW_SERVICE = "RenewalService";
    public final static String RETRIEVECODE = "RetrievePassword";
    public final static String GETLISTVEHICLES = "GetListOfVehicles";
    public static String GET_LIST_REQUEST_TO_UNBLOCK = "getLockVehicleList";
    public final static String READ_NOTI = "MarkAsRead";
    public final static String UPDATE_USER_INFO = "updateUserInfo";
    public final static String LOGIN = "Login";

    public final static String GET_DASHBOARD_INFO = "GetDashboardInfo";
    public final static String GET_PACKAGE_DETAIL =  "GetCurrentPackageOfVehicle";

    public final static String UPDATE_PROFILE = "ChangePassword";
    public final static String GET_DELETE_UPLOAD_FTP = "DeleteUploadFTP";
    public final static String GET_LIST_WARNING_BY_CUSTOMER = "GetWarningTransportListByTenant";
    public final static String GET_LIST_BLOCK_BY_CUSTOMER = "GetLockTransportListByTenant";
    public static String GET_LIST_WARNING = "getWarningList";
    public final static String GET_CALIB_INFO = "getCalibInfoByDevice";
    public final static String GetInforConfigMDVR = "GetInforConfigMDVR";
    public final static String CREATE_CALIB_FUEL = "createFuelCalib";

    public final static String UNLOCK = "unlockTransportBySim";

    public final static String GET_CAR_INFOR = "GetListTransportInfo";
    public final static String GET_CAR_INFOR_DETAIL = "GetTransportDetails";
    public final static String GET_TRANSPORT_TYPE = "getListTransportationType";
    public final static String CREATE_TRANSPORT = "createtransport";
    public final static String GET_PACKAGE_ADMIN = "GetListPackage";

    public final static String GET_LIST_CAR_EXPIRED = "GetListCarExpired";
    public final static String GET_LIST_CAR_REGISTER = "GetListCarRegister";

    /**
     * Not final because SET_HOST gives it a profile-specific value.
     */
    public static String GET_LIST_CAR_NOT_REGISTER = "GetListCarRegisterNotYet";
    public final static String GET_LIST_LOST_GPS =  "GetListTransportLostGprsAndGps";
    public final static String GET_LIST_GROUP_BY_NAME = "getListGroupsByName";
    public final static String GET_PROVINCE_DISTRICT = "getAllProvinceDistrict";
    public final static String GET_LOCATION_ADDRESS = "GetLocationAddress";
    public final static String GET_VIDEO_LIST = "GetVideoListTraining";

    public final static String RECHARGE = "GetResponseTopUp";
    public final static String GET_SIM_INFORMATION = "GetResponseAccountBalance";
    public final static String COUNT_NOTI = "GetNumberOfNewNotification";
    public final static String GET_LIST_USER = "GetUsersByUsername";
    public final static String CHECK_ADMIN = "checkIsAdmin";
    public final static String GET_LIST_NOTI = "GetListNotifications";

    public final static String GET_REPORT_FUEL_WARNING = "ReportFuelWarning";
    public final static String GET_REPORT_OVER_SPEED = "ReportOverSpeedRoleGTVTPdf";
    public final static String GET_REPORT_TRANSPORT_HISTORY_FUEL = "ReportTransportHistoryFuel";

    public final static String GET_REPORT_DRIVER_CONTINOUS = "ReportDriverTimeContinousRolePdf";
    public final static String GET_REPORT_GENERAL_TRANSPORT = "ReportGeneralTransportPdf";
    public final static String GET_REPORT_LOCATION_TRANSPORT = "ReportLocationTransportQC31Pdf";
    public final static String GET_REPORT_STOP_PARK = "ReportStopParkQC31Pdf";
    public final static String GET_REPORT_VEHICLE_SPEED = "ReportVehicleSpeedQC31Pdf";
    public final static String GET_REPORT_DISTANCE_FUEL = "ReportDistanceFuel";

    public final static String GET_CAMERA_JOURNEY = "GetPictureDataByTime";
    public final static String GET_JOURNEY_DATA = "GetJourneyData";

    public final static String GET_NOTIFICATIONS_TRANSFER = "GetNotificationStransfer ";
    public final static String GET_PAYMENT_HISTORY = "GetPaymentHistory";
    public final static String GET_SUPPORT_INFO = "supportInfo";
    public final static String GET_SUPPORT_SMS = "supportSms";
    public static final String GET_ARTICLE_LIST = "getTipListPaging";

    public final static String GET_UPLOAD_FTP = "UploadFTP";
    public final static String GET_PROGRESS_FTP = "UpdateStatusUploadFTP";
    /**
     * A full URL, not a path relative to HOST_GOOGLE_MAP like the other names.
     */
    public final static String GET_MAP_DIRECTION = "https://maps.googleapis.com/maps/api/directions/json?";
    public final static String CheckMDVR = "CheckMDVR";
    public final static String CHECK_AM_CODE = "CheckAmCode";

    // API CAMERA VTRACKING
    public static final String getVideoFileInfo = "StandardApiAction_getVideoFileInfo.action";
    public static final String getDeviceOlStatus = "StandardApiAction_getDeviceOlStatus.action";
    public static final String GET_VIETTEL_PAY_TRANSACTION = "SaveViettelPayTransaction";

}
