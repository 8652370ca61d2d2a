/* Stand-in for the Google Maps SDK (needs Google Play services, can't run under Robolectric): a plain map
 * that keeps the markers, polylines, camera (Web Mercator, 256 dp tiles), map type and listeners the app sets,
 * reports every camera move to the camera-change then camera-idle listener, and draws itself through the
 * fragment's map view. Test hooks: getMarkers(), getPolylines(), clickMarker(Marker), clickMap(LatLng). */
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final Runnable mRedraw = new Runnable() {
        @Override
        public void run() {
            if (mView != null) {
                mView.invalidate();
            }
        }
    };
    private CameraPosition mCamera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), CameraUpdate.MIN_ZOOM);
    private int mMapType = MAP_TYPE_NORMAL;
    private View mView;
    private OnCameraChangeListener mOnCameraChangeListener;
    private OnCameraIdleListener mOnCameraIdleListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    private OnMapClickListener mOnMapClickListener;

    GoogleMap() {
    }

    /** The view the map draws into (null while the fragment has no view). */
    void attach(View view) {
        mView = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers, mRedraw);
        mMarkers.add(marker);
        mRedraw.run();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, mRedraw);
        mPolylines.add(polyline);
        mRedraw.run();
        return polyline;
    }

    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
        mRedraw.run();
    }

    public void moveCamera(CameraUpdate update) {
        int width = mView != null ? mView.getWidth() : 0;
        int height = mView != null ? mView.getHeight() : 0;
        mCamera = update.apply(mCamera, width, height, 256 * density());
        mRedraw.run();
        if (mOnCameraChangeListener != null) {
            mOnCameraChangeListener.onCameraChange(mCamera);
        }
        if (mOnCameraIdleListener != null) {
            mOnCameraIdleListener.onCameraIdle();
        }
    }

    /** The stand-in jumps straight to the end of the move. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void setMapType(int type) {
        mMapType = type;
        mRedraw.run();
    }

    public int getMapType() {
        return mMapType;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mOnCameraChangeListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mOnCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /** Stored only: the stand-in map shows no info windows, so there is nothing to click. */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    /** Stand-in hook: the markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(mMarkers);
    }

    /** Stand-in hook: the polylines on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(mPolylines);
    }

    /**
     * Stand-in hook (also used for taps on the map view): a tap on the marker. The marker-click listener gets it
     * first; if there is none or it returns false, the camera centres on the marker as the real map does.
     */
    public void clickMarker(Marker marker) {
        if (mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    /** Stand-in hook (also used for taps on the map view): a tap on the map away from any marker. */
    public void clickMap(LatLng point) {
        if (mOnMapClickListener != null) {
            mOnMapClickListener.onMapClick(point);
        }
    }

    // ---- projection for the map view ----

    float density() {
        return mView != null ? mView.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
    }

    private double worldSize() {
        return 256 * density() * Math.pow(2, mCamera.zoom);
    }

    PointF toScreen(LatLng point) {
        double world = worldSize();
        double dx = (mercatorX(point) - mercatorX(mCamera.target)) * world;
        if (dx > world / 2) {
            dx -= world;
        } else if (dx < -world / 2) {
            dx += world;
        }
        double dy = (mercatorY(point) - mercatorY(mCamera.target)) * world;
        return new PointF((float) (mView.getWidth() / 2.0 + dx), (float) (mView.getHeight() / 2.0 + dy));
    }

    LatLng fromScreen(float x, float y) {
        double world = worldSize();
        double mx = mercatorX(mCamera.target) + (x - mView.getWidth() / 2.0) / world;
        double my = mercatorY(mCamera.target) + (y - mView.getHeight() / 2.0) / world;
        return new LatLng(latitudeAt(my), mx * 360 - 180);
    }

    List<Marker> markers() {
        return mMarkers;
    }

    List<Polyline> polylines() {
        return mPolylines;
    }

    /** Longitude as a fraction of the world's width, 0 at 180 W. */
    static double mercatorX(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    /** Web Mercator y as a fraction of the world's height, 0 at the top. */
    static double mercatorY(LatLng point) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitudeAt(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
