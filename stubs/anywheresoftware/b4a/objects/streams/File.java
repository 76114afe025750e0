// Stand-in for B4A Core (streams.File): file system helpers; DirAssets reads the app assets through the AssetManager
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() { return ASSETS; }
    public static String getDirInternal() { return BA.applicationContext.getFilesDir().getPath(); }
    public static String getDirInternalCache() { return BA.applicationContext.getCacheDir().getPath(); }
    public static String getDirRootExternal() { return Environment.getExternalStorageDirectory().getPath(); }

    private static java.io.File file(String dir, String name) {
        if (ASSETS.equals(dir)) throw new RuntimeException("Cannot write or list as a file in the assets folder: " + name);
        return dir == null || dir.isEmpty() ? new java.io.File(name) : name == null || name.isEmpty() ? new java.io.File(dir) : new java.io.File(dir, name);
    }
    public static String Combine(String dir, String name) { return new java.io.File(dir, name).getPath(); }

    public static boolean Exists(String dir, String name) {
        if (ASSETS.equals(dir)) {
            try { BA.applicationContext.getAssets().open(name).close(); return true; } catch (IOException e) {
                try { return BA.applicationContext.getAssets().list(name).length > 0; } catch (IOException e2) { return false; }
            }
        }
        return file(dir, name).exists();
    }
    public static boolean Delete(String dir, String name) { return file(dir, name).delete(); }
    public static void MakeDir(String parent, String dir) { file(parent, dir).mkdirs(); }
    public static boolean IsDirectory(String dir, String name) { return file(dir, name).isDirectory(); }
    public static long Size(String dir, String name) {
        if (ASSETS.equals(dir)) {
            try (InputStream in = open(dir, name)) { long n = 0; byte[] b = new byte[8192]; for (int k; (k = in.read(b)) > 0; ) n += k; return n; } catch (IOException e) { return 0; }
        }
        return file(dir, name).length();
    }

    public static List ListFiles(String dir) throws IOException {
        String[] names = ASSETS.equals(dir) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
        if (names == null) throw new IOException("Not a folder: " + dir);
        Arrays.sort(names);
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList((Object[]) names)));
        return l;
    }

    private static InputStream open(String dir, String name) throws IOException {
        return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(file(dir, name));
    }
    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(open(dir, name));
        return w;
    }
    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(file(dir, name), append));
        return w;
    }
    public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
        try (InputStream in = open(dir1, name1); OutputStream out = new FileOutputStream(file(dir2, name2))) { Copy2(in, out); }
    }
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        out.flush();
    }

    private static byte[] readBytes(String dir, String name) throws IOException {
        try (InputStream in = open(dir, name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Copy2(in, out);
            return out.toByteArray();
        }
    }
    public static String ReadString(String dir, String name) throws IOException {
        return new String(readBytes(dir, name), StandardCharsets.UTF_8);
    }
    public static void WriteString(String dir, String name, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(file(dir, name))) { out.write(text.getBytes(StandardCharsets.UTF_8)); }
    }
    public static void WriteList(String dir, String name, List list) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getSize(); i++) sb.append(BA.ObjectToString(list.Get(i))).append('\n');
        WriteString(dir, name, sb.toString());
    }

    // Map files: one "key=value" per line; backslash, CR, LF and '=' are escaped with a backslash
    public static Map ReadMap(String dir, String name) throws IOException {
        // B4A itself reads and writes map files in the Java properties format, where lines
        // starting with # or ! are comments and a colon or whitespace may also separate key and
        // value; this stub instead turns such lines into entries, so map files do not always carry
        // across between the two.
        Map m = new Map();
        m.Initialize();
        for (String line : ReadString(dir, name).split("\n")) {
            if (line.isEmpty()) continue;
            int eq = 0;
            while (eq < line.length() && line.charAt(eq) != '=') eq += line.charAt(eq) == '\\' ? 2 : 1;
            m.Put(unescape(line.substring(0, Math.min(eq, line.length()))), eq < line.length() ? unescape(line.substring(eq + 1)) : "");
        }
        return m;
    }
    public static void WriteMap(String dir, String name, Map map) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            sb.append(escape(BA.ObjectToString(e.getKey()))).append('=').append(escape(BA.ObjectToString(e.getValue()))).append('\n');
        WriteString(dir, name, sb.toString());
    }
    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace("=", "\\=");
    }
    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                c = s.charAt(++i);
                sb.append(c == 'n' ? '\n' : c == 'r' ? '\r' : c);
            } else sb.append(c);
        }
        return sb.toString();
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void InitializeFromBytesArray(byte[] data, int start, int length) {
            setObject(new ByteArrayInputStream(data, start, length));
        }
        public void Close() throws IOException { getObject().close(); }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void InitializeToBytesArray(int size) { setObject(new ByteArrayOutputStream(Math.max(size, 32))); }
        public byte[] ToBytesArray() { return ((ByteArrayOutputStream) getObject()).toByteArray(); }
        public void Close() throws IOException { getObject().close(); }
    }

    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize2(InputStream in, String encoding) {
            try { setObject(new BufferedReader(new InputStreamReader(in, encoding))); }
            catch (java.io.UnsupportedEncodingException e) { throw new RuntimeException(e); }
        }
        public String ReadLine() throws IOException { return getObject().readLine(); }
        public void Close() throws IOException { getObject().close(); }
    }
}
