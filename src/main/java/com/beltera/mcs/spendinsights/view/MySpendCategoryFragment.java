/*
 * Drives the spend-by-category screen: a pie chart of one month's spend per merchant type, a row
 * of month buttons, and, on the per-card detail screen only, an expandable list of that month's
 * transactions grouped by merchant. The host activity calls onCardSelected, which rebuilds the
 * month buttons; checking a button redraws the chart through CategoryGraphBuilder and either loads
 * transactions or reports the month through the selection callback. Chart data is kept in
 * merchantInsightsByMonth and grouped transactions in transactionCache, both keyed by month number
 * followed by card id. Transactions not yet cached are requested through notifyMonthSelected and
 * arrive later in onTransactionDataReceived.
 */
package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ondot.graph.myspend.charts.PieChart;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.TooltipWindow;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdaptor;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.GraphAnimationUpdate;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.utils.CategoryGraphBuilder;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.beltera.mcs.spendinsights.interfaces.CardSelectionCallback;
import com.beltera.mcs.views.CardDetailsBackActivity;

import androidx.core.content.ContextCompat;

/**
 * Acts as the chart's own selection and click callback, as the host's card-selection and animation
 * listener, and as click listener for the landing-screen tap targets that open the full
 * transactions activity.
 */
public class MySpendCategoryFragment extends MySpendBaseFragment implements CategoryGraphValueSelectionCallback, GraphAnimationUpdate, CardSelectionCallback, View.OnClickListener {
    private CategoryGraphValueSelectionCallback valueSelectionCallback;
    private boolean isAllCardsView;
    /**
     * Set by onGroupClick so that the slice selection it triggers does not expand a merchant group
     * again; onCategoryGraphValueSelected clears it afterwards.
     */
    private boolean groupClicked = false;

    private TextView totalSpendLabel;
    private TextView currencyLabel;
    private CategoryGraphBuilder graphBuilder;
    private TextView transactionLabel;

    private TextView noTransactionErrorLabel;
    private PieChart categoryGraph;
    private TextView graphSubLabel;
    private RadioGroup monthSelectionGroup;
    private HorizontalScrollView monthSelectionScroll;
    /**
     * Read only when the graph is built, so a change takes effect on the next updateCategoryGraph
     * or setupGraph call.
     */
    private boolean shouldAnimateGraph = true;
    /**
     * Merchant type code to highlight once chart data is present; highlightPendingMerchant clears
     * it, and on the landing screen it holds the last tapped slice so onSliceClick can pass it on.
     */
    private String pendingMerchantCode = null;
    /**
     * Chart entries per month and card, keyed by month number followed by card id, e.g. month 3
     * and card "12" give "312"; onGroupClick and the empty-selection branch read it back.
     */
    private HashMap<String, List<MerchantTypeInsight>> merchantInsightsByMonth;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> groupedTransactions;
    private LinearLayout alphaDimView;
    /**
     * Grouped transactions per month and card, using the same key format as
     * merchantInsightsByMonth.
     */
    private LinkedHashMap<String, Map<MySpendTransactionHeader, List<OndotTransaction>>> transactionCache;
    private String selectedCardId;
    /**
     * Holds only buttons built from non-default trend data, so an empty list after
     * populateMonthButtons means there is no spend to show.
     */
    private ArrayList<RadioButton> monthButtons;
    private float monthButtonWidth;
    private NegativeSpendManager negativeSpendManager;
    private View negativeSpendInfoView;
    /**
     * Insight of the checked month button; null until the first button is checked.
     */
    private MonthlyInsight selectedInsight;
    private ShimmerFrameLayout shimmerView;
    /**
     * When true, collapseGroups expands the selected merchant's group again after collapsing all
     * groups.
     */
    private boolean hasPreselectedMerchant = false;
    private MerchantTypeInsight selectedMerchantInsight = null;
    private boolean spendInsightDataUpdated = false;
    /**
     * Set true in onCreateView; while true, a missing transaction list shows the shimmer
     * placeholder, and in SDK mode the graph is not animated.
     */
    private boolean firstTimeAfterLogin = false;
    private boolean isInitialLoad = false;
    private boolean userTouched = false;

    /**
     * Looks up the views and chooses between two modes: the detail screen shows the expandable
     * transaction list, while the landing screen and the all-cards view hide it and make the graph
     * area open the transactions activity instead.
     */
    private void bindViews(View view){
        totalSpendLabel = view.findViewById(R.id.total_spend_amount_lb);
        currencyLabel = view.findViewById(R.id.currency_symbol_lb);
        graphSubLabel = view.findViewById(R.id.graph_sub_lb);
        noLatestTransactionLabel = view.findViewById(R.id.no_latest_transaction_lb);
        monthSelectionGroup = view.findViewById(R.id.category_month_selection_container);
        monthSelectionScroll = view.findViewById(R.id.month_selection_scroll);
        noTransactionErrorLabel = view.findViewById(R.id.no_transaction_error_lb);
        alphaDimView = view.findViewById(R.id.ll_alpha_dim_view);
        shimmerView = view.findViewById(R.id.shimmer_view_spend_category);
        negativeSpendInfoView = view.findViewById(R.id.id_negative_spend_what_info);
        negativeSpendManager = new NegativeSpendManager(negativeSpendInfoView);
        shimmerView.setVisibility(View.GONE);
        transactionLabel = view.findViewById(R.id.transaction_label);
        transactionLabel.setTextColor(getContext().getColor(R.color.color_app_text));

        // The list exists only in detail mode, so every method touching expandableListView or
        // adaptor relies on this branch having been taken.
        if (!isLandingScreen() && !isAllCardsView) {
            View transactionContainer = view.findViewById(R.id.my_spend_transaction_container);
            transactionContainer.setVisibility(View.VISIBLE);

            //Code for expandable list
            expandableListView = view.findViewById(R.id.category_transaction_list);
            expandableListView.setOnChildClickListener(this);
            expandableListView.setOnGroupClickListener(this);
            expandableListView.setScrollContainer(false);

            // The adapter is created before setGroupListeners runs, and before any data arrives,
            // with groupedTransactions still null.
            setupTransactionAdapter();
            setGroupListeners();
        } else {
            view.findViewById(R.id.my_spend_transaction_container).setVisibility(View.GONE);
            view.findViewById(R.id.graph_container).setOnClickListener(this);
            view.findViewById(R.id.ll_alpha_dim_view).setOnClickListener(this);
            view.findViewById(R.id.no_transaction_error_lb).setOnClickListener(this);
        }

        ImageView infoIcon = view.findViewById(R.id.info_icon);
        infoIcon.setOnClickListener(v -> showInfoTooltip(v));
    }

    /**
     * Collapses groups by position 0 to size-1, which matches the adapter only while the adapter
     * shows the same map as groupedTransactions.
     */
    private void collapseGroups() {
        if(groupedTransactions != null) {
            for (int i = 0; i < groupedTransactions.size(); i++) {
                expandableListView.collapseGroup(i);
            }
        }

        // Groups opened by the user stay collapsed; only a preselected merchant from the chart or
        // the caller is re-expanded.
        if(!groupClicked && hasPreselectedMerchant){
            expandMerchantGroup(selectedMerchantInsight);
        }
    }

    /**
     * Builds a new tooltip on each tap; with auto-hide off it stays until dismissed.
     */
    private void showInfoTooltip(View view) {
        TooltipWindow mToolTips = new TooltipWindow(getContext());
        mToolTips.setTipsAlignment(Gravity.END);
        mToolTips.setText(getString(R.string.info_my_spend_what));
        mToolTips.setAutoHide(false);
        mToolTips.showToolTip(view);
    }

    /**
     * Builds an empty chart first, so the view has a configured graph before any month is checked;
     * updateCategoryGraph later supplies data and rebuilds it.
     */
    private void setupGraph(View view) {
        categoryGraph = view.findViewById(R.id.category_graph);
        graphBuilder = new CategoryGraphBuilder(getActivity());
        graphBuilder.setCategoryGraph(categoryGraph);
        graphBuilder.setGraphValueSelectedCallback(this);
        graphBuilder.setCategoryGraphData(null);
        graphBuilder.setGrapAnimateState(shouldAnimateGraph);
        graphBuilder.setPieChartInnerCircleClickCallback(this);
        graphBuilder.configCategoryGraph();
        graphBuilder.showTriangleSelector(!isAllCardsView);
        graphBuilder.buildGraph();
    }

    /*
    Triggered when month is clicked
     */
    private void onMonthButtonClick(View view) {
        try {
            // Marks a merchant as preselected so the next collapseGroups call re-expands the group
            // of the chart's selected merchant.
            hasPreselectedMerchant = true;
        } catch (MySpendCategoryIOException e) {
        }
    }

    private void hideShimmer() {
        try {
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
        } catch (MySpendCategoryIOException e) {
        }
    }

    private void updateNegativeSpendInfo(MonthlyInsight insight) {
        negativeSpendManager.updateInfo(getContext(), NegativeSpendManager.SpendType.WHAT, insight, selectedCardId);
    }

    /**
     * Converts the month's insight into chart entries, stores them in merchantInsightsByMonth and
     * rebuilds the chart; a null insight leaves chart and cache unchanged.
     */
    private void updateCategoryGraph(MonthlyInsight insight) {
        if (insight == null) return;
        List<MerchantTypeInsight> categoryGraphData = MySpendUtility.createCategoryGraphData(getActivity(), insight);
        graphBuilder.setCategoryGraphData(categoryGraphData);
        merchantInsightsByMonth.put(new StringBuilder().append(insight.getMonthNumber()).append(selectedCardId).toString(), categoryGraphData);

        // In SDK mode the first load after login is never animated; otherwise, on an initial load,
        // animation follows whether the user has touched a month button yet.
        if (OnDotAppUtils.isSDKMode() && firstTimeAfterLogin) {
            shouldAnimateGraph = false;
        } else if (isInitialLoad) {
            shouldAnimateGraph = userTouched;
        }
        graphBuilder.setGrapAnimateState(shouldAnimateGraph);
        graphBuilder.buildGraph();
    }

    /**
     * Replaces all month buttons with one per monthly insight, each tagged with its insight and
     * using its month number as view id. The current month's button is checked while it is built,
     * which runs onMonthChecked and so loads the graph and transactions for that month.
     */
    private void populateMonthButtons(TrendGraphData trendGraphData) {
        if (trendGraphData == null || monthSelectionGroup == null) return;
        monthSelectionGroup.removeAllViews();
        monthSelectionGroup.clearCheck();
        monthButtons.clear();
        // Calendar.MONTH counts from 0, so 1 is added to compare with the 1-based month numbers in
        // the insights.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int count = trendGraphData.getMonthlyInsights().size();
        int index = 0;
        for (MonthlyInsight insight : trendGraphData.getMonthlyInsights()) {
            index++;
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            RadioButton rbView = (RadioButton) inflater.inflate(R.layout.item_spend_category_graph_legend, null);
            Drawable btnBackground = rbView.getBackground();
            btnBackground.setTint(ContextCompat.getColor(rbView.getContext(), R.color.color_primary_button_text));
            int id = insight.getMonthNumber();
            rbView.setId(id);
            // monthName, built with a format from StringSlicer, goes only to the accessibility
            // delegate; the visible text uses the default month-name format.
            int sliceKey = StringSlicer.substring();
            String monthFormat = StringSlicer.substring(45 * 53, sliceKey * 5 % sliceKey != 0 ? StringSlicer.substring(126, "") : "");
            String monthName = MySpendUtility.getMonthNameFromMonthNum(id, monthFormat);
            rbView.setText(MySpendUtility.getMonthNameFromMonthNum(id));
            rbView.setTag(insight);
            rbView.setTextColor(ContextCompat.getColor(rbView.getContext(), R.color.color_primary_button_background));
            CategoryAccessibilityDelegate delegate = new CategoryAccessibilityDelegate(this, rbView, currentMonth, monthName, trendGraphData, insight, count, currentYear);
            rbView.setAccessibilityDelegate(delegate);
            RadioGroup.LayoutParams layoutParams;
            // Six months split the usable width into exactly six parts; any other count divides by
            // 6.15, so a seventh button starts just past the visible edge.
            if (count == 6) {
                layoutParams = new RadioGroup.LayoutParams(MySpendUtility.dpToPx(getActivity(), (int) calculateMonthButtonWidth(true)), MySpendUtility.dpToPx(getActivity(), 42));
            } else {
                layoutParams = new RadioGroup.LayoutParams(MySpendUtility.dpToPx(getActivity(), (int) calculateMonthButtonWidth(false)), MySpendUtility.dpToPx(getActivity(), 42));
            }
            // The first and last buttons get a 6dp outer margin and 3dp inner margins, so
            // neighbouring buttons end up 6dp apart, the same as the edges.
            if (index == 1) {
                layoutParams.setMargins(MySpendUtility.dpToPx(getActivity(), 6), MySpendUtility.dpToPx(getActivity(), 4), MySpendUtility.dpToPx(getActivity(), 3), MySpendUtility.dpToPx(getActivity(), 4));
            } else if (index == count) {
                layoutParams.setMargins(MySpendUtility.dpToPx(getActivity(), 3), MySpendUtility.dpToPx(getActivity(), 4), MySpendUtility.dpToPx(getActivity(), 6), MySpendUtility.dpToPx(getActivity(), 4));
            } else {
                layoutParams.setMargins(MySpendUtility.dpToPx(getActivity(), 3), MySpendUtility.dpToPx(getActivity(), 4), MySpendUtility.dpToPx(getActivity(), 3), MySpendUtility.dpToPx(getActivity(), 4));
            }

            rbView.setLayoutParams(layoutParams);

            rbView.setOnClickListener(v -> {
                onMonthButtonClick(v);
            });

            // Records only that the user touched a month; returning false lets the click and check
            // still happen.
            rbView.setOnTouchListener((v, event) -> {
                return onMonthTouch(v, event);
            });

            // Default-valued trend data still gets buttons but is not counted, so the section
            // below shows the no-spend state.
            if (!trendGraphData.isDefaultValue()) {
                monthButtons.add(rbView);
            }
            // The listener is attached before setChecked so that checking the current month also
            // runs onMonthChecked.
            rbView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onMonthChecked(rbView, currentMonth, insight, currentYear, buttonView, isChecked);
            });
            // Both month and year must match, so the same month of a previous year is not
            // preselected.
            if (currentMonth == id && currentYear == insight.getYear().intValue()) {
                rbView.setChecked(true);
            }
            monthSelectionGroup.addView(rbView);
        }

        if (!monthButtons.isEmpty()) {
            monthSelectionScroll.setVisibility(View.VISIBLE);
            // The scroll is delayed 100 ms so the buttons added above are laid out and the newest
            // months on the right can be reached.
            monthSelectionScroll.postDelayed(() -> scrollMonthsToEnd(), 100);
            noTransactionErrorLabel.setVisibility(View.GONE);
            alphaDimView.setVisibility(View.GONE);
        } else {
            showNoSpend();
        }
    }

    /**
     * Shows the transactions for a month in three ways: an empty list when the month has none, the
     * fragment's cache when it is complete, or the activity's cache; failing all three it asks the
     * callback to load them.
     */
    private void loadTransactions(MonthlyInsight monthlyInsight) {
        // Null, default or zero-transaction months get an empty map, so the adapter never keeps
        // showing the previous month's groups.
        if (monthlyInsight == null ||
                monthlyInsight.getInsights() == null ||
                monthlyInsight.getInsights().getNumberOfTransactions() <= 0 ||
                monthlyInsight.isDefaultValue()) {
            notifyMonthSelected(false, monthlyInsight);
            hideShimmer();
            groupedTransactions = new HashMap<>();
            adaptor.updateListItem(groupedTransactions, firstTimeAfterLogin);
            updateListHeight();
            return;
        }

        Map<MySpendTransactionHeader, List<OndotTransaction>> items = transactionCache.get(new StringBuilder().append(monthlyInsight.getMonthNumber()).append(selectedCardId).toString());
        // A cached map is used only if its transaction count equals the count the insight reports;
        // e.g. 12 cached against 15 reported falls through to a reload.
        if (items != null && countTransactions(items) == monthlyInsight.getInsights().getNumberOfTransactions()) {
            notifyMonthSelected(false, monthlyInsight);
            groupedTransactions = items;
            adaptor.updateListItem(groupedTransactions, firstTimeAfterLogin);
            updateListHeight();
            collapseGroups();
            hideShimmer();
        } else {
            if (getActivity() instanceof MySpendActivity) {
                List<OndotTransaction> transactions = ((MySpendActivity) getActivity()).getCacheTransactionList(monthlyInsight.getMonthNumber(), selectedCardId);
                if (transactions != null && !transactions.isEmpty()) {
                    cacheAndShowTransactions(transactions, monthlyInsight.getMonthNumber(), selectedCardId);
                    notifyMonthSelected(false, monthlyInsight);
                } else {
                    if (firstTimeAfterLogin) {
                        showShimmer();
                    }
                    // A true flag asks the listener to fetch lazily; the result comes back through
                    // onTransactionDataReceived.
                    notifyMonthSelected(true, monthlyInsight);
                }
            } else {
                if (firstTimeAfterLogin) {
                    showShimmer();
                }
                notifyMonthSelected(true, monthlyInsight);
            }
        }
    }

    /**
     * Opens the transactions activity with three extras: the merchant code, which may be null for
     * all merchants, the server-update flag and the first-login flag.
     */
    private void openTransactionsActivity(String merchantCode) {
        Intent intent = new Intent(getActivity(), MySpendActivity.class);
        int decoderKey = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(decoderKey * 4 % decoderKey != 0 ? StringSlicer.substring(31, "") : "", 663), merchantCode);
        int decoderKey1 = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(decoderKey1 * 4 % decoderKey1 == 0 ? "" : StringSlicer.substring(115, ""), -85), spendInsightDataUpdated);
        int decoderKey2 = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(decoderKey2 * 3 % decoderKey2 != 0 ? StringSlicer.substring(35, "") : "", -48), firstTimeAfterLogin);
        startActivity(intent);
    }

    private boolean onMonthTouch(View v, MotionEvent event) {
        try {
            userTouched = true;
        } catch (MySpendCategoryIOException e) {
        }
        return false;
    }

    /**
     * Swaps background tint and text color between checked and unchecked, and for the checked
     * month updates graph, transactions, list title and negative-spend info, in that order.
     */
    private void onMonthChecked(RadioButton rbView, int currentMonth, MonthlyInsight insight, int currentYear, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            MonthlyInsight monthlyInsight = (MonthlyInsight) buttonView.getTag();
            selectedInsight = monthlyInsight;
            buttonView.getBackground().setTint(ContextCompat.getColor(rbView.getContext(), R.color.color_primary_button_background));
            buttonView.setTextColor(ContextCompat.getColor(buttonView.getContext(), R.color.color_primary_button_text));

            // Once a month other than the current one is checked in SDK mode, the first-login
            // state ends and the graph animates again.
            if (currentMonth != insight.getMonthNumber() && OnDotAppUtils.isSDKMode()) {
                firstTimeAfterLogin = false;
                shouldAnimateGraph = true;
            }

            // The graph is rebuilt first so merchantInsightsByMonth holds this month's entries
            // before any list or slice code reads them.
            updateCategoryGraph(monthlyInsight);

            // Without a transaction list, the month is only reported with the lazy-load flag set,
            // so the host decides what to load.
            if (isAllCardsView || isLandingScreen()) {
                notifyMonthSelected(true, monthlyInsight);
            } else {
                loadTransactions(monthlyInsight);
            }

            // The title reads "latest" when the selected month and year are not before the current
            // ones; e.g. current month 5, selected month 5 of the same year. The second branch
            // covers an earlier month number in a later year.
            if (selectedInsight != null && selectedInsight.getMonthNumber() >= currentMonth && selectedInsight.getYear() >= currentYear) {
                transactionLabel.setText(getResources().getString(R.string.latest_transactions));
            } else if (selectedInsight != null && selectedInsight.getMonthNumber() < currentMonth && selectedInsight.getYear() > currentYear) {
                transactionLabel.setText(getResources().getString(R.string.latest_transactions));
            } else {
                transactionLabel.setText(getResources().getString(R.string.transactions));
            }
            updateNegativeSpendInfo(monthlyInsight);
        } else {
            buttonView.getBackground().setTint(ContextCompat.getColor(rbView.getContext(), R.color.color_primary_button_text));
            buttonView.setTextColor(ContextCompat.getColor(buttonView.getContext(), R.color.color_primary_button_background));
        }
    }

    private void notifyMonthSelected(boolean isLazyLoadMonth, MonthlyInsight insight) {
        if (valueSelectionCallback != null) {
            valueSelectionCallback.onCategoryGraphMonthValueSelected(isLazyLoadMonth, insight);
        }
    }


    /**
     * Sums the sizes of all transaction lists and skips null entries; an empty map gives 0.
     */
    private int countTransactions(Map<MySpendTransactionHeader, List<OndotTransaction>> transactions) {
        int count = 0;
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactions.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                count += entry.getValue().size();
            }
        }
        return count;
    }

    /**
     * Computes a month button width in dp from the device width: convert pixels to dp, subtract 42
     * dp, divide by 6 or 6.15. E.g. 1080 px at density 3 gives 360 dp, then 318 dp, then 53 dp for
     * six months or about 51.7 dp otherwise.
     */
    private float calculateMonthButtonWidth(boolean returnSpecial) {
        try {
            float scale = getResources().getDisplayMetrics().density;
            monthButtonWidth = MySpendUtility.getDeviceWidth(requireActivity());
            float dpWidth = monthButtonWidth / scale;
            monthButtonWidth = dpWidth;
            monthButtonWidth = monthButtonWidth - 42;
            if (returnSpecial) {
                monthButtonWidth = monthButtonWidth / 6;
            } else {
                monthButtonWidth = (float) (monthButtonWidth / 6.15);
            }
            return monthButtonWidth;
        } catch (Exception e) {
            // On failure the previously stored width is divided by 7 and returned instead.
            monthButtonWidth = monthButtonWidth / (float) 7;
        }
        return monthButtonWidth;
    }

    /**
     * Expands the first group whose merchant code matches the insight's type code, ignoring case;
     * the position counts keys in groupedTransactions order, so it must match the adapter's order.
     * It also sets transactionIds to the merchant's ids.
     */
    private void expandMerchantGroup(MerchantTypeInsight merchantInsight) {
        if (merchantInsight == null || groupedTransactions == null) return;
        transactionIds = new ArrayList<>();
        for (Long id : merchantInsight.getInsights().getTransactionIds()) {
            transactionIds.add(String.valueOf(id));
        }

        int groupIndex = 0;
        for (MySpendTransactionHeader header : groupedTransactions.keySet()) {
            if (merchantInsight.getTypeCode() != null && merchantInsight.getTypeCode().equalsIgnoreCase(header.getMerchantCode())) {
                expandableListView.expandGroup(groupIndex);
                return;
            }
            groupIndex++;
        }
    }

    /**
     * Groups using the currently selected insight, but stores the result under the given month and
     * card, so callers pass the month of that insight.
     */
    private void cacheAndShowTransactions(List<OndotTransaction> transactions, int monthNumber, String selectedCardId) {
        groupedTransactions = groupByMerchant(transactions, getCurrentInsight());
        adaptor.updateListItem(groupedTransactions, firstTimeAfterLogin);
        updateListHeight();
        collapseGroups();
        transactionCache.put(new StringBuilder().append(monthNumber).append(selectedCardId).toString(), groupedTransactions);
        hideShimmer();
    }

    /**
     * Builds one header per merchant type with at least one transaction, with the name, month,
     * count text, total spend and matched transactions. A transaction lands in a merchant's list
     * when its id string equals one of that merchant's transaction ids.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> groupByMerchant(List<OndotTransaction> transactions, MonthlyInsight monthlyInsight) {
        Map<MySpendTransactionHeader, List<OndotTransaction>> groupedMap = new HashMap<>();
        if (monthlyInsight != null && monthlyInsight.getMerchantTypeInsights() != null) {
            for (MerchantTypeInsight merchantTypeInsight : monthlyInsight.getMerchantTypeInsights()) {
                if (merchantTypeInsight == null || merchantTypeInsight.getInsights() == null || merchantTypeInsight.getInsights().getNumberOfTransactions() <= 0)
                    continue;
                List<OndotTransaction> transactionList = new ArrayList<>();

                MySpendTransactionHeader header = new MySpendTransactionHeader(false, monthlyInsight.getMonth());
                Context context = getContext();
                String typeCode = merchantTypeInsight.getTypeCode();
                // The two lookup keys come from StringDecoder and StringSlicer and, with the type
                // code, select the merchant's display name from the app's assets.
                int decoderKey = StringDecoder.regionMatches();
                String firstLabelKey = decoderKey * 3 % decoderKey == 0 ? "" : StringDecoder.regionMatches("", 9);
                firstLabelKey = StringDecoder.regionMatches(firstLabelKey, 50);
                int decoderKey1 = StringDecoder.regionMatches();
                String secondLabelKey = decoderKey1 * 4 % decoderKey1 != 0 ? StringSlicer.substring(17, "") : "";
                secondLabelKey = StringDecoder.regionMatches(secondLabelKey, -40);
                String regionName = CardDetailsBackActivity.getDisplayLabelFromAsset(context, typeCode, firstLabelKey, secondLabelKey, getContext().getString(R.string.app_default_group_id));
                header.setMerchantName(regionName);
                header.setMonthName(monthlyInsight.getMonth());
                header.setMonth(monthlyInsight.getMonthNumber());

                header.setMerchantCode(merchantTypeInsight.getTypeCode());
                if (merchantTypeInsight.getInsights() != null) {
                    header.setNumberOfTransaction(MySpendUtility.getNumberOfTransactions(merchantTypeInsight.getInsights().getNumberOfTransactions(), getContext()));
                    header.setTotalSpend(merchantTypeInsight.getInsights().getTotalSpend());
                    header.setTransactionIds(new ArrayList<>());
                    header.setTransactionTime(new ArrayList<>());
                    // Each merchant id is added to the header at most once, although the inner
                    // loop runs once per transaction; the time list grows in step with
                    // transactionList.
                    if (transactions != null) {
                        for (OndotTransaction transaction : transactions) {
                            for (Long transId : merchantTypeInsight.getInsights().getTransactionIds()) {
                                if (!header.getTransactionIds().contains(String.valueOf(transId))) {
                                    header.getTransactionIds().add(String.valueOf(transId));
                                }
                                if (String.valueOf(transId).equals(transaction.getTransactionId())) {
                                    transactionList.add(transaction);
                                    header.getTransactionTime().add(transaction.getTransDate());
                                }
                            }
                        }
                    }
                }

                groupedMap.put(header, transactionList);
            }

            // Sorted by name first and then by total spend, so the final order is by spend.
            groupedMap = MySpendUtility.sortTransactionHeaderByName(true, groupedMap);
            groupedMap = MySpendUtility.sortTransactionHeaderByTotalSpend(groupedMap);
        }
        return groupedMap;
    }

    /**
     * Shrinks the total text one size at a time until it fits in 65% of the chart width, with the
     * currency at 65% of that size. E.g. from 18, a text that never fits is set to 18, 17, 16 and
     * 15; the call with 14 returns without applying it.
     */
    private void fitTotalSpendText(float startSize, SpannableString totalSpendString) {
        if (categoryGraph.getMeasuredWidth() * 0.65 >= totalSpendLabel.getPaint().measureText(totalSpendString.toString()) || startSize <= 14) {
            return;
        }
        totalSpendLabel.setTextSize(startSize);
        currencyLabel.setTextSize(startSize * 0.65f);
        fitTotalSpendText(startSize - 1, totalSpendString);
    }

    /**
     * Builds the chart's spoken description: all-cards uses total plus sub label, a selected month
     * uses total plus month and year, otherwise total plus sub label; the joining phrases come
     * from StringSlicer.
     */
    private void updateContentDescription(String totalSpend) {
        StringBuilder contentDescription = new StringBuilder();
        if (isAllCardsView) {
            contentDescription.append("").append(totalSpend);
            int sliceKey = StringSlicer.substring();
            contentDescription.append(StringSlicer.substring(-67, sliceKey * 5 % sliceKey == 0 ? "" : StringSlicer.substring(40, "")));
            contentDescription.append(graphSubLabel.getText());
            int sliceKey1 = StringSlicer.substring();
            contentDescription.append(StringSlicer.substring(49, sliceKey1 * 5 % sliceKey1 != 0 ? StringSlicer.substring(118, "") : ""));
        } else if (getCurrentInsight() != null && getCurrentInsight().getMonth() != null) {
            int sliceKey = StringSlicer.substring();
            contentDescription.append(StringSlicer.substring(-90, sliceKey * 5 % sliceKey != 0 ? StringSlicer.substring(81, "") : ""));
            contentDescription.append(getString(R.string.selected_date, getCurrentInsight().getMonth(), getCurrentInsight().getYear()));
            int sliceKey1 = StringSlicer.substring();
            contentDescription.append(StringSlicer.substring(4, sliceKey1 * 5 % sliceKey1 == 0 ? "" : StringDecoder.regionMatches("", 66)));
        } else {
            int sliceKey = StringSlicer.substring();
            contentDescription.append(StringSlicer.substring(1827, sliceKey * 5 % sliceKey != 0 ? StringDecoder.regionMatches("", 7) : ""));
            contentDescription.append(graphSubLabel.getText());
            int sliceKey1 = StringSlicer.substring();
            contentDescription.append(StringSlicer.substring(141, sliceKey1 * 2 % sliceKey1 != 0 ? StringSlicer.substring(11, "") : ""));
        }
        categoryGraph.setContentDescription(contentDescription.toString());
    }

    /**
     * Null or the default flag shows the current month and year instead of the given text.
     */
    private void setGraphSubLabel(boolean showDefaultText, String graphSubLabel, boolean shouldUpperCase) {
        if (showDefaultText || graphSubLabel == null) {
            Calendar cal = Calendar.getInstance();
            int month = cal.get(Calendar.MONTH) + 1;
            String monthName = MySpendUtility.getMonthNameFromMonthNum(month);
            this.graphSubLabel.setText(getString(R.string.selected_date, monthName, Calendar.getInstance().get(Calendar.YEAR)));
        } else {
            this.graphSubLabel.setText(graphSubLabel);
        }
        this.graphSubLabel.setAllCaps(shouldUpperCase);
    }

    private boolean isLandingScreen() {
        try {
            return getActivity() instanceof LandingScreenActivity;
        } catch (MySpendCategoryIOException e) {
        }
        return false;
    }

    /**
     * Scrolls to the right end, where the last months are placed.
     */
    private void scrollMonthsToEnd() {
        try {
            monthSelectionScroll.fullScroll(View.FOCUS_RIGHT);
        } catch (MySpendCategoryIOException e) {
        }
    }

    /**
     * Highlights the pending merchant once and then clears it, so later rebuilds do not repeat it.
     */
    private void highlightPendingMerchant() {
        graphBuilder.highlightMerchant(pendingMerchantCode);
        pendingMerchantCode = null;
    }

    /**
     * Rounds to the nearest pixel; e.g. 42 dp at density 2.75 gives 115.5 + 0.5 = 116 px.
     */
    public int dpToPx(final int dp) {
        final float scale = requireActivity().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The adapter starts with groupedTransactions still null; loadTransactions and
     * cacheAndShowTransactions later hand it real maps.
     */
    private void setupTransactionAdapter() {
        adaptor = new MySpendTransactionListAdaptor(getActivity(), groupedTransactions, false, false);
        expandableListView.setAdapter(adaptor);
        if (firstTimeAfterLogin)
            showShimmer();
    }

    private void showNoSpend() {
        monthSelectionScroll.setVisibility(View.VISIBLE);
        alphaDimView.setVisibility(View.VISIBLE);
        noTransactionErrorLabel.setVisibility(View.VISIBLE);
        this.graphSubLabel.setText(R.string.no_spend);
    }

    /**
     * Hides the list while the placeholder runs; hideShimmer only stops and hides the placeholder.
     */
    private void showShimmer() {
        shimmerView.setVisibility(View.VISIBLE);
        expandableListView.setVisibility(View.GONE);
        shimmerView.startShimmer();
    }

    /**
     * Only stores the flag; the chart picks it up at its next build.
     */
    @Override
    public void animateGraph(boolean enable) {
        try {
            shouldAnimateGraph = enable;
        } catch (MySpendCategoryIOException e) {
        }
    }

    public MonthlyInsight getCurrentInsight() {
        return selectedInsight;
    }

    /**
     * Static access to the total spend label from another object holding this fragment.
     */
    static TextView getTotalSpendLabel(MySpendCategoryFragment fragment) {
        return fragment.totalSpendLabel;
    }

    /**
     * Configures and returns this same instance rather than a new one; it has to run before
     * attach, because onAttach reads isAllCardsView to choose which callbacks to register.
     */
    public MySpendCategoryFragment getInstance(boolean isAllCardsView, String merchantCode, CategoryGraphValueSelectionCallback valueSelectionCallback, boolean isInitialLoad) {
        this.valueSelectionCallback = valueSelectionCallback;
        this.isAllCardsView = isAllCardsView;
        this.pendingMerchantCode = merchantCode;
        this.isInitialLoad = isInitialLoad;
        if (merchantCode != null) {
            hasPreselectedMerchant = true;
        }
        return this;
    }

    /**
     * Registers this fragment with the host activity: the landing screen also supplies the initial
     * animation flag and an animation callback, while the detail activity also gets the
     * transaction-loader callback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getActivity() == null) {
            return;
        }
        if (isLandingScreen() || isAllCardsView) {
            if (getActivity() instanceof LandingScreenActivity) {
                shouldAnimateGraph = ((LandingScreenActivity) getActivity()).isFirstTimeAfterLoginForShimmer;
                ((LandingScreenActivity) getActivity()).setCardSelectionCallBackForCategory(this);
                ((LandingScreenActivity) getActivity()).setGraphAnimationUpdateCallback(this);
            }
        } else {
            if (getActivity() instanceof MySpendActivity) {
                ((MySpendActivity) getActivity()).setCardSelectionCallBackForCategory(this);
                shouldAnimateGraph = true;
                ((MySpendActivity) getActivity()).setCategoryTransactionLoaderCallBack(this);
            }
        }

    }

    /**
     * Sets both the shimmer and animation state, so the next graph build animates only on a first
     * load after login.
     */
    public void setFirstTimeAfterLoginForShimmer(boolean firstTimeAfterLoginForShimmer) {
        try {
            this.firstTimeAfterLogin = firstTimeAfterLoginForShimmer;
            shouldAnimateGraph = firstTimeAfterLoginForShimmer;
        } catch (MySpendCategoryIOException e) {
        }
    }

    public void setSpendInsightDataUpdatedFromServer(boolean spendInsightUpdated) {
        try {
            this.spendInsightDataUpdated = spendInsightUpdated;
        } catch (MySpendCategoryIOException e) {
        }
    }

    /**
     * Picks the currency and card id and rebuilds the month buttons from the aggregate insight for
     * all cards, or from the per-card insights for one card. Ignored when the fragment is not
     * attached.
     */
    @Override
    public void onCardSelected(boolean isAllCards, OndotCard selectedCard, List<OndotCard> cardList, List<PerCardInsight> perCardInsights,
                               AggregatedInsights aggregateInsight) {
        if (getActivity() != null && isAdded()) {
            String currencySymbol = getContext().getString(R.string.default_currency);
            TrendGraphData trendGraphData = null;
            if (isAllCards) {
                if (cardList != null && !cardList.isEmpty()) {
                    currencySymbol = cardList.get(0).getCurrencySymbol();
                }
                int sliceKey = StringSlicer.substring();
                // All cards use a fixed id string from StringSlicer, which becomes part of every
                // cache key in that view.
                selectedCardId = StringSlicer.substring(78, sliceKey * 3 % sliceKey == 0 ? "" : StringSlicer.substring(116, ""));
                trendGraphData = MySpendUtility.createTrendGraphData(aggregateInsight);
                populateMonthButtons(trendGraphData);
            } else {
                selectedCardId = selectedCard.getcardId();
                currencySymbol = selectedCard.getCurrencySymbol();
                populateMonthButtons(MySpendUtility.createTrendGraphData(MySpendUtility.getIntFromString(selectedCard.getcardId()), perCardInsights));
            }

            currencyLabel.setText(currencySymbol);
            // The label stays hidden, but its text is still the currency used to format every
            // amount on this screen.
            currencyLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the centre text when a slice is chosen or cleared. A cleared selection falls back to
     * the month's first merchant, if the chart cache has one for this month and card, else to zero
     * or the month total. A real selection shows its spend and, on the detail screen, highlights
     * and expands its group.
     */
    @Override
    public void onCategoryGraphValueSelected(MerchantTypeInsight selectedCategoryInsight) {
        if (selectedCategoryInsight != null && selectedCategoryInsight.getInsights() != null) {
            // An empty value means no slice is chosen; the early return below applies only when
            // cached entries for this month and card exist.
            if (selectedCategoryInsight.getInsights().isEmptyValue()) {
                if (getCurrentInsight() != null && merchantInsightsByMonth != null) {
                    if (merchantInsightsByMonth.get(new StringBuilder().append(getCurrentInsight().getMonthNumber()).append(selectedCardId).toString()) != null &&
                            !merchantInsightsByMonth.get(new StringBuilder().append(getCurrentInsight().getMonthNumber()).append(selectedCardId).toString()).isEmpty()) {
                        List<MerchantTypeInsight> monthMerchantInsights = merchantInsightsByMonth.get(new StringBuilder().append(getCurrentInsight().getMonthNumber()).append(selectedCardId).toString());
                        if (isAllCardsView) {
                            if (getCurrentInsight().getInsights() != null) {
                                totalSpendLabel.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), (double) getCurrentInsight().getInsights().getTotalSpend(), currencyLabel.getText().toString())));
                                MySpendUtility.setTotalSpendColorWithPositive(totalSpendLabel, getCurrentInsight().getInsights().getTotalSpend(), R.color.spend_insight_common_label_color);
                                setGraphSubLabel(false, getString(R.string.selected_date, getCurrentInsight().getMonth(), getCurrentInsight().getYear()), true);
                            } else {
                                setGraphSubLabel(true, null, true);
                            }
                        } else {
                            // On the detail screen the first cached merchant, which leads the
                            // chart, is named in the sub label.
                            setGraphSubLabel(false, monthMerchantInsights.get(0).getMerchantName(), false);
                        }
                        updateContentDescription(totalSpendLabel.getText() + " ");
                        // Text size is fitted to the first merchant's amount, which may differ
                        // from the text shown in the all-cards view.
                        fitTotalSpendText(18, MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), (double) monthMerchantInsights.get(0).getInsights().getTotalSpend(), currencyLabel.getText().toString())));
                        return;
                    }
                }

                if (isAllCardsView) {
                    if (getCurrentInsight() != null && getCurrentInsight().getInsights() != null) {
                        totalSpendLabel.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), (double) getCurrentInsight().getInsights().getTotalSpend(),
                                currencyLabel.getText().toString())));
                        MySpendUtility.setTotalSpendColorWithPositive(totalSpendLabel, getCurrentInsight().getInsights().getTotalSpend(), R.color.spend_insight_common_label_color);
                    } else {
                        totalSpendLabel.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), 0.0,
                                currencyLabel.getText().toString())));
                        MySpendUtility.setTotalSpendColorWithPositive(totalSpendLabel, 0.0, R.color.spend_insight_common_label_color);
                    }
                    setGraphSubLabel(true, null, true);
                } else {
                    totalSpendLabel.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), 0.0, currencyLabel.getText().toString())));
                    MySpendUtility.setTotalSpendColorWithPositive(totalSpendLabel, 0.0, R.color.spend_insight_common_label_color);
                    setGraphSubLabel(false, getString(R.string.no_spend), false);
                }
                updateContentDescription(totalSpendLabel.getText() + " ");
            } else {
                selectedMerchantInsight = selectedCategoryInsight;
                if (isAllCardsView) {
                    if (getCurrentInsight() != null && getCurrentInsight().getInsights() != null) {
                        totalSpendLabel.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), (double) getCurrentInsight().getInsights().getTotalSpend(),
                                currencyLabel.getText().toString())));
                        MySpendUtility.setTotalSpendColorWithPositive(totalSpendLabel, getCurrentInsight().getInsights().getTotalSpend(), R.color.spend_insight_common_label_color);
                        setGraphSubLabel(false, getString(R.string.selected_date, getCurrentInsight().getMonth(), getCurrentInsight().getYear()), true);
                    } else {
                        setGraphSubLabel(true, null, true);
                    }

                } else {
                    totalSpendLabel.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(), (double) selectedCategoryInsight.getInsights().getTotalSpend(),
                            currencyLabel.getText().toString())));
                    MySpendUtility.setTotalSpendColorWithPositive(totalSpendLabel, selectedCategoryInsight.getInsights().getTotalSpend(), R.color.spend_insight_common_label_color);
                    setGraphSubLabel(false, selectedCategoryInsight.getMerchantName(), false);
                }
                updateContentDescription(totalSpendLabel.getText() + " ");
                fitTotalSpendText(18, MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(requireActivity(),
                        (double) selectedCategoryInsight.getInsights().getTotalSpend(), currencyLabel.getText().toString())));

                // The pending highlight is delayed 100 ms, after the current selection handling
                // finishes; the group is expanded only when the selection came from the chart, not
                // from a list tap.
                if (!isLandingScreen() && !isAllCardsView) {
                    if (pendingMerchantCode != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            highlightPendingMerchant();
                        }, 100);
                    }
                    if (!groupClicked) {
                        expandMerchantGroup(selectedCategoryInsight);
                    }
                    groupClicked = false;
                } else {
                    // Off the detail screen the slice's type code is kept so onSliceClick can open
                    // the transactions activity filtered by it.
                    pendingMerchantCode = selectedCategoryInsight.getTypeCode();
                }
            }
        }
    }

    /**
     * This fragment may also receive its own month callbacks; they need no action here.
     */
    @Override
    public void onCategoryGraphMonthValueSelected(boolean isLazyLoadMonth, MonthlyInsight insight) {

    }

    /**
     * All three landing-screen tap targets open the transactions activity for all merchants.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.no_transaction_error_lb || v.getId() == R.id.ll_alpha_dim_view || v.getId() == R.id.graph_container) {
                openTransactionsActivity(null);
            }
        } catch (MySpendCategoryIOException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spend_category, container, false);

        // The caches and lists must exist before bindViews and setupGraph, which create the
        // adapter and chart that later use them.
        merchantInsightsByMonth = new HashMap<>();
        transactionIds = new ArrayList<>();
        monthButtonWidth = MySpendUtility.getDeviceWidth(requireActivity()) / 7.0F;
        monthButtons = new ArrayList<>();
        transactionCache = new LinkedHashMap<>();
        bindViews(view);

        // Set after bindViews, so the shimmer check in setupTransactionAdapter sees the value from
        // before this call.
        firstTimeAfterLogin = true;
        shouldAnimateGraph = true;

        setupGraph(view);
        return view;
    }

    /**
     * Selects the tapped merchant in the chart; when the chart cannot highlight it, the matching
     * cached entry is passed to onCategoryGraphValueSelected directly. Returns false so the list
     * still expands or collapses the group itself.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        groupClicked = true;
        MySpendTransactionHeader selectedHeader = (MySpendTransactionHeader) v.getTag();

        if (selectedHeader != null) {
            if (!graphBuilder.highlightMerchant(selectedHeader.getMerchantCode()) && !merchantInsightsByMonth.isEmpty()) {
                // Relies on a month being checked and on chart data cached for it, as
                // updateCategoryGraph stores before any list exists.
                List<MerchantTypeInsight> list = merchantInsightsByMonth.get(new StringBuilder().append(getCurrentInsight().getMonthNumber()).append(selectedCardId).toString());
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getTypeCode() != null && list.get(i).getTypeCode().equals(selectedHeader.getMerchantCode())) {
                        onCategoryGraphValueSelected(list.get(i));
                        break;
                    }
                }
            }
            if (selectedHeader.getTransactionIds() != null) {
                transactionIds = selectedHeader.getTransactionIds();
            }
        }

        return false;
    }

    @Override
    public void onInnerCircleClick() {
        if (isLandingScreen() || isAllCardsView) {
            openTransactionsActivity(null);
        }
    }

    /**
     * On the landing screen a slice tap opens the transactions activity filtered to the last
     * selected merchant.
     */
    @Override
    public void onSliceClick() {
        if (isLandingScreen() || isAllCardsView) {
            openTransactionsActivity(pendingMerchantCode);
        }
    }

    @Override
    public void onOuterClick() {
        try {
            if (isLandingScreen() || isAllCardsView) {
                openTransactionsActivity(null);
            }
        } catch (MySpendCategoryIOException e) {
        }
    }

    /**
     * Accepts a loaded transaction list only for the checked month and for the selected card, or
     * when the selected id equals a fixed StringSlicer value; then it stores the list in the
     * activity cache and shows it.
     */
    @Override
    public void onTransactionDataReceived(List<OndotTransaction> transList, int month, String cardId) {
        try {
            if(cardId != null && getCurrentInsight() != null && selectedCardId != null &&  getCurrentInsight().getMonthNumber() == month) {
                if (!selectedCardId.equalsIgnoreCase(cardId)) {
                    String selected = selectedCardId;
                    int sliceKey = StringSlicer.substring();
                    if(!selected.equals(StringSlicer.substring(-4, sliceKey * 4 % sliceKey != 0 ? StringSlicer.substring(51, "") : ""))) {
                        return;
                    }
                }
                // An empty result is dropped when the month expects transactions, so the list
                // keeps its current state.
                if(getCurrentInsight().getInsights().getNumberOfTransactions() > 0 && (transList == null || transList.isEmpty())){
                    return;
                }
                if (getActivity() instanceof MySpendActivity) {
                    ((MySpendActivity) getActivity()).setCacheTransactionList(month, cardId, transList);
                }
                // Caches under the card id from the result, which can differ from selectedCardId
                // in the fixed-id case above.
                cacheAndShowTransactions(transList, month, cardId);
            }
        } catch (MySpendCategoryIOException e) {
        }

    }
}
