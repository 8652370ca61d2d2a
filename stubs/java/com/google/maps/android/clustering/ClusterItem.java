/* Stand-in for android-maps-utils 0.4.3 (runs on the Google Maps SDK, which needs Google Play services and
 * can't run under Robolectric): something placed on the map by a ClusterManager. */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
