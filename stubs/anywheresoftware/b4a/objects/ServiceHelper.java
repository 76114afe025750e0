// Stand-in for the B4A runtime core: the service helper and the starter hooks of the generated activities and services.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) { this.service = service; }

    public static void init() { }

    public void StartForeground(int id, android.app.Notification n) { service.startForeground(id, n); }

    public void StopForeground(int id) { service.stopForeground(true); }

    public static class StarterHelper {
        /**
         * These hooks return at once and never start or wait for a Starter service, unlike B4A,
         * which runs the Starter service first.
         */
        public static boolean startFromActivity(android.app.Activity activity, BA processBA, Runnable waitForLayout, boolean b) { return true; }
        public static boolean startFromServiceCreate(BA processBA, boolean b) { return true; }
        public static boolean onStartCommand(BA processBA, Runnable handleStart) { handleStart.run(); return true; }
        public static void addWaitForLayout(Runnable r) { BA.handler.post(r); }
        public static void removeWaitForLayout() { }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent in, boolean foreground, Class<?> baClass) {
            context.startService(in);
        }
    }
}
