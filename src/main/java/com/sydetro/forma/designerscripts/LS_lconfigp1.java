/*
 * Stacks five settings panels down the screen: pftp, padmin, pnbarcode, pnmappe and ptempprez.
 * Each panel's top is the previous panel's bottom, and most panel heights are set only after their
 * inner views are placed, from the bottom of the last one plus a margin; that is why pftp, padmin,
 * pnbarcode, etprefix and ptempprez each have a second region further down. Views within a row
 * chain their left edges, and the last one stretches to the right edge.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lconfigp1{

/**
 * Every name used must be a key in views; a missing one makes views.get return null, and the next
 * .vw read throws NullPointerException.
 */
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
			// Scaling runs before placement, so heights read below, such as cbmodoon's and
			// lbmappe's, are already scaled.
			LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

		//#Region ptitolo
views.get("ptitolo").vw.setWidth((int)((width) - (0d)));
//#End Region

//#Region ltitolo
views.get("ltitolo").vw.setWidth((int)((width) - (0d)));
//#End Region

//#Region pftp
views.get("pftp").vw.setTop((int)(0d + views.get("ptitolo").vw.getTop() + views.get("ptitolo").vw.getHeight()));
views.get("pftp").vw.setWidth((int)((width) - (0d)));
//#End Region

//#Region etuser
views.get("etuser").vw.setTop((int)(0d + Double.parseDouble(BA.NumberToString(1d * scale))));
views.get("etuser").vw.setLeft((int)(0d + Double.parseDouble(BA.NumberToString(1d * scale))));
// etuser takes 45% of the width less half a gap and one gap; e.g. width 400 and scale 1 give 180 -
// 0.5 - 1 = 178.5, truncated to 178 by the int cast, with left 1.
views.get("etuser").vw.setWidth((int)((((width * 0.45) - ((Double.parseDouble(BA.NumberToString(1d * scale)) / 2d))) - (0d)) - Double.parseDouble(BA.NumberToString(1d * scale))));
//#End Region

//#Region etdomain
views.get("etdomain").vw.setTop((int)(0d)+views.get("etuser").vw.getTop());
views.get("etdomain").vw.setHeight((int)((views.get("etuser").vw.getTop() + views.get("etuser").vw.getHeight())  - (0d + views.get("etuser").vw.getTop())));
views.get("etdomain").vw.setLeft((int)(0d + views.get("etuser").vw.getLeft() + views.get("etuser").vw.getWidth()+Double.parseDouble(BA.NumberToString(1d * scale))));
// etdomain starts one gap after etuser and ends one gap before the right edge: left 1 + 178 + 1 =
// 180, width 399 - 180 = 219.
views.get("etdomain").vw.setWidth((int)(((0d + width-Double.parseDouble(BA.NumberToString(1d * scale))) - (0d + views.get("etuser").vw.getLeft() + views.get("etuser").vw.getWidth()+Double.parseDouble(BA.NumberToString(1d * scale))))));
//#End Region

//#Region etpass
views.get("etpass").vw.setHeight((int)((views.get("etuser").vw.getHeight()) - (0d)));
// etpass sits one gap below etuser with the same left and width, so the two form a column.
views.get("etpass").vw.setTop((int)(0d + views.get("etuser").vw.getTop() + views.get("etuser").vw.getHeight() + Double.parseDouble(BA.NumberToString(1d * scale))));
views.get("etpass").vw.setLeft((int)(0d)+views.get("etuser").vw.getLeft());
views.get("etpass").vw.setWidth((int)((views.get("etuser").vw.getLeft() + views.get("etuser").vw.getWidth())  - (0d + views.get("etuser").vw.getLeft())));
//#End Region

//#Region etporta
views.get("etporta").vw.setTop((int)(0d)+views.get("etpass").vw.getTop());
views.get("etporta").vw.setHeight((int)((views.get("etpass").vw.getTop() + views.get("etpass").vw.getHeight())  - (0d + views.get("etpass").vw.getTop())));
views.get("etporta").vw.setWidth((int)((width * 0.2) - (0d)));
// etporta shares etpass's row, is 20% of the width and lines up under etdomain's left.
views.get("etporta").vw.setLeft((int)(0d)+views.get("etdomain").vw.getLeft());
//#End Region

//#Region cbpassivemode
views.get("cbpassivemode").vw.setLeft((int)(0d + views.get("etporta").vw.getLeft() + views.get("etporta").vw.getWidth()+10d * scale));
// cbpassivemode starts 10*scale after etporta and runs to one gap from the right: with the numbers
// above, left 180 + 80 + 10 = 270 and width 399 - 270 = 129.
views.get("cbpassivemode").vw.setWidth((int)(((0d + width-Double.parseDouble(BA.NumberToString(1d * scale))) - (0d + views.get("etporta").vw.getLeft() + views.get("etporta").vw.getWidth()+10d * scale))));
views.get("cbpassivemode").vw.setTop((int)(0d)+views.get("etporta").vw.getTop());
views.get("cbpassivemode").vw.setHeight((int)((views.get("etporta").vw.getTop() + views.get("etporta").vw.getHeight())  - (0d + views.get("etporta").vw.getTop())));
//#End Region

//#Region pftp
views.get("pftp").vw.setHeight((int)(0d + views.get("cbpassivemode").vw.getTop() + views.get("cbpassivemode").vw.getHeight() + 1d * scale));
//#End Region

//#Region padmin
views.get("padmin").vw.setTop((int)(0d + views.get("pftp").vw.getTop() + views.get("pftp").vw.getHeight()));
// padmin's top, set just above, reads pftp's height, so pftp's height (cbpassivemode's bottom plus
// 1*scale) has to be set first.
views.get("padmin").vw.setWidth((int)((width) - (0d)));
//#End Region

//#Region ladmin
views.get("ladmin").vw.setWidth((int)((width) - (0d)));
//#End Region

//#Region cbmodoon
views.get("cbmodoon").vw.setTop((int)(0d + views.get("ladmin").vw.getTop() + views.get("ladmin").vw.getHeight()));
views.get("cbmodoon").vw.setWidth((int)(((width) - (0d)) * 0.49));
//#End Region

//#Region cblandscape
views.get("cblandscape").vw.setTop((int)(0d)+views.get("cbmodoon").vw.getTop());
views.get("cblandscape").vw.setLeft((int)(0d + views.get("cbmodoon").vw.getLeft() + views.get("cbmodoon").vw.getWidth()));
// cblandscape reads back the left just assigned and fills from there to the right edge; with width
// 400, cbmodoon is 196 wide and cblandscape spans 196–400.
views.get("cblandscape").vw.setWidth((int)(((width) - (0d)) - views.get("cblandscape").vw.getLeft()));
//#End Region

//#Region padmin
views.get("padmin").vw.setHeight((int)(0d + views.get("cblandscape").vw.getTop() + views.get("cblandscape").vw.getHeight() + 1d * scale));
//#End Region

//#Region pnbarcode
views.get("pnbarcode").vw.setTop((int)(0d + views.get("padmin").vw.getTop() + views.get("padmin").vw.getHeight()));
// pnbarcode goes under padmin only after padmin's height has been taken from cblandscape's bottom
// plus 1*scale.
views.get("pnbarcode").vw.setWidth((int)((width) - (0d)));
//#End Region

//#Region lbbarcode
views.get("lbbarcode").vw.setWidth((int)((width) - (0d)));
//#End Region

//#Region etprefix
views.get("etprefix").vw.setWidth((int)((width) * (0.2)));
//#End Region

//#Region etcharbarcode
views.get("etcharbarcode").vw.setTop((int)(0d + views.get("lbbarcode").vw.getTop() + views.get("lbbarcode").vw.getHeight()));
views.get("etcharbarcode").vw.setLeft((int)(0d + views.get("etprefix").vw.getLeft() + views.get("etprefix").vw.getWidth()+5d * scale));
// etcharbarcode follows etprefix, whose 20% width was set earlier, with a 5*scale gap, and
// stretches to the right edge.
views.get("etcharbarcode").vw.setWidth((int)(((width) - (0d)) - views.get("etcharbarcode").vw.getLeft()));
//#End Region

//#Region etprefix
views.get("etprefix").vw.setTop((int)(0d)+views.get("etcharbarcode").vw.getTop());
// etprefix's top and height are copied from etcharbarcode only now, because etcharbarcode's row
// had to be placed first.
views.get("etprefix").vw.setHeight((int)((views.get("etcharbarcode").vw.getTop() + views.get("etcharbarcode").vw.getHeight())  - (0d + views.get("etcharbarcode").vw.getTop())));
//#End Region

//#Region cbsommaqta
views.get("cbsommaqta").vw.setTop((int)(0d + views.get("etcharbarcode").vw.getTop() + views.get("etcharbarcode").vw.getHeight()));
views.get("cbsommaqta").vw.setWidth((int)((width) - (0d)));
//#End Region

//#Region cb128mu
views.get("cb128mu").vw.setTop((int)(0d + views.get("cbsommaqta").vw.getTop() + views.get("cbsommaqta").vw.getHeight()));
//#End Region

//#Region btserial
views.get("btserial").vw.setTop((int)(0d + views.get("cb128mu").vw.getTop() + views.get("cb128mu").vw.getHeight()));
// cbsommaqta, cb128mu and btserial stack directly under one another with no gap; pnbarcode's
// height is then btserial's bottom plus 1*scale.
views.get("btserial").vw.setWidth((int)((width) - (0d)));
//#End Region

//#Region pnbarcode
views.get("pnbarcode").vw.setHeight((int)(0d + views.get("btserial").vw.getTop() + views.get("btserial").vw.getHeight() + 1d * scale));
//#End Region

//#Region pnmappe
views.get("pnmappe").vw.setLeft((int)(0d));
views.get("pnmappe").vw.setWidth((int)((width) - (0d)));
// == This is DesignerIfBlock
if (views.get("cbmodoon").vw.getHeight()*1.5>60d*scale) {
// The If caps the button row at 60*scale by using the smaller of 1.5 times cbmodoon's height and
// 60*scale, plus two gaps and lbmappe's height. With scale 1, cbmodoon 48 gives 72 > 60, so 60 + 2
// + lbmappe; cbmodoon 30 gives 45, so 45 + 2 + lbmappe.
views.get("pnmappe").vw.setHeight((int)(((60d * scale) + (Double.parseDouble(BA.NumberToString(1d * scale)) * 2d)) + views.get("lbmappe").vw.getHeight()));
// == This is DesignerElseBlock
}else{
views.get("pnmappe").vw.setHeight((int)(((views.get("cbmodoon").vw.getHeight() * 1.5) + (Double.parseDouble(BA.NumberToString(1d * scale)) * 2d)) + views.get("lbmappe").vw.getHeight()));
// == This is DesignerEndIfBlock
}
views.get("pnmappe").vw.setTop((int)(0d + views.get("pnbarcode").vw.getTop() + views.get("pnbarcode").vw.getHeight()));
//#End Region

//#Region lbmappe
views.get("lbmappe").vw.setTop((int)(0d));
views.get("lbmappe").vw.setLeft((int)(0d));
views.get("lbmappe").vw.setWidth((int)((width) - (0d)));
//#End Region

//#Region btmappe
views.get("btmappe").vw.setTop((int)(0d + views.get("lbmappe").vw.getTop() + views.get("lbmappe").vw.getHeight()+Double.parseDouble(BA.NumberToString(1d * scale))));
// btmappe starts one gap below lbmappe and ends one gap above pnmappe's bottom, so it fills the
// rest of pnmappe's height.
views.get("btmappe").vw.setHeight((int)((views.get("pnmappe").vw.getHeight() - (Double.parseDouble(BA.NumberToString(1d * scale)))) - (0d + views.get("lbmappe").vw.getTop() + views.get("lbmappe").vw.getHeight()+Double.parseDouble(BA.NumberToString(1d * scale)))));
views.get("btmappe").vw.setWidth((int)((width) * (0.4)));
// btmappe is 40% of the width and right-aligned one gap inside pnmappe's width.
views.get("btmappe").vw.setLeft((int)((0d + (views.get("pnmappe").vw.getWidth())-Double.parseDouble(BA.NumberToString(1d * scale))) - views.get("btmappe").vw.getWidth()));
//#End Region

//#Region cbmappe
views.get("cbmappe").vw.setTop((int)(0d)+views.get("btmappe").vw.getTop());
views.get("cbmappe").vw.setHeight((int)((views.get("btmappe").vw.getTop() + views.get("btmappe").vw.getHeight())  - (0d + views.get("btmappe").vw.getTop())));
views.get("cbmappe").vw.setLeft((int)(0d + Double.parseDouble(BA.NumberToString(1d * scale))));
// cbmappe shares btmappe's row and spans from one gap in to one gap before btmappe's left; width
// 400 and scale 1 give btmappe left 400 - 1 - 160 = 239 and cbmappe width 238 - 1 = 237.
views.get("cbmappe").vw.setWidth((int)(((views.get("btmappe").vw.getLeft()-Double.parseDouble(BA.NumberToString(1d * scale))) - (0d + Double.parseDouble(BA.NumberToString(1d * scale))))));
//#End Region

//#Region ptempprez
views.get("ptempprez").vw.setLeft((int)(0d));
views.get("ptempprez").vw.setWidth((int)((width) - (0d)));
views.get("ptempprez").vw.setTop((int)(0d + views.get("pnmappe").vw.getTop() + views.get("pnmappe").vw.getHeight()));
//#End Region

//#Region ltempprez
views.get("ltempprez").vw.setTop((int)(0d));
views.get("ltempprez").vw.setLeft((int)(0d));
views.get("ltempprez").vw.setWidth((int)((width) - (0d)));
//#End Region

//#Region cbpricediscountro
views.get("cbpricediscountro").vw.setTop((int)(0d + views.get("ltempprez").vw.getTop() + views.get("ltempprez").vw.getHeight() + Double.parseDouble(BA.NumberToString(1d * scale))));
views.get("cbpricediscountro").vw.setLeft((int)(0d)+views.get("ltempprez").vw.getLeft());
// cbpricediscountro sits one gap under ltempprez with ltempprez's left and width; cbnocheckstock
// repeats this under cbpricediscountro.
views.get("cbpricediscountro").vw.setWidth((int)((views.get("ltempprez").vw.getLeft() + views.get("ltempprez").vw.getWidth())  - (0d + views.get("ltempprez").vw.getLeft())));
//#End Region

//#Region cbnocheckstock
views.get("cbnocheckstock").vw.setTop((int)(0d + views.get("cbpricediscountro").vw.getTop() + views.get("cbpricediscountro").vw.getHeight() + Double.parseDouble(BA.NumberToString(1d * scale))));
views.get("cbnocheckstock").vw.setLeft((int)(0d)+views.get("ltempprez").vw.getLeft());
// ptempprez's height, set after this region, adds the heights of ltempprez, cbpricediscountro and
// cbnocheckstock plus a fixed 20 that is not multiplied by scale.
views.get("cbnocheckstock").vw.setWidth((int)((views.get("ltempprez").vw.getLeft() + views.get("ltempprez").vw.getWidth())  - (0d + views.get("ltempprez").vw.getLeft())));
//#End Region

//#Region ptempprez
views.get("ptempprez").vw.setHeight((int)(views.get("ltempprez").vw.getHeight() + 20d + views.get("cbpricediscountro").vw.getHeight() + views.get("cbnocheckstock").vw.getHeight()));
//#End Region
	}
}
