// Stand-in for the card app's charting library (com.ondot.graph, not available): a ring chart that
// draws its slices, marks the highlighted one (with a small triangle when asked), reports a tapped
// slice to its value-selected listener and a tap on the hole, a slice or outside to its click
// listener.
package com.ondot.graph.myspend.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ondot.graph.myspend.data.PieEntry;
import com.ondot.graph.myspend.highlight.Highlight;
import com.ondot.graph.myspend.listener.OnChartValueSelectedListener;
import com.ondot.graph.myspend.listener.OnPieChartClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its entries as arcs of a ring clockwise from the top, each sweep being the entry's share
 * of the total of positive y values, so zero and negative entries take no angle. highlightedIndex,
 * set by highlightValue or by a tap, widens that arc and, with the triangle selector on, draws a
 * small triangle inside the hole beneath its middle. A tap is sorted by its distance from the
 * centre into the hole, the ring or outside; a ring tap walks the same cumulative angles as onDraw
 * to find, highlight and report the slice before the click listener hears onSliceClick.
 * animateSpin scales every sweep together through phase.
 */
public class PieChart extends View {

    /**
     * Hole radius as a share of the outer radius; the ring is the other 40%.
     */
    private static final float HOLE_RADIUS_PERCENT = 0.6f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path triangle = new Path();

    private List<PieEntry> entries = new ArrayList<>();
    private OnChartValueSelectedListener valueSelectedListener;
    private OnPieChartClickListener clickListener;
    /**
     * -1 means no highlight.
     */
    private int highlightedIndex = -1;
    private boolean drawTriangleSelector;
    /**
     * Scale on every sweep, 0 to 1, driven by animateSpin.
     */
    private float phase = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntries(List<PieEntry> entries) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        // A highlight beyond the new list is dropped; one that still fits stays on whatever entry
        // now sits at that index.
        if (highlightedIndex >= this.entries.size()) {
            highlightedIndex = -1;
        }
        invalidate();
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        valueSelectedListener = listener;
    }

    public void setOnPieChartClickListener(OnPieChartClickListener listener) {
        clickListener = listener;
    }

    public void setDrawTriangleSelector(boolean enabled) {
        drawTriangleSelector = enabled;
        invalidate();
    }

    /**
     * No range check: an index matching no entry highlights nothing.
     */
    public void highlightValue(int index) {
        highlightedIndex = index;
        invalidate();
    }

    public int getHighlightedIndex() {
        return highlightedIndex;
    }

    public void animateSpin(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float total() {
        float total = 0f;
        for (PieEntry entry : entries) {
            // Negative values count as zero, the same as in the sweep and the tap lookup.
            total += Math.max(0f, entry.getY());
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = total();
        // With no positive value there is nothing to divide by, so nothing is drawn.
        if (total <= 0f) {
            return;
        }
        // Outer radius is 90% of half the shorter side; a 400 by 300 view gives 135, and a ring 54
        // thick.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ring = radius * (1f - HOLE_RADIUS_PERCENT);
        slicePaint.setStyle(Paint.Style.STROKE);
        // -90 degrees is twelve o'clock; Canvas arcs run clockwise.
        float angle = -90f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            // E.g. y 25 of a total of 100 sweeps 90 degrees at phase 1.
            float sweep = Math.max(0f, entry.getY()) / total * 360f * phase;
            float width = i == highlightedIndex ? ring * 1.15f : ring;
            // The stroke is centred halfway through the ring, e.g. r 108 for radius 135, so width
            // ring fills from the hole edge to the rim; the highlighted 1.15 width overhangs both
            // edges by 7.5%.
            float r = radius - ring / 2f;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            slicePaint.setStrokeWidth(width);
            slicePaint.setColor(entry.getColor());
            canvas.drawArc(oval, angle, sweep, false, slicePaint);
            if (i == highlightedIndex && drawTriangleSelector) {
                // The base sits just inside the hole edge at tipR (75.6 for radius 135) spanning
                // 12 degrees, and the point lies nearer the centre at baseR (62.1).
                double middle = Math.toRadians(angle + sweep / 2f);
                float tipR = radius * HOLE_RADIUS_PERCENT - ring * 0.1f;
                float baseR = tipR - ring * 0.25f;
                float tipX = cx + (float) (Math.cos(middle) * baseR);
                float tipY = cy + (float) (Math.sin(middle) * baseR);
                double side = Math.toRadians(6);
                triangle.reset();
                triangle.moveTo(tipX, tipY);
                triangle.lineTo(cx + (float) (Math.cos(middle - side) * tipR), cy + (float) (Math.sin(middle - side) * tipR));
                triangle.lineTo(cx + (float) (Math.cos(middle + side) * tipR), cy + (float) (Math.sin(middle + side) * tipR));
                triangle.close();
                // Fill for the triangle, then back to stroke so later arcs still draw as rings.
                slicePaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(triangle, slicePaint);
                slicePaint.setStyle(Paint.Style.STROKE);
            }
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so the gesture reaches ACTION_UP, the only action handled.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        // Same radii as onDraw: under 60% is the hole, beyond the outer radius is outside.
        if (distance < radius * HOLE_RADIUS_PERCENT) {
            if (clickListener != null) {
                clickListener.onInnerCircleClick();
            }
        } else if (distance > radius) {
            if (clickListener != null) {
                clickListener.onOuterClick();
            }
        } else {
            float total = total();
            // atan2 measures from three o'clock, clockwise on screen since y grows downward;
            // adding 90 and wrapping puts 0 at twelve o'clock as in onDraw, so a tap straight
            // below the centre gives 180.
            double touchAngle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
            float angle = 0f;
            // Uses full angles without phase; when no slice matches, nothing is reported but
            // onSliceClick still fires.
            for (int i = 0; i < entries.size() && total > 0f; i++) {
                PieEntry entry = entries.get(i);
                angle += Math.max(0f, entry.getY()) / total * 360f;
                // The first slice whose cumulative end reaches the touch angle is the one hit.
                if (touchAngle <= angle) {
                    highlightValue(i);
                    if (valueSelectedListener != null) {
                        valueSelectedListener.onValueSelected(entry, new Highlight(entry.getX(), entry.getY()));
                    }
                    break;
                }
            }
            if (clickListener != null) {
                clickListener.onSliceClick();
            }
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
