// Stand-in for agraham's GifDecoder library: decodes every frame of a GIF (LZW, disposal, transparency) into bitmaps
package anywheresoftware.b4a.agraham.gifdecoder;

import android.graphics.Bitmap;
import anywheresoftware.b4a.objects.streams.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GifDecoder {
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    private byte[] d;
    private int p;

    public void Load(String dir, String file) throws IOException {
        File.InputStreamWrapper in = File.OpenInput(dir, file);
        try {
            decode(readAll(in.getObject()));
        } finally {
            in.Close();
        }
    }

    public int getFrameCount() { return frames.size(); }

    public Bitmap Frame(int i) { return frames.get(i); }

    public int Delay(int i) { return delays.get(i); }

    public void DisposeFrames() {
        frames.clear();
        delays.clear();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    private int u8() { return d[p++] & 0xff; }

    private int u16() { return u8() | (u8() << 8); }

    private int[] table(int n) {
        int[] t = new int[n];
        for (int i = 0; i < n; i++) t[i] = 0xff000000 | (u8() << 16) | (u8() << 8) | u8();
        return t;
    }

    private byte[] blocks() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (int n; (n = u8()) > 0; p += n) o.write(d, p, n);
        return o.toByteArray();
    }

    private void decode(byte[] data) throws IOException {
        DisposeFrames();
        d = data;
        p = 0;
        if (d.length < 13 || !new String(d, 0, 3, "ISO-8859-1").equals("GIF")) throw new IOException("Not a GIF file");
        p = 6;
        int w = u16(), h = u16(), flags = u8();
        int bgIndex = u8();
        p++;
        int[] global = (flags & 0x80) != 0 ? table(2 << (flags & 7)) : null;
        int[] canvas = new int[w * h];
        int delay = 0, dispose = 0, transparent = -1;
        while (p < d.length) {
            int b = u8();
            if (b == 0x3B) break;
            if (b == 0x21) {
                int label = u8();
                byte[] ext = blocks();
                if (label == 0xF9 && ext.length >= 4) {
                    dispose = (ext[0] >> 2) & 7;
                    delay = ((ext[1] & 0xff) | ((ext[2] & 0xff) << 8)) * 10;
                    transparent = (ext[0] & 1) != 0 ? ext[3] & 0xff : -1;
                }
            } else if (b == 0x2C) {
                int fx = u16(), fy = u16(), fw = u16(), fh = u16(), f = u8();
                int[] ct = (f & 0x80) != 0 ? table(2 << (f & 7)) : global;
                int minCode = u8();
                byte[] idx = lzw(blocks(), minCode, fw * fh);
                int[] before = dispose == 3 ? canvas.clone() : null;
                boolean interlaced = (f & 0x40) != 0;
                int[] rows = interlaceRows(fh, interlaced);
                for (int i = 0; i < fh; i++) {
                    int y = fy + rows[i];
                    if (y >= h) continue;
                    for (int x = 0; x < fw && fx + x < w; x++) {
                        int c = idx[i * fw + x] & 0xff;
                        if (c != transparent && ct != null && c < ct.length) canvas[y * w + fx + x] = ct[c];
                    }
                }
                frames.add(Bitmap.createBitmap(canvas, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true));
                delays.add(delay);
                if (dispose == 2) {
                    int bg = transparent >= 0 || global == null || bgIndex >= global.length ? 0 : global[bgIndex];
                    for (int y = fy; y < Math.min(h, fy + fh); y++)
                        for (int x = fx; x < Math.min(w, fx + fw); x++) canvas[y * w + x] = bg;
                } else if (before != null) canvas = before;
                delay = 0;
                dispose = 0;
                transparent = -1;
            } else break;
        }
        d = null;
    }

    private static int[] interlaceRows(int h, boolean interlaced) {
        int[] r = new int[h];
        if (!interlaced) {
            for (int i = 0; i < h; i++) r[i] = i;
            return r;
        }
        int n = 0;
        int[][] passes = {{0, 8}, {4, 8}, {2, 4}, {1, 2}};
        for (int[] ps : passes) for (int y = ps[0]; y < h; y += ps[1]) r[n++] = y;
        return r;
    }

    private static byte[] lzw(byte[] in, int minCode, int count) {
        byte[] out = new byte[count];
        int clear = 1 << minCode, end = clear + 1, size = minCode + 1, next = clear + 2, prev = -1, o = 0;
        short[] prefix = new short[4096];
        byte[] suffix = new byte[4096], stack = new byte[4097];
        for (int i = 0; i < clear; i++) suffix[i] = (byte) i;
        int bits = 0, acc = 0, bp = 0;
        byte first = 0;
        while (o < count) {
            while (bits < size) {
                if (bp >= in.length) return out;
                acc |= (in[bp++] & 0xff) << bits;
                bits += 8;
            }
            int code = acc & ((1 << size) - 1);
            acc >>>= size;
            bits -= size;
            if (code == clear) {
                size = minCode + 1;
                next = clear + 2;
                prev = -1;
                continue;
            }
            if (code == end) break;
            if (prev == -1) {
                out[o++] = suffix[code];
                first = suffix[code];
                prev = code;
                continue;
            }
            int c = code, sp = 0;
            if (code >= next) {
                stack[sp++] = first;
                c = prev;
            }
            while (c >= clear) {
                stack[sp++] = suffix[c];
                c = prefix[c];
            }
            first = suffix[c];
            stack[sp++] = first;
            while (sp > 0 && o < count) out[o++] = stack[--sp];
            if (next < 4096) {
                prefix[next] = (short) prev;
                suffix[next] = first;
                next++;
                if (next == (1 << size) && size < 12) size++;
            }
            prev = code;
        }
        return out;
    }
}
