/* Stand-in for android-maps-utils 0.4.3 (runs on the Google Maps SDK, which needs Google Play services and
 * can't run under Robolectric): keeps the items, groups them on a grid of 100 dp cells at the map's current
 * zoom and hands the groups to the renderer (which turns each into one cluster marker or one marker per item);
 * re-groups after a camera change that alters the zoom (posted on the main looper, after the map's other camera
 * listeners have run); sends marker taps to the cluster / cluster-item listeners the app set. */
package com.google.maps.android.clustering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    private static final double CELL_DP = 100;

    private final GoogleMap mMap;
    private final List<T> mItems = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRecluster = new Runnable() {
        @Override
        public void run() {
            cluster();
        }
    };
    private DefaultClusterRenderer<T> mRenderer;
    private OnClusterClickListener<T> mOnClusterClickListener;
    private OnClusterItemClickListener<T> mOnClusterItemClickListener;
    private float mClusteredZoom = Float.NaN;

    public ClusterManager(Context context, GoogleMap map) {
        mMap = map;
        mRenderer = new DefaultClusterRenderer<>(context, map, this);
    }

    /** The old renderer takes its markers off the map; the new one draws the current clusters. */
    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        mRenderer.onClustersChanged(new LinkedHashSet<Cluster<T>>());
        mRenderer = renderer;
        mRenderer.onAdd();
    }

    public void addItems(Collection<T> items) {
        mItems.addAll(items);
    }

    public void clearItems() {
        mItems.clear();
    }

    public void cluster() {
        mHandler.removeCallbacks(mRecluster);
        mClusteredZoom = mMap.getCameraPosition().zoom;
        double cell = CELL_DP / 256 / Math.pow(2, mClusteredZoom);
        Map<String, StaticCluster<T>> cells = new LinkedHashMap<>();
        for (T item : mItems) {
            LatLng p = item.getPosition();
            double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
            double x = (p.longitude + 180) / 360;
            double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
            String key = (long) Math.floor(x / cell) + ":" + (long) Math.floor(y / cell);
            StaticCluster<T> group = cells.get(key);
            if (group == null) {
                group = new StaticCluster<>();
                cells.put(key, group);
            }
            group.add(item);
        }
        mRenderer.onClustersChanged(new LinkedHashSet<Cluster<T>>(cells.values()));
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mOnClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mOnClusterItemClickListener = listener;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (position.zoom != mClusteredZoom) {
            mHandler.removeCallbacks(mRecluster);
            mHandler.post(mRecluster);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = mRenderer.getClusterItem(marker);
        if (item != null) {
            return mOnClusterItemClickListener != null && mOnClusterItemClickListener.onClusterItemClick(item);
        }
        Cluster<T> cluster = mRenderer.getCluster(marker);
        if (cluster != null) {
            return mOnClusterClickListener != null && mOnClusterClickListener.onClusterClick(cluster);
        }
        return false;
    }

    /** The stand-in map shows no info windows, and the app sets no info-window listeners here. */
    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
