/*
 * Lays out a picking-list screen for the given width, height and scale by setting each named
 * view's left, top, width and height in a fixed order. Most bounds are derived from views placed
 * earlier, so reordering the statements changes the result. Screens whose reported size exceeds 7
 * get taller edit and footer panels. Every view is fetched by name from the map, so a name absent
 * from the layout makes the `.vw` access throw a NullPointerException.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_pickinglist {

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is set before scaleAll runs so that the automatic scaling uses 0.3; any bounds
// set explicitly below then replace the scaled ones.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The margin is kept as a string and parsed back to a double at each use, so with scale 2 it is
// stored as "10" and every later use reads 10.0.
String _margin = BA.NumberToString((double) (5*scale));
views.get("pdisabled").vw.setLeft((int) (0));
views.get("pdisabled").vw.setWidth((int) ((double) (1.0d)*width-0));
views.get("pdisabled").vw.setTop((int) (0));
views.get("pdisabled").vw.setHeight((int) ((double) (1.0d)*height-0));
views.get("pedit").vw.setLeft((int) (0));
views.get("pedit").vw.setWidth((int) ((double) (1.0d)*width-0));
// With scale 2 the edit panel becomes 300 pixels high on large screens and 240 otherwise;
// everything in the edit area derives from this height.
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()> 7) { 
views.get("pedit").vw.setHeight((int) (150*scale));
}else {
views.get("pedit").vw.setHeight((int) (120*scale));
};
views.get("pedit").vw.setTop((int) (0));
views.get("lfast").vw.setWidth((int) (55*scale));
views.get("lfast").vw.setLeft((int) ((double) (1.0d)*width-Double.parseDouble(_margin)-views.get("lfast").vw.getWidth()));
// This reads flqta's height as it stands now, which comes from the earlier scaling, because flqta
// is only given its computed height further down.
views.get("lfast").vw.setHeight((int) (views.get("flqta").vw.getHeight()*0.4));
views.get("lfast").vw.setTop((int) (Double.parseDouble(_margin)));
views.get("aceart").vw.setLeft((int) (Double.parseDouble(_margin)));
views.get("aceart").vw.setWidth((int) (0.50*width-Double.parseDouble(_margin)));
// Two equal rows (aceart and fllotto) share the edit panel with one margin above, one between and
// one below; for a height of 300 and a margin of 10 each row is (300-30)/2 = 135.
views.get("aceart").vw.setHeight((int) ((views.get("pedit").vw.getHeight()-3*Double.parseDouble(_margin))/2));
views.get("aceart").vw.setTop((int) (Double.parseDouble(_margin)));
// The label starts 2*scale to the right of aceart but ends at aceart's right edge, and it covers
// the top third of aceart.
views.get("lfloatart").vw.setLeft((int) (views.get("aceart").vw.getLeft()+2*scale));
views.get("lfloatart").vw.setWidth((int) (views.get("aceart").vw.getLeft()+views.get("aceart").vw.getWidth()-(views.get("aceart").vw.getLeft()+2*scale)));
views.get("lfloatart").vw.setHeight((int) (views.get("aceart").vw.getHeight()/(double)3));
views.get("lfloatart").vw.setTop((int) (views.get("aceart").vw.getTop()));
views.get("flqta").vw.setLeft((int) (views.get("aceart").vw.getLeft()+views.get("aceart").vw.getWidth()+Double.parseDouble(_margin)));
// flqta runs from one margin past aceart's right edge to half a margin short of 68% of the width;
// for width 1000 and margin 10, aceart ends at 500, so flqta starts at 510 and is 680-5-510 = 165
// wide.
views.get("flqta").vw.setWidth((int) (width*0.68d - Double.parseDouble(_margin)/ (double)2-(views.get("aceart").vw.getLeft()+views.get("aceart").vw.getWidth()+Double.parseDouble(_margin))));
views.get("flqta").vw.setTop((int) (views.get("aceart").vw.getTop()));
views.get("flqta").vw.setHeight((int) (views.get("aceart").vw.getTop()+views.get("aceart").vw.getHeight()-views.get("aceart").vw.getTop()));
views.get("swfast").vw.setLeft((int) (views.get("lfast").vw.getLeft()));
// swfast takes lfast's horizontal span and fills the space from lfast's bottom down to flqta's
// bottom.
views.get("swfast").vw.setWidth((int) (views.get("lfast").vw.getLeft()+views.get("lfast").vw.getWidth()-(views.get("lfast").vw.getLeft())));
views.get("swfast").vw.setTop((int) (views.get("lfast").vw.getTop()+views.get("lfast").vw.getHeight()));
views.get("swfast").vw.setHeight((int) ((views.get("flqta").vw.getTop()+views.get("flqta").vw.getHeight())-(views.get("lfast").vw.getTop()+views.get("lfast").vw.getHeight())));
// The scan panel is a square 60% of flqta's height, centred vertically on flqta and horizontally
// in the gap between flqta's right edge and lfast's left edge; the /2 on int getters truncates.
views.get("scanpanel").vw.setHeight((int) (views.get("flqta").vw.getHeight()*0.6));
views.get("scanpanel").vw.setWidth((int) (views.get("scanpanel").vw.getHeight()));
views.get("scanpanel").vw.setTop((int) (views.get("flqta").vw.getTop()+views.get("flqta").vw.getHeight()/2-views.get("scanpanel").vw.getHeight()/2));
views.get("scanpanel").vw.setLeft((int) ((views.get("flqta").vw.getLeft()+views.get("flqta").vw.getWidth()+views.get("lfast").vw.getLeft())/(double)2-views.get("scanpanel").vw.getWidth()/2));
// These coordinates are relative to the scan panel, so the button is inset 2*scale on every side.
views.get("scanbutton").vw.setLeft((int) (2*scale));
views.get("scanbutton").vw.setWidth((int) (views.get("scanpanel").vw.getWidth()-2*scale-2*scale));
views.get("scanbutton").vw.setTop((int) (2*scale));
views.get("scanbutton").vw.setHeight((int) (views.get("scanpanel").vw.getHeight()-2*scale-2*scale));
views.get("fllotto").vw.setLeft((int) (views.get("aceart").vw.getLeft()));
// The second row splits the width at the 30%, 60% and 80% marks with a margin between fields; for
// width 1000 and margin 10 the right edges fall at 300, 590 and 790, and fldeposito ends at 990.
views.get("fllotto").vw.setWidth((int) (0.3d*width-views.get("aceart").vw.getLeft()));
views.get("fllotto").vw.setHeight((int) (views.get("aceart").vw.getHeight()));
views.get("fllotto").vw.setTop((int) (views.get("aceart").vw.getTop()+views.get("aceart").vw.getHeight()+Double.parseDouble(_margin)));
views.get("flcontenitore").vw.setLeft((int) (views.get("fllotto").vw.getLeft()+views.get("fllotto").vw.getWidth()+Double.parseDouble(_margin)));
views.get("flcontenitore").vw.setWidth((int) (0.6d*width-Double.parseDouble(_margin)-(views.get("fllotto").vw.getLeft()+views.get("fllotto").vw.getWidth()+Double.parseDouble(_margin))));
views.get("flcontenitore").vw.setTop((int) (views.get("fllotto").vw.getTop()));
// top+height-top reduces to fllotto's height, so all four second-row fields match it.
views.get("flcontenitore").vw.setHeight((int) (views.get("fllotto").vw.getTop()+views.get("fllotto").vw.getHeight()-views.get("fllotto").vw.getTop()));
views.get("flpeso").vw.setLeft((int) (views.get("flcontenitore").vw.getLeft()+views.get("flcontenitore").vw.getWidth()+Double.parseDouble(_margin)));
views.get("flpeso").vw.setWidth((int) (0.8d*width-Double.parseDouble(_margin)-(views.get("flcontenitore").vw.getLeft()+views.get("flcontenitore").vw.getWidth()+Double.parseDouble(_margin))));
views.get("flpeso").vw.setTop((int) (views.get("fllotto").vw.getTop()));
views.get("flpeso").vw.setHeight((int) (views.get("fllotto").vw.getTop()+views.get("fllotto").vw.getHeight()-views.get("fllotto").vw.getTop()));
views.get("fldeposito").vw.setLeft((int) (views.get("flpeso").vw.getLeft()+views.get("flpeso").vw.getWidth()+Double.parseDouble(_margin)));
views.get("fldeposito").vw.setWidth((int) ((double) (1.0d)*width-Double.parseDouble(_margin)-(views.get("flpeso").vw.getLeft()+views.get("flpeso").vw.getWidth()+Double.parseDouble(_margin))));
views.get("fldeposito").vw.setTop((int) (views.get("fllotto").vw.getTop()));
views.get("fldeposito").vw.setHeight((int) (views.get("fllotto").vw.getTop()+views.get("fllotto").vw.getHeight()-views.get("fllotto").vw.getTop()));
views.get("pfooter").vw.setLeft((int) (0));
views.get("pfooter").vw.setWidth((int) ((double) (1.0d)*width-0));
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()> 7) { 
views.get("pfooter").vw.setHeight((int) (60*scale));
}else {
views.get("pfooter").vw.setHeight((int) (45*scale));
};
// The footer is 60 or 45 times scale high and is anchored to the bottom edge of the screen.
views.get("pfooter").vw.setTop((int) ((double) (1.0d)*height-views.get("pfooter").vw.getHeight()));
// three footer buttons separated by four margins
String _buttonwidth = BA.NumberToString((views.get("pfooter").vw.getWidth()-4*Double.parseDouble(_margin))/(double)3);
// For a footer 1000 wide with margin 10 each button panel is (1000-40)/3 = 320 wide; this one sits
// one margin in from the left.
views.get("pstype").vw.setWidth((int) (Double.parseDouble(_buttonwidth)));
views.get("pstype").vw.setLeft((int) (Double.parseDouble(_margin)));
views.get("pstype").vw.setTop((int) (Double.parseDouble(_margin)));
views.get("pstype").vw.setHeight((int) (views.get("pfooter").vw.getHeight()-Double.parseDouble(_margin)-Double.parseDouble(_margin)));
// The icon is a square 2*scale shorter than its panel, centred vertically and inset 2*scale from
// the left; the label then fills from the icon's right edge to 2*scale short of the panel's right
// edge.
views.get("ivstype").vw.setHeight((int) (views.get("pstype").vw.getHeight()-2*scale));
views.get("ivstype").vw.setTop((int) (views.get("pstype").vw.getHeight()/(double)2-views.get("ivstype").vw.getHeight()/2));
views.get("ivstype").vw.setWidth((int) (views.get("ivstype").vw.getHeight()));
views.get("ivstype").vw.setLeft((int) (2*scale));
views.get("lstype").vw.setTop((int) (0));
views.get("lstype").vw.setHeight((int) (views.get("pstype").vw.getHeight()-0));
views.get("lstype").vw.setLeft((int) (views.get("ivstype").vw.getLeft()+views.get("ivstype").vw.getWidth()));
views.get("lstype").vw.setWidth((int) (views.get("pstype").vw.getWidth()-2*scale-(views.get("ivstype").vw.getLeft()+views.get("ivstype").vw.getWidth())));
// Height evaluates to (0-5s)-(0-5s) = 0, and width is also 0, leaving this view with no visible
// area just above its parent's top edge.
views.get("spordertype").vw.setTop((int) (0-5*scale));
views.get("spordertype").vw.setHeight((int) ((0-5*scale)-(0-5*scale)));
views.get("spordertype").vw.setLeft((int) (0));
views.get("spordertype").vw.setWidth((int) (0));
views.get("psord").vw.setWidth((int) (Double.parseDouble(_buttonwidth)));
// The middle button is centred in the footer rather than placed after the first one, so its gaps
// match the outer margins only when the width divides evenly.
views.get("psord").vw.setLeft((int) (views.get("pfooter").vw.getWidth()/(double)2-views.get("psord").vw.getWidth()/2));
views.get("psord").vw.setTop((int) (Double.parseDouble(_margin)));
views.get("psord").vw.setHeight((int) (views.get("pfooter").vw.getHeight()-Double.parseDouble(_margin)-Double.parseDouble(_margin)));
views.get("ivsord").vw.setHeight((int) (views.get("psord").vw.getHeight()-2*scale));
views.get("ivsord").vw.setTop((int) (views.get("psord").vw.getHeight()/(double)2-views.get("ivsord").vw.getHeight()/2));
views.get("ivsord").vw.setWidth((int) (views.get("ivsord").vw.getHeight()));
views.get("ivsord").vw.setLeft((int) (2*scale));
views.get("lsord").vw.setTop((int) (0));
views.get("lsord").vw.setHeight((int) (views.get("psord").vw.getHeight()-0));
views.get("lsord").vw.setLeft((int) (views.get("ivsord").vw.getLeft()+views.get("ivsord").vw.getWidth()));
views.get("lsord").vw.setWidth((int) (views.get("psord").vw.getWidth()-2*scale-(views.get("ivsord").vw.getLeft()+views.get("ivsord").vw.getWidth())));
views.get("lsord").vw.setTop((int) (0));
views.get("lsord").vw.setHeight((int) (views.get("psord").vw.getHeight()-0));
views.get("lsord").vw.setLeft((int) (views.get("ivsord").vw.getLeft()+views.get("ivsord").vw.getWidth()));
views.get("lsord").vw.setWidth((int) (views.get("psord").vw.getWidth()-2*scale-(views.get("ivsord").vw.getLeft()+views.get("ivsord").vw.getWidth())));
views.get("pvall").vw.setWidth((int) (Double.parseDouble(_buttonwidth)));
// The last button is right-aligned, one margin in from the footer's right edge.
views.get("pvall").vw.setLeft((int) (views.get("pfooter").vw.getWidth()-Double.parseDouble(_margin)-views.get("pvall").vw.getWidth()));
views.get("pvall").vw.setTop((int) (Double.parseDouble(_margin)));
views.get("pvall").vw.setHeight((int) (views.get("pfooter").vw.getHeight()-Double.parseDouble(_margin)-Double.parseDouble(_margin)));
views.get("ivvall").vw.setHeight((int) (views.get("pvall").vw.getHeight()-2*scale));
views.get("ivvall").vw.setTop((int) (views.get("pvall").vw.getHeight()/(double)2-views.get("ivvall").vw.getHeight()/2));
views.get("ivvall").vw.setWidth((int) (views.get("ivvall").vw.getHeight()));
views.get("ivvall").vw.setLeft((int) (2*scale));
views.get("lvall").vw.setTop((int) (0));
views.get("lvall").vw.setHeight((int) (views.get("pvall").vw.getHeight()-0));
views.get("lvall").vw.setLeft((int) (views.get("ivvall").vw.getLeft()+views.get("ivvall").vw.getWidth()));
views.get("lvall").vw.setWidth((int) (views.get("pvall").vw.getWidth()-2*scale-(views.get("ivvall").vw.getLeft()+views.get("ivvall").vw.getWidth())));
// lastread sits directly under the edit panel; its height is not set here, so whatever height it
// already has is used for the list placement below.
views.get("lastread").vw.setTop((int) (views.get("pedit").vw.getTop()+views.get("pedit").vw.getHeight()));
views.get("lastread").vw.setLeft((int) (0));
views.get("lastread").vw.setWidth((int) ((double) (1.0d)*width-0));
views.get("ulv").vw.setLeft((int) (0));
views.get("ulv").vw.setWidth((int) ((double) (1.0d)*width-0));
views.get("ulv").vw.setTop((int) (views.get("lastread").vw.getTop()+views.get("lastread").vw.getHeight()));
// The list fills all vertical space between lastread's bottom and the footer's top, so it shrinks
// as the edit panel or footer grows.
views.get("ulv").vw.setHeight((int) (views.get("pfooter").vw.getTop()-(views.get("lastread").vw.getTop()+views.get("lastread").vw.getHeight())));
}
}
