// Stand-in for B4A Core (ImageView): shows a Bitmap; B4A gravity maps to the scale type
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import java.io.InputStream;
import java.util.HashMap;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView newView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    public void setBitmap(Bitmap b) { getObject().setImageBitmap(b); }

    public int getGravity() {
        ImageView.ScaleType t = getObject().getScaleType();
        return t == ImageView.ScaleType.FIT_XY ? Gravity.FILL : t == ImageView.ScaleType.CENTER ? Gravity.CENTER : Gravity.LEFT | Gravity.TOP;
    }

    public void setGravity(int g) {
        getObject().setScaleType(g == Gravity.FILL ? ImageView.ScaleType.FIT_XY
                : (g & Gravity.CENTER) == Gravity.CENTER ? ImageView.ScaleType.CENTER : ImageView.ScaleType.MATRIX);
    }

    public static void setImage(View v, HashMap<String, Object> props, boolean designer) {
        try (InputStream in = anywheresoftware.b4a.keywords.LayoutBuilder.openAsset(v.getContext(), (String) props.get("file"))) {
            Bitmap b = BitmapFactory.decodeStream(in);
            ImageViewWrapper w = new ImageViewWrapper();
            w.setObject((ImageView) v);
            w.setBitmap(b);
            w.setGravity((Integer) props.get("gravity"));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
