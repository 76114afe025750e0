/*
 * Lays out a two-band row. A reference label fills the top half, and four fields in the bottom
 * half run left to right: date, list code, price and discount. The last field's width is taken
 * from whatever remains.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lrigaprezziario {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lrprezrif").vw.setTop((int)(((0)*1d)));

views.get("lrprezrif").vw.setHeight((int)((height)*0.5d-(0d)));

// Uses the scale argument itself as a pixel left inset for the reference label, and the bottom
// band inherits it through the date field.
views.get("lrprezrif").vw.setLeft((int)(((scale)*1d)));

views.get("lrprezrif").vw.setWidth((int)((width)*1d));

views.get("lrprezdata").vw.setTop(views.get("lrprezrif").vw.getTop()+views.get("lrprezrif").vw.getHeight());

// The bottom band gets the height left under the reference label. With height 80 the label is 40
// tall, so the band starts at 40 and is 40 tall.
views.get("lrprezdata").vw.setHeight((int)((height)*1.0d-(views.get("lrprezrif").vw.getTop()+views.get("lrprezrif").vw.getHeight())));

views.get("lrprezdata").vw.setLeft(views.get("lrprezrif").vw.getLeft());

views.get("lrprezdata").vw.setWidth((int)((width)*0.25d));

views.get("lrprezcdlist").vw.setTop(views.get("lrprezdata").vw.getTop());

views.get("lrprezcdlist").vw.setLeft(views.get("lrprezdata").vw.getLeft()+views.get("lrprezdata").vw.getWidth());

views.get("lrprezcdlist").vw.setHeight(views.get("lrprezdata").vw.getHeight());

// With width 1000 and scale 2 the fields start at 2, 252 and 352. The widths are 250, 100 and 250.
views.get("lrprezcdlist").vw.setWidth((int)((width)*0.1d));

views.get("lrprezprezzo").vw.setTop(views.get("lrprezdata").vw.getTop());

views.get("lrprezprezzo").vw.setLeft(views.get("lrprezcdlist").vw.getLeft()+views.get("lrprezcdlist").vw.getWidth());

views.get("lrprezprezzo").vw.setHeight(views.get("lrprezdata").vw.getHeight());

views.get("lrprezprezzo").vw.setWidth((int)((width)*0.25d));

views.get("lrprezsconto1").vw.setTop(views.get("lrprezdata").vw.getTop());

views.get("lrprezsconto1").vw.setLeft(views.get("lrprezprezzo").vw.getLeft()+views.get("lrprezprezzo").vw.getWidth());

// The discount field spans from the price field's right edge to the full width: 1000 - 602 = 398.
views.get("lrprezsconto1").vw.setWidth((int)((width)*1.0d-(views.get("lrprezprezzo").vw.getLeft()+views.get("lrprezprezzo").vw.getWidth())));

// Height is copied from the date field, which is already set, so it can come after the width.
views.get("lrprezsconto1").vw.setHeight(views.get("lrprezdata").vw.getHeight());

}
}
