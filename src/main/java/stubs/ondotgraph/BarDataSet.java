// Stand-in for the card app's charting library (com.ondot.graph, not available): the bars of one
// series and how they are drawn. Members carry the names the callers use.
package com.ondot.graph.myspend.data;

import com.ondot.graph.myspend.formatter.ValueFormatter;
import com.ondot.graph.myspend.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private boolean drawIcons = true;
    private boolean drawValues = true;
    private int highLightAlpha = 120;
    private int barBorderWidth;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 10f;
    private List<GradientColor> gradientColors = new ArrayList<>();
    private int color;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override
    public BarEntry g(int index) {
        return entries.get(index);
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    public String getLabel() {
        return label;
    }

    /** Whether icons are drawn on the bars. */
    public void y0(boolean enabled) {
        drawIcons = enabled;
    }

    /** Whether the values are drawn above the bars. */
    public void s(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    /** Alpha of the highlight drawn over a selected bar. */
    public void G0(int alpha) {
        highLightAlpha = alpha;
    }

    /** Width of the bar border. */
    public void K0(int width) {
        barBorderWidth = width;
    }

    /** Formatter of the drawn values. */
    public void i(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Text size of the drawn values. */
    public void l(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** Gradients the bars are filled with. */
    public void z0(List<GradientColor> colors) {
        gradientColors = colors;
    }

    public List<GradientColor> getGradientColors() {
        return gradientColors;
    }

    /** Plain color the bars are filled with when there is no gradient. */
    public void w0(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
