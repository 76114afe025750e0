/*
 * Lays out a synonym screen with two title bars, each filled by a label, and a column of three
 * code fields, each paired with a description label to its right. A table takes the height left
 * below the second title bar. Positions are chained from earlier lines, so the order of the lines
 * matters.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lsinonimi {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
	views.get("ptitolo").vw.setLeft((int)(0));
	views.get("ptitolo").vw.setWidth((int)(width * 1.0 - 0));
	views.get("ptitolo").vw.setTop((int)(0));
	views.get("ltitolo").vw.setLeft((int)(0));
	views.get("ltitolo").vw.setWidth((int)(views.get("ptitolo").vw.getWidth() - 0));
	views.get("ltitolo").vw.setTop((int)0);
	// The label copies the bar's size at offset zero, so it fills ptitolo when placed inside it.
	views.get("ltitolo").vw.setHeight((int)((views.get("ptitolo").vw.getHeight() - 0)));
	views.get("etcategoria").vw.setTop((int)(views.get("ptitolo").vw.getTop() + views.get("ptitolo").vw.getHeight()));
	// Code fields take three tenths of the width and the description labels fill the rest of the
	// row; with width 1000 that is 300 and 700.
	views.get("etcategoria").vw.setWidth((int)(width * .3));
	views.get("ldescateg").vw.setTop((int)(views.get("etcategoria").vw.getTop()));
	views.get("ldescateg").vw.setLeft((int)(views.get("etcategoria").vw.getLeft() + views.get("etcategoria").vw.getWidth()));
	views.get("ldescateg").vw.setWidth((int)(width * 1.0 - views.get("ldescateg").vw.getLeft()));
	views.get("etfamiglia").vw.setTop((int)(views.get("etcategoria").vw.getTop() + views.get("etcategoria").vw.getHeight()));
	views.get("etfamiglia").vw.setWidth((int)(views.get("etcategoria").vw.getWidth()));
	views.get("ldesfamiglia").vw.setTop((int)(views.get("ldescateg").vw.getTop() + views.get("ldescateg").vw.getHeight()));
	views.get("ldesfamiglia").vw.setLeft((int)(views.get("ldescateg").vw.getLeft()));
	views.get("ldesfamiglia").vw.setWidth((int)(views.get("ldescateg").vw.getWidth()));
	// etfamiglia and etgruppo copy etcategoria's width and keep their scaled lefts, while each
	// description label copies the left and width of the one above it.
	views.get("etgruppo").vw.setTop((int)(views.get("etfamiglia").vw.getTop() + views.get("etfamiglia").vw.getHeight()));
	views.get("etgruppo").vw.setWidth((int)(views.get("etcategoria").vw.getWidth()));
	views.get("ldesgruppo").vw.setTop((int)(views.get("ldesfamiglia").vw.getTop() + views.get("ldesfamiglia").vw.getHeight()));
	views.get("ldesgruppo").vw.setLeft((int)(views.get("ldesfamiglia").vw.getLeft()));
	views.get("ldesgruppo").vw.setWidth((int)(views.get("ldesfamiglia").vw.getWidth()));
	// A gap of one scale unit separates the code rows from the second title bar.
	views.get("ptitolo2").vw.setTop((int)(views.get("etgruppo").vw.getTop() + views.get("etgruppo").vw.getHeight() + scale * 1.0));
	views.get("ptitolo2").vw.setLeft((int)(0));
	views.get("ptitolo2").vw.setWidth((int)(width * 1.0 - 0));
	views.get("ltitolo2").vw.setLeft((int)(0));
	views.get("ltitolo2").vw.setWidth((int)(views.get("ptitolo2").vw.getWidth() - 0));
	views.get("ltitolo2").vw.setTop((int)(0));
	views.get("ltitolo2").vw.setHeight((int)((views.get("ptitolo2").vw.getHeight() - 0)));
	views.get("tablev2sinonimi").vw.setLeft((int)(0));
	views.get("tablev2sinonimi").vw.setWidth((int)(width * 1.0 - 0));
	views.get("tablev2sinonimi").vw.setTop(views.get("ptitolo2").vw.getTop() + views.get("ptitolo2").vw.getHeight());
	// The table fills from the bottom of ptitolo2 to the bottom of the screen: a height of 1000, a
	// top of 400 and a bar 60 tall give a table 540 tall starting at 460.
	views.get("tablev2sinonimi").vw.setHeight(((int)(height * 1.0 - (views.get("ptitolo2").vw.getTop() + views.get("ptitolo2").vw.getHeight()))));
	}
}
