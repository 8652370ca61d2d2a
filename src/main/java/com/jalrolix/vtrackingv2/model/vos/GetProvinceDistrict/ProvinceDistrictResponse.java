/*
 * Response holder that adds a list of ProvinceDistrictItem entries to BaseResponse.
 */
package com.jalrolix.vtrackingv2.model.vos.GetProvinceDistrict;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

import java.util.ArrayList;

public class ProvinceDistrictResponse extends BaseResponse {
    /**
     * No default list is created, so getListProvinceDistrict returns null until a list is set, and
     * callers must check before iterating.
     */
    private ArrayList<ProvinceDistrictItem> ListProvinceDistrict;

    public ArrayList<ProvinceDistrictItem> getListProvinceDistrict() {
        return ListProvinceDistrict;
    }

    public void setListProvinceDistrict(ArrayList<ProvinceDistrictItem> listProvinceDistrict) {
        ListProvinceDistrict = listProvinceDistrict;
    }
}
