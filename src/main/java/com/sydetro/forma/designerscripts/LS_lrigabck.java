/*
 * Places a square version label on the left and stacks a date label over a reason label to its
 * right, each sized from the row's height and width.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lrigabck {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The returned string is not used, so this statement changes no view.
BA.NumberToString((height)*0.08d);

views.get("lversion").vw.setTop((int)((height)*0.03d));

views.get("lversion").vw.setHeight((int)((height)*0.97d-(height)*0.03d));

// With height 100 the label spans 3 to 97, giving a 94 by 94 square at left 5.
views.get("lversion").vw.setWidth(views.get("lversion").vw.getHeight());

views.get("lversion").vw.setLeft((int)((width)*0.01d));

views.get("ldate").vw.setLeft((int)(views.get("lversion").vw.getLeft()+views.get("lversion").vw.getWidth()+((width)*0.01d)));

// The date label takes all width past the square plus a 1% gap: 500 - (5 + 94 + 5) = 396.
views.get("ldate").vw.setWidth((int)(((width)*1d)-(views.get("lversion").vw.getLeft()+views.get("lversion").vw.getWidth()+((width)*0.01d))));

views.get("ldate").vw.setTop((int)(((0)*1.0d)));

views.get("ldate").vw.setHeight((int)((height)*0.72d-(0d)));

views.get("lwhy").vw.setLeft(views.get("ldate").vw.getLeft());

// The left terms cancel, so the reason label gets the date label's width.
views.get("lwhy").vw.setWidth(views.get("ldate").vw.getLeft()+views.get("ldate").vw.getWidth()-views.get("ldate").vw.getLeft());

views.get("lwhy").vw.setTop(views.get("ldate").vw.getTop()+views.get("ldate").vw.getHeight());

// Fills from the date label's bottom down to 99% of the height: 99 - 72 = 27 tall.
views.get("lwhy").vw.setHeight((int)((height)*0.99d-(views.get("ldate").vw.getTop()+views.get("ldate").vw.getHeight())));

}
}
