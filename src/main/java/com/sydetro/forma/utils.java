/*
 * Static helpers for product lookup, quantity reading and starting a separate statistics app.
 * `_querystatisticsintent` asks the package manager, through reflection, whether any activity
 * matches the launch intent for that app's main component, and `_startstatisticsintent` starts
 * that component with database and company details as extras. `_trygetproduct` and
 * `_trygetquantity` follow a try-get pattern: they return success as a boolean and write the
 * result into a holder object the caller passes in. Product lookups read the shared database and
 * company code kept on `main_2`.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

public class utils {
	/**
	 * Single static instance created when the class loads.
	 */
	private static utils mostCurrent = new utils();
	public Common __c;
	public dateutils _dateutils;
	public httputils2service _httputils2service;
	public main_2 _main;
	public globalsub _globalsub;
	public amdocumenti _amdocumenti;
	public amclienti _amclienti;
	public amcarico _amcarico;
	public aminventario _aminventario;
	public globalbarcode _globalbarcode;
	public amimpexp _amimpexp;
	public smauto _smauto;
	public amrilinve _amrilinve;
	public amconfig _amconfig;
	public amincassi _amincassi;
	public barcodecam _barcodecam;
	public amarticoli _amarticoli;
	public backup _backup;
	public gestionedb _gestionedb;
	public amarcbase _amarcbase;
	public ambackup _ambackup;
	public amdocumentifg _amdocumentifg;
	public amfirma _amfirma;
	public amlice _amlice;
	public ammappe _ammappe;
	public amstampe _amstampe;
	public barchartactivity _barchartactivity;
	public chartsettingsactivity _chartsettingsactivity;
	public cmartagg _cmartagg;
	public customersummaryactivity _customersummaryactivity;
	public dateutilsold _dateutilsold;
	public imageviewer _imageviewer;
	public listactivity _listactivity;
	public mapsubs _mapsubs;
	public mycolor _mycolor;
	public overrider _overrider;
	public pickinglist _pickinglist;
	public pickinglistcheck _pickinglistcheck;
	public productsummaryactivity _productsummaryactivity;
	public settingsactivity _settingsactivity;
	public signaturecapture _signaturecapture;
	public statmain _statmain;
	public statutils _statutils;
	public tableactivity _tableactivity;
	public types _types;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Numeric out-parameter holder written by `_trygetquantity`.
 */
public static class  _byrefdouble {
public boolean IsInitialized;
public double val;
public void Initialize() {
IsInitialized = true;
val = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record for a parsed EAN-13 code; `Initialize` sets `Type` to 0 and every string to "".
 */
public static class  _ean13 {
public boolean IsInitialized;
public int Type;
public String Code;
public String Value;
public String CheckDigit;
public void Initialize() {
IsInitialized = true;
Type = 0;
Code = "";
Value = "";
CheckDigit = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Product fields filled by `_trygetproduct`; before `Initialize` the strings are null.
 */
public static class  _product{
public boolean IsInitialized;
public String Code;
public String Description;
public String UnitOfMeasure;
public void Initialize() {
IsInitialized = true;
Code = "";
Description = "";
UnitOfMeasure = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Returns true when at least one installed activity answers the same intent that
 * `_startstatisticsintent` launches.
 */
public static boolean  _querystatisticsintent(BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _applist = null;
int _i = 0;
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize(_intent1.ACTION_MAIN,"");
_intent1.SetComponent("com.sydetro.wms/.main");
_intent1.setFlags(33554432);
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Uses the process-level context when one exists, and otherwise the context passed in.
_ref.Target = _ref.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_ref.Target = _ref.RunMethod("getPackageManager");
_lst = new anywheresoftware.b4a.objects.collections.List();
// Calls `queryIntentActivities(Intent, int)` with flags 0; the type names steer reflection to that
// overload.
_lst.setObject((java.util.List)(_ref.RunMethod4("queryIntentActivities",new Object[]{_intent1.getObject(),(Object)(0)},new String[]{"android.content.Intent","java.lang.int"})));
_applist = new anywheresoftware.b4a.objects.collections.List();
_applist.Initialize();
{
final int step11 = 1;
// With an empty result the limit is -1, so the loop body never runs and the method returns false.
final int limit11 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
_ref.Target = _lst.Get(_i);
_ref.Target = _ref.GetField("activityInfo");
// Collects each match's package name; only the count of this list decides the result.
_applist.Add(_ref.GetField("packageName"));
 }
};
if (true) return _applist.getSize()>0;
return false;
}
/**
 * Starts the statistics component with a fixed title and the given path, database file, company,
 * agent and environment as string extras.
 */
public static String  _startstatisticsintent(BA _ba,String _pathdb,String _filedb,String _company,String _agent,String _env) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize(_intent1.ACTION_MAIN,"");
_intent1.SetComponent("com.sydetro.wms"+"/.main");
_intent1.setFlags(33554432);
_intent1.PutExtra("Title",(Object)("Statistiche e grafici"));
_intent1.PutExtra("PathDB",(Object)(_pathdb));
_intent1.PutExtra("FileDB",(Object)(_filedb));
_intent1.PutExtra("Company",(Object)(_company));
_intent1.PutExtra("Agent",(Object)(_agent));
_intent1.PutExtra("Env",(Object)(_env));
// Starts the activity from the process-level context when one exists, as the query above does.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_intent1.getObject()));
return "";
}
/**
 * Looks up a product by code within the current company; on success fills `_product1` and returns
 * true, and otherwise leaves it unchanged and returns false.
 */
public static boolean  _trygetproduct(BA _ba,String _code,utils._product _product1) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
boolean _r = false;
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_r = anywheresoftware.b4a.keywords.Common.True;
// Matches both the company code `main_2._e_azie` and the product code, with both passed as bound
// parameters.
_cr.setObject((android.database.Cursor)(main_2._dbsql.ExecQuery2("SELECT * FROM articoli WHERE codaz = ? AND codart = ?",new String[]{main_2._e_azie,_code})));
if (_cr.getRowCount()>0) { 
// Only the first row is read if more than one matches.
_cr.setPosition((int) (0));
_product1.Code = _cr.GetString("codart");
_product1.Description = _cr.GetString("descrizione");
// Concatenating an empty string makes a null unit the text "null" before upper-casing, so "kg"
// becomes "KG" and a missing unit becomes "NULL".
_product1.UnitOfMeasure = (_cr.GetString("um")+"").toUpperCase();
 }else {
_r = anywheresoftware.b4a.keywords.Common.False;
 };
// The cursor is closed on both the found and not-found paths.
_cr.Close();
if (true) return _r;
return false;
}
/**
 * Derives a quantity from a map of scanned values and returns true only when the result is
 * positive.
 */
public static boolean  _trygetquantity(BA _ba,anywheresoftware.b4a.objects.collections.Map _values,utils._byrefdouble _qta) throws Exception{
// Resets first, so a missing `#VALUE_TYPE` key yields 0 and false.
_qta.val = 0;
if (_values.ContainsKey((Object)("#VALUE_TYPE"))) {
// A type of exactly "WEIGHT" takes its quantity from `#VALUE_CONV`; for example {#VALUE_TYPE:
// WEIGHT, #VALUE_CONV: 2.5} gives 2.5 and true, while WEIGHT without `#VALUE_CONV` leaves 0 and
// returns false.
if ((_values.Get((Object)("#VALUE_TYPE"))).equals((Object)("WEIGHT"))) {
if (_values.ContainsKey((Object)("#VALUE_CONV"))) {
_qta.val = (double)(BA.ObjectToNumber(_values.Get((Object)("#VALUE_CONV"))));
 };
 }else {
// Any type other than "WEIGHT" counts as one unit, so {#VALUE_TYPE: PIECE} gives 1 and true.
_qta.val = 1;
 };
 };
// A zero or negative converted weight makes the method return false, even though `_qta.val` still
// holds that value.
if (true) return _qta.val>0;
return false;
}
}
