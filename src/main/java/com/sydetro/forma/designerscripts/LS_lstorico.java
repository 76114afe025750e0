/*
 * Scales all views, then stretches the history table over the whole layout so it takes the full
 * given width and height.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lstorico {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
	// Setting top and left to zero pins the table to the corner and replaces any offset left by
	// scaling.
	views.get("tablev2storico").vw.setTop((int)(0));
	views.get("tablev2storico").vw.setHeight((int)(height * 1.0 - 0));
	views.get("tablev2storico").vw.setLeft((int)(0));
	views.get("tablev2storico").vw.setWidth((int)(width * 1.0 - 0));
	}
}
