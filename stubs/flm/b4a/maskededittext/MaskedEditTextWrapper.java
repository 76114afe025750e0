// Stand-in for flm MaskedEditText B4A wrapper: EditText wrapper with a format mask and error display
package flm.b4a.maskededittext;

import android.content.Context;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;

public class MaskedEditTextWrapper extends EditTextWrapper {
    @Override
    protected EditText newView(Context context) { return new MaskedEditText(context); }

    public void setText(Object text) { getObject().setText(BA.ObjectToCharSequence(text)); }

    public void setFormat(String format) { ((MaskedEditText) getObject()).setFormat(format); }

    public void ShowError(String error) { getObject().setError(error == null || error.isEmpty() ? null : error); }
}
