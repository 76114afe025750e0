/*
 * Lays out a form at runtime by looking up each view by name in the map and writing its top, left,
 * width and height from the screen size and from views already placed. Horizontal sizes are
 * fractions of the width, and views in a row are chained so that each one's left edge is the right
 * edge of the one before it. The statements run once, top to bottom, and each one reads the
 * geometry left by earlier ones, so moving a line can change every view placed after it. The only
 * branch shrinks the image view when its preferred height would not fit the list area.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds no fields or instance state: the single static method does all the work, and its only
 * effect is on the views in the map it is given.
 */
public class LS_ldatigen_old {

    /**
     * Each statement calls views.get with a fixed name and dereferences the result, so any name
     * missing from the map throws a NullPointerException. Casts to int truncate toward zero. With
     * width 1000, the list header row gets widths 100, 200, 300 and 400. Each of those chains onto
     * ltlisti1's existing left edge, which this method does not set. The image view starts as wide
     * as etiva, 400, and 640 tall (width times 16/10). If svlisti is only 480 tall, the image
     * height is recomputed from svlisti's top and height and the width is set to height times
     * 10/16. Its left edge then centres it under etiva using integer halves: 401/2 gives 200.
     */
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// The scale rate is set before scaleAll runs, because that call is what scales every view
		// in the map. Without this order, the scaling would not use the 0.3 rate.
		LayoutBuilder.setScaleRate(0.3);
		// After scaling, every explicit assignment below replaces only the property it names, and
		// the other properties keep their scaled values. prilinv's height is read from etgiac's
		// and etrilqta's heights, which are still the scaled values at that point because those
		// two views are repositioned only later. svlisti's height then takes whatever vertical
		// space remains above prilinv. prlotto's top+height−top expression reduces to prilinv's
		// height, so prlotto overlays prilinv exactly. svrlotto's height is prlotto's height minus
		// svrlotto's own top, measured from the grid header.
		LayoutBuilder.scaleAll(views);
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
//prilinv.Height = etgiac.Height + etrilqta.Height + 0.02*100%Y
views.get("prilinv").vw.setHeight((int)(views.get("etgiac").vw.getHeight()+views.get("etrilqta").vw.getHeight()+0.02*100d / 100 * height));
//svlisti.Width = 100%X *0.60
views.get("svlisti").vw.setWidth((int)((100d / 100 * width *0.60)));
//svlisti.Height = 100%Y - svlisti.Top - prilinv.Height
views.get("svlisti").vw.setHeight((int)((100d / 100 * height - views.get("svlisti").vw.getTop() - views.get("prilinv").vw.getHeight())));
//prilinv.Top = svlisti.Top + svlisti.Height
views.get("prilinv").vw.setTop((int)(views.get("svlisti").vw.getTop()+views.get("svlisti").vw.getHeight()));
//prilinv.Width = 100%X
views.get("prilinv").vw.setWidth((int)((100d / 100 * width)));
//ivimgico.Top = etiva.Top + etiva.Height
views.get("ivimgico").vw.setTop((int)(views.get("etiva").vw.getTop()+views.get("etiva").vw.getHeight()));
//ivimgico.Width = etiva.Width
views.get("ivimgico").vw.setWidth((int)(views.get("etiva").vw.getWidth()));
//ivimgico.Height = ivimgico.Width*16/10
views.get("ivimgico").vw.setHeight((int)(views.get("ivimgico").vw.getWidth()*16d/10));
//If ivimgico.Height > svlisti.Height Then
if (views.get("ivimgico").vw.getHeight()>views.get("svlisti").vw.getHeight()) {
//ivimgico.Top = etiva.Top + etiva.Height
views.get("ivimgico").vw.setTop((int)(views.get("etiva").vw.getTop()+views.get("etiva").vw.getHeight()));
//ivimgico.Height = svlisti.Top + svlisti.Height-(etiva.Top + etiva.Height)
views.get("ivimgico").vw.setHeight((int)(views.get("svlisti").vw.getTop()+views.get("svlisti").vw.getHeight()-(views.get("etiva").vw.getTop()+views.get("etiva").vw.getHeight())));
//ivimgico.Width = ivimgico.Height*10/16
views.get("ivimgico").vw.setWidth((int)(views.get("ivimgico").vw.getHeight()*10d/16));
 }
//ivimgico.Left = etiva.Left + etiva.Width/2-ivimgico.Width/2
views.get("ivimgico").vw.setLeft((int)(views.get("etiva").vw.getLeft()+views.get("etiva").vw.getWidth()/2-views.get("ivimgico").vw.getWidth()/2));
//etgiac.Top = lgiac.Top
views.get("etgiac").vw.setTop((int)(views.get("lgiac").vw.getTop()));
//etgiac.Left = etiva.Left
views.get("etgiac").vw.setLeft((int)(views.get("etiva").vw.getLeft()));
//etgiac.Width = etiva.Width
views.get("etgiac").vw.setWidth((int)(views.get("etiva").vw.getWidth()));
//lgiac.Width = 100%X *0.40
views.get("lgiac").vw.setWidth((int)((100d / 100 * width *0.40)));
//etum.Left = lgiac.Left + lgiac.Width
views.get("etum").vw.setLeft((int)(views.get("lgiac").vw.getLeft()+views.get("lgiac").vw.getWidth()));
//etum.Width = 100%X *0.20
views.get("etum").vw.setWidth((int)((100d / 100 * width *0.20)));
//btrilsalva.Left = 0.01*100%X
views.get("btrilsalva").vw.setLeft((int)(0.01*100d / 100 * width));
//btrilsalva.Top = etgiac.Top +etgiac.Height
views.get("btrilsalva").vw.setTop((int)(views.get("etgiac").vw.getTop()+views.get("etgiac").vw.getHeight()));
//btrilsalva.Height = etrilqta.Height
views.get("btrilsalva").vw.setHeight((int)(views.get("etrilqta").vw.getHeight()));
//btrilsalva.Width =  etum.Width+etum.Left -0.02*100%X
views.get("btrilsalva").vw.setWidth((int)((views.get("etum").vw.getWidth()+views.get("etum").vw.getLeft()-0.02*100d / 100 * width)));
//etrilqta.Top = btrilsalva.Top
views.get("etrilqta").vw.setTop((int)(views.get("btrilsalva").vw.getTop()));
//etrilqta.Left = etgiac.Left
views.get("etrilqta").vw.setLeft((int)(views.get("etgiac").vw.getLeft()));
//etrilqta.Width = etgiac.Width
views.get("etrilqta").vw.setWidth((int)(views.get("etgiac").vw.getWidth()));
//prlotto.Top = prilinv.Top
views.get("prlotto").vw.setTop((int)(views.get("prilinv").vw.getTop()));
//prlotto.Height = prilinv.Top + prilinv.Height-prilinv.Top
views.get("prlotto").vw.setHeight((int)(views.get("prilinv").vw.getTop()+views.get("prilinv").vw.getHeight()-views.get("prilinv").vw.getTop()));
//prlotto.Left = prilinv.Left
views.get("prlotto").vw.setLeft((int)(views.get("prilinv").vw.getLeft()));
//prlotto.Width = prilinv.Width
views.get("prlotto").vw.setWidth((int)(views.get("prilinv").vw.getWidth()));
//pbutton.Left = 0
views.get("pbutton").vw.setLeft((int)(0d));
//pbutton.Width = 100%X - 0
views.get("pbutton").vw.setWidth((int)((100d / 100 * width - 0)));
//lbtitologrid1.Top = 0
views.get("lbtitologrid1").vw.setTop((int)(0d));
//lbtitologrid1.Width = 100%X *0.30
views.get("lbtitologrid1").vw.setWidth((int)((100d / 100 * width *0.30)));
//lbtitologrid2.Top = lbtitologrid1.Top
views.get("lbtitologrid2").vw.setTop((int)(views.get("lbtitologrid1").vw.getTop()));
//lbtitologrid2.Left = lbtitologrid1.Left + lbtitologrid1.Width
views.get("lbtitologrid2").vw.setLeft((int)(views.get("lbtitologrid1").vw.getLeft()+views.get("lbtitologrid1").vw.getWidth()));
//lbtitologrid2.Width = 100%X *0.20
views.get("lbtitologrid2").vw.setWidth((int)((100d / 100 * width *0.20)));
//lbtitologrid3.Top = lbtitologrid2.Top
views.get("lbtitologrid3").vw.setTop((int)(views.get("lbtitologrid2").vw.getTop()));
//lbtitologrid3.Left = lbtitologrid2.Left + lbtitologrid2.Width
views.get("lbtitologrid3").vw.setLeft((int)(views.get("lbtitologrid2").vw.getLeft()+views.get("lbtitologrid2").vw.getWidth()));
//lbtitologrid3.Width = 100%X *0.25
views.get("lbtitologrid3").vw.setWidth((int)((100d / 100 * width *0.25)));
//lbtitologrid4.Top = lbtitologrid3.Top
views.get("lbtitologrid4").vw.setTop((int)(views.get("lbtitologrid3").vw.getTop()));
//lbtitologrid4.Left = lbtitologrid3.Left + lbtitologrid3.Width
views.get("lbtitologrid4").vw.setLeft((int)(views.get("lbtitologrid3").vw.getLeft()+views.get("lbtitologrid3").vw.getWidth()));
//lbtitologrid4.Width = 100%X *0.25
views.get("lbtitologrid4").vw.setWidth((int)((100d / 100 * width *0.25)));
//svrlotto.Top = lbtitologrid1.Top +lbtitologrid1.Height
views.get("svrlotto").vw.setTop((int)(views.get("lbtitologrid1").vw.getTop()+views.get("lbtitologrid1").vw.getHeight()));
//svrlotto.Width = 100%X *1
views.get("svrlotto").vw.setWidth((int)((100d / 100 * width *1)));
//svrlotto.Height = prlotto.Height - svrlotto.Top
views.get("svrlotto").vw.setHeight((int)(views.get("prlotto").vw.getHeight()-views.get("svrlotto").vw.getTop()));
    }
}
