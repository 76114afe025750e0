/*
 * Scales every view by the 0.3 rate, stretches the title strip across the full width, then places
 * a full-width parameter panel directly below it.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_lparazie {

        
public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("ptitolo").vw.setWidth((int)((1d * width)));
views.get("ltitolo").vw.setWidth((int)((1d * width)));

views.get("pparam").vw.setTop((int)(views.get("ptitolo").vw.getTop() + (views.get("ptitolo").vw.getHeight())));
views.get("pparam").vw.setWidth((int)((1d * width)));
views.get("pparam").vw.setLeft((int)((0)));
// The panel's height runs from its top to the bottom of the layout. Its top comes from ptitolo's
// top plus height, so ptitolo must be placed before pparam.
views.get("pparam").vw.setHeight((int)((1d * height) - (views.get("pparam").vw.getTop())));
	
}
}
