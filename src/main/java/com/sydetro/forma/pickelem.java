/*
 * Tracks the picking of one document row: _initialize stores the row's target data and target
 * quantity, and each read is checked against that target and stored as a _markedelem in
 * _source_elem. Manual reads enter through _add_read, and scanned barcodes through
 * _add_read_from_barcode; both go through _append_mark and then _add_mark_at. In check mode,
 * _check_read_from_barcode goes to _check_mark, which changes the row_checked_status of a stored
 * element and reports the outcome through fields of _pickinglistcheck. The total quantity is
 * compared with _qta_target to decide whether the row is fulfilled. _initialize must run before
 * any other call, because it sets up ba, _target_data and _source_elem. String values are compared
 * ignoring case unless _casesensitive is set.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class pickelem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it; the first instance to initialize fills it by
     * reflection, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only once per instance, but the class globals are run again on every call.
     * Calling _initialize a second time therefore resets all fields and discards earlier marks.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.pickelem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", pickelem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _articolo = "";
public String _documento = "";
public boolean _extra = false;
/**
 * The row data kept from Initialize, reduced to the _params keys; every read is matched against
 * it.
 */
public anywheresoftware.b4a.objects.collections.Map _target_data = null;
/**
 * The quantity the row asks for; it is 0 for extra rows.
 */
public double _qta_target = 0;
public int _row_checked = 0;
public int _row_id = 0;
public int _uid_outer = 0;
/**
 * When true, _get_evasione reports the row as fulfilled whatever the quantities.
 */
public boolean _forza_evasione = false;
/**
 * When false, _contains, _map_compare (key-set mode) and _map_inner compare two String values
 * after lower-casing both.
 */
public boolean _casesensitive = false;
public String[] _comp_params = null;
public String[] _params = null;
public boolean _auto_sort_on_insert = false;
/**
 * Holds _markedelem entries, ordered by ID while _auto_sort_on_insert is true.
 */
public anywheresoftware.b4a.objects.collections.List _source_elem = null;
public boolean _initialized = false;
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
/**
 * Runs from innerInitialize on every _initialize call, so these are the values each instance
 * starts from.
 */
public String  _class_globals() throws Exception{
_articolo = "";
_documento = "";
_extra = false;
_target_data = new anywheresoftware.b4a.objects.collections.Map();
_qta_target = 0;
_row_checked = 0;
_row_id = 0;
_uid_outer = 0;
_forza_evasione = false;
_casesensitive = false;
// keys used to tell marked elements apart
_comp_params = new String[]{"lotto","contenitore","deposito","peso","row_checked_status"};
// keys kept from the row data passed to Initialize
_params = new String[]{"lotto","contenitore","deposito","peso","row_checked_status","descrizione","ubicazione","cliente","ref_doc","ref_classe","ref_riga","barcode"};
_auto_sort_on_insert = anywheresoftware.b4a.keywords.Common.True;
_source_elem = new anywheresoftware.b4a.objects.collections.List();
_initialized = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Returns false only when an element with this ID already exists and _ovverride is false; in that
 * case nothing changes. For example, with IDs 0 and 1 stored, a call with ID 1 and override true
 * replaces element 1, while a call with ID 2 appends it.
 */
public boolean  _add_mark_at(int _id,double _qta,anywheresoftware.b4a.objects.collections.Map _dat,long _timestamp,boolean _ovverride) throws Exception{
pickelem._markedelem _temp_elem = null;
int _i = 0;
_temp_elem = new pickelem._markedelem();
_temp_elem.ID = _id;
_temp_elem.timestamp = _timestamp;
_temp_elem.qta = _qta;
// Only the comparison keys are kept, so fields such as descrizione or cliente in _dat are not
// stored with the mark.
_temp_elem.data = _map_filter(_dat,(Object[]) (_comp_params));
// The barcode is not one of the _comp_params, so it is copied across on its own.
if ((_dat.ContainsKey((Object)("barcode")))) { 
_temp_elem.data.Put((Object)("barcode"),_dat.Get((Object)("barcode")));};
{
final int step12 = 1;
final int limit12 = (int) (_source_elem.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
// an element with the same ID is replaced only when overriding is allowed
if (((pickelem._markedelem)(_source_elem.Get(_i))).ID==_id) { 
if (_ovverride) { 
_source_elem.Set(_i,(Object)(_temp_elem));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }}
};
// The element is appended and then sorted by ID, so list order follows ID order when auto-sorting
// is on.
_source_elem.Add((Object)(_temp_elem));
if (_auto_sort_on_insert) { 
_reorganize();};
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Returns "WRONG" when the read conflicts with the target data. It returns "OVERFLOW" when the row
 * is already fulfilled. Otherwise it returns the result of _append_mark as "OK" or "ERROR".
 */
public String  _add_read(double _qta,anywheresoftware.b4a.objects.collections.Map _dat,boolean _force_inner) throws Exception{
anywheresoftware.b4a.objects.collections.Map _filtered_map = null;
long _timestamp = 0L;
_filtered_map = new anywheresoftware.b4a.objects.collections.Map();
_filtered_map.Initialize();
_filtered_map = _map_filter(_dat,(Object[]) (_comp_params));
// Only keys present in both maps are compared, so a read without lotto still matches a target that
// has one. An empty filtered map matches any target.
if (_map_inner(_target_data,_filtered_map)) { 
if ((_dat.GetDefault((Object)("barcode"),(Object)(""))).equals("") == false) { 
_filtered_map.Put((Object)("barcode"),_dat.Get((Object)("barcode")));
 };
// Fulfilment is tested before the read is added, so one read can take the total past the target.
// With target 10, total 8 and a read of 5, the read is accepted and the total becomes 13; the next
// read gets "OVERFLOW". Extra rows and forced reads skip this test.
if ((anywheresoftware.b4a.keywords.Common.Not(_force_inner) && (anywheresoftware.b4a.keywords.Common.Not(_extra) && _get_evasione()))) { 
if (true) return "OVERFLOW";
 }else {
_timestamp = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (_append_mark(_qta,_filtered_map,_timestamp)) { 
if (true) return "OK";
 }else {
if (true) return "ERROR";
 };
 };
 }else {
if (true) return "WRONG";
 };
return "";
}
/**
 * Works like _add_read, but the data and the quantity come from the scanned barcode, and there is
 * no way to bypass the overflow test.
 */
public String  _add_read_from_barcode(anywheresoftware.b4a.objects.collections.Map _barcode_datas,double _qta_default_bc) throws Exception{
anywheresoftware.b4a.objects.collections.Map _adpt_datas = null;
anywheresoftware.b4a.objects.collections.Map _filtered_datas = null;
double _qta = 0;
long _timestamp = 0L;
_adpt_datas = new anywheresoftware.b4a.objects.collections.Map();
_filtered_datas = new anywheresoftware.b4a.objects.collections.Map();
_adpt_datas.Initialize();
_filtered_datas.Initialize();
_adpt_datas = _barcode_data_adapt(_barcode_datas);
_filtered_datas = _map_filter(_adpt_datas,(Object[]) (_comp_params));
// the default quantity is 1 unless a positive one is given
if (_qta_default_bc>0) { 
// The quantity is read from the barcode data; the value passed here is used as its default.
_qta = _globalbarcode._getquantita(getActivityBA(),_barcode_datas,_qta_default_bc);
 }else {
_qta = _globalbarcode._getquantita(getActivityBA(),_barcode_datas,1.0);
 };
// The adapted map is tested, not the filtered one, so its barcode key is compared as well. Because
// barcode is one of the _params, a scan whose barcode differs from the target's barcode returns
// "WRONG".
if (_map_inner(_target_data,_adpt_datas)) { 
if ((_adpt_datas.GetDefault((Object)("barcode"),(Object)(""))).equals("") == false) { 
_filtered_datas.Put((Object)("barcode"),_adpt_datas.Get((Object)("barcode")));
 };
if (( (anywheresoftware.b4a.keywords.Common.Not(_extra) && _get_evasione()) )) { 
if (true) return "OVERFLOW";
 }else {
_timestamp = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (_append_mark(_qta,_filtered_datas,_timestamp)) { 
if (true) return "OK";
 }else {
if (true) return "ERROR";
 };
 };
 }else {
if (true) return "WRONG";
 };
return "";
}
/**
 * Gives the error signal: a beep and a 500 ms vibration. It differs from _okbeeper only in the
 * second Beeper.Initialize argument (2000 here, 500 there).
 */
public String  _alertbeeper() throws Exception{
anywheresoftware.b4a.audio.Beeper _beeper = null;
anywheresoftware.b4a.phone.Phone.PhoneVibrate _v = null;
_v = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_beeper = new anywheresoftware.b4a.audio.Beeper();
_beeper.Initialize((int) (1000),(int) (2000));
_beeper.Beep();
_v.Vibrate(ba,(long) (500));
return "";
}
/**
 * With enable_sum_data off, every read becomes a new element. With it on, the first element whose
 * comparison keys match absorbs the read instead.
 */
public boolean  _append_mark(double _qta,anywheresoftware.b4a.objects.collections.Map _dat,long _timestamp) throws Exception{
pickelem._markedelem _elem = null;
int _i = 0;
// when summing is enabled, a read matching an existing element is added to it
if (_globalsub._manager.GetBoolean("enable_sum_data")) { 
{
final int step3 = 1;
final int limit3 = (int) (_source_elem.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_elem = ((pickelem._markedelem)(_source_elem.Get(_i)));
// Missing keys default to "" on both sides, and the values are compared exactly, without
// lower-casing.
if ((_map_compare(_elem.data,_dat,(Object[]) (_comp_params),anywheresoftware.b4a.keywords.Common.True))) { 
// The element keeps its ID and the later of the two timestamps.
if (true) return _add_mark_at(_elem.ID,(_elem.qta+_qta),_dat,(long) (anywheresoftware.b4a.keywords.Common.Max(_elem.timestamp,_timestamp)),anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 };
// _get_last_id returns -1 on an empty list, so the first ID is 0. The new ID is one above the
// highest ID, so it cannot collide, and _add_mark_at appends it and returns true.
if (true) return _add_mark_at((int) (_get_last_id()+1),_qta,_dat,(long) (_timestamp),anywheresoftware.b4a.keywords.Common.False);
return false;
}
/**
 * Builds a map in read format from scanned data. contenitore and lotto are added only when
 * non-empty, and barcode only when the scan has a #CODE entry. A map with none of these is empty,
 * and _map_inner accepts an empty map against any target.
 */
public anywheresoftware.b4a.objects.collections.Map  _barcode_data_adapt(anywheresoftware.b4a.objects.collections.Map _barcode_datas) throws Exception{
anywheresoftware.b4a.objects.collections.Map _tmp_map = null;
_tmp_map = new anywheresoftware.b4a.objects.collections.Map();
_tmp_map.Initialize();
if ((_globalbarcode._getcontenitore(getActivityBA(),_barcode_datas)).equals("") == false) { 
_tmp_map.Put((Object)("contenitore"),(Object)(_globalbarcode._getcontenitore(getActivityBA(),_barcode_datas)));
 };
if ((_globalbarcode._getlotto(getActivityBA(),_barcode_datas)).equals("") == false) { 
_tmp_map.Put((Object)("lotto"),(Object)(_globalbarcode._getlotto(getActivityBA(),_barcode_datas)));
 };
if (_barcode_datas.ContainsKey((Object)("#CODE"))) { 
_tmp_map.Put((Object)("barcode"),(Object)(_globalbarcode._getsiscocode(getActivityBA(),BA.ObjectToString(_barcode_datas.Get((Object)("#CODE"))))));
 };
if (true) return _tmp_map;
return null;
}
/**
 * Marks the first element whose comparison keys match as checked. The outcome is left in
 * _pickinglistcheck._returnfrompickelem: 1 means newly checked, 2 means already checked, and 0
 * means no match.
 */
public boolean  _check_mark(double _qta,anywheresoftware.b4a.objects.collections.Map _dat,long _timestamp) throws Exception{
pickelem._markedelem _elem = null;
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_source_elem.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_elem = ((pickelem._markedelem)(_source_elem.Get(_i)));
// The status key is the last of the _comp_params, so _map_compare leaves it out; otherwise a scan
// without a status could never match.
if ((_map_compare(_elem.data,_dat,(Object[]) (_comp_params),anywheresoftware.b4a.keywords.Common.True))) { 
// "0": not checked yet, "1": already checked
if ((_elem.data.GetDefault((Object)("row_checked_status"),(Object)(""))).equals("0")) { 
_elem.data.Put((Object)("row_checked_status"),(Object)("1"));
_pickinglistcheck._returnfrompickelem = (int) (1);
_pickinglistcheck._lastcheckedid = _elem.ID;
anywheresoftware.b4a.keywords.Common.LogImpl("379822857",BA.NumberToString(_pickinglistcheck._lastcheckedid),0);
_okbeeper();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else 
{ if ((_elem.data.GetDefault((Object)("row_checked_status"),(Object)(""))).equals("1")) { 
_pickinglistcheck._returnfrompickelem = (int) (2);
_alertbeeper();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }}
;
 };
 }
};
// Reached when no element matched, or when every matching element had a status other than "0" or
// "1".
_pickinglistcheck._returnfrompickelem = (int) (0);
_alertbeeper();
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Returns "OK" when _check_mark checks an element, "ERROR" when it does not, and "WRONG" when the
 * scan conflicts with the target data. There is no overflow test in check mode.
 */
public String  _check_read_from_barcode(anywheresoftware.b4a.objects.collections.Map _barcode_datas,double _qta_default_bc) throws Exception{
anywheresoftware.b4a.objects.collections.Map _adpt_datas = null;
anywheresoftware.b4a.objects.collections.Map _filtered_datas = null;
double _qta = 0;
long _timestamp = 0L;
_adpt_datas = new anywheresoftware.b4a.objects.collections.Map();
_filtered_datas = new anywheresoftware.b4a.objects.collections.Map();
_adpt_datas.Initialize();
_filtered_datas.Initialize();
_adpt_datas = _barcode_data_adapt(_barcode_datas);
_filtered_datas = _map_filter(_adpt_datas,(Object[]) (_comp_params));
if (_qta_default_bc>0) { 
_qta = _globalbarcode._getquantita(getActivityBA(),_barcode_datas,_qta_default_bc);
 }else {
_qta = _globalbarcode._getquantita(getActivityBA(),_barcode_datas,1.0);
 };
if (_map_inner(_target_data,_adpt_datas)) { 
if ((_adpt_datas.GetDefault((Object)("barcode"),(Object)(""))).equals("") == false) { 
 };
_timestamp = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (_check_mark(_qta,_filtered_datas,_timestamp)) { 
if (true) return "OK";
 }else {
if (true) return "ERROR";
 };
 }else {
if (true) return "WRONG";
 };
return "";
}
/**
 * A linear scan that returns true on the first equal entry. When not case-sensitive, two Strings
 * are compared lower-cased, so "Lotto" matches "lotto"; any other pair uses equals.
 */
public boolean  _contains(Object[] _array_,Object _element) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_array_.length-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
if (anywheresoftware.b4a.keywords.Common.Not(_casesensitive) && _array_[_i] instanceof String && _element instanceof String) { 
if ((BA.ObjectToString(_array_[_i])).toLowerCase().equals((BA.ObjectToString(_element)).toLowerCase())) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else 
{ if (_array_[_i].equals(_element)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }}
;
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Removes the element with this ID and lowers every higher ID by one, so IDs keep running without
 * gaps. For example, dropping ID 1 from IDs 0, 1, 2 and 3 leaves 0, 1 and 2. An ID outside 0 to
 * size minus one returns false with no change.
 */
public boolean  _drop_elem_at(int _id) throws Exception{
int _i = 0;
pickelem._markedelem _temp_elem = null;
if (anywheresoftware.b4a.keywords.Common.Not((_id>=0) && (_id<_source_elem.getSize()))) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
{
final int step9 = 1;
final int limit9 = (int) (_source_elem.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
if (((pickelem._markedelem)(_source_elem.Get(_i))).ID==_id) { 
_source_elem.RemoveAt(_i);
if (true) break;
 };
 }
};
// shift the following IDs down to close the gap
{
final int step14 = 1;
final int limit14 = (int) (_source_elem.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_temp_elem = ((pickelem._markedelem)(_source_elem.Get(_i)));
if (_temp_elem.ID>_id) { 
_temp_elem.ID = (int) (_temp_elem.ID-1);};
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public String  _get_articolo() throws Exception{
if (true) return _articolo;
return "";
}
/**
 * "PX" for extra rows, "PK" otherwise.
 */
public String  _get_classe() throws Exception{
if (true) return (_extra ? "PX" : "PK");
return "";
}
/**
 * Returns "" when the key is missing from the target data.
 */
public Object  _get_data(String _k) throws Exception{
if (true) return _target_data.GetDefault((Object)(_k),(Object)(""));
return null;
}
/**
 * Returns the field itself, so changes made by the caller affect later matching.
 */
public anywheresoftware.b4a.objects.collections.Map  _get_datas() throws Exception{
if (true) return _target_data;
return null;
}
/**
 * The article is looked up with the company code from _main and this row's article code.
 */
public String  _get_descrizione_articolo() throws Exception{
String _descrizione = _main._dbsql.ExecQuerySingleResult2("select descrizione from articoli where codaz = ? and codart = ?;",new String[]{_main._e_azie,_articolo});
// falls back to the article code when no description is found
if (true) return ((_descrizione == null || _descrizione.equals("") || _descrizione.toLowerCase().equals("null")) ? _articolo : _descrizione);
return "";
}
public String  _get_documento() throws Exception{
if (true) return _documento;
return "";
}
/**
 * i is a list position, not an ID; positions out of range give Null.
 */
public pickelem._markedelem  _get_elem_at(int _i) throws Exception{
pickelem._markedelem _tempmarkedelem = null;
if ((_i>=0) && (_i<_source_elem.getSize())) { 
_tempmarkedelem = (pickelem._markedelem)(_source_elem.Get(_i));
 }else {
_tempmarkedelem = (pickelem._markedelem)(anywheresoftware.b4a.keywords.Common.Null);
 };
if (true) return _tempmarkedelem;
return null;
}
/**
 * Returns the live list itself, not a copy.
 */
public anywheresoftware.b4a.objects.collections.List  _get_elems() throws Exception{
if (true) return _source_elem;
return null;
}
/**
 * Fulfilled when forced or when the total reaches the target. An extra row has target 0, so it
 * counts as fulfilled even with no marks; the read methods skip this test for extra rows.
 */
public boolean  _get_evasione() throws Exception{
if (true) return (_forza_evasione || (_get_qta_delta()>=0));
return false;
}
/**
 * Returns -1 when the list is empty.
 */
public int  _get_last_id() throws Exception{
int _max_id = 0;
int _i = 0;
pickelem._markedelem _elem = null;
_max_id = (int) (-1);
{
final int step3 = 1;
final int limit3 = (int) (_source_elem.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_elem = ((pickelem._markedelem)(_source_elem.Get(_i)));
_max_id = (int) (BA.ObjectToNumber((_elem.ID>_max_id?_elem.ID:_max_id)));
 }
};
if (true) return _max_id;
return 0;
}
/**
 * Positive means more was picked than asked for. For example, target 10 and total 12 give 2;
 * target 10 and total 7 give -3.
 */
public double  _get_qta_delta() throws Exception{
if (true) return (_get_qta_total()-_qta_target);
return 0;
}
/**
 * Returns the qta of the first element that agrees with _dat on their shared keys, or -1 when none
 * does. An empty _dat matches the first element.
 */
public double  _get_qta_specific(anywheresoftware.b4a.objects.collections.Map _dat) throws Exception{
pickelem._markedelem _elem = null;
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_source_elem.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_elem = ((pickelem._markedelem)(_source_elem.Get(_i)));
if (_map_inner(_elem.data,_dat)) { 
if (true) return _elem.qta;};
 }
};
if (true) return -1;
return 0;
}
public double  _get_qta_target() throws Exception{
if (true) return _qta_target;
return 0;
}
public double  _get_qta_total() throws Exception{
double _out = 0;
pickelem._markedelem _elem = null;
int _i = 0;
_out = 0;
{
final int step3 = 1;
final int limit3 = (int) (_source_elem.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_elem = ((pickelem._markedelem)(_source_elem.Get(_i)));
_out = _out+_elem.qta;
 }
};
if (true) return _out;
return 0;
}
/**
 * Returns "" without querying when the row has no cliente.
 */
public String  _get_ragione_cliente() throws Exception{
String _cliente = "";
String _ragsoc = "";
_cliente = BA.ObjectToString(_get_data("cliente"));
if (_cliente.equals("")) { 
if (true) return "";
 };
_ragsoc = _main._dbsql.ExecQuerySingleResult2("select ragsoc from clienti where codaz = ? and codcliente = ?;",new String[]{_main._e_azie,_cliente});
// falls back to the customer code when no name is found
if (_ragsoc == null || _ragsoc.equals("") || _ragsoc.toLowerCase().equals("null")) { 
_ragsoc = _cliente;
 };
if (true) return _ragsoc;
return "";
}
public int  _get_row_id() throws Exception{
if (true) return _row_id;
return 0;
}
/**
 * The int status from Initialize, returned as text.
 */
public String  _get_row_status() throws Exception{
if (true) return BA.NumberToString(_row_checked);
return "";
}
public int  _get_uid() throws Exception{
if (true) return _uid_outer;
return 0;
}
/**
 * Must be called before any other method. _data_in is reduced to the _params keys, and the target
 * quantity is ignored for extra rows.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _uid,int _row_id,String _documento,boolean _is_extra,String _target_articolo,double _qta_target,anywheresoftware.b4a.objects.collections.Map _data_in,int _status_row) throws Exception{
innerInitialize(_ba);
_uid_outer = _uid;
this._row_id = _row_id;
_articolo = _target_articolo;
this._documento = _documento;
_row_checked = _status_row;
// extra rows have no target quantity
if (_is_extra) { 
_extra = anywheresoftware.b4a.keywords.Common.True;
this._qta_target = 0;
 }else {
_extra = anywheresoftware.b4a.keywords.Common.False;
this._qta_target = _qta_target;
 };
_forza_evasione = anywheresoftware.b4a.keywords.Common.False;
_target_data.Initialize();
_target_data = _map_filter(_data_in,(Object[]) (_params));
// Starts the row with no marks.
_source_elem.Initialize();
_initialized = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public boolean  _is_extra() throws Exception{
if (true) return _extra;
return false;
}
/**
 * True when _dat agrees with the target data on every key the two share, using the same rule as
 * the read checks.
 */
public boolean  _is_me(anywheresoftware.b4a.objects.collections.Map _dat) throws Exception{
if (true) return _map_inner(_target_data,_dat);
return false;
}
/**
 * Has two modes. With _use_array_for_keys, each listed key except the last is compared with "" as
 * the default and exact equals. Otherwise only keys found in elem1, key_array and elem2 are
 * compared, ignoring case for Strings when not case-sensitive. For example, lotto "A" against
 * lotto "a" gives false in the first mode and true in the second.
 */
public boolean  _map_compare(anywheresoftware.b4a.objects.collections.Map _elem1,anywheresoftware.b4a.objects.collections.Map _elem2,Object[] _key_array,boolean _use_array_for_keys) throws Exception{
Object _k = null;
int _i = 0;
if (_use_array_for_keys) { 
// the last key of key_array is left out of the comparison
{
final int step5 = 1;
final int limit5 = (int) (_key_array.length-1-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if ((_elem1.GetDefault((_key_array[_i]),(Object)(""))).equals(_elem2.GetDefault((_key_array[_i]),(Object)("")))==false) { 
if (true) return __c.False;
 };
 }
};
 }else {
{
final anywheresoftware.b4a.BA.IterableList group2 = _elem1.Keys();
final int groupLen2 = group2.getSize();
for (int index2 = 0;index2 < groupLen2 ;index2++){
_k = group2.Get(index2);
if (_contains(_key_array,_k) && _elem2.ContainsKey(_k)) { 
if (__c.Not(_casesensitive) && _elem1.Get(_k) instanceof String && _elem2.Get(_k) instanceof String) { 
if ((BA.ObjectToString(_elem1.Get(_k))).toLowerCase().equals(BA.ObjectToString(_elem2.Get(_k)).toLowerCase())==false) { 
if (true) return __c.False;
 };
 }else 
{ if ((_elem1.Get(_k)).equals(_elem2.Get(_k))==false) { 
if (true) return __c.False;
 }}
;
 };
 }
};
 };
if (true) return __c.True;
return false;
}
/**
 * Builds a new map holding the entries of _data_in whose key is in _keys. The match ignores case,
 * so a "Lotto" key is kept under its own spelling, and later exact-key lookups of "lotto" on the
 * result will not find it.
 */
public anywheresoftware.b4a.objects.collections.Map  _map_filter(anywheresoftware.b4a.objects.collections.Map _data_in,Object[] _keys) throws Exception{
anywheresoftware.b4a.objects.collections.Map _data_out = null;
Object _k = null;
_data_out = new anywheresoftware.b4a.objects.collections.Map();
_data_out.Initialize();
{
final anywheresoftware.b4a.BA.IterableList group3 = _data_in.Keys();
final int groupLen3 = group3.getSize();
for (int index3 = 0;index3 < groupLen3 ;index3++){
_k = group3.Get(index3);
if (_contains(_keys,_k)) { 
_data_out.Put(_k,_data_in.Get(_k));
 };
 }
};
if (true) return _data_out;
return null;
}
/**
 * For example, tot {lotto: L1, deposito: D2} and test {lotto: l1, peso: 5} give true when not
 * case-sensitive, because only lotto is shared.
 */
public boolean  _map_inner(anywheresoftware.b4a.objects.collections.Map _tot,anywheresoftware.b4a.objects.collections.Map _test) throws Exception{
Object _k = null;
// true when every key shared with tot has the same value
if (_test.getSize()<=0) { 
if (true) return __c.True;};
{
final anywheresoftware.b4a.BA.IterableList group2 = _tot.Keys();
final int groupLen2 = group2.getSize();
for (int index2 = 0;index2 < groupLen2 ;index2++){
_k = group2.Get(index2);
if (_test.ContainsKey(_k)) { 
if (__c.Not(_casesensitive) && _tot.Get(_k) instanceof String && _test.Get(_k) instanceof String) { 
if ((BA.ObjectToString(_tot.Get(_k))).toLowerCase().equals(BA.ObjectToString(_test.Get(_k)).toLowerCase())==false) { 
if (true) return __c.False;
 };
 }else 
{ if ((_tot.Get(_k)).equals(_test.Get(_k))==false) { 
if (true) return __c.False;
 }}
;
 };
 }
};
if (true) return __c.True;
return false;
}
/**
 * Gives the success signal: a beep and a 500 ms vibration.
 */
public String  _okbeeper() throws Exception{
anywheresoftware.b4a.audio.Beeper _beeper = null;
anywheresoftware.b4a.phone.Phone.PhoneVibrate _v = null;
_v = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_beeper = new anywheresoftware.b4a.audio.Beeper();
_beeper.Initialize((int) (1000),(int) (500));
_beeper.Beep();
_v.Vibrate(ba,(long) (500));
return "";
}
/**
 * Sorts ascending by the ID field of each _markedelem.
 */
public String  _reorganize() throws Exception{
_source_elem.SortType("ID",anywheresoftware.b4a.keywords.Common.True);
return "";
}

/**
 * One recorded read: its ID, its data reduced to the comparison keys plus an optional barcode, its
 * quantity, and its time in DateTime.Now milliseconds.
 */
public static class _markedelem{
public boolean IsInitialized;
public int ID;
public anywheresoftware.b4a.objects.collections.Map data;
public double qta;
public long timestamp;
public void Initialize() {
IsInitialized = true;
ID = 0;
data = new anywheresoftware.b4a.objects.collections.Map();
qta = 0;
timestamp = 0L;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
