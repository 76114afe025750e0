// Stand-in for B4A Core (GradientDrawable): linear colour gradient
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<Drawable> {
    public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
        setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
    }

    public void setCornerRadius(float r) { ((android.graphics.drawable.GradientDrawable) getObject()).setCornerRadius(r); }
}
