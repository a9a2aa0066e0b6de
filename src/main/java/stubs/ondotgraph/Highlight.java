// Stand-in for the card app's charting library (com.ondot.graph, not available): the point of a
// chart that a touch picked.
package com.ondot.graph.myspend.highlight;

public class Highlight {

    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
