// Stand-in for the card app's charting library (com.ondot.graph, not available): told when a
// touch picks a chart value or none.
package com.ondot.graph.myspend.listener;

import com.ondot.graph.myspend.data.Entry;
import com.ondot.graph.myspend.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
