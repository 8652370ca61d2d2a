/*
 * Extends BaseResponse with one list of Vehicle objects under ListOfVehicle. Unlike ListCar, its
 * entries are Vehicle, not VehicleInfor.
 */
package com.jalrolix.vtrackingv2.model.vos.GetListVehicles;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;

import java.util.ArrayList;

public class ListVehiclesResponse extends BaseResponse {
    private ArrayList<Vehicle> ListOfVehicle;

    public ArrayList<Vehicle> getListOfVehicle() {
        return ListOfVehicle;
    }

    public void setListOfVehicle(ArrayList<Vehicle> listOfVehicle) {
        ListOfVehicle = listOfVehicle;
    }
}
