/*
 * Checks main_2's start, login and database readiness in Robolectric. Before each test, the setup
 * starts a new process with main_2 through Screens.start and inserts two companies, one admin
 * user, two agent rows for that user and one depot description. It then reloads the login form and
 * selects the second company. The tests press Entra with a right or wrong password and read back
 * the static session fields of main_2, the latest toast and the visible texts. One test builds its
 * own activity, which stops at the licence panel.
 */
package com.sydetro.forma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    main_2 m;

    @Before
    public void start() throws Exception {
        Screens.newProcess();
        m = Screens.start(main_2.class);
        main_2._dbsql.ExecNonQuery("INSERT INTO aziende (codice, descrizione) VALUES ('01', 'Alfa'), ('02', 'Beta')");
        main_2._dbsql.ExecNonQuery("INSERT INTO user (codice, psw, flagadmin) VALUES ('rossi', 'pw1', '1')");
        main_2._dbsql.ExecNonQuery("INSERT INTO agenti (coduser, codaz, codage, ragsocage, coddepo) VALUES ('rossi', '02', 'A7', 'Mario', 'D1'), ('rossi', '01', 'A1', 'Altro', 'D9')");
        main_2._dbsql.ExecNonQuery("INSERT INTO tbvarie (codaz, tiporec, codice, descrizione) VALUES ('02', 'D', 'D1', 'Centrale')");
        // _popolalogin runs after the inserts so the login form sees the new companies. Selecting
        // index 1 is what makes the login test expect company code 02.
        main_2._popolalogin();
        m._spazie.setSelectedIndex(1);
    }

    @Test
    public void loginSetsCompanyUserAndAgentThenShowsTheMenu() throws Exception {
        m._etpsw.setText("pw1");
        Screens.click(m.getWindow().getDecorView(), "Entra");
        assertEquals("02", main_2._e_azie);
        assertEquals("rossi", main_2._e_user);
        assertTrue(main_2._fladmin);
        // The user has two agent rows. Only the one for company 02 is expected, giving agent A7
        // with depot D1, and D1's description comes from the tbvarie row with tiporec D.
        assertEquals("A7 Mario D1 Centrale", main_2._e_codage + " " + main_2._e_age + " " + main_2._e_coddepo + " " + main_2._e_desdepo);
        List<String> texts = Screens.texts(m.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Incassi", "Mappa clienti", "Stampe", "Configurazione")));
        assertEquals(View.GONE, m._plogin.getObject().getVisibility());
    }

    @Test
    public void withoutAValidLicenceTheStartStopsAtTheLicencePanel() throws Exception {
        // This activity is built straight from Robolectric rather than through Screens.start, and
        // the test expects its start to leave _oklice false.
        main_2 fresh = org.robolectric.Robolectric.buildActivity(main_2.class).setup().get();
        Screens.idle();
        assertEquals(false, globalsub._oklice);
        assertEquals(List.of("Forma", "Licenza non valida"), Screens.texts(fresh.getWindow().getDecorView()));
    }

    @Test
    public void wrongPasswordStaysOnTheLogin() throws Exception {
        m._etpsw.setText("nope");
        Screens.click(m.getWindow().getDecorView(), "Entra");
        // A rejected password is reported only by a toast. The session user stays empty and the
        // login panel stays visible.
        assertEquals("Password errata", ShadowToast.getTextOfLatestToast());
        assertEquals("", main_2._e_user);
        assertEquals(View.VISIBLE, m._plogin.getObject().getVisibility());
    }

    @Test
    public void theDatabaseAndTheGeneralSettingsAreReadyAtStart() throws Exception {
        assertEquals("&", amconfig._charprefix);
        // The stored database version must equal the value _initializeformat returns, so the
        // schema is current right after start.
        assertEquals(gestionedb._initializeformat(m.activityBA, true), gestionedb._getversion(m.activityBA, main_2._dbsql));
        assertEquals("0", main_2._dbsql.ExecQuerySingleResult("SELECT count(*) FROM testainc"));
    }
}
