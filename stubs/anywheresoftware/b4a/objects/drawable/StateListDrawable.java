// Stand-in for B4A Core (StateListDrawable): drawable chosen by view state
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public void Initialize() { setObject(new android.graphics.drawable.StateListDrawable()); }

    public void AddState2(int[] states, Drawable d) { getObject().addState(states, d); }
}
