/*
 * Carries the parameters of a vehicle-list query: a token, group and user IDs, a list of status
 * codes, a search keyword and an optional firstRequest flag. Three constructors fill different
 * subsets of these. A field a constructor skips keeps its Java default, so UserID is 0 and
 * firstRequest is null. Every field except firstRequest has a getter and setter pair, so that flag
 * can only be given through the six-argument constructor.
 */
package com.jalrolix.vtrackingv2.model.vos.GetListVehicles;

import java.util.ArrayList;

public class ListVehiclesRequest {
    private String token;
    /**
     * Boxed Boolean, so besides true and false it can hold null, which is what the five-argument
     * and four-argument constructors leave here.
     */
    private Boolean firstRequest;
    /**
     * Both IDs are primitive longs declared together; an ID that is not passed in reads as 0.
     */
    private long GroupID, UserID;
    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to that
     * list show up in this request.
     */
    private ArrayList<Integer> LstVehicleStatus;
    private String SearchVehicleKeyword;

    public ListVehiclesRequest(String token, long groupID, long userID, ArrayList<Integer> lstVehicleStatus, String searchVehicleKeyword) {
        this.token = token;
        GroupID = groupID;
        UserID = userID;
        LstVehicleStatus = lstVehicleStatus;
        SearchVehicleKeyword = searchVehicleKeyword;
    }

    /**
     * Same as the five-argument form, but it also sets firstRequest, the only place in the class
     * where that flag is written.
     */
    public ListVehiclesRequest(String token, long groupID, long userID, ArrayList<Integer> lstVehicleStatus, String searchVehicleKeyword, Boolean firstRequest) {
        this.token = token;
        GroupID = groupID;
        UserID = userID;
        LstVehicleStatus = lstVehicleStatus;
        SearchVehicleKeyword = searchVehicleKeyword;
        this.firstRequest = firstRequest;
    }

    /**
     * Takes no user ID, so UserID stays 0 and firstRequest stays null.
     */
    public ListVehiclesRequest(String token, long groupID, ArrayList<Integer> lstVehicleStatus, String searchVehicleKeyword) {
        this.token = token;
        GroupID = groupID;
        LstVehicleStatus = lstVehicleStatus;
        SearchVehicleKeyword = searchVehicleKeyword;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getGroupID() {
        return GroupID;
    }

    public void setGroupID(long groupID) {
        GroupID = groupID;
    }

    public long getUserID() {
        return UserID;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }

    public ArrayList<Integer> getLstVehicleStatus() {
        return LstVehicleStatus;
    }

    public void setLstVehicleStatus(ArrayList<Integer> lstVehicleStatus) {
        LstVehicleStatus = lstVehicleStatus;
    }

    public String getSearchVehicleKeyword() {
        return SearchVehicleKeyword;
    }

    public void setSearchVehicleKeyword(String searchVehicleKeyword) {
        SearchVehicleKeyword = searchVehicleKeyword;
    }
}
