/*
 * Checks that reading the parameters of company 01 fills the amconfig fields only from that
 * company's rows and completes its numbering counters. Each test begins in a new process with the
 * main screen started, seeds the param and tbnume tables, calls _leggiparametriazienda and reads
 * the results back.
 */
package com.sydetro.forma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on, through the code modules. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    BA ba;

    @Before
    public void start() throws Exception {
        Screens.newProcess();
        ba = Screens.start(main_2.class).activityBA;
    }

    @Test
    public void companyParametersAndCountersAreRead() throws Exception {
        // The current company must be set before the read, because the CGIAC row of company 02 has
        // to be ignored.
        main_2._e_azie = "01";
        main_2._dbsql.ExecNonQuery("INSERT INTO param (codaz, codpar, despar, valpar) VALUES ('01', 'LOTTI', '', 'S'), ('01', 'GIRITV', '', 'S'), ('02', 'CGIAC', '', 'S')");
        main_2._dbsql.ExecNonQuery("INSERT INTO tbnume (codaz, classe, settore, numero, desclasse) VALUES ('01', 'CL', '07', 41, 'Clienti')");
        globalsub._leggiparametriazienda(ba);
        assertTrue(amconfig._ablotti);
        assertEquals("S", amconfig._abgiritv);
        assertEquals(false, amconfig._abcgiac);
        // The one seeded counter, class CL with sector '07' and number 41, is expected in _ussetcl
        // and _uncl.
        assertEquals("07 41", amconfig._ussetcl + " " + amconfig._uncl);
        // Only one tbnume row was inserted for company 01, yet seven are expected, so the read is
        // expected to add the other counters.
        assertEquals("7", main_2._dbsql.ExecQuerySingleResult("SELECT count(*) FROM tbnume WHERE codaz = '01'"));
    }
}
