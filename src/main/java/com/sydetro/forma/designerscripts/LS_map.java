/*
 * After the common scaling pass, the map view is stretched over the whole area: left and top are
 * set to 0, and width and height to the full width and height passed in.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_map
{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
//BA.debugLine="mapview.Left=0";
views.get("mapview").vw.setLeft((int)((0 + 0)));
//BA.debugLine="mapview.Width=100%x-(0)";
views.get("mapview").vw.setWidth((int)((0 + 1d * width)-(0)));
//BA.debugLine="mapview.Top= 0";
views.get("mapview").vw.setTop((int)((0 + 0)));
//BA.debugLine="mapview.Height=100%y-(0)";
views.get("mapview").vw.setHeight((int)((0 + 1d * height)-(0)));
}
}
