/*
 * Lays out a title header after scaling. A title label spans the width from a small left margin, a
 * back button sits at the top left, and two action buttons sit side by side at the top right. A
 * subtitle label is centred between the buttons.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_headtitlelayout {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    		String margin = BA.NumberToString((5d * scale));

        views.get("titlelabel").vw.setTop((int)(((double)0)));
        views.get("titlelabel").vw.setLeft((int)(((double)0)));
        views.get("titlelabel").vw.setWidth((int)(((double)1d*width - ((double)0))));


        // Shifting the label right by the 5*scale margin and shortening it by the same amount
        // keeps its right edge at the screen edge.
        views.get("titlelabel").vw.setLeft((int)((Double.parseDouble(margin))));
        views.get("titlelabel").vw.setWidth((int)((views.get("titlelabel").vw.getWidth())-(Double.parseDouble(margin))));
        String margintop = BA.NumberToString(((30d * scale)));   
        String buttonmargin = BA.NumberToString((3d * scale));   

        views.get("backbutton").vw.setTop((int)((Double.parseDouble(margintop))));
        views.get("backbutton").vw.setLeft((int)((Double.parseDouble(buttonmargin))));

        views.get("action1").vw.setTop((int)((Double.parseDouble(margintop))));
        views.get("action1").vw.setLeft((int)((1d)*width-((views.get("action1").vw.getWidth())+(Double.parseDouble(buttonmargin)))));

        views.get("action2").vw.setTop((int)((Double.parseDouble(margintop))));
        // action2 sits to the left of action1, with one button margin between them and one at the
        // screen edge.
        views.get("action2").vw.setLeft((int)((1d)*width-((views.get("action1").vw.getWidth())+(Double.parseDouble(buttonmargin))+(views.get("action2").vw.getWidth())+(Double.parseDouble(buttonmargin)))));

        views.get("subtitlelabel").vw.setTop((int)((Double.parseDouble(margintop))));
        // The subtitle width leaves out one button margin plus twice the right-hand button group.
        // For example, width 400, margin 6 and two buttons 60 wide give 400 - (6 + 126*2) = 142,
        // and a left of (400-142)/2 = 129.
        views.get("subtitlelabel").vw.setWidth((int)(1d*width-((Double.parseDouble(buttonmargin))+((views.get("action1").vw.getWidth())+(Double.parseDouble(buttonmargin))+(views.get("action2").vw.getWidth()))*2d)));
		 views.get("subtitlelabel").vw.setLeft((int)((1d*width-(views.get("subtitlelabel").vw.getWidth()))/2d));




    
}
}
