/*
 * Lays out a screen whose arrangement depends on a large-screen-or-landscape flag. The title and
 * etdesc go at the top, the prilinv strip is anchored to the bottom edge, and tablev2listi, etiva
 * and ivimgico fill the space between them: side by side when the flag is set, stacked otherwise.
 * Sizes derive from scale-multiplied string values that are reparsed at each use, and each view is
 * placed from views positioned earlier, so the statement order matters. The last part fills
 * prilinv, pbutton and a three-column grid of title and field labels.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ldatigen{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
{LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
 };
// large screen or landscape
String RisoluzioneAlta="false";
// The flag is kept as the string "true" or "false" and read back with ObjectToBoolean. It is set
// when the screen size is above 7 or the device is not in portrait.
if (LayoutBuilder.getScreenSize()>7 || BA.ObjectToBoolean(String.valueOf(!LayoutBuilder.isPortrait()))) { 
RisoluzioneAlta = "true";
 };
// TitoloAltezza and Spazio are kept as strings and parsed back on each use. With scale 1.5 they
// are 30 and 7.5, and the flag raises TitoloAltezza to 37.5.
String TitoloAltezza = BA.NumberToString(20*((double)scale));
// spacing between views
String Spazio = BA.NumberToString(5*((double)scale));
String AltezzaDesc = "25";
if (BA.ObjectToBoolean(RisoluzioneAlta)) { 
TitoloAltezza = BA.NumberToString(Double.parseDouble(TitoloAltezza)+5*((double)scale));
AltezzaDesc = "40";
 };
// TableHeight is 7 × AltezzaDesc, which gives 175 or 280. AltezzaDesc is not multiplied by scale,
// and only the branch without the flag uses TableHeight.
String TableHeight = BA.NumberToString((Double.parseDouble("6")+1)*Double.parseDouble(AltezzaDesc));
views.get("ptitle").vw.setTop((int)((0)));
views.get("ptitle").vw.setWidth((int)(((width)*1d)));
views.get("ltitolo").vw.setWidth((int)(((width)*1d)));
views.get("lultimosinc").vw.setWidth((int)(((width)*1d)));
views.get("etdesc").vw.setTop((int)((views.get("ptitle").vw.getTop())+(views.get("ptitle").vw.getHeight())));
views.get("etdesc").vw.setLeft((int)((0)));
views.get("etdesc").vw.setWidth((int)(((width)*1d-(0))));
if ((BA.ObjectToBoolean(RisoluzioneAlta))) { 
views.get("etiva").vw.setTop((int)((views.get("etdesc").vw.getTop())+(views.get("etdesc").vw.getHeight())));
views.get("etiva").vw.setLeft((int)(((width)*0.6)));
views.get("etiva").vw.setWidth((int)(((width)*1d-((width)*0.6))));
 };
// prilinv's height is the sum of lgiac (1.5 × TitoloAltezza), loldg (TitoloAltezza) and one
// Spazio. With scale 1 and no flag that is 30 + 20 + 5 = 55, and prilinv is then anchored to the
// screen bottom.
views.get("lgiac").vw.setHeight((int)(Double.parseDouble(TitoloAltezza)/2d*3));
views.get("loldg").vw.setHeight((int)(Double.parseDouble(TitoloAltezza)));
views.get("prilinv").vw.setHeight((int)(views.get("lgiac").vw.getHeight()+views.get("loldg").vw.getHeight()+Double.parseDouble(Spazio)));
views.get("prilinv").vw.setTop((int)(((height)*1d-(views.get("prilinv").vw.getHeight()))));
views.get("prilinv").vw.setWidth((int)((width)*1d));
// prlotto is 1.5 × TitoloAltezza tall, plus 10 × scale when the flag is set. It sits directly
// above prilinv with the same left and width.
views.get("prlotto").vw.setHeight((int)(Double.parseDouble(TitoloAltezza)*3/2d));
if ((BA.ObjectToBoolean(RisoluzioneAlta))) { 
views.get("prlotto").vw.setHeight((int)(views.get("prlotto").vw.getHeight()+10*((double)scale)));
 };
views.get("prlotto").vw.setTop((int)((views.get("prilinv").vw.getTop())-(views.get("prlotto").vw.getHeight())));
views.get("prlotto").vw.setLeft((int)((views.get("prilinv").vw.getLeft())));
views.get("prlotto").vw.setWidth((int)((views.get("prilinv").vw.getWidth())));
// With the flag set, the table takes the left 60% and stretches from etdesc's bottom down to
// prlotto's top, while etiva and ivimgico use the right 40%.
if ((BA.ObjectToBoolean(RisoluzioneAlta))) { 
views.get("tablev2listi").vw.setLeft((int)((0)));
views.get("tablev2listi").vw.setWidth((int)(((width)*0.6-(0))));
views.get("prlotto").vw.setVisible(BA.parseBoolean("true"));
views.get("tablev2listi").vw.setTop((int)((views.get("etdesc").vw.getTop())+(views.get("etdesc").vw.getHeight())));
views.get("tablev2listi").vw.setHeight((int)((views.get("prlotto").vw.getTop())-((views.get("etdesc").vw.getTop())+(views.get("etdesc").vw.getHeight()))));
views.get("pbutton").vw.setHeight((int)(80*((double)scale)));
// pbutton is vertically centred in the band that runs from prlotto's top to the bottom of prilinv,
// because prlotto sits directly above prilinv.
views.get("pbutton").vw.setTop((int)((views.get("prlotto").vw.getTop())+((views.get("prilinv").vw.getHeight())+(views.get("prlotto").vw.getHeight()))/2d-views.get("pbutton").vw.getHeight()/2));
views.get("ivimgico").vw.setWidth((int)((views.get("etiva").vw.getWidth())));
views.get("ivimgico").vw.setTop((int)((views.get("etiva").vw.getTop())+(views.get("etiva").vw.getHeight())));
// ivimgico fills the space from etiva's bottom to the table's bottom and is centred horizontally
// under etiva.
views.get("ivimgico").vw.setHeight((int)((views.get("tablev2listi").vw.getTop())+(views.get("tablev2listi").vw.getHeight())-((views.get("etiva").vw.getTop())+(views.get("etiva").vw.getHeight()))));
views.get("ivimgico").vw.setLeft((int)((views.get("etiva").vw.getLeft())+(views.get("etiva").vw.getWidth())/2-views.get("ivimgico").vw.getWidth()/2));
 }else {
// Without the flag, the table spans the full width at the fixed TableHeight and prlotto is hidden.
// etiva and ivimgico then share one row below the table, one Spazio lower.
views.get("tablev2listi").vw.setLeft((int)((0)));
views.get("tablev2listi").vw.setWidth((int)(((width)*1d-(0))));
views.get("prlotto").vw.setVisible(BA.parseBoolean("false"));
views.get("tablev2listi").vw.setHeight((int)(Double.parseDouble(TableHeight)));
views.get("tablev2listi").vw.setTop((int)((views.get("etdesc").vw.getTop())+(views.get("etdesc").vw.getHeight())));
views.get("etiva").vw.setTop((int)(Double.parseDouble(TableHeight)+((views.get("etdesc").vw.getTop())+(views.get("etdesc").vw.getHeight()))+Double.parseDouble(Spazio)));
views.get("etiva").vw.setLeft((int)(Double.parseDouble(Spazio)));
views.get("etiva").vw.setWidth((int)(((width)*0.2-Double.parseDouble(Spazio)-Double.parseDouble(Spazio))));
views.get("ivimgico").vw.setTop((int)((views.get("etiva").vw.getTop())));
// ivimgico reaches down to one Spazio above prilinv.
views.get("ivimgico").vw.setHeight((int)((views.get("prilinv").vw.getTop())-Double.parseDouble(Spazio)-(views.get("etiva").vw.getTop())));
views.get("ivimgico").vw.setLeft((int)(((width)*0.2)));
views.get("ivimgico").vw.setWidth((int)(((width)*0.8-((width)*0.2))));
views.get("pbutton").vw.setTop((int)((views.get("prilinv").vw.getTop())+Double.parseDouble(Spazio)));
// pbutton fills from one Spazio below prilinv's top to one Spazio above the screen bottom.
views.get("pbutton").vw.setHeight((int)((height)*1d-Double.parseDouble(Spazio)-((views.get("prilinv").vw.getTop())+Double.parseDouble(Spazio))));
 };
// pbutton is made square using whichever height its branch chose.
views.get("pbutton").vw.setWidth((int)((views.get("pbutton").vw.getHeight())));
views.get("pbutton").vw.setLeft((int)(((height)*1d-(views.get("pbutton").vw.getHeight()+views.get("pbutton").vw.getTop()))));
// btrilsalva is a square at 75% of pbutton's height. Its coordinates come only from pbutton's
// size, which centres it within pbutton.
views.get("btrilsalva").vw.setHeight((int)((views.get("pbutton").vw.getHeight())*0.75));
views.get("btrilsalva").vw.setWidth((int)((views.get("btrilsalva").vw.getHeight())));
views.get("btrilsalva").vw.setLeft((int)((views.get("pbutton").vw.getWidth())/2d-(views.get("btrilsalva").vw.getWidth())/2));
views.get("btrilsalva").vw.setTop((int)((views.get("pbutton").vw.getHeight())/2d-(views.get("btrilsalva").vw.getHeight())/2));
views.get("etrilqta").vw.setTop((int)((0)));
views.get("etrilqta").vw.setHeight((int)((views.get("prilinv").vw.getHeight())-(0)));
// Coordinates inside prilinv are relative to it: lgiac's bottom sits one Spazio above prilinv's
// bottom, and etrilqta spans prilinv's full height.
views.get("lgiac").vw.setTop((int)((views.get("prilinv").vw.getHeight())-Double.parseDouble(Spazio)-views.get("lgiac").vw.getHeight()));
// lgiac's width is the smaller of a quarter of the screen and 150 × scale. With scale 1, width 480
// gives 120 and width 1200 gives 150.
if (((width)*0.25)<=150*((double)scale)) { 
views.get("lgiac").vw.setWidth((int)(((width)*0.25)));
 }else {
views.get("lgiac").vw.setWidth((int)(150*((double)scale)));
 };
// lgiac starts after pbutton's right edge plus one Spazio and 15 × scale. loldg takes the same
// left and width and sits directly above it.
views.get("lgiac").vw.setLeft((int)((views.get("pbutton").vw.getLeft())+(views.get("pbutton").vw.getWidth())+Double.parseDouble(Spazio)+15*((double)scale)));
views.get("loldg").vw.setLeft((int)((views.get("lgiac").vw.getLeft())));
views.get("loldg").vw.setWidth((int)((views.get("lgiac").vw.getLeft())+(views.get("lgiac").vw.getWidth())-(views.get("lgiac").vw.getLeft())));
views.get("loldg").vw.setTop((int)((views.get("lgiac").vw.getTop())-(views.get("loldg").vw.getHeight())));
// ivarrow is a 40 × scale square placed right of lgiac after one Spazio, with its bottom on
// prilinv's bottom.
views.get("ivarrow").vw.setWidth((int)(40*((double)scale)));
views.get("ivarrow").vw.setLeft((int)((views.get("lgiac").vw.getLeft())+(views.get("lgiac").vw.getWidth())+Double.parseDouble(Spazio)));
views.get("ivarrow").vw.setHeight((int)((views.get("ivarrow").vw.getWidth())));
views.get("ivarrow").vw.setTop((int)((views.get("prilinv").vw.getHeight())-(views.get("ivarrow").vw.getHeight())));
// etrilqta is capped at 200dip when there is room for it
if ((views.get("prilinv").vw.getWidth())-Double.parseDouble(Spazio)-((views.get("ivarrow").vw.getLeft())+(views.get("ivarrow").vw.getWidth())+Double.parseDouble(Spazio))>=200*((double)scale)) { 
views.get("etrilqta").vw.setWidth((int)(200*((double)scale)));
views.get("etrilqta").vw.setLeft((int)((views.get("ivarrow").vw.getLeft())+(views.get("ivarrow").vw.getWidth())+Double.parseDouble(Spazio)));
 }else {
// Otherwise etrilqta takes all remaining width, stopping one Spazio short of prilinv's right edge.
views.get("etrilqta").vw.setLeft((int)((views.get("ivarrow").vw.getLeft())+(views.get("ivarrow").vw.getWidth())+Double.parseDouble(Spazio)));
views.get("etrilqta").vw.setWidth((int)((views.get("prilinv").vw.getWidth())-Double.parseDouble(Spazio)-((views.get("ivarrow").vw.getLeft())+(views.get("ivarrow").vw.getWidth())+Double.parseDouble(Spazio))));
 };
views.get("lbtitologrid1").vw.setTop((int)((0)));
// The grid title row is 0.75 × TitoloAltezza tall, for example 15 with scale 1 and no flag.
views.get("lbtitologrid1").vw.setHeight((int)(Double.parseDouble(TitoloAltezza)*3/4d));
views.get("lbtitologrid2").vw.setTop((int)((views.get("lbtitologrid1").vw.getTop())));
views.get("lbtitologrid2").vw.setHeight((int)((views.get("lbtitologrid1").vw.getHeight())));
// total width of the grid columns
double w = 0;
// Unlike the flag, this test uses only screen size. On large screens the grid starts at lgiac's
// left and w is the width left of that point; otherwise it spans the whole width from 0.
if (LayoutBuilder.getScreenSize()>7) { 
w = (width)*1-(views.get("lgiac").vw.getLeft());
views.get("lbtitologrid1").vw.setLeft((int)((views.get("lgiac").vw.getLeft())));
 }else {
w = (width)*1;
views.get("lbtitologrid1").vw.setLeft((int)(0));
 };
// Columns take 35%, 35% and 30% of w and are chained left to right. With w 1000 they start at 0,
// 350 and 700.
views.get("lbtitologrid1").vw.setWidth((int)((w*0.35)));
views.get("lbtitologrid2").vw.setLeft((int)((views.get("lbtitologrid1").vw.getLeft())+(views.get("lbtitologrid1").vw.getWidth())));
views.get("lbtitologrid2").vw.setWidth((int)((w*0.35)));
views.get("lbtitologrid3").vw.setLeft((int)((views.get("lbtitologrid2").vw.getLeft())+(views.get("lbtitologrid2").vw.getWidth())));
views.get("lbtitologrid3").vw.setWidth((int)((w*0.30)));
views.get("lbtitologrid3").vw.setTop((int)((views.get("lbtitologrid1").vw.getTop())));
views.get("lbtitologrid3").vw.setHeight((int)((views.get("lbtitologrid1").vw.getHeight())));
views.get("lbcampo1").vw.setLeft((int)((views.get("lbtitologrid1").vw.getLeft())));
// Each field label copies its title's left and width, since left + width - left is just the width.
views.get("lbcampo1").vw.setWidth((int)((views.get("lbtitologrid1").vw.getLeft())+(views.get("lbtitologrid1").vw.getWidth())-(views.get("lbtitologrid1").vw.getLeft())));
views.get("lbcampo2").vw.setLeft((int)((views.get("lbtitologrid2").vw.getLeft())));
views.get("lbcampo2").vw.setWidth((int)((views.get("lbtitologrid2").vw.getLeft())+(views.get("lbtitologrid2").vw.getWidth())-(views.get("lbtitologrid2").vw.getLeft())));
views.get("lbcampo3").vw.setLeft((int)((views.get("lbtitologrid3").vw.getLeft())));
views.get("lbcampo3").vw.setWidth((int)((views.get("lbtitologrid3").vw.getLeft())+(views.get("lbtitologrid3").vw.getWidth())-(views.get("lbtitologrid3").vw.getLeft())));
// The field row sits directly under the title row. The second and third fields copy the first
// field's top and height.
views.get("lbcampo1").vw.setTop((int)((views.get("lbtitologrid1").vw.getTop())+(views.get("lbtitologrid1").vw.getHeight())));
views.get("lbcampo1").vw.setHeight((int)((views.get("lbtitologrid1").vw.getHeight())));
views.get("lbcampo2").vw.setTop((int)((views.get("lbcampo1").vw.getTop())));
views.get("lbcampo2").vw.setHeight((int)((views.get("lbcampo1").vw.getTop())+(views.get("lbcampo1").vw.getHeight())-(views.get("lbcampo1").vw.getTop())));
views.get("lbcampo3").vw.setTop((int)((views.get("lbcampo1").vw.getTop())));
views.get("lbcampo3").vw.setHeight((int)((views.get("lbcampo1").vw.getTop())+(views.get("lbcampo1").vw.getHeight())-(views.get("lbcampo1").vw.getTop())));
}
}
