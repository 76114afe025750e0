/*
 * Scales every view by rate 0.3, then centres loadingindicator horizontally: for width 1080 and an
 * indicator 100 wide, left is (1080 - 100) / 2 = 490.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_listviewlayout{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("loadingindicator").vw.setLeft((int) (((100d / 100 * width)-views.get("loadingindicator").vw.getWidth())/2d));
return;
}
}
