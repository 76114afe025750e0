/*
 * Holds two number formatters, one for currency and one for plain decimals, both with a comma as
 * decimal point and a dot as grouping character. _class_globals creates the formatter objects, and
 * _initialize then configures them. The getters therefore hand out configured formatters only
 * after _initialize. Currency uses exactly two decimals and the decimal formatter zero to three.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class customformatter extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;

	/**
	 * A fresh object is created each time _class_globals runs. A repeated _initialize replaces the
	 * configured formatter with a new one and then configures that new one.
	 */
	public b4xformatter _mcurrencyformatter = null;
	public b4xformatter _mdecimalformatter = null;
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
		_mcurrencyformatter = new b4xformatter();
		_mdecimalformatter = new b4xformatter();
		return "";
	}

	/**
	 * Returns the stored formatter itself, so any change a caller makes to it affects every later
	 * user of this instance.
	 */
	public b4xformatter _currencyformatter() throws Exception {
		return _mcurrencyformatter;
	}

	public b4xformatter _decimalformatter() throws Exception {
		return _mdecimalformatter;
	}

	public String _initialize(BA ba) throws Exception {
		// This must come first: it runs _class_globals, which creates the two formatters edited
		// below and would replace them if it ran afterwards.
		innerInitialize(ba);
		b4xformatter._b4xformatdata _fd = null;
		// Currency: Italian separators, always two decimals
		_mcurrencyformatter._initialize(this.ba);
		_fd = _mcurrencyformatter._getdefaultformat();
		_fd.DecimalPoint = ",";
		_fd.GroupingCharacter = ".";
		_fd.MaximumFractions = (int) (2);
		// Equal minimum and maximum fix the count at two, so 5 gives 5,00 and 1234.5 gives
		// 1.234,50.
		_fd.MinimumFractions = (int) (2);
		_mcurrencyformatter._addformatdata(_fd,(double) (0),(double) (0),Common.False);
		// Decimals: Italian separators, up to three decimals
		_mdecimalformatter._initialize(this.ba);
		_fd = _mdecimalformatter._getdefaultformat();
		_fd.DecimalPoint = ",";
		_fd.GroupingCharacter = ".";
		_fd.MaximumFractions = (int) (3);
		// A minimum of 0 with a maximum of 3 lets 2 print as 2 and 1234.5 as 1.234,5, with at most
		// three places after the comma.
		_fd.MinimumFractions = (int) (0);
		_mdecimalformatter._addformatdata(_fd,(double) (0),(double) (0),Common.False);
		return "";
	}
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA ba) throws Exception {
		// The BA is created once per instance and the method table once per class, while the reset
		// below runs on every call.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.sydetro.forma.customformatter");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", customformatter.class).invoke(this, new Object[] {null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	@Override
	public Object callSub(String s, Object o, Object[] os) throws Exception {
		// Every name is reported as not found, so the formatters are reached only through the two
		// getters.
		BA.senderHolder.set(o);
		return BA.SubDelegator.SubNotFound;
	}

}
