// Stand-in for AHPreferenceActivity (de.amberhome.objects.preferenceactivity): manager over the default SharedPreferences and recorded screen/category entries
package de.amberhome.objects;

import android.content.Intent;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Add calls only record a kind tag and their arguments as a list in entries, and AddList2 keeps
 * the map's underlying object; nothing here builds preferences from them. RT_NOTIFICATION equals
 * RingtoneManager.TYPE_NOTIFICATION, 2.
 */
public class preferenceactivity {
    public static class PreferenceManager extends anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager {
    }

    public static class PreferenceScreenWrapper {
        public String title, summary;
        public final ArrayList<java.util.List<Object>> entries = new ArrayList<>();

        public void Initialize(String title, String summary) {
            this.title = title;
            this.summary = summary;
            entries.clear();
        }
        protected void add(Object... fields) { entries.add(Arrays.asList(fields)); }
        public void AddCheckBox(String key, String title, String summaryOn, String summaryOff, boolean def, String dependency) {
            add("checkbox", key, title, summaryOn, summaryOff, def, dependency);
        }
        public void AddIntent(String title, String summary, Intent intent, String dependency) {
            add("intent", title, summary, intent, dependency);
        }
    }

    public static class PreferenceCategoryWrapper extends PreferenceScreenWrapper {
        public static final int RT_NOTIFICATION = 2;

        public void Initialize(String title) { Initialize(title, ""); }
        public void AddPreferenceScreen(PreferenceScreenWrapper screen, String dependency) { add("screen", screen, dependency); }
        public void AddEditText(String key, String title, String summary, String def, String dependency) {
            add("edittext", key, title, summary, def, dependency);
        }
        public void AddEditText2(String key, String title, String summary, String def, int inputType, boolean singleLine,
                boolean showValue, String dependency) {
            add("edittext", key, title, summary, def, inputType, singleLine, showValue, dependency);
        }
        public void AddPassword(String key, String title, String summary, String def, String dependency) {
            add("password", key, title, summary, def, dependency);
        }
        public void AddRingtone(String key, String title, String summary, String def, String dependency, int type) {
            add("ringtone", key, title, summary, def, dependency, type);
        }
        public void AddList2(String key, String title, String summary, String def, String dependency, Map entries) {
            add("list", key, title, summary, def, dependency, entries.getObject());
        }
    }
}
