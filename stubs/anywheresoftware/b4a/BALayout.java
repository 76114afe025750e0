// Stand-in for the B4A runtime core: the absolute layout every B4A view is placed in.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
    private static float deviceScale = 1f;

    public BALayout(Context context) { super(context); }

    public static void setDeviceScale(float scale) { deviceScale = scale; }

    public static float getDeviceScale() { return deviceScale; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            ViewGroup.LayoutParams p = c.getLayoutParams();
            c.measure(spec(p.width, widthMeasureSpec), spec(p.height, heightMeasureSpec));
        }
        ViewGroup.LayoutParams own = getLayoutParams();
        setMeasuredDimension(own(own == null ? -1 : own.width, widthMeasureSpec), own(own == null ? -1 : own.height, heightMeasureSpec));
    }

    /** Inside a scroll view (no limit) the panel keeps the size it was given. */
    private int own(int size, int spec) {
        if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED && size >= 0) return size;
        return resolveSize(0, spec);
    }

    private static int spec(int size, int parentSpec) {
        if (size >= 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        int parent = MeasureSpec.getSize(parentSpec);
        return MeasureSpec.makeMeasureSpec(parent, size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            ViewGroup.LayoutParams p = c.getLayoutParams();
            int left = p instanceof LayoutParams ? ((LayoutParams) p).left : 0;
            int top = p instanceof LayoutParams ? ((LayoutParams) p).top : 0;
            c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() { return new LayoutParams(0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new LayoutParams(0, 0, p.width, p.height); }

    public static class LayoutParams extends android.widget.FrameLayout.LayoutParams {
        public int left, top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }
}
