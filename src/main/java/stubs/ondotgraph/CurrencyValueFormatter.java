// Stand-in for the card app's charting library (com.ondot.graph, not available): a bar value as
// an amount, the currency symbol before the number in the given format.
package com.ondot.graph.myspend.formatter;

import java.text.DecimalFormat;

public class CurrencyValueFormatter extends ValueFormatter {

    private final String currencySymbol;
    private final DecimalFormat format;

    public CurrencyValueFormatter(int digits, String currencySymbol, DecimalFormat format) {
        this.currencySymbol = currencySymbol == null ? "" : currencySymbol;
        this.format = format;
        this.format.setMaximumFractionDigits(digits);
    }

    @Override
    public String getFormattedValue(float value) {
        return currencySymbol + format.format(value);
    }
}
