/*
 * Request body carrying token, RegisterNo and Sim, all set once by the constructor; no accessors
 * exist.
 */
package com.jalrolix.vtrackingv2.model.vos.SimCable;

public class SimCableRequest {
  private String RegisterNo;
  private String Sim;
  private String token;

  public SimCableRequest(String token,String RegisterNo,String Sim){
      this.RegisterNo=RegisterNo;
      this.Sim=Sim;
      this.token = token;
  }
}
