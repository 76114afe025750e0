/*
 * Positions a full-screen form from top to bottom. First come a title band with a mode panel, then
 * a row holding etcodrag, etdesrag and the lfast/swfast pair, then a row with etcodice, a square
 * scan panel and etdesc. Below those sit a row of etlotto, etcontenitore and etqta, a divider, the
 * swelenco area and a footer with totals. Views are placed from values set earlier, so statement
 * order matters. Heights not set here, such as those of ptitle, ltitle and etcodrag, keep the
 * values left by the scaling pass.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.TextViewWrapper;

import java.util.LinkedHashMap;

public class LS_lrilinve{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
String _extramargin;
LayoutBuilder.setScaleRate(0.3);
// extra margin kept as text and parsed back where it is used
_extramargin = BA.NumberToString(5d*scale);
// Every view is scaled at the rate set above, so any property this method never sets keeps its
// scaled value. Each views.get result is dereferenced directly, so every key used must be in the
// map.
LayoutBuilder.scaleAll(views);
views.get("ptitle").vw.setLeft((int)(0d));
views.get("ptitle").vw.setWidth((int)((1d * width)-0d));
views.get("ptitle").vw.setTop((int)(0d));
views.get("ltitle").vw.setLeft((int)(0d));
views.get("ltitle").vw.setWidth((int)((0.7d * width)-0d));
views.get("ltitle").vw.setTop((int)(0d));
views.get("pmodo").vw.setLeft((int)(0.7d * width));
views.get("pmodo").vw.setWidth((int)(views.get("ptitle").vw.getWidth()-(0.7d * width)));
views.get("pmodo").vw.setTop((int)(0d));
views.get("pmodo").vw.setHeight((int)(views.get("ltitle").vw.getHeight()+views.get("ltitle").vw.getTop()-0d));
views.get("lmodo").vw.setLeft((int)(0d));
views.get("lmodo").vw.setWidth((int)(views.get("pmodo").vw.getWidth()-0d));
views.get("lmodo").vw.setTop((int)(0d));
views.get("lmodo").vw.setHeight((int)(views.get("pmodo").vw.getHeight()-0d));
views.get("fbarrilinve").vw.setLeft((int)(0d));
views.get("fbarrilinve").vw.setWidth((int)(views.get("ptitle").vw.getWidth()-0d));
views.get("fbarrilinve").vw.setTop((int)(views.get("ltitle").vw.getTop()+views.get("ltitle").vw.getHeight()));
// fbarrilinve fills ptitle's height below ltitle. ptitle's height is never set here, so it comes
// from scaling.
views.get("fbarrilinve").vw.setHeight((int)(views.get("ptitle").vw.getHeight()-(views.get("ltitle").vw.getTop()+views.get("ltitle").vw.getHeight())));
views.get("etcodrag").vw.setTop((int)(views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight()));
views.get("etcodrag").vw.setWidth((int)((0.3d * width)));
views.get("etcodrag").vw.setLeft((int)(0d));
// lfast occupies the right 15% of the width less a 5*scale margin and takes the top 40% of
// etcodrag's height. swfast then fills the rest of the height down to etcodrag's bottom.
views.get("lfast").vw.setLeft((int)(0.85d * width));
views.get("lfast").vw.setWidth((int)((1d * width)-(5d*scale)-(0.85d * width)));
views.get("lfast").vw.setHeight((int)(0.4*views.get("etcodrag").vw.getHeight()));
views.get("lfast").vw.setTop((int)(views.get("etcodrag").vw.getTop()));
views.get("swfast").vw.setTop((int)(views.get("lfast").vw.getTop()+views.get("lfast").vw.getHeight()));
views.get("swfast").vw.setHeight((int)((views.get("etcodrag").vw.getTop()+views.get("etcodrag").vw.getHeight())-(views.get("lfast").vw.getTop()+views.get("lfast").vw.getHeight())));
// wide enough: square switch centred under the label, which gets a caption
if (views.get("lfast").vw.getWidth()>=80d*scale) { 
// The test compares 0.15*width - 5*scale with 80*scale. At width 800 and scale 1, lfast is 115
// wide, so this branch runs; at width 400 it is 55, and the else branch runs.
views.get("swfast").vw.setWidth((int)(views.get("swfast").vw.getHeight()));
views.get("swfast").vw.setLeft((int)(views.get("lfast").vw.getLeft()+views.get("lfast").vw.getWidth()/2-views.get("swfast").vw.getWidth()/2));
((TextViewWrapper)(views.get("lfast").vw)).setText("Acquisizione rapida");
 }else {
// Here swfast is too narrow to be square, so it takes lfast's left edge and full width, and
// lfast's text is left unchanged.
views.get("swfast").vw.setLeft((int)(views.get("lfast").vw.getLeft()));
views.get("swfast").vw.setWidth((int)(views.get("lfast").vw.getLeft()+views.get("lfast").vw.getWidth()-views.get("lfast").vw.getLeft()));
 };
views.get("etdesrag").vw.setTop((int)(views.get("etcodrag").vw.getTop()));
views.get("etdesrag").vw.setHeight((int)((views.get("etcodrag").vw.getTop()+views.get("etcodrag").vw.getHeight())-views.get("etcodrag").vw.getTop()));
views.get("etdesrag").vw.setLeft((int)(views.get("etcodrag").vw.getLeft()+views.get("etcodrag").vw.getWidth()));
// etdesrag runs from etcodrag's right edge up to swfast's left edge, so it is wider when the
// switch is centred in the first branch.
views.get("etdesrag").vw.setWidth((int)(views.get("swfast").vw.getLeft()-(views.get("etcodrag").vw.getLeft()+views.get("etcodrag").vw.getWidth())));
// etcodice starts under etcodrag and keeps its scaled left edge, which etlotto reuses below.
views.get("etcodice").vw.setTop((int)(views.get("etcodrag").vw.getHeight()+views.get("etcodrag").vw.getTop()));
views.get("etcodice").vw.setHeight((int)(views.get("etcodrag").vw.getHeight()));
views.get("etcodice").vw.setWidth((int)((0.3d * width)));
views.get("scanpanel").vw.setTop((int)(views.get("etcodice").vw.getTop()));
views.get("scanpanel").vw.setHeight((int)(0.6*views.get("etcodice").vw.getHeight()));
views.get("scanpanel").vw.setLeft((int)(views.get("etcodice").vw.getLeft()+views.get("etcodice").vw.getWidth()+Double.parseDouble(_extramargin)));
views.get("scanpanel").vw.setWidth((int)(views.get("scanpanel").vw.getHeight()));
// scanpanel is made square from 60% of etcodice's height. Its top is set again once that height is
// known, which centres the panel vertically on etcodice.
views.get("scanpanel").vw.setTop((int)(views.get("etcodice").vw.getTop()+views.get("etcodice").vw.getHeight()/2-views.get("scanpanel").vw.getHeight()/2));
views.get("scanbutton").vw.setLeft((int)(2d*scale));
// scanbutton is inset 2*scale on every side, measured from scanpanel's size rather than its
// position.
views.get("scanbutton").vw.setWidth((int)(views.get("scanpanel").vw.getWidth()-2d*scale-2d*scale));
views.get("scanbutton").vw.setTop((int)(2d*scale));
views.get("scanbutton").vw.setHeight((int)(views.get("scanpanel").vw.getHeight()-2d*scale-2d*scale));
views.get("etdesc").vw.setTop((int)(views.get("etcodice").vw.getTop()));
views.get("etdesc").vw.setHeight((int)(views.get("etcodice").vw.getHeight()));
views.get("etdesc").vw.setLeft((int)(views.get("scanpanel").vw.getLeft()+views.get("scanpanel").vw.getWidth()+Double.parseDouble(_extramargin)));
// etdesc reaches exactly the right edge. With width 400, scale 2, etcodice at left 0 and height
// 50, scanpanel is 30 wide at 130, so etdesc starts at 170 and is 230 wide.
views.get("etdesc").vw.setWidth((int)((1d * width)-((views.get("scanpanel").vw.getLeft()+views.get("scanpanel").vw.getWidth())+Double.parseDouble(_extramargin))));
views.get("etlotto").vw.setLeft((int)(views.get("etcodice").vw.getLeft()));
views.get("etlotto").vw.setTop((int)(views.get("etcodice").vw.getHeight()+views.get("etcodice").vw.getTop()));
// The three fields take 42%, 42% and 16% of the width in sequence, so from a zero left edge they
// reach the right edge, less any pixels lost to truncation.
views.get("etlotto").vw.setWidth((int)(0.42d * width));
views.get("etcontenitore").vw.setLeft((int)(views.get("etlotto").vw.getLeft()+views.get("etlotto").vw.getWidth()));
views.get("etcontenitore").vw.setTop((int)(views.get("etlotto").vw.getTop()));
views.get("etcontenitore").vw.setWidth((int)(0.42d * width));
views.get("etqta").vw.setLeft((int)(views.get("etcontenitore").vw.getLeft()+views.get("etcontenitore").vw.getWidth()));
views.get("etqta").vw.setTop((int)(views.get("etlotto").vw.getTop()));
views.get("etqta").vw.setHeight((int)(views.get("etcodice").vw.getHeight()));
views.get("etqta").vw.setWidth((int)(0.16d * width));
views.get("ppedice").vw.setHeight((int)(views.get("ptitle").vw.getHeight()));
views.get("ppedice").vw.setTop((int)(1d * height-views.get("ppedice").vw.getHeight()));
views.get("ppedice").vw.setLeft((int)(0d));
views.get("ppedice").vw.setWidth((int)((1d * width)-0d));
views.get("lbtot1").vw.setTop((int)(0d));
views.get("lbtot1").vw.setHeight((int)(views.get("ppedice").vw.getHeight()-0d));
views.get("lbtot1").vw.setLeft((int)(views.get("etcodrag").vw.getLeft()));
// lbtot1 spans from etcodrag's left edge to etqta's left edge, and lbtot2 matches etqta's column,
// so the totals line up with the quantity field. For this reason etqta must be placed first.
views.get("lbtot1").vw.setWidth((int)(views.get("etqta").vw.getLeft()-views.get("etcodrag").vw.getLeft()));
views.get("lbtot2").vw.setTop((int)(0d));
views.get("lbtot2").vw.setHeight((int)(views.get("ppedice").vw.getHeight()-0d));
views.get("lbtot2").vw.setLeft((int)(views.get("etqta").vw.getLeft()));
views.get("lbtot2").vw.setWidth((int)((views.get("etqta").vw.getLeft()+views.get("etqta").vw.getWidth())-views.get("etqta").vw.getLeft()));
views.get("pdiv").vw.setLeft((int)(0d));
views.get("pdiv").vw.setWidth((int)((1d * width)-0d));
views.get("pdiv").vw.setTop((int)(views.get("etlotto").vw.getTop()+views.get("etlotto").vw.getHeight()+0.01*height));
views.get("swelenco").vw.setTop((int)(views.get("pdiv").vw.getTop()+views.get("pdiv").vw.getHeight()+scale*1d));
views.get("swelenco").vw.setWidth((int)((1d * width)));
views.get("swelenco").vw.setLeft((int)(0d));
// swelenco fills the space from one scale unit below pdiv down to the top of ppedice, so both of
// those views must be placed first.
views.get("swelenco").vw.setHeight((int)(views.get("ppedice").vw.getTop()-views.get("swelenco").vw.getTop()));
views.get("price").vw.setTop((int)(views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight()));
views.get("price").vw.setHeight((int)(1*height-(views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight())));
views.get("price").vw.setLeft((int)(0d));
views.get("price").vw.setWidth((int)(1d * width));
views.get("ltrice").vw.setLeft((int)(0d));
views.get("ltrice").vw.setWidth((int)((1d * width)-0d));
views.get("pdesrag").vw.setTop((int)(views.get("etdesrag").vw.getTop()));
views.get("pdesrag").vw.setHeight((int)(views.get("etcodrag").vw.getHeight()));
views.get("pdesrag").vw.setLeft((int)(views.get("etdesrag").vw.getLeft()));
views.get("pdesrag").vw.setWidth((int)(views.get("etdesrag").vw.getWidth()));
views.get("pdisabled").vw.setLeft((int)(0d));
views.get("pdisabled").vw.setWidth((int)((1d * width)-0d));
views.get("pdisabled").vw.setTop((int)(0d));
views.get("pdisabled").vw.setHeight((int)((1d * height)-0d));
return;
}
}
