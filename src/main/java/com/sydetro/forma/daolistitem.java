/*
 * Runs a named query asynchronously and returns its rows as a list of list items, with both the
 * SQL and the mapping of each row supplied by an outside builder object. Initialize stores the
 * callback and the builder and sets the event name. GetAsync asks the builder for the query and
 * starts it on the shared database connection. When the query finishes, SQL_QueryComplete maps
 * each row through the builder and passes the list to the callback's SQL_Loaded sub. Initialize
 * must run before GetAsync, because GetAsync needs the stored builder and the BA created there.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class daolistitem extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub lookup table shared by every instance; the first instance fills it through loadHtSubs
	 * and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public Object _mcallback = null;
	public Object _mbuilder = null;
	public String _meventname = "";
	public httputils2service _httputils2service = null;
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
	public dateutils _dateutils = null;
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
private void innerInitialize(BA _ba) throws Exception{
// The BA is created only when none exists yet, so calling Initialize again on the same object
// keeps its first BA.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.sydetro.forma.daolistitem");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode class_globals is called by reflection; otherwise it is raised as an event.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", com.sydetro.forma.daolistitem.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * This runs inside innerInitialize, so _initialize must assign the callback, builder and event
 * name after that call or they would be reset here.
 */
public String  _class_globals() throws Exception{
_mcallback = new Object();
_mbuilder = new Object();
_meventname = "";
return "";
}
/**
 * Returns an empty string at once, before any row is read, so callers must wait for SQL_Loaded to
 * get the data.
 */
public String  _getasync(String _name) throws Exception{
com.sydetro.forma.query _q = null;
_q = new com.sydetro.forma.query();
// the builder turns the name into the SQL text and its arguments
_q = (com.sydetro.forma.query)(__c.CallSubNew2(ba,_mbuilder,"GetQuery",(Object)(_name)));
// the result arrives in SQL_QueryComplete
_statmain._db._getsql().ExecQueryAsync(ba,"SQL",_q._getsql(),_q._getargs());
return "";
}
public String  _initialize(BA _ba,Object _callback,Object _builder) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_mbuilder = _builder;
// The fixed name of the sub that SQL_QueryComplete looks for on the callback.
_meventname = "SQL_Loaded";
return "";
}
public String  _sql_querycomplete(boolean _success,anywheresoftware.b4a.sql.SQL.ResultSetWrapper _resultset) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
com.sydetro.forma.listitem _li = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (_success) { 
__c.LogImpl("3114229253","SQL_QueryComplete OK",0);
// NextRow moves the cursor before each GetItem call, so each row produces exactly one item, in the
// order the query returns them.
while (_resultset.NextRow()) {
_li = new com.sydetro.forma.listitem();
// the builder maps the current row to a list item
_li = (com.sydetro.forma.listitem)(__c.CallSubNew2(ba,_mbuilder,"GetItem",(Object)(_resultset)));
_l.Add((Object)(_li));
 }
;
// The cursor is closed only in the success branch, after every row has been copied into the list.
_resultset.Close();
 }else {
__c.LogImpl("3114229261","SQL_QueryComplete NOT OK",0);
 };
// the callback gets the list, empty when the query failed
if (__c.SubExists(ba,_mcallback,_meventname)) { 
// If the callback has no SQL_Loaded sub, the list is dropped without any error.
__c.CallSubNew2(ba,_mcallback,_meventname,(Object)(_l));};
return "";
}
/**
 * Stores the sender and always reports SubNotFound, so this method itself never runs any sub.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
