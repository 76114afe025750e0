/*
 * Holds the colours of a grid as ARGB ints: defaults come from _class_globals, and each setter
 * only stores its value, with the selected row colour as the only one that can be read back. The
 * row, selection and header defaults equal the colours table paints with.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Colour scheme of a grid (rows, selection, header, background, text), as set by
 * mycolor._tablecolorizer.
 */
public class tablev2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; the first one loads it by reflection.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Runs the class globals after creating the BA, so the colour fields hold their defaults
	 * rather than 0.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.tablev2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", tablev2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public int _crowcolor1 = 0;
public int _crowcolor2 = 0;
public int _cselectedrowcolor = 0;
public int _cselectedcellcolor = 0;
public int _cheadercolor = 0;
public int _cheadertextcolor = 0;
public int _ctablecolor = 0;
public int _ctextcolor = 0;
public String  _class_globals() throws Exception{
_crowcolor1 = 0xFFFFFFFF;
_crowcolor2 = 0xFFEEEEEE;
_cselectedrowcolor = 0xFFFFB74D;
_cselectedcellcolor = 0xFFFF9800;
_cheadercolor = 0xFF0277BD;
_cheadertextcolor = 0xFFFFFFFF;
// Zero is a fully transparent colour.
_ctablecolor = 0;
_ctextcolor = 0xFF000000;
return "";
}
/**
 * Must be called before the colours are used; until then every field is 0.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _setrowcolor1(int _c) throws Exception{
_crowcolor1 = _c;
return "";
}
public String  _setrowcolor2(int _c) throws Exception{
_crowcolor2 = _c;
return "";
}
public String  _setselectedrowcolor(int _c) throws Exception{
_cselectedrowcolor = _c;
return "";
}
public int  _getselectedrowcolor() throws Exception{
return _cselectedrowcolor;
}
public String  _setselectedcellcolor(int _c) throws Exception{
_cselectedcellcolor = _c;
return "";
}
public String  _setheadercolor(int _c) throws Exception{
_cheadercolor = _c;
return "";
}
public String  _setheadertextcolor(int _c) throws Exception{
_cheadertextcolor = _c;
return "";
}
public String  _settablecolor(int _c) throws Exception{
_ctablecolor = _c;
return "";
}
/**
 * No sub is handled by name; every call returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
