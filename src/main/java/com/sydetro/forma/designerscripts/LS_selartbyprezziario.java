/*
 * Lays out an article-selection screen as a vertical stack: a full-size backdrop, a header with a
 * title and a bar, two input fields, then a grid filling the remaining height. Each block's top is
 * read from the bottom of the block above, and the header panel's height is set only after its
 * last field is placed, so the statements must run in this order.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_selartbyprezziario {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
		// Scaling runs first so the explicit placements below are not overwritten by it.
		LayoutBuilder.scaleAll(views);
		views.get("pactselartbyprezziario").vw.setTop((int)((0)*height));
		views.get("pactselartbyprezziario").vw.setLeft((int)((0)*width));
		views.get("pactselartbyprezziario").vw.setWidth((int)((1)*width));
		views.get("pactselartbyprezziario").vw.setHeight((int)((1)*height));
		views.get("pselartbyprezziario").vw.setTop((int)((0)*height));
		views.get("pselartbyprezziario").vw.setLeft((int)((0)*width));
		views.get("pselartbyprezziario").vw.setWidth((int)((1)*width));
		views.get("ptitle").vw.setLeft((int)((0d) * width));
		views.get("ptitle").vw.setWidth((int)(width*1d - (1d - 1d)*width));
		views.get("ltitle").vw.setLeft((int)((0)*width));
		views.get("ltitle").vw.setWidth((int)(width*1d - (1d - 1d)*width));
		views.get("ltitle").vw.setTop((int)((0d) * height));
		views.get("fbarselart").vw.setLeft((int)((0d) * width));
		views.get("fbarselart").vw.setWidth((int)(width*1d - (1d - 1d)*width));
		// The bar sits right under the title and takes whatever is left of the title panel's
		// height.
		views.get("fbarselart").vw.setTop((int)((views.get("ltitle").vw.getTop() + views.get("ltitle").vw.getHeight())));
		views.get("fbarselart").vw.setHeight((int)(views.get("ptitle").vw.getHeight() - ((views.get("ltitle").vw.getTop() + views.get("ltitle").vw.getHeight()))));
		// The first field starts below the title panel at half the width; the second stacks under
		// it at full width.
		views.get("etsacodice").vw.setTop((int)((views.get("ptitle").vw.getTop() + views.get("ptitle").vw.getHeight())));
		views.get("etsacodice").vw.setLeft((int)((0d) * width));
		views.get("etsacodice").vw.setWidth((int)((0.5d)*width));
		views.get("etdescr").vw.setTop((int)((views.get("etsacodice").vw.getTop() + views.get("etsacodice").vw.getHeight())));
		views.get("etdescr").vw.setLeft((int)((views.get("etsacodice").vw.getLeft() + (0) * width)));
		views.get("etdescr").vw.setWidth((int)((1)*width));
		// Header panel height ends 1% of the screen height below the second field.
		views.get("pselartbyprezziario").vw.setHeight((int)((views.get("etdescr").vw.getTop() + views.get("etdescr").vw.getHeight() + (0.01d)*height)));
		views.get("pgrid").vw.setTop((int)((views.get("pselartbyprezziario").vw.getTop() + views.get("pselartbyprezziario").vw.getHeight())));
		views.get("pgrid").vw.setLeft((int)((0)*width));
		// The grid starts under the header panel and stretches to the bottom edge, so its height
		// is the full height minus its top.
		views.get("pgrid").vw.setHeight((int)(height*1d - (1d - 1d)*height - views.get("pgrid").vw.getTop()));
		views.get("pgrid").vw.setWidth((int)((1)*width));
}
}
