/*
 * Scales the views, then builds a vertical stack. fbarconfig spans the top and keeps its scaled
 * height, while pbottom is a strip at the bottom. lversione fills pbottom, and tabber fills the
 * space between fbarconfig and pbottom. A margin of 10*scale pushes pbottom below the screen edge,
 * and both lversione and tabber take it into account.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_config_v2{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);

views.get("fbarconfig").vw.setLeft((int)(0.000 * width - 0.000*width));
views.get("fbarconfig").vw.setWidth((int)(1.000 * width - 0.000 * width));
views.get("fbarconfig").vw.setTop((int)(0.000 * height - 0.000*height));
// The margin is kept as text and parsed back at each use, so with scale 2 it holds 20.
String bottomMargin = BA.NumberToString(10.000*scale);
views.get("pbottom").vw.setLeft((int)(0.000*width));
views.get("pbottom").vw.setWidth((int)((1.000*width)-((0.0*width))));
// The top sits 25*scale above the bottom edge. The height reduces to 25*scale plus the margin, so
// at height 800 and scale 2 the top is 750 and the height is 70.
views.get("pbottom").vw.setTop((int)((1.000*height) - (25.0*scale)));
views.get("pbottom").vw.setHeight((int)((1.000*height)+Double.parseDouble(bottomMargin)  - ((1.000*height) - (25.0*scale))));

views.get("lversione").vw.setLeft((int)(0));
views.get("lversione").vw.setWidth((int)((views.get("pbottom").vw.getWidth())-(0)));
views.get("lversione").vw.setTop((int)(0));
// Subtracting the margin makes the label fill only the visible part of pbottom, 50 in the example
// above.
views.get("lversione").vw.setHeight((int)((views.get("pbottom").vw.getHeight()-Double.parseDouble(bottomMargin))-(0)));


views.get("tabber").vw.setLeft((int)(0.000 * width - 0.000*width));
views.get("tabber").vw.setWidth((int)(1.000 * width - 0.000 * width));
// Starts right under fbarconfig, whose height comes from scaleAll, so scaleAll must run before
// this line.
views.get("tabber").vw.setTop((int)(views.get("fbarconfig").vw.getTop() + views.get("fbarconfig").vw.getHeight()));
// Ends at pbottom's top plus the margin, so tabber overlaps the strip by the margin; with
// fbarconfig ending at 100, the height is 750 + 20 - 100 = 670.
views.get("tabber").vw.setHeight((int)((views.get("pbottom").vw.getTop() + Double.parseDouble(bottomMargin)) - (views.get("fbarconfig").vw.getTop() + views.get("fbarconfig").vw.getHeight())));

}

}
