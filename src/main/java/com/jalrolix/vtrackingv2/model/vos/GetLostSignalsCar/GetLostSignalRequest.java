package com.jalrolix.vtrackingv2.model.vos.GetLostSignalsCar;

/**
 * Request body only: the vehicles of one group that lost their signal.
 */
public class GetLostSignalRequest {

    private String token;
    private long GroupID;

    public GetLostSignalRequest(String token, long groupID) {
        this.token = token;
        GroupID = groupID;
    }
}
