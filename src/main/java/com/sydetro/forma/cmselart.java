package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements `BA.SubDelegator` so that the runtime can reach the three subs listed in `callSub` by
 * name, for example when a timer, toolbar or child object calls back into this instance.
 */
public class cmselart extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map from sub name to reflected `Method`, filled by `loadHtSubs` the first time any
     * instance is initialised and then shared by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's `BA` only on the first call, then runs `class_globals` on every
     * call, so each `_initialize` resets all fields to fresh objects and default values before the
     * layout is loaded.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.cmselart");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked through reflection with a null argument;
        // otherwise it is raised as the "class_globals" event through the `BA`.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cmselart.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _myactivity = null;
/**
 * Deposit and available quantity of the row last picked in the grid; `_tbarticoli_cellclick`
 * resets and refills them. `_pelenco_click` does not set them, so a catalog pick sends whatever
 * values they already hold.
 */
public String _lastsearch_depo = "";
public double _lastsearch_available_qta = 0;
/**
 * Scratch SQL text shared by many methods, including the price lookups of the resumable routine,
 * so its value is only meaningful right after the line that sets it.
 */
public String _strquery = "";
/**
 * WHERE clause of the last search, built by `_loadsqlitedb` or `_visualizzacatalogo`. It
 * references only `articoli` columns, which lets `_multituttiwhere` and `_multinessunowhere`
 * append it to plain `articoli` statements.
 */
public String _strwhere = "";
public String _strcount = "";
/**
 * Total matching article count read from `_strcount`; it drives the grid footer and, in multiple
 * mode, `_multipla_count`.
 */
public long _nrec = 0L;
/**
 * Shared cursor. The catalog reads its rows from it page by page across suspensions, but
 * `_ceckarticolo`, `_pelenco_longclick`, `_multituttiwhere` and `_tbarticoli_cellclick` also
 * reassign it, which changes what later catalog pages read.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcurart = null;
public anywheresoftware.b4a.objects.PanelWrapper _pgrid = null;
public com.sydetro.forma.table _tbarticoli = null;
/**
 * Zero-based grid column used for sorting: 0 sorts by Codice, any other value sorts by SQL
 * position `_colord+1`.
 */
public int _colord = 0;
/**
 * Sort direction: -1 gives ASC and any other value gives DESC. `_tbarticoli_headerclick` flips the
 * sign.
 */
public int _dirord = 0;
public String _stato = "";
public String _key = "";
/**
 * True when the caller passed mode "MU". In this mode rows are flagged through `articoli.fmu`, and
 * the grid is used even when the catalog preference is on.
 */
public boolean _modo_multipla = false;
/**
 * Number of flagged articles. `_tbarticoli_cellclick` keeps it at or below 500 for single clicks,
 * and `_loadsqlitedb` re-reads it from the database in multiple mode.
 */
public int _multipla_count = 0;
/**
 * Object that receives the `_CellClick`, `_multiplaok` and `FbarRefresh` calls; `_event` is the
 * prefix of those sub names.
 */
public Object _callback = null;
public String _event = "";
public anywheresoftware.b4a.objects.PanelWrapper _pactselart = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etcateg = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etfamiglia = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etdescr = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etgruppo = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etsacodice = null;
public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
public com.sydetro.forma.cmricex _ricex = null;
public com.sydetro.forma.forder _ford = null;
/**
 * Page number. The grid counts from 1 (`OFFSET (pagina-1)*limit`); the catalog counts from 0
 * (first row `pagina*limit`).
 */
public int _pagina = 0;
/**
 * Page size: 1000 rows for the grid, and 8 to 20 rows for the catalog depending on
 * `main._layload`.
 */
public int _limitequeri = 0;
public int _limini = 0;
/**
 * In the grid this holds the LIMIT row count; in the catalog it holds the last row index of the
 * page, inclusive.
 */
public int _limfine = 0;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbindis = null;
public com.sydetro.forma.cmnoise _noise = null;
public anywheresoftware.b4a.objects.PanelWrapper _pmenu = null;
public com.sydetro.forma.cstoolbar _toolbar = null;
/**
 * Field values captured when each filter field gains focus; on focus loss they are compared with
 * the current text to decide whether to search again.
 */
public String _desold = "";
public String _catold = "";
public String _famold = "";
public String _gruold = "";
public String _codold = "";
public anywheresoftware.b4a.objects.PanelWrapper _pcatag = null;
/**
 * One-shot timer that snaps the catalog to whole rows after a touch ends; `_svcatag_touch` sets
 * its interval from the fling speed.
 */
public anywheresoftware.b4a.objects.Timer _hsvtimer = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcatag = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _depospinner = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _fornspinner = null;
/**
 * True when the catalog query returned more rows than one page, so that rows are added page by
 * page instead of all at once.
 */
public boolean _impaginato = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _objpages = null;
/**
 * Touch tracking for the catalog: last Y position, last event time in milliseconds, and the
 * derived scroll speed.
 */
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
/**
 * Catalog rows that fit in the scroll view height; `_ultimariga` is the row index beyond which
 * scrolling loads the next page.
 */
public int _numrighevisibili = 0;
public int _ultimariga = 0;
/**
 * Catalog row height in pixels, chosen in `_popolascrollview` as a percentage of the screen
 * height.
 */
public int _ph = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lrcades3 = null;
public com.sydetro.forma.fbar _fbarselart = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcurdepo = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcurforn = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldepo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelfornitore = null;
public anywheresoftware.b4a.objects.PanelWrapper _pselart = null;
public boolean _fromprezziario = false;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public com.sydetro.forma.translation _translate = null;
/**
 * Number N of the `articoli.prezzoN` column shown in the grid as Listino_N. The grid only builds
 * the net-price column when this is greater than 0.
 */
public int _plist = 0;
/**
 * Percentage applied to that price in the Netto column: a positive value subtracts it, a negative
 * value adds its absolute value, and 0 adds no price columns.
 */
public float _cdisc = 0f;
/**
 * Text before the first "-" of the supplier spinner item, which is the supplier code. The
 * all-suppliers item has no "-", so it stays whole and matches the text that disables the supplier
 * filter.
 */
public String _selectedragsocforn = "";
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
 * Returns True when the key is consumed. The lookup popup gets the key first. Next, any key
 * reopens a hidden menu panel. Only when the menu is already visible does BACK close the grid or
 * the picker; any other key returns False.
 */
public boolean _activity_keypress(int _keycode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("350003970","SELART KEYCODE",0);
if (_ricex.IsInitialized() && _ricex._activity_keypress(_keycode)==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(anywheresoftware.b4a.keywords.Common.Not(_pmenu.getVisible())) { 
if (_toolbar.IsInitialized()) { 
_toolbar._hidepulsati();};
_pmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
// `switchObjectToInt` with True as the subject picks the first visibility that is True, so an open
// grid is closed before the picker panel itself.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_pgrid.getVisible(),_pactselart.getVisible())) {
case 0: {
_pgrid.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
_pactselart.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The picker is closing, so the caller is asked to redraw its own bar through its FbarRefresh sub.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,"FbarRefresh");
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
default: {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 break; }
}
// Reached only after hiding the grid, so BACK is consumed and the picker stays open, now showing
// the filter fields.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
default: {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
 };
return false;
}
/**
 * Starts the resumable routine and returns as soon as it reaches its first `Sleep`. Callers
 * therefore go on immediately while the rows are added later by the message loop.
 */
public void  _aggiungirigheallalista(final String _codcli,final String _cod_fatturazione,final String _listino) throws Exception{
ResumableSub_AggiungiRigheAllaLista rsub = new ResumableSub_AggiungiRigheAllaLista(this,_codcli,_cod_fatturazione,_listino);
rsub.resume(ba, null);
}
/**
 * Resumable state machine. Each case is one step, `state` selects the next step, and every `Sleep`
 * stores the state and returns so that `resume` re-enters the loop later. For that reason the
 * locals are kept as fields.
 */
public static class ResumableSub_AggiungiRigheAllaLista extends BA.ResumableSub {
public ResumableSub_AggiungiRigheAllaLista(com.sydetro.forma.cmselart parent,String _codcli,String _cod_fatturazione,String _listino) {
this.parent = parent;
this._codcli = _codcli;
this._cod_fatturazione = _cod_fatturazione;
this._listino = _listino;
}
com.sydetro.forma.cmselart parent;
String _codcli;
String _cod_fatturazione;
String _listino;
byte[] _buffer = null;
byte[] _empty = null;
int _i = 0;
String _sprezzo = "";
double _prezzo = 0;
String _codart = "";
String _strlog = "";
String _foundedprice = "";
String _foundeddiscount1 = "";
String _foundeddiscount2 = "";
String _foundeddiscount3 = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcurprez2 = null;
boolean _switchedcommdest = false;
String _togetlist = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _foto = null;
int _length = 0;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inputstream1 = null;
double _rapportoh = 0;
double _rapportow = 0;
private int step21;
private int limit21;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// `_empty` is the fallback buffer used when reading the image blob throws.
_buffer = new byte[(int) (0)];
;
_empty = new byte[(int) (0)];
;
if (true) break;

case 1:
//if
this.state = 4;
// A non-empty billing code replaces the customer code for the whole run, so `_codcli` and
// `_togetlist` end up holding the same value in every case.
if (_cod_fatturazione!= null && _cod_fatturazione.equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_codcli = _cod_fatturazione;
 if (true) break;

case 4:
//C
this.state = 5;
// The progress dialog cannot be cancelled; the `Sleep(0)` that follows lets it draw before the
// blocking queries start.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Aggiornamento catalogo in corso"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 293;
return;
case 293:
//C
this.state = 5;
;
if (true) break;

case 5:
//if
this.state = 14;
if (parent._impaginato) { 
this.state = 7;
}else {
this.state = 13;
}if (true) break;

case 7:
//C
this.state = 8;
// Catalog page bounds. For example, page 2 with 10 rows per page gives rows 20 to 29.
parent._limini = (int) (parent._pagina*parent._limitequeri);
parent._limfine = (int) (parent._limitequeri+parent._limini-1);
 if (true) break;

case 8:
//if
this.state = 11;
// The end is clamped to the last row; with 25 rows, page 2 becomes rows 20 to 24.
if (parent._limfine>parent._dbcurart.getRowCount()-1) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
parent._limfine = (int) (parent._dbcurart.getRowCount()-1);
 if (true) break;

case 11:
//C
this.state = 14;
;
 if (true) break;

case 13:
//C
this.state = 14;
// Without paging all rows are added. With zero rows the end becomes -1, so the loop body never
// runs.
parent._limini = (int) (0);
parent._limfine = (int) (parent._dbcurart.getRowCount()-1);
 if (true) break;

case 14:
//for
this.state = 292;
// Counting loop from `_limini` to `_limfine` inclusive: state 294 tests the bound, state 16 is the
// body, 295 increments and 292 follows the loop.
step21 = 1;
limit21 = parent._limfine;
_i = parent._limini ;
this.state = 294;
if (true) break;

case 16:
//C
this.state = 17;
parent._dbcurart.setPosition(_i);
// Event name "Pelenco" routes row clicks to `_pelenco_click` and `_pelenco_longclick`.
parent._pnl.Initialize(ba,"Pelenco");
// Each row panel sits at `y = i*ph` in the scroll panel, so a row's position depends only on its
// cursor index and pages can be appended without moving earlier rows.
parent._svcatag.getPanel().AddView((android.view.View)(parent._pnl.getObject()),(int) (0),(int) (_i*parent._ph),parent.__c.PerXToCurrent((float) (100),ba),parent._ph);
parent._svcatag.getPanel().setColor(parent._main._clr_sfondo);
// Loading the row layout repoints `_lrcades1`–`_lrcades3` and `_ivrcaicona` at the views of this
// new row, so all the label and image code below writes into the row just added.
parent._pnl.LoadLayout("LRigaCatagart",ba);
// The tag keeps the article code; `_pelenco_click` and `_pelenco_longclick` read it back as the
// selected key.
parent._pnl.setTag((Object)(parent._dbcurart.GetString("codice")));
parent._lrcades1.setText(BA.ObjectToCharSequence(parent._dbcurart.GetString("codice")));
parent._lrcades2.setText(BA.ObjectToCharSequence(parent._dbcurart.GetString("articoli.descrizione")));
_sprezzo = "";
_prezzo = 0;
_prezzo = 0;
_codart = "";
_codart = parent._dbcurart.GetString("codice");
_strlog = "";
_foundedprice = "";
_foundeddiscount1 = "";
_foundeddiscount2 = "";
_foundeddiscount3 = "";
_dbcurprez2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_switchedcommdest = false;
// This flag only adds the "(*)" marker to the log lines. It stays True when the billing code is
// used and becomes False on the fallback to the customer.
_switchedcommdest = anywheresoftware.b4a.keywords.Common.True;
_togetlist = "";
// Discounts start at "0", so a discount that is not read from a row is left out of the display
// later on.
_foundedprice = "0";
_foundeddiscount1 = "0";
_foundeddiscount2 = "0";
_foundeddiscount3 = "0";
// the billing customer is tried first, otherwise the customer itself
_togetlist = _cod_fatturazione;
 if (true) break;

case 17:
//if
this.state = 20;
if (_togetlist== null || _togetlist.equals("")) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 20;
_switchedcommdest = anywheresoftware.b4a.keywords.Common.False;
_togetlist = _codcli;
 if (true) break;

case 20:
//C
this.state = 21;
anywheresoftware.b4a.keywords.Common.LogImpl("350855996","################## PREZZO X CATALOGO ######################",0);
anywheresoftware.b4a.keywords.Common.LogImpl("350855997","Cod.Articolo : "+_codart,0);
anywheresoftware.b4a.keywords.Common.LogImpl("350855998","Cod.Cliente : "+_codcli,0);
anywheresoftware.b4a.keywords.Common.LogImpl("350855999","Cod.Fatturazione : "+_cod_fatturazione,0);
anywheresoftware.b4a.keywords.Common.LogImpl("350856000","Listino x LA : "+_listino,0);
// The price starts empty, which counts as "not found", so the first lookup stage of each chain
// always runs.
_foundedprice = "";
anywheresoftware.b4a.keywords.Common.LogImpl("350856004","PARAMETRO STORICO: "+parent._amconfig._storico,0);
if (true) break;

case 21:
//select
// the order of the price lookups depends on amconfig.storico
this.state = 231;
// "S" tries the customer's L list, then the LA list. "P" tries LA, then L, then the customer
// history. Any other value tries history, then L, then LA. Each stage runs only while the price is
// null, "0", "0.0" or empty.
switch (BA.switchObjectToInt(parent._amconfig._storico,"S","P")) {
case 0: {
this.state = 23;
;
 break; }
case 1: {
this.state = 76;
;
 break; }
default: {
this.state = 154;
;
 break; }
}
if (true) break;

case 23:
//C
this.state = 24;
if (true) break;

case 24:
//if
this.state = 49;
if (_foundedprice== null || _foundedprice.equals("0") || _foundedprice.equals("0.0") || _foundedprice.equals("")) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
anywheresoftware.b4a.keywords.Common.LogImpl("350856010","Cerco listino L personalizzato per cliente: "+_togetlist+" "+parent._iif(_switchedcommdest,"(*)",""),0);
// Filters on `_codcli`, which already holds the billing code when one was given, so it matches
// `_togetlist`.
parent._strquery = "SELECT * FROM prezziario WHERE codaz = '"+parent._main._e_azie+"' AND codcliente = '"+_codcli+"' AND codart = '"+_codart+"' AND cdlist = 'L' ORDER BY data DESC";
_dbcurprez2.setObject((android.database.Cursor)(parent._main._dbsql.ExecQuery(parent._strquery)));
 if (true) break;

case 27:
//if
this.state = 48;
if (_dbcurprez2.getRowCount()>0) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
_dbcurprez2.setPosition((int) (0));
_foundedprice = BA.NumberToString(_dbcurprez2.GetDouble("prezzo"));
 if (true) break;

case 30:
//if
this.state = 35;
// Discounts are copied only when the matching `absconto` flag is on. A stage that finds a row
// overwrites just the discounts it is allowed to read.
if (parent._amconfig._absconto1) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 35;
_foundeddiscount1 = _dbcurprez2.GetString("sconto1");
 if (true) break;

case 35:
//C
this.state = 36;
;
if (true) break;

case 36:
//if
this.state = 41;
if (parent._amconfig._absconto2) { 
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 41;
_foundeddiscount2 = _dbcurprez2.GetString("sconto2");
 if (true) break;

case 41:
//C
this.state = 42;
;
if (true) break;

case 42:
//if
this.state = 47;
if (parent._amconfig._absconto3) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 47;
_foundeddiscount3 = _dbcurprez2.GetString("sconto3");
 if (true) break;

case 47:
//C
this.state = 48;
anywheresoftware.b4a.keywords.Common.LogImpl("350856019","Trovato prezzo a : "+_foundedprice,0);
 if (true) break;

case 48:
//C
this.state = 49;
;
 if (true) break;

case 49:
//if
this.state = 74;
if (_foundedprice== null || _foundedprice.equals("0") || _foundedprice.equals("0.0") || _foundedprice.equals("")) { 
this.state = 51;
}if (true) break;

case 51:
//C
this.state = 52;
anywheresoftware.b4a.keywords.Common.LogImpl("350856025","Cerco LA per listino clienti: "+_listino,0);
// LA rows are keyed by the price-list code stored in the `codcliente` column, which is why
// `_listino` is compared with it.
parent._strquery = "SELECT * FROM prezziario WHERE codaz = '"+parent._main._e_azie+"' AND codcliente = '"+_listino+"' AND codart = '"+_codart+"' AND cdlist = 'LA' ORDER BY data DESC";
_dbcurprez2.setObject((android.database.Cursor)(parent._main._dbsql.ExecQuery(parent._strquery)));
 if (true) break;

case 52:
//if
this.state = 73;
if (_dbcurprez2.getRowCount()>0) { 
this.state = 54;
}if (true) break;

case 54:
//C
this.state = 55;
_dbcurprez2.setPosition((int) (0));
_foundedprice = BA.NumberToString(_dbcurprez2.GetDouble("prezzo"));
 if (true) break;

case 55:
//if
this.state = 60;
if (parent._amconfig._absconto1) { 
this.state = 57;
}if (true) break;

case 57:
//C
this.state = 60;
_foundeddiscount1 = _dbcurprez2.GetString("sconto1");
 if (true) break;

case 60:
//C
this.state = 61;
;
if (true) break;

case 61:
//if
this.state = 66;
if (parent._amconfig._absconto2) { 
this.state = 63;
}if (true) break;

case 63:
//C
this.state = 66;
_foundeddiscount2 = _dbcurprez2.GetString("sconto2");
 if (true) break;

case 66:
//C
this.state = 67;
;
if (true) break;

case 67:
//if
this.state = 72;
if (parent._amconfig._absconto3) { 
this.state = 69;
}if (true) break;

case 69:
//C
this.state = 72;
_foundeddiscount3 = _dbcurprez2.GetString("sconto3");
 if (true) break;

case 72:
//C
this.state = 73;
anywheresoftware.b4a.keywords.Common.LogImpl("350856034","Trovato prezzo a : "+_foundedprice,0);
 if (true) break;

case 73:
//C
this.state = 74;
;
 if (true) break;

case 74:
//C
this.state = 231;
;
 if (true) break;

case 76:
//C
this.state = 77;
if (true) break;

case 77:
//if
this.state = 102;
if (_foundedprice== null || _foundedprice.equals("0") || _foundedprice.equals("0.0") || _foundedprice.equals("")) { 
this.state = 79;
}if (true) break;

case 79:
//C
this.state = 80;
anywheresoftware.b4a.keywords.Common.LogImpl("350856042","Cerco LA per listino clienti: "+parent._amdocumenti._etlistinoassociato,0);
// The log line shows the associated list field of the documents module, while the query itself
// filters on `_listino`.
parent._strquery = "SELECT * FROM prezziario WHERE codaz = '"+parent._main._e_azie+"' AND codcliente = '"+_listino+"' AND codart = '"+_codart+"' AND cdlist = 'LA' ORDER BY data DESC";
_dbcurprez2.setObject((android.database.Cursor)(parent._main._dbsql.ExecQuery(parent._strquery)));
 if (true) break;

case 80:
//if
this.state = 101;
if (_dbcurprez2.getRowCount()>0) { 
this.state = 82;
}if (true) break;

case 82:
//C
this.state = 83;
_dbcurprez2.setPosition((int) (0));
_foundedprice = BA.NumberToString(_dbcurprez2.GetDouble("prezzo"));
 if (true) break;

case 83:
//if
this.state = 88;
if (parent._amconfig._absconto1) { 
this.state = 85;
}if (true) break;

case 85:
//C
this.state = 88;
_foundeddiscount1 = _dbcurprez2.GetString("sconto1");
 if (true) break;

case 88:
//C
this.state = 89;
;
if (true) break;

case 89:
//if
this.state = 94;
if (parent._amconfig._absconto2) { 
this.state = 91;
}if (true) break;

case 91:
//C
this.state = 94;
_foundeddiscount2 = _dbcurprez2.GetString("sconto2");
 if (true) break;

case 94:
//C
this.state = 95;
;
if (true) break;

case 95:
//if
this.state = 100;
if (parent._amconfig._absconto3) { 
this.state = 97;
}if (true) break;

case 97:
//C
this.state = 100;
_foundeddiscount3 = _dbcurprez2.GetString("sconto3");
 if (true) break;

case 100:
//C
this.state = 101;
anywheresoftware.b4a.keywords.Common.LogImpl("350856051","Trovato prezzo a : "+_foundedprice,0);
 if (true) break;

case 101:
//C
this.state = 102;
;
 if (true) break;

case 102:
//if
this.state = 127;
if (_foundedprice== null || _foundedprice.equals("0") || _foundedprice.equals("0.0") || _foundedprice.equals("")) { 
this.state = 104;
}if (true) break;

case 104:
//C
this.state = 105;
anywheresoftware.b4a.keywords.Common.LogImpl("350856058","Cerco listino L personalizzato per cliente: "+_togetlist+" "+parent._iif(_switchedcommdest,"(*)",""),0);
parent._strquery = "SELECT * FROM prezziario WHERE codaz = '"+parent._main._e_azie+"' AND codcliente = '"+_togetlist+"' AND codart = '"+_codart+"' AND cdlist = 'L' ORDER BY data DESC";
_dbcurprez2.setObject((android.database.Cursor)(parent._main._dbsql.ExecQuery(parent._strquery)));
 if (true) break;

case 105:
//if
this.state = 126;
if (_dbcurprez2.getRowCount()>0) { 
this.state = 107;
}if (true) break;

case 107:
//C
this.state = 108;
_dbcurprez2.setPosition((int) (0));
_foundedprice = BA.NumberToString(_dbcurprez2.GetDouble("prezzo"));
 if (true) break;

case 108:
//if
this.state = 113;
if (parent._amconfig._absconto1) { 
this.state = 110;
}if (true) break;

case 110:
//C
this.state = 113;
_foundeddiscount1 = _dbcurprez2.GetString("sconto1");
 if (true) break;

case 113:
//C
this.state = 114;
;
if (true) break;

case 114:
//if
this.state = 119;
if (parent._amconfig._absconto2) { 
this.state = 116;
}if (true) break;

case 116:
//C
this.state = 119;
_foundeddiscount2 = _dbcurprez2.GetString("sconto2");
 if (true) break;

case 119:
//C
this.state = 120;
;
if (true) break;

case 120:
//if
this.state = 125;
if (parent._amconfig._absconto3) { 
this.state = 122;
}if (true) break;

case 122:
//C
this.state = 125;
_foundeddiscount3 = _dbcurprez2.GetString("sconto3");
 if (true) break;

case 125:
//C
this.state = 126;
anywheresoftware.b4a.keywords.Common.LogImpl("350856067","Trovato prezzo a : "+_foundedprice,0);
 if (true) break;

case 126:
//C
this.state = 127;
;
 if (true) break;

case 127:
//if
this.state = 152;
if (_foundedprice== null || _foundedprice.equals("0") || _foundedprice.equals("0.0") || _foundedprice.equals("")) { 
this.state = 129;
}if (true) break;

case 129:
//C
this.state = 130;
anywheresoftware.b4a.keywords.Common.LogImpl("350856074","Cerco su storico OV cliente: "+_togetlist+" "+parent._iif(_switchedcommdest,"(*)",""),0);
// The history is any price row for the customer and article whose list type is neither LA nor L.
parent._strquery = "SELECT * FROM prezziario WHERE codaz = '"+parent._main._e_azie+"' AND codcliente = '"+_togetlist+"' AND codart = '"+_codart+"' AND cdlist <> 'LA' AND cdlist <> 'L' ORDER BY data DESC";
_dbcurprez2.setObject((android.database.Cursor)(parent._main._dbsql.ExecQuery(parent._strquery)));
 if (true) break;

case 130:
//if
this.state = 151;
if (_dbcurprez2.getRowCount()>0) { 
this.state = 132;
}if (true) break;

case 132:
//C
this.state = 133;
_dbcurprez2.setPosition((int) (0));
_foundedprice = BA.NumberToString(_dbcurprez2.GetDouble("prezzo"));
 if (true) break;

case 133:
//if
this.state = 138;
if (parent._amconfig._absconto1) { 
this.state = 135;
}if (true) break;

case 135:
//C
this.state = 138;
_foundeddiscount1 = _dbcurprez2.GetString("sconto1");
 if (true) break;

case 138:
//C
this.state = 139;
;
if (true) break;

case 139:
//if
this.state = 144;
if (parent._amconfig._absconto2) { 
this.state = 141;
}if (true) break;

case 141:
//C
this.state = 144;
_foundeddiscount2 = _dbcurprez2.GetString("sconto2");
 if (true) break;

case 144:
//C
this.state = 145;
;
if (true) break;

case 145:
//if
this.state = 150;
if (parent._amconfig._absconto3) { 
this.state = 147;
}if (true) break;

case 147:
//C
this.state = 150;
_foundeddiscount3 = _dbcurprez2.GetString("sconto3");
 if (true) break;

case 150:
//C
this.state = 151;
anywheresoftware.b4a.keywords.Common.LogImpl("350856083","Trovato prezzo a : "+_foundedprice,0);
 if (true) break;

case 151:
//C
this.state = 152;
;
 if (true) break;

case 152:
//C
this.state = 231;
;
 if (true) break;

case 154:
//C
this.state = 155;
if (true) break;

case 155:
//if
this.state = 180;
if (_foundedprice== null || _foundedprice.equals("0") || _foundedprice.equals("0.0") || _foundedprice.equals("")) { 
this.state = 157;
}if (true) break;

case 157:
//C
this.state = 158;
anywheresoftware.b4a.keywords.Common.LogImpl("350856091","Cerco su storico OV cliente: "+_togetlist+" "+parent._iif(_switchedcommdest,"(*)",""),0);
parent._strquery = "SELECT * FROM prezziario WHERE codaz = '"+parent._main._e_azie+"' AND codcliente = '"+_togetlist+"' AND codart = '"+_codart+"' AND cdlist <> 'LA' AND cdlist <> 'L' ORDER BY data DESC";
_dbcurprez2.setObject((android.database.Cursor)(parent._main._dbsql.ExecQuery(parent._strquery)));
 if (true) break;

case 158:
//if
this.state = 179;
if (_dbcurprez2.getRowCount()>0) { 
this.state = 160;
}if (true) break;

case 160:
//C
this.state = 161;
_dbcurprez2.setPosition((int) (0));
_foundedprice = BA.NumberToString(_dbcurprez2.GetDouble("prezzo"));
 if (true) break;

case 161:
//if
this.state = 166;
if (parent._amconfig._absconto1) { 
this.state = 163;
}if (true) break;

case 163:
//C
this.state = 166;
_foundeddiscount1 = _dbcurprez2.GetString("sconto1");
 if (true) break;

case 166:
//C
this.state = 167;
;
if (true) break;

case 167:
//if
this.state = 172;
if (parent._amconfig._absconto2) { 
this.state = 169;
}if (true) break;

case 169:
//C
this.state = 172;
_foundeddiscount2 = _dbcurprez2.GetString("sconto2");
 if (true) break;

case 172:
//C
this.state = 173;
;
if (true) break;

case 173:
//if
this.state = 178;
if (parent._amconfig._absconto3) { 
this.state = 175;
}if (true) break;

case 175:
//C
this.state = 178;
_foundeddiscount3 = _dbcurprez2.GetString("sconto3");
 if (true) break;

case 178:
//C
this.state = 179;
anywheresoftware.b4a.keywords.Common.LogImpl("350856100","Trovato prezzo a : "+_foundedprice,0);
 if (true) break;

case 179:
//C
this.state = 180;
;
 if (true) break;

case 180:
//if
this.state = 205;
if (_foundedprice== null || _foundedprice.equals("0") || _foundedprice.equals("0.0") || _foundedprice.equals("")) { 
this.state = 182;
}if (true) break;

case 182:
//C
this.state = 183;
anywheresoftware.b4a.keywords.Common.LogImpl("350856107","Cerco listino L personalizzato per cliente: "+_togetlist+" "+parent._iif(_switchedcommdest,"(*)",""),0);
parent._strquery = "SELECT * FROM prezziario WHERE codaz = '"+parent._main._e_azie+"' AND codcliente = '"+_togetlist+"' AND codart = '"+_codart+"' AND cdlist = 'L' ORDER BY data DESC";
_dbcurprez2.setObject((android.database.Cursor)(parent._main._dbsql.ExecQuery(parent._strquery)));
 if (true) break;

case 183:
//if
this.state = 204;
if (_dbcurprez2.getRowCount()>0) { 
this.state = 185;
}if (true) break;

case 185:
//C
this.state = 186;
_dbcurprez2.setPosition((int) (0));
_foundedprice = BA.NumberToString(_dbcurprez2.GetDouble("prezzo"));
 if (true) break;

case 186:
//if
this.state = 191;
if (parent._amconfig._absconto1) { 
this.state = 188;
}if (true) break;

case 188:
//C
this.state = 191;
_foundeddiscount1 = _dbcurprez2.GetString("sconto1");
 if (true) break;

case 191:
//C
this.state = 192;
;
if (true) break;

case 192:
//if
this.state = 197;
if (parent._amconfig._absconto2) { 
this.state = 194;
}if (true) break;

case 194:
//C
this.state = 197;
_foundeddiscount2 = _dbcurprez2.GetString("sconto2");
 if (true) break;

case 197:
//C
this.state = 198;
;
if (true) break;

case 198:
//if
this.state = 203;
if (parent._amconfig._absconto3) { 
this.state = 200;
}if (true) break;

case 200:
//C
this.state = 203;
_foundeddiscount3 = _dbcurprez2.GetString("sconto3");
 if (true) break;

case 203:
//C
this.state = 204;
anywheresoftware.b4a.keywords.Common.LogImpl("350856116","Trovato prezzo a : "+_foundedprice,0);
 if (true) break;

case 204:
//C
this.state = 205;
;
 if (true) break;

case 205:
//if
this.state = 230;
if (_foundedprice== null || _foundedprice.equals("0") || _foundedprice.equals("0.0") || _foundedprice.equals("")) { 
this.state = 207;
}if (true) break;

case 207:
//C
this.state = 208;
anywheresoftware.b4a.keywords.Common.LogImpl("350856123","Cerco LA per listino clienti: "+parent._amdocumenti._etlistinoassociato,0);
parent._strquery = "SELECT * FROM prezziario WHERE codaz = '"+parent._main._e_azie+"' AND codcliente = '"+_listino+"' AND codart = '"+_codart+"' AND cdlist = 'LA' ORDER BY data DESC";
_dbcurprez2.setObject((android.database.Cursor)(parent._main._dbsql.ExecQuery(parent._strquery)));
 if (true) break;

case 208:
//if
this.state = 229;
if (_dbcurprez2.getRowCount()>0) { 
this.state = 210;
}if (true) break;

case 210:
//C
this.state = 211;
_dbcurprez2.setPosition((int) (0));
_foundedprice = BA.NumberToString(_dbcurprez2.GetDouble("prezzo"));
 if (true) break;

case 211:
//if
this.state = 216;
if (parent._amconfig._absconto1) { 
this.state = 213;
}if (true) break;

case 213:
//C
this.state = 216;
_foundeddiscount1 = _dbcurprez2.GetString("sconto1");
 if (true) break;

case 216:
//C
this.state = 217;
;
if (true) break;

case 217:
//if
this.state = 222;
if (parent._amconfig._absconto2) { 
this.state = 219;
}if (true) break;

case 219:
//C
this.state = 222;
_foundeddiscount2 = _dbcurprez2.GetString("sconto2");
 if (true) break;

case 222:
//C
this.state = 223;
;
if (true) break;

case 223:
//if
this.state = 228;
if (parent._amconfig._absconto3) { 
this.state = 225;
}if (true) break;

case 225:
//C
this.state = 228;
_foundeddiscount3 = _dbcurprez2.GetString("sconto3");
 if (true) break;

case 228:
//C
this.state = 229;
anywheresoftware.b4a.keywords.Common.LogImpl("350856132","Trovato prezzo a : "+_foundedprice,0);
 if (true) break;

case 229:
//C
this.state = 230;
;
 if (true) break;

case 230:
//C
this.state = 231;
;
 if (true) break;

case 231:
//if
this.state = 238;
// Only for document classes other than "MC" does a still-missing price fall back to
// `globalsub._getlistino`. For "MC" the price can stay empty, and then no price text is shown.
if (anywheresoftware.b4a.keywords.Common.Not(parent._amdocumenti._e_classe.equals("MC"))) { 
this.state = 233;
}if (true) break;

case 233:
//C
this.state = 234;
if (true) break;

case 234:
//if
this.state = 237;
if (_foundedprice== null || _foundedprice.equals("0") || _foundedprice.equals("0.0") || _foundedprice.equals("")) { 
this.state = 236;
}if (true) break;

case 236:
//C
this.state = 237;
anywheresoftware.b4a.keywords.Common.LogImpl("350856141","Cerco listino da anagrafica articoli in base al listino associato al cliente",0);
_foundedprice = BA.NumberToString(parent._globalsub._getlistino(ba,_codart,_togetlist));
anywheresoftware.b4a.keywords.Common.LogImpl("350856143","Trovato listino da anagrafica articolo : "+_foundedprice,0);
 if (true) break;

case 237:
//C
this.state = 238;
;
 if (true) break;

case 238:
//C
this.state = 239;
anywheresoftware.b4a.keywords.Common.LogImpl("350856147","Prezzo : "+_foundedprice,0);
anywheresoftware.b4a.keywords.Common.LogImpl("350856148","sconto1 : "+_foundeddiscount1,0);
anywheresoftware.b4a.keywords.Common.LogImpl("350856149","sconto2: "+_foundeddiscount2,0);
anywheresoftware.b4a.keywords.Common.LogImpl("350856150","sconto3 : "+_foundeddiscount3,0);
 if (true) break;

case 239:
//if
this.state = 252;
// The price text is built only when the value is not null, "0" or empty. The check here does not
// exclude "0.0", so that value would be formatted.
if (_foundedprice!= null && !_foundedprice.equals("0") && !_foundedprice.equals("")) { 
this.state = 241;
}if (true) break;

case 241:
//C
this.state = 242;
// Formats with at least one integer digit, a fixed number of decimals taken from the document
// class, and no grouping. For example, 12.5 with 3 decimals gives "€: 12.500".
_sprezzo = "€: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_foundedprice),(int) (1),parent._globalsub._decimals_module_specific(ba,parent._amdocumenti._e_classe),parent._globalsub._decimals_module_specific(ba,parent._amdocumenti._e_classe),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 242:
//if
this.state = 245;
// A discount is appended unless it is null, "0", empty or a single space. For example, sconto1
// "10" and sconto2 "5" give "… Sc.%10 + 5".
if (_foundeddiscount1!= null && anywheresoftware.b4a.keywords.Common.Not(_foundeddiscount1.equals("0")) && _foundeddiscount1.equals("")==anywheresoftware.b4a.keywords.Common.False && _foundeddiscount1.equals(" ")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 244;
}if (true) break;

case 244:
//C
this.state = 245;
_sprezzo = _sprezzo+" Sc.%"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_foundeddiscount1),(int) (1),(int) (2));
 if (true) break;

case 245:
//if
this.state = 248;
if (_foundeddiscount2!= null && anywheresoftware.b4a.keywords.Common.Not(_foundeddiscount2.equals("0")) && _foundeddiscount2.equals("")==anywheresoftware.b4a.keywords.Common.False && _foundeddiscount2.equals(" ")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 247;
}if (true) break;

case 247:
//C
this.state = 248;
_sprezzo = _sprezzo+" + "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_foundeddiscount2),(int) (1),(int) (2));
 if (true) break;

case 248:
//if
this.state = 251;
if (_foundeddiscount3!= null && anywheresoftware.b4a.keywords.Common.Not(_foundeddiscount3.equals("0")) && _foundeddiscount3.equals("")==anywheresoftware.b4a.keywords.Common.False && _foundeddiscount3.equals(" ")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 250;
}if (true) break;

case 250:
//C
this.state = 251;
_sprezzo = _sprezzo+" + "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_foundeddiscount3),(int) (1),(int) (2));
 if (true) break;

case 251:
//C
this.state = 252;
;
 if (true) break;

case 252:
//if
this.state = 257;
// Uses the same deposit test as `_visualizzacatalogo`, whose query has a `giacenzadeposito` column
// only when a deposit is set. Otherwise the article stock `giacenzalistino` is shown.
if (parent._main._e_tempcoddepo!= null && parent._main._e_tempcoddepo.equals("") == false && parent._main._e_tempcoddepo.equals("000") == false) { 
this.state = 256;
}else {
this.state = 254;
}if (true) break;

case 254:
//C
this.state = 257;
parent._lrcades3.setText(BA.ObjectToCharSequence(_sprezzo+anywheresoftware.b4a.keywords.Common.CRLF+"Giacenza "+parent._dbcurart.GetString("articoli.um")+" : "+BA.NumberToString(parent._dbcurart.GetDouble("giacenzalistino"))));
 if (true) break;

case 256:
//C
this.state = 257;
parent._lrcades3.setText(BA.ObjectToCharSequence(_sprezzo+anywheresoftware.b4a.keywords.Common.CRLF+"Giacenza "+parent._dbcurart.GetString("articoli.um")+" : "+BA.NumberToString(parent._dbcurart.GetDouble("giacenzadeposito"))));
 if (true) break;

case 257:
//C
this.state = 258;
;
_foto = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_length = 0;
if (true) break;

case 258:
//if
this.state = 291;
if (parent._dbcurart.GetBlob("articoli.img")!= null) { 
this.state = 260;
}else {
this.state = 290;
}if (true) break;

case 260:
//C
this.state = 261;
if (true) break;

case 261:
//try
this.state = 266;
// `catchState` marks the handler case: an exception inside `resume` jumps to state 265, which
// substitutes the empty buffer, and the loop goes on.
this.catchState = 265;
this.state = 263;
if (true) break;

case 263:
//C
this.state = 266;
this.catchState = 265;
_buffer = parent._dbcurart.GetBlob("articoli.img");
 if (true) break;

case 265:
//C
this.state = 266;
this.catchState = 0;
_buffer = _empty;
 if (true) break;

case 266:
//try
this.state = 271;
this.catchState = 0;
this.catchState = 270;
this.state = 268;
if (true) break;

case 268:
//C
this.state = 271;
this.catchState = 270;
_length = _buffer.length;
 if (true) break;

case 270:
//C
this.state = 271;
this.catchState = 0;
_length = (int) (0);
 if (true) break;

case 271:
//if
this.state = 288;
this.catchState = 0;
// An empty or unreadable blob shows the bundled placeholder "noimg.png" instead of being decoded.
if (_length>0) { 
this.state = 273;
}else {
this.state = 287;
}if (true) break;

case 273:
//C
this.state = 274;
_inputstream1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_inputstream1.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
if (true) break;

case 274:
//try
this.state = 285;
this.catchState = 284;
this.state = 276;
if (true) break;

case 276:
//C
this.state = 277;
this.catchState = 284;
_foto.Initialize2((java.io.InputStream)(_inputstream1.getObject()));
parent._ivimgicoh = parent._ivrcaicona.getHeight();
parent._ivimgicow = parent._ivrcaicona.getWidth();
_rapportoh = 0;
_rapportow = 0;
// Ratios of icon size to image size. For a 100x100 icon and a 400x200 image they are 0.5 (height)
// and 0.25 (width).
_rapportoh = parent._ivimgicoh/(double)_foto.getHeight();
_rapportow = parent._ivimgicow/(double)_foto.getWidth();
 if (true) break;

case 277:
//if
// shrink the icon on one side so it keeps the image's aspect ratio
this.state = 282;
if (_rapportoh>_rapportow) { 
this.state = 279;
}else {
this.state = 281;
}if (true) break;

case 279:
//C
this.state = 282;
// With those numbers the height ratio is larger, so the height becomes 100*200/400 = 50 and the
// icon keeps the 2:1 shape.
parent._ivrcaicona.setHeight((int) ((parent._ivrcaicona.getWidth()*_foto.getHeight())/(double)_foto.getWidth()));
 if (true) break;

case 281:
//C
this.state = 282;
parent._ivrcaicona.setWidth((int) ((parent._ivrcaicona.getHeight()*_foto.getWidth())/(double)_foto.getHeight()));
 if (true) break;

case 282:
//C
this.state = 285;
;
 if (true) break;

case 284:
//C
this.state = 285;
this.catchState = 0;
// If decoding fails, the placeholder is loaded; state 285 is reached on both paths and closes the
// stream.
_foto.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimg.png");
 if (true) break;

case 285:
//C
this.state = 288;
this.catchState = 0;
;
_inputstream1.Close();
 if (true) break;

case 287:
//C
this.state = 288;
_foto.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimg.png");
 if (true) break;

case 288:
//C
this.state = 291;
;
 if (true) break;

case 290:
//C
this.state = 291;
_foto.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimg.png");
 if (true) break;

case 291:
//C
this.state = 295;
;
// Scales the bitmap to fit 200x200 while keeping its aspect ratio before it is handed to the icon
// view.
_foto = _foto.Resize((float) (200),(float) (200),anywheresoftware.b4a.keywords.Common.True);
parent._ivrcaicona.setBitmap((android.graphics.Bitmap)(_foto.getObject()));
parent._pnl.setColor(parent._main._clr_sfondo);
// Yields after each row so that rows appear one at a time and the UI stays responsive during long
// pages.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 296;
return;
case 296:
//C
this.state = 295;
;
 if (true) break;

case 292:
//C
this.state = -1;
;
// Threshold for loading the next page. For example, the last index 9 with 4 visible rows gives 5,
// and `_scrollfinish` then loads more once the snapped row index goes past 5.
parent._ultimariga = (int) (parent._limfine-parent._numrighevisibili);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 294:
//for
this.state = 292;
if (step21 > 0 && _i <= limit21 || step21 < 0 && _i >= limit21) this.state = 16;
if (true) break;

case 295:
//C
this.state = 294;
_i = ((int)(0 + _i + step21)) ;
if (true) break;
}
        } catch (Exception e) {
            // Exceptions raised where no handler state is active leave `resume`; otherwise the
            // loop goes on at the handler and the exception is recorded for `LastException`.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
}

}
}
/**
 * Builds the 21 visibility flags for the toolbar buttons. Indices 0, 2, 12, 15, 16, 18 and 19
 * match the button numbers used in `_fbarrefresh`, and the toolbar is created on first use and
 * updated after that.
 */
public String  _bmenu_click() throws Exception{
boolean[] _rbuttons = null;
int _i = 0;
_rbuttons = new boolean[(int) (21)];
;
{
final int step2 = 1;
final int limit2 = (int) (_rbuttons.length-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_rbuttons[_i] = anywheresoftware.b4a.keywords.Common.False;
 }
};
if (_modo_multipla) { 
_rbuttons[0] = anywheresoftware.b4a.keywords.Common.True;};
_rbuttons[2] = anywheresoftware.b4a.keywords.Common.True;
_rbuttons[12] = anywheresoftware.b4a.keywords.Common.True;
if (_modo_multipla) { 
_rbuttons[18] = anywheresoftware.b4a.keywords.Common.True;
_rbuttons[19] = anywheresoftware.b4a.keywords.Common.True;
 }else if(_manager.GetBoolean("Catag")) { 
_rbuttons[15] = anywheresoftware.b4a.keywords.Common.True;
 }else {
_rbuttons[16] = anywheresoftware.b4a.keywords.Common.True;
 };
_rbuttons[20] = anywheresoftware.b4a.keywords.Common.True;
if (_toolbar.IsInitialized()) { 
_toolbar._visualizzapulsanti(_rbuttons);
 }else {
_toolbar._initialize(ba,_myactivity,this,"toolbar",_rbuttons);
 };
return "";
}
public String  _categ_cellclick(String _codice,String _descrizione) throws Exception{
_etcateg.setText(_codice);
_etfamiglia.RequestFocus();
return "";
}
/**
 * Returns True when the text matches an article code exactly (it fills the code field and sorts by
 * column 0) or appears in some description (it fills the description field and sets column 2).
 * Otherwise it returns False and leaves both fields unchanged.
 */
public boolean  _ceckarticolo(String _vtesto) throws Exception{
String _querystring = "";
// The text is passed through `fixstring` before both lookups, and the cleaned value is what gets
// written back into the field.
_vtesto = _globalsub._fixstring(ba,_vtesto);
_querystring = "";
_querystring = "SELECT * FROM articoli WHERE codaz = ? AND codart = ?  ORDER BY codart";
_dbcurart.setObject((android.database.Cursor)(_main._dbsql.ExecQuery2(_querystring,new String[]{_main._e_azie,_vtesto})));
if (_dbcurart.getRowCount()>0) { 
_dbcurart.setPosition((int) (0));
_etdescr.getEditText().setText(BA.ObjectToCharSequence(""));
_etsacodice.getEditText().setText(BA.ObjectToCharSequence(_vtesto));
_dbcurart.Close();
_colord = (int) (0);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
_querystring = "SELECT * FROM articoli WHERE codaz = ? AND descrizione LIKE ? ORDER BY descrizione";
_dbcurart.setObject((android.database.Cursor)(_main._dbsql.ExecQuery2(_querystring,new String[]{_main._e_azie,"%"+_vtesto+"%"})));
if (_dbcurart.getRowCount()>0) { 
_dbcurart.setPosition((int) (0));
_etdescr.getEditText().setText(BA.ObjectToCharSequence(_vtesto));
_etsacodice.getEditText().setText(BA.ObjectToCharSequence(""));
_dbcurart.Close();
_colord = (int) (2);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 };
return false;
}
/**
 * Resets every field. The page ends up at 0 because a later line overrides the earlier 1, and the
 * sort direction starts at -1, which means ascending.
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
_tbarticoli = new com.sydetro.forma.table();
_colord = (int) (0);
_dirord = (int) (0);
_dirord = (int) (-1);
_stato = "";
_key = "";
_modo_multipla = false;
_multipla_count = 0;
_callback = new Object();
_event = "";
_pactselart = new anywheresoftware.b4a.objects.PanelWrapper();
_etcateg = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etfamiglia = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etdescr = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etgruppo = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_etsacodice = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_ricex = new com.sydetro.forma.cmricex();
_ford = new com.sydetro.forma.forder();
_pagina = (int) (0);
_pagina = (int) (1);
_limitequeri = 0;
_limini = 0;
_limfine = 0;
_cbindis = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_noise = new com.sydetro.forma.cmnoise();
_pmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_toolbar = new com.sydetro.forma.cstoolbar();
_desold = "";
_catold = "";
_famold = "";
_gruold = "";
_codold = "";
_pcatag = new anywheresoftware.b4a.objects.PanelWrapper();
_hsvtimer = new anywheresoftware.b4a.objects.Timer();
_svcatag = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_depospinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_fornspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_impaginato = anywheresoftware.b4a.keywords.Common.False;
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
_pagina = (int) (0);
_newpos = 0;
_rigaindex = 0;
_numrighevisibili = 0;
_ultimariga = 0;
_ph = 0;
_lrcades3 = new anywheresoftware.b4a.objects.LabelWrapper();
_fbarselart = new com.sydetro.forma.fbar();
_dbcurdepo = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_dbcurforn = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_labeldepo = new anywheresoftware.b4a.objects.LabelWrapper();
_labelfornitore = new anywheresoftware.b4a.objects.LabelWrapper();
_pselart = new anywheresoftware.b4a.objects.PanelWrapper();
_fromprezziario = anywheresoftware.b4a.keywords.Common.False;
_su = new anywheresoftware.b4a.objects.StringUtils();
_translate = new com.sydetro.forma.translation();
_plist = (int) (0);
_cdisc = 0f;
_selectedragsocforn = "";
return "";
}
/**
 * Recolours `_pnl`, the row panel last loaded or clicked; the guard skips it when the catalog has
 * no rows yet.
 */
public String  _colorenonselezione() throws Exception{
if (_svcatag.getPanel().getNumberOfViews()>0) { 
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public String  _coloreselezione() throws Exception{
if (_svcatag.getPanel().getNumberOfViews()>0) { 
_pnl.setColor(_main._clr_lightgray);
 };
return "";
}
/**
 * Items read "code-description", so splitting on "-" keeps the deposit code. The first item gives
 * "???", meaning every deposit, and then the current view is rebuilt.
 */
public String  _depospinner_itemclick(int _position,Object _value) throws Exception{
String[] _testo = null;
_testo = new String[]{""};
anywheresoftware.b4a.keywords.Common.LogImpl("348431106","Effettuata selezione : "+BA.NumberToString(_position)+" | "+BA.ObjectToString(_value),0);
_main._e_tempcoddepo = _main._e_coddepo;
_testo = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_value));
_main._e_tempcoddepo = BA.ObjectToString(_testo[(int) (0)]);
if (_manager.GetBoolean("Catag")) { 
_visualizzacatalogo();
 }else {
_visualizzaggliglia();
 };
return "";
}
/**
 * On focus gain it opens the lookup popup of category records (`tiporec` 'M') just below the
 * field, and a pick arrives in `_categ_cellclick`. On focus loss a changed value triggers a grid
 * rebuild or a full search.
 */
public String  _etcateg_focuschanged(boolean _hasfocus) throws Exception{
_strquery = "SELECT codice, descrizione FROM tbvarie WHERE tbvarie.codaz = '"+_main._e_azie+"' AND tbvarie.tiporec = 'M'";
if (_hasfocus) { 
_catold = _etcateg.getText();
_ricex._initialize(ba,_myactivity,this,"Categ",(int) (_etcateg.getLeft()),(int) (_etcateg.getTop()+_etcateg.getHeight()),(int) (2),_strquery,anywheresoftware.b4a.keywords.Common.False,"",(int) (0));
 }else {
if (_ricex.IsInitialized()) { 
_ricex._hidericex();};
// A direct grid rebuild is only done when the table exists and the grid is in single mode; in
// every other case the full search path is taken.
if (anywheresoftware.b4a.keywords.Common.Not(_catold.equals(_etcateg.getText()))) { 
if (_tbarticoli.IsInitialized()) { 
if (anywheresoftware.b4a.keywords.Common.Not(_manager.GetBoolean("Catag"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_modo_multipla)) { 
_tbarticoli._clearall();
_visualizzaggliglia();
if (true) return "";
 };
 };
 };
_toolbar_ricercaclick();
 };
 };
return "";
}
/**
 * Refills the supplier spinner with the suppliers of articles whose description contains the
 * current text, starting with an all-suppliers item. A changed value is then searched again just
 * as for the other fields.
 */
public String  _etdescr_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_fornspinner.setVisible(anywheresoftware.b4a.keywords.Common.True);
_labelfornitore.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.Not(_etdescr.getText().equals(""))) { 
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Clear();
_fornspinner.Clear();
_lst.Add((Object)("Tutti i fornitori (filtrati su descrizione)"));
_dbcurforn.setObject((android.database.Cursor)(_main._dbsql.ExecQuery2("Select DISTINCT fornitori.codaz,fornitori.codfornitore, fornitori.ragsoc FROM fornitori INNER JOIN articoli ON fornitori.codfornitore = articoli.fornitore WHERE articoli.descrizione LIKE ? and "+" fornitori.codaz = ? ORDER BY fornitori.ragsoc",new String[]{"%"+_etdescr.getText()+"%",_main._e_azie})));
if (_dbcurforn.getRowCount()>0) { 
_dbcurforn.setPosition((int) (0));
{
final int step12 = 1;
final int limit12 = _dbcurforn.getRowCount();
// The loop counts from 1 to the row count and moves the cursor forward one row after each read, so
// every supplier row is added once.
for (_i = (int) (1) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_lst.Add((Object)(_dbcurforn.GetString("codfornitore")+"-"+_dbcurforn.GetString("ragsoc")));
_dbcurforn.setPosition((int) (_dbcurforn.getPosition()+1));
 }
};
 };
_fornspinner.AddAll(_lst);
 };
if (_hasfocus) { 
_desold = _etdescr.getText();
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_desold.equals(_etdescr.getText()))) { 
if (_tbarticoli.IsInitialized()) { 
if (anywheresoftware.b4a.keywords.Common.Not(_manager.GetBoolean("Catag"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_modo_multipla)) { 
_tbarticoli._clearall();
_visualizzaggliglia();
if (true) return "";
 };
 };
 };
_toolbar_ricercaclick();
 };
 };
return "";
}
/**
 * Runs on every keystroke: it clears the chosen supplier, rebuilds the supplier list and starts a
 * full search, so results follow the typed text immediately.
 */
public String  _etdescr_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_fornspinner.setVisible(anywheresoftware.b4a.keywords.Common.True);
_labelfornitore.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_etdescr.IsInitialized()) { 
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_selectedragsocforn = "";
_lst.Clear();
_fornspinner.Clear();
_lst.Add((Object)("Tutti i fornitori (filtrati su descrizione)"));
_dbcurforn.setObject((android.database.Cursor)(_main._dbsql.ExecQuery2("Select DISTINCT fornitori.codaz,fornitori.codfornitore, fornitori.ragsoc FROM fornitori INNER JOIN articoli ON fornitori.codfornitore = articoli.fornitore WHERE articoli.descrizione LIKE ? and "+" fornitori.codaz = ? ORDER BY fornitori.ragsoc",new String[]{"%"+_etdescr.getText()+"%",_main._e_azie})));
if (_dbcurforn.getRowCount()>0) { 
_dbcurforn.setPosition((int) (0));
{
final int step16 = 1;
final int limit16 = _dbcurforn.getRowCount();
for (_i = (int) (1) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
_lst.Add((Object)(_dbcurforn.GetString("codfornitore")+"-"+_dbcurforn.GetString("ragsoc")));
_dbcurforn.setPosition((int) (_dbcurforn.getPosition()+1));
 }
};
 };
_fornspinner.AddAll(_lst);
_fornspinner.setSelectedIndex((int) (0));
_toolbar_ricercaclick();
 };
return "";
}
public String  _etfamiglia_focuschanged(boolean _hasfocus) throws Exception{
_strquery = "SELECT codice, descrizione FROM tbvarie WHERE tbvarie.codaz = '"+_main._e_azie+"' AND tbvarie.tiporec = 'F'";
if (_hasfocus) { 
_famold = _etfamiglia.getText();
_ricex._initialize(ba,_myactivity,this,"Famiglia",(int) (_etfamiglia.getLeft()),(int) (_etfamiglia.getTop()+_etfamiglia.getHeight()),(int) (2),_strquery,anywheresoftware.b4a.keywords.Common.False,"",(int) (0));
 }else {
if (_ricex.IsInitialized()) { 
_ricex._hidericex();};
if (anywheresoftware.b4a.keywords.Common.Not(_famold.equals(_etfamiglia.getText()))) { 
if (_tbarticoli.IsInitialized()) { 
if (anywheresoftware.b4a.keywords.Common.Not(_manager.GetBoolean("Catag"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_modo_multipla)) { 
_tbarticoli._clearall();
_visualizzaggliglia();
if (true) return "";
 };
 };
 };
_toolbar_ricercaclick();
 };
 };
return "";
}
public String  _etgruppo_focuschanged(boolean _hasfocus) throws Exception{
// Same flow as the category field, but the lookup shows group records (`tiporec` 'R'); a pick
// moves focus on to the code field.
_strquery = "SELECT codice, descrizione FROM tbvarie WHERE tbvarie.codaz = '"+_main._e_azie+"' AND tbvarie.tiporec = 'R'";
if (_hasfocus) { 
_gruold = _etgruppo.getText();
_ricex._initialize(ba,_myactivity,this,"Gruppo",(int) (_etgruppo.getLeft()),(int) (_etgruppo.getTop()+_etgruppo.getHeight()),(int) (2),_strquery,anywheresoftware.b4a.keywords.Common.False,"",(int) (0));
 }else {
if (_ricex.IsInitialized()) { 
_ricex._hidericex();};
if (anywheresoftware.b4a.keywords.Common.Not(_gruold.equals(_etgruppo.getText()))) { 
if (_tbarticoli.IsInitialized()) { 
if (anywheresoftware.b4a.keywords.Common.Not(_manager.GetBoolean("Catag"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_modo_multipla)) { 
_tbarticoli._clearall();
_visualizzaggliglia();
if (true) return "";
 };
 };
 };
_toolbar_ricercaclick();
 };
 };
return "";
}
public String  _etsacodice_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_codold = _etsacodice.getText();
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_codold.equals(_etsacodice.getText()))) { 
if (_tbarticoli.IsInitialized()) { 
if (anywheresoftware.b4a.keywords.Common.Not(_manager.GetBoolean("Catag"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_modo_multipla)) { 
_tbarticoli._clearall();
_visualizzaggliglia();
if (true) return "";
 };
 };
 };
_toolbar_ricercaclick();
 };
 };
return "";
}
public String  _famiglia_cellclick(String _codice,String _descrizione) throws Exception{
_etfamiglia.setText(_codice);
_etgruppo.RequestFocus();
return "";
}
/**
 * Rebuilds the bottom bar: Search and Clear always, then Confirm and select all/none in multiple
 * mode, or else the button that switches between catalog and grid.
 */
public String  _fbarrefresh() throws Exception{
_fbarselart._clearbtns();
_fbarselart._addbtns(new String[]{"Search","Clear"},new int[]{(int) (2),(int) (12)});
if (_modo_multipla) { 
_fbarselart._addbtns(new String[]{"Confirm","Select_All","Select_None"},new int[]{(int) (0),(int) (18),(int) (19)});
 }else {
if (_manager.GetBoolean("Catag")) { 
_fbarselart._addbtn("Grid",(int) (15));
 }else {
_fbarselart._addbtn("Details",(int) (16));
 };
 };
_fbarselart._fastdraw();
return "";
}
/**
 * Button names are compared in lower case. "save" and "confirm" both end in `_toolbar_salvaclick`,
 * and every click redraws the bar afterwards.
 */
public String  _fbarselart_buttonclick(String _button) throws Exception{
switch (BA.switchObjectToInt(_button.toLowerCase(),"exit","search","clear","save","confirm","grid","details","select_all","select_none")) {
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
case 5: {
_toolbar_grigliaclick();
 break; }
case 6: {
_toolbar_catagclick();
 break; }
case 7: {
_toolbar_multitutticlick();
 break; }
case 8: {
_toolbar_multinessunoclick();
 break; }
}
;
_fbarrefresh();
return "";
}
public String  _focusdescr() throws Exception{
_etdescr.RequestFocus();
_etdescr.getEditText().RequestFocus();
if (_ricex.IsInitialized()) { 
_ricex._hidericex();};
return "";
}
public String  _fornspinner_itemclick(int _position,Object _value) throws Exception{
String[] _testo = null;
_testo = new String[]{""};
anywheresoftware.b4a.keywords.Common.LogImpl("348496642","Effettuata selezione : "+BA.NumberToString(_position)+" | "+BA.ObjectToString(_value),0);
// Guarantees a deposit code before the catalog query tests it; an empty value falls back to the
// current deposit.
if (_main._e_tempcoddepo== null || _main._e_tempcoddepo.equals("")) { 
_main._e_tempcoddepo = _main._e_coddepo;};
// The supplier code is the text before the first "-"; the all-suppliers item has no "-" and is
// kept whole, which turns supplier filtering off.
_testo = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_value));
_selectedragsocforn = BA.ObjectToString(_testo[(int) (0)]);
if (_manager.GetBoolean("Catag")) { 
_visualizzacatalogo();
 }else {
_visualizzaggliglia();
 };
return "";
}
/**
 * Returns the first of `prezzo1`..`prezzo5` that is not zero, or `prezzo5` when all are zero. For
 * example, `prezzo1` 0 and `prezzo2` 7.5 give 7.5.
 */
public double  _getlistinoempty(String _cod) throws Exception{
_strquery = "";
// first price among prezzo1..prezzo5 that is not zero
_strquery = "select CASE prezzo1 WHEN 0 Then Case prezzo2 WHEN 0 Then Case prezzo3 WHEN 0 Then Case prezzo4 WHEN 0 Then prezzo5 Else prezzo4 End Else prezzo3 End Else prezzo2 End Else prezzo1 END prezzo from articoli where codaz = ? And codart = ?";
if (true) return (double)(Double.parseDouble(_main._dbsql.ExecQuerySingleResult2(_strquery,new String[]{_main._e_azie,_cod})));
return 0;
}
public String  _gruppo_cellclick(String _codice,String _descrizione) throws Exception{
_etgruppo.setText(_codice);
if (_ricex.IsInitialized()) { 
_ricex._hidericex();};
_etsacodice.RequestFocus();
return "";
}
public String  _hide() throws Exception{
_pactselart.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * One-shot: the timer stops itself, then snaps the catalog at the current scroll offset.
 */
public String  _hsvtimer_tick() throws Exception{
_hsvtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_scrollfinish(_svcatag.getScrollPosition());
return "";
}
public String  _iif(boolean _condition,String _trueresult,String _falseresult) throws Exception{
if (_condition==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return _trueresult;
 }else {
if (true) return _falseresult;
 };
return "";
}
/**
 * `_codart` is the initial search text ("?" prefix means search by description), `_modo` "MU"
 * turns on multiple selection, and `_plistt` and `_cdiscount` set the price list number and
 * percentage used by the grid's Netto column.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _theactivity,String _nameeventhandle,String _codart,String _modo,String _plistt,String _cdiscount) throws Exception{
innerInitialize(_ba);
int _i = 0;
String _cd = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
// For example, "-5" gives -5, so the Netto column adds 5% to the list price.
if (_cdiscount!= null && _cdiscount.equals("") == false) { 
_cdisc = (float) (Double.parseDouble(_cdiscount));
anywheresoftware.b4a.keywords.Common.LogImpl("348365572",BA.NumberToString(_cdisc),0);
 };
// Only a positive number is stored; "2.0" becomes price list 2.
if (_plistt!= null && _plistt.equals("") == false && Double.parseDouble(_plistt)>0) { 
_plist = (int) (Double.parseDouble(_plistt));
anywheresoftware.b4a.keywords.Common.LogImpl("348365578",BA.NumberToString(_plist),0);
 };
_translate._initialize(ba);
_main._e_tempcoddepo = _main._e_coddepo;
_fromprezziario = anywheresoftware.b4a.keywords.Common.True;
_myactivity = _activity;
_callback = _theactivity;
_event = _nameeventhandle;
anywheresoftware.b4a.keywords.Common.LogImpl("348365592","Routine chiamante:"+BA.ObjectToString(_theactivity),0);
// The caller is recognised by the text of its object. The "amrilinve" caller gets the layout
// without the deposit and supplier setup, and later queries use the same test to decide whether to
// filter on `articoli.catalogo`.
if (BA.ObjectToString(_theactivity).contains("amrilinve")) { 
_myactivity.LoadLayout("lselartNOG",ba);
 }else {
_myactivity.LoadLayout("lselart",ba);
if (_main._e_tempcoddepo!= null && _main._e_tempcoddepo.equals("") == false && _main._e_tempcoddepo.equals("000") == false) { 
_depospinner.setVisible(anywheresoftware.b4a.keywords.Common.True);
_labeldepo.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// The first entry splits to "???", which both views treat as "all deposits".
_lst.Add((Object)("???-Tutti i depositi"));
_dbcurdepo.setObject((android.database.Cursor)(_main._dbsql.ExecQuery2("SELECT * FROM tbvarie WHERE codaz = ? AND tiporec = ?",new String[]{_main._e_azie,"D"})));
if (_dbcurdepo.getRowCount()>0) { 
_dbcurdepo.setPosition((int) (0));
{
final int step13 = 1;
final int limit13 = _dbcurdepo.getRowCount();
for (_i = (int) (1) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_lst.Add((Object)(_dbcurdepo.GetString("codice")+"-"+_dbcurdepo.GetString("descrizione")));
_dbcurdepo.setPosition((int) (_dbcurdepo.getPosition()+1));
 }
};
 };
_depospinner.AddAll(_lst);
_depospinner.setSelectedIndex((int) (0));
// preselect the current deposit
{
// Any item containing the current deposit code as a substring is selected; there is no break, so
// when several items match, the last one wins.
final int step22 = 1;
final int limit22 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22); _i = ((int)(0 + _i + step22)) ) {
anywheresoftware.b4a.keywords.Common.LogImpl("348365631",BA.ObjectToString(_lst.Get(_i)),0);
_cd = "";
_cd = _main._e_coddepo;
if (BA.ObjectToString(_lst.Get(_i)).indexOf(_cd)!=-1) { 
_depospinner.setSelectedIndex(_i);
 };
 }
};
 };
if (_etdescr.getText().equals("") == false && _etdescr.IsInitialized()) { 
_fornspinner.setVisible(anywheresoftware.b4a.keywords.Common.True);
_labelfornitore.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Clear();
_fornspinner.Clear();
_lst.Add((Object)("Tutti i fornitori (filtrati su descrizione)"));
_dbcurforn.setObject((android.database.Cursor)(_main._dbsql.ExecQuery2("Select DISTINCT fornitori.codaz,fornitori.codfornitore, fornitori.ragsoc FROM fornitori INNER JOIN articoli ON fornitori.codfornitore = articoli.fornitore WHERE articoli.descrizione LIKE ? and "+" fornitori.codaz = ? ORDER BY fornitori.ragsoc",new String[]{"%"+_etdescr.getText()+"%",_main._e_azie})));
if (_dbcurforn.getRowCount()>0) { 
_dbcurforn.setPosition((int) (0));
{
final int step40 = 1;
final int limit40 = _dbcurforn.getRowCount();
for (_i = (int) (1) ; (step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40); _i = ((int)(0 + _i + step40)) ) {
_lst.Add((Object)(_dbcurforn.GetString("codfornitore")+"-"+_dbcurforn.GetString("ragsoc")));
_dbcurforn.setPosition((int) (_dbcurforn.getPosition()+1));
 }
};
 };
_fornspinner.AddAll(_lst);
_fornspinner.setSelectedIndex((int) (0));
};
 };
// Only the exact text "MU" turns on multiple selection.
_modo_multipla = (_modo.equals("MU"));
_fbarrefresh();
_ford._initialize(ba,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_etdescr.getEditText().getObject()),(Object)(_etcateg.getEditText().getObject()),(Object)(_etfamiglia.getEditText().getObject()),(Object)(_etgruppo.getEditText().getObject())}),anywheresoftware.b4a.keywords.Common.False);
// With no stored preferences yet, the grid is made the default view.
if (_manager.GetAll().getSize()==0) { 
_manager.SetBoolean("Catag",anywheresoftware.b4a.keywords.Common.False);
 };
_pactselart.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Clears every fmu flag of the company, so each session starts with no articles selected.
_multiplanessuno();
_colord = (int) (0);
// When no article matches, plain text goes to the code field unless `amconfig._rartd` is set.
// Otherwise everything after the last "?" becomes a description search; for example "??vite"
// searches for "vite" and sorts by column 2.
if (_ceckarticolo(_codart)==anywheresoftware.b4a.keywords.Common.False) { 
if (_codart.startsWith("?")==anywheresoftware.b4a.keywords.Common.False && _amconfig._rartd==anywheresoftware.b4a.keywords.Common.False) { 
_etsacodice.setText(_codart);
_colord = (int) (0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("348365687",BA.NumberToString(_codart.lastIndexOf("?")),0);
_codart = _codart.substring((int) (_codart.lastIndexOf("?")+1));
_etdescr.setText(_codart);
_colord = (int) (2);
 };
 };
_multipla_count = (int) (0);
_pactselart.setColor(_main._clr_sfondo);
// Runs the first search immediately, so the picker opens already showing results.
_toolbar_ricercaclick();
_activity.setColor(_main._clr_sfondo);
return "";
}
/**
 * Builds the grid query in three shapes. With "???" there is one row per stock row of any deposit,
 * and "-ND-" when there is none. With a single deposit the stock comes from that deposit, with its
 * code as the default. Without a deposit the article stock is used. The column order (M, codice,
 * giacenza, dep…) is what the grid click handlers index into.
 */
public String  _loadsqlitedb() throws Exception{
String _where = "";
_limitequeri = (int) (1000);
_tbarticoli._setlimitequery(_limitequeri);
if (_main._e_tempcoddepo!= null && _main._e_tempcoddepo.equals("") == false && _main._e_tempcoddepo.equals("000") == false) { 
if (_main._e_tempcoddepo.equals("???")) { 
_strquery = "SELECT CASE WHEN articoli.desaggiuntiva <> '' OR articoli.desestesa <> '' THEN '*' ELSE  '' END M "+",articoli.codart as codice, IFNULL(giacenze.giacenza, 0) as giacenza, IFNULL(giacenze.coddepo,'-ND-') As dep,";
_strquery = _strquery+" articoli.descrizione,";
if (_globalsub._manager.GetBoolean("extra_show_netprice") && _plist>0) { 
if (_cdisc>0) { 
// Example: price list 2, discount 10 and `prezzo2` 50 give Netto = 50 - (50/100*10) = 45; a
// discount of -10 gives 55 through the branch below.
_strquery = _strquery+" articoli.prezzo"+BA.NumberToString(_plist)+" as Listino_"+BA.NumberToString(_plist)+", articoli.prezzo"+BA.NumberToString(_plist)+" - ((articoli.prezzo"+BA.NumberToString(_plist)+" /100) * "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_cdisc))+") As Netto,";
 };
if (_cdisc<0) { 
_strquery = _strquery+" articoli.prezzo"+BA.NumberToString(_plist)+" as Listino_"+BA.NumberToString(_plist)+", articoli.prezzo"+BA.NumberToString(_plist)+" + ((articoli.prezzo"+BA.NumberToString(_plist)+" /100) * "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_cdisc))+") As Netto,";
 };
 };
_strquery = _strquery+" articoli.categoria,articoli.famiglia, articoli.raggruppamento ";
_strquery = _strquery+" FROM articoli LEFT JOIN giacenze ON articoli.codaz = giacenze.codaz And articoli.codart = giacenze.codart ";
 }else {
_strquery = "SELECT CASE WHEN articoli.desaggiuntiva <> '' OR articoli.desestesa <> '' THEN '*' ELSE  '' END M,articoli.codart as codice, IFNULL(giacenze.giacenza, 0) as giacenza, ";
_strquery = _strquery+" IFNULL(giacenze.coddepo, '"+_main._e_tempcoddepo+"') As dep, articoli.descrizione,";
if (_globalsub._manager.GetBoolean("extra_show_netprice") && _plist>0) { 
if (_cdisc>0) { 
_strquery = _strquery+" articoli.prezzo"+BA.NumberToString(_plist)+" as Listino_"+BA.NumberToString(_plist)+", articoli.prezzo"+BA.NumberToString(_plist)+" - ((articoli.prezzo"+BA.NumberToString(_plist)+" /100) * "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_cdisc))+") As Netto,";
 };
if (_cdisc<0) { 
_strquery = _strquery+" articoli.prezzo"+BA.NumberToString(_plist)+" as Listino_"+BA.NumberToString(_plist)+", articoli.prezzo"+BA.NumberToString(_plist)+" + ((articoli.prezzo"+BA.NumberToString(_plist)+" /100) * "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_cdisc))+") As Netto,";
 };
 };
_strquery = _strquery+" articoli.categoria, articoli.famiglia, articoli.raggruppamento  ";
_strquery = _strquery+" FROM articoli LEFT JOIN giacenze ON articoli.codaz = giacenze.codaz And articoli.codart = giacenze.codart And ";
_strquery = _strquery+" giacenze.coddepo = '"+_main._e_tempcoddepo+"' ";
 };
 }else {
_strquery = "SELECT CASE WHEN articoli.desaggiuntiva <> '' OR articoli.desestesa <> '' THEN '*' ELSE  '' END M,articoli.codart As codice, articoli.giacenza ,articoli.descrizione,";
if (_globalsub._manager.GetBoolean("extra_show_netprice") && _plist>0) { 
if (_cdisc>0) { 
_strquery = _strquery+" articoli.prezzo"+BA.NumberToString(_plist)+" as Listino_"+BA.NumberToString(_plist)+", articoli.prezzo"+BA.NumberToString(_plist)+" - ((articoli.prezzo"+BA.NumberToString(_plist)+" /100) * "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_cdisc))+") As Netto,";
 };
if (_cdisc<0) { 
_strquery = _strquery+" articoli.prezzo"+BA.NumberToString(_plist)+" as Listino_"+BA.NumberToString(_plist)+", articoli.prezzo"+BA.NumberToString(_plist)+" + ((articoli.prezzo"+BA.NumberToString(_plist)+" /100) * "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_cdisc))+") As Netto,";
 };
 };
_strquery = _strquery+" articoli.categoria, articoli.famiglia,articoli.raggruppamento FROM articoli ";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("349545273","SHOW ALL ART : "+BA.ObjectToString(_amconfig._logistic_all_art),0);
if (BA.ObjectToString(_callback).contains("amrilinve")) { 
if (_amconfig._logistic_all_art==anywheresoftware.b4a.keywords.Common.False) { 
_strwhere = " WHERE articoli.codaz = '"+_main._e_azie+"' AND (articoli.catalogo ISNULL OR articoli.catalogo = 'S') ";
 }else {
_strwhere = " WHERE articoli.codaz = '"+_main._e_azie+"'";
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_selectedragsocforn.equals("")) && anywheresoftware.b4a.keywords.Common.Not(_selectedragsocforn.equals("Tutti i fornitori (filtrati su descrizione)"))) { 
_strwhere = " WHERE articoli.codaz = '"+_main._e_azie+"' AND (articoli.catalogo ISNULL OR articoli.catalogo = 'S') AND "+" articoli.fornitore = '"+_selectedragsocforn+"' ";
 }else {
_strwhere = " WHERE articoli.codaz = '"+_main._e_azie+"' AND (articoli.catalogo ISNULL OR articoli.catalogo = 'S') ";
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("349545290","WHERE FORNITORI: "+_strwhere,0);
anywheresoftware.b4a.keywords.Common.LogImpl("349545292",_strquery,0);
// Code, description, family and category use substring LIKE after `fixstring`, while the group
// must match exactly; inactive articles are left out unless the checkbox is ticked.
if (_etsacodice.getText().equals("") == false) { 
_strwhere = _strwhere+" AND articoli.codart LIKE '%"+_globalsub._fixstring(ba,_etsacodice.getText())+"%'";
 };
if (_etdescr.getText().equals("") == false) { 
_strwhere = _strwhere+" AND  articoli.descrizione LIKE '%"+_globalsub._fixstring(ba,_etdescr.getText())+"%'";
 };
if (_etfamiglia.getText().equals("") == false) { 
_strwhere = _strwhere+" AND articoli.famiglia LIKE '%"+_globalsub._fixstring(ba,_etfamiglia.getText())+"%'";
 };
if (_etcateg.getText().equals("") == false) { 
_strwhere = _strwhere+" AND articoli.categoria LIKE '%"+_globalsub._fixstring(ba,_etcateg.getText())+"%'";
 };
if (_etgruppo.getText().equals("") == false) { 
_strwhere = _strwhere+" AND articoli.raggruppamento = '"+_globalsub._fixstring(ba,_etgruppo.getText())+"'";
 };
if (_cbindis.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_strwhere = _strwhere+" AND articoli.attivo = 1";
 };
if (anywheresoftware.b4a.keywords.Common.Not(_selectedragsocforn.equals("")) && anywheresoftware.b4a.keywords.Common.Not(_selectedragsocforn.equals("Tutti i fornitori (filtrati su descrizione)"))) { 
_strwhere = _strwhere+" AND fornitore = '"+_selectedragsocforn+"'";
 };
_strquery = _strquery+_strwhere;
anywheresoftware.b4a.keywords.Common.LogImpl("349545322",_strquery,0);
_where = "";
_where = _strwhere;
// The count runs on `articoli` alone, so it counts articles even when the "???" join lists one row
// per deposit.
_strcount = "SELECT COUNT(*) FROM articoli";
if (_modo_multipla) { 
// In multiple mode only flagged articles are counted, and that count becomes `_multipla_count`.
_strcount = _strcount+_where+" AND fmu = 1";
 }else {
_strcount = _strcount+_where;
 };
switch (_colord) {
case 0: {
_strquery = _strquery+" ORDER BY Codice";
 break; }
default: {
// colord is the grid column whose header was clicked (the arrow shows on it)
_strquery = _strquery+" ORDER BY "+BA.NumberToString(_colord+1);
 break; }
}
;
if (_dirord==-1) { 
_strquery = _strquery+" ASC";
 }else {
_strquery = _strquery+" DESC";
 };
// pages start from 1
_limini = (int) ((_pagina-1)*_limitequeri);
// Example: page 3 with 1000 rows per page gives "LIMIT 1000 OFFSET 2000".
_limfine = _limitequeri;
_strquery = _strquery+" LIMIT "+BA.NumberToString(_limfine)+" OFFSET "+BA.NumberToString(_limini)+";";
_nrec = (long)(Double.parseDouble(_main._dbsql.ExecQuerySingleResult(_strcount)));
if (_modo_multipla) { 
_multipla_count = (int) (_nrec);
 };
// The footer shows selections out of 500 in multiple mode, adds the page number when the total is
// more than one page, and otherwise shows just the total.
if (_modo_multipla) { 
_tbarticoli._setstrpiede("Totale Selezionati "+BA.NumberToString(_multipla_count)+"/500");
 }else if(_nrec>_limitequeri) { 
_tbarticoli._setstrpiede("Totale articoli: "+BA.NumberToString(_nrec)+" (P"+BA.NumberToString(_pagina)+")");
 }else {
_tbarticoli._setstrpiede("Totale articoli: "+BA.NumberToString(_nrec));
 };
if (_modo_multipla) { 
_tbarticoli._setselmu("6");
_tbarticoli._setallowselection(anywheresoftware.b4a.keywords.Common.False);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("349545380",_strquery,0);
_tbarticoli._loadsqlitedb(_main._dbsql,_strquery,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _ltitolo_click() throws Exception{
_fbarrefresh();
return "";
}
/**
 * Clears the flag only on articles matching the last search filter, then refreshes the current
 * view and shows the menu again.
 */
public String  _multinessunowhere() throws Exception{
_strquery = "";
_strquery = "UPDATE articoli SET fmu = 0 "+_strwhere;
_main._dbsql.ExecNonQuery(_strquery);
if (_tbarticoli.IsInitialized()) { 
if (anywheresoftware.b4a.keywords.Common.Not(_manager.GetBoolean("Catag"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_modo_multipla)) { 
_tbarticoli._clearall();
_visualizzaggliglia();
 }else {
_toolbar_ricercaclick();
 };
 }else {
_toolbar_ricercaclick();
 };
 }else {
_toolbar_ricercaclick();
 };
_pmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _multiplanessuno() throws Exception{
_strquery = "";
_strquery = "UPDATE articoli SET fmu = 0 "+"WHERE codaz = '"+_main._e_azie+"'"+" AND fmu = 1 ";
_main._dbsql.ExecNonQuery(_strquery);
_multipla_count = (int) (0);
return "";
}
/**
 * Flags every article matching the last filter when there are at most 500. Otherwise it flags just
 * the first 500 rows the unordered query returns, one UPDATE per row.
 */
public String  _multituttiwhere() throws Exception{
int _i = 0;
_strquery = "";
_strquery = "SELECT codaz, codart, fmu  FROM articoli "+_strwhere;
_dbcurart.setObject((android.database.Cursor)(_main._dbsql.ExecQuery(_strquery)));
if (_dbcurart.getRowCount()<=500) { 
_strquery = "UPDATE articoli SET fmu = 1 "+_strwhere;
_main._dbsql.ExecNonQuery(_strquery);
 }else {
// at most 500 articles can be selected
{
final int step6 = 1;
final int limit6 = (int) (499);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_dbcurart.setPosition(_i);
_strquery = "UPDATE articoli SET fmu = 1 "+"WHERE codaz = '"+_main._e_azie+"'"+" AND codart = '"+_dbcurart.GetString("codart")+"'";
_main._dbsql.ExecNonQuery(_strquery);
 }
};
 };
_dbcurart.Close();
if (_tbarticoli.IsInitialized()) { 
if (anywheresoftware.b4a.keywords.Common.Not(_manager.GetBoolean("Catag"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_modo_multipla)) { 
_tbarticoli._clearall();
_visualizzaggliglia();
 }else {
_toolbar_ricercaclick();
 };
 }else {
_toolbar_ricercaclick();
 };
 }else {
_toolbar_ricercaclick();
 };
_pmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _mylog(String _vtesto) throws Exception{
return "";
}
/**
 * The order of the calls matters: the previous row is un-highlighted before `_pnl` is repointed to
 * the clicked panel, and then the new row is highlighted. After that the picker closes and the
 * caller's `_CellClick` sub receives the tag code.
 */
public String  _pelenco_click() throws Exception{
String _callbacksub = "";
_colorenonselezione();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_key = BA.ObjectToString(_pnl.getTag());
_stato = "OK";
_coloreselezione();
_stato = "OK";
_pactselart.setVisible(anywheresoftware.b4a.keywords.Common.False);
_callbacksub = _event+"_CellClick";
anywheresoftware.b4a.keywords.Common.LogImpl("351183631","################## SELEZIONE DA CATALOGO ######################",0);
anywheresoftware.b4a.keywords.Common.LogImpl("351183632","CallBack Activity: "+BA.ObjectToString(_callback),0);
anywheresoftware.b4a.keywords.Common.LogImpl("351183633","CallBack Sub:      "+_callbacksub,0);
anywheresoftware.b4a.keywords.Common.LogImpl("351183634","CallBack Key:      "+_key,0);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_callbacksub)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_callbacksub,(Object)(_key),new Object[]{(Object)(_lastsearch_depo),(Object)(_lastsearch_available_qta)});
 };
return "";
}
/**
 * Sets the article code for the articles activity, then opens it directly when the article has no
 * extra descriptions, or asks first in a dialog showing them. Its query replaces the shared
 * catalog cursor with this single article.
 */
public String  _pelenco_longclick() throws Exception{
String _descagg = "";
String _descest = "";
int _return = 0;
if (_modo_multipla==anywheresoftware.b4a.keywords.Common.False) { 
_colorenonselezione();};
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (_modo_multipla==anywheresoftware.b4a.keywords.Common.False) { 
_coloreselezione();};
_amarticoli._callcodart = BA.ObjectToString(_pnl.getTag());
_descagg = "";
_descest = "";
_strquery = "";
_strquery = "SELECT * FROM Articoli WHERE codaz = '"+_main._e_azie+"' AND "+" codart = '"+_amarticoli._callcodart+"'";
_dbcurart.setObject((android.database.Cursor)(_main._dbsql.ExecQuery(_strquery)));
if (_dbcurart.getRowCount()>0) { 
_dbcurart.setPosition((int) (0));
_descagg = _dbcurart.GetString("desaggiuntiva");
_descest = _dbcurart.GetString("desestesa");
 };
if (_descagg.length()==0 && _descest.length()==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)("AMArticoli"));
 }else {
_return = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Descrizione Aggiuntiva:"+anywheresoftware.b4a.keywords.Common.CRLF+_globalsub._scompactandunpack(ba,_descagg,(int) (38))+anywheresoftware.b4a.keywords.Common.CRLF+"Descrizione Estesa:"+anywheresoftware.b4a.keywords.Common.CRLF+_globalsub._scompactandunpack(ba,_descest,(int) (38))),BA.ObjectToCharSequence("Descrizioni aggiuntive/estese"),"Apri dettaglio Articolo","","Esci",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_return==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)("AMArticoli"));
 };
 };
return "";
}
/**
 * `main._layload` 1 to 4 selects a row height of 25, 20, 15 or 10 % of the screen and 8, 10, 14 or
 * 20 rows per page; other values keep the previous sizes. For example, a 2000 px screen with value
 * 2 gives 400 px rows and 10 per page.
 */
public String  _popolascrollview() throws Exception{
switch (BA.switchObjectToInt(_main._layload,(byte) (1),(byte) (2),(byte) (3),(byte) (4))) {
case 0: {
_ph = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),ba);
_limitequeri = (int) (8);
 break; }
case 1: {
_ph = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba);
_limitequeri = (int) (10);
 break; }
case 2: {
_ph = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),ba);
_limitequeri = (int) (14);
 break; }
case 3: {
_ph = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba);
_limitequeri = (int) (20);
 break; }
}
;
_svcatag.getPanel().RemoveAllViews();
_dbcurart.setObject((android.database.Cursor)(_main._dbsql.ExecQuery(_strquery)));
_impaginato = anywheresoftware.b4a.keywords.Common.False;
// For example, a 1600 px scroll view with 400 px rows gives 4 visible rows.
_numrighevisibili = (int) (anywheresoftware.b4a.keywords.Common.Floor(_svcatag.getHeight()/(double)_ph));
if (_dbcurart.getRowCount()>_limitequeri) { 
_impaginato = anywheresoftware.b4a.keywords.Common.True;
 }else {
_impaginato = anywheresoftware.b4a.keywords.Common.False;
 };
_pagina = (int) (0);
// Only the first rows are added before this call returns, because the routine yields at its first
// `Sleep`.
_aggiungirigheallalista(_globalsub._sendercodcli,_globalsub._sendercodclifatturazione,BA.NumberToString(_globalsub._senderlistino));
// The scroll panel is sized for every row at once (35 rows of 400 px give 14000 px), so later
// pages fill space that already exists.
_svcatag.getPanel().setHeight((int) (_dbcurart.getRowCount()*_ph));
// touch events are used to snap the scroll to whole rows
_objpages.Target = (Object)(_svcatag.getObject());
_objpages.SetOnTouchListener(ba,"SVCatag_Touch");
return "";
}
/**
 * Snaps to the nearest whole row. For example, offset 1100 with 400 px rows gives row 2 with a
 * remainder of 0.75, which rounds to 1200 and row 3. Passing `_ultimariga` appends the next page.
 */
public String  _scrollfinish(int _ypos) throws Exception{
_rigaindex = (int) (anywheresoftware.b4a.keywords.Common.Floor(_ypos/(double)_pnl.getHeight()));
if (_ypos/(double)_pnl.getHeight()-_rigaindex>0.5) { 
_newpos = (int) ((_rigaindex+1)*_pnl.getHeight());
 }else {
_newpos = (int) (_rigaindex*_pnl.getHeight());
 };
_svcatag.setScrollPosition(_newpos);
_rigaindex = (int) (anywheresoftware.b4a.keywords.Common.Floor(_newpos/(double)_pnl.getHeight()));
if (_rigaindex>_ultimariga) { 
_pagina = (int) (_pagina+1);
_aggiungirigheallalista(_globalsub._sendercodcli,_globalsub._sendercodclifatturazione,BA.NumberToString(_globalsub._senderlistino));
 };
return "";
}
public boolean  _statorice() throws Exception{
if (true) return _pactselart.getVisible();
return false;
}
/**
 * Down stores the time and Y position, move updates the speed, and up starts the snap timer. It
 * returns False so that the scroll view still scrolls normally.
 */
public boolean  _svcatag_touch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
switch (_action) {
case 0: {
_t1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_y0 = _y;
 break; }
case 1: {
// The interval is max(10, ln(speed)*110) ms. For example, speed 20 gives about 330 ms, while a
// speed of 1 or less, including 0, gives 10 ms.
_hsvtimer.setInterval((int) (anywheresoftware.b4a.keywords.Common.Max(10,-anywheresoftware.b4a.keywords.Common.Logarithm(1/(double)_speed,2.718281828459045)*110)));
_hsvtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
// Speed is the absolute pixel distance per millisecond since the previous event, multiplied by
// 250.
_speed = anywheresoftware.b4a.keywords.Common.Abs((_y-_y0)/(double)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_t1)*250);
_y0 = _y;
_t1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public String  _tbarticoli_cellclick(int _column,int _row) throws Exception{
int _fmu = 0;
_lastsearch_depo = "";
_lastsearch_available_qta = 0;
// In multiple mode a click flips the article's fmu flag in the database and in table column 7,
// refusing new flags once 500 are counted. A single-mode click returns the row to the caller
// instead.
if (_modo_multipla) { 
_fmu = 0;
_strquery = "";
_strquery = "SELECT fmu FROM Articoli WHERE codaz = '"+_main._e_azie+"' AND "+" codart = '"+_tbarticoli._getvalue((int) (1),_row)+"'";
_dbcurart.setObject((android.database.Cursor)(_main._dbsql.ExecQuery(_strquery)));
if (_dbcurart.getRowCount()>0) { 
_dbcurart.setPosition((int) (0));
_fmu = _dbcurart.GetInt("fmu");
 };
if (_fmu==1) { 
_multipla_count = (int) (_multipla_count-1);
_strquery = "UPDATE Articoli SET fmu = 0 "+"WHERE codaz = '"+_main._e_azie+"'"+" AND codart = '"+_tbarticoli._getvalue((int) (1),_row)+"'";
_main._dbsql.ExecNonQuery(_strquery);
_tbarticoli._setvalue((int) (7),_row,"0");
_tbarticoli._refreshtable();
 }else {
if (_multipla_count>=500) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Troppi articoli selezionati"),BA.ObjectToCharSequence("Limite massimo articoli selezionabili 500"),ba);
if (true) return "";
 };
_multipla_count = (int) (_multipla_count+1);
_strquery = "UPDATE Articoli SET fmu = 1 "+"WHERE codaz = '"+_main._e_azie+"'"+" AND codart = '"+_tbarticoli._getvalue((int) (1),_row)+"'";
_main._dbsql.ExecNonQuery(_strquery);
_tbarticoli._setvalue((int) (7),_row,"1");
_tbarticoli._refreshtable();
 };
_tbarticoli._setstrpiede("Totale Selezionati "+BA.NumberToString(_multipla_count)+"/500");
_tbarticoli._showpiede();
 }else {
_key = _tbarticoli._getvalue((int) (1),_row);
// Column 1 is the code and column 2 the stock; column 3 is read as the deposit only when
// `amconfig._abdepositi` is "S" or "V".
_lastsearch_available_qta = Double.parseDouble(_tbarticoli._getvalue((int) (2),_row));
if (_amconfig._abdepositi.equals("S") || _amconfig._abdepositi.equals("V")) { 
_lastsearch_depo = _tbarticoli._getvalue((int) (3),_row);
 }else {
_lastsearch_depo = "";
 };
_stato = "OK";
_pactselart.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_CellClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_event+"_CellClick",(Object)(_key),new Object[]{(Object)(_lastsearch_depo),(Object)(_lastsearch_available_qta)});
 };
 };
return "";
}
public String  _tbarticoli_celllongclick(int _column,int _row) throws Exception{
String _descagg = "";
String _descest = "";
int _return = 0;
_amarticoli._callcodart = _tbarticoli._getvalue((int) (1),_row);
_descagg = "";
_descest = "";
_strquery = "";
_strquery = "SELECT * FROM Articoli WHERE codaz = '"+_main._e_azie+"' AND "+" codart = '"+_tbarticoli._getvalue((int) (1),_row)+"'";
_dbcurart.setObject((android.database.Cursor)(_main._dbsql.ExecQuery(_strquery)));
if (_dbcurart.getRowCount()>0) { 
_dbcurart.setPosition((int) (0));
_descagg = _dbcurart.GetString("desaggiuntiva");
_descest = _dbcurart.GetString("desestesa");
 };
if (_descagg.length()==0 && _descest.length()==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)("AMArticoli"));
 }else {
_return = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Descrizione Aggiuntiva:"+anywheresoftware.b4a.keywords.Common.CRLF+_globalsub._scompactandunpack(ba,_descagg,(int) (38))+anywheresoftware.b4a.keywords.Common.CRLF+"Descrizione Estesa:"+anywheresoftware.b4a.keywords.Common.CRLF+_globalsub._scompactandunpack(ba,_descest,(int) (38))),BA.ObjectToCharSequence("Descrizioni aggiuntive/estese"),"Apri dettaglio Articolo","","Esci",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_return==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)("AMArticoli"));
 };
 };
return "";
}
public String  _tbarticoli_headerclick(int _column) throws Exception{
// -1 is the footer
if (_column!=-1) { 
// Any header click flips the direction, so it alternates between ascending and descending even
// when the user switches to another column.
_dirord = (int) (_dirord*-1);
_colord = _column;
_tbarticoli._clearall();
_visualizzaggliglia();
 };
return "";
}
public String  _tbarticoli_primariga() throws Exception{
// Moves back only from page 2 or later, then goes to the last row of the previous page.
if (_pagina>1) { 
_pagina = (int) (_pagina-1);
anywheresoftware.b4a.keywords.Common.LogImpl("349741827","Prima riga",0);
_tbarticoli._clearall();
_visualizzaggliglia();
_tbarticoli._gotolast();
 };
return "";
}
/**
 * Moves forward one page without an upper bound; past the end the grid simply loads no rows.
 */
public String  _tbarticoli_ultimariga() throws Exception{
_pagina = (int) (_pagina+1);
anywheresoftware.b4a.keywords.Common.LogImpl("349676290","ultima riga",0);
_tbarticoli._clearall();
_visualizzaggliglia();
return "";
}
public String  _toolbar_annullaclick() throws Exception{
_etsacodice.setText("");
_etdescr.setText("");
_etfamiglia.setText("");
_etgruppo.setText("");
_etcateg.setText("");
if (_tbarticoli.IsInitialized()) { 
if (anywheresoftware.b4a.keywords.Common.Not(_manager.GetBoolean("Catag"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_modo_multipla)) { 
_tbarticoli._clearall();
_visualizzaggliglia();
 }else {
_toolbar_ricercaclick();
 };
 }else {
_toolbar_ricercaclick();
 };
 }else {
_toolbar_ricercaclick();
 };
_pmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The view choice is saved in the preferences, so it persists, and the results are rebuilt in the
 * new view.
 */
public String  _toolbar_catagclick() throws Exception{
_manager.SetBoolean("Catag",anywheresoftware.b4a.keywords.Common.True);
_toolbar_ricercaclick();
return "";
}
public String  _toolbar_exitclick() throws Exception{
_pmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_toolbar.IsInitialized()) { 
_toolbar._hidepulsati();};
_pactselart.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _toolbar_grigliaclick() throws Exception{
_manager.SetBoolean("Catag",anywheresoftware.b4a.keywords.Common.False);
_toolbar_ricercaclick();
return "";
}
public String  _toolbar_multinessunoclick() throws Exception{
_multinessunowhere();
_pmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_toolbar.IsInitialized()) { 
_toolbar._hidepulsati();
 };
return "";
}
public String  _toolbar_multitutticlick() throws Exception{
_multituttiwhere();
_pmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_toolbar.IsInitialized()) { 
_toolbar._hidepulsati();
 };
return "";
}
/**
 * Multiple mode always uses the grid. The grid table is created again on each search and placed in
 * `_pgrid`, and the page restarts at 1.
 */
public String  _toolbar_ricercaclick() throws Exception{
_pgrid.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pcatag.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_toolbar.IsInitialized()) { 
_toolbar._hidepulsati();
 };
if (anywheresoftware.b4a.keywords.Common.Not(_modo_multipla) && _manager.GetBoolean("Catag")) { 
_visualizzacatalogo();
 }else {
_pgrid.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pgrid.RemoveAllViews();
_tbarticoli._initialize(ba,this,"TbArticoli",1,1,anywheresoftware.b4a.keywords.Common.True);
_tbarticoli._setcellalignment(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_tbarticoli._setstatuslineautofill(anywheresoftware.b4a.keywords.Common.True);
_tbarticoli._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_pgrid.getObject()))),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_pgrid.getHeight());
if (_modo_multipla) { 
_tbarticoli._setmultiselect(anywheresoftware.b4a.keywords.Common.True);
 }else {
_tbarticoli._setmultiselect(anywheresoftware.b4a.keywords.Common.False);
 };
_tbarticoli._setsingleline(anywheresoftware.b4a.keywords.Common.True);
_tbarticoli._setusecolumncolors(anywheresoftware.b4a.keywords.Common.False);
_tbarticoli._setsortcolumn(anywheresoftware.b4a.keywords.Common.False);
_tbarticoli._setabnrecpiede(anywheresoftware.b4a.keywords.Common.False);
_pagina = (int) (1);
_visualizzaggliglia();
_etdescr.getEditText().RequestFocus();
 };
return "";
}
/**
 * In multiple mode it closes the picker and gives the caller the number of flagged articles; in
 * single mode it only brings back the menu.
 */
public String  _toolbar_salvaclick() throws Exception{
if (_modo_multipla) { 
_pactselart.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_multiplaok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_event+"_multiplaok",(Object)(_multipla_count));
 };
 };
_pmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_toolbar.IsInitialized()) { 
_toolbar._hidepulsati();
 };
return "";
}
/**
 * Builds the catalog query and fills the scroll view. The "???" deposit is rejected with a
 * message, and the stock column chosen here must match the test in `AggiungiRigheAllaLista`.
 * Unlike the grid, this filter also accepts an empty `catalogo` value.
 */
public String  _visualizzacatalogo() throws Exception{
_hsvtimer.Initialize(ba,"hsvTimer",(long) (200));
_pcatag.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_main._e_tempcoddepo!= null && _main._e_tempcoddepo.equals("") == false && _main._e_tempcoddepo.equals("000") == false) { 
if (_main._e_tempcoddepo.equals("???")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Funzione catalogo su tutti depositi non disponibile"),BA.ObjectToCharSequence("Catalogo"),ba);
if (true) return "";
 }else {
_strquery = "SELECT  articoli.codart as codice, articoli.descrizione, articoli.img, articoli.um, articoli"+".giacenza as giacenzalistino, articoli.prezzo1, articoli.prezzo2, articoli.prezzo3, articoli.prezzo4"+", articoli.prezzo5, giacenze.coddepo, giacenze.giacenza As giacenzadeposito FROM ARTICOLI LEFT JOIN giacenze ON articoli.codaz = giacenze.codaz And articoli.codart = giacenze.codart And giacenze.coddepo = '"+_main._e_tempcoddepo+"' ";
 };
 }else {
_strquery = "SELECT  articoli.codart as codice, articoli.descrizione, articoli.img, articoli.um, articoli.gi"+"acenza As giacenzalistino, articoli.prezzo1, articoli.prezzo2, articoli.prezzo3, articoli.prezzo4, ar"+"ticoli.prezzo5 FROM articoli ";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("349414167","SHOW ALL ART : "+BA.ObjectToString(_amconfig._logistic_all_art),0);
if (BA.ObjectToString(_callback).contains("amrilinve")) { 
if (_amconfig._logistic_all_art==anywheresoftware.b4a.keywords.Common.False) { 
_strwhere = "WHERE articoli.codaz = '"+_main._e_azie+"' AND (articoli.catalogo ISNULL OR articoli.catalogo = 'S' OR articoli.catalogo = '') ";
 }else {
_strwhere = "WHERE articoli.codaz = '"+_main._e_azie+"' ";
 };
 }else {
_strwhere = "WHERE articoli.codaz = '"+_main._e_azie+"' AND (articoli.catalogo ISNULL OR articoli.catalogo = 'S' OR articoli.catalogo = '') ";
 };
if (anywheresoftware.b4a.keywords.Common.Not(_selectedragsocforn.equals("")) && anywheresoftware.b4a.keywords.Common.Not(_selectedragsocforn.equals("Tutti i fornitori (filtrati su descrizione)"))) { 
_strwhere = _strwhere+" and articoli.fornitore = '"+_selectedragsocforn+"' ";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("349414185","WHERE FORNITORI: "+_strwhere,0);
_strcount = "SELECT COUNT(*) FROM articoli ";
if (_etsacodice.getText().equals("") == false) { 
_strwhere = _strwhere+"AND articoli.codart \t\tLIKE '%"+_globalsub._fixstring(ba,_etsacodice.getText())+"%' ";};
if (_etdescr.getText().equals("") == false) { 
_strwhere = _strwhere+"AND articoli.descrizione LIKE '%"+_globalsub._fixstring(ba,_etdescr.getText())+"%'";};
if (_etfamiglia.getText().equals("") == false) { 
_strwhere = _strwhere+"AND articoli.famiglia \tLIKE '%"+_globalsub._fixstring(ba,_etfamiglia.getText())+"%'";};
if (_etcateg.getText().equals("") == false) { 
_strwhere = _strwhere+"AND articoli.categoria \tLIKE '%"+_globalsub._fixstring(ba,_etcateg.getText())+"%'";};
if (_etgruppo.getText().equals("") == false) { 
_strwhere = _strwhere+"AND articoli.raggruppamento = '"+_globalsub._fixstring(ba,_etgruppo.getText())+"'";};
if (anywheresoftware.b4a.keywords.Common.Not(_cbindis.getChecked())) { 
_strwhere = _strwhere+"AND articoli.attivo = 1";};
if (anywheresoftware.b4a.keywords.Common.Not(_selectedragsocforn.equals("")) && anywheresoftware.b4a.keywords.Common.Not(_selectedragsocforn.equals("Tutti i fornitori (filtrati su descrizione)"))) { 
_strwhere = _strwhere+" AND fornitore = '"+_selectedragsocforn+"'";
 };
_strcount = "SELECT COUNT(*) FROM articoli "+_strwhere;
_strquery = _strquery+_strwhere+" ORDER BY codice";
anywheresoftware.b4a.keywords.Common.LogImpl("349414221",_strquery,0);
_popolascrollview();
return "";
}
/**
 * The filter text overrides the sort column: description gives 2 and code gives 0, and code wins
 * because it is checked second. The header then shows that column and direction.
 */
public String  _visualizzaggliglia() throws Exception{
if (_etdescr.IsInitialized() && _etdescr.getText().equals("") == false) { 
_colord = (int) (2);
 };
if (_etsacodice.IsInitialized() && _etsacodice.getText().equals("") == false) { 
_colord = (int) (0);
 };
_loadsqlitedb();
_tbarticoli._setautomaticwidths();
_tbarticoli._showheadersorting(_colord,_dirord);
return "";
}
/**
 * Stores the sender so that `Sender(ba)` works inside the called sub; any other name returns
 * `SubNotFound`.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "FBARREFRESH"))
	return _fbarrefresh();
if (BA.fastSubCompare(sub, "SCROLLFINISH"))
	return _scrollfinish(((Number)args[0]).intValue());
if (BA.fastSubCompare(sub, "TOOLBAR_RICERCACLICK"))
	return _toolbar_ricercaclick();
return BA.SubDelegator.SubNotFound;
}
}
