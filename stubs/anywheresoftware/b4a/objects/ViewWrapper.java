// Stand-in for B4A Core (ViewWrapper): base of the view wrappers; position in a BALayout, events, common properties
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    protected T newView(Context context) {
        throw new RuntimeException(getClass().getSimpleName() + " cannot be created here");
    }

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        if (!keepOldObject)
            setObject(newView(ba.context));
        final T v = getObject();
        if (v.getId() == View.NO_ID)
            v.setId(++lastId);
        if (v.getTag() == null)
            v.setTag("");
        final String ev = this.eventName;
        if (ev.length() == 0) return;
        if (ba.subExists(ev + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(v, ev + "_click"));
        if (ba.subExists(ev + "_longclick"))
            v.setOnLongClickListener(x -> { ba.raiseEvent(v, ev + "_longclick"); return true; });
        if (ba.subExists(ev + "_touch"))
            v.setOnTouchListener((x, e) -> {
                Object r = ba.raiseEvent(v, ev + "_touch", e.getAction(), e.getX(), e.getY());
                return !(r instanceof Boolean) || (Boolean) r;
            });
    }

    private BALayout.LayoutParams lp() {
        View v = getObject();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof BALayout.LayoutParams) return (BALayout.LayoutParams) p;
        BALayout.LayoutParams n = p == null ? new BALayout.LayoutParams(0, 0, v.getWidth(), v.getHeight())
                : new BALayout.LayoutParams(0, 0, p.width, p.height);
        v.setLayoutParams(n);
        return n;
    }

    private static int size(int lp, int actual, View v, boolean w) {
        if (lp >= 0) return lp;
        if (actual > 0) return actual;
        if (v.getParent() instanceof View) {
            View p = (View) v.getParent();
            ViewGroup.LayoutParams pp = p.getLayoutParams();
            int s = pp == null ? -1 : (w ? pp.width : pp.height);
            return s >= 0 ? s : (w ? p.getWidth() : p.getHeight());
        }
        return 0;
    }

    public int getLeft() { ViewGroup.LayoutParams p = getObject().getLayoutParams(); return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft(); }
    public int getTop() { ViewGroup.LayoutParams p = getObject().getLayoutParams(); return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop(); }
    public int getWidth() { ViewGroup.LayoutParams p = getObject().getLayoutParams(); return size(p == null ? -1 : p.width, getObject().getWidth(), getObject(), true); }
    public int getHeight() { ViewGroup.LayoutParams p = getObject().getLayoutParams(); return size(p == null ? -1 : p.height, getObject().getHeight(), getObject(), false); }
    public void setLeft(int v) { lp().left = v; getObject().requestLayout(); }
    public void setTop(int v) { lp().top = v; getObject().requestLayout(); }
    public void setWidth(int v) { lp().width = v; getObject().requestLayout(); }
    public void setHeight(int v) { lp().height = v; getObject().requestLayout(); }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean v) { getObject().setVisibility(v ? View.VISIBLE : View.GONE); }
    public boolean getEnabled() { return getObject().isEnabled(); }
    public void setEnabled(boolean v) { getObject().setEnabled(v); }
    public void setColor(int color) { getObject().setBackgroundColor(color); }
    public void setBackground(Drawable d) { getObject().setBackground(d); }
    public void setElevation(float e) { getObject().setElevation(e); }
    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    public Object getParent() { return getObject().getParent(); }
    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }
    public boolean RequestFocus() { return getObject().requestFocus(); }
}
