/* Stand-in for the Google Maps SDK (needs Google Play services, can't run under Robolectric): a marker on the
 * stand-in map; keeps its own copy of the options it was added with, redraws the map when moved, turned or
 * given a new icon, and leaves the map's marker list on remove(). */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions mState = new MarkerOptions();
    private final List<Marker> mOwner;
    private final Runnable mRedraw;

    /** Made by GoogleMap.addMarker: owner is the map's marker list, redraw repaints the map view. */
    public Marker(MarkerOptions options, List<Marker> owner, Runnable redraw) {
        mState.position(options.getPosition()).icon(options.getIcon())
                .anchor(options.getAnchorU(), options.getAnchorV()).rotation(options.getRotation())
                .zIndex(options.getZIndex()).title(options.getTitle()).snippet(options.getSnippet());
        mOwner = owner;
        mRedraw = redraw;
    }

    public LatLng getPosition() {
        return mState.getPosition();
    }

    public void setPosition(LatLng position) {
        mState.position(position);
        mRedraw.run();
    }

    public void setIcon(BitmapDescriptor icon) {
        mState.icon(icon);
        mRedraw.run();
    }

    public void setRotation(float rotation) {
        mState.rotation(rotation);
        mRedraw.run();
    }

    public String getTitle() {
        return mState.getTitle();
    }

    public String getSnippet() {
        return mState.getSnippet();
    }

    /** Removing a marker that is already gone (e.g. after GoogleMap.clear) does nothing. */
    public void remove() {
        if (mOwner.remove(this)) {
            mRedraw.run();
        }
    }

    /** Stand-in hook: the marker's current icon, anchor, rotation and z-index, read by the map view and tests. */
    public MarkerOptions getState() {
        return mState;
    }
}
