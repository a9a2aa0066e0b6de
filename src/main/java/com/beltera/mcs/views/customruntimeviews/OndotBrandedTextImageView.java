/*
 * Image view that tints its drawable with the app text color as soon as it is built, or with a
 * separate dark-mode color when DeviceUtils reports dark mode. Each constructor calls the matching
 * ImageView constructor and then applies the tint, so any drawable is recolored before the view is
 * first drawn.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.DeviceUtils;

import androidx.core.content.ContextCompat;

@SuppressLint("AppCompatCustomView")
public class OndotBrandedTextImageView extends ImageView {

    /**
     * Color resource for the tint; it is swapped for the dark-mode color just before tinting when
     * dark mode is on.
     */
    int textColorRes = R.color.color_app_text;

    public OndotBrandedTextImageView(Context context) {
        super(context);
        applyBrandingTint();
    }

    public OndotBrandedTextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyBrandingTint();
    }

    public OndotBrandedTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBrandingTint();
    }

    private void applyBrandingTint() {
        if (DeviceUtils.isDarkModeEnabled(getContext()))
            textColorRes = R.color.text_image_dark_mode_color;
        // SRC_IN keeps the image's alpha shape and replaces all its visible color with the chosen
        // color.
        this.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), textColorRes), PorterDuff.Mode.SRC_IN));
    }
}
