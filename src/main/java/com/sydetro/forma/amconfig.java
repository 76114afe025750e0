/*
 * Runs an Android settings screen: lists built from a bundled config database, company parameters,
 * document numerators and an update log, plus printer, barcode scanner, FTP and data-erase
 * options. The lifecycle methods create one process-wide BA on first use, wait for the first
 * layout pass, then raise activity_create and activity_resume. Those load layouts into a tab pager
 * and fill settingslist views from setting_tab trees. Edits reach static fields through event
 * handlers; _prescrivi_parametri copies widget state into those fields and _salva_parametri writes
 * them to the preference manager and ftpsettings.map, so the two must run in that order.
 */
package com.sydetro.forma;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.objects.preferenceactivity;

import flm.b4a.maskededittext.MaskedEditText;
import flm.b4a.maskededittext.MaskedEditTextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.location.AddressWrapper;

/**
 * Static handlers reach the live instance only through mostCurrent, so they may run only between
 * afterFirstLayout and onPause. Process-wide settings are static fields shared by every instance;
 * widgets are instance fields recreated for each instance by _globals.
 */
public class amconfig extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null between a pause and the
	 * next resume. Every static handler below dereferences it.
	 */
	public static amconfig mostCurrent;
	/**
	 * Reset to false in each onCreate so a new instance waits for its own layout. WaitForLayout
	 * sets it once the layout has a width.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; afterFirstLayout passes it to the
	 * create event and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    /**
     * Cache of whether an activity_keypress sub exists. Null means not looked up yet, so subExists
     * runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	BA activityBA;
	ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * A constant true, so onCreate always sets the fullscreen window flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance if it is a different object, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Returned as the event target module when the toolbar and tables are initialized, so their
	 * events come back to the static handlers here.
	 */
	public static Class<?> getObject() {
		return amconfig.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the sub table and records
		// the display density; later instances reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.sydetro.forma", "com.sydetro.forma.amconfig");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (amconfig).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Cleared so nothing is routed to an earlier instance's activity BA until afterFirstLayout
		// installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted here only when startFromActivity returns true; otherwise it is handed to
        // that helper and not posted by this code.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a measured width. It then pins the layout params to
	 * the measured height and width and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Ends the polling if another run already handled the first layout or if no instance
			// is current, as after onPause.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixing the params to the measured size keeps later layout loads working against
			// these exact pixel dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA, the activity wrapper and both globals blocks, then raises
	 * activity_create and activity_resume. The second mostCurrent check skips resume when the
	 * create handler led to a pause or a newer instance.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.sydetro.forma", "com.sydetro.forma.amconfig");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: the SHELL event on the first creation, then CREATE with the objects
        // the shell needs, after which the wrapper is reinitialized for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.sydetro.forma.amconfig", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then per-instance globals, and both run before
        // activity_create because the create handler uses the widgets _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (amconfig) Create, isFirst = " + isFirst + " **");
        // The create handler learns from isFirst whether this is the first creation in the
        // process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (amconfig) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection so it is rebuilt
        // after create and resume.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Collects menu items before the menu is built. The list is created lazily, so with no items
	 * it stays null and onCreateOptionsMenu returns false.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists; any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation and the items below are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are passed to setShowAsAction through reflection with
                    // the value 1; errors are printed and the item stays in the menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul, so an item whose event name is Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the item with this id raises activity_actionbarhomeclick and is reported handled;
        // every other id goes to the default handling.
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
        // The hook result is ignored and true is always returned, so the menu is always shown.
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
       // The focus event is raised only when a handler exists for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event name plus _click from the UI thread, with the item title as the
	 * sender.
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
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that handles the key stops all further processing.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
	        return true;
        if (onKeySubExist == null)
        	onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
	    	// For key code 4 on API 18 and later the keypress handler is posted rather than
	    	// called, and the key is reported consumed at once; the posted run decides later
	    	// whether to finish.
	    	if (keyCode == 4 && android.os.Build.VERSION.SDK_INT >= 18) {
	    		HandleKeyDelayed hk = new HandleKeyDelayed();hk.kc = keyCode;
	    		BA.handler.post(hk);
	    		return true;
	    	}
	    	else {
		    	// Other keys run the handler synchronously, and only a false result falls through
		    	// to the default onKeyDown.
		    	boolean res = new HandleKeyDelayed().runDirectly(keyCode);
		    	if (res)
	    			return true;
	    	}
	    }
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
	        return true;
        if (onKeyUpSubExist == null)
        	onKeyUpSubExist = processBA.subExists("activity_keyup");
	    if (onKeyUpSubExist) {
	    	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
	    	// Null or true consumes the key; only an explicit false lets the default onKeyUp run.
	    	if (res == null || res == true)
	    			return true;
	    	}
		return super.onKeyUp(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress and treats null or true as handled. When the handler returns
		 * false for key code 4 the activity is finished here and the key still counts as handled;
		 * false for any other key returns false so the caller uses the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
	    	if (res == null || res == true) {
	    		return true;
	    	}
	    	else if (keyCode == 4) {
	    		finish();
	    		return true;
	    	}
	    	return false;
		}
		
	}
    @Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls see the new intent rather than the one that created the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Ignored when the pause comes before afterFirstLayout has built _activity, or when this
        // instance is no longer current.
        if (_activity == null)
        	return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (amconfig) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until onResume, mostCurrent is null.
        mostCurrent = null;
		// Only an instance that is not finishing is remembered, so the next onCreate can close it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance whichever instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// The resume event is posted rather than raised here, so it runs after the current message
		// finishes.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still current
     * when the message runs, so a resume overtaken by a pause or by a newer instance is dropped.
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
            BA.LogInfo("** Activity (amconfig) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result is forwarded to processBA first; the hook receives only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and recreates this instance's widget
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
	    String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission with the permission name and a flag
        // that is true when its grant result is 0. Both arrays are read by the same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] res = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Preference store that _salva_parametri writes and _postleggiparametriazienda and the scanner
 * handlers read; _globals creates a new one for each instance.
 */
public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
/**
 * The static settings fields from here on are shared by the whole process and reset by
 * _process_globals. Those tied to widgets are filled by _prescrivi_parametri and written out by
 * _salva_parametri.
 */
public static boolean _addqta = false;
public static boolean _coldesc = false;
/**
 * Both barcode strings come from edit fields, but _charprefix keeps only the first character
 * typed.
 */
public static String _charbarcode = "";
public static String _charprefix = "";
public static boolean _ean128mu = false;
public static String _strena128 = "";
public static String _strena128_2 = "";
public static String _pre128 = "";
public static String _pre128_2 = "";
public static int _starta128 = 0;
public static int _starta128_2 = 0;
public static int _enda128 = 0;
public static int _enda128_2 = 0;
public static int _startn128 = 0;
public static int _startn128_2 = 0;
public static int _endn128 = 0;
public static int _endn128_2 = 0;
public static int _startl128 = 0;
public static int _startl128_2 = 0;
public static int _endl128 = 0;
public static int _endl128_2 = 0;
public static int _startc128 = 0;
public static int _startc128_2 = 0;
public static int _endc128 = 0;
public static int _endc128_2 = 0;
public static int _startq128 = 0;
public static int _startq128_2 = 0;
public static int _endq128 = 0;
public static int _endq128_2 = 0;
public static String _length128 = "";
public static String _length128_2 = "";
/**
 * FTP fields. _prescrivi_parametri splits the domain edit text into _map_domain and _map_folder at
 * the first slash, and _salva_parametri copies them into the shared FTP map under domain, folder,
 * user, pass, pasmode and porta.
 */
public static String _map_domain = "";
public static String _map_domain2 = "";
public static String _map_folder = "";
public static String _map_user = "";
public static String _map_pass = "";
/**
 * Parsed from the port field with 21 as the fallback; _postleggiparametriazienda shows 21 whenever
 * it is 0 or less.
 */
public static int _map_porta = 0;
public static int _usanno = 0;
public static String _ussetde = "";
public static String _ussetor = "";
public static String _ussetfe = "";
public static String _ussetmc = "";
public static String _ussetdp = "";
public static String _ussetin = "";
public static String _ussetcl = "";
public static String _usmail = "";
public static int _unde = 0;
public static int _unfe = 0;
public static int _unor = 0;
public static int _unin = 0;
public static int _uncl = 0;
public static int _unri = 0;
public static int _undp = 0;
public static int _unmc = 0;
public static boolean _modoon = false;
public static boolean _landscape = false;
public static String _datafinedemo = "";
public static boolean _ablotti = false;
public static boolean _abcontenitori = false;
public static boolean _absconto1 = false;
public static boolean _absconto2 = false;
public static boolean _absconto3 = false;
public static boolean _abcgiac = false;
public static boolean _rartd = false;
public static boolean _clage = false;
public static boolean _abtaglie = false;
public static boolean _abcolori = false;
public static boolean _abstorico = false;
public static String _sccli = "";
public static String _storico = "";
public static boolean _abvuoti = false;
public static int _gprevo = 0;
/**
 * Values outside 2 to 9 are changed to 3 by _postleggiparametriazienda; _salva_parametri stores it
 * as text under ndec.
 */
public static int _ndec = 0;
public static String _abdepositi = "";
public static String _abeditcli = "";
public static String _abgiritv = "";
public static String _abprzero = "";
/**
 * An empty value disables the assistance entry in the main list; otherwise tapping that entry
 * opens it in a browser.
 */
public static String _urlh = "";
public static boolean _map_passivemode = false;
public static boolean _map_ftp_pingoff = false;
public static boolean _logistic_all_art = false;
public static boolean _ftp_pingoff = false;
/**
 * Print layout numbers. Stored values of 0 or less show 15, 16, 10 and 1 in their fields, while
 * text that is not a number saves 11, 12, 10 and 1.
 */
public static int _pstextsize = 0;
public static int _pspasso = 0;
public static int _psmardesart = 0;
public static int _dplinenotet = 0;
public static int _lfcut = 0;
public static String _dpdes = "";
public static boolean _dplogo = false;
public static boolean _dpiva = false;
public static boolean _dpftp = false;
/**
 * True when any thermal radio button is checked or a paper choice containing Termica is picked; it
 * also decides whether the join and driver entries are enabled.
 */
public static boolean _stampatermica = false;
public static String _drivertermica = "";
public static String _targa = "";
/**
 * One of 3P, 4P, 5P, 6P or A4 wherever this class assigns it; it picks the checked radio button
 * and the default paper label.
 */
public static String _termicaformato = "";
public static boolean _dettaglioprezzi = false;
public static boolean _tempprezzarioenabled = false;
public static boolean _skipstockalert = false;
public static boolean _pricediscountro = false;
/**
 * Created once per process in _process_globals; the Bluetooth methods re-initialize it with the
 * Serial event prefix before reading paired devices.
 */
public static anywheresoftware.b4a.objects.Serial _serial1 = null;
/**
 * Name and MAC of the chosen scanner, kept in step with the BTSPPNAME and BTSPPMAC preferences by
 * the Bluetooth handlers.
 */
public static String _scannermacaddress = "";
public static String _scannername = "";
public static boolean _acquisizioneveloce = false;
public static boolean _qta_override = false;
/**
 * Starts at 1.0 in _process_globals.
 */
public static float _qta_default = 0f;
public static boolean _alertnews = false;
/**
 * Used here only by the sample preference code in _createpreferencescreen and _setdefaults.
 */
public static de.amberhome.objects.preferenceactivity.PreferenceManager _ahmanager = null;
public static de.amberhome.objects.preferenceactivity.PreferenceScreenWrapper _screen = null;
/**
 * Stream player whose StreamReady event starts playback.
 */
public static anywheresoftware.b4a.audio.MediaPlayerStreamWrapper _mp = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _btserial = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _mco = null;
/**
 * One-shot timer: the touch handler starts it when the finger lifts and its tick disables it
 * before snapping the scroll view.
 */
public anywheresoftware.b4a.objects.Timer _hsvtimer = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etprefix = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etcharbarcode = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbsommaqta = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb128mu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnbarcode = null;
public anywheresoftware.b4a.objects.PanelWrapper _pftp = null;
public anywheresoftware.b4a.objects.IME _wime = null;
public anywheresoftware.b4a.objects.PanelWrapper _padmin = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cblandscape = null;
public anywheresoftware.b4a.objects.LabelWrapper _lversione = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbpassivemode = null;
public com.sydetro.forma.table _tbparam = null;
public anywheresoftware.b4a.objects.PanelWrapper _pparam = null;
/**
 * Sort state of the three tables, a column index plus a direction. Directions start at 1 and each
 * header click flips the sign; -1 sorts ascending and any other value descending.
 */
public static int _colord = 0;
public static int _colordnume = 0;
public static int _colordupd = 0;
public static int _dirord = 0;
public static int _dirordnume = 0;
public static int _dirordupd = 0;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsvdati = null;
/**
 * Set by _popola_screen to the page count plus one and compared by _scrollfinish to find the last
 * page.
 */
public static int _tabqta = 0;
/**
 * _globals creates six panels; _popola_screen fills the first five.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnl = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _objpages = null;
/**
 * Last touch y, the time of the last touch event in milliseconds, and the swipe speed from the
 * last move.
 */
public static float _y0 = 0f;
public static long _t1 = 0L;
public static double _speed = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _bindietro = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bavanti = null;
/**
 * Snapped scroll offset and page index from _scrollfinish.
 */
public static int _newpos = 0;
public static int _pageindex = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pindietro = null;
public anywheresoftware.b4a.objects.PanelWrapper _pavanti = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etpass = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etdomain = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etuser = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnume = null;
public com.sydetro.forma.table _tbnume = null;
public anywheresoftware.b4a.objects.PanelWrapper _pupdate = null;
public com.sydetro.forma.table _tbupdate = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _ettextsize = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etpasso = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbivadp = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etdesdp = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cblogodp = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _ettarga = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbftpdp = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etmardesart = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etdplinenotet = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _etporta = null;
public anywheresoftware.b4a.objects.PanelWrapper _psttermica = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public com.sydetro.forma.cmricex _ricex = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb3p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb4p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rba4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb5p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb6p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbdetprez = null;
public com.sydetro.forma.cstoolbar _toolbar = null;
public anywheresoftware.b4a.net.FTPWrapper _ftpnet = null;
/**
 * Set when the license panel is opened; the next activity_resume rebuilds the main list and clears
 * it.
 */
public static boolean _reload_screen = false;
public com.sydetro.forma.cmnoise _noise = null;
public anywheresoftware.b4a.objects.Timer _timerftp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btdeletetempprez = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbtempprezenabler = null;
public com.sydetro.forma.fbar _fbarconfig = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbnocheckstock = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbpricediscountro = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbdeletelicense = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbdeletemanager = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbdeleteftp = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbdeletedb = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbselectall = null;
public anywheresoftware.b4a.objects.LabelWrapper _donotdelete = null;
public anywheresoftware.b4a.objects.LabelWrapper _deleteselected = null;
/**
 * Erase choices mirrored from the four checkboxes by _checkallcbd. _backupdb is set by
 * _eraseexecutor, and only when the database is selected.
 */
public static boolean _dellic = false;
public static boolean _delmng = false;
public static boolean _delftp = false;
public static boolean _deldb = false;
public static boolean _backupdb = false;
/**
 * Overlay panel that _eraseractivity clears, fills with the DeleteSelector layout and shows.
 */
public anywheresoftware.b4a.objects.PanelWrapper _obfuscator = null;
public anywheresoftware.b4a.objects.LabelWrapper _lsa4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lste = null;
public anywheresoftware.b4a.objects.PanelWrapper _psa4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pste = null;
public anywheresoftware.b4a.objects.LabelWrapper _ldt = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spkdt = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbmappe = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btmappe = null;
/**
 * Continuous-form flag; choosing A4 in _swapselprinter unticks its box.
 */
public static boolean _mcontinuo = false;
/**
 * Settings lists: main settings, company parameters, numerators and updates, each built from a
 * setting_tab.
 */
public com.sydetro.forma.settingslist _setlist = null;
public com.sydetro.forma.settingslist _slparamazie = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabber = null;
public com.sydetro.forma.settingslist _slnume = null;
public com.sydetro.forma.settingslist _slupdate = null;
/**
 * Connection values of the last host that passed the FTP test download. _preferedftpfolder holds
 * the full server path of the test file, not only the folder.
 */
public static String _preferedftpaddress = "";
public static String _preferedftpport = "";
public static String _preferedftpuser = "";
public static String _preferedftppassword = "";
public static String _preferedftpfolder = "";
/**
 * Typed references to other modules of the app; nothing in this class assigns them.
 */
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.sydetro.forma.main_2 _main = null;
public com.sydetro.forma.globalsub _globalsub = null;
public com.sydetro.forma.amdocumenti _amdocumenti = null;
public com.sydetro.forma.amclienti _amclienti = null;
public com.sydetro.forma.amcarico _amcarico = null;
public com.sydetro.forma.aminventario _aminventario = null;
public com.sydetro.forma.globalbarcode _globalbarcode = null;
public com.sydetro.forma.amimpexp _amimpexp = null;
public com.sydetro.forma.smauto _smauto = null;
public com.sydetro.forma.amrilinve _amrilinve = null;
public com.sydetro.forma.utils _utils = null;
public com.sydetro.forma.amincassi _amincassi = null;
public com.sydetro.forma.barcodecam _barcodecam = null;
public com.sydetro.forma.amarticoli _amarticoli = null;
public com.sydetro.forma.backup _backup = null;
public com.sydetro.forma.gestionedb _gestionedb = null;
public com.sydetro.forma.amarcbase _amarcbase = null;
public com.sydetro.forma.ambackup _ambackup = null;
public com.sydetro.forma.amdocumentifg _amdocumentifg = null;
public com.sydetro.forma.amfirma _amfirma = null;
public com.sydetro.forma.amlice _amlice = null;
public com.sydetro.forma.ammappe _ammappe = null;
public com.sydetro.forma.amstampe _amstampe = null;
public com.sydetro.forma.barchartactivity _barchartactivity = null;
public com.sydetro.forma.chartsettingsactivity _chartsettingsactivity = null;
public com.sydetro.forma.cmartagg _cmartagg = null;
public com.sydetro.forma.customersummaryactivity _customersummaryactivity = null;
public com.sydetro.forma.dateutilsold _dateutilsold = null;
public com.sydetro.forma.imageviewer _imageviewer = null;
public com.sydetro.forma.listactivity _listactivity = null;
public com.sydetro.forma.mapsubs _mapsubs = null;
public com.sydetro.forma.mycolor _mycolor = null;
public com.sydetro.forma.overrider _overrider = null;
public com.sydetro.forma.pickinglist _pickinglist = null;
public com.sydetro.forma.pickinglistcheck _pickinglistcheck = null;
public com.sydetro.forma.productsummaryactivity _productsummaryactivity = null;
public com.sydetro.forma.settingsactivity _settingsactivity = null;
public com.sydetro.forma.signaturecapture _signaturecapture = null;
public com.sydetro.forma.statmain _statmain = null;
public com.sydetro.forma.statutils _statutils = null;
public com.sydetro.forma.tableactivity _tableactivity = null;
public com.sydetro.forma.types _types = null;

/**
 * Looks up main_2 in the app's package by reflection and calls its static
 * initializeProcessGlobals. Any failure, including a missing class or method, is rethrown
 * unchecked and stops afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
/**
 * Company parameters load first, then the Config_V2 layout, which sets the view fields used
 * afterwards, then the tab pages and the four lists. The main list is built at offset 0 and the
 * other three at 5 dip, all with 10 dip as the second value.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
com.sydetro.forma.globalsub._leggiparametriazienda(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("Config_V2",mostCurrent.activityBA);
mostCurrent._fbarconfig._createbuttons3(new String[]{"Dbfind"});
mostCurrent._tabber.LoadLayout("conf_main",BA.ObjectToCharSequence("Impostazioni"));
mostCurrent._tabber.LoadLayout("conf_param_azie",BA.ObjectToCharSequence("Parametri aziendali"));
mostCurrent._tabber.LoadLayout("conf_numerator",BA.ObjectToCharSequence("Numeratori"));
mostCurrent._tabber.LoadLayout("conf_updates",BA.ObjectToCharSequence("Aggiornamenti"));
anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// the data eraser tab is only offered in developer mode or debug builds
if (mostCurrent._main._developer_mode || BA.ObjectToBoolean(_r.GetStaticField("anywheresoftware.b4a.BA","debugMode"))) {
mostCurrent._tabber.LoadLayout("DeleteSelector",BA.ObjectToCharSequence("Eliminazione dati"));
 };
// The main list is drawn from config.db plus the runtime fills in _draw_main_config.
mostCurrent._setlist._build2(_draw_main_config(),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
anywheresoftware.b4a.keywords.Common.LogImpl("372351765",anywheresoftware.b4a.phone.Phone.getManufacturer(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("372351766",anywheresoftware.b4a.phone.Phone.getModel(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("372351767",anywheresoftware.b4a.phone.Phone.getProduct(),0);
// The input-method helper is set up with an empty event prefix.
mostCurrent._wime.Initialize("");
// The version label reads the app version at creation time; activity_resume refreshes it after a
// license change.
mostCurrent._lversione.setText(BA.ObjectToCharSequence(_version_label_text()));
mostCurrent._slparamazie._build2(_draw_param_azie(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._slnume._build2(_draw_numerator(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._slupdate._build2(_draw_update(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Nothing is saved on pause; settings persist only through the save action.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The list is rebuilt only when the license screen was opened, since that change can alter which
 * entries are enabled.
 */
public static String  _activity_resume() throws Exception{
if (_reload_screen) {
_reload_screen = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._setlist._clear_all();
mostCurrent._setlist._build(_draw_main_config());
// _build followed by _extend with the same values as _build2 in activity_create, so the rebuilt
// list keeps the original spacing.
mostCurrent._setlist._extend((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lversione.setText(BA.ObjectToCharSequence(_version_label_text()));
 };
return "";
}
/**
 * Back runs _exit_script. Every key returns True, so HandleKeyDelayed never finishes the activity
 * itself and the default key handling is skipped while this handler exists.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
_exit_script();
 break; }
}
;
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Builds a 21-slot visibility array with only slots 0, 13, 14 and 20 set. The first call creates
 * the toolbar; later calls only update which of its buttons show.
 */
public static String  _bmenu_click() throws Exception{
boolean[] _activeitems = null;
_activeitems = new boolean[21];
for (int _i = 0; _i <= _activeitems.length - 1; _i++) {
_activeitems[_i] = anywheresoftware.b4a.keywords.Common.False;
 }
;
_activeitems[0] = anywheresoftware.b4a.keywords.Common.True;
_activeitems[13] = anywheresoftware.b4a.keywords.Common.True;
_activeitems[14] = anywheresoftware.b4a.keywords.Common.True;
_activeitems[20] = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._toolbar.IsInitialized())) {
mostCurrent._toolbar._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"toolbar",_activeitems);
 }else {
mostCurrent._toolbar._visualizzapulsanti(_activeitems);
 };
return "";
}
/**
 * Opens the temporary price dialog in its manual form, with Annulla as the cancel label.
 */
public static String  _btdeletetempprez_click() throws Exception{
_dialogdeletetempprez(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Widgets are copied into fields, saved, and only then does the screen close. The company and user
 * codes in main are cleared before _exit_script, so its overrider calls receive empty strings.
 */
public static String  _toolbar_salvaclick() throws Exception{
_prescrivi_parametri();
_salva_parametri();
mostCurrent._main._e_azie = "";
mostCurrent._main._e_user = "";
_exit_script();
return "";
}
/**
 * Compares against the saved _dpiva, not the box's earlier state, so filling the box from settings
 * with the same value shows no warning.
 */
public static String  _cbivadp_checkedchange(boolean _checked) throws Exception{
// Cancelling the warning puts the checkbox back. The revert raises this event again with the
// saved value, which shows no warning.
if (_checked != _dpiva && anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL==anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Il cambiamento di questo parametro verrà applicato a tutti i prossimi nuovi documenti, per quei documenti già presenti occorre effettuare una modifica di ogni singolo documento per applicare nuovamente il ricalcolo."),BA.ObjectToCharSequence("Pericolo perdita di dati"),"Continua","Annulla","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)) {
mostCurrent._cbivadp.setChecked(anywheresoftware.b4a.keywords.Common.Not(_checked));
 };
return "";
}
/**
 * Each of the four erase checkboxes only re-syncs the flags and the select-all box.
 */
public static String  _cbdeletedb_checkedchange(boolean _checked) throws Exception{
_checkallcbd();
return "";
}
public static String  _cbdeleteftp_checkedchange(boolean _checked) throws Exception{
_checkallcbd();
return "";
}
public static String  _cbdeletelicense_checkedchange(boolean _checked) throws Exception{
_checkallcbd();
return "";
}
public static String  _cbdeletemanager_checkedchange(boolean _checked) throws Exception{
_checkallcbd();
return "";
}
/**
 * Example: license, manager and FTP ticked, database not; the flags become true, true, true, false
 * and select-all is unticked.
 */
public static String  _checkallcbd() throws Exception{
_dellic = mostCurrent._cbdeletelicense.getChecked();
_delmng = mostCurrent._cbdeletemanager.getChecked();
_delftp = mostCurrent._cbdeleteftp.getChecked();
_deldb = mostCurrent._cbdeletedb.getChecked();
mostCurrent._cbselectall.setChecked(_dellic && _delmng && _delftp && _deldb);
return "";
}
/**
 * Builds a sample preference hierarchy: an intent category with a nested screen of settings
 * shortcuts, an example category with check box, text, number, password and ringtone entries, and
 * a color list.
 */
public static String  _createpreferencescreen() throws Exception{
preferenceactivity.PreferenceCategoryWrapper _intentcat = null;
preferenceactivity.PreferenceCategoryWrapper _examplecat = null;
preferenceactivity.PreferenceCategoryWrapper _colorcat = null;
preferenceactivity.PreferenceScreenWrapper _intentscreen = null;
_screen.Initialize("Parametri","");
_intentcat = new preferenceactivity.PreferenceCategoryWrapper();
_examplecat = new preferenceactivity.PreferenceCategoryWrapper();
_colorcat = new preferenceactivity.PreferenceCategoryWrapper();
_intentscreen = new preferenceactivity.PreferenceScreenWrapper();
_intentscreen.Initialize("Parametri personali","");
_intentcat.Initialize("Intent Settings");
_intentcat.AddCheckBox("intentenable","Enable Intent Settings","Intent settings are enabled","Intent settings are disabled",anywheresoftware.b4a.keywords.Common.True,"");
_intentscreen.Initialize("Intents","Examples with Intents");
_intentscreen.AddCheckBox("chkwifi","Enable Wifi Settings","Wifi settings enabled","Wifi settings disabled",anywheresoftware.b4a.keywords.Common.False,"");
IntentWrapper _wifiintent = new IntentWrapper();
_wifiintent.Initialize("android.settings.WIFI_SETTINGS","");
_intentscreen.AddIntent("Wifi Settings","Example for custom Intent",_wifiintent.getObject(),"chkwifi");
GPS _gps = new GPS();
_gps.Initialize("");
_intentscreen.AddIntent("GPS Settings","Start Android GPS settings",_gps.getLocationSettingsIntent(),"");
PackageManagerWrapper _pm = new PackageManagerWrapper();
// The installed package list is logged, and a setup shortcut for one printer package is added when
// its name is found at an index above 0.
List _packages = _pm.GetInstalledPackages();
anywheresoftware.b4a.keywords.Common.LogImpl("376873754",BA.ObjectToString(_packages),0);
if (_packages.IndexOf((Object)("com.zebra.printersetup"))>0) {
_intentscreen.AddIntent("Zebra Config","Open Zebra setup",_pm.GetApplicationIntent("com.zebra.printersetup").getObject(),"");
 };
_intentscreen.AddIntent("Browser","Open http://www.google.de",Phone.PhoneIntents.OpenBrowser("http://www.google.com"),"");
_intentcat.AddPreferenceScreen(_intentscreen,"intentenable");
_examplecat.Initialize("Examples");
_examplecat.AddCheckBox("check1","Checkbox1","This is Checkbox1 without second summary","",anywheresoftware.b4a.keywords.Common.True,"");
_examplecat.AddEditText("edit1","EditText1","This is EditText1","","check1");
_examplecat.AddEditText2("edit2","EditText2","This is a number input field","1",(int) (2),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"");
_examplecat.AddPassword("pwd1","Password1","This is a password","","");
_examplecat.AddRingtone("ring1","Ringtone1","This is a Ringtone","","",_examplecat.RT_NOTIFICATION);
_colorcat.Initialize("Set Background Color");
Map _colors = new Map();
_colors.Initialize();
_colors.Put((Object)("black"),(Object)("I want a black background"));
_colors.Put((Object)("red"),(Object)("No, make it red"));
_colors.Put((Object)("green"),(Object)("I like it green"));
_colors.Put((Object)("blue"),(Object)("Blue is best"));
_colorcat.AddList2("Background Color","Choose color","Choose color","black","",_colors);
return "";
}
/**
 * The delete label runs the erase with the extra warning enabled.
 */
public static String  _deleteselected_click() throws Exception{
_eraseexecutor(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * _disabled selects the wording: true when saving finds the feature just switched off (cancel
 * label Mantieni), false for the manual button (cancel label Annulla).
 */
public static String  _dialogdeletetempprez(boolean _disabled) throws Exception{
String _message = "";
String _cancellabel = "";
if (_disabled) {
_message = "Hai disabilitato l'ultimo prezzo.\nVuoi anche eliminare tutti i prezzi temporanei?";
_cancellabel = "Mantieni";
 }else {
_message = "Vuoi eliminare tutti gli ultimi prezzi?";
_cancellabel = "Annulla";
 };
// Positive Tutti deletes every company's temporary prices, negative Solo azienda only the current
// company's, and the cancel button leaves everything.
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence("Eliminazione cronologia"),"Tutti",_cancellabel,"Solo azienda",anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"TimeMachine.png").getObject(),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_answer,DialogResponse.POSITIVE,DialogResponse.NEGATIVE,DialogResponse.CANCEL)) {
case 0: {
mostCurrent._globalsub._deltempprezzario(mostCurrent.activityBA,(int) (0),"FULL");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cronologia ultimi prezzi eliminata"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
mostCurrent._globalsub._deltempprezzario(mostCurrent.activityBA,(int) (0),"AZIE");
// The toast names the company by its description from aziende, looked up by the current company
// code.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cronologia ultimi prezzi di "+mostCurrent._main._dbsql.ExecQuerySingleResult2("SELECT descrizione FROM aziende WHERE codice = ?",new String[]{mostCurrent._main._e_azie})+" eliminata"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
return "";
 }
}
;
// Reached only after a deletion, since cancel returns earlier; the button is disabled once no
// temporary prices remain.
if (mostCurrent._globalsub._counttemp(mostCurrent.activityBA)<=0) {
mostCurrent._btdeletetempprez.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Starts from the tree built out of config.db, then enables or disables entries by key and fills
 * runtime option lists before returning it.
 */
public static com.sydetro.forma.setting_tab  _draw_main_config() throws Exception{
com.sydetro.forma.setting_tab _settab = _generate_settings();
boolean _backupenabled = false;
// The map entry is disabled when the license key equals DM.
_settab._set_enable("map",!mostCurrent._globalsub._licpk.equals("DM"));
// backup is allowed for admins, when there is no database yet, or when it has no companies
if (mostCurrent._main._fladmin) {
_backupenabled = true;
 }else if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(mostCurrent._main._pthmd,"mdata.db"))) {
_backupenabled = true;
 }else if (mostCurrent._main._dbsql.IsInitialized()) {
_backupenabled = mostCurrent._main._dbsql.ExecQuerySingleResult("select count(*) from aziende;").equals(BA.NumberToString(0));
 }else {
_backupenabled = false;
 };
_settab._set_enable("common_backup",_backupenabled);
// Assistance is enabled only when a help address is set.
_settab._set_enable("common_assistance",!_urlh.equals(""));
// The four fills put runtime options and defaults into the entries found by key; an entry that is
// missing or uninitialized makes driver, Bluetooth and paper return without change.
_custom_fill_driver(_settab);
_custom_fill_bluetooth(_settab);
_custom_fill_paper(_settab);
_custom_fill_ftp(_settab);
return _settab;
}
/**
 * One sub-tab per distinct sector of the current company, each listing that sector's classes with
 * description and current number in class order. Rows 1, 3, 5 and so on within a sector get a
 * stripe option.
 */
public static com.sydetro.forma.setting_tab  _draw_numerator() throws Exception{
com.sydetro.forma.setting_tab _result = new com.sydetro.forma.setting_tab();
_result._initialize(processBA);
SQL.CursorWrapper _sectors = new SQL.CursorWrapper();
_sectors.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT DISTINCT settore FROM tbnume WHERE codaz = ?",new String[]{mostCurrent._main._e_azie}));
// With no sectors the count is -1, the loop is skipped and an empty tab comes back.
int _sectorcount = _sectors.getRowCount()-1;
for (int _i = 0; _i <= _sectorcount; _i++) {
_sectors.setPosition(_i);
com.sydetro.forma.setting_tab _sectortab = new com.sydetro.forma.setting_tab();
_sectortab._initialize(processBA);
SQL.CursorWrapper _rows = new SQL.CursorWrapper();
_rows.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT classe, desclasse, numero FROM tbnume WHERE codaz = ? and settore = ? ORDER BY classe",new String[]{mostCurrent._main._e_azie,_sectors.GetString("settore")}));
int _rowcount = _rows.getRowCount()-1;
for (int _j = 0; _j <= _rowcount; _j++) {
_rows.setPosition(_j);
String _options = "";
if (_j%2==1) {
_options = "-c #e1f5fe";
 };
_sectortab._add_label(_rows.GetString("classe"),_rows.GetString("classe"),_rows.GetString("desclasse"),_rows.GetString("numero"),anywheresoftware.b4a.keywords.Common.True,_options,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) anywheresoftware.b4a.keywords.Common.Null));
 }
;
_result._add_tab(_sectors.GetString("settore"),"Settore "+_sectors.GetString("settore"),_sectortab,anywheresoftware.b4a.keywords.Common.True,(int) (0));
 }
;
return _result;
}
/**
 * One row per parameter of the current company in code order, each a label with code, description
 * and value.
 */
public static com.sydetro.forma.setting_tab  _draw_param_azie() throws Exception{
com.sydetro.forma.setting_tab _result = new com.sydetro.forma.setting_tab();
_result._initialize(processBA);
SQL.CursorWrapper _rows = new SQL.CursorWrapper();
_rows.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT codpar, despar, valpar FROM param WHERE codaz = ? ORDER BY codpar",new String[]{mostCurrent._main._e_azie}));
int _rowcount = _rows.getRowCount()-1;
for (int _i = 0; _i <= _rowcount; _i++) {
_rows.setPosition(_i);
// Example: row 0 gets -b 40 and row 1 gets -b 40 -c #e1f5fe.
String _stripe = _i%2==1 ? " -c #e1f5fe" : "";
_result._add_label(_rows.GetString("codpar"),_rows.GetString("codpar"),_rows.GetString("despar"),_rows.GetString("valpar"),anywheresoftware.b4a.keywords.Common.True,"-b 40"+_stripe,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) anywheresoftware.b4a.keywords.Common.Null));
 }
;
return _result;
}
/**
 * Groups the update log by date: rows collect into one setting_tab per date held in a map, and
 * each date becomes a titled sub-tab of the result.
 */
public static com.sydetro.forma.setting_tab  _draw_update() throws Exception{
Map _days = new Map();
_days.Initialize();
SQL.CursorWrapper _rows = new SQL.CursorWrapper();
// The SQL reshapes dataexp from eight digits into yyyy/mm/dd and oraexp into hh:mm:ss plus a dot
// and any further digits; rows come in date then time order.
_rows.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT nomefile, substr(dataexp, 1, 4) || '/' || substr(dataexp, 5, 2) || '/' || substr(dataexp, 7) as date, substr(oraexp, 1, 2) || ':' || substr(oraexp, 3, 2) || ':' || substr(oraexp, 5, 2)  || '.' || substr(oraexp, 7) as time, stato FROM tbupdate ORDER BY dataexp, oraexp"));
int _rowcount = _rows.getRowCount()-1;
for (int _i = 0; _i <= _rowcount; _i++) {
_rows.setPosition(_i);
// A new tab is made for every row but is dropped when its date already has one.
com.sydetro.forma.setting_tab _daytab = new com.sydetro.forma.setting_tab();
_daytab._initialize(processBA);
String _date = _rows.GetString("date");
// one tab per update date, shared by all files of that day
if (_days.ContainsKey((Object)(_date))) {
_daytab = (com.sydetro.forma.setting_tab) _days.Get((Object)(_date));
 }else {
_daytab._initialize(processBA);
_days.Put((Object)(_date),(Object)(_daytab));
 };
// A status other than OK takes precedence over the stripe, and the stripe uses the overall row
// index, so it does not restart within each date.
String _options = !_rows.GetString("stato").equals("OK") ? " -c #ef9a9a" : _i%2==1 ? " -c #e1f5fe" : "";
_daytab._add_label(_rows.GetString("nomefile"),_rows.GetString("nomefile"),_rows.GetString("time").replace(" ","\n"),_rows.GetString("stato"),anywheresoftware.b4a.keywords.Common.True,"-b 80"+_options,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) anywheresoftware.b4a.keywords.Common.Null));
 }
;
com.sydetro.forma.setting_tab _result = new com.sydetro.forma.setting_tab();
_result._initialize(processBA);
final BA.IterableList _keys = _days.Keys();
final int _keycount = _keys.getSize();
// Adds one tab per key of the date map, titled Aggiornamento del followed by the date.
for (int _i = 0; _i < _keycount; _i++) {
String _date = BA.ObjectToString(_keys.Get(_i));
_result._add_tab(_date,"Aggiornamento del: "+_date,(com.sydetro.forma.setting_tab) _days.Get((Object)(_date)),anywheresoftware.b4a.keywords.Common.True,(int) (0));
 }
;
return _result;
}
/**
 * Asks for confirmation, optionally offers a database backup, optionally shows a final warning,
 * then calls _eraseall. _confirm adds the final warning step.
 */
public static String  _eraseexecutor(boolean _confirm) throws Exception{
// Reset first so a declined run leaves no backup request from an earlier one.
_backupdb = anywheresoftware.b4a.keywords.Common.False;
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Sei sicuro di voler eliminare tutti i dati selezionati? L'applicazione verrà riavviata."),BA.ObjectToCharSequence("Eliminazione dati"),"Elimina selezionati","Annulla","",anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"key_delete.png").getObject(),mostCurrent.activityBA);
if (_answer==DialogResponse.POSITIVE) {
if (_deldb) {
// Asked only when the database box is ticked; the answer stays in _backupdb even if the final
// warning is then declined.
_backupdb = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Vuoi creare una copia di backup del database prima di eliminarlo?"),BA.ObjectToCharSequence("Salva copia"),"Crea copia","No","",anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"key_delete.png").getObject(),mostCurrent.activityBA)==DialogResponse.POSITIVE;
 };
if (_confirm) {
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("I dati non saranno recuperabili. sei sicuro di voler proseguire?"),BA.ObjectToCharSequence("ATTENZIONE"),"Sì, Eliminali","Annulla","",anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"key_delete.png").getObject(),mostCurrent.activityBA)!=DialogResponse.POSITIVE) {
return "";
 };
 };
// No selection is passed in the call; the flags set by _checkallcbd and _backupdb are the state
// left for it.
mostCurrent._globalsub._eraseall(mostCurrent.activityBA);
 };
return "";
}
/**
 * Clears the overlay panel, loads the erase layout into it and shows it. Calling the select-all
 * handler with false then syncs the flags from the new checkboxes, changing them only if all four
 * start ticked.
 */
public static String  _eraseractivity() throws Exception{
mostCurrent._obfuscator.RemoveAllViews();
mostCurrent._obfuscator.LoadLayout("DeleteSelector",mostCurrent.activityBA);
mostCurrent._obfuscator.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._obfuscator.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cbselectall_checkedchange(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs the resumable exit steps; the null parent means they reach the screen through mostCurrent.
 */
public static void  _exit_script() throws Exception{
new ResumableSub_exit_script(null).resume(processBA, null);
}
/**
 * State 0 saves and reloads overrider data and sleeps; state 1 runs when the sleep resumes and
 * finishes the activity; -1 ends the loop.
 */
public static class ResumableSub_exit_script extends BA.ResumableSub {
amconfig parent;
public ResumableSub_exit_script(amconfig parent) {
this.parent = parent;
}
@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
switch (state) {
case -1:
return;
case 0: {
state = -1;
mostCurrent._setlist._abandon();
// Overrider values are stored for the current company and user, skip_login is cleared, then they
// are loaded back.
mostCurrent._overrider._store_all(mostCurrent.activityBA,mostCurrent._main._e_azie,mostCurrent._main._e_user);
mostCurrent._main._skip_login = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._overrider._load_all(mostCurrent.activityBA,mostCurrent._main._e_azie,mostCurrent._main._e_user);
// let pending UI work finish before closing the activity
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
state = 1;
return; }
case 1: {
state = -1;
mostCurrent._activity.Finish();
break; }
}
}
}
}
/**
 * Example: all four ticked and select-all unticked by hand; the flags pass the test and all four
 * boxes are unticked.
 */
public static String  _cbselectall_checkedchange(boolean _checked) throws Exception{
// Cleared by _checkallcbd because one option was unticked, it leaves the other options as they are.
if (_checked || (_dellic && _delmng && _delftp && _deldb)) { 
mostCurrent._cbdeletelicense.setChecked(_checked);
mostCurrent._cbdeletemanager.setChecked(_checked);
mostCurrent._cbdeleteftp.setChecked(_checked);
mostCurrent._cbdeletedb.setChecked(_checked);
 };
_checkallcbd();
return "";
}
/**
 * Stores the chosen print driver name; it is written to preferences only when the settings are
 * saved.
 */
public static String  _spkdt_itemclick(int _position,Object _value) throws Exception{
_drivertermica = BA.ObjectToString(_value);
return "";
}
/**
 * Copies stored settings into the widgets; it also normalizes _dpdes and _ndec as it goes.
 */
public static String  _postleggiparametriazienda() throws Exception{
mostCurrent._cbtempprezenabler.setChecked(_tempprezzarioenabled);
mostCurrent._cbnocheckstock.setChecked(_skipstockalert);
mostCurrent._cbpricediscountro.setChecked(_pricediscountro);
mostCurrent._mco.setChecked(_mcontinuo);
anywheresoftware.b4a.keywords.Common.LogImpl("374186759",BA.ObjectToString(mostCurrent._mco.getChecked()),0);
if ((mostCurrent._globalsub._counttemp(mostCurrent.activityBA)<=0)) { 
mostCurrent._btdeletetempprez.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// A stored scanner MAC puts its name in the checkbox label and ticks the box.
if ((mostCurrent._manager.GetString("BTSPPMAC")).equals("") == false) { 
mostCurrent._btserial.setText(BA.ObjectToCharSequence("Scanner Barcode BT SPP ("+mostCurrent._manager.GetString("BTSPPNAME")+")"));
mostCurrent._btserial.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._cbsommaqta.setChecked(_addqta);
mostCurrent._cb128mu.setChecked(_ean128mu);
mostCurrent._etprefix.setText(_charprefix);
mostCurrent._etcharbarcode.setText(_charbarcode);
mostCurrent._etdomain.setText(_map_domain);
// With a folder the domain field shows both joined, for example host and /dati give host/dati,
// which _prescrivi_parametri splits again at the first slash.
if ((_map_folder).equals("") == false) { 
mostCurrent._etdomain.setText(_map_domain+_map_folder);
 };
if (_map_porta>0) { 
mostCurrent._etporta.setText(BA.NumberToString(_map_porta));
 }else {
mostCurrent._etporta.setText("21");
 };
mostCurrent._etuser.setText(_map_user);
mostCurrent._etpass.setText(_map_pass);
mostCurrent._cbpassivemode.setChecked(_map_passivemode);
mostCurrent._cblandscape.setChecked(_landscape);
mostCurrent._cblogodp.setChecked(_dplogo);
_mylog("sdk "+BA.NumberToString(mostCurrent._p.getSdkVersion()));
// Below SDK 21 the thermal panel is hidden and its radio buttons and price detail box are not set.
if (mostCurrent._p.getSdkVersion()<21) { 
mostCurrent._psttermica.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._psttermica.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cbdetprez.setChecked(_dettaglioprezzi);
// Each case ticks one format and clears the other four; an unknown or empty value falls back to
// 3P.
switch (BA.switchObjectToInt(_termicaformato,"3P","4P","5P","6P","A4")) {
case 0: {
mostCurrent._rb3p.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rb4p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rba4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb5p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb6p.setChecked(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
mostCurrent._rb4p.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rb3p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rba4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb5p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb6p.setChecked(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
mostCurrent._rb5p.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rb3p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb4p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rba4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb6p.setChecked(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 3: {
mostCurrent._rb6p.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rb3p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rba4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb5p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb4p.setChecked(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 4: {
mostCurrent._rba4.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rb4p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb3p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb5p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb6p.setChecked(anywheresoftware.b4a.keywords.Common.False);
 break; }
default: {
mostCurrent._rb3p.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rb4p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rba4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb5p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb6p.setChecked(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
 };
mostCurrent._cbftpdp.setChecked(_dpftp);
mostCurrent._cbivadp.setChecked(_dpiva);
// The field is filled before the default is applied, so an empty description leaves the box empty
// while _dpdes becomes Documento Provvisorio.
mostCurrent._etdesdp.setText(_dpdes);
mostCurrent._ettarga.setText(_targa);
if (_dpdes.length()==0) { 
_dpdes = "Documento Provvisorio";};
// Stored values of 0 or less show 15, 16, 10 and 1 in the four fields.
if (_pstextsize>0) { 
mostCurrent._ettextsize.setText(BA.NumberToString(_pstextsize));
 }else {
mostCurrent._ettextsize.setText(BA.NumberToString(15));
 };
if (_pspasso>0) { 
mostCurrent._etpasso.setText(BA.NumberToString(_pspasso));
 }else {
mostCurrent._etpasso.setText(BA.NumberToString(16));
 };
if (_psmardesart>0) { 
mostCurrent._etmardesart.setText(BA.NumberToString(_psmardesart));
 }else {
mostCurrent._etmardesart.setText(BA.NumberToString(10));
 };
if (_dplinenotet>0) { 
mostCurrent._etdplinenotet.setText(BA.NumberToString(_dplinenotet));
 }else {
mostCurrent._etdplinenotet.setText(BA.NumberToString(1));
 };
// Example: 0 or 12 become 3, while 2 to 9 are kept.
if (_ndec<2 || _ndec>9) { 
_ndec = (int) (3);
 };
return "";
}
/**
 * Resets the process-wide settings fields. _qta_default starts at 1.0, and the serial, preference
 * and media player objects are created here once per process.
 */
public static String  _process_globals() throws Exception{
_addqta = false;
_coldesc = false;
_charbarcode = "";
_charprefix = "";
_ean128mu = false;
_strena128 = "";
_strena128 = "";
_strena128_2 = "";
_pre128 = "";
_pre128_2 = "";
_starta128 = 0;
_starta128_2 = 0;
_enda128 = 0;
_enda128_2 = 0;
_startn128 = 0;
_startn128_2 = 0;
_endn128 = 0;
_endn128_2 = 0;
_startl128 = 0;
_startl128_2 = 0;
_endl128 = 0;
_endl128_2 = 0;
_startc128 = 0;
_startc128_2 = 0;
_endc128 = 0;
_endc128_2 = 0;
_startq128 = 0;
_startq128_2 = 0;
_endq128 = 0;
_endq128_2 = 0;
_length128 = "";
_length128_2 = "";
_map_domain = "";
_map_domain2 = "";
_map_folder = "";
_map_user = "";
_map_pass = "";
_map_porta = 0;
_usanno = 0;
_ussetde = "";
_ussetor = "";
_ussetfe = "";
_ussetmc = "";
_ussetdp = "";
_ussetin = "";
_ussetcl = "";
_usmail = "";
_unde = 0;
_unfe = 0;
_unor = 0;
_unin = 0;
_uncl = 0;
_unri = 0;
_undp = 0;
_unmc = 0;
_modoon = anywheresoftware.b4a.keywords.Common.False;
_landscape = anywheresoftware.b4a.keywords.Common.False;
_datafinedemo = "";
_ablotti = anywheresoftware.b4a.keywords.Common.False;
_abcontenitori = anywheresoftware.b4a.keywords.Common.False;
_absconto1 = anywheresoftware.b4a.keywords.Common.False;
_absconto2 = anywheresoftware.b4a.keywords.Common.False;
_absconto3 = anywheresoftware.b4a.keywords.Common.False;
_abcgiac = anywheresoftware.b4a.keywords.Common.False;
_rartd = anywheresoftware.b4a.keywords.Common.False;
_clage = anywheresoftware.b4a.keywords.Common.False;
_abtaglie = anywheresoftware.b4a.keywords.Common.False;
_abcolori = anywheresoftware.b4a.keywords.Common.False;
_abstorico = anywheresoftware.b4a.keywords.Common.False;
_sccli = "";
_storico = "";
_abvuoti = anywheresoftware.b4a.keywords.Common.False;
_gprevo = (int) (0);
_ndec = (int) (0);
_abdepositi = "";
_abeditcli = "";
_abgiritv = "";
_abprzero = "";
_urlh = "";
_map_passivemode = false;
_map_ftp_pingoff = false;
_logistic_all_art = false;
_ftp_pingoff = false;
_pstextsize = 0;
_pspasso = 0;
_psmardesart = 0;
_dplinenotet = 0;
_lfcut = 0;
_dpdes = "";
_dplogo = false;
_dpiva = false;
_dpftp = false;
_stampatermica = false;
_drivertermica = "";
_targa = "";
_termicaformato = "";
_dettaglioprezzi = false;
_tempprezzarioenabled = false;
_skipstockalert = false;
_pricediscountro = false;
_dellic = false;
_delmng = false;
_delftp = false;
_deldb = false;
_backupdb = false;
_mcontinuo = false;
_serial1 = new anywheresoftware.b4a.objects.Serial();
_scannermacaddress = "";
_scannername = "";
_acquisizioneveloce = false;
_qta_override = false;
_qta_default = 1.0f;
_alertnews = false;
_ahmanager = new de.amberhome.objects.preferenceactivity.PreferenceManager();
_screen = new de.amberhome.objects.preferenceactivity.PreferenceScreenWrapper();
_mp = new anywheresoftware.b4a.audio.MediaPlayerStreamWrapper();
return "";
}
/**
 * Each radio handler clears the other four buttons and then recolors the paper panels to match the
 * A4 button.
 */
public static String  _rba4_checkedchange(boolean _checked) throws Exception{
mostCurrent._rb3p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb4p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb5p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb6p.setChecked(anywheresoftware.b4a.keywords.Common.False);
_swapselprinter();
return "";
}
/**
 * Geocodes customer addresses. Demo licenses are refused; otherwise the user picks missing-only or
 * all, the count is confirmed, and _fixcoordinates runs with the refetch flag.
 */
public static String  _btmappe_click() throws Exception{
Map _miss = null;
int _c = 0;
String _suffix = "";
boolean _refetch = false;
mostCurrent._mapsubs._updatecoordinates(mostCurrent.activityBA);
// DM and DR license keys are turned away, though the coordinate update above has already run.
if ((mostCurrent._globalsub._licpk).equals("DM") || (mostCurrent._globalsub._licpk).equals("DR")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("La funzione di geolocalizzazione non è disponibile per le versioni demo."),BA.ObjectToCharSequence("Versione Demo \ud83e\udd14"),mostCurrent.activityBA);
return "";
 };
_refetch = anywheresoftware.b4a.keywords.Common.False;
// Positive Solo mancanti keeps refetch false, negative Tutte sets it, and cancel returns.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Vuoi cercare le coordinate dei clienti?"),BA.ObjectToCharSequence("Cerca coordinate"),"Solo mancanti","Annulla","Tutte",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA),DialogResponse.POSITIVE,DialogResponse.NEGATIVE,DialogResponse.CANCEL)) {
case 1: {
_refetch = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 2: {
return "";
 }
}
;
_miss = mostCurrent._mapsubs._countmissing(mostCurrent.activityBA);
_suffix = " senza coordinate";
// Example: GPS 3 and NO 7 give 3 customers without coordinates, or 10 when all are refetched.
_c = (int) (BA.ObjectToNumber(_miss.Get((Object)("GPS"))));
if (_refetch) { 
_c = (int) (_c+BA.ObjectToNumber(_miss.Get((Object)("NO"))));
_suffix = "";
 };
if (_c<=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Tutti gli indirizzi hanno le coordinate inserite!"),BA.ObjectToCharSequence("Geolocalizzazione non necessaria"),mostCurrent.activityBA);
return "";
 };
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Sono stati trovati "+BA.NumberToString(_c)+" clienti"+_suffix+". Il processo potrebbe richiedere un po' di tempo ed è necessaria una connessione di rete. vuoi continuare?"),BA.ObjectToCharSequence("Geolocalizzazione"),"Prosegui","Annulla","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==DialogResponse.POSITIVE) {
mostCurrent._mapsubs._fixcoordinates(mostCurrent.activityBA,getObject(),_refetch);
 };
return "";
}
/**
 * Passes geocoder results on to mapsubs with this activity's BA.
 */
public static String  _geocode1_geocodedone(AddressWrapper[] _addresses,Object _tag_) throws Exception{
mostCurrent._mapsubs._geocode1_geocodedone(mostCurrent.activityBA,_addresses,_tag_);
return "";
}
public static String  _btserial_checkedchange(boolean _checked) throws Exception{
mostCurrent._btserial.setText(BA.ObjectToCharSequence("Scanner Barcode BT SPP"));
// Both branches reset the serial object, clear the stored MAC and name and untick the box; ticking
// then opens the device picker, which ticks it again only when a real device is chosen.
if (_checked) { 
_serial1.Initialize("Serial");
mostCurrent._btserial.setText(BA.ObjectToCharSequence("Scanner Barcode BT SPP"));
mostCurrent._manager.SetString("BTSPPMAC","");
mostCurrent._manager.SetString("BTSPPNAME","");
mostCurrent._btserial.setChecked(anywheresoftware.b4a.keywords.Common.False);
_showpaireddevices();
 }else {
_serial1.Initialize("Serial");
mostCurrent._btserial.setText(BA.ObjectToCharSequence("Scanner Barcode BT SPP"));
mostCurrent._manager.SetString("BTSPPMAC","");
mostCurrent._manager.SetString("BTSPPNAME","");
_scannername = "";
_scannermacaddress = "";
mostCurrent._btserial.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Fills the acq_bt choice with Nessuno followed by each paired device name, and defaults to the
 * stored scanner when it is still paired.
 */
public static String  _custom_fill_bluetooth(com.sydetro.forma.setting_tab _settab) throws Exception{
Map _values = null;
Map _scanners = null;
String[] _labels;
String _current_bt = "";
boolean _selected = false;
_values = _settab._find("acq_bt");
if (_values== null || anywheresoftware.b4a.keywords.Common.Not(_values.IsInitialized())) { 
return "";
 };
_current_bt = mostCurrent._manager.GetString("BTSPPNAME");
if (anywheresoftware.b4a.keywords.Common.Not(_serial1.IsInitialized())) { 
	_serial1.Initialize("Serial");};
_scanners = _serial1.GetPairedDevices();
// Example: paired devices A and B with B stored give options Nessuno, A, B and default B; a stored
// C that is no longer paired gives default Nessuno.
_labels = new String[(int) (_scanners.getSize()+1)];
Arrays.fill(_labels,"");
_labels[(int) (0)] = "Nessuno";
_selected = anywheresoftware.b4a.keywords.Common.False;
final int _limit = _scanners.getSize()-1;
for (int _i = 0; _i <= _limit; _i++) {
_labels[(int) (_i+1)] = BA.ObjectToString(_scanners.GetKeyAt(_i));
if ((_current_bt).equals(BA.ObjectToString(_scanners.GetKeyAt(_i)))) { 
_selected = anywheresoftware.b4a.keywords.Common.True;};
 }
;
_values.Put((Object)("options"),(Object)(_labels));
if (_selected) { 
_values.Put((Object)("default"),(Object)(_current_bt));
 }else {
_values.Put((Object)("default"),(Object)(_labels[(int) (0)]));
 };
return "";
}
/**
 * Fills the printer_driver choice from _list_print_services and defaults to the stored driver when
 * it is listed.
 */
public static String  _custom_fill_driver(com.sydetro.forma.setting_tab _settab) throws Exception{
Map _values = null;
List _drivers = null;
String[] _labels;
String _current_driver = "";
boolean _selected = false;
_values = _settab._find("printer_driver");
if (_values== null || anywheresoftware.b4a.keywords.Common.Not(_values.IsInitialized())) { 
return "";
 };
_drivers = _list_print_services();
// The service list always starts with two fixed entries, so labels[0] exists and is the fallback
// default.
_labels = new String[_drivers.getSize()];
Arrays.fill(_labels,"");
_current_driver = mostCurrent._manager.GetString("drivertermica");
_selected = anywheresoftware.b4a.keywords.Common.False;
final int _limit = _drivers.getSize()-1;
for (int _i = 0; _i <= _limit; _i++) {
_labels[_i] = BA.ObjectToString(_drivers.Get(_i));
if ((_current_driver).equals(_labels[_i])) { 
_selected = anywheresoftware.b4a.keywords.Common.True;};
 }
;
_values.Put((Object)("options"),(Object)(_labels));
if (_selected) { 
_values.Put((Object)("default"),(Object)(_current_driver));
 }else {
_values.Put((Object)("default"),(Object)(_labels[(int) (0)]));
 };
return "";
}
/**
 * Loads ftpsettings.map into the shared map and copies each stored value into the default of its
 * ftp_ entry, with 21 as the default port.
 */
public static String  _custom_fill_ftp(com.sydetro.forma.setting_tab _settab) throws Exception{
Object _p = null;
boolean _passive = false;
boolean _pingoff = false;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._globalsub._mmap.IsInitialized())) { 
mostCurrent._globalsub._mmap.Initialize();};
// Reading the file replaces the shared map; without the file the map keeps whatever it already
// held.
if (File.Exists(File.getDirInternal(),"ftpsettings.map")) { 
mostCurrent._globalsub._mmap = File.ReadMap(File.getDirInternal(),"ftpsettings.map");
// settings saved without a port are reset
if (mostCurrent._globalsub._mmap.GetDefault((Object)("porta"),(Object)("null")).equals("null")) { 
mostCurrent._globalsub._eraseftp(mostCurrent.activityBA);
mostCurrent._globalsub._mmap = File.ReadMap(File.getDirInternal(),"ftpsettings.map");
 };
 };
_settab._find("ftp_address").Put((Object)("default"),mostCurrent._globalsub._mmap.GetDefault((Object)("domain"),(Object)("")));
_settab._find("ftp_address2").Put((Object)("default"),mostCurrent._globalsub._mmap.GetDefault((Object)("domain2"),(Object)("")));
_settab._find("ftp_folder").Put((Object)("default"),mostCurrent._globalsub._mmap.GetDefault((Object)("folder"),(Object)("")));
_settab._find("ftp_port").Put((Object)("default"),mostCurrent._globalsub._mmap.GetDefault((Object)("porta"),(Object)("21")));
_settab._find("ftp_user").Put((Object)("default"),mostCurrent._globalsub._mmap.GetDefault((Object)("user"),(Object)("")));
_settab._find("ftp_password").Put((Object)("default"),mostCurrent._globalsub._mmap.GetDefault((Object)("pass"),(Object)("")));
// pasmode may be stored as a Boolean or as text, and a missing key counts as true. Text is true
// only for 1, true or True, so false or 0 give false.
_p = mostCurrent._globalsub._mmap.GetDefault((Object)("pasmode"),(Object)(anywheresoftware.b4a.keywords.Common.True));
if (_p instanceof Boolean) { 
_passive = BA.ObjectToBoolean(_p);
 }else {
_passive = _p.equals("1") || _p.equals("true") || _p.equals("True");
 };
_settab._find("ftp_passive").Put((Object)("default"),(Object)(_passive));
_p = mostCurrent._globalsub._mmap.GetDefault((Object)("ftp_pingoff"),(Object)(anywheresoftware.b4a.keywords.Common.True));
if (_p instanceof Boolean) { 
_pingoff = BA.ObjectToBoolean(_p);
 }else {
_pingoff = _p.equals("1") || _p.equals("true") || _p.equals("True");
 };
_settab._find("ftp_pingoff").Put((Object)("default"),(Object)(_pingoff));
return "";
}
/**
 * Maps the stored paper settings to a label and enables the join and driver entries only for
 * thermal paper.
 */
public static String  _custom_fill_paper(com.sydetro.forma.setting_tab _settab) throws Exception{
Map _values = null;
_values = _settab._find("printer_paper");
if (_values== null || anywheresoftware.b4a.keywords.Common.Not(_values.IsInitialized())) { 
return "";
 };
if (mostCurrent._manager.GetBoolean("stampatermica")) { 
// 3P, 4P and 5P get their own labels; any other format while thermal printing is on, including 6P
// or empty, shows the six-inch label.
if (mostCurrent._manager.GetString("termicaformato").equals("3P")) { 
_values.Put((Object)("default"),(Object)("Termica 3 pollici"));
 }else if(mostCurrent._manager.GetString("termicaformato").equals("4P")) { 
_values.Put((Object)("default"),(Object)("Termica 4 pollici"));
 }else if(mostCurrent._manager.GetString("termicaformato").equals("5P")) { 
_values.Put((Object)("default"),(Object)("Termica 5 pollici"));
 }else {
_values.Put((Object)("default"),(Object)("Termica 6 pollici"));
 };
_settab._find("printer_join").Put((Object)("enabled"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_settab._find("printer_driver").Put((Object)("enabled"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 }else {
_values.Put((Object)("default"),(Object)("Carta A4"));
_settab._find("printer_join").Put((Object)("enabled"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_settab._find("printer_driver").Put((Object)("enabled"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 };
return "";
}
public static String  _callback_setting() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("376808193","Terminato",0);
return "";
}
/**
 * Ignores its argument, so log calls routed through it print nothing.
 */
public static String  _mylog(String _value) throws Exception{
return "";
}
/**
 * Tests the primary and then the secondary FTP host from the shared map. Each host is pinged; if
 * it answers and no FTP session is open yet, a test file is downloaded, and its local presence
 * afterwards marks success and records the host as preferred.
 */
public static String  _ftpfaseconnessione() throws Exception{
String _host = "";
String _host2 = "";
int _portaftp = 0;
String _folder = "";
String _userftp = "";
String _passftp = "";
String _fullftpaddress = "";
String _fullftpaddress2 = "";
String[] _data = null;
StringBuilderWrapper _sboutput = null;
StringBuilderWrapper _sberrorstream = null;
String _serverfile = "";
// Values are read from the shared map, not from the edit fields; the fields change the map only
// when Enter is pressed in them.
_host = BA.ObjectToString(mostCurrent._globalsub._mmap.GetDefault((Object)("domain"),(Object)("")));
_host2 = BA.ObjectToString(mostCurrent._globalsub._mmap.GetDefault((Object)("domain2"),(Object)("")));
// The stored port is parsed as a double and then truncated, so "21" and "21.0" both give 21. Text
// that is not a number falls back to 21.
String _portatext = BA.ObjectToString(mostCurrent._globalsub._mmap.GetDefault((Object)("porta"),(Object)("21")));
_portaftp = anywheresoftware.b4a.keywords.Common.IsNumber(_portatext) ? (int)(Double.parseDouble(_portatext)) : 21;
_folder = BA.ObjectToString(mostCurrent._globalsub._mmap.GetDefault((Object)("folder"),(Object)("")));
_userftp = BA.ObjectToString(mostCurrent._globalsub._mmap.GetDefault((Object)("user"),(Object)("")));
_passftp = BA.ObjectToString(mostCurrent._globalsub._mmap.GetDefault((Object)("pass"),(Object)("")));
_fullftpaddress = _host+_folder;
_fullftpaddress2 = _host2+_folder;
// Without connectivity only a message is shown and no ping or FTP step runs.
if (_isconnected()) { 
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
_sboutput = new StringBuilderWrapper();
_sberrorstream = new StringBuilderWrapper();
_sboutput.Initialize();
_sberrorstream.Initialize();
// Any earlier session is closed so the primary branch can open one.
mostCurrent._ftpnet.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("374776613","====================================",0);
// Only the part before the first slash of host plus folder is pinged, e.g. host/dati pings host.
_data = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_fullftpaddress);
mostCurrent._p.Shell("ping -c 5 "+_data[0],(java.lang.String[])(anywheresoftware.b4a.keywords.Common.Null),(java.lang.StringBuilder)(_sboutput.getObject()),(java.lang.StringBuilder)(_sberrorstream.getObject()));
// The ping output buffer is shared by the pings below and is cleared before the secondary host
// is pinged, so each host is checked on its own output.
if (_sboutput.ToString().contains("100% packet loss") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("374776617",_data[0]+" Risponde al Ping",0);
// The secondary host below is tried only if the FTP object is still not initialized, meaning the
// primary branch did not initialize it or closed it after a failed download.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._ftpnet.IsInitialized()) && (_host).equals("") == false && _host!= null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("374776621",_host,0);
anywheresoftware.b4a.keywords.Common.LogImpl("374776622",_userftp,0);
// The old test file is deleted first so only a new download can make it exist.
if (File.Exists(mostCurrent._main._pthin,"mdsa_ftpok.txt")) { 
File.Delete(mostCurrent._main._pthin,"mdsa_ftpok.txt");
 };
mostCurrent._ftpnet.Initialize(processBA,"FTP",_host,_portaftp,_userftp,_passftp);
mostCurrent._ftpnet.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
_serverfile = _folder+"mdsa_ftpok.txt";
anywheresoftware.b4a.keywords.Common.LogImpl("374776633","Inizio download :"+_serverfile,0);
mostCurrent._ftpnet.DownloadFile(processBA,_serverfile,anywheresoftware.b4a.keywords.Common.False,mostCurrent._main._pthin,"mdsa_ftpok.txt");
// The file is checked after this second ping rather than after a download event.
mostCurrent._p.Shell("ping -c 2 "+_data[0],(java.lang.String[])(anywheresoftware.b4a.keywords.Common.Null),(java.lang.StringBuilder)(_sboutput.getObject()),(java.lang.StringBuilder)(_sberrorstream.getObject()));
// the test file only exists locally if the download succeeded
if (File.Exists(mostCurrent._main._pthin,"mdsa_ftpok.txt")) { 
File.Delete(mostCurrent._main._pthin,"mdsa_ftpok.txt");
anywheresoftware.b4a.keywords.Common.LogImpl("374776639","Connessione ftp primario riuscita",0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Connessione ftp primario riuscita"),anywheresoftware.b4a.keywords.Common.True);
// The preferred values take the primary host, port, user, password and test file path.
_preferedftpaddress = _host;
_preferedftpport = BA.NumberToString(_portaftp);
_preferedftpuser = _userftp;
_preferedftppassword = _passftp;
_preferedftpfolder = _serverfile;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Connessione ftp primario non riuscita"),anywheresoftware.b4a.keywords.Common.False);
// Closing after a failed download lets the secondary branch open its own session.
mostCurrent._ftpnet.Close();
 };
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("374776650","====================================",0);
_data = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_fullftpaddress2);
_sboutput.Initialize();
mostCurrent._p.Shell("ping -c 3 "+_data[0],(java.lang.String[])(anywheresoftware.b4a.keywords.Common.Null),(java.lang.StringBuilder)(_sboutput.getObject()),(java.lang.StringBuilder)(_sberrorstream.getObject()));
if (_sboutput.ToString().contains("100% packet loss") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("374776655",_data[0]+" Risponde al Ping",0);
// A successful primary leaves the session initialized, so the secondary download is skipped even
// though its host is still pinged.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._ftpnet.IsInitialized()) && (_host2).equals("") == false && _host2!= null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("374776660",_host2,0);
anywheresoftware.b4a.keywords.Common.LogImpl("374776661",_userftp,0);
if (File.Exists(mostCurrent._main._pthin,"mdsa_ftpok.txt")) { 
File.Delete(mostCurrent._main._pthin,"mdsa_ftpok.txt");
 };
mostCurrent._ftpnet.Initialize(processBA,"FTP",_host2,_portaftp,_userftp,_passftp);
mostCurrent._ftpnet.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
_serverfile = _folder+"mdsa_ftpok.txt";
anywheresoftware.b4a.keywords.Common.LogImpl("374776672","Inizio download :"+_serverfile,0);
mostCurrent._ftpnet.DownloadFile(processBA,_serverfile,anywheresoftware.b4a.keywords.Common.False,mostCurrent._main._pthin,"mdsa_ftpok.txt");
mostCurrent._p.Shell("ping -c 2 "+_data[0],(java.lang.String[])(anywheresoftware.b4a.keywords.Common.Null),(java.lang.StringBuilder)(_sboutput.getObject()),(java.lang.StringBuilder)(_sberrorstream.getObject()));
if (File.Exists(mostCurrent._main._pthin,"mdsa_ftpok.txt")) { 
File.Delete(mostCurrent._main._pthin,"mdsa_ftpok.txt");
anywheresoftware.b4a.keywords.Common.LogImpl("374776678","Connessione ftp secondario riuscita",0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Connessione ftp secondario riuscita"),anywheresoftware.b4a.keywords.Common.True);
_preferedftpaddress = _host2;
_preferedftpport = BA.NumberToString(_portaftp);
_preferedftpuser = _userftp;
_preferedftppassword = _passftp;
_preferedftpfolder = _serverfile;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("374776686","Connessione ftp secondario non riuscita",0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Connessione ftp secondario non riuscita"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("374776691","====================================",0);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Connettività assente"),BA.ObjectToCharSequence("Connettività"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Button names are lower-cased before matching. Dbfind shows both address fields as toasts and
 * runs the FTP test; license-eraser opens the erase overlay.
 */
public static String  _fbarconfig_buttonclick(String _btname) throws Exception{
switch (BA.switchObjectToInt(_btname.toLowerCase(),"exit","save","dbfind","license-eraser")) {
case 0: {
_exit_script();
 break; }
case 1: {
_toolbar_salvaclick();
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_get_current_ftp_address()),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_get_current_ftp_address2()),anywheresoftware.b4a.keywords.Common.False);
_toolbar_testftpclick();
 break; }
case 3: {
_eraseractivity();
 break; }
}
;
return "";
}
/**
 * Copies config.db from assets to the internal cache on every call and opens it without creating.
 * Each row of table tab, ordered by ord, becomes a sub-tab built from the standard rows joined to
 * storing; the copy is closed and deleted at the end.
 */
public static com.sydetro.forma.setting_tab  _generate_settings() throws Exception{
File.Copy(File.getDirAssets(),"config.db",File.getDirInternalCache(),"config.db");
SQL _sql = new SQL();
_sql.Initialize(File.getDirInternalCache(),"config.db",anywheresoftware.b4a.keywords.Common.False);
SQL.CursorWrapper _tabs = new SQL.CursorWrapper();
_tabs.setObject(_sql.ExecQuery("select * from tab order by ord"));
com.sydetro.forma.setting_tab _result = new com.sydetro.forma.setting_tab();
_result._initialize(processBA);
int _tabcount = _tabs.getRowCount()-1;
for (int _i = 0; _i <= _tabcount; _i++) {
_tabs.setPosition(_i);
String _parent = _tabs.GetString("parent");
String _title = _tabs.GetString("title");
// Only an enabled value of exactly 1 enables the tab.
boolean _enabled = _tabs.GetInt("enabled")==1;
String _color = _tabs.GetString("color").replace("#","");
int _colorvalue = 0;
// colors are stored either as AARRGGBB or as RRGGBB
switch (BA.switchObjectToInt(_color.length(),8,6)) {
case 0: {
_colorvalue = mostCurrent._mycolor._decodecolor(mostCurrent.activityBA,_color);
 break; }
case 1: {
// Example: #1A2B3C loses its # and, having six characters, is decoded as FF1A2B3C; any length
// other than 8 or 6 gives 0.
_colorvalue = mostCurrent._mycolor._decodecolor(mostCurrent.activityBA,"FF"+_color);
 break; }
default: {
_colorvalue = 0;
 break; }
}
;
SQL.CursorWrapper _items = new SQL.CursorWrapper();
// Each item gets its stored default, a manager key only when its storing method is manager, and
// its storing kind; items with no storing row still appear with an empty default.
_items.setObject(_sql.ExecQuery2("select STD.*, ifnull(STO.'default', '') as 'default', CASE STO.method WHEN 'manager' THEN ifnull(STO.name, '') Else '' END as 'manager', STO.kind FROM standard As STD left outer JOIN storing as STO on STD.ID = STO.ID where STD.parent = ? order by STD.ord;",new String[]{_parent}));
com.sydetro.forma.setting_tab _tab = new com.sydetro.forma.setting_tab();
_tab._initialize(processBA);
// Admins pass 3 to the cursor build and everyone else 1.
_tab._buildfromcursor(_items,anywheresoftware.b4a.keywords.Common.True,mostCurrent._main._fladmin ? 3 : 1);
_result._add_tab(_parent,_title,_tab,_enabled,_colorvalue);
 }
;
_sql.Close();
File.Delete(File.getDirInternalCache(),"config.db");
return _result;
}
/**
 * Finds the settings panel for ftp_address and returns the text of the first MaskedEditText among
 * all its descendants; if there is none, the wrapper is left holding no view.
 */
public static String  _get_current_ftp_address() throws Exception{
MaskedEditTextWrapper _met = null;
PanelWrapper _p = null;
BA.IterableList _cc = null;
_p = mostCurrent._setlist._find_panel("ftp_address");
_met = new MaskedEditTextWrapper();
_cc = _p.GetAllViewsRecursive();
final int _count = _cc.getSize();
for (int _i = 0; _i < _count; _i++) {
Object _view = _cc.Get(_i);
if (anywheresoftware.b4a.keywords.Common.GetType(_view).endsWith("MaskedEditText")) { 
_met.setObject((MaskedEditText)(_view));
break;
 };
 };
return _met.getText();
}
/**
 * Same lookup as the primary address, for ftp_address2.
 */
public static String  _get_current_ftp_address2() throws Exception{
MaskedEditTextWrapper _met = null;
PanelWrapper _p = null;
BA.IterableList _cc = null;
_p = mostCurrent._setlist._find_panel("ftp_address2");
_met = new MaskedEditTextWrapper();
_cc = _p.GetAllViewsRecursive();
final int _count = _cc.getSize();
for (int _i = 0; _i < _count; _i++) {
Object _view = _cc.Get(_i);
if (anywheresoftware.b4a.keywords.Common.GetType(_view).endsWith("MaskedEditText")) { 
_met.setObject((MaskedEditText)(_view));
break;
 };
 };
return _met.getText();
}
/**
 * Same lookup, for the ftp_folder panel.
 */
public static String  _get_current_ftp_folder() throws Exception{
MaskedEditTextWrapper _met = null;
PanelWrapper _p = null;
BA.IterableList _cc = null;
_p = mostCurrent._setlist._find_panel("ftp_folder");
_met = new MaskedEditTextWrapper();
_cc = _p.GetAllViewsRecursive();
final int _count = _cc.getSize();
for (int _i = 0; _i < _count; _i++) {
Object _view = _cc.Get(_i);
if (anywheresoftware.b4a.keywords.Common.GetType(_view).endsWith("MaskedEditText")) { 
_met.setObject((MaskedEditText)(_view));
break;
 };
 };
return _met.getText();
}
/**
 * Same lookup, for the ftp_password panel.
 */
public static String  _get_current_ftp_password() throws Exception{
MaskedEditTextWrapper _met = null;
PanelWrapper _p = null;
BA.IterableList _cc = null;
_p = mostCurrent._setlist._find_panel("ftp_password");
_met = new MaskedEditTextWrapper();
_cc = _p.GetAllViewsRecursive();
final int _count = _cc.getSize();
for (int _i = 0; _i < _count; _i++) {
Object _view = _cc.Get(_i);
if (anywheresoftware.b4a.keywords.Common.GetType(_view).endsWith("MaskedEditText")) { 
_met.setObject((MaskedEditText)(_view));
break;
 };
 };
return _met.getText();
}
/**
 * Same lookup, for the ftp_port panel; the text comes back unparsed.
 */
public static String  _get_current_ftp_port() throws Exception{
MaskedEditTextWrapper _met = null;
PanelWrapper _p = null;
BA.IterableList _cc = null;
_p = mostCurrent._setlist._find_panel("ftp_port");
_met = new MaskedEditTextWrapper();
_cc = _p.GetAllViewsRecursive();
final int _count = _cc.getSize();
for (int _i = 0; _i < _count; _i++) {
Object _view = _cc.Get(_i);
if (anywheresoftware.b4a.keywords.Common.GetType(_view).endsWith("MaskedEditText")) { 
_met.setObject((MaskedEditText)(_view));
break;
 };
 };
return _met.getText();
}
/**
 * Same lookup, for the ftp_user panel.
 */
public static String  _get_current_ftp_user() throws Exception{
MaskedEditTextWrapper _met = null;
PanelWrapper _p = null;
BA.IterableList _cc = null;
_p = mostCurrent._setlist._find_panel("ftp_user");
_met = new MaskedEditTextWrapper();
_cc = _p.GetAllViewsRecursive();
final int _count = _cc.getSize();
for (int _i = 0; _i < _count; _i++) {
Object _view = _cc.Get(_i);
if (anywheresoftware.b4a.keywords.Common.GetType(_view).endsWith("MaskedEditText")) { 
_met.setObject((MaskedEditText)(_view));
break;
 };
 };
return _met.getText();
}
/**
 * Runs through the globals event before activity_create. It gives this instance new widget
 * wrappers, sort columns 0 with direction 1, six page panels, and clears the reload flag and the
 * preferred FTP values.
 */
public static String  _globals() throws Exception{
mostCurrent._manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
mostCurrent._btserial = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._mco = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._hsvtimer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._etprefix = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._etcharbarcode = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._cbsommaqta = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cb128mu = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._pnbarcode = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pftp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._wime = new anywheresoftware.b4a.objects.IME();
mostCurrent._padmin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cblandscape = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lversione = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cbpassivemode = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._tbparam = new com.sydetro.forma.table();
mostCurrent._pparam = new anywheresoftware.b4a.objects.PanelWrapper();
_colord = 0;
_colordnume = 0;
_colordupd = 0;
_colord = (int) (0);
_colordnume = (int) (0);
_colordupd = (int) (0);
_dirord = 0;
_dirordnume = 0;
_dirordupd = 0;
// Direction 1 means the first header click flips to -1, an ascending sort.
_dirord = (int) (1);
_dirordnume = (int) (1);
_dirordupd = (int) (1);
mostCurrent._hsvdati = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
_tabqta = 0;
mostCurrent._pnl = new anywheresoftware.b4a.objects.PanelWrapper[(int) (6)];
{
int d0 = mostCurrent._pnl.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnl[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._objpages = new anywheresoftware.b4a.agraham.reflection.Reflection();
_y0 = 0f;
_t1 = 0L;
_speed = 0;
mostCurrent._bindietro = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bavanti = new anywheresoftware.b4a.objects.ButtonWrapper();
_newpos = 0;
_pageindex = 0;
mostCurrent._pindietro = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pavanti = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._etpass = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._etdomain = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._etuser = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._pnume = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tbnume = new com.sydetro.forma.table();
mostCurrent._pupdate = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tbupdate = new com.sydetro.forma.table();
mostCurrent._ettextsize = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._etpasso = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._cbivadp = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._etdesdp = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._cblogodp = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ettarga = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._cbftpdp = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._etmardesart = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._etdplinenotet = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._etporta = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._psttermica = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
mostCurrent._ricex = new com.sydetro.forma.cmricex();
mostCurrent._rb3p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rb4p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rba4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rb5p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rb6p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._cbdetprez = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._toolbar = new com.sydetro.forma.cstoolbar();
mostCurrent._ftpnet = new anywheresoftware.b4a.net.FTPWrapper();
mostCurrent._noise = new com.sydetro.forma.cmnoise();
mostCurrent._timerftp = new anywheresoftware.b4a.objects.Timer();
mostCurrent._btdeletetempprez = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cbtempprezenabler = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._fbarconfig = new com.sydetro.forma.fbar();
mostCurrent._cbnocheckstock = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbpricediscountro = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbdeletelicense = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbdeletemanager = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbdeleteftp = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbdeletedb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbselectall = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._donotdelete = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._deleteselected = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._obfuscator = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lsa4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lste = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._psa4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pste = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ldt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spkdt = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cbmappe = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btmappe = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._setlist = new com.sydetro.forma.settingslist();
mostCurrent._slparamazie = new com.sydetro.forma.settingslist();
mostCurrent._tabber = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._slnume = new com.sydetro.forma.settingslist();
mostCurrent._slupdate = new com.sydetro.forma.settingslist();
_reload_screen = anywheresoftware.b4a.keywords.Common.False;
_preferedftpaddress = "";
_preferedftpport = "";
_preferedftpuser = "";
_preferedftppassword = "";
_preferedftpfolder = "";
return "";
}
public static String  _gotcoordinates(com.sydetro.forma.here._coordinates _coord) throws Exception{
mostCurrent._mapsubs._gotcoordinates(mostCurrent.activityBA,_coord);
return "";
}
/**
 * Tracks vertical swipe speed on the data scroll view and starts the settle timer when the finger
 * lifts.
 */
public static boolean  _hsvdati_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
switch (_action) {
case 0: {
// Action 0 records the start time and y.
_t1 = DateTime.getNow();
_y0 = _y;
 break; }
case 1: {
// settle delay shrinks as the swipe speed grows
int _t = (int) (anywheresoftware.b4a.keywords.Common.Max(10.0,-anywheresoftware.b4a.keywords.Common.Logarithm(1.0/_speed,Math.E)*110.0));
mostCurrent._hsvtimer.setInterval(_t);
mostCurrent._hsvtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
long _dt = DateTime.getNow()-_t1;
// Example: y moving 20 px in 40 ms gives 20/40 times 250 = 125.
_speed = anywheresoftware.b4a.keywords.Common.Abs((double)(_y-_y0)/_dt*250.0);
_y0 = _y;
_t1 = DateTime.getNow();
 break; }
}
;
// Returning False leaves the touch unconsumed, so the scroll view still scrolls.
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Disables itself so it fires once, then snaps to the nearest page.
 */
public static String  _hsvtimer_tick() throws Exception{
mostCurrent._hsvtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_scrollfinish(mostCurrent._hsvdati.getScrollPosition());
return "";
}
/**
 * Reports connectivity from a server socket's own addresses. It returns true when the device IP is
 * not loopback and either mobile data reads CONNECTED or the wifi IP is not loopback; an exception
 * is recorded and gives false.
 */
public static boolean  _isconnected() throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _ss1 = null;
boolean _res = false;
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
_ss1 = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
try {
// Port 0 lets the system pick a port; the socket is used only to read the device addresses.
_ss1.Initialize(processBA,(int) (0),"");
anywheresoftware.b4a.keywords.Common.LogImpl("374711044","mobile data state: "+mostCurrent._p.GetDataState()+" wifi_on: "+mostCurrent._p.GetSettings("wifi_on")+" server ip: "+_ss1.GetMyIP()+"\nwifi ip: "+_ss1.GetMyWifiIP(),0);
if ((_ss1.GetMyIP()).equals("127.0.0.1") == false) { 
if (mostCurrent._p.GetDataState().equalsIgnoreCase("CONNECTED") || (_ss1.GetMyWifiIP()).equals("127.0.0.1") == false) { 
_res = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
 };
return _res;
}
/**
 * Returns two fixed names followed by every installed package whose name contains print or the
 * other fixed substring.
 */
public static List  _list_print_services() throws Exception{
PackageManagerWrapper _pr = null;
List _installedpkgs = null;
List _stampable = null;
String _abc = "";
_pr = new PackageManagerWrapper();
_stampable = new List();
_installedpkgs = _pr.GetInstalledPackages();
_stampable.Initialize();
_stampable.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"PDF Reader","Service Plugin"}));
{
final BA.IterableList _group = _installedpkgs;
final int _grouplen = _group.getSize();
for (int _index = 0; _index < _grouplen;_index++){
_abc = BA.ObjectToString(_group.Get(_index));
if (_abc.contains("print") || _abc.contains("zebra")) { 
_stampable.Add((Object)(_abc));
 };
 }
};
return _stampable;
}
/**
 * Builds the parameter query for the current company with the chosen sort and loads it into the
 * parameter table.
 */
public static String  _loadparametridb() throws Exception{
String _sql = "";
String _sqlord = "";
// Single quotes in the company code are doubled, so O'X becomes O''X inside the literal.
_sql = "SELECT codpar AS Parametro, despar AS Descrizione, valpar AS Valore FROM param WHERE codaz = '"+mostCurrent._main._e_azie.replace("'","''")+"'";
switch (BA.switchObjectToInt(_colord,(int) (0),(int) (1),(int) (2))) {
case 0: {
_sqlord = " ORDER BY Parametro";
 break; }
case 1: {
_sqlord = " ORDER BY Descrizione";
 break; }
case 2: {
_sqlord = " ORDER BY Valore";
 break; }
default: {
_sqlord = " ORDER BY Codice";
_colord = (int) (0);
 break; }
}
;
// Example: the first click on column 1 flips direction 1 to -1 and sorts by Descrizione ascending;
// a second click sorts it descending.
if (_dirord==-1) { 
_sql = _sql+_sqlord+" ASC";
 }else {
_sql = _sql+_sqlord+" DESC";
 };
mostCurrent._tbparam._setabnrecpiede(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tbparam._setstrpiede("Totale parametri ");
_mylog(_sql);
mostCurrent._tbparam._loadsqlitedb(mostCurrent._main._dbsql,_sql,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Same pattern for numerators: column 0 Classe, 1 Settore, 2 Descrizione, 3 Numero, and -1
 * ascending.
 */
public static String  _loadtbnumedb() throws Exception{
String _sql = "";
String _sqlord = "";
_sql = "SELECT classe AS Classe,desclasse AS Descrizione,  settore AS Settore , numero AS Numero FROM tbnume WHERE codaz = '"+mostCurrent._main._e_azie.replace("'","''")+"'";
switch (BA.switchObjectToInt(_colordnume,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_sqlord = " ORDER BY Classe";
 break; }
case 1: {
_sqlord = " ORDER BY Settore";
 break; }
case 2: {
_sqlord = " ORDER BY Descrizione";
 break; }
case 3: {
_sqlord = " ORDER BY Numero";
 break; }
default: {
_sqlord = " ORDER BY Classe";
_colordnume = (int) (0);
 break; }
}
;
if (_dirordnume==-1) { 
_sql = _sql+_sqlord+" ASC";
 }else {
_sql = _sql+_sqlord+" DESC";
 };
mostCurrent._tbnume._setabnrecpiede(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tbnume._setstrpiede("Totale numeratori ");
_mylog(_sql);
mostCurrent._tbnume._loadsqlitedb(mostCurrent._main._dbsql,_sql,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Update log query over all rows: column 0 File, 1 Data, 2 Ora, 3 Stato, with ascending only when
 * the direction is -1.
 */
public static String  _loadtbupdatedb() throws Exception{
String _sql = "";
switch (BA.switchObjectToInt(_colordupd,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_sql = "SELECT nomefile AS File, dataexp AS Data,  oraexp AS Ora , stato AS Stato FROM tbupdate "+" ORDER BY File";
 break; }
case 1: {
_sql = "SELECT nomefile AS File, dataexp AS Data,  oraexp AS Ora , stato AS Stato FROM tbupdate "+" ORDER BY Data";
 break; }
case 2: {
_sql = "SELECT nomefile AS File, dataexp AS Data,  oraexp AS Ora , stato AS Stato FROM tbupdate "+" ORDER BY Ora";
 break; }
case 3: {
_sql = "SELECT nomefile AS File, dataexp AS Data,  oraexp AS Ora , stato AS Stato FROM tbupdate "+" ORDER BY Stato";
 break; }
default: {
_sql = "SELECT nomefile AS File, dataexp AS Data,  oraexp AS Ora , stato AS Stato FROM tbupdate "+" ORDER BY File";
_colord = (int) (0);
 break; }
}
;
if (_dirordupd==-1) { 
_sql = _sql+" ASC";
 }else {
_sql = _sql+" DESC";
 };
mostCurrent._tbupdate._setabnrecpiede(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tbupdate._setstrpiede("Totale records ");
_mylog(_sql);
mostCurrent._tbupdate._loadsqlitedb(mostCurrent._main._dbsql,_sql,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _ltitle_click() throws Exception{
return "";
}
/**
 * Logs the buffering percentage.
 */
public static String  _mp_streambuffer(int _percent) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("377070337",BA.NumberToString(_percent),0);
return "";
}
/**
 * Logs the failed operation and error code and shows them in a long toast.
 */
public static String  _mp_streamerror(String _operation,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("377004801","Error: "+_operation+", "+BA.NumberToString(_errorcode),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_operation+", "+BA.NumberToString(_errorcode)),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts playback once the stream is ready.
 */
public static String  _mp_streamready() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("376939265","starts playing",0);
_mp.Play();
return "";
}
/**
 * Lays out five layouts as full-width pages side by side in the horizontal scroll view, attaches
 * the touch handler and snaps to the current page.
 */
public static String  _popola_screen() throws Exception{
String[] _screenlist = null;
mostCurrent._hsvdati.getPanel().RemoveAllViews();
_screenlist = new String[]{"LConfigP1","LConfigP2","LParAzie","LTbNume","LUpdate"};
// one full-width page per layout, side by side in the scroll view
for (int _i = 0; _i <= _screenlist.length-1; _i++) {
mostCurrent._pnl[_i].Initialize(mostCurrent.activityBA,"");
// Example: with a screen 1080 px wide, page i starts at i times 1080 and the content panel becomes
// 5400 wide.
mostCurrent._hsvdati.getPanel().AddView((android.view.View)(mostCurrent._pnl[_i].getObject()),(int) (_i*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._hsvdati.getHeight());
mostCurrent._pnl[_i].LoadLayout(_screenlist[_i],mostCurrent.activityBA);
mostCurrent._pnl[_i].setTag((Object)(_i));
 }
;
mostCurrent._hsvdati.getPanel().setWidth((int) (_screenlist.length*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._objpages.Target = (Object)(mostCurrent._hsvdati.getObject());
// The touch listener is attached through reflection so HSVdati_Touch sees every touch on the
// scroll view.
mostCurrent._objpages.SetOnTouchListener(processBA,"HSVdati_Touch");
// Five layouts give 6.
_tabqta = (int) (_screenlist.length+1);
// The two barcode fields are made multi-line and bottom-aligned.
mostCurrent._etcharbarcode.getEditText().setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etcharbarcode.getEditText().setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._etprefix.getEditText().setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etprefix.getEditText().setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_scrollfinish(mostCurrent._hsvdati.getScrollPosition());
return "";
}
/**
 * Fills the driver spinner with the print service list and selects the stored driver when it is
 * listed; with no match the selection is left as it is.
 */
public static String  _popolaspinner() throws Exception{
List _list1 = null;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._spkdt.IsInitialized())) { 
mostCurrent._spkdt.Initialize(mostCurrent.activityBA,"SPKDT");};
_list1 = _list_print_services();
mostCurrent._spkdt.AddAll(_list1);
_i = _list1.IndexOf((Object)(_drivertermica));
if (_i!=-1) { 
mostCurrent._spkdt.setSelectedIndex(_i);};
return "";
}
/**
 * Copies every settings widget into the static fields; _salva_parametri must run next to persist
 * them.
 */
public static String  _prescrivi_parametri() throws Exception{
int _j = 0;
String _prefixtext = "";
// If temporary prices were enabled, the box is now unticked and temporary prices exist, the
// deletion dialog is offered before anything is copied.
if (_tempprezzarioenabled && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cbtempprezenabler.getChecked())) {
if (mostCurrent._globalsub._counttemp(mostCurrent.activityBA)>0) { 
_dialogdeletetempprez(anywheresoftware.b4a.keywords.Common.True);};};
_skipstockalert = mostCurrent._cbnocheckstock.getChecked();
_pricediscountro = mostCurrent._cbpricediscountro.getChecked();
_mcontinuo = mostCurrent._mco.getChecked();
anywheresoftware.b4a.keywords.Common.LogImpl("374252299",BA.ObjectToString(_mcontinuo),0);
_coldesc = anywheresoftware.b4a.keywords.Common.True;
_ean128mu = mostCurrent._cb128mu.getChecked();
_landscape = mostCurrent._cblandscape.getChecked();
_addqta = mostCurrent._cbsommaqta.getChecked();
_prefixtext = mostCurrent._etprefix.getText();
// Example: typing AB stores A; an empty field stores an empty string.
_charprefix = _prefixtext.length()>0 ? _prefixtext.substring((int) (0),(int) (1)) : "";
_charbarcode = mostCurrent._etcharbarcode.getText();
// Example: host/dati/sub becomes domain host and folder /dati/sub; text without a slash becomes
// the domain with no folder.
_j = mostCurrent._etdomain.getText().indexOf("/");
if (_j>-1) { 
_map_domain = mostCurrent._etdomain.getText().substring((int) (0),_j);
_map_folder = mostCurrent._etdomain.getText().substring(_j);
 }else {
_map_domain = mostCurrent._etdomain.getText();
_map_folder = "";
 };
// Numeric text is parsed as a double and truncated, so 2121.7 becomes 2121; anything else gives
// 21.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._etporta.getText())) { 
_map_porta = (int)(Double.parseDouble(mostCurrent._etporta.getText()));}
else {
_map_porta = (int) (21);
 };
_map_user = mostCurrent._etuser.getText();
_map_pass = mostCurrent._etpass.getText();
_map_passivemode = mostCurrent._cbpassivemode.getChecked();
_dplogo = mostCurrent._cblogodp.getChecked();
// Thermal settings are read only on SDK 5 and above; below that thermal printing is off and the
// driver cleared.
if (mostCurrent._p.getSdkVersion()<5) { 
_stampatermica = anywheresoftware.b4a.keywords.Common.False;
_drivertermica = "";
 }else {
_stampatermica = mostCurrent._rb4p.getChecked() || mostCurrent._rb3p.getChecked() || mostCurrent._rb5p.getChecked() || mostCurrent._rb6p.getChecked();
_dettaglioprezzi = mostCurrent._cbdetprez.getChecked();
// The first checked button in the order 4P, 3P, 5P, 6P, A4 decides the format; with none checked
// _termicaformato keeps its previous value.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,mostCurrent._rb4p.getChecked(),mostCurrent._rb3p.getChecked(),mostCurrent._rb5p.getChecked(),mostCurrent._rb6p.getChecked(),mostCurrent._rba4.getChecked())) {
case 0: {
_termicaformato = "4P";
 break; }
case 1: {
_termicaformato = "3P";
 break; }
case 2: {
_termicaformato = "5P";
 break; }
case 3: {
_termicaformato = "6P";
 break; }
case 4: {
_termicaformato = "A4";
 break; }
}
;
 };
_dpftp = mostCurrent._cbftpdp.getChecked();
_dpiva = mostCurrent._cbivadp.getChecked();
_dpdes = mostCurrent._etdesdp.getText();
_targa = mostCurrent._ettarga.getText();
// Non-numeric text gives 11 for text size, 12 for pitch, 10 for margin and 1 for note lines.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._ettextsize.getText())) { 
_pstextsize = (int)(Double.parseDouble(mostCurrent._ettextsize.getText()));}
else {
_pstextsize = (int) (11);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._etpasso.getText())) { 
_pspasso = (int)(Double.parseDouble(mostCurrent._etpasso.getText()));}
else {
_pspasso = (int) (12);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._etmardesart.getText())) { 
_psmardesart = (int)(Double.parseDouble(mostCurrent._etmardesart.getText()));}
else {
_psmardesart = (int) (10);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._etdplinenotet.getText())) { 
_dplinenotet = (int)(Double.parseDouble(mostCurrent._etdplinenotet.getText()));}
else {
_dplinenotet = (int) (1);
 };
return "";
}
/**
 * Each radio handler clears the other four buttons and then recolors the paper panels to match the
 * A4 button.
 */
public static String  _rb3p_checkedchange(boolean _checked) throws Exception{
mostCurrent._rb4p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rba4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb5p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb6p.setChecked(anywheresoftware.b4a.keywords.Common.False);
_swapselprinter();
return "";
}
public static String  _rb4p_checkedchange(boolean _checked) throws Exception{
mostCurrent._rba4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb3p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb5p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb6p.setChecked(anywheresoftware.b4a.keywords.Common.False);
_swapselprinter();
return "";
}
public static String  _rb5p_checkedchange(boolean _checked) throws Exception{
mostCurrent._rb4p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rba4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb3p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb6p.setChecked(anywheresoftware.b4a.keywords.Common.False);
_swapselprinter();
return "";
}
public static String  _rb6p_checkedchange(boolean _checked) throws Exception{
mostCurrent._rb4p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rba4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb3p.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rb5p.setChecked(anywheresoftware.b4a.keywords.Common.False);
_swapselprinter();
return "";
}
/**
 * Writes the fields filled by _prescrivi_parametri to preferences and the FTP map, saves the map
 * file, then re-reads the general parameters so the rest of the app sees the new values.
 */
public static String  _salva_parametri() throws Exception{
mostCurrent._manager.SetBoolean("add_qta",_addqta);
mostCurrent._manager.SetBoolean("ColDesc",_coldesc);
mostCurrent._manager.SetBoolean("128mu",_ean128mu);
mostCurrent._manager.SetBoolean("landscape",_landscape);
mostCurrent._manager.SetString("prefix_barcode",_charprefix);
mostCurrent._manager.SetString("char_barcode",_charbarcode);
mostCurrent._manager.SetString("strean128",_strena128);
mostCurrent._manager.SetString("strean128_2",_strena128_2);
mostCurrent._manager.SetBoolean("dplogo",_dplogo);
mostCurrent._manager.SetBoolean("stampatermica",_stampatermica);
mostCurrent._manager.SetBoolean("dettaglioprezzi",_dettaglioprezzi);
// PrezzarioTemp is saved from the checkbox.
mostCurrent._manager.SetBoolean("PrezzarioTemp",mostCurrent._cbtempprezenabler.getChecked());
mostCurrent._manager.SetBoolean("NoControlloGiacenza",_skipstockalert);
mostCurrent._manager.SetBoolean("ModuloContinuo",_mcontinuo);
mostCurrent._manager.SetBoolean("PrezziScontiRo",_pricediscountro);
mostCurrent._manager.SetString("termicaformato",_termicaformato);
mostCurrent._manager.SetString("drivertermica",_drivertermica);
mostCurrent._manager.SetBoolean("dpftp",_dpftp);
mostCurrent._manager.SetBoolean("dpiva",_dpiva);
mostCurrent._manager.SetString("dpdes",_dpdes);
mostCurrent._manager.SetString("targa",_targa);
mostCurrent._manager.SetBoolean("ablotti",_ablotti);
mostCurrent._manager.SetBoolean("abtaglie",_abtaglie);
mostCurrent._manager.SetBoolean("abcolori",_abcolori);
mostCurrent._manager.SetString("usmail",_usmail);
mostCurrent._manager.SetString("gprevo",BA.NumberToString(_gprevo));
mostCurrent._manager.SetString("ndec",BA.NumberToString(_ndec));
mostCurrent._manager.SetString("urlh",_urlh);
mostCurrent._manager.SetString("usanno",BA.NumberToString(_usanno));
// The map is updated in memory and written whole; porta is stored as a number here while the
// settings list stores typed text, which is why readers convert it through text.
mostCurrent._globalsub._mmap.Put((Object)("domain"),(Object)(_map_domain));
mostCurrent._globalsub._mmap.Put((Object)("domain2"),(Object)(_map_domain2));
mostCurrent._globalsub._mmap.Put((Object)("ftp_pingoff"),(Object)(_map_ftp_pingoff));
mostCurrent._globalsub._mmap.Put((Object)("folder"),(Object)(_map_folder));
mostCurrent._globalsub._mmap.Put((Object)("user"),(Object)(_map_user));
mostCurrent._globalsub._mmap.Put((Object)("pass"),(Object)(_map_pass));
mostCurrent._globalsub._mmap.Put((Object)("pasmode"),(Object)(_map_passivemode));
mostCurrent._globalsub._mmap.Put((Object)("porta"),(Object)(_map_porta));
mostCurrent._globalsub._mmap.Put((Object)("logistic_all_art"),(Object)(_logistic_all_art));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ftpsettings.map",(anywheresoftware.b4a.objects.collections.Map)(mostCurrent._globalsub._mmap));
mostCurrent._manager.SetString("datafinedemo",_datafinedemo);
mostCurrent._manager.SetString("textsize",BA.NumberToString(_pstextsize));
mostCurrent._manager.SetString("passo",BA.NumberToString(_pspasso));
mostCurrent._manager.SetString("margesart",BA.NumberToString(_psmardesart));
mostCurrent._manager.SetString("dplinenotet",BA.NumberToString(_dplinenotet));
mostCurrent._globalsub._leggiparametrigenerali(mostCurrent.activityBA);
return "";
}
/**
 * Snaps the scroll view to the nearest page and shows or hides the back and forward controls for
 * the first and last page.
 */
public static String  _scrollfinish(int _x) throws Exception{
mostCurrent._bindietro.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bavanti.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pavanti.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pindietro.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Example: width 1000 and x 1600 give page 1 with remainder 0.6, so it snaps to 2000 and page 2; x
// 1400 snaps to 1000 and page 1.
_pageindex = (int) (anywheresoftware.b4a.keywords.Common.Floor(_x/(double)mostCurrent._hsvdati.getWidth()));
// snap to the nearest page
if ((_x/(double)mostCurrent._hsvdati.getWidth())-_pageindex>0.5) { 
_newpos = (int) ((_pageindex+1)*mostCurrent._hsvdati.getWidth());
 }else {
_newpos = (int) (_pageindex*mostCurrent._hsvdati.getWidth());
 };
mostCurrent._hsvdati.setScrollPosition(_newpos);
_pageindex = (int) (anywheresoftware.b4a.keywords.Common.Floor(_newpos/(double)mostCurrent._hsvdati.getWidth()));
if (_pageindex==0) { 
mostCurrent._bindietro.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pindietro.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The last page is taken as _tabqta minus 1.
if (_pageindex==_tabqta-1) { 
mostCurrent._bavanti.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pavanti.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Writes sample defaults into the sample preference manager.
 */
public static String  _setdefaults() throws Exception{
_ahmanager.SetBoolean("check1",anywheresoftware.b4a.keywords.Common.True);
_ahmanager.SetBoolean("check2",anywheresoftware.b4a.keywords.Common.False);
_ahmanager.SetString("edit1","Hello!");
_ahmanager.SetString("list1","Black");
return "";
}
/**
 * Copies the passive mode and no-ping switches into the shared FTP map. Any key starting with ftp_
 * rewrites ftpsettings.map, including keys with no case above.
 */
public static String  _setlist_boolstatechange(String _key,boolean _value) throws Exception{
switch (BA.switchObjectToInt(_key.toLowerCase(),"ftp_passive","ftp_pingoff")) {
case 0: {
mostCurrent._globalsub._mmap.Put((Object)("pasmode"),(Object)(_value));
 break; }
case 1: {
mostCurrent._globalsub._mmap.Put((Object)("ftp_pingoff"),(Object)(_value));
 break; }
}
;
if (_key.toLowerCase().startsWith("ftp_")) {
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ftpsettings.map",(anywheresoftware.b4a.objects.collections.Map)(mostCurrent._globalsub._mmap));
 };
return "";
}
/**
 * Stores Enter-confirmed FTP field text in the shared map under its map key and rewrites the file;
 * only Enter reaches this handler, so edited text that is not confirmed is not saved here.
 */
public static String  _setlist_edittextenterpressed(String _key,String _text) throws Exception{
switch (BA.switchObjectToInt(_key.toLowerCase(),"ftp_address","ftp_address2","ftp_folder","ftp_port","ftp_user","ftp_password")) {
case 0: {
mostCurrent._globalsub._mmap.Put((Object)("domain"),(Object)(_text));
 break; }
case 1: {
mostCurrent._globalsub._mmap.Put((Object)("domain2"),(Object)(_text));
 break; }
case 2: {
// Example: dati is stored as /dati, while /dati is kept as typed.
if (_text.startsWith("/")) {
mostCurrent._globalsub._mmap.Put((Object)("folder"),(Object)(_text));
 }else {
mostCurrent._globalsub._mmap.Put((Object)("folder"),(Object)("/"+_text));
 };
 break; }
case 3: {
// The port is stored as typed text; the test converts it and falls back to 21.
mostCurrent._globalsub._mmap.Put((Object)("porta"),(Object)(_text));
 break; }
case 4: {
mostCurrent._globalsub._mmap.Put((Object)("user"),(Object)(_text));
 break; }
case 5: {
mostCurrent._globalsub._mmap.Put((Object)("pass"),(Object)(_text));
 break; }
}
;
if (_key.toLowerCase().startsWith("ftp_")) {
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ftpsettings.map",(anywheresoftware.b4a.objects.collections.Map)(mostCurrent._globalsub._mmap));
 };
return "";
}
/**
 * Dispatches taps on panel entries: backup screen, assistance link, license screen, geocoding and
 * a refresh of the Bluetooth list.
 */
public static String  _setlist_panelclick(String _key) throws Exception{
switch (BA.switchObjectToInt(_key.toLowerCase(),"common_backup","common_assistance","common_license","map_search","acq_bt")) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("AMBackup"));
 break; }
case 1: {
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser(_urlh)));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
// If the browser cannot be started, the error is recorded and CreaMail in main_2 is called.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(com.sydetro.forma.main_2.getObject()),"CreaMail");
 };
 break; }
case 2: {
_reload_screen = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("AMLice"));
 break; }
case 3: {
_btmappe_click();
 break; }
case 4: {
// Reloads the paired-device options for the tab currently shown.
_custom_fill_bluetooth(mostCurrent._setlist._current_setab);
 break; }
}
;
return "";
}
/**
 * Applies single-choice picks. The paper choice sets thermal mode and format and enables dependent
 * entries; the scanner choice resolves the MAC of the picked paired device.
 */
public static String  _setlist_singlechoichechanged(String _key,String _value) throws Exception{
Map _btmap = null;
boolean _isthermal = false;
switch (BA.switchObjectToInt(_key,"printer_paper","acq_bt")) {
case 0: {
_isthermal = _value.contains("Termica");
mostCurrent._setlist._set_enable("printer_join",_isthermal);
mostCurrent._setlist._set_enable("printer_driver",_isthermal);
_stampatermica = _isthermal;
mostCurrent._manager.SetBoolean("stampatermica",_isthermal);
if (anywheresoftware.b4a.keywords.Common.Not(_isthermal)) { 
_termicaformato = "A4";
 }else if(_value.contains("3")) { 
_termicaformato = "3P";
 }else if(_value.contains("4")) { 
_termicaformato = "4P";
 }else if(_value.contains("5")) { 
_termicaformato = "5P";
 }else {
_termicaformato = "6P";
 };
mostCurrent._manager.SetString("termicaformato",_termicaformato);
 break; }
case 1: {
if (anywheresoftware.b4a.keywords.Common.Not(_serial1.IsInitialized())) { 
	_serial1.Initialize("Serial");};
_btmap = _serial1.GetPairedDevices();
// A name that is not a paired device, such as Nessuno, clears the scanner.
if (_btmap.ContainsKey((Object)(_value))) {
_scannername = _value;
_scannermacaddress = BA.ObjectToString(_btmap.Get((Object)(_value)));
 }else {
_scannername = "";
_scannermacaddress = "";
 };
mostCurrent._manager.SetString("BTSPPNAME",_scannername);
mostCurrent._manager.SetString("BTSPPMAC",_scannermacaddress);
 break; }
}
;
return "";
}
/**
 * Lists paired Bluetooth devices by name, with a placeholder when none exist, and stores the
 * chosen device's name and MAC or clears them.
 */
public static String  _showpaireddevices() throws Exception{
Map _btmap = null;
List _items = null;
int _response = 0;
_btmap = _serial1.GetPairedDevices();
_items = new List();
_items.Initialize();
final int _limit = _btmap.getSize()-1;
for (int _i = 0; _i <= _limit; _i++) {
_items.Add(_btmap.GetKeyAt(_i));
 }
;
if (_items.getSize()==0) { 
_items.Add((Object)("Nessun device bluetooth disponibile..."));};
// Index -1 preselects nothing; cancel returns with nothing changed.
_response = anywheresoftware.b4a.keywords.Common.InputList(_items,BA.ObjectToCharSequence("Scegli dispositivo"),(int) (-1),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
return "";};
// Picking the placeholder is handled like choosing no scanner.
if ((_items.Get(_response)).equals((Object)("Nessun device bluetooth disponibile...")) == false) { 
_scannername = BA.ObjectToString(_items.Get(_response));
_scannermacaddress = BA.ObjectToString(_btmap.Get(_items.Get(_response)));
anywheresoftware.b4a.keywords.Common.LogImpl("376611613",BA.ObjectToString(_items.Get(_response)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("376611614",_scannermacaddress,0);
mostCurrent._btserial.setText(BA.ObjectToCharSequence("Scanner Barcode BT SPP ("+_scannername+")"));
mostCurrent._manager.SetString("BTSPPMAC",_scannermacaddress);
mostCurrent._manager.SetString("BTSPPNAME",BA.ObjectToString(_items.Get(_response)));
mostCurrent._btserial.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btserial.setText(BA.ObjectToCharSequence("Scanner Barcode BT SPP"));
mostCurrent._manager.SetString("BTSPPMAC","");
mostCurrent._manager.SetString("BTSPPNAME","");
_scannername = "";
_scannermacaddress = "";
mostCurrent._btserial.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _startscreen() throws Exception{
return "";
}
/**
 * With A4 checked the A4 panel is enabled and highlighted, the thermal panel dimmed and disabled,
 * continuous forms unticked and the driver spinner hidden; otherwise the reverse, without touching
 * continuous forms.
 */
public static String  _swapselprinter() throws Exception{
boolean _b4a = false;
_b4a = mostCurrent._rba4.getChecked();
if (_b4a) { 
mostCurrent._psa4.setColor((int) (1073691904));
mostCurrent._lsa4.setTextColor((int) (-16777216));
mostCurrent._pste.setColor((int) (13421772));
mostCurrent._lste.setTextColor((int) (-3355444));
mostCurrent._mco.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._psa4.setColor((int) (13421772));
mostCurrent._lsa4.setTextColor((int) (-3355444));
mostCurrent._pste.setColor((int) (1073691904));
mostCurrent._lste.setTextColor((int) (-16777216));
 };
mostCurrent._psa4.setEnabled(_b4a);
mostCurrent._pste.setEnabled(anywheresoftware.b4a.keywords.Common.Not(_b4a));
mostCurrent._spkdt.setEnabled(anywheresoftware.b4a.keywords.Common.Not(_b4a));
mostCurrent._spkdt.setVisible(anywheresoftware.b4a.keywords.Common.Not(_b4a));
mostCurrent._ldt.setVisible(anywheresoftware.b4a.keywords.Common.Not(_b4a));
return "";
}
/**
 * Column -1 is ignored. Any other column flips the direction, becomes the sort column and the
 * table is rebuilt.
 */
public static String  _tbnume_headerclick(int _colonnacliccata) throws Exception{
if (_colonnacliccata!=-1) { 
_dirordnume = (int) (_dirordnume*-1);
_colordnume = _colonnacliccata;
mostCurrent._tbnume._clearall();
_visualizzatbnumedb();
 };
return "";
}
/**
 * Shows the value column of the pressed row in a message box, titled with that row's code.
 */
public static String  _tbparam_celllongclick(int _col,int _row) throws Exception{
int _r2 = 0;
String _valore = "";
_r2 = (int) (_row);
_valore = mostCurrent._tbparam._getvalue((int) (2),_r2);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_valore),BA.ObjectToCharSequence(mostCurrent._tbparam._getvalue((int) (0),_r2)),mostCurrent.activityBA);
return "";
}
/**
 * Same flip-and-rebuild for the parameter table.
 */
public static String  _tbparam_headerclick(int _colonnacliccata) throws Exception{
if (_colonnacliccata!=-1) { 
_dirord = (int) (_dirord*-1);
_colord = _colonnacliccata;
mostCurrent._tbparam._clearall();
_visualizzaparametridb();
 };
return "";
}
/**
 * Same flip-and-rebuild for the update table.
 */
public static String  _tbupdate_headerclick(int _colonnacliccata) throws Exception{
if (_colonnacliccata!=-1) { 
_dirordupd = (int) (_dirordupd*-1);
_colordupd = _colonnacliccata;
mostCurrent._tbupdate._clearall();
_visualizzaupdatedb();
 };
return "";
}
public static String  _toolbar_liceclick() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("AMLice"));
return "";
}
/**
 * Runs the FTP test with the values in the shared map.
 */
public static String  _toolbar_testftpclick() throws Exception{
_ftpfaseconnessione();
return "";
}
/**
 * Version text shown in the label, built from the app's version name.
 */
public static String  _version_label_text() throws Exception{
String _stext = "";
_stext = "Forma "+anywheresoftware.b4a.keywords.Common.Application.getVersionName();
return _stext;
}
/**
 * Replaces the parameter panel's content with a three-column table that fills its width, loads it
 * with the current sort and shows the sort marker; the load runs before automatic widths and the
 * sort header.
 */
public static String  _visualizzaparametridb() throws Exception{
mostCurrent._pparam.RemoveAllViews();
mostCurrent._tbparam._initialize(mostCurrent.activityBA,getObject(),"Tbparam",(int) (3),(int) (1),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tbparam._setcellalignment(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._tbparam._setstatuslineautofill(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tbparam._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._pparam.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pparam.getHeight());
mostCurrent._tbparam._setsortcolumn(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tbparam._setsingleline(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tbparam._setusecolumncolors(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tbparam._setabnrecpiede(anywheresoftware.b4a.keywords.Common.False);
_loadparametridb();
mostCurrent._tbparam._setautomaticwidths();
mostCurrent._tbparam._showheadersorting(_colord,_dirord);
return "";
}
/**
 * Same table build for numerators, with four columns and the numerator sort state.
 */
public static String  _visualizzatbnumedb() throws Exception{
mostCurrent._pnume.RemoveAllViews();
mostCurrent._tbnume._initialize(mostCurrent.activityBA,getObject(),"TbNume",(int) (4),(int) (1),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tbnume._setcellalignment(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._tbnume._setstatuslineautofill(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tbnume._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._pnume.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnume.getHeight());
mostCurrent._tbnume._setsortcolumn(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tbnume._setsingleline(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tbnume._setusecolumncolors(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tbnume._setabnrecpiede(anywheresoftware.b4a.keywords.Common.False);
_loadtbnumedb();
mostCurrent._tbnume._setautomaticwidths();
mostCurrent._tbnume._showheadersorting(_colordnume,_dirordnume);
return "";
}
/**
 * Same table build for the update log, with four columns and the update sort state.
 */
public static String  _visualizzaupdatedb() throws Exception{
mostCurrent._pupdate.RemoveAllViews();
mostCurrent._tbupdate._initialize(mostCurrent.activityBA,getObject(),"TbUpdate",(int) (4),(int) (1),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tbupdate._setcellalignment(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._tbupdate._setstatuslineautofill(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tbupdate._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._pupdate.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pupdate.getHeight());
mostCurrent._tbupdate._setsortcolumn(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tbupdate._setsingleline(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tbupdate._setusecolumncolors(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tbupdate._setabnrecpiede(anywheresoftware.b4a.keywords.Common.False);
_loadtbupdatedb();
mostCurrent._tbupdate._setautomaticwidths();
mostCurrent._tbupdate._showheadersorting(_colordupd,_dirordupd);
return "";
}
}
