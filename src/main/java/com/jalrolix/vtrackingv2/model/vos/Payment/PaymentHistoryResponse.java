package com.jalrolix.vtrackingv2.model.vos.Payment;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

/**
 * getListPaymentHistory returns null until a ListPaymentHistory is set.
 */
public class PaymentHistoryResponse extends BaseResponse {
	private ListPaymentHistory ListPaymentHistory;

	public ListPaymentHistory getListPaymentHistory() {
		return ListPaymentHistory;
	}

	public void setListPaymentHistory(ListPaymentHistory listPaymentHistory) {
		ListPaymentHistory = listPaymentHistory;
	}
}
