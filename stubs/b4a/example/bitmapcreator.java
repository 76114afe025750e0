// Stand-in for the B4X BitmapCreator class (pixel buffer): ARGB pixels of a bitmap, read, changed and turned back into a bitmap
package b4a.example;

import android.graphics.Bitmap;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper;

public class bitmapcreator {
    public int _mwidth, _mheight;
    private int[] pixels;

    public static class _argbcolor {
        public int a, r, g, b;
    }

    public String _initialize(BA ba, int width, int height) {
        _mwidth = width;
        _mheight = height;
        pixels = new int[width * height];
        return "";
    }

    public String _copypixelsfrombitmap(B4XBitmapWrapper bmp) {
        Bitmap b = bmp.getObject();
        int w = Math.min(_mwidth, b.getWidth()), h = Math.min(_mheight, b.getHeight());
        b.getPixels(pixels, 0, _mwidth, 0, 0, w, h);
        return "";
    }

    public _argbcolor _colortoargb(int color, _argbcolor out) {
        out.a = color >>> 24;
        out.r = (color >> 16) & 0xff;
        out.g = (color >> 8) & 0xff;
        out.b = color & 0xff;
        return out;
    }

    public _argbcolor _getargb(int x, int y, _argbcolor out) { return _colortoargb(pixels[y * _mwidth + x], out); }

    public String _setargb(int x, int y, _argbcolor c) {
        pixels[y * _mwidth + x] = (c.a << 24) | (c.r << 16) | (c.g << 8) | c.b;
        return "";
    }

    public B4XBitmapWrapper _getbitmap() {
        B4XBitmapWrapper w = new B4XBitmapWrapper();
        w.setObject(Bitmap.createBitmap(pixels, _mwidth, _mheight, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true));
        return w;
    }
}
