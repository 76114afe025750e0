package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Describes one column: its name, title, alignment and format, plus an optional HTML template and
 * a hyperlink pattern with {key} placeholders.
 */
public class columndef extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	/**
	 * The BA context is created once per instance, and the sub table once per class. Class_Globals
	 * runs on every call and resets every field.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.columndef");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", columndef.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
public String _mname = "";
public String _mtitle = "";
public String _malignment = "";
public String _mformat = "";
public String _mtemplate = "";
public String _mhyperlink = "";
public anywheresoftware.b4a.objects.collections.List _mtokens = null;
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
 //BA.debugLineNum = 7;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 8;BA.debugLine="Private mName As String";
_mname = "";
 //BA.debugLineNum = 9;BA.debugLine="Private mTitle As String";
_mtitle = "";
 //BA.debugLineNum = 10;BA.debugLine="Private mAlignment As String";
_malignment = "";
 //BA.debugLineNum = 11;BA.debugLine="Private mFormat As String";
_mformat = "";
 //BA.debugLineNum = 12;BA.debugLine="Private mTemplate As String";
_mtemplate = "";
 //BA.debugLineNum = 13;BA.debugLine="Private mHyperlink As String";
_mhyperlink = "";
 //BA.debugLineNum = 14;BA.debugLine="Private mTokens As List";
_mtokens = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 15;BA.debugLine="End Sub";
return "";
}
/**
 * Collects the text inside each {...} pair of mHyperlink, in order. For example, "a{id}b{x}" gives
 * ["id","x"]. A "{" with no closing "}" ends the scan, and so does an empty link.
 */
public String  _createtokens() throws Exception{
boolean _stop = false;
int _pos1 = 0;
int _pos2 = 0;
String _token = "";
 //BA.debugLineNum = 69;BA.debugLine="Private Sub CreateTokens";
 //BA.debugLineNum = 71;BA.debugLine="mTokens.Clear";
_mtokens.Clear();
 //BA.debugLineNum = 72;BA.debugLine="If mHyperlink = \"\" Then Return";
if ((_mhyperlink).equals("")) { 
if (true) return "";};
 //BA.debugLineNum = 73;BA.debugLine="Dim stop As Boolean";
_stop = false;
 //BA.debugLineNum = 74;BA.debugLine="Dim pos1 = 0, pos2 As Int";
_pos1 = (int) (0);
// The search restarts just after each closing brace, so nested or overlapping braces are not
// handled.
_pos2 = 0;
 //BA.debugLineNum = 75;BA.debugLine="Do While stop = False";
while (_stop==anywheresoftware.b4a.keywords.Common.False) {
 //BA.debugLineNum = 76;BA.debugLine="pos1 = mHyperlink.IndexOf2(\"{\", pos1)";
_pos1 = _mhyperlink.indexOf("{",_pos1);
 //BA.debugLineNum = 77;BA.debugLine="If pos1 > -1 Then";
if (_pos1>-1) { 
 //BA.debugLineNum = 78;BA.debugLine="pos1 = pos1 + 1";
_pos1 = (int) (_pos1+1);
 //BA.debugLineNum = 79;BA.debugLine="pos2 = mHyperlink.IndexOf2(\"}\", pos1)";
_pos2 = _mhyperlink.indexOf("}",_pos1);
 //BA.debugLineNum = 80;BA.debugLine="If pos2 > -1 Then";
if (_pos2>-1) { 
 //BA.debugLineNum = 81;BA.debugLine="Dim token As String = mHyperlink.SubString2(pos";
_token = _mhyperlink.substring(_pos1,_pos2);
 //BA.debugLineNum = 82;BA.debugLine="mTokens.Add(token)";
_mtokens.Add((Object)(_token));
 //BA.debugLineNum = 83;BA.debugLine="pos1 = pos2 + 1";
_pos1 = (int) (_pos2+1);
 }else {
 //BA.debugLineNum = 85;BA.debugLine="stop = True";
_stop = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
 //BA.debugLineNum = 88;BA.debugLine="stop = True";
_stop = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
 //BA.debugLineNum = 90;BA.debugLine="End Sub";
return "";
}
/**
 * Any alignment other than right, center or justify becomes "left". The caller lowercases the
 * input first, so the comparison is effectively case-insensitive.
 */
public String  _fixalignment(String _s) throws Exception{
 //BA.debugLineNum = 21;BA.debugLine="Private Sub FixAlignment(s As String) As String";
 //BA.debugLineNum = 22;BA.debugLine="Return IIf(s = \"right\" Or s = \"center\" Or s = \"jus";
if (true) return (_s.equals("right") || _s.equals("center") || _s.equals("justify")?_s:"left");
 //BA.debugLineNum = 23;BA.debugLine="End Sub";
return "";
}
public String  _getalignment() throws Exception{
 //BA.debugLineNum = 66;BA.debugLine="Public Sub getAlignment As String";
 //BA.debugLineNum = 67;BA.debugLine="Return mAlignment";
if (true) return _malignment;
 //BA.debugLineNum = 68;BA.debugLine="End Sub";
return "";
}
/**
 * Fills each {key} in the hyperlink with that key's value from row, then wraps value in an anchor.
 * Keys not found in row stay as literal {key}. With no hyperlink set, value is returned unchanged.
 */
public String  _getanchor(anywheresoftware.b4a.objects.collections.Map _row,String _value) throws Exception{
String _link = "";
int _i = 0;
 //BA.debugLineNum = 94;BA.debugLine="Public Sub GetAnchor(row As Map, value As String) A";
 //BA.debugLineNum = 95;BA.debugLine="If mHyperlink = \"\" Then Return value";
if ((_mhyperlink).equals("")) { 
if (true) return _value;};
 //BA.debugLineNum = 96;BA.debugLine="Dim link As String = mHyperlink";
_link = _mhyperlink;
 //BA.debugLineNum = 97;BA.debugLine="For i = 0 To row.Size - 1";
{
final int step3 = 1;
final int limit3 = (int) (_row.getSize()-1);
_i = (int) (0) ;
// Replacement follows the order of the map, so a replaced value that contains "{k}" can be
// substituted again by a later key.
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLineNum = 98;BA.debugLine="link = link.Replace2(\"{\" & row.GetKeyAt(i) & \"}\", ";
_link = _link.replace("{"+BA.ObjectToString(_row.GetKeyAt(_i))+"}",BA.ObjectToString(_row.GetValueAt(_i)));
 }
};
 //BA.debugLineNum = 100;BA.debugLine="Return \"<a href='\" & link & \"'>\" & value & \"</a>";
if (true) return "<a href='"+_link+"'>"+_value+"</a>";
 //BA.debugLineNum = 101;BA.debugLine="End Sub";
return "";
}
public String  _getformat() throws Exception{
 //BA.debugLineNum = 58;BA.debugLine="Public Sub getFormat As String";
 //BA.debugLineNum = 59;BA.debugLine="Return mFormat";
if (true) return _mformat;
 //BA.debugLineNum = 60;BA.debugLine="End Sub";
return "";
}
public String  _gethyperlink() throws Exception{
 //BA.debugLineNum = 103;BA.debugLine="Public Sub getHyperlink As String";
 //BA.debugLineNum = 104;BA.debugLine="Return mHyperlink";
if (true) return _mhyperlink;
 //BA.debugLineNum = 105;BA.debugLine="End Sub";
return "";
}
public String  _getname() throws Exception{
 //BA.debugLineNum = 48;BA.debugLine="Public Sub getName As String";
 //BA.debugLineNum = 49;BA.debugLine="Return mName";
if (true) return _mname;
 //BA.debugLineNum = 50;BA.debugLine="End Sub";
return "";
}
public String  _gettemplate() throws Exception{
 //BA.debugLineNum = 136;BA.debugLine="Public Sub getTemplate As String";
 //BA.debugLineNum = 137;BA.debugLine="Return mTemplate";
if (true) return _mtemplate;
 //BA.debugLineNum = 138;BA.debugLine="End Sub";
return "";
}
public String  _gettitle() throws Exception{
 //BA.debugLineNum = 48;BA.debugLine="Public Sub getTitle As String";
 //BA.debugLineNum = 49;BA.debugLine="Return mTitle";
if (true) return _mtitle;
 //BA.debugLineNum = 50;BA.debugLine="End Sub";
return "";
}
public anywheresoftware.b4a.objects.collections.List  _gettokens() throws Exception{
 //BA.debugLineNum = 107;BA.debugLine="Public Sub getTokens As List";
 //BA.debugLineNum = 108;BA.debugLine="Return mTokens";
if (true) return _mtokens;
 //BA.debugLineNum = 109;BA.debugLine="End Sub";
return null;
}
/**
 * Only the literal "{0}" is replaced, and every occurrence of it is. An empty template returns
 * value as it is.
 */
public String  _htmlformat(String _value) throws Exception{
 //BA.debugLineNum = 112;BA.debugLine="Public Sub HtmlFormat(value As String) As String";
 //BA.debugLineNum = 113;BA.debugLine="If mTemplate = \"\" Then Return value";
if ((_mtemplate).equals("")) { 
if (true) return _value;};
 //BA.debugLineNum = 114;BA.debugLine="Return mTemplate.Replace(\"{0}\", value)";
if (true) return _mtemplate.replace("{0}",_value);
 //BA.debugLineNum = 115;BA.debugLine="End Sub";
return "";
}
/**
 * Alignment and format are stored in lowercase, so lookups against these getters should use
 * lowercase names.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,String _title,String _alignment,String _format) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 17;BA.debugLine="Public Sub Initialize(Name As String, Title As Stri";
 //BA.debugLineNum = 18;BA.debugLine="mName = Name";
_mname = _name;
 //BA.debugLineNum = 19;BA.debugLine="mTitle = Title";
_mtitle = _title;
 //BA.debugLineNum = 20;BA.debugLine="mAlignment = FixAlignment(Alignment.ToLowerCase)";
_malignment = _fixalignment(_alignment.toLowerCase());
 //BA.debugLineNum = 21;BA.debugLine="mFormat = Format.ToLowerCase";
_mformat = _format.toLowerCase();
 //BA.debugLineNum = 22;BA.debugLine="mTokens.Initialize";
_mtokens.Initialize();
 //BA.debugLineNum = 23;BA.debugLine="End Sub";
return "";
}
/**
 * The token list is rebuilt on every assignment and stays in step with the hyperlink. mTokens must
 * have been initialized by Initialize first.
 */
public String  _sethyperlink(String _h) throws Exception{
 //BA.debugLineNum = 36;BA.debugLine="Public Sub setHyperlink(h As String)";
 //BA.debugLineNum = 37;BA.debugLine="mHyperlink = h";
_mhyperlink = _h;
 //BA.debugLineNum = 38;BA.debugLine="CreateTokens";
_createtokens();
 //BA.debugLineNum = 40;BA.debugLine="End Sub";
return "";
}
public String  _settemplate(String _t) throws Exception{
 //BA.debugLineNum = 25;BA.debugLine="Public Sub setTemplate(t As String)";
 //BA.debugLineNum = 26;BA.debugLine="mTemplate = t";
_mtemplate = _t;
 //BA.debugLineNum = 28;BA.debugLine="End Sub";
return "";
}
/**
 * Reports SubNotFound for every name, so calls fall back to reflection over htSubs.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
