/*
 * Builds a scrollable grid of titled tiles ("pads") inside a base panel supplied by the designer.
 * Layout and colour settings come from designer properties in _designercreateview, and _pads holds
 * the title/content entries added through _addpad or _setpads. _show sizes the scroller's inner
 * panel and places one panel per pad at grid coordinates. _drawpad fills each panel with a title
 * label plus either a text label or, for _outof content, a row of tinted stars built by
 * _draw_review and _obtain_star. _initialize must come first, and every setter clears both the
 * list and the drawn views, so pads must be re-added and _show called again afterwards.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dashboard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is filled once, from the first instance's
     * class, through loadHtSubs.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA context only on the first call, then runs _class_globals,
     * reflectively in shell mode and otherwise as the class_globals event, so all fields are reset
     * before _initialize stores its arguments.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.dashboard");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", dashboard.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _defaultcolorconstant = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _title_font = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _content_font = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroller = null;
/**
 * Used as a divisor in _setcolumns, _show and _target_height; the integer modulo in _show throws
 * if it is zero while pads exist.
 */
public int _columns = 0;
public int _row_height = 0;
public int _margin = 0;
public int _title_size = 0;
public int _content_size = 0;
public int _title_color = 0;
public int _content_color = 0;
public int _pad_color = 0;
/**
 * Padding inside each pad panel; it is set only in _class_globals and no setter changes it.
 */
public int _inner_margin = 0;
/**
 * Pixel width of one grid column, recomputed only by _setcolumns (directly or through _setmargin).
 */
public int _column_width = 0;
/**
 * Ordered list of _pad entries; list position decides grid position in _show.
 */
public anywheresoftware.b4a.objects.collections.List _pads = null;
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
/**
 * Supplies the colour change applied to star bitmaps in _obtain_star.
 */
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
 * One tile: the title also forms the event prefixes of the pad's views, and the content is either
 * an _outof, drawn as stars, or any value shown as text.
 */
public static class _pad{
public boolean IsInitialized;
public String title;
public Object content;
public void Initialize() {
IsInitialized = true;
title = "";
content = new Object();
}
@Override
 public String toString() {
    return BA.TypeToString(this, false);
}}
/**
 * Rating drawn as stars: _draw_review multiplies score by out_of, so a score of 0.7 with out_of 5
 * yields 3.5 stars, and out_of is also the number of star slots.
 */
public static class _outof{
public boolean IsInitialized;
public float score;
public int out_of;
public void Initialize() {
IsInitialized = true;
score = 0f;
out_of = 0;
}
@Override
 public String toString() {
    return BA.TypeToString(this, false);
}}
/**
 * The title comparison is exact and case-sensitive (String.equals); an added pad appears only when
 * _show runs next.
 */
public String  _addpad(String _title,Object _content) throws Exception{
com.sydetro.forma.dashboard._pad _p = null;
// a pad whose title is already present is not added again
{
final anywheresoftware.b4a.BA.IterableList group2 = _pads;
final int groupLen2 = group2.getSize();
for (int index2 = 0;index2 < groupLen2 ;index2++){
_p = (com.sydetro.forma.dashboard._pad)(group2.Get(index2));
if ((_p.title).equals(_title)) { 
return "";};
 }
};
_p = new com.sydetro.forma.dashboard._pad();
_p.title = _title;
_p.content = _content;
_pads.Add((Object)(_p));
return "";
}
/**
 * Resets every field; _pads receives an uninitialised List that _initialize then initialises, and
 * the fonts stay empty wrappers until _initialize loads them.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = 0xfff0f8ff;
_title_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_content_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_scroller = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_columns = 0;
_row_height = 0;
_margin = 0;
_title_size = 0;
_content_size = 0;
_title_color = 0;
_content_color = 0;
_pad_color = 0;
// 2 dip converted to pixels for the current screen density.
_inner_margin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_column_width = 0;
_pads = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _clearpads() throws Exception{
_pads.Clear();
_scroller.getPanel().RemoveAllViews();
return "";
}
/**
 * Reads the numeric layout and colour properties and fills the base with a scroller of the same
 * size. Columns are applied last because _setcolumns needs _mbase and _margin already set to
 * compute the column width.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_row_height = (int)(BA.ObjectToNumber(_props.Get((Object)("row_height"))));
_margin = (int)(BA.ObjectToNumber(_props.Get((Object)("margin"))));
_title_size = (int)(BA.ObjectToNumber(_props.Get((Object)("title_size"))));
_content_size = (int)(BA.ObjectToNumber(_props.Get((Object)("content_size"))));
_title_color = (int)(BA.ObjectToNumber(_props.Get((Object)("title_color"))));
_content_color = (int)(BA.ObjectToNumber(_props.Get((Object)("content_color"))));
_pad_color = (int)(BA.ObjectToNumber(_props.Get((Object)("pad_color"))));
// The inner panel starts at the base's height; _show enlarges it when the grid is taller.
_scroller.Initialize(ba,_mbase.getHeight());
_mbase.AddView((android.view.View)(_scroller.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
_setcolumns((int)(BA.ObjectToNumber(_props.Get((Object)("columns")))));
return "";
}
/**
 * Fills pan with out_of square star images in a single row. Sizing example: pan 300x40 with out_of
 * 5 gives a side of min(300/5, 40) = 40. Both offsets come out 0, so the stars start at x 0 and
 * cover 200 of the 300 pixels.
 */
public String  _draw_review(anywheresoftware.b4a.objects.PanelWrapper _pan,com.sydetro.forma.dashboard._outof _out_of,boolean _round,int _color) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _star = null;
int _min_side = 0;
float _score_no_decimal = 0f;
int _full = 0;
boolean _half = false;
int _empty = 0;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper[] _stars = null;
int _stars_margin_right = 0;
int _stars_margin_top = 0;
// each star is a square that fits both the row width and the panel height
_min_side = (int) (anywheresoftware.b4a.keywords.Common.Min((double) (_pan.getWidth()/(double)_out_of.out_of),_pan.getHeight()));
// Scales the score to star units, e.g. 5 × 0.7 = 3.5.
_score_no_decimal = (float) (_out_of.out_of*_out_of.score);
_full = (int) (anywheresoftware.b4a.keywords.Common.Floor(_score_no_decimal));
// a fractional part of at least 0.5 gives a half star when rounding, otherwise one more full star
if (_score_no_decimal-anywheresoftware.b4a.keywords.Common.Floor(_score_no_decimal)>=0.5) { 
if (_round) { 
_half = true;
 }else {
_full = (int) (_full+1);
 };
 };
_empty = (int) (_score_no_decimal-_full);
if (_half) { 
_empty = (int) (_empty-1);
 };
_stars = new anywheresoftware.b4a.objects.ImageViewWrapper[_out_of.out_of];
{
int d0 = _stars.length;
for (int i0 = 0;i0 < d0;i0++) {
_stars[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
// These offsets are halved when the stars are placed and are non-zero only if the squares together
// are wider or taller than pan.
_stars_margin_right = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_out_of.out_of*_min_side-_pan.getWidth()));
_stars_margin_top = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_min_side-_pan.getHeight()));
{
final int step27 = 1;
final int limit27 = (int) (_out_of.out_of-1);
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
_star = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Trace for 3.5 with _round true: indices 0–2 are full, index 3 is half and index 4 is empty. With
// _round false, _full becomes 4, so only index 4 is empty.
if (_i<_full) { 
_star = _obtain_star("full",_color);
 }else if(_half && (_i == _full)) { 
_star = _obtain_star("half",_color);
 }else {
_star = _obtain_star("empty",_color);
 };
_pan.AddView((android.view.View)(_star.getObject()),(int) (_stars_margin_right/(double)2+_i*_min_side),(int) (_stars_margin_top/(double)2),_min_side,_min_side);
 }
};
return "";
}
/**
 * Styles pan as a rounded card with 2 dip elevation, then stacks a title over a content area.
 * Example with pan height 200 and inner margin 2: the title gets int(0.3 × 196) = 58, and the
 * content starts at y 62 with height 200 − 64 = 136.
 */
public String  _drawpad(com.sydetro.forma.dashboard._pad _p,anywheresoftware.b4a.objects.PanelWrapper _pan) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _background = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _title_height = 0;
anywheresoftware.b4a.objects.PanelWrapper _contentpan = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Fill colour plus a 2 dip corner radius.
_background.Initialize(_pad_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_pan.setBackground(_background.getObject());
_pan.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The event prefix includes the pad title, e.g. PadTitle_Sales for a pad titled Sales.
_lbl.Initialize(ba,"PadTitle_"+_p.title);
_lbl.setText(BA.ObjectToCharSequence(_p.title));
_lbl.setEllipsize("END");
_lbl.setTextSize((float) (_title_size));
_lbl.setTextColor(_title_color);
_lbl.setTypeface(_title_font.getObject());
_lbl.setGravity(anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.constants.Gravity.TOP,anywheresoftware.b4a.keywords.constants.Gravity.LEFT));
// the title takes 30% of the inner height
_title_height = (int) (0.3*(_pan.getHeight()-2*_inner_margin));
_pan.AddView((android.view.View)(_lbl.getObject()),_inner_margin,_inner_margin,(int) (_pan.getWidth()-_inner_margin),_title_height);
// Logs the runtime type name of the content, which the check below matches against.
anywheresoftware.b4a.keywords.Common.LogImpl("3115408915",anywheresoftware.b4a.keywords.Common.GetType(_p.content),0);
// OutOf content is drawn as a row of stars, anything else as text
if (anywheresoftware.b4a.keywords.Common.GetType(_p.content).endsWith("$_outof")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3115408917","Using Review method",0);
_contentpan = new anywheresoftware.b4a.objects.PanelWrapper();
_contentpan.Initialize(ba,"PadContent_"+_p.title);
_pan.AddView((android.view.View)(_contentpan.getObject()),_inner_margin,(int) (2*_inner_margin+_title_height),(int) (_pan.getWidth()-2*_inner_margin),(int) (_pan.getHeight()-(_title_height+3*_inner_margin)));
// Stars are rounded to halves and tinted with the title colour.
_draw_review(_contentpan,(com.sydetro.forma.dashboard._outof)(_p.content),anywheresoftware.b4a.keywords.Common.True,_title_color);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("3115408924","Using normal method",0);
String _content = BA.ObjectToString(_p.content);
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(ba,"PadContent_"+_p.title);
_lbl2.setText(BA.ObjectToCharSequence(_content));
_lbl2.setTextColor(_content_color);
_lbl2.setTextSize((float) (_content_size));
_lbl2.setTypeface(_content_font.getObject());
_lbl2.setGravity(anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.constants.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.constants.Gravity.RIGHT));
// Right-aligned and vertically centred; the width is chosen so the label's right edge sits 10 dip
// inside the pad.
_pan.AddView((android.view.View)(_lbl2.getObject()),_inner_margin,(int) (2*_inner_margin+_title_height),(int) (_pan.getWidth()-_inner_margin-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_pan.getHeight()-(_title_height+3*_inner_margin)));
 };
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
/**
 * Must be the first call on a new instance: innerInitialize resets the fields, then the pad list
 * is initialised and the two fonts used by _drawpad are loaded from the assets folder.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_pads.Initialize();
_title_font.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Roboto-Bold.ttf"));
_content_font.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Roboto-Regular.ttf"));
return "";
}
/**
 * Lower-cases state, so "Full" and "HALF" also match; any other string, including "empty", loads
 * stars/empty.png. Each call loads the bitmap again and returns a new ImageView with the event
 * prefix "star".
 */
public anywheresoftware.b4a.objects.ImageViewWrapper  _obtain_star(String _state,int _color) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _colordrawable = null;
switch (BA.switchObjectToInt(_state.toLowerCase(),"full","half")) {
case 0: {
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stars/full.png");
 break; }
case 1: {
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stars/half.png");
 break; }
default: {
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stars/empty.png");
 break; }
}
;
// tint the star image with the requested color
_b.setObject((android.graphics.Bitmap)(_mycolor._changecolorbasedonalphalevel(ba,(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_b.getObject()))),_color).getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"star");
_colordrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Setting the bitmap as the background stretches it to whatever size _draw_review gives the view.
_colordrawable.Initialize((android.graphics.Bitmap)(_b.getObject()));
_iv.setBackground(_colordrawable.getObject());
return _iv;
}
/**
 * Removes only the first pad with a matching title and clears every drawn view; the remaining pads
 * reappear only after _show runs again.
 */
public String  _removepad(String _title) throws Exception{
int _i = 0;
{
final double step2 = 1;
final double limit2 = _pads.getSize();
_i = (int) (0) ;
for (;_i < limit2 ;_i += step2 ) {
if ((((com.sydetro.forma.dashboard._pad)(_pads.Get(_i))).title).equals(_title)) { 
_pads.RemoveAt(_i);
// Stopping here matters: RemoveAt shifts later items down while the loop limit stays fixed.
break;
 };
 }
};
// redraw everything
_scroller.getPanel().RemoveAllViews();
return "";
}
/**
 * Clears pads first. Example: base width 1000, margin 10 and 3 columns give (1000 − 4 × 10) / 3 =
 * 320 per column.
 */
public String  _setcolumns(int _cols) throws Exception{
_clearpads();
_columns = _cols;
_column_width = (int) ((_mbase.getWidth()-(_columns+1)*_margin)/(double)_columns);
return "";
}
/**
 * Clears pads; the new row height applies from the next _show.
 */
public String  _setheight(int _height) throws Exception{
_clearpads();
_row_height = _height;
return "";
}
/**
 * Calls _setcolumns again so _column_width accounts for the new margin.
 */
public String  _setmargin(int _margin1) throws Exception{
_clearpads();
_margin = _margin1;
_setcolumns(_columns);
return "";
}
/**
 * Replaces all pads with the map's entries in map order, with keys as titles and values as
 * content. Keys that convert to the same string, such as 1 and "1", keep only the first.
 */
public String  _setpads(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
int _i = 0;
_clearpads();
{
final double step2 = 1;
final double limit2 = _m.getSize();
_i = (int) (0) ;
for (;_i < limit2 ;_i += step2 ) {
_addpad(BA.ObjectToString(_m.GetKeyAt(_i)),_m.GetValueAt(_i));
 }
};
return "";
}
/**
 * The inner panel takes the larger of the scroller height and _target_height, so a short grid
 * still fills the view and a tall one scrolls. Existing views are not removed here; the setters,
 * _clearpads and _removepad do that.
 */
public int  _show() throws Exception{
int _i = 0;
int _y = 0;
int _x = 0;
com.sydetro.forma.dashboard._pad _p = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_scroller.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_scroller.getHeight(),_target_height())));
{
final double step2 = 1;
final double limit2 = _pads.getSize()-1;
_i = (int) (0) ;
for (;_i <= limit2 ;_i += step2 ) {
// pads are laid out row by row in a grid of "columns" columns
_x = (int) (_margin+_i%_columns*(_margin+_column_width));
// Example with 3 columns, margin 10, width 320 and row height 150: pad index 4 lands in column 1,
// row 1, so x = 10 + 330 = 340 and y = 10 + 160 = 170.
_y = (int) (_margin+anywheresoftware.b4a.keywords.Common.Floor(_i/(double)_columns)*(_margin+_row_height));
_p = (com.sydetro.forma.dashboard._pad)(_pads.Get(_i));
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(ba,"PadPanel_"+_p.title);
_scroller.getPanel().AddView((android.view.View)(_pan.getObject()),_x,_y,_column_width,_row_height);
_drawpad(_p,_pan);
 }
};
return (int) (_margin+anywheresoftware.b4a.keywords.Common.Ceil(_pads.getSize()/(double)2)*(_margin+_row_height));
}
/**
 * A top margin plus, for each row, a margin and a row height. Seven pads in 3 columns need
 * ceil(7/3) = 3 rows, giving 10 + 3 × 160 = 490 with margin 10 and row height 150.
 */
public int  _target_height() throws Exception{
return (int) (_margin+anywheresoftware.b4a.keywords.Common.Ceil(_pads.getSize()/(double)_columns)*(_margin+_row_height));
}
/**
 * Records the sender, then routes a sub name to the matching method; only SHOW is matched, and
 * every other name gets SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
