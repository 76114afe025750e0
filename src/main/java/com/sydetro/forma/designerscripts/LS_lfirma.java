/*
 * Lays out a toolbar of three square buttons across the top and a panel filling the rest. Button
 * sizes and margins are 8% and 1% of the screen height, so the buttons grow with height, not
 * width.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lfirma {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("ptoolbar").vw.setLeft(0);
views.get("ptoolbar").vw.setHeight((int)(0.10*height));
views.get("ptoolbar").vw.setWidth((int)(width*1.0));
//btsalva
views.get("btsalva").vw.setTop((int)(height*0.01));
views.get("btsalva").vw.setLeft((int)(height*0.01));
views.get("btsalva").vw.setWidth((int)(0.08*height));
// Height copies width, making a square: at height 1000 each button is 80 by 80, 10 from the top.
views.get("btsalva").vw.setHeight(views.get("btsalva").vw.getWidth());
//BTESCI
views.get("btesci").vw.setTop((int)(height*0.01));
views.get("btesci").vw.setWidth(views.get("btsalva").vw.getWidth());
views.get("btesci").vw.setHeight(views.get("btesci").vw.getWidth());
// Right-aligned at 99% of the width: at width 600 its left is 594 - 80 = 514.
views.get("btesci").vw.setLeft((int)(0.99*width-views.get("btesci").vw.getWidth()));
//BTCANCELLA
views.get("btcancella").vw.setTop((int)(height*0.01));
views.get("btcancella").vw.setWidth(views.get("btsalva").vw.getWidth());
views.get("btcancella").vw.setHeight(views.get("btsalva").vw.getHeight());
// Centred horizontally: 300 - 40 = 260 at width 600.
views.get("btcancella").vw.setLeft((int)(0.5*width-views.get("btcancella").vw.getWidth()/2));
//pfirma
views.get("pfirma").vw.setTop((int)(views.get("ptoolbar").vw.getTop()+views.get("ptoolbar").vw.getHeight()));
views.get("pfirma").vw.setHeight((int)(height*1.0-views.get("pfirma").vw.getTop()));
views.get("pfirma").vw.setWidth((int)(width*1.0));}}
