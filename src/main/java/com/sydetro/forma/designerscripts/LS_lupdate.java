/*
 * Lays out a screen with a title strip over an update panel. The title panel and its label span
 * the full width, and the update panel is placed under the title panel and runs to the bottom
 * edge. The panel's top is set before its height, because the height is computed from that top.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lupdate
{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set first so that scaleAll uses it. Each setter after that overwrites the scaled
// value of the property it sets.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
//BA.debugLine="ptitolo.Width=100%x";
views.get("ptitolo").vw.setWidth((int)((0 + 1d * width)));
//BA.debugLine="ltitolo.Width=100%x";
views.get("ltitolo").vw.setWidth((int)((0 + 1d * width)));
//BA.debugLine="pupdate.Top=ptitolo.Top + ptitolo.Height";
views.get("pupdate").vw.setTop((int)((views.get("ptitolo").vw.getTop()) + (views.get("ptitolo").vw.getHeight())));
//BA.debugLine="pupdate.Width=100%x";
views.get("pupdate").vw.setWidth((int)((0 + 1d * width)));
//BA.debugLine="pupdate.Left=0";
views.get("pupdate").vw.setLeft((int)((0 + 0)));
//BA.debugLine="pupdate.Height=100%y  - pupdate.Top";
views.get("pupdate").vw.setHeight((int)((0 + 1d * height) - (views.get("pupdate").vw.getTop())));
}
}
