/*
 * Response holder that adds a list of LostSignalItem entries and an int Total to BaseResponse.
 */
package com.jalrolix.vtrackingv2.model.vos.GetLostSignalsCar;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

import java.util.ArrayList;

public class GetLostSignalsResponse extends BaseResponse {
	private ArrayList<LostSignalItem> ListTransport = new ArrayList<>();
	/**
	 * Total is stored on its own and nothing ties it to the list's size.
	 */
	private int Total;

	public ArrayList<LostSignalItem> getListTransport() {
		// The list starts out empty, but setListTransport(null) can leave it null, so the getter
		// installs a fresh empty list and callers can iterate without a null check.
		if (ListTransport == null){
			ListTransport = new ArrayList<>();
		}
		return ListTransport;
	}

	public void setListTransport(ArrayList<LostSignalItem> listTransport) {
		ListTransport = listTransport;
	}

	public int getTotal() {
		return Total;
	}

	public void setTotal(int total) {
		Total = total;
	}
}
