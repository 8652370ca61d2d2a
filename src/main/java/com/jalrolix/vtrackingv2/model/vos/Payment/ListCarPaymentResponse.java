/*
 * Response holder that wraps a count and a list of CarPayment entries in an inner ListOfCars
 * object.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

import java.util.ArrayList;

public class ListCarPaymentResponse extends BaseResponse{

	/**
	 * A non-static inner class, so each instance is bound to an enclosing ListCarPaymentResponse.
	 */
	public class ListOfCars{
		/**
		 * The count is stored on its own and is not derived from the list's size.
		 */
		private int count;
		private ArrayList<CarPayment> ListCars = new ArrayList<>();

		public ArrayList<CarPayment> getListCars() {
			return ListCars;
		}

		public void setListCars(ArrayList<CarPayment> listCars) {
			ListCars = listCars;
		}

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}
	}

	private ListOfCars ListOfCars;

	public ListCarPaymentResponse.ListOfCars getListOfCars() {
		// If no ListOfCars is set, the getter creates an empty one and keeps it, so getListOfCars
		// never returns null and later calls return the same instance.
		if (ListOfCars == null){
			ListOfCars = new ListOfCars();
		}
		return ListOfCars;
	}

	public void setListOfCars(ListCarPaymentResponse.ListOfCars listOfCars) {
		ListOfCars = listOfCars;
	}
}
