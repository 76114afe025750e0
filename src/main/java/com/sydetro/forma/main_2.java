/*
 * Main screen of the app, built as a B4A activity. The lifecycle methods at the top pass Android
 * callbacks to the shared process BA, which raises them as B4A events, and the static subs below
 * handle those events. The first layout pass calls afterFirstLayout, which runs each module's
 * process globals once and then raises activity_create and activity_resume. On the first create,
 * _inizializza prepares folders, fonts, settings and the mdata.db database, and the licence is
 * checked. The screen then shows the licence panel, the login or the menu. _blogsalva_click checks
 * the password, fills the session fields and builds the menu, whose rows start other activities
 * named by their tags.
 */
package com.sydetro.forma;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main_2 extends Activity implements B4AActivity{
	/**
	 * Instance now in the foreground: set in onCreate and onResume and cleared in onPause. The
	 * static subs reach their views through it.
	 */
	public static main_2 mostCurrent;
	/**
	 * Set once the layout has a real size. It stops WaitForLayout from raising create a second
	 * time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has run; it is passed to that sub as
	 * its first-time flag.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created by the first onCreate and kept across activity instances.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing. The next instance's onCreate finishes
     * that earlier one.
     */
    public static WeakReference<Activity> previousOne;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			// Created only once per process; later instances reuse it together with its sub table.
			processBA = new BA(this.getApplicationContext(), null, null, "com.sydetro.forma", "com.sydetro.forma.main_2");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);

		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// An earlier instance that is still alive is finished, so only one main_2 remains.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main_2).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout raises the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		
        // No activity BA is published until afterFirstLayout builds the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet; the check is retried every
            // 5 ms until it has.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the measured size into the layout parameters before any view is loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the wait ran; in that case the old one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.sydetro.forma", "com.sydetro.forma.main_2");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.sydetro.forma.main_2", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals and before activity_create, which reads
        // them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main_2) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If this instance stopped being current during activity_create, for example because it
		// was paused, resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main_2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only from SDK 11, and the menu is
        // rebuilt after create. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first menu item added. With no items, onCreateOptionsMenu
		// shows no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the program defines
            // activity_actionbarhomeclick. ActionBar is reached by reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true replaces the menu building below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased, so an item with event name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main_2.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether the sub exists is looked up on the first key press and cached after that.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From SDK 18, Back is handled in a later message instead of inside onKeyDown, and the
			// key is reported as consumed at once.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled. If the sub returns false for Back, the activity
			// finishes itself.
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before the first layout there is no activity wrapper, so nothing is paused.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main_2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared, so a pending ResumeMessage or layout wait of this instance does nothing.
        mostCurrent = null;

        // Kept only when the activity is not finishing, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The resume event fires only if the activity that posted this message is still the
			// current one.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main_2) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to the process BA first; the hook then gets only the two codes, not the
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission, raised as from another thread. It
        // carries the permission name and a flag that is true when the result equals 0.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    public static void initializeProcessGlobals() {
        // Each module's process globals run once per process, main's first.
        if (processGlobalsRun == false) {
            // Set before the calls, so a module that throws is not run again. The exception is
            // rethrown unchecked.
            processGlobalsRun = true;
            try {
                main_2._process_globals();
                globalsub._process_globals();
                gestionedb._process_globals();
                backup._process_globals();
                mapsubs._process_globals();
                overrider._process_globals();
                globalbarcode._process_globals();
                statutils._process_globals();
                utils._process_globals();
                types._process_globals();
                mycolor._process_globals();
                cmartagg._process_globals();
                smauto._process_globals();
                amconfig._process_globals();
                ambackup._process_globals();
                amdocumentifg._process_globals();
                amincassi._process_globals();
                aminventario._process_globals();
                ammappe._process_globals();
                amstampe._process_globals();
                amdocumenti._process_globals();
                amclienti._process_globals();
                amarticoli._process_globals();
                amcarico._process_globals();
                pickinglistcheck._process_globals();
                statmain._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared connection to mdata.db, opened in _inizializza.
 */
public static anywheresoftware.b4a.sql.SQL _dbsql = null;
/**
 * Session values of the logged-in company, user, agent and depot. They are empty until
 * _blogsalva_click fills them and are cleared again on each login.
 */
public static String _e_azie = "";
public static String _e_user = "";
public static String _e_codage = "";
public static String _e_age = "";
public static String _e_coddepo = "";
public static String _e_tempcoddepo = "";
public static String _e_desdepo = "";
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _robotocomp = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _robotocompbold = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _robotocompitalic = null;
/**
 * Folder paths under mdata, set in _inizializza.
 */
public static String _pthin = "";
public static String _pthdoc = "";
public static String _pthmd = "";
public static String _pthterm = "";
public static String _pthbck = "";
/**
 * Created here with _unreadmess at 0; no sub in this activity adds to it.
 */
public static List _messages = null;
public static int _unreadmess = 0;
public static int _clr_sfondo = 0;
public static int _clr_lightgray = 0;
public static int _clr_orange = 0;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Screen class from 1 to 4, taken from the screen size; it shrinks the menu row height.
 */
public static byte _layload = (byte)0;
/**
 * True once a login has passed. While it stays true, _mostralogin goes straight to the menu.
 */
public static boolean _skip_login = false;
public static boolean _mqttenabled = false;
public static boolean _fladmin = false;
public static boolean _developer_mode = false;
public static boolean _alreadyshowconnected = false;
public static boolean _termina = false;
/**
 * MQTT settings read from the settings manager in _inizializza.
 */
public static String _serveruri = "";
public static String _user = "";
public static String _password = "";
public static String _topic = "";
public static String _appname = "";
/**
 * View fields filled by LoadLayout from the Main, Login and LRiga layouts.
 */
public LabelWrapper _ltitle = null;
public LabelWrapper _lragsoc = null;
public ScrollViewWrapper _svelenco = null;
public PanelWrapper _plogin = null;
public PanelWrapper _pnlice = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spazie = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spuser = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etpsw = null;
public ButtonWrapper _btnicona = null;
public LabelWrapper _labfunzione = null;
public globalsub _globalsub = null;
public gestionedb _gestionedb = null;
public amconfig _amconfig = null;
public overrider _overrider = null;
/**
 * Runs once per process through initializeProcessGlobals. Paths, colours and MQTT settings stay
 * unset until _inizializza.
 */
public static String  _process_globals() throws Exception{
_dbsql = new anywheresoftware.b4a.sql.SQL();
_robotocomp = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_robotocompbold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_robotocompitalic = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_messages = new List();
_messages.Initialize();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_e_azie = "";
_e_user = "";
_e_codage = "";
_e_age = "";
_e_coddepo = "";
_e_tempcoddepo = "";
_e_desdepo = "";
_unreadmess = 0;
_skip_login = false;
_fladmin = false;
_developer_mode = false;
_alreadyshowconnected = false;
_termina = false;
_appname = "Forma";
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Only the first create in a process prepares folders, database and licence; later creates only
// reload the layout.
if (_firsttime) { 
_inizializza();
mostCurrent._globalsub._verificalicenza(mostCurrent.activityBA);
 };
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._ltitle.setText(BA.ObjectToCharSequence(_appname));
// Without a valid licence the program stops at the licence panel.
if (mostCurrent._globalsub._oklice == false) { 
mostCurrent._pnlice.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
 };
_mostralogin();
return "";
}
/**
 * What follows a valid licence: the login, or the menu when the login is skipped.
 */
public static String  _mostralogin() throws Exception{
if (_skip_login) { 
_popolamenu();
 }else {
mostCurrent._plogin.LoadLayout("Login",mostCurrent.activityBA);
_popolalogin();
 };
return "";
}
/**
 * Folders, fonts, colours, screen class, MQTT settings and the database, once per process.
 */
public static String  _inizializza() throws Exception{
_pthmd = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mdata");
_pthbck = anywheresoftware.b4a.keywords.Common.File.Combine(_pthmd,"Backups");
_pthin = anywheresoftware.b4a.keywords.Common.File.Combine(_pthmd,"in");
_pthdoc = anywheresoftware.b4a.keywords.Common.File.Combine(_pthmd,"doc");
_pthterm = anywheresoftware.b4a.keywords.Common.File.Combine(_pthmd,"term");
// mdata is listed first, before the folders inside it.
for (String _d : new String[] {_pthmd, _pthbck, _pthin, _pthdoc, _pthterm}) {
anywheresoftware.b4a.keywords.Common.File.MakeDir(_d,"");
}
_robotocomp.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Roboto-Regular.ttf"));
_robotocompbold.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Roboto-Bold.ttf"));
// The italic face is derived from the regular one instead of being loaded from a file.
_robotocompitalic.setObject(android.graphics.Typeface.create(_robotocomp.getObject(),android.graphics.Typeface.ITALIC));
_clr_sfondo = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (77),(int) (64));
_clr_lightgray = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (211),(int) (211),(int) (211));
_clr_orange = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (152),(int) (0));
double _size = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize();
// A 6-inch screen gives class 2, so each menu row is 10 − 2 = 8 percent of the screen height.
_layload = (byte) (_size < 5 ? 1 : _size < 7 ? 2 : _size < 9 ? 3 : 4);
_mqttenabled = mostCurrent._globalsub._manager.GetBoolean("mqtt_enabled");
_serveruri = mostCurrent._globalsub._manager.GetString("mqtt_server");
_user = mostCurrent._globalsub._manager.GetString("mqtt_user");
_password = mostCurrent._globalsub._manager.GetString("mqtt_password");
_topic = mostCurrent._globalsub._manager.GetString("mqtt_topic");
// An empty admin password means no settings have been stored yet, so defaults are written before
// they are read.
if (mostCurrent._globalsub._manager.GetString("adminpsw").equals("")) { 
mostCurrent._globalsub._setdefaults(mostCurrent.activityBA);
 };
mostCurrent._globalsub._leggiparametrigenerali(mostCurrent.activityBA);
// The True flag lets Initialize create mdata.db when it is missing.
_dbsql.Initialize(_pthmd,"mdata.db",anywheresoftware.b4a.keywords.Common.True);
// The tables missing from mdata.db are made from format.db, which also gives the version.
mostCurrent._gestionedb._initializeformat(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gestionedb._buildalltables(mostCurrent.activityBA,_dbsql);
// When _getversion returns 0, user_version is set to _reqversion.
if (mostCurrent._gestionedb._getversion(mostCurrent.activityBA,_dbsql)==0) { 
_dbsql.ExecNonQuery("pragma user_version = "+BA.NumberToString(mostCurrent._gestionedb._reqversion));
 };
return "";
}
public static String  _popolalogin() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._spazie.Clear();
// Each entry has the form "code - description"; _blogsalva_click cuts the code back out at " - ".
_cur.setObject((android.database.Cursor)(_dbsql.ExecQuery("SELECT codice, descrizione FROM aziende ORDER BY codice")));
for (_i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
mostCurrent._spazie.Add(_cur.GetString("codice")+" - "+_cur.GetString("descrizione"));
}
_cur.Close();
mostCurrent._spuser.Clear();
_cur.setObject((android.database.Cursor)(_dbsql.ExecQuery("SELECT codice FROM user ORDER BY codice")));
for (_i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
mostCurrent._spuser.Add(_cur.GetString("codice"));
}
_cur.Close();
return "";
}
/**
 * Checks the password of the chosen user, or the admin password on a database with no users yet,
 * then sets the company, the user and its agent and shows the menu.
 */
public static String  _blogsalva_click() throws Exception{
String _azie = "";
String _psw = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
// With no companies the code stays empty; an entry "01 - Head office" gives "01".
_azie = mostCurrent._spazie.getSize()==0 ? "" : mostCurrent._spazie.getSelectedItem();
if (_azie.contains(" - ")) { 
_azie = _azie.substring((int) (0),_azie.indexOf(" - "));};
_psw = mostCurrent._etpsw.getText();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// An empty user table accepts only the admin password from the settings, and the session user
// becomes admin.
if (mostCurrent._spuser.getSize()==0) { 
if (_psw.equals(mostCurrent._globalsub._manager.GetString("adminpsw")) == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Password errata"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
_e_user = "admin";
_fladmin = anywheresoftware.b4a.keywords.Common.True;
 }else {
_cur.setObject((android.database.Cursor)(_dbsql.ExecQuery2("SELECT psw, flagadmin FROM user WHERE codice = ?",new String[]{mostCurrent._spuser.getSelectedItem()})));
// A user missing from the table ends the login with no message.
if (_cur.getRowCount()==0) { 
_cur.Close();
return "";
 };
_cur.setPosition((int) (0));
if (_psw.equals(_cur.GetString("psw")) == false) { 
_cur.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Password errata"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
_e_user = mostCurrent._spuser.getSelectedItem();
// Admin rights are given only for the flag values 1 or S.
_fladmin = "1".equals(_cur.GetString("flagadmin")) || "S".equals(_cur.GetString("flagadmin"));
_cur.Close();
 };
_e_azie = _azie;
_e_codage = "";
_e_age = "";
_e_coddepo = "";
_e_desdepo = "";
// The LEFT JOIN keeps the agent even when tbvarie has no matching depot row; the description is
// then null and stored as empty.
_cur.setObject((android.database.Cursor)(_dbsql.ExecQuery2("SELECT agenti.codage, agenti.ragsocage, agenti.coddepo, tbvarie.descrizione FROM agenti LEFT JOIN tbvarie ON tbvarie.codaz = agenti.codaz AND tbvarie.tiporec = 'D' AND tbvarie.codice = agenti.coddepo WHERE agenti.coduser = ? AND agenti.codaz = ?",new String[]{_e_user,_e_azie})));
// With no agent for this user and company, the agent and depot fields stay empty.
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_e_codage = _cur.GetString("codage");
_e_age = _cur.GetString("ragsocage");
_e_coddepo = _cur.GetString("coddepo");
_e_desdepo = _cur.GetString("descrizione") == null ? "" : _cur.GetString("descrizione");
 };
_cur.Close();
// The stored settings of this company and user, as amconfig's exit loads them, then in effect.
mostCurrent._overrider._load_all(mostCurrent.activityBA,_e_azie,_e_user);
mostCurrent._globalsub._leggiparametrigenerali(mostCurrent.activityBA);
// From here the login is skipped each time main_2 is shown again, until another module clears this
// flag.
_skip_login = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._plogin.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lragsoc.setText(BA.ObjectToCharSequence(_e_azie));
_popolamenu();
return "";
}
public static String  _blogannulla_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * One LRiga row per screen, built as amstampe builds its menu; the tag names the screen.
 */
public static String  _popolamenu() throws Exception{
// Each row holds the activity to start, the label and the icon file name under main_icons.
String[][] _righe = new String[][] {{"AMIncassi","Incassi","incasso"},{"AMMappe","Mappa clienti","mappa"},{"AMStampe","Stampe","stampe"},{"AMConfig","Configurazione","config"}};
// Row height goes from 9 percent of the screen height for class 1 down to 6 percent for class 4.
int _h = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10-_layload),mostCurrent.activityBA);
int _nd = 0;
// Old rows are removed first, so calling this again does not stack rows.
mostCurrent._svelenco.getPanel().RemoveAllViews();
for (_nd = 0; _nd < _righe.length; _nd++) {
PanelWrapper _p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"pElenco");
mostCurrent._svelenco.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),(int) (_nd*_h),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h);
_p.LoadLayout("LRiga",mostCurrent.activityBA);
mycolor._setbtn(mostCurrent.activityBA,mostCurrent._btnicona,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_icons/"+_righe[_nd][2]+".png"),"White",(int) (0));
_p.setTag((Object)(_righe[_nd][0]));
// _btnicona and _labfunzione point to the views of the layout just loaded, so each pass sets the
// new row's views. Panel and button carry the same activity name.
mostCurrent._btnicona.setTag((Object)(_righe[_nd][0]));
mostCurrent._labfunzione.setText(BA.ObjectToCharSequence(_righe[_nd][1]));
}
// The scroll panel is sized to fit all rows, which is 4 × _h for the four rows.
mostCurrent._svelenco.getPanel().setHeight((int) (_nd*_h));
return "";
}
public static String  _pelenco_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _dp = null;
_dp = new anywheresoftware.b4a.objects.PanelWrapper();
_dp.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag string names the activity to start.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(BA.ObjectToString(_dp.getTag())));
return "";
}
public static String  _btnicona_click() throws Exception{
ButtonWrapper _btn = null;
_btn = new ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(BA.ObjectToString(_btn.getTag())));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes the main screen and is reported as handled, so HandleKeyDelayed does not call finish
// a second time.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_resume() throws Exception{
// Back from another screen (the login is hidden): the general settings may have changed there.
if (mostCurrent._plogin.getVisible() == false) { 
mostCurrent._globalsub._leggiparametrigenerali(mostCurrent.activityBA);
// amconfig and ambackup clear _skip_login on their way out: the login is not skipped on that return.
if (_skip_login == false) { 
mostCurrent._plogin.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The password field is emptied so the next user has to type it again.
mostCurrent._etpsw.setText(BA.ObjectToCharSequence(""));
_popolalogin();
 };
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _creamail() throws Exception{
mostCurrent._globalsub._creamail(mostCurrent.activityBA);
return "";
}
}
