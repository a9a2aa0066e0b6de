/*
 * Image view for title bar icons that tints its drawable with a title bar color. Constructors that
 * receive XML attributes first read a styleable string, which may switch the color resource to the
 * title background color. The tint is then applied with SRC_IN. The context-only constructor skips
 * the attribute step and keeps the default color.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import androidx.core.content.ContextCompat;

/**
 * This view is responsible for serving the logic for branding all title bar images.
 */
@SuppressLint("AppCompatCustomView")
public class OndotBrandedTitleBarImageView extends ImageView {

    /**
     * Default tint color; readBrandingAttributes may replace it, so it has to run before
     * applyBrandingTint, as both attribute constructors do.
     */
    private int titleBarColorRes = R.color.color_title_bar_image;

    public OndotBrandedTitleBarImageView(Context context) {
        super(context);
        applyBrandingTint();
    }

    public OndotBrandedTitleBarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readBrandingAttributes(context, attrs);
        applyBrandingTint();
    }

    public OndotBrandedTitleBarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readBrandingAttributes(context, attrs);
        applyBrandingTint();
    }

    private void readBrandingAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OndotBrandedTitleBarImageView);
        String testString = typedArray.getString(R.styleable.OndotBrandedTitleBarImageView_defaultBrandingIVColors);
        // With no value set for the attribute in XML, the default color stays.
        if (testString == null)
            return;
        int key = StringSlicer.key();
        // The color switches only when the attribute text contains the string returned by
        // StringSlicer.decode.
        if (testString.contains(StringSlicer.decode(60, key * 4 % key != 0 ? StringSlicer.decode(26, "") : "")))
            titleBarColorRes = R.color.color_title_background;
    }

    private void applyBrandingTint() {
        try {
            Context context;
            int colorRes;
            if (Integer.parseInt("") != 0) {
                context = null;
                colorRes = 1;
            } else {
                context = getContext();
                colorRes = titleBarColorRes;
            }
            // SRC_IN replaces the drawable's colors with the tint while keeping its alpha, so
            // transparent areas stay transparent.
            setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
        } catch (TitleBarImageViewException e) {
        }
    }
}
