/*
 * Scales all views, stretches the title bar and its label to full width, and places the pnume
 * panel under the title bar so it fills the rest of the height.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ltbnume {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
	views.get("ptitolo").vw.setWidth((int)(width * 1.0));
	views.get("ltitolo").vw.setWidth((int)(width * 1.0));
	views.get("pnume").vw.setTop((int)(views.get("ptitolo").vw.getTop() + views.get("ptitolo").vw.getHeight()));
	views.get("pnume").vw.setWidth((int)(width * 1.0));
	views.get("pnume").vw.setLeft((int)(0));
	// The height uses the top set above: a height of 800 with the title bar ending at 60 leaves
	// 740.
	views.get("pnume").vw.setHeight((int)(height * 1.0 - views.get("pnume").vw.getTop()));
	}
}
