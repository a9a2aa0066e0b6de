/*
 * A check box that, when a branding configuration exists, uses the checkbox selector drawable and
 * tints it with the app icon color only while it is checked. Every constructor and every
 * setChecked call reruns applyCheckedTint, so the tint follows the checked state.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;

public class OndotBrandedCheckBox extends AppCompatCheckBox {
    /**
     * A color resource id, turned into a color with ContextCompat.getColor each time the tint is
     * applied.
     */
    private int tintColor = R.color.color_app_icon_image;
    private void applyCheckedTint() {
        if (CardAppBrandingConfigManager.getInstance() != null && CardAppBrandingConfigManager.getInstance().getAppBrandingConfig() != null) {
            int uncheckedIcon = R.drawable.checkbox_selector;
            // The selector is set again on every call, before its filter is set or cleared.
            setButtonDrawable(ContextCompat.getDrawable(getContext(), uncheckedIcon));
            if (isChecked()) {
                // SRC_IN keeps the drawable's alpha shape and fills it with the tint color.
                getButtonDrawable().setColorFilter(ContextCompat.getColor(getContext(), tintColor), PorterDuff.Mode.SRC_IN);
            } else
                getButtonDrawable().clearColorFilter();
        }
    }

    public OndotBrandedCheckBox(Context context) {
        super(context);
        applyCheckedTint();
    }

    public OndotBrandedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCheckedTint();
    }

    public OndotBrandedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCheckedTint();
    }

    /**
     * The tint runs after super.setChecked, so isChecked() inside applyCheckedTint already sees
     * the new state.
     */
    @Override
    public void setChecked(boolean t) {
        try {
            super.setChecked(t);
            applyCheckedTint();
        } catch (OndotBrandedCheckBox.ArrayOutOfBoundsException ignored) {
        }
    }

    /**
     * The failure this view catches around its branding steps.
     */
    public static class ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
    }
}
