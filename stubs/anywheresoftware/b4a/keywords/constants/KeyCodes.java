// Stand-in for B4A Core (KeyCodes keyword): android.view.KeyEvent codes.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
