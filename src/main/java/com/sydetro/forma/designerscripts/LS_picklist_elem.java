/*
 * Lays out one row: a panel inset horizontally and five side-by-side columns of the row's full
 * height.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_picklist_elem{

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		String colmargin=BA.NumberToString(2.0*scale);
		String padmargin=BA.NumberToString(15.0*scale);

		views.get("p_padder").vw.setLeft((int)(Double.parseDouble(padmargin)));
		views.get("p_padder").vw.setWidth((int)(1*width-Double.parseDouble(padmargin)-Double.parseDouble(padmargin)));
		views.get("p_padder").vw.setTop((int)(0));
		views.get("p_padder").vw.setHeight((int)(1*height-0));

		views.get("le_lotto").vw.setTop(0);
		views.get("le_lotto").vw.setHeight((int)(1*height-0));
		// Column widths come from fractions of the full row width, but the last column is sized
		// from p_padder's width instead.
		views.get("le_lotto").vw.setWidth((int)(0.35*width));
		views.get("le_lotto").vw.setLeft((int)Double.parseDouble(colmargin));

		views.get("le_contenitore").vw.setTop(0);
		views.get("le_contenitore").vw.setHeight((int)(1*height-0));
		views.get("le_contenitore").vw.setWidth((int)(0.15*width-Double.parseDouble(colmargin)));
		// Each column starts one margin to the right of the previous one; with width 1000 the
		// first four start at 4, 358, 508 and 612.
		views.get("le_contenitore").vw.setLeft((int)(views.get("le_lotto").vw.getLeft()+views.get("le_lotto").vw.getWidth()+Double.parseDouble(colmargin)));

		views.get("le_depo").vw.setTop(0);
		views.get("le_depo").vw.setHeight((int)(1*height-0));
		views.get("le_depo").vw.setWidth((int)(0.1*width));
		views.get("le_depo").vw.setLeft((int)(views.get("le_contenitore").vw.getLeft()+views.get("le_contenitore").vw.getWidth()+Double.parseDouble(colmargin)));

		views.get("le_peso").vw.setTop(0);
		views.get("le_peso").vw.setHeight((int)(1*height-0));
		views.get("le_peso").vw.setWidth((int)(0.1*width));
		views.get("le_peso").vw.setLeft((int)(views.get("le_depo").vw.getLeft()+views.get("le_depo").vw.getWidth()+Double.parseDouble(colmargin)));

		views.get("le_qta").vw.setTop(0);
		views.get("le_qta").vw.setHeight((int)(1*height-0));
		// The last column takes what is left of p_padder's width after the other columns and two
		// margins: 940 - (712 + 8) = 220, starting at 716.
		views.get("le_qta").vw.setWidth((int)(views.get("p_padder").vw.getWidth()-(views.get("le_peso").vw.getLeft()+views.get("le_peso").vw.getWidth()+2*Double.parseDouble(colmargin))));
		views.get("le_qta").vw.setLeft((int)(views.get("le_peso").vw.getLeft()+views.get("le_peso").vw.getWidth()+Double.parseDouble(colmargin)));
	}
}
