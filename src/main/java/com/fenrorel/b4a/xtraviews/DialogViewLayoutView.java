/*
 * Holds a loaded dialog layout's values and map in the field inherited from BaseLayoutView.
 */
package com.fenrorel.b4a.xtraviews;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

// The views of a loaded dialog layout.
@BA.ShortName("DialogViewLayoutView")
public class DialogViewLayoutView extends BaseLayoutView {
	public DialogViewLayoutView(LayoutBuilder.LayoutValuesAndMap layoutValuesAndMap) {
		mLayoutValuesAndMap = layoutValuesAndMap;
	}
}
