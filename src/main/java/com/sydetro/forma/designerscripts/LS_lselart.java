/*
 * Lays out a full-screen container, a title band, a column of input rows and two content panels
 * from the screen width, height and scale factor. The one static method first scales every view
 * through LayoutBuilder at rate 0.3, then sets coordinates in a fixed order. Many setters read the
 * top, left, width or height of views placed on earlier lines, so moving a line can make a later
 * one read a stale value. pselart's height is fitted to its last row, and pgrid and pcatag then
 * both fill the rest of the screen below it. Every key used must be in the map; a missing one
 * makes get return null and the next .vw access throw a NullPointerException.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lselart
{
/**
 * Widths and heights here are fractions of width and height, fixed offsets are multiplied by
 * scale, and every result is truncated to int.
 */
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
// The explicit setters below replace the scaled values only for the properties they set. ptitle's
// top and height, etcateg's left and every row height are not set here, so later lines read
// whatever scaleAll left in them.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pactselart").vw.setTop((int)((0)*scale));
views.get("pactselart").vw.setLeft((int)((0)*scale));
views.get("pactselart").vw.setWidth((int)(1.0*width));
views.get("pactselart").vw.setHeight((int)(1.0*height));
views.get("pselart").vw.setTop((int)((0)*scale));
views.get("pselart").vw.setLeft((int)((0)*scale));
views.get("pselart").vw.setWidth((int)(1.0*width));
views.get("ptitle").vw.setLeft((int)((0)*scale));
views.get("ptitle").vw.setWidth((int)(1.0*width));
views.get("ltitle").vw.setLeft((int)((0)*scale));
views.get("ltitle").vw.setWidth((int)(1.0*width));
views.get("ltitle").vw.setTop((int)((0)*scale));
views.get("fbarselart").vw.setLeft((int)((0)*scale));
views.get("fbarselart").vw.setWidth((int)(1.0*width));
// fbarselart fills the part of ptitle below ltitle. For example, with a ptitle height of 195 and
// ltitle at top 0 with height 75, it gets top 75 and height 120. An ltitle taller than ptitle
// gives a negative height.
views.get("fbarselart").vw.setTop((int)(views.get("ltitle").vw.getTop()+views.get("ltitle").vw.getHeight()));
views.get("fbarselart").vw.setHeight((int)(views.get("ptitle").vw.getHeight()-(views.get("ltitle").vw.getTop()+views.get("ltitle").vw.getHeight())-(0)));
views.get("etsacodice").vw.setTop((int)(views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight()));
views.get("etsacodice").vw.setLeft((int)((0)*scale));
views.get("etsacodice").vw.setWidth((int)(0.5*width));
views.get("labeldepo").vw.setTop((int)(views.get("etsacodice").vw.getTop()+views.get("etsacodice").vw.getHeight()));
views.get("labeldepo").vw.setLeft((int)((0)*scale));
views.get("labeldepo").vw.setWidth((int)(0.2*width));
// depospinner shares labeldepo's row and takes the rest of the width. With a width of 1000,
// labeldepo spans 0 to 200 and the spinner gets left 200 and width 800.
views.get("depospinner").vw.setTop((int)(views.get("labeldepo").vw.getTop()));
views.get("depospinner").vw.setLeft((int)(views.get("labeldepo").vw.getLeft()+views.get("labeldepo").vw.getWidth()));
views.get("depospinner").vw.setWidth((int)(1.0*width-(views.get("labeldepo").vw.getLeft()+views.get("labeldepo").vw.getWidth())));
views.get("etdescr").vw.setTop((int)(views.get("depospinner").vw.getTop()+views.get("depospinner").vw.getHeight()));
views.get("etdescr").vw.setLeft((int)(views.get("labeldepo").vw.getLeft()));
views.get("etdescr").vw.setWidth((int)(1.0*width));
views.get("labelfornitore").vw.setTop((int)(views.get("etdescr").vw.getTop()+views.get("etdescr").vw.getHeight()));
views.get("labelfornitore").vw.setLeft((int)((0)*scale));
views.get("labelfornitore").vw.setWidth((int)(0.2*width));
// The top is computed from etdescr, the same way as for labelfornitore, so both views start on the
// same row.
views.get("fornspinner").vw.setTop((int)(views.get("etdescr").vw.getTop()+views.get("etdescr").vw.getHeight()));
views.get("fornspinner").vw.setLeft((int)(views.get("labelfornitore").vw.getLeft()+views.get("labelfornitore").vw.getWidth()));
views.get("fornspinner").vw.setWidth((int)(1.0*width-(views.get("labelfornitore").vw.getLeft()+views.get("labelfornitore").vw.getWidth())));
views.get("etcateg").vw.setTop((int)(views.get("fornspinner").vw.getTop()+views.get("fornspinner").vw.getHeight()));
// etcateg's left keeps its scaled value, and etfamiglia, etgruppo and cbindis chain from it. With
// a width of 1000 and a left of 0, they start at 225, 450 and 675, and cbindis is 325 wide. A
// nonzero etcateg left shrinks cbindis by the same amount.
views.get("etcateg").vw.setWidth((int)(0.225*width));
views.get("etfamiglia").vw.setTop((int)(views.get("etcateg").vw.getTop()));
views.get("etfamiglia").vw.setLeft((int)(views.get("etcateg").vw.getLeft()+views.get("etcateg").vw.getWidth()));
views.get("etfamiglia").vw.setWidth((int)(0.225*width));
views.get("etgruppo").vw.setTop((int)(views.get("etfamiglia").vw.getTop()));
views.get("etgruppo").vw.setLeft((int)(views.get("etfamiglia").vw.getLeft()+views.get("etfamiglia").vw.getWidth()));
views.get("etgruppo").vw.setWidth((int)(0.225*width));
views.get("cbindis").vw.setTop((int)(views.get("etgruppo").vw.getTop()));
views.get("cbindis").vw.setLeft((int)(views.get("etgruppo").vw.getLeft()+views.get("etgruppo").vw.getWidth()));
views.get("cbindis").vw.setWidth((int)(1.0*width-views.get("cbindis").vw.getLeft()));
// This must follow the row setters because it reads etcateg's final position. The padding is 1% of
// the height: with etcateg at top 600 and height 100 on a screen 2000 high, pselart is 720 high.
views.get("pselart").vw.setHeight((int)(views.get("etcateg").vw.getTop()+views.get("etcateg").vw.getHeight()+0.01*height));
views.get("pgrid").vw.setTop((int)(views.get("pselart").vw.getTop()+views.get("pselart").vw.getHeight()));
views.get("pgrid").vw.setLeft((int)((0)*scale));
// This reads the top set two lines earlier, so pgrid ends exactly at the bottom of the screen.
views.get("pgrid").vw.setHeight((int)(1.0*height-views.get("pgrid").vw.getTop()));
views.get("pgrid").vw.setWidth((int)(1.0*width));
// pcatag gets the same bounds as pgrid, so the two overlap in one region.
views.get("pcatag").vw.setTop((int)(views.get("pselart").vw.getTop()+views.get("pselart").vw.getHeight()));
views.get("pcatag").vw.setLeft((int)((0)*scale));
views.get("pcatag").vw.setWidth((int)(1.0*width));
views.get("pcatag").vw.setHeight((int)(1.0*height-views.get("pcatag").vw.getTop()));
views.get("pcattitolo").vw.setTop((int)((0)*scale));
views.get("pcattitolo").vw.setLeft((int)((0)*scale));
views.get("pcattitolo").vw.setWidth((int)(1.0*width));
views.get("lcattitolo").vw.setTop((int)((0)*scale));
views.get("lcattitolo").vw.setHeight((int)(views.get("pcattitolo").vw.getHeight()));
views.get("lcattitolo").vw.setLeft((int)((0)*scale));
views.get("lcattitolo").vw.setWidth((int)(views.get("pcattitolo").vw.getWidth()));
views.get("svcatag").vw.setTop((int)(views.get("pcattitolo").vw.getTop()+views.get("pcattitolo").vw.getHeight()));
// This uses svcatag's own top from the previous line and pcattitolo's scaled height. With pcatag
// 1280 high and pcattitolo 100 high, svcatag gets top 100 and height 1180.
views.get("svcatag").vw.setHeight((int)(views.get("pcatag").vw.getHeight()-views.get("svcatag").vw.getTop()));
views.get("svcatag").vw.setWidth((int)(views.get("pcatag").vw.getWidth()));
}
}
