package com.sydetro.forma;

import anywheresoftware.b4a.BA;

/**
 * Statistics module: its globals are the data access object of the statistics classes, the
 * shared number formatter and the company the statistics are about.
 */
public class statmain {
public static BA processBA;
public static dao _db = null;
public static customformatter _formatter = null;
public static String _companycode = "";
public static String  _process_globals() throws Exception{
_db = new dao();
_formatter = new customformatter();
_companycode = "";
// Without an application context no process BA is made, so the formatter is created but left
// uninitialized.
if (BA.applicationContext != null) {
processBA = new BA(BA.applicationContext, null, null, "com.sydetro.forma", "com.sydetro.forma.statmain");
_formatter._initialize(processBA);
}
return "";
}
}
