// Stand-in for the card app's charting library (com.ondot.graph, not available): the bar the trend
// graph shows as selected (its entry, the "extras") and that bar's x label, shared by the chart and
// the screens that set or clear them.
package com.ondot.graph.myspend.helpers;

import com.ondot.graph.myspend.data.Entry;

public final class ViewHelper {

    private static Entry extras;
    private static String label;

    private ViewHelper() {
    }

    public static void setExtras(Entry entry) {
        extras = entry;
    }

    public static void setLabel(String selectedLabel) {
        label = selectedLabel;
    }

    public static Entry getExtras() {
        return extras;
    }

    public static String getLabel() {
        return label;
    }
}
