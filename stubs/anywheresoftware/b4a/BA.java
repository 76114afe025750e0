// Stand-in for the B4A runtime core (BA): event dispatch by sub name, conversions and the modal wait of the generated code.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.function.BooleanSupplier;

public class BA {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Application applicationContext;
    public static final Locale cul = Locale.US;
    public static boolean debugMode = false;
    public static String packageName;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public final Context context;
    public final Object eventsTarget;
    public final String className;
    public final Activity activity;
    public BALayout vg;
    public BA processBA;
    public Service service;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    private boolean paused;
    private Exception lastException;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public final boolean isService;
        SharedProcessBA(boolean isService) { this.isService = isService; }
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public boolean completed;
        public BA waitForBA;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Events { String[] values(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Hide { }
    @Retention(RetentionPolicy.RUNTIME) public @interface ActivityObject { }
    @Retention(RetentionPolicy.RUNTIME) public @interface RaisesSynchronousEvents { }

    /** Activity or process BA of a module (activity/service). */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        if (context != null)
            applicationContext = (Application) context.getApplicationContext();
        packageName = notUsed;
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.eventsTarget = null;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA(context instanceof Service);
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** BA of a class instance: events are looked up on the instance. */
    public BA(BA otherBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = otherBA.context;
        this.vg = otherBA.vg;
        this.activity = otherBA.activity;
        this.processBA = otherBA.processBA == null ? otherBA : otherBA.processBA;
        this.sharedProcessBA = otherBA.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.className = className;
        this.htSubs = htSubs;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    private Object target() {
        if (eventsTarget != null)
            return eventsTarget;
        if (sharedProcessBA != null && sharedProcessBA.activityBA != null) {
            BA a = sharedProcessBA.activityBA.get();
            if (a != null) return a.activity;
        }
        return null;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Both flags are ignored in this stub, so events still run while the activity is paused and a
     * missing sub just gives null; B4A skips events for a paused activity unless allowDuringPause
     * is set, and throws for a missing sub when throwErrorIfMissingSub is set.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (htSubs == null)
            return null;
        Method m = htSubs.get(event.toLowerCase(cul));
        if (m == null)
            return null;
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            Object target = java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : target();
            if (m.getParameterTypes().length != (params == null ? 0 : params.length))
                throw new RuntimeException("Sub " + event + " signature does not match expected signature.");
            return m.invoke(target, params);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof B4AUncaughtException) throw (B4AUncaughtException) t;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(old);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() { raiseEvent2(sender, true, event, false, params); }
        });
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    public boolean runHook(String hookName, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
    }

    public boolean isActivityPaused() {
        return paused;
    }

    /**
     * The body is empty here, so results are dropped; B4A passes them to the callback registered
     * when the activity was started for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (processBA != null) processBA.lastException = e;
    }

    public Exception getLastException() {
        return processBA != null && processBA.lastException != null ? processBA.lastException : lastException;
    }

    public BA getActivityBA() {
        BA p = processBA == null ? this : processBA;
        if (activity != null) return this;
        return p.sharedProcessBA.activityBA == null ? null : p.sharedProcessBA.activityBA.get();
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** Runs the main looper's messages until done answers true (modal dialogs, Sleep on the main thread). */
    public static void waitModal(BooleanSupplier done) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            while (!done.getAsBoolean()) {
                try { Thread.sleep(5); } catch (InterruptedException e) { return; }
            }
            return;
        }
        try {
            MessageQueue q = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
            recycle.setAccessible(true);
            while (!done.getAsBoolean()) {
                Message msg = (Message) next.invoke(q);
                if (msg == null) return;
                msg.getTarget().dispatchMessage(msg);
                recycle.invoke(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void LogInfo(String msg) { Log.i("B4A", msg); }
    public static void Log(String msg) { Log.i("B4A", msg); }

    public static String TypeToString(Object o, boolean clazz) {
        return "[" + o.getClass().getSimpleName() + "]";
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        if (test instanceof Number) {
            double d = ((Number) test).doubleValue();
            for (int i = 0; i < values.length; i++)
                if (values[i] instanceof Number && ((Number) values[i]).doubleValue() == d) return i;
            return -1;
        }
        for (int i = 0; i < values.length; i++)
            if (test == null ? values[i] == null : test.equals(values[i])) return i;
        return -1;
    }

    public static String ObjectToString(Object o) {
        return o == null ? "null" : o instanceof Number ? numberToString((Number) o) : String.valueOf(o);
    }

    private static String numberToString(Number n) {
        if (n instanceof Double || n instanceof Float) return NumberToString(n.doubleValue());
        return String.valueOf(n.longValue());
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        return new java.math.BigDecimal(d).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
    }
    public static String NumberToString(float f) { return NumberToString(Double.parseDouble(Float.toString(f))); }
    public static String NumberToString(int i) { return String.valueOf(i); }
    public static String NumberToString(long l) { return String.valueOf(l); }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        if (o instanceof Boolean) throw new NumberFormatException("Boolean is not a number");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        return Long.parseLong(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : parseBoolean(String.valueOf(o));
    }

    public static boolean parseBoolean(String s) {
        if (s.equalsIgnoreCase("true")) return true;
        if (s.equalsIgnoreCase("false")) return false;
        throw new RuntimeException("Cannot parse: " + s + " as boolean");
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        if (o instanceof Number) return (char) ((Number) o).intValue();
        String s = String.valueOf(o);
        return s.isEmpty() ? '\0' : s.charAt(0);
    }
}
