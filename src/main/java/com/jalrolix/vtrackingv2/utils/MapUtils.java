/*
 * Geometry helpers for Google Maps LatLng points: decoding an encoded polyline into points, giving
 * the haversine distance in kilometres, and giving a compass bearing between two points. The
 * methods share no state, and only the distance method needs an instance.
 */
package com.jalrolix.vtrackingv2.utils;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MapUtils {

    /**
     * Decodes the encoded polyline format, where each point is a latitude delta followed by a
     * longitude delta, summed from (0, 0). An empty string gives an empty list. A string that ends
     * inside a value throws StringIndexOutOfBoundsException.
     */
    public static List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0;
        int len = encoded.length();
        int lat = 0;
        int lng = 0;
        while (index < len) {
            int shift = 0;
            int result = 0;
            while (true) {
                // Each char holds 5 data bits plus the continuation bit 0x20, offset by 63; chunks
                // arrive lowest bits first.
                int b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
                if (b < 0x20) {
                    break;
                }
            }
            // Undoes the sign folding, where the low bit marks a negative value: 3 gives (1 ^ -1)
            // = -2, and 4 gives 2.
            int dlat = ((result & 1) != 0 ? ((result >> 1) ^ (0xFFFFFFFF)) : (result >> 1));
            lat += dlat;
            shift = 0;
            result = 0;
            while (true) {
                int b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
                if (b < 0x20) {
                    break;
                }
            }
            int dlng = ((result & 1) != 0 ? ((result >> 1) ^ (0xFFFFFFFF)) : (result >> 1));
            lng += dlng;
            // Sums are integers in units of 1e-5 degrees, so 3850000 gives 38.5.
            LatLng p = new LatLng((double) lat / 1E5, (double) lng / 1E5);
            poly.add(p);
        }
        return poly;
    }

    public double calculationByDistance(LatLng StartP, LatLng EndP) {
        double lat1 = StartP.latitude;
        double lat2 = EndP.latitude;
        double lon1 = StartP.longitude;
        double lon2 = EndP.longitude;
        double Radius = 6371;// radius of earth in Km

        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = Radius * c;
        double km = valueResult / 1;
        // The rounded figures below only feed the log; the unrounded kilometres are returned.
        DecimalFormat newFormat = new DecimalFormat("####");
        int kmInDec = Integer.valueOf(newFormat.format(km));
        double meter = valueResult % 1000;
        int meterInDec = Integer.valueOf(newFormat.format(meter));
        Log.d("getBearing-RadiusValue", valueResult + "   KM  " + kmInDec + " Meter   " + meterInDec);

        return Radius * c;
    }

    /**
     * Returns degrees clockwise from north, 0 to 360, with the quadrant picked from the coordinate
     * comparisons. (0,0) to (1,1) gives 45, (1,0) to (0,1) gives 135, and due east gives 90.
     * Identical points divide 0 by 0 and return NaN.
     */
    public static float getBearing(LatLng begin, LatLng end) {
        // getBearing - it will find the direction you should head toward (e.g. North, South, East,West or in between)
        double lat = Math.abs(begin.latitude - end.latitude);
        double lng = Math.abs(begin.longitude - end.longitude);

        if (begin.latitude < end.latitude && begin.longitude < end.longitude) {
            return (float) (Math.toDegrees(Math.atan(lng / lat)));
        } else if (begin.latitude >= end.latitude && begin.longitude < end.longitude) {
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 90);
        } else if (begin.latitude >= end.latitude && begin.longitude >= end.longitude) {
            return (float) (Math.toDegrees(Math.atan(lng / lat)) + 180);
        } else if (begin.latitude < end.latitude && begin.longitude >= end.longitude) {
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 270);
        }
        // Reached only when a coordinate is NaN, since every comparison then fails.
        return -1;
    }
}
