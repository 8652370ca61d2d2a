/*
 * Value object for a package entry. It holds a code, creation date, duration, the fee as raw text
 * and display text, validity from and to dates, an active flag, a name, PackageNewId, a product
 * code and an int type. All accessors store and return values unchanged, with no null defaults.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

public class PaymentPackage {
	private String Code;
	private String CreateDate;
	private String Duration;
	/**
	 * Fee and StringFee are separate Strings, and the setters do not derive one from the other.
	 */
	private String Fee;
	/**
	 * The validity bounds are text, and nothing checks that FromDate comes before ToDate.
	 */
	private String FromDate;
	/**
	 * IsActive is an int flag, and any value is stored as given.
	 */
	private int IsActive;
	private String Name;
	/**
	 * PackageNewId is an int, while RenewServiceRequest takes PackageRenewalId as a String, so
	 * passing one to the other needs a conversion.
	 */
	private int PackageNewId;
	private String ProductCode;
	private String StringFee;
	private String ToDate;
	private int Type;

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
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

	public String getFromDate() {
		return FromDate;
	}

	public void setFromDate(String fromDate) {
		FromDate = fromDate;
	}

	public int getIsActive() {
		return IsActive;
	}

	public void setIsActive(int isActive) {
		IsActive = isActive;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getPackageNewId() {
		return PackageNewId;
	}

	public void setPackageNewId(int packageNewId) {
		PackageNewId = packageNewId;
	}

	public String getStringFee() {
		return StringFee;
	}

	public void setStringFee(String stringFeet) {
		this.StringFee = stringFeet;
	}

	public String getToDate() {
		return ToDate;
	}

	public void setToDate(String toDate) {
		ToDate = toDate;
	}

	public String getProductCode() {
		return ProductCode;
	}

	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}
}
