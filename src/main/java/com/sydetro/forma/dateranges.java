/*
 * Builds and queries a list of named date ranges, with each date held as a yyyyMMdd number such as
 * 20240315. _initialize binds the runtime, clears the list and fills it with presets worked out
 * from the current date. _add appends entries, and the lookup methods scan the list from the
 * start, matching an exact from/to pair or reading a position. All methods share the _mranges
 * list, so the positions returned by _getrange match the order of the descriptions from
 * _getranges. _initialize must run first, because the list is created during that call.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dateranges extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Sub lookup table shared by every instance; it is loaded on the first initialisation and reused
 * by later BA objects.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
/**
 * Holds daterange entries in insertion order; these positions are the indices that _getrange
 * returns and _getdaterange reads.
 */
public List _mranges = null;
public dateutils _dateutils = null;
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
 * A BA is created only when none is set yet, so a repeated call keeps the first binding.
 * _class_globals then runs either way and replaces _mranges with a new list.
 */
private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.sydetro.forma.dateranges");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// In shell mode the globals sub is called by reflection; otherwise it is raised as an event.
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", dateranges.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Duplicates are not checked, so if the same pair is added twice, later lookups find only the
 * first entry.
 */
public String  _add(String _description,long _fromdate,long _todate) throws Exception{
daterange _dr = null;
_dr = new daterange();
_dr._initialize(ba,_description,_fromdate,_todate);
_mranges.Add((Object)(_dr));
return "";
}
/**
 * There is no bounds check here; an index outside 0 to size-1 fails inside the List.
 */
public daterange  _getdaterange(int _index) throws Exception{
return (daterange)(_mranges.Get(_index));
}
/**
 * Returns the index of the first entry whose from and to both match exactly, or -1 if none does.
 * After _initialize, (-1, -1) gives 0 and (0, 0) gives 1.
 */
public int  _getrange(long _fromdate,long _todate) throws Exception{
daterange _r = null;
int _n = 0;
int _i = 0;
_r = new daterange();
_n = (int) (-1);
{
final int step2 = 1;
// On an empty list the limit is -1, so the loop body never runs and -1 is returned.
final int limit2 = (int) (_mranges.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_r = (daterange)(_mranges.Get(_i));
if (_r._getfromdate()==_fromdate && _r._gettodate()==_todate) { 
_n = _i;
break;
 };
 }
};
return _n;
}
public String  _class_globals() throws Exception{
_mranges = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Matches the same way as _getrange but returns the description. A miss gives "", which looks the
 * same as a matching entry whose description is empty.
 */
public String  _getrangename(long _fromdate,long _todate) throws Exception{
daterange _r = null;
int _i = 0;
_r = new daterange();
{
final int step2 = 1;
final int limit2 = (int) (_mranges.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_r = (daterange)(_mranges.Get(_i));
if (_r._getfromdate()==_fromdate && _r._gettodate()==_todate) { 
return _r._getdescription();
 };
 }
};
return "";
}
public String[] _getranges() throws Exception{
String[] _res = null;
daterange _r = null;
int _i = 0;
// The array is sized from the list, so element i is the description of entry i.
_res = new String[_mranges.getSize()];
java.util.Arrays.fill(_res,"");
_r = new daterange();
{
final int step3 = 1;
final int limit3 = (int) (_res.length-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
_r = (daterange)(_mranges.Get(_i));
_res[_i] = _r._getdescription();
 }
};
return _res;
}
/**
 * Presets are added in a fixed order, and that order sets their indices, starting with the two
 * marker entries at 0 and 1.
 */
public String  _initialize(BA _ba) throws Exception{
String _today = "";
int _thisyear = 0;
long _ld = 0L;
long _yesterday = 0L;
String _lastdayprevmonth = "";
innerInitialize(_ba);
_mranges.Initialize();
// dates are stored as yyyyMMdd numbers
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_today = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The first four characters of today's string are the year, so "20240315" gives 2024.
_thisyear = (int) (Double.parseDouble(_today.substring((int) (0),(int) (4))));
// The pairs -1/-1 and 0/0 are markers rather than real yyyyMMdd dates.
_add("Personalizzato",(long) (-1),(long) (-1));
_add("Non specificato",(long) (0),(long) (0));
// The start is today moved back 12 months; the end is yesterday, so today is left out.
_ld = (long) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-12),(int) (0)))));
_yesterday = (long) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (0),(int) (-1)))));
_add("Ultimi 12 mesi",_ld,_yesterday);
// The start is one month before today, and it shares the end value of yesterday with the previous
// preset.
_ld = (long) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-1),(int) (0)))));
_add("Ultimo mese",_ld,_yesterday);
// The year is joined with "0101", so 2024 becomes 20240101; this range ends today.
_ld = (long) (Double.parseDouble(BA.NumberToString(_thisyear)+"0101"));
_add("Anno corrente",_ld,(long) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))));
// The previous year runs as whole days, for example 20230101 to 20231231.
_add("Anno precedente",(long) (Double.parseDouble(BA.NumberToString(_thisyear-1)+"0101")),(long) (Double.parseDouble(BA.NumberToString(_thisyear-1)+"1231")));
// Characters 0 to 6 give yyyyMM, so 20240315 yields the range 20240301 to 20240315.
_add("Mese corrente",(long) (Double.parseDouble(_today.substring((int) (0),(int) (6))+"01")),(long) (Double.parseDouble(_today)));
// going back by the day of month lands on the last day of the previous month
_lastdayprevmonth = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (0),(int) (-anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))));
_ld = (long) (Double.parseDouble(_lastdayprevmonth));
// With today 20240315, stepping back 15 days gives 20240229, so the range is 20240201 to 20240229.
_add("Mese precedente",(long) (Double.parseDouble(_lastdayprevmonth.substring((int) (0),(int) (6))+"01")),_ld);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, but every name is reported as not found, so no sub is dispatched through
// this path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
