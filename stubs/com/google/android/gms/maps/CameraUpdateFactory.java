// Stand-in for Google Maps (CameraUpdateFactory): makes camera moves
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Works without map initialization, unlike Google Maps.
 */
public final class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition p) { return new CameraUpdate(p, null, 0); }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) { return new CameraUpdate(null, bounds, padding); }
}
