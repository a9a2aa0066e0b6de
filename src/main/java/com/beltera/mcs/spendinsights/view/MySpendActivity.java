package com.beltera.mcs.spendinsights.view;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.R;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.CardListAdapter;
import com.beltera.mcs.spendinsights.adapter.MySpendInsightsPagerAdapter;
import com.beltera.mcs.spendinsights.controller.ClusterDataManager;
import com.beltera.mcs.spendinsights.controller.InsightManager;
import com.beltera.mcs.spendinsights.controller.MySpendController;
import com.beltera.mcs.spendinsights.database.LocationClusterOperation;
import com.beltera.mcs.spendinsights.database.SpendInsightRetrieveOperation;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.CentroidLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailRequestCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.CentroidRequestRoot;
import com.beltera.mcs.spendinsights.model.LocationCluster;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.SpendInsightResponse;
import com.beltera.mcs.spendinsights.model.SpendInsightsResponseDataList;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.utils.MySpendConstants;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Activity class which shows all the main view of My Spend
 */
public class MySpendActivity extends BaseActivity implements View.OnClickListener, CardListAdapter.CardListClickListener, TabLayout.OnTabSelectedListener, CategoryGraphValueSelectionCallback, ClusterListener, MySpendDatabaseCallback, TrendGraphValueSelectionCallback, ViewPager.OnPageChangeListener, View.OnTouchListener {

    /**
     * {@link MySpendActivity#viewPager}
     * Pager to show tab contents
     */
    private MySpendViewPager viewPager;

    /**
     * {@link MySpendActivity#dateText}
     * Textview to show month and year , date of insights
     */
    private TextView dateText;

    /**
     * {@link MySpendActivity#tabLayout}
     * Layout containing tab view
     */
    private TabLayout tabLayout;

    /**
     * {@link MySpendActivity#totalSpendText}
     * Textview to show total spend
     */
    private TextView totalSpendText;

    /**
     * {@link MySpendActivity#cardsRecyclerView}
     * Recyclerview for showing cards list
     */
    private RecyclerView cardsRecyclerView;

    /**
     * {@link MySpendActivity#outerClickLayout}
     * Object represents the linear layout on background click.
     */
    private LinearLayout outerClickLayout;

    /**
     * {@link MySpendActivity#pagerAdapter}
     * Pager adapter for populating tab content
     */
    private MySpendInsightsPagerAdapter pagerAdapter;

    /**
     * {@link MySpendActivity#spentOnCardLayout}
     * Layout container for showing text spent on card
     */
    private LinearLayout spentOnCardLayout;

    /**
     * {@link MySpendActivity#cards}
     * List of all cards
     */
    private List<OndotCard> cards = new ArrayList<>();

    /**
     * {@link MySpendActivity#allCardsText}
     * Textview to display text All Cards
     */
    private TextView allCardsText;

    /**
     * {@link MySpendActivity#cardListAdapter}
     *  Adapter for filling cards of cardlist
     */
    private CardListAdapter cardListAdapter;

    /**
     * {@link MySpendActivity#selectedCard}
     *  OndotCard object currently selected on screen
     */
    private OndotCard selectedCard;

    /**
     * {@link MySpendActivity#perCardInsights}
     * PerCardInsight object holds different insight data as per their card id
     */
    private List<PerCardInsight> perCardInsights;

    /**
     * {@link MySpendActivity#aggregatedInsights}
     * AggregatedInsights object holds insight data spend across all cards
     */
    private AggregatedInsights aggregatedInsights;

    /**
     * {@link MySpendActivity#initialTab}
     * Value of initial tab sent from parent activity
     */
    private int initialTab = 0;

    /**
     * {@link MySpendActivity#skipInitialLoad}
     * Value of skipping initial load of insight data
     */
    private boolean skipInitialLoad = false;

    /**
     * {@link MySpendActivity#insightManager}
     * Insight manager for getting insights in background
     */
    private InsightManager insightManager;

    /**
     * {@link MySpendActivity#trendGraphData}
     * TrendGraphData object containing monthly insight details
     */
    private TrendGraphData trendGraphData;

    /**
     * {@link MySpendActivity#categoryCardCallback}
     * Callback for selecting cards in category tab
     */
    private CardSelectionCallBack categoryCardCallback;

    /**
     * {@link MySpendActivity#trendCardCallback}
     * Callback for selecting cards in trend tab
     */
    private CardSelectionCallBack trendCardCallback;

    /**
     * {@link MySpendActivity#locationClusterCardCallback}
     * Callback for selecting cards in location cluster tab
     */
    private CardSelectionCallBack locationClusterCardCallback;

    /**
     * {@link MySpendActivity#categoryTransactionCallback}
     * Callback for getting callbacks for Category wise transactions
     */
    private TransactionDetailLoaderCallback categoryTransactionCallback;

    /**
     * {@link MySpendActivity#trendTransactionCallback}
     * Callback for getting callbacks for transactions on a particular monthly insight
     */
    private TransactionDetailLoaderCallback trendTransactionCallback;

    /**
     * {@link MySpendActivity#locationClusterTransactionCallback}
     * Callback for getting callbacks for transactions on particular location cluster and month
     */
    private TransactionDetailLoaderCallback locationClusterTransactionCallback;

    /**
     * {@link MySpendActivity#centroidCallback}
     * Callback for getting callbacks on centroid object
     */
    private CentroidLoaderCallback centroidCallback;

    /**
     * {@link MySpendActivity#transactionDetailRequestCallback}
     * Callback listener for transaction detail loading error
     */
    private TransactionDetailRequestCallback transactionDetailRequestCallback;

    /**
     * {@link MySpendActivity#shimmerContainer}
     * Shimmering effect view container
     */
    private ShimmerFrameLayout shimmerContainer;

    /**
     * {@link MySpendActivity#shimmerScroll}
     * Scrollable container view for shimmering effect
     */
    private ScrollView shimmerScroll;

    /**
     * {@link MySpendActivity#fromCardDetails}
     * True if activity is called from Card details screen
     */
    private boolean fromCardDetails = false;

    /**
     * {@link MySpendActivity#spendCardReferenceId}
     * Reference id of the card to be selected when opened from card details
     */
    protected String spendCardReferenceId;

    /**
     * {@link MySpendActivity#isFirstTimeAfterLoginForShimmer}
     * Represent login first time status
     */
    protected boolean isFirstTimeAfterLoginForShimmer = false;

    /**
     * {@link MySpendActivity#transactionCache}
     * Map which holds transaction data cache
     */
    private Map<String, List<OndotTransaction>> transactionCache;

    /**
     * {@link MySpendActivity#allCardsReferenceId}
     * Reference id of all cards
     */
    private String allCardsReferenceId = StringDecoder.regionMatches("", 5);

    /**
     * {@link MySpendActivity#emptyDialog}
     * Dialog object loaded when there is no insights
     */
    private AlertDialog emptyDialog;

    /**
     * {@link MySpendActivity#selectedTab}
     * Selected tab index on myspend
     */
    private int selectedTab = 0;

    /**
     * Called when location clusters are loaded from the cluster data response
     *
     * @param locationCluster Object containing all location clusters
     */
    private void onLocationClusterLoaded(LocationCluster locationCluster) {
        /// set location cluster to data manager
        ClusterDataManager.getInstance().setLocationCluster(locationCluster);

        /// set responsed centroid list into cluster object
        locationCluster.setCentroidRequestList(ClusterDataManager.getInstance().getCentroidRequestList());

        /// fire centroid callback
        onDatabaseDataCollected(106, locationCluster, ClusterDataManager.getInstance().getSelectedMonth(), ClusterDataManager.getInstance().getSelectedCardId());
    }

    /**
     * Method for handling loaded spend insight data and updating the tabs
     */
    private void handleInsightResponse(int accessToken, Object data, int monthNumber, String cardReferenceId) {
        if (100 == accessToken) {
            SpendInsightResponse insightResponse = (SpendInsightResponse) data;
            if (insightResponse != null) {
                List<SpendInsightsResponseDataList> dataList = insightResponse.getResponseDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    SpendInsightsResponseDataList list = dataList.get(0);

                    perCardInsights = list.getPerCardInsights();

                    aggregatedInsights = dataList.get(0).getAggregatedInsights();
                }
            }

            if (initialTab == 1 || initialTab == 2) {
                selectedTab = initialTab;
                /// show content on last selected tab
                showSelectedTab();
            } else {
                /// set style for first tab
                setTabTextAppearance(0, R.style.text_my_spend_medium_bold);

                restoreSelectedCard();

                /// notify card selection for the selected tab
                notifyCardSelectionCallbacks(selectedTab);

                /// update view for selected card
                updateAllCardsView();
            }

            hideShimmer();
        }
    }

    /**
     * Method for applying style for specified tab
     */
    private void setTabTextAppearance(final int position, final int style) {
        if (tabLayout != null && tabLayout.getChildCount() > 0 &&
                tabLayout.getChildAt(0) != null &&
                ((ViewGroup) tabLayout.getChildAt(0)).getChildCount() > position) {
            ViewGroup vgTab = (ViewGroup) tabLayout.getChildAt(0);
            LinearLayout tabView = (LinearLayout) vgTab.getChildAt(position);
            TextViewCompat.setTextAppearance((TextView) tabView.getChildAt(1), style);
        }
    }

    /**
     * Method for notifying selected card data to all cardselection callbacks
     *
     * @param selectedTab Selected tab index when card selected, -1 for all tabs
     */
    private void notifyCardSelectionCallbacks(final Integer selectedTab) {
        // check card is selected or all cards
        boolean isAllCardSelected = true;
        if (selectedCard != null && !StringDecoder.regionMatches("", 4).equalsIgnoreCase(selectedCard.getCrdNo())) {
            isAllCardSelected = false;
        }

        /// fire selection callback if available for category tab
        if (categoryCardCallback != null && (selectedTab == 0 || selectedTab == -1)) {
            categoryCardCallback.onCardSelected(isAllCardSelected, selectedCard, cards, perCardInsights, aggregatedInsights);
        }

        /// fire selection callback if available for trend tab
        if (trendCardCallback != null && (selectedTab == 1 || selectedTab == -1)) {
            trendCardCallback.onCardSelected(isAllCardSelected, selectedCard, cards, perCardInsights, aggregatedInsights);
        }

        /// fire selection callback if available for location cluster tab
        if (locationClusterCardCallback != null && (selectedTab == 2 || selectedTab == -1)) {
            locationClusterCardCallback.onCardSelected(isAllCardSelected, selectedCard, cards, perCardInsights, aggregatedInsights);
        }
    }

    /**
     * Method for updating the date, total spend and spent on card views
     * for the given monthly insight
     */
    private void updateMonthlyInsightView(MonthlyInsight monthlyInsight) {
        String dateString;

        /// check if monthlyinsight provided for showing the date text
        spentOnCardLayout.setVisibility(View.GONE);
        int currentMonth = getCurrentMonth();
        if (monthlyInsight != null) {
            if (monthlyInsight.getInsights() != null) {
                // Updating total spend text view
                String currencyTotalSpend = OnDotAppUtils.getAmount(this, (double) monthlyInsight.getInsights().getTotalSpend(), getCurrencySymbol());
                totalSpendText.setText(MySpendUtility.getFormattedSpendString(currencyTotalSpend));

                // Setting total spend color
                MySpendUtility.setTotalSpendColorWithPositive(totalSpendText, monthlyInsight.getInsights().getTotalSpend(), R.color.color_app_text);
            }
            dateString = getString(R.string.selected_date, monthlyInsight.getMonth(), monthlyInsight.getYear());
            if (monthlyInsight.getMonthNumber() == currentMonth) {
                spentOnCardLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Set default value for current month and year
            String monthName = MySpendUtility.getMonthNameFromMonthNum(currentMonth);
            dateString = getString(R.string.selected_date, monthName, Calendar.getInstance().get(Calendar.YEAR));
        }

        // Updating the date text
        dateText.setText(dateString);
    }

    /**
     * Method for loading transactions of clicked merchants
     *
     * @param monthlyInsight Monthly insight object containing merchant type insights
     */
    private void loadMerchantTransactions(MonthlyInsight monthlyInsight, Integer callbackId) {
        if (monthlyInsight != null && monthlyInsight.getInsights() != null) {
            // create transaction id list
            List<Long> combinedTransactionIdList = new ArrayList<>();
            if (monthlyInsight.getMerchantTypeInsights() != null && !monthlyInsight.getMerchantTypeInsights().isEmpty()) {
                for (MerchantTypeInsight typeInsight : monthlyInsight.getMerchantTypeInsights()) {
                    if (typeInsight != null && typeInsight.getInsights() != null) {
                        /// add merchant transaction ids
                        combinedTransactionIdList.addAll(typeInsight.getInsights().getTransactionIds());
                    }
                }
            }

            String selectedCardId = (selectedCard == null) ? null : selectedCard.getcardId();

            if (combinedTransactionIdList.isEmpty()) {
                insightManager.setSelectedTransactionIds(callbackId, combinedTransactionIdList, monthlyInsight.getMonthNumber(), selectedCardId, this);
            } else {
                insightManager.setSelectedTransactionIds(callbackId, combinedTransactionIdList, monthlyInsight.getMonthNumber(), selectedCardId, this);
                /// load transaction details
                requestTransactionDetail(monthlyInsight, combinedTransactionIdList);
            }
        }
    }

    /**
     * Method for processing request cluster data
     */
    private void requestClusterData(int selectedMonth, List<CentroidRequest> centroidRequests) {
        /// reset old data
        String cardId = (selectedCard == null) ? null : selectedCard.getcardId();
        ClusterDataManager.getInstance().setRequest(selectedMonth, cardId, centroidRequests);

        ///  get custom cluster data
        MySpendController clusterController = new MySpendController(this, this);
        Map<String, Object> apiPostData = new HashMap<>();

        if (centroidRequests != null && !centroidRequests.isEmpty()) {
            Gson gson = new Gson();
            CentroidRequestRoot requestRoot = buildCentroidRequestRoot(centroidRequests);
            String jsonInput = gson.toJson(requestRoot, CentroidRequestRoot.class);
            Map<String, Object> jsonMap = new Gson().fromJson(jsonInput, new TypeToken<HashMap<String, Object>>() {
            }.getType());

            if (jsonMap != null && !jsonMap.isEmpty()) {
                String key = StringDecoder.regionMatches("", 32);
                apiPostData.put(key, jsonMap.get(StringDecoder.regionMatches("", 46)));
                clusterController.requestClusterData(apiPostData);
            } else {
                onDatabaseDataCollected(106, ClusterDataManager.getInstance().getLocationCluster(), selectedMonth, cardId);
            }

        } else {
            onDatabaseDataCollected(106, ClusterDataManager.getInstance().getLocationCluster(), selectedMonth, cardId);
        }
    }

    /**
     * Method for show empty dialog when there is not insights for selected card
     *
     * @return True if empty state shown
     */
    private boolean showEmptyStateIfNeeded(OndotCard selectedCard) {
        if (selectedCard != null) {
            if (selectedTab == 1) {
                boolean isNoInsightsDisplayed;

                /// check trend has insights on subtab
                if (selectedCard.getcardId().equals(allCardsReferenceId)) {
                    /// check trend graph data is eligible
                    TrendGraphData graphData = MySpendUtility.createTrendGraphData(aggregatedInsights);
                    isNoInsightsDisplayed = graphData.isDefaultValue();

                    /// check no insights available
                    if (aggregatedInsights == null || aggregatedInsights.getMonthlyInsights() == null || aggregatedInsights.getMonthlyInsights().isEmpty()) {
                        isNoInsightsDisplayed = true;
                    } else if (aggregatedInsights.getMonthlyInsights().size() == 1) {
                        MonthlyInsight monthInsight = aggregatedInsights.getMonthlyInsights().get(0);
                        int insightMonth = monthInsight.getMonthNumber();
                        if (insightMonth != Calendar.getInstance().get(Calendar.MONTH) + 1) {
                            isNoInsightsDisplayed = true;
                        }
                    }
                } else {
                    /// check per card insights available
                    if (perCardInsights != null && !perCardInsights.isEmpty()) {
                        /// check trend has expected monthly data points
                        TrendGraphData graphData = MySpendUtility.createTrendGraphData(Integer.parseInt(selectedCard.getcardId()), perCardInsights);
                        isNoInsightsDisplayed = graphData.isDefaultValue();

                        for (PerCardInsight cardInsight : perCardInsights) {
                            if (cardInsight.getCardReferenceId() == Integer.parseInt(selectedCard.getcardId())) {
                                if (cardInsight.getMonthlyInsights() == null || cardInsight.getMonthlyInsights().isEmpty()) {
                                    isNoInsightsDisplayed = true;
                                }
                            }
                        }
                    } else {
                        isNoInsightsDisplayed = true;
                    }
                }

                if (isNoInsightsDisplayed) {
                    showEmptyDialog(1);
                    cardsRecyclerView.setVisibility(View.GONE);
                    outerClickLayout.setVisibility(View.GONE);
                    return true;
                }
            } else if (selectedTab == 2) {
                boolean isNoInsightsDisplayed = false;

                /// check location cluster has insights on subtab
                if (selectedCard.getcardId().equals(allCardsReferenceId)) {
                    if (aggregatedInsights == null || aggregatedInsights.getMonthlyInsights() == null || aggregatedInsights.getMonthlyInsights().isEmpty()) {
                        isNoInsightsDisplayed = true;
                    } else {
                        isNoInsightsDisplayed = false;
                    }
                } else {
                    /// check per card insights available
                    if (perCardInsights != null && !perCardInsights.isEmpty()) {
                        isNoInsightsDisplayed = true;

                        /// the last matching card insight decides the state
                        for (PerCardInsight cardInsight : perCardInsights) {
                            if (cardInsight != null) {
                                if (cardInsight.getCardReferenceId() == Integer.valueOf(selectedCard.getcardId())) {
                                    if (!(cardInsight.getMonthlyInsights() == null || cardInsight.getMonthlyInsights().isEmpty())) {
                                        isNoInsightsDisplayed = false;
                                    } else {
                                        isNoInsightsDisplayed = true;
                                    }
                                }
                            }
                        }
                    } else {
                        isNoInsightsDisplayed = true;
                    }
                }

                if (isNoInsightsDisplayed) {
                    showEmptyDialog(2);
                    cardsRecyclerView.setVisibility(View.GONE);
                    outerClickLayout.setVisibility(View.GONE);
                    return true;
                }
            }
        } else {
            showEmptyDialog(selectedTab);
            cardsRecyclerView.setVisibility(View.GONE);
            outerClickLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Method for handling monthly insight selection on graph layer
     *
     * @param callerId        ID of callback caller component
     * @param isValidSelected True if a valid insight selected
     * @param monthlyInsight  Selected Monthly insight
     */
    private void handleMonthSelection(int callerId, boolean isValidSelected, MonthlyInsight monthlyInsight) {
        try {
            updateMonthlyInsightView(monthlyInsight);

            // if valid monthly insight
            if (isValidSelected) {
                loadMerchantTransactions(monthlyInsight, callerId);
            } else { /// load transactions for the month
                int monthNumber = monthlyInsight.getMonthNumber();
                String cardReferenceId = (selectedCard == null) ? "" : selectedCard.getcardId();
                onDatabaseDataCollected(callerId, null, monthNumber, cardReferenceId);
            }
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method for returning the OndotCard from the cursor
     */
    public static OndotCard getOndotCard(Cursor curCard, Context context) {
        String cardReferenceId = curCard.getString(curCard.getColumnIndex(StringSlicer.substring(4, "")));
        String finalAtmCardNumber = curCard.getString(curCard.getColumnIndex(StringSlicer.substring(113, "")));
        String nameOnCard = curCard.getString(curCard.getColumnIndex(StringSlicer.substring(135, "")));
        String cardType = curCard.getString(curCard.getColumnIndex(StringSlicer.substring(6, "")));
        String cardStatus = curCard.getString(curCard.getColumnIndex(StringSlicer.substring(-14, "")));
        String isCardOn;
        if (cardStatus.equalsIgnoreCase("")) {
            isCardOn = StringSlicer.substring(3, "");
        } else {
            isCardOn = StringSlicer.substring(56, "");
        }
        String cardgroupid = curCard.getString(curCard.getColumnIndex(StringSlicer.substring(15, "")));
        String countryCode = curCard.getString(curCard.getColumnIndex(StringSlicer.substring(289, "")));
        double monthlySpend = curCard.getDouble(curCard.getColumnIndex(StringSlicer.substring(-92, "")));
        double monthlyRecurring = curCard.getDouble(curCard.getColumnIndex(StringSlicer.substring(113, "")));
        double monthlyDeposit = curCard.getDouble(curCard.getColumnIndex(StringSlicer.substring(3, "")));
        String displayCurrency = OnDotAppUtils.getDisplayCurrencyFromAsset(context, countryCode, cardgroupid);
        String cardHomeCountryCode = curCard.getString(curCard.getColumnIndex(StringSlicer.substring(33, "")));
        int cardOperStatus = curCard.getInt(curCard.getColumnIndex(StringSlicer.substring(3465, "")));

        OndotCard ondotCard = new OndotCard();
        ondotCard.init();

        ondotCard.setcardId(cardReferenceId);
        ondotCard.setCardNumber(finalAtmCardNumber);
        ondotCard.setcardType(cardType);
        ondotCard.setcardUserName(nameOnCard);
        ondotCard.setIsCardOn(isCardOn);
        ondotCard.setOperationalStatus(cardOperStatus);
        ondotCard.setCurrencySymbol(displayCurrency);
        ondotCard.setCardGroupId(cardgroupid);
        ondotCard.setMonthlySpend(monthlySpend);
        ondotCard.setMonthlyRecurring(monthlyRecurring);
        ondotCard.setMonthlyDeposit(monthlyDeposit);
        ondotCard.setHomeCountryId(cardHomeCountryCode);
        return ondotCard;
    }

    /**
     * Method for returning the currency symbol from selected card details
     */
    private String getCurrencySymbol() {
        String currencySymbol = getString(R.string.default_currency);

        ///  check selected card is null
        if (selectedCard != null) {
            if (allCardsReferenceId.equalsIgnoreCase(selectedCard.getcardId())) {
                /// get currency symbol from first card of cards list
                if (cards != null && !cards.isEmpty()) {
                    currencySymbol = cards.get(0).getCurrencySymbol();
                }
            } else {
                /// get currency symbol from selected card data
                currencySymbol = selectedCard.getCurrencySymbol();
            }
        } else {
            /// get from card list
            currencySymbol = (cards != null && !cards.isEmpty()) ? cards.get(0).getCurrencySymbol() : getString(R.string.dollar);
        }

        return currencySymbol;
    }

    /**
     * Method override from base activity for building the screen
     */
    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(387, ""));
        Objects.requireNonNull(inflater);
        View mainView = inflater.inflate(R.layout.activity_myspend, null);
        setMainContent(mainView);
        setupTitleBar();
        transactionCache = new HashMap<>();

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            fromCardDetails = extras.getBoolean(StringSlicer.substring(943, ""));
            spendCardReferenceId = getIntent().getExtras().getString(StringSlicer.substring(109, ""));
        }

        viewPager = (MySpendViewPager) findViewById(R.id.myspend_viewpager);
        String pagerExtra = getIntent().getStringExtra(StringSlicer.substring(369, ""));
        pagerAdapter = new MySpendInsightsPagerAdapter(this, trendGraphData, this, this, this, false, pagerExtra);
        pagerAdapter.setFromCardDetails(fromCardDetails);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setSelectedTabIndicatorColor(getColor(R.color.color_hyperlinks_text));

        cardsRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_cards);
        spentOnCardLayout = (LinearLayout) findViewById(R.id.ll_spent_on_card);
        outerClickLayout = (LinearLayout) findViewById(R.id.ll_outer_click);
        outerClickLayout.setOnClickListener(this);

        allCardsText = (TextView) findViewById(R.id.txt_all_cards);
        allCardsText.setTag(allCardsReferenceId);
        allCardsText.setOnClickListener(this);

        dateText = (TextView) findViewById(R.id.txt_date);
        totalSpendText = (TextView) findViewById(R.id.total_spend_lb);
        shimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        shimmerScroll = (ScrollView) findViewById(R.id.shimmer_scroll);
        shimmerContainer.setVisibility(View.GONE);
        shimmerScroll.setVisibility(View.GONE);

        if (getIntent() != null && getIntent().getExtras() != null) {
            isFirstTimeAfterLoginForShimmer = getIntent().getExtras().getBoolean(StringSlicer.substring(5, ""));
        }
        if (isFirstTimeAfterLoginForShimmer) {
            showShimmer();
        }

        updateMonthlyInsightView(null);
        setupTabs();
        setupCardList();
        tabLayout.addOnTabSelectedListener(this);

        AppRatingPromptHandler.getInstance(this).triggerAppRatingPrompt(AppRatingPromptEvent.VIEW_SPEND_INSIGHT, true);
    }

    /**
     * Called when a card is selected from the card list
     */
    @Override
    public void onCardListItemClick(OndotCard card) {
        // return back in case card not selected
        if (card == null) return;

        /// get selected card tab positon
        selectedTab = tabLayout.getSelectedTabPosition();


        /// show empty dialog for selected card is there is no insights
        if (showEmptyStateIfNeeded(card)) {
            return;
        }

        cardsRecyclerView.setVisibility(View.GONE);
        outerClickLayout.setVisibility(View.GONE);

        /// save selected card
        selectedCard = card;

        String cardNumber = MySpendUtility.getString(card.getCrdNo());

        String finalAtmCardNumber = MySpendUtility.getCrdNoLastFive(cardNumber);
        cardNumber = finalAtmCardNumber.replace("", "");

        if (cardNumber.contains("")) {
            cardNumber = cardNumber.replace(" ", "");
        }

        if (allCardsText.getTag().toString().equalsIgnoreCase(card.getcardId())) {
            return;
        }
        notifyCardSelectionCallbacks(selectedTab);

        allCardsText.setText(cardNumber);

        if (cardNumber.equalsIgnoreCase(StringSlicer.substring(102, ""))) {
            allCardsText.setContentDescription(StringSlicer.substring(33, ""));
        } else {
            allCardsText.setContentDescription(StringSlicer.substring(117, "")
                    + getString(R.string.card_number_masked_accessibility)
                    + StringSlicer.substring(429, "")
                    + AtmCardEndingNumber.getCommaSeparatedString(cardNumber).replace("", "")
                    + StringSlicer.substring(-31, ""));
        }

        allCardsText.setTag(card.getcardId());
    }

    /**
     * Called when category tab selection occurs
     *
     * @param isValidSelected True if select insight has valid data points
     * @param selectedInsight Selected Monthly insight
     */
    @Override
    public void onCategoryGraphMonthValueSelected(boolean isValidSelected, MonthlyInsight selectedInsight) {
        if (selectedTab == 0) {
            handleMonthSelection(101, isValidSelected, selectedInsight);
        } else {
            updateMonthlyInsightView(selectedInsight);
        }
    }

    /**
     * Called when a valid category selected
     *
     * @param merchantTypeInsight Merchant type insight object of selected category
     */
    @Override
    public void onCategoryGraphValueSelected(MerchantTypeInsight merchantTypeInsight) {

    }

    /**
     * Method override from click listener
     */
    @Override
    public void onClick(View arg0) {
        // If 'All cards' button is clicked, then toggle the card list
        if (arg0.getId() == R.id.txt_all_cards) {
            if (cardsRecyclerView.getVisibility() == View.VISIBLE) {
                cardsRecyclerView.setVisibility(View.GONE);
                outerClickLayout.setVisibility(View.GONE);
            } else {
                cardsRecyclerView.setVisibility(View.VISIBLE);
                cardsRecyclerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                OnDotAppUtils.requestAccessibilityFocus(this, cardsRecyclerView);
                cardsRecyclerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                outerClickLayout.setVisibility(View.VISIBLE);
            }
        } else if (arg0.getId() == R.id.ll_outer_click) {
            cardsRecyclerView.setVisibility(View.GONE);
            outerClickLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Method override from cluster data listener
     * Called when a request to server requires for collecting cluster data further
     *
     * @param isValidSelected Monthly insight is valid
     * @param requestList     List of cluster centroid request objects
     * @param monthNumber     Selected month number for centroid request
     */
    @Override
    public void onClusterDataRequested(boolean isValidSelected, List<CentroidRequest> requestList, int monthNumber) {
        if (isValidSelected && selectedTab == 2) {
            requestClusterData(monthNumber, requestList);
        }
    }

    /**
     * Method override from activity for handling orientation changes
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            restartActivity();
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Called when activity creates
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize insight manager for loading insights
        insightManager = new InsightManager();
        insightManager.registerLoaderManager(101, this, this);
        insightManager.registerLoaderManager(104, this, this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            initialTab = getIntent().getExtras().getInt(StringSlicer.substring(3, ""));
            skipInitialLoad = getIntent().getExtras().getBoolean(StringSlicer.substring(3, ""));
            isFirstTimeAfterLoginForShimmer = getIntent().getExtras().getBoolean(StringSlicer.substring(127, ""));
        }
    }

    /**
     * Method override from data callback
     */
    @Override
    public void onData(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        try {
            Map<String, Object> responseMap = getResponseData(map);
            if (responseMap == null) {
                return;
            }
            int statusCode = getStatusCode(responseMap);
            String operationId = getOpId(map);
            if (StringDecoder.regionMatches("", 46).equals(operationId)) {
                new LocationClusterOperation(ClusterDataManager.getInstance().getCentroidRequestList(), map, (loadedCluster) -> onLocationClusterLoaded(loadedCluster)).execute();
            } else if (StringDecoder.regionMatches("", 4).equals(operationId)) {
                if (statusCode != 0) {
                    if (transactionDetailRequestCallback != null) {
                        transactionDetailRequestCallback.onTransactionDetailRequestFailed();
                    }
                }
            }
            super.onData(map);
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method override from database callback
     * <p>
     * Called when there is data loaded for a task
     *
     * @param callbackId      Callback id from task runs
     * @param loadedData      Loaded transaction list or location cluster
     * @param selectedMonth   Selected month number
     * @param cardReferenceId Selected card id
     */
    @Override
    public void onDatabaseDataCollected(int callbackId, final Object loadedData, int selectedMonth, String cardReferenceId) {
        try {
            if (callbackId == 101 && selectedTab == 0) {
                List<OndotTransaction> transactionList = new ArrayList<>();
                if (loadedData != null) {
                    transactionList = (List<OndotTransaction>) loadedData;
                }
                /// call category tab callback
                if (categoryTransactionCallback != null) {
                    categoryTransactionCallback.onTransactionDataReceived(transactionList, selectedMonth, cardReferenceId);
                }
            } else if (callbackId == 104 && selectedTab == 1) {
                List<OndotTransaction> transactionList = new ArrayList<>();
                if (loadedData != null) {
                    transactionList = (List<OndotTransaction>) loadedData;
                }
                /// call trend tab callback
                if (trendTransactionCallback != null) {
                    trendTransactionCallback.onTransactionDataReceived(transactionList, selectedMonth, cardReferenceId);
                }
            } else if (callbackId == 105 && selectedTab == 2) {
                List<OndotTransaction> transactionList = new ArrayList<>();
                if (loadedData != null) {
                    transactionList = (List<OndotTransaction>) loadedData;
                }
                /// call location cluster tab callback
                if (locationClusterTransactionCallback != null) {
                    locationClusterTransactionCallback.onTransactionDataReceived(transactionList, selectedMonth, cardReferenceId);
                }
            } else if (callbackId == 106) {
                LocationCluster cluster = (loadedData != null) ? (LocationCluster) loadedData : null;
                if (centroidCallback != null) {
                    centroidCallback.onCentroidDataReceived(cluster, selectedMonth, cardReferenceId);
                }
            }
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method override from base activity
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            insightManager.stopAllTasks();
            insightManager.unRegisterLoaderManager(101, this);
            insightManager.unRegisterLoaderManager(104, this);
            insightManager.unRegisterLoaderManager(105, this);
            insightManager.unRegisterLoaderManager(106, this);
        } catch (Exception e) {
            logger.error(StringSlicer.substring(731, ""), e.getMessage());
        }
    }

    /**
     * Method override from Base activity
     */
    @Override
    public void onError() {
        try {
            super.onError();
            hideShimmer();
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method override from trend graph callback
     */
    @Override
    public void onGraphValueSelected(boolean isValidSelected, MonthlyInsight selectedInsight) {
        updateMonthlyInsightView(selectedInsight);
        if (isValidSelected && selectedTab == 1) {
            requestTrendTransactionData(selectedInsight);
        }
    }

    /**
     * Method override from location cluster listener
     */
    @Override
    public void onMapTransactionRequested(boolean isValidSelected, MonthlyInsight monthlyInsight) {
        try {
            if (isValidSelected && selectedTab == 2) {
                handleMonthSelection(105, true, monthlyInsight);
            } else {
                updateMonthlyInsightView(monthlyInsight);
            }
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method override from pageview change listener
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Method override from pageview change listener
     */
    @Override
    public void onPageSelected(int index) {
        selectedTab = index;

        if (pagerAdapter.getItem(index) instanceof MySpendTrendFragment) {
            if (((MySpendTrendFragment) pagerAdapter.getItem(index)).getCurrentInsight() != null) {
                updateMonthlyInsightView(((MySpendTrendFragment) pagerAdapter.getItem(index)).getCurrentInsight());
            }
        } else if (pagerAdapter.getItem(index) instanceof MySpendCategoryFragment) {
            if (((MySpendCategoryFragment) pagerAdapter.getItem(index)).getCurrentInsight() != null)
                updateMonthlyInsightView(((MySpendCategoryFragment) pagerAdapter.getItem(index)).getCurrentInsight());
        } else if (pagerAdapter.getItem(index) instanceof MySpendLocationClusterFragment) {
            if (((MySpendLocationClusterFragment) pagerAdapter.getItem(index)).getCurrentInsight() != null) {
                updateMonthlyInsightView(((MySpendLocationClusterFragment) pagerAdapter.getItem(index)).getCurrentInsight());
            }
        }
    }

    /**
     * Method override from pageview change listener
     */
    @Override
    public void onPageScrollStateChanged(int selectedTab) {
    }

    /**
     * Method override from activity
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Called when activity post resume
     */
    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            super.requestTitleBarFocus(2000L);
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method override from tab listener
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) { /* Do nothing */ }

    /**
     * Method override from tab listener
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTab = tab.getPosition();
        cardsRecyclerView.setVisibility(View.GONE);
        setTabTextAppearance(tab.getPosition(), R.style.text_my_spend_medium_bold);
        notifyCardSelectionCallbacks(tab.getPosition());
    }

    /**
     * Method override from tab listener
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            setTabTextAppearance(tab.getPosition(), R.style.text_my_spend_medium);
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method override from touch listener
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Object object = view.getTag();
            selectedTab = (Integer) object;
            return showEmptyStateIfNeeded(selectedCard);
        }
        return false;
    }

    /**
     * onUpdateComplete method
     */
    @Override
    public void onUpdateComplete(String methodUsed) {
        setProgressBarVisibility(0, 8, 0, null);

        if (StringDecoder.regionMatches("", -29).equalsIgnoreCase(methodUsed)) {
            loadInsights();
        }
    }

    /**
     * Method override from base class
     */
    @Override
    public void requestData() {
        // Not implemented
    }

    /**
     * Method triggers the creation of loader object for getting the transaction data
     */
    @Override
    public void requestTrendTransactionData(MonthlyInsight graphInsight) {
        /// check graph insight is valid
        if (graphInsight != null && graphInsight.getInsights() != null) {
            String cardId = (selectedCard == null) ? null : selectedCard.getcardId();

            if (graphInsight.getInsights().getTransactionIds() != null && graphInsight.getInsights().getNumberOfTransactions() != 0) {
                insightManager.setSelectedTransactionIds(104, graphInsight.getInsights().getTransactionIds(), graphInsight.getMonthNumber(), cardId, this);

                /// load transaction details for the transaction ids
                requestTransactionDetail(graphInsight, graphInsight.getInsights().getTransactionIds());
            } else {
                insightManager.setSelectedTransactionIds(104, graphInsight.getInsights().getTransactionIds(), graphInsight.getMonthNumber(), cardId, this);
            }
        }
    }

    /**
     * Method for set a list of ondot transaction with specific cache key
     *
     * @param callbackId      Caller of callback
     * @param cardReferenceId Selected card reference id
     * @param transactionList Transaction list to be cached
     */
    public void setCacheTransactionList(final int callbackId, final String cardReferenceId, final List<OndotTransaction> transactionList) {
        if (transactionCache == null) {
            transactionCache = new HashMap<>();
        }
        String key = new StringBuilder().append(callbackId).append(cardReferenceId).toString();
        transactionCache.put(key, transactionList);
    }

    /**
     * Method for getting a list of ondot transaction with specific cache key
     *
     * @param callbackId      Caller of callback
     * @param cardReferenceId Selected card reference id
     * @return Transaction list of the cache
     */
    public List<OndotTransaction> getCacheTransactionList(final int callbackId, final String cardReferenceId) {
        List<OndotTransaction> transactionList = null;
        if (transactionCache != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(callbackId);
            builder.append(cardReferenceId);
            transactionList = transactionCache.get(builder.toString());
        }
        return transactionList;
    }

    /**
     * Method for getting view pager of MySpend Tab
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Method for setting callback listener to category card selection
     */
    public void setCardSelectionCallBackForCategory(CardSelectionCallBack callback) {
        try {
            categoryCardCallback = callback;
            loadCards();
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method for setting callback listener to trend card selection
     */
    public void setCardSelectionCallBackForTrend(CardSelectionCallBack callback) {
        try {
            trendCardCallback = callback;
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method for setting callback listener to location cluster card selection
     */
    public void setCardSelectionCallBackForLocationCluster(CardSelectionCallBack callback) {
        try {
            locationClusterCardCallback = callback;
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method for setting the transaction callback. This method is called from category tab
     */
    public void setCategoryTransactionLoaderCallBack(TransactionDetailLoaderCallback callback) {
        try {
            categoryTransactionCallback = callback;
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method for setting the transaction callback. This method is called from trend tab
     */
    public void setTrendTransactionLoaderCallBack(TransactionDetailLoaderCallback callback) {
        try {
            trendTransactionCallback = callback;
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method for setting the transaction callback. This method is called from location cluster tab
     */
    public void setLocationClusterTransactionLoaderCallBack(TransactionDetailLoaderCallback callback) {
        try {
            locationClusterTransactionCallback = callback;
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method is for setting centroid loader callback
     */
    public void setCentroidLoaderCallBack(CentroidLoaderCallback callback) {
        try {
            centroidCallback = callback;
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method for setting listener for failed transaction detail requests
     */
    public void setTransactionDetailRequestCallback(TransactionDetailRequestCallback callback) {
        try {
            transactionDetailRequestCallback = callback;
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Final callback for selecting cards in different tabs
     */
    public interface CardSelectionCallBack {

        /**
         * Method for returning selected card
         *
         * @param isAllCardSelected True if all cards are selected
         * @param card              Selected card data
         * @param cardList          List of cards from profile
         * @param perCardInsights   Array of per card insight data
         * @param aggregatedInsight Insight across all cards
         */
        void onCardSelected(boolean isAllCardSelected, OndotCard card, List<OndotCard> cardList, List<PerCardInsight> perCardInsights, AggregatedInsights aggregatedInsight);
    }

    /**
     * Method for building centroid request object
     */
    private CentroidRequestRoot buildCentroidRequestRoot(List<CentroidRequest> requestList) {
        try {
            CentroidRequestRoot centroidRequestRoot = new CentroidRequestRoot();
            centroidRequestRoot.setCentroidRequest(requestList);
            return centroidRequestRoot;
        } catch (MySpendActivity$NullPointerException e) {
        }
        return null;
    }

    /**
     * Method for updating card header based on card list
     */
    private void updateCardsHeader(List<OndotCard> ondotCards) {
        if (allCardsText == null) {
            return;
        }

        if (ondotCards != null && !ondotCards.isEmpty()) {
            if (ondotCards.size() == 1) {
                allCardsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                String cardNumber = MySpendUtility.getCrdNoLastFive(ondotCards.get(0).getCrdNo());
                cardNumber = cardNumber.replace("", "");
                cardNumber = cardNumber.replace(" ", "");
                allCardsText.setText(cardNumber);
                allCardsText.setTag(ondotCards.get(0).getcardId());
                allCardsText.setEnabled(false);
                selectedCard = ondotCards.get(0);
            } else {
                String currencySymbol = ondotCards.get(0).getCurrencySymbol();
                allCardsText.setEnabled(true);
                OndotCard allCardObject = new OndotCard();
                allCardObject.setCardNumber(StringDecoder.regionMatches("", -11));
                allCardObject.setCurrencySymbol(currencySymbol);

                double totalSpend = 0.0;
                double totalRecurring = 0.0;
                double totalDeposit = 0.0;

                for (OndotCard card : ondotCards) {
                    totalSpend += card.getMonthlySpend();
                    totalRecurring += card.getMonthlyRecurring();
                    totalDeposit += card.getMonthlyDeposit();
                }

                allCardObject.setMonthlySpend(totalSpend);
                allCardObject.setMonthlyRecurring(totalRecurring);
                allCardObject.setMonthlyDeposit(totalDeposit);
                ondotCards.add(0, allCardObject);

                allCardObject.setcardId(allCardsReferenceId);

                cardListAdapter.setCommonList(ondotCards);
                selectedCard = allCardObject;
            }
            allCardsText.setContentDescription(StringDecoder.regionMatches("", 1275)
                    + allCardsText.getText().toString().replace("", getString(R.string.card_number_masked_accessibility) + StringDecoder.regionMatches("", 24)));
        } else {
            allCardsText.setVisibility(View.GONE);
        }
    }

    /**
     * Method is for showing empty dialog for no insights on the given tab
     */
    private void showEmptyDialog(int tabIndex) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        LayoutInflater inflater = getLayoutInflater();
        View alertDialogView = inflater.inflate(R.layout.layout_dialog_spendactivity, null);

        TextView detailDialogText = (TextView) alertDialogView.findViewById(R.id.trend_dialog_detail);
        if (tabIndex == 2) {
            View ll = alertDialogView.findViewById(R.id.empty_popup_logo_when);

            ll.setVisibility(View.GONE);

            ll = alertDialogView.findViewById(R.id.empty_popup_logo_where);
            ll.setVisibility(View.VISIBLE);
            detailDialogText.setText(getString(R.string.no_transaction_for_any_month_location_cluster));
        } else if (tabIndex == 1) {
            View ll = alertDialogView.findViewById(R.id.empty_popup_logo_where);
            ll.setVisibility(View.GONE);

            ll = alertDialogView.findViewById(R.id.empty_popup_logo_when);
            ll.setVisibility(View.VISIBLE);

            detailDialogText.setText(getString(R.string.no_transaction_for_any_month_when_cluster));
        } else {
            View ll = alertDialogView.findViewById(R.id.empty_popup_logo_where);
            ll.setVisibility(View.GONE);
        }

        alertDialogBuilder.setView(alertDialogView);

        ///  maintain tag for tab in which alert try to shown
        alertDialogView.setTag(tabIndex);

        // Don't relaunch if it is shown
        if (emptyDialog != null && emptyDialog.isShowing()) {
            return;
        } else {
            emptyDialog = alertDialogBuilder.create();
        }

        TextView okButton = (TextView) alertDialogView.findViewById(R.id.trend_dialog_ok);

        okButton.setTag(emptyDialog);

        okButton.setOnClickListener(view -> dismissDialog(view));

        emptyDialog.setCanceledOnTouchOutside(false);

        if (!isFinishing()) {
            emptyDialog.show();
        }
    }

    /**
     * Method is called when OK button is pressed. To hide the dialog which is opened for
     * Month has no Insights
     */
    private static void dismissDialog(View view) {
        try {
            ((AlertDialog) view.getTag()).dismiss();
        } catch (MySpendActivity$NullPointerException e) {
        }
    }

    /**
     * Method for setting up the card list recycler view
     */
    private void setupCardList() {
        /// Setup cards details recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        cardsRecyclerView.setLayoutManager(layoutManager);
        cardListAdapter = new CardListAdapter(getApplicationContext(), this);
        cardsRecyclerView.setAdapter(cardListAdapter);
    }

    /**
     * Method for selecting the card passed from card details screen
     */
    private void restoreSelectedCard() {
        /// set the selected from card detail screen if available
        if (fromCardDetails && spendCardReferenceId != null) {
            OndotCard matchedCard = null;
            /// find card by reference id from card list available
            for (OndotCard card : cards) {
                if (card.getcardId().equalsIgnoreCase(spendCardReferenceId)) {
                    matchedCard = card;
                    break;
                }
            }

            /// set the matched card to selected
            if (matchedCard != null) {
                selectedCard = matchedCard;
            }
        }
    }

    /**
     * Method for loading insight data
     */
    private void loadInsights() {
        new SpendInsightRetrieveOperation(100, (accessToken, data, monthNumber, cardReferenceId) -> handleInsightResponse(accessToken, data, monthNumber, cardReferenceId)).executeOnExecutor(OnDotAsyncTask.THREAD_POOL_EXECUTOR, this);
    }

    /**
     * Method is for loading details of all cards from database and insight data also.
     */
    private void loadCards() {
        Context context = MySpendActivity.this;
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append(CardsProvider.CONTENT_URI);
        uriBuilder.append(StringDecoder.regionMatches("", 21));
        uriBuilder.append(4);
        Uri contentUri = Uri.parse(uriBuilder.toString());
        String[] projection = MySpendConstants.getCardsProjection();

        ContentResolver contentResolver = getContentResolver();

        ///  query cards; the cursor is closed after reading
        Cursor cursor = contentResolver.query(contentUri, projection, null, null, null);
        if (cursor != null) {
            List<OndotCard> cards = readCards(context, cursor);
            if (cards != null && !cards.isEmpty()) {
                MySpendActivity.this.cards = cards;
                updateCardsHeader(cards);
            }
        }

        loadInsights();

        if (!skipInitialLoad) {
            ArrayList<Integer> crdRefIds = new ArrayList<Integer>();

            if (cards != null && !cards.isEmpty()) {
                for (OndotCard item : cards) {
                    crdRefIds.add(MySpendUtility.getIntFromString(item.getcardId()));
                }

                /// request data from server
                requestInsightData(crdRefIds);
            }
        }
    }

    private List<OndotCard> readCards(Context context, Cursor cursor) {
        List<OndotCard> listCards = Collections.emptyList();

        if (cursor != null && !cursor.isClosed()) {
            listCards = new ArrayList<OndotCard>();

            while (!cursor.isClosed() && cursor.moveToNext()) {
                OndotCard card = getOndotCard(cursor, context);
                listCards.add(card);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return listCards;
    }

    /**
     * Method for retrieve current month number from calendar
     */
    private int getCurrentMonth() {
        try {
            return Calendar.getInstance().get(Calendar.MONTH) + 1;
        } catch (MySpendActivity$NullPointerException e) {
        }
        return 0;
    }

    /**
     * Method for showing the screen view based on initial tab sent from parent
     * This is called after the insight data is loaded
     */
    private void showSelectedTab() {
        if (initialTab == 1) {
            boolean isAllCardsEmpty = showEmptyStateIfNeeded(selectedCard);
            if (!isAllCardsEmpty) {
                setTabTextAppearance(1, R.style.text_my_spend_medium_bold);
                viewPager.setCurrentItem(1);
                selectedTab = 1;
            } else {
                selectedTab = 0;

                notifyCardSelectionCallbacks(0);
                setTabTextAppearance(0, R.style.text_my_spend_medium_bold);
            }
        } else if (initialTab == 2) {
            boolean isAllCardsEmpty = showEmptyStateIfNeeded(selectedCard);
            if (!isAllCardsEmpty) {
                setTabTextAppearance(2, R.style.text_my_spend_medium_bold);
                viewPager.setCurrentItem(2);
                selectedTab = 2;
            } else {
                notifyCardSelectionCallbacks(0);
                setTabTextAppearance(0, R.style.text_my_spend_medium_bold);
                selectedTab = 0;
            }
        }
    }

    /**
     * Method is for setting up of title bar
     */
    private void setupTitleBar() {
        String title = getString(R.string.spend_insights_title);

        setTitleBar(true, true, false, title);
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();

        View view = mTitlebarText;

        OnDotAppUtils.sendAccessibilityEvent(view, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * Method is for setting up of tabs
     */
    private void setupTabs() {
        /// set a custom text view for each tab, the first one in bold
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                TextView tabView = new TextView(this);
                tab.setCustomView(tabView);
                ViewGroup.LayoutParams params = tabView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params = tabView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tabView.setText(tab.getText());
                if (i == 0) {
                    tabView.setTypeface(null, Typeface.BOLD);
                }
            }
        }

        /// update tab view pager
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);

        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

        View tabView = vg.getChildAt(0);

        tabView.setContentDescription(getString(R.string.tab_spend_what_content_desc));

        View whenTabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);
        whenTabView.setTag(1);
        whenTabView.setContentDescription(getString(R.string.tab_spend_when_content_desc));
        whenTabView.setOnTouchListener(this);

        setupTabAccessibility();

        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    /**
     * Method for setting up tag, content description and touch listener of the location tab
     */
    private void setupTabAccessibility() {
        ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
        View tabLocation = viewGroup.getChildAt(2);
        tabLocation.setTag(2);
        tabLocation.setContentDescription(getString(R.string.tab_spend_where_content_desc));
        tabLocation.setOnTouchListener(this);
    }

    /**
     * Method is for updating the All Cards view.
     */
    private void updateAllCardsView() {
        if (fromCardDetails && selectedCard != null) {
            allCardsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            allCardsText.setEnabled(false);
            onCardListItemClick(selectedCard);
        }
        allCardsText.setVisibility(View.VISIBLE);
    }

    /**
     * Method is for showing the shimmer container
     */
    private void showShimmer() {
        shimmerContainer.startShimmer();
        shimmerScroll.setVisibility(View.VISIBLE);
        shimmerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Method is for hiding the shimmer container
     */
    private void hideShimmer() {

        isFirstTimeAfterLoginForShimmer = false;
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        shimmerScroll.setVisibility(View.GONE);
    }
}
