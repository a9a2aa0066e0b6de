/*
 * Toggle button whose background drawable follows its checked state. Checking loads the on
 * drawable and tints it with the icon color. Unchecking loads the off drawable, with no tint
 * applied here. All of this happens inside setChecked, so every state change that goes through
 * setChecked updates the look.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.beltera.mcs.R;

import androidx.core.content.ContextCompat;

public class OndotBrandedToggleButton extends AppCompatToggleButton {

    private int iconColorRes = R.color.color_app_icon_image;

    public OndotBrandedToggleButton(Context context) {
        super(context);
    }

    public OndotBrandedToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OndotBrandedToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        // The on drawable is set first so that getBackground below returns it and the tint lands
        // on it.
        if (checked) {
            setBackgroundResource(R.drawable.toggle_on);

            // If setChecked runs from the superclass constructor, field initializers have not run
            // yet and this field is still 0, so the default color resource is restored before use.
            if (iconColorRes == 0)
                iconColorRes = R.color.color_app_icon_image;

            // The tint is skipped when no background is present.
            if (getBackground() != null) {
                Drawable background = getBackground();
                Context context;
                OndotBrandedToggleButton button;
                if (Integer.parseInt("0") != 0) {
                    context = null;
                    button = null;
                } else {
                    context = getContext();
                    button = this;
                }
                background.setTint(ContextCompat.getColor(context, button.iconColorRes));
            }
        } else {
            setBackgroundResource(R.drawable.toggle_off);
        }
    }
}
