/*
 * Lays out a full-screen container holding a title band, rows of fields and a grid panel, using
 * the screen width, height and scale factor. After scaling every view at rate 0.3, the method sets
 * ptitle and ltitle to fixed heights and fills the gap between them. It then builds rows that each
 * start at the bottom of the previous row. pselcli's height follows from the last row, and pgrid
 * fills the remaining height. Line order matters because each step reads geometry set earlier, and
 * a missing map key causes a NullPointerException.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lselcli
{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pactselcli").vw.setTop((int)((0)*scale));
views.get("pactselcli").vw.setLeft((int)((0)*scale));
views.get("pactselcli").vw.setWidth((int)(1.0*width));
views.get("pactselcli").vw.setHeight((int)(1.0*height));
// These zeros are not multiplied by scale, which gives the same result as the scaled zeros
// elsewhere.
views.get("pselcli").vw.setTop((int)((0)));
views.get("pselcli").vw.setLeft((int)((0)));
views.get("pselcli").vw.setWidth((int)(1.0*width));
views.get("ptitle").vw.setWidth((int)(1.0*width));
views.get("ltitle").vw.setWidth((int)(1.0*width));
views.get("ptitle").vw.setTop((int)((0)*scale));
// With a scale of 2, ptitle is 130 high and ltitle is 50 high. fbarselcli then gets top 50 and
// height 80, the band left below ltitle.
views.get("ptitle").vw.setHeight((int)(65.0*scale));
views.get("ltitle").vw.setTop((int)((0)*scale));
views.get("ltitle").vw.setHeight((int)(25.0*scale));
views.get("fbarselcli").vw.setTop((int)(views.get("ltitle").vw.getTop()+views.get("ltitle").vw.getHeight()));
views.get("fbarselcli").vw.setHeight((int)(views.get("ptitle").vw.getHeight()-(views.get("ltitle").vw.getTop()+views.get("ltitle").vw.getHeight())-(0)));
views.get("fbarselcli").vw.setLeft((int)((0)*scale));
views.get("fbarselcli").vw.setWidth((int)(views.get("ptitle").vw.getWidth()-(0)));
views.get("pcmenu").vw.setLeft((int)((0)*scale));
views.get("pcmenu").vw.setTop((int)(views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight()));
views.get("etcodice").vw.setTop((int)(views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight()));
// pcmenu's width comes from scaleAll, so etcodice starts right after it whatever that width is.
views.get("etcodice").vw.setLeft((int)(views.get("pcmenu").vw.getLeft()+views.get("pcmenu").vw.getWidth()));
views.get("etcodice").vw.setWidth((int)(0.2*width));
views.get("etragsoc").vw.setTop((int)(views.get("etcodice").vw.getTop()));
views.get("etragsoc").vw.setLeft((int)(views.get("etcodice").vw.getLeft()+views.get("etcodice").vw.getWidth()));
// This reads the left just set on the previous line, so etragsoc ends at the right edge.
views.get("etragsoc").vw.setWidth((int)(1.0*width-views.get("etragsoc").vw.getLeft()));
views.get("etindirizzo").vw.setTop((int)(views.get("etragsoc").vw.getTop()+views.get("etragsoc").vw.getHeight()));
// etindirizzo's left is not set, so it keeps its scaled value, and etlocalita follows from that.
views.get("etindirizzo").vw.setWidth((int)(0.5*width));
views.get("etlocalita").vw.setTop((int)(views.get("etindirizzo").vw.getTop()));
views.get("etlocalita").vw.setWidth((int)(0.5*width));
views.get("etlocalita").vw.setLeft((int)(views.get("etindirizzo").vw.getLeft()+views.get("etindirizzo").vw.getWidth()));
views.get("etprov").vw.setTop((int)(views.get("etindirizzo").vw.getTop()+views.get("etindirizzo").vw.getHeight()));
// Four columns of 0.25 width each chain from etprov's scaled left. Any nonzero left pushes etgiro
// past the right edge by the same amount.
views.get("etprov").vw.setWidth((int)(0.25*width));
views.get("etset").vw.setTop((int)(views.get("etprov").vw.getTop()));
views.get("etset").vw.setLeft((int)(views.get("etprov").vw.getLeft()+views.get("etprov").vw.getWidth()));
views.get("etset").vw.setWidth((int)(0.25*width));
views.get("etzona").vw.setTop((int)(views.get("etset").vw.getTop()));
views.get("etzona").vw.setLeft((int)(views.get("etset").vw.getLeft()+views.get("etset").vw.getWidth()));
views.get("etzona").vw.setWidth((int)(0.25*width));
views.get("etgiro").vw.setTop((int)(views.get("etzona").vw.getTop()));
views.get("etgiro").vw.setLeft((int)(views.get("etzona").vw.getLeft()+views.get("etzona").vw.getWidth()));
views.get("etgiro").vw.setWidth((int)(0.25*width));
views.get("cbsaldoco").vw.setTop((int)(views.get("etprov").vw.getTop()+views.get("etprov").vw.getHeight()));
views.get("cbsaldoco").vw.setWidth((int)(1.0*width));
// The padding is 1% of the height. With cbsaldoco at top 500 and height 80 on a screen 2000 high,
// pselcli is 600 high.
views.get("pselcli").vw.setHeight((int)(views.get("cbsaldoco").vw.getTop()+views.get("cbsaldoco").vw.getHeight()+0.01*height));
views.get("pgrid").vw.setTop((int)(views.get("pselcli").vw.getTop()+views.get("pselcli").vw.getHeight()));
views.get("pgrid").vw.setLeft((int)((0)*scale));
// pgrid's height reads the top set two lines earlier, so the grid reaches the bottom of the
// screen.
views.get("pgrid").vw.setHeight((int)(1.0*height-views.get("pgrid").vw.getTop()));
views.get("pgrid").vw.setWidth((int)(1.0*width));
}
}
