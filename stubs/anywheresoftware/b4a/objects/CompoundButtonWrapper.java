// Stand-in for B4A Core (CheckBox, RadioButton, ToggleButton): checkable buttons; event _checkedchange(checked)
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ToggleButton;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String ev = this.eventName;
        final T v = getObject();
        final boolean raise = ev.length() > 0 && ba.subExists(ev + "_checkedchange");
        v.setOnCheckedChangeListener((b, checked) -> {
            if (checked && v instanceof RadioButton && v.getParent() instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v.getParent();
                for (int i = 0; i < g.getChildCount(); i++)
                    if (g.getChildAt(i) instanceof RadioButton && g.getChildAt(i) != v) ((RadioButton) g.getChildAt(i)).setChecked(false);
            }
            // Raised from the message queue: callers set a check before the view is in its row (settingslist)
            // and re-check boxes from inside the handler (amconfig's eraser selection).
            if (raise && !LayoutBuilder.settingDesignerProps) ba.raiseEventFromUI(v, ev + "_checkedchange", checked);
        });
    }

    public boolean getChecked() { return getObject().isChecked(); }
    public void setChecked(boolean c) { getObject().setChecked(c); }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox newView(Context context) { return new CheckBox(context); }
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton newView(Context context) { return new RadioButton(context); }
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
        @Override
        protected ToggleButton newView(Context context) { return new ToggleButton(context); }
    }
}
