/*
 * Covers the screen with pnoise and centres pframe, whose share of the screen shrinks as
 * getScreenSize grows. Then ivnoise, sbnoise with lperc beside it, lnoise and btinterrompi are
 * stacked from pframe's top. Each is placed from pframe's width and from the views set before it.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lnoise{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnoise").vw.setTop((int) (0));
views.get("pnoise").vw.setLeft((int) (0));
views.get("pnoise").vw.setWidth((int) ((100d / 100 * width)));
views.get("pnoise").vw.setHeight((int) ((100d / 100 * height)));
// frame size shrinks as the screen gets larger
if (LayoutBuilder.getScreenSize()<4) { 
views.get("pframe").vw.setWidth((int) ((80d / 100) * width));
views.get("pframe").vw.setHeight((int) ((40d / 100) * height));
};
if (LayoutBuilder.getScreenSize()>4 && LayoutBuilder.getScreenSize()<7) { 
views.get("pframe").vw.setWidth((int) ((70d / 100) * width));
views.get("pframe").vw.setHeight((int) ((35d / 100) * height));
};
if (LayoutBuilder.getScreenSize()>7 && LayoutBuilder.getScreenSize()<10) { 
views.get("pframe").vw.setWidth((int) ((60d / 100) * width));
views.get("pframe").vw.setHeight((int) ((30d / 100) * height));
};
if (LayoutBuilder.getScreenSize()>10) { 
views.get("pframe").vw.setWidth((int) ((50d / 100) * width));
views.get("pframe").vw.setHeight((int) ((25d / 100) * height));
};
// pframe's size must be final before it is centred. The bounds above are strict, so a screen size
// of exactly 4, 7 or 10 matches no branch and pframe keeps its scaled size. For 1080x1920 in the 4
// to 7 band, pframe is 756x672 at (162, 624).
views.get("pframe").vw.setLeft((int) ((50d / 100 * width)-views.get("pframe").vw.getWidth()/2));
views.get("pframe").vw.setTop((int) ((50d / 100 * height)-views.get("pframe").vw.getHeight()/2));
// In landscape ivnoise is sized from 10 percent of the height, otherwise from 10 percent of the
// width. Its height is then set equal to its width, so it is always square: landscape 1920x1080
// gives 108x108.
if (BA.ObjectToBoolean(String.valueOf(!LayoutBuilder.isPortrait()))) { 
views.get("ivnoise").vw.setWidth((int) ((10d / 100) * height));
}else {
views.get("ivnoise").vw.setWidth((int) ((10d / 100) * width));
};
views.get("ivnoise").vw.setHeight((int) (views.get("ivnoise").vw.getWidth()));
views.get("ivnoise").vw.setTop((int) (0));
views.get("ivnoise").vw.setLeft((int) ((views.get("pframe").vw.getWidth()/2d)-(views.get("ivnoise").vw.getWidth()/2)));
views.get("lnoise").vw.setTop((int) (views.get("ivnoise").vw.getTop()+views.get("ivnoise").vw.getHeight()+(1d / 100)*height));
views.get("lnoise").vw.setWidth((int) (views.get("pframe").vw.getWidth()));
views.get("lnoise").vw.setLeft((int) (0));
views.get("sbnoise").vw.setWidth((int) (views.get("pframe").vw.getWidth()*0.8));
views.get("sbnoise").vw.setHeight((int) (views.get("lnoise").vw.getHeight()));
// sbnoise keeps lnoise's height, ends exactly at lnoise's top, and spans 80 percent of pframe's
// width from lnoise's left edge.
views.get("sbnoise").vw.setTop((int) (views.get("lnoise").vw.getTop()-views.get("sbnoise").vw.getHeight()));
views.get("sbnoise").vw.setLeft((int) (views.get("lnoise").vw.getLeft()));
views.get("lperc").vw.setHeight((int) (views.get("sbnoise").vw.getHeight()));
views.get("lperc").vw.setLeft((int) (views.get("sbnoise").vw.getLeft()+views.get("sbnoise").vw.getWidth()));
// lperc fills the remaining 20 percent of pframe's width beside sbnoise; because their heights are
// equal, its top works out to sbnoise's top.
views.get("lperc").vw.setWidth((int) (views.get("pframe").vw.getWidth()-views.get("lperc").vw.getLeft()));
views.get("lperc").vw.setTop((int) (views.get("sbnoise").vw.getTop()+views.get("sbnoise").vw.getHeight()-views.get("lperc").vw.getHeight()));
views.get("btinterrompi").vw.setTop((int) (views.get("lnoise").vw.getTop()+views.get("lnoise").vw.getHeight()+(1d / 100)*height));
views.get("btinterrompi").vw.setLeft((int) (0));
views.get("btinterrompi").vw.setWidth((int) (views.get("pframe").vw.getWidth()));
return;
}
}
