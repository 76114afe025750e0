// Stand-in for martinpearman Geocoder library (AddressWrapper): wraps android.location.Address.
package uk.co.martinpearman.b4a.location;

import android.location.Address;
import anywheresoftware.b4a.AbsObjectWrapper;

public class AddressWrapper extends AbsObjectWrapper<Address> {
    public double getLatitude() { return getObject().getLatitude(); }
    public double getLongitude() { return getObject().getLongitude(); }
}
