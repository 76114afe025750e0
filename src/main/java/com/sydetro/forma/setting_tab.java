package com.sydetro.forma;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Bridge class to easily create settings screen.
 */
public class setting_tab extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    
           public Common __c = null;
      private static HashMap<String, Method> htSubs;
       public List _dropdown = null;
public int _default_height = 0;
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

private void innerInitialize(BA _ba) throws Exception {
    // The BA context is created only once per instance. The table of subs is loaded on the first
    // instance and then shared through the static field.
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "com.sydetro.forma.setting_tab");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(ba))
        this.getClass().getMethod("_class_globals", com.sydetro.forma.setting_tab.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

    /**
     * Initialize the setting wrapper
     *
     * @param _ba Caller context.
     */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The list is created in class_globals, which runs from innerInitialize, so _initialize must be
// called before any add method.
_dropdown.Initialize();
return "";
}
    /**
     * Parse the extra arguments string (entries separated by `-`, name and value by a space)
     * into a Map of options.
     *
     * @param _extra Arguments string, like `-s 60dip- -b 0.5- -c #FF0000-`.
     */
public Map  _parse_extra(String _extra) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String _e = "";
String[] _cmd = null;
float _value = 0f;
String _hc = "";
float _fc = 0f;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
{
// The string is split on "-", so each option must be wrapped in dashes. Text between options, such
// as the spaces in "-s 60dip- -b 0.5-", becomes an entry of its own.
final String[] group3 = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_extra);
final int groupLen3 = group3.length
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_e = group3[index3];
// Empty or blank pieces, such as the one before the first dash, are skipped.
if (_e.trim().length()>=1) { 
_cmd = new String[(int) (0)];
Arrays.fill(_cmd,"");
_cmd = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_e);
// The first word picks the option and the second word is its value, so "-s 60dip-" becomes the
// name "s" and the value "60dip". Each option has a short and a long name that land under the same
// key. Any words after the second are ignored.
switch (BA.switchObjectToInt(_cmd[(int) (0)],"f","format","t","style","s","size","b","balance","c","color","max","min","step","d","decimal")) {
case 0: case 1:
_m.Put((Object)("format"),(Object)(_cmd[(int) (1)]));
 break;
case 2: case 3:
_m.Put((Object)("style"),(Object)(_cmd[(int) (1)]));
 break;
case 4: case 5:
try { if (_cmd[(int) (1)].endsWith("dip")) { 
// The "dip" suffix (3 characters) is stripped and the number is scaled to the device density. For
// example, "60dip" on a screen with a scale of 2 gives 120 pixels. A number without the suffix is
// taken as pixels as it is.
_value = (float) (Double.parseDouble(_cmd[(int) (1)].substring((int) (0),(int) (_cmd[(int) (1)].length()-3))));
_value = (float) (_value*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_m.Put((Object)("size"),(Object)(_value));
 }else {
_value = (float) (Double.parseDouble(_cmd[(int) (1)]));
_m.Put((Object)("size"),(Object)(_value));
 };
 } 
       catch (Exception e13) {
			// A value that cannot be parsed is only logged, and no "size" key is stored. Callers
			// then fall back to their own default height.
			ba.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("3142737433",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 break;
case 6: case 7:
try { if (_cmd[(int) (1)].contains(".")==anywheresoftware.b4a.keywords.Common.False) { 
// a value without decimal point is a percentage
_m.Put((Object)("balance"),(Object)((float) (Double.parseDouble(_cmd[(int) (1)])/(double)100)));
 }else {
_m.Put((Object)("balance"),(Object)((float) (Double.parseDouble(_cmd[(int) (1)]))));
 };
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
anywheresoftware.b4a.keywords.Common.LogImpl("3142737445",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 break;
case 8: case 9:
try { _hc = _cmd[(int) (1)].replace("#","");
// An 8-digit value is read as ARGB and a 6-digit value as RGB. Any other length stores no color,
// so the entry keeps its default look.
switch (BA.switchObjectToInt(_hc.length(),(int) (8),(int) (6))) {
case 0:
_m.Put((Object)("color"),(Object)(_mycolor._decodecolor(getActivityBA(),_hc)));
 break;
case 1:
// RGB only: make it fully opaque
_m.Put((Object)("color"),(Object)(_mycolor._decodecolor(getActivityBA(),"FF"+_hc)));
 break;
 }
;
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("3142737457",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 break;
case 10: case 11: case 12:
try { _fc = (float) (Double.parseDouble(_cmd[(int) (1)]));
// The value is stored under the option name as written, so "max", "min" and "step" must match the
// keys read by _add_plusminus.
_m.Put((Object)(_cmd[(int) (0)]),(Object)(_fc));
 } 
       catch (Exception e44) {
			ba.setLastException(e44);
anywheresoftware.b4a.keywords.Common.LogImpl("3142737464",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 break;
case 13: case 14:
// This option is only a flag: no value is read, and its presence alone turns on decimal mode.
_m.Put((Object)("decimal"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 break;
}
;
 };
 }
};
return _m;
}

    /**
     * Add an editText to configuration
     *
     * @param key Long key to identify the entry.
     * @param title What is shown as title (main label).
     * @param description What is shown as description (secondary label).
     * @param hint Lite label that disappear once some text is wrote.
     * @param def Default value, in accord to data type.
     * @param enabled Start enabled or disabled.
     * Arguments can be previded like this:
     * - style `-t FORMATSTRING-` or format `-f FORMATSTRING-` Provide a numeric or text pattern
     * - size `-s 24-`, `-s 60dip-`
     * - balance (label to editText ratio) `-b 0.5-` (default 0.5) 0.0-1.0
     * - color `-c RGBHEXVALUE-`
     * @param icon A little icon on the left of the main label.
     * @param manager_text If we use Preference manager to keep data use the key here.
     */
public String  _add_edittext(String _key,String _title,String _description,String _hint,String _def,boolean _enabled,String _extra,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,String _manager_text) throws Exception{
anywheresoftware.b4a.objects.collections.Map _extra_par = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
String _fmt = "";
_extra_par = new anywheresoftware.b4a.objects.collections.Map();
_extra_par = _parse_extra(_extra);
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("key"),(Object)(_key));
_p.Put((Object)("type"),(Object)("edit_text"));
// A missing or unparsable size falls back to the class default height.
_p.Put((Object)("size"),(Object)(_extra_par.GetDefault((Object)("size"),(Object)(_default_height))));
_p.Put((Object)("balance"),(Object)(_extra_par.GetDefault((Object)("balance"),(Object)(0.5))));
_p.Put((Object)("enabled"),(Object)(_enabled));
_p.Put((Object)("title"),(Object)(_title));
if ((_description).equals("") == false) { 
_p.Put((Object)("description"),(Object)(_description));};
if ((_hint).equals("") == false) { 
_p.Put((Object)("hint"),(Object)(_hint));};
if ((_manager_text).equals("") == false) { 
_p.Put((Object)("manager_text"),(Object)(_manager_text));};
_p.Put((Object)("default"),(Object)(_def));
// When both are given, "style" wins over "format". When neither is given, no "extra" key is
// written.
_fmt = BA.ObjectToString(_extra_par.GetDefault((Object)("style"),(Object)(_extra_par.GetDefault((Object)("format"),(Object)("")))));
if ((_fmt).equals("") == false) { 
_p.Put((Object)("extra"),(Object)(_fmt));};
if (_icon!= null && _icon.IsInitialized()) { 
_p.Put((Object)("icon"),(Object)(_icon.getObject()));
 };
if (_extra_par.ContainsKey((Object)("color"))) { 
_p.Put((Object)("color"),(Object)(_extra_par.Get((Object)("color"))));
 };
_insert_param(_p);
return "";
}
    /**
     * Add a simple label without data or interactivity.
     *
     * @param key Long key to identify the entry.
     * @param title What is shown as title (main label).
     * @param description What is shown as description (secondary label).
     * @param enabled Start enabled or disabled.
     * Arguments can be previded like this:
     * - size `-s 24-`, `-s 60dip-`
     * - color `-c RGBHEXVALUE-`
     * @param icon A little icon on the left of the main label.
     *
     */
public String  _add_simple(String _key,String _title,String _description,boolean _enabled,String _extra,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
anywheresoftware.b4a.objects.collections.Map _extra_par = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
_extra_par = new anywheresoftware.b4a.objects.collections.Map();
_extra_par = _parse_extra(_extra);
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("key"),(Object)(_key));
_p.Put((Object)("type"),(Object)("simple"));
_p.Put((Object)("size"),(Object)(_extra_par.GetDefault((Object)("size"),(Object)(_default_height))));
_p.Put((Object)("enabled"),(Object)(_enabled));
_p.Put((Object)("title"),(Object)(_title));
if ((_description).equals("") == false) { 
_p.Put((Object)("description"),(Object)(_description));};
if (_icon!= null && _icon.IsInitialized()) { 
_p.Put((Object)("icon"),(Object)(_icon.getObject()));
 };
if (_extra_par.ContainsKey((Object)("color"))) { 
_p.Put((Object)("color"),(Object)(_extra_par.Get((Object)("color"))));
 };
_insert_param(_p);
return "";
}
    /**
     * Add a simple switch
     *
     * @param key Long key to identify the entry.
     * @param title What is shown as title (main label).
     * @param description What is shown as description (secondary label).
     * @param def Default value.
     * @param enabled Start enabled or disabled.
     * Arguments can be previded like this:
     * - balance (label to button ratio) `-b 0.5-` (default 0.75) 0.0-1.0
     * - size `-s 24-`, `-s 60dip-`
     * - color `-c RGBHEXVALUE-`
     * @param icon A little icon on the left of the main label.
     * @param manager_bool If we use Preference manager to keep data use the key here.
     */
public String  _add_switch(String _key,String _title,String _description,boolean _def,boolean _enabled,String _extra,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,String _manager_bool) throws Exception{
anywheresoftware.b4a.objects.collections.Map _extra_par = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
_extra_par = new anywheresoftware.b4a.objects.collections.Map();
_extra_par = _parse_extra(_extra);
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("key"),(Object)(_key));
_p.Put((Object)("type"),(Object)("switch"));
_p.Put((Object)("size"),(Object)(_extra_par.GetDefault((Object)("size"),(Object)(_default_height))));
_p.Put((Object)("balance"),(Object)(_extra_par.GetDefault((Object)("balance"),(Object)(0.75))));
_p.Put((Object)("enabled"),(Object)(_enabled));
_p.Put((Object)("title"),(Object)(_title));
if ((_description).equals("") == false) { 
_p.Put((Object)("description"),(Object)(_description));};
if ((_manager_bool).equals("") == false) { 
_p.Put((Object)("manager_bool"),(Object)(_manager_bool));};
_p.Put((Object)("default"),(Object)(_def));
if (_icon!= null && _icon.IsInitialized()) { 
_p.Put((Object)("icon"),(Object)(_icon.getObject()));
 };
if (_extra_par.ContainsKey((Object)("color"))) { 
_p.Put((Object)("color"),(Object)(_extra_par.Get((Object)("color"))));
 };
_insert_param(_p);
return "";
}
    /**
     * Add a nested tab holding another setting_tab.
     *
     * @param key Long key to identify the entry.
     * @param title Tab header; when empty the header takes no height.
     * @param content setting_tab with the entries of the tab.
     * @param enabled Start enabled or disabled.
     * @param color Header color, 0 for none.
     */
public String  _add_tab(String _key,String _title,com.sydetro.forma.setting_tab _content,boolean _enabled,int _color) throws Exception{
anywheresoftware.b4a.objects.collections.Map _p = null;
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("key"),(Object)(_key));
_p.Put((Object)("type"),(Object)("tab"));
if ((_title).equals("")) { 
// A tab with an empty title gets a header of height zero, so only its content adds to the total
// height.
_p.Put((Object)("size"),(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
 }else {
_p.Put((Object)("size"),(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))));
 };
_p.Put((Object)("enabled"),(Object)(_enabled));
_p.Put((Object)("title"),(Object)(_title));
// The nested setting_tab is stored by reference. Entries added to it later still show up in
// searches and height totals.
_p.Put((Object)("content"),(Object)(_content));
// Zero means no header color, so a fully transparent color cannot be set here.
if (_color!=0) { 
_p.Put((Object)("color"),(Object)(_color));};
_insert_param(_p);
return "";
}
/**
 * The key is looked up through nested tabs as well. An unknown key changes nothing.
 */
public String  _set_enable(String _key,boolean _enable) throws Exception{
anywheresoftware.b4a.objects.collections.Map _p = null;
_p = new anywheresoftware.b4a.objects.collections.Map();
_p = _find(_key);
// _find returns an uninitialized Map when nothing matches, so IsInitialized is the not-found test.
if (_p!= null && _p.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_p.Put((Object)("enabled"),(Object)(_enable));};
return "";
}
    /**
     * CheckBox (or marker) support low level
     *
     * @param key Long key to identify the entry.
     * @param title What is shown as title (main label).
     * @param description What is shown as description (secondary label).
     * @param def Default value.
     * @param enabled Start enabled or disabled.
     * Arguments can be previded like this:
     * - balance (label to button ratio) `-b 0.5-` (default 0.75) 0.0-1.0
     * - size `-s 24-`, `-s 60dip-`
     * - color `-c RGBHEXVALUE-`
     * @param icon A little icon on the left of the main label.
     * @param manager_bool If we use Preference manager to keep data use the key here.
     */
public String  _add_checkbox(String _key,String _title,String _description,boolean _def,boolean _enabled,String _extra,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,String _manager_bool) throws Exception{
anywheresoftware.b4a.objects.collections.Map _extra_par = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
_extra_par = new anywheresoftware.b4a.objects.collections.Map();
_extra_par = _parse_extra(_extra);
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("key"),(Object)(_key));
_p.Put((Object)("type"),(Object)("check_box"));
_p.Put((Object)("size"),(Object)(_extra_par.GetDefault((Object)("size"),(Object)(_default_height))));
_p.Put((Object)("balance"),(Object)(_extra_par.GetDefault((Object)("balance"),(Object)(0.75))));
_p.Put((Object)("enabled"),(Object)(_enabled));
_p.Put((Object)("title"),(Object)(_title));
if ((_description).equals("") == false) { 
_p.Put((Object)("description"),(Object)(_description));};
if ((_manager_bool).equals("") == false) { 
_p.Put((Object)("manager_bool"),(Object)(_manager_bool));};
_p.Put((Object)("default"),(Object)(_def));
if (_icon!= null && _icon.IsInitialized()) { 
_p.Put((Object)("icon"),(Object)(_icon.getObject()));
 };
if (_extra_par.ContainsKey((Object)("color"))) { 
_p.Put((Object)("color"),(Object)(_extra_par.Get((Object)("color"))));
 };
_insert_param(_p);
return "";
}
    /**
     * Insert an on the fly prepared param in the dropdown structure.
     * An entry whose key is already present is not added.
     *
     * @param p Prepared Map with all param to draw on the panel.
     */
public boolean  _insert_param(anywheresoftware.b4a.objects.collections.Map _p) throws Exception{
String _skey = "";
anywheresoftware.b4a.objects.collections.Map _o = null;
_skey = BA.ObjectToString(_p.Get((Object)("key")));
_o = new anywheresoftware.b4a.objects.collections.Map();
{
final int step5 = 1;
// Only this tab's own list is checked for a duplicate key, not nested tabs. When a key repeats,
// the first entry is kept and the new one is dropped.
final int limit5 = (int) (_dropdown.getSize()-1);
for (int _i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_o.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_dropdown.Get(_i)));
if ((_o.Get((Object)("key"))).equals((Object)(_skey))) { 
return anywheresoftware.b4a.keywords.Common.False;};
 }
};
// The entry's underlying map is added, so later changes through _find edit the same object that
// gets drawn.
_dropdown.Add(_p.getObject());
return anywheresoftware.b4a.keywords.Common.False;
}
    /**
     * Label entry showing a title, a description and a text value.
     *
     * @param key Long key to identify the entry.
     * @param title What is shown as title (main label).
     * @param description What is shown as description (secondary label).
     * @param value Text shown by the label.
     * @param enabled Start enabled or disabled.
     * Arguments can be previded like this:
     * - size `-s 24-`, `-s 60dip-`
     * - balance `-b 0.5-` (default 0.5) 0.0-1.0
     * - color `-c RGBHEXVALUE-`
     * @param icon A little icon on the left of the main label.
     *
     */
public String  _add_label(String _key,String _title,String _description,String _value,boolean _enabled,String _extra,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
anywheresoftware.b4a.objects.collections.Map _extra_par = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
_extra_par = new anywheresoftware.b4a.objects.collections.Map();
_extra_par = _parse_extra(_extra);
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("key"),(Object)(_key));
_p.Put((Object)("type"),(Object)("label"));
_p.Put((Object)("size"),(Object)(_extra_par.GetDefault((Object)("size"),(Object)(_default_height))));
_p.Put((Object)("balance"),(Object)(_extra_par.GetDefault((Object)("balance"),(Object)(0.5))));
_p.Put((Object)("enabled"),(Object)(_enabled));
_p.Put((Object)("title"),(Object)(_title));
if ((_description).equals("") == false) { 
_p.Put((Object)("description"),(Object)(_description));};
_p.Put((Object)("text"),(Object)(_value));
if (_icon!= null && _icon.IsInitialized()) { 
_p.Put((Object)("icon"),(Object)(_icon.getObject()));
 };
if (_extra_par.ContainsKey((Object)("color"))) { 
_p.Put((Object)("color"),(Object)(_extra_par.Get((Object)("color"))));
 };
_insert_param(_p);
return "";
}
    /**
     * Plus-Minus entry with a single value to alter.
     *
     * @param key Long key to identify the entry.
     * @param title What is shown as title (main label).
     * @param description What is shown as description (secondary label).
     * @param def Default value, in accord to data type.
     * @param enabled Start enabled or disabled.
     * Arguments can be previded like this:
     * - size `-s 24-`, `-s 60dip-`
     * - balance (label to editText ratio) `-b 0.5-` (default 0.5) 0.0-1.0
     * - color `-c RGBHEXVALUE-`
     * - step `-step 2-` incremental/decremental value
     * - max `-max 99-`
     * - min `-min 0-`
     * - decimal `-d-`
     * @param icon A little icon on the left of the main label.
     * @param manager_text If we use Preference manager to keep data use the key here.
     *
     */
public String  _add_plusminus(String _key,String _title,String _description,float _def,boolean _enabled,String _extra,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,String _manager_text) throws Exception{
anywheresoftware.b4a.objects.collections.Map _extra_par = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
_extra_par = new anywheresoftware.b4a.objects.collections.Map();
_extra_par = _parse_extra(_extra);
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("key"),(Object)(_key));
_p.Put((Object)("type"),(Object)("plus_minus"));
_p.Put((Object)("size"),(Object)(_extra_par.GetDefault((Object)("size"),(Object)(_default_height))));
_p.Put((Object)("balance"),(Object)(_extra_par.GetDefault((Object)("balance"),(Object)(0.5))));
_p.Put((Object)("enabled"),(Object)(_enabled));
_p.Put((Object)("title"),(Object)(_title));
if ((_description).equals("") == false) { 
_p.Put((Object)("description"),(Object)(_description));};
if ((_manager_text).equals("") == false) { 
_p.Put((Object)("manager_text"),(Object)(_manager_text));};
_p.Put((Object)("default"),(Object)(_def));
_p.Put((Object)("step"),(Object)(_extra_par.GetDefault((Object)("step"),(Object)(1))));
if (_extra_par.ContainsKey((Object)("min"))) { 
_p.Put((Object)("min"),(Object)(_extra_par.Get((Object)("min"))));
 };
if (_extra_par.ContainsKey((Object)("max"))) { 
_p.Put((Object)("max"),(Object)(_extra_par.Get((Object)("max"))));
 };
if (_icon!= null && _icon.IsInitialized()) { 
_p.Put((Object)("icon"),(Object)(_icon.getObject()));
 };
if (_extra_par.ContainsKey((Object)("color"))) { 
_p.Put((Object)("color"),(Object)(_extra_par.Get((Object)("color"))));
 };
if (_extra_par.ContainsKey((Object)("decimal"))) { 
_p.Put((Object)("extra"),(Object)("decimal"));
 };
_insert_param(_p);
return "";
}
    /**
     * Read a cursor extracting all data in the proper values.
     *
     * @param c Cursor template good for the settings tab.
     * @param autoload If the value have to be updated with the manager data.
     * @param priv_level Current user level privileges.
     */
public String  _buildfromcursor(anywheresoftware.b4a.sql.SQL.CursorWrapper _c,boolean _autoload,int _priv_level) throws Exception{
String _skey = "";
String _sview = "";
String _skind = "";
boolean _venabled = false;
String _stitle = "";
String _sdesc = "";
String _sextra = "";
String _smanager = "";
byte[] _iblob = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _i = null;
String _value = "";
anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _pm = null;
float _fc = 0f;
{
final int step1 = 1;
final int limit1 = (int) (_c.getRowCount()-1);
for (int _row = (int) (0) ; (step1 > 0 && _row <= limit1) || (step1 < 0 && _row >= limit1); _row = ((int)(0 + _row + step1)) ) {
_c.setPosition(_row);
_skey = _c.GetString("ID");
_sview = _c.GetString("view");
_skind = _c.GetString("kind");
// A row is enabled only if its "enabled" column is 1 and the user's level is at least the row's
// privilege. For example, level 2 against privilege 3 gives a disabled entry.
_venabled = _c.GetInt("enabled")==1 && _priv_level>=_c.GetInt("privilege");
_stitle = _c.GetString("title");
_sdesc = _c.GetString("description");
_sextra = _c.GetString("extra");
_smanager = _c.GetString("manager");
_iblob = _c.GetBlob("logo");
_icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// An empty or missing logo leaves the icon uninitialized, so the add methods skip it. A logo that
// fails to decode is only logged, and the row is still added without an icon.
if (_iblob!= null && _iblob.length>0) { 
_i = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
try { _i.InitializeFromBytesArray(_iblob,(int) (0),_iblob.length);
_icon.Initialize2((java.io.InputStream)(_i.getObject()));
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("3142868502",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 };
_value = _c.GetString("default");
// Stored preferences replace the row default only when autoload is on, the row names a manager
// key, and that key already exists. Otherwise the "default" column is used.
if (_autoload && (_smanager.length()>0)) { 
_pm = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
if (_pm.GetAll().ContainsKey((Object)(_smanager))) { 
// Booleans are turned into "True" or "False" because the switch and check box cases below compare
// against exactly "True".
if ((_skind).equals("bool")) { 
if (_pm.GetBoolean(_smanager)) { 
_value = "True";}
else {
_value = "False";};}
else {
_value = BA.ObjectToString(_pm.GetString(_smanager));};
 };
 };
// The view name is matched in lowercase. A view not in this list adds no entry.
switch (BA.switchObjectToInt(_sview.toLowerCase(),"simple","label","edit_text","plus_minus","switch","check_box","choice_single","choice_multi")) {
case 0:
_add_simple(_skey,_stitle,_sdesc,_venabled,_sextra,_icon);
 break;
case 1:
_add_label(_skey,_stitle,_sdesc,_value,_venabled,_sextra,_icon);
 break;
case 2:
// For edit_text, the "value" column fills the title slot's neighbour, the description field is
// left as is, and the "value" text is passed as the hint.
_add_edittext(_skey,_stitle,_sdesc,_c.GetString("value"),_value,_venabled,_sextra,_icon,_smanager);
 break;
case 3:
// A non-numeric value becomes 0. Float rows add the "-d" flag to the extra string, so "-s 24-"
// becomes "-s 24- -d". Other rows are floored, so 3.7 becomes 3.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_value))) { 
_value = "0";};
_fc = 0f;
if ((_skind).equals("float")) { 
if ((_sextra).equals("") == false) { 
_sextra = _sextra+" ";};
_sextra = _sextra+"-d";
_fc = (float) (Double.parseDouble(_value));
 }else {
_fc = (float) (anywheresoftware.b4a.keywords.Common.Floor(Double.parseDouble(_value)));
 };
_add_plusminus(_skey,_stitle,_sdesc,_fc,_venabled,_sextra,_icon,_smanager);
 break;
case 4:
_add_switch(_skey,_stitle,_sdesc,(_value).equals("True"),_venabled,_sextra,_icon,_smanager);
 break;
case 5:
_add_checkbox(_skey,_stitle,_sdesc,(_value).equals("True"),_venabled,_sextra,_icon,_smanager);
 break;
case 6:
// Options are listed in the "value" column, separated by a semicolon and a space. A multi choice
// row lists its preselected items in the same way.
_add_choice_single(_skey,_stitle,_sdesc,anywheresoftware.b4a.keywords.Common.Regex.Split("; ",_c.GetString("value")),_value,_venabled,_sextra,_icon,_smanager);
 break;
case 7:
_add_choice_multi(_skey,_stitle,_sdesc,anywheresoftware.b4a.keywords.Common.Regex.Split("; ",_c.GetString("value")),anywheresoftware.b4a.keywords.Common.Regex.Split("; ",_value),_venabled,_sextra,_icon);
 break;
}
;
 }
};
return "";
}
/**
 * The search starts from this tab and goes through every nested tab.
 */
public Map  _find(String _key) throws Exception{
return _find_inner(this,_key);
}
    /**
     * Find an entry navigating correctly the tab.
     *
     * @param tabc setting_tab element where start to find (main call is Me)
     * @param key Key to identify the entry
     */
public Map  _find_inner(com.sydetro.forma.setting_tab _tabc,String _key) throws Exception{
anywheresoftware.b4a.objects.collections.Map _o = null;
com.sydetro.forma.setting_tab _s = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
_o = new anywheresoftware.b4a.objects.collections.Map();
{
final int step3 = 1;
final int limit3 = (int) (_tabc._dropdown.getSize()-1);
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_o.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_tabc._dropdown.Get(_i)));
// The search is depth-first in insertion order, and the first match wins. A tab entry's own key is
// checked before its content.
if ((_o.Get((Object)("key"))).equals((Object)(_key))) { 
return _o;
 }else {
if ((_o.Get((Object)("type"))).equals((Object)("tab"))) { 
_s = (com.sydetro.forma.setting_tab)(_o.Get((Object)("content")));
_p = new anywheresoftware.b4a.objects.collections.Map();
_p = _find_inner(_s,_key);
if (_p!= null && _p.IsInitialized()) { 
return _p;
 };
 };
 };
 }
};
// not found: an uninitialized Map
return (Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) anywheresoftware.b4a.keywords.Common.Null);
}
    /**
     * Radiogroup (or marker) support low level, basically to single choice
     *
     * @param key Long key to identify the entry.
     * @param title What is shown as title (main label).
     * @param description What is shown as description (secondary label).
     * @param options Array of string with options for selection
     * @param def Default option to be selected, empty strings are allowed. Unify strings or offer similar patterns in the `values` array.
     * @param enabled Start enabled or disabled.
     * Arguments can be previded like this:
     * - balance (label to radio ratio) `-b 0.5-` (default 0.66) 0.0-1.0
     * - size `-s 20dip-`
     * - color `-c RGBHEXVALUE-`
     * @param icon A little icon on the left of the main label.
     * @param manager_text If we use Preference manager to keep data use the key here.
     */
public String  _add_choice_single(String _key,String _title,String _description,String[] _options,String _def,boolean _enabled,String _extra,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,String _manager_text) throws Exception{
anywheresoftware.b4a.objects.collections.Map _extra_par = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
_extra_par = new anywheresoftware.b4a.objects.collections.Map();
_extra_par = _parse_extra(_extra);
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("key"),(Object)(_key));
_p.Put((Object)("type"),(Object)("choiche_single"));
_p.Put((Object)("size"),(Object)(_extra_par.GetDefault((Object)("size"),(Object)(_default_height))));
_p.Put((Object)("balance"),(Object)(_extra_par.GetDefault((Object)("balance"),(Object)(0.66))));
_p.Put((Object)("enabled"),(Object)(_enabled));
_p.Put((Object)("title"),(Object)(_title));
if ((_description).equals("") == false) { 
_p.Put((Object)("description"),(Object)(_description));};
if ((_manager_text).equals("") == false) { 
_p.Put((Object)("manager_text"),(Object)(_manager_text));};
_p.Put((Object)("default"),(Object)(_def));
_p.Put((Object)("options"),(Object)(_options));
if (_icon!= null && _icon.IsInitialized()) { 
_p.Put((Object)("icon"),(Object)(_icon.getObject()));
 };
if (_extra_par.ContainsKey((Object)("color"))) { 
_p.Put((Object)("color"),(Object)(_extra_par.Get((Object)("color"))));
 };
_insert_param(_p);
return "";
}
    /**
     * Checkboxes (or markers) support low level, basically to multiple choice
     *
     * @param key Long key to identify the entry.
     * @param title What is shown as title (main label).
     * @param description What is shown as description (secondary label).
     * @param options Array of string with options for selection
     * @param def Array of string to be preselected, empty strings are allowed. Unify strings or offer similar patterns in the `values` array.
     * @param enabled Start enabled or disabled.
     * Arguments can be previded like this:
     * - balance (label to checkboxes ratio) `-b 0.5-` (default 0.66) 0.0-1.0
     * - size `-s 20dip-`
     * - color `-c RGBHEXVALUE-`
     * @param icon A little icon on the left of the main label.
     *
     */
public String  _add_choice_multi(String _key,String _title,String _description,String[] _options,String[] _def,boolean _enabled,String _extra,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
anywheresoftware.b4a.objects.collections.Map _extra_par = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
_extra_par = new anywheresoftware.b4a.objects.collections.Map();
_extra_par = _parse_extra(_extra);
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("key"),(Object)(_key));
_p.Put((Object)("type"),(Object)("choiche_multi"));
_p.Put((Object)("size"),(Object)(_extra_par.GetDefault((Object)("size"),(Object)(_default_height))));
_p.Put((Object)("balance"),(Object)(_extra_par.GetDefault((Object)("balance"),(Object)(0.66))));
_p.Put((Object)("enabled"),(Object)(_enabled));
_p.Put((Object)("title"),(Object)(_title));
if ((_description).equals("") == false) { 
_p.Put((Object)("description"),(Object)(_description));};
_p.Put((Object)("default"),(Object)(_def));
_p.Put((Object)("options"),(Object)(_options));
if (_icon!= null && _icon.IsInitialized()) { 
_p.Put((Object)("icon"),(Object)(_icon.getObject()));
 };
if (_extra_par.ContainsKey((Object)("color"))) { 
_p.Put((Object)("color"),(Object)(_extra_par.Get((Object)("color"))));
 };
_insert_param(_p);
return "";
}
/**
 * Sums the height of every entry. A tab adds its header height plus the full height of its
 * content, computed recursively.
 */
public int  _total_height() throws Exception{
anywheresoftware.b4a.objects.collections.Map _o = null;
int _h = 0;
com.sydetro.forma.setting_tab _tc = null;
_o = new anywheresoftware.b4a.objects.collections.Map();
_h = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_dropdown.getSize()-1);
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_o.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_dropdown.Get(_i)));
// For example, a tab with a 25dip header holding two 60dip rows adds 145dip.
_h = (int) (_h+BA.ObjectToNumber(_o.Get((Object)("size"))));
if ((_o.Get((Object)("type"))).equals((Object)("tab"))) { 
_tc = (com.sydetro.forma.setting_tab)(_o.Get((Object)("content")));
_h = (int) (_h+_tc._total_height());
 };
 }
};
return _h;
}
public String  _class_globals() throws Exception{
_dropdown = new anywheresoftware.b4a.objects.collections.List();
// Every entry without a "-s" option gets this 60dip height.
_default_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
return "";
}

@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    // No sub is dispatched by name here. The sender is recorded, and the call always reports that
    // the sub was not found.
    return BA.SubDelegator.SubNotFound;
}
}
