/*
 * Lays out one list row: a square icon button on the left, a function label filling the rest, and
 * pdisriga covering the whole row.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_lriga {

        
public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("btnicona").vw.setTop((int)((0.01d * height)));
views.get("btnicona").vw.setLeft((int)((0.01d * width)));
views.get("btnicona").vw.setHeight((int)((0.98d * height)));
// Setting the width from the height makes the button square. With height 100 the button gets top 1
// and is 98 by 98.
views.get("btnicona").vw.setWidth((int)((views.get("btnicona").vw.getHeight())));

views.get("labfunzione").vw.setTop((int)((0.01d * height)));
views.get("labfunzione").vw.setLeft((int)(views.get("btnicona").vw.getLeft() + views.get("btnicona").vw.getWidth() + (0.01d * height)));
views.get("labfunzione").vw.setHeight((int)((0.98d * height)));
// The horizontal gap uses 0.01*height. Example with height 100 and width 500: the label's left is
// 1+98+1 = 100, and its width is 495-100 = 395.
views.get("labfunzione").vw.setWidth((int)((0.99d * width) - (views.get("labfunzione").vw.getLeft())));

views.get("pdisriga").vw.setWidth((int)((1d * width)));
views.get("pdisriga").vw.setHeight((int)((1d * height)));
	
}
}
