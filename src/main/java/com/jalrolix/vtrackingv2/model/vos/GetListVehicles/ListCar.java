/*
 * Wraps a single ArrayList of VehicleInfor under the ListCar property; the field shares the class
 * name but is an ordinary instance field.
 */
package com.jalrolix.vtrackingv2.model.vos.GetListVehicles;

import java.util.ArrayList;

public class ListCar {
    private ArrayList<VehicleInfor> ListCar;

    public ArrayList<VehicleInfor> getListCar() {
        return ListCar;
    }

    public void setListCar(ArrayList<VehicleInfor> listCar) {
        ListCar = listCar;
    }
}
