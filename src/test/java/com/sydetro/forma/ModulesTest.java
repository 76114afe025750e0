package com.sydetro.forma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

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
    public void overriderKeepsSettingsPerCompany() throws Exception {
        globalsub._manager.SetBoolean("alertnews", true);
        globalsub._leggiparametrigenerali(ba);
        globalsub._manager.SetString("drivertermica", "PDF Reader");
        overrider._store_all(ba, "01", "rossi");
        globalsub._manager.SetString("drivertermica", "Service Plugin");
        overrider._store_all(ba, "02", "rossi");
        overrider._load_all(ba, "01", "rossi");
        assertEquals("PDF Reader", globalsub._manager.GetString("drivertermica"));
        overrider._load_all(ba, "02", "rossi");
        assertEquals("Service Plugin", globalsub._manager.GetString("drivertermica"));
        assertEquals("1", main_2._dbsql.ExecQuerySingleResult("SELECT count(*) FROM override WHERE azienda = '01' AND user IS NULL AND param = 'printer_driver'"));
    }

    @Test
    public void companyParametersAndCountersAreRead() throws Exception {
        main_2._e_azie = "01";
        main_2._dbsql.ExecNonQuery("INSERT INTO param (codaz, codpar, despar, valpar) VALUES ('01', 'LOTTI', '', 'S'), ('01', 'GIRITV', '', 'S'), ('02', 'CGIAC', '', 'S')");
        main_2._dbsql.ExecNonQuery("INSERT INTO tbnume (codaz, classe, settore, numero, desclasse) VALUES ('01', 'CL', '07', 41, 'Clienti')");
        globalsub._leggiparametriazienda(ba);
        assertTrue(amconfig._ablotti);
        assertEquals("S", amconfig._abgiritv);
        assertEquals(false, amconfig._abcgiac);
        assertEquals("07 41", amconfig._ussetcl + " " + amconfig._uncl);
        assertEquals("7", main_2._dbsql.ExecQuerySingleResult("SELECT count(*) FROM tbnume WHERE codaz = '01'"));
    }

    @Test
    public void barcodesAreParsed() throws Exception {
        utils._ean13 e = globalbarcode._parseean13(ba, "8001234567897");
        assertEquals("1 8001234567897 7", e.Type + " " + e.Code + " " + e.CheckDigit);
        assertEquals("", globalbarcode._parseean13(ba, "8001234567890").CheckDigit);
        e = globalbarcode._parseean13(ba, "2100123012342");
        assertEquals("2 2100123 01234", e.Type + " " + e.Code + " " + e.Value);
        Map m = globalbarcode._parsegs1(ba, "]C10108001234567895" + "10LOT1" + (char) 29 + "17261231");
        assertEquals("{01=08001234567895, 10=LOT1, 17=261231}", m.getObject().toString());
    }
}
