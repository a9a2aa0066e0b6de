/*
 * A plain view painted as a solid-color line. loadAttributes reads the defaultBrandingLineColors
 * attribute and, when it contains a matching key, replaces the separator line color held in
 * lineColor with the edit text box or hyperlinks color, then paints the background. The
 * context-only constructor paints the separator color directly.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class OndotBrandedLineView extends View {
    /**
     * A color resource id, not a color value; it is resolved when the background is painted.
     */
    private int lineColor = R.color.color_separator_line_background;


    public OndotBrandedLineView(Context context) {
        super(context);

        setBackgroundColor(getContext().getColor(lineColor));
    }

    public OndotBrandedLineView(Context context, AttributeSet attrs) {

        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public OndotBrandedLineView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    public OndotBrandedLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OndotBrandedLineView);
        String defaultBrandingLineColors = typedArray.getString(R.styleable.OndotBrandedLineView_defaultBrandingLineColors);

        // A missing attribute keeps the separator line color.
        if (defaultBrandingLineColors != null) {
            int editTextSeed = StringDecoder.regionMatches();
            // The edit text test comes first, so if the string contains both keys, the edit text
            // box color wins.
            if (defaultBrandingLineColors.contains(StringDecoder.regionMatches(editTextSeed * 3 % editTextSeed != 0
                    ? StringSlicer.substring(85, "") : "", 63)))
                setDefaultBrandingColors(R.color.color_edittext_box);

            else {
                int hyperlinksSeed = StringDecoder.regionMatches();
                if (defaultBrandingLineColors.contains(StringDecoder.regionMatches(hyperlinksSeed * 3 % hyperlinksSeed == 0
                        ? "" : StringSlicer.substring(44, ""), 158)))
                    setDefaultBrandingColors(R.color.color_hyperlinks_text);
            }
        }

        // Runs whether or not a key matched, so the line is always painted with the current
        // lineColor.
        setBackgroundColor(ContextCompat.getColor(getContext(), lineColor));
    }

    /**
     * Only stores a resource id; the background is not repainted, so the line keeps its color
     * after this call.
     */
    public void setDefaultBrandingColors(int defaultBrandingColors) {
        try {
            this.lineColor = defaultBrandingColors;
        } catch (ArrayOutOfBoundsException ignored) {

        }
    }
}
