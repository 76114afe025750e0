/*
 * Lays out a form of input rows across the full width, stacked from the top, each directly below
 * the one before with no gaps. Every row takes the height that scaleAll gave etragsoc. Rows are
 * split into halves, a 60/40 pair or thirds of the width. A square map panel with an inset button
 * sits at the right end of one row, and pdisabled1 covers the whole area. p and the 0*scale terms
 * are zero, so they change no value.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lclianag {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LS, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(LS); //Automatically scale all the views that exist in the layout according to the layout rule
		double p = 0;
		LS.get("pdisabled1").vw.setTop(0);
		LS.get("pdisabled1").vw.setHeight((int)(height*1.0 - p));
		LS.get("pdisabled1").vw.setLeft(0);
		LS.get("pdisabled1").vw.setWidth((int)(width*1.0  - p));
		LS.get("etragsoc").vw.setLeft((int)(0*scale));
		LS.get("etragsoc").vw.setWidth((int)(width*1.0 - (0*scale)));
		LS.get("etragsoc").vw.setTop(0);
		LS.get("etcf").vw.setLeft((int)(0*scale));
		// Halves: at width 1000, etcf spans 0 to 500 and etpiva spans 500 to 1000.
		LS.get("etcf").vw.setWidth((int)(0.5*width - (0*scale)));
		LS.get("etcf").vw.setTop((int)(LS.get("etragsoc").vw.getTop() + LS.get("etragsoc").vw.getHeight()));
		LS.get("etcf").vw.setHeight(LS.get("etragsoc").vw.getHeight());
		LS.get("etpiva").vw.setLeft((int)(0.5*width));
		LS.get("etpiva").vw.setWidth((int)(1.0*width - (0.5*width)));
		LS.get("etpiva").vw.setTop(LS.get("etcf").vw.getTop());
		LS.get("etpiva").vw.setHeight(LS.get("etragsoc").vw.getHeight());
		LS.get("etindirizzo").vw.setTop((int)(LS.get("etpiva").vw.getTop() + LS.get("etpiva").vw.getHeight()));
		LS.get("etindirizzo").vw.setHeight(LS.get("etragsoc").vw.getHeight());
		LS.get("etindirizzo").vw.setLeft(LS.get("etragsoc").vw.getLeft());
		LS.get("etindirizzo").vw.setWidth((int)(width*1.0 - LS.get("etragsoc").vw.getLeft()));
		LS.get("etlocalita").vw.setLeft(LS.get("etcf").vw.getLeft());
		LS.get("etlocalita").vw.setTop((int)(LS.get("etindirizzo").vw.getTop() + LS.get("etindirizzo").vw.getHeight()));
		LS.get("etlocalita").vw.setHeight(LS.get("etragsoc").vw.getHeight());
		// 60/40 split: at width 1000, etlocalita spans 0 to 600 and etstato 600 to 1000.
		LS.get("etlocalita").vw.setWidth((int)(0.6 * width));
		LS.get("etstato").vw.setTop(LS.get("etlocalita").vw.getTop());
		LS.get("etstato").vw.setLeft((int)(LS.get("etlocalita").vw.getLeft() + LS.get("etlocalita").vw.getWidth()));
		LS.get("etstato").vw.setWidth((int)(0.4*width - (0*scale)));
		LS.get("etstato").vw.setHeight(LS.get("etragsoc").vw.getHeight());
		LS.get("etprov").vw.setLeft(0);
		LS.get("etprov").vw.setTop((int)(LS.get("etlocalita").vw.getTop() + LS.get("etlocalita").vw.getHeight()));
		LS.get("etprov").vw.setHeight(LS.get("etragsoc").vw.getHeight());
		LS.get("etprov").vw.setWidth((int)(0.5*width));
		LS.get("etcap").vw.setLeft((int)(LS.get("etprov").vw.getLeft() + LS.get("etprov").vw.getWidth()));
		LS.get("etcap").vw.setTop(LS.get("etprov").vw.getTop());
		LS.get("etcap").vw.setWidth((int)(0.5*width));
		LS.get("etcap").vw.setHeight(LS.get("etragsoc").vw.getHeight());
		//Map Holder & Map Button
		LS.get("pmap").vw.setTop(LS.get("etcap").vw.getTop());
		LS.get("pmap").vw.setHeight(LS.get("etcap").vw.getTop() + LS.get("etcap").vw.getHeight() - LS.get("etcap").vw.getTop());
		LS.get("pmap").vw.setWidth(LS.get("pmap").vw.getHeight());
		LS.get("pmap").vw.setLeft((int)(width*1.0 - LS.get("pmap").vw.getWidth()));
		// The button is inset 5 units on every side of the panel; at scale 2 a 100 panel gives an
		// 80 button at 10, 10.
		LS.get("bmap").vw.setLeft((int)(5.0*scale));
		LS.get("bmap").vw.setWidth((int)(LS.get("pmap").vw.getWidth() - (5.0*scale) - (5.0*scale)));
		LS.get("bmap").vw.setTop((int)(5.0*scale));
		LS.get("bmap").vw.setHeight((int)(LS.get("pmap").vw.getHeight() - (5.0*scale) - (5.0*scale)));

		LS.get("etpag").vw.setLeft((int)(0*scale));
		LS.get("etpag").vw.setWidth((int)(0.5*width - (0*scale)));
		LS.get("etpag").vw.setTop((int)(LS.get("etprov").vw.getTop() + LS.get("etprov").vw.getHeight()));
		LS.get("etpag").vw.setHeight(LS.get("etragsoc").vw.getHeight());
		LS.get("etesiva").vw.setLeft((int)(LS.get("etpag").vw.getLeft() + LS.get("etpag").vw.getWidth()));
		LS.get("etesiva").vw.setWidth((int)(width*1.0 - LS.get("etesiva").vw.getLeft()));
		LS.get("etesiva").vw.setTop(LS.get("etpag").vw.getTop());
		// This sets etpag's height, which the next line replaces with the shared row height.
		LS.get("etesiva").vw.setHeight(LS.get("etpag").vw.getTop() + LS.get("etpag").vw.getHeight() - LS.get("etpag").vw.getTop());
		LS.get("etesiva").vw.setHeight(LS.get("etragsoc").vw.getHeight());

		// cbstampaprezzi keeps the left and height that scaleAll gave it. It and etlistino each
		// take a third of the width, and etsconto gets the rest; at width 1000 with left 0 that is
		// 0-330, 330-660 and 660-1000.
		LS.get("cbstampaprezzi").vw.setTop((int)(LS.get("etpag").vw.getTop() + LS.get("etpag").vw.getHeight()));
		LS.get("cbstampaprezzi").vw.setWidth((int)(0.33*width));
		LS.get("etlistino").vw.setTop(LS.get("cbstampaprezzi").vw.getTop());
		LS.get("etlistino").vw.setLeft((int)(LS.get("cbstampaprezzi").vw.getLeft() + LS.get("cbstampaprezzi").vw.getWidth()));
		LS.get("etlistino").vw.setWidth((int)(0.33*width));
		LS.get("etlistino").vw.setHeight(LS.get("etragsoc").vw.getHeight());
		LS.get("etsconto").vw.setTop(LS.get("cbstampaprezzi").vw.getTop());
		LS.get("etsconto").vw.setLeft((int)(LS.get("etlistino").vw.getLeft() + LS.get("etlistino").vw.getWidth()));
		LS.get("etsconto").vw.setWidth((int)(width*1.0 - LS.get("etsconto").vw.getLeft()));
		LS.get("etsconto").vw.setHeight(LS.get("etragsoc").vw.getHeight());
		
		// Both halves of this row sit under etlistino; ldesblocco then spans the full width below
		// them with its scaled height.
		LS.get("codclicomm").vw.setTop((int)(LS.get("etlistino").vw.getTop() + LS.get("etlistino").vw.getHeight()));
		LS.get("codclicomm").vw.setLeft(0);
		LS.get("codclicomm").vw.setWidth((int)(0.5*width));
		LS.get("codclicomm").vw.setHeight(LS.get("etragsoc").vw.getHeight());
		LS.get("desclicomm").vw.setTop((int)(LS.get("etlistino").vw.getTop() + LS.get("etlistino").vw.getHeight()));
		LS.get("desclicomm").vw.setLeft((int)(LS.get("codclicomm").vw.getLeft() + LS.get("codclicomm").vw.getWidth()));
		LS.get("desclicomm").vw.setWidth((int)(0.5*width));
		LS.get("desclicomm").vw.setHeight(LS.get("etragsoc").vw.getHeight());
		LS.get("ldesblocco").vw.setTop((int)(LS.get("desclicomm").vw.getTop() + LS.get("desclicomm").vw.getHeight()));
		LS.get("ldesblocco").vw.setLeft(0);
		LS.get("ldesblocco").vw.setWidth((int)(width*1.0));
	}
}
