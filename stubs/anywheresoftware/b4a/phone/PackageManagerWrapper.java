// Stand-in for B4A Phone library (PackageManagerWrapper): installed packages and launch intents from Android's PackageManager.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
    private static PackageManager pm() { return BA.applicationContext.getPackageManager(); }

    public List GetInstalledPackages() {
        List l = new List();
        l.Initialize();
        for (PackageInfo p : pm().getInstalledPackages(0)) l.Add(p.packageName);
        return l;
    }

    // Not initialized when the package has no launcher activity (or is not installed).
    public IntentWrapper GetApplicationIntent(String packageName) {
        IntentWrapper w = new IntentWrapper();
        w.setObject(pm().getLaunchIntentForPackage(packageName));
        return w;
    }

    // Component names ("package/activity") of the activities that can handle the intent.
    public List QueryIntentActivities(Intent intent) {
        List l = new List();
        l.Initialize();
        for (ResolveInfo r : pm().queryIntentActivities(intent, 0))
            l.Add(r.activityInfo.packageName + "/" + r.activityInfo.name);
        return l;
    }
}
