/*
 * Keeps a SQL connection supplied by the caller together with a daostatsettings object, and
 * exposes the connection through _getsql. _class_globals first fills both fields with new,
 * uninitialised objects. _initialize then swaps in the caller's connection and initialises the
 * settings with this instance's BA. Until _initialize runs, both fields are null.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

 public class dao extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;

	/**
	 * After _initialize this field holds the very object the caller passed, shared with the caller
	 * rather than copied.
	 */
	public SQL _db = null;
	/**
	 * Replaced by a new instance whenever _class_globals runs, then initialised at the end of
	 * _initialize.
	 */
	public daostatsettings _settings = null;
	public dateutils _dateutils = null;
	public httputils2service _httputils2service = null;
	public main_2 _main = null;
	public globalsub _globalsub = null;
	public amdocumenti _amdocumenti = null;
	public amclienti _amclienti = null;
	public amcarico _amcarico = null;
	public aminventario _aminventario = null;
	public globalbarcode _globalbarcode = null;
	public amimpexp _amimpexp = null;
	public smauto _smauto = null;
	public amrilinve _amrilinve = null;
	public utils _utils = null;
	public amconfig _amconfig = null;
	public amincassi _amincassi = null;
	public barcodecam _barcodecam = null;
	public amarticoli _amarticoli = null;
	public backup _backup = null;
	public gestionedb _gestionedb = null;
	public amarcbase _amarcbase = null;
	public ambackup _ambackup = null;
	public amdocumentifg _amdocumentifg = null;
	public amfirma _amfirma = null;
	public amlice _amlice = null;
	public ammappe _ammappe = null;
	public amstampe _amstampe = null;
	public barchartactivity _barchartactivity = null;
	public chartsettingsactivity _chartsettingsactivity = null;
	public cmartagg _cmartagg = null;
	public customersummaryactivity _customersummaryactivity = null;
	public dateutilsold _dateutilsold = null;
	public imageviewer _imageviewer = null;
	public listactivity _listactivity = null;
	public mapsubs _mapsubs = null;
	public mycolor _mycolor = null;
	public overrider _overrider = null;
	public pickinglist _pickinglist = null;
	public pickinglistcheck _pickinglistcheck = null;
	public productsummaryactivity _productsummaryactivity = null;
	public settingsactivity _settingsactivity = null;
	public signaturecapture _signaturecapture = null;
	public statmain _statmain = null;
	public statutils _statutils = null;
	public tableactivity _tableactivity = null;
	public types _types = null;

	public String _class_globals() throws Exception {
		_db = new SQL();
		_settings = new daostatsettings();
		return "";
	}

	/**
	 * Returns null before _initialize and the caller's connection after it.
	 */
	public SQL _getsql() throws Exception {
		return _db;
	}

	/**
	 * Order matters here. innerInitialize resets _db to a new SQL, so assigning the argument
	 * before it would be lost. _settings also needs this.ba, which innerInitialize sets.
	 */
	public String _initialize(BA ba,SQL _sql) throws Exception {
		innerInitialize(ba);
		_db = _sql;
		_settings._initialize(this.ba);
		return "";
	}
	private static HashMap<String, Method> htSubs;
	/**
	 * ba is created only while still null. A second _initialize keeps the first parent BA but
	 * replaces _settings and rebinds _db to the new argument.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.sydetro.forma.dao");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", dao.class).invoke(this, new Object[] {null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	@Override
	public Object callSub(String s, Object o, Object[] os) throws Exception {
		// Records the sender and returns SubNotFound for whatever name is asked.
		BA.senderHolder.set(o);
		return BA.SubDelegator.SubNotFound;
	}

}
