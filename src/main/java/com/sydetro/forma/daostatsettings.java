/*
 * Builds statistics settings from one company's document records and keeps a temporary
 * DocumentsView on the shared database connection, filtered by those settings. Initialize drops
 * any existing view. GetStatSettings reads the company's distinct classes and its earliest and
 * latest document dates into a new settings object. RefreshViews drops the view and recreates it
 * with filters for company, agent, class and date range. When the settings report that they cannot
 * be queried, RefreshViews changes nothing and returns false.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class daostatsettings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Sub lookup table shared by every instance; it is filled once by the first instance.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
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
/**
 * Creates the BA only on the first call and then runs class_globals, by reflection in shell mode
 * or as an event otherwise.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.sydetro.forma.daostatsettings");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", com.sydetro.forma.daostatsettings.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
return "";
}
public String  _deleteviews() throws Exception{
// IF EXISTS lets this succeed when no view exists yet, so it can run both at start-up and before
// every rebuild.
_statmain._db._getsql().ExecNonQuery("DROP VIEW IF EXISTS DocumentsView");
return "";
}
/**
 * The agent code is only stored in the result; both queries filter by company alone.
 */
public com.sydetro.forma.statsettings  _getstatsettings(String _companyidentifynum,String _agentidentifynum) throws Exception{
com.sydetro.forma.statsettings _result = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String[] _classparts = null;
int _i = 0;
_result = new com.sydetro.forma.statsettings();
_result._initialize(ba,_companyidentifynum,_agentidentifynum);
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(_statmain._db._getsql().ExecQuery2("SELECT DISTINCT classe FROM testadoc WHERE codaz = ? ORDER BY classe",new String[]{_companyidentifynum}));
// With no rows, AddClasses is not called at all.
if (_cur.getRowCount()>0) { 
_classparts = new String[_cur.getRowCount()];
java.util.Arrays.fill(_classparts,"");
{
final int step36 = 1;
// Copies row i into slot i for i from 0 to rowCount-1, so three classes fill slots 0, 1 and 2 in
// the sorted order of the query.
final int limit36 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;(step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36) ;_i = ((int)(0 + _i + step36))  ) {
_cur.setPosition(_i);
_classparts[_i] = _cur.GetString2((int) (0));
 }
};
_result._addclasses(_classparts);
 };
_cur.Close();
// date range of the company's documents, 0 when there are none
_cur.setObject(_statmain._db._getsql().ExecQuery2("SELECT IFNULL(MIN(datadoc),0) AS mindatadoc, IFNULL(MAX(datadoc),0) AS maxdatadoc FROM testadoc WHERE codaz = ?",new String[]{_companyidentifynum}));
// An aggregate query without GROUP BY returns exactly one row, so position 0 exists even when the
// company has no documents.
_cur.setPosition((int) (0));
_result._setfromdate(_cur.GetLong2((int) (0)));
_result._settodate(_cur.GetLong2((int) (1)));
_cur.Close();
if (true) return _result;
return null;
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_deleteviews();
return "";
}
/**
 * Returns true once the view is rebuilt, and false without touching the existing view when the
 * settings cannot be queried.
 */
public boolean  _refreshviews(com.sydetro.forma.statsettings _settings) throws Exception{
String _query = "";
if (_settings._canquery()) { 
_query = "";
// The old view must be dropped first, because CREATE with IF NOT EXISTS would otherwise keep the
// previous filter.
_deleteviews();
// A WHERE clause is appended directly after the text from StatUtils, so that SELECT must use the
// alias a and must not end with its own WHERE.
_query = "CREATE TEMP VIEW IF NOT EXISTS DocumentsView AS "+_statutils._getsql(getActivityBA(),"DocumentsView");
// view definitions cannot take bound parameters, so text values are quoted here
_query = _query+" WHERE a.codaz = '"+escapeSqlLiteral(_settings._getcompanycode())+"' and a.codagente = '"+escapeSqlLiteral(_settings._getagentcode())+"'";
// "(Tutti)" means no filter on the class
if ((_settings._getclass()).equals("") == false && (_settings._getclass()).equals("(Tutti)") == false) { 
_query = _query+" and a.classe = '"+escapeSqlLiteral(_settings._getclass())+"'";
 };
// Dates are appended as bare numbers and only when above 0, so the 0 returned for an empty company
// leaves that side open; for example, from 0 and to 5000 add only "and a.datadoc <= 5000".
if (_settings._getfromdate()>0) { 
_query = _query+" and a.datadoc >= "+BA.NumberToString(_settings._getfromdate());};
if (_settings._gettodate()>0) { 
_query = _query+" and a.datadoc <= "+BA.NumberToString(_settings._gettodate());};
// Logs the full statement before it is executed.
__c.LogImpl("3114491419",_query,0);
_statmain._db._getsql().ExecNonQuery(_query);
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
// doubles single quotes so the value stays inside its SQL string literal
private static String escapeSqlLiteral(Object value) {
// For example, d'oro becomes d''oro; String.valueOf turns null into the text null instead of
// failing.
return String.valueOf(value).replace("'", "''");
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
