/*
 * Offers two layout variants for the same views. LS_320x480_1 places button1 and lv1 purely as
 * fractions of the given width and height without calling scaleAll, while LS_general only scales
 * the map at rate 0.3.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_camerabarcode1{

public static void LS_320x480_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);

views.get("button1").vw.setLeft((int)(0.200 * width));
views.get("button1").vw.setTop((int)(0.020 * height));
views.get("button1").vw.setWidth((int)(0.600 * width));
views.get("button1").vw.setHeight((int)(0.200 * height));
views.get("lv1").vw.setLeft((int)(0.020 * width));
// Stacks lv1 below button1 with a 2% gap, so button1's top and height must be set first; at height
// 480 that gives 9 + 96 + 9.6, truncated to 114.
views.get("lv1").vw.setTop((int)(views.get("button1").vw.getTop() + views.get("button1").vw.getHeight() + 0.020 * height));
views.get("lv1").vw.setWidth((int)(0.960 * width));
// Height is 78% of the screen height, which gives 374 for a height of 480.
views.get("lv1").vw.setHeight((int)(1.00 * height - 0.220 * height));
}

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);



}

}
