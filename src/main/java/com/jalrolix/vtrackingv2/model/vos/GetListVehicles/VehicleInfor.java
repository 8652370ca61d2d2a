/*
 * Holds the full set of status, device, fuel, SIM and configuration properties of one tracked
 * vehicle, almost all of them as Strings. Its getters come in three kinds. Plain getters return
 * the stored value, which may be null. Others turn null into an empty string so callers can show
 * the value directly. The rest map coded values such as "0" and "1" to Android string resource IDs
 * from R.string, and return an int instead of the stored text. Setters store values as given.
 * Several fields are declared next to their accessors further down the class.
 */
package com.jalrolix.vtrackingv2.model.vos.GetListVehicles;

import com.jalrolix.vtrackingv2.R;

public class VehicleInfor {
    /**
     * Read through getActiveDate, which gives an empty string in place of null.
     */
    private String ActiveDate;
    /**
     * mật khẩu quản trị
     */
    private String AdminPass;
    /**
     * Trạng thái điều hòa (0: Tắt; 1:Bật)
     */
    private String AirState;
    /**
     * trạng thái còi
     */
    private String Alarm;
    /**
     * 0 la tam dung
     * 1 dang chay
     */
    private String CarMotorState;
    /**
     * Tài xế hiện tại
     */
    private String CurrentDriver;
    /**
     * Read by two getters, getDMaxSpeed and getDMaxSpeedString, which both return this raw value.
     */
    private String DMaxSpeed;
    /**
     * Distance and DistanceMotor are kept as text and returned unparsed, so any arithmetic on them
     * needs the caller to parse them and handle null.
     */
    private String Distance;
    private String DistanceMotor;
    /**
     * Cửa xe
     */
    private String Door;
    /**
     * Tên tài xế
     */
    private String DriverName;
    /**
     * Thời gian lái xe (h:hh:mm:ss)
     */
    private String DriverTime;
    /**
     * Thời gian lái xe không dừng (hh:mm:ss)
     */
    private String DriverTimeCotinuos;
    /*ExpirationDate: Thời gian hết hạn gs theo tháng*/
    private String ExpirationDate;
    /**
     * Phiên bản firmware
     */
    private String Firmware;
    /**
     * % thiêu hao
     */
    private String FuelNormActivity;
    /**
     * % nhiên liệu
     */
    private String FuelPercent;
    /**
     * Loại cảm biến nhiên liệu
     */
    private String FuelSensorType;
    /**
     * Hiển thị theo % nhiên liệu/Giá trị điện áp (0: hiển thị theo % nhiên liệu, 1 hiển thị theo giá trị điện áp)
     */
    private String FuelViewType;
    /**
     * Vận tốc thực tế GPS
     */
    private String GpsSpeed;
    /**
     * Trạng thái GPS(0: Lost GPS ; 1: New GPS)
     */
    private String GpsState;
    /**
     * Tên đại lý
     */
    private String GroupName;
    /**
     * Số điện thoại đại lý
     */
    private String GroupPhone;
    /**
     * Có camera hay không
     */
    private String HasCamera;
    /**
     * Có cảm biến áp xuất không
     */
    private String HasSensorAir;
    /*HasSensorFuel: Có cảm biến nhiên liệu không*/
    private String HasSensorFuel;
    /**
     * Có cảm biến khắc km hay không
     */
    private String HasSpeedDoMeter;
    /**
     * IPServer: IP Server gửi lệnh cho thiết bị
     */
    private String IPServer;
    /**
     * Returned raw by getIsActive, with no mapping to a resource ID, unlike the Has* flags.
     */
    private String IsActive;
    /**
     * Thời gian lái xe liên tục tối đa trong ngày (h:hh:mm:ss)
     */
    private String MaxContiDrivingTime;
    /**
     * Thời gian lái xe tối đa trong ngày (h:hh:mm:ss)
     */
    private String MaxDailyDrivingTime;
    /**
     * Nhiên liệu tối đa (ml)
     */
    private String MaxFuel;
    /**
     * Dung tích bình nhiên liệu
     */
    private String MaxFuelCapacity;
    /**
     * Điện áp nhiên liệu tối đa
     */
    private String MaxFuelVoltage;
    /**
     * Vận tốc tối đa (km/h)
     */
    private String MaxSpeed;
    /**
     * Nhiên liệu tối thiểu (ml)
     */
    private String MinFuel;
    /**
     * Điện áp nhiên liệu tối thiểu
     */
    private String MinFuelVoltage;
    /**
     * Returned unchanged by getNormFuel, so it can come back null.
     */
    private String NormFuel;
    /**
     * tổng số camera
     */
    private String NumberCamera;
    /**
     * Chu kỳ dừng khi động cơ OFF
     */
    private String OffCaptureCycle;
    /**
     * Chu kỳ dừng khi động cơ ON
     */
    private String OnCaptureCycle;
    /**
     * Quan hệ nghịch của trạng thái cửa. Giá trị 0: Bình thường. 1: Đảo ngược
     */
    private String OppositeDoor;
    /**
     * Quan hệ nghịch của trạng thái nhiên liệu. Giá trị 0: Bình thường. 1: Đảo ngược
     */
    private String OppositeFuel;
    /**
     * Port: Port tương ứng với IP
     */
    private String PortServer;
    /*PositiveAir: Cảm biến áp xuất quan hệ thuần */
    private String PositiveAir;
    /**
     * Quan hệ thuần và nghịch của trang thai cửa (0: Bình thường, 1: Đảo chiều)
     */
    private String PositiveDoor;
    /**
     * Quan hệ thuần và nghịch của tình trạng động cơ (0: Bình thường, 1: Đảo chiều)
     */
    private String PositiveIgnition;
    /**
     * Số km trong 1 xung nhịp
     */
    private String PulseKm;
    /**
     * Kept apart from PulseKm, with its own accessor pair; nothing in this class keeps the two
     * consistent.
     */
    private String PulsesPerKm;
    /**
     * Biển số xe
     */
    private String RegisterNo;
    /**
     * Chu kỳ khi chạy
     */
    private String RunningCycle;
    /**
     * Dung lượng thẻ SD
     */
    private String SDCardCapacity;
    /**
     * Trạng thái thẻ SD
     */
    private String SDCardState;
    /**
     * Quãng đường lần chạy
     */
    private String SpeedDoMeter;
    /**
     * Chế độ vận tốc (Normal,GPS,AVM,DEAD)
     */
    private String SpeedMode;
    /**
     * Thời gian thay đổi trạng thái
     */
    private String StartStateDate;
    /**
     * Chu kỳ dừng xe
     */
    private String StopCycle;
    /**
     * The fields from UseType to TransportationType use plain or null-to-empty accessors, except
     * SimActStatus, whose getter maps the code to a resource ID.
     */
    private String UseType;
    /**
     * Primitive long, so it reads as 0 when never set.
     */
    private long UserId;
    private String Username;
    private String VehicleState;
    private String Sim;
    private String SimAccountData;
    private String SimAccountMoney;
    private String SimActStatus;
    private String SimSMSFree;
    private String SimService;
    private String UserPhone;
    private String DeviceCode;
    private String DeviceMode;
    private String TransportationType;

    public String getActiveDate() {
        // An empty string stands in for a missing value, so display code needs no null check; the
        // other getters written as "field == null ? "" : field" follow the same rule.
        return ActiveDate == null ? "" : ActiveDate;
    }

    public void setActiveDate(String activeDate) {
        ActiveDate = activeDate;
    }

    public String getAdminPass() {
        return AdminPass == null ? "" : AdminPass;
    }

    public String getExpirationDate() {
        // Unlike most text getters in this class, this one can return null.
        return ExpirationDate;
    }

    public String getDMaxSpeedString() {
        // Returns the same field as getDMaxSpeed, without any formatting.
        return DMaxSpeed;
    }

    public String getDRegisterNo() {
        return DRegisterNo == null ? "" : DRegisterNo;
    }

    public void setDRegisterNo(String dRegisterNo) {
        DRegisterNo = dRegisterNo;
    }

    /**
     * Declared after its accessors; the position of a field in a Java class does not affect the
     * methods that use it.
     */
    private String DRegisterNo;

    public String getDeviceCode() {
        return DeviceCode == null ? "" : DeviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }

    public String getDeviceMode() {
        return DeviceMode == null ? "" : DeviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        DeviceMode = deviceMode;
    }

    public String getDriverName() {
        return DriverName == null ? "" : DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDriverTime() {
        return DriverTime == null ? "" : DriverTime;
    }

    public void setDriverTime(String driverTime) {
        DriverTime = driverTime;
    }

    public String getDriverTimeCotinuos() {
        return DriverTimeCotinuos == null ? "" : DriverTimeCotinuos;
    }

    public void setDriverTimeCotinuos(String driverTimeCotinuos) {
        DriverTimeCotinuos = driverTimeCotinuos;
    }

    public String getFirmware() {
        return Firmware == null ? "" : Firmware;
    }

    public void setFirmware(String firmware) {
        Firmware = firmware;
    }

    public String getFuelNormActivity() {
        return FuelNormActivity == null ? "" : FuelNormActivity;
    }

    public void setFuelNormActivity(String fuelNormActivity) {
        FuelNormActivity = fuelNormActivity;
    }

    /**
     * Maps the sensor code to a string resource ID: "-1" gives unidentify, "0" gives flow, "1"
     * gives dependLevel, and anything else, including null, gives empty. Each check calls equals
     * on the constant rather than on the field, so a null field falls through to empty instead of
     * throwing. Comparing against new String("-1") matches by content, the same as comparing
     * against a literal.
     */
    public int getFuelSensorType() {
        if (new String("-1").equals(FuelSensorType))
            return R.string.unidentify;
        if ("0".equals(FuelSensorType))
            return R.string.flow;
        if (new String("1").equals(FuelSensorType))
            return R.string.dependLevel;
        return R.string.empty;
    }

    public String getGroupName() {
        return GroupName == null ? "" : GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getGroupPhone() {
        return GroupPhone == null ? "" : GroupPhone;
    }

    public void setGroupPhone(String groupPhone) {
        GroupPhone = groupPhone;
    }

    public String getIPServer() {
        return IPServer == null ? "" : IPServer;
    }

    public void setIPServer(String IPServer) {
        this.IPServer = IPServer;
    }

    public String getMaxFuelCapacity() {
        // Null becomes an empty string here; the matching setter is declared further down, at
        // setMaxFuelCapacity.
        return MaxFuelCapacity == null ? "" : MaxFuelCapacity;
    }

    public String getReason() {
        return Reason == null ? "" : Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    /**
     * Declared after its accessors; getReason turns null into an empty string.
     */
    private String Reason;

    public String getRegisterNo() {
        return RegisterNo == null ? "" : RegisterNo;
    }

    public String getSim() {
        return Sim == null ? "" : Sim;
    }

    public void setSim(String sim) {
        Sim = sim;
    }

    public String getSimAccountData() {
        return SimAccountData == null ? "" : SimAccountData;
    }

    public void setSimAccountData(String simAccountData) {
        SimAccountData = simAccountData;
    }

    public String getSimAccountMoney() {
        return SimAccountMoney == null ? "" : SimAccountMoney;
    }

    public void setSimAccountMoney(String simAccountMoney) {
        SimAccountMoney = simAccountMoney;
    }

    /**
     * Returns a resource ID, not the stored code. A null value returns nothing before the switch
     * is reached; that check matters because a switch on a null String throws
     * NullPointerException. The codes "00", "01", "10" and "30" map to their sim_act resources.
     * Any other code, for example "20", falls out of the switch and also returns nothing.
     */
    public int getSimActStatus() {
        if (SimActStatus == null)
            return R.string.nothing;
        switch (SimActStatus) {
            case "00":
                return R.string.sim_act_normal;
            case "01":
                return R.string.sim_act_one_way;
            case "10":
                return R.string.sim_act_two_way;
            case "30":
                return R.string.sim_act_inactivity;
        }
        return R.string.nothing;
    }

    public void setSimActStatus(String simActStatus) {
        SimActStatus = simActStatus;
    }

    public String getSimSMSFree() {
        return SimSMSFree == null ? "" : SimSMSFree;
    }

    public void setSimSMSFree(String simSMSFree) {
        SimSMSFree = simSMSFree;
    }

    public String getSimService() {
        return SimService == null ? "" : SimService;
    }

    public void setSimService(String simService) {
        SimService = simService;
    }

    public String getSpeedMode() {
        return SpeedMode == null ? "" : SpeedMode;
    }

    public void setSpeedMode(String speedMode) {
        SpeedMode = speedMode;
    }

    public String getStartStateDate() {
        return StartStateDate == null ? "" : StartStateDate;
    }

    public void setStartStateDate(String startStateDate) {
        StartStateDate = startStateDate;
    }

    /**
     * Read by getStatusString, which turns this code into a status label resource.
     */
    public int getTranState() {
        return TranState;
    }

    public void setTranState(int TranState) {
        this.TranState = TranState;
    }

    /**
     * Primitive int, so an unset value reads 0, which getStatusString maps to run.
     */
    private int TranState;

    public String getTransportTypeName() {
        // Returns the raw value, null when unset.
        return TransportTypeName;
    }

    public void setTransportTypeName(String transportTypeName) {
        TransportTypeName = transportTypeName;
    }

    private String TransportTypeName;

    public String getTransportationType() {
        // Returns the raw value, null when unset, unlike the null-to-empty getters around it.
        return TransportationType;
    }

    public void setTransportationType(String transportationType) {
        TransportationType = transportationType;
    }

    public String getUserPhone() {
        return UserPhone == null ? "" : UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public void setAdminPass(String adminPass) {
        AdminPass = adminPass;
    }

    /**
     * Maps "0" to no and "1" to yes; null or any other text gives empty.
     */
    public int getAirState() {
        if ("0".equals(AirState))
            return R.string.no;
        if (new String("1").equals(AirState))
            return R.string.yes;
        return R.string.empty;
    }

    public void setAirState(String airState) {
        AirState = airState;
    }

    /**
     * Only 0 gives no. Every other value, for example 1 or -1, gives yes. An unset field reads 0
     * and therefore gives no.
     */
    public int getHasSosWarning() {
        if (HasSosWarning == 0) return R.string.no;
        else return R.string.yes;
    }

    /**
     * Stores the int that getHasSosWarning reads.
     */
    public void setHas_sos_warning(int significants) {
        HasSosWarning = significants;
    }

    private int HasSosWarning;

    /**
     * Maps "0" to off and "1" to on; null or any other code gives empty.
     */
    public int getAlarm() {
        if (new String("0").equals(Alarm))
            return R.string.off;
        if (new String("1").equals(Alarm))
            return R.string.on;
        return R.string.empty;
    }

    public void setAlarm(String alarm) {
        Alarm = alarm;
    }

    public String getBaudrate() {
        return Baudrate;
    }

    public void setBaudrate(String baudrate) {
        Baudrate = baudrate;
    }

    /**
     * Baudrate, CameraDefinition and CameraState are declared beside their accessors and are
     * returned as stored, possibly null.
     */
    private String Baudrate;

    public String getCameraDefinition() {
        return CameraDefinition;
    }

    public void setCameraDefinition(String cameraDefinition) {
        CameraDefinition = cameraDefinition;
    }

    private String CameraDefinition;

    public String getCameraState() {
        return CameraState;
    }

    public void setCameraState(String cameraState) {
        CameraState = cameraState;
    }

    private String CameraState;

    public String getCarMotorState() {
        // Returns the stored text without mapping it to a label, so callers compare the code
        // themselves.
        return CarMotorState;
    }

    public void setCarMotorState(String carMotorState) {
        CarMotorState = carMotorState;
    }


    public String getCurrentDriver() {
        return CurrentDriver;
    }

    public void setCurrentDriver(String currentDriver) {
        CurrentDriver = currentDriver;
    }


    public String getDMaxSpeed() {
        return DMaxSpeed;
    }

    public void setDMaxSpeed(String DMaxSpeed) {
        this.DMaxSpeed = DMaxSpeed;
    }


    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }


    public String getDistanceMotor() {
        return DistanceMotor;
    }

    public void setDistanceMotor(String distanceMotor) {
        DistanceMotor = distanceMotor;
    }


    public String getDoor() {
        // Returned raw; the door code is not turned into a resource ID, unlike OppositeDoor and
        // PositiveDoor.
        return Door;
    }

    public void setDoor(String door) {
        Door = door;
    }


    public String getFuelPercent() {
        // Returned as stored text; any percentage arithmetic needs the caller to parse it.
        return FuelPercent;
    }

    public void setFuelPercent(String fuelPercent) {
        FuelPercent = fuelPercent;
    }

    /**
     * Writes the code that getFuelSensorType maps; the getter returns a resource ID, not this
     * string.
     */
    public void setFuelSensorType(String fuelType) {
        FuelSensorType = fuelType;
    }


    public String getFuelViewType() {
        // Returned raw; the caller decides how to read the "0" and "1" codes.
        return FuelViewType;
    }

    public void setFuelViewType(String fuelViewType) {
        FuelViewType = fuelViewType;
    }


    public String getGpsSpeed() {
        return GpsSpeed;
    }

    public void setGpsSpeed(String gpsSpeed) {
        GpsSpeed = gpsSpeed;
    }


    public String getGpsState() {
        // Returned raw, so the caller compares it against the expected codes.
        return GpsState;
    }

    public void setGpsState(String gpsState) {
        GpsState = gpsState;
    }


    /**
     * Maps "0" to no and "1" to yes; null or any other text gives empty.
     */
    public int getHasCamera() {
        if (new String("0").equals(HasCamera))
            return R.string.no;
        if (new String("1").equals(HasCamera))
            return R.string.yes;
        return R.string.empty;
    }

    /**
     * Boolean form of getHasCamera: only "1" gives true, while "0", null and any other text give
     * false.
     */
    public boolean isHasCamera() {
        if (new String("0").equals(HasCamera))
            return false;
        else if (new String("1").equals(HasCamera))
            return true;
        return false;
    }

    public void setHasCamera(String hasCamera) {
        HasCamera = hasCamera;
    }


    /**
     * Same mapping as getHasCamera: "0" to no, "1" to yes, anything else to empty.
     */
    public int getHasSensorFuel() {
        if (new String("0").equals(HasSensorFuel))
            return R.string.no;
        if (new String("1").equals(HasSensorFuel))
            return R.string.yes;
        return R.string.empty;
    }

    public void setHasSensorFuel(String hasSensorFuel) {
        HasSensorFuel = hasSensorFuel;
    }


    /**
     * Same mapping as getHasCamera: "0" to no, "1" to yes, anything else to empty.
     */
    public int getHasSpeedDoMeter() {
        if (new String("0").equals(HasSpeedDoMeter))
            return R.string.no;
        if (new String("1").equals(HasSpeedDoMeter))
            return R.string.yes;
        return R.string.empty;
    }

    public void setHasSpeedDoMeter(String hasSpeedDoMeter) {
        HasSpeedDoMeter = hasSpeedDoMeter;
    }


    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }


    public String getMaxContiDrivingTime() {
        return MaxContiDrivingTime;
    }

    public void setMaxContiDrivingTime(String maxContiDrivingTime) {
        MaxContiDrivingTime = maxContiDrivingTime;
    }


    public String getMaxDailyDrivingTime() {
        return MaxDailyDrivingTime;
    }

    public void setMaxDailyDrivingTime(String maxDailyDrivingTime) {
        MaxDailyDrivingTime = maxDailyDrivingTime;
    }


    public String getMaxFuel() {
        return MaxFuel;
    }

    public void setMaxFuel(String maxFuel) {
        MaxFuel = maxFuel;
    }


    public void setMaxFuelCapacity(String maxFuelCapacity) {
        MaxFuelCapacity = maxFuelCapacity;
    }


    public String getMaxFuelVoltage() {
        return MaxFuelVoltage;
    }

    public void setMaxFuelVoltage(String maxFuelVoltage) {
        MaxFuelVoltage = maxFuelVoltage;
    }


    public String getMaxSpeed() {
        return MaxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        MaxSpeed = maxSpeed;
    }


    public String getMinFuel() {
        return MinFuel;
    }

    public void setMinFuel(String minFuel) {
        MinFuel = minFuel;
    }


    public String getMinFuelVoltage() {
        return MinFuelVoltage;
    }

    public void setMinFuelVoltage(String minFuelVoltage) {
        MinFuelVoltage = minFuelVoltage;
    }


    public String getNormFuel() {
        return NormFuel;
    }

    public void setNormFuel(String normFuel) {
        NormFuel = normFuel;
    }


    public String getNumberCamera() {
        return NumberCamera;
    }

    public void setNumberCamera(String numberCamera) {
        NumberCamera = numberCamera;
    }


    public String getOffCaptureCycle() {
        return OffCaptureCycle;
    }

    public void setOffCaptureCycle(String offCaptureCycle) {
        OffCaptureCycle = offCaptureCycle;
    }


    public String getOnCaptureCycle() {
        return OnCaptureCycle;
    }

    public void setOnCaptureCycle(String onCaptureCycle) {
        OnCaptureCycle = onCaptureCycle;
    }


    /**
     * Maps "0" to normal and "1" to reveser; null or other text gives empty.
     */
    public int getOppositeDoor() {
        if (new String("0").equals(OppositeDoor))
            return R.string.normal;
        if (new String("1").equals(OppositeDoor))
            return R.string.reveser;
        return R.string.empty;
    }

    public void setOppositeDoor(String oppositeDoor) {
        OppositeDoor = oppositeDoor;
    }


    /**
     * Same mapping as getOppositeDoor, applied to the fuel code.
     */
    public int getOppositeFuel() {
        if (new String("0").equals(OppositeFuel))
            return R.string.normal;
        if (new String("1").equals(OppositeFuel))
            return R.string.reveser;
        return R.string.empty;
    }

    public void setOppositeFuel(String oppositeFuel) {
        OppositeFuel = oppositeFuel;
    }


    public String getPortServer() {
        return PortServer;
    }

    public void setPortServer(String portServer) {
        PortServer = portServer;
    }


    public String getPositiveAir() {
        // Returned raw, unlike PositiveDoor and PositiveIgnition, whose getters map the code to a
        // resource ID.
        return PositiveAir;
    }

    public void setPositiveAir(String positiveAir) {
        PositiveAir = positiveAir;
    }

    /**
     * Maps "0" to normal and "1" to reveser; any other value gives empty.
     */
    public int getPositiveDoor() {
        if (new String("0").equals(PositiveDoor))
            return R.string.normal;
        if (new String("1").equals(PositiveDoor))
            return R.string.reveser;
        return R.string.empty;
    }

    public void setPositiveDoor(String positiveDoor) {
        PositiveDoor = positiveDoor;
    }


    /**
     * Same mapping as getPositiveDoor, applied to the ignition code.
     */
    public int getPositiveIgnition() {
        if (new String("0").equals(PositiveIgnition))
            return R.string.normal;
        if (new String("1").equals(PositiveIgnition))
            return R.string.reveser;
        return R.string.empty;
    }

    public void setPositiveIgnition(String positiveIgnition) {
        PositiveIgnition = positiveIgnition;
    }


    public String getPulseKm() {
        return PulseKm;
    }

    public void setPulseKm(String pulseKm) {
        PulseKm = pulseKm;
    }


    public String getPulsesPerKm() {
        return PulsesPerKm;
    }

    public void setPulsesPerKm(String pulsesPerKm) {
        PulsesPerKm = pulsesPerKm;
    }


    public void setRegisterNo(String registerNo) {
        RegisterNo = registerNo;
    }


    public String getRunningCycle() {
        return RunningCycle;
    }

    public void setRunningCycle(String runningCycle) {
        RunningCycle = runningCycle;
    }


    public String getSDCardCapacity() {
        return SDCardCapacity;
    }

    public void setSDCardCapacity(String SDCardCapacity) {
        this.SDCardCapacity = SDCardCapacity;
    }

    public String getSDCardState() {
        return SDCardState;
    }

    public void setSDCardState(String SDCardState) {
        this.SDCardState = SDCardState;
    }

    public String getSpeedDoMeter() {
        return SpeedDoMeter;
    }

    public void setSpeedDoMeter(String speedDoMeter) {
        SpeedDoMeter = speedDoMeter;
    }


    public String getStopCycle() {
        return StopCycle;
    }

    public void setStopCycle(String stopCycle) {
        StopCycle = stopCycle;
    }


    public String getUseType() {
        return UseType;
    }

    public void setUseType(String useType) {
        UseType = useType;
    }


    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }


    public String getUsername() {
        // Null becomes an empty string, while the neighbouring getVehicleState returns its field
        // raw.
        return Username == null ? "" : Username;
    }

    public String getVehicleState() {
        return VehicleState;
    }

    public void setVehicleState(String vehicleState) {
        VehicleState = vehicleState;
    }


    public void setUsername(String username) {
        Username = username;
    }

    /**
     * Maps TranState in order: 0 gives run, 1 stop, 2 park, 3 lost_gprs, 4 lost_gps. Any other
     * value, for example 5 or -1, reaches the final else and gives over_speed, so every int
     * produces some label.
     */
    public int getStatusString() {
        if (TranState == 0) return R.string.run;
        else if (TranState == 1) return R.string.stop;
        else if (TranState == 2) return R.string.park;
        else if (TranState == 3) return R.string.lost_gprs;
        else if (TranState == 4) return R.string.lost_gps;
        else return R.string.over_speed;
    }

    /**
     * Same mapping as getHasCamera: "0" to no, "1" to yes, anything else to empty.
     */
    public int getHasSensorAir() {
        if (new String("0").equals(HasSensorAir))
            return R.string.no;
        if (new String("1").equals(HasSensorAir))
            return R.string.yes;
        return R.string.empty;
    }

    public void setHasSensorAir(String hasSensorAir) {
        HasSensorAir = hasSensorAir;
    }
}
