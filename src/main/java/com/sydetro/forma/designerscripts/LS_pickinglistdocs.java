/*
 * Stretches the one table view to the full width and from its current top down to the bottom of
 * the screen, after the 0.3-rate scaling of every view.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_pickinglistdocs{

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

		views.get("tablev2pdoc").vw.setWidth((int)(width*1.0));

		// The top is left at its scaled designer value; with height 1000 and top 120 the table is
		// 880 high.
		views.get("tablev2pdoc").vw.setHeight((int)(height*1.0-views.get("tablev2pdoc").vw.getTop()));
	}
}
