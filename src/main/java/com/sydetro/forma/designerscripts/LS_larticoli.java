/*
 * Lays out an article screen. A title panel holds a label taking 70% of the width, a mode panel in
 * the remaining 30% and a bar below the label. Two half-width fields sit under the panel, a tab
 * view runs down to the bottom, and a full-screen loading cover carries a centred title. Each view
 * is placed from values set before it, so the order of the steps matters.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_larticoli {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
        
        views.get("ptitle").vw.setLeft((int)(((double)0)));
        views.get("ptitle").vw.setWidth((int)(((double)1d*width - ((double)0))));
        views.get("ptitle").vw.setTop((int)(((double)0)));

        views.get("ltitle").vw.setLeft((int)(((double)0)));
        views.get("ltitle").vw.setWidth((int)(((double)0.7d*width - ((double)0))));

        // pmodo begins at ltitle's right edge, takes whatever width remains, and has the same
        // height as ltitle.
        views.get("pmodo").vw.setLeft((int)((views.get("ltitle").vw.getLeft())+(views.get("ltitle").vw.getWidth())));
        views.get("pmodo").vw.setWidth((int)((1d)*width-((views.get("ltitle").vw.getLeft())+(views.get("ltitle").vw.getWidth()))));
        views.get("pmodo").vw.setTop((int)(((double)0)));
        views.get("pmodo").vw.setHeight((int)(((double)views.get("ltitle").vw.getHeight() - ((double)0))));


        // lmodo fills pmodo from 0,0 with pmodo's size.
        views.get("lmodo").vw.setLeft((int)(((double)0)));
        views.get("lmodo").vw.setWidth((int)(((double)views.get("pmodo").vw.getWidth() - ((double)0))));
        views.get("lmodo").vw.setTop((int)(((double)0)));
        views.get("lmodo").vw.setHeight((int)(((double)views.get("pmodo").vw.getHeight() - ((double)0))));


        views.get("fbarart").vw.setLeft((int)(((double)0)));
        views.get("fbarart").vw.setWidth((int)(((double)views.get("ptitle").vw.getWidth() - ((double)0))));
        // The bar runs from ltitle's bottom down to ptitle's height.
        views.get("fbarart").vw.setTop((int)((views.get("ltitle").vw.getTop())+(views.get("ltitle").vw.getHeight())));
        views.get("fbarart").vw.setHeight((int)((views.get("ptitle").vw.getHeight())-((views.get("ltitle").vw.getTop())+(views.get("ltitle").vw.getHeight()))));



        // Only pmenu's top is set here, so its other bounds stay as scaleAll left them.
        views.get("pmenu").vw.setTop((int)((views.get("ptitle").vw.getTop())+(views.get("ptitle").vw.getHeight())));


        // etcodart and etselecteddepo share a row under the title panel, each half the width, with
        // the second starting at the first's right edge.
        views.get("etcodart").vw.setTop((int)((views.get("ptitle").vw.getTop())+(views.get("ptitle").vw.getHeight())));
        views.get("etcodart").vw.setLeft((int)(((double)0)));
        views.get("etcodart").vw.setWidth((int)((0.5d)*width));

        views.get("etselecteddepo").vw.setTop((int)((views.get("ptitle").vw.getTop())+(views.get("ptitle").vw.getHeight())));
        views.get("etselecteddepo").vw.setLeft((int)((views.get("etcodart").vw.getLeft())+(views.get("etcodart").vw.getWidth())));
        views.get("etselecteddepo").vw.setWidth((int)((0.5d)*width));







        // tabberart fills the space from the bottom of etcodart to the screen bottom.
        views.get("tabberart").vw.setLeft((int)(((double)0)));
        views.get("tabberart").vw.setWidth((int)(((double)1d*width - ((double)0))));
        views.get("tabberart").vw.setTop((int)((views.get("etcodart").vw.getTop())+(views.get("etcodart").vw.getHeight())));
        views.get("tabberart").vw.setHeight((int)((1d)*height-((views.get("etcodart").vw.getTop())+(views.get("etcodart").vw.getHeight()))));



        // loadhider covers the whole screen. Its title is 20% of the height tall and centred at
        // 30% of the height; for example, height 1000 gives a title 200 tall with its top at 200.
        views.get("loadhider").vw.setLeft((int)(((double)0)));
        views.get("loadhider").vw.setWidth((int)(((double)1d*width - ((double)0))));
        views.get("loadhider").vw.setTop((int)(((double)0)));
        views.get("loadhider").vw.setHeight((int)(((double)1d*height - ((double)0))));

        views.get("hidertitle").vw.setLeft((int)(((double)0)));
        views.get("hidertitle").vw.setWidth((int)(((double)views.get("loadhider").vw.getWidth() - ((double)0))));
        views.get("hidertitle").vw.setHeight((int)((0.2d)*height));
        views.get("hidertitle").vw.setTop((int)((0.3d)*height-(views.get("hidertitle").vw.getHeight()/2)));


    
}
}
