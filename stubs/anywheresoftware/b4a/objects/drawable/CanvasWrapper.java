// Stand-in for B4A Core (Canvas, Bitmap, Rect): drawing on an android Canvas (the PDF page canvas records into the PDF)
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Has no Initialize, so the canvas has to be supplied through setObject; B4A's Canvas is
 * initialized with a view or a mutable bitmap instead.
 */
public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(typeface);
        p.setTextSize(textSize);
        p.setColor(color);
        p.setTextAlign(align);
        getObject().drawText(text, x, y, p);
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        getObject().drawRect(rect, p);
    }

    public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
        getObject().drawBitmap(bitmap, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String file) throws IOException {
            File.InputStreamWrapper in = File.OpenInput(dir, file);
            try {
                Initialize2(in.getObject());
            } finally {
                in.Close();
            }
        }

        public void Initialize2(InputStream in) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) throw new RuntimeException("Error loading bitmap.");
            setObject(b);
        }

        public int getWidth() { return getObject().getWidth(); }

        public int getHeight() { return getObject().getHeight(); }

        public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
            Bitmap b = getObject();
            if (keepAspectRatio) {
                float s = Math.min(width / b.getWidth(), height / b.getHeight());
                width = b.getWidth() * s;
                height = b.getHeight() * s;
            }
            BitmapWrapper r = new BitmapWrapper();
            r.setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true));
            return r;
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) { setObject(new Rect(left, top, right, bottom)); }
        public int getLeft() { return getObject().left; }
        public int getTop() { return getObject().top; }
        public int getRight() { return getObject().right; }
        public int getBottom() { return getObject().bottom; }
    }
}
