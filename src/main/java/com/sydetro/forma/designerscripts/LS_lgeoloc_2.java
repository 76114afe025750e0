/*
 * Lays out a title bar, a selection panel and a map panel that fills the remaining height, after
 * LayoutBuilder scales every view. Whether pmap starts below pselcli or directly below ptitle
 * depends on pselcli's visibility at the moment this runs. pexpand is a small tab whose upper half
 * sits above its container's top edge, with bexpand as a square at its bottom.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lgeoloc_2 {

    public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(vw);
        //panel title
		vw.get("ptitle").vw.setLeft((int)(0));
		vw.get("ptitle").vw.setWidth((int)((100d / 100)*width - 0));
		vw.get("ptitle").vw.setTop((int)(0));
		//label title
		vw.get("ltitle").vw.setLeft((int)(5d*scale));
		vw.get("ltitle").vw.setWidth((int)(vw.get("ptitle").vw.getWidth()-5d*scale));
		vw.get("ltitle").vw.setTop((int)(0));
		//panel bar
		vw.get("fbargeo").vw.setLeft((int)(0));
		vw.get("fbargeo").vw.setWidth((int)(vw.get("ptitle").vw.getWidth() - 0));
		vw.get("fbargeo").vw.setTop((int)(vw.get("ltitle").vw.getTop()+vw.get("ltitle").vw.getHeight()));
		// fbargeo fills what is left of ptitle under the title label.
		vw.get("fbargeo").vw.setHeight((int)(vw.get("ptitle").vw.getHeight()-(vw.get("ltitle").vw.getTop() + vw.get("ltitle").vw.getHeight())));
		vw.get("pselcli").vw.setLeft((int)(0));
		vw.get("pselcli").vw.setWidth((int)((100d / 100)*width - 0));
		vw.get("pselcli").vw.setTop((int)(vw.get("ptitle").vw.getTop()+vw.get("ptitle").vw.getHeight()));
		// The height is chosen so that pselcli ends at 225*scale: with scale 2 and ptitle ending
		// at 100, it gets 350.
		vw.get("pselcli").vw.setHeight((int)((225d*scale)-(vw.get("ptitle").vw.getTop() + vw.get("ptitle").vw.getHeight())));
		vw.get("pmap").vw.setLeft((int)(0));
		vw.get("pmap").vw.setWidth((int)((100d / 100)*width - 0));
		if (BA.ObjectToBoolean(String.valueOf(vw.get("pselcli").vw.getVisible()))) {
			vw.get("pmap").vw.setTop((int)(vw.get("pselcli").vw.getTop()+vw.get("pselcli").vw.getHeight()));
			vw.get("pmap").vw.setHeight((int)((100d / 100)*height-(vw.get("pselcli").vw.getTop() + vw.get("pselcli").vw.getHeight())));
		}
		else {
			vw.get("pmap").vw.setTop((int)(vw.get("ptitle").vw.getTop()+vw.get("ptitle").vw.getHeight()));
			vw.get("pmap").vw.setHeight((int)((100d / 100)*height-(vw.get("ptitle").vw.getTop() + vw.get("ptitle").vw.getHeight())));
		}
		vw.get("pexpand").vw.setLeft((int)(15d*scale));
		vw.get("pexpand").vw.setWidth((int)(45d*scale));
		vw.get("pexpand").vw.setTop((int)(0-vw.get("pexpand").vw.getWidth()/2d));
		// With scale 2 the width is 90 and the top is -45, so a height of 90 + 10 + 45 = 145 puts
		// the bottom at 100. bexpand then takes the lowest 90 by 90 square, at top 55.
		vw.get("pexpand").vw.setHeight((int)(vw.get("pexpand").vw.getWidth()+5d*scale-(0-vw.get("pexpand").vw.getWidth()/2d)));
		vw.get("bexpand").vw.setLeft((int)(0));
		vw.get("bexpand").vw.setWidth((int)(vw.get("pexpand").vw.getWidth()-(0)));
		vw.get("bexpand").vw.setHeight((int)(vw.get("pexpand").vw.getWidth()));
		vw.get("bexpand").vw.setTop((int)(vw.get("pexpand").vw.getHeight()-vw.get("bexpand").vw.getHeight()));
    }
}
