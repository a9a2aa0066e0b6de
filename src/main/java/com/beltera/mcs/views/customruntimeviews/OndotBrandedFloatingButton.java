package com.beltera.mcs.views.customruntimeviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;

import androidx.core.content.ContextCompat;

public class OndotBrandedFloatingButton extends FloatingActionButton {

    private void applyButtonColors() {
        // Create the state list for the background color
        ColorStateList backgroundColor = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled}
                },
                new int[]{
                        // Primary button background color
                        ContextCompat.getColor(getContext(), R.color.color_primary_button_background)
                }
        );
        setBackgroundTintList(backgroundColor);

        // Let the button pick its size automatically
        setSize(-1);

        // Set the action icon
        setImageResource(R.drawable.save_action_icon);

        // Create the state list for the icon color
        ColorStateList iconColor = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled}
                },
                new int[]{
                        // Action button icon color
                        ContextCompat.getColor(getContext(), R.color.color_action_button_icon)
                }
        );
        setImageTintList(iconColor);

        // Ensure the background applies the tint
        Drawable background = getBackground();
        if (background != null) {
            background.setTint(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));
        }
    }

    public OndotBrandedFloatingButton(Context context) {
        super(context);
        applyButtonColors();
    }

    public OndotBrandedFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyButtonColors();
    }

    public OndotBrandedFloatingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyButtonColors();
    }
}
