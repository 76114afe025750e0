/*
 * Exercises the statistics, list, HTML, dialog, picker, image and sharing helpers the way their
 * callers use them, on a Robolectric main_2. Before each test, the setup fills documents, document
 * lines, customers and articles, mostly for company 01, and points statmain at company 01 and at
 * main_2's database. Several helpers here bridge the app's asynchronous style to plain returns.
 * load polls for a list callback, html waits on a resumable sub, and later clicks a dialog from
 * another thread while the caller blocks in a modal wait. Events stands in for a B4A class, whose
 * subs are looked up by name.
 */
package com.sydetro.forma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import com.fenrorel.b4a.xtraviews.DialogView;
import com.fenrorel.b4a.xtraviews.DialogViewLayout;
import com.fenrorel.b4a.xtraviews.LayoutView;

import de.torviro.DatePickerDialogWrapper;
import de.torviro.TimePickerDialogWrapper;

import java.io.File;
import java.io.FileWriter;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Statistics helpers, dialog views, pickers, image filters and share helpers, as their callers use them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatsAndWidgetsTest {
    /**
     * Activity from Screens.start. ba is its BA and is the context that most helpers here take
     * first.
     */
    main_2 m;
    BA ba;

    @Before
    public void start() throws Exception {
        Screens.newProcess();
        m = Screens.start(main_2.class);
        ba = m.activityBA;
        // Company 01 has three documents, two FE and one DE, for agents A1 and A2. Company 02 has
        // one OR dated in 2023, so company 01 alone spans 20240110 to 20240305.
        main_2._dbsql.ExecNonQuery("INSERT INTO testadoc (codaz, classe, documento, datadoc, codcliente, codagente) VALUES "
                + "('01', 'FE', 'F1', 20240110, 'C1', 'A1'), ('01', 'DE', 'D1', 20240220, 'C1', 'A1'), "
                + "('01', 'FE', 'F2', 20240305, 'C2', 'A2'), ('02', 'OR', 'O1', 20231201, 'C3', 'A1')");
        // Line totals are qty × price: F1 2 × 1234.5 = 2469.0, D1 1.25 × 10 = 12.50 and F2 3 × 4 =
        // 12. These numbers reappear in the view and HTML checks.
        main_2._dbsql.ExecNonQuery("INSERT INTO cordoc (codaz, classe, documento, id, codart, qta, prezzo) VALUES "
                + "('01', 'FE', 'F1', '1', 'P1', 2, 1234.5), ('01', 'DE', 'D1', '1', 'P1', 1.25, 10), ('01', 'FE', 'F2', '1', 'P2', 3, 4)");
        // Customer C3 belongs to company 02, so only C1 and C2 should show up in company 01's
        // lists.
        main_2._dbsql.ExecNonQuery("INSERT INTO clienti (codaz, codcliente, ragsoc, indirizzo, loc, cap) VALUES "
                + "('01', 'C1', 'Rossi Srl', 'Via Roma 1', 'Milano', '20100'), ('01', 'C2', 'Bianchi', 'Via Po 2', 'Torino', '00000'), "
                + "('02', 'C3', 'Rosati', 'Via Tevere 3', 'Roma', '00100')");
        // P2 has a null unit of measure.
        main_2._dbsql.ExecNonQuery("INSERT INTO articoli (codaz, codart, descrizione, um) VALUES ('01', 'P1', 'Vite', 'pz'), ('01', 'P2', 'Dado', null)");
        // The statistics settings and views in these tests go through statmain._db, initialised
        // here on the same SQL object main_2 uses.
        statmain._companycode = "01";
        statmain._db._initialize(ba, main_2._dbsql);
    }

    /**
     * Returns a single query result as text. Used to read DocumentsView after a refresh.
     */
    static String one(String sql) {
        return main_2._dbsql.ExecQuerySingleResult(sql);
    }

    @Test
    public void statSettingsListTheCompanyClassesAndTheViewFollowsTheFilter() throws Exception {
        // For company 01 and agent A1, the classes are (Tutti) plus the class descriptions found
        // for 01. The dates run from the earliest document to the latest.
        statsettings s = statmain._db._settings._getstatsettings("01", "A1");
        assertEquals("[(Tutti), DDT EMESSI, FATTURE EMESSE]", s._getclasses().getObject().toString());
        assertEquals("20240110 20240305", s._getfromdate() + " " + s._gettodate());
        assertEquals("FE", s._getclassbydescription("FATTURE EMESSE"));
        assertEquals(2, s._getclassindex());
        assertTrue(statmain._db._settings._refreshviews(s));
        // F1 belongs to agent A1, and its imponibile is 2 × 1234.5 = 2469.0. F2 is left out
        // because it belongs to agent A2.
        assertEquals("F1 2469.0", one("SELECT group_concat(documento || ' ' || imponibile) FROM DocumentsView"));
        s._setclass("(Tutti)");
        // With all classes but an end date of 20240131, D1 (20240220) drops out and only F1
        // remains.
        s._settodate(20240131);
        assertTrue(statmain._db._settings._refreshviews(s));
        assertEquals("F1", one("SELECT group_concat(documento) FROM DocumentsView"));
    }

    @Test
    public void withoutAgentTheViewIsLeftAsItWas() throws Exception {
        statsettings s = statmain._db._settings._getstatsettings("01", "A1");
        statmain._db._settings._refreshviews(s);
        statsettings none = statmain._db._settings._getstatsettings("01", "");
        // An empty agent makes _refreshviews return false without rebuilding the view.
        // DocumentsView still holds the rows from the refresh before it, so D1 and F1 remain.
        assertFalse(statmain._db._settings._refreshviews(none));
        assertEquals("D1,F1", one("SELECT group_concat(documento) FROM (SELECT documento FROM DocumentsView ORDER BY documento)"));
        // A company with no documents gives an empty class list and both dates 0.
        statsettings empty = statmain._db._settings._getstatsettings("09", "A1");
        assertEquals("[] 0 0", empty._getclasses().getObject() + " " + empty._getfromdate() + " " + empty._gettodate());
    }

    @Test
    public void namedDateRanges() throws Exception {
        // Range indices follow _getranges, so index 7 is Mese precedente, and _getrange maps a
        // from/to pair back to one of them.
        dateranges r = new dateranges();
        r._initialize(ba);
        assertEquals("[Personalizzato, Non specificato, Ultimi 12 mesi, Ultimo mese, Anno corrente, Anno precedente, Mese corrente, Mese precedente]",
                Arrays.toString(r._getranges()));
        LocalDate today = LocalDate.now();
        DateTimeFormatter f = DateTimeFormatter.BASIC_ISO_DATE;
        // The previous month runs from its first day to the day before the first of the current
        // month. Both are parsed from yyyyMMdd into longs, as the ranges use.
        long prevFrom = Long.parseLong(today.minusMonths(1).withDayOfMonth(1).format(f));
        long prevTo = Long.parseLong(today.withDayOfMonth(1).minusDays(1).format(f));
        assertEquals(7, r._getrange(prevFrom, prevTo));
        assertEquals("Anno precedente", r._getrangename(Long.parseLong((today.getYear() - 1) + "0101"), Long.parseLong((today.getYear() - 1) + "1231")));
        daterange last12 = r._getdaterange(2);
        // Ultimi 12 mesi runs from today minus twelve months up to yesterday, not today.
        assertEquals(today.minusMonths(12).format(f) + " " + today.minusDays(1).format(f), last12._getfromdate() + " " + last12._gettodate());
        // A span that matches no named range gives -1, while 0 to 0 maps to index 1, Non
        // specificato.
        assertEquals(-1, r._getrange(20240101, 20240102));
        assertEquals(1, r._getrange(0, 0));
    }

    /** The list screen's callback: SQL_Loaded(items As List). */
    public static class ListScreen {
        public List loaded;
        /**
         * daolistitem raises SQL_Loaded on this object by name. loaded stays null until the async
         * load has called back.
         */
        public void _sql_loaded(List items) { loaded = items; }
    }

    /**
     * Starts an async load and polls up to 100 times with a 10 ms sleep and a looper idle each
     * time, about one second in all. The idles let posted callbacks run, and the result is null if
     * nothing arrived in that time.
     */
    static List load(BA ba, Object builder, String search) throws Exception {
        ListScreen screen = new ListScreen();
        daolistitem d = new daolistitem();
        d._initialize(ba, screen, builder);
        d._getasync(search);
        for (int i = 0; i < 100 && screen.loaded == null; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
        return screen.loaded;
    }

    static String titles(List l) throws Exception {
        ArrayList<String> out = new ArrayList<>();
        // Each item is written as title|subtitle so that a whole list compares as one string.
        for (int i = 0; i < l.getSize(); i++) out.add(((listitem) l.Get(i))._title + "|" + ((listitem) l.Get(i))._subtitle);
        return out.toString();
    }

    @Test
    public void asyncListsOfCustomersAndArticlesOfTheCompany() throws Exception {
        customerbuilder cb = new customerbuilder();
        cb._initialize(ba);
        // Only company 01's customers come back. The title is name (code) and the subtitle is
        // address - locality.
        assertEquals("[Bianchi (C2)|Via Po 2 - Torino, Rossi Srl (C1)|Via Roma 1 - Milano]", titles(load(ba, cb, "")));
        // _searchstring reports the search text trimmed and upper-cased, ' ro ' → RO. It matches
        // Rossi Srl but not Bianchi.
        List l = load(ba, cb, " ro ");
        assertEquals("[Rossi Srl (C1)|Via Roma 1 - Milano]", titles(l));
        assertEquals("RO", cb._searchstring());
        assertEquals("", ((customer) ((listitem) l.Get(0))._value)._getcountry());
        productbuilder pb = new productbuilder();
        pb._initialize(ba);
        // Both article subtitles are empty, including for P2, whose um is null.
        assertEquals("[Dado (P2)|, Vite (P1)|]", titles(load(ba, pb, "")));
        assertEquals("P1", ((listitem) load(ba, pb, "vi").Get(0))._key);
    }

    @Test
    public void aFailingQueryGivesAnEmptyList() throws Exception {
        // This test runs no _refreshviews, unlike the HTML test, where the same builder's query
        // succeeds after one. The load still calls back, with an empty list rather than null.
        documentsbuilder db = new documentsbuilder();
        db._initialize(ba, "C1", "P1");
        assertEquals(0, load(ba, db, "").getSize());
    }

    /**
     * Turns the resumable _converttohtml2 into a plain return. A ResumableSub whose resume stores
     * the first result is registered with WaitFor on the complete event. The looper is then idled
     * up to 20 times until the result arrives, and the method returns null otherwise.
     */
    static String html(BA ba, SQL.ResultSetWrapper rs, List cols) throws Exception {
        final Object[] out = {null};
        BA.ResumableSub caller = new BA.ResumableSub() {
            @Override
            public void resume(BA b, Object[] result) { out[0] = result[0]; }
        };
        Common.ResumableSubWrapper w = statutils._converttohtml2(ba, rs, cols);
        Common.WaitFor("complete", ba, caller, w.getObject());
        for (int i = 0; i < 20 && out[0] == null; i++) Screens.idle();
        return (String) out[0];
    }

    /**
     * ExecQuery2 takes a String array, so each query argument is converted with String.valueOf.
     */
    static SQL.ResultSetWrapper run(query q) throws Exception {
        String[] args = new String[q._getargs().getSize()];
        for (int i = 0; i < args.length; i++) args[i] = String.valueOf(q._getargs().Get(i));
        SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
        rs.setObject(main_2._dbsql.ExecQuery2(q._getsql(), args));
        return rs;
    }

    @Test
    public void documentRowsBecomeAnHtmlTable() throws Exception {
        statsettings s = statmain._db._settings._getstatsettings("01", "A1");
        s._setclass("(Tutti)");
        statmain._db._settings._refreshviews(s);
        documentsbuilder db = new documentsbuilder();
        db._initialize(ba, "C1", "P1");
        // With (Tutti) refreshed, the builder for customer C1 and article P1 returns D1 and F1 as
        // rows.
        String h = html(ba, run(db._getquery()), db._gettablecolumns());
        assertTrue(h, h.contains("tr.odd td"));
        assertTrue(h, h.contains("<th>Documento</th><th>Data</th><th>Q.tà</th><th>Pr.</th><th>Tot.</th>"));
        // Numbers use comma decimals and dot thousands, and dates go from yyyyMMdd to dd/MM/yy.
        // For example, 20240220 → 20/02/24, 1.25 → 1,25, and the total 1.25 × 10 → 12,50€. The
        // document cell links to the document by company, class and number.
        assertTrue(h, h.contains("<tr><td style='text-align:left'><a href='http://document/show?codaz=01&classe=DE&documento=D1'><b>D1</b></a></td>"
                + "<td style='text-align:right'>20/02/24</td><td style='text-align:right'>1,25</td>"
                + "<td style='text-align:right'>10,00€</td><td style='text-align:right'>12,50€</td></tr>"));
        // The second row carries class odd, and the style block at the top colours it. 1234.5 × 2
        // = 2469 prints as 2.469,00€.
        assertTrue(h, h.contains("<tr class='odd'><td style='text-align:left'><a href='http://document/show?codaz=01&classe=FE&documento=F1'><b>F1</b></a></td>"
                + "<td style='text-align:right'>10/01/24</td><td style='text-align:right'>2</td>"
                + "<td style='text-align:right'>1.234,50€</td><td style='text-align:right'>2.469,00€</td></tr>"));
        // In the plain converter with links on, each cell's link host starts with the column index
        // and then the row index. For example, 0.1 and 1.1 are the first two cells of the second
        // row.
        String links = statutils._converttohtml(ba, run(db._getquery()), true);
        assertTrue(links, links.contains("<tr class='odd'><td><a href='http://0.1.stup'>01</a></td><td><a href='http://1.1.stup'>FE</a></td>"));
    }

    @Test
    public void aColumnWithAFormatKeepsItAndGroupsRowsUnderTheFirstColumn() throws Exception {
        statsettings s = statmain._db._settings._getstatsettings("01", "A1");
        statmain._db._settings._refreshviews(s);
        List cols = new List();
        cols.Initialize();
        cols.Add(statutils._newcolumn(ba, "codcliente", "Cliente"));
        cols.Add(statutils._newcolumn2(ba, "datadoc", "Data", "Date"));
        SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
        rs.setObject(main_2._dbsql.ExecQuery("SELECT * FROM DocumentsView ORDER BY documento"));
        String h = statutils._converttohtml3(ba, rs, cols);
        // The first column is not given a header. It becomes a group row spanning the remaining
        // columns (colspan 1 here, since only one column is left). The Date format turns 20240220
        // into 20/02/24.
        assertTrue(h, h.contains("<tr>\n<th>Data</th></tr>"));
        assertTrue(h, h.contains("<tr><td colspan='1' style='text-align:left'>C1</td></tr>\n<tr><td style='text-align:left'>20/02/24</td></tr>"));
    }

    @Test
    public void intentsStartOnlyWhenAnAppCanTakeThem() throws Exception {
        anywheresoftware.b4a.objects.IntentWrapper web = new anywheresoftware.b4a.objects.IntentWrapper();
        web.Initialize(Intent.ACTION_VIEW, "http://www.reseller.example");
        android.content.pm.ResolveInfo ri = new android.content.pm.ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = "com.example.browser";
        ri.activityInfo.name = "Browser";
        // Only the web intent gets a resolver entry, so _queryintent finds one package for it and
        // none for the geo intent below.
        shadowOf(m.getPackageManager()).addResolveInfoForIntent(web.getObject(), ri);
        assertEquals("[com.example.browser]", statutils._queryintent(ba, web).getObject().toString());
        statutils._queryandstartintent(ba, web);
        assertEquals(web.getObject(), shadowOf(m).getNextStartedActivity());
        anywheresoftware.b4a.objects.IntentWrapper map = new anywheresoftware.b4a.objects.IntentWrapper();
        map.Initialize(Intent.ACTION_VIEW, "geo:45.46,9.19");
        statutils._queryandstartintent(ba, map);
        Screens.idle();
        // With no app able to handle the map intent, nothing is started and a toast is shown
        // instead.
        assertEquals(null, shadowOf(m).getNextStartedActivity());
        assertEquals("Nessuna App disponibile per questa azione", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerTitleTakesThePanelWidthLeftOfTheIcons() throws Exception {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        // The panel is 360 by 62 dip and is added to the activity so that its width is known when
        // the header lays itself out.
        m.activityBA.vg.addView(p.getObject(), new anywheresoftware.b4a.BALayout.LayoutParams(0, 0, Common.DipToCurrent(360), Common.DipToCurrent(62)));
        statutils._setheader(ba, new B4XViewWrapper.XUI(), p, "Vendite", "Gennaio", "main_icons/stock", "");
        ViewGroup head = (ViewGroup) p.getObject().getChildAt(0);
        LabelWrapper title = new LabelWrapper();
        title.setObject((TextView) head.getChildAt(1));
        ImageView left = (ImageView) head.getChildAt(3);
        assertEquals(View.VISIBLE, left.getVisibility());
        // The title gets the panel width minus 3, 32 and 5 dip, which is 360 − 3 − 32 − 5 = 320
        // dip before scaling to pixels.
        int expected = Common.DipToCurrent(360) - Common.DipToCurrent(3) - Common.DipToCurrent(32) - Common.DipToCurrent(5);
        assertEquals(expected, title.getWidth());
        assertEquals("Gennaio", ((TextView) head.getChildAt(2)).getText().toString());
        // With an empty last argument, the test expects the header's fifth child hidden.
        assertEquals(View.GONE, head.getChildAt(4).getVisibility());
    }

    @Test
    public void menusNestByItem() throws Exception {
        menu root = new menu();
        root._initialize(ba);
        root._additem("vendite", "Vendite", null);
        root._additem("clienti", "Clienti", null);
        menuitem v = root._getmenuitem("vendite");
        v._getmenu()._additem("mesi", "Per mese", null);
        // A submenu is reached through its item, and its parent link has to be set explicitly.
        v._getmenu()._setparentmenu(root);
        assertEquals("Per mese", v._getmenu()._items()[0]._getdescription());
        assertEquals(root, v._getmenu()._getparentmenu());
        assertEquals(2, root._items().length);
        // An unknown key gives null rather than an error.
        assertEquals(null, root._getmenuitem("nessuno"));
    }

    @Test
    public void dashboardShowsPadsWithTextAndStars() throws Exception {
        dashboard d = new dashboard();
        d._initialize(ba, m, "dash");
        PanelWrapper base = new PanelWrapper();
        base.Initialize(ba, "");
        m.activityBA.vg.addView(base.getObject(), new anywheresoftware.b4a.BALayout.LayoutParams(0, 0, 400, 600));
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        Map props = new Map();
        props.Initialize();
        for (Object[] kv : new Object[][]{{"row_height", 100}, {"margin", 10}, {"title_size", 14}, {"content_size", 20},
                {"title_color", 0xFF0000FF}, {"content_color", 0xFF000000}, {"pad_color", 0xFFFFFFFF}, {"columns", 2}})
            props.Put(kv[0], kv[1]);
        // The layout is two columns, 100 px rows and a 10 px margin. Title and star colour come
        // from title_color.
        d._designercreateview(base, lbl, props);
        dashboard._outof stars = new dashboard._outof();
        stars.Initialize();
        // A score of 0.7 out of 5 is 3.5 stars, which the test expects as three full stars, then a
        // half star at child 3 and an empty star at child 4.
        stars.score = 0.7f;
        stars.out_of = 5;
        Map pads = new Map();
        pads.Initialize();
        pads.Put("Fatturato", "1.234,50€");
        pads.Put("Clienti", 12);
        pads.Put("Valutazione", stars);
        d._setpads(pads);
        // Adding a pad whose title already exists does not add a fourth pad or replace the value:
        // Clienti still shows 12.
        d._addpad("Clienti", 99);
        // Three pads in two columns make two rows, so the height is margin + rows × (row height +
        // margin) = 10 + 2 × 110 = 230.
        assertEquals(10 + 2 * 110, d._show());
        ViewGroup inner = (ViewGroup) ((ViewGroup) base.getObject().getChildAt(0)).getChildAt(0);
        assertEquals(3, inner.getChildCount());
        assertEquals("[Fatturato, 1.234,50€, Clienti, 12, Valutazione]", Screens.texts(inner).toString());
        ViewGroup starRow = (ViewGroup) ((ViewGroup) inner.getChildAt(2)).getChildAt(1);
        assertEquals(5, starRow.getChildCount());
        Bitmap full = ((BitmapDrawable) starRow.getChildAt(0).getBackground()).getBitmap();
        Bitmap half = ((BitmapDrawable) starRow.getChildAt(3).getBackground()).getBitmap();
        Bitmap empty = ((BitmapDrawable) starRow.getChildAt(4).getBackground()).getBitmap();
        assertFalse(full.sameAs(half) || half.sameAs(empty) || full.sameAs(empty));
        assertEquals(0xFF0000FF, opaquePixel(full));
    }

    /**
     * Returns the first fully opaque pixel, scanning row by row from the top, or 0 if there is
     * none. This samples an icon's drawn colour while skipping its transparent edges.
     */
    static int opaquePixel(Bitmap b) {
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if ((b.getPixel(x, y) >>> 24) == 0xFF) return b.getPixel(x, y);
        return 0;
    }

    /** An event target of the kind a B4A class is: its subs are found by name. */
    public static class Events {
        /**
         * Methods follow B4A's _prefix_event naming so that loadHtSubs can find them. The public
         * _btnno and _lbltitle fields are filled by name when a layout loads with this object as
         * its target.
         */
        public final ArrayList<String> got = new ArrayList<>();
        public boolean allowClose = true;
        public ButtonWrapper _btnno;
        public LabelWrapper _lbltitle;
        public String _dlg_show() { got.add("show"); return ""; }
        /**
         * The return value decides whether the dialog may close. With allowClose false, a dismiss
         * is reported but the dialog stays open.
         */
        public boolean _dlg_dismiss(int result) { got.add("dismiss " + result); return allowClose; }
        public String _date_ondateset(int y, int mo, int d) { got.add("date " + y + "-" + mo + "-" + d); return ""; }
        public String _date_oncancel() { got.add("date cancel"); return ""; }
        public String _date_ondismiss() { got.add("date dismiss"); return ""; }
        public String _time_ontimeset(int h, int mi, int s) { got.add("time " + h + ":" + mi + ":" + s); return ""; }
        public String _time_ondismiss() { got.add("time dismiss"); return ""; }
    }

    /**
     * Creates a BA that raises events on e, sharing ba's context. loadHtSubs indexes Events'
     * methods so that events resolve by name.
     */
    BA eventsBA(Events e) {
        BA b = new BA(ba, e, null, "com.sydetro.forma.events");
        b.loadHtSubs(Events.class);
        return b;
    }

    /** Answers the open dialog from another thread, as a user would while the caller waits. */
    static void later(Runnable r) {
        // The 300 ms delay gives the caller time to block in the dialog's modal wait. The click is
        // then posted to the main looper, where Android views have to be touched.
        new Thread(() -> {
            try { Thread.sleep(300); } catch (InterruptedException e) { }
            new Handler(Looper.getMainLooper()).post(r);
        }).start();
    }

    @Test
    public void dialogViewMsgBoxWaitsAndReturnsTheButton() throws Exception {
        DialogView dv = new DialogView();
        later(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
        // MsgBox blocks until a button is pressed and returns that button's DialogInterface code,
        // -2 for the negative button here.
        int r = dv.MsgBox(ba, "Chiudere?", "Le modifiche andranno perse", "Sì", "No", "", null);
        assertEquals(DialogInterface.BUTTON_NEGATIVE, r);
        assertFalse(dv.getVisible());
    }

    @Test
    public void loadedDialogLayoutClosesWithTheTagOfItsButton() throws Exception {
        Events e = new Events();
        e.allowClose = false;
        DialogView dv = new DialogView();
        DialogViewLayout dl = dv.LoadLayoutWithEvent(eventsBA(e), "testdialog", "Dlg");
        later(() -> {
            // The first click is refused because dismiss returns false. Allowing the close and
            // clicking again ends the dialog, so dismiss is logged twice with the same tag 2.
            e._btnno.getObject().performClick();
            e.allowClose = true;
            e._btnno.getObject().performClick();
        });
        assertEquals(2, dl.Show("Scegli", "", "", "", "", null));
        assertEquals("[show, dismiss 2, dismiss 2]", e.got.toString());
        // The title passed to Show is written into the layout's own title label.
        assertEquals("Scegli", e._lbltitle.getText());
    }

    @Test
    public void layoutViewLoadsIntoTheActivityAndTranslatesTexts() throws Exception {
        LayoutView lv = new LayoutView();
        // The bold tags are removed, and the plain text becomes the activity title.
        lv.LoadLayoutWithTitle(ba, "headtitlelayout", "<b>Statistiche</b>");
        assertEquals("Statistiche", m.getTitle().toString());
        assertTrue(m.activityBA.vg.getChildCount() > 0);
    }

    @Test
    public void datePickerRaisesDateSetCancelAndDismiss() throws Exception {
        Events e = new Events();
        DatePickerDialogWrapper dp = new DatePickerDialogWrapper();
        // Months are zero-based as in Android's DatePicker: 0 is January, and the value set later,
        // 1, comes back unchanged in the event.
        dp.Initialize(eventsBA(e), "Date", 2024, 0, 15);
        dp.setAccentColor(0xffff3d00);
        dp.show("Date");
        Screens.idle();
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(2024, 1, 29);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("[date 2024-1-29, date dismiss]", e.got.toString());
        e.got.clear();
        dp.show("Date");
        Screens.idle();
        ShadowDialog.getLatestDialog().cancel();
        Screens.idle();
        // Cancelling raises the cancel event and then dismiss. Confirming, as above, raises the
        // date-set event and then dismiss.
        assertEquals("[date cancel, date dismiss]", e.got.toString());
    }

    @Test
    public void timePickerRaisesTimeSet() throws Exception {
        Events e = new Events();
        TimePickerDialogWrapper tp = new TimePickerDialogWrapper();
        tp.Initialize(eventsBA(e), "Time", 10, 30, true);
        // With a 15-minute step, 14:40 is reported as 14:30, the multiple of 15 just below 40, and
        // the seconds are 0.
        tp.setTimeInterval2(1, 15);
        tp.show("Time");
        Screens.idle();
        android.app.TimePickerDialog d = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(14, 40);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("[time 14:30:0, time dismiss]", e.got.toString());
    }

    @Test
    public void buttonIconsAreRecolouredOnRealBitmaps() throws Exception {
        ButtonWrapper b = new ButtonWrapper();
        b.Initialize(ba, "");
        // White recolours the icon's opaque pixels white for the enabled state. The pressed state
        // gets a separate bitmap.
        mycolor._setbtn(ba, b, Common.LoadBitmap(Common.File.getDirAssets(), "main_icons/incasso.png"), "White", 0);
        StateListDrawable sld = (StateListDrawable) b.getObject().getBackground();
        int[] enabledState = {android.R.attr.state_enabled}, pressedState = {android.R.attr.state_pressed, android.R.attr.state_enabled};
        Bitmap enabled = ((BitmapDrawable) sld.getStateDrawable(sld.findStateDrawableIndex(enabledState))).getBitmap();
        assertEquals(0xFFFFFFFF, opaquePixel(enabled));
        assertNotSame(enabled, ((BitmapDrawable) sld.getStateDrawable(sld.findStateDrawableIndex(pressedState))).getBitmap());
        // In auto mode against a white background, the icon is drawn black.
        mycolor._setbtn(ba, b, Common.LoadBitmap(Common.File.getDirAssets(), "main_icons/incasso.png"), "auto", 0xFFFFFFFF);
        sld = (StateListDrawable) b.getObject().getBackground();
        assertEquals(0xFF000000, opaquePixel(((BitmapDrawable) sld.getStateDrawable(sld.findStateDrawableIndex(enabledState))).getBitmap()));
        // Blending black and white at 0.5 gives mid grey 0xFF808080. The blue byte is masked off
        // both sides, so only alpha, red and green are compared.
        assertEquals(0xFF808080 & 0xFFFFFF00, mycolor._blend(ba, 0xFF000000, 0xFFFFFFFF, 1f, 0f, 0.5f) & 0xFFFFFF00);
    }

    @Test
    public void theMailIntentCarriesTheFileThroughTheProvider() throws Exception {
        File doc = new File(main_2._pthdoc, "DDT_1.pdf");
        doc.getParentFile().mkdirs();
        // The content is 14 bytes: %PDF-1.4 (8) + space (1) + prova (5). The provider's size
        // column must match that.
        try (FileWriter w = new FileWriter(doc)) { w.write("%PDF-1.4 prova"); }
        clssendmail mail = new clssendmail();
        mail._initialize(ba);
        mail._send(main_2._pthdoc, "In allegato il DDT", "DDT 1", "DDT_1.pdf", "cliente@example.com");
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("DDT 1", i.getStringExtra(Intent.EXTRA_SUBJECT));
        // The attachment is sent as a content URI from a provider, not as a file path.
        Uri u = i.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", u.getScheme());
        // With a null projection, the provider returns the display name in column 0 and the size
        // in column 1.
        try (android.database.Cursor c = m.getContentResolver().query(u, null, null, null, null)) {
            c.moveToFirst();
            assertEquals("DDT_1.pdf 14", c.getString(0) + " " + c.getLong(1));
        }
    }

    @Test
    public void tablesAreColouredByName() throws Exception {
        tablev2 a = new tablev2();
        a._initialize(ba);
        tablev2 c = new tablev2();
        c._initialize(ba);
        tablev2 none = new tablev2();
        List l = new List();
        l.Initialize();
        l.Add(a);
        l.Add(none);
        // The list holds an uninitialised table. The colorizer skips it, and its header colour
        // stays at the default 0.
        mycolor._multitablecolorizer(ba, l, "Articoli");
        mycolor._tablecolorizer(ba, c, "Clienti", false);
        assertEquals(-141259, a._getselectedrowcolor());
        assertEquals(-89308, a._cselectedcellcolor);
        assertEquals(-16540699, a._cheadercolor);
        // Colouring Clienti with false as the last argument gives the same colour to the selected
        // row and the selected cell.
        assertEquals(c._getselectedrowcolor(), c._cselectedcellcolor);
        assertEquals(0, none._cheadercolor);
    }
}
