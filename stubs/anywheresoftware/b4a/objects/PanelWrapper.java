// Stand-in for B4A Core (Panel): a BALayout container; loads text layouts
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import java.util.ArrayList;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup newView(Context context) { return new BALayout(context); }

    public LayoutValues LoadLayout(String name, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(name, ba, false, getObject(), null, false).layoutValues;
    }

    public void AddView(View v, int left, int top, int width, int height) {
        addView(getObject(), v, left, top, width, height);
    }

    static void addView(ViewGroup g, View v, int left, int top, int width, int height) {
        // A view that already has a parent is moved here. Android's ViewGroup.addView, which a
        // real Panel relies on, throws IllegalStateException for such a view instead.
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        g.addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper c = new ConcreteViewWrapper();
        c.setObject(getObject().getChildAt(index));
        return c;
    }

    public int getNumberOfViews() { return getObject().getChildCount(); }

    public void RemoveAllViews() { getObject().removeAllViews(); }

    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> all = new ArrayList<View>();
        collect(getObject(), all);
        return new BA.IterableList() {
            public int getSize() { return all.size(); }
            public Object Get(int i) { return all.get(i); }
        };
    }

    private static void collect(ViewGroup g, ArrayList<View> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            out.add(c);
            if (c instanceof ViewGroup) collect((ViewGroup) c, out);
        }
    }

    public void SetVisibleAnimated(int duration, boolean visible) {
        final View v = getObject();
        if (visible) {
            v.setAlpha(0f);
            v.setVisibility(View.VISIBLE);
            v.animate().alpha(1f).setDuration(duration);
        } else {
            v.animate().alpha(0f).setDuration(duration).withEndAction(() -> { v.setVisibility(View.GONE); v.setAlpha(1f); });
        }
    }
}
