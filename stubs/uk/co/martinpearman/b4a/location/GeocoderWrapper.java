// Stand-in for martinpearman Geocoder library (GeocoderWrapper): android.location.Geocoder on a background thread.
package uk.co.martinpearman.b4a.location;

import android.location.Address;
import android.location.Geocoder;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.List;

/**
 * Each lookup runs on a new thread and always raises the done event, with an empty array when the
 * lookup throws or returns null.
 */
public class GeocoderWrapper extends AbsObjectWrapper<Geocoder> {
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new Geocoder(ba.context));
    }

    // Raises <event>_geocodedone(AddressWrapper[] results, Object tag) on the main looper; a failed lookup gives an empty array.
    public void GetFromLocationName(final BA ba, final String locationName, final int maxResults, final Object tag) {
        final Geocoder g = getObject();
        new Thread(new Runnable() {
            @SuppressWarnings("deprecation")
            public void run() {
                AddressWrapper[] res;
                try {
                    List<Address> l = g.getFromLocationName(locationName, maxResults);
                    res = new AddressWrapper[l == null ? 0 : l.size()];
                    for (int i = 0; i < res.length; i++) res[i] = AbsObjectWrapper.ConvertToWrapper(new AddressWrapper(), l.get(i));
                } catch (Exception e) {
                    BA.LogInfo("Geocoder: " + e);
                    res = new AddressWrapper[0];
                }
                ba.raiseEventFromUI(GeocoderWrapper.this, eventName + "_geocodedone", res, tag);
            }
        }).start();
    }
}
