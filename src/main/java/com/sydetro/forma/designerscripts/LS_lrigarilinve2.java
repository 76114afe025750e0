/*
 * Lays out a two-row item. lrrcodice and lrrqta share the top half, lrrlotto and lrrdesc share the
 * bottom, and lrrcontenitore is set inside the right end of lrrlotto. Each view is placed from
 * coordinates set earlier in the method, so the statements must keep their order. Every key read
 * must be in the map, because each result is dereferenced directly.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lrigarilinve2{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lrrcodice").vw.setTop((int)(scale*1d));
views.get("lrrcodice").vw.setLeft((int)(scale*1d));
views.get("lrrcodice").vw.setHeight((int)((0.5d * height)));
views.get("lrrcodice").vw.setWidth((int)((0.75d * width)));
views.get("lrrqta").vw.setTop((int)(views.get("lrrcodice").vw.getTop()));
views.get("lrrqta").vw.setHeight((int)(views.get("lrrcodice").vw.getHeight()));
views.get("lrrqta").vw.setLeft((int)(views.get("lrrcodice").vw.getLeft()+views.get("lrrcodice").vw.getWidth()+scale*1d));
// lrrqta fills to the right edge less one scale gap. With width 400 and scale 2, it starts at 304
// and is 94 wide.
views.get("lrrqta").vw.setWidth((int)((1d * width)-views.get("lrrqta").vw.getLeft()-scale*1d));
views.get("lrrlotto").vw.setLeft((int)(views.get("lrrcodice").vw.getLeft()));
views.get("lrrlotto").vw.setTop((int)(views.get("lrrcodice").vw.getTop()+views.get("lrrcodice").vw.getHeight()+scale*1d));
views.get("lrrlotto").vw.setWidth((int)((0.3d * width)));
views.get("lrrlotto").vw.setHeight((int)((1d * height)-views.get("lrrlotto").vw.getTop()-scale*1d));
views.get("lrrcontenitore").vw.setTop((int)(views.get("lrrlotto").vw.getTop()+scale*1d));
views.get("lrrcontenitore").vw.setWidth((int)((0.2d * width)));
// This right-aligns lrrcontenitore one scale unit inside lrrlotto's right edge. With width 400 and
// scale 2, lrrlotto spans 2 to 122, so the 80-wide lrrcontenitore starts at 40.
views.get("lrrcontenitore").vw.setLeft((int)(views.get("lrrlotto").vw.getLeft()+views.get("lrrlotto").vw.getWidth()-scale*1d-views.get("lrrcontenitore").vw.getWidth()));
views.get("lrrcontenitore").vw.setHeight((int)(views.get("lrrlotto").vw.getHeight()-2d*scale));
views.get("lrrdesc").vw.setTop((int)(views.get("lrrlotto").vw.getTop()));
views.get("lrrdesc").vw.setHeight((int)(views.get("lrrlotto").vw.getHeight()));
views.get("lrrdesc").vw.setLeft((int)(views.get("lrrlotto").vw.getLeft()+views.get("lrrlotto").vw.getWidth()+scale*1d));
views.get("lrrdesc").vw.setWidth((int)((1d * width)-views.get("lrrdesc").vw.getLeft()-1*scale));
return;
}
}
