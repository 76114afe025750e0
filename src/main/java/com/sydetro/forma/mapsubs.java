/*
 * Keeps a posizioni table of normalized customer addresses and their coordinates in step with the
 * clienti table, and fills in missing coordinates by geocoding. One path copies addresses and any
 * stored coordinates from clienti (_updatecoordinates, _updatefromclienti, _updateposizioni). Then
 * _fixcoordinates sends each address lacking coordinates to a here object, and _gotcoordinates
 * collects the answers in _sql_cmds; once the shared countdown reaches zero, _commitchanges writes
 * them and _cleanindirizzi prunes the table. A second path, _fixdbaddresses, geocodes clienti rows
 * directly with the Android geocoder, and _geocode1_geocodedone stores each answer back in
 * clienti. All state lives in static fields that _process_globals must create before the other
 * methods run, and every query goes through mostCurrent._main._dbsql.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.util.Arrays;

import uk.co.martinpearman.b4a.location.AddressWrapper;
import uk.co.martinpearman.b4a.location.GeocoderWrapper;

public class mapsubs {
	/**
	 * Single static instance whose _main field supplies the database handle _dbsql used by every
	 * query in this module.
	 */
	private static mapsubs mostCurrent = new mapsubs();
	public Common __c = null;
	/**
	 * Record type pairing a name with a list of columns; Initialize must be called before use so
	 * that IsInitialized is true and Columns is a usable empty list, and toString renders its
	 * fields through BA.TypeToString.
	 */
	public static class _tablecheck{
		public boolean IsInitialized;
		public String Name;
		public List Columns;
		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Columns = new List();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * Size of the current _fixcoordinates batch; _geo_counter counts down from it as
	 * _gotcoordinates runs, and the progress text shows _geo_total - _geo_counter + 1, e.g. 2 of 5
	 * answers received gives 3/5.
	 */
	public static int _geo_total = 0;
	public static int _geo_counter = 0;
	/**
	 * Holds the here._coordinates answers of one _fixcoordinates batch; it is cleared when a batch
	 * starts and written out by _commitchanges.
	 */
	public static List _sql_cmds = null;
	public static GeocoderWrapper _geodecode = null;
	/**
	 * _decodepending is requests sent minus answers received; _decodetotal starts at the number of
	 * clienti rows queued by _fixdbaddresses, each callback lowers it, and reaching zero closes
	 * the dialog and the wake lock.
	 */
	public static int _decodepending = 0;
	public static int _decodetotal = 0;
	public static List _decodenames = null;
	public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pws = null;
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
 * A code module has no instance object, so any call to this fails.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static boolean  _checkoutdate(anywheresoftware.b4a.BA _ba) throws Exception{
String _strcheckclienti = "";
// true when some customer address has no matching row in posizioni
_strcheckclienti = "Select count(*) from clienti where "+" UPPER(REPLACE(indirizzo || ' ' || loc || ' ' || prov || ' ' || cap || ' ' || stato, '  ', ' ')) "+"NOT IN (Select indirizzo from posizioni);";
// The count comes back as text, so it is compared with the string "0"; a NULL address part makes
// the concatenated key NULL, NOT IN then yields NULL, and such customers are never counted.
return mostCurrent._main._dbsql.ExecQuerySingleResult(_strcheckclienti).equals(BA.NumberToString(0)) == false;
}
public static String  _cleanindirizzi(anywheresoftware.b4a.BA _ba) throws Exception{
String _strsql = "";
// removes unresolved positions not marked 'NO' and duplicate addresses
_strsql = "DELETE FROM Posizioni WHERE ((Latitudine isnull Or Longitudine isnull) and Disponibile <> 'NO')  "+"Or ROWID Not in (Select Min(ROWID)"+"\t"+"from Posizioni group by Indirizzo);";
mostCurrent._main._dbsql.ExecNonQuery(_strsql);
return "";
}
/**
 * Writes every collected geocoding answer and then prunes Posizioni; _gotcoordinates calls it once
 * the batch countdown ends.
 */
public static String  _commitchanges(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
here._coordinates _cord = null;
anywheresoftware.b4a.keywords.Common.LogImpl("3122355713","COMMIT",0);
// One transaction wraps all the updates; TransactionSuccessful must come before EndTransaction, or
// the updates are rolled back.
mostCurrent._main._dbsql.BeginTransaction();
{
final int step3 = 1;
final int limit3 = (int) (_sql_cmds.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3)) ) {
_cord = (here._coordinates)(_sql_cmds.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("3122355717","lat:"+BA.NumberToString(_cord.Latitude)+" lng:"+BA.NumberToString(_cord.Longitude),0);
// An available answer stores the coordinates and clears Disponibile to NULL; an unavailable one is
// flagged 'NO', so _getmissing skips it unless includeno is true. Coordinates go into the SQL text
// while the address is bound as a parameter.
if (_cord.Available) { 
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE Posizioni SET Latitudine = "+BA.NumberToString(_cord.Latitude)+",Longitudine = "+BA.NumberToString(_cord.Longitude)+", Disponibile = Null WHERE Indirizzo = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_cord.Address}));
 }else {
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE Posizioni SET Disponibile = 'NO' WHERE Indirizzo = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_cord.Address}));
 };
 }
};
mostCurrent._main._dbsql.TransactionSuccessful();
mostCurrent._main._dbsql.EndTransaction();
// Pruning after the commit also removes the duplicate Indirizzo rows left by earlier inserts.
_cleanindirizzi(_ba);
anywheresoftware.b4a.keywords.Common.LogImpl("3122355736","CLEANED",0);
return "";
}
/**
 * Counts rows still lacking a coordinate, grouped by Disponibile, and reports a NULL flag under
 * 'GPS'.
 */
public static anywheresoftware.b4a.objects.collections.Map  _countmissing(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _data = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _res = null;
int _qta = 0;
String _count = "";
_count = "SELECT ifnull(Disponibile, 'GPS') AS 'source', count(*) AS 'qta' "+"FROM posizioni "+"WHERE Latitudine ISNULL Or Longitudine ISNULL "+"GROUP BY Disponibile;";
_data = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_data.setObject((android.database.Cursor)(mostCurrent._main._dbsql.ExecQuery(_count)));
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.Initialize();
// Seeding the three keys gives callers 0 instead of an absent key for a source with no rows; the
// loop overwrites the keys that occur, and any other Disponibile value is added as a key of its
// own.
_res.Put((Object)("DB"),(Object)(0));
_res.Put((Object)("NO"),(Object)(0));
_res.Put((Object)("GPS"),(Object)(0));
{
final int step8 = 1;
final int limit8 = (int) (_data.getRowCount()-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8)) ) {
_data.setPosition(_i);
_qta = _data.GetInt("qta");
_res.Put((Object)(_data.GetString("source")),(Object)(_qta));
 }
};
return _res;
}
/**
 * Starts one geocoding request per address from _getmissing; the answers arrive later through
 * _gotcoordinates.
 */
public static String  _fixcoordinates(anywheresoftware.b4a.BA _ba,Object _magicobject,boolean _includeno) throws Exception{
String[] _missing = null;
int _i = 0;
here _geo = null;
_missing = _getmissing(_ba,_includeno);
// The counter starts equal to the total, so the first progress text reads 1/N; calling again
// before a batch finishes overwrites these shared counters and clears _sql_cmds.
_geo_total = _missing.length;
_geo_counter = _geo_total;
// With no addresses the method returns before showing the dialog, since no _gotcoordinates call
// would come to hide it.
if (_geo_total == 0) {
return "";
}
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Aggiornamento coordinate "+BA.NumberToString((_geo_total-_geo_counter+1))+"/"+BA.NumberToString(_geo_total)),anywheresoftware.b4a.keywords.Common.False);
_sql_cmds.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_missing.length-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4)) ) {
anywheresoftware.b4a.keywords.Common.LogImpl("3122224648",_missing[_i],0);
// Each address gets its own here object, initialized with the process BA when there is one and
// with the caller's _magicobject.
_geo = new here();
_geo._initialize(_ba.processBA == null ? _ba : _ba.processBA,_magicobject);
_geo._geocode(_missing[_i]);
 }
};
return "";
}
/**
 * Starts the resumable geocoding of clienti rows; control returns to the caller at the first
 * Sleep, and the remaining steps run when it resumes.
 */
public static void  _fixdbaddresses(anywheresoftware.b4a.BA _ba,boolean _findall) throws Exception{
new ResumableSub_FixDBAddresses(null,_ba,_findall).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * State machine behind _fixdbaddresses: each case is one step, state names the next step, and a
 * return yields control until Sleep resumes it.
 */
public static class ResumableSub_FixDBAddresses extends BA.ResumableSub {
	int limit22;
	int step22;
	String _strfindmissingaddress = "";
	SQL.CursorWrapper _missingaddress = null;
	int _counter = 0;
	mapsubs parent;
	BA _ba;
	boolean _findall;

	public ResumableSub_FixDBAddresses(mapsubs parent, BA _ba, boolean _findall) {
		this.parent = parent;
		this._ba = _ba;
		this._findall = _findall;
	}

	@Override
	public void resume(BA ba, Object[] result) throws Exception {
		while (true) {
			switch (state) {
			case -1:
				return;
			case 0:
				state = 1;
				// Keeps the device awake and shows the dialog before the 100 ms Sleep, which lets
				// pending UI work run before the query.
				Phone.PhoneWakeState.KeepAlive(_ba.processBA == null ? _ba : _ba.processBA, true);
				Common.ProgressDialogShow2(_ba, BA.ObjectToCharSequence("Ricerca dei clienti mancanti in corso"), false);
				Common.Sleep(_ba, this, 100);
				state = 16;
				return;
			case 1:
				state = 4;
				// Only the first run initializes the geocoder, with the event prefix Geocode1, so
				// its answers are delivered to _geocode1_geocodedone.
				if (Common.Not(_geodecode.IsInitialized())) {
					state = 3;
				}
				break;
			case 3:
				state = 4;
				_geodecode.Initialize(_ba.processBA == null ? _ba : _ba.processBA, "Geocode1");
				Common.LogImpl("3122552327", "GeoDecoder: initialized", 0);
				break;
			case 4:
				state = 5;
				Common.LogImpl("3122552330", "Fixing missing addresses", 0);
				// The address text is built without the UPPER and REPLACE used for the Posizioni
				// key, and univoco joins codaz and codcliente, the same expression the callback
				// uses to find the row.
				_strfindmissingaddress = "Select codaz || codcliente as 'univoco', indirizzo || ' ' || loc || ' ' || prov || ' ' || cap || ' ' || stato As 'address', ragsoc as 'name', latit, longit";
				_strfindmissingaddress = _strfindmissingaddress + " from clienti where indirizzo <> '' And (cap notnull Or loc notnull)";
				break;
			case 5:
				state = 8;
				// Without findall, only customers missing latit or longit are queued; with it,
				// every customer with an address is geocoded again.
				if (Common.Not(_findall)) {
					state = 7;
				}
				break;
			case 7:
				state = 8;
				_strfindmissingaddress = _strfindmissingaddress + " And (latit isnull Or longit isnull)";
				break;
			case 8:
				state = 9;
				_strfindmissingaddress = _strfindmissingaddress + " order by codcliente";
				Common.LogImpl("3122552344", _strfindmissingaddress, 0);
				_missingaddress = new SQL.CursorWrapper();
				_missingaddress.setObject((android.database.Cursor)(mostCurrent._main._dbsql.ExecQuery(_strfindmissingaddress)));
				Common.LogImpl("3122552349", BA.NumberToString(_missingaddress.getRowCount()) + " records to fix", 0);
				// _decodetotal is set to the row count before any request is sent, so the
				// callbacks count it down to zero.
				_decodetotal = _missingaddress.getRowCount();
				_decodepending = 0;
				break;
			case 9:
				state = 12;
				step22 = 1;
				limit22 = _missingaddress.getRowCount() - 1;
				_counter = 0;
				state = 17;
				break;
			case 11:
				state = 18;
				// Column 1 is the address and column 0 the univoco key; GetFromLocationName asks
				// for at most one result.
				_missingaddress.setPosition(_counter);
				Common.LogImpl("3122552362", "Searching: " + _missingaddress.GetString2(1), 0);
				// the customer key is passed as tag to Geocode1_GeocodeDone
				_geodecode.GetFromLocationName(_ba.processBA == null ? _ba : _ba.processBA, _missingaddress.GetString2(1), 1, _missingaddress.GetString2(0));
				_decodepending++;
				break;
			case 12:
				state = 15;
				// With zero rows no callback will come, so the dialog and the wake lock are
				// released here; otherwise the last callback releases them.
				if (_decodetotal <= 0) {
					state = 14;
				}
				break;
			case 14:
				state = 15;
				Common.ProgressDialogHide();
				Phone.PhoneWakeState.ReleaseKeepAlive();
				break;
			case 15:
				state = -1;
				break;
			case 16:
				state = 1;
				break;
			case 17:
				state = 12;
				if (step22 > 0 && _counter <= limit22 || step22 < 0 && _counter >= limit22) {
					state = 11;
				}
				break;
			case 18:
				state = 17;
				_counter = _counter + 0 + step22;
				break;
			default:
				break;
			}
		}
	}
}
/**
 * Handles one geocoder answer, where the tag is the univoco key sent by _fixdbaddresses.
 */
public static void  _geocode1_geocodedone(anywheresoftware.b4a.BA _ba,AddressWrapper[] _results,Object _tag) throws Exception{
new ResumableSub_Geocode1_GeocodeDone(null,_ba,_results,_tag).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
public static class ResumableSub_Geocode1_GeocodeDone extends BA.ResumableSub {
	String _cliname = "";
	String _strupdate = "";
	mapsubs parent;
	BA _ba;
	AddressWrapper[] _results;
	Object _tag;

	public ResumableSub_Geocode1_GeocodeDone(mapsubs parent, BA _ba, AddressWrapper[] _results, Object _tag) {
		this.parent = parent;
		this._ba = _ba;
		this._results = _results;
		this._tag = _tag;
	}

	@Override
	public void resume(BA ba, Object[] result) throws Exception {
		while (true) {
			switch (state) {
			case -1:
				return;
			case 0:
				state = 1;
				// The customer name is read only for the log lines below.
				_cliname = mostCurrent._main._dbsql.ExecQuerySingleResult2("select ragsoc from clienti where codaz || codcliente = ?", new String[]{BA.ObjectToString(_tag)});
				break;
			case 1:
				state = 6;
				// Only the first result is used; an empty array leaves the clienti row unchanged.
				if (_results.length > 0) {
					state = 3;
					break;
				}
				state = 5;
				break;
			case 3:
				state = 6;
				_strupdate = "UPDATE clienti\tSET latit = ?, longit = ? WHERE codaz || codcliente = ?";
				mostCurrent._main._dbsql.ExecNonQuery2(_strupdate, Common.ArrayToList(new Object[]{Double.valueOf(_results[0].getLatitude()), Double.valueOf(_results[0].getLongitude()), _tag}));
				Common.LogImpl("3122617865", "Updated coordinates of " + _cliname, 0);
				break;
			case 5:
				state = 6;
				Common.LogImpl("3122617867", "Unable to get coordinates of " + _cliname, 0);
				break;
			case 6:
				state = 7;
				// Both counters drop on every answer, found or not, so the dialog closes when the
				// last request returns, e.g. on the third callback for 3 queued rows.
				_decodepending--;
				_decodetotal--;
				break;
			case 7:
				state = 10;
				if (_decodetotal <= 0) {
					state = 9;
				}
				break;
			case 9:
				state = 10;
				Common.ProgressDialogHide();
				Phone.PhoneWakeState.ReleaseKeepAlive();
				break;
			case 10:
				state = -1;
				// After a 50 ms Sleep the sub resumes at case 11 and ends.
				Common.Sleep(_ba, this, 50);
				state = 11;
				return;
			case 11:
				state = -1;
				break;
			default:
				break;
			}
		}
	}
}
/**
 * Returns the Indirizzo values lacking a coordinate whose flag is NULL, plus those flagged 'NO'
 * when includeno is true, as an array sized to the row count and empty when nothing matches.
 */
public static String[]  _getmissing(anywheresoftware.b4a.BA _ba,boolean _includeno) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _oairesult = null;
String[] _agtmiss = null;
int _z = 0;
String _cmdsel = "";
if (_includeno) { 
_cmdsel = "SELECT Indirizzo FROM Posizioni WHERE (Latitudine ISNULL Or Longitudine ISNULL) "+"And (Disponibile ISNULL Or Disponibile == 'NO');";
}else {
_cmdsel = "SELECT Indirizzo FROM Posizioni WHERE (Latitudine ISNULL Or Longitudine ISNULL) "+"And Disponibile ISNULL;";
};
_oairesult = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_oairesult.setObject((android.database.Cursor)(mostCurrent._main._dbsql.ExecQuery(_cmdsel)));
_agtmiss = new String[_oairesult.getRowCount()];
Arrays.fill(_agtmiss,"");
{
final int step4 = 1;
final int limit4 = (int) (_oairesult.getRowCount()-1);
_z = (int) (0) ;
for (;(step4 > 0 && _z <= limit4) || (step4 < 0 && _z >= limit4) ;_z = ((int)(0 + _z + step4)) ) {
_oairesult.setPosition(_z);
_agtmiss[_z] = _oairesult.GetString("Indirizzo");
 }
};
return _agtmiss;
}
/**
 * Collects one here._coordinates answer; an entry with Error set is dropped but still counts down,
 * so the batch still finishes.
 */
public static String  _gotcoordinates(anywheresoftware.b4a.BA _ba,here._coordinates _coord) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_coord.Error)) { 
_sql_cmds.Add((Object)(_coord));
 };
_geo_counter = (int) (_geo_counter-1);
// The answer that brings the counter to zero triggers the commit and closes the dialog; every
// earlier answer only updates the progress text.
if (_geo_counter<=0) { 
_commitchanges(_ba);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Aggiornamento coordinate "+BA.NumberToString((_geo_total-_geo_counter+1))+"/"+BA.NumberToString(_geo_total)),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Creates the shared collections and the geocoder and resets the counters; it must run before
 * _fixcoordinates or _fixdbaddresses, which call methods on these objects.
 */
public static String  _process_globals() throws Exception{
_geo_total = 0;
_geo_counter = 0;
_sql_cmds = new anywheresoftware.b4a.objects.collections.List();
_geodecode = new GeocoderWrapper();
_decodepending = (int) (0);
_decodetotal = (int) (0);
_decodenames = new anywheresoftware.b4a.objects.collections.List();
_pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
/**
 * Syncs Posizioni from clienti, copying stored coordinates too, only when _checkoutdate finds a
 * customer address not yet present.
 */
public static String  _updatecoordinates(anywheresoftware.b4a.BA _ba) throws Exception{
if (_checkoutdate(_ba)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Scansione database in corso..."),anywheresoftware.b4a.keywords.Common.False);
_updatefromclienti(_ba,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
public static String  _updatefromclienti(anywheresoftware.b4a.BA _ba,boolean _updatecoords) throws Exception{
String _strinsert = "";
String _strupdate = "";
// The key joins the address parts with spaces, runs one REPLACE pass over double spaces and
// uppercases the result, e.g. an empty prov still gives single spaces, but two empty parts in a
// row leave three spaces, which REPLACE turns into two. Rows that have coordinates are flagged
// 'DB' and the others NULL, so _getmissing picks them up.
_strinsert = "INSERT Or IGNORE INTO posizioni (indirizzo, Disponibile, Latitudine, Longitudine) "+"Select UPPER(REPLACE(indirizzo || ' ' || loc || ' ' || prov || ' ' || cap || ' ' || stato, '  ', ' ')) as 'indirizzo', "+"Case (latit ISNULL Or longit ISNULL) WHEN 1 Then Null Else 'DB' END, latit, longit "+"from clienti where "+"UPPER(REPLACE(indirizzo || ' ' || loc || ' ' || prov || ' ' || cap || ' ' || stato, '  ', ' ')) not in (SELECT indirizzo FROM posizioni);";
mostCurrent._main._dbsql.ExecNonQuery(_strinsert);
// With updatecoords, existing rows whose matching customer has both coordinates get those
// coordinates and the flag 'DB', overwriting any geocoded value.
if (_updatecoords) { 
_strupdate = "UPDATE posizioni  SET Latitudine  = (Select C.latit FROM clienti As C WHERE UPPER(REPLACE(C.indirizzo || ' ' || C.loc || ' ' || C.prov || ' ' || C.cap || ' ' || C.stato, '  ', ' ')) = posizioni.Indirizzo), Longitudine = (Select C.longit FROM clienti As C WHERE UPPER(REPLACE(C.indirizzo || ' ' || C.loc || ' ' || C.prov || ' ' || C.cap || ' ' || C.stato, '  ', ' ')) = posizioni.Indirizzo), Disponibile = 'DB' WHERE EXISTS ( Select * FROM clienti As C WHERE UPPER(REPLACE(C.indirizzo || ' ' || C.loc || ' ' || C.prov || ' ' || C.cap || ' ' || C.stato, '  ', ' ')) = posizioni.Indirizzo  And C.latit NOTNULL And C.longit NOTNULL );";
mostCurrent._main._dbsql.ExecNonQuery(_strupdate);
 };
return "";
}
public static String  _updateposizioni(anywheresoftware.b4a.BA _ba,boolean _onlyidunique) throws Exception{
String _strsql = "";
// IGNORE keeps an existing row that conflicts with a constraint on posizioni, while REPLACE
// deletes it and inserts the new one; Disponibile is not in the column list, so a replaced row
// loses its old flag.
_strsql = (_onlyidunique?"INSERT OR "+"IGNORE ":"INSERT OR "+"REPLACE ")+"INTO posizioni(Indirizzo, Latitudine, Longitudine) ";
_strsql = _strsql+"Select UPPER(REPLACE(indirizzo || ' ' || loc || ' ' || prov || ' ' || cap || ' ' || stato, '  ', ' ')), ";
_strsql = _strsql+"latit, longit from clienti;";
mostCurrent._main._dbsql.ExecNonQuery(_strsql);
return "";
}
}
