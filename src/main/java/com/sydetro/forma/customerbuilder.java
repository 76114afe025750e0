/*
 * Builds the query that selects customer rows and turns each result row into a customer wrapped in
 * a listitem. _getquery normalises the filter and limits results to customers that appear in
 * testadoc for statmain's current company code. It sorts by ragsoc and keeps the normalised search
 * for _searchstring. _getitem maps one row to a customer plus the display title and subtitle. Both
 * methods pass ba to the objects they create, so _initialize must run first.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class customerbuilder extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;

	/**
	 * Last search text given to _getquery, trimmed and upper-cased; empty until the first call and
	 * after each _initialize.
	 */
	public String _msearchstring = "";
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
		_msearchstring = "";
		return "";
	}

	/**
	 * Columns are read by name, so the result set must contain all of these columns. The customer
	 * is filled only through setters and is never initialised.
	 */
	public listitem _getitem(SQL.ResultSetWrapper _ri) throws Exception {
		listitem _li = null;
		customer _item = new customer();
		_item._setcode(_ri.GetString("codcliente"));
		_item._setbusinessname(_ri.GetString("ragsoc"));
		_item._settaxcode(_ri.GetString("codfiscale"));
		_item._setvatnumber(_ri.GetString("partiva"));
		_item._setaddress(_ri.GetString("indirizzo"));
		_item._setcity(_ri.GetString("loc"));
		// No column is read for the country, so every customer built here has an empty country.
		_item._setcountry("");
		_item._setprovince(_ri.GetString("prov"));
		// A zip code of all zeros means no zip code
		if ((_ri.GetString("cap")).equals("00000")) { 
			_item._setzipcode("");
		}else {
			_item._setzipcode(_ri.GetString("cap"));
		};
		_item._setphonenumber(_ri.GetString("tel"));
		_item._setfaxnumber(_ri.GetString("fax"));
		_item._setemailaddress(_ri.GetString("mail"));
		_item._setcertifiedemail(_ri.GetString("pec"));
		_item._setwebaddress(_ri.GetString("web"));
		_li = new listitem();
		// Title is name then code in brackets, subtitle is address then city: name Demo, code C01,
		// address Via Po 3, city Torino gives Demo (C01) and Via Po 3 - Torino. The next slots get
		// an empty string and null bytes, then code, name and the customer object.
		_li._initialize(ba,_item._getbusinessname()+" ("+_item._getcode()+")",_item._getaddress()+" - "+_item._getcity(),"",(byte[])(Common.Null),_item._getcode(),_item._getbusinessname(),(Object)(_item));
		return _li;
	}

	public query _getquery(String _filter) throws Exception {
		query _q = null;
		List _l = null;
		String _cmd = "";
		String _whereclause = "";
		String _search = "";
		String _sortfield = "";
		String _sortvalue = "";
		String _sortcommand = "";
		_q = new query();
		_l = new List();
		// When the filter is empty, this list still holds Null and is what reaches the query as
		// its parameter list.
		_l.setObject((java.util.List) Common.Null);
		_cmd = "";
		_whereclause = "";
		// Search text is trimmed and upper-cased and compared against upper-cased columns, so " ab
		// " and AB behave the same.
		_search = _filter.trim().toUpperCase();
		// Only customers with documents for the current company; the search matches code, name or city
		if ((_search).equals("") == false) { 
			// The company code goes into the text as a literal with each single quote doubled, so
			// A'B becomes A''B. The search text goes in only through the three placeholders.
			_whereclause = _whereclause+" WHERE (codcliente in (select DISTINCT codcliente from testadoc where codaz = '"+Common.SmartStringFormatter("",(Object)(statmain._companycode)).replace("'", "''")+"'))"+" AND ((upper(codcliente) LIKE ?) OR (upper(ragsoc) like ?) OR (upper(loc) like ?))";
			_l.Initialize();
			// The code must start with the search, while name and city need only contain it. For
			// search AB the three placeholders get AB%, %AB% and %AB%, in that order.
			_l = Common.ArrayToList(new Object[]{(Object)(_search+"%"),(Object)("%"+_search+"%"),(Object)("%"+_search+"%")});
		}else {
			// An empty filter lists every customer of the current company.
			_whereclause = _whereclause+" WHERE (codcliente in (select DISTINCT codcliente from testadoc where codaz = '"+Common.SmartStringFormatter("",(Object)(statmain._companycode)).replace("'", "''")+"'))";
		};
		// The sort is fixed here, so the check below always appends order by ragsoc asc.
		_sortfield = "ragsoc";
		_sortvalue = "asc";
		_sortcommand = "";
		if ((_sortfield).equals("") == false) { 
			_sortcommand = " order by "+_sortfield+" "+_sortvalue+"";
		};
		// For filter ab the command reads SELECT * FROM clienti WHERE (company subquery) AND
		// (three LIKE tests) order by ragsoc asc.
		_cmd = _cmd+"SELECT * FROM clienti"+_whereclause+_sortcommand;
		// Saved only once the command is built; _searchstring returns it.
		_msearchstring = _search;
		_q._initialize(ba,_cmd,_l);
		return _q;
	}

	public String _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return "";
	}

	public String _searchstring() throws Exception {
		return _msearchstring;
	}
	private static HashMap<String, Method> htSubs;
	/**
	 * The BA and the static method table are created at most once, but _class_globals reruns on
	 * every call and clears _msearchstring.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.sydetro.forma.customerbuilder");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", customerbuilder.class).invoke(this, new Object[] {null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	@Override
	public Object callSub(String s, Object o, Object[] os) throws Exception {
		BA.senderHolder.set(o);
		// Dispatches by upper-case sub name and casts the first argument to the type that method
		// takes; any other name returns SubNotFound.
		return BA.fastSubCompare(s, "GETITEM") ? _getitem((SQL.ResultSetWrapper) os[0])
				: BA.fastSubCompare(s, "GETQUERY") ? _getquery((String) os[0]) : BA.SubDelegator.SubNotFound;
	}

}
