/*
 * Holds a SIM information reply as plain fields and derives three values from DescriptionCode, a
 * ";"-separated string. Each of getMainAcount, getSMS and getGPRS splits DescriptionCode afresh
 * and stores the pieces in result. Each then returns the piece at its own index, or "" when the
 * string is null or has too few pieces.
 */
package com.jalrolix.vtrackingv2.model.vos.SimInformation;

public class SimInformationResponse {

  private String CompleteDate;
  private String DescriptionCode;
  private String DeviceNumber;
  private int ResponseCode;
  private String ServiceStopDate;
  private int errorCode;
  /**
   * Scratch array overwritten by each derived accessor; it holds the split from whichever of the
   * three ran last.
   */
  private String[] result;
  public int getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  public String getCompleteDate() {
    return CompleteDate;
  }

  public void setCompleteDate(String completeDate) {
    CompleteDate = completeDate;
  }

  public String getDescriptionCode() {
    return DescriptionCode;
  }

  public void setDescriptionCode(String descriptionCode) {
    DescriptionCode = descriptionCode;
  }

  public String getDeviceNumber() {
    return DeviceNumber;
  }

  public void setDeviceNumber(String deviceNumber) {
    DeviceNumber = deviceNumber;
  }

  public int getResponseCode() {
    return ResponseCode;
  }

  public void setResponseCode(int responseCode) {
    ResponseCode = responseCode;
  }

  public String getServiceStopDate() {
    return ServiceStopDate;
  }

  public void setServiceStopDate(String serviceStopDate) {
    ServiceStopDate = serviceStopDate;
  }

  /**
   * Returns piece 0, so "A;B;C" gives "A". For ";" the result is "", because split drops trailing
   * empty strings and yields an empty array, which the length check catches.
   */
  public String getMainAcount() {
    if(DescriptionCode!=null) {
      result = DescriptionCode.split(";");
      if(result.length >= 1){
        return result[0];
      }
    }
    return "";
  }

  public String getSMS(){
    if(DescriptionCode!=null) {
      result = DescriptionCode.split(";");
      if(result.length >= 2){
        return result[1];
      }
    }
    return "";
  }

  public String getGPRS(){
    if(DescriptionCode!=null) {
      result = DescriptionCode.split(";");
      // For "A;B;" split drops the trailing empty piece and returns length 2, so this check fails
      // and "" is returned; "A;;C" still gives "C".
      if(result.length >= 3){
        return result[2];
      }
    }
    return "";
  }

}
