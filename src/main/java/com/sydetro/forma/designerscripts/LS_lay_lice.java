/*
 * Places the views of a screen on a full-size container: a title bar with a centred label, a text
 * block, a framed group of four stacked views, and a bottom strip with a half-width central panel
 * between two square button panels. After scaleAll sizes all views, each one is positioned from
 * the screen size, the scale and the bounds of views already set. A view's values must therefore
 * be set before any later line reads them.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lay_lice {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LS, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(LS); //Automatically scale all the views that exist in the layout according to the layout rule

		// Margins of 5 and 20 units times the scale, e.g. 10 and 40 at scale 2.
		double px = Double.parseDouble(BA.NumberToString(5.0*scale));
		double pall = Double.parseDouble(BA.NumberToString(20.0*scale));
		LS.get("plice").vw.setTop(0);
		LS.get("plice").vw.setLeft(0);
		LS.get("plice").vw.setWidth((int)(width *1.0));
		LS.get("plice").vw.setHeight((int)(height *1.0));
		LS.get("ptitlelice").vw.setTop(0);
		LS.get("ptitlelice").vw.setLeft(0);
		LS.get("ptitlelice").vw.setWidth((int)(LS.get("plice").vw.getWidth() - 0));
		LS.get("ltitle").vw.setTop(0);
		LS.get("ltitle").vw.setHeight(LS.get("ptitlelice").vw.getHeight());
		LS.get("ltitle").vw.setLeft((int)(LS.get("ptitlelice").vw.getWidth()/2.0 - LS.get("ltitle").vw.getWidth()/2));
		LS.get("pweblice").vw.setLeft(0);
		LS.get("pweblice").vw.setWidth((int)(LS.get("plice").vw.getWidth() - 0));
		LS.get("pweblice").vw.setTop((int)(LS.get("plice").vw.getHeight() - LS.get("pweblice").vw.getHeight()));
		LS.get("lbapp").vw.setTop((int)(LS.get("ltitle").vw.getTop() + LS.get("ltitle").vw.getHeight() + 0.03*height));
		LS.get("lbapp").vw.setLeft((int)(px*2));
		LS.get("lbapp").vw.setWidth((int)(width*1.0 - px*2 - px*2));
		// The frame is as tall as its children once they are stacked below: px above, pall before
		// the second and the fourth child, and px left below. Their heights come only from
		// scaleAll, so they can be read before the children are placed.
		LS.get("phover").vw.setHeight((int)(LS.get("lblice").vw.getHeight() + LS.get("l2").vw.getHeight() + LS.get("spk").vw.getHeight() + LS.get("etlice").vw.getHeight() + px*2 + pall*2));
		LS.get("phover").vw.setTop((int)(LS.get("lbapp").vw.getTop() + LS.get("lbapp").vw.getHeight() + 0.03*height - px));
		LS.get("phover").vw.setLeft((int)(px));
		LS.get("phover").vw.setWidth((int)(width*1.0 - px - px));
		//lblice
		LS.get("lblice").vw.setTop((int)(px));
		LS.get("lblice").vw.setLeft((int)(px));
		LS.get("lblice").vw.setWidth((int)(LS.get("phover").vw.getWidth() - px - px));
		LS.get("l2").vw.setTop((int)(LS.get("lblice").vw.getTop() + LS.get("lblice").vw.getHeight()+ pall));
		LS.get("l2").vw.setLeft(LS.get("lblice").vw.getLeft());
		LS.get("l2").vw.setWidth(LS.get("lblice").vw.getLeft() + LS.get("lblice").vw.getWidth() - LS.get("lblice").vw.getLeft());
		//spk
		LS.get("spk").vw.setTop((int)(LS.get("l2").vw.getTop() + LS.get("l2").vw.getHeight()));
		LS.get("spk").vw.setLeft(LS.get("l2").vw.getLeft());
		LS.get("spk").vw.setWidth(LS.get("l2").vw.getLeft() + LS.get("l2").vw.getWidth() - LS.get("l2").vw.getLeft());
		//etlice
		LS.get("etlice").vw.setTop((int)(LS.get("spk").vw.getTop() + LS.get("spk").vw.getHeight()+ pall));
		LS.get("etlice").vw.setLeft(LS.get("l2").vw.getLeft());
		LS.get("etlice").vw.setWidth(LS.get("l2").vw.getLeft() + LS.get("l2").vw.getWidth() - LS.get("l2").vw.getLeft());

		LS.get("pweblice").vw.setHeight((int)(60.0*scale));
		// At scale 2 and height 1600, 50 units is 100 < 112, so the panel becomes 112 + 20 = 132
		// tall instead of 120.
		if(50.0*scale < 0.07*height) {
			LS.get("pweblice").vw.setHeight((int)(0.07*height + (10.0*scale)));
		}
		// The top puts 10 units of the panel below the bottom edge.
		LS.get("pweblice").vw.setTop((int)(height*1.0 + (10.0*scale) - LS.get("pweblice").vw.getHeight()));
		LS.get("pweblice").vw.setWidth((int)(width*0.5));
		LS.get("pweblice").vw.setLeft((int)(width*0.5 - LS.get("pweblice").vw.getWidth()/2));
		//BTN ANNULLA
		String s = BA.NumberToString(LS.get("pweblice").vw.getLeft() - px*2);
		// A panel under 90 units gets side buttons 70% of that space, placed px above the bottom;
		// otherwise they are 50% and end at 99% of the height. The example gives 175, with top
		// 1600 - 10 - 175 = 1415.
		if(LS.get("pweblice").vw.getHeight() < 90.0*scale) {
			LS.get("pannulla").vw.setHeight((int)(Double.parseDouble(s) *0.7));
			LS.get("pannulla").vw.setTop((int)(height*1.0 - px - LS.get("pannulla").vw.getHeight()));
		} else {
			LS.get("pannulla").vw.setHeight((int)(Double.parseDouble(s) *0.5));
			LS.get("pannulla").vw.setTop((int)(height*0.99 - LS.get("pannulla").vw.getHeight()));
		}
		LS.get("pannulla").vw.setWidth(LS.get("pannulla").vw.getHeight());
		//BTN SALVA
		LS.get("psalva").vw.setTop(LS.get("pannulla").vw.getTop());
		LS.get("psalva").vw.setHeight(LS.get("pannulla").vw.getTop() + LS.get("pannulla").vw.getHeight() - LS.get("pannulla").vw.getTop());
		LS.get("psalva").vw.setWidth(LS.get("psalva").vw.getHeight());

		// Centres the left panel in s and mirrors the right one about the screen centre: 125 - 87
		// = 38, so the right centre is 1080 - 125 = 955 and its left is 868.
		LS.get("pannulla").vw.setLeft((int)(Double.parseDouble(s)/2 - LS.get("pannulla").vw.getWidth()/2));
		LS.get("psalva").vw.setLeft((int)(width*1.0 - (LS.get("pannulla").vw.getWidth()/2 + LS.get("pannulla").vw.getLeft()) - LS.get("psalva").vw.getWidth()/2));

		LS.get("btsalva").vw.setWidth((int)(LS.get("psalva").vw.getWidth() *0.7));
		LS.get("btsalva").vw.setHeight(LS.get("btsalva").vw.getWidth());
		LS.get("btsalva").vw.setTop((int)(LS.get("psalva").vw.getHeight()/2.0 - LS.get("btsalva").vw.getHeight()/2));
		// For a square button, top + h/2 - w/2 equals top, which is also the horizontal centring
		// offset; a 175 panel gives size 122 at 26, 26.
		LS.get("btsalva").vw.setLeft((int)(LS.get("btsalva").vw.getTop() + LS.get("btsalva").vw.getHeight()/2 - LS.get("btsalva").vw.getWidth()/2));

		LS.get("btannulla").vw.setWidth((int)(LS.get("pannulla").vw.getWidth() *0.7));
		LS.get("btannulla").vw.setHeight(LS.get("btannulla").vw.getWidth());
		LS.get("btannulla").vw.setTop((int)(LS.get("pannulla").vw.getHeight()/2.0 - LS.get("btannulla").vw.getHeight()/2));
		LS.get("btannulla").vw.setLeft((int)(LS.get("btannulla").vw.getTop() + LS.get("btannulla").vw.getHeight()/2 - LS.get("btannulla").vw.getWidth()/2));

		LS.get("btweb").vw.setTop((int)(0 + px));
		// Leaves px above and below and drops the 10 units that lie off screen.
		LS.get("btweb").vw.setHeight((int)(LS.get("pweblice").vw.getHeight() - px - (10.0*scale) - px));
		LS.get("btweb").vw.setWidth(LS.get("btweb").vw.getHeight());
		LS.get("btweb").vw.setLeft((int)(0 + px));
		LS.get("lweblice").vw.setTop(LS.get("btweb").vw.getTop());
		LS.get("lweblice").vw.setHeight(LS.get("btweb").vw.getTop() + LS.get("btweb").vw.getHeight() - LS.get("btweb").vw.getTop());
		LS.get("lweblice").vw.setLeft((int)(LS.get("btweb").vw.getLeft() + LS.get("btweb").vw.getWidth() + px));
		LS.get("lweblice").vw.setWidth((int)(LS.get("pweblice").vw.getWidth()-(LS.get("btweb").vw.getLeft() +  LS.get("btweb").vw.getWidth() + px)));
	}
}
