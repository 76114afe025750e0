package com.sydetro.forma;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Popup panel that shows the rows of an SQL query in a sortable table over a host activity. Clicks
 * on a row are passed back to the caller through subs named after the event prefix given to
 * Initialize.
 */
public class cmricex extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	/**
	 * Binds this instance to a BA context only on the first call, so later calls reuse the same
	 * context. The sub lookup table is static and is filled once, then shared by every instance of
	 * the class.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.cmricex");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Class_Globals runs on every call, whether or not ba was just created, so all fields are
        // reset to their defaults each time.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cmricex.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _myactivity = null;
public Object _callback = null;
public String _event = "";
public com.sydetro.forma.table _tbricex = null;
public anywheresoftware.b4a.objects.PanelWrapper _pricex = null;
public int _numerocolonne = 0;
public anywheresoftware.b4a.objects.PanelWrapper _ptitolo = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitolo = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svlist = null;
public boolean _customkeydir = false;
public String _customkey = "";
public String _storedquery = "";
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
 * Back key handling. When the popup is showing, the first press hides it and returns True so the
 * host does not handle the key. Any other key, or a press while the popup is hidden or not yet
 * laid out, returns False.
 */
public boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLineNum = 70;BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLineNum = 71;BA.debugLine="Select KeyCode";
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
// Index 0 is the only case, which is KEYCODE_BACK; every other key code falls through to the
// default.
case 0: {
 //BA.debugLineNum = 73;BA.debugLine="If pricex.IsInitialized Then";
if (_pricex.IsInitialized()) { 
 //BA.debugLineNum = 74;BA.debugLine="If pricex.Visible = True Then";
if (_pricex.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 75;BA.debugLine="pricex.Visible = False";
_pricex.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 76;BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 break; }
}
;
 //BA.debugLineNum = 80;BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 81;BA.debugLine="End Sub";
return false;
}
/**
 * Rows longer than the configured column count are dropped silently. Column widths are
 * recalculated after each added row.
 */
public String  _addrow(String[] _s) throws Exception{
 //BA.debugLineNum = 131;BA.debugLine="Public Sub Addrow(s() As String)";
 //BA.debugLineNum = 132;BA.debugLine="If s.Length <= numerocolonne Then";
if (_s.length<=_numerocolonne) { 
 //BA.debugLineNum = 133;BA.debugLine="tbricex.AddRowAutomaticWidth(s)";
_tbricex._addrowautomaticwidth(_s);
 //BA.debugLineNum = 134;BA.debugLine="tbricex.SetAutomaticWidths";
_tbricex._setautomaticwidths();
 };
 //BA.debugLineNum = 136;BA.debugLine="End Sub";
return "";
}
/**
 * Returns how many rows the query yields. Initialize uses this value to decide whether to show the
 * popup and how tall to make it. The literal "TableFix" runs no SQL and always counts as 3 rows.
 */
public long  _checkquery(String _qry) throws Exception{
// The cursor is closed before the count is returned. An exception from ExecQuery leaves it
// unopened and propagates to the caller.
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
 //BA.debugLineNum = 158;BA.debugLine="Private Sub CheckQuery(qry As String) As Long";
 //BA.debugLineNum = 159;BA.debugLine="If qry.Equals(\"TableFix\") Then";
if (_qry.equals("TableFix")) { 
 //BA.debugLineNum = 160;BA.debugLine="Return 3";
if (true) return (long) (3);
 }else {
 //BA.debugLineNum = 162;BA.debugLine="Dim Cursor1 As Cursor";
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 163;BA.debugLine="If qry.Contains(customkey) Then 'custom sort";
if (_qry.contains(_customkey)) { 
 //BA.debugLineNum = 164;BA.debugLine="If customkeydir Then";
if (_customkeydir) { 
 //BA.debugLineNum = 165;BA.debugLine="qry = qry.Replace(customkey,\"ASC\")";
_qry = _qry.replace(_customkey,"ASC");
 }else {
 //BA.debugLineNum = 167;BA.debugLine="qry = qry.Replace(customkey,\"DESC\")";
_qry = _qry.replace(_customkey,"DESC");
 };
 };
 //BA.debugLineNum = 170;BA.debugLine="Cursor1.Object = ma.dbsql.ExecQuery(qry)";
_cursor1.setObject(_main._dbsql.ExecQuery(_qry));
 //BA.debugLineNum = 171;BA.debugLine="Dim n As Long = Cursor1.RowCount";
final long _n = _cursor1.getRowCount();
 //BA.debugLineNum = 173;BA.debugLine="Cursor1.Close";
_cursor1.Close();
 //BA.debugLineNum = 174;BA.debugLine="Return n";
if (true) return _n;
 };
 //BA.debugLineNum = 176;BA.debugLine="Return 0";
if (true) return (long) (0);
 //BA.debugLineNum = 177;BA.debugLine="End Sub";
return 0L;
}
/**
 * The default sort direction is descending, because customkeydir starts False. The "#ORD#"
 * placeholder in a query is replaced by ASC or DESC before it runs.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Private myactivity As Activity";
_myactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
 //BA.debugLineNum = 4;BA.debugLine="Private callback As Object";
_callback = new Object();
 //BA.debugLineNum = 5;BA.debugLine="Private event As String";
_event = "";
 //BA.debugLineNum = 6;BA.debugLine="Private tbricex As table";
_tbricex = new com.sydetro.forma.table();
 //BA.debugLineNum = 7;BA.debugLine="Private pricex As Panel		'pannello contenitore";
_pricex = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private numerocolonne As Int";
_numerocolonne = 0;
 //BA.debugLineNum = 9;BA.debugLine="Private ptitolo As Panel	'pannello del titolo";
_ptitolo = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private ltitolo As Label";
_ltitolo = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private svlist As ScrollView";
_svlist = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private customkeydir As Boolean = False";
_customkeydir = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 13;BA.debugLine="Private customkey As String = \"#ORD#\"";
_customkey = "#ORD#";
 //BA.debugLineNum = 14;BA.debugLine="Private storedquery As String = \"\"";
_storedquery = "";
 //BA.debugLineNum = 15;BA.debugLine="End Sub";
return "";
}
/**
 * The guard lets this be called before Initialize has loaded the layout, or after Initialize
 * returned early because no rows matched.
 */
public String  _hidericex() throws Exception{
 //BA.debugLineNum = 18;BA.debugLine="Public Sub hidericex()";
 //BA.debugLineNum = 19;BA.debugLine="If pricex.IsInitialized Then pricex.Visible = Fal";
if (_pricex.IsInitialized()) { 
_pricex.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 //BA.debugLineNum = 20;BA.debugLine="End Sub";
return "";
}
/**
 * Builds and shows the popup. If the query yields zero rows, it returns before loading any layout.
 * In that case the callback and event name are not stored, and the panel stays uninitialized.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _rice,String _eventname,int _left,int _top,int _numcols,String _qry,boolean _isfull,String _titolo,int _cdata) throws Exception{
innerInitialize(_ba);
// Receives a height from the layload and orientation table, then is overwritten by the isfull or
// row-count branch below. Only the logged value comes from the table.
int _scrollheight = 0;
 //BA.debugLineNum = 22;BA.debugLine="Public Sub Initialize(ba As BA, activity As Activi";
 //BA.debugLineNum = 23;BA.debugLine="If qry.Contains(customkey) Then 'custom sort";
if (_qry.contains(_customkey)) { 
 //BA.debugLineNum = 24;BA.debugLine="storedquery = qry";
_storedquery = _qry;
 //BA.debugLineNum = 25;BA.debugLine="If customkeydir Then";
if (_customkeydir) { 
 //BA.debugLineNum = 26;BA.debugLine="qry = qry.Replace(customkey,\"ASC\")";
_qry = _qry.replace(_customkey,"ASC");
 }else {
 //BA.debugLineNum = 28;BA.debugLine="qry = qry.Replace(customkey,\"DESC\")";
_qry = _qry.replace(_customkey,"DESC");
 };
 };
 //BA.debugLineNum = 31;BA.debugLine="Dim n As Long = CheckQuery(qry)";
final long _n = _checkquery(_qry);
 //BA.debugLineNum = 32;BA.debugLine="If n = 0 Then	'nessun riscontro";
if (_n==0) { 
// Both the "lotti" branch and the zero-row branch are empty, so every caller gets the same silent
// return.
if (_eventname.equals("lotti")) { 
 };
// No-row exit: nothing is shown and no callback is fired.
if (true) return "";
 };
 //BA.debugLineNum = 39;BA.debugLine="myactivity = activity";
_myactivity = _activity;
 //BA.debugLineNum = 40;BA.debugLine="callback = rice";
_callback = _rice;
 //BA.debugLineNum = 41;BA.debugLine="event = eventname";
_event = _eventname;
 //BA.debugLineNum = 42;BA.debugLine="myactivity.LoadLayout(\"lricex\")";
_myactivity.LoadLayout("lricex",ba);
 //BA.debugLineNum = 43;BA.debugLine="pricex.Visible = True";
_pricex.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 44;BA.debugLine="svlist.Visible = False";
_svlist.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 45;BA.debugLine="numerocolonne = numcols";
_numerocolonne = _numcols;
 //BA.debugLineNum = 46;BA.debugLine="tbricex.Initialize(ba,Me,\"tbricex\",numcols,Gravity";
_tbricex._initialize(ba,this,"tbricex",_numcols,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 47;BA.debugLine="tbricex.SetStatusLineAutoFill(False)";
_tbricex._setstatuslineautofill(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 48;BA.debugLine="ltitolo.Text = BA.ObjectToCharSequence(\"\")";
_ltitolo.setText(BA.ObjectToCharSequence(""));
 //BA.debugLineNum = 49;BA.debugLine="Try";
try { //BA.debugLineNum = 50;BA.debugLine="ltitolo.Text = BA.ObjectToCharSequence(titolo)";
// Failures converting the title are caught and fall back to an empty title. An empty title hides
// the title panel.
_ltitolo.setText(BA.ObjectToCharSequence(_titolo));
 } 
       catch (Exception e11) {
			ba.setLastException(e11); //BA.debugLineNum = 52;BA.debugLine="ltitolo.Text = BA.ObjectToCharSequence(\"\")";
_ltitolo.setText(BA.ObjectToCharSequence(""));
 };
 //BA.debugLineNum = 54;BA.debugLine="If ltitolo.Text.Equals(\"\") Then";
if (_ltitolo.getText().equals("")) { 
 //BA.debugLineNum = 55;BA.debugLine="ptitolo.Visible = False";
_ptitolo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
 //BA.debugLineNum = 57;BA.debugLine="ptitolo.Visible = True";
_ptitolo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 82;BA.debugLine="Dim scrollheight As Int";
_scrollheight = 0;
 //BA.debugLineNum = 83;BA.debugLine="Select main.layload";
switch (BA.switchObjectToInt(_main._layload,(byte) 1,(byte) 2,(byte) 3,(byte) 4)) {
// The layload values 1 to 4 map to cases 0 to 3, and each step lowers the height by 5%y. For
// example, layload 2 gives 40%y in landscape and 30%y in portrait. Any other value leaves the
// height at 0.
case 0: {
 //BA.debugLineNum = 85;BA.debugLine="If a.landscape Then scrollheight = 45%y";
if (_amconfig._landscape) { 
_scrollheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),ba);};
 //BA.debugLineNum = 86;BA.debugLine="If a.landscape = False Then scrollheight = 35%";
if (_amconfig._landscape==anywheresoftware.b4a.keywords.Common.False) { 
_scrollheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),ba);};
 break; }
case 1: {
 //BA.debugLineNum = 88;BA.debugLine="If a.landscape Then scrollheight = 40%y";
if (_amconfig._landscape) { 
_scrollheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),ba);};
 //BA.debugLineNum = 89;BA.debugLine="If a.landscape = False Then scrollheight = 30%";
if (_amconfig._landscape==anywheresoftware.b4a.keywords.Common.False) { 
_scrollheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),ba);};
 break; }
case 2: {
 //BA.debugLineNum = 91;BA.debugLine="If a.landscape Then scrollheight = 35%y";
if (_amconfig._landscape) { 
_scrollheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),ba);};
 //BA.debugLineNum = 92;BA.debugLine="If a.landscape = False Then scrollheight = 25%";
if (_amconfig._landscape==anywheresoftware.b4a.keywords.Common.False) { 
_scrollheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),ba);};
 break; }
case 3: {
 //BA.debugLineNum = 94;BA.debugLine="If a.landscape Then scrollheight = 30%y";
if (_amconfig._landscape) { 
_scrollheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),ba);};
 //BA.debugLineNum = 95;BA.debugLine="If a.landscape = False Then scrollheight = 20%";
if (_amconfig._landscape==anywheresoftware.b4a.keywords.Common.False) { 
_scrollheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba);};
 break; }
}
;
 //BA.debugLineNum = 97;BA.debugLine="Log(scrollheight)";
anywheresoftware.b4a.keywords.Common.LogImpl("345285460",BA.NumberToString(_scrollheight),0);
 //BA.debugLineNum = 99;BA.debugLine="If ptitolo.Visible Then";
if (_ptitolo.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
// The title sits at the requested position, and the table starts directly below it because top is
// increased by the title height.
_ptitolo.setTop(_top);
_top = (int) (_top+_ptitolo.getHeight());
_ptitolo.setLeft(_left);
// DoEvents lets the title panel apply its new position before the table is placed.
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 //BA.debugLineNum = 109;BA.debugLine="If isfull Then";
if (_isfull) { 
 //BA.debugLineNum = 110;BA.debugLine="scrollheight = activity.Height - top 'FillParent";
_scrollheight = (int) (_activity.getHeight()-_top);
 }else {
 //BA.debugLineNum = 115;BA.debugLine="scrollheight = tbricex.crowheight * (n + 2)";
_scrollheight = (int) (_tbricex._crowheight*(_n+2));
 //BA.debugLineNum = 116;BA.debugLine="If scrollheight > activity.Height - top Then";
if (_scrollheight>_activity.getHeight()-_top) { 
// Limits the height to the space left below top. For example, a row height of 40 with n = 10 gives
// 40 * 12 = 480. If the activity is 400 tall and top is 100, the height is cut to 300.
_scrollheight = (int) (_activity.getHeight()-_top);};
 };
 //BA.debugLineNum = 120;BA.debugLine="Log(tbricex.crowheight)";
anywheresoftware.b4a.keywords.Common.LogImpl("345285475",BA.NumberToString(_tbricex._crowheight),0);
 //BA.debugLineNum = 121;BA.debugLine="scrollheight = scrollheight - 50";
_scrollheight = (int) (_scrollheight-50);
 //BA.debugLineNum = 123;BA.debugLine="tbricex.AddToActivity(pricex,left,top,";
_tbricex._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_pricex.getObject())),_left,_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_left),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),ba));
 //BA.debugLineNum = 127;BA.debugLine="tbricex.SetSortColumn(True)";
_tbricex._setsortcolumn(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 128;BA.debugLine="tbricex.SortTableNum(0,False)";
_tbricex._sorttablenum((int) (0),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 129;BA.debugLine="tbricex.SetSingleLine(True)";
_tbricex._setsingleline(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 130;BA.debugLine="tbricex.SetUseColumnColors(True)";
_tbricex._setusecolumncolors(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 145;BA.debugLine="If qry.Equals(\"TableFix\")";
if (_qry.equals("TableFix")) {
 }else 
 //BA.debugLineNum = 147;BA.debugLine="If qry.Contains(\"SELECT\") And qry.Contains(\"FROM\") Then";
if (_qry.contains("SELECT") && _qry.contains("FROM")) { 
 //BA.debugLineNum = 148;BA.debugLine="mylog(qry)";
_mylog(_qry);
 //BA.debugLineNum = 149;BA.debugLine="If cdata > 0 Then tbricex.SetColonnaData(cdata)";
if (_cdata>0) { 
// The date column is set only when cdata is positive, so 0 or a negative value means no date
// column.
_tbricex._setcolonnadata(_cdata);};
 //BA.debugLineNum = 152;BA.debugLine="tbricex.LoadSQLiteDb(main.dbsql,qry,False)";
_tbricex._loadsqlitedb(_main._dbsql,_qry,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 153;BA.debugLine="tbricex.SetAutomaticWidths";
_tbricex._setautomaticwidths();
 //BA.debugLineNum = 155;BA.debugLine="tbricex.ShowHeaderSorting(0,1)";
_tbricex._showheadersorting((int) (0),(int) (1));
 //BA.debugLineNum = 157;BA.debugLine="Log(tbricex.GetRowHeight)";
anywheresoftware.b4a.keywords.Common.LogImpl("345285497",BA.NumberToString(_tbricex._getrowheight()),0);
 };
 //BA.debugLineNum = 159;BA.debugLine="End Sub";
return "";
}
/**
 * Intentionally empty.
 */
public String  _mylog(String _msg) throws Exception{
 //BA.debugLineNum = 170;BA.debugLine="private Sub mylog(msg As String)	'personale";
 //BA.debugLineNum = 172;BA.debugLine="End Sub";
return "";
}
/**
 * Any touch on the container panel dismisses the popup.
 */
public String  _pricex_touch(int _action,float _x,float _y) throws Exception{
 //BA.debugLineNum = 65;BA.debugLine="Private Sub pricex_Touch (Action As Int, X As Float";
 //BA.debugLineNum = 66;BA.debugLine="hidericex";
_hidericex();
 //BA.debugLineNum = 67;BA.debugLine="End Sub";
return "";
}
public String  _setheader(String[] _s) throws Exception{
 //BA.debugLineNum = 137;BA.debugLine="Public Sub Setheader(s() As String)";
 //BA.debugLineNum = 138;BA.debugLine="If s.Length <= numerocolonne Then";
if (_s.length<=_numerocolonne) { 
 //BA.debugLineNum = 139;BA.debugLine="tbricex.Setheader(s)";
_tbricex._setheader(_s);
 //BA.debugLineNum = 140;BA.debugLine="tbricex.ClearAll";
_tbricex._clearall();
 };
 //BA.debugLineNum = 142;BA.debugLine="End Sub";
return "";
}
/**
 * The popup is hidden before the callback runs, so the callback may reopen or replace it. With a
 * single column, an empty string is passed as the second value.
 */
public String  _tbricex_cellclick(int _column,int _row) throws Exception{
 //BA.debugLineNum = 178;BA.debugLine="Sub tbricex_CellClick(column As Int, row As Int)";
 //BA.debugLineNum = 179;BA.debugLine="pricex.Visible = False";
_pricex.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 180;BA.debugLine="If SubExists(callback,event&\"_CellClick\") Then";
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_CellClick")) { 
 //BA.debugLineNum = 181;BA.debugLine="If numerocolonne > 1 Then";
if (_numerocolonne>1) { 
 //BA.debugLineNum = 182;BA.debugLine="CallSub3(callback,event&\"_CellClick\",tbricex.g";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_event+"_CellClick",(Object)(_tbricex._getvalue((int) (0),_row)),(Object)(_tbricex._getvalue((int) (1),_row)));
 }else {
 //BA.debugLineNum = 184;BA.debugLine="CallSub3(callback,event&\"_CellClick\",tbricex.g";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_event+"_CellClick",(Object)(_tbricex._getvalue((int) (0),_row)),(Object)(""));
 };
 };
 //BA.debugLineNum = 186;BA.debugLine="Log(\"CHIUSURA\")";
anywheresoftware.b4a.keywords.Common.LogImpl("345613068","CHIUSURA",0);
 //BA.debugLineNum = 187;BA.debugLine="If SubExists(callback,\"FbarRefresh\") Then";
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,"FbarRefresh")) { 
 //BA.debugLineNum = 188;BA.debugLine="Log(\"Esiste FBar\")";
anywheresoftware.b4a.keywords.Common.LogImpl("345613070","Esiste FBar",0);
 //BA.debugLineNum = 189;BA.debugLine="CallSub(callback,\"FbarRefresh\")";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,"FbarRefresh");
 };
 //BA.debugLineNum = 191;BA.debugLine="End Sub";
return "";
}
/**
 * The host's handler is <event>_CellLongClick. Unlike CellClick, this leaves the popup visible and does not call
 * FbarRefresh.
 */
public String  _tbricex_celllongclick(int _column,int _row) throws Exception{
 //BA.debugLineNum = 193;BA.debugLine="Sub tbricex_CellLongClick(column As Int, row As Int";
 //BA.debugLineNum = 194;BA.debugLine="If SubExists(callback,event&\"_CellLongClick\") Then";
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_CellLongClick")) { 
 //BA.debugLineNum = 195;BA.debugLine="If numerocolonne > 1 Then";
if (_numerocolonne>1) { 
 //BA.debugLineNum = 196;BA.debugLine="CallSub3(callback,event&\"_CellLongClick\",tbricex";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_event+"_CellLongClick",(Object)(_tbricex._getvalue((int) (0),_row)),(Object)(_tbricex._getvalue((int) (1),_row)));
 }else {
 //BA.debugLineNum = 198;BA.debugLine="CallSub3(callback,event&\"_CellLongClick\",tbricex";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_event+"_CellLongClick",(Object)(_tbricex._getvalue((int) (0),_row)),(Object)(""));
 };
 };
 //BA.debugLineNum = 201;BA.debugLine="End Sub";
return "";
}
public String  _tbricex_headerclick(int _column) throws Exception{
 //BA.debugLineNum = 203;BA.debugLine="Sub tbricex_HeaderClick(column As Int)";
 //BA.debugLineNum = 205;BA.debugLine="End Sub";
return "";
}
/**
 * No subs are dispatched here. Every name reports SubNotFound, so the runtime falls back to the
 * reflected htSubs table.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
