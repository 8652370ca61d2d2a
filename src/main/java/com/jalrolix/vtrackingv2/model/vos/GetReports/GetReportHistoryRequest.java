package com.jalrolix.vtrackingv2.model.vos.GetReports;

/**
 * Request body of the transport-history report: like GetReportRequest, but for one vehicle whose
 * id travels as a single string.
 */
public class GetReportHistoryRequest {

    private String FromDate;
    private String ToDate;
    private String Keyword;
    private String token;
    private String VehicleID;
    private boolean IsDownload;

    public GetReportHistoryRequest(String fromDate, String toDate, String keyword, String token,
                                   String vehicleID, boolean isDownload) {
        FromDate = fromDate;
        ToDate = toDate;
        Keyword = keyword;
        this.token = token;
        VehicleID = vehicleID;
        IsDownload = isDownload;
    }
}
