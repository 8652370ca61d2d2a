/* Stand-in for android-maps-utils 0.4.3 (runs on the Google Maps SDK, which needs Google Play services and
 * can't run under Robolectric): puts each cluster on the map either as one marker (shouldRenderAsCluster,
 * dressed by onBeforeClusterRendered) or as one marker per item (dressed by onBeforeClusterItemRendered),
 * replacing the markers of the previous round, and remembers which marker shows which item or cluster. */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private static final int MIN_CLUSTER_SIZE = 4;

    private final GoogleMap mMap;
    private final ClusterManager<T> mClusterManager;
    private final Map<Marker, T> mItemMarkers = new HashMap<>();
    private final Map<Marker, Cluster<T>> mClusterMarkers = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        mMap = map;
        mClusterManager = clusterManager;
    }

    /** Called when the renderer is set on its ClusterManager: draws the manager's current items. */
    public void onAdd() {
        mClusterManager.cluster();
    }

    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : mItemMarkers.keySet()) {
            marker.remove();
        }
        for (Marker marker : mClusterMarkers.keySet()) {
            marker.remove();
        }
        mItemMarkers.clear();
        mClusterMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                mClusterMarkers.put(mMap.addMarker(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    mItemMarkers.put(mMap.addMarker(options), item);
                }
            }
        }
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > MIN_CLUSTER_SIZE;
    }

    /** Hook for subclasses to set the item marker's icon etc.; the default keeps the plain marker. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Hook for subclasses to set the cluster marker's icon etc.; the default keeps the plain marker. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    public T getClusterItem(Marker marker) {
        return mItemMarkers.get(marker);
    }

    public Cluster<T> getCluster(Marker marker) {
        return mClusterMarkers.get(marker);
    }
}
