/*
 * Copies the fields of PaymentHistory one for one and adds an isShowDateTop flag, so a history
 * record can be carried over through the full constructor. The no-argument constructor lets the
 * fields be filled through setters instead.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

public class PaymentHistoryToAdapter {
	private String CreateDate;
	private String Fee;
	private String PackageName;
	private String PaymentBy;
	private String RegisterNo;
	private String Type;
	private int TypePayment;
	/**
	 * Defaults to false, so it reads false until setShowDateTop is called or the full constructor
	 * passes true.
	 */
	private boolean isShowDateTop;

	/**
	 * Leaves every String null, TypePayment at 0 and isShowDateTop false.
	 */
	public PaymentHistoryToAdapter() {
	}

	public PaymentHistoryToAdapter(String createDate, String fee, String packageName, String paymentBy, String registerNo, String type,int typePayment, boolean isShowDateTop) {
		CreateDate = createDate;
		Fee = fee;
		PackageName = packageName;
		PaymentBy = paymentBy;
		RegisterNo = registerNo;
		Type = type;
		TypePayment = typePayment;
		this.isShowDateTop = isShowDateTop;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	/**
	 * The is/set pair follows the JavaBeans boolean pattern for a property named showDateTop.
	 */
	public boolean isShowDateTop() {
		return isShowDateTop;
	}

	public void setShowDateTop(boolean showDateTop) {
		isShowDateTop = showDateTop;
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
