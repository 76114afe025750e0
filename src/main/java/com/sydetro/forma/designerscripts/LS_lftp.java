/*
 * Positions the views of a settings screen made of stacked panels, after LayoutBuilder has scaled
 * every view in the map. Each panel's top is the bottom of the panel above. pftp, padmin and
 * pnbarcode take their height from their last child's bottom plus 1*scale, so their children must
 * be placed before the panel is sized. Sizes come from width and scale, and a 5*scale margin is
 * reused through the _metto5 string. Each view is looked up by a fixed key, so a missing key ends
 * in a NullPointerException.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lftp {

    /**
     * Changes the views in vw in place. The scaleAll call has to come first, because later steps
     * read scaled heights such as etuser's and ltempprez's, which this method never sets.
     */
    public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(vw);
        String _metto5 = "";
		// The 5*scale margin is stored as text and parsed back at each use, so with scale 2 every
		// parse yields 10.
		_metto5 = BA.NumberToString(5d*scale);
		//panel titolo
		vw.get("ptitolo").vw.setWidth((int)((100d / 100)*width));
		vw.get("ltitolo").vw.setWidth((int)((100d / 100)*width));
		//panel ftp setting
		vw.get("pftp").vw.setTop((int)(vw.get("ptitolo").vw.getTop()+vw.get("ptitolo").vw.getHeight()));
		vw.get("pftp").vw.setWidth((int)((100d / 100)*width));
		//user e domanin
		vw.get("etuser").vw.setTop((int)Double.parseDouble(_metto5));
		vw.get("etuser").vw.setLeft((int)Double.parseDouble(_metto5));
		// etuser takes 45% of the width minus one and a half margins: with width 400 and scale 2
		// that is 180 - 5 - 10 = 165, so it ends at 175.
		vw.get("etuser").vw.setWidth((int)(((0.9d / 2)*width) - Double.parseDouble(_metto5)/2 - Double.parseDouble(_metto5)));
		vw.get("etdomain").vw.setTop(vw.get("etuser").vw.getTop());
		// Top plus height minus top reduces to etuser's height, so both fields in the row match;
		// etporta repeats this pattern with etpass.
		vw.get("etdomain").vw.setHeight((int)((vw.get("etuser").vw.getTop() + vw.get("etuser").vw.getHeight()) - vw.get("etuser").vw.getTop()));
		vw.get("etdomain").vw.setLeft((int)(vw.get("etuser").vw.getLeft() + vw.get("etuser").vw.getWidth() + Double.parseDouble(_metto5)));
		// etdomain starts one margin after etuser and ends one margin before the right edge:
		// continuing the example, left 185 and width 400 - 10 - 185 = 205.
		vw.get("etdomain").vw.setWidth((int)((100d / 100)*width - Double.parseDouble(_metto5) - (vw.get("etuser").vw.getLeft() + vw.get("etuser").vw.getWidth() + Double.parseDouble(_metto5))));
		//password
		vw.get("etpass").vw.setHeight(vw.get("etuser").vw.getHeight());
		// The password row sits one margin below the user field and copies its left and width, so
		// it lines up under etuser.
		vw.get("etpass").vw.setTop((int)(vw.get("etuser").vw.getTop() + vw.get("etuser").vw.getHeight() + Double.parseDouble(_metto5)));
		vw.get("etpass").vw.setLeft(vw.get("etuser").vw.getLeft());
		vw.get("etpass").vw.setWidth((int)((vw.get("etuser").vw.getLeft() + vw.get("etuser").vw.getWidth()) - vw.get("etuser").vw.getLeft()));
		//porta e passive mode
		vw.get("etporta").vw.setTop(vw.get("etpass").vw.getTop());
		vw.get("etporta").vw.setHeight((int)((vw.get("etpass").vw.getTop() + vw.get("etpass").vw.getHeight()) - vw.get("etpass").vw.getTop()));
		vw.get("etporta").vw.setWidth((int)(0.2d*width));
		// The port field is left-aligned with etdomain, which puts the second row's right column
		// under the first row's.
		vw.get("etporta").vw.setLeft(vw.get("etdomain").vw.getLeft());
		vw.get("cbpassivemode").vw.setLeft((int)(vw.get("etporta").vw.getLeft() + vw.get("etporta").vw.getWidth() + 10d*scale));
		// The checkbox starts 10*scale after the port field and reaches one margin before the
		// right edge, like etdomain.
		vw.get("cbpassivemode").vw.setWidth((int)((100d / 100)*width - Double.parseDouble(_metto5) - (vw.get("etporta").vw.getLeft() + vw.get("etporta").vw.getWidth() + 10d*scale)));
		vw.get("cbpassivemode").vw.setTop(vw.get("etporta").vw.getTop());
		vw.get("cbpassivemode").vw.setHeight((int)((vw.get("etporta").vw.getTop() + vw.get("etporta").vw.getHeight()) - vw.get("etporta").vw.getTop()));
		//panel ftp setting
		vw.get("pftp").vw.setHeight((int)((vw.get("cbpassivemode").vw.getTop() + vw.get("cbpassivemode").vw.getHeight()) + 1d*scale));
		//panel admin
		vw.get("padmin").vw.setTop((int)(vw.get("pftp").vw.getTop()+vw.get("pftp").vw.getHeight()));
		vw.get("padmin").vw.setWidth((int)((100d / 100)*width));
		//label admin
		vw.get("ladmin").vw.setWidth((int)((100d / 100)*width));
		//combobox modo on
		vw.get("cbmodoon").vw.setTop((int)(vw.get("ladmin").vw.getTop()+vw.get("ladmin").vw.getHeight()));
		// The two checkboxes split the row: cbmodoon takes 49% and cblandscape takes whatever is
		// left.
		vw.get("cbmodoon").vw.setWidth((int)((0.49d)*width));
		vw.get("cblandscape").vw.setTop(vw.get("cbmodoon").vw.getTop());
		vw.get("cblandscape").vw.setLeft((int)(vw.get("cbmodoon").vw.getLeft()+vw.get("cbmodoon").vw.getWidth()));
		vw.get("cblandscape").vw.setWidth((int)((100d / 100)*width - vw.get("cblandscape").vw.getLeft()));
		//panel admin
		vw.get("padmin").vw.setHeight((int)((vw.get("cblandscape").vw.getTop() + vw.get("cblandscape").vw.getHeight()) + 1d*scale));
		//pn barcode
		vw.get("pnbarcode").vw.setTop((int)(vw.get("padmin").vw.getTop()+vw.get("padmin").vw.getHeight()));
		vw.get("pnbarcode").vw.setWidth((int)((100d / 100)*width));
		//label barcode
		vw.get("lbbarcode").vw.setWidth((int)((100d / 100)*width));
		//etprefix
		vw.get("etprefix").vw.setWidth((int)((0.2d)*width));
		// etcharbarcode is placed after etprefix's width plus 5*scale, so etprefix's width must be
		// set first. etprefix then copies etcharbarcode's top and height in the next lines.
		vw.get("etcharbarcode").vw.setTop((int)(vw.get("lbbarcode").vw.getTop()+vw.get("lbbarcode").vw.getHeight()));
		vw.get("etcharbarcode").vw.setLeft((int)(vw.get("etprefix").vw.getLeft()+vw.get("etprefix").vw.getWidth()+5d*scale));
		vw.get("etcharbarcode").vw.setWidth((int)((100d / 100)*width - vw.get("etcharbarcode").vw.getLeft()));
		vw.get("etprefix").vw.setTop(vw.get("etcharbarcode").vw.getTop());
		vw.get("etprefix").vw.setHeight((int)((vw.get("etcharbarcode").vw.getTop() + vw.get("etcharbarcode").vw.getHeight()) - vw.get("etcharbarcode").vw.getTop()));
		//somma qta e 128 mu
		vw.get("cbsommaqta").vw.setTop((int)(vw.get("etcharbarcode").vw.getTop()+vw.get("etcharbarcode").vw.getHeight()));
		vw.get("cbsommaqta").vw.setWidth((int)((100d / 100)*width));
		// cb128mu is stacked right below cbsommaqta, and its bottom defines pnbarcode's height.
		vw.get("cb128mu").vw.setTop((int)(vw.get("cbsommaqta").vw.getTop()+vw.get("cbsommaqta").vw.getHeight()));
		//pn barcode
		vw.get("pnbarcode").vw.setHeight((int)((vw.get("cb128mu").vw.getTop() + vw.get("cb128mu").vw.getHeight()) + 1d*scale));
		// ptempprez spans the full width from x 0 and starts at pnbarcode's bottom.
		vw.get("ptempprez").vw.setLeft((int)(0));
		vw.get("ptempprez").vw.setWidth((int)((100d / 100)*width - 0));
		//pntemppez
		vw.get("ptempprez").vw.setTop((int)(vw.get("pnbarcode").vw.getTop()+vw.get("pnbarcode").vw.getHeight()));
		//ltempprez
		vw.get("ltempprez").vw.setTop((int)(0));
		vw.get("ltempprez").vw.setLeft((int)(0));
		vw.get("ltempprez").vw.setWidth((int)((100d / 100)*width - 0));
		// The delete button's height is fixed at 50*scale before the container height below adds
		// it in.
		vw.get("btdeletetempprez").vw.setHeight((int)(50d*scale));
		vw.get("btdeletetempprez").vw.setWidth((int)((0.4d)*width));
		vw.get("btdeletetempprez").vw.setTop((int)(vw.get("ltempprez").vw.getTop()+vw.get("ltempprez").vw.getHeight()+5d*scale));
		// The button is right-aligned with a 5*scale gap: width 400 and scale 2 give a width of
		// 160 and a left of 400 - 10 - 160 = 230.
		vw.get("btdeletetempprez").vw.setLeft((int)((100d / 100)*width - 5d*scale - vw.get("btdeletetempprez").vw.getWidth()));
		// The container height is a sum rather than a child's bottom: the label, button and both
		// checkbox heights plus 20*scale. That covers the three 5*scale gaps between rows and
		// leaves 5*scale spare below cbnocheckstock.
		vw.get("ptempprez").vw.setHeight((int)(vw.get("ltempprez").vw.getHeight()+20d*scale+vw.get("btdeletetempprez").vw.getHeight()+vw.get("cbpricediscountro").vw.getHeight()+vw.get("cbnocheckstock").vw.getHeight()));
		vw.get("cbtempprezenabler").vw.setLeft((int)(0));
		// The enabler checkbox fills the space left of the button minus a 5*scale gap, 220 in the
		// example.
		vw.get("cbtempprezenabler").vw.setWidth((int)(vw.get("btdeletetempprez").vw.getLeft() - 5d*scale - 0));
		// Its top is chosen so that its bottom lines up with the button's bottom, using its own
		// scaled height.
		vw.get("cbtempprezenabler").vw.setTop((int)((vw.get("btdeletetempprez").vw.getTop()+vw.get("btdeletetempprez").vw.getHeight())-vw.get("cbtempprezenabler").vw.getHeight()));
		// The two remaining checkboxes stack under the enabler with 5*scale gaps.
		vw.get("cbpricediscountro").vw.setTop((int)(vw.get("cbtempprezenabler").vw.getTop() + vw.get("cbtempprezenabler").vw.getHeight() + 5d*scale));
		vw.get("cbnocheckstock").vw.setTop((int)(vw.get("cbpricediscountro").vw.getTop() + vw.get("cbpricediscountro").vw.getHeight() + 5d*scale));
		vw.get("cbpricediscountro").vw.setLeft(vw.get("cbtempprezenabler").vw.getLeft());
		// The width runs from the enabler's left to the button's right edge, 390 in the example,
		// which keeps the 5*scale right margin.
		vw.get("cbpricediscountro").vw.setWidth((int)(vw.get("btdeletetempprez").vw.getLeft()+vw.get("btdeletetempprez").vw.getWidth() - vw.get("cbtempprezenabler").vw.getLeft()));
		vw.get("cbnocheckstock").vw.setLeft(vw.get("cbpricediscountro").vw.getLeft());
		// Right edge minus left is just cbpricediscountro's width, so both rows are equally wide.
		vw.get("cbnocheckstock").vw.setWidth((int)(vw.get("cbpricediscountro").vw.getLeft()+vw.get("cbpricediscountro").vw.getWidth() - vw.get("cbpricediscountro").vw.getLeft()));
    }
}
