/*
 * Builds and starts an Android ACTION_SEND intent with a subject, a body and an optional file
 * attachment. _initialize must run first: through innerInitialize it sets up the BA runtime and
 * resets the globals, then it resolves the external "shared" directory into _shared. _send stores
 * the source path and file name in _globpath and _globfilename and copies a named file into
 * _shared before calling _sendemail. _sendemail builds the attachment URI from _shared and
 * _globfilename, not from its own path argument, so it depends on the state _send leaves behind.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clssendmail extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of the sub table, shared by every instance; the first instance fills it from
     * its class with loadHtSubs, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call for an instance; every call still goes on to
        // reset the globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.clssendmail");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection, otherwise it is raised as the
        // "class_globals" event; either way the fields return to their defaults.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clssendmail.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Absolute path of the shared directory, set by _initialize and empty before it runs; both the
 * copy target and the attachment source.
 */
public String _shared = "";
/**
 * Set by each _send call and read again by _sendemail when it builds the attachment URI.
 */
public String _globpath = "";
public String _globfilename = "";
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
// The RuntimePermissions object has to exist before _initialize calls GetSafeDirDefaultExternal,
// which is why innerInitialize runs first there.
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_shared = "";
_globpath = "";
_globfilename = "";
return "";
}
// Returns a content URI for the file, served by the app's FileProvider
public Object  _createfileprovideruri(String _dirname,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _fp = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _f = null;
_fp = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
// Only a static reference to the FileProvider class, so getUriForFile can be called without an
// instance.
_fp.InitializeStatic("androidx.core.content.FileProvider");
_f = new anywheresoftware.b4j.object.JavaObject();
_f.InitializeNewInstance("java.io.File",new Object[]{(Object)(_dirname),(Object)(_filename)});
// The authority is the package name plus ".provider", so for package com.sydetro.forma it is
// "com.sydetro.forma.provider"; FileProvider only resolves it if a provider with that authority is
// declared.
return _fp.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(__c.Application.getPackageName()+".provider"),(Object)(_f.getObject())});
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_shared = _rp.GetSafeDirDefaultExternal("shared");
__c.LogImpl("392930050","SHARED:"+_shared,0);
return "";
}
public String  _send(String _path,String _text,String _sogg,String _filename,String _emailadd) throws Exception{
String _fpath = "";
// If no file name is given, fpath stays empty, and _sendemail then adds no attachment.
_fpath = "";
_globpath = _path;
_globfilename = _filename;
if ((_filename).equals("") == false) { 
// the attachment is copied to the shared folder exposed by the FileProvider
__c.File.Copy(_globpath,_globfilename,_shared,_globfilename);
// fpath points at the source copy; _sendemail uses it only to log and to test for an attachment.
_fpath = __c.File.Combine(_globpath,_filename);
__c.LogImpl("392995591","ATTACH:"+_fpath,0);
 };
_sendemail(_emailadd,_text,_sogg,_fpath);
return "";
}
public String  _sendemail(String _toadd,String _txt,String _sogg,String _path) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _send = null;
_send = new anywheresoftware.b4a.objects.IntentWrapper();
__c.LogImpl("393061123","Send Att: "+_path,__c.Colors.Red);
// The second argument becomes the intent's data string; here that is the recipient value passed
// in.
_send.Initialize("android.intent.action.SEND",_toadd);
_send.PutExtra("android.intent.extra.SUBJECT",(Object)(_sogg));
_send.PutExtra("android.intent.extra.TEXT",(Object)(_txt));
// The MIME type is set to application/pdf whether or not a file is attached.
_send.SetType("application/pdf");
// grants read permission on the attached URI
_send.setFlags((int) (1));
if ((_path).equals("") == false) { 
// The URI is built from the copy in _shared, so the file must already have been copied there by
// _send.
_send.PutExtra("android.intent.extra.STREAM",_createfileprovideruri(_shared,_globfilename));
 };
__c.StartActivity(ba,(Object)(_send.getObject()));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only the sender is recorded; no sub is dispatched by name, so every call returns SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
