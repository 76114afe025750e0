/*
 * Builds a scrollable Android settings screen from a setting_tab whose _dropdown list holds one
 * Map per row, then turns user input into preference writes and callback events. _initialize or
 * _designercreateview creates the scroll view. _build or _build2 stores the tree in _current_setab
 * and lays the rows out through _build_inner, which picks a _build_* method from each map's
 * "type"; tabs recurse into their "content". Each row panel is tagged with its row's key, so a
 * handler goes from the sender to its parent panel, looks up the map with _current_setab._find,
 * updates PreferenceManager where "manager_bool" or "manager_text" is given, and calls an
 * "<eventname>_..." sub on the callback if that sub exists. _set_enable, _extend, _clear_all and
 * _find_panel change or search the built tree afterwards.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance holds one whole settings screen. Layout values are pixels converted from dip in
 * _class_globals, and widths come from the full screen width (PerXToCurrent(100)), not from the
 * width of the parent panel.
 */
public class settingslist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table shared by every instance; it is filled by reflection on the first
     * innerInitialize and reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call, then resets every field through _class_globals.
     * _initialize calls this before it touches any field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.settingslist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode the sub is invoked by reflection; otherwise the class_globals event is
        // raised. Both paths end in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.sydetro.forma.settingslist.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * _meventname is the prefix of every callback sub name, e.g. "Settings" gives
     * Settings_PanelClick. _mcallback is the module whose subs are checked with SubExists and then
     * called.
     */
    public String _meventname = "";
    public Object _mcallback = null;
    public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    /**
     * Horizontal margin, vertical margin and gap between rows, in pixels; _class_globals sets them
     * from 8, 5 and 3 dip. A _row_spacing of 0 also changes how _build_tab draws its separator.
     */
    public int _margin_h = 0;
    public int _margin_v = 0;
    public int _row_spacing = 0;
    /**
     * Text colors for tab headers, row titles and descriptions. They are 0 after _class_globals
     * until _designercreateview reads them from the designer properties.
     */
    public int _titlecolor = 0;
    public int _parametercolor = 0;
    public int _descriptioncolor = 0;
    public int _disabledtitlecolor = 0;
    /**
     * Backgrounds and elevations for tabs and rows, plus the colors _enabler uses when it marks
     * them disabled.
     */
    public int _tabcolor = 0;
    public int _tabelevation = 0;
    public int _disabledtabcolor = 0;
    public int _rowcolor = 0;
    public int _rowelevation = 0;
    public int _disabledrowcolor = 0;
    /**
     * Edit field that last gained focus, so _abandon can commit it. It wraps a null view until
     * some field gains focus.
     */
    public anywheresoftware.b4a.objects.ConcreteViewWrapper _lastfocused = null;
    /**
     * Vertical scroll view whose inner panel holds every row. _initialize or _designercreateview
     * must initialize it before any build.
     */
    public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
    /**
     * Tree last passed to _build2. Every event handler turns a view's tag into its row map through
     * _current_setab._find.
     */
    public setting_tab _current_setab = null;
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
    /**
     * Gives the _iconfix2, _blend and _setbtn helpers used here for icons, backgrounds and button
     * images.
     */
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
     * Commits the field being edited as if it had lost focus, so its value is saved and reported;
     * call this before leaving the screen. Setting the view to null afterwards makes a second call
     * do nothing.
     */
    public String  _abandon() throws Exception{
// Only a field that has received focus is committed.
if (__c.Not(_lastfocused == null) && _lastfocused.IsInitialized()) { 
_edittext_okevent(_lastfocused);
_lastfocused.setObject((android.view.View)(__c.Null));
 };
return "";
}
/**
 * Adds the scroll view to a panel at the given bounds. Use this when the view was made with
 * _initialize rather than placed in the designer.
 */
public String  _addtoparent(anywheresoftware.b4a.objects.PanelWrapper _base,int _left,int _top,int _width,int _height) throws Exception{
_base.AddView((android.view.View)(_scroll.getObject()),_left,_top,_width,_height);
return "";
}
/**
 * Builds from the top, with no extra height below the last row.
 */
public String  _build(setting_tab _sa) throws Exception{
_build2(_sa,(int) (0),(int) (0));
return "";
}
/**
 * Builds a check_box row: the common title part plus a right-aligned CheckBox tagged with the key
 * and checked from "default" (false when absent). Any other type gives an uninitialized panel,
 * which _build_inner skips.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _build_checkbox(anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _base = null;
float _label_balance = 0f;
String _key = "";
int _size = 0;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox = null;
int _left = 0;
if ((_d.Get((Object)("type"))).equals((Object)("check_box"))) { 
_label_balance = (float) (BA.ObjectToNumber(_d.Get((Object)("balance"))));
_base = _build_common(_d,_label_balance);
_key = BA.ObjectToString(_d.Get((Object)("key")));
_size = (int) (BA.ObjectToNumber(_d.Get((Object)("size"))));
_checkbox = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkbox.Initialize(ba,"checkbox");
_checkbox.setTag((Object)(_key));
_checkbox.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.RIGHT));
_checkbox.setChecked(BA.ObjectToBoolean(_d.GetDefault((Object)("default"),(Object)(__c.False))));
// the checkbox sits at the right edge, but never over the label area
_left = (int) (__c.Max(__c.PerXToCurrent((float) (100),ba)-(_margin_v+_size),__c.PerXToCurrent((float) (100),ba)*_label_balance));
// Example with a 1080 px screen, balance 0.6, size 150, margin_h 24 and margin_v 15: left =
// max(1080-165, 648) = 915, width = min(120, 432-36) = 120, height 150-30 = 120.
_base.AddView((android.view.View)(_checkbox.getObject()),_left,_margin_v,(int) (__c.Min(_size-_margin_v*2,__c.PerXToCurrent((float) (100),ba)*(1-_label_balance)-_margin_h*1.5)),_size-_margin_v*2);
 }else {
_base = new anywheresoftware.b4a.objects.PanelWrapper();
 };
return _base;
}
/**
 * Builds a choiche_multi row: the common title part plus a gray multi-line value label. Unlike the
 * single-choice row it shows no starting text; _multichoiche_buttonpressed fills the label.
 * "default" must hold a String array, because _panel_click casts it to one.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _build_choiche_multi(anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _base = null;
float _label_balance = 0f;
String _key = "";
int _size = 0;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
if ((_d.Get((Object)("type"))).equals((Object)("choiche_multi"))) { 
_label_balance = (float) (BA.ObjectToNumber(_d.Get((Object)("balance"))));
_base = _build_common(_d,_label_balance);
_key = BA.ObjectToString(_d.Get((Object)("key")));
_size = (int) (BA.ObjectToNumber(_d.Get((Object)("size"))));
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"selected");
_label.setTag((Object)(_key));
_label.setSingleLine(__c.False);
_label.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.LEFT));
_label.setTextSize((float) (16));
_label.setTextColor(__c.Colors.LightGray);
// This control's left edge uses balance, like the other row types.
_base.AddView((android.view.View)(_label.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)*_label_balance+_margin_h/(double)2),_margin_v,(int) ((1-_label_balance)*__c.PerXToCurrent((float) (100),ba)-_margin_h*1.5),_size-_margin_v*2);
 }else {
_base = new anywheresoftware.b4a.objects.PanelWrapper();
 };
return _base;
}
/**
 * Builds a choiche_single row whose value label starts as "default" (empty when absent).
 * _singlechoiche_buttonpressed rewrites the last TextView of the row, so this label must stay the
 * last TextView added.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _build_choiche_single(anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _base = null;
float _label_balance = 0f;
String _key = "";
int _size = 0;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
if ((_d.Get((Object)("type"))).equals((Object)("choiche_single"))) { 
_label_balance = (float) (BA.ObjectToNumber(_d.Get((Object)("balance"))));
_base = _build_common(_d,_label_balance);
_key = BA.ObjectToString(_d.Get((Object)("key")));
_size = (int) (BA.ObjectToNumber(_d.Get((Object)("size"))));
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"selected");
_label.setTag((Object)(_key));
_label.setText(BA.ObjectToCharSequence(_d.GetDefault((Object)("default"),(Object)(""))));
_label.setSingleLine(__c.False);
_label.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.LEFT));
_label.setTextSize((float) (16));
_label.setTextColor(__c.Colors.LightGray);
// Example with a 1080 px screen, balance 0.6 and margin_h 24: left = 648+12 = 660, width = 432-36
// = 396, which leaves 24 px at the right edge.
_base.AddView((android.view.View)(_label.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)*_label_balance+_margin_h/(double)2),_margin_v,(int) ((1-_label_balance)*__c.PerXToCurrent((float) (100),ba)-_margin_h*1.5),_size-_margin_v*2);
 }else {
_base = new anywheresoftware.b4a.objects.PanelWrapper();
 };
return _base;
}
/**
 * Creates the row panel, tagged with the key and raising panel_click and panel_longclick, then
 * adds the optional icon, the title and the optional description inside the left share set by
 * label_balance. Every row builder except the tab starts from this panel, and its tag is how
 * events find the row map.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _build_common(anywheresoftware.b4a.objects.collections.Map _d,float _label_balance) throws Exception{
String _key = "";
boolean _description = false;
anywheresoftware.b4a.objects.PanelWrapper _base = null;
int _size = 0;
int _left = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
int _icon_size = 0;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.LabelWrapper _desdescription = null;
_key = BA.ObjectToString(_d.Get((Object)("key")));
_description = _d.ContainsKey((Object)("description"));
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_base.Initialize(ba,"panel");
_base.setTag((Object)(_key));
_size = (int) (BA.ObjectToNumber(_d.Get((Object)("size"))));
_left = _margin_h;
if (_d.ContainsKey((Object)("icon"))) { 
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon.Initialize(ba,"icon");
// "icon" must hold a Bitmap. It goes through _mycolor._iconfix2 with the row color before it is
// shown.
_icon.setBitmap((android.graphics.Bitmap)(_mycolor._iconfix2(ba,_rowcolor,__c.False,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),(android.graphics.Bitmap)(_d.Get((Object)("icon")))))).getObject()));
_icon.setGravity(__c.Gravity.FILL);
// The icon is 80% of the inner row height. Size 150 and margin_v 15 give (150-30)*0.8 = 96 px, so
// with margin_h 24 the title starts at 48+96 = 144.
_icon_size = (int) ((_size-_margin_v*2)*0.8);
_base.AddView((android.view.View)(_icon.getObject()),_margin_h,_margin_v,_icon_size,_icon_size);
// the title starts after the icon
_left = (int) (_margin_h*2+_icon_size);
 };
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"title");
_label.setTag((Object)(_key));
_label.setText(BA.ObjectToCharSequence(_d.Get((Object)("title"))));
_label.setTextColor(_parametercolor);
_label.setTextSize((float) (16));
_label.setSingleLine(__c.True);
_label.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.LEFT));
if (_description) { 
_desdescription = new anywheresoftware.b4a.objects.LabelWrapper();
_desdescription.Initialize(ba,"description");
_desdescription.setTag((Object)(_key));
_desdescription.setText(BA.ObjectToCharSequence(_d.Get((Object)("description"))));
_desdescription.setTextColor(_descriptioncolor);
_desdescription.setTextSize((float) (10));
_desdescription.setSingleLine(__c.False);
_desdescription.setGravity(__c.Bit.Or(__c.Gravity.TOP,__c.Gravity.LEFT));
// title takes the upper third, description the rest
_base.AddView((android.view.View)(_label.getObject()),_left,_margin_v,(int) (__c.PerXToCurrent((float) (100),ba)*_label_balance-(_margin_h+_left)),(int) (0.33*_size));
// Title width is the label share minus margins: 1080*0.6-(24+24) = 600 with no icon. With size
// 150, margin_v 15 and row_spacing 9, the title is int(49.5) = 49 high, and the description starts
// at int(100.5-39) = 61 and is int(100.5-15) = 85 high.
_base.AddView((android.view.View)(_desdescription.getObject()),_left,(int) (0.67*_size-(_margin_v*2+_row_spacing)),(int) (__c.PerXToCurrent((float) (100),ba)*_label_balance-(_margin_h+_left)),(int) (0.67*_size-_margin_v));
 }else {
// With no description the title fills the inner height, size minus both vertical margins.
_base.AddView((android.view.View)(_label.getObject()),_left,_margin_v,(int) (__c.PerXToCurrent((float) (100),ba)*_label_balance-(_margin_h+_left)),_size-_margin_v*2);
 };
return _base;
}
/**
 * Builds an edit_text row; it also builds the base of a plus_minus row. The MaskedEditText raises
 * edittext events and takes its hint and starting text from "hint" and "default". For plus_minus
 * the value is clamped at once by _setup_plus_minus; for other types "extra" chooses the input
 * style, and an extra that is not recognized becomes the mask format.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _build_edittext(anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _base = null;
float _label_balance = 0f;
String _key = "";
int _size = 0;
flm.b4a.maskededittext.MaskedEditTextWrapper _edittext = null;
if ((_d.Get((Object)("type"))).equals((Object)("edit_text")) || (_d.Get((Object)("type"))).equals((Object)("plus_minus"))) { 
_label_balance = (float) (BA.ObjectToNumber(_d.Get((Object)("balance"))));
_base = _build_common(_d,_label_balance);
_key = BA.ObjectToString(_d.Get((Object)("key")));
_size = (int) (BA.ObjectToNumber(_d.Get((Object)("size"))));
_edittext = new flm.b4a.maskededittext.MaskedEditTextWrapper();
_edittext.Initialize(ba,"edittext");
_edittext.setTag((Object)(_key));
_edittext.setHint(BA.ObjectToString(_d.GetDefault((Object)("hint"),(Object)(""))));
_edittext.setText(_d.GetDefault((Object)("default"),(Object)("")));
_edittext.setSingleLine(__c.True);
if ((_d.Get((Object)("type"))).equals((Object)("plus_minus"))) { 
_setup_plus_minus(_edittext,_d);
 }else 
{ if (_d.ContainsKey((Object)("extra"))) { 
// Codes used: ip and multiline set 1, port and number set 2, decimal sets 12290. password only
// turns on password mode and sets no input type.
switch (BA.switchObjectToInt(_d.Get((Object)("extra")),"password","ip","port","number","decimal","multiline")) {
case 0: {
_edittext.setPasswordMode(__c.True);
 break; }
case 1: {
_edittext.setInputType(1);
 break; }
case 2: {
_edittext.setInputType(2);
 break; }
case 3: {
_edittext.setInputType(2);
 break; }
case 4: {
_edittext.setInputType(12290);
 break; }
case 5: {
_edittext.setInputType(1);
_edittext.setSingleLine(__c.False);
 break; }
default: {
// any other value is used as the input mask
_edittext.setInputType(1);
_edittext.setFormat(BA.ObjectToString(_d.Get((Object)("extra"))));
 break; }
}
;
 }else {
// With no extra the input type is 1, the same as ip.
_edittext.setInputType(1);
 };};
_edittext.setTextSize((float) (16));
_base.AddView((android.view.View)(_edittext.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)*_label_balance+_margin_h/(double)2),_margin_v,(int) ((1-_label_balance)*__c.PerXToCurrent((float) (100),ba)-_margin_h*1.5),_size-_margin_v*2);
 }else {
_base = new anywheresoftware.b4a.objects.PanelWrapper();
 };
return _base;
}
/**
 * Lays out each map of sa._dropdown inside base from top down and returns the top for the next
 * row; each row moves top on by its size plus _row_spacing. Example: top 0, rows of size 150 and
 * 120, spacing 9: rows sit at 0 and 159, and 288 is returned.
 */
public int  _build_inner(setting_tab _sa,anywheresoftware.b4a.objects.PanelWrapper _base,int _top) throws Exception{
anywheresoftware.b4a.objects.collections.Map _d = null;
anywheresoftware.b4a.objects.PanelWrapper _view = null;
int _size = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _temp = null;
int _i = 0;
_d = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.BA.IterableList group1 = _sa._dropdown;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
// One Map wrapper is pointed at each entry in turn, so _d refers to the current row only within
// this iteration.
_d.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group1.Get(index1)));
_view = new anywheresoftware.b4a.objects.PanelWrapper();
_size = (int) (0);
if ((_d.Get((Object)("type"))).equals((Object)("tab"))) { 
_view = _build_tab(_d);
// a tab is as tall as the lowest of its children
_temp = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step64 = 1;
// Visits every descendant, including views inside nested tabs, and keeps the largest top+height.
// Each value is measured in the coordinates of that view's own parent.
final int limit64 = (int) (_view.GetAllViewsRecursive().getSize()-1);
_i = (int) (0) ;
for (;_i <= limit64 ;_i = _i + step64 ) {
_temp.setObject((android.view.View)(_view.GetAllViewsRecursive().Get(_i)));
_size = (int) (__c.Max(_size,_temp.getTop()+_temp.getHeight()));
 }
};
// Tab backgrounds pass _tabcolor and the entry's "color" (default _tabcolor) to _mycolor._blend.
_view.setColor(_mycolor._blend(ba,_tabcolor,(int) (BA.ObjectToNumber(_d.GetDefault((Object)("color"),(Object)(_tabcolor)))),1f,(float) (0.02),(float) (0)));
_view.setElevation((float) (_tabelevation));
 }else {
// A type that matches no case leaves _view as an uninitialized panel. Nothing is added for it, but
// top still moves on by the entry's "size".
switch (BA.switchObjectToInt(_d.Get((Object)("type")),"simple","label","edit_text","plus_minus","switch","check_box","choiche_single","choiche_multi")) {
case 0: {
_view = _build_simple(_d);
 break; }
case 1: {
_view = _build_label(_d);
 break; }
case 2: {
_view = _build_edittext(_d);
 break; }
case 3: {
_view = _build_plus_minus(_d);
 break; }
case 4: {
_view = _build_switch(_d);
 break; }
case 5: {
_view = _build_checkbox(_d);
 break; }
case 6: {
_view = _build_choiche_single(_d);
 break; }
case 7: {
_view = _build_choiche_multi(_d);
 break; }
}
;
// Rows other than tabs use "size" as their height, so every such map must carry it.
_size = (int) (BA.ObjectToNumber(_d.Get((Object)("size"))));
// Rows use "color" directly as background, default _rowcolor, while tabs blend it with _tabcolor.
_view.setColor((int) (BA.ObjectToNumber(_d.GetDefault((Object)("color"),(Object)(_rowcolor)))));
_view.setElevation((float) (_rowelevation));
 };
// Skips build methods that returned an uninitialized panel because the type did not match or was
// unknown.
if (_base != null && _base.IsInitialized() && _view != null && _view.IsInitialized()) { 
_base.AddView((android.view.View)(_view.getObject()),(int) (0),_top,__c.PerXToCurrent((float) (100),ba),_size);
// A row whose "enabled" is false gets its disabled look through _enabler as soon as it has been
// added.
if (__c.Not(BA.ObjectToBoolean(_d.Get((Object)("enabled"))))) { 
_enabler(_view,_d);};
 };
_top = (int) (_top+_size+_row_spacing);
 }
};
return _top;
}
/**
 * Builds a label row: the title part plus right-aligned, multi-line, read-only text from "text",
 * in the same right-hand area as the edit field.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _build_label(anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _base = null;
float _label_balance = 0f;
String _key = "";
int _size = 0;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
if ((_d.Get((Object)("type"))).equals((Object)("label"))) { 
_label_balance = (float) (BA.ObjectToNumber(_d.Get((Object)("balance"))));
_base = _build_common(_d,_label_balance);
_key = BA.ObjectToString(_d.Get((Object)("key")));
_size = (int) (BA.ObjectToNumber(_d.Get((Object)("size"))));
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"label");
_label.setTag((Object)(_key));
_label.setText(BA.ObjectToCharSequence(_d.Get((Object)("text"))));
_label.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.RIGHT));
_label.setSingleLine(__c.False);
_base.AddView((android.view.View)(_label.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)*_label_balance+_margin_h/(double)2),_margin_v,(int) ((1-_label_balance)*__c.PerXToCurrent((float) (100),ba)-_margin_h*1.5),_size-_margin_v*2);
 }else {
_base = new anywheresoftware.b4a.objects.PanelWrapper();
 };
return _base;
}
/**
 * Builds a plus_minus row from the edit_text row. It finds the MaskedEditText, narrows it by one
 * button width on each side, and adds a minus pair on the left and a plus pair on the right, all
 * tagged with the key. In each pair a transparent button spans the field height as the touch area,
 * and a smaller icon button sits centered on it; both raise the same click event.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _build_plus_minus(anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _base = null;
int _btn_size = 0;
int _label_size = 0;
String _key = "";
flm.b4a.maskededittext.MaskedEditTextWrapper _edittext = null;
int _left = 0;
String _left2 = "";
String _top2 = "";
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnparent = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn2parent = null;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _temp = null;
if ((_d.Get((Object)("type"))).equals((Object)("plus_minus"))) { 
_btn_size = __c.DipToCurrent((int) (30));
_label_size = __c.DipToCurrent((int) (20));
_base = _build_edittext(_d);
_key = BA.ObjectToString(_d.Get((Object)("key")));
_edittext = new flm.b4a.maskededittext.MaskedEditTextWrapper();
_temp = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step107 = 1;
final int limit107 = (int) (_base.GetAllViewsRecursive().getSize()-1);
_i = (int) (0) ;
for (;_i <= limit107 ;_i = _i + step107 ) {
_temp.setObject((android.view.View)(_base.GetAllViewsRecursive().Get(_i)));
// Matched by class name, because the row also holds title and description labels.
if (__c.GetType(_temp.getObject()).endsWith("MaskedEditText")) { 
_edittext.setObject((flm.b4a.maskededittext.MaskedEditText)(_temp.getObject()));
break;
 };
 }
};
_left = _edittext.getLeft();
// Offsets that center the 20 dip icon in its 30 dip slot. At density 3 that is (90-60)/2 = 15 px
// across, and for a 120 px high field (120-60)/2 = 30 px down. They are kept as strings and parsed
// back where they are used.
_left2 = BA.NumberToString(((double)(_btn_size-_label_size)/(double)2));
_top2 = BA.NumberToString(((double)(_edittext.getHeight()-_label_size)/(double)2));
// signed numbers
_edittext.setInputType(4098);
// make room for the minus and plus buttons on both sides
_edittext.setLeft((int) (_edittext.getLeft()+_btn_size));
_edittext.setWidth((int) (_edittext.getWidth()-_btn_size*2));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnparent = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn2parent = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(ba,"minus_btn");
_btn.setTag((Object)(_key));
// Icons come from the assets files minus.png and plus.png; _mycolor._setbtn applies them to the
// smaller buttons.
_mycolor._setbtn(ba,_btn,__c.LoadBitmap(__c.File.getDirAssets(),"minus.png"),"auto",0x00ffffff);
_btnparent.Initialize(ba,"minus_btn");
_btnparent.setTag((Object)(_key));
_btnparent.setColor(__c.Colors.Transparent);
// The minus touch area starts at the field's old left edge and is margin_h+btn_size wide, so it
// covers the freed strip plus margin_h of the field.
_base.AddView((android.view.View)(_btnparent.getObject()),_left,_edittext.getTop(),_margin_h+_btn_size,_edittext.getHeight());
_base.AddView((android.view.View)(_btn.getObject()),(int) (_btnparent.getLeft()+(double)(Double.parseDouble(_left2))),(int) (_btnparent.getTop()+(double)(Double.parseDouble(_top2))),_label_size,_label_size);
_btn2.Initialize(ba,"plus_btn");
_btn2.setTag((Object)(_key));
_mycolor._setbtn(ba,_btn2,__c.LoadBitmap(__c.File.getDirAssets(),"plus.png"),"auto",0x00ffffff);
_btn2parent.Initialize(ba,"plus_btn");
_btn2parent.setTag((Object)(_key));
_btn2parent.setColor(__c.Colors.Transparent);
// The plus area starts right after the narrowed field. The new left plus the new width equals the
// old right edge minus btn_size.
_base.AddView((android.view.View)(_btn2parent.getObject()),(int) (_edittext.getLeft()+_edittext.getWidth()),_edittext.getTop(),_btn_size,_edittext.getHeight());
_base.AddView((android.view.View)(_btn2.getObject()),(int) (_btn2parent.getLeft()+(double)(Double.parseDouble(_left2))),(int) (_btn2parent.getTop()+(double)(Double.parseDouble(_top2))),_label_size,_label_size);
 }else {
_base = new anywheresoftware.b4a.objects.PanelWrapper();
 };
return _base;
}
/**
 * A simple row is only the common part, with balance 1 so the title may span the full width. It
 * reacts only through panel clicks.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _build_simple(anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _base = null;
if ((_d.Get((Object)("type"))).equals((Object)("simple"))) { 
_base = _build_common(_d,1);
 }else {
_base = new anywheresoftware.b4a.objects.PanelWrapper();
 };
return _base;
}
/**
 * Builds a switch row: the Switch is taken out of a placeholder panel loaded with the "switch"
 * layout, tagged with the key, and checked from "default". It is placed by the same right-edge
 * rule as the checkbox, and its parent becomes the row panel, which is how _switch_checkedchange
 * finds the row.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _build_switch(anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _base = null;
float _label_balance = 0f;
String _key = "";
int _size = 0;
anywheresoftware.b4a.objects.PanelWrapper _switchpl = null;
anywheresoftware.b4a.objects.SwitchWrapper _switch = null;
int _left = 0;
if ((_d.Get((Object)("type"))).equals((Object)("switch"))) { 
_label_balance = (float) (BA.ObjectToNumber(_d.Get((Object)("balance"))));
_base = _build_common(_d,_label_balance);
_key = BA.ObjectToString(_d.Get((Object)("key")));
_size = (int) (BA.ObjectToNumber(_d.Get((Object)("size"))));
// the switch is taken from the "switch" layout and moved into the row
_switchpl = new anywheresoftware.b4a.objects.PanelWrapper();
_switchpl.Initialize(ba,"placeholder");
// The placeholder only supplies the Switch set up in that layout and is never added to the screen.
_switchpl.LoadLayout("switch",ba);
_switch = new anywheresoftware.b4a.objects.SwitchWrapper();
// Takes view 0, so the Switch must be the first view of the layout. RemoveView detaches it so it
// can be added to the row.
_switch.setObject((android.widget.Switch)(_switchpl.GetView((int) (0)).getObject()));
_switch.RemoveView();
_switch.setTag((Object)(_key));
_switch.setChecked(BA.ObjectToBoolean(_d.GetDefault((Object)("default"),(Object)(__c.False))));
_left = (int) (__c.Max(__c.PerXToCurrent((float) (100),ba)-(_margin_v+_size),__c.PerXToCurrent((float) (100),ba)*_label_balance));
_base.AddView((android.view.View)(_switch.getObject()),_left,_margin_v,(int) (__c.Min(_size-_margin_v*2,__c.PerXToCurrent((float) (100),ba)*(1-_label_balance)-_margin_h*1.5)),_size-_margin_v*2);
 }else {
_base = new anywheresoftware.b4a.objects.PanelWrapper();
 };
return _base;
}
/**
 * Builds a tab panel: an optional header in "color" (default _titlecolor), a separator tagged
 * "separator" at its top, and below the header the rows of the nested setting_tab in "content".
 * Its height is not set here; _build_inner works it out from the children.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _build_tab(anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _base = null;
String _key = "";
int _color = 0;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.PanelWrapper _separator = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cb = null;
setting_tab _sa = null;
if ((_d.Get((Object)("type"))).equals((Object)("tab"))) { 
_key = BA.ObjectToString(_d.Get((Object)("key")));
_color = (int) (BA.ObjectToNumber(_d.GetDefault((Object)("color"),(Object)(_titlecolor))));
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_base.Initialize(ba,"box");
_base.setTag((Object)(_key));
// "title" must be present; an empty string leaves out the header label.
if ((_d.Get((Object)("title"))).equals((Object)(""))==false) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"header");
_label.setTag((Object)(_key));
_label.setText(BA.ObjectToCharSequence(_d.Get((Object)("title"))));
_label.setTextColor(_color);
_label.setTextSize((float) (16));
_label.setSingleLine(__c.True);
_label.setGravity(__c.Bit.Or(__c.Gravity.BOTTOM,__c.Gravity.LEFT));
// The header is "size" minus 2 dip high and bottom-aligned, so its text sits just above the
// content.
_base.AddView((android.view.View)(_label.getObject()),_margin_h,_margin_v,__c.PerXToCurrent((float) (100),ba)-_margin_h*2,(int) (BA.ObjectToNumber(_d.Get((Object)("size")))-__c.DipToCurrent((int) (2))));
 };
_separator = new anywheresoftware.b4a.objects.PanelWrapper();
_separator.Initialize(ba,"separator");
_separator.setTag((Object)("separator"));
_cb = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// without row spacing the separator is a short centered line
if (_row_spacing==0) { 
// The second ColorDrawable argument is the corner radius, half the line thickness, which rounds
// the ends. The full-width line below has square ends.
_cb.Initialize(_color,(int) (_margin_v/(double)2));
_separator.setBackground((android.graphics.drawable.Drawable)(_cb.getObject()));
_base.AddView((android.view.View)(_separator.getObject()),__c.PerXToCurrent((float) (25),ba),(int) (0),__c.PerXToCurrent((float) (50),ba),_margin_v);
 }else {
_cb.Initialize(_color,(int) (0));
_separator.setBackground((android.graphics.drawable.Drawable)(_cb.getObject()));
_base.AddView((android.view.View)(_separator.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_margin_v);
 };
_sa = new setting_tab();
_sa = (setting_tab)(_d.Get((Object)("content")));
// Content starts below the header and at least margin_v down, clear of the separator. With size
// 120 and spacing 9 the first row sits at 129.
_build_inner(_sa,_base,(int) (__c.Max(BA.ObjectToNumber(_d.Get((Object)("size")))+_row_spacing,_margin_v)));
 }else {
_base = new anywheresoftware.b4a.objects.PanelWrapper();
 };
return _base;
}
/**
 * Stores sa as the tree every handler looks up, builds it into the scroll panel from top, and sets
 * the panel height from the result plus ext. Rows already on the panel are not removed, so call
 * _clear_all first to rebuild.
 */
public String  _build2(setting_tab _sa,int _top,int _ext) throws Exception{
_current_setab = _sa;
// The returned top already includes the spacing after the last row, so the height is the last
// bottom + _row_spacing + ext.
_scroll.getPanel().setHeight((int) (_build_inner(_sa,_scroll.getPanel(),_top)+_ext));
return "";
}
public boolean  _check_ip(String _data) throws Exception{
String[] _split = null;
int _i = 0;
// a trailing "/mask" part is ignored
_data = __c.Regex.Split("/",_data)[(int) (0)];
_split = __c.Regex.Split("\\.",_data);
if (_split.length==4) { 
{
final int step6 = 1;
final int limit6 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
if (__c.Not(__c.IsNumber(_split[_i]))) { 
return __c.False;
 }else if((double)(Double.parseDouble(_split[_i]))<0 || (double)(Double.parseDouble(_split[_i]))>=256) { 
return __c.False;
 };
 }
};
return __c.True;
 }else {
return __c.False;
 }
}
/**
 * Runs one ping to the address, without any "/..." suffix, while a progress dialog that cannot be
 * cancelled is shown. It returns false only when the output reports 100% packet loss. Phone.Shell
 * waits for the command, so this blocks the calling thread; output without that phrase, even empty
 * output, counts as reachable.
 */
public boolean  _check_ping(String _addr) throws Exception{
anywheresoftware.b4a.phone.Phone _wifihelper = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _csout = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _csin = null;
String[] _scommand = null;
String _strvon = "";
String _temp = "";
_wifihelper = new anywheresoftware.b4a.phone.Phone();
_csout = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_csin = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_scommand = new String[(int) (0)];
java.util.Arrays.fill(_scommand,"");
_csout.Initialize();
_csin.Initialize();
_addr = __c.Regex.Split("/",_addr)[(int) (0)];
__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Controllo indirizzo IP..."),__c.False);
_strvon = "ping";
_scommand = new String[] {"-c", "1", _addr};
_wifihelper.Shell(_strvon,_scommand,_csout.getObject(),_csin.getObject());
__c.ProgressDialogHide();
_temp = _csout.ToString();
return __c.Not(_temp.contains("100% packet loss"));
}
/**
 * Handles checkbox changes, whether from a tap on the box or from _panel_click. It finds the row
 * map from the parent panel's tag, saves the state under "manager_bool" when that key exists, then
 * raises <eventname>_BoolStateChange(key, checked).
 */
public String  _checkbox_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _s = null;
anywheresoftware.b4a.objects.PanelWrapper _base = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
_s = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_s.setObject((android.widget.CheckBox)(__c.Sender(ba)));
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_base.setObject((android.view.ViewGroup)(_s.getParent()));
_d = new anywheresoftware.b4a.objects.collections.Map();
// The control's parent is the row panel from _build_common, and its tag is the row key.
_d = _current_setab._find(BA.ObjectToString(_base.getTag()));
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
if (_d.ContainsKey((Object)("manager_bool"))) { 
_manager.SetBoolean(BA.ObjectToString(_d.Get((Object)("manager_bool"))),_checked);
 };
// The callback sub is optional; every raised sub is checked with SubExists first.
if (__c.SubExists(ba,_mcallback,_meventname+"_BoolStateChange")) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_BoolStateChange",_d.Get((Object)("key")),(Object)(_checked));
 };
return "";
}
/**
 * Resets every field to its starting value. Dip sizes become pixels here, so layout values depend
 * on the display density when the instance is created. It runs from innerInitialize, before
 * _initialize sets the event name and callback.
 */
public String  _class_globals() throws Exception{
_meventname = "";
// The callback is a plain Object until _initialize replaces it.
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = 0xfff0f8ff;
_margin_h = __c.DipToCurrent((int) (8));
_margin_v = __c.DipToCurrent((int) (5));
_row_spacing = __c.DipToCurrent((int) (3));
_titlecolor = 0;
_parametercolor = 0;
_descriptioncolor = 0;
_disabledtitlecolor = (int) (0xff777777);
_tabcolor = (int) (0xfffafafa);
_tabelevation = __c.DipToCurrent((int) (2));
_disabledtabcolor = (int) (0xffd3d3d3);
_rowcolor = __c.Colors.White;
_rowelevation = __c.DipToCurrent((int) (1));
_disabledrowcolor = (int) (0xffdcdcdc);
_lastfocused = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lastfocused.setObject((android.view.View)(__c.Null));
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_current_setab = new setting_tab();
return "";
}
/**
 * Removes every row and resets the panel to one screen height. _current_setab is kept, so handlers
 * still look keys up in the old tree until _build2 runs again.
 */
public String  _clear_all() throws Exception{
_scroll.getPanel().RemoveAllViews();
_scroll.getPanel().setHeight(__c.PerYToCurrent((float) (100),ba));
return "";
}
/**
 * Entry point when the view is placed in a designer layout. It reads the three text colors from
 * the custom properties and fills the base panel with the scroll view; until it runs, those colors
 * stay 0.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_titlecolor = (int) (BA.ObjectToNumber(_props.Get((Object)("TitleColor"))));
_parametercolor = (int) (BA.ObjectToNumber(_props.Get((Object)("ParameterColor"))));
_descriptioncolor = (int) (BA.ObjectToNumber(_props.Get((Object)("DescriptionColor"))));
// The scroll starts with an inner panel one screen high and is sized to the base panel.
_scroll.Initialize(ba,__c.PerYToCurrent((float) (100),ba));
_mbase.AddView((android.view.View)(_scroll.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
return "";
}
/**
 * The action key on the keyboard commits the field, just as losing focus does.
 */
public String  _edittext_enterpressed() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _s = null;
_s = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_s.setObject((android.view.View)(__c.Sender(ba)));
_edittext_okevent(_s);
return "";
}
/**
 * Gaining focus records the field for _abandon; losing focus commits it, so a value is saved when
 * the user leaves the field as well as on the action key.
 */
public String  _edittext_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _s = null;
if (_hasfocus) { 
_lastfocused.setObject((android.view.View)(__c.Sender(ba)));
 }else {
_s = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_s.setObject((android.view.View)(__c.Sender(ba)));
_edittext_okevent(_s);
 };
return "";
}
/**
 * Commits an edit field. It finds the row map through the parent panel's tag, normalizes
 * plus_minus values, stores the text under "manager_text" when that value is non-empty, and raises
 * <eventname>_EditTextEnterPressed(key, text). A sender that is not initialized, or whose parent
 * is not, returns early.
 */
public String  _edittext_okevent(anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
flm.b4a.maskededittext.MaskedEditTextWrapper _s1 = null;
anywheresoftware.b4a.objects.PanelWrapper _base = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
String _extra = "";
float _val = 0f;
String _manager_text = "";
anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
_s1 = new flm.b4a.maskededittext.MaskedEditTextWrapper();
_s1.setObject((flm.b4a.maskededittext.MaskedEditText)(_sender.getObject()));
if (__c.Not(_s1.IsInitialized())) { 
return "";};
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_base.setObject((android.view.ViewGroup)(_s1.getParent()));
if (__c.Not(_base.IsInitialized())) { 
return "";};
_d = new anywheresoftware.b4a.objects.collections.Map();
_d = _current_setab._find(BA.ObjectToString(_base.getTag()));
_extra = BA.ObjectToString(_d.GetDefault((Object)("extra"),(Object)("")));
if ((_d.Get((Object)("type"))).equals((Object)("plus_minus"))) { 
// fall back to the default, then to the hint, when the text is not a number
_val = 0f;
if (__c.IsNumber(_s1.getText())) { 
_val = (float) (Double.parseDouble(_s1.getText()));}
else {
if (__c.IsNumber(BA.ObjectToString(_d.GetDefault((Object)("default"),(Object)(""))))) { 
_val = (float) (BA.ObjectToNumber(_d.Get((Object)("default"))));}
else {
if (__c.IsNumber(BA.ObjectToString(_d.GetDefault((Object)("hint"),(Object)(""))))) { 
_val = (float) (BA.ObjectToNumber(_d.Get((Object)("hint"))));};};};
// Example: text "abc" with default "5" gives val 5. _setup_plus_minus then clamps it to "min" and
// "max" and writes it as an integer, or to three places for extra decimal. If nothing is numeric,
// val stays 0.
_s1.setText((Object)(_val));
_setup_plus_minus(_s1,_d);
 };
_manager_text = BA.ObjectToString(_d.GetDefault((Object)("manager_text"),(Object)("")));
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
__c.LogImpl("3147128356",_manager_text,0);
if (__c.Not(_manager_text.equals(""))) { 
_manager.SetString(_manager_text,_s1.getText());
 };
if (__c.SubExists(ba,_mcallback,_meventname+"_EditTextEnterPressed")) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_EditTextEnterPressed",_d.Get((Object)("key")),(Object)(_s1.getText()));
 };
return "";
}
/**
 * Checks the text as the user types and forwards each change as <eventname>_EditTextChanged(key,
 * new text). A sender that is neither a MaskedEditText nor an EditText is logged and ignored.
 */
public String  _edittext_textchanged(String _old,String _new) throws Exception{
Object _sender = null;
flm.b4a.maskededittext.MaskedEditTextWrapper _s = null;
flm.b4a.maskededittext.MaskedEditTextWrapper _s1 = null;
anywheresoftware.b4a.objects.PanelWrapper _base = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
_sender = __c.Sender(ba);
if (__c.Not(_sender instanceof flm.b4a.maskededittext.MaskedEditText || _sender instanceof android.widget.EditText)) { 
__c.LogImpl("3146931716","Sender mismatch!",0);
 }else {
_s = new flm.b4a.maskededittext.MaskedEditTextWrapper();
_s.setObject((flm.b4a.maskededittext.MaskedEditText)(_sender));
_s1 = new flm.b4a.maskededittext.MaskedEditTextWrapper();
_s1.setObject((flm.b4a.maskededittext.MaskedEditText)(__c.Sender(ba)));
if (__c.Not(_s1.IsInitialized())) { 
return "";};
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_base.setObject((android.view.ViewGroup)(_s1.getParent()));
if (__c.Not(_base.IsInitialized())) { 
return "";};
_d = new anywheresoftware.b4a.objects.collections.Map();
_d = _current_setab._find(BA.ObjectToString(_base.getTag()));
// Applies to any extra containing "port". A value passes when it has at most five characters, is
// numeric and is above 1 and at most 65535; "1" and "70000" show the error.
if (BA.ObjectToString(_d.GetDefault((Object)("extra"),(Object)(""))).contains("port")) { 
if (_new.length()<=5 && __c.IsNumber(_new) && (double)(Double.parseDouble(_new))>1 && (double)(Double.parseDouble(_new))<=65535) { 
_s1.ShowError("");
 }else {
_s1.ShowError("porta insesistente");
 };
 };
if (__c.SubExists(ba,_mcallback,_meventname+"_EditTextChanged")) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_EditTextChanged",_d.Get((Object)("key")),(Object)(_new));
 };
 };
return "";
}
/**
 * Sets the enabled flag on every descendant, nested tabs included. An uninitialized panel is
 * ignored.
 */
public String  _enable_childrens(anywheresoftware.b4a.objects.PanelWrapper _ref,boolean _enabled) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _temp = null;
if (__c.Not(_ref.IsInitialized())) { 
return "";};
_temp = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group1 = _ref.GetAllViewsRecursive();
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_temp.setObject((android.view.View)(group1.Get(index1)));
if (_temp.IsInitialized()) { 
_temp.setEnabled(_enabled);};
 }
};
return "";
}
/**
 * Applies d's "enabled" to a built row or tab: it enables or disables all descendants and the
 * base, then recolors. For a tab it also calls _set_enable for each row key in "content", which
 * stores the flag in those maps and recurses into nested tabs; it then recolors the tab's header
 * labels and separator.
 */
public String  _enabler(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
boolean _enabled = false;
setting_tab _sa = null;
anywheresoftware.b4a.objects.collections.Map _td = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _temp = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_enabled = BA.ObjectToBoolean(_d.Get((Object)("enabled")));
// Descendants are switched first, then the base panel itself.
_enable_childrens(_base,_enabled);
_base.setEnabled(_enabled);
if ((_d.Get((Object)("type"))).equals((Object)("tab"))) { 
// "content" must be the nested setting_tab that was built into this tab.
_sa = (setting_tab)(_d.Get((Object)("content")));
// propagate the state to every row of the tab
_td = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.BA.IterableList group3 = _sa._dropdown;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_td.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group3.Get(index3)));
_set_enable(BA.ObjectToString(_td.Get((Object)("key"))),_enabled);
 }
};
_temp = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group6 = _base.GetAllViewsRecursive();
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_temp.setObject((android.view.View)(group6.Get(index6)));
// Only direct children are recolored, so the labels inside the tab's rows keep their colors. An
// exception from one view, such as an untagged one, is logged and the loop goes on.
try { if (_temp.IsInitialized() && (_temp.getParent()).equals((Object)(_base.getObject()))) { 
__c.LogImpl("3146407440",__c.GetType(_temp.getObject()),0);
if (__c.GetType(_temp.getObject()).endsWith("TextView")) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(_temp.getObject()));
if (_enabled) { 
_label.setTextColor((int) (BA.ObjectToNumber(_d.GetDefault((Object)("color"),(Object)(_titlecolor)))));
 }else {
_label.setTextColor(_disabledtitlecolor);
 };
 }else if((_temp.getTag()).equals((Object)("separator"))) { 
if (__c.GetType(_temp.getObject()).endsWith("Panel") || __c.GetType(_temp.getObject()).endsWith("BALayout")) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_temp.getObject()));
if (_enabled) { 
_p.setColor((int) (BA.ObjectToNumber(_d.GetDefault((Object)("color"),(Object)(_titlecolor)))));
 }else {
_p.setColor(_disabledtitlecolor);
 };
 };
 };
 };
 } 
       catch (Exception e68) {
			ba.setLastException(e68);
__c.LogImpl("3146407458",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
};
// Enabled tabs blend "color" with _tabcolor, disabled tabs with _disabledtabcolor, both through
// _mycolor._blend.
if (_enabled) { 
_base.setColor(_mycolor._blend(ba,_tabcolor,(int) (BA.ObjectToNumber(_d.GetDefault((Object)("color"),(Object)(_tabcolor)))),1f,(float) (0.02),(float) (0)));
 }else {
_base.setColor(_mycolor._blend(ba,_disabledtabcolor,(int) (BA.ObjectToNumber(_d.GetDefault((Object)("color"),(Object)(_disabledtabcolor)))),1f,(float) (0.02),(float) (0)));
 };
 }else {
// Enabled rows pass 0.01 to _blend where tabs pass 0.02. Disabled rows use _disabledrowcolor
// directly and ignore "color".
if (_enabled) { 
_base.setColor(_mycolor._blend(ba,_rowcolor,(int) (BA.ObjectToNumber(_d.GetDefault((Object)("color"),(Object)(_rowcolor)))),1f,(float) (0.01),(float) (0)));
 }else {
_base.setColor(_disabledrowcolor);
 };
 };
return "";
}
/**
 * Grows the scroll panel by size1 + size2. When size1 is positive it moves the panel's direct
 * children down by size1, which opens space at the top, while size2 adds space at the bottom.
 * Example: height 2000 and _extend(100, 50) give 2150, with every row 100 px lower.
 */
public String  _extend(int _size1,int _size2) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _temp = null;
_scroll.getPanel().setHeight((int) (_scroll.getPanel().getHeight()+_size1+_size2));
if (_size1>0) { 
// shift the direct children down to make room at the top
_temp = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// GetAllViewsRecursive lists nested views too. The parent check moves only direct children, since
// nested views move with their parent.
final anywheresoftware.b4a.BA.IterableList group4 = _scroll.getPanel().GetAllViewsRecursive();
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_temp.setObject((android.view.View)(group4.Get(index4)));
if (_temp.IsInitialized()==__c.True) { 
if ((_temp.getParent()).equals((Object)(_scroll.getPanel().getObject()))) { 
_temp.setTop((int) (_temp.getTop()+_size1));};
 };
 }
};
 };
return "";
}
/**
 * Searches the whole built screen for the panel whose tag is the given key.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _find_panel(String _tag) throws Exception{
return _find_panel_by_tag(_scroll.getPanel(),_tag);
}
/**
 * Depth-first search: every descendant whose class name ends in "panel" or "BALayout" has its tag
 * compared, and each one that does not match is searched again. Views whose check throws, such as
 * one with no tag, are logged and skipped. When nothing matches it returns a panel wrapping null,
 * so callers must check IsInitialized.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _find_panel_by_tag(anywheresoftware.b4a.objects.PanelWrapper _p,String _tag) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _temp = null;
anywheresoftware.b4a.objects.PanelWrapper _temp1 = null;
_temp = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group2 = _p.GetAllViewsRecursive();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_temp.setObject((android.view.View)(group2.Get(index2)));
try { __c.LogImpl("3146210820",__c.GetType(_temp.getObject())+" - "+BA.ObjectToString(_temp.getTag()),0);
if (__c.GetType(_temp.getObject()).endsWith("panel") || __c.GetType(_temp.getObject()).endsWith("BALayout")) { 
_temp1 = new anywheresoftware.b4a.objects.PanelWrapper();
_temp1.setObject((android.view.ViewGroup)(_temp.getObject()));
if ((_temp1.getTag()).equals((Object)(_tag))) { 
return _temp1;
 }else {
// search the nested panels
_temp1 = _find_panel_by_tag(_temp1,_tag);
__c.LogImpl("3146210827",BA.ObjectToString(_temp1),0);
// A nested search that finds nothing returns a panel wrapping null, so IsInitialized decides
// whether to stop here.
if (_temp1!= null && _temp1.IsInitialized()) { 
return _temp1;
 };
 };
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
__c.LogImpl("3146210834",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
};
// not found: an uninitialized panel
_temp1 = new anywheresoftware.b4a.objects.PanelWrapper();
_temp1.setObject((android.view.ViewGroup)(__c.Null));
return _temp1;
}
/**
 * Returns the designer base panel; only _designercreateview gives it a view.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
/**
 * Sets up a new instance: innerInitialize resets the fields, then the callback target and event
 * name used for every raised sub are set, and a scroll view one screen high is created. Add it
 * with _addtoparent, then build.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_scroll.Initialize(ba,__c.PerYToCurrent((float) (100),ba));
return "";
}
/**
 * Minus buttons decrease the row's value through _plus_minus_click.
 */
public String  _minus_btn_click() throws Exception{
_plus_minus_click(((anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(),(android.widget.Button)(__c.Sender(ba))))),__c.False);
return "";
}
/**
 * On the positive button, joins the chosen items with "; " (indices 0 and 2 of A, B, C give "A;
 * C") and shows that in the row. It stores the String array as "default" and raises
 * <eventname>_MultiChoicheChanged(key, array). Other buttons do nothing here, and no preference is
 * written.
 */
public String  _multichoiche_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
int _size = 0;
int _i = 0;
String[] _s = null;
String _temp_string = "";
anywheresoftware.b4a.objects.PanelWrapper _base = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _temp = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
if ((_action).equals(_dialog.ACTION_POSITIVE)) { 
_dialog.Dismiss();
// Selected indices point into the dialog's item list; the loop builds the array and the joined
// text together.
_size = _dialog.getSelectedIndices().getSize();
_s = new String[_size];
java.util.Arrays.fill(_s,"");
_temp_string = "";
{
final int step163 = 1;
final int limit163 = (int) (_size-1);
_i = (int) (0) ;
for (;_i <= limit163 ;_i = _i + step163 ) {
_s[_i] = BA.ObjectToString(_dialog.getItems().Get((int) (BA.ObjectToNumber(_dialog.getSelectedIndices().Get(_i)))));
if (_i>=1) { 
_temp_string = _temp_string+"; ";};
_temp_string = _temp_string+_s[_i];
 }
};
// The dialog's tag is the row key that _panel_click set.
_base = _find_panel_by_tag(_scroll.getPanel(),BA.ObjectToString(_dialog.getTag()));
// the last TextView of the row shows the selection
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_temp = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group11 = _base.GetAllViewsRecursive();
final int groupLen11 = group11.getSize()
;int index11 = 0;
;
for (; index11 < groupLen11;index11++){
_temp.setObject((android.view.View)(group11.Get(index11)));
// Every TextView is visited and the last one wins. Button is a TextView as well, but choice rows
// contain no buttons.
if (_temp.getObjectOrNull() instanceof android.widget.TextView) { 
_label.setObject((android.widget.TextView)(_temp.getObject()));};
 }
};
_label.setText(BA.ObjectToCharSequence(_temp_string));
_d = _current_setab._find(BA.ObjectToString(_dialog.getTag()));
// _panel_click reads this array back as the multi-choice defaults.
_d.Put((Object)("default"),(Object)(_s));
if (__c.SubExists(ba,_mcallback,_meventname+"_MultiChoicheChanged")) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_MultiChoicheChanged",_dialog.getTag(),(Object)(_s));
 };
 };
return "";
}
/**
 * Returns true for every selection change, so each change is accepted.
 */
public boolean  _multichoiche_multichoiceitemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,anywheresoftware.b4a.objects.collections.List _indices,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
return __c.True;
}
/**
 * A row tap first raises <eventname>_PanelClick(key) and then acts by type. Switch and check_box
 * rows toggle their control, which fires its checked-change handler; choice rows open a dialog
 * tagged with the key. Other types only raise the event.
 */
public String  _panel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _click = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _temp = null;
anywheresoftware.b4a.objects.SwitchWrapper _s = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _s1 = null;
String[] _options = null;
int _index = 0;
int _i = 0;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog = null;
String[] _choiches = null;
String[] _defaults = null;
int[] _defaults2 = null;
int _i2 = 0;
int _i3 = 0;
_click = new anywheresoftware.b4a.objects.PanelWrapper();
_click.setObject((android.view.ViewGroup)(__c.Sender(ba)));
_d = new anywheresoftware.b4a.objects.collections.Map();
_d = _current_setab._find(BA.ObjectToString(_click.getTag()));
if (__c.SubExists(ba,_mcallback,_meventname+"_PanelClick")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_PanelClick",_d.Get((Object)("key")));
 };
// A missing "type" reads as empty and matches no case.
switch (BA.switchObjectToInt(_d.GetDefault((Object)("type"),(Object)("")),"switch","check_box","choiche_single","choiche_multi")) {
case 0:
case 1: {
// toggle the first switch or checkbox of the row
_temp = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group5 = _click.GetAllViewsRecursive();
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_temp.setObject((android.view.View)(group5.Get(index5)));
if (__c.GetType(_temp.getObject()).endsWith("Switch")) { 
_s = new anywheresoftware.b4a.objects.SwitchWrapper();
_s.setObject((android.widget.Switch)(_temp.getObject()));
_s.setChecked(__c.Not(_s.getChecked()));
break;
 };
if (__c.GetType(_temp.getObject()).endsWith("CheckBox")) { 
_s1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_s1.setObject((android.widget.CheckBox)(_temp.getObject()));
_s1.setChecked(__c.Not(_s1.getChecked()));
break;
 };
 }
};
 break; }
case 2: {
// "options" must be a String array; the dialog also uses it as its items.
_options = (String[])(_d.Get((Object)("options")));
// index of the current value, -1 if none
_index = (int) (-1);
for (_i = 0; _i <= _options.length-1; _i++) {
// Example: options A, B, C with default "B" give index 1, which the dialog preselects. No match
// leaves nothing preselected.
if ((_options[_i]).equals(BA.ObjectToString(_d.GetDefault((Object)("default"),(Object)(""))))) { 
_index = _i;
break;
 };
 }
_dialog = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialog.Initialize(ba,"SingleChoiche");
_dialog.Tag(_d.Get((Object)("key")));
_dialog.Title(BA.ObjectToCharSequence(_d.Get((Object)("title"))));
if (__c.Not(_d.GetDefault((Object)("description"),(Object)("")).equals(""))) { 
_dialog.Content(BA.ObjectToCharSequence(_d.Get((Object)("description"))));};
_dialog.Items((java.lang.CharSequence[])(_d.Get((Object)("options"))));
_dialog.PositiveText(BA.ObjectToCharSequence("Seleziona")).NeutralText(BA.ObjectToCharSequence("Indietro"));
// The dialog gets an index only when the current value was found.
if (_index>=0) { 
_dialog.ItemsCallbackSingleChoice(_index);};
_dialog.AlwaysCallMultiChoiceCallback();
_dialog.Show();
 break; }
case 3: {
_choiches = (String[])(_d.Get((Object)("options")));
_defaults = (String[])(_d.Get((Object)("default")));
// indices of the selected options
_defaults2 = new int[_defaults.length];
{
// Defaults are matched to option positions: options A, B, C with defaults C, A give [2, 0]. A
// default not found among the options leaves its slot at 0.
final int step34 = 1;
final int limit34 = (int) (_defaults.length-1);
_i2 = (int) (0) ;
for (;_i2 <= limit34 ;_i2 = _i2 + step34 ) {
{
final int step35 = 1;
final int limit35 = (int) (_choiches.length-1);
_i3 = (int) (0) ;
for (;_i3 <= limit35 ;_i3 = _i3 + step35 ) {
if ((_choiches[_i3]).equals(_defaults[_i2])) { 
_defaults2[_i2] = _i3;
break;
 };
 }
};
 }
};
_dialog = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialog.Initialize(ba,"MultiChoiche");
_dialog.Tag(_d.Get((Object)("key")));
_dialog.Title(BA.ObjectToCharSequence(_d.Get((Object)("title"))));
if (__c.Not(_d.GetDefault((Object)("description"),(Object)("")).equals(""))) { 
_dialog.Content(BA.ObjectToCharSequence(_d.Get((Object)("description"))));};
_dialog.Items((java.lang.CharSequence[])(_choiches));
_dialog.PositiveText(BA.ObjectToCharSequence("Seleziona")).NeutralText(BA.ObjectToCharSequence("Indietro"));
_dialog.ItemsCallbackMultiChoice(__c.ArrayToList(_defaults2));
_dialog.AlwaysCallMultiChoiceCallback();
_dialog.Show();
 break; }
}
;
return "";
}
/**
 * A long tap only raises <eventname>_PanelLongClick(key).
 */
public String  _panel_longclick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _click = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
_click = new anywheresoftware.b4a.objects.PanelWrapper();
_click.setObject((android.view.ViewGroup)(__c.Sender(ba)));
_d = new anywheresoftware.b4a.objects.collections.Map();
_d = _current_setab._find(BA.ObjectToString(_click.getTag()));
if (__c.SubExists(ba,_mcallback,_meventname+"_PanelLongClick")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_PanelLongClick",_d.Get((Object)("key")));
 };
return "";
}
/**
 * Plus buttons increase the row's value through _plus_minus_click.
 */
public String  _plus_btn_click() throws Exception{
_plus_minus_click(((anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(),(android.widget.Button)(__c.Sender(ba))))),__c.True);
return "";
}
/**
 * Steps the row's value. The button's parent is the row panel, whose tag finds the map. The
 * field's text, or 0 when it is not numeric, moves by "step" (default 1), is clamped, then
 * committed like a finished edit. Example: text "4", step 2, max 5: plus gives 6, clamped to 5.
 */
public String  _plus_minus_click(anywheresoftware.b4a.objects.ButtonWrapper _s,boolean _plus) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _base = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
flm.b4a.maskededittext.MaskedEditTextWrapper _edittext = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _temp = null;
float _val = 0f;
_base = new anywheresoftware.b4a.objects.PanelWrapper();
// Both the icon button and its touch-area button sit directly in the row panel, so either one
// leads to the same row.
_base.setObject((android.view.ViewGroup)(_s.getParent()));
_d = new anywheresoftware.b4a.objects.collections.Map();
_d = _current_setab._find(BA.ObjectToString(_base.getTag()));
_edittext = new flm.b4a.maskededittext.MaskedEditTextWrapper();
_temp = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group6 = _base.GetAllViewsRecursive();
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_temp.setObject((android.view.View)(group6.Get(index6)));
if (__c.GetType(_temp.getObject()).endsWith("MaskedEditText")) { 
_edittext.setObject((flm.b4a.maskededittext.MaskedEditText)(_temp.getObject()));
break;
 };
 }
};
_val = (float) (0);
if (__c.IsNumber(_edittext.getText())) { 
_val = (float) (Double.parseDouble(_edittext.getText()));};
// add or subtract one step, 1 when no step is given
_edittext.setText((Object)(_plus ? (float) (_val+BA.ObjectToNumber(_d.GetDefault((Object)("step"),(Object)(1)))) : (float) (_val-BA.ObjectToNumber(_d.GetDefault((Object)("step"),(Object)(1))))));
// Clamping happens before the commit, so the stored and reported value is the clamped one.
_setup_plus_minus(_edittext,_d);
// Uses the same path as a finished edit, so each tap writes the preference and raises
// <eventname>_EditTextEnterPressed.
_edittext_okevent(((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edittext.getObject())))));
return "";
}
/**
 * Enables or disables the row or tab with this key: it puts the flag into the row map, then
 * applies it with _enabler. For a tab, _enabler goes on into all of its rows.
 */
public String  _set_enable(String _tag,boolean _enable) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _base = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_base = _find_panel_by_tag(_scroll.getPanel(),_tag);
_d = new anywheresoftware.b4a.objects.collections.Map();
// The map is looked up by the found panel's tag, which equals tag when the search succeeded.
_d = _current_setab._find(BA.ObjectToString(_base.getTag()));
_d.Put((Object)("enabled"),(Object)(_enable));
_enabler(_base,_d);
return "";
}
/**
 * Clamps a numeric field into [min, max] and rewrites it, with three decimals for extra "decimal"
 * and otherwise the floor as an integer, then puts the cursor at the end. A missing bound defaults
 * to the value itself and so never clamps. Example: "7.9" with max 5 gives "5"; "-1.5" with min
 * -10 gives "-2".
 */
public String  _setup_plus_minus(flm.b4a.maskededittext.MaskedEditTextWrapper _edittext,anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
float _val = 0f;
float _min = 0f;
float _max = 0f;
// Text that is not numeric is left alone. _edittext_okevent and _plus_minus_click set a number
// before they call this.
if (__c.IsNumber(_edittext.getText())) { 
_val = (float) (Double.parseDouble(_edittext.getText()));
// without limits the value itself is the bound
_min = _val;
_max = _val;
if (_d.ContainsKey((Object)("min"))) { 
_min = (float) (BA.ObjectToNumber(_d.Get((Object)("min"))));};
if (_d.ContainsKey((Object)("max"))) { 
_max = (float) (BA.ObjectToNumber(_d.Get((Object)("max"))));};
_val = (float) (__c.Max(_val,_min));
_val = (float) (__c.Min(_val,_max));
if ((_d.GetDefault((Object)("extra"),(Object)(""))).equals((Object)("decimal"))) { 
_edittext.setInputType(12290);
_edittext.setText((Object)(__c.Round2(_val,(int) (3))));
 }else {
_edittext.setInputType(2);
_edittext.setText((Object)((int) (__c.Floor(_val))));
 };
_edittext.setSelectionStart(_edittext.getText().length());
 };
return "";
}
/**
 * On the positive button, takes the selected item and shows it in the row's last TextView. It
 * stores the item as "default", writes it under "manager_text" when that key exists, and raises
 * <eventname>_SingleChoicheChanged(key, item).
 */
public String  _singlechoiche_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.PanelWrapper _base = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _temp = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
if ((_action).equals(_dialog.ACTION_POSITIVE)) { 
_dialog.Dismiss();
// getSelectedIndex gives the checked item's position in the dialog's list.
_s = BA.ObjectToString(_dialog.getItems().Get(_dialog.getSelectedIndex()));
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_base = _find_panel_by_tag(_scroll.getPanel(),BA.ObjectToString(_dialog.getTag()));
// the last TextView of the row shows the selection
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_temp = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group6 = _base.GetAllViewsRecursive();
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_temp.setObject((android.view.View)(group6.Get(index6)));
if (_temp.getObjectOrNull() instanceof android.widget.TextView) { 
_label.setObject((android.widget.TextView)(_temp.getObject()));};
 }
};
_label.setText(BA.ObjectToCharSequence(_s));
_d = new anywheresoftware.b4a.objects.collections.Map();
_d = _current_setab._find(BA.ObjectToString(_dialog.getTag()));
// Storing the choice as "default" lets _panel_click preselect it the next time.
_d.Put((Object)("default"),(Object)(_s));
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
if (_d.ContainsKey((Object)("manager_text"))) { 
_manager.SetString(BA.ObjectToString(_d.Get((Object)("manager_text"))),_s);
 };
if (__c.SubExists(ba,_mcallback,_meventname+"_SingleChoicheChanged")) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_SingleChoicheChanged",_dialog.getTag(),(Object)(_s));
 };
 };
return "";
}
/**
 * Works like the checkbox handler, for switch rows: it saves under "manager_bool" and raises
 * <eventname>_BoolStateChange(key, checked).
 */
public String  _switch_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.SwitchWrapper _s = null;
anywheresoftware.b4a.objects.PanelWrapper _base = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
_s = new anywheresoftware.b4a.objects.SwitchWrapper();
_s.setObject((android.widget.Switch)(__c.Sender(ba)));
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_base.setObject((android.view.ViewGroup)(_s.getParent()));
_d = new anywheresoftware.b4a.objects.collections.Map();
_d = _current_setab._find(BA.ObjectToString(_base.getTag()));
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
if (_d.ContainsKey((Object)("manager_bool"))) { 
_manager.SetBoolean(BA.ObjectToString(_d.Get((Object)("manager_bool"))),_checked);
 };
if (__c.SubExists(ba,_mcallback,_meventname+"_BoolStateChange")) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_BoolStateChange",_d.Get((Object)("key")),(Object)(_checked));
 };
return "";
}
/**
 * Stores the sender so __c.Sender can read it, and reports every sub as not found here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
