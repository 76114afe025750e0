// Stand-in for martinpearman's ActivityManager library (b4a.activitymanager.ActivityManager): kills another package's background processes
package uk.co.martinpearman.b4a.activitymanager;

import android.content.Context;
import anywheresoftware.b4a.BA;

public class ActivityManager {
    public void KillBackgroundProcesses(BA ba, String packageName) {
        ((android.app.ActivityManager) ba.context.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(packageName);
    }
}
