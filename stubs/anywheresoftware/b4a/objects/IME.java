// Stand-in for B4A IME library: keyboard show/hide and input filters on EditTexts
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import java.util.Arrays;

public class IME {
    /**
     * The event name is ignored in this stub, whereas the IME library keeps it as the prefix of
     * the subs that handle its events.
     */
    public void Initialize(String eventName) { }

    public void HideKeyboard(BA ba) {
        if (ba.activity == null) return;
        View f = ba.activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(f != null ? f.getWindowToken() : ba.vg.getWindowToken(), 0);
    }

    public void ShowKeyboard(View v) {
        v.requestFocus();
        ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, 0);
    }

    private static void addFilter(EditText et, InputFilter f) {
        InputFilter[] old = et.getFilters();
        InputFilter[] n = Arrays.copyOf(old, old.length + 1);
        n[old.length] = f;
        et.setFilters(n);
    }

    public void SetLengthFilter(EditText et, int max) { addFilter(et, new InputFilter.LengthFilter(max)); }

    public void SetCustomFilter(EditText et, int inputType, final String accepted) {
        et.setInputType(inputType);
        addFilter(et, (src, start, end, dest, ds, de) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++)
                if (accepted.indexOf(src.charAt(i)) >= 0) sb.append(src.charAt(i));
            return sb.length() == end - start ? null : sb;
        });
    }
}
