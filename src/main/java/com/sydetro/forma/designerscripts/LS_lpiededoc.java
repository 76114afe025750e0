/*
 * Arranges the document-total fields in a grid of three columns under a full-width title. Each
 * row's top is the bottom of the field above plus a gap of 1% of the height. The left column keeps
 * the scaled left of ettotlordo, the middle column starts after a gap of 1% of the width, and the
 * right column is flush with the right edge. Later rows copy left and width from the field above
 * in the same column, so the rows must be placed top to bottom. A signature label and image close
 * the layout, with the image filling the remaining height.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_lpiededoc {

        
public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("ptitolo").vw.setLeft((int)((0)));
views.get("ptitolo").vw.setWidth((int)((1d * width) - (0)));
views.get("ptitolo").vw.setTop((int)((0)));

views.get("ltitolo").vw.setLeft((int)((0)));
views.get("ltitolo").vw.setWidth((int)((views.get("ptitolo").vw.getWidth() - (0))));
views.get("ltitolo").vw.setTop((int)((0)));

// The row gap is 0.01*height, for example 8 pixels when height is 800.
views.get("ettotlordo").vw.setTop((int)(views.get("ltitolo").vw.getTop() + (views.get("ltitolo").vw.getHeight()) + (0.01d * height)));
views.get("ettotlordo").vw.setWidth((int)((0.33d * width)));
views.get("etscontodet").vw.setTop((int)(views.get("ettotlordo").vw.getTop()));
// Example with width 1000: ettotlordo is 330 wide at left L, so etscontodet starts at L+330+10 and
// is 320 wide.
views.get("etscontodet").vw.setLeft((int)(views.get("ettotlordo").vw.getLeft() + views.get("ettotlordo").vw.getWidth() + (0.01d * width)));
views.get("etscontodet").vw.setWidth((int)((0.32d * width)));
views.get("etnettodet").vw.setTop((int)(views.get("etscontodet").vw.getTop()));
views.get("etnettodet").vw.setWidth((int)((0.33d * width)));
// The width is set before the left because the left is computed from it. With width 1000,
// etnettodet is 330 wide at left 670, which puts its right edge at the layout's right edge.
views.get("etnettodet").vw.setLeft((int)((1d * width) - (views.get("etnettodet").vw.getWidth())));

views.get("etscontocassa").vw.setTop((int)(views.get("ettotlordo").vw.getTop() + (views.get("ettotlordo").vw.getHeight()) + (0.01d * height)));
// etscontocassa's left is not set, so it keeps its scaled left and only copies ettotlordo's width.
views.get("etscontocassa").vw.setWidth((int)((views.get("ettotlordo").vw.getWidth())));
views.get("etscontototale").vw.setTop((int)(views.get("etscontocassa").vw.getTop()));
views.get("etscontototale").vw.setLeft((int)(views.get("etscontodet").vw.getLeft()));
views.get("etscontototale").vw.setWidth((int)((views.get("etscontodet").vw.getWidth())));
views.get("etnettotot").vw.setTop((int)(views.get("etscontototale").vw.getTop()));
views.get("etnettotot").vw.setLeft((int)(views.get("etnettodet").vw.getLeft()));
views.get("etnettotot").vw.setWidth((int)((views.get("etnettodet").vw.getWidth())));

views.get("ettotimponibili").vw.setTop((int)(views.get("etscontocassa").vw.getTop() + (views.get("etscontocassa").vw.getHeight()) + (0.01d * height)));
views.get("ettotimponibili").vw.setLeft((int)(views.get("etscontocassa").vw.getLeft()));
views.get("ettotimponibili").vw.setWidth((int)((views.get("etscontocassa").vw.getWidth())));
views.get("etomaggi").vw.setTop((int)(views.get("etscontototale").vw.getTop() + (views.get("etscontototale").vw.getHeight()) + (0.01d * height)));
views.get("etomaggi").vw.setLeft((int)(views.get("etscontototale").vw.getLeft()));
views.get("etomaggi").vw.setWidth((int)((views.get("etscontototale").vw.getWidth())));
// etomaggi and etiva get the same top: both sit one gap below etscontototale.
views.get("etiva").vw.setTop((int)(views.get("etscontototale").vw.getTop() + (views.get("etscontototale").vw.getHeight()) + (0.01d * height)));
views.get("etiva").vw.setLeft((int)(views.get("etnettotot").vw.getLeft()));
views.get("etiva").vw.setWidth((int)((views.get("etnettotot").vw.getWidth())));

views.get("ettotdoc").vw.setTop((int)(views.get("ettotimponibili").vw.getTop() + (views.get("ettotimponibili").vw.getHeight()) + (0.01d * height)));
views.get("ettotdoc").vw.setLeft((int)(views.get("ettotimponibili").vw.getLeft()));
views.get("ettotdoc").vw.setWidth((int)((views.get("ettotimponibili").vw.getWidth())));
views.get("etacconto").vw.setTop((int)(views.get("etomaggi").vw.getTop() + (views.get("etomaggi").vw.getHeight()) + (0.01d * height)));
views.get("etacconto").vw.setWidth((int)((views.get("etomaggi").vw.getWidth())));
views.get("etacconto").vw.setLeft((int)(views.get("etomaggi").vw.getLeft()));
// etimpabbuono continues the right column under etiva, using etiva's left and width.
views.get("etimpabbuono").vw.setTop((int)(views.get("etiva").vw.getTop() + (views.get("etiva").vw.getHeight()) + (0.01d * height)));
views.get("etimpabbuono").vw.setWidth((int)((views.get("etiva").vw.getWidth())));
views.get("etimpabbuono").vw.setLeft((int)(views.get("etiva").vw.getLeft()));
views.get("ettotsmerce").vw.setTop((int)(views.get("etacconto").vw.getTop() + (views.get("etacconto").vw.getHeight()) + (0.01d * height)));
views.get("ettotsmerce").vw.setWidth((int)((views.get("etacconto").vw.getWidth())));
views.get("ettotsmerce").vw.setLeft((int)(views.get("etacconto").vw.getLeft()));
views.get("ettotaleapagare").vw.setTop((int)(views.get("etimpabbuono").vw.getTop() + (views.get("etimpabbuono").vw.getHeight()) + (0.01d * height)));
views.get("ettotaleapagare").vw.setLeft((int)(views.get("etimpabbuono").vw.getLeft()));
views.get("ettotaleapagare").vw.setWidth((int)((views.get("etimpabbuono").vw.getWidth())));
views.get("etabbuono").vw.setTop((int)(views.get("ettotdoc").vw.getTop() + (views.get("ettotdoc").vw.getHeight()) + (0.01d * height)));
views.get("etabbuono").vw.setLeft((int)(views.get("ettotdoc").vw.getLeft()));
views.get("etabbuono").vw.setWidth((int)((views.get("ettotdoc").vw.getWidth())));
// Unlike the other fields, etabbuono also copies its height, which it takes from ettotdoc.
views.get("etabbuono").vw.setHeight((int)((views.get("ettotdoc").vw.getHeight())));
// The gap above the signature label is a fixed 30, not multiplied by scale or height.
views.get("lfirma").vw.setTop((int)(views.get("etabbuono").vw.getTop() + (views.get("etabbuono").vw.getHeight()) + (30d)));
views.get("ivfirma").vw.setTop((int)(views.get("lfirma").vw.getTop() + (views.get("lfirma").vw.getHeight())));
views.get("ivfirma").vw.setWidth((int)((1d * width)));
views.get("ivfirma").vw.setLeft((int)((0)));
// ivfirma spans the full width, and its height is the space left between its top and the layout's
// bottom.
views.get("ivfirma").vw.setHeight((int)((1d * height) - (views.get("ivfirma").vw.getTop())));
	
}
}
