/*
 * Applies only automatic scaling at a 0.3 rate to every view; no view is positioned by hand.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_imageviewerlayout {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
        
    
}
}
