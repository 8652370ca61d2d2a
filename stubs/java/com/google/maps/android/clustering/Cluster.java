/* Stand-in for android-maps-utils 0.4.3 (runs on the Google Maps SDK, which needs Google Play services and
 * can't run under Robolectric): a group of nearby items shown at one position. */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
