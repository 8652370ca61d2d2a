/*
 * Describes one SIM's status record: text fields for balance, dates, device, registration number,
 * status and tenant contact, plus an optional Customer link and flag. Most getters turn a null
 * field into an empty string so display code can use the result directly, while the balance, GPRS,
 * status and customer getters return the raw value. getStatusString converts the status code into
 * an Android string resource id. The only constructor sets just the customer and the flag, leaving
 * every text field null until its setter runs.
 */
package com.jalrolix.vtrackingv2.model.vos.RequestToUnblock;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Customer.Customer;

public class LstSimStatus {
    private String AccountBalance;
    private String AvailableDate;
    private String CreatedDate;
    private String DeviceCode;
    private String GPRSFree;
    private String ProductCode;
    private String Reason;
    private String ReasonStr;
    private String RegisterNo;
    private String Status;
    private String TenantName;
    private String TenantPhone;
    private String Sim;
    private Customer customer;
    /**
     * The flag is kept apart from customer; nothing keeps it consistent with whether customer is
     * null.
     */
    private boolean isCustomer;

    public String getAccountBalance() {
        return AccountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        AccountBalance = accountBalance;
    }

    /**
     * Appends the currency suffix to the stored text, so a balance of "50000" becomes "50000
     * (vnd)".
     */
    public String getAccountBalanceString() {
        return AccountBalance + " (vnd)";
    }

    public String getAvailableDate() {
        if (AvailableDate == null)
            return "";
        return AvailableDate;
    }

    public void setAvailableDate(String availableDate) {
        AvailableDate = availableDate;
    }

    public String getCreatedDate() {
        if (CreatedDate == null)
            return "";
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getDeviceCode() {
        if (DeviceCode == null)
            return "";
        return DeviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }

    public String getGPRSFree() {
        return GPRSFree;
    }

    public void setGPRSFree(String GPRSFree) {
        this.GPRSFree = GPRSFree;
    }

    public String getProductCode() {
        if (ProductCode == null)
            return "";
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getReason() {
        if (Reason == null)
            return "";
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getReasonStr() {
        if (ReasonStr == null)
            return "";
        return ReasonStr;
    }

    public void setReasonStr(String reasonStr) {
        ReasonStr = reasonStr;
    }

    public String getRegisterNo() {
        if (RegisterNo == null)
            return "";
        return RegisterNo;
    }

    public void setRegisterNo(String registerNo) {
        RegisterNo = registerNo;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * Maps the status text to a string resource id: "1" gives outofmoney, "0" gives normal, and
     * any other value, including null or "2", falls through to blocking. Calling
     * "1".equals(Status) means a null Status raises no exception.
     */
    public int getStatusString() {
        if ("1".equals(Status))
            return R.string.outofmoney;
        else if ("0".equals(Status))
            return R.string.normal;
        else return R.string.blocking;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getTenantName() {
        if (TenantName == null)
            return "";
        return TenantName;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }

    public String getTenantPhone() {
        if (TenantPhone == null)
            return "";
        return TenantPhone;
    }

    public void setTenantPhone(String tenantPhone) {
        TenantPhone = tenantPhone;
    }

    public String getSim() {
        if (Sim == null)
            return "";
        return Sim;
    }

    public void setSim(String sim) {
        Sim = sim;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public boolean isCustomer() {
        return isCustomer;
    }

    /**
     * An overload of setCustomer that takes a boolean; it sets the isCustomer flag, not the
     * customer object, and the compiler picks between the two by argument type.
     */
    public void setCustomer(boolean customer) {
        isCustomer = customer;
    }

    /**
     * Sets only the customer and its flag; every other field stays null, which most getters report
     * as an empty string.
     */
    public LstSimStatus(Customer customer, boolean isCustomer) {
        this.customer = customer;
        this.isCustomer = isCustomer;
    }
}
