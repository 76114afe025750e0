// Stand-in for B4A JavaObject library (b4j.object.JavaObject): wraps any object or class and calls it through reflection
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    public void InitializeContext(BA ba) { setObject(ba.context); }
    public void InitializeStatic(String cls) throws ClassNotFoundException { setObject(load(cls)); }
    public void InitializeNewInstance(String cls, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : load(cls).getConstructors())
            if (fits(c, a)) { setObject(c.newInstance(a)); return; }
        throw new NoSuchMethodException(cls + " constructor");
    }
    public Object GetField(String name) throws Exception {
        Object o = getObject();
        return o instanceof Class ? ((Class<?>) o).getField(name).get(null) : o.getClass().getField(name).get(o);
    }
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        Object[] a = args == null ? new Object[0] : args;
        Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
        for (Method m : c.getMethods())
            if (m.getName().equals(name) && fits(m, a)) {
                try { m.setAccessible(true); } catch (RuntimeException ignored) { }
                return m.invoke(java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : o, a);
            }
        throw new NoSuchMethodException(c.getName() + "." + name);
    }

    // Nested classes may be written with dots (android.os.Build.VERSION)
    private static Class<?> load(String name) throws ClassNotFoundException {
        for (String n = name; ; ) {
            try { return Class.forName(n); } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }
    private static boolean fits(Executable e, Object[] a) {
        Class<?>[] t = e.getParameterTypes();
        if (t.length != a.length) return false;
        for (int i = 0; i < t.length; i++) {
            if (a[i] == null) { if (t[i].isPrimitive()) return false; continue; }
            Class<?> p = t[i].isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(t[i], 1), 0).getClass() : t[i];
            if (!p.isInstance(a[i])) return false;
        }
        return true;
    }
}
