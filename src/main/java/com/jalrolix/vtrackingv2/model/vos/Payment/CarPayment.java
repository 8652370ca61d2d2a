/*
 * Value object for one vehicle in a payment list. It holds a customer id, duration and expiration
 * date, the fee both as a long and as display text, group and vehicle names, package and transport
 * ids, transport type and SIM. Every accessor is a plain read or write with no defaulting, so
 * unset String fields stay null.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

public class CarPayment {
    private String CustId;
    private String Duration;
    /**
     * The expiration date is unparsed text, so any date comparison needs parsing outside this
     * class.
     */
    private String ExpirationDate;
    /**
     * Fee is a long while StringFee holds text; the two are set independently and nothing here
     * keeps them in agreement.
     */
    private long Fee;
    private String GroupName;
    /**
     * An int flag rather than a boolean, and whatever value is given is stored.
     */
    private int IsExpired;
    private String Name;
    /**
     * The package id is text here, unlike the int id in PackageDetail, so comparing the two needs
     * a conversion.
     */
    private String PackageId;
    private String RegisterNo;
    private String StringFee;
    /**
     * The transport id is a String here, while LostSignalItem stores it as a double.
     */
    private String TransportId;
    private String TransportType;
    private String Sim;

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }

    public long getFee() {
        return Fee;
    }

    public void setFee(long fee) {
        Fee = fee;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public int getIsExpired() {
        return IsExpired;
    }

    public void setIsExpired(int isExpired) {
        IsExpired = isExpired;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRegisterNo() {
        return RegisterNo;
    }

    public void setRegisterNo(String registerNo) {
        RegisterNo = registerNo;
    }

    public String getStringFee() {
        return StringFee;
    }

    public void setStringFee(String stringFee) {
        StringFee = stringFee;
    }

    public String getTransportId() {
        return TransportId;
    }

    public void setTransportId(String transportId) {
        TransportId = transportId;
    }

    public String getTransportType() {
        return TransportType;
    }

    public void setTransportType(String transportType) {
        TransportType = transportType;
    }

    public String getSim() {
        return Sim;
    }

    public void setSim(String sim) {
        this.Sim = sim;
    }
}
