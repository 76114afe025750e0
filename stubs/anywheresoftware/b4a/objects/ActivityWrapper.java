// Stand-in for B4A Core (Activity): the activity's root BALayout; loads text layouts, iterates its views
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class ActivityWrapper extends ViewWrapper<BALayout> implements BA.IterableList {
    public static boolean Activity_LoadLayout_Was_Called;

    public ActivityWrapper() { }

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(ba.vg);
    }

    public LayoutValues LoadLayout(String name, BA ba) throws Exception {
        Activity_LoadLayout_Was_Called = true;
        return LayoutBuilder.loadLayout(name, ba, true, getObject(), null, false).layoutValues;
    }

    public void Finish() { if (ba.activity != null) ba.activity.finish(); }

    public int getSize() { return getObject().getChildCount(); }

    public Object Get(int i) { return getObject().getChildAt(i); }
}
