package com.beltera.mcs.views.customruntimeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.beltera.mcs.R;

import app.listeners.ColorCompat;

public class OndotCustomRelativeLayout extends RelativeLayout {
    public OndotCustomRelativeLayout(Context context) {
        super(context);
        this.setBackgroundColor(ColorCompat.getColor(getContext(), R.color.color_primary_button_background));
    }

    public OndotCustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(ColorCompat.getColor(getContext(), R.color.color_primary_button_background));
    }

    public OndotCustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBackgroundColor(ColorCompat.getColor(getContext(), R.color.color_primary_button_background));
    }

    public OndotCustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setBackgroundColor(ColorCompat.getColor(getContext(), R.color.color_primary_button_background));
    }
}
