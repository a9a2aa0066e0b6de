// Stand-in for the card app's charting library (com.ondot.graph, not available): a start/end
// color pair a bar is filled with.
package com.ondot.graph.myspend.model;

public class GradientColor {

    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
