/*
 * Lays out four equal-height columns (date, reference, value and amount collected) from left to
 * right. Each column's top, height and left come from the column before it.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lrigainca {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lri_data").vw.setTop((int)(((0)*1d)));

views.get("lri_data").vw.setHeight((int)((height)*1.0d));

views.get("lri_data").vw.setWidth((int)((width)*0.18d));

// Uses the scale argument itself as a pixel inset. The widths add up to 100% of the row, and the
// last column gives back twice the inset.
views.get("lri_data").vw.setLeft((int)(((scale)*1.0d)));

views.get("lri_rif").vw.setTop(views.get("lri_data").vw.getTop());

views.get("lri_rif").vw.setLeft(views.get("lri_data").vw.getLeft()+views.get("lri_data").vw.getWidth());

views.get("lri_rif").vw.setHeight(views.get("lri_data").vw.getHeight());

views.get("lri_rif").vw.setWidth((int)((width)*0.4d));

views.get("lri_valore").vw.setTop(views.get("lri_data").vw.getTop());

views.get("lri_valore").vw.setHeight(views.get("lri_data").vw.getHeight());

views.get("lri_valore").vw.setWidth((int)((width)*0.21d));

views.get("lri_valore").vw.setLeft(views.get("lri_rif").vw.getLeft()+views.get("lri_rif").vw.getWidth());

views.get("lri_incasso").vw.setTop(views.get("lri_valore").vw.getTop());

views.get("lri_incasso").vw.setHeight(views.get("lri_valore").vw.getHeight());

// With width 1000 and scale 2 the columns start at 2, 182, 582 and 792. This last one is 210 - 4 =
// 206 wide, ending at 998.
views.get("lri_incasso").vw.setWidth((int)((width)*0.21d-(scale)*2d));

// The left is set after the width, but it depends only on the value column, which is already
// placed.
views.get("lri_incasso").vw.setLeft(views.get("lri_valore").vw.getLeft()+views.get("lri_valore").vw.getWidth());

}
}
