/*
 * Gson model of a journey reply: an error code, a balance state, the journey's points as a list of
 * Vehicle, and stop, distance and warning-day totals. Each field is bound to its JSON key by
 * @SerializedName. Most accessors pass values straight through, but getTotalDistances routes the
 * stored value through Common before returning it.
 */
package com.jalrolix.vtrackingv2.model.vos.ResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;

import java.util.List;

public class JourneyResponse {
  @SerializedName("errorCode")
  @Expose
  private int errorCode;
  @SerializedName("BalanceState")
  @Expose
  private int balanceState;
  @SerializedName("JourneyPointData")
  @Expose
  private List<Vehicle> journeyPointData = null;
  /**
   * Typed Object, so Gson fills it with whatever the JSON holds: a String, a Double for any
   * number, a Boolean, a map or a list.
   */
  @SerializedName("FuelType")
  @Expose
  private Object fuelType;
  @SerializedName("NoBalanceTime")
  @Expose
  private Object noBalanceTime;
  @SerializedName("StopCount")
  @Expose
  private int stopCount;
  @SerializedName("StopDuration")
  @Expose
  private int stopDuration;
  @SerializedName("TotalDistances")
  @Expose
  private double totalDistances;
  @SerializedName("WarningDays")
  @Expose
  private int warningDays;

  public int getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  public int getBalanceState() {
    return balanceState;
  }

  public void setBalanceState(int balanceState) {
    this.balanceState = balanceState;
  }

  public Object getFuelType() {
    return fuelType;
  }

  public void setFuelType(Object fuelType) {
    this.fuelType = fuelType;
  }

  public List<Vehicle> getJourneyPointData() {
    return journeyPointData;
  }

  public void setJourneyPointData(List<Vehicle> journeyPointData) {
    this.journeyPointData = journeyPointData;
  }

  public Object getNoBalanceTime() {
    return noBalanceTime;
  }

  public void setNoBalanceTime(Object noBalanceTime) {
    this.noBalanceTime = noBalanceTime;
  }

  public int getStopCount() {
    return stopCount;
  }

  public void setStopCount(int stopCount) {
    this.stopCount = stopCount;
  }

  public int getStopDuration() {
    return stopDuration;
  }

  public void setStopDuration(int stopDuration) {
    this.stopDuration = stopDuration;
  }

  /**
   * Returns Common.getTotalDistances applied to the raw value, so a value passed to
   * setTotalDistances need not come back unchanged.
   */
  public double getTotalDistances() {
    return Common.getTotalDistances(totalDistances);
  }

  public void setTotalDistances(double totalDistances) {
    this.totalDistances = totalDistances;
  }

  public int getWarningDays() {
    return warningDays;
  }

  public void setWarningDays(int warningDays) {
    this.warningDays = warningDays;
  }

}
