/*
 * Request body holding a token and DeviceNumber; the no-argument constructor leaves both null.
 */
package com.jalrolix.vtrackingv2.model.vos.SimInformation;

public class SimInformationRequest {
  private String token;
  private String DeviceNumber;
  public SimInformationRequest(){

  }
    public SimInformationRequest(String token,String DeviceNumber){
       this.token=token;
       this.DeviceNumber = DeviceNumber;
    }
}
