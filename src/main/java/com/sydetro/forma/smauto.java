/*
 * Runs as an Android foreground service that holds one MQTT connection, receives data files pushed
 * as messages and loads them into the app's SQLite tables. Each arriving message is stamped and
 * appended to the main module's list. _zeigemessages then splits it into a command, a file name
 * and CSV rows, writes the rows to the input folder and, for MOD, calls the *csv_to_*sql scan
 * whose prefix matches. Each scan lists the input folder, may clear the target table for one
 * company or for all of it when the name holds TUTTI, stores the header in the shared _lineatitoli
 * and passes each ';'-split row to an importa* method that maps columns by header name. A failed
 * connect or a dropped connection arms a five-second timer that connects again.
 */
package com.sydetro.forma;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.MqttAsyncClientWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * One static BA context serves the whole process. mostCurrent points at the live instance, and
 * every static import and MQTT method goes through it to reach the main module's database, folder
 * and message list.
 */
public class smauto extends Service {

    /**
     * Set in onCreate and cleared in onDestroy. The static methods dereference it, so they work
     * only while a service instance exists.
     */
    static smauto mostCurrent;
	/**
	 * Created on the first onCreate in the process and kept across later service instances. It
	 * raises events such as service_start and the mqtt_* events on this class's static subs.
	 */
	public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return smauto.class;
    }

    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
		// Only the first creation in a process builds the BA context, runs the main module's
		// process-global setup and indexes this class's subs. Later re-creations reuse all of it.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.sydetro.forma", "com.sydetro.forma.smauto");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // The class is looked up by name from the package at run time. Any failure,
                // including a missing method, is rethrown unchecked and aborts the service's
                // creation.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main_2");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Indexes this class's methods so that raiseEvent and htSubs.get can find subs such as
            // service_start by name.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
		}
        // A fresh ServiceHelper is made for each instance, because StartForeground and
        // StopForeground act on this service object.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.sydetro.forma.smauto", processBA, _service, Common.Density);
		}
        // service_create is raised here only when the starter helper allows it. Otherwise the
        // runnable queued in onStartCommand raises it later.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (smauto) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(Intent intent, int startId) {
		// The older start callback is forwarded with zero flags and a zero start id.
		// onStartCommand only passes these on to the hook.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // When the starter helper does not take the start at once, a runnable is queued that first
        // raises service_create and then the start. A service created early still gets both
        // events, in that order.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (smauto) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    // The wait entry is removed only after both events have run.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY: if Android kills the process, the service is not recreated until
        // something starts it again.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (smauto) Start **");
    	// The start sub is looked up by name; if no such sub exists, nothing is raised. A sub that
    	// declares a parameter receives the start intent wrapped, which is the path _service_start
    	// takes.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        // service_destroy is raised before mostCurrent and processBA.service are cleared, because
        // _service_destroy leaves the foreground through mostCurrent._service.
        super.onDestroy();
        BA.LogInfo("** Service (smauto) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		// Binding is not offered; other components can only start the service.
		return null;
	}
public Common __c = null;
/**
 * Built by _createnotification and used as the foreground notification in _service_start.
 */
public static NotificationWrapper _notification = null;
/**
 * Switched on and off by the screen events. Its tick does nothing but switch it off while the
 * screen is off.
 */
public static Timer _timer1 = null;
public static PhoneEvents _pe = null;
/**
 * True from a screen-off event until the next screen-on event.
 */
public static boolean _screenoff = false;
/**
 * The single client shared by connect, publish, the mqtt_* event subs and service_destroy.
 */
public static MqttAsyncClientWrapper _mqtt = null;
/**
 * One-shot reconnect timer. It is armed after a failed connect or a drop, and its own tick disarms
 * it before reconnecting.
 */
public static Timer _titryrec = null;
/**
 * Reconnect delay in milliseconds: 5 * DateTime.TicksPerSecond = 5000, set by _process_globals.
 */
public static long _recms = 0L;
/**
 * True until the first failed connect after a start or a drop has been logged. Each disconnect
 * sets it again, so the next failure is logged once more.
 */
public static boolean _connectfirsttry = false;
/**
 * Scratch SQL text shared by the import and lookup methods. Each one builds its statement here
 * just before running it, so a nested call overwrites the caller's text.
 */
public static String _strquery = "";
public static preferenceactivity.PreferenceManager _manager = null;
/**
 * True while a client file with TUTTI in its name is imported. It makes _importaclienti skip the
 * lookup of an existing customer.
 */
public static boolean _tutto = false;
/**
 * Company code cut out of the current file name. When it is empty, the clear step applies to every
 * company.
 */
public static String _azie = "";
/**
 * Header line of the CSV being read, with quotes removed. Every importa* method splits it again on
 * ';' to learn which column holds which field, so it must be read before the first data row of the
 * same file.
 */
public static String _lineatitoli = "";
public static boolean _oklineatitoli = false;
/**
 * Set false by the active-article scan and true by the disabled-article scan when a TUTTI file is
 * met.
 */
public static boolean _artdisattivati = false;
/**
 * Name of the file being handled. Both the folder scans and _zeigemessages overwrite it.
 */
public static String _nomefilelocale = "";
/**
 * Reused cursor for _sistemaimg and _sistemalogo, each of which closes it when done.
 */
public static SQL.CursorWrapper _dbcursor = null;
/**
 * Article code whose old price rows were deleted last. It lets _importaprezzario clear an
 * article's prices once per run of consecutive rows.
 */
public static String _lastartinsert = "";
/**
 * Shared cursors for the header and line existence checks. Each check replaces the previous
 * result.
 */
public static SQL.CursorWrapper _dbcurtestadoc = null;
public static SQL.CursorWrapper _dbcurcordoc = null;
/**
 * Sounds when a DEL, MOD or NEW command arrives.
 */
public static Beeper _beepok = null;
public static Beeper _beepno = null;
/**
 * Module references. The code in this file reads only _main, _globalsub and _amconfig, always
 * through mostCurrent.
 */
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
 * Imports every file in the input folder whose name starts with MDSA_AGENTI into agenti. A
 * zero-byte file is deleted, and the method then returns at once without looking at later entries.
 * A MDSA_AGENTI_TUTTI name first clears agents, for one company when the name carries one and for
 * all companies otherwise. The first line becomes the header; each later line is split on ';' and
 * passed to _importaagenti.
 */
public static String  _agenticsv_to_agentisql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
// The list covers every file in the folder, so each matching file is imported, not only the one
// just received.
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_AGENTI")) { 
// Size 0 or less leads to deletion; the Exists check below then sees the file gone and ends the
// scan.
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if (_nomefilelocale.startsWith("MDSA_AGENTI_TUTTI")) { 
_azie = "";
if (_nomefilelocale.length()>17) { 
// The company is the text after the separator that follows TUTTI. For MDSA_AGENTI_TUTTI_01.csv,
// index 18 onward is 01.csv.
_azie = _nomefilelocale.substring((int) (18),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
// The pattern's dot matches any character. For 01.csv the split gives one element, 01. For
// MDSA_AGENTI_TUTTI_.csv the text is .csv, the split gives no element, and the company stays
// empty.
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
// Only that company's agents are removed, so agents of other companies survive a per-company file.
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM agenti WHERE codaz = '"+_azie+"'");
 }else {
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM agenti ");
 };
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
// Only the header line has its double quotes stripped; data fields keep theirs.
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
// Reading stops when ReadLine returns null at end of file. Each line's fields are matched to
// header columns by position.
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importaagenti(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Same folder scan for names starting with MDSA_ARTICOLI_; the trailing underscore keeps
 * MDSA_ARTICOLIDIS files out of this pass. A TUTTI file deletes only rows with attivo 1, and
 * _cancella becomes true so each row is inserted without checking for an existing one. For other
 * files each row is looked up and then updated or inserted.
 */
public static String  _articolicsv_to_articolisql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
boolean _cancella = false;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_ARTICOLI_")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
_cancella = Common.False;
if (_nomefilelocale.startsWith("MDSA_ARTICOLI_TUTTI")) { 
_artdisattivati = Common.False;
_azie = "";
if (_nomefilelocale.length()>20) { 
// MDSA_ARTICOLI_TUTTI_01.csv cut from index 20 gives 01.csv, and after the split company 01.
_azie = _nomefilelocale.substring((int) (20),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
// Disabled articles, attivo 0, are not touched by this delete.
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM articoli WHERE attivo = 1 AND codaz = '"+_azie+"'");
_cancella = Common.True;
 }else {
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM articoli WHERE attivo = 1");
_cancella = Common.True;
 };
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
// The second argument is 1 here and 0 in the disabled-article pass. _cancella tells the row import
// whether the table was just cleared for this file.
_importaarticoli(_rcsv,(int) (1),_cancella);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Counterpart for MDSA_ARTICOLIDIS files. A TUTTI file clears only rows with attivo 0, and its
 * rows take the same _importaarticoli path as active articles.
 */
public static String  _articolidiscsv_to_articolisql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
boolean _cancella = false;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_ARTICOLIDIS")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
_cancella = Common.False;
if (_nomefilelocale.startsWith("MDSA_ARTICOLIDIS_TUTTI")) { 
_artdisattivati = Common.True;
_azie = "";
if (_nomefilelocale.length()>23) { 
// MDSA_ARTICOLIDIS_TUTTI_01.csv cut from index 23 gives 01.csv, so only company 01's disabled
// articles are cleared.
_azie = _nomefilelocale.substring((int) (23),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM articoli WHERE attivo = 0 AND codaz = '"+_azie+"'");
_cancella = Common.True;
 }else {
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM articoli WHERE attivo = 0 ");
_cancella = Common.True;
 };
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importaarticoli(_rcsv,(int) (0),_cancella);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Imports MDSA_AZIENDE files into aziende through _importaaziende. A TUTTI name clears one company
 * when it carries a code and the whole table otherwise.
 */
public static String  _aziendecsv_to_aziendesql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_AZIENDE")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if (_nomefilelocale.startsWith("MDSA_AZIENDE_TUTTI")) { 
_azie = "";
if (_nomefilelocale.length()>18) { 
// The length test is 18 but the cut starts at 19. MDSA_AZIENDE_TUTTI_01.csv gives 01.csv, then 01.
_azie = _nomefilelocale.substring((int) (19),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM aziende WHERE codaz = '"+_azie+"'");
 }else {
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM aziende ");
 };
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importaaziende(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Encodes the bitmap as JPEG at quality 100 into a growable in-memory stream starting at size
 * zero. The stream is closed before its bytes are taken and returned.
 */
public static byte[]  _bitmaptobytes(CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
File.OutputStreamWrapper _os = null;
_os = new File.OutputStreamWrapper();
_os.InitializeToBytesArray((int) (0));
_bitmap.WriteToStream(_os.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_os.Close();
return _os.ToBytesArray();
}
/**
 * Deletes the open items of one customer. The company comes from the AZIENDA column and the
 * customer from CODCLIENTE or CODCLI, taken from the given row by header position.
 */
public static String  _cancellacliparta(String[] _r) throws Exception{
String _codaz = "";
String _codcli = "";
String[] _intest = null;
int _i = 0;
_codaz = "";
_codcli = "";
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
{
final int step3 = 1;
final int limit3 = (int) (_r.length-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
// switchObjectToInt returns the index of the header among the listed names, so a header that
// matches none of them selects no case and is skipped.
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","CODCLIENTE","CODCLI")) {
case 0: {
_codaz = _r[_i];
 break; }
case 1: {
_codcli = _r[_i];
 break; }
case 2: {
_codcli = _r[_i];
 break; }
}
;
 }
};
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM clipartape WHERE codaz = '"+_codaz+"' AND codcliente = '"+_codcli+"'");
return "";
}
/**
 * Clears the price rows of the customer named in one data row, unless that row's CDLIST is LA.
 * _prezziariocsv_to_prezziariosql calls it with the first data row only, so that row alone decides
 * what is cleared.
 */
public static String  _cancellaprezzario(String[] _r) throws Exception{
String _codaz = "";
String _codcli = "";
String _cdlist = "";
String[] _intest = null;
int _i = 0;
_codaz = "";
_codcli = "";
_cdlist = "";
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
// A row with more fields than the header would index past the header, so such a row clears
// nothing.
if (_r.length<=_intest.length) { 
{
final int step3 = 1;
final int limit3 = (int) (_r.length-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","CLIENTE","CODCLI","CDLIST")) {
case 0: {
_codaz = _r[_i];
 break; }
case 1: {
_codcli = _r[_i];
 break; }
case 2: {
_codcli = _r[_i];
 break; }
case 3: {
_cdlist = _r[_i];
 break; }
}
;
 }
};
// With CDLIST LA nothing is deleted, and _importaprezzario's per-article delete is the only
// clearing.
if (_cdlist.equals("LA")==Common.False) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM prezziario WHERE codaz = '"+_codaz+"' AND codcliente = '"+_codcli+"'");
 };
 };
return "";
}
/**
 * Deletes the synonym rows of one article, with company and article taken from the AZIENDA and
 * ARTICOLO columns of the given row.
 */
public static String  _cancellasinonimi(String[] _r) throws Exception{
String _codaz = "";
String _codart = "";
String[] _intest = null;
int _i = 0;
_codaz = "";
_codart = "";
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
{
final int step3 = 1;
final int limit3 = (int) (_r.length-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","ARTICOLO")) {
case 0: {
_codaz = _r[_i];
 break; }
case 1: {
_codart = _r[_i];
 break; }
}
;
 }
};
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM sinarticoli WHERE codaz = '"+_codaz+"' AND codart = '"+_codart+"'");
return "";
}
/**
 * Imports MDSA_CLIENTI files through _importaclienti. A MDSA_CLIENTI_TUTTI name clears the
 * customers of one company, or of all companies, before the rows are read.
 */
public static String  _clienticsv_to_clientisql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
// Reset for every folder entry, including names that do not match, so a previous TUTTI file does
// not carry over into the next one.
_tutto = Common.False;
if (_nomefilelocale.startsWith("MDSA_CLIENTI")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if (_nomefilelocale.startsWith("MDSA_CLIENTI_TUTTI")) { 
_tutto = Common.True;
_azie = "";
if (_nomefilelocale.length()>19) { 
// MDSA_CLIENTI_TUTTI_01.csv cut from index 19 gives 01.csv, so company 01's customers are deleted.
_azie = _nomefilelocale.substring((int) (19),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM clienti WHERE codaz = '"+_azie+"'");
 }else {
_azie = "";
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM clienti ");
 };
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importaclienti(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Imports MDSA_CLIPARTA files into clipartape through _importacliparta.
 * MDSA_CLIPARTA_TUTTI_01.csv, cut from index 20, clears company 01 first; a TUTTI name without a
 * company clears the table.
 */
public static String  _clientipacsv_to_clientipasql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_CLIPARTA")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if (_nomefilelocale.startsWith("MDSA_CLIPARTA_TUTTI")) { 
_azie = "";
if (_nomefilelocale.length()>20) { 
_azie = _nomefilelocale.substring((int) (20),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM clipartape WHERE codaz = '"+_azie+"'");
 }else {
_azie = "";
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM clipartape ");
 };
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importacliparta(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Empties the message list kept in the main module.
 */
public static String  _clrnoti() throws Exception{
mostCurrent._main._messages.Clear();
return "";
}
/**
 * Starts an asynchronous connection; the outcome arrives later through the mqtt_connected event.
 * The client id joins a random number below 999999999 with the current time in ticks, so 42 and
 * 123456 give 42123456, and every attempt uses a new id.
 */
public static String  _connectmqtt() throws Exception{
MqttAsyncClientWrapper.MqttConnectOptionsWrapper _opts = null;
byte[] _bsenz = null;
_mqtt.Initialize(smauto.processBA,"mqtt",mostCurrent._main._serveruri,BA.NumberToString(Common.Rnd((int) (0),(int) (999999999)))+BA.NumberToString(DateTime.getNow()));
_opts = new MqttAsyncClientWrapper.MqttConnectOptionsWrapper();
_opts.Initialize(mostCurrent._main._user,mostCurrent._main._password);
// A clean session keeps no subscriptions on the broker from earlier connections, which is why
// _mqtt_connected subscribes again after every connect.
_opts.setCleanSession(Common.True);
_bsenz = _strtoasciibytes("Just crashed!");
// If the connection breaks without a proper close, the broker publishes this text on topic status
// at QoS 0, not retained.
_opts.SetLastWill("status",_bsenz,(int) (0),Common.False);
// Connect2 returns at once; the timer and retry logic react to the connected and disconnected
// events.
_mqtt.Connect2(_opts.getObject());
return "";
}
/**
 * Builds the foreground notification titled Aggiornamenti with the given text, opening the main_2
 * activity when tapped. It is also stored in _notification.
 */
public static NotificationWrapper  _createnotification(String _text) throws Exception{
_notification = new NotificationWrapper();
_notification.Initialize2((int) (2));
_notification.SetInfoNew(smauto.processBA,BA.ObjectToCharSequence("Aggiornamenti"),BA.ObjectToCharSequence(_text),main_2.getObject());
return _notification;
}
/**
 * For each company whose GDEPO parameter is V, moves stock to the virtual depot VDEPO. Its agents
 * and lots are pointed at VDEPO, a type D row named Deposito agente is written to tbvarie, and
 * each article's giacenza is copied into GIACENZE under VDEPO. Companies with no GDEPO row or
 * another value are left alone.
 */
public static String  _depositovirtuale() throws Exception{
int _i = 0;
int _j = 0;
SQL.CursorWrapper _c = null;
SQL.CursorWrapper _cparam = null;
SQL.CursorWrapper _cazie = null;
String _codaz = "";
String _sqlx = "";
_cparam = new SQL.CursorWrapper();
_c = new SQL.CursorWrapper();
_cazie = new SQL.CursorWrapper();
_c.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM aziende"));
if (_c.getRowCount()!=0) { 
{
final int step6 = 1;
final int limit6 = (int) (_c.getRowCount()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_c.setPosition(_i);
_codaz = _c.GetString("codice");
// Only the first GDEPO row of the company is read.
_cparam.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM param where codpar = 'GDEPO' and codaz ='"+_codaz+"'"));
if (_cparam.getRowCount()>0) { 
_cparam.setPosition((int) (0));
if (_cparam.GetString("valpar").equals("V")) { 
_sqlx = "UPDATE agenti SET coddepo ='VDEPO'  where codaz ='"+_codaz+"'";
mostCurrent._main._dbsql.ExecNonQuery(_sqlx);
_sqlx = "INSERT or REPLACE INTO tbvarie (       codaz,             tiporec,                 codice,               descrizione) VALUES   ('"+_codaz+"','D','VDEPO','Deposito agente')";
mostCurrent._main._dbsql.ExecNonQuery(_sqlx);
_sqlx = "UPDATE lotti SET coddepo ='VDEPO' where codaz ='"+_codaz+"'";
mostCurrent._main._dbsql.ExecNonQuery(_sqlx);
_cazie.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM articoli where codaz = '"+_codaz+"'"));
if (_cazie.getRowCount()>0) { 
{
final int step27 = 1;
final int limit27 = (int) (_cazie.getRowCount()-1);
for (_j = (int) (0); (step27 > 0 && _j <= limit27) || (step27 < 0 && _j >= limit27); _j = ((int)(0 + _j + step27))) {
_cazie.setPosition(_j);
// The stock passes through BA.NumberToString, so a value of 12.0 is written as 12.
_sqlx = "INSERT or REPLACE INTO GIACENZE (        codaz,              codart,     coddepo,\t\tgiacenza) VALUES ('"+_cazie.GetString("codaz")+"','"+_cazie.GetString("codart")+"','VDEPO','"+BA.NumberToString(_cazie.GetDouble("giacenza").doubleValue())+"')";
Common.LogImpl("363635509",_sqlx,(int) (0));
mostCurrent._main._dbsql.ExecNonQuery(_sqlx);
 }
};
 };
 };
 };
 }
};
 };
return "";
}
/**
 * Imports MDSA_GIACENZE_ files into the stock table via _importagiacenze.
 * MDSA_GIACENZE_TUTTI_01.csv, cut from index 20, clears company 01's stock first.
 */
public static String  _giacenzecsv_to_giacenzesql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_GIACENZE_")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if (_nomefilelocale.startsWith("MDSA_GIACENZE_TUTTI")) { 
_azie = "";
if (_nomefilelocale.length()>20) { 
_azie = _nomefilelocale.substring((int) (20),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM giacenze WHERE codaz = '"+_azie+"'");
 }else {
_azie = "";
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM giacenze ");
 };
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importagiacenze(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Maps one CSV row to an agent by header name, accepting two spellings for most fields, such as
 * UTENTE or CodiceUtente. Agent code, name and depot pass through _fixstring; user and company are
 * stored as read. The record is written with INSERT or REPLACE.
 */
public static String  _importaagenti(String[] _r) throws Exception{
String _coduser = "";
String _codaz = "";
String _codage = "";
String _ragsocage = "";
String _coddepo = "";
String[] _intest = null;
int _i = 0;
_coduser = "";
_codaz = "";
_codage = "";
_ragsocage = "";
_coddepo = "";
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
// Rows with more fields than the header are skipped. A shorter row leaves the missing fields
// empty.
if (_r.length<=_intest.length) { 
{
final int step3 = 1;
final int limit3 = (int) (_r.length-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
switch (BA.switchObjectToInt(_intest[_i],"UTENTE","CodiceUtente","AZIENDA","CodiceAzienda","AGENTE","CodAgente","RAGSOCAGENTE","RagSocAgente","DEPOSITO")) {
case 0: 
case 1: {
_coduser = _r[_i];
 break; }
case 2: 
case 3: {
_codaz = _r[_i];
 break; }
case 4: 
case 5: {
_codage = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 6: 
case 7: {
_ragsocage = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 8: {
_coddepo = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
}
;
 }
};
_strquery = "INSERT or REPLACE INTO agenti  (       coduser,              codaz,                codage,              ragsocage , coddepo      )";
_strquery = _strquery+" VALUES   ('"+_coduser+"','"+_codaz+"','"+_codage+"','"+_ragsocage+"','"+_coddepo+"')";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
return "";
}
/**
 * Maps one row into a 20-slot array by header name, then writes it. Prices accept a decimal comma
 * and fall back to 0 when they do not parse: 12,50 becomes 12.5, and abc becomes 0. If the table
 * was just cleared, the row is inserted at once. Otherwise the article is looked up by company and
 * code, then updated if found or inserted if not.
 */
public static String  _importaarticoli(String[] _r,int _tipo,boolean _cancella) throws Exception{
String[] _articoli = null;
int _i = 0;
double _numero = 0;
SQL.CursorWrapper _cart = null;
String[] _intest = null;
_articoli = new String[(int) (20)];
Arrays.fill(_articoli,"");
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
_oklineatitoli = Common.False;
// Defaults for slots 18, 17 and 19 are set before the loop, so the CATALOGO, ATTIVO and
// PEZZI_CONFEZIONE columns, when present, overwrite S, 1 and 1.
_articoli[(int) (18)] = "S";
_articoli[(int) (17)] = "1";
_articoli[(int) (19)] = BA.NumberToString(1);
{
final int step18 = 1;
final int limit18 = (int) (_r.length-1);
for (_i = (int) (0); (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","ARTICOLO","DES_ARTICOLO","UNIT_MISURA","PREZZO1","PREZZO2","PREZZO3","PREZZO4","PREZZO5","PERCIVA","FOTO","ESIVA","GIACENZA","NART","CATEGORIA","FAMIGLIA","RAGGRUPPAMENTO","ATTIVO","CATALOGO","PEZZI_CONFEZIONE")) {
case 0: {
_articoli[(int) (0)] = _r[_i];
 break; }
case 1: {
_articoli[(int) (1)] = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 2: {
_articoli[(int) (2)] = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 3: {
_articoli[(int) (3)] = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 4: {
try {
_numero = (double)(Double.parseDouble(_r[_i].replace(",",".")));
} catch (Exception e) {
processBA.setLastException(e);
_numero = 0;
}
_articoli[(int) (4)] = BA.NumberToString(_numero);
 break; }
case 5: {
try {
_numero = (double)(Double.parseDouble(_r[_i].replace(",",".")));
} catch (Exception e) {
processBA.setLastException(e);
_numero = 0;
}
_articoli[(int) (5)] = BA.NumberToString(_numero);
 break; }
case 6: {
try {
_numero = (double)(Double.parseDouble(_r[_i].replace(",",".")));
} catch (Exception e) {
processBA.setLastException(e);
_numero = 0;
}
_articoli[(int) (6)] = BA.NumberToString(_numero);
 break; }
case 7: {
try {
_numero = (double)(Double.parseDouble(_r[_i].replace(",",".")));
} catch (Exception e) {
processBA.setLastException(e);
_numero = 0;
}
_articoli[(int) (7)] = BA.NumberToString(_numero);
 break; }
case 8: {
try {
_numero = (double)(Double.parseDouble(_r[_i].replace(",",".")));
} catch (Exception e) {
processBA.setLastException(e);
_numero = 0;
}
_articoli[(int) (8)] = BA.NumberToString(_numero);
 break; }
case 9: {
try {
_numero = (double)(Double.parseDouble(_r[_i].replace(",",".")));
} catch (Exception e) {
processBA.setLastException(e);
_numero = 0;
}
// The VAT percentage is stored as text with exactly two decimals and no grouping.
_articoli[(int) (9)] = Common.NumberFormat2(_numero,(int) (1),(int) (2),(int) (2),Common.False);
 break; }
case 10: {
_articoli[(int) (10)] = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 11: {
_articoli[(int) (11)] = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 12: {
// Stock keeps its text form with only the comma swapped, so it is not checked as a number.
_articoli[(int) (12)] = _r[_i].replace(",",".");
 break; }
case 13: {
_articoli[(int) (13)] = _r[_i];
 break; }
case 14: {
_articoli[(int) (14)] = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 15: {
_articoli[(int) (15)] = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 16: {
_articoli[(int) (16)] = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 17: {
// An empty ATTIVO field gets the same default, 1, as a missing column.
if (mostCurrent._globalsub._fixstring(processBA,_r[_i])== null || mostCurrent._globalsub._fixstring(processBA,_r[_i]).equals("")) { 
_articoli[(int) (17)] = "1";
 }else {
_articoli[(int) (17)] = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 };
 break; }
case 18: {
// An empty CATALOGO field likewise falls back to S.
if (mostCurrent._globalsub._fixstring(processBA,_r[_i])== null || mostCurrent._globalsub._fixstring(processBA,_r[_i]).equals("")) { 
_articoli[(int) (18)] = "S";
 }else {
_articoli[(int) (18)] = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 };
 break; }
case 19: {
try {
// Pieces per pack are parsed without turning a comma into a point: 2,5 fails and becomes 1, while
// 2.5 stays 2.5.
_numero = (double)(Double.parseDouble(_r[_i]));
} catch (Exception e) {
processBA.setLastException(e);
_numero = 1;
}
Common.LogImpl("361407329",BA.NumberToString(_numero),(int) (0));
_articoli[(int) (19)] = BA.NumberToString(_numero);
 break; }
}
;
 }
};
if (_cancella) { 
_strquery = "INSERT or REPLACE INTO articoli        (  codaz,       codart,       descrizione,       um,      prezzo1,        prezzo2,     prezzo3,       prezzo4,      prezzo5,      perciva,       imgst,     esiva,         giacenza,         nart      ,categoria    ,famiglia    ,raggruppamento, giacenzaudw,attivo,catalogo,pzconfezione) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
// Slot 12 is bound twice, to giacenza and to giacenzaudw, so both columns receive the imported
// stock.
mostCurrent._main._dbsql.ExecNonQuery2(_strquery,Common.ArrayToList(new Object[]{(Object)(_articoli[(int) (0)]),(Object)(_articoli[(int) (1)]),(Object)(_articoli[(int) (2)]),(Object)(_articoli[(int) (3)]),(Object)(_articoli[(int) (4)]),(Object)(_articoli[(int) (5)]),(Object)(_articoli[(int) (6)]),(Object)(_articoli[(int) (7)]),(Object)(_articoli[(int) (8)]),(Object)(_articoli[(int) (9)]),(Object)(_articoli[(int) (10)]),(Object)(_articoli[(int) (11)]),(Object)(_articoli[(int) (12)]),(Object)(_articoli[(int) (13)]),(Object)(_articoli[(int) (14)]),(Object)(_articoli[(int) (15)]),(Object)(_articoli[(int) (16)]),(Object)(_articoli[(int) (12)]),(Object)(_articoli[(int) (17)]),(Object)(_articoli[(int) (18)]),(Object)(_articoli[(int) (19)])}));
 }else {
_cart = new SQL.CursorWrapper();
_strquery = "SELECT * FROM articoli WHERE codaz = '"+_articoli[(int) (0)]+"'AND codart ='"+_articoli[(int) (1)]+"' ";
_cart.setObject(mostCurrent._main._dbsql.ExecQuery(_strquery));
// No row means the article is new for this company and is inserted. Otherwise every column is
// overwritten with the file's values.
if (_cart.getRowCount()==0) { 
_strquery = "INSERT or REPLACE INTO articoli        (  codaz,       codart,       descrizione,       um,      prezzo1,        prezzo2,     prezzo3,       prezzo4,      prezzo5,      perciva,       imgst,     esiva,         giacenza,         nart      ,categoria    ,famiglia    ,raggruppamento, giacenzaudw,attivo,catalogo,pzconfezione) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
mostCurrent._main._dbsql.ExecNonQuery2(_strquery,Common.ArrayToList(new Object[]{(Object)(_articoli[(int) (0)]),(Object)(_articoli[(int) (1)]),(Object)(_articoli[(int) (2)]),(Object)(_articoli[(int) (3)]),(Object)(_articoli[(int) (4)]),(Object)(_articoli[(int) (5)]),(Object)(_articoli[(int) (6)]),(Object)(_articoli[(int) (7)]),(Object)(_articoli[(int) (8)]),(Object)(_articoli[(int) (9)]),(Object)(_articoli[(int) (10)]),(Object)(_articoli[(int) (11)]),(Object)(_articoli[(int) (12)]),(Object)(_articoli[(int) (13)]),(Object)(_articoli[(int) (14)]),(Object)(_articoli[(int) (15)]),(Object)(_articoli[(int) (16)]),(Object)(_articoli[(int) (12)]),(Object)(_articoli[(int) (17)]),(Object)(_articoli[(int) (18)]),(Object)(_articoli[(int) (19)])}));
 }else {
_strquery = "UPDATE articoli SET codaz = ?, codart  = ?, descrizione = ?, um  = ?, prezzo1 = ?, prezzo2 = ?, prezzo3 = ?, prezzo4  = ?, prezzo5 = ?, perciva  = ?,  imgst  = ?, esiva  = ?, giacenza  = ?, nart = ? , categoria = ? ,famiglia = ? ,raggruppamento  = ?, giacenzaudw  = ?,attivo  = ?  , catalogo = ? , pzconfezione = ? WHERE codaz = '"+_articoli[(int) (0)]+"'AND codart ='"+_articoli[(int) (1)]+"' ";
mostCurrent._main._dbsql.ExecNonQuery2(_strquery,Common.ArrayToList(new Object[]{(Object)(_articoli[(int) (0)]),(Object)(_articoli[(int) (1)]),(Object)(_articoli[(int) (2)]),(Object)(_articoli[(int) (3)]),(Object)(_articoli[(int) (4)]),(Object)(_articoli[(int) (5)]),(Object)(_articoli[(int) (6)]),(Object)(_articoli[(int) (7)]),(Object)(_articoli[(int) (8)]),(Object)(_articoli[(int) (9)]),(Object)(_articoli[(int) (10)]),(Object)(_articoli[(int) (11)]),(Object)(_articoli[(int) (12)]),(Object)(_articoli[(int) (13)]),(Object)(_articoli[(int) (14)]),(Object)(_articoli[(int) (15)]),(Object)(_articoli[(int) (16)]),(Object)(_articoli[(int) (12)]),(Object)(_articoli[(int) (17)]),(Object)(_articoli[(int) (18)]),(Object)(_articoli[(int) (19)])}));
 };
 };
 };
return "";
}
/**
 * Reads the company code, name and two logo file names by header. A company is written only when
 * its code is non-empty.
 */
public static String  _importaaziende(String[] _r) throws Exception{
String _codaz = "";
String _desazi = "";
String _logost = "";
String _logoprintst = "";
String[] _intest = null;
int _i = 0;
_codaz = "";
_desazi = "";
_logost = "";
_logoprintst = "";
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
{
final int step4 = 1;
final int limit4 = (int) (_r.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
switch (BA.switchObjectToInt(_intest[_i],"CODICE","Codice","DENOMINAZIONE","Denominazione","LOGO","LOGOPRINT")) {
case 0: 
case 1: {
_codaz = _r[_i];
 break; }
case 2: 
case 3: {
_desazi = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 4: {
_logost = _r[_i];
 break; }
case 5: {
_logoprintst = _r[_i];
 break; }
}
;
 }
};
if ((_codaz).equals("") == false) { 
// A missing LOGOPRINT falls back to the LOGO name, so the print logo defaults to the screen logo.
if ((_logoprintst).equals("")) { 
_logoprintst = _logost;};
mostCurrent._main._dbsql.ExecNonQuery2("INSERT or REPLACE INTO aziende (codice,descrizione,logost,logoprintst) VALUES (?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_codaz),(Object)(_desazi),(Object)(_logost),(Object)(_logoprintst)}));
// After each company write, the main module's _e_azie and _e_user are blanked.
mostCurrent._main._e_azie = "";
mostCurrent._main._e_user = "";
 };
 };
return "";
}
/**
 * Writes one customer with INSERT or REPLACE and inviato set to 1. Every field except the two
 * numeric ones passes through _fixstring. CATEGORIA fills the settore column, and CODICEALT fills
 * both codicealt and the code used to find a previous record.
 */
public static String  _importaclienti(String[] _r) throws Exception{
String _codaz = "";
String _azie = "";
String _codcliente = "";
String _ragsoc = "";
String _codfiscale = "";
String _partiva = "";
String _indirizzo = "";
String _loc = "";
String _prov = "";
String _esiva = "";
String _codpag = "";
String _listino = "";
String _cap = "";
String _tel = "";
String _fax = "";
String _mail = "";
String _web = "";
String _note = "";
String _attivo = "";
String _settore = "";
String _zona = "";
String _giro = "";
String _saldoco = "";
String _codicealt = "";
String _codiceorig = "";
String _stato = "";
String _cell = "";
String _codagente = "";
String _sconto = "";
String _stampaprezzi = "";
String _desblocco = "";
String _codice_fatturazione = "";
String _pec = "";
String _cod_univoco = "";
String[] _intest = null;
int _i = 0;
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
_oklineatitoli = Common.False;
if (_oklineatitoli==Common.False) { 
{
final int step12 = 1;
final int limit12 = (int) (_r.length-1);
for (_i = (int) (0); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","CODCLIENTE","RAGSOC","CODFISCALE","PARTIVA","INDIRIZZO","LOC","PROV","ESIVA","CODPAG","LISTINO","CAP","TEL","FAX","MAIL","WEB","NOTE","ATTIVO","CATEGORIA","ZONA","GIRO","SALDO_CONTABILE","SALDOCONTABILE","CODICEALT","STATO","CELLULARE","AGENTE","SCONTO","STAMPAPREZZI","DES_BLOCCO","COD_FATTURAZIONE","PEC","COD_UNIVOCO")) {
case 0: {
_codaz = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
_azie = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 1: {
_codcliente = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 2: {
_ragsoc = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 3: {
_codfiscale = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 4: {
_partiva = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 5: {
_indirizzo = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 6: {
_loc = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 7: {
_prov = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 8: {
_esiva = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 9: {
_codpag = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 10: {
_listino = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 11: {
_cap = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 12: {
_tel = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 13: {
_fax = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 14: {
_mail = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 15: {
_web = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 16: {
_note = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 17: {
_attivo = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 18: {
_settore = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 19: {
_zona = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 20: {
_giro = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 21: 
case 22: {
// SALDO_CONTABILE or SALDOCONTABILE only has its comma made a point: 1250,40 becomes 1250.40.
_saldoco = _r[_i].replace(",",".");
 break; }
case 23: {
_codicealt = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
_codiceorig = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 24: {
_stato = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 25: {
_cell = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 26: {
_codagente = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 27: {
_sconto = _r[_i].replace(",",".");
 break; }
case 28: {
_stampaprezzi = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 29: {
_desblocco = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 30: {
_codice_fatturazione = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 31: {
_pec = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 32: {
_cod_univoco = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
}
;
 }
};
 }else {
_codaz = mostCurrent._globalsub._fixstring(processBA,_r[(int) (0)]);
_azie = mostCurrent._globalsub._fixstring(processBA,_r[(int) (0)]);
_codcliente = mostCurrent._globalsub._fixstring(processBA,_r[(int) (1)]);
_ragsoc = mostCurrent._globalsub._fixstring(processBA,_r[(int) (2)]);
_codfiscale = mostCurrent._globalsub._fixstring(processBA,_r[(int) (3)]);
_partiva = mostCurrent._globalsub._fixstring(processBA,_r[(int) (4)]);
_indirizzo = mostCurrent._globalsub._fixstring(processBA,_r[(int) (5)]);
_loc = mostCurrent._globalsub._fixstring(processBA,_r[(int) (6)]);
_prov = mostCurrent._globalsub._fixstring(processBA,_r[(int) (7)]);
_esiva = mostCurrent._globalsub._fixstring(processBA,_r[(int) (8)]);
_codpag = mostCurrent._globalsub._fixstring(processBA,_r[(int) (9)]);
_listino = mostCurrent._globalsub._fixstring(processBA,_r[(int) (10)]);
_cap = mostCurrent._globalsub._fixstring(processBA,_r[(int) (11)]);
_tel = mostCurrent._globalsub._fixstring(processBA,_r[(int) (12)]);
_fax = mostCurrent._globalsub._fixstring(processBA,_r[(int) (13)]);
_mail = mostCurrent._globalsub._fixstring(processBA,_r[(int) (14)]);
_web = mostCurrent._globalsub._fixstring(processBA,_r[(int) (15)]);
_note = mostCurrent._globalsub._fixstring(processBA,_r[(int) (16)]);
_attivo = mostCurrent._globalsub._fixstring(processBA,_r[(int) (17)]);
_settore = mostCurrent._globalsub._fixstring(processBA,_r[(int) (18)]);
_zona = mostCurrent._globalsub._fixstring(processBA,_r[(int) (19)]);
_giro = mostCurrent._globalsub._fixstring(processBA,_r[(int) (20)]);
_saldoco = _r[(int) (21)].replace(",",".");
_codicealt = mostCurrent._globalsub._fixstring(processBA,_r[(int) (22)]);
_codiceorig = mostCurrent._globalsub._fixstring(processBA,_r[(int) (22)]);
_stato = mostCurrent._globalsub._fixstring(processBA,_r[(int) (23)]);
_cell = mostCurrent._globalsub._fixstring(processBA,_r[(int) (24)]);
_codagente = mostCurrent._globalsub._fixstring(processBA,_r[(int) (25)]);
_sconto = _r[(int) (26)].replace(",",".");
_stampaprezzi = mostCurrent._globalsub._fixstring(processBA,_r[(int) (27)]);
_desblocco = mostCurrent._globalsub._fixstring(processBA,_r[(int) (28)]);
_codice_fatturazione = mostCurrent._globalsub._fixstring(processBA,_r[(int) (29)]);
_pec = mostCurrent._globalsub._fixstring(processBA,_r[(int) (30)]);
_cod_univoco = mostCurrent._globalsub._fixstring(processBA,_r[(int) (31)]);
 };
// On a partial import the existing customer code is looked up by code, tax code, VAT, alternative code or name
if (_tutto==Common.False) { 
// The returned code replaces the CODICEALT value in _codiceorig and is the one the next step
// checks.
_codiceorig = _leggicliente(_azie,_codcliente,_partiva,_codfiscale,_codiceorig,_ragsoc);
 };
// The branch runs only when the found code starts with amconfig's _ussetcl prefix. If that prefix
// were N, a found code N001 and a file code C123 would delete N001 and move testadoc rows from
// N001 to C123 before C123 is inserted.
switch (BA.switchObjectToInt((Object)(Common.True),(Object)(_codiceorig.startsWith(mostCurrent._amconfig._ussetcl)))) {
case 0: {
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM clienti WHERE codaz = '"+_azie+"' AND codcliente = '"+_codiceorig+"'");
_strquery = "UPDATE testadoc SET codcliente ='"+_codcliente+"' WHERE codaz = '"+_azie+"' AND codcliente ='"+_codiceorig+"'";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 break; }
}
;
_strquery = "INSERT or REPLACE INTO clienti ( codaz,";
_strquery = _strquery+" codcliente,";
_strquery = _strquery+" ragsoc,";
_strquery = _strquery+" codfiscale,";
_strquery = _strquery+" partiva,";
_strquery = _strquery+" indirizzo,";
_strquery = _strquery+" loc,";
_strquery = _strquery+" prov,";
_strquery = _strquery+" esiva,";
_strquery = _strquery+" codpag,";
_strquery = _strquery+" listino,";
_strquery = _strquery+" cap,";
_strquery = _strquery+" tel,";
_strquery = _strquery+"\tfax,";
_strquery = _strquery+" mail,";
_strquery = _strquery+" web,";
_strquery = _strquery+" note,";
_strquery = _strquery+"\tattivo,";
_strquery = _strquery+"\tsettore,";
_strquery = _strquery+" zona,";
_strquery = _strquery+"\tgiro,";
_strquery = _strquery+" saldoco,";
_strquery = _strquery+" codicealt,";
_strquery = _strquery+" stato,";
_strquery = _strquery+" cellulare,";
_strquery = _strquery+" codagente,";
_strquery = _strquery+" sconto,";
_strquery = _strquery+" stampaprezzi,";
_strquery = _strquery+" desblocco, ";
_strquery = _strquery+" cod_fatturazione, ";
_strquery = _strquery+" pec, ";
_strquery = _strquery+" cod_univoco, ";
_strquery = _strquery+" inviato)";
_strquery = _strquery+" VALUES('"+_codaz;
_strquery = _strquery+"','"+_codcliente;
_strquery = _strquery+"','"+_ragsoc;
_strquery = _strquery+"','"+_codfiscale;
_strquery = _strquery+"','"+_partiva;
_strquery = _strquery+"','"+_indirizzo;
_strquery = _strquery+"','"+_loc;
_strquery = _strquery+"','"+_prov;
_strquery = _strquery+"','"+_esiva;
_strquery = _strquery+"','"+_codpag;
_strquery = _strquery+"','"+_listino;
_strquery = _strquery+"','"+_cap;
_strquery = _strquery+"','"+_tel;
_strquery = _strquery+"','"+_fax;
_strquery = _strquery+"','"+_mail;
_strquery = _strquery+"','"+_web;
_strquery = _strquery+"','"+_note;
_strquery = _strquery+"','"+_attivo;
_strquery = _strquery+"','"+_settore;
_strquery = _strquery+"','"+_zona;
_strquery = _strquery+"','"+_giro;
_strquery = _strquery+"','"+_saldoco;
_strquery = _strquery+"','"+_codicealt;
_strquery = _strquery+"','"+_stato;
_strquery = _strquery+"','"+_cell;
_strquery = _strquery+"','"+_codagente;
_strquery = _strquery+"','"+_sconto;
_strquery = _strquery+"','"+_stampaprezzi;
_strquery = _strquery+"','"+_desblocco;
_strquery = _strquery+"','"+_codice_fatturazione;
_strquery = _strquery+"','"+_pec;
_strquery = _strquery+"','"+_cod_univoco;
// Every imported customer is written with inviato 1.
_strquery = _strquery+"', 1)";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
return "";
}
/**
 * Maps an open-item row and writes it to clipartape. It accepts CODCLIENTE or CODCLI for the
 * customer, ID or CODESCAD for the item id, and TIPO or Tipo for the type. The value has its comma
 * made a point, so 150,75 becomes 150.75; date and D/A flag are stored as read.
 */
public static String  _importacliparta(String[] _r) throws Exception{
String _codaz = "";
String _codcli = "";
String _id = "";
String _tipo = "";
String _dda = "";
String _data = "";
String _doc = "";
String _valore = "";
String _agente = "";
String[] _intest = null;
int _i = 0;
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
{
final int step5 = 1;
final int limit5 = (int) (_r.length-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","CODCLIENTE","CODCLI","ID","CODESCAD","TIPO","Tipo","D/A","DATA","DOC/PARTITA","VALORE","AGENTE")) {
case 0: {
_codaz = _r[_i];
 break; }
case 1: {
_codcli = _r[_i];
 break; }
case 2: {
_codcli = _r[_i];
 break; }
case 3: {
_id = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 4: {
_id = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 5: {
_tipo = _r[_i];
 break; }
case 6: {
_tipo = _r[_i];
 break; }
case 7: {
_dda = _r[_i];
 break; }
case 8: {
_data = _r[_i];
 break; }
case 9: {
_doc = _r[_i];
 break; }
case 10: {
_valore = _r[_i].replace(",",".");
 break; }
case 11: {
_agente = _r[_i];
 break; }
}
;
 }
};
_strquery = "INSERT or REPLACE INTO clipartape (       codaz,              codcliente,               id,                 tiporec,            flagda,                data,                documento,            valore,    codagente)";
_strquery = _strquery+" VALUES      ('"+_codaz+"','"+_codcli+"','"+_id+"','"+_tipo+"','"+_dda+"','"+_data+"','"+_doc+"','"+_valore+"','"+_agente+"')";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
return "";
}
/**
 * The columns of a document row mean different things depending on TIPOREC. On a header row,
 * DATA_NRIGO is the date, CODCLFR_CODART the customer and DDPREV_QTA the delivery date; on a line
 * row, the same columns hold the line number, article and quantity. Both readings are filled from
 * each column, and the branch below uses the one that fits.
 */
public static String  _importadocumenti(String[] _r) throws Exception{
String _prezzo = "";
String[] _intest = null;
int _i = 0;
String _tiporec = "";
String _codaz = "";
String _classe = "";
String _nrigo = "";
String _documento = "";
String _datadoc = "";
String _note = "";
String _codcliente = "";
String _datacons = "";
String _codart = "";
String _qta = "";
_strquery = "";
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
{
final int step10 = 1;
final int limit10 = (int) (_r.length-1);
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10))) {
switch (BA.switchObjectToInt(_intest[_i],"TIPOREC","TIPO_RECORD","AZIENDA","CLASSE","DOCUMENTO","DATA_NRIGO","CODCLFR_CODART","DDPREV_QTA","NOTET_DESAGG","PREZZO")) {
case 0: 
case 1: {
_tiporec = _r[_i];
 break; }
case 2: {
_codaz = _r[_i];
 break; }
case 3: {
_classe = _r[_i];
 break; }
case 4: {
// Single quotes in the document number, notes and price are replaced with spaces.
_documento = _r[_i].replace("'"," ");
 break; }
case 5: {
_nrigo = _r[_i];
_datadoc = _r[_i];
 break; }
case 6: {
_codart = _r[_i];
_codcliente = _r[_i];
 break; }
case 7: {
// The comma swap runs before the copy, so a header's delivery date gets the same change.
_qta = _r[_i].replace(",",".");
_datacons = _qta;
 break; }
case 8: {
_note = _r[_i].replace("'"," ");
 break; }
case 9: {
_prezzo = _r[_i].replace("'"," ");
 break; }
}
;
 }
};
Common.LogImpl("363569951",_codaz,(int) (0));
// "T" rows are document headers, the others are document lines
if ((_tiporec).equals("T")) { 
// A header already present for the same class and document, in any company, is left as it is. New
// headers get datast from _hudata and abmodif 0.
if (Common.Not(_leggidocumento(_classe,_documento))) { 
_strquery = "INSERT or REPLACE INTO testadoc (          codaz,            classe,             documento,           datadoc,              codcliente,          datacons,                note,                                        datast,   abmodif) ";
_strquery = _strquery+"VALUES ('"+_codaz+"','"+_classe+"','"+_documento+"','"+_datadoc+"','"+_codcliente+"','"+_datacons+"','"+_note+"','"+mostCurrent._globalsub._hudata(processBA,_datadoc,(int) (1))+"', '0'   )";
Common.LogImpl("363569957",_strquery,(int) (0));
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
 }else {
// A line is skipped when a cordoc row with the same class, document and line number already
// exists.
if (Common.Not(_leggidettaglio(_classe,_documento,_nrigo))) { 
_strquery = "INSERT or REPLACE INTO cordoc (        codaz,               classe,             documento,             id,                 codart,                 qta,               descrizione,      prezzo) ";
_strquery = _strquery+" VALUES ('"+_codaz+"','"+_classe+"','"+_documento+"','"+_nrigo+"','"+_codart+"','"+_qta+"','"+_note+"','"+_prezzo+"')";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
 };
 };
return "";
}
/**
 * Writes one stock row for a company, article and depot. Article and depot pass through
 * _fixstring, and the quantity only has its comma made a point: 3,5 becomes 3.5.
 */
public static String  _importagiacenze(String[] _r) throws Exception{
String _codaz = "";
String _codart = "";
String _coddepo = "";
String _giacenza = "";
String[] _intest = null;
int _i = 0;
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
{
final int step4 = 1;
final int limit4 = (int) (_r.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","ARTICOLO","DEPOSITO","GIACENZA")) {
case 0: {
_codaz = _r[_i];
 break; }
case 1: {
_codart = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 2: {
_coddepo = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 3: {
_giacenza = _r[_i].replace(",",".");
 break; }
}
;
 }
};
_strquery = "INSERT or REPLACE INTO GIACENZE (        codaz,              codart,     coddepo,\t\tgiacenza)";
_strquery = _strquery+" VALUES ('"+_codaz+"','"+_codart+"','"+_coddepo+"','"+_giacenza+"')";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
return "";
}
/**
 * Writes one lot row. Article, serial, lot and container pass through _fixstring, and the quantity
 * has its comma made a point. The two expiry fields and the depot are stored as read.
 */
public static String  _importalotti(String[] _r) throws Exception{
String _codaz = "";
String _codart = "";
String _matricola = "";
String _lotto = "";
String _contenitore = "";
String _giacenza = "";
String _scadenza = "";
String _scadenzast = "";
String _coddepo = "";
String[] _intest = null;
int _i = 0;
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
{
final int step4 = 1;
final int limit4 = (int) (_r.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","ARTICOLO","MATRICOLA","LOTTO","CONTENITORE","GIACENZA","SCADENZA","SCADENZAST","DEPOSITO")) {
case 0: {
_codaz = _r[_i];
 break; }
case 1: {
_codart = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 2: {
_matricola = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 3: {
_lotto = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 4: {
_contenitore = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 5: {
_giacenza = _r[_i].replace(",",".");
 break; }
case 6: {
_scadenza = _r[_i];
 break; }
case 7: {
_scadenzast = _r[_i];
 break; }
case 8: {
_coddepo = _r[_i];
 break; }
}
;
 }
};
_strquery = "INSERT or REPLACE INTO lotti (        codaz,              codart,               matricola,             lotto,              contenitore,           giacenza,              scadenza,              scadenzast, coddepo)";
_strquery = _strquery+" VALUES ('"+_codaz+"','"+_codart+"','"+_matricola+"','"+_lotto+"','"+_contenitore+"','"+_giacenza+"','"+_scadenza+"','"+_scadenzast+"','"+_coddepo+"')";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
return "";
}
/**
 * Writes a payment term for a company and code; only the description passes through _fixstring.
 */
public static String  _importapagamenti(String[] _r) throws Exception{
String _codaz = "";
String _codpag = "";
String _despag = "";
String[] _intest = null;
int _i = 0;
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
{
final int step4 = 1;
final int limit4 = (int) (_r.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","CODICE","DESCRIZIONE")) {
case 0: {
_codaz = _r[_i];
 break; }
case 1: {
_codpag = _r[_i];
 break; }
case 2: {
_despag = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
}
;
 }
};
_strquery = "INSERT or REPLACE INTO pagamenti (       codaz,              codice,           descrizione)";
_strquery = _strquery+" VALUES   ('"+_codaz+"','"+_codpag+"','"+_despag+"')";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
return "";
}
/**
 * Writes a parameter with a fixed Italian description chosen from its code. A code not in the list
 * is stored with an empty description. GDEPO is read back by _depositovirtuale.
 */
public static String  _importaparam(String[] _r) throws Exception{
String _codaz = "";
String _codpar = "";
String _valpar = "";
String _despar = "";
String[] _intest = null;
int _i = 0;
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
{
final int step4 = 1;
final int limit4 = (int) (_r.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","PARAMETRO","VALORE")) {
case 0: {
_codaz = _r[_i];
 break; }
case 1: {
_codpar = _r[_i];
 break; }
case 2: {
_valpar = _r[_i];
 break; }
}
;
 }
};
// Codes match only exactly as listed, so gdepo in lower case gets no description.
switch (BA.switchObjectToInt(_codpar,"ESER","MAIL","STEAN","STEAN2","CGIAC","RARTD","LOTTI","SSCC","LIVSCO","VUOTI","GPREVO","NDEC","URLH","STORICO","CLAGE","SCCLI","GDEPO","CLIEDIT","GIRITV","PRZERO")) {
case 0: {
_despar = "Anno di esercizio";
 break; }
case 1: {
_despar = "Indirizzo e-mail amministrativo";
 break; }
case 2: {
_despar = "Formato EAN a dimensione fissa";
 break; }
case 3: {
_despar = "Formato EAN a dimensione fissa 2";
 break; }
case 4: {
_despar = "Controllo giacenza di DDT o Fatture";
 break; }
case 5: {
_despar = "Ricerca Articoli per Descrizione";
 break; }
case 6: {
_despar = "Gestione lotti/Taglie";
 break; }
case 7: {
_despar = "Gestione Contenitori/Colori";
 break; }
case 8: {
_despar = "Livelli di sconto percentuali attivi";
 break; }
case 9: {
_despar = "Gestione vuoti a rendere";
 break; }
case 10: {
_despar = "Giorni preavviso data di consegna ordini";
 break; }
case 11: {
_despar = "Numero di decimali su prezzo unitario";
 break; }
case 12: {
_despar = ("Indirizzo web richieste di assistenza");
 break; }
case 13: {
_despar = ("Attiva la Storico Clienti/Articoli");
 break; }
case 14: {
_despar = ("Clienti limitati per Agente");
 break; }
case 15: {
_despar = "Applica lo sconto clienti sul rigo o sul piede";
 break; }
case 16: {
_despar = "Giacenze multi-deposito";
 break; }
case 17: {
_despar = "Abilitazione alla modifica clienti";
 break; }
case 18: {
_despar = "Abilita gestione giro tentata vendita";
 break; }
case 19: {
_despar = "Ripetizione nel prossimo rigo prezzo precedente";
 break; }
}
;
_strquery = "INSERT or REPLACE INTO param (       codaz,              codpar,               despar     ,     valpar )";
_strquery = _strquery+" VALUES ('"+_codaz+"','"+_codpar+"','"+_despar+"','"+_valpar+"')";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
return "";
}
/**
 * Splits one picking-list row into a testadoc header and a pick_cor line, both keyed by
 * PICK_CLASSE and PICK_ID. Each part is inserted only if not already stored, using bound
 * parameters. The quantity has its comma made a point; all other fields are stored as read.
 */
public static String  _importapklist(String[] _r) throws Exception{
String _tiporec = "";
String _user = "";
String _azie = "";
String _numdoc = "";
String _datadoc = "";
String _note_mgr = "";
String _note_agg = "";
String _codclfr = "";
String _nrigo = "";
String _tiporec_pick = "";
String _numdoc_pick = "";
String _nrigo_pick = "";
String _qta = "";
String _data_cons = "";
String _desagg = "";
String _dep = "";
String _ubica = "";
String _lotto = "";
String _contain = "";
String _codice = "";
String[] _intest = null;
int _i = 0;
_strquery = "";
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
{
final int step11 = 1;
final int limit11 = (int) (_r.length-1);
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11))) {
switch (BA.switchObjectToInt(_intest[_i],"UTENTE","AZIENDA","PICK_CLASSE","PICK_ID","DATA","NOTET","NOTEAG","PICK_NRIGO","RIF_CLASSE","RIF_DOCUMENTO","RIF_NRIGO","CODCLI","CODART","QTA","CONSEGNA","DESAGG","DEPOSITO","UBICAZIONE","LOTTO","CONTENITORE")) {
case 0: {
_user = _r[_i];
 break; }
case 1: {
_azie = _r[_i];
 break; }
case 2: {
_tiporec = _r[_i];
 break; }
case 3: {
_numdoc = _r[_i];
 break; }
case 4: {
_datadoc = _r[_i];
 break; }
case 5: {
_note_mgr = _r[_i];
 break; }
case 6: {
_note_agg = _r[_i];
 break; }
case 7: {
_nrigo = _r[_i];
 break; }
case 8: {
_tiporec_pick = _r[_i];
 break; }
case 9: {
_numdoc_pick = _r[_i];
 break; }
case 10: {
_nrigo_pick = _r[_i];
 break; }
case 11: {
_codclfr = _r[_i];
 break; }
case 12: {
_codice = _r[_i];
 break; }
case 13: {
_qta = _r[_i].replace(",",".");
 break; }
case 14: {
_data_cons = _r[_i];
 break; }
case 15: {
_desagg = _r[_i];
 break; }
case 16: {
_dep = _r[_i];
 break; }
case 17: {
_ubica = _r[_i];
 break; }
case 18: {
_lotto = _r[_i];
 break; }
case 19: {
_contain = _r[_i];
 break; }
}
;
 }
};
// The header check runs for every row, so only the first row of a list adds its header and later
// rows fall through to the line check.
if (Common.Not(_leggidocumento(_tiporec,_numdoc))) { 
_strquery = "INSERT or REPLACE INTO testadoc (user ,codaz,classe,documento,datadoc,note,note_agg) ";
_strquery = _strquery+"VALUES (?,?,?,?,?,?,?)";
Common.LogImpl("363438909",_strquery,(int) (0));
mostCurrent._main._dbsql.ExecNonQuery2(_strquery,Common.ArrayToList(new Object[]{_user,_azie,_tiporec,_numdoc,_datadoc,_note_mgr,_note_agg}));
 };
// Lines are matched by class, list id and PICK_NRIGO, so a repeated row number keeps the first
// line stored.
if (Common.Not(_leggidettagliopk(_tiporec,_numdoc,_nrigo))) { 
_strquery = "INSERT or REPLACE INTO pick_cor (codaz\t\t\t\t\t,classe\t\t\t\t\t\t,documento\t\t,n_riga\t\t\t\t\t,ref_classe\t\t\t,ref_doc\t\t\t\t,ref_riga\t\t\t,cliente\t\t\t\t,codart\t\t\t\t,qta_target\t\t\t,data_consegna\t\t\t,descrizione,deposito\t,ubicazione\t\t\t,lotto\t\t\t\t\t,contenitore) ";
_strquery = _strquery+" VALUES \t\t\t\t(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
Common.LogImpl("363438917",_strquery,(int) (0));
mostCurrent._main._dbsql.ExecNonQuery2(_strquery,Common.ArrayToList(new Object[]{_azie,_tiporec,_numdoc,_nrigo,_tiporec_pick,_numdoc_pick,_nrigo_pick,_codclfr,_codice,_qta,_data_cons,_desagg,_dep,_ubica,_lotto,_contain}));
 };
 };
return "";
}
/**
 * Inserts one price row. The price accepts a comma and becomes 0 on bad input, the three discounts
 * only swap comma for point, and DA_DATA and A_DATA pass through _yyyymmddtostring.
 */
public static String  _importaprezzario(String[] _r) throws Exception{
String _codaz = "";
String _codcli = "";
String _codart = "";
String _codpag = "";
String _prezzo = "";
String _sconto1 = "";
String _sconto2 = "";
String _sconto3 = "";
String _data = "";
String _cdlist = "";
String _lotto = "";
String _codagente = "";
String _da_qta = "";
String _a_qta = "";
String _da_data = "";
String _a_data = "";
String _data_qty = "";
double _numero = 0;
String[] _intest = null;
int _i = 0;
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
_oklineatitoli = Common.False;
{
final int step8 = 1;
final int limit8 = (int) (_r.length-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","CLIENTE","CODCLI","ARTICOLO","CODPAG","PREZZO","SCONTO1","SCONTO2","SCONTO3","DATA","CDLIST","LOTTO","AGENTE","DA_QTA","A_QTA","DA_DATA","A_DATA","QTA_PREZZO")) {
case 0: {
_codaz = _r[_i];
 break; }
case 1: {
_codcli = _r[_i];
 break; }
case 2: {
_codcli = _r[_i];
 break; }
case 3: {
_codart = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 4: {
_codpag = _r[_i];
 break; }
case 5: {
try {
_numero = (double)(Double.parseDouble(_r[_i].replace(",",".")));
} catch (Exception e) {
processBA.setLastException(e);
_numero = 0;
}
_prezzo = BA.NumberToString(_numero);
 break; }
case 6: {
_sconto1 = _r[_i].replace(",",".");
 break; }
case 7: {
_sconto2 = _r[_i].replace(",",".");
 break; }
case 8: {
_sconto3 = _r[_i].replace(",",".");
 break; }
case 9: {
_data = _r[_i];
 break; }
case 10: {
_cdlist = _r[_i];
 break; }
case 11: {
_lotto = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 12: {
_codagente = _r[_i];
 break; }
case 13: {
_da_qta = _r[_i];
 break; }
case 14: {
_a_qta = _r[_i];
 break; }
case 15: {
_da_data = mostCurrent._globalsub._yyyymmddtostring(processBA,_r[_i]);
 break; }
case 16: {
_a_data = mostCurrent._globalsub._yyyymmddtostring(processBA,_r[_i]);
 break; }
case 17: {
_data_qty = _r[_i];
 break; }
}
;
 }
};
// Old prices of an article are removed only on its first row of the file
if (_lastartinsert.equals(_codart)==Common.False) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM prezziario WHERE codaz = '"+_codaz+"' and codcliente = '"+_codcli+"' and codart = '"+_codart+"' and  cdlist ='"+_cdlist+"'");
// Rows A, A, B delete A once and insert two rows, then delete B and insert one. Rows for one
// article must be adjacent, or a later run of the same article deletes its earlier rows.
_lastartinsert = _codart;
 };
// A plain INSERT, not INSERT or REPLACE, so several rows for one article can coexist.
_strquery = "INSERT INTO prezziario (      codaz,               codcliente,           codart,                codpag,              prezzo,               sconto1,              sconto2,              sconto3,              data,                 cdlist,               lotto,  \t\tcodagente,\t da_qta,\ta_qta,\tda_data,   a_data,last_qty)";
_strquery = _strquery+" VALUES      ('"+_codaz+"','"+_codcli+"','"+_codart+"','"+_codpag+"','"+_prezzo+"','"+_sconto1+"','"+_sconto2+"','"+_sconto3+"','"+_data+"','"+_cdlist+"','"+_lotto+"','"+_codagente+"','"+_da_qta+"','"+_a_qta+"','"+_da_data+"','"+_a_data+"','"+_data_qty+"')";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
return "";
}
/**
 * Writes one barcode synonym with article, synonym, lot, serial, container and type.
 */
public static String  _importasinonimi(String[] _r) throws Exception{
String _codaz = "";
String _codart = "";
String _sinonimo = "";
String _lotto = "";
String _matricola = "";
String _contenitore = "";
String _qta = "";
String _tipobarcode = "";
String[] _intest = null;
int _i = 0;
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
{
final int step4 = 1;
final int limit4 = (int) (_r.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","ARTICOLO","SINONIMO","LOTTO","MATRICOLA","CONTENITORE","QTA","TIPO_BARCODE")) {
case 0: {
_codaz = _r[_i];
 break; }
case 1: {
_codart = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 2: {
_sinonimo = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 3: {
_lotto = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 4: {
_matricola = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 5: {
_contenitore = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 6: {
// QTA has its point turned into a comma, the reverse of the other imports: 2.5 becomes 2,5.
_qta = _r[_i].replace(".",",");
 break; }
case 7: {
_tipobarcode = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
}
;
 }
};
_strquery = "INSERT or REPLACE INTO sinarticoli (codaz,               codart,               sinonimo,             lotto,                   matricola,          contenitore,           qta,                   tipobarcode)";
_strquery = _strquery+" VALUES ('"+_codaz+"','"+_codart+"','"+_sinonimo+"','"+_lotto+"','"+_matricola+"','"+_contenitore+"','"+_qta+"','"+_tipobarcode+"')";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
return "";
}
/**
 * Writes one VAT code for a company.
 */
public static String  _importatbiva(String[] _r) throws Exception{
String _codaz = "";
String _codice = "";
String _desc_iva = "";
String _esenzione = "";
String _perciva = "";
String[] _intest = null;
int _i = 0;
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
{
final int step4 = 1;
final int limit4 = (int) (_r.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","CODICE","DESCRIZIONE","FLGAESENTE","PERCIVA")) {
case 0: {
_codaz = _r[_i];
 break; }
case 1: {
_codice = _r[_i];
 break; }
case 2: {
_desc_iva = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 3: {
_esenzione = _r[_i];
 break; }
case 4: {
// The percentage also has its point turned into a comma: 22.5 becomes 22,5.
_perciva = _r[_i].replace(".",",");
 break; }
}
;
 }
};
_strquery = "INSERT or REPLACE INTO tbiva (       codaz,              codice,               descrizione      ,     flagesente,           perciva       )";
_strquery = _strquery+" VALUES ('"+_codaz+"','"+_codice+"','"+_desc_iva+"','"+_esenzione+"','"+_perciva+"')";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
return "";
}
/**
 * Writes a generic lookup row keyed by company, record type and code. Header names are accepted in
 * several spellings, such as TIPOREC, Tipo_Rec or TIPO_REC.
 */
public static String  _importatbvarie(String[] _r) throws Exception{
String _codaz = "";
String _tiporec = "";
String _codice = "";
String _descrizione = "";
String[] _intest = null;
int _i = 0;
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
{
final int step4 = 1;
final int limit4 = (int) (_r.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
switch (BA.switchObjectToInt(_intest[_i],"AZIENDA","Azienda","TIPOREC","Tipo_Rec","TIPO_REC","CODICE","Codice","DESCRIZIONE","Descrizione")) {
case 0: 
case 1: {
_codaz = _r[_i];
 break; }
case 2: 
case 3: 
case 4: {
_tiporec = _r[_i];
 break; }
case 5: 
case 6: {
_codice = _r[_i];
 break; }
case 7: 
case 8: {
_descrizione = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
}
;
 }
};
_strquery = "INSERT or REPLACE INTO tbvarie (       codaz,             tiporec,                 codice,               descrizione)";
_strquery = _strquery+" VALUES   ('"+_codaz+"','"+_tiporec+"','"+_codice+"','"+_descrizione+"')";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
return "";
}
/**
 * Writes a user only when the UTENTE or Utente column is non-empty. Only the user code passes
 * through _fixstring; password and admin flag are stored as read.
 */
public static String  _importauser(String[] _r) throws Exception{
String _codice = "";
String _psw = "";
String _flagadmin = "";
String[] _intest = null;
int _i = 0;
_intest = new String[(int) (0)];
Arrays.fill(_intest,"");
_intest = Regex.Split(";",_lineatitoli);
if (_r.length<=_intest.length) { 
{
final int step4 = 1;
final int limit4 = (int) (_r.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
switch (BA.switchObjectToInt(_intest[_i],"UTENTE","Utente","PASSWORD","Password","ADMIN","Admin")) {
case 0: 
case 1: {
_codice = mostCurrent._globalsub._fixstring(processBA,_r[_i]);
 break; }
case 2: 
case 3: {
_psw = _r[_i];
 break; }
case 4: 
case 5: {
_flagadmin = _r[_i];
 break; }
}
;
 }
};
if ((_codice).equals("") == false) { 
_strquery = "INSERT or REPLACE INTO user    (       codice,                psw,                flagadmin)";
_strquery = _strquery+" VALUES   ('"+_codice+"','"+_psw+"','"+_flagadmin+"')";
mostCurrent._main._dbsql.ExecNonQuery(_strquery);
 };
 };
return "";
}
/**
 * Imports MDSA_IVA files. Unlike most scans, it clears the VAT table for every file and not only
 * for TUTTI names.
 */
public static String  _ivacsv_to_ivasql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_IVA")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
_azie = "";
if (_nomefilelocale.length()>9) { 
// MDSA_IVA_01.csv cut from index 9 gives 01.csv, so only company 01's VAT codes are cleared.
_azie = _nomefilelocale.substring((int) (9),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM tbiva WHERE codaz = '"+_azie+"'");
 }else {
_azie = "";
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM tbiva ");
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importatbiva(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Finds the code under which this customer is already stored for the company. It tries the code
 * itself, then the tax code, the VAT number, the alternative code and the name, and returns the
 * codcliente of the first match. For example, if code C9 is absent but the tax code matches a row
 * stored as C1, it returns C1.
 */
public static String  _leggicliente(String _azie,String _codcliente,String _partiva,String _codfiscale,String _codicealt,String _ragsoc) throws Exception{
SQL.CursorWrapper _orig = null;
_orig = new SQL.CursorWrapper();
_strquery = "SELECT * FROM clienti WHERE codaz = '"+_azie+"' AND codcliente ='"+_codcliente+"'";
_orig.setObject(mostCurrent._main._dbsql.ExecQuery(_strquery));
if (_orig.getRowCount()>0) { 
return _codcliente;
 }else {
// Each fallback runs only when its value is non-empty; with no match at all, an empty string is
// returned.
if (_codfiscale.length()>0) { 
_strquery = "SELECT * FROM clienti WHERE codaz = '"+_azie+"' AND codfiscale ='"+_codfiscale+"'";
_orig.setObject(mostCurrent._main._dbsql.ExecQuery(_strquery));
if (_orig.getRowCount()>0) { 
_orig.setPosition((int) (0));
return _orig.GetString("codcliente");
 };
 };
if (_partiva.length()>0) { 
_strquery = "SELECT * FROM clienti WHERE codaz = '"+_azie+"' AND partiva ='"+_partiva+"'";
_orig.setObject(mostCurrent._main._dbsql.ExecQuery(_strquery));
if (_orig.getRowCount()>0) { 
_orig.setPosition((int) (0));
return _orig.GetString("codcliente");
 };
 };
if (_codicealt.length()>0) { 
_strquery = "SELECT * FROM clienti WHERE codaz = '"+_azie+"' AND codicealt ='"+_codicealt+"'";
_orig.setObject(mostCurrent._main._dbsql.ExecQuery(_strquery));
if (_orig.getRowCount()>0) { 
_orig.setPosition((int) (0));
return _orig.GetString("codcliente");
 };
 };
if (_ragsoc.length()>0) { 
_strquery = "SELECT * FROM clienti WHERE codaz = '"+_azie+"' AND ragsoc ='"+_ragsoc+"'";
_orig.setObject(mostCurrent._main._dbsql.ExecQuery(_strquery));
if (_orig.getRowCount()>0) { 
_orig.setPosition((int) (0));
return _orig.GetString("codcliente");
 };
 };
return "";
 }
}
/**
 * Reports whether a cordoc row exists for the class, document and line id, leaving the shared
 * cursor on the first match.
 */
public static boolean  _leggidettaglio(String _classe,String _documento,String _id) throws Exception{
boolean _esiste = false;
_esiste = Common.False;
_strquery = "SELECT * FROM cordoc WHERE classe ='"+_classe+"' AND documento = '"+_documento+"' AND id = '"+_id+"'";
_dbcurcordoc.setObject(mostCurrent._main._dbsql.ExecQuery(_strquery));
if (_dbcurcordoc.getRowCount()!=0) { 
_dbcurcordoc.setPosition((int) (0));
_esiste = Common.True;
 };
return _esiste;
}
/**
 * Same check for pick_cor, with bound parameters and the same shared cursor as the cordoc check.
 */
public static boolean  _leggidettagliopk(String _classe,String _documento,String _id) throws Exception{
boolean _esiste = false;
_esiste = Common.False;
_strquery = "SELECT * FROM pick_cor WHERE classe = ? AND documento = ? AND n_riga = ?";
_dbcurcordoc.setObject(mostCurrent._main._dbsql.ExecQuery2(_strquery,new String[]{_classe,_documento,_id}));
if (_dbcurcordoc.getRowCount()!=0) { 
_dbcurcordoc.setPosition((int) (0));
_esiste = Common.True;
 };
return _esiste;
}
/**
 * Reports whether a testadoc header exists for the class and document. The company is not part of
 * the match.
 */
public static boolean  _leggidocumento(String _classe,String _documento) throws Exception{
boolean _esiste = false;
_esiste = Common.False;
_strquery = "SELECT * FROM testadoc WHERE classe = ? AND documento = ?";
_dbcurtestadoc.setObject(mostCurrent._main._dbsql.ExecQuery2(_strquery,new String[]{_classe,_documento}));
if (_dbcurtestadoc.getRowCount()!=0) { 
_dbcurtestadoc.setPosition((int) (0));
_esiste = Common.True;
 };
return _esiste;
}
/**
 * Imports MDSA_LOTTI_ files through _importalotti. MDSA_LOTTI_TUTTI_01.csv, cut from index 17,
 * clears company 01's lots first.
 */
public static String  _lotticsv_to_lottisql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_LOTTI_")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if (_nomefilelocale.startsWith("MDSA_LOTTI_TUTTI")) { 
_azie = "";
if (_nomefilelocale.length()>17) { 
_azie = _nomefilelocale.substring((int) (17),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM lotti WHERE codaz = '"+_azie+"'");
 }else {
_azie = "";
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM lotti ");
 };
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importalotti(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Handles the connect result. On failure it shows a toast and arms the reconnect timer, logging
 * the exception only on the first failure after a start or a drop. On success it subscribes to the
 * configured topic at QoS 0.
 */
public static String  _mqtt_connected(boolean _success) throws Exception{
if (_success!=Common.True) { 
if (_connectfirsttry) { 
_connectfirsttry = Common.False;
Common.LogImpl("360162053",BA.ObjectToString(Common.LastException(processBA)),(int) (0));
 };
Common.ToastMessageShow(BA.ObjectToCharSequence("Collegamento non effettuato"),Common.True);
_titryrec.setEnabled(Common.True);
return "";
 };
// The success toast shows only once, guarded by the main module's flag, so reconnects stay silent.
if (mostCurrent._main._alreadyshowconnected==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Collegamento effettuato"),Common.False);
 };
_mqtt.Subscribe(mostCurrent._main._topic,(int) (0));
mostCurrent._main._alreadyshowconnected = Common.True;
return "";
}
/**
 * Marks the next failure for logging and arms the reconnect timer, which fires after _recms, 5000
 * ms.
 */
public static String  _mqtt_disconnected() throws Exception{
_connectfirsttry = Common.True;
_titryrec.setEnabled(Common.True);
return "";
}
/**
 * Decodes the payload as UTF-8, puts date, time and topic on lines in front of it, and appends the
 * result to the main module's list before processing.
 */
public static String  _mqtt_messagearrived(String _topic,byte[] _payload) throws Exception{
String _message = "";
String _msg = "";
_message = Common.BytesToString(_payload,(int) (0),_payload.length,"UTF-8");
_msg = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow())+"\n"+_topic+"\n"+_message;
mostCurrent._main._messages.Add((Object)(_msg));
_zeigemessages();
// _zeigemessages sets the unread count to 0 and this increment runs afterwards, so the count is 1
// after each message.
mostCurrent._main._unreadmess = (int) (mostCurrent._main._unreadmess+1);
return "";
}
/**
 * Imports MDSA_DOC files through _importadocumenti. A TUTTI file such as MDSA_DOC_TUTTI_01.csv,
 * cut from index 15, clears both headers and lines of company 01, so the existence checks then
 * find nothing and every row is inserted.
 */
public static String  _ordinicsv_to_ordinisql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_strquery = "";
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_DOC")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if (_nomefilelocale.startsWith("MDSA_DOC_TUTTI")) { 
_azie = "";
if (_nomefilelocale.length()>14) { 
_azie = _nomefilelocale.substring((int) (15));
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM testadoc WHERE codaz = '"+_azie+"'");
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM cordoc WHERE codaz = '"+_azie+"'");
 }else {
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM testadoc");
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM cordoc");
 };
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importadocumenti(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Imports MDSA_PAGAMENTI files, clearing payment terms for every file. MDSA_PAGAMENTI_01.csv, cut
 * from index 15, clears company 01 only.
 */
public static String  _pagamenticsv_to_pagamentisql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_PAGAMENTI")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
_azie = "";
if (_nomefilelocale.length()>15) { 
_azie = _nomefilelocale.substring((int) (15),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM pagamenti WHERE codaz = '"+_azie+"'");
 }else {
_azie = "";
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM pagamenti ");
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importapagamenti(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Imports MDSA_PARAM files. MDSA_PARAM_TUTTI_01.csv, cut from index 17, clears company 01's
 * parameters first.
 */
public static String  _paramcsv_to_paramsql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_PARAM")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if (_nomefilelocale.startsWith("MDSA_PARAM_TUTTI")) { 
_azie = "";
if (_nomefilelocale.length()>16) { 
_azie = _nomefilelocale.substring((int) (17),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM param WHERE codaz = '"+_azie+"'");
 }else {
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM param ");
 };
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importaparam(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Screen-off event: stops the periodic timer and records the screen as off.
 */
public static String  _pe_screenoff(IntentWrapper _data) throws Exception{
_timer1.setEnabled(Common.False);
_screenoff = Common.True;
return "";
}
/**
 * Screen-on event: restarts the timer and clears the flag.
 */
public static String  _pe_screenon(IntentWrapper _data) throws Exception{
_timer1.setEnabled(Common.True);
_screenoff = Common.False;
return "";
}
/**
 * Imports MDSA_PICKLIST files without clearing anything first; rows already stored are kept by the
 * checks in _importapklist. With mode MOD, a toast warns that lists may have changed.
 */
public static String  _pklistcsv_to_pklistsql(String _mode) throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_strquery = "";
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_PICKLIST")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if ((_mode).equals("MOD")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Alcune Pickinglist potrebbero essere state aggiunte/modificate"),Common.False);
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importapklist(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Imports MDSA_PREZZARIO files. The first open is a probe: if it throws, a toast reports the file
 * as too large and the method returns. Otherwise the reader is closed and opened again from the
 * start. A TUTTI name such as MDSA_PREZZARIO_TUTTI_01.csv, cut from index 21, clears company 01's
 * whole price list.
 */
public static String  _prezziariocsv_to_prezziariosql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_PREZZARIO")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if (_nomefilelocale.startsWith("MDSA_PREZZARIO_TUTTI")) { 
_azie = "";
if (_nomefilelocale.length()>21) { 
_azie = _nomefilelocale.substring((int) (21),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM prezziario WHERE codaz = '"+_azie+"'");
 }else {
_azie = "";
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM prezziario ");
 };
 };
_reader = new File.TextReaderWrapper();
try {
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("File Prezzario troppo grande"),Common.True);
return "";
 };
_reader.Close();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
// The first data row decides which price list is cleared before the import
if (_line!= null) { 
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_cancellaprezzario(_rcsv);
 };
// Reset per file, so the first article of each file has its old prices deleted even if it matches
// the last article of the previous file.
_lastartinsert = "";
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importaprezzario(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Gives every static field its start value, creating new timers, client, cursors and beepers.
 * _recms becomes 5 * 1000 = 5000 ms.
 */
public static String  _process_globals() throws Exception{
_notification = new NotificationWrapper();
_timer1 = new Timer();
_pe = new PhoneEvents();
_screenoff = false;
_mqtt = new MqttAsyncClientWrapper();
_titryrec = new Timer();
_recms = (long) (5*DateTime.TicksPerSecond);
_connectfirsttry = false;
_strquery = "";
_manager = new preferenceactivity.PreferenceManager();
_tutto = false;
_azie = "";
_lineatitoli = "";
_oklineatitoli = false;
_artdisattivati = false;
_nomefilelocale = "";
_dbcursor = new SQL.CursorWrapper();
_lastartinsert = "";
_dbcursor = new SQL.CursorWrapper();
_dbcurtestadoc = new SQL.CursorWrapper();
_dbcurcordoc = new SQL.CursorWrapper();
_beepok = new Beeper();
_beepno = new Beeper();
return "";
}
/**
 * Sends the current time as text to topic input/ at QoS 0, not retained, when the client is
 * connected; otherwise it shows a toast.
 */
public static String  _publish() throws Exception{
String _s09 = "";
_s09 = DateTime.Time(DateTime.getNow());
if (_mqtt.getConnected()) { 
_mqtt.Publish2("input/",_strtoasciibytes(_s09),(int) (0),Common.False);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Not Connected!"),Common.False);
 };
return "";
}
/**
 * Scales a bitmap so its pixel memory fits within _maxbytes, keeping the aspect ratio. Both sides
 * are multiplied by the square root of maxbytes over the current size. A 1200 x 1600 bitmap at 4
 * bytes per pixel uses 7,680,000 bytes; against 307,200 the ratio is sqrt(0.04) = 0.2, giving 240
 * x 320, which is exactly 307,200 bytes.
 */
public static CanvasWrapper.BitmapWrapper  _resizebitmapmaxbyte(CanvasWrapper.BitmapWrapper _original,long _maxbytes) throws Exception{
JavaObject _bmp = null;
JavaObject _jo = null;
long _actualmemurate = 0L;
float _ratio = 0f;
_bmp = new JavaObject();
_bmp.setObject((Object)(_original.getObject()));
_jo = new JavaObject();
_jo.InitializeStatic("android.os.Build.VERSION");
// The bitmap's memory size is read with the method available on the running API level
if ((double)(BA.ObjectToNumber(_jo.GetField("SDK_INT")))>=19) { 
_actualmemurate = BA.ObjectToLongNumber(_bmp.RunMethod("getAllocationByteCount",(Object[])(Common.Null)));
 }else if((double)(BA.ObjectToNumber(_jo.GetField("SDK_INT")))>=12) {
_actualmemurate = BA.ObjectToLongNumber(_bmp.RunMethod("getByteCount",(Object[])(Common.Null)));
 }else {
_actualmemurate = (long) (BA.ObjectToNumber(_bmp.RunMethod("getRowBytes",(Object[])(Common.Null)))*_original.getHeight());
 };
_ratio = (float) (Common.Sqrt(_maxbytes/(double)_actualmemurate));
// A ratio of 1 or more means the bitmap already fits and is returned unchanged.
if (_ratio<1) { 
return _original.Resize((int) (_original.getWidth()*_ratio),(int) (_ratio*_original.getHeight()),Common.True);
 };
return _original;
}
/**
 * Nothing runs at create; connection setup happens in _service_start.
 */
public static String  _service_create() throws Exception{
return "";
}
/**
 * Leaves the foreground and stops both timers so no reconnect fires after destruction. The client
 * is closed only if it is connected.
 */
public static String  _service_destroy() throws Exception{
mostCurrent._service.StopForeground((int) (1));
_timer1.setEnabled(Common.False);
_titryrec.setEnabled(Common.False);
if (_mqtt.getConnected()) { 
_mqtt.Close();};
return "";
}
/**
 * Runs on each start. It enters the foreground with a placeholder notification, initialises the
 * reconnect timer with event tiTryRec and the _recms interval, keeps it off, marks the first try
 * and connects.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StartForeground((int) (1),(Notification)(_createnotification("...").getObject()));
_titryrec.Initialize(processBA,"tiTryRec",_recms);
_titryrec.setEnabled(Common.False);
_connectfirsttry = Common.True;
_connectmqtt();
return "";
}
/**
 * Posts a notification with no sound, vibration or light under id 1, the id given to the
 * foreground notification, so each new one takes its place.
 */
public static String  _shownotification(String _tit,String _msg) throws Exception{
NotificationWrapper _n = null;
_n = new NotificationWrapper();
_n.Initialize2((int) (2));
_n.setSound(Common.False);
_n.setIcon("icon");
_n.setVibrate(Common.False);
_n.setLight(Common.False);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(_tit),BA.ObjectToCharSequence(_msg),"");
_n.Notify((int) (1));
return "";
}
/**
 * Imports MDSA_SINONIMI files through _importasinonimi. MDSA_SINONIMI_TUTTI_01.csv, cut from index
 * 20, clears company 01's synonyms first.
 */
public static String  _sinonimicsv_to_sinonimisql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_SINONIMI")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if (_nomefilelocale.startsWith("MDSA_SINONIMI_TUTTI")) { 
_azie = "";
if (_nomefilelocale.length()>20) { 
_azie = _nomefilelocale.substring((int) (20),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM sinarticoli WHERE codaz = '"+_azie+"'");
 }else {
_azie = "";
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM sinarticoli ");
 };
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importasinonimi(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Moves article images from files into the database. For each article whose imgst names an
 * existing file in the input folder, a loadable image is resized, rewritten over the same file as
 * JPEG quality 75 and read back as bytes. An image that fails to load is replaced by the bundled
 * noimg.png. The bytes go to img, and imgst is blanked so the article is not handled again.
 */
public static String  _sistemaimg() throws Exception{
String _codaz = "";
byte[] _bb = null;
String _imgst = "";
String _codart = "";
String _pt = "";
boolean _errore = false;
int _i = 0;
CanvasWrapper.BitmapWrapper _b = null;
File.OutputStreamWrapper _os = null;
_dbcursor.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT codaz, codart, imgst FROM articoli where imgst <> ''"));
{
final int step16 = 1;
final int limit16 = (int) (_dbcursor.getRowCount()-1);
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16))) {
_dbcursor.setPosition(_i);
_imgst = _dbcursor.GetString("imgst");
_codaz = _dbcursor.GetString("codaz");
_codart = _dbcursor.GetString("codart");
if (_imgst.length()>0) { 
if (File.Exists(mostCurrent._main._pthin,_imgst)) { 
_pt = mostCurrent._main._pthin;
// A file that cannot be loaded as a bitmap keeps the placeholder image
try {
Common.LoadBitmap(mostCurrent._main._pthin,_imgst);
_errore = Common.False;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_errore = Common.True;
 };
_bb = mostCurrent._globalsub._imgtobuffer(processBA,File.getDirAssets(),"noimg.png");
if (Common.Not(_errore)) { 
// The limit 300 * 1024 = 307,200 bytes applies to decoded pixel memory, not to the file size.
_b = _resizebitmapmaxbyte(Common.LoadBitmap(mostCurrent._main._pthin,_imgst),(long) (300*1024));
_os = File.OpenOutput(_pt,_imgst,Common.False);
_b.WriteToStream(_os.getObject(),(int) (75),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_os.Close();
_bb = mostCurrent._globalsub._imgtobuffer(processBA,_pt,_imgst);
 };
// Only non-empty bytes are stored. Otherwise imgst stays set and the article is tried again on the
// next run.
if (_bb.length>0) { 
_strquery = "UPDATE  articoli  set img = ?  WHERE codaz = '"+_codaz+"' AND codart = '"+_codart+"'";
mostCurrent._main._dbsql.ExecNonQuery2(_strquery,Common.ArrayToList(new Object[]{(Object)(_bb)}));
_strquery = "UPDATE  articoli  set imgst = ?  WHERE codaz = '"+_codaz+"' AND codart = '"+_codart+"'";
mostCurrent._main._dbsql.ExecNonQuery2(_strquery,Common.ArrayToList(new String[]{""}));
 };
 };
 };
 }
};
_dbcursor.Close();
return "";
}
/**
 * Does the same for company logos without resizing. The files named in logost and logoprintst,
 * when present, are copied byte for byte into logo and logoprint, and their name columns are
 * blanked.
 */
public static String  _sistemalogo() throws Exception{
int _i = 0;
String _logost = "";
String _codice = "";
byte[] _bb = null;
File.InputStreamWrapper _in = null;
File.OutputStreamWrapper _out = null;
_dbcursor.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT codice,logost,logoprintst FROM aziende"));
{
final int step6 = 1;
final int limit6 = (int) (_dbcursor.getRowCount()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_dbcursor.setPosition(_i);
_logost = _dbcursor.GetString("logost");
_codice = _dbcursor.GetString("codice");
if (_logost != null && !_logost.equals("")) { 
if (File.Exists(mostCurrent._main._pthin,_logost)) { 
_in = File.OpenInput(mostCurrent._main._pthin,_logost);
_out = new File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (0));
File.Copy2(_in.getObject(),_out.getObject());
_bb = _out.ToBytesArray();
if (_bb.length>0) { 
_strquery = "UPDATE aziende  set logo = ?  WHERE codice = '"+_codice+"'";
mostCurrent._main._dbsql.ExecNonQuery2(_strquery,Common.ArrayToList(new Object[]{(Object)(_bb)}));
_strquery = "UPDATE aziende  set logost = ?  WHERE codice = '"+_codice+"'";
mostCurrent._main._dbsql.ExecNonQuery2(_strquery,Common.ArrayToList(new String[]{""}));
 };
 };
 };
_logost = _dbcursor.GetString("logoprintst");
_codice = _dbcursor.GetString("codice");
if (_logost != null && !_logost.equals("")) { 
if (File.Exists(mostCurrent._main._pthin,_logost)) { 
_in = File.OpenInput(mostCurrent._main._pthin,_logost);
_out = new File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (0));
File.Copy2(_in.getObject(),_out.getObject());
_bb = _out.ToBytesArray();
if (_bb.length>0) { 
_strquery = "UPDATE aziende  set logoprint = ?  WHERE codice = '"+_codice+"'";
mostCurrent._main._dbsql.ExecNonQuery2(_strquery,Common.ArrayToList(new Object[]{(Object)(_bb)}));
_strquery = "UPDATE aziende  set logoprintst = ?  WHERE codice = '"+_codice+"'";
mostCurrent._main._dbsql.ExecNonQuery2(_strquery,Common.ArrayToList(new String[]{""}));
 };
 };
 };
 }
};
_dbcursor.Close();
return "";
}
/**
 * Encodes the text as UTF-8, one byte per character for ASCII text, so Just crashed! gives 13
 * bytes.
 */
public static byte[]  _strtoasciibytes(String _str) throws Exception{
return _str.getBytes("UTF-8");
}
/**
 * Imports MDSA_TBVARIE files through _importatbvarie. MDSA_TBVARIE_TUTTI_01.csv, cut from index
 * 19, clears company 01's rows first.
 */
public static String  _tbvariecsv_to_tbvariesql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_TBVARIE")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if (_nomefilelocale.startsWith("MDSA_TBVARIE_TUTTI")) { 
_azie = "";
if (_nomefilelocale.length()>18) { 
_azie = _nomefilelocale.substring((int) (19),_nomefilelocale.length());
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(".csv",_azie);
if (_rcsv.length>0) { 
_azie = _rcsv[(int) (0)];}
else {
_azie = "";};
 };
if (_azie.length()>0) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM tbvarie WHERE codaz = '"+_azie+"'");
 }else {
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM tbvarie ");
 };
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importatbvarie(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * The tick only switches the timer off once the screen is off; it does no other work.
 */
public static String  _timer1_tick() throws Exception{
if (_screenoff) { 
_timer1.setEnabled(Common.False);
 };
return "";
}
/**
 * One-shot: disarms itself before reconnecting, and a new failure or drop arms it again.
 */
public static String  _titryrec_tick() throws Exception{
_titryrec.setEnabled(Common.False);
_connectmqtt();
return "";
}
/**
 * Imports MDSA_USER files. A MDSA_USER_TUTTI name clears every user first, with no per-company
 * cut.
 */
public static String  _usercsv_to_usersql() throws Exception{
List _acsv = null;
String[] _rcsv = null;
File.TextReaderWrapper _reader = null;
String _line = null;
_acsv = new List();
_acsv = File.ListFiles(mostCurrent._main._pthin);
{
final int step5 = 1;
final int limit5 = (int) (_acsv.getSize()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5))) {
_nomefilelocale = BA.ObjectToString(_acsv.Get(i));
if (_nomefilelocale.startsWith("MDSA_USER")) { 
if (File.Size(mostCurrent._main._pthin,_nomefilelocale)<=0) { 
File.Delete(mostCurrent._main._pthin,_nomefilelocale);
 };
if (File.Exists(mostCurrent._main._pthin,_nomefilelocale)==Common.False) { 
return "";
 };
if (_nomefilelocale.startsWith("MDSA_USER_TUTTI")) { 
mostCurrent._main._dbsql.ExecNonQuery("DELETE FROM user ");
 };
_reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_reader.Initialize2(File.OpenInput(mostCurrent._main._pthin,_nomefilelocale).getObject(),"Windows-1252");
_lineatitoli = _reader.ReadLine();
_lineatitoli = _lineatitoli.replace("\"","");
_line = _reader.ReadLine();
while (_line!= null) {
_rcsv = new String[(int) (0)];
Arrays.fill(_rcsv,"");
_rcsv = Regex.Split(";",_line);
_importauser(_rcsv);
_line = _reader.ReadLine();
 }
 };
 }
};
return "";
}
/**
 * Processes the newest message in the main module's list and then clears the whole list. After a
 * split on newlines, element 0 is date and time, element 1 the topic, element 2 the command line,
 * and the rest are the file rows. The command line is split on / into a command and a file name,
 * such as MOD and MDSA_PARAM_TUTTI_01.csv.
 */
public static String  _zeigemessages() throws Exception{
List _londata = null;
String[] _ar = null;
String[] _ired = null;
String _ilmsg = "";
_londata = new List();
mostCurrent._main._unreadmess = (int) (0);
Common.LogImpl("360686342","Righe : "+BA.NumberToString(mostCurrent._main._messages.getSize()),(int) (0));
if (mostCurrent._main._messages.getSize()>0) { 
_ar = new String[(int) (0)];
Arrays.fill(_ar,"");
Common.LogImpl("360686347","Messaggio : "+BA.ObjectToString(mostCurrent._main._messages.Get(mostCurrent._main._messages.getSize()-1)),(int) (0));
// Message lines: timestamp, topic, "COMMAND/file name", then the file rows
_ar = Regex.Split("\n",BA.ObjectToString(mostCurrent._main._messages.Get(mostCurrent._main._messages.getSize()-1)));
Common.LogImpl("360686350","Timestamp: "+_ar[(int) (0)],(int) (0));
Common.LogImpl("360686351","Topic: "+_ar[(int) (1)],(int) (0));
Common.LogImpl("360686352","Comando: "+_ar[(int) (2)],(int) (0));
_ired = new String[(int) (0)];
Arrays.fill(_ired,"");
_ired = Regex.Split("/",_ar[(int) (2)]);
_ilmsg = "";
// A command other than NEW, DEL or MOD leaves the label empty, but the notification is still
// shown.
switch (BA.switchObjectToInt(_ired[(int) (0)],"NEW","DEL","MOD")) {
case 0: {
_ilmsg = " File nuovo ";
 break; }
case 1: {
_ilmsg = " File eliminato ";
 break; }
case 2: {
_ilmsg = " File aggiornato ";
 break; }
}
;
_shownotification("Dati ricevuti ",_ired[(int) (1)]+" ("+_ilmsg+")");
// DEL only logs and beeps; the local file and its table rows stay as they are.
if (_ired[(int) (0)].equals("DEL")) { 
Common.LogImpl("360686369","File cancellato = "+_ired[(int) (1)],(int) (0));
_beepok.Beep();
 };
if (_ired[(int) (0)].equals("MOD")) { 
Common.LogImpl("360686374","File modificato =  "+_ired[(int) (1)],(int) (0));
if (_ired[(int) (1)].startsWith("MDSA_PICKLIST")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Variazione della picking list "+_ired[(int) (1)]),Common.False);};
_beepok.Beep();
Common.LogImpl("360686383","= DATI ================================================",(int) (0));
_londata.Initialize();
{
final int step49 = 1;
final int limit49 = (int) (_ar.length-1);
// Rows start at index 3, after timestamp, topic and command, and each becomes one line of the
// written file.
for (int _r = (int) (3); (step49 > 0 && _r <= limit49) || (step49 < 0 && _r >= limit49); _r = ((int)(0 + _r + step49))) {
Common.LogImpl("360686389",_ar[_r],(int) (0));
_londata.Add((Object)(_ar[_r]));
 }
};
// The rows are written under the received name into the input folder, replacing any file of that
// name, and the scans below read them from there.
File.WriteList(mostCurrent._main._pthin,_ired[(int) (1)],_londata);
_nomefilelocale = _ired[(int) (1)];
Common.LogImpl("360686396","Nome file :"+_nomefilelocale,(int) (0));
// The checks are not exclusive. A name starting with MDSA_ARTICOLIDIS also matches MDSA_ARTICOLI,
// so both article scans run, and each picks only its own prefix. Every scan also reads other
// matching files still in the folder.
if (_nomefilelocale.startsWith("MDSA_AZIENDE")) { 
_aziendecsv_to_aziendesql();};
if (_nomefilelocale.startsWith("MDSA_PARAM")) { 
_paramcsv_to_paramsql();};
if (_nomefilelocale.startsWith("MDSA_AGENTI")) { 
_agenticsv_to_agentisql();};
if (_nomefilelocale.startsWith("MDSA_TBVARIE")) { 
_tbvariecsv_to_tbvariesql();};
if (_nomefilelocale.startsWith("MDSA_ARTICOLI")) { 
_articolicsv_to_articolisql();};
if (_nomefilelocale.startsWith("MDSA_ARTICOLIDIS")) { 
_articolidiscsv_to_articolisql();};
if (_nomefilelocale.startsWith("MDSA_PREZZARIO")) { 
_prezziariocsv_to_prezziariosql();};
if (_nomefilelocale.startsWith("MDSA_LOTTI")) { 
_lotticsv_to_lottisql();};
if (_nomefilelocale.startsWith("MDSA_SINONIMI")) { 
_sinonimicsv_to_sinonimisql();};
if (_nomefilelocale.startsWith("MDSA_CLIENTI")) { 
_clienticsv_to_clientisql();};
if (_nomefilelocale.startsWith("MDSA_CLIPARTA")) { 
_clientipacsv_to_clientipasql();};
if (_nomefilelocale.startsWith("MDSA_PAGAMENTI")) { 
_pagamenticsv_to_pagamentisql();};
if (_nomefilelocale.startsWith("MDSA_IVA")) { 
_ivacsv_to_ivasql();};
if (_nomefilelocale.startsWith("MDSA_DOC")) { 
_ordinicsv_to_ordinisql();};
if (_nomefilelocale.startsWith("MDSA_GIACENZE")) { 
_giacenzecsv_to_giacenzesql();};
if (_nomefilelocale.startsWith("MDSA_PICKLIST")) { 
_pklistcsv_to_pklistsql(_ired[(int) (0)]);};
if (_nomefilelocale.startsWith("MDSA_USER")) { 
_usercsv_to_usersql();};
// After any article file, including a disabled-article one, the virtual depot is rebuilt from the
// fresh stock.
if (_ired[(int) (1)].startsWith("MDSA_ARTICOLI")) { 
_depositovirtuale();};
// Only the received file is deleted after a MOD import; other files a scan read stay in the
// folder.
File.Delete(mostCurrent._main._pthin,_ired[(int) (1)]);
 };
// NEW only stores the file. It is imported only when a later MOD runs a scan whose prefix matches
// its name.
if (_ired[(int) (0)].equals("NEW")) { 
Common.LogImpl("360686421","File aggiunto =  "+_ired[(int) (1)],(int) (0));
if (_ired[(int) (0)].equals("NEW") && _ired[(int) (1)].startsWith("MDSA_PICKLIST")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Hai una nuova Pickinglist da evadere"),Common.False);};
_beepok.Beep();
Common.LogImpl("360686426","= DATI ================================================",(int) (0));
_londata.Initialize();
{
final int step76 = 1;
final int limit76 = (int) (_ar.length-1);
for (int _r = (int) (3); (step76 > 0 && _r <= limit76) || (step76 < 0 && _r >= limit76); _r = ((int)(0 + _r + step76))) {
Common.LogImpl("360686432",_ar[_r],(int) (0));
_londata.Add((Object)(_ar[_r]));
 }
};
File.WriteList(mostCurrent._main._pthin,_ired[(int) (1)],_londata);
 };
// The list is cleared after each message, so only its newest entry is ever processed.
mostCurrent._main._messages.Clear();
 };
return "";
}

/**
 * Receiver that starts this service, carrying the received intent inside the extra
 * b4a_internal_intent so the start event can see it.
 */
public static class smauto_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (smauto) OnReceive **");
        Intent in = new Intent(context, smauto.class);
        if (intent != null) {
            in.putExtra("b4a_internal_intent", intent);
        }
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
    }
}
}
