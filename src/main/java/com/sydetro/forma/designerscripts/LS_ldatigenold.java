package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Layout script for the general variant. Base sizes grow with the scale argument, and the
 * screen-size test (> 7) switches between two arrangements. Every view name read here must be in
 * the map, or the lookup returns null and the next call throws.
 */
public class LS_ldatigenold {

    /**
     * heightgai and padding are held as strings from BA.NumberToString and parsed back with
     * Double.parseDouble at every use. With scale 2, heightgai is 40, or 50 when the screen size
     * is above 7, and padding is 10. lgiac is heightgai/2*3 = 60 high and loldg is 40, so prilinv
     * is 60 + 40 + 10 = 110 and is anchored to the bottom at height - 110. prlotto is
     * heightgai*3/2, plus 10*scale on large screens, and sits directly above prilinv.
     */
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Scaling runs before the assignments, so each property set below overrides the scaled
		// value and unset ones keep it. getScreenSize is called several times, and both branches
		// assume it returns the same answer each time.
		LayoutBuilder.setScaleRate(0.3);
		// btrilsalva, etrilqta, lgiac, loldg and ivarrow are placed relative to their container.
		// btrilsalva is 75% of pbutton and centred in it, so an 80 button leaves 10 on each side.
		// In prilinv, lgiac sits padding above the bottom and loldg sits directly above lgiac.
		// With the numbers above, lgiac.Top is 110 - 10 - 60 = 40 and loldg.Top is 0. lgiac's
		// width is the smaller of 25%X and 150*scale. etrilqta is at most 200*scale wide;
		// otherwise it fills the space up to padding from prilinv's right edge. The grid headers
		// split gridW 35/35/30 and start at lgiac.Left on large screens, or at 0 across the full
		// width otherwise. The lbcampo cells copy the header columns one row below.
		LayoutBuilder.scaleAll(views);
//heightgai = BA.NumberToString(20dips * ratio)
String heightgai = BA.NumberToString(20.0*scale);
//Dim padding As String = BA.NumberToString(5dips * ratio)
final String padding = BA.NumberToString(5.0*scale);
//If screen size > 7 Then
if (LayoutBuilder.getScreenSize()>7) {
//heightgai = heightgai + 5dips * ratio
heightgai = BA.NumberToString(Double.parseDouble(heightgai)+5.0*scale);
 }
//ptitle.Top = 0
views.get("ptitle").vw.setTop((int)(0d));
//ptitle.Width = 100%X
views.get("ptitle").vw.setWidth((int)((100d / 100 * width)));
//ltitolo.Width = 100%X
views.get("ltitolo").vw.setWidth((int)((100d / 100 * width)));
//lultimosinc.Width = 100%X
views.get("lultimosinc").vw.setWidth((int)((100d / 100 * width)));
//etdesc.Top =ptitle.Top +ptitle.Height
views.get("etdesc").vw.setTop((int)(views.get("ptitle").vw.getTop()+views.get("ptitle").vw.getHeight()));
//etdesc.Left = 0
views.get("etdesc").vw.setLeft((int)(0d));
//etdesc.Width = 100%X - 0
views.get("etdesc").vw.setWidth((int)((100d / 100 * width - 0)));
//ltlisti1.Top = etdesc.Top + etdesc.Height
views.get("ltlisti1").vw.setTop((int)(views.get("etdesc").vw.getTop()+views.get("etdesc").vw.getHeight()));
//ltlisti1.Width = 100%X *0.10
views.get("ltlisti1").vw.setWidth((int)((100d / 100 * width *0.10)));
//ltlisti2.Top = ltlisti1.Top
views.get("ltlisti2").vw.setTop((int)(views.get("ltlisti1").vw.getTop()));
//ltlisti2.Left = ltlisti1.Left + ltlisti1.Width
views.get("ltlisti2").vw.setLeft((int)(views.get("ltlisti1").vw.getLeft()+views.get("ltlisti1").vw.getWidth()));
//ltlisti2.Width = 100%X *0.20
views.get("ltlisti2").vw.setWidth((int)((100d / 100 * width *0.20)));
//ltlisti3.Top = ltlisti2.Top
views.get("ltlisti3").vw.setTop((int)(views.get("ltlisti2").vw.getTop()));
//ltlisti3.Left = ltlisti2.Left + ltlisti2.Width
views.get("ltlisti3").vw.setLeft((int)(views.get("ltlisti2").vw.getLeft()+views.get("ltlisti2").vw.getWidth()));
//ltlisti3.Width = 100%X * 0.30
views.get("ltlisti3").vw.setWidth((int)((100d / 100 * width * 0.30)));
//etiva.Top =ltlisti3.Top
views.get("etiva").vw.setTop((int)(views.get("ltlisti3").vw.getTop()));
//etiva.Width = 100%X *0.40
views.get("etiva").vw.setWidth((int)((100d / 100 * width *0.40)));
//etiva.Left = ltlisti3.Left + ltlisti3.Width
views.get("etiva").vw.setLeft((int)(views.get("ltlisti3").vw.getLeft()+views.get("ltlisti3").vw.getWidth()));
//svlisti.Top = ltlisti1.Top + ltlisti1.Height
views.get("svlisti").vw.setTop((int)(views.get("ltlisti1").vw.getTop()+views.get("ltlisti1").vw.getHeight()));
//lgiac.Height = heightgai/2*3
views.get("lgiac").vw.setHeight((int)(Double.parseDouble(heightgai)/2*3));
//loldg.Height = heightgai
views.get("loldg").vw.setHeight((int)(Double.parseDouble(heightgai)));
//prilinv.Height = lgiac.Height + loldg.Height + padding
views.get("prilinv").vw.setHeight((int)(views.get("lgiac").vw.getHeight()+views.get("loldg").vw.getHeight()+Double.parseDouble(padding)));
//prilinv.Top = 100%Y - prilinv.Height
views.get("prilinv").vw.setTop((int)((100d / 100 * height - views.get("prilinv").vw.getHeight())));
//prilinv.Width = 100%X
views.get("prilinv").vw.setWidth((int)((100d / 100 * width)));
//prlotto.Height = heightgai*3/2
views.get("prlotto").vw.setHeight((int)(Double.parseDouble(heightgai)*3/2));
//If screen size > 7 Then
if (LayoutBuilder.getScreenSize()>7) {
//prlotto.Height = prlotto.Height + 10dips * ratio
views.get("prlotto").vw.setHeight((int)(views.get("prlotto").vw.getHeight()+10.0*scale));
 }
//prlotto.Top = prilinv.Top -prlotto.Height
views.get("prlotto").vw.setTop((int)(views.get("prilinv").vw.getTop()-views.get("prlotto").vw.getHeight()));
//prlotto.Left = prilinv.Left
views.get("prlotto").vw.setLeft((int)(views.get("prilinv").vw.getLeft()));
//prlotto.Width = prilinv.Width
views.get("prlotto").vw.setWidth((int)(views.get("prilinv").vw.getWidth()));
//svlisti.Width = 100%X *0.60
views.get("svlisti").vw.setWidth((int)((100d / 100 * width *0.60)));
//If screen size > 7 Then
if (LayoutBuilder.getScreenSize()>7) {
//prlotto.Visible = True
views.get("prlotto").vw.setVisible(BA.parseBoolean("true"));
//svlisti.Top = ltlisti1.Top + ltlisti1.Height
views.get("svlisti").vw.setTop((int)(views.get("ltlisti1").vw.getTop()+views.get("ltlisti1").vw.getHeight()));
//svlisti.Height = prlotto.Top-(ltlisti1.Top + ltlisti1.Height)
views.get("svlisti").vw.setHeight((int)(views.get("prlotto").vw.getTop()-(views.get("ltlisti1").vw.getTop()+views.get("ltlisti1").vw.getHeight())));
//pbutton.Height = 80 * ratio
views.get("pbutton").vw.setHeight((int)(80.0 * scale));
//pbutton.Top = prlotto.Top+(prilinv.Height + prlotto.Height)/2-pbutton.Height/2
views.get("pbutton").vw.setTop((int)(views.get("prlotto").vw.getTop()+(views.get("prilinv").vw.getHeight()+views.get("prlotto").vw.getHeight())/2.0-views.get("pbutton").vw.getHeight()/2));
 }else {
//prlotto.Visible = False
views.get("prlotto").vw.setVisible(BA.parseBoolean("false"));
//svlisti.Top = ltlisti1.Top + ltlisti1.Height
views.get("svlisti").vw.setTop((int)(views.get("ltlisti1").vw.getTop()+views.get("ltlisti1").vw.getHeight()));
//svlisti.Height = prilinv.Top-(ltlisti1.Top + ltlisti1.Height)
views.get("svlisti").vw.setHeight((int)(views.get("prilinv").vw.getTop()-(views.get("ltlisti1").vw.getTop()+views.get("ltlisti1").vw.getHeight())));
//pbutton.Top = prilinv.Top + padding
views.get("pbutton").vw.setTop((int)(views.get("prilinv").vw.getTop()+Double.parseDouble(padding)));
//pbutton.Height = 100%Y - padding - (prilinv.Top + padding)
views.get("pbutton").vw.setHeight((int)(100d / 100 * height - Double.parseDouble(padding) - (views.get("prilinv").vw.getTop()+Double.parseDouble(padding))));
 }
//ivimgico.Width = etiva.Width
views.get("ivimgico").vw.setWidth((int)(views.get("etiva").vw.getWidth()));
//ivimgico.Top = etiva.Top + etiva.Height
views.get("ivimgico").vw.setTop((int)(views.get("etiva").vw.getTop()+views.get("etiva").vw.getHeight()));
//ivimgico.Height = svlisti.Top + svlisti.Height-(etiva.Top + etiva.Height)
views.get("ivimgico").vw.setHeight((int)(views.get("svlisti").vw.getTop()+views.get("svlisti").vw.getHeight()-(views.get("etiva").vw.getTop()+views.get("etiva").vw.getHeight())));
//ivimgico.Left = etiva.Left + etiva.Width/2-ivimgico.Width/2
views.get("ivimgico").vw.setLeft((int)(views.get("etiva").vw.getLeft()+views.get("etiva").vw.getWidth()/2-views.get("ivimgico").vw.getWidth()/2));
//pbutton.Width = pbutton.Height
views.get("pbutton").vw.setWidth((int)(views.get("pbutton").vw.getHeight()));
//pbutton.Left = 100%Y - (pbutton.Height + pbutton.Top)
views.get("pbutton").vw.setLeft((int)(100d / 100 * height - (views.get("pbutton").vw.getHeight()+views.get("pbutton").vw.getTop())));
//btrilsalva.Height = pbutton.Height * 0.75
views.get("btrilsalva").vw.setHeight((int)(views.get("pbutton").vw.getHeight()*0.75));
//btrilsalva.Width = btrilsalva.Height
views.get("btrilsalva").vw.setWidth((int)(views.get("btrilsalva").vw.getHeight()));
//btrilsalva.Left = pbutton.Width/2 - btrilsalva.Width/2
views.get("btrilsalva").vw.setLeft((int)(views.get("pbutton").vw.getWidth()/2.0-views.get("btrilsalva").vw.getWidth()/2));
//btrilsalva.Top = pbutton.Height / 2 - btrilsalva.Height/2
views.get("btrilsalva").vw.setTop((int)(views.get("pbutton").vw.getHeight()/2.0-views.get("btrilsalva").vw.getHeight()/2));
//etrilqta.Top = 0
views.get("etrilqta").vw.setTop((int)(0d));
//etrilqta.Height = prilinv.Height - 0
views.get("etrilqta").vw.setHeight((int)(views.get("prilinv").vw.getHeight() - 0));
//lgiac.Top = prilinv.Height - padding - lgiac.Height
views.get("lgiac").vw.setTop((int)(views.get("prilinv").vw.getHeight()-Double.parseDouble(padding)-views.get("lgiac").vw.getHeight()));
//If 0.25 * 100%X <= 150dips * ratio Then
if (0.25*100d / 100 * width <= 150.0*scale) {
//lgiac.Width = 25%X
views.get("lgiac").vw.setWidth((int)((25d / 100 * width)));
 }else {
//lgiac.Width = 150dips * ratio
views.get("lgiac").vw.setWidth((int)(150.0*scale));
 }
//lgiac.Left = pbutton.Width + pbutton.Left + padding + 15dips * ratio
views.get("lgiac").vw.setLeft((int)(views.get("pbutton").vw.getWidth()+views.get("pbutton").vw.getLeft()+Double.parseDouble(padding)+15.0*scale));
//loldg.Left = lgiac.Left
views.get("loldg").vw.setLeft((int)(views.get("lgiac").vw.getLeft()));
//loldg.Width = lgiac.Left + lgiac.Width- lgiac.Left
views.get("loldg").vw.setWidth((int)(views.get("lgiac").vw.getLeft()+views.get("lgiac").vw.getWidth()-views.get("lgiac").vw.getLeft()));
//loldg.Top = lgiac.Top - loldg.Height
views.get("loldg").vw.setTop((int)(views.get("lgiac").vw.getTop()-views.get("loldg").vw.getHeight()));
//ivarrow.Width = 40dips * ratio
views.get("ivarrow").vw.setWidth((int)(40.0*scale));
//ivarrow.Left = lgiac.Left + lgiac.Width + padding
views.get("ivarrow").vw.setLeft((int)(views.get("lgiac").vw.getLeft()+views.get("lgiac").vw.getWidth()+Double.parseDouble(padding)));
//ivarrow.Height = ivarrow.Width
views.get("ivarrow").vw.setHeight((int)(views.get("ivarrow").vw.getWidth()));
//ivarrow.Top = prilinv.Height - ivarrow.Height
views.get("ivarrow").vw.setTop((int)(views.get("prilinv").vw.getHeight()-views.get("ivarrow").vw.getHeight()));
//If prilinv.Width-padding -(ivarrow.Left + ivarrow.Width + padding) >= 200dips * ratio Then
if (views.get("prilinv").vw.getWidth()-Double.parseDouble(padding) -(views.get("ivarrow").vw.getLeft()+views.get("ivarrow").vw.getWidth()+Double.parseDouble(padding))>= 200.0*scale) {
//etrilqta.Width = 200dips * ratio
views.get("etrilqta").vw.setWidth((int)(200.0*scale));
//etrilqta.Left = ivarrow.Left + ivarrow.Width + padding
views.get("etrilqta").vw.setLeft((int)(views.get("ivarrow").vw.getLeft()+views.get("ivarrow").vw.getWidth()+Double.parseDouble(padding)));
 }else {
//etrilqta.Left = ivarrow.Left + ivarrow.Width + padding
views.get("etrilqta").vw.setLeft((int)(views.get("ivarrow").vw.getLeft()+views.get("ivarrow").vw.getWidth()+Double.parseDouble(padding)));
//etrilqta.Width = prilinv.Width-padding - (ivarrow.Left + ivarrow.Width + padding)
views.get("etrilqta").vw.setWidth((int)(views.get("prilinv").vw.getWidth()-Double.parseDouble(padding)-(views.get("ivarrow").vw.getLeft()+views.get("ivarrow").vw.getWidth()+Double.parseDouble(padding))));
 }
//lbtitologrid1.Top = 0
views.get("lbtitologrid1").vw.setTop((int)(0d));
//lbtitologrid1.Height = heightgai*3/4
views.get("lbtitologrid1").vw.setHeight((int)(Double.parseDouble(heightgai)*3/4));
//lbtitologrid2.Top = lbtitologrid1.Top
views.get("lbtitologrid2").vw.setTop((int)(views.get("lbtitologrid1").vw.getTop()));
//lbtitologrid2.Height = lbtitologrid1.Height
views.get("lbtitologrid2").vw.setHeight((int)(views.get("lbtitologrid1").vw.getHeight()));
//Dim gridW As String
final String gridW;
//If screen size > 7 Then
if (LayoutBuilder.getScreenSize()>7) {
//gridW = 100%X - lgiac.Left
gridW = BA.NumberToString(100d / 100 * width - views.get("lgiac").vw.getLeft());
//lbtitologrid1.Left = lgiac.Left
views.get("lbtitologrid1").vw.setLeft((int)(views.get("lgiac").vw.getLeft()));
 }else {
//gridW = 100%X
gridW = BA.NumberToString(100d / 100 * width);
//lbtitologrid1.Left = 0
views.get("lbtitologrid1").vw.setLeft((int)(0));
 }
//lbtitologrid1.Width = gridW * 0.35
views.get("lbtitologrid1").vw.setWidth((int)(Double.parseDouble(gridW) * 0.35));
//lbtitologrid2.Left = lbtitologrid1.Left + lbtitologrid1.Width
views.get("lbtitologrid2").vw.setLeft((int)(views.get("lbtitologrid1").vw.getLeft()+views.get("lbtitologrid1").vw.getWidth()));
//lbtitologrid2.Width = gridW * 0.35
views.get("lbtitologrid2").vw.setWidth((int)(Double.parseDouble(gridW) * 0.35));
//lbtitologrid3.Left = lbtitologrid2.Left + lbtitologrid2.Width
views.get("lbtitologrid3").vw.setLeft((int)(views.get("lbtitologrid2").vw.getLeft()+views.get("lbtitologrid2").vw.getWidth()));
//lbtitologrid3.Width = gridW * 0.30
views.get("lbtitologrid3").vw.setWidth((int)(Double.parseDouble(gridW) * 0.30));
//lbtitologrid3.Top = lbtitologrid1.Top
views.get("lbtitologrid3").vw.setTop((int)(views.get("lbtitologrid1").vw.getTop()));
//lbtitologrid3.Height = lbtitologrid1.Height
views.get("lbtitologrid3").vw.setHeight((int)(views.get("lbtitologrid1").vw.getHeight()));
//lbcampo1.Left = lbtitologrid1.Left
views.get("lbcampo1").vw.setLeft((int)(views.get("lbtitologrid1").vw.getLeft()));
//lbcampo1.Width = lbtitologrid1.Left + lbtitologrid1.Width - lbtitologrid1.Left
views.get("lbcampo1").vw.setWidth((int)(views.get("lbtitologrid1").vw.getLeft()+views.get("lbtitologrid1").vw.getWidth()-views.get("lbtitologrid1").vw.getLeft()));
//lbcampo2.Left = lbtitologrid2.Left
views.get("lbcampo2").vw.setLeft((int)(views.get("lbtitologrid2").vw.getLeft()));
//lbcampo2.Width = lbtitologrid2.Left + lbtitologrid2.Width - lbtitologrid2.Left
views.get("lbcampo2").vw.setWidth((int)(views.get("lbtitologrid2").vw.getLeft()+views.get("lbtitologrid2").vw.getWidth()-views.get("lbtitologrid2").vw.getLeft()));
//lbcampo3.Left = lbtitologrid3.Left
views.get("lbcampo3").vw.setLeft((int)(views.get("lbtitologrid3").vw.getLeft()));
//lbcampo3.Width = lbtitologrid3.Left + lbtitologrid3.Width - lbtitologrid3.Left
views.get("lbcampo3").vw.setWidth((int)(views.get("lbtitologrid3").vw.getLeft()+views.get("lbtitologrid3").vw.getWidth()-views.get("lbtitologrid3").vw.getLeft()));
//lbcampo1.Top = lbtitologrid1.Top + lbtitologrid1.Height
views.get("lbcampo1").vw.setTop((int)(views.get("lbtitologrid1").vw.getTop()+views.get("lbtitologrid1").vw.getHeight()));
//lbcampo1.Height = lbtitologrid1.Height
views.get("lbcampo1").vw.setHeight((int)(views.get("lbtitologrid1").vw.getHeight()));
//lbcampo2.Top = lbcampo1.Top
views.get("lbcampo2").vw.setTop((int)(views.get("lbcampo1").vw.getTop()));
//lbcampo2.Height = lbcampo1.Top + lbcampo1.Height - lbcampo1.Top
views.get("lbcampo2").vw.setHeight((int)(views.get("lbcampo1").vw.getTop()+views.get("lbcampo1").vw.getHeight()-views.get("lbcampo1").vw.getTop()));
//lbcampo3.Top = lbcampo1.Top
views.get("lbcampo3").vw.setTop((int)(views.get("lbcampo1").vw.getTop()));
//lbcampo3.Height = lbcampo1.Top + lbcampo1.Height - lbcampo1.Top
views.get("lbcampo3").vw.setHeight((int)(views.get("lbcampo1").vw.getTop()+views.get("lbcampo1").vw.getHeight()-views.get("lbcampo1").vw.getTop()));
    }
}
