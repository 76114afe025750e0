/*
 * Lays out a document-header form with a full-width title, a customer code field and two date
 * panels side by side, each filled by its edit field. Below them come a row of five reference
 * fields, name labels, a print-prices check box and a notes field that takes the remaining height.
 * A margin of five scale units separates the columns and the blocks. Each position is built from
 * views placed earlier, so the order of the lines must be kept.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ltestadoc {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
	// The margin is stored as text and parsed back to a double at each use; with scale 2 it is 10.
	String margindouble = BA.NumberToString(scale * 5.0);
	views.get("ptitolo").vw.setLeft((int)(0));
	views.get("ptitolo").vw.setWidth((int)(width * 1.0 - 0));
	views.get("ltitolo").vw.setLeft((int)(0));
	views.get("ltitolo").vw.setWidth((int)(views.get("ptitolo").vw.getWidth() - 0));
	views.get("etcodcli").vw.setTop((int)(views.get("ltitolo").vw.getTop() + views.get("ltitolo").vw.getHeight() + Double.parseDouble(margindouble)));
	views.get("etcodcli").vw.setLeft((int)(Double.parseDouble(margindouble)));
	// The left and right columns are each half the width less one and a half margins, leaving a
	// margin at both edges and between them. A width of 600 and a margin of 10 give 285 each, the
	// left column running from 10 to 295 and the right from 305 to 590.
	views.get("etcodcli").vw.setWidth((int)(width * 0.5 - Double.parseDouble(margindouble)/2 - Double.parseDouble(margindouble)));
	views.get("pdata").vw.setLeft((int)(views.get("etcodcli").vw.getLeft()));
    // left + width - left reduces to the width of etcodcli, so pdata matches it exactly.
    views.get("pdata").vw.setWidth((int)(views.get("etcodcli").vw.getLeft() + views.get("etcodcli").vw.getWidth() - views.get("etcodcli").vw.getLeft()));
    views.get("pdataprev").vw.setLeft((int)(width * .5 + Double.parseDouble(margindouble)/2));
    views.get("pdataprev").vw.setWidth((int)(width * 1.0 - Double.parseDouble(margindouble) - (width * .5 + Double.parseDouble(margindouble)/2)));
    // pdata's height must be set before pdataprev copies it below.
    views.get("pdata").vw.setHeight((int)(views.get("etcodcli").vw.getHeight()));
    views.get("pdata").vw.setTop((int)(views.get("etcodcli").vw.getTop() + views.get("etcodcli").vw.getHeight() + Double.parseDouble(margindouble)));
	views.get("pdataprev").vw.setTop(views.get("pdata").vw.getTop());
	views.get("pdataprev").vw.setHeight((int)(views.get("pdata").vw.getTop() + views.get("pdata").vw.getHeight() - views.get("pdata").vw.getTop()));
	views.get("etdata").vw.setLeft((int)(views.get("pdata").vw.getLeft()));
	// The date fields take the position and size of their panels; etdataprev reads its top and
	// height from pdata, which pdataprev shares.
	views.get("etdata").vw.setWidth((int)((views.get("pdata").vw.getLeft() + views.get("pdata").vw.getWidth() - views.get("pdata").vw.getLeft())));
	views.get("etdata").vw.setTop(views.get("pdata").vw.getTop());
	views.get("etdata").vw.setHeight((int)((views.get("pdata").vw.getTop() + views.get("pdata").vw.getHeight() - views.get("pdata").vw.getTop())));
	views.get("etdataprev").vw.setLeft((int)(views.get("pdataprev").vw.getLeft())); 
	views.get("etdataprev").vw.setWidth((int)((views.get("pdataprev").vw.getLeft() + views.get("pdataprev").vw.getWidth() - views.get("pdataprev").vw.getLeft())));
	views.get("etdataprev").vw.setTop(views.get("pdata").vw.getTop());
	views.get("etdataprev").vw.setHeight((int)((views.get("pdata").vw.getTop() + views.get("pdata").vw.getHeight() - views.get("pdata").vw.getTop())));
	
	views.get("lragsoc").vw.setTop((int)(views.get("pdata").vw.getTop() + views.get("pdata").vw.getHeight() + Double.parseDouble(margindouble)));
	views.get("lragsoc").vw.setLeft((int)(0));
	views.get("lragsoc").vw.setWidth((int)(width * 1.0 - 0));
	// The second width set replaces the first with the same full width.
	views.get("lragsoc").vw.setWidth((int)(width * 1));
	views.get("lragsocdest").vw.setTop(views.get("lragsoc").vw.getTop() + views.get("lragsoc").vw.getHeight());
	views.get("lragsocdest").vw.setLeft((int)(0));
	views.get("lragsocdest").vw.setWidth((int)(width * 1.0 - 0));
	
	// The check box follows the two name labels down the screen.
	views.get("cbstampaprezzi").vw.setTop((int)(views.get("lragsocdest").vw.getTop() + views.get("lragsocdest").vw.getHeight()));
	views.get("cbstampaprezzi").vw.setWidth((int)(width * 1));
	// The reference row starts right at the bottom of pdata, with no margin. Its five fields take
	// 22, 20, 20, 14 and 24 percent of the width, chained left to right from lrif's scaled left; a
	// width of 600 gives 132, 120, 120, 84 and 144.
	views.get("lrif").vw.setTop((int)(views.get("pdata").vw.getTop() + views.get("pdata").vw.getHeight()));
	views.get("lrif").vw.setWidth((int)(width * .22));
	views.get("etrifclasse").vw.setTop(views.get("lrif").vw.getTop());
	views.get("etrifclasse").vw.setLeft((int)(views.get("lrif").vw.getLeft() + views.get("lrif").vw.getWidth()));
	views.get("etrifclasse").vw.setWidth((int)(width * .20));
	views.get("etrifanno").vw.setTop(views.get("etrifclasse").vw.getTop());
	views.get("etrifanno").vw.setLeft((int)(views.get("etrifclasse").vw.getLeft() + views.get("etrifclasse").vw.getWidth()));
	views.get("etrifanno").vw.setWidth((int)(width * .20));
	views.get("etrifsettore").vw.setTop(views.get("etrifanno").vw.getTop());
	views.get("etrifsettore").vw.setLeft((int)(views.get("etrifanno").vw.getLeft() + views.get("etrifanno").vw.getWidth()));
	views.get("etrifsettore").vw.setWidth((int)(width * .14));
	views.get("etrifnumero").vw.setTop(views.get("etrifsettore").vw.getTop());
	views.get("etrifnumero").vw.setLeft((int)(views.get("etrifsettore").vw.getLeft() + views.get("etrifsettore").vw.getWidth()));
	views.get("etrifnumero").vw.setWidth((int)(width * .24));
	views.get("etnote").vw.setLeft((int)(0));
	views.get("etnote").vw.setTop(views.get("cbstampaprezzi").vw.getTop() + views.get("cbstampaprezzi").vw.getHeight());
	views.get("etnote").vw.setWidth((int)(width * 1));
	// Notes fill from below the check box to the bottom: a height of 1000 with the check box
	// ending at 700 leaves 300.
	views.get("etnote").vw.setHeight((int)(height*1 - views.get("etnote").vw.getTop()));
	}
}
