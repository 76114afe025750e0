// Stand-in for B4A GoogleMaps (MapFragment): a plain panel holding a stand-in GoogleMap (markers and camera kept), raises <event>_Ready
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapFragmentWrapper extends ViewWrapper<ViewGroup> {
    private GoogleMap map;

    @Override
    protected ViewGroup newView(Context context) {
        BALayout l = new BALayout(context);
        l.setBackgroundColor(Color.rgb(230, 240, 230));
        return l;
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final ViewGroup v = getObject();
        BA.handler.post(() -> {
            map = new GoogleMap(v);
            ba.raiseEvent(MapFragmentWrapper.this, this.eventName + "_ready");
        });
    }

    /**
     * Always true in this stub, unlike the GoogleMaps library, which reports whether Google Play
     * services are available on the device.
     */
    public boolean IsGooglePlayServicesAvailable(BA ba) { return true; }

    public GoogleMapWrapper GetMap() {
        GoogleMapWrapper w = new GoogleMapWrapper();
        w.setObject(map);
        return w;
    }

    public static class GoogleMapWrapper extends AbsObjectWrapper<GoogleMap> {
        public Marker AddMarker(double lat, double lon, String title) { return getObject().addMarker(new LatLng(lat, lon), title); }

        public void MoveCamera(CameraPosition p) { getObject().moveCamera(CameraUpdateFactory.newCameraPosition(p)); }

        public LatLngWrapper getMyLocation() {
            LatLngWrapper w = new LatLngWrapper();
            Location l = getObject().getMyLocation();
            if (l != null) w.Initialize(l.getLatitude(), l.getLongitude());
            return w;
        }
    }

    public static class LatLngWrapper extends AbsObjectWrapper<LatLng> {
        public void Initialize(double lat, double lon) { setObject(new LatLng(lat, lon)); }
        public double getLatitude() { return getObject().latitude; }
        public double getLongitude() { return getObject().longitude; }
    }

    public static class CameraPositionWrapper extends AbsObjectWrapper<CameraPosition> {
        public void Initialize(double lat, double lon, float zoom) { setObject(new CameraPosition(new LatLng(lat, lon), zoom)); }
    }
}
