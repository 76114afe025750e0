/*
 * Lays out the same title band, rows and lower panels as the fuller selection layout, but has no
 * deposit and supplier rows, so etdescr sits directly under etsacodice. The method scales all
 * views at rate 0.3, then sets positions in an order where later lines read the geometry of views
 * already placed. pselart is sized to its last row, and pgrid and pcatag fill the height left
 * below it. A key missing from the map makes get return null and the following .vw access throw.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lselartnog
{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
// ptitle's top and height, etcateg's left and the row heights are not set below, so they keep the
// values scaleAll gives them.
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
views.get("fbarselart").vw.setTop((int)(views.get("ltitle").vw.getTop()+views.get("ltitle").vw.getHeight()));
// This is ptitle's height minus ltitle's bottom. For example, a ptitle height of 195 with ltitle
// at top 0 and height 75 gives 120.
views.get("fbarselart").vw.setHeight((int)(views.get("ptitle").vw.getHeight()-(views.get("ltitle").vw.getTop()+views.get("ltitle").vw.getHeight())-(0)));
views.get("etsacodice").vw.setTop((int)(views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight()));
views.get("etsacodice").vw.setLeft((int)((0)*scale));
views.get("etsacodice").vw.setWidth((int)(0.5*width));
// etdescr starts at etsacodice's left, which is 0, and spans the full width, so it can run past
// the right edge if that left is ever changed.
views.get("etdescr").vw.setTop((int)(views.get("etsacodice").vw.getTop()+views.get("etsacodice").vw.getHeight()));
views.get("etdescr").vw.setLeft((int)(views.get("etsacodice").vw.getLeft()));
views.get("etdescr").vw.setWidth((int)(1.0*width));
views.get("etcateg").vw.setTop((int)(views.get("etdescr").vw.getTop()+views.get("etdescr").vw.getHeight()));
views.get("etcateg").vw.setWidth((int)(0.225*width));
views.get("etfamiglia").vw.setTop((int)(views.get("etcateg").vw.getTop()));
views.get("etfamiglia").vw.setLeft((int)(views.get("etcateg").vw.getLeft()+views.get("etcateg").vw.getWidth()));
views.get("etfamiglia").vw.setWidth((int)(0.225*width));
views.get("etgruppo").vw.setTop((int)(views.get("etfamiglia").vw.getTop()));
views.get("etgruppo").vw.setLeft((int)(views.get("etfamiglia").vw.getLeft()+views.get("etfamiglia").vw.getWidth()));
views.get("etgruppo").vw.setWidth((int)(0.225*width));
views.get("cbindis").vw.setTop((int)(views.get("etgruppo").vw.getTop()));
views.get("cbindis").vw.setLeft((int)(views.get("etgruppo").vw.getLeft()+views.get("etgruppo").vw.getWidth()));
// cbindis takes whatever width is left after three 0.225 columns. With a width of 1000 and etcateg
// at left 0, that is 325.
views.get("cbindis").vw.setWidth((int)(1.0*width-views.get("cbindis").vw.getLeft()));
// The padding is a fixed 5 times scale rather than a share of the height. With a scale of 2 and
// etcateg at top 400 and height 100, pselart is 510 high.
views.get("pselart").vw.setHeight((int)(views.get("etcateg").vw.getTop()+views.get("etcateg").vw.getHeight()+5.0*scale));
views.get("pgrid").vw.setTop((int)(views.get("pselart").vw.getTop()+views.get("pselart").vw.getHeight()));
views.get("pgrid").vw.setLeft((int)((0)*scale));
// pgrid's height reads the top just set from pselart, so the panel reaches the bottom of the
// screen.
views.get("pgrid").vw.setHeight((int)(1.0*height-views.get("pgrid").vw.getTop()));
views.get("pgrid").vw.setWidth((int)(1.0*width));
views.get("pcatag").vw.setTop((int)(views.get("pselart").vw.getTop()+views.get("pselart").vw.getHeight()));
views.get("pcatag").vw.setLeft((int)((0)*scale));
views.get("pcatag").vw.setWidth((int)(1.0*width));
// pcatag repeats pgrid's bounds, and both occupy the same area.
views.get("pcatag").vw.setHeight((int)(1.0*height-views.get("pcatag").vw.getTop()));
views.get("pcattitolo").vw.setTop((int)((0)*scale));
views.get("pcattitolo").vw.setLeft((int)((0)*scale));
views.get("pcattitolo").vw.setWidth((int)(1.0*width));
views.get("lcattitolo").vw.setTop((int)((0)*scale));
views.get("lcattitolo").vw.setHeight((int)(views.get("pcattitolo").vw.getHeight()));
views.get("lcattitolo").vw.setLeft((int)((0)*scale));
views.get("lcattitolo").vw.setWidth((int)(views.get("pcattitolo").vw.getWidth()));
views.get("svcatag").vw.setTop((int)(views.get("pcattitolo").vw.getTop()+views.get("pcattitolo").vw.getHeight()));
// The height subtracts svcatag's own top, which is pcattitolo's bottom as set on the previous
// line, so svcatag fills the rest of pcatag's height.
views.get("svcatag").vw.setHeight((int)(views.get("pcatag").vw.getHeight()-views.get("svcatag").vw.getTop()));
views.get("svcatag").vw.setWidth((int)(views.get("pcatag").vw.getWidth()));
}
}
