// Stand-in for the card app's charting library (com.ondot.graph, not available): turns a chart
// value into the text drawn for it.
package com.ondot.graph.myspend.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
