/*
 * Styles a TextView for card display: it loads the bundled Roboto font resource, applies it at
 * normal weight and adds a black drop shadow, and any exception raised along the way is caught and
 * logged rather than passed to the caller.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import androidx.core.content.res.ResourcesCompat;

public class CardIssuanceViewUtils {

    public static void setCardFontForTextView(Context context, TextView textView) {
        try {
            Typeface tf = ResourcesCompat.getFont(context, R.font.roboto);
            textView.setTypeface(tf, Typeface.NORMAL);
            // The shadow has a blur radius of 1 pixel and is offset 3 pixels left and 3 pixels
            // down.
            textView.setShadowLayer(1, -3, 3, Color.BLACK);
        } catch (Exception e) {
            // A new logger is created for each failure, and the logged text comes from
            // getMessage(), which can be null.
            MCSLogger logger = new MCSLogger();
            int seed;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                factor = 1;
                divisor = 1;
            } else {
                seed = LabelStringDecoder.regionMatches();
                factor = 5;
                divisor = seed;
            }
            logger.error(LabelStringDecoder.regionMatches(seed * factor % divisor == 0
                    ? ""
                    : StringSlicer.substring(19, ""), -19), e.getMessage());
        }
    }
}
