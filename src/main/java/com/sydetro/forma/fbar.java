/*
 * Draws a horizontal strip of square icon buttons inside a panel supplied by the visual designer,
 * with an optional "exit" button at the left. _initialize must run first, because it creates the
 * class state and the collections. _designercreateview then fixes the panel, colors, margins and
 * the width left for the strip. Buttons come either from command arrays
 * (_createbuttons3/_createbuttons2 feeding _createbuttons) or from the position-keyed map that
 * _addbtn, _addbtns, _swapbtn and _clearbtns edit and _fastdraw renders. Every button reports
 * clicks through _button_click and _feedback as the tag string passed to the callback's
 * <eventname>_ButtonClick sub.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first instance to initialize fills it, and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Prefix of the callback sub name; _feedback appends "_ButtonClick".
     */
    public String _meventname = "";
    public Object _mcallback = null;
    /**
     * Panel from the designer; the button side, strip height and placement are all derived from
     * its width and height.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public drasalor.imageprocessing.ImageProcessing _ip = null;
    public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lmode = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pmode = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _exitbtn = null;
    public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _scroll = null;
    public int _background = 0;
    public String _title = "";
    public String _mode = "";
    public String _iconcolor = "";
    public int _margin = 0;
    public int _spacing = 0;
    /**
     * Vertical offset of the exit button and the scroll strip, set to Margin plus the designer's
     * TopSpace.
     */
    public int _topspace = 0;
    public String _alignment = "";
    public boolean _buttons = false;
    public boolean _back = false;
    /**
     * Width the strip may occupy before it must scroll: base width minus twice the margin, minus
     * the exit button and one spacing when Back is set.
     */
    public int _availablewidth = 0;
    /**
     * Holds _btnpos items; _showbtn sorts them by Pos and _deletebtn removes them by Tag.
     */
    public anywheresoftware.b4a.objects.collections.List _btnlist = null;
    /**
     * Keys are integer positions and values are command strings; keys may have gaps, and _fastdraw
     * renders them in ascending key order.
     */
    public anywheresoftware.b4a.objects.collections.Map _newbtns = null;
    public String _directory = "";
    public boolean _forcerefresh = false;
    /**
     * When true, _createbuttons swaps a "license_eraser" command for the special button built by
     * _license_eraser.
     */
    public boolean _allowedtoerase = false;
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
 * Creates the BA only once per instance and loads the sub table only once per class, then runs
 * _class_globals: by reflection in shell mode, otherwise by raising the class_globals event.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) { 
ba = new BA(_ba, this, htSubs, "com.sydetro.forma.fbar");
if (htSubs == null) { 
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
 };
 };
if (BA.isShellModeRuntimeCheck(ba)) { 
this.getClass().getMethod("_class_globals", com.sydetro.forma.fbar.class).invoke(this, new Object[] {null});
 }else {
ba.raiseEvent2(null, true, "class_globals", false);
 };
}
/**
 * Put overwrites any text already stored at the same position. For a negative position, the new
 * key is one past the last key in the map's own order: with keys 0, 1, 4 in that order, -1 gives
 * 5; with an empty map it gives 0.
 */
public String  _addbtn(String _text,int _pos) throws Exception{
// a negative position appends the button after the last key
if (_pos<0) { 
if (_newbtns.getSize()==0) { 
_pos = (int) (0);
 }else {
_pos = (int) (BA.ObjectToNumber(_newbtns.GetKeyAt((int) (_newbtns.getSize()-1)))+1);
 };
 };
_newbtns.Put((Object)(_pos),(Object)(_text));
return "";
}
/**
 * Pairs text[i] with pos[i] up to the shorter array's length; extra items in the longer array are
 * ignored, and an empty array gives a limit of -1, so nothing is added.
 */
public String  _addbtns(String[] _text,int[] _pos) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (__c.Min((double)(_text.length),(double)(_pos.length))-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_addbtn(_text[_i],_pos[_i]);
 }
};
return "";
}
/**
 * The exit button and every strip button are initialized with the "Button" event prefix, so all
 * clicks arrive here; Sender gives the clicked view, whose tag holds its command.
 */
public String  _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(__c.Sender(ba)));
_feedback(BA.ObjectToString(_b.getTag()));
return "";
}
/**
 * Recreates every view wrapper and collection and resets the layout fields, so any state from
 * before _initialize is discarded; icons are loaded from the assets folder by default.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = (int) (0xfff0f8ff);
_ip = new drasalor.imageprocessing.ImageProcessing();
_ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lmode = new anywheresoftware.b4a.objects.LabelWrapper();
_pmode = new anywheresoftware.b4a.objects.PanelWrapper();
_exitbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_scroll = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
_background = 0;
_title = "";
_mode = "";
_iconcolor = "";
_margin = 0;
_spacing = 0;
_topspace = 0;
_alignment = "";
_buttons = false;
_back = false;
_availablewidth = 0;
_btnlist = new anywheresoftware.b4a.objects.collections.List();
_newbtns = new anywheresoftware.b4a.objects.collections.Map();
_directory = "";
_forcerefresh = false;
_allowedtoerase = false;
_directory = __c.File.getDirAssets();
_forcerefresh = __c.False;
_forcerefresh = __c.False;
_allowedtoerase = __c.False;
return "";
}
public String  _clearbtns() throws Exception{
if (_newbtns.IsInitialized()) { 
_newbtns.Clear();};
return "";
}
/**
 * Builds one button per index up to the shorter of the two arrays and lays them out inside a
 * horizontal scroll view. It works from the geometry set by _designercreateview, so that must run
 * first.
 */
public String  _createbuttons(String[] _commands,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _images) throws Exception{
int _leftofset = 0;
int _lenght = 0;
int _x = 0;
int _i = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_lenght = 0;
if (_images.length<_commands.length) { 
_lenght = _images.length;
 }else {
_lenght = _commands.length;
 };
_leftofset = 0;
_leftofset = _margin;
// leave room for the exit button
if (_back) { 
_leftofset = (int) (_leftofset+_exitbtn.getWidth()+_spacing);};
_x = 0;
// Total strip width: each button is a square with side height-2*margin, plus spacing between
// neighbours. With height 60, margin 5, spacing 4 and 3 buttons, this gives 50*3+4*2 = 158.
_x = (int) (((_mbase.getHeight()-_margin*2)*_lenght)+_spacing*(_lenght-1));
// A scroll view from an earlier draw is emptied and detached so it can be re-added below with the
// new width; otherwise it is created once with the "Functions" event prefix.
if (_scroll.IsInitialized()) { 
_scroll.getPanel().RemoveAllViews();
_scroll.RemoveView();
_scroll.getPanel().setWidth(_x);
 }else {
_scroll.Initialize(ba,_x,"Functions");
 };
// the buttons are too big for the panel, so the scrollbar is needed
if (_x>_availablewidth) { 
_scroll.FullScroll(__c.True);
// When it overflows, the scroll view is capped at _availablewidth and placed after the exit
// button, if there is one.
_mbase.AddView((android.view.View)(_scroll.getObject()),_leftofset,_topspace,_availablewidth,(int) (_mbase.getHeight()-_margin*2));
 }else {
if (_back) { 
_scroll.FullScroll(__c.False);
_mbase.AddView((android.view.View)(_scroll.getObject()),(int) (_mbase.getWidth()-_x-_margin),_topspace,_x,(int) (_mbase.getHeight()-_margin*2));
 }else {
_scroll.FullScroll(__c.False);
// switchObjectToInt gives 0 for "Left", 1 for "Centered" and -1 for anything else, so any other
// Alignment value, including "Right", falls to the right-aligned default.
switch (BA.switchObjectToInt(_alignment,"Left","Centered")) {
case 0:
_mbase.AddView((android.view.View)(_scroll.getObject()),_margin,_topspace,_x,(int) (_mbase.getHeight()-_margin*2));
 break;
case 1:
_mbase.AddView((android.view.View)(_scroll.getObject()),(int) ((_mbase.getWidth()-_x)/(double)2),_topspace,_x,(int) (_mbase.getHeight()-_margin*2));
 break;
default:
_mbase.AddView((android.view.View)(_scroll.getObject()),(int) (_mbase.getWidth()-_x-_margin),_topspace,_x,(int) (_mbase.getHeight()-_margin*2));
 break;
}
;
 };
 };
if (__c.Not(_back) && __c.Not(_alignment.equals("Right"))) { 
if (_alignment.equals("Centered")) { 
// The position is set before and after DoEvents, which lets pending UI messages run between the
// two calls.
_scroll.setScrollPosition((int) (_x/(double)2));
__c.DoEvents();
_scroll.setScrollPosition((int) (_x/(double)2));
 };
 }else {
// scroll to the far right
_scroll.setScrollPosition(_x);
__c.DoEvents();
_scroll.setScrollPosition(_x);
 };
{
final int step32 = 1;
final int limit32 = (int) (_lenght-1);
_i = (int) (0) ;
// The button for index i sits at (side+spacing)*(lenght-1-i), so the first command ends up
// rightmost. With 3 buttons, index 0 is at 2*(side+spacing).
for (;_i <= limit32 ;_i = _i + step32 ) {
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(ba,"Button");
_btn.setTag((Object)(_commands[_i]));
if (_allowedtoerase) { 
if (_commands[_i].toLowerCase().equals("license_eraser")) { 
// The replacement button carries the tag "license-eraser" and is not stored in _newbtns, because
// the argument is False.
_btn = _license_eraser(__c.False);
 }else {
_setbtn(_btn,_images[_i]);
 };
 }else {
_setbtn(_btn,_images[_i]);
 };
// buttons are laid out from right to left
_scroll.getPanel().AddView((android.view.View)(_btn.getObject()),(int) ((_scroll.getHeight()+_spacing)*(_lenght-1-_i)),(int) (0),_scroll.getHeight(),_scroll.getHeight());
 }
};
_forcerefresh = __c.False;
return "";
}
/**
 * Each file name in _buttons is loaded from dir, and an empty dir means the assets folder.
 * _createbuttons then uses only as many as the shorter of the two arrays.
 */
public String  _createbuttons2(String[] _commands,String[] _buttons,String _dir) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _res = null;
int _i = 0;
// an empty dir means the assets folder
if (_dir.equals("")) { 
_dir = __c.File.getDirAssets();
 };
_res = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_buttons.length];
{
int d0 = _res.length;
for (int i0 = 0;i0 < d0;i0++) {
_res[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
{
final int step4 = 1;
final int limit4 = (int) (_buttons.length-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_res[_i] = __c.LoadBitmap(_dir,_buttons[_i]);
 }
};
_createbuttons(_commands,_res);
return "";
}
/**
 * Turns "name" or "name:tag" strings into a tag and an icon for each, then hands them to
 * _createbuttons. For example, "Save:Store Doc" finds the icon "save" and gets the tag "storedoc";
 * a command whose name has no icon keeps the whole string as its tag and shows void.png.
 */
public String  _createbuttons3(String[] _commands) throws Exception{
String[] _lnames = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _images = null;
int _i = 0;
String _codes = "";
String _res = "";
String _icon = "";
int _indx = 0;
_lnames = new String[_commands.length];
java.util.Arrays.fill(_lnames,"");
_images = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_commands.length];
{
int d0 = _images.length;
for (int i0 = 0;i0 < d0;i0++) {
_images[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_codes = "";
_res = "";
_indx = 0;
{
final int step5 = 1;
final int limit5 = (int) (_commands.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_indx = _commands[_i].indexOf(":");
if (_indx!=-1) { 
_res = _commands[_i].substring((int) (0),_indx);
_codes = _commands[_i].substring((int) (_indx+1)).toLowerCase().replace(" ","");
 }else {
_res = _commands[_i];
 };
// The lookup uses the full command; _icondictionary itself keeps only the part before the colon.
_icon = _icondictionary(_commands[_i]);
anywheresoftware.b4a.keywords.Common.LogImpl("364421906",_icon,0);
if (__c.Not(_icon.equals(""))) { 
// commands written as name:icon take the part after the colon as tag
if (_indx!=-1) { 
_lnames[_i] = _codes;
 }else {
_lnames[_i] = _commands[_i];
 };
_images[_i] = __c.LoadBitmap(_directory,"fbar_icons/"+_icon+".png");
 }else {
_lnames[_i] = _commands[_i];
_images[_i] = __c.LoadBitmap(_directory,"void.png");
 };
 }
};
_createbuttons(_lnames,_images);
return "";
}
/**
 * Only items whose Tag equals the lowercased name are removed, so tags stored with capitals never
 * match. Every match is removed, not just the first.
 */
public String  _deletebtn(String _btnname) throws Exception{
int _i = 0;
fbar._btnpos _btnpos = null;
anywheresoftware.b4a.keywords.Common.LogImpl("364290817",BA.ObjectToString(_btnlist),0);
// walk backwards so that removing an item doesn't skip the next one
{
final int step2 = -1;
final int limit2 = (int) (0);
_i = (int) (_btnlist.getSize()-1) ;
for (;_i >= limit2 ;_i = _i + step2 ) {
_btnpos = new fbar._btnpos();
_btnpos = (fbar._btnpos)(_btnlist.Get(_i));
if (_btnpos.Tag.equals(_btnname.toLowerCase())) { 
_btnlist.RemoveAt(_i);
 };
 }
};
return "";
}
/**
 * Reads the designer properties into fields and colors the base. _background and _iconcolor must
 * be set before _setbtn styles the exit button, since _setbtn reads them.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _prop) throws Exception{
int _x = 0;
_mbase = _base;
_back = BA.ObjectToBoolean(_prop.Get((Object)("Back")));
_background = (int) (BA.ObjectToNumber(_prop.Get((Object)("Color"))));
_base.setColor(_background);
_iconcolor = BA.ObjectToString(_prop.Get((Object)("IconColor")));
_margin = (int) (BA.ObjectToNumber(_prop.Get((Object)("Margin"))));
_spacing = (int) (BA.ObjectToNumber(_prop.Get((Object)("Spacing"))));
_base.setElevation((float) (BA.ObjectToNumber(_prop.Get((Object)("Elevation")))));
_alignment = BA.ObjectToString(_prop.Get((Object)("Alignment")));
_topspace = (int) (_margin+BA.ObjectToNumber(_prop.Get((Object)("TopSpace"))));
_x = 0;
// Starts the space already used at the two margins. For example, width 400, height 60, margin 5
// and spacing 4 with Back set give 10+50+4 = 64, leaving _availablewidth = 336.
_x = (int) (_margin*2);
if (_back) { 
// square exit button on the left side of the bar
_exitbtn.Initialize(ba,"Button");
_exitbtn.setTag((Object)("exit"));
// The back icon goes through _setbtn, so it follows the same IconColor rule as the other buttons.
_setbtn(_exitbtn,__c.LoadBitmap(__c.File.getDirAssets(),"fbar_icons/back.png"));
_base.AddView((android.view.View)(_exitbtn.getObject()),_margin,_topspace,(int) (_base.getHeight()-_margin*2),(int) (_base.getHeight()-_margin*2));
_x = (int) (_x+_exitbtn.getWidth()+_spacing);
 };
_availablewidth = (int) (_mbase.getWidth()-_x);
_forcerefresh = __c.False;
return "";
}
/**
 * Redraws the strip from _newbtns. It sorts the used keys, keeps only commands that have an icon,
 * numbers those buttons 0.. with no gaps, then sizes and places the scroll view as _createbuttons
 * does. An empty map only removes the current strip.
 */
public String  _fastdraw() throws Exception{
int _lenght = 0;
int _lftofst = 0;
int _btnside = 0;
int _x = 0;
anywheresoftware.b4a.objects.collections.Map _localbtns = null;
int _maxcount = 0;
BA.IterableList _k = null;
int _a = 0;
int _b = 0;
int _i = 0;
int _count = 0;
int[] _newarr = null;
int _btnkey = 0;
String _cmd = "";
String _tmpcommand = "";
String _loadimage = "";
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _indx = 0;
BA.IterableList _keys = null;
String _str = "";
_lenght = _newbtns.getSize();
_lftofst = _margin;
// leave room for the exit button
if (_back) { 
_lftofst = _lftofst+_exitbtn.getWidth()+_spacing;};
_btnside = (int) (_mbase.getHeight()-_margin*2);
if (_lenght==0) { 
if (_scroll.IsInitialized()) { 
_scroll.getPanel().RemoveAllViews();
_scroll.RemoveView();
 };
 }else {
_localbtns = new anywheresoftware.b4a.objects.collections.Map();
_localbtns.Initialize();
// highest position in use
_maxcount = (int) (-1);
// Finds the largest key so the next loop knows how far to search.
_k = _newbtns.Keys();
{
final int step14 = 1;
final int limit14 = (int) (_k.getSize()-1);
_a = (int) (0) ;
for (;_a <= limit14 ;_a = _a + step14 ) {
_btnkey = (int) (BA.ObjectToNumber(_k.Get(_a)));
if (_btnkey>_maxcount) { 
_maxcount = _btnkey;
 };
 }
};
// used positions in ascending order
_newarr = new int[_lenght];
{
int d0 = _newarr.length;
for (int i0 = 0;i0 < d0;i0++) {
_newarr[i0] = 0;
}
}
;
_count = 0;
{
final int step20 = 1;
final int limit20 = (int) (_newarr.length-1);
// Each slot takes the smallest used key from _count upward, and _count then moves past it. Keys
// {7,2,4} give maxcount 7 and newarr [2,4,7]; a slot stays -1 if no key is found.
for (_a = (int) (0); (step20 > 0 && _a <= limit20) || (step20 < 0 && _a >= limit20); _a = ((int)(0 + _a + step20)) ) {
_newarr[_a] = (int) (-1);
{
final int step23 = 1;
final int limit23 = _maxcount;
for (_b = _count; (step23 > 0 && _b <= limit23) || (step23 < 0 && _b >= limit23); _b = ((int)(0 + _b + step23)) ) {
if (_newbtns.ContainsKey((Object)(_b))) { 
_newarr[_a] = _b;
_count = (int) (_b+1);
if (true) break;
 };
 }
};
 }
};
_a = (int) (0);
{
final int[] group24 = _newarr;
final int groupLen24 = group24.length
;int index24 = 0;
;
for (; index24 < groupLen24;index24++){
_i = group24[index24];
// Skips slots left at -1.
if (_i>=0) { 
_cmd = BA.ObjectToString(_newbtns.Get((Object)(_i)));
_tmpcommand = _cmd;
_loadimage = _icondictionary(_cmd);
// Commands with no icon produce no button, so they also take up no slot in _localbtns. If key 4
// above had no icon, _localbtns would be {0: button for key 2, 1: button for key 7}.
if (__c.Not(_loadimage.equals(""))) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_indx = (int) (0);
_indx = _cmd.indexOf(":");
// the colon separates the command from the icon
if (_indx!=-1) { 
// The tag is the part after the colon, lowercased but with spaces kept; without a colon, the
// command is used unchanged.
_tmpcommand = _cmd.substring((int) (_indx+1)).toLowerCase();
 };
_btn.Initialize(ba,"Button");
_btn.setTag((Object)(_tmpcommand));
_setbtn(_btn,__c.LoadBitmap(_directory,"fbar_icons/"+_loadimage+".png"));
_localbtns.Put((Object)(_a),(Object)(_btn.getObject()));
_a = (int) (_a+1);
 };
 };
 }
};
// From here on, the count of buttons actually created drives the width, not the number of map
// entries.
_maxcount = _localbtns.getSize();
_x = (int) (_maxcount*(_btnside)+(_spacing*(_maxcount-1)));
if (_scroll.IsInitialized()) { 
_scroll.getPanel().RemoveAllViews();
_scroll.RemoveView();
_scroll.getPanel().setWidth(_x);
 }else {
_scroll.Initialize(ba,_x,"Functions");
 };
// the buttons are too big for the panel, so the scrollbar is needed
if (_x>_availablewidth) { 
_scroll.FullScroll(__c.True);
// The scroll view starts at the margin, after the exit button when Back is set.
_mbase.AddView((android.view.View)(_scroll.getObject()),_lftofst,_topspace,_availablewidth,(int) (_mbase.getHeight()-_margin*2));
 }else {
if (_back) { 
_scroll.FullScroll(__c.False);
_mbase.AddView((android.view.View)(_scroll.getObject()),(int) (_mbase.getWidth()-_x-_margin),_topspace,_x,(int) (_mbase.getHeight()-_margin*2));
 }else {
_scroll.FullScroll(__c.False);
switch (BA.switchObjectToInt(_alignment,"Left","Centered")) {
case 0:
_mbase.AddView((android.view.View)(_scroll.getObject()),_lftofst,_topspace,_x,(int) (_mbase.getHeight()-_margin*2));
 break;
case 1:
_mbase.AddView((android.view.View)(_scroll.getObject()),(int) ((_mbase.getWidth()-_x)/(double)2),_topspace,_x,(int) (_mbase.getHeight()-_margin*2));
 break;
default:
_mbase.AddView((android.view.View)(_scroll.getObject()),(int) (_mbase.getWidth()-_x-_margin),_topspace,_x,(int) (_mbase.getHeight()-_margin*2));
 break;
}
;
 };
 };
// Reused as the index of the last button, so the button at index 0 lands rightmost.
_maxcount = (int) (_localbtns.getSize()-1);
_keys = _localbtns.Keys();
anywheresoftware.b4a.keywords.Common.LogImpl("364225377","Btns qta: "+BA.NumberToString(_maxcount+1),0);
{
final int step117 = 1;
final int limit117 = (int) (_keys.getSize()-1);
_a = (int) (0) ;
for (;_a <= limit117 ;_a = _a + step117 ) {
_indx = (int) (BA.ObjectToNumber(_keys.Get(_a)));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(_localbtns.Get((Object)(_indx))));
// buttons are laid out from right to left
_scroll.getPanel().AddView((android.view.View)(_btn.getObject()),(int) ((_spacing+_btnside)*(_maxcount-_indx)),(int) (0),_btnside,_btnside);
_str = BA.NumberToString(_indx);
anywheresoftware.b4a.keywords.Common.LogImpl("364225381",_str+"\t"+BA.ObjectToString(_btn.getTag()),0);
 }
};
if (__c.Not(_back) && __c.Not(_alignment.equals("Right"))) { 
if (_alignment.equals("Centered")) { 
_scroll.setScrollPosition((int) (_x/(double)2));
__c.DoEvents();
_scroll.setScrollPosition((int) (_x/(double)2));
 };
 }else {
// scroll to the far right
_scroll.setScrollPosition(_x);
__c.DoEvents();
_scroll.setScrollPosition(_x);
 };
_forcerefresh = __c.False;
 };
return "";
}
/**
 * If the callback has no matching sub, the click is dropped without error. Otherwise the tag is
 * passed as the only argument.
 */
public String  _feedback(String _tag) throws Exception{
if (__c.SubExists(ba,_mcallback,_meventname+"_ButtonClick")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_ButtonClick",(Object)(_tag));};
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
/**
 * Normalizes the name before any colon by lowercasing it and removing spaces, then maps it to an
 * icon base name under fbar_icons/. Names 0 to 21 keep their name, names 22 to 34 are renamed, and
 * anything else returns "". For example, "Search_Doc" gives "search-d", but "Search Doc" becomes
 * "searchdoc" and gets "".
 */
public String  _icondictionary(String _command) throws Exception{
int _indx = 0;
String _baselater = "";
_baselater = "";
_indx = _command.indexOf(":");
// the colon separates the name and the icon: 'name:icon'
if (_indx!=-1) { 
_baselater = _command.substring((int) (0),_indx).toLowerCase().replace(" ","");
 }else {
_baselater = _command.toLowerCase().replace(" ","");
 };
switch (BA.switchObjectToInt(_baselater,"save","new","add","password","multiple","undo","search","download","details","grid","upload","print","trash","clear","collapse","expand","edit","postpone","duplicate","refresh","emailsend","print-pdf","search_doc","search_prz","search_sto","select_all","select_none","cash","nocash","delete","qrcode","dbview","dbfind","confirm","add_custom")) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
case 9:
case 10:
case 11:
case 12:
case 13:
case 14:
case 15:
case 16:
case 17:
case 18:
case 19:
case 20:
case 21:
 break;
case 22:
_baselater = "search-d";
 break;
case 23:
_baselater = "search-m";
 break;
case 24:
_baselater = "search-h";
 break;
case 25:
_baselater = "select-all";
 break;
case 26:
_baselater = "select-none";
 break;
case 27:
_baselater = "euro";
 break;
case 28:
_baselater = "euro-not";
 break;
case 29:
_baselater = "cross";
 break;
case 30:
_baselater = "qr-code";
 break;
case 31:
_baselater = "db-view";
 break;
case 32:
_baselater = "db-find";
 break;
case 33:
_baselater = "check";
 break;
case 34:
_baselater = "add-box";
 break;
default:
_baselater = "";
 break;
}
;
return _baselater;
}
/**
 * Must come before any other call: innerInitialize recreates the collections through
 * _class_globals, and they are initialized only here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_btnlist.Initialize();
_newbtns.Initialize();
return "";
}
/**
 * Builds a button from two fixed asset images for the normal and pressed looks. If either image
 * fails to load, the exception is recorded on ba and the button is returned with only its tag set.
 * With iscommand true, the button's view is also stored in _newbtns under key 100.
 */
public anywheresoftware.b4a.objects.ButtonWrapper  _license_eraser(boolean _iscommand) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _bg = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(ba,"Button");
_btn.setTag((Object)("license-eraser"));
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
try { _b1.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"key_delete.png").getObject());
_b2.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"key_delete_press.png").getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
return _btn;
 };
_bg = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bg.Initialize();
// The pressed state is added before the plain enabled state, because a StateListDrawable uses the
// first state set that matches; in the other order, the pressed image would never show.
_bg.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_b2.getObject()));
_bg.AddState2(new int[]{android.R.attr.state_enabled},(android.graphics.drawable.Drawable)(_b1.getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(_bg.getObject()));
if (_iscommand) { 
_newbtns.Put((Object)(100),(Object)(_btn.getObject()));
 };
return _btn;
}
/**
 * Makes normal and pressed bitmaps from one icon through mycolor (the last argument is False or
 * True) and sets them as a state background. "Auto" passes the bar background color; any other
 * value passes whether IconColor is exactly "White".
 */
public String  _setbtn(anywheresoftware.b4a.objects.ButtonWrapper _btn,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _bg = null;
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// "Auto" picks the icon color from the background
if (_iconcolor.equals("Auto")) { 
_b1.Initialize(_mycolor._iconfix2(ba,_background,__c.False,_b).getObject());
_b2.Initialize(_mycolor._iconfix2(ba,_background,__c.True,_b).getObject());
 }else {
_b1.Initialize(_mycolor._iconfix(ba,_iconcolor.equals("White"),__c.False,_b).getObject());
_b2.Initialize(_mycolor._iconfix(ba,_iconcolor.equals("White"),__c.True,_b).getObject());
 };
_bg = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bg.Initialize();
_bg.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_b2.getObject()));
_bg.AddState2(new int[]{android.R.attr.state_enabled},(android.graphics.drawable.Drawable)(_b1.getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(_bg.getObject()));
return "";
}
/**
 * Sorts _btnlist by Pos in ascending order and rebuilds the strip from their tags through
 * _createbuttons3. An empty list returns at once and leaves the current strip as it is.
 */
public String  _showbtn() throws Exception{
int _lenght = 0;
int _i = 0;
String[] _cmds = null;
fbar._btnpos _btnpos = null;
_lenght = 0;
_lenght = _btnlist.getSize();
if (_lenght==0) { 
return "";};
_btnlist.SortType("Pos",__c.True);
_cmds = new String[_lenght];
java.util.Arrays.fill(_cmds,"");
{
final int step9 = 1;
final int limit9 = (int) (_cmds.length-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_btnpos = new fbar._btnpos();
_btnpos = (fbar._btnpos)(_btnlist.Get(_i));
_cmds[_i] = _btnpos.Tag;
 }
};
_createbuttons3(_cmds);
return "";
}
/**
 * Finds the key whose value equals oldname; if several match, the last one in key order wins. It
 * then stores newname under that key. Removing and re-putting the key can change its place in the
 * map's order, which affects _addbtn's use of the last key. If nothing matches, the map is left
 * unchanged.
 */
public String  _swapbtn(String _oldname,String _newname) throws Exception{
BA.IterableList _k = null;
int _count = 0;
int _a = 0;
int _i = 0;
_k = _newbtns.Keys();
_count = _k.getSize();
_a = (int) (-1);
{
final int step4 = 1;
final int limit4 = (int) (_count-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_newbtns.Get((Object)((int) (Double.parseDouble(BA.ObjectToString(_k.Get(_i)))))).equals((Object)(_oldname))) { 
_a = (int) (Double.parseDouble(BA.ObjectToString(_k.Get(_i))));
 };
 }
};
if (_a!=-1) { 
_newbtns.Remove((Object)(_a));
_newbtns.Put((Object)(_a),(Object)(_newname));
 };
return "";
}
/**
 * Only records the sender and reports every name as not found, so no sub is dispatched through
 * this path.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * A button entry: Pos is the key _showbtn sorts on, and Tag is the command that _deletebtn
 * matches.
 */
public static class _btnpos{
public boolean IsInitialized;
public int Pos;
public String Tag;
public void Initialize() {
IsInitialized = true;
Tag = "";
Pos = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
