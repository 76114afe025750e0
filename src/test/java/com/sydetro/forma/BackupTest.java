/*
 * Drives the backup screen started by activity name. A daemon thread answers the chain of
 * confirmation dialogs by button text and records each answered dialog's title and message in
 * titles. makeBackup taps the first row and returns the name of the .db file it finds. The tests
 * check that a restore brings back the saved rows, that a backup with an older user_version is
 * upgraded to the current format, and that one with a newer user_version is refused while the data
 * and the screen stay as they were.
 */
package com.sydetro.forma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Backup and restore (ambackup, backup, gestionedb upgrade), started as the settings row common_backup does. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    main_2 m;
    /**
     * Written by the answering thread under its own lock, one "title: message" entry per dialog
     * answered, so tests can check the whole sequence.
     */
    final List<String> titles = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // A fresh process and company row per test, so databases and backup folders from other
        // tests do not interfere.
        Screens.newProcess();
        m = Screens.start(main_2.class);
        main_2._dbsql.ExecNonQuery("INSERT INTO aziende (codice, descrizione) VALUES ('01', 'Alfa')");
    }

    ambackup open() {
        // Starts the screen by its name as the settings row does; Screens.next then returns the
        // started ambackup instance.
        Common.StartActivity(m.activityBA, "AMBackup");
        return Screens.next(m, ambackup.class);
    }

    /** Answers the next dialogs, in order, by clicking the button with each text (from a second thread, as a user). */
    void answer(String... buttons) {
        // Daemon thread, so a wait that never ends does not keep the test JVM alive.
        new Thread(() -> {
            Dialog last = null;
            for (String b : buttons) {
                // Each expected button gets a 10 s window; the wait is then rearmed rather than
                // ended, so the thread stays on a button that never appears.
                long end = System.currentTimeMillis() + 10000;
                while (true) {
                    Dialog d = ShadowDialog.getLatestDialog();
                    // Only a showing AlertDialog that differs from the one last answered counts,
                    // so the same dialog is never clicked twice for consecutive answers.
                    Button v = d instanceof AlertDialog && d != last && d.isShowing() ? button((AlertDialog) d, b) : null;
                    if (v != null) {
                        last = d;
                        synchronized (titles) { titles.add(org.robolectric.Shadows.shadowOf((AlertDialog) d).getTitle() + ": " + org.robolectric.Shadows.shadowOf((AlertDialog) d).getMessage()); }
                        new Handler(Looper.getMainLooper()).post(v::performClick);
                        break;
                    }
                    // When the window passes without a match, a dialog still showing is logged as
                    // unexpected and dismissed, letting the code under test continue.
                    if (System.currentTimeMillis() > end) {
                        if (d != null && d.isShowing()) {
                            synchronized (titles) { titles.add("unexpected: " + org.robolectric.Shadows.shadowOf((AlertDialog) d).getMessage()); }
                            new Handler(Looper.getMainLooper()).post(d::dismiss);
                        }
                        end = System.currentTimeMillis() + 10000;
                    }
                    try { Thread.sleep(10); } catch (InterruptedException e) { return; }
                }
            }
        }) {{ setDaemon(true); }}.start();
    }

    static Button button(AlertDialog d, String text) {
        // Positive, neutral and negative are checked in that order; the first visible button with
        // exactly the given text wins.
        for (int w : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
            Button v = d.getButton(w);
            if (v != null && v.getVisibility() == View.VISIBLE && v.getText().toString().equals(text)) return v;
        }
        return null;
    }

    static void tap(ambackup a, int row) {
        ((View) a._pnl.Get(row)).performClick();
        Screens.idle();
    }

    String makeBackup(ambackup a) {
        // The answers are armed before the tap so the thread is already polling when the first
        // confirmation shows.
        answer("Esegui", "OK");
        tap(a, 0);
        // The .db name comes from the last .xml name listed in the backup folder, with the
        // extension swapped.
        String[] xml = new File(main_2._pthbck).list((d, n) -> n.endsWith(".xml"));
        return xml[xml.length - 1].replace(".xml", ".db");
    }

    @Test
    public void backupThenRestoreThroughTheScreen() throws Exception {
        // One receipt row exists before the backup; the second, added after, must be gone once the
        // backup is restored.
        main_2._dbsql.ExecNonQuery("INSERT INTO testainc (codaz, codcliente, incasso) VALUES ('01', 'C1', 10)");
        ambackup a = open();
        List<String> texts = Screens.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Esegui backup"));
        String file = makeBackup(a);
        // The name carries the current schema version followed by a number, as in
        // mdata_B_V<version>_<digits>.db.
        assertTrue(file, file.matches("mdata_B_V" + gestionedb._getversion(a.activityBA, main_2._dbsql) + "_\\d+\\.db"));
        assertTrue(main_2._dbsql.IsInitialized());
        texts = Screens.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Backup manuale"));

        main_2._dbsql.ExecNonQuery("INSERT INTO testainc (codaz, codcliente, incasso) VALUES ('01', 'C2', 20)");
        // A restore asks in turn to restore, to accept the duplicate risk twice, to run now and to
        // acknowledge the result.
        answer("Ripristina", "Comprendo il rischio, prosegui", "Comprendo il rischio, prosegui", "Esegui ora", "OK");
        tap(a, 1);
        assertTrue(titles.toString(), titles.toString().contains("Alto rischio creazione duplicati:"));
        assertTrue(titles.toString(), titles.get(titles.size() - 1).startsWith("Ripristino manuale: Ripristino effettuato"));
        // Only the row saved in the backup remains, two mdata_R_ files lie in the folder, and the
        // screen closes.
        assertEquals("1", main_2._dbsql.ExecQuerySingleResult("SELECT count(*) FROM testainc"));
        assertEquals(2, new File(main_2._pthbck).list((d, n) -> n.startsWith("mdata_R_")).length);
        assertTrue(a.isFinishing());
    }

    @Test
    public void anOlderBackupIsUpgradedToTheFormat() throws Exception {
        // Returns the current format number, and the database is then made to look one version
        // older: posizioni is dropped, aziende gains a column and user_version becomes format - 1.
        int format = gestionedb._initializeformat(m.activityBA, true);
        main_2._dbsql.ExecNonQuery("DROP TABLE posizioni");
        main_2._dbsql.ExecNonQuery("ALTER TABLE aziende ADD COLUMN dismessa TEXT");
        main_2._dbsql.ExecNonQuery("PRAGMA user_version = " + (format - 1));
        ambackup a = open();
        makeBackup(a);
        answer("Ripristina", "Esegui ora", "OK", "OK");
        tap(a, 1);
        // The second-to-last dialog reports the upgrade to the current format, after which
        // posizioni exists again, empty, and the company row survives.
        assertTrue(titles.toString(), titles.get(titles.size() - 2).startsWith("Aggiornato a versione " + format + ":"));
        assertEquals(format, gestionedb._getversion(a.activityBA, main_2._dbsql));
        assertEquals("0", main_2._dbsql.ExecQuerySingleResult("SELECT count(*) FROM posizioni"));
        assertEquals("1", main_2._dbsql.ExecQuerySingleResult("SELECT count(*) FROM aziende"));
    }

    @Test
    public void aNewerBackupIsRefused() throws Exception {
        int format = gestionedb._initializeformat(m.activityBA, true);
        // The backup is taken with user_version one above the format, then the live database is
        // set back to the format and given a second company.
        main_2._dbsql.ExecNonQuery("PRAGMA user_version = " + (format + 1));
        ambackup a = open();
        makeBackup(a);
        main_2._dbsql.ExecNonQuery("PRAGMA user_version = " + format);
        main_2._dbsql.ExecNonQuery("INSERT INTO aziende (codice, descrizione) VALUES ('02', 'Beta')");
        answer("OK");
        tap(a, 1);
        // The refusal leaves both companies and the current version in place, and the screen stays
        // open.
        assertTrue(titles.toString(), titles.get(titles.size() - 1).startsWith("Ripristino manuale: Attenzione, non è possibile"));
        assertEquals("2", main_2._dbsql.ExecQuerySingleResult("SELECT count(*) FROM aziende"));
        assertEquals(format, gestionedb._getversion(a.activityBA, main_2._dbsql));
        assertFalse(a.isFinishing());
    }
}
