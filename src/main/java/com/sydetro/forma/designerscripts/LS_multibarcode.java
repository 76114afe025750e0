/*
 * Lays out a barcode panel and its contents after the common scaling pass. The panel spans 10% to
 * 90% of the width and 20% to 85% of the height. Its children are placed from the panel's own
 * width and height, not the screen's. From top to bottom come a name label, an input field
 * directly under it and a list. Along the bottom are a square exit panel, with a button centered
 * at 75% of its size, and a confirm button that fills the rest of that row. The list's height is
 * computed last, from the exit panel's top and the input field's bottom, so both must already be
 * set.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_multibarcode
{

/**
 * Worked example with width 1000, height 2000 and scale 1: the panel gets left 100, width 800, top
 * 400 and height 1300. sgap is 5, so the exit panel is 50 by 50, at left 5 and top 1300-5-50=1245.
 * The confirm button starts at 5+50+5=60, with width 800-5-60=735 and height 50, because its
 * height formula adds and subtracts the same top. The name label is 30*scale in from each side.
 * Its height keeps the scaled design value, which decides where the input field begins.
 */
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Scaling runs first, so heights that are never assigned, such as those of the name label and the
// input field, keep their scaled design values.
LayoutBuilder.scaleAll(views);
//BA.debugLine="Dim sgap As String=BA.NumberToString(5dip*scale)";
String _sgap = BA.NumberToString((5d*scale));
//BA.debugLine="pmultibar.Left= 10%x";
views.get("pmultibar").vw.setLeft((int)((0.1d*width)));
//BA.debugLine="pmultibar.Width= 90%x-10%x";
views.get("pmultibar").vw.setWidth((int)((0.9d*width)-0.1d*width));
//BA.debugLine="pmultibar.Top= 20%y";
views.get("pmultibar").vw.setTop((int)((0.2d*height)));
//BA.debugLine="pmultibar.Height=85%y-20%y";
views.get("pmultibar").vw.setHeight((int)((0.85d*height)-0.2d*height));
//BA.debugLine="lnomearticolo.Left=30dip*scale";
views.get("lnomearticolo").vw.setLeft((int)((30d*scale)));
//BA.debugLine="lnomearticolo.Width=pmultibar.Width-30dip*scale-30dip*scale";
views.get("lnomearticolo").vw.setWidth((int)((views.get("pmultibar").vw.getWidth())-30d*scale-30d*scale));
//BA.debugLine="lnomearticolo.Top= gap";
views.get("lnomearticolo").vw.setTop((int)((double)(Double.parseDouble(_sgap))));
//BA.debugLine="flInputMultibar.Left= gap";
views.get("flinputmultibar").vw.setLeft((int)((double)(Double.parseDouble(_sgap))));
//BA.debugLine="flInputMultibar.Width=pmultibar.Width-gap-gap";
views.get("flinputmultibar").vw.setWidth((int)((views.get("pmultibar").vw.getWidth())-(double)(Double.parseDouble(_sgap))-(double)(Double.parseDouble(_sgap))));
//BA.debugLine="flInputMultibar.Top= lnomearticolo.Top + lnomearticolo.Height";
views.get("flinputmultibar").vw.setTop((int)((views.get("lnomearticolo").vw.getTop())+(views.get("lnomearticolo").vw.getHeight())));
//BA.debugLine="pexitmbar.Height=50dip*scale";
views.get("pexitmbar").vw.setHeight((int)((50d*scale)));
//BA.debugLine="pexitmbar.Width=pexitmbar.Height";
views.get("pexitmbar").vw.setWidth((int)((views.get("pexitmbar").vw.getHeight())));
//BA.debugLine="pexitmbar.Left=gap";
views.get("pexitmbar").vw.setLeft((int)((double)(Double.parseDouble(_sgap))));
//BA.debugLine="pexitmbar.Top=pmultibar.Height-gap-pexitmbar.Height";
views.get("pexitmbar").vw.setTop((int)((views.get("pmultibar").vw.getHeight())-(double)(Double.parseDouble(_sgap))-(views.get("pexitmbar").vw.getHeight())));
//BA.debugLine="btexitmbar.Height=pexitmbar.Height*0.75";
views.get("btexitmbar").vw.setHeight((int)((views.get("pexitmbar").vw.getHeight())*0.75));
//BA.debugLine="btexitmbar.Width=pexitmbar.Width*0.75";
views.get("btexitmbar").vw.setWidth((int)((views.get("pexitmbar").vw.getWidth())*0.75));
//BA.debugLine="btexitmbar.Left=pexitmbar.Width/2-btexitmbar.Width/2";
views.get("btexitmbar").vw.setLeft((int)((views.get("pexitmbar").vw.getWidth())/(double)2-views.get("btexitmbar").vw.getWidth()/2));
//BA.debugLine="btexitmbar.Top=pexitmbar.Height/2-btexitmbar.Height/2";
views.get("btexitmbar").vw.setTop((int)((views.get("pexitmbar").vw.getHeight())/(double)2-views.get("btexitmbar").vw.getHeight()/2));
//BA.debugLine="btconfirmmbar.Left=pexitmbar.Left+pexitmbar.Width+gap";
views.get("btconfirmmbar").vw.setLeft((int)((views.get("pexitmbar").vw.getLeft())+(views.get("pexitmbar").vw.getWidth())+(double)(Double.parseDouble(_sgap))));
//BA.debugLine="btconfirmmbar.Width=pmultibar.Width-gap-(pexitmbar.Left+pexitmbar.Width+gap)";
views.get("btconfirmmbar").vw.setWidth((int)((views.get("pmultibar").vw.getWidth())-(double)(Double.parseDouble(_sgap))-((views.get("pexitmbar").vw.getLeft())+(views.get("pexitmbar").vw.getWidth())+(double)(Double.parseDouble(_sgap)))));
//BA.debugLine="btconfirmmbar.Top=pexitmbar.Top";
views.get("btconfirmmbar").vw.setTop((int)((views.get("pexitmbar").vw.getTop())));
//BA.debugLine="btconfirmmbar.Height=pexitmbar.Top+pexitmbar.Height-pexitmbar.Top";
views.get("btconfirmmbar").vw.setHeight((int)((views.get("pexitmbar").vw.getTop())+(views.get("pexitmbar").vw.getHeight())-(views.get("pexitmbar").vw.getTop())));
//BA.debugLine="lvmultibar.Left=gap";
views.get("lvmultibar").vw.setLeft((int)((double)(Double.parseDouble(_sgap))));
//BA.debugLine="lvmultibar.Width=pmultibar.Width-gap-gap";
views.get("lvmultibar").vw.setWidth((int)((views.get("pmultibar").vw.getWidth())-(double)(Double.parseDouble(_sgap))-(double)(Double.parseDouble(_sgap))));
//BA.debugLine="lvmultibar.Top=flInputMultibar.Top + flInputMultibar.Height+gap";
views.get("lvmultibar").vw.setTop((int)((views.get("flinputmultibar").vw.getTop())+(views.get("flinputmultibar").vw.getHeight())+(double)(Double.parseDouble(_sgap))));
//BA.debugLine="lvmultibar.Height=pexitmbar.Top-gap-(flInputMultibar.Top + flInputMultibar.Height+ gap)";
views.get("lvmultibar").vw.setHeight((int)((views.get("pexitmbar").vw.getTop())-(double)(Double.parseDouble(_sgap))-((views.get("flinputmultibar").vw.getTop())+(views.get("flinputmultibar").vw.getHeight())+(double)(Double.parseDouble(_sgap)))));
}
}
