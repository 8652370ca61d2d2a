/* Stand-in for the Google Maps SDK (needs Google Play services, can't run under Robolectric): the points and
 * style a polyline is added with; parcelable like the real one. */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions implements Parcelable {
    private final List<LatLng> mPoints = new ArrayList<>();
    private float mWidth = 10;
    private int mColor = 0xff000000;
    private float mZIndex;
    private boolean mVisible = true;
    private boolean mGeodesic;

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng point) {
        mPoints.add(point);
        return this;
    }

    public PolylineOptions add(LatLng... points) {
        Collections.addAll(mPoints, points);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            mPoints.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        mZIndex = zIndex;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        mVisible = visible;
        return this;
    }

    /** Stored only: the stand-in map draws straight segments either way. */
    public PolylineOptions geodesic(boolean geodesic) {
        mGeodesic = geodesic;
        return this;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public float getWidth() {
        return mWidth;
    }

    public int getColor() {
        return mColor;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public boolean isGeodesic() {
        return mGeodesic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the points, width, color, z-index, visibility and geodesic flag are held and
        // parcelled here; the real PolylineOptions also carries styling such as clickability,
        // stroke pattern, joint type and start and end caps, which this stub neither stores nor
        // writes.
        dest.writeInt(mPoints.size());
        for (LatLng point : mPoints) {
            dest.writeDouble(point.latitude);
            dest.writeDouble(point.longitude);
        }
        dest.writeFloat(mWidth);
        dest.writeInt(mColor);
        dest.writeFloat(mZIndex);
        dest.writeInt(mVisible ? 1 : 0);
        dest.writeInt(mGeodesic ? 1 : 0);
    }

    public static final Parcelable.Creator<PolylineOptions> CREATOR = new Parcelable.Creator<PolylineOptions>() {
        @Override
        public PolylineOptions createFromParcel(Parcel in) {
            PolylineOptions options = new PolylineOptions();
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                options.add(new LatLng(in.readDouble(), in.readDouble()));
            }
            return options.width(in.readFloat()).color(in.readInt()).zIndex(in.readFloat())
                    .visible(in.readInt() != 0).geodesic(in.readInt() != 0);
        }

        @Override
        public PolylineOptions[] newArray(int size) {
            return new PolylineOptions[size];
        }
    };
}
