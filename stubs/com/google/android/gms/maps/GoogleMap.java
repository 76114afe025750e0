// Stand-in for Google Maps (GoogleMap): keeps the markers and the camera it is given and lists them plainly in its view
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.BALayout;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Draws no map, just one text row for the camera and one per marker.
 */
public class GoogleMap {
    public final List<Marker> markers = new ArrayList<>();
    private final ViewGroup view;
    private final TextView cameraLabel;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);

    public GoogleMap(ViewGroup view) {
        this.view = view;
        cameraLabel = label(cameraText(), 0);
    }

    private TextView label(String text, int row) {
        TextView t = new TextView(view.getContext());
        t.setText(text);
        int h = Math.round(40 * view.getResources().getDisplayMetrics().density);
        view.addView(t, new BALayout.LayoutParams(0, row * h, ViewGroup.LayoutParams.MATCH_PARENT, h));
        return t;
    }

    private static String where(LatLng p) { return String.format(Locale.ROOT, "%.5f, %.5f", p.latitude, p.longitude); }

    private String cameraText() { return "camera: " + where(camera.target) + String.format(Locale.ROOT, " zoom %.1f", camera.zoom); }

    public Marker addMarker(LatLng position, String title) {
        Marker m = new Marker(position, title);
        markers.add(m);
        label(title + " (" + where(position) + ")", markers.size());
        return m;
    }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate u) {
        if (u.position != null) camera = u.position;
        else {
            double lat = Math.max(1e-6, Math.abs(u.bounds.northeast.latitude - u.bounds.southwest.latitude));
            double lng = Math.max(1e-6, Math.abs(u.bounds.northeast.longitude - u.bounds.southwest.longitude));
            // An unmeasured view counts as 256 pixels here, while Google Maps throws
            // IllegalStateException for padded bounds before layout.
            int w = Math.max(64, (view.getWidth() > 0 ? view.getWidth() : 256) - 2 * u.padding);
            int h = Math.max(64, (view.getHeight() > 0 ? view.getHeight() : 256) - 2 * u.padding);
            double z = Math.min(Math.log(w * 360 / (256 * lng)), Math.log(h * 180 / (256 * lat))) / Math.log(2);
            camera = new CameraPosition(u.bounds.getCenter(), (float) Math.max(2, Math.min(21, z)));
        }
        cameraLabel.setText(cameraText());
    }

    /**
     * Reads the providers' last fix, while Google Maps throws unless its my-location layer is on.
     */
    public Location getMyLocation() {
        LocationManager lm = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER}) {
            try {
                Location l = lm.getLastKnownLocation(p);
                if (l != null) return l;
            } catch (SecurityException | IllegalArgumentException e) {
                // provider absent or no permission: try the next
            }
        }
        return null;
    }
}
