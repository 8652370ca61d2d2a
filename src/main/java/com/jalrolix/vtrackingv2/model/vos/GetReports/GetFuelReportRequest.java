/*
 * Carries one distance-fuel report query; without getters it is only ever written out as a request
 * body.
 */
package com.jalrolix.vtrackingv2.model.vos.GetReports;

import java.util.ArrayList;

/**
 * Request body of the distance-fuel report: dates only ("dd/MM/yyyy"), no keyword.
 */
public class GetFuelReportRequest {

    /**
     * ToDate uses the same day-only form.
     */
    private String FromDate;
    private String ToDate;
    private String token;
    /**
     * The caller's list is kept by reference, not copied.
     */
    private ArrayList<String> LstVehicleID;
    private boolean IsDownload;

    public GetFuelReportRequest(String fromDate, String toDate, String token,
                                ArrayList<String> lstVehicleID, boolean isDownload) {
        FromDate = fromDate;
        ToDate = toDate;
        this.token = token;
        LstVehicleID = lstVehicleID;
        IsDownload = isDownload;
    }
}
