// Stand-in for B4A Core (Common keywords): dialogs, sub calls, resumable subs, conversions and the keyword objects.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n", TAB = "\t";
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();
    public static final Bit Bit = new Bit();
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
    public static final B4AApplication Application = new B4AApplication();
    public static float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    /** Set by ExitApplication (which finishes the activities instead of killing the process). */
    public static boolean applicationExited;
    private static final int NO_ANSWER = Integer.MIN_VALUE;
    private static final Object NOT_RUNNING = new Object();

    // ---- logging, conversions, math
    public static void LogImpl(String logId, String message, int color) { BA.LogInfo(message); }
    public static boolean Not(boolean b) { return !b; }
    public static boolean IsNumber(String s) {
        try { Double.parseDouble(s); return true; } catch (Exception e) { return false; }
    }
    public static char Chr(int code) { return (char) code; }
    public static double Abs(double d) { return Math.abs(d); }
    public static double Ceil(double d) { return Math.ceil(d); }
    public static double Floor(double d) { return Math.floor(d); }
    public static double Min(double a, double b) { return Math.min(a, b); }
    public static double Max(double a, double b) { return Math.max(a, b); }
    public static double Power(double base, double exp) { return Math.pow(base, exp); }
    public static double Sqrt(double d) { return Math.sqrt(d); }
    public static double Logarithm(double n, double base) { return Math.log(n) / Math.log(base); }
    public static double Round2(double d, int digits) { double f = Math.pow(10, digits); return Math.round(d * f) / f; }
    public static int Rnd(int min, int max) { return min + new java.util.Random().nextInt(max - min); }
    public static String GetType(Object o) { return o.getClass().getName(); }
    public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
        return new String(data, start, length, charset);
    }
    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(Arrays.asList(array));
        return l;
    }
    public static List ArrayToList(int[] array) {
        Object[] o = new Object[array.length];
        for (int i = 0; i < array.length; i++) o[i] = array[i];
        return ArrayToList(o);
    }
    public static String NumberFormat(double n, int minInt, int maxFrac) { return NumberFormat2(n, minInt, maxFrac, 0, true); }
    public static String NumberFormat2(double n, int minInt, int maxFrac, int minFrac, boolean grouping) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance();
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        return f.format(n);
    }
    public static String SmartStringFormatter(String format, Object value) {
        // Any non-empty format throws here, whereas B4A's smart strings accept formats such as
        // $1.2{...} for numbers and $Date{...}, $Time{...}, $DateTime{...} and $xml{...}; only
        // plain ${...} interpolation works in this stub.
        if (format.length() > 0) throw new UnsupportedOperationException("Smart string format: " + format);
        return BA.ObjectToString(value);
    }

    // ---- screen
    private static DisplayMetrics metrics(BA ba) {
        Context c = ba != null ? ba.context : BA.applicationContext;
        return c.getResources().getDisplayMetrics();
    }
    public static int DipToCurrent(int dip) { return (int) (Density * dip); }
    public static int PerXToCurrent(float percent, BA ba) {
        int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : metrics(ba).widthPixels;
        return (int) (percent / 100 * w);
    }
    public static int PerYToCurrent(float percent, BA ba) {
        int h = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : metrics(ba).heightPixels;
        return (int) (percent / 100 * h);
    }
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(metrics(ba));
    }
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, file);
        return b;
    }

    // ---- events and errors
    public static Object Sender(BA ba) {
        Object s = BA.senderHolder.get();
        return s instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) s).getObjectOrNull() : s;
    }
    public static ExceptionWrapper LastException(BA ba) {
        ExceptionWrapper e = new ExceptionWrapper();
        e.setObject(ba.getLastException());
        return e;
    }
    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
        public String getMessage() { return getObject().getMessage(); }
    }

    // ---- activity tracking (ExitApplication and dialogs without an activity BA)
    private static android.app.Application trackedApp;
    private static final ArrayList<WeakReference<Activity>> live = new ArrayList<WeakReference<Activity>>();
    private static WeakReference<Activity> resumed = new WeakReference<Activity>(null);

    private static void track(Activity a) {
        if (BA.applicationContext != null && trackedApp != BA.applicationContext) {
            trackedApp = BA.applicationContext;
            live.clear();
            trackedApp.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity a, Bundle b) { track(a); }
                public void onActivityStarted(Activity a) { }
                public void onActivityResumed(Activity a) { track(a); resumed = new WeakReference<Activity>(a); }
                public void onActivityPaused(Activity a) { }
                public void onActivityStopped(Activity a) { }
                public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                public void onActivityDestroyed(Activity a) { live.removeIf(r -> r.get() == a || r.get() == null); }
            });
        }
        if (a != null && !liveActivities().contains(a))
            live.add(new WeakReference<Activity>(a));
    }

    private static ArrayList<Activity> liveActivities() {
        ArrayList<Activity> l = new ArrayList<Activity>();
        for (WeakReference<Activity> r : live)
            if (r.get() != null) l.add(r.get());
        return l;
    }

    private static Activity activityOf(BA ba) {
        Activity a = null;
        if (ba != null) {
            BA abA = ba.activity != null ? ba : ba.getActivityBA();
            if (abA != null) a = abA.activity;
        }
        track(a);
        return a != null ? a : resumed.get();
    }

    public static void ExitApplication() {
        track(null);
        applicationExited = true;
        BA.LogInfo("ExitApplication: finishing the activities");
        for (Activity a : liveActivities())
            a.finish();
    }

    // ---- dialogs
    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else BA.handler.post(r);
    }

    private static AlertDialog show(Activity act, AlertDialog.Builder b, final int[] result, final Runnable onDismiss) {
        final AlertDialog d = b.create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface di) {
                Msgbox.unregister(d);
                if (result[0] == NO_ANSWER) result[0] = DialogResponse.CANCEL;
                if (onDismiss != null) onDismiss.run();
            }
        });
        Msgbox.register(d);
        d.show();
        return d;
    }

    /** Shows the dialog of the builder (whose listeners store the answer into result[0]) and waits for the answer. */
    private static int waitAnswer(BA ba, final java.util.function.Function<Activity, AlertDialog.Builder> builder, final int[] result) {
        final Activity act = activityOf(ba);
        if (act == null || Msgbox.isDismissing) {
            BA.LogInfo("Dialog not shown (no visible activity)");
            return DialogResponse.CANCEL;
        }
        onMain(new Runnable() {
            public void run() { show(act, builder.apply(act), result, null); }
        });
        BA.waitModal(() -> result[0] != NO_ANSWER);
        return result[0];
    }

    private static AlertDialog.Builder msgBuilder(Activity act, CharSequence msg, CharSequence title, String pos, String cancel,
            String neg, Bitmap icon, final int[] result) {
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) { result[0] = which; }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(act).setTitle(title).setMessage(msg);
        if (pos.length() > 0) b.setPositiveButton(pos, l);
        if (cancel.length() > 0) b.setNeutralButton(cancel, l);
        if (neg.length() > 0) b.setNegativeButton(neg, l);
        if (icon != null) b.setIcon(new BitmapDrawable(act.getResources(), icon));
        return b;
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    public static int Msgbox2(final CharSequence message, final CharSequence title, final String positive, final String cancel,
            final String negative, final Bitmap icon, BA ba) {
        final int[] result = {NO_ANSWER};
        return waitAnswer(ba, act -> msgBuilder(act, message, title, positive, cancel, negative, icon, result), result);
    }

    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        final CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        final int[] result = {NO_ANSWER};
        return waitAnswer(ba, act -> new AlertDialog.Builder(act).setTitle(title).setSingleChoiceItems(texts, checkedItem,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) { result[0] = which; d.dismiss(); }
                }), result);
    }

    /** Shows the dialog and returns it; the answer is raised as msgbox_result (or resumes a Wait For on it). */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final Activity act = activityOf(ba);
        if (act == null) throw new RuntimeException("Msgbox2Async needs a visible activity");
        final int[] result = {NO_ANSWER};
        final Object[] sender = new Object[1];
        AlertDialog.Builder b = msgBuilder(act, message, title, positive, cancel, negative,
                icon == null ? null : icon.getObjectOrNull(), result).setCancelable(cancelable);
        sender[0] = show(act, b, result, new Runnable() {
            public void run() {
                Object[] args = {result[0]};
                if (!resumeWaitFor("msgbox_result", sender[0], args))
                    ba.raiseEvent(sender[0], "msgbox_result", args);
            }
        });
        return sender[0];
    }

    public static void ProgressDialogShow2(BA ba, final CharSequence text, final boolean cancelable) {
        final Activity act = activityOf(ba);
        if (act == null) {
            BA.LogInfo("ProgressDialog not shown (no visible activity): " + text);
            return;
        }
        onMain(new Runnable() {
            public void run() {
                if (Msgbox.progressDialog instanceof ProgressDialog && Msgbox.progressDialog.isShowing()
                        && Msgbox.progressDialog.getOwnerActivity() == act) {
                    ((ProgressDialog) Msgbox.progressDialog).setMessage(text);
                    Msgbox.progressDialog.setCancelable(cancelable);
                    return;
                }
                ProgressDialogHide();
                ProgressDialog p = new ProgressDialog(act);
                p.setOwnerActivity(act);
                p.setIndeterminate(true);
                p.setMessage(text);
                p.setCancelable(cancelable);
                p.show();
                Msgbox.progressDialog = p;
            }
        });
    }

    public static void ProgressDialogHide() {
        onMain(new Runnable() {
            public void run() {
                Dialog p = Msgbox.progressDialog;
                Msgbox.progressDialog = null;
                if (p != null) p.dismiss();
            }
        });
    }

    public static void ToastMessageShow(final CharSequence text, final boolean longDuration) {
        onMain(new Runnable() {
            public void run() { Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show(); }
        });
    }

    /** Runs the messages already waiting on the main looper. */
    public static void DoEvents() {
        if (Looper.myLooper() != Looper.getMainLooper()) return;
        final boolean[] done = {false};
        BA.handler.post(() -> done[0] = true);
        BA.waitModal(() -> done[0]);
    }

    // ---- resumable subs
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    private static final ArrayList<Object[]> waiters = new ArrayList<Object[]>();

    private static void resume(BA.ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        rs.waitForBA = ba;
        BA.handler.postDelayed(() -> resume(rs, ba, new Object[0]), Math.max(0, ms));
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        rs.waitForBA = ba;
        waiters.add(new Object[]{event.toLowerCase(BA.cul), unwrap(senderFilter), ba, rs});
    }

    /** Resumes the first Wait For on this event (and sender, if the Wait For named one); false if none waits. */
    public static boolean resumeWaitFor(String event, Object sender, Object[] params) {
        event = event.toLowerCase(BA.cul);
        sender = unwrap(sender);
        for (Object[] w : waiters) {
            if (w[0].equals(event) && (w[1] == null || w[1] == sender || w[1].equals(sender))) {
                waiters.remove(w);
                resume((BA.ResumableSub) w[3], (BA) w[2], params);
                return true;
            }
        }
        return false;
    }

    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        rs.completed = true;
        BA.handler.post(() -> resumeWaitFor("complete", rs, new Object[]{value}));
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    // ---- sub calls between modules
    private static Class<?> moduleClass(BA ba, String name) {
        try {
            return Class.forName(modulePackage(ba) + "." + name.toLowerCase(BA.cul));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Module not found: " + name);
        }
    }

    private static String modulePackage(BA ba) {
        String cn = ba.className;
        return cn != null && cn.indexOf('.') > 0 ? cn.substring(0, cn.lastIndexOf('.')) : BA.applicationContext.getPackageName();
    }

    /** The instance to call non-static subs on, null for static-only modules, NOT_RUNNING for a paused activity/stopped service. */
    private static Object runningInstance(Class<?> cls) {
        if (!Activity.class.isAssignableFrom(cls) && !Service.class.isAssignableFrom(cls)) return null;
        try {
            Field f = cls.getDeclaredField("mostCurrent");
            f.setAccessible(true);
            Object o = f.get(null);
            return o == null ? NOT_RUNNING : o;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Method findSub(Class<?> cls, String sub, int argCount) {
        String name = "_" + sub;
        for (Method m : cls.getMethods()) {
            if (!m.getName().equalsIgnoreCase(name)) continue;
            Class<?>[] p = m.getParameterTypes();
            if (argCount < 0 || p.length == argCount || (p.length == argCount + 1 && p[0] == BA.class)) return m;
        }
        return null;
    }

    private static Object convert(Object v, Class<?> t) {
        if (v == null || t.isInstance(v)) return v;
        if (t == String.class) return BA.ObjectToString(v);
        if (t == boolean.class) return BA.ObjectToBoolean(v);
        if (!t.isPrimitive()) return v;
        double d = BA.ObjectToNumber(v);
        if (t == int.class) return (int) d;
        if (t == long.class) return (long) d;
        if (t == float.class) return (float) d;
        if (t == short.class) return (short) d;
        if (t == byte.class) return (byte) d;
        if (t == char.class) return BA.ObjectToChar(v);
        return d;
    }

    private static Object callSub(BA ba, Object component, String sub, Object... args) {
        if (component instanceof String && ((String) component).length() == 0)
            return ba.raiseEvent2(null, true, sub, false, args);
        if (component instanceof String) component = moduleClass(ba, (String) component);
        Object target = component;
        Class<?> cls;
        try {
            if (component instanceof Class) {
                cls = (Class<?>) component;
                target = runningInstance(cls);
                // A paused activity or stopped service gives null here, while B4A's CallSub
                // returns an empty string when the target module is paused.
                if (target == NOT_RUNNING) return null;
            } else {
                cls = component.getClass();
                if (component instanceof BA.SubDelegator) {
                    Object r = ((BA.SubDelegator) component).callSub(sub, null, args);
                    if (r != BA.SubDelegator.SubNotFound) return r;
                }
            }
            Method m = findSub(cls, sub, args.length);
            if (m == null || (target == null && !Modifier.isStatic(m.getModifiers()))) {
                BA.LogInfo("CallSub: sub " + sub + " not found in " + cls.getName());
                return null;
            }
            Class<?>[] p = m.getParameterTypes();
            Object[] a = new Object[p.length];
            int off = p.length - args.length;
            if (off == 1) a[0] = ba;
            for (int i = 0; i < args.length; i++)
                a[i + off] = convert(args[i], p[i + off]);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, a);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Object CallSubNew(BA ba, Object component, String sub) { return callSub(ba, component, sub); }
    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) { return callSub(ba, component, sub, arg); }
    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return callSub(ba, component, sub, arg1, arg2);
    }
    public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
        // When the target activity is paused or the service is stopped, the posted callSub just
        // returns null, so the sub never runs; B4A's CallSubDelayed instead starts or resumes the
        // target component and runs the sub once it is ready.
        BA.handler.post(() -> callSub(ba, component, sub));
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        if (component == null) return false;
        if (component instanceof String && ((String) component).length() == 0) return ba.subExists(sub);
        if (component instanceof String) component = moduleClass(ba, (String) component);
        if (component instanceof Class) {
            if (runningInstance((Class<?>) component) == NOT_RUNNING) return false;
            return findSub((Class<?>) component, sub, -1) != null;
        }
        return findSub(component.getClass(), sub, -1) != null;
    }

    public static boolean IsPaused(BA ba, Object component) {
        Class<?> cls = component instanceof String ? moduleClass(ba, (String) component) : (Class<?>) component;
        return runningInstance(cls) == NOT_RUNNING;
    }

    // ---- activities and services
    private static Intent intentFor(BA ba, Context ctx, Object o) {
        if (o instanceof Intent) return (Intent) o;
        if (o instanceof AbsObjectWrapper) return (Intent) ((AbsObjectWrapper<?>) o).getObject();
        if (o instanceof Class) return new Intent(ctx, (Class<?>) o);
        return new Intent().setClassName(ctx, modulePackage(ba) + "." + ((String) o).toLowerCase(BA.cul));
    }

    public static void StartActivity(BA ba, Object activity) {
        Context ctx = activityOf(ba);
        if (ctx == null) ctx = ba.context;
        Intent i = intentFor(ba, ctx, activity);
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(intentFor(ba, ba.context, service));
    }

    public static void StopService(BA ba, Object service) {
        ba.context.stopService(intentFor(ba, ba.context, service));
    }
}
