/*
 * Lays out one screen's views for a given width, height and scale: a full-size cover panel, a top
 * panel with two rows of fields, a fast label and switch, a square scan button, a list filling the
 * middle, and a footer holding three equal panels that each have an icon and a label. Statements
 * run top to bottom, and most views read positions or sizes just set on earlier ones, so moving a
 * block above the views it reads would make it use their scaled designer values instead. A name
 * missing from the map makes get return null, and the next call throws.
 */
package com.sydetro.forma.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_pickinglistcheck{

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Scales every view's designer values at rate 0.3 before any explicit placement, so any
		// property not set below keeps its scaled designer value.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// The margin is kept as a string and parsed back to a double at each use; with scale 2 it
		// is 10.
		String colmargin=BA.NumberToString(5.0*scale);

		views.get("pdisabled").vw.setLeft((int)(0));
		views.get("pdisabled").vw.setWidth((int)(1*width-0));
		views.get("pdisabled").vw.setTop((int)(0));
		views.get("pdisabled").vw.setHeight((int)(1*height-0));

		views.get("pedit").vw.setLeft((int)(0));
		views.get("pedit").vw.setWidth((int)(1*width-0));
		views.get("pedit").vw.setHeight((int)(60.0*scale));
		views.get("pedit").vw.setTop((int)(0));

		views.get("lfast").vw.setWidth((int)(55.0*scale));
		views.get("lfast").vw.setLeft((int)(1*width-Double.parseDouble(colmargin)-views.get("lfast").vw.getWidth()));
		// flqta's height is not set in this method, so this is its scaled designer height; lfast
		// takes 40% of it.
		views.get("lfast").vw.setHeight((int)(views.get("flqta").vw.getHeight()*0.4));
		views.get("lfast").vw.setTop((int)Double.parseDouble(colmargin));

		views.get("aceart").vw.setLeft((int)Double.parseDouble(colmargin));
		// With width 800 and margin 10, aceart spans x 10 to 400.
		views.get("aceart").vw.setWidth((int)(0.5*width-Double.parseDouble(colmargin)));
		views.get("aceart").vw.setTop((int)(views.get("pedit").vw.getTop()+Double.parseDouble(colmargin)));
		views.get("aceart").vw.setHeight((int)(50.0*scale));

		views.get("flqta").vw.setLeft((int)(views.get("aceart").vw.getLeft()+views.get("aceart").vw.getWidth()+Double.parseDouble(colmargin)));
		// flqta starts one margin right of aceart and ends at 0.68*width minus half a margin; with
		// width 800 that is x 410 to 539, a width of 129.
		views.get("flqta").vw.setWidth((int)(0.68*width-Double.parseDouble(colmargin)/2-(views.get("aceart").vw.getLeft()+views.get("aceart").vw.getWidth()+Double.parseDouble(colmargin))));
		views.get("flqta").vw.setTop(views.get("aceart").vw.getTop());


		views.get("swfast").vw.setLeft(views.get("lfast").vw.getLeft());
		// The expression reduces to lfast's width, so the switch sits in the same column directly
		// under the label.
		views.get("swfast").vw.setWidth(views.get("lfast").vw.getLeft()+views.get("lfast").vw.getWidth()-views.get("lfast").vw.getLeft());
		views.get("swfast").vw.setTop(views.get("lfast").vw.getTop()+views.get("lfast").vw.getHeight());
		// Stretches the switch from lfast's bottom down to flqta's bottom, so both columns end
		// level.
		views.get("swfast").vw.setHeight((views.get("flqta").vw.getTop()+views.get("flqta").vw.getHeight())-(views.get("lfast").vw.getTop()+views.get("lfast").vw.getHeight()));

		views.get("scanpanel").vw.setHeight((int)(views.get("aceart").vw.getHeight()*0.6));
		// Square: the width copies the height, which is 60% of aceart's height.
		views.get("scanpanel").vw.setWidth(views.get("scanpanel").vw.getHeight());
		views.get("scanpanel").vw.setTop((int)(views.get("aceart").vw.getTop()+views.get("aceart").vw.getHeight()/2 - views.get("scanpanel").vw.getHeight()/2));
		// Centres the square horizontally between aceart's right edge and lfast's left edge; with
		// edges 400 and 680 the centre is 540.
		views.get("scanpanel").vw.setLeft((int)((views.get("aceart").vw.getLeft()+views.get("aceart").vw.getWidth()+views.get("lfast").vw.getLeft())/2.0-views.get("scanpanel").vw.getWidth()/2));

		views.get("scanbutton").vw.setLeft((int)(2.0*scale));
		// Keeps a 2*scale border on each side: the button's size is scanpanel's size minus
		// 4*scale, and its offsets are 2*scale.
		views.get("scanbutton").vw.setWidth((int)(views.get("scanpanel").vw.getWidth()-2.0*scale-2.0*scale));
		views.get("scanbutton").vw.setTop((int)(2.0*scale));
		views.get("scanbutton").vw.setHeight((int)(views.get("scanpanel").vw.getHeight()-2.0*scale-2.0*scale));

		views.get("fllotto").vw.setLeft((int)(views.get("aceart").vw.getLeft()));
		// The second row splits the width at 0.3, 0.6 and 0.8 of the screen and at its right edge;
		// with width 800 and margin 10 the four fields span 10–240, 250–470, 480–630 and 640–790.
		views.get("fllotto").vw.setWidth((int)(0.3*width-views.get("aceart").vw.getLeft()));
		views.get("fllotto").vw.setHeight(views.get("aceart").vw.getHeight());
		views.get("fllotto").vw.setTop((int)(views.get("aceart").vw.getTop()+views.get("aceart").vw.getHeight()+Double.parseDouble(colmargin)));


		views.get("flcontenitore").vw.setLeft((int)(views.get("fllotto").vw.getLeft()+views.get("fllotto").vw.getWidth()+Double.parseDouble(colmargin)));
		views.get("flcontenitore").vw.setWidth((int)(0.6*width-Double.parseDouble(colmargin)-(views.get("fllotto").vw.getLeft()+views.get("fllotto").vw.getWidth()+Double.parseDouble(colmargin))));
		views.get("flcontenitore").vw.setTop(views.get("fllotto").vw.getTop());
		// The expression reduces to fllotto's height, so every field in the second row matches it.
		views.get("flcontenitore").vw.setHeight(views.get("fllotto").vw.getTop()+views.get("fllotto").vw.getHeight()-views.get("fllotto").vw.getTop());

		views.get("flpeso").vw.setLeft((int)(views.get("flcontenitore").vw.getLeft()+views.get("flcontenitore").vw.getWidth()+Double.parseDouble(colmargin)));
		views.get("flpeso").vw.setWidth((int)(0.8*width-Double.parseDouble(colmargin)-(views.get("flcontenitore").vw.getLeft()+views.get("flcontenitore").vw.getWidth()+Double.parseDouble(colmargin))));
		views.get("flpeso").vw.setTop(views.get("fllotto").vw.getTop());
		views.get("flpeso").vw.setHeight(views.get("fllotto").vw.getTop()+views.get("fllotto").vw.getHeight()-views.get("fllotto").vw.getTop());

		views.get("fldeposito").vw.setLeft((int)(views.get("flpeso").vw.getLeft()+views.get("flpeso").vw.getWidth()+Double.parseDouble(colmargin)));
		views.get("fldeposito").vw.setWidth((int)(1*width-Double.parseDouble(colmargin)-(views.get("flpeso").vw.getLeft()+views.get("flpeso").vw.getWidth()+Double.parseDouble(colmargin))));
		views.get("fldeposito").vw.setTop(views.get("fllotto").vw.getTop());
		views.get("fldeposito").vw.setHeight(views.get("fllotto").vw.getTop()+views.get("fllotto").vw.getHeight()-views.get("fllotto").vw.getTop());

		//PANEL FOOTER
		views.get("pfooter").vw.setLeft((int)(0));
		views.get("pfooter").vw.setWidth((int)(1*width-0));
		if (LayoutBuilder.getScreenSize()> 7){
			views.get("pfooter").vw.setHeight((int)(0-(0.0*scale)));

		} else {
			views.get("pfooter").vw.setHeight((int)(0-(1.0*scale)));

		}
		// Anchors the footer's bottom edge to the bottom of the screen.
		views.get("pfooter").vw.setTop((int)(1*height-views.get("pfooter").vw.getHeight()));

		//width of each of the three footer panels, with four margins around them
		double divl = (views.get("pfooter").vw.getWidth()-4*Double.parseDouble(colmargin))/3;
		// With a footer width of 800 and margin 10, divl is (800-40)/3 = 253.33, and each panel
		// width is truncated to 253.
		String panelwidth = BA.NumberToString(divl);


		views.get("pstype").vw.setWidth((int)((int)Double.parseDouble(panelwidth)));
		views.get("pstype").vw.setLeft((int)Double.parseDouble(colmargin));
		views.get("pstype").vw.setTop((int)Double.parseDouble(colmargin));

		views.get("pstype").vw.setHeight((int)(views.get("pfooter").vw.getHeight()-Double.parseDouble(colmargin)-Double.parseDouble(colmargin)));

		// The icon is a square 2*scale shorter than its panel and centred vertically; with panel
		// height 80 and scale 2 it is 76 high at top 2.
		views.get("ivstype").vw.setHeight((int)(views.get("pstype").vw.getHeight()-2.0*scale));
		views.get("ivstype").vw.setTop((int)(views.get("pstype").vw.getHeight()/2.0-views.get("ivstype").vw.getHeight()/2));
		views.get("ivstype").vw.setWidth(views.get("ivstype").vw.getHeight());
		views.get("ivstype").vw.setLeft((int)(2.0*scale));


		views.get("lstype").vw.setTop(0);
		views.get("lstype").vw.setHeight((int)(views.get("pstype").vw.getHeight()-0));
		views.get("lstype").vw.setLeft(views.get("ivstype").vw.getLeft()+views.get("ivstype").vw.getWidth());
		// The label fills the rest of the panel, ending 2*scale from its right edge; with the
		// numbers above it starts at x 80 and is 169 wide.
		views.get("lstype").vw.setWidth((int)(views.get("pstype").vw.getWidth()-2.0*scale-(views.get("ivstype").vw.getLeft()+views.get("ivstype").vw.getWidth())));

		views.get("spordertype").vw.setTop((int)(0-(5.0*scale)));
		// The expression is zero, so this view ends up with no width or height and sits 5*scale
		// above its parent's top.
		views.get("spordertype").vw.setHeight((int)(0-(5.0*scale)-(0-(5.0*scale))));
		views.get("spordertype").vw.setLeft(0);
		views.get("spordertype").vw.setWidth(0);



		views.get("psord").vw.setWidth((int)((int)Double.parseDouble(panelwidth)));
		// Centres the middle panel; with footer width 800 and panel width 253 the left is 400 -
		// 126 = 274, since the integer division drops the half.
		views.get("psord").vw.setLeft((int)(views.get("pfooter").vw.getWidth()/2.0-views.get("psord").vw.getWidth()/2));
		views.get("psord").vw.setTop((int)Double.parseDouble(colmargin));
		views.get("psord").vw.setHeight((int)(views.get("pfooter").vw.getHeight()-Double.parseDouble(colmargin)-Double.parseDouble(colmargin)));

		views.get("ivsord").vw.setHeight((int)(views.get("psord").vw.getHeight()-2.0*scale));
		views.get("ivsord").vw.setTop((int)(views.get("psord").vw.getHeight()/2.0-views.get("ivsord").vw.getHeight()/2));
		views.get("ivsord").vw.setWidth(views.get("ivsord").vw.getHeight());
		views.get("ivsord").vw.setLeft((int)(2.0*scale));

		views.get("lsord").vw.setTop(0);
		views.get("lsord").vw.setHeight((int)(views.get("psord").vw.getHeight()-0));
		views.get("lsord").vw.setLeft(views.get("ivsord").vw.getLeft()+views.get("ivsord").vw.getWidth());
		views.get("lsord").vw.setWidth((int)(views.get("psord").vw.getWidth()-2.0*scale-(views.get("ivsord").vw.getLeft()+views.get("ivsord").vw.getWidth())));


		views.get("lsord").vw.setTop(0);
		views.get("lsord").vw.setHeight((int)(views.get("psord").vw.getHeight()-0));
		views.get("lsord").vw.setLeft(views.get("ivsord").vw.getLeft()+views.get("ivsord").vw.getWidth());
		views.get("lsord").vw.setWidth((int)(views.get("psord").vw.getWidth()-2.0*scale-(views.get("ivsord").vw.getLeft()+views.get("ivsord").vw.getWidth())));

		views.get("pvall").vw.setWidth((int)((int)Double.parseDouble(panelwidth)));

		// Right-aligns the third panel one margin from the footer's edge: 800 - 10 - 253 = 537.
		views.get("pvall").vw.setLeft((int)(views.get("pfooter").vw.getWidth()-Double.parseDouble(colmargin)-views.get("pvall").vw.getWidth()));
		views.get("pvall").vw.setTop((int)Double.parseDouble(colmargin));
		views.get("pvall").vw.setHeight((int)(views.get("pfooter").vw.getHeight()-Double.parseDouble(colmargin)-Double.parseDouble(colmargin)));

		views.get("ivvall").vw.setHeight((int)(views.get("pvall").vw.getHeight()-2.0*scale));
		views.get("ivvall").vw.setTop((int)(views.get("pvall").vw.getHeight()/2.0-views.get("ivvall").vw.getHeight()/2));
		views.get("ivvall").vw.setWidth(views.get("ivvall").vw.getHeight());
		views.get("ivvall").vw.setLeft((int)(2.0*scale));


		views.get("lvall").vw.setTop(0);
		views.get("lvall").vw.setHeight((int)(views.get("pvall").vw.getHeight()-0));
		views.get("lvall").vw.setLeft(views.get("ivvall").vw.getLeft()+views.get("ivvall").vw.getWidth());
		views.get("lvall").vw.setWidth((int)(views.get("pvall").vw.getWidth()-2.0*scale-(views.get("ivvall").vw.getLeft()+views.get("ivvall").vw.getWidth())));

		// Only lastread's vertical position changes here; its height stays the scaled designer
		// value.
		views.get("lastread").vw.setTop(views.get("pedit").vw.getTop()+views.get("pedit").vw.getHeight());
		views.get("lastread").vw.setLeft((int)(0));
		views.get("lastread").vw.setWidth((int)(1*width-0));

		views.get("ulv").vw.setLeft((int)(0));
		views.get("ulv").vw.setWidth((int)(1*width-0));
		views.get("ulv").vw.setTop(views.get("lastread").vw.getTop()+views.get("lastread").vw.getHeight());
		// The list fills the space between lastread's bottom and the footer's top, so it depends
		// on both having been placed first.
		views.get("ulv").vw.setHeight(views.get("pfooter").vw.getTop()-(views.get("lastread").vw.getTop()+views.get("lastread").vw.getHeight()));
	}
}
