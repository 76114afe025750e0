// Stand-in for B4A Core (Msgbox support): keeps the open dialogs so that an activity pause can dismiss them.
package anywheresoftware.b4a;

import android.app.Dialog;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    static final ArrayList<Dialog> open = new ArrayList<Dialog>();
    public static Dialog progressDialog;

    public static void register(final Dialog d) {
        open.add(d);
    }

    public static void unregister(Dialog d) {
        open.remove(d);
    }

    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open))
            d.dismiss();
        open.clear();
        if (includeProgress && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
