// Stand-in for the card app's charting library (com.ondot.graph, not available): a small chart
// set written from what the spend insights screens call. Entry: one x/y point with its payload.
package com.ondot.graph.myspend.data;

public class Entry {

    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
