/*
 * Extends BaseResponse with the detail record of one vehicle, held as a single VehicleInfor under
 * TransportDetails.
 */
package com.jalrolix.vtrackingv2.model.vos.GetListVehicles;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class VehicleInfoDetailResponse extends BaseResponse {
    private VehicleInfor TransportDetails;

    public VehicleInfor getTransportDetails() {
        return TransportDetails;
    }

    public void setTransportDetails(VehicleInfor transportDetails) {
        TransportDetails = transportDetails;
    }
}
