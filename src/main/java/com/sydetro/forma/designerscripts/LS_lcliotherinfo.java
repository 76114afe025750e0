/*
 * Places a 100-unit label across the top and a scroll view that fills the height below it, both at
 * full width since px is zero; at height 1600 and scale 2 the label is 200 tall and the scroll
 * view starts at 200 with height 1400.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lcliotherinfo {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LS, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(LS); //Automatically scale all the views that exist in the layout according to the layout rule
		
		double px = 0;

		LS.get("lbltext").vw.setLeft(0);
		LS.get("lbltext").vw.setWidth((int)((1.0 * width - px)));
		LS.get("lbltext").vw.setHeight((int)(100.0*scale));
		LS.get("lbltext").vw.setTop(0);		
		LS.get("svsscroll").vw.setLeft(0);
		LS.get("svsscroll").vw.setWidth((int)((1.0 * width - px)));
		LS.get("svsscroll").vw.setTop((int)(LS.get("lbltext").vw.getTop() + LS.get("lbltext").vw.getHeight()));
		LS.get("svsscroll").vw.setHeight((int)((1.0*height - (LS.get("lbltext").vw.getTop() + LS.get("lbltext").vw.getHeight()))));	
	}
}
