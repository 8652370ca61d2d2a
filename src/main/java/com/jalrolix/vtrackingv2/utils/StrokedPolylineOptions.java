/*
 * Builds a map line drawn as two overlaid polylines: a wider "stroke" line and a narrower "fill"
 * line on top of it, so the line appears outlined. Every point and shared setting goes to both
 * PolylineOptions. The stroke width is not stored; it is always derived as half the gap between
 * the two widths. addPolylineTo then adds both lines to a GoogleMap and wraps them in a
 * StrokedPolyline, and the pair can be passed through a Parcel.
 */
package com.jalrolix.vtrackingv2.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class StrokedPolylineOptions implements Parcelable {

    /**
     * Inner line; its width is the total width minus twice the stroke width.
     */
    private final PolylineOptions fill;
    /**
     * Outer line; its width is the total width of the outlined line.
     */
    private final PolylineOptions stroke;

    public StrokedPolylineOptions() {
        this.fill = new PolylineOptions();
        this.stroke = new PolylineOptions();
    }

    public StrokedPolylineOptions add(LatLng point) {
        fill.add(point);
        stroke.add(point);
        return this;
    }

    public StrokedPolylineOptions add(LatLng... points) {
        fill.add(points);
        stroke.add(points);
        return this;
    }

    public StrokedPolylineOptions addAll(Iterable<LatLng> points) {
        fill.addAll(points);
        stroke.addAll(points);
        return this;
    }

    /**
     * Keeps the current outline width while changing the total. For example, with stroke width 12
     * and fill width 8 the outline is 2, so width(20) sets fill to 16 and stroke to 20.
     * strokeWidth and width can therefore be called in either order.
     */
    public StrokedPolylineOptions width(float width) {
        float sw = this.getStrokeWidth();
        fill.width(width - (2 * sw));
        stroke.width(width);
        return this;
    }

    public StrokedPolylineOptions fillColor(int color) {
        fill.color(color);
        return this;
    }

    public StrokedPolylineOptions zIndex(float zIndex) {
        fill.zIndex(zIndex);
        stroke.zIndex(zIndex);
        return this;
    }

    public StrokedPolylineOptions visible(boolean isVisible) {
        fill.visible(isVisible);
        stroke.visible(isVisible);
        return this;
    }

    public StrokedPolylineOptions geodesic(boolean isGeodesic) {
        fill.geodesic(isGeodesic);
        stroke.geodesic(isGeodesic);
        return this;
    }

    /**
     * Only the fill is narrowed, so the total width stays the same. For example, at stroke width
     * 12, strokeWidth(2) sets the fill to 12 - 4 = 8.
     */
    public StrokedPolylineOptions strokeWidth(float width) {
        fill.width(stroke.getWidth() - (2 * width));
        return this;
    }

    /**
     * The outline shows on both sides of the fill, so the width gap is halved: (12 - 8) / 2 = 2.
     */
    public float getStrokeWidth() {
        return (stroke.getWidth() - fill.getWidth()) / 2;
    }

    public StrokedPolylineOptions strokeColor(int color) {
        stroke.color(color);
        return this;
    }

    public int getStrokeColor() {
        return stroke.getColor();
    }

    /**
     * Both options hold the same points and flags, so the shared getters read from fill.
     */
    public List<LatLng> getPoints() {
        return this.fill.getPoints();
    }

    public float getWidth() {
        return this.stroke.getWidth();
    }

    public int getFillColor() {
        return this.fill.getColor();
    }

    public float getZIndex() {
        return this.fill.getZIndex();
    }

    public boolean isVisible() {
        return this.fill.isVisible();
    }

    public boolean isGeodesic() {
        return this.fill.isGeodesic();
    }

    /**
     * Returns null when there is no map. The stroke is added before the fill, and both use the
     * same zIndex.
     */
    public StrokedPolyline addPolylineTo(GoogleMap map) {
        if (map != null) {
            Polyline strokePolyline = map.addPolyline(stroke);
            Polyline fillPolyline = map.addPolyline(fill);
            return new StrokedPolyline(fillPolyline, strokePolyline);
        }
        return null;
    }

    public void removePolyline(GoogleMap map) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fill is written before the stroke, and the Parcel constructor must read them back in
        // that same order.
        dest.writeParcelable(this.fill, flags);
        dest.writeParcelable(this.stroke, flags);
    }

    protected StrokedPolylineOptions(Parcel in) {
        this.fill = in.readParcelable(PolylineOptions.class.getClassLoader());
        this.stroke = in.readParcelable(PolylineOptions.class.getClassLoader());
    }

    public static final Parcelable.Creator<StrokedPolylineOptions> CREATOR = new Parcelable.Creator<StrokedPolylineOptions>() {
        @Override
        public StrokedPolylineOptions createFromParcel(Parcel source) {
            return new StrokedPolylineOptions(source);
        }

        @Override
        public StrokedPolylineOptions[] newArray(int size) {
            return new StrokedPolylineOptions[size];
        }
    };
}
