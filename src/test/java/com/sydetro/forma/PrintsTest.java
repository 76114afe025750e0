/*
 * Drives the print menu amstampe through real screens under Robolectric. The setup logs in user
 * rossi of company 01, who is agent A7 "Mario" with depot D1, stores the print settings, and
 * registers an app that views PDFs and sends mail. Each test seeds tables, opens amstampe from the
 * main menu, taps a report row and answers its dialogs with Answers. It then reads the written PDF
 * back with PDFBox and checks the intent that was started or the last print job. The helpers
 * stock, inventory and finals share the giacenze rows between the inventory tests.
 */
package com.sydetro.forma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The print menu amstampe and the reports it starts, read back from the PDFs they write. */
@RunWith(RobolectricTestRunner.class)
public class PrintsTest {
    /**
     * The logged-in main screen; stampe and the configuration test both start from it.
     */
    main_2 m;

    @Before
    public void start() throws Exception {
        Screens.newProcess();
        m = Screens.start(main_2.class);
        main_2._dbsql.ExecNonQuery("INSERT INTO aziende (codice, descrizione) VALUES ('01', 'Alfa')");
        main_2._dbsql.ExecNonQuery("INSERT INTO user (codice, psw, flagadmin) VALUES ('rossi', 'pw1', '1')");
        main_2._dbsql.ExecNonQuery("INSERT INTO agenti (coduser, codaz, codage, ragsocage, coddepo) VALUES ('rossi', '01', 'A7', 'Mario', 'D1')");
        main_2._dbsql.ExecNonQuery("INSERT INTO param (codaz, codpar, despar, valpar) VALUES ('01', 'GIRITV', '', 'S')");
        main_2._dbsql.ExecNonQuery("INSERT INTO clienti (codaz, codcliente, ragsoc) VALUES ('01', 'C1', 'Bar Sport'), ('01', 'C2', 'Hotel Lago')");
        // The login data is loaded only after the user, company and agent rows exist; the password
        // is then typed and Entra pressed, as a user would.
        main_2._popolalogin();
        m._etpsw.setText("pw1");
        Screens.click(m.getWindow().getDecorView(), "Entra");
        // print settings as the settings screen saves them
        globalsub._manager.SetBoolean("alertnews", true);
        globalsub._manager.SetString("passo", "12");
        globalsub._manager.SetString("textsize", "11");
        globalsub._manager.SetString("usmail", "capo@example.com");
        // a PDF viewer and a mail app on the device
        ComponentName app = new ComponentName("org.example.viewer", "org.example.viewer.Open");
        // One component handles both ACTION_VIEW of application/pdf and ACTION_SEND of
        // message/rfc822, so the report screens find an app for viewing and for mailing, and
        // getNextStartedActivity can read what they sent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addDataType("application/pdf");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, f);
        f = new IntentFilter(Intent.ACTION_SEND);
        f.addDataType("message/rfc822");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, f);
    }

    /**
     * Stores the thermal flag and the driver name, then re-reads the general parameters so the
     * report code sees them; it must run after the Set calls and before the menu is opened.
     */
    void settings(boolean thermal, String driver) throws Exception {
        globalsub._manager.SetBoolean("stampatermica", thermal);
        globalsub._manager.SetString("drivertermica", driver);
        globalsub._leggiparametrigenerali(m.activityBA);
    }

    amstampe stampe() {
        // main_2 must have started amstampe; Screens.next fails if it started another screen or
        // none.
        row(m, "Stampe");
        return Screens.next(m, amstampe.class);
    }

    /** Taps the menu row that shows this text. */
    static void row(android.app.Activity a, String text) {
        // find returns the text view, and the click goes to its parent, the whole row.
        View v = Screens.find(a.getWindow().getDecorView(), text);
        ((View) v.getParent()).performClick();
        // Running the main looper lets the row start its screen or show its dialogs before the
        // caller checks them.
        Screens.idle();
    }

    /**
     * Answers the next dialogs, in order, with the button of each text, as a user would, until closed;
     * a dialog not answered in time, or one more than asked for, is dismissed.
     */
    static class Answers extends Thread implements AutoCloseable {
        /**
         * Dialogs already shown when the thread starts are marked done, so only dialogs opened
         * after construction get answers.
         */
        final java.util.List<Dialog> done = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
        final String[] buttons;
        /**
         * Written by close on the test thread and read by the polling loop, so it is volatile.
         */
        volatile boolean closed;

        Answers(String... buttons) { this.buttons = buttons; start(); }

        @Override
        public void run() {
            // n is the index of the next answer to give; it advances only when a matching button
            // is clicked.
            int n = 0;
            // The deadline is 20 seconds from the start and is reset after each answer, so each
            // dialog waits at most 20 seconds without a match.
            for (long end = System.currentTimeMillis() + 20000; !closed; ) {
                // The shown-dialog list is copied because the main thread can add dialogs while it
                // is being walked.
                for (Dialog d : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
                    if (!(d instanceof AlertDialog) || !d.isShowing() || done.contains(d)) continue;
                    Button b = null;
                    for (int w : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                        Button y = ((AlertDialog) d).getButton(w);
                        // Of the positive, neutral and negative buttons, the last visible one
                        // whose text equals buttons[n] is taken. For example, Answers("OK",
                        // "E-Mail") clicks OK on the first new dialog and E-Mail on the second.
                        if (n < buttons.length && y != null && y.getVisibility() == View.VISIBLE && y.getText().toString().equals(buttons[n])) b = y;
                    }
                    if (b != null) {
                        done.add(d);
                        n++;
                        end = System.currentTimeMillis() + 20000;
                        // The click is posted to BA.handler so that it runs on the main thread.
                        // The tests close Answers as soon as the tapping call returns, so each
                        // answer has to be given while that call is still running, which is why a
                        // separate thread is used.
                        BA.handler.post(b::performClick);
                    } else if (n >= buttons.length || System.currentTimeMillis() > end) {
                        done.add(d);
                        BA.handler.post(d::dismiss);
                    }
                }
                // Polls every 10 ms; an interrupt ends the thread.
                try { Thread.sleep(10); } catch (InterruptedException e) { return; }
            }
        }

        @Override
        public void close() throws InterruptedException {
            // join returns only after the loop has seen closed and exited, so no dialog of a later
            // step is touched.
            closed = true;
            join();
        }
    }

    static String text(File f) throws Exception {
        // try-with-resources closes the document after the text of all pages is extracted.
        try (PDDocument d = PDDocument.load(f)) {
            return new PDFTextStripper().getText(d);
        }
    }

    static File pdf(String prefix) {
        // Accepts only PDFs in _pthdoc whose names start with the prefix, and asserts there is
        // exactly one.
        File[] fs = new File(main_2._pthdoc).listFiles((dir, n) -> n.startsWith(prefix) && n.endsWith(".pdf"));
        assertEquals(1, fs.length);
        return fs[0];
    }

    @Test
    public void takingsReportIsWrittenAndViewed() throws Exception {
        settings(false, "");
        // The 999 taking belongs to company 02 and must not be reported. Company 01 has 120.5 + 30
        // = 150.50, printed with a decimal comma.
        main_2._dbsql.ExecNonQuery("INSERT INTO testainc (codaz, key, data, codcliente, incasso, note, metodo) VALUES "
                + "('01', 'k1', 20240105, 'C1', 120.5, 'acconto', 'contanti'), ('01', 'k2', 20240106, 'C2', 30, '', 'assegno'), ('02', 'k3', 20240106, 'C1', 999, '', '')");
        amstampe s = stampe();
        try (Answers x = new Answers("Stampa")) {
            row(s, "Report giornaliero incassi");
        }
        // The file name is built from today's integer date, the company code and the agent name.
        File f = new File(main_2._pthdoc, "Incasso_" + globalsub._dataoggiint(s.activityBA) + "_01_Mario.pdf");
        String txt = text(f);
        assertTrue(txt, txt.contains("AGENTE A7 - Mario"));
        assertTrue(txt, txt.contains("C1   Bar Sport"));
        assertTrue(txt, txt.contains("TOTALE INCASSATO"));
        assertTrue(txt, txt.contains("150,50"));
        assertFalse(txt, txt.contains("999"));
        // The report is opened through ACTION_VIEW as application/pdf, handled by the viewer
        // registered in the setup.
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/pdf", i.getType());
    }

    @Test
    public void thermalTakingsGoToTheDriverAppAsImages() throws Exception {
        // A launcher activity is registered in the package named as the thermal driver, so the
        // report can start it.
        ComponentName driver = new ComponentName("com.example.thermal", "com.example.thermal.Print");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(driver);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(driver, f);
        // With continuous form set, the report is expected to fit on a single page.
        globalsub._manager.SetBoolean("ModuloContinuo", true);
        settings(true, "com.example.thermal");
        main_2._dbsql.ExecNonQuery("INSERT INTO testainc (codaz, key, data, codcliente, incasso, note, metodo) VALUES ('01', 'k1', 20240105, 'C1', 120.5, 'acconto', 'contanti')");
        amstampe s = stampe();
        try (Answers x = new Answers("Stampa")) {
            row(s, "Report giornaliero incassi");
        }
        try (PDDocument d = PDDocument.load(pdf("Incasso_"))) {
            assertEquals(1, d.getNumberOfPages());
            String txt = new PDFTextStripper().getText(d);
            assertTrue(txt, txt.contains("C1   Bar Sport") && txt.contains("TOTALE INCASSATO"));
        }
        // The page is also written as PDF_PAG_1.PNG under _pthterm; portrait orientation means
        // height is greater than width.
        android.graphics.Bitmap png = android.graphics.BitmapFactory.decodeFile(main_2._pthterm + "/PDF_PAG_1.PNG");
        assertTrue(png.getHeight() > png.getWidth());
        assertEquals(driver, shadowOf(s).getNextStartedActivity().getComponent());
    }

    @Test
    public void printerChosenInTheSettingsPrintsWithoutARestart() throws Exception {
        main_2._dbsql.ExecNonQuery("INSERT INTO testainc (codaz, key, data, codcliente, incasso) VALUES ('01', 'k1', 20240105, 'C1', 120.5)");
        // The printer is set through the configuration screen, not by settings, and the process is
        // not restarted afterwards.
        row(m, "Configurazione");
        amconfig c = Screens.next(m, amconfig.class);
        ConfigTest.row(c, "Formato carta");
        ConfigTest.choose("Termica 5 pollici");
        ConfigTest.row(c, "Driver stampante termica");
        ConfigTest.choose("Service Plugin");
        ConfigTest.row(c, "Modulo continuo");
        // The back key closes the configuration screen; backTo then pauses and resumes the main
        // screen, after which the user logs in again.
        c.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        Screens.idle();
        Screens.backTo(m);
        m._etpsw.setText("pw1");
        Screens.click(m.getWindow().getDecorView(), "Entra");
        amstampe s = stampe();
        try (Answers x = new Answers("Stampa")) {
            row(s, "Report giornaliero incassi");
        }
        // The last queued print job must hold the report file, showing that the new driver choice
        // applied at once.
        assertEquals(pdf("Incasso_"), PdfDocumentWrapper.Printer.jobs.get(PdfDocumentWrapper.Printer.jobs.size() - 1).file);
    }

    @Test
    public void noTakingsOnlyToasts() throws Exception {
        settings(false, "");
        // Only a taking of company 02 exists, so company 01 has nothing to print; the expected
        // result is a toast and an empty document folder, with no dialog to answer.
        main_2._dbsql.ExecNonQuery("INSERT INTO testainc (codaz, key, data, codcliente, incasso) VALUES ('02', 'k3', 20240106, 'C1', 999)");
        amstampe s = stampe();
        row(s, "Report giornaliero incassi");
        assertEquals("Nessun incasso in data odierna da stampare", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(main_2._pthdoc).list().length);
    }

    @Test
    public void issuedDocumentsReportIsWrittenAndMailed() throws Exception {
        settings(false, "");
        byte[] logo = java.nio.file.Files.readAllBytes(new File("src/main/assets/logoprint.jpg").toPath());
        main_2._dbsql.ExecNonQuery2("UPDATE aziende SET logoprint = ? WHERE codice = '01'", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {logo}));
        // FE 14 is already sent (inviato = 1) and MC is neither an invoice nor a DDT, so one
        // invoice and one DDT are expected. Totals are 100 + 22 = 122 and 50 + 11 = 61 with a 10
        // deposit, giving 183 in all.
        main_2._dbsql.ExecNonQuery("INSERT INTO testadoc (codaz, classe, documento, datadoc, codcliente, codagente, totimponibile, totimposta, acconto, inviato) VALUES "
                + "('01', 'FE', '15', 20240105, 'C1', 'A7', 100, 22, 0, 0), ('01', 'DE', '7', 20240106, 'C2', 'A7', 50, 11, 10, 0), "
                + "('01', 'FE', '14', 20240101, 'C1', 'A7', 500, 110, 0, 1), ('01', 'MC', '3', 20240101, 'C1', 'A7', 70, 0, 0, 0)");
        amstampe s = stampe();
        row(s, "Report documenti emessi");
        amdocumentifg d;
        // The document screen is started, and its dialogs answered with OK and then E-Mail, while
        // Screens.next runs.
        try (Answers x = new Answers("OK", "E-Mail")) {
            d = Screens.next(s, amdocumentifg.class);
        }
        File f = new File(main_2._pthdoc, "DOC_FG_" + globalsub._dataoggiint(d.activityBA) + "_01_Mario.pdf");
        String txt = text(f);
        assertTrue(txt, txt.contains("FATTURE : 1\nDDT : 1\nORDINI : 0"));
        assertTrue(txt, txt.contains("C1 Bar Sport\nFATTURA 15 05/01/2024 122 0\nC2 Hotel Lago\nDDT 7 06/01/2024 61 10"));
        assertTrue(txt, txt.contains("Totale imponibile + IVA : 183"));
        try (PDDocument p = PDDocument.load(f)) {
            assertTrue(p.getPage(0).getResources().getXObjectNames().iterator().hasNext());
        }
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        // The blind-copy address comes from the usmail setting stored in the setup.
        assertEquals("capo@example.com", i.getStringArrayExtra(Intent.EXTRA_BCC)[0]);
        assertTrue(i.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/" + f.getName()));
        assertTrue(d.isFinishing());
    }

    @Test
    public void depotInventoryWithLotsGoesToThePrintService() throws Exception {
        // With the Service Plugin driver, the report goes to PdfDocumentWrapper.Printer.jobs
        // instead of an app.
        settings(true, "Service Plugin");
        globalsub._manager.SetBoolean("print_lotti_disponibili", true);
        stock("");
        // B2 now holds 4.5 of an initial 8, so 3.50 is shown as gone. A1 holds 40 of 60, so 20.00,
        // and its lot L24A is listed because print_lotti_disponibili is on.
        main_2._dbsql.ExecNonQuery("UPDATE giacenze SET giacenza = 4.5 WHERE codart = 'B2'");
        amstampe s = stampe();
        row(s, "Report inventario deposito");
        aminventario a;
        try (Answers x = new Answers("Stampa inventario giacenze attuali", "Stampa")) {
            a = Screens.next(s, aminventario.class);
        }
        File f = pdf("INVENTARIO_DEPO_D1_Mario_01_");
        String txt = text(f);
        assertTrue(txt, txt.contains("A1 Acqua naturale PZ 60.00 20.00 40.00\nLotto Contenitore Scad.lotto Giac.lotto\nL24A 31/12/2025 40.00\nB2 Birra chiara CT 8.00 3.50 4.50"));
        // Totals are summed per unit of measure over depot D1 only; the A1 row of D2 with 9 is
        // left out.
        assertTrue(txt, txt.contains("TOTALI :  CT : 4.50  -  PZ : 40.00"));
        assertEquals(f, PdfDocumentWrapper.Printer.jobs.get(PdfDocumentWrapper.Printer.jobs.size() - 1).file);
        assertTrue(a.isFinishing());
    }

    @Test
    public void currentStockInventoryOnImportedStockIsPrinted() throws Exception {
        settings(true, "Service Plugin");
        main_2._dbsql.ExecNonQuery("INSERT INTO articoli (codaz, codart, descrizione, um) VALUES ('01', 'A1', 'Acqua naturale', 'PZ')");
        // The service is created so that its message handler can be called directly with a MOD
        // stock file, which imports 40 of A1 into depot D1.
        org.robolectric.Robolectric.buildService(smauto.class).create();
        smauto._mqtt_messagearrived("forma/agent1", "MOD/MDSA_GIACENZE_01.csv\nAZIENDA;ARTICOLO;DEPOSITO;GIACENZA\n01;A1;D1;40".getBytes("UTF-8"));
        // the round's initial stock, as the loading screen (not in the first commit) sets it
        main_2._dbsql.ExecNonQuery("UPDATE giacenze SET giacenza_iniziale = 50");
        inventory("Stampa inventario giacenze attuali", "Stampa");
        String txt = text(pdf("INVENTARIO_DEPO_D1_Mario_01_"));
        // 50 initial minus 40 imported gives 10.00 gone.
        assertTrue(txt, txt.contains("A1 Acqua naturale PZ 50.00 10.00 40.00"));
    }

    @Test
    public void reprintWithoutAFinalInventoryPrintsNothing() throws Exception {
        settings(false, "");
        stock("");
        // The round has no closing date, so there is no final inventory to reprint: no file is
        // written and the screen finishes after OK.
        aminventario a = inventory("Ristampa ultimo inventario giacenze finali", "OK");
        assertEquals(0, new File(main_2._pthdoc).list().length);
        assertTrue(a.isFinishing());
        // A NULL closing date is expected to behave like an empty one, with both plain and thermal
        // printing.
        main_2._dbsql.ExecNonQuery("UPDATE giacenze SET giacenza_finale_data = NULL");
        for (boolean thermal : new boolean[] {false, true}) {
            settings(thermal, "");
            a = inventory("Ristampa ultimo inventario giacenze finali", "OK");
            assertEquals(0, new File(main_2._pthdoc).list().length);
            assertTrue(a.isFinishing());
        }
    }

    /** Stock of depot D1 in a round opened on 01/01/2024 (closed on the given date, if any). */
    void stock(String closed) {
        // Two items in depot D1 and one in D2. The closing date is bound twice, once for each D1
        // row, and D2 keeps an empty date.
        main_2._dbsql.ExecNonQuery("INSERT INTO articoli (codaz, codart, descrizione, um) VALUES ('01', 'A1', 'Acqua naturale', 'PZ'), ('01', 'B2', 'Birra chiara', 'CT')");
        main_2._dbsql.ExecNonQuery2("INSERT INTO giacenze (codaz, codart, coddepo, giacenza, giacenza_iniziale, giacenza_finale, giacenza_data, giacenza_finale_data, giacenza_finale_ora) VALUES "
                + "('01', 'A1', 'D1', 40, 60, 45, '01/01/2024', ?, '18:30:00'), ('01', 'B2', 'D1', 5, 8, 6, '01/01/2024', ?, '18:30:00'), ('01', 'A1', 'D2', 9, 9, 9, '01/01/2024', '', '')",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {closed, closed}));
        main_2._dbsql.ExecNonQuery("INSERT INTO lotti (codaz, codart, coddepo, matricola, lotto, contenitore, giacenza, scadenza, scadenzast) VALUES "
                + "('01', 'A1', 'D1', '', 'L24A', '0', 40, '20251231', '31/12/2025')");
    }

    String finals() {
        // Joins the final stock and its date for every row. Concatenating with a NULL date gives
        // NULL, which group_concat skips, while an empty date gives for example "45.0 ".
        return main_2._dbsql.ExecQuerySingleResult("SELECT group_concat(giacenza_finale || ' ' || giacenza_finale_data, ', ') FROM giacenze");
    }

    aminventario inventory(String... answers) throws Exception {
        amstampe s = stampe();
        row(s, "Report inventario deposito");
        aminventario a;
        // The inventory screen asks its questions while it starts, so the answers must be active
        // during Screens.next.
        try (Answers x = new Answers(answers)) {
            a = Screens.next(s, aminventario.class);
        }
        return a;
    }

    @Test
    public void endOfRoundStoresTheFinalStock() throws Exception {
        settings(false, "");
        stock("");
        // Answering si stores each D1 row's current stock and today's date as final values (40 and
        // 5). The D2 row keeps "9.0 " with no date, and the printed report uses the INV_DEPO_
        // prefix.
        inventory("Stampa inventario giacenze finali di fine giro", "si", "Niente");
        String today = globalsub._dataoggi(m.activityBA);
        assertEquals("40.0 " + today + ", 5.0 " + today + ", 9.0 ", finals());
        String txt = text(pdf("INV_DEPO_D1_Mario_01_"));
        // B2 shows 8 - 5 = 3.00 gone.
        assertTrue(txt, txt.contains("A1 Acqua naturale PZ 60.00 20.00 40.00\nB2 Birra chiara CT 8.00 3.00 5.00"));
    }

    @Test
    public void endOfRoundRefusedPrintsAndStoresNothing() throws Exception {
        settings(false, "");
        stock("");
        // Refusing leaves the final values at 45 and 6 with empty dates, and nothing is written.
        aminventario a = inventory("Stampa inventario giacenze finali di fine giro", "no");
        assertEquals("45.0 , 6.0 , 9.0 ", finals());
        assertEquals(0, new File(main_2._pthdoc).list().length);
        assertTrue(a.isFinishing());
    }

    @Test
    public void closedRoundCannotBeClosedAgain() throws Exception {
        settings(true, "");
        stock("10/01/2024");
        // A round closed on 10/01/2024 cannot be closed again, even after si; its final values and
        // dates stay unchanged and no file is written.
        aminventario a = inventory("Stampa inventario giacenze finali di fine giro", "si", "OK");
        assertEquals("45.0 10/01/2024, 6.0 10/01/2024, 9.0 ", finals());
        assertEquals(0, new File(main_2._pthdoc).list().length);
        assertTrue(a.isFinishing());
    }

    @Test
    public void lastFinalInventoryIsReprinted() throws Exception {
        settings(false, "");
        stock("10/01/2024");
        // The reprint heads the report with the stored closing date and time and changes no final
        // values.
        inventory("Ristampa ultimo inventario giacenze finali", "Niente");
        String txt = text(pdf("INV_DEPO_D1_Mario_01_"));
        assertTrue(txt, txt.contains("Bolla XE del : 10/01/2024 18:30:00"));
        assertTrue(txt, txt.contains("A1 Acqua naturale PZ 60.00 20.00 40.00\nB2 Birra chiara CT 8.00 3.00 5.00"));
        assertEquals("45.0 10/01/2024, 6.0 10/01/2024, 9.0 ", finals());
    }

    @Test
    public void loadScreenOpensAndBackClosesIt() throws Exception {
        settings(false, "");
        amstampe s = stampe();
        // This row opens the loading screen amcarico, and the back key is expected to finish it.
        row(s, "Report giacenze iniz.deposito");
        amcarico c = Screens.next(s, amcarico.class);
        assertTrue(Screens.texts(c.getWindow().getDecorView()).contains("Carico merce"));
        c.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(c.isFinishing());
    }
}
