// Stand-in for B4A Core (TextView base of Label/Button/EditText): text, colour, size, gravity, typeface
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> implements LayoutBuilder.DesignerTextSizeMethod {
    public void setText(CharSequence text) { getObject().setText(text); }
    public String getText() { return getObject().getText().toString(); }
    public void setTextColor(int color) { getObject().setTextColor(color); }
    public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
    public void setTextSize(float size) { getObject().setTextSize(size); }
    public void setTypeface(Typeface tf) { getObject().setTypeface(tf); }
    public int getGravity() { return getObject().getGravity(); }
    public void setGravity(int g) { getObject().setGravity(g); }
    public void setSingleLine(boolean single) { getObject().setSingleLine(single); }
    public void setEllipsize(String mode) {
        getObject().setEllipsize(mode.equals("NONE") ? null : TextUtils.TruncateAt.valueOf(mode));
    }
}
