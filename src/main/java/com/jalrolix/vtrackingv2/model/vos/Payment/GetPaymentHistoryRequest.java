/*
 * Request payload for payment history, filtered by page, from and to dates and a registration
 * number. Unlike the other request classes it has getters and setters, so a built request can be
 * changed and reused, for example by raising Page and sending it again.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

public class GetPaymentHistoryRequest {
    private String token;
    private int Page;
    /**
     * Dates travel as plain Strings, and neither their format nor the order of FromDate and ToDate
     * is checked.
     */
    private String FromDate;
    private String ToDate;
    private String RegisterNo;

    public GetPaymentHistoryRequest(String token, int page, String fromDate, String toDate, String registerNo) {
        this.token = token;
        Page = page;
        FromDate = fromDate;
        ToDate = toDate;
        RegisterNo = registerNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPage() {
        return Page;
    }

    /**
     * Any int is accepted, including zero or negative page numbers.
     */
    public void setPage(int page) {
        Page = page;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getRegisterNo() {
        return RegisterNo;
    }

    public void setRegisterNo(String registerNo) {
        RegisterNo = registerNo;
    }
}
