// Stand-in for B4A XUI/Core (Switch): an android Switch; event _checkedchange(checked)
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Switch;

public class SwitchWrapper extends CompoundButtonWrapper<Switch> {
    @Override
    protected Switch newView(Context context) { return new Switch(context); }
}
