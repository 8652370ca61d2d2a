/*
 * Maps a JSON reply with Gson: errorCode, the IsLastPage flag and a ListOfPicture array of Picture
 * objects, each bound by its @SerializedName key. The accessors only read and write those fields.
 */
package com.jalrolix.vtrackingv2.model.vos.ResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrolix.vtrackingv2.model.vos.Picture;

import java.util.List;

public class CameraResponse {
  @SerializedName("errorCode")
  @Expose
  private int errorCode;
  @SerializedName("IsLastPage")
  @Expose
  private boolean isLastPage;
  @SerializedName("ListOfPicture")
  @Expose
  private List<Picture> listOfPicture = null;

  public int getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  public boolean isIsLastPage() {
    return isLastPage;
  }

  public void setIsLastPage(boolean isLastPage) {
    this.isLastPage = isLastPage;
  }

  public List<Picture> getListOfPicture() {
    return listOfPicture;
  }

  public void setListOfPicture(List<Picture> listOfPicture) {
    this.listOfPicture = listOfPicture;
  }
}
