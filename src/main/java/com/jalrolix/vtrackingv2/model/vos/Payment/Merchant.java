/*
 * Value object carrying a merchant code, order id, an encrypted value, and a bill name, content
 * and amount, all as Strings with plain accessors.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

public class Merchant {
    private String merchantCode;
    /**
     * Nothing here generates or validates the order id; it is whatever the caller sets.
     */
    private String merchantOrderId;
    /**
     * Held as an opaque String, and this class neither produces nor checks the value.
     */
    private String merchantEncrypt;
    private String billName;
    private String billContent;
    /**
     * The bill amount is text, not a number, so any arithmetic or formatting on it happens outside
     * this class.
     */
    private String billAmount;

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public String getMerchantEncrypt() {
        return merchantEncrypt;
    }

    public void setMerchantEncrypt(String merchantEncrypt) {
        this.merchantEncrypt = merchantEncrypt;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public String getBillContent() {
        return billContent;
    }

    public void setBillContent(String billContent) {
        this.billContent = billContent;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }
}
