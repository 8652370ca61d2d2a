/*
 * Value object for one payment history record: creation date, fee, package name, payer,
 * registration number and type as text, plus an int TypePayment.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

public class PaymentHistory {
	private String CreateDate;
	/**
	 * The fee is a String here, unlike the long fee in CarPayment, so it is kept exactly as
	 * supplied.
	 */
	private String Fee;
	private String PackageName;
	private String PaymentBy;
	private String RegisterNo;
	/**
	 * Two kinds of type sit side by side, free-text Type and int TypePayment; they are set
	 * independently and nothing links them.
	 */
	private String Type;
	private int TypePayment;

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getFee() {
		return Fee;
	}

	public void setFee(String fee) {
		Fee = fee;
	}

	public String getPackageName() {
		return PackageName;
	}

	public void setPackageName(String packageName) {
		PackageName = packageName;
	}

	public String getPaymentBy() {
		return PaymentBy;
	}

	public void setPaymentBy(String paymentBy) {
		PaymentBy = paymentBy;
	}

	public String getRegisterNo() {
		return RegisterNo;
	}

	public void setRegisterNo(String registerNo) {
		RegisterNo = registerNo;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public int getTypePayment() {
		return TypePayment;
	}

	public void setTypePayment(int typePayment) {
		TypePayment = typePayment;
	}
}
