/*
 * Wraps a list of GroupName entries in a BaseResponse subclass. The list is null until
 * setListGroup runs, and the setter keeps the caller's reference.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

import java.util.ArrayList;

public class ListGroupNameResponse extends BaseResponse {
    private ArrayList<GroupName> ListGroup;

    public ArrayList<GroupName> getListGroup() {
        return ListGroup;
    }

    public void setListGroup(ArrayList<GroupName> listGroup) {
        ListGroup = listGroup;
    }
}
