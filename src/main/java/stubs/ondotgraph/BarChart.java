// Stand-in for the card app's charting library (com.ondot.graph, not available): a bar chart that
// draws its bars (gradient filled, the selected one with its label) in a window of visible bars,
// scrolls by bar and reports a tapped bar to its value-selected listener. Only the members the
// spend insights screens call; minified names are kept as the callers use them.
package com.ondot.graph.myspend.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ondot.graph.myspend.components.ComponentBase;
import com.ondot.graph.myspend.components.XAxis;
import com.ondot.graph.myspend.components.YAxis;
import com.ondot.graph.myspend.data.BarData;
import com.ondot.graph.myspend.data.BarDataSet;
import com.ondot.graph.myspend.data.BarEntry;
import com.ondot.graph.myspend.data.IBarDataSet;
import com.ondot.graph.myspend.highlight.Highlight;
import com.ondot.graph.myspend.listener.OnChartValueSelectedListener;
import com.ondot.graph.myspend.model.GradientColor;
import com.ondot.graph.myspend.helpers.ViewHelper;

/**
 * Draws the bars of the first data set of its BarData as rounded rectangles in a horizontal window
 * of visible bars, each one step of the view width wide. W and scrollToBar move that window
 * through firstVisibleX, which onDraw and onTouchEvent both read, so drawing and tap lookup share
 * one mapping from x value to pixels. g animates phaseY from 0 to 1 so the bars grow from the
 * baseline. A tap is turned back into an entry index and reported, or reported as nothing, to the
 * listener. The bar drawn as selected is whatever ViewHelper.getExtras() holds when it is a
 * BarEntry, so a caller sets that and calls z to redraw.
 */
public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private BarData data;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    /**
     * Bars across the view; with visibleRangeMinimum it sets the step in barStep, e.g. 6 on a 600
     * px wide view gives 100 px per bar.
     */
    private float visibleRangeMaximum = 6f;
    private float visibleRangeMinimum = 1f;
    /**
     * X value at the left edge of the view; W and scrollToBar clamp it at 0, and onDraw and
     * onTouchEvent both offset by it.
     */
    private float firstVisibleX;
    private int barRadius;
    private int selectedBarTextColor;
    private int selectedBarValueColor;
    /**
     * Share of full bar height, 0 to 1, driven by g's animator; 1 draws bars at full height.
     */
    private float phaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setBarRadius(int radius) {
        barRadius = radius;
    }

    public void setSelectedBarTextColor(int textColor, int valueColor) {
        selectedBarTextColor = textColor;
        selectedBarValueColor = valueColor;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleRangeMaximum = range;
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleRangeMinimum = range;
    }

    /** Moves the window of visible bars so that it ends at x. */
    public void W(float x) {
        // The window is visibleRangeMaximum wide, so with 6 bars visible W(12) gives firstVisibleX
        // 6 and shows x 6 to 11, while W(4) clamps to 0.
        firstVisibleX = Math.max(0f, x - visibleRangeMaximum);
        invalidate();
    }

    /** Moves the window of visible bars so that it starts at the given bar. */
    public void scrollToBar(int index) {
        // A negative index clamps to 0; there is no upper clamp, and an index past the last bar
        // leaves every bar off screen.
        firstVisibleX = Math.max(0, index);
        invalidate();
    }

    /** Grows the bars from the axis over the given time. */
    public void g(int durationMillis, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            // Each frame stores the eased fraction and redraws, so all bars rise together at the
            // pace the interpolator gives.
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Redraws after the selection changed. */
    public void z() {
        invalidate();
    }

    private float barStep() {
        // Uses whichever range is larger, so a maximum set below the minimum cannot make bars
        // wider than width / minimum; e.g. 600 px with ranges 6 and 1 gives 100.
        return getWidth() / Math.max(visibleRangeMaximum, visibleRangeMinimum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without data or with an empty set list; only the set at index 0 is
        // drawn below.
        if (data == null || data.h().isEmpty()) {
            return;
        }
        float step = barStep();
        // A band at the bottom for x labels, twice the axis text size in scaled pixels; e.g. size
        // 10 at scaledDensity 2 reserves 40 px, and bars use the height above it.
        float labelSpace = xAxis.getTextSize() * getResources().getDisplayMetrics().scaledDensity * 2f;
        float chartHeight = getHeight() - labelSpace;
        float max = axisLeft.getAxisMaximum();
        IBarDataSet set = data.h().get(0);
        // A NaN or non-positive left-axis maximum is replaced by the tallest entry's y.
        if (Float.isNaN(max) || max <= 0f) {
            max = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.g(i).getY());
            }
        }
        // Keeps the divisor in the height formula positive when every entry is zero or less.
        if (max <= 0f) {
            max = 1f;
        }
        // Selection comes from ViewHelper.getExtras(), not from taps on this view; any other type
        // there means no bar is selected.
        BarEntry selected = ViewHelper.getExtras() instanceof BarEntry ? (BarEntry) ViewHelper.getExtras() : null;
        // Label text is half the band, e.g. 20 px for a 40 px band.
        textPaint.setTextSize(labelSpace / 2f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.g(i);
            // Left edge of the bar's step; e.g. entry x 8, firstVisibleX 6, step 100 gives 200 px.
            float left = (entry.getX() - firstVisibleX) * step;
            // Skips bars lying wholly off either side of the view.
            if (left + step < 0 || left > getWidth()) {
                continue;
            }
            float barWidth = step * data.getBarWidth();
            // Centres the bar in its step; a width share of 0.85 on a 100 px step gives an 85 px
            // bar starting 7.5 px in.
            float barLeft = left + (step - barWidth) / 2f;
            // Height is y's share of max, capped at max, times phaseY; e.g. y 50, max 200,
            // chartHeight 400, phaseY 1 gives top 300.
            float top = chartHeight - chartHeight * Math.min(entry.getY(), max) / max * phaseY;
            rect.set(barLeft, top, barLeft + barWidth, chartHeight);
            GradientColor gradient = entry.getGradientColor();
            if (gradient != null) {
                // A vertical gradient from this bar's top to the baseline is built per bar so it
                // spans that bar's height.
                barPaint.setShader(new LinearGradient(0, top, 0, chartHeight, gradient.getStartColor(),
                        gradient.getEndColor(), Shader.TileMode.CLAMP));
            } else {
                barPaint.setShader(null);
                barPaint.setColor(set instanceof BarDataSet ? ((BarDataSet) set).getColor() : 0xFF888888);
            }
            canvas.drawRoundRect(rect, barRadius, barRadius, barPaint);
            // The selection matches on x value alone.
            boolean isSelected = selected != null && selected.getX() == entry.getX();
            if (xAxis.w() != null) {
                textPaint.setColor(isSelected ? xAxis.getActiveTextColor() : xAxis.getInActiveTextColor());
                // Label centred under the step, a quarter band up from the bottom edge; drawn for
                // every visible bar once a formatter is set.
                canvas.drawText(xAxis.w().getFormattedValue(entry.getX()), left + step / 2f,
                        getHeight() - labelSpace / 4f, textPaint);
            }
            if (isSelected && set instanceof BarDataSet && ((BarDataSet) set).getValueFormatter() != null) {
                textPaint.setColor(entry.isNegative() ? selectedBarValueColor : selectedBarTextColor);
                // Only the selected bar shows its value; Math.max keeps the text from rising above
                // the view's top.
                canvas.drawText(((BarDataSet) set).getValueFormatter().getFormattedValue(entry.getY()),
                        left + step / 2f, Math.max(labelSpace / 2f, top - labelSpace / 4f), textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes the touch on when touch is off or there is nothing drawn;
        // otherwise every event is consumed so ACTION_UP arrives.
        if (!touchEnabled || data == null || data.h().isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTapEnabled && data.isHighlightEnabled()) {
            IBarDataSet set = data.h().get(0);
            // Inverse of onDraw's mapping: a tap at 250 px with step 100 and firstVisibleX 6 gives
            // index 8, which is the drawn bar only while each entry's x equals its index.
            int index = (int) (event.getX() / barStep() + firstVisibleX);
            if (listener != null) {
                if (index >= 0 && index < set.getEntryCount()) {
                    BarEntry entry = set.g(index);
                    // The chart does not change its own selection here; what onDraw marks comes
                    // from ViewHelper.getExtras().
                    listener.onValueSelected(entry, new Highlight(entry.getX(), entry.getY()));
                } else {
                    listener.onNothingSelected();
                }
            }
            // Runs after the listener so click and accessibility handlers also see the tap.
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
