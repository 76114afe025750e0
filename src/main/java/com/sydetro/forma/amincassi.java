/*
 * Records customer payments in an Android activity whose lifecycle callbacks are forwarded to the
 * BA runtime as events such as activity_create, activity_resume, activity_pause and
 * activity_keypress, which land on the static underscore methods further down. Startup runs in a
 * fixed order: onCreate waits until the layout has a size, then afterFirstLayout builds the
 * activity BA, runs _globals to reset every field, raises activity_create and then
 * activity_resume. All screen state lives in static fields reached through mostCurrent, so every
 * handler sees the mode and keys left by the others. A payment header is a testainc row keyed
 * "anno_settore_numero", the items it settles are clipartape rows whose keyinc holds that key, and
 * tbnume keeps the last number used per sector. The same tables feed a PDF statement of items per
 * customer and an email summary of a saved payment.
 */
package com.sydetro.forma;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.torviro.DatePickerDialogWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class amincassi extends Activity implements B4AActivity{
	/**
	 * The live instance, set in onCreate and onResume and cleared in onPause; the static handlers
	 * dereference it without null checks, so they rely on running while an instance is current.
	 */
	public static amincassi mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout; once true, queued
	 * WaitForLayout runs return at once, so afterFirstLayout runs only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create of the process; it is passed as the FirstTime
	 * argument and cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it if it still exists; being weak, it does not keep a discarded activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Hooks get the first chance; after that a key goes to the activity_keypress handler if one
     * exists, otherwise to the default Activity handling.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The Boolean starts null so the sub lookup runs once per instance and its answer is
		// cached for later key presses.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 or higher is reported as handled at once and the event is posted to
			// the handler, so the script runs outside the framework's key dispatch; any other key
			// runs synchronously and its result decides whether super sees it.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
	 * Carries one key code into activity_keypress, either posted for Back or run inline for other
	 * keys.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result (no value returned) counts as handled, like true; only an explicit
			// false lets Back close the activity here or lets other keys fall through to super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
		// Same caching as onKeySubExist, but for activity_keyup; a null or true result consumes
		// the key-up.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one instead of
		// the one that created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skips pauses that arrive before afterFirstLayout has built _activity, and pauses of a
        // stale instance that a newer one has already replaced.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (amincassi) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null) {
		    // UserClosed is isFinishing: true when the activity is closing, false when it is only
		    // going to the background.
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        }
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes ResumeMessage and WaitForLayout runs still queued for this
        // instance do nothing.
        mostCurrent = null;
        // Only an instance that may come back is kept, so the next onCreate can finish it before
        // taking over.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // activityBA is null until afterFirstLayout; the first resume after creation is raised
        // there instead, so no message is posted yet.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume; the weak reference lets a destroyed activity be collected while the
     * message is queued.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            amincassi mc = mostCurrent;
			// Drops the resume when another instance became current or this one paused between
			// posting and running.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (amincassi) Resume **");
            // Checked again after logging because logging might run hooks that change the current
            // instance; the event is raised only for a still-current instance.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Menu items added by the script before the menu is built are kept in a list created on first
	 * use, and onCreateOptionsMenu turns them into real items.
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
            // The home button is enabled through reflection on ActionBar only when a handler for
            // the home click exists; any reflection failure is printed and ignored, so the menu is
            // still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // setShowAsAction is called reflectively with 1 for items marked addToBar,
				        // and only on API 11 or higher where the method exists.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's locale, and the listener raises
			// "<name>_click" when the item is tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This one item id is routed to activity_actionbarhomeclick and consumed; every other item
    // goes to the default handling.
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
	/**
	 * Raises "<eventName>_click" with the item title as sender, and always reports the click as
	 * handled.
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
    /**
     * Returns the class used as module reference when the toolbar, search table and customer
     * selector are set up, so their events come back to this activity's subs.
     */
    public static Class<?> getObject() {
		return amincassi.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Forwards the result to the runtime so waiting requests can be completed; the hook
        // receives only the codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raising "globals" runs _globals, which creates every view wrapper and resets all screen
		// state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission; a grant result of 0 is
        // passed as true, any other value as false.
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
            // Process globals live in the main_2 module and are loaded by name through reflection;
            // any failure is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first creation in the process builds the shared process BA, loads the sub table and
        // records the display density; later creations reuse it and instead finish a paused
        // earlier instance so only one stays alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.sydetro.forma", "com.sydetro.forma.amincassi");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (amincassi).");
				p.finish();
			}
		}
        // Events stay in paused mode until afterFirstLayout has created the activity and raised
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below; requesting them
		// afterwards makes the framework throw.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // The shared activity BA is cleared until afterFirstLayout sets a new one for this
        // instance, so nothing reaches views that do not exist yet.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait loop starts here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
	 * the measured size so later view positions have real dimensions to work from.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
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
	private void afterFirstLayout() {
        // Abandons creation if a newer instance has already become current while this one waited
        // for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.sydetro.forma", "com.sydetro.forma.amincassi");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the runtime's view id counter before the layout file of this screen creates its
        // views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.sydetro.forma.amincassi", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must be set before _globals and activity_create read them; the order of
        // these two calls matters.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (amincassi) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish or replace the activity, in which case no resume is raised
		// for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (amincassi) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu through reflection so items added in activity_create
				// become visible.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}


/**
 * Set by _stashfinish when Back is pressed on an empty form; _popfinish finishes the activity only
 * while it is set and clears it first.
 */
public static boolean _finishawaiting = false;
public Common __c = null;
public LabelWrapper _lpiede = null;
public PanelWrapper _pclipartape = null;
/**
 * True when the last customer code read started with the configured scanner prefix; _leggicliente
 * sets it and _etcodcli_enterpressed uses it to avoid opening the search for scanned codes.
 */
public static boolean _acqscanner = false;
public static boolean _nuovocliente = false;
public static boolean _nuovodoc = false;
/**
 * Shared buffer for SQL text; many methods overwrite it, so each reads it back only right after
 * building it.
 */
public static String _strquery = "";
public SQL.CursorWrapper _dbcurcli = null;
public SQL.CursorWrapper _dbcurtestainc = null;
public SQL.CursorWrapper _dbcurpa = null;
public PanelWrapper _p = null;
public ScrollViewWrapper _svclipartape = null;
public LabelWrapper _l1 = null;
public LabelWrapper _lcpa_saldo = null;
/**
 * Names the input that last had focus: "KeyDoc" for the document number, "etcodcli" for the
 * customer, "data" for the other fields and "dati" after the items list loads; it chooses the
 * buttons in _fbarrefresh and _bmenu_click and the action of search and save.
 */
public static String _helkey = "";
/**
 * Column index (0 key, 1 date, 2 name) and direction for the document search query; _dirord of -1
 * sorts ascending, any other value descending.
 */
public static int _colord = 0;
public static int _dirord = 0;
public LabelWrapper _ltrice = null;
public FloatLabeledEditTextWrapper _etcodcli = null;
public FloatLabeledEditTextWrapper _etinca = null;
public FloatLabeledEditTextWrapper _etanno = null;
public FloatLabeledEditTextWrapper _etdata = null;
public FloatLabeledEditTextWrapper _etnote = null;
public FloatLabeledEditTextWrapper _etnumero = null;
public FloatLabeledEditTextWrapper _etsettore = null;
public LabelWrapper _lmodo = null;
public LabelWrapper _lragsoc = null;
/**
 * Numeric part of the open document; 0 means no document is open, which drives the button set and
 * the print scope.
 */
public static int _dnumero = 0;
/**
 * Key of the open document in the form "anno_settore_numero"; empty when no document is open.
 */
public static String _ddocumento = "";
public static String _w_data8 = "";
/**
 * Amount taken (_incasso), amount still to spread over items (_residuo) and total already assigned
 * to items (_ripartito); _calcolaresiduo and _multiplaseleziona keep them in step.
 */
public static double _incasso = 0;
public static double _residuo = 0;
public static double _ripartito = 0;
/**
 * Result of _controlladati; _toolbar_salvaclick saves only when it is true.
 */
public static boolean _okdati = false;
public preferenceactivity.PreferenceManager _manager = null;
/**
 * Id of the item row last read by _leggirigaselezionata; it keeps its previous value when the id
 * is not found.
 */
public static String _idcorrente = "";
public LabelWrapper _ltitolod = null;
public Phone.Email _message = null;
public LabelWrapper _lcpa_sel = null;
public LabelWrapper _lri_data = null;
public LabelWrapper _lri_incasso = null;
public LabelWrapper _lri_rif = null;
public LabelWrapper _lri_valore = null;
public static boolean _modificato = false;
/**
 * Running balance of the shown items: D rows add their value, A rows subtract it; shown by
 * _valorizzalbtotali.
 */
public static double _saldo = 0;
public PanelWrapper _pmodo = null;
public PanelWrapper _pdata = null;
public DatePickerDialogWrapper _dateint = null;
public cmselcli _selcli = null;
public IME _wime = null;
public FloatLabeledEditTextWrapper _etmetodo = null;
public forder _ford = null;
public PanelWrapper _pmenu = null;
public cstoolbar _toolbar = null;
public cmricex _ricex = null;
public fbar _fbarinc = null;
public PanelWrapper _ptitle = null;
public translation _translate = null;
public PdfDocumentWrapper _pdf = null;
/**
 * Page size handed to StartPage; _globals sets 595 by 842, and the margins of the layout are taken
 * off _pdfw.
 */
public static int _pdfw = 0;
public static int _pdfh = 0;
public static int _termw = 0;
public static int _termh = 0;
/**
 * Horizontal (_passov) and vertical (_passoh) step of the print grid; column widths are multiples
 * of _passov and row heights of _passoh.
 */
public static int _passov = 0;
public static int _passoh = 0;
/**
 * Baseline from which detail rows are counted; _createstata_sfondoa4 recomputes it for each page.
 */
public static int _primariga = 0;
public static int _textsize = 0;
public static int _textsizerid = 0;
public static int _nrmax = 0;
public static int _ntotrighe = 0;
public CanvasWrapper.RectWrapper _rectc1 = null;
public CanvasWrapper.RectWrapper _rectc1bis = null;
public CanvasWrapper.RectWrapper _rectc2 = null;
public CanvasWrapper.RectWrapper _rectc2bis = null;
public CanvasWrapper.RectWrapper _rectc3 = null;
public CanvasWrapper.RectWrapper _rectc4 = null;
public CanvasWrapper.RectWrapper _rectc5 = null;
public CanvasWrapper.RectWrapper _rectc6 = null;
public static double _larghstampa = 0;
public CanvasWrapper.RectWrapper _rectt1 = null;
public CanvasWrapper.RectWrapper _rectt2 = null;
public CanvasWrapper.RectWrapper _rectt3 = null;
public CanvasWrapper.RectWrapper _rectt4 = null;
public CanvasWrapper.RectWrapper _rectx = null;
public CanvasWrapper.BitmapWrapper _logo = null;
public static int _numerorigo = 0;
public static int _numeropagina = 0;
/**
 * Rows the logo takes at the current scale; _stampapartite lowers the per-page row limit by this
 * count.
 */
public static int _tocutrows = 0;
public SQL.CursorWrapper _dbcurinc = null;
public SQL.CursorWrapper _dbcurazie = null;
/**
 * Running totals of the printed page; _stampapartite writes them in the footer box and resets them
 * at every page break.
 */
public static float _totalavere = 0f;
public static float _totaldare = 0f;
public static float _totalsaldo = 0f;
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
 * Opens the header fields for editing while locking the document number, the opposite of
 * _disabilitainput.
 */
public static String  _abilitainput() throws Exception{
mostCurrent._etinca.getEditText().setEnabled(Common.True);
mostCurrent._etdata.getEditText().setEnabled(Common.True);
mostCurrent._etcodcli.getEditText().setEnabled(Common.True);
mostCurrent._etnote.getEditText().setEnabled(Common.True);
mostCurrent._etnumero.getEditText().setEnabled(Common.False);
mostCurrent._etmetodo.getEditText().setEnabled(Common.True);
return "";
}
/**
 * Builds the screen and picks one of three modes: "Gestione" (gray, no document), "Visualizza"
 * (cyan, existing document, read only) or "Inserimento" (red, new document).
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
long _now = 0L;
mostCurrent._activity.LoadLayout("LIncassi",mostCurrent.activityBA);
mostCurrent._globalsub._leggiparametriazienda(mostCurrent.activityBA);
_disabilitainput();
// Field limits: sector 2 characters of text, year 4 digits, number 6 digits, amount as a decimal;
// the IME length filters enforce the same lengths on typing.
mostCurrent._globalsub._impostafl(mostCurrent.activityBA,mostCurrent._etsettore,(int) (2),"TEXT",Common.False);
mostCurrent._globalsub._impostafl(mostCurrent.activityBA,mostCurrent._etanno,(int) (4),"NUMBERS",Common.False);
mostCurrent._globalsub._impostafl(mostCurrent.activityBA,mostCurrent._etnumero,(int) (6),"NUMBERS",Common.False);
mostCurrent._wime.SetLengthFilter(mostCurrent._etsettore.getEditText().getObject(),(int) (2));
mostCurrent._wime.SetLengthFilter(mostCurrent._etanno.getEditText().getObject(),(int) (4));
mostCurrent._wime.SetLengthFilter(mostCurrent._etnumero.getEditText().getObject(),(int) (6));
mostCurrent._globalsub._impostafl(mostCurrent.activityBA,mostCurrent._etinca,(int) (0),"DECIMAL_NUMBERS",Common.False);
_now = DateTime.getNow();
// The picker takes a zero-based month, hence the minus one; _date_ondateset adds it back.
mostCurrent._dateint.Initialize(mostCurrent.activityBA,"Date",DateTime.GetYear(_now),(int) (DateTime.GetMonth(_now)-1),DateTime.GetDayOfMonth(_now));
mostCurrent._dateint.setAccentColor(((int)0xffff3d00));
// Empty fields get defaults: configured year, sector "00" and number 0.
if (mostCurrent._etanno.getText().equals("")) {
mostCurrent._etanno.setText(mostCurrent._amconfig._usanno);};
if (mostCurrent._etsettore.getText().equals("")) {
mostCurrent._etsettore.setText("00");};
if (mostCurrent._etnumero.getText().equals("")) {
mostCurrent._etnumero.setText(0);};
_modificato = Common.False;
// A year or number of "0" means no document is selected, so the screen waits for a document
// number.
if (mostCurrent._etanno.getText().equals("0") || mostCurrent._etnumero.getText().equals("0")) { 
mostCurrent._etnumero.RequestFocus();
mostCurrent._lmodo.setText(BA.ObjectToCharSequence("Gestione"));
mostCurrent._pmodo.setColor(Colors.Gray);
 }else {
// The number text may be decimal, so it is parsed as a double and truncated: "42" and "42.0" both
// give 42.
_dnumero = (int)(Double.parseDouble(mostCurrent._etnumero.getText()));
_leggidocumento();
_abilitainput();
// An existing document is shown read-only; the enable and disable calls around _visualizzadati
// leave only the number editable.
if (Common.Not(_nuovodoc)) { 
mostCurrent._lmodo.setText(BA.ObjectToCharSequence("Visualizza"));
mostCurrent._pmodo.setColor(Colors.Cyan);
_visualizzadati();
_disabilitainput();
 }else {
mostCurrent._lmodo.setText(BA.ObjectToCharSequence("Inserimento"));
mostCurrent._pmodo.setColor(Colors.Red);
 };
 };
// The ordering helper is given the customer field as the only view it handles.
mostCurrent._ford._initialize(processBA,Common.ArrayToList(new Object[]{(Object)(mostCurrent._etcodcli.getEditText().getObject())}),Common.True);
return "";
}
/**
 * Returns true whenever the key is consumed, which stops HandleKeyDelayed from finishing the
 * activity on Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// An active customer selector handles the key first, so Back closes the selector before touching
// the form.
if (mostCurrent._selcli.IsInitialized()==Common.True && mostCurrent._selcli._activity_keypress(_keycode)==Common.True) { 
if (true) return Common.True;
 }else {
switch (BA.switchObjectToInt(_keycode,KeyCodes.KEYCODE_BACK)) {
case 0: {
// Back on an empty form with no search table open marks the activity for a pending finish.
if (Common.Not(mostCurrent._ricex.IsInitialized()) && (mostCurrent._etnumero.getText().equals("") || mostCurrent._etnumero.getText().equals("0"))) { 
_stashfinish();
 };
// Back on a filled form resets it to "Gestione"; with the number already empty or "0" the clear
// also closes the activity.
_toolbar_clearclick();
if (true) return Common.True;
 break; }
}
;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The background service is stopped while the screen is paused, only when the MQTT feature is on.
if (mostCurrent._main._mqttenabled) { 
Common.StopService(processBA,(Object)(mostCurrent._smauto.getObject()));
 };
return "";
}
public static String  _activity_resume() throws Exception{
if (mostCurrent._main._mqttenabled) { 
// A running service with unread messages and a live connection gets clrNoti called; a paused
// service is started again.
if (Common.Not(Common.IsPaused(processBA,(Object)(mostCurrent._smauto.getObject())))) { 
if (mostCurrent._main._unreadmess>0 && mostCurrent._smauto._mqtt.getConnected()) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._smauto.getObject()),"clrNoti");
 };
 }else {
Common.StartService(processBA,(Object)(mostCurrent._smauto.getObject()));
 };
 };
return "";
}
/**
 * Raises the stored counter only when the saved number is above it: with the counter at 41, saving
 * 42 sets it to 42, while saving 40 leaves 41.
 */
public static String  _aggiornaund() throws Exception{
String _query = "";
if (_dnumero>mostCurrent._amconfig._unin) { 
// The counter is kept both in preferences ("unin") and in the tbnume row of class IN for the
// current sector, then mirrored into the config.
mostCurrent._manager.SetString("unin",BA.NumberToString(_dnumero));
_query = "UPDATE tbnume SET numero = ? WHERE codaz = ? AND classe ='IN' AND settore = ?";
mostCurrent._main._dbsql.ExecNonQuery2(_query,Common.ArrayToList(new Object[]{BA.NumberToString(_dnumero),mostCurrent._main._e_azie,mostCurrent._etsettore.getText()}));
mostCurrent._amconfig._unin = _dnumero;
 };
return "";
}
/**
 * Clears the editable header fields and removes every row view from the items panel; the document
 * number fields are left as they are.
 */
public static String  _azzerainput() throws Exception{
mostCurrent._etinca.setText("");
mostCurrent._etdata.setText("");
mostCurrent._etcodcli.setText("");
mostCurrent._lragsoc.setText(BA.ObjectToCharSequence(""));
mostCurrent._etnote.setText("");
mostCurrent._pclipartape.RemoveAllViews();
mostCurrent._etmetodo.setText("");
return "";
}
/**
 * Builds a 21-slot visibility array for the toolbar, all false, then switches on a set of slots
 * chosen by the same modes as _fbarrefresh: no document, view mode, or editing by focused field.
 */
public static String  _bmenu_click() throws Exception{
boolean[] _vispul = null;
int _cont = 0;
_vispul = new boolean[(int) (21)];
;
_cont = 0;
{
final int step4 = 1;
final int limit4 = (int) (_vispul.length-1);
_cont = (int) (0) ;
for (;_cont <= limit4 ;_cont = _cont + step4 ) {
_vispul[_cont] = Common.False;
 }
};
if (_dnumero==0) { 
_vispul[(int) (1)] = Common.True;
_vispul[(int) (2)] = Common.True;
_vispul[(int) (20)] = Common.True;
// The toolbar is built on first use and only has its buttons updated afterwards.
if (Common.Not(mostCurrent._toolbar.IsInitialized())) { 
mostCurrent._toolbar._initialize(mostCurrent.activityBA,mostCurrent._activity,amincassi.getObject(),"toolbar",_vispul);
 }else {
mostCurrent._toolbar._visualizzapulsanti(_vispul);
 };
 }else if(mostCurrent._lmodo.getText().equals("Visualizza")) { 
_vispul[(int) (0)] = Common.True;
_vispul[(int) (12)] = Common.True;
_vispul[(int) (20)] = Common.True;
if (Common.Not(mostCurrent._toolbar.IsInitialized())) { 
mostCurrent._toolbar._initialize(mostCurrent.activityBA,mostCurrent._activity,amincassi.getObject(),"toolbar",_vispul);
 }else {
mostCurrent._toolbar._visualizzapulsanti(_vispul);
 };
 }else {
// A saved document that is not in view mode gets one extra slot on top of the per-field set.
if (_nuovodoc==Common.False && ((_ddocumento).equals("") == false)) { 
_vispul[(int) (11)] = Common.True;
 };
switch (BA.switchObjectToInt(_helkey,"KeyDoc","etcodcli")) {
case 0: {
_vispul[(int) (1)] = Common.True;
_vispul[(int) (2)] = Common.True;
_vispul[(int) (12)] = Common.True;
_vispul[(int) (20)] = Common.True;
if (Common.Not(mostCurrent._toolbar.IsInitialized())) { 
mostCurrent._toolbar._initialize(mostCurrent.activityBA,mostCurrent._activity,amincassi.getObject(),"toolbar",_vispul);
 }else {
mostCurrent._toolbar._visualizzapulsanti(_vispul);
 };
 break; }
case 1: {
_vispul[(int) (0)] = Common.True;
_vispul[(int) (2)] = Common.True;
_vispul[(int) (12)] = Common.True;
_vispul[(int) (20)] = Common.True;
if (Common.Not(mostCurrent._toolbar.IsInitialized())) { 
mostCurrent._toolbar._initialize(mostCurrent.activityBA,mostCurrent._activity,amincassi.getObject(),"toolbar",_vispul);
 }else {
mostCurrent._toolbar._visualizzapulsanti(_vispul);
 };
 break; }
default: {
_vispul[(int) (0)] = Common.True;
_vispul[(int) (2)] = Common.True;
_vispul[(int) (12)] = Common.True;
_vispul[(int) (20)] = Common.True;
if (Common.Not(mostCurrent._toolbar.IsInitialized())) { 
mostCurrent._toolbar._initialize(mostCurrent.activityBA,mostCurrent._activity,amincassi.getObject(),"toolbar",_vispul);
 }else {
mostCurrent._toolbar._visualizzapulsanti(_vispul);
 };
 }}
;
 };
return "";
}
/**
 * Builds a new id as "NWPA" plus one more than the count of ids with that prefix for the company:
 * with three such ids it returns "NWPA4".
 */
public static String  _calcolaidnew() throws Exception{
if (true) return "NWPA"+BA.NumberToString((int)(Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult("SELECT COUNT(*) FROM clipartape WHERE codaz = '"+mostCurrent._main._e_azie+"' AND id LIKE 'NWPA%'")))+1);
return "";
}
/**
 * Proposes the next number from the config counter, capped at 999999 because the number field
 * holds 6 digits; at the cap the number stays 999999 and _leggidocumento opens that existing
 * document.
 */
public static String  _calcolanuovocodice() throws Exception{
mostCurrent._globalsub._leggiparametriazienda(mostCurrent.activityBA);
if (mostCurrent._amconfig._unin<999999) { 
_dnumero = (int) (mostCurrent._amconfig._unin+1);
 }else {
_dnumero = (int) (mostCurrent._amconfig._unin);
 };
mostCurrent._etsettore.setText(mostCurrent._amconfig._ussetin);
mostCurrent._etnumero.setText(_dnumero);
_leggidocumento();
return "";
}
/**
 * Sets _incasso from the amount field (0 when it is not a number), shows the assigned total, and
 * sets _residuo as the amount minus the selected value: 500 taken with 320 selected gives 180; 200
 * taken with 320 selected gives 0.
 */
public static String  _calcolaresiduo() throws Exception{
double _valore = 0;
if (Common.IsNumber(mostCurrent._etinca.getText())==Common.True) { 
_incasso = (double)(Double.parseDouble(mostCurrent._etinca.getText()));
 }else {
_incasso = 0;
 };
_valore = 0;
_valore = _calcolavaloresel();
mostCurrent._lcpa_sel.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_ripartito,(int) (1),(int) (2),(int) (2),Common.False)));
if (_incasso>_valore) { 
_residuo = _incasso-_valore;
 }else {
_residuo = 0;
 };
return "";
}
/**
 * Sums value and assigned amount over the rows linked to the open document for this customer;
 * _ripartito is set as a side effect, so a caller reading it must call this first.
 */
public static double  _calcolavaloresel() throws Exception{
double _valore = 0;
int _i = 0;
_valore = 0;
_ripartito = 0;
_strquery = "SELECT * FROM clipartape WHERE codaz = ? and codcliente = ? AND keyinc = ?";
// This replaces the shared _dbcurpa cursor, so a caller that was reading a row from it must take
// its fields before calling.
mostCurrent._dbcurpa.setObject(mostCurrent._main._dbsql.ExecQuery2(_strquery,new String[]{mostCurrent._main._e_azie,mostCurrent._etcodcli.getText(),_ddocumento}));
if (mostCurrent._dbcurpa.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._dbcurpa.getRowCount()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
mostCurrent._dbcurpa.setPosition(_i);
_valore = _valore+mostCurrent._dbcurpa.GetDouble("valore");
_ripartito = _ripartito+mostCurrent._dbcurpa.GetDouble("incasso");
 }
};
 };
if (true) return _valore;
return 0;
}
/**
 * Deletes the header, then, if items are linked, removes first the standalone payment rows
 * (tiporec I) and then unlinks the remaining ones with their assigned amount set to 0; the delete
 * must come first or those rows would only be unlinked.
 */
public static String  _cancellaincasso() throws Exception{
mostCurrent._main._dbsql.ExecNonQuery2("DELETE FROM testainc  WHERE  codaz = ? AND key = ?",Common.ArrayToList(new Object[]{mostCurrent._main._e_azie,_ddocumento}));
if ((double)(Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult2("SELECT count(*) FROM clipartape WHERE codaz = ? AND keyinc = ?",new String[]{mostCurrent._main._e_azie,_ddocumento})))>0) { 
mostCurrent._main._dbsql.ExecNonQuery2("DELETE FROM clipartape WHERE codaz = ? AND keyinc = ? AND tiporec = 'I'",Common.ArrayToList(new Object[]{mostCurrent._main._e_azie,_ddocumento}));
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE clipartape set keyinc = '', incasso = '0' WHERE  codaz = ? AND keyinc = ?",Common.ArrayToList(new Object[]{mostCurrent._main._e_azie,_ddocumento}));
 };
return "";
}
public static String  _colorenonselezione() throws Exception{
// The background reset is skipped when there are no rows or no row views, because _p then points
// to no row.
if (mostCurrent._dbcurpa.getRowCount()==0 || mostCurrent._svclipartape.getPanel().getNumberOfViews()<=0) { 
 }else {
mostCurrent._p.setColor(mostCurrent._main._clr_sfondo);
 };
return "";
}
public static String  _coloreselezione() throws Exception{
mostCurrent._p.setColor(mostCurrent._main._clr_orange);
return "";
}
/**
 * Validates before saving and leaves the outcome in _okdati; each failure shows a message box.
 */
public static String  _controlladati() throws Exception{
_okdati = Common.True;
if (mostCurrent._etdata.getText().equals("")==Common.False) { 
// The date is optional here, but when given it must convert in mode 2; an empty conversion result
// means an invalid date.
if (mostCurrent._globalsub._hudata(mostCurrent.activityBA,mostCurrent._etdata.getText(),(int) (2)).equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Data incasso non valida"),BA.ObjectToCharSequence("Errore"),mostCurrent.activityBA);
_okdati = Common.False;
if (true) return "";
 };
 };
if (mostCurrent._etcodcli.getText().equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Cliente Mancate"),BA.ObjectToCharSequence("Controllo dati"),mostCurrent.activityBA);
_okdati = Common.False;
 }else {
_leggicliente(mostCurrent._etcodcli.getText());
if (_nuovocliente) { 
Common.Msgbox(BA.ObjectToCharSequence("Cliente non trovato"),BA.ObjectToCharSequence("Controllo dati"),mostCurrent.activityBA);
_okdati = Common.False;
 }else {
_calcolaresiduo();
// With no amount typed, the amount becomes the total already assigned to items: an empty field
// with 150 assigned saves 150; with nothing assigned the save is refused.
if (_incasso==0) { 
_incasso = _ripartito;
 };
if (_incasso==0) { 
Common.Msgbox(BA.ObjectToCharSequence("Specifiare un importo incassato"),BA.ObjectToCharSequence("Controllo dati"),mostCurrent.activityBA);
_okdati = Common.False;
 };
 };
 };
return "";
}
/**
 * Prints one item line at row _numerorigo, with y = _primariga + _numerorigo * _passoh + 2, so a
 * page holds rows in order from the top of the grid.
 */
public static String  _creadettaglio() throws Exception{
int _y = 0;
int _x = 0;
int _xdescr = 0;
String _nr = "";
float _valore = 0f;
_numerorigo = (int) (_numerorigo+1);
_y = (int) (_primariga+(_numerorigo*_passoh)+2);
_x = (int) (mostCurrent._rectc1.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._globalsub._hudata(mostCurrent.activityBA,mostCurrent._dbcurinc.GetString("data"),(int) (1))+" - "+mostCurrent._dbcurinc.GetString("documento"),(float) (_x),(float) (_y),mostCurrent._main._robotocomp.getObject(),(float) (_textsizerid),Colors.Black,Paint.Align.LEFT);
_xdescr = (int) (mostCurrent._amconfig._psmardesart*_passov+_x);
_valore = 0f;
// D rows add their value to the DARE column and their assigned amount to AVERE, with a balance of
// value minus assigned: value 100 with 40 assigned prints 100, 40 and 60.
if (mostCurrent._dbcurinc.GetDouble("valore")>0 && mostCurrent._dbcurinc.GetString("flagda").equals("D")) { 
_totaldare = (float) (_totaldare+mostCurrent._dbcurinc.GetDouble("valore"));
_nr = Common.NumberFormat2(mostCurrent._dbcurinc.GetDouble("valore"),(int) (1),(int) (2),(int) (2),Common.False).replace(".",",");
_x = (int) (mostCurrent._rectc3.getRight()-2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_nr,(float) (_x),(float) (_y),mostCurrent._main._robotocomp.getObject(),(float) (_textsizerid),Colors.Black,Paint.Align.RIGHT);
_valore = (float) (mostCurrent._dbcurinc.GetDouble("valore")-mostCurrent._dbcurinc.GetDouble("incasso"));
 };
if (mostCurrent._dbcurinc.GetDouble("incasso")>0 && mostCurrent._dbcurinc.GetString("flagda").equals("D")) { 
_totalavere = (float) (_totalavere+mostCurrent._dbcurinc.GetDouble("incasso"));
_nr = Common.NumberFormat2(mostCurrent._dbcurinc.GetDouble("incasso"),(int) (1),(int) (2),(int) (2),Common.False).replace(".",",");
_x = (int) (mostCurrent._rectc4.getRight()-2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_nr,(float) (_x),(float) (_y),mostCurrent._main._robotocomp.getObject(),(float) (_textsizerid),Colors.Black,Paint.Align.RIGHT);
_valore = (float) (mostCurrent._dbcurinc.GetDouble("valore")-mostCurrent._dbcurinc.GetDouble("incasso"));
 };
// A rows put their value in AVERE and their assigned amount in DARE (taken off the AVERE total),
// and the balance is the negated value.
if (mostCurrent._dbcurinc.GetDouble("valore")>0 && mostCurrent._dbcurinc.GetString("flagda").equals("A")) { 
_totalavere = (float) (_totalavere+mostCurrent._dbcurinc.GetDouble("valore"));
_nr = Common.NumberFormat2(mostCurrent._dbcurinc.GetDouble("valore"),(int) (1),(int) (2),(int) (2),Common.False).replace(".",",");
_x = (int) (mostCurrent._rectc4.getRight()-2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_nr,(float) (_x),(float) (_y),mostCurrent._main._robotocomp.getObject(),(float) (_textsizerid),Colors.Black,Paint.Align.RIGHT);
_valore = (float) (0.0-mostCurrent._dbcurinc.GetDouble("valore"));
 };
if (mostCurrent._dbcurinc.GetDouble("incasso")>0 && mostCurrent._dbcurinc.GetString("flagda").equals("A")) { 
_totalavere = (float) (_totalavere-mostCurrent._dbcurinc.GetDouble("incasso"));
_nr = Common.NumberFormat2(mostCurrent._dbcurinc.GetDouble("incasso"),(int) (1),(int) (2),(int) (2),Common.False).replace(".",",");
_x = (int) (mostCurrent._rectc3.getRight()-2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_nr,(float) (_x),(float) (_y),mostCurrent._main._robotocomp.getObject(),(float) (_textsizerid),Colors.Black,Paint.Align.RIGHT);
_valore = (float) (0.0-mostCurrent._dbcurinc.GetDouble("valore"));
 };
// Amounts are printed with a comma as the decimal separator; the balance goes right-aligned in the
// SALDO column.
_nr = Common.NumberFormat2(_valore,(int) (1),(int) (2),(int) (2),Common.False).replace(".",",");
_x = (int) (mostCurrent._rectc5.getRight()-2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_nr,(float) (_x),(float) (_y),mostCurrent._main._robotocomp.getObject(),(float) (_textsizerid),Colors.Black,Paint.Align.RIGHT);
return "";
}
/**
 * Builds an email about the open document from the customer cursor and the linked items, then
 * hands it to the mail intent; at least one address is required.
 */
public static String  _creamail() throws Exception{
String _corpo = "";
int _i = 0;
double _valore = 0;
// The configured address goes in BCC and the customer's in To; with neither set the message is not
// built.
if (mostCurrent._dbcurcli.GetString("mail").equals("") && mostCurrent._amconfig._usmail.equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Nessuna email configurata"),BA.ObjectToCharSequence("Attenzione"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._amconfig._usmail.equals("")==Common.False) { 
mostCurrent._message.BCC.Add((Object)(mostCurrent._amconfig._usmail));};
if (mostCurrent._dbcurcli.GetString("mail").equals("")==Common.False) { 
mostCurrent._message.To.Add(mostCurrent._dbcurcli.GetString("mail"));};
mostCurrent._message.Subject = "Incasso numero "+_ddocumento+" Cliente "+mostCurrent._dbcurcli.GetString("ragsoc");
// The sender named in the text is the agent when one is set, otherwise the user.
if (mostCurrent._main._e_age.equals("")==Common.False) { 
_corpo = "L'operatore "+mostCurrent._main._e_age+" in data "+mostCurrent._etdata.getText()+" ha ricevuto come pagamento l'importo di \u20ac "+Common.NumberFormat2(_incasso,(int) (1),(int) (2),(int) (2),Common.False);
 }else {
_corpo = "L'operatore "+mostCurrent._main._e_user+" in data "+mostCurrent._etdata.getText()+" ha ricevuto come pagamento l'importo di \u20ac "+Common.NumberFormat2(_incasso,(int) (1),(int) (2),(int) (2),Common.False);
 };
_corpo = _corpo+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)));
_corpo = _corpo+"dal cliente: "+mostCurrent._etcodcli.getText()+" "+mostCurrent._dbcurcli.GetString("ragsoc");
_strquery = "SELECT * FROM clipartape WHERE codaz = ? AND keyinc = ? ORDER BY data";
mostCurrent._dbcurpa.setObject(mostCurrent._main._dbsql.ExecQuery2(_strquery,new String[]{mostCurrent._main._e_azie,_ddocumento}));
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._dbcurpa.getRowCount()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
mostCurrent._dbcurpa.setPosition(_i);
_corpo = _corpo+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)));
if (_i==0) { 
_corpo = _corpo+"Posizioni che il cliente intende regolarizzare:";
_corpo = _corpo+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)));
 };
switch (BA.switchObjectToInt(mostCurrent._dbcurpa.GetString("tiporec"),"P","A","D","I")) {
case 0: {
_corpo = _corpo+"Partita "+mostCurrent._dbcurpa.GetString("documento");
 break; }
case 1: {
_corpo = _corpo+"Acconto "+mostCurrent._dbcurpa.GetString("documento");
 break; }
case 2: {
_corpo = _corpo+"doc. non Fatturato "+mostCurrent._dbcurpa.GetString("documento");
 break; }
case 3: {
_corpo = _corpo+"Incasso non associato a partite per \u20ac "+Common.NumberFormat2(mostCurrent._dbcurpa.GetDouble("incasso"),(int) (1),(int) (2),(int) (2),Common.False);
 break; }
}
;
if (mostCurrent._dbcurpa.GetString("tiporec").equals("I")==Common.False) { 
_valore = 0;
_valore = mostCurrent._dbcurpa.GetDouble("valore");
// A rows are printed with a negative value; when the assigned amount is below the value, the
// partial payment is added: value 100 with 40 assigned adds 40.
if (mostCurrent._dbcurpa.GetString("flagda").equals("A")) { 
_valore = _valore*-1;
 };
_corpo = _corpo+"  del "+mostCurrent._globalsub._hudata(mostCurrent.activityBA,mostCurrent._dbcurpa.GetString("data"),(int) (1));
_corpo = _corpo+"  di \u20ac "+Common.NumberFormat2(_valore,(int) (1),(int) (2),(int) (2),Common.False);
if (mostCurrent._dbcurpa.GetDouble("incasso")<_valore) { 
_corpo = _corpo+" con l'acconto di \u20ac "+Common.NumberFormat2(mostCurrent._dbcurpa.GetDouble("incasso"),(int) (1),(int) (2),(int) (2),Common.False);
 };
 };
 }
};
mostCurrent._message.Body = _corpo;
mostCurrent._globalsub._mailintent(mostCurrent.activityBA,mostCurrent._message,BA.ObjectToString(Common.Null),(String[])(Common.Null));
return "";
}
/**
 * Draws a new page's frame: logo, customer box, date box and the four columns, and sets _primariga
 * and _nrmax for the rows; it reads the customer from the _dbcurinc row the caller has positioned.
 */
public static String  _createstata_sfondoa4() throws Exception{
CanvasWrapper.RectWrapper _rectpagina = null;
CanvasWrapper.RectWrapper _rectlogo = null;
byte[] _mybyold = null;
long _bsize = 0;
File.InputStreamWrapper _inimage = null;
float _larglogo = 0f;
float _sc = 0f;
float _iw = 0f;
float _ih = 0f;
int _y = 0;
int _x = 0;
String _voce = "";
String _nr = "";
String _codcli = "";
String _ragsoc = "";
CanvasWrapper.RectWrapper _rectscatola = null;
CanvasWrapper.RectWrapper _rectdata = null;
int _altdisp = 0;
_numeropagina = (int) (_numeropagina+1);
_strquery = "SELECT * FROM aziende  WHERE codice = '"+mostCurrent._main._e_azie+"'";
mostCurrent._dbcurazie.setObject(mostCurrent._main._dbsql.ExecQuery(_strquery));
_rectpagina = new CanvasWrapper.RectWrapper();
_rectlogo = new CanvasWrapper.RectWrapper();
_rectpagina.Initialize((int) (0),(int) (0),_pdfw,_pdfh);
mostCurrent._pdf.getCanvas().DrawRect((Rect)(_rectpagina.getObject()),Colors.White,Common.True,(float) (0));
if (mostCurrent._dbcurazie.getRowCount()>0) { 
mostCurrent._dbcurazie.setPosition((int) (0));
if (mostCurrent._dbcurazie.getRowCount()>0) { 
mostCurrent._dbcurazie.setPosition((int) (0));
_mybyold = mostCurrent._dbcurazie.GetBlob("logoprint");
// A missing blob makes the length read throw, which is caught and treated as size 0, so no logo is
// drawn from the database.
try { 
_bsize = _mybyold.length;
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
_bsize = 0L;
 };
if (_bsize>0) { 
_inimage = new File.InputStreamWrapper();
_inimage.InitializeFromBytesArray(_mybyold,(int) (0),_mybyold.length);
// Bytes that do not decode as an image fall back to the logo file in the assets.
try { 
mostCurrent._logo.Initialize2((java.io.InputStream)(_inimage.getObject()));
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
mostCurrent._logo.Initialize(File.getDirAssets(),"logoprint.jpg");
 };
_inimage.Close();
 };
 };
 };
_larglogo = (float) (_pdfw-30);
_rectlogo.Initialize((int) (30),(int) (_passoh*2),(int) (_larglogo),(int) (0));
if (mostCurrent._logo.IsInitialized()) { 
// The logo is scaled to the page width minus 30: on a 595 page, 565 wide, so a 1130-wide logo gets
// scale 0.5.
_sc = (float) ((double)_larglogo/mostCurrent._logo.getWidth());
_iw = (float) (mostCurrent._logo.getHeight()*_sc);
_ih = (float) (mostCurrent._logo.getWidth()*_sc);
Common.LogImpl("384672568","A4====================================",0);
Common.LogImpl("384672569",BA.NumberToString(mostCurrent._logo.getWidth()),0);
Common.LogImpl("384672570",BA.NumberToString(mostCurrent._logo.getHeight()),0);
Common.LogImpl("384672571",BA.NumberToString(_sc),0);
Common.LogImpl("384672572",BA.NumberToString(_ih),0);
Common.LogImpl("384672573",BA.NumberToString(_iw),0);
Common.LogImpl("384672574","====================================",0);
_rectlogo.Initialize((int) (30),(int) (_passoh*2),(int) (_ih),(int) (_iw));
mostCurrent._pdf.getCanvas().DrawBitmap((Bitmap)(mostCurrent._logo.getObject()),(Rect)(Common.Null),(Rect)(_rectlogo.getObject()));
 };
_y = (int) (_rectlogo.getBottom()+_passoh);
_x = (int) (_rectlogo.getLeft()+2);
_voce = BA.NumberToString(_textsize);
_nr = BA.NumberToString(_textsizerid);
_codcli = mostCurrent._dbcurinc.GetString("clienti.codcliente");
_ragsoc = mostCurrent._dbcurinc.GetString("clienti.ragsoc");
_rectscatola = new CanvasWrapper.RectWrapper();
// The customer box and the date box below it are each two rows tall and span the logo's width.
_rectscatola.Initialize(_rectlogo.getLeft(),_rectlogo.getBottom(),_rectlogo.getRight(),(int) (_rectlogo.getBottom()+_passoh*2));
mostCurrent._pdf.getCanvas().DrawRect((Rect)(_rectscatola.getObject()),Colors.Black,Common.False,(float) (1));
_y = (int) (_rectscatola.getTop()+_passoh+(_passoh/(double)2));
_x = (int) (_rectscatola.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"CLIENTE",(float) (_x),(float) (_y),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),Colors.Black,Paint.Align.LEFT);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_codcli+" "+_ragsoc,(float) (_x+_passov*13),(float) (_y),mostCurrent._main._robotocomp.getObject(),(float) (_textsize),Colors.Black,Paint.Align.LEFT);
_rectdata = new CanvasWrapper.RectWrapper();
_rectdata.Initialize(_rectscatola.getLeft(),_rectscatola.getBottom(),_rectscatola.getRight(),(int) (_rectscatola.getBottom()+_passoh*2));
mostCurrent._pdf.getCanvas().DrawRect((Rect)(_rectdata.getObject()),Colors.Black,Common.False,(float) (1));
_y = (int) (_rectdata.getTop()+_passoh+(_passoh/(double)2));
_x = (int) (_rectdata.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"SITUAZIONE AL ",(float) (_x),(float) (_y),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),Colors.Black,Paint.Align.LEFT);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._globalsub._dataoggi(mostCurrent.activityBA),(float) (_x+_passov*13),(float) (_y),mostCurrent._main._robotocomp.getObject(),(float) (_textsize),Colors.Black,Paint.Align.LEFT);
// The column height leaves five rows below the date box for the page number line.
_altdisp = (int) (_pdfh-_rectdata.getBottom()-_passoh*5);
// Column widths are multiples of _passov: with a step of 7, the reference column is 371 wide and
// DARE and AVERE are 56 each, so their headings centred at 4 steps sit in the middle of the
// column.
mostCurrent._rectc1.Initialize(_rectdata.getLeft(),_rectdata.getBottom(),(int) (_rectdata.getLeft()+_passov*53),(int) (_altdisp+_rectdata.getBottom()));
mostCurrent._pdf.getCanvas().DrawRect((Rect)(mostCurrent._rectc1.getObject()),Colors.Black,Common.False,(float) (1));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"RIFERIMENTO PARTITA",(float) (mostCurrent._rectc1.getLeft()+2),(float) (mostCurrent._rectc1.getTop()+_passoh+1),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),Colors.Black,Paint.Align.LEFT);
_primariga = (int) (mostCurrent._rectc1.getTop()+_passoh);
// Rows that fit below the heading, minus one: 600 high with a step of 9 gives (600-9)/9 = 65, so
// _nrmax is 64.
_nrmax = (int) ((double)(mostCurrent._rectc1.getBottom()-_primariga)/_passoh);
_nrmax = _nrmax-1;
mostCurrent._rectc3.Initialize(mostCurrent._rectc1.getRight(),mostCurrent._rectc1.getTop(),(int) (mostCurrent._rectc1.getRight()+_passov*8),mostCurrent._rectc1.getBottom());
mostCurrent._pdf.getCanvas().DrawRect((Rect)(mostCurrent._rectc3.getObject()),Colors.Black,Common.False,(float) (1));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"DARE",(float) (mostCurrent._rectc3.getLeft()+(_passov*4)),(float) (mostCurrent._rectc3.getTop()+_passoh+1),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),Colors.Black,Paint.Align.CENTER);
mostCurrent._rectc4.Initialize(mostCurrent._rectc3.getRight(),mostCurrent._rectc3.getTop(),(int) (mostCurrent._rectc3.getRight()+_passov*8),mostCurrent._rectc3.getBottom());
mostCurrent._pdf.getCanvas().DrawRect((Rect)(mostCurrent._rectc4.getObject()),Colors.Black,Common.False,(float) (1));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"AVERE",(float) (mostCurrent._rectc4.getLeft()+(_passov*4)),(float) (mostCurrent._rectc4.getTop()+_passoh+1),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),Colors.Black,Paint.Align.CENTER);
mostCurrent._rectc5.Initialize(mostCurrent._rectc4.getRight(),mostCurrent._rectc4.getTop(),(int) (_pdfw-30),mostCurrent._rectc4.getBottom());
mostCurrent._pdf.getCanvas().DrawRect((Rect)(mostCurrent._rectc5.getObject()),Colors.Black,Common.False,(float) (1));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"SALDO",(float) (mostCurrent._rectc5.getLeft()+(_passov*4)),(float) (mostCurrent._rectc5.getTop()+_passoh+1),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),Colors.Black,Paint.Align.CENTER);
_larghstampa = _rectdata.getRight()-mostCurrent._rectc1.getLeft();
// The footer box takes the last two rows of the columns; _stampapartite prints the page totals
// into it.
mostCurrent._rectc6.Initialize(mostCurrent._rectc1.getLeft(),(int) (mostCurrent._rectc1.getBottom()-_passoh*2),(int) (_pdfw-30),mostCurrent._rectc1.getBottom());
mostCurrent._pdf.getCanvas().DrawRect((Rect)(mostCurrent._rectc6.getObject()),Colors.Black,Common.False,(float) (1));
_y = (int) (mostCurrent._rectc1.getBottom()+(_passoh*3));
_x = mostCurrent._rectc6.getRight();
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Pagina: "+BA.NumberToString(_numeropagina),(float) (_x),(float) (_y),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),Colors.Black,Paint.Align.RIGHT);
return "";
}
public static String  _date_oncancel() throws Exception{
_mylog("Date_onCancel");
return "";
}
/**
 * Called by the date picker with a zero-based month; the date is rebuilt with month + 1 and shown
 * with slashes instead of dots.
 */
public static String  _date_ondateset(int _year,int _month,int _day) throws Exception{
long _datetimemilliseconds = 0L;
_mylog("onDateSet("+Common.SmartStringFormatter("",(Object)(_year))+","+Common.SmartStringFormatter("",(Object)(_month))+","+Common.SmartStringFormatter("",(Object)(_day))+")");
// This sets the process-wide DateTime format, which stays in effect for later DateTime.Date calls
// elsewhere.
DateTime.setDateFormat("dd.mm.yyyy");
_datetimemilliseconds = DateTime.DateParse(BA.NumberToString(_day)+"."+BA.NumberToString((_month+1))+"."+BA.NumberToString(_year));
mostCurrent._etdata.setText(DateTime.Date(_datetimemilliseconds).replace(".","/"));
return "";
}
public static String  _date_ondismiss() throws Exception{
_mylog("Date_onDismiss");
return "";
}
/**
 * Splits a key such as "1_01_42" into year "1", sector "01" and number 42; a key without "_"
 * leaves the fields unchanged.
 */
public static String  _deformattaddocumento() throws Exception{
String[] _parti = null;
if (_ddocumento.contains("_")) { 
_parti = new String[(int) (3)];
Arrays.fill(_parti,"");
_parti = Regex.Split("_",_ddocumento);
_dnumero = (int)(Double.parseDouble(_parti[(int) (2)]));
mostCurrent._etanno.setText(_parti[(int) (0)]);
mostCurrent._etsettore.setText(_parti[(int) (1)]);
mostCurrent._etnumero.setText(_parti[(int) (2)]);
 };
return "";
}
/**
 * Locks every header field except the document number, so only a document can be chosen.
 */
public static String  _disabilitainput() throws Exception{
mostCurrent._etinca.getEditText().setEnabled(Common.False);
mostCurrent._etdata.getEditText().setEnabled(Common.False);
mostCurrent._etcodcli.getEditText().setEnabled(Common.False);
mostCurrent._etnote.getEditText().setEnabled(Common.False);
mostCurrent._etnumero.getEditText().setEnabled(Common.True);
mostCurrent._etmetodo.getEditText().setEnabled(Common.False);
return "";
}
public static String  _etcodcli_enterpressed() throws Exception{
if (_nuovodoc==Common.True) { 
_helkey = "etcodcli";};
// A manually typed unknown code opens the customer search; a known code, or any scanned code,
// shows the customer text and loads the items.
if (Common.Not(mostCurrent._etcodcli.getText().equals(""))==Common.True) { 
// The field is rewritten with the code returned by _leggicliente, which has the scanner prefix
// removed.
mostCurrent._etcodcli.setText(_leggicliente(mostCurrent._etcodcli.getText()));
if (_nuovocliente && Common.Not(_acqscanner)) { 
_toolbar_ricercaclick();
 }else {
mostCurrent._lragsoc.setText(BA.ObjectToCharSequence(_testoclifor()));
_popolasvclipartape();
 };
 };
_fbarrefresh();
return "";
}
public static String  _etcodcli_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
if (_nuovodoc==Common.True) { 
_helkey = "etcodcli";};
_fbarrefresh();
 };
return "";
}
public static String  _etdata_enterpressed() throws Exception{
if (mostCurrent._globalsub._hudata(mostCurrent.activityBA,mostCurrent._etdata.getText(),(int) (2)).equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Data incasso obbligatoria o non valida"),BA.ObjectToCharSequence("Errore"),mostCurrent.activityBA);
 }else {
// With no customer, focus context goes to the customer field; otherwise to the data fields; a
// valid date is then rewritten in its mode-2 form.
if (Common.Not(mostCurrent._etcodcli.getText().equals(""))==Common.False) { 
_helkey = "etcodcli";
_fbarrefresh();
 }else {
_helkey = "data";
_fbarrefresh();
 };
mostCurrent._etdata.setText(mostCurrent._globalsub._hudata(mostCurrent.activityBA,mostCurrent._etdata.getText(),(int) (2)));
 };
return "";
}
public static String  _etdata_focuschanged(boolean _hasfocus) throws Exception{
if (Common.Not(mostCurrent._etcodcli.getText().equals(""))==Common.True) { 
_helkey = "data";};
// On losing focus an invalid date takes the focus back and returns before the button bar is
// refreshed.
if (_hasfocus==Common.False) { 
if (mostCurrent._globalsub._hudata(mostCurrent.activityBA,mostCurrent._etdata.getText(),(int) (2)).equals("")) { 
mostCurrent._etdata.RequestFocus();
if (true) return "";
 }else {
if (mostCurrent._etcodcli.getText().equals("")==Common.False) { 
_helkey = "data";
 }else {
_helkey = "etcodcli";
 };
 };
 };
_fbarrefresh();
return "";
}
public static String  _etinca_enterpressed() throws Exception{
_calcolaresiduo();
return "";
}
public static String  _etinca_focuschanged(boolean _hasfocus) throws Exception{
if (Common.Not(mostCurrent._etcodcli.getText().equals(""))==Common.True) { 
_helkey = "data";
_fbarrefresh();};
return "";
}
public static String  _etmetodo_focuschanged(boolean _hasfocus) throws Exception{
if (Common.Not(mostCurrent._etcodcli.getText().equals(""))==Common.True) { 
_helkey = "data";
_fbarrefresh();};
return "";
}
public static String  _etnote_focuschanged(boolean _hasfocus) throws Exception{
if (Common.Not(mostCurrent._etcodcli.getText().equals(""))==Common.True) { 
_helkey = "data";
_fbarrefresh();};
return "";
}
public static String  _etnumero_enterpressed() throws Exception{
// Enter on the number acts as save; with the "KeyDoc" focus key this opens the typed document.
_toolbar_salvaclick();
return "";
}
public static String  _etnumero_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==Common.True) { 
_helkey = "KeyDoc";};
_fbarrefresh();
return "";
}
public static String  _fbarinc_buttonclick(String _buttonname) throws Exception{
PdfDocumentWrapper.Printer _pr = null;
// Button names are lower-cased before matching, so the capitalised names added by _fbarrefresh
// match these cases.
switch (BA.switchObjectToInt(_buttonname.toLowerCase(),"exit","clear","trash","new","search","save","print-pdf","emailsend")) {
case 0: {
_toolbar_exitclick();
 break; }
case 1: {
_toolbar_clearclick();
 break; }
case 2: {
_toolbar_cancellaclick();
 break; }
case 3: {
_toolbar_nuovoclick();
 break; }
case 4: {
_toolbar_ricercaclick();
 break; }
case 5: {
_toolbar_salvaclick();
 break; }
case 6: {
// The print scope follows the mode: no document prints all customers ("tutte"), view mode
// "chiuse", editing "aperte"; _stampapartite uses the scope to choose between all customers and
// the current one, and in the file name.
if (_dnumero==0) { 
_stampapartite("tutte");
_pr = new PdfDocumentWrapper.Printer();
mostCurrent._globalsub._popprintpdf(mostCurrent.activityBA,_pr);
 }else if(mostCurrent._lmodo.getText().equals("Visualizza")) { 
_stampapartite("chiuse");
_pr = new PdfDocumentWrapper.Printer();
mostCurrent._globalsub._popprintpdf(mostCurrent.activityBA,_pr);
 }else {
_stampapartite("aperte");
_pr = new PdfDocumentWrapper.Printer();
mostCurrent._globalsub._popprintpdf(mostCurrent.activityBA,_pr);
 };
 break; }
case 7: {
// Email is sent only in view mode, where the document and customer cursors have been loaded by
// _visualizzadati.
if (mostCurrent._lmodo.getText().equals("Visualizza")) { 
_trasmettiincasso();
mostCurrent._globalsub._popintent(mostCurrent.activityBA);
 };
 break; }
}
;
_fbarrefresh();
return "";
}
/**
 * Rebuilds the floating bar for the current mode: no document gives New, Search and Print; view
 * mode gives Trash, Email and Print; editing depends on _helkey.
 */
public static String  _fbarrefresh() throws Exception{
Common.LogImpl("384475905",_helkey,0);
mostCurrent._fbarinc._clearbtns();
if (_dnumero==0) { 
mostCurrent._fbarinc._addbtns(new String[]{"New","Search","Print-pdf"},new int[]{(int) (1),(int) (2),(int) (3)});
 }else {
if (mostCurrent._lmodo.getText().equals("Visualizza")) { 
mostCurrent._fbarinc._addbtns(new String[]{"Trash","Emailsend","Print-pdf"},new int[]{(int) (0),(int) (12),(int) (13)});
 }else {
// Trash is added for a saved document being edited, before the buttons chosen by the focus key.
if (_nuovodoc==Common.False && ((_ddocumento).equals("") == false)) { 
mostCurrent._fbarinc._addbtn("Trash",(int) (11));
 };
switch (BA.switchObjectToInt(_helkey,"KeyDoc","etcodcli")) {
case 0: {
mostCurrent._fbarinc._addbtns(new String[]{"New","Search"},new int[]{(int) (1),(int) (2)});
 break; }
case 1: {
mostCurrent._fbarinc._addbtns(new String[]{"Search"},new int[]{(int) (0)});
 break; }
default: {
mostCurrent._fbarinc._addbtns(new String[]{"Save","Print-pdf"},new int[]{(int) (0),(int) (2)});
 break; }
}
;
 };
 };
mostCurrent._fbarinc._fastdraw();
return "";
}
/**
 * Loads the logo and sets _tocutrows to its scaled height in rows: width 595 gives 565; a 565 by
 * 180 logo scales by 1, so 180 / 9 = 20 rows; returns the scaled height, or "10" when no logo is
 * loaded.
 */
public static String  _getprintlogodim() throws Exception{
CanvasWrapper.RectWrapper _rectbitmap = null;
byte[] _mybyold = null;
long _bsize = 0;
File.InputStreamWrapper _inimage = null;
float _larglogo = 0f;
float _sc = 0f;
float _iw = 0f;
float _ih = 0f;
_strquery = "SELECT * FROM aziende  WHERE codice = '"+mostCurrent._main._e_azie+"'";
mostCurrent._dbcurazie.setObject(mostCurrent._main._dbsql.ExecQuery(_strquery));
_rectbitmap = new CanvasWrapper.RectWrapper();
if (mostCurrent._dbcurazie.getRowCount()>0) { 
mostCurrent._dbcurazie.setPosition((int) (0));
if (mostCurrent._dbcurazie.getRowCount()>0) { 
mostCurrent._dbcurazie.setPosition((int) (0));
_mybyold = mostCurrent._dbcurazie.GetBlob("logoprint");
try { 
_bsize = _mybyold.length;
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
_bsize = 0L;
 };
if (_bsize>0) { 
_inimage = new File.InputStreamWrapper();
_inimage.InitializeFromBytesArray(_mybyold,(int) (0),_mybyold.length);
try { 
mostCurrent._logo.Initialize2((java.io.InputStream)(_inimage.getObject()));
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
mostCurrent._logo.Initialize(File.getDirAssets(),"logoprint.jpg");
 };
_inimage.Close();
 };
 };
 };
_sc = 0f;
_iw = (float) (10);
_ih = (float) (0);
_larglogo = (float) (_termw-30);
_rectbitmap.Initialize((int) (30),(int) (_passoh*1),(int) (_larglogo),(int) (10));
if (mostCurrent._logo.IsInitialized()) { 
_sc = (float) ((double)_larglogo/mostCurrent._logo.getWidth());
_iw = (float) (mostCurrent._logo.getHeight()*_sc);
_ih = (float) (mostCurrent._logo.getWidth()*_sc);
Common.LogImpl("385065777","termica logodim ====================================",0);
Common.LogImpl("385065778",BA.NumberToString(mostCurrent._logo.getWidth()),0);
Common.LogImpl("385065779",BA.NumberToString(mostCurrent._logo.getHeight()),0);
Common.LogImpl("385065780",BA.NumberToString(_sc),0);
Common.LogImpl("385065781",BA.NumberToString(_ih),0);
Common.LogImpl("385065782",BA.NumberToString(_iw),0);
Common.LogImpl("385065783","====================================",0);
// Without a loaded logo this is skipped and _tocutrows keeps its value from an earlier run.
_tocutrows = (int) (_iw/(double)_passoh);
Common.LogImpl("385065787","Righe logo: "+BA.NumberToString(_tocutrows),0);
 };
if (true) return BA.NumberToString(_iw);
return "";
}
/**
 * Runs through the "globals" event from afterFirstLayout; it creates every wrapper again and
 * resets the state, so anything kept across creations must live in process globals.
 */
public static String  _globals() throws Exception{
mostCurrent._lpiede = new LabelWrapper();
mostCurrent._pclipartape = new PanelWrapper();
_acqscanner = Common.False;
_nuovocliente = Common.False;
_nuovodoc = Common.False;
_strquery = "";
mostCurrent._dbcurcli = new SQL.CursorWrapper();
mostCurrent._dbcurtestainc = new SQL.CursorWrapper();
mostCurrent._dbcurpa = new SQL.CursorWrapper();
mostCurrent._p = new PanelWrapper();
mostCurrent._svclipartape = new ScrollViewWrapper();
mostCurrent._l1 = new LabelWrapper();
mostCurrent._lcpa_saldo = new LabelWrapper();
_helkey = "";
_colord = (int) (0);
_colord = (int) (0);
_dirord = (int) (0);
// Only the last of each pair of assignments counts: _dirord starts at 1, so the first search sorts
// descending.
_dirord = (int) (1);
mostCurrent._ltrice = new LabelWrapper();
mostCurrent._etcodcli = new FloatLabeledEditTextWrapper();
mostCurrent._etinca = new FloatLabeledEditTextWrapper();
mostCurrent._etanno = new FloatLabeledEditTextWrapper();
mostCurrent._etdata = new FloatLabeledEditTextWrapper();
mostCurrent._etnote = new FloatLabeledEditTextWrapper();
mostCurrent._etnumero = new FloatLabeledEditTextWrapper();
mostCurrent._etsettore = new FloatLabeledEditTextWrapper();
mostCurrent._lmodo = new LabelWrapper();
mostCurrent._lragsoc = new LabelWrapper();
_dnumero = (int) (0);
_ddocumento = "";
_w_data8 = "";
_incasso = 0;
_residuo = 0;
_ripartito = 0;
_okdati = Common.False;
mostCurrent._manager = new preferenceactivity.PreferenceManager();
_idcorrente = "";
_idcorrente = "";
mostCurrent._ltitolod = new LabelWrapper();
mostCurrent._message = new Phone.Email();
mostCurrent._lcpa_sel = new LabelWrapper();
mostCurrent._lri_data = new LabelWrapper();
mostCurrent._lri_incasso = new LabelWrapper();
mostCurrent._lri_rif = new LabelWrapper();
mostCurrent._lri_valore = new LabelWrapper();
_modificato = Common.False;
_saldo = 0;
mostCurrent._pmodo = new PanelWrapper();
mostCurrent._pdata = new PanelWrapper();
mostCurrent._dateint = new DatePickerDialogWrapper();
mostCurrent._selcli = new cmselcli();
mostCurrent._wime = new IME();
mostCurrent._etmetodo = new FloatLabeledEditTextWrapper();
mostCurrent._ford = new forder();
mostCurrent._pmenu = new PanelWrapper();
mostCurrent._toolbar = new cstoolbar();
mostCurrent._ricex = new cmricex();
mostCurrent._fbarinc = new fbar();
mostCurrent._ptitle = new PanelWrapper();
mostCurrent._translate = new translation();
mostCurrent._pdf = new PdfDocumentWrapper();
_pdfw = (int) (0);
_pdfh = (int) (0);
_pdfw = (int) (595);
_pdfh = (int) (842);
_termw = (int) (0);
_termh = (int) (0);
_passov = (int) (0);
_passoh = (int) (0);
_primariga = (int) (0);
_termw = (int) (595);
_termh = (int) (764);
_passov = (int) (7);
_passoh = (int) (9);
_primariga = (int) (660);
_textsize = (int) (0);
_textsizerid = (int) (0);
// Text sizes are divided by the device scale: at scale 2 the sizes are 6 and 5, at 1.5 they are 8
// and 6 after truncation.
_textsize = (int) (12/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_textsizerid = (int) (10/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_nrmax = (int) (0);
_nrmax = (int) (40);
_ntotrighe = (int) (0);
mostCurrent._rectc1 = new CanvasWrapper.RectWrapper();
mostCurrent._rectc1bis = new CanvasWrapper.RectWrapper();
mostCurrent._rectc2 = new CanvasWrapper.RectWrapper();
mostCurrent._rectc2bis = new CanvasWrapper.RectWrapper();
mostCurrent._rectc3 = new CanvasWrapper.RectWrapper();
mostCurrent._rectc4 = new CanvasWrapper.RectWrapper();
mostCurrent._rectc5 = new CanvasWrapper.RectWrapper();
mostCurrent._rectc6 = new CanvasWrapper.RectWrapper();
_larghstampa = 0;
mostCurrent._rectt1 = new CanvasWrapper.RectWrapper();
mostCurrent._rectt2 = new CanvasWrapper.RectWrapper();
mostCurrent._rectt3 = new CanvasWrapper.RectWrapper();
mostCurrent._rectt4 = new CanvasWrapper.RectWrapper();
mostCurrent._rectx = new CanvasWrapper.RectWrapper();
mostCurrent._logo = new CanvasWrapper.BitmapWrapper();
_numerorigo = (int) (0);
_numeropagina = (int) (0);
_tocutrows = (int) (0);
mostCurrent._dbcurinc = new SQL.CursorWrapper();
mostCurrent._dbcurazie = new SQL.CursorWrapper();
_totalavere = (float) (0);
_totaldare = (float) (0);
_totalsaldo = (float) (0);
return "";
}
/**
 * Opens the document search table just below the year field, built from the current sort choices;
 * row clicks come back through the "RiceDoc" event prefix.
 */
public static String  _inizializza_tabella_doc() throws Exception{
_querydocumento();
Common.LogImpl("382575383",_strquery,0);
mostCurrent._ricex._initialize(mostCurrent.activityBA,mostCurrent._activity,amincassi.getObject(),"RiceDoc",(int) (0),(int) (mostCurrent._etanno.getTop()+mostCurrent._etanno.getHeight()),(int) (4),_strquery,Common.False,"Ricerca documenti",(int) (0));
return "";
}
public static String  _lcpa_sel_click() throws Exception{
mostCurrent._etinca.setText(mostCurrent._lcpa_sel.getText());
return "";
}
public static String  _leggicliente(String _codcli) throws Exception{
_acqscanner = Common.False;
// A code starting with the configured prefix counts as scanned and loses its first character: with
// prefix "*", "*C001" becomes "C001".
if (mostCurrent._amconfig._charprefix.length() > 0 && _codcli.startsWith(mostCurrent._amconfig._charprefix)) { 
_acqscanner = Common.True;
_codcli = _codcli.substring((int) (1));
 };
_strquery = "SELECT * FROM clienti WHERE codaz = ? AND codcliente = ?";
mostCurrent._dbcurcli.setObject(mostCurrent._main._dbsql.ExecQuery2(_strquery,new String[]{mostCurrent._main._e_azie,_codcli}));
// _nuovocliente reports an unknown customer; a found customer is left as the current row of
// _dbcurcli for _testoclifor and _creamail.
_nuovocliente = Common.False;
if (mostCurrent._dbcurcli.getRowCount()==0) { 
_nuovocliente = Common.True;
 }else {
mostCurrent._dbcurcli.setPosition((int) (0));
 };
if (true) return _codcli;
return "";
}
public static String  _leggidocumento() throws Exception{
// The key joins the three fields with underscores, for example "…_00_42" for sector "00" and
// number 42, and _nuovodoc tells whether testainc has it yet.
_ddocumento = mostCurrent._etanno.getText()+"_"+mostCurrent._etsettore.getText()+"_"+mostCurrent._etnumero.getText();
_strquery = "SELECT * FROM testainc WHERE codaz = ? AND key = ?";
mostCurrent._dbcurtestainc.setObject(mostCurrent._main._dbsql.ExecQuery2(_strquery,new String[]{mostCurrent._main._e_azie,_ddocumento}));
_nuovodoc = Common.False;
if (mostCurrent._dbcurtestainc.getRowCount()==0) { 
_nuovodoc = Common.True;
 }else {
mostCurrent._dbcurtestainc.setPosition((int) (0));
 };
return "";
}
/**
 * Looks up a payment method description by code among the tbvarie rows of type MI; returns an
 * empty string when no row matches, and closes its own cursor.
 */
public static String  _leggimetodo(String _codice) throws Exception{
String _txt = "";
SQL.CursorWrapper _db = null;
_db = new SQL.CursorWrapper();
_txt = "";
_strquery = "SELECT * FROM tbvarie WHERE codaz = ?";
_strquery = _strquery+" AND tiporec = 'MI' AND codice = ?";
_db.setObject(mostCurrent._main._dbsql.ExecQuery2(_strquery,new String[]{mostCurrent._main._e_azie,_codice}));
if (_db.getRowCount()>0) { 
_db.setPosition((int) (0));
_txt = _db.GetString("descrizione");
 };
_db.Close();
if (true) return _txt;
return "";
}
/**
 * Reverse lookup of _leggimetodo: code by description, empty when not found.
 */
public static String  _leggimetodobydesc(String _descrizione) throws Exception{
String _cod = "";
SQL.CursorWrapper _db = null;
_db = new SQL.CursorWrapper();
_cod = "";
_strquery = "SELECT * FROM tbvarie WHERE codaz = ?";
_strquery = _strquery+" AND tiporec = 'MI' AND descrizione = ?";
_db.setObject(mostCurrent._main._dbsql.ExecQuery2(_strquery,new String[]{mostCurrent._main._e_azie,_descrizione}));
if (_db.getRowCount()>0) { 
_db.setPosition((int) (0));
_cod = _db.GetString("codice");
 };
_db.Close();
if (true) return _cod;
return "";
}
public static String  _leggirigaselezionata(String _id) throws Exception{
// An empty id reads nothing; a found row stays current in _dbcurpa for _multiplaseleziona.
if (Common.Not(_id.equals(""))) { 
_strquery = "SELECT * FROM clipartape WHERE codaz = ? AND codcliente = ? AND id = ?";
mostCurrent._dbcurpa.setObject(mostCurrent._main._dbsql.ExecQuery2(_strquery,new String[]{mostCurrent._main._e_azie,mostCurrent._etcodcli.getText(),_id}));
if (mostCurrent._dbcurpa.getRowCount()>0) { 
mostCurrent._dbcurpa.setPosition((int) (0));
_idcorrente = mostCurrent._dbcurpa.GetString("id");
 };
 };
return "";
}
public static String  _metodo_cellclick(String _codice) throws Exception{
mostCurrent._etmetodo.setText(_leggimetodo(_codice));
mostCurrent._etinca.RequestFocus();
return "";
}
/**
 * Toggles the link between the current item row and the open document, writing the assigned amount
 * to the database and the row label.
 */
public static String  _multiplaseleziona() throws Exception{
LabelWrapper _lincasso = null;
String _keylag = "";
double _valore = 0;
_lincasso = new LabelWrapper();
// The row fields are read before _calcolaresiduo at the end, which replaces the _dbcurpa cursor.
_keylag = mostCurrent._dbcurpa.GetString("keyinc");
if ((_keylag== null)) { 
_keylag = "";};
_modificato = Common.True;
_ripartito = 0;
_valore = mostCurrent._dbcurpa.GetDouble("valore");
// A rows count as negative values when assigned.
if (mostCurrent._dbcurpa.GetString("flagda").equals("A")) { 
_valore = _valore*-1;};
if (_keylag.equals("")) { 
if (_incasso>0) { 
// The first true condition wins: no residual leaves the row unlinked and returns; a residual above
// the value assigns the full value; otherwise only the residual. With 180 left, a row of 250 gets
// 180 and a row of 100 gets 100.
switch (BA.switchObjectToInt(Common.True,_residuo<=0,_residuo>_valore,_residuo<=_valore)) {
case 0: {
if (true) return "";
 break; }
case 1: {
_ripartito = _valore;
 break; }
case 2: {
_ripartito = _residuo;
 break; }
}
;
 }else {
// With no amount typed, each selected row is assigned its full value and the total becomes the
// payment amount in _controlladati.
_ripartito = _valore;
 };
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE clipartape set keyinc = ?, incasso = ? WHERE codcliente = ? AND id = ?",Common.ArrayToList(new Object[]{_ddocumento,BA.NumberToString(_ripartito),mostCurrent._etcodcli.getText(),_idcorrente}));
_coloreselezione();
// The label at index 3 of the row panel shows the assigned amount.
_lincasso.setObject((TextView)(mostCurrent._p.GetView((int) (3)).getObject()));
_lincasso.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_ripartito,(int) (1),(int) (2),(int) (2),Common.False)));
 }else {
mostCurrent._main._dbsql.ExecNonQuery2("UPDATE clipartape set keyinc = '', incasso = '0' WHERE codcliente = ? AND id = ?",Common.ArrayToList(new Object[]{mostCurrent._etcodcli.getText(),_idcorrente}));
_colorenonselezione();
_lincasso.setObject((TextView)(mostCurrent._p.GetView((int) (3)).getObject()));
_lincasso.setText(BA.ObjectToCharSequence("0"));
 };
_calcolaresiduo();
_fbarrefresh();
return "";
}
public static String  _mylog(String _mes) throws Exception{
return "";
}
public static String  _pdata_click() throws Exception{
if (mostCurrent._etdata.getEnabled()==Common.True) { 
 };
return "";
}
public static String  _pelenco_click() throws Exception{
// Rows can be selected only for a new document; the sender is the tapped row panel, whose tag
// holds the row id set when the list was built.
if (_nuovodoc) { 
mostCurrent._p.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_leggirigaselezionata(BA.ObjectToString(mostCurrent._p.getTag()));
_multiplaseleziona();
mostCurrent._dbcurpa.Close();
 };
return "";
}
public static String  _pmodo_click() throws Exception{
_fbarrefresh();
return "";
}
public static String  _popfinish() throws Exception{
if (_finishawaiting) { 
_finishawaiting = Common.False;
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Starts the list loader; it runs synchronously up to its first message box, and the caller
 * continues while that box is open.
 */
public static void  _popolasvclipartape() throws Exception{
ResumableSub_PopolaSVCliPartApe rsub = new ResumableSub_PopolaSVCliPartApe(null);
rsub.resume(processBA, null);
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Fills the items panel, one panel per clipartape row, as a state machine that can pause on the
 * "no items" message box and resume with the answer.
 */
public static class ResumableSub_PopolaSVCliPartApe extends BA.ResumableSub {
public ResumableSub_PopolaSVCliPartApe(amincassi parent) {
this.parent = parent;
}
amincassi parent;
int _ph = 0;
Object _msgobj = null;
int _result = 0;
int _i = 0;
int step33;
int limit33;
int step72;
int limit72;
// values bound to the placeholders of the query being built
String[] _queryargs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ph = (int) (0);
_helkey = "dati";
continue;

case 1:
this.state = 10;
// Row height depends on the configured layout size: 1 to 4 give 8, 6, 5 and 4 percent of the
// screen height (6 percent of 1920 is 115); other values leave a height of 0.
switch (BA.switchObjectToInt(mostCurrent._main._layload,(byte) 1,(byte) 2,(byte) 3,(byte) 4)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 7;
break;
case 3:
this.state = 9;
break;
}
continue;

case 3:
this.state = 10;
_ph = Common.PerYToCurrent((float) (8),mostCurrent.activityBA);
continue;

case 5:
this.state = 10;
_ph = Common.PerYToCurrent((float) (6),mostCurrent.activityBA);
continue;

case 7:
this.state = 10;
_ph = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
continue;

case 9:
this.state = 10;
_ph = Common.PerYToCurrent((float) (4),mostCurrent.activityBA);
continue;

case 10:
this.state = 11;
mostCurrent._pclipartape.LoadLayout("LCLiPartApe",mostCurrent.activityBA);
mostCurrent._l1.setVisible(Common.False);
mostCurrent._svclipartape.getPanel().RemoveAllViews();
_saldo = 0;
continue;

case 11:
this.state = 79;
// A new document lists the customer's rows not yet assigned (incasso empty or 0); a saved document
// lists the rows linked to its key.
if (_nuovodoc) { 
this.state = 13;
}else {
this.state = 50;
}
continue;

case 13:
this.state = 14;
mostCurrent._ltitolod.setText(BA.ObjectToCharSequence("Seleziona partite da chiudere"));
_strquery = "SELECT * FROM clipartape WHERE codaz = ? AND codcliente = ? AND (incasso isnull or incasso = 0) ";
_queryargs = new String[]{mostCurrent._main._e_azie,mostCurrent._etcodcli.getText()};
continue;

case 14:
this.state = 17;
// Rows are limited to the current agent when the config asks for it and the agent code is neither
// empty nor "000"; the argument array is rebuilt with the third value.
if (mostCurrent._amconfig._clage && (mostCurrent._main._e_codage).equals("") == false && (mostCurrent._main._e_codage).equals("000") == false) { 
this.state = 16;
}
continue;

case 16:
this.state = 17;
_strquery = _strquery+" AND  codagente = ? ";
_queryargs = new String[]{_queryargs[0],_queryargs[1],mostCurrent._main._e_codage};
continue;

case 17:
this.state = 18;
_strquery = _strquery+" ORDER BY data";
mostCurrent._dbcurpa.setObject(mostCurrent._main._dbsql.ExecQuery2(_strquery,_queryargs));
continue;

case 18:
this.state = 25;
if (mostCurrent._dbcurpa.getRowCount()==0) { 
this.state = 20;
}
continue;

case 20:
this.state = 21;
// The box is asynchronous: WaitFor stores this sub and returns, and the answer comes back through
// result[0] in state 84.
_msgobj = Common.Msgbox2Async(BA.ObjectToCharSequence("Nessuna partita aperta trovata per questo cliente, desideri ugualmente inserire un incasso/acconto ?"),BA.ObjectToCharSequence("Partite aperte"),"si","","no",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, _msgobj);
this.state = 84;
return;

case 84:
this.state = 21;
_result = (Integer) result[0];
continue;

case 21:
this.state = 24;
// "No" clears the form and ends the loader; any other answer continues with an empty list so a
// payment without items can be entered.
if (_result==DialogResponse.NEGATIVE) { 
this.state = 23;
}
continue;

case 23:
this.state = 24;
_toolbar_clearclick();
return;

case 24:
this.state = 25;
continue;

case 25:
this.state = 48;
step33 = 1;
limit33 = (int) (mostCurrent._dbcurpa.getRowCount()-1);
_i = (int) (0) ;
this.state = 85;
continue;

case 85:
this.state = 48;
if ((step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33)) this.state = 27;
continue;

case 86:
this.state = 85;
_i = ((int)(0 + _i + step33)) ;
continue;

case 27:
this.state = 28;
mostCurrent._dbcurpa.setPosition(_i);
mostCurrent._p.Initialize(mostCurrent.activityBA,"Pelenco");
// Each row goes at y = i * row height across the full width; the "Pelenco" prefix sends taps to
// _pelenco_click.
mostCurrent._svclipartape.getPanel().AddView((android.view.View)(mostCurrent._p.getObject()),(int) (0),(int) (_i*_ph),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_ph);
mostCurrent._p.LoadLayout("LRigaInca",mostCurrent.activityBA);
mostCurrent._p.setTag((Object)(mostCurrent._dbcurpa.GetString("id")));
continue;

case 28:
this.state = 37;
switch (BA.switchObjectToInt(mostCurrent._dbcurpa.GetString("tiporec"),"P","A","D","I")) {
case 0:
this.state = 30;
break;
case 1:
this.state = 32;
break;
case 2:
this.state = 34;
break;
case 3:
this.state = 36;
break;
}
continue;

case 30:
this.state = 37;
mostCurrent._lri_rif.setText(BA.ObjectToCharSequence("Partita "+mostCurrent._dbcurpa.GetString("documento")));
continue;

case 32:
this.state = 37;
mostCurrent._lri_rif.setText(BA.ObjectToCharSequence("Acconto "+mostCurrent._dbcurpa.GetString("documento")));
continue;

case 34:
this.state = 37;
mostCurrent._lri_rif.setText(BA.ObjectToCharSequence("doc. non Fatturato "+mostCurrent._dbcurpa.GetString("documento")));
continue;

case 36:
this.state = 37;
mostCurrent._lri_rif.setText(BA.ObjectToCharSequence("Incasso non associato a partite "));
continue;

case 37:
this.state = 38;
mostCurrent._lri_data.setText(BA.ObjectToCharSequence(mostCurrent._globalsub._hudata(mostCurrent.activityBA,mostCurrent._dbcurpa.GetString("data"),(int) (1))));
mostCurrent._lri_valore.setText(BA.ObjectToCharSequence(Common.NumberFormat2(mostCurrent._dbcurpa.GetDouble("valore"),(int) (1),(int) (2),(int) (2),Common.False)));
continue;

case 38:
this.state = 47;
// Only positive values affect the balance: A rows are shown negative in red and subtracted, D rows
// added in black.
if (mostCurrent._dbcurpa.GetDouble("valore")>0) { 
this.state = 40;
}
continue;

case 40:
this.state = 41;
continue;

case 41:
this.state = 46;
switch (BA.switchObjectToInt(mostCurrent._dbcurpa.GetString("flagda"),"A","D")) {
case 0:
this.state = 43;
break;
case 1:
this.state = 45;
break;
}
continue;

case 43:
this.state = 46;
mostCurrent._lri_valore.setText(BA.ObjectToCharSequence("-"+mostCurrent._lri_valore.getText()));
_saldo = _saldo-mostCurrent._dbcurpa.GetDouble("valore");
mostCurrent._lri_valore.setTextColor(Colors.Red);
continue;

case 45:
this.state = 46;
_saldo = _saldo+mostCurrent._dbcurpa.GetDouble("valore");
mostCurrent._lri_valore.setTextColor(Colors.Black);
continue;

case 46:
this.state = 47;
continue;

case 47:
this.state = 86;
mostCurrent._lri_incasso.setText(BA.ObjectToCharSequence(Common.NumberFormat2(mostCurrent._dbcurpa.GetDouble("incasso"),(int) (1),(int) (2),(int) (2),Common.False)));
continue;

case 48:
this.state = 79;
continue;

case 50:
this.state = 51;
mostCurrent._ltitolod.setText(BA.ObjectToCharSequence("Partite chiuse"));
_strquery = "SELECT * FROM clipartape WHERE codaz = ? AND keyinc = ?";
_queryargs = new String[]{mostCurrent._main._e_azie,_ddocumento};
continue;

case 51:
this.state = 54;
if (mostCurrent._amconfig._clage && (mostCurrent._main._e_codage).equals("") == false && (mostCurrent._main._e_codage).equals("000") == false) { 
this.state = 53;
}
continue;

case 53:
this.state = 54;
_strquery = _strquery+" AND  codagente = ? ";
_queryargs = new String[]{_queryargs[0],_queryargs[1],mostCurrent._main._e_codage};
continue;

case 54:
this.state = 55;
_strquery = _strquery+" ORDER BY data";
mostCurrent._dbcurpa.setObject(mostCurrent._main._dbsql.ExecQuery2(_strquery,_queryargs));
continue;

case 55:
this.state = 78;
step72 = 1;
limit72 = (int) (mostCurrent._dbcurpa.getRowCount()-1);
_i = (int) (0) ;
this.state = 87;
continue;

case 87:
this.state = 78;
if ((step72 > 0 && _i <= limit72) || (step72 < 0 && _i >= limit72)) this.state = 57;
continue;

case 88:
this.state = 87;
_i = ((int)(0 + _i + step72)) ;
continue;

case 57:
this.state = 58;
mostCurrent._dbcurpa.setPosition(_i);
mostCurrent._p.Initialize(mostCurrent.activityBA,"Pelenco");
mostCurrent._svclipartape.getPanel().AddView((android.view.View)(mostCurrent._p.getObject()),(int) (0),(int) (_i*_ph),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_ph);
mostCurrent._p.LoadLayout("LRigaInca",mostCurrent.activityBA);
mostCurrent._p.setTag((Object)(mostCurrent._dbcurpa.GetString("id")));
continue;

case 58:
this.state = 67;
switch (BA.switchObjectToInt(mostCurrent._dbcurpa.GetString("tiporec"),"P","A","D","I")) {
case 0:
this.state = 60;
break;
case 1:
this.state = 62;
break;
case 2:
this.state = 64;
break;
case 3:
this.state = 66;
break;
}
continue;

case 60:
this.state = 67;
mostCurrent._lri_rif.setText(BA.ObjectToCharSequence("Partita "+mostCurrent._dbcurpa.GetString("documento")));
continue;

case 62:
this.state = 67;
mostCurrent._lri_rif.setText(BA.ObjectToCharSequence("Acconto "+mostCurrent._dbcurpa.GetString("documento")));
continue;

case 64:
this.state = 67;
mostCurrent._lri_rif.setText(BA.ObjectToCharSequence("doc. non Fatturato "+mostCurrent._dbcurpa.GetString("documento")));
continue;

case 66:
this.state = 67;
mostCurrent._lri_rif.setText(BA.ObjectToCharSequence("Incasso non associato a partite "));
continue;

case 67:
this.state = 68;
mostCurrent._lri_data.setText(BA.ObjectToCharSequence(mostCurrent._globalsub._hudata(mostCurrent.activityBA,mostCurrent._dbcurpa.GetString("data"),(int) (1))));
mostCurrent._lri_valore.setText(BA.ObjectToCharSequence(Common.NumberFormat2(mostCurrent._dbcurpa.GetDouble("valore"),(int) (1),(int) (2),(int) (2),Common.False)));
continue;

case 68:
this.state = 77;
if (mostCurrent._dbcurpa.GetDouble("valore")>0) { 
this.state = 70;
}
continue;

case 70:
this.state = 71;
continue;

case 71:
this.state = 76;
switch (BA.switchObjectToInt(mostCurrent._dbcurpa.GetString("flagda"),"A","D")) {
case 0:
this.state = 73;
break;
case 1:
this.state = 75;
break;
}
continue;

case 73:
this.state = 76;
mostCurrent._lri_valore.setText(BA.ObjectToCharSequence("-"+mostCurrent._lri_valore.getText()));
_saldo = _saldo-mostCurrent._dbcurpa.GetDouble("valore");
mostCurrent._lri_valore.setTextColor(Colors.Red);
continue;

case 75:
this.state = 76;
_saldo = _saldo+mostCurrent._dbcurpa.GetDouble("valore");
mostCurrent._lri_valore.setTextColor(Colors.Black);
continue;

case 76:
this.state = 77;
continue;

case 77:
this.state = 88;
mostCurrent._lri_incasso.setText(BA.ObjectToCharSequence(mostCurrent._dbcurpa.GetDouble("incasso")));
continue;

case 78:
this.state = 79;
continue;

case 79:
this.state = 80;
// The scroll panel height is row count times row height so every row can be scrolled into view.
mostCurrent._svclipartape.getPanel().setHeight((int) (mostCurrent._dbcurpa.getRowCount()*_ph));
mostCurrent._dbcurpa.Close();
continue;

case 80:
this.state = 83;
if (mostCurrent._dbcurpa.getRowCount()>0) { 
this.state = 82;
}
continue;

case 82:
this.state = 83;
// Totals are placed on a later message, after this loader returns, so they use the last row's
// labels for alignment.
Common.CallSubDelayed(processBA,"","ValorizzaLBTotali");
continue;

case 83:
this.state = -1;
mostCurrent._svclipartape.RequestFocus();
mostCurrent._etnote.RequestFocus();
_fbarrefresh();
continue;

default:
continue;
            }
        }
    }
}
/**
 * Shows the stored amount with two decimals.
 */
public static String  _postleggi() throws Exception{
mostCurrent._etinca.setText(Common.NumberFormat2(_incasso,(int) (1),(int) (2),(int) (2),Common.False));
return "";
}
/**
 * Before saving, an empty date becomes today and apostrophes, line feeds and carriage returns in
 * the notes become spaces.
 */
public static String  _prescrivi() throws Exception{
if ((mostCurrent._etdata.getText()).equals("")) { 
mostCurrent._etdata.setText(mostCurrent._globalsub._dataoggi(mostCurrent.activityBA));
 };
mostCurrent._etnote.setText(mostCurrent._etnote.getText().replace("'"," "));
mostCurrent._etnote.setText(mostCurrent._etnote.getText().replace(BA.ObjectToString(Common.Chr((int) (10)))," "));
mostCurrent._etnote.setText(mostCurrent._etnote.getText().replace(BA.ObjectToString(Common.Chr((int) (13)))," "));
return "";
}
public static String  _process_globals() throws Exception{
_finishawaiting = Common.False;
return "";
}
/**
 * Lists payment headers with the customer name from a left join, so headers without a matching
 * customer are still listed; sort column from _colord (unknown values sort by key) and direction
 * from _dirord.
 */
public static String  _querydocumento() throws Exception{
_strquery = "SELECT key AS Documento , datast AS Data, ragsoc AS Denominazione, incasso AS Incasso FROM testainc LEFT OUTER JOIN clienti ON testainc.codaz = clienti.codaz AND testainc.codcliente = clienti.codcliente WHERE testainc.codaz = '"+mostCurrent._main._e_azie+"'";
switch (_colord) {
case 0:
_strquery = _strquery+" ORDER BY Documento";
 break;
case 1:
_strquery = _strquery+" ORDER BY Data   ";
 break;
case 2:
_strquery = _strquery+" ORDER BY Denominazione";
 break;
default:
_strquery = _strquery+" ORDER BY Documento";
 break;
}
;
if (_dirord==-1) { 
_strquery = _strquery+" ASC";}
else {
_strquery = _strquery+" DESC";};
return "";
}
/**
 * Opens the clicked document and shows it in view mode; a key that is not found only fills the
 * number fields.
 */
public static String  _ricedoc_cellclick(String _itemdoc,String _colonna) throws Exception{
_ddocumento = _itemdoc;
_deformattaddocumento();
_leggidocumento();
if (Common.Not(_nuovodoc)) { 
_visualizzadati();
_abilitainput();
mostCurrent._lmodo.setText(BA.ObjectToCharSequence("Visualizza"));
mostCurrent._pmodo.setColor(Colors.Cyan);
_disabilitainput();
 };
_fbarrefresh();
return "";
}
/**
 * Inserts the header only for a new document; a saved document is not rewritten here, but the
 * counter is updated in both cases.
 */
public static String  _salvadocumento() throws Exception{
int _datatime = 0;
String _query = "";
_prescrivi();
// The date is converted in mode 0 and stored as an integer beside the display text in datast.
_datatime = (int)(Double.parseDouble(mostCurrent._globalsub._hudata(mostCurrent.activityBA,mostCurrent._etdata.getText(),(int) (0))));
if (_nuovodoc==Common.True) { 
_query = "INSERT INTO testainc (     codaz,                    key,              data,           codcliente,            datast,               incasso,            note,                metodo            )VALUES (?,?,?,?,?,?,?,?)";
mostCurrent._main._dbsql.ExecNonQuery2(_query,Common.ArrayToList(new Object[]{mostCurrent._main._e_azie,_ddocumento,BA.NumberToString(_datatime),mostCurrent._etcodcli.getText(),mostCurrent._etdata.getText(),BA.NumberToString(_incasso),mostCurrent._etnote.getText(),mostCurrent._etmetodo.getText()}));
_nuovodoc = Common.False;
 };
_aggiornaund();
return "";
}
/**
 * Puts the chosen customer in the field and reuses the Enter handling to load its name and items.
 */
public static String  _selclifrominca_cellclick(String _codcliente) throws Exception{
mostCurrent._etcodcli.setText(_codcliente);
_etcodcli_enterpressed();
return "";
}
/**
 * Writes a PDF with one section per customer and page breaks when a page fills, saves it in the
 * documents folder and opens it.
 */
public static String  _stampapartite(String _stato) throws Exception{
int _i = 0;
String _nr = "";
float _y = 0f;
float _x = 0f;
String _codcliente = "";
String _nomefile = "";
String[] _args = new String[0];
PdfDocumentWrapper.Printer _pr = null;
File.OutputStreamWrapper _ou = null;
boolean _esiste = false;
if ((_stato).equals("tutte") == false) { 
_strquery = "SELECT clienti.codaz,clienti.codcliente as codcliente ,clienti.ragsoc as ragsoc,clipartape.tiporec,clipartape.flagda,clipartape.data as data,clipartape.documento as documento,clipartape.valore,clipartape.incasso,clipartape.codagente,clipartape.keyinc FROM clipartape INNER JOIN clienti ON clipartape.codcliente = clienti.codcliente where clienti.codcliente = ? ORDER BY clienti.codcliente,clipartape.data;";
_args = new String[]{mostCurrent._etcodcli.getText()};
 }else {
_strquery = "SELECT clienti.codaz,clienti.codcliente as codcliente ,clienti.ragsoc as ragsoc,clipartape.tiporec,clipartape.flagda,clipartape.data as data,clipartape.documento as documento,clipartape.valore,clipartape.incasso,clipartape.codagente,clipartape.keyinc FROM clipartape INNER JOIN clienti ON clipartape.codcliente = clienti.codcliente ORDER BY clienti.codcliente,clipartape.data;";
 };
mostCurrent._dbcurinc.setObject(mostCurrent._main._dbsql.ExecQuery2(_strquery,_args));
if (mostCurrent._dbcurinc.getRowCount()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Nessuna partita da stampare"),Common.False);
 }else {
// The first row's customer starts the first section; the logo rows are worked out before the first
// page is drawn.
mostCurrent._dbcurinc.setPosition((int) (0));
_codcliente = mostCurrent._dbcurinc.GetString("codcliente");
_pr = new PdfDocumentWrapper.Printer();
_getprintlogodim();
_pr.Initialize(mostCurrent.activityBA,"");
mostCurrent._pdf.Initialize();
mostCurrent._pdf.StartPage(_pdfw,_pdfh);
_numeropagina = (int) (0);
_createstata_sfondoa4();
_numerorigo = (int) (0);
_totalavere = (float) (0);
_totaldare = (float) (0);
_totalsaldo = (float) (0);
{
final int step30 = 1;
final int limit30 = (int) (mostCurrent._dbcurinc.getRowCount()-1);
for (_i = (int) (0) ; (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30))) {
mostCurrent._dbcurinc.setPosition(_i);
// A row goes on the current page while fewer than 80 - _tocutrows rows are printed and the
// customer is the same; with 20 logo rows, 60 rows fit.
if (_numerorigo<80-_tocutrows && mostCurrent._dbcurinc.GetString("codcliente").equals(_codcliente)) { 
_creadettaglio();
 }else {
// On a break the page's totals are printed in the footer, with balance DARE minus AVERE, then
// reset, so each footer holds the totals of its own page.
_nr = Common.NumberFormat2(_totaldare,(int) (1),(int) (2),(int) (2),Common.False);
_y = (float) (mostCurrent._rectc6.getTop()+_passoh+3);
_x = (float) (mostCurrent._rectc3.getRight()-2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_nr,_x,_y,mostCurrent._main._robotocomp.getObject(),(float) (_textsizerid),Colors.Black,Paint.Align.RIGHT);
_nr = Common.NumberFormat2(_totalavere,(int) (1),(int) (2),(int) (2),Common.False);
_x = (float) (mostCurrent._rectc4.getRight()-2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_nr,_x,_y,mostCurrent._main._robotocomp.getObject(),(float) (_textsizerid),Colors.Black,Paint.Align.RIGHT);
_nr = Common.NumberFormat2(_totaldare-_totalavere,(int) (1),(int) (2),(int) (2),Common.False);
_x = (float) (mostCurrent._rectc5.getRight()-2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_nr,_x,_y,mostCurrent._main._robotocomp.getObject(),(float) (_textsizerid),Colors.Black,Paint.Align.RIGHT);
_totalavere = (float) (0);
_totaldare = (float) (0);
_totalsaldo = (float) (0);
mostCurrent._pdf.FinishPage();
mostCurrent._pdf.StartPage(_pdfw,_pdfh);
_createstata_sfondoa4();
_numerorigo = (int) (0);
_codcliente = mostCurrent._dbcurinc.GetString("codcliente");
_creadettaglio();
 };
 }
};
_nr = Common.NumberFormat2(_totaldare,(int) (1),(int) (2),(int) (2),Common.False);
_y = (float) (mostCurrent._rectc6.getTop()+_passoh+3);
_x = (float) (mostCurrent._rectc3.getRight()-2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_nr,_x,_y,mostCurrent._main._robotocomp.getObject(),(float) (_textsizerid),Colors.Black,Paint.Align.RIGHT);
_nr = Common.NumberFormat2(_totalavere,(int) (1),(int) (2),(int) (2),Common.False);
_x = (float) (mostCurrent._rectc4.getRight()-2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_nr,_x,_y,mostCurrent._main._robotocomp.getObject(),(float) (_textsizerid),Colors.Black,Paint.Align.RIGHT);
_nr = Common.NumberFormat2(_totaldare-_totalavere,(int) (1),(int) (2),(int) (2),Common.False);
_x = (float) (mostCurrent._rectc5.getRight()-2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_nr,_x,_y,mostCurrent._main._robotocomp.getObject(),(float) (_textsizerid),Colors.Black,Paint.Align.RIGHT);
mostCurrent._pdf.FinishPage();
// The file name joins scope, today's date from _dataoggiint and company, plus the customer code
// when not printing all customers; an existing file of that name is deleted first.
_nomefile = "Partite_"+_stato+"_"+mostCurrent._globalsub._dataoggiint(mostCurrent.activityBA);
if ((_stato).equals("tutte") == false) { 
_nomefile = _nomefile+"_"+mostCurrent._main._e_azie+"_"+mostCurrent._etcodcli.getText()+".pdf";
 }else {
_nomefile = _nomefile+"_"+mostCurrent._main._e_azie+".pdf";
 };
if (File.Exists(mostCurrent._main._pthdoc,_nomefile)) { 
File.Delete(mostCurrent._main._pthdoc,_nomefile);
 };
_ou = new File.OutputStreamWrapper();
_ou = File.OpenOutput(mostCurrent._main._pthdoc,_nomefile,Common.False);
try { 
mostCurrent._pdf.WriteToStream((java.io.OutputStream)(_ou.getObject()));
 } 
       catch (Exception e137) {
			processBA.setLastException(e137);
Common.Msgbox(BA.ObjectToCharSequence("File di stampa troppo grande, memoria non disponibile"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
mostCurrent._pdf.Close();
_ou.Close();
_esiste = Common.False;
if (File.Exists(mostCurrent._main._pthdoc,_nomefile)) { 
_esiste = Common.True;
 }else {
Common.Msgbox(BA.ObjectToCharSequence("File pdfn non trovato"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
if (_esiste) { 
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_nomefile);
 };
mostCurrent._globalsub._popintent(mostCurrent.activityBA);
 };
return "";
}
public static String  _stashfinish() throws Exception{
_finishawaiting = Common.True;
return "";
}
/**
 * Rolls the counter back by one only when the deleted document is the last number issued: with the
 * counter at 42, deleting 42 sets 41, deleting 40 changes nothing.
 */
public static String  _stornaund() throws Exception{
if (_dnumero==mostCurrent._amconfig._unin) { 
_dnumero = (int) (_dnumero-1);
_strquery = "UPDATE tbnume SET numero = ? WHERE codaz = ? AND classe ='IN' AND settore = ?";
mostCurrent._main._dbsql.ExecNonQuery2(_strquery,Common.ArrayToList(new Object[]{BA.NumberToString(_dnumero),mostCurrent._main._e_azie,mostCurrent._etsettore.getText()}));
mostCurrent._amconfig._unin = _dnumero;
 };
return "";
}
/**
 * Index -1 is ignored; another header click flips the direction and sets the column, then runs the
 * search again: a first click turns _dirord from 1 to -1, so ascending.
 */
public static String  _tbrice_headerclick(int _index) throws Exception{
Common.LogImpl("383099649","HeaderClick: "+BA.NumberToString(_index),0);
if (_index!=-1) { 
_dirord = (int) (_dirord*-1);
_colord = _index;
_toolbar_ricercaclick();
 };
return "";
}
/**
 * Builds one line from the current _dbcurcli row: the name, then each non-empty field with its
 * label.
 */
public static String  _testoclifor() throws Exception{
String _testo = "";
_testo = mostCurrent._dbcurcli.GetString("ragsoc");
if (Common.Not(mostCurrent._dbcurcli.GetString("codfiscale").equals(""))) { 
_testo = _testo+", CF:"+mostCurrent._dbcurcli.GetString("codfiscale");};
if (Common.Not(mostCurrent._dbcurcli.GetString("partiva").equals(""))) { 
_testo = _testo+", P.Iva:"+mostCurrent._dbcurcli.GetString("partiva");};
if (Common.Not(mostCurrent._dbcurcli.GetString("indirizzo").equals(""))) { 
_testo = _testo+", Indir:"+mostCurrent._dbcurcli.GetString("indirizzo");
_testo = _testo+" "+mostCurrent._dbcurcli.GetString("loc");
_testo = _testo+" "+mostCurrent._dbcurcli.GetString("prov");
_testo = _testo+" "+mostCurrent._dbcurcli.GetString("cap");};
if (Common.Not(mostCurrent._dbcurcli.GetString("tel").equals(""))) { 
_testo = _testo+", Tel:"+mostCurrent._dbcurcli.GetString("tel");};
if (Common.Not(mostCurrent._dbcurcli.GetString("fax").equals(""))) { 
_testo = _testo+", Fax:"+mostCurrent._dbcurcli.GetString("fax");};
if (Common.Not(mostCurrent._dbcurcli.GetString("mail").equals(""))) { 
_testo = _testo+", Mail:"+mostCurrent._dbcurcli.GetString("mail");};
if (Common.Not(mostCurrent._dbcurcli.GetString("web").equals(""))) { 
_testo = _testo+", "+mostCurrent._dbcurcli.GetString("web");};
if (true) return _testo;
return "";
}
public static String  _toolbar_cancellaclick() throws Exception{
int _response = 0;
// Only a saved document can be deleted; after confirmation the counter is rolled back before the
// clear resets _dnumero and the sector.
if (_nuovodoc==Common.False && (_ddocumento).equals("") == false && _dnumero!=0) { 
_response = Common.Msgbox2(BA.ObjectToCharSequence("Vuoi eliminare il documento selezionato?"),BA.ObjectToCharSequence("CANCELLAZIONE"),"Si,Cancella","","No",Common.LoadBitmap(File.getDirAssets(),"cancel.png").getObject(),mostCurrent.activityBA);
if (_response==DialogResponse.POSITIVE) { 
_cancellaincasso();
_stornaund();
_toolbar_clearclick();
_modificato = Common.False;
 };
_fbarrefresh();
 };
return "";
}
public static String  _toolbar_clearclick() throws Exception{
// An open customer selector is closed instead of clearing the form.
if (mostCurrent._selcli.IsInitialized() && mostCurrent._selcli._is_active(mostCurrent._activity)) { 
mostCurrent._selcli._toolbar_annullaclick();
 }else {
_disabilitainput();
_azzerainput();
// A form with no document number closes the activity; otherwise it goes back to "Gestione" with
// the configured sector and year.
if ((mostCurrent._etnumero.getText()).equals("") || (mostCurrent._etnumero.getText()).equals("0")) { 
_toolbar_exitclick();
 };
mostCurrent._etnumero.setText("0");
mostCurrent._etsettore.setText(mostCurrent._amconfig._ussetin);
mostCurrent._etanno.setText(mostCurrent._amconfig._usanno);
_dnumero = (int) (0);
_ddocumento = "";
_azzerainput();
mostCurrent._etnumero.RequestFocus();
mostCurrent._lmodo.setText(BA.ObjectToCharSequence("Gestione"));
mostCurrent._pmodo.setColor(Colors.Gray);
_modificato = Common.False;
_fbarrefresh();
 };
return "";
}
public static String  _toolbar_exitclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _toolbar_nuovoclick() throws Exception{
// Ignored while a document is open; the number must be cleared first.
if (_dnumero>0) { 
if (true) return "";};
_calcolanuovocodice();
_abilitainput();
// A free number starts a new entry with today's date and focus on the customer; a number that
// already exists (such as one stuck at 999999) is opened in view mode instead.
if (_nuovodoc==Common.True) { 
_azzerainput();
mostCurrent._wime.ShowKeyboard(mostCurrent._etcodcli.getEditText().getObject());
mostCurrent._etdata.setText(mostCurrent._globalsub._dataoggi(mostCurrent.activityBA));
mostCurrent._etcodcli.RequestFocus();
mostCurrent._lmodo.setText(BA.ObjectToCharSequence("Inserimento"));
mostCurrent._pmodo.setColor(Colors.Red);
 }else {
_visualizzadati();
mostCurrent._etdata.RequestFocus();
mostCurrent._lmodo.setText(BA.ObjectToCharSequence("Visualizza"));
mostCurrent._pmodo.setColor(Colors.Cyan);
_disabilitainput();
 };
return "";
}
public static String  _toolbar_ricercaclick() throws Exception{
mostCurrent._wime.HideKeyboard(mostCurrent.activityBA);
// With no document open the search always looks for documents.
if (_dnumero==0) { 
_helkey = "KeyDoc";
 };
_acqscanner = Common.False;
// Customer focus opens the selector, whose choice returns through "SelClifromInca"; document focus
// opens the document table; other focus keys open nothing.
switch (BA.switchObjectToInt(_helkey,"etcodcli","KeyDoc")) {
case 0: {
mostCurrent._selcli._initialize(mostCurrent.activityBA,mostCurrent._activity,amincassi.getObject(),"SelClifromInca",mostCurrent._etcodcli.getText(),"",(int) (mostCurrent._ptitle.getHeight()));
mostCurrent._etcodcli.RequestFocus();
mostCurrent._etcodcli.getEditText().RequestFocus();
 break; }
case 1: {
_inizializza_tabella_doc();
 break; }
}
;
_fbarrefresh();
return "";
}
public static String  _toolbar_salvaclick() throws Exception{
// Does nothing when the number is empty or "0".
if (Common.Not(mostCurrent._etnumero.getText().equals("0")) && Common.Not(mostCurrent._etnumero.getText().equals(""))) { 
// With the number focused this opens the typed document; from any other field it validates, saves
// and resets the form to an empty number with focus on it.
switch (BA.switchObjectToInt(_helkey,"KeyDoc")) {
case 0: {
_dnumero = (int)(Double.parseDouble(mostCurrent._etnumero.getText()));
_leggidocumento();
_abilitainput();
if (_nuovodoc==Common.True) { 
_azzerainput();
mostCurrent._etcodcli.RequestFocus();
mostCurrent._lmodo.setText(BA.ObjectToCharSequence("Inserimento"));
mostCurrent._pmodo.setColor(Colors.Red);
 }else {
_visualizzadati();
mostCurrent._etdata.RequestFocus();
mostCurrent._lmodo.setText(BA.ObjectToCharSequence("Visualizza"));
mostCurrent._pmodo.setColor(Colors.Cyan);
_disabilitainput();
 };
 break; }
default: {
_controlladati();
if (_okdati==Common.False) { 
if (true) return "";};
_salvadocumento();
mostCurrent._etnumero.setText("");
mostCurrent._etsettore.setText(mostCurrent._amconfig._ussetin);
mostCurrent._etanno.setText(mostCurrent._amconfig._usanno);
_dnumero = (int) (0);
_ddocumento = "";
_azzerainput();
_disabilitainput();
mostCurrent._etnumero.RequestFocus();
_helkey = "KeyDoc";
 }}
;
_fbarrefresh();
 };
return "";
}
public static String  _trasmettiincasso() throws Exception{
_creamail();
return "";
}
/**
 * Aligns the total labels under the value and assigned columns of the last loaded row, refreshes
 * the assigned total and shows the balance.
 */
public static String  _valorizzalbtotali() throws Exception{
_calcolaresiduo();
mostCurrent._lcpa_saldo.setLeft(mostCurrent._lri_valore.getLeft());
mostCurrent._lcpa_saldo.setWidth(mostCurrent._lri_valore.getWidth());
mostCurrent._lcpa_sel.setLeft(mostCurrent._lri_incasso.getLeft());
mostCurrent._lcpa_sel.setWidth(mostCurrent._lri_incasso.getWidth());
mostCurrent._lcpa_saldo.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_saldo,(int) (1),(int) (2),(int) (2),Common.False)));
return "";
}
/**
 * Fills the form from the current testainc row and the customer, then reloads the linked items;
 * _dbcurtestainc must already be positioned by _leggidocumento.
 */
public static String  _visualizzadati() throws Exception{
_modificato = Common.False;
// The integer date is passed as text to _hudata, which returns it in display form (mode 1).
_w_data8 = BA.NumberToString(mostCurrent._dbcurtestainc.GetInt("data"));
mostCurrent._etdata.setText(mostCurrent._globalsub._hudata(mostCurrent.activityBA,_w_data8,(int) (1)));
mostCurrent._etcodcli.setText(mostCurrent._dbcurtestainc.GetString("codcliente"));
_leggicliente(mostCurrent._etcodcli.getText());
if (Common.Not(_nuovocliente)) { 
mostCurrent._lragsoc.setText(BA.ObjectToCharSequence(_testoclifor()));
 }else {
mostCurrent._lragsoc.setText(BA.ObjectToCharSequence("Cliente non trovato"));
 };
mostCurrent._etnote.setText(mostCurrent._dbcurtestainc.GetString("note"));
// A null note read from the row is shown as an empty field.
if (mostCurrent._etnote.getText()== null) { 
mostCurrent._etnote.setText("");};
_incasso = mostCurrent._dbcurtestainc.GetDouble("incasso");
mostCurrent._etmetodo.setText(mostCurrent._dbcurtestainc.GetString("metodo"));
_postleggi();
_popolasvclipartape();
return "";
}
}
