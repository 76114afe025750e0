/*
 * Applies only the library's uniform scaling at rate 0.3 to every view; no view gets an explicit
 * position or size.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_rdocemessi {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
}
}
