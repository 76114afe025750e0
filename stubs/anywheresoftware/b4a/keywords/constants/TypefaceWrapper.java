// Stand-in for B4A Core (Typeface keyword and type): wraps android.graphics.Typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static Typeface LoadFromAssets(String file) {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), file);
    }
}
