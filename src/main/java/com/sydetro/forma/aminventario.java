/*
 * Prints the stock inventory as a PDF. activity_create asks for a current-stock print, a reprint
 * or an end-of-round print, sets _finegiro and _ristampa, runs the thermal or paged routine
 * according to configuration, and then closes the screen. Each routine validates the stock dates,
 * may copy current stock into the final column, loads rows into _dbcursinv, and draws a page
 * background followed by one detail block per article. Because these methods share static row and
 * position state, logo measurement must come before the first background, and a background before
 * each page's details. The file is then saved and offered for printing or email.
 */
package com.sydetro.forma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds both the Android activity callbacks and every print routine. The print routines are static
 * and reach the current views, cursors and PDF through mostCurrent. Counters and page sizes live
 * in static fields that persist across instances until _globals assigns them again.
 */
public class aminventario extends Activity implements B4AActivity{
	/**
	 * Foreground instance: set in onCreate and onResume, cleared in onPause. Every static print
	 * method dereferences it, so those methods may run only while an instance is current. Posted
	 * runnables compare against it before acting, so stale ones do nothing.
	 */
	public static aminventario mostCurrent;
	/**
	 * Guards WaitForLayout: once true, pending polls return without work. onCreate resets it to
	 * false for each new instance so that its own poll can reach afterFirstLayout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as that
	 * event's firstTime argument and cleared right after, so later instances receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created by the first onCreate and reused by every later
	 * instance. Events, hooks, sub lookups and the paused flag all go through it, so it must exist
	 * before any other callback runs.
	 */
	public static BA processBA;
	/**
	 * Context tied to this instance's layout. It stays null until afterFirstLayout, and onResume
	 * relies on that to avoid raising resume before the first layout. onPause reads its activity
	 * to learn whether the screen is finishing.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read by onCreateOptionsMenu. While it stays null the
     * activity shows no options menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are compile-time constants checked in onCreate: the window drops its title bar
	 * and goes full screen before the content view is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. A later onCreate finishes it if
     * it is still alive and is not the new instance, and onDestroy clears it. Because the link is
     * weak, it does not keep a paused activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached subExists answers for the key handlers. Null means not looked up yet, so each
     * instance queries the runtime once on its first key event and reuses the Boolean afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, registers this class's event
		// subs and hands the display density to BALayout. Later instances reuse all three.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.sydetro.forma", "com.sydetro.forma.aminventario");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (aminventario).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised activity_create and clears the flag. The
        // oncreate hook runs after this point, with any previous instance already asked to finish.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features and flags are set before setContentView below, because Android rejects
        // requestFeature once content has been added.
        if (!includeTitle) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// The weak reference to the activity context is dropped here and replaced in
		// afterFirstLayout, so nothing reaches the context of a previous instance in between.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so this instance's WaitForLayout can complete. When startFromActivity returns true
		// the poll is posted after 5 ms; otherwise the runnable is only handed to
		// startFromActivity.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs from WaitForLayout once the layout has a width. It returns at once for an instance that
	 * is no longer current. Otherwise it builds activityBA, resets view ids, raises the shell
	 * events in shell mode, initializes process and instance globals, and raises activity_create
	 * before the first resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.sydetro.forma", "com.sydetro.forma.aminventario");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity context.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first instance. CREATE then hands the
        // runtime this class, both contexts and the density before the activity wrapper is
        // rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.sydetro.forma.aminventario", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals go first, then instance globals. The globals event is therefore raised
        // before activity_create, so instance fields hold their defaults when it runs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (aminventario) Create, isFirst = " + isFirst + " **");
        // activity_create here runs the whole print flow, including its modal dialogs, before
        // returning. isFirst flips to false only afterwards.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips its resume.
		// Otherwise the paused flag is cleared and activity_resume is raised directly, rather than
		// posted as onResume does.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (aminventario) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only from API 11. A failure only
        // prints a stack trace, so the menu may stay as it was without stopping the activity.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Raised only when a handler sub exists, with the new focus state as its argument.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are only collected here; they appear once the system calls onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a home-click handler exists. ActionBar and
            // getActionBar are reached by reflection, and any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
		}
		// A hook returning true has built the menu itself, so the collected items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		// Each collected item becomes a menu entry with its title and optional icon. Items flagged
		// for the bar are shown as actions on API 11 and later, again by reflection.
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        Class.forName("android.view.MenuItem").getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The listener raises <eventName>_click with the name lower-cased under the runtime's
			// locale, so differently cased names reach the same event.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // This id is handled as the action-bar home button: it raises activity_actionbarhomeclick and
    // consumes the selection. Every other id falls through to the default Activity handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook may change the menu; returning true keeps the menu displayed whatever it did.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Returns the class object the runtime uses to refer to this activity.
     */
    public static Class<?> getObject() {
		return aminventario.class;
	}
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A hook returning true consumes the key. Otherwise, when activity_keypress exists, Back on
    // API 18 and above is consumed at once and its handler is posted to run later. Other keys run
    // the handler immediately, and a false result falls through to the default handling.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.keyCode = keyCode;
			BA.handler.post(hk);
			return true;
		}
		else {
			// runDirectly consumes the key when the handler returns true or null, and also for
			// Back after finishing the activity. Only a false result for another key reaches
			// super.
			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			if (res)
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
 }
 @Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	// Same caching as for key presses. A handler result of null or true consumes the release;
	// false passes it to the default handling.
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
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, pairing its name with true when the
        // matching result code is 0. Both arrays are read by the same index, so they must have
        // equal length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Stored before the hook runs, so getIntent returns the new intent to the hook and to any
	// later code.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
 @Override
 public void onPause() {
	super.onPause();
	// Nothing is raised if the first layout never completed (_activity still null) or if another
	// instance is already current.
	if (_activity == null)
		return;
    if (this != mostCurrent)
		return;
	// Open message boxes are dismissed before the pause event, and the isDismissing flag is reset
	// once the event has run.
	anywheresoftware.b4a.Msgbox.dismiss(true);
    // UserClosed is isFinishing(): true when the activity is being closed, false when it only goes
    // to the background.
    BA.LogInfo("** Activity (aminventario) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    if (mostCurrent != null)
	    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    processBA.setActivityPaused(true);
    // Clearing mostCurrent tells posted runnables and static code that no instance is current. An
    // instance that is not finishing is kept as previousOne so the next onCreate can finish it.
    mostCurrent = null;
    if (!activityBA.activity.isFinishing())
    	previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}
@Override
public void onDestroy() {
    super.onDestroy();
    // The link to a paused instance is dropped whenever an instance is destroyed.
    previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
	@Override
	public void onResume() {
		super.onResume();
        // Becomes current again. The resume event is posted rather than raised here, so it runs
        // after onResume returns. afterFirstLayout raises the very first resume itself.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //null until the first layout has completed
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume and holding only a weak link. When it runs, it does nothing unless that
     * same instance is still mostCurrent; otherwise it clears the paused flag and raises
     * activity_resume on that instance's wrapper.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            aminventario mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (aminventario) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The runtime handles the result first. The hook then sees only the request and result
		// codes, not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event synchronously, before activity_create, so instance fields are reset
	 * for each new activity.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _process_globals and initialized with processBA in activity_create.
 */
public static com.sydetro.forma.clssendmail _sendmailnewmethod = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Page sizes: _pdfw by _pdfh for the _a4 methods, and _termw by _termh for the thermal ones.
 * _globals sets 595 by 842 and 595 by 764; _stampainventario_termica then replaces _termh with a
 * height computed from the data.
 */
public static int _pdfw = 0;
public static int _pdfh = 0;
public static int _termw = 0;
public static int _termh = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svelenco = null;
/**
 * Vertical padding, 7 after _globals. It is added to the header box and the footer strip, and half
 * of it centers text in the strip.
 */
public static int _passov = 0;
public anywheresoftware.b4a.objects.PanelWrapper[] _pnl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivicona = null;
public anywheresoftware.b4a.objects.LabelWrapper _labfunzione = null;
/**
 * Baseline of 660 that the detail methods assign to _y right after a page break inside a wrapped
 * description.
 */
public static int _primariga = 0;
/**
 * Row height: 11 from _globals, overwritten by the configured step at the start of each print
 * routine. Every baseline is _actualnr plus a multiple of it, and the page-height formulas count
 * in it.
 */
public static int _passoh = 0;
/**
 * Text sizes are divided by the device scale so drawn text does not follow screen density. The
 * reduced size, 2 smaller before scaling, is used for the lot table. Example: a configured 12 at
 * scale 2 gives 6 and 5.
 */
public static int _textsize = 0;
public static int _textsizerid = 0;
/**
 * Row count gathered by _calcolaaltezzascontrino_termica for the single-page thermal print.
 */
public static int _ntotrighe = 0;
/**
 * Single document shared by all drawing methods. The print routines initialize it and start the
 * first page, and every page break calls FinishPage before StartPage.
 */
public anywheresoftware.b4a.objects.PdfDocumentWrapper _pdf = null;
/**
 * _rect is the header box, _rect1 the detail area and _rect2 the footer strip below it. The
 * background methods set all three for each page, and the footers read _rect2 from the last page
 * drawn.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect2 = null;
public static int _hdettaglio = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectc1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectc3 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectc4 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectp1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectp2 = null;
/**
 * Company logo bitmap. It is reinitialized only when the company row holds a non-empty blob;
 * otherwise it keeps whatever an earlier call loaded.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _logo = null;
public static int _nrmax = 0;
/**
 * Stock rows joined with article data. The print loop moves its position, and the detail and
 * header methods read the current row. On a reprint, each page header therefore shows the final
 * date and time of the row that was current when that page started.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcursinv = null;
/**
 * Rows used on the current page. Detail methods increment it before each line, and page breaks
 * reset it to 0, or to 1 inside a lot table. The limits are 46 for A4 and 49 for thermal, each
 * minus _tocutrows.
 */
public static int _numerorigo = 0;
/**
 * Incremented by each background call and reset to 0 before the first page, so the first page
 * prints 1.
 */
public static int _numeropagina = 0;
public static int _inizio = 0;
public static int _fine = 0;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcurage = null;
/**
 * Agent code and name, or empty when the agent is not found; in that case the agent line is left
 * out.
 */
public static String _descage = "";
/**
 * Detail area origin from the background methods: _actualnr is the top of _rect1 plus one row,
 * _actualnc its left edge. The footers overwrite _actualnr with their own baseline.
 */
public static int _actualnr = 0;
public static int _actualnc = 0;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcurazie = null;
/**
 * Date and time captured when activity_create runs. An end-of-round print stores them as the final
 * stock date and time.
 */
public static String _xdata = "";
public static String _xtime = "";
/**
 * Flags set from the first dialog. _finegiro selects the final-stock columns and the UPDATE that
 * fills them. _ristampa selects the reprint checks and the header date read from the row.
 */
public static boolean _finegiro = false;
public static boolean _ristampa = false;
/**
 * Rows covered by the logo, set by _getprintlogodim as the scaled logo height divided by _passoh
 * and truncated. Example: height 100 with _passoh 11 gives 9, so the A4 limit of 46 rows becomes
 * 37.
 */
public static int _tocutrows = 0;
public adr.stringfunctions.stringfunctions _sf = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.sydetro.forma.main_2 _main = null;
public com.sydetro.forma.globalsub _globalsub = null;
public com.sydetro.forma.amdocumenti _amdocumenti = null;
public com.sydetro.forma.amclienti _amclienti = null;
public com.sydetro.forma.amcarico _amcarico = null;
public com.sydetro.forma.globalbarcode _globalbarcode = null;
public com.sydetro.forma.amimpexp _amimpexp = null;
public com.sydetro.forma.smauto _smauto = null;
public com.sydetro.forma.amrilinve _amrilinve = null;
public com.sydetro.forma.utils _utils = null;
public com.sydetro.forma.amconfig _amconfig = null;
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
 * Calls main_2's initializeProcessGlobals by reflection, building the class name from the package.
 * Any failure is rethrown unchecked and so propagates out of afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Loads the layout, captures date and time, then asks how to proceed. Msgbox2 takes positive,
 * cancel and negative button texts in that order, so the first button answers POSITIVE, the second
 * CANCEL and the third NEGATIVE. The answers set the two print flags, and the end-of-round choice
 * needs a second confirmation. The print routine runs modally inside this event, and the screen is
 * finished afterwards.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("LRiga",mostCurrent.activityBA);
_sendmailnewmethod._initialize(processBA);
mostCurrent._labfunzione.setText(BA.ObjectToCharSequence("Inventario"));
mostCurrent._labfunzione.setText(BA.ObjectToCharSequence("Stampa giacenze iniziali"));
// Captured once, so the final date written by an end-of-round UPDATE is the moment the screen
// opened, not the moment the file is written.
_xdata = mostCurrent._globalsub._dataoggi(mostCurrent.activityBA);
_xtime = mostCurrent._globalsub._oraadesso(mostCurrent.activityBA);
int _ris = 0;
_ris = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Come procedere ?"),BA.ObjectToCharSequence("Stampa Inventario"),"Stampa inventario giacenze attuali","Ristampa ultimo inventario giacenze finali","Stampa inventario giacenze finali di fine giro",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ris==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
// end-of-round print must be confirmed
int _conferma = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Sei sicuro di voler stampare un inventario finale di fine giro"),BA.ObjectToCharSequence("Attenzione"),"si","","no",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_conferma==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
// "no" closes the screen without printing.
mostCurrent._activity.Finish();return "";};
// Confirmed end of round: the final-stock columns are filled and printed, and the new-print check
// applies because the reprint flag stays false.
if (_conferma==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_finegiro = anywheresoftware.b4a.keywords.Common.True;
_ristampa = anywheresoftware.b4a.keywords.Common.False;};
 };
// Second button: reprint. The routine requires both stock dates on the first row and takes the
// header date from the row; the detail columns follow _finegiro, which is false here.
if (_ris==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_finegiro = anywheresoftware.b4a.keywords.Common.False;_ristampa = anywheresoftware.b4a.keywords.Common.True;};
// First button: plain print of current stock. Both flags are cleared, so the new-print check
// applies.
if (_ris==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_finegiro = anywheresoftware.b4a.keywords.Common.False;_ristampa = anywheresoftware.b4a.keywords.Common.False;};
// The configured printer type picks the route. For the thermal one, _mcontinuo becomes the
// scontrino flag, which yields a single page sized to the data instead of fixed-height pages.
if (mostCurrent._amconfig._stampatermica==anywheresoftware.b4a.keywords.Common.True) { 
_stampainventario_termica(mostCurrent._amconfig._mcontinuo);
 }else {
_stampainventario_a4();
 };
// Once the routine returns, a new Printer is passed to _popprintpdf and then the screen is
// finished.
anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _pr = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
mostCurrent._globalsub._popprintpdf(mostCurrent.activityBA,_pr);
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Returns the detail height in points for the single-page thermal print. It walks every stock row
 * and counts one row per article. It adds one per lot plus 2 for the lot header when lots exist
 * and printing them is enabled, extra lines for wrapped descriptions, and one for long codes.
 * Example: 30 plain articles give 30 rows, below the minimum, so 52 rows at _passoh 11 return 572.
 */
public static int  _calcolaaltezzascontrino_termica() throws Exception{
int _i = 0;
String[] _arr = new String[(int) (0)];
java.util.Arrays.fill(_arr,"");
_ntotrighe = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._dbcursinv.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._dbcursinv.setPosition(_i);
_ntotrighe = (int) (_ntotrighe+1);
if (mostCurrent._globalsub._manager.GetBoolean("print_lotti_disponibili")==anywheresoftware.b4a.keywords.Common.True) { 
// Lot count for the current article in this company and depot; the single result is parsed as a
// double and truncated. The 2 added below matches the boxed header line and the step after it in
// _creadettaglio_termica.
int _nrlotti = (int) (Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult("SELECT count(1) FROM lotti where codart = '"+mostCurrent._dbcursinv.GetString("giacenze.codart")+"'  AND  codaz = '"+mostCurrent._main._e_azie+"' AND coddepo = '"+mostCurrent._main._e_coddepo+"'")));
_ntotrighe = (int) (_ntotrighe+_nrlotti);
if (_nrlotti>0) { 
_ntotrighe = (int) (_ntotrighe+2);};
 };
// These checks run for each row and add the lines taken by a long description or code.
if (mostCurrent._sf._len(mostCurrent._dbcursinv.GetString("articoli.descrizione"))>(double)(double)(mostCurrent._globalsub._colsbyfont(mostCurrent.activityBA,"TERM")/(double)6)*4) { 
// Above four sixths of the thermal column count, the description is wrapped by _scompactandunpack
// and split at newlines, and each line after the first adds a row. Example: 48 columns give a
// limit of 32 characters, and a description split into 3 lines adds 2.
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",mostCurrent._globalsub._scompactandunpack(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.descrizione"),mostCurrent._globalsub._colsbyfont(mostCurrent.activityBA,"TERM")));
_ntotrighe = (int) (_ntotrighe+_arr.length-1);
 };
// Codes longer than two sixths of the columns, 16 for 48 columns, get their own line in
// _creadettaglio_termica, hence one more row.
if (mostCurrent._sf._len(mostCurrent._dbcursinv.GetString("giacenze.codart"))>(double)(double)(mostCurrent._globalsub._colsbyfont(mostCurrent.activityBA,"TERM")/(double)6)*2) { 
_ntotrighe = (int) (_ntotrighe+1);
 };
if (mostCurrent._globalsub._manager.GetBoolean("print_lotti_disponibili")==anywheresoftware.b4a.keywords.Common.True) { 
 };
 }
};
// at least 52 rows of height
if (_ntotrighe-52<1) { 
return (int) (52*_passoh);};
// Above the minimum, the height grows by one _passoh per counted row: 80 rows at 11 give 880.
return (int) (_passoh*_ntotrighe);
}
/**
 * Draws the article at the cursor's current row, starting one row below the last line used.
 * Descriptions longer than three fifths of the A4 column count get the code alone, with the
 * wrapped description on the following lines. Codes longer than a quarter get their own line;
 * otherwise code and description share one. The quantity columns go on the last line drawn,
 * followed by the lot table if enabled.
 */
public static String  _creadettaglio_a4() throws Exception{
int _y = 0;
int _c = 0;
String[] _arr;
int _r = 0;
int _t = 0;
_numerorigo = (int) (_numerorigo+1);
// Baseline of the new row: _actualnr plus one _passoh per used row. Example: _actualnr 180,
// _passoh 11, third row gives 213.
_y = (int) ((_passoh*_numerorigo)+_actualnr);
_c = (int) (_actualnc+2);
if (mostCurrent._sf._len(mostCurrent._dbcursinv.GetString("articoli.descrizione"))>(double)(double)(mostCurrent._globalsub._colsbyfont(mostCurrent.activityBA,"A4")/(double)5)*3) {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("giacenze.codart"),(float) (_c),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_arr = new String[(int) (0)];
java.util.Arrays.fill(_arr,"");
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",mostCurrent._globalsub._scompactandunpack(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.descrizione"),mostCurrent._globalsub._colsbyfont(mostCurrent.activityBA,"TERM")));
{
final int step7 = 1;
final int limit7 = (int) (_arr.length-1);
_r = (int) (0) ;
for (;_r <= limit7 ;_r = _r + step7 ) {
_numerorigo = (int) (_numerorigo+1);
_y = (int) ((_passoh*_numerorigo)+_actualnr);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_arr[_r],(float) (_c),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// page full: print the quantities and continue on a new page
if (_numerorigo>46-_tocutrows) { 
// A break inside the description prints the quantities beside the last line on the full page, so
// they stay on the page where the article began.
if (_finegiro==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.um"),(float) (_pdfw-230),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-165),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)((Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))-Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza")))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-105),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 }else {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.um"),(float) (_pdfw-230),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-165),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)((Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))-Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_finale")))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-105),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_finale"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 };
// The new page gets its background first, which resets the detail origin. The row counter restarts
// at 0, and the next loop pass moves _y to the first row.
mostCurrent._pdf.FinishPage();
mostCurrent._pdf.StartPage(_pdfw,_pdfh);
_createstatasfondo_a4();
_numerorigo = (int) (0);
_y = (int) (_primariga+_numerorigo*_passoh);
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("344630065","//////////////////////////////////////////",0);
 }else {
// Codes longer than a quarter of the A4 column count, 20 for 80 columns, are drawn alone and push
// the description one row down.
if (mostCurrent._sf._len(mostCurrent._dbcursinv.GetString("giacenze.codart"))>(double)(double)(mostCurrent._globalsub._colsbyfont(mostCurrent.activityBA,"A4")/(double)4)*1) {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("giacenze.codart"),(float) (_c),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_numerorigo = (int) (_numerorigo+1);
_y = (int) ((_passoh*_numerorigo)+_actualnr);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.descrizione"),(float) (_c),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 }else {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("giacenze.codart"),(float) (_c),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// A short code and its description share one line, with the description 100 points to the right of
// the code.
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.descrizione"),(float) (_c+100),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
 };
// Columns are right-aligned 230, 165, 105 and 35 points from the right edge, under the headings
// drawn by the background. The sold column is initial minus current stock, so 12 and 7 print 5.00.
// At the end of a round, final stock replaces current stock in the last two columns.
if (_finegiro==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.um"),(float) (_pdfw-230),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
// NumberFormat2 prints at least one integer digit and two to three decimals, without grouping. The
// values are parsed from column text, so each stock column must hold a number; empty or null text
// makes parseDouble throw.
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-165),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)((Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))-Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza")))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-105),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 }else {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.um"),(float) (_pdfw-230),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-165),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)((Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))-Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_finale")))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-105),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_finale"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 };
// available lots of the article
if (mostCurrent._globalsub._manager.GetBoolean("print_lotti_disponibili")==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.sql.SQL.CursorWrapper _sql = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The first query, ordered by expiry, only decides whether the lot table appears. The rows are
// then read from a second query with the same filter and order.
_sql.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT  * FROM lotti where codart = '"+mostCurrent._dbcursinv.GetString("giacenze.codart")+"'  AND  codaz = '"+mostCurrent._main._e_azie+"' AND coddepo = '"+mostCurrent._main._e_coddepo+"' ORDER BY scadenza "));
if (_sql.getRowCount()>0) { 
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _recthead = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Box around the lot header line, from 3 points below the current baseline to one row plus 2
// further down, inset 30 points from each page side.
_recthead.Initialize((int) (30),(int) (_y+3),(int) (_pdfw-30),(int) (_y+_passoh+2));
mostCurrent._pdf.getCanvas().DrawRect((android.graphics.Rect)(_recthead.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_numerorigo = (int) (_numerorigo+1);
_y = (int) ((_passoh*_numerorigo)+_actualnr);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Lotto",(float) (_c+20),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Contenitore",(float) (_c+100),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Scad.lotto",(float) (_pdfw-90),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Giac.lotto",(float) (_pdfw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_numerorigo = (int) (_numerorigo+1);
_y = (int) ((_passoh*_numerorigo)+_actualnr);
anywheresoftware.b4a.sql.SQL.CursorWrapper _zql = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_zql.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM lotti where codart = '"+mostCurrent._dbcursinv.GetString("giacenze.codart")+"'  AND  codaz = '"+mostCurrent._main._e_azie+"' AND coddepo = '"+mostCurrent._main._e_coddepo+"' order by scadenza"));
{
final int step48 = 1;
final int limit48 = (int) (_zql.getRowCount()-1);
_t = (int) (0) ;
for (;_t <= limit48 ;_t = _t + step48 ) {
_zql.setPosition(_t);
String _lotto = "";
// Empty text prints as blank, and a container of "0" is blanked as well. The expiry comes from the
// scadenzast text column.
if ((_zql.GetString("lotto")).equals("") == false) { 
_lotto = _zql.GetString("lotto");};
String _contenitore = "";
if ((_zql.GetString("contenitore")).equals("") == false && (_zql.GetString("contenitore")).equals("0") == false) { 
_contenitore = _zql.GetString("contenitore");};
String _scadenza = "";
if ((_zql.GetString("scadenzast")).equals("") == false) { 
_scadenza = _zql.GetString("scadenzast");};
// While the page has room, the lot is drawn and the counter advances. Otherwise the lot takes the
// last row, the page is closed and a new one starts with the counter at 1, so the next lot lands
// on the first detail row.
if (_numerorigo<46-_tocutrows) { 
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_lotto,(float) (_c+20),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_contenitore,(float) (_c+100),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_scadenza,(float) (_pdfw-90),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_zql.GetString("giacenza"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_numerorigo = (int) (_numerorigo+1);
 }else {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_lotto,(float) (_c+20),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_contenitore,(float) (_c+100),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_scadenza,(float) (_pdfw-90),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_zql.GetString("giacenza"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_pdfw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.FinishPage();
mostCurrent._pdf.StartPage(_pdfw,_pdfh);
_numerorigo = (int) (1);
_createstatasfondo_a4();
 };
// Baseline for the next lot, recomputed from the counter, which after a break points into the new
// page.
_y = (int) ((_passoh*_numerorigo)+_actualnr);
 }
};
 };
 };
return "";
}
/**
 * Thermal counterpart of _creadettaglio_a4, using the thermal width, limits of four and two sixths
 * of the thermal column count, and a page limit of 49 rows. With _compact true it never breaks
 * pages, because the caller sized one page from _calcolaaltezzascontrino_termica. Its row counting
 * must therefore stay in step with that method.
 */
public static String  _creadettaglio_termica(boolean _compact) throws Exception{
int _y = 0;
int _c = 0;
String[] _arr;
int _r = 0;
int _t = 0;
_numerorigo = (int) (_numerorigo+1);
_y = (int) ((_passoh*_numerorigo)+_actualnr);
_c = (int) (_actualnc+2);
if (mostCurrent._sf._len(mostCurrent._dbcursinv.GetString("articoli.descrizione"))>(double)(double)(mostCurrent._globalsub._colsbyfont(mostCurrent.activityBA,"TERM")/(double)6)*4) {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("giacenze.codart"),(float) (_c),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_arr = new String[(int) (0)];
java.util.Arrays.fill(_arr,"");
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",mostCurrent._globalsub._scompactandunpack(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.descrizione"),mostCurrent._globalsub._colsbyfont(mostCurrent.activityBA,"TERM")));
anywheresoftware.b4a.keywords.Common.LogImpl("344892179","//////////////////////////////////////////",0);
boolean _startedprint = anywheresoftware.b4a.keywords.Common.False;
{
final int step14 = 1;
final int limit14 = (int) (_arr.length-1);
_r = (int) (0) ;
for (;_r <= limit14 ;_r = _r + step14 ) {
if (_startedprint==anywheresoftware.b4a.keywords.Common.False) { 
_startedprint = anywheresoftware.b4a.keywords.Common.True;};
_numerorigo = (int) (_numerorigo+1);
_y = (int) ((_passoh*_numerorigo)+_actualnr);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_arr[_r],(float) (_c),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Page breaks inside the wrapped description happen only in paged mode; in compact mode the page
// is already tall enough.
if (_compact==anywheresoftware.b4a.keywords.Common.False) { 
// page full: print the quantities and continue on a new page
if (_numerorigo>49-_tocutrows) { 
// Quantity columns sit 235, 170, 105 and 35 points from the thermal right edge, matching the
// thermal headings; the end-of-round branch reads the final-stock column instead.
if (_finegiro==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.um"),(float) (_termw-235),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-170),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)((Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))-Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza")))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-105),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 }else {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.um"),(float) (_termw-235),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-170),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)((Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))-Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_finale")))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-105),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_finale"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 };
mostCurrent._pdf.FinishPage();
mostCurrent._pdf.StartPage(_termw,_termh);
_createstatasfondo_termica();
_numerorigo = (int) (0);
// Same break steps as the A4 version, on the thermal page size: new background, counter at 0, _y
// at _primariga.
_y = (int) (_primariga+_numerorigo*_passoh);
 };
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("344892215","//////////////////////////////////////////",0);
 }else {
// Thermal long-code rule: above two sixths of the thermal column count, the code stands alone and
// the description moves one row down.
if (mostCurrent._sf._len(mostCurrent._dbcursinv.GetString("giacenze.codart"))>(double)(double)(mostCurrent._globalsub._colsbyfont(mostCurrent.activityBA,"TERM")/(double)6)*2) {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("giacenze.codart"),(float) (_c),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_numerorigo = (int) (_numerorigo+1);
_y = (int) ((_passoh*_numerorigo)+_actualnr);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.descrizione"),(float) (_c),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 }else {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("giacenze.codart"),(float) (_c),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.descrizione"),(float) (_c+100),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
 };
// Normal placement of the quantities, beside the last description line drawn for this article.
if (_finegiro==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.um"),(float) (_termw-235),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-170),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)((Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))-Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza")))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-105),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 }else {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinv.GetString("articoli.um"),(float) (_termw-235),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-170),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)((Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_iniziale"))-Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_finale")))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-105),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._dbcursinv.GetString("giacenze.giacenza_finale"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 };
// available lots of the article
if (mostCurrent._globalsub._manager.GetBoolean("print_lotti_disponibili")==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.sql.SQL.CursorWrapper _sql = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The query text is logged before it runs, showing the exact filter used for this article.
String _qlotti = "SELECT  * FROM lotti where codart = '"+mostCurrent._dbcursinv.GetString("giacenze.codart")+"'  AND  codaz = '"+mostCurrent._main._e_azie+"' AND coddepo = '"+mostCurrent._main._e_coddepo+"' order by scadenza";
anywheresoftware.b4a.keywords.Common.LogImpl("344892249",_qlotti,0);
_sql.setObject(mostCurrent._main._dbsql.ExecQuery(_qlotti));
if (_sql.getRowCount()>0) { 
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _recthead = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Starts at 31 rather than 30, following the header box, which the thermal background shifts right
// by one point.
_recthead.Initialize((int) (31),(int) (_y+3),(int) (_termw-30),(int) (_y+_passoh+2));
mostCurrent._pdf.getCanvas().DrawRect((android.graphics.Rect)(_recthead.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_numerorigo = (int) (_numerorigo+1);
_y = (int) ((_passoh*_numerorigo)+_actualnr);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Lotto",(float) (_c+20),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Contenitore",(float) (_c+100),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Scad.lotto",(float) (_termw-90),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Giac.lotto",(float) (_termw-40),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_numerorigo = (int) (_numerorigo+1);
_y = (int) ((_passoh*_numerorigo)+_actualnr);
anywheresoftware.b4a.sql.SQL.CursorWrapper _zql = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_zql.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM lotti where codart = '"+mostCurrent._dbcursinv.GetString("giacenze.codart")+"'  AND  codaz = '"+mostCurrent._main._e_azie+"' AND coddepo = '"+mostCurrent._main._e_coddepo+"' order by scadenza"));
{
final int step98 = 1;
final int limit98 = (int) (_zql.getRowCount()-1);
_t = (int) (0) ;
for (;_t <= limit98 ;_t = _t + step98 ) {
_zql.setPosition(_t);
String _lotto = "";
if ((_zql.GetString("lotto")).equals("") == false) { 
_lotto = _zql.GetString("lotto");};
String _contenitore = "";
if ((_zql.GetString("contenitore")).equals("") == false && (_zql.GetString("contenitore")).equals("0") == false) { 
_contenitore = _zql.GetString("contenitore");};
String _scadenza = "";
if ((_zql.GetString("scadenzast")).equals("") == false) { 
_scadenza = _zql.GetString("scadenzast");};
// Compact mode draws and counts every lot without checking the page limit.
if (_compact==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_lotto,(float) (_c+20),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_contenitore,(float) (_c+100),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_scadenza,(float) (_termw-90),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_zql.GetString("giacenza"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_numerorigo = (int) (_numerorigo+1);
 }else 
{
// Paged mode uses the same last-row break as the A4 table, with 49 rows.
if (_numerorigo<49-_tocutrows) { 
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_lotto,(float) (_c+20),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_contenitore,(float) (_c+100),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_scadenza,(float) (_termw-90),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_zql.GetString("giacenza"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_numerorigo = (int) (_numerorigo+1);
 }else {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_lotto,(float) (_c+20),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_contenitore,(float) (_c+100),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_scadenza,(float) (_termw-90),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_zql.GetString("giacenza"))),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False),(float) (_termw-35),(float) (_y),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsizerid,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.FinishPage();
mostCurrent._pdf.StartPage(_termw,_termh);
_numerorigo = (int) (1);
_createstatasfondo_termica();
 };
 };
// Baseline for the next lot, taken after any break.
_y = (int) ((_passoh*_numerorigo)+_actualnr);
 }
};
 }else {
_y = (int) ((_passoh*_numerorigo)+_actualnr);
 };
 };
return "";
}
/**
 * Writes the unit-of-measure totals in the footer strip of the last page. Its query has its own
 * filter, stock of zero or more, separate from the detail query. Rows come ordered by unit, and a
 * running total is written as "unit : total" when the unit changes, then reset. Example: KG 1.5,
 * PZ 3, PZ 2 give "KG : 1.50  -  PZ : 5.00".
 */
public static String  _creapiede_a4() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _tmp = null;
String _q = "";
String _arra = "";
float _tot = 0f;
int _i = 0;
String _arrd = "";
int _actualpos = 0;
_tmp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_q = "SELECT articoli.codart,giacenze.giacenza as giacenza,articoli.um as unita,giacenze.giacenza_finale as giacenza_finale FROM giacenze LEFT OUTER JOIN articoli ON giacenze.codart = articoli.codart where giacenze.giacenza >= 0 and articoli.codaz = '"+mostCurrent._main._e_azie+"' AND giacenze.coddepo = '"+mostCurrent._main._e_coddepo+"' order by articoli.um";
_tmp.setObject(mostCurrent._main._dbsql.ExecQuery(_q));
_tmp.setPosition((int) (0));
String _sk = "";
// totals grouped by unit of measure
{
final int step6 = 1;
final int limit6 = (int) (_tmp.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_tmp.setPosition(_i);
// A null or empty unit is grouped under an empty name, so such rows total together.
if (_tmp.GetString("unita")== null || (_tmp.GetString("unita")).equals("")) { 
_arrd = "";}
else {
_arrd = _tmp.GetString("unita");};
// A unit whose running total is not above 0 is not written.
if (_tot>0 && (_arrd).equals(_arra) == false) { 
_sk = _sk+_arra+" : "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(_tot),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"  -  ";
 };
if ((_arrd).equals(_arra) == false) { 
_tot = (float) (0);};
if (_finegiro==anywheresoftware.b4a.keywords.Common.False) { 
// Closing a round sums the final stock instead of the current stock.
_tot = (float) (_tot+_tmp.GetDouble("giacenza"));
 }else {
_tot = (float) (_tot+_tmp.GetDouble("giacenza_finale"));
 };
_arra = _arrd;
 }
};
if (_tot>0) { 
_sk = _sk+_arra+" : "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(_tot),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False);};
// Baseline inside _rect2: one row below its top plus half the padding, the same height as the page
// number.
_actualpos = (int) (mostCurrent._rect2.getTop()+_passoh+(_passov/(double)2));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"TOTALI :  "+_sk,(float) (_actualnc+2),(float) (_actualpos),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// The footer baseline becomes the new _actualnr.
_actualnr = _actualpos;
return "";
}
/**
 * Same totals as _creapiede_a4 for the thermal layout, but it uses the unit string exactly as read
 * and puts a leading space in the label.
 */
public static String  _creapiede_termica() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _tmp = null;
String _q = "";
String _arrd = "";
float _tot = 0f;
int _i = 0;
String _arra = "";
int _actualpos = 0;
_tmp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_q = "SELECT articoli.codart,giacenze.giacenza as giacenza,articoli.um as unita,giacenze.giacenza_finale as giacenza_finale FROM giacenze LEFT OUTER JOIN articoli ON giacenze.codart = articoli.codart where giacenze.giacenza >= 0 and articoli.codaz = '"+mostCurrent._main._e_azie+"' AND giacenze.coddepo = '"+mostCurrent._main._e_coddepo+"' order by articoli.um";
_tmp.setObject(mostCurrent._main._dbsql.ExecQuery(_q));
_tmp.setPosition((int) (0));
String _sk = "";
// totals grouped by unit of measure
{
final int step8 = 1;
final int limit8 = (int) (_tmp.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_tmp.setPosition(_i);
// Here the running total is compared and reset before _arra takes the new unit, which gives the
// same grouping as the A4 footer.
if (_tot>0 && (_tmp.GetString("unita")).equals(_arra) == false) { 
_sk = _sk+_arra+" : "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(_tot),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"  -  ";
 };
if ((_tmp.GetString("unita")).equals(_arra) == false) { 
_tot = (float) (0);};
_arra = _tmp.GetString("unita");
if (_finegiro==anywheresoftware.b4a.keywords.Common.False) { 
_tot = (float) (_tot+_tmp.GetDouble("giacenza"));
 }else {
_tot = (float) (_tot+_tmp.GetDouble("giacenza_finale"));
 };
_arrd = _tmp.GetString("unita");
 }
};
if (_tot>0) { 
_sk = _sk+_arra+" : "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(_tot),(int) (1),(int) (3),(int) (2),anywheresoftware.b4a.keywords.Common.False);};
_actualpos = (int) (mostCurrent._rect2.getTop()+_passoh+(_passov/(double)2));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA," TOTALI :  "+_sk,(float) (_actualnc+2),(float) (_actualpos),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnr = _actualpos;
return "";
}
/**
 * Starts an A4 page. It increments the page number, paints the page white, and loads and scales
 * the logo to the page width minus 30. It then draws the header box, a detail area that ends five
 * rows above the page bottom, the column headings and the footer strip with the page number. Last,
 * it sets _actualnr and _actualnc, so it must run before any detail on the page.
 */
public static String  _createstatasfondo_a4() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectbk = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectlogo = null;
byte[] _buffer;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ins = null;
float _widthratio = 0f;
float _heightratio = 0f;
float _newwidth = 0f;
String _q1 = "SELECT * FROM aziende  WHERE codice = '"+mostCurrent._main._e_azie+"'";
mostCurrent._dbcurazie.setObject(mostCurrent._main._dbsql.ExecQuery(_q1));
_rectbk = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rectlogo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_numeropagina = (int) (_numeropagina+1);
_rectbk.Initialize((int) (0),(int) (0),_pdfw,_pdfh);
// Filled white first, so everything after it draws over an opaque page.
mostCurrent._pdf.getCanvas().DrawRect((android.graphics.Rect)(_rectbk.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,(float) (0));
// company logo from the database, falling back to the bundled asset
if (mostCurrent._dbcurazie.getRowCount()>0) { 
mostCurrent._dbcurazie.setPosition((int) (0));
_buffer = mostCurrent._dbcurazie.GetBlob("logoprint");
long _len;
try {
// A null blob makes the length read throw; the catch turns that into 0, so nothing is decoded and
// _logo keeps what it held.
_len = _buffer.length;
} 
       catch (Exception e11) {
			processBA.setLastException(e11);
_len = 0L;
 };
if (_len>0) { 
_ins = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_ins.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
try {
// The asset fallback is used only when the blob cannot be decoded, not when it is empty.
mostCurrent._logo.Initialize2((java.io.InputStream)(_ins.getObject()));
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
mostCurrent._logo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoprint.jpg");
 };
_ins.Close();
 };
 };
float _maxwidth = _pdfw-30;
// Without a logo this rectangle keeps a bottom of 0, so the header box starts at the top edge of
// the page.
_rectlogo.Initialize((int) (30),(int) (_passoh*2),(int) (_maxwidth),(int) (0));
if (mostCurrent._logo.IsInitialized()) { 
// Scale factor that fits the logo to the maximum width. Example: a 1130 by 200 logo with width 565
// gives 0.5, a new width of 565 and a height of 100.
_widthratio = (float) ((double)_maxwidth/mostCurrent._logo.getWidth());
_heightratio = (float) (mostCurrent._logo.getHeight()*_widthratio);
_newwidth = (float) (mostCurrent._logo.getWidth()*_widthratio);
anywheresoftware.b4a.keywords.Common.LogImpl("344564531","A4 ====================================",0);
anywheresoftware.b4a.keywords.Common.LogImpl("344564532",BA.NumberToString(mostCurrent._logo.getWidth()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("344564533",BA.NumberToString(mostCurrent._logo.getHeight()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("344564534",BA.NumberToString(_widthratio),0);
anywheresoftware.b4a.keywords.Common.LogImpl("344564535",BA.NumberToString(_newwidth),0);
anywheresoftware.b4a.keywords.Common.LogImpl("344564536",BA.NumberToString(_heightratio),0);
anywheresoftware.b4a.keywords.Common.LogImpl("344564537","====================================",0);
_rectlogo.Initialize((int) (30),(int) (_passoh*2),(int) (_newwidth),(int) (_heightratio));
mostCurrent._pdf.getCanvas().DrawBitmap((android.graphics.Bitmap)(mostCurrent._logo.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rectlogo.getObject()));
 };
mostCurrent._rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Header box from the logo bottom down five rows plus the padding. Example: bottom 100, _passoh 11
// and _passov 7 give 100 to 162.
mostCurrent._rect.Initialize(_rectlogo.getLeft(),_rectlogo.getBottom(),_rectlogo.getRight(),(int) (_rectlogo.getBottom()+(_passoh*5)+_passov));
mostCurrent._pdf.getCanvas().DrawRect((android.graphics.Rect)(mostCurrent._rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
int _tposm = (int) (mostCurrent._rect.getTop()+_passoh);
int _c = (int) (mostCurrent._rect.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"SISTEMA DI TENTATA VENDITA",(float) (_pdfw-(_pdfw/(double)2)),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_tposm = (int) (_tposm+_passoh);
// Both title lines are centered on the page middle, computed as the width minus half the width.
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Inventaro giacenze "+mostCurrent._main._e_desdepo+" ("+mostCurrent._main._e_coddepo+")",(float) (_pdfw-(_pdfw/(double)2)),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
// The agent cursor is queried again on every page, as is the company row above.
String _q0 = "SELECT * FROM agenti WHERE codage = '"+mostCurrent._main._e_codage+"'";
mostCurrent._dbcurage.setObject(mostCurrent._main._dbsql.ExecQuery(_q0));
_descage = "";
if (mostCurrent._dbcurage.getRowCount()>0) { 
mostCurrent._dbcurage.setPosition((int) (0));
_descage = mostCurrent._dbcurage.GetString("codage")+" "+mostCurrent._dbcurage.GetString("ragsocage");
 }else {
_descage = "";
 };
_tposm = (int) (_tposm+_passoh);
// A new print stamps today's date and time; a reprint shows the final date and time stored on the
// cursor's current row.
if (_ristampa==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Bolla XE del : "+mostCurrent._globalsub._dataoggi(mostCurrent.activityBA)+" "+mostCurrent._globalsub._oraadesso(mostCurrent.activityBA),(float) (_c),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 }else {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Bolla XE del : "+mostCurrent._dbcursinv.GetString("giacenze.giacenza_finale_data")+" "+mostCurrent._dbcursinv.GetString("giacenze.giacenza_finale_ora"),(float) (_c),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
// The agent and vehicle plate lines appear only when present, each moving down one row.
if ((_descage).equals("") == false) { 
_tposm = (int) (_tposm+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Agente: "+_descage,(float) (_c),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
if (mostCurrent._amconfig._targa.length()>0) { 
_tposm = (int) (_tposm+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Targa Automezzo: "+mostCurrent._amconfig._targa,(float) (_c),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
_hdettaglio = (int) (0);
int _gaptop = (int) (_passoh*5);
// The detail area ends five rows above the page bottom. Example: page 842, header bottom 162 and
// _passoh 11 give 842 - 162 - 55 = 625, so _rect1 spans 162 to 787 and _rect2 787 to 805.
_hdettaglio = (int) (_pdfh-mostCurrent._rect.getBottom()-_gaptop);
mostCurrent._rect1.Initialize(mostCurrent._rect.getLeft(),mostCurrent._rect.getBottom(),mostCurrent._rect.getRight(),(int) (mostCurrent._rect.getBottom()+_hdettaglio));
mostCurrent._pdf.getCanvas().DrawRect((android.graphics.Rect)(mostCurrent._rect1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_tposm = (int) (mostCurrent._rect1.getTop()+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Articolo",(float) (_c),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"UM",(float) (_pdfw-230),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"G.Iniz.",(float) (_pdfw-165),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Vend",(float) (_pdfw-105),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Giac.",(float) (_pdfw-35),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
// Footer strip directly under the detail area, one row plus the padding high; the page number sits
// at its right end.
mostCurrent._rect2.Initialize(mostCurrent._rect1.getLeft(),mostCurrent._rect1.getBottom(),mostCurrent._rect1.getRight(),(int) (mostCurrent._rect1.getBottom()+_passoh+_passov));
mostCurrent._pdf.getCanvas().DrawRect((android.graphics.Rect)(mostCurrent._rect2.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Pag.:"+BA.NumberToString(_numeropagina),(float) (mostCurrent._rect2.getRight()-35),(float) (mostCurrent._rect2.getTop()+_passoh+(_passov/(double)2)),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
// Detail origin for this page: one row under the detail area top, at its left edge.
_actualnr = (int) (mostCurrent._rect1.getTop()+_passoh);
_actualnc = mostCurrent._rect1.getLeft();
return "";
}
/**
 * Thermal counterpart of _createstatasfondo_a4: the same logo, header and strips on the thermal
 * size, with the header shifted one point right and six rows left below the detail area.
 */
public static String  _createstatasfondo_termica() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectbk = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectlogo = null;
byte[] _buffer;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ins = null;
float _widthratio = 0f;
float _heightratio = 0f;
float _newwidth = 0f;
// The company cursor is created anew here before the query.
mostCurrent._dbcurazie = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
String _q1 = "SELECT * FROM aziende  WHERE codice = '"+mostCurrent._main._e_azie+"'";
mostCurrent._dbcurazie.setObject(mostCurrent._main._dbsql.ExecQuery(_q1));
_rectbk = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rectlogo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_numeropagina = (int) (_numeropagina+1);
_rectbk.Initialize((int) (0),(int) (0),_termw,_termh);
mostCurrent._pdf.getCanvas().DrawRect((android.graphics.Rect)(_rectbk.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,(float) (0));
// company logo from the database, falling back to the bundled asset
if (mostCurrent._dbcurazie.getRowCount()>0) { 
mostCurrent._dbcurazie.setPosition((int) (0));
_buffer = mostCurrent._dbcurazie.GetBlob("logoprint");
long _len;
try {
_len = _buffer.length;
} 
       catch (Exception e11) {
			processBA.setLastException(e11);
_len = 0L;
 };
if (_len>0) { 
_ins = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_ins.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
try {
mostCurrent._logo.Initialize2((java.io.InputStream)(_ins.getObject()));
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
mostCurrent._logo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoprint.jpg");
 };
_ins.Close();
 };
 };
float _maxwidth = _termw-30;
_rectlogo.Initialize((int) (30),(int) (_passoh*2),(int) (_maxwidth),(int) (0));
if (mostCurrent._logo.IsInitialized()) { 
_widthratio = (float) ((double)_maxwidth/mostCurrent._logo.getWidth());
_heightratio = (float) (mostCurrent._logo.getHeight()*_widthratio);
_newwidth = (float) (mostCurrent._logo.getWidth()*_widthratio);
anywheresoftware.b4a.keywords.Common.LogImpl("344826676","termica ====================================",0);
anywheresoftware.b4a.keywords.Common.LogImpl("344826677",BA.NumberToString(mostCurrent._logo.getWidth()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("344826678",BA.NumberToString(mostCurrent._logo.getHeight()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("344826679",BA.NumberToString(_widthratio),0);
anywheresoftware.b4a.keywords.Common.LogImpl("344826680",BA.NumberToString(_newwidth),0);
anywheresoftware.b4a.keywords.Common.LogImpl("344826681",BA.NumberToString(_heightratio),0);
anywheresoftware.b4a.keywords.Common.LogImpl("344826682","====================================",0);
_rectlogo.Initialize((int) (30),(int) (_passoh*2),(int) (_newwidth),(int) (_heightratio));
mostCurrent._pdf.getCanvas().DrawBitmap((android.graphics.Bitmap)(mostCurrent._logo.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rectlogo.getObject()));
 };
mostCurrent._rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rect.Initialize((int) (_rectlogo.getLeft()+1),_rectlogo.getBottom(),_rectlogo.getRight(),(int) (_rectlogo.getBottom()+(_passoh*5)+_passov));
mostCurrent._pdf.getCanvas().DrawRect((android.graphics.Rect)(mostCurrent._rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
int _tposm = (int) (mostCurrent._rect.getTop()+_passoh);
int _c = (int) (mostCurrent._rect.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"SISTEMA DI TENTATA VENDITA",(float) (_termw-(_termw/(double)2)),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_tposm = (int) (_tposm+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Inventaro giacenze "+mostCurrent._main._e_desdepo+" ("+mostCurrent._main._e_coddepo+")",(float) (_termw-(_termw/(double)2)),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
String _q0 = "SELECT * FROM agenti WHERE codage = '"+mostCurrent._main._e_codage+"'";
mostCurrent._dbcurage.setObject(mostCurrent._main._dbsql.ExecQuery(_q0));
_descage = "";
if (mostCurrent._dbcurage.getRowCount()>0) { 
mostCurrent._dbcurage.setPosition((int) (0));
_descage = mostCurrent._dbcurage.GetString("codage")+" "+mostCurrent._dbcurage.GetString("ragsocage");
 }else {
_descage = "";
 };
_tposm = (int) (_tposm+_passoh);
if (_ristampa==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Bolla XE del : "+mostCurrent._globalsub._dataoggi(mostCurrent.activityBA)+" "+mostCurrent._globalsub._oraadesso(mostCurrent.activityBA),(float) (_c),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 }else {
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Bolla XE del : "+mostCurrent._dbcursinv.GetString("giacenze.giacenza_finale_data")+" "+mostCurrent._dbcursinv.GetString("giacenze.giacenza_finale_ora"),(float) (_c),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
if ((_descage).equals("") == false) { 
_tposm = (int) (_tposm+_passoh);
_c = (int) (mostCurrent._rect.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Agente: "+_descage,(float) (_c),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
if (mostCurrent._amconfig._targa.length()>0) { 
_tposm = (int) (_tposm+_passoh);
_c = (int) (mostCurrent._rect.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Targa Automezzo: "+mostCurrent._amconfig._targa,(float) (_c),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
_hdettaglio = (int) (0);
int _gaptop = (int) (_passoh*6);
// With the height from _stampainventario_termica, which adds the logo, 5 rows, the detail rows and
// 8 rows, the detail area receives the detail rows plus two rows minus the padding. Example: logo
// 100, _passoh 11, _passov 7 and detail 572 give _termh 815 and a detail area of 587.
_hdettaglio = (int) (_termh-mostCurrent._rect.getBottom()-_gaptop);
mostCurrent._rect1.Initialize(mostCurrent._rect.getLeft(),mostCurrent._rect.getBottom(),mostCurrent._rect.getRight(),(int) (mostCurrent._rect.getBottom()+_hdettaglio));
mostCurrent._pdf.getCanvas().DrawRect((android.graphics.Rect)(mostCurrent._rect1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_c = (int) (mostCurrent._rect1.getLeft()+2);
_tposm = (int) (mostCurrent._rect1.getTop()+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Articolo",(float) (_c),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"UM",(float) (_termw-235),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"G.Iniz.",(float) (_termw-170),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Vend.",(float) (_termw-105),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Giac.",(float) (_termw-35),(float) (_tposm),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._rect2.Initialize(mostCurrent._rect1.getLeft(),mostCurrent._rect1.getBottom(),mostCurrent._rect1.getRight(),(int) (mostCurrent._rect1.getBottom()+_passoh+_passov));
mostCurrent._pdf.getCanvas().DrawRect((android.graphics.Rect)(mostCurrent._rect2.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Pag.: "+BA.NumberToString(_numeropagina),(float) (_termw-35),(float) (mostCurrent._rect2.getTop()+_passoh+(_passov/(double)2)),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_actualnr = (int) (mostCurrent._rect1.getTop()+_passoh);
_actualnc = mostCurrent._rect1.getLeft();
return "";
}
/**
 * Reorders an 8-character string by position, joining parts 7-8, 5-6 and 1-4 with slashes, with
 * _mid counting from 1. Example: "12345678" gives "78/56/1234".
 */
public static String  _dateswap(String _data) throws Exception{
String _d1 = "";
String _d2 = "";
mostCurrent._sf = new adr.stringfunctions.stringfunctions();
_d1 = mostCurrent._sf._mid(_data,(int) (1),(int) (4));
_d2 = mostCurrent._sf._mid(_data,(int) (5),(int) (2));
return mostCurrent._sf._mid(_data,(int) (7),(int) (2))+"/"+_d2+"/"+_d1;
}
/**
 * Loads the logo the same way the backgrounds do and computes its height scaled to the thermal
 * width minus 30. It stores the rows the logo covers in _tocutrows and returns that height as
 * text. Both page widths are 595 after _globals, so the A4 routine gets the same height. When
 * _logo is not initialized, it returns the text for 0 and leaves _tocutrows unchanged.
 */
public static String  _getprintlogodim() throws Exception{
byte[] _buffer;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ins = null;
float _widthratio = 0f;
float _heightratio = 0f;
float _newwidth = 0f;
String _q1 = "SELECT * FROM aziende  WHERE codice = '"+mostCurrent._main._e_azie+"'";
mostCurrent._dbcurazie.setObject(mostCurrent._main._dbsql.ExecQuery(_q1));
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectlogo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
if (mostCurrent._dbcurazie.getRowCount()>0) { 
mostCurrent._dbcurazie.setPosition((int) (0));
if (mostCurrent._dbcurazie.getRowCount()>0) { 
mostCurrent._dbcurazie.setPosition((int) (0));
_buffer = mostCurrent._dbcurazie.GetBlob("logoprint");
long _len;
try {
_len = _buffer.length;
} 
       catch (Exception e9) {
			processBA.setLastException(e9);
_len = 0L;
 };
if (_len>0) { 
_ins = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_ins.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
try {
mostCurrent._logo.Initialize2((java.io.InputStream)(_ins.getObject()));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
mostCurrent._logo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoprint.jpg");
 };
_ins.Close();
 };
 };
 };
float _maxwidth = _termw-30;
// This rectangle only mirrors the background's and is never drawn here; only the scaling matters
// for the returned height.
_rectlogo.Initialize((int) (30),(int) (_passoh*1),(int) (_maxwidth),(int) (0));
if (mostCurrent._logo.IsInitialized()) { 
_widthratio = (float) ((double)_maxwidth/mostCurrent._logo.getWidth());
_heightratio = (float) (mostCurrent._logo.getHeight()*_widthratio);
_newwidth = (float) (mostCurrent._logo.getWidth()*_widthratio);
anywheresoftware.b4a.keywords.Common.LogImpl("345088818","termica logodim ====================================",0);
anywheresoftware.b4a.keywords.Common.LogImpl("345088819",BA.NumberToString(mostCurrent._logo.getWidth()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("345088820",BA.NumberToString(mostCurrent._logo.getHeight()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("345088821",BA.NumberToString(_widthratio),0);
anywheresoftware.b4a.keywords.Common.LogImpl("345088822",BA.NumberToString(_newwidth),0);
anywheresoftware.b4a.keywords.Common.LogImpl("345088823",BA.NumberToString(_heightratio),0);
anywheresoftware.b4a.keywords.Common.LogImpl("345088824","====================================",0);
// rows taken by the logo
_tocutrows = (int) ((double)_heightratio/_passoh);
anywheresoftware.b4a.keywords.Common.LogImpl("345088828","Righe logo: "+BA.NumberToString(_tocutrows),0);
 };
// The thermal routine parses this text back into _termh; the A4 routine uses only the side effect
// on _tocutrows.
return BA.NumberToString(_heightratio);
}
/**
 * Resets instance state for each new activity: fresh view, rectangle, bitmap and cursor wrappers,
 * default sizes and steps, zeroed counters and cleared flags.
 */
public static String  _globals() throws Exception{
mostCurrent._svelenco = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Each array slot gets its own panel wrapper, since a new object array starts with null elements.
mostCurrent._pnl = new anywheresoftware.b4a.objects.PanelWrapper[(int) (3)];
{
int d0 = mostCurrent._pnl.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnl[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._ivicona = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labfunzione = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pdf = new anywheresoftware.b4a.objects.PdfDocumentWrapper();
_pdfw = 0;
_pdfh = 0;
_pdfw = (int) (595);
_pdfh = (int) (842);
_termw = 0;
_termh = 0;
_termw = (int) (595);
_termh = (int) (764);
_passov = 0;
_passov = (int) (7);
_primariga = (int) (660);
_passoh = (int) (11);
// Defaults of 12 and 10 divided by the device scale; both print routines recompute them from
// configuration before drawing.
_textsize = (int) (12/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_textsizerid = (int) (10/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_ntotrighe = 0;
mostCurrent._rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rect1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rect2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_hdettaglio = 0;
mostCurrent._rectc1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectc3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectc4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._logo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_nrmax = 0;
_nrmax = (int) (25);
_numerorigo = (int) (0);
_numeropagina = (int) (0);
_inizio = 0;
_fine = 0;
mostCurrent._dbcursinv = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dbcurage = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._dbcurazie = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_descage = "";
_actualnr = 0;
_actualnc = 0;
_xdata = "";
_xtime = "";
_finegiro = anywheresoftware.b4a.keywords.Common.False;
_ristampa = anywheresoftware.b4a.keywords.Common.False;
_tocutrows = (int) (0);
mostCurrent._sf = new adr.stringfunctions.stringfunctions();
mostCurrent._sf._initialize(processBA);
return "";
}
/**
 * Creates the process-wide objects once per process.
 */
public static String  _process_globals() throws Exception{
_sendmailnewmethod = new com.sydetro.forma.clssendmail();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Builds the paged inventory PDF. It applies the configured step and text sizes, validates the
 * stock dates, stores final stock when closing a round, and loads the printable rows. When there
 * are any, it measures the logo, draws pages with a break check before each article, adds the
 * footer, saves the file and asks what to do with it.
 */
public static String  _stampainventario_a4() throws Exception{
String _q4 = "";
int _i = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _xlsout = null;
// The configured step and text size replace the _globals defaults, and the lot table uses the size
// minus 2.
_passoh = mostCurrent._amconfig._pspasso;
_textsize = (int) (mostCurrent._amconfig._pstextsize/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_textsizerid = (int) ((mostCurrent._amconfig._pstextsize-2)/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// For a new print, the first article row is checked: if both the start and close dates are set,
// the round is already closed and a new initial inventory is needed. Only that first row decides.
if (_ristampa==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("344498951","CHECK CHIUSURA",0);
_q4 = "SELECT giacenze.codart, articoli.descrizione,giacenze.giacenza_data, giacenze.giacenza_finale_data FROM giacenze  LEFT OUTER JOIN articoli ON giacenze.codart = articoli.codart WHERE articoli.codaz = '"+mostCurrent._main._e_azie+"' AND giacenze.coddepo = '"+mostCurrent._main._e_coddepo+"' ORDER BY articoli.descrizione";
anywheresoftware.b4a.keywords.Common.LogImpl("344498953","CHECK GIRO NON CHIUSO:"+_q4,0);
mostCurrent._dbcursinv.setObject(mostCurrent._main._dbsql.ExecQuery(_q4));
if (mostCurrent._dbcursinv.getRowCount()>0) { 
mostCurrent._dbcursinv.setPosition((int) (0));
if ((mostCurrent._dbcursinv.GetString("giacenza_data")).equals("") == false && (mostCurrent._dbcursinv.GetString("giacenza_finale_data")).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Impossibile continuare, devi effettuare un nuovo inventario iniziale per proseguire "),BA.ObjectToCharSequence("Attenzione"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
 };
 }else {
_q4 = "SELECT giacenze.codart, articoli.descrizione,giacenze.giacenza_data, giacenze.giacenza_finale_data FROM giacenze  LEFT OUTER JOIN articoli ON giacenze.codart = articoli.codart WHERE articoli.codaz = '"+mostCurrent._main._e_azie+"' AND giacenze.coddepo = '"+mostCurrent._main._e_coddepo+"' ORDER BY articoli.descrizione";
anywheresoftware.b4a.keywords.Common.LogImpl("344498966","CHECK GIRO MAI CHIUSO:"+_q4,0);
mostCurrent._dbcursinv.setObject(mostCurrent._main._dbsql.ExecQuery(_q4));
if (mostCurrent._dbcursinv.getRowCount()>0) { 
mostCurrent._dbcursinv.setPosition((int) (0));
// For a reprint, nothing can be printed unless both dates are present on the first row: the
// screen closes after the message.
if (mostCurrent._dbcursinv.GetString("giacenza_data")== null || mostCurrent._dbcursinv.GetString("giacenza_finale_data")== null) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Nessuna stampa disponibile"),BA.ObjectToCharSequence("Attenzione"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
if ((mostCurrent._dbcursinv.GetString("giacenza_data")).equals("") || (mostCurrent._dbcursinv.GetString("giacenza_finale_data")).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Nessuna stampa disponibile"),BA.ObjectToCharSequence("Attenzione"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
 };
 };
// closing the round stores the current stock as final stock
if (_finegiro==anywheresoftware.b4a.keywords.Common.True) { 
// Copies current into final stock for every stock row of this company and depot, with the date and
// time captured in activity_create. It runs before the select below, so the printed final columns
// equal the current stock.
_q4 = "UPDATE giacenze set giacenza_finale = giacenza, giacenza_finale_data = '"+_xdata+"',giacenza_finale_ora = '"+_xtime+"' WHERE giacenze.codaz = '"+mostCurrent._main._e_azie+"' AND giacenze.coddepo = '"+mostCurrent._main._e_coddepo+"'";
anywheresoftware.b4a.keywords.Common.LogImpl("344498987",_q4,0);
mostCurrent._main._dbsql.ExecNonQuery(_q4);
 };
// Only articles with both current and initial stock above 0 are printed, ordered by description.
_q4 = "SELECT giacenze.codart, articoli.descrizione, giacenze.giacenza, giacenze.giacenza_iniziale , giacenze.giacenza_finale,giacenze.giacenza_data,giacenze.giacenza_ora,giacenze.giacenza_finale_data,giacenze.giacenza_finale_ora,articoli.um FROM giacenze  LEFT OUTER JOIN articoli ON giacenze.codart = articoli.codart WHERE articoli.codaz = '"+mostCurrent._main._e_azie+"' AND giacenze.coddepo = '"+mostCurrent._main._e_coddepo+"'And giacenze.giacenza > 0 and giacenze.giacenza_iniziale > 0 ORDER BY articoli.descrizione";
anywheresoftware.b4a.keywords.Common.LogImpl("344498995",_q4,0);
mostCurrent._dbcursinv.setObject(mostCurrent._main._dbsql.ExecQuery(_q4));
// With no printable rows, only a message is shown and no file is written.
if (mostCurrent._dbcursinv.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Nessuna stampa disponibile"),BA.ObjectToCharSequence("Attenzione"),mostCurrent.activityBA);
 }else {
// Measured first so _tocutrows is set before the first background and before the row limits are
// checked.
_getprintlogodim();
anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _foglio = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
_foglio.Initialize(mostCurrent.activityBA,"");
mostCurrent._pdf.Initialize();
mostCurrent._pdf.StartPage(_pdfw,_pdfh);
mostCurrent._dbcursinv.setPosition((int) (0));
_numeropagina = (int) (0);
_createstatasfondo_a4();
{
final int step54 = 1;
final int limit54 = (int) (mostCurrent._dbcursinv.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit54 ;_i = _i + step54 ) {
mostCurrent._dbcursinv.setPosition(_i);
// The break check runs before each article, so an article may still add wrapped lines and lots
// past the limit; _creadettaglio_a4 breaks inside those itself. Example: with _tocutrows 9 the
// check passes up to row 36.
if (_numerorigo<46-_tocutrows) { 
_creadettaglio_a4();
 }else {
mostCurrent._pdf.FinishPage();
mostCurrent._pdf.StartPage(_pdfw,_pdfh);
_createstatasfondo_a4();
// The counter restarts at 0 so the detail method's first increment places the article on the first
// row of the new page.
_numerorigo = (int) (0);
_creadettaglio_a4();
 };
 }
};
// Footer totals go into the strip of the last page, using _rect2 from that page's background.
_creapiede_a4();
mostCurrent._pdf.FinishPage();
// The name joins _e_coddepo, _e_age, _e_azie and the integer date and time from _globalsub. A file
// with the same name is deleted before writing.
String _filename = "INV_DEPO_"+mostCurrent._main._e_coddepo+"_"+mostCurrent._main._e_age+"_"+mostCurrent._main._e_azie+"_"+mostCurrent._globalsub._dataoggiint(mostCurrent.activityBA)+"_"+mostCurrent._globalsub._oraadessoint(mostCurrent.activityBA)+".pdf";
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthdoc,_filename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._pthdoc,_filename);
 };
_xlsout = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_xlsout = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._pthdoc,_filename,anywheresoftware.b4a.keywords.Common.False);
// A write failure shows a memory message; the document and stream are closed either way.
try {
mostCurrent._pdf.WriteToStream((java.io.OutputStream)(_xlsout.getObject()));
 } 
       catch (Exception e100) {
			processBA.setLastException(e100);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("File di stampa troppo grande, memoria non disponibile"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
mostCurrent._pdf.Close();
_xlsout.Close();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Only an existing file leads to the second dialog. The first button prints, the second does
// nothing, and the third emails the file with the configured address as BCC. _popintent runs for
// every answer.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthdoc,_filename)) { 
int _ris = 0;
_ris = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Come procedere?"),BA.ObjectToCharSequence("Report inventario"),"Stampa","Niente","E-Mail",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ris==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
anywheresoftware.b4a.phone.Phone.Email _em = new anywheresoftware.b4a.phone.Phone.Email();
_em.BCC.Add(mostCurrent._amconfig._usmail);
_em.Subject = "Report inventario "+_filename;
_em.Body = "Email creata automaticamente da "+anywheresoftware.b4a.keywords.Common.Application.getLabelName();
mostCurrent._globalsub._mailintent(mostCurrent.activityBA,_em,mostCurrent._main._pthdoc,new String[]{_filename});
 }else 
{if (_ris==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// For thermal printing, the driver name picks the route: "PDF Reader" and "Service Plugin" match
// the first two cases, and any other name falls to the default. Non-thermal printing always uses
// _pdfintent.
if (mostCurrent._amconfig._stampatermica==anywheresoftware.b4a.keywords.Common.True) { 
switch (BA.switchObjectToInt(mostCurrent._amconfig._drivertermica,"PDF Reader","Service Plugin")) {
case 0: {
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_filename);
 break; }
case 1: {
mostCurrent._globalsub._stashprintpdf(mostCurrent.activityBA,_filename);
 break; }
default: {
mostCurrent._globalsub._pdf_termicaintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_filename);
 break; }
}
;
 }else {
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_filename);
 };
 }};
mostCurrent._globalsub._popintent(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("File pdf non trovato"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
/**
 * Thermal counterpart of _stampainventario_a4, with the same validation, update and selection.
 * _scontrino chooses either one page tall enough for every row, or fixed-height pages with breaks
 * at 49 rows minus the logo rows.
 */
public static String  _stampainventario_termica(boolean _scontrino) throws Exception{
String _q4 = "";
int _i = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _xlsout = null;
_passoh = mostCurrent._amconfig._pspasso;
_textsize = (int) (mostCurrent._amconfig._pstextsize/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_textsizerid = (int) ((mostCurrent._amconfig._pstextsize-2)/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
if (_ristampa==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("344761095","CHECK CHIUSURA",0);
_q4 = "SELECT giacenze.codart, articoli.descrizione,giacenze.giacenza_data, giacenze.giacenza_finale_data FROM giacenze  LEFT OUTER JOIN articoli ON giacenze.codart = articoli.codart WHERE articoli.codaz = '"+mostCurrent._main._e_azie+"' AND giacenze.coddepo = '"+mostCurrent._main._e_coddepo+"' ORDER BY articoli.descrizione";
anywheresoftware.b4a.keywords.Common.LogImpl("344761097","CHECK GIRO NON CHIUSO:"+_q4,0);
mostCurrent._dbcursinv.setObject(mostCurrent._main._dbsql.ExecQuery(_q4));
if (mostCurrent._dbcursinv.getRowCount()>0) { 
mostCurrent._dbcursinv.setPosition((int) (0));
if ((mostCurrent._dbcursinv.GetString("giacenza_data")).equals("") == false && (mostCurrent._dbcursinv.GetString("giacenza_finale_data")).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Impossibile continuare, devi effettuare un nuovo inventario iniziale per proseguire "),BA.ObjectToCharSequence("Attenzione"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
 };
 }else {
_q4 = "SELECT giacenze.codart, articoli.descrizione,giacenze.giacenza_data, giacenze.giacenza_finale_data FROM giacenze  LEFT OUTER JOIN articoli ON giacenze.codart = articoli.codart WHERE articoli.codaz = '"+mostCurrent._main._e_azie+"' AND giacenze.coddepo = '"+mostCurrent._main._e_coddepo+"' ORDER BY articoli.descrizione";
anywheresoftware.b4a.keywords.Common.LogImpl("344761111","CHECK GIRO MAI CHIUSO:"+_q4,0);
mostCurrent._dbcursinv.setObject(mostCurrent._main._dbsql.ExecQuery(_q4));
if (mostCurrent._dbcursinv.getRowCount()>0) { 
mostCurrent._dbcursinv.setPosition((int) (0));
if (mostCurrent._dbcursinv.GetString("giacenza_data")== null || mostCurrent._dbcursinv.GetString("giacenza_finale_data")== null) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Nessuna stampa disponibile"),BA.ObjectToCharSequence("Attenzione"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
if ((mostCurrent._dbcursinv.GetString("giacenza_data")).equals("") || (mostCurrent._dbcursinv.GetString("giacenza_finale_data")).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Nessuna stampa disponibile"),BA.ObjectToCharSequence("Attenzione"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
 };
 };
// closing the round stores the current stock as final stock
if (_finegiro==anywheresoftware.b4a.keywords.Common.True) { 
_q4 = "UPDATE giacenze set giacenza_finale = giacenza, giacenza_finale_data = '"+_xdata+"',giacenza_finale_ora = '"+_xtime+"' WHERE giacenze.codaz = '"+mostCurrent._main._e_azie+"' AND giacenze.coddepo = '"+mostCurrent._main._e_coddepo+"'";
anywheresoftware.b4a.keywords.Common.LogImpl("344761132",_q4,0);
mostCurrent._main._dbsql.ExecNonQuery(_q4);
 };
_q4 = "SELECT giacenze.codart, articoli.descrizione, giacenze.giacenza, giacenze.giacenza_iniziale , giacenze.giacenza_finale,giacenze.giacenza_data,giacenze.giacenza_ora,giacenze.giacenza_finale_data,giacenze.giacenza_finale_ora,articoli.um FROM giacenze  LEFT OUTER JOIN articoli ON giacenze.codart = articoli.codart WHERE articoli.codaz = '"+mostCurrent._main._e_azie+"' AND giacenze.coddepo = '"+mostCurrent._main._e_coddepo+"'And giacenze.giacenza > 0 and giacenze.giacenza_iniziale > 0 ORDER BY articoli.descrizione";
anywheresoftware.b4a.keywords.Common.LogImpl("344761140",_q4,0);
mostCurrent._dbcursinv.setObject(mostCurrent._main._dbsql.ExecQuery(_q4));
if (mostCurrent._dbcursinv.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Nessuna stampa disponibile"),BA.ObjectToCharSequence("Attenzione"),mostCurrent.activityBA);
 }else {
// page height: logo, header, detail rows and footer
_termh = (int) (Double.parseDouble(_getprintlogodim()));
// Example with logo height 100 and _passoh 11: 100 + 55 = 155. A single page for 30 plain articles
// adds 572, while paged mode with _tocutrows 9 adds 42 rows, or 462. The footer allowance adds 88,
// for a total of 815 or 705.
_termh = (int) (_termh+(_passoh*5));
if (_scontrino==anywheresoftware.b4a.keywords.Common.True) { 
_termh = (int) (_termh+_calcolaaltezzascontrino_termica());
 }else {
_termh = (int) (_termh+(_passoh*(51-_tocutrows)));
 };
_termh = (int) (_termh+(_passoh*8));
anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _foglio = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
_foglio.Initialize(mostCurrent.activityBA,"");
mostCurrent._pdf.Initialize();
mostCurrent._pdf.StartPage(_termw,_termh);
mostCurrent._dbcursinv.setPosition((int) (0));
_numeropagina = (int) (0);
_createstatasfondo_termica();
{
final int step69 = 1;
final int limit69 = (int) (mostCurrent._dbcursinv.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit69 ;_i = _i + step69 ) {
mostCurrent._dbcursinv.setPosition(_i);
// Single-page mode draws every article without break checks; paged mode breaks before an article
// once the counter reaches 49 minus _tocutrows.
if (_scontrino==anywheresoftware.b4a.keywords.Common.True) { 
_creadettaglio_termica(_scontrino);
 }else {
if (_numerorigo<49-_tocutrows) { 
_creadettaglio_termica(_scontrino);
 }else {
mostCurrent._pdf.FinishPage();
mostCurrent._pdf.StartPage(_termw,_termh);
_createstatasfondo_termica();
// Same restart as the A4 loop, so the next detail starts on the first row.
_numerorigo = (int) (0);
_creadettaglio_termica(_scontrino);
 };
 };
 }
};
_creapiede_termica();
mostCurrent._pdf.FinishPage();
// Same saving and dialog as the A4 routine, with its own file-name prefix.
String _filename = "INVENTARIO_DEPO_"+mostCurrent._main._e_coddepo+"_"+mostCurrent._main._e_age+"_"+mostCurrent._main._e_azie+"_"+mostCurrent._globalsub._dataoggiint(mostCurrent.activityBA)+"_"+mostCurrent._globalsub._oraadessoint(mostCurrent.activityBA)+".pdf";
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthdoc,_filename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._pthdoc,_filename);
 };
_xlsout = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_xlsout = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._pthdoc,_filename,anywheresoftware.b4a.keywords.Common.False);
try {
mostCurrent._pdf.WriteToStream((java.io.OutputStream)(_xlsout.getObject()));
 } 
       catch (Exception e100) {
			processBA.setLastException(e100);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("File di stampa troppo grande, memoria non disponibile"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
mostCurrent._pdf.Close();
_xlsout.Close();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthdoc,_filename)) { 
int _ris = 0;
_ris = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Come procedere?"),BA.ObjectToCharSequence("Report inventario"),"Stampa","Niente","E-Mail",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ris==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
anywheresoftware.b4a.phone.Phone.Email _em = new anywheresoftware.b4a.phone.Phone.Email();
_em.BCC.Add(mostCurrent._amconfig._usmail);
_em.Subject = "Report inventario "+_filename;
_em.Body = "Email creata automaticamente da "+anywheresoftware.b4a.keywords.Common.Application.getLabelName();
mostCurrent._globalsub._mailintent(mostCurrent.activityBA,_em,mostCurrent._main._pthdoc,new String[]{_filename});
 }else 
{if (_ris==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (mostCurrent._amconfig._stampatermica==anywheresoftware.b4a.keywords.Common.True) { 
switch (BA.switchObjectToInt(mostCurrent._amconfig._drivertermica,"PDF Reader","Service Plugin")) {
case 0: {
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_filename);
 break; }
case 1: {
mostCurrent._globalsub._stashprintpdf(mostCurrent.activityBA,_filename);
 break; }
default: {
mostCurrent._globalsub._pdf_termicaintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_filename);
 break; }
}
;
 }else {
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_filename);
 };
 }};
mostCurrent._globalsub._popintent(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("File pdf non trovato"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}

/**
 * Raises <eventName>_click with the item title as sender and always consumes the click.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
/**
 * Once the layout has a width, fixes the layout parameters to the measured size, sets
 * afterFirstLayout and calls afterFirstLayout on the current instance. It stops early if the flag
 * is already set or no instance is current.
 */
static class WaitForLayout implements Runnable {
	@Override
	public void run() {
		if (afterFirstLayout || mostCurrent == null)
            return;
        // A width of 0 means no layout pass has happened yet, so the runnable reposts itself every
        // 5 ms until one does.
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
		// Pins the root layout's parameters to its measured size before afterFirstLayout builds
		// the activity context on it.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Runs the key-press handler either posted, for Back on API 18 and above, or directly for every
 * other case.
 */
private class HandleKeyDelayed implements Runnable {
    /**
     * Set before posting for the delayed Back; runDirectly takes its own argument instead.
     */
    int keyCode;
    @Override
    public void run() {
        runDirectly(keyCode);
    }
    public boolean runDirectly(int keyCode) {
        // A null or true result consumes the key. False on Back finishes the activity and still
        // consumes it; false on any other key lets it through.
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
}
