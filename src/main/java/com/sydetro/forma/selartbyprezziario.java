/*
 * Shows a customer's sales price history as a selectable table and lets the user flag articles
 * from it for a caller. Initialization stores the caller, loads the layout, clears earlier flags
 * and runs the first search. Each search rebuilds the table and reloads it from one query,
 * filtered by the code and description fields and ordered by the chosen column. Tapping a row
 * toggles the fmu flag of that prezziario row in the database. Confirm or Back raises
 * SelectedByPrezziario on the caller and hides the panel; Exit clears all flags and hides it
 * without notifying anyone.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * B4A class module; the runtime calls subs by name through callSub and the cached htSubs table.
 */
public class selartbyprezziario extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance, so the reflective lookup of sub methods is done only once per
     * process.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, then always resets the class globals,
     * either by reflection in shell mode or through the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.selartbyprezziario");
            // The first instance to initialize fills the static table; later instances reuse it
            // through the BA constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", selartbyprezziario.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _myactivity = null;
/**
 * This field and _lastsearch_available_qta are only reset by the cell click handler in this class.
 */
public String _lastsearch_depo = "";
public double _lastsearch_available_qta = 0;
public String _strquery = "";
public String _strwhere = "";
public String _strcount = "";
public long _nrec = 0L;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcurart = null;
public anywheresoftware.b4a.objects.PanelWrapper _pgrid = null;
public table _tbarticoli = null;
/**
 * Sort column index as passed by the table header; 0 to 7 map to Data, Codice, Descrizione,
 * Prezzo, Sconto1, Sconto2, Sconto3, Qta in the query's select order.
 */
public int _colord = 0;
/**
 * Sort direction: -1 gives ASC, any other value DESC; header clicks flip its sign.
 */
public int _dirord = 0;
public String _stato = "";
public String _key = "";
/**
 * Set to true by _initialize, so the table runs in multi-select mode and the menu shows the
 * multi-select buttons.
 */
public boolean _modo_multipla = false;
/**
 * In-memory count of rows flagged in this session, capped at 500 by the cell click handler.
 */
public int _multipla_count = 0;
/**
 * Object whose SelectedByPrezziario sub is called on confirm or Back.
 */
public Object _callback = null;
public String _event = "";
public anywheresoftware.b4a.objects.PanelWrapper _pactselartbyprezziario = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etcateg = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etfamiglia = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etdescr = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etgruppo = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etsacodice = null;
public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
public cmricex _ricex = null;
public forder _ford = null;
public int _pagina = 0;
public int _limitequeri = 0;
public int _limini = 0;
public int _limfine = 0;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbindis = null;
public cmnoise _noise = null;
public anywheresoftware.b4a.objects.PanelWrapper _pmenu = null;
public cstoolbar _toolbar = null;
public String _desold = "";
public String _catold = "";
public String _famold = "";
public String _gruold = "";
public String _codold = "";
public anywheresoftware.b4a.objects.PanelWrapper _pcatag = null;
public anywheresoftware.b4a.objects.Timer _hsvtimer = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcatag = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _depospinner = null;
public boolean _impaginato = false;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _objpages = null;
public float _y0 = 0f;
public long _t1 = 0L;
public double _speed = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lrcades1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lrcades2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivrcaicona = null;
public double _ivimgicoh = 0;
public double _ivimgicow = 0;
public int _newpos = 0;
public int _rigaindex = 0;
public int _numrighevisibili = 0;
public int _ultimariga = 0;
public int _ph = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lrcades3 = null;
public fbar _fbarselart = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcurdepo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldepo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pselart = null;
public boolean _fromprezziario = false;
/**
 * Customer code that every history query and flag update is filtered by.
 */
public String _codicecliente = "";
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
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
 * Back raises SelectedByPrezziario on the caller and hides the panel, returning true so the key
 * counts as handled; other keys return false and are passed on.
 */
public boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==__c.KeyCodes.KEYCODE_BACK) { 
__c.CallSubNew(ba,_callback,"SelectedByPrezziario");
_pactselartbyprezziario.setVisible(__c.False);
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
/**
 * Builds a 21-slot enable mask for the toolbar and either creates the toolbar with it or just
 * updates the visible buttons.
 */
public String  _bmenu_click() throws Exception{
boolean _pulsanti[] = null;
int _i = 0;
// enabled toolbar buttons, by index
_pulsanti = new boolean[(int) (21)];
;
{
final int step5 = 1;
final int limit5 = (int) (_pulsanti.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_pulsanti[_i] = __c.False;
 }
};
// Slots 0, 18 and 19 are enabled only in multi-select mode; otherwise the Catag preference decides
// between slot 15 and slot 16.
if (_modo_multipla) { 
_pulsanti[(int) (0)] = __c.True;};
_pulsanti[(int) (2)] = __c.True;
_pulsanti[(int) (12)] = __c.True;
if (_modo_multipla) { 
_pulsanti[(int) (18)] = __c.True;
_pulsanti[(int) (19)] = __c.True;
 }else if(_manager.GetBoolean("Catag")) { 
_pulsanti[(int) (15)] = __c.True;
 }else {
_pulsanti[(int) (16)] = __c.True;
 };
_pulsanti[(int) (20)] = __c.True;
// The toolbar is created only once; later calls reuse it and change only which buttons are shown.
if (__c.Not(_toolbar.IsInitialized())) { 
_toolbar._initialize(ba,_myactivity,this,"toolbar",_pulsanti);
 }else {
_toolbar._visualizzapulsanti(_pulsanti);
 };
return "";
}
/**
 * Looks up an article code in prezziario for the current company; if found, it puts the code in
 * the code field, clears the description field and resets the sort to column 0, returning true,
 * otherwise false.
 */
public boolean  _ceckarticolo(String _cdart) throws Exception{
_cdart = _globalsub._fixstring(ba,_cdart);
_dbcurart.setObject(_main._dbsql.ExecQuery2("SELECT * FROM prezziario WHERE codaz = ? AND codart = ?  ORDER BY codart",new String[]{_main._e_azie,_cdart}));
// The cursor is closed only on the found path.
if (_dbcurart.getRowCount()>0) { 
_dbcurart.setPosition((int) (0));
_etdescr.getEditText().setText(BA.ObjectToCharSequence(""));
_etsacodice.getEditText().setText(BA.ObjectToCharSequence(_cdart));
_dbcurart.Close();
_colord = (int) (0);
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
/**
 * Resets every field to its default; called again on each initialize, so the state of an earlier
 * use is dropped.
 */
public String  _class_globals() throws Exception{
_myactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_lastsearch_depo = "";
_lastsearch_available_qta = 0;
_strquery = "";
_strwhere = "";
_strcount = "";
_nrec = 0L;
_dbcurart = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_pgrid = new anywheresoftware.b4a.objects.PanelWrapper();
_tbarticoli = new table();
_colord = (int) (0);
_colord = (int) (0);
// Starting at -1 means the first load sorts ascending by date, and the first header click flips it
// to descending.
_dirord = (int) (-1);
_stato = "";
_key = "";
_modo_multipla = false;
_multipla_count = 0;
// Placeholder until _initialize stores the real caller.
_callback = new Object();
_event = "";
_pactselartbyprezziario = new anywheresoftware.b4a.objects.PanelWrapper();
_etcateg = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etfamiglia = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etdescr = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etgruppo = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etsacodice = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_ricex = new cmricex();
_ford = new forder();
_pagina = (int) (1);
_limitequeri = 0;
_limini = 0;
_limfine = 0;
_cbindis = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_noise = new cmnoise();
_pmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_toolbar = new cstoolbar();
_desold = "";
_catold = "";
_famold = "";
_gruold = "";
_codold = "";
_pcatag = new anywheresoftware.b4a.objects.PanelWrapper();
_hsvtimer = new anywheresoftware.b4a.objects.Timer();
_svcatag = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_depospinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_impaginato = false;
_ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_objpages = new anywheresoftware.b4a.agraham.reflection.Reflection();
_y0 = 0f;
_t1 = 0L;
_speed = 0;
_lrcades1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lrcades2 = new anywheresoftware.b4a.objects.LabelWrapper();
_ivrcaicona = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ivimgicoh = 0;
_ivimgicow = 0;
// Overrides the value 1 set earlier in this method, so _pagina ends up 0.
_pagina = (int) (0);
_newpos = 0;
_rigaindex = 0;
_numrighevisibili = 0;
_ultimariga = 0;
_ph = 0;
_lrcades3 = new anywheresoftware.b4a.objects.LabelWrapper();
_fbarselart = new fbar();
_dbcurdepo = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_labeldepo = new anywheresoftware.b4a.objects.LabelWrapper();
_pselart = new anywheresoftware.b4a.objects.PanelWrapper();
_fromprezziario = false;
_codicecliente = "";
return "";
}
/**
 * The color changes only when the category scroll view holds at least one view.
 */
public String  _colorenonselezione() throws Exception{
if (_svcatag.getPanel().getNumberOfViews()>0) { 
_pnl.setColor(__c.Colors.White);
 };
return "";
}
public String  _coloreselezione() throws Exception{
if (_svcatag.getPanel().getNumberOfViews()>0) { 
_pnl.setColor(_main._clr_lightgray);};
return "";
}
/**
 * Gaining focus selects all text; losing it re-runs the search when the text differs from _desold.
 */
public String  _etdescr_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_etdescr.getEditText().SelectAll();
 }else if(_desold.equals(_etdescr.getText())==__c.False) { 
_toolbar_ricercaclick();
 };
return "";
}
/**
 * Same pattern as the description field, compared against _codold.
 */
public String  _etsacodice_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_etsacodice.getEditText().SelectAll();
 }else if(_codold.equals(_etsacodice.getText())==__c.False) { 
_toolbar_ricercaclick();
 };
return "";
}
/**
 * Clears and redraws the floating button bar: Search and Clear with one index list, Confirm with
 * another.
 */
public String  _fbarrefresh() throws Exception{
_fbarselart._clearbtns();
_fbarselart._addbtns(new String[]{"Search","Clear"},new int[]{(int) (2),(int) (12)});
_fbarselart._addbtns(new String[]{"Confirm"},new int[]{(int) (0),(int) (18),(int) (19)});
_fbarselart._fastdraw();
return "";
}
/**
 * The caption is lowercased before matching, so casing does not matter; Save and Confirm both
 * confirm, and any caption, known or not, ends by redrawing the bar.
 */
public String  _fbarselart_buttonclick(String _caption) throws Exception{
switch (BA.switchObjectToInt(_caption.toLowerCase(),"exit","search","clear","save","confirm")) {
case 0: {
_toolbar_exitclick();
 break; }
case 1: {
_toolbar_ricercaclick();
 break; }
case 2: {
_toolbar_annullaclick();
 break; }
case 3:
case 4: {
_toolbar_salvaclick();
 break; }
}
;
_fbarrefresh();
return "";
}
/**
 * Focus is requested on the wrapper and on its inner EditText, and the ricex helper is hidden only
 * if it has been initialized.
 */
public String  _focusdescr() throws Exception{
_etdescr.RequestFocus();
_etdescr.getEditText().RequestFocus();
if (_ricex.IsInitialized()) { 
_ricex._hidericex();};
return "";
}
public String  _hide() throws Exception{
_pactselartbyprezziario.setVisible(__c.False);
return "";
}
/**
 * Must be called before use: it runs innerInitialize first, then stores the customer, caller and
 * event name and loads the layout.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _main1,Object _e,String _autore,String _art_group_code,String _codice_cliente) throws Exception{
innerInitialize(_ba);
_codicecliente = _codice_cliente;
_fromprezziario = __c.True;
_myactivity = _main1;
_callback = _e;
_event = _autore;
_myactivity.LoadLayout("selartbyprezziario",ba);
_ltitle.setColor(__c.Colors.Red);
_ltitle.setText(BA.ObjectToCharSequence("Seleziona articoli da storico vendite"));
// Forced on, so this screen always works in multi-select mode.
_modo_multipla = __c.True;
_fbarrefresh();
_pactselartbyprezziario.setVisible(__c.True);
// Clears any fmu flags left from an earlier selection before the counter is reset to 0, keeping
// the two in step.
_multiplanessuno();
_colord = (int) (0);
_multipla_count = (int) (0);
_pactselartbyprezziario.setColor(_main._clr_sfondo);
// Runs the first search at once, so the panel opens already filled.
_toolbar_ricercaclick();
_myactivity.setColor(_main._clr_sfondo);
return "";
}
/**
 * Builds the history query for the current filters and sort, then loads it into the table with a
 * row limit of 1000.
 */
public String  _loadsqlitedb() throws Exception{
String _order = "";
String _orderby = "";
_limitequeri = (int) (1000);
_tbarticoli._setlimitequery(_limitequeri);
_order = "";
_orderby = "";
// Any index outside 1 to 7, including 0, sorts by Data and stores 0 back into _colord; for example
// index 9 becomes Data and 0.
switch (_colord) {
case 1: {
_order = "Codice";
 break; }
case 2: {
_order = "Descrizione";
 break; }
case 3: {
_order = "Prezzo";
 break; }
case 4: {
_order = "Sconto1";
 break; }
case 5: {
_order = "Sconto2";
 break; }
case 6: {
_order = "Sconto3";
 break; }
case 7: {
_order = "Qta";
 break; }
default: {
_order = "Data";
_colord = (int) (0);
 break; }
}
;
// With _dirord -1 the order is ASC; after one header click it is 1, so DESC.
if (_dirord==-1) { 
_orderby = "ASC";
 }else {
_orderby = "DESC";
 };
// latest sale price of each article for the current customer
_strquery = "Select distinct * from ( select b.data as Data, articoli.codart as Codice, articoli.descrizione as Descrizione, b.prezzo as Prezzo, b.sconto1 as Sconto1, b.sconto2 as Sconto2, b.sconto3 as Sconto3, b.last_qty As Qta from articoli  inner join ( Select * from prezziario inner join ( Select Max(prezziario.data) As data, codart,codcliente from prezziario group by codart,codcliente ) a on prezziario.data= a.data And prezziario.codart = a.codart And prezziario.codcliente = a.codcliente where prezziario.codcliente = '"+_sqlliteral(_codicecliente)+"' and prezziario.cdlist = 'V' and prezziario.codaz ='"+_sqlliteral(_main._e_azie)+"' ) b on articoli.codart = b.codart )  where codice LIKE '%"+_sqlliteral(_globalsub._fixstring(ba,_etsacodice.getText()))+"%' and descrizione like '%"+_sqlliteral(_etdescr.getText())+"%' order by "+_order+" "+_orderby+";";
__c.LogImpl("358261562",_strquery,0);
// The third argument is passed as false.
_tbarticoli._loadsqlitedb(_main._dbsql,_strquery,__c.False);
_tbarticoli._setstatusline("(Long click annulla elementi selezionati)");
return "";
}
/**
 * Doubles single quotes so a value can sit inside a quoted SQL literal; null becomes an empty
 * string. For example O'Neil becomes O''Neil.
 */
private static String _sqlliteral(String _value) {
return _value == null ? "" : _value.replace("'","''");
}
public String  _ltitolo_click() throws Exception{
_fbarrefresh();
return "";
}
/**
 * Resets fmu to 0 on every flagged prezziario row of the current company, whatever the customer.
 */
public String  _multiplanessuno() throws Exception{
// clear every selection flag of the current company
_strquery = "UPDATE prezziario SET fmu = 0 WHERE codaz = ? AND fmu = 1 ";
_main._dbsql.ExecNonQuery2(_strquery,__c.ArrayToList(new Object[]{_main._e_azie}));
return "";
}
/**
 * A row is identified by company, article code from column 1, customer, list V and the date from
 * column 0, matching the columns the query returns.
 */
public String  _tbarticoli_cellclick(int _column,int _row) throws Exception{
int _val = 0;
// Any click clears the last search depot and available quantity.
_lastsearch_depo = "";
_lastsearch_available_qta = 0;
// toggle the selection flag (fmu) of the clicked row
_strquery = "SELECT fmu FROM prezziario WHERE codaz = ? AND  codart = ? and cdlist='V' and codcliente = ? and data = ?";
__c.LogImpl("358327046",_strquery,0);
_dbcurart.setObject(_main._dbsql.ExecQuery2(_strquery,new String[]{_main._e_azie,BA.ObjectToString(_tbarticoli._getvalue((int) (1),_row)),_codicecliente,BA.ObjectToString(_tbarticoli._getvalue((int) (0),_row))}));
_val = 0;
// When no row matches, _val stays 0 and the row is treated as not flagged.
if (_dbcurart.getRowCount()>0) { 
_dbcurart.setPosition((int) (0));
_val = _dbcurart.GetInt("fmu");
 };
// Flagged rows are unflagged and the counter goes down; unflagged rows are flagged and the counter
// goes up.
if (_val==1) { 
_multipla_count = (int) (_multipla_count-1);
_strquery = "UPDATE prezziario SET fmu = 0 WHERE codaz = ? AND codart = ? and cdlist='V' and codcliente = ? and data = ?";
__c.LogImpl("358327059",_strquery,0);
_main._dbsql.ExecNonQuery2(_strquery,__c.ArrayToList(new Object[]{_main._e_azie,BA.ObjectToString(_tbarticoli._getvalue((int) (1),_row)),_codicecliente,BA.ObjectToString(_tbarticoli._getvalue((int) (0),_row))}));
_tbarticoli._refreshtable();
 }else {
// At 500 flagged rows a message is shown and the click is ignored, so the count never exceeds 500.
if (_multipla_count>=500) { 
__c.Msgbox(BA.ObjectToCharSequence("Troppi articoli selezionati"),BA.ObjectToCharSequence("Limite massimo articoli selezionabili 500"),ba);
if (true) return "";
 };
_multipla_count = (int) (_multipla_count+1);
_strquery = "UPDATE prezziario SET fmu = 1 WHERE codaz = ? AND codart = ? and cdlist='V' and codcliente = ? and data = ?";
__c.LogImpl("358327070",_strquery,0);
_main._dbsql.ExecNonQuery2(_strquery,__c.ArrayToList(new Object[]{_main._e_azie,BA.ObjectToString(_tbarticoli._getvalue((int) (1),_row)),_codicecliente,BA.ObjectToString(_tbarticoli._getvalue((int) (0),_row))}));
_tbarticoli._refreshtable();
 };
// The table footer text is cleared after each toggle.
_tbarticoli._setstrpiede("");
return "";
}
/**
 * A long click drops every selection: it clears the table, resets the flags in the database,
 * returns to date order and reloads.
 */
public String  _tbarticoli_celllongclick(int _column,int _row) throws Exception{
_colord = (int) (0);
_tbarticoli._clearall();
_multiplanessuno();
_visualizzagriglia();
return "";
}
/**
 * Index -1 is ignored; any other header flips the direction even when a different column is
 * chosen, then sets the sort column and reloads.
 */
public String  _tbarticoli_headerclick(int _columnindex) throws Exception{
if (_columnindex!=-1) { 
_dirord = (int) (_dirord*(-1));
_colord = _columnindex;
_tbarticoli._clearall();
_tbarticoli._showheadersorting(_colord,_dirord);
_visualizzagriglia();
 };
return "";
}
/**
 * With both filters already empty it exits; otherwise it clears them and searches again, so a
 * second Clear closes the panel.
 */
public String  _toolbar_annullaclick() throws Exception{
if ((_etsacodice.getText().equals("") && _etdescr.getText().equals(""))) { 
_toolbar_exitclick();
 }else {
_etsacodice.setText("");
_etdescr.setText("");
_toolbar_ricercaclick();
 };
return "";
}
/**
 * Unlike confirm, it clears all fmu flags and does not call the caller.
 */
public String  _toolbar_exitclick() throws Exception{
if (_toolbar.IsInitialized()) { 
_toolbar._hidepulsati();};
_multiplanessuno();
_pactselartbyprezziario.setVisible(__c.False);
return "";
}
public String  _toolbar_grigliaclick() throws Exception{
_toolbar_ricercaclick();
return "";
}
/**
 * Recreates the table from scratch inside _pgrid on each search, so columns, sort marks and
 * selection display start fresh.
 */
public String  _toolbar_ricercaclick() throws Exception{
_pgrid.setVisible(__c.False);
if (_toolbar.IsInitialized()) { 
_toolbar._hidepulsati();};
_pgrid.setVisible(__c.True);
// Old table views are removed first; otherwise the new table would be added on top of the previous
// one.
_pgrid.RemoveAllViews();
_tbarticoli._initialize(ba,this,"TbArticoli",(int) (1),(int) (1),__c.True);
_tbarticoli._setcellalignment(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_tbarticoli._setstatuslineautofill(__c.True);
// _pgrid is wrapped as an activity so the table fills it: full screen width and the panel's
// height.
_tbarticoli._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_pgrid.getObject()))),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_pgrid.getHeight());
if (_modo_multipla) { 
_tbarticoli._setmultiselect(__c.True);
 }else {
_tbarticoli._setmultiselect(__c.False);
 };
_tbarticoli._setsingleline(__c.True);
_tbarticoli._setusecolumncolors(__c.False);
_tbarticoli._setsortcolumn(__c.False);
_tbarticoli._setabnrecpiede(__c.False);
_visualizzagriglia();
return "";
}
/**
 * Hides the toolbar buttons, raises SelectedByPrezziario on the caller and hides the panel,
 * leaving the fmu flags set; returns the text form of true.
 */
public String  _toolbar_salvaclick() throws Exception{
if (_toolbar.IsInitialized()) { 
_toolbar._hidepulsati();};
__c.CallSubNew(ba,_callback,"SelectedByPrezziario");
_pactselartbyprezziario.setVisible(__c.False);
if (true) return BA.ObjectToString(__c.True);
return "";
}
/**
 * Reloads the rows and then refreshes widths and the header sort mark, which depend on the loaded
 * data.
 */
public String  _visualizzagriglia() throws Exception{
_loadsqlitedb();
_tbarticoli._setautomaticwidths();
_tbarticoli._showheadersorting(_colord,_dirord);
_tbarticoli._setabnrecpiede(__c.False);
return "";
}
/**
 * Only FBARREFRESH and TOOLBAR_RICERCACLICK can be called by name; any other name returns
 * SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "FBARREFRESH"))
	return _fbarrefresh();
if (BA.fastSubCompare(sub, "TOOLBAR_RICERCACLICK"))
	return _toolbar_ricercaclick();
return BA.SubDelegator.SubNotFound;
}
}
