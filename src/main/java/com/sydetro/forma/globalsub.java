package com.sydetro.forma;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.preferenceactivity;

public class globalsub {
/**
 * Single instance whose fields point at the other modules; the static methods below reach the
 * database (_main._dbsql), the current company code (_main._e_azie), amconfig and dateutils
 * through it. Those fields are declared null here, so they must be filled before any method that
 * uses them runs.
 */
private static globalsub mostCurrent = new globalsub();
/**
 * Gates _log2 only; _process_globals switches it on.
 */
public static boolean _optlog = false;
/**
 * FTP settings mirrored in ftpsettings.map in the internal folder. _leggiparametrigenerali
 * initializes it and then replaces it with the file contents, and _eraseftp writes blank values
 * into it and saves it back, so it must be initialized before _eraseftp runs.
 */
public static anywheresoftware.b4a.objects.collections.Map _mmap = null;
/**
 * Outcome of the last license check in _equazionelicenza; it starts false and is set true only on
 * the paths that pass the checks.
 */
public static boolean _oklice = false;
/**
 * Device identifier used by the license check; _getdeviceid gives it a one-letter source prefix,
 * _getdeviceid_old leaves it bare, and an empty value means no identifier could be read.
 */
public static String _id = "";
/**
 * Checksum computed in _equazionelicenza from the license PK and the device id, then compared with
 * _licnumber.
 */
public static long _idn = 0L;
/**
 * Preference store for every persisted setting, including the license keys licenza, scadenza and
 * LicPK and the stored device id; it is created in _process_globals.
 */
public static preferenceactivity.PreferenceManager _manager = null;
/**
 * The three license values are loaded by _leggilicenza from the preference keys LicPK, licenza and
 * scadenza; _licnumber reads 0 when the stored value is empty.
 */
public static String _licpk = "";
public static long _licnumber = 0L;
public static String _licscadenza = "";
/**
 * Re-initialized with a new duration and tone by every _mymsg or _mymsg2 call before it beeps.
 */
public static anywheresoftware.b4a.audio.Beeper _beepmsg = null;
public static anywheresoftware.b4a.phone.Phone _p = null;
/**
 * True only between _starttempprezzario, which creates PrezziarioTemp, and _savetempprezzario,
 * which merges and drops it; price queries add a UNION over PrezziarioTemp only while this is set,
 * because the table may not exist otherwise.
 */
public static boolean _tempprezzarioinitialized = false;
public static String _sendercodcli = "";
public static String _sendercodclifatturazione = "";
public static int _senderlistino = 0;
public static float _senderlistinodiscount = 0f;
/**
 * Exposes attachments through its shared folder; each intent builder initializes it on first use.
 */
public static fileprovider _provider = null;
/**
 * Holds at most one intent waiting for _popintent; _stashintent overwrites it and _popintent
 * clears it after use.
 */
public static anywheresoftware.b4a.objects.IntentWrapper _pendingintent = null;
/**
 * Name of a PDF in _main._pthdoc waiting for _popprintpdf; an empty string means nothing is
 * queued.
 */
public static String _pendingprint = "";
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _languagedb = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.sydetro.forma.main_2 _main = null;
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
 * A code module has only static members, so there is no object to hand out and every call fails.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");}
/**
 * Current calendar year, used as the fallback fiscal year whenever none is stored or the stored
 * one is unusable.
 */
public static int  _annooggi(BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
}
/**
 * Opens a new fiscal year: the current year goes to amconfig and to the usanno preference, every
 * document counter of the current company in tbnume is set to zero, the ESER row of param is
 * updated, and all company parameters are reloaded.
 */
public static String  _aperturanuovoesercizio(BA _ba) throws Exception{
mostCurrent._amconfig._usanno = _annooggi(_ba);
_manager.SetString("usanno",BA.NumberToString(_annooggi(_ba)));
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE tbnume SET numero = 0 WHERE codaz = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._main._e_azie}));
// ESER must be written before the reload below, because _leggiparametridb sets _usanno from this
// row and would otherwise bring the old year back.
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE param SET valpar = "+BA.NumberToString(mostCurrent._amconfig._usanno)+" WHERE codaz = ? AND codpar = 'ESER'",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._main._e_azie}));
// The reload also refreshes the per-class counters in amconfig, which now read 0.
_leggiparametriazienda(_ba);
return "";
}
/**
 * Returns the given quantity as a float only when quantity override is off and the value is an
 * Integer, Float, Double or a non-empty numeric string; anything else, including a Long, null or
 * text such as "abc", yields _qta_default. For example "2.5" gives 2.5, while "" gives the
 * default.
 */
public static float  _autoqta(BA _ba,Object _qta) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._amconfig._qta_override) && (_qta instanceof Integer || _qta instanceof Float || _qta instanceof Double || _qta instanceof String && _qta.equals("") == false && anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_qta)))) { 
return (float)(BA.ObjectToNumber(_qta));
 }
return mostCurrent._amconfig._qta_default;
}
/**
 * Maps true to 1 and false to 0.
 */
public static int  _bti(BA _ba,boolean _b) throws Exception{
if (_b==anywheresoftware.b4a.keywords.Common.True) { 
return (int)(1);
 }else {
return (int)(0);
 }
}
public static String  _business_filter(BA _ba,String _word) throws Exception{
return _word;
}
/**
 * Applies one typeface and text size to every direct child view of the first _nvie panels; _nvie
 * must not exceed the array length, and 0 processes nothing. Views nested inside child panels are
 * not visited.
 */
public static String  _cambiafont(BA _ba,int _nvie,anywheresoftware.b4a.objects.PanelWrapper[] _apanel,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _afont,int _intsize) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v1 = null;
com.wrapp.floatlabelededittext.FloatLabeledEditText _crlblprice = null;
anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _crlblpricew = null;
anywheresoftware.b4a.objects.EditTextWrapper _ews = null;
anywheresoftware.b4a.objects.LabelWrapper _lws = null;
int _j = 0;
int _i = 0;
{
final int step5 = 1;
final int limit5 = (int) (_nvie-1);
for (_j = (int) (0) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5))  ) {
{
final int step6 = 1;
final int limit6 = (int) (_apanel[_j].getNumberOfViews()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_v1 = _apanel[_j].GetView(_i);
_mylog(_ba,BA.ObjectToString(_v1.getTag()));
// The floating-label wrapper is matched by its full class name; its text lives in an inner
// EditText, so font and size are set there.
if ((anywheresoftware.b4a.keywords.Common.GetType(_v1.getObject())).equals("com.wrapp.floatlabelededittext.FloatLabeledEditText")) { 
_crlblprice = (com.wrapp.floatlabelededittext.FloatLabeledEditText) (_v1.getObject());
_crlblpricew = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_crlblpricew.setObject(_crlblprice);
_crlblpricew.getEditText().setTypeface((android.graphics.Typeface)(_afont.getObject()));
_crlblpricew.getEditText().setTextSize((float) (_intsize));
 }else 
{ try {
_ews = new anywheresoftware.b4a.objects.EditTextWrapper();
_ews.setObject((android.widget.EditText)(_v1.getObject()));
_ews.setTypeface((android.graphics.Typeface)(_afont.getObject()));
_ews.setTextSize((float) (_intsize));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Second attempt treats the view as a TextView; views that are neither, such as images or panels,
// fail here too and are skipped after a log call.
try {
_lws = new anywheresoftware.b4a.objects.LabelWrapper();
_lws.setObject((android.widget.TextView)(_v1.getObject()));
_lws.setTypeface((android.graphics.Typeface)(_afont.getObject()));
_lws.setTextSize((float) (_intsize));
 } 
       catch (Exception e1) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e1);
_mylog(_ba,"font change");
 };
 }
};
 }
};
 }
};
return "";
}
/**
 * Validates the check character of the stored expiry string; an empty value or "0" returns false,
 * and only digit characters after the first one enter the computation.
 */
public static boolean  _checkscadenza(BA _ba) throws Exception{
int _m = 0;
int _iloop = 0;
String _c = "";
char _first = ' ';
String _digits = "";
String _mstr = "";
if ((_licscadenza.equals(BA.NumberToString(0))==false && _licscadenza.equals("")==false)) { 
// the first character is a check digit computed from the remaining digits
_first = _licscadenza.charAt(0);
// Holds everything after the check character; its digit characters feed the running total below
// and any other characters are ignored.
_digits = _licscadenza.substring(1);
{
final int step8 = 1;
final int limit8 = (int) (_digits.length()-1);
for (_iloop = (int) (0) ; (step8 > 0 && _iloop <= limit8) || (step8 < 0 && _iloop >= limit8); _iloop = ((int)(0 + _iloop + step8)) ) {
_c = BA.ObjectToString(_digits.charAt(_iloop));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_c)) { 
// Each digit is multiplied by a position-dependent factor and the running total is kept modulo 24,
// so _m always stays in 0..23 and every product stays well inside int range.
_m = (int) ((_m+(int)(Double.parseDouble(_c))*(19790724+_iloop))%24);};
 }
};
_mstr = BA.NumberToString(_m);
// Only the last decimal digit of _m is compared with the first character, so totals of 7 and 17
// both require '7'.
return _first==_mstr.charAt(_mstr.length()-1);
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Copies an object by serializing it to bytes and reading it back, so the result is a new object
 * built from the bytes; only types the serializer supports can be cloned.
 */
public static Object  _clone(BA _ba,Object _obj) throws Exception{
anywheresoftware.b4a.randomaccessfile.B4XSerializator _srlz = null;
byte[] _b = null;
_srlz = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_b = _srlz.ConvertObjectToBytes(_obj);
return _srlz.ConvertBytesToObject(_b);
}
/**
 * Chooses how many characters fit on a printed line. A positive _lfcut wins outright. Otherwise
 * paper "A4" maps text sizes 11 to 18 to 40, 35, 30, 25, 20, 15, 10, 10, and any other paper maps
 * them to 80, 65, 65, 60, 48, 45, 40, 37; a size outside 11..18 leaves the switch and returns 37
 * for either paper. For example paper "" with size 14 gives 60.
 */
public static int  _colsbyfont(BA _ba,String _paper) throws Exception{
int _cols = 0;
_cols = (int) (15);
if (mostCurrent._amconfig._lfcut>0) { 
_cols = mostCurrent._amconfig._lfcut;}
else {
switch (BA.switchObjectToInt(_paper,"A4")) {
case 0:
switch (BA.switchObjectToInt(mostCurrent._amconfig._pstextsize,11,12,13,14,15,16,17,18)) {
case 0:
return (int) (40);
case 1:
return (int) (35);
case 2:
return (int) (30);
case 3:
return (int) (25);
case 4:
return (int) (20);
case 5:
// Size 16 on A4 returns the initial value 15.
return _cols;
case 6:
return (int) (10);
case 7:
return (int) (10);
}
;
 break;
default:
switch (BA.switchObjectToInt(mostCurrent._amconfig._pstextsize,11,12,13,14,15,16,17,18)) {
case 0:
return (int) (80);
case 1:
return (int) (65);
case 2:
return (int) (65);
case 3:
return (int) (60);
case 4:
return (int) (48);
case 5:
return (int) (45);
case 6:
return (int) (40);
case 7:
return (int) (37);
}
;
 break;
}
;
// Reached only when the text size matched none of the cases above.
_cols = (int) (37);
 };
return _cols;
}
/**
 * Counts price rows whose cdlist equals its lower-case form, the rows the log calls temporary,
 * adding the rows of PrezziarioTemp while that table exists; a failing query yields 0.
 */
public static int  _counttemp(BA _ba) throws Exception{
int _cnttemp = 0;
try {
if (_tempprezzarioinitialized==anywheresoftware.b4a.keywords.Common.True) { 
// UNION removes duplicate rows, so a row present identically in both tables is counted once.
_cnttemp = (int)(Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult("select COUNT(*) from( Select * from prezziario\twhere cdlist = lower(cdlist) union Select * from PrezziarioTemp )")));
 }else {
_cnttemp = (int)(Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult("Select COUNT(*) from prezziario where cdlist = lower(cdlist)")));
 };
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
_cnttemp = (int) (0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("310682379","Trovati "+BA.NumberToString(_cnttemp)+" prezzi temporanei",0);
return _cnttemp;
}
/**
 * Builds a mail asking for a new license, filled with the license PK, the device id and lines for
 * the user to complete, and opens the mail app with it; the user still has to send it.
 */
public static String  _creamail(BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email1 = null;
_email1 = new anywheresoftware.b4a.phone.Phone.Email();
_email1.To.Add("app@vendor.example");
_email1.Subject = "Licenza demo scaduta di "+mostCurrent._main._appname;
_email1.Body = "Codice PK: "+_licpk;
_email1.Body = _email1.Body+"\r\n";
_email1.Body = _email1.Body+"ID Device: "+_id;
_email1.Body = _email1.Body+"\r\n";
_email1.Body = _email1.Body+"Si prega di completare il presente messaggio inserendo il vostro";
_email1.Body = _email1.Body+"\r\n";
_email1.Body = _email1.Body+"Nome e Cognome/Ragione Sociale:";
_email1.Body = _email1.Body+"\r\n";
_email1.Body = _email1.Body+"Recapito Telefonico:";
_email1.Body = _email1.Body+"\r\n";
_email1.Body = _email1.Body+"Recapito Mail alternativo al mittente (facoltativo):";
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_email1.GetIntent());
return "";
}
/**
 * Rescales the bitmap so its width becomes _maxbyte pixels, keeping the aspect ratio; narrower
 * bitmaps are enlarged. A 2480x3508 page with 1000 gives scale 0.4032 and a 1000x1414 result.
 * Bitmap.createScaledBitmap is called through reflection with filtering off.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,float _maxbyte) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2 = null;
float _scale = 0f;
int _desiredw = 0;
int _desiredh = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_bmp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_scale = (float) (_maxbyte/(double)_bmp.getWidth());
_desiredw = (int) (_bmp.getWidth()*_scale);
_desiredh = (int) (_bmp.getHeight()*_scale);
_bmp2.setObject((android.graphics.Bitmap)(_r.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{_bmp.getObject(),(Object)(_desiredw),(Object)(_desiredh),(Object)(anywheresoftware.b4a.keywords.Common.False)},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"})));
return _bmp2;
}
/**
 * Builds an SQL expression that shortens a column to _maxch characters with the delimiter
 * appended. With "descr", 10 and "..." it returns: Case WHEN length(descr) > 10 Then SUBSTR(descr,
 * 0, 7) || '...' Else descr End. A delimiter at least as long as _maxch returns the column
 * unchanged.
 */
public static String  _cutrecord_querypart(BA _ba,String _parameter,int _maxch,String _delimiter) throws Exception{
String _query = "";
int _cleft = 0;
_query = _parameter;
if (_delimiter.length()<_maxch) { 
_cleft = (int) (_maxch-_delimiter.length());
// Both arguments are spliced into the SQL text as they are, so _parameter must be a column or
// expression and _delimiter must not contain a single quote.
_query = "Case WHEN length("+_parameter+") > "+BA.NumberToString(_maxch)+" Then SUBSTR("+_parameter+", 0, "+BA.NumberToString(_cleft)+") || '"+_delimiter+"' Else "+_parameter+" End";
 };
return _query;
}
/**
 * Formats today as dd/MM/yyyy. DateTime.DateFormat is shared by the whole process, so the previous
 * pattern is saved and put back; without that, every later DateTime.Date call elsewhere would use
 * this pattern.
 */
public static String  _dataoggi(BA _ba) throws Exception{
String _format = "";
String _today = "";
_format = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_today = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_format);
return _today;
}
/**
 * Month followed by the two-digit day, with the month not padded: day 5 of month 3 gives "305" and
 * day 15 of month 11 gives "1115", so the result has 3 or 4 characters.
 */
public static String  _dataoggicomp(BA _ba) throws Exception{
long _date = 0L;
int _day = 0;
int _month = 0;
String _day_string = "";
_date = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_date);
_day_string = BA.NumberToString(_day);
if (_day_string.length()<2) { 
_day_string = "0"+_day_string;};
_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_date);
return BA.NumberToString(_month)+_day_string;
}
/**
 * Today as yyyyMMdd, with the same save-and-restore of the shared date format as _dataoggi.
 */
public static String  _dataoggiint(BA _ba) throws Exception{
String _format = "";
String _today = "";
_format = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_today = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_format);
return _today;
}
/**
 * Today in month-first MM/dd/yyyy order, with the same save-and-restore pattern.
 */
public static String  _dataoggimga(BA _ba) throws Exception{
String _format = "";
String _today = "";
_format = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_today = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_format);
return _today;
}
/**
 * Adds _days to now through a dateutils period and formats the result as yyyyMMdd; negative values
 * go back in time, which _deltempprezzario uses to compute its cutoff.
 */
public static String  _dataquandoint(BA _ba,int _days) throws Exception{
String _format = "";
String _result = "";
b4a.example.dateutils._period _p = null;
_format = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_p = new b4a.example.dateutils._period();
_p.Days = _days;
_result = anywheresoftware.b4a.keywords.Common.DateTime.Date(mostCurrent._dateutils._addperiod(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),_p));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_format);
return _result;
}
/**
 * Treats a Boolean true and the strings "True", "true" and "1" as true; null, "TRUE", an Integer 1
 * and everything else give false, because the string checks use equals on the object as passed.
 */
public static boolean  _debooleanizer(BA _ba,Object _value) throws Exception{
if (_value== null) { 
return anywheresoftware.b4a.keywords.Common.False;};
return ((_value instanceof Boolean) && BA.ObjectToBoolean(_value)) || _value.equals((Object)("True")) || _value.equals((Object)("true")) || _value.equals((Object)("1"));
}
/**
 * Returns the decimal count configured for a module group: OR reads orders_decimals, DE, FE, DP
 * and MC read sell_decimals, PK and RI read logistic_decimals. An unknown code returns -1 without
 * reading anything, and a missing or non-numeric preference falls back to _ndec.
 */
public static int  _decimals_module_specific(BA _ba,String _module) throws Exception{
String _retstring = "";
int _rval = 0;
switch (BA.switchObjectToInt(_module,"OR","DE","FE","DP","MC","PK","RI")) {
case 0:
_retstring = _manager.GetString("orders_decimals");
anywheresoftware.b4a.keywords.Common.LogImpl("312976134","Decimali ordini: "+_retstring,0);
 break;
case 1:
case 2:
case 3:
case 4:
_retstring = _manager.GetString("sell_decimals");
anywheresoftware.b4a.keywords.Common.LogImpl("312976138","Decimali vendite: "+_retstring,0);
 break;
case 5:
case 6:
_retstring = _manager.GetString("logistic_decimals");
anywheresoftware.b4a.keywords.Common.LogImpl("312976142","Decimali logistica: "+_retstring,0);
 break;
default:
return (int) (-1);
}
;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_retstring)) { 
// The division by 1 changes nothing; the cast truncates, so "2.7" gives 2.
_rval = (int) ((double)(Double.parseDouble(_retstring))/(double)1);
 }else {
_rval = mostCurrent._amconfig._ndec;
 };
return _rval;
}
/**
 * Turns the stored expiry string into a dd/MM/yyyy date. The first character is skipped and
 * non-digit characters are dropped. _licscadenza must be non-empty, since substring(1) on an empty
 * string throws; _impostadatafinedemo checks that before calling.
 */
public static String  _decodificascadenza(BA _ba) throws Exception{
String _licscadenzadec = "";
String _src = "";
int _iloop = 0;
String _c = "";
long _cl = 0L;
_src = _licscadenza.substring(1);
{
final int step3 = 1;
final int limit3 = (int) (_src.length()-1);
for (_iloop = (int) (0) ; (step3 > 0 && _iloop <= limit3) || (step3 < 0 && _iloop >= limit3); _iloop = ((int)(0 + _iloop + step3)) ) {
_c = BA.ObjectToString(_src.charAt(_iloop));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_c)) { 
// every digit is stored as its distance from 9
_cl = (long)(Double.parseDouble(_c))-9L;
// The subtraction gives d-9, never positive, so flipping the sign yields 9-d: the digits 8, 7, 6
// decode to 1, 2, 3.
if (_cl<0) { 
_cl = (long) (_cl* -1);};
_licscadenzadec = _licscadenzadec+BA.NumberToString(_cl);
 };
 }
};
// the decoded digits are the expiry time in ticks without the last five digits
_licscadenzadec = _licscadenzadec+"00000";
// Sets the process-wide date format and leaves it in effect after return.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
return anywheresoftware.b4a.keywords.Common.DateTime.Date((long)(Double.parseDouble(_licscadenzadec)));
}
/**
 * Deletes every entry listed in _dir, walking the list from its end; subfolders are not descended
 * into. _pdf_termicaintent uses it so page images from an earlier, longer PDF cannot remain next
 * to the new ones.
 */
public static String  _deletefiles(BA _ba,String _dir) throws Exception{
anywheresoftware.b4a.objects.collections.List _flist = null;
int _i = 0;
String _file = "";
_flist = new anywheresoftware.b4a.objects.collections.List();
_flist.Initialize();
_flist.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(_dir));
{
final int step2 = -1;
final int limit2 = (int) (0);
for (_i = (int) (_flist.getSize()-1) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_file = BA.ObjectToString(_flist.Get(_i));
anywheresoftware.b4a.keywords.Common.File.Delete(_dir,_file);
 }
};
return "";
}
/**
 * Empties a folder depth-first: each subfolder is emptied through recursion before its own Delete
 * call, because a folder must be empty to be deleted. The folder at _path itself is kept.
 */
public static String  _deletefolderrecursive(BA _ba,String _path) throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
int _i = 0;
String _name = "";
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_path);
{
final int step2 = 1;
final int limit2 = (int) (_files.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_name = BA.ObjectToString(_files.Get(_i));
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_path,_name)) { 
_deletefolderrecursive(_ba,anywheresoftware.b4a.keywords.Common.File.Combine(_path,_name));};
anywheresoftware.b4a.keywords.Common.File.Delete(_path,_name);
 }
};
return "";
}
/**
 * Always drops PrezziarioTemp. With "AZIE" it also deletes the current company's temporary prices
 * dated on or before the cutoff, with "FULL" those of every company; any other value only drops
 * the table. The cutoff is today minus the absolute value of _days as yyyyMMdd, so 30 and -30 both
 * mean thirty days ago, and it is compared with the data column as stored.
 */
public static String  _deltempprezzario(BA _ba,int _days,String _azie) throws Exception{
String _olddate = "";
mostCurrent._main._dbsql.ExecNonQuery("DROP TABLE If EXISTS PrezziarioTemp;");
if (_azie.equals("FULL") || _azie.equals("AZIE")) { 
_olddate = _dataquandoint(_ba,(int)(anywheresoftware.b4a.keywords.Common.Abs(_days)*-1));
if (_azie.equals("AZIE")) { 
mostCurrent._main._dbsql.ExecNonQuery2("DELETE FROM prezziario where codaz = ? And cdlist = lower(cdlist) And data <= ?;",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._main._e_azie),(Object)(_olddate)}));
anywheresoftware.b4a.keywords.Common.LogImpl("310616839","Prezzari temporanei di "+mostCurrent._main._e_azie+" eliminati con successo",0);
 }else {
mostCurrent._main._dbsql.ExecNonQuery2("DELETE FROM prezziario where cdlist = lower(cdlist) And data <= ?;",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_olddate)}));
anywheresoftware.b4a.keywords.Common.LogImpl("310616842","Tutti i prezzari temporanei eliminati con successo",0);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("310616846","DROP di PrezzarioTemp eseguito",0);
 };
return "";
}
/**
 * Removes _replace once, from the start if the string begins with it, otherwise from the end. With
 * "€": "€12" and "12€" both give "12", while "€12€" gives "12€". An empty _replace returns the
 * string unchanged.
 */
public static String  _edittextsubstitute(BA _ba,String _replace,String _s) throws Exception{
if (_s.startsWith(_replace)) { 
_s = _s.substring(_replace.length());
 }else if(_s.endsWith(_replace)) { 
_s = _s.substring((int) (0),(int) (_s.length()-_replace.length()));
 };
return _s;
}
/**
 * Decides whether the stored license is valid and sets _oklice. It takes the device id from the
 * deviceid preference or computes it, fails at once if none is available, enables developer mode
 * for one fixed license number, and otherwise compares a checksum of PK and device id with the
 * license number. Demo licenses must also pass the expiry check character and date tests; when the
 * checksum fails and a license number is stored, it retries with the older device id scheme.
 * _leggilicenza must have run first.
 */
public static String  _equazionelicenza(BA _ba) throws Exception{
byte[] _bvalue = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _b = null;
String _src = "";
int _k = 0;
int _choice = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("38388610","IDDEVICE da DB :"+_manager.GetString("deviceid"),0);
// The stored id is used as is; only when it is missing is it recomputed, and the return value of
// _getdeviceid is not needed because that method fills _id directly.
if (_manager.GetString("deviceid")== null || _manager.GetString("deviceid").equals("")) { 
_getdeviceid(_ba);
 }else {
_id = _manager.GetString("deviceid");
 };
// An empty id, for example after the phone permission was denied, ends the check as invalid.
if ((_id).equals("")) { 
_oklice = anywheresoftware.b4a.keywords.Common.False;
return "";
 }
_oklice = anywheresoftware.b4a.keywords.Common.True;
// This one license number skips the checksum and demo checks entirely and leaves _oklice true.
if (_licnumber==1979240719792408L) { 
mostCurrent._main._developer_mode = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Stai utilizzando una licensa di sviluppo"),anywheresoftware.b4a.keywords.Common.True);
 }else {
if (anywheresoftware.b4a.keywords.Common.Not((_id).equals(""))) { 
_b = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
if ((_licpk).equals("") == false) { 
_src = _licpk+_id;
 };
_bvalue = _b.StringToBytes(_src,"UTF8");
// the license number is a weighted sum of the printable bytes of licpk+id
_idn = (long) (1);
{
final int step15 = 1;
final int limit15 = (int) (_bvalue.length-1);
for (_k = (int) (0) ; (step15 > 0 && _k <= limit15) || (step15 < 0 && _k >= limit15); _k = ((int)(0 + _k + step15)) ) {
// Bytes outside printable ASCII, including every byte of a multi-byte UTF-8 character, are zeroed
// so they add nothing; each term is therefore zero or positive.
if (anywheresoftware.b4a.keywords.Common.Not(_bvalue[_k]>=32 && _bvalue[_k]<=126)) { 
_bvalue[_k] = (byte) (0);
 };
_idn = (long) (_idn+_bvalue[_k]*(19790724+_k));
 }
};
_idn = (long) (_idn+1);
if (anywheresoftware.b4a.keywords.Common.Not(_idn==_licnumber)) { 
_oklice = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_oklice) { 
// For these two PK codes the license also carries an expiry, which is decoded and checked.
if (_licpk.equals("DM") || _licpk.equals("DR")) { 
// Must precede _verificascadenzademo, which reads the _datafinedemo value set here.
_impostadatafinedemo(_ba);
if (anywheresoftware.b4a.keywords.Common.Not(_checkscadenza(_ba))) { 
_mymsg(_ba,"LICENZA DEMO NON VALIDA","Impossibile proseguire",anywheresoftware.b4a.keywords.Common.False);
_choice = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Per richiedere una nuova licenza contattare Fornitore Esempio s.r.l."),BA.ObjectToCharSequence(""),"Mail","Web","Annulla",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),_ba);
// Msgbox2 puts "Mail" on the positive button and "Web" on the cancel button, so POSITIVE opens the
// mail and CANCEL the browser; "Annulla" is the negative button and does nothing.
switch (BA.switchObjectToInt(_choice,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) {
case 0:
_creamail(_ba);
 break;
case 1:
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.reseller.example"));
 break;
}
;
// Whichever button was chosen, the license stays invalid.
_oklice = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Reached only after _checkscadenza passed, which guarantees a non-empty expiry string and
// therefore a decoded _datafinedemo.
if (_verificascadenzademo(_ba)) { 
_mymsg(_ba,"LICENZA DEMO SCADUTA","Impossibile proguire",anywheresoftware.b4a.keywords.Common.False);
_choice = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Per richiedere una nuova licenza contattare Fornitore Esempio s.r.l."),BA.ObjectToCharSequence(""),"Mail","Web","Annulla",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),_ba);
switch (BA.switchObjectToInt(_choice,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) {
case 0:
_creamail(_ba);
 break;
case 1:
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.reseller.example"));
 break;
}
;
_oklice = anywheresoftware.b4a.keywords.Common.False;
 }else {
_oklice = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 }else if (_licnumber!=0) { 
// retry with the device id of the older identification scheme
_getdeviceid_old(_ba);
_oklice = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.Not((_id).equals(""))) { 
_b = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_src = "";
if ((_licpk).equals("") == false) { 
_src = _licpk+_id;
 };
// Same weighted sum as above, taken over the PK and the older-scheme id.
_bvalue = _b.StringToBytes(_src,"UTF8");
_idn = (long) (1);
{
final int step42 = 1;
final int limit42 = (int) (_bvalue.length-1);
for (_k = (int) (0) ; (step42 > 0 && _k <= limit42) || (step42 < 0 && _k >= limit42); _k = ((int)(0 + _k + step42)) ) {
if (anywheresoftware.b4a.keywords.Common.Not(_bvalue[_k]>=32 && _bvalue[_k]<=126)) { 
_bvalue[_k] = (byte) (0);
 };
_idn = (long) (_idn+_bvalue[_k]*(19790724+_k));
 }
};
_idn = (long) (_idn+1);
if (anywheresoftware.b4a.keywords.Common.Not(_idn==_licnumber)) { 
_oklice = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
 };
return "";
}
/**
 * Wipes data according to the amconfig flags and then always terminates the application, so
 * callers must treat it as the last step. Manager data and license are handled together: clearing
 * the manager keeps the license unless _dellic is set, and _dellic on its own clears just the
 * license.
 */
public static String  _eraseall(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _flist = null;
if (mostCurrent._amconfig._delmng) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Eliminazione dati manager"),anywheresoftware.b4a.keywords.Common.False);
_erasemanager(_ba,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._amconfig._dellic));
 }else if(mostCurrent._amconfig._dellic) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Eliminazione licenza"),anywheresoftware.b4a.keywords.Common.False);
_eraselicense(_ba);
 };
if (mostCurrent._amconfig._delftp) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Eliminazione dati FTP"),anywheresoftware.b4a.keywords.Common.False);
_eraseftp(_ba);
 };
if (mostCurrent._amconfig._deldb) { 
// With _backupdb set, the backup module receives the open connection first, before the database
// files are removed.
if (mostCurrent._amconfig._backupdb) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("spostamento database"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._backup._backupdb(_ba,mostCurrent._main._dbsql,"DELETE");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Eliminazione database"),anywheresoftware.b4a.keywords.Common.False);
 };
try {
_flist = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._main._pthmd);
{
final int step15 = 1;
final int limit15 = (int) (_flist.getSize()-1);
for (int _i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
final String _fname = BA.ObjectToString(_flist.Get(_i));
// Matches by substring, so besides mdata.db any file whose name contains it, such as a companion
// file with a suffix, is removed too.
if (_fname.contains("mdata.db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._pthmd,_fname);
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("311665436","DB Files deleted",0);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("311665438","Unable to delete DB Files",0);
 };
 };
// Hides the progress dialog shown by whichever branch ran, then exits.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * With _backuponly the mdata folder under the external root is renamed through a shell mv to
 * mdata_BCK followed by the current ticks, so each backup gets a distinct name; otherwise its
 * contents are deleted and the empty folder stays. Errors are logged, not rethrown.
 */
public static String  _erasedirectory(BA _ba,boolean _backuponly) throws Exception{
String _d = "";
try {
if (_backuponly) { 
anywheresoftware.b4a.keywords.Common.LogImpl("311468804","MOVING FILES",0);
_d = "/mdata_BCK"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_renamefolder(_ba,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/mdata",_d);
anywheresoftware.b4a.keywords.Common.LogImpl("311468807","New directory created: "+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+_d,0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("311468809","DELETING FILES",0);
_deletefolderrecursive(_ba,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/mdata");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("311468812","OPERATION DONE",0);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("311468814","OPERATION FAILED:",0);
anywheresoftware.b4a.keywords.Common.LogImpl("311468815",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Blanks the FTP domain, folder, user and password, sets passive mode and port 21, and saves the
 * map. Keys not listed here, such as domain2 and ftp_pingoff, keep whatever the map held. The map
 * must already be initialized.
 */
public static String  _eraseftp(BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("311403265","ERASING FTP DATA",0);
_mmap.Put((Object)("domain"),(Object)(""));
_mmap.Put((Object)("folder"),(Object)(""));
_mmap.Put((Object)("user"),(Object)(""));
_mmap.Put((Object)("pass"),(Object)(""));
_mmap.Put((Object)("pasmode"),(Object)("True"));
_mmap.Put((Object)("porta"),(Object)("21"));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ftpsettings.map",_mmap);
anywheresoftware.b4a.keywords.Common.LogImpl("311403274","OPERATION DONE",0);
return "";
}
/**
 * Clears the three license preferences; the in-memory _licnumber, _licscadenza and _licpk keep
 * their values until _leggilicenza runs again, which then reads licenza as 0.
 */
public static String  _eraselicense(BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("311272193","ELIMINA LICENZA ATTUALE ESEMPIOAPP",0);
anywheresoftware.b4a.keywords.Common.LogImpl("311272194",_id,0);
anywheresoftware.b4a.keywords.Common.LogImpl("311272197",_manager.GetString("scadenza"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("311272198",_manager.GetString("LicPK"),0);
_manager.SetString("licenza","");
_manager.SetString("scadenza","");
_manager.SetString("LicPK","");
return "";
}
/**
 * Resets all preferences to defaults, optionally keeping the license. The three license values are
 * read before ClearAll, which is why they can be written back afterwards.
 */
public static String  _erasemanager(BA _ba,boolean _restorelic) throws Exception{
String _oldlicenza = "";
String _oldscadenza = "";
String _oldpk = "";
_oldlicenza = _manager.GetString("licenza");
_oldscadenza = _manager.GetString("scadenza");
_oldpk = _manager.GetString("LicPK");
anywheresoftware.b4a.keywords.Common.LogImpl("311337734","ERASING MANAGER",0);
_manager.ClearAll();
anywheresoftware.b4a.keywords.Common.LogImpl("311337736","SETTING DEFAULTS",0);
_setdefaults(_ba);
if (_restorelic) { 
anywheresoftware.b4a.keywords.Common.LogImpl("311337740","RESTORING LICENSE",0);
_manager.SetString("licenza",_oldlicenza);
_manager.SetString("scadenza",_oldscadenza);
_manager.SetString("LicPK",_oldpk);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("311337745","OPERATION DONE",0);
return "";
}
/**
 * Resizes the view so the bitmap fits inside _w by _h with its aspect ratio kept; the bitmap
 * itself is not assigned to the view. A 400x300 bitmap in 200x200 gives scale min(0.5, 0.667) =
 * 0.5 and a 200x150 view.
 */
public static String  _fitimage(BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _v,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,int _w,int _h) throws Exception{
float _scale = 0f;
_scale = (float) (anywheresoftware.b4a.keywords.Common.Min(_w/(double)_b.getWidth(),_h/(double)_b.getHeight()));
_v.setWidth((int) (_b.getWidth()*_scale));
_v.setHeight((int) (_b.getHeight()*_scale));
return "";
}
/**
 * Unquotes a CSV-style field and converts apostrophe accents. A value wrapped in double quotes
 * loses them and doubled quotes inside become single ones; then each vowel followed by an
 * apostrophe becomes the accented vowel and any remaining apostrophe a space. For example perche'
 * becomes perchè and l'uomo becomes l uomo.
 */
public static String  _fixstring(BA _ba,String _s) throws Exception{
String _newstring = "";
String[] _str = null;
String[] _repl = null;
int _i = 0;
if (_s.length()==0) { 
_newstring = "";
 }else {
_newstring = _s;
if (_s.startsWith("\"") && _s.endsWith("\"")) { 
_newstring = _s.substring((int) (1),(int) (_s.length()-1)).replace("\"\"","\"");
 };
// vowels followed by an apostrophe become accented vowels, other apostrophes become spaces
_str = new String[]{"A\'","E\'","I\'","O\'","U\'","a\'","e\'","i\'","o\'","u\'","\'"};
_repl = new String[]{"\u00c0","\u00c8","\u00cc","\u00d2","\u00d9","\u00e0","\u00e8","\u00ec","\u00f2","\u00f9"," "};
{
final int step5 = 1;
final int limit5 = (int) (_str.length-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// Replacements run in array order; the lone apostrophe comes last, otherwise "E'" would become "E
// " before the accent rule could match.
_newstring = _newstring.replace(_str[_i],_repl[_i]);
 }
};
 };
return _newstring;
}
/**
 * Replaces apostrophes with control character 31 and double quotes with control character 30;
 * empty input comes back empty.
 */
public static String  _fixstring_old(BA _ba,String _s) throws Exception{
if (_s.length()==0) { 
_s = "";}
else {
if (_s.contains("'")) { 
_s = _s.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(31)));};
if (_s.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34)))) { 
_s = _s.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(30)));};
 };
return _s;
}
/**
 * Describes an array's shape through reflection: an int[3][5] yields {2, 3, 5}.
 */
public static int[]  _getarrayinfo(BA _ba,Object _obj) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ret = null;
int[] _rank = null;
_ret = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ret.Target = _obj;
_rank = _ret.TargetRank();
// first element is the number of dimensions, followed by the length of each one
int[] _result = new int[(int) (1+_rank.length)];
_result[(int) (0)] = _rank.length;
{
final int step4 = 1;
final int limit4 = (int) (_rank.length-1);
for (int _i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_result[(int) (_i+1)] = _rank[_i];
 }
};
return _result;
}
/**
 * Builds the prefixed device id, storing it in _id and returning it. Without READ_PHONE_STATE it
 * warns the user and returns an empty id. Below SDK 9 it uses android_id; from 9 up to 29 it tries
 * the telephony device id; when that is empty or not attempted it uses Build.SERIAL, falling back
 * to android_id when the serial reads "unknown".
 */
public static String  _getdeviceid(BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _sdkversion = 0;
anywheresoftware.b4a.phone.Phone.PhoneId _pi = null;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._rp.Check("android.permission.READ_PHONE_STATE"))) { 
_mymsg(_ba,"Accesso negato","Abilitare accesso alle funzionalit\u00e0 del dispositivo per continuare",anywheresoftware.b4a.keywords.Common.False);
_id = "";
return _id;
 }else {
_p = new anywheresoftware.b4a.phone.Phone();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pi = new anywheresoftware.b4a.phone.Phone.PhoneId();
_id = "";
_sdkversion = (int) (BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")));
// the prefix tells which source the id comes from: A = android_id, I = device id, S = serial
if (_sdkversion<9) { 
_id = _p.GetSettings("android_id");
_id = "A"+_id;
 }else {
// From SDK 30 on the telephony id is not requested, so _id stays empty and the serial branch below
// is taken.
if (_sdkversion<30) { 
try {
_id = _pi.GetDeviceId();
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
// A failing request is treated like an empty result.
_id = "";
 };
 };
if ((_id.equals("") == false)) { 
_id = "I"+_id;
 }else {
_id = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
if (_id.toLowerCase().equals("unknown")) { 
_id = _p.GetSettings("android_id");
 };
_id = "S"+_id;
 };
 };
return _id;
 }
}
/**
 * Older device id scheme: android_id below SDK 9, otherwise Build.SERIAL with android_id as
 * fallback, with no prefix and no permission check. In this file only the license retry in
 * _equazionelicenza calls it.
 */
public static String  _getdeviceid_old(BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_p = new anywheresoftware.b4a.phone.Phone();
_id = "";
if ((int) (BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")))<9) { 
_id = _p.GetSettings("android_id");
 }else {
_id = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
if (_id.toLowerCase().equals("unknown")) { 
_id = _p.GetSettings("android_id");
 };
 };
return _id;
}
/**
 * Reads the customer's price list number from clienti and returns that list's price from articoli.
 * Only list numbers 1 to 5 are accepted, which limits the column name built below to
 * prezzo1..prezzo5. Returns 0.0 for an empty item code, any other list value, or a price that
 * fails to parse.
 */
public static double  _getlistino(BA _ba,String _item,String _cliente) throws Exception{
String _lst = "";
String _query = "";
double _listino = 0;
_listino = 0.0;
if ((_item).equals("") == false) { 
_lst = mostCurrent._main._dbsql.ExecQuerySingleResult2("select distinct listino from clienti where codaz = ? And codcliente = ?",new String[]{mostCurrent._main._e_azie,_cliente});
if (_item!= null && (_item).equals("") == false && _lst!= null && (_lst.equals("1") || _lst.equals("2") || _lst.equals("3") || _lst.equals("4") || _lst.equals("5"))) { 
_query = "select distinct prezzo"+_lst+" from articoli where codaz = ? And codart = ?";
try {
_listino = Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult2(_query,new String[]{mostCurrent._main._e_azie,_item}));
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
 };
 };
 };
return _listino;
}
public static int  _getoscode(BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
_phone = new anywheresoftware.b4a.phone.Phone();
return _phone.getSdkVersion();
}
/**
 * Returns a customer's price for an item from the price history, or 0 when none is found. Scope
 * "ALL" with temporary prices enabled considers every row plus PrezziarioTemp, "TEMP" only rows
 * with lower-case cdlist plus PrezziarioTemp; any other scope, or temporary prices disabled,
 * considers only rows whose cdlist is not all lower-case. A count query runs first; the price
 * query runs only when it found rows, and a failing count counts as none.
 */
public static double  _getprezzario(BA _ba,String _user,String _item,String _scope) throws Exception{
int _cntprezzario = 0;
String _prezzo_temp = "";
String _querycnt = "";
String _query = "";
double _retval = 0;
try {
if ((_scope.equals("ALL") || _scope.equals("TEMP")) && mostCurrent._amconfig._tempprezzarioenabled==anywheresoftware.b4a.keywords.Common.True) { 
_querycnt = "Select COUNT(*) from ( select * from prezziario where codaz= ? And codcliente = ? And CodArt = ?";
if (_scope.equals("TEMP")) { 
_querycnt = _querycnt+" And cdlist = lower(cdlist)";
 };
if (_tempprezzarioinitialized==anywheresoftware.b4a.keywords.Common.True) { 
_querycnt = _querycnt+" Union select * from PrezziarioTemp where codaz= ? And codcliente = ? And CodArt = ? )";
// The UNION form repeats company, customer and item, so six parameters are bound in this order.
_cntprezzario = (int)(Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult2(_querycnt,new String[]{mostCurrent._main._e_azie,_user,_item,mostCurrent._main._e_azie,_user,_item})));
 }else {
_querycnt = _querycnt+" )";
_cntprezzario = (int)(Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult2(_querycnt,new String[]{mostCurrent._main._e_azie,_user,_item})));
 };
 }else {
_querycnt = "Select COUNT(*) from prezziario where codaz= ? And codcliente = ? And CodArt = ? And cdlist != lower(cdlist)";
_cntprezzario = (int)(Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult2(_querycnt,new String[]{mostCurrent._main._e_azie,_user,_item})));
 };
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
_cntprezzario = (int) (0);
 };
if (_cntprezzario>=1) { 
// With a bare column next to max(), SQLite returns Prezzo from the row holding the latest data, so
// the most recent price wins.
_query = "Select Prezzo, max(data) from (Select data, Prezzo from prezziario where codaz= ? And codcliente = ? And CodArt = ?";
if ((_scope.equals("ALL") || _scope.equals("TEMP")) && mostCurrent._amconfig._tempprezzarioenabled==anywheresoftware.b4a.keywords.Common.True) { 
if (_scope.equals("TEMP")) { 
_query = _query+" And cdlist = lower(cdlist)";
 };
if (_tempprezzarioinitialized==anywheresoftware.b4a.keywords.Common.True) { 
_query = _query+" union Select data, Prezzo from PrezziarioTemp where codaz= ? And codcliente = ? And CodArt = ?)";
_prezzo_temp = mostCurrent._main._dbsql.ExecQuerySingleResult2(_query,new String[]{mostCurrent._main._e_azie,_user,_item,mostCurrent._main._e_azie,_user,_item});
 }else {
_query = _query+" )";
_prezzo_temp = mostCurrent._main._dbsql.ExecQuerySingleResult2(_query,new String[]{mostCurrent._main._e_azie,_user,_item});
 };
 }else {
_query = _query+" And cdlist != lower(cdlist))";
anywheresoftware.b4a.keywords.Common.LogImpl("310485804",_query,0);
_prezzo_temp = mostCurrent._main._dbsql.ExecQuerySingleResult2(_query,new String[]{mostCurrent._main._e_azie,_user,_item});
 };
// The single-result call returns the first column, which is Prezzo.
_retval = Double.parseDouble(_prezzo_temp);
 }else {
_retval = 0;
 };
return _retval;
}
/**
 * Converts a date string between the layouts listed below, returning "" for a string under 8
 * characters, a slash-separated one under 10, non-numeric parts, an invalid date or an unknown
 * format code. Formats 0 and 2 drop slashes first, so dd/MM/yyyy input is accepted; year-first
 * input takes the day from everything after position 6.
 */
public static String  _hudata(BA _ba,String _data,int _format) throws Exception{
int _gg = 0;
int _mm = 0;
int _aa = 0;
long _dt = 0L;
String _curr_format = "";
_curr_format = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
if (_data.contains("/") && _data.length()<10) { 
return "";};
if (_data.length()<8) { 
return "";};
// 0: ddMMyyyy -> yyyyMMdd, 1: yyyyMMdd -> dd/MM/yyyy, 2: ddMMyyyy -> dd/MM/yyyy, 3: yyyyMMdd -> dd/MM/yy
switch (_format) {
case 0:
_data = _data.replace("/","");
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data.substring((int) (0),(int) (2)))) { 
_gg = (int)(Double.parseDouble(_data.substring((int) (0),(int) (2))));
 }else {
return "";};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data.substring((int) (2),(int) (4)))) { 
_mm = (int)(Double.parseDouble(_data.substring((int) (2),(int) (4))));
 }else {
return "";};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data.substring((int) (4)))) { 
_aa = (int)(Double.parseDouble(_data.substring((int) (4))));
 }else {
return "";};
try {
_dt = mostCurrent._dateutils._setdate(_ba,_aa,_mm,_gg);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_data = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dt);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
_data = "";
 };
 break;
case 1:
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data.substring((int) (0),(int) (4)))) { 
_aa = (int)(Double.parseDouble(_data.substring((int) (0),(int) (4))));
 }else {
return "";};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data.substring((int) (4),(int) (6)))) { 
_mm = (int)(Double.parseDouble(_data.substring((int) (4),(int) (6))));
 }else {
return "";};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data.substring((int) (6)))) { 
_gg = (int)(Double.parseDouble(_data.substring((int) (6))));
 }else {
return "";};
try {
_dt = mostCurrent._dateutils._setdate(_ba,_aa,_mm,_gg);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_data = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dt);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
_data = "";
 };
 break;
case 2:
_data = _data.replace("/","");
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data.substring((int) (0),(int) (2)))) { 
_gg = (int)(Double.parseDouble(_data.substring((int) (0),(int) (2))));
 }else {
return "";};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data.substring((int) (2),(int) (4)))) { 
_mm = (int)(Double.parseDouble(_data.substring((int) (2),(int) (4))));
 }else {
return "";};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data.substring((int) (4)))) { 
_aa = (int)(Double.parseDouble(_data.substring((int) (4))));
 }else {
return "";};
try {
_dt = mostCurrent._dateutils._setdate(_ba,_aa,_mm,_gg);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_data = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dt);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
_data = "";
 };
 break;
case 3:
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data.substring((int) (0),(int) (4)))) { 
_aa = (int)(Double.parseDouble(_data.substring((int) (0),(int) (4))));
 }else {
return "";};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data.substring((int) (4),(int) (6)))) { 
_mm = (int)(Double.parseDouble(_data.substring((int) (4),(int) (6))));
 }else {
return "";};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data.substring((int) (6)))) { 
_gg = (int)(Double.parseDouble(_data.substring((int) (6))));
 }else {
return "";};
try {
_dt = mostCurrent._dateutils._setdate(_ba,_aa,_mm,_gg);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
_data = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dt);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
_data = "";
 };
 break;
default:
return "";
}
;
// Every path that changes the shared date format reaches this restore; the early returns all
// happen before any change.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_curr_format);
return _data;
}
/**
 * Date arithmetic on integers. A yyyyMMdd value and a day count, in either order, give the shifted
 * date as a yyyyMMdd integer; two yyyyMMdd values give the days from _date1 to _date2, positive
 * when _date2 is later. Any other mix, such as two short values, returns 0, as does a non-numeric
 * part.
 */
public static int  _hugiorni(BA _ba,int _date1,int _date2) throws Exception{
String _curr_format = "";
String _dt1 = "";
String _dt2 = "";
int _ggdiff = 0;
int _gg = 0;
int _mm = 0;
int _aa = 0;
long _startdate = 0L;
long _enddate = 0L;
_curr_format = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
_dt1 = BA.NumberToString(_date1);
_dt2 = BA.NumberToString(_date2);
// an 8 digit value is a yyyyMMdd date, a shorter one is a number of days
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_dt1.length()==8 && _dt2.length()<8),(_dt1.length()<8 && _dt2.length()==8),(_dt1.length()==8 && _dt2.length()==8))) {
case 0:
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt1.substring((int) (0),(int) (4)))) { 
_aa = (int)(Double.parseDouble(_dt1.substring((int) (0),(int) (4))));
 }else {
return (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt1.substring((int) (4),(int) (6)))) { 
_mm = (int)(Double.parseDouble(_dt1.substring((int) (4),(int) (6))));
 }else {
return (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt1.substring((int) (6)))) { 
_gg = (int)(Double.parseDouble(_dt1.substring((int) (6))));
 }else {
return (int) (0);
 };
_startdate = mostCurrent._dateutils._setdate(_ba,_aa,_mm,_gg);
// Adds _date2 days; a negative count moves backwards.
_startdate = anywheresoftware.b4a.keywords.Common.DateTime.Add(_startdate,(int) (0),(int) (0),_date2);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_ggdiff = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(_startdate)));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_curr_format);
 break;
case 1:
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt2.substring((int) (0),(int) (4)))) { 
_aa = (int)(Double.parseDouble(_dt2.substring((int) (0),(int) (4))));
 }else {
return (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt2.substring((int) (4),(int) (6)))) { 
_mm = (int)(Double.parseDouble(_dt2.substring((int) (4),(int) (6))));
 }else {
return (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt2.substring((int) (6)))) { 
_gg = (int)(Double.parseDouble(_dt2.substring((int) (6))));
 }else {
return (int) (0);
 };
_startdate = mostCurrent._dateutils._setdate(_ba,_aa,_mm,_gg);
// Mirror case: _date1 is the day count and _date2 the date it is added to.
_startdate = anywheresoftware.b4a.keywords.Common.DateTime.Add(_startdate,(int) (0),(int) (0),_date1);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_ggdiff = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(_startdate)));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_curr_format);
 break;
case 2:
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt1.substring((int) (0),(int) (4)))) { 
_aa = (int)(Double.parseDouble(_dt1.substring((int) (0),(int) (4))));
 }else {
return (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt1.substring((int) (4),(int) (6)))) { 
_mm = (int)(Double.parseDouble(_dt1.substring((int) (4),(int) (6))));
 }else {
return (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt1.substring((int) (6)))) { 
_gg = (int)(Double.parseDouble(_dt1.substring((int) (6))));
 }else {
return (int) (0);
 };
_startdate = mostCurrent._dateutils._setdate(_ba,_aa,_mm,_gg);
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt2.substring((int) (0),(int) (4)))) { 
_aa = (int)(Double.parseDouble(_dt2.substring((int) (0),(int) (4))));
 }else {
return (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt2.substring((int) (4),(int) (6)))) { 
_mm = (int)(Double.parseDouble(_dt2.substring((int) (4),(int) (6))));
 }else {
return (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt2.substring((int) (6)))) { 
_gg = (int)(Double.parseDouble(_dt2.substring((int) (6))));
 }else {
return (int) (0);
 };
_enddate = mostCurrent._dateutils._setdate(_ba,_aa,_mm,_gg);
// Both branches produce the same signed count, _date2 minus _date1 in days: the 1st and the 10th
// of one month give 9 in that order and -9 reversed.
if (_startdate<_enddate) { 
_ggdiff = (int) (mostCurrent._dateutils._periodbetweenindays(_ba,_enddate,_startdate).Days*-1);
 }else {
_ggdiff = mostCurrent._dateutils._periodbetweenindays(_ba,_startdate,_enddate).Days;
 };
 break;
}
;
return _ggdiff;
}
/**
 * Reads a whole file into a byte array by copying its input stream into an in-memory output
 * stream; any file type works.
 */
public static byte[]  _imgtobuffer(BA _ba,String _path,String _file) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inps = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outs = null;
_inps = anywheresoftware.b4a.keywords.Common.File.OpenInput(_path,_file);
_outs = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outs.InitializeToBytesArray((int) (0));
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_inps.getObject()),(java.io.OutputStream)(_outs.getObject()));
return _outs.ToBytesArray();
}
/**
 * Stores the decoded demo end date in amconfig and in the datafinedemo preference, or an empty
 * string when no expiry is stored.
 */
public static String  _impostadatafinedemo(BA _ba) throws Exception{
if ((_licscadenza.equals(BA.NumberToString(0))==false && _licscadenza.equals("")==false)) { 
mostCurrent._amconfig._datafinedemo = _decodificascadenza(_ba);
 }else {
mostCurrent._amconfig._datafinedemo = "";
 };
_manager.SetString("datafinedemo",mostCurrent._amconfig._datafinedemo);
return "";
}
/**
 * Configures a floating-label field: a non-zero _lungh limits its length, _tipo picks the allowed
 * characters and keyboard, and _rows chooses multi-line input. "TEXT" and unknown values leave the
 * input filter unchanged.
 */
public static String  _impostafl(BA _ba,anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _elemento,int _lungh,String _tipo,boolean _rows) throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
if (_lungh!=0) { 
_ime.Initialize("");
_ime.SetLengthFilter((android.widget.EditText)(_elemento.getEditText().getObject()),_lungh);
 };
// input types: 2 = number, 12290 = signed decimal number, 3 = phone
switch (BA.switchObjectToInt(_tipo,"NUMBERS","DECIMAL_NUMBERS","PHONE","TEXT")) {
case 0:
_ime.SetCustomFilter((android.widget.EditText)(_elemento.getEditText().getObject()),(int) (2),"0123456789");
 break;
case 1:
_ime.SetCustomFilter((android.widget.EditText)(_elemento.getEditText().getObject()),(int) (12290),"0123456789.");
 break;
case 2:
_ime.SetCustomFilter((android.widget.EditText)(_elemento.getEditText().getObject()),(int) (3),"0123456789+*#/- ");
 break;
}
;
if (_rows) { 
_elemento.getEditText().setSingleLine(anywheresoftware.b4a.keywords.Common.False);
 }else {
_elemento.getEditText().setSingleLine(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Linear search for a character; an empty array returns false.
 */
public static boolean  _isinchar(BA _ba,char _c,char[] _carray) throws Exception{
boolean _retval = false;
int _i = 0;
_retval = anywheresoftware.b4a.keywords.Common.False;
{
final int step2 = 1;
final int limit2 = (int) (_carray.length-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if (_carray[_i]==_c) { 
_retval = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
return _retval;
}
/**
 * Loads the license fields from preferences. On a completely empty store it first seeds licenza
 * and scadenza with "0" and LicPK with "", so the reads below find values.
 */
public static String  _leggilicenza(BA _ba) throws Exception{
String _lic = "";
if (_manager.GetAll().getSize()==0) { 
_manager.SetString("licenza","0");
_manager.SetString("scadenza","0");
_manager.SetString("LicPK","");
 };
_lic = _manager.GetString("licenza");
// An empty licenza reads as 0; any other non-numeric value makes the parse throw.
_licnumber = (long) (Double.parseDouble(_lic.equals("") ? "0" : _lic));
_licscadenza = (_manager.GetString("scadenza"));
_licpk = _manager.GetString("LicPK");
return "";
}
/**
 * Loads all company-level settings into amconfig. It stops the app when the database is not open,
 * takes the fiscal year and several flags from preferences, reads each document counter class from
 * tbnume, lets the param table override the flags, and finally parses the two EAN128 layout
 * strings into field offsets. Parsing must follow _leggiparametridb because STEAN and STEAN2 rows
 * replace the layouts read from preferences.
 */
public static String  _leggiparametriazienda(BA _ba) throws Exception{
int _i = 0;
int _lng = 0;
String[] _split = null;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._dbsql.IsInitialized())) { 
mostCurrent._main._termina = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
// A stored year that is missing, non-numeric or not positive falls back to the current year.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_manager.GetString("usanno"))) { 
mostCurrent._amconfig._usanno = (int) (Double.parseDouble(_manager.GetString("usanno")));
 }else {
mostCurrent._amconfig._usanno = _annooggi(_ba);
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._amconfig._usanno>0)) { 
mostCurrent._amconfig._usanno = _annooggi(_ba);};
// These three flags are reset by _leggiparametridb below and then set only from param rows, so
// these preference values do not survive the call.
mostCurrent._amconfig._ablotti = _manager.GetBoolean("ablotti");
mostCurrent._amconfig._abtaglie = _manager.GetBoolean("abtaglie");
mostCurrent._amconfig._abcolori = _manager.GetBoolean("abColori");
mostCurrent._amconfig._strena128 = _manager.GetString("strean128");
mostCurrent._amconfig._strena128_2 = _manager.GetString("strean128_2");
mostCurrent._amconfig._usmail = _manager.GetString("usmail");
if (anywheresoftware.b4a.keywords.Common.IsNumber(_manager.GetString("gprevo"))) { 
mostCurrent._amconfig._gprevo = (int) (Double.parseDouble(_manager.GetString("gprevo")));
 };
mostCurrent._amconfig._ndec = (int) (3);
if (anywheresoftware.b4a.keywords.Common.IsNumber(_manager.GetString("ndec"))) { 
mostCurrent._amconfig._ndec = (int) (Double.parseDouble(_manager.GetString("ndec")));
 };
// Decimal places outside 2..9 fall back to 3.
if (mostCurrent._amconfig._ndec<2 || mostCurrent._amconfig._ndec>9) { 
mostCurrent._amconfig._ndec = (int) (3);};
mostCurrent._amconfig._urlh = _manager.GetString("urlh");
if (mostCurrent._amconfig._urlh.equals("")) { 
mostCurrent._amconfig._urlh = "http://www.partner.example/software";};
// Each reader inserts a zero counter row for its class when the company has none.
_leggitbnumede(_ba);
_leggitbnumin(_ba);
_leggitbnumefe(_ba);
_leggitbnumemc(_ba);
_leggitbnumedp(_ba);
_leggitbnumeor(_ba);
_leggitbnumecl(_ba);
anywheresoftware.b4a.keywords.Common.LogImpl("37602224","Leggo parametri da DB",0);
_leggiparametridb(_ba);
// EAN128 layout: prefix followed by "+"-separated fields, each a letter (A, N, Q, L, C) and its length
if ((mostCurrent._amconfig._strena128).equals("") == false) { 
// For "01+A14+N6" the prefix is "01" (offset 2), the A field spans 2..16, the N field 16..22 and
// _length128 becomes "22". A field with an unknown letter still advances the offset, a non-numeric
// length adds nothing, and fields absent from the layout keep the offsets amconfig already held.
_split = anywheresoftware.b4a.keywords.Common.Regex.Split("\\+",mostCurrent._amconfig._strena128);
mostCurrent._amconfig._pre128 = _split[(int) (0)];
_lng = mostCurrent._amconfig._pre128.length();
{
final int step50 = 1;
final int limit50 = (int) (_split.length-1);
for (_i = (int) (1) ; (step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50); _i = ((int)(0 + _i + step50)) ) {
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_split[_i].startsWith("A"),_split[_i].startsWith("N"),_split[_i].startsWith("Q"),_split[_i].startsWith("L"),_split[_i].startsWith("C"))) {
case 0:
mostCurrent._amconfig._starta128 = _lng;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_i].substring((int) (1)))) { 
_lng = (int) (_lng+Double.parseDouble(_split[_i].substring((int) (1))));};
mostCurrent._amconfig._enda128 = _lng;
 break;
case 1:
mostCurrent._amconfig._startn128 = _lng;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_i].substring((int) (1)))) { 
_lng = (int) (_lng+Double.parseDouble(_split[_i].substring((int) (1))));};
mostCurrent._amconfig._endn128 = _lng;
 break;
case 2:
mostCurrent._amconfig._startq128 = _lng;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_i].substring((int) (1)))) { 
_lng = (int) (_lng+Double.parseDouble(_split[_i].substring((int) (1))));};
mostCurrent._amconfig._endq128 = _lng;
 break;
case 3:
mostCurrent._amconfig._startl128 = _lng;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_i].substring((int) (1)))) { 
_lng = (int) (_lng+Double.parseDouble(_split[_i].substring((int) (1))));};
mostCurrent._amconfig._endl128 = _lng;
 break;
case 4:
mostCurrent._amconfig._startc128 = _lng;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_i].substring((int) (1)))) { 
_lng = (int) (_lng+Double.parseDouble(_split[_i].substring((int) (1))));};
mostCurrent._amconfig._endc128 = _lng;
 break;
default:
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_i].substring((int) (1)))) { 
_lng = (int) (_lng+Double.parseDouble(_split[_i].substring((int) (1))));};
 break;
}
;
 }
};
 }else {
// No layout means a total length of 0.
_lng = (int) (0);
 };
mostCurrent._amconfig._length128 = BA.NumberToString(_lng);
if ((mostCurrent._amconfig._strena128_2).equals("") == false) { 
// The second layout is parsed the same way into the _2 fields.
_split = anywheresoftware.b4a.keywords.Common.Regex.Split("\\+",mostCurrent._amconfig._strena128_2);
mostCurrent._amconfig._pre128_2 = _split[(int) (0)];
_lng = mostCurrent._amconfig._pre128_2.length();
{
final int step76 = 1;
final int limit76 = (int) (_split.length-1);
for (_i = (int) (1) ; (step76 > 0 && _i <= limit76) || (step76 < 0 && _i >= limit76); _i = ((int)(0 + _i + step76)) ) {
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_split[_i].startsWith("A"),_split[_i].startsWith("N"),_split[_i].startsWith("Q"),_split[_i].startsWith("L"),_split[_i].startsWith("C"))) {
case 0:
mostCurrent._amconfig._starta128_2 = _lng;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_i].substring((int) (1)))) { 
_lng = (int) (_lng+Double.parseDouble(_split[_i].substring((int) (1))));};
mostCurrent._amconfig._enda128_2 = _lng;
 break;
case 1:
mostCurrent._amconfig._startn128_2 = _lng;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_i].substring((int) (1)))) { 
_lng = (int) (_lng+Double.parseDouble(_split[_i].substring((int) (1))));};
mostCurrent._amconfig._endn128_2 = _lng;
 break;
case 2:
mostCurrent._amconfig._startq128_2 = _lng;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_i].substring((int) (1)))) { 
_lng = (int) (_lng+Double.parseDouble(_split[_i].substring((int) (1))));};
mostCurrent._amconfig._endq128_2 = _lng;
 break;
case 3:
mostCurrent._amconfig._startl128_2 = _lng;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_i].substring((int) (1)))) { 
_lng = (int) (_lng+Double.parseDouble(_split[_i].substring((int) (1))));};
mostCurrent._amconfig._endl128_2 = _lng;
 break;
case 4:
mostCurrent._amconfig._startc128_2 = _lng;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_i].substring((int) (1)))) { 
_lng = (int) (_lng+Double.parseDouble(_split[_i].substring((int) (1))));};
mostCurrent._amconfig._endc128_2 = _lng;
 break;
default:
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_i].substring((int) (1)))) { 
_lng = (int) (_lng+Double.parseDouble(_split[_i].substring((int) (1))));};
 break;
}
;
 }
};
 };
mostCurrent._amconfig._length128_2 = BA.NumberToString(_lng);
return "";
}
/**
 * Resets the param-driven flags to their defaults and then applies each param row of the current
 * company by its codpar; unknown codes are ignored. Without a LIVSCO row, discount level 1 stays
 * on and levels 2 and 3 stay off.
 */
public static String  _leggiparametridb(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _sql = "";
int _i = 0;
int _gs = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._amconfig._abcgiac = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._rartd = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._clage = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._ablotti = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._abtaglie = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._tempprezzarioenabled = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._abcontenitori = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._abcolori = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._abvuoti = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._absconto1 = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._amconfig._absconto2 = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._absconto3 = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._abstorico = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._storico = "";
mostCurrent._amconfig._sccli = "P";
mostCurrent._amconfig._abdepositi = "N";
mostCurrent._amconfig._abgiritv = "N";
mostCurrent._amconfig._abprzero = "N";
_sql = "SELECT * FROM param WHERE codaz = ?";
_c.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[]{mostCurrent._main._e_azie}));
anywheresoftware.b4a.keywords.Common.LogImpl("37733276",_sql,0);
{
final int step20 = 1;
final int limit20 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_c.setPosition(_i);
anywheresoftware.b4a.keywords.Common.LogImpl("37733279","Parametro : "+_c.GetString("codpar")+" = "+_c.GetString("valpar"),0);
switch (BA.switchObjectToInt(_c.GetString("codpar"),"ESER","MAIL","STEAN","STEAN2","LOTTI","CGIAC","RARTD","CLAGE","SSCC","LIVSCO","VUOTI","GPREVO","NDEC","STORICO","SCCLI","URLH","GDEPO","CLIEDIT","GIRITV","PRZERO")) {
case 0:
try {
mostCurrent._amconfig._usanno = _c.GetInt("valpar");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
mostCurrent._amconfig._usanno = _annooggi(_ba);
 };
 break;
case 1:
mostCurrent._amconfig._usmail = _c.GetString("valpar");
 break;
case 2:
mostCurrent._amconfig._strena128 = _c.GetString("valpar");
 break;
case 3:
mostCurrent._amconfig._strena128_2 = _c.GetString("valpar");
 break;
case 4:
// S enables lots, T enables lots and sizes; other values leave both off.
switch (BA.switchObjectToInt(_c.GetString("valpar"),"S","T")) {
case 0:
mostCurrent._amconfig._ablotti = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1:
mostCurrent._amconfig._ablotti = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._amconfig._abtaglie = anywheresoftware.b4a.keywords.Common.True;
 break;
}
;
 break;
case 5:
switch (BA.switchObjectToInt(_c.GetString("valpar"),"S")) {
case 0:
mostCurrent._amconfig._abcgiac = anywheresoftware.b4a.keywords.Common.True;
 break;
}
;
 break;
case 6:
switch (BA.switchObjectToInt(_c.GetString("valpar"),"S")) {
case 0:
mostCurrent._amconfig._rartd = anywheresoftware.b4a.keywords.Common.True;
 break;
}
;
 break;
case 7:
switch (BA.switchObjectToInt(_c.GetString("valpar"),"S")) {
case 0:
mostCurrent._amconfig._clage = anywheresoftware.b4a.keywords.Common.True;
 break;
}
;
 break;
case 8:
// S enables containers, C enables containers and colours.
switch (BA.switchObjectToInt(_c.GetString("valpar"),"S","C")) {
case 0:
mostCurrent._amconfig._abcontenitori = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1:
mostCurrent._amconfig._abcontenitori = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._amconfig._abcolori = anywheresoftware.b4a.keywords.Common.True;
 break;
}
;
 break;
case 9:
// LIVSCO n enables discount levels 1 through n: 2 turns on levels 1 and 2, while 0 or an
// unparsable value leaves all three off.
try {
_gs = (int)(Double.parseDouble(_c.GetString("valpar")));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_gs = (int) (0);
 };
if (_gs>=1) { 
mostCurrent._amconfig._absconto1 = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._amconfig._absconto1 = anywheresoftware.b4a.keywords.Common.False;
 };
if (_gs>=2) { 
mostCurrent._amconfig._absconto2 = anywheresoftware.b4a.keywords.Common.True;};
if (_gs>=3) { 
mostCurrent._amconfig._absconto3 = anywheresoftware.b4a.keywords.Common.True;};
 break;
case 10:
switch (BA.switchObjectToInt(_c.GetString("valpar"),"S")) {
case 0:
mostCurrent._amconfig._abvuoti = anywheresoftware.b4a.keywords.Common.True;
 break;
}
;
 break;
case 11:
try {
_gs = (int)(Double.parseDouble(_c.GetString("valpar")));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_gs = (int) (0);
 };
// A value of 1 or more is stored; 0, negative or unparsable values give 0.
if (_gs>=1) { 
mostCurrent._amconfig._gprevo = (int)(Double.parseDouble(_c.GetString("valpar")));
 }else {
mostCurrent._amconfig._gprevo = (int) (0);
 };
 break;
case 12:
// An unparsable NDEC becomes 2, which is in range and stored, while a number outside 2..9 gives 3.
try {
_gs = (int)(Double.parseDouble(_c.GetString("valpar")));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_gs = (int) (2);
 };
if (_gs>=2 && _gs<=9) { 
mostCurrent._amconfig._ndec = _gs;
 }else {
mostCurrent._amconfig._ndec = (int) (3);
 };
 break;
case 13:
// S and P both enable history and keep the letter in _storico.
switch (BA.switchObjectToInt(_c.GetString("valpar"),"S","P")) {
case 0:
case 1:
mostCurrent._amconfig._abstorico = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._amconfig._storico = _c.GetString("valpar");
 break;
}
;
 break;
case 14:
mostCurrent._amconfig._sccli = _c.GetString("valpar");
 break;
case 15:
mostCurrent._amconfig._urlh = _c.GetString("valpar");
 break;
case 16:
mostCurrent._amconfig._abdepositi = _c.GetString("valpar");
 break;
case 17:
mostCurrent._amconfig._abeditcli = _c.GetString("valpar");
 break;
case 18:
mostCurrent._amconfig._abgiritv = _c.GetString("valpar");
 break;
case 19:
mostCurrent._amconfig._abprzero = _c.GetString("valpar");
 break;
}
;
 }
};
return "";
}
/**
 * Loads user-level settings into amconfig from preferences and the FTP settings file, seeding
 * defaults on an empty preference store and showing a one-time notice. Missing numeric print
 * settings get fixed defaults: text size 11, line spacing 12, line cut 0, description margin 10
 * and one note line.
 */
public static String  _leggiparametrigenerali(BA _ba) throws Exception{
_mmap.Initialize();
if (_manager.GetAll().getSize()==0) { 
_setdefaults(_ba);};
mostCurrent._amconfig._alertnews = _manager.GetBoolean("alertnews");
anywheresoftware.b4a.keywords.Common.LogImpl("37536648",BA.ObjectToString(mostCurrent._amconfig._alertnews),0);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._amconfig._alertnews)) { 
// The notice is modal and alertnews is stored true right after it, so it appears once per
// preference store.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sono state introdotte nuove funzionalit\u00e0 di configurazione personalizzabili per utente.Per questo motivo prima di procedere ulteriormente, accedere al men\u00f9 configurazione e controllare l'avvenuta e corretta migrazione dei dati precedenti e eventualmente riconfigurare la app, altrimenti il prodotto potrebbe non funzionare correttamente."),BA.ObjectToCharSequence("Novit\u00e0"),_ba);
_manager.SetBoolean("alertnews",anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._amconfig._logistic_all_art = _manager.GetBoolean("logistic_all_art");
mostCurrent._amconfig._scannermacaddress = _manager.GetString("BTSPPMAC");
mostCurrent._amconfig._scannername = _manager.GetString("BTSPPNAME");
mostCurrent._amconfig._coldesc = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._amconfig._ean128mu = _manager.GetBoolean("128mu");
mostCurrent._amconfig._landscape = _manager.GetBoolean("landscape");
mostCurrent._amconfig._addqta = _manager.GetBoolean("add_qta");
mostCurrent._amconfig._charprefix = _manager.GetString("prefix_barcode");
mostCurrent._amconfig._charbarcode = _manager.GetString("char_barcode");
mostCurrent._amconfig._tempprezzarioenabled = _manager.GetBoolean("PrezzarioTemp");
mostCurrent._amconfig._skipstockalert = _manager.GetBoolean("NoControlloGiacenza");
mostCurrent._amconfig._mcontinuo = _manager.GetBoolean("ModuloContinuo");
mostCurrent._amconfig._pricediscountro = _manager.GetBoolean("PrezziScontiRo");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ftpsettings.map")) { 
// ReadMap replaces the map initialized above with the file contents.
_mmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ftpsettings.map");
mostCurrent._amconfig._map_domain = BA.ObjectToString(_mmap.Get((Object)("domain")));
mostCurrent._amconfig._map_domain2 = BA.ObjectToString(_mmap.Get((Object)("domain2")));
// Ping and passive-mode flags are read only when the key exists and is non-empty; otherwise
// amconfig keeps its current value.
if (_mmap.Get((Object)("ftp_pingoff"))!= null && (_mmap.Get((Object)("ftp_pingoff"))).equals("") == false) { 
mostCurrent._amconfig._map_ftp_pingoff = _debooleanizer(_ba,_mmap.Get((Object)("ftp_pingoff")));
 };
mostCurrent._amconfig._map_folder = BA.ObjectToString(_mmap.Get((Object)("folder")));
mostCurrent._amconfig._map_user = BA.ObjectToString(_mmap.Get((Object)("user")));
mostCurrent._amconfig._map_pass = BA.ObjectToString(_mmap.Get((Object)("pass")));
if (_mmap.Get((Object)("pasmode"))!= null && (_mmap.Get((Object)("pasmode"))).equals("") == false) { 
mostCurrent._amconfig._map_passivemode = _debooleanizer(_ba,_mmap.Get((Object)("pasmode")));
 };
try {
final String _so = BA.ObjectToString(_mmap.Get((Object)("porta")));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_so)) { 
// A numeric port such as "2121" is used; anything else, or an error reading it, gives 21.
mostCurrent._amconfig._map_porta = (int) ((double)(Double.parseDouble(_so))/(double)1);}
else {
mostCurrent._amconfig._map_porta = (int) (21);};
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
mostCurrent._amconfig._map_porta = (int) (21);
 };
 }else {
// Without the file, user, password and port in amconfig are not touched here.
mostCurrent._amconfig._map_domain = "";
mostCurrent._amconfig._map_domain2 = "";
mostCurrent._amconfig._map_folder = "";
mostCurrent._amconfig._map_passivemode = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._amconfig._map_ftp_pingoff = anywheresoftware.b4a.keywords.Common.False;
 };
// BA.ObjectToString turns a missing map value into the text "null", so such values are cleared
// here.
if ((mostCurrent._amconfig._map_folder!= null)) { 
if ((mostCurrent._amconfig._map_folder.equals("null"))) { 
mostCurrent._amconfig._map_folder = "";};
 }else {
mostCurrent._amconfig._map_folder = "";};
if (mostCurrent._amconfig._map_domain.endsWith("null")) { 
mostCurrent._amconfig._map_domain = mostCurrent._amconfig._map_domain.replace("null","");};
if (mostCurrent._amconfig._map_domain2.endsWith("null")) { 
mostCurrent._amconfig._map_domain2 = mostCurrent._amconfig._map_domain.replace("null","");};
// An empty or single-space charset falls back to the same default that _setdefaults writes.
if ((mostCurrent._amconfig._charbarcode).equals("") || (mostCurrent._amconfig._charbarcode).equals(" ")) { 
mostCurrent._amconfig._charbarcode = "ABCDEFGHIJKLMNOPQRSTUVWXYZ- 0123456789.,|";};
mostCurrent._amconfig._datafinedemo = _manager.GetString("datafinedemo");
if (anywheresoftware.b4a.keywords.Common.IsNumber(_manager.GetString("textsize"))) { 
mostCurrent._amconfig._pstextsize = (int) (Double.parseDouble(_manager.GetString("textsize")));
 }else {
mostCurrent._amconfig._pstextsize = (int) (Double.parseDouble("11"));
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_manager.GetString("passo"))) { 
mostCurrent._amconfig._pspasso = (int) (Double.parseDouble(_manager.GetString("passo")));
 }else {
mostCurrent._amconfig._pspasso = (int) (12);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_manager.GetString("print_lf_doc"))) { 
mostCurrent._amconfig._lfcut = (int) (Double.parseDouble(_manager.GetString("print_lf_doc")));
 }else {
mostCurrent._amconfig._lfcut = (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_manager.GetString("margesart"))) { 
mostCurrent._amconfig._psmardesart = (int) (Double.parseDouble(_manager.GetString("margesart")));
 }else {
mostCurrent._amconfig._psmardesart = (int) (10);
 };
mostCurrent._amconfig._dpdes = _manager.GetString("dpdes");
mostCurrent._amconfig._targa = _manager.GetString("targa");
mostCurrent._amconfig._dplogo = _manager.GetBoolean("dplogo");
// Below SDK 5 thermal printing is forced off; format and price-detail settings are then left as
// they were.
if (_p.getSdkVersion()<5) { 
mostCurrent._amconfig._stampatermica = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._amconfig._drivertermica = "";
 }else {
mostCurrent._amconfig._stampatermica = _manager.GetBoolean("stampatermica");
mostCurrent._amconfig._drivertermica = _manager.GetString("drivertermica");
mostCurrent._amconfig._termicaformato = _manager.GetString("termicaformato");
mostCurrent._amconfig._dettaglioprezzi = _manager.GetBoolean("dettaglioprezzi");
 };
mostCurrent._amconfig._dpftp = _manager.GetBoolean("dpftp");
mostCurrent._amconfig._dpiva = _manager.GetBoolean("dpiva");
if (anywheresoftware.b4a.keywords.Common.IsNumber(_manager.GetString("dplinenotet"))) { 
mostCurrent._amconfig._dplinenotet = (int) (Double.parseDouble(_manager.GetString("dplinenotet")));
 }else {
mostCurrent._amconfig._dplinenotet = (int) (1);
 };
return "";
}
/**
 * Loads the client-code counter (class CL) into amconfig, creating a row with sector "00" and
 * number 0 when the company has none. Only the first row is read if several exist. The readers
 * below do the same for classes DE, DP, FE, MC, OR and IN.
 */
public static String  _leggitbnumecl(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _crs = null;
String _sql = "";
_crs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._amconfig._ussetcl = "00";
mostCurrent._amconfig._uncl = (int) (0);
_sql = "SELECT * FROM tbnume WHERE codaz = ? AND classe ='CL'";
_crs.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[]{mostCurrent._main._e_azie}));
if (anywheresoftware.b4a.keywords.Common.Not(_crs.getRowCount()>0)) { 
// The new row takes the defaults just assigned, so amconfig and the table agree.
_sql = "INSERT INTO tbnume      (       codaz,        classe,    settore,            \t  numero,         desclasse) VALUES   (?,'CL',?,?,'Clienti')";
mostCurrent._main._dbsql.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._main._e_azie,mostCurrent._amconfig._ussetcl,BA.NumberToString(mostCurrent._amconfig._uncl)}));
 }else {
_crs.setPosition((int) (0));
mostCurrent._amconfig._ussetcl = _crs.GetString("settore");
mostCurrent._amconfig._uncl = _crs.GetInt("numero");
 };
_crs.Close();
return "";
}
/**
 * Same pattern for class DE into _ussetde and _unde.
 */
public static String  _leggitbnumede(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _crs = null;
String _sql = "";
_crs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._amconfig._ussetde = "00";
mostCurrent._amconfig._unde = (int) (0);
_sql = "SELECT * FROM tbnume WHERE codaz = ? AND classe ='DE'";
_crs.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[]{mostCurrent._main._e_azie}));
if (anywheresoftware.b4a.keywords.Common.Not(_crs.getRowCount()>0)) { 
_sql = "INSERT INTO tbnume      (       codaz,        classe,    settore,            \t  numero,             desclasse) VALUES   (?,'DE',?,?,'DDT Emessi')";
mostCurrent._main._dbsql.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._main._e_azie,mostCurrent._amconfig._ussetde,BA.NumberToString(mostCurrent._amconfig._unde)}));
 }else {
_crs.setPosition((int) (0));
mostCurrent._amconfig._ussetde = _crs.GetString("settore");
mostCurrent._amconfig._unde = _crs.GetInt("numero");
 };
_crs.Close();
return "";
}
/**
 * Same pattern for class DP into _ussetdp and _undp.
 */
public static String  _leggitbnumedp(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _crs = null;
String _sql = "";
_crs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._amconfig._ussetdp = "00";
mostCurrent._amconfig._undp = (int) (0);
_sql = "SELECT * FROM tbnume WHERE codaz = ? AND classe ='DP'";
_crs.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[]{mostCurrent._main._e_azie}));
if (anywheresoftware.b4a.keywords.Common.Not(_crs.getRowCount()>0)) { 
_sql = "INSERT INTO tbnume      (       codaz,        classe,    settore,            \t  numero,             desclasse) VALUES   (?,'DP',?,?,'Documenti provvisori')";
mostCurrent._main._dbsql.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._main._e_azie,mostCurrent._amconfig._ussetdp,BA.NumberToString(mostCurrent._amconfig._undp)}));
 }else {
_crs.setPosition((int) (0));
mostCurrent._amconfig._ussetdp = _crs.GetString("settore");
mostCurrent._amconfig._undp = _crs.GetInt("numero");
 };
_crs.Close();
return "";
}
/**
 * Same pattern for class FE into _ussetfe and _unfe.
 */
public static String  _leggitbnumefe(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _crs = null;
String _sql = "";
_crs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._amconfig._ussetfe = "00";
mostCurrent._amconfig._unfe = (int) (0);
_sql = "SELECT * FROM tbnume WHERE codaz = ? AND classe ='FE'";
_crs.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[]{mostCurrent._main._e_azie}));
if (anywheresoftware.b4a.keywords.Common.Not(_crs.getRowCount()>0)) { 
_sql = "INSERT INTO tbnume      (       codaz,        classe,    settore,            \t  numero,             desclasse) VALUES   (?,'FE',?,?,'Fatture emesse')";
mostCurrent._main._dbsql.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._main._e_azie,mostCurrent._amconfig._ussetfe,BA.NumberToString(mostCurrent._amconfig._unfe)}));
 }else {
_crs.setPosition((int) (0));
mostCurrent._amconfig._ussetfe = _crs.GetString("settore");
mostCurrent._amconfig._unfe = _crs.GetInt("numero");
 };
_crs.Close();
return "";
}
/**
 * Same pattern for class MC into _ussetmc and _unmc.
 */
public static String  _leggitbnumemc(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _crs = null;
String _sql = "";
_crs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._amconfig._ussetmc = "00";
mostCurrent._amconfig._unmc = (int) (0);
_sql = "SELECT * FROM tbnume WHERE codaz = ? AND classe ='MC'";
_crs.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[]{mostCurrent._main._e_azie}));
if (anywheresoftware.b4a.keywords.Common.Not(_crs.getRowCount()>0)) { 
_sql = "INSERT INTO tbnume      (       codaz,        classe,    settore,            \t  numero,             desclasse) VALUES   (?,'MC',?,?,'Movimenti Carico/Scarico')";
mostCurrent._main._dbsql.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._main._e_azie,mostCurrent._amconfig._ussetmc,BA.NumberToString(mostCurrent._amconfig._unmc)}));
 }else {
_crs.setPosition((int) (0));
mostCurrent._amconfig._ussetmc = _crs.GetString("settore");
mostCurrent._amconfig._unmc = _crs.GetInt("numero");
 };
_crs.Close();
return "";
}
/**
 * Same pattern for class OR into _ussetor and _unor.
 */
public static String  _leggitbnumeor(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _crs = null;
String _sql = "";
_crs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._amconfig._ussetor = "00";
mostCurrent._amconfig._unor = (int) (0);
_sql = "SELECT * FROM tbnume WHERE codaz = ? AND classe ='OR'";
_crs.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[]{mostCurrent._main._e_azie}));
if (anywheresoftware.b4a.keywords.Common.Not(_crs.getRowCount()>0)) { 
_sql = "INSERT INTO tbnume      (       codaz,        classe,    settore,            \t  numero,             desclasse) VALUES   (?,'OR',?,?,'Ordini Ricevuti')";
mostCurrent._main._dbsql.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._main._e_azie,mostCurrent._amconfig._ussetor,BA.NumberToString(mostCurrent._amconfig._unor)}));
 }else {
_crs.setPosition((int) (0));
mostCurrent._amconfig._ussetor = _crs.GetString("settore");
mostCurrent._amconfig._unor = _crs.GetInt("numero");
 };
_crs.Close();
return "";
}
/**
 * Same pattern for class IN into _ussetin and _unin.
 */
public static String  _leggitbnumin(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _crs = null;
String _sql = "";
_crs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._amconfig._ussetin = "00";
mostCurrent._amconfig._unin = (int) (0);
_sql = "SELECT * FROM tbnume WHERE codaz = ? AND classe ='IN'";
_crs.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[]{mostCurrent._main._e_azie}));
if (anywheresoftware.b4a.keywords.Common.Not(_crs.getRowCount()>0)) { 
_sql = "INSERT INTO tbnume      (       codaz,        classe,    settore,            \t  numero,          desclasse) VALUES   (?,'IN',?,?,'Incassi')";
mostCurrent._main._dbsql.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._main._e_azie,mostCurrent._amconfig._ussetin,BA.NumberToString(mostCurrent._amconfig._unin)}));
 }else {
_crs.setPosition((int) (0));
mostCurrent._amconfig._ussetin = _crs.GetString("settore");
mostCurrent._amconfig._unin = _crs.GetInt("numero");
 };
_crs.Close();
return "";
}
/**
 * Logs any value as text, but only while _optlog is on.
 */
public static String  _log2(BA _ba,Object _obj) throws Exception{
if (_optlog) { 
anywheresoftware.b4a.keywords.Common.LogImpl("37077890",BA.ObjectToString(_obj),0);};
return "";
}
/**
 * Decides whether lots are used in a module. When lots are off at company level the answer is
 * false for every module; otherwise the per-group preference that disables lots is inverted, with
 * the same OR, sell and logistics grouping as _decimals_module_specific.
 */
public static boolean  _lotti_override(BA _ba,String _module) throws Exception{
boolean _rval = false;
boolean _tmp = false;
if (mostCurrent._amconfig._ablotti) { 
switch (BA.switchObjectToInt(_module,"OR","DE","FE","DP","MC","PK","RI")) {
case 0:
_tmp = _manager.GetBoolean("orders_disable_lotti");
anywheresoftware.b4a.keywords.Common.LogImpl("313041674",("Lotti Ordini: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Not(_tmp))+""),0);
_rval = anywheresoftware.b4a.keywords.Common.Not(_tmp);
 break;
case 1:
case 2:
case 3:
case 4:
_tmp = _manager.GetBoolean("sell_disable_lotti");
anywheresoftware.b4a.keywords.Common.LogImpl("313041679",("Lotti Vendite: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Not(_tmp))+""),0);
_rval = anywheresoftware.b4a.keywords.Common.Not(_tmp);
 break;
case 5:
case 6:
_tmp = _manager.GetBoolean("logistic_disable_lotti");
anywheresoftware.b4a.keywords.Common.LogImpl("313041684",("Lotti Logistica: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Not(_tmp))+""),0);
_rval = anywheresoftware.b4a.keywords.Common.Not(_tmp);
 break;
default:
_rval = BA.ObjectToBoolean(-1);
 break;
}
;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("313041692",("Abilita lotti Aziendale: "+BA.ObjectToString(mostCurrent._amconfig._ablotti)+""),0);
_rval = mostCurrent._amconfig._ablotti;
 };
return _rval;
}
/**
 * Prepares a mail intent with attachments but does not start it; the intent is stashed for
 * _popintent. Each named file is copied from _attachment_dir (the assets folder when empty or
 * null) into the provider's shared folder and attached by its content URI; a null name array sends
 * no attachments.
 */
public static String  _mailintent(BA _ba,anywheresoftware.b4a.phone.Phone.Email _email1,String _attachment_dir,String[] _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (anywheresoftware.b4a.keywords.Common.Not(_provider.IsInitialized())) { 
_provider._initialize(_ba.processBA == null ? _ba : _ba.processBA);};
if (_attachment_dir== null || _attachment_dir.equals("")) { 
_attachment_dir = anywheresoftware.b4a.keywords.Common.File.getDirAssets();};
if (anywheresoftware.b4a.keywords.Common.Not(_filename== null)) { 
for (String _fname : _filename) {
anywheresoftware.b4a.keywords.Common.File.Copy(_attachment_dir,_fname,_provider._sharedfolder,_fname);
_email1.Attachments.Add(_provider._getfileuri(_fname));
 }
 };
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.setObject(_email1.GetIntent());
// FLAG_GRANT_READ_URI_PERMISSION
_in.setFlags((int) (1));
_stashintent(_ba,_in);
return "";
}
/**
 * Fills an Email from plain arguments and hands it to _mailintent; _recipients must not be null
 * because it is iterated directly.
 */
public static String  _mailintent2(BA _ba,String[] _recipients,String _subject,String _body,String _attachment_dir,String[] _filename) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email1 = null;
_email1 = new anywheresoftware.b4a.phone.Phone.Email();
for (String _recipient : _recipients) {
_email1.To.Add(_recipient);
 }
_email1.Subject = _subject;
_email1.Body = _body;
_mailintent(_ba,_email1,_attachment_dir,_filename);
return "";
}
public static String  _mylog(BA _ba,String _m) throws Exception{
return "";
}
/**
 * Beeps and shows a modal message. _mute selects a short 150 ms, 550 Hz beep instead of the 800
 * ms, 350 Hz one; the beep still sounds.
 */
public static String  _mymsg(BA _ba,String _title,String _text,boolean _mute) throws Exception{
if (_mute) { 
_beepmsg.Initialize((int) (150),(int) (550));}
else {
_beepmsg.Initialize((int) (800),(int) (350));};
_beepmsg.Beep();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_text),BA.ObjectToCharSequence(_title),_ba);
return "";
}
/**
 * Asks a yes/no question and returns true only for the positive button; the empty middle text
 * hides the cancel button.
 */
public static boolean  _mymsg2(BA _ba,String _title,String _text,String _p,String _n) throws Exception{
int _response = 0;
_beepmsg.Initialize((int) (800),(int) (350));
_beepmsg.Beep();
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_text),BA.ObjectToCharSequence(_title),_p,"",_n,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),_ba);
return _response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE;
}
/**
 * True when no article with this code exists for the current company.
 */
public static boolean  _nuovoarticolo(BA _ba,String _id) throws Exception{
final boolean _returnval = (Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM articoli WHERE codaz = ? AND codart = ?;",new String[]{mostCurrent._main._e_azie,_id}))>0)==false;
return _returnval;
}
/**
 * True when the current company has no document with this number in class _cls.
 */
public static boolean  _nuovodocumento(BA _ba,String _par,String _cls) throws Exception{
final boolean _returnval = (Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM testadoc WHERE codaz = ? AND classe = ? AND documento = ?;",new String[]{mostCurrent._main._e_azie,_cls,_par}))>0)==false;
return _returnval;
}
/**
 * Current time as HH:mm:ss with each part zero-padded, so 9:05:07 gives "09:05:07".
 */
public static String  _oraadesso(BA _ba) throws Exception{
long _date = 0L;
String _hour = "";
String _minute = "";
String _second = "";
_date = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_hour = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_date));
if (_hour.length()<2) { 
_hour = "0"+_hour+":";
}else {
_hour = _hour+":";};
_minute = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_date));
if (_minute.length()<2) { 
_hour = _hour+"0"+_minute+":";
}else {
_hour = _hour+_minute+":";};
_second = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(_date));
if (_second.length()<2) { 
_hour = _hour+"0"+_second;
}else {
_hour = _hour+_second;};
return _hour;
}
/**
 * Hour, minute and second joined as plain numbers, without separators or padding.
 */
public static String  _oraadessoint(BA _ba) throws Exception{
long _date = 0L;
String _hour = "";
String _minute = "";
String _second = "";
_date = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_hour = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_date));
_minute = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_date));
_second = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(_date));
_hour = _hour+_minute+_second;
return _hour;
}
/**
 * Prepares a thermal print: clears the thermal folder, renders every PDF page there as PNG, and
 * stashes the launch intent of the configured driver app. With no driver configured, or if the
 * lookup throws, nothing is stashed.
 */
public static String  _pdf_termicaintent(BA _ba,String _dir,String _file) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_deletefiles(_ba,mostCurrent._main._pthterm);
_pdftopng(_ba,_dir,_file,mostCurrent._main._pthterm,"");
if ((mostCurrent._amconfig._drivertermica).equals("") == false) { 
try {
_stashintent(_ba,_pm.GetApplicationIntent(mostCurrent._amconfig._drivertermica));
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
 };
 };
return "";
}
/**
 * Stashes an intent that opens a PDF for viewing; the file is first copied into the provider's
 * shared folder, and an empty directory means the assets folder.
 */
public static String  _pdfintent(BA _ba,String _attachment_dir,String _file) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (anywheresoftware.b4a.keywords.Common.Not(_provider.IsInitialized())) { 
_provider._initialize(_ba.processBA == null ? _ba : _ba.processBA);};
if ((_attachment_dir).equals("")) { 
_attachment_dir = anywheresoftware.b4a.keywords.Common.File.getDirAssets();};
anywheresoftware.b4a.keywords.Common.File.Copy(_attachment_dir,_file,_provider._sharedfolder,_file);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","");
_provider._setfileuriasintentdata(_in,_file);
_in.SetType("application/pdf");
_stashintent(_ba,_in);
return "";
}
/**
 * Renders each page to PDF_PAG_n.PNG in _pthterm, numbering from 1, and returns the name of the
 * last page written, or "" for a PDF with no pages. For formats 4P, 5P, 6P and A4 the saved page
 * is reloaded and rewritten at a width of 1000, 1250, 1500 and 1500 pixels; other formats keep the
 * rendered size.
 */
public static String  _pdftopng(BA _ba,String _dir,String _file,String _pthterm,String _paper) throws Exception{
de.torviro.PDFRendererwrapper _pdf = null;
int _pagecounter = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2 = null;
String _drawingname = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ostream = null;
_pdf = new de.torviro.PDFRendererwrapper();
_pdf.Initialize(_ba.processBA == null ? _ba : _ba.processBA,"",_dir,_file);
{
final int step14 = 1;
final int limit14 = (int) (_pdf.getPageCount()-1);
for (_pagecounter = (int) (0) ; (step14 > 0 && _pagecounter <= limit14) || (step14 < 0 && _pagecounter >= limit14); _pagecounter = ((int)(0 + _pagecounter + step14)) ) {
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject(_pdf.renderPageforPrint(_pagecounter));
_drawingname = "PDF_PAG_"+BA.NumberToString((_pagecounter+1))+".PNG";
_ostream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_pthterm,_drawingname,anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream((java.io.OutputStream)(_ostream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_ostream.Close();
// The file is written once at render size and then overwritten with the scaled version.
if ((mostCurrent._amconfig._termicaformato).equals("4P")) { 
_bmp.Initialize(_pthterm,_drawingname);
_bmp = _createscaledbitmap(_ba,_bmp,1000f);
_ostream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_pthterm,_drawingname,anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream((java.io.OutputStream)(_ostream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_ostream.Close();
 };
if ((mostCurrent._amconfig._termicaformato).equals("5P")) { 
_bmp.Initialize(_pthterm,_drawingname);
_bmp = _createscaledbitmap(_ba,_bmp,1250f);
_ostream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_pthterm,_drawingname,anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream((java.io.OutputStream)(_ostream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_ostream.Close();
 };
if ((mostCurrent._amconfig._termicaformato).equals("6P")) { 
_bmp.Initialize(_pthterm,_drawingname);
_bmp = _createscaledbitmap(_ba,_bmp,1500f);
_ostream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_pthterm,_drawingname,anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream((java.io.OutputStream)(_ostream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_ostream.Close();
 };
if ((mostCurrent._amconfig._termicaformato).equals("A4")) { 
_bmp.Initialize(_pthterm,_drawingname);
_bmp2 = _createscaledbitmap(_ba,_bmp,1500f);
_ostream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_pthterm,_drawingname,anywheresoftware.b4a.keywords.Common.False);
_bmp2.WriteToStream((java.io.OutputStream)(_ostream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_ostream.Close();
 };
 }
};
_pdf.close();
return _drawingname;
}
/**
 * Same as _pdfintent but for an image, with a wildcard image type.
 */
public static String  _pngintent(BA _ba,String _attachment_dir,String _file) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (anywheresoftware.b4a.keywords.Common.Not(_provider.IsInitialized())) { 
_provider._initialize(_ba.processBA == null ? _ba : _ba.processBA);};
if ((_attachment_dir).equals("")) { 
_attachment_dir = anywheresoftware.b4a.keywords.Common.File.getDirAssets();};
anywheresoftware.b4a.keywords.Common.File.Copy(_attachment_dir,_file,_provider._sharedfolder,_file);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","");
_provider._setfileuriasintentdata(_in,_file);
_in.SetType("image/*");
_stashintent(_ba,_in);
return "";
}
/**
 * Starts the stashed intent, if any, once. It first ends the background processes of one fixed
 * package. Starting is attempted only when some installed activity resolves the intent, which
 * avoids the exception Android raises when none does; otherwise the user is told an app is
 * missing.
 */
public static String  _popintent(BA _ba) throws Exception{
new uk.co.martinpearman.b4a.activitymanager.ActivityManager().KillBackgroundProcesses(_ba.processBA == null ? _ba : _ba.processBA,"com.zebra.printconnect");
if ((anywheresoftware.b4a.keywords.Common.Not(_pendingintent== null) && _pendingintent.IsInitialized())) { 
if (new anywheresoftware.b4a.phone.PackageManagerWrapper().QueryIntentActivities(_pendingintent.getObject()).getSize()>0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_pendingintent.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Applicazione mancante per aprire questo file!"),BA.ObjectToCharSequence("App mancante"),_ba);
 };
// The pending intent is cleared in both cases so it cannot fire twice.
_pendingintent.setObject((android.content.Intent)(anywheresoftware.b4a.keywords.Common.Null));
 };
return "";
}
/**
 * Prints the queued PDF from _main._pthdoc and clears the queue before printing, so a failed print
 * is not repeated on the next call. An initialization error is only logged and printing is still
 * attempted.
 */
public static String  _popprintpdf(BA _ba,anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _server) throws Exception{
String _tmpprint = "";
_tmpprint = _pendingprint;
_pendingprint = "";
if ((_tmpprint).equals("")) { 
return "";};
try {
_server.Initialize(_ba,"");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("312255242",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
_server.PrintPdf("Stampa Documento",mostCurrent._main._pthdoc,_tmpprint);
return "";
}
/**
 * Stashes a send intent carrying the PDF, after copying it into the provider's shared folder.
 */
public static String  _printintent(BA _ba,String _attachment_dir,String _file) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (anywheresoftware.b4a.keywords.Common.Not(_provider.IsInitialized())) { 
_provider._initialize(_ba.processBA == null ? _ba : _ba.processBA);};
if ((_attachment_dir).equals("")) { 
_attachment_dir = anywheresoftware.b4a.keywords.Common.File.getDirAssets();};
anywheresoftware.b4a.keywords.Common.File.Copy(_attachment_dir,_file,_provider._sharedfolder,_file);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_provider._setfileuriasintentdata(_in,_file);
_in.SetType("application/pdf");
_stashintent(_ba,_in);
return "";
}
/**
 * Creates and resets every static field; it has to run before any other method here, since the
 * preference manager, map, beeper, provider and pending intent are all created here.
 */
public static String  _process_globals() throws Exception{
_optlog = anywheresoftware.b4a.keywords.Common.True;
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_oklice = false;
_id = "";
_idn = 0L;
_manager = new preferenceactivity.PreferenceManager();
_licpk = "";
_licnumber = 0L;
_licscadenza = "";
_beepmsg = new anywheresoftware.b4a.audio.Beeper();
_p = new anywheresoftware.b4a.phone.Phone();
_tempprezzarioinitialized = anywheresoftware.b4a.keywords.Common.False;
_sendercodcli = "";
_sendercodcli = "";
_sendercodclifatturazione = "";
_sendercodclifatturazione = "";
_senderlistino = 0;
_senderlistino = (int) (0);
_senderlistinodiscount = 0f;
_provider = new fileprovider();
// Created but not initialized, so _popintent does nothing until an intent is stashed.
_pendingintent = new anywheresoftware.b4a.objects.IntentWrapper();
_pendingprint = "";
_languagedb = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Default quantity for a module group, read from orders_qta_def, sell_qta_def or logistic_qta_def
 * with the same grouping as _decimals_module_specific; an unknown module or a non-numeric value
 * returns -1.
 */
public static float  _qta_module_specific(BA _ba,String _module) throws Exception{
String _retstring = "";
float _rval = 0f;
switch (BA.switchObjectToInt(_module,"OR","DE","FE","DP","MC","PK","RI")) {
case 0:
_retstring = _manager.GetString("orders_qta_def");
 break;
case 1:
case 2:
case 3:
case 4:
_retstring = _manager.GetString("sell_qta_def");
 break;
case 5:
case 6:
_retstring = _manager.GetString("logistic_qta_def");
 break;
default:
return (float) (-1);
}
;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_retstring)) { 
_rval = (float) ((double)(Double.parseDouble(_retstring))/(double)1);
 }else {
_rval = (float) (-1);
 };
return _rval;
}
public static String  _removenotadmitted(BA _ba,String _s) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Replace("/[\\r\\n\\t]+(.+[\\r\\n\\t]+.+)[\\t\\r\\n]+/",_s,"");
}
/**
 * Renames a folder by running mv in a shell on the two combined paths.
 */
public static String  _renamefolder(BA _ba,String _src,String _old_name,String _new_name) throws Exception{
String[] _params = null;
_p = new anywheresoftware.b4a.phone.Phone();
_params = new String[(int) (2)];
java.util.Arrays.fill(_params,"");
_params[(int) (0)] = anywheresoftware.b4a.keywords.Common.File.Combine(_src,_old_name);
_params[(int) (1)] = anywheresoftware.b4a.keywords.Common.File.Combine(_src,_new_name);
_p.Shell("mv",_params,(java.lang.StringBuilder)(anywheresoftware.b4a.keywords.Common.Null),(java.lang.StringBuilder)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Shrinks a bitmap so its memory size is at most about _maxbyte bytes, keeping the aspect ratio.
 * Memory grows with area, so each side is scaled by the square root of the ratio: a 1000x1000
 * bitmap taking 4,000,000 bytes with a 1,000,000 limit gets scale 0.5 and becomes 500x500. A
 * bitmap already within the limit is returned unchanged, so it never grows.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _resizebitmapmaxbyte(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,long _maxbyte) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _version = null;
float _scale = 0f;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2 = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_bmp.getObject());
_version = new anywheresoftware.b4j.object.JavaObject();
_version.InitializeStatic("android.os.Build.VERSION");
// the bitmap size in bytes is read with the API available on the running SDK
_scale = (float) (anywheresoftware.b4a.keywords.Common.Sqrt(_maxbyte/(double)(BA.ObjectToNumber(_version.GetField("SDK_INT"))>=19?BA.ObjectToLongNumber(_jo.RunMethod("getAllocationByteCount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))):BA.ObjectToNumber(_version.GetField("SDK_INT"))>=12?BA.ObjectToLongNumber(_jo.RunMethod("getByteCount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))):(long) (BA.ObjectToNumber(_jo.RunMethod("getRowBytes",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))*_bmp.getHeight()))));
if (_scale<1) { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_bmp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp2.setObject((android.graphics.Bitmap)(_r.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{_bmp.getObject(),(Object)((int) (_bmp.getWidth()*_scale)),(Object)((int) (_bmp.getHeight()*_scale)),(Object)(anywheresoftware.b4a.keywords.Common.False)},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"})));
_bmp = _bmp2;
 };
return _bmp;
}
/**
 * Turns null into an empty string and returns any other value as is.
 */
public static String  _restorestring(BA _ba,String _s) throws Exception{
if (_s== null) { 
_s = "";
 }else if (_s.length()==0) { 
_s = "";
 };
return _s;
}
/**
 * Merges temporary prices into prezziario and ends the temporary session. Only the latest dated
 * row per company, customer and item is taken from PrezziarioTemp, and INSERT OR REPLACE replaces
 * existing rows that clash on a unique constraint. Does nothing unless temporary prices are both
 * enabled and started.
 */
public static String  _savetempprezzario(BA _ba) throws Exception{
if (mostCurrent._amconfig._tempprezzarioenabled && _tempprezzarioinitialized) { 
mostCurrent._main._dbsql.ExecNonQuery("insert Or replace into prezziario Select * from PrezziarioTemp Group by codaz, codcliente, CodArt having data = Max(data);");
// Dropping the table and clearing the flag keep later queries from referencing a table that no
// longer exists.
mostCurrent._main._dbsql.ExecNonQuery("Drop table If exists PrezziarioTemp;");
_tempprezzarioinitialized = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("310551304","TempPrezzario salvato con successo su Prezzario",0);
 };
return "";
}
/**
 * Wraps each ||-separated segment with _wordwrap and joins the results, so every segment starts on
 * its own line. A string without || gets one appended so the split still yields the whole string
 * as a segment.
 */
public static String  _scompactandunpack(BA _ba,String _anstr,int _len) throws Exception{
String[] _astr = null;
String _rsp = "";
int _i = 0;
_astr = new String[(int) (0)];
java.util.Arrays.fill(_astr,"");
_rsp = "";
if (_anstr.contains("||")) { 
_astr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|\\|",_anstr);
 }else {
_astr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|\\|",_anstr+"||");
 };
{
final int step6 = 1;
final int limit6 = (int) (_astr.length-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_rsp = _rsp+_wordwrap(_ba,_astr[_i],_len);
 }
};
return _rsp;
}
/**
 * Writes base preference values for barcode reading, columns, admin access and thermal printing;
 * keys not listed keep their values, so callers that need a clean store clear it first, as
 * _erasemanager does.
 */
public static String  _setdefaults(BA _ba) throws Exception{
_manager.SetBoolean("ColDesc",anywheresoftware.b4a.keywords.Common.True);
_manager.SetBoolean("128mu",anywheresoftware.b4a.keywords.Common.False);
_manager.SetBoolean("InsNArt",anywheresoftware.b4a.keywords.Common.False);
_manager.SetBoolean("add_qta",anywheresoftware.b4a.keywords.Common.False);
_manager.SetBoolean("fast_acq",anywheresoftware.b4a.keywords.Common.True);
_manager.SetString("char_barcode","ABCDEFGHIJKLMNOPQRSTUVWXYZ- 0123456789.,|");
_manager.SetString("prefix_barcode","&");
_manager.SetString("adminpsw","<ADMIN_PASSWORD>");
_manager.SetBoolean("avviadmin",anywheresoftware.b4a.keywords.Common.False);
_manager.SetBoolean("stampatermica",anywheresoftware.b4a.keywords.Common.False);
_manager.SetString("termicaformato","A4");
return "";
}
/**
 * Starts a temporary price session: any old PrezziarioTemp is dropped, discarding unsaved rows,
 * and when temporary prices are enabled a fresh empty copy of the prezziario table is created and
 * the session flag is set.
 */
public static String  _starttempprezzario(BA _ba) throws Exception{
String _query = "";
mostCurrent._main._dbsql.ExecNonQuery("DROP TABLE If EXISTS PrezziarioTemp;");
if (mostCurrent._amconfig._tempprezzarioenabled) { 
// creates PrezziarioTemp with the same schema as prezziario
_query = mostCurrent._main._dbsql.ExecQuerySingleResult("SELECT replace(sql, 'prezziario', 'PrezziarioTemp') FROM sqlite_master WHERE Type = 'table' and name = 'prezziario';");
// replace changes every occurrence of prezziario in the CREATE statement text, not only the table
// name.
mostCurrent._main._dbsql.ExecNonQuery(_query);
_tempprezzarioinitialized = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("310420238","TempPrezzario inizializzato",0);
 };
return "";
}
/**
 * Keeps a single pending intent; a new one replaces any that was not yet started.
 */
public static String  _stashintent(BA _ba,anywheresoftware.b4a.objects.IntentWrapper _intent1) throws Exception{
_pendingintent = _intent1;
anywheresoftware.b4a.keywords.Common.LogImpl("311993099","Intent stashed",0);
return "";
}
public static String  _stashprintpdf(BA _ba,String _file) throws Exception{
_pendingprint = _file;
return "";
}
/**
 * Loads the license from preferences and then checks it; the order matters because the check reads
 * the loaded fields.
 */
public static String  _verificalicenza(BA _ba) throws Exception{
_leggilicenza(_ba);
_equazionelicenza(_ba);
return "";
}
/**
 * Returns true once the current time is past the date built from the stored demo end date
 * (dd/MM/yyyy, slashes optional); if any part is non-numeric or the date is rejected, it returns
 * false.
 */
public static boolean  _verificascadenzademo(BA _ba) throws Exception{
boolean _demoscaduta = false;
long _dt = 0L;
String _dd = "";
int _gg = 0;
int _mm = 0;
int _aa = 0;
_demoscaduta = anywheresoftware.b4a.keywords.Common.False;
_dt = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_dd = mostCurrent._amconfig._datafinedemo.replace("/","");
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dd.substring((int) (0),(int) (2)))) { 
_gg = (int)(Double.parseDouble(_dd.substring((int) (0),(int) (2))));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dd.substring((int) (2),(int) (4)))) { 
_mm = (int)(Double.parseDouble(_dd.substring((int) (2),(int) (4))));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dd.substring((int) (4)))) { 
_aa = (int)(Double.parseDouble(_dd.substring((int) (4))));
try {
if (_dt>mostCurrent._dateutils._setdate(_ba,_aa,_mm,_gg)) { 
_demoscaduta = anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
 };
 };
 };
 };
return _demoscaduta;
}
/**
 * Returns the text "true" or "false", not a boolean, telling whether the word is one of the listed
 * short Italian articles and prepositions, compared without regard to case.
 */
public static String  _word_conjunction_filter(BA _ba,String _word) throws Exception{
String[] _arr = null;
int _i = 0;
String _wl = "";
String _wlhd = "";
_arr = new String[]{"di","a","da","in","con","su","per","tra","fra","il","la","lo","le","gli","li"};
{
final int step2 = 1;
final int limit2 = (int) (_arr.length-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_wl = _arr[_i].toLowerCase();
_wlhd = _wl.replace(".","");
if (_word.toLowerCase().equals(_wl) || _word.toLowerCase().equals(_wlhd)) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
}
/**
 * Tells whether a word is one of the listed company legal-form abbreviations, ignoring case and
 * accepting it with or without dots: "S.r.l." and "srl" both match.
 */
public static boolean  _word_nature_filter(BA _ba,String _word) throws Exception{
String[] _arr = null;
int _i = 0;
String _wl = "";
String _wlhd = "";
_arr = new String[]{"S.A.P.A.","S.R.L.","S.P.A.","S.C.","C.P.G.","C.S.P.G.","E.P.C.","E.P.N.C.","S.P.S.","S.N.C."};
{
final int step2 = 1;
final int limit2 = (int) (_arr.length-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_wl = _arr[_i].toLowerCase();
_wlhd = _wl.replace(".","");
if (_word.toLowerCase().equals(_wl) || _word.toLowerCase().equals(_wlhd)) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Wraps text into lines of roughly _len characters, each ending in CRLF. Short text is returned
 * whole with one CRLF. Longer text is split on whitespace, and words are added while the current
 * line plus the next word is shorter than _len; the joining space is not counted.
 */
public static String  _wordwrap(BA _ba,String _s,int _len) throws Exception{
String _rsp = "";
String[] _astr = null;
String _tmp = "";
int _i = 0;
_rsp = "";
_astr = new String[(int) (0)];
java.util.Arrays.fill(_astr,"");
_tmp = "";
java.util.Arrays.fill(_astr,"");
if (_s.length()>_len) { 
_astr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\s+",_s);
_tmp = "";
{
final int step4 = 1;
final int limit4 = (int) (_astr.length-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
// Trace with "alpha beta gamma" and 10: "alpha" starts the line, 5+4 = 9 < 10 adds "beta", then
// 10+5 is not below 10, so "alpha beta " and CRLF are emitted and "gamma " starts the next line,
// which the final step ends with CRLF.
if ((_tmp.length()+_astr[_i].length())<_len) { 
if (_tmp.length()>0) { 
_tmp = _tmp+" "+_removenotadmitted(_ba,_astr[_i]);
 }else {
_tmp = _removenotadmitted(_ba,_astr[_i]);
 };
 }else {
_rsp = _rsp+_tmp+" "+anywheresoftware.b4a.keywords.Common.CRLF;
anywheresoftware.b4a.keywords.Common.LogImpl("37340058",_tmp+" - "+BA.NumberToString(_tmp.length()),0);
// The new line starts with the word and a trailing space, and that space counts in the next
// comparison.
_tmp = _removenotadmitted(_ba,_astr[_i])+" ";
 };
 }
};
if (_tmp.length()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("37340063",_tmp+" - "+BA.NumberToString(_tmp.length()),0);
_rsp = _rsp+_tmp+anywheresoftware.b4a.keywords.Common.CRLF;
 };
 }else {
_rsp = _s+anywheresoftware.b4a.keywords.Common.CRLF;
 };
return _rsp;
}
/**
 * Rearranges a yyyyMMdd string into dd/MM/yyyy by position only, without validating: "12345678"
 * gives "78/56/1234". An empty or single-space string gives "".
 */
public static String  _yyyymmddtostring(BA _ba,String _anstr) throws Exception{
if (_anstr.equals("") || _anstr.equals(" ")) { 
return "";
 };
return _anstr.substring((int) (6),(int) (8))+"/"+_anstr.substring((int) (4),(int) (6))+"/"+_anstr.substring((int) (0),(int) (4));
}
}
