/*
 * Static helpers for the xtraviews classes: log lines prefixed with xtraviews, dip-to-pixel
 * conversion rounded to the nearest pixel, and an integer-string check.
 */
package com.fenrorel.b4a.xtraviews;

import android.content.Context;
import android.util.TypedValue;

import anywheresoftware.b4a.BA;

// Helpers shared by the xtraviews objects.
public class BaseView {
	protected static void log(String msg) {
		BA.Log("xtraviews: " + msg);
	}

	protected static int dipToPixels(Context context, int dip) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics()));
	}

	/**
	 * Accepts only an optional leading minus followed by digits; null gives false.
	 */
	protected static boolean isNumeric(String s) {
		return s != null && s.matches("-?\\d+");
	}
}
