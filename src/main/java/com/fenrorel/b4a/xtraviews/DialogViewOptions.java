/*
 * Holds the settings DialogView reads when it shows a dialog: window gravity, x/y offset, forced
 * size with a scaling mode, a window animation style name, cancel behaviour, and text styles for
 * the title, message and buttons. Each nested class has a reset that restores its defaults, and
 * each constructor calls it, so a new object always starts at defaults. DialogView calls reset
 * from its show listener once the dialog appears, so options set before a show apply to that one
 * dialog only.
 */
package com.fenrorel.b4a.xtraviews;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

//dialog options: gravity, position, dimensions, animation, cancel behaviour and element styles

@BA.ShortName("DialogViewOptions")
public class DialogViewOptions {

	public DialogViewOptions() {
		super();
		reset();
	}

	public static class DialogViewElementStyle {
		public Typeface Typeface = null;
		/**
		 * Zero TextColor or TextSize, and a Gravity of -9, mean "leave the platform default";
		 * DialogView skips any attribute holding these values.
		 */
		public int TextColor = 0;
		public int TextSize = 0;
		public int Gravity = -9;
		public Drawable Drawable = null;

		public DialogViewElementStyle() {
			super();
			reset();
		}

		protected void reset() {
			Set(null, 0, 0, -9, null);
		}

		public void Set(Typeface Typeface, int TextColor, int TextSize, int Gravity, Drawable Drawable1) {
			this.Typeface = Typeface;
			this.TextColor = TextColor;
			this.TextSize = TextSize;
			this.Gravity = Gravity;
			// A new drawable is made from the constant state, so each style keeps its own drawable
			// instance.
			this.Drawable = Drawable1 != null ? Drawable1.getConstantState().newDrawable() : null;
		}
	}

	@BA.ShortName("DialogViewTitleStyle")
	public static class DialogViewTitleStyle extends DialogViewElementStyle {
		/**
		 * The title divider is coloured only when this is not -1.
		 */
		public int DividerColor = -1;

		public DialogViewTitleStyle() {
			super();
			reset();
		}

		@Override
		protected void reset() {
			super.reset();
			DividerColor = -1;
		}

		public void Set(Typeface Typeface, int TextColor, int TextSize, int Gravity, Drawable Drawable, int DividerColor) {
			super.Set(Typeface, TextColor, TextSize, Gravity, Drawable);
			this.DividerColor = DividerColor;
		}
	}

	@BA.ShortName("DialogViewMessageStyle")
	public static class DialogViewMessageStyle extends DialogViewElementStyle {
	}

	public static class DialogViewButton {
		public DialogViewButtonStyle Style = new DialogViewButtonStyle();

		protected void reset() {
			Style.reset();
		}
	}

	@BA.ShortName("DialogViewButtonStyle")
	public static class DialogViewButtonStyle extends DialogViewElementStyle {
	}

	public static class DialogViewButtonStyles {
		public DialogViewButton Positive = new DialogViewButton();
		public DialogViewButton Negative = new DialogViewButton();
		public DialogViewButton Neutral = new DialogViewButton();
		/**
		 * Default fills in per attribute: setupButton uses the specific button's value when set,
		 * else Default's. For example, Positive TextColor 0 with Default TextColor red gives a red
		 * positive button.
		 */
		public DialogViewButton Default = new DialogViewButton();

		protected void reset() {
			Positive.reset(); Negative.reset(); Neutral.reset(); Default.reset();
		}
	}

	public static class DialogViewElements {
		public DialogViewTitleStyle Title = new DialogViewTitleStyle();
		public DialogViewMessageStyle Message = new DialogViewMessageStyle();
		public DialogViewButtonStyles Buttons = new DialogViewButtonStyles();

		protected void reset() {
			Title.reset(); Message.reset(); Buttons.reset();
		}
	}

	@BA.ShortName("DialogViewPosition")
	public static class DialogViewPosition {
		public int X = 0;
		public int Y = 0;

		public DialogViewPosition() {
			super();
			reset();
		}

		public void Set(int X, int Y) {
			this.X = X;
			this.Y = Y;
		}

		protected void reset() {
			Set(0,0);
		}
	}

	@BA.ShortName("DialogViewDimensions")
	public static class DialogViewDimensions {
		/**
		 * When forced, anchors mode rescales with LayoutBuilder.scaleView. The stretch modes scale
		 * each child's bounds by new/original panel size. Text mode also scales text: panel height
		 * 200 forced to 300 gives scale 1.5, and text size 14 becomes floor(21) - 1 = 20.
		 */
		public static final int MODE_ANCHORS = 0;
		public static final int MODE_STRETCH = 1;
		public static final int MODE_STRETCH_TEXT = 2;
		/**
		 * Zero means not forced. Either nonzero forces the size, and 40dip is subtracted from a
		 * forced Width.
		 */
		public int Width = 0;
		public int Height = 0;
		public int Mode = 0;

		public DialogViewDimensions() {
			super();
			reset();
		}

		public void Set(int Width, int Height, int Mode) {
			this.Width = Width;
			this.Height = Height;
			this.Mode = Mode;
		}

		protected void reset() {
			Width = 0;
			Height = 0;
			Mode = 0;
		}
	}

	//properties
	public int Gravity;
	public DialogViewPosition Position = new DialogViewPosition();
	public DialogViewDimensions Dimensions = new DialogViewDimensions();
	public String Animation;
	public boolean Cancelable;
	public boolean CanceledOnTouchOutside;
	public DialogViewElements Elements = new DialogViewElements();

	//set all
	public void Set(int Gravity, int X, int Y, int Width, int Height, String Animation, boolean Cancelable, boolean CanceledOnTouchOutside) {
		this.Gravity = Gravity;
		Position.X = X;
		Position.Y = Y;
		Dimensions.Width = Width;
		Dimensions.Height = Height;
		this.Animation = Animation;
		this.Cancelable = Cancelable;
		this.CanceledOnTouchOutside = CanceledOnTouchOutside;
	}

	//reset all
	protected void reset() {
		Gravity = android.view.Gravity.CENTER;
		Position.reset();
		Dimensions.reset();
		// Empty means no window animation. Otherwise the name is looked up as a style resource of
		// the app package.
		Animation = "";
		Cancelable = true;
		CanceledOnTouchOutside = true;
		Elements.reset();
	}
}
