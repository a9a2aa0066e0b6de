package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Shows a field's text laid into its presentation format (see FormatWatcher), whatever the field
 * holds: "123456789" in the format "XXX-XX-XXXX" is shown as "123-45-6789".
 */
public class PresentationMaskingMethod implements TransformationMethod {

    private final String format;

    public PresentationMaskingMethod(String format) {
        this.format = format == null ? "" : format;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (source == null || format.isEmpty()) {
            return source;
        }
        return FormatWatcher.applyFormat(source.toString(), format);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
