/*
 * Response model adding ResponseCode, Value and Description strings to BaseResponse. With no
 * @SerializedName, a field-name mapper such as Gson matches them by their exact capitalized names.
 */
package com.jalrolix.vtrackingv2.model.vos.ResponseModels;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class RechargeResponse extends BaseResponse {
  private String ResponseCode;
  private String Value;
  private String Description;

  public String getResponseCode() {
    return ResponseCode;
  }

  public void setResponseCode(String responseCode) {
    ResponseCode = responseCode;
  }

  public String getValue() {
    return Value;
  }

  public void setValue(String value) {
    Value = value;
  }

  public String getDescription() {
    return Description;
  }

  public void setDescription(String description) {
    Description = description;
  }
}
