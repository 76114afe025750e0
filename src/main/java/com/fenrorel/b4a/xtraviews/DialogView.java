package com.fenrorel.b4a.xtraviews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AUncaughtException;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;

import com.fenrorel.b4a.xtraviews.imports.Msgbox;

import java.util.Map;

@BA.Author("Example Author (author.example)")
@BA.ShortName("DialogView")
@BA.Version(2.6f)
@BA.ActivityObject
public class DialogView extends BaseView {
	private String mName = "";
	protected BA mBa = null;
	private int mBtnClicked = -1;

	private boolean mLayoutLoaded = false;
	private AlertDialog mAlertDialog = null;
	private String mEventPrefix = "";
	private TextView mTitleView = null;
	private TextView mContentView = null;
	private DialogViewOptions mOptions = new DialogViewOptions();
	private boolean mDismissCalled = false;
	private int mResult = DialogInterface.BUTTON_NEUTRAL;
	private boolean mVisible = false;

	protected int mOrientation = -1;
	protected LinearLayout mLayout = null;
	protected PanelWrapper mPanelWrapper = null;
	protected DialogViewLayoutView mLayoutView = null;

	//internal method to load the portrait or landscape layout depending on the current orientation
	private DialogViewLayout internalLoadLayout(BA ba, String LayoutFilePortrait, String LayoutFileLandscape, String EventName) throws Exception {
		mBa = ba;
		mPanelWrapper = null;
		mBtnClicked = -1;

		mOrientation = getOrientation();
		// Reference equality, not content: LoadLayout and LoadLayoutWithEvent pass the same string
		// object twice, so the portrait file is then used in any orientation.
		mName = (LayoutFilePortrait == LayoutFileLandscape || mOrientation == Configuration.ORIENTATION_PORTRAIT) ? LayoutFilePortrait : LayoutFileLandscape;
		mEventPrefix = EventName.isEmpty() ? mName : EventName;

		mAlertDialog = new AlertDialog.Builder(mBa.context).create();

		PanelWrapper pw = new PanelWrapper();
		pw.Initialize(mBa, "");

		LayoutBuilder.LayoutValuesAndMap layoutValuesAndMap = LayoutBuilder.loadLayout(mName, mBa, false, pw.getObject(), null, false);
		for (Map.Entry<String, LayoutBuilder.ViewWrapperAndAnchor> e : layoutValuesAndMap.map.entrySet()) {
			View v = (View) e.getValue().vw.getObject();
			// Every view in the layout is expected to carry a String tag. "title" and "content"
			// are matched without regard to case.
			String tag = (String)v.getTag();
			if (tag.toLowerCase().equals("title")) {
				mTitleView = (TextView)v;
			}
			if (tag.toLowerCase().equals("content")) {
				mContentView = (TextView)v;
			}
			// A Button whose tag is a number returns that number as the dialog result, through
			// Dismiss, so the dismiss event can still veto it.
			if (((v instanceof Button) && isNumeric(tag))) {
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mBtnClicked = Integer.valueOf((String) v.getTag());
						Dismiss(mBtnClicked);
					}
				});
			}

			// The first PanelWrapper met while iterating the map becomes the dialog root. The code
			// below requires that one exists.
			if (mPanelWrapper == null && (e.getValue().vw instanceof PanelWrapper)) {
				mPanelWrapper = (PanelWrapper)e.getValue().vw;
			}

			BaseLayoutView.translateView(e.getKey(), (View) e.getValue().vw.getObject());
		}
		// The panel is detached from its temporary parent because a view that has a parent cannot
		// be added to mLayout.
		mPanelWrapper.RemoveView();

		//Initialize and fill the layout
		View v = (View)mPanelWrapper.getObject();
		mLayout = new LinearLayout(mBa.context);
		mLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		mLayout.setGravity(Gravity.CENTER);
		mLayout.addView(v);
		v.setVisibility(View.VISIBLE);

		boolean ModeForced = (mOptions.Dimensions.Width != 0 || mOptions.Dimensions.Height != 0);

		// Adjust the layout forced
		if (ModeForced) {
			int origHeight = mPanelWrapper.getHeight();
			int origWidth = mPanelWrapper.getWidth();

			if (mOptions.Dimensions.Width != 0) {
				// 40 dip is taken off the forced width. For example, 300 px at density 2 gives a
				// panel 220 px wide.
				mPanelWrapper.setWidth(mOptions.Dimensions.Width - dipToPixels(mBa.context, 40));
			}
			if (mOptions.Dimensions.Height != 0) {
				mPanelWrapper.setHeight(mOptions.Dimensions.Height);
			}

			// These are the ratios of the new size to the designed size. For example, a designed
			// height of 200 forced to 300 gives scaleH 1.5. A dimension that is not forced keeps a
			// ratio of 1.
			double scaleH = (double)mPanelWrapper.getHeight() / origHeight;
			double scaleW = (double)mPanelWrapper.getWidth() / origWidth;

			//change the height for all elements
			for (LayoutBuilder.ViewWrapperAndAnchor vwa : layoutValuesAndMap.map.values()) {
				// The root panel is skipped because it was already resized above. When Mode is not
				// a stretch mode, the views are rescaled with their anchors.
				if (vwa.vw != mPanelWrapper) {
					if (mOptions.Dimensions.Mode == DialogViewOptions.DialogViewDimensions.MODE_STRETCH ||
					    mOptions.Dimensions.Mode == DialogViewOptions.DialogViewDimensions.MODE_STRETCH_TEXT) {

						vwa.vw.setLeft((int)(vwa.vw.getLeft() * scaleW));
						vwa.vw.setTop((int)(vwa.vw.getTop() * scaleH));
						vwa.vw.setWidth((int)(vwa.vw.getWidth() * scaleW));
						vwa.vw.setHeight((int)(vwa.vw.getHeight() * scaleH));

						if (mOptions.Dimensions.Mode == DialogViewOptions.DialogViewDimensions.MODE_STRETCH_TEXT) {
							if (vwa.vw instanceof  TextViewWrapper && !(vwa.vw instanceof EditTextWrapper) && !(vwa.vw instanceof ButtonWrapper)) {
								TextViewWrapper<?> tv = (TextViewWrapper<?>)vwa.vw;
								// The text size is scaled by height, floored, then reduced by one.
								// For example, 16 * 1.5 = 24 gives 23.
								float size = (float)(Math.floor(tv.getTextSize() * scaleH) - 1);
								tv.setTextSize(size);
							}
							if (vwa.vw instanceof  EditTextWrapper) {
								EditTextWrapper tv = (EditTextWrapper)vwa.vw;
								float size = (float)(Math.floor(tv.getTextSize() * scaleH) - 1);
								tv.setTextSize(size);
							}
							if (vwa.vw instanceof  ButtonWrapper) {
								ButtonWrapper tv = (ButtonWrapper)vwa.vw;
								float size = (float)(Math.floor(tv.getTextSize() * scaleH) - 1);
								tv.setTextSize(size);
							}
						}
					}
					else LayoutBuilder.scaleView(vwa);
				}
			}
		}
		mLayoutView = new DialogViewLayoutView(layoutValuesAndMap);

		return new DialogViewLayout(this);
	}

	//internal method to setup an element style to a View and TextView.
	private void setupLinearTextView(View layout, TextView view, DialogViewOptions.DialogViewElementStyle style) {
		// Null, 0 and -9 mean "leave unchanged". Gravity uses -9 because 0 is a valid gravity.
		if (style.Drawable != null) {
			layout.setBackground(style.Drawable);
		}
		if (style.Typeface != null) {
			view.setTypeface(style.Typeface);
		}
		if (style.TextColor != 0) {
			view.setTextColor(style.TextColor);
		}
		if (style.TextSize != 0) {
			view.setTextSize(style.TextSize);
		}
		if (style.Gravity != -9) {
			view.setGravity(style.Gravity);
		}
	}

	//internal method to work the title element
	private void setupTitle() {
		// Framework views are looked up by their internal id names. If any is missing, the
		// exception is swallowed and the default look stays.
		try {
			if (mOptions.Elements.Title.Drawable != null) {
				//get access to a title view, it's parents view and remove the padding
				TextView titleView = (TextView) mAlertDialog.getWindow().getDecorView().findViewById(mBa.activity.getResources().getIdentifier("alertTitle", "id", "android"));
				LinearLayout titleLayout = (LinearLayout) (titleView.getParent());
				((LinearLayout.LayoutParams)titleLayout.getLayoutParams()).setMargins(0, 0, 0, 0);

				//set padding and setup style options
				titleLayout.setPadding(20, 0, 20, 0);
				setupLinearTextView(titleLayout, titleView, mOptions.Elements.Title);
			}
			// -1 marks "no divider colour", so an int colour equal to -1 is never applied.
			if (mOptions.Elements.Title.DividerColor != -1) {
				//get the dividerLine and set the color
				View dividerLine = (mAlertDialog.getWindow().getDecorView().findViewById(mBa.activity.getResources().getIdentifier("titleDivider", "id", "android")));
				dividerLine.setBackgroundColor((int)mOptions.Elements.Title.DividerColor);
			}
		}
		catch (Exception ex) {
		}
	}

	//internal method to work the message element
	private void setupMessage() {
		try {
			//get the message view and set the padding and style options
			TextView messageView = (TextView) (mAlertDialog.getWindow().getDecorView().findViewById(mBa.activity.getResources().getIdentifier("message", "id", "android")));
			View scrollView = (View)(messageView.getParent().getParent());

			//set a small minimum height on the message container
			scrollView.setMinimumHeight(10);
			setupLinearTextView(messageView, messageView, mOptions.Elements.Message);
		}
		catch (Exception ex) {	}
	}

	//internal method to work the button's
	private void setupButton(int whichButton) {
		Button btn = mAlertDialog.getButton(whichButton);
		DialogViewOptions.DialogViewElementStyle style = null;

		//get the specific style to work it
		switch (whichButton) {
			case DialogInterface.BUTTON_POSITIVE: style = mOptions.Elements.Buttons.Positive.Style; break;
			case DialogInterface.BUTTON_NEGATIVE: style = mOptions.Elements.Buttons.Negative.Style; break;
			case DialogInterface.BUTTON_NEUTRAL: style = mOptions.Elements.Buttons.Neutral.Style; break;
		}

		//work the button
		Drawable d = style.Drawable != null ? style.Drawable : mOptions.Elements.Buttons.Default.Style.Drawable;
		// Each button gets its own drawable instance so that buttons do not share drawable state.
		if (d != null) btn.setBackground(d.getConstantState().newDrawable());

		Typeface t = style.Typeface != null ? style.Typeface : mOptions.Elements.Buttons.Default.Style.Typeface;
		if (t != null) btn.setTypeface(t);

		int c = style.TextColor != 0 ? style.TextColor : mOptions.Elements.Buttons.Default.Style.TextColor;
		if (c != 0) btn.setTextColor(c);

		int s = style.TextSize != 0 ? style.TextSize : mOptions.Elements.Buttons.Default.Style.TextSize;
		if (s != 0) btn.setTextSize(s);

		int g = style.Gravity != -9 ? style.Gravity : mOptions.Elements.Buttons.Default.Style.Gravity;
		if (g != -9) btn.setGravity(g);

		// Replacing the AlertDialog's own click handling lets the dismiss event decide whether the
		// dialog closes.
		btn.setOnClickListener(new DialogViewClickListener(this, whichButton));
	}

	//the main method to work the AlertDialog it does return the clicked button value
	@BA.RaisesSynchronousEvents
	protected int show(BA ba, String title, String message, String positive, String negative, String cancel, Bitmap icon, boolean customTitleAndContent) throws Exception  {
		mDismissCalled = false;
		mResult = DialogInterface.BUTTON_NEUTRAL;
		mVisible = true;

		// A non-null mBa means a layout was loaded first and the custom panel is shown. MsgBox
		// clears mBa so that a plain dialog is built instead.
		mLayoutLoaded = (mBa != null);
		if (!mLayoutLoaded) {
			mBa = ba;
			mAlertDialog = new AlertDialog.Builder(mBa.context).create();
		}
		else {
			// Zero spacing so the panel fills the dialog content area.
			mAlertDialog.setView(mLayout,0,0,0,0);
		}

		//dismiss the dialog when the orientation changes
		mOrientation = getOrientation();
		// The dialog is built for the orientation read here. If a sensor callback sees a different
		// configuration orientation, the dialog is closed without animation and
		// B4AUncaughtException is thrown from the callback.
		final OrientationEventListener orientationEventListener = new OrientationEventListener(mBa.context, SensorManager.SENSOR_DELAY_NORMAL)
		{
			@Override
			public void onOrientationChanged(int orientation) {
				if (mOrientation != getOrientation()) {
					log("orientation changed: " + orientation);
					disable();
					mAlertDialog.getWindow().getAttributes().windowAnimations = 0;
					mAlertDialog.dismiss();
					throw new B4AUncaughtException();
				}
			}
		};
		orientationEventListener.enable();

		//work the title, message, button
		if (!customTitleAndContent) {
			// An empty string leaves that element out. Text is parsed as HTML.
			if (!title.isEmpty()) mAlertDialog.setTitle(Html.fromHtml(title));
			if (!message.isEmpty()) mAlertDialog.setMessage(Html.fromHtml(message));
		}
		else {
			if (!title.isEmpty() && mTitleView != null) mTitleView.setText(Html.fromHtml(title));
			if (!message.isEmpty() && mContentView != null) mContentView.setText(Html.fromHtml(message));
		}

		// No Message is attached to the buttons. Their clicks are handled by the listeners
		// installed in setupButton.
		if (!positive.isEmpty()) mAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, Html.fromHtml(positive), (Message) null);
		if (!negative.isEmpty()) mAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, Html.fromHtml(negative), (Message) null);
		if (!cancel.isEmpty()) mAlertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, Html.fromHtml(cancel), (Message) null);
		if (icon != null) mAlertDialog.setIcon(new BitmapDrawable(mBa.context.getResources(), icon));

		if (!mOptions.Animation.isEmpty()) {
			// Animation names a style resource in the app package. A name that is not found
			// resolves to 0, which means no window animation.
			mAlertDialog.getWindow().getAttributes().windowAnimations = BA.applicationContext.getResources().getIdentifier(mOptions.Animation, "style", BA.packageName);
		}

		//when display the dialog get access to the layout for positioning, titleView, messageView, buttonView
		mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				WindowManager.LayoutParams wmlp = mAlertDialog.getWindow().getAttributes();

				if (mLayoutLoaded) {
					// The window is the panel width plus 15 dip on each side. For example, 600 px
					// at density 2 gives 660 px.
					wmlp.width = mPanelWrapper.getWidth() + dipToPixels(mBa.activity, 15) * 2;
				}

				//set gravity and position
				wmlp.gravity = mOptions.Gravity;
				wmlp.x = mOptions.Position.X;
				wmlp.y = mOptions.Position.Y;
				mAlertDialog.getWindow().setAttributes(wmlp);

				setupTitle();
				setupMessage();
				setupButton(DialogInterface.BUTTON_POSITIVE);
				setupButton(DialogInterface.BUTTON_NEGATIVE);
				setupButton(DialogInterface.BUTTON_NEUTRAL);

				//reset the options and raise the show event
				mOptions.reset();
				mBa.raiseEvent(DialogView.this, mEventPrefix.toLowerCase() + "_show");
			}
		});

		//extra layout options
		mAlertDialog.setCancelable(mOptions.Cancelable);
		mAlertDialog.setCanceledOnTouchOutside(mOptions.CanceledOnTouchOutside);

		//show the dialog
		mAlertDialog.show();
		// From here on the dialog has closed, and the result is read below.
		Msgbox.msgbox(mAlertDialog, false);
		orientationEventListener.disable();

		//end the modal loop and hide the soft keyboard
		Msgbox.sendCloseMyLoopMessage();
		Msgbox.waitForMessage(false,true);

		InputMethodManager imm = (InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mBa.vg.getWindowToken(), 0);

		mVisible = false;

		//return the button that closed our dialog
		return mBtnClicked != -1 ? (int)mBtnClicked : mResult;
	}

	//button click listener that dismisses the dialog with its result
	public static class DialogViewClickListener implements View.OnClickListener {
		private DialogView mDialogView;
		public int result;

		public DialogViewClickListener(DialogView dialogView, int result) {
			mDialogView = dialogView;
			this.result = result;
		}

		@Override
		public void onClick(View view) {
			//dismiss only when the dismiss event allows it
			if (mDialogView.dismissEvent(result)) {
				mDialogView.mResult = result;
				mDialogView.mAlertDialog.dismiss();
			}
		}
	}

	//raises the dismiss event and returns whether the dialog may close
	protected boolean dismissEvent(int result) {
		if (!mDismissCalled) {
			//do we validate the dialog from the design or not
			boolean validate =  true;
			// With no handler the result is null and the dialog may close. A handler's return
			// value must be a Boolean.
			Object res = mBa.raiseEvent(DialogView.this, mEventPrefix.toLowerCase() + "_dismiss", result);
			if (res != null) {
				validate = (boolean) res;
			}
			return validate;
		}
		else return true;
	}

	//get the current orientation
	private int getOrientation() {
		int orientation = mBa.activity.getResources().getConfiguration().orientation;
		return orientation;
	}

	//displays a dialog and wait for the press and return the result from the click
	@BA.RaisesSynchronousEvents
	public int MsgBox(BA ba, String Title, String Message, String Positive, String Negative, String Cancel, Bitmap Icon) throws Exception {
		// Forces show into plain dialog mode even if a layout was loaded earlier.
		mBa = null;
		mBtnClicked = -1;
		return show(ba, Title, Message, Positive, Negative, Cancel, Icon, false);
	}

	//open layout, return the DialogViewLayout wrapper for the designer and set the open event
	@BA.RaisesSynchronousEvents
	public DialogViewLayout LoadLayout(BA ba, String LayoutFile) throws Exception {
		return internalLoadLayout(ba, LayoutFile, LayoutFile, "");
	}

	@BA.RaisesSynchronousEvents
	public DialogViewLayout LoadLayoutWithEvent(BA ba, String LayoutFile, String EventPrefix) throws Exception {
		return internalLoadLayout(ba, LayoutFile, LayoutFile, EventPrefix);
	}

	//open layout for portrait or landscape, return the DialogViewLayout wrapper for the designer and set the open event
	@BA.RaisesSynchronousEvents
	public DialogViewLayout LoadLayoutMultiple(BA ba, String LayoutFilePotrait, String LayoutFileLandscape, String EventPrefix) throws Exception{
		return internalLoadLayout(ba, LayoutFilePotrait, LayoutFileLandscape, EventPrefix);
	}

	//name of the loaded layout
	public String getName() {
		return mName;
	}

	//to dismiss the dialog and set the result of the click which button and click event
	public void Dismiss(int DialogResult) {
		if (mAlertDialog != null) {
			// The value is recorded even when the dismiss event vetoes closing. This does nothing
			// before any dialog exists.
			mBtnClicked = DialogResult;
			if (dismissEvent(mBtnClicked)) {
				mAlertDialog.dismiss();
			}
		}
	}

	//get access to current dialog options
	public DialogViewOptions getOptions() {
		return mOptions;
	}

	//get access to the generated layout values for editing the layout variables
	public DialogViewLayoutView getViews() {
		return mLayoutView;
	}

	//set access to the whole options
	public void setOptions(DialogViewOptions Position) {
		// The passed object itself is stored, and it is reset after each show.
		mOptions = Position;
	}

	//get access to the property to see if the dialog is visible or not
	public boolean getVisible() {
		return mVisible;
	}
}
