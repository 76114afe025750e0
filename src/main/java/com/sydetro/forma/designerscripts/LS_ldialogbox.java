/*
 * Positions the views of a centred accept/decline dialog over a full-screen backdrop, using the
 * screen width, height and scale passed in. Sizes come from a few constants multiplied by scale.
 * The box width is clamped between two padded limits, and its height is the larger of a content
 * sum and 60% of its width. Children are then placed from the box size already set. Later lines
 * read sizes that earlier lines wrote, so reordering the steps changes the result.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ldialogbox{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
	// Only the rate is set here and no scaleAll call follows in this method, so every size below
	// comes from the explicit scale-multiplied values.
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
double margin = 5*scale;
double iconSize = 40*scale;
double Titleh = 50*scale;
double btnsize = 40*scale;
double minw = 0.8*width;
double padmin = 50*scale;
double padmax = 150*scale;
// Height of the new-value row: the icon plus 20*scale, so 60 at scale 1.
double finrigah = iconSize+(20*scale);

//*** Soft box *****
views.get("psfondo").vw.setLeft(0);
views.get("psfondo").vw.setTop(0);
views.get("psfondo").vw.setWidth((int)(1.0*width));
views.get("psfondo").vw.setHeight((int)(1.0*height));

//accepted box
//width
if(minw > (btnsize + 20*scale + margin*2 +padmax*2)){
views.get("pacc").vw.setWidth((int)(btnsize + 20*scale + margin*2 +padmax*2));
}else if (minw < (btnsize + 20*scale + margin*2 +padmin*2)){
// When even the lower limit does not fit, the box takes the full screen width, e.g. 150 on a
// 150-wide screen.
if ((btnsize + 20*scale + margin*2 +padmin*2) >= 1.0*width){
views.get("pacc").vw.setWidth((int)(1.0*width));
}else {
views.get("pacc").vw.setWidth((int)(btnsize + 20*scale + margin*2 +padmin*2));
}

}else {
views.get("pacc").vw.setWidth((int)(minw));
}
// Centres the box horizontally: (400 - 320) / 2 = 40 in the example.
views.get("pacc").vw.setLeft((int)((1.0*width-views.get("pacc").vw.getWidth())/2.0));

//height
double calch = btnsize + (margin*5) + finrigah + Titleh;
if (calch>views.get("pacc").vw.getWidth()*0.6){
views.get("pacc").vw.setHeight((int)(calch));
}else{
views.get("pacc").vw.setHeight((int)(views.get("pacc").vw.getWidth()*0.6));
}
// Centres the box on 45% of the screen height, slightly above the middle.
views.get("pacc").vw.setTop((int)((height*0.45)-(views.get("pacc").vw.getHeight()/2.0)));

//bottones accept and decline
views.get("baccept").vw.setHeight((int)(btnsize));
views.get("baccept").vw.setWidth((int)(btnsize));
views.get("bdecline").vw.setHeight(views.get("baccept").vw.getHeight());
views.get("bdecline").vw.setWidth(views.get("baccept").vw.getWidth());
views.get("baccept").vw.setTop((int)(views.get("pacc").vw.getHeight()-margin-views.get("baccept").vw.getHeight()));
// Aligns decline's bottom edge with accept's; since both have the same height, this equals
// accept's top.
views.get("bdecline").vw.setTop((int)(views.get("baccept").vw.getTop()+views.get("baccept").vw.getHeight()-views.get("bdecline").vw.getHeight()));
views.get("bdecline").vw.setLeft((int)(margin)); 
views.get("baccept").vw.setLeft((int)(views.get("pacc").vw.getWidth()-margin-views.get("baccept").vw.getWidth()));

//box del titolo e del nuovo dato
views.get("pwhite").vw.setLeft(0);
views.get("pwhite").vw.setWidth(views.get("pacc").vw.getWidth());
views.get("pwhite").vw.setTop(0);
// pwhite covers the box above the button row: 192 - (40 + 10) = 142 in the example.
if (views.get("pacc").vw.getHeight()>calch){
views.get("pwhite").vw.setHeight((int)(views.get("pacc").vw.getHeight()-(btnsize+(margin*2))));
}else{
views.get("pwhite").vw.setHeight((int)(calch-(btnsize+(margin*2))));
}

//titolo
views.get("ltitle").vw.setTop((int)(margin));
views.get("ltitle").vw.setHeight((int)(Titleh));
views.get("ltitle").vw.setLeft((int)(margin*2));
views.get("ltitle").vw.setWidth((int)(views.get("pacc").vw.getWidth()-views.get("ltitle").vw.getLeft()*2));

//ET FINALE
views.get("etnewval").vw.setHeight((int)(finrigah));
// Centres the value row vertically between the title's bottom and pwhite's bottom: (142 + 5 + 50 -
// 60) / 2 = 68.5, truncated to 68.
views.get("etnewval").vw.setTop((int)((views.get("pwhite").vw.getHeight()+views.get("ltitle").vw.getTop()+views.get("ltitle").vw.getHeight()-finrigah)/2));
// The new value fills the right half of the box, less one margin.
views.get("etnewval").vw.setLeft((int)(views.get("pacc").vw.getWidth()/2));
views.get("etnewval").vw.setWidth((int)((views.get("pacc").vw.getWidth()/2.0)-margin));
//arrow freccia
views.get("ivarrowoldnew").vw.setHeight((int)(iconSize));
// The arrow sits just left of the new value, with its bottom 4*scale above the row's bottom.
views.get("ivarrowoldnew").vw.setLeft(views.get("etnewval").vw.getLeft()-views.get("ivarrowoldnew").vw.getWidth());
views.get("ivarrowoldnew").vw.setWidth((int)(iconSize));
views.get("ivarrowoldnew").vw.setTop((int)((views.get("etnewval").vw.getTop()+views.get("etnewval").vw.getHeight()) - 4*scale-views.get("ivarrowoldnew").vw.getHeight()));
//LABEL OLD VAL
views.get("loldval").vw.setLeft((int)(margin));
// The old value spans from the left margin up to the arrow.
views.get("loldval").vw.setWidth(views.get("ivarrowoldnew").vw.getLeft()-views.get("loldval").vw.getLeft());
views.get("loldval").vw.setTop((int)((views.get("etnewval").vw.getTop()+views.get("etnewval").vw.getHeight()) - 1*scale-views.get("loldval").vw.getHeight()));
views.get("loldval").vw.setHeight((int)(iconSize));
//LABEL FAKE
views.get("lfakeflet").vw.setWidth(views.get("loldval").vw.getWidth());
// This label takes the old value's width, ends at the arrow, and fills the row height left above
// the icon.
views.get("lfakeflet").vw.setLeft(views.get("ivarrowoldnew").vw.getLeft()-views.get("lfakeflet").vw.getWidth());
views.get("lfakeflet").vw.setHeight((int)(finrigah-iconSize));
views.get("lfakeflet").vw.setTop((int)(views.get("loldval").vw.getTop()+3*scale-views.get("lfakeflet").vw.getHeight()));}}
