// Stand-in for de.torviro PDFRenderer (PDF page to bitmap): renders the page with Apache PDFBox (Java2D) into an android Bitmap
package de.torviro;

import android.graphics.Bitmap;
import anywheresoftware.b4a.BA;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PDFRendererwrapper {
    private PDDocument doc;

    public void Initialize(BA ba, String eventName, String dir, String fileName) throws IOException {
        doc = PDDocument.load(new File(dir, fileName));
    }

    public int getPageCount() { return doc.getNumberOfPages(); }

    // Twice the page size in points (144 dpi), white background.
    public Bitmap renderPageforPrint(int index) throws IOException {
        BufferedImage img = new PDFRenderer(doc).renderImage(index, 2f, ImageType.RGB);
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    public void close() throws IOException {
        if (doc != null) doc.close();
        doc = null;
    }
}
