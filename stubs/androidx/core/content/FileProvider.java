// Stand-in for androidx.core FileProvider: content://<authority>/root/<absolute path> Uris for app files, served read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {
    /**
     * Any absolute path is accepted here, while androidx requires the canonical path to lie under
     * a root declared in the provider's XML metadata and otherwise throws
     * IllegalArgumentException.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        Uri.Builder b = new Uri.Builder().scheme("content").authority(authority).appendPath("root");
        for (String part : file.getAbsolutePath().split("/"))
            if (part.length() > 0) b.appendPath(part);
        return b.build();
    }

    private static File fileOf(Uri uri) throws FileNotFoundException {
        String p = uri.getPath();
        if (p == null || !p.startsWith("/root/")) throw new FileNotFoundException("Not a FileProvider Uri: " + uri);
        return new File(p.substring("/root".length()));
    }

    @Override
    public boolean onCreate() { return true; }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String t = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return t == null ? "application/octet-stream" : t;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        File f;
        try { f = fileOf(uri); } catch (FileNotFoundException e) { return null; }
        MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        c.addRow(new Object[] {f.getName(), f.length()});
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException("read-only"); }

    /**
     * androidx deletes the file here instead of throwing.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) { throw new UnsupportedOperationException("read-only"); }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) { throw new UnsupportedOperationException("read-only"); }
}
