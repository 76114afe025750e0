// Stand-in for the lmCheckInternet B4X library: asks Android's ConnectivityManager and answers CheckInternet(hasNet) on the target.
package b4a.example;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class lmcheckinternet {
    private BA ba;
    private Object target;
    private String sub;

    // The answer goes to <event>_checkinternet, or checkinternet when the event name is empty.
    public String _initialize(BA ba, Object target, String eventName) {
        this.ba = ba;
        this.target = target;
        sub = eventName == null || eventName.length() == 0 ? "checkinternet" : eventName.toLowerCase(BA.cul) + "_checkinternet";
        return "";
    }

    // Answers on the main looper after the caller's sub returns.
    @SuppressWarnings("deprecation")
    public String _check() {
        ConnectivityManager cm = (ConnectivityManager) ba.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        final boolean hasNet = ni != null && ni.isConnected();
        BA.handler.post(new Runnable() {
            public void run() { httputils2service.callSub(ba, target, sub, hasNet); }
        });
        return "";
    }
}
