// Stand-in for the card app's charting library (com.ondot.graph, not available): what both axes
// have, under the names the callers use (I grid lines, H axis line, O/w value formatter).
package com.ondot.graph.myspend.components;

import com.ondot.graph.myspend.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {

    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected ValueFormatter valueFormatter;

    public void I(boolean enabled) {
        drawGridLines = enabled;
    }

    public void H(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void O(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter w() {
        return valueFormatter;
    }
}
