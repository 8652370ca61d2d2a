/*
 * Plain value object for one lost-signal entry. It holds an address, a last-received date as text,
 * coordinates, a registration number, a transport id, a state and a type, each exposed through a
 * getter and setter with no checks.
 */
package com.jalrolix.vtrackingv2.model.vos.GetLostSignalsCar;

public class LostSignalItem {
    private String Address;
    /**
     * Kept as unparsed text, and no date format is enforced here.
     */
    private String LastReceivedDate;
    /**
     * Latitude and longitude are doubles with no range check, so any value passed to a setter is
     * stored as it is.
     */
    private double  Latitude;
    private double Longitude;
    private String RegisterNo;
    /**
     * The id is held as a double, so code that reads it compares ids as floating-point values, not
     * integers.
     */
    private double TransportId;
    private String TransportState;
    private String Type;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLastReceivedDate() {
        return LastReceivedDate;
    }

    public void setLastReceivedDate(String lastReceivedDate) {
        LastReceivedDate = lastReceivedDate;
    }

    public double  getLatitude() {
        return Latitude;
    }

    public void setLatitude(double  latitude) {
        Latitude = latitude;
    }

    public double  getLongitude() {
        return Longitude;
    }

    public void setLongitude(double  longitude) {
        Longitude = longitude;
    }

    public String getRegisterNo() {
        return RegisterNo;
    }

    public void setRegisterNo(String registerNo) {
        RegisterNo = registerNo;
    }

    public double  getTransportId() {
        return TransportId;
    }

    public void setTransportId(double  transportId) {
        TransportId = transportId;
    }

    public String getTransportState() {
        return TransportState;
    }

    public void setTransportState(String transportState) {
        TransportState = transportState;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
