// Stand-in for B4A Core (LayoutValues): screen size in pixels and its scale (density)
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
    public int Width, Height;
    public float Scale;

    public LayoutValues(DisplayMetrics dm) {
        Width = dm.widthPixels;
        Height = dm.heightPixels;
        Scale = dm.density;
    }

    public double getApproximateScreenSize() { return Math.hypot(Width, Height) / (160 * Scale); }

    @Override
    public String toString() { return Width + " x " + Height + ", scale = " + Scale; }
}
