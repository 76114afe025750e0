/*
 * Lays out the views of one screen in rows from top to bottom. A header band holds ltitolod, a
 * pmodo panel that lmodo fills, and fbarinc beneath them. Below it come a five-field row led by
 * ldesdoc, then etcodcli and lragsoc, then a three-field row led by etnote. ppiede is pinned to
 * the bottom edge, pclipartape stretches over the gap above it, and ivrefresh is centred in that
 * gap. Each view is placed from values read back off views placed earlier, so the statements must
 * stay in this order.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lincassi{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate must be set before scaleAll runs. Any size or position set after that replaces
// the scaled value, while anything not set here, such as the height of ptitle or ldesdoc, keeps
// what scaleAll gave it.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("ptitle").vw.setLeft((int) (0));
views.get("ptitle").vw.setWidth((int) (1.0 * width));
views.get("ptitle").vw.setTop((int) (0));
views.get("ltitolod").vw.setLeft((int) (0));
views.get("ltitolod").vw.setWidth((int) (0.7 * width));
views.get("ltitolod").vw.setTop((int) (0));
views.get("ltitolod").vw.setHeight((int) (25.0 * scale));
// pmodo starts at ltitolod's right edge and takes the rest of ptitle's width: for width 1000,
// ltitolod is 700 wide, so pmodo sits at 700 and is 300 wide.
views.get("pmodo").vw.setLeft((int) (views.get("ltitolod").vw.getLeft()+views.get("ltitolod").vw.getWidth()));
views.get("pmodo").vw.setWidth((int) (views.get("ptitle").vw.getWidth()-(views.get("ltitolod").vw.getLeft()+views.get("ltitolod").vw.getWidth())));
views.get("pmodo").vw.setTop((int) (0));
views.get("pmodo").vw.setHeight((int) (views.get("ltitolod").vw.getTop()+views.get("ltitolod").vw.getHeight()));
views.get("lmodo").vw.setLeft((int) (0));
views.get("lmodo").vw.setWidth((int) (views.get("pmodo").vw.getWidth()));
views.get("lmodo").vw.setTop((int) (0));
views.get("lmodo").vw.setHeight((int) (views.get("pmodo").vw.getHeight()));
views.get("fbarinc").vw.setLeft((int) (0));
views.get("fbarinc").vw.setWidth((int) (views.get("ptitle").vw.getWidth()));
// fbarinc covers the part of ptitle below ltitolod, so its height is ptitle's scaled height less
// 25*scale.
views.get("fbarinc").vw.setTop((int) (views.get("ltitolod").vw.getTop()+views.get("ltitolod").vw.getHeight()));
views.get("fbarinc").vw.setHeight((int) (views.get("ptitle").vw.getHeight()-(views.get("ltitolod").vw.getTop()+views.get("ltitolod").vw.getHeight())));
views.get("pmenu").vw.setTop((int) (views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight()));
views.get("ldesdoc").vw.setLeft((int) (0));
views.get("ldesdoc").vw.setTop((int) (views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight()));
views.get("ldesdoc").vw.setWidth((int) (0.2 * width));
views.get("etanno").vw.setTop((int) (views.get("ldesdoc").vw.getTop()));
// Top plus height minus top reduces to ldesdoc's height, so every field in this row is as tall as
// ldesdoc.
views.get("etanno").vw.setHeight((int) (views.get("ldesdoc").vw.getTop()+views.get("ldesdoc").vw.getHeight()-views.get("ldesdoc").vw.getTop()));
views.get("etanno").vw.setLeft((int) (views.get("ldesdoc").vw.getLeft()+views.get("ldesdoc").vw.getWidth()));
views.get("etanno").vw.setWidth((int) (0.16 * width));
views.get("etsettore").vw.setTop((int) (views.get("ldesdoc").vw.getTop()));
views.get("etsettore").vw.setHeight((int) (views.get("ldesdoc").vw.getTop()+views.get("ldesdoc").vw.getHeight()-views.get("ldesdoc").vw.getTop()));
views.get("etsettore").vw.setLeft((int) (views.get("etanno").vw.getLeft()+views.get("etanno").vw.getWidth()));
views.get("etsettore").vw.setWidth((int) (0.11 * width));
views.get("etnumero").vw.setTop((int) (views.get("ldesdoc").vw.getTop()));
views.get("etnumero").vw.setHeight((int) (views.get("ldesdoc").vw.getTop()+views.get("ldesdoc").vw.getHeight()-views.get("ldesdoc").vw.getTop()));
views.get("etnumero").vw.setLeft((int) (views.get("etsettore").vw.getLeft()+views.get("etsettore").vw.getWidth()));
views.get("etnumero").vw.setWidth((int) (0.18 * width));
views.get("etdata").vw.setTop((int) (views.get("ldesdoc").vw.getTop()));
views.get("etdata").vw.setHeight((int) (views.get("ldesdoc").vw.getTop()+views.get("ldesdoc").vw.getHeight()-views.get("ldesdoc").vw.getTop()));
views.get("etdata").vw.setLeft((int) (views.get("etnumero").vw.getLeft()+views.get("etnumero").vw.getWidth()));
// etdata takes whatever width is left after the 20, 16, 11 and 18 percent fields: for width 1000
// that is 1000 - (200+160+110+180) = 350.
views.get("etdata").vw.setWidth((int) (1.0 * width-(views.get("etnumero").vw.getLeft()+views.get("etnumero").vw.getWidth())));
views.get("etcodcli").vw.setHeight((int) (views.get("ldesdoc").vw.getHeight()));
views.get("etcodcli").vw.setTop((int) (views.get("ldesdoc").vw.getTop()+views.get("ldesdoc").vw.getHeight()));
views.get("etcodcli").vw.setLeft((int) (0));
views.get("etcodcli").vw.setWidth((int) (0.5 * width));
views.get("lragsoc").vw.setHeight((int) (views.get("ldesdoc").vw.getHeight()));
views.get("lragsoc").vw.setTop((int) (views.get("etcodcli").vw.getTop()+views.get("etcodcli").vw.getHeight()));
views.get("lragsoc").vw.setLeft((int) (0));
views.get("lragsoc").vw.setWidth((int) (1.0 * width));
views.get("etnote").vw.setHeight((int) (views.get("ldesdoc").vw.getHeight()));
views.get("etnote").vw.setTop((int) (views.get("lragsoc").vw.getTop()+views.get("lragsoc").vw.getHeight()));
views.get("etnote").vw.setLeft((int) (0));
views.get("etnote").vw.setWidth((int) (0.4 * width));
views.get("etmetodo").vw.setTop((int) (views.get("etnote").vw.getTop()));
views.get("etmetodo").vw.setLeft((int) (views.get("etnote").vw.getLeft()+views.get("etnote").vw.getWidth()));
views.get("etmetodo").vw.setWidth((int) (0.4 * width));
views.get("etmetodo").vw.setHeight((int) (views.get("etnote").vw.getHeight()));
views.get("etinca").vw.setLeft((int) (views.get("etmetodo").vw.getLeft()+views.get("etmetodo").vw.getWidth()));
// etinca takes the 20 percent left after two 40 percent fields, e.g. 1000 - (400+400) = 200.
views.get("etinca").vw.setWidth((int) (1.0 * width-(views.get("etmetodo").vw.getLeft()+views.get("etmetodo").vw.getWidth())));
views.get("etinca").vw.setTop((int) (views.get("etnote").vw.getTop()));
views.get("etinca").vw.setHeight((int) (views.get("etnote").vw.getTop()+views.get("etnote").vw.getHeight()-views.get("etnote").vw.getTop()));
views.get("ppiede").vw.setLeft((int) (0));
views.get("ppiede").vw.setWidth((int) (1.0 * width));
// ppiede keeps its scaled height and is pinned to the bottom edge; its top must be set before
// pclipartape, whose height reads it.
views.get("ppiede").vw.setTop((int) (1.0 * height-views.get("ppiede").vw.getHeight()));
views.get("lpiede").vw.setLeft((int) (0));
views.get("lpiede").vw.setWidth((int) (views.get("ppiede").vw.getWidth()));
views.get("lpiede").vw.setTop((int) (0));
views.get("lpiede").vw.setHeight((int) (views.get("ppiede").vw.getHeight()));
views.get("pclipartape").vw.setLeft((int) (0));
views.get("pclipartape").vw.setWidth((int) (1.0 * width));
views.get("pclipartape").vw.setTop((int) (views.get("etnote").vw.getTop()+views.get("etnote").vw.getHeight()));
views.get("pclipartape").vw.setHeight((int) (views.get("ppiede").vw.getTop()-(views.get("etnote").vw.getTop()+views.get("etnote").vw.getHeight())));
// square icon, 40% of the smaller side of pclipartape, centred in it
String size = BA.NumberToString(Math.min(views.get("pclipartape").vw.getHeight(),views.get("pclipartape").vw.getWidth())*0.4);
// The size is turned into a string by NumberToString and parsed back at each use. For width 1000
// and a pclipartape 500 high, size is 200, so ivrefresh gets left 500 - 100 = 400 and top
// pclipartape.top + 250 - 100. getWidth()/2 and getHeight()/2 use integer division, so an odd size
// is rounded down.
views.get("ivrefresh").vw.setWidth((int) (Double.parseDouble(size)));
views.get("ivrefresh").vw.setHeight((int) (Double.parseDouble(size)));
views.get("ivrefresh").vw.setLeft((int) (0.5 * width-views.get("ivrefresh").vw.getWidth()/2));
views.get("ivrefresh").vw.setTop((int) (views.get("pclipartape").vw.getTop()+views.get("pclipartape").vw.getHeight()/2d-views.get("ivrefresh").vw.getHeight()/2));
return;
}
}
