/*
 * Moves settings between the device and the override table of the main database, using the storing
 * table in config.db to find where each setting lives. Each storing row maps an ID to a name,
 * kind, scope, method and default; method "manager" points at the preference manager and method
 * "mmap" at the shared globalsub map. Storing reads a scope's entries from the device and writes
 * them as override rows per azienda and per user. Loading reads those rows into maps and pushes
 * each entry back to the device, using the entry's default when no row exists. _initialize copies
 * config.db into the internal cache and opens it, _invalidate closes and deletes that copy, and
 * the device methods call _initialize first whenever the shared flag is false.
 */
package com.sydetro.forma;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

public class overrider {

    private static overrider mostCurrent = new overrider();

    /**
     * Always throws, so callers must go through the static methods.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _clean_from_empty(BA ba) throws Exception {
        // Removes override rows whose azienda is NULL or an empty string, including every user row
        // under such an azienda.
        main_2._dbsql.ExecNonQuery("DELETE FROM override WHERE azienda IS NULL or azienda == '';");
        return "";
    }

    /**
     * Captures the override rows as _overparam records only when the table has rows but none
     * carries a non-empty azienda or user. _paste_altered_param can then write those values back
     * later. In every other case an empty, initialized list comes back.
     */
    public static List _copy_altered_param(BA ba) throws Exception {
        List _withuser_tmap = null;
        String _sql = "";
        SQL.CursorWrapper _csr = null;
        int _i = 0;
        _overparam _override = null;
        _withuser_tmap = new List();
        _withuser_tmap.Initialize();
        // count(*) comes back as text, so it is compared with the string form of 0.
        if(((main_2._dbsql.ExecQuerySingleResult("SELECT count(*) FROM override;")).equals(BA.NumberToString(0)))==true)
        { 
        return _withuser_tmap; }
        // nullif turns '' into NULL, so count(distinct) ignores empty strings. For example, rows
        // with azienda '' and NULL count 0, while a single row with azienda 'X' counts 1 and ends
        // the method with an empty list.
        if((Double.parseDouble(main_2._dbsql.ExecQuerySingleResult("SELECT count(distinct nullif(azienda, '')) FROM override;")) > 0)==true || 
        (Double.parseDouble(main_2._dbsql.ExecQuerySingleResult("SELECT count(distinct nullif(user, '')) FROM override;")) > 0)==true)
 { 
        return _withuser_tmap; }
        // The CASE yields 1 only when user equals the empty string; a NULL user does not match
        // WHEN '' and yields 0.
        _sql = "SELECT CASE user WHEN '' THEN 1 ELSE 0 END AS is_user, param, value FROM override;";
        _csr = new SQL.CursorWrapper();
        _csr.setObject(main_2._dbsql.ExecQuery(_sql));
        for (_i = 0; _i <= _csr.getRowCount()-1 ; _i++) {
        _csr.setPosition(_i);
        _override = new _overparam();
        _override.Initialize();
        _override.is_user = _csr.GetInt("is_user")==1;
        _override.param = _csr.GetString("param");
        _override.value = _csr.GetString("value");
        _withuser_tmap.Add(_override);
        }
        // The cursor is closed before returning; the records keep the strings already read from
        // it.
        _csr.Close();
        return _withuser_tmap;
    }

    /**
     * Returns the kind column of the storing row with this ID, or an empty string when there is
     * none, so callers comparing with "bool" simply fall through.
     */
    public static String _get_type(BA ba,String _id) throws Exception {
        String _type = "";
        if (Common.Not(_isinitialized)) _initialize(ba);
        _type = _confdb.ExecQuerySingleResult2("SELECT kind FROM storing WHERE ID = ?;",new String[]{_id});
        // A missing row reaches here as null and is turned into an empty string.
        if (_type==null) {
            _type = "";
        }
        return BA.ObjectToString(_type);
    }

    /**
     * Copies the bundled config.db out of assets on every call, overwriting the cache copy, then
     * opens it. _load_all, _store_all and _store_everyone_same call this unconditionally; the
     * other methods call it only when _isinitialized is false.
     */
    public static String _initialize(BA ba) throws Exception {
        //copy config.db to cache directory:
        File.Copy(File.getDirAssets(),"config.db",File.getDirInternalCache(),"config.db");
        //open connection to config.db in cache directory:
        _confdb.Initialize(File.getDirInternalCache(),"config.db",false);
        _isinitialized = true;
        return "";
    }

    /**
     * _confdb must have been opened by _initialize before this closes it. Once the flag is
     * cleared, the next device call copies and opens the file again.
     */
    public static String _invalidate(BA ba) throws Exception {
        _confdb.Close();
        File.Delete(File.getDirInternalCache(),"config.db");
        _isinitialized = false;
        return "";
    }

    /**
     * The order matters: azienda entries, then user entries, then the mmap-backed FTP entries. The
     * mmap is written to ftpsettings.map only after _load_ftp_settings has filled it, and before
     * _invalidate removes config.db.
     */
    public static String _load_all(BA ba,String _azienda,String _p1user) throws Exception {
        _initialize(ba);
        _load_azie_settings(ba,_azienda);
        _load_user_settings(ba,_azienda,_p1user);
        _load_ftp_settings(ba);
        File.WriteMap(File.getDirInternal(),"ftpsettings.map",globalsub._mmap);
        _invalidate(ba);
        return "";
    }

    /**
     * Loads the rows for this azienda with a NULL user into a param-to-value map, converting bool
     * kinds with _debooleanizer. It then pushes the map to the scope 'A' entries that are not
     * mmap-based.
     */
    public static String _load_azie_settings(BA ba,String _azienda) throws Exception {
        anywheresoftware.b4a.sql.SQL.CursorWrapper _csr = null;
        String _sql = "";
        anywheresoftware.b4a.objects.collections.Map _azienda_sharedparams = null;
        int _i = 0;
        String _key = "";
        Object _value = null;
        _sql = "SELECT * FROM override WHERE azienda = ? AND user IS NULL;";
        _csr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _csr.setObject(main_2._dbsql.ExecQuery2(_sql,new String[]{_azienda}));
        _azienda_sharedparams = new anywheresoftware.b4a.objects.collections.Map();
        _azienda_sharedparams.Initialize();
        for (_i = 0; _i <= _csr.getRowCount()-1 ; _i++) {
            _csr.setPosition(_i);
            _key = _csr.GetString("param");
            _value = _csr.GetString("value");
            Common.LogImpl("3125239307", "Loading Azienda: " + _key + " -> " + BA.ObjectToString(_value), 0);
            // switchObjectToInt gives 0 only when the kind is "bool"; any other kind keeps the
            // string value as read.
            switch (BA.switchObjectToInt(_get_type(ba,_key),"bool")) {
                case 0: {
                    _value = globalsub._debooleanizer(ba,_value);
                    break;
                }
            }
;
            // A repeated param overwrites the earlier one in the map, so the last row read wins.
            _azienda_sharedparams.Put((Object)(_key),_value);
        }
        _set_scope_to_device(ba,(char)(BA.ObjectToChar("A")),_azienda_sharedparams);
        return "";
    }

    /**
     * Reads every override row, whatever its azienda or user, and keeps those whose param contains
     * "ftp_". Scope 'F' makes _set_scope_to_device write the mmap-backed entries of scope 'A'.
     * Because rows from all aziende and users feed one map, the last row read for a param decides
     * its value.
     */
    public static String _load_ftp_settings(BA ba) throws Exception {
        anywheresoftware.b4a.sql.SQL.CursorWrapper _csr = null;
        String _sql = "";
        anywheresoftware.b4a.objects.collections.Map _azienda_sharedparams = null;
        int _i = 0;
        String _key = "";
        Object _value = null;
        _sql = "SELECT * FROM override";
        _csr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _csr.setObject(main_2._dbsql.ExecQuery(_sql));
        _azienda_sharedparams = new anywheresoftware.b4a.objects.collections.Map();
        _azienda_sharedparams.Initialize();
        for (_i = 0; _i <= _csr.getRowCount()-1 ; _i++) {
            _csr.setPosition(_i);
            _key = _csr.GetString("param");
            _value = _csr.GetString("value");
            // contains matches anywhere in the param, so "my_ftp_host" qualifies just as
            // "ftp_host" does.
            if ((_key.contains("ftp_"))==true) { 
            Common.LogImpl("3125304843", "Loading ftp setting: " + _key + " -> " + BA.ObjectToString(_value), 0);
            switch (BA.switchObjectToInt(_get_type(ba,_key),"bool")) {
                case 0: {
                    _value = globalsub._debooleanizer(ba,_value);
                    break;
                }
            }
;
            _azienda_sharedparams.Put((Object)(_key),_value);
            }        }
        _set_scope_to_device(ba,(char)(BA.ObjectToChar("F")),_azienda_sharedparams);
        return "";
    }

    /**
     * Works like the azienda loader, but only for rows matching both azienda and user, and it
     * pushes the result to scope 'U'.
     */
    public static String _load_user_settings(BA ba,String _azienda,String _p1user) throws Exception {
        anywheresoftware.b4a.sql.SQL.CursorWrapper _csr = null;
        String _sql = "";
        anywheresoftware.b4a.objects.collections.Map _user_sharedparams = null;
        int _i = 0;
        String _key = "";
        Object _value = null;
        _sql = "SELECT * FROM override WHERE azienda = ? AND user = ?;";
        _csr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _csr.setObject(main_2._dbsql.ExecQuery2(_sql,new String[]{_azienda,_p1user}));
        _user_sharedparams = new anywheresoftware.b4a.objects.collections.Map();
        _user_sharedparams.Initialize();
        for (_i = 0; _i <= _csr.getRowCount()-1 ; _i++) {
            _csr.setPosition(_i);
            _key = _csr.GetString("param");
            _value = _csr.GetString("value");
            Common.LogImpl("3125370378", "Loading User: " + _key + " -> " + BA.ObjectToString(_value), 0);
            switch (BA.switchObjectToInt(_get_type(ba,_key),"bool")) {
                case 0: {
                    _value = globalsub._debooleanizer(ba,_value);
                    break;
                }
            }
;
            _user_sharedparams.Put((Object)(_key),_value);
        }
        _set_scope_to_device(ba,(char)(BA.ObjectToChar("U")),_user_sharedparams);
        return "";
    }

    /**
     * Writes each saved value to every row with the same param, inside one transaction. When
     * is_user is set it updates rows with a non-NULL user, otherwise rows with a NULL user. A
     * null, uninitialized or empty list only logs.
     */
    public static String _paste_altered_param(BA ba,List _withuser_tmap) throws Exception {
        int _i = 0;
        _overparam _override = null;
        // The || checks run left to right, so IsInitialized and getSize are never reached on a
        // null list.
        if ((_withuser_tmap==null)==true || (_withuser_tmap).IsInitialized()==false || (_withuser_tmap.getSize()==0)==true) { 
        Common.LogImpl("3125632514", "nothing to restore!", 0);
        } else {
        main_2._dbsql.BeginTransaction();
        for (_i = 0; _i <= _withuser_tmap.getSize()-1 ; _i++) {
        _override = (overrider._overparam)(_withuser_tmap.Get(_i));
        if ((_override.is_user)==true) { 
        main_2._dbsql.ExecNonQuery2("UPDATE override SET value = ? WHERE user IS NOT NULL AND param = ?;",Common.ArrayToList(new String[]{_override.value,_override.param}));
        } else {
        main_2._dbsql.ExecNonQuery2("UPDATE override SET value = ? WHERE user IS NULL AND param = ?;",Common.ArrayToList(new String[]{_override.value,_override.param}));
        }
        }
        ;
        main_2._dbsql.TransactionSuccessful();
        main_2._dbsql.EndTransaction();
        Common.LogImpl("3125632529", "params restored.", 0);
        }
        return "";
    }

    /**
     * Resets the module state; _confdb stays an unopened object until _initialize opens it.
     */
    public static String _process_globals() throws Exception {
        _isinitialized = false;
        _mng = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
        _confdb = new anywheresoftware.b4a.sql.SQL();
        return "";
    }

    /**
     * Looks up the storing row for the ID and reads the current value from the place its method
     * names. It returns Null when there is no row, when method is NULL, or when method is neither
     * "manager" nor "mmap".
     */
    public static Object _request_param_from_device(BA ba,String _id) throws Exception {
        anywheresoftware.b4a.sql.SQL.CursorWrapper _csr = null;
        String _sql = "";
        String _dbinfo = "";
        Object _value_to_store = null;
        if (Common.Not(_isinitialized)) _initialize(ba);
        _sql = "SELECT * FROM storing WHERE ID = ?;";
        _csr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _csr.setObject(_confdb.ExecQuery2(_sql,new String[]{_id}));
        if (_csr.getRowCount()<=0) {
            return Common.Null;
        }
        _csr.setPosition((int) (0));
        _dbinfo = _csr.GetString("name");
        // GetBlob is used to detect a NULL method column before it is read as a string.
        if ((_csr.GetBlob("method")== null)) {
        _value_to_store = Common.Null;
        }
        else {
        switch (BA.switchObjectToInt(_csr.GetString("method"),"manager","mmap")) {
            case 0: {
                if ((_csr.GetString("kind")).equals("bool")) {
                    // Bool entries come back from the manager as Boolean and others as String; the
                    // store methods later turn Booleans into "True"/"False".
                    _value_to_store = _mng.GetBoolean(_dbinfo);
                }
                else {
                    _value_to_store = _mng.GetString(_dbinfo);
                }
                break;
            }
            case 1: {
                // A key missing from the mmap yields the entry's default column.
                _value_to_store = globalsub._mmap.GetDefault(_dbinfo,_csr.GetString("default"));
                if ((_csr.GetString("kind")).equals("bool")) {
                    // The mmap keeps booleans as the text "True"/"False", as written by
                    // _set_param_to_device, so they are converted here.
                    _value_to_store = globalsub._debooleanizer(ba,_value_to_store);
                }
                break;
            }
        }
;
        }
;
        return _value_to_store;
    }

    /**
     * Builds an ID-to-value map over every storing row of the scope, fetching each value with
     * _request_param_from_device. Entries with no value are kept with a Null value. The scope char
     * is passed as its one-letter string, so 'U' queries "U".
     */
    public static Map _request_scope_from_device(BA ba,char _scope) throws Exception {
        anywheresoftware.b4a.sql.SQL.CursorWrapper _csr = null;
        String _sql = "";
        anywheresoftware.b4a.objects.collections.Map _store_scope = null;
        int _i = 0;
        String _refid = "";
        if (Common.Not(_isinitialized)) _initialize(ba);
        _sql = "SELECT ID FROM storing WHERE scope = ?;";
        _csr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _csr.setObject(_confdb.ExecQuery2(_sql,new String[]{BA.ObjectToString(_scope)}));
        _store_scope = new anywheresoftware.b4a.objects.collections.Map();
        _store_scope.Initialize();
        for (_i = 0; _i <= _csr.getRowCount()-1 ; _i++) {
            _csr.setPosition(_i);
            _refid = _csr.GetString("ID");
            _store_scope.Put((Object)(_refid),_request_param_from_device(ba,_refid));
        }
        return _store_scope;
    }

    /**
     * Writes one value to the place named by the storing row. Unknown IDs, a NULL method and any
     * other method name leave everything unchanged.
     */
    public static String _set_param_to_device(BA ba,String _id,Object _value_to_store) throws Exception {
        anywheresoftware.b4a.sql.SQL.CursorWrapper _csr = null;
        String _sql = "";
        String _dbinfo = "";
        String _kind = "";
        boolean _temp = false;
        if (Common.Not(_isinitialized)) _initialize(ba);
        _sql = "SELECT * FROM storing WHERE ID = ?;";
        _csr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _csr.setObject(_confdb.ExecQuery2(_sql,new String[]{_id}));
        if (_csr.getRowCount()>0) {
            _csr.setPosition((int) (0));
            _dbinfo = _csr.GetString("name");
            _kind = _csr.GetString("kind");
            if ((_csr.GetBlob("method")== null)) {
            return "";
            }
            switch (BA.switchObjectToInt(_csr.GetString("method"),"manager","mmap")) {
                case 0: {
                    if ((_kind).equals("bool")) {
                        // The value may be a string or a Boolean; _debooleanizer turns it into a
                        // boolean before SetBoolean.
                        _temp = globalsub._debooleanizer(ba,_value_to_store);
                        _mng.SetBoolean(_dbinfo,_temp);
                    }
                    else {
                        _mng.SetString(_dbinfo,BA.ObjectToString(_value_to_store));
                    }
                    break;
                }
                case 1: {
                    if ((_kind).equals("bool")) {
                        // Booleans are kept in the mmap as "True"/"False" text, which
                        // _request_param_from_device converts back.
                        if ((globalsub._debooleanizer(ba,_value_to_store))==true) {
                            globalsub._mmap.Put((Object)(_dbinfo),(Object)("True"));
                        }
                        else {
                            globalsub._mmap.Put((Object)(_dbinfo),(Object)("False"));
                        }
                    }
                    else {
                        globalsub._mmap.Put((Object)(_dbinfo),_value_to_store);
                    }
                    break;
                }
            }
;
        }
        return "";
    }

    /**
     * Pushes a map onto every device entry of a scope. An ID found as a key gets the map's value,
     * and any other ID gets the storing row's default, so entries missing from the override table
     * are reset to defaults.
     */
    public static String _set_scope_to_device(BA ba,char _scope,Map _store_map) throws Exception {
        anywheresoftware.b4a.sql.SQL.CursorWrapper _csr = null;
        String _sql = "";
        int _i = 0;
        String _ref = "";
        if (Common.Not(_isinitialized)) _initialize(ba);
        _csr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        // 'F' is not a scope of its own; it selects the mmap entries of scope 'A'. Other scopes
        // exclude mmap entries, and because method <> 'mmap' is not true for a NULL method,
        // NULL-method rows are skipped too. So the azienda loader writes scope A's non-mmap
        // entries and the FTP loader writes its mmap ones.
        if ((_scope==BA.ObjectToChar("F"))==true) { 
        _sql = "SELECT * FROM storing WHERE scope = 'A' AND method = 'mmap';";
        _csr.setObject(_confdb.ExecQuery(_sql));
        } else {
        _sql = "SELECT * FROM storing WHERE scope = ? AND method <> 'mmap';";
        _csr.setObject(_confdb.ExecQuery2(_sql,new String[]{BA.ObjectToString(_scope)}));
        }
        for (_i = 0; _i <= _csr.getRowCount()-1 ; _i++) {
            _csr.setPosition(_i);
            _ref = _csr.GetString("ID");
            if ((_store_map.ContainsKey((Object)(_ref)))==true) { 
            _set_param_to_device(ba,_ref,_store_map.Get((Object)(_ref)));
            } else {
            _set_param_to_device(ba,_ref,(Object)(_csr.GetString("default")));
            }
        }
        return "";
    }

    /**
     * Copies the current device values of scopes 'A' and 'U' into override rows for this azienda
     * and user. It opens config.db first and deletes the cache copy afterwards.
     */
    public static String _store_all(BA ba,String _azienda,String _p0user) throws Exception {
        _initialize(ba);
        _store_azie_settings(ba,_azienda);
        _store_user_settings(ba,_azienda,_p0user);
        _invalidate(ba);
        Common.LogImpl("3125173765", "Storing Completed", 0);
        return "";
    }

    /**
     * Reads every scope 'A' entry, mmap ones included, and rewrites one NULL-user row per param
     * for this azienda in a single transaction.
     */
    public static String _store_azie_settings(BA ba,String _p0azienda) throws Exception {
        anywheresoftware.b4a.objects.collections.Map _azienda_sharedparams_tostore = null;
        int _i = 0;
        String _key = "";
        Object _value = null;
        _azienda_sharedparams_tostore = new anywheresoftware.b4a.objects.collections.Map();
        _azienda_sharedparams_tostore = _request_scope_from_device(ba,(char)(BA.ObjectToChar("A")));
        main_2._dbsql.BeginTransaction();
        for (_i = 0; _i <= _azienda_sharedparams_tostore.getSize()-1 ; _i++) {
            _key = BA.ObjectToString(_azienda_sharedparams_tostore.GetKeyAt(_i));
            _value = _azienda_sharedparams_tostore.Get((Object)(_key));
            // Booleans are stored as "True"/"False" so that _debooleanizer can read them back on
            // load.
            if (_value instanceof Boolean) {
                if ((BA.ObjectToBoolean(_value))==true) {
                    _value = "True";
                }
                else {
                    _value = "False";
                }
            }
            Common.LogImpl("3125042703", "Storing Azienda: " + _key + " -> " + BA.ObjectToString(_value), 0);
            // The delete followed by the insert replaces any existing row for this azienda and
            // param. The insert gives columns by position as azienda, user, param, value.
            main_2._dbsql.ExecNonQuery2("DELETE FROM override WHERE azienda = ? and user IS NULL and param = ?;",Common.ArrayToList(new String[]{_p0azienda,_key}));
            main_2._dbsql.ExecNonQuery2("INSERT INTO override VALUES(?, Null, ?, ?);",Common.ArrayToList(new String[]{_p0azienda,_key,BA.ObjectToString(_value)}));
        }
        main_2._dbsql.TransactionSuccessful();
        main_2._dbsql.EndTransaction();
        return "";
    }

    /**
     * Writes the same device values to every azienda code in aziende and, under each one, to every
     * user code in user. For example, 3 aziende and 4 users give 3 azienda writes and 12 user
     * writes. Each store call reads the device again, so every pair receives identical values.
     */
    public static String _store_everyone_same(BA ba) throws Exception {
        anywheresoftware.b4a.sql.SQL.CursorWrapper _csr = null;
        anywheresoftware.b4a.sql.SQL.CursorWrapper _csruser = null;
        int _i = 0;
        int _y = 0;
        String _azienda = "";
        _csr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _csr.setObject(main_2._dbsql.ExecQuery("SELECT DISTINCT codice FROM aziende"));
        _csruser = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _csruser.setObject(main_2._dbsql.ExecQuery("SELECT DISTINCT codice FROM user"));
        // config.db is opened once for all the loops and deleted by _invalidate after them.
        _initialize(ba);
        for (_i = 0; _i <= _csr.getRowCount()-1 ; _i++) {
            _csr.setPosition(_i);
            _azienda = _csr.GetString("codice");
            _store_azie_settings(ba,_azienda);
            for (_y = 0; _y <= _csruser.getRowCount()-1 ; _y++) {
                _csruser.setPosition(_y);
                _store_user_settings(ba,_azienda,_csruser.GetString("codice"));
            }
        }
        _invalidate(ba);
        return "";
    }

    /**
     * Reads the scope 'U' entries and writes one row per param for this azienda and user with
     * REPLACE INTO, all in one transaction. Whether an existing row is replaced depends on the
     * override table's keys.
     */
    public static String _store_user_settings(BA ba,String _p0azienda,String _p1user) throws Exception {
        anywheresoftware.b4a.objects.collections.Map _user_sharedparams_tostore = null;
        int _i = 0;
        String _key = "";
        Object _value = null;
        _user_sharedparams_tostore = new anywheresoftware.b4a.objects.collections.Map();
        _user_sharedparams_tostore = _request_scope_from_device(ba,(char)(BA.ObjectToChar("U")));
        main_2._dbsql.BeginTransaction();
        for (_i = 0; _i <= _user_sharedparams_tostore.getSize()-1 ; _i++) {
            _key = BA.ObjectToString(_user_sharedparams_tostore.GetKeyAt(_i));
            _value = _user_sharedparams_tostore.Get((Object)(_key));
            if (_value instanceof Boolean) {
                if ((BA.ObjectToBoolean(_value))==true) {
                    _value = "True";
                }
                else {
                    _value = "False";
                }
            }
            Common.LogImpl("3125108239", "Storing User: " + _key + " -> " + BA.ObjectToString(_value), 0);
            main_2._dbsql.ExecNonQuery2("REPLACE INTO override VALUES(?, ?, ?, ?);",Common.ArrayToList(new String[]{_p0azienda,_p1user,_key,BA.ObjectToString(_value)}));
        }
        main_2._dbsql.TransactionSuccessful();
        main_2._dbsql.EndTransaction();
        return "";
    }

    /**
     * Matches rows whose user equals the given user or is NULL, so both a user row and an azienda
     * row can match the same param; the query has no ORDER BY to choose between them.
     */
    public static Object _stored_param(BA ba,String _azienda,String _user,String _parameters) throws Exception {
        return main_2._dbsql.ExecQuerySingleResult2("SELECT value FROM override WHERE azienda = ? AND (user = ? OR user IS NULL) and param = ?;",new String[]{_azienda,_user,_parameters});
    }

    /**
     * Shared flag set by _initialize and cleared by _invalidate; the lazily initializing methods
     * check it before touching _confdb.
     */
    public static boolean _isinitialized = false;

    /**
     * Preference store read and written for storing rows whose method is "manager".
     */
    public static preferenceactivity.PreferenceManager _mng = null;

    /**
     * Connection to the cache copy of config.db, shared by every lookup in the storing table.
     */
    public static SQL _confdb = null;

    public Common __c = null;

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
 * Holds one override row captured by _copy_altered_param for later restoring: its param, its
 * value, and whether its user column was the empty string.
 */
public static class _overparam{
        public boolean IsInitialized;
        public String param;
        public boolean is_user;
        public String value;
        /**
         * Sets empty defaults and marks the record initialized, as _copy_altered_param does before
         * filling it.
         */
        public void Initialize() {
            IsInitialized = true;
            param = "";
            is_user = false;
            value = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
}
