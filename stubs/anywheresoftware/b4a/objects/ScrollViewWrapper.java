// Stand-in for B4A Core (ScrollView): vertical ScrollView holding an inner Panel
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private int innerHeight;

    public void Initialize(BA ba, int innerHeight) {
        this.innerHeight = innerHeight;
        innerInitialize(ba, "", false);
    }

    @Override
    protected ScrollView newView(Context context) {
        ScrollView sv = new ScrollView(context);
        sv.addView(new BALayout(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
        return sv;
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((BALayout) getObject().getChildAt(0));
        return p;
    }

    public int getScrollPosition() { return getObject().getScrollY(); }

    public void setScrollPosition(int y) { getObject().scrollTo(0, y); }
}
