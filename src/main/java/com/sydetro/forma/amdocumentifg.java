/*
 * Builds a PDF summary of the company's documents in `testadoc` that are not yet sent (`inviato =
 * 0`, class not `MC`), offers to print or e-mail it, then closes itself. The lifecycle code first
 * sets up a process-wide `BA`. It then polls with `WaitForLayout` until the root layout has a
 * size. After that, `afterFirstLayout` raises the `globals` and `activity_create` events.
 * `_activity_create` picks the thermal-receipt or A4 path from the configuration. Each path
 * queries the documents, draws a header (`_createstatasfondo*`), one detail block per document
 * (`_creadettaglio*`) and a totals box (`_creapiede*`). These steps share static state: the
 * drawing cursor `_actualnr`/`_actualnc`, the row height `_passoh`, the line counter
 * `_numerorigo`, the running totals and the detail frame `_rect4`, so header, details and footer
 * must run in that order.
 */
package com.sydetro.forma;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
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

/**
 * Implements `B4AActivity` so the `BA` runtime can drive it: layout, menus, keys and lifecycle
 * callbacks are forwarded as named events such as `activity_create` and `activity_keypress`.
 */
public class amdocumentifg extends Activity implements B4AActivity{
	/**
	 * The instance currently in front; set in `onCreate` and `onResume`, and cleared in `onPause`.
	 * The static report methods reach views, cursors and `activityBA` through it, so they only
	 * work while this is non-null.
	 */
	public static amdocumentifg mostCurrent;
	/**
	 * Becomes true once `WaitForLayout` has seen a non-zero width. `onCreate` resets it so each
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to `activity_create` as the first-time flag; it stays false for every later instance
	 * in the same process, because it is static and cleared after the first create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One `BA` per process, created by the first `onCreate` and reused by later instances. It
	 * carries the event subs, the paused flag and the weak link to the current `activityBA`.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next `onCreate` finishes it so
     * two copies do not stay alive; it is cleared in `onDestroy`.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an `activity_keypress` sub exists, so `subExists` is asked only on the first
     * key press; `null` means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	public static Class<?> getObject() {
		return amdocumentifg.class;
	}

    /**
     * Prepares the window and an empty `BALayout`, then defers all `BA` work until the layout has
     * been measured. The actual create logic runs later in `afterFirstLayout`, reached through
     * `WaitForLayout`.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // First instance in the process: it builds the shared `BA`, loads the event subs of this
        // class by reflection, and stores the screen density used to scale layout values.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.sydetro.forma", "com.sydetro.forma.amdocumentifg");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// An earlier instance still in memory but not this one is finished here, so its later
			// pause or destroy cannot overwrite the static state now owned by the new instance.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (amdocumentifg).");
				p.finish();
			}
		}
        // Marks the activity as paused until `afterFirstLayout` raises the resume event; events
        // raised before that point are treated as arriving while paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before `setContentView`, so the title removal and
        // fullscreen flags come before the layout is attached.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
		// Drops the weak reference to the previous instance's `activityBA`, so nothing reaches the
		// old views before `afterFirstLayout` installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
        // Resets the flag that `WaitForLayout` checks, then starts the starter-service handshake.
        // The layout poll is posted here only when `startFromActivity` returns true; otherwise the
        // helper is handed `wl` to run later.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }
	/**
	 * Runs once the layout has a real size. It creates the activity-level `BA` and
	 * `ActivityWrapper`, initializes process and activity globals, raises `activity_create` and
	 * then resume. Because `_activity_create` in this class ends by calling `Finish`, the resume
	 * step is normally skipped by the second `mostCurrent` check.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over between the posted poll and this call; only the
        // current one may build state.
        if (this != mostCurrent)
			return;
		
		
		// The activity `BA` is tied to this `layout` and to the process `BA`; the weak reference
		// lets the process side reach it without keeping the activity alive.
		activityBA = new BA(this, layout, processBA, "com.sydetro.forma", "com.sydetro.forma.amdocumentifg");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		// Restarts view id numbering for views created by the layout that `activity_create` loads.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;

        // In the runtime's shell mode the `SHELL` and `CREATE` events are raised first, and the
        // activity wrapper is rebound afterwards; in the normal case this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
        	if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);		
			processBA.raiseEvent2(null, true, "CREATE", true, "com.sydetro.forma.amdocumentifg", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);			
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before activity globals and before `activity_create`, because
        // `_activity_create` uses `_sendmailnewmethod`, which `_process_globals` creates.
        amdocumentifg.initializeProcessGlobals();		
        amdocumentifg.initializeGlobals();
        
    		BA.LogInfo("** Activity (amdocumentifg) Create, isFirst = " + isFirst + " **");
            // `activity_create` receives the current `isFirst`, and the flag is cleared only
            // afterwards, so just the first instance in the process sees true.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// `activity_create` can finish or replace the activity (here it calls `Finish`), so the
		// resume steps run only if this instance is still the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (amdocumentifg) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // `invalidateOptionsMenu` exists only from API 11, so it is called by reflection; any
        // failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception ex) {
                 ex.printStackTrace();
             }
        }
	}


	/**
	 * Collects menu items added from the event code; the list is created on first use and read by
	 * `onCreateOptionsMenu`.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from `menuItems`. The home button is enabled only when an
	 * `activity_actionbarhomeclick` sub exists, and a registered `oncreateoptionsmenu` hook that
	 * returns true replaces the whole build.
	 */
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
		// With no items added, returning false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // `setShowAsAction(1)` asks for the item to appear in the action bar if
				        // there is room. It is reached by reflection because the method only
				        // exists from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises `<eventName>_click`, with the event name lowercased using the
			// runtime's culture, so matching is case-insensitive.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The action-bar home button maps to the `activity_actionbarhomeclick` event; every other item
  * falls through to the default, because item clicks are already handled by the per-item
  * listeners.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Gives a registered hook the chance to change the menu before it is shown; true is always
 * returned, so the menu stays displayable.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
     * Raises `activity_windowfocuschanged` with the new focus state, only when that sub exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener bound to one menu item. The item title is sent as the event sender and the
	 * handler's result is ignored, because the click is always reported as consumed.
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
     * Key handling order: a registered hook wins, then the `activity_keypress` sub if one exists,
     * then the platform default. If no keypress sub exists, Back takes the default path and closes
     * the activity.
     */
    @Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
	    // From API 18 the Back key is handled on a later message-loop pass and is reported as
	    // consumed at once. Whether it closes the activity is decided when the posted
	    // `HandleKeyDelayed` runs.
	    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
			android.os.Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.kc = keyCode;
			BA.handler.post(hk);
			return true;
		}
		else {
			// Other keys are sent straight to the sub; a false result lets `super.onKeyDown` do
			// its default.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
	}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries a key code to the `activity_keypress` sub, either posted (field `kc`) or called
	 * directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as consumed, the same as true. Only an explicit false lets the
			// key go on.
			if (res == null || res == true)
				return true;
			// back key not consumed by the sub closes the activity
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    /**
     * Mirrors `onKeyDown` for key release. Here no Back special case exists: a true or null result
     * from `activity_keyup` consumes the event, otherwise the default runs.
     */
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Only the current, fully created instance reports a pause. It closes open message boxes,
     * raises `activity_pause` with `isFinishing()` as the `UserClosed` value, marks the process
     * paused, and drops `mostCurrent`.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // `_activity` is still null if the pause arrives before `afterFirstLayout` ran, and there
        // is then nothing to report.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (amdocumentifg) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // `mostCurrent` is cleared before the hooks run, so static code reached from here sees no
        // current activity. An instance that is only being hidden is remembered in `previousOne`,
        // so a fresh `onCreate` can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing `previousOne` stops a later `onCreate` from calling `finish` on an already
	 * destroyed activity.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    /**
     * Re-registers this instance as current. The resume event is posted instead of raised
     * directly, and is skipped entirely on the first resume, where `afterFirstLayout` raises it
     * itself.
     */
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
    /**
     * Delivers `activity_resume` on a later message-loop pass. It holds the activity only weakly,
     * so a posted message does not keep a closed activity in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			amdocumentifg current = amdocumentifg.mostCurrent;
			// The activity may have been paused or replaced before the message ran; in that case
			// nothing is raised.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (amdocumentifg) Resume **");
		    if (current == amdocumentifg.mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Hands the result to the process `BA`, which routes it to whatever started the request, then
	 * lets hooks see the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the `globals` event, which runs `_globals` and resets the views, page sizes, counters
     * and totals of this class.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Reports each permission separately as `activity_permissionresult`. The second value is true when
 * the grant code equals 0, Android's `PERMISSION_GRANTED`.
 */
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
     for (int i = 0;i < permissions.length;i++) {
         Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
         processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
     }
      
}
    /**
     * Runs `initializeProcessGlobals` of the package's `main_2` class by reflection, found from
     * the application's package name at run time. Any failure, such as a missing class, is
     * rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	/**
	 * Polls every 5 ms until the current layout has a non-zero width, fixes its size into the
	 * layout params, and then calls `afterFirstLayout` once. It stops early if the layout was
	 * already handled or no activity is current.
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
			// Freezing the measured height and width into the layout params keeps later layout
			// passes from resizing the root panel.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

/**
 * Static fields persist for the whole process, so the report values below keep their contents
 * between activity instances until `_globals` resets them.
 */
public static com.sydetro.forma.clssendmail _sendmailnewmethod = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * A4 page size in PDF points, 595 by 842, set in `_globals`.
 */
public static int _pdfw = 0;
public static int _pdfh = 0;
/**
 * Receipt page width (595) and height. `_globals` sets the height to 764, and
 * `_stampareportfg_termica` recomputes it from the logo and the number of documents.
 */
public static int _termw = 0;
public static int _termh = 0;
public static int _passov = 0;
public static int _primariga = 0;
/**
 * Vertical step in points between text lines. Every y position in the report is a multiple or
 * fraction of it, and both print methods load it from `amconfig._pspasso`.
 */
public static int _passoh = 0;
/**
 * Font sizes for drawing, divided by the device layout scale. For example, a configured size of 22
 * with scale 2.0 gives 11, and the reduced size (22-2)/2 gives 10.
 */
public static int _textsize = 0;
public static int _textsizerid = 0;
/**
 * Count of text lines the receipt needs: two per listed document.
 * `_calcolaaltezzascontrinofg_termica` computes it.
 */
public static int _ntotrighe = 0;
/**
 * Height in points of the detail frame below the column headings: the page height minus the header
 * bottom minus eight row steps.
 */
public static int _hdettaglio = 0;
public static int _nrmax = 0;
/**
 * Lines used in the detail area of the current page. It rises by 2 per printed document and is
 * compared with the page limit in the print loops.
 */
public static int _numerorigo = 0;
public static int _numeropagina = 0;
/**
 * Row range walked by the print loops: `_inizio` is the first cursor index (0) and `_fine` is the
 * row count, so the loop stops at `_fine - 1`.
 */
public static int _inizio = 0;
public static int _fine = 0;
public static String _descage = "";
/**
 * Current drawing position shared by the header, detail and footer routines. `_actualnr` is the y
 * baseline and `_actualnc` the left x of the text; each routine moves them before drawing.
 */
public static int _actualnr = 0;
public static int _actualnc = 0;
/**
 * Running totals of taxable amount, VAT, their sum, amount still open and amount collected. The
 * detail routines add to them per document, and the footer rounds and prints them.
 */
public static double _totimp = 0;
public static double _totiva = 0;
public static double _totaleimpiva = 0;
public static double _totsospesidoc = 0;
public static double _totincassatodoc = 0;
/**
 * Number of row steps taken by the scaled logo, as `_hlogo / _passoh` truncated. It lowers the
 * per-page line limit and the receipt height; for example a 100-point logo with a step of 11 gives
 * 9.
 */
public static int _tocutrows = 0;
/**
 * Instance fields belong to the current activity and are reached through `mostCurrent`. `_globals`
 * replaces the view, PDF, rectangle, bitmap and cursor objects each time it runs.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svelenco = null;
/**
 * Three panel wrappers created empty in `_globals`.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivicona = null;
public anywheresoftware.b4a.objects.LabelWrapper _labfunzione = null;
/**
 * The PDF document written to by every drawing routine; each print method initializes it, adds
 * pages, writes it to a file and closes it.
 */
public anywheresoftware.b4a.objects.PdfDocumentWrapper _pdf = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectc1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectc3 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectc4 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectp1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectp2 = null;
/**
 * Frame of the detail area, set by the header routines. The footer routines place the totals box
 * directly under its bottom edge.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect4 = null;
/**
 * Shared logo bitmap, loaded from the company's `logoprint` blob or, when decoding fails, from the
 * `logoprint.jpg` asset. Once initialized it stays initialized, so later pages reuse it even if a
 * reload is skipped.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _logo = null;
/**
 * Cursor over the documents being printed. Its current position is what the detail routines and
 * the header's agent lookup read.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcursfg = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcurage = null;
/**
 * Reused for the three count queries in the headers; each query replaces the previous result.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcursfgsum = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * References to other modules; `_main` supplies the database, the selected company and agent
 * codes, the output folder and the fonts used for drawing.
 */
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
 * Runs as soon as the activity is created. It loads the `LRiga` layout, prepares the mail helper
 * and the title, builds and handles the report synchronously, then calls `_popprintpdf` with a
 * fresh printer and closes the activity. The report is therefore produced again each time this
 * activity is opened.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _p = null;
mostCurrent._activity.LoadLayout("LRiga",mostCurrent.activityBA);
_sendmailnewmethod._initialize(processBA);
mostCurrent._labfunzione.setText(BA.ObjectToCharSequence("Report documenti emessi"));
// Thermal configuration uses the receipt layout, with `_mcontinuo` choosing one continuous page;
// otherwise the A4 layout is used.
if (mostCurrent._amconfig._stampatermica /*boolean*/ ) {
_stampareportfg_termica(mostCurrent._amconfig._mcontinuo /*boolean*/ );
 }else {
_stampamodulofg_a4();
 };
_p = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
mostCurrent._globalsub._popprintpdf(mostCurrent.activityBA,_p);
// Finishing here means the activity never stays on screen after the report flow and the dialogs it
// shows.
mostCurrent._activity.Finish();
return "";
}
/**
 * No work on pause or resume: all the report work happens inside `_activity_create`.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Walks every row of `_dbcursfg` and returns the height in points the detail area needs on a
 * continuous receipt. The minimum is 48 rows. With `_passoh` 11: 10 documents give 20 lines, 20-48
 * < 1, so 528 is returned. 30 documents give 60 lines, so 660 is returned.
 */
public static int  _calcolaaltezzascontrinofg_termica() throws Exception{
int _nriga = 0;
_nriga = (int) (0);
_ntotrighe = (int) (0);
{
final int step3 = 1;
// The walk moves the shared cursor to its last row, so the caller must reset its position before
// printing, which `_stampareportfg_termica` does right after.
final int limit3 = (int) (mostCurrent._dbcursfg.getRowCount()-1);
_nriga = (int) (0) ;
for (;_nriga <= limit3 ;_nriga = _nriga + step3 ) {
mostCurrent._dbcursfg.setPosition(_nriga);
if ((mostCurrent._dbcursfg.GetString("classe").equals("DP"))==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._dbcursfg.GetString("classe").equals("MC"))==anywheresoftware.b4a.keywords.Common.False) { 
// each listed document takes two lines (customer + document data)
_ntotrighe = (int) (_ntotrighe+1+1);
 };
 }
};
// `_ntotrighe - 48 < 1` holds for up to 48 lines, so short lists still get the fixed 48-row area.
if (_ntotrighe-48<1) { 
if (true) return (int) (48*_passoh);
 }else {
if (true) return (int) (_passoh*_ntotrighe);
 };
return 0;
}
/**
 * Draws one document at the current cursor row of `_dbcursfg` as two lines on the A4 page: the
 * customer, then type, number, date, total and amount collected. It adds the row's values to the
 * running totals. Rows of class `DP` or `MC` draw nothing and change nothing.
 */
public static String  _creadettagliofg_a4() throws Exception{
String _cliente = "";
String _ctipo = "";
double _tot = 0;
_cliente = _leggicliente(mostCurrent._dbcursfg.GetString("codcliente"));
// The excluded classes also skip the `_numerorigo` increment, so they do not use up space on the
// page.
if ((mostCurrent._dbcursfg.GetString("classe").equals("DP"))==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._dbcursfg.GetString("classe").equals("MC"))==anywheresoftware.b4a.keywords.Common.False) { 
// Each line first moves the baseline down one step. For example, starting at y 130 with step 11,
// the customer is drawn at 141 and the document line at 152.
_actualnr = (int) (_actualnr+1*_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_cliente,(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnr = (int) (_actualnr+1*_passoh);
_ctipo = "";
// Class codes map to labels: `DE` gives DDT, `FE` gives FATTURA, `OR` gives ORDINE. Any other code
// leaves the label empty but still prints the rest of the line.
switch (BA.switchObjectToInt(mostCurrent._dbcursfg.GetString("classe"),"DE","FE","OR")) {
case 0:
_ctipo = "DDT";
 break;
case 1:
_ctipo = "FATTURA";
 break;
case 2:
_ctipo = "ORDINE";
 break;
}
;
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_ctipo,(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompitalic.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Columns sit at fixed offsets from `_actualnc`: number at +100, date at +225. The date string is
// turned from yyyymmdd into dd/mm/yyyy.
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursfg.GetString("documento"),(float) (_actualnc+100),(float) (_actualnr),mostCurrent._main._robotocompitalic.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_dateswap(mostCurrent._dbcursfg.GetString("datadoc")),(float) (_actualnc+225),(float) (_actualnr),mostCurrent._main._robotocompitalic.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// The row total is taxable plus VAT, rounded to two decimals by formatting and parsing back; for
// example 100 + 22.005 gives "122.01" after formatting, then 122.01. A non-numeric or missing
// field makes `parseDouble` throw, and the exception leaves the method.
_tot = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._dbcursfg.GetString("totimponibile"))+Double.parseDouble(mostCurrent._dbcursfg.GetString("totimposta")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
// Amounts are right-aligned, so x is the right edge of the column: +410 for the total, +510 for
// the collected amount.
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_tot),(float) (_actualnc+410),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_tot = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._dbcursfg.GetString("acconto")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursfg.GetString("acconto"),(float) (_actualnc+510),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
// Totals use the unrounded field values; `_totaleimpiva` is rebuilt from both sums after every row
// rather than added to.
_totimp = _totimp+Double.parseDouble(mostCurrent._dbcursfg.GetString("totimponibile"));
_totiva = _totiva+Double.parseDouble(mostCurrent._dbcursfg.GetString("totimposta"));
_totaleimpiva = _totimp+_totiva;
_totincassatodoc = _totincassatodoc+Double.parseDouble(mostCurrent._dbcursfg.GetString("acconto"));
// Two lines per document; the print loop compares this counter against the page limit before each
// row.
_numerorigo = (int) (_numerorigo+2);
};
return "";
}
/**
 * Same drawing and summing as the A4 detail routine, with the same offsets, fonts and class
 * filter, used for the receipt layout. Changes to columns or totals need to be made in both.
 */
public static String  _creadettagliofg_termica() throws Exception{
String _cliente = "";
String _ctipo = "";
double _tot = 0;
_cliente = _leggicliente(mostCurrent._dbcursfg.GetString("codcliente"));
if ((mostCurrent._dbcursfg.GetString("classe").equals("DP"))==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._dbcursfg.GetString("classe").equals("MC"))==anywheresoftware.b4a.keywords.Common.False) { 
_actualnr = (int) (_actualnr+1*_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_cliente,(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnr = (int) (_actualnr+1*_passoh);
_ctipo = "";
switch (BA.switchObjectToInt(mostCurrent._dbcursfg.GetString("classe"),"DE","FE","OR")) {
case 0:
_ctipo = "DDT";
 break;
case 1:
_ctipo = "FATTURA";
 break;
case 2:
_ctipo = "ORDINE";
 break;
}
;
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_ctipo,(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompitalic.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursfg.GetString("documento"),(float) (_actualnc+100),(float) (_actualnr),mostCurrent._main._robotocompitalic.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,_dateswap(mostCurrent._dbcursfg.GetString("datadoc")),(float) (_actualnc+225),(float) (_actualnr),mostCurrent._main._robotocompitalic.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_tot = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._dbcursfg.GetString("totimponibile"))+Double.parseDouble(mostCurrent._dbcursfg.GetString("totimposta")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_tot),(float) (_actualnc+410),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_tot = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._dbcursfg.GetString("acconto")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,mostCurrent._dbcursfg.GetString("acconto"),(float) (_actualnc+510),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_totimp = _totimp+Double.parseDouble(mostCurrent._dbcursfg.GetString("totimponibile"));
_totiva = _totiva+Double.parseDouble(mostCurrent._dbcursfg.GetString("totimposta"));
_totaleimpiva = _totimp+_totiva;
_totincassatodoc = _totincassatodoc+Double.parseDouble(mostCurrent._dbcursfg.GetString("acconto"));
_numerorigo = (int) (_numerorigo+2);
};
return "";
}
/**
 * Draws the totals box for the A4 layout below the detail frame `_rect4` and prints five labelled
 * amounts. It must run after the last detail row, because it reads the accumulated totals.
 */
public static String  _creapiede_nw_fg_a4() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rtot = null;
int _nrinizio = 0;
_nrinizio = (int) (_actualnr+_passoh/(double)2);
_rtot = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The box is six steps tall and spans the width of the detail frame. With `_rect4` bottom 756 and
// step 11, it runs from 756 to 822.
_rtot.Initialize(mostCurrent._rect4.getLeft(),mostCurrent._rect4.getBottom(),mostCurrent._rect4.getRight(),(int) (mostCurrent._rect4.getBottom()+_passoh*6));
mostCurrent._pdf.getCanvas().DrawRect(_rtot.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
// The first line sits one and a half steps below the box top: 756 + 11 + 5.5 truncates to 772.
// Each later line is one step lower.
_actualnr = (int) (_rtot.getTop()+_passoh+_passoh/(double)2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Totale imponibile       : ",(float) (_actualnc+2),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Each total is rounded to two decimals by formatting and parsing back, and the rounded value
// overwrites the running total.
_totimp = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totimp,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_totimp),(float) (_actualnc+510),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_actualnr = (int) (_actualnr+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Totale IVA              : ",(float) (_actualnc+2),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_totiva = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totiva,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_totiva),(float) (_actualnc+510),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_actualnr = (int) (_actualnr+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Totale imponibile + IVA : ",(float) (_actualnc+2),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_totaleimpiva = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totaleimpiva,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_totaleimpiva),(float) (_actualnc+510),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_actualnr = (int) (_actualnr+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Totale sospesi su doc. : ",(float) (_actualnc+2),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_totsospesidoc = _totaleimpiva-_totincassatodoc;
_totsospesidoc = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totsospesidoc,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_totsospesidoc),(float) (_actualnc+510),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_actualnr = (int) (_actualnr+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Totale incassato       : ",(float) (_actualnc+2),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_totincassatodoc = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totincassatodoc,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_totincassatodoc),(float) (_actualnc+510),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
return "";
}
/**
 * Totals box for the receipt layout, laid out like the A4 footer. The only differences: no unused
 * start position is computed, and the box sits under the `_rect4` set by the receipt header.
 */
public static String  _creapiede_nw_fg_termica() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rtot = null;
_rtot = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rtot.Initialize(mostCurrent._rect4.getLeft(),mostCurrent._rect4.getBottom(),mostCurrent._rect4.getRight(),(int) (mostCurrent._rect4.getBottom()+_passoh*6));
mostCurrent._pdf.getCanvas().DrawRect(_rtot.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_actualnr = (int) (_rtot.getTop()+_passoh+_passoh/(double)2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Totale imponibile       : ",(float) (_actualnc+2),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_totimp = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totimp,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_totimp),(float) (_actualnc+510),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_actualnr = (int) (_actualnr+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Totale IVA              : ",(float) (_actualnc+2),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_totiva = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totiva,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_totiva),(float) (_actualnc+510),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_actualnr = (int) (_actualnr+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Totale imponibile + IVA : ",(float) (_actualnc+2),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_totaleimpiva = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totaleimpiva,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_totaleimpiva),(float) (_actualnc+510),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_actualnr = (int) (_actualnr+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Totale sospesi su doc. : ",(float) (_actualnc+2),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_totsospesidoc = _totaleimpiva-_totincassatodoc;
_totsospesidoc = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totsospesidoc,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_totsospesidoc),(float) (_actualnc+510),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_actualnr = (int) (_actualnr+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Totale incassato       : ",(float) (_actualnc+2),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_totincassatodoc = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totincassatodoc,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_totincassatodoc),(float) (_actualnc+510),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
return "";
}
/**
 * Paints an A4 page background and header: white fill, the company logo, a six-step title box with
 * report title, agent, vehicle plate and print date, a box with counts of unsent invoices,
 * delivery notes and orders, the column headings, and the empty detail frame `_rect4`. It leaves
 * `_actualnr`/`_actualnc` at the first detail position. It runs again for every new page,
 * including the queries.
 */
public static String  _createstatasfondofg_a4() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _db1foot = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rlogo = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rtot = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rmedia = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rtotdocfat = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rindent = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ips = null;
byte[] _b = null;
long _pdim = 0L;
float _wlogo = 0f;
float _hlogo = 0f;
float _scale = 0f;
int _nfe = 0;
int _nddt = 0;
int _nor = 0;
_db1foot = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rlogo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The company row is found by the selected company code; if it is missing, no logo is loaded here.
_db1foot.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM aziende  WHERE codice = ?",new String[]{String.valueOf(mostCurrent._main._e_azie)}));
_rtot = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rmedia = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Covers the whole 595x842 page in white before anything else is drawn.
_rlogo.Initialize((int) (0),(int) (0),_pdfw,_pdfh);
mostCurrent._pdf.getCanvas().DrawRect(_rlogo.getObject(),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,(float) (0));
if (_db1foot.getRowCount()>0) { 
_db1foot.setPosition((int) (0));
// A null blob makes `.length` throw; the catch records the error and treats the size as 0, so no
// decode is tried.
_b = _db1foot.GetBlob("logoprint");
try {
_pdim = _b.length;
 } 
       catch (Exception e82) {
			processBA.setLastException(e82);
_pdim = (long) (0);
 };
// A non-empty blob is decoded into `_logo`. If decoding fails, the bundled `logoprint.jpg` asset
// is loaded instead.
if (_pdim>0) { 
_ips = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_ips.InitializeFromBytesArray(_b,(int) (0),_b.length);
try {
mostCurrent._logo.Initialize2(_ips.getObject());
 } 
       catch (Exception e91) {
			processBA.setLastException(e91);
mostCurrent._logo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoprint.jpg");
 };
_ips.Close();
 };
 };
_hlogo = (float) (0);
// Without a logo, this rectangle has top `2*_passoh` and bottom 0. The title box below then starts
// at y 0: with step 11 it spans 0 to 66.
_rlogo.Initialize((int) (30),(int) (_passoh*2),(int) (_pdfw-30),(int) (0));
if (mostCurrent._logo.IsInitialized()) { 
// logo scaled to the page width minus margin
_scale = (float) ((_pdfw-30)/(double)mostCurrent._logo.getWidth());
_hlogo = (float) (mostCurrent._logo.getHeight()*_scale);
_wlogo = (float) (mostCurrent._logo.getWidth()*_scale);
anywheresoftware.b4a.keywords.Common.LogImpl("395289398","A4 ====================================",0);
anywheresoftware.b4a.keywords.Common.LogImpl("395289399",BA.NumberToString(mostCurrent._logo.getWidth()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395289400",BA.NumberToString(mostCurrent._logo.getHeight()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395289401",BA.NumberToString(_scale),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395289402",BA.NumberToString(_wlogo),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395289403",BA.NumberToString(_hlogo),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395289404","=============================================",0);
// The rectangle's right and bottom edges are set to the scaled width and height. For example a
// 1130x200 logo scales by 565/1130 = 0.5 to 565x100, so its bottom is y 100 and the header starts
// there.
_rlogo.Initialize((int) (30),(int) (_passoh*2),(int) (_wlogo),(int) (_hlogo));
mostCurrent._pdf.getCanvas().DrawBitmap((android.graphics.Bitmap)(mostCurrent._logo.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rlogo.getObject());
 };
// rows taken by the logo
_tocutrows = (int) (_hlogo/(double)_passoh);
// `_tocutrows` is recomputed from this page's logo height and drives the page limit in
// `_stampamodulofg_a4`.
_actualnr = (int) (_rlogo.getBottom()+_passoh);
_actualnc = (int) (_rlogo.getLeft()+2);
// Title box: six steps tall, spanning the logo's left to right edges, with its top on the logo's
// bottom.
_rtot.Initialize(_rlogo.getLeft(),_rlogo.getBottom(),_rlogo.getRight(),(int) (_rlogo.getBottom()+_passoh*6));
mostCurrent._pdf.getCanvas().DrawRect(_rtot.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_actualnr = (int) (_rtot.getTop()+_passoh);
// Centered at half the page width.
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"SISTEMA DI TENTATA VENDITA",(float) (_pdfw-(_pdfw/(double)2)),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_actualnr = (int) (_actualnr+_passoh);
_actualnc = (int) (_rtot.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Riepilogo documenti emessi",(float) (_termw-(_termw/(double)2)),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
// The agent is looked up from the `codagente` of the document at the cursor's current position, so
// each page shows the agent of the first document on it.
mostCurrent._dbcurage.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM agenti WHERE codage = ?",new String[]{String.valueOf(mostCurrent._dbcursfg.GetString("codagente"))}));
mostCurrent._descage = "";
if (mostCurrent._dbcurage.getRowCount()>0) { 
mostCurrent._dbcurage.setPosition((int) (0));
mostCurrent._descage = mostCurrent._dbcursfg.GetString("codagente")+" "+mostCurrent._dbcurage.GetString("ragsocage");
 }else {
mostCurrent._descage = "";
 };
// The agent line is drawn only when the lookup found a name; the plate line only when a plate is
// configured. Either gap moves later lines up one step.
if ((mostCurrent._descage.equals(""))==anywheresoftware.b4a.keywords.Common.False) { 
_actualnr = (int) (_actualnr+_passoh);
_actualnc = (int) (_rtot.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Agente: "+mostCurrent._descage,(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
if ((mostCurrent._amconfig._targa.length()>0)) { 
_actualnr = (int) (_actualnr+_passoh);
_actualnc = (int) (_rtot.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Targa Automezzo: "+mostCurrent._amconfig._targa,(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
_actualnr = (int) (_actualnr+_passoh);
_actualnc = (int) (_rtot.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Stampa riepilogo del: "+mostCurrent._globalsub._dataoggi(mostCurrent.activityBA),(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// `sum(1)` counts matching rows but yields NULL when none match, which is why each count is
// checked for null before parsing. The value comes back as text, is parsed as a double and
// truncated to an int.
mostCurrent._dbcursfgsum.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT sum(1) As totalFE FROM\ttestadoc WHERE codaz = ? and classe ='FE' AND inviato = 0 and classe <> 'MC'",new String[]{String.valueOf(mostCurrent._main._e_azie)}));
mostCurrent._dbcursfgsum.setPosition((int) (0));
_nfe = 0;
if (mostCurrent._dbcursfgsum.GetString("totalFE")== null) { 
_nfe = (int) (0);
 }else {
_nfe = (int) (Double.parseDouble(mostCurrent._dbcursfgsum.GetString("totalFE")));
 };
mostCurrent._dbcursfgsum.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT sum(1) As totalDE FROM\ttestadoc WHERE codaz = ? and classe ='DE' AND inviato = 0 and classe <> 'MC'",new String[]{String.valueOf(mostCurrent._main._e_azie)}));
mostCurrent._dbcursfgsum.setPosition((int) (0));
_nddt = 0;
if (mostCurrent._dbcursfgsum.GetString("totalDE")== null) { 
_nddt = (int) (0);
 }else {
_nddt = (int) (Double.parseDouble(mostCurrent._dbcursfgsum.GetString("totalDE")));
 };
mostCurrent._dbcursfgsum.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT sum(1) As totalOR FROM testadoc WHERE codaz = ? and classe ='OR' AND inviato = 0 and classe <> 'MC'",new String[]{String.valueOf(mostCurrent._main._e_azie)}));
mostCurrent._dbcursfgsum.setPosition((int) (0));
_nor = 0;
if (mostCurrent._dbcursfgsum.GetString("totalOR")== null) { 
_nor = (int) (0);
 }else {
_nor = (int) (Double.parseDouble(mostCurrent._dbcursfgsum.GetString("totalOR")));
 };
_rtotdocfat = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Count box, three and a quarter steps tall: with step 11 and the title box ending at 66, it spans
// 66 to 101 after truncation.
_rtotdocfat.Initialize(_rtot.getLeft(),_rtot.getBottom(),_rtot.getRight(),(int) (_rtot.getBottom()+_passoh*3+_passoh/(double)4));
mostCurrent._pdf.getCanvas().DrawRect(_rtotdocfat.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_actualnr = (int) (_rtotdocfat.getTop()+_passoh);
_actualnc = (int) (_rtotdocfat.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"FATTURE : "+BA.NumberToString(_nfe),(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnr = (int) (_actualnr+_passoh);
_actualnc = (int) (_rtotdocfat.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"DDT : "+BA.NumberToString(_nddt),(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnr = (int) (_actualnr+_passoh);
_actualnc = (int) (_rtotdocfat.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"ORDINI : "+BA.NumberToString(_nor),(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Next come two boxes each one and a quarter steps tall: the `CLIENTE` heading (101 to 114) and
// the column headings (114 to 127).
_rmedia.Initialize(_rtotdocfat.getLeft(),_rtotdocfat.getBottom(),_rtotdocfat.getRight(),(int) (_rtotdocfat.getBottom()+_passoh+_passoh/(double)4));
mostCurrent._pdf.getCanvas().DrawRect(_rmedia.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_actualnr = (int) (_rmedia.getTop()+_passoh);
_actualnc = (int) (_rmedia.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"CLIENTE",(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_rindent = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rindent.Initialize(_rmedia.getLeft(),_rmedia.getBottom(),_rmedia.getRight(),(int) (_rmedia.getBottom()+_passoh+_passoh/(double)4));
mostCurrent._pdf.getCanvas().DrawRect(_rindent.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_actualnr = (int) (_rindent.getTop()+_passoh);
_actualnc = (int) (_rindent.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"TIPO DOC.",(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Heading x offsets (+100, +250, +350, +450) do not match the detail offsets (+100, +225, right
// edges +410 and +510), because amounts are right-aligned while their headings are left-aligned.
_actualnc = (int) (_rindent.getLeft()+100);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"N.DOCUMENTO",(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnc = (int) (_rindent.getLeft()+250);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"DATA",(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnc = (int) (_rindent.getLeft()+350);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"IMPORTO",(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnc = (int) (_rindent.getLeft()+450);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"INCASSO",(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// First detail baseline: the headings box top plus one and a half steps, for example 114 + 5.5 +
// 11 truncates to 130.
_actualnr = (int) (_rindent.getTop()+(_passoh/(double)2)+_passoh);
_actualnc = (int) (_rindent.getLeft()+2);
_hdettaglio = (int) (0);
// Leaves eight steps below the frame: six for the totals box and two of margin. With 842 - 127 -
// 88, the frame is 627 tall.
_hdettaglio = (int) (_pdfh-_rindent.getBottom()-_passoh*8);
// `_rect4` runs from the headings bottom to bottom + height + a quarter step: 127 to 756 in the
// example. The footer draws below that edge.
mostCurrent._rect4.Initialize(_rindent.getLeft(),_rindent.getBottom(),_rindent.getRight(),(int) (_rindent.getBottom()+_hdettaglio+_passoh/(double)4));
mostCurrent._pdf.getCanvas().DrawRect(mostCurrent._rect4.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
return "";
}
/**
 * Receipt version of the header. It fills a 595-wide page of the computed `_termh` height, scales
 * the logo to the receipt width, and uses a five-and-a-quarter-step title box. Unlike the A4
 * header it does not update `_tocutrows`, which `_getprintlogodim` sets before printing.
 */
public static String  _createstatasfondofg_termica() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _db1foot = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rlogo = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rtot = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rmedia = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rtotdocfat = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rindent = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ips = null;
byte[] _b = null;
long _pdim = 0L;
float _wlogo = 0f;
float _hlogo = 0f;
float _scale = 0f;
int _nfe = 0;
int _nddt = 0;
int _nor = 0;
_db1foot = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rlogo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_db1foot.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM aziende  WHERE codice = ?",new String[]{String.valueOf(mostCurrent._main._e_azie)}));
_rtot = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rmedia = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The white background covers the full receipt height computed by the caller, so `_termh` must be
// set before this runs.
_rlogo.Initialize((int) (0),(int) (0),_termw,_termh);
mostCurrent._pdf.getCanvas().DrawRect(_rlogo.getObject(),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,(float) (0));
if (_db1foot.getRowCount()>0) { 
_db1foot.setPosition((int) (0));
_b = _db1foot.GetBlob("logoprint");
try {
_pdim = _b.length;
 } 
       catch (Exception e82) {
			processBA.setLastException(e82);
_pdim = (long) (0);
 };
if (_pdim>0) { 
_ips = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_ips.InitializeFromBytesArray(_b,(int) (0),_b.length);
try {
mostCurrent._logo.Initialize2(_ips.getObject());
 } 
       catch (Exception e91) {
			processBA.setLastException(e91);
mostCurrent._logo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoprint.jpg");
 };
_ips.Close();
 };
 };
// Same logo sizing as on A4, but based on `_termw`. As both widths are 595, the scaled logo is the
// same size.
_rlogo.Initialize((int) (30),(int) (_passoh*2),(int) (_termw-30),(int) (0));
if (mostCurrent._logo.IsInitialized()) { 
// logo scaled to the receipt width minus margin
_scale = (float) ((_termw-30)/(double)mostCurrent._logo.getWidth());
_hlogo = (float) (mostCurrent._logo.getHeight()*_scale);
_wlogo = (float) (mostCurrent._logo.getWidth()*_scale);
anywheresoftware.b4a.keywords.Common.LogImpl("395617075","termica ====================================",0);
anywheresoftware.b4a.keywords.Common.LogImpl("395617076",BA.NumberToString(mostCurrent._logo.getWidth()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395617077",BA.NumberToString(mostCurrent._logo.getHeight()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395617078",BA.NumberToString(_scale),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395617079",BA.NumberToString(_wlogo),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395617080",BA.NumberToString(_hlogo),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395617081","=============================================",0);
_rlogo.Initialize((int) (30),(int) (_passoh*2),(int) (_wlogo),(int) (_hlogo));
mostCurrent._pdf.getCanvas().DrawBitmap((android.graphics.Bitmap)(mostCurrent._logo.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rlogo.getObject());
 };
// The title box starts one point right of the logo and ends 30 points from the right edge. With no
// logo and step 11 it spans y 0 to 57; the following boxes then run 57 to 92, 92 to 105 and 105 to
// 118.
_rtot.Initialize((int) (_rlogo.getLeft()+1),_rlogo.getBottom(),(int) (_termw-30),(int) (_rlogo.getBottom()+_passoh*5+_passoh/(double)4));
mostCurrent._pdf.getCanvas().DrawRect(_rtot.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_actualnr = (int) (_rtot.getTop()+_passoh);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"SISTEMA DI TENTATA VENDITA",(float) (_termw-(_termw/(double)2)),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_actualnr = (int) (_actualnr+_passoh);
_actualnc = (int) (_rtot.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Riepilogo documenti emessi",(float) (_termw-(_termw/(double)2)),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
mostCurrent._dbcurage.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM agenti WHERE codage = ?",new String[]{String.valueOf(mostCurrent._dbcursfg.GetString("codagente"))}));
mostCurrent._descage = "";
if (mostCurrent._dbcurage.getRowCount()>0) { 
mostCurrent._dbcurage.setPosition((int) (0));
mostCurrent._descage = mostCurrent._dbcursfg.GetString("codagente")+" "+mostCurrent._dbcurage.GetString("ragsocage");
 }else {
mostCurrent._descage = "";
 };
if ((mostCurrent._descage.equals(""))==anywheresoftware.b4a.keywords.Common.False) { 
_actualnr = (int) (_actualnr+_passoh);
_actualnc = (int) (_rtot.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Agente: "+mostCurrent._descage,(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
if ((mostCurrent._amconfig._targa.length()>0)) { 
_actualnr = (int) (_actualnr+_passoh);
_actualnc = (int) (_rtot.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Targa Automezzo: "+mostCurrent._amconfig._targa,(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
_actualnr = (int) (_actualnr+_passoh);
_actualnc = (int) (_rtot.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"Stampa riepilogo del: "+mostCurrent._globalsub._dataoggi(mostCurrent.activityBA),(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._dbcursfgsum.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT sum(1) As totalFE FROM\ttestadoc WHERE codaz = ? and classe ='FE' AND inviato = 0 and classe <> 'MC'",new String[]{String.valueOf(mostCurrent._main._e_azie)}));
mostCurrent._dbcursfgsum.setPosition((int) (0));
_nfe = 0;
if (mostCurrent._dbcursfgsum.GetString("totalFE")== null) { 
_nfe = (int) (0);
 }else {
_nfe = (int) (Double.parseDouble(mostCurrent._dbcursfgsum.GetString("totalFE")));
 };
mostCurrent._dbcursfgsum.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT sum(1) As totalDE FROM\ttestadoc WHERE codaz = ? and classe ='DE' AND inviato = 0 and classe <> 'MC'",new String[]{String.valueOf(mostCurrent._main._e_azie)}));
mostCurrent._dbcursfgsum.setPosition((int) (0));
_nddt = 0;
if (mostCurrent._dbcursfgsum.GetString("totalDE")== null) { 
_nddt = (int) (0);
 }else {
_nddt = (int) (Double.parseDouble(mostCurrent._dbcursfgsum.GetString("totalDE")));
 };
mostCurrent._dbcursfgsum.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT sum(1) As totalOR FROM testadoc WHERE codaz = ? and classe ='OR' AND inviato = 0 and classe <> 'MC'",new String[]{String.valueOf(mostCurrent._main._e_azie)}));
mostCurrent._dbcursfgsum.setPosition((int) (0));
_nor = 0;
if (mostCurrent._dbcursfgsum.GetString("totalOR")== null) { 
_nor = (int) (0);
 }else {
_nor = (int) (Double.parseDouble(mostCurrent._dbcursfgsum.GetString("totalOR")));
 };
_rtotdocfat = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rtotdocfat.Initialize(_rtot.getLeft(),_rtot.getBottom(),_rtot.getRight(),(int) (_rtot.getBottom()+_passoh*3+_passoh/(double)4));
mostCurrent._pdf.getCanvas().DrawRect(_rtotdocfat.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_actualnr = (int) (_rtotdocfat.getTop()+_passoh);
_actualnc = (int) (_rtotdocfat.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"FATTURE : "+BA.NumberToString(_nfe),(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnr = (int) (_actualnr+_passoh);
_actualnc = (int) (_rtotdocfat.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"DDT : "+BA.NumberToString(_nddt),(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnr = (int) (_actualnr+_passoh);
_actualnc = (int) (_rtotdocfat.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"ORDINI : "+BA.NumberToString(_nor),(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_rmedia.Initialize(_rtotdocfat.getLeft(),_rtotdocfat.getBottom(),_rtotdocfat.getRight(),(int) (_rtotdocfat.getBottom()+_passoh+_passoh/(double)4));
mostCurrent._pdf.getCanvas().DrawRect(_rmedia.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_actualnr = (int) (_rmedia.getTop()+_passoh);
_actualnc = (int) (_rmedia.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"CLIENTE",(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_rindent = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rindent.Initialize(_rmedia.getLeft(),_rmedia.getBottom(),_rmedia.getRight(),(int) (_rmedia.getBottom()+_passoh+_passoh/(double)4));
mostCurrent._pdf.getCanvas().DrawRect(_rindent.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
_actualnr = (int) (_rindent.getTop()+_passoh);
_actualnc = (int) (_rindent.getLeft()+2);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"TIPO DOC.",(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnc = (int) (_rindent.getLeft()+100);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"N.DOCUMENTO",(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnc = (int) (_rindent.getLeft()+250);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"DATA",(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnc = (int) (_rindent.getLeft()+350);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"IMPORTO",(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnc = (int) (_rindent.getLeft()+450);
mostCurrent._pdf.getCanvas().DrawText(mostCurrent.activityBA,"INCASSO",(float) (_actualnc),(float) (_actualnr),mostCurrent._main._robotocompbold.getObject(),(float) (_textsize),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_actualnr = (int) (_rindent.getTop()+(_passoh/(double)2)+_passoh);
_actualnc = (int) (_rindent.getLeft()+2);
_hdettaglio = (int) (0);
// The detail frame fills the receipt down to eight steps above its end. With `_termh` 781 and
// headings ending at 118, it is 575 tall, and `_rect4` ends at 695, leaving room for the 66-point
// footer.
_hdettaglio = (int) (_termh-_rindent.getBottom()-_passoh*8);
mostCurrent._rect4.Initialize(_rindent.getLeft(),_rindent.getBottom(),_rindent.getRight(),(int) (_rindent.getBottom()+_hdettaglio+_passoh/(double)4));
mostCurrent._pdf.getCanvas().DrawRect(mostCurrent._rect4.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (1));
return "";
}
/**
 * Cuts the year, month and day out of the input with `_mid` at starts 1, 5 and 7 with lengths 4, 2
 * and 2, and joins them as day/month/year with slashes.
 */
public static String  _dateswap(String _intdate) throws Exception{
stringfunctions _s = null;
String _d = "";
String _m = "";
String _y = "";
_s = new stringfunctions();
// input is yyyymmdd, output dd/mm/yyyy
_y = _s._mid(_intdate,(int) (1),(int) (4));
_m = _s._mid(_intdate,(int) (5),(int) (2));
_d = _s._mid(_intdate,(int) (7),(int) (2));
if (true) return _d+"/"+_m+"/"+_y;
return "";
}
/**
 * Loads the company logo into `_logo` and returns its scaled height as text. The height is 0 when
 * no logo is available, and sets `_tocutrows` from it. The receipt path parses the returned text
 * to size the page; the A4 path calls it only for the side effects.
 */
public static String  _getprintlogodim() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _db1foot = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rlogo = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ips = null;
byte[] _b = null;
long _pdim = 0L;
float _scale = 0f;
float _hlogo = 0f;
float _wlogo = 0f;
_db1foot = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rlogo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_db1foot.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM aziende  WHERE codice = ?",new String[]{String.valueOf(mostCurrent._main._e_azie)}));
// Same blob handling as the headers: a missing blob counts as size 0, and a blob that fails to
// decode falls back to the bundled asset.
if (_db1foot.getRowCount()>0) { 
_db1foot.setPosition((int) (0));
_db1foot.setPosition((int) (0));
_b = _db1foot.GetBlob("logoprint");
try {
_pdim = _b.length;
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
_pdim = (long) (0);
 };
if (_pdim>0) { 
_ips = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_ips.InitializeFromBytesArray(_b,(int) (0),_b.length);
try {
mostCurrent._logo.Initialize2(_ips.getObject());
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
mostCurrent._logo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoprint.jpg");
 };
_ips.Close();
 };
 };
_hlogo = (float) (0);
// Height is computed for the receipt width minus the 30-point margin. For example a 1130x200 logo
// gives scale 0.5 and height 100.
_rlogo.Initialize((int) (30),(int) (_passoh*1),(int) (_termw-30),(int) (0));
if (mostCurrent._logo.IsInitialized()) { 
_scale = (float) ((_termw-30)/(double)mostCurrent._logo.getWidth());
_hlogo = (float) (mostCurrent._logo.getHeight()*_scale);
_wlogo = (float) (mostCurrent._logo.getWidth()*_scale);
anywheresoftware.b4a.keywords.Common.LogImpl("395485999","logodim ====================================",0);
anywheresoftware.b4a.keywords.Common.LogImpl("395486000",BA.NumberToString(mostCurrent._logo.getWidth()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395486001",BA.NumberToString(mostCurrent._logo.getHeight()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395486002",BA.NumberToString(_scale),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395486003",BA.NumberToString(_wlogo),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395486004",BA.NumberToString(_hlogo),0);
anywheresoftware.b4a.keywords.Common.LogImpl("395486005","====================================",0);
// Set only when a logo is available. Without one, `_tocutrows` keeps its earlier value, which is 0
// after `_globals`.
_tocutrows = (int) (_hlogo/(double)_passoh);
anywheresoftware.b4a.keywords.Common.LogImpl("395486009","Righe logo: "+BA.NumberToString(_tocutrows),0);
 };
// The float is returned as text, so callers such as `_stampareportfg_termica` must parse it back.
if (true) return BA.NumberToString(_hlogo);
return "";
}
/**
 * Resets all activity-level state: new view, PDF, rectangle, bitmap and cursor objects, page
 * sizes, row step and text sizes, counters and running totals. The totals start from zero on each
 * new activity only because of this reset.
 */
public static String  _globals() throws Exception{
mostCurrent._svelenco = new anywheresoftware.b4a.objects.ScrollViewWrapper();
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
// A4 in PDF points: 595 by 842.
_pdfw = (int) (595);
_pdfh = (int) (842);
_termw = 0;
_termh = 0;
// The receipt keeps the A4 width; 764 is only a starting height, which `_stampareportfg_termica`
// replaces.
_termw = (int) (595);
_termh = (int) (764);
_passov = 0;
_passov = (int) (7);
_primariga = 0;
_passoh = 0;
_primariga = (int) (660);
// Default step of 11 points between lines. Both print methods overwrite it from the configuration.
_passoh = (int) (11);
_textsize = (int) (0);
// Default text sizes of 11 and 10 divided by the device scale; the print methods recompute them
// from the configured size.
_textsize = (int) (11/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_textsizerid = (int) (0);
_textsizerid = (int) (10/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_ntotrighe = (int) (0);
mostCurrent._rectc1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectc3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectc4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rect4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_hdettaglio = 0;
mostCurrent._logo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_nrmax = (int) (0);
_nrmax = (int) (25);
_numerorigo = (int) (0);
_numeropagina = (int) (0);
_inizio = (int) (0);
_fine = (int) (0);
mostCurrent._dbcursfg = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dbcurage = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._descage = "";
mostCurrent._dbcursfgsum = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_actualnr = (int) (0);
_actualnc = (int) (0);
_totimp = 0;
_totiva = 0;
_totaleimpiva = 0;
_totsospesidoc = 0;
_totincassatodoc = 0;
_tocutrows = (int) (0);
return "";
}
/**
 * Returns the customer code and business name separated by a space, or an empty string when the
 * customer is not found for the selected company. The cursor is closed on both paths.
 */
public static String  _leggicliente(String _codcli) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcur = null;
String _nomecli = "";
_dbcur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_nomecli = "";
_dbcur.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT * FROM clienti WHERE codaz = ? AND codcliente = ?",new String[]{String.valueOf(mostCurrent._main._e_azie),String.valueOf(_codcli)}));
if (_dbcur.getRowCount()==0) { 
_dbcur.Close();
if (true) return "";
 }else {
_dbcur.setPosition((int) (0));
_nomecli = _dbcur.GetString("codcliente")+" "+_dbcur.GetString("ragsoc");
_dbcur.Close();
if (true) return _nomecli;
 };
return "";
}
/**
 * Creates the mail helper and the runtime-permissions object once per process; `_activity_create`
 * initializes the mail helper on each run.
 */
public static String  _process_globals() throws Exception{
_sendmailnewmethod = new com.sydetro.forma.clssendmail();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Produces the A4 report. It queries the unsent documents in date and number order, draws as many
 * pages as needed, writes `DOC_FG_<today>_<company>_<agent>.pdf` to the documents folder, and then
 * lets the user print it, e-mail it or do nothing. With no rows it shows a toast and creates
 * nothing.
 */
public static String  _stampamodulofg_a4() throws Exception{
anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _p = null;
int _j = 0;
String _sqlstr = "";
String _fil = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
int _answer = 0;
anywheresoftware.b4a.phone.Phone.Email _em1 = null;
// Row step and font sizes come from the configuration, so all positions in the report scale with
// `_pspasso`.
_passoh = mostCurrent._amconfig._pspasso;
_textsize = (int) (mostCurrent._amconfig._pstextsize/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_textsizerid = (int) ((mostCurrent._amconfig._pstextsize-2)/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// Class `MC` is already excluded here; class `DP` rows can still arrive and are skipped by the
// detail routine.
_sqlstr = "SELECT * FROM testadoc WHERE codaz = ? AND inviato = 0 and classe <> 'MC'";
_sqlstr = _sqlstr+" ORDER BY datadoc,documento";
mostCurrent._dbcursfg.setObject(mostCurrent._main._dbsql.ExecQuery2(_sqlstr,new String[]{String.valueOf(mostCurrent._main._e_azie)}));
if (((mostCurrent._dbcursfg.getRowCount()==0))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nessun report documenti emessi da stampare"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// This informational box and the progress dialog are shown only when there is something to print.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Il report documenti emessi si riferisce ai soli documenti non ancora inviati al gestionale"),BA.ObjectToCharSequence("Informazione"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Generazione PDF in corso"),anywheresoftware.b4a.keywords.Common.False);
_inizio = (int) (0);
// `_fine` is the number of rows, so the loop runs from index 0 to `_fine - 1`.
_fine = mostCurrent._dbcursfg.getRowCount();
_p = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._pdf.Initialize();
mostCurrent._pdf.StartPage(_pdfw,_pdfh);
// Called for its effect on `_tocutrows`, and the logo it loads; the returned height is ignored
// here.
_getprintlogodim();
_numerorigo = (int) (0);
_ntotrighe = (int) (0);
_numeropagina = (int) (0);
// The cursor must be on the first row before the header, because the header reads the agent code
// from the current row.
mostCurrent._dbcursfg.setPosition((int) (0));
_createstatasfondofg_a4();
{
final int step54 = 1;
final int limit54 = (int) ((_fine-1));
_j = _inizio ;
for (;_j <= limit54 ;_j = _j + step54 ) {
mostCurrent._dbcursfg.setPosition(_j);
// new page when the detail area is full
if ((_numerorigo<(44-_tocutrows))) { 
_creadettagliofg_a4();
 }else {
// When the limit is reached, the page is closed and a new one is opened with a fresh header. The
// counter is reset, and the current row is still printed on the new page. With `_tocutrows` 9 the
// limit is 35, so `_numerorigo` goes 0, 2, … 34 and a page holds 18 documents before the 19th
// starts a new one.
mostCurrent._pdf.FinishPage();
mostCurrent._pdf.StartPage(_pdfw,_pdfh);
_createstatasfondofg_a4();
_numerorigo = (int) (0);
_creadettagliofg_a4();
 };
 }
};
// The footer goes on the last page only, under that page's detail frame, and shows totals for all
// pages.
_creapiede_nw_fg_a4();
mostCurrent._pdf.FinishPage();
// The file name uses today's date as an integer plus the company and agent codes. An existing file
// with that name is deleted first, so a report made again on the same day replaces the old one.
_fil = "DOC_FG_"+mostCurrent._globalsub._dataoggiint(mostCurrent.activityBA)+"_"+mostCurrent._main._e_azie+"_"+mostCurrent._main._e_age+".pdf";
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthdoc,_fil)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._pthdoc,_fil);
 };
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._pthdoc,_fil,anywheresoftware.b4a.keywords.Common.False);
// A write failure is reported as out of memory, and the code then goes on to close the document
// and the stream.
try {
mostCurrent._pdf.WriteToStream((java.io.OutputStream)(_out.getObject()));
 } 
       catch (Exception e138) {
			processBA.setLastException(e138);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("File di stampa troppo grande, memoria non disponibile"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
mostCurrent._pdf.Close();
_out.Close();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthdoc,_fil)) { 
// Buttons map as follows: Stampa is POSITIVE, Niente is CANCEL, E-Mail is NEGATIVE. So the e-mail
// branch tests NEGATIVE, and choosing Niente only reaches `_popintent`.
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Come procedere?"),BA.ObjectToCharSequence("Emissione documento"),"Stampa","Niente","E-Mail",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// The mail gets the configured address in BCC and the PDF attached from the documents folder.
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_em1 = new anywheresoftware.b4a.phone.Phone.Email();
_em1.BCC.Add(mostCurrent._amconfig._usmail);
_em1.Subject = "Invio report riepilogo documenti emessi "+_fil;
_em1.Body = "Email creata automaticamente da "+anywheresoftware.b4a.keywords.Common.Application.getLabelName();
mostCurrent._globalsub._mailintent(mostCurrent.activityBA,_em1,mostCurrent._main._pthdoc,new String[]{_fil});
 }else if(_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (mostCurrent._amconfig._stampatermica /*boolean*/ ) {
// Driver setting: "PDF Reader" opens the file in a viewer, "Service Plugin" hands it to a print
// service, and any other value uses the thermal-print intent.
switch (BA.switchObjectToInt(mostCurrent._amconfig._drivertermica /*String*/ ,"PDF Reader","Service Plugin")) {
case 0:
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_fil);
 break;
case 1:
mostCurrent._globalsub._stashprintpdf(mostCurrent.activityBA,_fil);
 break;
default:
mostCurrent._globalsub._pdf_termicaintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_fil);
 break;
}
;
 }else {
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_fil);
 };
 };
// Runs after every choice, including Niente.
mostCurrent._globalsub._popintent(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("File pdf non trovato"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
/**
 * Produces the receipt report as one tall page sized to fit. With `_mcon` true the page grows to
 * hold every document; otherwise the page has a fixed 48-row area minus the logo rows, and the
 * loop starts a new page when it is full. File naming, saving and the follow-up dialog match the
 * A4 method, but the file name starts with `FG_`.
 */
public static String  _stampareportfg_termica(boolean _mcon) throws Exception{
anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _p = null;
int _j = 0;
String _sqlstr = "";
String _fil = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
int _answer = 0;
anywheresoftware.b4a.phone.Phone.Email _em1 = null;
// Same configured step and font sizes as the A4 path, set before the height calculation that uses
// `_passoh`.
_passoh = mostCurrent._amconfig._pspasso;
_textsize = (int) (mostCurrent._amconfig._pstextsize/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_textsizerid = (int) ((mostCurrent._amconfig._pstextsize-2)/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_sqlstr = "SELECT * FROM testadoc WHERE codaz = ? AND inviato = 0 and classe <> 'MC'";
_sqlstr = _sqlstr+" ORDER BY datadoc,documento";
mostCurrent._dbcursfg.setObject(mostCurrent._main._dbsql.ExecQuery2(_sqlstr,new String[]{String.valueOf(mostCurrent._main._e_azie)}));
if (((mostCurrent._dbcursfg.getRowCount()==0))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nessun report documenti emessi da stampare"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Il report documenti emessi si riferisce ai soli documenti non ancora inviati al gestionale"),BA.ObjectToCharSequence("Informazione"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Generazione PDF in corso"),anywheresoftware.b4a.keywords.Common.False);
_inizio = (int) (0);
_fine = mostCurrent._dbcursfg.getRowCount();
// page height: logo + fixed header/footer rows + detail rows + margin
_termh = (int)(Double.parseDouble(_getprintlogodim()));
_termh = (int) (_termh+_passoh*18);
if (_mcon) { 
_termh = (int) (_termh+_calcolaaltezzascontrinofg_termica());
 }else {
_termh = (int) (_termh+_passoh*(48-_tocutrows));
 };
// Five extra steps at the end leave room below the totals box, which itself sits eight steps above
// the page end inside the detail frame.
_termh = (int) (_termh+_passoh*5);
_p = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._pdf.Initialize();
// The page is opened with the final height; `_createstatasfondofg_termica` fills and frames that
// same height.
mostCurrent._pdf.StartPage(_termw,_termh);
// The height calculation left the cursor on the last row, so it is moved back to the first
// document before the header reads its agent code.
mostCurrent._dbcursfg.setPosition((int) (0));
_numerorigo = (int) (0);
_createstatasfondofg_termica();
{
final int step41 = 1;
final int limit41 = (int) ((_fine-1));
_j = _inizio ;
for (;_j <= limit41 ;_j = _j + step41 ) {
mostCurrent._dbcursfg.setPosition(_j);
// continuous paper: single page
if (_mcon) { 
_creadettagliofg_termica();
 }else {
// The page limit here is 50 lines minus the logo rows. For example, with no logo 25 documents fit,
// and the 26th starts a new page of the same height.
if ((_numerorigo<(50-_tocutrows))) { 
_creadettagliofg_termica();
 }else {
mostCurrent._pdf.FinishPage();
mostCurrent._pdf.StartPage(_termw,_termh);
_createstatasfondofg_termica();
_numerorigo = (int) (0);
_creadettagliofg_termica();
 };
 };
 }
};
// The totals box goes under the last page's detail frame and covers every document printed.
_creapiede_nw_fg_termica();
mostCurrent._pdf.FinishPage();
// Same name pattern as the A4 file without the `DOC_` prefix, so the two layouts produced on the
// same day do not overwrite each other.
_fil = "FG_"+mostCurrent._globalsub._dataoggiint(mostCurrent.activityBA)+"_"+mostCurrent._main._e_azie+"_"+mostCurrent._main._e_age+".pdf";
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthdoc,_fil)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._pthdoc,_fil);
 };
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._pthdoc,_fil,anywheresoftware.b4a.keywords.Common.False);
try {
mostCurrent._pdf.WriteToStream((java.io.OutputStream)(_out.getObject()));
 } 
       catch (Exception e58) {
			processBA.setLastException(e58);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("File di stampa troppo grande, memoria non disponibile"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
mostCurrent._pdf.Close();
_out.Close();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._pthdoc,_fil)) { 
// Same button mapping as the A4 path: E-Mail is NEGATIVE, Stampa is POSITIVE, and Niente only
// reaches `_popintent`.
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Come procedere?"),BA.ObjectToCharSequence("Emissione documento"),"Stampa","Niente","E-Mail",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_em1 = new anywheresoftware.b4a.phone.Phone.Email();
_em1.BCC.Add(mostCurrent._amconfig._usmail);
_em1.Subject = "Invio report riepilogo documenti emessi "+_fil;
_em1.Body = "Email creata automaticamente da "+anywheresoftware.b4a.keywords.Common.Application.getLabelName();
mostCurrent._globalsub._mailintent(mostCurrent.activityBA,_em1,mostCurrent._main._pthdoc,new String[]{_fil});
 }else if(_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (mostCurrent._amconfig._stampatermica /*boolean*/ ) {
switch (BA.switchObjectToInt(mostCurrent._amconfig._drivertermica /*String*/ ,"PDF Reader","Service Plugin")) {
case 0:
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_fil);
 break;
case 1:
mostCurrent._globalsub._stashprintpdf(mostCurrent.activityBA,_fil);
 break;
default:
mostCurrent._globalsub._pdf_termicaintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_fil);
 break;
}
;
 }else {
mostCurrent._globalsub._pdfintent(mostCurrent.activityBA,mostCurrent._main._pthdoc,_fil);
 };
 };
mostCurrent._globalsub._popintent(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("File pdf non trovato"),BA.ObjectToCharSequence("Caricamento file pdf"),mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
}
