// Stand-in for B4A Core (HorizontalScrollView): horizontal scroller holding an inner Panel
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    private int innerWidth;

    public void Initialize(BA ba, int innerWidth, String eventName) {
        this.innerWidth = innerWidth;
        innerInitialize(ba, eventName, false);
    }

    @Override
    protected HorizontalScrollView newView(Context context) {
        HorizontalScrollView sv = new HorizontalScrollView(context);
        sv.addView(new BALayout(context), new FrameLayout.LayoutParams(innerWidth, FrameLayout.LayoutParams.MATCH_PARENT));
        return sv;
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((BALayout) getObject().getChildAt(0));
        return p;
    }

    public int getScrollPosition() { return getObject().getScrollX(); }

    public void setScrollPosition(int x) { getObject().scrollTo(x, 0); }

    public void FullScroll(boolean right) { getObject().fullScroll(right ? View.FOCUS_RIGHT : View.FOCUS_LEFT); }
}
