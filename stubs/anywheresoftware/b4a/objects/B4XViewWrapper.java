// Stand-in for B4A XUI (B4XView, XUI, B4XBitmap): cross-platform view wrapper over an android View
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private ConcreteViewWrapper v() {
        ConcreteViewWrapper c = new ConcreteViewWrapper();
        c.setObject((View) getObject());
        return c;
    }

    private static B4XViewWrapper of(Object o) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(o);
        return w;
    }

    public void setLeft(int x) { v().setLeft(x); }
    public void setTop(int y) { v().setTop(y); }
    public int getWidth() { return v().getWidth(); }
    public int getHeight() { return v().getHeight(); }
    public void setColor(int c) { v().setColor(c); }
    public B4XViewWrapper getParent() { return of(((View) getObject()).getParent()); }
    public B4XViewWrapper GetView(int i) { return of(((ViewGroup) getObject()).getChildAt(i)); }

    public void LoadLayout(String name, BA ba) throws Exception {
        LayoutBuilder.loadLayout(name, ba, false, (ViewGroup) getObject(), null, false);
    }

    public static class XUI {
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return of(p.getObject());
        }

        public B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepRatio) throws Exception {
            CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
            bw.Initialize(dir, file);
            Bitmap b = bw.getObject();
            if (keepRatio) {
                float r = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
                width = Math.max(1, Math.round(b.getWidth() * r));
                height = Math.max(1, Math.round(b.getHeight() * r));
            }
            B4XBitmapWrapper x = new B4XBitmapWrapper();
            x.setObject(Bitmap.createScaledBitmap(b, width, height, true));
            return x;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
    }
}
