/*
 * Picks the code label's text size from the device's screen size, then splits the row into three
 * full-height columns: code, price and discounts.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lrigalisti {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Text size grows in steps: 10 below 4, 12 between 4 and 7, 14 between 7 and 10, and 15 above 10.
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()<4d){
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lrrcodice").vw).setTextSize(10f);

}
// Each bound is strict, so a screen size of exactly 4, 7 or 10 matches none of the four branches,
// and the size stays as scaleAll left it.
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>4d && anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()<7d){
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lrrcodice").vw).setTextSize(12f);

}
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>7d && anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()<10d){
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lrrcodice").vw).setTextSize(14f);

}
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>10d){
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lrrcodice").vw).setTextSize(15f);

}
views.get("lrrcodice").vw.setTop((int)(((0)*1.0d)));

views.get("lrrcodice").vw.setLeft((int)(((0)*1.0d)));

views.get("lrrcodice").vw.setWidth((int)((width)*0.2d));

views.get("lrrcodice").vw.setHeight((int)((height)*1.0d));

views.get("lrrprezzo").vw.setTop(views.get("lrrcodice").vw.getTop());

// The top terms cancel, so this simply copies the code column's height.
views.get("lrrprezzo").vw.setHeight(views.get("lrrcodice").vw.getTop()+views.get("lrrcodice").vw.getHeight()-views.get("lrrcodice").vw.getTop());

views.get("lrrprezzo").vw.setLeft(views.get("lrrcodice").vw.getLeft()+views.get("lrrcodice").vw.getWidth());

views.get("lrrprezzo").vw.setWidth((int)((width)*0.3d));

views.get("lrrsconti").vw.setTop(views.get("lrrprezzo").vw.getTop());

views.get("lrrsconti").vw.setHeight(views.get("lrrprezzo").vw.getHeight());

views.get("lrrsconti").vw.setLeft(views.get("lrrprezzo").vw.getLeft()+views.get("lrrprezzo").vw.getWidth());

// The discounts column fills the remaining width. With width 500 the edges fall at 100 and 250,
// leaving 250.
views.get("lrrsconti").vw.setWidth((int)((width)*1.0d-views.get("lrrsconti").vw.getLeft()));

}
}
