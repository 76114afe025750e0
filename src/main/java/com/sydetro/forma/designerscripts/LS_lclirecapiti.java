/*
 * Places a contact form: a full-size pdisabled2, a column of edit fields in the left 80% of the
 * width spaced by a 2*scale gap, square buttons at the right edge beside four of the fields, and
 * etnote filling what is left at the bottom. Each field's top is read from the one placed before
 * it, so the regions must run in this order. An If chooses whether ettelefono and etfax share a
 * row or stack, depending on the available width.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lclirecapiti{

/**
 * views must hold every name used here; a missing key makes views.get return null, and the
 * following .vw read throws NullPointerException.
 */
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Scaling runs before any placement, so the heights read below, such as
		// etindirizzostatico's, are already scaled.
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

		//#Region pdisabled2
views.get("pdisabled2").vw.setTop((int)(0d));
views.get("pdisabled2").vw.setLeft((int)(0d));
views.get("pdisabled2").vw.setWidth((int)((width) - (0d)));
views.get("pdisabled2").vw.setHeight((int)((height) - (0d)));
//#End Region

		//#Region etindirizzostatico
{
// The 2*scale gap is turned into a string by BA.NumberToString and parsed back with
// Double.parseDouble; every gap in this method goes through the same round trip.
final String $temp$ = BA.NumberToString(2d * scale);
views.get("etindirizzostatico").vw.setLeft((int)(Double.parseDouble($temp$)));
// The width is 80% of width minus the left gap, so the right edge lands at width*0.8; e.g. width
// 400 and scale 1 give left 2 and width 318.
views.get("etindirizzostatico").vw.setWidth((int)((width * 0.8) - (Double.parseDouble($temp$))));
views.get("etindirizzostatico").vw.setTop((int)(0d));
}
//#End Region

//#Region ettelefono
{
final String $temp$ = BA.NumberToString(2d * scale);
views.get("ettelefono").vw.setTop((int)(0d + views.get("etindirizzostatico").vw.getTop() + views.get("etindirizzostatico").vw.getHeight() + Double.parseDouble($temp$)));
}
// ettelefono and etfax both get etindirizzostatico's height before the If, since the stacked
// branch reads ettelefono's height to place etfax.
views.get("ettelefono").vw.setHeight((int)((views.get("etindirizzostatico").vw.getHeight()) - (0d)));
//#End Region

//#Region etfax
views.get("etfax").vw.setHeight((int)((views.get("etindirizzostatico").vw.getHeight()) - (0d)));
//#End Region

		//#Region If
if (width * 0.4>150d*scale) {
// The side-by-side branch runs only when 40% of width exceeds 150*scale. With scale 1 and width
// 400, 160 > 150: ettelefono spans 2–160 and etfax 162–320 at the same top. With width 360, 144
// fails the test, so both span 2–288 and etfax drops one gap below ettelefono.
views.get("ettelefono").vw.setLeft((int)(0d + Double.parseDouble(BA.NumberToString(2d * scale))));
views.get("ettelefono").vw.setWidth((int)((width * 0.4) - Double.parseDouble(BA.NumberToString(2d * scale))));
views.get("etfax").vw.setLeft((int)(0d + width * 0.4 + Double.parseDouble(BA.NumberToString(2d * scale))));
views.get("etfax").vw.setWidth((int)((width * 0.8) - (0d + width * 0.4 + Double.parseDouble(BA.NumberToString(2d * scale)))));
views.get("etfax").vw.setTop((int)(0d)+views.get("ettelefono").vw.getTop());
}else {
views.get("ettelefono").vw.setLeft((int)(0d + Double.parseDouble(BA.NumberToString(2d * scale))));
views.get("ettelefono").vw.setWidth((int)((width * 0.8) - Double.parseDouble(BA.NumberToString(2d * scale))));
views.get("etfax").vw.setLeft((int)(0d + Double.parseDouble(BA.NumberToString(2d * scale))));
views.get("etfax").vw.setWidth((int)((width * 0.8) - (Double.parseDouble(BA.NumberToString(2d * scale)))));
final String $temp$ = BA.NumberToString(2d * scale);
views.get("etfax").vw.setTop((int)(0d + views.get("ettelefono").vw.getTop() + views.get("ettelefono").vw.getHeight() + Double.parseDouble($temp$)));
}
//#End Region

//#Region etmail
{
final String $temp$ = BA.NumberToString(2d * scale);
// etmail starts below etfax, so its top already reflects whichever branch ran.
views.get("etmail").vw.setTop((int)(0d + views.get("etfax").vw.getTop() + views.get("etfax").vw.getHeight() + Double.parseDouble($temp$)));
}
views.get("etmail").vw.setHeight((int)((views.get("etindirizzostatico").vw.getHeight()) - (0d)));
views.get("etmail").vw.setLeft((int)(0d + Double.parseDouble(BA.NumberToString(2d * scale))));
views.get("etmail").vw.setWidth((int)((width * 0.8) - Double.parseDouble(BA.NumberToString(2d * scale))));
//#End Region

//#Region etweb
{
final String $temp$ = BA.NumberToString(2d * scale);
views.get("etweb").vw.setTop((int)(0d + views.get("etmail").vw.getTop() + views.get("etmail").vw.getHeight() + Double.parseDouble($temp$)));
}
views.get("etweb").vw.setHeight((int)((views.get("etindirizzostatico").vw.getHeight()) - (0d)));
views.get("etweb").vw.setLeft((int)(0d + Double.parseDouble(BA.NumberToString(2d * scale))));
views.get("etweb").vw.setWidth((int)((width * 0.8) - Double.parseDouble(BA.NumberToString(2d * scale))));
//#End Region

//#Region etpec
{
final String $temp$ = BA.NumberToString(2d * scale);
views.get("etpec").vw.setTop((int)(0d + views.get("etweb").vw.getTop() + views.get("etweb").vw.getHeight() + Double.parseDouble($temp$)));
}
views.get("etpec").vw.setHeight((int)((views.get("etindirizzostatico").vw.getHeight()) - (0d)));
views.get("etpec").vw.setLeft((int)(0d + Double.parseDouble(BA.NumberToString(2d * scale))));
views.get("etpec").vw.setWidth((int)((width * 0.8) - Double.parseDouble(BA.NumberToString(2d * scale))));
//#End Region

//#Region etcod_univoco
{
final String $temp$ = BA.NumberToString(2d * scale);
views.get("etcod_univoco").vw.setTop((int)(0d + views.get("etpec").vw.getTop() + views.get("etpec").vw.getHeight() + Double.parseDouble($temp$)));
}
views.get("etcod_univoco").vw.setHeight((int)((views.get("etindirizzostatico").vw.getHeight()) - (0d)));
views.get("etcod_univoco").vw.setLeft((int)(0d + Double.parseDouble(BA.NumberToString(2d * scale))));
views.get("etcod_univoco").vw.setWidth((int)((width * 0.8) - Double.parseDouble(BA.NumberToString(2d * scale))));
//#End Region

//#Region pmap
views.get("pmap").vw.setTop((int)(0d)+views.get("etindirizzostatico").vw.getTop());
// pmap copies etindirizzostatico's top and height (bottom minus top), then takes a width equal to
// that height, making it square.
views.get("pmap").vw.setHeight((int)((views.get("etindirizzostatico").vw.getTop() + views.get("etindirizzostatico").vw.getHeight())  - (0d + views.get("etindirizzostatico").vw.getTop())));
views.get("pmap").vw.setWidth((int)(views.get("pmap").vw.getHeight()));
// Right-aligned: left is width minus the 2*scale gap minus pmap's width.
views.get("pmap").vw.setLeft((int)(1d * width - Double.parseDouble(BA.NumberToString(2d * scale)) - views.get("pmap").vw.getWidth()));
//#End Region

//#Region bmap
views.get("bmap").vw.setWidth((int)((views.get("pmap").vw.getWidth()) * (0.7)));
// bmap is a square at 70% of pmap's width, centred using only pmap's width and height, not its
// left or top. bmap's own size is halved with integer division: pmap 50 gives bmap 35 and left
// 25.0 - 17 = 8.
views.get("bmap").vw.setHeight((int)(views.get("bmap").vw.getWidth()));
views.get("bmap").vw.setLeft((int)((views.get("pmap").vw.getWidth() / 2d) - (views.get("bmap").vw.getWidth() / 2)));
views.get("bmap").vw.setTop((int)((views.get("pmap").vw.getHeight() / 2d) - (views.get("bmap").vw.getHeight() / 2)));
//#End Region

//#Region ptel
views.get("ptel").vw.setTop((int)(0d)+views.get("ettelefono").vw.getTop());
// ptel, pmail and pweb repeat pmap's pattern against ettelefono, etmail and etweb, and btel, bmail
// and bweb repeat bmap's centring inside them.
views.get("ptel").vw.setHeight((int)((views.get("ettelefono").vw.getTop() + views.get("ettelefono").vw.getHeight())  - (0d + views.get("ettelefono").vw.getTop())));
views.get("ptel").vw.setWidth((int)(views.get("ptel").vw.getHeight()));
views.get("ptel").vw.setLeft((int)(1d * width - Double.parseDouble(BA.NumberToString(2d * scale)) - views.get("ptel").vw.getWidth()));
//#End Region

//#Region btel
views.get("btel").vw.setWidth((int)((views.get("ptel").vw.getWidth()) * (0.7)));
views.get("btel").vw.setHeight((int)(views.get("btel").vw.getWidth()));
views.get("btel").vw.setLeft((int)((views.get("ptel").vw.getWidth() / 2d) - (views.get("btel").vw.getWidth() / 2)));
views.get("btel").vw.setTop((int)((views.get("ptel").vw.getHeight() / 2d) - (views.get("btel").vw.getHeight() / 2)));
//#End Region

//#Region pmail
views.get("pmail").vw.setTop((int)(0d)+views.get("etmail").vw.getTop());
views.get("pmail").vw.setHeight((int)((views.get("etmail").vw.getTop() + views.get("etmail").vw.getHeight())  - (0d + views.get("etmail").vw.getTop())));
views.get("pmail").vw.setWidth((int)(views.get("pmail").vw.getHeight()));
views.get("pmail").vw.setLeft((int)(1d * width - Double.parseDouble(BA.NumberToString(2d * scale)) - views.get("pmail").vw.getWidth()));
//#End Region

//#Region bmail
views.get("bmail").vw.setWidth((int)((views.get("pmail").vw.getWidth()) * (0.7)));
views.get("bmail").vw.setHeight((int)(views.get("bmail").vw.getWidth()));
views.get("bmail").vw.setLeft((int)((views.get("pmail").vw.getWidth() / 2d) - (views.get("bmail").vw.getWidth() / 2)));
views.get("bmail").vw.setTop((int)((views.get("pmail").vw.getHeight() / 2d) - (views.get("bmail").vw.getHeight() / 2)));
//#End Region

//#Region pweb
views.get("pweb").vw.setTop((int)(0d)+views.get("etweb").vw.getTop());
views.get("pweb").vw.setHeight((int)((views.get("etweb").vw.getTop() + views.get("etweb").vw.getHeight())  - (0d + views.get("etweb").vw.getTop())));
views.get("pweb").vw.setWidth((int)(views.get("pweb").vw.getHeight()));
views.get("pweb").vw.setLeft((int)(1d * width - Double.parseDouble(BA.NumberToString(2d * scale)) - views.get("pweb").vw.getWidth()));
//#End Region

//#Region bweb
views.get("bweb").vw.setWidth((int)((views.get("pweb").vw.getWidth()) * (0.7)));
views.get("bweb").vw.setHeight((int)(views.get("bweb").vw.getWidth()));
views.get("bweb").vw.setLeft((int)((views.get("pweb").vw.getWidth() / 2d) - (views.get("bweb").vw.getWidth() / 2)));
views.get("bweb").vw.setTop((int)((views.get("pweb").vw.getHeight() / 2d) - (views.get("bweb").vw.getHeight() / 2)));
//#End Region

//#Region etnote
{
final String $temp$ = BA.NumberToString(2d * scale);
// etnote starts one gap below etcod_univoco.
views.get("etnote").vw.setTop((int)(0d + views.get("etcod_univoco").vw.getTop() + views.get("etcod_univoco").vw.getHeight() + Double.parseDouble($temp$)));
}
{
final String $temp$ = BA.NumberToString(2d * scale);
// Its height is height minus that same top, so etnote reaches the bottom edge; if the fields above
// already pass height, the result is zero or negative.
views.get("etnote").vw.setHeight((int)((height) - (0d + views.get("etcod_univoco").vw.getTop() + views.get("etcod_univoco").vw.getHeight() + Double.parseDouble($temp$))));
}
views.get("etnote").vw.setLeft((int)(0d));
views.get("etnote").vw.setWidth((int)((width) - (0d)));
//#End Region
	}
}
