/*
 * Holds one customer's contact and tax details in fourteen string fields, each with its own getter
 * and setter. Every field starts as an empty string. _class_globals resets all fourteen to empty,
 * and it runs inside innerInitialize, so calling _initialize after the setters wipes what they
 * stored. The getters and setters never use ba. An instance built with plain new and filled
 * through the setters therefore works without _initialize, and that is how customerbuilder creates
 * one.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class customer extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;

	/**
	 * Customer code; customerbuilder shows it in brackets after the business name in list titles
	 * and also passes it as the item's key value.
	 */
	public String _mcode = "";
	public String _mbusinessname = "";
	public String _mtaxcode = "";
	public String _mvatnumber = "";
	public String _maddress = "";
	public String _mcity = "";
	public String _mcountry = "";
	public String _mprovince = "";
	public String _mzipcode = "";
	public String _mphonenumber = "";
	public String _mfaxnumber = "";
	public String _memailaddress = "";
	public String _mcertifiedemail = "";
	public String _mwebaddress = "";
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

	/**
	 * The return value is an empty string only to follow the sub convention; what matters is the
	 * side effect of clearing every field.
	 */
	public String _class_globals() throws Exception {
		_mcode = "";
		_mbusinessname = "";
		_mtaxcode = "";
		_mvatnumber = "";
		_maddress = "";
		_mcity = "";
		_mcountry = "";
		_mprovince = "";
		_mzipcode = "";
		_mphonenumber = "";
		_mfaxnumber = "";
		_memailaddress = "";
		_mcertifiedemail = "";
		_mwebaddress = "";
		return "";
	}

	public String _getaddress() throws Exception {
		return _maddress;
	}

	public String _getbusinessname() throws Exception {
		return _mbusinessname;
	}

	public String _getcertifiedemail() throws Exception {
		return _mcertifiedemail;
	}

	public String _getcity() throws Exception {
		return _mcity;
	}

	public String _getcode() throws Exception {
		return _mcode;
	}

	public String _getcountry() throws Exception {
		return _mcountry;
	}

	public String _getemailaddress() throws Exception {
		return _memailaddress;
	}

	public String _getfaxnumber() throws Exception {
		return _mfaxnumber;
	}

	public String _getphonenumber() throws Exception {
		return _mphonenumber;
	}

	public String _getprovince() throws Exception {
		return _mprovince;
	}

	public String _gettaxcode() throws Exception {
		return _mtaxcode;
	}

	public String _getvatnumber() throws Exception {
		return _mvatnumber;
	}

	public String _getwebaddress() throws Exception {
		return _mwebaddress;
	}

	public String _getzipcode() throws Exception {
		return _mzipcode;
	}

	/**
	 * Binds this instance to the caller's BA. Because the reset inside innerInitialize clears
	 * every field, this call belongs before any setter, never after.
	 */
	public String _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return "";
	}

	/**
	 * Each setter stores its argument as given, null included, and the matching getter later
	 * returns that same reference.
	 */
	public String _setaddress(String _address) throws Exception {
		_maddress = _address;
		return "";
	}

	public String _setbusinessname(String _bname) throws Exception {
		_mbusinessname = _bname;
		return "";
	}

	public String _setcertifiedemail(String _cemail) throws Exception {
		_mcertifiedemail = _cemail;
		return "";
	}

	public String _setcity(String _city) throws Exception {
		_mcity = _city;
		return "";
	}

	public String _setcode(String _code) throws Exception {
		_mcode = _code;
		return "";
	}

	public String _setcountry(String _country) throws Exception {
		_mcountry = _country;
		return "";
	}

	public String _setemailaddress(String _email) throws Exception {
		_memailaddress = _email;
		return "";
	}

	public String _setfaxnumber(String _fax) throws Exception {
		_mfaxnumber = _fax;
		return "";
	}

	public String _setphonenumber(String _phone) throws Exception {
		_mphonenumber = _phone;
		return "";
	}

	public String _setprovince(String _province) throws Exception {
		_mprovince = _province;
		return "";
	}

	public String _settaxcode(String _tcode) throws Exception {
		_mtaxcode = _tcode;
		return "";
	}

	public String _setvatnumber(String _vat) throws Exception {
		_mvatnumber = _vat;
		return "";
	}

	public String _setwebaddress(String _address) throws Exception {
		_mwebaddress = _address;
		return "";
	}

	/**
	 * customerbuilder passes an empty string here when the source row holds 00000, so callers
	 * never see that placeholder.
	 */
	public String _setzipcode(String _czip) throws Exception {
		_mzipcode = _czip;
		return "";
	}
	/**
	 * Method table shared by every instance of the class. It is loaded from the class on the first
	 * instance that creates its BA, and each later BA reuses it.
	 */
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA ba) throws Exception {
		// The BA is created only when still null, so a second _initialize keeps the first parent
		// BA but still reruns the reset below.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.sydetro.forma.customer");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode the reset is invoked by reflection; otherwise it is raised as the
		// class_globals event and resolved through the method table.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", customer.class).invoke(this, new Object[] {null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	@Override
	public Object callSub(String s, Object o, Object[] os) throws Exception {
		// Records the sender, then returns SubNotFound for whatever name is asked, so no sub of
		// this class can be reached by name through this path.
		BA.senderHolder.set(o);
		return BA.SubDelegator.SubNotFound;
	}

}
