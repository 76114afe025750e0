// Stand-in for B4A Core (IntentWrapper): wraps android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_MAIN = Intent.ACTION_MAIN;

    public void Initialize(String action, String uri) {
        Intent in = new Intent(action);
        if (uri != null && uri.length() > 0) in.setData(Uri.parse(uri));
        setObject(in);
    }

    // "package/class" or "package/.class"
    public void SetComponent(String component) { getObject().setComponent(ComponentName.unflattenFromString(component)); }

    public void setFlags(int flags) { getObject().setFlags(flags); }

    // Keeps the data Uri (Intent.setType alone would clear it).
    public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }

    public void PutExtra(String name, Object value) {
        Intent in = getObject();
        if (value instanceof String) in.putExtra(name, (String) value);
        else if (value instanceof Integer) in.putExtra(name, (Integer) value);
        else if (value instanceof Long) in.putExtra(name, (Long) value);
        else if (value instanceof Double) in.putExtra(name, (Double) value);
        else if (value instanceof Float) in.putExtra(name, (Float) value);
        else if (value instanceof Boolean) in.putExtra(name, (Boolean) value);
        else if (value instanceof Parcelable) in.putExtra(name, (Parcelable) value);
        else if (value instanceof String[]) in.putExtra(name, (String[]) value);
        else if (value instanceof java.io.Serializable) in.putExtra(name, (java.io.Serializable) value);
        else in.putExtra(name, String.valueOf(value));
    }
}
