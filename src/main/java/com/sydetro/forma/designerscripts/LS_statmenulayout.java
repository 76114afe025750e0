/*
 * Only uniform library scaling at rate 0.3 is applied to every view; no explicit layout follows
 * it.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_statmenulayout {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
}
}
