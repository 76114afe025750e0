// Stand-in for B4A PreferenceActivity library (objects.preferenceactivity): PreferenceManager over the default SharedPreferences
package anywheresoftware.b4a.objects;

import android.content.SharedPreferences;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class preferenceactivity {
    public static class PreferenceManager {
        protected SharedPreferences prefs() {
            return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
        }
        public String GetString(String key) {
            Object v = prefs().getAll().get(key);
            return v == null ? "" : String.valueOf(v);
        }
        public boolean GetBoolean(String key) {
            Object v = prefs().getAll().get(key);
            return v instanceof Boolean ? (Boolean) v : v != null && Boolean.parseBoolean(String.valueOf(v));
        }
        public void SetString(String key, String value) { prefs().edit().putString(key, value).commit(); }
        public void SetBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).commit(); }
        public Map GetAll() {
            Map m = new Map();
            m.Initialize();
            m.getObject().putAll(prefs().getAll());
            return m;
        }
        public void ClearAll() { prefs().edit().clear().commit(); }
    }
}
