package com.fenrorel.b4a.xtraviews.imports;

import android.app.AlertDialog;

import anywheresoftware.b4a.BA;

// Modal waiting for the xtraviews dialogs: the main looper keeps running until the dialog closes.
public class Msgbox {
	private static boolean closeLoop;

	// Waits until the dialog is dismissed; show first asks to show it before waiting.
	public static void msgbox(final AlertDialog dialog, boolean show) {
		// A one-element array, because the lambda cannot assign a local variable.
		final boolean[] dismissed = {false};
		// Replaces any dismiss listener the dialog already had.
		dialog.setOnDismissListener(d -> dismissed[0] = true);
		if (show) dialog.show();
		// A dialog that is not showing gets no wait at all.
		if (!dialog.isShowing()) return;
		BA.waitModal(() -> dismissed[0]);
	}

	// Queues a marker behind the messages already posted (the dialog's dismiss and click messages).
	public static void sendCloseMyLoopMessage() {
		// Reset before posting, so a marker from an earlier call cannot end this wait at once.
		closeLoop = false;
		BA.handler.post(() -> closeLoop = true);
	}

	// Runs the queued messages until the marker of sendCloseMyLoopMessage is reached (when wait is
	// true); the first flag is part of the callers' signature and changes nothing here.
	public static void waitForMessage(boolean unused, boolean wait) {
		if (wait) BA.waitModal(() -> closeLoop);
	}
}
