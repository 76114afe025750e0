/*
 * Scales all views, stretches the background panel over the whole layout and pins the toolbar
 * panel to the top-left corner, where it keeps its scaled size.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ltoolbar {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
	views.get("ptoolsfondo").vw.setTop((int)(0));
	views.get("ptoolsfondo").vw.setWidth((int)(width * 1));
	views.get("ptoolsfondo").vw.setLeft((int)(0));
	views.get("ptoolsfondo").vw.setHeight((int)(height * 1));
	views.get("ptoolbar").vw.setLeft((int)(0));
	views.get("ptoolbar").vw.setTop((int)(0));
	}
}
