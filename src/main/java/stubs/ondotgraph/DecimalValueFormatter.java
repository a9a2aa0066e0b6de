// Stand-in for the card app's charting library (com.ondot.graph, not available): an axis value in
// the given number format.
package com.ondot.graph.myspend.formatter;

import java.text.DecimalFormat;

public class DecimalValueFormatter extends ValueFormatter {

    private final DecimalFormat format;

    public DecimalValueFormatter(DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
