/*
 * Code module that holds small record types used elsewhere in the app and cannot be used as an
 * object. Each record starts with all fields at their default values until `Initialize` sets them
 * and marks `IsInitialized`. Each one also prints itself through the runtime's generic type
 * formatter.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

public class types {
	/**
	 * Single static instance created when the class loads.
	 */
	private static types mostCurrent = new types();
	public Common __c;
	public dateutils _dateutils;
	public httputils2service _httputils2service;
	public main_2 _main;
	public globalsub _globalsub;
	public amdocumenti _amdocumenti;
	public amclienti _amclienti;
	public amcarico _amcarico;
	public aminventario _aminventario;
	public globalbarcode _globalbarcode;
	public amimpexp _amimpexp;
	public smauto _smauto;
	public amrilinve _amrilinve;
	public utils _utils;
	public amconfig _amconfig;
	public amincassi _amincassi;
	public barcodecam _barcodecam;
	public amarticoli _amarticoli;
	public backup _backup;
	public gestionedb _gestionedb;
	public amarcbase _amarcbase;
	public ambackup _ambackup;
	public amdocumentifg _amdocumentifg;
	public amfirma _amfirma;
	public amlice _amlice;
	public ammappe _ammappe;
	public amstampe _amstampe;
	public barchartactivity _barchartactivity;
	public chartsettingsactivity _chartsettingsactivity;
	public cmartagg _cmartagg;
	public customersummaryactivity _customersummaryactivity;
	public dateutilsold _dateutilsold;
	public imageviewer _imageviewer;
	public listactivity _listactivity;
	public mapsubs _mapsubs;
	public mycolor _mycolor;
	public overrider _overrider;
	public pickinglist _pickinglist;
	public pickinglistcheck _pickinglistcheck;
	public productsummaryactivity _productsummaryactivity;
	public settingsactivity _settingsactivity;
	public signaturecapture _signaturecapture;
	public statmain _statmain;
	public statutils _statutils;
	public tableactivity _tableactivity;

/**
 * Always throws, because a code module has no object form to hand out.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Mutable string holder, so a sub can hand back a string by changing the argument it was passed.
 */
public static class _byrefstring{
public boolean IsInitialized;
public String Value;
public void Initialize() {
IsInitialized = true;
Value = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Pairs a text label X with a numeric value Y; after `Initialize` they are "" and 0.
 */
public static class _pointofstringdouble{
public boolean IsInitialized;
public String X;
public double Y;
public void Initialize() {
IsInitialized = true;
X = "";
Y = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * No process-wide variables to set up, so it only returns "".
 */
public static String  _process_globals() throws Exception{
return "";
}
}
