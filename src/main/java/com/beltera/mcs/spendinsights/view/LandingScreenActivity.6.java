package com.beltera.mcs.spendinsights.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.controller.AccountsViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletListAdapter;
import com.beltera.mcs.spendinsights.adapter.SummaryListAdaptor;
import com.beltera.mcs.spendinsights.adapter.TransactionListAdapter;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.GraphAnimationUpdate;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.cards.UnmanagedCardsInfoActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener, MySpendDatabaseCallback,
        LandingScreenDatabaseCallback, AdapterView.OnItemClickListener, TrendGraphValueSelectionCallback,
        ClusterListener, CategoryGraphValueSelectionCallback, CreditWellnessUserInterfaceDelegate,
        WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {

    private TextView spendLabel, dateText, firstLabel, cardNoDataLabel, accountSectionTitle;
    private MySpendActivity.CardSelectionCallBack secondaryCardSelectionCallBack;
    private MySpendActivity.CardSelectionCallBack primaryCardSelectionCallBack;
    private GraphAnimationUpdate graphAnimationUpdate;
    ArrayList<SummaryListAdaptor.ListItem> cardItems;
    ArrayList<SummaryListAdaptor.ListItem> secondSummaryItems;
    ListAdapter cardListAdapter, accountListAdapter;
    private List<PerCardInsight> perCardInsights;
    private AggregatedInsights aggregatedInsights;
    private ArrayList<OndotTransaction> transactions;
    private TransactionListAdapter transactionAdapter;
    private DigitalWalletListAdapter digitalWalletAdapter;
    private ListView firstListView;
    private ListView secondListView;
    private ListView transactionListView;
    private List<OndotCard> cards2;
    private ArrayList<String> transactionIds;
    private CardView accountSection, cardSection;
    private boolean isGraphLoaded;
    private boolean isDataLoaded;
    private ShimmerFrameLayout shimmerLayout;
    private MySpendViewPager viewPager;
    private TabLayout tabLayout;
    private RelativeLayout contentLayout;
    private View bottomDividerSpendLink, bottomDividerCarousel;
    private TextView emptyLabel;
    private long lastLoadTime = 0L;
    private boolean isLoadingTransactions = false;
    private boolean awaitingCards = false;
    private boolean shouldShowUnmanagedCards = false;
    private boolean retryProvisioning = false;
    private boolean contentShown = true;
    private int provisionRetryCount = 0;
    protected boolean isFirstTimeAfterLoginForShimmer = false;

    // ── Initialization ────────────────────────────────────────────────────────

    private void initViews2() {
        contentLayout           = (RelativeLayout) findViewById(com.beltera.mcs.R.ViewIds.spend_insight_what_when);
        bottomDividerSpendLink  = contentLayout.findViewById(com.beltera.mcs.R.ViewIds.bottom_divider_spend_link);
        bottomDividerCarousel   = this.findViewById(com.beltera.mcs.R.ViewIds.bottom_divider_carousel);
        emptyLabel              = contentLayout.findViewById(com.beltera.mcs.R.ViewIds.txt_spend_on_cards);
        viewPager               = contentLayout.findViewById(com.beltera.mcs.R.ViewIds.myspend_viewpager);
        tabLayout               = contentLayout.findViewById(com.beltera.mcs.R.ViewIds.tabLayout);
        tabLayout.setSelectedTabIndicatorColor(this.getColor(com.beltera.mcs.R.color.color_hyperlinks_text));
        tabLayout.setClickable(true);

        dateText   = contentLayout.findViewById(com.beltera.mcs.R.ViewIds.txt_date);
        spendLabel = contentLayout.findViewById(com.beltera.mcs.R.ViewIds.total_spend_lb);

        LinearLayout spendLinkContainer = contentLayout.findViewById(com.beltera.mcs.R.ViewIds.ll_allcards_container);
        spendLinkContainer.setOnClickListener(v -> this.onRetryTap(v));

        updateMonthlyInsight((MonthlyInsight) null);
        updateSpendLinkVisibility(false);
    }

    // Feature keys are decoded at runtime from the obfuscated string table.
    private boolean isSpendInsightsFeatureEnabled() {
        SystemConfig cfg = SystemConfig.getSharedInstance(this.getApplicationContext());
        int seed = StringSlicer.substring();
        return cfg.isFeatureEnable(
                StringSlicer.substring(-56 - 61, seed * 4 % seed == 0
                        ? "" : StringSlicer.substring(103, ""))
        );
    }

    private boolean isSecondaryFeatureEnabled() {
        SystemConfig cfg = SystemConfig.getSharedInstance(this.getApplicationContext());
        int seed = StringSlicer.substring();
        return cfg.isFeatureEnable(
                StringSlicer.substring(53 * 23, seed * 4 % seed == 0
                        ? "" : StringSlicer.substring(56, ""))
        );
    }

    private void retryRequestOnPasscodeUnlock() {
        if (getResources().getInteger(com.beltera.mcs.R.integer.app_global_retryRequestTimePasscodeUnlock_value) != 0) {
            requestData();
            isDataLoaded = true;
        }
    }

    // ── Transaction list ──────────────────────────────────────────────────────

    private void updateTransactionList() {
        final Iterator<OndotTransaction> iterator = transactions.iterator();
        while (iterator.hasNext()) {
            final OndotTransaction transaction = iterator.next();
            updateTransactionCardLabel(transaction);
            transactionIds.add(transaction.getTransactionId());
        }
        transactionAdapter.updateListItem(transactions);
        transactionListView.setOnItemClickListener(this);
        refreshListWithEmptyMessage(transactionListView, firstLabel);
    }

    private void focusTitlebarForAccessibility() {
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText,
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    private void showFirstSummaryList() {
        cardSection.setVisibility(View.VISIBLE);
        ((SummaryListAdaptor) cardListAdapter).setData(cardItems);
        ((SummaryListAdaptor) cardListAdapter).notifyDataSetChanged();
        refreshListWithEmptyMessage(firstListView, cardNoDataLabel);
    }

    private void showSecondSummaryList() {
        accountSection.setVisibility(View.VISIBLE);
        ((SummaryListAdaptor) accountListAdapter).setData(secondSummaryItems);
        ((SummaryListAdaptor) accountListAdapter).notifyDataSetChanged();
        refreshListWithEmptyMessage(secondListView, accountSectionTitle);
    }

    private void resetRequestState() {
        if (provisionRetryCount >= getResources().getInteger(
                com.beltera.mcs.R.integer.app_global_retryCounterOnProvisionFail_value)) {
            retryProvisioning = false;
        }
        awaitingCards = false;
        isLoadingTransactions = false;
        if (cardItems.isEmpty()) {
            requestData();
        }
    }

    // Animates the graph, hands the loaded insights to the card selection callbacks and hides the shimmer.
    private void onSpendInsightsLoaded() {
        if (isGraphLoaded && isDataLoaded) {
            isGraphLoaded = false;
            isDataLoaded = false;
            if (graphAnimationUpdate != null) {
                graphAnimationUpdate.animateGraph(false);
            }
        } else if (graphAnimationUpdate != null) {
            graphAnimationUpdate.animateGraph(isFirstTimeAfterLoginForShimmer);
        }

        if (perCardInsights != null && !perCardInsights.isEmpty() && perCardInsights.size() <= 1) {
            PerCardInsight insight = perCardInsights.get(0);
            OndotCard card = findCardById(insight.getCardReferenceId());
            if (card == null) {
                card = new OndotCard();
                card.setcardId(String.valueOf(insight.getCardReferenceId()));
            }
            if (primaryCardSelectionCallBack != null) {
                primaryCardSelectionCallBack.onCardSelected(false, card, cards2, perCardInsights, aggregatedInsights);
            }
            if (secondaryCardSelectionCallBack != null) {
                secondaryCardSelectionCallBack.onCardSelected(false, card, cards2, perCardInsights, aggregatedInsights);
            }
        } else {
            if (primaryCardSelectionCallBack != null) {
                primaryCardSelectionCallBack.onCardSelected(true, null, cards2, perCardInsights, aggregatedInsights);
            }
            if (secondaryCardSelectionCallBack != null) {
                secondaryCardSelectionCallBack.onCardSelected(true, null, cards2, perCardInsights, aggregatedInsights);
            }
        }

        shimmerLayout.f();
        shimmerLayout.setVisibility(View.GONE);
        isFirstTimeAfterLoginForShimmer = false;
        contentShown = false;
    }

    private void launchUnmanagedCardsInfo() {
        shouldShowUnmanagedCards = false;
        startActivity(UnmanagedCardsInfoActivity.getLaunchIntent(this));
        finish();
    }

    private void requestAccountsData() {
        if (controller == null) {
            controller = new AccountsViewController(this, this);
        }
        int seed = StringSlicer.substring();
        controller.requestData(StringSlicer.substring(-11 + 92, seed * 4 % seed != 0
                ? StringSlicer.substring(51, "") : ""), null);
    }
}
