/*
 * Lays out the screen as stacked bands: a full-width title panel at the top, then a row of four
 * fields, then a second row of five fields plus one more pinned to the right edge, then a
 * full-width etdesc, and finally svcordoc taking whatever height remains. Every position is
 * computed from views placed earlier, so the statements must stay in this order. Only ltitolod and
 * svcordoc get their heights set here; every other height is read from the scaled designer values.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lcordocro{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
{LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
 };
views.get("ptitolo").vw.setLeft((int)((0)));
views.get("ptitolo").vw.setWidth((int)(((width)*1d-(0))));
views.get("ptitolo").vw.setTop((int)((0)));
views.get("ltitolod").vw.setTop((int)((0)));
views.get("ltitolod").vw.setHeight((int)((views.get("ptitolo").vw.getHeight())));
views.get("ltitolod").vw.setLeft((int)((0)));
views.get("ltitolod").vw.setWidth((int)(((views.get("ptitolo").vw.getWidth())-(0))));
views.get("etcodart").vw.setTop((int)((views.get("ptitolo").vw.getTop())+(views.get("ptitolo").vw.getHeight())));
views.get("etcodart").vw.setLeft((int)((0)));
// Widths in the first row are fixed fractions of the screen width. With width 1000, etcodart spans
// 0 to 300, etlotto 300 to 500 and etcontenitore 500 to 700.
views.get("etcodart").vw.setWidth((int)(((width)*0.3)));
views.get("etlotto").vw.setTop((int)((views.get("etcodart").vw.getTop())));
views.get("etlotto").vw.setLeft((int)((views.get("etcodart").vw.getLeft())+(views.get("etcodart").vw.getWidth())));
views.get("etlotto").vw.setWidth((int)(((width)*0.2)));
views.get("etcontenitore").vw.setTop((int)((views.get("etlotto").vw.getTop())));
views.get("etcontenitore").vw.setLeft((int)((views.get("etlotto").vw.getLeft())+(views.get("etlotto").vw.getWidth())));
views.get("etcontenitore").vw.setWidth((int)(((width)*0.2)));
views.get("ldesart").vw.setTop((int)((views.get("etcontenitore").vw.getTop())));
views.get("ldesart").vw.setLeft((int)((views.get("etcontenitore").vw.getLeft())+(views.get("etcontenitore").vw.getWidth())));
// ldesart takes whatever is left of the row. In the width 1000 example it starts at 700 and is 300
// wide.
views.get("ldesart").vw.setWidth((int)(((width)*1d-(views.get("ldesart").vw.getLeft()))));
// The second row starts at ldesart's bottom, so ldesart's scaled height decides where the whole
// row sits.
views.get("etqta").vw.setTop((int)((views.get("ldesart").vw.getTop())+(views.get("ldesart").vw.getHeight())));
views.get("etqta").vw.setLeft((int)((views.get("etcodart").vw.getLeft())));
views.get("etqta").vw.setWidth((int)(((width)*0.17)));
views.get("etprezzo").vw.setTop((int)((views.get("etqta").vw.getTop())));
views.get("etprezzo").vw.setLeft((int)((views.get("etqta").vw.getLeft())+(views.get("etqta").vw.getWidth())));
views.get("etprezzo").vw.setWidth((int)(((width)*0.23)));
views.get("etsconto").vw.setTop((int)((views.get("etprezzo").vw.getTop())));
views.get("etsconto").vw.setLeft((int)((views.get("etprezzo").vw.getLeft())+(views.get("etprezzo").vw.getWidth())));
views.get("etsconto").vw.setWidth((int)(((width)*0.15)));
// The three discount fields share etprezzo's top and etsconto's width. With width 1000 they start
// at 400, 550 and 700, and the last one ends at 850.
views.get("etsconto2").vw.setTop((int)((views.get("etprezzo").vw.getTop())));
views.get("etsconto2").vw.setLeft((int)((views.get("etsconto").vw.getLeft())+(views.get("etsconto").vw.getWidth())));
views.get("etsconto2").vw.setWidth((int)((views.get("etsconto").vw.getWidth())));
views.get("etsconto3").vw.setTop((int)((views.get("etprezzo").vw.getTop())));
views.get("etsconto3").vw.setLeft((int)((views.get("etsconto2").vw.getLeft())+(views.get("etsconto2").vw.getWidth())));
views.get("etsconto3").vw.setWidth((int)((views.get("etsconto").vw.getWidth())));
views.get("etpiva").vw.setTop((int)((views.get("etsconto").vw.getTop())));
views.get("etpiva").vw.setWidth((int)((views.get("etsconto").vw.getWidth())));
// etpiva is anchored to the right edge rather than chained after etsconto3. Its 0.15 width still
// makes it start exactly where etsconto3 ends, since 0.17 + 0.23 + 3 × 0.15 = 0.85.
views.get("etpiva").vw.setLeft((int)(((width)*1d-(views.get("etpiva").vw.getWidth()))));
views.get("etdesc").vw.setTop((int)((views.get("etqta").vw.getTop())+(views.get("etqta").vw.getHeight())));
views.get("etdesc").vw.setLeft((int)((views.get("etqta").vw.getLeft())));
views.get("etdesc").vw.setWidth((int)((width)*1d));
views.get("svcordoc").vw.setLeft((int)((0)));
views.get("svcordoc").vw.setWidth((int)(((width)*1d-(0))));
views.get("svcordoc").vw.setTop((int)((views.get("etdesc").vw.getTop())+(views.get("etdesc").vw.getHeight())));
// fills the remaining height below etdesc
views.get("svcordoc").vw.setHeight((int)((height)*1d-((views.get("etdesc").vw.getTop())+(views.get("etdesc").vw.getHeight()))));
}
}
