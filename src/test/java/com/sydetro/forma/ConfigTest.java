/*
 * Drives the settings screen amconfig under Robolectric by acting on rows, fields and dialogs
 * through their visible texts, then reading back what was persisted. Each test starts a new
 * process, seeds two companies and one admin user, and logs in to main_2 as company 02 before
 * opening the screen from its menu row. The helpers row, field, type and choose find a view or
 * dialog by title, act on it, and then idle the main looper so the screen's handlers have run
 * before any assertion. Results are read from the preference manager, the ftpsettings.map file,
 * the override table and static fields of amconfig and main_2. The FTP tests run an in-process
 * Apache FtpServer on the loopback address.
 */
package com.sydetro.forma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.nio.file.Files;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen (amconfig), opened from the menu row "Configurazione" as company 02, user rossi. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    /**
     * Login activity; its database, company spinner and password field are reused by every test,
     * and leaveAndLogin returns to it.
     */
    main_2 m;

    @Before
    public void start() throws Exception {
        Screens.newProcess();
        m = Screens.start(main_2.class);
        // The seed rows go in before _popolalogin so that the login lists are filled from them.
        main_2._dbsql.ExecNonQuery("INSERT INTO aziende (codice, descrizione) VALUES ('01', 'Alfa'), ('02', 'Beta')");
        main_2._dbsql.ExecNonQuery("INSERT INTO user (codice, psw, flagadmin) VALUES ('rossi', 'pw1', '1')");
        main_2._popolalogin();
        // Index 1 is the second company inserted, '02', which the override queries below filter
        // on.
        m._spazie.setSelectedIndex(1);
        m._etpsw.setText("pw1");
        Screens.click(m.getWindow().getDecorView(), "Entra");
    }

    /**
     * The menu label is a child of the clickable row, so the click goes to its parent.
     * Screens.next hands back the amconfig activity that the click started.
     */
    amconfig open() {
        ((View) Screens.find(m.getWindow().getDecorView(), "Configurazione").getParent()).performClick();
        return Screens.next(m, amconfig.class);
    }

    static View root(amconfig c) { return c.getWindow().getDecorView(); }

    /** Clicks the settings row whose title is shown. */
    static void row(amconfig c, String title) {
        ((View) Screens.find(root(c), title).getParent()).performClick();
        // Idling runs the row's click handler, and lets any dialog it opens appear, before the
        // caller checks anything.
        Screens.idle();
    }

    /**
     * Walks the title's row child by child and returns the first EditText, so the title passed
     * must belong to a row that has an input field.
     */
    static EditText field(amconfig c, String title) {
        ViewGroup row = (ViewGroup) Screens.find(root(c), title).getParent();
        for (int i = 0; ; i++)
            if (row.getChildAt(i) instanceof EditText) return (EditText) row.getChildAt(i);
    }

    static void type(amconfig c, String title, String text) {
        EditText e = field(c, title);
        e.setText(text);
        // After setting the text, the Done editor action is sent, the same event the soft keyboard
        // sends, so the screen's editor-action handling runs; the idle then lets it finish.
        e.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.idle();
    }

    /**
     * Clicks every item of the latest AlertDialog's list whose text equals item, then confirms
     * with the positive button. If no item matches, the dialog is still confirmed with its
     * previous selection.
     */
    static void choose(String item) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < d.getListView().getCount(); i++)
            if (d.getListView().getItemAtPosition(i).toString().equals(item)) d.getListView().performItemClick(null, i, i);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /** Answers the next modal dialogs, in order, like a user pressing the buttons with these texts. */
    static void answer(String... buttons) {
        // The waiting runs on a second thread because the caller makes the click that opens these
        // dialogs on the main thread after calling answer. Each button click is posted back to the
        // main looper.
        new Thread(() -> {
            Object last = ShadowDialog.getLatestDialog();
            for (String text : buttons) {
                AlertDialog d = null;
                // Polls every 10 ms, up to 2000 times (about 20 s), until the latest dialog is
                // showing and is not the one answered before.
                for (int t = 0; t < 2000 && (d == null || d == last || !d.isShowing()); t++) {
                    try { Thread.sleep(10); } catch (InterruptedException e) { return; }
                    d = (AlertDialog) ShadowDialog.getLatestDialog();
                }
                // Remembering the dialog just answered makes the next text wait for a newer
                // dialog, so the texts are applied in order to successive dialogs.
                last = d;
                final AlertDialog dialog = d;
                new Handler(Looper.getMainLooper()).post(() -> {
                    // All three button slots are checked, and any slot whose label equals the text
                    // is clicked.
                    for (int w : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                        Button b = dialog.getButton(w);
                        if (b != null && b.getText().toString().equals(text)) b.performClick();
                    }
                });
            }
        }).start();
    }

    @Test
    public void opensWithTheSettingsAndTheCompanyTables() throws Exception {
        // The 'CGIAC' row belongs to company 01, while the screen runs for company 02.
        main_2._dbsql.ExecNonQuery("INSERT INTO param (codaz, codpar, despar, valpar) VALUES ('02', 'LOTTI', 'Gestione lotti', 'S'), ('01', 'CGIAC', 'Altra', 'S')");
        main_2._dbsql.ExecNonQuery("INSERT INTO tbnume (codaz, classe, settore, numero, desclasse) VALUES ('02', 'FT', '09', 41, 'Fatture')");
        // The export dates are stored as yyyymmdd strings and appear on the Aggiornamenti tab as
        // yyyy/MM/dd.
        main_2._dbsql.ExecNonQuery("INSERT INTO tbupdate (nomefile, dataexp, oraexp, stato) VALUES ('clienti.csv', '20240502', '101500', 'OK'), ('articoli.csv', '20240502', '101600', 'KO')");
        amconfig c = open();
        List<String> t = Screens.texts(root(c));
        assertTrue(t.toString(), t.containsAll(List.of("Impostazioni", "Parametri aziendali", "Numeratori", "Aggiornamenti",
                "Generale", "Stampa", "Acquisizione", "Connessione FTP", "Mappe", "Formato carta", "Carta A4", "Porta", "21")));
        // Without developer mode this row is hidden; the eraser test sets main_2._developer_mode
        // and then finds it.
        assertFalse(t.contains("Eliminazione dati"));
        Screens.click(root(c), "Parametri aziendali");
        t = Screens.texts(root(c));
        assertTrue(t.toString(), t.containsAll(List.of("LOTTI", "Gestione lotti", "S")));
        // Only parameters of the logged-in company are listed.
        assertFalse(t.contains("CGIAC"));
        Screens.click(root(c), "Numeratori");
        assertTrue(Screens.texts(root(c)).containsAll(List.of("Settore 09", "FT", "Fatture", "41")));
        Screens.click(root(c), "Aggiornamenti");
        assertTrue(Screens.texts(root(c)).containsAll(List.of("Aggiornamento del: 2024/05/02", "clienti.csv", "articoli.csv", "KO")));
    }

    @Test
    public void settingsChangedOnTheScreenAreWritten() throws Exception {
        amconfig c = open();
        row(c, "Formato carta");
        // Choosing the thermal 3-inch item writes two preferences: stampatermica becomes true and
        // termicaformato becomes "3P".
        choose("Termica 3 pollici");
        assertTrue(globalsub._manager.GetBoolean("stampatermica"));
        assertEquals("3P", globalsub._manager.GetString("termicaformato"));
        row(c, "Modulo continuo");
        assertTrue(globalsub._manager.GetBoolean("ModuloContinuo"));
        // One tap on the passive-mode row turns pasmode to false in the map checked below.
        row(c, "Modalità passiva");
        type(c, "Indirizzo server", "ftp.beta.example");
        type(c, "Cartella", "forma/");
        anywheresoftware.b4a.objects.collections.Map map = File.ReadMap(File.getDirInternal(), "ftpsettings.map");
        // The folder typed as "forma/" is stored as "/forma/", so a leading slash is added when it
        // is written to the map.
        assertEquals("ftp.beta.example /forma/ false", map.Get("domain") + " " + map.Get("folder") + " " + map.Get("pasmode"));
    }

    @Test
    public void leavingKeepsTheSettingsOfTheCompanyAndTheyComeBack() throws Exception {
        amconfig c = open();
        type(c, "Indirizzo server", "ftp.beta.example");
        // The back key finishes the screen. While leaving, the typed server address is stored in
        // the override table as ftp_address for company 02, with a NULL user, which means it
        // applies to the company as a whole.
        c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.idle();
        assertTrue(c.isFinishing());
        assertEquals("ftp.beta.example", main_2._dbsql.ExecQuerySingleResult("SELECT value FROM override WHERE azienda = '02' AND user IS NULL AND param = 'ftp_address'"));
        c = open();
        // Reopening the screen reads the address back into the field.
        assertEquals("ftp.beta.example", field(c, "Indirizzo server").getText().toString());
    }

    /** Leaves the settings screen, back to main_2, which asks for the login again. */
    void leaveAndLogin(amconfig c, int company) {
        c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.idle();
        // After backTo, the password field is empty, so the user has to log in again, as in setup.
        Screens.backTo(m);
        assertEquals("", m._etpsw.getText());
        m._spazie.setSelectedIndex(company);
        m._etpsw.setText("pw1");
        Screens.click(m.getWindow().getDecorView(), "Entra");
    }

    @Test
    public void eachCompanyGetsBackItsOwnSettingsAtLogin() throws Exception {
        amconfig c = open();
        row(c, "Formato carta");
        choose("Termica 3 pollici");
        row(c, "Modulo continuo");
        leaveAndLogin(c, 0);
        // Company 01 (index 0) never set Modulo continuo, so both the preference and
        // amconfig._mcontinuo come back false after its login.
        assertEquals("01 false false", main_2._e_azie + " " + globalsub._manager.GetBoolean("ModuloContinuo") + " " + amconfig._mcontinuo);
        leaveAndLogin(open(), 1);
        assertEquals("02 true true", main_2._e_azie + " " + globalsub._manager.GetBoolean("ModuloContinuo") + " " + amconfig._mcontinuo);
        // Each company has its own printer_join override row, and its value is stored as the text
        // "False" or "True".
        assertEquals("01 False, 02 True", main_2._dbsql.ExecQuerySingleResult("SELECT group_concat(azienda || ' ' || value, ', ') FROM (SELECT * FROM override WHERE param = 'printer_join' ORDER BY azienda)"));
    }

    /**
     * Port 0 makes the listener bind to any free port; the test reads that port back with
     * getListener("default").getPort(). A single user is saved, with the given name and password,
     * whose home is the temporary directory.
     */
    FtpServer ftp(java.io.File home) throws Exception {
        FtpServerFactory f = new FtpServerFactory();
        ListenerFactory l = new ListenerFactory();
        l.setServerAddress("127.0.0.1");
        l.setPort(0);
        f.addListener("default", l.createListener());
        BaseUser u = new BaseUser();
        u.setName("agente");
        u.setPassword("segreta");
        u.setHomeDirectory(home.getAbsolutePath());
        f.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        f.getUserManager().save(u);
        FtpServer s = f.createServer();
        s.start();
        return s;
    }

    amconfig ftpSettings(int port) {
        // Sets the shadow TelephonyManager's data state to connected before the screen opens. The
        // five FTP fields are then filled, with the port taken from the caller.
        shadowOf((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).setDataState(TelephonyManager.DATA_CONNECTED);
        amconfig c = open();
        type(c, "Indirizzo server", "127.0.0.1");
        type(c, "Cartella", "forma/");
        type(c, "Porta", String.valueOf(port));
        type(c, "Utente", "agente");
        type(c, "Password", "segreta");
        return c;
    }

    @Test
    public void ftpTestDownloadsTheCheckFileFromTheServer() throws Exception {
        java.io.File home = Files.createTempDirectory("ftphome").toFile();
        new java.io.File(home, "forma").mkdirs();
        // The check file is placed under forma/, which matches the folder typed in ftpSettings.
        Files.writeString(new java.io.File(home, "forma/mdsa_ftpok.txt").toPath(), "ok");
        FtpServer s = ftp(home);
        try {
            amconfig c = ftpSettings(((DefaultFtpServer) s).getListener("default").getPort());
            // The button tagged "Dbfind" runs the FTP connection test.
            root(c).findViewWithTag("Dbfind").performClick();
            Screens.idle();
            assertEquals("Connessione ftp primario riuscita", ShadowToast.getTextOfLatestToast());
            // On success, the address that was tested becomes amconfig._preferedftpaddress.
            assertEquals("127.0.0.1", amconfig._preferedftpaddress);
        } finally {
            s.stop();
        }
    }

    @Test
    public void ftpTestOnAWrongPortSaysItFailed() throws Exception {
        // Binding a ServerSocket to port 0 and closing it yields a port with no listener, so the
        // connection attempt fails.
        java.net.ServerSocket free = new java.net.ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        amconfig c = ftpSettings(port);
        root(c).findViewWithTag("Dbfind").performClick();
        Screens.idle();
        assertTrue(ShadowToast.showedToast("Connessione ftp primario non riuscita"));
        // On failure, no check file is left in main_2._pthin.
        assertFalse(new java.io.File(main_2._pthin, "mdsa_ftpok.txt").exists());
    }

    @Test
    public void eraserDeletesTheChosenPartsThenTheAppExits() throws Exception {
        main_2._developer_mode = true;
        amconfig c = open();
        type(c, "Indirizzo server", "ftp.beta.example");
        Screens.click(root(c), "Eliminazione dati");
        Screens.click(root(c), "Seleziona tutto");
        Screens.click(root(c), "Licenza");
        Screens.click(root(c), "Impostazioni");
        // Seleziona tutto sets all four flags, and the two taps that follow clear the licence and
        // settings flags, leaving only the FTP and database flags set.
        assertTrue(amconfig._delftp && amconfig._deldb);
        assertFalse(amconfig._dellic || amconfig._delmng);
        // Three dialogs follow the Elimina click and block it, so their answers are queued first,
        // in the order the dialogs appear.
        answer("Elimina selezionati", "No", "Sì, Eliminali");
        Screens.click(root(c), "Elimina");
        assertEquals("", File.ReadMap(File.getDirInternal(), "ftpsettings.map").Get("domain"));
        // The database file is removed from main_2._pthmd, and both the settings screen and the
        // login activity finish.
        assertFalse(new java.io.File(main_2._pthmd, "mdata.db").exists());
        assertTrue(c.isFinishing() && m.isFinishing());
    }

    @Test
    public void rowsStartBackupLicenceAndAssistance() throws Exception {
        main_2._dbsql.ExecNonQuery("INSERT INTO param (codaz, codpar, despar, valpar) VALUES ('02', 'URLH', 'Assistenza', 'https://assistenza.example/forma')");
        amconfig c = open();
        row(c, "Backup e ripristino");
        // The backup row starts ambackup; the test inspects only the intent and never builds that
        // activity.
        assertEquals(ambackup.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        row(c, "Licenza");
        amlice l = Screens.next(c, amlice.class);
        assertEquals(List.of("Licenza"), Screens.texts(l.getWindow().getDecorView()));
        l.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(l.isFinishing());
        row(c, "Assistenza");
        Intent browser = shadowOf(c).getNextStartedActivity();
        // The Assistenza row opens a VIEW intent on the valpar of the company's URLH parameter.
        assertEquals(Intent.ACTION_VIEW + " https://assistenza.example/forma", browser.getAction() + " " + browser.getDataString());
        // The first dialog the row opens is answered "Solo mancanti" and the next one "OK". The
        // message checked afterwards is the one shown when no customer lacks coordinates.
        answer("Solo mancanti", "OK");
        row(c, "Geolocalizza clienti");
        assertEquals("Tutti gli indirizzi hanno le coordinate inserite!", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void overridesAreKeptPerCompanyAndPerUser() throws Exception {
        open();
        BA ba = amconfig.processBA;
        globalsub._manager.SetString("drivertermica", "PDF Reader");
        globalsub._manager.SetString("BTSPPNAME", "Lettore A");
        overrider._store_all(ba, "02", "rossi");
        globalsub._manager.SetString("drivertermica", "Service Plugin");
        globalsub._manager.SetString("BTSPPNAME", "Lettore B");
        // The same two preferences are stored twice for company 02, first for the logged-in user
        // and then for a second user code, each time with different values.
        overrider._store_all(ba, "02", "bianchi");
        overrider._load_all(ba, "02", "rossi");
        // Loading for the first user gives drivertermica from the second store and BTSPPNAME from
        // the first. So drivertermica is kept per company, and BTSPPNAME is kept per company and
        // user.
        assertEquals("Service Plugin Lettore A", globalsub._manager.GetString("drivertermica") + " " + globalsub._manager.GetString("BTSPPNAME"));
        overrider._load_all(ba, "01", "rossi");
        // Company 01 has no stored overrides, so both preferences load as empty, while porta in
        // globalsub._mmap keeps 21.
        assertEquals("", globalsub._manager.GetString("drivertermica") + globalsub._manager.GetString("BTSPPNAME"));
        assertEquals("21", globalsub._mmap.Get("porta"));
    }

    @Test
    public void theListShowsTheStoredPaperAndEnablesItsRows() throws Exception {
        globalsub._manager.SetBoolean("stampatermica", true);
        globalsub._manager.SetString("termicaformato", "4P");
        amconfig c = open();
        assertTrue(Screens.texts(root(c)).contains("Termica 4 pollici"));
        assertTrue(Screens.find(root(c), "Modulo continuo").isEnabled());
        row(c, "Formato carta");
        choose("Carta A4");
        assertEquals("A4", globalsub._manager.GetString("termicaformato"));
        // Paper A4 disables the rows that apply only to thermal printing.
        assertFalse(Screens.find(root(c), "Modulo continuo").isEnabled());
        assertFalse(Screens.find(root(c), "Driver stampante termica").isEnabled());
    }

    @Test
    public void extraOptionsAreParsed() throws Exception {
        setting_tab t = new setting_tab();
        t._initialize(m.activityBA);
        // Worked examples: "-b 40" gives balance 0.4, and "-c #e1f5fe" gives the opaque ARGB int
        // 0xFFE1F5FE, which is -1968642 as a signed int.
        assertEquals("{balance=0.4, color=-1968642}", t._parse_extra("-b 40 -c #e1f5fe").getObject().toString());
        assertEquals("{format=password}", t._parse_extra("-f password-").getObject().toString());
        // A trailing "-" closes the value, and a "dip" size is converted with DipToCurrent, so
        // 60dip becomes 60 times the device scale.
        assertEquals(60f * anywheresoftware.b4a.keywords.Common.DipToCurrent(1), t._parse_extra("-s 60dip-").Get("size"));
        // A fractional balance such as 0.5 is kept as it is, whereas 40 became 0.4.
        assertEquals(0.5f, t._parse_extra("-b 0.5-").Get("balance"));
    }
}
