/*
 * Walks the app from a fresh start to its main menu and records each stage. After a new process,
 * main_2 is built and set up. The test saves the visible texts and a PNG of the licence panel,
 * reaches the login through Screens.behindTheLicence, and fills the password from the stored
 * settings. It then fires the save handler and captures the menu. All texts build up in one
 * StringBuilder, which is written to target/start/screens.txt and printed.
 */
package com.sydetro.forma;

import android.os.Build;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: runs main_2 to its licence panel, then, behind it, logs in with the settings' admin password and shows the menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        File dir = new File("target/start");
        Screens.newProcess();
        main_2 m = org.robolectric.Robolectric.buildActivity(main_2.class).setup().get();
        Screens.idle();
        StringBuilder out = new StringBuilder("licence: " + Screens.texts(m.getWindow().getDecorView()) + "\n");
        Screens.png(m, new File(dir, "licence.png"));
        Screens.behindTheLicence(m);
        out.append("login: ").append(Screens.texts(m.getWindow().getDecorView())).append("\n");
        Screens.png(m, new File(dir, "login.png"));
        // The password comes from the adminpsw setting, so this login passes without any user row
        // being inserted first.
        m._etpsw.setText(globalsub._manager.GetString("adminpsw"));
        // The handler is static and is called directly instead of through a view click. The idle
        // afterwards lets posted work run before the menu texts are read.
        main_2._blogsalva_click();
        Screens.idle();
        out.append("menu: ").append(Screens.texts(m.getWindow().getDecorView())).append("\n");
        Screens.png(m, new File(dir, "menu.png"));
        Files.writeString(new File(dir, "screens.txt").toPath(), out);
        System.out.println(out);
    }
}
