// Stand-in for B4A Core (Colors keyword): ARGB color constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    /**
     * B4A's Colors also defines Blue, Yellow, Magenta and DarkGray, which this stub lacks.
     */
    public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00,
            Cyan = 0xFF00FFFF, Gray = 0xFF888888, LightGray = 0xFFCCCCCC, Transparent = 0;

    public static int RGB(int red, int green, int blue) { return ARGB(255, red, green, blue); }

    public static int ARGB(int alpha, int red, int green, int blue) {
        return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
    }
}
