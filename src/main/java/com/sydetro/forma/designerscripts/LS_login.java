/*
 * Centres a panel pacc on the screen and stacks inside it a title llogin and a panel pwhite that
 * holds spuser, etpsw and spazie. blogsalva and blogannulla sit along the bottom of pwhite. Most
 * gaps use a margin of 5*scale, kept as a string and parsed back at each use. Heights inside are
 * fixed fractions of pacc's height.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_login{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
String margin = BA.NumberToString(scale*5.0);
views.get("pacc").vw.setLeft((int) (width*0.05));
views.get("pacc").vw.setWidth((int) (0.95*width-width*0.05));
// pacc is as tall as the larger of 275*scale and a quarter of the screen: for scale 2 and height
// 1920 that is max(550, 480) = 550, so its top is 960 - 275 = 685. Its width runs from 5 to 95
// percent of the screen, e.g. 972 for width 1080.
views.get("pacc").vw.setHeight((int) (Math.max(275.0*scale,0.25*height)));
views.get("pacc").vw.setTop((int) ((50d / 100 * height)-views.get("pacc").vw.getHeight()/2));
views.get("llogin").vw.setLeft((int) (Double.parseDouble(margin)));
views.get("llogin").vw.setWidth((int) ((views.get("pacc").vw.getWidth()-Double.parseDouble(margin)-Double.parseDouble(margin))));
views.get("llogin").vw.setHeight((int) ((views.get("pacc").vw.getHeight()/(double)13.75)));
views.get("llogin").vw.setTop((int) (Double.parseDouble(margin)));
views.get("pwhite").vw.setLeft((int) (0));
views.get("pwhite").vw.setWidth((int) ((views.get("pacc").vw.getWidth()-0)));
views.get("pwhite").vw.setTop((int) (views.get("llogin").vw.getTop()+views.get("llogin").vw.getHeight()+Double.parseDouble(margin)));
// pwhite starts one margin below llogin and fills the rest of pacc. With pacc 550 high and scale
// 2, llogin is 550/13.75 = 40 high at top 10, so pwhite starts at 60 and is 490 high.
views.get("pwhite").vw.setHeight((int) ((views.get("pacc").vw.getHeight()-(views.get("llogin").vw.getTop()+views.get("llogin").vw.getHeight()+Double.parseDouble(margin)))));
views.get("spuser").vw.setLeft((int) (0+Double.parseDouble(margin)));
views.get("spuser").vw.setWidth((int) ((views.get("pwhite").vw.getWidth())-Double.parseDouble(margin)-Double.parseDouble(margin)));
views.get("spuser").vw.setHeight((int) (views.get("pacc").vw.getHeight()/(double)5.5));
views.get("spuser").vw.setTop((int) (Double.parseDouble(margin)));
views.get("etpsw").vw.setLeft((int) (Double.parseDouble(margin)));
views.get("etpsw").vw.setWidth((int) ((views.get("pwhite").vw.getWidth())-Double.parseDouble(margin)-Double.parseDouble(margin)));
views.get("etpsw").vw.setHeight((int) (views.get("spuser").vw.getHeight()*1.125));
views.get("etpsw").vw.setTop((int) (views.get("spuser").vw.getTop()+views.get("spuser").vw.getHeight()+Double.parseDouble(margin)));
views.get("spazie").vw.setLeft((int) (Double.parseDouble(margin)));
views.get("spazie").vw.setWidth((int) ((views.get("pwhite").vw.getWidth())-Double.parseDouble(margin)-Double.parseDouble(margin)));
views.get("spazie").vw.setHeight((int) (views.get("spuser").vw.getHeight()));
views.get("spazie").vw.setTop((int) (views.get("etpsw").vw.getTop()+views.get("etpsw").vw.getHeight()+Double.parseDouble(margin)));
views.get("blogsalva").vw.setHeight((int) (views.get("pacc").vw.getHeight()/(double)6.7875));
// blogsalva ends three margins above pwhite's bottom edge. Its width is 45 percent of the screen
// width, not of pwhite, and it is centred in pwhite.
views.get("blogsalva").vw.setTop((int) (views.get("pwhite").vw.getHeight()-scale*5.0*3.0-views.get("blogsalva").vw.getHeight()));
views.get("blogsalva").vw.setWidth((int) ((45d / 100)*width));
views.get("blogsalva").vw.setLeft((int) ((views.get("pwhite").vw.getWidth()/2d)-(views.get("blogsalva").vw.getWidth()/2)));
views.get("blogannulla").vw.setTop((int) (views.get("blogsalva").vw.getTop()));
views.get("blogannulla").vw.setHeight((int) (views.get("blogsalva").vw.getTop()+views.get("blogsalva").vw.getHeight()-views.get("blogsalva").vw.getTop()));
views.get("blogannulla").vw.setLeft((int) (Double.parseDouble(margin)));
// blogannulla shares blogsalva's top and height and spans from one margin to one margin short of
// blogsalva's left edge: for width 1080, blogsalva's left is 486 - 243 = 243, so blogannulla is
// 243 - 20 = 223 wide.
views.get("blogannulla").vw.setWidth((int) ((views.get("blogsalva").vw.getLeft()-Double.parseDouble(margin)-Double.parseDouble(margin))));
return;
}
}
