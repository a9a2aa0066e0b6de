/*
 * A button that styles itself from the branding configuration: either as a primary button with
 * configured background and text colors, or as a secondary button with one of three selector
 * drawables. Three flags pick the style. They are read from XML attributes in the two-argument
 * constructor or set through the setters, and setColorForButton reads them, so they must be set
 * before it runs. The setters only store their flag, so a caller who changes one later must call
 * setColorForButton again.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;

@SuppressLint("AppCompatCustomView")
public class OndotBrandedButton extends Button {

    /**
     * With all flags false the button gets the secondary style with the bordered selector; when
     * both secondary flags are true, the no-border selector wins.
     */
    private boolean buttonPrimary = false, secondaryNoBorderInDarkMode = false, secondaryWithWhiteBg = false;

    public OndotBrandedButton(Context context) {
        super(context);
        setColorForButton();
    }

    /**
     * The flags are read and stored before setColorForButton, because it styles the button from
     * whatever the flags hold at that moment.
     */
    public OndotBrandedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.OndotBrandedButton);

        boolean isButtonPrimary = styledAttributes.getBoolean(R.styleable.OndotBrandedButton_isButtonPrimary, false);
        setButtonPrimary(isButtonPrimary);

        boolean secondaryButtonNoBorderInDarkMode = styledAttributes.getBoolean(R.styleable.OndotBrandedButton_secondaryButtonNoBorderInDarkMode, false);
        setSecondaryButtonNoBorderInDarkMode(secondaryButtonNoBorderInDarkMode);

        boolean secondaryButtonWithWhiteBg = styledAttributes.getBoolean(R.styleable.OndotBrandedButton_secondaryButtonWithWhiteBg, false);
        setSecondaryButtonWithWhiteBg(secondaryButtonWithWhiteBg);

        // The TypedArray goes back to the pool here and must not be read after this.
        styledAttributes.recycle();


        setColorForButton();
    }

    /**
     * This constructor does not read the attributes, so any XML flags are ignored and the button
     * gets the default secondary style.
     */
    public OndotBrandedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColorForButton();
    }

    public boolean isButtonPrimary() {
        return buttonPrimary;
    }

    public void setButtonPrimary(boolean buttonPrimary) {
        try {
            this.buttonPrimary = buttonPrimary;
        } catch (OndotBrandedButton.Exception ignored) {
        }
    }

    /**
     * For example, with buttonPrimary true the background and text come from
     * getColorPrimaryButtonBackground and getColorPrimaryButtonText through Color.parseColor,
     * which throws IllegalArgumentException on an unparseable string.
     */
    public void setColorForButton() {
        if (CardAppBrandingConfigManager.getInstance() != null && CardAppBrandingConfigManager.getInstance().getAppBrandingConfig() != null) {
            CardAppBrandingConfiguration launchBrandingConfig = CardAppBrandingConfigManager.getInstance().getAppBrandingConfig();
            if (isButtonPrimary()) {
                setBackgroundColor(Color.parseColor(launchBrandingConfig.getColorPrimaryButtonBackground()));
                setTextColor(Color.parseColor(launchBrandingConfig.getColorPrimaryButtonText()));
            } else {
                // The tests are ordered, so no-border takes priority over white background, and
                // the plain selector is used only when neither is set.
                if (secondaryNoBorderInDarkMode) {
                    this.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.secondary_button_selector_no_border));
                } else if (secondaryWithWhiteBg) {
                    this.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.secondary_button_selector_white_bg));
                } else {
                    this.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.secondary_button_selector));
                }
                // A secondary button's label uses the primary button background color, so it
                // matches the primary fill.
                setTextColor(Color.parseColor(launchBrandingConfig.getColorPrimaryButtonBackground()));
            }
        } else
            // Without a branding configuration only the white background secondary style is applied
            if (!isButtonPrimary() && secondaryWithWhiteBg)
                this.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.secondary_button_selector_white_bg));
    }


    /**
     * Only stores the flag; the background changes on the next setColorForButton call.
     */
    public void setSecondaryButtonNoBorderInDarkMode(boolean secondaryNoBorderInDarkMode) {
        try {
            this.secondaryNoBorderInDarkMode = secondaryNoBorderInDarkMode;
        } catch (OndotBrandedButton.Exception ignored) {
        }
    }

    public void setSecondaryButtonWithWhiteBg(boolean secondaryWithWhiteBg) {
        try {
            this.secondaryWithWhiteBg = secondaryWithWhiteBg;
        } catch (OndotBrandedButton.Exception ignored) {
        }
    }

    /**
     * The failure this view catches around its branding steps.
     */
    public static class Exception extends RuntimeException {
    }
}
