// Stand-in for the FloatLabeledEditText B4A wrapper: EditText with a floating hint; events _textchanged, _enterpressed, _focuschanged
package anywheresoftware.b4a.objects;

import android.content.Context;
import anywheresoftware.b4a.BA;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

public class FloatLabeledEditTextWrapper extends ViewWrapper<FloatLabeledEditText> {
    @Override
    protected FloatLabeledEditText newView(Context context) { return new FloatLabeledEditText(context); }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        EditTextWrapper.wire(ba, getObject().getEditText(), getObject(), this.eventName);
    }

    public EditTextWrapper getEditText() {
        EditTextWrapper e = new EditTextWrapper();
        e.setObject(getObject().getEditText());
        return e;
    }

    public String getText() { return getObject().getEditText().getText().toString(); }

    public void setText(Object text) { getObject().getEditText().setText(BA.ObjectToCharSequence(text)); }

    public void setHint(String hint) { getObject().setHint(hint); }

    @Override
    public boolean RequestFocus() { return getObject().getEditText().requestFocus(); }

    @Override
    public boolean getEnabled() { return getObject().getEditText().isEnabled(); }
}
