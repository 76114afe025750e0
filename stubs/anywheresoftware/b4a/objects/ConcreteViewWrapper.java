// Stand-in for B4A Core (View): wrapper over any android View
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
