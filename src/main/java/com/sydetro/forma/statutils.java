/*
 * Static helpers for the report screens: they turn SQL result sets into styled HTML tables, format
 * cell values, load assets, build a header bar and launch intents. A caller builds a List of
 * columndef objects with the newcolumn methods, runs a query and passes the ResultSetWrapper with
 * that list to _converttohtml2 or _converttohtml3. Each cell value is chosen by the column's
 * format name, converted by _todate, _tocurrency or _todecimal, then passed through the column's
 * htmlformat and getanchor. The methods share no mutable state of their own. Currency and decimal
 * text come from the formatter held by statmain.
 */
package com.sydetro.forma;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

public class statutils {
	/**
	 * Single instance created when the class loads; nothing in this class reads it.
	 */
	private static statutils mostCurrent = new statutils();
	/**
	 * References to the app's other modules; each starts null and no method here reads or assigns
	 * them, since every method is static and takes its context from the ba argument.
	 */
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
	public tableactivity _tableactivity = null;
	public types _types = null;

     /**
      * Always throws, so callers use the static methods directly instead of an instance.
      */
     public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	 }

		
/**
 * Centers the view inside its parent's width; e.g. parent 300, view 100 gives left (300-100)/2 =
 * 100, and a view wider than its parent gets a negative left. The returned string is always empty.
 */
public static String  _centerhorizontal(final BA ba, anywheresoftware.b4a.objects.B4XViewWrapper _xview) throws Exception{
_xview.setLeft((int)((_xview.getParent().getWidth()-_xview.getWidth())/(double)2));
		return "";
	}
/**
 * Same halving rule applied to both axes, so the view's top also moves; the parent's size must
 * already be known for the result to be meaningful.
 */
public static String  _centerscreen(final BA ba, anywheresoftware.b4a.objects.B4XViewWrapper _xview) throws Exception{
_xview.setLeft((int)((_xview.getParent().getWidth()-_xview.getWidth())/(double)2));
_xview.setTop((int)((_xview.getParent().getHeight()-_xview.getHeight())/(double)2));
		return "";
	}
/**
 * Renders every column of the result set as plain text cells, reading TableStyles.css from the
 * assets on each call and inlining it. It consumes the result set row by row and closes it at the
 * end.
 */
public static String  _converttohtml(final BA ba, anywheresoftware.b4a.sql.SQL.ResultSetWrapper _resultset1,boolean _linktag) throws Exception{
String _htmlcss = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _col = 0;
int _row = 0;
int _c = 0;
_htmlcss = Common.File.ReadString(Common.File.getDirAssets(),"TableStyles.css");
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("<html><body>").Append(Common.CRLF);
_sb.Append("<style type='text/css'>").Append(_htmlcss).Append("</style>").Append(Common.CRLF);
_sb.Append("<table>");
_sb.Append("<tr>").Append(Common.CRLF);
{
final int step6 = 1;
final int limit6 = (int) (_resultset1.getColumnCount()-1);
_col = (int) (0) ;
// Column indexes run from 0 to getColumnCount()-1; with zero columns the loop body never runs and
// the header row stays empty.
for (;(step6 > 0 && _col <= limit6) || (step6 < 0 && _col >= limit6) ;_col = ((int)(0 + _col + step6))  ) {
_sb.Append("<th>").Append(_resultset1.GetColumnName(_col)).Append("</th>");
 }
};
_sb.Append("</tr>").Append(Common.CRLF);
_row = (int) (0);
// The row counter starts at 0, so the first, third, fifth data rows are plain and the others get
// class 'odd' for the stylesheet's shading.
while (_resultset1.NextRow()) {
if (_row%2==0) { 
_sb.Append("<tr>");
 }else {
_sb.Append("<tr class='odd'>");
 };
{
final int step71 = 1;
final int limit71 = (int) (_resultset1.getColumnCount()-1);
_c = (int) (0) ;
for (;(step71 > 0 && _c <= limit71) || (step71 < 0 && _c >= limit71) ;_c = ((int)(0 + _c + step71))  ) {
_sb.Append("<td>");
if (_linktag) { 
 // the link target encodes the cell as "column.row"
_sb.Append("<a href='http://").Append(BA.NumberToString(_c)).Append(".");
_sb.Append(BA.NumberToString(_row)).Append(".stup'>");
_sb.Append(_resultset1.GetString2(_c)).Append("</a>");
 }else {
_sb.Append(_resultset1.GetString2(_c));
 };
_sb.Append("</td>");
 }
};
_sb.Append("</tr>").Append(Common.CRLF);
_row = (int) (_row+1);
 }
;
// Closing here means the caller cannot reuse the result set after this method returns.
_resultset1.Close();
_sb.Append("</table></body></html>");
return _sb.ToString();
}
/**
 * Starts the resumable version right away; it runs synchronously until its first Sleep, then this
 * method returns a wrapper the caller waits on to receive the finished HTML string. No parent
 * instance is passed.
 */
public static Common.ResumableSubWrapper  _converttohtml2(final BA ba, anywheresoftware.b4a.sql.SQL.ResultSetWrapper _resultset1,anywheresoftware.b4a.objects.collections.List _cols) throws Exception{
ResumableSub_ConvertToHtml2 rsub = new ResumableSub_ConvertToHtml2(null,ba,_resultset1,_cols);
rsub.resume(ba.processBA != null ? ba.processBA : ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine that keeps every local of the loop as a field, so the work can stop after each row
 * and resume later where it left off.
 */
public static class ResumableSub_ConvertToHtml2 extends BA.ResumableSub {
public ResumableSub_ConvertToHtml2(statutils parent,BA _ba,anywheresoftware.b4a.sql.SQL.ResultSetWrapper _resultset1,anywheresoftware.b4a.objects.collections.List _cols) {
this.parent = parent;
this._ba = _ba;
this._resultset1 = _resultset1;
this._cols = _cols;
}
statutils parent;
BA _ba;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _resultset1;
anywheresoftware.b4a.objects.collections.List _cols;
String _htmlcss = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
columndef _c = null;
int _row = 0;
anywheresoftware.b4a.objects.collections.Map _keymap = null;
String _value = "";
String _t = "";
BA.IterableList group20;
int groupLen20,index20;
BA.IterableList group46;
int groupLen46,index46;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks out of the switch back into this loop; the method
    // returns only when it sleeps or finishes.
    while (true) {
        switch (state) {
            // Reached only if the routine is resumed after it has already delivered its result.
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_htmlcss = "";
_htmlcss = Common.File.ReadString(Common.File.getDirAssets(),"TableStyles.css");
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("<html><body>").Append(Common.CRLF);
_sb.Append("<style type='text/css'>").Append(_htmlcss).Append("</style>").Append(Common.CRLF);
_sb.Append("<table>");
_sb.Append("<tr>").Append(Common.CRLF);
if (true) break;

// Sets up the header loop over the column definitions; states 35, 3 and 36 form that loop, and
// when it ends control moves on to state 4.
case 1:
this.state = 4;
group20 = _cols;
index20 = 0;
groupLen20 = group20.getSize();
this.state = 35;
if (true) break;

case 3:
this.state = 36;
_sb.Append("<th>").Append(_c._gettitle()).Append("</th>");
 if (true) break;

// Closes the header row and resets the row counter before the data rows start.
case 4:
this.state = 5;
_sb.Append("</tr>").Append(Common.CRLF);
_row = (int) (0);
_row = (int) (0);
if (true) break;

// Each pass of this check handles one record; when NextRow returns false control goes to state 34
// to finish the document.
case 5:
this.state = 34;
if (_resultset1.NextRow()) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
if (true) break;

// Even rows get a plain tr, odd rows the 'odd' class, as in _converttohtml.
case 8:
this.state = 13;
if (_row%2==0) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
_sb.Append("<tr>");
 if (true) break;

case 12:
this.state = 13;
_sb.Append("<tr class='odd'>");
 if (true) break;

// A fresh map per row; it gathers token values for the column currently being written.
case 13:
this.state = 14;
_keymap = new anywheresoftware.b4a.objects.collections.Map();
_keymap.Initialize();
if (true) break;

// Reuses group20 and index20 from the header loop, which is safe because that loop has already run
// to its end; states 37, 16 and 38 form this loop.
case 14:
this.state = 33;
group20 = _cols;
index20 = 0;
groupLen20 = group20.getSize();
this.state = 37;
if (true) break;

case 16:
this.state = 17;
_value = "";
if (true) break;

case 17:
this.state = 28;
// The format name maps to 0 through 3 in the order listed, and any other name maps to the default;
// e.g. "currency" gives 2, so state 23 reads the column as a double.
switch (BA.switchObjectToInt(_c._getformat(),"int","date","currency","decimal")) {
case 0: {
this.state = 19;
if (true) break;
}
case 1: {
this.state = 21;
if (true) break;
}
case 2: {
this.state = 23;
if (true) break;
}
case 3: {
this.state = 25;
if (true) break;
}
default: {
this.state = 27;
if (true) break;
}
}
if (true) break;

case 19:
this.state = 28;
_value = BA.NumberToString(_resultset1.GetInt(_c._getname()));
 if (true) break;

// Date columns are read as integers and converted by _todate, so they must hold an eight-digit
// yyyyMMdd number.
case 21:
this.state = 28;
_value = _todate(_ba,_resultset1.GetInt(_c._getname()));
 if (true) break;

case 23:
this.state = 28;
_value = _tocurrency(_ba,_resultset1.GetDouble(_c._getname()));
 if (true) break;

case 25:
this.state = 28;
_value = _todecimal(_ba,_resultset1.GetDouble(_c._getname()));
 if (true) break;

case 27:
this.state = 28;
_value = _resultset1.GetString(_c._getname());
 if (true) break;

// The map is cleared for every column so tokens read for an earlier cell in the same row do not
// carry into this one.
case 28:
this.state = 29;
_value = _c._htmlformat(_value);
_keymap.Clear();
if (true) break;

case 29:
this.state = 32;
group46 = _c._gettokens();
index46 = 0;
groupLen46 = group46.getSize();
this.state = 39;
if (true) break;

// Each token is used both as the map key and as the result-set column name, so every token must
// name a column in the query.
case 31:
this.state = 40;
_keymap.Put((Object)(_t),(Object)(_resultset1.GetString(_t)));
 if (true) break;

// The column's getanchor receives the token map and the formatted value, and its result becomes
// the cell text, aligned by the column's alignment setting.
case 32:
this.state = 38;
_value = _c._getanchor(_keymap,_value);
_sb.Append("<td style='text-align:"+_c._getalignment()+"'>");
_sb.Append(_value);
_sb.Append("</td>");
 if (true) break;

// After each row, Sleep(0) hands control back to the message loop so a long table does not block
// the UI; on resume, state 41 returns to the row check.
case 33:
this.state = 5;
_sb.Append("</tr>").Append(Common.CRLF);
_row = (int) (_row+1);
Common.Sleep(_ba,this,(int) (0));
this.state = 41;
return;

// Closes the table and delivers the HTML as the result to whoever waits on this routine.
case 34:
this.state = -1;
_sb.Append("</table></body></html>");
Common.ReturnFromResumableSub(this,_sb.ToString());
return;

// Loop test for the header: while columns remain, the current one is fetched and state 3 writes
// its title.
case 35:
this.state = 4;
if (index20 < groupLen20) {
this.state = 3;
_c = (columndef)(group20.Get(index20));}
if (true) break;

case 36:
this.state = 35;
index20++;
if (true) break;

case 37:
this.state = 33;
if (index20 < groupLen20) {
this.state = 16;
_c = (columndef)(group20.Get(index20));}
if (true) break;

case 38:
this.state = 37;
index20++;
if (true) break;

// Inner loop over the column's tokens; when they run out, state 32 writes the cell.
case 39:
this.state = 32;
if (index46 < groupLen46) {
this.state = 31;
_t = BA.ObjectToString(group46.Get(index46));}
if (true) break;

case 40:
this.state = 39;
index46++;
if (true) break;

case 41:
this.state = 5;
 if (true) break;
            }
        }
    }
}
// The first column is shown as a full-width row above each record; the other columns follow in a second row.
public static String  _converttohtml3(final BA ba, anywheresoftware.b4a.sql.SQL.ResultSetWrapper _resultset1,anywheresoftware.b4a.objects.collections.List _cols) throws Exception{
String _htmlcss = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
columndef _c = null;
int _i = 0;
int _row = 0;
anywheresoftware.b4a.objects.collections.Map _keymap = null;
String _group = "";
String _value = "";
int _j = 0;
_htmlcss = Common.File.ReadString(Common.File.getDirAssets(),"TableStyles.css");
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("<html><body>").Append(Common.CRLF);
_sb.Append("<style type='text/css'>").Append(_htmlcss).Append("</style>").Append(Common.CRLF);
_sb.Append("<table>");
_sb.Append("<tr>").Append(Common.CRLF);
_c = new columndef();
{
// Header titles start at index 1 because column 0 is used only for the group row; with 4 columns
// the header shows titles 1, 2 and 3.
final int limit7 = (int) (_cols.getSize()-1);
for (_i = (int) (1); _i <= limit7; _i++) {
_c = (columndef)(_cols.Get(_i));
_sb.Append("<th>").Append(_c._gettitle()).Append("</th>");
 }
};
_sb.Append("</tr>").Append(Common.CRLF);
_row = (int) (0);
while (_resultset1.NextRow()) {
if (_row%2==0) { 
_sb.Append("<tr>");
 }else {
_sb.Append("<tr class='odd'>");
 };
_keymap = new anywheresoftware.b4a.objects.collections.Map();
_keymap.Initialize();
// The group value is written as raw text, without htmlformat or getanchor, in one cell spanning
// the remaining columns; with 4 columns the colspan is 3.
_c = (columndef)(_cols.Get((int) (0)));
_group = _resultset1.GetString(_c._getname());
_sb.Append("<td colspan='"+BA.NumberToString(_cols.getSize()-1)+"' style='text-align:"+_c._getalignment()+"'>");
_sb.Append(_group);
_sb.Append("</td>");
_sb.Append("</tr>").Append(Common.CRLF);
// Both rows of a record use the same parity test, so the group row and its detail row get the same
// shading.
if (_row%2==0) { 
_sb.Append("<tr>");
 }else {
_sb.Append("<tr class='odd'>");
 };
{
final int limit30 = (int) (_cols.getSize()-1);
for (_i = (int) (1); _i <= limit30; _i++) {
_c = (columndef)(_cols.Get(_i));
switch (BA.switchObjectToInt(_c._getformat(),"int","date","currency","decimal")) {
case 0: {
_value = BA.NumberToString(_resultset1.GetInt(_c._getname()));
 break; }
case 1: {
_value = _todate(ba,_resultset1.GetInt(_c._getname()));
 break; }
case 2: {
_value = _tocurrency(ba,_resultset1.GetDouble(_c._getname()));
 break; }
case 3: {
_value = _todecimal(ba,_resultset1.GetDouble(_c._getname()));
 break; }
default: {
_value = _resultset1.GetString(_c._getname());
 break; }
}
;
_value = _c._htmlformat(_value);
// Cleared per column so each cell sees only its own tokens.
_keymap.Clear();
{
final BA.IterableList group46 = _c._gettokens();
final int groupLen46 = group46.getSize();
for (_j = 0; _j < groupLen46; _j++) {
String _t = BA.ObjectToString(group46.Get(_j));
_keymap.Put((Object)(_t),(Object)(_resultset1.GetString(_t)));
 }
};
_value = _c._getanchor(_keymap,_value);
_sb.Append("<td style='text-align:"+_c._getalignment()+"'>");
_sb.Append(_value);
_sb.Append("</td>");
 }
};
_sb.Append("</tr>").Append(Common.CRLF);
_row = (int) (_row+1);
 }
;
// Closes the result set, so it cannot be reused by the caller.
_resultset1.Close();
_sb.Append("</table></body></html>");
return _sb.ToString();
}
/**
 * Loads a bitmap from the asset path main_icons/stat_icons/ followed by the name and ".png"; e.g.
 * "sales" becomes main_icons/stat_icons/sales.png.
 */
public static CanvasWrapper.BitmapWrapper  _geticon(final BA ba, String _iconname) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _stat = null;
String _fn = "";
_stat = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_fn = "main_icons/stat_icons/"+_iconname+".png";
_stat = Common.LoadBitmap(Common.File.getDirAssets(),_fn);
return _stat;
}
/**
 * Appends ".sql3" to the given name and returns that asset's text, or an empty string when the
 * asset does not exist, so callers must handle an empty query.
 */
public static String  _getsql(final BA ba, String _filename) throws Exception{
String _sql = "";
_sql = "";
_filename = _filename+".sql3";
if (Common.File.Exists(Common.File.getDirAssets(),_filename)) { 
_sql = Common.File.ReadString(Common.File.getDirAssets(),_filename);
 };
return _sql;
}
/**
 * Creates a columndef with the given name and title and two empty strings, initialized against the
 * process BA when one exists.
 */
public static columndef  _newcolumn(final BA ba, String _name,String _title) throws Exception{
columndef _c = null;
_c = new columndef();
_c._initialize(ba.processBA == null ? ba : ba.processBA,_name,_title,"","");
return _c;
}
public static columndef  _newcolumn2(final BA ba, String _name,String _title,String _format) throws Exception{
columndef _c = null;
_c = new columndef();
_c._initialize(ba.processBA == null ? ba : ba.processBA,_name,_title,"",_format);
return _c;
}
public static columndef  _newcolumn3(final BA ba, String _name,String _title,String _format,String _alignment) throws Exception{
columndef _c = null;
_c = new columndef();
_c._initialize(ba.processBA == null ? ba : ba.processBA,_name,_title,_format,_alignment);
return _c;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Starts the intent only if the package manager reports at least one activity that can handle it;
 * otherwise a short toast says no app is available for the action.
 */
public static String  _queryandstartintent(final BA ba, anywheresoftware.b4a.objects.IntentWrapper _inte) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.collections.List _pm = null;
anywheresoftware.b4a.objects.collections.List _results = null;
int _i = 0;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _ref.GetContext(ba.processBA == null ? ba : ba.processBA);
_ref.Target = _ref.RunMethod("getPackageManager");
_pm = new anywheresoftware.b4a.objects.collections.List();
// Calls getPackageManager().queryIntentActivities(intent, 0) through reflection; the type array
// selects the overload taking an Intent and an int.
_pm.setObject((java.util.List)(_ref.RunMethod4("queryIntentActivities",new Object[]{(Object)(_inte.getObject()),(Object)(0)},new String[]{"android.content.Intent","java.lang.int"})));
_results = new anywheresoftware.b4a.objects.collections.List();
_results.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_pm.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
// For each match the activityInfo field is read and its packageName collected; here the list only
// serves as a count.
_ref.Target = _pm.Get(_i);
_ref.Target = _ref.GetField("activityInfo");
_results.Add(_ref.GetField("packageName"));
 }
};
if (_results.getSize()>0) { 
Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_inte.getObject()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Nessuna App disponibile per questa azione"),false);
 };
return "";
}
/**
 * Returns the package name of every activity that can handle the intent, one entry per activity,
 * so a package with two matching activities appears twice; with no matches the list is empty.
 */
public static anywheresoftware.b4a.objects.collections.List  _queryintent(final BA ba, anywheresoftware.b4a.objects.IntentWrapper _inte) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.collections.List _pm = null;
anywheresoftware.b4a.objects.collections.List _results = null;
int _i = 0;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _ref.GetContext(ba.processBA != null ? ba.processBA : ba);
_ref.Target = _ref.RunMethod("getPackageManager");
_pm = new anywheresoftware.b4a.objects.collections.List();
_pm.setObject((java.util.List)(_ref.RunMethod4("queryIntentActivities",new Object[]{(Object)(_inte.getObject()),(Object)(0)},new String[]{"android.content.Intent","java.lang.int"})));
_results = new anywheresoftware.b4a.objects.collections.List();
_results.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_pm.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_ref.Target = _pm.Get(_i);
_ref.Target = _ref.GetField("activityInfo");
_results.Add(_ref.GetField("packageName"));
 }
};
return _results;
}
/**
 * Builds a header bar from the HeadTitleLayout layout inside a transparent panel and adds it to
 * panel1 at its full size. Icon positions are computed from panel1's width, so panel1 must already
 * have its final size.
 */
public static String  _setheader(final BA ba, anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,anywheresoftware.b4a.objects.PanelWrapper _panel1,String _headertext,String _headertext2,String _lefticon,String _righticon) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
anywheresoftware.b4a.objects.LabelWrapper _link_text = null;
anywheresoftware.b4a.objects.LabelWrapper _link_text2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _impleft = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgright = null;
String _file = "";
int _nextx = 0;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(ba.processBA == null ? ba : ba.processBA,"");
_pnl.setColor(Common.Colors.Transparent);
_pnl.LoadLayout("HeadTitleLayout",ba);
_imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The layout's views are taken by index: 0 back image, 1 title, 2 subtitle, 3 and 4 the optional
// icons; a different order in the layout makes these casts fail.
_imgback.setObject((android.widget.ImageView)(_pnl.GetView((int) (0)).getObject()));
_link_text = new anywheresoftware.b4a.objects.LabelWrapper();
_link_text.setObject((android.widget.TextView)(_pnl.GetView((int) (1)).getObject()));
_link_text2 = new anywheresoftware.b4a.objects.LabelWrapper();
_link_text2.setObject((android.widget.TextView)(_pnl.GetView((int) (2)).getObject()));
_impleft = new anywheresoftware.b4a.objects.ImageViewWrapper();
_impleft.setObject((android.widget.ImageView)(_pnl.GetView((int) (3)).getObject()));
_imgright = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgright.setObject((android.widget.ImageView)(_pnl.GetView((int) (4)).getObject()));
_link_text.setText(BA.ObjectToCharSequence(_headertext));
_file = "backicon.png";
_imgback.setBitmap(_xui.LoadBitmapResize(Common.File.getDirAssets(),_file,Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)),true).getObject());
// The right-hand limit mirrors the back image's left margin; e.g. panel width 360 and back image
// left 8 give nextX 352, a 40-wide left icon then sits at 312, and a 40-wide right icon at 272.
_nextx = (int) (_panel1.getWidth()-_imgback.getLeft());
 // optional icons are shown only when their asset exists, laid out leftwards from nextX
_impleft.setVisible(false);
if (_lefticon.equals("") == false && _lefticon.length()>0) { 
_file = _lefticon+".png";
if (Common.File.Exists(Common.File.getDirAssets(),_file)) { 
_impleft.setBitmap(_xui.LoadBitmapResize(Common.File.getDirAssets(),_file,Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)),true).getObject());
_nextx = (int) (_nextx-_impleft.getWidth());
_impleft.setLeft(_nextx);
_impleft.setVisible(true);
 };
 };
_imgright.setVisible(false);
if (_righticon.equals("") == false && _righticon.length()>0) { 
_file = _righticon+".png";
if (Common.File.Exists(Common.File.getDirAssets(),_file)) { 
_imgright.setBitmap(_xui.LoadBitmapResize(Common.File.getDirAssets(),_file,Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)),true).getObject());
_nextx = (int) (_nextx-_imgright.getWidth());
_imgright.setLeft(_nextx);
_imgright.setVisible(true);
 };
 };
// The title stretches from its own left edge up to the leftmost visible icon, or to the mirrored
// margin when no icon is shown.
_link_text.setWidth((int) (_nextx-_link_text.getLeft()));
// An empty subtitle hides its label; otherwise it takes the title's width, and the title loses the
// subtitle's height so both fit in the original space.
if (_headertext2.equals("")) { 
_link_text2.setVisible(false);
 }else {
_link_text2.setText(BA.ObjectToCharSequence(_headertext2));
_link_text2.setWidth(_link_text.getWidth());
_link_text.setHeight((int) (_link_text.getHeight()-_link_text2.getHeight()));
 };
_panel1.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_panel1.getWidth(),_panel1.getHeight());
return "";
}
/**
 * Starts the main activity of the package this class belongs to, using an explicit MAIN intent and
 * the given flag value.
 */
public static String  _startsiscoapp(final BA ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _inte = null;
_inte = new anywheresoftware.b4a.objects.IntentWrapper();
_inte.Initialize("android.intent.action.MAIN","");
_inte.SetComponent("com.sydetro.forma/.main");
_inte.setFlags((int) (33554432));
Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_inte.getObject()));
return "";
}
/**
 * Formats with statmain's shared currency formatter and appends the euro sign.
 */
public static String  _tocurrency(final BA ba, double _d) throws Exception{
return Common.SmartStringFormatter("",statmain._formatter._currencyformatter()._format(_d))+"€";
}
// Converts an integer date in yyyyMMdd form into dd/MM/yy.
public static String  _todate(final BA ba, int _d) throws Exception{
String _yy = "";
String _mm = "";
String _dd = "";
// Works on the decimal digits as text: for 12345678, characters 2 to 3 give "34", 4 to 5 give "56"
// and the rest gives "78", returning "78/56/34". A value with fewer than six digits makes
// substring throw.
_yy = BA.NumberToString(_d);
_yy = _yy.substring((int) (2),(int) (4));
_mm = BA.NumberToString(_d);
_mm = _mm.substring((int) (4),(int) (6));
_dd = BA.NumberToString(_d);
_dd = _dd.substring((int) (6));
return _dd+"/"+_mm+"/"+_yy;
}
/**
 * Returns the number formatted by statmain's shared decimal formatter, with no unit added.
 */
public static String  _todecimal(final BA ba, double _d) throws Exception{
return statmain._formatter._decimalformatter()._format(_d);
}
}
