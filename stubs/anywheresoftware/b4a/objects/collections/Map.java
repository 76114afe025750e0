// Stand-in for B4A Core (collections.Map): AbsObjectWrapper over an insertion-ordered MyMap
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    public static class MyMap extends LinkedHashMap<Object, Object> {
        Object at(int index, boolean key) {
            Iterator<java.util.Map.Entry<Object, Object>> it = entrySet().iterator();
            for (int i = 0; i < index; i++) it.next();
            java.util.Map.Entry<Object, Object> e = it.next();
            return key ? e.getKey() : e.getValue();
        }
    }

    public void Initialize() { setObject(new MyMap()); }
    public Object Put(Object key, Object value) { return getObject().put(key, value); }
    public Object Get(Object key) { return getObject().get(key); }
    public Object GetDefault(Object key, Object def) {
        MyMap m = getObject();
        return m.containsKey(key) ? m.get(key) : def;
    }
    public boolean ContainsKey(Object key) { return getObject().containsKey(key); }
    public Object Remove(Object key) { return getObject().remove(key); }
    public void Clear() { getObject().clear(); }
    public int getSize() { return getObject().size(); }
    public Object GetKeyAt(int i) { return getObject().at(i, true); }
    public Object GetValueAt(int i) { return getObject().at(i, false); }
    public BA.IterableList Keys() { return list(getObject().keySet()); }
    public BA.IterableList Values() { return list(getObject().values()); }

    private static List list(java.util.Collection<Object> c) {
        List l = new List();
        l.setObject(new ArrayList<Object>(c));
        return l;
    }
}
