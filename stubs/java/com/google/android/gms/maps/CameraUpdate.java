/* Stand-in for the Google Maps SDK (needs Google Play services, can't run under Robolectric): one camera move
 * (new target and/or zoom, or a box to fit), worked out against the map's current camera and size. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    static final float MIN_ZOOM = 2;
    static final float MAX_ZOOM = 21;

    private final LatLng mTarget;
    private final float mZoom;
    private final LatLngBounds mBounds;
    private final int mWidth;
    private final int mHeight;
    private final int mPadding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height, int padding) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
        mWidth = width;
        mHeight = height;
        mPadding = padding;
    }

    /** tileSize is the width of the whole world in pixels at zoom 0. */
    CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight, double tileSize) {
        if (mBounds == null) {
            LatLng target = mTarget != null ? mTarget : current.target;
            float zoom = Float.isNaN(mZoom) ? current.zoom : mZoom;
            return CameraPosition.fromLatLngZoom(target, clampZoom(zoom));
        }
        int width = mWidth;
        int height = mHeight;
        if (width == 0 && height == 0) {
            if (mapWidth == 0 || mapHeight == 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            }
            width = mapWidth;
            height = mapHeight;
        }
        double lngSpan = mBounds.northeast.longitude - mBounds.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360;
        }
        double spanX = lngSpan / 360 * tileSize;
        double spanY = (GoogleMap.mercatorY(mBounds.southwest) - GoogleMap.mercatorY(mBounds.northeast)) * tileSize;
        double freeX = Math.max(1, width - 2 * mPadding);
        double freeY = Math.max(1, height - 2 * mPadding);
        double scale = Math.min(freeX / spanX, freeY / spanY);
        float zoom = (float) (Math.log(scale) / Math.log(2));
        // Middle of the box as drawn (Mercator), which lies a little poleward of the middle latitude.
        double middleY = (GoogleMap.mercatorY(mBounds.southwest) + GoogleMap.mercatorY(mBounds.northeast)) / 2;
        LatLng target = new LatLng(GoogleMap.latitudeAt(middleY), mBounds.getCenter().longitude);
        return CameraPosition.fromLatLngZoom(target, clampZoom(zoom));
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
