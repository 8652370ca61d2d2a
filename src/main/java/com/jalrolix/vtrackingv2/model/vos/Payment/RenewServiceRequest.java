/*
 * Request payload of eleven Strings: token, AmCode, client OS, customer id, duration, fee, package
 * renewal code and id, SIM, renewal type and expiration date. The constructor sets all of them at
 * once; getters and setters then allow all but one to be read and changed.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

public class RenewServiceRequest {
	private String token;
	private String AmCode;
	private String ClientOs;
	private String CustId;
	private String Duration;
	/**
	 * The fee is a String here, while CarPayment holds Fee as a long and StringFee as text, so a
	 * long fee must be turned into text before it goes in.
	 */
	private String Fee;
	private String PackageRenewalCode;
	private String PackageRenewalId;
	private String Sim;
	private String TypeRenewal;
	/**
	 * This is the one field with no getter or setter, so it is fixed at construction.
	 */
	private String ExpirationDate;

	/**
	 * Every parameter is a String in field declaration order, so the types cannot tell arguments
	 * apart and they must be passed in exactly this order.
	 */
	public RenewServiceRequest(String token, String amCode, String clientOs, String custId, String duration, String fee, String packageRenewalCode, String packageRenewalId, String sim, String typeRenewal, String expirationDate) {
		this.token = token;
		AmCode = amCode;
		ClientOs = clientOs;
		CustId = custId;
		Duration = duration;
		Fee = fee;
		PackageRenewalCode = packageRenewalCode;
		PackageRenewalId = packageRenewalId;
		Sim = sim;
		TypeRenewal = typeRenewal;
		ExpirationDate = expirationDate;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getAmCode() {
		return AmCode;
	}

	public void setAmCode(String amCode) {
		AmCode = amCode;
	}

	public String getClientOs() {
		return ClientOs;
	}

	public void setClientOs(String clientOs) {
		ClientOs = clientOs;
	}

	public String getCustId() {
		return CustId;
	}

	public void setCustId(String custId) {
		CustId = custId;
	}

	public String getDuration() {
		return Duration;
	}

	public void setDuration(String duration) {
		Duration = duration;
	}

	public String getFee() {
		return Fee;
	}

	public void setFee(String fee) {
		Fee = fee;
	}

	public String getPackageRenewalCode() {
		return PackageRenewalCode;
	}

	public void setPackageRenewalCode(String packageRenewalCode) {
		PackageRenewalCode = packageRenewalCode;
	}

	public String getPackageRenewalId() {
		return PackageRenewalId;
	}

	public void setPackageRenewalId(String packageRenewalId) {
		PackageRenewalId = packageRenewalId;
	}

	public String getSim() {
		return Sim;
	}

	public void setSim(String sim) {
		Sim = sim;
	}

	public String getTypeRenewal() {
		return TypeRenewal;
	}

	public void setTypeRenewal(String typeRenewal) {
		TypeRenewal = typeRenewal;
	}
}
