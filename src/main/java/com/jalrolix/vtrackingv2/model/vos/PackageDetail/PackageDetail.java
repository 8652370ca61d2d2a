/*
 * Value object for a package: an int id, plus a name and start and end dates held as text. Each
 * String getter returns an empty string instead of null.
 */
package com.jalrolix.vtrackingv2.model.vos.PackageDetail;

public class PackageDetail {
	private String EndDate;
	private int PackageId;
	private String PackageName;
	private String StartDate;

	public String getEndDate() {
		// Only the getter maps null to empty, so an unset date still reads as empty text and can
		// be shown or compared without a null check.
		return EndDate == null ? "" : EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	/**
	 * Primitive, so an unset id reads as 0.
	 */
	public int getPackageId() {
		return PackageId;
	}

	public void setPackageId(int packageId) {
		PackageId = packageId;
	}

	public String getPackageName() {
		return PackageName == null ? "" : PackageName;
	}

	public void setPackageName(String packageName) {
		PackageName = packageName;
	}

	public String getStartDate() {
		return StartDate == null ? "" : StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}
}
