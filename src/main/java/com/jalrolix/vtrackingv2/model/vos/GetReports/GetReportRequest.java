package com.jalrolix.vtrackingv2.model.vos.GetReports;

import java.util.ArrayList;

/**
 * Request body of the PDF reports. Times are "dd/MM/yyyy HH:mm:ss" strings as the caller built
 * them; the vehicle ids travel as strings. IsDownload is false for the on-screen preview and true
 * when the report is fetched again to be saved or shared.
 */
public class GetReportRequest {

    private String FromDate;
    private String ToDate;
    private String Keyword;
    private String token;
    private ArrayList<String> LstVehicleID;
    private boolean IsDownload;

    public GetReportRequest(String fromDate, String toDate, String keyword, String token,
                            ArrayList<String> lstVehicleID, boolean isDownload) {
        FromDate = fromDate;
        ToDate = toDate;
        Keyword = keyword;
        this.token = token;
        LstVehicleID = lstVehicleID;
        IsDownload = isDownload;
    }
}
