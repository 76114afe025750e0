/*
 * Lays out a title row, a list and a square control under it, after LayoutBuilder scales every
 * view. The title label takes 70% of the width and pmodo the right-hand 30%, and pmodo and lmodo
 * are given ptitle's height.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_limpexp {

    public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(vw);
        //labele title
		vw.get("ltitle").vw.setWidth((int)(0.7d*width));
		//panel modo
		vw.get("pmodo").vw.setWidth((int)(width*0.3d));
		vw.get("pmodo").vw.setLeft((int)(width*((100d)/100)-vw.get("pmodo").vw.getWidth()));
		//label modo
		vw.get("lmodo").vw.setWidth((int)(vw.get("pmodo").vw.getWidth()));
		// lmodo is as wide as pmodo, so this left is always 0.
		vw.get("lmodo").vw.setLeft((int)(vw.get("pmodo").vw.getWidth()-vw.get("lmodo").vw.getWidth()));
		vw.get("ptitle").vw.setWidth((int)(width*((100d)/100)));
		vw.get("pmodo").vw.setHeight(vw.get("ptitle").vw.getHeight());
		vw.get("lmodo").vw.setHeight(vw.get("pmodo").vw.getHeight());
		//lista
		vw.get("svelenco").vw.setTop((int)(vw.get("ltitle").vw.getTop()+vw.get("ltitle").vw.getHeight()));
		vw.get("svelenco").vw.setLeft((int)(0.01d*width));
		vw.get("svelenco").vw.setWidth((int)(0.98d*width));
		vw.get("impexpload").vw.setTop((int)(vw.get("svelenco").vw.getTop()+vw.get("svelenco").vw.getHeight()));
		vw.get("impexpload").vw.setHeight((int)(height*((100d)/100)-(vw.get("svelenco").vw.getTop()+vw.get("svelenco").vw.getHeight())));
		// impexpload takes the height left under the list, capped at 100*scale, then becomes a
		// square centred horizontally. Width 400, scale 2 and 300 pixels left give a 200 by 200
		// square at left 100.
		if (vw.get("impexpload").vw.getHeight()>=100d * scale) {
			vw.get("impexpload").vw.setHeight((int)(100d * scale));
		}
		vw.get("impexpload").vw.setWidth(vw.get("impexpload").vw.getHeight());
		vw.get("impexpload").vw.setLeft((int)(width*0.5d-vw.get("impexpload").vw.getWidth()/2));
    }
}
