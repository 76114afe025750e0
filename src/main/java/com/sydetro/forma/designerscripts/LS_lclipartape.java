/*
 * Lays out a screen with a full-width bar anchored at the bottom, a row of three views that take
 * ppedice's height, and svclipartape filling everything above the bar. ppedice is placed first
 * because the other regions read its height and top.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lclipartape{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

//#Region ppedice
views.get("ppedice").vw.setTop((int)(0d + height * 1d - views.get("ppedice").vw.getHeight()));
// ppedice's top is height minus its own scaled height, so it sits on the bottom edge; e.g. height
// 600 and a bar of 60 give top 540.
views.get("ppedice").vw.setLeft((int)(0d));
views.get("ppedice").vw.setWidth((int)((width) - (0d)));
//#End Region

//#Region l1
views.get("l1").vw.setLeft((int)(0d));
views.get("l1").vw.setWidth((int)((width) * (0.5)));
views.get("l1").vw.setTop((int)(0d));
views.get("l1").vw.setHeight((int)((views.get("ppedice").vw.getHeight()) - (0d)));
//#End Region

//#Region lcpa_saldo
views.get("lcpa_saldo").vw.setTop((int)(0d));
views.get("lcpa_saldo").vw.setHeight((int)((views.get("ppedice").vw.getHeight()) - (0d)));
views.get("lcpa_saldo").vw.setLeft((int)(0d + views.get("l1").vw.getLeft() + views.get("l1").vw.getWidth()));
views.get("lcpa_saldo").vw.setWidth((int)((width) * (0.25)));
//#End Region

//#Region lcpa_sel
views.get("lcpa_sel").vw.setTop((int)(0d));
views.get("lcpa_sel").vw.setHeight((int)((views.get("ppedice").vw.getHeight()) - (0d)));
// The three side-by-side views chain their left edges: with width 800, l1 spans 0–400, lcpa_saldo
// 400–600, and lcpa_sel takes the remaining 600–800.
views.get("lcpa_sel").vw.setLeft((int)(0d + views.get("lcpa_saldo").vw.getLeft() + views.get("lcpa_saldo").vw.getWidth()));
views.get("lcpa_sel").vw.setWidth((int)((width) - (0d + views.get("lcpa_saldo").vw.getLeft() + views.get("lcpa_saldo").vw.getWidth())));
//#End Region

//#Region svclipartape
views.get("svclipartape").vw.setLeft((int)(0d));
views.get("svclipartape").vw.setWidth((int)((width) - (0d)));
views.get("svclipartape").vw.setTop((int)(0d));
// Height equals ppedice's top, so svclipartape stops exactly where the bar begins.
views.get("svclipartape").vw.setHeight((int)((views.get("ppedice").vw.getTop()) - (0d)));
//#End Region
	}
}
