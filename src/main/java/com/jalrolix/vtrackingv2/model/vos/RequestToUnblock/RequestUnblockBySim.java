/*
 * Holds a token and a single SimList string, both set only through the constructor.
 */
package com.jalrolix.vtrackingv2.model.vos.RequestToUnblock;

public class RequestUnblockBySim {

    private String token;
    private String SimList;

    public RequestUnblockBySim(String token, String simList) {
        this.token = token;
        SimList = simList;
    }


}
