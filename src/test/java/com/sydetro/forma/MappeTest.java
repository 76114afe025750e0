/*
 * Logs in through main_2 with a user, an agent and four customers, two with coordinates and two
 * without. A local geocoder server knows only one of the uncoordinated addresses. Each test opens
 * the customer map from the menu row with chosen location permissions. A thread answers dialogs by
 * button text, and until advances the main looper while geocoder replies arrive on another thread.
 * The tests check markers and camera, geolocation on opening and from the settings row, the demo
 * licence skipping it, the fbar commands and the permission requests.
 */
package com.sydetro.forma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;

import com.google.android.gms.maps.model.Marker;
import com.here.geocoder.GeocoderServer;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The customer map (AMMappe from the menu row "Mappa clienti"), the geolocation of the customers and the settings row map_search. */
@RunWith(RobolectricTestRunner.class)
public class MappeTest {
    static final String FINE = "android.permission.ACCESS_FINE_LOCATION", COARSE = "android.permission.ACCESS_COARSE_LOCATION";
    main_2 m;
    /**
     * Local geocoder that records each query string; stopped after every test.
     */
    GeocoderServer here;

    @Before
    public void login() throws Exception {
        Screens.newProcess();
        m = Screens.start(main_2.class);
        main_2._dbsql.ExecNonQuery("INSERT INTO aziende (codice, descrizione) VALUES ('01', 'Alfa')");
        main_2._dbsql.ExecNonQuery("INSERT INTO user (codice, psw, flagadmin) VALUES ('rossi', 'pw1', '1')");
        main_2._dbsql.ExecNonQuery("INSERT INTO agenti (coduser, codaz, codage, ragsocage, coddepo) VALUES ('rossi', '01', 'A1', 'Mario', 'D1')");
        // C3's address is known to the geocoder and C4's is not, so only C3 can gain coordinates.
        main_2._dbsql.ExecNonQuery("INSERT INTO clienti (codaz, codcliente, ragsoc, indirizzo, loc, prov, cap, stato, latit, longit, attivo) VALUES "
                + "('01', 'C1', 'Bar Roma', 'Via Roma 1', 'Milano', 'MI', '20100', 'IT', 45.46, 9.19, 1), "
                + "('01', 'C2', 'Forno Po', 'Via Po 2', 'Torino', 'TO', '10100', 'IT', 45.07, 7.68, 1), "
                + "('01', 'C3', 'Osteria Mare', 'Via Mare 3', 'Bari', 'BA', '70100', 'IT', NULL, NULL, 1), "
                + "('01', 'C4', 'Pub Nulla', 'Via Persa 9', 'Nessuno', 'XX', '00000', 'IT', NULL, NULL, 1)");
        // The key is the address, city, province, postcode and country, uppercased and joined by
        // spaces, as in posizioni.Indirizzo.
        here = new GeocoderServer(Map.of("VIA MARE 3 BARI BA 70100 IT", new double[] {41.12, 16.87}));
        // The app's geocoder setting points at the local server before login, so every lookup goes
        // there.
        globalsub._manager.SetString("geocoder", here.getBaseUrl());
        main_2._popolalogin();
        m._etpsw.setText("pw1");
        Screens.click(m.getWindow().getDecorView(), "Entra");
    }

    @After
    public void stop() {
        here.stop();
    }

    /** Answers the next dialogs, in order, by clicking the button with each text, as a user would. */
    static void answer(String... buttons) {
        // Each text gets up to 4000 polls of 5 ms, about 20 s, before the thread moves on to the
        // next one.
        new Thread(() -> {
            Dialog last = null;
            for (String text : buttons)
                for (int i = 0; i < 4000; i++) {
                    Dialog d = ShadowDialog.getLatestDialog();
                    Button b = null;
                    // A dialog already answered is skipped, and button visibility is not checked;
                    // if two buttons share the text, the last one in the order positive, neutral,
                    // negative wins.
                    if (d != last && d instanceof AlertDialog && d.isShowing())
                        for (int w : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
                            Button x = ((AlertDialog) d).getButton(w);
                            if (x != null && x.getText().toString().equals(text)) b = x;
                        }
                    if (b != null) {
                        BA.handler.post(b::performClick);
                        last = d;
                        break;
                    }
                    try { Thread.sleep(5); } catch (InterruptedException e) { return; }
                }
        }).start();
    }

    static void idle(int seconds) {
        // Runs the main looper in 100 ms steps of its own clock, ten per second, so posted and
        // delayed work fires without real waiting.
        for (int i = 0; i < seconds * 10; i++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Runs the main looper until c holds (the geocoder answers come from another thread). */
    static void until(BooleanSupplier c) throws InterruptedException {
        // Up to 500 rounds, each sleeping 10 ms for the other thread and then running one second
        // of looper time, before the condition must hold.
        for (int i = 0; i < 500 && !c.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(1);
        }
        assertTrue("timed out", c.getAsBoolean());
    }

    static String sql(String q) throws Exception {
        return main_2._dbsql.ExecQuerySingleResult(q);
    }

    /** Opens the map from the menu row, the location permissions granted (none: refused). */
    ammappe openGranting(String[] granted, String... answers) {
        // Both permissions are denied first so grants from an earlier call do not carry over, then
        // only the given ones are granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(FINE, COARSE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // Answers are armed before the menu click, since the map may ask its question as it opens.
        answer(answers);
        ((View) Screens.find(m.getWindow().getDecorView(), "Mappa clienti").getParent()).performClick();
        return Screens.next(m, ammappe.class);
    }

    ammappe open(String... answers) {
        return openGranting(new String[] {FINE, COARSE}, answers);
    }

    static void fbar(Activity a, String command) {
        // Looks the button up by tag, then runs a second of looper time so the command's effects
        // are in place before the test checks.
        View v = a.getWindow().getDecorView().findViewWithTag(command);
        if (v == null) throw new AssertionError("no fbar button " + command);
        v.performClick();
        idle(1);
    }

    /** Picks the customers in the picker (multiple choice) and confirms. */
    static void choose(ammappe a, String... names) {
        fbar(a, "Search");
        for (String n : names) Screens.click(a.getWindow().getDecorView(), n);
        fbar(a, "Confirm");
        // Eight seconds of looper time let the map redraw its markers and camera after the
        // confirmation.
        idle(8);
    }

    static String markers(ammappe a) {
        StringBuilder sb = new StringBuilder();
        // Title and position of each marker in map order, space separated, to be checked with
        // startsWith and contains.
        for (Marker mk : a._gmap.getObject().markers) sb.append(mk.getTitle()).append(' ').append(mk.getPosition()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void openTheMapAndShowTheChosenCustomers() throws Exception {
        // "Annulla" declines geolocation on opening. All four customers still get posizioni rows,
        // with Disponibile null or DB, and C1's row takes its coordinates from the customer
        // (45.46, DB).
        ammappe a = open("Annulla");
        assertEquals("4", sql("SELECT count(*) FROM posizioni WHERE Disponibile IS NULL OR Disponibile = 'DB'"));
        assertEquals("45.46 DB", sql("SELECT Latitudine || ' ' || Disponibile FROM posizioni WHERE Indirizzo = 'VIA ROMA 1 MILANO MI 20100 IT'"));
        assertTrue(a._selcli._modo_multipla);
        choose(a, "Bar Roma", "Forno Po", "Osteria Mare");
        // Choosing in the picker sets fmu on exactly C1, C2 and C3.
        assertEquals("C1,C2,C3", sql("SELECT group_concat(codcliente) FROM (SELECT codcliente FROM clienti WHERE fmu = 1 ORDER BY 1)"));
        String mk = markers(a);
        // Osteria Mare has no coordinates after the declined lookup, so only two markers appear.
        assertTrue(mk, mk.startsWith("Bar Roma") && mk.contains("Forno Po") && !mk.contains("Osteria"));
        com.google.android.gms.maps.model.CameraPosition cam = a._gmap.getObject().getCameraPosition();
        // The camera centres between the two markers: (45.46 + 45.07) / 2 = 45.265 and (9.19 +
        // 7.68) / 2 = 8.435.
        assertEquals(45.265, cam.target.latitude, 0.001);
        assertEquals(8.435, cam.target.longitude, 0.001);
        assertTrue(cam.toString(), cam.zoom > 4 && cam.zoom < 9);
        // the map reloaded on the collapse takes the place of the old one
        assertEquals(1, a._pmap.getObject().getChildCount());
    }

    @Test
    public void geolocateTheCustomersWithoutCoordinatesOnOpening() throws Exception {
        // Accepting on opening sends two lookups, for C3 and C4; C3 gets 41.12, 16.87 with
        // Disponibile still null, and C4 is marked NO.
        ammappe a = open("Procedi");
        until(() -> here.queries.size() == 2 && noDialog());
        assertEquals("41.12 16.87 -", sql("SELECT Latitudine || ' ' || Longitudine || ' ' || ifnull(Disponibile, '-') FROM posizioni WHERE Indirizzo = 'VIA MARE 3 BARI BA 70100 IT'"));
        assertEquals("NO", sql("SELECT Disponibile FROM posizioni WHERE Indirizzo = 'VIA PERSA 9 NESSUNO XX 00000 IT'"));
        // Each query carries exactly one searchtext parameter.
        for (String q : here.queries)
            assertEquals(q, 1, q.split("searchtext=", -1).length - 1);
        choose(a, "Osteria Mare", "Pub Nulla");
        String mk = markers(a);
        // Osteria Mare now has a marker whose position text begins with 41.1199, while Pub Nulla,
        // marked NO, gets none.
        assertTrue(mk, mk.startsWith("Osteria Mare lat/lng: (41.1199") && !mk.contains("Pub"));
    }

    @Test
    public void settingsRowMapSearchGeolocatesTheMissingOnes() throws Exception {
        ((View) Screens.find(m.getWindow().getDecorView(), "Configurazione").getParent()).performClick();
        amconfig c = Screens.next(m, amconfig.class);
        // The settings row asks which customers to locate and then to proceed; "Solo mancanti"
        // limits the lookups to the two without coordinates.
        answer("Solo mancanti", "Prosegui");
        ((View) Screens.find(c.getWindow().getDecorView(), "Geolocalizza clienti").getParent()).performClick();
        // sqlOrNull keeps the condition false instead of throwing while C4's row is not yet
        // readable.
        until(() -> here.queries.size() == 2 && "NO".equals(sqlOrNull("SELECT Disponibile FROM posizioni WHERE Indirizzo LIKE 'VIA PERSA%'")));
        assertEquals("41.12", sql("SELECT Latitudine FROM posizioni WHERE Indirizzo = 'VIA MARE 3 BARI BA 70100 IT'"));
    }

    @Test
    public void demoLicencesSkipTheGeolocation() throws Exception {
        // With the licence code "DR" loaded, opening the map asks nothing, sends no query and
        // leaves both uncoordinated rows empty.
        globalsub._manager.SetString("LicPK", "DR");
        globalsub._leggilicenza(m.activityBA);
        ammappe a = open();
        assertTrue(noDialog());
        assertEquals(0, here.queries.size());
        assertEquals("2", sql("SELECT count(*) FROM posizioni WHERE Latitudine IS NULL AND Disponibile IS NULL"));
        assertTrue(a._selcli._is_active(a._activity));
    }

    @Test
    public void theFbarCollapsesExpandsSearchesClearsAddsAndExits() throws Exception {
        // Numbering for class CL, sector 07 stands at 41, so the next customer code is the sector
        // 07 followed by 42 padded to five digits: 0700042.
        main_2._dbsql.ExecNonQuery("INSERT INTO tbnume (codaz, classe, settore, numero, desclasse) VALUES ('01', 'CL', '07', 41, 'Clienti')");
        ammappe a = open("Annulla");
        // The first Collapse keeps the picker active with its grid hidden; the second closes it,
        // and the map moves up to sit right under the title.
        fbar(a, "Collapse");
        assertTrue(a._selcli._is_active(a._activity) && !a._selcli._pgrid.getVisible());
        fbar(a, "Collapse");
        assertFalse(a._selcli._is_active(a._activity));
        assertEquals(a._ptitle.getHeight(), a._pmap.getTop());
        // Expand reopens the picker, and the reloaded map replaces the old one, leaving a single
        // child in _pmap.
        fbar(a, "Expand");
        assertTrue(a._selcli._is_active(a._activity));
        assertEquals(1, a._pmap.getObject().getChildCount());
        a._selcli._etragsoc.setText("Forno");
        fbar(a, "Search");
        List<String> t = Screens.texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("Forno Po") && !t.contains("Bar Roma"));
        fbar(a, "Clear");
        assertEquals("", a._selcli._etragsoc.getText());
        assertTrue(Screens.texts(a.getWindow().getDecorView()).contains("Bar Roma"));
        fbar(a, "Add");
        amclienti cl = Screens.next(a, amclienti.class);
        assertEquals("0700042", amclienti._callcodcli);
        assertTrue(Screens.texts(cl.getWindow().getDecorView()).contains("Anagrafica cliente 0700042"));
        cl.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(cl.isFinishing());
        // The first two exits close the picker but keep the screen open; only the third finishes
        // the activity.
        fbar(a, "exit");
        fbar(a, "exit");
        assertFalse(a._selcli._is_active(a._activity));
        assertFalse(a.isFinishing());
        fbar(a, "exit");
        assertTrue(a.isFinishing());
    }

    @Test
    public void aLocationPermissionGrantedOnRequestStartsTheMap() throws Exception {
        // With nothing granted, COARSE is requested first; once it is granted (result 0,
        // PERMISSION_GRANTED) FINE is requested.
        ammappe a = openGranting(new String[0]);
        assertEquals(COARSE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(COARSE);
        a.onRequestPermissionsResult(1, new String[] {COARSE}, new int[] {0});
        idle(1);
        assertEquals(FINE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // FINE refused (-1, PERMISSION_DENIED) after COARSE was granted still keeps the map open
        // with the picker active.
        a.onRequestPermissionsResult(1, new String[] {FINE}, new int[] {-1});
        idle(1);
        assertFalse(a.isFinishing());
        assertTrue(a._selcli._is_active(a._activity));
    }

    @Test
    public void theLocationPermissionsRefusedCloseTheMap() throws Exception {
        ammappe a = openGranting(new String[0]);
        // Refusing both requests finishes the map activity.
        a.onRequestPermissionsResult(1, new String[] {COARSE}, new int[] {-1});
        a.onRequestPermissionsResult(1, new String[] {FINE}, new int[] {-1});
        idle(1);
        assertTrue(a.isFinishing());
    }

    static String sqlOrNull(String q) {
        // Any exception, such as the row not existing yet, becomes null, so a polling condition
        // simply stays false.
        try { return sql(q); } catch (Exception e) { return null; }
    }

    static boolean noDialog() {
        // True when no dialog was ever shown or the latest one is closed.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing();
    }
}
