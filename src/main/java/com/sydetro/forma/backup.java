/*
 * Copies the app's SQLite file into a backup directory next to an XML sidecar that records device,
 * app, database version, record counts and preference values, lists those backups by reading the
 * sidecars back, and restores a chosen one over the working file. Paths and the shared database
 * handle are copied from main into static fields by _bck_initialize, which each entry point calls
 * first. _backupdb builds both file names from _backupschema, copies the file, then joins the
 * blocks from the *xml builders, each indented by _tabulator. _findbackups parses every sidecar
 * with xml2map into _restoretype records, and _restorebackup can back up the current file before
 * overwriting it and upgrading its format.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.preferenceactivity;

public class backup {
/**
 * Static methods reach other modules, such as _main and _gestionedb, through this instance's
 * fields.
 */
private static backup mostCurrent = new backup();
public static preferenceactivity.PreferenceManager _manager = null;
public static anywheresoftware.b4a.phone.Phone _p = null;
/**
 * Template whose %NAME, %WHY, %VER, %UNIX and %FMT placeholders are replaced in _backupdb;
 * _process_globals sets it.
 */
public static String _backupschema = "";
public static String _workingpath = "";
public static String _backuppath = "";
public static String _mainfile = "";
public static anywheresoftware.b4a.sql.SQL _maindb = null;
/**
 * Makes _bck_initialize copy the paths only once; _process_globals resets it to false, so the next
 * call reads them again.
 */
public static boolean _isinitialized = false;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One backup as listed by _findbackups, built from a sidecar's database and record_count elements;
 * ConvertTo is -1 when the sidecar has no numeric <to>.
 */
public static class _restoretype{
public boolean IsInitialized;
public long TimeStamp;
public String FileName;
public int Version;
public String Cause;
public int ConvertTo;
public anywheresoftware.b4a.objects.collections.Map RowInfo;
public void Initialize() {
IsInitialized = true;
TimeStamp = 0L;
FileName = "";
Version = 0;
Cause = "";
ConvertTo = 0;
RowInfo = new anywheresoftware.b4a.objects.collections.Map();
}
@Override
public String toString() {
return BA.TypeToString(this, false);}
}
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
public static Object getObject() {
// Always throws, so callers must use the static methods.
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Each line ends in CRLF, which lets _tabulator indent every line when the block is nested under
 * <backup>.
 */
public static String  _appinfoxml(anywheresoftware.b4a.BA _ba) throws Exception{
String _s = "";
_s = "<app_info>"+anywheresoftware.b4a.keywords.Common.CRLF+"	"+"<package>"+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"</package>"+anywheresoftware.b4a.keywords.Common.CRLF;
_s = _s+("	"+"<version>"+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+"</version>"+anywheresoftware.b4a.keywords.Common.CRLF);
_s = _s+("	"+"<code>"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())+"</code>"+anywheresoftware.b4a.keywords.Common.CRLF);
_s = _s+("</app_info>"+anywheresoftware.b4a.keywords.Common.CRLF);
return _s;
}
/**
 * Returns the backup's base name without extension, or "" when the working file is missing or the
 * aziende table has no rows. Only the first letter of _why, upper-cased, goes into the file name,
 * while the whole upper-cased string goes into the XML; an empty _why makes the substring call
 * throw.
 */
public static String  _backupdb(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _db,String _why) throws Exception{
boolean _wasopen = false;
int _n = 0;
int _dt = 0;
int _currentversion = 0;
String _bckfile = "";
String _xmlfile = "";
String _danalizzare = "";
String _final = "";
// Without this call _workingpath and _mainfile would still be empty and the existence check would
// test the wrong location.
_bck_initialize(_ba);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_workingpath,_mainfile))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("391488263","No database found to backup",0);
return "";
 }else {
_n = 0;
_wasopen = false;
if (_db.IsInitialized()) { 
// the database was open and gets reopened after the file copy
_wasopen = anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("391488270","DB not initialized",0);
// The false flag opens the existing file without creating a new one.
_db.Initialize(_workingpath,_mainfile,anywheresoftware.b4a.keywords.Common.False);
 };
// The count comes back as a string and is parsed; when it is zero the handle is closed before
// returning "".
_n = (int)(Double.parseDouble(_db.ExecQuerySingleResult("select count(*) from aziende;")));
if (_n<=0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("391488276","No records to backup",0);
_db.Close();
return "";
 }else {
// DateTime.Now is in milliseconds, so flooring the division gives whole seconds, e.g.
// 1700000000123 becomes 1700000000.
_dt = (int) (anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000));
anywheresoftware.b4a.keywords.Common.LogImpl("391488282",BA.NumberToString(_dt),0);
_currentversion = mostCurrent._gestionedb._getversion(_ba,_db);
_bckfile = "";
_danalizzare = "";
// With "mdata.db", _why "replace", version 5 and time 1700000000 this gives
// "mdata_R_V5_1700000000.%FMT", which the next two lines turn into the .xml and .db names.
_danalizzare = _backupschema.replace("%NAME",_mainfile.substring((int) (0),_mainfile.lastIndexOf("."))).replace("%UNIX",BA.NumberToString(_dt)).replace("%VER",BA.NumberToString(_currentversion)).replace("%WHY",_why.substring((int) (0),(int) (1)).toUpperCase());
_xmlfile = _danalizzare.replace("%FMT","xml");
_bckfile = _danalizzare.replace("%FMT","db");
// The connection is closed so the copy is taken from a file no handle is writing to.
_db.Close();
// A name clash only happens for the same second, version and cause letter; the older file is
// removed so the copy can replace it.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_backuppath,_bckfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_backuppath,_bckfile);
 };
anywheresoftware.b4a.keywords.Common.File.Copy(_workingpath,_mainfile,_backuppath,_bckfile);
_danalizzare = "Backup Creato: "+_bckfile;
anywheresoftware.b4a.keywords.Common.LogImpl("391488304",_danalizzare,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_danalizzare),anywheresoftware.b4a.keywords.Common.False);
// The database is reopened in both branches because _rowinfoxml below queries it.
if (_wasopen) { 
_db.Initialize(_workingpath,_mainfile,anywheresoftware.b4a.keywords.Common.True);
 }else {
_db.Initialize(_workingpath,_mainfile,anywheresoftware.b4a.keywords.Common.False);
 };
// Sections go in a fixed order: sdk, phone, app, database, record counts, then preferences, each
// indented one tab.
_danalizzare = "<backup>"+anywheresoftware.b4a.keywords.Common.CRLF;
_danalizzare = _danalizzare+_tabulator(_ba,_osinfoxml(_ba),(int) (1));
_danalizzare = _danalizzare+_tabulator(_ba,_phoneinfoxml(_ba),(int) (1));
_danalizzare = _danalizzare+_tabulator(_ba,_appinfoxml(_ba),(int) (1));
_danalizzare = _danalizzare+_tabulator(_ba,_databasexml(_ba,_currentversion,_dt,_why.toUpperCase(),_bckfile),(int) (1));
_danalizzare = _danalizzare+_tabulator(_ba,_rowinfoxml(_ba,_db),(int) (1));
_danalizzare = _danalizzare+_tabulator(_ba,_managerxml(_ba),(int) (1));
_danalizzare = _danalizzare+"</backup>";
anywheresoftware.b4a.keywords.Common.LogImpl("391488319",_danalizzare,0);
// The sidecar is written only after the copy succeeds; _findbackups later keeps it only if the
// file named in its <filename> still exists.
anywheresoftware.b4a.keywords.Common.File.WriteString(_backuppath,_xmlfile,_danalizzare);
// Strips ".db", e.g. "mdata_R_V5_1700000000.db" becomes "mdata_R_V5_1700000000".
_final = _bckfile.substring((int) (0),_bckfile.lastIndexOf("."));
return _final;
 }
 }
}
/**
 * Takes the working path, backup path and shared SQL handle from main, fixes the file name as
 * "mdata.db", and makes a "Backups" directory under the working path, the same one _findbackups
 * checks for.
 */
public static String  _bck_initialize(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isinitialized)) { 
_workingpath = mostCurrent._main._pthmd;
_backuppath = mostCurrent._main._pthbck;
_maindb = mostCurrent._main._dbsql;
_mainfile = "mdata.db";
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_workingpath,"Backups"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_workingpath,"Backups");
 };
_isinitialized = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Produces the <database> block that _findbackups reads back into TimeStamp, Version, Cause,
 * ConvertTo and FileName.
 */
public static String  _databasexml(anywheresoftware.b4a.BA _ba,int _version,int _timestamp,String _cause,String _filename) throws Exception{
String _s = "";
int _x = 0;
String _result = "";
_s = "";
_s = "<database>"+anywheresoftware.b4a.keywords.Common.CRLF;
_s = _s+"	"+"<version>"+BA.NumberToString(_version)+"</version>"+anywheresoftware.b4a.keywords.Common.CRLF;
_s = _s+"	"+"<timestamp>"+BA.NumberToString(_timestamp)+"</timestamp>"+anywheresoftware.b4a.keywords.Common.CRLF;
// a cause in the form "CAUSE:version" also records the target version
if (_cause.contains(":")) { 
// The split is at the first colon: "CONVERT:7" gives cause "CONVERT" and <to>7</to>, while
// "CONVERT:x" gives only the cause because "x" is not a number.
_x = _cause.indexOf(":");
_result = _cause.substring((int) (0),_x);
_s = _s+"	"+"<cause>"+_result+"</cause>"+anywheresoftware.b4a.keywords.Common.CRLF;
_result = _cause.substring((int) (_x+1),_cause.length());
if (anywheresoftware.b4a.keywords.Common.IsNumber(_result)) { 
_s = _s+"	"+"<to>"+_result+"</to>"+anywheresoftware.b4a.keywords.Common.CRLF;
 };
 }else {
_s = _s+"	"+"<cause>"+_cause+"</cause>"+anywheresoftware.b4a.keywords.Common.CRLF;
 };
_s = _s+"	"+"<filename>"+_filename+"</filename>"+anywheresoftware.b4a.keywords.Common.CRLF;
_s = _s+"</database>"+anywheresoftware.b4a.keywords.Common.CRLF;
return _s;
}
/**
 * Returns a list of _restoretype records, newest first, or an empty list when the Backups
 * directory does not exist under the working path.
 */
public static anywheresoftware.b4a.objects.collections.List  _findbackups(anywheresoftware.b4a.BA _ba) throws Exception{
com.sydetro.forma.xml2map _xmlr = null;
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.collections.List _filelist = null;
anywheresoftware.b4a.BA.IterableList _group;
int _index;
int _grouplen;
String _xmlfile = "";
anywheresoftware.b4a.objects.collections.Map _xml_mappetta = null;
anywheresoftware.b4a.objects.collections.Map _xml_database = null;
com.sydetro.forma.backup._restoretype _n = null;
_bck_initialize(_ba);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(_workingpath,"Backups"))) { 
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
 }else {
_xmlr = new com.sydetro.forma.xml2map();
// The parser is set up with the process BA when there is one, otherwise with the BA that was
// passed in.
_xmlr._initialize(_ba.processBA == null ? _ba : _ba.processBA);
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
_filelist = anywheresoftware.b4a.keywords.Common.File.ListFiles(_backuppath);
_group = _filelist;
_index = 0;
_grouplen = _group.getSize();
while (_index < _grouplen) {
_xmlfile = BA.ObjectToString(_group.Get(_index));
_index = _index + 1 ;
// Only sidecars are read; each .db file is found through the filename stored inside its sidecar.
if (_xmlfile.endsWith(".xml")) { 
// Any failure while parsing or reading one sidecar is logged and skips that file, so the rest of
// the list is still built.
try { _xml_mappetta = new anywheresoftware.b4a.objects.collections.Map();
_xml_mappetta = _xmlr._parse(anywheresoftware.b4a.keywords.Common.File.ReadString(_backuppath,_xmlfile));
// The parsed root map is replaced by its <backup> child, and the <database> child is then taken
// from that.
_xml_mappetta.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_xml_mappetta.Get((Object)("backup"))));
_xml_database = new anywheresoftware.b4a.objects.collections.Map();
_xml_database.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_xml_mappetta.Get((Object)("database"))));
// Sidecars whose database copy has been deleted are logged and left out of the list.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_backuppath,BA.ObjectToString(_xml_database.Get((Object)("filename"))))) { 
_n = new com.sydetro.forma.backup._restoretype();
_n.Initialize();
// The timestamp is in seconds, as written by _backupdb, and is the sort key below.
_n.TimeStamp = BA.ObjectToLongNumber(_xml_database.Get((Object)("timestamp")));
_n.Version = (int) (BA.ObjectToNumber(_xml_database.Get((Object)("version"))));
_n.Cause = BA.ObjectToString(_xml_database.Get((Object)("cause")));
// ConvertTo is -1 both when <to> is absent and when it is not numeric.
if (_xml_database.ContainsKey((Object)("to"))) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_xml_database.Get((Object)("to"))))) { 
_n.ConvertTo = (int) (BA.ObjectToNumber(_xml_database.Get((Object)("to"))));
 }else {
_n.ConvertTo = (int) (-1);
 };
 }else {
_n.ConvertTo = (int) (-1);
 };
_n.FileName = BA.ObjectToString(_xml_database.Get((Object)("filename")));
if (_xml_mappetta.ContainsKey((Object)("record_count"))) { 
// RowInfo takes the parsed map as it is, so its counts are the values as they were read from the
// XML.
_n.RowInfo.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_xml_mappetta.Get((Object)("record_count"))));
 }else {
// Without a record_count element, RowInfo is still an initialized empty map, so readers need no null
// check.
_n.RowInfo.Initialize();
 };
_liste.Add((Object)(_n));
anywheresoftware.b4a.keywords.Common.LogImpl("391553836","Readed XML "+_xmlfile,0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("391553838","Backup missing of XML "+_xmlfile,0);
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("391553841","Unable to read XML "+_xmlfile,0);
 };
 };
 }
;
// The false argument sorts by TimeStamp in descending order, so the newest backup comes first.
_liste.SortType("TimeStamp",anywheresoftware.b4a.keywords.Common.False);
 };
return _liste;
}
/**
 * Writes each preference as an element named after its key. Keys are escaped and get a "_" prefix
 * when they start with a digit, and values are escaped. With no preferences _n is -1, the loop
 * does not run, and the result is just the opening and closing tags.
 */
public static String  _managerxml(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _kv = null;
String _s = "";
int _n = 0;
int _i = 0;
String _key = "";
_kv = new anywheresoftware.b4a.objects.collections.Map();
_kv = _manager.GetAll();
_s = "";
_n = 0;
_n = (int) (_kv.getSize()-1);
_s = "<manager>";
{
final int step = 1;
final int limit = _n;
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_key = _xmlstrfix(_ba,BA.ObjectToString(_kv.GetKeyAt(_i)),anywheresoftware.b4a.keywords.Common.True);
// Each entry starts with CRLF because the opening <manager> tag has no line break after it.
_s = _s+anywheresoftware.b4a.keywords.Common.CRLF+"	"+"<"+_key+">"+_xmlstrfix(_ba,BA.ObjectToString(_kv.GetValueAt(_i)),anywheresoftware.b4a.keywords.Common.False)+"</"+_key+">";
 }
};
_s = _s+anywheresoftware.b4a.keywords.Common.CRLF+"</manager>"+anywheresoftware.b4a.keywords.Common.CRLF;
return _s;
}
public static String  _osinfoxml(anywheresoftware.b4a.BA _ba) throws Exception{
String _s = "";
// A single line with no wrapper element, giving the Android SDK level from Phone.
_s = "<sdk>"+BA.NumberToString(_p.getSdkVersion())+"</sdk>"+anywheresoftware.b4a.keywords.Common.CRLF;
return _s;
}
public static String  _phoneinfoxml(anywheresoftware.b4a.BA _ba) throws Exception{
String _s = "";
_s = "<phone_info>"+anywheresoftware.b4a.keywords.Common.CRLF;
_s = _s+"	"+"<manufacturer>"+_p.getManufacturer()+"</manufacturer>"+anywheresoftware.b4a.keywords.Common.CRLF;
_s = _s+"	"+"<model>"+_p.getModel()+"</model>"+anywheresoftware.b4a.keywords.Common.CRLF;
_s = _s+"	"+"<product>"+_p.getProduct()+"</product>"+anywheresoftware.b4a.keywords.Common.CRLF;
_s = _s+"</phone_info>"+anywheresoftware.b4a.keywords.Common.CRLF;
return _s;
}
/**
 * Sets up the shared objects and default values; clearing _isinitialized forces _bck_initialize to
 * read the paths again.
 */
public static String  _process_globals() throws Exception{
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_p = new anywheresoftware.b4a.phone.Phone();
_backupschema = "%NAME_%WHY_V%VER_%UNIX.%FMT";
_workingpath = "";
_backuppath = "";
_mainfile = "";
_maindb = new anywheresoftware.b4a.sql.SQL();
_isinitialized = false;
return "";
}
/**
 * Returns false when the backup file is missing or the safety backup fails; otherwise it returns
 * true, or the upgrade's result when an upgrade runs. The progress dialog is hidden before each
 * return.
 */
public static boolean  _restorebackup(anywheresoftware.b4a.BA _ba,String _backupfile,boolean _skip_auto_backup) throws Exception{
String _bkp = "";
boolean _b = true;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Ripristino backup in corso..."),anywheresoftware.b4a.keywords.Common.False);
_bck_initialize(_ba);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_backuppath,_backupfile))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("391619333","Backup not found",0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return anywheresoftware.b4a.keywords.Common.False;
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_workingpath,_mainfile)) { 
if (anywheresoftware.b4a.keywords.Common.Not(_skip_auto_backup)) { 
_bkp = "";
// A safety copy of the current data with cause "REPLACE", so its file name carries R; a true
// _skip_auto_backup skips it, and an empty result stops the restore.
_bkp = _backupdb(_ba,_maindb,"REPLACE");
if (_bkp.equals("")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("391619341","Unable to Backup before Restore",0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
// The shared handle is closed and the old file deleted so the copy below can take its place.
_maindb.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(_workingpath,_mainfile);
 };
anywheresoftware.b4a.keywords.Common.File.Copy(_backuppath,_backupfile,_workingpath,_mainfile);
// The restored file is opened without create, so its version can be compared with the format the
// code expects.
_maindb.Initialize(_workingpath,_mainfile,anywheresoftware.b4a.keywords.Common.False);
// an older database format is upgraded after the restore
if (mostCurrent._gestionedb._getversion(_ba,_maindb)<mostCurrent._gestionedb._initializeformat(_ba,anywheresoftware.b4a.keywords.Common.True)) { 
// The upgrade's result becomes the method's return value.
_b = BA.ObjectToBoolean(mostCurrent._gestionedb._aggiornadb(_ba));};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return _b;
}
/**
 * Each count comes back as a string from ExecQuerySingleResult. Under SQL comparison rules,
 * "inviato <> 1" leaves out rows where inviato is NULL as well as rows where it is 1.
 */
public static anywheresoftware.b4a.objects.collections.Map  _rowinfo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _db) throws Exception{
anywheresoftware.b4a.objects.collections.Map _n = null;
_n = new anywheresoftware.b4a.objects.collections.Map();
_n.Initialize();
_n.Put((Object)("inventario_all"),(Object)(_db.ExecQuerySingleResult("select count(*) from inventario")));
_n.Put((Object)("testainc_all"),(Object)(_db.ExecQuerySingleResult("select count(*) from testainc")));
_n.Put((Object)("testadoc_unsent"),(Object)(_db.ExecQuerySingleResult("select count(*) from testadoc where inviato <> 1")));
_n.Put((Object)("clienti_unsent"),(Object)(_db.ExecQuerySingleResult("select count(*) from clienti where inviato <> 1")));
return _n;
}
public static String  _rowinfoxml(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _db) throws Exception{
anywheresoftware.b4a.objects.collections.Map _rowinfo_q = null;
String _s = "";
int _n = 0;
int _i = 0;
_rowinfo_q = new anywheresoftware.b4a.objects.collections.Map();
_rowinfo_q = _rowinfo(_ba,_db);
_s = "<record_count>"+anywheresoftware.b4a.keywords.Common.CRLF;
// With the four keys from _rowinfo, _n is 3 and the loop writes four elements whose tag names are
// those fixed keys.
_n = (int) (_rowinfo_q.getSize()-1);
{
final int step = 1;
final int limit = _n;
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_s = _s+"	"+"<"+BA.ObjectToString(_rowinfo_q.GetKeyAt(_i))+">"+BA.ObjectToString(_rowinfo_q.GetValueAt(_i))+"</"+BA.ObjectToString(_rowinfo_q.GetKeyAt(_i))+">"+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
_s = _s+"</record_count>"+anywheresoftware.b4a.keywords.Common.CRLF;
return _s;
}
/**
 * Builds a prefix of _times tabs, puts it before the first line and after every CRLF, then removes
 * trailing tabs. For "<a>\r\n<b/>\r\n" with 1 this gives "\t<a>\r\n\t<b/>\r\n\t", and the loop
 * below drops the last tab. With _times 0 the prefix is empty.
 */
public static String  _tabulator(anywheresoftware.b4a.BA _ba,String _s,int _times) throws Exception{
String _retorno = "";
int _i = 0;
_retorno = "";
_i = 0;
{
final int step = 1;
final int limit = (int) (_times-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_retorno = _retorno+"	";
 }
};
_retorno = _retorno+_s.replace(anywheresoftware.b4a.keywords.Common.CRLF,anywheresoftware.b4a.keywords.Common.CRLF+_retorno);
// Removes the tabs added after the final CRLF so the next block starts at the margin.
while (_retorno.endsWith("	")) {
_retorno = _retorno.substring((int) (0),(int) (_retorno.length()-1));
 }
;
return _retorno;
}
public static String  _xmlstrfix(anywheresoftware.b4a.BA _ba,String _s,boolean _addzero) throws Exception{
// XML tag names cannot start with a digit
if (_addzero && anywheresoftware.b4a.keywords.Common.IsNumber(_s.substring((int) (0),(int) (1)))) { 
_s = "_"+_s;
 };
// The ampersand is replaced first so the entities added by the later replacements are not escaped
// again; for example, key "1a&b" becomes "_1a&amp;b". With _addzero true, an empty string makes
// the substring call above throw.
return _s.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&apos;");
}
}
