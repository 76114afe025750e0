/*
 * Turns a free-text address into coordinates through an HTTP JSON geocoding request and hands the
 * result back to a caller object. A caller first runs _initialize or _initialize2, which stores
 * the callback and builds _baseurl with the app id and code. _geocode then starts an httpjob named
 * after the search text, with this object as its target. When the download finishes, _jobdone
 * passes the job to _parser, which pulls the first navigation position out of the response.
 * _jobdone fills a _coordinates record, releases the job and calls GotCoordinates on the stored
 * callback.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class here extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflected sub table is loaded once by the first instance and shared by every
     * later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA; later calls reuse it, so the callback passed to
        // _initialize is the one kept.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.here");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which resets the id, code, URL and callback;
        // _initialize therefore sets the callback and URL only after this call returns.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.sydetro.forma.here.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _appid = "";
    public String _appcode = "";
    /**
     * Holds the most recent job only; each _geocode replaces it, and _jobdone works on the job it
     * is handed, not on this field.
     */
    public anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
    public String _baseurl = "";
    /**
     * Target of the GotCoordinates call made at the end of _jobdone.
     */
    public Object _callbacksub = null;
    public int _counter = 0;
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

public here() {}
    /**
     * Result record passed to GotCoordinates; Address carries the original search text taken from
     * the job name.
     */
    public static class _coordinates{
public boolean IsInitialized;
public String Address;
public boolean Available;
public float Latitude;
public float Longitude;
public boolean Error;
/**
 * These defaults double as the failure values that _jobdone falls back to.
 */
public void Initialize() {
IsInitialized = true;
Address = "";
Available = false;
Latitude = 0f;
Longitude = 0f;
Error = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

public String  _class_globals() throws Exception{
_appid = "YOUR_HERE_APP_ID";
_appcode = "YOUR_HERE_APP_CODE";
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_baseurl = "";
_callbacksub = new Object();
_counter = 0;
return "";
}
/**
 * The job name is the search text, so overlapping requests each return their own address to
 * _jobdone through _jobname.
 */
public String  _geocode(String _searchtext) throws Exception{
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(ba,_searchtext,this);
// download2 adds searchtext as a query parameter on top of the app id and code already in
// _baseurl.
_job._download2(_baseurl,new String[]{"searchtext",_searchtext});
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback) throws Exception{
innerInitialize(_ba);
_callbacksub = _callback;
// The app id and code are baked into the URL here. Changing _appid or _appcode afterwards has no
// effect until the URL is rebuilt. The host comes from the setting "geocoder" when it is set;
// _geocode appends the searchtext parameter.
_baseurl = (_globalsub._manager.GetString("geocoder").equals("") ? "https://geocoder.api.here.com" : _globalsub._manager.GetString("geocoder"))+"/6.2/geocode.json?app_id="+_appid+"&app_code="+_appcode;
return "";
}
/**
 * Takes the app code before the app id; always uses the default host and ignores the geocoder
 * setting read by _initialize.
 */
public String  _initialize2(String _appcodei,String _appidi,Object _callback) throws Exception{
_appid = _appidi;
_appcode = _appcodei;
_callbacksub = _callback;
_baseurl = "https://geocoder.api.here.com/6.2/geocode.json?app_id="+_appid+"&app_code="+_appcode;
return "";
}
/**
 * Three outcomes: a failed job or a parser error sets Error; an empty View gives Available false
 * with zero coordinates; otherwise the first position is reported.
 */
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
com.sydetro.forma.here._coordinates _co = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
_co = new com.sydetro.forma.here._coordinates();
_co.Initialize();
_co.Address = _j._jobname;
if (_j._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3119275527",_j._getstring(),0);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp = _parser(_j);
// A parser error leaves Available and the coordinates at their Initialize defaults, and the block
// below zeroes them again.
if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_mp.Get((Object)("Error"))))) { 
_co.Error = anywheresoftware.b4a.keywords.Common.False;
if (BA.ObjectToBoolean(_mp.Get((Object)("Available")))) { 
_co.Available = anywheresoftware.b4a.keywords.Common.True;
_co.Latitude = (float) (BA.ObjectToNumber(_mp.Get((Object)("Latitude"))));
_co.Longitude = (float) (BA.ObjectToNumber(_mp.Get((Object)("Longitude"))));
anywheresoftware.b4a.keywords.Common.LogImpl("3119275537","FOUND: "+_co.Address+" AT: "+BA.NumberToString(_co.Latitude)+" | "+BA.NumberToString(_co.Longitude),0);
 }else {
_co.Available = anywheresoftware.b4a.keywords.Common.False;
_co.Latitude = (float) (0);
_co.Longitude = (float) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("3119275542",_co.Address+" NOT EXIST",0);
 };
 }else {
_co.Error = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_co.Error = anywheresoftware.b4a.keywords.Common.True;
 };
// Released before the callback runs; _co holds only copied values, so it stays usable afterwards.
_j._release();
// Gives error results the same zero, unavailable shape as a not-found result, so Error is the only
// field that tells them apart.
if (_co.Error) { 
_co.Latitude = (float) (0);
_co.Longitude = (float) (0);
_co.Available = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("3119275557","geocode failed",0);
 };
// The callback receives the record as its single argument.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbacksub,"GotCoordinates",(Object)(_co));
return "";
}
/**
 * Replaces only spaces: "Via Roma 1" becomes "Via+Roma+1", appended as &searchtext=Via+Roma+1;
 * other characters are passed through unchanged.
 */
public String  _mkurl(String _address) throws Exception{
_address = _address.replace(" ","+");
return _baseurl+"&searchtext="+_address;
}
/**
 * Returns a map that always holds Error and Available; Latitude and Longitude are present only
 * when Available is true.
 */
public anywheresoftware.b4a.objects.collections.Map  _parser(anywheresoftware.b4a.samples.httputils2.httpjob _job1) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.collections.JSONParser _jsn = null;
anywheresoftware.b4a.objects.collections.Map _mapresponse = null;
anywheresoftware.b4a.objects.collections.List _lview = null;
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("Error"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_mp.Put((Object)("Available"),(Object)(anywheresoftware.b4a.keywords.Common.False));
try {
_jsn = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsn.Initialize(_job1._getstring());
_mapresponse = new anywheresoftware.b4a.objects.collections.Map();
_mapresponse = _jsn.NextObject();
// One wrapper is pointed at successive nested nodes with setObject instead of allocating a new map
// for each level.
_mapresponse.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapresponse.Get((Object)("Response"))));
_lview = new anywheresoftware.b4a.objects.collections.List();
_lview.setObject((java.util.List)(_mapresponse.Get((Object)("View"))));
// Only an empty View gives a clean not-found result; an empty Result or NavigationPosition list,
// or a missing key, throws and is reported as Error instead.
if (_lview.getSize()>0) { 
// Response.View[0].Result[0].Location.NavigationPosition[0]
_mapresponse.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lview.Get((int) (0))));
_lview.setObject((java.util.List)(_mapresponse.Get((Object)("Result"))));
_mapresponse.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lview.Get((int) (0))));
_mapresponse.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapresponse.Get((Object)("Location"))));
_lview.setObject((java.util.List)(_mapresponse.Get((Object)("NavigationPosition"))));
_mapresponse.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lview.Get((int) (0))));
// Values are stored as parsed, and _jobdone converts them to float.
_mp.Put((Object)("Latitude"),_mapresponse.Get((Object)("Latitude")));
_mp.Put((Object)("Longitude"),_mapresponse.Get((Object)("Longitude")));
_mp.Put((Object)("Available"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
 } 
       catch (Exception e50) {
			// Any failure while parsing, including a missing key or a bad cast, lands here and
			// flips Error to true, leaving Available false.
			ba.setLastException(e50);
_mp.Put((Object)("Error"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
return _mp;
}

/**
 * Stores the sender and returns SubNotFound for every name, so this method handles no sub itself.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
