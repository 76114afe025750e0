package com.fenrorel.b4a.xtraviews;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

// Base of the layout loaders: keeps the loaded layout and translates view texts.
public class BaseLayoutView extends BaseView {
	/**
	 * Stays null until a subclass constructor stores the loaded layout.
	 */
	protected LayoutBuilder.LayoutValuesAndMap mLayoutValuesAndMap = null;

	// A TextView (label, button, edit text) whose text or hint is "@name" takes the app's string
	// resource "name"; other texts stay as designed.
	protected static void translateView(String name, View view) {
		if (!(view instanceof TextView)) return;
		TextView tv = (TextView) view;
		CharSequence t = translate(tv, tv.getText());
		if (t != null) tv.setText(t);
		CharSequence h = translate(tv, tv.getHint());
		if (h != null) tv.setHint(h);
	}

	private static CharSequence translate(TextView tv, CharSequence s) {
		// Needs '@' and at least one more character; an empty text or "@" alone keeps its text.
		if (s == null || s.length() < 2 || s.charAt(0) != '@') return null;
		int id = tv.getResources().getIdentifier(s.toString().substring(1), "string", tv.getContext().getPackageName());
		// An unknown name is only logged, and the view keeps its designed text.
		if (id == 0) log("no string resource for " + s);
		return id == 0 ? null : tv.getResources().getText(id);
	}
}
