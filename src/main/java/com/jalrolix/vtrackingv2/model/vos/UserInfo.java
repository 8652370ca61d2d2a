/*
 * Account data for a user, mapped to JSON by Gson annotations: each field's @SerializedName gives
 * its JSON key, and the nested Permission class carries key/value pairs. Fields with initializers
 * keep those values when their key is absent, because Gson builds the object through the implicit
 * no-argument constructor first. Besides plain accessors, isAcceptPermission scans the permission
 * list for a granted key and isChangePass tests the password flag. toString prints a subset of the
 * fields.
 */
package com.jalrolix.vtrackingv2.model.vos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserInfo {

    @SerializedName("AmCode")
    @Expose
    private String AmCode;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Fullname")
    @Expose
    private String fullname;
    @SerializedName("GroupID")
    @Expose
    private long groupID;
    @SerializedName("Type")
    @Expose
    private int type;
    @SerializedName("UserID")
    @Expose
    private long userID;
    @SerializedName("UserPhoneNumber")
    @Expose
    private String userPhoneNumber;
    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("IsNewTenant")
    @Expose
    private int isNewTenant;
    @SerializedName("TenantId")
    @Expose
    private long TenantId;
    @SerializedName("lstPermission")
    @Expose
    private ArrayList<Permission> lstPermission;

    /**
     * Kept as a string; isChangePass returns true only when it holds "0", so the default "" counts
     * as false.
     */
    @SerializedName("NOT_CHANGE_PASSWORD")
    @Expose
    private String isChangePassworld = "";

    @SerializedName("access_token")
    @Expose
    private String mAccessToken = "";

    @SerializedName("SurveyType")
    @Expose
    private String SurveyType;

    @SerializedName("SurveyUrl")
    @Expose
    private String SurveyUrl;

    @SerializedName("SmeServiceType")
    @Expose
    private String SmeServiceType;

    /**
     * A numeric value held as a string, defaulting to "0" when the response leaves it out.
     */
    @SerializedName("MaxReportNumber")
    @Expose
    private String MaxReportNumber = "0";

    @SerializedName("Address")
    @Expose
    private String Address;

    @SerializedName("ImageSurveySuccess")
    @Expose
    private String ImageSurveySuccess;

    @SerializedName("BannerImagePopUp")
    @Expose
    private String BannerImagePopUp;

    /**
     * Boxed, so it stays null when the key is missing, while the primitive IsStar and
     * IsSurveyTypeNormal below default to false.
     */
    @SerializedName("IsOnShowLog")
    @Expose
    private Boolean IsOnShowLog;

    @SerializedName("IsStar")
    @Expose
    private boolean IsStar;

    @SerializedName("IsSurveyTypeNormal")
    @Expose
    private boolean IsSurveyTypeNormal;

    public Boolean getOnShowLog() {
        return IsOnShowLog;
    }

    public void setOnShowLog(Boolean onShowLog) {
        IsOnShowLog = onShowLog;
    }

    public boolean isStar() {
        return IsStar;
    }

    public void setStar(boolean star) {
        IsStar = star;
    }

    public boolean isSurveyTypeNormal() {
        return IsSurveyTypeNormal;
    }

    public void setSurveyTypeNormal(boolean surveyTypeNormal) {
        IsSurveyTypeNormal = surveyTypeNormal;
    }

    /**
     * getmAccessToken and getAccessToken, and their two setters, all read or write the same
     * mAccessToken field.
     */
    public String getmAccessToken() {
        return mAccessToken;
    }

    public void setmAccessToken(String mAccessToken) {
        this.mAccessToken = mAccessToken;
    }

    public String getBannerImagePopUp() {
        return BannerImagePopUp;
    }

    public void setBannerImagePopUp(String bannerImagePopUp) {
        BannerImagePopUp = bannerImagePopUp;
    }

    public String getImageSurveySuccess() {
        return ImageSurveySuccess;
    }

    public void setImageSurveySuccess(String imageSurveySuccess) {
        ImageSurveySuccess = imageSurveySuccess;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long tenantId) {
        TenantId = tenantId;
    }

    public String getAmCode() {
        return AmCode;
    }

    public void setAmCode(String amCode) {
        this.AmCode = amCode;
    }

    public int getIsNewTenant() {
        return isNewTenant;
    }

    public void setIsNewTenant(int isNewTenant) {
        this.isNewTenant = isNewTenant;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public int getType() {
        return type;
    }

    /**
     * Overload of setType(int); a null Integer is unboxed here and throws NullPointerException.
     */
    public void setType(Integer integer) {
        this.type = integer;
    }

    public long getUserID() {
        return userID;
    }

    /**
     * The int is widened to long, so this and setUserID(long) store into the same field.
     */
    public void setUserID(int userId) {
        this.userID = userId;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public ArrayList<Permission> getLstPermission() {
        return lstPermission;
    }

    public void setLstPermission(ArrayList<Permission> lstPermission) {
        this.lstPermission = lstPermission;
    }

    public String getIsChangePassworld() {
        return isChangePassworld;
    }

    public void setIsChangePassworld(String isChangePassworld) {
        this.isChangePassworld = isChangePassworld;
    }

    public String getSurveyType() {
        return SurveyType;
    }

    public void setSurveyType(String surveyType) {
        SurveyType = surveyType;
    }

    public String getSurveyUrl() {
        return SurveyUrl;
    }

    public void setSurveyUrl(String surveyUrl) {
        SurveyUrl = surveyUrl;
    }

    public String getSmeServiceType() {
        return SmeServiceType;
    }

    public void setSmeServiceType(String smeServiceType) {
        SmeServiceType = smeServiceType;
    }

    public String getMaxReportNumber() {
        return MaxReportNumber;
    }

    public void setMaxReportNumber(String maxReportNumber) {
        MaxReportNumber = maxReportNumber;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    /**
     * Each entry's key is parsed with Integer.parseInt and compared with the requested key, and
     * only on a match is the value parsed; access is granted only when it equals 1. Example: with
     * entries ("5","0") then ("5","1") and key 5, the first entry is passed over and the second
     * returns true. A null list returns false. A key, or a matching entry's value, that is not a
     * decimal integer makes parseInt throw NumberFormatException out of this method.
     */
    public Boolean isAcceptPermission(int key) {
        if (getLstPermission() == null) return false;
        boolean isuse = false;
        for (int i = 0; i < getLstPermission().size(); i++) {
            if (Integer.parseInt(getLstPermission().get(i).getKey()) == key) {
                if (Integer.parseInt(getLstPermission().get(i).getValue()) == 1) {
                    isuse = true;
                    // ends the loop once a granted permission is found
                    i = getLstPermission().size();
                }
            }
        }
        return isuse;
    }

    /**
     * True only when the flag is exactly "0"; null, the default "" or any other text gives false.
     */
    public Boolean isChangePass() {
        if (getIsChangePassworld() != null
            && getIsChangePassworld().equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * Covers the fields from AmCode through mAccessToken and omits the survey, SME, report-number,
     * address, image and log/star flag fields. lstPermission prints through ArrayList.toString,
     * and since Permission does not override toString, each entry appears as its class name and
     * hash code.
     */
    @Override
    public String toString() {
        return "UserInfo{"
                + "AmCode='" + AmCode + '\''
                + ", email='" + email + '\''
                + ", fullname='" + fullname + '\''
                + ", groupID=" + groupID
                + ", type=" + type
                + ", userID=" + userID
                + ", userPhoneNumber='" + userPhoneNumber + '\''
                + ", username='" + username + '\'' + ", isNewTenant=" + isNewTenant
                + ", TenantId=" + TenantId
                + ", lstPermission=" + lstPermission
                + ", isChangePassworld='" + isChangePassworld + '\''
                + ", mAccessToken='" + mAccessToken + '\'' + '}';
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing UserInfo; its key and
     * value are strings that isAcceptPermission parses as integers.
     */
    public class Permission {

        @SerializedName("Key")
        @Expose
        private String key;
        @SerializedName("Value")
        @Expose
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
