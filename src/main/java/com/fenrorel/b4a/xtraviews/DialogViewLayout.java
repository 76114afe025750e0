package com.fenrorel.b4a.xtraviews;

import anywheresoftware.b4a.BA;

// What LoadLayout hands back: the dialog that holds the loaded layout.
@BA.ShortName("DialogViewLayout")
public class DialogViewLayout {
	protected final DialogView mDialogView;

	public DialogViewLayout(DialogView dialogView) {
		mDialogView = dialogView;
	}
}
