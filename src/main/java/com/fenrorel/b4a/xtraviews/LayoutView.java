package com.fenrorel.b4a.xtraviews;

import android.text.Html;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.util.Map;

@BA.ShortName("LayoutView")
@BA.ActivityObject
public class LayoutView extends BaseLayoutView {
	//open a layout and get access to base values panel width, height
	@BA.RaisesSynchronousEvents
	public LayoutValues LoadLayout(BA ba, String LayoutFile) throws Exception {
		return LoadLayoutWithTitle(ba, LayoutFile, "");
	}

	//open a layout and get access to base values panel width, height and set a title
	@BA.RaisesSynchronousEvents
	public LayoutValues LoadLayoutWithTitle(BA ba, String LayoutFile, String Title) throws Exception {
		// The flag is set before loading into the activity root, ba.vg.
		ActivityWrapper.Activity_LoadLayout_Was_Called = true;
		mLayoutValuesAndMap = LayoutBuilder.loadLayout(LayoutFile, ba, true, ba.vg, null, false);
		if (!Title.isEmpty()) ba.activity.setTitle(Html.fromHtml(Title));
		// Each loaded view is passed to translateView with its designer name.
		for (Map.Entry<String, LayoutBuilder.ViewWrapperAndAnchor> e : mLayoutValuesAndMap.map.entrySet()) {
			translateView(e.getKey(), (View)e.getValue().vw.getObject());
		}
		return mLayoutValuesAndMap.layoutValues;
	}

	@BA.Hide
	//re-applies the layout scaling to all loaded views
	public void ReAdjustViews() {
		for (LayoutBuilder.ViewWrapperAndAnchor vwa : mLayoutValuesAndMap.map.values()) {
			LayoutBuilder.scaleView(vwa);
		}
	}
}
