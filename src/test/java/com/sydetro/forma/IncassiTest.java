/*
 * Drives the payments screen amincassi, which links customer open items to numbered receipts.
 * Setup seeds one company, an agent user, an 'IN' counter at 41, and two customers with three
 * unpaid open items, then logs in. screen() follows the intent recorded by the menu click and
 * builds the activity with an ActivityController, so tests can also pause and resume it. Tests act
 * through bar buttons found by tag, Done actions on the float-labelled fields, and taps on visible
 * texts. They assert on the testainc, clipartape and tbnume tables and on the screen's texts, and
 * saved() and app() add a stored receipt or a fake external app.
 */
package com.sydetro.forma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper;

import java.io.File;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The payments screen (amincassi), opened from the menu row "Incassi". */
@RunWith(RobolectricTestRunner.class)
public class IncassiTest {
    main_2 m;
    /**
     * The controller is kept so the lifecycle test can call pause and resume.
     */
    ActivityController<amincassi> c;
    amincassi a;

    @Before
    public void start() throws Exception {
        Screens.newProcess();
        m = Screens.start(main_2.class);
        sql("INSERT INTO aziende (codice, descrizione) VALUES ('01', 'Alfa')");
        sql("INSERT INTO user (codice, psw, flagadmin) VALUES ('rossi', 'pw1', '1')");
        // Links the login user to company 01 as agent A1, the agent code carried by the seeded
        // open items.
        sql("INSERT INTO agenti (coduser, codaz, codage, ragsocage, coddepo) VALUES ('rossi', '01', 'A1', 'Mario', 'D1')");
        // With the counter at 41, a new receipt is numbered 42.
        sql("INSERT INTO tbnume (codaz, classe, settore, numero, desclasse) VALUES ('01', 'IN', '00', 41, 'Incassi')");
        sql("INSERT INTO clienti (codaz, codcliente, ragsoc, codfiscale, partiva, indirizzo, loc, prov, cap, tel, fax, mail, web) VALUES "
            + "('01', 'C001', 'Bianchi Srl', '', '01234567890', 'Via Roma 1', 'Lucca', 'LU', '55100', '', '', 'b@x.it', ''), "
            + "('01', 'C002', 'Verdi Spa', '', '', 'Via Po 2', 'Pisa', 'PI', '', '', '', '', '')");
        // C001 has items of 100 and 50.5, totalling 150.50, and C002 has one of 70. All three are
        // unpaid, with incasso 0 and an empty keyinc.
        sql("INSERT INTO clipartape (codaz, codcliente, id, tiporec, flagda, data, documento, valore, incasso, keyinc, codagente) VALUES "
            + "('01', 'C001', 'P1', 'P', 'D', 20240110, 'FT 1', 100, 0, '', 'A1'), ('01', 'C001', 'P2', 'P', 'D', 20240210, 'FT 2', 50.5, 0, '', 'A1'), "
            + "('01', 'C002', 'P3', 'P', 'D', 20240301, 'FT 3', 70, 0, '', 'A1')");
        main_2._popolalogin();
        // No spinner index is set because only one company exists.
        m._etpsw.setText("pw1");
        Screens.click(m.getWindow().getDecorView(), "Entra");
    }

    /** Opens the screen from the menu row, as the user does. */
    void screen() {
        ((View) Screens.find(m.getWindow().getDecorView(), "Incassi").getParent()).performClick();
        // The menu click only records the started intent in the shadow, so the activity is built
        // from that intent and driven through create, start and resume by setup().
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(amincassi.class.getName(), i.getComponent().getClassName());
        c = Robolectric.buildActivity(amincassi.class, i).setup();
        Screens.idle();
        a = c.get();
    }

    void sql(String s) throws Exception { main_2._dbsql.ExecNonQuery(s); }

    String q(String s) throws Exception { return main_2._dbsql.ExecQuerySingleResult(s); }

    View root() { return a.getWindow().getDecorView(); }

    List<String> texts() { return Screens.texts(root()); }

    /** Taps a button of the screen's bar (its tag is the command). */
    void bar(String tag) {
        View v = root().findViewWithTag(tag);
        // The error lists the visible texts to show what the screen offered instead.
        if (v == null) throw new AssertionError("no bar button " + tag + " in " + texts());
        v.performClick();
        Screens.idle();
    }

    void enter(FloatLabeledEditTextWrapper et, String text) {
        // Focus comes first, then the text, then Done on the inner EditText, so the screen sees
        // the same sequence a typing user produces.
        et.RequestFocus();
        et.setText(text);
        et.getObject().getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.idle();
    }

    /** Taps the row of the list (or grid cell) that shows this text. */
    void tap(String text, boolean row) {
        View v = Screens.find(root(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts());
        (row ? (View) v.getParent() : v).performClick();
        Screens.idle();
    }

    /** Answers the next dialog with the button of this text, from a second thread, as a user would. */
    static void answer(String button) {
        // The dialog showing now is captured before the thread starts, so only a newer dialog is
        // answered.
        Dialog last = ShadowDialog.getLatestDialog();
        new Thread(() -> {
            // Polls every 10 ms for up to 20 s, answers exactly one dialog by posting the click to
            // BA.handler, and then stops. Only the positive and negative buttons are checked.
            for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d instanceof AlertDialog && d != last && d.isShowing()) {
                    BA.handler.post(() -> {
                        for (int w : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                            Button x = ((AlertDialog) d).getButton(w);
                            if (x != null && x.getText().toString().equals(button)) x.performClick();
                        }
                    });
                    return;
                }
                try { Thread.sleep(10); } catch (InterruptedException e) { return; }
            }
        }).start();
    }

    /** A receipt saved earlier: number 42 of C001 with item P1 paid. */
    void saved() throws Exception {
        sql("INSERT INTO testainc (codaz, key, data, codcliente, datast, incasso, note, metodo) VALUES ('01', '2026_00_42', 20260110, 'C001', '10/01/2026', 100, 'contanti', '')");
        sql("UPDATE clipartape SET keyinc = '2026_00_42', incasso = 100 WHERE id = 'P1'");
        // Setting the counter to 42 makes this receipt the last number issued, which the delete
        // tests depend on.
        sql("UPDATE tbnume SET numero = 42 WHERE classe = 'IN'");
    }

    /**
     * Registers a fake activity in the shadow PackageManager with a filter for this action and
     * MIME type, so an intent the screen starts has a handler. A malformed type is rethrown
     * unchecked.
     */
    void app(String action, String type) {
        android.content.ComponentName cn = new android.content.ComponentName("other.app", "other.app.Viewer");
        IntentFilter f = new IntentFilter(action);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        try { f.addDataType(type); } catch (IntentFilter.MalformedMimeTypeException e) { throw new RuntimeException(e); }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cn);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cn, f);
    }

    void open(String number) {
        screen();
        a._etnumero.RequestFocus();
        enter(a._etnumero, number);
    }

    @Test
    public void newReceiptAllotsTheItemsAndAdvancesTheCounter() throws Exception {
        screen();
        assertEquals("Gestione", a._lmodo.getText());
        bar("New");
        // 42 is the counter value 41 plus one.
        assertEquals("42", a._etnumero.getText());
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(DateTime.getNow())), a._etdata.getText());
        enter(a._etcodcli, "C001");
        assertTrue(texts().toString(), texts().containsAll(List.of("Bianchi Srl, P.Iva:01234567890, Indir:Via Roma 1 Lucca LU 55100, Mail:b@x.it",
            "Partita FT 1", "Partita FT 2", "150.50")));
        tap("Partita FT 1", true);
        // Tapping an item with no amount typed selects its full value.
        assertEquals("100.00", a._lcpa_sel.getText());
        bar("Save");
        assertEquals("C001 100.0 " + a._globalsub._dataoggi(a.activityBA), q("SELECT codcliente || ' ' || incasso || ' ' || datast FROM testainc WHERE codaz = '01' AND key = '2026_00_42'"));
        assertEquals("P1:2026_00_42:100.0 P2::0.0", q("SELECT group_concat(id || ':' || keyinc || ':' || incasso, ' ') FROM clipartape WHERE codcliente = 'C001'"));
        // The counter is stored at the number just used, and the number field is cleared so the
        // screen is ready for a new receipt.
        assertEquals("42", q("SELECT numero FROM tbnume WHERE codaz = '01' AND classe = 'IN'"));
        assertEquals("", a._etnumero.getText());
    }

    @Test
    public void theCustomerIsPickedInThePicker() throws Exception {
        screen();
        bar("New");
        // Text that is not a customer code opens the "Clienti" picker, filtered to matching
        // customers.
        enter(a._etcodcli, "Verdi");
        assertTrue(texts().toString(), texts().containsAll(List.of("Clienti", "Verdi", "C002")));
        assertFalse(texts().contains("C001"));
        tap("C002", false);
        assertEquals("C002", a._etcodcli.getText());
        assertTrue(texts().toString(), texts().contains("Partita FT 3"));
        // Tapping a code fills the field, lists that customer's items and closes the picker.
        assertFalse(texts().contains("Clienti"));
    }

    /** Opens the customer picker from a new receipt with no customer. */
    cmselcli picker() {
        screen();
        bar("New");
        // The code is left blank and Done is pressed on the date field, so that the Search button
        // then opens the customer picker. From a fresh screen, Search opens the document search
        // instead.
        enter(a._etcodcli, "");
        a._etdata.RequestFocus();
        enter(a._etdata, a._etdata.getText());
        bar("Search");
        return a._selcli;
    }

    @Test
    public void thePickerFiltersByTown() throws Exception {
        cmselcli p = picker();
        assertTrue(texts().toString(), texts().containsAll(List.of("C001", "C002")));
        p._etlocalita.RequestFocus();
        // The town filter is applied when focus leaves the field, not as the text changes.
        p._etlocalita.setText("Luc");
        p._etcodice.RequestFocus();
        Screens.idle();
        assertTrue(texts().toString(), texts().contains("C001"));
        assertFalse(texts().contains("C002"));
    }

    @Test
    public void thePickerSortsByTheTappedColumn() throws Exception {
        sql("UPDATE clienti SET ragsoc_estesa = 'Alfa', giro = 'G2' WHERE codcliente = 'C001'");
        sql("UPDATE clienti SET ragsoc_estesa = 'Zeta', giro = 'G1' WHERE codcliente = 'C002'");
        cmselcli p = picker();
        p._tbclienti_headerclick(2);
        // After tapping header 2, the first column reads C002 then C001.
        assertEquals("C002 C001", p._tbclienti._getvalue(0, 0) + " " + p._tbclienti._getvalue(0, 1));
        p._tbclienti_headerclick(8);
        // After tapping header 8, column 8 holds the giro values in ascending order.
        assertEquals("G1 G2", p._tbclienti._getvalue(8, 0) + " " + p._tbclienti._getvalue(8, 1));
    }

    @Test
    public void aTypedAmountIsAllottedItemByItemAndATapUnlinks() throws Exception {
        screen();
        bar("New");
        enter(a._etcodcli, "C001");
        // The typed 120 is spread in tap order: FT 1 takes its full 100, and FT 2 takes the
        // remaining 20 of its 50.5.
        enter(a._etinca, "120");
        tap("Partita FT 1", true);
        tap("Partita FT 2", true);
        // The item links are written to clipartape at the moment of the tap, before any Save.
        assertEquals("P1:100.0 P2:20.0", q("SELECT group_concat(id || ':' || incasso, ' ') FROM clipartape WHERE keyinc = '2026_00_42'"));
        assertEquals("120.00", a._lcpa_sel.getText());
        tap("Partita FT 1", true);
        assertEquals("P2:20.0", q("SELECT group_concat(id || ':' || incasso, ' ') FROM clipartape WHERE keyinc = '2026_00_42'"));
        // Tapping a linked item again unlinks it, resets its incasso to 0, and leaves the other
        // link as it was.
        assertEquals("0", q("SELECT incasso FROM clipartape WHERE id = 'P1'"));
    }

    @Test
    public void aSavedReceiptOpensReadOnlyByNumber() throws Exception {
        saved();
        open("42");
        // A stored number opens in "Visualizza" mode: the input fields are disabled, and only the
        // items closed by this receipt are listed.
        assertEquals("Visualizza", a._lmodo.getText());
        assertEquals("C001 10/01/2026 100.00 contanti", a._etcodcli.getText() + " " + a._etdata.getText() + " " + a._etinca.getText() + " " + a._etnote.getText());
        assertFalse(a._etcodcli.getEditText().getObject().isEnabled());
        assertFalse(a._etinca.getEditText().getObject().isEnabled());
        assertTrue(texts().toString(), texts().containsAll(List.of("Partite chiuse", "Partita FT 1")));
        assertFalse(texts().contains("Partita FT 2"));
        tap("Partita FT 1", true);
        // In this mode a tap does not unlink the item.
        assertEquals("2026_00_42", q("SELECT keyinc FROM clipartape WHERE id = 'P1'"));
    }

    @Test
    public void aSavedReceiptOpensFromTheSearchPopup() throws Exception {
        saved();
        screen();
        bar("Search");
        assertTrue(texts().toString(), texts().containsAll(List.of("Ricerca documenti", "2026_00_42", "Bianchi Srl")));
        tap("2026_00_42", false);
        assertEquals("Visualizza", a._lmodo.getText());
        assertEquals("42 C001", a._etnumero.getText() + " " + a._etcodcli.getText());
        assertFalse(texts().contains("Ricerca documenti"));
    }

    @Test
    public void deletingUnlinksTheItemsAndStepsTheCounterBack() throws Exception {
        saved();
        // Adds an 'I' record linked to the receipt; the check on C001 rows below shows that this
        // record is deleted along with the receipt.
        sql("INSERT INTO clipartape (codaz, codcliente, id, tiporec, flagda, data, documento, valore, incasso, keyinc) VALUES ('01', 'C001', 'I1', 'I', 'A', 20260110, '', 0, 5, '2026_00_42')");
        open("42");
        // The confirmation dialog opened by Trash blocks, so its answer is queued before the tap.
        answer("Si,Cancella");
        bar("Trash");
        assertEquals("0", q("SELECT count(*) FROM testainc"));
        assertEquals("P1::0.0 P2::0.0", q("SELECT group_concat(id || ':' || keyinc || ':' || incasso, ' ') FROM clipartape WHERE codcliente = 'C001'"));
        // The receipt held the last number, 42, so the counter steps back to 41 and the screen
        // returns to "Gestione".
        assertEquals("41", q("SELECT numero FROM tbnume WHERE classe = 'IN'"));
        assertEquals("Gestione", a._lmodo.getText());
    }

    @Test
    public void deletingAnOlderReceiptKeepsTheCounter() throws Exception {
        saved();
        sql("UPDATE tbnume SET numero = 50 WHERE classe = 'IN'");
        open("42");
        answer("Si,Cancella");
        bar("Trash");
        assertEquals("0", q("SELECT count(*) FROM testainc"));
        // The counter at 50 is not this receipt's number, so it is left as it is.
        assertEquals("50", q("SELECT numero FROM tbnume WHERE classe = 'IN'"));
    }

    @Test
    public void theOpenItemsPrintToAPdfThatIsShown() throws Exception {
        // A PDF viewer is registered first so that the VIEW intent has an app to resolve to.
        app(Intent.ACTION_VIEW, "application/pdf");
        screen();
        bar("New");
        enter(a._etcodcli, "C001");
        bar("Print-pdf");
        // The file name combines today's date as an integer, the company code and the customer
        // code.
        String name = "Partite_aperte_" + a._globalsub._dataoggiint(a.activityBA) + "_01_C001.pdf";
        File f = new File(main_2._pthdoc, name);
        assertTrue(f.getPath(), f.exists());
        String text;
        try (PDDocument d = PDDocument.load(f)) {
            text = new PDFTextStripper().getText(d);
        }
        assertTrue(text, text.contains("C001 Bianchi Srl"));
        // Item dates stored as yyyymmdd are printed as dd/MM/yyyy, followed by the document
        // number.
        assertTrue(text, text.contains("10/01/2024 - FT 1"));
        assertTrue(text, text.contains("10/02/2024 - FT 2"));
        assertTrue(text, text.contains("150.50"));
        Intent v = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/pdf " + name, v.getAction() + " " + v.getType() + " " + v.getData().getLastPathSegment());
    }

    @Test
    public void aSavedReceiptIsSentByMail() throws Exception {
        app(Intent.ACTION_SEND, "message/rfc822");
        saved();
        open("42");
        bar("Emailsend");
        // This local m hides the login field m.
        Intent m = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, m.getAction());
        assertEquals("Incasso numero 2026_00_42 Cliente Bianchi Srl", m.getStringExtra(Intent.EXTRA_SUBJECT));
        // The recipient is the customer's mail from clienti, and the body lists only the items
        // linked to this receipt.
        assertEquals(List.of("b@x.it"), java.util.Arrays.asList(m.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        String body = m.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("dal cliente: C001 Bianchi Srl"));
        assertTrue(body, body.contains("Partita FT 1  del 10/01/2024  di \u20ac 100.00"));
        assertFalse(body, body.contains("FT 2"));
    }

    @Test
    public void theMqttServiceStopsOnPauseAndStartsOnResume() throws Exception {
        screen();
        // The flag is set after the screen has opened, so only the pause and resume below see it
        // enabled.
        main_2._mqttenabled = true;
        c.pause();
        Intent s = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        // Pausing stops the smauto service, and resuming starts it again.
        assertEquals(smauto.class.getName(), s.getComponent().getClassName());
        c.resume();
        Screens.idle();
        s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(smauto.class.getName(), s.getComponent().getClassName());
    }
}
