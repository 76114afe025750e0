/*
 * Sizes one footer panel: inset by 15*scale on the left and right and as tall as the layout.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_picklist_ender{

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		String padmargin=BA.NumberToString(15.0*scale);
		BA.NumberToString(5.0*scale);

		views.get("p_foot").vw.setLeft((int)(Double.parseDouble(padmargin)));
		// With width 600 and scale 2 the inset is 30, leaving a width of 540.
		views.get("p_foot").vw.setWidth((int)(1*width-Double.parseDouble(padmargin)-Double.parseDouble(padmargin)));
		views.get("p_foot").vw.setHeight((int)(1*height));
		// The panel is centred vertically.
		views.get("p_foot").vw.setTop((int)(0.5*height-views.get("p_foot").vw.getHeight()/2));
	}
}
