/*
 * Lays out a text label 100*scale tall across the top, with a full-width scroll view below it
 * filling the rest of the height.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lartmoredes {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
        
        views.get("lbltext").vw.setLeft((int)(((double)0)));
        views.get("lbltext").vw.setWidth((int)(((double)1d*width - ((double)0))));
        views.get("lbltext").vw.setHeight((int)(((double)100d*scale)));
        views.get("lbltext").vw.setTop((int)(((double)0)));

        views.get("svsscroll").vw.setLeft((int)(((double)0)));
        views.get("svsscroll").vw.setWidth((int)(((double)1d*width - ((double)0))));
        // The scroll view's top is the label's bottom, and its height is the screen height minus
        // that point.
        views.get("svsscroll").vw.setTop((int)((views.get("lbltext").vw.getTop())+(views.get("lbltext").vw.getHeight())));
        views.get("svsscroll").vw.setHeight((int)((1d)*height-((views.get("lbltext").vw.getTop())+(views.get("lbltext").vw.getHeight()))));

    
}
}
