/*
 * Lays out a row of a button icon, a main label with a status label along its bottom, and a panel,
 * all as fractions of the row's width and height. Later positions are read back from views already
 * placed, so the order of statements matters.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lriga2 {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
		// The rate is set before scaleAll so that pass uses it; the explicit sizes that follow
		// then override the scaled values.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("btnicona").vw.setTop((int)((height)*0.02d));

views.get("btnicona").vw.setLeft((int)((width)*0.01d));

views.get("btnicona").vw.setHeight((int)((height)*0.98d));

// The icon is kept square. With height 100 and width 500 it gets top 2, left 5 and a 98 by 98 box.
views.get("btnicona").vw.setWidth(views.get("btnicona").vw.getHeight());

views.get("labfunzione").vw.setTop((int)((height)*0.02d));

// Starts one 1% gap right of the icon: 5 + 98 + 5 = 108 in the example.
views.get("labfunzione").vw.setLeft((int)(views.get("btnicona").vw.getLeft()+views.get("btnicona").vw.getWidth()+((width)*0.01d)));

views.get("labfunzione").vw.setHeight((int)((height)*0.97d));

// Runs to 99% of the row width, so 495 - 108 = 387 wide.
views.get("labfunzione").vw.setWidth((int)((width)*0.99d-views.get("labfunzione").vw.getLeft()));

views.get("labstato").vw.setHeight((int)((height)*0.2d));

// Bottom-aligns the status strip inside the main label: 2 + 97 - 20 = 79.
views.get("labstato").vw.setTop(views.get("labfunzione").vw.getTop()+views.get("labfunzione").vw.getHeight()-views.get("labstato").vw.getHeight());

views.get("labstato").vw.setLeft(views.get("labfunzione").vw.getLeft());

views.get("labstato").vw.setWidth(views.get("labfunzione").vw.getWidth());

views.get("pdisriga").vw.setWidth((int)((width)*1.0d));

views.get("pdisriga").vw.setHeight((int)((height)*1.0d));

}
}
