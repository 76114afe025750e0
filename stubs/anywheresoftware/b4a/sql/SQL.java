// Stand-in for B4A SQL library (sql.SQL): SQLite database over android.database.sqlite, cursors and async queries
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String file, boolean create) {
        String path = new java.io.File(dir, file).getPath();
        db = SQLiteDatabase.openDatabase(path, null,
                create ? SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }
    public boolean IsInitialized() { return db != null; }
    public void Close() {
        if (db != null) db.close();
        db = null;
    }
    private SQLiteDatabase db() {
        if (db == null) throw new RuntimeException("Object should first be initialized (SQL).");
        return db;
    }

    public void ExecNonQuery(String sql) { db().execSQL(sql); }
    public void ExecNonQuery2(String sql, List args) {
        db().execSQL(sql, args == null || !args.IsInitialized() ? new Object[0] : args.getObject().toArray());
    }
    public Cursor ExecQuery(String sql) { return ExecQuery2(sql, null); }
    public Cursor ExecQuery2(String sql, String[] args) { return db().rawQuery(sql, args); }
    public String ExecQuerySingleResult(String sql) { return ExecQuerySingleResult2(sql, null); }
    public String ExecQuerySingleResult2(String sql, String[] args) {
        try (Cursor c = ExecQuery2(sql, args)) {
            return c.moveToFirst() && c.getColumnCount() > 0 ? c.getString(0) : null;
        }
    }
    public void BeginTransaction() { db().beginTransaction(); }
    public void TransactionSuccessful() { db().setTransactionSuccessful(); }
    public void EndTransaction() { db().endTransaction(); }

    // Runs the query on a worker thread and raises <event>_querycomplete(success, ResultSetWrapper) on the main looper
    public Object ExecQueryAsync(final BA ba, String event, final String sql, List args) {
        final String[] a;
        if (args == null || !args.IsInitialized()) a = null;
        else {
            a = new String[args.getSize()];
            for (int i = 0; i < a.length; i++) a[i] = args.Get(i) == null ? null : BA.ObjectToString(args.Get(i));
        }
        final String ev = event.toLowerCase(BA.cul) + "_querycomplete";
        final ResultSetWrapper rs = new ResultSetWrapper();
        new Thread(() -> {
            boolean ok;
            try {
                Cursor c = ExecQuery2(sql, a);
                c.getCount();
                rs.setObject(c);
                ok = true;
            } catch (Exception e) {
                BA.LogInfo("ExecQueryAsync: " + e);
                ok = false;
            }
            ba.raiseEventFromUI(SQL.this, ev, ok, rs);
        }).start();
        return this;
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        protected int col(String name) {
            Cursor c = getObject();
            int i = c.getColumnIndex(name);
            if (i < 0 && name.indexOf('.') >= 0) i = c.getColumnIndex(name.substring(name.lastIndexOf('.') + 1));
            if (i < 0) throw new IllegalArgumentException("column '" + name + "' does not exist");
            return i;
        }
        public int getRowCount() { return getObject().getCount(); }
        public int getColumnCount() { return getObject().getColumnCount(); }
        public String GetColumnName(int i) { return getObject().getColumnName(i); }
        public int getPosition() { return getObject().getPosition(); }
        public void setPosition(int p) { getObject().moveToPosition(p); }
        public String GetString(String c) { return GetString2(col(c)); }
        public String GetString2(int i) { return getObject().getString(i); }
        public int GetInt(String c) { return getObject().getInt(col(c)); }
        public Long GetLong2(int i) { return getObject().isNull(i) ? null : getObject().getLong(i); }
        public Double GetDouble(String c) { return GetDouble2(col(c)); }
        public Double GetDouble2(int i) { return getObject().getDouble(i); }
        public byte[] GetBlob(String c) { return getObject().getBlob(col(c)); }
        public void Close() { getObject().close(); }
    }

    public static class ResultSetWrapper extends CursorWrapper {
        public boolean NextRow() { return getObject().moveToNext(); }
    }
}
