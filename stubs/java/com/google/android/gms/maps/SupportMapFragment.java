/* Stand-in for the Google Maps SDK (needs Google Play services, can't run under Robolectric): a fragment whose
 * view is a FrameLayout holding the plain stand-in map view. One GoogleMap lives as long as the fragment;
 * getMapAsync callbacks are posted on the main looper once the fragment's view exists. */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> mWaiting = new ArrayList<>();
    private GoogleMap mGoogleMap;
    private boolean mReady;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mGoogleMap == null) {
            mGoogleMap = new GoogleMap();
        }
        FrameLayout layout = new FrameLayout(inflater.getContext());
        MapSurfaceView mapView = new MapSurfaceView(inflater.getContext(), mGoogleMap);
        layout.addView(mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mGoogleMap.attach(mapView);
        mReady = true;
        for (OnMapReadyCallback callback : mWaiting) {
            postReady(callback);
        }
        mWaiting.clear();
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mGoogleMap != null) {
            mGoogleMap.attach(null);
        }
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mReady) {
            postReady(callback);
        } else {
            mWaiting.add(callback);
        }
    }

    private void postReady(final OnMapReadyCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(mGoogleMap);
            }
        });
    }
}
