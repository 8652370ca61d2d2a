/* Stand-in for the Google Maps SDK (needs Google Play services, can't run under Robolectric): the camera's
 * target and zoom level (the stand-in map never tilts or rotates). */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom);
    }
}
