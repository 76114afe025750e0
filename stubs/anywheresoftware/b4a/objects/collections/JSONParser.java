// Stand-in for B4A Json library (collections.JSONParser/JSONGenerator): JSON text to and from Map/List via org.json
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) { tokener = new JSONTokener(text); }
    /**
     * Only NextObject exists in this stub, and a top-level JSON array fails the MyMap cast, while
     * B4A's parser also offers NextArray for that case.
     */
    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject((Map.MyMap) convert(tokener.nextValue()));
        return m;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            JSONObject jo = (JSONObject) o;
            Map.MyMap m = new Map.MyMap();
            for (Iterator<String> it = jo.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, convert(jo.get(k)));
            }
            return m;
        }
        if (o instanceof JSONArray) {
            JSONArray ja = (JSONArray) o;
            ArrayList<Object> l = new ArrayList<>();
            for (int i = 0; i < ja.length(); i++) l.add(convert(ja.get(i)));
            return l;
        }
        return o == JSONObject.NULL ? null : o;
    }

    public static class JSONGenerator {
        private Object root;

        public void Initialize(Map map) { root = toJson(map.getObject()); }
        public String ToPrettyString(int indent) throws JSONException {
            return root instanceof JSONObject ? ((JSONObject) root).toString(indent) : ((JSONArray) root).toString(indent);
        }

        private static Object toJson(Object o) {
            if (o instanceof java.util.Map) {
                JSONObject jo = new JSONObject();
                try {
                    for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet())
                        jo.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                } catch (JSONException e) { throw new RuntimeException(e); }
                return jo;
            }
            if (o instanceof java.util.List) {
                JSONArray ja = new JSONArray();
                for (Object x : (java.util.List<?>) o) ja.put(toJson(x));
                return ja;
            }
            if (o instanceof Object[]) return toJson(java.util.Arrays.asList((Object[]) o));
            return o == null ? JSONObject.NULL : o;
        }
    }
}
