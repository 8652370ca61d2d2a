/*
 * Shared static constants: integer type, report, tab, fragment and icon codes, string keys and
 * status values, and two fixed URL strings. The class holds no state and nothing here is computed;
 * every value is a literal.
 */
package com.jalrolix.vtrackingv2.presenter.constants;

/**
 * Store Contants vale for apllication
 */

public class Contants {
    /**
     * Screen type codes; 0 and 1 reappear as tab indices below, so values from the two groups
     * cannot be told apart once stored as plain ints.
     */
    public static final int TYPE_SEARCH_CAR = 0;
    public static final int TYPE_REPORT = 1;

    /**
     * String keys and values; compare them with equals rather than ==.
     */
    public static final String EMAiL = "email";

    public static final String MAP = "map";
    public static final String ACCOUNT = "account";
    public static final String LANGUAGE = "language";
    public static final String NOTIFICATION = "notification";
    public static final String TYPE_CHECK = "type_check";
    public static final String TIME_EDIT = "time_edit";
    public static final String LOG_OUT = "log_out";
    public static final String DATA_SELECTED = "data_selected";
    public static final String ACTION_CHANGE_SUCCESS = "ACTION_CHANGE_SUCCESS";
    public static final String CUSTOMER_SERVICE_INFORMATION = "csi";
    public static final int DONE_DOWNLOAD = 100;

    /**
     * Report codes with non-contiguous values, so they must be matched by constant, not by range
     * or index.
     */
    public static final int REPORT_HISTORY_FUEL = 42;
    public static final int REPORT_POUR_FUEL = 122;
    public static final int REPORT_LEVEL_FUEL = 123;
    public static final int REPORT_SPEED_OVER = 143;
    public static final int REPORT_DRIVING = 144;
    public static final int REPORT_BY_VEHICLE = 146;

    /**
     * Tab indices, consecutive from 0 to 4.
     */
    public static final int TABALLSELECT = 0;
    public static final int TABONESELECT = 1;
    public static final int TABTWOSELECT = 2;
    public static final int TABTHREESELECT = 3;
    public static final int TABFOURSELECT = 4;

    public static final int DOWNLOAD_ID_DEFAULT = -1;
    /**
     * Fixed absolute URL whose query string is already percent-encoded, so it should be passed on
     * as it is, not encoded again.
     */
    public static final String URLDOWNLOAD = "https://redirector.googlevideo.com/videoplayback?expire=1634314588&ei=_FRpYbPZAtiD1gL0xYKoCA&ip=203.0.113.10&id=o-AA0ElKzl2mk0Dubq2ovM5C0TIYPhDNb-JZTqKSAwIVYA&itag=22&source=youtube&requiressl=yes&mh=uc&mm=31%2C26&mn=sn-5hne6nsk%2Csn-4g5ednsy&ms=au%2Conr&mv=m&mvi=5&pl=23&initcwndbps=195000&vprv=1&mime=video%2Fmp4&cnr=14&ratebypass=yes&dur=30.882&lmt=1631373289618911&mt=1634292806&fvip=5&fexp=24001373%2C24007246&c=ANDROID&txp=5311222&sparams=expire%2Cei%2Cip%2Cid%2Citag%2Csource%2Crequiressl%2Cvprv%2Cmime%2Ccnr%2Cratebypass%2Cdur%2Clmt&sig=AOq0QJ8wRgIhAOCqmLzX6iirVvRdOnwwFCCUKARCY2w1W-knwhx5_N7lAiEAnOsdXqsdXK7u_FZAn441bRgnTNKfeZ3TIlXybdZWYoM%3D&lsparams=mh%2Cmm%2Cmn%2Cms%2Cmv%2Cmvi%2Cpl%2Cinitcwndbps&lsig=AG3C_xAwRgIhAPJiu5z-8qSle6_ZwhJUR6DBzkTBgEJdTaG4aW1Yrhp1AiEAoc9qd6FcJ71mVpwIrJlhojKllfwvssH937uBf_Nd4-A%3D&host=r5---sn-5hne6nsk.googlevideo.com&title=y2meta.com%20-%20C%C5%A9ng%20%C4%90%C3%A0nh%20Th%C3%B4i%20Video%20%2030s";
    /**
     * Four distinct download state strings, compared by value.
     */
    public static final String ERROR_DOWNLOAD = "error_download";
    public static final String SUCCESS_DOWNLOAD = "success_download";
    public static final String DOWNLOADING = "downloading";
    public static final String DEFAULT_DOWNLOAD = "default_download";
    /**
     * Another fixed URL with an already-encoded query, including a path parameter with %2F
     * separators.
     */
    public static final String URLTEST = "http://203.0.113.20:6607/3/5?DownType=3&DevIDNO=000090000143&FLENGTH=30288016&FOFFSET=0&MTYPE=0&FPATH=C%3A%2FGPS_FTP%2FRECORD_FILE%2F000090000143%2F2021-09-16%2FFA0-210916-081630-083334-20000300%2F0002_000f0400_5_1631780190_1631781214_0_15846299.avi&SAVENAME=0002_000f0400_5_1631780190_1631781214_0_15846299.avi&jsession=SESSION_ID_PLACEHOLDER";

    public static final int FRAGMENT_HISTORY =30;
    public static final int FRAGMENT_CAMERA =29;

    public static final int ICON_PREVIEW_VIDEO =219;
    public static final int ICON_STREAM_VIDEO =220;

}
