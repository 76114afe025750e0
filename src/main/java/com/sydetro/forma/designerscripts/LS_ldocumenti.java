/*
 * Lays out a document screen. After scaling every view, it stretches a title bar, splits one row
 * of fields into width bands, and pins a footer with two square buttons to the bottom. The space
 * between is filled with a data area and two overlay panels. Positions are chained: each field
 * starts where the previous one ends, and several heights are read from views set earlier. The
 * footer is placed before the views that end at its top.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.TextViewWrapper;

import java.util.LinkedHashMap;

public class LS_ldocumenti{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
	// The rate must be set before scaleAll, which scales the designer sizes that later lines read,
	// such as the heights of ltitle, pmenu and ppiede.
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pmodo").vw.setWidth((int)(0.3*width));
// pmodo is right-aligned and takes 30% of the width, so at width 1000 it spans 700 to 1000.
views.get("pmodo").vw.setLeft((int)(1.0*width-views.get("pmodo").vw.getWidth()));
views.get("lmodo").vw.setWidth(views.get("pmodo").vw.getWidth());
// lmodo has pmodo's width, so this left is 0 and the label fills its parent.
views.get("lmodo").vw.setLeft(views.get("pmodo").vw.getWidth()-views.get("lmodo").vw.getWidth()); 
views.get("ptitle").vw.setWidth((int)(1.0*width));
views.get("ltitle").vw.setWidth((int)(0.7*width)); 
// The mode panel and its label take the title label's scaled height.
views.get("pmodo").vw.setHeight(views.get("ltitle").vw.getHeight());
views.get("lmodo").vw.setHeight(views.get("pmodo").vw.getHeight());
views.get("bmenu").vw.setLeft(0);
// bmenu fills pmenu; the 0*scale terms subtract nothing.
views.get("bmenu").vw.setWidth((int)(views.get("pmenu").vw.getWidth()-(0*scale)));
views.get("bmenu").vw.setTop(0);
views.get("bmenu").vw.setHeight((int)(views.get("pmenu").vw.getHeight()-(0*scale)));
views.get("fbardoc").vw.setLeft(0);
views.get("fbardoc").vw.setWidth((int)(views.get("ptitle").vw.getWidth()-(0*scale)));
// fbardoc fills the part of ptitle below ltitle.
views.get("fbardoc").vw.setTop((int)(views.get("ltitle").vw.getTop()+views.get("ltitle").vw.getHeight()));
views.get("fbardoc").vw.setHeight((int)(views.get("ptitle").vw.getHeight()-(views.get("ltitle").vw.getTop()+views.get("ltitle").vw.getHeight())));
views.get("ldesdoc").vw.setTop((int)(views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight()));
views.get("ldesdoc").vw.setLeft(0);
// The field row is cut into bands by screen fraction. At width 1000: ldesdoc 0-180, keydocdata
// 180-450, etnumero 450-650, etdepo 650-850, and lsent from 850 to 1000 minus 5*scale.
views.get("ldesdoc").vw.setWidth((int)(0.18*width));
views.get("keydocdata").vw.setLeft((int)(views.get("ldesdoc").vw.getLeft()+views.get("ldesdoc").vw.getWidth()));
views.get("keydocdata").vw.setWidth((int)(0.45*width-(views.get("ldesdoc").vw.getLeft()+views.get("ldesdoc").vw.getWidth())));
views.get("keydocdata").vw.setTop(views.get("ldesdoc").vw.getTop());
// The top terms cancel, so keydocdata gets ldesdoc's height.
views.get("keydocdata").vw.setHeight(views.get("ldesdoc").vw.getTop()+views.get("ldesdoc").vw.getHeight()-views.get("ldesdoc").vw.getTop());
views.get("etnumero").vw.setTop((int)(views.get("ldesdoc").vw.getTop()));
views.get("etnumero").vw.setHeight((int)(views.get("keydocdata").vw.getTop()+views.get("keydocdata").vw.getHeight()-views.get("ldesdoc").vw.getTop()));
views.get("etnumero").vw.setLeft((int)(views.get("keydocdata").vw.getLeft()+views.get("keydocdata").vw.getWidth()));
views.get("etnumero").vw.setWidth((int)(0.65*width-(views.get("keydocdata").vw.getLeft()+views.get("keydocdata").vw.getWidth())));
// etcodlista shares etnumero's top-left corner but is 25% of the width against etnumero's 20%, so
// it reaches 5% of the width further right.
views.get("etcodlista").vw.setTop((int)(views.get("etnumero").vw.getTop()));
views.get("etcodlista").vw.setLeft((int)(views.get("etnumero").vw.getLeft()));
views.get("etcodlista").vw.setWidth((int)(0.25*width));
views.get("etdepo").vw.setTop((int)(views.get("ldesdoc").vw.getTop()));
views.get("etdepo").vw.setHeight((int)(views.get("keydocdata").vw.getTop()+views.get("keydocdata").vw.getHeight()-views.get("ldesdoc").vw.getTop()));
views.get("etdepo").vw.setLeft((int)(0.65*width));
views.get("etdepo").vw.setWidth((int)(0.85*width-(0.65*width)));
views.get("lsent").vw.setLeft((int)(0.85*width));
views.get("lsent").vw.setWidth((int)(1.0*width-(5*scale)-0.85*width));
// lsent takes the top 40% of etdepo's height, and ssent fills the remaining 60% beneath it.
views.get("lsent").vw.setHeight((int)(views.get("etdepo").vw.getHeight()*0.4));
views.get("lsent").vw.setTop((int)(views.get("etdepo").vw.getTop()));
views.get("ssent").vw.setTop((int)(views.get("lsent").vw.getTop()+views.get("lsent").vw.getHeight()));
views.get("ssent").vw.setHeight((int)(views.get("etdepo").vw.getTop()+views.get("etdepo").vw.getHeight()-(views.get("lsent").vw.getTop()+views.get("lsent").vw.getHeight())));
// If the column is at least 80*scale wide, ssent becomes a square centred under the label, which
// gets a longer text. At scale 1 and width 1000 the column is 145 wide, so this branch runs. At
// scale 2 it is 140, under 160, so ssent stretches across the column instead.
if (views.get("lsent").vw.getWidth()>=80*scale){
views.get("ssent").vw.setWidth (views.get("ssent").vw.getHeight());
views.get("ssent").vw.setLeft((int)(views.get("lsent").vw.getLeft()+views.get("lsent").vw.getWidth()/2-views.get("ssent").vw.getWidth()/2));
((TextViewWrapper)views.get("lsent").vw).setText("Mostra tutti");
}else {
views.get("ssent").vw.setLeft(views.get("lsent").vw.getLeft());
// The left terms cancel, so the width equals lsent's width.
views.get("ssent").vw.setWidth((int)(views.get("lsent").vw.getLeft()+(views.get("lsent").vw.getWidth())-views.get("lsent").vw.getLeft()));	
}	
views.get("hsvdati").vw.setLeft(0);
views.get("hsvdati").vw.setWidth((int)(1.0*width));
views.get("ppiede").vw.setLeft(0);
views.get("ppiede").vw.setWidth((int)(1.0*width-(0*scale)));
// Anchors the footer to the bottom using its already-scaled height.
views.get("ppiede").vw.setTop((int)(1.0*height-views.get("ppiede").vw.getHeight()));
views.get("pindietro").vw.setLeft((int)(1*scale));
views.get("pindietro").vw.setHeight((int)(views.get("ppiede").vw.getHeight()-2*scale));
// The back and forward panels are squares with side equal to the footer height minus 2*scale,
// inset 1*scale at each end.
views.get("pindietro").vw.setWidth((int)(views.get("ppiede").vw.getHeight()-2*scale));
views.get("pindietro").vw.setTop((int)(1*scale));
views.get("pavanti").vw.setWidth((int)(views.get("ppiede").vw.getHeight()-2*scale));
views.get("pavanti").vw.setLeft((int)(views.get("ppiede").vw.getWidth()-1*scale-views.get("pavanti").vw.getWidth()));
views.get("pavanti").vw.setHeight((int)(views.get("ppiede").vw.getHeight()-2*scale));
views.get("pavanti").vw.setTop((int)(1*scale));
// Each footer button fills its panel from the panel's own origin.
views.get("bindietro").vw.setTop(0);
views.get("bindietro").vw.setLeft(0);
views.get("bindietro").vw.setHeight(views.get("pindietro").vw.getHeight());
views.get("bindietro").vw.setWidth(views.get("pindietro").vw.getWidth());
views.get("bavanti").vw.setTop(0);
views.get("bavanti").vw.setLeft(0);
views.get("bavanti").vw.setHeight(views.get("pavanti").vw.getHeight());
views.get("bavanti").vw.setWidth(views.get("pavanti").vw.getWidth());
views.get("ltipodoc").vw.setTop(0);
views.get("ltipodoc").vw.setHeight(views.get("ppiede").vw.getHeight());
// Centres ltipodoc in the footer using its scaled width.
views.get("ltipodoc").vw.setLeft((int)(views.get("ppiede").vw.getLeft()+views.get("ppiede").vw.getWidth()/2-views.get("ltipodoc").vw.getWidth()/2));
// Done only now, because the data area must end at the footer top set above.
views.get("hsvdati").vw.setTop(views.get("keydocdata").vw.getTop()+views.get("keydocdata").vw.getHeight());
views.get("hsvdati").vw.setHeight(views.get("ppiede").vw.getTop()-(views.get("keydocdata").vw.getTop()+views.get("keydocdata").vw.getHeight()));
views.get("pdisabled").vw.setLeft(0);
views.get("pdisabled").vw.setWidth((int)(1.0*width-(0*scale)));
// pdisabled covers the space from below etnumero to the footer.
views.get("pdisabled").vw.setTop(views.get("etnumero").vw.getTop()+views.get("etnumero").vw.getHeight());
views.get("pdisabled").vw.setHeight(views.get("ppiede").vw.getTop()-(views.get("etnumero").vw.getTop()+views.get("etnumero").vw.getHeight()));
views.get("qrview").vw.setLeft(0);
views.get("qrview").vw.setWidth((int)(1.0*width-(0*scale)));
// qrview covers everything below ptitle down to the screen bottom, including the footer area.
views.get("qrview").vw.setTop(views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight());
views.get("qrview").vw.setHeight((int)(1.0*height-(views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight())));}}
