/*
 * Places a full-width title panel at the top with its label filling it. The pricex panel also
 * starts at top 0 and covers the entire area, and svlist is given pricex's top, height and width.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_lricex {

        
public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("ptitolo").vw.setTop((int)((0)));
views.get("ptitolo").vw.setLeft((int)((0)));
views.get("ptitolo").vw.setWidth((int)((1d * width) - (0)));

views.get("ltitolo").vw.setTop((int)((0)));
// ltitolo takes ptitolo's scaled height and the width set just above, so ptitolo must be sized
// first.
views.get("ltitolo").vw.setHeight((int)((views.get("ptitolo").vw.getHeight() - (0))));
views.get("ltitolo").vw.setLeft((int)((0)));
views.get("ltitolo").vw.setWidth((int)((views.get("ptitolo").vw.getWidth() - (0))));

views.get("pricex").vw.setTop((int)((0)));
views.get("pricex").vw.setLeft((int)((0)));
views.get("pricex").vw.setWidth((int)((1d * width)));
// Since pricex's top is 0, this height equals the full layout height.
views.get("pricex").vw.setHeight((int)((1d * height) - (views.get("pricex").vw.getTop())));

views.get("svlist").vw.setTop((int)(views.get("pricex").vw.getTop()));
views.get("svlist").vw.setHeight((int)((views.get("pricex").vw.getHeight())));
// svlist's left is not set, so only its vertical extent and width follow pricex.
views.get("svlist").vw.setWidth((int)((views.get("pricex").vw.getWidth())));
	
}
}
