// Stand-in for B4A Core (ProgressBar): horizontal progress bar 0..100
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar newView(Context context) {
        ProgressBar p = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        p.setMax(100);
        return p;
    }

    public void setProgress(int v) { getObject().setProgress(v); }
}
