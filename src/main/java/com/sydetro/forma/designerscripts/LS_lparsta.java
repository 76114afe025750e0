/*
 * Stacks four full-width sections (pst1, pst2, pst3, psttermica) below the title strip. Each
 * section's top is read from the previous section's top plus height, so the statements must run in
 * this order. Inside a section, controls sit in rows from left to right: each one starts at the
 * previous control's right edge, and the last one takes whatever width is left. A section's height
 * is set last, from its lowest control plus 2*scale of padding, because the next section's top
 * reads that height.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_lparsta {

        
public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Scaling runs before every explicit placement, so the positions and sizes set below are applied
// on top of the scaled layout.
LayoutBuilder.scaleAll(views);
views.get("ptitolo").vw.setWidth((int)((1d * width)));
views.get("ltitolo").vw.setWidth((int)((1d * width)));

views.get("pst1").vw.setTop((int)(views.get("ptitolo").vw.getTop() + (views.get("ptitolo").vw.getHeight())));
views.get("pst1").vw.setWidth((int)((1d * width)));
// pst1's height is later derived from ettextsize's top and height, so this first row sets how tall
// the section is.
views.get("ettextsize").vw.setTop((int)((0)));
views.get("ettextsize").vw.setLeft((int)((1d * scale)));
views.get("ettextsize").vw.setWidth((int)((0.32d * width)));
views.get("etpasso").vw.setTop((int)(views.get("ettextsize").vw.getTop()));
views.get("etpasso").vw.setLeft((int)(views.get("ettextsize").vw.getLeft() + views.get("ettextsize").vw.getWidth()));
views.get("etpasso").vw.setWidth((int)((0.32d * width)));
views.get("etmardesart").vw.setTop((int)(views.get("etpasso").vw.getTop()));
views.get("etmardesart").vw.setLeft((int)(views.get("etpasso").vw.getLeft() + views.get("etpasso").vw.getWidth()));
// Worked example with width 1000 and scale 1. ettextsize sits at left 1 with width 320, and
// etpasso at left 321 with width 320. etmardesart then starts at 641 and is 1000-641-1 = 358 wide,
// which leaves a margin of 1*scale on the right.
views.get("etmardesart").vw.setWidth((int)((1d * width) - (views.get("etmardesart").vw.getLeft()) - (1d * scale)));
// The section height ends 2*scale below ettextsize's bottom edge.
views.get("pst1").vw.setHeight((int)((views.get("ettextsize").vw.getTop() + views.get("ettextsize").vw.getHeight() + (2d * scale))));

views.get("pst2").vw.setTop((int)(views.get("pst1").vw.getTop() + (views.get("pst1").vw.getHeight())));
views.get("pst2").vw.setWidth((int)((1d * width)));

views.get("l2").vw.setWidth((int)((1d * width)));

// l2's top is not set here, so its position after scaling decides where the etdesdp row begins.
views.get("etdesdp").vw.setTop((int)(views.get("l2").vw.getTop() + (views.get("l2").vw.getHeight())));
views.get("etdesdp").vw.setLeft((int)((0)));
views.get("etdesdp").vw.setWidth((int)((0.64d * width)));
views.get("etdplinenotet").vw.setTop((int)(views.get("etdesdp").vw.getTop()));
views.get("etdplinenotet").vw.setLeft((int)(views.get("etdesdp").vw.getLeft() + views.get("etdesdp").vw.getWidth()));
// With width 1000, etdesdp covers 0..640 and etdplinenotet gets the remaining 360.
views.get("etdplinenotet").vw.setWidth((int)((1d * width) - (views.get("etdplinenotet").vw.getLeft())));
views.get("cbftpdp").vw.setTop((int)(views.get("etdesdp").vw.getTop() + (views.get("etdesdp").vw.getHeight())));
views.get("cbftpdp").vw.setLeft((int)(views.get("etdesdp").vw.getLeft()));
views.get("cbftpdp").vw.setWidth((int)((0.32d * width)));
views.get("cblogodp").vw.setLeft((int)(views.get("cbftpdp").vw.getLeft() + views.get("cbftpdp").vw.getWidth()));
views.get("cblogodp").vw.setTop((int)(views.get("cbftpdp").vw.getTop()));
views.get("cblogodp").vw.setWidth((int)((0.32d * width)));
views.get("cbivadp").vw.setTop((int)(views.get("cblogodp").vw.getTop()));
views.get("cbivadp").vw.setLeft((int)(views.get("cblogodp").vw.getLeft() + views.get("cblogodp").vw.getWidth()));
// With width 1000, cbftpdp covers 0..320, cblogodp covers 320..640, and cbivadp starts at 640 with
// width 360.
views.get("cbivadp").vw.setWidth((int)((1d * width) - (views.get("cbivadp").vw.getLeft())));
// pst2 ends 2*scale below the check-box row, with cblogodp's height taken as the height of that
// row.
views.get("pst2").vw.setHeight((int)((views.get("cblogodp").vw.getTop() + views.get("cblogodp").vw.getHeight() + (2d * scale))));

views.get("pst3").vw.setTop((int)(views.get("pst2").vw.getTop() + (views.get("pst2").vw.getHeight())));
views.get("pst3").vw.setWidth((int)((1d * width)));

views.get("l3").vw.setWidth((int)((1d * width)));

views.get("ettarga").vw.setTop((int)(views.get("l3").vw.getTop() + (views.get("l3").vw.getHeight())));
views.get("ettarga").vw.setLeft((int)((0)));
views.get("ettarga").vw.setWidth((int)((1d * width)));
views.get("pst3").vw.setHeight((int)((views.get("ettarga").vw.getTop() + views.get("ettarga").vw.getHeight() + (2d * scale))));

views.get("psttermica").vw.setTop((int)(views.get("pst3").vw.getTop() + (views.get("pst3").vw.getHeight())));
views.get("psttermica").vw.setWidth((int)((1d * width)));

views.get("l4").vw.setWidth((int)((1d * width)));

views.get("cbabstampatermica").vw.setTop((int)(views.get("l4").vw.getTop() + (views.get("l4").vw.getHeight())));
views.get("cbabstampatermica").vw.setLeft((int)((0)));
views.get("cbabstampatermica").vw.setWidth((int)((0.4d * width)));
views.get("cbdetprez").vw.setTop((int)(views.get("cbabstampatermica").vw.getTop()));
views.get("cbdetprez").vw.setLeft((int)(views.get("cbabstampatermica").vw.getLeft() + views.get("cbabstampatermica").vw.getWidth()));
views.get("cbdetprez").vw.setWidth((int)((1d * width) - (views.get("cbdetprez").vw.getLeft())));

views.get("rb3p").vw.setTop((int)(views.get("cbabstampatermica").vw.getTop() + (views.get("cbabstampatermica").vw.getHeight())));
views.get("rb3p").vw.setLeft((int)((0)));
// With width 1000, (int)(0.33*1000) = 330. That gives rb3p 0..330, rb4p 330..660, and rba4 at 660
// with the remaining 340.
views.get("rb3p").vw.setWidth((int)((0.33d * width)));
views.get("rb4p").vw.setTop((int)(views.get("rb3p").vw.getTop()));
views.get("rb4p").vw.setLeft((int)(views.get("rb3p").vw.getLeft() + views.get("rb3p").vw.getWidth()));
views.get("rb4p").vw.setWidth((int)((0.33d * width)));
views.get("rba4").vw.setTop((int)(views.get("rb4p").vw.getTop()));
views.get("rba4").vw.setLeft((int)(views.get("rb4p").vw.getLeft() + views.get("rb4p").vw.getWidth()));
views.get("rba4").vw.setWidth((int)((1d * width) - (views.get("rba4").vw.getLeft())));
// etdrivertermica goes on its own full-width row under the radio buttons, using rb4p's bottom
// edge.
views.get("etdrivertermica").vw.setTop((int)(views.get("rb4p").vw.getTop() + (views.get("rb4p").vw.getHeight())));
views.get("etdrivertermica").vw.setLeft((int)((0)));
views.get("etdrivertermica").vw.setWidth((int)((1d * width)));
// psttermica's height closes at the driver field's bottom plus 2*scale.
views.get("psttermica").vw.setHeight((int)((views.get("etdrivertermica").vw.getTop() + views.get("etdrivertermica").vw.getHeight() + (2d * scale))));
	
}
}
