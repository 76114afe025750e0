/*
 * Runs the backup-and-restore screen of the app on the B4A runtime. It is an Android activity
 * shell that forwards lifecycle, key, menu and permission callbacks as named events, plus the
 * static subs that handle them. After the first layout pass, activity_create loads the screen and
 * _popolamenu builds a scrollable list: an optional manual-backup row, then one row per backup
 * found by the backup module. Tapping a row sends its tag through _activitycaller either to
 * _backupmanuale or to _ripristino, which asks a chain of confirmations before restoring and then
 * exiting the app. The static sizing fields and the mostCurrent row views are shared by the row
 * builders, so _globals and the height choice in _popolamenu must run before any row is made.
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

/**
 * Implements B4AActivity so the runtime can add menu items through addMenuItem; at most one
 * instance is treated as current, tracked in mostCurrent.
 */
public class ambackup extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static sub reaches views and
	 * activityBA through it, so it must be non-null while they run.
	 */
	public static ambackup mostCurrent;
	/**
	 * onCreate resets it, so each new instance waits for its own layout before activity_create is
	 * raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag. It is true only for the first instance
	 * created in this process, and afterFirstLayout clears it.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and kept across instances; later onCreate calls
	 * reuse it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout, and onResume uses that null to tell that creation has not
	 * finished yet.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and only one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA and loads the sub table. Any later
		// creation instead finishes an earlier instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.sydetro.forma", "com.sydetro.forma.ambackup");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);

		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ambackup).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout clears it, after activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires the title feature to be requested before the setContentView call below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		
        // Drops the previous instance's activity context until afterFirstLayout registers this
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; wl is also
        // handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, pins the layout params to the
	 * measured size and hands off to afterFirstLayout. It stops without doing anything if an
	 * earlier poll already finished or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation: it builds activityBA, raises globals and activity_create, then the first
	 * resume. The mostCurrent checks keep a replaced instance from running the rest, for example
	 * when a newer onCreate ran while this one waited for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.sydetro.forma", "com.sydetro.forma.ambackup");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity context.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL once per process and CREATE for each instance, and
        // the activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.sydetro.forma.ambackup", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then the per-activity fields from _globals, then
        // activity_create, which uses those fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ambackup) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If this instance was paused or replaced during activity_create, mostCurrent no longer
		// points to it and the resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ambackup) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 and above, so the menu
        // is rebuilt from the items added during create. Failures are only printed.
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
		// The list is created lazily; a null list means no item was added, and onCreateOptionsMenu
		// then returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists. A reflection failure is printed and menu
            // building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that handles the menu replaces the item list entirely.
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
				        // Items flagged addToBar are placed in the action bar through a reflected
				        // setShowAsAction, on API 11 and above only.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event name is the item's event name in lower case plus _click, and the
			// item title is the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id is routed to activity_actionbarhomeclick; every other item falls back to
    // the default handling.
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
 /**
  * On start and stop only the hooks run; no sub event is raised.
  */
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
	/**
	 * Turns a menu click into the item's event and always reports the click as handled.
	 */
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
		return ambackup.class;
	}
    /**
     * Cache whether the keypress and keyup subs exist: null until the first key event, then fixed
     * for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks see the key first, and a true result consumes it before any sub runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is consumed at once and its event runs later from
			// the handler, after onKeyDown has returned. Other keys run at once, and fall back to
			// the default handling when the sub leaves them unconsumed.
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
	/**
	 * Raises activity_keypress for one key code. A null or true result means consumed; a false
	 * result for back finishes the activity. With _activity_keypress below, back returns true
	 * after Finish, and any other key returns false and reaches the default handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
			// Same rule as keypress: a null or true result consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Keeps getIntent in step with the newest intent before the hook sees it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised for a pause that comes before afterFirstLayout built _activity, or for
        // an instance that was already replaced.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing: true when the activity is going away, false when it is only
        // being paused.
        BA.LogInfo("** Activity (ambackup) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending ResumeMessage or WaitForLayout run for this
        // instance do nothing.
        mostCurrent = null;

        // An instance paused without finishing is remembered so the next onCreate finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on every destroy, whichever instance it held.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume is posted rather than raised directly; ResumeMessage checks when it runs
        	// that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep a closed screen alive. It raises
     * activity_resume only if that activity is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ambackup) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime's result handling runs before the hook. The hook gets only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event handled by _globals, which recreates the per-activity fields.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    /**
     * Raises one activity_permissionresult event per permission, with its name and whether its
     * grant result is 0 (granted). grantResults is read at the same index, so both arrays must be
     * the same length.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Process globals live in the main_2 class of the app package and are run by reflection. Any
     * failure, including a missing class, is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Row height in pixels; it is 0 after _globals until _popolamenu picks it from the layout setting.
 */
public static int _menuentryheight = 0;
/**
 * Spacing between rows and, below, the margin around them, in pixels converted from dip in
 * _globals.
 */
public static int _menuentryspacing = 0;
public static int _menuentrymargin = 0;
public static int _menuentryindex = 0;
public fbar _fbararcbase = null;
public LabelWrapper _ltitle = null;
public ScrollViewWrapper _svelenco = null;
/**
 * Row panels in the order they were added. Its size before each add sets the next row's vertical
 * position, and _popolamenu empties it before rebuilding.
 */
public List _pnl = null;
/**
 * Row views: the row builders set these right after loading a row layout, relying on them then
 * pointing to that row's views.
 */
public ButtonWrapper _btnicona = null;
public LabelWrapper _labfunzione = null;
public PanelWrapper _ptitle = null;
/**
 * Restore-row labels, written by _makebckentry for each row just after LRigaBCK is loaded.
 */
public LabelWrapper _ldate = null;
public LabelWrapper _lversion = null;
public LabelWrapper _lwhy = null;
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
 * Dispatches a row tag. "backup" runs the manual backup; "restore:a.db" passes "a.db", everything
 * after the 8-character prefix, to _ripristino; any other tag does nothing.
 */
public static String _activitycaller(String _index) throws Exception{
if ((_index).equals("backup")) { 
_backupmanuale();
 }else if(_index.startsWith("restore:")) { 
_ripristino(_index.substring((int) (8)));
 };
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the screen layout before ltitle is written and before _popolamenu uses svelenco and
// ptitle.
mostCurrent._activity.LoadLayout("LArcBase",mostCurrent.activityBA);
mostCurrent._ltitle.setText(BA.ObjectToCharSequence("Backup e ripristino"));
_popolamenu();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _isconsumed = false;
_isconsumed = anywheresoftware.b4a.keywords.Common.False;
// Back clears main's _skip_login flag, closes this screen and reports the key as consumed. All
// other keys return false, so default handling applies.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._main._skip_login /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
_isconsumed = anywheresoftware.b4a.keywords.Common.True;
 };
return _isconsumed;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _backupmanuale() throws Exception{
int _resp = 0;
String _nomebackup = "";
// Msgbox2 waits for the user's answer; only the positive button continues.
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Vuoi eseguire un backup dello stato attuale dell'applicazione?"),BA.ObjectToCharSequence("Backup manuale"),"Esegui","Annulla","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Shows a non-cancelable progress dialog while the backup is written.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Creazione backup in corso..."),anywheresoftware.b4a.keywords.Common.False);
// The cause "BACKUP" is listed later as a manual backup, because _makebckentry matches causes in
// lower case.
_nomebackup = mostCurrent._backup._backupdb /*String*/ (mostCurrent.activityBA,mostCurrent._main._dbsql /*anywheresoftware.b4a.sql.SQL*/ ,"BACKUP");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Backup creato come: "+_nomebackup),BA.ObjectToCharSequence("Backup manuale"),mostCurrent.activityBA);
// Rebuilding the list makes the new backup appear as a row.
_popolamenu();
 };
return "";
}
/**
 * Climbs from the clicked view through its parents until it reaches a ViewGroup, normally the row
 * panel, and dispatches that panel's tag. If the sender is already a ViewGroup, the loop never
 * runs.
 */
public static String  _btnicona_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// walk up from the clicked view to the entry panel that holds the tag
while (anywheresoftware.b4a.keywords.Common.Not(_btn.getObjectOrNull() instanceof android.view.ViewGroup)) {
_btn.setObject((android.view.View)(_btn.getParent()));
 }
;
_activitycaller(BA.ObjectToString(_btn.getTag()));
return "";
}
public static String  _fbararcbase_buttonclick(String _buttonid) throws Exception{
// Only an id of "exit", in any letter case, closes the screen.
if ((_buttonid.toLowerCase()).equals("exit")) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Recreates the per-activity view wrappers and resets the sizes. Spacing and margin are converted
 * from dip to this device's pixels; row height stays 0 until _popolamenu sets it.
 */
public static String  _globals() throws Exception{
mostCurrent._fbararcbase = new fbar();
mostCurrent._ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._svelenco = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnl = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._btnicona = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labfunzione = new anywheresoftware.b4a.objects.LabelWrapper();
_menuentryheight = 0;
_menuentryspacing = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_menuentrymargin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_menuentryindex = (int) (0);
mostCurrent._ptitle = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lversion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lwhy = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Builds one restore row for a backup record: a panel tagged "restore:" plus the file name, an
 * age-tinted version badge, text for the cause, and the backup date. The row is appended below the
 * existing rows.
 */
public static String  _makebckentry(final backup._restoretype _rest) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _paninfo = null;
int _c = 0;
float _progresso = 0f;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
String _tipo = "";
long _ticks = 0L;
_paninfo = new anywheresoftware.b4a.objects.PanelWrapper();
_paninfo.Initialize(mostCurrent.activityBA,"Pelenco");
_paninfo.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_menuentrymargin*2));
_paninfo.setHeight(_menuentryheight);
_paninfo.LoadLayout("LRigaBCK",mostCurrent.activityBA);
_paninfo.setTag((Object)("restore:"+_rest.FileName));
// remaining fraction of a year since the backup was taken
_progresso = (float) (anywheresoftware.b4a.keywords.Common.Max(0,(float) (1-(anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000)-_rest.TimeStamp)/(double)31556736.0)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c = 0;
// white badge fading with age; out of range gets a solid orange
if (_progresso<0 || _progresso>1) { 
_c = (int) (0xffc82f00L);}
else {
// The floored value becomes the alpha byte over white, with the low 24 bits all set. 0.5 gives 64,
// i.e. 0x40FFFFFF; 1 gives 128, and 128*256^3 wraps in int arithmetic to the bit pattern
// 0x80FFFFFF. Alpha therefore runs from 0 for an old backup to 128 for a new one.
_c = ((int) anywheresoftware.b4a.keywords.Common.Floor(256*_progresso/2))*256*256*256+(256*256*256-1);};
// The badge uses the colour above, 10 dip corners, and a white border 8% of the row height wide.
_cd.Initialize2(_c,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0.08*_menuentryheight),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lversion.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._lversion.setText(BA.ObjectToCharSequence("V"+BA.NumberToString(_rest.Version)));
// Text size grows with the square root of the row height and shrinks with the text length. For a
// 100-pixel row, 2 pixels per dip and "V12": 9*10/2/3 = 15.
mostCurrent._lversion.setTextSize((float) (9*anywheresoftware.b4a.keywords.Common.Sqrt(_menuentryheight)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))/(double)mostCurrent._lversion.getText().length()));
_tipo = "";
// Causes are matched in lower case. An unknown cause is shown with its first letter upper-cased
// and the rest lower-cased, so "SYNC" becomes "Sync".
switch (BA.switchObjectToInt(_rest.Cause.toLowerCase(),"delete","update","import","export","replace","backup")) {
case 0:
_tipo = "Creato prima di un'eliminazione";
 break;
case 1:
// A positive ConvertTo puts the target version in the text.
if (_rest.ConvertTo>0) { 
_tipo = "Creato prima dell'aggiornamento alla versione "+BA.NumberToString(_rest.ConvertTo);}
else {
_tipo = "Creato prima di un aggiornamento";};
 break;
case 2:
_tipo = "Creato prima di un'importazione";
 break;
case 3:
_tipo = "Creato prima di un'esportazione";
 break;
case 4:
_tipo = "Creato prima di un ripristino";
 break;
case 5:
_tipo = "Backup manuale";
 break;
default:
_tipo = _rest.Cause.substring((int) (0),(int) (1)).toUpperCase()+_rest.Cause.substring((int) (1)).toLowerCase();
 break;
}
;
mostCurrent._lwhy.setText(BA.ObjectToCharSequence(_tipo));
// These DateTime formats are process-wide, so they stay in effect for later Date and Time calls
// too.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
// TimeStamp is in seconds, as the age check above compares it with Now divided by 1000; here it is
// turned into ticks for DateTime.
_ticks = mostCurrent._dateutils._unixtimetoticks(mostCurrent.activityBA,_rest.TimeStamp);
mostCurrent._ldate.setText(BA.ObjectToCharSequence("Ripristina backup del "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_ticks)+" alle "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_ticks)));
mostCurrent._pnl.Add((Object)(_paninfo.getObject()));
// Places the row at the left margin and stacks it by index. With a 10-pixel margin, 4-pixel
// spacing and 100-pixel rows, the third row's top is 10 + 2*104 = 218.
mostCurrent._svelenco.getPanel().AddView((android.view.View)(mostCurrent._pnl.Get((int) (mostCurrent._pnl.getSize()-1))),_menuentrymargin,_menuentrymargin+(mostCurrent._pnl.getSize()-1)*(_menuentryheight+_menuentryspacing),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_menuentrymargin*2),_menuentryheight);
return "";
}
/**
 * Builds a command row from the LRiga layout: the asset icon on the button, the description on the
 * label, and the same tag on both button and panel so either click path finds it. The row is
 * stacked the same way as restore rows.
 */
public static String  _makemenuentry(String _tag,String _icona,String _descrizione) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _paninfo = null;
_paninfo = new anywheresoftware.b4a.objects.PanelWrapper();
_paninfo.Initialize(mostCurrent.activityBA,"Pelenco");
_paninfo.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_menuentrymargin*2));
_paninfo.setHeight(_menuentryheight);
_paninfo.LoadLayout("LRiga",mostCurrent.activityBA);
mostCurrent._mycolor._setbtn(mostCurrent.activityBA,mostCurrent._btnicona,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_icona),"White",87963);
mostCurrent._btnicona.setTag((Object)(_tag));
_paninfo.setTag((Object)(_tag));
mostCurrent._labfunzione.setText(BA.ObjectToCharSequence(_descrizione));
mostCurrent._pnl.Add((Object)(_paninfo.getObject()));
mostCurrent._svelenco.getPanel().AddView((android.view.View)(mostCurrent._pnl.Get((int) (mostCurrent._pnl.getSize()-1))),_menuentrymargin,_menuentrymargin+(mostCurrent._pnl.getSize()-1)*(_menuentryheight+_menuentryspacing),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_menuentrymargin*2),_menuentryheight);
return "";
}
/**
 * Runs as a resumable sub because it must sleep between running the action and restoring the
 * colours.
 */
public static void  _pelenco_click() throws Exception{
ResumableSub_pelenco_Click rsub = new ResumableSub_pelenco_Click(null);
rsub.resume(processBA, null);
}
// grays out the entry's labels while its action runs, then restores them
public static class ResumableSub_pelenco_Click extends BA.ResumableSub {
public ResumableSub_pelenco_Click(ambackup parent) {
this.parent = parent;
}
/**
 * Always null here, since _pelenco_click passes null; the states reach the screen through
 * ambackup.mostCurrent.
 */
ambackup parent;
anywheresoftware.b4a.objects.PanelWrapper _pnlc = null;
anywheresoftware.b4a.objects.LabelWrapper _lf = null;
anywheresoftware.b4a.objects.collections.List _ll = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
/**
 * Loop state lives in fields so it survives the Sleep: group6 and index6 walk the panel's views,
 * group16 and index16 walk the collected labels.
 */
anywheresoftware.b4a.BA.IterableList group6;
int index6;
int groupLen6;
anywheresoftware.b4a.BA.IterableList group16;
int index16;
int groupLen16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // Each case sets the next state and breaks back into the loop. Returning in state 15
        // suspends until Sleep resumes this method, and -1 ends it. States 1, 13, 3, 4, 6, 7 and
        // 14 are the graying loop; 8 and 15 the action and pause; 9, 16, 11, 17 and 12 the restore
        // loop.
        switch (state) {
            case -1: 
return;
case 0:
this.state = 1;
_pnlc = new anywheresoftware.b4a.objects.PanelWrapper();
_lf = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is cast to a ViewGroup, so this handler expects the clicked view to be the Pelenco
// panel itself.
_pnlc.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ambackup.mostCurrent.activityBA)));
_ll = new anywheresoftware.b4a.objects.collections.List();
_ll.Initialize();
if (true) break;

case 1:
this.state = 8;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group6 = _pnlc.GetAllViewsRecursive();
index6 = 0;
groupLen6 = group6.getSize();
this.state = 13;
if (true) break;

case 3:
this.state = 4;
;
if (true) break;

case 4:
this.state = 7;
// Every TextView descendant is grayed and kept in _ll, including buttons, since a Button is a
// TextView.
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_v.getObject()));
_ll.Add((Object)(_l.getObject()));
_l.setTextColor(ambackup.mostCurrent._main._clr_lightgray /*int*/ );
 if (true) break;

case 7:
this.state = 14;
;
 if (true) break;

case 8:
this.state = 9;
// DoEvents lets the grayed labels draw before the action, which can wait on modal dialogs.
anywheresoftware.b4a.keywords.Common.DoEvents();
// Dispatches the panel's tag the same way the icon button does.
_activitycaller(BA.ObjectToString(_pnlc.getTag()));
// After 50 ms this method resumes in state 15 and sets every grayed view back to white, even if
// the action rebuilt the list and removed them.
anywheresoftware.b4a.keywords.Common.Sleep(ambackup.mostCurrent.activityBA,this,(int) (50));
this.state = 15;
return;
case 15:
this.state = 9;
;
if (true) break;

case 9:
this.state = 12;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
group16 = _ll;
index16 = 0;
groupLen16 = group16.getSize();
this.state = 16;
if (true) break;

case 11:
this.state = 17;
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (true) break;

case 12:
this.state = -1;
;
if (true) break;

case 13:
this.state = 8;
// Once every view has been visited, the loop moves on to state 8.
if (index6 < groupLen6) {
this.state = 3;
_v.setObject((android.view.View)(group6.Get(index6)));
}
if (true) break;

case 14:
this.state = 13;
index6++;
if (true) break;

case 16:
this.state = 12;
// Once every label is restored, state 12 ends the sub.
if (index16 < groupLen16) {
this.state = 11;
_l.setObject((android.widget.TextView)(group16.Get(index16)));
}
if (true) break;

case 17:
this.state = 16;
index16++;
if (true) break;

            }
        }
    }
}
/**
 * Rebuilds the whole list. It picks the row height, empties and resizes the scroll view below the
 * title panel, and adds the manual-backup row when allowed. It then adds one restore row per
 * backup found and sizes the inner panel to fit.
 */
public static String  _popolamenu() throws Exception{
anywheresoftware.b4a.BA.IterableList _backups = null;
int _i = 0;
// entry height depends on the configured layout size
switch (BA.switchObjectToInt(mostCurrent._main._layload /*byte*/ ,(byte) (1),(byte) (2),(byte) (3),(byte) (4))) {
case 0:
_menuentryheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA);
 break;
case 1:
_menuentryheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA);
 break;
case 2:
_menuentryheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
 break;
case 3:
_menuentryheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA);
 break;
}
;
// Removing the old rows and resetting _pnl makes row positions start again from the top.
mostCurrent._svelenco.getPanel().RemoveAllViews();
mostCurrent._pnl.Initialize();
mostCurrent._svelenco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._svelenco.setLeft((int) (0));
mostCurrent._svelenco.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
// The list starts right under the title panel and fills the rest of the screen height.
mostCurrent._svelenco.setTop(mostCurrent._ptitle.getHeight());
mostCurrent._svelenco.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._ptitle.getHeight()));
anywheresoftware.b4a.keywords.Common.LogImpl("394175254","popolo",0);
// manual backup is offered only when a database with at least one company exists
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthmd /*String*/ ,"mdata.db")) { 
if (mostCurrent._main._dbsql /*anywheresoftware.b4a.sql.SQL*/ .IsInitialized()) { 
// ExecQuerySingleResult returns text, which is parsed as a number; the file and connection checks
// above run first, so a missing database just leaves out the row.
if (Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult("select count(*) from aziende;"))>0) { 
_makemenuentry("backup","main_icons/parachute.png","Esegui backup");
 };
 };
 };
// Rows follow the order findbackups returns. An empty result adds no restore rows, since the loop
// limit is then -1.
_backups = mostCurrent._backup._findbackups /*anywheresoftware.b4a.BA.IterableList*/ (mostCurrent.activityBA);
{
final int step37 = 1;
final int limit37 = (int) (_backups.getSize()-1);
for (_i = (int) (0); (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37); _i = ((int)(0 + _i + step37)) ) {
_makebckentry((backup._restoretype)(_backups.Get(_i)));
 }
};
// Allows twice the spacing per row plus both margins. For 3 rows of 100 pixels with 4-pixel
// spacing and a 10-pixel margin: 3*108 + 20 = 344, a little more than the last row's bottom at
// 318.
mostCurrent._svelenco.getPanel().setHeight((int) (mostCurrent._pnl.getSize()*(_menuentryheight+_menuentryspacing*2)+_menuentrymargin*2));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Restores the backup with the given file name. It looks the record up, compares its format
 * version with the current one, asks a chain of confirmations, restores, and exits the app
 * whatever the restore result.
 */
public static String  _ripristino(String _filename) throws Exception{
backup._restoretype _res = null;
backup._restoretype _item = null;
anywheresoftware.b4a.BA.IterableList _backups = null;
int _numversione = 0;
int _resp = 0;
int _i = 0;
_res = new backup._restoretype();
_backups = mostCurrent._backup._findbackups /*anywheresoftware.b4a.BA.IterableList*/ (mostCurrent.activityBA);
{
final int step6 = 1;
final int limit6 = (int) (_backups.getSize()-1);
// Linear search in which the first record with an equal FileName wins. If none matches, _res stays
// the empty record created above.
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_item = (backup._restoretype)(_backups.Get(_i));
if (_item.FileName.equals(_filename)) { 
_res = _item;
if (true) break;};
 }
};
// Current database format version, used below to reject backups in a newer format.
_numversione = mostCurrent._gestionedb._initializeformat(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
if (_res.Version>_numversione) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Attenzione, non è possibile ripristinare il seguente database in quanto è di una versione ancora non rilasciata."),BA.ObjectToCharSequence("Ripristino manuale"),mostCurrent.activityBA);
 }else {
// An equal version gets a plain warning; an older one also warns that a database upgrade may
// follow.
_resp = (int) ((_res.Version==_numversione?anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Vuoi ripristinare lo stato dell'applicazione a questo Backup?\nTutti i dati attuali andranno persi, e l'applicazione si riavvierà"),BA.ObjectToCharSequence("Ripristino manuale"),"Ripristina","Annulla","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA):anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Vuoi ripristinare lo stato dell'applicazione a questo Backup?\nIn seguito al ripristino potrebbe anche essere eseguito un aggiornamento del Database.\nTutti i dati attuali andranno persi, e l'applicazione si riavvierà."),BA.ObjectToCharSequence("Ripristino manuale"),"Ripristina","Annulla","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)));
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Each of the next three checks can stop the restore: unexported data in the current database, a
// backup made before an export, and unexported data inside the backup. Cancelling any of them
// returns with nothing changed.
if (_sumallrowinfo(mostCurrent._backup._rowinfo /*anywheresoftware.b4a.objects.collections.Map*/ (mostCurrent.activityBA,mostCurrent._main._dbsql /*anywheresoftware.b4a.sql.SQL*/ ))>0) { 
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Attenzione, il database attuale ha ancora dei dati da esportare al suo interno. Si è sicuri di voler proseguire? I documenti verranno salvati in un backup, ma potrebbero corrompere la numerazione del gestionale."),BA.ObjectToCharSequence("Rischio creazione duplicati"),"Comprendo il rischio, prosegui","Annulla","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.False==(_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) { 
if (true) return "";};
 };
// Compared exactly with upper-case "EXPORT", unlike the case-insensitive match used for the row
// text.
if (_res.Cause.equals("EXPORT")) { 
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Attenzione, si sta tentando di reimportare un database previo ad un'esportazione. Si è sicuri di voler proseguire? I documenti potrebbero perdere i codici numerazione, permettere l'invio al gestionale di documenti ripetuti o perdere i documenti attualmente non ancora inviati."),BA.ObjectToCharSequence("Pericolo danneggiamento dati"),"Comprendo il rischio, prosegui","Annulla","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.False==(_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) { 
if (true) return "";};
 };
if (_sumallrowinfo(_res.RowInfo)>0) { 
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Attenzione, si sta tentando di reimportare un database con dei dati ancora da esportare. Ciò genererà quasi sicuramente dei problemi di numerazione o di ridondanza dei dati."),BA.ObjectToCharSequence("Alto rischio creazione duplicati"),"Comprendo il rischio, prosegui","Annulla","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.False==(_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) { 
if (true) return "";};
 };
// Last confirmation; the restore runs only after this answer.
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Si è veramente sicuri di voler proseguire?"),BA.ObjectToCharSequence("Conferma ripristino"),"Esegui ora","Annulla","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (mostCurrent._backup._restorebackup /*boolean*/ (mostCurrent.activityBA,_filename,anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Ripristino effettuato con successo.\nL'applicazione si riavvierà."),BA.ObjectToCharSequence("Ripristino manuale"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("C'è stato un errore durante il ripristino.\nL'applicazione si chiuderà."),BA.ObjectToCharSequence("Ripristino fallito"),mostCurrent.activityBA);
 };
// Reached after either message, so the app closes on success and on failure alike.
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 };
 };
return "";
}
/**
 * Adds up the map values that read as numbers and skips the rest; an empty map gives 0.
 */
public static int  _sumallrowinfo(anywheresoftware.b4a.objects.collections.Map _ris) throws Exception{
int _tot = 0;
anywheresoftware.b4a.BA.IterableList _kv = null;
int _cont = 0;
String _v = "";
_tot = (int) (0);
_kv = _ris.Values();
{
final int step3 = 1;
final int limit3 = (int) (_kv.getSize()-1);
for (_cont = (int) (0); (step3 > 0 && _cont <= limit3) || (step3 < 0 && _cont >= limit3); _cont = ((int)(0 + _cont + step3)) ) {
_v = BA.ObjectToString(_kv.Get(_cont));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_v)) { 
// The sum is truncated to int after each addition. The values "3", "x", "2.5" give 3, then
// nothing, then (int)(2.5 + 3) = 5.
_tot = (int) (Double.parseDouble(_v)+_tot);};
 }
};
return _tot;
}
}
