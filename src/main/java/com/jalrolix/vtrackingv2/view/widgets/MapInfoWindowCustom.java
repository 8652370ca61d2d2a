/*
 * Supplies a custom Google Maps info window for a vehicle marker. Each time a window is requested,
 * it inflates a fresh layout, puts the marker title in the text view and picks a status icon from
 * a numeric code stored in the marker snippet.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.jalrolix.vtrackingv2.R;

public class MapInfoWindowCustom implements GoogleMap.InfoWindowAdapter {

    LayoutInflater inflater ;
    Context context;

    public MapInfoWindowCustom(Context context){
        this.context = context;
    }
    @Override
    public View getInfoWindow(Marker marker) {
        // The inflater is fetched again on every call. The view is inflated with no parent because
        // the map renders it itself.
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mInfoCustom = inflater.inflate(R.layout.view_map_title, null);
        TextViewFont msisdn = (TextViewFont) mInfoCustom.findViewById(R.id.view_map_title_txt_car);
        ImageView statusImage = (ImageView)mInfoCustom.findViewById(R.id.view_map_title_imgv_status);
        msisdn.setText(marker.getTitle());
        int status = 0;
        // A null or non-numeric snippet throws here; the error is logged and status stays 0, so
        // the driving icon is shown.
        try {
            status = Integer.parseInt(marker.getSnippet());
        } catch (Exception e) {
            Log.e("VTRACKING", "exception", e);
        }
        // Codes outside 0 to 5 match no case and leave whatever image the layout defines.
        switch (status) {
            case 0:
                statusImage.setImageResource(R.drawable.ic_status_driving);
                break;
            case 1:
                statusImage.setImageResource(R.drawable.ic_status_stop);
                break;
            case 2:
                statusImage.setImageResource(R.drawable.ic_status_park);
                break;
            case 3:
                statusImage.setImageResource(R.drawable.ic_status_lost_gprs);
                break;
            case 4:
                statusImage.setImageResource(R.drawable.ic_status_lost_gps);
                break;
            case 5:
                statusImage.setImageResource(R.drawable.ic_status_overspeed);
                break;
        }

        return mInfoCustom;
    }

    /**
     * Because getInfoWindow returns a view, the map uses that view for the whole window and does
     * not take content from this method.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
