/*
 * Container that pairs an int count with a list of PaymentHistory entries.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

import java.util.ArrayList;

public class ListPaymentHistory {
	private int count;
	/**
	 * No default list, so getLstHistory returns null until one is set, and the count is
	 * independent of the list size.
	 */
	private ArrayList<PaymentHistory> lstHistory;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ArrayList<PaymentHistory> getLstHistory() {
		return lstHistory;
	}

	public void setLstHistory(ArrayList<PaymentHistory> lstHistory) {
		this.lstHistory = lstHistory;
	}
}
