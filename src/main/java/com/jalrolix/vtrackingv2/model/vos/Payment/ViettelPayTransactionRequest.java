/*
 * Bundles the inputs of a package-renewal payment transaction into one object built by a single
 * constructor call. Every field is a String, including the amount, duration and date values, so
 * nothing here parses them or checks their range, and callers must pass text that is already
 * formatted. Most fields have a plain getter and setter pair, while the expiration date can only
 * be set through the constructor.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

public class ViettelPayTransactionRequest {

    /**
     * Session token; like every field here it may be null, since nothing checks the values passed
     * in.
     */
    private String token;
    private String am_code;
    private String clientOS;
    private String duration;
    private String name;
    private String package_id;
    private String sim;
    private String tenant_id;
    /**
     * The amount is kept as text, so a value such as "100000" is stored and returned unchanged,
     * with no numeric conversion or overflow check.
     */
    private String trans_amount;
    private String transportId;
    private String user_id;
    private String packageRenewalCode;
    /**
     * Free text like the other fields; no set of allowed renewal types is enforced here.
     */
    private String typeRenewal;
    private String state;
    private String custId;
    private String reasonRenewal;
    /**
     * Assigned only in the constructor; no getter or setter in this class reads or changes it
     * afterwards.
     */
    private String expirationDate;

    /**
     * Takes seventeen String arguments by position and copies each into the field of the same
     * name. Because they all share one type, swapping two of them, for example sim and tenant_id,
     * still compiles and silently stores each value in the other's field, so call sites must
     * follow this exact order.
     */
    public ViettelPayTransactionRequest(String token, String am_code, String clientOS, String duration,
                                        String name, String package_id, String sim, String tenant_id,
                                        String trans_amount, String transportId, String user_id
            , String packageRenewalCode, String typeRenewal, String state, String custId
            , String reasonRenewal, String expirationDate) {
        this.token = token;
        this.am_code = am_code;
        this.clientOS = clientOS;
        this.duration = duration;
        this.name = name;
        this.package_id = package_id;
        this.sim = sim;
        this.tenant_id = tenant_id;
        this.trans_amount = trans_amount;
        this.transportId = transportId;
        this.user_id = user_id;
        this.packageRenewalCode = packageRenewalCode;
        this.typeRenewal = typeRenewal;
        this.state = state;
        this.custId = custId;
        this.reasonRenewal = reasonRenewal;
        this.expirationDate = expirationDate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAm_code() {
        return am_code;
    }

    public void setAm_code(String am_code) {
        this.am_code = am_code;
    }

    public String getClientOS() {
        return clientOS;
    }

    public void setClientOS(String clientOS) {
        this.clientOS = clientOS;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public String getTrans_amount() {
        return trans_amount;
    }

    public void setTrans_amount(String trans_amount) {
        this.trans_amount = trans_amount;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPackageRenewalCode() {
        return packageRenewalCode;
    }

    public void setPackageRenewalCode(String packageRenewalCode) {
        this.packageRenewalCode = packageRenewalCode;
    }

    public String getTypeRenewal() {
        return typeRenewal;
    }

    public void setTypeRenewal(String typeRenewal) {
        this.typeRenewal = typeRenewal;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getReasonRenewal() {
        return reasonRenewal;
    }

    public void setReasonRenewal(String reasonRenewal) {
        this.reasonRenewal = reasonRenewal;
    }
}
