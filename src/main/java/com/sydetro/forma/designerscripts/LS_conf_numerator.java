/*
 * Scales the views at rate 0.3, then makes slnume cover the full area passed in.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_conf_numerator{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);

// The zero terms cancel to left 0 and top 0 with the full width and height, and this overrides
// whatever scaleAll gave slnume.
views.get("slnume").vw.setLeft((int)(0.000 * width - 0.000*width));
views.get("slnume").vw.setWidth((int)(1.000 * width - 0.000 * width));
views.get("slnume").vw.setTop((int)(0.000 * height - 0.000*height));
views.get("slnume").vw.setHeight((int)(1.000 * height - 0.000 * height));

}

}
