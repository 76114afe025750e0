/*
 * Runs a B4A activity whose only view is a centred title with the fixed text Licenza. onCreate
 * makes a BALayout and, once per process, the shared BA. A WaitForLayout runnable waits for the
 * first layout pass, then afterFirstLayout builds the activity BA and raises globals,
 * activity_create and activity_resume. Those events reach the underscore-prefixed static subs
 * below. The static mostCurrent records the foreground instance, and deferred work checks it so a
 * paused or replaced instance does nothing.
 */
package com.sydetro.forma;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Licence screen, opened with StartActivity("AMLice") from the settings row "Licenza"; its own screen is not in this tree.
 */
public class amlice extends Activity implements B4AActivity{
	/**
	 * The static subs reach the label, layout and activity wrapper only through this field.
	 * onPause clears it, so those subs need a current instance.
	 */
	public static amlice mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Set to false after the first activity_create, so firsttime is true only once per process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The shared BA is made once. Later creations instead finish a still-alive earlier
		// instance kept in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.sydetro.forma", "com.sydetro.forma.amlice");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (amlice).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
		if (!includeTitle) {
        	// Has to run before setContentView, because Android rejects requestFeature once
        	// content is set.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout runnable is posted after 5 ms only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // No layout pass has run while the width is 0, so the check repeats every 5 ms.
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
        // Returns without work when a newer instance is current.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.sydetro.forma", "com.sydetro.forma.amlice");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Globals are set first because activity_create initialises the label _globals creates;
        // reversed, _ltitle is null.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (amlice) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A newer instance made current during activity_create means no resume is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (amlice) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return amlice.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			// A null or true result is handled; false on Back finishes here, and other keys fall
			// to super. The sub below finishes and returns true on Back, and returns false
			// otherwise.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (amlice) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is kept weakly for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first resume comes from afterFirstLayout while activityBA is still null. Later
        // resumes are posted, and the runnable checks that this instance is still current.
        if (activityBA != null) {
        	BA.handler.post(new Runnable() {
        		public void run() {
        			if (mostCurrent == null || mostCurrent != amlice.this)
        				return;
        			processBA.setActivityPaused(false);
        			BA.LogInfo("** Activity (amlice) Resume **");
        			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        		}
        	});
        }
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public static void initializeProcessGlobals() {
        try {
            // Finds main_2 in the app's package by reflection and calls its
            // initializeProcessGlobals; any exception becomes a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;

public LabelWrapper _ltitle = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._ltitle.Initialize(mostCurrent.activityBA,"lTitle");
// The title text is fixed, and no process global is read.
mostCurrent._ltitle.setText(BA.ObjectToCharSequence("Licenza"));
mostCurrent._ltitle.setTextSize((float) (20));
mostCurrent._ltitle.setGravity(android.view.Gravity.CENTER);
// Top left, full activity width, 60 dip high.
mostCurrent.layout.addView((android.view.View)(mostCurrent._ltitle.getObject()),new BALayout.LayoutParams(0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// A new label is made for each instance; activity_create initialises it before adding it.
mostCurrent._ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
