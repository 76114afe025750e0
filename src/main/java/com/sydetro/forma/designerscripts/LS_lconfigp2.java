/*
 * Lays out the views of a settings screen for the given width and scale; the views come in a map
 * keyed by name. After auto-scaling every view, it stacks the panels ptitolo, pst1, pst2, pst3 and
 * psttermica top to bottom, each starting at the previous panel's bottom. Each panel's height is
 * set only after its last row of children is placed, so the order of statements matters: later
 * lines read sizes that earlier lines set. Inside psttermica, the views pste, psa4 and their
 * children are sized from one another, and cbdetprez goes beside psa4 or below pste depending on
 * the free width.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_lconfigp2 {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height , float scale) {
        // Designer auto-scaling runs first, so every size set below overrides the scaled value,
        // while any size never set (most heights) keeps its scaled value.
        LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);
        // Both spacings are stored as strings and parsed back with Double.parseDouble at each use;
        // with scale 2 they are 10.0 and 20.0.
        String sva = BA.NumberToString(5.0 * scale);
        String sva2 = BA.NumberToString(10.0 * scale);

        //------------------------------------------------------------------------------------
        //panel sul titolo ptitolo
        views.get("ptitolo").vw.setWidth((int)(1 * width));
        //label Impostazioni -versione x.x.x
        views.get("ltitolo").vw.setWidth((int)(1 * width));
        //pannello posizione
        views.get("pst1").vw.setTop(views.get("ptitolo").vw.getTop() + views.get("ptitolo").vw.getHeight());
        // pst1 starts right under ptitolo's bottom, read after ptitolo's size is final.
        views.get("pst1").vw.setWidth((int)(1 * width));

            //editText per dimensione testo ettextsize
            views.get("ettextsize").vw.setTop(0);
            // Row of three: 32% + 32% + the remainder, e.g. width 1000, scale 2: ettextsize at 2
            // width 320, etpasso at 322 width 320.
            views.get("ettextsize").vw.setLeft((int)(1.0 * scale));
            views.get("ettextsize").vw.setWidth((int)(0.32 * width));

            //editText per passo etpasso
            views.get("etpasso").vw.setTop(views.get("ettextsize").vw.getTop());
            views.get("etpasso").vw.setLeft(views.get("ettextsize").vw.getLeft() + views.get("ettextsize").vw.getWidth());
            views.get("etpasso").vw.setWidth((int)(0.32 * width));

            //editText etmardesart
            views.get("etmardesart").vw.setTop(views.get("etpasso").vw.getTop());
            views.get("etmardesart").vw.setLeft(views.get("etpasso").vw.getLeft() + views.get("etpasso").vw.getWidth());
            // Fills to the right edge minus 1*scale: 1000 - 642 - 2 = 356.
            views.get("etmardesart").vw.setWidth((int)(1.0 * width - views.get("etmardesart").vw.getLeft() -  1.0 * scale));

        // Height is the bottom of the row (top 0) plus 2*scale padding; pst2's top is computed
        // from this value.
        views.get("pst1").vw.setHeight((int)(views.get("ettextsize").vw.getTop() + views.get("ettextsize").vw.getHeight() + 2.0 * scale));

        //pannello logo posizione pst2
        views.get("pst2").vw.setTop(views.get("pst1").vw.getTop() + views.get("pst1").vw.getHeight());
        // pst2 is placed at pst1's bottom, so pst1's height must already be final.
        views.get("pst2").vw.setWidth((int)(1 * width));
            //riga sopra l2
            views.get("l2").vw.setWidth((int)(1 * width));
            //Logo stampa Situato considerando la riga sopra l2
            views.get("etdesdp").vw.setTop(views.get("l2").vw.getTop() + views.get("l2").vw.getHeight());
            // etdesdp takes 64% and etdplinenotet the rest of the row under the separator l2.
            views.get("etdesdp").vw.setLeft(0);
            views.get("etdesdp").vw.setWidth((int)(0.64 * width));

            //etdplinenotet
            views.get("etdplinenotet").vw.setTop(views.get("etdesdp").vw.getTop());
            views.get("etdplinenotet").vw.setLeft(views.get("etdesdp").vw.getLeft() + views.get("etdesdp").vw.getWidth());
            // Width to the right edge, e.g. 1000 - 640 = 360.
            views.get("etdplinenotet").vw.setWidth((int)(1 * width-views.get("etdplinenotet").vw.getLeft()));
            //Font per la stampa cbftpdp
            views.get("cbftpdp").vw.setTop(views.get("etdesdp").vw.getTop() + views.get("etdesdp").vw.getHeight());
            // Second row below etdesdp: cbftpdp and cblogodp at 32% each, then cbivadp taking the
            // remainder.
            views.get("cbftpdp").vw.setLeft(views.get("etdesdp").vw.getLeft());
            views.get("cbftpdp").vw.setWidth((int)(0.32 * width));
            //Stampa logo cblogodp
            views.get("cblogodp").vw.setLeft(views.get("cbftpdp").vw.getLeft() + views.get("cbftpdp").vw.getWidth());
            views.get("cblogodp").vw.setTop(views.get("cbftpdp").vw.getTop());
            views.get("cblogodp").vw.setWidth((int)(0.32 * width));
            //Stampa art iva visibile
            views.get("cbivadp").vw.setTop(views.get("cblogodp").vw.getTop());
            views.get("cbivadp").vw.setLeft(views.get("cblogodp").vw.getLeft() + views.get("cblogodp").vw.getWidth());
            // cbivadp's left and width are read again further down to line cbdetprez up with it.
            views.get("cbivadp").vw.setWidth((int)(1 * width - views.get("cbivadp").vw.getLeft()));

        //aggiorno altezza Pannello
        views.get("pst2").vw.setHeight((int)(views.get("cblogodp").vw.getTop() + views.get("cblogodp").vw.getHeight() + 2.0 * scale));

        //pannello Target pst3
        views.get("pst3").vw.setTop(views.get("pst2").vw.getTop() + views.get("pst2").vw.getHeight());
        // pst3 holds one full-width field, ettarga, under the separator l3.
        views.get("pst3").vw.setWidth((int)(1 * width));
            //riga sopra ltarga l3
            views.get("l3").vw.setWidth((int)(1 * width));
            //ettarga
            views.get("ettarga").vw.setTop(views.get("l3").vw.getTop() + views.get("l3").vw.getHeight());
            views.get("ettarga").vw.setLeft(0);
            views.get("ettarga").vw.setWidth((int)(1 * width));

        //aggiorno altezza Pannello
        views.get("pst3").vw.setHeight((int)(views.get("ettarga").vw.getTop() + views.get("ettarga").vw.getHeight() + 2.0 * scale));

        //Pannello psttermica
        views.get("psttermica").vw.setTop(views.get("pst3").vw.getTop() + views.get("pst3").vw.getHeight());
        // psttermica starts at pst3's bottom; its height is set only at the end, in the chosen
        // branch.
        views.get("psttermica").vw.setWidth((int)(1 * width));
            //riga sopra l4
            views.get("l4").vw.setWidth((int)(1 * width));
            //o Colore predefinito pste
            views.get("pste").vw.setWidth((int)(views.get("psttermica").vw.getWidth() - Double.parseDouble(sva) * 2));
            // pste is inset by sva on both sides: width 1000, sva 10 gives width 980 at left 10.
            views.get("pste").vw.setLeft((int)(Double.parseDouble(sva)));
            // Uses psa4's scaled height from before psa4 is resized below, so pste's height and
            // top depend on that earlier value.
            views.get("pste").vw.setHeight(views.get("psa4").vw.getHeight() +  views.get("spkdt").vw.getHeight());
            // Leaves room above pste for psa4 plus two sva gaps under l4.
            views.get("pste").vw.setTop((int)(views.get("l4").vw.getTop() + views.get("l4").vw.getHeight() + views.get("psa4").vw.getHeight() + Double.parseDouble(sva)*2));
                //lste
                views.get("lste").vw.setLeft((int)(Double.parseDouble(sva2)));
                //spkdt
                views.get("spkdt").vw.setTop(views.get("pste").vw.getHeight() - views.get("spkdt").vw.getHeight());
                //ldt
                views.get("ldt").vw.setHeight((int)(views.get("spkdt").vw.getHeight() - (((LayoutBuilder.DesignerTextSizeMethod)views.get("ldt").vw).getTextSize() / ((LayoutBuilder.DesignerTextSizeMethod)views.get("spkdt").vw).getTextSize() * 10.0) ));
                // ldt's height shrinks by 10 times the ratio of the two text sizes, e.g. 60 -
                // (14/16*10) = 51.25, cast to 51; it is then bottom-aligned with spkdt. Both views
                // must implement DesignerTextSizeMethod for the casts to work.
                views.get("ldt").vw.setTop(views.get("spkdt").vw.getTop() + views.get("spkdt").vw.getHeight() - views.get("ldt").vw.getHeight());
                views.get("ldt").vw.setLeft(views.get("lste").vw.getLeft());
                // This expression reduces to lste's width, so ldt sits exactly under lste.
                views.get("ldt").vw.setWidth(views.get("lste").vw.getLeft() + views.get("lste").vw.getWidth() - views.get("lste").vw.getLeft());
                //spkdt
                views.get("spkdt").vw.setLeft((int)(views.get("ldt").vw.getLeft() + views.get("ldt").vw.getWidth() + Double.parseDouble(sva)));
                // spkdt spans from ldt's right edge plus sva to sva2 short of pste's width: pste
                // 980, sva2 20, ldt ending at 220 gives left 230, width 730.
                views.get("spkdt").vw.setWidth((int)(views.get("pste").vw.getWidth() - Double.parseDouble(sva2) - (views.get("ldt").vw.getLeft() + views.get("ldt").vw.getWidth() + Double.parseDouble(sva))));

            //pannello con colori * in orrizontale
        //Non aggiorno posizioni rb fino a che non aggiorno pste
            views.get("lste").vw.setTop(0);
            // lste fills pste from its top down to spkdt's top, which was just set from pste's
            // height.
            views.get("lste").vw.setHeight((int)(views.get("spkdt").vw.getTop() - 0));
            views.get("rb3p").vw.setTop(0);
            // Both radio buttons take lste's full height.
            views.get("rb3p").vw.setHeight((int)(views.get("lste").vw.getTop() + views.get("lste").vw.getHeight() - 0));
            views.get("rb4p").vw.setTop(0);
            views.get("rb4p").vw.setHeight((int)(views.get("lste").vw.getTop() + views.get("lste").vw.getHeight() - 0));
                //oggetti
                views.get("rb3p").vw.setLeft((int)(views.get("lste").vw.getLeft() + views.get("lste").vw.getWidth() + Double.parseDouble(sva)));
                // Each radio is half of lste's width, placed sva apart to the right of lste.
                views.get("rb3p").vw.setWidth((int)(views.get("lste").vw.getWidth() / 2));
                views.get("rb4p").vw.setLeft((int)(views.get("rb3p").vw.getLeft() + views.get("rb3p").vw.getWidth() + Double.parseDouble(sva)));
                views.get("rb4p").vw.setWidth((int)(views.get("lste").vw.getWidth() / 2));
                //psa4
                views.get("psa4").vw.setLeft(views.get("pste").vw.getLeft());
                // psa4 reaches from pste's left to sva past rb3p's right edge.
                views.get("psa4").vw.setWidth((int)(views.get("rb3p").vw.getLeft() + views.get("rb3p").vw.getWidth() + Double.parseDouble(sva) - views.get("pste").vw.getLeft()));
                views.get("psa4").vw.setTop((int)(views.get("l4").vw.getTop() + views.get("l4").vw.getHeight() + Double.parseDouble(sva)));
                // Top is sva under l4 and bottom sva above pste's top; since pste's top was l4's
                // bottom + old psa4 height + 2*sva, this height equals the old one, e.g. 500 + 50
                // + 20 - 10 - 510 = 50.
                views.get("psa4").vw.setHeight((int)(views.get("pste").vw.getTop() - Double.parseDouble(sva) - (views.get("l4").vw.getTop() + views.get("l4").vw.getHeight() + Double.parseDouble(sva))));
                    //lsa4
                    views.get("lsa4").vw.setTop(0);
                    // lsa4 fills psa4 vertically and lines up with lste's column.
                    views.get("lsa4").vw.setHeight((int)(views.get("psa4").vw.getHeight() - 0));
                    views.get("lsa4").vw.setLeft(views.get("lste").vw.getLeft());
                    views.get("lsa4").vw.setWidth(views.get("lste").vw.getLeft() + views.get("lste").vw.getWidth() - views.get("lste").vw.getLeft());
                    //RbA4
                    views.get("rba4").vw.setTop(views.get("lsa4").vw.getTop());
                    // rba4 matches lsa4's vertical span and rb3p's column, so it sits under rb3p.
                    views.get("rba4").vw.setHeight(views.get("lsa4").vw.getTop() + views.get("lsa4").vw.getHeight() - views.get("lsa4").vw.getTop());
                    views.get("rba4").vw.setLeft(views.get("rb3p").vw.getLeft());
                    views.get("rba4").vw.setWidth(views.get("rb3p").vw.getLeft() + views.get("rb3p").vw.getWidth() - views.get("rb3p").vw.getLeft());
                //mco a destra di rb4p fino al bordo destro di pste
                views.get("mco").vw.setLeft((int)(views.get("rb4p").vw.getLeft() + views.get("rb4p").vw.getWidth() + Double.parseDouble(sva)));
                // mco sits sva right of rb4p, ends 2*sva before pste's inner right margin, and
                // takes cbdetprez's height as it is before the branches below change it.
                views.get("mco").vw.setTop(views.get("rb4p").vw.getTop());
                views.get("mco").vw.setWidth((int)(views.get("pste").vw.getLeft() + views.get("pste").vw.getWidth() - Double.parseDouble(sva) - (views.get("rb4p").vw.getLeft() + views.get("rb4p").vw.getWidth() + Double.parseDouble(sva)*2)));
                views.get("mco").vw.setHeight(views.get("cbdetprez").vw.getHeight());
            //Spunta dettaglio prezzo cbdetprez: sotto pste se a destra di psa4 non c'e' spazio sufficiente
            if(Double.parseDouble(BA.NumberToString(views.get("psttermica").vw.getWidth() - (views.get("psa4").vw.getWidth() + Double.parseDouble(sva)*2 + Double.parseDouble(sva2)))) < (100.0 * scale)){
                //cbdetprez si posiziona sotto a pste
                views.get("cbdetprez").vw.setLeft((int)(views.get("pste").vw.getLeft() + Double.parseDouble(sva2)));
                // Branch taken when the free width, psttermica's width - (psa4's width + 2*sva +
                // sva2), is under 100*scale: with width 1000, scale 2 and psa4 width 850, 110 <
                // 200. cbdetprez then goes under pste, and psttermica ends sva below it.
                views.get("cbdetprez").vw.setTop((int)(views.get("pste").vw.getTop() + views.get("pste").vw.getHeight() + Double.parseDouble(sva)));

                //pannello psttermica contenitore
                views.get("psttermica").vw.setHeight((int)(views.get("cbdetprez").vw.getTop() + views.get("cbdetprez").vw.getHeight() + Double.parseDouble(sva)));

                // With nothing beside it, psa4 widens to pste's width.
                views.get("psa4").vw.setWidth(views.get("pste").vw.getWidth());
            }else{
                //cbdetprez si posiziona a dx di psa4
                views.get("cbdetprez").vw.setTop(views.get("psa4").vw.getTop());
                // cbdetprez matches psa4's top and height. In this branch psttermica ends sva +
                // 10*scale below pste.
                views.get("cbdetprez").vw.setHeight(views.get("psa4").vw.getTop() + views.get("psa4").vw.getHeight() - views.get("psa4").vw.getTop());

                // If cbivadp's width minus sva is greater than the free width, cbdetprez sits sva
                // right of psa4: cbivadp width 360 (350 after minus sva) against a free width of
                // 300.
                if (views.get("cbivadp").vw.getWidth() - Double.parseDouble(sva) > Double.parseDouble(BA.NumberToString(views.get("psttermica").vw.getWidth() - (views.get("psa4").vw.getWidth() + Double.parseDouble(sva)*2 + Double.parseDouble(sva2))))){
                    views.get("cbdetprez").vw.setLeft((int)(views.get("psa4").vw.getLeft() + views.get("psa4").vw.getWidth() + Double.parseDouble(sva)));
                    views.get("cbdetprez").vw.setWidth((int)((views.get("psttermica").vw.getWidth() - Double.parseDouble(sva)) - (views.get("psa4").vw.getLeft() + views.get("psa4").vw.getWidth() + Double.parseDouble(sva))));
                }else{
                    views.get("cbdetprez").vw.setLeft(views.get("cbivadp").vw.getLeft());
                    // Otherwise it aligns with cbivadp's left, e.g. left 640 and width 1000 - 10 -
                    // 640 = 350, so it lines up with the column above.
                    views.get("cbdetprez").vw.setWidth((int)(views.get("psttermica").vw.getWidth() - Double.parseDouble(sva) - views.get("cbivadp").vw.getLeft()));
                }

                //pannello psttermica contenitore
                views.get("psttermica").vw.setHeight((int)(views.get("pste").vw.getTop() + views.get("pste").vw.getHeight() + Double.parseDouble(sva) + 10.0 * scale));
            }

    }
}
