/*
 * Turns a search string into a query over the articoli table, and turns each result row into a
 * list item that wraps an article. getquery keeps only articles that occur in the current
 * company's cordoc rows and can add a code or description filter. It also stores the normalized
 * search text, which searchstring returns. initialize must run before either of these so that ba
 * is set, and callSub lets the runtime reach getitem and getquery by name.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class productbuilder extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it, and
     * later BA objects reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A repeat initialize call keeps the existing BA but still reruns class_globals below,
        // which resets the stored search string to empty.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.productbuilder");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", productbuilder.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Trimmed, upper-cased text of the most recent getquery call.
 */
public String _msearchstring = "";
/**
 * No code in this class assigns these module references, so here they keep their initial null.
 */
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
_msearchstring = "";
return "";
}
/**
 * Expects the row to have codart, descrizione, um and img columns, which the select-star statement
 * from getquery supplies.
 */
public com.sydetro.forma.listitem  _getitem(anywheresoftware.b4a.sql.SQL.ResultSetWrapper _row) throws Exception{
com.sydetro.forma.article _p = null;
com.sydetro.forma.listitem _li = null;
_p = new com.sydetro.forma.article();
_p._setcode(_row.GetString("codart"));
_p._setname(_row.GetString("descrizione"));
// Concatenating with an empty string turns a null unit into the text "null" before upper-casing,
// so the value passed on is never a null reference.
_p._setunitofmeasure((""+_row.GetString("um")).toUpperCase());
_p._setimage(_row.GetBlob("img"));
_li = new com.sydetro.forma.listitem();
// Both the list text and a later slot take the article's description, and the article itself goes
// last so the caller can recover it from the item.
_li._initialize(ba,_p._getdescription(),"","",_p._getimage(),_p._getcode(),_p._getdescription(),_p);
return _li;
}
public com.sydetro.forma.query  _getquery(String _search) throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
String _sql = "";
String _where = "";
com.sydetro.forma.query _q = null;
_sql = "";
_args = new anywheresoftware.b4a.objects.collections.List();
// When the search is blank, the query carries this Null-backed list, to go with a statement that
// has no placeholders.
_args.setObject((java.util.List)(anywheresoftware.b4a.keywords.Common.Null));
_sql = "SELECT * FROM articoli";
_where = "";
// only articles that occur in the current company's document rows
_where = _where+" WHERE (codart in (select DISTINCT codart from cordoc where codaz = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(com.sydetro.forma.statmain._companycode))+"'))";
// Example: " abc " becomes "ABC" and the two placeholders get "ABC%" and "%ABC%", so codart must
// start with ABC while descrizione may contain it anywhere; an all-space search adds no filter.
_search = _search.trim().toUpperCase();
if (_search.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_where = _where+" AND ((upper(codart) LIKE ?) or (upper(descrizione) like ?))";
_args.Initialize();
_args = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_search+"%"),(Object)("%"+_search+"%")});
 };
_sql = _sql+_where+" order by descrizione asc";
_msearchstring = _search;
_q = new com.sydetro.forma.query();
_q._initialize(ba,_sql,_args);
return _q;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _searchstring() throws Exception{
return _msearchstring;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then matches the requested name against the two callable subs, each taking
// its one argument from args[0]; any other name yields SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETITEM"))
	return _getitem((anywheresoftware.b4a.sql.SQL.ResultSetWrapper) args[0]);
if (BA.fastSubCompare(sub, "GETQUERY"))
	return _getquery((String) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
