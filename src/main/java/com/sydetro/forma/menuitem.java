/*
 * Holds one menu entry: an id, a description, an icon byte array, an activity name and a submenu
 * of its own. _initialize runs innerInitialize first; its _class_globals resets every field and
 * creates an uninitialized submenu. _initialize then stores the arguments and initializes that
 * submenu with this item's BA. The remaining methods are getters plus setters for the activity
 * name, and menu._additem is what creates and initializes items.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class menuitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
        /**
         * Sub-name to method table shared by every menuitem; the first instance to initialize
         * loads it and later instances reuse it.
         */
        private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
// Creates this instance's BA (loading the sub table once) and runs Class_Globals.
private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
    // A repeated call keeps the existing BA, but Class_Globals below still runs and resets every
    // field.
    if (this.ba == null) {
        this.ba = new anywheresoftware.b4a.BA(ba, this, htSubs, "com.sydetro.forma.menuitem");
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        this.getClass().getMethod("_class_globals", com.sydetro.forma.menuitem.class).invoke(this, new Object[] {null});
    } else
        this.ba.raiseEvent2(null, true, "class_globals", false);
}

        @Override
        public Object callSub(String sub, Object sender, Object[] args) throws Exception {
            // Records the sender and always answers SubNotFound, so no sub is dispatched through
            // this path.
            BA.senderHolder.set(sender);
            return BA.SubDelegator.SubNotFound;
        }
		

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Serves as both the item id and the icon name.
 */
public String _mid = "";
public String _mdescription = "";
/**
 * _initialize stores the caller's array reference itself, so later changes the caller makes to
 * that array show through _getimage.
 */
public byte[] _mimage = null;
/**
 * Submenu owned by this item, created in _class_globals and initialized in _initialize; its parent
 * stays null unless _setparentmenu is called on it.
 */
public com.sydetro.forma.menu _mmenu = null;
/**
 * Stays empty until _setactivity is called.
 */
public String _mactivity = "";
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
public String  _class_globals() throws Exception{
_mid = "";
_mdescription = "";
// Starts as a zero-length array; _initialize then replaces it with whatever array the caller
// passes.
_mimage = new byte[(int) (0)];
_mmenu = new com.sydetro.forma.menu();
_mactivity = "";
return "";
}
public String  _getactivity() throws Exception{
return _mactivity;
}
public String  _getdescription() throws Exception{
return _mdescription;
}
public String  _geticonname() throws Exception{
// Returns the id, because there is no separate icon-name field.
return _mid;
}
public String  _getid() throws Exception{
return _mid;
}
public byte[]  _getimage() throws Exception{
return _mimage;
}
public com.sydetro.forma.menu  _getmenu() throws Exception{
return _mmenu;
}
public String  _initialize(anywheresoftware.b4a.BA ba,String _iid,String _idescription,byte[] _iimage) throws Exception{
// This must come first. Its _class_globals run resets every field and creates _mmenu, so
// assignments made earlier would be lost, and _mmenu._initialize would hit a null field.
innerInitialize(ba);
_mid = _iid;
_mimage = _iimage;
_mdescription = _idescription;
// Passes this item's own BA, not the ba argument received above.
_mmenu._initialize(this.ba);
return "";
}
public String  _setactivity(String _iactivity) throws Exception{
_mactivity = _iactivity;
return "";
}
}
