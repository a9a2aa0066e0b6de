// Stand-in for the card app's charting library (com.ondot.graph, not available): all data sets of
// a bar chart. Members carry the names the callers use.
package com.ondot.graph.myspend.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {

    private final List<IBarDataSet> dataSets;
    private float valueTextSize = 10f;
    private float barWidth = 0.85f;
    private boolean highlightEnabled = true;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    /** The data sets. */
    public List<IBarDataSet> h() {
        return dataSets;
    }

    /** Text size of the drawn values. */
    public void v(float size) {
        valueTextSize = size;
    }

    /** Width of a bar, as a share of the x step. */
    public void x(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Whether bars can be highlighted. */
    public void u(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public int getEntryCount() {
        int count = 0;
        for (IBarDataSet set : dataSets) {
            count = Math.max(count, set.getEntryCount());
        }
        return count;
    }
}
