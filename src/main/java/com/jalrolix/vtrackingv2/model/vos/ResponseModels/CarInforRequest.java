/*
 * Holds a token and RegisterNo for a request; with no getters, only reflection-based serializers
 * read the fields.
 */
package com.jalrolix.vtrackingv2.model.vos.ResponseModels;

public class CarInforRequest {

  private String RegisterNo;
  private String token;

   public CarInforRequest(){

   }
     public CarInforRequest(String token,String RegisterNo){
       this.token = token;
       this.RegisterNo = RegisterNo;
     }
}
