/*
 * Arranges a row of labels in three bands that share its height. A code and description pair sits
 * on top, a line of six numeric fields sits in the middle, and a full-width description sits at
 * the bottom. Each field in the middle band takes its top, height and left from the previous
 * field, so the statements form a chain that must run in order.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lrigacordoc {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The code label's left is never set in this method, so it keeps the value from scaleAll, and
// every field that chains from it inherits that left.
views.get("lrccodice").vw.setTop((int)(((0)*1d)));

views.get("lrccodice").vw.setHeight((int)((height)*0.34d));

// The two top labels use 60% and 40%, so they meet the right edge when the code label sits at 0.
views.get("lrccodice").vw.setWidth((int)((width)*0.6d));

views.get("lrcdesart").vw.setTop(views.get("lrccodice").vw.getTop());

views.get("lrcdesart").vw.setLeft(views.get("lrccodice").vw.getLeft()+views.get("lrccodice").vw.getWidth());

views.get("lrcdesart").vw.setHeight(views.get("lrccodice").vw.getHeight());

views.get("lrcdesart").vw.setWidth((int)((width)*0.4d));

// The middle band starts at the top band's bottom. With height 300 the top band is 102 tall, so
// this band starts at 102 and is 99 tall.
views.get("lrcqta").vw.setTop(views.get("lrccodice").vw.getTop()+views.get("lrccodice").vw.getHeight());

views.get("lrcqta").vw.setLeft(views.get("lrccodice").vw.getLeft());

views.get("lrcqta").vw.setHeight((int)((height)*0.33d));

// The middle widths are 17, 23, 15, 15, 15 and 15 percent, adding up to 100%. With width 1000 and
// left 0, the edges fall at 170, 400, 550, 700, 850 and 1000.
views.get("lrcqta").vw.setWidth((int)((width)*0.17d));

views.get("lrcprezzo").vw.setTop(views.get("lrcqta").vw.getTop());

views.get("lrcprezzo").vw.setLeft(views.get("lrcqta").vw.getLeft()+views.get("lrcqta").vw.getWidth());

views.get("lrcprezzo").vw.setHeight(views.get("lrcqta").vw.getHeight());

views.get("lrcprezzo").vw.setWidth((int)((width)*0.23d));

views.get("lrcsconto").vw.setTop(views.get("lrcprezzo").vw.getTop());

views.get("lrcsconto").vw.setLeft(views.get("lrcprezzo").vw.getLeft()+views.get("lrcprezzo").vw.getWidth());

views.get("lrcsconto").vw.setHeight(views.get("lrcprezzo").vw.getHeight());

views.get("lrcsconto").vw.setWidth((int)((width)*0.15d));

views.get("lrcsconto2").vw.setTop(views.get("lrcsconto").vw.getTop());

views.get("lrcsconto2").vw.setLeft(views.get("lrcsconto").vw.getLeft()+views.get("lrcsconto").vw.getWidth());

views.get("lrcsconto2").vw.setHeight(views.get("lrcsconto").vw.getHeight());

// The last three fields reuse the previous field's width instead of recomputing 15%.
views.get("lrcsconto2").vw.setWidth(views.get("lrcsconto").vw.getWidth());

views.get("lrcsconto3").vw.setTop(views.get("lrcsconto2").vw.getTop());

views.get("lrcsconto3").vw.setLeft(views.get("lrcsconto2").vw.getLeft()+views.get("lrcsconto2").vw.getWidth());

views.get("lrcsconto3").vw.setHeight(views.get("lrcsconto2").vw.getHeight());

views.get("lrcsconto3").vw.setWidth(views.get("lrcsconto2").vw.getWidth());

views.get("lrcpiva").vw.setTop(views.get("lrcsconto3").vw.getTop());

views.get("lrcpiva").vw.setLeft(views.get("lrcsconto3").vw.getLeft()+views.get("lrcsconto3").vw.getWidth());

views.get("lrcpiva").vw.setHeight(views.get("lrcsconto3").vw.getHeight());

views.get("lrcpiva").vw.setWidth(views.get("lrcsconto3").vw.getWidth());

views.get("lrcdesc").vw.setTop(views.get("lrcqta").vw.getTop()+views.get("lrcqta").vw.getHeight());

views.get("lrcdesc").vw.setLeft((int)(((0)*1d)));

// The bottom label takes whatever height is left: 300 - 201 = 99 in the example.
views.get("lrcdesc").vw.setHeight((int)((height)*1.0d-views.get("lrcdesc").vw.getTop()));

views.get("lrcdesc").vw.setWidth((int)((width)*1.0d));

}
}
