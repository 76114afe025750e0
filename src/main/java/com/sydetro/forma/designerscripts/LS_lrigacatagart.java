/*
 * Lays out a square icon with three description labels stacked to its right, followed by a panel
 * sized to the whole row. Each label's top comes from the bottom of the one above, so the labels
 * must be placed in this order.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lrigacatagart {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("ivrcaicona").vw.setTop((int)((height)*0.02d));

views.get("ivrcaicona").vw.setLeft((int)((width)*0.01d));

views.get("ivrcaicona").vw.setHeight((int)((height)*0.98d));

// The icon is square. With height 100 and width 500 it sits at top 2, left 5 and is 98 by 98.
views.get("ivrcaicona").vw.setWidth(views.get("ivrcaicona").vw.getHeight());

views.get("lrcades1").vw.setTop(views.get("ivrcaicona").vw.getTop());

// With a 1% gap after the icon this gives 108, and the next statement's width of 495 - 108 = 387
// ends at 99% of the width.
views.get("lrcades1").vw.setLeft((int)(views.get("ivrcaicona").vw.getLeft()+views.get("ivrcaicona").vw.getWidth()+((width)*0.01d)));

views.get("lrcades1").vw.setHeight((int)((height)*0.25d));

views.get("lrcades1").vw.setWidth((int)((width)*0.99d-views.get("lrcades1").vw.getLeft()));

// The second label starts where the first ends: 2 + 25 = 27.
views.get("lrcades2").vw.setTop(views.get("lrcades1").vw.getTop()+views.get("lrcades1").vw.getHeight());

views.get("lrcades2").vw.setHeight((int)((height)*0.4d));

views.get("lrcades2").vw.setLeft(views.get("lrcades1").vw.getLeft());

views.get("lrcades2").vw.setWidth(views.get("lrcades1").vw.getWidth());

views.get("lrcades3").vw.setTop(views.get("lrcades2").vw.getTop()+views.get("lrcades2").vw.getHeight());

// Relies on this label's top having just been set, and takes the rest of the row: 100 - 67 = 33.
views.get("lrcades3").vw.setHeight((int)((height)*1.0d-views.get("lrcades3").vw.getTop()));

views.get("lrcades3").vw.setLeft(views.get("lrcades1").vw.getLeft());

views.get("lrcades3").vw.setWidth(views.get("lrcades1").vw.getWidth());

views.get("pdisriga").vw.setWidth((int)((width)*1.0d));

views.get("pdisriga").vw.setHeight((int)((height)*1.0d));

}
}
