package drasalor.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.ScriptIntrinsicConvolve3x3;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.FileOutputStream;
import java.io.IOException;

@BA.Author("Sam Rivers")
@BA.Version(1.06f)
@BA.ShortName("ImageProcessing")
@BA.ActivityObject
public class ImageProcessing {

		//Blend Modes-------------------------------------------------------------------------------------------
		private Mode[] arrayMode = new Mode[]{Mode.ADD, Mode.CLEAR, Mode.DARKEN, Mode.DST, Mode.DST_ATOP,
				Mode.DST_IN, Mode.DST_OUT, Mode.DST_OVER, Mode.LIGHTEN, Mode.MULTIPLY, Mode.OVERLAY, Mode.SCREEN, Mode.SRC,
				Mode.SRC_ATOP, Mode.SRC_IN, Mode.SRC_OUT, Mode.SRC_OVER, Mode.XOR};
		
		/**
		 * These indices must stay aligned with the order of arrayMode.
		 */
		public int BLEND_ADD = 0;
		public int BLEND_CLEAR = 1;
		public int BLEND_DARKEN = 2;
		public int BLEND_DST = 3;
		public int BLEND_DST_ATOP = 4;
		public int BLEND_DST_IN = 5;
		public int BLEND_DST_OUT = 6;
		public int BLEND_DST_OVER = 7;
		public int BLEND_LIGHTEN = 8;
		public int BLEND_MULITPLY = 9;
		public int BLEND_OVERLAY = 10;
		public int BLEND_SCREEN = 11;
		public int BLEND_SRC = 12;
		public int BLEND_SRC_ATOP = 13;
		public int BLEND_SRC_IN = 14;
		public int BLEND_SRC_OUT = 15;
		public int BLEND_SRC_OVER = 16;
		public int BLEND_XOR = 17;
		
		//Utility------------------------------------------------------------------------------------------------

		//Enforce values within min and max range
		private float Clamp(float Value, float Min, float Max)	{
			if (Value < Min)
				Value = Min;
			else if (Value > Max)
				Value = Max;		
			return Value;
		}

		//Returns a new bitmap with the ColorMatrix filter applied
		private BitmapWrapper BitmapWithMatrixFilter(BitmapWrapper srcBitmap, ColorMatrix cm){
			// The filter is drawn over a copy of the source that still holds the original pixels.
			// The SRC blend mode replaces them with the filtered result.
			Bitmap b = srcBitmap.getObject().copy(srcBitmap.getObject().getConfig(), true);
			Canvas c = new Canvas(b);
			Paint p = new Paint();
			p.setXfermode(new PorterDuffXfermode(Mode.SRC));
			ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
			p.setColorFilter(f);
			c.drawBitmap(srcBitmap.getObject(), 0, 0, p);
			BitmapWrapper bmp = new BitmapWrapper();
			bmp.setObject(b);
			return bmp;
		}

		//Public Subs--------------------------------------------------------------------------------------------

		/**
		* Generates a new BitmapWrapper created from a float array representing a 4 x 5 ColorMatrix.
		* 
		* @param src The bitmap to process.
		* @param cmf A float array representing a ColorMatrix to apply to the bitmap.
		* @return The resulting BitmapWrapper.
		*/
		public BitmapWrapper ColorMatrixFilter(BitmapWrapper src, float[] cmf)	{
			ColorMatrix cm = new ColorMatrix();
			cm.set(cmf);
			return BitmapWithMatrixFilter(src, cm);
		}

		/**
		* Generates a new, identical copy of the source bitmap.
		* @param src The bitmap to copy.
		* @return The new copy(BitmapWrapper).
		*/
		public BitmapWrapper Copy(BitmapWrapper src){
			BitmapWrapper bmp = new BitmapWrapper();
			bmp.setObject(src.getObject().copy(src.getObject().getConfig(), true));
			return bmp;
		}	

		/**
		* Saves the bitmap to the file, Dir/Filename in PNG or JPEG format(based on the filename/extension). 
		* Note that Dir is typically File.DirRootExternal or File.DirDefaultExternal.
		* @param src The bitmap to save.
		* @param Dir The directory in which to save the file.
		* @param Filename The name of the file to create.
		* @param Quality Ranges from 0-100, with 100 being the highest quality/largest file size and 0 being the lowest quality/smallest file size.
		*/
		public void Save(BitmapWrapper src, String Dir, String Filename, int Quality) throws Exception {
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(Dir + "/" + Filename);
				// Any name containing ".png" anywhere is saved as lossless PNG, and Quality is
				// ignored for it. Every other name is written as JPEG.
				if(Filename.toLowerCase().contains(".png"))
					src.getObject().compress(Bitmap.CompressFormat.PNG, 100, out);
				else
					src.getObject().compress(Bitmap.CompressFormat.JPEG, Quality, out);
			} catch (Exception e) {
				throw e;
			} finally {
				// The stream is closed even if compress throws, and a failure to close is likewise
				// only printed.
				try{
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		/**
		* Generates a new BitmapWrapper by cropping the source bitmap.
		* @param src The bitmap to crop.
		* @param Left The x-coordinate of left edge (zero = left edge of bitmap).
		* @param Top The y-coordinate of top edge (zero = top edge of bitmap).
		* @param Width The width of the new bitmap.
		* @param Height The height of the new bitmap.
		* @return The resulting cropped BitmapWrapper.
		*/
		public BitmapWrapper Crop(BitmapWrapper src, int Left, int Top, int Width, int Height){
			if(Left < 0) Left = 0;
			if(Top < 0) Top = 0;
			// Keeps at least a 4-pixel strip inside the bitmap, so a Left or Top past the edge
			// still yields a non-empty crop. For bitmaps narrower than 4 pixels this goes
			// negative.
			Left = Math.min(src.getWidth() - 4, Left);
			Top = Math.min(src.getHeight() - 4, Top);
			// The crop is cut to what remains of the source. A Width or Height of zero or less
			// makes createBitmap fail.
			int cropWidth = Math.min(src.getWidth() - Left, Width);
			int cropHeight = Math.min(src.getHeight() - Top, Height);
			BitmapWrapper bmp = new BitmapWrapper();
			bmp.setObject(Bitmap.createBitmap(cropWidth, cropHeight, src.getObject().getConfig()));
			Canvas c = new Canvas(bmp.getObject());
			Rect srcRect = new Rect();
			srcRect.set(Left, Top, Left + cropWidth, Top + cropHeight);
			Rect dstRect = new Rect();
			dstRect.set(0, 0, cropWidth, cropHeight);
			c.drawBitmap(src.getObject(), srcRect, dstRect, null);
			return bmp;
		}

		/**
		* Converts a bitmap from color to greyscale.
		* @param src The bitmap to convert to greyscale.
		* @return The resulting greyscale BitmapWrapper.
		*/
		public BitmapWrapper GreyScale(BitmapWrapper src){
			ColorMatrix cm = new ColorMatrix();
			cm.setSaturation(0);
			return BitmapWithMatrixFilter(src, cm);
		}

		/**
		* Changes the level of contrast in a bitmap.
		* @param src The bitmap in which to adjust the contrast.
		* @param ContrastLevel A float representing the level of contrast to apply to the bitmap.
		* Values less than zero decrease contrast, and values greater than zero increase the level of contrast.
		* @return The resulting BitmapWrapper.
		*/
		public BitmapWrapper Contrast(BitmapWrapper src, float ContrastLevel){
			ContrastLevel = Clamp(ContrastLevel, -1, 1);
			float[] cmf = new float[] { 
					ContrastLevel + 1, 0, 0, 0, (- .5f * (ContrastLevel + 1) + .5f) * 255, 
					0, ContrastLevel + 1, 0, 0, (- .5f * (ContrastLevel + 1) + .5f) * 255, 
					0, 0, ContrastLevel + 1, 0, (- .5f * (ContrastLevel + 1) + .5f) * 255, 
					0, 0, 0, 1, 0};
			ColorMatrix cm = new ColorMatrix();		
			cm.set(cmf);
			return BitmapWithMatrixFilter(src, cm);
		}

		/**
		* Filters a bitmap so that all pixels are black or white.
		* @param src The bitmap which will be filtered to appear in black and white.
		* @return The resulting black and white BitmapWrapper.
		*/
		public BitmapWrapper BlackWhite(BitmapWrapper src){
			ColorMatrix cm = new ColorMatrix();
			cm.setSaturation(0);
			ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
			// The mutable copy starts as the original, and the greyscale draw below composites
			// over it with the default SRC_OVER mode.
			Bitmap b = src.getObject().copy(src.getObject().getConfig(), true);
			Canvas c = new Canvas(b);
			Paint p = new Paint();
			p.setColorFilter(f);
			c.drawBitmap(src.getObject(), 0, 0, p);
			// Threshold pass on the greyscale copy: each channel becomes 16*v - 1024, which clamps
			// to 0 for v <= 64 and to 255 for v >= 80. Grey levels 65..79 still map to
			// intermediate values.
			float[] cmf = new float[] {16, 0, 0, 0, -1024, 0, 16, 0, 0, -1024, 0, 0, 16, 0, -1024, 0, 0, 0, 1, 0};
			cm.set(cmf);
			ColorMatrixColorFilter thresholdFilter = new ColorMatrixColorFilter(cm); 
			p.setColorFilter(thresholdFilter);
			// Draws b onto its own canvas, so the threshold filter is applied to the
			// already-greyscale pixels in place.
			c.drawBitmap(b, 0, 0, p);
			BitmapWrapper bmp = new BitmapWrapper();
			bmp.setObject(b);
			return bmp;
		}

		/**
		 * Sharpens a bitmap.  Values of 0 produce minimal sharpening, and values of 1 produce maximum sharpening.
		* @param src The bitmap to be sharpened.
		* @param Strength The strength of the sharpening.  Values must be between 0 and 1. 
		* @return The sharpened bitmap.
		*/
		public BitmapWrapper Sharpen(BitmapWrapper src, float Strength){
			// Maps 0..1 onto 0.05..3.05, so sharpening never vanishes entirely. The kernel sums to
			// 1, which keeps overall brightness unchanged.
			Strength = 3 * Clamp(Strength, 0, 1) + 0.05f;
			float[] kernel = new float[] {
					0, -Strength, 0,
					-Strength, 4 * Strength +1, -Strength,
					0, -Strength, 0
			};
			Bitmap b = src.getObject().copy(src.getObject().getConfig(), true);
			// A RenderScript context is created and destroyed on every call, so each call pays the
			// setup cost.
			RenderScript rs = RenderScript.create(BA.applicationContext);
			Allocation In = Allocation.createFromBitmap(rs, src.getObject());
			Allocation Out = Allocation.createFromBitmap(rs, b);
			// U8_4 assumes a 4-byte-per-pixel bitmap such as ARGB_8888. Other configs do not match
			// this element.
			ScriptIntrinsicConvolve3x3 convolution = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
			convolution.setInput(In);
			convolution.setCoefficients(kernel);
			convolution.forEach(Out);
			// Copies the convolved pixels from the Out allocation back into the Java-side bitmap b
			// before the context is destroyed.
			Out.copyTo(b);
			rs.destroy();
			BitmapWrapper bmp = new BitmapWrapper();
			bmp.setObject(b);
			return bmp;
		}

		/**
		* Blurs a bitmap.  Values of 0 produce minimal blur, and values of 1 produce maximum blur.
		* @param src The bitmap to be blurred.
		* @param Strength The strength of the blur.  Values must be between 0 and 1. 
		* @return The blurred bitmap.
		*/
		public BitmapWrapper Blur(BitmapWrapper src, float Strength){
			// ScriptIntrinsicBlur accepts radii in (0, 25], so 0..1 is mapped onto 1..25.
			float rad = 1f + 24f * Clamp(Strength, 0, 1);
			Bitmap b = src.getObject().copy(src.getObject().getConfig(), true);
			RenderScript rs = RenderScript.create(BA.applicationContext);
			Allocation In = Allocation.createFromBitmap(rs, src.getObject());
			Allocation Out = Allocation.createFromBitmap(rs, b);
			ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
			blur.setInput(In);
			blur.setRadius(rad);
			blur.forEach(Out);
			Out.copyTo(b);
			rs.destroy();
			BitmapWrapper bmp = new BitmapWrapper();
			bmp.setObject(b);
			return bmp;
		}

		/**
		* Changes the level of brightness in a bitmap.
		* @param src The bitmap in which to adjust the brightness.
		* @param BrightnessLevel A float representing the level of brightness to apply to the bitmap.
		* Values less than zero decrease brightness, and values greater than zero increase the level of brightness.
		* @return The well-lit bitmap.
		*/
		public BitmapWrapper Brightness(BitmapWrapper src, float BrightnessLevel){
			BrightnessLevel = Clamp(BrightnessLevel, -1, 1);
			float[] cmf = new float[] {
					1, 0, 0, 0, BrightnessLevel * 255,
					0, 1, 0, 0, BrightnessLevel * 255,
					0, 0, 1, 0, BrightnessLevel * 255,
					0, 0, 0, 1, 0};
			ColorMatrix cm = new ColorMatrix();
			cm.set(cmf);
			return BitmapWithMatrixFilter(src, cm);
		}

		/**
		* Adjust the levels of Red, Green, and Blue in the indicated bitmap. 
		* @param src The bitmap to adjust
		* @param RedLevel Set to zero for no change, negative numbers to decrease red, or positive numbers to increase red
		* @param GreenLevel Set to zero for no change, negative numbers to decrease green, or positive numbers to increase green
		* @param BlueLevel Set to zero for no change, negative numbers to decrease blue, or positive numbers to increase blue
		* @return The resulting BitmapWrapper with adjusted levels of Red, Green, and Blue.
		*/
		public BitmapWrapper RGB(BitmapWrapper src, float RedLevel, float GreenLevel, float BlueLevel){
			RedLevel = Clamp(RedLevel, -1, 1);
			GreenLevel = Clamp(GreenLevel, -1, 1);
			BlueLevel = Clamp(BlueLevel, -1, 1);
			float[] cmf = new float[] {
					RedLevel +1, 0, 0, 0, 1,
					0, GreenLevel + 1, 0, 0, 1,
					0, 0, BlueLevel + 1, 0, 1,
					0, 0, 0, 1, 0 };
			ColorMatrix cm = new ColorMatrix();
			cm.set(cmf);
			return BitmapWithMatrixFilter(src, cm);
		}

		/**
		* Adjust the exposure of a bitmap
		* @param src The bitmap which will be exposed
		* @param ExposureLevel A float representing the level of exposure to apply to the bitmap.
		* Values less than zero lower the exposure level, and values greater than zero increase the exposure.
		* @return The resulting BitmapWrapper with the newly exposed image.
		*/
		public BitmapWrapper Exposure(BitmapWrapper src, float ExposureLevel){
			ExposureLevel = Clamp(ExposureLevel, -1, 1);
			float[] cmf = new float[] {
					ExposureLevel +1, 0, 0, 0, 1,
					0, ExposureLevel +1, 0, 0, 1,
					0, 0, ExposureLevel +1, 0, 1,
					0, 0, 0, 1, 0 };
			ColorMatrix cm = new ColorMatrix();
			cm.set(cmf);
			return BitmapWithMatrixFilter(src, cm);
		}

		/**
		* Adjust the saturation level of a bitmap
		* @param src The bitmap which will be adjusted
		* @param SaturationLevel A float representing the level of saturation to apply to the bitmap.
		* Values less than zero lower the saturation level, and values greater than zero increase the saturation.
		* A value of -1 produces a completely de-saturated image.
		* @return The resulting BitmapWrapper with adjusted saturation levels.
		*/
		public BitmapWrapper Saturation(BitmapWrapper src, float SaturationLevel) {  
			SaturationLevel = Clamp(SaturationLevel, -1, 1);  
			// Positive levels are stretched threefold, giving sat in 0..4, while negative levels
			// give 0..1. At -1, sat is 0 and the result is pure luminance grey.
			float sat = (SaturationLevel > 0 ? SaturationLevel * 3 : SaturationLevel) + 1;  
			float lumR = 0.3060f;  
			float lumG = 0.6094f;  
			float lumB = 0.0820f;  
			// The fifth row is beyond ColorMatrix's 4x5 (20-value) layout, so only the first 20
			// values are taken.
			float[] cmf = new float[]{
					(1 - sat) * lumR + sat, (1 - sat) * lumG, (1 - sat) * lumB, 0, 0,  
					(1 - sat) * lumR, (1 - sat) * lumG + sat, (1 - sat) * lumB, 0, 0,  
					(1 - sat) * lumR, (1 - sat) * lumG, (1 - sat) * lumB + sat, 0, 0,  
					0, 0, 0, 1, 0,  
					0, 0, 0, 0, 1 };  
			ColorMatrix cm = new ColorMatrix();  
			cm.set(cmf);  
			return BitmapWithMatrixFilter(src, cm);  
		}

		/**
		* Adjusts the Hue of a bitmap
		* @param src The bitmap which will be adjusted
		* @param HueValue A float representing the hue to apply to the bitmap
		* @return The resulting BitmapWrapper with the applied Hue.
		*/
		public BitmapWrapper Hue(BitmapWrapper src, float HueValue){
			// The clamped value is used directly as radians, so the rotation is limited to about
			// plus or minus 57 degrees.
			HueValue = Clamp(HueValue, -1, 1);
			float cos = (float)Math.cos(HueValue);  
			float sin = (float)Math.sin(HueValue);  
			float lumR = 0.213f;  
			float lumG = 0.715f;  
			float lumB = 0.072f;  
			// Standard luminance-preserving hue rotation matrix. When HueValue is 0 (cos 1, sin 0)
			// it reduces to the identity.
			float[] cmf = new float[]{
					lumR + cos * (1 - lumR) + sin * (-lumR),  
					lumG + cos * (-lumG) + sin * (-lumG),  
					lumB + cos * (-lumB) + sin * (1 - lumB), 0, 0,  
					lumR + cos * (-lumR) + sin * (0.143f),  
					lumG + cos * (1 - lumG) + sin * (0.140f),  
					lumB + cos * (-lumB) + sin * (-0.283f), 0, 0,  
					lumR + cos * (-lumR) + sin * (-(1 - lumR)),  
					lumG + cos * (-lumG) + sin * (lumG),  
					lumB + cos * (1 - lumB) + sin * (lumB), 0, 0,  
					0, 0, 0, 1, 0,  
					0, 0, 0, 0, 1 };  
			ColorMatrix cm = new ColorMatrix();  
			cm.set(cmf);  
			return BitmapWithMatrixFilter(src, cm);  
		}

		/**
		* Inverts the colors of a bitmap
		* @param src The bitmap which will undergo color inversion
		* @return The resulting BitmapWrapper with inverted colors
		*/
		public BitmapWrapper Invert(BitmapWrapper src){
			float[] cmf = new float[] {
					-1, 0, 0, 0, 255,
					0, -1, 0, 0, 255,
					0, 0, -1, 0, 255,
					0, 0, 0, 1, 0};
			ColorMatrix cm = new ColorMatrix();
			cm.set(cmf);
			return BitmapWithMatrixFilter(src, cm);
		}

		/**
		* Resizes the indicated bitmap to the indicated width and height
		* @param src The bitmap to be resized
		* @param Width The new width of the destination bitmap
		* @param Height The new height of the destination bitmap
		* @param Filter True: apply bilinear scaling, False: no filter
		* @return The scaled BitmapWrapper
		*/		
		public BitmapWrapper Resize(BitmapWrapper src, int Width, int Height, Boolean Filter){			
			BitmapWrapper bmp = new BitmapWrapper();
			// Filter is a boxed Boolean, so a null argument throws when it is unboxed.
			bmp.setObject(Bitmap.createScaledBitmap(src.getObject(), Width, Height, Filter));
			return bmp;
		}

		/**
		* Rotates the indicated bitmap around its center by the indicated angle
		* @param src The bitmap to be rotated
		* @param Angle The angle by which to rotate the indicated bitmap
		* @return The rotated bitmap
		*/
		public BitmapWrapper Rotate(BitmapWrapper src, float Angle){
			Matrix m = new Matrix();
			m.postRotate(Angle);
			BitmapWrapper bmp = new BitmapWrapper();
			// With a non-right angle the output grows to the rotated bounding box, and the corners
			// are transparent or black depending on the config.
			bmp.setObject(Bitmap.createBitmap(src.getObject(), 0, 0, src.getWidth(), src.getHeight(), m, true));
			return bmp;
		}

		/**
		* Flips the indicated bitmap about the indicated axis
		* @param src The bitmap to be flipped
		* @param Horizontal True: flipped about vertical axis, False: no horizontal flipping occurs
		* @param Vertical True: flipped about horizontal axis, False: no vertical flipping occurs
		* @return The resulting BitmapWrapper
		*/
		public BitmapWrapper Flip(BitmapWrapper src, Boolean Horizontal, Boolean Vertical){
			float x, y;		
			x = 1; y = 1;		
			if (Horizontal) x = -1;		
			if (Vertical) y = -1;		
			Matrix m = new Matrix();		
			// A negative scale mirrors the image. createBitmap translates the result back into
			// positive coordinates, so no offset is needed.
			m.setScale(x, y);		
			BitmapWrapper bmp = new BitmapWrapper();
			bmp.setObject(Bitmap.createBitmap(src.getObject(), 0, 0, src.getWidth(), src.getHeight(), m, true));
			return bmp;
		}

		/**
		* Returns a bitmap which results from combining bmp1 and bmp2 according to the indicated blending mode
		* @param bmp1 The first bitmap to blend
		* @param bmp2 The second bitmap to blend
		* @param X The x-coordinate of bmp2 relative to bmp1 (zero = overlapping left edges)
		* @param Y The y-coordinate of bmp2 relative to bmp1 (zero = overlapping top edges)
		* @param BlendMode An integer indicating which blend mode to use.  ImageProcessing defines many 
		* blend modes using the BLEND_NAME format(BLEND_ADD, BLEND_MULITPLY, etc.)
		* @param Strength The opacity of bmp2, between 0 and 1
		* @return The blended BitmapWrapper
		*/		
		public BitmapWrapper Blend(BitmapWrapper bmp1, BitmapWrapper bmp2, int X, int Y, int BlendMode, float Strength){
			// Out-of-range mode indices are clamped to the nearest valid entry rather than
			// rejected. The index order must match the BLEND_* constants above.
			BlendMode = (int) Clamp(BlendMode, 0, arrayMode.length -1);
			Strength = Clamp(Strength, 0, 1);
			BitmapWrapper bmp = new BitmapWrapper();
			bmp.setObject(bmp1.getObject().copy(bmp1.getObject().getConfig(), true));
			Canvas c = new Canvas(bmp.getObject());		
			Paint p = new Paint();		
			// Paint alpha scales bmp2's opacity. A Strength of 0.5 gives 127.
			p.setAlpha((int) (255 * Strength));
			p.setXfermode(new PorterDuffXfermode(arrayMode[BlendMode]));		
			c.drawBitmap(bmp2.getObject(), X, Y, p);		
			return bmp;
		}
		
		/**
		* Replaces all of the indicated target color in the indicated bitmap with the replacement color
		* @param src The bitmap to be searched and having color replaced
		* @param TargetColor The color to be replaced in the bitmap
		* @param ReplacementColor The color with which to replace the target color
		* @param Tolerance A percentage (Min = 0; Max = 100) describing how close
		* a color needs to be to the TargetColor before it is replaced
		* @return The resulting BitmapWrapper with color replaced
		*/
		public BitmapWrapper ReplaceColor(BitmapWrapper src, int TargetColor, int ReplacementColor, int Tolerance){
			if(Tolerance < 0) Tolerance = 0;
			if(Tolerance > 100) Tolerance = 100;
			// Doubles the 0..100 percentage into a 0..200 distance threshold. The largest RGB
			// distance is about 441.7 (sqrt of 3 * 255^2), so even 100 percent does not match
			// every color.
			Tolerance *= 2;
			int w = src.getWidth();
			int h = src.getHeight();
			int[] pix = new int[w * h];
			int red = Color.red(TargetColor);
			int green = Color.green(TargetColor);
			int blue = Color.blue(TargetColor);
			src.getObject().getPixels(pix, 0, w, 0, 0, w, h);
			int pixR, pixG, pixB, idx;
			double dist;
			for(int y=0; y < h; y++){
				for(int x=0; x < w; x++){
					idx = y * w + x;			
					int currPix = pix[idx];
					// Alpha is ignored when measuring distance, so pixels of any transparency can
					// match TargetColor.
					pixR = (currPix & 0x00FF0000) >>> 16;
					pixG = (currPix & 0x0000FF00) >>> 8;
					pixB = currPix & 0x000000FF;
					//Approximate square root computed on the bits of the double
					dist = Double.longBitsToDouble(((Double.doubleToRawLongBits((pixR - red) * (pixR - red) + 
							(pixG - green) * (pixG - green) + (pixB - blue) * (pixB - blue)) >> 32) + 1072632448L) << 31);
					if(dist < Tolerance) pix[idx] = ReplacementColor;
				}
			}
			// The output is always ARGB_4444 whatever the source config, so each channel keeps
			// only 4 bits and unreplaced pixels lose precision.
			Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
			b.setPixels(pix, 0, w, 0, 0, w, h);
			BitmapWrapper bmp = new BitmapWrapper();
			bmp.setObject(b);
			return bmp;
		}
		
		/** Returns an integer representing the transparency level of the
		 * indicated color
		 * @param Color The color of which the transparency level will be returned
		* @return An integer between 0 (fully transparent) and 255 (completely opaque)
		*/
		public int GetAlpha(int Color){
			// The mask removes the sign extension from the arithmetic shift, so opaque colors give
			// 255 rather than -1.
			return (Color >>24) & 0xFF;
		}
		
		/** Returns an integer representing the red component of the indicated
		 * color
		 * @param Color The color of which the red level will be returned
		 * @return An integer between 0 and 255
		 */
		public int GetRed(int Color){
			return (Color >>16) & 0xFF;
		}
		
		/** Returns an integer representing the green component of the indicated
		 * color
		 * @param Color The color of which the green level will be returned
		 * @return An integer between 0 and 255
		 */
		public int GetGreen(int Color){
			return (Color >>8) & 0xFF;
		}
		
		/** Returns an integer representing the blue component of the indicated
		 * color
		 * @param Color The color of which the blue level will be returned
		 * @return An integer between 0 and 255
		 */
		public int GetBlue(int Color){
			return Color & 0xFF;
		}
		
		/** Returns an integer version of the color with a modified Alpha level
		 * @param Level An integer between 0 and 255 representing the 
		 * transparency of the indicated Color
		 * @param Color1 The color of which the Alpha level will be replaced
		 * @return The new color with a modified Alpha level
		 */
		public int SetAlpha(int Color1, int Level){
			// Level is passed through without clamping, and bits outside 0..255 can bleed into
			// other channels.
			return Color.argb(Level, (Color1 >>16) & 0xFF, (Color1 >>8) & 0xFF, Color1 & 0xFF);
		}
		
		/** Returns an integer version of the color with a modified red level
		 * @param Level An integer between 0 and 255 representing the 
		 * red level of the indicated Color
		 * @param Color1 The color of which the red level will be replaced
		 * @return The new color with a modified red level
		 */
		public int SetRed(int Color1, int Level){
			return Color.argb((Color1 >>24) & 0xFF, Level, (Color1 >>8) & 0xFF, Color1 & 0xFF);
		}
		
		/** Returns an integer version of the color with a modified green level
		 * @param Level An integer between 0 and 255 representing the 
		 * green level of the indicated Color
		 * @param Color1 The color of which the green level will be replaced
		 * @return The new color with a modified green level
		 */
		public int SetGreen(int Color1, int Level){
			return Color.argb((Color1 >>24) & 0xFF, (Color1 >>16) & 0xFF, Level, Color1 & 0xFF);
		}
		
		/** Returns an integer version of the color with a modified blue level
		 * @param Level An integer between 0 and 255 representing the 
		 * blue level of the indicated Color
		 * @param Color1 The color of which the blue level will be replaced
		 * @return The new color with a modified blue level
		 */
		public int SetBlue(int Color1, int Level){
			return Color.argb((Color1 >>24) & 0xFF, (Color1 >>16) & 0xFF, (Color1 >>8) & 0xFF, Level);
		}
		
		/** Returns the color for the indicated hue, saturation and value
		 * @param Hue An internal representation of hue
		 * @param Saturation An internal representation of saturation
		 * @param Value An internal representation of brightness
		 * @return The new color
		 */
		public int HSVToColor(float Hue, float Saturation, float Value){
			float[] hsv = new float[]{Hue, Saturation, Value};
			return Color.HSVToColor(hsv);
		}
		
		/** Returns hue, saturation, and brightness in an internal format
		 * @param Color1 The color to convert
		 * @return Hue, saturation, and value in an internal format
		 */
		public float[] ColorToHSV(int Color1){
			float[] hsv = new float[3];
			Color.colorToHSV(Color1, hsv);
			return hsv;
		}
}
