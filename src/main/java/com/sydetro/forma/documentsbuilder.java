/*
 * Builds a database query and a set of table column definitions for listing the documents of one
 * customer and one item, newest first. _initialize stores the SQL text and its two bound
 * arguments, then builds the column list. _getquery wraps the stored SQL and arguments in a new
 * query object on each call, and _gettablecolumns returns the column list held by this instance.
 * callSub lets callers reach both getters by name. _initialize must run first so that ba, the SQL
 * and the arguments are set.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class documentsbuilder extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; the first instance to initialize fills it through
     * loadHtSubs, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public String _msql = "";
    public anywheresoftware.b4a.objects.collections.List _margs = null;
    public anywheresoftware.b4a.objects.collections.List _mtablecolumns = null;
    public b4a.example.dateutils _dateutils = null;
    public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
    public main_2 _main = null;
    public globalsub _globalsub = null;
    public amdocumenti _amdocumenti = null;
    public amclienti _amclienti = null;
    public amcarico _amcarico = null;
    public aminventario _aminventario = null;
    public globalbarcode _globalbarcode = null;
    public amimpexp _amimpexp = null;
    public smauto _smauto = null;
    public amrilinve _amrilinve = null;
    public utils _utils = null;
    public amconfig _amconfig = null;
    public amincassi _amincassi = null;
    public barcodecam _barcodecam = null;
    public amarticoli _amarticoli = null;
    public backup _backup = null;
    public gestionedb _gestionedb = null;
    public amarcbase _amarcbase = null;
    public ambackup _ambackup = null;
    public amdocumentifg _amdocumentifg = null;
    public amfirma _amfirma = null;
    public amlice _amlice = null;
    public ammappe _ammappe = null;
    public amstampe _amstampe = null;
    public barchartactivity _barchartactivity = null;
    public chartsettingsactivity _chartsettingsactivity = null;
    public cmartagg _cmartagg = null;
    public customersummaryactivity _customersummaryactivity = null;
    public dateutilsold _dateutilsold = null;
    public imageviewer _imageviewer = null;
    public listactivity _listactivity = null;
    public mapsubs _mapsubs = null;
    public mycolor _mycolor = null;
    public overrider _overrider = null;
    public pickinglist _pickinglist = null;
    public pickinglistcheck _pickinglistcheck = null;
    public productsummaryactivity _productsummaryactivity = null;
    public settingsactivity _settingsactivity = null;
    public signaturecapture _signaturecapture = null;
    public statmain _statmain = null;
    public statutils _statutils = null;
    public tableactivity _tableactivity = null;
    public types _types = null;
private void innerInitialize(BA _ba) throws Exception {
// ba is created once per instance, so calling _initialize again keeps the existing ba and only
// replaces the SQL, arguments and columns.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.sydetro.forma.documentsbuilder");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// in shell mode the globals sub is invoked reflectively
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", com.sydetro.forma.documentsbuilder.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Resets the SQL to empty and creates the lists uninitialized; the uninitialized column list is
 * what lets _inittablecolumns build the columns on its first call.
 */
public String  _class_globals() throws Exception{
_msql = "";
_margs = new anywheresoftware.b4a.objects.collections.List();
_mtablecolumns = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Each call returns a fresh query built from the current SQL and argument list, so later changes
 * to those fields affect only queries built afterwards.
 */
public query  _getquery() throws Exception{
query _qry = null;
_qry = new query();
_qry._initialize(ba,_msql,_margs);
if (true) return _qry;
return null;
}
public anywheresoftware.b4a.objects.collections.List  _gettablecolumns() throws Exception{
if (true) return _mtablecolumns;
return null;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _codcliente,String _codart) throws Exception{
innerInitialize(_ba);
// The two placeholders are bound by position from _margs, so the argument order must stay customer
// code first and item code second.
_msql = ("SELECT * FROM DocumentsView WHERE codcliente = ? AND codart = ? ORDER BY datadoc DESC");
_margs = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_codcliente,_codart});
_inittablecolumns();
return "";
}
public String  _inittablecolumns() throws Exception{
// columns are built only once
if (_mtablecolumns.IsInitialized()) { 
if (true) return "";};
_mtablecolumns.Initialize();
// The settings applied by index 0 after these Adds target this document column because it is added
// first; reordering the Adds would move the bold template and link onto a different column.
_mtablecolumns.Add((Object)(_statutils._newcolumn(getActivityBA(),"documento","Documento")));
_mtablecolumns.Add((Object)(_statutils._newcolumn3(getActivityBA(),"datadoc","Data","Right","Date")));
_mtablecolumns.Add((Object)(_statutils._newcolumn3(getActivityBA(),"qta","Q.tà","Right","Decimal")));
_mtablecolumns.Add((Object)(_statutils._newcolumn3(getActivityBA(),"prezzo_unitario","Pr.","Right","Currency")));
_mtablecolumns.Add((Object)(_statutils._newcolumn3(getActivityBA(),"imponibile","Tot.","Right","Currency")));
((com.sydetro.forma.columndef)_mtablecolumns.Get((int)(0)))._settemplate("<b>{0}</b>");
((com.sydetro.forma.columndef)_mtablecolumns.Get((int)(0)))._sethyperlink("http://document/show?codaz={codaz}&classe={classe}&documento={documento}");
return "";
}
/**
 * Stores the sender before dispatching so the called sub can read it; a name matching neither
 * getter returns SubNotFound instead of throwing.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETQUERY"))
	return _getquery();
if (BA.fastSubCompare(sub, "GETTABLECOLUMNS"))
	return _gettablecolumns();
return BA.SubDelegator.SubNotFound;
}
}
