// Stand-in for the card app's charting library (com.ondot.graph, not available): what every chart
// component (axis, legend, description) has: g = enabled, h = text color, i = text size.
package com.ondot.graph.myspend.components;

import android.graphics.Color;

public class ComponentBase {

    protected boolean enabled = true;
    protected int textColor = Color.BLACK;
    protected float textSize = 10f;

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void h(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void i(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
