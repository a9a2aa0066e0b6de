// Stand-in for the card app's charting library (com.ondot.graph, not available): the bar data set
// as the chart data hands it out; g(index) is the entry at that index.
package com.ondot.graph.myspend.data;

public interface IBarDataSet {

    BarEntry g(int index);

    int getEntryCount();
}
