/*
 * Shows a bar chart of monthly spend with an expandable list of per-month transactions below it,
 * and reacts to card selection made in the host activity. onAttach registers the fragment with the
 * host activity. The activity then calls onCardSelected, which builds TrendGraphData from
 * aggregated or per-card insights, draws it through TrendMySpendGraphBuilder, and fills the
 * adapter with one header for each past month that has transactions. Tapping a bar
 * (onGraphValueSelected) or a group header (onGroupClick) sets currentInsight, refreshes the
 * header label and negative-spend info, and tells graphCallback whether the month still needs
 * transactions fetched. Fetched lists come back through onTransactionDataReceived, which caches
 * them in MySpendActivity under month and cardId and merges them into the adapter. cardId and
 * currentInsight are shared by all of these paths, so cache lookups use whatever the last card
 * selection and month selection left behind.
 */
package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ondot.graph.myspend.charts.BarChart;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdaptor;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.spendinsights.utils.TrendMySpendGraphBuilder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

import com.ondot.graph.myspend.helpers.ViewHelper;

/**
 * Serves as the graph's value-selection callback, which setupGraph hands to the builder. It also
 * serves as the list's group and child click listener and as the receiver of fetched transactions,
 * through hooks inherited from MySpendBaseFragment.
 */
public class MySpendTrendFragment extends MySpendBaseFragment implements TrendGraphValueSelectionCallback {

    private BarChart barChart;
    private TrendGraphData trendGraphData;
    private TrendMySpendGraphBuilder graphBuilder;
    /**
     * Copied from the host activity in onAttach. It is consumed on the first onCardSelected call,
     * so the shimmer appears at most once per attach.
     */
    private boolean showShimmerOnAttach = false;
    private LinearLayout alphaDimView;
    /**
     * The month currently highlighted. It is set by renderTrendGraph, onGraphValueSelected and
     * onGroupClick, and read by onTransactionDataReceived to ignore data for other months.
     */
    private MonthlyInsight currentInsight;
    private TextView noTransactionErrorLabel, latestTransactionHeaderLabel;
    private String currencySymbol;
    /**
     * Card key used for cached-transaction lookups and negative-spend info. onCardSelected sets it
     * to the selected card's id, or to a StringDecoder value when all cards are shown.
     */
    private String cardId;
    /**
     * When true, bindViews hides the transaction list and expandMatchingGroup does nothing, the
     * same as on the landing screen.
     */
    private boolean readOnly = false;
    private boolean animateGraph = true;
    private ShimmerFrameLayout shimmerView;
    /**
     * Receives month selections and transaction-fetch requests. It may be null, and every use
     * checks for that first.
     */
    private TrendGraphValueSelectionCallback graphCallback;
    private View negativeSpendInfoView;
    private NegativeSpendManager negativeSpendManager;

    public MonthlyInsight getCurrentInsight() {
        return currentInsight;
    }

    /**
     * Configures this existing instance rather than creating a new one, and returns it for
     * chaining. The trendGraphData given here is replaced on the next onCardSelected call.
     * graphCallback must be set here for month selections to reach the caller.
     */
    public MySpendTrendFragment getInstance(final TrendGraphData trendGraphData,
                                            final TrendGraphValueSelectionCallback graphCallback,
                                            final boolean isReadOnly) {
        this.trendGraphData = trendGraphData;
        this.graphCallback = graphCallback;
        this.readOnly = isReadOnly;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the two known host activities register the fragment. Under any other host,
        // onCardSelected is never driven and the shimmer flag stays false. Only MySpendActivity
        // also wires the transaction-loader callback that delivers onTransactionDataReceived.
        if (getActivity() != null) {
            if (getActivity() instanceof MySpendActivity) {
                final MySpendActivity mySpendActivity = ((MySpendActivity) getActivity());
                showShimmerOnAttach = mySpendActivity.isFirstTimeAfterLoginForShimmer;
                mySpendActivity.setCardSelectionCallBackForTrend(this);
                mySpendActivity.setTrendTransactionLoaderCallBack(this);
            } else if (getActivity() instanceof LandingScreenActivity) {
                final LandingScreenActivity landingScreenActivity = (LandingScreenActivity) getActivity();
                showShimmerOnAttach = landingScreenActivity.isFirstTimeAfterLoginForShimmer;
                landingScreenActivity.setCardSelectionCallBackForTrend(this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_myspend_trend, container, false);
        // Clears the label and extras held statically by ViewHelper, so the chart does not show
        // values left over from an earlier screen.
        ViewHelper.setLabel("");
        ViewHelper.setExtras(null);
        // transactionIds and the currency start empty and at the default currency until the first
        // card selection supplies real ones.
        this.transactionIds = new ArrayList<>();
        this.currencySymbol = this.getString(R.string.default_currency);

        // Views must be bound before setupGraph, because the graph builder takes barChart and the
        // current currencySymbol at configuration time.
        this.bindViews(view);
        this.setupGraph();

        return view;
    }

    @Override
    public void onCardSelected(final boolean isAllCardSelected,
                               final OndotCard selectedCard,
                               final List<OndotCard> mCards,
                               final List<PerCardInsight> perCardInsights,
                               final AggregatedInsights aggregatedInsights) {
        // The flag is cleared before showShimmer, so later card changes render without the loading
        // shimmer.
        if (this.showShimmerOnAttach) {
            this.showShimmerOnAttach = false;
            this.showShimmer();
        }
        Map<MySpendTransactionHeader, List<OndotTransaction>> selectedCardTransactionMap = null;
        // For all cards, the currency is taken from the first card in the list, and the graph uses
        // aggregated insights. For a single card, the numeric card id picks that card's entries
        // from perCardInsights. If neither branch applies, the previous trendGraphData is reused
        // below.
        if (isAllCardSelected) {
            if (mCards != null && !mCards.isEmpty()) {
                MySpendTrendFragment.this.currencySymbol = mCards.get(0).getCurrencySymbol();
            }
            // The all-cards view has no single card id, so cardId comes from this StringDecoder
            // lookup. The same value later keys getInsightTransactions and the negative-spend
            // info.
            final int decodeKey = StringDecoder.regionMatches();
            MySpendTrendFragment.this.cardId = StringDecoder.regionMatches(decodeKey * 3 % decodeKey == 0 ? ""
                    : StringDecoder.regionMatches("", 40), 3233);
            this.trendGraphData = MySpendUtility.createTrendGraphData(aggregatedInsights);
            this.renderTrendGraph(this.trendGraphData);
        } else if (selectedCard != null) {
            MySpendTrendFragment.this.cardId = selectedCard.getcardId();
            MySpendTrendFragment.this.currencySymbol = selectedCard.getCurrencySymbol();

            this.trendGraphData = MySpendUtility.createTrendGraphData(MySpendUtility.getIntFromString(selectedCard.getcardId()), perCardInsights);
            this.renderTrendGraph(this.trendGraphData);
        }
        // The list is rebuilt from the graph's monthly insights, so the graph and the list show
        // the same months.
        selectedCardTransactionMap = buildTransactionMap(selectedCard, MySpendTrendFragment.this.trendGraphData.getMonthlyInsights());
        this.adaptor.updateListItem(selectedCardTransactionMap, this.showShimmerOnAttach);
        // Collapses every group by position, from 0 up to the number of map entries, so no month
        // stays open from the previous card.
        for (int expandedIndex = 0; expandedIndex < this.adaptor.getData().entrySet().size(); expandedIndex++) {
            this.expandableListView.collapseGroup(expandedIndex);
        }

        this.updateListHeight();
        this.hideShimmer();
    }

    @Override
    public void onGraphValueSelected(boolean showAllTransactions, MonthlyInsight currentInsight) {
        this.currentInsight = currentInsight;
        this.updateLatestHeader(this.currentInsight);
        if (graphCallback != null) {
            if (!showAllTransactions) {
                graphCallback.onGraphValueSelected(false, currentInsight);
            } else {
                this.notifyGraphValueSelected(currentInsight);
            }
        }
        this.selectHeadersForMonth(this.currentInsight);
        this.expandMatchingGroup(currentInsight);
    }

    private void bindViews(final View view) {
        this.barChart = view.findViewById(R.id.bar_chart);
        this.noLatestTransactionLabel = view.findViewById(R.id.no_latest_transaction_lb);
        this.noTransactionErrorLabel = view.findViewById(R.id.no_transaction_error_lb);
        this.expandableListView = view.findViewById(R.id.category_transaction_list);
        // The fragment handles child and group clicks itself, and onGroupClick keeps the graph
        // highlight in step with the list.
        this.expandableListView.setOnChildClickListener(this);
        this.expandableListView.setOnGroupClickListener(this);
        this.alphaDimView = view.findViewById(R.id.ll_alpha_dim_view);
        this.shimmerView = view.findViewById(R.id.shimmer_view_spend_trend);
        final RelativeLayout trendListContainer = view.findViewById(R.id.fragment_trend_rlyt_list_container);
        this.latestTransactionHeaderLabel = view.findViewById(R.id.latest_transaction_header_lb);
        this.expandableListView.setScrollContainer(false);
        this.setupTransactionAdapter();
        this.setGroupListeners();

        // On the landing screen or in read-only mode, the list and its header are hidden and the
        // graph area is 240dp tall. Otherwise it is 305dp. For example, at density 2.0 the graph
        // area becomes 480px or 610px, with the fraction truncated by the int cast.
        if (this.isLandingScreen() || this.readOnly) {
            trendListContainer.setVisibility(View.GONE);
            view.findViewById(R.id.latest_transaction_header_lb).setVisibility(View.GONE);
            final ViewGroup.LayoutParams trendLayoutParams = view.findViewById(R.id.graph_container).getLayoutParams();
            trendLayoutParams.height = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    240,
                    this.getResources().getDisplayMetrics()
            );
        } else {
            final ViewGroup.LayoutParams trendLayoutParams = view.findViewById(R.id.graph_container).getLayoutParams();
            trendLayoutParams.height = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    240 + 65,
                    this.getResources().getDisplayMetrics()
            );
            trendListContainer.setVisibility(View.VISIBLE);
            view.findViewById(R.id.latest_transaction_header_lb).setVisibility(View.VISIBLE);
        }

        this.negativeSpendInfoView = view.findViewById(R.id.id_negative_spend_when_info);
        // The manager keeps the info view and is driven from updateNegativeSpendInfo each time the
        // selected month changes.
        this.negativeSpendManager = new NegativeSpendManager(this.negativeSpendInfoView);
    }

    private void showShimmer() {
        // If shimmerView was not bound, the NullPointerException is caught and the call does
        // nothing.
        try {
            this.shimmerView.setVisibility(View.VISIBLE);
            this.shimmerView.startShimmer();
        } catch (final NullPointerException e) {
            // shimmer view not available
        }
    }

    private void hideShimmer() {
        try {
            this.shimmerView.stopShimmer();
            this.shimmerView.setVisibility(View.GONE);
        } catch (final NullPointerException e) {
            // shimmer view not available
        }
    }

    private void setupTransactionAdapter() {
        // The adapter starts with an empty map and is filled by onCardSelected. Its data map later
        // provides the group order used by the expand, collapse and lookup helpers.
        this.adaptor = new MySpendTransactionListAdaptor(this.getActivity(), new HashMap<>(), true, false);
        this.expandableListView.setAdapter(this.adaptor);
    }

    private void setupGraph() {
        // The graph is configured with null data. Data arrives only in renderTrendGraph, which
        // calls setTrendGraphData and buildGraph on this same builder. Each color pair is passed
        // secondary first, then primary, for positive and negative bars.
        this.graphBuilder = new TrendMySpendGraphBuilder(this.getActivity())
                .setTrendGraph(this.barChart)
                .setTrendGraphData(null)
                .setTrendGraphCallback(MySpendTrendFragment.this)
                .setCurrencySymbol(this.currencySymbol)
                .setGradientColor(
                        ContextCompat.getColor(this.requireActivity(), R.color.color_trend_graph_secondary),
                        ContextCompat.getColor(MySpendTrendFragment.this.requireActivity(), R.color.color_trend_graph_primary)
                )
                .setGradientNegativeColor(
                        ContextCompat.getColor(MySpendTrendFragment.this.requireActivity(), R.color.color_neg_trend_graph_secondary),
                        ContextCompat.getColor(MySpendTrendFragment.this.requireActivity(), R.color.color_neg_trend_graph_primary)
                )
                .setActiveBGColor(ContextCompat.getColor(this.requireActivity(), R.color.color_primary_button_background))
                .setActiveTextColor(ContextCompat.getColor(this.requireActivity(), R.color.color_primary_button_text))
                .setInActiveTextColor(ContextCompat.getColor(MySpendTrendFragment.this.requireActivity(), R.color.color_primary_button_background))
                .setInActiveBGColor(ContextCompat.getColor(this.requireActivity(), R.color.color_proceed_button_background))
                .setTextColor(ContextCompat.getColor(MySpendTrendFragment.this.requireActivity(), R.color.color_primary_button_text))
                .setAnimation(MySpendTrendFragment.this.animateGraph)
                .configTrendGraph();
    }

    private boolean isLandingScreen() {
        try {
            return this.getActivity() instanceof LandingScreenActivity;
        } catch (final NullPointerException e) {
            return false;
        }
    }

    private void updateNegativeSpendInfo(final MonthlyInsight currentInsight) {
        // Uses the WHEN spend type and the cardId from the last card selection, so the info
        // matches the card currently shown.
        this.negativeSpendManager.updateInfo(getContext(), NegativeSpendManager.SpendType.WHEN, currentInsight, this.cardId);
    }

    private void updateLatestHeader(final MonthlyInsight selectedMonthInsight) {
        try {
            final Calendar currentCalender = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so 1 is added to compare with the insight's 1 to 12
            // month numbers.
            final int currentMonth = currentCalender.get(Calendar.MONTH) + 1;
            final int currentYear = Calendar.getInstance().get(Calendar.YEAR);

            // With the current month at 6, month 6 or later in the current or a later year shows
            // latest_transactions. Month 3 of a later year takes the second branch and also shows
            // latest_transactions. Month 3 of the current year falls through to transactions. A
            // null insight also falls through to transactions.
            if (selectedMonthInsight != null &&
                    selectedMonthInsight.getMonthNumber() >= currentMonth &&
                    selectedMonthInsight.getYear() >= currentYear) {
                this.latestTransactionHeaderLabel.setText(this.getApplicationContext().getResources().
                        getString(R.string.latest_transactions));
            } else if (selectedMonthInsight != null &&
                    selectedMonthInsight.getMonthNumber() < currentMonth
                    && selectedMonthInsight.getYear() > currentYear) {
                this.latestTransactionHeaderLabel.setText(this.getApplicationContext().getResources().
                        getString(R.string.latest_transactions));
            } else {
                this.latestTransactionHeaderLabel.setText(this.getApplicationContext().getResources().
                        getString(R.string.transactions));
            }
            // Runs after the label is set. If the header view or resources are unavailable, the
            // NullPointerException is caught, and the label and negative-spend info stay
            // unchanged.
            this.updateNegativeSpendInfo(selectedMonthInsight);
        } catch (final NullPointerException e) {
            // header or insight data not available
        }
    }

    private List<OndotTransaction> getInsightTransactions(final MonthlyInsight monthlyInsight) {
        try {
            // Reads this month's cached transactions for the current cardId. It returns null when
            // the host is not MySpendActivity, when the insight is null, or when nothing is
            // cached.
            return this.getCachedTransactions(monthlyInsight, this.cardId);
        } catch (final NullPointerException e) {
            return null;
        }
    }

    private Map<MySpendTransactionHeader, List<OndotTransaction>> buildTransactionMap(
            final OndotCard selectedCard,
            final List<MonthlyInsight> monthlyInsightList) {
        final Map<MySpendTransactionHeader, List<OndotTransaction>> transactionMap = new HashMap<>();

        if (monthlyInsightList != null) {
            int minimumCalenderMonthNumber = Integer.MAX_VALUE;
            int maximumCalenderYear = -1;
            int minimumCalenderYear = Integer.MAX_VALUE;

            for (final MonthlyInsight monthlyInsight : monthlyInsightList) {
                // Months are skipped if they are null, have no insights, have zero transactions or
                // are future months. Skipped months get no header, so the list holds only months
                // with activity.
                if (monthlyInsight != null && monthlyInsight.getInsights() != null &&
                        monthlyInsight.getInsights().getNumberOfTransactions() > 0 && !monthlyInsight.isFutureMonth()) {

                    if (minimumCalenderMonthNumber >= monthlyInsight.getMonthNumber()) {
                        minimumCalenderMonthNumber = monthlyInsight.getMonthNumber();
                    }

                    if (minimumCalenderYear >= monthlyInsight.getYear()) {
                        minimumCalenderYear = monthlyInsight.getYear();
                    }

                    if (maximumCalenderYear <= monthlyInsight.getYear()) {
                        maximumCalenderYear = monthlyInsight.getYear();
                    }

                    List<OndotTransaction> transactions = new ArrayList<>();
                    // The header carries the month name, number, year and total spend. Its
                    // transaction ids are de-duplicated as strings, so an id repeated in the
                    // insight is listed once.
                    final MySpendTransactionHeader transactionHeader = new MySpendTransactionHeader(true, monthlyInsight.getMonth());
                    final int formatKey = StringDecoder.regionMatches();
                    transactionHeader.setMonthName(MySpendUtility.getMonthNameFromMonthNum(monthlyInsight.getMonthNumber(),
                            StringDecoder.regionMatches(formatKey * 5 % formatKey == 0 ? ""
                                    : StringDecoder.regionMatches("", 11), 174)));
                    transactionHeader.setMonth(monthlyInsight.getMonthNumber());
                    transactionHeader.setYear(monthlyInsight.getYear());
                    transactionHeader.setTotalSpend(monthlyInsight.getInsights().getTotalSpend());

                    for (final Long transactionId : monthlyInsight.getInsights().getTransactionIds()) {
                        if (!transactionHeader.getTransactionIds().contains(String.valueOf(transactionId)))
                            transactionHeader.getTransactionIds().add(String.valueOf(transactionId));

                    }

                    // The transaction count is formatted for display through MySpendUtility using
                    // the context.
                    transactionHeader.setNumberOfTransaction(MySpendUtility
                            .getNumberOfTransactions(monthlyInsight.getInsights()
                                    .getNumberOfTransactions(), this.getContext()));

                    // A header with no ids still gets one add-on placeholder transaction, so its
                    // group has a child row.
                    if (transactionHeader.getTransactionIds().isEmpty()) {
                        transactions.add(this.adaptor.getAddOnTransaction());
                    } else {
                        if (selectedCard == null) {
                            // With no single selected card, the cache is queried with a
                            // StringDecoder-derived key rather than with this.cardId.
                            final int lookupKey = StringDecoder.regionMatches();
                            final List<OndotTransaction> cachedTransactions = this.getCachedTransactions(monthlyInsight,
                                    StringDecoder.regionMatches(lookupKey * 3 % lookupKey == 0 ? ""
                                            : StringSlicer.substring(37, ""), 5));
                            if (cachedTransactions == null) {
                                // With nothing cached, placeholder rows stand in until data is
                                // fetched, capped at ten because the loop stops after index 9. For
                                // example, 25 ids give 10 placeholders and 4 ids give 4.
                                for (int index = 0; index < transactionHeader.getTransactionIds().size(); index++) {
                                    transactions.add(this.adaptor.getAddOnTransaction());

                                    if (index == 9) {
                                        break;
                                    }
                                }
                            } else {
                                final int cacheKey = StringDecoder.regionMatches();
                                transactions = this.getCachedTransactions(monthlyInsight,
                                        StringDecoder.regionMatches(cacheKey * 4 % cacheKey == 0 ? ""
                                                : StringSlicer.substring(35, ""), 1015));
                            }
                        } else {
                            // For a single card, the cache is keyed by the selected card's own id.
                            final List<OndotTransaction> cachedTransactions = this.getCachedTransactions(monthlyInsight, selectedCard.getcardId());
                            if (cachedTransactions == null) {
                                for (int index = 0; index < transactionHeader.getTransactionIds().size(); index++) {
                                    transactions.add(this.adaptor.getAddOnTransaction());

                                    if (index == 9) {
                                        break;
                                    }
                                }
                            } else {
                                transactions = this.getCachedTransactions(monthlyInsight, selectedCard.getcardId());
                            }
                        }
                    }
                    // The map is a HashMap, so the order of headers in the map does not follow the
                    // order of months.
                    transactionMap.put(transactionHeader, transactions);
                }
            }
        }
        return transactionMap;
    }

    /**
     * Matches on month number only and returns the first match in map iteration order, or null
     * when no header has that month.
     */
    private MySpendTransactionHeader findHeaderByMonth(final int month) {
        for (final Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : this.adaptor.getData().entrySet()) {
            if (entry.getKey().getMonth() == (month)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void onTransactionDataReceived(final List<OndotTransaction> transactionList,
                                          final int month, final String cardId) {
        if (this.getCurrentInsight() != null &&
                this.getCurrentInsight().getMonthNumber() == month &&
                this.getCurrentInsight().getInsights().getNumberOfTransactions() != 0) {
            if (transactionList != null && !transactionList.isEmpty()) {
                final List<OndotTransaction> currentInsightTransactions = this.getInsightTransactions(this.getCurrentInsight());
                // The list is merged when there is no cache yet, when the cache size differs from
                // the insight's transaction count, or when the new list is the same size as the
                // cache. For example, 10 expected and 6 cached accepts a new list of any size.
                if (currentInsightTransactions == null ||
                        currentInsightTransactions.size() != this.getCurrentInsight().getInsights().getNumberOfTransactions() ||
                        transactionList.size() == currentInsightTransactions.size()) {
                    final Map<MySpendTransactionHeader, List<OndotTransaction>> newTransactionList = new HashMap<>();

                    if (transactionList.isEmpty() && month > 0 && month <= 12) {
                        if (this.findHeaderByMonth(month) != null)
                            newTransactionList.put(this.findHeaderByMonth(month), new ArrayList<>());
                    } else if (this.findHeaderByMonth(month) != null) {
                        final MySpendTransactionHeader header = this.findHeaderByMonth(month);
                        if (header != null && header.getTransactionIds() != null && !header.getTransactionIds().isEmpty()) {
                            final List<OndotTransaction> transactions = new ArrayList<>();

                            // Walks the header's ids in order and collects incoming transactions
                            // whose id matches. Matched items are removed from the caller's list
                            // after each id, so later ids scan fewer entries.
                            for (final String id : header.getTransactionIds()) {
                                for (final OndotTransaction transaction : transactionList) {
                                    if (transaction.getTransactionId().equals(id)) {
                                        transactions.add(transaction);
                                    }
                                }
                                transactionList.removeAll(transactions);
                            }
                            // The collected transactions are sorted by date before being cached
                            // and shown.
                            MySpendUtility.sortTransactionsByDate(transactions);
                            newTransactionList.put(header, transactions);
                        }
                    }

                    // Each merged month is cached under the cardId supplied with the data, not
                    // this.cardId, so later lookups by that card find it.
                    for (final Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : newTransactionList.entrySet()) {
                        if (this.getActivity() instanceof MySpendActivity) {
                            ((MySpendActivity) this.getActivity()).setCacheTransactionList(entry.getKey().getMonth(),
                                    cardId, entry.getValue());
                        }
                    }

                    // addListItem merges the month into the adapter's data. The list height is
                    // then recomputed and the shimmer hidden, because the content has changed
                    // size.
                    this.adaptor.addListItem(newTransactionList);
                    this.updateListHeight();
                    this.hideShimmer();
                }
            }
        }
    }

    private List<OndotTransaction> getCachedTransactions(final MonthlyInsight mInsight,
                                                         final String cardId) {
        // The cache lives in MySpendActivity. On the landing screen this returns null, so callers
        // fall back to placeholders or to count-based decisions.
        if (this.getActivity() instanceof MySpendActivity) {
            if (mInsight != null)
                return ((MySpendActivity) this.getActivity())
                        .getCacheTransactionList(mInsight.getMonthNumber(), cardId);
        }
        return null;
    }

    @Override
    public boolean onGroupClick(final ExpandableListView parent, final View v,
                                final int groupPosition, final long id) {
        // Acts only when a collapsed group is tapped, so collapsing a group does not move the
        // graph selection.
        if (!parent.isGroupExpanded(groupPosition)) {
            final MySpendTransactionHeader transactionHeader = (MySpendTransactionHeader) v.getTag();
            this.graphBuilder.highlightMonth(transactionHeader.getMonthName());
            try {
                // Group positions run opposite to the bar order, so the bar index is groupCount -
                // groupPosition - 2. For example, with 6 groups, tapping group 0 scrolls to bar 4.
                // Any failure is logged and the selection still proceeds.
                this.barChart.scrollToBar(this.adaptor.getGroupCount() - groupPosition - 2);
            } catch (final Exception e) {
                final int tagKey = StringSlicer.substring();
                this.logger.error(StringSlicer.substring(2565,
                        tagKey * 4 % tagKey != 0 ? StringDecoder.regionMatches("", 15) : ""), e.getMessage());
            }
            // The insight is looked up by month name from the builder's data, so the header label,
            // fetch decision and selected ids match the highlighted bar.
            this.currentInsight = this.graphBuilder.getMonthlyInsight(transactionHeader.getMonthName());
            this.updateLatestHeader(this.currentInsight);
            this.notifyGraphValueSelected(this.currentInsight);
            this.setSelectedTransactionIds(transactionHeader);
        }
        // Returning false lets ExpandableListView apply its default expand or collapse after this
        // handling.
        return false;
    }

    private void renderTrendGraph(final TrendGraphData trendGraphData) {
        if (trendGraphData != null && trendGraphData.getMonthlyInsights() != null && !trendGraphData.getMonthlyInsights().isEmpty()) {
            // When the first insight is a default value, there is no real spend, so the dim
            // overlay and the error label are shown. The graph is still built so the axes appear.
            if (trendGraphData.getMonthlyInsights().get(0).isDefaultValue()) {
                this.alphaDimView.setVisibility(View.VISIBLE);
                this.noTransactionErrorLabel.setVisibility(View.VISIBLE);
                showNoTransactionViews();
            } else {
                this.noTransactionErrorLabel.setVisibility(View.GONE);
                this.alphaDimView.setVisibility(View.GONE);
            }
            this.graphBuilder.setTrendGraphData(trendGraphData)
                    .setCurrencySymbol(this.currencySymbol)
                    .setXAxisConfig()
                    .setYAxisConfig().buildGraph();

            // Picks the insight for the current calendar month (for example, 3 in March). Without
            // a break, the last matching entry wins. If no entry matches, the last insight in the
            // list is used.
            final int selectedMonthIterator = Calendar.getInstance().get(Calendar.MONTH) + 1;
            MonthlyInsight selectedInsight = null;
            for (final MonthlyInsight monthlyInsight : trendGraphData.getMonthlyInsights()) {
                if (monthlyInsight.getMonthNumber() == selectedMonthIterator) {
                    selectedInsight = monthlyInsight;
                }
            }
            if (selectedInsight == null) {
                selectedInsight = trendGraphData.getMonthlyInsights().get(trendGraphData.getMonthlyInsights().size() - 1);
            }
            this.currentInsight = selectedInsight;
            this.updateLatestHeader(selectedInsight);
            // The chosen month is highlighted and the header refreshed here, so the initial view
            // already has a selection before any tap.
            this.graphBuilder.highlightMonth(this.currentInsight.getMonth());
            // The accessibility text combines a StringDecoder prefix, the month, a space, the year
            // and a StringDecoder suffix. When month or year is null, a fixed decoded text is used
            // instead.
            if (this.currentInsight.getMonth() != null &&
                    this.currentInsight.getYear() != null) {
                final int prefixKey = StringDecoder.regionMatches();
                final StringBuilder description = new StringBuilder()
                        .append(StringDecoder.regionMatches(prefixKey * 3 % prefixKey == 0 ? ""
                                : StringSlicer.substring(53, ""), 4))
                        .append(this.currentInsight.getMonth())
                        .append(" ")
                        .append(this.currentInsight.getYear());
                final int suffixKey = StringDecoder.regionMatches();
                this.barChart.setContentDescription(description
                        .append(StringDecoder.regionMatches(suffixKey * 2 % suffixKey != 0
                                ? StringDecoder.regionMatches("", 40) : "", 1295))
                        .toString());
            } else {
                final int decodeKey = StringDecoder.regionMatches();
                this.barChart.setContentDescription(StringDecoder.regionMatches(decodeKey * 2 % decodeKey != 0
                        ? StringDecoder.regionMatches("", 67) : "", 3));
            }
        }
    }

    private void showNoTransactionViews() {
        this.alphaDimView.setVisibility(View.VISIBLE);
        this.noTransactionErrorLabel.setVisibility(View.VISIBLE);
    }

    private void selectHeadersForMonth(final MonthlyInsight selectedInsight) {
        // Each header whose month number matches becomes the selection in turn, so with several
        // matches the last one in iteration order wins. The insight is dereferenced without a null
        // check.
        for (final Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : this.adaptor.getData().entrySet()) {
            if (entry.getKey().getMonth() == selectedInsight.getMonthNumber()) {
                this.setSelectedTransactionIds(entry.getKey());
            }
        }
    }

    private void expandMatchingGroup(final MonthlyInsight selectedInsight) {
        // Skipped for read-only mode and the landing screen, because the list is hidden there.
        if (this.adaptor.getData() != null && selectedInsight != null && !this.readOnly && !this.isLandingScreen()) {
            int index = 0;
            // The month number is turned into a name with a StringSlicer-supplied format and
            // compared case-insensitively with each header's month name. The position counted over
            // the adapter's keys is the group index that gets expanded. Only the first match is
            // expanded.
            for (final MySpendTransactionHeader transactionHeader : this.adaptor.getData().keySet()) {
                final int formatKey = StringSlicer.substring();
                if (MySpendUtility.getMonthNameFromMonthNum(selectedInsight.getMonthNumber(), StringSlicer.substring(83,
                        formatKey * 2 % formatKey != 0 ? StringSlicer.substring(52, "") : "")).equalsIgnoreCase(
                        transactionHeader.getMonthName())) {
                    this.expandableListView.expandGroup(index);
                    this.setSelectedTransactionIds(transactionHeader);
                    return;
                }
                index++;
            }
        }
    }

    private void setSelectedTransactionIds(final MySpendTransactionHeader transactionHeader) {
        // Keeps the header's own id list as the current selection. Null headers or headers without
        // ids leave the previous selection in place.
        if (transactionHeader != null && transactionHeader.getTransactionIds() != null)
            this.transactionIds = transactionHeader.getTransactionIds();
    }

    @Override
    public void requestTrendTransactionData(final MonthlyInsight selectedMonthInsight) {
        // Fetch requests from the graph are passed up to graphCallback, which performs the load.
        // When no callback is set, the request is dropped.
        if (this.graphCallback != null) this.graphCallback.requestTrendTransactionData(selectedMonthInsight);
    }

    private void notifyGraphValueSelected(final MonthlyInsight currentInsight) {
        // The cache is read before the callback null check. A null insight yields a null list
        // through getCachedTransactions, so the insight is only dereferenced in the first branch
        // when it is non-null.
        final List<OndotTransaction> insightTransactions = this.getInsightTransactions(currentInsight);

        if (this.graphCallback == null) return;

        if (insightTransactions != null) {
            // Passes true when the cached count differs from the insight's id count. For example,
            // 8 cached against 10 ids passes true, and 10 against 10 passes false.
            this.graphCallback.onGraphValueSelected(!(insightTransactions.size() == currentInsight.getInsights().getTransactionIds().size()),
                    currentInsight);
        } else {
            // With no cache, true is passed only when the insight reports at least one
            // transaction, so months with nothing to load do not request a fetch.
            this.graphCallback.onGraphValueSelected(currentInsight != null &&
                            currentInsight.getInsights() != null &&
                            currentInsight.getInsights().getTransactionIds() != null &&
                            currentInsight.getInsights().getNumberOfTransactions() > 0,
                    currentInsight);
        }
    }
}
