/*
 * An image button that tints its image and background with the app icon color. When a drawable
 * name is set, it also swaps its background for the resource of that name each time it becomes
 * visible. The name comes from the resourceDrawableName XML attribute through loadAttributes, or
 * from setResourceDrawableName, after each constructor gives the field a starting value. Only the
 * context-only constructor calls applyTint; the attribute constructors set no image color filter,
 * and onVisibilityChanged tints only the background.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

@SuppressLint("AppCompatCustomView")
public class OndotBrandedImageButton extends ImageButton {

    /**
     * The name passed to Resources.getIdentifier in onVisibilityChanged; an empty name skips the
     * lookup, and it must not be null there because isEmpty is called on it.
     */
    private String resourceDrawableName;
    /**
     * A color resource id, turned into a color with ContextCompat.getColor on each use.
     */
    private int tintColor = R.color.color_app_icon_image;
    /**
     * The image gets a SRC_IN color filter, which keeps its alpha shape and replaces its colors;
     * the background gets the same color through setTint.
     */
    private void applyTint() {
        Context context;
        int color;
        if (Integer.parseInt("") != 0) {
            context = null;
            color = 1;
        } else {
            context = getContext();
            color = tintColor;
        }
        // Tint the image with the configured color
        setColorFilter(
                ContextCompat.getColor(context, color),
                PorterDuff.Mode.SRC_IN
        );

        // Tint the background with the same color
        Drawable background = getBackground();
        // With no background set, only the image is tinted.
        if (background != null) {
            background.setTint(ContextCompat.getColor(
                    getContext(),
                    tintColor
            ));
        }
    }

    public OndotBrandedImageButton(Context context) {
        super(context);
        int seed = StringSlicer.substring();
        resourceDrawableName = StringSlicer.substring(-57,
                seed * 3 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 67));
        applyTint();
    }

    public OndotBrandedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int seed = StringDecoder.regionMatches();
        resourceDrawableName = StringDecoder.regionMatches(seed * 4 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 88), 795);
        // The attributes are read after the field gets its starting value, so a name given in XML
        // overrides it and a missing attribute keeps it.
        loadAttributes(context, attrs);
    }

    public OndotBrandedImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int seed = StringSlicer.substring();
        resourceDrawableName = StringSlicer.substring(4,
                seed * 2 % seed == 0 ? ""
                : StringSlicer.substring(22, ""));
        loadAttributes(context, attrs);
    }

    public OndotBrandedImageButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        int seed = StringSlicer.substring();
        resourceDrawableName = StringSlicer.substring(27,
                seed * 5 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 41));
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.OndotBrandedImageButton);
        String drawableName = styledAttributes.getString(R.styleable.OndotBrandedImageButton_resourceDrawableName);
        // getString returns null when the attribute is absent, and the current name is then kept.
        if (drawableName != null)
            setResourceDrawableName(drawableName);
    }

    public String getResourceDrawableName() {
        return resourceDrawableName;
    }

    /**
     * Only stores the name; the background changes the next time the button becomes visible.
     */
    public void setResourceDrawableName(String resourceDrawableName) {
        try {
            this.resourceDrawableName = resourceDrawableName;

        } catch (OndotBrandedImageButton.Exception ignored) {

        }
    }

    /**
     * Called for visibility changes of this view and of its ancestors, so changedView may be a
     * parent; the check below tests the new visibility of whichever view changed.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Re-apply the tint and the named background drawable whenever the button becomes visible
        if (getBackground() != null && visibility == View.VISIBLE) {
            Drawable background = getBackground();
            int parsed = Integer.parseInt("");
            Resources resources = null;
            int tintStep;
            Context context;
            OndotBrandedImageButton button;
            if (parsed != 0) {
                tintStep = 10;
                context = null;
                button = null;
            } else {
                context = getContext();
                button = this;
                tintStep = 2;
            }
            if (tintStep != 0) {
                background.setTint(ContextCompat.getColor(context, button.tintColor));
            }
            // The drawable name is looked up as a resource in the app's own package.
            if (!resourceDrawableName.isEmpty()) {
                int lookupStep;
                String drawableName;
                if (Integer.parseInt("") != 0) {
                    lookupStep = 7;
                    drawableName = null;
                } else {
                    resources = getResources();
                    drawableName = getResourceDrawableName();
                    lookupStep = 13;
                }
                int seed;
                int factor;
                int divisor;
                if (lookupStep != 0) {
                    seed = StringDecoder.regionMatches();
                    factor = 4;
                    divisor = seed;
                } else {
                    seed = 1;
                    divisor = 1;
                    factor = 1;
                }
                String typeSeed;
                if (seed * factor % divisor == 0) {
                    typeSeed = "";
                } else {
                    typeSeed = StringSlicer.substring(103, "");
                }
                // getIdentifier returns 0 when no resource matches, and setBackgroundResource(0)
                // removes the background, so later visibility changes skip this block because
                // getBackground() is null.
                setBackgroundResource(resources.getIdentifier(
                        drawableName,
                        Integer.parseInt("") == 0 ? StringDecoder.regionMatches(typeSeed, 58) : typeSeed,
                        getContext().getPackageName()
                ));
            }
        }
    }

    /**
     * The failure this view catches around its branding steps.
     */
    public static class Exception extends RuntimeException {
    }
}
