/*
 * Shows a map screen that places client records from the local database as markers and moves the
 * camera to fit them. The Activity lifecycle methods forward to a process-wide BA object, which
 * raises the static underscore-prefixed subs (activity_create, activity_resume, keypress and so
 * on) once the first layout has a real size. Those subs reach their state through the static
 * mostCurrent instance, so each of them assumes an instance is current. Map work runs in
 * ResumableSub state machines whose resume method returns at each Sleep and is re-entered later at
 * the saved state. The usual path is avviaapplicazione loading the layouts, selezionaclienti
 * sizing the panels, selcli_multiplaok filling the point list, and ApplyPointList adding markers
 * and then calling SetZoom.
 */
package com.sydetro.forma;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;
import b4a.example.lmcheckinternet;

import java.lang.ref.WeakReference;

public class ammappe extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static sub below reads its fields
	 * through this reference, and the delayed runnables use it to check whether they still belong
	 * to the visible instance.
	 */
	public static ammappe mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width, and is reset to false by each
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firstTime argument and cleared after the first create, so
	 * it stays false for the rest of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and shared by all instances; hooks, sub lookups and
	 * event raising all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It is null until afterFirstLayout runs, and onResume
	 * uses that null to tell a fresh create from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it and keep a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean _animated = false;
    /**
     * Cached result of the activity_keypress lookup: null means the lookup has not run yet, and
     * after the first key event the cached value is used.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public static Class<?> getObject() {
		return ammappe.class;
	}
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			// Only the first onCreate in a process reaches this. Later ones reuse processBA and
			// take the else branch instead.
			processBA = new BA(this.getApplicationContext(), null, null, "com.sydetro.forma", "com.sydetro.forma.ammappe");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
			
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes the earlier instance only when it is still alive and is not this same
			// object.
			if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (ammappe).");
				p.finish();
			}
		}
        // Marks the activity paused until afterFirstLayout, so that code running before the layout
        // has a size treats the activity as not yet active.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView further down, which is why this
		// comes first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        
        // Drops the old activity-level BA so nothing uses a BA tied to a previous layout while the
        // new one is still missing.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait is posted from here with a 5 ms
        // delay; otherwise this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a non-zero width, then pins the
	 * measured size into the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // A pause between posts clears mostCurrent, and the poll then stops without
            // rescheduling.
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so later layout loads are sized
			// against fixed pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs the globals and activity_create, then resumes.
	 * Activity_resume therefore follows the first create without a separate onResume pass.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending, and in
        // that case this stale instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.sydetro.forma", "com.sydetro.forma.ammappe");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views of this new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.sydetro.forma.ammappe", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first and then the per-activity globals, so activity_create sees
        // every field initialized.
        initializeProcessGlobals();		
        initializeGlobals();

        BA.LogInfo("** Activity (ammappe) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another instance or close this one, so the current instance is
		// checked again before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ammappe) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Reflection keeps the call valid on API levels below 11. It rebuilds the menu
				// from the items added while activity_create ran.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are collected before the menu exists, and onCreateOptionsMenu turns them into real
	 * menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists to
            // receive it; a failure in the reflective call is printed and then ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely, so the collected items are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were collected means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is passed to setShowAsAction for items flagged addToBar;
				        // reflection keeps this code loadable below API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so each click raises the sub named after the
			// item's event name followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this id raises activity_actionbarhomeclick and reports the click as handled;
    // every other id goes to the base class.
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
       // The event is raised only when the sub exists, which saves a failed event lookup on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
        // The item title is passed as the event sender.
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, back is posted and reported handled at once, so
            // activity_keypress runs after this key event has finished and the system never sees
            // back directly.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                // For every other key, the result of activity_keypress decides whether the key is
                // consumed or goes on to the base class.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	@SuppressWarnings("Convert2Lambda")
	private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result consumes the key. A false result for back finishes the activity;
         * for any other key it returns false so the caller falls through to the default handling.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
	
    }
	@Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Mirrors onKeyDown, without the deferred back-key path.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result from activity_keyup consumes the key; false lets the base
			// class handle it.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout built _activity raises no pause event.
        if (_activity == null)
            return;
        // Only the current instance raises activity_pause; pauses of older instances are ignored.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ammappe) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes the pending WaitForLayout and ResumeMessage runnables return
        // without doing anything.
        mostCurrent = null;
        // Only a pause without finishing leaves a previousOne for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, no instance is left for the next onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than raised here, so the resume event runs after onResume returns and
        	// only if this instance is still current at that time.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and drops the resume when a different instance, or none, is
     * current by the time it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            ammappe mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ammappe) Resume **");
		    // Re-checks mostCurrent just before raising the event, after the paused flag has been
		    // cleared.
		    if (mc != mostCurrent)
		        return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The BA gets the result first, and then the hook receives the request and result codes
		// without the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which builds fresh wrapper objects for this instance's fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Each permission raises its own activity_permissionresult. A grant result of 0, which is
		// PERMISSION_GRANTED, maps to true and anything else maps to false.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
	public static void initializeProcessGlobals() {
		try {
			// Looks up the main_2 class by package name and calls its static initializer. Any
			// failure, including a missing class, becomes a RuntimeException that stops creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mapview = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _gmap = null;
public anywheresoftware.b4a.objects.collections.List _pointlist = null;
/**
 * One map marker: latitude, longitude and the label shown on the marker. Initialize resets the
 * values and sets IsInitialized.
 */
public static class _point{
public boolean IsInitialized;
public float lat;
public float Lon;
public String Tag;
public void Initialize() {
IsInitialized = true;
lat = 0f;
Lon = 0f;
Tag = "";
}
@Override
 public String toString() {
     // Uses BA.TypeToString, so logging the point list prints every field of each point.
     return BA.TypeToString(this, false);
 }}
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcurcli = null;
public lmcheckinternet _mcheckinternet = null;
public IME _wime = null;
public cmselcli _selcli = null;
public fbar _fbargeo = null;
public PanelWrapper _pselcli = null;
public PanelWrapper _pmap = null;
public PanelWrapper _ptitle = null;
public PanelWrapper _loadhider = null;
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
 * Runs once the layout exists. Without either location permission it only starts the request
 * chain, and activity_permissionresult starts the map later; with a permission it starts the map
 * and then offers to geocode clients that have no saved coordinates.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
String[] _missing = null;
int _answer = 0;
// Either the fine or the coarse permission is enough; the request chain starts only when both are
// missing.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._rp.Check("android.permission.ACCESS_FINE_LOCATION")) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._rp.Check("android.permission.ACCESS_COARSE_LOCATION"))) { 
_controllopermessiobbligatori();
 }else {
mostCurrent._mapsubs._updatecoordinates(mostCurrent.activityBA);
_avviaapplicazione(_firstTime);
// Called with false; the returned array has one entry per client that lacks coordinates.
_missing = mostCurrent._mapsubs._getmissing(mostCurrent.activityBA,false);
if (_missing.length>0) { 
// The geocoding prompt is skipped for the licpk values DM and DR.
if (!mostCurrent._globalsub._licpk.equals("DM") && !mostCurrent._globalsub._licpk.equals("DR")) { 
// For example, 7 missing clients give a message starting "7 clienti". Only the Procedi button
// starts fixcoordinates, while Annulla and No leave the map as it is.
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(BA.NumberToString(_missing.length)+" clienti non risultano avere delle coordinate salvate. vuoi procedere con la geolocalizzazione? \u00c8 necessaria una connessione di rete e potrebbe volerci un po' di tempo."),BA.ObjectToCharSequence("Coordinate assenti"),"Procedi","Annulla","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._mapsubs._fixcoordinates(mostCurrent.activityBA,getObject(),false);
 };
 };
 };
 };
return "";
}
public static boolean  _activity_keypress(int _barcode) throws Exception{
// When the client selection grid is visible, it gets the key first and the screen does nothing
// more once the grid consumes it.
if (mostCurrent._selcli.IsInitialized() && mostCurrent._selcli._pgrid.getVisible() && mostCurrent._selcli._activity_keypress(_barcode)) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
// switchObjectToInt returns 0 when the key equals KEYCODE_BACK and leads back to the exit action;
// any other key returns False and is not consumed.
switch (BA.switchObjectToInt(_barcode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0:
_fbargeo_buttonclick("exit");
return anywheresoftware.b4a.keywords.Common.True;
}
;
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// The FINE request is made once the COARSE answer arrives; the FINE answer decides, and either
// permission is enough, as in activity_create. If neither is granted the activity closes.
if (_permission.equals("android.permission.ACCESS_COARSE_LOCATION")) {
// Chains the second request from the first answer, so the two system dialogs appear one after the
// other rather than together.
mostCurrent._main._rp.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
return "";
}
// Answers for any other permission are ignored.
if (!_permission.equals("android.permission.ACCESS_FINE_LOCATION")) return "";
// Checks both permissions again rather than trusting the single result passed in, so a coarse
// grant from the first dialog still starts the map even if fine is refused.
if (mostCurrent._main._rp.Check("android.permission.ACCESS_COARSE_LOCATION") || mostCurrent._main._rp.Check("android.permission.ACCESS_FINE_LOCATION")) { 
_avviaapplicazione(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
public static void  _activity_resume() throws Exception{
// The parent is null here; parent.mostCurrent in the state machine still works because mostCurrent
// is a static field.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(com.sydetro.forma.ammappe parent) {
this.parent = parent;
}
com.sydetro.forma.ammappe parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//do while
this.state = 4;
// Polls every 100 ms with no upper limit until the map object is initialized, then caches it in
// _gmap.
while (parent.mostCurrent._mapview.GetMap().IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
// Sleep saves state 5 and returns; resume is called again about 100 ms later, and state 5 goes
// back to the loop test in state 1.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 5;
return;
case 5:
this.state = 1;
 if (true) break;

case 4:
this.state = -1;
parent.mostCurrent._gmap = parent.mostCurrent._mapview.GetMap();
 if (true) break;

            }
        }
    }
}
/**
 * Lazily initializes the list, so callers may add points before anything else has set it up. The
 * coordinates are stored as float, which keeps about seven significant digits: 45.4642035 becomes
 * about 45.46420.
 */
public static String  _addpointtolist(float _latitude,float _longitude,String _tag) throws Exception{
com.sydetro.forma.ammappe._point _p = null;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._pointlist.IsInitialized())) { 
mostCurrent._pointlist.Initialize();};
_p = new com.sydetro.forma.ammappe._point();
_p.Initialize();
_p.lat = _latitude;
_p.Lon = _longitude;
_p.Tag = _tag;
mostCurrent._pointlist.Add((Object)(_p));
return "";
}
/**
 * Adds one marker per point, yielding to the message queue between markers, then fits the camera
 * around the markers together with the device location.
 */
public static void  _applypointlist() throws Exception{
ResumableSub_ApplyPointList rsub = new ResumableSub_ApplyPointList(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ApplyPointList extends BA.ResumableSub {
public ResumableSub_ApplyPointList(com.sydetro.forma.ammappe parent) {
this.parent = parent;
}
com.sydetro.forma.ammappe parent;
com.sydetro.forma.ammappe._point _pnt = null;
BA.IterableList group2;
int index2;
int groupLen2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
// Without an initialized list it logs a warning and ends without touching the map.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._pointlist.IsInitialized())) { 
this.state = 3;
;};
if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("398697224","WARNING: PointList not initialized.",0);
return;

case 4:
//if
this.state = 7;
// Fetches the map again when the cached _gmap is not initialized yet.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._gmap.IsInitialized())) { 
this.state = 6;
;};
if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._gmap = parent.mostCurrent._mapview.GetMap();
 if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.LogImpl("398697233","POI:"+BA.ObjectToString(parent.mostCurrent._pointlist),0);
 if (true) break;

case 8:
//for
this.state = 11;
group2 = parent.mostCurrent._pointlist;
index2 = 0;
groupLen2 = group2.getSize();
this.state = 12;
if (true) break;

case 12:
this.state = 11;
// Iterates by index over the size read once in state 8, so points added during the loop are not
// drawn in this pass.
if (index2 < groupLen2) {
this.state = 10;
_pnt = (com.sydetro.forma.ammappe._point)(group2.Get(index2));
}
if (true) break;

case 10:
this.state = 13;
// A 0 ms sleep lets queued UI messages run before each AddMarker, which keeps the screen
// responsive for long lists.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 14;
return;
case 14:
this.state = 13;
parent.mostCurrent._gmap.AddMarker((double)(_pnt.lat),(double)(_pnt.Lon),_pnt.Tag);
anywheresoftware.b4a.keywords.Common.LogImpl("398697239","Added "+_pnt.Tag,0);
if (true) break;

case 13:
this.state = 12;
index2++;
if (true) break;

case 11:
this.state = -1;
// One more yield after the last marker, so the map handles the queued markers before the camera is
// moved.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 15;
return;
case 15:
this.state = -1;
// padding: a tenth of the smaller map side, at least 50dip
_setzoom(parent.mostCurrent._pointlist,anywheresoftware.b4a.keywords.Common.True,(int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.Min(parent.mostCurrent._pmap.getHeight(),parent.mostCurrent._pmap.getWidth())/(double)10,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))));
if (true) break;

            }
        }
    }
}
/**
 * Starts the map screen: shows a progress dialog, which mapview_ready hides, loads the layouts,
 * checks the network, then opens the client selection and centres the view while keeping the list
 * of points empty.
 */
public static String  _avviaapplicazione(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carico la geolocazlizzazione..."),anywheresoftware.b4a.keywords.Common.False);
// The activity layout comes first, so _pmap exists before the map layout is loaded into it.
mostCurrent._activity.LoadLayout("LGeoloc_2",mostCurrent.activityBA);
mostCurrent._pmap.LoadLayout("Map",mostCurrent.activityBA);
mostCurrent._wime.Initialize("IME");
// Only shows a toast when Play Services are missing; the rest of the setup still runs.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mapview.IsGooglePlayServicesAvailable(mostCurrent.activityBA))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please install Google Play Services."),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._mcheckinternet._initialize(processBA,getObject(),"");
mostCurrent._mcheckinternet._check();
_clearpointlist();
// Both calls below are resumable subs that run until their first Sleep and return, so
// avviaapplicazione finishes before they complete.
_selezionaclienti(anywheresoftware.b4a.keywords.Common.True);
_resetview(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds the point list from the rows of _dbcurcli using its latit, longit and ragsoc columns; a
 * row that fails to read is logged and skipped.
 */
public static String  _cercaclientesumaps_new() throws Exception{
int _i = 0;
double _lat = 0;
double _lon = 0;
String _ragsoc = "";
_clearpointlist();
// Lets pending UI events run before the row loop starts.
anywheresoftware.b4a.keywords.Common.DoEvents();
{
final int step5 = 1;
// With zero rows the limit is -1 and the loop body never runs, leaving the list empty.
final int limit5 = (int) (mostCurrent._dbcurcli.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
mostCurrent._dbcurcli.setPosition(_i);
try {
_lat = mostCurrent._dbcurcli.GetDouble("latit");
_lon = mostCurrent._dbcurcli.GetDouble("longit");
_ragsoc = mostCurrent._dbcurcli.GetString("ragsoc");
_addpointtolist((float) (_lat),(float) (_lon),_ragsoc);
anywheresoftware.b4a.keywords.Common.LogImpl("398369555",_ragsoc+anywheresoftware.b4a.keywords.Common.TAB+BA.NumberToString(_lat)+anywheresoftware.b4a.keywords.Common.TAB+BA.NumberToString(_lon),0);
 } 
       catch (Exception e20) {
			// Stores the failure as the last exception instead of stopping, so the remaining rows
			// are still read.
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("398369557","Unable to get Coordinates",0);
 };
 }
};
return "";
}
public static String  _checkinternet(boolean _hasnet) throws Exception{
// Only a missing connection is reported, in a modal message box; a working connection shows
// nothing.
if (anywheresoftware.b4a.keywords.Common.Not(_hasnet)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("La geolocalizzazione senza la connessione a internet potrebbe mancare alcuni bersagli"),BA.ObjectToCharSequence("Dispositivo disconnesso"),mostCurrent.activityBA);
 };
return "";
}
public static String  _clearpointlist() throws Exception{
// Does nothing when the list was never initialized.
if (mostCurrent._pointlist.IsInitialized()) { 
mostCurrent._pointlist.Clear();};
return "";
}
public static String  _controllopermessiobbligatori() throws Exception{
mostCurrent._main._rp.CheckAndRequest(processBA,"android.permission.ACCESS_COARSE_LOCATION");
return "";
}
/**
 * Handles the floating bar actions, matched case-insensitively. Search swaps in a set with
 * Confirm, and Confirm swaps back to Collapse, hides the panel and saves the selection.
 */
public static String  _fbargeo_buttonclick(String _action) throws Exception{
switch (BA.switchObjectToInt(_action.toLowerCase(),"exit","collapse","expand","search","clear","add","confirm")) {
case 0:
// While the selection panel is active, exit collapses it instead of closing the activity, so back
// closes the panel first and the screen next.
if (mostCurrent._selcli._is_active(mostCurrent._activity)) { 
_fbargeo_buttonclick("collapse");
 }else {
mostCurrent._activity.Finish();
 };
 break;
case 1:
// The panel is hidden only when the selection toolbar accepts the exit.
if (mostCurrent._selcli._toolbar_exitclick()==anywheresoftware.b4a.keywords.Common.True) { 
_selezionaclienti(anywheresoftware.b4a.keywords.Common.False);
 };
 break;
case 2:
_selezionaclienti(anywheresoftware.b4a.keywords.Common.True);
 break;
case 3:
mostCurrent._fbargeo._createbuttons3(new String[]{"Confirm","Search","Clear","Add"});
mostCurrent._selcli._toolbar_ricercaclick();
 break;
case 4:
// Clear removes the loaded points as well as resetting the selection.
_clearpointlist();
mostCurrent._selcli._toolbar_annullaclick();
 break;
case 5:
mostCurrent._selcli._toolbar_nuovoclick();
 break;
case 6:
mostCurrent._fbargeo._createbuttons3(new String[]{"Collapse","Search","Clear","Add"});
_selezionaclienti(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._selcli._toolbar_salvaclick();
 break;
}
;
return "";
}
public static String  _geocode1_geocodedone(uk.co.martinpearman.b4a.location.AddressWrapper[] _address,Object _tag) throws Exception{
// Forwards the geocoding result with this activity's BA, so mapsubs can work on this screen.
mostCurrent._mapsubs._geocode1_geocodedone(mostCurrent.activityBA,_address,_tag);
return "";
}
/**
 * Loads the coordinates of the given clients of one company into the point list. Clients are
 * matched to the posizioni table by their normalized address string, and only rows with both
 * coordinates are used.
 */
public static String  _getcoordinates(String _codaz,String[] _codclienti) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _xcur = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _query = null;
String[] _args = null;
String _ragsoc = "";
int _i = 0;
double _lat = 0;
double _lon = 0;
_query = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_ragsoc = "";
// An empty client array runs no query and leaves the point list unchanged.
if (_codclienti.length>0) { 
_query.Initialize();
_query.Append("Select C.ragsoc, P.Latitudine, P.Longitudine FROM ( ");
_query.Append("Select * FROM clienti");
// values are passed as query arguments, one placeholder each
_query.Append(anywheresoftware.b4a.keywords.Common.TAB+"WHERE codaz = ?"+" AND codcliente IN (?");
// For clients A, B and C the array becomes [codaz, A, B, C] and the clause reads IN (?, ?, ?), one
// slot per value in order.
_args = new String[_codclienti.length+1];
_args[0] = String.valueOf((Object) _codaz);
_args[1] = String.valueOf((Object) _codclienti[(int) (0)]);
{
final int step12 = 1;
final int limit12 = (int) (_codclienti.length-1);
_i = (int) (1) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_query.Append(", ?");
_args[_i+1] = String.valueOf((Object) _codclienti[_i]);
 }
};
_query.Append(")) As C INNER JOIN ( Select * FROM posizioni WHERE Latitudine NOTNULL And Longitudine NOTNULL ) As P ");
// The address parts are joined with single spaces and uppercased, and each pair of spaces becomes
// one. An empty loc turns "Via Roma 1  MI" into "VIA ROMA 1 MI" before it is compared with
// posizioni.indirizzo.
_query.Append("ON UPPER(REPLACE(C.indirizzo || ' ' || C.loc || ' ' || C.prov || ' ' || C.cap || ' ' || C.stato, '  ', ' ')) = P.indirizzo;");
_xcur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// ExecQuery2 binds _args to the placeholders in order.
_xcur.setObject(mostCurrent._main._dbsql.ExecQuery2(_query.ToString(),_args));
{
final int step20 = 1;
final int limit20 = (int) (_xcur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
_xcur.setPosition(_i);
try {
_lat = _xcur.GetDouble("Latitudine");
_lon = _xcur.GetDouble("Longitudine");
_ragsoc = _xcur.GetString("ragsoc");
_addpointtolist((float) (_lat),(float) (_lon),_ragsoc);
anywheresoftware.b4a.keywords.Common.LogImpl("398893849",_ragsoc+anywheresoftware.b4a.keywords.Common.TAB+BA.NumberToString(_lat)+anywheresoftware.b4a.keywords.Common.TAB+BA.NumberToString(_lon),0);
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
// _ragsoc still holds the previous row's name when the failure happens before GetString.
anywheresoftware.b4a.keywords.Common.LogImpl("398893851","Unable to get Coordinates for "+_ragsoc,0);
 };
 }
};
 };
return "";
}
/**
 * Runs once for each new instance from afterFirstLayout and replaces every field with an
 * uninitialized wrapper, so nothing from a previous instance carries over.
 */
public static String  _globals() throws Exception{
mostCurrent._mapview = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._gmap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._pointlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._dbcurcli = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mcheckinternet = new b4a.example.lmcheckinternet();
mostCurrent._wime = new anywheresoftware.b4a.objects.IME();
mostCurrent._selcli = new com.sydetro.forma.cmselcli();
mostCurrent._fbargeo = new com.sydetro.forma.fbar();
mostCurrent._pselcli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pmap = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ptitle = new anywheresoftware.b4a.objects.PanelWrapper();
_animated = anywheresoftware.b4a.keywords.Common.False;
_animated = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._loadhider = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _gotcoordinates(com.sydetro.forma.here._coordinates _coord) throws Exception{
// Forwards the geocoder result with this activity's BA.
mostCurrent._mapsubs._gotcoordinates(mostCurrent.activityBA,_coord);
return "";
}
public static String  _mapview_ready() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("398172929","MAPS READY",0);
// The map object becomes usable here; the loading cover fades out over 400 ms and the progress
// dialog from avviaapplicazione is closed.
mostCurrent._gmap = mostCurrent._mapview.GetMap();
mostCurrent._loadhider.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Moves the camera to the device location at zoom 15 when it becomes available, and otherwise to a
 * fixed fallback point at zoom 5.
 */
public static void  _resetview(boolean _permanentlocation) throws Exception{
ResumableSub_ResetView rsub = new ResumableSub_ResetView(null,_permanentlocation);
rsub.resume(processBA, null);
}
public static class ResumableSub_ResetView extends BA.ResumableSub {
public ResumableSub_ResetView(com.sydetro.forma.ammappe parent,boolean _permanentlocation) {
this.parent = parent;
this._permanentlocation = _permanentlocation;
}
com.sydetro.forma.ammappe parent;
boolean _permanentlocation;
/**
 * A single counter of elapsed milliseconds shared by both waits, so the location wait gets
 * whatever remains of 5000 after the map wait.
 */
int _counter = 0;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _center = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_counter = 0;
if (true) break;

case 1:
//do while
this.state = 4;
// The map wait stops once the counter exceeds 2000. A map ready after 300 ms leaves the counter at
// 300, and the location wait then runs until it passes 5000.
while (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._gmap.IsInitialized()) && _counter<=2000) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 18;
return;
case 18:
this.state = 1;
_counter = (int) (_counter+100);
 if (true) break;

case 4:
//if
this.state = 17;
// When the map never became ready, the sub ends without moving the camera.
if (parent.mostCurrent._gmap.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//do while
this.state = 10;
// The wait ends only when _permanentlocation is true and a location is known, or when the counter
// passes 5000.
while (anywheresoftware.b4a.keywords.Common.Not(_permanentlocation && parent.mostCurrent._gmap.getMyLocation().IsInitialized()) && _counter<=5000) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 19;
return;
case 19:
this.state = 7;
_counter = (int) (_counter+100);
 if (true) break;

case 10:
this.state = 11;
_center = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
if (true) break;

case 11:
//if
this.state = 16;
if (parent.mostCurrent._gmap.getMyLocation().IsInitialized()) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("398500625","Position Founded",0);
_center.Initialize(parent.mostCurrent._gmap.getMyLocation().getLatitude(),parent.mostCurrent._gmap.getMyLocation().getLongitude(),(float) (15));
 if (true) break;

case 15:
this.state = 16;
// The fallback centre is a fixed point shown at zoom level 5.
_center.Initialize(41.89023,12.492226,(float) (5.0));
 if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._gmap.MoveCamera(_center.getObject());
 if (true) break;

case 17:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Loads the flagged clients (fmu = 1) of the current company, collects their codes, and rebuilds
 * the point list from their saved positions. Markers are added later by ApplyPointList, not here.
 */
public static String  _selcli_multiplaok(int _returnaction) throws Exception{
String[] _codclienti = null;
int _i = 0;
mostCurrent._wime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._dbcurcli.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM clienti WHERE codaz = ? AND  fmu = 1",new String[]{mostCurrent._main._e_azie}));
// The array is sized by the row count, so zero flagged clients give an empty array and
// getcoordinates skips its query.
_codclienti = new String[mostCurrent._dbcurcli.getRowCount()];
java.util.Arrays.fill(_codclienti,"");
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._dbcurcli.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
mostCurrent._dbcurcli.setPosition(_i);
_codclienti[_i] = mostCurrent._dbcurcli.GetString("codcliente");
 }
};
_clearpointlist();
// clearpointlist leaves an uninitialized list alone, so it is initialized here before
// getcoordinates adds points.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._pointlist.IsInitialized())) { 
mostCurrent._pointlist.Initialize();};
_getcoordinates(mostCurrent._main._e_azie,_codclienti);
return "";
}
/**
 * Shows or hides the client selection panel by resizing the map panel below the title, and reloads
 * the map when the visibility really changed.
 */
public static void  _selezionaclienti(boolean _visible) throws Exception{
ResumableSub_SelezionaClienti rsub = new ResumableSub_SelezionaClienti(null,_visible);
rsub.resume(processBA, null);
}
public static class ResumableSub_SelezionaClienti extends BA.ResumableSub {
public ResumableSub_SelezionaClienti(com.sydetro.forma.ammappe parent,boolean _visible) {
this.parent = parent;
this._visible = _visible;
}
com.sydetro.forma.ammappe parent;
boolean _visible;
boolean _wasvisible = false;
boolean _changed = false;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _center = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_wasvisible = anywheresoftware.b4a.keywords.Common.False;
_changed = anywheresoftware.b4a.keywords.Common.False;
_center = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
// the map sits right under the title only when the selection panel is hidden
_wasvisible = (parent.mostCurrent._pmap.getTop()!=parent.mostCurrent._ptitle.getHeight());
_changed = (_visible!=_wasvisible);
if (true) break;

case 1:
//if
this.state = 6;
if (_visible) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._fbargeo._createbuttons3(new String[]{"Collapse","Search","Clear","Add"});
parent.mostCurrent._selcli._initialize(parent.mostCurrent.activityBA,parent.mostCurrent._activity,getObject(),"SelCli","","MU",parent.mostCurrent._ptitle.getHeight());
// With a 1600 px screen, a 120 px title and a 600 px panel, the map gets 880 px starting at y =
// 720.
parent.mostCurrent._pmap.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-(parent.mostCurrent._selcli._getpanelheight()+parent.mostCurrent._ptitle.getHeight()));
parent.mostCurrent._pmap.setTop(parent.mostCurrent._ptitle.getHeight()+parent.mostCurrent._selcli._getpanelheight());
 if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._fbargeo._createbuttons3(new String[]{"Expand"});
// Without the panel, the same screen gives the map 1480 px starting just under the title at y =
// 120.
parent.mostCurrent._pmap.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-parent.mostCurrent._ptitle.getHeight());
parent.mostCurrent._pmap.setTop(parent.mostCurrent._ptitle.getHeight());
 if (true) break;

case 6:
//if
this.state = 19;
// When the visibility did not change, the map is not reloaded and the points are not reapplied.
if (_changed) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
// Plain field write: _animated is static, so it is set even though parent is null.
parent._animated = anywheresoftware.b4a.keywords.Common.False;
// After a resize the map layout is reloaded in place of the old one. The 10 ms sleep that follows
// lets the new fragment attach before the point list is checked.
parent.mostCurrent._pmap.RemoveAllViews();
parent.mostCurrent._pmap.LoadLayout("Map",parent.mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (10));
this.state = 20;
return;
case 20:
this.state = 9;
if (true) break;

case 9:
//if
this.state = 18;
// A non-empty list goes through CallSubDelayed, so ApplyPointList runs after the current event has
// finished instead of inside this resume.
if (parent.mostCurrent._pointlist.IsInitialized() && parent.mostCurrent._pointlist.getSize()>0 && parent.mostCurrent._gmap.IsInitialized()) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 18;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"ApplyPointList");
 if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//if
this.state = 17;
// With an empty list and a ready map, only the camera is moved to the device location, when one is
// known.
if (parent.mostCurrent._pointlist.IsInitialized() && parent.mostCurrent._pointlist.getSize()==0 && parent.mostCurrent._gmap.IsInitialized()) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._gmap = parent.mostCurrent._mapview.GetMap();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 21;
return;
case 21:
this.state = 17;
// This reads getMyLocation after a 100 ms wait, and moves the camera only if it is initialized.
if (parent.mostCurrent._gmap.getMyLocation().IsInitialized()) {
_center.Initialize(parent.mostCurrent._gmap.getMyLocation().getLatitude(),parent.mostCurrent._gmap.getMyLocation().getLongitude(),(float) (15));
parent.mostCurrent._gmap.MoveCamera(_center.getObject());
}
 if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Fits the camera to the bounding box of the points, extended by the device location when _mypos
 * is true. An empty or uninitialized list falls back to ResetView.
 */
public static void  _setzoom(anywheresoftware.b4a.objects.collections.List _pnts,boolean _mypos,int _padding) throws Exception{
ResumableSub_SetZoom rsub = new ResumableSub_SetZoom(null,_pnts,_mypos,_padding);
rsub.resume(processBA, null);
}
public static class ResumableSub_SetZoom extends BA.ResumableSub {
public ResumableSub_SetZoom(com.sydetro.forma.ammappe parent,anywheresoftware.b4a.objects.collections.List _pnts,boolean _mypos,int _padding) {
this.parent = parent;
this._pnts = _pnts;
this._mypos = _mypos;
this._padding = _padding;
}
com.sydetro.forma.ammappe parent;
anywheresoftware.b4a.objects.collections.List _pnts;
boolean _mypos;
int _padding;
double _bottom = 0;
double _top = 0;
double _left = 0;
double _right = 0;
boolean _first = false;
/**
 * Counts milliseconds spent waiting for the device location, in steps of 100, up to a limit of
 * 5000.
 */
int _counter = 0;
com.sydetro.forma.ammappe._point _pnt = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _ne = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _so = null;
BA.IterableList group10;
int index10;
int groupLen10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(_pnts.IsInitialized()) || _pnts.getSize()<=0) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
// The state machine ends here after handing over to ResetView.
_resetview(_mypos);
return;

case 4:
this.state = 5;
_bottom = 0;
_top = 0;
_left = 0;
_right = 0;
_first = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 5:
//if
this.state = 18;
if (_mypos==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 7;
;}if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
//try
this.state = 17;
// catchState 16 makes any exception inside the location block jump to state 16, so the box is
// built from the points alone.
this.catchState = 16;
this.state = 10;
if (true) break;

case 10:
this.state = 11;
this.catchState = 16;
_counter = (int) (0);
if (true) break;

case 11:
//do while
this.state = 14;
// Waits at most about five seconds, in 100 ms steps, for the device location.
while (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._gmap.getMyLocation().IsInitialized()) && _counter<=5000) {
this.state = 13;
if (true) break;
}
if (true) break;

case 13:
this.state = 11;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 28;
return;
case 28:
this.state = 11;
_counter = (int) (_counter+100);
if (true) break;

case 14:
this.state = 17;
// Starts the box as a single point at the device location: _left and _right hold latitude, and
// _top and _bottom hold longitude.
_left = parent.mostCurrent._gmap.getMyLocation().getLatitude();
_right = _left;
_top = parent.mostCurrent._gmap.getMyLocation().getLongitude();
_bottom = _top;
_first = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("398762776","Finded my position",0);
 if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
// With no location, the first point of the list seeds the box instead.
_first = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("398762779","My position not available",0);
 if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
 if (true) break;

case 18:
//for
this.state = 27;
group10 = _pnts;
index10 = 0;
groupLen10 = group10.getSize();
this.state = 29;
if (true) break;

case 29:
this.state = 27;
if (index10 < groupLen10) {
this.state = 20;
_pnt = (com.sydetro.forma.ammappe._point)(group10.Get(index10));
}
if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
//if
this.state = 26;
if (_first==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
_left = _pnt.lat;
_right = _pnt.lat;
_top = _pnt.Lon;
_bottom = _pnt.Lon;
_first = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 25:
this.state = 26;
// For points (45, 9) and (44, 10) with no location, the box ends with left 44, right 45, top 10
// and bottom 9.
_left = anywheresoftware.b4a.keywords.Common.Min(_left,_pnt.lat);
_right = anywheresoftware.b4a.keywords.Common.Max(_right,_pnt.lat);
_top = anywheresoftware.b4a.keywords.Common.Max(_top,_pnt.Lon);
_bottom = anywheresoftware.b4a.keywords.Common.Min(_bottom,_pnt.Lon);
 if (true) break;

case 26:
this.state = 30;
if (true) break;

case 30:
this.state = 29;
index10++;
if (true) break;

case 27:
this.state = -1;
_ne = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_so = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
// Continuing that example, the northeast corner is (45, 10) and the southwest corner is (44, 9).
_ne.Initialize(_right,_top);
_so.Initialize(_left,_bottom);
_zoomtoboundaries(parent.mostCurrent._gmap,_so,_ne,_padding);
if (true) break;

            }
} catch (Exception e) {
// An exception outside a try region (catchState 0) is rethrown; inside one, it is recorded and the
// machine continues at the catch state.
if (this.catchState == 0)
    throw e;
this.state = this.catchState;
processBA.setLastException(e);
        }
        }
    }
}
/**
 * Builds LatLngBounds from the two corners, turns it into a camera update with the given pixel
 * padding, and applies it with moveCamera, all through reflection on the Maps classes.
 */
public static String  _zoomtoboundaries(anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _gmap,anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _southwest,anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _northeast,int _paddingpixels) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _cameraupdate = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.CreateObject2("com.google.android.gms.maps.model.LatLngBounds",new Object[]{_southwest.getObject(),_northeast.getObject()},new String[]{"com.google.android.gms.maps.model.LatLng","com.google.android.gms.maps.model.LatLng"});
// The padding is passed as a primitive int, matching the signature that takes the bounds and an
// int padding.
_cameraupdate = _r.RunStaticMethod("com.google.android.gms.maps.CameraUpdateFactory","newLatLngBounds",new Object[]{_r.Target,(Object)(_paddingpixels)},new String[]{"com.google.android.gms.maps.model.LatLngBounds","java.lang.int"});
// Retargets the same Reflection object from the bounds to the underlying map before moveCamera is
// called.
_r.Target = _gmap.getObject();
_r.RunMethod4("moveCamera",new Object[]{_cameraupdate},new String[]{"com.google.android.gms.maps.CameraUpdate"});
return "";
}
}
