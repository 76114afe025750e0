// Stand-in for B4A Core (Button): an android Button
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button newView(Context context) { return new Button(context); }
}
