// Stand-in for B4A Core (Spinner): drop-down list of strings; event _itemclick(position, value) on user choice
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<Spinner> implements LayoutBuilder.DesignerTextSizeMethod {
    public static class B4ASpinner extends Spinner {
        final ArrayList<Object> items = new ArrayList<Object>();
        float textSize = 16;
        int textColor; // 0: the theme's; the drop-down list keeps the theme's
        int codeIndex = -1;
        final BaseAdapter adapter = new BaseAdapter() {
            public int getCount() { return items.size(); }
            public Object getItem(int i) { return items.get(i); }
            public long getItemId(int i) { return i; }
            public View getView(int i, View convert, ViewGroup parent) {
                TextView t = (TextView) getDropDownView(i, convert, parent);
                if (textColor != 0) t.setTextColor(textColor);
                return t;
            }
            public View getDropDownView(int i, View convert, ViewGroup parent) {
                TextView t = convert instanceof TextView ? (TextView) convert : new TextView(parent.getContext());
                t.setText(String.valueOf(items.get(i)));
                t.setTextSize(textSize);
                return t;
            }
        };

        public B4ASpinner(Context c) {
            super(c, MODE_DROPDOWN);
            setAdapter(adapter);
        }
    }

    @Override
    protected Spinner newView(Context context) { return new B4ASpinner(context); }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final B4ASpinner s = sp();
        final String ev = this.eventName;
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
                if (pos == s.codeIndex) return;
                s.codeIndex = pos;
                if (ev.length() > 0) ba.raiseEvent(s, ev + "_itemclick", pos, s.items.get(pos));
            }
            public void onNothingSelected(AdapterView<?> p) { }
        });
    }

    private B4ASpinner sp() { return (B4ASpinner) getObject(); }

    public void AddAll(anywheresoftware.b4a.objects.collections.List list) {
        B4ASpinner s = sp();
        boolean first = s.items.isEmpty();
        for (int i = 0; i < list.getSize(); i++) s.items.add(list.Get(i));
        s.adapter.notifyDataSetChanged();
        if (first && !s.items.isEmpty()) setSelectedIndex(0);
    }

    public void Add(String item) {
        B4ASpinner s = sp();
        s.items.add(item);
        s.adapter.notifyDataSetChanged();
        if (s.items.size() == 1) setSelectedIndex(0);
    }

    public int getSize() { return sp().items.size(); }

    public String getSelectedItem() {
        int i = getObject().getSelectedItemPosition();
        return i < 0 || i >= sp().items.size() ? "" : String.valueOf(sp().items.get(i));
    }

    public void Clear() {
        sp().items.clear();
        sp().codeIndex = -1;
        sp().adapter.notifyDataSetChanged();
    }

    public void setSelectedIndex(int i) {
        sp().codeIndex = i;
        getObject().setSelection(i);
    }

    public void setTextColor(int color) {
        sp().textColor = color;
        sp().adapter.notifyDataSetChanged();
    }

    public float getTextSize() { return sp().textSize; }

    public void setTextSize(float size) {
        sp().textSize = size;
        sp().adapter.notifyDataSetChanged();
    }
}
