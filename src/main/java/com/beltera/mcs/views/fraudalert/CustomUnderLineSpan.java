package com.beltera.mcs.views.fraudalert;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * An underline in a colour of its own, for the links of the fraud alert status text; start and
 * end are the part of the text it spans.
 */
public class CustomUnderLineSpan extends UnderlineSpan {
    private final int underlineColor;
    private final int start;
    private final int end;

    public CustomUnderLineSpan(int underlineColor, int start, int end) {
        this.underlineColor = underlineColor;
        this.start = start;
        this.end = end;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.underlineColor = underlineColor;
    }
}
