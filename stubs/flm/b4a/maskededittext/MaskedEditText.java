// Stand-in for flm MaskedEditText (view): EditText whose text follows a format mask ('#' digit, '?' letter, '*' any) and can show an error
package flm.b4a.maskededittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Each edit is rewritten to the mask, and applying blocks re-entry from that rewrite; format
 * "##-##" turns "12ab34" into "12-34", skipping the letters and inserting the dash.
 */
public class MaskedEditText extends EditText {
    private String format = "";
    private boolean applying;

    public MaskedEditText(Context context) {
        super(context);
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) {
                if (applying || format.isEmpty()) return;
                String m = mask(s.toString());
                if (!m.equals(s.toString())) {
                    applying = true;
                    s.replace(0, s.length(), m);
                    applying = false;
                }
            }
        });
    }

    public void setFormat(String format) {
        this.format = format == null ? "" : format;
        setText(getText());
    }

    String mask(String in) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        for (int f = 0; f < format.length() && i < in.length(); f++) {
            char fc = format.charAt(f);
            if (fc == '#' || fc == '?' || fc == '*') {
                while (i < in.length()) {
                    char c = in.charAt(i++);
                    if (fc == '*' || (fc == '#' ? Character.isDigit(c) : Character.isLetter(c))) { out.append(c); break; }
                }
            } else {
                out.append(fc);
                if (in.charAt(i) == fc) i++;
            }
        }
        return out.toString();
    }
}
