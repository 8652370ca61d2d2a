/*
 * Value object for one province or district entry: a numeric category id plus code, name and value
 * strings, all set and read without validation.
 */
package com.jalrolix.vtrackingv2.model.vos.GetProvinceDistrict;

public class ProvinceDistrictItem {
    /**
     * Primitive int, so an entry whose category id was never set reads as 0.
     */
    private int CategoryId;
    private String Code;
    private String Name;
    private String Value;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
