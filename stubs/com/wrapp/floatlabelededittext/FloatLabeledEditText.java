// Stand-in for wrapp FloatLabeledEditText (view): a vertical LinearLayout with a small hint label above an EditText
package com.wrapp.floatlabelededittext;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FloatLabeledEditText extends LinearLayout {
    private final TextView hint;
    private final EditText edit;

    public FloatLabeledEditText(Context context) {
        super(context);
        // The label always shows here, while the real view raises it only once text is entered.
        setOrientation(VERTICAL);
        hint = new TextView(context);
        hint.setTextSize(12);
        edit = new EditText(context) {
            @Override
            public void setTextColor(int color) {
                // the label and the hint follow the text colour, a little fainter
                super.setTextColor(color);
                setHintTextColor(color & 0xB3FFFFFF);
                hint.setTextColor(color & 0xB3FFFFFF);
            }
        };
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(edit, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public EditText getEditText() { return edit; }

    public void setHint(CharSequence text) {
        hint.setText(text);
        edit.setHint(text);
    }
}
