// Stand-in for the card app's charting library (com.ondot.graph, not available): one bar, with
// its payload, whether it is a month still to come, whether it stands for a negative amount, and
// its gradient.
package com.ondot.graph.myspend.data;

import com.ondot.graph.myspend.model.GradientColor;

public class BarEntry extends Entry {

    private final boolean future;
    private final boolean negative;
    private final GradientColor gradientColor;

    public BarEntry(float x, float y, Object data, boolean future, boolean negative, GradientColor gradientColor) {
        super(x, y, data);
        this.future = future;
        this.negative = negative;
        this.gradientColor = gradientColor;
    }

    public boolean isFuture() {
        return future;
    }

    public boolean isNegative() {
        return negative;
    }

    public GradientColor getGradientColor() {
        return gradientColor;
    }
}
