/*
 * Splits a row into four full-height columns for lot, count, expiry date and quantity. Each column
 * copies its top and height from the previous one and starts at its right edge.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lrigalotti {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lblotto").vw.setTop((int)(((0)*1d)));

views.get("lblotto").vw.setHeight((int)((height)*1.0d-(0d)));

// The column widths are 30, 20, 25 and 25 percent, which cover the whole row when this first
// column sits at 0.
views.get("lblotto").vw.setWidth((int)((width)*0.3d));

views.get("lblotto").vw.setLeft((int)(((0)*1d)));

views.get("lbcont").vw.setTop(views.get("lblotto").vw.getTop());

views.get("lbcont").vw.setHeight(views.get("lblotto").vw.getHeight());

views.get("lbcont").vw.setWidth((int)((width)*0.2d));

// The left is set after the width and depends only on the previous column. With width 400 the
// edges fall at 120, 200, 300 and 400.
views.get("lbcont").vw.setLeft(views.get("lblotto").vw.getLeft()+views.get("lblotto").vw.getWidth());

views.get("lbdatascad").vw.setTop(views.get("lbcont").vw.getTop());

views.get("lbdatascad").vw.setHeight(views.get("lbcont").vw.getHeight());

views.get("lbdatascad").vw.setWidth((int)((width)*0.25d));

views.get("lbdatascad").vw.setLeft(views.get("lbcont").vw.getLeft()+views.get("lbcont").vw.getWidth());

views.get("lbqta").vw.setTop(views.get("lbdatascad").vw.getTop());

views.get("lbqta").vw.setHeight(views.get("lbdatascad").vw.getHeight());

views.get("lbqta").vw.setWidth((int)((width)*0.25d));

// Integer truncation of each width can leave the last column's right edge a few pixels short of
// the full width.
views.get("lbqta").vw.setLeft(views.get("lbdatascad").vw.getLeft()+views.get("lbdatascad").vw.getWidth());

}
}
