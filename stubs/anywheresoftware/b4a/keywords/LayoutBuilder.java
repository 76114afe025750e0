// Stand-in for B4A Core (LayoutBuilder): loads text layouts assets/layouts/<name>.txt, binds views to module fields, runs designer scripts
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.collections.Map;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LayoutBuilder {
    public interface DesignerTextSizeMethod {
        float getTextSize();
        void setTextSize(float size);
    }

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;
        public final String parent;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw, String parent) {
            this.vw = vw;
            this.parent = parent;
        }
    }

    public static class LayoutValuesAndMap {
        public final LayoutValues layoutValues;
        public final LinkedHashMap<String, ViewWrapperAndAnchor> map;

        public LayoutValuesAndMap(LayoutValues layoutValues, LinkedHashMap<String, ViewWrapperAndAnchor> map) {
            this.layoutValues = layoutValues;
            this.map = map;
        }
    }

    public static boolean settingDesignerProps;
    private static double scaleRate;
    private static DisplayMetrics dm;

    private static DisplayMetrics metrics() {
        return dm != null ? dm : BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static void setScaleRate(double rate) { scaleRate = rate; }

    private static double autoScale() {
        DisplayMetrics m = metrics();
        double diag = Math.hypot(m.widthPixels / m.density, m.heightPixels / m.density);
        return 1 + scaleRate * (diag / Math.hypot(320, 480) - 1);
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor v : views.values()) scaleView(v);
    }

    public static void scaleView(ViewWrapperAndAnchor v) {
        double s = autoScale();
        if (s == 1) return;
        ViewWrapper<?> w = v.vw;
        w.setLeft((int) Math.round(w.getLeft() * s));
        w.setTop((int) Math.round(w.getTop() * s));
        w.setWidth((int) Math.round(w.getWidth() * s));
        w.setHeight((int) Math.round(w.getHeight() * s));
        if (w instanceof DesignerTextSizeMethod) {
            DesignerTextSizeMethod t = (DesignerTextSizeMethod) w;
            t.setTextSize((float) (t.getTextSize() * s));
        }
    }

    public static double getScreenSize() {
        DisplayMetrics m = metrics();
        return Math.hypot(m.widthPixels, m.heightPixels) / (160 * m.density);
    }

    public static boolean isPortrait() {
        DisplayMetrics m = metrics();
        return m.heightPixels >= m.widthPixels;
    }

    public static InputStream openAsset(Context c, String name) throws java.io.IOException {
        try {
            return c.getAssets().open(name);
        } catch (FileNotFoundException e) {
            return c.getAssets().open(name.toLowerCase(BA.cul));
        }
    }

    static ArrayList<String> tokens(String line) {
        ArrayList<String> out = new ArrayList<String>();
        StringBuilder sb = null;
        boolean q = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') { q = !q; if (sb == null) sb = new StringBuilder(); }
            else if (Character.isWhitespace(c) && !q) { if (sb != null) out.add(sb.toString()); sb = null; }
            else { if (sb == null) sb = new StringBuilder(); sb.append(c); }
        }
        if (sb != null) out.add(sb.toString());
        return out;
    }

    private static int size(ViewGroup g, boolean w, BA ba) {
        ViewGroup.LayoutParams p = g.getLayoutParams();
        int s = p != null && (w ? p.width : p.height) >= 0 ? (w ? p.width : p.height) : (w ? g.getWidth() : g.getHeight());
        if (s > 0) return s;
        if (g.getParent() instanceof ViewGroup) return size((ViewGroup) g.getParent(), w, ba);
        if (ba.vg != null && g != ba.vg) return size(ba.vg, w, ba);
        return w ? metrics().widthPixels : metrics().heightPixels;
    }

    private static int gravity(String s) {
        int g = 0;
        for (String t : s.toLowerCase(BA.cul).split("[|,+]")) {
            switch (t.trim()) {
                case "left": g |= Gravity.LEFT; break;
                case "right": g |= Gravity.RIGHT; break;
                case "top": g |= Gravity.TOP; break;
                case "bottom": g |= Gravity.BOTTOM; break;
                case "center": g |= Gravity.CENTER; break;
                case "center_vertical": g |= Gravity.CENTER_VERTICAL; break;
                case "center_horizontal": g |= Gravity.CENTER_HORIZONTAL; break;
                case "fill": g |= Gravity.FILL; break;
            }
        }
        return g;
    }

    private static int color(String s) { return (int) Long.parseLong(s.replace("#", ""), 16); }

    private static ViewWrapper<?> create(String type, BA ba, String event, int w, int h) throws Exception {
        switch (type) {
            case "ScrollView": { ScrollViewWrapper s = new ScrollViewWrapper(); s.Initialize(ba, h); return s; }
            case "HorizontalScrollView": { HorizontalScrollViewWrapper s = new HorizontalScrollViewWrapper(); s.Initialize(ba, w, event); return s; }
        }
        String cls;
        switch (type) {
            case "CheckBox": cls = "CompoundButtonWrapper$CheckBoxWrapper"; break;
            case "RadioButton": cls = "CompoundButtonWrapper$RadioButtonWrapper"; break;
            case "ToggleButton": cls = "CompoundButtonWrapper$ToggleButtonWrapper"; break;
            case "MaskedEditText": cls = null; break;
            case "TabStripViewPager": cls = "TabStripViewPager"; break;
            default: cls = type + "Wrapper";
        }
        Class<?> c = Class.forName(cls == null ? "flm.b4a.maskededittext.MaskedEditTextWrapper" : "anywheresoftware.b4a.objects." + cls);
        ViewWrapper<?> vw = (ViewWrapper<?>) c.getConstructor().newInstance();
        c.getMethod("Initialize", BA.class, String.class).invoke(vw, ba, event);
        return vw;
    }

    private static void bind(Object target, String name, ViewWrapper<?> vw, Object custom) throws Exception {
        if (target == null) return;
        Field f = null;
        for (Class<?> c = target.getClass(); c != null && f == null; c = c.getSuperclass()) {
            try { f = c.getDeclaredField("_" + name); } catch (NoSuchFieldException e) { }
        }
        if (f == null) return;
        f.setAccessible(true);
        Class<?> ft = f.getType();
        Object v = null;
        if (custom != null && ft.isInstance(custom)) v = custom;
        else if (ft.isInstance(vw)) v = vw;
        else if (AbsObjectWrapper.class.isAssignableFrom(ft)) {
            @SuppressWarnings("unchecked") AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) ft.getConstructor().newInstance();
            w.setObject(vw.getObject());
            v = w;
        } else if (ft.isInstance(vw.getObject())) v = vw.getObject();
        if (v != null) f.set(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : target, v);
    }

    private static void apply(Context ctx, ViewWrapper<?> vw, View view, String key, String val) throws Exception {
        settingDesignerProps = true;
        try {
            apply2(ctx, vw, view, key, val);
        } finally {
            settingDesignerProps = false;
        }
    }

    private static void apply2(Context ctx, ViewWrapper<?> vw, View view, String key, String val) throws Exception {
        TextView tv = view instanceof FloatLabeledEditText ? ((FloatLabeledEditText) view).getEditText() : view instanceof TextView ? (TextView) view : null;
        switch (key) {
            case "text": if (tv != null) tv.setText(val); break;
            case "hint":
                if (view instanceof FloatLabeledEditText) ((FloatLabeledEditText) view).setHint(val);
                else if (tv != null) tv.setHint(val);
                break;
            case "textColor":
                if (vw instanceof SpinnerWrapper) ((SpinnerWrapper) vw).setTextColor(color(val));
                else if (tv != null) tv.setTextColor(color(val));
                break;
            case "color": view.setBackgroundColor(color(val)); break;
            case "textSize":
                if (vw instanceof DesignerTextSizeMethod) ((DesignerTextSizeMethod) vw).setTextSize(Float.parseFloat(val));
                else if (tv != null) tv.setTextSize(Float.parseFloat(val));
                break;
            case "gravity":
                if (vw instanceof ImageViewWrapper) ((ImageViewWrapper) vw).setGravity(gravity(val));
                else if (tv != null) tv.setGravity(gravity(val));
                break;
            case "typeface":
                if (tv != null) tv.setTypeface(Typeface.DEFAULT, val.equals("bold") ? Typeface.BOLD : val.equals("italic") ? Typeface.ITALIC : Typeface.NORMAL);
                break;
            case "image":
                try (InputStream in = openAsset(ctx, val)) {
                    android.graphics.Bitmap b = BitmapFactory.decodeStream(in);
                    if (view instanceof ImageView) ((ImageView) view).setImageBitmap(b);
                    else view.setBackground(new BitmapDrawable(ctx.getResources(), b));
                }
                break;
            case "visible": vw.setVisible(Boolean.parseBoolean(val)); break;
            case "enabled": view.setEnabled(Boolean.parseBoolean(val)); if (tv != null) tv.setEnabled(Boolean.parseBoolean(val)); break;
            case "tag": view.setTag(val); break;
            case "checked": if (view instanceof CompoundButton) ((CompoundButton) view).setChecked(Boolean.parseBoolean(val)); break;
            case "singleLine": if (tv != null) tv.setSingleLine(Boolean.parseBoolean(val)); break;
            case "inputType":
                if (tv instanceof EditText) {
                    int t;
                    switch (val) {
                        case "numbers": t = InputType.TYPE_CLASS_NUMBER; break;
                        case "decimal": t = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED; break;
                        case "phone": t = InputType.TYPE_CLASS_PHONE; break;
                        case "password": t = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD; break;
                        default: t = InputType.TYPE_CLASS_TEXT;
                    }
                    tv.setInputType(t);
                }
                break;
        }
    }

    public static LayoutValuesAndMap loadLayout(String file, BA ba, boolean isActivity, ViewGroup parent, Object dynamic, boolean unused) throws Exception {
        Context ctx = ba.context;
        dm = ctx.getResources().getDisplayMetrics();
        float d = dm.density;
        if (isActivity && ba.vg != null) parent = ba.vg;
        String lname = file.toLowerCase(BA.cul);
        if (lname.endsWith(".bal")) lname = lname.substring(0, lname.length() - 4);
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        int pw = size(parent, true, ba), ph = size(parent, false, ba);
        LinkedHashMap<String, ViewWrapperAndAnchor> map = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        HashMap<String, int[]> dims = new HashMap<String, int[]>();
        ArrayList<Object[]> customs = new ArrayList<Object[]>();
        InputStream in;
        // Unlike B4A, which reads the designer's .bal files, this stub reads one view per text
        // line: name, type, parent (or -), left, top, width and height in dip, then key=value
        // properties. A negative width or height stretches the view to its parent's edge.
        try {
            in = ctx.getAssets().open("layouts/" + lname + ".txt");
        } catch (FileNotFoundException e) {
            throw new RuntimeException("Layout not found: assets/layouts/" + lname + ".txt");
        }
        BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                ArrayList<String> t = tokens(line);
                String name = t.get(0).toLowerCase(BA.cul), type = t.get(1), par = t.get(2).toLowerCase(BA.cul);
                LinkedHashMap<String, String> kv = new LinkedHashMap<String, String>();
                for (int i = 7; i < t.size(); i++) {
                    int eq = t.get(i).indexOf('=');
                    kv.put(t.get(i).substring(0, eq), t.get(i).substring(eq + 1));
                }
                ViewGroup into = parent;
                int[] pd = {pw, ph};
                if (!par.equals("-")) {
                    ViewWrapperAndAnchor pv = map.get(par);
                    if (pv == null) throw new RuntimeException("Layout " + file + ": unknown parent " + par);
                    Object po = pv.vw.getObject();
                    into = pv.vw instanceof ScrollViewWrapper ? ((ScrollViewWrapper) pv.vw).getPanel().getObject()
                            : pv.vw instanceof HorizontalScrollViewWrapper ? ((HorizontalScrollViewWrapper) pv.vw).getPanel().getObject() : (ViewGroup) po;
                    pd = dims.get(par);
                }
                int left = Math.round(Float.parseFloat(t.get(3)) * d), top = Math.round(Float.parseFloat(t.get(4)) * d);
                float fw = Float.parseFloat(t.get(5)), fh = Float.parseFloat(t.get(6));
                int w = fw < 0 ? pd[0] - left : Math.round(fw * d), h = fh < 0 ? pd[1] - top : Math.round(fh * d);
                String event = kv.containsKey("event") ? kv.get("event") : name;
                ViewWrapper<?> vw;
                Object custom = null;
                if (type.startsWith("Custom:")) {
                    PanelWrapper base = new PanelWrapper();
                    base.Initialize(ba, "");
                    vw = base;
                    custom = Class.forName("com.sydetro.forma." + type.substring(7)).getConstructor().newInstance();
                    Method init = null;
                    for (Method m : custom.getClass().getMethods())
                        if (m.getName().equals("_initialize") && m.getParameterTypes().length == 3) init = m;
                    call(init, custom, ba, target, event);
                    LabelWrapper lbl = new LabelWrapper();
                    lbl.Initialize(ba, "");
                    Map props = new Map();
                    props.Initialize();
                    for (java.util.Map.Entry<String, String> e : kv.entrySet()) {
                        if (e.getKey().startsWith("p.")) {
                            String v = e.getValue();
                            props.Put(e.getKey().substring(2), v.startsWith("#") ? (Object) color(v) : v);
                        } else if (!e.getKey().equals("color") && !e.getKey().equals("visible") && !e.getKey().equals("tag"))
                            apply(ctx, lbl, lbl.getObject(), e.getKey(), e.getValue());
                    }
                    customs.add(new Object[]{custom, base, lbl, props});
                } else {
                    vw = create(type, ba, event, w, h);
                }
                View view = (View) vw.getObject();
                into.addView(view, new BALayout.LayoutParams(left, top, w, h));
                for (java.util.Map.Entry<String, String> e : kv.entrySet())
                    if (!e.getKey().startsWith("p.") && (custom == null || e.getKey().equals("color") || e.getKey().equals("visible") || e.getKey().equals("tag")))
                        apply(ctx, vw, view, e.getKey(), e.getValue());
                dims.put(name, new int[]{w, h});
                map.put(name, new ViewWrapperAndAnchor(vw, par));
                bind(target, name, vw, custom);
            }
        } finally {
            r.close();
        }
        runScript(lname, map, pw, ph, d);
        for (Object[] c : customs) {
            for (Method m : c[0].getClass().getMethods())
                if (m.getName().equals("_designercreateview")) call(m, c[0], c[1], c[2], c[3]);
        }
        return new LayoutValuesAndMap(new LayoutValues(dm), map);
    }

    private static void call(Method m, Object o, Object... args) throws Exception {
        try {
            m.invoke(o, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
            throw e;
        }
    }

    private static void runScript(String lname, LinkedHashMap<String, ViewWrapperAndAnchor> map, int pw, int ph, float d) throws Exception {
        Class<?> s;
        try {
            s = Class.forName("com.sydetro.forma.designerscripts.LS_" + lname);
        } catch (ClassNotFoundException e) {
            return;
        }
        Method general = null, variant = null;
        double best = Double.MAX_VALUE;
        double sw = dm.widthPixels / d, sh = dm.heightPixels / d;
        Pattern p = Pattern.compile("LS_(\\d+)x(\\d+)_([\\d.]+)");
        for (Method m : s.getMethods()) {
            if (m.getName().equals("LS_general")) general = m;
            Matcher mm = p.matcher(m.getName());
            if (mm.matches()) {
                double dist = Math.abs(Double.parseDouble(mm.group(1)) - sw) + Math.abs(Double.parseDouble(mm.group(2)) - sh);
                if (dist < best) { best = dist; variant = m; }
            }
        }
        if (general != null) call(general, null, map, pw, ph, d);
        if (variant != null) call(variant, null, map, pw, ph, d);
    }
}
