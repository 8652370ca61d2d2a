/*
 * Collects the inputs for creating a transport record: vehicle and device identifiers, option
 * flags, package choice, group, account and driver details, tenant contact, camera text and
 * location ids. Each field has a plain getter and setter with no checks or links between fields,
 * so callers may fill it in any order. Unset strings stay null and unset numbers stay 0.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

public class PostCreateTransportRequest {
    /**
     * These flags and ids are plain ints, so an unset one reads as 0. Nothing here limits the Is*
     * fields to 0 or 1 or checks PackageId against PackageDuration.
     */
    private int TransportationType, IsCamera, IsMotor, IsAir, IsFuel, PackageDuration, PackageId, IsFull;
    /**
     * GroupId is a long while the other ids here are int, so it can carry values beyond the int
     * range.
     */
    private long GroupId;
    /**
     * token starts in lowercase unlike its neighbours. AMCode is reached through getAMcode and
     * setAMcode, whose spelling differs from the field's in case.
     */
    private String RegisterNo, DeviceCode, AMCode, token, Sim;
    /**
     * Account and driver strings are stored exactly as given, including null or empty values, with
     * no format check on Email or length check on Password.
     */
    private String UserName, Email, Password, DriverName, DriverLicense;
    private String TenantName, TenantPhone;
    /**
     * Kept as one string; this class does not parse or validate its contents.
     */
    private String CAMERA_INFO_TCDB;
    /**
     * Location ids default to 0 when not set, the same as an explicit 0. No check ties DistrictId
     * to ProvinceId.
     */
    private int ProvinceId, DistrictId;

    public int getPackageDuration() {
        return PackageDuration;
    }

    public void setPackageDuration(int packageDuration) {
        PackageDuration = packageDuration;
    }

    public int getIsFull() {
        return IsFull;
    }

    public void setIsFull(int isFull) {
        IsFull = isFull;
    }

    public String getTenantName() {
        return TenantName;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }

    public String getTenantPhone() {
        return TenantPhone;
    }

    public void setTenantPhone(String tenantPhone) {
        TenantPhone = tenantPhone;
    }

    public int getPackageId() {
        return PackageId;
    }

    public void setPackageId(int packageId) {
        PackageId = packageId;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDriverLicense() {
        return DriverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        DriverLicense = driverLicense;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    /**
     * Returns the AMCode field under the accessor spelling AMcode, which is the name
     * accessor-based code sees rather than the field name.
     */
    public String getAMcode() {
        return AMCode;
    }

    public void setAMcode(String AMcode) {
        this.AMCode = AMcode;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }

    public String getSim() {
        return Sim;
    }

    public void setSim(String sim) {
        Sim = sim;
    }

    public String getRegisterNo() {
        return RegisterNo;
    }

    public void setRegisterNo(String registerNo) {
        RegisterNo = registerNo;
    }

    public int getTransportationType() {
        return TransportationType;
    }

    public void setTransportationType(int transportationType) {
        TransportationType = transportationType;
    }

    public int getIsCamera() {
        return IsCamera;
    }

    /**
     * The parameter is named camera but sets IsCamera, and any int is stored.
     */
    public void setIsCamera(int camera) {
        IsCamera = camera;
    }

    public int getIsMotor() {
        return IsMotor;
    }

    public void setIsMotor(int isMotor) {
        IsMotor = isMotor;
    }

    public int getIsAir() {
        return IsAir;
    }

    public void setIsAir(int isAir) {
        IsAir = isAir;
    }

    public int getIsFuel() {
        return IsFuel;
    }

    public void setIsFuel(int isFuel) {
        IsFuel = isFuel;
    }

    /**
     * Returns the long as is; narrowing it to int would truncate ids beyond the int range.
     */
    public long getGroupId() {
        return GroupId;
    }

    public void setGroupId(long groupId) {
        GroupId = groupId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // this. is needed because the parameter shadows the field named token; without it, the
        // assignment would target the parameter itself.
        this.token = token;
    }

    public int getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(int provinceId) {
        ProvinceId = provinceId;
    }

    public int getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(int districtId) {
        DistrictId = districtId;
    }

    public String getCAMERA_INFO_TCDB() {
        return CAMERA_INFO_TCDB;
    }

    /**
     * this. is needed because the parameter has exactly the field's name; without it, the field
     * would never change.
     */
    public void setCAMERA_INFO_TCDB(String CAMERA_INFO_TCDB) {
        this.CAMERA_INFO_TCDB = CAMERA_INFO_TCDB;
    }
}
