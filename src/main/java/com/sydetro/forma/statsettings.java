/*
 * Holds the filter settings for a statistics query: company and agent codes, a from/to date range
 * kept as longs, and a selected document class code. _initialize stores the codes, resets dates
 * and class, fills the code-to-description map and empties the display list. _addclasses then
 * builds that list, and _getclassbydescription and _getclassindex translate between the stored
 * code, its description and its list position. All three depend on the map and list built in that
 * order.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

public class statsettings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA wrapper once per instance and loads the sub table once for all instances
     * through the static htSubs. It then runs class_globals, which replaces every field, including
     * the list and map, before _initialize fills them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.sydetro.forma.statsettings");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection. Otherwise it is raised as an event
        // through BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", statsettings.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    // Subs are not dispatched through this delegator.
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    	BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
	/**
	 * Appends rather than replaces, so it relies on _initialize having emptied the list. For
	 * example, {"FE","XX"} gives "(Tutti)", "FATTURE EMESSE", "XX" and leaves _mclass empty.
	 * {"OR"} gives "(Tutti)", "ORDINI RICEVUTI" and sets _mclass to "OR". An empty array leaves
	 * only "(Tutti)".
	 */
	public String  _addclasses(String[] _classes) throws Exception{
String _class = "";
_mclasses.Add((Object)("(Tutti)"));
{
final String[] group2 = _classes;
final int groupLen2 = group2.length
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_class = group2[index2];
// Known class codes are listed by their description
if (_mclassesmap.ContainsKey((Object)(_class))) { 
_mclasses.Add(_mclassesmap.Get((Object)(_class)));}
else {
_mclasses.Add((Object)(_class));};
 }
};
// A single class is preselected; with zero or several, no class is selected.
if (_classes.length==1) { 
_mclass = _classes[(int) (0)];
 }else {
_mclass = "";
 };
return "";
}
public boolean  _canquery() throws Exception{
// A query needs both codes to be non-empty; a null code would throw here.
return _mcompanycode.equals("") == false && _magentcode.equals("") == false;
}
public String  _class_globals() throws Exception{
_mcompanycode = "";
_magentcode = "";
_mfromdate = 0L;
_mtodate = 0L;
_mclasses = new anywheresoftware.b4a.objects.collections.List();
_mclassesmap = new anywheresoftware.b4a.objects.collections.Map();
_mclass = "";
return "";
}
public String  _clear() throws Exception{
// The map is emptied too, and _initialize only refills it when it is not initialized.
anywheresoftware.b4a.keywords.Common.LogImpl("3150536193","C L E A R",0);
_mcompanycode = "";
_magentcode = "";
_mclassesmap.Clear();
_mclasses.Clear();
_mclass = "";
_mfromdate = 0L;
_mtodate = 0L;
return "";
}
public String  _getagentcode() throws Exception{
return _magentcode;
}
public String  _getclass() throws Exception{
return _mclass;
}
/**
 * Scans the map values in order. On a match it stores the key in _mclass and returns it, so
 * "FATTURE EMESSE" yields "FE". With no match it returns the input unchanged and leaves _mclass
 * alone, as for "(Tutti)".
 */
public String  _getclassbydescription(String _description) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_mclassesmap.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((_mclassesmap.GetValueAt(_i)).equals((Object)(_description))) { 
_mclass = BA.ObjectToString(_mclassesmap.GetKeyAt(_i));
return _mclass;
 }
 }
};
return _description;
}
public anywheresoftware.b4a.objects.collections.List  _getclasses() throws Exception{
return _mclasses;
}
/**
 * Turns _mclass into its description, then finds that text in the display list. After
 * _addclasses({"DE","FE"}) with _mclass "FE", the list is "(Tutti)", "DDT EMESSI", "FATTURE
 * EMESSE", so it returns 2. An empty class, an unmapped code or a missing description all fall
 * back to 0, the "(Tutti)" slot.
 */
public int  _getclassindex() throws Exception{
int _i = 0;
String _txt = "";
if (_mclassesmap.ContainsKey((Object)(_mclass))) { 
_txt = BA.ObjectToString(_mclassesmap.Get((Object)(_mclass)));
{
final int step2 = 1;
final int limit2 = (int) (_mclasses.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((_mclasses.Get(_i)).equals((Object)(_txt))) { 
return _i;};
 }
};
 }
return (int) (0);
}
public String  _getcompanycode() throws Exception{
return _mcompanycode;
}
public long  _getfromdate() throws Exception{
return _mfromdate;
}
public long  _gettodate() throws Exception{
return _mtodate;
}
public String  _initialize(BA ba,String _companycode,String _agentcode) throws Exception{
// Must run first, because it resets all fields that the following lines then set.
innerInitialize(ba);
_mcompanycode = _companycode;
_magentcode = _agentcode;
_mfromdate = 0L;
_mtodate = 0L;
_mclass = "";
// These five codes are the only ones that _addclasses and the lookups translate.
if (_mclassesmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mclassesmap.Initialize();
_mclassesmap.Put((Object)("DE"),(Object)("DDT EMESSI"));
_mclassesmap.Put((Object)("FE"),(Object)("FATTURE EMESSE"));
_mclassesmap.Put((Object)("DP"),(Object)("DOCUMENTI PROVVISORI"));
_mclassesmap.Put((Object)("OR"),(Object)("ORDINI RICEVUTI"));
_mclassesmap.Put((Object)("MC"),(Object)("CARICO AUTOMEZZO"));
 };
// Leaves the list empty, ready for _addclasses.
if (_mclasses.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mclasses.Initialize();
 }else {
_mclasses.Clear();
 };
return "";
}
public String  _setclass(String _value) throws Exception{
_mclass = _value;
return "";
}
public String  _setfromdate(long _value) throws Exception{
_mfromdate = _value;
return "";
}
public String  _settodate(long _value) throws Exception{
_mtodate = _value;
return "";
}
public String _mcompanycode = "";
public String _magentcode = "";
/**
 * The date range is 0 after _initialize and _clear, until the setters store values.
 */
public long _mfromdate = 0L;
public long _mtodate = 0L;
/**
 * The display entries built by _addclasses, with "(Tutti)" at position 0.
 */
public List _mclasses = null;
/**
 * Maps class codes such as "DE" to their descriptions.
 */
public Map _mclassesmap = null;
/**
 * Holds a class code, or an empty string when no class is selected.
 */
public String _mclass = "";
/**
 * References to the other modules, left null in this class.
 */
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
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
public anywheresoftware.b4a.keywords.Common __c = null;
}
