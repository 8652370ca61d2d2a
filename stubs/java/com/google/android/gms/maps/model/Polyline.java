/* Stand-in for the Google Maps SDK (needs Google Play services, can't run under Robolectric): a line on the
 * stand-in map; keeps its own copy of the options it was added with and redraws the map when shown/hidden. */
package com.google.android.gms.maps.model;

public final class Polyline {
    private final PolylineOptions mState;
    private final Runnable mRedraw;

    /** Made by GoogleMap.addPolyline: redraw repaints the map view. */
    public Polyline(PolylineOptions options, Runnable redraw) {
        mState = new PolylineOptions().addAll(options.getPoints()).width(options.getWidth())
                .color(options.getColor()).zIndex(options.getZIndex()).visible(options.isVisible())
                .geodesic(options.isGeodesic());
        mRedraw = redraw;
    }

    public void setVisible(boolean visible) {
        mState.visible(visible);
        mRedraw.run();
    }

    /** Stand-in hook: the line's points and style, read by the map view and tests. */
    public PolylineOptions getState() {
        return mState;
    }
}
