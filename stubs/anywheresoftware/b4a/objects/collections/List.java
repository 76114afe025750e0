// Stand-in for B4A Core (collections.List): AbsObjectWrapper over a java.util.List
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressWarnings({"rawtypes", "unchecked"})
public class List extends AbsObjectWrapper<java.util.List> implements BA.IterableList {
    public void Initialize() { setObject(new ArrayList<Object>()); }
    public void Initialize2(List other) { setObject(other.getObject()); }
    public void Add(Object o) { getObject().add(o); }
    public void AddAll(List other) { getObject().addAll(other.getObject()); }
    public Object Get(int i) { return getObject().get(i); }
    public void Set(int i, Object o) { getObject().set(i, o); }
    public int getSize() { return getObject().size(); }
    public void RemoveAt(int i) { getObject().remove(i); }
    public int IndexOf(Object o) { return getObject().indexOf(o); }
    public void Clear() { getObject().clear(); }
    public void Sort(boolean asc) { sort(VALUES, asc); }
    public void SortType(final String field, boolean asc) {
        sort((a, b) -> VALUES.compare(field(a, field), field(b, field)), asc);
    }

    private void sort(Comparator<Object> c, boolean asc) {
        Collections.sort(getObject(), asc ? c : c.reversed());
    }
    static final Comparator<Object> VALUES = (a, b) -> {
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable && b != null && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        return String.valueOf(a).compareTo(String.valueOf(b));
    };
    private static Object field(Object o, String name) {
        try {
            for (java.lang.reflect.Field f : o.getClass().getFields())
                if (f.getName().equalsIgnoreCase(name)) return f.get(o);
        } catch (IllegalAccessException e) { throw new RuntimeException(e); }
        throw new RuntimeException("Field not found: " + name);
    }
}
