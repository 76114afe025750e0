/*
 * Shows a short menu of report entries and, for the "Report" entry, draws the testainc rows of the
 * current company (_main._e_azie) into a PDF, then asks whether to print it, e-mail it or do
 * nothing. The Android lifecycle methods drive the B4A runtime: onCreate builds processBA,
 * WaitForLayout polls until the layout has a size, and afterFirstLayout raises the "globals",
 * activity_create and activity_resume events that reach the static underscore methods. Almost all
 * state is in static fields shared by those methods, such as row height _passoh, row counter
 * _numerorigo, page counter _numeropagina and logo rows _tocutrows. The drawing steps must run in
 * order: size the page, draw the page frame (_createstatasfondo or its _termica twin), draw each
 * record with _creadettaglio, then the total and FinishPage. Menu rows built by _popolamenu carry
 * string tags, and _activitycaller switches on those tags.
 */
package com.sydetro.forma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class amstampe extends Activity implements B4AActivity{
	/**
	 * The live instance, set in onCreate and onResume and cleared in onPause. Every static method
	 * below reaches views and modules through it, so they only work while an instance is current.
	 */
	public static amstampe mostCurrent;
	/**
	 * Cleared by each onCreate and set once WaitForLayout sees a layout with non-zero width. From
	 * then on the layout poll stops.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It is passed as the
	 * firsttime flag and then cleared, so later instances receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One BA per process. It is created by the first onCreate that finds it null and reused by
	 * every later instance of this activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate: fullScreen sets FLAG_FULLSCREEN and includeTitle=false requests
	 * FEATURE_NO_TITLE, both before setContentView.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it if it still exists and is a different object, so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide helper. _process_globals creates it and every activity_create calls its _initialize
 * with processBA.
 */
public static clssendmail _sendmailnewmethod = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svelenco = null;
/**
 * Four panel slots, one per menu row. _popolamenu fills at most four rows (two fixed, two
 * optional), so the row count must not exceed the array length.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnl = null;
/**
 * _btnicona and _labfunzione are rebound to the views of each "LRiga" layout as it loads.
 * _popolamenu therefore sets icon, tag and text right after each LoadLayout, before loading the
 * next row.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnicona = null;
public anywheresoftware.b4a.objects.LabelWrapper _labfunzione = null;
/**
 * One PDF document reused by both report methods: Initialize, StartPage/FinishPage per page,
 * WriteToStream, Close.
 */
public anywheresoftware.b4a.objects.PdfDocumentWrapper _pdf = null;
/**
 * Page sizes in PDF units. _globals sets A4 to 595x842 and the thermal page to 595x764, but
 * _stampamodulo_termica overwrites _termh with a height computed from the data.
 */
public static int _pdfw = 0;
public static int _pdfh = 0;
public static int _termw = 0;
public static int _termh = 0;
/**
 * Horizontal unit for column placement. CLIENTE sits 12 units from the left, IMPORTO is centred 6
 * units from the right, and the amount column is 12 units wide.
 */
public static int _passov = 0;
/**
 * Y of the header line of the detail area. Each frame draw sets it to rectc1.top + 2*_passoh, and
 * record lines are placed below it in multiples of _passoh.
 */
public static int _primariga = 0;
/**
 * Height of one text row. Each report sets it from _amconfig._pspasso, and every vertical offset
 * in the drawing code is a multiple of it.
 */
public static int _passoh = 0;
/**
 * Font sizes divided by the device scale. For example, _pstextsize 12 on a scale-2 device gives 6,
 * and the reduced size (12-2)/2 gives 5.
 */
public static int _textsize = 0;
public static int _textsizerid = 0;
/**
 * Total rows needed by the continuous thermal receipt: two per cursor record, counted by
 * _calcolaaltezzascontrino_termica.
 */
public static int _ntotrighe = 0;
/**
 * Page regions set by the frame drawers. rectc1 is the detail box, rectc4 the amount column at its
 * right edge, and rectp1/rectp2 the footer boxes under the detail box that hold the total label
 * and value.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectc1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectc2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectc3 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectc4 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectp1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectp2 = null;
/**
 * Height of the detail box: page height minus the header bottom minus 9 rows (A4) or 10 rows
 * (thermal) kept for footer and page number.
 */
public static int _hdettaglio = 0;
/**
 * Logo bitmap, loaded from the aziende blob or from the asset fallback. It keeps its content
 * between calls, so IsInitialized stays true once any earlier call has loaded it.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _logo = null;
public static int _nrmax = 0;
/**
 * Row counter on the current page. _creadettaglio adds 2 per drawn record, and the page-break
 * tests compare it with 56 - _tocutrows.
 */
public static int _numerorigo = 0;
/**
 * Incremented by each frame draw and reset to 0 before the first page of each report. It prints as
 * "Pagina: n".
 */
public static int _numeropagina = 0;
/**
 * Cursor index range walked by the report loops: 0 through rowCount-1.
 */
public static int _inizio = 0;
public static int _fine = 0;
/**
 * Cursor over the testainc rows of the current company. The loops call setPosition before each
 * _creadettaglio, which reads the current row.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcursinca = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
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
 * Lazily cached results of subExists for the key subs. They are looked up once per instance, on
 * the first key event.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
 /**
  * Rows covered by the scaled logo, that is the logo height divided by _passoh and truncated. It
  * shortens the number of detail rows per page.
  */
 public static int _tocutrows = 0;

@Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 mostCurrent = this;
		// Only the first instance in the process builds processBA and loads the event subs. Later
		// instances reuse it and instead close a still-alive previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.sydetro.forma", "com.sydetro.forma.amstampe");
			 processBA.loadHtSubs(this.getClass());
			 float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			 BALayout.setDeviceScale(deviceScale);
		
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The identity check keeps an instance from finishing itself when previousOne still
			// points to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (amstampe).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout clears this, after activity_create has
        // run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Drops the old activity BA so nothing reaches a stale activity. afterFirstLayout stores a
        // fresh one once the layout exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true. It then
        // starts 5 ms later on the main handler.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a non-zero width. It then pins the layout
	 * params to the measured size and calls afterFirstLayout once. A null mostCurrent means the
	 * instance was paused first, so polling stops.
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
	/**
	 * Builds the activity-level BA, which needs the measured layout. It then raises the creation
	 * events in the required order: process globals, the "globals" event (_globals),
	 * activity_create, then activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.sydetro.forma", "com.sydetro.forma.amstampe");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering so the views created by this instance start from a fresh
        // counter.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL (first time only) and CREATE events, and the
        // activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.sydetro.forma.amstampe", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
		initializeGlobals();
		
        BA.LogInfo("** Activity (amstampe) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs app code that can pause this instance, which clears mostCurrent. In
		// that case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (amstampe) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and later, so the menu is
        // rebuilt with items added during create. A failure is only printed.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                    if (bmi.addToBar) {
				        // Value 1 is passed to setShowAsAction, through reflection, only for items
				        // flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime culture, so the raised event is
			// <name>_click in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id is routed to the activity_actionbarhomeclick event. Every other item goes to
    // the framework default.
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
/**
 * Focus changes are forwarded only when the app defines activity_windowfocuschanged.
 */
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
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return amstampe.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for Back
		 * finishes the activity and still consumes it. Any other key with false returns false, so
		 * the framework default runs.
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
		// Stores the new intent so later getIntent calls see it and not the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (amstampe) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // An instance that is not finishing is remembered, so the next onCreate can finish it if a
        // new instance is created instead.
        if (!activityBA.activity.isFinishing()) {
			previousOne = new WeakReference<Activity>(this);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets any remembered instance so no later onCreate acts on a destroyed one.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During creation activityBA is still null and afterFirstLayout raises the first resume
        // itself. Later resumes are posted, so they run after the current lifecycle call returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same instance is still
     * current when the message runs. An instance paused or replaced in between gets no resume.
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
            BA.LogInfo("** Activity (amstampe) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to the runtime first, then to the onactivityresult hook with request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and resets all per-activity fields and
		// views.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission. The second argument is true when the
        // grant result equals 0, the Android PERMISSION_GRANTED value.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs the process-globals initializer of the main_2 module through reflection. Any failure,
 * including a missing class or method, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Prepares the mail helper and company parameters, loads the "LArcBase" layout, sets the title
 * text "Stampe" and builds the menu. The title and menu act on views that layout is expected to
 * hold, so LoadLayout must come first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_sendmailnewmethod._initialize(processBA);
mostCurrent._globalsub._leggiparametriazienda(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("LArcBase",mostCurrent.activityBA);
mostCurrent._ltitle.setText(BA.ObjectToCharSequence("Stampe"));
_popolamenu();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Dispatches on the tag of the clicked row. "Report" prints with the thermal builder when
 * _stampatermica is set, using _mcontinuo for continuous mode, and otherwise on A4. "DocumentiFG",
 * "RCarico" and "RInventario" start AMDocumentiFG, AMCarico and AMInventario. Unknown tags match
 * no case.
 */
public static String  _activitycaller(String _nome) throws Exception{
anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _pdfreport = null;
switch (BA.switchObjectToInt(_nome,"Report","DocumentiFG","RCarico","RInventario")) {
case 0: {
if (mostCurrent._amconfig._stampatermica) { 
_stampamodulo_termica(mostCurrent._amconfig._mcontinuo);
 }else {
_stampamoduloa4();
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AMDocumentiFG");
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AMCarico");
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AMInventario");
 break; }
}
;
// The "Report" path also runs these two global steps with a fresh Printer, after the report method
// and its dialog have returned.
if ((_nome).equals("Report")) { 
_pdfreport = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
mostCurrent._globalsub._popprintpdf(mostCurrent.activityBA,_pdfreport);
mostCurrent._globalsub._popintent(mostCurrent.activityBA);
 };
return "";
}
/**
 * The clicked button is the event sender. Its tag, set by _popolamenu, selects the action, so the
 * icon and the row panel lead to the same action.
 */
public static String  _btnicona_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_activitycaller(BA.ObjectToString(_btn.getTag()));
return "";
}
/**
 * Counts two rows per cursor record and converts rows to height with _passoh, with a floor of 56
 * rows. With _passoh 11: 10 records give 20 rows and 616; 30 records give 60 rows and 660.
 */
public static int  _calcolaaltezzascontrino_termica() throws Exception{
int _i = 0;
_ntotrighe = (int) (0);
{
final int step2 = 1;
// An empty cursor makes the limit -1, so the loop does not run and the count stays 0, which falls
// to the 56-row floor.
final int limit2 = (int) (mostCurrent._dbcursinca.getRowCount()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
mostCurrent._dbcursinca.setPosition(_i);
_ntotrighe = (int) (_ntotrighe+2);
 }
};
// never shorter than 56 rows
if (_ntotrighe-56<1) { 
return (int) (56*_passoh);
 };
return (int) (_passoh*_ntotrighe);
}
/**
 * Renders page 0 of the named PDF in _pthdoc to "PDF.png" in _pthterm at quality 100, rescaling it
 * for the "4P" format. It then tries to open the app named by _drivertermica. If that app cannot
 * be opened, or no driver is set, the PNG is handed to _pdfintent.
 */
public static String  _convertipdfimg(String _nf) throws Exception{
de.torviro.PDFRendererwrapper _pdff = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _scaled = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outputstream = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _p = null;
_pdff = new de.torviro.PDFRendererwrapper();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pdff.Initialize(processBA,"",mostCurrent._main._pthdoc,_nf);
_bm.setObject(_pdff.renderPageforPrint((int) (0)));
_outputstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so each call replaces the previous PNG.
_outputstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._pthterm,"PDF.png",anywheresoftware.b4a.keywords.Common.False);
_bm.WriteToStream((java.io.OutputStream)(_outputstream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_outputstream.Close();
// the 4P format gets the image rescaled to 1024 pixels
if ((mostCurrent._amconfig._termicaformato).equals("4P")) { 
// Reloads the PNG just written so _createscaledbitmap works from the saved image.
_bm.Initialize(mostCurrent._main._pthterm,"PDF.png");
_scaled = mostCurrent._globalsub._createscaledbitmap(mostCurrent.activityBA,_bm,(float) (1024));
_outputstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._pthterm,"PDF.png",anywheresoftware.b4a.keywords.Common.False);
_scaled.WriteToStream((java.io.OutputStream)(_outputstream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_outputstream.Close();
 };
_p = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// A non-empty driver value is used as a package name for GetApplicationIntent. An exception there,
// for example when that package is not installed, is recorded and the PNG goes to _pdfintent
// instead.
if ((mostCurrent._amconfig._drivertermica).equals("") == false) { 
try {
mostCurrent._globalsub._stashintent(mostCurrent.activityBA,_p.GetApplicationIntent(mostCurrent._amconfig._drivertermica));
 } 
       catch (Exception e81) {
			processBA.setLastException(e81);
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthterm,"PDF.png");
 };
 }else {
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthterm,"PDF.png");
 };
return "";
}
/**
 * Draws one record as two lines and advances _numerorigo by 2. Records with an empty codcliente
 * are skipped and do not move the counter. Starting from 0 with _passoh 11, the first line sits at
 * _primariga+11 and the note line at _primariga+22.
 */
public static String  _creadettaglio() throws Exception{
String _data = "";
String _stotale = "";
if ((mostCurrent._dbcursinca.GetString("codcliente")).equals("") == false) { 
_numerorigo = (int) (_numerorigo+1);
// The stored date is converted for display with _yyyymmddtostring, then printed with the customer
// code and the name from _leggicliente, or an empty name when no customer matches.
_data = mostCurrent._globalsub._yyyymmddtostring(mostCurrent.activityBA,mostCurrent._dbcursinca.GetString("data"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_data+" - "+mostCurrent._dbcursinca.GetString("codcliente")+"   "+_leggicliente(mostCurrent._dbcursinca.GetString("codcliente")),(float) (mostCurrent._rectc1.getLeft()+2),(float) (_primariga+(_numerorigo*_passoh)),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// The amount is printed only when positive, right-aligned 2 units inside the amount column. Zero
// or negative values leave the column blank.
if (mostCurrent._dbcursinca.GetDouble("incasso")>0) { 
_stotale = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._dbcursinca.GetDouble("incasso")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).replace(".",",");
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_stotale,(float) (mostCurrent._rectc4.getRight()-2),(float) (_primariga+(_numerorigo*_passoh)),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 };
// The second line joins the note and metodo columns with a space. Its y uses _numerorigo+1 because
// the counter was already raised for the first line.
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinca.GetString("note")+" "+mostCurrent._dbcursinca.GetString("metodo"),(float) (mostCurrent._rectc1.getLeft()+2),(float) (_primariga+(_numerorigo+1)*_passoh),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_numerorigo = (int) (_numerorigo+1);
 };
return "";
}
/**
 * Same two-line record layout and counter rule as _creadettaglio. Only the thermal report calls
 * it.
 */
public static String  _creadettaglio_termica() throws Exception{
String _data = "";
String _stotale = "";
if ((mostCurrent._dbcursinca.GetString("codcliente")).equals("") == false) { 
_numerorigo = (int) (_numerorigo+1);
_data = mostCurrent._globalsub._yyyymmddtostring(mostCurrent.activityBA,mostCurrent._dbcursinca.GetString("data"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_data+" - "+mostCurrent._dbcursinca.GetString("codcliente")+"   "+_leggicliente(mostCurrent._dbcursinca.GetString("codcliente")),(float) (mostCurrent._rectc1.getLeft()+2),(float) (_primariga+(_numerorigo*_passoh)),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
if (mostCurrent._dbcursinca.GetDouble("incasso")>0) { 
_stotale = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(mostCurrent._dbcursinca.GetDouble("incasso")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).replace(".",",");
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_stotale,(float) (mostCurrent._rectc4.getRight()-2),(float) (_primariga+(_numerorigo*_passoh)),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 };
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursinca.GetString("note")+" "+mostCurrent._dbcursinca.GetString("metodo"),(float) (mostCurrent._rectc1.getLeft()+2),(float) (_primariga+(_numerorigo+1)*_passoh),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_numerorigo = (int) (_numerorigo+1);
 };
return "";
}
/**
 * Draws the frame of a new A4 page and sets the geometry that the rows and total rely on. It
 * counts the page, fills white, draws the logo scaled to width 565, then the user header box, the
 * detail box with column titles, the amount column, the footer boxes and the page number.
 */
public static String  _createstatasfondo() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcur = null;
String _sql = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
byte[] _bytes = null;
long _len = 0L;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inputstream = null;
float _h = 0f;
float _scala = 0f;
float _wl = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectci = null;
String _agente = "";
int _ypagina = 0;
_numeropagina = (int) (_numeropagina+1);
_dbcur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql = "SELECT * FROM aziende  WHERE codice = ?";
// Reads the company row for _e_azie. Only the first row is used, and with no row no new logo is
// loaded.
_dbcur.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[] {mostCurrent._main._e_azie}));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rect.Initialize((int) (0),(int) (0),_pdfw,_pdfh);
mostCurrent._pdf.getCanvas().DrawRect(_rect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
if (_dbcur.getRowCount()>0) { 
_dbcur.setPosition((int) (0));
_bytes = _dbcur.GetBlob("logoprint");
// a missing blob counts as no logo
try {
_len = _bytes.length;
 } 
       catch (Exception e50) {
			processBA.setLastException(e50);
_len = 0L;
 };
// Only a non-empty blob is decoded. The stream covers the whole array.
if (_len>0) { 
_inputstream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_inputstream.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
try {
mostCurrent._logo.Initialize2((java.io.InputStream)(_inputstream.getObject()));
 } 
       catch (Exception e55) {
			processBA.setLastException(e55);
// A blob that cannot be decoded falls back to the bundled asset logoprint.jpg.
mostCurrent._logo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoprint.jpg");
 };
_inputstream.Close();
 };
 };
// Default header anchor. Without a logo its bottom stays 0, so the header box starts at the page
// top.
_rect.Initialize((int) (30),(int) (_passoh*2),(int) (_pdfw-30),(int) (0));
_h = (float) (0);
// The logo is scaled so its width is _pdfw-30. For a 565x110 logo the scale is 1, h = 110, the
// target rect is (30, 22, 565, 110) with _passoh 11, and _tocutrows becomes 10.
if (mostCurrent._logo.IsInitialized()) { 
_scala = (float) ((_pdfw-30)/(double)mostCurrent._logo.getWidth());
_h = (float) (mostCurrent._logo.getHeight()*_scala);
_wl = (float) (mostCurrent._logo.getWidth()*_scala);
anywheresoftware.b4a.keywords.Common.LogImpl("3100073524","A4 ====================================",0);
anywheresoftware.b4a.keywords.Common.LogImpl("3100073525",BA.NumberToString(mostCurrent._logo.getWidth()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3100073526",BA.NumberToString(mostCurrent._logo.getHeight()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3100073527",BA.NumberToString(_scala),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3100073528",BA.NumberToString(_wl),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3100073529",BA.NumberToString(_h),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3100073530","=============================================",0);
_rect.Initialize((int) (30),(int) (_passoh*2),(int) (_wl),(int) (_h));
mostCurrent._pdf.getCanvas().DrawBitmap((android.graphics.Bitmap)(mostCurrent._logo.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
 };
// rows taken by the logo
_tocutrows = (int) (_h/(double)_passoh);
_rectci = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Header box: from the logo bottom down 2 rows plus half of _passov. With a bottom of 110, _passoh
// 11 and _passov 7 it spans 110 to 135 (135.5 truncated).
_rectci.Initialize((int) (_rect.getLeft()+2),_rect.getBottom(),_rect.getRight(),(int) (_rect.getBottom()+_passoh*2+_passov/(double)2));
mostCurrent._pdf.getCanvas().DrawRect(_rectci.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
// Prints "AGENTE" with code and name when an agent is set, otherwise "UTENTE" with the user.
if ((mostCurrent._main._e_age).equals("") == false) { 
_agente = "AGENTE "+mostCurrent._main._e_codage+" - "+mostCurrent._main._e_age;
 }else {
_agente = "UTENTE "+mostCurrent._main._e_user;
 };
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_agente,(float) (_rectci.getLeft()+2),(float) (_rectci.getTop()+_passoh),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Stampa del "+mostCurrent._globalsub._dataoggi(mostCurrent.activityBA),(float) (_rectci.getLeft()+2),(float) (_rectci.getTop()+_passoh*2),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// detail area, with column headers
_hdettaglio = (int) (_pdfh-_rectci.getBottom()-_passoh*9);
// Continuing the example, a header bottom of 135 gives _hdettaglio = 842 - 135 - 99 = 608, so the
// detail box spans 135 to 743.
mostCurrent._rectc1.Initialize(_rectci.getLeft(),_rectci.getBottom(),_rectci.getRight(),(int) (_rectci.getBottom()+_hdettaglio));
mostCurrent._pdf.getCanvas().DrawRect(mostCurrent._rectc1.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"DATA",(float) (mostCurrent._rectc1.getLeft()+2),(float) (mostCurrent._rectc1.getTop()+_passoh),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"CLIENTE",(float) (mostCurrent._rectc1.getLeft()+_passov*12),(float) (mostCurrent._rectc1.getTop()+_passoh),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"IMPORTO",(float) (mostCurrent._rectc1.getRight()-_passov*6),(float) (mostCurrent._rectc1.getTop()+_passoh),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"NOTE",(float) (mostCurrent._rectc1.getLeft()+2),(float) (mostCurrent._rectc1.getTop()+_passoh*2),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Amount column: the last 12 _passov units of the detail box, from 481 to 565 when the right edge
// is 565.
mostCurrent._rectc4.Initialize((int) (mostCurrent._rectc1.getRight()-_passov*12),mostCurrent._rectc1.getTop(),_rectci.getRight(),mostCurrent._rectc1.getBottom());
mostCurrent._pdf.getCanvas().DrawRect(mostCurrent._rectc4.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
// footer boxes for the total
mostCurrent._rectp1.Initialize(mostCurrent._rectc1.getLeft(),mostCurrent._rectc1.getBottom(),mostCurrent._rectc4.getLeft(),(int) (mostCurrent._rectc1.getBottom()+_passoh*3));
mostCurrent._pdf.getCanvas().DrawRect(mostCurrent._rectp1.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
mostCurrent._rectp2.Initialize(mostCurrent._rectp1.getRight(),mostCurrent._rectc1.getBottom(),mostCurrent._rectc4.getRight(),(int) (mostCurrent._rectc1.getBottom()+_passoh*3));
mostCurrent._pdf.getCanvas().DrawRect(mostCurrent._rectp2.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
// The page number is right-aligned at the amount column edge, 3 rows below the footer: 776 + 33 =
// 809 in the example.
_ypagina = (int) (mostCurrent._rectp1.getBottom()+_passoh*3);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Pagina: "+BA.NumberToString(_numeropagina),(float) (mostCurrent._rectc4.getRight()),(float) (_ypagina),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
// Detail text starts two rows into the box, below the title lines; the example gives 135 + 22 =
// 157.
_primariga = (int) (mostCurrent._rectc1.getTop()+_passoh*2);
return "";
}
/**
 * Same frame as _createstatasfondo, sized with _termw and the computed _termh. It keeps 10 rows
 * below the detail box instead of 9.
 */
public static String  _createstatasfondo_termica() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcur = null;
String _sql = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
byte[] _bytes = null;
long _len = 0L;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inputstream = null;
float _h = 0f;
float _scala = 0f;
float _wl = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectci = null;
String _agente = "";
int _ypagina = 0;
_numeropagina = (int) (_numeropagina+1);
_dbcur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql = "SELECT * FROM aziende  WHERE codice = ?";
_dbcur.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[] {mostCurrent._main._e_azie}));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// White fill over the computed thermal page height, so the background matches the page passed to
// StartPage.
_rect.Initialize((int) (0),(int) (0),_termw,_termh);
mostCurrent._pdf.getCanvas().DrawRect(_rect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
if (_dbcur.getRowCount()>0) { 
_dbcur.setPosition((int) (0));
_bytes = _dbcur.GetBlob("logoprint");
// a missing blob counts as no logo
try {
_len = _bytes.length;
 } 
       catch (Exception e50) {
			processBA.setLastException(e50);
_len = 0L;
 };
if (_len>0) { 
_inputstream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_inputstream.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
try {
mostCurrent._logo.Initialize2((java.io.InputStream)(_inputstream.getObject()));
 } 
       catch (Exception e55) {
			processBA.setLastException(e55);
mostCurrent._logo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoprint.jpg");
 };
_inputstream.Close();
 };
 };
_rect.Initialize((int) (30),(int) (_passoh*2),(int) (_termw-30),(int) (0));
_h = (float) (0);
if (mostCurrent._logo.IsInitialized()) { 
_scala = (float) ((_termw-30)/(double)mostCurrent._logo.getWidth());
_h = (float) (mostCurrent._logo.getHeight()*_scala);
_wl = (float) (mostCurrent._logo.getWidth()*_scala);
anywheresoftware.b4a.keywords.Common.LogImpl("3100007988","termica ====================================",0);
anywheresoftware.b4a.keywords.Common.LogImpl("3100007989",BA.NumberToString(mostCurrent._logo.getWidth()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3100007990",BA.NumberToString(mostCurrent._logo.getHeight()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3100007991",BA.NumberToString(_scala),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3100007992",BA.NumberToString(_wl),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3100007993",BA.NumberToString(_h),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3100007994","=============================================",0);
_rect.Initialize((int) (30),(int) (_passoh*2),(int) (_wl),(int) (_h));
mostCurrent._pdf.getCanvas().DrawBitmap((android.graphics.Bitmap)(mostCurrent._logo.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
 };
// rows taken by the logo
_tocutrows = (int) (_h/(double)_passoh);
_rectci = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rectci.Initialize((int) (_rect.getLeft()+2),_rect.getBottom(),_rect.getRight(),(int) (_rect.getBottom()+_passoh*2+_passov/(double)2));
mostCurrent._pdf.getCanvas().DrawRect(_rectci.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
if ((mostCurrent._main._e_age).equals("") == false) { 
_agente = "AGENTE "+mostCurrent._main._e_codage+" - "+mostCurrent._main._e_age;
 }else {
_agente = "UTENTE "+mostCurrent._main._e_user;
 };
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_agente,(float) (_rectci.getLeft()+2),(float) (_rectci.getTop()+_passoh),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Stampa del "+mostCurrent._globalsub._dataoggi(mostCurrent.activityBA),(float) (_rectci.getLeft()+2),(float) (_rectci.getTop()+_passoh*2),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// detail area, with column headers
_hdettaglio = (int) (_termh-_rectci.getBottom()-_passoh*10);
mostCurrent._rectc1.Initialize(_rectci.getLeft(),_rectci.getBottom(),_rectci.getRight(),(int) (_rectci.getBottom()+_hdettaglio));
mostCurrent._pdf.getCanvas().DrawRect(mostCurrent._rectc1.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"DATA",(float) (mostCurrent._rectc1.getLeft()+2),(float) (mostCurrent._rectc1.getTop()+_passoh),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"CLIENTE",(float) (mostCurrent._rectc1.getLeft()+_passov*12),(float) (mostCurrent._rectc1.getTop()+_passoh),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"IMPORTO",(float) (mostCurrent._rectc1.getRight()-_passov*6),(float) (mostCurrent._rectc1.getTop()+_passoh),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"NOTE",(float) (mostCurrent._rectc1.getLeft()+2),(float) (mostCurrent._rectc1.getTop()+_passoh*2),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._rectc4.Initialize((int) (mostCurrent._rectc1.getRight()-_passov*12),mostCurrent._rectc1.getTop(),_rectci.getRight(),mostCurrent._rectc1.getBottom());
mostCurrent._pdf.getCanvas().DrawRect(mostCurrent._rectc4.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
// footer boxes for the total
mostCurrent._rectp1.Initialize(mostCurrent._rectc1.getLeft(),mostCurrent._rectc1.getBottom(),mostCurrent._rectc4.getLeft(),(int) (mostCurrent._rectc1.getBottom()+_passoh*3));
mostCurrent._pdf.getCanvas().DrawRect(mostCurrent._rectp1.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
mostCurrent._rectp2.Initialize(mostCurrent._rectp1.getRight(),mostCurrent._rectc1.getBottom(),mostCurrent._rectc4.getRight(),(int) (mostCurrent._rectc1.getBottom()+_passoh*3));
mostCurrent._pdf.getCanvas().DrawRect(mostCurrent._rectp2.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_ypagina = (int) (mostCurrent._rectp1.getBottom()+_passoh*3);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Pagina: "+BA.NumberToString(_numeropagina),(float) (mostCurrent._rectc4.getRight()),(float) (_ypagina),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_primariga = (int) (mostCurrent._rectc1.getTop()+_passoh*2);
return "";
}
/**
 * Only the lower-cased name "exit" does anything: it finishes the activity.
 */
public static String  _fbararcbase_buttonclick(String _nome) throws Exception{
switch (BA.switchObjectToInt(_nome.toLowerCase(),"exit")) {
case 0: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
// returns the scaled logo height
public static String  _getprintlogodim() throws Exception{
// Loads the company logo the same way the frame drawers do and scales it to width _pdfw-30. It
// sets _tocutrows only when a logo is present, otherwise the previous value stays. The return is
// "0" when no logo is loaded. Example: a 1130x226 logo gives scale 0.5, height 113 and, with
// _passoh 11, 10 rows.
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcur = null;
String _sql = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
byte[] _bytes = null;
long _len = 0L;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inputstream = null;
float _h = 0f;
float _larghezza = 0f;
float _scala = 0f;
float _wl = 0f;
_dbcur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql = "SELECT * FROM aziende  WHERE codice = ?";
_dbcur.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[] {mostCurrent._main._e_azie}));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
if (_dbcur.getRowCount()>0) { 
_dbcur.setPosition((int) (0));
_dbcur.setPosition((int) (0));
_bytes = _dbcur.GetBlob("logoprint");
// a missing blob counts as no logo
try {
_len = _bytes.length;
 } 
       catch (Exception e82) {
			processBA.setLastException(e82);
_len = 0L;
 };
// As in the frame drawers, an empty or missing blob leaves _logo as it was.
if (_len>0) { 
_inputstream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_inputstream.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
try {
mostCurrent._logo.Initialize2((java.io.InputStream)(_inputstream.getObject()));
 } 
       catch (Exception e87) {
			processBA.setLastException(e87);
mostCurrent._logo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoprint.jpg");
 };
_inputstream.Close();
 };
 };
_h = (float) (0);
_larghezza = (float) (_pdfw-30);
_rect.Initialize((int) (30),(int) (_passoh*1),(int) (_larghezza),(int) (0));
if (mostCurrent._logo.IsInitialized()) { 
_scala = (float) (_larghezza/(double)mostCurrent._logo.getWidth());
_h = (float) (mostCurrent._logo.getHeight()*_scala);
_wl = (float) (mostCurrent._logo.getWidth()*_scala);
anywheresoftware.b4a.keywords.Common.LogImpl("399876911","logodim ====================================",0);
anywheresoftware.b4a.keywords.Common.LogImpl("399876912",BA.NumberToString(mostCurrent._logo.getWidth()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("399876913",BA.NumberToString(mostCurrent._logo.getHeight()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("399876914",BA.NumberToString(_scala),0);
anywheresoftware.b4a.keywords.Common.LogImpl("399876915",BA.NumberToString(_wl),0);
anywheresoftware.b4a.keywords.Common.LogImpl("399876916",BA.NumberToString(_h),0);
anywheresoftware.b4a.keywords.Common.LogImpl("399876917","====================================",0);
// rows taken by the logo
_tocutrows = (int) (_h/(double)_passoh);
anywheresoftware.b4a.keywords.Common.LogImpl("399876921","Righe logo: "+BA.NumberToString(_tocutrows),0);
 };
return BA.NumberToString(_h);
}
/**
 * Resets every per-activity field on each create: views, page sizes, steps and counters. The text
 * sizes divide by the device scale, so 11 on a scale-2 device becomes 5. Both report methods later
 * overwrite _passoh and the text sizes from _amconfig.
 */
public static String  _globals() throws Exception{
mostCurrent._svelenco = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Allocates exactly four empty panel wrappers. _popolamenu initializes them as rows.
mostCurrent._pnl = new anywheresoftware.b4a.objects.PanelWrapper[(int) (4)];
{
int d0 = mostCurrent._pnl.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnl[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._btnicona = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labfunzione = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pdf = new anywheresoftware.b4a.objects.PdfDocumentWrapper();
_pdfw = 0;
_pdfh = 0;
_termw = 0;
_termh = 0;
_pdfw = (int) (595);
_pdfh = (int) (842);
_termw = (int) (595);
_termh = (int) (764);
_passov = 0;
_primariga = 0;
_passoh = 0;
_textsize = 0;
_textsizerid = 0;
_ntotrighe = 0;
_passov = (int) (7);
_primariga = (int) (660);
_passoh = (int) (11);
_textsize = (int) (11/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_textsizerid = (int) (10/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_passov = (int) (7);
_primariga = (int) (660);
_passoh = (int) (11);
_textsize = (int) (11/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_textsizerid = (int) (10/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_ntotrighe = 0;
mostCurrent._rectc1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectc2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectc3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectc4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_hdettaglio = 0;
mostCurrent._logo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_nrmax = (int) (45);
_numerorigo = 0;
_numeropagina = 0;
_inizio = 0;
_fine = 0;
mostCurrent._dbcursinca = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_tocutrows = 0;
return "";
}
/**
 * Returns the ragsoc of the customer with this code in the current company, or an empty string
 * when none exists. With duplicate matches the first row is used. The cursor is closed on both
 * paths.
 */
public static String  _leggicliente(String _codcliente) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcur = null;
String _rit = "";
String _sql = "";
_dbcur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rit = "";
_sql = "SELECT ragsoc FROM clienti WHERE codaz = ? AND codcliente = ?";
_dbcur.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[] {mostCurrent._main._e_azie,_codcliente}));
if (_dbcur.getRowCount()==0) { 
_dbcur.Close();
_rit = "";
 }else {
_dbcur.setPosition((int) (0));
_rit = _dbcur.GetString("ragsoc");
_dbcur.Close();
 };
return _rit;
}
/**
 * Tapping the title closes the activity.
 */
public static String  _ltitle_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The clicked row panel is the sender. View index 1 of its "LRiga" layout is treated as the label,
 * greyed for the duration of the _activitycaller call and then set back to white.
 */
public static String  _pelenco_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _dp = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_dp = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_dp.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_lbl.setObject((android.widget.TextView)(_dp.GetView((int) (1)).getObject()));
_lbl.setTextColor(mostCurrent._main._clr_lightgray);
_activitycaller(BA.ObjectToString(_dp.getTag()));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Picks the row height from _layload: values 1 to 4 give 10, 8, 7 or 6 percent of the screen
 * height, and any other value leaves it 0. It then rebuilds the list from scratch, growing the
 * scroll panel to fit each row.
 */
public static String  _popolamenu() throws Exception{
int _h = 0;
int _nd = 0;
switch (BA.switchObjectToInt(mostCurrent._main._layload,(byte)(1),(byte)(2),(byte)(3),(byte)(4))) {
case 0: {
_h = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA);
 break; }
case 1: {
_h = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA);
 break; }
case 2: {
_h = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
 break; }
case 3: {
_h = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA);
 break; }
}
;
mostCurrent._svelenco.getPanel().RemoveAllViews();
// The first slot index is 0.
_nd = (int) (-1+1);
mostCurrent._pnl[_nd].Initialize(mostCurrent.activityBA,"pElenco");
// Each row is full width at y = index * row height. With a row height of 80, the four rows sit at
// 0, 80, 160 and 240.
mostCurrent._svelenco.getPanel().AddView((android.view.View)(mostCurrent._pnl[_nd].getObject()),(int) (0),(int) (_nd*_h),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h);
mostCurrent._pnl[_nd].LoadLayout("LRiga",mostCurrent.activityBA);
mostCurrent._mycolor._setbtn(mostCurrent.activityBA,mostCurrent._btnicona,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_icons/incasso.png"),"White",(int) (0));
// The tag is set on both the panel and the button, so _pelenco_click and _btnicona_click pass the
// same name.
mostCurrent._pnl[_nd].setTag((Object)("Report"));
mostCurrent._btnicona.setTag((Object)("Report"));
mostCurrent._labfunzione.setText(BA.ObjectToCharSequence("Report giornaliero incassi"));
mostCurrent._svelenco.getPanel().setHeight((int) ((_nd+1)*_h));
_nd = (int) (_nd+1);
mostCurrent._pnl[_nd].Initialize(mostCurrent.activityBA,"pElenco");
mostCurrent._svelenco.getPanel().AddView((android.view.View)(mostCurrent._pnl[_nd].getObject()),(int) (0),(int) (_nd*_h),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h);
mostCurrent._pnl[_nd].LoadLayout("LRiga",mostCurrent.activityBA);
mostCurrent._mycolor._setbtn(mostCurrent.activityBA,mostCurrent._btnicona,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_icons/ddt.png"),"White",(int) (0));
mostCurrent._pnl[_nd].setTag((Object)("DocumentiFG"));
mostCurrent._btnicona.setTag((Object)("DocumentiFG"));
mostCurrent._labfunzione.setText(BA.ObjectToCharSequence("Report documenti emessi"));
mostCurrent._svelenco.getPanel().setHeight((int) ((_nd+1)*_h));
// The two stock rows, "RCarico" and "RInventario", are added only when _abgiritv is "S", filling
// slots 2 and 3.
if ((mostCurrent._amconfig._abgiritv).equals("S")) { 
_nd = (int) (_nd+1);
mostCurrent._pnl[_nd].Initialize(mostCurrent.activityBA,"pElenco");
mostCurrent._svelenco.getPanel().AddView((android.view.View)(mostCurrent._pnl[_nd].getObject()),(int) (0),(int) (_nd*_h),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h);
mostCurrent._pnl[_nd].LoadLayout("LRiga",mostCurrent.activityBA);
mostCurrent._mycolor._setbtn(mostCurrent.activityBA,mostCurrent._btnicona,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_icons/stock.png"),"White",(int) (0));
mostCurrent._pnl[_nd].setTag((Object)("RCarico"));
mostCurrent._btnicona.setTag((Object)("RCarico"));
mostCurrent._labfunzione.setText(BA.ObjectToCharSequence("Report giacenze iniz.deposito"));
mostCurrent._svelenco.getPanel().setHeight((int) ((_nd+1)*_h));
_nd = (int) (_nd+1);
mostCurrent._pnl[_nd].Initialize(mostCurrent.activityBA,"pElenco");
mostCurrent._svelenco.getPanel().AddView((android.view.View)(mostCurrent._pnl[_nd].getObject()),(int) (0),(int) (_nd*_h),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h);
mostCurrent._pnl[_nd].LoadLayout("LRiga",mostCurrent.activityBA);
mostCurrent._mycolor._setbtn(mostCurrent.activityBA,mostCurrent._btnicona,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_icons/articoli.png"),"White",(int) (0));
mostCurrent._pnl[_nd].setTag((Object)("RInventario"));
mostCurrent._btnicona.setTag((Object)("RInventario"));
mostCurrent._labfunzione.setText(BA.ObjectToCharSequence("Report inventario deposito"));
mostCurrent._svelenco.getPanel().setHeight((int) ((_nd+1)*_h));
 };
return "";
}
/**
 * Creates the mail helper held for the whole process. _activity_create then initializes it.
 */
public static String  _process_globals() throws Exception{
_sendmailnewmethod = new clssendmail();
return "";
}
/**
 * Thermal variant of the report. One tall page when continuous, otherwise fixed-height pages with
 * breaks. The file, the total and the print/e-mail choice follow the same steps as
 * _stampamoduloa4, except that an unknown driver goes to _pdf_termicaintent.
 */
public static String  _stampamodulo_termica(boolean _continuo) throws Exception{
String _sql = "";
String _stotale = "";
String _nn = "";
boolean _bstampa = false;
boolean _bemail = false;
anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _pdfreport = null;
int _l = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outputstream = null;
int _r = 0;
anywheresoftware.b4a.phone.Phone.Email _email = null;
_passoh = (int) (mostCurrent._amconfig._pspasso);
_textsize = (int) ((double) mostCurrent._amconfig._pstextsize/anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_textsizerid = (int) ((double) (mostCurrent._amconfig._pstextsize-2)/anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_sql = "SELECT * FROM testainc WHERE codaz = ?";
// Every testainc row of the current company is printed. With none, a toast is shown and nothing is
// created.
mostCurrent._dbcursinca.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[] {mostCurrent._main._e_azie}));
if (mostCurrent._dbcursinca.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nessun incasso in data odierna da stampare"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
_inizio = (int) (0);
_fine = mostCurrent._dbcursinca.getRowCount();
// page height: logo, header, detail rows and footer
_termh = (int) (Double.parseDouble(_getprintlogodim()));
// Page height = logo height + 2 rows, plus either the receipt height + 1 row (continuous) or (58 -
// _tocutrows) rows, plus 12 rows. With _passoh 11 and a 110-high logo (10 rows), the paged height
// is 110 + 22 + 528 + 132 = 792.
_termh = (int) (_termh+(_passoh*2));
if (_continuo) { 
// Continuous example: 30 records give a receipt height of 660, so the page is 110 + 22 + 660 + 11
// + 132 = 935.
_termh = (int) (_termh+_calcolaaltezzascontrino_termica()+_passoh);
}else {
_termh = (int) (_termh+((_passoh*(58-_tocutrows))));
 };
_termh = (int) (_termh+(_passoh*12));
_pdfreport = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
_pdfreport.Initialize(mostCurrent.activityBA,"");
// The document is reinitialized per report. Every page, including those added at breaks, uses the
// same computed height.
mostCurrent._pdf.Initialize();
mostCurrent._pdf.StartPage(_termw,_termh);
_numeropagina = (int) (0);
_createstatasfondo_termica();
_numerorigo = (int) (0);
{
final int step330 = 1;
final int limit330 = (int) (_fine-1);
// In continuous mode every record goes on the single page. Otherwise a new page starts once
// _numerorigo reaches 56 - _tocutrows. With 10 logo rows the limit is 46, so counts 0, 2 … 44 fit
// 23 records per page.
for (_l = _inizio ; (step330 > 0 && _l <= limit330) || (step330 < 0 && _l >= limit330); _l = ((int)(0 + _l + step330)) ) {
mostCurrent._dbcursinca.setPosition(_l);
if (_continuo) { 
_creadettaglio_termica();
 }else {
if (_numerorigo<56-_tocutrows) { 
_creadettaglio_termica();
 }else {
// On a break the current page is closed, a new one is opened and framed, the counter is reset, and
// then the pending record is drawn so no record is lost.
mostCurrent._pdf.FinishPage();
mostCurrent._pdf.StartPage(_termw,_termh);
_createstatasfondo_termica();
_numerorigo = (int) (0);
_creadettaglio_termica();
 };
 };
 }
};
// The total label and value go on the last page only, two rows below the top of the footer boxes.
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"TOTALE INCASSATO",(float) (mostCurrent._rectp1.getRight()-_passoh),(float) (mostCurrent._rectp1.getTop()+_passoh*2),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_sql = "SELECT SUM(incasso) FROM testainc WHERE codaz = ?";
// The total is the SQL sum over all the company's rows, formatted like the single amounts (e.g.
// 2500 becomes "2500,00").
_stotale = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult2(_sql,new String[] {mostCurrent._main._e_azie})),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).replace(".",",");
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_stotale,(float) (mostCurrent._rectp2.getRight()-2),(float) (mostCurrent._rectp2.getTop()+_passoh*2),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.FinishPage();
// Name pattern: Incasso_<date from _dataoggiint>_<company>_<agent>.pdf in _pthdoc. Any file with
// that name is deleted first, so the new one replaces it.
_nn = "Incasso_"+mostCurrent._globalsub._dataoggiint(mostCurrent.activityBA)+"_"+mostCurrent._main._e_azie+"_"+mostCurrent._main._e_age+".pdf";
_bstampa = false;
_bemail = false;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthdoc,_nn)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._pthdoc,_nn);
 };
_outputstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outputstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._pthdoc,_nn,anywheresoftware.b4a.keywords.Common.False);
// A write failure only shows a message. The later existence check decides whether the print/e-mail
// dialog appears.
try {
mostCurrent._pdf.WriteToStream((java.io.OutputStream)(_outputstream.getObject()));
 } 
       catch (Exception e294) {
			processBA.setLastException(e294);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("File di stampa troppo grande, memoria non disponibile"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
mostCurrent._pdf.Close();
_outputstream.Close();
_r = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthdoc,_nn)==anywheresoftware.b4a.keywords.Common.True) { 
// Three-button dialog: "Stampa" gives POSITIVE (print), "Niente" gives CANCEL (neither), "E-Mail"
// gives NEGATIVE (mail). Other responses leave both flags false.
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Come procedere?"),BA.ObjectToCharSequence("Emissione documento"),"Stampa","Niente","E-Mail",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_r,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE)) {
case 0: {
_bstampa = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
_bstampa = anywheresoftware.b4a.keywords.Common.False;
_bemail = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 2: {
_bemail = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("File pdfn non trovato"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
if (_bstampa) { 
if (mostCurrent._amconfig._stampatermica) { 
// With thermal printing on, the driver name selects the route: "PDF Reader" opens the PDF,
// "Service Plugin" uses _stashprintpdf, and any other value goes to _pdf_termicaintent. With it
// off, the PDF is opened directly.
switch (BA.switchObjectToInt(mostCurrent._amconfig._drivertermica,"PDF Reader","Service Plugin")) {
case 0: {
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_nn);
 break; }
case 1: {
mostCurrent._globalsub._stashprintpdf(mostCurrent.activityBA,_nn);
 break; }
default: {
mostCurrent._globalsub._pdf_termicaintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_nn);
 break; }
}
;
 }else {
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_nn);
 };
 };
if (_bemail) { 
// The mail goes to the configured user address as BCC, with the file name in the subject and the
// app label in the body. _mailintent attaches the PDF.
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.BCC.Add((Object)(mostCurrent._amconfig._usmail));
_email.Subject = "Invio Incassi giornaliero  "+_nn;
_email.Body = "Email creata automaticamente da "+anywheresoftware.b4a.keywords.B4AApplication.getLabelName();
mostCurrent._globalsub._mailintent(mostCurrent.activityBA,_email,mostCurrent._main._pthdoc,new String[] {_nn});
 };
return "";
}
/**
 * A4 variant of the report, on 595x842 pages. It uses the same page-break rule as the paged
 * thermal mode, and the total sits one row below the footer top.
 */
public static String  _stampamoduloa4() throws Exception{
String _sql = "";
String _stotale = "";
String _nn = "";
boolean _bstampa = false;
boolean _bemail = false;
anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _pdfreport = null;
int _l = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outputstream = null;
int _r = 0;
anywheresoftware.b4a.phone.Phone.Email _email = null;
_passoh = (int) (mostCurrent._amconfig._pspasso);
_textsize = (int) ((double) mostCurrent._amconfig._pstextsize/anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_textsizerid = (int) ((double) (mostCurrent._amconfig._pstextsize-2)/anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_sql = "SELECT * FROM testainc WHERE codaz = ?";
mostCurrent._dbcursinca.setObject(mostCurrent._main._dbsql.ExecQuery2(_sql,new String[] {mostCurrent._main._e_azie}));
if (mostCurrent._dbcursinca.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nessun incasso in data odierna da stampare"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
_inizio = (int) (0);
_fine = mostCurrent._dbcursinca.getRowCount();
// sets tocutrows from the logo height
_getprintlogodim();
_pdfreport = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
_pdfreport.Initialize(mostCurrent.activityBA,"");
mostCurrent._pdf.Initialize();
// A4 pages have a fixed size, so the row count per page depends only on _tocutrows, which
// _getprintlogodim has just set.
mostCurrent._pdf.StartPage(_pdfw,_pdfh);
_numeropagina = (int) (0);
_createstatasfondo();
_numerorigo = (int) (0);
{
final int step357 = 1;
final int limit357 = (int) (_fine-1);
for (_l = _inizio ; (step357 > 0 && _l <= limit357) || (step357 < 0 && _l >= limit357); _l = ((int)(0 + _l + step357)) ) {
mostCurrent._dbcursinca.setPosition(_l);
// Same break rule as the thermal loop. A page holds (56 - _tocutrows)/2 records, rounded up, for
// example 28 with no logo.
if (_numerorigo<56-_tocutrows) { 
_creadettaglio();
 }else {
mostCurrent._pdf.FinishPage();
mostCurrent._pdf.StartPage(_pdfw,_pdfh);
_createstatasfondo();
_numerorigo = (int) (0);
_creadettaglio();
 };
 }
};
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"TOTALE INCASSATO",(float) (mostCurrent._rectp1.getRight()-_passoh),(float) (mostCurrent._rectp1.getTop()+_passoh),(android.graphics.Typeface)(mostCurrent._main._robotocompbold.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_sql = "SELECT SUM(incasso) FROM testainc WHERE codaz = ?";
_stotale = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._main._dbsql.ExecQuerySingleResult2(_sql,new String[] {mostCurrent._main._e_azie})),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).replace(".",",");
// The total value is right-aligned 2 units inside rectp2, level with the "TOTALE INCASSATO" label.
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_stotale,(float) (mostCurrent._rectp2.getRight()-2),(float) (mostCurrent._rectp2.getTop()+_passoh),(android.graphics.Typeface)(mostCurrent._main._robotocomp.getObject()),_textsize,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
mostCurrent._pdf.FinishPage();
_nn = "Incasso_"+mostCurrent._globalsub._dataoggiint(mostCurrent.activityBA)+"_"+mostCurrent._main._e_azie+"_"+mostCurrent._main._e_age+".pdf";
_bstampa = false;
_bemail = false;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthdoc,_nn)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._pthdoc,_nn);
 };
_outputstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outputstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._pthdoc,_nn,anywheresoftware.b4a.keywords.Common.False);
try {
mostCurrent._pdf.WriteToStream((java.io.OutputStream)(_outputstream.getObject()));
 } 
       catch (Exception e382) {
			processBA.setLastException(e382);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("File di stampa troppo grande, memoria non disponibile"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
mostCurrent._pdf.Close();
_outputstream.Close();
_r = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthdoc,_nn)==anywheresoftware.b4a.keywords.Common.True) { 
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Come procedere?"),BA.ObjectToCharSequence("Emissione documento"),"Stampa","Niente","E-Mail",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_r,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE)) {
case 0: {
_bstampa = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
_bstampa = anywheresoftware.b4a.keywords.Common.False;
_bemail = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 2: {
_bemail = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("File pdfn non trovato"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
if (_bstampa) { 
if (mostCurrent._amconfig._stampatermica) { 
switch (BA.switchObjectToInt(mostCurrent._amconfig._drivertermica,"PDF Reader","Service Plugin")) {
case 0: {
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_nn);
 break; }
case 1: {
mostCurrent._globalsub._stashprintpdf(mostCurrent.activityBA,_nn);
 break; }
default: {
// On A4, an unknown thermal driver converts page 0 to a PNG with _convertipdfimg instead of
// sending the PDF.
_convertipdfimg(_nn);
 break; }
}
;
 }else {
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_nn);
 };
 };
if (_bemail) { 
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.BCC.Add((Object)(mostCurrent._amconfig._usmail));
_email.Subject = "Invio Incassi giornaliero  "+_nn;
_email.Body = "Email creata automaticamente da "+anywheresoftware.b4a.keywords.B4AApplication.getLabelName();
mostCurrent._globalsub._mailintent(mostCurrent.activityBA,_email,mostCurrent._main._pthdoc,new String[] {_nn});
 };
return "";
}
}
