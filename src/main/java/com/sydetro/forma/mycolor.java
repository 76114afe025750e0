/*
 * Provides static helpers for colours, icons, buttons and tables: hex colour decoding, HSV
 * blending, recolouring or re-toning icon bitmaps, and applying per-state button backgrounds or
 * fixed table colour schemes. _setbtn turns one icon into enabled and pressed variants through
 * _iconfix or _iconfix2, then hands them to _applybtnbitmaps. _iconfix2 only picks a light or dark
 * tone from a colour's brightness and delegates to _iconfix. _multitablecolorizer runs
 * _tablecolorizer over a list of tables, and _tablecolorizer can in turn call
 * _tabledisablecellselection. The shown methods read and write none of the instance fields, so
 * calls share no state.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.BA;

public class mycolor {
private static mycolor mostCurrent = new mycolor();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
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
 * Wraps each of the three bitmaps in its own BitmapDrawable, combines them into one state list and
 * sets that list as the button background.
 */
public static String _applybtnbitmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpenabled,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmppressed,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpdisabled) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdenabled = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdpressed = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bddisabled = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_bdenabled = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bdpressed = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bddisabled = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bdenabled.Initialize((android.graphics.Bitmap)(_bmpenabled.getObject()));
_bdpressed.Initialize((android.graphics.Bitmap)(_bmppressed.getObject()));
_bddisabled.Initialize((android.graphics.Bitmap)(_bmpdisabled.getObject()));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// Android picks the first state whose spec matches, so the pressed entry is listed before the
// enabled entry.
_sld.AddState2(new int[]{android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_bdpressed.getObject()));
_sld.AddState2(new int[]{android.R.attr.state_enabled},(android.graphics.drawable.Drawable)(_bdenabled.getObject()));
// A negative attribute matches when the state is absent, so this entry applies while the button is
// disabled.
_sld.AddState2(new int[]{-android.R.attr.state_enabled},(android.graphics.drawable.Drawable)(_bddisabled.getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
// Mixes two colours in HSV space; hue is weighted by each colour's saturation.
public static int _blend(anywheresoftware.b4a.BA _ba,int _color1,int _color2,float _hue,float _satur,float _value) throws Exception{
int _newcolor = 0;
drasalor.imageprocessing.ImageProcessing _iconclass = null;
float[] _fcolor1 = null;
float[] _fcolor2 = null;
// _hue, _satur and _value are the share of _color2 in each HSV channel: 0 keeps _color1's channel
// and 1 takes _color2's.
_newcolor = 0;
_iconclass = new drasalor.imageprocessing.ImageProcessing();
_fcolor1 = _iconclass.ColorToHSV(_color1);
_fcolor2 = _iconclass.ColorToHSV(_color2);
// The hue is averaged with each colour's saturation as its weight. Example: hue 0, sat 1 against
// hue 120, sat 0 at 0.5 gives (0*1*0.5 + 120*0*0.5)/(0.5 + 0) = 0, so the grey colour does not
// pull the hue. If the weights sum to 0, the hues are averaged by saturation alone, and if both
// saturations are 0 the first hue is kept.
float _weight = _fcolor1[1]*(1-_hue)+_fcolor2[1]*_hue;
if (_weight == 0) {
_fcolor1[0] = (_fcolor1[1]+_fcolor2[1] == 0) ? _fcolor1[0] : (_fcolor1[0]*_fcolor1[1]+_fcolor2[0]*_fcolor2[1])/(_fcolor1[1]+_fcolor2[1]);
} else {
_fcolor1[(int) (0)] = (float) ((double)(_fcolor1[(int) (0)]*_fcolor1[(int) (1)]*(1-_hue)+_fcolor2[(int) (0)]*_fcolor2[(int) (1)]*_hue)/_weight);
}
// Saturation is plain linear interpolation. For example, 0.2 and 0.8 at _satur 0.5 give 0.2*0.5 +
// 0.8*0.5 = 0.5. The value channel on the next line works the same way with _value.
_fcolor1[(int) (1)] = _fcolor1[(int) (1)]*(1-_satur)+_fcolor2[(int) (1)]*_satur;
_fcolor1[(int) (2)] = _fcolor1[(int) (2)]*(1-_value)+_fcolor2[(int) (2)]*_value;
_newcolor = _iconclass.HSVToColor(_fcolor1[(int) (0)],_fcolor1[(int) (1)],_fcolor1[(int) (2)]);
return _newcolor;
}
// Recolours every non-transparent pixel with the given colour, keeping its alpha.
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _changecolorbasedonalphalevel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,int _color) throws Exception{
b4a.example.bitmapcreator _bmpc = null;
int _x = 0;
int _y = 0;
b4a.example.bitmapcreator._argbcolor _argb = null;
b4a.example.bitmapcreator._argbcolor _temp = null;
_bmpc = new b4a.example.bitmapcreator();
// Uses the process BA when one exists, otherwise the given BA; the creator is sized to the source
// bitmap's width and height.
_bmpc._initialize(_ba.processBA != null ? _ba.processBA : _ba,(int) (_bmp.getWidth()),(int) (_bmp.getHeight()));
_bmpc._copypixelsfrombitmap(_bmp);
_argb = new b4a.example.bitmapcreator._argbcolor();
_temp = new b4a.example.bitmapcreator._argbcolor();
// Only r, g and b of the target colour are copied below; its alpha is ignored.
_bmpc._colortoargb(_color,_argb);
{
final int step6 = 1;
final int limit6 = (int) (_bmpc._mheight-1);
// Rows are the outer loop and columns the inner, so each pixel is visited exactly once.
for (_y = (int) (0); (step6 > 0 && _y <= limit6) || (step6 < 0 && _y >= limit6); _y = ((int)(0 + _y + step6))) {
{
final int step7 = 1;
final int limit7 = (int) (_bmpc._mwidth-1);
for (_x = (int) (0); (step7 > 0 && _x <= limit7) || (step7 < 0 && _x >= limit7); _x = ((int)(0 + _x + step7))) {
_bmpc._getargb(_x,_y,_temp);
// Fully transparent pixels are skipped, and every other pixel keeps its own alpha. For example, a
// pixel with alpha 128 takes the target's red, green and blue and still has alpha 128.
if (_temp.a >0) { 
_temp.r = _argb.r;
_temp.g = _argb.g;
_temp.b = _argb.b;
_bmpc._setargb(_x,_y,_temp);
 }
 }
}
 }
}
return (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(_bmpc._getbitmap());
}
// Parses an 8-digit ARGB hex string; a leading digit above 7 is mapped into the negative int range.
public static int _decodecolor(anywheresoftware.b4a.BA _ba,String _colorinhex) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
double _combinedvalue = 0;
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// IsMatch succeeds only if the whole string is exactly 8 hex digits.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch("[\\daAbBcCdDeEfF]{8}",_colorinhex))) { 
// Input that fails the pattern, such as a six-digit colour or one with a leading '#', yields this
// fixed value instead of an error.
return (int) (0xff000000);
 }else if (_colorinhex.substring((int) (0),(int) (1)).compareTo("7")>0) { 
_combinedvalue = 0;
// The first digit minus 8 indexes the digit 0-7 with that value, which clears the top bit so the
// eight digits parse within int range; subtracting 2^31 then restores the sign. Example:
// "80000001" becomes "00000001" = 1, and 1 - 2147483648 = -2147483647, the int whose bits are
// 0x80000001.
_combinedvalue = -anywheresoftware.b4a.keywords.Common.Power(2,31)+anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString("01234567".charAt(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_colorinhex.substring((int) (0),(int) (1)),(int) (16))-8))+_colorinhex.substring((int) (1)),(int) (16));
return (int) (_combinedvalue);
 }else {
// The top bit is clear, so the value fits an int directly; for example, "7FFFFFFF" parses to
// 2147483647.
return anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_colorinhex,(int) (16));
 }
}
/**
 * Builds one icon variant. After the contrast step, light icons get brightness +1 and dark icons
 * -1. In the pressed state a third brightness step adds 0.4 for a dark icon or -0.2 for a light
 * one. Example: light and pressed runs Contrast(-1), then Brightness(1), then Brightness(-0.2).
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _iconfix(anywheresoftware.b4a.BA _ba,boolean _lighticon,boolean _ispressedstate,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
drasalor.imageprocessing.ImageProcessing _iconclass = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _finalbmp = null;
float _contrast1 = 0f;
float _contrast2 = 0f;
float _brightness = 0f;
_iconclass = new drasalor.imageprocessing.ImageProcessing();
_finalbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_contrast1 = 0f;
_contrast2 = 0f;
_brightness = 0f;
// These contrast variables serve only as the pressed-state brightness amounts; when not pressed
// they stay 0 and are not applied.
if (_ispressedstate) { 
_contrast1 = (float) (0.4);
_contrast2 = (float) (-0.2);
 }else {
_contrast1 = (float) (0);
_contrast2 = (float) (0);
 }
if (_lighticon) { 
_brightness = (float) (1);
 }else {
_brightness = (float) (-1);
 }
// Invert the icon, then shift its brightness; pressed state gets an extra adjustment.
_finalbmp = _iconclass.Contrast(_bmp,(float) (-1));
_finalbmp = _iconclass.Brightness(_finalbmp,_brightness);
if (_ispressedstate) { 
if (_lighticon) { 
_finalbmp = _iconclass.Brightness(_finalbmp,_contrast2);
 }else {
_finalbmp = _iconclass.Brightness(_finalbmp,_contrast1);
 }
 }
return _finalbmp;
}
/**
 * Picks the icon tone from the widget colour. If red+green+blue is below 384 (128 per channel),
 * the colour counts as dark and the icon is made light. Example: 100,100,100 sums to 300, giving a
 * light icon; 200,200,200 sums to 600, giving a dark icon. Alpha is not considered.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _iconfix2(anywheresoftware.b4a.BA _ba,int _widgetcolor,boolean _ispressedstate,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
drasalor.imageprocessing.ImageProcessing _iconclass = null;
int _total = 0;
_iconclass = new drasalor.imageprocessing.ImageProcessing();
_total = 0;
_total = (int) (_iconclass.GetRed(_widgetcolor)+_iconclass.GetGreen(_widgetcolor)+_iconclass.GetBlue(_widgetcolor));
return _iconfix(_ba,(boolean)(_total<128*3),_ispressedstate,_bmp);
}
/**
 * Calls _tablecolorizer on each element with automode on, so the separate selected-cell colours
 * are kept. Each element must be a tablev2 or the cast fails, and an empty list does nothing.
 */
public static String  _multitablecolorizer(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _tablelist,String _tablename) throws Exception{
int _i = 0;
com.sydetro.forma.tablev2 _localtable = null;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_tablelist.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_localtable = (com.sydetro.forma.tablev2)(_tablelist.Get(_i));
_tablecolorizer(_ba,_localtable,_tablename,anywheresoftware.b4a.keywords.Common.True);
 }
}
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The theme is matched case-insensitively. "auto" derives the icon tone from _accentcolor, "white"
 * gives light icons and any other value gives dark icons; _accentcolor is ignored unless the theme
 * is auto.
 */
public static String  _setbtn(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _theme,int _accentcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpenabled = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmppressed = null;
_bmpenabled = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmppressed = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (_theme.toLowerCase().equals("auto")) { 
_bmpenabled = _iconfix2(_ba,_accentcolor,anywheresoftware.b4a.keywords.Common.False,_bmp);
_bmppressed = _iconfix2(_ba,_accentcolor,anywheresoftware.b4a.keywords.Common.True,_bmp);
 }else {
_bmpenabled = _iconfix(_ba,_theme.toLowerCase().equals("white"),anywheresoftware.b4a.keywords.Common.False,_bmp);
_bmppressed = _iconfix(_ba,_theme.toLowerCase().equals("white"),anywheresoftware.b4a.keywords.Common.True,_bmp);
 }
// The pressed bitmap is also used for the disabled state.
_applybtnbitmaps(_ba,_btn,_bmpenabled,_bmppressed,_bmppressed);
return "";
}
// Applies the colour scheme of the named table; unknown names leave the table unchanged after the first row colour.
public static String  _tablecolorizer(anywheresoftware.b4a.BA _ba,com.sydetro.forma.tablev2 _ltable,String _tablename,boolean _automode) throws Exception{
// An uninitialized table is left untouched.
if (_ltable.IsInitialized()) { 
// This is set before the switch, so even an unknown name changes row colour 2; the Clienti case
// later sets this same value again.
_ltable._setrowcolor2(1076376979);
// The name must equal one of the three listed exactly; any other name returns at the default
// branch without applying the shared colours below.
switch (BA.switchObjectToInt(_tablename,"Articoli","Clienti","Picking")) {
case 0:
_ltable._setrowcolor2(1090377781);
_ltable._setselectedrowcolor(-141259);
_ltable._setselectedcellcolor(-89308);
 break;
case 1:
_ltable._setrowcolor2(1076376979);
_ltable._setselectedrowcolor(-14142061);
_ltable._setselectedcellcolor(-4376213);
 break;
case 2:
_ltable._setrowcolor2(1084860841);
_ltable._setselectedrowcolor(-8090160);
_ltable._setselectedcellcolor(-4376213);
 break;
default:
 return "";
}
// These shared colours follow any of the three schemes.
_ltable._setrowcolor1(16777215);
_ltable._setheadercolor(-16540699);
_ltable._settablecolor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_ltable._setheadertextcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ltable._ctextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
// This runs after the switch, so the selected row colour it copies is the one the scheme just set.
if (anywheresoftware.b4a.keywords.Common.Not(_automode)) { 
_tabledisablecellselection(_ba,_ltable);}
 }
return "";
}
public static String  _tabledisablecellselection(anywheresoftware.b4a.BA _ba,com.sydetro.forma.tablev2 _ltable) throws Exception{
// Copies the selected row colour into the selected cell colour, so a selected cell looks like its
// row; a later _setselectedrowcolor does not update the cell colour.
_ltable._setselectedcellcolor(_ltable._getselectedrowcolor());
return "";
}
}
