/*
 * Response holder mapped by Gson annotations: an error code and a list of SupportInfo entries.
 * Unlike the other responses here, it does not extend BaseResponse and declares its own errorCode.
 */
package com.jalrolix.vtrackingv2.model.vos.Others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SupportInforResponse {
	@SerializedName("errorCode")
	@Expose
	private int errorCode;
	/**
	 * The JSON key SupportInfos differs in case from the field name, so this annotation is what
	 * binds the two.
	 */
	@SerializedName("SupportInfos")
	@Expose
	private ArrayList<SupportInfo> supportInfos = null;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public ArrayList<SupportInfo> getSupportInfos() {
		return supportInfos;
	}

	public void setSupportInfos(ArrayList<SupportInfo> supportInfos) {
		this.supportInfos = supportInfos;
	}

}
