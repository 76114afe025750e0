// Stand-in for B4A Core (EditText): text input; events _textchanged(old,new), _enterpressed, _focuschanged(hasFocus)
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText newView(Context context) { return new EditText(context); }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        wire(ba, getObject(), getObject(), this.eventName);
    }

    static void wire(final BA ba, EditText et, final Object sender, final String ev) {
        if (ev.length() == 0) return;
        if (ba.subExists(ev + "_textchanged"))
            et.addTextChangedListener(new TextWatcher() {
                String old = "";
                public void beforeTextChanged(CharSequence s, int a, int b, int c) { old = s.toString(); }
                public void onTextChanged(CharSequence s, int a, int b, int c) { }
                public void afterTextChanged(Editable s) { if (!LayoutBuilder.settingDesignerProps) ba.raiseEvent(sender, ev + "_textchanged", old, s.toString()); }
            });
        if (ba.subExists(ev + "_enterpressed"))
            et.setOnEditorActionListener((v, id, e) -> {
                if (id != EditorInfo.IME_NULL || (e != null && e.getKeyCode() == KeyEvent.KEYCODE_ENTER && e.getAction() == KeyEvent.ACTION_DOWN))
                    ba.raiseEvent(sender, ev + "_enterpressed");
                return false;
            });
        if (ba.subExists(ev + "_focuschanged"))
            et.setOnFocusChangeListener((v, has) -> ba.raiseEvent(sender, ev + "_focuschanged", has));
    }

    public void SelectAll() { getObject().selectAll(); }
    public void setHint(String hint) { getObject().setHint(hint); }
    public void setInputType(int type) { getObject().setInputType(type); }
    public void setSelectionStart(int pos) { getObject().setSelection(pos); }
    public void setPasswordMode(boolean on) {
        getObject().setInputType(on ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
    }
}
