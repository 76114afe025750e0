// Stand-in for B4A TabStripViewPager: a row of tab titles over pages loaded from layouts; event _pageselected(position)
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Pages change only when a tab title is tapped, unlike B4A's TabStripViewPager, which is a
 * ViewPager and also changes pages by swiping.
 */
public class TabStripViewPager extends ViewWrapper<LinearLayout> {
    @Override
    protected LinearLayout newView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView hs = new HorizontalScrollView(context);
        hs.setBackgroundColor(0xFF004D40);
        LinearLayout tabs = new LinearLayout(context);
        hs.addView(tabs);
        root.addView(hs, new LinearLayout.LayoutParams(-1, (int) (48 * dp(context))));
        root.addView(new FrameLayout(context), new LinearLayout.LayoutParams(-1, 0, 1f));
        return root;
    }

    private int current;

    private static float dp(Context c) { return c.getResources().getDisplayMetrics().density; }

    private LinearLayout tabs() { return (LinearLayout) ((HorizontalScrollView) getObject().getChildAt(0)).getChildAt(0); }

    private FrameLayout pages() { return (FrameLayout) getObject().getChildAt(1); }

    public void LoadLayout(String layout, CharSequence title) throws Exception {
        final int index = pages().getChildCount();
        BALayout page = new BALayout(ba.context);
        int w = getWidth(), h = getHeight() - (int) (48 * dp(ba.context));
        page.setLayoutParams(new FrameLayout.LayoutParams(w, h));
        pages().addView(page);
        TextView t = new TextView(ba.context);
        t.setText(title);
        t.setGravity(Gravity.CENTER);
        t.setPadding((int) (12 * dp(ba.context)), 0, (int) (12 * dp(ba.context)), 0);
        t.setOnClickListener(v -> setCurrentPage(index));
        tabs().addView(t, new LinearLayout.LayoutParams(-2, -1));
        LayoutBuilder.loadLayout(layout, ba, false, page, null, false);
        show(current);
    }

    private void show(int index) {
        for (int i = 0; i < pages().getChildCount(); i++) {
            pages().getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
            ((TextView) tabs().getChildAt(i)).setTextColor(i == index ? Color.WHITE : Color.LTGRAY);
        }
    }

    public void setCurrentPage(int index) {
        current = index;
        show(index);
        if (ba.subExists(eventName + "_pageselected")) ba.raiseEvent(getObject(), eventName + "_pageselected", index);
    }
}
