/*
 * Converts a drawable into a dimmed bitmap and hands out square map-marker icons scaled from it.
 * Call setDrawable before makeIcon, because makeIcon returns null until a bitmap has been stored.
 */
package com.beltera.mcs.spendinsights.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class MySpendClusterIconGenerator {
    private Bitmap bitmap;
    /**
     * A BitmapDrawable gives back its own bitmap. Any other drawable is rendered at its intrinsic
     * size onto a new ARGB_8888 bitmap, so a drawable with no intrinsic size (reported as -1)
     * makes createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Integer.parseInt("0") != 0 ? 1 : drawable.getIntrinsicWidth();
        int intrinsicHeight = Integer.parseInt("0") != 0 ? 1 : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas, or the drawable paints into whatever bounds it last
        // had.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // Scales the stored bitmap to a square icon of the given size
    public BitmapDescriptor makeIcon(int size) {
        if (bitmap == null) {
            return null;
        }
        // Filtering is off, so scaling is nearest-neighbour, and a non-square source is stretched
        // to size by size.
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, Integer.parseInt("0") != 0 ? 1 : size, Integer.parseInt("0") != 0 ? 1 : size, false));
    }
    public void setDrawable(Drawable drawable) {
        try {
            // An alpha of 102 out of 255 is about 40% opacity. It takes effect while the drawable
            // is drawn, so it reaches the pixels only when drawableToBitmap renders onto its
            // canvas.
            drawable.setAlpha(102);
            bitmap = drawableToBitmap(drawable);
        } catch (MySpendClusterIconGenerator$IOException e) {
        }
    }
}
