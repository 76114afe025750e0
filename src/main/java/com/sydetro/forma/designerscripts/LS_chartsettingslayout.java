/*
 * Only a rate-0.3 LayoutBuilder.scaleAll pass runs over the views, and no sizes are set
 * individually.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_chartsettingslayout{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);



}

}
