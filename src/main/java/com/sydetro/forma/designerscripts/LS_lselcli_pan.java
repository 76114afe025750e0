/*
 * Lays out a client-selection screen. After scaling every view, it stretches the outer panels to
 * full size and arranges the top panel's edit fields in rows of halves and quarters of the width.
 * It then sizes that panel to its content and gives the grid panel below it the remaining height.
 * Each placement reads positions that earlier lines have just written, so the lines must keep
 * their order. Every view name used must be in the map, because a missing key returns null and the
 * .vw access then throws.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lselcli_pan {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		
		// Scaling runs first, so the explicit sets below override only the properties they touch.
		// Heights that are never set, such as those of the edit fields, keep their scaled values.
		LayoutBuilder.scaleAll(views);
		
			
	views.get("pactselcli").vw.setTop((int)((double)0));
	views.get("pactselcli").vw.setLeft((int)((double)0));
	views.get("pactselcli").vw.setWidth((int)((double)1*width));
	views.get("pactselcli").vw.setHeight((int)((double)1*height));
	views.get("pselcli").vw.setTop((int)((double)0));	
	views.get("pselcli").vw.setLeft((int)((double)0));	
	views.get("pselcli").vw.setWidth((int)((double)1*width));
	views.get("ptitle").vw.setWidth((int)((double)1*width));	
	views.get("ltitle").vw.setWidth((int)((double)1*width));	
	views.get("etcodice").vw.setTop((int)((double)0));
	views.get("etcodice").vw.setLeft((int)((double)0));
	views.get("etcodice").vw.setWidth((int)(((double)0.5*width)));
	views.get("etragsoc").vw.setTop((int)(((double)views.get("etcodice").vw.getTop())));
	// etragsoc starts where etcodice ends and takes the rest of the row, so with width 1080
	// etcodice takes 540 and etragsoc 540.
	views.get("etragsoc").vw.setLeft((int)(((double)views.get("etcodice").vw.getLeft()) + ((double)views.get("etcodice").vw.getWidth())));
	views.get("etragsoc").vw.setWidth((int)((double)1*width - ((double)views.get("etragsoc").vw.getLeft())));
	views.get("etindirizzo").vw.setTop((int)(((double)views.get("etragsoc").vw.getTop()) + ((double)views.get("etragsoc").vw.getHeight())));
	// The left of etindirizzo is not set here, so it keeps its scaled value and etlocalita is
	// placed right after it.
	views.get("etindirizzo").vw.setWidth((int)(((double)0.5*width)));
	views.get("etlocalita").vw.setTop((int)(((double)views.get("etindirizzo").vw.getTop())));
	views.get("etlocalita").vw.setWidth((int)(((double)0.5*width)));
	views.get("etlocalita").vw.setLeft((int)(((double)views.get("etindirizzo").vw.getLeft()) + ((double)views.get("etindirizzo").vw.getWidth())));
	views.get("etprov").vw.setTop((int)(((double)views.get("etindirizzo").vw.getTop()) + ((double)views.get("etindirizzo").vw.getHeight())));
	// The four fields of this row each take a quarter of the width and are chained left to right;
	// with width 1080 each is 270 wide.
	views.get("etprov").vw.setWidth((int)(((double)0.25*width)));
	views.get("etset").vw.setTop((int)(((double)views.get("etprov").vw.getTop())));
	views.get("etset").vw.setLeft((int)(((double)views.get("etprov").vw.getLeft()) + ((double)views.get("etprov").vw.getWidth())));
	views.get("etset").vw.setWidth((int)(((double)0.25*width)));
	views.get("etzona").vw.setTop((int)(((double)views.get("etset").vw.getTop())));
	views.get("etzona").vw.setLeft((int)(((double)views.get("etset").vw.getLeft()) + ((double)views.get("etset").vw.getWidth())));
	views.get("etzona").vw.setWidth((int)(((double)0.25*width)));
	views.get("etgiro").vw.setTop((int)(((double)views.get("etzona").vw.getTop())));
	views.get("etgiro").vw.setLeft((int)(((double)views.get("etzona").vw.getLeft()) + ((double)views.get("etzona").vw.getWidth())));
	views.get("etgiro").vw.setWidth((int)(((double)0.25*width)));
	views.get("cbsaldoco").vw.setTop((int)(((double)views.get("etprov").vw.getTop()) + ((double)views.get("etprov").vw.getHeight())));
	views.get("cbsaldoco").vw.setWidth((int)((double)1*width));
	// The panel ends just under cbsaldoco plus a gap of one hundredth of the height: a top of 300,
	// a height of 50 and a screen height of 800 give 300 + 50 + 8 = 358.
	views.get("pselcli").vw.setHeight((int)(((double)views.get("cbsaldoco").vw.getTop()) + ((double)views.get("cbsaldoco").vw.getHeight()) + ((double)0.01*height)));
	views.get("pgrid").vw.setTop((int)(((double)views.get("pselcli").vw.getTop()) + ((double)views.get("pselcli").vw.getHeight())));
	views.get("pgrid").vw.setLeft((int)((double)0));
	// The grid takes what is left under pselcli: with pselcli at top 0 and 358 tall, a height of
	// 800 gives the grid 442.
	views.get("pgrid").vw.setHeight((int)((double)1*height - ((double)views.get("pgrid").vw.getTop())));
	views.get("pgrid").vw.setWidth((int)((double)1*width));
	
	}
}
