package com.jalrolix.vtrackingv2.utils;

import com.google.android.gms.maps.model.Polyline;

/**
 * The two map polylines {@link StrokedPolylineOptions#addPolylineTo} draws for one bordered line:
 * the narrower fill line on top of the wider stroke line. Changes apply to both.
 */
public class StrokedPolyline {

    private final Polyline mFill;
    private final Polyline mStroke;

    public StrokedPolyline(Polyline fill, Polyline stroke) {
        this.mFill = fill;
        this.mStroke = stroke;
    }

    public void setVisible(boolean visible) {
        mStroke.setVisible(visible);
        mFill.setVisible(visible);
    }
}
