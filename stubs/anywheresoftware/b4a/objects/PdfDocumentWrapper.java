// Stand-in for B4A PdfDocument and Printer: writes a real PDF with Apache PDFBox; the printer keeps the jobs it is handed
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;

public class PdfDocumentWrapper extends AbsObjectWrapper<PDDocument> {
    private final CanvasWrapper canvas = new CanvasWrapper();
    private PageCanvas page;

    public void Initialize() { setObject(new PDDocument()); }

    public void StartPage(int width, int height) throws IOException {
        if (page != null) throw new IllegalStateException("Previous page not finished!");
        PDPage p = new PDPage(new PDRectangle(width, height));
        getObject().addPage(p);
        page = new PageCanvas(getObject(), new PDPageContentStream(getObject(), p), height);
        canvas.setObject(page);
    }

    public void FinishPage() throws IOException {
        if (page == null) throw new IllegalStateException("No page started");
        page.cs.close();
        page = null;
    }

    public CanvasWrapper getCanvas() { return canvas; }

    public void WriteToStream(OutputStream out) throws IOException {
        if (page != null) throw new IllegalStateException("Current page not finished!");
        getObject().save(out);
    }

    public void Close() throws IOException {
        getObject().close();
        page = null;
    }

    // The canvas of a PDF page: draw calls go to the page's content stream (PDF y axis is flipped).
    static class PageCanvas extends Canvas {
        final PDPageContentStream cs;
        private final PDDocument doc;
        private final float h;

        PageCanvas(PDDocument doc, PDPageContentStream cs, float h) { this.doc = doc; this.cs = cs; this.h = h; }

        private void color(int c, boolean stroke) throws IOException {
            float r = Color.red(c) / 255f, g = Color.green(c) / 255f, b = Color.blue(c) / 255f;
            if (stroke) cs.setStrokingColor(r, g, b); else cs.setNonStrokingColor(r, g, b);
        }

        /**
         * Only drawText, drawRect and drawBitmap write to the page's content stream, so other
         * Canvas calls do not reach the PDF. Android's PdfDocument page canvas records every draw
         * call.
         */
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            try {
                Typeface t = paint.getTypeface();
                boolean bold = paint.isFakeBoldText() || (t != null && t.isBold()), italic = t != null && t.isItalic();
                // Any typeface becomes one of four standard Helvetica fonts, chosen by its bold
                // and italic flags only. Android draws with the paint's own typeface.
                PDType1Font f = bold ? (italic ? PDType1Font.HELVETICA_BOLD_OBLIQUE : PDType1Font.HELVETICA_BOLD)
                        : (italic ? PDType1Font.HELVETICA_OBLIQUE : PDType1Font.HELVETICA);
                StringBuilder sb = new StringBuilder();
                for (char ch : text.toCharArray()) {
                    // Control characters become spaces and characters this font cannot encode
                    // become "?", so such text differs from what Android would draw.
                    String s = ch < ' ' ? " " : String.valueOf(ch);
                    try { f.encode(s); } catch (IllegalArgumentException | IOException e) { s = "?"; }
                    sb.append(s);
                }
                String s = sb.toString();
                float size = paint.getTextSize(), w = f.getStringWidth(s) / 1000f * size;
                if (paint.getTextAlign() == Paint.Align.CENTER) x -= w / 2; else if (paint.getTextAlign() == Paint.Align.RIGHT) x -= w;
                color(paint.getColor(), false);
                cs.beginText();
                cs.setFont(f, size);
                cs.newLineAtOffset(x, h - y);
                cs.showText(s);
                cs.endText();
            } catch (IOException e) { throw new RuntimeException(e); }
        }

        @Override
        public void drawRect(Rect r, Paint paint) {
            try {
                boolean fill = paint.getStyle() != Paint.Style.STROKE;
                color(paint.getColor(), !fill);
                cs.addRect(r.left, h - r.bottom, r.width(), r.height());
                if (fill) cs.fill();
                else {
                    cs.setLineWidth(Math.max(paint.getStrokeWidth(), 0.1f));
                    cs.stroke();
                }
            } catch (IOException e) { throw new RuntimeException(e); }
        }

        @Override
        public void drawBitmap(Bitmap bmp, Rect src, Rect dst, Paint paint) {
            try {
                if (src == null) src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                int w = src.width(), hh = src.height();
                int[] px = new int[w * hh];
                bmp.getPixels(px, 0, w, src.left, src.top, w, hh);
                BufferedImage img = new BufferedImage(w, hh, BufferedImage.TYPE_INT_ARGB);
                img.setRGB(0, 0, w, hh, px, 0, w);
                // The paint is ignored here, so its alpha and filtering have no effect, unlike
                // Android's drawBitmap.
                cs.drawImage(LosslessFactory.createFromImage(doc, img), dst.left, h - dst.bottom, dst.width(), dst.height());
            } catch (IOException e) { throw new RuntimeException(e); }
        }
    }

    // Print-service stand-in: every job handed over is kept in jobs.
    public static class Printer {
        public static final List<Job> jobs = new ArrayList<>();
        private BA ba;

        public static class Job {
            public final String name;
            public final java.io.File file;
            public final int pages;

            Job(String name, java.io.File file, int pages) { this.name = name; this.file = file; this.pages = pages; }
        }

        public void Initialize(BA ba, String eventName) { this.ba = ba; }

        public void PrintPdf(String jobName, String dir, String fileName) throws IOException {
            if (ba == null) throw new IllegalStateException("Printer not initialized");
            java.io.File f = new java.io.File(dir, fileName);
            try (PDDocument d = PDDocument.load(f)) {
                synchronized (jobs) { jobs.add(new Job(jobName, f, d.getNumberOfPages())); }
            }
        }
    }
}
