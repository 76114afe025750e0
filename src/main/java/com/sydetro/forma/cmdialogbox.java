/*
 * A numeric-entry dialog that shows an old value and an editable new value over a full-screen
 * background panel, then reports the user's choice to a caller object. _initialize loads the
 * layout, records the inner panel's full height in _pacch and starts the ResumableSub that reveals
 * and grows the panel. Accept, Enter, decline, the back key and touches outside the panel all end
 * by hiding _psfondo. The accept and decline results go to subs named from _event on _callback,
 * and the fallback value is kept in _ov.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cmdialogbox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one method table; the first instance to initialize fills
     * it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built only on the first call, so a second _initialize on the same instance keeps
        // the existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.cmdialogbox");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which replaces every view field with a new wrapper, so
        // _initialize assigns its fields only after this step.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cmdialogbox.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _myactivity = null;
public Object _callback = null;
public String _event = "";
public anywheresoftware.b4a.objects.ButtonWrapper _baccept = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bdecline = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etnewval = null;
public anywheresoftware.b4a.objects.LabelWrapper _loldval = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _psfondo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pacc = null;
public anywheresoftware.b4a.objects.PanelWrapper _pwhite = null;
/**
 * Old value, used by accept when the text is not a number.
 */
public int _ov = 0;
/**
 * Full laid-out height of _pacc, read before the animation shrinks it.
 */
public int _pacch = 0;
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
 * Back hides the dialog and returns True only while the background is visible; it does not call
 * the decline sub, and every other key returns False.
 */
public boolean _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,__c.KeyCodes.KEYCODE_BACK)) {
case 0: {
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_psfondo.getVisible())) {
case 0: {
_psfondo.setVisible(__c.False);
if (true) return __c.True;
 break; }
}
;
 break; }
}
;
if (true) return __c.False;
return false;
}
public String  _baccept_click() throws Exception{
int _tmpi = 0;
_hidedialogbox();
// The sub is called only if the caller defines it, so a caller that ignores accepts needs no
// handler.
if (__c.SubExists(ba,_callback,_event+"_DBAcceptClick")) { 
// Example: text "12.7" is a number and is cast to 12, while "" or "abc" gives _ov.
_tmpi = (int) ((__c.IsNumber(_etnewval.getText())?(double)(BA.ObjectToNumber(_etnewval.getText())):_ov));
__c.CallSubNew2(ba,_callback,_event+"_DBAcceptClick",_tmpi);
 };
return "";
}
public String  _bdecline_click() throws Exception{
_hidedialogbox();
if (__c.SubExists(ba,_callback,_event+"_DBDeclineClick")) { 
__c.CallSubNew(ba,_callback,_event+"_DBDeclineClick");
 };
return "";
}
public String  _class_globals() throws Exception{
_myactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_callback = new Object();
_event = "";
_baccept = new anywheresoftware.b4a.objects.ButtonWrapper();
_bdecline = new anywheresoftware.b4a.objects.ButtonWrapper();
_etnewval = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
_loldval = new anywheresoftware.b4a.objects.LabelWrapper();
_ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_psfondo = new anywheresoftware.b4a.objects.PanelWrapper();
_pacc = new anywheresoftware.b4a.objects.PanelWrapper();
_pwhite = new anywheresoftware.b4a.objects.PanelWrapper();
_ov = 0;
_pacch = 0;
return "";
}
public String  _etnewval_enterpressed() throws Exception{
_baccept_click();
return "";
}
/**
 * Accept is enabled only for non-empty text, and the guard skips the change made while the dialog
 * is hidden or before the view exists.
 */
public String  _etnewval_textchanged(String _oldtext,String _newtext) throws Exception{
if (_psfondo.getVisible()==__c.True && _etnewval.IsInitialized()) { 
_baccept.setEnabled(BA.ObjectToBoolean((_etnewval.getText().equals("")?(Object)(__c.False):(Object)(__c.True))));
 };
return "";
}
public String  _hidedialogbox() throws Exception{
_psfondo.setVisible(__c.False);
return "";
}
/**
 * The order matters: innerInitialize resets the fields, LoadLayout fills the view wrappers, and
 * _pacch is read before _showdialogbox collapses _pacc.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _myactivityp,Object _objectreference,String _eventstring,int _oldval,int _newval) throws Exception{
innerInitialize(_ba);
_myactivity = _myactivityp;
_callback = _objectreference;
_event = _eventstring;
_myactivity.LoadLayout("LDialogBox",ba);
// Sets up _etnewval through globalsub's _impostafl with the "NUMBERS" mode.
_globalsub._impostafl(ba,_etnewval,0,"NUMBERS",__c.False);
_pacch = _pacc.getHeight();
_showdialogbox(_oldval,_newval);
return "";
}
public String  _pacc_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public String  _psfondo_touch(int _action,float _x,float _y) throws Exception{
// The comparisons are strict, so with left 100 and width 200, a touch at x=100 counts as outside
// and declines.
if (_pacc.IsInitialized()) { 
// a touch outside the dialog panel declines the dialog
if (__c.Not(_x>_pacc.getLeft() && _x<_pacc.getLeft()+_pacc.getWidth() && _y>_pacc.getTop() && _y<_pacc.getTop()+_pacc.getHeight())) { 
_bdecline_click();
 };
 };
return "";
}
/**
 * Returns at the first Sleep, and the growth animation continues in later resumes.
 */
public void  _showdialogbox(int _oldvalue,int _newvalue) throws Exception{
ResumableSub_ShowDialogBox rsub = new ResumableSub_ShowDialogBox(this,_oldvalue,_newvalue);
rsub.resume(ba, null);
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender and reports SubNotFound for any name, so no sub is dispatched through this
// path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Shows the dialog and grows pAcc from pWhite's height to pacch in steps of 20, keeping the buttons at its bottom.
public static class ResumableSub_ShowDialogBox extends BA.ResumableSub {
public ResumableSub_ShowDialogBox(cmdialogbox parent,int _oldvalue,int _newvalue) {
this.parent = parent;
this._oldvalue = _oldvalue;
this._newvalue = _newvalue;
}
cmdialogbox parent;
int _oldvalue;
int _newvalue;
int _step8 = 0;
int _limit8 = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Fills both values, shows the background, keeps the old value and collapses _pacc to _pwhite's
// height.
case 0:
this.state = 1;
parent._loldval.setText(BA.ObjectToCharSequence(_oldvalue));
parent._etnewval.setText((Object)(_newvalue));
parent._psfondo.setVisible(parent.__c.True);
parent._ov = _oldvalue;
parent._pacc.setHeight(parent._pwhite.getHeight());
if (true) break;

case 1:
// Sets up a loop from _pwhite's height up to _pacch in steps of 20.
this.state = 4;
_step8 = (int) (20);
_limit8 = parent._pacch;
_i = parent._pwhite.getHeight();
this.state = 5;
if (true) break;

case 3:
this.state = 6;
// The buttons sit 45 dip above the panel's current bottom, and Sleep(1) yields so each frame is
// drawn.
parent._pacc.setHeight(_i);
parent._bdecline.setTop((int) (_i-parent.__c.DipToCurrent((int) (45))));
parent._baccept.setTop(parent._bdecline.getTop());
parent.__c.Sleep(ba,this,1);
this.state = 7;
return;

case 4:
this.state = -1;
// Snaps to the exact final height, because the steps can stop short. For example, with a start of
// 100 and _pacch of 150, the loop sets 100, 120 and 140, then this sets 150. If _pwhite is taller
// than _pacch, the loop never runs and only this snap applies.
parent._pacc.setHeight(parent._pacch);
parent._bdecline.setTop((int) (parent._pacch-parent.__c.DipToCurrent((int) (45))));
parent._baccept.setTop(parent._bdecline.getTop());
if (true) break;

case 7:
this.state = 6;
;
if (true) break;

case 5:
this.state = 4;
// With the positive step, the loop continues while _i is at most the limit, and state 4 follows
// when it ends.
if ((_step8>0 && _i<=_limit8) || (_step8<0 && _i>=_limit8)) { 
this.state = 3;
;}
if (true) break;

case 6:
this.state = 5;
// Runs after each Sleep resume and advances _i by one step before the test in state 5.
_i = (int) (_i + 0 + _step8);
if (true) break;

            }
        }
    }
}
}
