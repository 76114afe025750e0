/*
 * Scales all views, then stretches the single table view so it covers the whole area, from 0,0 to
 * width by height.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_lprezziario {

        
public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("tablev2prezzario").vw.setTop((int)((0)));
views.get("tablev2prezzario").vw.setHeight((int)((1d * height) - (0)));
views.get("tablev2prezzario").vw.setLeft((int)((0)));
views.get("tablev2prezzario").vw.setWidth((int)((1d * width) - (0)));
	
}
}
