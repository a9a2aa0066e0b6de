/*
 * Builds and drives a bar chart of monthly spend trend values. A caller chains setters to supply
 * the chart, data, colors, currency symbol, animation flag and selection callback, then runs the
 * configuration methods and buildGraph, which turns each y value into a BarEntry carrying its
 * MonthlyInsight. The builder also listens for taps on its own chart, so onValueSelected,
 * highlightMonth and getMonthlyInsight share the chart's data, the TrendGraphData and
 * lastSelectedX, and publish the selection through ViewHelper's static setExtras and setLabel.
 * setTrendGraph must come before any method that touches the chart, and setTrendGraphData must
 * come before buildGraph, setYAxisConfig and the first drawing of x-axis labels, because each of
 * these dereferences them unchecked.
 */
package com.beltera.mcs.spendinsights.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ondot.graph.myspend.charts.BarChart;
import com.ondot.graph.myspend.animation.Easing;
import com.ondot.graph.myspend.components.ComponentBase;
import com.ondot.graph.myspend.components.XAxis;
import com.ondot.graph.myspend.components.YAxis;
import com.ondot.graph.myspend.data.BarEntry;
import com.ondot.graph.myspend.data.Entry;
import com.ondot.graph.myspend.data.BarData;
import com.ondot.graph.myspend.data.BarDataSet;
import com.ondot.graph.myspend.data.IBarDataSet;
import com.ondot.graph.myspend.formatter.CurrencyValueFormatter;
import com.ondot.graph.myspend.formatter.DecimalValueFormatter;
import com.ondot.graph.myspend.formatter.ValueFormatter;
import com.ondot.graph.myspend.highlight.Highlight;
import com.ondot.graph.myspend.listener.OnChartValueSelectedListener;
import com.ondot.graph.myspend.model.GradientColor;
import com.ondot.graph.myspend.helpers.ViewHelper;
import com.ondot.graph.myspend.utils.Utils;
import com.beltera.mcs.R;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own OnChartValueSelectedListener once configTrendGraph registers it, so tap handling
 * reads the same fields the builder filled.
 */
public class TrendMySpendGraphBuilder implements OnChartValueSelectedListener {

    private BarChart chart;
    private Context context;
    private TrendGraphData graphData;
    private TrendGraphValueSelectionCallback callback;
    /**
     * Color fields are boxed Integers so that null can mean "never set"; buildGraph checks each
     * one for null before applying it to the x-axis.
     */
    private Integer activeBGColor;
    private Integer activeTextColor;
    private Integer inActiveBGColor;
    private Integer inActiveTextColor;
    private Integer textColor;
    /**
     * Stay null until setGradientColor runs; buildGraph uses a gradient only when both the start
     * and end colors are non-null.
     */
    private Integer gradientStartColor;
    private Integer gradientEndColor;
    private Integer gradientNegativeStartColor;
    private Integer gradientNegativeEndColor;
    /**
     * Read in buildGraph by the bar value formatter and by the locale-based decimal format, so it
     * must be set before buildGraph runs.
     */
    private String currencySymbol;
    private boolean animationEnabled;

    /**
     * Last selected x-axis value.
     */
    private float lastSelectedX = -1;

    /**
     * The context is used only to resolve color resources through ContextCompat.getColor.
     */
    public TrendMySpendGraphBuilder(Context context) {
        this.context = context;
    }


    private TrendGraphData getGraphData() {
        return graphData;
    }

    /**
     * Builds the bar entries from the trend data and applies them to the graph.
     *
     * @return self instance.
     */
    public TrendMySpendGraphBuilder buildGraph() {
        List<BarEntry> entries = new ArrayList<>();
        // The insights are indexed with the same i as the y values, so the monthly insight list
        // must be at least as long as the y-value list, or data.get(i) throws
        // IndexOutOfBoundsException.
        List<MonthlyInsight> data = (Integer.parseInt("0") != 0 ? null : getGraphData().getMonthlyInsights());

        for (int i = 0; i < getGraphData().getYAxisGraphValues().size(); i++) {
            // Each bar takes its position i as x and carries its MonthlyInsight and future-month
            // flag; the fifth argument is false here and becomes true only in the negative case
            // below.
            BarEntry entry = new BarEntry(i, getGraphData().getYAxisGraphValues().get(i),
                    data.get(i), data.get(i).isFutureMonth(), false,
                    new GradientColor(gradientStartColor, gradientEndColor));
            // Handling negative graph values
            if ((Integer.parseInt("0") != 0 ? null : getGraphData().getYAxisGraphValues().get(i)) < 0.0f) {
                // A negative value is replaced by its magnitude, for example -120.5 becomes 120.5,
                // so the bar height is never negative; such an entry differs from the others by
                // the true flag and the negative gradient colors.
                entry = new BarEntry(i, getGraphData().getYAxisGraphValues().get(i) * -1,
                        data.get(i), data.get(i).isFutureMonth(), true,
                        new GradientColor(gradientNegativeStartColor, gradientNegativeEndColor));
            }
            entries.add(entry);
            /*
             * For default graph highlighted value
             * 6 or more -> last value is highlighted
             * fewer than 6 -> second last is to be highlighted
             */
            if (i == (Integer.parseInt("0") != 0 ? 1 : getGraphData().getYAxisGraphValues().size()) - 1
                    && (Integer.parseInt("0") != 0 ? 1 : getGraphData().getYAxisGraphValues().size()) >= 6) {
                // Default selection, worked: with 8 values, the check passes at i == 7, so the
                // last entry and label 7 are published. With 4 values, the else branch runs at i
                // == 3 and publishes entry 2 and label 2. With a single value, i > 0 fails, so
                // nothing is preselected.
                ViewHelper.setExtras(entry);
                ViewHelper.setLabel((Integer.parseInt("0") != 0 ? null : getGraphData().getXAxisLabelValues()).get(i));
            } else if (i == (Integer.parseInt("0") != 0 ? 1 : getGraphData().getYAxisGraphValues().size()) - 1
                    && (Integer.parseInt("0") != 0 ? 1 : getGraphData().getYAxisGraphValues().size()) < 6 && i > 0) {
                // Entry i - 1 was added in the previous iteration, so this size check holds
                // whenever i > 0.
                if ((Integer.parseInt("0") != 0 ? 0 : entries.size()) > i - 1) {
                    ViewHelper.setExtras(entries.get(i - 1));
                }
                ViewHelper.setLabel((Integer.parseInt("0") != 0 ? null : getGraphData().getXAxisLabelValues()).get(i - 1));
            }
        }

        BarDataSet dataSet = new BarDataSet(entries, "");

        if (Integer.parseInt("0") != 0) {
            dataSet = null;

        } else {
            dataSet.y0(false);
        }
        if (!(Integer.parseInt("0") == 0)) {
        } else {
            dataSet.s(false);
        }

        if (!(Integer.parseInt("0") == 0)) {
        } else {
            dataSet.G0(0);
        }
        if (!(Integer.parseInt("0") == 0)) {
        } else {
            dataSet.K0(0);
        }

        if (!(Integer.parseInt("0") == 0)) {
        } else {
            // Bar value text is formatted with the currency symbol and its locale-based decimal
            // format.
            dataSet.i(new CurrencyValueFormatter(2, currencySymbol,
                    OnDotAppUtils.getLocaleBasedDecimalFormat(currencySymbol)));
        }

        if (!(Integer.parseInt("0") == 0)) {
        } else {
            dataSet.l(12f);
        }

        // Colors
        if (!(gradientStartColor == null || gradientEndColor == null)) {
            // Taken only when setGradientColor has supplied both colors; the list holds a single
            // gradient for the whole data set.
            List<GradientColor> gradientColors = new ArrayList<>();
            if (!(Integer.parseInt("0") == 0)) {
                gradientColors = null;
            } else {
                gradientColors.add(new GradientColor(gradientStartColor, gradientEndColor));
            }
            dataSet.z0(gradientColors);
        } else {
            // Used when either gradient color is missing: the app text color resource is passed
            // instead of a gradient list.
            dataSet.w0(ContextCompat.getColor(context, R.color.color_app_text));
        }

        List<IBarDataSet> barDataSets = new ArrayList<>();
        if (Integer.parseInt("0") != 0) {
            barDataSets = null;

        } else {
            barDataSets.add(dataSet);
        }

        // The chart data wraps the one bar data set built above.
        BarData barData = new BarData(barDataSets);

        if (Integer.parseInt("0") != 0) {
        } else {
            barData.v(14f);
        }

        if (Integer.parseInt("0") != 0) {
        } else {
            barData.x(0.62f);
        }

        if (Integer.parseInt("0") != 0) {
        } else {
            barData.u(true);
        }

        // Each x-axis color call runs only if its setter was called; an unset color skips its call
        // entirely.
        if (!(activeBGColor == null)) {
            chart.getXAxis().W(activeBGColor);
        }

        if (!(activeTextColor == null)) {
            chart.getXAxis().X(activeTextColor);
        }

        if (!(inActiveBGColor == null)) {
            chart.getXAxis().Y(inActiveBGColor);
        }

        if (!(inActiveTextColor == null)) {
            chart.getXAxis().Z(inActiveTextColor);
        }

        if (!(textColor == null)) {
            chart.getXAxis().h(textColor);
        }

        if (!(Integer.parseInt("0") != 0)) {
            // Data is attached before the visible range is set, and the chart is redrawn only at
            // the end of the method.
            chart.setData(barData);
        }

        // The max and min visible ranges are set to the same value, so the window width is fixed.
        // For example, 6 insights give a width of 6, and 9 insights give 6.15.
        if (!(Integer.parseInt("0") != 0 ? true : getGraphData().getMonthlyInsights().size()
                > (Integer.parseInt("0") != 0 ? 1 : 6))) {
            if (Integer.parseInt("0") != 0) {
            } else {
                chart.setVisibleXRangeMaximum(6f);
            }
            chart.setVisibleXRangeMinimum(6f);
        } else {
            if (Integer.parseInt("0") != 0) {
            } else {
                chart.setVisibleXRangeMaximum(6.15f);
            }
            chart.setVisibleXRangeMinimum(6.15f);
        }

        chart.W((Integer.parseInt("0") != 0 ? null : getGraphData().getXAxisLabelValues()).size());

        if (!(animationEnabled)) {
        } else {
            // The animation call runs only after setAnimation(true); otherwise the chart just
            // redraws.
            chart.g(1000, Easing.g);
        }
        // invalidate asks Android to redraw the view with the new data and settings.
        chart.invalidate();
        return this;
    }

    /**
     * Configuration MY spend Graph in basic
     *
     * @return instance of the class
     *
     */
    public TrendMySpendGraphBuilder configTrendGraph() {
            if (Integer.parseInt("0") != 0) {
            } else {
                // Registering this builder routes taps to onValueSelected, which calls the
                // callback without a null check, so setTrendGraphCallback must run before the user
                // can tap.
                this.chart.setOnChartValueSelectedListener(this);
            }

            if (Integer.parseInt("0") == 0) {
                this.chart.setBackgroundColor(ContextCompat.getColor(context, R.color.color_app_background));
            }

            if (Integer.parseInt("0") != 0) {
            } else {
                this.chart.setTouchEnabled(true);
            }

            if (Integer.parseInt("0") != 0) {
            } else {
                this.chart.setDrawGridBackground(false);
            }

            if (Integer.parseInt("0") != 0) {
            } else {
                this.chart.setScaleEnabled(false);
            }

            YAxis rightAxis;
            if (Integer.parseInt("0") != 0) {
                rightAxis = null;
            } else {
                rightAxis = this.chart.getAxisRight();
            }
            if (Integer.parseInt("0") != 0) {
            } else {
                rightAxis.g(false);
            }

            YAxis leftAxis;
            if (Integer.parseInt("0") != 0) {
                leftAxis = null;
            } else {
                leftAxis = this.chart.getAxisLeft();
            }
            if (Integer.parseInt("0") != 0) {
            } else {
                leftAxis.g(false);
            }
            XAxis xAxis;
            if (Integer.parseInt("0") != 0) {
                xAxis = null;
            } else {
                xAxis = this.chart.getXAxis();
            }
            if (Integer.parseInt("0") != 0) {
            } else {
                xAxis.g(true);
            }
            if (Integer.parseInt("0") != 0) {
            } else {
                // Taps highlight a bar but drags do not, so the selection, and the callback,
                // change only on a tap.
                this.chart.setHighlightPerTapEnabled(true);
            }
            if (Integer.parseInt("0") != 0) {
            } else {
                this.chart.setHighlightPerDragEnabled(false);
            }
            ComponentBase l;
            if (Integer.parseInt("0") != 0) {
                l = null;
            } else {
                l = this.chart.getLegend();
            }
            if (Integer.parseInt("0") != 0) {
            } else {
                l.g(false);
            }
            if (Integer.parseInt("0") != 0) {
            } else {
                this.chart.setDrawBarShadow(false);
            }
            if (Integer.parseInt("0") != 0) {
            } else {
                this.chart.setDrawValueAboveBar(true);
            }
            BarChart barChart = null;
            int barWidth = 1;
            if (!(Integer.parseInt("0") != 0)) {
                // The bar radius is the integer-truncated result of Utils.e(10); the initial 1 is
                // always overwritten before use.
                barWidth = (int) Utils.e(10);
                barChart = this.chart;
            }

            if (Integer.parseInt("0") != 0) {
            } else {
                barChart.setBarRadius(barWidth);
            }
            if (Integer.parseInt("0") != 0) {
            } else {
                // The selected bar's text uses the app text color and the positive transaction
                // amount color.
                chart.setSelectedBarTextColor(ContextCompat.getColor(context, R.color.color_app_text),
                        ContextCompat.getColor(context, R.color.transaction_detail_positive_amount_color));
            }

            ComponentBase description;
            if (Integer.parseInt("0") != 0) {
                description = null;
            } else {
                description = this.chart.getDescription();
            }
            if (Integer.parseInt("0") != 0) {
            } else {
                description.g(false);
            }
                // Caps the number of value labels the chart draws at 12.
                this.chart.setMaxVisibleValueCount(12);

                this.chart.setScaleEnabled(false);

                this.chart.setDrawGridBackground(false);
        return this;
    }

    /**
     * Returns the MonthlyInsight that buildGraph attached to the bar whose x-axis label equals
     * value. It returns null for null input, input shorter than 3 characters, or a label that is
     * not found.
     */
    public MonthlyInsight getMonthlyInsight(String value) {
        int index = -1;
        if (!(Integer.parseInt("0") == 0)) {
            return null;
        }
        if (!(value == null || value.length() < 3)) {
            // substring(0, length) is the whole string, so the lookup needs an exact match: "Mar"
            // in ["Jan","Feb","Mar"] gives index 2, while "March" gives -1.
            index = (Integer.parseInt("0") != 0 ? null : getGraphData().getXAxisLabelValues())
                    .indexOf(value.substring(0, (Integer.parseInt("0") != 0 ? 1 : value.length())));
            if (index > -1) {
                // Assumes the label list and the bar entries share positions, which holds when
                // both come from the same TrendGraphData that buildGraph used.
                return (Integer.parseInt("0") != 0 ? null : (MonthlyInsight)
                        chart.getData().h().get(0).g(index).getData());
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Selects a month from code rather than from a tap; the month is matched exactly against the
     * x-axis labels, and null, short or unknown input does nothing.
     */
    public void highlightMonth(String month) {
        int index = -1;
        if (!(Integer.parseInt("0") == 0)) {

        } else {
            if (!(month == null || month.length() < 3)) {
                index = (Integer.parseInt("0") != 0 ? null : getGraphData().getXAxisLabelValues())
                        .indexOf((Integer.parseInt("0") != 0 ? null : month
                                .substring(0, (Integer.parseInt("0") != 0 ? 1 : month.length()))));
                if (index > -1) {
                    IBarDataSet dataSet = null;
                    if (!(Integer.parseInt("0") != 0)) {
                        dataSet = chart.getData().h().get(0);
                    }


                    BarEntry barEntry = null;

                    if (!(Integer.parseInt("0") != 0)) {
                        barEntry = dataSet.g(index);
                        // Publishes the entry at the matched index as the selection, in the same
                        // way buildGraph does for its default selection.
                        ViewHelper.setExtras(barEntry);
                    }

                    String month1 = null;
                    if (!(Integer.parseInt("0") != 0)) {
                        month1 = month.substring(0, month.length());
                    }
                    if (!(Integer.parseInt("0") != 0)) {
                        ViewHelper.setLabel(month1);
                        chart.invalidate();
                        // Records the selected x so that a later tap on the same bar is ignored by
                        // onValueSelected, and the callback does not fire for a month that is
                        // already shown.
                        lastSelectedX = (Integer.parseInt("0") != 0 ? 0 : ViewHelper.getExtras().getX());
                    }


                }
            }
        }

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e != null) {
            if (!(Integer.parseInt("0") != 0)) {
                // lastSelectedX starts at -1, which no bar x (0 upward) equals, so the first tap
                // always gets through; tapping the current bar again returns with no callback.
                if (e.getX() == lastSelectedX) {
                    return;
                }
            }
            ValueFormatter xAxisValueFormatter = null;

            if (!(Integer.parseInt("0") != 0)) {
                xAxisValueFormatter = chart.getXAxis().w();
            }
            float x =(Integer.parseInt("0") != 0 ? 1 : e.getX());

            if (!(Integer.parseInt("0") != 0)) {
                // The label text is produced by formatting the entry's x with the x-axis
                // formatter, so it matches the text under that bar.
                ViewHelper.setLabel(xAxisValueFormatter.getFormattedValue(x));
                ViewHelper.setExtras(e);
            }
            MonthlyInsight data = null;
            if (!(Integer.parseInt("0") != 0)) {
                data = (MonthlyInsight) e.getData();
            }
            TrendGraphValueSelectionCallback callback = null;

            if (!(Integer.parseInt("0") != 0)) {
                callback = this.callback;
            }
            if (!(Integer.parseInt("0") != 0)) {
                // this.callback is used without a null check, and true is always passed together
                // with the insight stored on the tapped entry.
                callback.onGraphValueSelected(true, data);
                lastSelectedX = (Integer.parseInt("0") != 0 ? 1 : e.getX());
                chart.z();
            }

        }
    }

    /**
     * Clearing the selection leaves the ViewHelper state and lastSelectedX as they were.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * Storing into the boxed field marks the color as set, so buildGraph applies it to the x-axis.
     */
    public TrendMySpendGraphBuilder setActiveBGColor(int activeBGColor) {
        try {
            this.activeBGColor = activeBGColor;
            return this;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    public TrendMySpendGraphBuilder setActiveTextColor(int activeTextColor) {
        try {
            this.activeTextColor = activeTextColor;
            return this;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    /**
     * When true, buildGraph starts an animation before redrawing.
     */
    public TrendMySpendGraphBuilder setAnimation(boolean animationEnabled) {
        try {
            this.animationEnabled = animationEnabled;
            return this;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    /**
     * The symbol is read only when buildGraph builds the bar value formatter.
     */
    public TrendMySpendGraphBuilder setCurrencySymbol(String currencySymbol) {
        try {
            this.currencySymbol = currencySymbol;
            return this;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    /**
     * Sets both gradient colors, which makes buildGraph use a gradient instead of the plain text
     * color.
     */
    public TrendMySpendGraphBuilder setGradientColor(int gradientStartColor, int gradientEndColor) {
        if (Integer.parseInt("0") == 0) {
            this.gradientStartColor = (Integer.parseInt("0") != 0 ? 1 : gradientStartColor);
        }
        this.gradientEndColor = gradientEndColor;
            return this;

    }

    /**
     * These colors are used only for entries whose y value is below zero.
     */
    public TrendMySpendGraphBuilder setGradientNegativeColor(int gradientNegativeStartColor,
                                                             int gradientNegativeEndColor) {
         TrendMySpendGraphBuilder  builder = this;
        if (!(Integer.parseInt("0") ==0)){
            builder = null;
        } else {
            builder.gradientNegativeStartColor = gradientNegativeStartColor;
        }
       if (!(Integer.parseInt("0") ==0)) {
        } else {
            builder.gradientNegativeEndColor = gradientNegativeEndColor;
        }
       return builder;
    }

    public TrendMySpendGraphBuilder setInActiveBGColor(int inActiveBGColor) {
        try {
            this.inActiveBGColor = inActiveBGColor;
            return this;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    public TrendMySpendGraphBuilder setInActiveTextColor(int inActiveTextColor) {
        try {
            this.inActiveTextColor = inActiveTextColor;
            return this;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    public TrendMySpendGraphBuilder setTextColor(int textColor) {
        try {
            this.textColor = textColor;
            return this;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    public TrendMySpendGraphBuilder setTrendGraph(BarChart chart) {
        try {
            // A null chart makes setLayerType throw NullPointerException, which is caught here so
            // the method returns null; otherwise the chart is switched to a software layer before
            // it is stored.
            chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.chart = chart;
            return this;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    public TrendMySpendGraphBuilder setTrendGraphCallback(TrendGraphValueSelectionCallback callback) {
        try {
            this.callback = callback;
            return this;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    /**
     * The reference is stored, not read, here; buildGraph, setYAxisConfig and the x-axis formatter
     * read it later, the formatter each time labels are drawn.
     */
    public TrendMySpendGraphBuilder setTrendGraphData(TrendGraphData graphData) {
        try {
            this.graphData = graphData;
            return this;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    /**
     * Sets X-Axis config to be displaying month
     *
     * @return instance of this
     */
    public TrendMySpendGraphBuilder setXAxisConfig() {
        // Puts month labels at the bottom of the chart and installs a formatter that maps an x
        // value to a label string.
        XAxis xAxis;

        if (Integer.parseInt("0") != 0) {
            xAxis = null;

        } else {
            xAxis = chart.getXAxis();
            xAxis.a0(XAxis.XAxisPosition.BOTTOM);
        }
        if (!(Integer.parseInt("0") ==0)) {
        } else {
            xAxis.I(false);
        }


        if (!(Integer.parseInt("0") != 0)) {
            xAxis.H(true);
        }

        if (!(Integer.parseInt("0") != 0)) {
            xAxis.i(14f);
        }

        if (!(Integer.parseInt("0") != 0)) {
            xAxis.h(Color.GRAY);
        }

        if (!(Integer.parseInt("0") != 0)) {
            xAxis.J(1f);
        }

        // This formatter reads getGraphData() each time it is called, so labels follow whatever
        // TrendGraphData is set at draw time.
        xAxis.O(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = 1;

                List<String> data = null;
                int dataSize = index;
                int ops = index;

                if(!(Integer.parseInt("0") !=0)) {
                    data = getGraphData().getXAxisLabelValues();
                    dataSize = getGraphData().getXAxisLabelValues().size();
                    ops =2;
                }

                if (!(Integer.parseInt("0") != 0)){
                    // The x value wraps around the label count and is truncated to an int: with 5
                    // labels, x = 7.0 gives 7 % 5 = 2, the third label, and x = 3.0 gives the
                    // fourth.
                    index = (int) (value % (Integer.parseInt("0")*ops !=0? 1 : dataSize));
                }


                return data.get(index);
            }
        });
        return this;
    }

    /**
     * Sets Y-Axis config to be displaying total spend
     *
     * @return instance of this
     */
    public TrendMySpendGraphBuilder setYAxisConfig() {
        // Scales the left axis to the data's highest total spend, so setTrendGraphData must run
        // first.
        YAxis axisLeft;
        if (Integer.parseInt("0") != 0) {
            axisLeft = null;
        } else {
            axisLeft = chart.getAxisLeft();
            axisLeft.I(false);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            // The value passed comes from TrendGraphData.getHighestTotalSpend, so it changes only
            // when new graph data is set and this method runs again.
            axisLeft.F(getGraphData().getHighestTotalSpend());
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            axisLeft.G(0f);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            axisLeft.H(false);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            axisLeft.N(0.5f);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            axisLeft.h(Color.GRAY);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
           axisLeft.L(5, true);
        }
        // Left-axis labels use a locale-based DecimalValueFormatter with no currency symbol,
        // unlike the currency formatter used for the bar values.
        axisLeft.O(new DecimalValueFormatter(
                OnDotAppUtils.getLocaleBasedDecimalFormat("")));
        return this;
    }

}
