/*
 * Stretches the single view lrsinonimo over the whole area after the scaling pass, replacing its
 * scaled position and size with zero offsets and the full width and height.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lrigasinonimo{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lrsinonimo").vw.setTop((int)(0d));
views.get("lrsinonimo").vw.setHeight((int)((1d * height)-0d));
views.get("lrsinonimo").vw.setLeft((int)(0d));
views.get("lrsinonimo").vw.setWidth((int)((1d * width)-0d));
return;
}
}
