/*
 * Shows a busy overlay in a host activity: either a looping GIF animation or a progress bar with a
 * percentage label, plus an optional interrupt button. _initialize must run first; it loads the
 * layout and sets up the timer, the GIF and the bar's drawable. The caller may then pick progress
 * mode and a maximum, call _noisestart to show the panel, and _noisestop to hide it. In GIF mode
 * with _auto set, TN ticks drive _noisenext. In progress mode the caller drives _noisenext or
 * _setvalueprogress. _interrotto, set by the interrupt button, makes _noisenext ignore all later
 * calls.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cmnoise extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance and filled only by the first instance that
     * initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.cmnoise");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In either branch _class_globals runs and puts fresh objects into every field, so every
        // call to innerInitialize discards the previous state.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.sydetro.forma.cmnoise.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _myactivity = null;
public Object _callback = null;
/**
 * Prefix for the callback sub name; with _event "Job" the interrupt handler looked up is
 * "Job_interrotto".
 */
public String _event = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnoise = null;
public anywheresoftware.b4a.objects.LabelWrapper _lnoise = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivnoise = null;
/**
 * Index of the GIF frame now shown; _nextgif wraps it back to 0.
 */
public int _framenoise = 0;
public anywheresoftware.b4a.agraham.gifdecoder.GifDecoder _gifnoise = null;
public anywheresoftware.b4a.objects.Timer _tn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btinterrompi = null;
/**
 * When true, _noisestart starts the timer in GIF mode and most setters call DoEvents so the UI can
 * repaint during the caller's work.
 */
public boolean _auto = false;
/**
 * Once true, _noisenext does nothing; only _initialize clears it again.
 */
public boolean _interrotto = false;
/**
 * Chooses between the progress bar and the GIF in both _noisestart and _noisenext.
 */
public boolean _modoprogress = false;
public anywheresoftware.b4a.objects.ProgressBarWrapper _sbnoise = null;
public anywheresoftware.b4a.objects.LabelWrapper _lperc = null;
/**
 * Percentage shown is _progressvalue / _progressmax * 100.
 */
public long _progressvalue = 0L;
public long _progressmax = 0L;
public anywheresoftware.b4a.objects.PanelWrapper _pframe = null;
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
public boolean  _activity_keypress(int _keycode) throws Exception{
_mylog("Activity_KeyPress"+BA.NumberToString(_keycode));
return __c.False;
}
/**
 * The timer is disabled before the flag is set, so no further tick advances the animation. The
 * callback sub is called only if it exists, so a caller without a handler is not affected.
 */
public String  _btinterrompi_click() throws Exception{
_tn.setEnabled(__c.False);
_interrotto = __c.True;
if (__c.SubExists(ba,_callback,_event+"_interrotto")) { 
__c.CallSubNew(ba,_callback,_event+"_interrotto");};
return "";
}
public String  _class_globals() throws Exception{
_myactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_callback = new Object();
_event = "";
_pnoise = new anywheresoftware.b4a.objects.PanelWrapper();
_lnoise = new anywheresoftware.b4a.objects.LabelWrapper();
_ivnoise = new anywheresoftware.b4a.objects.ImageViewWrapper();
_framenoise = 0;
_gifnoise = new anywheresoftware.b4a.agraham.gifdecoder.GifDecoder();
_tn = new anywheresoftware.b4a.objects.Timer();
_btinterrompi = new anywheresoftware.b4a.objects.ButtonWrapper();
_auto = false;
_interrotto = false;
_modoprogress = false;
_sbnoise = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_lperc = new anywheresoftware.b4a.objects.LabelWrapper();
_progressvalue = 0L;
_progressmax = 0L;
_pframe = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * The timer is initialized after innerInitialize because _class_globals replaces _tn with a fresh,
 * uninitialized Timer.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity1,Object _callback1,String _event1,boolean _isautoclosed,boolean _abilinterrompi) throws Exception{
innerInitialize(_ba);
_tn.Initialize(ba,"TN",(long) (100));
_myactivity = _activity1;
_callback = _callback1;
_event = _event1;
_myactivity.LoadLayout("LNoise",ba);
_load_gif("loading_large.gif");
_auto = _isautoclosed;
_interrotto = __c.False;
_pnoise.setVisible(__c.False);
_btinterrompi.setVisible(__c.False);
// The frame ends at the bottom of the label, or at the bottom of the button when interrupting is
// allowed.
_pframe.setHeight((int) (_lnoise.getTop()+_lnoise.getHeight()));
if (_abilinterrompi) { 
_btinterrompi.setVisible(__c.True);
_pframe.setHeight((int) (_btinterrompi.getTop()+_btinterrompi.getHeight()));
// An interruptible overlay never runs in auto mode, so the timer is not started and DoEvents is
// not called from here.
_auto = __c.False;
 };
_modoprogress = __c.False;
_sbnoise.setVisible(__c.False);
_ivnoise.setVisible(__c.True);
final anywheresoftware.b4a.objects.drawable.GradientDrawable _d = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The red-to-green gradient with 3 dip corners becomes the bar's progress layer, clipped by
// _setprogressdrawable.
_d.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{__c.Colors.Red,__c.Colors.Green});
_d.setCornerRadius(__c.DipToCurrent((int) (3)));
_setprogressdrawable(_sbnoise,(Object)(_d.getObject()));
return "";
}
public String  _load_gif(String _filenoise) throws Exception{
// Frames of any previously loaded GIF are released before the asset is loaded. The view is then
// reset to frame 0.
_gifnoise.DisposeFrames();
_gifnoise.Load(__c.File.getDirAssets(),_filenoise);
_framenoise = (int) (0);
_ivnoise.setBitmap(_gifnoise.Frame(_framenoise));
return "";
}
public String  _mylog(String _mess) throws Exception{
return "";
}
public String  _nextgif() throws Exception{
String _sfg = "";
// With 12 frames, index 11 becomes 12, which equals the frame count and wraps to 0.
_framenoise = (int) (_framenoise+1);
if (_framenoise>=_gifnoise.getFrameCount()) { 
_framenoise = (int) (0);
 };
_ivnoise.setBitmap(_gifnoise.Frame(_framenoise));
if (_btinterrompi.getVisible()) { 
// Keeps focus on the interrupt button while it is shown.
_btinterrompi.RequestFocus();};
_sfg = BA.NumberToString(_gifnoise.getFrameCount());
// The test uses the frame count, not the index. With 20 frames ("20") DoEvents runs on every tick;
// with 12 frames it never runs here.
if (_auto && _sfg.endsWith(BA.NumberToString(0))) { 
__c.DoEvents();
 };
return "";
}
public String  _nextprogress() throws Exception{
double _perc = 0;
_progressvalue = (long) (_progressvalue+1);
_perc = 0;
// Example: max 200 and value 49 stepped to 50 gives a perc of 25, and the bar is set to (int)(50 *
// 0.5) = 25 on its scale.
_perc = (double) (_progressvalue/(double)_progressmax*100);
_lperc.setText(BA.ObjectToCharSequence(__c.NumberFormat(_perc,(int) (0),(int) (2))+" %"));
_sbnoise.setProgress((int) (_progressvalue*(100/(double)_progressmax)));
final String _sfg = BA.NumberToString(_progressvalue);
// only yield to the message loop on every tenth step
if (_auto && _sfg.endsWith(BA.NumberToString(0))) { 
__c.DoEvents();
 };
return "";
}
public String  _noisenext() throws Exception{
// After an interrupt, both timer ticks and manual calls are ignored.
if (_interrotto==__c.False) { 
if (_modoprogress) { 
_nextprogress();
 }else {
_nextgif();
 };
 };
return "";
}
public String  _noisestart(String _message) throws Exception{
// The panel is made visible first. Then only the view that belongs to the current mode is shown.
_pnoise.setVisible(__c.True);
if (_modoprogress) { 
_sbnoise.setVisible(__c.True);
_ivnoise.setVisible(__c.False);
_lperc.setVisible(__c.True);
 }else {
_sbnoise.setVisible(__c.False);
_ivnoise.setVisible(__c.True);
_lperc.setVisible(__c.False);
if (_auto) { 
// animate with the frame delay of the gif, falling back to 100 ms
if (_gifnoise.Delay(_framenoise)>0) { 
_tn.setInterval(_gifnoise.Delay(_framenoise));
 }else {
_tn.setInterval((long) (100));
 };
// The interval is taken from the current frame's delay once at start; later frames with other
// delays do not change it.
_tn.setEnabled(__c.True);
 };
 };
_setnoiselabel(_message);
if (_auto) { 
_mylog("NoiseStart");
__c.DoEvents();
 };
return "";
}
public String  _noisestop() throws Exception{
// Stops and hides the overlay, but leaves _interrotto, the progress counters and the current frame
// as they are, so a later _noisestart resumes from them.
_tn.setEnabled(__c.False);
_pnoise.setVisible(__c.False);
if (_auto) { 
__c.DoEvents();
 };
return "";
}
public String  _pnoise_touch(int _action,float _x,float _y) throws Exception{
_mylog("evento touch sul pannello");
return "";
}
/**
 * Sets a new maximum and restarts counting from 0, so the label and the bar both show 0.
 */
public String  _setmaxprogress(long _maxvalue) throws Exception{
double _perc = 0;
_progressmax = _maxvalue;
_progressvalue = (long) (0);
_sbnoise.setProgress((int) (_progressvalue*(100/(double)_progressmax)));
_perc = 0;
_perc = (double) (_progressvalue/(double)_progressmax*100);
_lperc.setText(BA.ObjectToCharSequence(__c.NumberFormat(_perc,(int) (0),(int) (2))+" %"));
_sbnoise.setProgress((int) (_progressvalue*(100/(double)_progressmax)));
if (_auto) { 
__c.DoEvents();
 };
return "";
}
public String  _setmodoauto(boolean _autoval) throws Exception{
// Changes only the flag. A timer that is already running keeps running, and the new value takes
// effect at the next _noisestart or setter.
_auto = _autoval;
if (_auto) { 
__c.DoEvents();
 };
return "";
}
public String  _setmodoprogress(boolean _progressval) throws Exception{
_modoprogress = _progressval;
// A maximum that was never set defaults to 100, so each _nextprogress step then counts as one
// percent.
if (_progressmax==0) { 
_progressmax = (long) (100);};
if (_auto) { 
__c.DoEvents();
 };
return "";
}
public String  _setnoiselabel(String _message) throws Exception{
// In auto mode DoEvents lets the new text paint before control returns to the caller.
_lnoise.setText(BA.ObjectToCharSequence(_message));
if (_auto) { 
__c.DoEvents();
 };
return "";
}
/**
 * Works through reflection because the wrapper exposes no setter for the progress layer. The bar's
 * progress drawable is expected to be a LayerDrawable that has a layer with the id
 * android.R.id.progress.
 */
public String  _setprogressdrawable(anywheresoftware.b4a.objects.ProgressBarWrapper _view,Object _drawable) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _o = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_o = new Object();
// wrap the drawable in a horizontal ClipDrawable (orientation 1) anchored to the left
_o = _r.CreateObject2("android.graphics.drawable.ClipDrawable",new Object[]{_drawable,(Object)(__c.Gravity.LEFT),(Object)(1)},new String[]{"android.graphics.drawable.Drawable","java.lang.int","java.lang.int"});
// Takes the bar's current progress drawable, whose progress layer is then replaced.
_r.Target = (Object)(_view.getObject());
_r.Target = _r.RunMethod("getProgressDrawable");
// replace the progress layer of the bar's LayerDrawable
_r.RunMethod4("setDrawableByLayerId",new Object[]{(Object)(_r.GetStaticField("android.R$id","progress")),_o},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
return "";
}
/**
 * Sets an absolute value instead of stepping by one. Unlike _nextprogress, it calls DoEvents on
 * every call when auto is on.
 */
public String  _setvalueprogress(long _progressvalue1) throws Exception{
double _perc = 0;
_progressvalue = _progressvalue1;
_sbnoise.setProgress((int) (_progressvalue*(100/(double)_progressmax)));
_perc = 0;
_perc = (double) (_progressvalue/(double)_progressmax*100);
_lperc.setText(BA.ObjectToCharSequence(__c.NumberFormat(_perc,(int) (0),(int) (2))+" %"));
_sbnoise.setProgress((int) (_progressvalue*(100/(double)_progressmax)));
if (_auto) { 
__c.DoEvents();
 };
return "";
}
/**
 * Raised by the timer named "TN" in _initialize every interval while it is enabled.
 */
public String  _tn_tick() throws Exception{
_noisenext();
return "";
}

/**
 * Stores the sender and reports every sub as not found through this path.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
