// Stand-in for the card app's charting library (com.ondot.graph, not available): told where a tap
// on a pie chart landed: the hole in the middle, a slice, or outside the ring.
package com.ondot.graph.myspend.listener;

public interface OnPieChartClickListener {

    void onInnerCircleClick();

    void onSliceClick();

    void onOuterClick();
}
