package com.sydetro.forma;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Field order of a form: the Next/Enter key of each EditText in the list moves the focus to the
 * following one; on the last field, if closekeyboard is True, the soft keyboard is hidden.
 */
public class forder extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.forder");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", forder.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public List _fields = null;
public boolean _closekeyboard = false;
public String  _class_globals() throws Exception{
_fields = new List();
_closekeyboard = false;
return "";
}
/**
 * Every list item must be an EditText, or the cast fails. An empty list configures nothing.
 */
public String  _initialize(BA _ba,List _vfields,boolean _vclosekeyboard) throws Exception{
innerInitialize(_ba);
_fields = _vfields;
_closekeyboard = _vclosekeyboard;
// Fields are chained in list order; the list itself is kept, not copied.
for (int i = 0; i < _fields.getSize(); i++) {
final EditText et = (EditText) _fields.Get(i);
final boolean last = i == _fields.getSize() - 1;
// Android itself moves the focus on Next and hides the keyboard on Done, so the field keeps its own EnterPressed listener.
et.setImeOptions(last ? (_closekeyboard ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NONE) : EditorInfo.IME_ACTION_NEXT);
// The link uses view ids, so each field needs its own id for the forward focus to land on it.
if (!last) et.setNextFocusForwardId(((EditText) _fields.Get(i + 1)).getId());
}
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
