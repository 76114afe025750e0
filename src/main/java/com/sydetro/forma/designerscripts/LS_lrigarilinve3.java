/*
 * Lays out a two-row item with one-scale-unit gaps. lrrcodice and lrrdesc fill the top half, then
 * lrrlotto, lrrcontenitore and lrrqta run left to right beneath them. Each view reads positions
 * set earlier in the method, so the order of statements matters.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lrigarilinve3{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lrrcodice").vw.setTop((int)(scale*1d));
views.get("lrrcodice").vw.setLeft((int)(scale*1d));
views.get("lrrcodice").vw.setWidth((int)((0.35d * width)));
views.get("lrrcodice").vw.setHeight((int)((0.5d * height)));
views.get("lrrdesc").vw.setTop((int)(views.get("lrrcodice").vw.getTop()));
views.get("lrrdesc").vw.setLeft((int)(views.get("lrrcodice").vw.getLeft()+views.get("lrrcodice").vw.getWidth()+scale*1d));
views.get("lrrdesc").vw.setWidth((int)((1d * width)-(views.get("lrrcodice").vw.getWidth()+views.get("lrrcodice").vw.getLeft())-scale*1d));
views.get("lrrdesc").vw.setHeight((int)(views.get("lrrcodice").vw.getHeight()));
views.get("lrrlotto").vw.setTop((int)(views.get("lrrdesc").vw.getTop()+views.get("lrrdesc").vw.getHeight()+scale*1d));
views.get("lrrlotto").vw.setLeft((int)(views.get("lrrcodice").vw.getLeft()));
views.get("lrrlotto").vw.setWidth((int)((0.35d * width)));
// lrrlotto takes the height left under the top row minus three scale units, which covers the
// one-unit gap above and a two-unit margin below. With height 100 and scale 2, lrrlotto starts at
// 54 and is 42 tall, ending at 96.
views.get("lrrlotto").vw.setHeight((int)((1d * height)-(views.get("lrrcodice").vw.getTop()+views.get("lrrcodice").vw.getHeight())-3d*scale));
views.get("lrrcontenitore").vw.setTop((int)(views.get("lrrlotto").vw.getTop()));
views.get("lrrcontenitore").vw.setWidth((int)((0.35d * width)));
views.get("lrrcontenitore").vw.setLeft((int)(views.get("lrrlotto").vw.getLeft()+views.get("lrrlotto").vw.getWidth()+scale*1d));
views.get("lrrcontenitore").vw.setHeight((int)(views.get("lrrlotto").vw.getHeight()));
views.get("lrrqta").vw.setTop((int)(views.get("lrrcontenitore").vw.getTop()));
views.get("lrrqta").vw.setHeight((int)(views.get("lrrcontenitore").vw.getHeight()));
views.get("lrrqta").vw.setLeft((int)(views.get("lrrcontenitore").vw.getLeft()+views.get("lrrcontenitore").vw.getWidth()+scale*1d));
// lrrqta absorbs whatever width remains. With width 400 and scale 2, it starts at 286 and is 112
// wide.
views.get("lrrqta").vw.setWidth((int)((1d * width)-views.get("lrrqta").vw.getLeft()-scale*1d));
return;
}
}
