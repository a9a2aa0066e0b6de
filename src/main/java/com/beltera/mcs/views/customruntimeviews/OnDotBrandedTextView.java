/*
 * A text view that takes its text color from the branding configuration held by
 * CardAppBrandingConfigManager, and tints its compound drawables with the same color. When the
 * view is inflated with attributes, loadBrandingColors reads the defaultBrandingColors string
 * attribute. It starts from the secondary anchor header text color and replaces it with the color
 * of the first branding key that the string contains. The result is kept in brandingColor, which
 * applyCompoundDrawableTint and setTextColor then read, so the color must be chosen before either
 * runs. The context-only constructor skips the configuration and sets a fixed color resource
 * instead.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class OnDotBrandedTextView extends AppCompatTextView {

    /**
     * A resolved ARGB color value, not a resource id; it stays 0 until loadBrandingColors or
     * setDefaultBrandingColors sets it.
     */
    private int brandingColor;

    /**
     * Does nothing when the manager or its configuration is null, so the theme's text color stays
     * and no drawable is tinted. Color.parseColor throws IllegalArgumentException on text it
     * cannot parse, so every configured color string used here must be a valid color such as
     * "#FF0000".
     */
    private void loadBrandingColors(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OnDotBrandedTextView);
        String defaultBrandingColors = typedArray.getString(R.styleable.OnDotBrandedTextView_defaultBrandingColors);
        if (CardAppBrandingConfigManager.getInstance() != null && CardAppBrandingConfigManager.getInstance().getAppBrandingConfig() != null) {
            CardAppBrandingConfiguration launchBrandingConfig = CardAppBrandingConfigManager.getInstance().getAppBrandingConfig();
            OnDotBrandedTextView view;
            CardAppBrandingConfiguration configuration;
            if (Integer.parseInt("") != 0) {
                view = null;
                launchBrandingConfig = null;
                configuration = null;
            } else {
                configuration = launchBrandingConfig;
                view = this;
            }
            // The secondary anchor header color is the fallback, kept when the attribute is absent
            // or contains none of the keys tested below.
            view.brandingColor = Color.parseColor(launchBrandingConfig.getColorSecondaryAnchorHeaderText());
            // Keys are matched with String.contains, so one attribute string may hold several
            // keys; the order of the tests sets their priority: page title, title, hyperlinks,
            // edit text box, app icon, then primary button background.
            if (defaultBrandingColors != null) {
                // The first matching key picks the branding color
                int pageTitleSeed = StringSlicer.substring();
                if (defaultBrandingColors.contains(StringSlicer.substring(6,
                        pageTitleSeed * 2 % pageTitleSeed == 0 ? ""
                        : StringDecoder.regionMatches("", 30)))) {
                    brandingColor = Color.parseColor(configuration.getColorPageTitleText());
                } else {
                    int titleSeed = StringSlicer.substring();
                    if (defaultBrandingColors.contains(StringSlicer.substring(177,
                            titleSeed * 4 % titleSeed != 0
                            ? StringSlicer.substring(110, "") : ""))) {
                        brandingColor = Color.parseColor(configuration.getColorTitleText());
                    } else {
                        int hyperlinksSeed = StringSlicer.substring();
                        if (defaultBrandingColors.contains(StringSlicer.substring(3,
                                hyperlinksSeed * 3 % hyperlinksSeed == 0 ? ""
                                : StringSlicer.substring(57, "")))) {
                            brandingColor = Color.parseColor(configuration.getColorHyperlinksText());
                        } else {
                            int editTextSeed = StringSlicer.substring();
                            if (defaultBrandingColors.contains(StringSlicer.substring(6,
                                    editTextSeed * 3 % editTextSeed == 0 ? ""
                                    : StringSlicer.substring(111, "")))) {
                                brandingColor = Color.parseColor(configuration.getColorEditTextBox());
                            } else {
                                int appIconSeed = StringSlicer.substring();
                                if (defaultBrandingColors.contains(StringSlicer.substring(403,
                                        appIconSeed * 2 % appIconSeed == 0 ? ""
                                        : StringDecoder.regionMatches("", 33)))) {
                                    brandingColor = Color.parseColor(configuration.getColorAppIconImage());
                                } else {
                                    int primaryButtonSeed = StringSlicer.substring();
                                    if (defaultBrandingColors.contains(StringSlicer.substring(-9,
                                            primaryButtonSeed * 2 % primaryButtonSeed != 0
                                            ? StringSlicer.substring(2, "")
                                            : ""))) {
                                        brandingColor = Color.parseColor(configuration.getColorPrimaryButtonBackground());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs after the color is chosen so the drawables get the same color as the text.
            applyCompoundDrawableTint();

            // The text color is set only while MCSApplicationInstance reports a current activity;
            // without one the color is still stored and the drawables are still tinted.
            if (MCSApplicationInstance.getCurrentActivity() != null) {
                setTextColor(brandingColor);
            }
        }
    }

    /**
     * No attributes and no configuration lookup here, so brandingColor stays 0 and
     * getDefaultBrandingColors returns 0 for views built this way.
     */
    public OnDotBrandedTextView(Context context) {
        super(context);
        setTextColor(ContextCompat.getColor(getContext(), R.color.color_secondary_anchor_header_text));
    }

    /**
     * Branding runs after super so the view's styled attributes are already in place.
     */
    public OnDotBrandedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBrandingColors(context, attrs);
    }

    public OnDotBrandedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBrandingColors(context, attrs);
    }


    /**
     * Tints all compound drawables (left, top, right, bottom) with the branding color
     */
    private void applyCompoundDrawableTint() {
        try {
            // getCompoundDrawables returns four slots in the order left, top, right, bottom; empty
            // slots are null and are skipped.
            Drawable[] drawables = getCompoundDrawables();
            if (drawables.length <= 0)
                return;
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    drawable.setTint(brandingColor);
                }
            }
        } catch (ArrayOutOfBoundsException ignored) {
        }
    }

    /**
     * Returns the resolved color value, not a resource id, or 0 if no color was ever resolved.
     */
    public int getDefaultBrandingColors() {
        return brandingColor;
    }

    /**
     * Only stores the color; neither setTextColor nor the drawable tint is called again, so the
     * view's visible color does not change.
     */
    public void setDefaultBrandingColors(int defaultBrandingColors) {
        try {
            this.brandingColor = defaultBrandingColors;
        } catch (ArrayOutOfBoundsException ignored) {

        }
    }
}
