// Stand-in for B4A Core (Gravity keyword): android.view.Gravity values.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    /**
     * Unlike B4A, CENTER_HORIZONTAL and NO_GRAVITY are absent.
     */
    public static final int LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT,
            TOP = android.view.Gravity.TOP, BOTTOM = android.view.Gravity.BOTTOM, CENTER = android.view.Gravity.CENTER,
            CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, FILL = android.view.Gravity.FILL;
}
