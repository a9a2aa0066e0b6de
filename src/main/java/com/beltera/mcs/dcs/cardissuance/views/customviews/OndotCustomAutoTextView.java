/*
 * An auto-resizing text view whose three constructors each set the text colour after the
 * superclass constructor has applied its attributes. As a result, this colour replaces any
 * textColor given in XML.
 */
package com.beltera.mcs.dcs.cardissuance.views.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.widgets.AutoResizeTextView;

public class OndotCustomAutoTextView extends AutoResizeTextView {
    /**
     * This colour resource is used by every constructor, each resolving it through ContextCompat
     * against the view's own context.
     */
    private int textColorResId = R.color.color_primary_button_background;

    public OndotCustomAutoTextView(Context context) {
        super(context);
        setTextColor(ContextCompat.getColor(getContext(), textColorResId));
    }

    public OndotCustomAutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ContextCompat.getColor(getContext(), textColorResId));
    }

    public OndotCustomAutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(ContextCompat.getColor(getContext(), textColorResId));
    }
}
