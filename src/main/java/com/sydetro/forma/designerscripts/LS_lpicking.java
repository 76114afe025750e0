/*
 * Places a full-width title panel at the top and puts a label and the fbarpl strip inside its
 * height. A hover panel then fills the remaining height beneath the title panel.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_lpicking {

        
public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("ptitle").vw.setLeft((int)((0)));
views.get("ptitle").vw.setWidth((int)((1d * width) - (0)));
views.get("ptitle").vw.setTop((int)((0)));

views.get("ltitle").vw.setLeft((int)((0)));
views.get("ltitle").vw.setWidth((int)((0.7d * width) - (0)));

views.get("fbarpl").vw.setLeft((int)((0)));
// ptitle's width was set a few lines above and is read here. fbarpl runs from ltitle's bottom down
// to ptitle's height. For example, with ptitle height 120 and ltitle at top 0 with height 70,
// fbarpl gets top 70 and height 50.
views.get("fbarpl").vw.setWidth((int)((views.get("ptitle").vw.getWidth() - (0))));
views.get("fbarpl").vw.setTop((int)(views.get("ltitle").vw.getTop() + (views.get("ltitle").vw.getHeight())));
views.get("fbarpl").vw.setHeight((int)((views.get("ptitle").vw.getHeight() - (views.get("ltitle").vw.getTop() + views.get("ltitle").vw.getHeight()))));

views.get("phover").vw.setLeft((int)((0)));
views.get("phover").vw.setWidth((int)((1d * width) - (0)));
views.get("phover").vw.setTop((int)(views.get("ptitle").vw.getTop() + (views.get("ptitle").vw.getHeight())));
// phover's height is the layout height minus ptitle's bottom edge, so phover reaches the bottom of
// the area.
views.get("phover").vw.setHeight((int)((1d * height) - (views.get("ptitle").vw.getTop() + views.get("ptitle").vw.getHeight())));
	
}
}
