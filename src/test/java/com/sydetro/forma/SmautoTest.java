/*
 * Exercises the MQTT import service smauto against a mosquitto broker run on a free local port,
 * with a Paho client named office publishing as the other side. The setup points the app
 * preferences at that broker and topic forma/agent1, then logs in. Tests open Incassi so that the
 * app asks for the service, run the service under Robolectric, and publish messages whose first
 * line is an action and a file name followed by CSV rows. They then poll the database, the
 * incoming folder, toasts and notification 1.
 */
package com.sydetro.forma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** The MQTT import service with Debian's mosquitto on 127.0.0.1; the office side publishes with Paho. */
@RunWith(RobolectricTestRunner.class)
public class SmautoTest {
    Application app;
    Process broker;
    int port;
    MqttClient office;
    main_2 menu;
    ServiceController<smauto> service;

    @Before
    public void start() throws Exception {
        // Binding port 0 gets a free port from the system; the socket is closed so the broker can
        // take that port.
        try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        startBroker();
        Screens.newProcess();
        app = RuntimeEnvironment.getApplication();
        // The MQTT preferences are stored before the main screen starts and before the service
        // reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("mqtt_enabled", true)
                .putString("mqtt_server", "tcp://127.0.0.1:" + port).putString("mqtt_topic", "forma/agent1").commit();
        menu = Screens.start(main_2.class);
        main_2._dbsql.ExecNonQuery("INSERT INTO aziende (codice, descrizione) VALUES ('01', 'Alfa')");
        main_2._dbsql.ExecNonQuery("INSERT INTO user (codice, psw, flagadmin) VALUES ('rossi', 'pw1', '1')");
        main_2._popolalogin();
        menu._etpsw.setText("pw1");
        Screens.click(menu.getWindow().getDecorView(), "Entra");
        office = new MqttClient("tcp://127.0.0.1:" + port, "office", new MemoryPersistence());
        office.connect();
    }

    @After
    public void stop() throws Exception {
        // Teardown destroys the service, then the office client, then the broker, and waits for
        // the broker process to end so the port is freed.
        if (service != null) service.destroy();
        if (office.isConnected()) office.disconnect();
        broker.destroy();
        broker.waitFor();
    }

    void startBroker() throws Exception {
        // mosquitto must be on the PATH; its output is discarded.
        broker = new ProcessBuilder("mosquitto", "-p", "" + port).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for (int i = 0; ; i++) {
            // Retries the connection every 50 ms, up to about 100 tries, until the broker accepts
            // it, and rethrows the last failure after that.
            try (Socket s = new Socket("127.0.0.1", port)) { return; } catch (Exception e) { if (i > 100) throw e; Thread.sleep(50); }
        }
    }

    /** Opens "Incassi" from the menu; the payments screen starts the service on resume. */
    amincassi openIncassi() {
        ((android.view.View) Screens.find(menu.getWindow().getDecorView(), "Incassi").getParent()).performClick();
        // Opening the payments screen makes the app ask Android for the service; that request is
        // read in runStartedService.
        return Screens.next(menu, amincassi.class);
    }

    /** Runs the service that the app asked Android to start, and waits until it has subscribed. */
    void runStartedService() throws Exception {
        // Takes the service intent the app issued instead of building one, so the test also checks
        // that smauto was the target.
        Intent svc = shadowOf(app).getNextStartedService();
        assertEquals(smauto.class.getName(), svc.getComponent().getClassName());
        service = Robolectric.buildService(smauto.class, svc).create().startCommand(0, 1);
        // The test treats _alreadyshowconnected as the sign that the service has connected and
        // subscribed.
        waitFor(() -> main_2._alreadyshowconnected);
    }

    interface Cond { boolean ok() throws Exception; }

    /**
     * Each round runs the main looper, so work the MQTT thread posts to it gets done, then sleeps
     * 20 ms; after about 300 rounds it fails.
     */
    static void waitFor(Cond c) throws Exception {
        for (int i = 0; !c.ok(); i++) {
            if (i > 300) throw new AssertionError("timed out");
            Screens.idle();
            Thread.sleep(20);
        }
    }

    void send(String text) throws Exception {
        // Published with QoS 0 and not retained, so only a client that is already subscribed
        // receives it.
        office.publish("forma/agent1", text.getBytes("UTF-8"), 0, false);
    }

    static String one(String sql) throws Exception {
        return main_2._dbsql.ExecQuerySingleResult(sql);
    }

    CharSequence notificationText(String key) {
        // The service's status notification is expected under id 1.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        return n.extras.getCharSequence(key);
    }

    @Test
    public void modMessagesLandInTheirTablesAndTheFilesAreDeleted() throws Exception {
        openIncassi();
        runStartedService();
        assertEquals("Collegamento effettuato", ShadowToast.getTextOfLatestToast());
        send("MOD/MDSA_CLIENTI_01.csv\nAZIENDA;CODCLIENTE;RAGSOC;LOC\n01;C1;Bianchi srl;Asti");
        // "1,50" with a decimal comma and "1.20" with a dot both import as numbers.
        send("MOD/MDSA_ARTICOLI_01.csv\nAZIENDA;ARTICOLO;DES_ARTICOLO;PREZZO1\n01;A1;Vite;1,50");
        send("MOD/MDSA_PREZZARIO_01.csv\nAZIENDA;CLIENTE;ARTICOLO;PREZZO\n01;C1;A1;1.20");
        // A T row gives the document header and an R row gives its line; date 20240102 is stored
        // as 02/01/2024.
        send("MOD/MDSA_DOC_01.csv\nTIPOREC;AZIENDA;CLASSE;DOCUMENTO;DATA_NRIGO;CODCLFR_CODART;DDPREV_QTA;NOTET_DESAGG;PREZZO\n"
                + "T;01;OR;7;20240102;C1;20240105;urgente;\nR;01;OR;7;1;A1;3;Vite;1.20");
        // The DOC message is sent last, so once its line is in cordoc the earlier messages are
        // expected to be done as well.
        waitFor(() -> one("SELECT count(*) FROM cordoc").equals("1"));
        assertEquals("Bianchi srl Asti", one("SELECT ragsoc || ' ' || loc FROM clienti WHERE codaz = '01' AND codcliente = 'C1'"));
        assertEquals("Vite 1.5", one("SELECT descrizione || ' ' || prezzo1 FROM articoli WHERE codaz = '01' AND codart = 'A1'"));
        assertEquals("1.2", one("SELECT prezzo FROM prezziario WHERE codcliente = 'C1' AND codart = 'A1'"));
        assertEquals("C1 02/01/2024", one("SELECT codcliente || ' ' || datast FROM testadoc WHERE classe = 'OR' AND documento = '7'"));
        assertEquals("A1 3.0", one("SELECT codart || ' ' || qta FROM cordoc WHERE documento = '7' AND id = '1'"));
        // Each imported file is deleted from _pthin after its rows are loaded.
        assertEquals(0, new File(main_2._pthin).list().length);
        assertEquals("Dati ricevuti", notificationText(Notification.EXTRA_TITLE).toString().trim());
        assertEquals("MDSA_DOC_01.csv ( File aggiornato )", notificationText(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aTuttiFilePurgesOnlyItsCompany() throws Exception {
        // A TUTTI file is expected to replace company 01's agents only; the company 02 row A2 must
        // remain.
        main_2._dbsql.ExecNonQuery("INSERT INTO agenti (coduser, codaz, codage, ragsocage, coddepo) VALUES ('rossi', '01', 'A1', 'Vecchio', 'D1'), ('rossi', '02', 'A2', 'Altra', 'D2')");
        openIncassi();
        runStartedService();
        send("MOD/MDSA_AGENTI_TUTTI_01.csv\nUTENTE;AZIENDA;AGENTE;RAGSOCAGENTE;DEPOSITO\nrossi;01;A9;Nuovo;D1");
        waitFor(() -> one("SELECT count(*) FROM agenti WHERE codage = 'A9'").equals("1"));
        assertEquals("01 A9, 02 A2", one("SELECT group_concat(codaz || ' ' || codage, ', ') FROM (SELECT * FROM agenti ORDER BY codaz)"));
    }

    @Test
    public void aBadNumberImportsAsItsDefault() throws Exception {
        openIncassi();
        runStartedService();
        // "1.O0" contains a letter and becomes 0.0, "2,5" becomes 2.5, and "n.d." pieces becomes
        // the default 1.0.
        send("MOD/MDSA_ARTICOLI_01.csv\nAZIENDA;ARTICOLO;DES_ARTICOLO;PREZZO1;PREZZO2;PEZZI_CONFEZIONE\n01;A1;Vite;1.O0;2,5;n.d.");
        waitFor(() -> one("SELECT count(*) FROM articoli").equals("1"));
        assertEquals("0.0 2.5 1.0", one("SELECT prezzo1 || ' ' || prezzo2 || ' ' || pzconfezione FROM articoli WHERE codart = 'A1'"));
    }

    @Test
    public void aPickingListKeepsItsApostrophes() throws Exception {
        openIncassi();
        runStartedService();
        // Apostrophes in notes and descriptions must reach the tables unchanged.
        send("MOD/MDSA_PICKLIST_01.csv\nUTENTE;AZIENDA;PICK_CLASSE;PICK_ID;DATA;NOTET;PICK_NRIGO;CODART;QTA;DESAGG\n"
                + "rossi;01;PK;5;20240301;consegna all'ingresso;1;A1;2;Vite dell'anno");
        waitFor(() -> one("SELECT count(*) FROM pick_cor").equals("1"));
        assertEquals("consegna all'ingresso", one("SELECT note FROM testadoc WHERE classe = 'PK' AND documento = '5'"));
        assertEquals("A1 2.0 Vite dell'anno", one("SELECT codart || ' ' || qta_target || ' ' || descrizione FROM pick_cor WHERE documento = '5'"));
    }

    @Test
    public void newOnlyWritesTheFileAndDelChangesNothing() throws Exception {
        openIncassi();
        runStartedService();
        // A NEW message only writes its rows, with a trailing newline, to _pthin, and imports
        // nothing.
        send("NEW/MDSA_CLIENTI_01.csv\nAZIENDA;CODCLIENTE;RAGSOC\n01;C1;Bianchi srl");
        File f = new File(main_2._pthin, "MDSA_CLIENTI_01.csv");
        waitFor(f::exists);
        assertEquals("AZIENDA;CODCLIENTE;RAGSOC\n01;C1;Bianchi srl\n", Files.readString(f.toPath()));
        assertEquals("0", one("SELECT count(*) FROM clienti"));
        // After DEL, the test expects the deletion notification text while the file and the
        // clienti table stay as they were.
        send("DEL/MDSA_CLIENTI_01.csv");
        waitFor(() -> notificationText(Notification.EXTRA_TEXT).toString().contains("File eliminato"));
        assertTrue(f.exists());
        assertEquals("0", one("SELECT count(*) FROM clienti"));
    }

    @Test
    public void aLostBrokerIsToldAndRetriedUntilItIsBack() throws Exception {
        openIncassi();
        runStartedService();
        // Killing the broker makes the service lose its connection and show the failure toast.
        office.disconnect();
        broker.destroy();
        broker.waitFor();
        waitFor(() -> "Collegamento non effettuato".equals(ShadowToast.getTextOfLatestToast()));
        int tries = ShadowToast.shownToastCount();
        long first = SystemClock.uptimeMillis();
        waitFor(() -> ShadowToast.shownToastCount() > tries);
        // The next retry must come at least 5000 ms of looper time after the first failure.
        assertTrue(SystemClock.uptimeMillis() - first >= 5000);
        assertEquals("Collegamento non effettuato", ShadowToast.getTextOfLatestToast());
        startBroker();
        office.connect();
        // The broker is restarted on the same port. The message is sent with QoS 1 and retained,
        // so the service receives it when it subscribes again, even if it subscribes after the
        // publish.
        office.publish("forma/agent1", "MOD/MDSA_PAGAMENTI_01.csv\nAZIENDA;CODICE;DESCRIZIONE\n01;RB;Ricevuta bancaria".getBytes("UTF-8"), 1, true);
        waitFor(() -> one("SELECT count(*) FROM pagamenti").equals("1"));
    }

    @Test
    public void theReceiverStartsTheServiceAndThePaymentsScreenThenClearsTheMessages() throws Exception {
        // Here the receiver, not the payments screen, starts the service.
        new smauto.smauto_BR().onReceive(app, new Intent());
        runStartedService();
        send("MOD/MDSA_IVA_01.csv\nAZIENDA;CODICE;DESCRIZIONE;PERCIVA\n01;22;Iva 22;22");
        // An imported message is counted in _unreadmess while the payments screen is closed.
        waitFor(() -> main_2._unreadmess == 1);
        openIncassi();
        // Opening Incassi with the service already running asks for no new start, and it clears
        // the stored messages.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(0, main_2._messages.getSize());
    }
}
