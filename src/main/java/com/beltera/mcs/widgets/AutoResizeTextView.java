/*
 * Turns on uniform auto-sizing for every instance. Each constructor calls init(), which takes the
 * text size already set by attributes or style as the upper bound. Text then shrinks in 1 sp steps
 * down to 8 sp and never grows past its declared size.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * A text view that shrinks its text, down to a floor, so that the text fits the view.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private static final int MIN_TEXT_SIZE_SP = 8;
    private static final int STEP_GRANULARITY_SP = 1;

    public AutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Turns the px size back into sp through scaledDensity, for example 28 px at a density of
        // 2 gives 14 sp. The floor of 8 + 1 = 9 sp keeps the maximum above the 8 sp minimum, which
        // TextViewCompat requires, so a 6 sp text is given 9 and not 6.
        int maxTextSize = Math.max(MIN_TEXT_SIZE_SP + STEP_GRANULARITY_SP,
                Math.round(getTextSize() / getResources().getDisplayMetrics().scaledDensity));
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, MIN_TEXT_SIZE_SP, maxTextSize,
                STEP_GRANULARITY_SP, TypedValue.COMPLEX_UNIT_SP);
    }
}
