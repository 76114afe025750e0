/*
 * Splits a row into three full-height columns: a date column on the left, a value column on the
 * right, and a reference column filling the gap between them.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lrigaclipartape {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lrcpa_data").vw.setTop((int)(((0)*1d)));

views.get("lrcpa_data").vw.setHeight((int)((height)*1.0d-(0d)));

views.get("lrcpa_data").vw.setLeft((int)(((0)*1d)));

views.get("lrcpa_data").vw.setWidth((int)((width)*0.2d-(0d)));

views.get("lrcpa_valore").vw.setTop((int)(((0)*1d)));

views.get("lrcpa_valore").vw.setHeight((int)((height)*1.0d-(0d)));

views.get("lrcpa_valore").vw.setLeft((int)((width)*0.7d));

// The value column covers the last 30%: with width 500 it starts at 350 and is 150 wide.
views.get("lrcpa_valore").vw.setWidth((int)((width)*1.0d-(width)*0.7d));

views.get("lrcpa_rif").vw.setTop((int)(((0)*1d)));

views.get("lrcpa_rif").vw.setHeight((int)((height)*1.0d-(0d)));

// The reference column is placed last because it depends on both neighbours. It starts at the date
// column's right edge (100) and is 350 - 100 = 250 wide.
views.get("lrcpa_rif").vw.setLeft(views.get("lrcpa_data").vw.getLeft()+views.get("lrcpa_data").vw.getWidth());

views.get("lrcpa_rif").vw.setWidth((int)(views.get("lrcpa_valore").vw.getLeft()-(views.get("lrcpa_data").vw.getLeft()+views.get("lrcpa_data").vw.getWidth())));

}
}
