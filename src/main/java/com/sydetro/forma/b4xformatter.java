/*
 * Turns doubles into rounded text with grouped digits. _initialize sets up the B4A runtime, whose
 * _class_globals creates the empty _formats list, and then registers the default format with range
 * 0 to 0 at index 0. _addformatdata appends copies of format data together with a range. _format
 * scans the list, picks an entry and builds the text from it. _initialize must run before _format,
 * which reads index 0 directly.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Number formatter: format data (separators, fraction digits) registered for value ranges; a
 * range whose start equals its end applies to every number. The last matching format wins.
 */
public class b4xformatter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance: the first instance to initialize fills it, and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.b4xformatter");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is called by reflection; otherwise the runtime raises it as
        // an event. Either way _formats exists before _initialize adds the default.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", b4xformatter.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public static class _b4xformatdata{
public boolean IsInitialized;
public String DecimalPoint;
public String GroupingCharacter;
public int MaximumFractions;
public int MinimumFractions;
public double RangeStart;
public double RangeEnd;
public boolean IncludeEdges;
/**
 * Range fields keep their zero values, and IncludeEdges stays false.
 */
public void Initialize() {
IsInitialized = true;
DecimalPoint = ".";
GroupingCharacter = ",";
MaximumFractions = 2;
MinimumFractions = 0;
}
}
public Common __c = null;
public ArrayList<_b4xformatdata> _formats = null;
public String  _class_globals() throws Exception{
_formats = new ArrayList<_b4xformatdata>();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_addformatdata(_getdefaultformat(),0,0,false);
return "";
}
public _b4xformatdata  _getdefaultformat() throws Exception{
_b4xformatdata d = new _b4xformatdata();
d.Initialize();
return d;
}
/**
 * Only the four format fields are copied from _data, so later changes to the caller's object do
 * not reach the stored entry. The range and edge flag come from the arguments.
 */
public String  _addformatdata(_b4xformatdata _data,double _rangestart,double _rangeend,boolean _includeedges) throws Exception{
_b4xformatdata d = new _b4xformatdata();
d.Initialize();
d.DecimalPoint = _data.DecimalPoint;
d.GroupingCharacter = _data.GroupingCharacter;
d.MaximumFractions = _data.MaximumFractions;
d.MinimumFractions = _data.MinimumFractions;
d.RangeStart = _rangestart;
d.RangeEnd = _rangeend;
d.IncludeEdges = _includeedges;
_formats.add(d);
return "";
}
public String  _format(double _number) throws Exception{
// Index 0 has range 0 to 0, so it also matches inside the loop; any later matching entry replaces
// it.
_b4xformatdata f = _formats.get(0);
for (_b4xformatdata d : _formats) {
// With IncludeEdges false, a range of 0 to 100 leaves out 0 and 100 themselves.
boolean in = d.RangeStart == d.RangeEnd
|| (d.IncludeEdges ? _number >= d.RangeStart && _number <= d.RangeEnd : _number > d.RangeStart && _number < d.RangeEnd);
if (in) f = d;
}
// Double.toString keeps the short decimal form, so 2.675 rounds HALF_UP to 2.68 at two digits.
// Trailing zeros are then dropped, so 2.50 becomes 2.5. The sign is removed here and added back at
// the end.
BigDecimal bd = new BigDecimal(Double.toString(Math.abs(_number))).setScale(f.MaximumFractions, RoundingMode.HALF_UP).stripTrailingZeros();
// Pads back up to the minimum: with MinimumFractions 2, the value 5 becomes 5.00.
if (bd.scale() < f.MinimumFractions) bd = bd.setScale(f.MinimumFractions);
String s = bd.scale() < 0 ? bd.setScale(0).toPlainString() : bd.toPlainString();
int dot = s.indexOf('.');
String ip = dot < 0 ? s : s.substring(0, dot), fp = dot < 0 ? "" : s.substring(dot + 1);
StringBuilder sb = new StringBuilder();
for (int i = 0; i < ip.length(); i++) {
// A separator goes before each digit that has a multiple of three digits after it. For 1234567
// that is before positions 1 and 4, giving 1,234,567.
if (i > 0 && (ip.length() - i) % 3 == 0) sb.append(f.GroupingCharacter);
sb.append(ip.charAt(i));
}
if (fp.length() > 0) sb.append(f.DecimalPoint).append(fp);
// A value that rounds to zero, such as -0.001 at two digits, gets no minus sign.
return (_number < 0 && bd.signum() != 0 ? "-" : "") + sb;
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
