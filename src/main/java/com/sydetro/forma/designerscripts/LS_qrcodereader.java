/*
 * Lays out a QR scanning screen: a full-size backdrop holds a card with a square camera area, an
 * inset frame with corner overlay, and a lower strip with a square exit button and an explanation
 * text. Two derived values drive everything, a margin of 7 scaled units and a vertical anchor
 * fraction that depends on screen size. Placement runs top-down in dependency order, since many
 * sizes read widths and heights set on earlier lines, so reordering the statements changes the
 * result.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_qrcodereader {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // The library scaling at rate 0.3 runs first, so every explicit placement below overwrites
        // the scaled values instead of being rescaled.
        LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Margin used throughout, kept as text and parsed back at each use; with scale 2 it is 14
		// pixels.
		String scalein = BA.NumberToString(7d * scale);
		// Fraction of the backdrop height where the card's centre should sit: screen size 5 gives
		// 0.5 - 0.1/2 = 0.45, size 13 gives 0.49. At a screen size of 3 or less the divisor is 0
		// and the division yields infinity.
		String percy = BA.NumberToString(0.5 - (0.1d/Math.max(LayoutBuilder.getScreenSize() - 3d, 0d)));
		views.get("returnpanel").vw.setLeft((int)(0d * width));
		views.get("returnpanel").vw.setWidth((int)(width*1d - (1d - 1d)*width));
		views.get("returnpanel").vw.setTop((int)(0d * height));
		views.get("returnpanel").vw.setHeight((int)(height*1d - (1d - 1d)*height));
		// Below screen size 7 the card spans 10% to 90% of the width and the camera area is a
		// square inset by the margin; otherwise the card wraps the camera area's current width
		// plus a margin on each side and is centred.
		if (LayoutBuilder.getScreenSize() < 7) {
			views.get("panelqr").vw.setLeft((int)(0.1d * width));
			views.get("panelqr").vw.setWidth((int)(0.9d * width - 0.1d * width));
			views.get("pqrcam").vw.setLeft((int)((Double.parseDouble(scalein))));
			views.get("pqrcam").vw.setWidth((int)(views.get("panelqr").vw.getWidth() - (Double.parseDouble(scalein)) - (Double.parseDouble(scalein))));
			views.get("pqrcam").vw.setHeight((int)(views.get("pqrcam").vw.getWidth() + (0d) * height));
		}
		else {
			views.get("panelqr").vw.setWidth((int)(views.get("pqrcam").vw.getWidth() + 2 * (Double.parseDouble(scalein))));
			views.get("panelqr").vw.setLeft((int)(0.5d * width - views.get("panelqr").vw.getWidth()/2));
		}
		// Card height is the camera width as set above plus 75 scaled units for the lower strip;
		// it reads the width before the reset further down.
		views.get("panelqr").vw.setHeight((int)(views.get("pqrcam").vw.getWidth() + (75d * scale)));
		// If centring at the anchor would push the card above the top, pin it one margin from the
		// top; if it would run past the bottom, pin it one margin from the bottom; otherwise
		// centre it at the anchor. With backdrop height 1000, anchor 0.45 and card height 600, 300
		// is under 450 and 550, so top = 450 - 300 = 150.
		if (views.get("panelqr").vw.getHeight()/2d > views.get("returnpanel").vw.getHeight()*(Double.parseDouble(percy))) views.get("panelqr").vw.setTop((int)(Double.parseDouble(scalein)));
		else if (views.get("panelqr").vw.getHeight()/2d > views.get("returnpanel").vw.getHeight()*(1 - (Double.parseDouble(percy)))) views.get("panelqr").vw.setTop((int)(views.get("returnpanel").vw.getHeight() - (Double.parseDouble(scalein)) - views.get("panelqr").vw.getHeight()));
		else views.get("panelqr").vw.setTop((int)((views.get("returnpanel").vw.getHeight()*(Double.parseDouble(percy))) - views.get("panelqr").vw.getHeight()/2));
		// Camera area is reset to fill the card's full width as a square at the card's top-left.
		views.get("pqrcam").vw.setLeft((int)(0d * width));
		views.get("pqrcam").vw.setWidth((int)(views.get("panelqr").vw.getWidth() - (0d) * width));
		views.get("pqrcam").vw.setHeight((int)(views.get("pqrcam").vw.getWidth() + (0d) * height));
		views.get("pqrcam").vw.setTop((int)((0d) * height));
		// Frame sits one margin inside the camera area on every side.
		views.get("qrcrv").vw.setLeft((int)((Double.parseDouble(scalein))));
		views.get("qrcrv").vw.setWidth((int)(views.get("pqrcam").vw.getWidth() - (Double.parseDouble(scalein)) - (Double.parseDouble(scalein))));
		views.get("qrcrv").vw.setTop((int)((Double.parseDouble(scalein))));
		views.get("qrcrv").vw.setHeight((int)(views.get("pqrcam").vw.getHeight() - (Double.parseDouble(scalein)) - (Double.parseDouble(scalein))));
		// Corner overlay takes exactly the frame's bounds, since right minus left reduces to the
		// frame width.
		views.get("corners").vw.setLeft((int)(views.get("qrcrv").vw.getLeft() + (0d) * width));
		views.get("corners").vw.setWidth((int)(views.get("qrcrv").vw.getLeft() + views.get("qrcrv").vw.getWidth() - (views.get("qrcrv").vw.getLeft() + (0d) * width)));
		views.get("corners").vw.setTop((int)(views.get("qrcrv").vw.getTop() + (0d) * height));
		views.get("corners").vw.setHeight((int)(views.get("qrcrv").vw.getTop() + views.get("qrcrv").vw.getHeight() - (views.get("qrcrv").vw.getTop() + (0d) * height)));
		// Button strip runs from one margin below the camera area to one margin above the card
		// bottom: card height 600, camera height 450, margin 14 gives top 464 and height 600 - 14
		// - 464 = 122.
		views.get("btnpanel").vw.setTop((int)((views.get("pqrcam").vw.getTop() + views.get("pqrcam").vw.getHeight() + (Double.parseDouble(scalein)))));
		views.get("btnpanel").vw.setHeight((int)(views.get("panelqr").vw.getHeight() - (Double.parseDouble(scalein)) - ((views.get("pqrcam").vw.getTop() + views.get("pqrcam").vw.getHeight() + (Double.parseDouble(scalein))))));
		// Strip is square, its width taken from the height just computed.
		views.get("btnpanel").vw.setWidth((int)(views.get("btnpanel").vw.getHeight() + (0d) * width));
		views.get("btnpanel").vw.setLeft((int)((Double.parseDouble(scalein))));
		// Exit button is a square at 75% of the strip width, centred in the strip.
		views.get("exitqrbtn").vw.setWidth((int)(views.get("btnpanel").vw.getWidth()*0.75d));
		views.get("exitqrbtn").vw.setHeight((int)(views.get("exitqrbtn").vw.getWidth() + (0d) * height));
		views.get("exitqrbtn").vw.setLeft((int)(views.get("btnpanel").vw.getWidth()/2d - views.get("exitqrbtn").vw.getWidth()/2));
		views.get("exitqrbtn").vw.setTop((int)(views.get("btnpanel").vw.getHeight()/2d - views.get("exitqrbtn").vw.getHeight()/2));
		// Explanation shares the strip's vertical band and spans from one margin right of the
		// strip to one margin before the card's right edge.
		views.get("explain").vw.setTop((int)((views.get("pqrcam").vw.getTop() + views.get("pqrcam").vw.getHeight() + (Double.parseDouble(scalein)))));
		views.get("explain").vw.setHeight((int)(views.get("panelqr").vw.getHeight() - (Double.parseDouble(scalein)) - ((views.get("pqrcam").vw.getTop() + views.get("pqrcam").vw.getHeight() + (Double.parseDouble(scalein))))));
		views.get("explain").vw.setLeft((int)(views.get("btnpanel").vw.getLeft() + views.get("btnpanel").vw.getWidth() + (Double.parseDouble(scalein))));
		views.get("explain").vw.setWidth((int)(views.get("panelqr").vw.getWidth() - (Double.parseDouble(scalein)) - ((views.get("btnpanel").vw.getLeft() + views.get("btnpanel").vw.getWidth() + (Double.parseDouble(scalein))))));
}
}
