/*
 * Supplies drawables for Html image tags by starting an asynchronous Picasso load for each source
 * into a DrawableTarget, which is returned at once and draws nothing until an image arrives. The
 * constructor first derives maxWidth from the activity window, so the context must be an Activity.
 * Both the loaded and failed paths size the image through setDrawable, which reports to the
 * listener.
 */
package com.beltera.mcs.push.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.beltera.mcs.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PicassoImageGetter implements Html.ImageGetter {

    private Context context;
    private Drawable placeholder;
    private ImgListener listener;
    private int maxWidth = 0;

    public PicassoImageGetter(Drawable placeholder, Context context, ImgListener listener) {
        this.context = context;
        this.listener = listener;
        this.placeholder = placeholder;
        this.computeMaxWidth();
    }

    @Override
    public Drawable getDrawable(String source) {

        // The target is handed back before loading finishes; Picasso later calls back into it to
        // fill in the real drawable.
        DrawableTarget target = new DrawableTarget();
        Picasso.get().load(source).placeholder(R.drawable.ic_camera).into(target);

        return target;
    }

    // Images are drawn at 13.88% of the usable window width.
    private void computeMaxWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Context context = this.context;
        Activity activity = (Activity) context;

        int screenWidth;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowManager windowManager = activity.getWindowManager();
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            WindowInsets windowInsets = windowMetrics.getWindowInsets();

            // System bar insets are taken even when the bars are hidden, so the width does not
            // change as they show or hide.
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            screenWidth = windowMetrics.getBounds().width() - insets.left - insets.right;
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }

        // For a usable width of 1080 px, 1080 * 13.88 / 100 = 149.904, truncated to 149.
        this.maxWidth = (int) (screenWidth * 13.88 / 100);
    }

    public interface ImgListener {
        public void onImageLoaded();
        public void onImageFailed();
    }

    public class DrawableTarget extends BitmapDrawable implements Target {

        protected Drawable drawable;

        public void setDrawable(Drawable drawable, int width, int height) {
            this.drawable = drawable;

            int originalWidth = width;
            int originalHeight = height;

            // Landscape images keep their aspect ratio at the given width.
            if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
                // For a 400x200 image at width 149: 149 / 400 * 100 = 37.25, then 200 * 37.25 /
                // 100 = 74.5, giving 74. Portrait and square images keep the passed height, so
                // they become 149x149.
                originalHeight = (int) (drawable.getIntrinsicHeight() * (originalWidth * 1.0 / drawable.getIntrinsicWidth() * 100.0) / 100.0);
            }

            drawable.setBounds(0, 0, originalWidth, originalHeight);
            // The text layout sizes the image span from this target's own bounds, so they must
            // match the wrapped drawable's.
            this.setBounds(0, 0, originalWidth, originalHeight);

            listener.onImageLoaded();
        }

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until setDrawable has run.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // setDrawable already calls onImageLoaded, so a failure reports loaded and then
            // failed.
            setDrawable(placeholder, maxWidth, maxWidth);
            listener.onImageFailed();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setDrawable(new BitmapDrawable(context.getResources(), bitmap), maxWidth, maxWidth);
        }
    }
}
