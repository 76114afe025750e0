/*
 * Decodes scanned barcode strings into maps keyed by GS1 application identifiers ("01", "02",
 * "10", "00", "37", "30") plus meta keys such as "#CODE", "#TYPE", "#ART" and "#VALUE", and
 * resolves them to article codes. _parse_any is the main entry point. It first strips scanner and
 * symbology prefixes, then tries configured fixed-position layouts, GS1 element parsing driven by
 * the AIM and GS1 tables of BarCode.db, EAN13 in-store codes, and finally a plain-string lookup.
 * Article and synonym lookups run against main's database (tables articoli and sinarticoli),
 * filtered by main._e_azie. The static fields hold shared state: _process_globals must run first,
 * because it creates _dbbarcode and sets the separators, and _initialize is called lazily by most
 * methods to copy and open BarCode.db.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

public class globalbarcode {
/**
 * Static methods reach other modules' state through this single instance, for example
 * mostCurrent._main._dbsql, mostCurrent._amconfig and mostCurrent._utils.
 */
private static globalbarcode mostCurrent = new globalbarcode();
/**
 * Empty until _process_globals runs. The parsers drop exactly one character whenever a string
 * starts with it, so it must stay one character long.
 */
public static String _fnc1 = "";
/**
 * Replaced by _fnc1 in _codecleaner, so input that uses "|" between fields parses like input that
 * uses the real separator.
 */
public static String _endchar = "";
/**
 * Connection to the internal copy of BarCode.db, which holds the AIM and GS1 tables. It is created
 * in _process_globals and opened in _initialize.
 */
public static SQL _dbbarcode = null;
/**
 * Set to true by _initialize. Methods that query _dbbarcode check it first, so the database copy
 * from assets happens once until _process_globals resets it.
 */
public static boolean _isinitialized = false;
public Common __c = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main_2 _main = null;
public globalsub _globalsub = null;
public amdocumenti _amdocumenti = null;
public amclienti _amclienti = null;
public amcarico _amcarico = null;
public aminventario _aminventario = null;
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
 * The module is used only through its static methods, so asking for an instance object always
 * throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Returns "]" followed by the AIM Code of the named symbology whether or not it is flagged as
 * supported; a row with Code X gives "]X". Returns "" when the name has no single matching row, so
 * callers that test startsWith with this result then match every string.
 */
public static String  _aim(BA _ba,String _aimname) throws Exception{
return _findaim(_ba,_aimname,Common.False);
}
/**
 * Builds a synonym record for a barcode given either as a plain string or as a parsed map. It
 * copies article code, lot, container, quantity and barcode type from the first matching
 * sinarticoli row of the current company. When nothing matches, the record keeps empty strings and
 * zero quantity.
 */
public static globalbarcode._synonim  _artdasinonimo(BA _ba,Object _data) throws Exception{
globalbarcode._synonim _res = null;
String _barcode = "";
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
_res = new globalbarcode._synonim();
_res.Initialize();
// A plain string serves both as the returned Code and as the value looked up.
if (_data instanceof String) { 
_res.Code /*String*/  = BA.ObjectToString(_data);
_barcode = BA.ObjectToString(_data);
 }else {
// For a map, the "#CODE" entry becomes Code and the lookup value is "01", or "02" when "01" is
// absent. If the object is not a map, the cast fails and both are blanked, so no query runs.
try {
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_data));
_res.Code /*String*/  = BA.ObjectToString(_map.GetDefault((Object)("#CODE"),(Object)("")));
_barcode = BA.ObjectToString(_map.GetDefault((Object)("01"),_map.GetDefault((Object)("02"),(Object)(""))));
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
_res.Code /*String*/  = "";
_barcode = "";
 };
 };
_res.CodArt /*String*/  = "";
_res.Lotto /*String*/  = "";
_res.Contenitore /*String*/  = "";
_res.Qta /*double*/  = 0;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
Common.LogImpl("346137369",_barcode,0);
// With an empty barcode the record is returned as initialised, with BarCodeType left "".
if ((_barcode).equals("") == false) { 
// _findcodart receives the original _data, not _barcode, so for a map it resolves through
// _getarticolo. The synonym query runs only when that resolution is non-empty.
if ((_findcodart(_ba,_data)).equals("") == false) { 
// A 14-character code with a leading zero also matches its 13-character form. For example,
// "08001234567890" matches sinonimo "08001234567890" or "8001234567890", and LIMIT 1 keeps only
// one row.
if ((_barcode.length()==14 && _barcode.startsWith("0"))) { 
_rs.setObject((android.database.Cursor)(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM sinarticoli WHERE codaz = ? AND ( sinarticoli.sinonimo = ? OR sinarticoli.sinonimo = ? ) LIMIT 1;",new String[]{mostCurrent._main._e_azie,_barcode,_barcode.substring((int) (1))})));
 }else {
_rs.setObject((android.database.Cursor)(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM sinarticoli WHERE codaz = ? AND sinarticoli.sinonimo = ?;",new String[]{mostCurrent._main._e_azie,_barcode})));
 };
// Only the first row is read even when the second query returns several.
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_res.CodArt /*String*/  = _rs.GetString("codart");
_res.Lotto /*String*/  = _rs.GetString("lotto");
_res.Contenitore /*String*/  = _rs.GetString("contenitore");
_res.Qta /*double*/  = _rs.GetDouble("qta");
// tipobarcode is read as a number and converted back to text, so a non-numeric stored type does
// not survive here.
_res.BarCodeType /*String*/  = BA.NumberToString(_rs.GetDouble("tipobarcode"));
Common.LogImpl("346137389",_res.CodArt /*String*/ ,0);
Common.LogImpl("346137390",BA.NumberToString(_res.Qta /*double*/ ),0);
 };
_rs.Close();
 }else {
if ((_barcode.length()==14 && _barcode.startsWith("0"))) { 
_res = _artdasinonimo(_ba,_barcode.substring((int) (1)));
 };
 };
 };
return _res;
}
/**
 * Turns every "|" into FNC1 and removes every occurrence of the EAN128 AIM prefix, not only a
 * leading one. It then drops one leading FNC1. For example, "|10ABC" becomes FNC1 + "10ABC" and
 * then "10ABC".
 */
public static String  _codecleaner(BA _ba,String _barcode) throws Exception{
String _returnvalue = "";
_returnvalue = _barcode.replace(_endchar,_fnc1).replace(_aim(_ba,"EAN128"),"");
if (_returnvalue.startsWith(_fnc1)) { 
_returnvalue = _returnvalue.substring((int) (1));
 };
return _returnvalue;
}
/**
 * Appends the GS1 element string _code2 to _code1, both with prefixes removed. It walks _code1
 * element by element only to learn the last application identifier and how many characters that
 * element used. A separator is inserted only when that last field could have been longer.
 */
public static String  _concatgs1code(BA _ba,String _code1,String _code2) throws Exception{
String _code = "";
String _cd1 = "";
String _tmpcode = "";
byte _tmplenght = 0;
globalbarcode._gs1code _appcode = null;
globalbarcode._gs1record _tmprecord = null;
_code = _rmprefix(_ba,_code1);
_cd1 = _code;
_tmpcode = "";
_tmplenght = (byte) (0);
while (_cd1.length()>0) {
_appcode = _parsefirst(_ba,_cd1);
// stop when no application identifier is recognised, otherwise the string never shrinks
if ((_cd1).equals("") || _appcode.Lenght /*byte*/ ==0) { 
break;
 };
_tmpcode = _appcode.Code /*String*/ ;
_tmplenght = _appcode.Lenght /*byte*/ ;
_cd1 = _cd1.substring(_appcode.Lenght /*byte*/ );
if (_cd1.startsWith(_fnc1)) { 
_cd1 = _cd1.substring((int) (1));};
 }
;
// Only the last recognised element is examined. If nothing was recognised, _tmpcode is "" and the
// looked-up record has zero lengths, so 0 < 0 fails and no separator is added.
_tmprecord = _getcodeinfo(_ba,_tmpcode);
// variable-length last field must be terminated by FNC1 before appending the next code
if (Common.Not(_tmprecord.Static) && _tmplenght<_tmprecord.CodeLenght+_tmprecord.MaxLenght) { 
_code = _code+_fnc1;
 };
_code = _code+_rmprefix(_ba,_code2);
return _code;
}
/**
 * Merges two scans only while at least one of them lacks a GTIN ("01" or "02"), so partial scans
 * accumulate. When both are complete, the newer scan simply replaces the older one.
 */
public static anywheresoftware.b4a.objects.collections.Map  _concatif(BA _ba,anywheresoftware.b4a.objects.collections.Map _oldmap,anywheresoftware.b4a.objects.collections.Map _newmap) throws Exception{
if (Common.Not(_iscomplete(_ba,_oldmap)) || Common.Not(_iscomplete(_ba,_newmap))) { 
return _mergemap(_ba,_oldmap,_newmap);
 }else {
return _newmap;
 }
}
/**
 * Cuts one field from a fixed-position layout. _end arrives as text and is parsed, and a start
 * equal to the end means the field is not configured and gives "". When _cutgtend is true the
 * field runs to the end of the barcode. Example: start 3 and end "8" on "ABCDEFGHIJ" give "DEFGH".
 * Indexes beyond the string length make substring throw.
 */
public static String  _cutean(BA _ba,String _barcode,int _start,String _end,boolean _cutgtend) throws Exception{
if (Common.Abs(_start-(double)(Double.parseDouble(_end)))==0) { 
return "";
 }else if(_cutgtend) { 
return _barcode.substring(_start).trim();
 }else {
return _barcode.substring(_start,(int) ((double)(Double.parseDouble(_end)))).trim();
 }
}
/**
 * Reads a numeric article number from positions _start to _end, or to the end of the string when
 * _end is not greater than _start. It returns the codart of the articoli row whose nart matches.
 */
public static String  _find_codart_from_128_numeric(BA _ba,String _barcode,int _start,int _end) throws Exception{
String _val = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (Common.Not(_end>_start)) { 
_val = _barcode.substring(_start).trim();
 }else {
_val = _barcode.substring(_start,_end).trim();
 };
if (Common.IsNumber(_val)) { 
// The slice goes through an int, so leading zeros and decimals are dropped: "00042" is looked up
// as nart "42". A non-numeric slice skips the query and yields "".
_rs.setObject((android.database.Cursor)(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM articoli WHERE codaz = ? AND nart = ?;",new String[]{mostCurrent._main._e_azie,BA.NumberToString((int) (Double.parseDouble(_val)))})));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
return _rs.GetString("codart");
 };
 };
return "";
}
/**
 * The name is upper-cased before matching, and exactly one row must match. With _supportedonly
 * true, a row whose Supported is not 1 is treated as missing. The result is "]" plus the Code
 * column, or "".
 */
public static String  _findaim(BA _ba,String _aimname,boolean _supportedonly) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _return = "";
if (Common.Not(_isinitialized)) { 
_initialize(_ba);};
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(_dbbarcode.ExecQuery2("SELECT * FROM AIM WHERE Name = ?;",new String[]{_aimname.toUpperCase()})));
if (_rs.getRowCount()==1) { 
_rs.setPosition((int) (0));
if (Common.Not(_supportedonly) || _rs.GetInt("Supported")==1) { 
_return = _rs.GetString("Code");
_rs.Close();
return "]"+_return;
 };
 };
_rs.Close();
return "";
}
/**
 * Resolves a barcode, or a parsed map, to an article code. It tries a direct codart match, then a
 * synonym whose article still exists, then the same two lookups after stripping leading zeros. If
 * everything fails, it returns the barcode only when it is 14 characters long and starts with "0";
 * otherwise it returns "".
 */
public static String  _findcodart(BA _ba,Object _data) throws Exception{
String _barcode = "";
String _codart = "";
String _tmpbarcode = "";
String _tmp = "";
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
if (_data instanceof String) { 
_barcode = BA.ObjectToString(_data);
 }else {
try {
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_data));
// Map input goes through _getarticolo with the container fallback disabled. If the object is not a
// map, the exception is recorded and "" is returned.
_barcode = _getarticolo(_ba,_map,Common.False);
 } 
       catch (Exception e9) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e9);
return "";
 };
 };
if ((_barcode).equals("")) { 
return "";
 }else {
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_codart = "";
// count(*) comes back as text and is parsed as a double. A direct codart match leaves _barcode
// unchanged as the result.
if (Common.Not(Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult2("Select count(*) from articoli where codaz = ? and codart = ?;",new String[]{mostCurrent._main._e_azie,_barcode}))>0)) { 
_tmp = mostCurrent._main._dbsql.ExecQuerySingleResult2("SELECT codart FROM sinarticoli WHERE codaz = ? AND sinonimo = ?;",new String[]{mostCurrent._main._e_azie,_barcode});
// A synonym counts only if its codart is still present in articoli for the same company.
if (_tmp!= null && (_tmp).equals("") == false) { 
_rs.setObject((android.database.Cursor)(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM articoli WHERE codaz = ? AND codart = ?;",new String[]{mostCurrent._main._e_azie,_tmp})));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_codart = _rs.GetString("codart");
 };
 };
if ((_codart).equals("")) { 
_tmpbarcode = _barcode;
// Only the first matching rule applies, and the longest prefix is tested first. For example,
// "0000001234" loses six zeros, "0012345" loses two and "012345" loses one; "000123" loses two.
if (_barcode.startsWith("000000")) { 
_tmpbarcode = _barcode.substring((int) (6));}
else if (_barcode.startsWith("00")) { 
_tmpbarcode = _barcode.substring((int) (2));}
else if (_barcode.startsWith("0")) { 
_tmpbarcode = _barcode.substring((int) (1));};
// A direct match on the trimmed code returns the trimmed form at once, skipping the synonym
// lookup.
if (Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult2("Select count(*) from articoli where codaz = ? and codart = ?;",new String[]{mostCurrent._main._e_azie,_tmpbarcode}))>0) { 
return _tmpbarcode;
 };
_tmp = mostCurrent._main._dbsql.ExecQuerySingleResult2("SELECT codart FROM sinarticoli WHERE codaz = ? AND sinonimo = ?;",new String[]{mostCurrent._main._e_azie,_tmpbarcode});
if (_tmp!= null && (_tmp).equals("") == false) { 
_rs.setObject((android.database.Cursor)(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM articoli WHERE codaz = ? AND codart = ?;",new String[]{mostCurrent._main._e_azie,_tmp})));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_codart = _rs.GetString("codart");
 };
 };
 };
if ((_codart).equals("") == false) { 
_barcode = _codart;
 }else if (_barcode.length()!=14 || _barcode.startsWith("0") == false) { 
_barcode = "";
 };
 };
 };
return _barcode;
}
/**
 * Chooses the article identifier of a parsed map. The order is "#ART" when non-empty; then, for
 * "#TYPE" "string", "01" or else "#CODE"; otherwise "01", then "02", and finally the container
 * "00" when _searchzero is true. A null, uninitialised or empty map gives "".
 */
public static String  _getarticolo(BA _ba,anywheresoftware.b4a.objects.collections.Map _map,boolean _searchzero) throws Exception{
String _artname = "";
if (_map== null || _map.IsInitialized()==Common.False || _map.getSize()<=0) { 
_artname = "";
 }else if((_map.GetDefault((Object)("#ART"),(Object)("")).equals((Object)("")))==Common.False) { 
_artname = BA.ObjectToString(_map.Get((Object)("#ART")));
 }else if((_map.GetDefault((Object)("#TYPE"),(Object)("")).equals((Object)("string")))) { 
if ((_map.GetDefault((Object)("01"),(Object)("")).equals((Object)("")))==Common.False) { 
_artname = BA.ObjectToString(_map.GetDefault((Object)("01"),(Object)("")));
 }else {
_artname = BA.ObjectToString(_map.GetDefault((Object)("#CODE"),(Object)("")));
 };
 }else {
_artname = BA.ObjectToString(_map.GetDefault((Object)("01"),_map.GetDefault((Object)("02"),(Object)(""))));
if ((_artname).equals("") && _map.ContainsKey((Object)("00")) && _searchzero) { 
_artname = BA.ObjectToString(_map.Get((Object)("00")));
 };
 };
return _artname;
}
/**
 * Looks up one application identifier in the GS1 table. An unknown code returns a record created
 * without Initialize, so its lengths are 0, Static is false and Typing is null.
 */
public static globalbarcode._gs1record  _getcodeinfo(BA _ba,String _code) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
globalbarcode._gs1record _res = null;
byte _tmpminlenght = 0;
if (Common.Not(_isinitialized)) { 
_initialize(_ba);};
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(_dbbarcode.ExecQuery2("SELECT ifnull(MinLenght, -1) as MinLenght, MaxLenght, Type FROM GS1 WHERE Code = ? LIMIT 1;",new String[]{_code})));
_res = new globalbarcode._gs1record();
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_tmpminlenght = (byte) (_rs.GetInt("MinLenght"));
// a missing minimum length marks a fixed-length code
_res.Static /*boolean*/  = (_tmpminlenght==-1);
// Fixed codes store a minimum of 0 instead of -1, so the minimum can be added safely to offsets in
// _parsefirst.
_res.MinLenght /*byte*/  = (byte) (int) (Common.Max(_tmpminlenght,0));
_res.MaxLenght /*byte*/  = (byte) (_rs.GetInt("MaxLenght"));
// The identifier's own length is the offset where its value starts within an element.
_res.CodeLenght /*byte*/  = (byte) (_code.length());
_res.Typing /*String*/  = _rs.GetString("Type");
_rs.Close();
 };
return _res;
}
/**
 * Returns the "00" value of a parsed map, or "" when the map is null, uninitialised or empty.
 */
public static String  _getcontenitore(BA _ba,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
if (_map== null || _map.IsInitialized()==Common.False || _map.getSize()<=0) { 
return "";
 }else {
return BA.ObjectToString(_map.GetDefault((Object)("00"),(Object)("")));
 }
}
/**
 * Returns the entries of _newmap whose keys are absent from _oldmap, with the new values. A key
 * present in both is left out even when its value changed.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getdelta(BA _ba,anywheresoftware.b4a.objects.collections.Map _oldmap,anywheresoftware.b4a.objects.collections.Map _newmap) throws Exception{
anywheresoftware.b4a.objects.collections.Map _res = null;
String _tmpkey = "";
BA.IterableList group2;
int index2;
int groupLen2;
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.Initialize();
group2 = _newmap.Keys();
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
_tmpkey = BA.ObjectToString(group2.Get(index2));
index2++;
if (_oldmap.ContainsKey((Object)(_tmpkey))==Common.False) { 
_res.Put((Object)(_tmpkey),_newmap.Get((Object)(_tmpkey)));
 };
 }
;
return _res;
}
/**
 * Computes the EAN check digit over every character except the last, weighting odd positions by 1
 * and even positions by 3. The result is (10 - sum mod 10) mod 10. Example: for "1234567890128",
 * the odd positions sum to 26 and the even positions to 22 × 3 = 66. The total is 92, so the check
 * digit is 10 - 2 = 8, matching the last character.
 */
public static int  _getean13checkdigit(BA _ba,String _code) throws Exception{
int _valore = 0;
int _i = 0;
int _n = 0;
int _rest = 0;
_valore = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_code.length()-1);
for (_i = (int) (1) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
// Any non-digit character makes Double.parseDouble throw.
_n = (int)(Double.parseDouble(_code.substring((int) (_i-1),_i)));
if (_i%2==1) { 
_valore = (int) (_valore+_n);}
else {
_valore = (int) (_valore+(_n*3));};
 }
};
_rest = _valore%10;
return _rest != 0 ? 10-_rest : _rest;
}
/**
 * Returns the lot ("10") of a parsed map, or "" when the map is null, uninitialised or empty.
 */
public static String  _getlotto(BA _ba,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
if (_map== null || _map.IsInitialized()==Common.False || _map.getSize()<=0) { 
return "";
 }else {
return BA.ObjectToString(_map.GetDefault((Object)("10"),(Object)("")));
 }
}
/**
 * Finds the application identifier at the start of the cleaned barcode by testing 2-, 3- and
 * 4-character prefixes against the GS1 table, shortest first. The count must equal exactly "1".
 * For example, if "31" has no row but "310" has one, "310" is returned. A cleaned string of one
 * character or less gives "".
 */
public static String  _getnextcode(BA _ba,String _barcode) throws Exception{
String _tmp = "";
if (Common.Not(_isinitialized)) { 
_initialize(_ba);};
_tmp = _codecleaner(_ba,_barcode);
if (_tmp.length()<=1) { 
return "";};
if (_tmp.length()>=2 && _dbbarcode.ExecQuerySingleResult2("SELECT COUNT(*) FROM GS1 WHERE Code = ?;",new String[]{_tmp.substring((int) (0),(int) (2))}).equals(BA.NumberToString(1))) { 
return _tmp.substring((int) (0),(int) (2));
 }else if(_tmp.length()>=3 && _dbbarcode.ExecQuerySingleResult2("SELECT COUNT(*) FROM GS1 WHERE Code = ?;",new String[]{_tmp.substring((int) (0),(int) (3))}).equals(BA.NumberToString(1))) { 
return _tmp.substring((int) (0),(int) (3));
 }else if(_tmp.length()>=4 && _dbbarcode.ExecQuerySingleResult2("SELECT COUNT(*) FROM GS1 WHERE Code = ?;",new String[]{_tmp.substring((int) (0),(int) (4))}).equals(BA.NumberToString(1))) { 
return _tmp.substring((int) (0),(int) (4));
 }else {
return "";
 }
}
/**
 * Returns the quantity of a parsed map. It prefers "37" over "30" when either holds a number;
 * otherwise it asks utils._trygetquantity. If neither succeeds, _defval is returned unchanged. A
 * null or uninitialised map yields 0 whatever the default.
 */
public static double  _getquantita(BA _ba,anywheresoftware.b4a.objects.collections.Map _map,double _defval) throws Exception{
String _qtastring = "";
utils._byrefdouble _qtagranelle = null;
if (_map!= null && _map.IsInitialized()) { 
Common.LogImpl("347054868","GetQuantita codice -> "+BA.ObjectToString(_map.Get((Object)("01"))),0);
_qtastring = BA.ObjectToString(_map.GetDefault((Object)("37"),_map.GetDefault((Object)("30"),(Object)("not_a_number"))));
if (Common.IsNumber(_qtastring)) { 
_defval = Double.parseDouble(_qtastring);
 }else {
_qtagranelle = new utils._byrefdouble();
if (mostCurrent._utils._trygetquantity(_ba,_map,_qtagranelle)) { 
Common.LogImpl("347054877","GetQuantita EAN13 -> "+BA.NumberToString(_qtagranelle.val),0);
_defval = _qtagranelle.val;
 };
 };
 }else {
_defval = 0;
 };
Common.LogImpl("347054887","GetQuantita -> "+BA.NumberToString(_defval),0);
return _defval;
}
/**
 * Normalises a scan to a flat text form. It applies the device rewrite, removes AIM and configured
 * prefixes, deletes any remaining copies of the configured prefix, and writes separators as "|".
 * For example, "10ABC" + FNC1 + "17..." becomes "10ABC|17...".
 */
public static String  _getsiscocode(BA _ba,String _code) throws Exception{
String _devcode = "";
_devcode = _code;
if (_isranger(_ba)) { 
_devcode = _rangeradapt(_ba,_devcode);};
_devcode = _rmprefix(_ba,_devcode);
_devcode = _devcode.replace(mostCurrent._amconfig._charprefix,"").replace(_fnc1,"|");
return _devcode;
}
/**
 * Copies BarCode.db from the assets over any existing internal copy the first time it runs after
 * _process_globals, then opens it once.
 */
public static String  _initialize(BA _ba) throws Exception{
String _appa = "";
// The date format is set on every call, including calls made after initialisation.
DateTime.setDateFormat("yyMMdd");
if (Common.Not(_isinitialized)) { 
Common.LogImpl("347251461","Replacing old BarCode DB",0);
// Deleting first means the asset copy always replaces whatever file was left from earlier runs.
if (File.Exists(File.getDirInternal(),"BarCode.db")) { 
File.Delete(File.getDirInternal(),"BarCode.db");
 };
_appa = File.getDirAssets();
File.Copy(_appa,"BarCode.db",File.getDirInternal(),"BarCode.db");
 };
_isinitialized = Common.True;
// The connection is opened read/write on the internal copy, with creation disabled because the
// file was just copied. Its version is logged through gestionedb.
if (Common.Not(_dbbarcode.IsInitialized())) { 
_dbbarcode.Initialize(File.getDirInternal(),"BarCode.db",Common.False);
Common.LogImpl("347251472","BarCode DB Version: "+BA.NumberToString(mostCurrent._gestionedb._getversion(_ba,_dbbarcode)),0);
 };
return "";
}
/**
 * A scan counts as complete when the map is initialised and holds a GTIN under "01" or "02".
 */
public static boolean  _iscomplete(BA _ba,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
return _map.IsInitialized() && (_map.ContainsKey((Object)("01")) || _map.ContainsKey((Object)("02")));
}
/**
 * True only when manufacturer, model and product all equal the same device string. Such devices
 * send scans in a "Type:...,Data:.." form that _rangeradapt rewrites.
 */
public static boolean  _isranger(BA _ba) throws Exception{
Phone _mobile = null;
_mobile = new Phone();
return (_mobile.getManufacturer().equals("Ranger_Pro")) && (_mobile.getModel().equals("Ranger_Pro")) && (_mobile.getProduct().equals("Ranger_Pro"));
}
/**
 * Starts from a clone of _oldmap, so _oldmap itself is not changed. When both maps carry "#CODE",
 * the codes are joined with _concatgs1code. Keys from _newmap are then added when missing, or when
 * the old value is "". Non-empty old values win. Example: old {01:A, 10:""} and new {10:L1, 17:X}
 * give {01:A, 10:L1, 17:X}.
 */
public static anywheresoftware.b4a.objects.collections.Map  _mergemap(BA _ba,anywheresoftware.b4a.objects.collections.Map _oldmap,anywheresoftware.b4a.objects.collections.Map _newmap) throws Exception{
anywheresoftware.b4a.objects.collections.Map _res = null;
String _tmpkey = "";
String _codaz = "";
BA.IterableList group5;
int index5;
int groupLen5;
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._globalsub._clone(_ba,_oldmap.getObject())));
if (_oldmap.ContainsKey((Object)("#CODE")) && _newmap.ContainsKey((Object)("#CODE"))) { 
_res.Remove((Object)("#CODE"));
_codaz = _concatgs1code(_ba,BA.ObjectToString(_oldmap.Get((Object)("#CODE"))),BA.ObjectToString(_newmap.Get((Object)("#CODE"))));
Common.LogImpl("347644679",_codaz.replace(_fnc1,"^"),0);
_res.Put((Object)("#CODE"),(Object)(_codaz));
 };
group5 = _newmap.Keys();
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_tmpkey = BA.ObjectToString(group5.Get(index5));
index5++;
if (_res.ContainsKey((Object)(_tmpkey))==Common.False) { 
_res.Put((Object)(_tmpkey),_newmap.Get((Object)(_tmpkey)));
 }else if((_res.Get((Object)(_tmpkey))).equals((Object)(""))) { 
_res.Remove((Object)(_tmpkey));
_res.Put((Object)(_tmpkey),_newmap.Get((Object)(_tmpkey)));
 };
 }
;
return _res;
}
/**
 * Parses any scan into a map. For a GS1-128 AIM prefix, it tries the configured fixed layouts and
 * then GS1 elements. For CODE39, EAN13 or EAN8 prefixes, the payload goes into "01", with EAN13
 * in-store decoding tried first. Without a known prefix, it tries configured layouts, then GS1
 * elements when the text starts with a known identifier, and finally a plain-string result with
 * "#ART" added when an article resolves.
 */
public static anywheresoftware.b4a.objects.collections.Map  _parse_any(BA _ba,String _barcode) throws Exception{
String _value = "";
String _aimtype = "";
anywheresoftware.b4a.objects.collections.Map _result = null;
_result = new anywheresoftware.b4a.objects.collections.Map();
_result.Initialize();
// Scans from the matching device are rewritten first. On other devices, only a leading configured
// prefix is removed here.
if (_isranger(_ba)) { 
_barcode = _rangeradapt(_ba,_barcode);
 }else if(_barcode.startsWith(mostCurrent._amconfig._charprefix)) { 
_barcode = _barcode.substring(mostCurrent._amconfig._charprefix.length());
 };
// A space after "]" is dropped so the prefix compares equal to AIM values such as "]X".
if (_barcode.startsWith("] ")) { 
_barcode = "]"+_barcode.substring((int) (2));};
if (_barcode.startsWith(_aim(_ba,"EAN128"))) { 
// _parseean128_all returns an uninitialised wrapper when no configured layout prefix matches. That
// falls through to GS1 element parsing, which replaces the map.
_result = _parseean128_all(_ba,_barcode);
if (_result!= null && _result.IsInitialized() && _result.getSize()>0) { 
_result.Put((Object)("#CODE"),(Object)(_rmprefix(_ba,_barcode)));
_result.Put((Object)("#TYPE"),(Object)("EAN128"));
 }else {
if (_result!= null && _result.IsInitialized()) { 
_result.Clear();
 }else {
_result.Initialize();
 };
_result = _parsegs1(_ba,_barcode);
_result.Put((Object)("#CODE"),(Object)(_rmprefix(_ba,_barcode)));
_result.Put((Object)("#TYPE"),(Object)("GS1-128"));
 };
 }else {
_value = "";
_aimtype = "";
// Each test calls _aim, which queries the AIM table again. If a prefix has no AIM row, _aim
// returns "" and the test matches any barcode.
if (_barcode.startsWith(_aim(_ba,"CODE39"))) { 
_value = _barcode.substring(_aim(_ba,"CODE39").length());
_aimtype = "CODE39";}
else if(_barcode.startsWith(_aim(_ba,"EAN13"))) { 
_value = _barcode.substring(_aim(_ba,"EAN13").length());
_aimtype = "EAN13";
Common.LogImpl("346727215","EAN13 -> "+_value,0);
// A 13-digit EAN13 payload is returned with the map built by _trygetmapean13. Other payloads fall
// through and are stored under "01".
if (_trygetmapean13(_ba,_value,_result)) { 
return _result;};
 }else if(_barcode.startsWith(_aim(_ba,"EAN8"))) { 
_value = _barcode.substring(_aim(_ba,"EAN8").length());
_aimtype = "EAN8";
 };
if ((_value).equals("") == false) { 
_result.Put((Object)("#CODE"),(Object)(_rmprefix(_ba,_barcode)));
_result.Put((Object)("#TYPE"),(Object)(_aimtype));
_result.Put((Object)("01"),(Object)(_value));
 }else {
// Reached when no recognised AIM prefix produced a value. The following attempts each return early
// on success.
Common.LogImpl("346727238","AIM MISSING!",0);
if ((mostCurrent._amconfig._pre128.equals("") == false && _barcode.startsWith(mostCurrent._amconfig._pre128)) || (mostCurrent._amconfig._pre128_2.equals("") == false && _barcode.startsWith(mostCurrent._amconfig._pre128_2))) { 
try {
_result = _parseean128_all(_ba,_barcode);
if (_result!= null && _result.IsInitialized() && _result.getSize()>0) { 
_result.Put((Object)("#CODE"),(Object)(_rmprefix(_ba,_barcode)));
// This path labels the result "EAN 128" with a space, unlike the "EAN128" label of the AIM path,
// so callers comparing "#TYPE" see both forms.
_result.Put((Object)("#TYPE"),(Object)("EAN 128"));
return _result;
 };
 } 
       catch (Exception e29) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e29);
// A failed layout parse is recorded and logged, and the map is reset so the next attempts can
// still run.
Common.LogImpl("346727253",Common.LastException(_ba).getMessage(),0);
if (_result.IsInitialized() && _result== null) { 
_result.Clear();
 }else {
_result.Initialize();
 };
 };
Common.LogImpl("346727261","PARSE EAN128 FAILED",0);
 };
try {
// GS1 parsing is attempted only when the cleaned text begins with an identifier found in the GS1
// table.
if ((_getnextcode(_ba,_barcode)).equals("") == false) { 
_result = _parsegs1(_ba,_barcode);
if (_result!= null && _result.IsInitialized() && _result.getSize()>0) { 
_result.Put((Object)("#CODE"),(Object)(_rmprefix(_ba,_barcode)));
_result.Put((Object)("#TYPE"),(Object)("GS1-128"));
return _result;
 };
 };
 } 
       catch (Exception e41) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e41);
Common.LogImpl("346727276",Common.LastException(_ba).getMessage(),0);
if (_result.IsInitialized() && _result== null) { 
_result.Clear();
 }else {
_result.Initialize();
 };
 };
// All earlier attempts failed, so the map is emptied and "#TYPE" is set to "string". Then
// _findcodart resolves the article from "#CODE" through _getarticolo.
if (Common.Not(_result.IsInitialized())) { 
_result.Initialize();
 }else {
_result.Clear();
 };
_result.Put((Object)("#CODE"),(Object)(_rmprefix(_ba,_barcode)));
_result.Put((Object)("#TYPE"),(Object)("string"));
_value = _findcodart(_ba,(Object)(_result.getObject()));
if ((_value).equals("") == false) { 
_result.Put((Object)("#ART"),(Object)(_value));};
 };
 };
return _result;
}
/**
 * Cuts fields out of a barcode at fixed positions taken from one of two configured layouts, chosen
 * by _ena2. It fills lot "10", container "00", article "01" and quantity "37". The enable check
 * reads the first layout's lot start, even when the second layout is selected. Positions count
 * from the start of the string passed in.
 */
public static anywheresoftware.b4a.objects.collections.Map  _parseean128(BA _ba,String _barcode,boolean _ena2) throws Exception{
anywheresoftware.b4a.objects.collections.Map _res = null;
int _startl = 0;
int _endl = 0;
int _startc = 0;
int _endc = 0;
int _starta = 0;
int _enda = 0;
int _startn = 0;
int _endn = 0;
int _startq = 0;
int _endq = 0;
String _strena = "";
String[] _parts = null;
String _lastita = "";
String _lastitc = "";
String _codart = "";
String _quantita = "";
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.Initialize();
if (mostCurrent._amconfig._startl128<0) { 
return _res;};
if (_ena2==Common.False) { 
_startl = mostCurrent._amconfig._startl128;
_endl = mostCurrent._amconfig._endl128;
_startc = mostCurrent._amconfig._startc128;
_endc = mostCurrent._amconfig._endc128;
_starta = mostCurrent._amconfig._starta128;
_enda = mostCurrent._amconfig._enda128;
_startn = mostCurrent._amconfig._startn128;
_endn = mostCurrent._amconfig._endn128;
_startq = mostCurrent._amconfig._startq128;
_endq = mostCurrent._amconfig._endq128;
_strena = mostCurrent._amconfig._strena128;
 }else {
_startl = mostCurrent._amconfig._startl128_2;
_endl = mostCurrent._amconfig._endl128_2;
_startc = mostCurrent._amconfig._startc128_2;
_endc = mostCurrent._amconfig._endc128_2;
_starta = mostCurrent._amconfig._starta128_2;
_enda = mostCurrent._amconfig._enda128_2;
_startn = mostCurrent._amconfig._startn128_2;
_endn = mostCurrent._amconfig._endn128_2;
_startq = mostCurrent._amconfig._startq128_2;
_endq = mostCurrent._amconfig._endq128_2;
_strena = mostCurrent._amconfig._strena128_2;
 };
if (Common.Abs(_startl-_endl)>0) { 
// The layout string is split on "+", and the letter of its last part decides which field runs to
// the end of the barcode.
_parts = Regex.Split("\\+",_strena);
_lastita = _parts[_parts.length-1];
// the last field of the layout runs to the end of the barcode
if (_lastita.startsWith("L")) { 
_res.Put((Object)("10"),(Object)(_cutean(_ba,_barcode,_startl,BA.NumberToString(_endl),Common.True)));}
else {
_res.Put((Object)("10"),(Object)(_cutean(_ba,_barcode,_startl,BA.NumberToString(_endl),Common.False)));};
 };
if (Common.Abs(_startc-_endc)>0) { 
_parts = Regex.Split("\\+",_strena);
_lastitc = _parts[_parts.length-1];
if (_lastitc.startsWith("C")) { 
_res.Put((Object)("00"),(Object)(_cutean(_ba,_barcode,_startc,BA.NumberToString(_endc),Common.True)));}
else {
_res.Put((Object)("00"),(Object)(_cutean(_ba,_barcode,_startc,BA.NumberToString(_endc),Common.False)));};
 };
_codart = "";
// A positive article start cuts the code directly. Otherwise, a positive numeric-article start
// looks up articoli.nart, and if neither is configured the article stays "".
if (_starta>0) { 
_codart = _cutean(_ba,_barcode,_starta,BA.NumberToString(_enda),Common.False);
 }else if(_startn>0) { 
_codart = _find_codart_from_128_numeric(_ba,_barcode,_startn,_endn);
 };
// Without a resolved article, the whole barcode is stored under "01".
_res.Put((Object)("01"),(Object)((_codart).equals("") == false ? _codart : _barcode));
_quantita = _cutean(_ba,_barcode,_startq,BA.NumberToString(_endq),Common.False);
if (Common.IsNumber(_quantita)) { 
// The quantity is normalised through a double, so "0005" becomes "5.0" or "5", depending on
// BA.NumberToString. A non-numeric slice leaves "37" out.
_res.Put((Object)("37"),(Object)(BA.NumberToString(Double.parseDouble(_quantita))));};
return _res;
}
/**
 * Removes prefixes, then chooses the first or second layout by whichever configured non-empty
 * prefix the code starts with. The prefix is kept in the string passed on. When neither prefix
 * matches, it returns a wrapper around null, whose IsInitialized is false.
 */
public static Map  _parseean128_all(BA _ba,String _barcode) throws Exception{
_barcode = _rmprefix(_ba,_barcode);
if (mostCurrent._amconfig._pre128.equals("") == false && _barcode.startsWith(mostCurrent._amconfig._pre128)) { 
return _parseean128(_ba,_barcode,Common.False);
 }else if(mostCurrent._amconfig._pre128_2.equals("") == false && _barcode.startsWith(mostCurrent._amconfig._pre128_2)) { 
return _parseean128(_ba,_barcode,Common.True);
 }else {
return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) Common.Null);
 }
}
/**
 * Classifies a 13-digit numeric code. A leading "2" marks an in-store code: Type 2 when the second
 * digit is 0 or 1, Type 3 otherwise, with Code set to the first 7 digits. Other codes get Type 1
 * and the full Code. Input that is not 13 numeric characters keeps Type 0.
 */
public static utils._ean13  _parseean13(BA _ba,String _code) throws Exception{
utils._ean13 _res = null;
String _cd = "";
_res = new utils._ean13();
_res.Type /*int*/  = (int) (0);
_res.Code /*String*/  = "";
_res.Value /*String*/  = "";
_res.CheckDigit /*String*/  = "";
if (_code.length()==13 && Common.IsNumber(_code)) { 
// in-store codes (prefix 2) carry a value in digits 7-11
if (_code.startsWith("2")) { 
// Example: "2101234005002" has second digit 1, so it gets Type 2, Code "2101234" and Value
// "00500". The computed check digit is 2, so CheckDigit is "2".
if ((int) (Double.parseDouble(_code.substring((int) (1),(int) (2))))<2) { 
_res.Type /*int*/  = (int) (2);
 }else {
_res.Type /*int*/  = (int) (3);
 };
_res.Code /*String*/  = _code.substring((int) (0),(int) (7));
_res.Value /*String*/  = _code.substring((int) (7),(int) (12));
 }else {
_res.Type /*int*/  = (int) (1);
_res.Code /*String*/  = _code.substring((int) (0),(int) (13));
 };
_cd = BA.NumberToString(_getean13checkdigit(_ba,_code));
// A wrong check digit only leaves CheckDigit empty. The type and the fields are still returned.
if ((_cd).equals(_code.substring((int) (12)))) { 
_res.CheckDigit /*String*/  = _cd;
 };
 };
return _res;
}
/**
 * Reads the first element of a GS1 string. Lenght is the number of characters it uses, identifier
 * included, and 0 when no identifier is recognised; in that case Typing is "NULL". A fixed field
 * takes exactly identifier length plus maximum length, and a shorter string makes substring throw.
 */
public static globalbarcode._gs1code  _parsefirst(BA _ba,String _code) throws Exception{
String _tmpcode = "";
globalbarcode._gs1record _tmprecord = null;
globalbarcode._gs1code _res = null;
if (Common.Not(_isinitialized)) { 
_initialize(_ba);};
_res = new globalbarcode._gs1code();
_tmpcode = _getnextcode(_ba,_code);
_res.Code /*String*/  = _tmpcode;
if ((_tmpcode).equals("")) { 
_res.Typing /*String*/  = "NULL";
_res.Value /*String*/  = "";
_res.Lenght /*byte*/  = (byte) (0);
 }else {
_tmprecord = _getcodeinfo(_ba,_tmpcode);
_res.Typing /*String*/  = _tmprecord.Typing /*String*/ ;
if (_tmprecord.Static /*boolean*/ ) { 
_res.Lenght /*byte*/  = (byte) (_tmprecord.CodeLenght /*byte*/ +_tmprecord.MaxLenght /*byte*/ );
_res.Value /*String*/  = _code.substring((int) (_tmprecord.CodeLenght /*byte*/ ),(int) (_res.Lenght /*byte*/ ));
 }else {
// variable-length value ends at the next FNC1 or at its maximum length
_res.Lenght /*byte*/  = (byte) (_code.indexOf(_fnc1,_tmprecord.CodeLenght /*byte*/ +_tmprecord.MinLenght /*byte*/ ));
if (_res.Lenght /*byte*/ <=-1 || _res.Lenght /*byte*/ >_tmprecord.CodeLenght /*byte*/ +_tmprecord.MaxLenght /*byte*/ ) { 
// Without a separator within range, the field ends at its maximum or at the end of the string,
// whichever comes first.
_res.Lenght /*byte*/  = (byte) (int) (Common.Min(_code.length(),_tmprecord.CodeLenght /*byte*/ +_tmprecord.MaxLenght /*byte*/ ));
 };
_res.Value /*String*/  = _code.substring((int) (_tmprecord.CodeLenght /*byte*/ ),(int) (_res.Lenght /*byte*/ ));
 };
 };
return _res;
}
/**
 * Splits a cleaned GS1 string into identifier → value pairs by calling _parsefirst repeatedly,
 * skipping one separator after each element. A repeated identifier overwrites the earlier value.
 * Parsing stops at the first unrecognised text, and the rest is silently dropped.
 */
public static anywheresoftware.b4a.objects.collections.Map  _parsegs1(BA _ba,String _code) throws Exception{
String _cd = "";
anywheresoftware.b4a.objects.collections.Map _res = null;
globalbarcode._gs1code _tmp = null;
if (Common.Not(_isinitialized)) { 
_initialize(_ba);};
_cd = _codecleaner(_ba,_code);
Common.LogImpl("347579143",_cd.replace(_fnc1,"^"),0);
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.Initialize();
while (_cd.length()>0) {
_tmp = _parsefirst(_ba,_cd);
if ((_cd).equals("") || _tmp.Lenght /*byte*/ ==0) { 
break;};
_res.Put((Object)(_tmp.Code /*String*/ ),(Object)(_tmp.Value /*String*/ ));
_cd = _cd.substring(_tmp.Lenght /*byte*/ );
if (_cd.startsWith(_fnc1)) { 
_cd = _cd.substring((int) (1));};
 }
;
return _res;
}
/**
 * Resets all static state and creates the unopened _dbbarcode object, so it must run before any
 * method that queries the barcode database.
 */
public static String  _process_globals() throws Exception{
// FNC1 separator of GS1-128 codes
_fnc1 = BA.ObjectToString(Common.Chr((int) (29)));
_endchar = "|";
_dbbarcode = new anywheresoftware.b4a.sql.SQL();
_isinitialized = Common.False;
return "";
}
/**
 * Rewrites a "Type:<name>,Data:<payload>" scan into the AIM prefix of <name> followed by the
 * payload, removing a configured prefix from the payload. For example, "Type:EAN13,Data:123"
 * becomes _rangeraim("EAN13") + "123". An unknown name gives an empty prefix. Text without both
 * markers is returned unchanged.
 */
public static String  _rangeradapt(BA _ba,String _code) throws Exception{
String _type = "";
String _data = "";
String _rngdef = "";
if (_code.contains("Type:") && _code.contains("Data:")) {
int _it = 0;
_it = _code.indexOf("Type:");
int _id = 0;
_id = _code.indexOf("Data:");
// The type text lies between the two markers, so "Data:" must follow "Type:"; otherwise substring
// throws.
_type = _code.substring((int) (_it+"Type:".length()),_id);
if (_type.endsWith(",")) { 
_type = _type.substring((int) (0),(int) (_type.length()-1));};
_data = _code.substring((int) (_id+"Data:".length()));
_rngdef = _rangeraim(_ba,_type);
if (_data.startsWith(mostCurrent._amconfig._charprefix)) { 
_data = _data.substring(mostCurrent._amconfig._charprefix.length());};
_code = _rngdef+_data;
 };
return _code;
}
/**
 * Works like _findaim, but matches the RNG_Name column without upper-casing and always requires
 * Supported = 1.
 */
public static String  _rangeraim(BA _ba,String _name) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _return = "";
if (Common.Not(_isinitialized)) { 
_initialize(_ba);};
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(_dbbarcode.ExecQuery2("SELECT * FROM AIM WHERE RNG_Name = ?;",new String[]{_name})));
if (_rs.getRowCount()==1) { 
_rs.setPosition((int) (0));
if (_rs.GetInt("Supported")==1) { 
_return = _rs.GetString("Code");
_rs.Close();
return "]"+_return;
 };
 };
_rs.Close();
return "";
}
/**
 * Resolves the article from the "01" GTIN, or from "02" when "01" is absent. A map with neither
 * gives "".
 */
public static String  _retrievecodart(BA _ba,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
if (_map.ContainsKey((Object)("01"))) { 
return _findcodart(_ba,(Object)(BA.ObjectToString(_map.Get((Object)("01")))));
 }else if(_map.ContainsKey((Object)("02"))) { 
return _findcodart(_ba,(Object)(BA.ObjectToString(_map.Get((Object)("02")))));
 }else {
return "";
 }
}
/**
 * Removes a leading configured prefix, then checks every distinct AIM code in query order. Each
 * check tests the already shortened string, so several stacked "]"+Code prefixes can be removed in
 * one call, but only when they appear in table order.
 */
public static String  _rmprefix(BA _ba,String _code) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _returnvalue = "";
String _aimc = "";
int _i = 0;
if (Common.Not(_isinitialized)) { 
_initialize(_ba);};
if (_code.startsWith(mostCurrent._amconfig._charprefix)) { 
_returnvalue = _code.substring(mostCurrent._amconfig._charprefix.length());
 }else {
_returnvalue = _code;
 };
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(_dbbarcode.ExecQuery("select distinct Code from AIM")));
if (_rs.getRowCount()>0) { 
_aimc = "";
{
final int step29 = 1;
final int limit29 = (int) (_rs.getRowCount()-1);
for (_i = (int) (0) ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = ((int)(0 + _i + step29))  ) {
_rs.setPosition(_i);
_aimc = "]"+_rs.GetString("Code");
if (_returnvalue.startsWith(_aimc)) { 
_returnvalue = _returnvalue.substring(_aimc.length());
 };
 }
};
 };
_rs.Close();
return _returnvalue;
}
/**
 * For a map carrying an in-store "#VALUE", it looks up the synonym for "#CODE" and sets "#ART". It
 * then computes "#VALUE_CONV" once from the barcode type stored on that row. It returns true
 * whenever "#VALUE" exists, even when the value is not numeric or no synonym was found.
 */
public static boolean  _tryfillbarcodeean13(BA _ba,anywheresoftware.b4a.objects.collections.Map _barcodemap) throws Exception{
String _label = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _tt = "";
int _dec = 2;
String _texp = "";
boolean _found = false;
if (_barcodemap.ContainsKey((Object)("#VALUE"))) { 
_label = BA.ObjectToString(_barcodemap.Get((Object)("#VALUE")));
if (Common.IsNumber(_label)) { 
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(mostCurrent._main._dbsql.ExecQuery2("select codart, tipobarcode from sinarticoli where codaz = ? and sinonimo = ?",new String[]{mostCurrent._main._e_azie,BA.ObjectToString(_barcodemap.Get((Object)("#CODE")))})));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_barcodemap.Put((Object)("#ART"),(Object)(_rs.GetString("codart")));
_tt = _rs.GetString("tipobarcode");
 };
_rs.Close();
// Without a synonym row the type stays "", so no conversion is made. An existing "#VALUE_CONV" is
// never recomputed.
if (Common.Not(_barcodemap.ContainsKey((Object)("#VALUE_CONV"))) && _tt.length()>1) { 
if ((_tt.substring((int) (0),(int) (2))).equals("PE")) { 
_barcodemap.Put((Object)("#VALUE_TYPE"),(Object)("WEIGHT"));};
// Because the else branch pairs only with the "PR" test, a "PE" type also resets the decimals to
// 0. Only "PR" keeps the default of 2.
if ((_tt.substring((int) (0),(int) (2))).equals("PR")) { 
_barcodemap.Put((Object)("#VALUE_TYPE"),(Object)("PRICE"));}
else {
_dec = 0;};
// the last character of the barcode type gives the number of decimals
_texp = _tt.substring((int) (_tt.length()-1));
if (Common.IsNumber(_texp)) { 
_dec = (int) (Double.parseDouble(_texp));};
// Example: type "PE3" with value "01250" gives 1250 / 10^3 = 1.25 and WEIGHT. Type "PR" with
// "00500" gives 500 / 10^2 = 5.0 and PRICE.
_barcodemap.Put((Object)("#VALUE_CONV"),(Object)((int) (Double.parseDouble(_label))/Common.Power(10.0,_dec)));
 };
 };
_found = Common.True;
 };
return _found;
}
/**
 * Initialises the map if needed, then fills it from an EAN13 parse when the code is 13 numeric
 * digits. "01" gets the full code, and "#CODE" gets the 7-digit prefix for in-store codes or the
 * full code otherwise. Value-carrying codes are passed on to _tryfillbarcodeean13. It returns
 * false, leaving the map unfilled, for any other input.
 */
public static boolean  _trygetmapean13(BA _ba,String _code,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
utils._ean13 _res = null;
boolean _found = false;
if (_map.IsInitialized()==Common.False) { 
_map.Initialize();};
_res = _parseean13(_ba,_code);
if (_res.Type /*int*/ >0) { 
_map.Put((Object)("01"),(Object)(_code));
_map.Put((Object)("#CODE"),(Object)(_res.Code /*String*/ ));
_map.Put((Object)("#TYPE"),(Object)("EAN13"));
if ((_res.Value /*String*/ ).equals("") == false) { 
_map.Put((Object)("#VALUE"),(Object)(_res.Value /*String*/ ));
_tryfillbarcodeean13(_ba,_map);
 };
_found = Common.True;
 };
return _found;
}
/**
 * One element read by _parsefirst. Lenght counts identifier plus value characters and is the
 * offset where the next element starts.
 */
public static class _gs1code{
public boolean IsInitialized;
public byte Lenght;
public String Code;
public String Value;
public String Typing;
public void Initialize() {
IsInitialized = true;
Lenght = 0;
Code = "";
Value = "";
Typing = "";
}
@Override
 public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One row of the GS1 table. Static marks a fixed-length field, and CodeLenght is the identifier's
 * own length, used as the value offset.
 */
public static class _gs1record{
public boolean IsInitialized;
public boolean Static;
public byte MinLenght;
public byte MaxLenght;
public byte CodeLenght;
public String Typing;
public void Initialize() {
IsInitialized = true;
Static = false;
MinLenght = 0;
MaxLenght = 0;
CodeLenght = 0;
Typing = "";
}
@Override
 public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Result of _artdasinonimo. Code holds the scanned code, and the other fields come from the first
 * matching sinarticoli row or stay empty and zero.
 */
public static class _synonim{
public boolean IsInitialized;
public String Code;
public String CodArt;
public String Lotto;
public String Contenitore;
public double Qta;
public String BarCodeType;
public void Initialize() {
IsInitialized = true;
Code = "";
CodArt = "";
Lotto = "";
Contenitore = "";
Qta = 0;
BarCodeType = "";
}
@Override
 public String toString() {
			return BA.TypeToString(this, false);
		}}
}
