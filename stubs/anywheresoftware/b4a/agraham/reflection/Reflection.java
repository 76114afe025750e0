// Stand-in for agraham's Reflection library (agraham.reflection.Reflection): Java reflection on Target, touch listener events
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    static Class<?> type(String name) throws ClassNotFoundException {
        switch (name.startsWith("java.lang.") ? name.substring(10) : name) {
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "short": return short.class;
            case "char": return char.class;
            default: return Class.forName(name);
        }
    }
    private static Class<?>[] types(String[] names) throws ClassNotFoundException {
        Class<?>[] t = new Class<?>[names == null ? 0 : names.length];
        for (int i = 0; i < t.length; i++) t[i] = type(names[i]);
        return t;
    }
    static Object[] coerce(Class<?>[] t, Object[] args) {
        Object[] a = args == null ? new Object[0] : args.clone();
        for (int i = 0; i < a.length && i < t.length; i++) {
            if (!(a[i] instanceof Number) || !t[i].isPrimitive()) continue;
            Number n = (Number) a[i];
            if (t[i] == int.class) a[i] = n.intValue();
            else if (t[i] == long.class) a[i] = n.longValue();
            else if (t[i] == float.class) a[i] = n.floatValue();
            else if (t[i] == double.class) a[i] = n.doubleValue();
            else if (t[i] == short.class) a[i] = n.shortValue();
            else if (t[i] == byte.class) a[i] = n.byteValue();
        }
        return a;
    }
    static Field field(Class<?> c, String name) throws NoSuchFieldException {
        try { return c.getField(name); } catch (NoSuchFieldException e) {
            for (Class<?> k = c; k != null; k = k.getSuperclass())
                try { Field f = k.getDeclaredField(name); f.setAccessible(true); return f; } catch (NoSuchFieldException ignored) { }
            throw e;
        }
    }
    private static Method method(Class<?> c, String name, Class<?>[] t) throws NoSuchMethodException {
        Method m;
        try { m = c.getMethod(name, t); } catch (NoSuchMethodException e) { m = c.getDeclaredMethod(name, t); }
        m.setAccessible(true);
        return m;
    }

    public Object GetStaticField(String cls, String name) throws Exception { return field(Class.forName(cls), name).get(null); }
    public Object GetField(String name) throws Exception { return field(Target.getClass(), name).get(Target); }
    public Object GetContext(BA ba) { return ba.context; }
    public Object CreateObject2(String cls, Object[] args, String[] typeNames) throws Exception {
        Class<?>[] t = types(typeNames);
        return Class.forName(cls).getConstructor(t).newInstance(coerce(t, args));
    }
    public Object RunStaticMethod(String cls, String name, Object[] args, String[] typeNames) throws Exception {
        Class<?>[] t = types(typeNames);
        return method(Class.forName(cls), name, t).invoke(null, coerce(t, args));
    }
    public Object RunMethod(String name) throws Exception { return method(Target.getClass(), name, new Class<?>[0]).invoke(Target); }
    public Object RunMethod4(String name, Object[] args, String[] typeNames) throws Exception {
        Class<?>[] t = types(typeNames);
        return method(Target.getClass(), name, t).invoke(Target, coerce(t, args));
    }
    public int[] TargetRank() {
        java.util.ArrayList<Integer> dims = new java.util.ArrayList<>();
        for (Object o = Target; o != null && o.getClass().isArray(); o = Array.getLength(o) > 0 ? Array.get(o, 0) : null)
            dims.add(Array.getLength(o));
        int[] r = new int[dims.size()];
        for (int i = 0; i < r.length; i++) r[i] = dims.get(i);
        return r;
    }
    // Raises sub(viewTag, action, x, y, motionEvent) As Boolean for touches on the Target view
    public void SetOnTouchListener(final BA ba, String sub) {
        final String ev = sub.toLowerCase(BA.cul);
        ((View) Target).setOnTouchListener((v, e) -> {
            Object r = ba.raiseEvent(v, ev, v.getTag(), e.getAction(), e.getX(), e.getY(), e);
            return r instanceof Boolean && (Boolean) r;
        });
    }
}
