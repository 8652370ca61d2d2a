package com.jalrolix.vtrackingv2.model.vos;

/**
 * A period chip of the history screen. For the preset periods the id is the number of hours to
 * look back; the "options" entry has id 0.
 */
public class Period {

    private int id;
    private String name;
    private boolean isSelected;

    public Period(int id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
