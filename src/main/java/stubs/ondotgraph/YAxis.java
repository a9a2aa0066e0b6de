// Stand-in for the card app's charting library (com.ondot.graph, not available): the y axis with
// its range (F maximum, G minimum), line width (N) and label count (L).
package com.ondot.graph.myspend.components;

public class YAxis extends AxisBase {

    private float axisMaximum = Float.NaN;
    private float axisMinimum = Float.NaN;
    private float axisLineWidth = 1f;
    private int labelCount = 6;
    private boolean forceLabels;

    public void F(float max) {
        axisMaximum = max;
    }

    public void G(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void N(float width) {
        axisLineWidth = width;
    }

    public void L(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }
}
