/*
 * Holds an id and three flag strings, exposing each flag both as its raw text and as a Boolean.
 */
package com.jalrolix.vtrackingv2.model.vos;

public class CameraModel {
    private String x, y, z, id;

    public CameraModel(String id, String x, String y, String z) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public String getId() {
        return id;
    }

    /**
     * True only for exactly "1"; "0", "true" or " 1" all give false.
     */
    public Boolean getX() {
        return x.equals("1");
    }

    public Boolean getY() {
        return y.equals("1");
    }

    public Boolean getZ() {
        return z.equals("1");
    }

    public String getStringX() {
        return x;
    }

    public String getStringY() {
        return y;
    }

    public String getStringZ() {
        return z;
    }
}
