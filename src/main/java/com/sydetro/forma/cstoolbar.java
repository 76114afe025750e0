/*
 * Provides a vertical pop-up toolbar for a B4A activity. _initialize loads the "ltoolbar" layout
 * into the parent activity and stores a callback object and an event prefix. It then passes a
 * boolean array to _visualizzapulsanti, which hides everything, stacks each enabled button from
 * the top and sizes the toolbar panel to fit. Each button click hides the whole toolbar and then
 * calls the callback's sub named prefix plus a fixed suffix, if that sub exists. Long clicks only
 * show a short toast, and tapping the background panel just closes the toolbar. _initialize must
 * run before the other methods, since it creates ba and sets the callback and prefix they rely on.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One instance drives one toolbar; event subs are found by name through the shared htSubs table
 * and the BA context created in innerInitialize.
 */
public class cstoolbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills it from this class's
     * methods, and later instances pass the same map to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only when ba is still null, so calling _initialize again reuses
     * the existing context. It then always runs class_globals, which replaces every view field
     * with a new empty wrapper and resets callback and prefix.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.cstoolbar");
            // Only the first instance finds htSubs null and pays for the reflection scan.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Both branches end in _class_globals: in shell mode it is invoked by reflection,
        // otherwise it is raised as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.sydetro.forma.cstoolbar.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Holder of the B4A keywords used throughout (True/False, SubExists, CallSubNew, ToastMessageShow,
 * LogImpl).
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Parent activity that receives the "ltoolbar" layout in _initialize.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _myactivity = null;
/**
 * Object whose subs receive the forwarded clicks; a missing sub is skipped, not an error.
 */
public Object _callback = null;
/**
 * Prefix for forwarded sub names, e.g. prefix "tb" makes the save button call "tb_salvaclick".
 */
public String _event = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btsalva = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btexit = null;
/**
 * Panel holding the buttons; _visualizzapulsanti sets its height to the bottom edge of the last
 * button it shows.
 */
public anywheresoftware.b4a.objects.PanelWrapper _ptoolbar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnuovo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btannulla = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcancella = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btexp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btimp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btriceord = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btricerca = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcash = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnocash = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btrice2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btrice3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btmulti = null;
/**
 * Background panel shown whenever the toolbar opens; clicking it closes the toolbar.
 */
public anywheresoftware.b4a.objects.PanelWrapper _ptoolsfondo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bttestftp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btlice = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcatag = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btgriglia = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btstampa = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btmultitutti = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btmultinessuno = null;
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
 * Shown by _visible[12]. Like every click handler here, it hides the toolbar first, so the menu
 * closes even when the callback has no matching sub, and then forwards to prefix +
 * "_annullaclick".
 */
public String  _btannulla_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_annullaclick")) {
__c.CallSubNew(ba,_callback,_event+"_annullaclick");
 };
return "";
}
/**
 * A long press only shows a short toast (False selects the short duration); it neither hides the
 * toolbar nor notifies the callback. Every long-click handler below does the same with its own
 * text.
 */
public String  _btannulla_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Annulla la modifica/inserimento della posizione selezioanta"),__c.False);
return "";
}
/**
 * Shown by _visible[11]; forwards to prefix + "_cancellaclick".
 */
public String  _btcancella_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_cancellaclick")) {
__c.CallSubNew(ba,_callback,_event+"_cancellaclick");
 };
return "";
}
public String  _btcancella_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Cancella le posizioni selezionate"),__c.False);
return "";
}
/**
 * Shown by _visible[8]; forwards to prefix + "_cashclick".
 */
public String  _btcash_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_cashclick")) {
__c.CallSubNew(ba,_callback,_event+"_cashclick");
 };
return "";
}
public String  _btcash_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Pagamento completo"),__c.False);
return "";
}
/**
 * Shown by _visible[16]; forwards to prefix + "_catagclick".
 */
public String  _btcatag_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_catagclick")) {
__c.CallSubNew(ba,_callback,_event+"_catagclick");
 };
return "";
}
public String  _btcatag_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Mostra la ricerca in con l'immagine"),__c.False);
return "";
}
/**
 * Shown by _visible[20], so it is always stacked last; forwards to prefix + "_exitclick".
 */
public String  _btexit_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_exitclick")) {
__c.CallSubNew(ba,_callback,_event+"_exitclick");
 };
return "";
}
public String  _btexit_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Esce dal programma corrente"),__c.False);
return "";
}
/**
 * Shown by _visible[7]; forwards to prefix + "_expclick".
 */
public String  _btexp_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_expclick")) {
__c.CallSubNew(ba,_callback,_event+"_expclick");
 };
return "";
}
public String  _btexp_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Esporta i dati all'FTP"),__c.False);
return "";
}
/**
 * Shown by _visible[15]; forwards to prefix + "_grigliaclick".
 */
public String  _btgriglia_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_grigliaclick")) {
__c.CallSubNew(ba,_callback,_event+"_grigliaclick");
 };
return "";
}
public String  _btgriglia_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Mostra la ricerca in con i dettagli"),__c.False);
return "";
}
/**
 * Shown by _visible[6]; forwards to prefix + "_impclick".
 */
public String  _btimp_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_impclick")) {
__c.CallSubNew(ba,_callback,_event+"_impclick");
 };
return "";
}
public String  _btimp_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Importa i dati dall'FTP"),__c.False);
return "";
}
/**
 * Shown by _visible[14]; forwards to prefix + "_liceclick".
 */
public String  _btlice_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_liceclick")) {
__c.CallSubNew(ba,_callback,_event+"_liceclick");
 };
return "";
}
public String  _btlice_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Apre la scheda per controllare la licenza e il modulo attivato"),__c.False);
return "";
}
/**
 * Shown by _visible[10]; forwards to prefix + "_multiclick". Any selection state lives in the
 * callback, since this class keeps none.
 */
public String  _btmulti_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_multiclick")) {
__c.CallSubNew(ba,_callback,_event+"_multiclick");
 };
return "";
}
public String  _btmulti_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Attiva/Disattiva la selezione multipla"),__c.False);
return "";
}
/**
 * Shown by _visible[19]; forwards to prefix + "_multinessunoclick".
 */
public String  _btmultinessuno_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_multinessunoclick")) {
__c.CallSubNew(ba,_callback,_event+"_multinessunoclick");
 };
return "";
}
public String  _btmultinessuno_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Deseleziona tutte le poziosini visibili"),__c.False);
return "";
}
/**
 * Shown by _visible[18]; forwards to prefix + "_multitutticlick".
 */
public String  _btmultitutti_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_multitutticlick")) {
__c.CallSubNew(ba,_callback,_event+"_multitutticlick");
 };
return "";
}
public String  _btmultitutti_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Seleziona tutte le poziosini visibili"),__c.False);
return "";
}
/**
 * Shown by _visible[9]; forwards to prefix + "_nocashclick".
 */
public String  _btnocash_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_nocashclick")) {
__c.CallSubNew(ba,_callback,_event+"_nocashclick");
 };
return "";
}
public String  _btnocash_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Annulla il pagamento"),__c.False);
return "";
}
/**
 * Shown by _visible[1]; forwards to prefix + "_nuovoclick".
 */
public String  _btnuovo_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_nuovoclick")) {
__c.CallSubNew(ba,_callback,_event+"_nuovoclick");
 };
return "";
}
public String  _btnuovo_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Crea un nuovo codice"),__c.False);
return "";
}
/**
 * Shown by _visible[4]; forwards to prefix + "_rice2click".
 */
public String  _btrice2_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_rice2click")) {
__c.CallSubNew(ba,_callback,_event+"_rice2click");
 };
return "";
}
public String  _btrice2_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Avvia la ricerca sul prezzario"),__c.False);
return "";
}
/**
 * Shown by _visible[5]; forwards to prefix + "_rice3click".
 */
public String  _btrice3_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_rice3click")) {
__c.CallSubNew(ba,_callback,_event+"_rice3click");
 };
return "";
}
public String  _btrice3_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Avvia la ricerca sullo storico"),__c.False);
return "";
}
/**
 * Shown by _visible[3]; forwards to prefix + "_riceordclick".
 */
public String  _btriceord_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_riceordclick")) {
__c.CallSubNew(ba,_callback,_event+"_riceordclick");
 };
return "";
}
public String  _btriceord_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Ricerca le posizioni da evadere"),__c.False);
return "";
}
/**
 * Shown by _visible[2]; forwards to prefix + "_ricercaclick".
 */
public String  _btricerca_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_ricercaclick")) {
__c.CallSubNew(ba,_callback,_event+"_ricercaclick");
 };
return "";
}
public String  _btricerca_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Avvia la griglia di ricerca "),__c.False);
return "";
}
/**
 * Shown by _visible[0], so it is always stacked first when enabled; forwards to prefix +
 * "_salvaclick".
 */
public String  _btsalva_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_salvaclick")) {
__c.CallSubNew(ba,_callback,_event+"_salvaclick");
 };
return "";
}
public String  _btsalva_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Registra la posizione corrente"),__c.False);
return "";
}
/**
 * Shown by _visible[17]; forwards to prefix + "_stampaclick".
 */
public String  _btstampa_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_stampaclick")) {
__c.CallSubNew(ba,_callback,_event+"_stampaclick");
 };
return "";
}
public String  _btstampa_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Avvia la stampa in formato PDF"),__c.False);
return "";
}
/**
 * Shown by _visible[13]; forwards to prefix + "_testftpclick".
 */
public String  _bttestftp_click() throws Exception{
_hidepulsati();
if (__c.SubExists(ba,_callback,_event+"_testftpclick")) {
__c.CallSubNew(ba,_callback,_event+"_testftpclick");
 };
return "";
}
public String  _bttestftp_longclick() throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("Esegui il test di connessione al server FTP"),__c.False);
return "";
}
/**
 * Runs from innerInitialize on every _initialize call. It gives each view field a new empty
 * wrapper and sets the callback to a plain Object and the prefix to "", so nothing from an earlier
 * initialization survives.
 */
public String  _class_globals() throws Exception{
_myactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_callback = new Object();
_event = "";
_btsalva = new anywheresoftware.b4a.objects.ButtonWrapper();
_btexit = new anywheresoftware.b4a.objects.ButtonWrapper();
_ptoolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_btnuovo = new anywheresoftware.b4a.objects.ButtonWrapper();
_btannulla = new anywheresoftware.b4a.objects.ButtonWrapper();
_btcancella = new anywheresoftware.b4a.objects.ButtonWrapper();
_btexp = new anywheresoftware.b4a.objects.ButtonWrapper();
_btimp = new anywheresoftware.b4a.objects.ButtonWrapper();
_btriceord = new anywheresoftware.b4a.objects.ButtonWrapper();
_btricerca = new anywheresoftware.b4a.objects.ButtonWrapper();
_btcash = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnocash = new anywheresoftware.b4a.objects.ButtonWrapper();
_btrice2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btrice3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btmulti = new anywheresoftware.b4a.objects.ButtonWrapper();
_ptoolsfondo = new anywheresoftware.b4a.objects.PanelWrapper();
_bttestftp = new anywheresoftware.b4a.objects.ButtonWrapper();
_btlice = new anywheresoftware.b4a.objects.ButtonWrapper();
_btcatag = new anywheresoftware.b4a.objects.ButtonWrapper();
_btgriglia = new anywheresoftware.b4a.objects.ButtonWrapper();
_btstampa = new anywheresoftware.b4a.objects.ButtonWrapper();
_btmultitutti = new anywheresoftware.b4a.objects.ButtonWrapper();
_btmultinessuno = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Hides the background, all 21 buttons and the toolbar panel. If any setVisible call throws, the
 * calls after it are skipped, the exception is stored as the last exception and logged, and the
 * method still returns normally.
 */
public String  _hidepulsati() throws Exception{
try {
_ptoolsfondo.setVisible(__c.False);
_btsalva.setVisible(__c.False);
_btexit.setVisible(__c.False);
_btnuovo.setVisible(__c.False);
_btricerca.setVisible(__c.False);
_btriceord.setVisible(__c.False);
_btimp.setVisible(__c.False);
_btannulla.setVisible(__c.False);
_btcancella.setVisible(__c.False);
_btexp.setVisible(__c.False);
_btcash.setVisible(__c.False);
_btnocash.setVisible(__c.False);
_btrice2.setVisible(__c.False);
_btrice3.setVisible(__c.False);
_btmulti.setVisible(__c.False);
_ptoolbar.setVisible(__c.False);
_bttestftp.setVisible(__c.False);
_btlice.setVisible(__c.False);
_btcatag.setVisible(__c.False);
_btgriglia.setVisible(__c.False);
_btstampa.setVisible(__c.False);
_btmultinessuno.setVisible(__c.False);
_btmultitutti.setVisible(__c.False);
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Logs the exception's text, taken back from LastException after it was stored on the line above.
__c.LogImpl("3107413530",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * The order matters: innerInitialize must come first because it resets every field, and the
 * parent, callback and prefix are stored only after that reset. _visible is indexed by position (0
 * save through 20 exit), and a null array makes _visualizzapulsanti throw when it reads the
 * length.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,Object _callback1,String _event1,boolean[] _visible) throws Exception{
innerInitialize(_ba);
_myactivity = _parent;
_callback = _callback1;
_event = _event1;
// Loads the "ltoolbar" layout into the parent activity, so the toolbar's views share the
// activity's layout.
_myactivity.LoadLayout("ltoolbar",ba);
_ptoolsfondo.setVisible(__c.True);
_visualizzapulsanti(_visible);
return "";
}
/**
 * Tapping the background closes the toolbar without calling anything on the callback.
 */
public String  _ptoolsfondo_click() throws Exception{
_hidepulsati();
return "";
}
/**
 * Can be called again at any time to change the button set. It hides everything first, so buttons
 * from an earlier call never linger, then shows the background and stacks each enabled button.
 */
public String  _visualizzapulsanti(boolean[] _visible) throws Exception{
int _indice = 0;
int _ultimotop = 0;
int _altezzabottone = 0;
_hidepulsati();
_ptoolsfondo.setVisible(__c.True);
_indice = 0;
_ultimotop = 0;
// Every button is spaced by the save button's height, while the panel height uses each button's
// own top plus height. Example: with height 50 and flags true at 0, 2 and 20, save sits at top 0,
// search at 50 and exit at 100, and the toolbar height is 150.
_altezzabottone = _btsalva.getHeight();
// each visible flag stacks its button below the previous one
{
final int step3 = 1;
// An empty array gives limit -1, so the loop never runs. Only the background is then visible, and
// the toolbar panel stays hidden.
final int limit3 = (int) (_visible.length-1);
_indice = (int) (0) ;
// step3 is 1, so this reduces to _indice <= limit3 with _indice rising by one each pass.
for (;(step3 > 0 && _indice <= limit3) || (step3 < 0 && _indice >= limit3) ;_indice = ((int)(0 + _indice + step3))  ) {
if (_visible[_indice]==__c.True) { 
// Each case value equals its position in the list, so the case taken is the index itself. Indices
// above 20 match no case and are ignored, and the display order follows the index order, not the
// order of the fields.
switch (BA.switchObjectToInt(_indice,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (20))) {
case 0: {
_btsalva.setVisible(__c.True);
_btsalva.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
// The height is rewritten for each shown button, so the last enabled button sets the final value.
// The panel becomes visible only when at least one flag is true.
_ptoolbar.setHeight((int) (_btsalva.getTop()+_btsalva.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 1: {
_btnuovo.setVisible(__c.True);
_btnuovo.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btnuovo.getTop()+_btnuovo.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 2: {
_btricerca.setVisible(__c.True);
_btricerca.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btricerca.getTop()+_btricerca.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 3: {
_btriceord.setVisible(__c.True);
_btriceord.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btriceord.getTop()+_btriceord.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 4: {
_btrice2.setVisible(__c.True);
_btrice2.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btrice2.getTop()+_btrice2.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 5: {
_btrice3.setVisible(__c.True);
_btrice3.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btrice3.getTop()+_btrice3.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 6: {
_btimp.setVisible(__c.True);
_btimp.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btimp.getTop()+_btimp.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 7: {
_btexp.setVisible(__c.True);
_btexp.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btexp.getTop()+_btexp.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 8: {
_btcash.setVisible(__c.True);
_btcash.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btcash.getTop()+_btcash.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 9: {
_btnocash.setVisible(__c.True);
_btnocash.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btnocash.getTop()+_btnocash.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 10: {
_btmulti.setVisible(__c.True);
_btmulti.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btmulti.getTop()+_btmulti.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 11: {
_btcancella.setVisible(__c.True);
_btcancella.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btcancella.getTop()+_btcancella.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 12: {
_btannulla.setVisible(__c.True);
_btannulla.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btannulla.getTop()+_btannulla.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 13: {
_bttestftp.setVisible(__c.True);
_bttestftp.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_bttestftp.getTop()+_bttestftp.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 14: {
_btlice.setVisible(__c.True);
_btlice.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btlice.getTop()+_btlice.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 15: {
_btgriglia.setVisible(__c.True);
_btgriglia.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btgriglia.getTop()+_btgriglia.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 16: {
_btcatag.setVisible(__c.True);
_btcatag.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btcatag.getTop()+_btcatag.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 17: {
_btstampa.setVisible(__c.True);
_btstampa.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btstampa.getTop()+_btstampa.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 18: {
_btmultitutti.setVisible(__c.True);
_btmultitutti.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btmultitutti.getTop()+_btmultitutti.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 19: {
_btmultinessuno.setVisible(__c.True);
_btmultinessuno.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btmultinessuno.getTop()+_btmultinessuno.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
case 20: {
_btexit.setVisible(__c.True);
// Exit takes whatever top the earlier enabled buttons left, which is 0 when it is the only one.
_btexit.setTop(_ultimotop);
_ultimotop = (int) (_ultimotop+_altezzabottone);
_ptoolbar.setHeight((int) (_btexit.getTop()+_btexit.getHeight()));
_ptoolbar.setVisible(__c.True);
 break; }
}
;
 };
 }
};
return "";
}

/**
 * Stores the sender and returns SubNotFound, so no sub is dispatched directly from here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Puts the raising object in BA.senderHolder before returning, so it is available as the event
// sender.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
