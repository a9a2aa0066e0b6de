/*
 * Linear layout that paints its background with the secondary anchor header color. Each of the
 * four constructors passes its arguments to the matching LinearLayout constructor and then sets
 * the color. Because the super constructor has already applied any XML background by then, this
 * color replaces it.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.beltera.mcs.R;

import androidx.core.content.ContextCompat;

public class OndotCustomLinearLayout extends LinearLayout {
    public OndotCustomLinearLayout(Context context) {
        super(context);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_secondary_anchor_header_background));
    }

    public OndotCustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_secondary_anchor_header_background));
    }

    public OndotCustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_secondary_anchor_header_background));
    }

    public OndotCustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_secondary_anchor_header_background));
    }
}
