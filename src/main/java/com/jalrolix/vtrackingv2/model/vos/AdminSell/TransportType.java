/*
 * Describes one transport type by category id, Name and Value strings. All three are set
 * independently through setters, with no check linking Value to Name or CategoryId.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

public class TransportType {
    private int CategoryId;
    private String Name, Value;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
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
