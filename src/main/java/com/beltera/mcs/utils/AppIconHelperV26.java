/*
 * Turns an installed app's icon into a Bitmap. BitmapDrawable icons give back their bitmap
 * directly. AdaptiveIconDrawable icons are flattened by layering the background under the
 * foreground and drawing both onto a new ARGB_8888 bitmap. Other drawable types and unknown
 * packages give null.
 */
package com.beltera.mcs.utils;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

public class AppIconHelperV26 {

	private AppIconHelperV26() {
		int seed;
		throw new IllegalStateException(LabelStringDecoder.regionMatches((seed = LabelStringDecoder.regionMatches()) * 4 % seed != 0 ? StringDecoder.substring(80, "") : "", 96));
	}

	private static Bitmap adaptiveIconToBitmap(AdaptiveIconDrawable adaptiveIcon) {

		Drawable background = adaptiveIcon.getBackground();
		Drawable foreground = adaptiveIcon.getForeground();
		// LayerDrawable draws index 0 first, so the background must sit before the foreground to
		// end up underneath it.
		Drawable[] drawables = new Drawable[2];
		drawables[0] = background;
		drawables[1] = foreground;
		LayerDrawable layerDrawable = new LayerDrawable(drawables);
		int w = layerDrawable.getIntrinsicWidth();
		int h = layerDrawable.getIntrinsicHeight();
		// Bitmap.createBitmap rejects a zero or negative width or height, so the layers need an
		// intrinsic size.
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Without bounds the layers would draw into an empty rectangle, so they are stretched to
		// cover the whole bitmap.
		layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		layerDrawable.draw(canvas);
		return bitmap;
	}

	public static Bitmap getAppIcon(PackageManager packageManager, String packageName) {
		Bitmap appIcon = null;

		try {
			Drawable drawable = packageManager.getApplicationIcon(packageName);
			if(drawable instanceof BitmapDrawable) {
				// The drawable already holds a bitmap, so it is returned without redrawing.
				appIcon = ((BitmapDrawable) drawable).getBitmap();
			} else if(drawable instanceof AdaptiveIconDrawable) {
				appIcon = adaptiveIconToBitmap((AdaptiveIconDrawable)drawable);
			}
		} catch (PackageManager.NameNotFoundException e) {
			appIcon = null;
		}

		return appIcon;
	}

}
