/*
 * Lays out a settings screen with a title bar at the top, a footer at the bottom and a list that
 * fills the space between them. The footer holds two square buttons and a centred label. The
 * footer's height comes from bmenu, the buttons' size from the footer, and the list's height from
 * both bars, so these lines depend on their order. A full-screen view is stretched first and a
 * horizontal scroll view is hidden at the end.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ltconfig {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
	views.get("obfuscator").vw.setLeft((int)(0));
	views.get("obfuscator").vw.setWidth((int)(width * 1.0 - 0));
	views.get("obfuscator").vw.setTop((int)(0));
	views.get("obfuscator").vw.setHeight((int)(height * 1.0 - 0));
	views.get("ptitle").vw.setLeft((int)(0));
	views.get("ptitle").vw.setWidth((int)(width * 1.0 - 0));
	views.get("ptitle").vw.setTop((int)(0));
	views.get("ltitle").vw.setLeft((int)(scale * 5.0));
	views.get("ltitle").vw.setWidth((int)(views.get("ptitle").vw.getWidth() - scale * 5.0));
	views.get("ltitle").vw.setTop((int)(0));
	views.get("fbarconfig").vw.setLeft((int)(0));
	views.get("fbarconfig").vw.setWidth((int)(width * 1.0 - 0));
	views.get("fbarconfig").vw.setTop((int)(views.get("ltitle").vw.getTop() + views.get("ltitle").vw.getHeight()));
	// fbarconfig fills the part of ptitle below ltitle: a bar 120 tall with the label ending at 50
	// leaves 70.
	views.get("fbarconfig").vw.setHeight((int)(views.get("ptitle").vw.getHeight() - (views.get("ltitle").vw.getTop() + views.get("ltitle").vw.getHeight())));
	views.get("ppiede").vw.setLeft((int)(0));
	views.get("ppiede").vw.setWidth((int)(width * 1.0 - 0));
	views.get("ppiede").vw.setHeight((int)(views.get("bmenu").vw.getHeight()));
	// Height is set before top so the footer sits flush with the bottom edge: a height of 800 and
	// a footer 60 tall put its top at 740.
	views.get("ppiede").vw.setTop((int)(height * 1.0 - views.get("ppiede").vw.getHeight()));
	views.get("pindietro").vw.setLeft((int)(scale * 1.0));
	views.get("pindietro").vw.setHeight((int)(views.get("ppiede").vw.getHeight() - 2.0*scale));
	// The two footer panels are squares inset by one scale unit on each side. A footer 60 tall
	// with scale 2 gives sides of 56, with pavanti's left at width minus 58.
	views.get("pindietro").vw.setWidth((int)(views.get("ppiede").vw.getHeight() - 2.0*scale));
	views.get("pindietro").vw.setTop((int)(scale * 1.0));
	views.get("pavanti").vw.setWidth((int)(views.get("ppiede").vw.getHeight() - 2.0*scale));
	views.get("pavanti").vw.setLeft((int)(views.get("ppiede").vw.getWidth() - scale * 1.0 - views.get("pavanti").vw.getWidth()));
	views.get("pavanti").vw.setHeight((int)(views.get("ppiede").vw.getHeight() - 2.0*scale));
	views.get("pavanti").vw.setTop((int)(scale * 1.0));
	views.get("bindietro").vw.setTop((int)(0));
	views.get("bindietro").vw.setLeft((int)(0));
	views.get("bindietro").vw.setHeight((int)(views.get("pindietro").vw.getHeight()));
	views.get("bindietro").vw.setWidth((int)(views.get("pindietro").vw.getWidth()));
	views.get("bavanti").vw.setTop((int)(0));
	views.get("bavanti").vw.setLeft((int)(0));
	views.get("bavanti").vw.setHeight((int)(views.get("pavanti").vw.getHeight()));
	views.get("bavanti").vw.setWidth((int)(views.get("pavanti").vw.getWidth()));
	views.get("lversione").vw.setTop((int)(0));
	views.get("lversione").vw.setHeight((int)(views.get("ppiede").vw.getHeight()));
	views.get("lversione").vw.setLeft((int)(views.get("pindietro").vw.getLeft() + views.get("pindietro").vw.getWidth()));
	// lversione first spans the gap between the two squares, then is centred in the footer using
	// integer halves. A width of 480 gives a width of 364 and a left of 240 - 182 = 58.
	views.get("lversione").vw.setWidth((int)(views.get("pavanti").vw.getLeft() - (views.get("pindietro").vw.getLeft() + views.get("pindietro").vw.getWidth())));
	views.get("lversione").vw.setLeft((int)(views.get("ppiede").vw.getLeft() + views.get("ppiede").vw.getWidth() / 2 - views.get("lversione").vw.getWidth() / 2));
	views.get("setlist").vw.setLeft((int)(0));
	views.get("setlist").vw.setWidth((int)(width * 1.0 - 0));
	views.get("setlist").vw.setTop(views.get("ptitle").vw.getTop() + views.get("ptitle").vw.getHeight());
	// The list runs from the bottom of ptitle to the top of ppiede, so ppiede must be placed
	// before this line.
	views.get("setlist").vw.setHeight(((int)(views.get("ppiede").vw.getTop() - (views.get("ptitle").vw.getTop() + views.get("ptitle").vw.getHeight()))));
	// BA.parseBoolean("false") yields false, which hides hsvdati.
	views.get("hsvdati").vw.setVisible((boolean)(BA.parseBoolean("false")));
	}
}
