/*
 * Places two views side by side across the full height. lrrcodice takes the left three quarters,
 * and lrrqta is right-aligned at a quarter of the width plus one scale unit.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lrigarilinve{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lrrcodice").vw.setTop((int)(0d));
views.get("lrrcodice").vw.setLeft((int)(0d));
views.get("lrrcodice").vw.setWidth((int)((0.75d * width)));
views.get("lrrcodice").vw.setHeight((int)((1d * height)-0d));
views.get("lrrqta").vw.setTop((int)(views.get("lrrcodice").vw.getTop()));
views.get("lrrqta").vw.setHeight((int)((views.get("lrrcodice").vw.getTop()+views.get("lrrcodice").vw.getHeight())-views.get("lrrcodice").vw.getTop()));
views.get("lrrqta").vw.setWidth((int)((0.25d * width)+scale*1d));
// This needs the width set just above. With width 400 and scale 2, lrrqta is 102 wide and starts
// at 298, two pixels inside lrrcodice.
views.get("lrrqta").vw.setLeft((int)((1d * width)-views.get("lrrqta").vw.getWidth()));
return;
}
}
