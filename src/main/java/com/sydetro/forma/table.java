/*
 * Holds a grid's data as string arrays in rows and header, and shows it as one row of cell views
 * per entry, built by _addtoactivity and refilled by render. Each change that alters rows or
 * columns (load, setheader, add row, clear, sort) rebuilds every cell view through render, which
 * also resets the scroll, repaints selection colours and refreshes the footer. Clicks and
 * scrolling go through headerClick, cellClick and onScroll, which update sort and selection state
 * and then raise events on the callback by name. _initialize must run first, because autoWidths
 * reads ba.context. Data loaded before _addtoactivity is kept and drawn once the views exist.
 */
package com.sydetro.forma;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Data grid: a header row and rows of labels inside a ScrollView (both in a HorizontalScrollView),
 * with a footer/status line. Clicks are passed to the callback as <event>_CellClick(col,row),
 * <event>_CellLongClick(col,row) and <event>_HeaderClick(col) (-1 for the footer); reaching the
 * bottom or top of a full page raises <event>_UltimaRiga / <event>_PrimaRiga.
 * Selection: one row (AllowSelection), rows whose SelMU column is "1", or with MultiSelect the rows
 * whose tab-joined values are in SelectedRows (a click toggles them).
 */
public class table extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share the sub table that the first instance loads by reflection.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA only once, then runs the class globals so every field gets its default before
	 * _initialize overwrites the ones it receives.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.table");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", table.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public Object _callback = null;
public String _event = "";
public int _numberofcolumns = 0;
/**
 * A Gravity value applied to data cells only; header cells are always centred.
 */
public int _cellalignment = 0;
public boolean _showstatus = false;
/**
 * Height in pixels of the header, each data row and the footer.
 */
public int _crowheight = 0;
/**
 * Holds tab-joined row values, so two rows with identical values toggle and show selection
 * together.
 */
public List _selectedrows = null;
public boolean _sortcolumn = false;
public boolean _singleline = false;
public boolean _usecolumncolors = false;
public boolean _multiselect = false;
public boolean _allowselection = false;
public boolean _statuslineautofill = false;
public boolean _abnrecpiede = false;
public String _strpiede = "";
public String _statusline = "";
/**
 * Zero or less means no limit; a positive value caps rows read by _loadsqlitedb and enables the
 * UltimaRiga/PrimaRiga events.
 */
public int _limitequery = 0;
/**
 * Index of a column whose value "1" marks a row as selected; -1 turns this off.
 */
public int _selmu = 0;
public int _colonnadata = 0;
public int _sortcol = 0;
/**
 * -1 means ascending (shown as ▲); any other value means descending (▼).
 */
public int _sortdir = 0;
/**
 * Index into rows, -1 for none; reset whenever rows are reloaded, cleared or reordered, since old
 * indices would point at other rows.
 */
public int _selectedrow = 0;

private String[] header = new String[0];
private final ArrayList<String[]> rows = new ArrayList<String[]>();
/**
 * Pixel width per column; render recomputes it whenever its length differs from _numberofcolumns.
 */
private int[] widths = new int[0];
private int tableWidth;
/**
 * 0 at the top, 1 in between, 2 at the bottom; events fire only when this changes.
 */
private int lastEdge;
private LinearLayout headerRow, body;
private ScrollView sv;
private TextView footer;

public String  _class_globals() throws Exception{
_callback = new Object();
_event = "";
_numberofcolumns = 0;
_cellalignment = Gravity.CENTER;
_showstatus = true;
_crowheight = Common.DipToCurrent(30);
_selectedrows = new List();
_selectedrows.Initialize();
_sortcolumn = false;
_singleline = true;
_usecolumncolors = false;
_multiselect = false;
_allowselection = true;
_statuslineautofill = false;
_abnrecpiede = false;
_strpiede = "";
_statusline = "";
_limitequery = 0;
_selmu = -1;
_colonnadata = -1;
_sortcol = -1;
_sortdir = -1;
_selectedrow = -1;
return "";
}
/**
 * Fills header with empty strings and empties widths, so the first render computes widths.
 */
public String  _initialize(BA _ba,Object _vcallback,String _veventname,int _vnumberofcolumns,int _vcellalignment,boolean _vshowstatus) throws Exception{
innerInitialize(_ba);
_callback = _vcallback;
_event = _veventname;
_numberofcolumns = _vnumberofcolumns;
_cellalignment = _vcellalignment;
_showstatus = _vshowstatus;
header = new String[_vnumberofcolumns];
java.util.Arrays.fill(header, "");
rows.clear();
widths = new int[0];
return "";
}
/**
 * Header and body sit in the same HorizontalScrollView, so columns stay aligned when scrolled
 * sideways, while only the body scrolls vertically and the header stays in place. The footer sits
 * outside both scrollers.
 */
public String  _addtoactivity(ActivityWrapper _act,int _left,int _top,int _width,int _height) throws Exception{
ViewGroup parent = (ViewGroup) _act.getObject();
Context ctx = parent.getContext();
LinearLayout root = new LinearLayout(ctx);
root.setOrientation(LinearLayout.VERTICAL);
HorizontalScrollView hsv = new HorizontalScrollView(ctx);
hsv.setFillViewport(true);
LinearLayout inner = new LinearLayout(ctx);
inner.setOrientation(LinearLayout.VERTICAL);
headerRow = new LinearLayout(ctx);
body = new LinearLayout(ctx);
body.setOrientation(LinearLayout.VERTICAL);
sv = new ScrollView(ctx);
sv.addView(body, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
sv.setOnScrollChangeListener((v, x, y, ox, oy) -> onScroll());
inner.addView(headerRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, _crowheight));
inner.addView(sv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
hsv.addView(inner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
root.addView(hsv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
footer = new TextView(ctx);
footer.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
footer.setTextColor(0xFF000000);
footer.setBackgroundColor(0xFFE0E0E0);
footer.setPadding(Common.DipToCurrent(4), 0, Common.DipToCurrent(4), 0);
// A footer click is reported as a header click on column -1.
footer.setOnClickListener(v -> raise("_HeaderClick", -1));
root.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, _crowheight));
parent.addView(root, new BALayout.LayoutParams(_left, _top, _width, _height));
// Stored before render, so autoWidths can stretch columns to fill this width; before this call it
// is 0 and no stretching happens.
tableWidth = _width;
render();
return "";
}
/**
 * Replaces header and rows with the query result; SQL NULLs become "".
 */
public String  _loadsqlitedb(SQL _sql,String _query,boolean _automaticwidths) throws Exception{
Cursor cur = _sql.ExecQuery(_query);
try {
header = cur.getColumnNames();
_numberofcolumns = header.length;
rows.clear();
// The limit is tested before moveToNext, so with a limit of 50 the cursor stops after the 50th row
// instead of advancing past it.
while ((_limitequery <= 0 || rows.size() < _limitequery) && cur.moveToNext()) {
String[] r = new String[_numberofcolumns];
for (int i = 0; i < r.length; i++) r[i] = cur.isNull(i) ? "" : cur.getString(i);
rows.add(r);
}
} finally {
// Closes the cursor even when reading a row throws.
cur.close();
}
_selectedrow = -1;
// Existing widths are kept unless asked for or the column count changed.
if (_automaticwidths || widths.length != _numberofcolumns) autoWidths();
render();
return "";
}
/**
 * Pads or truncates each existing row to the new column count, so {"a","b","c"} under a two-column
 * header becomes {"a","b"}, and under four becomes {"a","b","c",""}.
 */
public String  _setheader(String[] _s) throws Exception{
header = _s.clone();
_numberofcolumns = _s.length;
for (int r = 0; r < rows.size(); r++) {
String[] o = rows.get(r), n = new String[_numberofcolumns];
for (int c = 0; c < n.length; c++) n[c] = c < o.length ? o[c] : "";
rows.set(r, n);
}
autoWidths();
render();
return "";
}
/**
 * Missing or null values become "" and extra values are dropped; each call recomputes widths and
 * rebuilds every view.
 */
public String  _addrowautomaticwidth(String[] _s) throws Exception{
String[] r = new String[_numberofcolumns];
for (int i = 0; i < r.length; i++) r[i] = i < _s.length && _s[i] != null ? _s[i] : "";
rows.add(r);
autoWidths();
render();
return "";
}
public String  _clearall() throws Exception{
rows.clear();
_selectedrow = -1;
render();
return "";
}
/**
 * Column comes first, then row; out-of-range indices throw.
 */
public String  _getvalue(int _col,int _row) throws Exception{
return rows.get(_row)[_col];
}
/**
 * Changes only the data; the views show it after _refreshtable.
 */
public String  _setvalue(int _col,int _row,String _value) throws Exception{
rows.get(_row)[_col] = _value;
return "";
}
/**
 * Updates text in the existing views without rebuilding them, so scroll position and click indices
 * stay; only rows that already have views are updated.
 */
public String  _refreshtable() throws Exception{
for (int r = 0; body != null && r < body.getChildCount() && r < rows.size(); r++) {
ViewGroup rl = (ViewGroup) body.getChildAt(r);
for (int c = 0; c < rl.getChildCount(); c++) ((TextView) rl.getChildAt(c)).setText(rows.get(r)[c]);
}
paint();
updateFooter();
return "";
}
public int  _getrowheight() throws Exception{
return _crowheight;
}
/**
 * Resizes existing views in place instead of calling render, so the scroll position is kept.
 */
public String  _setautomaticwidths() throws Exception{
autoWidths();
if (headerRow == null) return "";
for (int c = 0; c < headerRow.getChildCount() && c < widths.length; c++) headerRow.getChildAt(c).getLayoutParams().width = widths[c];
for (int r = 0; r < body.getChildCount(); r++) {
ViewGroup row = (ViewGroup) body.getChildAt(r);
for (int c = 0; c < row.getChildCount() && c < widths.length; c++) row.getChildAt(c).getLayoutParams().width = widths[c];
}
headerRow.requestLayout();
body.requestLayout();
return "";
}
/**
 * Updates only the header arrows; rows are not reordered.
 */
public String  _showheadersorting(int _col,int _dir) throws Exception{
_sortcol = _col;
_sortdir = _dir;
for (int c = 0; headerRow != null && c < headerRow.getChildCount(); c++) ((TextView) headerRow.getChildAt(c)).setText(headerText(c));
return "";
}
public String  _sorttablenum(int _col,boolean _ascending) throws Exception{
// Ascending maps to direction -1, the ▲ direction.
sortRows(_col, _ascending ? -1 : 1);
return "";
}
public String  _gotolast() throws Exception{
// Setting the bottom edge first makes the scroll that follows a non-change for onScroll, so it
// raises no UltimaRiga; post waits for layout so body has its height.
lastEdge = 2;
if (sv != null) sv.post(() -> sv.scrollTo(0, body.getHeight()));
return "";
}
public String  _showpiede() throws Exception{
updateFooter();
// Forces the footer visible when status is on, even though updateFooter hides it when its text is
// empty.
if (_showstatus && footer != null) footer.setVisibility(View.VISIBLE);
return "";
}
/**
 * Affects only cells created by the next render.
 */
public String  _setcellalignment(int _align) throws Exception{
_cellalignment = _align;
return "";
}
public String  _setstatuslineautofill(boolean _b) throws Exception{
_statuslineautofill = _b;
updateFooter();
return "";
}
public String  _setstatusline(String _s) throws Exception{
_statusline = _s;
updateFooter();
return "";
}
public String  _setstrpiede(String _s) throws Exception{
_strpiede = _s;
updateFooter();
return "";
}
public String  _setabnrecpiede(boolean _b) throws Exception{
_abnrecpiede = _b;
updateFooter();
return "";
}
public String  _setmultiselect(boolean _b) throws Exception{
_multiselect = _b;
return "";
}
public String  _setallowselection(boolean _b) throws Exception{
_allowselection = _b;
return "";
}
public String  _setsingleline(boolean _b) throws Exception{
_singleline = _b;
return "";
}
public String  _setusecolumncolors(boolean _b) throws Exception{
_usecolumncolors = _b;
paint();
return "";
}
public String  _setsortcolumn(boolean _b) throws Exception{
_sortcolumn = _b;
return "";
}
public String  _setlimitequery(int _n) throws Exception{
_limitequery = _n;
return "";
}
public String  _setselmu(String _col) throws Exception{
// Blank text turns the SelMU column off; text that is not an integer throws NumberFormatException.
_selmu = _col.trim().length() == 0 ? -1 : Integer.parseInt(_col.trim());
return "";
}
public String  _setcolonnadata(int _col) throws Exception{
_colonnadata = _col;
return "";
}

private String headerText(int c) {
String h = c < header.length && header[c] != null ? header[c] : "";
return c == _sortcol ? h + (_sortdir == -1 ? " \u25B2" : " \u25BC") : h;
}
private String key(int c, String s) {
// Reorders a day/month/year prefix to year, month, day and then the rest, so sorting follows
// calendar order; a value with nothing after the date becomes an eight-digit number and is
// compared numerically.
if (c == _colonnadata && s.matches("\\d{2}/\\d{2}/\\d{4}.*")) return s.substring(6, 10) + s.substring(3, 5) + s.substring(0, 2) + s.substring(10);
return s;
}
/**
 * Keys compare as numbers when both parse as doubles, otherwise case-insensitively as text; so
 * "10" sorts after "9", whereas text order would put it first. The sort then clears the selection
 * and rebuilds the views, because each click listener holds a fixed row index.
 */
private void sortRows(final int c, final int dir) {
_sortcol = c;
_sortdir = dir;
java.util.Collections.sort(rows, (a, b) -> {
String x = key(c, a[c]), y = key(c, b[c]);
int r;
try {
r = Double.compare(Double.parseDouble(x), Double.parseDouble(y));
} catch (NumberFormatException e) {
r = x.compareToIgnoreCase(y);
}
return dir == -1 ? r : -r;
});
_selectedrow = -1;
render();
}
/**
 * Each column gets the wider of its header text (plus room for a sort arrow) and its widest cell
 * at 14sp, plus 24dip padding. Leftover table width is spread evenly and the remainder goes to the
 * last column: with 3 columns and 301 pixels spare, they gain 100, 100 and 101.
 */
private void autoWidths() {
int n = _numberofcolumns;
widths = new int[n];
if (n == 0) return;
Paint p = new Paint();
// Same text size as cell uses, so the measured widths fit the drawn text.
p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, ba.context.getResources().getDisplayMetrics()));
int pad = Common.DipToCurrent(24), total = 0;
for (int c = 0; c < n; c++) {
float w = p.measureText(headerText(c) + " \u25B2");
for (String[] r : rows) w = Math.max(w, p.measureText(r[c]));
widths[c] = (int) w + pad;
total += widths[c];
}
if (total < tableWidth) {
int extra = tableWidth - total;
for (int c = 0; c < n; c++) widths[c] += extra / n + (c == n - 1 ? extra % n : 0);
}
}
private TextView cell(Context ctx, String text, int c, int gravity) {
TextView t = new TextView(ctx);
t.setText(text);
t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
t.setGravity(gravity);
t.setPadding(Common.DipToCurrent(4), 0, Common.DipToCurrent(4), 0);
if (_singleline) {
t.setSingleLine(true);
t.setEllipsize(TextUtils.TruncateAt.END);
}
// Falls back to wrap-content for columns that have no computed width.
t.setLayoutParams(new LinearLayout.LayoutParams(c < widths.length ? widths[c] : ViewGroup.LayoutParams.WRAP_CONTENT, _crowheight));
return t;
}
private void render() {
// Does nothing before _addtoactivity has created the views.
if (body == null) return;
Context ctx = body.getContext();
if (widths.length != _numberofcolumns) autoWidths();
headerRow.removeAllViews();
body.removeAllViews();
for (int c = 0; c < _numberofcolumns; c++) {
final int col = c;
TextView h = cell(ctx, headerText(c), c, Gravity.CENTER);
h.setBackgroundColor(0xFF0277BD);
h.setTextColor(0xFFFFFFFF);
h.setOnClickListener(v -> headerClick(col));
headerRow.addView(h);
}
for (int r = 0; r < rows.size(); r++) {
final int row = r;
LinearLayout rl = new LinearLayout(ctx);
for (int c = 0; c < _numberofcolumns; c++) {
final int col = c;
TextView t = cell(ctx, rows.get(r)[c], c, _cellalignment);
t.setTextColor(0xFF000000);
t.setOnClickListener(v -> cellClick(col, row, false));
t.setOnLongClickListener(v -> { cellClick(col, row, true); return true; });
rl.addView(t);
}
body.addView(rl);
}
// Returning to the top with lastEdge already 0 keeps this scroll from raising PrimaRiga.
lastEdge = 0;
sv.scrollTo(0, 0);
paint();
updateFooter();
}
private boolean selected(int r) {
String[] row = rows.get(r);
// A SelMU column takes precedence over MultiSelect; the clicked row still shows as selected if
// AllowSelection is on.
if (_selmu >= 0) return _selmu < row.length && row[_selmu].equals("1") || _allowselection && r == _selectedrow;
if (_multiselect) return _selectedrows.IsInitialized() && _selectedrows.IndexOf(TextUtils.join("\t", row)) >= 0;
return _allowselection && r == _selectedrow;
}
private void paint() {
for (int r = 0; body != null && r < body.getChildCount(); r++) {
ViewGroup rl = (ViewGroup) body.getChildAt(r);
boolean sel = selected(r);
for (int c = 0; c < rl.getChildCount(); c++) {
// Column colours alternate by column, otherwise by row; selection colour overrides both.
int color = _usecolumncolors ? (c % 2 == 0 ? 0xFFF5F5F5 : 0xFFE3F2FD) : (r % 2 == 0 ? 0xFFFFFFFF : 0xFFEEEEEE);
rl.getChildAt(c).setBackgroundColor(sel ? 0xFFFFB74D : color);
}
}
}
private void updateFooter() {
if (footer == null) return;
// The footer prefers StrPiede plus an optional row count (for example "Tot: " with 12 rows gives
// "Tot: 12"), then StatusLine, then an automatic count; empty text or status off hides it.
String s = _strpiede + (_abnrecpiede ? String.valueOf(rows.size()) : "");
if (s.length() == 0) s = _statusline.length() > 0 ? _statusline : (_statuslineautofill ? rows.size() + " righe" : "");
footer.setText(s);
footer.setVisibility(_showstatus && s.length() > 0 ? View.VISIBLE : View.GONE);
}
private void headerClick(int c) {
// Clicking the sorted column again flips its direction; any other column starts ascending. Sorting
// happens before the event, so the handler sees sorted rows.
if (_sortcolumn && c < _numberofcolumns) sortRows(c, c == _sortcol ? -_sortdir : -1);
raise("_HeaderClick", c);
}
private void cellClick(int c, int r, boolean longClick) {
if (!longClick) {
// Toggling happens only with MultiSelect and no SelMU column.
if (_multiselect && _selmu < 0 && _selectedrows.IsInitialized()) {
String k = TextUtils.join("\t", rows.get(r));
int i = _selectedrows.IndexOf(k);
if (i >= 0) _selectedrows.RemoveAt(i); else _selectedrows.Add(k);
}
// Set even when AllowSelection is off; selected then ignores it.
_selectedrow = r;
paint();
}
// A long click raises its event without changing selection.
raise(longClick ? "_CellLongClick" : "_CellClick", c, r);
}
private void onScroll() {
int y = sv.getScrollY(), max = body.getHeight() - sv.getHeight();
// When the content is shorter than the view, max is zero or less and y is 0, so the top case wins.
int edge = y <= 0 ? 0 : (y >= max ? 2 : 1);
if (edge == lastEdge) return;
lastEdge = edge;
if (_limitequery <= 0) return;
// UltimaRiga fires only when a full page (rows reaching the limit) is loaded, since fewer rows
// means nothing more to fetch.
if (edge == 2 && rows.size() >= _limitequery) raise("_UltimaRiga");
else if (edge == 0) raise("_PrimaRiga");
}
private void raise(String sub, Object... args) {
try {
// Events with no matching sub on the callback are skipped silently; the argument count picks the
// call variant.
if (!Common.SubExists(ba, _callback, _event + sub)) return;
if (args.length == 0) Common.CallSubNew(ba, _callback, _event + sub);
else if (args.length == 1) Common.CallSubNew2(ba, _callback, _event + sub, args[0]);
else Common.CallSubNew3(ba, _callback, _event + sub, args[0], args[1]);
} catch (RuntimeException e) {
throw e;
} catch (Exception e) {
// Checked exceptions are wrapped because the view listener lambdas cannot throw them.
throw new RuntimeException(e);
}
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched by name here; every call reports SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
