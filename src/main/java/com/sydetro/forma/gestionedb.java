package com.sydetro.forma;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class gestionedb {
	/**
	 * Instance through which the static methods reach _main, whose _dbsql handle and _pthmd
	 * directory locate the data database mdata.db.
	 */
	private static gestionedb mostCurrent = new gestionedb();
	/**
	 * Handle to the reference schema database; _process_globals creates it unopened, and whichever
	 * method needs it opens it from _f_dir/_f_name.
	 */
	public static SQL _formatdb = null;
	/**
	 * Schema version the app requires, set by _initializeformat from the format database's
	 * user_version; it stays 0 until that runs.
	 */
	public static int _reqversion = 0;
	/**
	 * Location of the working copy of format.db in internal storage, set by _process_globals.
	 */
	public static String _f_dir = "";
	public static String _f_name = "";
	public Common __c = null;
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
	 * Per-table plan built by _totalconverter: TableName comes from the format database, Builder
	 * is its CREATE statement renamed to NEW_<name>, and IsNew is true when the data database
	 * lacks the table.
	 */
	public static class _builddata{
		public boolean IsInitialized;
		public String TableName;
		public String Builder;
		public boolean IsNew;
		public List Columns;
		public void Initialize() {
			IsInitialized = true;
			TableName = "";
			Builder = "";
			IsNew = false;
			Columns = new List();
		}
		@Override
		public String toString() {
			 return BA.TypeToString(this, false);
		}}
	public static class _column{
		public boolean IsInitialized;
		public String Name;
		public String Kind;
		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Kind = "";
		}
		@Override
		public String toString() {
			 return BA.TypeToString(this, false);
		}}
	public static class _dfltval{
		public boolean IsInitialized;
		public String ColumnName;
		public Object Default;
		public void Initialize() {
			IsInitialized = true;
			ColumnName = "";
			Default = new Object();
		}
		@Override
		public String toString() {
			 return BA.TypeToString(this, false);
		}}

/**
 * Static code module: there is no instance object to return, so any call throws.
 */
public static Object getObject() {
     throw new RuntimeException("Code module does not support this method.");
}

/**
 * Brings mdata.db up to the format version. It opens the data database, creating it if absent,
 * only when it is closed, then refreshes the format copy and reads the required version. It
 * upgrades only when the installed version is lower; a newer installed version is just logged.
 */
public static String  _aggiornadb(anywheresoftware.b4a.BA _ba) throws Exception{
boolean _updated = false;
boolean _tempopen = false;
int _ldbver = 0;
_updated = Common.False;
_tempopen = Common.False;
if (Common.Not(mostCurrent._main._dbsql.IsInitialized())) { 
mostCurrent._main._dbsql.Initialize(mostCurrent._main._pthmd,"mdata.db",Common.True);
_tempopen = Common.True;
 };
// Passing True closes the format database again as soon as _reqversion has been read.
_initializeformat(_ba,Common.True);
// A result of -1 would mean the data database is not open, which the block above rules out.
_ldbver = _getversion(_ba,mostCurrent._main._dbsql);
if (_ldbver==_reqversion) { 
Common.LogImpl("392012559","Database up to date",0);
 }else if(_ldbver > _reqversion) { 
Common.LogImpl("392012562","Error. installed DB version is newer than Format",0);
 }else {
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Avvio conversione database"),Common.False);
try {
_stepupdb3(_ba,mostCurrent._main._dbsql);
// This dialog and the true result are reached only when _stepupdb3 returns without throwing.
Common.Msgbox(BA.ObjectToCharSequence("Passaggio di versione del database completato con successo"),BA.ObjectToCharSequence("Aggiornato a versione "+BA.NumberToString(_reqversion)),_ba);
_updated = Common.True;
 } 
       catch (Exception e29) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e29);
Common.ProgressDialogHide();
// Only the positive button ("Mostra LOG") leads to a further action, showing the stored exception
// text; any other response falls through.
switch (BA.switchObjectToInt(Common.Msgbox2(BA.ObjectToCharSequence("Aggiornamento alla versione "+BA.NumberToString(_reqversion)+" del database non riuscito. Contattare l'assistenza."),BA.ObjectToCharSequence("Aggiornato fallito"),"Mostra LOG","Chiudi l'app","",(Bitmap)(Common.Null),_ba),Common.DialogResponse.POSITIVE)) {
case 0: {
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(_ba).getObject()),BA.ObjectToCharSequence("LOG"),_ba);
 break; }
}
;
 };
// The close and the returned "true"/"false" string happen only on this conversion path; the
// up-to-date and newer-version branches end at the empty-string return below.
if (_tempopen) { 
mostCurrent._main._dbsql.Close();};
return BA.ObjectToString(_updated);
 }
return "";
}
/**
 * Creates in the given database every table defined in the format database that it does not have
 * yet, empty and with the format's definition. Because the SQL text is rewritten to CREATE TABLE
 * IF NOT EXISTS, existing tables keep their columns and rows unchanged. The format database is
 * opened here only if it was closed, and only then closed again.
 */
public static String  _buildalltables(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _databasetoupgrade) throws Exception{
boolean _tempopen = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _tmpsql = "";
int _lasti = 0;
if (Common.Not(_databasetoupgrade.IsInitialized())) { 
Common.LogImpl("392340226","Source DB not initialized",0);
 }else {
_tempopen = Common.False;
if (Common.Not(_formatdb.IsInitialized())) { 
_tempopen = Common.True;
_formatdb.Initialize(_f_dir,_f_name,Common.False);
 };
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(_formatdb.ExecQuery("SELECT name, replace(sql, 'CREATE TABLE', 'CREATE TABLE IF NOT EXISTS') as 'sql' FROM sqlite_master WHERE Type = 'table'")));
{
final int step560 = 1;
final int limit560 = (int) (_cur.getRowCount()-1);
_lasti = (int) (0) ;
for (;(step560 > 0 && _lasti <= limit560) || (step560 < 0 && _lasti >= limit560) ;_lasti = ((int)(0 + _lasti + step560))  ) {
_cur.setPosition(_lasti);
Common.LogImpl("392340239","🡺 "+"Aggiunta "+_cur.GetString("name").toUpperCase()+" se non preesistente",0);
_tmpsql = _cur.GetString("sql");
Common.LogImpl("392340241",_tmpsql,0);
_databasetoupgrade.ExecNonQuery(_tmpsql);
 }
};
if (_tempopen) { 
_formatdb.Close();};
 };
return "";
}
/**
 * Prunes the Backups folder under the data directory, keeping 90 files whose names start with
 * mdata_T. Names are sorted ascending as strings, so which files are removed first depends on the
 * names sorting in time order.
 */
public static String  _deleteolderbackup(anywheresoftware.b4a.BA _ba) throws Exception{
String _basedir = "";
anywheresoftware.b4a.objects.collections.List _atts = null;
String[] _suffix = null;
anywheresoftware.b4a.objects.collections.List _bck = null;
String _bckdir = "";
int _lasti = 0;
if (Common.File.IsDirectory(mostCurrent._main._pthmd,"Backups")==Common.False) { 
Common.LogImpl("391947010","Backup Directory does not exists",0);
 }else {
_basedir = Common.File.Combine(mostCurrent._main._pthmd,"Backups");
_atts = new anywheresoftware.b4a.objects.collections.List();
_bck = new anywheresoftware.b4a.objects.collections.List();
_bck.Initialize();
// ListFiles replaces the List created above and yields file names, so the mdata_T prefix test runs
// on bare names.
_atts = Common.File.ListFiles(_basedir);
Common.LogImpl("391947024","=============================",0);
{
final int step11 = 1;
final int limit11 = (int) (_atts.getSize()-1);
_lasti = (int) (0) ;
for (;(step11 > 0 && _lasti <= limit11) || (step11 < 0 && _lasti >= limit11) ;_lasti = ((int)(0 + _lasti + step11))  ) {
if (BA.ObjectToString(_atts.Get(_lasti)).startsWith("mdata_T")) { 
_suffix = Common.Regex.Split("_",BA.ObjectToString(_atts.Get(_lasti)));
Common.LogImpl("391947031",BA.ObjectToString(_atts.Get(_lasti)),0);
_bck.Add(_atts.Get(_lasti));
 };
 }
};
_bck.Sort(Common.True);
Common.LogImpl("391947038","=============================",0);
_bckdir = mostCurrent._main._pthmd+"/Backups";
// keeps the newest 90 backups, deletes the older ones
if (_bck.getSize()-1>=90) { 
{
final int step20 = 1;
// Example: with 95 backups, size-1 is 94 ≥ 90 and the loop runs from 0 to 95-1-90 = 4, deleting
// the first five sorted names and keeping 90; with 91 it deletes one, with 90 or fewer none.
final int limit20 = (int) (_bck.getSize()-1-90);
_lasti = (int) (0) ;
for (;(step20 > 0 && _lasti <= limit20) || (step20 < 0 && _lasti >= limit20) ;_lasti = ((int)(0 + _lasti + step20))  ) {
Common.LogImpl("391947048",BA.ObjectToString(_bck.Get(_lasti)),0);
// Exists is checked before Delete, so a name no longer on disk is only logged above and skipped.
if (Common.File.Exists(_bckdir,BA.ObjectToString(_bck.Get(_lasti)))) { 
Common.File.Delete(_bckdir,BA.ObjectToString(_bck.Get(_lasti)));
Common.LogImpl("391947054","Elimino: "+_bckdir+"/ "+BA.ObjectToString(_bck.Get(_lasti)),0);
 };
 }
};
 };
 };
return "";
}
/**
 * Replaces NULLs in every column of one table with that column's declared default, using a single
 * UPDATE. Column names and defaults come from the format database when _useformatdb is set and it
 * is open, otherwise from the table itself; with the format source, every listed column must also
 * exist in the target table. Example: columns cod (no default) and qta (default 0) give UPDATE t
 * SET cod = cod, qta = ifnull(qta, 0);
 */
public static String  _denuller(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _dataupgraded,String _table,boolean _useformatdb) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
gestionedb._dfltval[] _colname = null;
String _lastfield = "";
int _icn = 0;
String _sq1 = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (_useformatdb && _formatdb.IsInitialized()) {
_cur.setObject((android.database.Cursor)(_formatdb.ExecQuery("PRAGMA table_info('"+_table+"');")));
 }else {
_cur.setObject((android.database.Cursor)(_dataupgraded.ExecQuery("PRAGMA table_info('"+_table+"');")));
 };
_colname = new gestionedb._dfltval[_cur.getRowCount()];
{
int d0 = _colname.length;
for (int i0 = 0;i0 < d0;i0++) {
_colname[i0] = new gestionedb._dfltval();
}
}
;
_lastfield = "";
{
final int step232 = 1;
final int limit232 = (int) (_cur.getRowCount()-1);
_icn = (int) (0) ;
for (;(step232 > 0 && _icn <= limit232) || (step232 < 0 && _icn >= limit232) ;_icn = ((int)(0 + _icn + step232))  ) {
_cur.setPosition(_icn);
_colname[_icn].ColumnName = _cur.GetString("name");
// GetString yields null for a NULL dflt_value; otherwise the default's SQL text is kept as is and
// later pasted into the statement.
_colname[_icn].Default = _cur.GetString("dflt_value");
if (_lastfield.equals("") == false) { 
_lastfield = _lastfield+", ";};
_lastfield = _lastfield+_colname[_icn].ColumnName+" = "+_denullerstringbuilder(_ba,_colname[_icn]);
 }
};
// The UPDATE has no WHERE clause, so every row of the table is rewritten, including rows without
// NULLs.
_sq1 = "UPDATE "+_table+" SET "+_lastfield+";";
Common.LogImpl("392733477",_sq1,0);
_dataupgraded.ExecNonQuery(_sq1);
return "";
}
/**
 * Returns the SQL expression for one column: ifnull(name, default) when a default is known,
 * otherwise the bare name, which leaves NULLs unchanged. The default goes in as literal SQL text,
 * not as a bound parameter.
 */
public static String  _denullerstringbuilder(anywheresoftware.b4a.BA _ba,gestionedb._dfltval _arrobj) throws Exception{
if (_arrobj.Default!= null) { 
return "ifnull("+_arrobj.ColumnName+", "+BA.ObjectToString(_arrobj.Default)+")";
 }else {
return _arrobj.ColumnName;
 }
}
/**
 * Linear search of _checked for a column with the same name (case-sensitive) and the same first
 * three characters of the declared type, so INTEGER and INT match, as do VARCHAR(20) and
 * VARCHAR(50). Both types need at least three characters, otherwise substring throws
 * StringIndexOutOfBoundsException. The first match returns true.
 */
public static boolean  _existcolumn(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _checked,gestionedb._column _ref) throws Exception{
int _lasti = 0;
gestionedb._column _i = null;
{
final int step205 = 1;
final int limit205 = (int) (_checked.getSize()-1);
_lasti = (int) (0) ;
for (;(step205 > 0 && _lasti <= limit205) || (step205 < 0 && _lasti >= limit205) ;_lasti = ((int)(0 + _lasti + step205))  ) {
_i = (gestionedb._column)(_checked.Get(_lasti));
// same name and same first three letters of the type
if (_ref.Name.equals(_i.Name) && _ref.Kind.substring((int) (0),(int) (3)).equals(_i.Kind.substring((int) (0),(int) (3)))) { 
Common.LogImpl("391881476","☑ "+_ref.Name+" already exist",0);
return Common.True;
 };
 }
};
Common.LogImpl("391881480","✏ "+_ref.Name+" is new",0);
return Common.False;
}
public static int  _getversion(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _dbp) throws Exception{
int _p = 0;
if (Common.Not(_dbp.IsInitialized())) { 
Common.LogImpl("391815938","Database not initialized",0);
return (int) (-1);
 }else {
_p = (int) (Double.parseDouble(_dbp.ExecQuerySingleResult("pragma user_version")));
return _p;
 }
}
/**
 * Copies each named table, together with its rows, from the format database file into _dbc by
 * attaching that file as schema FMT. CREATE TABLE ... AS SELECT carries only column names and
 * types, not keys or constraints, and IF NOT EXISTS skips any table _dbc already has. An empty
 * list only writes a log line.
 */
public static String  _importtable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _dbc,anywheresoftware.b4a.objects.collections.List _name,String _fdir,String _fname) throws Exception{
String _tmpsql = "";
int _lasti = 0;
if (_name.getSize()>0) { 
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Aggiunta delle nuove table nel database"),Common.False);
// The attachment lasts until the DETACH after the loop, so each CREATE in the loop can read
// FMT.<name>.
_dbc.ExecNonQuery("ATTACH DATABASE '"+Common.File.Combine(_fdir,_fname)+"' AS FMT;");
{
final int step406 = 1;
final int limit406 = (int) (_name.getSize()-1);
_lasti = (int) (0) ;
for (;(step406 > 0 && _lasti <= limit406) || (step406 < 0 && _lasti >= limit406) ;_lasti = ((int)(0 + _lasti + step406))  ) {
_tmpsql = BA.ObjectToString(_name.Get(_lasti));
Common.LogImpl("392274694","🡺 "+"Aggiunta Table "+_tmpsql,0);
_dbc.ExecNonQuery("CREATE TABLE IF NOT EXISTS "+_tmpsql+" AS SELECT * FROM FMT."+_tmpsql+";");
 }
};
_dbc.ExecNonQuery("DETACH DATABASE FMT;");
 }else {
Common.LogImpl("392274701","Nessuna table da aggiungere",0);
 };
return "";
}
/**
 * Makes sure the format database is open and returns its user_version, which is also stored in
 * _reqversion. The file is copied from the assets only when the handle is closed; when it is
 * already open, the file is not replaced and the version is simply read again. Passing true closes
 * it before returning.
 */
public static int  _initializeformat(anywheresoftware.b4a.BA _ba,boolean _dbcloseD) throws Exception{
// the format database is copied fresh from the assets every time it is opened
if (_formatdb.IsInitialized()==Common.False) { 
// Deleting first makes the copy replace any format.db already in internal storage, so the working
// copy matches the file in the assets.
if (Common.File.Exists(_f_dir,_f_name)) { 
Common.File.Delete(_f_dir,_f_name);
 };
Common.File.Copy(Common.File.getDirAssets(),_f_name,_f_dir,_f_name);
_formatdb.Initialize(_f_dir,_f_name,Common.False);
 };
_reqversion = _getversion(_ba,_formatdb);
if (_dbcloseD) { 
_formatdb.Close();};
return _reqversion;
}
/**
 * Sets the module's static state. It must run before any other method, because _formatdb is
 * created only here, and unopened.
 */
public static String  _process_globals() throws Exception{
_formatdb = new anywheresoftware.b4a.sql.SQL();
_reqversion = 0;
_f_dir = Common.File.getDirInternal();
_f_name = "format.db";
return "";
}
/**
 * Upgrades a data database table by table, outside any transaction. After checking that it has no
 * more tables than the format, with three internal tables excluded, it creates missing tables
 * empty via _buildalltables. It then rebuilds each existing table with _tableconverter and passes
 * the names of the previously missing tables to _importtable. Returns true only when that whole
 * path runs.
 */
public static boolean  _stepupdb(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _dataupgraded) throws Exception{
boolean _upgraded = false;
boolean _tempopen = false;
String[] _totalign = null;
String _killstring = "";
int _resto = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _anew = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _aold = null;
int _renew = 0;
int _reold = 0;
anywheresoftware.b4a.objects.collections.List _oldflatname = null;
anywheresoftware.b4a.objects.collections.List _newflatname = null;
anywheresoftware.b4a.objects.collections.List _addcolumn = null;
int _lasti = 0;
String _tableref = "";
_upgraded = Common.False;
if (Common.Not(_dataupgraded.IsInitialized())) { 
Common.LogImpl("392078082","Source DB not initialized",0);
 }else {
_tempopen = Common.False;
// _tempopen records that the format database was already open. It is closed after the conversions
// in both cases and reopened at the end only in that case, which restores its earlier state.
if (_formatdb.IsInitialized()==Common.False) { 
_formatdb.Initialize(_f_dir,_f_name,Common.False);
 }else {
_tempopen = Common.True;
 };
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Analisi del vecchio database in corso"),Common.False);
_totalign = new String[]{"sqlite_sequence","articolidis","android_metadata"};
_killstring = "";
{
final int step303 = 1;
final int limit303 = (int) (_totalign.length-1);
_resto = (int) (0) ;
for (;(step303 > 0 && _resto <= limit303) || (step303 < 0 && _resto >= limit303) ;_resto = ((int)(0 + _resto + step303))  ) {
// Builds " and name <> 'sqlite_sequence' and name <> 'articolidis' and name <>
// 'android_metadata'", which is appended to both table queries.
_killstring = _killstring+" and name <> '"+_totalign[_resto]+"'";
 }
};
_anew = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_aold = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_aold.setObject((android.database.Cursor)(_dataupgraded.ExecQuery("SELECT name, sql FROM sqlite_master WHERE type='table'"+_killstring+";")));
_anew.setObject((android.database.Cursor)(_formatdb.ExecQuery("SELECT name, sql FROM sqlite_master WHERE type='table'"+_killstring+";")));
_renew = _anew.getRowCount();
_reold = _aold.getRowCount();
// Only table counts are compared, not names, so equal counts with different names still go on.
if (_reold>_renew) { 
Common.LogImpl("392078119","Old Database has more column than target. ERROR",0);
 }else {
_oldflatname = new anywheresoftware.b4a.objects.collections.List();
_newflatname = new anywheresoftware.b4a.objects.collections.List();
_addcolumn = new anywheresoftware.b4a.objects.collections.List();
_newflatname.Initialize();
_oldflatname.Initialize();
{
final int step328 = 1;
final int limit328 = (int) (_renew-1);
_resto = (int) (0) ;
for (;(step328 > 0 && _resto <= limit328) || (step328 < 0 && _resto >= limit328) ;_resto = ((int)(0 + _resto + step328))  ) {
_anew.setPosition(_resto);
_newflatname.Add((Object)(_anew.GetString("name")));
 }
};
{
final int step330 = 1;
final int limit330 = (int) (_reold-1);
_resto = (int) (0) ;
for (;(step330 > 0 && _resto <= limit330) || (step330 < 0 && _resto >= limit330) ;_resto = ((int)(0 + _resto + step330))  ) {
_aold.setPosition(_resto);
_oldflatname.Add((Object)(_aold.GetString("name")));
 }
};
_addcolumn.Initialize();
// tables present in the format but missing in the old database
{
final int step336 = 1;
final int limit336 = (int) (_newflatname.getSize()-1);
_resto = (int) (0) ;
for (;(step336 > 0 && _resto <= limit336) || (step336 < 0 && _resto >= limit336) ;_resto = ((int)(0 + _resto + step336))  ) {
if (_oldflatname.IndexOf(_newflatname.Get(_resto))==-1) { 
_addcolumn.Add(_newflatname.Get(_resto));
 };
 }
};
// Runs before the per-table conversions so every format table exists in the data database; the
// tables it creates are empty.
_buildalltables(_ba,_dataupgraded);
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Applicazione modifiche delle table del database"),Common.False);
// The format database is open at this point, so this only refreshes _reqversion without copying
// the file again.
_initializeformat(_ba,Common.False);
{
final int step386 = 1;
final int limit386 = (int) (_oldflatname.getSize()-1);
_lasti = (int) (0) ;
for (;(step386 > 0 && _lasti <= limit386) || (step386 < 0 && _lasti >= limit386) ;_lasti = ((int)(0 + _lasti + step386))  ) {
_tableref = BA.ObjectToString(_oldflatname.Get(_lasti));
Common.LogImpl("392078170","Modifica Table "+_tableref+" iniziata.",0);
// Each old table is rebuilt from the format definition with its current values copied; an
// exception leaves the tables converted before it already changed, since nothing here is
// transactional.
_tableconverter(_ba,_dataupgraded,_tableref);
 }
};
// Closed before _importtable, which reads the same file through ATTACH.
_formatdb.Close();
_importtable(_ba,_dataupgraded,_addcolumn,_f_dir,_f_name);
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Rilascio del database"),Common.False);
if (_tempopen) { 
_formatdb.Initialize(_f_dir,_f_name,Common.False);
 };
_upgraded = Common.True;
 };
 };
return _upgraded;
}
/**
 * Compares table counts between the data database and the format. When the data database has no
 * more tables, it calls _totalconverter on the main database handle and returns true; otherwise it
 * logs and returns false.
 */
public static boolean  _stepupdb2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _datatoupg) throws Exception{
boolean _upgraded = false;
boolean _tmpopn = false;
String[] _ignoretbl = null;
String _killstr = "";
int _resto = 0;
int _reold = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _aold = null;
_upgraded = Common.False;
if (Common.Not(_datatoupg.IsInitialized())) { 
Common.LogImpl("392143618","Source DB not initialized",0);
 }else {
_tmpopn = Common.False;
if (_formatdb.IsInitialized()==Common.False) { 
_formatdb.Initialize(_f_dir,_f_name,Common.False);
_tmpopn = Common.True;
 };
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Analisi del vecchio database in corso"),Common.False);
_ignoretbl = new String[]{"sqlite_sequence","articolidis","android_metadata","pick_ref"};
_killstr = "";
{
final int step429 = 1;
final int limit429 = (int) (_ignoretbl.length-1);
_resto = (int) (0) ;
for (;(step429 > 0 && _resto <= limit429) || (step429 < 0 && _resto >= limit429) ;_resto = ((int)(0 + _resto + step429))  ) {
_killstr = _killstr+" and name <> '"+_ignoretbl[_resto]+"'";
 }
};
_reold = (int) (Double.parseDouble(_datatoupg.ExecQuerySingleResult("SELECT count(*) FROM sqlite_master WHERE Type='table' AND name NOT IN ('sqlite_sequence', 'articolidis', 'android_metadata');")));
_aold = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_aold.setObject((android.database.Cursor)(_formatdb.ExecQuery("SELECT name FROM sqlite_master WHERE type='table'"+_killstr+";")));
// Example: 20 data tables against 19 format tables logs the error and returns false, while 19
// against 20 goes on.
if (_reold>_aold.getRowCount()) { 
Common.LogImpl("392143644","Old Database has more tables than target. ERROR",0);
 }else {
_totalconverter(_ba,mostCurrent._main._dbsql,Common.False);
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Rilascio del database"),Common.False);
if (_tmpopn) { 
_formatdb.Close();};
_upgraded = Common.True;
 };
 };
return _upgraded;
}
/**
 * Performs the full migration used by _aggiornadb. It refreshes the format copy, gets the ordered
 * statement list from _totalconverter with _ignorenull set, and runs the list plus the
 * user_version update in one transaction, so either every table is rebuilt and the version
 * advanced or nothing changes. Returns "false" only when the handle is not open; failures are
 * thrown to the caller.
 */
public static String  _stepupdb3(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _datatoupg) throws Exception{
anywheresoftware.b4a.objects.collections.List _tosqlignite = null;
int _reqv = 0;
char _lasttyp = '\0';
char _kr = '\0';
int _i = 0;
String _tmpsql = "";
if (Common.Not(_datatoupg.IsInitialized())) { 
Common.LogImpl("392209154","Source DB not initialized",0);
return BA.ObjectToString(Common.False);
 }else {
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Analisi del vecchio database in corso"),Common.False);
// _reqv must be read here, because _totalconverter closes the format database once it has built
// the list.
_reqv = _initializeformat(_ba,Common.False);
_tosqlignite = new anywheresoftware.b4a.objects.collections.List();
// Initialize2 wraps the returned statement list, which is executed in the order it was built.
_tosqlignite.Initialize2(_totalconverter(_ba,_datatoupg,Common.True));
// The transaction opens only after the list is built, so reading the schemas is not part of it.
_datatoupg.BeginTransaction();
try {
_lasttyp = BA.ObjectToChar("");
_tmpsql = "";
{
final int step471 = 1;
final int limit471 = (int) (_tosqlignite.getSize()-1);
_i = (int) (0) ;
for (;(step471 > 0 && _i <= limit471) || (step471 < 0 && _i >= limit471) ;_i = ((int)(0 + _i + step471))  ) {
_tmpsql = BA.ObjectToString(_tosqlignite.Get(_i));
// The kinds are tested in order, and the NEW_ test has to come before the generic DROP test: "DROP
// TABLE IF EXISTS NEW_art;" is kind N, while "DROP TABLE IF EXISTS art;" falls through to D.
Common.LogImpl("392209172",_tmpsql,0);
// statement kind, used to update the progress message only when it changes
if (_tmpsql.startsWith("DROP TABLE IF EXISTS NEW_")) { 
_kr = BA.ObjectToChar("N");
 }else if(_tmpsql.startsWith("CREATE")) { 
_kr = BA.ObjectToChar("C");
 }else if(_tmpsql.startsWith("INSERT")) { 
_kr = BA.ObjectToChar("I");
 }else if(_tmpsql.startsWith("DROP")) { 
_kr = BA.ObjectToChar("D");
 }else if(_tmpsql.startsWith("ALTER")) { 
_kr = BA.ObjectToChar("A");
 }else {
_kr = BA.ObjectToChar("?");
 };
// Because _totalconverter groups statements by kind, the dialog text changes at group boundaries
// instead of for every statement.
if (_lasttyp!=_kr) { 
switch (BA.switchObjectToInt(_kr,BA.ObjectToChar("N"),BA.ObjectToChar("C"),BA.ObjectToChar("I"),BA.ObjectToChar("D"),BA.ObjectToChar("A"))) {
case 0:
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Preparazione del database"),Common.False);
 break;
case 1:
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Importazione dei nuovi schemi"),Common.False);
 break;
case 2:
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Migrazione dei dati"),Common.False);
 break;
case 3:
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Pulizia del database"),Common.False);
 break;
case 4:
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Applicazione delle modifiche"),Common.False);
 break;
// Any statement of an unknown kind shows its own SQL text as the message.
default:
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence(_tmpsql),Common.False);
 break;
}
;
_lasttyp = _kr;
 };
// An exception here skips TransactionSuccessful, so EndTransaction in the finally block rolls the
// transaction back. The caller catches it and shows the failure dialog.
_datatoupg.ExecNonQuery(_tmpsql);
 }
};
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Avanzamento numero versione"),Common.False);
// The version is written inside the same transaction, so it advances only when every statement
// before it has succeeded.
_tmpsql = "PRAGMA user_version = "+BA.NumberToString(_reqv)+" ;";
Common.LogImpl("392209212",_tmpsql,0);
_datatoupg.ExecNonQuery(_tmpsql);
_datatoupg.TransactionSuccessful();
} finally {
_datatoupg.EndTransaction();
}
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Rilascio del database"),Common.False);
if (_formatdb.IsInitialized()) { 
_formatdb.Close();};
Common.ProgressDialogHide();
 }
return "";
}
/**
 * Adds to one table of the data database the columns that the format table has and it lacks, using
 * ALTER TABLE ADD with the format's declared type. Only column counts decide whether any work is
 * needed, so equal counts count as up to date even when names differ. A failed ALTER is logged and
 * makes the result false, but the remaining columns are still tried.
 */
public static boolean  _stepuptable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _dataupgraded,String _table) throws Exception{
boolean _updated = false;
boolean _tempopen = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _anew = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _aold = null;
int _renew = 0;
int _reold = 0;
anywheresoftware.b4a.objects.collections.List _oldtblinfo = null;
anywheresoftware.b4a.objects.collections.List _newtblinfo = null;
int _resto = 0;
gestionedb._column _old = null;
gestionedb._column _nw = null;
anywheresoftware.b4a.objects.collections.List _addtbl = null;
int _lasti = 0;
gestionedb._column _fld = null;
_updated = false;
if (Common.Not(_dataupgraded.IsInitialized())) { 
Common.LogImpl("392405762","Source DB not initialized",0);
_updated = Common.False;
 }else {
_tempopen = Common.False;
if (Common.Not(_formatdb.IsInitialized())) { 
_tempopen = Common.True;
_formatdb.Initialize(_f_dir,_f_name,Common.False);
 };
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Analisi di "+_table),Common.False);
_anew = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_aold = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_anew.setObject((android.database.Cursor)(_formatdb.ExecQuery("PRAGMA table_info("+_table+");")));
_aold.setObject((android.database.Cursor)(_dataupgraded.ExecQuery("PRAGMA table_info("+_table+");")));
_renew = _anew.getRowCount();
_reold = _aold.getRowCount();
_updated = Common.True;
// Example: 5 old columns and 7 format columns go to the last branch, while 7 old and 5 format
// return false at once.
if (_reold==_renew) { 
Common.LogImpl("392405782","☑ "+_table+" Is up To date",0);
_updated = Common.True;
 }else if(_reold>_renew) { 
Common.LogImpl("392405784","⚠ Old table is bigger than target. ERROR",0);
return Common.False;
 }else if(_reold<_renew) { 
_oldtblinfo = new anywheresoftware.b4a.objects.collections.List();
_newtblinfo = new anywheresoftware.b4a.objects.collections.List();
_addtbl = new anywheresoftware.b4a.objects.collections.List();
_newtblinfo.Initialize();
_oldtblinfo.Initialize();
{
final int step424 = 1;
final int limit424 = (int) (_renew-1);
_resto = (int) (0) ;
for (;(step424 > 0 && _resto <= limit424) || (step424 < 0 && _resto >= limit424) ;_resto = ((int)(0 + _resto + step424))  ) {
_old = new gestionedb._column();
_nw = new gestionedb._column();
_anew.setPosition(_resto);
_nw.Name = _anew.GetString("name");
_nw.Kind = _anew.GetString("type");
_newtblinfo.Add((Object)(_nw));
// Old columns are read only while _resto is within the old row count, so _oldtblinfo gets all
// _reold old columns and _newtblinfo gets every format column.
if (_resto<=_reold-1) { 
_aold.setPosition(_resto);
_old.Name = _aold.GetString("name");
_old.Kind = _aold.GetString("type");
_oldtblinfo.Add((Object)(_old));
 };
 }
};
_addtbl.Initialize();
{
final int step436 = 1;
final int limit436 = (int) (_newtblinfo.getSize()-1);
_lasti = (int) (0) ;
for (;(step436 > 0 && _lasti <= limit436) || (step436 < 0 && _lasti >= limit436) ;_lasti = ((int)(0 + _lasti + step436))  ) {
_fld = (gestionedb._column)(_newtblinfo.Get(_lasti));
// A format column counts as present only when some old column has its name and type prefix. A
// column whose type differs in the first three letters is treated as new, SQLite rejects the ADD
// as a duplicate column name, and the catch below logs it.
if (_existcolumn(_ba,_oldtblinfo,_fld)==Common.False) { 
_addtbl.Add((Object)(_fld));
 };
 }
};
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Applicazione modifiche su "+_table),Common.False);
{
final int step446 = 1;
final int limit446 = (int) (_addtbl.getSize()-1);
_lasti = (int) (0) ;
for (;(step446 > 0 && _lasti <= limit446) || (step446 < 0 && _lasti >= limit446) ;_lasti = ((int)(0 + _lasti + step446))  ) {
_fld = (gestionedb._column)(_addtbl.Get(_lasti));
try {
// Only name and type are added, with no default or constraint, so existing rows get NULL in the
// new column.
_dataupgraded.ExecNonQuery("ALTER TABLE "+_table+" ADD "+_fld.Name+" "+_fld.Kind+";");
 } 
       catch (Exception e457) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e457);
Common.LogImpl("392405817","⚠ ERROR Adding column "+_fld.Name+" as "+_fld.Kind+" on "+_table,0);
_updated = Common.False;
 };
 }
};
 };
if (_tempopen) { 
_formatdb.Close();
 };
 };
return _updated;
}
/**
 * Rebuilds one table of the data database with the format database's definition while keeping its
 * data. It creates NEW<name> from the format's CREATE text, copies the old table's columns into
 * it, drops the old table and renames the copy. Every column of the old table must exist in the
 * format table for the INSERT to work, and _formatdb must already be open. The five statements run
 * one after another without a transaction.
 */
public static String  _tableconverter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _dataupgraded,String _tblupgrade) throws Exception{
String _nouvename = "";
String _droptable = "";
String _newtbl = "";
String _tblciteraf = "";
String[] _tmpcol = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _aold = null;
int _resto = 0;
String[] _totsql = null;
int _tmpci = 0;
// The prefix here has no underscore: table art becomes NEWart.
_nouvename = "NEW"+_tblupgrade;
_droptable = "DROP TABLE IF EXISTS "+_nouvename+";";
// Only the first occurrence of the table name in the CREATE text, the name itself, is rewritten.
_newtbl = _formatdb.ExecQuerySingleResult2("SELECT sql FROM sqlite_master WHERE Type = 'table' and name = ?;",new String[]{_tblupgrade}).replaceFirst(Pattern.quote(_tblupgrade),Matcher.quoteReplacement(_nouvename));
_tblciteraf = "";
_aold = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The column list comes from the data database's current table, so one list names both the INSERT
// targets and the SELECT sources, for example "cod, des"; format-only columns get their defaults.
_aold.setObject((android.database.Cursor)(_dataupgraded.ExecQuery("PRAGMA table_info('"+_tblupgrade+"');")));
_tmpcol = new String[_aold.getRowCount()];
Arrays.fill(_tmpcol,"");
{
final int step534 = 1;
final int limit534 = (int) (_aold.getRowCount()-1);
_resto = (int) (0) ;
for (;(step534 > 0 && _resto <= limit534) || (step534 < 0 && _resto >= limit534) ;_resto = ((int)(0 + _resto + step534))  ) {
_aold.setPosition(_resto);
_tmpcol[_resto] = _aold.GetString("name");
if (_tblciteraf.length()!=0) { 
_tblciteraf = _tblciteraf+", ";
 };
_tblciteraf = _tblciteraf+_tmpcol[_resto];
 }
};
_totsql = new String[]{_droptable,_newtbl,"INSERT INTO "+_nouvename+"("+_tblciteraf+") SELECT "+_tblciteraf+" FROM "+_tblupgrade+";","DROP TABLE "+_tblupgrade+";","ALTER TABLE "+_nouvename+" RENAME TO "+_tblupgrade+";"};
{
final int step551 = 1;
final int limit551 = (int) (_totsql.length-1);
_tmpci = (int) (0) ;
for (;(step551 > 0 && _tmpci <= limit551) || (step551 < 0 && _tmpci >= limit551) ;_tmpci = ((int)(0 + _tmpci + step551))  ) {
// Every statement is logged before any of them is executed.
Common.LogImpl("392602411",_totsql[_tmpci],0);
 }
};
{
final int step554 = 1;
final int limit554 = (int) (_totsql.length-1);
_tmpci = (int) (0) ;
for (;(step554 > 0 && _tmpci <= limit554) || (step554 < 0 && _tmpci >= limit554) ;_tmpci = ((int)(0 + _tmpci + step554))  ) {
_dataupgraded.ExecNonQuery(_totsql[_tmpci]);
 }
};
return "";
}
/**
 * Builds, without executing anything, the ordered statement list that rebuilds every format table
 * except three internal ones in _consource. Tables the data database lacks are created and renamed
 * while empty; tables it has are refilled with an INSERT ... SELECT that keeps their data. Tables
 * that exist only in the data database get no statements and stay as they are. The format database
 * is closed after its schemas are read.
 */
public static anywheresoftware.b4a.objects.collections.List  _totalconverter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _consource,boolean _ignorenull) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _aold = null;
int _reold = 0;
int _resto = 0;
gestionedb._builddata[] _tob = null;
int _chk = 0;
anywheresoftware.b4a.objects.collections.List _resdrop = null;
anywheresoftware.b4a.objects.collections.List _arrinsert = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _denullcol = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _fmtcol = null;
Map _coldef = null;
gestionedb._dfltval[] _colname = null;
String _lastfield = "";
String _lastvalue = "";
int _icn = 0;
int _lasti = 0;
_initializeformat(_ba,Common.False);
_aold = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first occurrence of the table name in the CREATE text, the table name itself, becomes
// NEW_<name>. Example: table "art" with a column "artcod" gives "NEW_art" and keeps "artcod".
_aold.setObject((android.database.Cursor)(_formatdb.ExecQuery("SELECT name, sql FROM sqlite_master WHERE Type = 'table' AND name NOT IN ('sqlite_sequence', 'articolidis', 'android_metadata')")));
_reold = _aold.getRowCount();
_tob = new gestionedb._builddata[_reold];
{
int d0 = _tob.length;
for (int i0 = 0;i0 < d0;i0++) {
_tob[i0] = new gestionedb._builddata();
}
}
;
{
final int step575 = 1;
final int limit575 = (int) (_tob.length-1);
_resto = (int) (0) ;
for (;(step575 > 0 && _resto <= limit575) || (step575 < 0 && _resto >= limit575) ;_resto = ((int)(0 + _resto + step575))  ) {
_aold.setPosition(_resto);
_tob[_resto].TableName = _aold.GetString("name");
_tob[_resto].Builder = _aold.GetString("sql").replaceFirst(Pattern.quote(_tob[_resto].TableName),Matcher.quoteReplacement("NEW_"+_tob[_resto].TableName));
// IsNew is decided by name only, by counting matching rows in the data database's sqlite_master.
_chk = (int) (Double.parseDouble(_consource.ExecQuerySingleResult2("SELECT count(*) FROM sqlite_master WHERE type='table' AND name= ?;",new String[]{_tob[_resto].TableName})));
if (_chk>0) { 
_tob[_resto].IsNew = Common.False;
 }else {
_tob[_resto].IsNew = Common.True;
 };
 }
};
// statement order: drop leftover NEW_ tables, create NEW_ tables, copy data, drop old tables, rename
_resdrop = new anywheresoftware.b4a.objects.collections.List();
_resdrop.Initialize();
{
final int step605 = 1;
final int limit605 = (int) (_tob.length-1);
_resto = (int) (0) ;
for (;(step605 > 0 && _resto <= limit605) || (step605 < 0 && _resto >= limit605) ;_resto = ((int)(0 + _resto + step605))  ) {
_resdrop.Add((Object)("DROP TABLE IF EXISTS NEW_"+_tob[_resto].TableName+";"));
 }
};
{
final int step636 = 1;
final int limit636 = (int) (_tob.length-1);
_resto = (int) (0) ;
for (;(step636 > 0 && _resto <= limit636) || (step636 < 0 && _resto >= limit636) ;_resto = ((int)(0 + _resto + step636))  ) {
_resdrop.Add((Object)(_tob[_resto].Builder));
 }
};
_arrinsert = new anywheresoftware.b4a.objects.collections.List();
_arrinsert.Initialize();
{
final int step643 = 1;
final int limit643 = (int) (_tob.length-1);
_resto = (int) (0) ;
for (;(step643 > 0 && _resto <= limit643) || (step643 < 0 && _resto >= limit643) ;_resto = ((int)(0 + _resto + step643))  ) {
// Only tables that already exist get an INSERT; new ones stay empty.
if (_tob[_resto].IsNew==Common.False) { 
_denullcol = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_denullcol.setObject((android.database.Cursor)(_consource.ExecQuery("PRAGMA table_info("+_tob[_resto].TableName+");")));
_fmtcol = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_fmtcol.setObject((android.database.Cursor)(_formatdb.ExecQuery("PRAGMA table_info("+_tob[_resto].TableName+");")));
// column defaults of the format table, by column name
_coldef = new Map();
_coldef.Initialize();
{
final int step656 = 1;
final int limit656 = (int) (_fmtcol.getRowCount()-1);
_lasti = (int) (0) ;
for (;(step656 > 0 && _lasti <= limit656) || (step656 < 0 && _lasti >= limit656) ;_lasti = ((int)(0 + _lasti + step656))  ) {
_fmtcol.setPosition(_lasti);
_coldef.Put((Object)(_fmtcol.GetString("name")),(Object)(_fmtcol.GetString("dflt_value")));
 }
};
_colname = new gestionedb._dfltval[_denullcol.getRowCount()];
{
int d0 = _colname.length;
for (int i0 = 0;i0 < d0;i0++) {
_colname[i0] = new gestionedb._dfltval();
}
}
;
_lastfield = "";
_lastvalue = "";
{
final int step697 = 1;
final int limit697 = (int) (_denullcol.getRowCount()-1);
_icn = (int) (0) ;
for (;(step697 > 0 && _icn <= limit697) || (step697 < 0 && _icn >= limit697) ;_icn = ((int)(0 + _icn + step697))  ) {
_denullcol.setPosition(_icn);
_colname[_icn].ColumnName = _denullcol.GetString("name");
// when _ignorenull is set, columns missing in the format table are skipped
if (_ignorenull==Common.False || _coldef.ContainsKey((Object)(_colname[_icn].ColumnName))) { 
// Example with _ignorenull set: data columns cod, des, vecchio and format columns cod, des DEFAULT
// '' give columns "cod, des" and values "cod, ifnull(des, '')", and vecchio is skipped. With
// _ignorenull false every data column is listed, and one that is missing from the format gets a
// null default and its bare name.
_colname[_icn].Default = _coldef.Get((Object)(_colname[_icn].ColumnName));
if (_lastfield.equals("") == false) { 
_lastfield = _lastfield+", ";};
_lastfield = _lastfield+_colname[_icn].ColumnName;
if (_lastvalue.equals("") == false) { 
_lastvalue = _lastvalue+", ";};
_lastvalue = _lastvalue+_denullerstringbuilder(_ba,_colname[_icn]);
 };
 }
};
// Format columns that the data table lacks are not named, so the NEW_ table fills them with their
// declared defaults, or NULL.
_arrinsert.Add((Object)("INSERT INTO NEW_"+_tob[_resto].TableName+" ("+_lastfield+") SELECT "+_lastvalue+" FROM "+_tob[_resto].TableName+";"));
 };
 }
};
_resdrop.AddAll(_arrinsert);
// The remaining drops and renames use only names already held in _tob, so the format database is
// no longer needed.
_formatdb.Close();
_arrinsert.Initialize();
{
final int step747 = 1;
final int limit747 = (int) (_tob.length-1);
_resto = (int) (0) ;
for (;(step747 > 0 && _resto <= limit747) || (step747 < 0 && _resto >= limit747) ;_resto = ((int)(0 + _resto + step747))  ) {
// Only tables that already existed are dropped; afterwards every NEW_ table, new or not, is
// renamed to the plain name.
if (_tob[_resto].IsNew==Common.False) { 
_arrinsert.Add((Object)("DROP TABLE IF EXISTS "+_tob[_resto].TableName+";"));
 };
 }
};
_resdrop.AddAll(_arrinsert);
_arrinsert.Initialize();
{
final int step755 = 1;
final int limit755 = (int) (_tob.length-1);
_resto = (int) (0) ;
for (;(step755 > 0 && _resto <= limit755) || (step755 < 0 && _resto >= limit755) ;_resto = ((int)(0 + _resto + step755))  ) {
_arrinsert.Add((Object)("ALTER TABLE NEW_"+_tob[_resto].TableName+" RENAME TO "+_tob[_resto].TableName+";"));
 }
};
_resdrop.AddAll(_arrinsert);
return _resdrop;
}
/**
 * Runs _denuller on every table of the data database except three internal ones, one UPDATE per
 * table. With _useformatdb, the format copy is refreshed and opened first, the defaults come from
 * it, and it stays open afterwards.
 */
public static String  _totaldenuller(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _dataupgraded,boolean _useformatdb) throws Exception{
String[] _totalign = null;
String _killstring = "";
int _resto = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _aold = null;
String[] _miotbl = null;
Common.LogImpl("392667905","STARTING DENULLING SEQUENCE",0);
_totalign = new String[]{"sqlite_sequence","articolidis","android_metadata"};
_killstring = "";
{
final int step279 = 1;
final int limit279 = (int) (_totalign.length-1);
_resto = (int) (0) ;
for (;(step279 > 0 && _resto <= limit279) || (step279 < 0 && _resto >= limit279) ;_resto = ((int)(0 + _resto + step279))  ) {
_killstring = _killstring+" and name <> '"+_totalign[_resto]+"'";
 }
};
_aold = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_aold.setObject((android.database.Cursor)(_dataupgraded.ExecQuery("SELECT name, sql FROM sqlite_master WHERE type='table'"+_killstring+";")));
_miotbl = new String[_aold.getRowCount()];
Arrays.fill(_miotbl,"");
{
final int step287 = 1;
final int limit287 = (int) (_aold.getRowCount()-1);
_resto = (int) (0) ;
for (;(step287 > 0 && _resto <= limit287) || (step287 < 0 && _resto >= limit287) ;_resto = ((int)(0 + _resto + step287))  ) {
_aold.setPosition(_resto);
_miotbl[_resto] = _aold.GetString("name");
 }
};
if (_useformatdb) { 
_initializeformat(_ba,Common.False);};
{
final String[] group303 = _miotbl;
final int groupLen303 = group303.length
;int index303 = 0;
;
for (; index303 < groupLen303;index303++) {
String _tbl = group303[index303];
Common.LogImpl("392667924","DeNulling '"+_tbl+"'",0);
_denuller(_ba,_dataupgraded,_tbl,_useformatdb);
 }
};
return "";
}
/**
 * Lowers the stored user_version of a database by _tocut. When the handle is closed, it opens
 * mdata.db from the data directory into _db and closes it again at the end. Example: version 12
 * with _tocut 5 becomes 7, while version 5 with _tocut 5 is left unchanged. A lowered version
 * makes _aggiornadb treat the database as outdated and run the conversion again.
 */
public static String  _versionflattener(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _db,int _tocut) throws Exception{
boolean _poldo = false;
int _v = 0;
// _poldo is true only when the handle is opened here, and only then is it closed.
_poldo = Common.True;
if (Common.Not(_db.IsInitialized())) { 
_db.Initialize(mostCurrent._main._pthmd,"mdata.db",Common.True);
 }else {
_poldo = Common.False;
 };
_v = _getversion(_ba,_db);
if (_v>_tocut) { 
Common.LogImpl("392471306","Flattening DB from V"+BA.NumberToString(_v)+" to V"+BA.NumberToString((_v-_tocut)),0);
_db.ExecNonQuery("pragma user_version = "+BA.NumberToString((_v-_tocut)));
 };
if (_poldo) { 
_db.Close();
 };
return "";
}
}
