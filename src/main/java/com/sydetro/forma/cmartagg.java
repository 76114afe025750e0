/*
 * Static stock routines over the SQL connection main._dbsql, with every query scoped by codaz =
 * main._e_azie and touching three tables: articoli (one stock per article), giacenze (stock per
 * article and coddepo) and lotti (stock per lot, optionally per container). Both methods work only
 * when amconfig._abcgiac is true. Both compute the new stock as stored giacenza + segno * qta, and
 * both treat a depot that is null, empty or "000" as no depot. _controllogiacenza only reads and
 * asks the user through globalsub._mymsg2 whether to go on. _aggiornamagazzino writes the sums
 * back. Neither calls the other, so a caller that wants the check must run it before the update.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cmartagg {
/**
 * The single instance through which the static methods reach the state of other modules (main,
 * amconfig, globalsub).
 */
private static cmartagg mostCurrent = new cmartagg();
public static Object getObject() {
// A code module has no instance object to hand out, so this always throws.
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
 * This module has no process globals to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
// Adds segno * qta to the stock of the article, of its depot and of its lot;
// returns the stock read last, before the update (qta when stock management is off)
public static double  _aggiornamagazzino(anywheresoftware.b4a.BA _ba,String _codart,String _lotto,String _contenitore,double _qta,int _segno,String _deposito) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cl = null;
double _giacenza = 0;
String _s = "";
String _query = "";
String[] _args = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_giacenza = 0;
_giacenza = (double) (0);
// When this flag is not True nothing is read or written, and qta comes back unchanged.
if (mostCurrent._amconfig._abcgiac==Common.True) { 
_c.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM articoli WHERE codaz = ? AND codart = ?",new String[]{mostCurrent._main._e_azie,_codart}));
// If the article has no row, nothing is updated at this level and giacenza stays 0.
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_giacenza = (_c.GetDouble("giacenza"));
// Example: stored 10, segno -1, qta 3 gives -1*3+10 = 7, which is written back as a string.
_s = BA.NumberToString(_segno*(_qta)+_giacenza);
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE articoli SET giacenza = ? WHERE codaz = ? AND codart = ?",Common.ArrayToList(new Object[]{_s,mostCurrent._main._e_azie,_codart}));
};
// A depot of null, "" or "000" skips the per-depot table entirely.
if (_deposito!= null && _deposito.equals("") == false && _deposito.equals("000") == false) { 
_c.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM giacenze WHERE codaz = ? AND codart = ? AND coddepo = ?",new String[]{mostCurrent._main._e_azie,_codart,_deposito}));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
// giacenza is overwritten with the depot's stock, so the value returned later follows the last
// table that was read.
_giacenza = (_c.GetDouble("giacenza"));
_s = BA.NumberToString(_segno*(_qta)+_giacenza);
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE giacenze SET giacenza = ? WHERE codaz = ? AND codart = ? AND coddepo = ?",Common.ArrayToList(new Object[]{_s,mostCurrent._main._e_azie,_codart,_deposito}));
};
 };
// One cursor serves both the article and the depot queries, so it is closed once, after both.
_c.Close();
// The lot level runs only for a non-empty lot; lotto and contenitore must not be null, because
// equals is called on them.
if ((_lotto).equals("") == false) { 
// The four conditions below cover every combination of depot present or absent and container
// present or absent (with "" or "0" counting as no container), so exactly one query is chosen; for
// example depot "000" with container "C1" picks the fourth query, with four arguments.
if (_deposito!= null && _deposito.equals("") == false && _deposito.equals("000") == false && (_contenitore.equals("") || _contenitore.equals(BA.NumberToString(0)))) { 
_query = "SELECT * FROM lotti WHERE codaz = ? AND codart = ? AND lotto = ? AND coddepo = ?";
_args = new String[]{mostCurrent._main._e_azie,_codart,_lotto,_deposito};
 };
if (_deposito!= null && _deposito.equals("") == false && _deposito.equals("000") == false && (_contenitore.equals("") == false && _contenitore.equals(BA.NumberToString(0)) == false)) { 
_query = "SELECT * FROM lotti WHERE codaz = ? AND codart = ? AND lotto = ? AND contenitore = ? AND coddepo = ?";
_args = new String[]{mostCurrent._main._e_azie,_codart,_lotto,_contenitore,_deposito};
 };
if ((_deposito== null || _deposito.equals("") || _deposito.equals("000")) && (_contenitore.equals("") || _contenitore.equals(BA.NumberToString(0)))) { 
_query = "SELECT * FROM lotti WHERE codaz = ? AND codart = ? AND lotto = ?";
_args = new String[]{mostCurrent._main._e_azie,_codart,_lotto};
 };
if ((_deposito== null || _deposito.equals("") || _deposito.equals("000")) && (_contenitore.equals("") == false && _contenitore.equals(BA.NumberToString(0)) == false)) { 
_query = "SELECT * FROM lotti WHERE codaz = ? AND codart = ? AND lotto = ? AND contenitore = ?";
_args = new String[]{mostCurrent._main._e_azie,_codart,_lotto,_contenitore};
 };
_cl.setObject(mostCurrent._main._dbsql.ExecQuery2(_query,_args));
if (_cl.getRowCount()>0) { 
_cl.setPosition((int) (0));
// When the lot row exists, its pre-update stock becomes the value returned.
_giacenza = (_cl.GetDouble("giacenza"));
_s = "";
// In the update, as in the select, an empty container or a container of "0" counts as no
// container.
if (_deposito!= null && _deposito.equals("") == false && _deposito.equals("000") == false) { 
if ((_contenitore).equals("") || (_contenitore).equals(BA.NumberToString(0))) { 
// The same sum is used as for article and depot: lot stock 2 with segno 1 and qta 4 is stored as
// 6.
_s = BA.NumberToString(_segno*(_qta)+_giacenza);
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE lotti SET giacenza = ? WHERE codaz = ? AND codart = ? AND lotto = ? AND coddepo = ?",Common.ArrayToList(new Object[]{_s,mostCurrent._main._e_azie,_codart,_lotto,_deposito}));
 }else {
_s = BA.NumberToString(_segno*(_qta)+_giacenza);
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE lotti SET giacenza = ? WHERE codaz = ? AND codart = ? AND lotto = ? AND contenitore = ? AND coddepo = ?",Common.ArrayToList(new Object[]{_s,mostCurrent._main._e_azie,_codart,_lotto,_contenitore,_deposito}));
 };
 }else {
if ((_contenitore).equals("") || (_contenitore).equals(BA.NumberToString(0))) { 
_s = BA.NumberToString(_segno*(_qta)+_giacenza);
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE lotti SET giacenza = ? WHERE codaz = ? AND codart = ? AND lotto = ?",Common.ArrayToList(new Object[]{_s,mostCurrent._main._e_azie,_codart,_lotto}));
 }else {
_s = BA.NumberToString(_segno*(_qta)+_giacenza);
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE lotti SET giacenza = ? WHERE codaz = ? AND codart = ? AND lotto = ? AND contenitore = ?",Common.ArrayToList(new Object[]{_s,mostCurrent._main._e_azie,_codart,_lotto,_contenitore}));
 };
 };
};
// The lot cursor is opened and closed only inside the lot branch.
_cl.Close();
 };
// Example: article 10, depot 5, lot 2 all present gives a return of 2; if the lot row is missing,
// the depot's 5 is returned instead.
_qta = _giacenza;
 };
return _qta;
}
// Asks for confirmation when the movement would leave the lot, depot or article stock too low;
// returns false only when the user cancels
public static boolean  _controllogiacenza(anywheresoftware.b4a.BA _ba,String _codart,String _lotto,String _contenitore,double _qta,int _segno,String _deposito) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cl = null;
double _giacenza = 0;
boolean _continua = false;
String _s = "";
String[] _args = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_giacenza = 0;
// continua starts true, so a level that shows no prompt can never stop the operation.
_continua = Common.True;
_giacenza = (double) (0);
// With stock management off, the check passes at once without touching the database.
if (mostCurrent._amconfig._abcgiac==Common.False) { 
return Common.True;};
if ((_lotto).equals("") == false) { 
_s = "";
// Unlike the update, the lot query here always filters on contenitore with the value as passed, ""
// or "0" included; the coddepo filter is added only for a real depot.
if (_deposito!= null && _deposito.equals("") == false && _deposito.equals("000") == false) { 
_s = "SELECT * FROM lotti WHERE codaz = ? AND codart = ? AND lotto = ? AND contenitore = ? AND coddepo = ?";
_args = new String[]{mostCurrent._main._e_azie,_codart,_lotto,_contenitore,_deposito};
 }else {
_s = "SELECT * FROM lotti WHERE codaz = ? AND codart = ? AND lotto = ? AND contenitore = ?";
_args = new String[]{mostCurrent._main._e_azie,_codart,_lotto,_contenitore};
 };
_cl.setObject(mostCurrent._main._dbsql.ExecQuery2(_s,_args));
if (_cl.getRowCount()>0) { 
_cl.setPosition((int) (0));
// Example: lot stock 2, segno -1, qta 2 gives a projected 0, which triggers the lot prompt because
// the test is <= 0.
_giacenza = (_cl.GetDouble("giacenza"))+_segno*(_qta);
if (_giacenza<=0) { 
// With skipstockalert True no prompt is shown and continua stays true, so the return of false
// below can only follow a prompt.
if (mostCurrent._amconfig._skipstockalert==Common.False) { 
// The boolean result of the two-button dialog becomes continua; the message shows the projected
// stock and the lot.
_continua = mostCurrent._globalsub._mymsg2(_ba,"Controllo giacenza Lotto","Articolo in sottoscorta sul lotto se continui l'operazione (nuova giacenza:"+Common.NumberFormat2(_giacenza,(int) (1),(int) (2),(int) (4),Common.False)+" nel lotto "+_lotto+" )","Continua","Annulla");
 };
 };
if (_continua==Common.False) { 
if (mostCurrent._amconfig._skipstockalert==Common.False) { 
return Common.False;
 };
 };
 };
// Closed only in the lot branch, where it was opened.
_cl.Close();
 };
if (_deposito!= null && _deposito.equals("") == false && _deposito.equals("000") == false) { 
_c.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM giacenze WHERE codaz = ? AND codart = ? AND coddepo = ?",new String[]{mostCurrent._main._e_azie,_codart,_deposito}));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_giacenza = (_c.GetDouble("giacenza"))+_segno*(_qta);
// The depot test is < 0, so a depot left at exactly 0 passes without a prompt; the lot and article
// tests use <= 0.
if (_giacenza<0) { 
if (mostCurrent._amconfig._skipstockalert==Common.False) { 
_continua = mostCurrent._globalsub._mymsg2(_ba,"Controllo giacenza articolo","Articolo in sottoscorta se continui l'operazione (nuova giacenza:"+Common.NumberFormat2(_giacenza,(int) (1),(int) (2),(int) (4),Common.False)+" nel deposito "+_deposito+" )","Continua","Annulla");
 };
 };
// continua still holds the lot answer if the depot shows no prompt; since a lot cancel has already
// returned, here it is true unless this prompt was cancelled.
if (_continua==Common.False) { 
if (mostCurrent._amconfig._skipstockalert==Common.False) { 
return Common.False;
 };
 };
 };
 };
// The article total is always checked, even when the lot and depot checks passed.
_c.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM articoli WHERE codaz = ? AND codart = ?",new String[]{mostCurrent._main._e_azie,_codart}));
// A missing article row skips this last check.
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_giacenza = (_c.GetDouble("giacenza"))+_segno*(_qta);
if (_giacenza<=0) { 
if (mostCurrent._amconfig._skipstockalert==Common.False) { 
_continua = mostCurrent._globalsub._mymsg2(_ba,"Controllo giacenza articolo","Articolo in sottoscorta se continui l'operazione (nuova giacenza:"+Common.NumberFormat2(_giacenza,(int) (1),(int) (2),(int) (4),Common.False)+")","Continua","Annulla");
 };
 };
if (_continua==Common.False) { 
if (mostCurrent._amconfig._skipstockalert==Common.False) { 
return Common.False;
 };
 };
 };
_c.Close();
// Reached only when no prompt was cancelled, or when none was shown.
return Common.True;
}
}
