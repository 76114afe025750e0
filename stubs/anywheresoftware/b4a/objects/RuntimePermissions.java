// Stand-in for B4A RuntimePermissions library: grant state from Android's checkSelfPermission (under Robolectric: ShadowApplication grant/deny).
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;
import java.io.File;

public class RuntimePermissions {
    public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";

    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Granted: raises activity_permissionresult(permission, true) on the BA from the main looper. Otherwise asks the host
    // (Activity.requestPermissions); its answer reaches the activity's onRequestPermissionsResult, which raises the event.
    public void CheckAndRequest(BA ba, String permission) {
        BA a = ba.getActivityBA();
        if (Check(permission) || a == null) ba.raiseEventFromUI(null, "activity_permissionresult", permission, Check(permission));
        else a.activity.requestPermissions(new String[] {permission}, 1);
    }

    // <app external files dir>/<subFolder> (internal files dir if there is no external storage), created if missing.
    public String GetSafeDirDefaultExternal(String subFolder) {
        File base = BA.applicationContext.getExternalFilesDir(null);
        if (base == null) base = BA.applicationContext.getFilesDir();
        File dir = subFolder == null || subFolder.length() == 0 ? base : new File(base, subFolder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
