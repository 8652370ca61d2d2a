/*
 * Response holder that adds a single ListCar value to BaseResponse, read and replaced through a
 * plain getter and setter.
 */
package com.jalrolix.vtrackingv2.model.vos.GetListVehicles;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class VehicleInforResponse extends BaseResponse{
	private ListCar ListCar;

	public ListCar getListCar() {
		return ListCar;
	}

	public void setListCar(ListCar listCar) {
		ListCar = listCar;
	}
}
