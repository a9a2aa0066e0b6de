package com.beltera.mcs.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.OnDotAppUtils;

/**
 * The card's picture with rounded corners and a thin border, as on the card page and the digital card.
 */
public class RoundedCardImage extends AppCompatImageView {

    public RoundedCardImage(Context context) {
        super(context);
    }

    public RoundedCardImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCardImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Rounds the corners and draws the border, clipping the card picture to them. */
    public void setBorderForImage(Context context) {
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(OnDotAppUtils.getPixelFromDP(8, context));
        border.setStroke(OnDotAppUtils.getPixelFromDP(1, context), ContextCompat.getColor(context, R.color.color_app_text));
        setBackground(border);
        setClipToOutline(true);
    }
}
