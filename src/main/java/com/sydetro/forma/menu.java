/*
 * Holds a named menu as a map of menuitem objects keyed by item id, with an optional link to a
 * parent menu. _initialize must run before any other call. It builds the instance's BA through
 * innerInitialize, which runs _class_globals to create the fields, and then initializes the item
 * map and clears the parent and the name. _additem creates and initializes a menuitem and stores
 * it under its id, _getmenuitem looks one up by id, and _items copies all stored items into an
 * array. All instances share the static htSubs table, which the first instance to initialize
 * fills.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class menu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
        /**
         * Sub-name to method table shared by every menu instance; it stays null until the first
         * innerInitialize loads it, and later instances pass the loaded table into their BA
         * instead of loading it again.
         */
        private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
// Creates this instance's BA (loading the sub table once) and runs Class_Globals.
private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
    // A second call on the same instance keeps its existing BA, but Class_Globals below still
    // runs, so every field is reset.
    if (this.ba == null) {
        this.ba = new anywheresoftware.b4a.BA(ba, this, htSubs, "com.sydetro.forma.menu");
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        this.getClass().getMethod("_class_globals", com.sydetro.forma.menu.class).invoke(this, new Object[] {null});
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
public anywheresoftware.b4a.objects.collections.Map _mitems = null;
/**
 * Null after _initialize until _setparentmenu is called.
 */
public com.sydetro.forma.menu _mparentmenu = null;
public String _mname = "";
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
public String  _additem(String _itemid,String _title,byte[] _itemicon) throws Exception{
com.sydetro.forma.menuitem _item = null;
_item = new com.sydetro.forma.menuitem();
// The item gets this menu's BA and builds its own submenu during its _initialize.
_item._initialize(ba,_itemid,_title,_itemicon);
// Put replaces any item already stored under the same id, so adding a duplicate id keeps only the
// newer item.
_mitems.Put((Object)(_itemid),(Object)(_item));
return "";
}
public String  _class_globals() throws Exception{
_mitems = new anywheresoftware.b4a.objects.collections.Map();
// This placeholder parent is never initialized; _initialize replaces it with null straight after
// Class_Globals runs.
_mparentmenu = new com.sydetro.forma.menu();
_mname = "";
return "";
}
public com.sydetro.forma.menuitem  _getmenuitem(String _itemid) throws Exception{
// An unknown id yields null rather than an error, so callers must check the result.
if (_mitems.ContainsKey((Object)(_itemid))) { 
return (com.sydetro.forma.menuitem)(_mitems.Get((Object)(_itemid)));
 }else {
return (com.sydetro.forma.menuitem)(__c.Null);
 }
}
public String  _getname() throws Exception{
return _mname;
}
public com.sydetro.forma.menu  _getparentmenu() throws Exception{
return _mparentmenu;
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
// Runs _class_globals, which creates a new Map; that Map must be initialized on the next line
// before _additem can put into it. Calling _initialize again discards all items, the parent and
// the name.
innerInitialize(ba);
_mitems.Initialize();
_mparentmenu = (com.sydetro.forma.menu)(__c.Null);
_mname = "";
return "";
}
public com.sydetro.forma.menuitem[]  _items() throws Exception{
com.sydetro.forma.menuitem[] _res = null;
int _i = 0;
// The size is 0 for an empty menu, and then both loops run zero times and an empty array is
// returned.
_res = new com.sydetro.forma.menuitem[_mitems.getSize()];
{
int length = _res.length;
for (int k = 0;k < length;k++) {
// These placeholders are all overwritten, because the next loop also covers every index from 0 to
// length-1.
_res[k] = new com.sydetro.forma.menuitem();
}
}
{
final int step2 = 1;
final int limit2 = (int) (_res.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Slot i takes the map's value at index i, so the array has one entry per distinct id, in the
// map's own order.
_res[_i] = (com.sydetro.forma.menuitem)(_mitems.GetValueAt(_i));
 }
}
return _res;
}
public String  _setname(String _iname) throws Exception{
_mname = _iname;
return "";
}
public String  _setparentmenu(com.sydetro.forma.menu _iparentmenu) throws Exception{
_mparentmenu = _iparentmenu;
return "";
}
}
