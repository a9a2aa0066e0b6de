/*
 * Sizes an image view to the full width it is offered, with a height that keeps the drawable's
 * aspect ratio; without a drawable it measures normally.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LandingPageImageView extends AppCompatImageView {
    public LandingPageImageView(Context context) {
        super(context);
    }

    public LandingPageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandingPageImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (!(Integer.parseInt("0") != 0)) {
            // With no drawable, measuring is left to the base class.
            if ((d != null) || (Integer.parseInt("0") != 0)) { // ImageView with drawable
                int width;
                int height;
                if ((Integer.parseInt("0") != 0)) {
                    height = 1;
                    width = 1;
                } else {
                    width = MeasureSpec.getSize(widthMeasureSpec);
                    // The width is scaled by the drawable's intrinsic height over its width, using
                    // integer division; for example, a width of 1080 and a 400×300 drawable give
                    // 1080*300/400 = 810.
                    height = width * d.getIntrinsicHeight() / (Integer.parseInt("0") != 0 ? 1 : d.getIntrinsicWidth());
                }
                setMeasuredDimension(width, (Integer.parseInt("0") != 0 ? 1 : height));
            } else { // ImageView without drawable
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
