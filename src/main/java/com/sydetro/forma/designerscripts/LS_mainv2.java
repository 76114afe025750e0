/*
 * Positions the main screen's views after the common scaling pass. The title row holds a username
 * panel that is shifted left by its own height. That panel's height depends on whether the logo is
 * visible: the full title height less 4*scale, or half of it less 3*scale. The height, kept as
 * total, sets the panel's negative left, the title label's offset inside it, and the panel's
 * width, which ends 5*scale before the logo's scaled left. The logo is then moved to where the
 * panel ends and takes the remaining title width. Below the title row, a bottom label is pinned to
 * the bottom edge, the list fills the space in between with 2% side margins, full-screen panels
 * are stretched, and an image with its label is centered horizontally.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_mainv2
{

/**
 * Worked example with scale 1, a title panel 150 high and a visible logo: pusername gets top 2 and
 * height 150-2-2=146. If the logo is hidden instead, the height is 150/2-1-2=72, and the secondary
 * label shows at top 76 with height 74. With total 146 and a scaled logo left of 600, pusername's
 * left is -146 and its width is 600-5+146=741, so its right edge is at 595, where the logo is then
 * moved. The title label starts at total plus sgap, 151, and is 741-146-151=444 wide.
 */
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// scaleAll runs first so that each explicit formula below overrides only the scaled property it
// sets. The logo's left is read from this scaled state before the logo itself is moved.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Of the gap strings, only sgap is read by the layout below. It is the title label's extra offset
// and the secondary label's margin on each side, so that label is the title width less 2*sgap.
String _sgap = "";
String _sgapleftright = "";
String _sgapbottom = "";
String _sgapbetweencomp = "";
// total is assigned only after the visibility branch, so it holds the username panel height chosen
// there. The Left and Width formulas parse it back with Double.parseDouble.
String _total = "";
//BA.debugLine="Dim sgap As String=BA.NumberToString(5dip*scale)";
_sgap = BA.NumberToString((5d*scale));
//BA.debugLine="Dim sgapleftright As String=BA.NumberToString(40*scale)";
_sgapleftright = BA.NumberToString((40d*scale));
//BA.debugLine="Dim sgapbottom As String=BA.NumberToString(60*scale)";
_sgapbottom = BA.NumberToString((60d*scale));
//BA.debugLine="Dim sgapbetweencomp As String=BA.NumberToString(30*scale)";
_sgapbetweencomp = BA.NumberToString((30d*scale));
// these results are computed but not used by the layout
BA.NumberToString(Double.parseDouble(_sgapbetweencomp)+(Double.parseDouble(_sgap)*4+Double.parseDouble(_sgapleftright)+Double.parseDouble(_sgapbottom)*3));
BA.NumberToString((1d*width));
if ((1d*width)>(1d*height)) {
BA.NumberToString((1d*height));
}
//BA.debugLine="ptitle.Left = 0";
views.get("ptitle").vw.setLeft((int)((0 + 0)));
//BA.debugLine="pTitle.Width = 100%x";
views.get("ptitle").vw.setWidth((int)(((0 + 1d * width) - 0) - (0)));
//BA.debugLine="If pTitle.Height<15%y  And SCALETYPE  >= 7 Then";
if (views.get("ptitle").vw.getHeight()<(15d/100)*height && anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>= 7) { 
//BA.debugLine="pTitle.Height=15%y";
views.get("ptitle").vw.setHeight((int)(((15d/100)*height)));
 }
//BA.debugLine="pTitle.Top=0";
views.get("ptitle").vw.setTop((int)(0));
//BA.debugLine="If ivilogo.Visible=True Then";
if (views.get("ivilogo").vw.getVisible()==BA.parseBoolean("true")) { 
//BA.debugLine="pUserName.Top=2dip*scale";
views.get("pusername").vw.setTop((int)((2d*scale)));
//BA.debugLine="pUserName.Height=(pTitle.Height-2dip*scale)-2dip*scale";
views.get("pusername").vw.setHeight((int)(((views.get("ptitle").vw.getHeight()-2d*scale)-2d*scale)));
//BA.debugLine="lRagSoc.Visible=False";
views.get("lragsoc").vw.setVisible(BA.parseBoolean("false"));
 }else {
//BA.debugLine="pUserName.Top=2dip*scale";
views.get("pusername").vw.setTop((int)((2d*scale)));
//BA.debugLine="pUserName.Height=(pTitle.Height/2-1dip*scale)-2dip*scale";
views.get("pusername").vw.setHeight((int)(((views.get("ptitle").vw.getHeight()/(double)2-1d*scale)-2d*scale)));
//BA.debugLine="lRagSoc.Visible=True";
views.get("lragsoc").vw.setVisible(BA.parseBoolean("true"));
 };
//BA.debugLine="Dim total As String=BA.NumberToString(pUserName.Height)";
_total = BA.NumberToString(views.get("pusername").vw.getHeight());
//BA.debugLine="pUserName.Left=0-total";
views.get("pusername").vw.setLeft((int)((0-(double)(Double.parseDouble(_total)))));
//BA.debugLine="pUserName.Width=iviLogo.Left - 5dip*scale-(0-total)";
views.get("pusername").vw.setWidth((int)((views.get("ivilogo").vw.getLeft())-5d*scale-((0-(double)(Double.parseDouble(_total))))));
//BA.debugLine="lTitle.Top=0";
views.get("ltitle").vw.setTop((int)(0));
//BA.debugLine="lTitle.Height=pUsername.Height";
views.get("ltitle").vw.setHeight((int)((views.get("pusername").vw.getHeight()-0)));
//BA.debugLine="lTitle.Left=0+total+gap";
views.get("ltitle").vw.setLeft((int)((0+Double.parseDouble(_total)+Double.parseDouble(_sgap))));
//BA.debugLine="lTitle.Width=pUsername.Width-total-(0+total+gap)";
views.get("ltitle").vw.setWidth((int)((views.get("pusername").vw.getWidth())-(double)(Double.parseDouble(_total))-((0+Double.parseDouble(_total)+Double.parseDouble(_sgap)))));
//BA.debugLine="lRagSoc.Top=(pTitle.Height/2)+1dip*scale";
views.get("lragsoc").vw.setTop((int)((views.get("ptitle").vw.getHeight()/(double)2)+1d*scale));
//BA.debugLine="lRagSoc.Height=pTitle.Height-((pTitle.Height/2)+1dip*scale)";
views.get("lragsoc").vw.setHeight((int)((views.get("ptitle").vw.getHeight())-((views.get("ptitle").vw.getHeight()/(double)2)+1d*scale)));
//BA.debugLine="lRagsoc.Left=gap";
views.get("lragsoc").vw.setLeft((int)((double)(Double.parseDouble(_sgap))));
//BA.debugLine="lRagsoc.Width=pTitle.Width-gap-gap";
views.get("lragsoc").vw.setWidth((int)((views.get("ptitle").vw.getWidth())-(double)(Double.parseDouble(_sgap))-(double)(Double.parseDouble(_sgap))));
//BA.debugLine="iviLogo.Top=0";
views.get("ivilogo").vw.setTop((int)(0));
//BA.debugLine="iviLogo.Height= pTitle.Height";
views.get("ivilogo").vw.setHeight((int)((views.get("ptitle").vw.getHeight()-0)));
//BA.debugLine="iviLogo.Left=pUserName.Left + pUserName.Width";
views.get("ivilogo").vw.setLeft((int)((views.get("pusername").vw.getLeft())+(views.get("pusername").vw.getWidth())));
//BA.debugLine="iviLogo.Width=pTitle.Width-(pUserName.Left + pUserName.Width)";
views.get("ivilogo").vw.setWidth((int)((views.get("ptitle").vw.getWidth())-((views.get("pusername").vw.getLeft())+(views.get("pusername").vw.getWidth()))));
//BA.debugLine="lpower.Top=100%y - lpower.Height";
views.get("lpower").vw.setTop((int)((1d*height)-views.get("lpower").vw.getHeight()));
//BA.debugLine="lpower.Width=100%x";
views.get("lpower").vw.setWidth((int)((0 + 1d * width)));
//BA.debugLine="svelenco.Left = 2%x";
views.get("svelenco").vw.setLeft((int)((0.02d*width)));
//BA.debugLine="svelenco.Top= ptitle.Top + ptitle.Height+1%y";
views.get("svelenco").vw.setTop((int)((views.get("ptitle").vw.getTop())+(views.get("ptitle").vw.getHeight())+0.01d*height));
//BA.debugLine="svelenco.Width=96%x";
views.get("svelenco").vw.setWidth((int)((0.96d*width)));
//BA.debugLine="svelenco.Height= lpower.Top- svelenco.Top";
views.get("svelenco").vw.setHeight((int)((views.get("lpower").vw.getTop())-views.get("svelenco").vw.getTop()));
//BA.debugLine="plogin.Left=0";
views.get("plogin").vw.setLeft((int)((0 + 0)));
//BA.debugLine="plogin.Width=100%x-(0)";
views.get("plogin").vw.setWidth((int)((0 + 1d * width)-(0)));
//BA.debugLine="plogin.Top=0";
views.get("plogin").vw.setTop((int)((0 + 0)));
//BA.debugLine="plogin.Height=100%y-(0)";
views.get("plogin").vw.setHeight((int)((0 + 1d * height)-(0)));
//BA.debugLine="pnlice.Top=0";
views.get("pnlice").vw.setTop((int)(0));
//BA.debugLine="pnlice.Left=0";
views.get("pnlice").vw.setLeft((int)(0));
//BA.debugLine="pnlice.Width=100%x";
views.get("pnlice").vw.setWidth((int)((0 + 1d * width)));
//BA.debugLine="pnlice.Height=100%y-(100%y-lpower.Top)";
views.get("pnlice").vw.setHeight((int)((0 + 1d * height)-((0 + 1d * height)-views.get("lpower").vw.getTop())));
//BA.debugLine="pnoise.Top=0";
views.get("pnoise").vw.setTop((int)(0));
//BA.debugLine="pnoise.Left=0";
views.get("pnoise").vw.setLeft((int)(0));
//BA.debugLine="pnoise.Width=100%x";
views.get("pnoise").vw.setWidth((int)((0 + 1d * width)));
//BA.debugLine="pnoise.Height=100%y";
views.get("pnoise").vw.setHeight((int)((0 + 1d * height)));
//BA.debugLine="ivnoise.Width=10%x";
views.get("ivnoise").vw.setWidth((int)((0.1d*width)));
//BA.debugLine="ivnoise.Height=ivnoise.Width";
views.get("ivnoise").vw.setHeight((int)((views.get("ivnoise").vw.getWidth())));
//BA.debugLine="ivnoise.Left=50%x-ivnoise.Width/2";
views.get("ivnoise").vw.setLeft((int)((0.5d*width)-views.get("ivnoise").vw.getWidth()/2));
//BA.debugLine="ivnoise.Top=40%y-ivnoise.Height/2";
views.get("ivnoise").vw.setTop((int)((0.4d*height)-views.get("ivnoise").vw.getHeight()/2));
//BA.debugLine="lnoise.Top=ivnoise.Top+ivnoise.Height+1%y";
views.get("lnoise").vw.setTop((int)((views.get("ivnoise").vw.getTop())+(views.get("ivnoise").vw.getHeight())+0.01d*height));
//BA.debugLine="lnoise.Width=100%x";
views.get("lnoise").vw.setWidth((int)((0 + 1d * width)));
//BA.debugLine="lnoise.Left=50%x-lnoise.Width/2";
views.get("lnoise").vw.setLeft((int)((0.5d*width)-views.get("lnoise").vw.getWidth()/2));
}
}
