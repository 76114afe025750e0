/*
 * Lays out a screen with a title bar, a two-field row and a tabbed area that runs to the bottom.
 * The title bar is split into a label on the left 70% and pmodo on the rest, with fbarcli filling
 * the bar below the label. qrview, pdisabled and loadhider are placed over parts of that area or
 * the whole screen, sized from the screen edges or from tabber's top. p is zero.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lclienti {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LS, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(LS); //Automatically scale all the views that exist in the layout according to the layout rule

		double p = 0;
		LS.get("ptitle").vw.setLeft(0);
		LS.get("ptitle").vw.setWidth((int)(width*1.0 - p));
		LS.get("ptitle").vw.setTop(0);	
		LS.get("ltitle").vw.setLeft(0);
		LS.get("ltitle").vw.setWidth((int)((width*0.7) - p));
		LS.get("ltitle").vw.setTop(0);
		LS.get("pmodo").vw.setTop(0);
		LS.get("pmodo").vw.setHeight((int)(LS.get("ltitle").vw.getHeight() - p));
		LS.get("pmodo").vw.setLeft((int)(LS.get("ltitle").vw.getLeft() + LS.get("ltitle").vw.getWidth()));
		// pmodo's width is the bar width minus the label's right edge, so it ends at the bar's
		// right edge; at width 1000 the label is 700 and pmodo is 300 wide at 700.
		LS.get("pmodo").vw.setWidth((int)(LS.get("ptitle").vw.getWidth() - (LS.get("ltitle").vw.getWidth() + LS.get("ltitle").vw.getLeft())));
		LS.get("fbarcli").vw.setLeft(0);
		LS.get("fbarcli").vw.setWidth((int)(LS.get("ptitle").vw.getWidth() - p));
		LS.get("fbarcli").vw.setTop((int)(LS.get("ltitle").vw.getTop() + LS.get("ltitle").vw.getHeight()));
		// fbarcli takes whatever height the scaled title bar has below the label.
		LS.get("fbarcli").vw.setHeight((int)(LS.get("ptitle").vw.getHeight() - (LS.get("ltitle").vw.getHeight() + LS.get("ltitle").vw.getTop())));
		LS.get("lmodo").vw.setWidth(LS.get("pmodo").vw.getWidth());
		// lmodo fills pmodo; with equal widths its left is 0.
		LS.get("lmodo").vw.setLeft(LS.get("pmodo").vw.getWidth()-LS.get("lmodo").vw.getWidth());
		LS.get("lmodo").vw.setHeight(LS.get("pmodo").vw.getHeight());	
		
		LS.get("etcodcli").vw.setTop((int)(LS.get("ptitle").vw.getTop() + LS.get("ptitle").vw.getHeight()));
		LS.get("etcodcli").vw.setLeft(0);
		LS.get("etcodcli").vw.setWidth((int)(0.5 * width));
		LS.get("etclides").vw.setTop(LS.get("etcodcli").vw.getTop());
		LS.get("etclides").vw.setLeft((int)(LS.get("etcodcli").vw.getLeft() + LS.get("etcodcli").vw.getWidth()));
		LS.get("etclides").vw.setWidth((int)(width*1.0 - LS.get("etclides").vw.getLeft()));
		LS.get("tabber").vw.setLeft(0);
		LS.get("tabber").vw.setWidth((int)(1.0*width - p));
		LS.get("tabber").vw.setTop((int)(LS.get("etcodcli").vw.getTop() + LS.get("etcodcli").vw.getHeight()));
		LS.get("tabber").vw.setHeight((int)(1.0*height - (LS.get("etcodcli").vw.getTop() + LS.get("etcodcli").vw.getHeight())));

		//qrview
		LS.get("qrview").vw.setLeft(0);
		LS.get("qrview").vw.setWidth((int)(1.0*width - p));
		// qrview covers the same region as the field row and tabber together, from the bar's
		// bottom to the screen bottom.
		LS.get("qrview").vw.setTop((int)(LS.get("ptitle").vw.getTop() + LS.get("ptitle").vw.getHeight()));
		LS.get("qrview").vw.setHeight((int)(1.0*height - (LS.get("ptitle").vw.getTop() + LS.get("ptitle").vw.getHeight())));
		LS.get("pdisabled").vw.setLeft(0);
		LS.get("pdisabled").vw.setWidth((int)(1.0 *width - 0));
		// pdisabled starts 50 units below tabber's top (100 at scale 2) and reaches the bottom,
		// leaving that top strip of tabber uncovered.
		LS.get("pdisabled").vw.setTop((int)(LS.get("tabber").vw.getTop() + 50.0*scale));
		LS.get("pdisabled").vw.setHeight((int)(1.0 *height - (LS.get("tabber").vw.getTop() + 50.0*scale)));
		
		LS.get("loadhider").vw.setTop(0);
		LS.get("loadhider").vw.setHeight((int)(height*1.0 - 0));
		LS.get("loadhider").vw.setLeft(0);
		LS.get("loadhider").vw.setWidth((int)(width*1.0 - 0));
	}
}
