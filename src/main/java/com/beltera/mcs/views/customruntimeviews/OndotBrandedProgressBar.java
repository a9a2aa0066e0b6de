/*
 * A progress bar whose indeterminate drawable is tinted with the app icon color resource in every
 * constructor; the determinate progress drawable keeps whatever the theme gives it.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;

public class OndotBrandedProgressBar extends ProgressBar {

    private void applyIndeterminateTint() {
            // The filter is set on the current drawable instance, so a drawable later passed to
            // setIndeterminateDrawable is not tinted; SRC_IN keeps the spinner's alpha shape and
            // fills it with the color.
            getIndeterminateDrawable().setColorFilter(
                    ContextCompat.getColor(getContext(), R.color.color_app_icon_image),
                    PorterDuff.Mode.SRC_IN
            );
    }

    public OndotBrandedProgressBar(Context context) {
        super(context);
        applyIndeterminateTint();
    }

    public OndotBrandedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIndeterminateTint();
    }

    public OndotBrandedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyIndeterminateTint();
    }
}
