/*
 * Relative layout that fills its background with the primary button background color. Every
 * constructor forwards to the matching RelativeLayout constructor before setting the color. As a
 * result, a background given in XML attributes is overwritten once construction finishes.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.beltera.mcs.R;

import androidx.core.content.ContextCompat;

public class OndotCustomRelativeLayout extends RelativeLayout {
    public OndotCustomRelativeLayout(Context context) {
        super(context);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));
    }

    public OndotCustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));
    }

    public OndotCustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));
    }

    public OndotCustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));
    }
}
