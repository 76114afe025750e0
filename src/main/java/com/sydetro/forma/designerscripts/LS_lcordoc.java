/*
 * Lays out a form for entering a line of a document: a title bar, rows of input fields whose
 * widths are shares of the screen width, and a scrolling container that fills the remaining
 * height. Views are auto-scaled first and then positioned in order, each row reading the bottom of
 * the row above. Sizes never set here, mainly heights, keep their scaled values.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_lcordoc {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height , float scale) {
        // Scaling runs before any explicit position, so the sizes below override the scaled ones.
        LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);
        //Pannello barra titolo
        //########  Impostazione Per il titolo del titoloordoc #########
        views.get("ptitolo").vw.setLeft(0);
        views.get("ptitolo").vw.setWidth((int)(1 * width - 0));
        views.get("ptitolo").vw.setTop(0);
        views.get("ltitolod").vw.setTop(0);
        // The title label fills the whole title panel.
        views.get("ltitolod").vw.setHeight(views.get("ptitolo").vw.getHeight());
        views.get("ltitolod").vw.setLeft(0);
        views.get("ltitolod").vw.setWidth((int)(views.get("ptitolo").vw.getWidth() - 0));

        //Crea la textbox che ospitera il codice da cercare: etcodart
        views.get("etcodart").vw.setTop(views.get("ptitolo").vw.getTop() + views.get("ptitolo").vw.getHeight());
        views.get("etcodart").vw.setLeft(0);
        // Leaves room in the left half for a square button 0.6 times the field's height, plus two
        // 5-pixel gaps: width 1000 and height 50 give 500 - (30 + 10) = 460.
        views.get("etcodart").vw.setWidth((int)(0.50 * width - (views.get("etcodart").vw.getHeight() * 0.6 + (Double.parseDouble("5") * 2))));

        //ORA crea il pannello che ospitera la scanbutton : scanpanel
        views.get("scanpanel").vw.setHeight((int)(views.get("etcodart").vw.getHeight() * 0.6));
        views.get("scanpanel").vw.setWidth(views.get("scanpanel").vw.getHeight());
        // Centers the square vertically on etcodart: top 100 + 25 - 15 = 110.
        views.get("scanpanel").vw.setTop(views.get("etcodart").vw.getTop() + (views.get("etcodart").vw.getHeight() / 2) - views.get("scanpanel").vw.getHeight() / 2);
        // 460 + 5 = 465.
        views.get("scanpanel").vw.setLeft((int)(views.get("etcodart").vw.getLeft() + views.get("etcodart").vw.getWidth() + Double.parseDouble("5")));

        //Visualizza nel pannello scanpanel la scanbutton
        views.get("scanbutton").vw.setLeft((int)(2.0 * scale));
        // The button is inset 2*scale on every side; with scale 2, a 30-pixel panel gives a
        // 22-pixel button.
        views.get("scanbutton").vw.setWidth((int)(views.get("scanpanel").vw.getWidth() - (2.0 * scale) - (2.0 * scale)));
        views.get("scanbutton").vw.setTop((int)(2.0 * scale));
        views.get("scanbutton").vw.setHeight((int)(views.get("scanpanel").vw.getHeight() - (2.0 * scale) - (2.0 * scale)));

        //Lotto: etlotto
        views.get("etlotto").vw.setTop(views.get("etcodart").vw.getTop());
        // 465 + 30 + 5 = 500, so etlotto starts at half the width (within cast rounding); etlotto
        // at 30% and etcontenitore at 20% then end at the right edge.
        views.get("etlotto").vw.setLeft((int)(views.get("scanpanel").vw.getLeft() + views.get("scanpanel").vw.getWidth() + Double.parseDouble("5")));
        views.get("etlotto").vw.setWidth((int)(0.3 * width));

        //etcontenitore dopo etlotto
        views.get("etcontenitore").vw.setTop(views.get("etlotto").vw.getTop());
        views.get("etcontenitore").vw.setLeft(views.get("etlotto").vw.getLeft() + views.get("etlotto").vw.getWidth());
        views.get("etcontenitore").vw.setWidth((int)(0.2 * width));

        //Crea la textbox che ospitera il ldesart
        views.get("ldesart").vw.setTop(views.get("etcodart").vw.getTop() + views.get("etcodart").vw.getHeight());
        views.get("ldesart").vw.setLeft(views.get("etcodart").vw.getLeft());
        // Full-width description row under the code field.
        views.get("ldesart").vw.setWidth((int)(1 * width));

        //#########   Impostazione Per  la quantita in udm: etqta   ############
        views.get("etqta").vw.setTop(views.get("ldesart").vw.getTop() + views.get("ldesart").vw.getHeight());
        views.get("etqta").vw.setLeft(views.get("etcodart").vw.getLeft());
        // Row shares: 27% + 25% + three 12% discount fields = 88%, so etpiva's 12%, aligned to the
        // right edge, continues the row.
        views.get("etqta").vw.setWidth((int)(0.27 * width));

        //Crea la textbox che ospitera il prezzo: etprezzo
        views.get("etprezzo").vw.setTop(views.get("etqta").vw.getTop());
        views.get("etprezzo").vw.setLeft(views.get("etqta").vw.getLeft() + views.get("etqta").vw.getWidth());
        views.get("etprezzo").vw.setWidth((int)(0.25 * width));

        //Crea la textbox che ospitera lo sconto: etsconto
        views.get("etsconto").vw.setTop(views.get("etprezzo").vw.getTop());
        views.get("etsconto").vw.setLeft(views.get("etprezzo").vw.getLeft() + views.get("etprezzo").vw.getWidth());
        views.get("etsconto").vw.setWidth((int)(0.12 * width));

        //Crea la textbox che ospitera lo sconto: etsconto2
        views.get("etsconto2").vw.setTop(views.get("etprezzo").vw.getTop());
        views.get("etsconto2").vw.setLeft(views.get("etsconto").vw.getLeft() + views.get("etsconto").vw.getWidth());
        // Copies etsconto's width, so all three discount fields stay equal.
        views.get("etsconto2").vw.setWidth((int)(views.get("etsconto").vw.getWidth()));

        //Crea la textbox che ospitera lo sconto: etsconto3
        views.get("etsconto3").vw.setTop(views.get("etprezzo").vw.getTop());
        views.get("etsconto3").vw.setLeft(views.get("etsconto2").vw.getLeft() + views.get("etsconto2").vw.getWidth());
        views.get("etsconto3").vw.setWidth((int)(views.get("etsconto").vw.getWidth()));

        //Crea la textbox che ospitera l'iva: etpiva
        views.get("etpiva").vw.setTop(views.get("etsconto").vw.getTop());
        views.get("etpiva").vw.setWidth((int)(views.get("etsconto").vw.getWidth()));
        // Width is set first because the right-aligned left is computed from it: 1000 - 120 = 880.
        views.get("etpiva").vw.setLeft((int)(1 * width - views.get("etpiva").vw.getWidth()));

        //###### Impostazioni Per i confezioni e la quantita in piedi: etconfezioni etsmerce ########
        //etconfezioni
        views.get("etconfezioni").vw.setTop(views.get("etqta").vw.getTop() + views.get("etqta").vw.getHeight());
        views.get("etconfezioni").vw.setLeft(0);
        // Three 23% fields, 69% of the row in all.
        views.get("etconfezioni").vw.setWidth((int)(0.23 * width));

        //etsmerce
        views.get("etsmerce").vw.setTop(views.get("etqta").vw.getTop() + views.get("etqta").vw.getHeight());
        views.get("etsmerce").vw.setLeft(views.get("etconfezioni").vw.getLeft() + views.get("etconfezioni").vw.getWidth());
        views.get("etsmerce").vw.setWidth((int)(0.23 * width));

        //etomaggio
        views.get("etomaggio").vw.setTop(views.get("etqta").vw.getTop() + views.get("etqta").vw.getHeight());
        views.get("etomaggio").vw.setLeft(views.get("etsmerce").vw.getLeft() + views.get("etsmerce").vw.getWidth());
        views.get("etomaggio").vw.setWidth((int)(0.23 * width));

        //#####  ETICHETTA DELLA DESCRIZIONE ARTICOLO #######
        //etdesc
        views.get("etdesc").vw.setTop(views.get("etconfezioni").vw.getTop() + views.get("etconfezioni").vw.getHeight());
        views.get("etdesc").vw.setLeft(0);
        views.get("etdesc").vw.setWidth((int)(1 * width));

        //etselecteddepo sopra etdesc, allineato a etpiva
        views.get("etselecteddepo").vw.setTop((int)(views.get("etdesc").vw.getTop() - (10.0 * scale)));
        views.get("etselecteddepo").vw.setLeft(views.get("etpiva").vw.getLeft());
        views.get("etselecteddepo").vw.setWidth(views.get("etpiva").vw.getWidth());

        //etnoteagg label per note aggiuntive di articolo
        views.get("etnoteagg").vw.setTop(views.get("etselecteddepo").vw.getTop() - views.get("etnoteagg").vw.getHeight());
        views.get("etnoteagg").vw.setLeft(views.get("etsconto3").vw.getLeft());
        // The second left assignment is the one that stands: etnoteagg's right edge aligns with
        // etpiva's, and its bottom sits on etselecteddepo's top.
        views.get("etnoteagg").vw.setLeft(views.get("etpiva").vw.getLeft() + views.get("etpiva").vw.getWidth() - views.get("etnoteagg").vw.getWidth());

        //Aggiunge il contenitore dei vari frammenti del carrello: svcordoc
        views.get("svcordoc").vw.setLeft(0);
        views.get("svcordoc").vw.setWidth((int)(1 * width - 0));
        views.get("svcordoc").vw.setTop(views.get("etselecteddepo").vw.getTop() + views.get("etselecteddepo").vw.getHeight());
        // Fills from etselecteddepo's bottom to the bottom of the screen: 1800 - 400 = 1400.
        views.get("svcordoc").vw.setHeight((int)(1* height - (views.get("etselecteddepo").vw.getTop() + views.get("etselecteddepo").vw.getHeight())));

    }
}
