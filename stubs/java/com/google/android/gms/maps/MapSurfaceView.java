/* Stand-in for the Google Maps SDK (needs Google Play services, can't run under Robolectric): the plain view
 * behind SupportMapFragment. It paints a light background (darker for satellite), the visible polylines and the
 * markers (their icon bitmaps, or a red dot when they have none) at their projected positions, in z-index order,
 * and turns a tap into GoogleMap.clickMarker (topmost marker under the finger) or GoogleMap.clickMap. */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class MapSurfaceView extends View {
    private static final float DOT_RADIUS_DP = 8;

    private final GoogleMap mMap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownX;
    private float mDownY;

    MapSurfaceView(Context context, GoogleMap map) {
        super(context);
        mMap = map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE ? 0xff5b6e4e : 0xfff2efe9);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        List<Polyline> polylines = new ArrayList<>(mMap.polylines());
        Collections.sort(polylines, new Comparator<Polyline>() {
            @Override
            public int compare(Polyline a, Polyline b) {
                return Float.compare(a.getState().getZIndex(), b.getState().getZIndex());
            }
        });
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : polylines) {
            PolylineOptions line = polyline.getState();
            if (!line.isVisible()) {
                continue;
            }
            mPaint.setColor(line.getColor());
            mPaint.setStrokeWidth(line.getWidth());
            for (int i = 1; i < line.getPoints().size(); i++) {
                PointF a = mMap.toScreen(line.getPoints().get(i - 1));
                PointF b = mMap.toScreen(line.getPoints().get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
        for (Marker marker : markersByZIndex()) {
            MarkerOptions state = marker.getState();
            PointF p = mMap.toScreen(state.getPosition());
            canvas.save();
            canvas.rotate(state.getRotation(), p.x, p.y);
            Bitmap icon = state.getIcon() != null ? state.getIcon().getBitmap(getContext()) : null;
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - state.getAnchorU() * icon.getWidth(),
                        p.y - state.getAnchorV() * icon.getHeight(), null);
            } else {
                mPaint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, DOT_RADIUS_DP * mMap.density(), mPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // A drag that moves past the touch slop is dropped here, and no other gesture is
            // handled, so the camera never moves under the finger; the real map view pans, and can
            // zoom, on touch gestures.
            if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                tap(event.getX(), event.getY());
            }
        }
        return true;
    }

    private void tap(float x, float y) {
        List<Marker> markers = markersByZIndex();
        for (int i = markers.size() - 1; i >= 0; i--) {
            MarkerOptions state = markers.get(i).getState();
            PointF p = mMap.toScreen(state.getPosition());
            Bitmap icon = state.getIcon() != null ? state.getIcon().getBitmap(getContext()) : null;
            boolean hit;
            if (icon != null) {
                float left = p.x - state.getAnchorU() * icon.getWidth();
                float top = p.y - state.getAnchorV() * icon.getHeight();
                hit = x >= left && x <= left + icon.getWidth() && y >= top && y <= top + icon.getHeight();
            } else {
                hit = Math.hypot(x - p.x, y - p.y) <= DOT_RADIUS_DP * mMap.density();
            }
            if (hit) {
                mMap.clickMarker(markers.get(i));
                return;
            }
        }
        mMap.clickMap(mMap.fromScreen(x, y));
    }

    private List<Marker> markersByZIndex() {
        List<Marker> markers = new ArrayList<>(mMap.markers());
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getState().getZIndex(), b.getState().getZIndex());
            }
        });
        return markers;
    }
}
