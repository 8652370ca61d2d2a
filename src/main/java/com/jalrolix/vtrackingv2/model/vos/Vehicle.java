/*
 * Holds the latest tracked state of one vehicle, such as position, speed, device data and several
 * on/off flags, and turns its numeric codes into Android resource ids for labels, colours and
 * icons. Four methods read the same Status code and branch alike: 0 run, 1 stop, 2 park, 3 lost
 * GPRS, 4 lost GPS, and any other value over-speed, so a new code must be added to all four. Door,
 * engine and air-conditioner flags map 0 to closed or off and any other value to open or on.
 * Several numeric fields have two setters, one taking int and one taking float or double.
 */
package com.jalrolix.vtrackingv2.model.vos;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.Common;

public class Vehicle {

    private String Address;
    private int AirConditionerStatus;
    /**
     * No setter writes this field, so it stays the empty string unless reflection-based
     * deserialization fills it in.
     */
    private String CAMERA_INFO_TCDB = "";
    private String DeviceImei;
    private String DeviceType;
    private String DevicePhoneNo;
    private int DoorStatus;
    private String DriverName;
    /**
     * Stored as float and widened to double by getDuration.
     */
    private float Duration;
    private int EngineStatus;
    private double FuelLevel;
    private float GpsDirection;
    /**
     * Declared as Object, like NoBalanceTime, so callers must check the runtime type before using
     * the value.
     */
    private Object IdentityCardNo;
    private double Latitude;
    private double Longitude;
    private Object NoBalanceTime;
    private String PhoneNo;
    private String RegistrationNo;
    private int Status;
    private String Time;
    private double TotalDistance;
    private int VehicleID;
    /**
     * Kept as double, but both velocity getters round it to a whole number before returning it.
     */
    private double Velocity;
    private double WarningDays;
    private int TransportType;
    private String IdentifyCode;
    private int HasCamera;
    @Expose
    @SerializedName("DeviceMDVR")
    private int deviceMDVR;

    @Expose
    @SerializedName("ProductCodeCamera")
    private int productCodeCamera;

    private String VehicleState;

    public String getVehicleState() {
        return VehicleState;
    }

    public void setVehicleState(String vehicleState) {
        VehicleState = vehicleState;
    }

    /**
     * Turns a null UseType into the empty string, so callers can use String methods on the result
     * without a null check.
     */
    public String getUseType() {
        String tm = UseType == null ? "" : UseType;
        return tm;
    }

    /**
     * Has no setter, so only deserialization or other reflection gives it a value.
     */
    private String UseType;


    public String

    getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getAirConditionerStatus() {
        return AirConditionerStatus;
    }

    public void setAirConditionerStatus(int airConditionerStatus) {
        AirConditionerStatus = airConditionerStatus;
    }

    public String getCAMERA_INFO_TCDB() {
        return CAMERA_INFO_TCDB;
    }

    public String getDeviceImei() {
        return DeviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        DeviceImei = deviceImei;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getDevicePhoneNo() {
        return DevicePhoneNo;
    }

    public void setDevicePhoneNo(String devicePhoneNo) {
        DevicePhoneNo = devicePhoneNo;
    }

    public int getDoorStatus() {
        return DoorStatus;
    }

    /**
     * Returns a string resource id, not text: DoorStatus 0 gives R.string.close, while 1, 2 or -1
     * all give R.string.open.
     */
    public int getDoorStatusText() {
        if (DoorStatus == 0) {
            return R.string.close;
        } else {
            return R.string.open;
        }
    }

    public void setDoorStatus(int doorStatus) {
        DoorStatus = doorStatus;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    /**
     * The int is converted to float, which is exact only up to 16,777,216; for example, 16,777,217
     * is stored as 16,777,216.
     */
    public void setDuration(int duration) {
        Duration = duration;
    }

    public int getEngineStatus() {
        return EngineStatus;
    }

    /**
     * Same two-way mapping as the door flag: 0 yields R.string.off, and any other engine code
     * yields R.string.on.
     */
    public int getEngineStatusText() {
        if (EngineStatus == 0) {
            return R.string.off;
        } else {
            return R.string.on;
        }
    }

    public void setEngineStatus(int engineStatus) {
        EngineStatus = engineStatus;
    }

    /**
     * Concatenates the double with a trailing space and no unit, so 12 is shown as "12.0 " and
     * 7.25 as "7.25 ".
     */
    public String getFuelLevelText() {
        return FuelLevel + " ";
    }

    /**
     * Int overload of the double setter below; the value is widened to double without loss.
     */
    public void setFuelLevel(int fuelLevel) {
        FuelLevel = fuelLevel;
    }

    /**
     * Reads through getAirConditionerStatus rather than the field, with the same 0-off, other-on
     * mapping.
     */
    public int getAirConditionerStatusText() {
        if (getAirConditionerStatus() == 0) {
            return R.string.off;
        } else {
            return R.string.on;
        }
    }

    /**
     * Int overload of setGpsDirection(float); the direction is stored as float either way.
     */
    public void setGpsDirection(int gpsDirection) {
        GpsDirection = gpsDirection;
    }

    public Object getIdentityCardNo() {
        return IdentityCardNo;
    }

    public void setIdentityCardNo(Object identityCardNo) {
        IdentityCardNo = identityCardNo;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public Object getNoBalanceTime() {
        return NoBalanceTime;
    }

    public void setNoBalanceTime(Object noBalanceTime) {
        NoBalanceTime = noBalanceTime;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public double getTotalDistance() {
        return TotalDistance;
    }

    /**
     * Appends " Km" to whatever Common.getTotalDistances returns for TotalDistance.
     */
    public String getTotalDistanceText() {
        String distance = "";
        distance = Common.getTotalDistances(TotalDistance) + " Km";
        return distance;
    }

    public void setTotalDistance(double totalDistance) {
        TotalDistance = totalDistance;
    }

    /**
     * Like getUseType, maps a null IdentifyCode to the empty string.
     */
    public String getIdentifyCode() {
        return IdentifyCode == null ? "" : IdentifyCode;
    }

    public void setVehicleID(int vehicleID) {
        VehicleID = vehicleID;
    }

    /**
     * Math.round on a double returns a long, which is cast to int: 45.5 becomes 46 and 45.49
     * becomes 45. Each call also writes a debug log line tagged "SSS".
     */
    public int getVelocity() {
        int velocity = 0;
        velocity = (int) Math.round(Velocity);
        Log.d("SSS", "v" + velocity);
        return velocity;
    }

    /**
     * Rounds and logs the same way as getVelocity, then adds the unit, so 59.6 becomes "60 km/h".
     */
    public String getVelocityString() {
        int velocity = (int) Math.round(Velocity);
        Log.d("SSS", "v" + velocity);
        return velocity + " km/h";
    }

    /**
     * Int overload; the double version below is the one that keeps fractional days.
     */
    public void setWarningDays(int warningDays) {
        WarningDays = warningDays;
    }

    public int getTransportType() {
        return TransportType;
    }

    public void setTransportType(int transportType) {
        TransportType = transportType;
    }

    public int getHasCamera() {
        return HasCamera;
    }

    public void setHasCamera(int hasCamera) {
        HasCamera = hasCamera;
    }

    /**
     * Returns a string resource id for Status. The initial value is replaced in every branch, and
     * codes outside 0 to 4, such as 5 or -1, fall through to R.string.over_speed.
     */
    public int getStatusString() {
        int text = R.string.run;
        if (Status == 0) {
            text = R.string.run;
        } else if (Status == 1) {
            text = R.string.stop;
        } else if (Status == 2) {
            text = R.string.park;
        } else if (Status == 3) {
            text = R.string.lost_gprs;
        } else if (Status == 4) {
            text = R.string.lost_gps;
        } else {
            text = R.string.over_speed;
        }
        return text;
    }

    /**
     * Colour resource for the same Status codes; keep its branches in step with getStatusString so
     * that label and colour agree.
     */
    public int getStatusColorString() {
        int text = R.color.color_138ED3;
        if (Status == 0) {
            text = R.color.color_138ED3;
        } else if (Status == 1) {
            text = R.color.color_EAA726;
        } else if (Status == 2) {
            text = R.color.color_989BA3;
        } else if (Status == 3) {
            text = R.color.colorAccentv1;
        } else if (Status == 4) {
            text = R.color.color_6557BC;
        } else {
            text = R.color.color_E85434;
        }
        return text;
    }

    /**
     * Drawable for Status, taken from the icon set with the _v1 suffix; unknown codes get
     * R.drawable.ic_speed.
     */
    public int getStatusImage() {
        int img = R.drawable.ic_status_driving_v1;
        if (Status == 0) {
            img = R.drawable.ic_status_driving_v1;
        } else if (Status == 1) {
            img = R.drawable.ic_status_stop_v1;
        } else if (Status == 2) {
            img = R.drawable.ic_status_park_v1;
        } else if (Status == 3) {
            img = R.drawable.ic_status_lost_gprs_v1;
        } else if (Status == 4) {
            img = R.drawable.ic_status_lost_gps_v1;
        } else {
            img = R.drawable.ic_speed;
        }
        return img;
    }

    /**
     * Same branching as getStatusImage but with a second icon set; unknown codes get
     * R.drawable.ic_status_overspeeds.
     */
    public int getStatusImageNew() {
        int img = R.drawable.ic_status_drivings;
        if (Status == 0) {
            img = R.drawable.ic_status_drivings;
        } else if (Status == 1) {
            img = R.drawable.ic_status_stops;
        } else if (Status == 2) {
            img = R.drawable.ic_status_parks;
        } else if (Status == 3) {
            img = R.drawable.ic_status_lost_gprss;
        } else if (Status == 4) {
            img = R.drawable.ic_status_lost_gpss;
        } else {
            img = R.drawable.ic_status_overspeeds;
        }
        return img;
    }

    public double getDuration() {
        return Duration;
    }

    public void setDuration(float duration) {
        Duration = duration;
    }

    public double getFuelLevel() {
        return FuelLevel;
    }

    public void setFuelLevel(double fuelLevel) {
        FuelLevel = fuelLevel;
    }

    public float getGpsDirection() {
        return GpsDirection;
    }

    public void setGpsDirection(float gpsDirection) {
        GpsDirection = gpsDirection;
    }

    public int getVehicleID() {
        return VehicleID;
    }

    /**
     * The only velocity setter takes int, so a fractional speed can come only from
     * deserialization.
     */
    public void setVelocity(int velocity) {
        Velocity = velocity;
    }

    public double getWarningDays() {
        return WarningDays;
    }

    public void setWarningDays(double warningDays) {
        WarningDays = warningDays;
    }

    public int getDeviceMDVR() {
        return deviceMDVR;
    }

    public void setDeviceMDVR(int deviceMDVR) {
        this.deviceMDVR = deviceMDVR;
    }

    public int getProductCodeCamera() {
        return productCodeCamera;
    }

    public void setProductCodeCamera(int productCodeCamera) {
        this.productCodeCamera = productCodeCamera;
    }

    /**
     * Lists the fields in declaration order with string values quoted; IdentifyCode, VehicleState
     * and UseType are not included.
     */
    @Override
    public String toString() {
        return "Vehicle{" +
                "Address='" + Address + '\'' +
                ", AirConditionerStatus=" + AirConditionerStatus +
                ", CAMERA_INFO_TCDB='" + CAMERA_INFO_TCDB + '\'' +
                ", DeviceImei='" + DeviceImei + '\'' +
                ", DeviceType='" + DeviceType + '\'' +
                ", DevicePhoneNo='" + DevicePhoneNo + '\'' +
                ", DoorStatus=" + DoorStatus +
                ", DriverName='" + DriverName + '\'' +
                ", Duration=" + Duration +
                ", EngineStatus=" + EngineStatus +
                ", FuelLevel=" + FuelLevel +
                ", GpsDirection=" + GpsDirection +
                ", IdentityCardNo=" + IdentityCardNo +
                ", Latitude=" + Latitude +
                ", Longitude=" + Longitude +
                ", NoBalanceTime=" + NoBalanceTime +
                ", PhoneNo='" + PhoneNo + '\'' +
                ", RegistrationNo='" + RegistrationNo + '\'' +
                ", Status=" + Status +
                ", Time='" + Time + '\'' +
                ", TotalDistance=" + TotalDistance +
                ", VehicleID=" + VehicleID +
                ", Velocity=" + Velocity +
                ", WarningDays=" + WarningDays +
                ", TransportType=" + TransportType +
                ", HasCamera=" + HasCamera +
                ", deviceMDVR=" + deviceMDVR +
                ", productCodeCamera=" + productCodeCamera +
                '}';
    }
}
