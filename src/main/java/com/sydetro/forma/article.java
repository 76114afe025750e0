/*
 * Holds one article record (a code, a name, a unit of measure and image bytes) behind getter and
 * setter subs on the B4A runtime. `_initialize` must run first: it builds the `BA` context and
 * resets the four fields through `class_globals`. `_getdescription` is the only member that
 * derives a value, joining the name and the code into one label. `callSub` records the sender and
 * reports every sub as not found.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class article extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Shared by all instances. The first instance to initialize fills it through `loadHtSubs`, and
 * later instances hand the filled map straight to the `BA` constructor.
 */
private static HashMap<String, Method> htSubs;

// Sets up the BA context once, then runs Class_Globals (by reflection in shell mode).
private void innerInitialize(BA _ba) throws Exception {
// Only the first `_initialize` call on an instance builds the context. A repeated call keeps the
// existing `ba` but still resets the fields below.
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.sydetro.forma.article");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// In shell mode the field reset is reached by reflection. Otherwise it is raised as the
// `class_globals` event through `ba`.
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", article.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

public anywheresoftware.b4a.keywords.Common __c = null;
public String _mcode = "";
public String _mname = "";
public String _munitofmeasure = "";
/**
 * Stays null until `_class_globals` runs, so `_getimage` before `_initialize` returns null.
 */
public byte[] _mimage = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.sydetro.forma.main_2 _main = null;
public com.sydetro.forma.globalsub _globalsub = null;
public com.sydetro.forma.amdocumenti _amdocumenti = null;
public com.sydetro.forma.amclienti _amclienti = null;
public com.sydetro.forma.amcarico _amcarico = null;
public com.sydetro.forma.aminventario _aminventario = null;
public com.sydetro.forma.globalbarcode _globalbarcode = null;
public com.sydetro.forma.amimpexp _amimpexp = null;
public com.sydetro.forma.smauto _smauto = null;
public com.sydetro.forma.amrilinve _amrilinve = null;
public com.sydetro.forma.utils _utils = null;
public com.sydetro.forma.amconfig _amconfig = null;
public com.sydetro.forma.amincassi _amincassi = null;
public com.sydetro.forma.barcodecam _barcodecam = null;
public com.sydetro.forma.amarticoli _amarticoli = null;
public com.sydetro.forma.backup _backup = null;
public com.sydetro.forma.gestionedb _gestionedb = null;
public com.sydetro.forma.amarcbase _amarcbase = null;
public com.sydetro.forma.ambackup _ambackup = null;
public com.sydetro.forma.amdocumentifg _amdocumentifg = null;
public com.sydetro.forma.amfirma _amfirma = null;
public com.sydetro.forma.amlice _amlice = null;
public com.sydetro.forma.ammappe _ammappe = null;
public com.sydetro.forma.amstampe _amstampe = null;
public com.sydetro.forma.barchartactivity _barchartactivity = null;
public com.sydetro.forma.chartsettingsactivity _chartsettingsactivity = null;
public com.sydetro.forma.cmartagg _cmartagg = null;
public com.sydetro.forma.customersummaryactivity _customersummaryactivity = null;
public com.sydetro.forma.dateutilsold _dateutilsold = null;
public com.sydetro.forma.imageviewer _imageviewer = null;
public com.sydetro.forma.listactivity _listactivity = null;
public com.sydetro.forma.mapsubs _mapsubs = null;
public com.sydetro.forma.mycolor _mycolor = null;
public com.sydetro.forma.overrider _overrider = null;
public com.sydetro.forma.pickinglist _pickinglist = null;
public com.sydetro.forma.pickinglistcheck _pickinglistcheck = null;
public com.sydetro.forma.productsummaryactivity _productsummaryactivity = null;
public com.sydetro.forma.settingsactivity _settingsactivity = null;
public com.sydetro.forma.signaturecapture _signaturecapture = null;
public com.sydetro.forma.statmain _statmain = null;
public com.sydetro.forma.statutils _statutils = null;
public com.sydetro.forma.tableactivity _tableactivity = null;
public com.sydetro.forma.types _types = null;
public String  _class_globals() throws Exception{
_mcode = "";
_mname = "";
_munitofmeasure = "";
// An empty array rather than null, so after initialization `_getimage` returns a non-null value
// unless `_setimage` was given null.
_mimage = new byte[(int) (0)];
return "";
}
public String  _getcode() throws Exception{
return _mcode;
}
public String  _getdescription() throws Exception{
// The label comes from name and code. With name "" and code "A1" the result is "(A1)"; with name
// "Pen" it is "Pen (A1)". Calling `equals` on `_mname` throws if `_setname` stored null.
if ((_mname).equals("")) { 
return "("+_mcode+")";
 }else {
return _mname+" ("+_mcode+")";
 }
}
public byte[]  _getimage() throws Exception{
return _mimage;
}
public String  _getname() throws Exception{
return _mname;
}
public String  _getunitofmeasure() throws Exception{
return _munitofmeasure;
}
/**
 * Call this before using the other subs, since it also resets all four fields to empty values.
 * Like every sub here it returns "".
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public String  _setcode(String _icode) throws Exception{
_mcode = _icode;
return "";
}
public String  _setimage(byte[] _iimage) throws Exception{
// Stores the caller's array reference itself, so later changes the caller makes to that array show
// through `_getimage`.
_mimage = _iimage;
return "";
}
public String  _setname(String _iname) throws Exception{
_mname = _iname;
return "";
}
public String  _setunitofmeasure(String _iunitofmeasure) throws Exception{
_munitofmeasure = _iunitofmeasure;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is kept in the thread holder before returning. `SubNotFound` is returned for any
// name, so no sub is dispatched from here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
