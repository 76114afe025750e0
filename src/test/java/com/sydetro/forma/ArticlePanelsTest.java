/*
 * Exercises the article picker, the price-list picker, picking rows, stock updates, barcode
 * parsing, the progress overlay and the value dialog, each built on a started amcarico screen with
 * a Caller as the receiver of their events. Setup starts a fresh process with main_2, fixes
 * company 01 and depot D1, fills parameters, depots, articles and per-depot stock, reloads the
 * company parameters and only then starts amcarico. Tests drive the panels through their views or
 * their underscored methods. They then compare the event texts collected in Caller.got, the grid
 * cells read with column and codes, and rows queried from main_2._dbsql.
 */
package com.sydetro.forma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Article panels, stock and barcode helpers, hosted on the goods receipt screen as their callers host them. */
@RunWith(RobolectricTestRunner.class)
public class ArticlePanelsTest {
    /** The caller: a B4A class that receives the panels' events. */
    public static class Caller extends B4AClass.ImplB4AClass implements BA.SubDelegator {
        /**
         * Each handler below appends one text here, so a test checks both which events fired and
         * in what order with a single list comparison.
         */
        public final List<String> got = new ArrayList<>();
        /**
         * The extra argument arrives as an Object[] and is printed with Arrays.toString; picking
         * B1 with depot D2 selected yields "pick B1 [D2, 7.0]", the depot and B1's stock there.
         */
        public String _selart_cellclick(String code, Object extra) { got.add("pick " + code + " " + java.util.Arrays.toString((Object[]) extra)); return ""; }
        public String _selart_multiplaok(int count) { got.add("multi " + count); return ""; }
        public String _fbarrefresh() { return ""; }
        public String _selectedbyprezziario() { got.add("prezziario"); return ""; }
        public String _noise_interrotto() { got.add("interrotto"); return ""; }
        public String _dlg_dbacceptclick(int v) { got.add("accept " + v); return ""; }
        public String _dlg_dbdeclineclick() { got.add("decline"); return ""; }
        /**
         * Returns SubNotFound for every sub name, so nothing is handled through this generic
         * entry.
         */
        public Object callSub(String sub, Object sender, Object[] args) { return BA.SubDelegator.SubNotFound; }
    }

    /**
     * The goods receipt activity whose activityBA and _activity every panel in these tests is
     * initialised on.
     */
    amcarico host;
    Caller caller = new Caller();

    @Before
    public void start() throws Exception {
        // newProcess comes first so that static fields and the database set by an earlier test do
        // not leak into this one.
        Screens.newProcess();
        Screens.start(main_2.class);
        // Company and depot statics are set before any insert, because the rows below use the same
        // codes 01 and D1.
        main_2._e_azie = "01";
        main_2._e_coddepo = "D1";
        sql("INSERT INTO param (codaz, codpar, despar, valpar) VALUES ('01', 'GDEPO', '', 'S'), ('01', 'CGIAC', '', 'S')");
        sql("INSERT INTO tbvarie (codaz, tiporec, codice, descrizione) VALUES ('01', 'D', 'D1', 'Centrale'), ('01', 'D', 'D2', 'Nord')");
        // B2 is inactive (attivo 0) with zero stock, so it only shows up when the picker's
        // _cbindis box is checked; the other three are active.
        sql("INSERT INTO articoli (codaz, codart, descrizione, desaggiuntiva, desestesa, categoria, famiglia, raggruppamento, giacenza, attivo, prezzo1, nart)"
                + " VALUES ('01', 'A1', 'Vite zincata', '', '', 'C1', 'F1', 'R1', 10, 1, 2.5, 11), ('01', 'A2', 'Vite inox', 'Acciaio AISI 304', '', 'C2', 'F1', 'R1', 5, 1, 4, 12),"
                + " ('01', 'B1', 'Bullone', '', '', 'C1', 'F2', 'R2', 7, 1, 1, 13), ('01', 'B2', 'Bullone vecchio', '', '', 'C1', 'F2', 'R2', 0, 0, 1, 14)");
        // Depot D1 holds only A1 (4). Depot D2 holds A1 (6) and B1 (7), and A2 has no D2 row at
        // all, which the catalogue test relies on.
        sql("INSERT INTO giacenze (codaz, codart, coddepo, giacenza) VALUES ('01', 'A1', 'D1', 4), ('01', 'A2', 'D1', 0), ('01', 'B1', 'D1', 0),"
                + " ('01', 'B2', 'D1', 0), ('01', 'A1', 'D2', 6), ('01', 'B1', 'D2', 7)");
        // Parameters are reloaded after the param inserts and before amcarico starts, so the
        // screen sees GDEPO and CGIAC as 'S'.
        globalsub._leggiparametriazienda(main_2.mostCurrent.activityBA);
        host = Screens.start(amcarico.class);
    }

    static void sql(String s) throws Exception { main_2._dbsql.ExecNonQuery(s); }

    View root() { return host.getWindow().getDecorView(); }

    /**
     * Builds the picker with the given starting code and mode, then idles the looper so its first
     * query has filled the grid before the test reads it.
     */
    cmselart selart(String codart, String modo) throws Exception {
        cmselart s = new cmselart();
        s._initialize(host.activityBA, host._activity, caller, "SelArt", codart, modo, "", "");
        Screens.idle();
        return s;
    }

    /** The grid rows as the user sees them: the values of a column, in order. */
    static List<String> column(table t, int c) throws Exception {
        // The row count is never asked for: reading row after row until _getvalue throws
        // IndexOutOfBoundsException gives the rows in display order, for example three values for
        // three rows and an empty list for an empty grid.
        List<String> out = new ArrayList<>();
        for (int r = 0; ; r++) {
            try { out.add(t._getvalue(c, r)); } catch (IndexOutOfBoundsException e) { return out; }
        }
    }

    /**
     * Sorted copy of the code column (1), so membership checks do not depend on how the grid
     * happens to be ordered.
     */
    static List<String> codes(table t) throws Exception {
        List<String> out = column(t, 1);
        java.util.Collections.sort(out);
        return out;
    }

    static void tap(View v, Object tag) {
        View b = byTag(v, tag);
        if (b == null) throw new AssertionError("no view tagged " + tag);
        b.performClick();
        Screens.idle();
    }

    /**
     * Depth-first search that returns the first match. A view that is not VISIBLE is skipped
     * together with all its children, so a hidden button carrying the same tag is never clicked.
     */
    static View byTag(View v, Object tag) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (tag.equals(v.getTag())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byTag(((ViewGroup) v).getChildAt(i), tag);
                if (f != null) return f;
            }
        return null;
    }

    /** Answers the next modal dialog like a user, from another thread, with the button given. */
    static void answer(int which) {
        ShadowAlertDialog.reset();
        // The thread must be started before the code that shows the dialog, since that code may
        // not return until a button is pressed; it polls every 10 ms for about 10 s and then gives
        // up silently.
        new Thread(() -> {
            for (int i = 0; i < 1000; i++) {
                AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
                if (d != null) {
                    // The click is posted to the main looper because the dialog's views belong to
                    // the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> d.getButton(which).performClick());
                    return;
                }
                try { Thread.sleep(10); } catch (InterruptedException e) { return; }
            }
        }).start();
    }

    @Test
    public void selartSearchesByEveryFilterAndPicksOne() throws Exception {
        // With no filters the grid lists the three active articles; inactive B2 is left out.
        cmselart s = selart("", "");
        assertEquals(List.of("A1", "A2", "B1"), codes(s._tbarticoli));
        // Typing alone re-filters after an idle, and "vite" matches both "Vite zincata" and "Vite
        // inox", so the match ignores case.
        s._etdescr.setText("vite");
        Screens.idle();
        assertEquals(List.of("A1", "A2"), codes(s._tbarticoli));
        s._etdescr.setText("");
        // Family F2 and category C1 together match B1 and B2; B2 only appears because the inactive
        // box is checked.
        s._etfamiglia.setText("F2");
        s._etcateg.setText("C1");
        s._cbindis.setChecked(true);
        tap(root(), "Search");
        assertEquals(List.of("B1", "B2"), codes(s._tbarticoli));
        // The cancel call resets the filters; otherwise F2 and R1 could not both hold. Group R1
        // then gives A1 and A2, and code filter "2" leaves A2.
        s._toolbar_annullaclick();
        s._etgruppo.setText("R1");
        s._etsacodice.setText("2");
        tap(root(), "Search");
        assertEquals(List.of("A2"), codes(s._tbarticoli));
        s._toolbar_annullaclick();
        // Spinner position 2 selects depot D2, which the picker writes to main_2._e_tempcoddepo;
        // column 2 of the first row then shows 6, A1's stock in D2.
        s._depospinner.getObject().setSelection(2);
        Screens.idle();
        assertEquals("D2", main_2._e_tempcoddepo);
        assertEquals("6", s._tbarticoli._getvalue(2, 0));
        // A single pick sends one cellclick event carrying the code, the selected depot and that
        // article's stock there, then hides the picker panel.
        Screens.click(root(), "B1");
        assertEquals(List.of("pick B1 [D2, 7.0]"), caller.got);
        assertEquals(View.GONE, s._pactselart.getObject().getVisibility());
        // Changing the supplier spinner leaves the chosen depot untouched.
        s._fornspinner_itemclick(1, "F1-Ferramenta");
        assertEquals("D2", main_2._e_tempcoddepo);
    }

    @Test
    public void selartMultipleChoiceTogglesFmuAndConfirms() throws Exception {
        // In mode "MU" each click toggles the article's fmu flag in the articoli table: A1 is
        // clicked twice and ends unset, B1 once and stays set, so Confirm reports a count of 1.
        cmselart s = selart("", "MU");
        Screens.click(root(), "A1");
        Screens.click(root(), "B1");
        Screens.click(root(), "A1");
        assertEquals("B1", main_2._dbsql.ExecQuerySingleResult("SELECT group_concat(codart) FROM articoli WHERE fmu = 1"));
        tap(root(), "Confirm");
        assertEquals(List.of("multi 1"), caller.got);
        assertEquals(View.GONE, s._pactselart.getObject().getVisibility());
    }

    @Test
    public void selartCatalogueAndLongClicks() throws Exception {
        cmselart s = selart("", "");
        // depot D2, where A2 has no stock row
        s._depospinner.getObject().setSelection(2);
        Screens.idle();
        tap(root(), "Details");
        assertTrue(s._pcatag.getVisible());
        List<String> texts = Screens.texts(s._svcatag.getObject());
        assertTrue(texts.toString(), texts.containsAll(List.of("A1", "Vite zincata", "B1", "Bullone", "A2")));
        // The negative answer is armed before the long click; it sets amarticoli._callcodart to A2
        // while no activity gets started.
        answer(AlertDialog.BUTTON_NEGATIVE);
        ((View) Screens.find(s._svcatag.getObject(), "A2").getParent()).performLongClick();
        Screens.idle();
        assertEquals("A2", amarticoli._callcodart);
        assertTrue(shadowOf(host).getNextStartedActivity() == null);
        ((View) Screens.find(s._svcatag.getObject(), "A1").getParent()).performClick();
        Screens.idle();
        assertEquals(List.of("pick A1 [, 0.0]"), caller.got);
        // The pick hid the panel, so it is made visible again before switching back to the grid.
        s._pactselart.setVisible(true);
        tap(root(), "Grid");
        ((TextView) Screens.find(s._pgrid.getObject(), "B1")).performLongClick();
        amarticoli card = Screens.next(host, amarticoli.class);
        assertTrue(Screens.texts(card.getWindow().getDecorView()).contains("Anagrafica articolo B1"));
        card.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(card.isFinishing());
    }

    @Test
    public void selartCatalogueShowsACustomerPriceWithoutADiscount() throws Exception {
        // A price of 3 for A1 on customer C9's list; with the customer, _storico and _absconto1
        // set, the catalogue prints "€: 3" on its own line.
        sql("INSERT INTO prezziario (codaz, codcliente, codart, cdlist, data, prezzo) VALUES ('01', 'C9', 'A1', 'L', 20240110, 3)");
        globalsub._sendercodcli = "C9";
        amconfig._storico = "S";
        amconfig._absconto1 = true;
        cmselart s = selart("", "");
        tap(root(), "Details");
        List<String> texts = Screens.texts(s._svcatag.getObject());
        assertTrue(texts.toString(), texts.containsAll(List.of("A1", "B1")) && texts.toString().contains("€: 3\n"));
    }

    @Test
    public void selartHeaderSortsTheClickedColumn() throws Exception {
        cmselart s = selart("", "");
        // A header click sorts by that column. Descriptions come out descending, with "Vite
        // zincata" before "Vite inox" because 'z' follows 'i'; column 4 holds descriptions and
        // column 7 groups.
        Screens.click(s._pgrid.getObject(), "descrizione");
        assertEquals(List.of("Vite zincata", "Vite inox", "Bullone"), column(s._tbarticoli, 4));
        Screens.click(s._pgrid.getObject(), "raggruppamento");
        assertEquals(List.of("R1", "R1", "R2"), column(s._tbarticoli, 7));
    }

    @Test
    public void selartDiscountWithoutPriceListShowsNoNetPrice() throws Exception {
        // The net-price option is switched on before both initialisations, which run without an
        // idle because the grid is read right after.
        globalsub._manager.SetBoolean("extra_show_netprice", true);
        cmselart s = new cmselart();
        s._initialize(host.activityBA, host._activity, caller, "SelArt", "", "", "", "10");
        assertEquals(List.of("A1", "A2", "B1"), codes(s._tbarticoli));
        // With "1" as the seventh argument and discount "10", column 6 for A1 shows 2.25, that is
        // price 2.5 less 10 percent (2.5 × 0.9).
        s._initialize(host.activityBA, host._activity, caller, "SelArt", "", "", "1", "10");
        assertEquals("2.25", s._tbarticoli._getvalue(6, column(s._tbarticoli, 1).indexOf("A1")));
    }

    @Test
    public void prezziarioListsLastSalesTogglesAndConfirms() throws Exception {
        // Customer C9 has two sales of A1 and one of B1. Customer C8's row must not appear on C9's
        // list.
        sql("INSERT INTO prezziario (codaz, codcliente, codart, cdlist, data, prezzo, sconto1, last_qty) VALUES"
                + " ('01', 'C9', 'A1', 'V', 20240110, 2.4, 0, 3), ('01', 'C9', 'A1', 'V', 20240301, 2.6, 5, 4),"
                + " ('01', 'C9', 'B1', 'V', 20240205, 1.1, 0, 10), ('01', 'C8', 'A2', 'V', 20240401, 4, 0, 1)");
        selartbyprezziario p = new selartbyprezziario();
        p._initialize(host.activityBA, host._activity, caller, "Prezziario", "", "C9");
        Screens.idle();
        // One row per article for C9: A1 and B1, without C8's A2.
        assertEquals(List.of("A1", "B1"), codes(p._tbarticoli));
        int a1 = column(p._tbarticoli, 1).indexOf("A1");
        // A1's row carries the more recent of its two sales: price 2.6, discount 5 and quantity 4,
        // in columns 3, 4 and 7, with its date in column 0.
        assertEquals("20240301 2.6 5 4", p._tbarticoli._getvalue(0, a1) + " " + p._tbarticoli._getvalue(3, a1) + " "
                + p._tbarticoli._getvalue(4, a1) + " " + p._tbarticoli._getvalue(7, a1));
        // Clicking a row flags it with fmu in the prezziario table, and Confirm sends the
        // "prezziario" event and hides the panel.
        Screens.click(p._pgrid.getObject(), "B1");
        tap(root(), "Confirm");
        assertEquals(List.of("prezziario"), caller.got);
        assertEquals("B1", main_2._dbsql.ExecQuerySingleResult("SELECT group_concat(codart) FROM prezziario WHERE fmu = 1"));
        assertEquals(View.GONE, p._pactselartbyprezziario.getObject().getVisibility());
    }

    /**
     * Builds a B4A Map from alternating keys and values; an odd number of arguments fails on kv[i
     * + 1].
     */
    static Map data(String... kv) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < kv.length; i += 2) m.Put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void pickelemReadsAndChecksFromBarcodes() throws Exception {
        BA ba = host.activityBA;
        pickelem row = new pickelem();
        // A row expecting 5 of A1, lot L1, depot D1, not yet checked.
        row._initialize(ba, 1, 7, "PK1", false, "A1", 5, data("lotto", "L1", "deposito", "D1", "row_checked_status", "0"), 0);
        // GS1-128 data: AI 01 product code, AI 10 lot L1 closed by the group separator (char 29),
        // then AI 37 count 3.
        String gs1 = "]C1" + "0108001234567895" + "10L1" + (char) 29 + "373";
        // Against an expected 5, the first read of 3 is accepted. A read with lot L2 is WRONG, a
        // second 3 is still accepted for a total of 6, and a third is refused as OVERFLOW; the
        // total stays 6.
        assertEquals("OK", row._add_read_from_barcode(globalbarcode._parse_any(ba, gs1), 0));
        assertEquals("WRONG", row._add_read_from_barcode(globalbarcode._parse_any(ba, "]C1" + "0108001234567895" + "10L2" + (char) 29 + "371"), 0));
        assertEquals("OK", row._add_read_from_barcode(globalbarcode._parse_any(ba, gs1), 0));
        assertEquals("OVERFLOW", row._add_read_from_barcode(globalbarcode._parse_any(ba, gs1), 0));
        assertEquals(6, row._get_qta_total(), 0);
        assertEquals("0", row._get_row_status());

        pickelem check = new pickelem();
        // A check row holding one mark with id 3, quantity 1 and lot L1, still unchecked.
        check._initialize(ba, 2, 8, "PK1", false, "A1", 1, data("lotto", "L1"), 0);
        check._add_mark_at(3, 1, data("lotto", "L1", "row_checked_status", "0"), 0, false);
        assertEquals("OK", check._check_read_from_barcode(globalbarcode._parse_any(ba, gs1), 0));
        // A matching read marks it checked ("1"), sets the static return code to 1 and records id
        // 3 as the last checked.
        assertEquals("1 3 1", pickinglistcheck._returnfrompickelem + " " + pickinglistcheck._lastcheckedid + " " + check._get_elem_at(0).data.Get("row_checked_status"));
        // Once the only mark is checked, the same read gives ERROR and return code 2.
        assertEquals("ERROR", check._check_read_from_barcode(globalbarcode._parse_any(ba, gs1), 0));
        assertEquals(2, pickinglistcheck._returnfrompickelem);
    }

    @Test
    public void pickelemSumsFractionalReads() throws Exception {
        // With enable_sum_data on, reads of the same lot merge into one element: 1.5 + 2.25 =
        // 3.75.
        globalsub._manager.SetBoolean("enable_sum_data", true);
        pickelem row = new pickelem();
        row._initialize(host.activityBA, 1, 7, "PK1", true, "A1", 0, data("lotto", "L1"), 0);
        row._add_read(1.5, data("lotto", "L1"), false);
        row._add_read(2.25, data("lotto", "L1"), false);
        assertEquals(1, row._get_elems().getSize());
        assertEquals(3.75, row._get_qta_total(), 0);
    }

    @Test
    public void stockUpdateAndLowStockQuestion() throws Exception {
        sql("INSERT INTO lotti (codaz, codart, coddepo, matricola, lotto, contenitore, giacenza) VALUES ('01', 'A1', 'D1', '', 'L1', '', 3)");
        // Unloading 2 of A1 from lot L1 in D1 returns 3 and lowers the article from 10 to 8, the
        // depot from 4 to 2 and the lot from 3 to 1.
        assertEquals(3, cmartagg._aggiornamagazzino(host.activityBA, "A1", "L1", "", 2, -1, "D1"), 0);
        assertEquals("8.0 2.0 1.0", main_2._dbsql.ExecQuerySingleResult("SELECT a.giacenza || ' ' || g.giacenza || ' ' || l.giacenza FROM articoli a, giacenze g, lotti l"
                + " WHERE a.codart = 'A1' AND g.codart = 'A1' AND g.coddepo = 'D1' AND l.codart = 'A1'"));
        // Taking 0.5 from the lot's remaining 1 passes without a question.
        assertTrue(cmartagg._controllogiacenza(host.activityBA, "A1", "L1", "", 0.5, -1, "D1"));
        answer(AlertDialog.BUTTON_NEGATIVE);
        // Taking the whole remaining 1 raises the low-stock question about lot L1; the negative
        // answer makes the check return false.
        assertEquals(false, cmartagg._controllogiacenza(host.activityBA, "A1", "L1", "", 1, -1, "D1"));
        String asked = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(asked, asked.contains("sottoscorta sul lotto") && asked.contains("nel lotto L1"));
        amconfig._skipstockalert = true;
        // With _skipstockalert set, even 9 without lot or depot passes without asking.
        assertTrue(cmartagg._controllogiacenza(host.activityBA, "A1", "", "", 9, -1, ""));
        // An update with "0" as the fourth argument and quantity 1 brings the lot from 1 to 0.
        cmartagg._aggiornamagazzino(host.activityBA, "A1", "L1", "0", 1, -1, "D1");
        assertEquals("0", main_2._dbsql.ExecQuerySingleResult("SELECT giacenza FROM lotti WHERE codart = 'A1'"));
    }

    @Test
    public void barcodesOfEveryKind() throws Exception {
        BA ba = host.activityBA;
        // Synonyms map scale codes 2100123 and 2200456 to A1 and B1, and the 13-digit code to A2.
        sql("INSERT INTO sinarticoli (codaz, codart, sinonimo, lotto, contenitore, qta, tipobarcode) VALUES"
                + " ('01', 'A1', '2100123', '', '', 0, 'PE3'), ('01', 'B1', '2200456', '', '', 0, 'PR2'), ('01', 'A2', '8001234567895', '', '', 0, '')");
        // The "]E0" prefix marks EAN-13: the code is stored under AI 01 and #CODE, with type
        // EAN13.
        assertEquals("{01=8001234567895, #CODE=8001234567895, #TYPE=EAN13}", globalbarcode._parse_any(ba, "]E08001234567895").getObject().toString());
        // The prefix 2100123 resolves to A1 through its synonym, and the following digits 01250
        // come out as a weight of 1.25; below, 2200456 and 00350 give B1 at a price of 3.5.
        Map w = globalbarcode._parse_any(ba, "]E02100123012509");
        assertEquals("A1 WEIGHT 1.25", w.Get("#ART") + " " + w.Get("#VALUE_TYPE") + " " + w.Get("#VALUE_CONV"));
        Map pr = globalbarcode._parse_any(ba, "]E02200456003508");
        assertEquals("B1 PRICE 3.5", pr.Get("#ART") + " " + pr.Get("#VALUE_TYPE") + " " + pr.Get("#VALUE_CONV"));
        assertEquals("{#CODE=12345670, #TYPE=EAN8, 01=12345670}", globalbarcode._parse_any(ba, "]E412345670").getObject().toString());
        // GS1-128 with AI 3103 (net weight, three decimals) raw 001250, lot LOT7 ended by the
        // separator, and count 12, which _getquantita returns as 12.0.
        Map gs = globalbarcode._parse_any(ba, "]C1" + "0108001234567895" + "3103001250" + "10LOT7" + (char) 29 + "3712");
        assertEquals("GS1-128 08001234567895 001250 LOT7 12.0", gs.Get("#TYPE") + " " + gs.Get("01") + " " + gs.Get("3103") + " "
                + globalbarcode._getlotto(ba, gs) + " " + globalbarcode._getquantita(ba, gs, 1));
        // The GTIN 08001234567895 finds A2 through its synonym 8001234567895.
        assertEquals("A2", globalbarcode._findcodart(ba, gs.getObject()));
        // A layout parameter is added and reloaded. "XYA1LT905" then parses as prefix XY, two
        // characters A1 for 01, three characters LT9 for 10 and two characters 05 for 37, read as
        // 5.
        sql("INSERT INTO param (codaz, codpar, despar, valpar) VALUES ('01', 'STEAN', '', 'XY+A2+L3+Q2')");
        globalsub._leggiparametriazienda(ba);
        Map lay = globalbarcode._parse_any(ba, "XYA1LT905");
        assertEquals("EAN 128 A1 LT9 5", lay.Get("#TYPE") + " " + lay.Get("01") + " " + lay.Get("10") + " " + lay.Get("37"));
        // Leading zeros before a code are ignored, whether two or six.
        assertEquals("B1 B1", globalbarcode._findcodart(ba, "00B1") + " " + globalbarcode._findcodart(ba, "000000B1"));
        assertEquals("B1", globalbarcode._parse_any(ba, "B1").Get("#ART"));
        // Lots of 18 and of 20 characters (20 being GS1's longest for AI 10) are joined to serial
        // and count data and parsed back whole.
        for (String lot : new String[] {"LOTTO18CARATTERI01", "LOTTO20CARATTERI0123"}) {
            Map joined = globalbarcode._parse_any(ba, "]C1" + globalbarcode._concatgs1code(ba, "10" + lot, "21SER9" + (char) 29 + "3712"));
            assertEquals(lot + " SER9 12", joined.Get("10") + " " + joined.Get("21") + " " + joined.Get("37"));
        }
        assertEquals("A1", globalbarcode._artdasinonimo(ba, "2100123").CodArt);
    }

    @Test
    public void noiseShowsProgressAndRaisesTheInterruption() throws Exception {
        cmnoise n = new cmnoise();
        // The progress overlay is shown on the host with Caller receiving its interruption event.
        n._initialize(host.activityBA, host._activity, caller, "Noise", false, true);
        n._noisestart("Carico in corso");
        assertTrue(n._pnoise.getVisible());
        assertTrue(Screens.texts(root()).contains("Carico in corso"));
        n._setmodoprogress(true);
        n._setmaxprogress(4);
        // In progress mode with a maximum of 4, one step gives 1 of 4, shown as "25 %" and bar
        // position 25.
        n._noisenext();
        assertEquals("25 %", n._lperc.getText());
        assertEquals(25, n._sbnoise.getObject().getProgress());
        Screens.click(root(), "Interrompi");
        assertEquals(List.of("interrotto"), caller.got);
        // After the interruption a further step no longer advances the percentage.
        n._noisenext();
        assertEquals("25 %", n._lperc.getText());
        n._noisestop();
        assertEquals(false, n._pnoise.getVisible());
    }

    @Test
    public void dialogBoxAcceptsAndDeclines() throws Exception {
        cmdialogbox d = new cmdialogbox();
        // Shows old value 3 in _loldval; the typed new value is what the accept event carries.
        d._initialize(host.activityBA, host._activity, caller, "Dlg", 3, 5);
        Screens.idle();
        assertEquals("3", d._loldval.getText());
        d._etnewval.setText("8");
        Screens.click(root(), "OK");
        // Reinitialising the same dialog shows it again, so No sends decline after the earlier
        // accept 8.
        d._initialize(host.activityBA, host._activity, caller, "Dlg", 3, 5);
        Screens.idle();
        Screens.click(root(), "No");
        assertEquals(List.of("accept 8", "decline"), caller.got);
        assertEquals(false, d._psfondo.getVisible());
    }
}
