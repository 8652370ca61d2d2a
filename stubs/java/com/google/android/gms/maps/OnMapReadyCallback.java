/* Stand-in for the Google Maps SDK (needs Google Play services, can't run under Robolectric): told when the
 * stand-in map is ready. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
