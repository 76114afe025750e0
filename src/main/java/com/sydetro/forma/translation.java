/*
 * Wraps text translation and several pass-through text helpers in a class that takes part in the
 * app's sub-dispatch runtime. `_initialize` must run first: it binds the instance to a runtime
 * context (`ba`), loads the shared method table once per class and runs `_class_globals`.
 * `_gettranslation` builds an HTTP job that sends the text from Italian to English, and reports
 * back to this same instance, where `_jobdone` logs the outcome and releases the job. `_lang` and
 * `_lang_print` hand their input back unchanged, and `_lang_ui` always answers "NA".
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;

public class translation extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance of this class; it stays null until the first instance
     * initializes and is then reused by the rest.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the runtime context only once per instance, so calling `_initialize` a second time
     * keeps the existing `ba`.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.translation");
            // Only the first instance scans the class for subs; later instances pass the already
            // filled static table into their `BA` constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode `_class_globals` is found and invoked by reflection; otherwise it is
        // raised as an event by name, with the lower-case name matching the loaded sub table.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", translation.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Reset to false both by `_class_globals` and again by `_initialize`; nothing else in this
     * class reads or writes it.
     */
    public boolean _alreadyshow = false;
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
/**
 * Per-instance variable setup, run from `innerInitialize` on every `_initialize` call.
 */
public String  _class_globals() throws Exception{
_alreadyshow = false;
return "";
}
/**
 * Returns an empty string at once; the translation comes back later as a job event, not as this
 * method's result.
 */
public String  _gettranslation(String _text) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapradice = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsonradice = null;
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
String _url = "";
_mapradice = new anywheresoftware.b4a.objects.collections.Map();
_mapradice.Initialize();
_mapradice.Clear();
// Source language "it" and target "en", the same pair that is repeated in the query string below.
_mapradice.Put((Object)("sl"),(Object)("it"));
_mapradice.Put((Object)("tl"),(Object)("en"));
_mapradice.Put((Object)("text"),(Object)(_text));
_jsonradice = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsonradice.Initialize(_mapradice);
// The pretty-printed JSON string, indented by one, is produced here but is not kept.
_jsonradice.ToPrettyString(((int)(1)));
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
// Passing this instance as the target makes the finished job raise `JobDone` here, with
// "translate" as its job name; it relies on `ba` set by `_initialize`.
_j._initialize(ba,"translate",translation.this);
_url = "";
// the result arrives asynchronously in JobDone
_url = "https://google-translate20.p.rapidapi.com/translate?text="+URLEncoder.encode(String.valueOf(_text), "UTF-8")+"&tl=en&sl=it";
_j._poststring(_url,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
// Content type and headers are set on the request after `_poststring` has been called, working on
// the same request object that the job holds.
_j._getrequest().SetContentType("application/x-www-form-urlencoded");
_j._getrequest().SetHeader("x-rapidapi-key","YOUR_RAPIDAPI_KEY");
_j._getrequest().SetHeader("x-rapidapi-host","google-translate20.p.rapidapi.com");
return "";
}
/**
 * Entry point that must precede any other call, because `_gettranslation` hands `ba` to the HTTP
 * job.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Repeats the reset already done by `_class_globals` during `innerInitialize`.
_alreadyshow = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Receives every job started with this instance as its target; a failed job produces no log entry.
 */
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
try {
// Only successful jobs are logged, with their name and success flag.
if (_j._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("359506691","Evento JobName = "+_j._jobname+", Success = "+BA.ObjectToString(_j._success),0);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);anywheresoftware.b4a.keywords.Common.LogImpl("359506695","Exeption job",0);
 };
// Placed after the try block, so the job is released whether or not the logging throws.
_j._release();
return "";
}
/**
 * Returns its argument unchanged; the cursor created here is never queried.
 */
public String  _lang(String _text) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _csql = null;
_csql = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (true) return _text;
return "";
}
public String  _lang_print(String _text) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _csql = null;
_csql = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (true) return _text;
return "";
}
/**
 * Ignores the panel and always returns "NA".
 */
public String  _lang_ui(anywheresoftware.b4a.objects.PanelWrapper _activity) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _csql = null;
_csql = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (true) return "NA";
return "";
}
/**
 * Records the sender and answers `SubNotFound` for every sub name, so this class dispatches no sub
 * by name itself.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
