/*
 * Runs a customer-picker panel that is loaded into a host activity and reads the clienti table of
 * company _main._e_azie through SQLite. Filter fields (code, name, address, locality, province,
 * sector, zone, route) are turned into one query by _loadsqlitedb, and the rows are shown in the
 * _tbclienti grid inside _pgrid. _initialize must run first: it loads the layout, applies a gate
 * value through _checkcliente, and picks the mode from its _multipla argument ("MU" multiple, "RI"
 * search). Each focus handler saves its field's text when the field gains focus and reloads the
 * grid when the field loses focus with changed text. A selection ends in _toolbar_salvaclick,
 * which removes the panel and calls the caller module back with either the chosen code or the
 * count of selected rows.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Events reach the underscore-prefixed methods by name through the BA runtime. Fields such as
 * _strquery, _dbcurcli, _colord and _dirord are shared between handlers, so whatever one handler
 * leaves in them is what the next handler reads.
 */
public class cmselcli extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first innerInitialize fills it once with
     * loadHtSubs, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates ba only when it is still null, so repeated _initialize calls keep the same BA. It
     * then always runs _class_globals, by reflection in shell mode and as a raised event
     * otherwise, which replaces every field with a fresh object and discards the state of any
     * previous run.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.cmselcli");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cmselcli.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _myactivity = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbsaldoco = null;
/**
 * Scratch SQL text reused by many methods; each method assigns it anew before use, so it only ever
 * holds the last query built.
 */
public String _strquery = "";
/**
 * Shared cursor used by _checkcliente and the grid click handlers; _leggicliente declares a local
 * of the same name, which shadows this field.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcurcli = null;
public anywheresoftware.b4a.objects.PanelWrapper _pgrid = null;
public com.sydetro.forma.table _tbclienti = null;
/**
 * Sort column index from 0 to 8, mapped to an ORDER BY clause in _loadsqlitedb; any other value
 * falls back to 0 (Codice).
 */
public int _colord = 0;
/**
 * -1 selects ASC, and any other value selects DESC; _tbclienti_headerclick flips its sign.
 */
public int _dirord = 0;
/**
 * Assigned to the grid's _selectedrows before every load and read back in multiple mode when
 * saving, so selections survive reloads.
 */
public anywheresoftware.b4a.objects.collections.List _multiplalista = null;
/**
 * Becomes "OK" only when _toolbar_salvaclick hands a selection back to the caller.
 */
public String _stato = "";
/**
 * Code of the row last clicked in single mode; _toolbar_salvaclick delivers nothing while it is
 * empty.
 */
public String _key = "";
public boolean _modo_multipla = false;
public boolean _modo_ricerca = false;
/**
 * Caller module that receives "<event>_CellClick", "<event>_multiplaok", "FbarRefresh" and
 * "remote_codcli".
 */
public Object _callback = null;
public String _event = "";
public anywheresoftware.b4a.objects.PanelWrapper _pactselcli = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etprov = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etindirizzo = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etragsoc = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etlocalita = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etgiro = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etzona = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etset = null;
public com.sydetro.forma.cmricex _ricex = null;
public com.sydetro.forma.forder _ford = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etcodice = null;
/**
 * Set by _leggicliente to true when no customer has the code it was given; _calcolanuovocodice
 * loops until this becomes true.
 */
public boolean _nuovocliente = false;
public anywheresoftware.b4a.objects.ButtonWrapper _bcmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pcmenu = null;
public com.sydetro.forma.cstoolbar _toolbar = null;
/**
 * The eight *old fields hold each filter's text captured on focus gain, for comparison on focus
 * loss.
 */
public String _locold = "";
public String _indold = "";
public String _rsocold = "";
public String _codold = "";
public String _setold = "";
public String _zonold = "";
public String _girold = "";
public String _proold = "";
public anywheresoftware.b4a.objects.PanelWrapper _pselcli = null;
public com.sydetro.forma.translation _translate = null;
/**
 * Holds the same event name as _event; the value "SelClifromInca" makes _loadsqlitedb build its
 * query from clipartape.
 */
public String _eventcallback = "";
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
 * Returns true when the key has been consumed. _ricex, when it is initialized, gets the first
 * chance to consume the key.
 */
public boolean  _activity_keypress(int _keycode) throws Exception{
if (_ricex.IsInitialized()) { 
if (_ricex._activity_keypress(_keycode)) { 
if (true) return __c.True;
 }else {
 };
 };
switch (BA.switchObjectToInt(_keycode,__c.KeyCodes.KEYCODE_BACK)) {
case 0: {
// The switch picks the first expression that equals True, so the grid is checked first. The first
// back press only hides a visible grid; a later press removes the panel if the activity still
// holds one tagged "SELCLIPAN". If neither applies, the method returns false and the host handles
// the key.
switch (BA.switchObjectToInt(__c.True,_pgrid.getVisible(),_is_active(_myactivity))) {
case 0: {
_pgrid.setVisible(__c.False);
if (true) return __c.True;
 break; }
case 1: {
_remove_actual_pact();
try {
// Any exception thrown by the caller's refresh is recorded and logged, and the back key still
// counts as consumed.
__c.CallSubNew(ba,_callback,"FbarRefresh");
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("314155801","No Fbar Passed",0);
 };
if (true) return __c.True;
 break; }
default: {
 break; }
}
;
 break; }
}
;
return false;
}
/**
 * Builds the flag array passed to _toolbar: all 21 flags start false, flag 0 is set in multiple
 * mode, flag 1 outside search mode, and flags 2, 12 and 20 are always set.
 */
public String  _bcmenu_click() throws Exception{
boolean[] _flags = null;
int _i = 0;
_flags = new boolean[(int) (21)];
;
{
final int step = 1;
final int limit = (int) (_flags.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_flags[_i] = __c.False;
 }
};
if ((_modo_multipla)) { 
_flags[(int) (0)] = __c.True;
 };
if ((__c.Not(_modo_ricerca))) { 
_flags[(int) (1)] = __c.True;
 };
_flags[(int) (2)] = __c.True;
_flags[(int) (12)] = __c.True;
_flags[(int) (20)] = __c.True;
// The event prefix "toolbar" matches the _toolbar_* handlers in this class.
_toolbar._initialize(ba,_myactivity,cmselcli.this,"toolbar",_flags);
return "";
}
/**
 * Starts from _amconfig._uncl and returns the first prefixed, padded code that no customer row
 * uses; _amconfig._uncl itself is never written here. Example: with _uncl 41 and prefix "C", it
 * tries "C00042", then "C00043" if that code exists. Numbers of five or more digits get no
 * padding.
 */
public String  _calcolanuovocodice() throws Exception{
String _ucl = "";
int _ulen = 0;
_globalsub._leggitbnumecl(ba);
_ucl = "";
_ulen = _amconfig._uncl;
_nuovocliente = __c.False;
// tries progressive numbers until one is not used by an existing customer
while (_nuovocliente==__c.False) {
_ulen = (int) (_ulen+1);
_ucl = BA.NumberToString(_ulen);
// pads the number to five digits
switch (BA.switchObjectToInt(_ucl.length(),(int) (4),(int) (3),(int) (2),(int) (1))) {
case 0: {
_ucl = "0"+_ucl;
 break; }
case 1: {
_ucl = "00"+_ucl;
 break; }
case 2: {
_ucl = "000"+_ucl;
 break; }
case 3: {
_ucl = "0000"+_ucl;
 break; }
default: {
 break; }
}
;
// The prefix is added after padding, so the five-digit width counts only the numeric part.
_ucl = _amconfig._ussetcl+_ucl;
// The returned string is ignored; only the _nuovocliente flag set by the call decides whether the
// loop ends.
_leggicliente(_ucl);
 }
;
if (true) return _ucl;
return "";
}
/**
 * Tries a cascade of lookups on active customers and stops at the first hit, returning true: exact
 * code, partial code, name, extended name, VAT number, then fiscal code. A hit writes the input,
 * or the found code, into a filter field and may set _colord, so the next grid load filters and
 * sorts on that field.
 */
public boolean  _checkcliente(String _codcli) throws Exception{
String _qq = "";
int _prefixlen = 0;
_codcli = _globalsub._fixstring(ba,_codcli);
_dbcurcli.setObject(_main._dbsql.ExecQuery2("SELECT * FROM clienti WHERE codaz = ? AND codcliente = ? and attivo = 1 ORDER BY ragsoc",new String[]{_main._e_azie,_codcli}));
// An exact code match sets only the code field and leaves _colord as it was.
if (_dbcurcli.getRowCount()>0) { 
_dbcurcli.setPosition((int) (0));
_etcodice.getEditText().setText(BA.ObjectToCharSequence(_codcli));
_dbcurcli.Close();
if (true) return __c.True;
 };
// part of the code following the customer-code prefix
_prefixlen = _amconfig._ussetcl.length();
try {
// The substring starts one character before the prefix length, or at 0 when there is no prefix. An
// input shorter than that start index makes substring throw, which ends the lookup with false.
_qq = _codcli.substring((int) (_prefixlen>0 ? _prefixlen-1 : _prefixlen));
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (true) return __c.False;
 };
__c.LogImpl("313303831","Ricerca : "+_codcli,0);
// A partial code match is tried only when the remainder after the prefix is numeric; it is also
// skipped for empty input.
if (_codcli.equals("") == false && __c.IsNumber(_qq)) { 
_dbcurcli.setObject(_main._dbsql.ExecQuery2("SELECT * FROM clienti WHERE codaz = ? AND codcliente LIKE ? and attivo = 1 order by codcliente",new String[]{_main._e_azie,("%"+_codcli+"%")}));
if (_dbcurcli.getRowCount()>0) { 
_dbcurcli.setPosition((int) (0));
_etcodice.getEditText().setText(BA.ObjectToCharSequence(_codcli));
_dbcurcli.Close();
_colord = (int) (0);
if (true) return __c.True;
 };
 };
if (_codcli.equals("") == false) { 
// Inputs longer than three characters match names containing the text, so "Rossi" becomes %Rossi%.
// Shorter inputs only match names starting with it, so "Ros" becomes Ros%.
if ((_codcli.length()>3)) { 
_dbcurcli.setObject(_main._dbsql.ExecQuery2("SELECT * FROM clienti WHERE codaz = ? AND ragsoc LIKE ? and attivo = 1 ORDER BY ragsoc",new String[]{_main._e_azie,("%"+_codcli+"%")}));
if (_dbcurcli.getRowCount()>0) { 
_dbcurcli.setPosition((int) (0));
_etragsoc.getEditText().setText(BA.ObjectToCharSequence(_codcli));
_dbcurcli.Close();
_colord = (int) (1);
if (true) return __c.True;
 };
 }else {
_dbcurcli.setObject(_main._dbsql.ExecQuery2("SELECT * FROM clienti WHERE codaz = ? AND ragsoc LIKE ? and attivo = 1 ORDER BY ragsoc",new String[]{_main._e_azie,(_codcli+"%")}));
if (_dbcurcli.getRowCount()>0) { 
_dbcurcli.setPosition((int) (0));
_etragsoc.getEditText().setText(BA.ObjectToCharSequence(_codcli));
_dbcurcli.Close();
_colord = (int) (1);
if (true) return __c.True;
 };
 };
 };
if (_codcli.equals("") == false) { 
// A hit on the extended name puts the matched customer's code, not the typed text, into the code
// field and sorts by code.
_dbcurcli.setObject(_main._dbsql.ExecQuery2("SELECT * FROM clienti WHERE codaz = ? AND ragsoc_estesa LIKE ? and attivo = 1 ORDER BY ragsoc_estesa",new String[]{_main._e_azie,("%"+_codcli+"%")}));
if (_dbcurcli.getRowCount()>0) { 
_dbcurcli.setPosition((int) (0));
_etcodice.getEditText().setText(BA.ObjectToCharSequence(_dbcurcli.GetString("codcliente")));
_dbcurcli.Close();
_colord = (int) (0);
if (true) return __c.True;
 };
 };
if (_codcli.equals("") == false) { 
// The VAT number and fiscal code checks need an exact match, and each fills the code field with
// the first matching customer's code.
_dbcurcli.setObject(_main._dbsql.ExecQuery2("SELECT * FROM clienti WHERE codaz = ? AND partiva = ? and attivo = 1 order by partiva",new String[]{_main._e_azie,_codcli}));
if (_dbcurcli.getRowCount()>0) { 
_dbcurcli.setPosition((int) (0));
_etcodice.getEditText().setText(BA.ObjectToCharSequence(_dbcurcli.GetString("codcliente")));
_dbcurcli.Close();
_colord = (int) (0);
if (true) return __c.True;
 };
 };
if (_codcli.equals("") == false) { 
_dbcurcli.setObject(_main._dbsql.ExecQuery2("SELECT * FROM clienti WHERE codaz = ? AND codfiscale = ? and attivo = 1 order by codfiscale",new String[]{_main._e_azie,_codcli}));
if (_dbcurcli.getRowCount()>0) { 
_dbcurcli.setPosition((int) (0));
_etcodice.getEditText().setText(BA.ObjectToCharSequence(_dbcurcli.GetString("codcliente")));
_dbcurcli.Close();
_colord = (int) (0);
if (true) return __c.True;
 };
 };
if (true) return __c.False;
return false;
}
/**
 * Recreates every wrapper and resets the text fields. _colord and _dirord end at 1 and -1, so the
 * default grid order is Denominazione ascending.
 */
public String  _class_globals() throws Exception{
_myactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_cbsaldoco = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_strquery = "";
_dbcurcli = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_pgrid = new anywheresoftware.b4a.objects.PanelWrapper();
_tbclienti = new com.sydetro.forma.table();
_colord = (int) (0);
_colord = (int) (1);
_dirord = (int) (0);
_dirord = (int) (-1);
_multiplalista = new anywheresoftware.b4a.objects.collections.List();
_stato = "";
_key = "";
_modo_multipla = false;
_modo_ricerca = false;
_callback = new Object();
_event = "";
_pactselcli = new anywheresoftware.b4a.objects.PanelWrapper();
_etprov = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etindirizzo = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etragsoc = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etlocalita = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etgiro = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etzona = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etset = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_ricex = new com.sydetro.forma.cmricex();
_ricex = new com.sydetro.forma.cmricex();
_ford = new com.sydetro.forma.forder();
_etcodice = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_nuovocliente = false;
_bcmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
_pcmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_toolbar = new com.sydetro.forma.cstoolbar();
_locold = "";
_indold = "";
_rsocold = "";
_codold = "";
_setold = "";
_zonold = "";
_girold = "";
_proold = "";
_pselcli = new anywheresoftware.b4a.objects.PanelWrapper();
_translate = new com.sydetro.forma.translation();
_eventcallback = "";
return "";
}
/**
 * On focus gain it stores the text. On focus loss with changed text it clears and reloads the
 * grid, or builds the grid with _toolbar_ricercaclick when it does not exist yet, as in multiple
 * mode before any search.
 */
public String  _etcodice_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_codold = _etcodice.getText();
 }else {
if (_codold.equals(_etcodice.getText())==__c.False) { 
if (_tbclienti.IsInitialized()) { 
_tbclienti._clearall();
_visualizzagriglia();
 }else {
_toolbar_ricercaclick();
 };
 };
 };
return "";
}
public String  _etcodice_textchanged(String _old,String _new) throws Exception{
// Forwards every code change to the caller's "remote_codcli" only if the caller defines it.
if (__c.SubExists(ba,_callback,"remote_codcli")) { 
__c.CallSubNew2(ba,_callback,"remote_codcli",(Object)(_new));
 };
return "";
}
public String  _etgiro_focuschanged(boolean _hasfocus) throws Exception{
_strquery = "";
// The condition on tbvarie.tiporec sits in WHERE, so customer route codes without a type 'U'
// description row are dropped despite the outer join.
_strquery = _strquery+"SELECT DISTINCT clienti.giro, tbvarie.descrizione  FROM clienti left outer join  tbvarie on clienti.codaz = tbvarie.codaz AND clienti.giro = tbvarie.codice WHERE clienti.codaz = '"+_main._e_azie+"' AND tbvarie.tiporec = 'U'";
if (_hasfocus==__c.True) { 
_girold = _etgiro.getText();
// Places _ricex at the field's left edge and directly below it (top plus height). The event name
// "giro" pairs with _giro_cellclick.
_ricex._initialize(ba,_myactivity,cmselcli.this,"giro",_etgiro.getLeft(),(int) (_etgiro.getTop()+_etgiro.getHeight()),(int) (2),_strquery,__c.False,"",(int) (0));
 }else {
// The dropdown is hidden on every focus loss, before the changed-text check.
if (_ricex.IsInitialized()) { 
_ricex._hidericex();
 };
if (_girold.equals(_etgiro.getText())==__c.False) { 
if (_tbclienti.IsInitialized()) { 
_tbclienti._clearall();
_visualizzagriglia();
 }else {
_toolbar_ricercaclick();
 };
 };
 };
return "";
}
public String  _etindirizzo_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_indold = _etindirizzo.getText();
 }else {
if (_indold.equals(_etindirizzo.getText())==__c.False) { 
if (_tbclienti.IsInitialized()) { 
_tbclienti._clearall();
_visualizzagriglia();
 }else {
_toolbar_ricercaclick();
 };
 };
 };
return "";
}
public String  _etlocalita_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_locold = _etlocalita.getText();
 }else {
if (_locold.equals(_etlocalita.getText())==__c.False) { 
if (_tbclienti.IsInitialized()) { 
_tbclienti._clearall();
_visualizzagriglia();
 }else {
_toolbar_ricercaclick();
 };
 };
 };
return "";
}
public String  _etprov_focuschanged(boolean _hasfocus) throws Exception{
_strquery = "";
// Lists distinct province values of the company, with one column requested from _ricex, unlike the
// two used for sector, zone and route.
_strquery = "SELECT DISTINCT prov as Provincia FROM clienti  WHERE codaz = '"+_main._e_azie+"'";
if (_hasfocus==__c.True) { 
_proold = _etprov.getText();
_ricex._initialize(ba,_myactivity,cmselcli.this,"prov",_etprov.getLeft(),(int) (_etprov.getTop()+_etprov.getHeight()),(int) (1),_strquery,__c.False,"",(int) (0));
 }else {
if (_ricex.IsInitialized()) { 
_ricex._hidericex();
 };
if (_proold.equals(_etprov.getText())==__c.False) { 
if (_tbclienti.IsInitialized()) { 
_tbclienti._clearall();
_visualizzagriglia();
 }else {
_toolbar_ricercaclick();
 };
 };
 };
return "";
}
public String  _etragsoc_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_rsocold = _etragsoc.getText();
// Unlike the other filters, gaining focus on the name field rebuilds the grid at once.
_toolbar_ricercaclick();
 }else {
if (_rsocold.equals(_etragsoc.getText())==__c.False) { 
if (_tbclienti.IsInitialized()) { 
_tbclienti._clearall();
_visualizzagriglia();
 }else {
_toolbar_ricercaclick();
 };
 };
 };
return "";
}
public String  _etset_focuschanged(boolean _hasfocus) throws Exception{
_strquery = "";
// Same pattern as the route query, with sector codes described by tbvarie rows of type 'E'.
_strquery = _strquery+"SELECT DISTINCT clienti.settore, tbvarie.descrizione  FROM clienti left outer join  tbvarie on clienti.codaz = tbvarie.codaz AND clienti.settore = tbvarie.codice WHERE clienti.codaz = '"+_main._e_azie+"' AND tbvarie.tiporec = 'E'";
if (_hasfocus==__c.True) { 
_setold = _etset.getText();
_ricex._initialize(ba,_myactivity,cmselcli.this,"set",_etset.getLeft(),(int) (_etset.getTop()+_etset.getHeight()),(int) (2),_strquery,__c.False,"",(int) (0));
 }else {
if (_ricex.IsInitialized()) { 
_ricex._hidericex();
 };
if (_setold.equals(_etset.getText())==__c.False) { 
if (_tbclienti.IsInitialized()) { 
_tbclienti._clearall();
_visualizzagriglia();
 }else {
_toolbar_ricercaclick();
 };
 };
 };
return "";
}
public String  _etzona_focuschanged(boolean _hasfocus) throws Exception{
_strquery = "";
// Same pattern again, with zone codes described by tbvarie rows of type 'Z'.
_strquery = _strquery+"SELECT DISTINCT clienti.zona, tbvarie.descrizione  FROM clienti left outer join  tbvarie on clienti.codaz = tbvarie.codaz AND clienti.zona = tbvarie.codice WHERE clienti.codaz = '"+_main._e_azie+"' AND tbvarie.tiporec = 'Z'";
if (_hasfocus==__c.True) { 
_zonold = _etzona.getText();
_ricex._initialize(ba,_myactivity,cmselcli.this,"zona",_etzona.getLeft(),(int) (_etzona.getTop()+_etzona.getHeight()),(int) (2),_strquery,__c.False,"",(int) (0));
 }else {
if (_ricex.IsInitialized()) { 
_ricex._hidericex();
 };
if (_zonold.equals(_etzona.getText())==__c.False) { 
if (_tbclienti.IsInitialized()) { 
_tbclienti._clearall();
_visualizzagriglia();
 }else {
_toolbar_ricercaclick();
 };
 };
 };
return "";
}
/**
 * Always adds "Clear"; adds "Save" only in multiple mode and "Add" only outside search mode.
 */
public String  _extfbarsetup(com.sydetro.forma.fbar _ofb) throws Exception{
_ofb._addbtns(new String[]{"Clear"},new int[]{(int) (3)});
if (_modo_multipla) { 
_ofb._addbtn("Save",(int) (1));
 };
if ((__c.Not(_modo_ricerca))) { 
_ofb._addbtn("Add",(int) (2));};
return "";
}
public String  _focusragsoc() throws Exception{
// Requests focus on both the wrapper and its inner EditText, then hides any open dropdown.
_etragsoc.RequestFocus();
_etragsoc.getEditText().RequestFocus();
if (_ricex.IsInitialized()) { 
_ricex._hidericex();
 };
return "";
}
public int  _getpanelheight() throws Exception{
// Returns only the filter panel's height, not the height of the whole panel including the grid.
if (true) return _pselcli.getHeight();
return 0;
}
/**
 * Fills the field with the chosen description, not the key, then moves focus on. The focus loss
 * fires _etgiro_focuschanged(false), which reloads the grid if the text changed. The dropdowns
 * chain prov, set, zona, giro, then codice.
 */
public String  _giro_cellclick(String _descri,String _key) throws Exception{
_etgiro.setText(_descri);
_etcodice.RequestFocus();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _callbackmodule,String _eventname,String _gate,String _multipla,int _parenttop) throws Exception{
// Must come first: it resets all fields, so the callback and event values assigned below would be
// lost if they were set earlier.
innerInitialize(_ba);
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
__c.LogImpl("313238274",_eventname,0);
_eventcallback = _eventname;
__c.LogImpl("313238276","enter gate:"+_gate,0);
_translate._initialize(ba);
_myactivity = _activity;
_callback = _callbackmodule;
_event = _eventname;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// removes any selection panel left over from a previous call
{
final anywheresoftware.b4a.BA.IterableList views = _myactivity;
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_v.setObject((android.view.View)(views.Get(index)));
// Matches panels tagged "SELCLIPAN", the same tag _is_active looks for among the activity's direct
// children.
if (_v!= null && _v.IsInitialized() && (_v.getObjectOrNull() instanceof android.view.ViewGroup) && (_v.getTag()).equals((Object)("SELCLIPAN"))) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_v.getObject()));
_p.RemoveAllViews();
_p.RemoveView();
 };
 }
};
// Loading the layout binds the view fields used below, so _setpaneltop and _ford must come after
// it.
_myactivity.LoadLayout("LSelCli_PAN",ba);
// A negative parent top is clamped to 0.
if (_parenttop<0) { 
_setpaneltop((int) (0));
 }else {
_setpaneltop(_parenttop);
 };
// Passes the seven filter EditTexts in order name, address, locality, province, sector, zone,
// route; the code field is not included.
_ford._initialize(ba,__c.ArrayToList(new Object[]{(Object)(_etragsoc.getEditText().getObject()),(Object)(_etindirizzo.getEditText().getObject()),(Object)(_etlocalita.getEditText().getObject()),(Object)(_etprov.getEditText().getObject()),(Object)(_etset.getEditText().getObject()),(Object)(_etzona.getEditText().getObject()),(Object)(_etgiro.getEditText().getObject())}),__c.False);
_pactselcli.setVisible(__c.True);
_multiplalista.Initialize();
// Clears any stored fmu flags and the in-memory list before a new selection starts.
_multiplanessuno();
// The gate value may fill a filter and set _colord before the first grid load below.
_checkcliente(_gate);
_modo_multipla = __c.False;
_modo_ricerca = __c.False;
_pactselcli.setColor(_main._clr_sfondo);
// "MU" turns on multiple mode with a fully transparent panel, "RI" turns on search mode, and any
// other value leaves both off.
switch (BA.switchObjectToInt(_multipla,"MU","RI")) {
case 0: {
_modo_multipla = __c.True;
_pactselcli.setColor(__c.Colors.ARGB((int) (0x0),(int) (0),(int) (0),(int) (0)));
 break; }
case 1: {
_modo_ricerca = __c.True;
 break; }
}
;
// In multiple mode the grid is not built here; it appears on the first filter change or search.
if (__c.Not(_modo_multipla)) { 
_toolbar_ricercaclick();
 };
_myactivity.setColor(_main._clr_sfondo);
return "";
}
/**
 * Returns true if any direct child of the activity is a ViewGroup tagged "SELCLIPAN"; nested views
 * are not searched.
 */
public boolean  _is_active(anywheresoftware.b4a.objects.ActivityWrapper _a) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList views = _a;
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_v.setObject((android.view.View)(views.Get(index)));
if (_v!= null && _v.IsInitialized() && (_v.getObjectOrNull() instanceof android.view.ViewGroup) && (_v.getTag()).equals((Object)("SELCLIPAN"))) { 
if (true) return __c.True;
 };
 }
};
if (true) return __c.False;
return false;
}
/**
 * Sets _nuovocliente to true when no row has the code. The returned value is
 * _globalsub._restorestring applied to the input code; no column of the row is read.
 */
public String  _leggicliente(String _codcli) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcurcli = null;
String _ragsoc = "";
_dbcurcli = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ragsoc = "";
_codcli = _globalsub._fixstring(ba,_codcli);
_strquery = "SELECT * FROM clienti WHERE codaz = '"+_main._e_azie+"' AND codcliente ='"+_codcli+"' order by ragsoc";
_dbcurcli.setObject(_main._dbsql.ExecQuery(_strquery));
_nuovocliente = __c.False;
if (_dbcurcli.getRowCount()==0) { 
_nuovocliente = __c.True;
 }else {
_dbcurcli.setPosition((int) (0));
 };
_ragsoc = _globalsub._restorestring(ba,_codcli);
_dbcurcli.Close();
if (true) return _ragsoc;
return "";
}
public String  _loadsqlitedb() throws Exception{
String _filtro = "";
// For the caller event "SelClifromInca", the rows come from clipartape left-joined to clienti, and
// DISTINCT collapses repeated customers.
if (_eventcallback.equals("SelClifromInca")) { 
_strquery = "Select DISTINCT clienti.codcliente Codice,clienti.ragsoc as Denominazione,clienti.ragsoc_estesa as R_Estesa,clienti.indirizzo as Indirizzo,clienti.loc as Località,clienti.prov as Prov,clienti.settore as Settore,clienti.zona as Zona,clienti.giro as Giro FROM clipartape LEFT JOIN clienti ON clipartape.codcliente = clienti.codcliente ";
 }else {
_strquery = "SELECT codcliente AS Codice, ragsoc AS Denominazione,clienti.ragsoc_estesa as R_Estesa, indirizzo,loc AS Località,prov AS Prov ,settore AS Settore, zona AS Zona, giro AS Giro FROM clienti";
 };
_strquery = _strquery+" WHERE clienti.codaz = '"+_main._e_azie+"'";
// restricts the list to the current agent's customers
if (_amconfig._clage==__c.True) { 
if (__c.Not(_main._e_codage.equals("")) && __c.Not(_main._e_codage.equals("000"))) { 
_strquery = _strquery+" AND  clienti.codagente = '"+_main._e_codage+"' ";
 };
 };
// The filters compare against column aliases. A code filter sets _colord to 0 and a name filter
// sets it to 1, so when both are filled the sort is by name.
if (_etcodice.getText().equals("") == false) { 
_filtro = _globalsub._fixstring(ba,_etcodice.getText());
_strquery = _strquery+" AND Codice LIKE '%"+_filtro+"%'";
_colord = (int) (0);
 };
if (_etragsoc.getText().equals("") == false) { 
_filtro = _globalsub._fixstring(ba,_etragsoc.getText());
_strquery = _strquery+" AND (Denominazione LIKE '%"+_filtro+"%' OR R_estesa LIKE '%"+_filtro+"%') ";
_colord = (int) (1);
 };
if (_etindirizzo.getText().equals("") == false) { 
_filtro = _globalsub._fixstring(ba,_etindirizzo.getText());
_strquery = _strquery+" AND Indirizzo LIKE '%"+_filtro+"%'";
 };
if (_etlocalita.getText().equals("") == false) { 
_filtro = _globalsub._fixstring(ba,_etlocalita.getText());
_strquery = _strquery+" AND Località LIKE '%"+_filtro+"%'";
 };
// Province, sector, zone and route need an exact match; the other text filters match anywhere in
// the value.
if (_etprov.getText().equals("") == false) { 
_filtro = _globalsub._fixstring(ba,_etprov.getText());
_strquery = _strquery+" AND Prov = '"+_filtro+"'";
 };
if (_etset.getText().equals("") == false) { 
_filtro = _globalsub._fixstring(ba,_etset.getText());
_strquery = _strquery+" AND Settore = '"+_filtro+"'";
 };
if (_etzona.getText().equals("") == false) { 
_filtro = _globalsub._fixstring(ba,_etzona.getText());
_strquery = _strquery+" AND Zona = '"+_filtro+"'";
 };
if (_etgiro.getText().equals("") == false) { 
_filtro = _globalsub._fixstring(ba,_etgiro.getText());
_strquery = _strquery+" AND Giro = '"+_filtro+"'";
 };
// With the checkbox ticked, only customers whose saldoco is greater than 0 are listed.
if (_cbsaldoco.getChecked()) { 
_strquery = _strquery+" AND saldoco >\t0";
 };
_strquery = _strquery+" AND attivo = 1 ";
// Indices follow the SELECT column order, so a header click maps straight to a column; for
// example, column 4 sorts by Località.
switch (BA.switchObjectToInt(_colord,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8))) {
case 0: {
_strquery = _strquery+" ORDER BY Codice";
 break; }
case 1: {
_strquery = _strquery+" ORDER BY Denominazione";
 break; }
case 2: {
_strquery = _strquery+" ORDER BY R_Estesa";
 break; }
case 3: {
_strquery = _strquery+" ORDER BY indirizzo";
 break; }
case 4: {
_strquery = _strquery+" ORDER BY  Località";
 break; }
case 5: {
_strquery = _strquery+" ORDER BY Prov";
 break; }
case 6: {
_strquery = _strquery+" ORDER BY Settore";
 break; }
case 7: {
_strquery = _strquery+" ORDER BY Zona";
 break; }
case 8: {
_strquery = _strquery+" ORDER BY  Giro";
 break; }
default: {
_strquery = _strquery+" ORDER BY  Codice";
_colord = (int) (0);
 break; }
}
;
// Only -1 produces ASC. Example: _colord 1 with _dirord -1 gives "ORDER BY Denominazione ASC".
switch (BA.switchObjectToInt(_dirord,-(int) (1))) {
case 0: {
_strquery = _strquery+" ASC";
 break; }
default: {
_strquery = _strquery+" DESC";
 break; }
}
;
// Keeps the shared selection list attached to the grid across reloads.
_tbclienti._selectedrows = _multiplalista;
_mylog("LOADSQLDB: "+_strquery);
_tbclienti._loadsqlitedb(_main._dbsql,_strquery,__c.False);
return "";
}
public String  _multiplanessuno() throws Exception{
_strquery = "";
// Clears the fmu flag on every active customer of the company that has it set.
_strquery = "UPDATE clienti SET fmu = 0 WHERE codaz = '"+_main._e_azie+"' AND fmu = 1 AND attivo = 1";
_main._dbsql.ExecNonQuery(_strquery);
if (_multiplalista.getSize()>0) { 
_multiplalista.Clear();
 };
return "";
}
public String  _mylog(String _s) throws Exception{
// Discards its argument, so the LOADSQLDB trace is never written anywhere.
return "";
}
public String  _prov_cellclick(String _descri,String _key) throws Exception{
_etprov.setText(_descri);
_etset.RequestFocus();
return "";
}
public String  _remove_actual_pact() throws Exception{
// Removes the panel's children and detaches the panel itself; this is skipped when the panel is
// null or not initialized.
if (_pactselcli!= null && _pactselcli.IsInitialized()) { 
_pactselcli.RemoveAllViews();
_pactselcli.RemoveView();
 };
return "";
}
public String  _set_cellclick(String _descri,String _key) throws Exception{
_etset.setText(_descri);
_etzona.RequestFocus();
return "";
}
public String  _setpaneltop(int _t) throws Exception{
_pactselcli.setTop(_t);
// The grid fills the space under the filter panel; with a panel height of 1000 and a filter height
// of 300, the grid gets top 300 and height 700.
_pgrid.setHeight((int) (_pactselcli.getHeight()-_pselcli.getHeight()));
_pgrid.setTop(_pselcli.getHeight());
return "";
}
public String  _tbclienti_addrow() throws Exception{
return "";
}
/**
 * Column 0 of the clicked row holds the customer code. In multiple mode the click flips that
 * customer's fmu flag in the database, and a customer not found is treated as 0 and so gets 1. In
 * single mode the click stores the code and confirms the selection at once.
 */
public String  _tbclienti_cellclick(int _col,int _row) throws Exception{
int _fmu = 0;
if (_modo_multipla) { 
_fmu = 0;
_strquery = "SELECT * FROM clienti WHERE codaz = '"+_main._e_azie+"' AND  codcliente = '"+_tbclienti._getvalue((int) (0),_row)+"' AND attivo = 1 ";
_dbcurcli.setObject(_main._dbsql.ExecQuery(_strquery));
if (_dbcurcli.getRowCount()>0) { 
_dbcurcli.setPosition((int) (0));
_fmu = _dbcurcli.GetInt("fmu");
 }else {
_fmu = (int) (0);
 };
// toggles the multiple-selection flag of the customer
if (_fmu==1) { 
_strquery = "UPDATE clienti SET fmu = 0 WHERE codaz = '"+_main._e_azie+"' AND codcliente = '"+_tbclienti._getvalue((int) (0),_row)+"'";
_main._dbsql.ExecNonQuery(_strquery);
 }else {
_strquery = "UPDATE clienti SET fmu = 1 WHERE codaz = '"+_main._e_azie+"' AND codcliente = '"+_tbclienti._getvalue((int) (0),_row)+"'";
_main._dbsql.ExecNonQuery(_strquery);
 };
 }else {
_key = _tbclienti._getvalue((int) (0),_row);
_toolbar_salvaclick();
 };
return "";
}
public String  _tbclienti_celllongclick(int _col,int _row) throws Exception{
String _other_info = "";
int _res = 0;
// Passes the code to AMClienti through _amclienti._callcodcli before any activity start.
_amclienti._callcodcli = _tbclienti._getvalue((int) (0),_row);
_other_info = "";
_strquery = "SELECT * FROM clienti WHERE codaz = '"+_main._e_azie+"' AND  codcliente = '"+_tbclienti._getvalue((int) (0),_row)+"'";
_dbcurcli.setObject(_main._dbsql.ExecQuery(_strquery));
if (_dbcurcli.getRowCount()>0) { 
_dbcurcli.setPosition((int) (0));
_other_info = _dbcurcli.GetString("other_info");
 };
// With no extra info, AMClienti opens directly. Otherwise a dialog shows the unpacked text and
// opens AMClienti only on the positive answer.
if (_other_info.length()==0) { 
__c.StartActivity(ba,(Object)("AMClienti"));
 }else {
_res = 0;
_res = __c.Msgbox2(BA.ObjectToCharSequence("Descrizione Aggiuntiva:"+__c.CRLF+_globalsub._scompactandunpack(ba,_other_info,(int) (38))+__c.CRLF),BA.ObjectToCharSequence("Info aggiuntive"),"Apri dettaglio Cliente","","Esci",(android.graphics.Bitmap)(__c.Null),ba);
switch (BA.switchObjectToInt(_res,__c.DialogResponse.POSITIVE)) {
case 0: {
__c.StartActivity(ba,(Object)("AMClienti"));
 break; }
}
;
 };
return "";
}
public String  _tbclienti_headerclick(int _column) throws Exception{
// -1 is ignored. Every other click flips the direction, even when the column changes; for example,
// ascending (-1) becomes descending (1).
if (_column!=-1) { 
_dirord = (int) (_dirord*-1);
_colord = _column;
_tbclienti._clearall();
_visualizzagriglia();
 };
return "";
}
public String  _toolbar_annullaclick() throws Exception{
// Clears all eight filter fields but leaves the checkbox as it is, then reloads the grid or builds
// it.
_etcodice.setText((Object)(""));
_etgiro.setText((Object)(""));
_etindirizzo.setText((Object)(""));
_etlocalita.setText((Object)(""));
_etprov.setText((Object)(""));
_etragsoc.setText((Object)(""));
_etset.setText((Object)(""));
_etzona.setText((Object)(""));
if (_tbclienti.IsInitialized()) { 
_tbclienti._clearall();
_visualizzagriglia();
 }else {
_toolbar_ricercaclick();
 };
return "";
}
public boolean  _toolbar_exitclick() throws Exception{
// A two-step exit: it returns false after only hiding the grid, and true once the panel is
// removed.
if (_pgrid.getVisible()) { 
_pgrid.setVisible(__c.False);
if (true) return __c.False;
 }else {
_remove_actual_pact();
if (true) return __c.True;
 };
return false;
}
public String  _toolbar_nuovoclick() throws Exception{
// Computes a free code and hands it to AMClienti through _amclienti._callcodcli before starting
// it.
_amclienti._callcodcli = _calcolanuovocodice();
__c.StartActivity(ba,(Object)("AMClienti"));
return "";
}
public String  _toolbar_ricercaclick() throws Exception{
// Rebuilds the table inside _pgrid on every call, so it depends on _setpaneltop having sized
// _pgrid first.
_pgrid.setVisible(__c.True);
_pgrid.RemoveAllViews();
_tbclienti._initialize(ba,cmselcli.this,"TbClienti",(int) (9),(int) (1),__c.True);
_tbclienti._setcellalignment(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_tbclienti._setstatuslineautofill(__c.True);
// Sizes the table to the full screen width and to _pgrid's current height.
_tbclienti._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_pgrid.getObject()))),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_pgrid.getHeight());
// Multi-select on the table follows the current mode.
if (_modo_multipla) { 
_tbclienti._setmultiselect(__c.True);
 }else {
_tbclienti._setmultiselect(__c.False);
 };
_tbclienti._setsortcolumn(__c.False);
_tbclienti._setsingleline(__c.True);
_tbclienti._setusecolumncolors(__c.False);
_tbclienti._setsortcolumn(__c.False);
_visualizzagriglia();
if (_toolbar.IsInitialized()) { 
_toolbar._hidepulsati();
 };
return "";
}
public String  _toolbar_salvaclick() throws Exception{
if (_modo_multipla) { 
// Takes the grid's selected rows and removes the panel even when nothing is selected. The callback
// and the "OK" state happen only for a non-empty list, and the callback passes the count, not the
// rows.
_multiplalista = _tbclienti._selectedrows;
_remove_actual_pact();
if (_multiplalista.getSize()>0) { 
if (__c.SubExists(ba,_callback,_event+"_multiplaok")) { 
__c.CallSubNew2(ba,_callback,_event+"_multiplaok",(Object)(_multiplalista.getSize()));
 };
_stato = "OK";
 };
 }else {
// In single mode nothing happens, and the panel stays, until a row has set _key.
if (_key.equals("") == false) { 
_stato = "OK";
_remove_actual_pact();
if (__c.SubExists(ba,_callback,_event+"_CellClick")) { 
__c.CallSubNew2(ba,_callback,_event+"_CellClick",(Object)(_key));
 };
 };
 };
if (_toolbar.IsInitialized()) { 
_toolbar._hidepulsati();
 };
return "";
}
public String  _visualizzagriglia() throws Exception{
// Requires _tbclienti to be initialized, which callers check or ensure with _toolbar_ricercaclick.
// The header indicator reads _colord after _loadsqlitedb, which may have changed it.
_loadsqlitedb();
__c.LogImpl("313762562","ORDINE COLONNA visualizza griglia : "+BA.NumberToString(_colord),0);
_tbclienti._setautomaticwidths();
_tbclienti._showheadersorting(_colord,_dirord);
return "";
}
public String  _zona_cellclick(String _descri,String _key) throws Exception{
_etzona.setText(_descri);
_etgiro.RequestFocus();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "TOOLBAR_RICERCACLICK")) return _toolbar_ricercaclick();
return BA.SubDelegator.SubNotFound;
}
}
