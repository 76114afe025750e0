/*
 * Scales every view, then lays ptitolo across the full width at the top with llottitolo filling
 * it. plotti stretches from the bottom of ptitolo to the bottom of the screen; its left edge keeps
 * its scaled value.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_llotti{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("ptitolo").vw.setLeft((int) (0));
views.get("ptitolo").vw.setWidth((int) ((100d / 100 * width)));
views.get("ptitolo").vw.setTop((int) (0));
views.get("llottitolo").vw.setLeft((int) (0));
views.get("llottitolo").vw.setWidth((int) (views.get("ptitolo").vw.getWidth()));
views.get("llottitolo").vw.setTop((int) (0));
views.get("llottitolo").vw.setHeight((int) (views.get("ptitolo").vw.getHeight()));
views.get("plotti").vw.setTop((int) (views.get("ptitolo").vw.getTop()+views.get("ptitolo").vw.getHeight()-0));
views.get("plotti").vw.setWidth((int) ((100d / 100 * width)));
// plotti's top must already be set, because its height is the screen height minus that top: a
// height of 1920 and a ptitolo 150 high give 1770.
views.get("plotti").vw.setHeight((int) ((100d / 100 * height)-views.get("plotti").vw.getTop()));
return;
}
}
