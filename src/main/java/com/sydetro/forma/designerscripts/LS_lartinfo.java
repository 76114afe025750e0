/*
 * Lays out an article image screen. The title panel and label span the width, and the image below
 * them keeps a 10:16 width-to-height ratio, as large as fits and centred horizontally.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lartinfo {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
        
        views.get("ptitolo").vw.setWidth((int)((1d)*width));
        views.get("ltitolo").vw.setWidth((int)((1d)*width));
        

        //L'immagine dell'articolo deve essere larga 10 e alta 16
        if(1d*width >= ((1d*height-views.get("ptitolo").vw.getHeight())*10/16))
        {
            // When the screen is wide enough, the image takes the full height left below ptitolo
            // and a width of 10/16 of that height.
            views.get("ivartfoto").vw.setWidth((int)(((1d*height-views.get("ptitolo").vw.getHeight())*10/16)));
            views.get("ivartfoto").vw.setHeight((int)((1d*height-views.get("ptitolo").vw.getHeight())));
        }
        else
        {
            // Otherwise the image takes the full width. For example, width 400, height 800 and a
            // ptitolo height of 100 give 700*10/16 = 437.5 > 400, so the image is 400 by 640.
            views.get("ivartfoto").vw.setWidth((int)((1d)*width));
            views.get("ivartfoto").vw.setHeight((int)(((1d)*width)*16d/10));
        }


        views.get("ivartfoto").vw.setTop((int)((views.get("ltitolo").vw.getTop())+(views.get("ltitolo").vw.getHeight())));

        views.get("ivartfoto").vw.setLeft((int)((0.5d)*width-(views.get("ivartfoto").vw.getWidth()/2)));




    
}
}
