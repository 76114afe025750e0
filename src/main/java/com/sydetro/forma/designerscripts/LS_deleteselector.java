/*
 * Scales the views, then builds a centred box, pdelbox, and places a title row, a select-all
 * checkbox, two buttons along the bottom and a pselection panel holding four stacked checkboxes.
 * Offsets are measured from pdelbox's width and height and from a margin of 5*scale. Order
 * matters: each view's position is read from views placed before it, and the button height has to
 * be final before the buttons are placed at the bottom.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_deleteselector{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);

// The margin is kept as text and parsed again wherever it is used, so scale 2 gives 10.
String margine = BA.NumberToString(5d*scale);
// On screens whose size is above 7, both buttons get 80% of their text size and deleteselected
// drops to 70% of its height. donotdelete later copies that height, so both buttons shrink.
if (LayoutBuilder.getScreenSize()>7) {
((LayoutBuilder.DesignerTextSizeMethod)views.get("donotdelete").vw).setTextSize((float)(((LayoutBuilder.DesignerTextSizeMethod)views.get("donotdelete").vw).getTextSize()*0.800));
((LayoutBuilder.DesignerTextSizeMethod)views.get("deleteselected").vw).setTextSize((float)(((LayoutBuilder.DesignerTextSizeMethod)views.get("deleteselected").vw).getTextSize()*0.800));
views.get("deleteselected").vw.setHeight((int)((views.get("deleteselected").vw.getHeight())*0.700));
};

// Width rules: if the full width is under 300*scale, pdelbox takes the width minus two margins; if
// half the width is under that, it takes exactly 300*scale; otherwise it takes half. At scale 2,
// widths of 500, 800 and 1400 give 480, 600 and 700.
if ((1.00*width)<(300.0*scale)) {
views.get("pdelbox").vw.setWidth((int)((1.00*width)-(Double.parseDouble(margine)*2)));
}
else {
if ((0.50*width)<(300.0*scale)) {
views.get("pdelbox").vw.setWidth((int)(300.0*scale));
}
else {
views.get("pdelbox").vw.setWidth((int)(0.50*width));
};
};
// Height follows the same pattern with 400*scale and 40%. At scale 2, heights of 700, 1200 and
// 2400 give 680, 800 and 960.
if ((1.00*height)<(400.0*scale)) {
views.get("pdelbox").vw.setHeight((int)((1.00*height)-(Double.parseDouble(margine)*2)));
}
else {
if ((0.40*height)<(400.0*scale)) {
views.get("pdelbox").vw.setHeight((int)(400.0*scale));
}
else {
views.get("pdelbox").vw.setHeight((int)(0.40*height));
};
};
// Centres the box with integer halving of its width, so a width of 800 and a box of 600 give a
// left of 100.
views.get("pdelbox").vw.setLeft((int)(0.500*width-views.get("pdelbox").vw.getWidth()/2));
views.get("pdelbox").vw.setTop((int)(0.500*height-views.get("pdelbox").vw.getHeight()/2));

// The trashcan becomes a square whose side equals deletetitle's scaled height, set one margin in
// from the top-left.
views.get("trashcan").vw.setHeight((int)(views.get("deletetitle").vw.getHeight()));
views.get("trashcan").vw.setWidth((int)(views.get("trashcan").vw.getHeight()));
views.get("trashcan").vw.setLeft((int)(Double.parseDouble(margine)));
views.get("trashcan").vw.setTop((int)(Double.parseDouble(margine)));
// The title starts one margin past the trashcan and ends one margin before pdelbox's right edge,
// on the same top.
views.get("deletetitle").vw.setLeft((int)(views.get("trashcan").vw.getLeft()+views.get("trashcan").vw.getWidth()+Double.parseDouble(margine)));
views.get("deletetitle").vw.setWidth((int)((views.get("pdelbox").vw.getWidth()-Double.parseDouble(margine))-(views.get("trashcan").vw.getLeft()+views.get("trashcan").vw.getWidth()+Double.parseDouble(margine))));
views.get("deletetitle").vw.setTop((int)(views.get("trashcan").vw.getTop()));

// The checkbox is indented two margins, ends two margins short of the title's right edge, sits
// 10*scale below the title and keeps its scaled height.
views.get("cbselectall").vw.setLeft((int)(Double.parseDouble(margine)*2));
views.get("cbselectall").vw.setWidth((int)(views.get("deletetitle").vw.getLeft()+views.get("deletetitle").vw.getWidth()-Double.parseDouble(margine)*2));
views.get("cbselectall").vw.setTop((int)(views.get("deletetitle").vw.getTop()+views.get("deletetitle").vw.getHeight()+(10.0*scale)));

views.get("donotdelete").vw.setLeft((int)(Double.parseDouble(margine)*2));
// The width is a third of the box plus half a margin, minus two margins, so a 600 box with margin
// 10 gives 185.
views.get("donotdelete").vw.setWidth((int)((views.get("pdelbox").vw.getWidth()/3.0+Double.parseDouble(margine)/2)-(Double.parseDouble(margine)*2)));
// deleteselected takes the rest of the row up to two margins from the right: left 215 and width
// 365 in the example above.
views.get("deleteselected").vw.setLeft((int)(views.get("donotdelete").vw.getLeft()+views.get("donotdelete").vw.getWidth()+Double.parseDouble(margine)));
views.get("deleteselected").vw.setWidth((int)((views.get("pdelbox").vw.getWidth()-Double.parseDouble(margine)*2)-(views.get("donotdelete").vw.getLeft()+views.get("donotdelete").vw.getWidth()+Double.parseDouble(margine))));
// Puts the button's bottom one margin above pdelbox's bottom, using the height that may have been
// reduced earlier.
views.get("deleteselected").vw.setTop((int)((views.get("pdelbox").vw.getHeight()-Double.parseDouble(margine))-(views.get("deleteselected").vw.getHeight())));
views.get("donotdelete").vw.setTop((int)(views.get("deleteselected").vw.getTop()));
// The expression reduces to deleteselected's height, so the two buttons line up exactly.
views.get("donotdelete").vw.setHeight((int)(views.get("deleteselected").vw.getTop()+views.get("deleteselected").vw.getHeight()-views.get("deleteselected").vw.getTop()));

//space cbdelete between selectall&btndelete
views.get("pselection").vw.setLeft((int)(Double.parseDouble(margine)));
// Spans the box minus two margins, running from one margin below cbselectall to one margin above
// the buttons.
views.get("pselection").vw.setWidth((int)(views.get("pdelbox").vw.getWidth()-Double.parseDouble(margine)-Double.parseDouble(margine)));
views.get("pselection").vw.setTop((int)(views.get("cbselectall").vw.getTop()+views.get("cbselectall").vw.getHeight()+Double.parseDouble(margine)));
views.get("pselection").vw.setHeight((int)((views.get("deleteselected").vw.getTop()-Double.parseDouble(margine))-(views.get("cbselectall").vw.getTop()+views.get("cbselectall").vw.getHeight()+Double.parseDouble(margine))));
// Five margins are taken off before the remainder is split in four: four margins go to the gaps
// and one is left spare at the bottom. With a height of 300 and margin 10, each checkbox gets 62.
String cbheight  = BA.NumberToString (views.get("pselection").vw.getHeight()-5d*Double.parseDouble(margine));
//cbdeletelicence
views.get("cbdeletelicense").vw.setLeft((int)(Double.parseDouble(margine)));
// Offsets for the four checkboxes are counted from pselection's edges, one margin in on each side.
views.get("cbdeletelicense").vw.setWidth((int)(views.get("pselection").vw.getWidth()-Double.parseDouble(margine)-Double.parseDouble(margine)));
views.get("cbdeletelicense").vw.setHeight((int)(Double.parseDouble(cbheight)/4d));
//cbdeletemanager
views.get("cbdeletemanager").vw.setLeft((int)(views.get("cbdeletelicense").vw.getLeft()));
// The expression reduces to cbdeletelicense's width, as do the width lines of the next two
// checkboxes.
views.get("cbdeletemanager").vw.setWidth((int)(views.get("cbdeletelicense").vw.getLeft()+views.get("cbdeletelicense").vw.getWidth()-views.get("cbdeletelicense").vw.getLeft()));
views.get("cbdeletemanager").vw.setHeight((int)(Double.parseDouble(cbheight)/4d));
//cbdeleteftp
views.get("cbdeleteftp").vw.setLeft((int)(views.get("cbdeletelicense").vw.getLeft()));
views.get("cbdeleteftp").vw.setWidth((int)(views.get("cbdeletelicense").vw.getLeft()+views.get("cbdeletelicense").vw.getWidth()-views.get("cbdeletelicense").vw.getLeft()));
views.get("cbdeleteftp").vw.setHeight((int)(Double.parseDouble(cbheight)/4d));
//cbdeletedb
views.get("cbdeletedb").vw.setLeft((int)(views.get("cbdeletelicense").vw.getLeft()));
views.get("cbdeletedb").vw.setWidth((int)(views.get("cbdeletelicense").vw.getLeft()+views.get("cbdeletelicense").vw.getWidth()-views.get("cbdeletelicense").vw.getLeft()));
views.get("cbdeletedb").vw.setHeight((int)(Double.parseDouble(cbheight)/4d));

// Tops are set after all the heights because each top builds on the previous checkbox's top and
// height. In the example they are 10, 82, 154 and 226.
views.get("cbdeletelicense").vw.setTop((int)(Double.parseDouble(margine)));
views.get("cbdeletemanager").vw.setTop((int)(views.get("cbdeletelicense").vw.getTop()+views.get("cbdeletelicense").vw.getHeight()+Double.parseDouble(margine)));
views.get("cbdeleteftp").vw.setTop((int)(views.get("cbdeletemanager").vw.getTop()+views.get("cbdeletemanager").vw.getHeight()+Double.parseDouble(margine)));
views.get("cbdeletedb").vw.setTop((int)(views.get("cbdeleteftp").vw.getTop()+views.get("cbdeleteftp").vw.getHeight()+Double.parseDouble(margine)));

}

}
