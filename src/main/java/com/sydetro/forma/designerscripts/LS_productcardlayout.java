/*
 * Sets the scale rate to 0.3, then lets scaleAll resize every view in the map, with no per-view
 * positioning.
 */
package com.sydetro.forma.designerscripts;

public class LS_productcardlayout{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
	}
}
