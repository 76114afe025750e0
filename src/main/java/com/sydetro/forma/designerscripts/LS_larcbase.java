/*
 * Lays out a list screen. A full-width title panel at the top holds a title label with a bar below
 * it, and a list view fills the rest of the screen inside 5*scale margins.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_larcbase {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
        
    String margin = BA.NumberToString(5d*scale);

        views.get("ptitle").vw.setTop((int)(((double)0)));
        views.get("ptitle").vw.setLeft((int)(((double)0)));
        views.get("ptitle").vw.setWidth((int)(((double)1d*width - ((double)0))));


        views.get("ltitle").vw.setLeft((int)((Double.parseDouble(margin))));
        views.get("ltitle").vw.setWidth((int)((views.get("ptitle").vw.getWidth())-(Double.parseDouble(margin))));


        views.get("fbararcbase").vw.setLeft((int)(((double)0)));
        views.get("fbararcbase").vw.setWidth((int)(((double)1d*width - ((double)0))));
        // The bar starts at the title label's bottom, and its height is ptitle's height minus that
        // point, so it ends at ptitle's height.
        views.get("fbararcbase").vw.setTop((int)((views.get("ltitle").vw.getTop())+(views.get("ltitle").vw.getHeight())));
        views.get("fbararcbase").vw.setHeight((int)((views.get("ptitle").vw.getHeight())-((views.get("ltitle").vw.getTop())+(views.get("ltitle").vw.getHeight()))));


        // The list starts one margin below the title panel and stops one margin above the screen
        // bottom, and its width leaves a margin on each side.
        views.get("svelenco").vw.setTop((int)((views.get("ptitle").vw.getTop())+(views.get("ptitle").vw.getHeight())+(Double.parseDouble(margin))));
        views.get("svelenco").vw.setHeight((int)((1d)*height-(Double.parseDouble(margin))-((views.get("ptitle").vw.getTop())+(views.get("ptitle").vw.getHeight())+(Double.parseDouble(margin)))));
        views.get("svelenco").vw.setLeft((int)((Double.parseDouble(margin))));
        views.get("svelenco").vw.setWidth((int)((1d)*width-(Double.parseDouble(margin))-(Double.parseDouble(margin))));


    
}
}
