// Stand-in for the card app's charting library (com.ondot.graph, not available): the bar the trend
// graph shows as selected and its x label (z/A set them, w reads the bar), shared by the chart and
// its renderer.
package com.ondot.graph.myspend.utils;

import com.ondot.graph.myspend.data.Entry;

public final class SelectedBar {

    private static Entry selectedEntry;
    private static String selectedLabel;

    private SelectedBar() {
    }

    public static void z(Entry entry) {
        selectedEntry = entry;
    }

    public static void A(String label) {
        selectedLabel = label;
    }

    public static Entry w() {
        return selectedEntry;
    }

    public static String getSelectedLabel() {
        return selectedLabel;
    }
}
