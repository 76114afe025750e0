package com.fenrorel.b4a.xtraviews;

import anywheresoftware.b4a.BA;

// What LoadLayout hands back: the dialog that holds the loaded layout.
@BA.ShortName("DialogViewLayout")
public class DialogViewLayout {
	/**
	 * Final, so every Show call reuses the same dialog.
	 */
	protected final DialogView mDialogView;

	public DialogViewLayout(DialogView dialogView) {
		mDialogView = dialogView;
	}

	// Shows the loaded layout as a modal dialog; title and message go to its views tagged "title"
	// and "content". Returns the value of the button that closed it.
	@BA.RaisesSynchronousEvents
	public int Show(String Title, String Message, String Positive, String Negative, String Cancel, android.graphics.Bitmap Icon) throws Exception {
		// The dialog runs with the BA it holds in mBa, not one passed by the caller.
		return mDialogView.show(mDialogView.mBa, Title, Message, Positive, Negative, Cancel, Icon, true);
	}
}
