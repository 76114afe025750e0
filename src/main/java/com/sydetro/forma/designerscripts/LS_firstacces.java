/*
 * Lays out the first-access screen. After scaling every view, it sets the welcome text and the
 * wallpaper image, then places the views from top to bottom. Each step reads sizes and positions
 * that earlier steps set, so the order of the statements matters. A white panel sized to its two
 * labels sits at the top and an assist bar hangs from the bottom. Two equal plates are centred in
 * the gap between them, each with a circle raised over its top edge and a text below the circle.
 * Distances are kept as strings made with BA.NumberToString and read back with Double.parseDouble
 * where they are used.
 */
package com.sydetro.forma.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class LS_firstacces {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The 0.3 rate is set before scaleAll so that scaleAll uses it, and every size read below is read
// after scaling.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    		((TextViewWrapper)(views.get("lwelcome").vw)).setText("Benvenuto su Forma!");
      HashMap<String, Object> m;
 
 m = new HashMap<String, Object>();
m.put("file", "FormaWall.png");
// The image is loaded with the gravity the wallpaper view already has, so only the picture
// changes.
m.put("gravity", ((ImageViewWrapper)(views.get("wallpaper").vw)).getGravity());
ImageViewWrapper.setImage((View)(views.get("wallpaper").vw.getObject()), m, false);
    // The margin is 10*scale, twice the 5*scale unit; for example, scale 2 gives 20.
    String margin = BA.NumberToString(5d*scale*2d);
views.get("pactivation").vw.setLeft((int)((0)));
views.get("pactivation").vw.setWidth((int)((1d)*width- (0)));
views.get("pactivation").vw.setTop((int)((0)));
views.get("pactivation").vw.setHeight((int)((1d)*height- (0)));
// The wallpaper is a square 1.2 times the screen height, centred on the screen. It overflows the
// top and bottom by a tenth of the height each, and on a portrait screen it overflows the sides by
// more.
views.get("wallpaper").vw.setHeight((int)((1.2d)*height));
views.get("wallpaper").vw.setWidth((int)(views.get("wallpaper").vw.getHeight()));
views.get("wallpaper").vw.setTop((int)((0.5d)*height-(views.get("wallpaper").vw.getHeight()/2)));
views.get("wallpaper").vw.setLeft((int)((0.5d)*width-(views.get("wallpaper").vw.getWidth()/2)));
String TopMargine = BA.NumberToString(30d*scale);
String VMargin = BA.NumberToString(20d*scale);
// The white panel height is the sum of both label heights plus the top, vertical and side margins;
// for example, labels 50 and 80 tall at scale 1 give 50+80+30+20+10 = 190. The label heights are
// read before the labels are moved, and later steps change only their positions and widths.
String WhiteHeight = BA.NumberToString(((((views.get("lwelcome").vw.getHeight()+(views.get("ldescrizione").vw.getHeight()))+(Double.parseDouble(TopMargine)))+(Double.parseDouble(VMargin)))+(Double.parseDouble(margin))));
views.get("pwhite").vw.setLeft((int)((0.05d)*width));
views.get("pwhite").vw.setWidth((int)((0.95d)*width-((0.05d)*width)));
// The panel starts 10*scale above the top edge and its height adds that 10*scale back, so its
// bottom lands at WhiteHeight.
views.get("pwhite").vw.setTop((int)((0)-(10d*scale)));
views.get("pwhite").vw.setHeight((int)(Double.parseDouble(WhiteHeight)-((0)-(10d*scale))));
// The welcome label sits TopMargine plus 10*scale down; the extra 10*scale matches the amount
// pwhite is raised.
views.get("lwelcome").vw.setTop((int)((Double.parseDouble(TopMargine))+(10d*scale)));
views.get("lwelcome").vw.setLeft((int)((Double.parseDouble(margin))));
views.get("lwelcome").vw.setWidth((int)((views.get("pwhite").vw.getWidth())-(Double.parseDouble(margin))-(Double.parseDouble(margin))));
views.get("ldescrizione").vw.setTop((int)((views.get("lwelcome").vw.getTop())+(views.get("lwelcome").vw.getHeight())+(Double.parseDouble(VMargin))));
views.get("ldescrizione").vw.setLeft((int)(views.get("lwelcome").vw.getLeft()));
// Left plus width minus left reduces to the welcome label's width, so both labels share the same
// left edge and width.
views.get("ldescrizione").vw.setWidth((int)((views.get("lwelcome").vw.getLeft())+(views.get("lwelcome").vw.getWidth())-(views.get("lwelcome").vw.getLeft())));
// The assist bar defaults to 60*scale tall and 60% of the width. When 7% of the height exceeds
// 50*scale, it becomes 7% of the height plus 10*scale tall and half the width; for example, scale
// 1 and height 1000 give 70 > 50, so the bar is 80 tall.
views.get("passist").vw.setHeight((int)((60d)*scale));
views.get("passist").vw.setWidth((int)((0.6d)*width));
if ((50d*scale)<(0.07d)*height) {
views.get("passist").vw.setHeight((int)((0.07d)*height+(10d*scale)));
views.get("passist").vw.setWidth((int)((0.5d)*width));
 };
views.get("passist").vw.setLeft((int)((0.5d)*width-(views.get("passist").vw.getWidth()/2)));
// The bar is centred horizontally, and its bottom extends 10*scale below the screen bottom.
views.get("passist").vw.setTop((int)((1d)*height+(10d*scale)-(views.get("passist").vw.getHeight())));
// The label leaves room on its left for a square of its own height plus two margins, and stops one
// margin short of the bar's right edge.
views.get("lassist").vw.setLeft((int)((views.get("lassist").vw.getHeight())+(Double.parseDouble(margin)*2d)));
views.get("lassist").vw.setWidth((int)((views.get("passist").vw.getWidth())-(Double.parseDouble(margin))-((views.get("lassist").vw.getHeight())+(Double.parseDouble(margin)*2d))));
// The label is centred vertically in the part of the bar above the screen bottom, which is the bar
// height minus the 10*scale that hangs off.
views.get("lassist").vw.setTop((int)((views.get("passist").vw.getHeight()-(10d*scale))/(double)2-(views.get("lassist").vw.getHeight()/2)));
// The button copies the label's top and height and is made square; the margin added and subtracted
// in its width cancel out.
views.get("bai").vw.setTop((int)(views.get("lassist").vw.getTop()));
views.get("bai").vw.setHeight((int)((views.get("lassist").vw.getTop())+(views.get("lassist").vw.getHeight())-(views.get("lassist").vw.getTop())));
views.get("bai").vw.setLeft((int)((Double.parseDouble(margin))));
views.get("bai").vw.setWidth((int)((views.get("bai").vw.getHeight())+(Double.parseDouble(margin))-(Double.parseDouble(margin))));
// Two plates plus three margins (left, middle, right) fill the width: 2*(0.5w - 1.5m) + 3m = w.
// The plate height is the gap between the white panel bottom and the assist bar top less two
// margins, and CenterValue is the middle of that gap.
String PlateWidth = BA.NumberToString(((0.5d)*width-(Double.parseDouble(margin)*1.5d)));
String PlateHeight = BA.NumberToString(((views.get("passist").vw.getTop())-((views.get("pwhite").vw.getTop())+(views.get("pwhite").vw.getHeight()))-(2d*Double.parseDouble(margin))));
String CenterValue = BA.NumberToString(((((views.get("pwhite").vw.getTop())+(views.get("pwhite").vw.getHeight()))+(views.get("passist").vw.getTop()))/(double)2));
// The plate height is capped at 1.2 times the plate width; for example, width 400 at scale 1 gives
// margin 10, plate width 185 and a cap of 222.
if (Double.parseDouble(PlateHeight)>Double.parseDouble(PlateWidth)*Double.parseDouble("1.2")) {
PlateHeight = BA.NumberToString(Double.parseDouble(PlateWidth)*Double.parseDouble("1.2"));
 };
views.get("ponline").vw.setWidth((int)(Double.parseDouble(PlateWidth)));
views.get("ponline").vw.setHeight((int)(Double.parseDouble(PlateHeight)));
views.get("plicenza").vw.setWidth((int)(views.get("ponline").vw.getWidth()));
views.get("plicenza").vw.setHeight((int)(views.get("ponline").vw.getHeight()));
views.get("ponline").vw.setLeft((int)((Double.parseDouble(margin))));
// ponline is pinned one margin from the left and plicenza one margin from the right.
views.get("plicenza").vw.setLeft((int)((1d)*width-(Double.parseDouble(margin))-(views.get("plicenza").vw.getWidth())));
// ponline is centred on the gap's midpoint. plicenza's expression reduces to the same top because
// both plates have equal heights, so the two halves cancel.
views.get("ponline").vw.setTop((int)((Double.parseDouble(CenterValue))-(views.get("ponline").vw.getHeight()/2)));
views.get("plicenza").vw.setTop((int)(views.get("ponline").vw.getTop()+(views.get("ponline").vw.getHeight())/2-(views.get("plicenza").vw.getHeight()/2)));
// The circle width, as scaleAll left it, is capped at 200, and both circles then become squares of
// that size.
if (views.get("po").vw.getWidth()>200) {
views.get("po").vw.setWidth((int)(200));
 };
views.get("po").vw.setHeight((int)(views.get("po").vw.getWidth()));
views.get("pl").vw.setWidth((int)(views.get("po").vw.getWidth()));
views.get("pl").vw.setHeight((int)(views.get("pl").vw.getWidth()));
// The inner buttons are 70% of their circle and centred in it. Since each button is square, top =
// left + w/2 - h/2 reduces to top = left.
views.get("boi").vw.setWidth((int)(views.get("po").vw.getWidth()*0.7));
views.get("boi").vw.setHeight((int)(views.get("boi").vw.getWidth()));
views.get("bli").vw.setWidth((int)(views.get("pl").vw.getWidth()*0.7));
views.get("bli").vw.setHeight((int)(views.get("bli").vw.getWidth()));
views.get("boi").vw.setLeft((int)((views.get("po").vw.getWidth()/(double)2)-(views.get("boi").vw.getWidth()/2)));
views.get("bli").vw.setLeft((int)((views.get("pl").vw.getWidth()/(double)2)-(views.get("bli").vw.getWidth()/2)));
views.get("boi").vw.setTop((int)((views.get("boi").vw.getLeft()+(views.get("boi").vw.getWidth())/2)-(views.get("boi").vw.getHeight()/2)));
views.get("bli").vw.setTop((int)((views.get("bli").vw.getLeft()+(views.get("bli").vw.getWidth())/2)-(views.get("bli").vw.getHeight()/2)));
// A tenth of each circle stands above its plate; both circles have the same size, so they use the
// same result.
views.get("po").vw.setTop((int)((views.get("ponline").vw.getTop())-((views.get("po").vw.getHeight())*Double.parseDouble("0.1"))));
// Each circle is centred horizontally over its own plate.
views.get("po").vw.setLeft((int)((views.get("ponline").vw.getLeft()+(views.get("ponline").vw.getWidth())/2)-(views.get("po").vw.getWidth()/2)));
views.get("pl").vw.setTop((int)((views.get("ponline").vw.getTop())-((views.get("po").vw.getHeight())*Double.parseDouble("0.1"))));
views.get("pl").vw.setLeft((int)((views.get("plicenza").vw.getLeft()+(views.get("plicenza").vw.getWidth())/2)-(views.get("pl").vw.getWidth()/2)));
views.get("lot").vw.setLeft((int)((Double.parseDouble(margin))));
views.get("lot").vw.setWidth((int)(views.get("ponline").vw.getWidth()-(Double.parseDouble(margin))-(Double.parseDouble(margin))));
views.get("llt").vw.setLeft((int)((Double.parseDouble(margin))));
views.get("llt").vw.setWidth((int)(views.get("plicenza").vw.getWidth()-(Double.parseDouble(margin))-(Double.parseDouble(margin))));
// Text starts at 90% of the circle height, just below the circle, and fills the plate down to
// one margin from the bottom.
views.get("lot").vw.setTop((int)((views.get("po").vw.getHeight())*(1-Double.parseDouble("0.1"))));
views.get("lot").vw.setHeight((int)(views.get("ponline").vw.getHeight()-(Double.parseDouble(margin))-((views.get("po").vw.getHeight())*(1-Double.parseDouble("0.1")))));
// llt uses pl's height, which equals po's, so both texts start at the same height.
views.get("llt").vw.setTop((int)((views.get("pl").vw.getHeight())*(1-Double.parseDouble("0.1"))));
views.get("llt").vw.setHeight((int)(views.get("plicenza").vw.getHeight()-(Double.parseDouble(margin))-((1-Double.parseDouble("0.1"))*views.get("pl").vw.getHeight())));
}
}
