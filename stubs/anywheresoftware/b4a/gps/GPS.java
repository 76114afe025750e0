// Stand-in for B4A GPS library: only the location settings intent is used (no location updates are started).
package anywheresoftware.b4a.gps;

import android.content.Intent;
import android.provider.Settings;

public class GPS {
    public void Initialize(String eventName) {
    }

    public Intent getLocationSettingsIntent() { return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); }
}
