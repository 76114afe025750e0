/*
 * Positions the views of the main screen after the common scaling pass. A title panel spans the
 * top of the screen. Inside it sit a title label, a secondary label and a logo, whose layout
 * depends on whether the logo is visible: when it is, the title label takes the full title height
 * and the secondary label is hidden; when it is not, the title label takes half the height and the
 * secondary label shows below it. A bottom label is pinned to the bottom edge, and the list fills
 * the space between the title panel and that label, with 2% side margins. Three panels are
 * stretched over the screen, one of them stopping at the bottom label's top, and a square image
 * with a label under it is centered horizontally. Statements read values written by earlier ones,
 * so the title panel's height and the bottom label's top must be final before the views derived
 * from them are placed.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * The class holds no state; every value it uses comes from the arguments of LS_general.
 */
public class LS_main
{

/**
 * width and height are the pixel size the layout fills, and scale multiplies the dip constants. A
 * percentage such as 15%y becomes 15/100*height, which is 150 for a height of 1000. Views are
 * looked up by lowercase name; if a name is not in the map, get returns null and the .vw access
 * that follows throws a NullPointerException. The title panel is raised to 15% of the height only
 * when it is shorter than that and LayoutBuilder reports a screen size of at least 7. The logo
 * starts where the title label ends and takes the rest of the title width; for example, title
 * label left 5 plus width 400 puts the logo at 405.
 */
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// scaleAll runs before any explicit placement, so each later formula starts from the scaled design
// values and replaces only the property it assigns.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
String _sgap = "";
String _sgapleftright = "";
String _sgapbottom = "";
String _sgapbetweencomp = "";
//BA.debugLine="Dim sgap As String=BA.NumberToString(5dip*scale)";
_sgap = BA.NumberToString((5d*scale));
//BA.debugLine="Dim sgapleftright As String=BA.NumberToString(40*scale)";
_sgapleftright = BA.NumberToString((40d*scale));
//BA.debugLine="Dim sgapbottom As String=BA.NumberToString(60*scale)";
_sgapbottom = BA.NumberToString((60d*scale));
//BA.debugLine="Dim sgapbetweencomp As String=BA.NumberToString(30*scale)";
_sgapbetweencomp = BA.NumberToString((30d*scale));
// these results are computed but not used by the layout
BA.NumberToString(Double.parseDouble(_sgapleftright)+Double.parseDouble(_sgap)*4+Double.parseDouble(_sgapbottom)*3+Double.parseDouble(_sgapbetweencomp));
BA.NumberToString((1d*width));
if ((1d*width)>(1d*height)) {
BA.NumberToString((1d*height));
}
//BA.debugLine="ptitle.Left = 0";
views.get("ptitle").vw.setLeft((int)((0 + 0)));
//BA.debugLine="pTitle.Width = 100%x";
views.get("ptitle").vw.setWidth((int)(((0 + 1d * width) - 0) - (0)));
//BA.debugLine="If pTitle.Height<15%y  And SCALETYPE  >=7 Then";
if (views.get("ptitle").vw.getHeight()<(15d/100)*height && anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>=7) { 
//BA.debugLine="pTitle.Height=15%y";
views.get("ptitle").vw.setHeight((int)(((15d/100)*height)));
 }
//BA.debugLine="pTitle.Top=0";
views.get("ptitle").vw.setTop((int)(0));
//BA.debugLine="lTitle.Left = 5dip*scale";
views.get("ltitle").vw.setLeft((int)((5d*scale)));
//BA.debugLine="lTitle.Top=0";
views.get("ltitle").vw.setTop((int)(0));
//BA.debugLine="If ivilogo.Visible=True Then";
if (views.get("ivilogo").vw.getVisible()==BA.parseBoolean("true")) { 
//BA.debugLine="lTitle.Height=pTitle.Height";
views.get("ltitle").vw.setHeight((int)((views.get("ptitle").vw.getHeight()-0)));
//BA.debugLine="lragsoc.Visible=False";
views.get("lragsoc").vw.setVisible(BA.parseBoolean("false"));
 }else {
//BA.debugLine="lTitle.Height=pTitle.Height/2";
views.get("ltitle").vw.setHeight((int)((views.get("ptitle").vw.getHeight()/(double)2-0)));
//BA.debugLine="lRagSoc.Visible=True";
views.get("lragsoc").vw.setVisible(BA.parseBoolean("true"));
 };
//BA.debugLine="lRagSoc.Top=pTitle.Height/2";
views.get("lragsoc").vw.setTop((int)((views.get("ptitle").vw.getHeight()/(double)2)));
//BA.debugLine="lRagSoc.Height=pTitle.Height - pTitle.Height/2";
views.get("lragsoc").vw.setHeight((int)((views.get("ptitle").vw.getHeight()-views.get("ptitle").vw.getHeight()/(double)2)));
//BA.debugLine="lRagsoc.Left=2dip*scale";
views.get("lragsoc").vw.setLeft((int)((2d*scale)));
//BA.debugLine="lRagsoc.Width=pTitle.Width-2dip*scale";
views.get("lragsoc").vw.setWidth((int)((views.get("ptitle").vw.getWidth()-2d*scale)));
//BA.debugLine="iviLogo.Top=0";
views.get("ivilogo").vw.setTop((int)(0));
//BA.debugLine="iviLogo.Height= pTitle.Height";
views.get("ivilogo").vw.setHeight((int)((views.get("ptitle").vw.getHeight()-0)));
//BA.debugLine="iviLogo.Left=lTitle.Left + lTitle.Width";
views.get("ivilogo").vw.setLeft((int)((views.get("ltitle").vw.getLeft())+(views.get("ltitle").vw.getWidth())));
//BA.debugLine="iviLogo.Width=pTitle.Width-(lTitle.Left + lTitle.Width)";
views.get("ivilogo").vw.setWidth((int)((views.get("ptitle").vw.getWidth())-((views.get("ltitle").vw.getLeft())+(views.get("ltitle").vw.getWidth()))));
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
//BA.debugLine="plogin.Top=0";
views.get("plogin").vw.setTop((int)(0));
//BA.debugLine="plogin.Left=0";
views.get("plogin").vw.setLeft((int)(0));
//BA.debugLine="plogin.Width=100%x";
views.get("plogin").vw.setWidth((int)((0 + 1d * width)));
//BA.debugLine="plogin.Height=100%y";
views.get("plogin").vw.setHeight((int)((0 + 1d * height)));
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
