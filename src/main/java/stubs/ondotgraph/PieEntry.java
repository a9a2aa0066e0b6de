// Stand-in for the card app's charting library (com.ondot.graph, not available): one slice of a
// pie chart, its value, fill color and payload.
package com.ondot.graph.myspend.data;

public class PieEntry extends Entry {

    private final int color;

    public PieEntry(int index, float value, int color, Object data) {
        super(index, value, data);
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
