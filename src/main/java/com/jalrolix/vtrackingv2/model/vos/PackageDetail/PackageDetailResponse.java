/*
 * Response holder that adds one PackageDetail to BaseResponse; getPackage returns null until a
 * package is set.
 */
package com.jalrolix.vtrackingv2.model.vos.PackageDetail;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class PackageDetailResponse extends BaseResponse {
	private PackageDetail Package;

	public PackageDetail getPackage() {
		return Package;
	}

	public void setPackage(PackageDetail aPackage) {
		Package = aPackage;
	}
}
