// Stand-in for amberhome MaterialDialogs (dialog): an android AlertDialog raising <event>_ButtonPressed and the choice events
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * The dialog uses the activity of the BA, then the activity of its activity BA, else the plain
 * context; when both content and items are set, the title and content move into a custom title,
 * because an AlertDialog message replaces its list. When checkboxes are used, each button press
 * first raises the multichoice event.
 */
public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
    public static final String ACTION_POSITIVE = "POSITIVE", ACTION_NEUTRAL = "NEUTRAL";
    private MaterialDialogBuilderWrapper b;
    private int selected = -1;

    void show(MaterialDialogBuilderWrapper builder) {
        b = builder;
        BA aba = b.ba.getActivityBA();
        Context c = b.ba.activity != null ? b.ba.activity : aba != null && aba.activity != null ? aba.activity : b.ba.context;
        AlertDialog.Builder d = new AlertDialog.Builder(c);
        if (b.content != null && b.items != null) {
            LinearLayout l = new LinearLayout(c);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setPadding(40, 30, 40, 10);
            TextView t = new TextView(c), m = new TextView(c);
            t.setText(b.title);
            t.setTextSize(20);
            m.setText(b.content);
            l.addView(t);
            l.addView(m);
            d.setCustomTitle(l);
        } else {
            if (b.title != null) d.setTitle(b.title);
            if (b.content != null) d.setMessage(b.content);
        }
        if (b.items != null) {
            if (b.multiChoice != null) {
                d.setMultiChoiceItems(b.items, b.multiChoice, (x, i, checked) -> {
                    b.multiChoice[i] = checked;
                    if (b.alwaysCallMulti) raiseMulti();
                });
            } else {
                selected = b.singleChoice;
                d.setSingleChoiceItems(b.items, b.singleChoice, (x, i) -> selected = i);
            }
        }
        if (b.positive != null) d.setPositiveButton(b.positive, (x, i) -> button(ACTION_POSITIVE));
        if (b.neutral != null) d.setNeutralButton(b.neutral, (x, i) -> button(ACTION_NEUTRAL));
        setObject(d.create());
        getObject().show();
    }

    private void raiseMulti() {
        List idx = getSelectedIndices(), it = new List();
        it.Initialize();
        for (int i = 0; i < idx.getSize(); i++) it.Add(b.items[(Integer) idx.Get(i)]);
        b.ba.raiseEvent(this, b.eventName + "_multichoiceitemselected", this, idx, it);
    }

    private void button(String action) {
        if (b.multiChoice != null) raiseMulti();
        b.ba.raiseEvent(this, b.eventName + "_buttonpressed", this, action);
    }

    public void Dismiss() { getObject().dismiss(); }

    public Object getTag() { return b.tag; }

    public List getItems() {
        List l = new List();
        l.Initialize();
        for (CharSequence s : b.items == null ? new CharSequence[0] : b.items) l.Add(s == null ? "" : s.toString());
        return l;
    }

    public int getSelectedIndex() { return selected; }

    public List getSelectedIndices() {
        List l = new List();
        l.Initialize();
        for (int i = 0; b.multiChoice != null && i < b.multiChoice.length; i++) if (b.multiChoice[i]) l.Add(i);
        return l;
    }
}
