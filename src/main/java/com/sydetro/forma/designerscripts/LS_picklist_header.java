/*
 * Lays out a fixed set of named views inside a parent of the given width and height, with every
 * distance a multiple of scale. Each size is built as a scale multiple, stored as a string with
 * BA.NumberToString and parsed back with Double.parseDouble wherever it is used. The layout is
 * built top-down: an outer panel, a square button column at the left, a stack of text labels
 * beside it, then a bottom row of value labels with caption labels above them. Many later views
 * read positions already set on earlier ones, so the order of statements matters.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_picklist_header{
/**
 * width and height are the parent size and scale multiplies every base unit. With scale 1, indent
 * is 5, padding 2, contentWidth 15, codArtHeight 20 and lineHeight 15; the examples below use
 * width 300 and height 200.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		String indent = BA.NumberToString(5.0*scale); 
		String padding = BA.NumberToString(2.0*scale); 
		String contentWidth = BA.NumberToString(15.0*scale);
		String codArtHeight = BA.NumberToString(20.0*scale);
		String lineHeight = BA.NumberToString(15.0*scale);
		// infoSize is half the height of one 20-unit line plus three 15-unit lines, plus one
		// padding: (20 + 45) / 2 + 2 = 34.5, truncated to 34 where it is cast to int.
		String infoSize = BA.NumberToString((Double.parseDouble(codArtHeight)+(Double.parseDouble(lineHeight)*3))/2 + Double.parseDouble(padding));
		

		// Every key used must be present in views, because LinkedHashMap.get returns null for a
		// missing key and the following .vw access would throw. p_content is inset by padding on
		// all sides, giving a 296 x 196 panel at (2, 2).
		views.get("p_content").vw.setLeft((int)Double.parseDouble(padding));
		views.get("p_content").vw.setWidth((int)(1d*width-Double.parseDouble(padding)-Double.parseDouble(padding)));
		views.get("p_content").vw.setHeight((int)(1d*height-Double.parseDouble(padding)*2));
		views.get("p_content").vw.setTop((int)Double.parseDouble(padding));
		
		// p_row sits directly below p_content, inset by contentWidth on both sides, and takes
		// whatever height is left: top 2 + 196 = 198, height 200 - 198 = 2.
		views.get("p_row").vw.setLeft((int)Double.parseDouble(contentWidth));
		views.get("p_row").vw.setWidth((int)(1d*width-Double.parseDouble(contentWidth)-Double.parseDouble(contentWidth)));
		views.get("p_row").vw.setTop(views.get("p_content").vw.getTop()+views.get("p_content").vw.getHeight());
		views.get("p_row").vw.setHeight((int)(1d*height-(views.get("p_content").vw.getTop()+views.get("p_content").vw.getHeight())));

		// b_info is an infoSize square at (indent, indent). b_lotto copies its size and left and
		// sits one padding below it, so b_info must be placed first.
		views.get("b_info").vw.setWidth((int)Double.parseDouble(infoSize));
		views.get("b_info").vw.setHeight((int)Double.parseDouble(infoSize));
		views.get("b_info").vw.setTop((int)(Double.parseDouble(indent)));
		views.get("b_info").vw.setLeft((int)Double.parseDouble(indent));

		views.get("b_lotto").vw.setWidth((int)Double.parseDouble(infoSize));
		views.get("b_lotto").vw.setHeight((int)Double.parseDouble(infoSize));
		views.get("b_lotto").vw.setTop((int)(views.get("b_info").vw.getTop()+views.get("b_info").vw.getHeight()+Double.parseDouble(padding)));
		views.get("b_lotto").vw.setLeft(views.get("b_info").vw.getLeft());
		
		// l_codart starts one padding right of b_info and ends at 55% of p_content's width: left 5
		// + 34 + 2 = 41, width 296 * 0.55 - 41 = 121.8, cast to 121.
		views.get("l_codart").vw.setLeft((int)(views.get("b_info").vw.getLeft()+views.get("b_info").vw.getWidth()+Double.parseDouble(padding)));
		views.get("l_codart").vw.setWidth((int)((views.get("p_content").vw.getWidth()*0.55)-(views.get("b_info").vw.getLeft()+views.get("b_info").vw.getWidth()+Double.parseDouble(padding))));
		views.get("l_codart").vw.setHeight((int)Double.parseDouble(codArtHeight));
		views.get("l_codart").vw.setTop((int)Double.parseDouble(indent));
		
		// l_art and l_cli share l_codart's left and stop indent short of p_content's right edge,
		// width 296 - 5 - 41 = 250. They stack one padding apart, at tops 27 and 44.
		views.get("l_art").vw.setLeft(views.get("l_codart").vw.getLeft());
		views.get("l_art").vw.setWidth((int)(views.get("p_content").vw.getWidth()-Double.parseDouble(indent)-views.get("l_codart").vw.getLeft()));
		views.get("l_art").vw.setHeight((int)Double.parseDouble(lineHeight));
		views.get("l_art").vw.setTop((int)(views.get("l_codart").vw.getTop()+views.get("l_codart").vw.getHeight()+Double.parseDouble(padding)));
		
		views.get("l_cli").vw.setLeft(views.get("l_codart").vw.getLeft());
		views.get("l_cli").vw.setWidth((views.get("l_art").vw.getLeft()+views.get("l_art").vw.getWidth())-views.get("l_codart").vw.getLeft());
		views.get("l_cli").vw.setHeight((int)Double.parseDouble(lineHeight));
		views.get("l_cli").vw.setTop((int)(views.get("l_art").vw.getTop()+views.get("l_art").vw.getHeight()+Double.parseDouble(padding)));

		// l_doc fills the first row to the right of l_codart, with the same top and height: left
		// 41 + 121 + 2 = 164, width 291 - 164 = 127.
		views.get("l_doc").vw.setLeft((int)(views.get("l_codart").vw.getLeft()+views.get("l_codart").vw.getWidth()+Double.parseDouble(padding)));
		views.get("l_doc").vw.setWidth((int)((views.get("p_content").vw.getWidth()-Double.parseDouble(indent))-(views.get("l_codart").vw.getLeft()+views.get("l_codart").vw.getWidth()+Double.parseDouble(padding))));
		views.get("l_doc").vw.setTop(views.get("l_codart").vw.getTop());
		views.get("l_doc").vw.setHeight((views.get("l_codart").vw.getTop()+views.get("l_codart").vw.getHeight())-views.get("l_codart").vw.getTop());

		
		String vb = BA.NumberToString(20.0*scale);
		
		// l_lotto, l_contenitore and l_depo take 35%, 15% and 10% of width, chained left to right
		// with a 1*scale gap, at lefts 15, 121 and 167. Each lc_ partner is 4*scale shorter, and
		// its top is its partner's top minus its own height, so it rests directly on that partner.
		views.get("l_lotto").vw.setWidth((int)(width*0.35));
		views.get("l_lotto").vw.setLeft((int)Double.parseDouble(contentWidth));
		views.get("l_lotto").vw.setTop((int)(views.get("p_content").vw.getHeight()+Double.parseDouble(vb)-views.get("l_lotto").vw.getHeight()));
		views.get("l_lotto").vw.setHeight((int)(15.0*scale));
		views.get("lc_lotto").vw.setLeft(views.get("l_lotto").vw.getLeft());
		views.get("lc_lotto").vw.setHeight((int)(views.get("l_lotto").vw.getHeight()-(4.*scale)));
		views.get("lc_lotto").vw.setTop(views.get("l_lotto").vw.getTop()-views.get("lc_lotto").vw.getHeight());
		views.get("lc_lotto").vw.setWidth((int)(width*0.35));
		
		views.get("l_contenitore").vw.setWidth((int)(width*0.15));
		views.get("l_contenitore").vw.setLeft((int)(views.get("l_lotto").vw.getLeft()+views.get("l_lotto").vw.getWidth()+(1.0*scale)));
		views.get("l_contenitore").vw.setTop((int)(views.get("p_content").vw.getHeight()+Double.parseDouble(vb)-views.get("l_contenitore").vw.getHeight()));
		views.get("l_contenitore").vw.setHeight((int)(15.0*scale));
		views.get("lc_contenitore").vw.setLeft(views.get("l_contenitore").vw.getLeft());
		views.get("lc_contenitore").vw.setHeight((int)(views.get("l_contenitore").vw.getHeight()-(4.*scale)));
		views.get("lc_contenitore").vw.setTop(views.get("l_contenitore").vw.getTop()-views.get("lc_contenitore").vw.getHeight());
		views.get("lc_contenitore").vw.setWidth((int)(width*0.15));
		
		views.get("l_depo").vw.setWidth((int)(width*0.1));
		views.get("l_depo").vw.setLeft((int)(views.get("l_contenitore").vw.getLeft()+views.get("l_contenitore").vw.getWidth()+(1.0*scale)));
		views.get("l_depo").vw.setTop((int)(views.get("p_content").vw.getHeight()+Double.parseDouble(vb)-views.get("l_depo").vw.getHeight()));
		views.get("l_depo").vw.setHeight((int)(15.0*scale));
		views.get("lc_depo").vw.setLeft(views.get("l_depo").vw.getLeft());
		views.get("lc_depo").vw.setHeight((int)(views.get("l_depo").vw.getHeight()-(4.*scale)));
		views.get("lc_depo").vw.setTop(views.get("l_depo").vw.getTop()-views.get("lc_depo").vw.getHeight());
		views.get("lc_depo").vw.setWidth((int)(width*0.1));

		// l_qta gets the width left after lc_depo's right edge and two indents: 300 - (10 + 197) =
		// 93, at left 167 + 30 + 1 = 198. Its top formula subtracts a further 45*scale compared
		// with the other bottom views.
		views.get("l_qta").vw.setWidth((int)(width-((Double.parseDouble(indent)*2)+(views.get("lc_depo").vw.getLeft()+views.get("lc_depo").vw.getWidth()))));
		views.get("l_qta").vw.setLeft((int)(views.get("l_depo").vw.getLeft()+views.get("l_depo").vw.getWidth()+(1.0*scale)));
		views.get("l_qta").vw.setTop((int)(views.get("p_content").vw.getHeight()+Double.parseDouble(vb)-(45.0*scale)-views.get("l_qta").vw.getHeight()));
		views.get("l_qta").vw.setHeight((int)(60.0*scale));
		
		// l_ubi comes last because its width runs to one padding before l_qta's left: 198 - 2 - 41
		// = 155. It sits one padding below l_cli, at top 61.
		views.get("l_ubi").vw.setLeft(views.get("l_codart").vw.getLeft());
		views.get("l_ubi").vw.setWidth((int)(views.get("l_qta").vw.getLeft()-Double.parseDouble(padding)-views.get("l_codart").vw.getLeft()));
		views.get("l_ubi").vw.setHeight((int)Double.parseDouble(lineHeight));
		views.get("l_ubi").vw.setTop((int)(views.get("l_cli").vw.getTop()+views.get("l_cli").vw.getHeight()+Double.parseDouble(padding)));
	}
}
