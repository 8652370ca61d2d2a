/* Stand-in for android-maps-utils 0.4.3 (runs on the Google Maps SDK, which needs Google Play services and
 * can't run under Robolectric): a cluster built by ClusterManager, positioned at the mean of its items. */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class StaticCluster<T extends ClusterItem> implements Cluster<T> {
    private final List<T> mItems = new ArrayList<>();

    void add(T item) {
        mItems.add(item);
    }

    @Override
    public LatLng getPosition() {
        double lat = 0;
        double lng = 0;
        for (T item : mItems) {
            lat += item.getPosition().latitude;
            lng += item.getPosition().longitude;
        }
        return new LatLng(lat / mItems.size(), lng / mItems.size());
    }

    @Override
    public Collection<T> getItems() {
        return mItems;
    }

    @Override
    public int getSize() {
        return mItems.size();
    }
}
