/*
 * Holds the data of one list row as public fields, all set in one call. _initialize prepares the
 * B4A runtime, whose _class_globals resets every field, and then copies the seven arguments over
 * them. The class has no other behaviour, and callSub never finds a sub.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One entry of a list: display texts, optional image, key, description and the payload object
 * (customer or article) it was built from.
 */
public class listitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances and filled by the first one to initialize.
     */
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.listitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals runs by reflection, otherwise as a raised event. In both
        // cases the fields are reset before _initialize assigns them.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", listitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public String _title = "";
public String _subtitle = "";
public String _extra = "";
public byte[] _image = null;
public String _key = "";
public String _description = "";
public Object _value = null;
public String  _class_globals() throws Exception{
_title = "";
_subtitle = "";
_extra = "";
_image = null;
_key = "";
_description = "";
// Until _initialize assigns it, _value is a fresh empty Object rather than null.
_value = new Object();
return "";
}
public String  _initialize(BA _ba,String _vtitle,String _vsubtitle,String _vextra,byte[] _vimage,String _vkey,String _vdescription,Object _vvalue) throws Exception{
innerInitialize(_ba);
_title = _vtitle;
_subtitle = _vsubtitle;
_extra = _vextra;
// The array reference is stored as given, so later changes the caller makes to its bytes show
// here.
_image = _vimage;
_key = _vkey;
_description = _vdescription;
_value = _vvalue;
return "";
}
/**
 * Records the sender and returns SubNotFound for every name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
