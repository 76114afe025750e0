// Stand-in for B4A Core (objects.Timer): raises <event>_tick on the main looper every Interval ms while enabled
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;

public class Timer {
    private Handler main;
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private int generation;

    public void Initialize(BA ba, String event, long interval) {
        setEnabled(false);
        this.ba = ba;
        main = new Handler(Looper.getMainLooper());
        this.event = event.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }
    public void setEnabled(boolean on) {
        if (on == enabled) return;
        if (on && ba == null) throw new RuntimeException("Timer should first be initialized.");
        enabled = on;
        generation++;
        if (on) schedule();
    }
    public void setInterval(long interval) {
        this.interval = interval;
        if (enabled) { generation++; schedule(); }
    }

    private void schedule() {
        final int gen = generation;
        main.postDelayed(() -> {
            if (!enabled || gen != generation) return;
            schedule();
            ba.raiseEvent(Timer.this, event);
        }, interval);
    }
}
